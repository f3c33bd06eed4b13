package oracle.apps.fnd.applxdf.comp;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * Compares a comment object; it always runs the create path and never checks whether the comment
 * exists in the target.
 */
public class CommentComparison extends DBObjectComparison {

  public CommentComparison() {
    super();
  }

  public CommentComparison(Parameters theParam, XDFLogger theLogger) {
    super();
    param = theParam;
    logger = theLogger;
  }

  /**
   * Returns 0 on success and 1 as soon as any step sets the exit code or throws.
   */
  public int doObjectCmp(DBObject dbObj) {
    int retVal = 0;
    try {
      // get the SXML doc to compare
      XMLDocument xmlDoc = dbObj.readInputSXML();
      // Each step reports failure through the shared exit code, so it is checked after every call.
      if (param.getExitCode() == 1) return 1;
      // strip the ROW tag and get the first level below ROW
      XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);
      // get the object name and type from the SXML and initialize
      // the db object instance
      dbObj.getDataFromSXML(xmlElm);
      if (param.getExitCode() == 1) return 1;
      // Process the xml before comparing. Create an object specific copy,
      // remap or modify it as needed. Remaping of schema and storage clause
      // is done automatically.
      XMLDocumentFragment remapXML = dbObj.remapSXML(xmlElm);
      if (param.getExitCode() == 1) return 1;
        // The object is logged as absent without any existence check being made.
        logger.log("Info", param.getObjectType() +
          " Object: " + dbObj.getObjectName() +
          " does not exist in the target db");
        String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
        if (param.getExitCode() == 1) return 1;
        logger.log("Info", "Alter DDL: " + createDDLStr);
        if( param.getChangeDb() ) { // if true then apply the missing comment
          logger.log("Info", "Creating "
                                        + param.getObjectType()
                                        + " object: "
                                        + dbObj.getObjectName() + " ..." );
          // The DDL is trimmed first, because the transform output may carry surrounding
          // whitespace.
          dbObj.executeDDLStmt(param, createDDLStr.trim());
          if (param.getExitCode() == 1) return 1;
        }
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in comparing Comment objects.");
      logger.log("Error", "Error message is " + e.getMessage());
      retVal = 1;
    } // catch
    return retVal;
  } // doObjectCmp(DBObject dbObj)

}
