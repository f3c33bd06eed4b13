/*
 * Compares one table definition from an input SXML document with the target database, then alters
 * or creates the table and follows up with synonyms, indexes, constraints, editioning views, AOL
 * metadata and table and column comments. doObjectCmp runs these steps in a fixed order. After
 * nearly every step it checks param.getExitCode() and returns 1 as soon as a callee has set it, so
 * most callees report failure through the shared Parameters object rather than through a return
 * value. processAlterTable and processCreateTable build and run the DDL for the existing-table and
 * new-table cases. isPK2UK, isUK and pkTransform rewrite the input document before any other step
 * reads it. Table and column comments are only buffered in a CommentObject while the steps run,
 * and they are executed at the very end, so any earlier return of 1 discards them.
 */
package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

public class TableComparison extends DBObjectComparison{

    public TableComparison() {
    }

    /**
     * Stores the shared Parameters and logger in inherited fields; every method here reads both,
     * and the no-argument constructor above leaves them unassigned.
     */
    public TableComparison(Parameters theParam,
                              XDFLogger theLogger) {
       param = theParam;
       logger = theLogger;
    }

    @Override
    public int doObjectCmp(DBObject dbObj) {
        int retVal = 0;
        // Captured before the index step switches the object type to "INDEX", so the AOL metadata
        // update further down still receives the original mode.
        String xdfMode = param.getObjectType();
        CommentObject commentObj = new CommentObject();
        XMLElement oXML = null;
        // Stays empty unless the table is created in edition-view mode; createEditionView only
        // processes obsolete columns when this map has entries.
        HashMap obsoleteMap = new HashMap();

        try {
            // Step 1: Read xml input file and get the table xml.
            //         After read the input file,
            //         we must do one issue checking (PK==>UK)

            XMLElement xmlDoc = (XMLElement)dbObj.readInputSXML().getDocumentElement();
            // readInputSXML reports failure through the exit code, so it is checked before the
            // parsed document is used.
            if (param.getExitCode() == 1) {
                return 1;
            }

            // PK to UK transformation:
            // if the table has a primary key and is not index organized,
            // transform the input document before using it

            boolean bPk2Uk = isPK2UK(((TableObject)dbObj).getTableElement(xmlDoc));
            // The PK check uses only the table element, but the whole document is transformed, so
            // the table element is looked up again below from the transformed version.
            if (bPk2Uk) {
                xmlDoc = pkTransform(xmlDoc);
                if (param.getExitCode() == 1) {
                    return 1;
                }
            }

            // Taken from xmlDoc after any PK-to-UK transform, so getDataFromSXML, remapping and
            // the editioning view all see the transformed definition.
            XMLElement tableXmlElm =
                ((TableObject)dbObj).getTableElement(xmlDoc);
            dbObj.getDataFromSXML(tableXmlElm);            
            if (param.getExitCode() == 1) {
                return 1;
            }

            // Step2: check whether the object exists in the target database
            boolean objExists = dbObj.checkTargetDBObjectExists();
            if (param.getExitCode() == 1) {
                return 1;
            }

            // Step3: remap the required attributes
            XMLDocumentFragment remapXML = dbObj.remapSXML(tableXmlElm);
            if (param.getExitCode() == 1) {
                return 1;
            }

            // For an obsolete table every DDL step is skipped; only AOL metadata is processed, and
            // the method then returns 0 before any comments are buffered.
            boolean tableObsolete = ((TableObject)dbObj).isTableObsolete();            
            if (param.getExitCode() == 1) {
                return 1;
            }
            
            if( tableObsolete ){
                logger.log("Info", "The status of the table is Obsolete. Just do the metdata uploading.");
            }else{
            
                 // Step4: process the obsolete columns
                 XMLDocumentFragment newInputXML = 
                     ((TableObject)dbObj).processObsoleteTableColumn(remapXML,
                                                                    objExists);                 
                 if (param.getExitCode() == 1) {
                        return 1;
                 }
                 
                 // Cache the replacement tablespace unless it is a transaction tablespace
                 String cachedTablespace = null;                 
                 // A null tablespace type caches nothing; for example "TRANSACTION_TABLES"
                 // contains TRANSACTION and is not cached, while "ARCHIVE" is. The cached value is
                 // handed to the index step only when it is non-null.
                 String tsType = ((TableObject)dbObj).getTableSpaceType();
                 if (tsType != null && tsType.toUpperCase().indexOf("TRANSACTION") == -1){
                     cachedTablespace = ((TableObject)dbObj).getReplaceTSpace();
                 }

                 // Step5: Alter Table  or Create Table
                 if (objExists) {
                     // Existing table: the owner is forced to the schema user, and the table then
                     // goes either to processGlobalTemporaryTable or to the diff-and-alter path.
                     logger.log("Info", param.getObjectType() +
                                " Object: " + dbObj.getObjectName() +
                                " exists in the target db");


                     // Step6: handle renaming of the primary key
                     
                     ((TableObject)dbObj).handlePKRenaming(newInputXML);
                     
                     // Step7: We should make sure the owner is correct
                     ((TableObject)dbObj).setTableOwner(param.getSchemaUserName().toUpperCase());                                          
                     
                     // When true, the global-temporary branch below replaces the diff and alter
                     // path entirely.
                     boolean globalTempDiff = ((TableObject)dbObj).checkGlobalTemporaryDifferent();
                     
                     // For edition views, use the physical table column names
                     // to get the diff document
                     CLOB remapCLOB = null;
                     // Every CLOB this block creates ends up in remapCLOB or is freed inside the
                     // block, so the finally clause releases the last one even on the early
                     // returns.
                     try {
                     
                     if( param.isEditionView() ){                         
                         // In edition-view mode the input is first serialized and transformed to
                         // physical column names, then PK column names are remapped in a DOM copy
                         // and serialized again into a fresh CLOB.
                         CLOB inputCLOB = XMLUtil.XMLDocumentFragmentToCLOB(newInputXML);
                         remapCLOB = ((TableObject)dbObj).getTransformedSXML(inputCLOB);
                         // The input CLOB is freed only when the transform returned a different
                         // CLOB, because remapCLOB is parsed on the following lines and freed
                         // later by the finally clause.
                         if( inputCLOB != null && inputCLOB != remapCLOB )
                            inputCLOB.freeTemporary();
                         // handle renamed PK columns
                         XMLElement tempXML = (XMLElement)XMLUtil.CLOBToXMLDocument(remapCLOB).getDocumentElement();
                         ((TableObject)dbObj).remapPKColumnNames(tempXML);
                         // Keeps a handle on the transformed CLOB so that it can be freed once
                         // remapCLOB has been replaced by the re-serialized, PK-remapped version.
                         CLOB transformedCLOB = remapCLOB;
                         remapCLOB = XMLUtil.XMLElementToCLOB(tempXML);
                         if( transformedCLOB != null )
                            transformedCLOB.freeTemporary();
                     }else{                         
                        // Without edition views the fragment is serialized unchanged and used
                        // directly as the diff input.
                        remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB(newInputXML);
                     }

                     if (param.getExitCode() == 1) {
                        return 1;
                     }
                        
                     // Kept as the second input of createEditionView, which in edition-view mode
                     // needs the physical-name version of the table.
                     oXML = (XMLElement)XMLUtil.CLOBToXMLDocument(remapCLOB).getDocumentElement();                      
                     if( globalTempDiff ){
                              
                             // Global temporary setting differs
                             XMLDocumentFragment gtFrag = (XMLDocumentFragment)oXML.getOwnerDocument().createDocumentFragment();
                             gtFrag.appendChild(oXML.cloneNode(true));
                             ((TableObject)dbObj).processGlobalTemporaryTable(gtFrag);
                                                                                       
                     }else{
                         
                         // A return of 1 still passes through the finally clause, so remapCLOB is
                         // freed.
                         int nRes = processAlterTable(dbObj, remapCLOB); 
                         if( nRes == 1 )
                             return 1;                         
                     }

                     } finally {
                     // The temporary CLOB is freed on every path, including the early returns
                     // above.
                     if( remapCLOB != null )
                        remapCLOB.freeTemporary();
                     }

                 } else {

                     // New table: the CREATE DDL and its constraints are generated from the
                     // obsolete-processed fragment.
                     logger.log("Info", param.getObjectType() +
                                " Object: " + dbObj.getObjectName() +
                                " does not exist in the target db");


                         int nRes = processCreateTable(dbObj, newInputXML);
                         if( nRes == 1 )
                            return 1;

                         if( param.isEditionView() ){
                              // In the create case the fragment itself serves as the physical-name
                              // input for the editioning view. The obsolete column names are
                              // collected here only; in the alter case obsolete columns are
                              // handled instead by skipping DDL in processAlterTable.
                              oXML = newInputXML;

                              obsoleteMap = ((TableObject)dbObj).getObsoleteColNames();

                         }
                 }

                 logger.flushMessages(false);
                 //Step7: If the Object have Synonym, create or check it exists
                 
                 if (!param.getAppsUserName().equalsIgnoreCase(param.getSchemaUserName())) {
                     // Runs only when the apps user and the schema user differ, compared ignoring
                     // case; with ChangeDB=N the synonym check only reports.
                     logger.log("Info","Synonym processing....");
                     if(!param.getChangeDb())
                        logger.log("Info","Parameter ChangeDB=N. Changes will only be reporte.");
                     SynonymObject synonymObj =
                         new SynonymObject(param, logger);
                     synonymObj.checkSynonym(dbObj.getObjectName());
                     logger.flushMessages(false);                    
                 }
                 
                 // Step8: Process the indexes of the table before doing the constraints
                 if(((TableObject)dbObj).isIndexExists()){
                    logger.log("Info","Index processing....");
                    // The object type is switched to "INDEX" for IndexComparison and is not
                    // switched back, and the table type is saved as the base object type.
                    // doCompare reports failure by its return value, so the exit code is set here
                    // by hand.
                    IndexComparison indexCmp =
                        new IndexComparison(param, logger);
                    if( cachedTablespace != null )
                      param.setCachedTablespace(cachedTablespace);
                    param.setBaseObjectType(param.getObjectType());                    
                    param.setObjectType("INDEX");
                    int ret = indexCmp.doCompare();
                    if (ret == 1) {
                        param.setExitCode(1);
                        return 1;
                    }                          
                 }
                 
                 if( ((TableObject)dbObj).getNeedRebuildIndexes() ){
                     // Triggered by the flag that needRebuildIndexes may set while
                     // processAlterTable inspects the diff; the rebuild uses the physical table
                     // name and the upper-cased schema user.
                     logger.log("Info","Rebuild the index....");
                     IndexObject.rebuildIndexes( param, ((TableObject)dbObj).getPhysicalObjectName(),                                    
                                    param.getSchemaUserName().toUpperCase(), logger );
                     if (param.getExitCode() == 1) {
                            return 1;
                     }
                 }

                 logger.flushMessages(false);
                 // Step9: Compare the constraints
                
                 logger.log("Info","Processing the constraints...");
                 ((TableObject)dbObj).doConstraints(objExists, param.getChangeDb());            
                 // Constraints run after the indexes, as the step order above requires, and
                 // receive objExists so that they can choose between creating and comparing.
                 if (param.getExitCode() == 1) {
                        return 1;
                 }
                    
                // Need create edition views
                createEditionView(tableXmlElm, oXML, dbObj.getObjectName(), obsoleteMap);
                // createEditionView receives the table element as read from the input together
                // with oXML; it does nothing unless ChangeDB, edition-view mode and the standalone
                // rule all allow it.
                if (param.getExitCode() == 1) {
                    return 1;
                }

            }                           

           // AOL Metadata changes
           XMLElement aolMetaData = dbObj.getMetadataXMLElement();
           // Skipped when there is no metadata element or in bootstrap mode, and also when
           // standalone is set without mstandalone. For example, standalone=true with
           // mstandalone=false skips the update, while standalone=false performs it.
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
                           // Sends the possibly PK-transformed document, not the remapped
                           // fragment. The temporary CLOB is freed in the finally clause whether
                           // or not updateMetadata throws.
                           inputXdfCLOB =
                           XMLUtil.XMLElementToCLOB(xmlDoc);

                           boolean retFlag = mData.updateMetadata(inputXdfCLOB, xdfMode);

                           if (retFlag) {
                               logger.log("Info" , "Metadata updated successfully");
                           }
                        } catch (Exception ex) {
                           logger.log("Error" , "The exception message is: "+ex.getMessage());
                           // A metadata failure returns 1 directly, so the buffered comment
                           // statements are not executed.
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
           
          if( tableObsolete ) {
            // Obsolete tables stop here with success, after metadata and before any comment work.
            return 0;
          }

           // Comments for the table, column

           String comment =
               ((TableObject)dbObj).getCommentFromTable();
           if (param.getExitCode() == 1) {
               return 1;
           }
           
           // need physical table to add comments
           
           String szName = ((TableObject)dbObj).getPhysicalObjectName();                                

           // A null, empty or whitespace-only table comment is treated as absent; otherwise the
           // trimmed text is buffered against schema.physicalName.
           if (comment == null || comment.trim().equals("")) {
               logger.log("Info",
                           "Table comment does not exist in the XDF file.");
            } else {
                logger.log("Info",
                               "Comments exists in the XDF file. Add the comment to table. ");
                logger.log("Info", "Comment is \"" + comment.trim() + "\"");

                commentObj.addToCommentBuffer(commentObj.formComment("TABLE",
                                                                     param.getSchemaUserName() +
                                                                     "." +
                                                                     szName,
                                                                     comment.trim()));
           }
                logger.flushMessages(false);

           // getCommentFromColumns fills this map from column name to comment text.
           HashMap colsHashMap = new HashMap();

           ((TableObject)dbObj).getCommentFromColumns(colsHashMap);
           if (param.getExitCode() == 1) {
               return 1;
           }

           Iterator colIterator = colsHashMap.keySet().iterator();
           while (colIterator.hasNext()) {
               String colName = (String)colIterator.next();
               String colComment = (String)colsHashMap.get(colName);

               // Columns whose comment is null or blank are skipped, in the same way as the table
               // comment.
               if (colComment == null || colComment.trim().equals("")) {
                   continue;
               } else {
                   // In edition-view mode the map keys are logical names, so each one is
                   // translated to its physical column name before the comment target is built.
                   if( param.isEditionView() )
                     colName = ((TableObject)dbObj).getPhysicalColName(colName);
                   logger.log("Info",
                           "Column comments exists in the XDF file. Add the comment to table column: " +
                           colName);
                   logger.log("Info", "Comment is \"" + colComment.trim() + "\"");

                   commentObj.addToCommentBuffer(commentObj.formComment("COLUMN",
                                                                    param.getSchemaUserName() +
                                                                    "." +
                                                                    szName +
                                                                    "." +
                                                                    colName,
                                                                    colComment.trim()));

                }
           }
        } catch (Exception e) {
              // Any exception in the steps above sets the exit code and returns 1, which discards
              // the buffered comments.
              logger.log("Error",
                           "Exception thrown in comparing Table objects...");
              logger.log("Error", "Error message is " + e.getMessage());
               param.setExitCode(1);


            return 1;
        }


        // The CommentObject is given param and logger only now, after all comment statements are
        // buffered; executeCommentSt then runs the whole buffer.
        commentObj.setParam(param);

        commentObj.setLogger(logger);
        try {
                commentObj.executeCommentSt();
        } catch (Exception e) {
                
          logger.log("Error",
                       "Exception happened in execute the comment statement");
                logger.log("Error", "The error is: " + e.getMessage());
            return 1;
        }
               
        // Reaching this point means every step and the comment execution succeeded, so 0 is
        // returned.
        return retVal;
    }

