/*
 * Joins Include with the framework Bean type; callers may register any Listener but can remove
 * only an IncludeListener.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Include;

public interface IncludeBean extends Include, Bean {
    public void addIncludeListener(Listener l);
    public void removeIncludeListener(IncludeListener l);
}
