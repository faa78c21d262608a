/*
 * Joins IconFile with the framework Bean type; callers may register any Listener but can remove
 * only an IconFileListener.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.IconFile;

public interface IconFileBean extends IconFile, Bean {
    public void addIconFileListener(Listener l);
    public void removeIconFileListener(IconFileListener l);
}
