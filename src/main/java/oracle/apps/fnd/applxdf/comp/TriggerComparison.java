package oracle.apps.fnd.applxdf.comp;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
  * TriggerComparison Class
  * This class is derived from DBObjectComparison and handles triggers.
  * The DDL which creates or replaces the trigger in the target database
  * is generated under this class.
  *
  */

public class TriggerComparison extends DBObjectComparison
{
   /**
     * Class constructor
     */
    public TriggerComparison()
    {
        super();
    }

   /**
     * Constructor which sets the Param and Logger class
     * @param theParam Param object reference
     * @param theLogger Logger object reference
     */
     public TriggerComparison(Parameters theParam, XDFLogger theLogger)
     {
         param  = theParam;
         logger = theLogger;
     }


   /**
     * Overriden method from class DBObjectComparison
     * @param dbObj DBObject pointer to a Trigger object
     */
     public int doObjectCmp(DBObject dbObj)
     {
         int retVal = 0;

         try
         {
            // The exit code is checked after each step, because failures are reported through it
            // rather than thrown.
            XMLDocument xmlDoc = dbObj.readInputSXML();
            if(param.getExitCode() == 1)
                return 1;

            XMLElement xmlElm = dbObj.stripRowTag(xmlDoc);
            dbObj.getDataFromSXML(xmlElm);
            XMLDocumentFragment remapXML = dbObj.remapSXML(xmlElm);

            if (param.getExitCode() == 1)
            {
               return 1;
            }

            logger.log("Info", "Creating/replacing " + param.getObjectType() +
                           " Object: " + dbObj.objectName + " in " +
                           param.getSchemaName() + " schema.");

            // The create DDL comes from the whole remapped trigger, so the trigger is created or
            // replaced rather than altered.
            String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
            if(param.getExitCode() == 1)
                return 1;

            logger.log("Info", "Create DDL: " + createDDLStr);

            if (param.getChangeDb())
            {
                // The DDL is trimmed before execution. It runs only when changing the database is
                // enabled, and otherwise is just logged.
                dbObj.executeDDLStmt (param,createDDLStr.trim());
                if(param.getExitCode() == 1)
                    return 1;
            }

         }
         catch(Exception e)
         {
              logger.log("Error", "Exception thrown in comparing Trigger objects.");
              logger.log("Error", "Error message is " + e.getMessage());
              retVal = 1;
         }
         return retVal;
     }
}
