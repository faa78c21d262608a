/*
 * Describes a menu element of the browser configuration: two optional string attributes, an
 * ordered list of item children, and marshal methods that write the whole element as an XML
 * document with a declaration and optional DOCTYPE.
 */
package org.objectweb.util.browser.browserConfig;

public
interface Menu extends java.io.Serializable
{

  /**
   * The XML element name, its attributes and the element names this type may contain.
   */
  public final static String ZEUS_XML_NAME = "menu";
  /**
   * Names in the order MenuImpl writes them; a null value omits its attribute.
   */
  public final static String[] ZEUS_ATTRIBUTES = new String[] { "inherit-type-menu", "inherit-tree-menu" };
  public final static String[] ZEUS_ELEMENTS = new String[] { "item" };

  // getters/setters
  public java.lang.String getInheritTypeMenu();
  public void setInheritTypeMenu(java.lang.String inheritTypeMenu);
  public java.lang.String getInheritTreeMenu();
  public void setInheritTreeMenu(java.lang.String inheritTreeMenu);
  public java.util.List getItemList();
  public void setItemList(java.util.List itemList);
  /**
   * MenuImpl marshalling casts each entry to ItemImpl, so added items must be of that class.
   */
  public void addItem(Item item);
  public void removeItem(Item item);

  /**
   * Methods for marshalling XML document instance data.
   */
  public void marshal(java.io.File f)
    throws java.io.IOException;
  public void marshal(java.io.OutputStream s)
    throws java.io.IOException;
  public void marshal(java.io.Writer w)
    throws java.io.IOException;

  public void setDocType(java.lang.String rootName, java.lang.String publicId, java.lang.String systemId);
  public void setOutputEncoding(java.lang.String enc);

} // Menu
