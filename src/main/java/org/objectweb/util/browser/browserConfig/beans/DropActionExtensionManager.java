package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Loads and caches extension handlers for one DropActionBean, creating each handler by reflection
 * the first time it is asked for.
 */
public class DropActionExtensionManager implements ExtensionManager
{

    private DropActionBean _source;
    private List extensionList;


    public DropActionExtensionManager(DropActionBean source)
    {
        _source = source;
	extensionList = new java.util.LinkedList();
    }

    
    public Bean getSource()
    {
        return _source;
    }


    /**
     * Returns the first cached extension, in load order, whose toString() ends with extName, else
     * the handler loaded for it, or null if none could be loaded.
     */
    public Extension getExtensionByName(String extName)
    {
        Extension ext = null;

        for(Iterator it=extensionList.iterator();it.hasNext();)
        {
            ext = (Extension) it.next();
            if(ext.toString().endsWith(extName))
            {
                return ext;
            }
        }
 
	// not loaded yet: load the handler and return it
	int count = extensionList.size();
	addExtension(extName);
	// no handler could be loaded for this name
	if(extensionList.size() == count)
	    return null;
	return (Extension)extensionList.get(count);
    }

    public void addExtension(String extName)
    {
	Extension ext = null;
	try
	{
	    // The text before the first dot picks the subpackage and the text after the last dot the
	    // suffix; "pkg.Name" gives browserConfig.pkg.DropActionNameHandler. A name with no dot
	    // throws here and is only printed.
	    ext = (Extension)Class.forName("org.objectweb.util.browser.browserConfig."+extName.substring(0,extName.indexOf("."))+".DropAction"+extName.substring(extName.lastIndexOf(".") + 1)+"Handler").newInstance();
	    ext.setManager(this);
	    extensionList.add(ext);	
	}
	catch(Exception e)
	{
          e.printStackTrace();
	}
    }
}
