package org.objectweb.util.browser.browserConfig;

/**
 * Bean for the drop-action element: it takes no attributes and holds at most one code child,
 * reached through getCode and setCode.
 */
public
interface DropAction extends java.io.Serializable
{

  /**
   * The XML element name, its attributes and the element names this type may contain.
   */
  public final static String ZEUS_XML_NAME = "drop-action";
  public final static String[] ZEUS_ATTRIBUTES = new String[] { };
  public final static String[] ZEUS_ELEMENTS = new String[] { "code" };

  // getters/setters
  public Code getCode();
  /**
   * Any Code is accepted here, but marshalling casts it to CodeImpl.
   */
  public void setCode(Code code);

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

} // DropAction
