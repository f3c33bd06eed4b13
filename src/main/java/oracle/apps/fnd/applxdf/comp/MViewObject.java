/*
 * Handles a materialized view as an XDF object type. getMViewElement first picks the
 * MATERIALIZED_VIEW element out of the file's ROW elements and notes whether an INDEX sits beside
 * it; the shared steps then read its name, schema and tablespace, check it in the target and remap
 * it. The remap looks up the target tablespace and keeps it for getReplaceTableSpace, so that
 * getter is only filled after getRemapParameters runs. isSubQueryDifferent reads the alter XML,
 * and the comment comes from the AOL metadata that readInputSXML stored.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A materialized view in the XDF file: its name, schema, tablespace and indexes, and its comment
 * in the AOL metadata.
 */
public class MViewObject extends DBObject {

  private String schemaName;
  private String tablespaceName;
  private String dbTablespaceName;
  private String replaceTableSpace;
  /**
   * Set by getMViewElement when any ROW has an INDEX child; false before that call.
   */
  private boolean indexExists;

  public MViewObject() {
  }

  public MViewObject(Parameters theParam, XDFLogger theLogger) {
    param = theParam;
    logger = theLogger;
  }

  /** The MATERIALIZED_VIEW element of the XDF file; also notes whether the file has indexes. */
  public XMLElement getMViewElement(XMLElement xmlElm) {
    XMLElement mview = null;
    NodeList rows = xmlElm.getElementsByTagName("ROW");
    for (int i = 0; i < rows.getLength(); i++)
      for (Node n = rows.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
        // Only the first MATERIALIZED_VIEW is kept; a later one matches neither branch and is
        // skipped. Only direct children of each ROW are examined.
        if ("MATERIALIZED_VIEW".equals(n.getNodeName()) && mview == null)
          mview = (XMLElement)n;
        else if ("INDEX".equals(n.getNodeName()))
          indexExists = true;
      }
    if (mview == null) {
      logger.log("Error", "The XDF file has no MATERIALIZED_VIEW element.");
      param.setExitCode(1);
    }
    return mview;
  } // getMViewElement(xmlElm)

  protected void getDataFromSXML(XMLElement xmlElm) {
    objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
    schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
    tablespaceName = XMLUtil.getTagNameValue(xmlElm, "TABLESPACE");
  }

  protected String prepareObjectQuery(ArrayList arguments) {
    StringBuilder qry = new StringBuilder("SELECT MVIEW_NAME FROM ");
    if (param.getStandalone())
      qry.append(" ALL_MVIEWS ");
    else
      qry.append(" DBA_MVIEWS ");
    qry.append(" WHERE MVIEW_NAME = :1 AND OWNER = :2 ");
    arguments.add(objectName);
    arguments.add(param.getSchemaUserName());
    return qry.toString();
  } // prepareObjectQuery(arguments)

  protected void getDataFromTargetDB(ResultSet rset) throws Exception {
    dbTablespaceName = null;
  }

  protected String getRemapXSLFile() {
    return param.getXSLPath() + "kurmmview.xsl";
  }

  protected Hashtable getRemapParameters() {
    Hashtable remapParms = new Hashtable();
    if (schemaName != null && !schemaName.trim().equals(param.getSchemaUserName().trim()))
      remapParms.put("REMAP_SCHEMA-1", new RemapParameters(schemaName, param.getSchemaUserName()));
    // Recomputed on every call. It takes the tablespace of the view's existing segment owned by
    // the schema user, or else that user's default tablespace. Example: an SXML tablespace of TS_A
    // with the segment in TS_B gives REMAP_TABLESPACE-1 from TS_A to TS_B.
    replaceTableSpace = new DataCollect(logger).getTableSpace(param, objectName, "MATERIALIZED_VIEW", null);
    if (tablespaceName != null && replaceTableSpace != null)
      remapParms.put("REMAP_TABLESPACE-1", new RemapParameters(tablespaceName, replaceTableSpace));
    return remapParms;
  } // getRemapParameters()

  /** The tablespace the materialized view goes to in the target (also used for its indexes). */
  public String getReplaceTableSpace() {
    return replaceTableSpace;
  }

  protected String getCreateDDLXSLFile() {
    return param.getXSLPath() + "kusmviewd.xsl";
  }

  protected Hashtable getCreateDDLParameters() {
    return null;
  }

  protected String getAlterXMLXSLFile() {
    return param.getXSLPath() + "kuamview.xsl";
  }

  public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
    return alterXML;
  }

  protected HashMap getClauseTypeNotToEmit() {
    return null;
  }

  /** True when the alter XML changes the query, which needs the materialized view made again. */
  public boolean isSubQueryDifferent(XMLDocumentFragment alterXML) {
    NodeList items = alterXML.getElementsByTagName("PARSE_LIST_ITEM");
    for (int i = 0; i < items.getLength(); i++) {
      XMLElement p = (XMLElement)items.item(i);
      String value = XMLUtil.getTagNameValue(p, "VALUE");
      // Matches any CLAUSE_TYPE whose value contains QUERY anywhere, and the first match ends the
      // scan; parse items are taken from the whole fragment, not per alter item.
      if ("CLAUSE_TYPE".equals(XMLUtil.getTagNameValue(p, "ITEM")) && value != null && value.indexOf("QUERY") != -1)
        return true;
    }
    return false;
  } // isSubQueryDifferent(alterXML)

  public boolean isIndexExists() {
    return indexExists;
  }

  /** The comment of the materialized view in the AOL metadata, or null. */
  public String getCommentFromTable() {
    if (aolMetaData == null)
      return null;
    // Takes the first MATERIALIZED_VIEW element anywhere in the metadata. Because aolMetaData is
    // static, this reads whatever readInputSXML last stored, and it is null after fndDBObjectInit.
    NodeList list = aolMetaData.getElementsByTagName("MATERIALIZED_VIEW");
    return list.getLength() == 0 ? null : XMLUtil.getTagNameValue((XMLElement)list.item(0), "COMMENT");
  } // getCommentFromTable()
} // MViewObject
