/*
 * Modification event whose source is the IconFileBean given; IconFileBeanImpl passes one to each
 * listener's refreshData.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class IconFileModificationEvent extends EventObject implements ModificationEvent {
    public IconFileModificationEvent(IconFileBean source) {
        super(source);
    }
}
