package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class of the objects an XDF file defines. It reads the input XDF, and runs the steps every
 * object type shares: the existence check in the target database, the remap of the SXML, the diff
 * against the target (done by the target database) and the alter or create DDL. Each object type
 * gives its query, stylesheets and parameters through the abstract hooks.
 */
public abstract class DBObject {

  /**
   * The AOL metadata (user-defined properties) of the current input XDF; shared by the objects of
   * one run and reset by fndDBObjectInit.
   */
  protected static XMLElement aolMetaData;

  protected Parameters param;
  protected XDFLogger logger;
  protected String objectName;
  /** Application short name of the object's owner, from the AOL metadata. */
  protected String typeAppShortName;
  /** Alter items whose clause type the object does not emit with the other statements. */
  protected ArrayList notToEmitAlterDDLArray = new ArrayList();

  /** A stylesheet parameter pair: the value to replace and its replacement. */
  public static class RemapParameters {
    private final String paramFromString;
    private final String paramToString;

    public RemapParameters(String fromString, String toString) {
      paramFromString = fromString;
      paramToString = toString;
    }

    public String getParamFromString() {
      return paramFromString;
    }

    public String getParamToString() {
      return paramToString;
    }
  } // RemapParameters

  /** Starts a new run: no AOL metadata read yet. */
  public static void fndDBObjectInit() {
    aolMetaData = null;
  }

  protected abstract void getDataFromSXML(XMLElement xmlElm);

  protected abstract String prepareObjectQuery(ArrayList arguments);

  protected abstract void getDataFromTargetDB(ResultSet rset) throws Exception;

  protected abstract String getRemapXSLFile();

  protected abstract Hashtable getRemapParameters();

  protected abstract String getCreateDDLXSLFile();

  protected abstract Hashtable getCreateDDLParameters();

  protected abstract String getAlterXMLXSLFile();

