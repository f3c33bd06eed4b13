package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class compares Synonym objects read from the source XML with the
 * ones in the target database and creates or alters them as needed.
 */

public class SynonymComparison extends DBObjectComparison {

    /** Constructor with no parameters.
     */
    public SynonymComparison() { }

    /** Constructor with two parameters representing the 
     *  Parameters and XDFLogger objects.
     * @param theParam Parameters object
     * @param theLogger XDFLogger object
     */
    public SynonymComparison(Parameters theParam, XDFLogger theLogger) {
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
            // Steps report failure through the exit code, which is checked before going on.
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

            // An existing synonym is diffed and altered; a missing one is created.
            if (objExists) {
                logger.log("Info", param.getObjectType() + " Object: " + 
                    dbObj.getObjectName() + 
                    " exists in the target db");

                /* convert remapped sxml to clob */
                CLOB remapCLOB = XMLUtil.XMLElementToCLOB(remapXML);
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

                // The alter XML passes through object validation before the DDL statements are
                // extracted.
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
                        // Without change-db the DDL is only logged.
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
                if (param.getExitCode() == 1) return 1;

                /* Print the create DDL to the log file */
                logger.log("Info", createDDLStr);

                // The create DDL runs only in change-db mode; otherwise it is only logged.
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
        } catch (Exception e) {
            /* If there is an exception during the comparison process */
            logger.log("Error", "Exception thrown in comparing " + 
                    "Synonym" + " objects.");
            logger.log("Error", "Error message is " + e.getMessage());
            // Any exception is logged and turned into a return value of 1 instead of being passed
            // on.
            retVal = 1;
        }
        return retVal;
    }


}
