/*
 * Defines the serializable contract for a table configuration node: an XML element named table
 * with no attributes and a possible code child, accessed through getCode and setCode and written
 * out as XML by the marshal methods.
 */
package org.objectweb.util.browser.browserConfig;

public
interface Table extends java.io.Serializable
{

  public final static String ZEUS_XML_NAME = "table";
  public final static String[] ZEUS_ATTRIBUTES = new String[] { };
  public final static String[] ZEUS_ELEMENTS = new String[] { "code" };

  // getters/setters
  public Code getCode();
  public void setCode(Code o);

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
   * Sets the DOCTYPE line that marshal writes before the root element.
   */
  public void setDocType(java.lang.String rootName, java.lang.String publicId, java.lang.String systemId);
  public void setOutputEncoding(java.lang.String enc);

} // Table
