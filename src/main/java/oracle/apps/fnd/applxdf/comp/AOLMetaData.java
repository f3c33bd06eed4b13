package oracle.apps.fnd.applxdf.comp;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;

/**
 * Uploads the AOL metadata of an XDF file (its user-defined properties) to the target database,
 * where the metadata package stores it.
 */
public class AOLMetaData {

  private final Parameters param;
  private final XDFLogger logger;

  public AOLMetaData(Parameters param, XDFLogger logger) {
    this.param = param;
    this.logger = logger;
  }

  /** Hands the whole XDF and its mode to the target database; true when it took them. */
  public boolean updateMetadata(CLOB xdf, String xdfMode) throws Exception {
    OracleCallableStatement cstmt = null;
    try {
      cstmt = (OracleCallableStatement)param.getAppsConnection().prepareCall(
        "begin metadata_xdf_pkg.upload_metadata(:1, :2); end;");
      cstmt.setCLOB(1, xdf);
      cstmt.setString(2, xdfMode);
      cstmt.execute();
      return true;
    } catch (Exception e) {
      logger.log("Error", "Error happened when uploading the AOL metadata.");
      logger.log("Error", "Error mesage is " + e.getMessage());
      param.setExitCode(1);
      return false;
    } finally {
      if (cstmt != null)
        cstmt.close();
    }
  } // updateMetadata(xdf, xdfMode)
} // AOLMetaData
