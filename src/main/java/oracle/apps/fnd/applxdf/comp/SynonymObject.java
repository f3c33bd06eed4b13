package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * This Class represents the Synonym object of Oracle Applications.
 */
public class SynonymObject extends DBObject {
    private String schemaName;
    private String baseTableOwner;
    private String baseTableName;
    private String xmlBaseObjectSchema;
    private String xmlBaseObjectName;

    public SynonymObject() {
    }

    public SynonymObject(Parameters theParam, XDFLogger theLogger) {
        param = theParam;
        logger = theLogger;
    }


    /** This method extracts the synonym. Stores object name and source
     * details and target base table from the XML
     *
     * @param xmlElm parameter representing  Distributed XML
     */
    @Override
    protected void getDataFromSXML(XMLElement xmlElm) {
        objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");

        xmlBaseObjectName = XMLUtil.getTagNameValue(xmlElm, "OBJECT_NAME");
        xmlBaseObjectSchema = XMLUtil.getTagNameValue(xmlElm, "OBJECT_SCHEMA");
    }

    /** This method stores the schema details and synonym details.
     *
     * @param rset resultset from the target db
     */
    @Override
    protected void getDataFromTargetDB(ResultSet rset) {
        try {

            // Columns 2 and 3 match TABLE_OWNER and TABLE_NAME in the SELECT built by
            // prepareObjectQuery. Changing that column list requires changing these indexes as
            // well.
            baseTableOwner = rset.getString(2);
            baseTableName = rset.getString(3);
        } catch (SQLException e) {
            logger.log("Error", "Exception thrown in getDataFromTargetDB.");
            logger.log("Error", "Error message is " + e.getMessage());
            param.setExitCode(1);
        }
    }

    /** This method prepares the query to be executed against the  target db to retrieve synoynm details.
     *
     * @param arguments Array list of strings of the query
     * @return SQL statement
     */
    @Override
    protected String prepareObjectQuery(ArrayList arguments) {
        // In standalone mode ALL_SYNONYMS is queried, which lists only the synonyms the connected
        // user can see; otherwise DBA_SYNONYMS is used. The bind values are added to arguments in
        // the order :1, :2, so the order of the two add calls must stay the same.
        StringBuilder qry = new StringBuilder("SELECT SYNONYM_NAME, TABLE_OWNER, TABLE_NAME from ");
        if (param.getStandalone()) {
            qry.append(" ALL_SYNONYMS ");
        } else {
            qry.append(" DBA_SYNONYMS ");
        }

        qry.append(" WHERE SYNONYM_NAME = :1 and OWNER = :2");
        arguments.add(objectName);
        // The lookup is by owner = apps user, not by the schemaName read from the XML.
        arguments.add(param.getAppsUserName());
        return qry.toString();
    }


    @Override
    protected String getRemapXSLFile() {
        return param.getXSLPath() + "kurmsynonym.xsl";
    }


    @Override
    protected Hashtable getRemapParameters() {
        Hashtable remapParms = new Hashtable();
        // Remapping happens only when the XML schema differs from the target schema user, after
        // trimming. schemaName must be non-null, meaning getDataFromSXML has already run.
        if (!schemaName.trim().equals(param.getSchemaUserName().trim())) {
            DBObject.RemapParameters remapPar1 = new DBObject.RemapParameters(schemaName, param.getSchemaUserName());
            remapParms.put("REMAP_SCHEMA-1", remapPar1);
            // The base object schema is remapped to the target schema as well.
            DBObject.RemapParameters remapPar2 = new DBObject.RemapParameters(xmlBaseObjectSchema, param.getSchemaUserName());
            remapParms.put("REMAP_OBJECT_SCHEMA-1", remapPar2);
        }
        return remapParms;
    }


