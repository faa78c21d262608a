/*
 * Menu configuration bean that keeps its children in an ordered list beside the inherited item
 * list, tells registered listeners when items are added or removed, and builds itself from XML
 * through SAX. unmarshalBean creates a root bean and makes it the parser's content, error and
 * lexical handler. startElement reads the first menu element's attributes and turns each item
 * element into an ItemBeanImpl, which then becomes the current node that receives later start
 * events. The listener list is guarded by the bean's monitor, while the entity resolver is static
 * and shared by every parse.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class MenuBeanImpl
	extends org.objectweb.util.browser.browserConfig.MenuImpl
	implements MenuBean
{
	/**
	 * Children in the order they were added, read by getChildrenList; besides items it holds
	 * whatever a list passed to setItemList contains, including String keys.
	 */
	private List orderedList = new ArrayList();
	/**
	 * Guarded by this bean's monitor in add, remove and the copy taken by notifyListeners.
	 */
	private ArrayList menuListeners;
	private ExtensionManager _extManager;
	/**
	 * Set once the first menu start element at this level has had its attributes read; a later
	 * menu element reaching this bean matches no branch and is ignored.
	 */
	private boolean zeus_thisNodeHandled = false;
	/**
	 * Shared by all unmarshalBean calls of this class; when null, no resolver is installed and
	 * non-validating parses switch external entities off.
	 */
	private static EntityResolver entityResolver;

	public MenuBeanImpl()
	{
		super();
		menuListeners = new ArrayList();
		 // Each bean gets its own extension manager whose source is this bean; handler class names
		 // it loads carry a Menu prefix and a Handler suffix.
		 _extManager = new MenuExtensionManager(this);
	}
	
	/**
	 * Accepts any Listener, not only MenuListener; a listener added twice is notified twice per
	 * change.
	 */
	public synchronized void addMenuListener(Listener l)
	{
		menuListeners.add(l);
	}
	/**
	 * Removes only the first equal occurrence.
	 */
	public synchronized void removeMenuListener(MenuListener l)
	{
		menuListeners.remove(l);
	}
	
	/* listeners are notified from a copy of the list taken under the lock */
	public void notifyListeners()
	{
		MenuModificationEvent evt = new MenuModificationEvent(this);
		ArrayList copy = null;
		synchronized(this)
		{
			copy = (ArrayList)menuListeners.clone();
		}
		// Listeners run outside the lock, so one that adds or removes listeners inside refreshData
		// changes later rounds only, not this one.
		for(int i=0;i<copy.size();i++)
			((Listener)copy.get(i)).refreshData(evt);
	}
	
	public ExtensionManager getExtensionManager(){
          return _extManager;
        }

        /**
         * Builds a fresh list in orderedList order: for orderedList [itemA, "k"] where IndexTable
         * has no entry for "k", the result is [itemA].
         */
        public List getChildrenList(){
          List result = new LinkedList();
	  for(Iterator it = orderedList.iterator();it.hasNext();){
            Object o = it.next();
	    if(o instanceof String){
              // A String key with no IndexTable entry is skipped rather than added as null.
              if(IndexTable.lookup((String)o) !=null)
                result.add(IndexTable.lookup((String)o));
            }else{
            // Every entry that is not a String must be a Bean, or this cast fails.
            result.add((Bean)o);
          }
            }
          return result;
        }

        /**
         * orderedList is trimmed before the superclass call because getItemList still returns the
         * old items here: with orderedList [a, b] and old items [a, b], setItemList([c]) leaves
         * [c]; no listeners are notified.
         */
        public void setItemList(List list) throws IllegalArgumentException
	{
		orderedList.removeAll(getItemList());
		orderedList.addAll(list);
		super.setItemList(list);
	}
	
	/**
	 * Superclass list first, then orderedList, then listeners, so listeners see both lists already
	 * updated.
	 */
	public void addItem(org.objectweb.util.browser.browserConfig.Item item)
	{
		super.addItem(item);
		orderedList.add(item);
		notifyListeners();
	}
	
	public void removeItem(org.objectweb.util.browser.browserConfig.Item item)
	{
		super.removeItem(item);
		// orderedList drops only the first equal entry; listeners are notified afterwards.
		orderedList.remove(item);
		notifyListeners();
	}
	
  public void setInheritTypeMenu(String inheritTypeMenu) throws IllegalArgumentException
  {
    super.setInheritTypeMenu(inheritTypeMenu);
  }

  public void setInheritTreeMenu(String inheritTreeMenu) throws IllegalArgumentException
  {
    super.setInheritTreeMenu(inheritTreeMenu);
  }

  /**
   * Affects every later parse by this class on any thread, so it must be set before unmarshalBean
   * runs.
   */
  public static void setEntityResolver(EntityResolver entityResolver)
  {
    MenuBeanImpl.entityResolver = entityResolver;
  }

  public void marshalBean(File file) throws IOException
  {
    super.marshal(file);
  }
