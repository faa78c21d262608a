// Stand-in for the framework package org.objectweb.apollon.framework, which no registry serves:
// only the members that the beans of this library call.
package org.objectweb.apollon.framework;

/**
 * A handler loaded by an extension manager, which sets itself on the handler.
 */
public abstract class Extension {
    private ExtensionManager manager;

    public void setManager(ExtensionManager manager) {
        this.manager = manager;
    }

    public ExtensionManager getManager() {
        return manager;
    }
}
