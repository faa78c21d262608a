/*
 * Include configuration bean that fills itself from XML through SAX. unmarshalBean creates an
 * instance, installs it as the parser's handler and parses the input. startElement reads the url
 * attribute from the first include element, and forwards events to another node whenever one has
 * been made current. Registered listeners are told of changes through notifyListeners, which hands
 * each one an event naming this bean. getChildrenList turns the entries of orderedList into beans,
 * looking String keys up in IndexTable.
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

public class IncludeBeanImpl extends org.objectweb.util.browser.browserConfig.IncludeImpl implements IncludeBean {
    /**
     * Child entries in order: beans held directly, or String keys that getChildrenList resolves
     * through IndexTable.
     */
    private java.util.List orderedList=new java.util.ArrayList();

    private java.util.ArrayList includeListeners = new java.util.ArrayList();

  private ExtensionManager _extManager;

public IncludeBeanImpl() {
  super();
  _extManager = new IncludeExtensionManager(this);
}
    public synchronized void addIncludeListener(Listener l) {
        includeListeners.add(l);
    }

    public synchronized void removeIncludeListener(IncludeListener l) {
        includeListeners.remove(l);
    }

    /**
     * Calls refreshData on each registered listener with a new event whose source is this bean.
     */
    public void notifyListeners() {
        IncludeModificationEvent me = new IncludeModificationEvent(this);
        Object l;
        ArrayList la;
        synchronized (this) {
            // Listeners may register or unregister during the callbacks below, since the loop
            // walks this copy and holds no lock while they run.
            la = (ArrayList) includeListeners.clone();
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
     * Each call builds a new list; a String key with no IndexTable entry is left out instead of
     * adding null.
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
     * Set after this bean's own include start tag, so a nested include element is not read as its
     * start.
     */
    private boolean thisNodeHandled = false;

    private boolean hasDTD;
    private boolean validate;
    private java.util.Map namespaceMappings;

    /**
     * Static, so one resolver set here is used by every later unmarshal call of this class, from
     * any thread.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    public static void setEntityResolver(EntityResolver er) {
        entityResolver = er;
    }

    public void marshalBean(File file) throws java.io.IOException {marshal(file); }

    /**
     * Parses without validation; the finally block closes the reader whether parsing returns or
     * throws.
     */
    public static IncludeBean unmarshalBean(File file) throws java.io.IOException {
        Reader reader = new FileReader(file);
        try { return unmarshalBean(reader,false); } finally { reader.close(); }
    }

    public static IncludeBean unmarshalBean(Reader r, boolean validate) throws java.io.IOException {
        IncludeBeanImpl unmarshalledBean = new IncludeBeanImpl();
        unmarshalledBean.setValidating(validate);
        // Starting as its own current node with no parent, the bean handles events itself until
        // another node is made current.
        unmarshalledBean.setCurrentUNode(unmarshalledBean);
        unmarshalledBean.setParentUNode(null);

        XMLReader parser = null;

        // The org.xml.sax.driver system property names the SAX parser class, with Xerces as the
        // fallback.
        String className = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");

        try {
            parser = XMLReaderFactory.createXMLReader(className);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            // The bean itself receives parse errors, content events and lexical events.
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
            // Validation follows the caller's flag; a parser that rejects any of these features
            // throws a SAXException, which becomes an IOException below.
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
      * Forwards to the current node when another one has taken over; otherwise only the first
      * include element is read and every other element is ignored.
      */
     public void startElement(String namespaceUri, String localName,
                                 String qName, Attributes attributes) throws org.xml.sax.SAXException {
         Unmarshallable currentNode = getCurrentUNode();

         // a child node is being read: hand the event on to it
         if (currentNode != this) {
             currentNode.startElement(namespaceUri, localName, qName, attributes);
             return;
         }

         // A second include element reaching this point finds thisNodeHandled set and is ignored.
         if (localName.equals("include") && !thisNodeHandled) {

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
            return "Include";
        }

}
