/*
 * Compares a view definition read from input SXML with the target database, then alters the view,
 * recreates it, or leaves it as it is, and may update AOL metadata afterwards. doObjectCmp takes a
 * DBObject through these steps in order: read, strip the row tag, extract, check existence, remap,
 * diff, then build alter DDL. After most steps it checks param.getExitCode() and returns 1 when it
 * is set, because helpers such as those in ViewObject report failure by setting that shared code
 * rather than by throwing. DDL runs only when param.getChangeDb() is true; otherwise statements
 * are only logged.
 */
package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

public class ViewComparison extends DBObjectComparison
{
    public ViewComparison()
    {
    }
    
    public ViewComparison(Parameters theParam, XDFLogger theLogger)
    {
        this.param = theParam;
        logger = theLogger;
    }

    /**
     * Returns 0 on success and 1 on any failure. Any exception is caught below and also yields 1.
     * When the view exists, dbObj is cast to ViewObject, so another DBObject subtype would throw
     * ClassCastException and end here with 1.
     */
    public int doObjectCmp(DBObject dbObj)
    {
        int retVal = 0;
        boolean needRecreate = false;
        String xdfMode = param.getObjectType();
        XMLDocumentFragment alterXML = null;
        try
        {
            XMLDocument xmlDoc = dbObj.readInputSXML(); 
            /* Termination point 1 */
            int status = param.getExitCode();
            if (status == 1)
                return 1;
            
            XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);
            
            // For a ViewObject this fills the name, schema and subquery text. A failure there only
            // sets the exit code, which is first checked after the existence test.
            dbObj.getDataFromSXML(xmlElm);
            
            boolean objExists = dbObj.checkTargetDBObjectExists();
            status = param.getExitCode();
            if (status == 1)
                return 1; 
            
            // The remapped fragment serves two paths: it is diffed against the target when the
            // view exists, and it is turned into create DDL when the view must be created.
            XMLDocumentFragment remapXML = dbObj.remapSXML(xmlElm);
            status = param.getExitCode();
            if (status == 1)
                return 1; 
        /* Creating the VIEWS if it is not exists in target database or if the definfiton is
         * different in both the databases.
         */
            if(objExists)
            {
                logger.log("Info", param.getObjectType() + " Object: " + dbObj.objectName+ " exists in the target db");
                
                CLOB remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB( remapXML );
                status = param.getExitCode();
                if (status == 1)
                    return 1; 
                
                CLOB diffCLOB = dbObj.getDiffDocument( remapCLOB );
                // The temporary remap CLOB is no longer needed once getDiffDocument has returned,
                // so it is released straight away.
                remapCLOB.freeTemporary();
                status = param.getExitCode();
                if (status == 1)
                    return 1; 
               
                XMLDocument xmlDiffDoc = XMLUtil.CLOBToXMLDocument( diffCLOB );            
                alterXML = dbObj.getAlterXML(xmlDiffDoc);
                status = param.getExitCode();
                if (status == 1)
                    return 1; 
                
                // A subquery change cannot be expressed as an alter, so needRecreate sends the
                // view down the create path below instead of the alter loop.
                boolean subQueryDifferent = (( ViewObject ) dbObj).isSubQueryDifferent(alterXML);
                
                status = param.getExitCode();
                if (status == 1)
                    return 1; 
                if(subQueryDifferent)
                {
                    logger.log("Info", "The sub query for the view is different.");
                    needRecreate  = true;
                }
                else
                {
                    // For views validateDDL hands back the same fragment, so every generated alter
                    // clause reaches getAlterDDLArrayToExecute.
                    XMLDocumentFragment validatedAlterXML = dbObj.validateDDL( alterXML );
                    ArrayList alterDDLArray = dbObj.getAlterDDLArrayToExecute( validatedAlterXML );
                    status = param.getExitCode();
                    if (status == 1)
                        return 1; 
    
                    // An empty list means the diff found nothing to change.
                    if( alterDDLArray.size() != 0 )
                    {
                        // Statements run in list order. If one sets the exit code, the method
                        // returns at once, and the statements already executed stay applied.
                        for(int i=0; i<alterDDLArray.size(); i++)
                        {
                            logger.log("Info", "Alter DDL: " + (String) alterDDLArray.get(i));
                            if (param.getChangeDb() == true) {
                                    logger.log("Info", "Modifying " + param.getObjectType() +
                                               " object: " + dbObj.getObjectName() + " in the target DB ...");
                                    dbObj.executeDDLStmt(param, ((String)alterDDLArray.get(i)).trim() );
                                    status = param.getExitCode();
                                    if (status == 1)
                                        return 1; 
                            }
                        }
                    }
                    else
                    {
                        logger.log("Info", param.getObjectType() + " object: " + dbObj.getObjectName() +
                                   " is the same as the one in the target DB." );
                    }
                }      
            }
            // This block is reached when the view is missing or its subquery differs. An existing
            // view with only alterable differences, or none, skips it.
            if (!objExists || needRecreate)
            {
                if (!objExists){
                    logger.log("Info", param.getObjectType() + " Object: " + dbObj.objectName+ " does not exist in the target db");
                }
                if (needRecreate)
                {
                    logger.log("Info", "Re-create the view...");
                }
                String createDDLStr = dbObj.getCreateDDLToExecute( remapXML );
                status = param.getExitCode();
                if (status == 1)
                    return 1; 
                logger.log("Info", createDDLStr);    
                if (param.getChangeDb() == true) 
                {
                    logger.log("Info", "Executing create Statement... ");
                    dbObj.executeDDLStmt( param, createDDLStr.trim() );
                    status = param.getExitCode();
                    if (status == 1)
                        return 1; 
                }
            }
            XMLElement aolMetaData = dbObj.getMetadataXMLElement();
            
           /* AOL metadata is updated unless the standalone flag is true. If standalone=true and 
           * mstandalone=false then no need to update AOL metadata. If standalone=true and mstandalone=true
           * update AOL metadata irrespective of objexist
           */
            if (!param.getBootstrap() && aolMetaData != null )
            {
                // With standalone set and mstandalone unset, the metadata update is skipped; in
                // every other combination it proceeds whether or not the view existed.
                if(param.getStandalone() && !param.getMstandalone())
                    logger.log("Info", "AOL metadata need not be updated for VIEW object.");
                else
                {
                    if (param.getChangeDb() == true)
                    {
                        // A null or blank apps user name skips the update without logging
                        // anything.
                        if(param.getAppsUserName() != null && !param.getAppsUserName().trim().equals(""))
                        {
                            logger.log("Info", "Performing AOL metadata updates");
                           
                            CLOB inputXdfCLOB = null;
                            try
                            {
                                AOLMetaData mData = new AOLMetaData(param,logger);
                                // The whole input document is converted, not only the stripped row
                                // element, so updateMetadata sees the full XDF input.
                                inputXdfCLOB =  XMLUtil.XMLElementToCLOB((XMLElement)xmlDoc.getDocumentElement());
                                boolean retFlag = mData.updateMetadata(inputXdfCLOB,xdfMode);
                                if (retFlag)
                                    logger.log("Info", "Metadata updated successfully");
                            } 
                            catch (Exception ex)
                            {
                                logger.log("Error", "The exception message is: "+ex.getMessage());
                                // A metadata failure returns 1 directly; the finally block still
                                // releases the temporary CLOB first.
                                return 1;
                            }
                            finally //This is done to release the CLOB resource.
                            { 
                                if(inputXdfCLOB != null)
                                    inputXdfCLOB.freeTemporary();
                            }
                        }
                    }
                    else
                    {
                        logger.log("Info", "AOL metadata not updated since changeDB parameter is false.");
                    }
                }
            }
            else
            {
                // Reached in bootstrap mode or when no metadata element was found.
                logger.log("Info", "AOL metadata need not be updated for VIEW object.");
            }
        }
        catch(Exception e)
        {
            logger.log("Error","Exception thrown in comparing View objects.");
            logger.log("Error","Error message is " + e.getMessage());
            retVal = 1;
        }

        return retVal;
    }

}
