// Stand-in for the framework package org.objectweb.apollon.framework, which no registry serves:
// only the members that the beans of this library call.
package org.objectweb.apollon.framework;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * A configuration element seen as a node of the bean tree.
 */
public interface Bean {
    public ExtensionManager getExtensionManager();
    public void notifyListeners();
    public String idBean();
    /** The child beans, in order. */
    public List getChildrenList();
    public void marshalBean(File file) throws IOException;
}
