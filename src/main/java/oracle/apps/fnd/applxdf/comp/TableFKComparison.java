/*
 * Applies the foreign-key constraints from an input SXML document to a table that already exists
 * in the target database. doObjectCmp returns 0 early when getFKIsLogical reports nothing to
 * process or when the table is missing. If no FK exists yet it creates the constraints directly;
 * otherwise it diffs the whole table and runs only the FK DDLs taken from that diff. AOL metadata
 * is then updated under the fixed mode "TABLEFK". It follows the same convention as table mode,
 * returning 1 as soon as a callee sets the shared exit code.
 */
package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

public class TableFKComparison extends DBObjectComparison{

    public TableFKComparison() {
    }

    /**
     * Stores the shared Parameters and logger in inherited fields, which doObjectCmp reads
     * throughout.
     */
    public TableFKComparison(Parameters theParam,
                              XDFLogger theLogger) {
       param = theParam;
       logger = theLogger;
    }

    @Override
    public int doObjectCmp(DBObject dbObj) {
        // Becomes 1 only in the outer catch; every other failure returns 1 directly.
        int retVal = 0;
        try {
           // Step 1: Read xml input file and get the table xml
                       
           XMLElement xmlDoc = (XMLElement)dbObj.readInputSXML().getDocumentElement();  
                            
           if (param.getExitCode() == 1) {
                return 1;
           }   
           

           XMLElement tableXmlElm =
               ((TableFKObject)dbObj).getTableElement(xmlDoc);

           //We need to check the fk is_logical

           boolean needToProcessFK = ((TableFKObject)dbObj).getFKIsLogical(tableXmlElm);                       
                     
           // The logical-FK check runs before getDataFromSXML, so when no processing is needed
           // nothing further is read or compared.
           if (param.getExitCode() == 1) {
               return 1;
           }   

           if( !needToProcessFK ){
               logger.log("Info", "No need to process the FKs.");
                 
               return 0;
           }

           dbObj.getDataFromSXML(tableXmlElm);                       
           
           if (param.getExitCode() == 1) {
               return 1;
           }



           // Step3: Check whether the table exist in the database. If not, just return
           //        
           boolean tableExist =
               ((TableFKObject)dbObj).checkTableExist(); 

           // A missing table is not an error: the method returns 0 and asks for table mode to be
           // run first.
           if (!tableExist) {
               logger.log("Info", "The table: " +
                          ((TableFKObject)dbObj).getTableName() +
                          " does not exist. " +
                          "Please run the utility with table mode first.");
               
               return 0;
           }

           // Step4: check whether all the FKs defined in the dbObject exist in the target database
           boolean objExists = dbObj.checkTargetDBObjectExists();
           
           if (param.getExitCode() == 1) {
                return 1;
           } 

           

           // Step5: remap the required attributes
           //        
           XMLDocumentFragment remapXML = dbObj.remapSXML(tableXmlElm);
           
           if (param.getExitCode() == 1) {
                 return 1;
            } 
           
           logger.log("Info", "Processing the FK constraint...");
           // When none of the FKs exist, the constraints are created from the remapped fragment
           // without any diff.
           if( !objExists ){
               logger.log("Info","The FK constraint does not exist in the db.");
               ((TableFKObject)dbObj).doCreateDDLConstraints(remapXML);
           }else{
               logger.log("Info","At least one FK constraint exists in the db.");

               CLOB remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB(remapXML);

               if (param.getExitCode() == 1) {
                   return 1;
               }

               // Get the diff at table level; only the FK DDLs are taken from it.
               
               param.setObjectType("TABLE");
               // The object type and name are switched to the table so that getDiffDocument
               // compares the whole table. The object type stays "TABLE" from here on.
               dbObj.setObjectName( ((TableFKObject)dbObj).getTableName());
                              
               CLOB diffCLOB = dbObj.getDiffDocument(remapCLOB);                  
               
               // The serialized input is freed right after the diff, before the exit-code check,
               // so it is released on failure too.
               remapCLOB.freeTemporary();
               
               if (param.getExitCode() == 1) {
                   return 1;
               }           
                              
               XMLDocument xmlDiffDoc = XMLUtil.CLOBToXMLDocument(diffCLOB);                                
               
               XMLDocumentFragment alterXML =
                   dbObj.getAlterXML(xmlDiffDoc);                        
               if (param.getExitCode() == 1) {
                   return 1;
               }
                    
               XMLDocumentFragment validatedAlterXML =
                   dbObj.validateDDL(alterXML);
              
               
               // getFKAlterDDLArrayToExecute takes only the FK statements from the table-level
               // alter XML.
               ArrayList alterDDLArray =
                   ((TableFKObject)dbObj).getFKAlterDDLArrayToExecute(validatedAlterXML);                                                                                          
               
               if (param.getExitCode() == 1) {
                   return 1;
               } 
              
               if (alterDDLArray.size() != 0) {                                                                   
                   for (int i = 0; i < alterDDLArray.size(); i++) {
                     // Each DDL is trimmed once, and that same text is both logged and executed.
                     String ddlStr = ((String)alterDDLArray.get(i)).trim();
                     logger.log("Info",
                                    "Alter DDL: " + ddlStr);                                       

                     // With ChangeDB off the DDL is only logged; otherwise the first failure stops
                     // the loop with 1.
                     if (param.getChangeDb()) {
                         
                         logger.log("Info",
                                    "Applying the DDL to the target DB ...");                                               

                         dbObj.executeDDLStmt(param,
                                              ddlStr);
                         
                         if (param.getExitCode() == 1) {
                               return 1;
                         }                                                
                     }
                   }                                           
               }else{
                 logger.log("Info", "No FK constraint needs to be processed.");
               }                           
           }                                                                                                     
                    
           // AOL Metadata changes
           XMLElement aolMetaData = dbObj.getMetadataXMLElement();
           
           // Same rule as table mode: no update without metadata or in bootstrap mode, nor when
           // standalone is set without mstandalone.
           if ((aolMetaData == null) || (param.getBootstrap())) {
               logger.log("Info" , "AOL metadata will not be updated");
           }
           else {
                if( ( param.getStandalone() ) &&
                   !( param.getMstandalone() ) ){
                   logger.log("Info" , "AOL metadata will not be updated");
                }else{
                   logger.log("Info" , "Performing AOL metadata updates");

                   if( param.getChangeDb() ){
                       CLOB inputXdfCLOB = null;
                       try {
                
                           AOLMetaData mData =
                               new AOLMetaData(param, logger);
                           inputXdfCLOB =
                           XMLUtil.XMLElementToCLOB(xmlDoc);

                           // The mode is given as the literal "TABLEFK" because the parameter
                           // object type may already have been switched to "TABLE" above.
                           boolean retFlag = mData.updateMetadata(inputXdfCLOB, "TABLEFK");

                           if (retFlag) {
                               logger.log("Info" , "Metadata updated successfully");
                           }
                        } catch (Exception ex) {
                            logger.log("Error" , "The exception message is: "+ex.getMessage());
                            return 1;
                        } finally {
                            if (inputXdfCLOB != null)
                            {
                              inputXdfCLOB.freeTemporary();
                            }
                        }
                    }else{
                             logger.log("Info" , "AOL metadata not updated since changeDB parameter is false.");                         
                    }
               }
           }           
           
        } catch (Exception e) {
              // Unexpected exceptions are logged and turned into a return value of 1 through
              // retVal.
              logger.log("Error" , "Exception thrown in processing FK constraints.");
              logger.log("Error", "Error message is " + e.getMessage());
              retVal = 1;
        }
        
        return retVal;
    }
}
