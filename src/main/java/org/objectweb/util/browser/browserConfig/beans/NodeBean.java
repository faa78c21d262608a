/*
 * Node configuration that is also a framework bean, with listener registration and removal.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Listener;

public interface NodeBean
extends 
	org.objectweb.util.browser.browserConfig.Node,
	org.objectweb.apollon.framework.Bean
{
	public void addNodeListener(Listener l);
	public void removeNodeListener(NodeListener l);
}
