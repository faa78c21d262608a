/*
 * Icon configuration bean that reads itself from XML through SAX and keeps its icon-file and code
 * children in the order they were set. unmarshalBean builds an instance, installs it as the
 * parser's handler and parses. startElement then either forwards each event to the child node
 * currently being read or, for icon-file and code elements, creates the child bean, makes it the
 * current node and records it through setIconFile or setCode. Those setters keep orderedList in
 * step with the inherited fields, and getChildrenList reads that list back. Registered listeners
 * hear of changes through notifyListeners.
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
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.IconFile;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class IconBeanImpl extends org.objectweb.util.browser.browserConfig.IconImpl implements IconBean {
    /**
     * Children in the order they were set: beans held directly, or String keys that
     * getChildrenList resolves through IndexTable.
     */
    private java.util.List orderedList=new java.util.ArrayList();

    private java.util.ArrayList iconListeners = new java.util.ArrayList();

  private ExtensionManager _extManager;

public IconBeanImpl() {
  super();
  _extManager = new IconExtensionManager(this);
}
    public synchronized void addIconListener(Listener l) {
        iconListeners.add(l);
    }

    public synchronized void removeIconListener(IconListener l) {
        iconListeners.remove(l);
    }

    /**
     * Calls refreshData on each registered listener, passing a new event whose source is this
     * bean.
     */
    public void notifyListeners() {
        IconModificationEvent me = new IconModificationEvent(this);
        Object l;
        ArrayList la;
        synchronized (this) {
            // Copying under the lock lets listeners add or remove themselves during the callbacks
            // below without disturbing the loop, and no lock is held while they run.
            la = (ArrayList) iconListeners.clone();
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
     * Builds a new list on each call, so callers may change it freely; a String key with no
     * IndexTable entry is skipped, so entries [key, bean] with an unknown key give just [bean].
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

    public void setIconFile(IconFile iconFile) throws java.lang.IllegalArgumentException {
        // The old child must be dropped before the superclass replaces it, since afterwards
        // getIconFile returns the new value; with [A, C], setting B gives [C, B], moving the
        // newest child to the end.
        orderedList.remove(getIconFile());
        // A null argument only removes the previous child from the list.
        if(iconFile!=null) {orderedList.add(iconFile);}
        super.setIconFile(iconFile);
    }

    public void setCode(Code code) throws java.lang.IllegalArgumentException {
        // Same remove-then-append rule as setIconFile, so a replaced code child also moves to the
        // end of orderedList.
        orderedList.remove(getCode());
        if(code!=null) {orderedList.add(code);}
        super.setCode(code);
    }




    private Unmarshallable currentUNode;

    private Unmarshallable parentUNode;

    /**
     * Set once this bean's own icon start tag has been read, so a later element of that name is
     * not taken as its start.
     */
    private boolean thisNodeHandled = false;

    private boolean hasDTD;
    private boolean validate;
    private java.util.Map namespaceMappings;

    /**
     * Static, so a resolver set here applies to every later unmarshal call of this class, from any
     * thread.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    public static void setEntityResolver(EntityResolver er) {
        entityResolver = er;
    }

    public void marshalBean(File file) throws java.io.IOException {marshal(file); }

    /**
     * Parses without validation; the finally block closes the reader whether parsing returns or
     * throws, and FileReader decodes with the platform default charset.
     */
    public static IconBean unmarshalBean(File file) throws java.io.IOException {
        Reader reader = new FileReader(file);
        try { return unmarshalBean(reader,false); } finally { reader.close(); }
    }

    /**
     * Parser setup and parse failures both surface as IOException carrying only the SAX message;
     * on success the bean is returned with whatever the events set on it.
     */
    public static IconBean unmarshalBean(Reader r, boolean validate) throws java.io.IOException {
        IconBeanImpl unmarshalledBean = new IconBeanImpl();
        unmarshalledBean.setValidating(validate);
        // The bean starts as its own current node with no parent, so startElement handles events
        // itself until a child takes over.
        unmarshalledBean.setCurrentUNode(unmarshalledBean);
        unmarshalledBean.setParentUNode(null);

        XMLReader parser = null;

        // The org.xml.sax.driver system property picks the SAX parser class, falling back to
        // Xerces.
        String className = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");

        try {
            parser = XMLReaderFactory.createXMLReader(className);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            // The bean receives parse errors and content events itself, so it serves as both
            // ErrorHandler and ContentHandler, and it is registered for lexical events too.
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
            // Validation follows the caller's flag; a parser rejecting any of these features
            // throws a SAXException, reported below as a parse error.
            parser.setFeature("http://xml.org/sax/features/validation",
                    new java.lang.Boolean(validate));
            // With namespaces on and prefixes off, startElement gets local names and no xmlns
            // attributes, which its name checks rely on.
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
      * Routes by the current node: while a child is being read every start event goes to it;
      * otherwise only icon, icon-file and code elements are acted on and the rest are ignored.
      */
     public void startElement(String namespaceUri, String localName,
                                 String qName, Attributes attributes) throws org.xml.sax.SAXException {
         Unmarshallable currentNode = getCurrentUNode();

         // a child node is being read: hand the event on to it
         if (currentNode != this) {
             currentNode.startElement(namespaceUri, localName, qName, attributes);
             return;
         }

         // Only the first icon element seen while this bean is current counts as its own start
         // tag; a later one falls through and, matching neither child name, is ignored.
         if (localName.equals("icon") && !thisNodeHandled) {

                int size = attributes.getLength();
                for (int i = 0; i < size; i++) {
                   String name = attributes.getLocalName(i);
                   String value = attributes.getValue(i);

                }
                thisNodeHandled = true;
                return;

        }
	if (localName.equals("icon-file")) {
            IconFileBeanImpl iconFile = new IconFileBeanImpl();
            // The child is linked to this bean as parent and made its own current node before the
            // event is forwarded, so it handles the tag itself instead of passing it on.
            iconFile.setParentUNode(getCurrentUNode());
            iconFile.setCurrentUNode(iconFile);
            // From here on, the check at the top of this method sends later start events to the
            // child.
            setCurrentUNode(iconFile);
            // Forwarding the icon-file start tag lets the child read its url attribute and mark
            // its own element handled.
            iconFile.startElement(namespaceUri, localName, qName, attributes);
            // Appends the child to orderedList, replacing any earlier icon file there.
            setIconFile(iconFile);
            return;
           }

	if (localName.equals("code")) {
            // Same steps as icon-file: link to this parent, switch the current node, forward the
            // start tag, then record through setCode.
            CodeBeanImpl code = new CodeBeanImpl();
            code.setParentUNode(getCurrentUNode());
            code.setCurrentUNode(code);
            setCurrentUNode(code);
            code.startElement(namespaceUri, localName, qName, attributes);
            setCode(code);
            return;
           }

       }


        /**
         * Fixed identifier for this bean kind.
         */
        public String idBean() {
            return "Icon";
        }

}
