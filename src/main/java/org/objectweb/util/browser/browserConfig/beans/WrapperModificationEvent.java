/*
 * Event that notifyListeners passes to each wrapper listener, with the changed wrapper bean as its
 * source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class WrapperModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public WrapperModificationEvent(WrapperBean source){
		super(source);
	}

}
