package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Loads Info<suffix>Handler classes on demand and caches them in extensionList.
 */
public class InfoExtensionManager implements ExtensionManager{
  private InfoBean _source;
  private List extensionList;

  public InfoExtensionManager(InfoBean source){
    _source = source;
    extensionList = new LinkedList();
  }

  /**
   * Retrieves the <code>source</code> bean or
   * <code>null</code> if there is no such information.
   * @return the <code>source</code> bean associated
   * with this <code>ExtensionManager</code>.
   */
  public Bean getSource(){
    return _source;
  }

  /**
   * Retrieves the <code>Extension</code> object identified by its name
   * or <code>null</code> if there is no such <code>Extension</code>.
   * @return the <code>Extension</code> object with the corresponding name
   * as parameter.
   */
  public Extension getExtensionByName(String name){
    Extension ext = null;
    Iterator listExt = extensionList.iterator();
    while(listExt.hasNext()){
      ext = (Extension)listExt.next();
      // Matching is by toString suffix, and the first hit is returned.
      if(ext.toString().endsWith(name))
	return ext;
    }
    // The size before the load is the index of a newly appended extension.
    int count = extensionList.size();
    addExtension(name);
    // no handler could be loaded for this name
    if(extensionList.size() == count)
      return null;
    return (Extension)extensionList.get(count);
  }

  public void addExtension(String name){
    try{
      String pack =
	"org.objectweb.util.browser.browserConfig." +
	name.substring(0,name.indexOf("."));
      String classe = name.substring(name.lastIndexOf(".")+1);
      Extension ext;
      // This gives browserConfig.a.InfocHandler, which needs a no-argument constructor.
      ext = (Extension)Class.forName(pack +".Info"+classe+"Handler").newInstance();

      ext.setManager(this);
      extensionList.add(ext);
    }catch(Exception e){
      // A name with no dot or a failed load is only printed, and getExtensionByName then returns
      // null.
      e.printStackTrace();
    }
  }

}
