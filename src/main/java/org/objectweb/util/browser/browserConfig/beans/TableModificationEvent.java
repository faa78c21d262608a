/*
 * Event passed to each table listener's refreshData on a change, carrying the changed TableBean as
 * its source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class TableModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public TableModificationEvent(TableBean source){
		// EventObject throws IllegalArgumentException if the source is null.
		super(source);
	}

}
