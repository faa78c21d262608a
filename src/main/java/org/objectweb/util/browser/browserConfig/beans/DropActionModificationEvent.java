/*
 * Modification event whose source is the DropActionBean given, held in the inherited EventObject
 * source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class DropActionModificationEvent extends EventObject implements ModificationEvent {
    public DropActionModificationEvent(DropActionBean source) {
        super(source);
    }
}
