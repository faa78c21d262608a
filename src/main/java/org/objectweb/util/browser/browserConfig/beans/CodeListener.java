package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventListener;

import org.objectweb.apollon.framework.Listener;

/**
 * Bean listener.
 */

public interface CodeListener extends EventListener, Listener{
}
