package org.objectweb.util.browser.browserConfig;

/**
 * * * Class for panel XML configuration.
 *
 */
public
class PanelImpl
  extends     org.xml.sax.helpers.DefaultHandler
  implements  org.objectweb.util.browser.browserConfig.Unmarshallable, org.xml.sax.ext.LexicalHandler, org.objectweb.util.browser.browserConfig.Panel
{

  // Class (static) variables

  /**
   * The static optional SAX 2.0 Entity Resolver.  
   */
  private static org.xml.sax.EntityResolver entityResolver;
  /**
   * The static optional SAX 2.0 Error Handler.  
   */
  private static org.xml.sax.ErrorHandler errorHandler;


  // Instance variables

  private org.objectweb.util.browser.browserConfig.Code   code;
  private java.util.List   panelList;
  private java.util.List   tableList;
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
   * True, if this node, i.e. panel, has been processed.
   */
  private boolean zeus_thisNodeHandled = false;
  private boolean hasDTD;
  private boolean validate;  
  /**
   * Map of namespace prefixes to namespace IDs in a document instance<br>
   * Mappings are added in the startPrefixMapping() method, and are
   * written out during marshalling.
   */
  private java.util.Map namespaceMappings;


  // Constructors
  public PanelImpl() {
    // Empty lists, not null, so add and marshal work on a new object. The setters can replace them
    // with any list, including null.
    panelList = new java.util.LinkedList();
    tableList = new java.util.LinkedList();
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new java.util.HashMap();
  }


  // Access methods for bean properties

  /**
   * Getter method for property code.
   * @return the current value of property code.
   */
  public org.objectweb.util.browser.browserConfig.Code getCode() {
    return code;
  }

  /**
   * Setter method for property code.
   * @param code the new value for property code.
   */
  public void setCode(org.objectweb.util.browser.browserConfig.Code code) {
    this.code = code;
  }

  /**
   * Getter method for property panelList.
   * @return the current value of property panelList.
   */
  public java.util.List getPanelList() {
    return panelList;
  }

  /**
   * Setter method for property panelList.
   * @param panelList the new value for property panelList.
   */
  public void setPanelList(java.util.List panelList) {
    this.panelList = panelList;
  }

  /**
   * Add operation for property panelList.
   * @param panelValue the value to add to property panelList.
   */
  public void addPanel(org.objectweb.util.browser.browserConfig.Panel panelValue) {
    panelList.add(panelValue);
  }

  /**
   * Remove operation for property panelList.
   * @param panelValue the value to remove from property panelList.
   */
  public void removePanel(org.objectweb.util.browser.browserConfig.Panel panelValue) {
    panelList.remove(panelValue);
  }

  /**
   * Getter method for property tableList.
   * @return the current value of property tableList.
   */
  public java.util.List getTableList() {
    return tableList;
  }

  /**
   * Setter method for property tableList.
   * @param tableList the new value for property tableList.
   */
  public void setTableList(java.util.List tableList) {
    this.tableList = tableList;
  }

  /**
   * Add operation for property tableList.
   * @param tableValue the value to add to property tableList.
   */
  public void addTable(org.objectweb.util.browser.browserConfig.Table tableValue) {
    tableList.add(tableValue);
  }

  /**
   * Remove operation for property tableList.
   * @param tableValue the value to remove from property tableList.
   */
  public void removeTable(org.objectweb.util.browser.browserConfig.Table tableValue) {
    tableList.remove(tableValue);
  }


  // Marshalling/unmarshalling methods 

  public void setDocType(java.lang.String rootName, java.lang.String publicId, java.lang.String systemId) {
    // startDTD as shown does not throw. The catch only satisfies its checked signature.
    try {
      this.startDTD(rootName, publicId, systemId);
    }
    catch(org.xml.sax.SAXException e) {
    }
  }

  public void setOutputEncoding(java.lang.String enc) {
    outputEncoding = enc;
  }

  public void marshal(java.io.File f)
    throws java.io.IOException {
    java.io.Writer w = new java.io.FileWriter(f);
    try { marshal(w); } finally { w.close(); }
  }

  /**
   * OutputStreamWriter uses the platform default charset, which may differ from the declared
   * encoding.
   */
  public void marshal(java.io.OutputStream s)
    throws java.io.IOException { marshal(new java.io.OutputStreamWriter(s)); }

  public void marshal(java.io.Writer w) 
    throws java.io.IOException {
    // With no encoding set, the declaration says UTF-8, but the encoding actually written depends
    // on the Writer passed in.
    w.write("<?xml version=\"1.0\" ");
    if (outputEncoding != null) {
      w.write("encoding=\"");
      w.write(outputEncoding);
      w.write("\"?>\n\n");
    }
    else {
      w.write("encoding=\"UTF-8\"?>\n\n");
    }
    // docTypeString is empty unless a DOCTYPE was parsed or set, so a blank line is written in its
    // place.
    w.write(docTypeString);
    w.write("\n");
    writeXMLRepresentation(w, "");
    w.flush();
    // marshal closes the caller's Writer or stream, so nothing more can be written to it
    // afterwards.
    w.close();
  }

  protected void writeXMLRepresentation(java.io.Writer w, java.lang.String indent) throws java.io.IOException {
    w.write(indent);
    w.write("<panel");

    // namespace attributes
    for(java.util.Iterator i = namespaceMappings.keySet().iterator(); i.hasNext(); ) {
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
    w.write(">");
    w.write("\n");
    // Children are cast to their Impl classes. Code, Panel or Table objects of other classes added
    // through the setters would cause a ClassCastException here.
    if (code != null) {
      ((CodeImpl)code).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
    }
    // Each nesting level adds two spaces to the indent.
    for (int i = 0; i < panelList.size(); i++) {
      ((PanelImpl)panelList.get(i)).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
    }
    for (int i = 0; i < tableList.size(); i++) {
      ((TableImpl)tableList.get(i)).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
    }
    w.write(indent);
    w.write("</panel>\n");
  }

  private java.lang.String escapeAttributeValue(java.lang.String s) {
    java.lang.String res = s;
    for(int i=0; i<res.length(); i++) {
      if(res.charAt(i) == '"')
        res = new StringBuffer().append(res.substring(0,i)).append("&quot;").append(res.substring(i+1)).toString();
    }
    return res;
  }

  private java.lang.String escapeTextValue(java.lang.String s) {
    java.lang.String res = s;
    char c;
    for(int i=0; i<res.length(); i++) {
      c = res.charAt(i);
      if(c == '<')
        res = new StringBuffer().append(res.substring(0,i)).append("&lt;").append(res.substring(i+1)).toString();
      else if(c == '>')
        res = new StringBuffer().append(res.substring(0,i)).append("&gt;").append(res.substring(i+1)).toString();
    }
    return res;
  }


  /**
   * Sets the static optional SAX 2.0 EntityResolver.  
   *
   * @param resolver the optional resolver to set
   */
  public static void setEntityResolver(org.xml.sax.EntityResolver resolver) {
    entityResolver = resolver;
  }

  /**
   * Sets the static optional SAX 2.0 ErrorHandler.  
   *
   * @param handler the optional error handler to set
   */
  public static void setErrorHandler(org.xml.sax.ErrorHandler handler) {
    errorHandler = handler;
  }

  /**
   * Unmarshal an instance of this class from a file, using a SAX 2.0 parser.
   *
   * @param file the file to unmarshal
   * @return the unmarshalled object
   * @exception IOException if an error occurs
   */
  public static org.objectweb.util.browser.browserConfig.Panel unmarshal(java.io.File file)
    throws java.io.IOException {
    // The FileReader uses the platform default charset, not the encoding named in the XML
    // declaration.
    java.io.Reader reader = new java.io.FileReader(file);
    try { return unmarshal(reader); } finally { reader.close(); }
  }

  /**
   * Unmarshal an instance of this class from a file, using a SAX 2.0 parser.
   *
   * @param file the file to unmarshal
   * @param validate if true, use a validating XML parser
   * @return the unmarshalled object
   * @exception IOException if an error occurs
   */
  public static org.objectweb.util.browser.browserConfig.Panel unmarshal(java.io.File file, boolean validate)
    throws java.io.IOException {

    java.io.Reader reader = new java.io.FileReader(file);
    try { return unmarshal(reader, validate); } finally { reader.close(); }
  }

  /**
   * Unmarshal an instance of this class, using a SAX 2.0 parser.
   *
   * @param stream the InputStream to unmarshal
   * @return the unmarshalled object
   * @exception IOException if an error occurs
   */
  public static org.objectweb.util.browser.browserConfig.Panel unmarshal(java.io.InputStream stream)
    throws java.io.IOException {

    // InputStreamReader uses the platform default charset here.
    return unmarshal(new java.io.InputStreamReader(stream));
  }

  /**
   * Unmarshal an instance of this class, using a SAX 2.0 parser.
   *
   * @param stream the InputStream to unmarshal
   * @param validate if true, use a validating XML parser
   * @return the unmarshalled object
   * @exception IOException if an error occurs
   */
  public static org.objectweb.util.browser.browserConfig.Panel unmarshal(java.io.InputStream stream, boolean validate)
    throws java.io.IOException {

    return unmarshal(new java.io.InputStreamReader(stream), validate);
  }

  /**
   * Unmarshal an instance of this class, using a SAX 2.0 parser.
   *
   * @param reader the Reader to unmarshal
   * @return the unmarshalled object
   * @exception IOException if an error occurs
   */
  public static org.objectweb.util.browser.browserConfig.Panel unmarshal(java.io.Reader reader)
    throws java.io.IOException {

    return unmarshal(reader, false);
  }

  /**
   * Unmarshal an instance of this class, using a SAX 2.0 parser.
   *
   * @param reader the Reader to unmarshal
   * @param validate if true, use a validating XML parser
   * @return the unmarshalled object
   * @exception IOException if an error occurs
   */
  public static org.objectweb.util.browser.browserConfig.Panel unmarshal(java.io.Reader reader, boolean validate)
    throws java.io.IOException {

    // The root object is its own current node with no parent, which makes it receive the first
    // start tag.
    PanelImpl obj = new PanelImpl();
    obj.setValidating(validate);
    obj.setCurrentUNode(obj);
    obj.setParentUNode(null);
    org.xml.sax.XMLReader parser = null; 

    // The "org.xml.sax.driver" system property picks the SAX implementation. Xerces is the
    // fallback and must be on the classpath when the property is unset.
    String parserClass = java.lang .System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

    try {
      parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserClass);
      if(entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      // This object is the content, lexical and error handler. The lexical handler is needed so
      // that startDTD receives the DOCTYPE and keeps it for marshalling.
      parser.setErrorHandler(obj);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", obj);
      parser.setContentHandler(obj);
    }
    catch(org.xml.sax.SAXException e) {
      // Parser setup failures come out as IOException, so callers handle a single checked
      // exception type.
      throw new java.io.IOException(new StringBuffer("Could not load XML parser: ").append(e.getMessage()).toString());
    }

    org.xml.sax.InputSource input = new org.xml.sax.InputSource(reader);

    try {
      // Validation follows the caller's flag. A document without a DOCTYPE then fails through
      // error() or fatalError().
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      // Namespace processing must be on so startElement matches on localName and
      // startPrefixMapping records prefixes for output.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      // do not expand external general entities; ignored if the parser lacks the feature
      try {
        // Parsers that do not recognise this feature throw a SAXException, which is swallowed so
        // that parsing still runs.
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      }
      catch(org.xml.sax.SAXException e) {
      }
      parser.parse(input);
    }
    catch(org.xml.sax.SAXException e) {
      // The whole document has been handled through callbacks on obj by the time parse returns, so
      // obj holds the full tree.
      throw new java.io.IOException(new StringBuffer("Error parsing XML document: ").append(e.getMessage()).toString());
    }
    return obj;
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

    // A null or empty root name clears the stored DOCTYPE but leaves hasDTD unchanged.
    if(name == null || name.equals("")) {
      docTypeString = "";
    }
    else {
      boolean hadPublicId = false;
      hasDTD = true;
      StringBuffer sb = new StringBuffer();
      sb.append("<!DOCTYPE ").append(name);
      if(publicId != null && !publicId.equals("")) {
        sb.append(" PUBLIC \"").append(publicId).append("\"");
        hadPublicId = true;
      }
      if(systemId != null && !systemId.equals("")) {
        // SYSTEM is written only when there is no public ID. Example: name "panel", public "P",
        // system "s" gives <!DOCTYPE panel PUBLIC "P" "s">, and with no public ID it gives
        // <!DOCTYPE panel SYSTEM "s">.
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
   * Prefix mappings are stored on whichever object receives the event. The current node does not
   * pass this event down, so nested mappings land on the object that was current.
   */
  public void startPrefixMapping(java.lang.String prefix, java.lang.String uri) throws org.xml.sax.SAXException {
    // store prefixes and corresponding namespace IDs into map for marshalling later
    namespaceMappings.put(prefix, uri);
  }

  public void startElement(java.lang.String namespaceURI, java.lang.String localName,
        java.lang.String rawName, org.xml.sax.Attributes attributes)
    throws org.xml.sax.SAXException {

    int i, length;

    org.objectweb.util.browser.browserConfig.Unmarshallable what = null;

    what = getCurrentUNode();

    // A child object that is current gets every event until its own end tag. The chain of current
    // nodes mirrors the element nesting, so each event passes down to the innermost open element.
    if (what != this) {
      what.startElement(namespaceURI, localName, rawName, attributes);
      return;
    }

    // The first "panel" start reaches the root object itself: it marks the object handled and
    // returns, so a later "panel" start seen while this object is current becomes a nested child.
    // The root element name is not checked, because any other name falls through to the branches
    // below.
    if (localName.equals("panel") && !zeus_thisNodeHandled) {
    // own xml name
      length = attributes.getLength();
      for (i=0; i<length; ++i) {
        localName = attributes.getLocalName(i);
        java.lang.String value = attributes.getValue(i);
      } // for
      // allow PanelImpl and contained elements to handle contained elements and chars
      zeus_thisNodeHandled = true;
      return;
    }

    if (localName.equals("code")) {
    // an Association
    // start aggregation
      org.objectweb.util.browser.browserConfig.CodeImpl _code = new org.objectweb.util.browser.browserConfig.CodeImpl();
      // The order matters: the parent is recorded before the child becomes current, so that the
      // child's end tag can hand control back through getParentUNode().
      _code.setParentUNode(getCurrentUNode());
      _code.setCurrentUNode(_code);
      setCurrentUNode(_code);
      // The child gets its own start tag first, so it marks itself handled and treats later "code"
      // tags as its contents.
      _code.startElement(namespaceURI, localName, rawName, attributes);
      // A second "code" element replaces the first. Only the last one is kept.
      code = _code;
      return;
    }

    if (localName.equals("panel")) {
    // a Multiplicity
    // start aggregation
      org.objectweb.util.browser.browserConfig.PanelImpl _panel = new org.objectweb.util.browser.browserConfig.PanelImpl();
      // Same parent-then-current order as for "code". The new PanelImpl then takes every event
      // until its matching "panel" end tag.
      _panel.setParentUNode(getCurrentUNode());
      _panel.setCurrentUNode(_panel);
      setCurrentUNode(_panel);
      _panel.startElement(namespaceURI, localName, rawName, attributes);
      // Nested panels and tables are kept in document order, each in its own list. Marshalling
      // writes all panels before all tables, so interleaved input comes back grouped.
      panelList.add(_panel);
      return;
    }

    if (localName.equals("table")) {
    // a Multiplicity
    // start aggregation
      org.objectweb.util.browser.browserConfig.TableImpl _table = new org.objectweb.util.browser.browserConfig.TableImpl();
      _table.setParentUNode(getCurrentUNode());
      _table.setCurrentUNode(_table);
      setCurrentUNode(_table);
      _table.startElement(namespaceURI, localName, rawName, attributes);
      tableList.add(_table);
      return;
    } // if
  }

  public void endElement(java.lang.String namespaceURI,
        java.lang.String localName,
        java.lang.String rawName)
    throws org.xml.sax.SAXException {

    org.objectweb.util.browser.browserConfig.Unmarshallable what = null;

    what = getCurrentUNode();

    // An end tag belonging to a nested element goes down to whichever child is current.
    if (what != this) {
      what.endElement(namespaceURI, localName, rawName);
      return;
    }

    // this element is finished -> set ParentUNode as current
    org.objectweb.util.browser.browserConfig.Unmarshallable parent = null;
    // The current node is this object here, so this reads this object's own parent. The parent
    // becomes current again so that sibling elements go back to it. The root has a null parent and
    // stays current, which also absorbs any events after the root element closes.
    parent = getCurrentUNode().getParentUNode();
    if(parent != null) {
      parent.setCurrentUNode(parent);
    }
  }

  public void characters(char	ch[], int start, int length)
    throws org.xml.sax.SAXException {

    org.objectweb.util.browser.browserConfig.Unmarshallable what;

    what = getCurrentUNode();

    if (what != this) {
      what.characters(ch, start, length);
      return;
    }
    // handle chars
    new String(ch, start, length).trim();
  }

  /**
   * LexicalHandler method; we don't use this at the moment, but in principle could
   */
  public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {

  }

  /**
   * Handle warnings per the instance.
   *
   * @param exp the saxexception
   * @exception SAXException if the error handler rejects the warning
   */
  public void warning (org.xml.sax.SAXParseException exp) throws org.xml.sax.SAXException {
    if(errorHandler != null) {
      errorHandler.warning(exp);
    }
  }

  /**
   * Handle an error routed to the instance.
   *
   * @param exp the saxexception
   * @exception SAXException if validating without a DTD, or if the error handler rejects the error
   */
  public void error (org.xml.sax.SAXParseException exp) throws org.xml.sax.SAXException {
    // With validation on and no DOCTYPE seen, errors become this fixed exception instead of the
    // parser's message. hasDTD is only set by startDTD with a non-empty root name.
    if(validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    else {
      // With no static handler set, recoverable errors are ignored and parsing goes on.
      if(errorHandler != null) {
        errorHandler.error(exp);
      }
    }
  }

  /**
   * Handle a fatal error routed to the instance.
   *
   * @param exp the saxexception
   * @exception SAXException if validating without a DTD, or if the error handler rejects the error
   */
  public void fatalError (org.xml.sax.SAXParseException exp) throws org.xml.sax.SAXException {
    // Same DTD check as error(). Otherwise the parser itself decides whether parsing stops after a
    // fatal error.
    if(validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    else {
      if(errorHandler != null) {
      	errorHandler.fatalError(exp);
      }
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
} // PanelImpl
