package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Keeps handler extensions for one jar bean, created on demand from a dotted name and cached in
 * insertion order.
 */
public class JarExtensionManager implements ExtensionManager{
  private JarBean _source;
  private List extensionList;

  public JarExtensionManager(JarBean source){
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
    // A cached extension matches when its toString() ends with the requested name, so the first
    // suffix match wins.
    Iterator listExt = extensionList.iterator();
    while(listExt.hasNext()){
      ext = (Extension)listExt.next();
      if(ext.toString().endsWith(name))
	return ext;
    }
    // Size is compared after addExtension because that method swallows every failure instead of
    // throwing.
    int count = extensionList.size();
    addExtension(name);
    // no handler could be loaded for this name
    if(extensionList.size() == count)
      return null;
    // The new handler is returned even if its toString() does not end with the name.
    return (Extension)extensionList.get(count);
  }

  public void addExtension(String name){
    try{
      // For "a.b.C" the package is "org.objectweb.util.browser.browserConfig.a" and the class is
      // "JarCHandler"; a name without a dot throws here and is caught.
      String pack = 
	"org.objectweb.util.browser.browserConfig." + 
	name.substring(0,name.indexOf("."));
      String classe = name.substring(name.lastIndexOf(".")+1);
      Extension ext;  
      ext = (Extension)Class.forName(pack +".Jar"+classe+"Handler").newInstance();
      
      // The manager is set before the extension joins the list, so a cached extension always knows
      // its manager.
      ext.setManager(this);
      extensionList.add(ext);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  
}
