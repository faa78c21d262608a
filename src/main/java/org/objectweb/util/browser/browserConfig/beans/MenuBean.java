/*
 * Menu configuration that is also a framework bean, with listener registration and removal.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Listener;

public interface MenuBean
extends 
	org.objectweb.util.browser.browserConfig.Menu,
	org.objectweb.apollon.framework.Bean
{
	public void addMenuListener(Listener l);
	public void removeMenuListener(MenuListener l);
}
