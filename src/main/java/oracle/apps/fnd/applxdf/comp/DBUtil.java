package oracle.apps.fnd.applxdf.comp;

import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runs DDL statements on the target database (apps connection) and gives the time for the log.
 */
public class DBUtil {

  private static XDFLogger logger;
  private static Parameters param;

  public static void setLoggerAndParameter(XDFLogger theLogger, Parameters theParam) {
    logger = theLogger;
    param = theParam;
  }

  /** The current time, as the log shows it. */
  public static String getTime() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  /**
   * Runs the statement; false (the error logged and the exit code set) when the database refuses
   * it.
   */
  public static boolean executeDDLSt(Parameters param, String ddl) throws Exception {
    Statement stmt = param.getAppsConnection().createStatement();
    try {
      if (logger != null)
        logger.log("Info", "Start time for statement above is " + getTime());
      stmt.execute(ddl);
      if (logger != null)
        logger.log("Info", "End time for statement above is " + getTime());
      return true;
    } catch (java.sql.SQLException e) {
      if (logger != null) {
        logger.log("Error", "Exception thrown in executing: " + ddl);
        logger.log("Error", "Error message is " + e.getMessage());
      }
      param.setExitCode(1);
      return false;
    } finally {
      stmt.close();
    }
  } // executeDDLSt(param, ddl)
} // DBUtil
