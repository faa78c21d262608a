/*
 * Event handed to listeners' refreshData when an InfoBeanImpl notifies a change.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class InfoModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public InfoModificationEvent(InfoBean source){
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
	}

}
