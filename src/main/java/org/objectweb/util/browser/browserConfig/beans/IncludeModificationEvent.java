package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the IncludeBean that changed.
 */
public class IncludeModificationEvent extends EventObject implements ModificationEvent {
    /**
     * getSource returns the IncludeBean that changed.
     */
    public IncludeModificationEvent(IncludeBean source) {
        super(source);
    }
}
