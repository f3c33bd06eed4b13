package oracle.sysman.emx.telint;

import org.xml.sax.DTDHandler;

/**
 * Error handler for XML DTD parsing. 
 */
public class XmlDtdErrorHandler implements DTDHandler
{
  /**
   * Handler for errors.
   */
  private XmlParserErrorHandler m_errHdlr;

  /**
   * Number of notation declarations in the DTD file.
   */
  private int m_num_notation;
    
  /**
   * Number of unparsed entity declarations in the DTD file.
   */
  private int m_num_unparsed;

  /**
   * Initialize handler for processing SAX events.
   * The specified error handler is used for reporting
   * any errors or informational messages.
   *
   * @param errHdlr The error handler used for precessing errors or messages.
   */
  public XmlDtdErrorHandler(XmlParserErrorHandler errHdlr)
  {
    m_errHdlr = errHdlr;
  }

  /**
   * Receive notification of a notation declaration event.
   *
   * <p>It is up to the application to record the notation for later 
   * reference, if necessary; notations may appear as attribute values and 
   * in unparsed entity declarations, and are sometime used with processing 
   * instruction target names.</p>
   * 
   * <p>At least one of publicId and systemId must be non-null.
   * If a system identifier is present and it is a URL, the SAX
   * parser must resolve it fully before passing it to the application
   * through the systemId argument.</p>
   * 
   * @param name The notation name.
   * @param publicId The notation's public identifier, or null if none was 
   * given.
   * @param systemId The notation's system identifier, or null if none was 
   * given.
   */
  public void notationDecl(String name, String publicId, String systemId)
  {
    // These declarations are only logged and counted; they are not rejected.
    m_errHdlr.nonParseInfo("DTD NOTATION DECLARATION EVENT: name=" + name + ", " +
                         "publicId=" + publicId + ", " +
                         "systemId=" + systemId);

    // Counters build up over the life of the handler; XmlParser creates a new one for each parse.
    m_num_notation++;
  }// end of notationDecl()


  /**
   * Receive notification of an unparsed entity declaration event.
   * 
   * <p>Note that the notation name corresponds to a notation reported by 
   * the notationDecl() event. It is up to the application to record the 
   * entity for later reference, if necessary; unparsed entities may appear
   * as attribute values.</p>
   * 
   * <p>If the system identifier is a URL, the parser must resolve it
   * fully before passing it to the application.</p>
   * 
   * @param name The unparsed entity's name.
   * @param publicId The entity's public identifier, or null if none was 
   * given.
   * @param systemId The entity's system identifier.
   * @param notationName The name of the associated notation.
   */
  public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
  {
    m_errHdlr.nonParseInfo("DTD UNPARSED ENTITY DECLARATION EVENT: name=" + name + ", " +
                           "publicId=" + publicId + ", " +
                           "systemId=" + systemId + ", " +
                           "notationName=" + notationName);

    m_num_unparsed++;
  }// end of unparsedEntityDecl()


  /** 
   * @return The number of NOTATION declarations in the DTD file.
   */ 
  public int getNumNotation()
  {
    return m_num_notation;
  }// end of getNumNotation


  /** 
   * @return The number of unparsed entities in the DTD file.
   */ 
  public int getNumUnparsed()
  {
    return m_num_unparsed;
  }// end of getNumUnparsed


  /** 
   * @return The total number of events.
   */ 
  public int getTotal()
  {
    // Sum of notation and unparsed-entity declarations seen so far.
    return m_num_notation + m_num_unparsed;
  }// end of getTotal
    
} //end of class XmlDtdErrorHandler
