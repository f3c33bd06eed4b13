package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;

/**
 * Applies an XDF file to a target database: reads the arguments (name=value pairs, see
 * Parameters.usageNotes), connects, and runs the comparison of the object type the xdf_mode names,
 * which creates the object or alters it to match the file. The exit code is 0 on success, 1 on
 * failure.
 */
public class XdfSchemaDeploy {

  private XDFLogger logger;
  private Parameters param;

  public XdfSchemaDeploy() {
  }

  public XDFLogger getLogger() {
    return logger;
  }

  /**
   * Runs the deployment; conn is the connection to use (from the IDE), or null to connect with the
   * apps user and password of the arguments.
   */
  public int applyXDF(String[] args, Connection conn) {
    logger = new TextLogger();
    for (int i = 0; i < args.length; i++)
      if (args[i].toLowerCase().startsWith("logfileformat=") && args[i].toLowerCase().endsWith("=xml"))
        logger = new XMLLogger();
    param = new Parameters();
    param.setLogger(logger);
    int exitCode = 1;
    try {
      param.parseInputArgs(args);
      if (param.getLogFile() != null)
        logger.setLogFile(param.getLogFile());
      param.establishConnection(conn);
      exitCode = getComparison().doCompare();
      if (exitCode == 0)
        exitCode = param.getExitCode();
      if (conn == null && param.getAppsConnection() != null) {
        if (exitCode == 0)
          param.getAppsConnection().commit();
        else
          param.getAppsConnection().rollback();
      }
    } catch (Exception e) {
      logger.log("Error", e.getMessage());
      exitCode = 1;
    } finally {
      try {
        param.closeConnection();
      } catch (Exception e) {
        logger.log("Error", e.getMessage());
      }
      logger.log("Info", exitCode == 0 ? "XDF applied successfully." : "XDF was not applied.");
      logger.flushMessages(true);
    }
    return exitCode;
  } // applyXDF(args, conn)

  /** The comparison of the object type the xdf_mode named. */
  private DBObjectComparison getComparison() {
    String type = param.getObjectType();
    if (type.equals(ObjectType.TABLE))
      return new TableComparison(param, logger);
    if (type.equals(ObjectType.INDEX))
      return new IndexComparison(param, logger);
    if (type.equals(ObjectType.SEQUENCE))
      return new SequenceComparison(param, logger);
    if (type.equals(ObjectType.TRIGGER))
      return new TriggerComparison(param, logger);
    if (type.equals(ObjectType.POLICY))
      return new PolicyComparison(param, logger);
    if (type.equals(ObjectType.CONTEXT))
      return new ContextComparison(param, logger);
    if (type.equals(ObjectType.QUEUE))
      return new QueueComparison(param, logger);
    if (type.equals(ObjectType.QTABLE))
      return new QTableComparison(param, logger);
    if (type.equals(ObjectType.SYNONYM))
      return new SynonymComparison(param, logger);
    if (type.equals(ObjectType.VIEW))
      return new ViewComparison(param, logger);
    if (type.equals(ObjectType.MVIEW))
      return new MViewComparison(param, logger);
    if (type.equals(ObjectType.MVIEWLOG))
      return new MVLogComparison(param, logger);
    return new TableFKComparison(param, logger);
  } // getComparison()

  public static void main(String[] args) {
    System.exit(new XdfSchemaDeploy().applyXDF(args, null));
  }
} // XdfSchemaDeploy
