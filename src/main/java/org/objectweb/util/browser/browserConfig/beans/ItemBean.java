package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Item;

/**
 * Bean interface for Item; extends the Item
 * interface and the Bean interface.
 */
public interface ItemBean extends Item, Bean
{

    /**
     * Adds a listener.
     * @param listener the listener to add.
     */
    public void addItemListener(Listener listener);

    /**
     * Removes a listener.
     * @param listener the listener to remove.
     */
    public void removeItemListener(ItemListener listener);
}