    /**
     * Computes the diff between remapCLOB and the target table, turns it into alter XML, validates
     * it and then runs each resulting DDL. It does not free remapCLOB, which belongs to the
     * caller.
     */
    private int processAlterTable(DBObject dbObj, CLOB remapCLOB)
                                                throws Exception {

          logger.log("Info", "Getting the diff document");
          logger.flushMessages(false);    
          
          // Get the diff first and then get the alter XML stmt
          
          CLOB diffCLOB = dbObj.getDiffDocument(remapCLOB);
          if (param.getExitCode() == 1) {
              return 1;
          }
                                  
          logger.log("Info", "Getting the Alter XML");
          logger.flushMessages(false);
          
          XMLDocument xmlDiffDoc = XMLUtil.CLOBToXMLDocument(diffCLOB);          
          
          // The diff is freed right after parsing because only the DOM copy is used from here on.
          if( diffCLOB != null )
            diffCLOB.freeTemporary();
            
          // Check whether the diff requires the indexes to be rebuilt
          ((TableObject)dbObj).needRebuildIndexes(xmlDiffDoc);
          if (param.getExitCode() == 1) {
              return 1;
          }

          XMLDocumentFragment alterXML =
              dbObj.getAlterXML(xmlDiffDoc);                        
          if (param.getExitCode() == 1) {
              return 1;
          }
        
          XMLDocumentFragment validatedAlterXML =
              dbObj.validateDDL(alterXML);
        
          ArrayList alterDDLArray =
              dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
                                  
          if (param.getExitCode() == 1) {
              return 1;
          }
        
          int i = 0;                
        
          // An empty DDL list means the input matches the target, and this is only logged.
          if (alterDDLArray.size() != 0) {
              HashMap obsoleteColNames =
                  ((TableObject)dbObj).getObsoleteColNames();
              for (i = 0; i < alterDDLArray.size(); i++) {
                  boolean skipThisSql = false;
                  // skip DDLs that touch obsolete columns
                  if (obsoleteColNames.size() > 0) {
                      Iterator obsoleteColIter =
                          obsoleteColNames.keySet().iterator();
                      while (obsoleteColIter.hasNext()) {
                          String obsoleteColName =
                              (String)obsoleteColIter.next();
                          // Matching uses upper-cased substring search, so a DDL is skipped
                          // whenever any obsolete column name appears anywhere in it; for example,
                          // obsolete ATTR1 also matches a DDL that mentions ATTR10.
                          if (((String)alterDDLArray.get(i)).toUpperCase().indexOf(obsoleteColName.toUpperCase()) !=
                              -1) {
                              skipThisSql = true;                                  
                              break;
                          }
                      }                                
                  }
                  if (skipThisSql)
                      continue;
                  
                  logger.log("Info", "Alter DDL: " + alterDDLArray.get(i));                                    
                  
                  // With ChangeDB off, each DDL is only logged. Otherwise each DDL runs in list
                  // order, and the first failure reported through the exit code stops the rest.
                  if (param.getChangeDb()) {
                      logger.log("Info", "Modifying " + param.getObjectType() +
                                 " object: " + dbObj.getObjectName() +
                                 " in the target DB ...");

                      dbObj.executeDDLStmt(param,
                                           ((String)alterDDLArray.get(i)).trim());                                      
                      
                      if (param.getExitCode() == 1) {
                          return 1;
                      }
                  }
              }
        
          } else {
              logger.log("Info", param.getObjectType() + " object: " +
                         dbObj.getObjectName() +
                         " is the same as the one in the target DB.");
          }
          
          return 0;
    }
    
