// Stand-in for the framework package org.objectweb.apollon.framework, which no registry serves:
// only the members that the beans of this library call.
package org.objectweb.apollon.framework;

/**
 * Loads and keeps the extensions of one bean.
 */
public interface ExtensionManager {
    /** The bean this manager belongs to. */
    public Bean getSource();
    /** The extension with that name, or null if there is none. */
    public Extension getExtensionByName(String name);
}
