package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.Code;

/**
 * Bean interface for Code; extends the Code
 * interface and the Bean interface.
 */
public interface CodeBean extends Code, Bean
{

    /**
     * Adds a listener.
     * @param listener the listener to add.
     */
    public void addCodeListener(Listener listener);

    /**
     * Removes a listener.
     * @param listener the listener to remove.
     */
    public void removeCodeListener(CodeListener listener);
}
