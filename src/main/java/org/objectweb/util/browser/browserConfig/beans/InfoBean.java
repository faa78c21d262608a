package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Info;

/**
 * Bean interface for Info; extends the Info
 * interface and the Bean interface.
 */
public interface InfoBean extends Info, Bean
{

    /**
     * Adds a listener.
     * @param listener the listener to add.
     */
    public void addInfoListener(Listener listener);

    /**
     * Removes a listener.
     * @param listener the listener to remove.
     */
    public void removeInfoListener(InfoListener listener);
}
