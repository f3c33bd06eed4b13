package oracle.apps.fnd.applxdf.comp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Looks up target database facts the remaps need: the tablespace an object goes to and the
 * database schema of an application short name.
 */
public class DataCollect {

  private final XDFLogger logger;

  public DataCollect(XDFLogger logger) {
    this.logger = logger;
  }

  /**
   * The tablespace of the object in the target database; for an object not there yet, the
   * default tablespace of the schema user. The tablespace type (e.g. a transaction tablespace
   * class) is only logged.
   */
  public String getTableSpace(Parameters param, String objectName, String objectType, String tsType) {
    if (tsType != null)
      logger.log("Info", "Tablespace classification of " + objectName + ": " + tsType);
    String ts = query(param, "SELECT TABLESPACE_NAME FROM DBA_SEGMENTS WHERE SEGMENT_NAME = ? AND OWNER = ?",
                      objectName, param.getSchemaUserName().toUpperCase());
    if (ts == null)
      ts = query(param, "SELECT DEFAULT_TABLESPACE FROM DBA_USERS WHERE USERNAME = ?",
                 param.getSchemaUserName().toUpperCase(), null);
    return ts;
  } // getTableSpace

  /** The database schema named by the application short name, or null when there is none. */
  public String getSchemaName(Parameters param, String appShortName) {
    return query(param, "SELECT USERNAME FROM DBA_USERS WHERE USERNAME = ?", appShortName, null);
  }

  private String query(Parameters param, String sql, String arg1, String arg2) {
    String value = null;
    PreparedStatement stmt = null;
    try {
      stmt = param.getAppsConnection().prepareStatement(sql);
      stmt.setString(1, arg1);
      if (arg2 != null)
        stmt.setString(2, arg2);
      ResultSet rs = stmt.executeQuery();
      if (rs.next())
        value = rs.getString(1);
      rs.close();
      stmt.close();
    } catch (Exception e) {
      logger.log("Error", "Exception thrown in collecting data from the target database.");
      logger.log("Error", "Error message is " + e.getMessage());
      param.setExitCode(1);
    } finally {
      try {
        if (stmt != null)
          stmt.close();
      } catch (Exception e) {
      }
    }
    return value;
  } // query
} // DataCollect
