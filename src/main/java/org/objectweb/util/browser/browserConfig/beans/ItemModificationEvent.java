/*
 * Event that an item bean sends to its listeners when it changes, with that bean as its source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class ItemModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public ItemModificationEvent(ItemBean source){
		super(source);
	}

}