    /**
     * Builds the CREATE DDL from newInputXML, prepares the constraint DDL, and runs the CREATE
     * only when ChangeDB is set.
     */
    private int processCreateTable(DBObject dbObj, XMLDocumentFragment newInputXML)
        throws Exception {
                        
                ((TableObject)dbObj).getTableTypeInfo(newInputXML);
               
                // The column renaming is called without using any return value and happens before
                // the CREATE DDL is generated from newInputXML.
                if( param.isEditionView() ){
                    ((TableObject)dbObj).remapTableColumnNames(newInputXML);            
                }
               
               String createDDLStr =
                   dbObj.getCreateDDLToExecute(newInputXML);
               if (param.getExitCode() == 1) {
                   return 1;
               }

               // create constraints
               ((TableObject)dbObj).doCreateDDLConstraints(newInputXML);             

               // Constraint preparation happens before the CREATE statement is logged or executed,
               // and its failure stops the create.
               if (param.getExitCode() == 1) {
                   return 1;
               }

               logger.log("Info", createDDLStr);

               if (param.getChangeDb()) {
                   logger.log("Info", "Creating " + param.getObjectType() +
                                      " object: " + dbObj.getObjectName() +
                                      " in the database...");
                   logger.flushMessages(false);

                   // The statement is trimmed before execution, and failure is read back from the
                   // exit code.
                   DBUtil.executeDDLSt(param, createDDLStr.trim());

                   if (param.getExitCode() == 1) {
                       return 1;
                   }                   
               }

            return 0;
    }
    
