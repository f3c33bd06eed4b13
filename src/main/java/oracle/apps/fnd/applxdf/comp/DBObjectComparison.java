/*
 * Base for the per-type comparisons. doCompare passes the logger and parameters to XMLUtil and
 * DBUtil and initializes DBObject's static state. It then picks the DBObject subclass that matches
 * the object type string and hands it to the subclass's doObjectCmp. Subclasses must set param and
 * logger before doCompare, as their two-argument constructors do.
 */
package oracle.apps.fnd.applxdf.comp;

public abstract class DBObjectComparison {

  /**
   * Shared with subclasses; init sets both to null, so they stay unset until a subclass assigns
   * them.
   */
  protected Parameters param;
  protected XDFLogger logger;

  private void init() {
    param = null;
    logger = null;
  }

  public DBObjectComparison() {
    super();
    init();
  } // DBObjectComparison

  public int doCompare() {
    DBObject dbObj = null;
    int retVal = 0;
    // set the logger and parameter in XMLUtil and DBUtil
    XMLUtil.setLoggerAndParameter(logger, param);
    DBUtil.setLoggerAndParameter(logger, param);
    DBObject object = dbObj;
    DBObject.fndDBObjectInit();
    // Determine the object type and associated classes which manages
    // comparing them (e.g. for TABLE a TableObject class)
    String objectType = param.getObjectType();
    // Exact, case-sensitive matching, so "table" is not recognized; a null object type throws
    // NullPointerException.
    if(objectType.equals("SEQUENCE")) {
      dbObj = new SequenceObject(param, logger);
    } else if(objectType.equals("TRIGGER")) {
      dbObj = new TriggerObject(param, logger);
    } else if(objectType.equals("RLS_POLICY")) {
      dbObj = new PolicyObject(param, logger);
    } else if(objectType.equals("CONTEXT")) {
      dbObj = new ContextObject(param, logger);
    } else if(objectType.equals("TABLE")) {
      dbObj = new TableObject(param, logger);
    } else if(objectType.equals("INDEX")) {
      dbObj = new IndexObject(param, logger);
    } else if(objectType.equals("AQ_QUEUE")) {
      dbObj = new QueueObject(param, logger);
    } else if(objectType.equals("AQ_QUEUE_TABLE")) {
      dbObj = new QTableObject(param, logger);
    } else if(objectType.equals("SYNONYM")) {
      dbObj = new SynonymObject(param, logger);
    } else if(objectType.equals("VIEW")) {
      dbObj = new ViewObject(param, logger);
    } else if(objectType.equals("MATERIALIZED_VIEW")) {
      dbObj = new MViewObject(param, logger);
    } else if(objectType.equals("MATERIALIZED_VIEW_LOG")) {
      dbObj = new MVLogObject(param, logger);
    } else if(objectType.equals("TABLEFK")) {
      dbObj = new TableFKObject(param, logger);
    } else {
      // An unknown type is logged and flushed, and returns 1 without calling doObjectCmp.
      logger.log("Error", "The object type " + objectType + " is not recognized.");
      logger.flushMessages(false);
      return 1;
    }
    retVal = doObjectCmp(dbObj);
    return retVal;
  } // doCompare()

  /**
   * The comparison subclasses return 0 on success and 1 on failure, and doCompare passes that
   * value through.
   */
  protected abstract int doObjectCmp(DBObject dbObj);

}
