/*
 * Tests how a bean's extension manager loads a handler class by name, gives it the manager and
 * returns null when no class can be loaded.
 */
package org.objectweb.util.browser.browserConfig.beans;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.util.browser.browserConfig.ext.PanelSampleHandler;
import org.objectweb.util.browser.browserConfig.ext.TablePlainHandler;

public class ExtensionManagerTest {

    @Test
    public void handlerIsLoadedByNameAndCached() {
        PanelBeanImpl panel = new PanelBeanImpl();
        ExtensionManager manager = panel.getExtensionManager();
        // The first call loads the handler. The second call finds that handler by its string form,
        // which ends with the name.
        Extension ext = manager.getExtensionByName("ext.Sample");
        assertTrue(ext instanceof PanelSampleHandler);
        assertSame(manager, ext.getManager());
        assertSame(panel, ext.getManager().getSource());
        assertSame(ext, manager.getExtensionByName("ext.Sample"));
    }

    @Test
    public void nameWithoutHandlerGivesNull() {
        // No handler class exists for this name, so nothing is added and null comes back.
        assertNull(new TableBeanImpl().getExtensionManager().getExtensionByName("ext.Missing"));
    }

    @Test
    public void handlerWhoseStringDoesNotEndWithTheNameIsReturned() {
        // Its default string form does not end with the name, yet the freshly loaded handler is
        // still returned.
        assertTrue(new TableBeanImpl().getExtensionManager().getExtensionByName("ext.Plain") instanceof TablePlainHandler);
    }
}
