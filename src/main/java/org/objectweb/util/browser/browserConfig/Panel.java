/*
 * Declares the data of a panel element, which has no attributes: one optional code child, plus
 * lists of table children and nested panel children. Its marshal methods write the panel out as an
 * XML document.
 */
package org.objectweb.util.browser.browserConfig;

public
interface Panel extends java.io.Serializable
{

  /**
   * The XML element name, its attributes and the element names this type may contain.
   */
  public final static String ZEUS_XML_NAME = "panel";
  public final static String[] ZEUS_ATTRIBUTES = new String[] { };
  /**
   * Because panel is listed among its own children, a panel can hold other panels to any depth.
   */
  public final static String[] ZEUS_ELEMENTS = new String[] { "code", "panel", "table" };

  // getters/setters
  public Code getCode();
  public void setCode(Code code);
  /**
   * Nested panels are kept in a list, so a panel can hold any number of them.
   */
  public java.util.List getPanelList();
  public void setPanelList(java.util.List panelList);
  public void addPanel(Panel panel);
  public void removePanel(Panel panel);
  public java.util.List getTableList();
  public void setTableList(java.util.List tableList);
  public void addTable(Table table);
  public void removeTable(Table table);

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

} // Panel