    private void createEditionView(XMLElement oXML1, XMLElement oXML2, String evName, HashMap obsoleteMap) throws Exception{
                   
            // Runs only when ChangeDB and edition-view mode are both on and either mstandalone is
            // set or standalone is not, the same standalone rule as the AOL metadata step.
            if( param.getChangeDb() && param.isEditionView() &&
                 ( param.getMstandalone() || !param.getStandalone() ) ){
            logger.log("Info", "Creating/Replacing Editioning View " + evName);
               logger.flushMessages(false);
               EditionViewObject evObj = new EditionViewObject( param, logger );
               if(obsoleteMap.size() > 0)
                oXML1 = evObj.processObsoleteCols(oXML1, obsoleteMap);
               
               // Both parts are concatenated into one statement: part 1 comes from the input table
               // element after any obsolete-column processing, and part 2 comes from the
               // physical-name element.
               String szCreateDDL = evObj.getCreateDDLToExecute(oXML1,  1);
               szCreateDDL += evObj.getCreateDDLToExecute(oXML2, 2);
               DBUtil.executeDDLSt(param, szCreateDDL.trim());
            }
    }
    
    // for PK to UK transformation    
    private XMLDocumentFragment pkTransform(XMLElement inXmlElm)
    {
        // Runs the input through kurmpk.xsl from the configured XSL path with parameter UK set to
        // "1" when the document has a unique-key list and to "0" otherwise.
        XMLDocumentFragment tmpSXML = null;

        Hashtable oParams = new Hashtable();

        oParams.put("UK", "0");

        // determine if the constraint is a Unique Constraint
        if (isUK(inXmlElm))
        {
            // Unique Constraint

            oParams.put("UK", "1");
        }
        tmpSXML =
          XMLUtil.transformXML(inXmlElm, param.getXSLPath() + "kurmpk.xsl", oParams);

        XMLUtil.outputXML(tmpSXML, " -- pk transformed SXML --");

        return tmpSXML;
    }

