/*
 * Joins Icon with the framework Bean type; callers may register any Listener but can remove only
 * an IconListener.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Icon;

public interface IconBean extends Icon, Bean {
    public void addIconListener(Listener l);
    public void removeIconListener(IconListener l);
}
