/*
 * Modification event whose source is the IconBean given; IconBeanImpl passes one to listeners'
 * refreshData.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class IconModificationEvent extends EventObject implements ModificationEvent {
    public IconModificationEvent(IconBean source) {
        super(source);
    }
}
