package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Table;

/**
 * Bean interface for Table; extends the Table
 * interface and the Bean interface.
 */
public interface TableBean extends Table, Bean
{

    /**
     * Adds a listener.
     * @param listener the listener to add.
     */
    public void addTableListener(Listener listener);

    /**
     * Removes a listener.
     * @param listener the listener to remove.
     */
    public void removeTableListener(TableListener listener);
}
