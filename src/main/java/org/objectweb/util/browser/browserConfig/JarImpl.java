package org.objectweb.util.browser.browserConfig;

/**
 * Class for jar XML configuration: the url of a jar file.
 *
 */
public
class JarImpl
  extends     org.xml.sax.helpers.DefaultHandler
  implements  org.objectweb.util.browser.browserConfig.Unmarshallable, org.xml.sax.ext.LexicalHandler, org.objectweb.util.browser.browserConfig.Jar
{

  // Instance variables

  private java.lang.String url;
  /**
   * Empty until startDTD or setDocType gets a root name. An empty value gives only a blank line
   * before the jar element.
   */
  private java.lang.String docTypeString;
  private java.lang.String outputEncoding;
  /**
   * Reference to the current UnmarshallingNode.
   */
  private org.objectweb.util.browser.browserConfig.Unmarshallable zeus_currentUNode;
  /**
   * Reference to the parent UnmarshallingNode.
   */
  private org.objectweb.util.browser.browserConfig.Unmarshallable zeus_parentUNode;
  /**
   * Set once startDTD sees a non-empty root name and never cleared. error and fatalError check it.
   */
  private boolean hasDTD;
  private boolean validate;  
  /**
   * Map of namespace prefixes to namespace IDs in a document instance<br>
   * Mappings are added in the startPrefixMapping() method, and are
   * written out during marshalling.
   */
  private java.util.Map namespaceMappings;


  // Constructors
  public JarImpl() {
    docTypeString = "";
    hasDTD = false;
    validate = false;
    // Filled by startPrefixMapping during parsing and written back as xmlns attributes on jar.
    namespaceMappings = new java.util.HashMap();
  }


  // Access methods for bean properties

  /**
   * Getter method for property url.
   * @return the current value of property url.
   */
  public java.lang.String getUrl() {
    return url;
  }

  /**
   * Setter method for property url.
   * @param url the new value for property url.
   */
  public void setUrl(java.lang.String url) {
    this.url = url;
  }


  // Marshalling/unmarshalling methods 

  public void setDocType(java.lang.String rootName, java.lang.String publicId, java.lang.String systemId) {
    // startDTD as shown throws nothing. The empty catch only meets its checked signature.
    try {
      this.startDTD(rootName, publicId, systemId);
    }
    catch(org.xml.sax.SAXException e) {
    }
  }

  public void setOutputEncoding(java.lang.String enc) {
    outputEncoding = enc;
  }

  /**
   * FileWriter encodes with the platform default charset, independently of outputEncoding.
   */
  public void marshal(java.io.File f)
    throws java.io.IOException {
    java.io.Writer w = new java.io.FileWriter(f);
    try { marshal(w); } finally { w.close(); }
  }

  /**
   * Closing the OutputStreamWriter in marshal(Writer) also closes the given stream.
   */
  public void marshal(java.io.OutputStream s)
    throws java.io.IOException { marshal(new java.io.OutputStreamWriter(s)); }

  /**
   * Writes the declaration, DOCTYPE and element, then flushes and closes w. The writer cannot be
   * reused.
   */
  public void marshal(java.io.Writer w) 
    throws java.io.IOException {
    w.write("<?xml version=\"1.0\" ");
    // Null declares UTF-8. A set value is written verbatim.
    if (outputEncoding != null) {
      w.write("encoding=\"");
      w.write(outputEncoding);
      w.write("\"?>\n\n");
    }
    else {
      w.write("encoding=\"UTF-8\"?>\n\n");
    }
    w.write(docTypeString);
    w.write("\n");
    writeXMLRepresentation(w, "");
    w.flush();
    w.close();
  }

  /**
   * jar has no children, so the output is a start and end tag only, with url as the only data.
   */
  protected void writeXMLRepresentation(java.io.Writer w, java.lang.String indent) throws java.io.IOException {
    w.write(indent);
    w.write("<jar");
    if (url != null) {
      w.write(" url=\"");
      w.write(escapeAttributeValue(url));
      w.write("\"");
    }

    // namespace attributes
    for(java.util.Iterator i = namespaceMappings.keySet().iterator(); i.hasNext(); ) {
      // HashMap order is not fixed. A blank prefix gives a default xmlns declaration. URIs are
      // written unescaped.
      java.lang.String prefix = (java.lang.String) i.next();
      java.lang.String uri = (java.lang.String) namespaceMappings.get(prefix);
      w.write(" xmlns");
      if(!prefix.trim().equals("")) {
        w.write(":");
        w.write(prefix);
      }
      w.write("=\"");
      w.write(uri);
      w.write("\"\n        ");
    }
    // The start tag ends in a newline, so the empty element still spans two lines.
    w.write(">");
    w.write("\n");
    w.write(indent);
    w.write("</jar>\n");
  }

  /**
   * Only double quotes are replaced, e.g. a"b becomes a&quot;b. The index moves past each inserted
   * entity.
   */
  private java.lang.String escapeAttributeValue(java.lang.String s) {
    java.lang.String res = s;
    for(int i=0; i<res.length(); i++) {
      if(res.charAt(i) == '"')
        res = new StringBuffer().append(res.substring(0,i)).append("&quot;").append(res.substring(i+1)).toString();
    }
    return res;
  }


  // SAX 2.0 DocumentHandler methods

  /**
   * Get reference to parent UNode, i.e. UNode of element containing
   * this element.
   */
  public org.objectweb.util.browser.browserConfig.Unmarshallable getParentUNode() {
    return zeus_parentUNode;
  }

  /**
   * Sets reference to parent node, i.e. node of element containing
   * this element.
   */
  public void setParentUNode(org.objectweb.util.browser.browserConfig.Unmarshallable uNode) { 
    zeus_parentUNode = uNode; 
  }

  /**
   * Get reference to current UNode.
   */
  public org.objectweb.util.browser.browserConfig.Unmarshallable getCurrentUNode() {
    return zeus_currentUNode;
  }

  /**
   * Sets reference to current node.
   */
  public void setCurrentUNode(org.objectweb.util.browser.browserConfig.Unmarshallable uNode) { 
    zeus_currentUNode = uNode; 
  }
 
  /**
   * Set up the objects and parser for validation of the document per
   * the DTD.
   *
   * @param validate the indicator that the document is a validating
   */
  public void setValidating(boolean validate) {
    this.validate = validate;
  }

  public void startDocument() throws org.xml.sax.SAXException {

  }

  /**
   * Documents may have one associated DTD.
   * 
   * @param name the name of the root element
   * @param publicId the public ID of the DTD
   * @param systemId the system ID of the DTD
   */
  public void startDTD(java.lang.String name, java.lang.String publicId, java.lang.String systemId)
    throws org.xml.sax.SAXException {

    // A null or empty name clears the DOCTYPE text but leaves hasDTD unchanged.
    if(name == null || name.equals("")) {
      docTypeString = "";
    }
    else {
      boolean hadPublicId = false;
      hasDTD = true;
      StringBuffer sb = new StringBuffer();
      sb.append("<!DOCTYPE ").append(name);
      // Example: jar, P and s give <!DOCTYPE jar PUBLIC "P" "s">. With only s the result is
      // <!DOCTYPE jar SYSTEM "s">.
      if(publicId != null && !publicId.equals("")) {
        sb.append(" PUBLIC \"").append(publicId).append("\"");
        hadPublicId = true;
      }
      if(systemId != null && !systemId.equals("")) {
        // SYSTEM appears only without a public ID.
        if(!hadPublicId) sb.append(" SYSTEM");
        sb.append(" \"").append(systemId).append("\"");
      }
      sb.append(">");
      docTypeString = sb.toString();
    }
  }

  public void setDocumentLocator(org.xml.sax.Locator locator) {

  }

  /**
   * A repeated prefix replaces the earlier URI.
   */
  public void startPrefixMapping(java.lang.String prefix, java.lang.String uri) throws org.xml.sax.SAXException {
    // store prefixes and corresponding namespace IDs into map for marshalling later
    namespaceMappings.put(prefix, uri);
  }

  public void endElement(java.lang.String namespaceURI,
        java.lang.String localName,
        java.lang.String rawName)
    throws org.xml.sax.SAXException {

    org.objectweb.util.browser.browserConfig.Unmarshallable what = null;

    // The current node must be set before parsing. Null here throws NullPointerException.
    what = getCurrentUNode();

    // An end tag of a nested element goes to the current child.
    if (what != this) {
      what.endElement(namespaceURI, localName, rawName);
      return;
    }

    // this element is finished -> set ParentUNode as current
    org.objectweb.util.browser.browserConfig.Unmarshallable parent = null;
    // Gives routing back to the parent. At the root nothing changes.
    parent = getCurrentUNode().getParentUNode();
    if(parent != null) {
      parent.setCurrentUNode(parent);
    }
  }

  public void characters(char	ch[], int start, int length)
    throws org.xml.sax.SAXException {

    org.objectweb.util.browser.browserConfig.Unmarshallable what;

    what = getCurrentUNode();

    // Text directly inside jar is not stored.
    if (what != this) {
      what.characters(ch, start, length);
      return;
    }
  }

  /**
   * LexicalHandler method; we don't use this at the moment, but in principle could
   */
  public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {

  }

  /**
   * Handle an error routed to the instance.
   *
   * @param exp the saxexception
   * @exception SAXException if validating without a DTD
   */
  public void error (org.xml.sax.SAXParseException exp) throws org.xml.sax.SAXException {
    // With validation on and no DOCTYPE, errors become this fixed exception; others are ignored.
    if(validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
  }

  /**
   * Handle a fatal error routed to the instance.
   *
   * @param exp the saxexception
   * @exception SAXException if validating without a DTD
   */
  public void fatalError (org.xml.sax.SAXParseException exp) throws org.xml.sax.SAXException {
    // Same DTD check as error(). Otherwise the parser decides whether to stop.
    if(validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
  }  

  public void endDTD() throws org.xml.sax.SAXException {

  }

  /**
   * LexicalHandler method; we don't use this at the moment, but in principle could
   */
  public void startEntity(java.lang.String name) throws org.xml.sax.SAXException {

  }

  /**
   * LexicalHandler method; we don't use this at the moment, but in principle could
   */
  public void endEntity(java.lang.String name) throws org.xml.sax.SAXException {

  }

  /**
   * LexicalHandler method; we don't use this at the moment, but in principle could
   */
  public void startCDATA() throws org.xml.sax.SAXException {

  }

  /**
   * LexicalHandler method; we don't use this at the moment, but in principle could
   */
  public void endCDATA() throws org.xml.sax.SAXException {

  }
} // JarImpl
