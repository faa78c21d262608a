/*
 * Declares the data of a node element: a type-name attribute, a list of jar children, and at most
 * one each of wrapper, panel, icon, menu, drop-action and info. It also declares methods that
 * write the node out as an XML document. In NodeImpl, marshal writes the XML declaration, then the
 * doctype from setDocType, then the element.
 */
package org.objectweb.util.browser.browserConfig;

public
interface Node extends java.io.Serializable
{

  /**
   * The XML element name, its attributes and the element names this type may contain.
   */
  public final static String ZEUS_XML_NAME = "node";
  public final static String[] ZEUS_ATTRIBUTES = new String[] { "type-name" };
  /**
   * NodeImpl writes the child elements in this same order.
   */
  public final static String[] ZEUS_ELEMENTS = new String[] { "jar", "wrapper", "panel", "icon", "menu", "drop-action", "info" };

  // getters/setters
  public java.lang.String getTypeName();
  public void setTypeName(java.lang.String typeName);
  public java.util.List getJarList();
  public void setJarList(java.util.List jarList);
  public void addJar(Jar jar);
  public void removeJar(Jar jar);
  public Wrapper getWrapper();
  public void setWrapper(Wrapper wrapper);
  public Panel getPanel();
  public void setPanel(Panel panel);
  public Icon getIcon();
  public void setIcon(Icon icon);
  public Menu getMenu();
  public void setMenu(Menu menu);
  public DropAction getDropAction();
  public void setDropAction(DropAction dropAction);
  public Info getInfo();
  public void setInfo(Info info);

  /**
   * Methods for marshalling XML document instance data.
   */
  public void marshal(java.io.File f)
    throws java.io.IOException;
  public void marshal(java.io.OutputStream s)
    throws java.io.IOException;
  public void marshal(java.io.Writer w)
    throws java.io.IOException;

  /**
   * In NodeImpl, a null or empty rootName clears the doctype so none is written.
   */
  public void setDocType(java.lang.String rootName, java.lang.String publicId, java.lang.String systemId);
  public void setOutputEncoding(java.lang.String enc);

} // Node
