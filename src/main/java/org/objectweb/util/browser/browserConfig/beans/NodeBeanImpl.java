/*
 * Node configuration bean that keeps all its children, jars plus one wrapper, panel, icon, menu,
 * drop action and info, in a single ordered list beside the inherited fields, and builds itself
 * from XML through SAX. unmarshalBean creates a root bean and makes it the parser's content, error
 * and lexical handler; startElement reads the first node element's type-name attribute and creates
 * a child bean for each known child element, making it the current node that receives later start
 * events. Listeners are told when jars are added or removed; the listener list is guarded by the
 * bean's monitor and the entity resolver is static and shared.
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
import org.objectweb.util.browser.browserConfig.DropAction;
import org.objectweb.util.browser.browserConfig.Icon;
import org.objectweb.util.browser.browserConfig.Info;
import org.objectweb.util.browser.browserConfig.Jar;
import org.objectweb.util.browser.browserConfig.Menu;
import org.objectweb.util.browser.browserConfig.Panel;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.objectweb.util.browser.browserConfig.Wrapper;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NodeBeanImpl
	extends org.objectweb.util.browser.browserConfig.NodeImpl
	implements NodeBean
{
       	/**
       	 * Children in the order they were set or added, read by getChildrenList; a list passed to
       	 * setJarList can also put String keys here.
       	 */
       	private List orderedList = new ArrayList();
	/**
	 * Guarded by this bean's monitor in add, remove and the copy taken by notifyListeners.
	 */
	private ArrayList nodeListeners;
	private ExtensionManager _extManager;
	/**
	 * Set once the first node start element at this level has had its attributes read; a later
	 * node element reaching this bean matches no branch and is ignored.
	 */
	private boolean zeus_thisNodeHandled = false;
	/**
	 * Shared by all unmarshalBean calls of this class; when null, no resolver is installed and
	 * non-validating parses switch external entities off.
	 */
	private static EntityResolver entityResolver;

	public NodeBeanImpl()
	{
		super();
		nodeListeners = new ArrayList();
		 // Each bean gets its own extension manager whose source is this bean; handler class names
		 // it loads carry a Node prefix and a Handler suffix.
		 _extManager = new NodeExtensionManager(this);
	}
	
	/**
	 * Accepts any Listener, not only NodeListener; a listener added twice is notified twice per
	 * change.
	 */
	public synchronized void addNodeListener(Listener l)
	{
		nodeListeners.add(l);
	}
	/**
	 * Removes only the first equal occurrence.
	 */
	public synchronized void removeNodeListener(NodeListener l)
	{
		nodeListeners.remove(l);
	}
	
	/* listeners are notified from a copy of the list taken under the lock */
	public void notifyListeners()
	{
		NodeModificationEvent evt = new NodeModificationEvent(this);
		ArrayList copy = null;
		synchronized(this)
		{
			copy = (ArrayList)nodeListeners.clone();
		}
		// Listeners run outside the lock, so one that adds or removes listeners inside refreshData
		// changes later rounds only.
		for(int i=0;i<copy.size();i++)
			((Listener)copy.get(i)).refreshData(evt);
	}
	
	public ExtensionManager getExtensionManager(){
          return _extManager;
        }

	/**
	 * Builds a fresh list in orderedList order, resolving String entries through IndexTable and
	 * skipping keys with no entry; every other entry must be a Bean or the cast fails.
	 */
	public List getChildrenList(){
          List result = new LinkedList();
	  for(Iterator it = orderedList.iterator();it.hasNext();){
            Object o = it.next();
	    if(o instanceof String){
              if(IndexTable.lookup((String)o) !=null)
                result.add(IndexTable.lookup((String)o));
            }else{
            result.add((Bean)o);
          }
            }
          return result;
        }
        /**
         * orderedList is trimmed before the superclass call because getJarList still returns the
         * old jars here: with orderedList [j1, panel] and old jars [j1], setJarList([j2]) gives
         * [panel, j2]; no listeners are notified.
         */
        public void setJarList(List list) throws IllegalArgumentException
	{
		orderedList.removeAll(getJarList());
		orderedList.addAll(list);
		super.setJarList(list);
	}
	
	/**
	 * Superclass first, then orderedList, then listeners, so listeners see both already updated.
	 */
	public void addJar(Jar jar)
	{
		super.addJar(jar);
		orderedList.add(jar);
		notifyListeners();
	}
	
	public void removeJar(Jar jar)
	{
		super.removeJar(jar);
		// orderedList drops only the first equal entry; listeners are notified afterwards.
		orderedList.remove(jar);
		notifyListeners();
	}
	/**
	 * The old value is removed while getWrapper still returns it, and the new one goes to the end:
	 * with orderedList [jar, w1, icon], setWrapper(w2) gives [jar, icon, w2] and setWrapper(null)
	 * gives [jar, icon]; no listeners are notified.
	 */
	public void setWrapper(Wrapper wrapper) throws IllegalArgumentException
	{
          orderedList.remove(getWrapper());
          if(wrapper != null)
            orderedList.add(wrapper);
          super.setWrapper(wrapper);
	}

	/**
	 * Same replace-at-end pattern as setWrapper; setPanel(null) just removes the old panel from
	 * orderedList.
	 */
	public void setPanel(Panel panel) throws IllegalArgumentException
	{
          orderedList.remove(getPanel());
          if(panel !=null)
            orderedList.add(panel);
	  super.setPanel(panel);
	}

	public void setIcon(Icon icon) throws IllegalArgumentException
	{
          orderedList.remove(getIcon());
          if(icon != null)
            orderedList.add(icon);
	  super.setIcon(icon);
	}

	/**
	 * Same replace-at-end pattern as setWrapper, for the single menu child.
	 */
	public void setMenu(Menu menu) throws IllegalArgumentException
	{
          orderedList.remove(getMenu());
          if(menu != null)
            orderedList.add(menu);
	  super.setMenu(menu);
	}

	public void setDropAction(DropAction dropAction) throws IllegalArgumentException
	{
          orderedList.remove(getDropAction());
          if(dropAction != null)
            orderedList.add(dropAction);
	  super.setDropAction(dropAction);
	}

	public void setInfo(Info info) throws IllegalArgumentException
	{
          orderedList.remove(getInfo());
          if(info != null)
            orderedList.add(info);
	  super.setInfo(info);
	}
  public void setTypeName(String typeName) throws IllegalArgumentException
  {
    super.setTypeName(typeName);
  }

  /**
   * Affects every later parse by this class on any thread, so it must be set before unmarshalBean
   * runs.
   */
  public static void setEntityResolver(EntityResolver entityResolver)
  {
    NodeBeanImpl.entityResolver = entityResolver;
  }

  public void marshalBean(File file) throws IOException
  {
    super.marshal(file);
  }
