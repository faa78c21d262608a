// Stand-in for the framework package org.objectweb.apollon.framework, which no registry serves:
// only the members that the beans of this library call.
package org.objectweb.apollon.framework;

/**
 * Told by a bean when it changes.
 */
public interface Listener {
    public void refreshData(ModificationEvent event);
}