    // to determine is the input xml file is a Unique Constraint
    // or Primary Key Constraint
    // have 'UNIQUE_KEY_CONSTRAINT_LIST' => true
    // else => false
    private boolean isUK(XMLElement inXml)
    {
        boolean bUK = false;

        // getElementsByTagName searches all descendants, so a unique-key list at any depth counts.
        NodeList myList = inXml.getElementsByTagName(
            "UNIQUE_KEY_CONSTRAINT_LIST");

        if (myList != null && myList.getLength() > 0)
        {
            bUK = true;
        }

        return bUK;
    }     

    // to determine if need to execute PK==>UK transformation
    // (if it has a PK and is not index organized, then
    //  do the PK==>UK transformation)
    private boolean isPK2UK(XMLElement tableElm)
    {
        // For example, a PK list with no INDEX_ORGANIZED_TABLE element gives true, a PK list
        // together with that element gives false, and no PK list gives false.
        boolean bPk2Uk = false;

        // have pk list
        NodeList myPKList = tableElm.getElementsByTagName(
            "PRIMARY_KEY_CONSTRAINT_LIST");

        if (myPKList != null && myPKList.getLength() > 0)
        {
            NodeList myIOTList = tableElm.getElementsByTagName(
                "INDEX_ORGANIZED_TABLE");

            // if it is index organized table, don't do PK==>UK transformation
            if (myIOTList == null || myIOTList.getLength() <= 0)
            {
                // have primary key list
                bPk2Uk = true;
            }
        }

        return bPk2Uk;
    }
}
