package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.TableImpl;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Bean implementation of the Table interface.
 */
public class TableBeanImpl extends TableImpl implements TableBean{

	/**
	 * Children in the order they were added or parsed. getChildrenList walks this list, so it must
	 * mirror every code change.
	 */
	private List orderedList = new ArrayList();
	/**	
	 * Listeners list.
	 */
	private ArrayList tableListeners = new ArrayList();

	public synchronized void addTableListener(Listener listener){
		// Listeners are kept in registration order. One added twice is notified twice, and a
		// single remove drops only one copy.
		tableListeners.add(listener);
	}

	public synchronized void removeTableListener(TableListener listener){
		tableListeners.remove(listener);
	}

	/**
	 * Notifies changes to all listeners.
	 */
	public void notifyListeners(){
		TableModificationEvent event = new TableModificationEvent (this);
		ArrayList tempList = null;
		synchronized (this){
			// The list is copied under the lock so callbacks run without holding it. A listener
			// may add or remove listeners during a pass; the change takes effect on the next
			// notification.
			tempList = (ArrayList)tableListeners.clone();
		}
		for(int index = 0; index < tempList.size(); index++){
			((Listener)tempList.get(index)).refreshData(event);
		}
	}

	public ExtensionManager getExtensionManager(){
		return _extManager;
	}
	
	private ExtensionManager _extManager;

	/** 
	* Returns the list of children beans. 
	*/
	public List getChildrenList(){
		// A new list is built on each call, so callers may change it without touching the bean.
		List list = new LinkedList();
		java.util.Iterator iter = orderedList.iterator();
		while (iter.hasNext()){
			Object o = iter.next();
			// A String entry is resolved through IndexTable on every call. One with no match is
			// left out rather than returned as null.
			if (o instanceof String){
				if (IndexTable.lookup(((String)o)) != null) {
					list.add(IndexTable.lookup((String)o));
				}
			}
			else list.add((Bean)o);
		}
		return list;
	}

	/**
	* Handler for the current element.
	*/
	private Unmarshallable zeus_currentUNode;
	/**
	* Handler for the parent element.
	*/
	private Unmarshallable zeus_parentUNode;
	/**
	* True if the current element is handled.
	*/
	private boolean zeus_thisNodeHandled = false;

	/**
	* Flag indicating if the root element has a doctype declaration.
	*/
	private boolean hasDTD;
	/**
	* Flag indicating if the XML document is to be validated.
	*/
	private boolean validate;
	/**
	* Mapping that associates prefixes and uri namespaces.
	*/
	private Map namespaceMappings;

	/**
	* EntityResolver for the XML document.
	*/
	private static EntityResolver entityResolver;
	/**
	* ErrorHandler for the XML document.
	*/
	private static ErrorHandler errorHandler;

	/**
	 * Constructs a TableBeanImpl.
	 */
	public TableBeanImpl(){	
		super();
		// Each bean owns its own extension manager, bound to this instance.
		_extManager = new TableExtensionManager(this);
	}

	/**
	 * Set the Code Tag.
	 */
	public void setCode(Code codeBean) throws IllegalArgumentException {
        // This must run before super.setCode, while getCode still returns the previous code. A
        // null argument only removes the old code.
        orderedList.remove(getCode());
        if (codeBean != null) orderedList.add(codeBean);
		super.setCode(codeBean);
	}


	/**
	* Setter for the EntityResolver.
	* @param e the entity resolver.
	*/
	public static void setEntityResolver(EntityResolver e){
		entityResolver = e;
	}

	/**
	* Marshal this object to the given file.
	* @param file file to write into.
	*/
	public void marshalBean(File file) throws IOException{
		marshal(file);
	}

	/**
	* Unmarshals XML from a file, without validation.
	* @param file file to read from.
	* @return an unmarshalled TableBeanImpl.
	*/
	public static TableBean unmarshalBean(File file) throws IOException{
		// The FileReader is always closed. Validation is always off for this form.
		Reader reader = new FileReader(file);
		try { return unmarshalBean(reader, false); } finally { reader.close(); }
	}

