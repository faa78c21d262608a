/*
 * Modification event whose source is the changed node bean; it carries no other data.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class NodeModificationEvent extends EventObject implements ModificationEvent{  
  public NodeModificationEvent(NodeBean source){
    super(source);
  }
}