public static MenuBean unmarshalBean(File file) throws IOException
  {
    // The FileReader is always closed, and validation is always off.
    Reader reader = new FileReader(file);
    try { return unmarshalBean(reader, false); } finally { reader.close(); }
  }

  public static MenuBean unmarshalBean(Reader reader, boolean validating) throws IOException
  {
    MenuBeanImpl bean = new MenuBeanImpl();
    bean.setValidating(validating);
    // The new bean is its own current node with no parent, so startElement handles the first
    // events itself.
    bean.setCurrentUNode(bean);
    bean.setParentUNode(null);
    // The SAX driver comes from the org.xml.sax.driver system property, falling back to the Xerces
    // parser class name.
    String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    XMLReader parser;
    try {
      parser = XMLReaderFactory.createXMLReader(parserClass);
      if (entityResolver != null)
        parser.setEntityResolver(entityResolver);
      // Any failure while creating or wiring the parser is rethrown as IOException carrying only
      // the SAX message.
      parser.setErrorHandler(bean);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", bean);
      parser.setContentHandler(bean);
    } catch (SAXException e) {
      throw new IOException("Could not load XML parser: " + e.getMessage());
    }
    InputSource source = new InputSource(reader);
    try {
      parser.setFeature("http://xml.org/sax/features/validation", validating);
      // Namespaces are on so that localName is filled in, since startElement matches on it; a
      // feature the parser rejects throws SAXException and ends as the parse IOException.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      if (!validating && entityResolver == null) {
        // external entities are not needed without validation or a custom resolver
        try {
          parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
          parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
          // parser does not support these features: keep its defaults
        }
      }
      parser.parse(source);
      return bean;
    } catch (SAXException e) {
      throw new IOException("Error parsing XML document: " + e.getMessage());
    }
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
  {
    // While a child node is current, every start event is forwarded to it unchanged.
    Unmarshallable current = getCurrentUNode();
    if (current != this) {
      current.startElement(namespaceURI, localName, qName, atts);
      return;
    }
    if (localName.equals("menu") && !zeus_thisNodeHandled) {
      int count = atts.getLength();
      for (int i = 0; i < count; i++) {
        String attName = atts.getLocalName(i);
        String value = atts.getValue(i);
        if (attName.equals("inherit-type-menu"))
          setInheritTypeMenu(value);
        if (attName.equals("inherit-tree-menu"))
          setInheritTreeMenu(value);
      }
      zeus_thisNodeHandled = true;
      return;
    }
    if (localName.equals("item")) {
      // The item takes this bean as parent, becomes current, then receives this same start event
      // so it reads its own attributes; later events reach it through the forwarding above.
      ItemBeanImpl item = new ItemBeanImpl();
      item.setParentUNode(getCurrentUNode());
      item.setCurrentUNode(item);
      setCurrentUNode(item);
      item.startElement(namespaceURI, localName, qName, atts);
      // Added directly to the item list and orderedList, bypassing addItem, so no listeners are
      // notified while parsing.
      getItemList().add(item);
      orderedList.add(item);
      return;
    }
  }

  /**
   * Fixed identifier for this bean kind; NodeBeanImpl returns Node.
   */
  public String idBean() {
    return "Menu";
  }
  
}
