package org.objectweb.util.browser.browserConfig;

/**
 * Bean for the code element. No attributes and no child elements are listed, so an instance holds
 * only its text, kept in value.
 */
public
interface Code extends java.io.Serializable
{

  /**
   * The XML element name and the element names this type may contain. The code element takes no
   * attributes and holds only text.
   */
  public final static String ZEUS_XML_NAME = "code";
  public final static String[] ZEUS_ATTRIBUTES = new String[] { };
  public final static String[] ZEUS_ELEMENTS = new String[] { };

  // getters/setters
  public java.lang.String getValue();
  /**
   * The text of the element, trimmed when it is read.
   */
  public void setValue(java.lang.String value);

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

} // Code
