/*
 * Modification event whose source is the changed jar bean; it carries no other data.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class JarModificationEvent extends EventObject implements ModificationEvent{  
  public JarModificationEvent(JarBean source){
    super(source);
  }
}
