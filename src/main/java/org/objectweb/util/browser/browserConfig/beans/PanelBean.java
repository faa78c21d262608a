/*
 * Panel configuration that is also a framework bean, with listener registration and removal.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Listener;

public interface PanelBean
extends 
	org.objectweb.util.browser.browserConfig.Panel,
	org.objectweb.apollon.framework.Bean
{
	public void addPanelListener(Listener l);
	public void removePanelListener(PanelListener l);
}
