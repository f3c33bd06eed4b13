package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * An index of a table (or materialized view) in the XDF file: its name, schema and tablespace,
 * and the deferred flag of its AOL metadata.
 */
public class IndexObject extends DBObject {

  private String schemaName;
  private String tablespaceName;
  private String indexDeferred;
  private String dbTablespaceName;

  public IndexObject() {
  }

  public IndexObject(Parameters theParam, XDFLogger theLogger) {
    param = theParam;
    logger = theLogger;
  }

  protected void getDataFromSXML(XMLElement xmlElm) {
    objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
    schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
    tablespaceName = XMLUtil.getTagNameValue(xmlElm, "TABLESPACE");
    dbTablespaceName = null;
    indexDeferred = null;
    // the DEFERRED value of this index in the AOL metadata
    if (aolMetaData != null) {
      NodeList indexes = aolMetaData.getElementsByTagName("INDEX");
      for (int i = 0; i < indexes.getLength(); i++) {
        XMLElement idx = (XMLElement)indexes.item(i);
        if (objectName != null && objectName.equals(XMLUtil.getTagNameValue(idx, "NAME")))
          indexDeferred = XMLUtil.getTagNameValue(idx, "DEFERRED");
      }
    }
  } // getDataFromSXML(xmlElm)

  public String getIndexDeferred() {
    return indexDeferred;
  }

  protected String prepareObjectQuery(ArrayList arguments) {
    StringBuilder qry = new StringBuilder("SELECT INDEX_NAME, TABLESPACE_NAME FROM ");
    if (param.getStandalone())
      qry.append(" ALL_INDEXES ");
    else
      qry.append(" DBA_INDEXES ");
    qry.append(" WHERE INDEX_NAME = :1 AND OWNER = :2 ");
    arguments.add(objectName);
    arguments.add(param.getSchemaUserName());
    return qry.toString();
  } // prepareObjectQuery(arguments)

  protected void getDataFromTargetDB(ResultSet rset) throws Exception {
    dbTablespaceName = rset.getString(2);
  }

  protected String getRemapXSLFile() {
    return param.getXSLPath() + "kurmindex.xsl";
  }

  /**
   * The schema is remapped to the schema user; the tablespace to the one of the index in the
   * target, else to the tablespace the table step cached.
   */
  protected Hashtable getRemapParameters() {
    Hashtable remapParms = new Hashtable();
    if (schemaName != null && !schemaName.trim().equals(param.getSchemaUserName().trim()))
      remapParms.put("REMAP_SCHEMA-1", new RemapParameters(schemaName, param.getSchemaUserName()));
    String toTablespace = dbTablespaceName != null ? dbTablespaceName : param.getCachedTablespace();
    if (tablespaceName != null && toTablespace != null)
      remapParms.put("REMAP_TABLESPACE-1", new RemapParameters(tablespaceName, toTablespace));
    return remapParms;
  } // getRemapParameters()

  protected String getCreateDDLXSLFile() {
    return param.getXSLPath() + "kusindexd.xsl";
  }

  protected Hashtable getCreateDDLParameters() {
    return null;
  }

  protected String getAlterXMLXSLFile() {
    return param.getXSLPath() + "kuaindex.xsl";
  }

  public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
    return alterXML;
  }

  protected HashMap getClauseTypeNotToEmit() {
    return null;
  }

  /** Renames the index columns to the physical column names of the table (editioning views). */
  public void remapColumnNames(XMLDocumentFragment remapXML) {
    TableObject table = new TableObject(param, logger);
    NodeList items = remapXML.getElementsByTagName("COL_LIST_ITEM");
    for (int i = 0; i < items.getLength(); i++) {
      XMLNode nameNode = (XMLNode)((XMLElement)items.item(i)).getChildrenByTagName("NAME").item(0);
      if (nameNode != null && nameNode.getFirstChild() != null)
        nameNode.getFirstChild().setNodeValue(table.getPhysicalColName(nameNode.getFirstChild().getNodeValue()));
    }
  } // remapColumnNames(remapXML)

  /**
   * True when the alter XML changes the index's columns, which an ALTER INDEX cannot do: the index
   * must be dropped and created again.
   */
  public boolean checkNotAlterColIdx(XMLDocumentFragment alterXML) {
    NodeList items = alterXML.getElementsByTagName("ALTER_LIST_ITEM");
    for (int i = 0; i < items.getLength(); i++) {
      NodeList parseItems = ((XMLElement)items.item(i)).getElementsByTagName("PARSE_LIST_ITEM");
      for (int j = 0; j < parseItems.getLength(); j++) {
        XMLElement p = (XMLElement)parseItems.item(j);
        String item = XMLUtil.getTagNameValue(p, "ITEM");
        String value = XMLUtil.getTagNameValue(p, "VALUE");
        if ("CLAUSE_TYPE".equals(item) && value != null && value.indexOf("COLUMN") != -1)
          return true;
        if ("ALTERABLE".equals(item) && "N".equals(value))
          return true;
      }
    }
    return false;
  } // checkNotAlterColIdx(alterXML)

  public void dropCurrentIndex() {
    String drop = "DROP INDEX " + param.getSchemaUserName() + "." + objectName;
    logger.log("Info", "Drop DDL: " + drop);
    if (param.getChangeDb())
      executeDDLStmt(param, drop);
  } // dropCurrentIndex()

  /** Creates the index; a create that fails because the index exists under another name is logged. */
  public void executeDDLStmt(Parameters param, String ddl, XMLDocumentFragment remapXML) {
    int prevExitCode = param.getExitCode();
    param.setExitCode(0);
    executeDDLStmt(param, ddl);
    if (param.getExitCode() == 1)
      logger.log("Error", "Index " + objectName + " could not be created.");
    else
      param.setExitCode(prevExitCode);
  } // executeDDLStmt(param, ddl, remapXML)

  /** Rebuilds the unusable indexes of the table (e.g. after the table was moved). */
  public static void rebuildIndexes(Parameters param, String tableName, String owner, XDFLogger logger) {
    Statement stmt = null;
    java.sql.PreparedStatement qry = null;
    ResultSet rs = null;
    try {
      qry = param.getAppsConnection().prepareStatement(
        "SELECT INDEX_NAME FROM DBA_INDEXES WHERE TABLE_NAME = ? AND OWNER = ? AND STATUS = 'UNUSABLE'");
      qry.setString(1, tableName);
      qry.setString(2, owner);
      rs = qry.executeQuery();
      ArrayList names = new ArrayList();
      while (rs.next())
        names.add(rs.getString(1));
      rs.close();
      qry.close();
      for (int i = 0; i < names.size(); i++) {
        String ddl = "ALTER INDEX " + owner + "." + names.get(i) + " REBUILD";
        logger.log("Info", "Rebuild DDL: " + ddl);
        if (param.getChangeDb())
          DBUtil.executeDDLSt(param, ddl);
      }
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in rebuilding the indexes of " + tableName + ".");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    } finally {
      try { if (rs != null) rs.close(); } catch (Exception e) { }
      try { if (qry != null) qry.close(); } catch (Exception e) { }
    }
  } // rebuildIndexes
} // IndexObject
