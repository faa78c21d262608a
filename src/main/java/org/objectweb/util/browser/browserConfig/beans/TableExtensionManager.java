package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Table extension manager.
 */
public class TableExtensionManager implements ExtensionManager{
	
	/**
	 * Source bean associated with this extension manager.
	 */
	private TableBean _source	;
	
	/**
	 * Constructor.
	 */

	public TableExtensionManager(TableBean source)	{
		this._source		= source	;
		this.extensionList 			= new LinkedList()	;
	}
	
	/**
	 * Retrieves the Table Bean.
	 * @return the Table Bean.
	 */
	public Bean getSource(){
		return _source	;
	}
	
	/**
	 * List of extensions of the source bean.
	 */
	private List extensionList	;

	/**
	 * Returns the extension named 'name'.
	 * @see ExtensionManager
	 */
	public Extension getExtensionByName(String name){
		Iterator iter = extensionList.iterator();
		while (iter.hasNext()){
			Extension ext = (Extension)iter.next();
			// Matching is on the end of each extension's toString, taking the first in insertion
			// order. On a miss the handler is loaded and returned, or null is
			// returned if none could be loaded.
			if (ext.toString().endsWith(name))
				return ext;
		}
		int count = extensionList.size();
		addExtension(name);
		if (extensionList.size() == count)
			return null;
		return (Extension)extensionList.get(count);
	}

	/**
	 * Loads the handler class derived from 'name' and registers it.
	 */
	public void addExtension(String name) {
		try
		{
		String packPref = "org.objectweb.util.browser.browserConfig.";
		// Example: "a.b.c" gives "a.TablecHandler", which is loaded as
		// org.objectweb.util.browser.browserConfig.a.TablecHandler. A name with no dot throws
		// here. That failure, like any load or cast failure, is printed and leaves the list
		// unchanged.
		String clName = (name.substring(0, name.indexOf("."))) 
			+ ".Table" + (name.substring(name.lastIndexOf(".") + 1)) + 
			"Handler";
		
		Extension handler = 
			(Extension) java.lang.Class.forName(packPref + clName).newInstance() ;
		handler.setManager(this);
		extensionList.add(handler);
		}
		catch (Exception ex)
		{
		ex.printStackTrace();
		}
	}
}