public static NodeBean unmarshalBean(File file) throws IOException
  {
    // The FileReader is always closed, and validation is always off.
    Reader reader = new FileReader(file);
    try { return unmarshalBean(reader, false); } finally { reader.close(); }
  }

  public static NodeBean unmarshalBean(Reader reader, boolean validating) throws IOException
  {
    NodeBeanImpl bean = new NodeBeanImpl();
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
      // feature the parser rejects ends as the parse IOException.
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
    Unmarshallable current = getCurrentUNode();
    // While a child bean is current, every start event is forwarded to it unchanged; elements with
    // no matching branch are ignored.
    if (current != this) {
      current.startElement(namespaceURI, localName, qName, atts);
      return;
    }
    if (localName.equals("node") && !zeus_thisNodeHandled) {
      int count = atts.getLength();
      for (int i = 0; i < count; i++) {
        String attName = atts.getLocalName(i);
        String value = atts.getValue(i);
        if (attName.equals("type-name"))
          setTypeName(value);
      }
      zeus_thisNodeHandled = true;
      return;
    }
    if (localName.equals("jar")) {
      // Each child branch links the child to this bean, makes it current, then replays this start
      // event so the child reads its own attributes.
      JarBeanImpl jar = new JarBeanImpl();
      jar.setParentUNode(getCurrentUNode());
      jar.setCurrentUNode(jar);
      setCurrentUNode(jar);
      jar.startElement(namespaceURI, localName, qName, atts);
      // Added directly to the jar list and orderedList, bypassing addJar, so no listeners are
      // notified while parsing.
      getJarList().add(jar);
      orderedList.add(jar);
      return;
    }
    if (localName.equals("wrapper")) {
      WrapperBeanImpl wrapper = new WrapperBeanImpl();
      wrapper.setParentUNode(getCurrentUNode());
      wrapper.setCurrentUNode(wrapper);
      setCurrentUNode(wrapper);
      wrapper.startElement(namespaceURI, localName, qName, atts);
      // Goes through setWrapper, so a repeated wrapper element replaces the earlier one in
      // orderedList; the other single-valued branches below behave the same way.
      setWrapper(wrapper);
      return;
    }
    if (localName.equals("panel")) {
      PanelBeanImpl panel = new PanelBeanImpl();
      panel.setParentUNode(getCurrentUNode());
      panel.setCurrentUNode(panel);
      setCurrentUNode(panel);
      panel.startElement(namespaceURI, localName, qName, atts);
      setPanel(panel);
      return;
    }
    if (localName.equals("icon")) {
      IconBeanImpl icon = new IconBeanImpl();
      icon.setParentUNode(getCurrentUNode());
      icon.setCurrentUNode(icon);
      setCurrentUNode(icon);
      icon.startElement(namespaceURI, localName, qName, atts);
      setIcon(icon);
      return;
    }
    if (localName.equals("menu")) {
      MenuBeanImpl menu = new MenuBeanImpl();
      menu.setParentUNode(getCurrentUNode());
      menu.setCurrentUNode(menu);
      setCurrentUNode(menu);
      // The nested MenuBeanImpl is its own current node, so this event reaches its menu branch and
      // it reads the inherit attributes.
      menu.startElement(namespaceURI, localName, qName, atts);
      setMenu(menu);
      return;
    }
    if (localName.equals("drop-action")) {
      DropActionBeanImpl dropAction = new DropActionBeanImpl();
      dropAction.setParentUNode(getCurrentUNode());
      dropAction.setCurrentUNode(dropAction);
      setCurrentUNode(dropAction);
      dropAction.startElement(namespaceURI, localName, qName, atts);
      setDropAction(dropAction);
      return;
    }
    if (localName.equals("info")) {
      InfoBeanImpl info = new InfoBeanImpl();
      info.setParentUNode(getCurrentUNode());
      info.setCurrentUNode(info);
      setCurrentUNode(info);
      info.startElement(namespaceURI, localName, qName, atts);
      setInfo(info);
      return;
    }
  }

  /**
   * Fixed identifier for this bean kind; MenuBeanImpl returns Menu.
   */
  public String idBean() {
    return "Node";
  }
  
}
