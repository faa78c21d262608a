package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventListener;

import org.objectweb.apollon.framework.Listener;

/**
 * Bean listener.
 */

public interface TypeSystemListener extends EventListener, Listener{
}
