package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Jar;

/**
 * Adding takes any Listener, while removing is typed to JarListener.
 */
public interface JarBean extends Jar, Bean {
    public void addJarListener(Listener l);
    /**
     * Only a listener that is also a JarListener can later be removed.
     */
    public void removeJarListener(JarListener l);
}
