/*
 * Event passed to each panel listener's refreshData on a change, carrying the changed PanelBean as
 * its source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Modification event.
 */
public class PanelModificationEvent extends EventObject
implements ModificationEvent
{

	/**	Constructor
	 */
	public PanelModificationEvent(PanelBean source){
		// EventObject throws IllegalArgumentException if the source is null.
		super(source);
	}

}
