package org.objectweb.util.browser.browserConfig.ext;

import org.objectweb.apollon.framework.Extension;

/**
 * A handler that a panel's extension manager loads for the name "ext.Sample".
 */
public class PanelSampleHandler extends Extension {
    /**
     * The string ends with "ext.Sample", so the manager's search finds this handler on later
     * lookups.
     */
    public String toString() {
        return "handler ext.Sample";
    }
}
