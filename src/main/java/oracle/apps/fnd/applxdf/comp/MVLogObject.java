/*
 * Handles a materialized view log as one of the XDF object types and identifies it by its master
 * table rather than by a name of its own. The master name read from the SXML also serves as
 * objectName, so the shared existence check, diff and DDL steps all key on the master. The
 * existence query asks the log views for that master under the schema user. Remapping changes only
 * the schema, and getMVLogNameFromDb reuses the same query to look up the log table of any master.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * A materialized view log in the XDF file, known by its master table.
 */
public class MVLogObject extends DBObject {

  private String schemaName;
  private String masterName;

  public MVLogObject() {
  }

  public MVLogObject(Parameters theParam, XDFLogger theLogger) {
    param = theParam;
    logger = theLogger;
  }

  protected void getDataFromSXML(XMLElement xmlElm) {
    masterName = XMLUtil.getTagNameValue(xmlElm, "NAME");
    schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
    // The base diff step passes objectName, so it must carry the master's name.
    objectName = masterName;
  }

  public String getMasterName() {
    return masterName;
  }

  protected String prepareObjectQuery(ArrayList arguments) {
    StringBuilder qry = new StringBuilder("SELECT LOG_TABLE FROM ");
    if (param.getStandalone())
      qry.append(" ALL_MVIEW_LOGS ");
    else
      qry.append(" DBA_MVIEW_LOGS ");
    // :1 and :2 are bound in list order, so the master must be added before the owner.
    qry.append(" WHERE MASTER = :1 AND LOG_OWNER = :2 ");
    arguments.add(masterName);
    arguments.add(param.getSchemaUserName());
    return qry.toString();
  } // prepareObjectQuery(arguments)

  /**
   * The existence check needs only to know whether a row came back; nothing from the row is kept.
   */
  protected void getDataFromTargetDB(ResultSet rset) throws Exception {
  }

  /** The name of the log table of that master in the target database, or null. */
  public String getMVLogNameFromDb(Parameters param, String master) {
    String name = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      ArrayList arguments = new ArrayList();
      // Overwrites masterName so that prepareObjectQuery binds this master; afterwards
      // getMasterName returns it, while objectName keeps the value from the SXML. The owner and
      // the view still come from this object's own param; the argument only supplies the
      // connection.
      masterName = master;
      stmt = param.getAppsConnection().prepareStatement(prepareObjectQuery(arguments));
      for (int i = 0; i < arguments.size(); i++)
        stmt.setString(i + 1, (String)arguments.get(i));
      rs = stmt.executeQuery();
      if (rs.next())
        name = rs.getString(1);
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in getting the log of " + master + ".");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    } finally {
      try {
        if (rs != null)
          rs.close();
      } catch (Exception e) {
      }
      try {
        if (stmt != null)
          stmt.close();
      } catch (Exception e) {
      }
    }
    return name;
  } // getMVLogNameFromDb(param, master)

  protected String getRemapXSLFile() {
    return param.getXSLPath() + "kurmmvlog.xsl";
  }

  protected Hashtable getRemapParameters() {
    Hashtable remapParms = new Hashtable();
    // The names are compared after trimming, so 'TGT ' against 'TGT' adds no entry; no tablespace
    // remap is made for a log.
    if (schemaName != null && !schemaName.trim().equals(param.getSchemaUserName().trim()))
      remapParms.put("REMAP_SCHEMA-1", new RemapParameters(schemaName, param.getSchemaUserName()));
    return remapParms;
  }

  protected String getCreateDDLXSLFile() {
    return param.getXSLPath() + "kusmvlogd.xsl";
  }

  protected Hashtable getCreateDDLParameters() {
    return null;
  }

  protected String getAlterXMLXSLFile() {
    return param.getXSLPath() + "kuamvlog.xsl";
  }

  public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
    return alterXML;
  }

  protected HashMap getClauseTypeNotToEmit() {
    return null;
  }
} // MVLogObject