    @Override
    protected String getCreateDDLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kussynd.xsl";
        return ddlXSLFile;
    }


    @Override
    protected Hashtable getCreateDDLParameters() {
        return null;
    }


    @Override
    protected String getAlterXMLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kuasyn.xsl";
        return ddlXSLFile;
    }


    @Override
    protected Hashtable getAlterXMLParameters() {
        Hashtable alterDDLParms = super.getAlterXMLParameters();
        return alterDDLParms;
    }


    @Override
    public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
        return alterXML;
    }


    @Override
    protected HashMap getClauseTypeNotToEmit() {
        return null;
    }


    /**
     * Runs DROP SYNONYM on the apps connection with no ChangeDb check of its own, so callers that
     * only report must test getChangeDb first. A failure is logged and sets exit code 1 instead of
     * propagating; only close() can throw.
     */
    public void dropSynonym() throws Exception {
        PreparedStatement stmt = null;
        Connection conn = param.getAppsConnection();
        String qry = "DROP SYNONYM " + objectName;
        try {
            stmt = conn.prepareStatement(qry);
            logger.log("Info", "Dropping synonym  " + objectName);
            logger.log("Info", qry);

            stmt.execute();
            logger.log("Info", "Drop Synonym Successful.");
        } catch (Exception e) {

            logger.log("Error", "Exception occured in dropSynonym" + e.getMessage());
            logger.log("Error", e.toString());
            param.setExitCode(1);
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    /** This method returns true if the source synonym matches with the target synonym
     *
     * @return true if source matches target else false
     */

    public boolean getSynEqual() {
        // Owner and table name are compared without regard to case. A null owner or table name,
        // for example when no target row was read, always counts as not equal.
        if (baseTableOwner != null) {
            if (baseTableOwner.equalsIgnoreCase(param.getSchemaUserName())) {
                if ((baseTableName != null) && baseTableName.equalsIgnoreCase(xmlBaseObjectName)){
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Same comparison as getSynEqual(), but the expected owner and base object are supplied by the
     * caller. A null theSchemaName or baseObjName never matches.
     */
    public boolean getSynEqual(String theSchemaName, String baseObjName) {
        if (baseTableOwner != null) {
            if (baseTableOwner.equalsIgnoreCase(theSchemaName)){
                if ((baseTableName != null) && baseTableName.equalsIgnoreCase(baseObjName)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Compares with the schema user as owner and objName as the base table.
     */
    public boolean getSynEqual(String objName) {
        if (baseTableOwner != null) {
            if (baseTableOwner.equalsIgnoreCase(param.getSchemaUserName())){
                if ((baseTableName != null) && baseTableName.equalsIgnoreCase(objName)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    private void createSynonym(String objectName, String baseTable, String
                               baseObjectSchemaName) throws Exception {

        PreparedStatement stmt = null;
        try {
            Connection conn = param.getAppsConnection();

            // Create statement is:
            // CREATE [PUBLIC] SYNONYM synonym FOR [schema.]object_name[@dblink];


            StringBuilder createSynonymSql = new StringBuilder("CREATE SYNONYM ");
            createSynonymSql.append(objectName).append(" FOR ");
            // if baseobjectschemaname is not null then make it qualified.
            if (baseObjectSchemaName == null ||
                baseObjectSchemaName.length() == 0) {
                createSynonymSql.append(baseTable);
            } else {
                createSynonymSql.append(baseObjectSchemaName).append(".").
                    append(baseTable);
            }

            // The statement is prepared even when ChangeDb is false, so the SQL is still logged in
            // report mode. The "created" message is logged in both cases.
            stmt = conn.prepareStatement(createSynonymSql.toString());
            logger.log("Info", "Creating synonym  " + createSynonymSql );
            // If ChangeDB is true execute the statement.
            if (param.getChangeDb()){
            stmt.execute();
            }
            logger.log("Info", "Synonym created ");
        } catch (Exception e) {

            logger.log("Error", "Exception occured  in  createSynonym\n" + e.getMessage());
            param.setExitCode(1);
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    /**
     * This method is used to create a view that is in place of the synonym.
     * This method is called only when data security option is on in the
     * target db is oracle8i.
     **/
    public void createView() {

        try {
            // Just make sure that view of same name does not exist.
            DBObject viewObj = new ViewObject(param, logger);
            ((ViewObject)viewObj).setViewName(objectName);
            // No view is created when one with this name already exists; its definition is not
            // compared.
            boolean viewObjExist = viewObj.checkTargetDBObjectExists();

            logger.log("Info",
                       "Creating/Comparing view with name " + objectName +
                       " because data security option is set and the target DB version is 8i");

            if (!viewObjExist) {
                StringBuilder ddlSt = new StringBuilder("CREATE VIEW ");
                ddlSt.append(objectName);
                ddlSt.append(" AS SELECT * /* FND_AUTO */ from ");
                // Qualify the base object with the synonym query schema when one is set.
                if(param.getSynonymQuerySchema() != null && param.getSynonymQuerySchema().length() != 0) {
                    ddlSt.append(param.getSynonymQuerySchema()).append(".");
                }
                ddlSt.append(xmlBaseObjectName);
                if(!param.getChangeDb()) {
                      logger.log("Info", "Parameter ChangeDB=N. Changes will only be reporte.");
                      logger.log("Info", "View does not exist in the target database ");
                      logger.log("Info", "Create Statement is: \n" + ddlSt);
                      } else {
                      logger.log("Info", "View does not exist in the target database ");
                      logger.log("Info", "Executing create Statement ");

                      logger.log("Info", "Create Statement is: \n" + ddlSt);
                      boolean retVal =
                          DBUtil.executeDDLSt(param, ddlSt.toString());
                      // When the DDL fails, the messages gathered so far are flushed. The exit
                      // code is not set here.
                      if (!retVal)
                          logger.flushMessages(false);
                      }
            } else {
                logger.log("Info", "View for the same purpose already exists in the target database");
            }

        } catch (Exception e) {
            logger.log("Error", "Exception thrown in CreateView.");
            logger.log("Error", "Error message is " + e.getMessage());
            param.setExitCode(1);
        }
    }

    /** This method checks that the synonym exists in a target db and its definition
     * match the definition in the XML
     *
     * @param objectName Oracle Application Synonym Object Name
     * @param baseTable Base table name to be used in the CREATE SYNONYM statement.
     * @param baseObjectSchemaName Base object schema name to be used in the CREATE SYNONYM statement.
     */
    public void checkSynonym(String objectName, String baseTable, String baseObjectSchemaName) {
         this.objectName = objectName;
         try {
             // Existence is checked with the query from prepareObjectQuery. When the row is found,
             // getDataFromTargetDB is expected to fill baseTableOwner and baseTableName, which
             // getSynEqual then compares.
             boolean objExists = checkTargetDBObjectExists();
             boolean objMatch = false;
             if (objExists) {
                 logger.log("Info", "Synonym Object: " + objectName + " exists in the target db");
                 objMatch = getSynEqual(baseObjectSchemaName, baseTable);
                 if (!objMatch) {
                         logger.log("Info","It does not match. Drop the existing synonym.");
                       if(param.getChangeDb()) {
                         dropSynonym();
                       }
                         objExists = false;
                 } else {
                     logger.log("Info", "Synonym Object: " + objectName + " matches with the target DB object. Do nothing.");
                 }
             } else {
                 logger.log("Info", "Synonym Object: " + objectName + " does not exist in the target db");
             }
             // After a mismatch objExists is forced to false, so a new CREATE follows the drop. In
             // report mode the drop is skipped, but the CREATE is still built and logged, and
             // createSynonym again skips execution.
             if (!(objMatch && objExists)) {
                 createSynonym(objectName, baseTable, baseObjectSchemaName);
             }
         } catch (Exception e) {
             logger.log("Error", "Exception thrown in checkSynonym(String, String, String).");
             logger.log("Error", "Error message is " + e.getMessage());
             param.setExitCode(1);
         }
     }

    /** This method checks that the synonyms exists in a target db and its definition
     *  match the definition in the XML
     * @param theObjectName Oracle Application Synonym Object Name
     */
    public void checkSynonym(String theObjectName) {
        objectName = theObjectName;
        try {
            boolean objExists = checkTargetDBObjectExists();
            boolean objMatch = false;
            if (objExists) {
                logger.log("Info", "Synonym Object: " + objectName + " exists in the target db");
                // Here the expected base object has the same name as the synonym and lives in the
                // schema user, so a synonym X must point to schemaUser.X to count as matching.
                objMatch = getSynEqual(param.getSchemaUserName(), objectName);
                if (!objMatch) {
                        logger.log("Info","It does not match. Drop the existing synonym.");
                        if(param.getChangeDb()) {
                          dropSynonym();
                        }
                        objExists = false;
                } else {
                    logger.log("Info", "Synonym Object: " + objectName + " matches with the target DB object. Do nothing.");
                }
            } else {
                logger.log("Info", "Synonym Object: " + objectName + " does not exist in the target db");
            }
            // A synonym is created when it is missing or has just been dropped for not matching.
            // When the existing one matches, objMatch and objExists are both true and nothing is
            // done.
            if (!(objMatch && objExists)) {
                // The synonym name doubles as the base object name, qualified by the schema user
                // name.
                createSynonym(objectName, objectName, param.getSchemaUserName());
            }
        } catch (Exception e) {
            logger.log("Error", "Exception thrown in checkSynonym(String).");
            logger.log("Error", "Error message is " + e.getMessage());
            param.setExitCode(1);
        }
    }

    /** This method drops the synonym if it exists in the target db.
     * @param theObjectName Oracle Application Synonym Object Name
      */
    public void dropExistingSynonym(String theObjectName) {
        // dropSynonym runs without a ChangeDb check, so the check is made here.
        objectName = theObjectName;
        try {
            boolean objExists = checkTargetDBObjectExists();
            if (objExists && param.getChangeDb()) {
                dropSynonym();
            }
        } catch (Exception e) {
            logger.log("Error", "Exception thrown in dropExistingSynonym.");
            logger.log("Error", "Error message is " + e.getMessage());
            param.setExitCode(1);
        }
    }

}
