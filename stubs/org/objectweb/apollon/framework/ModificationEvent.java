// Stand-in for the framework package org.objectweb.apollon.framework, which no registry serves:
// only the members that the beans of this library call.
package org.objectweb.apollon.framework;

/**
 * Marker for the events a bean sends to its listeners.
 */
public interface ModificationEvent {
}
