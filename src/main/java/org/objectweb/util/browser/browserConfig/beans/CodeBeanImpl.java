package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Listener;

/**
 * Bean implementation of the Code interface.
 */
public class CodeBeanImpl extends org.objectweb.util.browser.browserConfig.CodeImpl implements CodeBean{

	/**
	 * Listeners list.
	 */
	private ArrayList codeListeners = new ArrayList();

	/**
	 * Any Listener is accepted, and adding the same one twice makes it get two callbacks per
	 * notification.
	 */
	public synchronized void addCodeListener(Listener listener){
		codeListeners.add(listener);
	}

	/**
	 * Removal takes only a CodeListener and drops the first equal entry.
	 */
	public synchronized void removeCodeListener(CodeListener listener){
		codeListeners.remove(listener);
	}

	/**
	 * Notifies changes to all listeners.
	 */
	public void notifyListeners(){
		// One event object is shared by every listener in this round.
		CodeModificationEvent event = new CodeModificationEvent (this);
		ArrayList tempList = null;
		synchronized (this){
			// copied under the lock so callbacks run without holding it
			tempList = (ArrayList)codeListeners.clone();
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
		// A code element holds no child elements.
		return new LinkedList();
	}

	/**
	 * Constructs a CodeBeanImpl.
	 */
	public CodeBeanImpl(){
		super();
		// The manager is built after super() so that it is handed this fully set-up bean as its
		// source.
		_extManager = new CodeExtensionManager(this);
	}

	/**
	* Marshal this object to the given file.
	* @param file file to write into.
	*/
	public void marshalBean(File file) throws IOException{
		marshal(file);
	}

	public String idBean(){
		// Fixed tag naming this bean kind.
		return "Code";
	}
}
