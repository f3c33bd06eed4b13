/*
 * Collects COMMENT ON statements and runs them together as one anonymous PL/SQL block. formComment
 * builds a single EXECUTE IMMEDIATE statement with the description's quotes escaped.
 * addToCommentBuffer appends such a statement to the buffer. executeCommentSt wraps the buffer in
 * begin/end and, when change-db is set, executes it on the apps connection. Most DBObject hooks
 * here return null or do nothing, because comments are not compared through the SXML query path.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

public class CommentObject extends DBObject {

  /**
   * Statements added so far, each followed by two spaces; nothing in this class clears it, so
   * every executeCommentSt call runs all statements added up to then.
   */
  private StringBuilder commentsBuffer;

  private void init() {
    commentsBuffer = new StringBuilder();
  }

  public CommentObject() {
    super();
    init();
  } // CommentObject()

  public CommentObject (Parameters param, XDFLogger logger) {
    super();
    init();
    this.param = param;
    this.logger = logger;
  } // CommentObject(param, logger)

  public void setParam(Parameters param) {
    this.param = param;
  } // setParam(param)

  public void setLogger(XDFLogger logger) {
    this.logger = logger;
  } // setLogger(logger)

  protected void getDataFromSXML(XMLElement inXmlElm) {
  } // getDataFromSXML(inXml)

  protected String prepareObjectQuery(ArrayList arguments) {
    return null;
  } // prepareObjectQuery(arguments)

  protected void getDataFromTargetDB(ResultSet rset) {
  } // getDataFromTargetDB(rset)

  protected String getRemapXSLFile() {
    return null;
  } // getRemapXSLFile

  protected Hashtable getRemapParameters() {
    return null;
  } // getRemapParameters()

  protected String getCreateDDLXSLFile() {
    return null;
  } // getCreateDDLXSLFile

  protected Hashtable getCreateDDLParameters() {
    return null;
  } // getCreateDDLParameters

  protected String getAlterXMLXSLFile() {
    return null;
  } // getAlterXMLXSLFile

  protected Hashtable getAlterXMLParameters() {
    Hashtable alterDDLParms = super.getAlterXMLParameters();

    return alterDDLParms;
  } // getAlterXMLParameters

  public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
    return alterXML;
  } // validateDDL(alterXML)

  public String getCreateDDLToExecute(XMLDocumentFragment inXMLDocFrgmt) {
    XMLDocumentFragment ddlDoc = null;
    Hashtable createDDLParams = getCreateDDLParameters();
    ddlDoc = XMLUtil.transformXML(inXMLDocFrgmt, getCreateDDLXSLFile(), createDDLParams);
    return ddlDoc.getText();
  } // getCreateDDLToExecute(xmlDoc)

  protected HashMap getClauseTypeNotToEmit() {
    return null;
  } // getClauseTypeNotToEmit()

  /**
   * The two spaces keep adjacent statements apart inside the begin/end block; each statement needs
   * its own terminating semicolon, as formComment output has.
   */
  public void addToCommentBuffer(String st)
  {
    commentsBuffer.append(st);
    commentsBuffer.append("  ");
  } // addToCommentBuffer(st)

  /**
   * Example: type TABLE, name S.T, desc it's gives Execute immediate 'COMMENT ON TABLE S.T is
   * ''it''''s '''; which runs COMMENT ON TABLE S.T is 'it''s ' with a trailing space in the text;
   * a null desc makes the StringTokenizer throw NullPointerException.
   */
  public String formComment( String type, String objectName, String desc)
  {
    StringBuilder strBuf = new StringBuilder("Execute immediate 'COMMENT ON ");
    strBuf.append(type);
    strBuf.append(" ").append(objectName);
    strBuf.append(" is ''");
    strBuf.append(doEscapeQuote(desc));
    strBuf.append(" ''';");
    return strBuf.toString();
  } // formComment(type, objectName, desc)

  // quotes are escaped twice: once for the execute immediate literal
  // and once for the comment literal inside it
  private String doEscapeQuote(String desc)
  {
    // The tokenizer returns each quote as its own token, so every quote, including leading,
    // trailing or repeated ones, is escaped.
    StringTokenizer strtok = new StringTokenizer(desc, "'", true);
    StringBuilder retBuf = new StringBuilder();
    int ctr = 0;
    while(strtok.hasMoreTokens())
    {
      String tok = strtok.nextToken();
      if( tok.equals("'") )
        retBuf.append("''''");
      else
        retBuf.append(tok);
      ctr++;
    }
    return retBuf.toString();
  }

  public boolean executeCommentSt() throws Exception {
    OracleCallableStatement stmt = null;
    // An empty or whitespace-only buffer returns false without touching the database.
    if( commentsBuffer == null || commentsBuffer.toString().trim().equals("") )
        return false;
    Connection conn = param.getAppsConnection();
    // Example: a buffer of A;  B;  becomes begin A;  B;   end; and runs as one block.
    String callSt = "begin " + commentsBuffer.toString() + " end; ";
    try {
      stmt = ( OracleCallableStatement ) conn.prepareCall(callSt);
      logger.log("Info", "The comment PL/SQL is: " + callSt);
      // When change-db is off, the block is only prepared and logged, and the method still returns
      // true.
      if( param.getChangeDb() ) {
        logger.log("Info", "Start time for statement above is " + DBUtil.getTime());
        stmt.execute();
        logger.log("Info", "End time for statement above is " + DBUtil.getTime());
      }
    } catch ( Exception e) {
      // Failures are not rethrown, and the method still returns true, so a failure shows only as
      // exit code 1 on param.
      logger.log("Error", "Exception occured: " + e.getMessage());
      param.setExitCode(1);
    } finally {
      // Closed in finally on every path; an exception from close itself propagates through the
      // throws clause.
      if (stmt != null) {
        stmt.close();
      }
    }
    return true;
  } // executeCommentSt()

} // CommentObject