  public abstract XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML);

  protected abstract HashMap getClauseTypeNotToEmit();

  protected Hashtable getAlterXMLParameters() {
    return new Hashtable();
  }

  public String getObjectName() {
    return objectName;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public XMLElement getMetadataXMLElement() {
    return aolMetaData;
  }

  /**
   * Reads the input XDF file and keeps its AOL metadata (the USER_DEFINED_PROPERTIES element).
   * A file that cannot be read sets the exit code and gives null.
   */
  public XMLDocument readInputSXML() {
    XMLDocument doc = null;
    try {
      doc = XMLUtil.getDocument(XMLUtil.createURL(param.getSXMLFile()));
      NodeList udp = doc.getElementsByTagName("USER_DEFINED_PROPERTIES");
      aolMetaData = udp.getLength() > 0 ? (XMLElement)udp.item(0) : null;
      if (aolMetaData != null)
        typeAppShortName = XMLUtil.getTagNameValue(aolMetaData, "OBJECTOWNER");
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in reading the XDF file " + param.getSXMLFile() + ".");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    }
    return doc;
  } // readInputSXML()

  /** The object element: the first element under the document's first ROW. */
  public XMLElement stripRowTag(XMLDocument xmlDoc) {
    NodeList rows = xmlDoc.getElementsByTagName("ROW");
    if (rows.getLength() > 0)
      for (Node n = rows.item(0).getFirstChild(); n != null; n = n.getNextSibling())
        if (n.getNodeType() == Node.ELEMENT_NODE)
          return (XMLElement)n;
    logger.log("Error", "The XDF file has no object under a ROW tag.");
    param.setExitCode(1);
    return null;
  } // stripRowTag(xmlDoc)

  /**
   * Runs the object's query on the target database; a row means the object exists, and its data
   * is kept by getDataFromTargetDB.
   */
  public boolean checkTargetDBObjectExists() throws Exception {
    boolean exists = false;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    ArrayList arguments = new ArrayList();
    try {
      String qry = prepareObjectQuery(arguments);
      stmt = param.getAppsConnection().prepareStatement(qry);
      for (int i = 0; i < arguments.size(); i++)
        stmt.setString(i + 1, (String)arguments.get(i));
      rset = stmt.executeQuery();
      if (rset.next()) {
        getDataFromTargetDB(rset);
        exists = true;
      }
    } catch (Exception e) {
      logger.log("Error", "Exception thrown on checking Object exists or not.");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    } finally {
      if (rset != null)
        rset.close();
      if (stmt != null)
        stmt.close();
    }
    return exists;
  } // checkTargetDBObjectExists()

  /** The SXML with schema, storage and object values remapped for the target. */
  public XMLDocumentFragment remapSXML(XMLElement xmlElm) {
    return XMLUtil.transformXML(xmlElm, getRemapXSLFile(), getRemapParameters());
  }

  public String getCreateDDLToExecute(XMLDocumentFragment inXMLDocFrgmt) {
    XMLDocumentFragment ddlDoc =
      XMLUtil.transformXML(inXMLDocFrgmt, getCreateDDLXSLFile(), getCreateDDLParameters());
    return ddlDoc == null ? null : ddlDoc.getText();
  }

  /** The differences between the remapped SXML and the object in the target database. */
  public CLOB getDiffDocument(CLOB remapCLOB) throws Exception {
    return getDependentDiffDocument(remapCLOB, objectName, param.getSchemaName());
  }

  /** The differences for the object of that name and schema (e.g. the table of a policy). */
  public CLOB getDependentDiffDocument(CLOB remapCLOB, String name, String schema) throws Exception {
    CLOB diffClob = null;
    OracleCallableStatement cstmt = null;
    try {
      String callSt = "begin metadata_xdf_pkg.get_diff_document(:1, :2, :3, :4, :5, :6); end;";
      cstmt = (OracleCallableStatement)param.getAppsConnection().prepareCall(callSt);
      cstmt.registerOutParameter(5, OracleTypes.CLOB);
      cstmt.registerOutParameter(6, OracleTypes.CLOB);
      cstmt.setString(1, param.getObjectType());
      cstmt.setString(2, name);
      cstmt.setString(3, schema);
      cstmt.setCLOB(4, remapCLOB);
      cstmt.execute();
      diffClob = cstmt.getCLOB(5);
      XMLUtil.outputClob(cstmt.getCLOB(6), "-- target DB Object clob --");
      XMLUtil.outputClob(diffClob, "-- Diff Clob -- ");
    } catch (Exception e) {
      logger.log("Error", "Error happened when getting the diff document.");
      logger.log("Error", "Error mesage is " + e.getMessage());
      param.setExitCode(1);
    } finally {
      if (cstmt != null)
        cstmt.close();
    }
    return diffClob;
  } // getDependentDiffDocument

  /** The alter XML (alter items with their parse lists and SQL) from the diff document. */
  public XMLDocumentFragment getAlterXML(XMLDocument xmlDiffDoc) {
    return XMLUtil.transformXML(xmlDiffDoc, getAlterXMLXSLFile(), getAlterXMLParameters());
  }

  /**
   * The statements of the alter XML. Items whose clause type the object does not emit are kept in
   * notToEmitAlterDDLArray instead.
   */
  public ArrayList getAlterDDLArrayToExecute(XMLDocumentFragment alterXML) {
    ArrayList alterDDLArray = new ArrayList();
    notToEmitAlterDDLArray = new ArrayList();
    HashMap notToEmit = getClauseTypeNotToEmit();
    try {
      NodeList items = alterXML.getElementsByTagName("ALTER_LIST_ITEM");
      for (int i = 0; i < items.getLength(); i++) {
        XMLElement item = (XMLElement)items.item(i);
        String clauseType = null;
        NodeList parseItems = item.getElementsByTagName("PARSE_LIST_ITEM");
        for (int j = 0; j < parseItems.getLength(); j++) {
          XMLElement p = (XMLElement)parseItems.item(j);
          if ("CLAUSE_TYPE".equals(XMLUtil.getTagNameValue(p, "ITEM")))
            clauseType = XMLUtil.getTagNameValue(p, "VALUE");
        }
        NodeList sqls = item.getElementsByTagName("SQL_LIST_ITEM");
        for (int k = 0; k < sqls.getLength(); k++) {
          String ddl = sqls.item(k).getTextContent();
          if (ddl == null || ddl.trim().length() == 0)
            continue;
          if (notToEmit != null && clauseType != null && notToEmit.containsKey(clauseType))
            notToEmitAlterDDLArray.add(new AlterListItem(clauseType, ddl));
          else
            alterDDLArray.add(ddl);
        }
      }
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in getAlterDDLArrayToExecute.");
      logger.log("Error", "The Error is: " + e.getMessage());
      param.setExitCode(1);
    }
    return alterDDLArray;
  } // getAlterDDLArrayToExecute(alterXML)

  public void executeDDLStmt(Parameters param, String ddl) {
    try {
      DBUtil.executeDDLSt(param, ddl);
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in executing the DDL statement.");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    }
  } // executeDDLStmt(param, ddl)

  /**
   * "LOCAL" when the tablespace manages its extents locally, else "DICTIONARY" (also when the
   * tablespace is not found).
   */
  protected String getTableSpaceType(String tablespaceName) {
    String type = "DICTIONARY";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try {
      stmt = param.getAppsConnection().prepareStatement(
        "SELECT extent_management FROM dba_tablespaces WHERE tablespace_name = ?");
      stmt.setString(1, tablespaceName);
      rset = stmt.executeQuery();
      if (rset.next() && "LOCAL".equalsIgnoreCase(rset.getString(1)))
        type = "LOCAL";
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in getting the tablespace type of " + tablespaceName + ".");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    } finally {
      try {
        if (rset != null)
          rset.close();
        if (stmt != null)
          stmt.close();
      } catch (Exception e) {
        logger.log("Error", e.getMessage());
      }
    }
    return type;
  } // getTableSpaceType(tablespaceName)
} // DBObject
