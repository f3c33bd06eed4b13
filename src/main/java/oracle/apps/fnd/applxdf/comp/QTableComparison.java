/*
 * Compares one queue table described by input SXML with the target database and creates or alters
 * it there. doObjectCmp reads the SXML, strips the row tag, loads fields, checks existence and
 * remaps. It then either diffs and alters the existing table or builds and runs create DDL. Each
 * DBObject step reports failure through the exit code on the shared Parameters, and that code is
 * checked after most steps so a failure returns 1 at once. Unlike the policy flow, create DDL is
 * built only when the table is missing, and the diff is taken directly, not as a dependent object.
 */
package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/* This class is derived from DBObjectComparison and represents the 
   QTable specific implementation of the algorithm to compare the 
   XDFed QTable object with the corresponding object in the target db, 
   and if necessary, create or alter the object in the target db.
*/

public class QTableComparison extends DBObjectComparison
{

    public QTableComparison()
    {
    }
    
    /**
     * doObjectCmp uses both param and logger, so they must be set before it runs.
     */
    public QTableComparison(Parameters theParam, XDFLogger theLogger)
    {
        param = theParam;
        logger = theLogger;
    }     

    /**
     * Returns 0 on success, including when nothing differs or change mode is off, and 1 on any
     * failure or caught exception. No cast is made, so any DBObject subclass can be passed.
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
        
            if (objExists)
            {
                logger.log("Info", param.getObjectType() + " Object: " + dbObj.objectName + " exists in the target db");
                CLOB remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB(remapXML);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                // The diff is computed against the existing queue table. The temporary remap CLOB
                // is freed before the exit-code check, so a failed diff still releases it.
                CLOB diffCLOB = dbObj.getDiffDocument(remapCLOB);
                remapCLOB.freeTemporary();
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                XMLDocument xmlDiffDoc = XMLUtil.CLOBToXMLDocument(diffCLOB);
                XMLDocumentFragment alterXML = dbObj.getAlterXML(xmlDiffDoc);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                XMLDocumentFragment validatedAlterXML = dbObj.validateDDL(alterXML);
                ArrayList alterDDLArray = dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                // An empty DDL list means the table already matches. Otherwise each statement is
                // logged and, only in change mode, executed in order; the first failure returns 1
                // and skips the rest.
                if (alterDDLArray.size() != 0)
                { 
                      for (int i = 0; i < alterDDLArray.size(); i++)
                      {
                          logger.log("Info", "Alter DDL: " + alterDDLArray.get(i));                        
                          if (param.getChangeDb())
                          {
                              logger.log("Info", "Modifying " + param.getObjectType() + " object: " + dbObj.getObjectName() + " in the target DB ...");
                              dbObj.executeDDLStmt(param, ((String)(alterDDLArray.get(i))).trim()); 
                              if (param.getExitCode() == 1)
                              {
                                  return 1;
                              }                        
                          }
                      }
                }    
                else
                {
                    logger.log("Info", param.getObjectType() + " object: " + dbObj.getObjectName() + " is the same as the one in the target DB.");  
                }
            }        
            else
            {
                logger.log("Info", param.getObjectType() + " Object: " + dbObj.objectName + " does not exist in the target db");
                // Create DDL comes from an XSL transform of the remapped SXML and is logged even
                // when change mode is off.
                String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
                if (param.getExitCode() == 1)
                {
                    return 1;
                }
                logger.log("Info", createDDLStr);
            
                if (param.getChangeDb())
                {
                    logger.log("Info", "Creating " + param.getObjectType() + " object: " + dbObj.getObjectName() + " ...");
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
            logger.log("Error", "Exception thrown in comparing " + "AQ Table objects.");
            logger.log("Error", "Error message is " + e.getMessage());
            retVal = 1;
        }

        return retVal;
    }
}
