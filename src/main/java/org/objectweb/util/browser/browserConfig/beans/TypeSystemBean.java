package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.TypeSystem;

/**
 * Bean interface for TypeSystem; extends the TypeSystem
 * interface and the Bean interface.
 */
public interface TypeSystemBean extends TypeSystem, Bean
{

    /**
     * Adds a listener.
     * @param listener the listener to add.
     */
    public void addTypeSystemListener(Listener listener);

    /**
     * Removes a listener.
     * @param listener the listener to remove.
     */
    public void removeTypeSystemListener(TypeSystemListener listener);
}
