package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Bean implementation of the Jar interface.
 */
public class JarBeanImpl extends org.objectweb.util.browser.browserConfig.JarImpl implements JarBean{

	/**
	 * Listeners list.
	 */
	private ArrayList jarListeners = new ArrayList();

	/**
	 * A listener added twice is notified twice; remove takes out one occurrence at a time.
	 */
	public synchronized void addJarListener(Listener listener){
		jarListeners.add(listener);
	}

	public synchronized void removeJarListener(JarListener listener){
		jarListeners.remove(listener);
	}

	/**
	 * Notifies changes to all listeners.
	 */
	public void notifyListeners(){
		// One event, with this bean as source, is shared by all listeners.
		JarModificationEvent event = new JarModificationEvent (this);
		ArrayList tempList = null;
		synchronized (this){
			// copied under the lock so callbacks run without holding it
			tempList = (ArrayList)jarListeners.clone();
		}
		// Listeners added or removed by a callback take effect only from the next notification.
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
		// A jar element holds no child elements.
		return new LinkedList();
	}

	/**
	* True if the current element is handled.
	*/
	private boolean zeus_thisNodeHandled = false;

	/**
	 * Constructs a JarBeanImpl.
	 */
	public JarBeanImpl(){
		super();
		// Each bean gets its own extension manager, created once here.
		_extManager = new JarExtensionManager(this);
	}

	/**
	* Marshal this object to the given file.
	* @param file file to write into.
	*/
	public void marshalBean(File file) throws IOException{
		marshal(file);
	}

	/**
	* Called when a start element event occurs.
	* @param uri the namespace URI of the element.
	* @param elementName the local name of the element.
	* @param qName the qualified name of the element.
	* @param attributes the element's attributes.
	*/
	public void startElement(String uri, String elementName, String qName, Attributes attributes) throws SAXException
	{
		Unmarshallable currentNode = getCurrentUNode();
		// While a child handler is current, every start tag is forwarded to it.
		if (currentNode != this)
		{
			currentNode.startElement(uri, elementName, qName, attributes);
			return;
		}

		// "jar" is element
		if (elementName.equals("jar") && !zeus_thisNodeHandled)
		{
			// Only the url attribute is read; other attributes are ignored.
			int num = attributes.getLength();
			for (int i = 0; i < num; i++)
			{
				String name = attributes.getLocalName(i);
				String value = attributes.getValue(i);
				if (name.equals("url")) setUrl(value);
			}
			// Once this is set, a further jar start tag at this level is ignored, as is any other
			// element.
			zeus_thisNodeHandled = true;
			return;
		}

	}

	public String idBean(){
		// The type label shown for this bean; the tests list children by it.
		return "Jar";
	}
}
