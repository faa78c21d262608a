/*
 * Listener type for node beans, combining EventListener with the framework Listener.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventListener;

import org.objectweb.apollon.framework.Listener;

public interface NodeListener extends EventListener, Listener{}
