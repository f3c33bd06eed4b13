/*
 * Compares one row-level security policy described by input SXML with the target database and
 * creates or alters it there. doObjectCmp runs a fixed order of DBObject calls: read the SXML,
 * strip the row tag, load fields, check existence, remap, build create DDL, then either diff and
 * alter or create. Each step reports failure through the exit code on the shared Parameters. That
 * code is checked after most steps, so the method returns 1 before a later step uses a failed
 * result. No DDL is executed unless getChangeDb() is true; otherwise it is only logged.
 */
package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/* This class is derived from DBObjectComparison and represents the policy 
   specific implementation of the algorithm to compare the XDFed policy object
   with the corresponding object in the target db, and if necessary, create 
   or alter the object in the target db.
*/

public class PolicyComparison extends DBObjectComparison
{
    public PolicyComparison()
    {
    }
    
    /**
     * doObjectCmp dereferences both param and logger, so an instance made with the no-argument
     * constructor must have them set before use.
     */
    public PolicyComparison(Parameters theParam, XDFLogger theLogger)
    {
        param = theParam;
        logger = theLogger;
    }     

    /**
     * Returns 0 when the policy is created, altered, already matches, or change mode is off, and 1
     * on any failure. dbObj must be a PolicyObject, because it is cast to one for the base object
     * name and the pre-version-9 DDL; a failed cast lands in the catch and returns 1.
     */
    public int doObjectCmp(DBObject dbObj)   
    {
        int retVal = 0;
  
        try
        {
            XMLDocument xmlDoc = dbObj.readInputSXML();
            if (param.getExitCode() == 1)
            {
                return 1;
            }
            XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);
            // This must run before the existence check and both DDL paths, since they read the
            // name, schema and other fields it sets.
            dbObj.getDataFromSXML(xmlElm);
            if (param.getExitCode() == 1)
            {
                return 1;
            }
            boolean objExists = dbObj.checkTargetDBObjectExists();
            if (param.getExitCode() == 1)
            {
                return 1;
            }
            XMLDocumentFragment remapXML = dbObj.remapSXML(xmlElm);
            if (param.getExitCode() == 1)
            {
                return 1;
            }
            String createDDLStr = null;
            // Create DDL is built before the existence branch. From version 9 it comes from an XSL
            // transform of the remapped SXML, and a failure there returns 1 even when the policy
            // already exists. Below 9 a DBMS_RLS.ADD_POLICY block is assembled from the loaded
            // fields instead.
            if (param.getDbVersion() >= 9)
            {
                createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
            }
            else
            {
                createDDLStr = ((PolicyObject)(dbObj)).
                                   getCreateDDLUnderVersionNine();
            }
        
            if (objExists)
            {
                logger.log("Info", param.getObjectType() + 
                       " Object: " + dbObj.getObjectName() + 
                       " exists in the target db");

                CLOB remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB(remapXML);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                // A policy is diffed as a dependent of the object it is attached to, so the base
                // object name and the source SCHEMA value are passed along with the remapped
                // document.
                CLOB diffCLOB = dbObj.getDependentDiffDocument(remapCLOB,
                                  ((PolicyObject)(dbObj)).
                                      getBaseObjectName(), 
                                  ((PolicyObject)(dbObj)).
                                     getBaseSchemaName());
                // The temporary CLOB is released before the exit-code check, so a failed diff
                // still frees it.
                remapCLOB.freeTemporary();
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                XMLDocument xmlDiffDoc = 
                                XMLUtil.CLOBToXMLDocument(diffCLOB);
                XMLDocumentFragment alterXML = 
                                dbObj.getAlterXML(xmlDiffDoc);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                XMLDocumentFragment validatedAlterXML = 
                                  dbObj.validateDDL(alterXML);
                
                ArrayList alterDDLArray = 
                             dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                if (alterDDLArray.size() != 0)
                { 
                    for (int i = 0 ; i < alterDDLArray.size(); i++)
                    {
                        logger.log("Info", "Alter DDL: " +
                                          alterDDLArray.get(i));
                        if (param.getChangeDb())
                        {
                            logger.log("Info", "Modifying " + 
                                param.getObjectType() + " object: " + 
                                dbObj.getObjectName() + 
                                " in the target DB ...");
                            // Statements run in list order; the first failure returns 1 and leaves
                            // the rest unexecuted.
                            dbObj.executeDDLStmt(param, 
                                      ((String)(alterDDLArray.get(i))).trim()); 
                            if (param.getExitCode() == 1)
                            {
                                return 1;
                            }
                        }
                    }
                }    
                else
                {
                    logger.log("Info", param.getObjectType() + 
                        " object: " + dbObj.getObjectName() + 
                        " is the same as the one in the target DB.");  
                }
            }        
            else
            {
                logger.log("Info", param.getObjectType() + 
                    " Object: " + dbObj.getObjectName() + 
                    " does not exist in the target db");
   
                // The create DDL is logged even when change mode is off, so a report-only run
                // still shows what would be executed.
                logger.log("Info", createDDLStr);
            
                if (param.getChangeDb())
                {
                    logger.log("Info", "Creating " + 
                        param.getObjectType() + " object: " + 
                        dbObj.getObjectName() + " ...");
                    dbObj.executeDDLStmt(param, createDDLStr.trim());
                    if (param.getExitCode() == 1)
                    {
                        return 1;
                    }
                }
            }
        }
        catch(Exception e)
        {
            logger.log("Error", "Exception thrown in comparing " +
                                 "Policy objects.");
            logger.log("Error", "Error message is " + e.getMessage());
            retVal = 1;
        }

        return retVal;
    }
}
