package oracle.apps.fnd.applxdf.comp;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * Compares an application context and recreates it when it is missing or its package differs.
 */
public class ContextComparison extends DBObjectComparison {

  public ContextComparison() {
    super();
  }

  public ContextComparison(Parameters theParam, XDFLogger theLogger) {
    super();
    param = theParam;
    logger = theLogger;
  }

  public int doObjectCmp(DBObject dbObj) {
    int retVal = 0;
    try {
      // get the SXML doc to compare
      XMLDocument xmlDoc = dbObj.readInputSXML();
      if (param.getExitCode() == 1) return 1;
      // strip the ROW tag and get the first level below ROW
      XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);
      // get the object name and type from the SXML and initialize
      // the db object instance
      dbObj.getDataFromSXML(xmlElm);
      if (param.getExitCode() == 1) return 1;
      // check if this object exists in the target db
      boolean objExists = dbObj.checkTargetDBObjectExists();
      if (param.getExitCode() == 1) return 1;
      // Process the xml before comparing. Create an object specific copy,
      // remap or modify it as needed. Remaping of schema and storage clause
      // is done automatically.
      XMLDocumentFragment remapXML = dbObj.remapSXML(xmlElm);
      if (param.getExitCode() == 1) return 1;
      // compare the remapped SXML with the target DB
      if (objExists) {
        logger.log("Info", param.getObjectType() +
          " Object: " + dbObj.getObjectName() +
          " exists in the target db");
        // check if the changes to the object are applicable
        if( (((ContextObject)dbObj).comparePackageAndContextType()) ) {
          String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
          if (param.getExitCode() == 1) return 1;
          if(param.getChangeDb()) {
            dbObj.executeDDLStmt(param, createDDLStr.trim());
            if (param.getExitCode() == 1) return 1;
            logger.log("Info", "Create DDL: " + createDDLStr);
          } else {
            // Without ChangeDb the DDL is only logged, not executed.
            logger.log("Info", "Parameter ChangeDB=N. " +
                                       "Changes will only be reporte.");
            logger.log("Info", "Creating/Replacing object " +
                                       dbObj.getObjectName() +  " in " +
                                       param.getSchemaUserName() +
                                       " schema");
            logger.log("Info", "Create DDL: " + createDDLStr);
          }
        } else {
          logger.log("Info", param.getObjectType() + " object: " +
                                     dbObj.getObjectName() + " is the same " +
                                     "as the one in the target DB.");
        }
      } else { // objExists
        logger.log("Info", param.getObjectType() +
          " Object: " + dbObj.getObjectName() +
          " does not exist in the target db");
        String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
        if (param.getExitCode() == 1) return 1;
        logger.log("Info", "Create DDL: " + createDDLStr);
        if( param.getChangeDb() ) {
          logger.log("Info", "Creating "
                                        + param.getObjectType()
                                        + " object: "
                                        + dbObj.getObjectName() + " ..." );
          dbObj.executeDDLStmt(param, createDDLStr.trim());
          if (param.getExitCode() == 1) return 1;
        }
      }
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in comparing Context objects.");
      logger.log("Error", "Error message is " + e.getMessage());
      retVal = 1;
    } // catch
    return retVal;
  } // doObjectCmp(DBObject dbObj)

}
