package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * Compares a materialized view with the target, dropping and recreating it when its subquery
 * changed, then handles synonyms, indexes and comments.
 */
public class MViewComparison extends DBObjectComparison
{
    public MViewComparison()
    {
    }

    public MViewComparison(Parameters theParam,XDFLogger theLogger)
    {
        param = theParam;
        logger = theLogger;
    }

    //////////////////////////////////////////////////////////////////
    //  Compares the MVIEW object of the source XML against the     //
    //  target database.                                            //
    //////////////////////////////////////////////////////////////////
    public int doObjectCmp(DBObject dbObj)
    {
    int retVal = 0;
    boolean reCreateFlag = false;
    String objectType = null;
    objectType = param.getObjectType();
   //Create the comment object
        CommentObject commentObj = new CommentObject();
    try
    {
    // Read in source XML file and put in DOM structure         //
    XMLElement xmlDoc = (XMLElement)dbObj.readInputSXML().getDocumentElement();
    if (param.getExitCode() == 1) return 1;

        XMLElement mviewXmlElm = ((MViewObject)dbObj).getMViewElement(xmlDoc);
        //get data
        dbObj.getDataFromSXML(mviewXmlElm);
        if (param.getExitCode() == 1) return 1;
        SynonymObject synonymObj=new SynonymObject(param,logger);
        // See if object exists in target data base                 //
        boolean objExists = dbObj.checkTargetDBObjectExists();
        if (param.getExitCode() == 1) return 1;

    // Remap if necessary the source phase 1 XML input/          //
    // The return is an XML fragment type ...                    //
    XMLDocumentFragment remapXML= dbObj.remapSXML(mviewXmlElm);
        if (param.getExitCode() == 1) return 1;
        String cachedTablespace = null;
        //Check to see if there is a tablespace remapping for an index belonging
        //to the same table.
        cachedTablespace = ((MViewObject)dbObj).getReplaceTableSpace();
    if (objExists) {
        logger.log("Info",param.getObjectType()+
               " Object: "+dbObj.getObjectName()+
                   " exists in the target db");
        // Convert XMLDocumentFragment to a CLOB                   //
        CLOB remapCLOB = XMLUtil.XMLDocumentFragmentToCLOB(remapXML);
        if (param.getExitCode() == 1) return 1;

        // Perform getdiff like on the source XML and the //
        // target XML document                            //
        CLOB diffCLOB=dbObj.getDiffDocument(remapCLOB);

        // Now free the temporary clobes                  //
        remapCLOB.freeTemporary();
        if (param.getExitCode() == 1) return 1;

        // Now tranform diff clob to XMLDocument          //
        XMLDocument xmlDiffDoc =
            XMLUtil.CLOBToXMLDocument(diffCLOB);

        // Now the get alter XML doc                  //
        XMLDocumentFragment alterXML = dbObj.getAlterXML(xmlDiffDoc);
        if (param.getExitCode() == 1) return 1;

        boolean subQueryDifferent=((MViewObject)dbObj).isSubQueryDifferent(alterXML);
            if (param.getExitCode() == 1) return 1;
            // A changed subquery cannot be altered in place, so the view is dropped and the create
            // branch below runs with reCreateFlag set.
            if (subQueryDifferent)
            {
            logger.log("Info","The sub query for the view is different.");
            reCreateFlag=true;
            //Drop the mview first.
            String dropDDL="DROP MATERIALIZED VIEW "+param.getSchemaUserName()+"."+dbObj.getObjectName();
                logger.log("Info","Drop the mview first. Drop DDL: "+dropDDL);
            // The drop result is not checked here; if changes are off, only the drop DDL is logged
            // and the create is logged as well.
            if (param.getChangeDb()) DBUtil.executeDDLSt(param,dropDDL);
            } else {
                // Final stage, validate the DDL changes          //
                XMLDocumentFragment validatedAlterXML =
                    dbObj.validateDDL(alterXML);

                int k = 0;
                ArrayList alterDDLArray = dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
                if(param.getExitCode()==1) return 1;
                if (alterDDLArray.size()==0) {
                logger.log("Info",
                       param.getObjectType()+
                       " object: "+dbObj.getObjectName()+
                   " is the same as the one in the target DB.");
                } else {
                    for (k=0;k<alterDDLArray.size();k++) {
                        logger.log("Info","Alter DDL: "+
                           alterDDLArray.get(k));
                        if (param.getChangeDb()) {
                            logger.log("Info","Modifying "+ param.getObjectType() +
                                   " object: "+dbObj.getObjectName() +
                                   " in the target DB ..." );
                            //Execute the Alter statement now that the change
                            //in database switch if on
                            dbObj.executeDDLStmt(param,
                                    ((String)alterDDLArray.get(k)).trim());

                            if (param.getExitCode() == 1) return 1;
                         } //end of changeDB check
                    } //End of for
                } //end of get ddl check
            } // end of if subquery different
        }
        // Shared create path for a missing view and for a dropped one needing recreation.
        if(!objExists || reCreateFlag) {
        // MView does not exist in this DB or must be re-created
        if(reCreateFlag) {
            logger.log("Info","Re-create the mview ...");
        } else {
            logger.log("Info",param.getObjectType()+
                               " Object: "+dbObj.getObjectName()+
                       " does not exist in the target db");
        }
        // Generate the CREATE DDL                               //
        String createDDLStr = dbObj.getCreateDDLToExecute
                                (remapXML);
        if (param.getExitCode() == 1) return 1;
        logger.log("Info","Create or Re-create DDL: "+createDDLStr);

        if (param.getChangeDb())
            {
            logger.log("Info","Creating or Re-creating "+
                           param.getObjectType() +
                           " object: "+dbObj.getObjectName() +" ..." );
        dbObj.executeDDLStmt(param,createDDLStr.trim());

        if (param.getExitCode() == 1) return 1;
            }
        }

        //For non apps user, create synonym for the created table.
        if( !param.getAppsUserName().equalsIgnoreCase(param.getSchemaUserName()) )
        {
            /////////////////////
            //  Create synonym and grant when connected to a restricted user
            /////////////////////
            if(!param.getChangeDb())
            {
                logger.log("Info","Parameter ChangeDB=N. Changes will only be reporte.");
            }
            synonymObj.checkSynonym(dbObj.getObjectName());
            if (param.getExitCode() == 1) return 1;
        }
        if((((MViewObject)dbObj).isIndexExists()))
        {
              logger.log("Info","Creating indexes on the Materialized view...");
            IndexComparison indexCmp=new IndexComparison(param, logger);
            if(cachedTablespace != null)
            {
                param.setCachedTablespace(cachedTablespace);
            }
            // The shared parameters are switched to INDEX with the view recorded as base type;
            // they are not restored afterwards, so later steps see INDEX.
            param.setBaseObjectType(param.getObjectType());
            param.setObjectType(ObjectType.INDEX);
            // Indexes are compared through a full doCompare run, which re-reads the source under
            // the index object type.
            int ret=indexCmp.doCompare();
            if(ret == 1)
            {
                param.setExitCode(1);
                return 1;
            }
        }
        ////////////////////////////////////////////////////
        //  Comment on the materialized view is added here.
        ///////////////////////////////////////////////////
        String comment = ((MViewObject)dbObj).getCommentFromTable();
        if(param.getExitCode()==1) return 1;
        // A blank or whitespace-only comment counts as absent.
        if(comment != null && !comment.trim().equals(""))
        {
          logger.log("Info","Comments exists in the XDF file. Add the comment to table. ");
          logger.log("Info","Comment is \""+comment.trim() + "\"");
          commentObj.addToCommentBuffer(
            commentObj.formComment("Materialized view",param.getSchemaUserName()+"."
                       + dbObj.getObjectName(),comment.trim()));
        } else
        {
          logger.log("Info","MView comment does not exist in the XDF file.");
        }

        // Pending log output is flushed before the comment statements run.
        logger.flushMessages(false);
        commentObj.setParam(param);
        commentObj.setLogger(logger);
        // Comment failures are caught separately so they return 1 with their own message.
        try
        {
          commentObj.executeCommentSt();
        } catch(Exception e)
        {
          logger.log("Error", "Exception happened in execute the comment statement");
          logger.log("Error","The error is: "+e.getMessage());
          return 1;
        }
    } catch (Exception e) {
        logger.log("Error","Exception thrown in comparing "+
                   "MView objects.");
        logger.log("Error","Error message is "+e.getMessage());
        retVal = 1;
      }
    return retVal;
  }

}
