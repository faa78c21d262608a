/*
 * Event that a type-system bean sends to its listeners when it changes, with that bean as its
 * source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class TypeSystemModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public TypeSystemModificationEvent(TypeSystemBean source){
		super(source);
	}

}
