package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class compares Sequence objects read from the source XML with the
 * ones in the target database and creates or alters them as needed.
 */

public class SequenceComparison extends DBObjectComparison {

    /** Constructor with no parameters.
     */
    public SequenceComparison() { }

    /** Constructor with two parameters representing the 
     *  Parameters and XDFLogger objects.
     * @param theParam Parameters object
     * @param theLogger XDFLogger object
     */
    public SequenceComparison(Parameters theParam, XDFLogger theLogger) {
        param = theParam;
        logger = theLogger;
    }

    /**
     * This function is to compare the object read from the source XML document
     * with the object read from the target database and then to create DDL 
     * that is used to make changes to the object in the target database
     * @param dbObj DBObject object
     * @return int
     */
    @Override
    public int doObjectCmp(DBObject dbObj) {
        // 0 means success and 1 means failure. A caught exception also leads to 1.
        int retVal = 0;
        try {
            /* read input sxml file */
            XMLDocument xmlDoc = dbObj.readInputSXML();
            // Each step reports failure through the exit code rather than by throwing, so the code
            // is checked after every step and the method returns at once.
            if (param.getExitCode() == 1) return 1;

            /* strip the row tag */
            XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);
            /* extract data from the stripped xml file */
            dbObj.getDataFromSXML(xmlElm);
            if (param.getExitCode() == 1) return 1;

            /* check if object exists in target database */
            boolean objExists = dbObj.checkTargetDBObjectExists();
            if (param.getExitCode() == 1) return 1;

            /* do remapping of sxml */
            XMLDocumentFragment remapXML = dbObj.remapSXML(xmlElm);
            if (param.getExitCode() == 1) return 1;

            // An existing object takes the diff-and-alter path; a missing one takes the create
            // path.
            if (objExists) {
                logger.log("Info", param.getObjectType() + " Object: " + 
                    dbObj.getObjectName() + 
                    " exists in the target db");

                /* convert remapped sxml to clob */
                CLOB remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB(remapXML);
                if (param.getExitCode() == 1) return 1;

                /* get diff clob */
                CLOB diffCLOB = dbObj.getDiffDocument(remapCLOB);

                // The temporary CLOB is freed before the exit code check, so it is released even
                // when the diff failed.
                remapCLOB.freeTemporary();
                if (param.getExitCode() == 1) return 1;

                /* convert diff clob to xml doc */
                XMLDocument xmlDiffDoc = XMLUtil.CLOBToXMLDocument(diffCLOB);

                /* get alter xml from xml diff doc */
                XMLDocumentFragment alterXML = 
                    dbObj.getAlterXML(xmlDiffDoc);
                if (param.getExitCode() == 1) return 1;

                // The alter XML goes through the object's own validation before it is split into
                // DDL statements.
                XMLDocumentFragment validatedAlterXML = 
                    dbObj.validateDDL(alterXML);

                /* from alter xml get array of alter ddls */
                ArrayList alterDDLArray = 
                    dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
                if (param.getExitCode() == 1) return 1;

                /* execute all the ddls in the array to alter the db object in the
                 * target database
                 */
                if (alterDDLArray.size() != 0) {
                    // Statements run in list order. The first one that fails stops the rest.
                    for (int i = 0; i < alterDDLArray.size(); i++) {
                        logger.log("Info", 
                            "Alter DDL: " + alterDDLArray.get(i));
                        // Without change-db the DDL is only logged, which makes this a dry run.
                        if (param.getChangeDb()) {
                            logger.log("Info", 
                                "Modifying " + param.getObjectType() + 
                                " object: " +
                                dbObj.getObjectName() + 
                                " in the target DB ...");
                            /* Execute the alter DDL and check for non-zero exit code */
                            dbObj.executeDDLStmt(param, ((String)alterDDLArray.get(i)).trim());
                            if (param.getExitCode() == 1) return 1;
                        }
                    }
                } else {
                    logger.log("Info", param.getObjectType() + " object: " + 
                        dbObj.getObjectName() + 
                        " is the same as the one in the target DB.");
                }

            } else {
                logger.log("Info", param.getObjectType() + " Object: " + 
                    dbObj.getObjectName() + 
                    " does not exist in the target db");

                /* Get the create DDL string */
                String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
                // The create DDL is built from the remapped SXML, so schema remaps are already
                // applied.
                if (param.getExitCode() == 1) return 1;

                /* Print the create DDL to the log file */
                logger.log("Info", createDDLStr);

                if (param.getChangeDb()) {
                    logger.log("Info", 
                        "Creating " + param.getObjectType() + " object: " + 
                        dbObj.getObjectName() + 
                        " in the database...");
                    /* Execute the created DDL */
                    dbObj.executeDDLStmt(param, createDDLStr.trim());
                    if (param.getExitCode() == 1) return 1;
                }
            }

            // The synonym is checked only when the apps user and the schema user differ. This runs
            // after both the create and the alter paths.
            if (!param.getAppsUserName().equalsIgnoreCase(param.getSchemaUserName()))
              {
              // The synonym is updated only when the database is being changed.
              if (param.getChangeDb())
              {
                logger.log("Info", "Updating synonym ...");
                SynonymObject synonymInfo = new SynonymObject(param, logger);
                synonymInfo.checkSynonym(dbObj.getObjectName());
                if (param.getExitCode() == 1) return 1;
              }
            }
        } catch (Exception e) {
            /* If there is an exception during the comparison process */
            logger.log("Error", "Exception thrown in comparing " + 
                    "Sequence" + " objects.");
            logger.log("Error", "Error message is " + e.getMessage());
            // Any exception is logged and turned into a return value of 1 instead of being passed
            // on.
            retVal = 1;
        }
        return retVal;
    }
}
