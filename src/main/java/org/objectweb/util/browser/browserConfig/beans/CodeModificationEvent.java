/*
 * Event handed to listeners' refreshData when a CodeBeanImpl notifies a change.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class CodeModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public CodeModificationEvent(CodeBean source){
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
	}

}
