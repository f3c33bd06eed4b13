package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * Compares the single materialized view log in the source XML with the target database; objects
 * are named by their master table.
 */
public class MVLogComparison extends DBObjectComparison
{

  public MVLogComparison()
  {
  }

  public MVLogComparison(Parameters theParam,XDFLogger theLogger)
        {
    param = theParam;
    logger = theLogger;
  }

  //////////////////////////////////////////////////////////////////
  //  Compares the MVLOG object of the source XML against the     //
  //  target database.                                            //
  //////////////////////////////////////////////////////////////////
  public int doObjectCmp(DBObject dbObj)
  {
    int retVal = 0;
    try
    {
      // Read in source XML file and put in DOM structure         //
      XMLDocument xmlDoc = dbObj.readInputSXML();
      if (param.getExitCode() == 1) return 1;

      // Strip the ROW tag from the source document
    XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);

      //get data
      dbObj.getDataFromSXML(xmlElm);
      if (param.getExitCode() == 1) return 1;
      // See if object exists in target data base                 //
      boolean objExists = dbObj.checkTargetDBObjectExists();
      if (param.getExitCode() == 1) return 1;

      // Remap if necessary the source phase 1 XML input/          //
      // The return is an XML fragment type ...                    //
      XMLDocumentFragment remapXML= dbObj.remapSXML(xmlElm);
      if (param.getExitCode() == 1)
              return 1;

      //This section checks the exist status of a target db object.
      if (objExists) {
        logger.log("Info",param.getObjectType()+
                   " Object: "+"(master) " + (((MVLogObject)dbObj).getMasterName()) +
                   " exists in the target db");
        if (param.getExitCode() == 1) return 1;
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

        // Now the get the alter XML doc                  //
        XMLDocumentFragment alterXML = dbObj.getAlterXML(xmlDiffDoc);
        if (param.getExitCode() == 1) return 1;
        // Final stage, validate the DDL changes          //
        XMLDocumentFragment validatedAlterXML =
                dbObj.validateDDL(alterXML);

        int k = 0;
        ArrayList alterDDLArray = dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
        if (param.getExitCode() == 1) return 1;
        // An empty alter list means source and target already match.
        if (alterDDLArray.size()==0)
                {
                logger.log("Info",
                           param.getObjectType()+" object: "+dbObj.getObjectName()+
                           " is the same as the one in the target DB.");
             } else
                {
            for (k=0;k<alterDDLArray.size();k++)
                {
            logger.log("Info","Alter DDL: "+alterDDLArray.get(k));
            if (param.getChangeDb())
                           {
              logger.log("Info","Modifying "+param.getObjectType()+
                                 " object: "+dbObj.getObjectName()
                      +" in the target DB ..." );
              //Execute the Alter statement now that the change in database switch if on
              dbObj.executeDDLStmt(param,((String)alterDDLArray.get(k)).trim());

              if (param.getExitCode() == 1) return 1;
              }
            }
                }
            } else {                     // Object does not exist in this DB//
                logger.log("Info",param.getObjectType()+
              " Object:"+"(master) " + (((MVLogObject)dbObj).getMasterName()) +
              " does not exist in the target db");
            // Generate the CREATE DDL                               //
           String createDDLStr = dbObj.getCreateDDLToExecute
                                (remapXML);
           if (param.getExitCode() == 1) return 1;
                logger.log("Info",createDDLStr);
            if (param.getChangeDb())
           {
                logger.log("Info","Creating "+param.getObjectType()+
                      " object:"+"(master) " + (((MVLogObject)dbObj).getMasterName()) +" ..." );
           dbObj.executeDDLStmt(param,createDDLStr.trim());
            if (param.getExitCode() == 1) return 1;
           }
            }

        // Synonym handling follows both create and alter so the log is reachable from the apps
        // user after either path.
        SynonymObject synonymInfo = new SynonymObject(param,logger);
        // The synonym will be same as the MVLOG table name.
        if( !( param.getAppsUserName().equalsIgnoreCase(param.getSchemaUserName()) ) &&
                param.getChangeDb())
        {
                String masterName = ((MVLogObject)dbObj).getMasterName();
                // The log name is read back from the database because the source names only the
                // master table; this runs after creation so the name exists.
                String MVLogName=((MVLogObject)dbObj).getMVLogNameFromDb(param, masterName);
                synonymInfo.checkSynonym(MVLogName);
                if (param.getExitCode() == 1) return 1;
        }
    } catch (Exception e) {
        logger.log("Error","Exception thrown in comparing "+
                   "MVLog objects.");
        logger.log("Error","Error message is "+e.getMessage());
        retVal = 1;
      }
    return retVal;
  }
}
