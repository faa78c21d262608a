/*
 * Joins the framework Listener and EventListener, adding no methods of its own.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventListener;

import org.objectweb.apollon.framework.Listener;

public interface IncludeListener extends Listener,EventListener {
}
