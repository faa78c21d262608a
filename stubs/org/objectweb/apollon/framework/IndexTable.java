// Stand-in for the framework package org.objectweb.apollon.framework, which no registry serves:
// only the members that the beans of this library call.
package org.objectweb.apollon.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Beans kept by id, shared by the whole program.
 */
public class IndexTable {
    private static Map beans = new HashMap();

    /**
     * Keeps the bean under the id; the kind names the element it was read from.
     */
    public static synchronized void feed(Bean bean, String id, String kind) {
        beans.put(id, bean);
    }

    /** The bean kept under the id, or null. */
    public static synchronized Bean lookup(String id) {
        return (Bean) beans.get(id);
    }

    /** Drops the bean kept under the id; an id that is not kept, null among them, is ignored. */
    public static synchronized void remove(String id) {
        beans.remove(id);
    }
}
