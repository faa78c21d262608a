package org.objectweb.util.browser.browserConfig;

/**
 * A SAX content handler that reads one element. While a child element is open, the handler of
 * that child is the current node and gets the events; at its end tag, the child makes its parent
 * current again.
 */
public
interface Unmarshallable extends org.xml.sax.ContentHandler
{

  /**
   * A null parent marks the root element; its end tag leaves the current node unchanged.
   */
  public org.objectweb.util.browser.browserConfig.Unmarshallable getParentUNode();
  public void setParentUNode(org.objectweb.util.browser.browserConfig.Unmarshallable uNode);

  /**
   * The current node is this object while its own element is open.
   */
  public org.objectweb.util.browser.browserConfig.Unmarshallable getCurrentUNode();
  public void setCurrentUNode(org.objectweb.util.browser.browserConfig.Unmarshallable uNode);

} // Unmarshallable
