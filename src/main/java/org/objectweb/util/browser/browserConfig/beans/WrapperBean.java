package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Wrapper;

/**
 * Bean interface for Wrapper; extends the Wrapper
 * interface and the Bean interface.
 */
public interface WrapperBean extends Wrapper, Bean
{

    /**
     * Adds a listener.
     * @param listener the listener to add.
     */
    public void addWrapperListener(Listener listener);

    /**
     * Removes a listener.
     * @param listener the listener to remove.
     */
    public void removeWrapperListener(WrapperListener listener);
}
