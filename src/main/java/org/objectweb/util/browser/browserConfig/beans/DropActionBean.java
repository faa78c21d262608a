package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.util.browser.browserConfig.DropAction;

/**
 * Adding takes any Listener, while removing is typed to DropActionListener.
 */
public interface DropActionBean extends DropAction, Bean {
    /**
     * Adding takes any Listener.
     */
    public void addDropActionListener(Listener l);
    /**
     * A listener added only as a plain Listener cannot be passed here.
     */
    public void removeDropActionListener(DropActionListener l);
}
