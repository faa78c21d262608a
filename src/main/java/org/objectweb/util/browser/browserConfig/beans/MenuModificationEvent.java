/*
 * Modification event whose source is the changed menu bean; it carries no other data.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class MenuModificationEvent extends EventObject implements ModificationEvent{  
  public MenuModificationEvent(MenuBean source){
    super(source);
  }
}
