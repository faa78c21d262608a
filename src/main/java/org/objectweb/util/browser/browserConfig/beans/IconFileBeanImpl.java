/*
 * Icon-file configuration bean that fills itself from XML through SAX. unmarshalBean creates an
 * instance, makes it the parser's handler and parses. startElement takes the url attribute from
 * the first icon-file element, and forwards every event whenever another node has been made
 * current. IconBeanImpl also creates instances directly and forwards the icon-file start tag to
 * them, so the same startElement serves both standalone and nested reading. Registered listeners
 * learn of changes through notifyListeners, and getChildrenList resolves the entries of
 * orderedList.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class IconFileBeanImpl extends org.objectweb.util.browser.browserConfig.IconFileImpl implements IconFileBean {
    /**
     * Child entries in order: beans held directly, or String keys that getChildrenList resolves
     * through IndexTable.
     */
    private java.util.List orderedList=new java.util.ArrayList();

    private java.util.ArrayList iconFileListeners = new java.util.ArrayList();

  private ExtensionManager _extManager;

public IconFileBeanImpl() {
  super();
  _extManager = new IconFileExtensionManager(this);
}
    public synchronized void addIconFileListener(Listener l) {
        iconFileListeners.add(l);
    }

    public synchronized void removeIconFileListener(IconFileListener l) {
        iconFileListeners.remove(l);
    }

    /**
     * Sends each registered listener's refreshData a new event whose source is this bean.
     */
    public void notifyListeners() {
        IconFileModificationEvent me = new IconFileModificationEvent(this);
        Object l;
        ArrayList la;
        synchronized (this) {
            // The copy taken under the lock lets listeners register or unregister during the
            // callbacks without breaking the loop, and callbacks run unlocked.
            la = (ArrayList) iconFileListeners.clone();
        }
        for (int i = 0; i < la.size(); i++) {
            l = la.get(i);
            ((Listener) l).refreshData(me);
        }
    }

  public ExtensionManager 
    getExtensionManager() 
    {
    return _extManager;
  }
  
    /**
     * Returns a fresh list each call; String keys missing from IndexTable are dropped rather than
     * added as null.
     */
    public List getChildrenList()
    {
        List tmp=new java.util.LinkedList();
        Object o;
        // String entries are keys into the IndexTable, the rest are beans
        for(java.util.Iterator i=orderedList.iterator();i.hasNext();) {
            o=i.next();
            if(o instanceof String) {if(IndexTable.lookup((String)o)!=null) { tmp.add(IndexTable.lookup((String)o));}}
            else { tmp.add((org.objectweb.apollon.framework.Bean)o);}
        }
        return tmp;
    }

    /**
     * Delegates to the superclass setter; startElement calls it for the url attribute.
     */
    public void setUrl(String url) throws java.lang.IllegalArgumentException {
        super.setUrl(url);
    }




    private Unmarshallable currentUNode;

    private Unmarshallable parentUNode;

    /**
     * Set after this bean's own icon-file start tag, so a nested element of that name is not read
     * as its own.
     */
    private boolean thisNodeHandled = false;

    private boolean hasDTD;
    private boolean validate;
    private java.util.Map namespaceMappings;

    /**
     * Static, so one resolver set here is used by every later unmarshal call of this class.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    public static void setEntityResolver(EntityResolver er) {
        entityResolver = er;
    }

    public void marshalBean(File file) throws java.io.IOException {marshal(file); }

    /**
     * Parses without validation and closes the reader in finally even when parsing throws.
     */
    public static IconFileBean unmarshalBean(File file) throws java.io.IOException {
        Reader reader = new FileReader(file);
        try { return unmarshalBean(reader,false); } finally { reader.close(); }
    }

    public static IconFileBean unmarshalBean(Reader r, boolean validate) throws java.io.IOException {
        IconFileBeanImpl unmarshalledBean = new IconFileBeanImpl();
        unmarshalledBean.setValidating(validate);
        // As its own current node with no parent, the bean handles events itself from the first
        // one.
        unmarshalledBean.setCurrentUNode(unmarshalledBean);
        unmarshalledBean.setParentUNode(null);

        XMLReader parser = null;

        // The org.xml.sax.driver system property names the SAX parser class; Xerces is the
        // fallback.
        String className = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");

        try {
            parser = XMLReaderFactory.createXMLReader(className);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            // The bean is its own error and content handler, and also receives lexical events.
            parser.setErrorHandler(unmarshalledBean);
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", unmarshalledBean);
            parser.setContentHandler(unmarshalledBean);
        }
        catch (org.xml.sax.SAXException e) {
            throw new java.io.IOException("Could not load XML parser: " +
                    e.getMessage());
        }

        try {
            // do not resolve external general entities
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        }
        catch (SAXException e) {
            // parser cannot switch this off; keep its default
        }

        InputSource is = new InputSource(r);

        try {
            // Validation follows the caller's flag; namespaces on with prefixes off gives
            // startElement local names and no xmlns attributes.
            parser.setFeature("http://xml.org/sax/features/validation",
                    new java.lang.Boolean(validate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.parse(is);
        }
        catch (org.xml.sax.SAXException e) {
            throw new java.io.IOException("Error parsing XML document: " + e.getMessage());
        }

        return unmarshalledBean;
      }



     /**
      * Forwards to the current node when a child has taken over; otherwise only the first
      * icon-file element is read and all other elements are ignored.
      */
     public void startElement(String namespaceUri, String localName,
                                 String qName, Attributes attributes) throws org.xml.sax.SAXException {
         Unmarshallable currentNode = getCurrentUNode();

         // a child node is being read: hand the event on to it
         if (currentNode != this) {
             currentNode.startElement(namespaceUri, localName, qName, attributes);
             return;
         }

         if (localName.equals("icon-file") && !thisNodeHandled) {

                int size = attributes.getLength();
                for (int i = 0; i < size; i++) {
                   String name = attributes.getLocalName(i);
                   String value = attributes.getValue(i);

                      // Attributes are matched by local name and only url is used; when it is
                      // absent setUrl is not called.
                      if (name.equals("url")) setUrl(value);
                      
                }
                thisNodeHandled = true;
                return;

        }
       }


        /**
         * Fixed identifier for this bean kind.
         */
        public String idBean() {
            return "IconFile";
        }

}
