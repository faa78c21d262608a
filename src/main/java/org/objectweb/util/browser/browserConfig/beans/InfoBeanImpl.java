package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Bean implementation of the Info interface.
 */
public class InfoBeanImpl extends org.objectweb.util.browser.browserConfig.InfoImpl implements InfoBean{

	/**
	 * Children in the order they were added or parsed.
	 */
	private List orderedList = new ArrayList();
	/**
	 * Listeners list.
	 */
	private ArrayList infoListeners = new ArrayList();

	/**
	 * Any Listener is accepted, and a duplicate add gives duplicate callbacks.
	 */
	public synchronized void addInfoListener(Listener listener){
		infoListeners.add(listener);
	}

	/**
	 * Only an InfoListener can be removed, and only its first equal entry.
	 */
	public synchronized void removeInfoListener(InfoListener listener){
		infoListeners.remove(listener);
	}

	/**
	 * Notifies changes to all listeners.
	 */
	public void notifyListeners(){
		// One event object is shared by every listener in this round.
		InfoModificationEvent event = new InfoModificationEvent (this);
		ArrayList tempList = null;
		synchronized (this){
			// copied under the lock so callbacks run without holding it
			tempList = (ArrayList)infoListeners.clone();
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
		// A fresh list is returned, so edits by the caller leave orderedList alone.
		List list = new LinkedList();
		java.util.Iterator iter = orderedList.iterator();
		while (iter.hasNext()){
			Object o = iter.next();
			// A String entry is resolved through IndexTable; one with no match is left out.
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
	* True if the current element is handled.
	*/
	private boolean zeus_thisNodeHandled = false;

	/**
	 * Constructs an InfoBeanImpl.
	 */
	public InfoBeanImpl(){
		super();
		_extManager = new InfoExtensionManager(this);
	}

	/**
	 * Set the Code Tag.
	 */
	public void setCode(Code codeBean) throws IllegalArgumentException {
		// runs before super.setCode, while getCode still returns the previous code
		orderedList.remove(getCode());
		// A null argument only removes the old code, so at most one code entry stays in
		// orderedList.
		if (codeBean != null) orderedList.add(codeBean);
		super.setCode(codeBean);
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
		// Once a child handler is current, this bean acts only as a relay.
		Unmarshallable currentNode = getCurrentUNode();
		// While a child handler is current, every start tag is forwarded to it.
		if (currentNode != this)
		{
			currentNode.startElement(uri, elementName, qName, attributes);
			return;
		}

		// "info" is element
		if (elementName.equals("info") && !zeus_thisNodeHandled)
		{
			// Only the first info tag is claimed. A repeated one matches no branch and is skipped.
			zeus_thisNodeHandled = true;
			return;
		}

		// "code" is element
		else if (elementName.equals("code") )
		{
			// creates a new handler
			CodeBeanImpl handler = new CodeBeanImpl();
			// The parent is this bean, since the current node is this bean here.
			handler.setParentUNode(getCurrentUNode());
			handler.setCurrentUNode(handler);
			// Switched before forwarding so every following start tag goes to the new child.
			setCurrentUNode(handler);
			handler.startElement(uri, elementName, qName, attributes);
			// A later code element replaces an earlier one.
			setCode(handler);
			return;
		}

	}

	/**
	 * Fixed tag naming this bean kind.
	 */
	public String idBean(){
		return "Info";
	}
}
