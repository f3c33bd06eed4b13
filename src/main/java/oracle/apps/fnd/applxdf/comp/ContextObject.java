/*
 * Handles application contexts. getDataFromSXML reads NAME, SCHEMA and PACKAGE from the SXML. The
 * existence query finds the package bound to that namespace under the apps user, and
 * getDataFromTargetDB stores it. comparePackageAndContextType then decides whether the context
 * must be recreated. getDataFromSXML must run before prepareObjectQuery and getRemapParameters,
 * and getDataFromTargetDB before the comparison, because they read the fields set there.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

public class ContextObject extends DBObject {

  private String schemaName;
  private String packageName;
  private String dbPackageName;

  public ContextObject() {
    super();
  } // ContextObject()

  public ContextObject (Parameters param, XDFLogger logger) {
    super();
    this.param = param;
    this.logger = logger;
  } // ContextObject(param, logger)

  protected String prepareObjectQuery(ArrayList arguments) {
    StringBuilder qry = new StringBuilder("select package ");
    if(param.getDbVersion() >= 9) {
    }
    if (param.getStandalone()) qry.append(" from all_context ");
    else
    qry.append(" from dba_context ");
    // :1 is the namespace, taken from the object name; :2 is the apps user name, not the schema
    // user name used for remapping.
    qry.append(" where namespace = :1 and schema = :2 ");
    arguments.add(objectName);
    arguments.add(param.getAppsUserName());
    return qry.toString();
  } // prepareObjectQuery(arguments)

  protected void getDataFromSXML(XMLElement inXmlDoc) {
    objectName = XMLUtil.getTagNameValue(inXmlDoc, "NAME");
    schemaName = XMLUtil.getTagNameValue(inXmlDoc, "SCHEMA");
    packageName = XMLUtil.getTagNameValue(inXmlDoc, "PACKAGE");
  } // getDataFromSXML(inXmlDoc)

  protected void getDataFromTargetDB(ResultSet rset) {
    try {
      // Only column 1, the package, is read; on SQLException dbPackageName keeps its previous
      // value and the exit code becomes 1.
      dbPackageName = rset.getString(1);
    } catch (SQLException e) {
      logger.log("Error", "Exception thrown in getDataFromTargetDB.");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    } // exception
  } // getDataFromTargetDB(rset)

  protected String getRemapXSLFile() {
    return param.getXSLPath() + "kurmcontext.xsl";
  } // getRemapXSLFile

  protected Hashtable getRemapParameters() {
    // remap the schema: old value from sxml and the new value
    Hashtable remapParms = new Hashtable();
    // Needs schemaName from getDataFromSXML, since a null value throws here; for example SXML
    // schema A with schema user B adds REMAP_SCHEMA-1 mapping A to B, and names equal after
    // trimming give an empty table.
    if(!schemaName.trim().equals(param.getSchemaUserName().trim()))
    {
      DBObject.RemapParameters remapPar1 = new DBObject.RemapParameters(schemaName, param.getSchemaUserName());
      remapParms.put("REMAP_SCHEMA-1", remapPar1);
    }
    return remapParms;
  } // getRemapParameters()

  protected String getCreateDDLXSLFile() {
    String ddlXSLFile = param.getXSLPath() + "kusctxd.xsl";
    return ddlXSLFile;
  } // getCreateDDLXSLFile

  protected Hashtable getCreateDDLParameters() {
    Hashtable createDDLParms = new Hashtable();
    // Passed to the create stylesheet; DB_VERSION is added only when the database version is 9 or
    // higher.
    createDDLParms.put("SQLTERMINATOR", "0");
    if(param.getDbVersion() >= 9)
      createDDLParms.put("DB_VERSION", "9");
    return createDDLParms;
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

  protected HashMap getClauseTypeNotToEmit() {
    return null;
  } // getClauseTypeNotToEmit()

  /**
   * True only when the SXML names a package that differs, ignoring case, from the database one;
   * for example Pkg_A against PKG_A gives false, and a null database package with a named SXML
   * package gives true.
   */
  public boolean comparePackageAndContextType()
  {
    boolean reCreate = false;
    if(packageName != null) {
      if (!packageName.equalsIgnoreCase(dbPackageName) ) {
        logger.log("Info", "Recreating the Context as the Context Package Name is different");
        reCreate = true;
      }
    }
    return reCreate;
  } // comparePackageAndContextType()

} // ContextObject
