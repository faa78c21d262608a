/*
 * Looks up Extension handlers for one icon-file bean by name, loading each on first use.
 * getExtensionByName scans cached handlers for a toString ending in the name, else calls
 * addExtension, which instantiates the class built from the name, links it to this manager and
 * appends it, so the new handler sits at index count.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

public class IconFileExtensionManager implements ExtensionManager
{

    private IconFileBean _source;
    private List extensionList;


    public IconFileExtensionManager(IconFileBean source)
    {
        _source = source;
	extensionList = new java.util.LinkedList();
    }

    
    public Bean getSource()
    {
        return _source;
    }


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
	    // For extName a.b.c the class is
	    // org.objectweb.util.browser.browserConfig.a.IconFilecHandler; a dotless name makes
	    // substring throw, which is printed and adds nothing.
	    ext = (Extension)Class.forName("org.objectweb.util.browser.browserConfig."+extName.substring(0,extName.indexOf("."))+".IconFile"+extName.substring(extName.lastIndexOf(".") + 1)+"Handler").newInstance();
	    ext.setManager(this);
	    extensionList.add(ext);	
	}
	catch(Exception e)
	{
          e.printStackTrace();
	}
    }
}
