/*
 * Supplies the constraint-specific pieces that DBObject needs. It reads the constraint name from
 * the NAME tag and checks existence in all_constraints or dba_constraints by table, constraint
 * name and schema user. It also builds the remap, create and alter stylesheet paths from the XSL
 * path. setTableName must be called before prepareObjectQuery; otherwise null becomes the first
 * bind value.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

public class ConstraintObject extends DBObject {

  private String schemaName;
  private String tableName;

  public ConstraintObject() {
    super();
  } // ConstraintObject()

  public ConstraintObject (Parameters param, XDFLogger logger) {
    super();
    this.param = param;
    this.logger = logger;
  } // ConstraintObject(param, logger)

  protected void setTableName(String theTableName) {
    tableName = theTableName;
  } // setTableName(theTableName)

  protected void getDataFromSXML(XMLElement inXmlDoc) {
    XMLUtil.outputXML(inXmlDoc, "Constraint element");
    objectName = XMLUtil.getTagNameValue(inXmlDoc, "NAME");
  } // getDataFromSXML(inXmlDoc)

  /**
   * Binds are added in the order :1 table, :2 constraint name, :3 owner, which is the schema user
   * name. Standalone runs query all_constraints and others query dba_constraints.
   */
  protected String prepareObjectQuery(ArrayList arguments) {
    StringBuilder qry = new StringBuilder("select 1 from ");
    if (param.getStandalone()) qry.append(" all_constraints ");
    else
    qry.append(" dba_constraints ");
    qry.append(" WHERE table_name = :1 and constraint_name= :2 and owner = :3 ");
    arguments.add(tableName);
    arguments.add(objectName);
    arguments.add(param.getSchemaUserName());
    return qry.toString();
  } // prepareObjectQuery(arguments)

  protected void getDataFromTargetDB(ResultSet rset) {
  } // getDataFromTargetDB(rset)

  protected String getRemapXSLFile() {
    return param.getXSLPath() + "kurmconstraint.xsl";
  } // getRemapXSLFile

  protected Hashtable getRemapParameters() {
    // Returns an empty table, not null, when no schema remap is needed.
    Hashtable remapParms = new Hashtable();
    // No schema remap is added if schemaName was never assigned, and nothing in this class
    // assigns it.
    if(schemaName != null && !schemaName.trim().equals(param.getSchemaUserName().trim()))
    {
      DBObject.RemapParameters remapPar1 = new DBObject.RemapParameters(schemaName, param.getSchemaUserName());
      remapParms.put("REMAP_SCHEMA-1", remapPar1);
    }
    return remapParms;
  } // getRemapParameters()

  protected String getCreateDDLXSLFile() {
    String ddlXSLFile = param.getXSLPath() + "kutabcon.xsl";
    return ddlXSLFile;
  } // getCreateDDLXSLFile

  protected Hashtable getCreateDDLParameters() {
    return null; // no parameters required
  } // getCreateDDLParameters

  protected String getAlterXMLXSLFile() {
    String ddlXSLFile = param.getXSLPath() + "kuacnstr.xsl";
    return ddlXSLFile;
  } // getAlterXMLXSLFile

  protected Hashtable getAlterXMLParameters() {
    Hashtable alterDDLParms = super.getAlterXMLParameters();

    return alterDDLParms;
  } // getAlterXMLParameters

  /**
   * Returns the alter fragment unchanged; no constraint-specific filtering is done.
   */
  public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
    return alterXML;
  } // validateDDL(alterXML)

  protected HashMap getClauseTypeNotToEmit() {
    return null; // nothing to strip
  } // getClauseTypeNotToEmit()

} // ConstraintObject