	/**
	* Unmarshal from a reader. The validate parameter specifies
	* whether the parser validates the XML document.
	* @param r reader to read from.
	* @param validate true to validate.
	* @return an unmarshalled TableBeanImpl.
	*/
	public static TableBean unmarshalBean(Reader r, boolean validate) throws IOException {
		TableBeanImpl unmarshalledNode = null;
		unmarshalledNode = new TableBeanImpl();
		unmarshalledNode.setValidating(validate);
		// The root starts as its own current handler with no parent, so the first start tag is
		// processed here.
		unmarshalledNode.setCurrentUNode(unmarshalledNode);  // update current node
		unmarshalledNode.setParentUNode(null); // parent node is null

		// Get an instance of the parser
		// The default parser is Apache's Xerces-J (org.apache.xerces.parsers.SAXParser)

		XMLReader parser = null;
		// The SAX driver can be overridden with the org.xml.sax.driver system property.
		String driverName = System.getProperty("org.xml.sax.driver",
			"org.apache.xerces.parsers.SAXParser");

		try {
			parser = XMLReaderFactory.createXMLReader(driverName);
			if (entityResolver != null){
				parser.setEntityResolver(entityResolver);
			}
			// This bean receives error, lexical and content events itself. A parser without
			// lexical-handler support fails here and reports the load message.
			parser.setErrorHandler(unmarshalledNode);
			parser.setProperty("http://xml.org/sax/properties/lexical-handler",
				unmarshalledNode);
			parser.setContentHandler(unmarshalledNode);
		} catch (SAXException e) {
			throw new IOException("Could not load XML parser: " + e.getMessage());
		}

		// Parse the given input
		InputSource input = new InputSource(r);
		try {
			// Validation follows the validate flag. Namespace processing is on, prefix attributes are
			// not reported, and external general entities are not read.
			parser.setFeature("http://xml.org/sax/features/validation",
				new Boolean(validate));
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.parse(input);
		} catch (SAXException e) {
			throw new IOException("Error parsing XML document: " + e.getMessage());
		}


		// Return the root node
		return unmarshalledNode;
	}

	/**
	* SAX event handling methods.
	*/

	/**
	* Called when a start element event occurs.
	* @param uri the namespace URI of the element.
	* @param elementName the local name of the element.
	* @param qName the qualified name of the element.
	* @param attributes the element's attributes.
	*/
	public void startElement(String uri, String elementName, String qName, Attributes attributes) throws SAXException
	{

		// Calls the startElement method of the Unmarshallable node in order to
		// process the current element's data

		Unmarshallable currentNode = getCurrentUNode();
		// While a child handler is current, every start tag is forwarded to it unchanged. Tags
		// other than table and code are ignored.
		if (currentNode != this)
		{
			currentNode.startElement(uri, elementName, qName, attributes);
			return;
		}

		// Process the current element

		// "table" is element
		if (elementName.equals("table") && !zeus_thisNodeHandled)
		{
			// Processes attributes (if any)
			int num = attributes.getLength();
			// The first table tag is this element's own. Its attributes are read, but none is
			// stored.
			for (int i = 0; i < num; i++)
			{
				String name = attributes.getLocalName(i);
				String value = attributes.getValue(i);

				// Process attribute
				// No attribute

			}
			zeus_thisNodeHandled = true;
			return;
		}

		// "code" is element
		else if (elementName.equals("code") )
		{

			// creates a new handler
			CodeBeanImpl handler = new CodeBeanImpl();
			// The order matters. The child points back to the current handler and becomes its own
			// current node so that its startElement consumes its own tag. It then takes over here.
			handler.setParentUNode(getCurrentUNode());
			handler.setCurrentUNode(handler);
			setCurrentUNode(handler);
			handler.startElement(uri, elementName, qName, attributes);
			// This goes through setCode, so any previous code leaves the child order.
			setCode(handler);

			return;
		}

	}

    public String idBean(){
		return "Table";
    }
}
