package org.objectweb.util.browser.browserConfig.ext;

import org.objectweb.apollon.framework.Extension;

/**
 * A handler that a table's extension manager loads for the name "ext.Plain"; its string form
 * does not end with that name.
 */
public class TablePlainHandler extends Extension {
}
