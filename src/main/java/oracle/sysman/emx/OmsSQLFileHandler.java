/*
 * Runs each entry's contents as one SQL or PL/SQL statement against the repository connection, for
 * the entry type given at construction, with marker bits choosing whether deploy, undeploy or both
 * act. deploy acts only when the destination has no "HIGH_WATER_MARK" key or the plugin version
 * ranks above it; undeploy acts only when no mark is set. Both go through deployOrUndeploy, which
 * verifies and runs the entries in list order, committing each, and reports status 1 or 0 with an
 * error. A skipped call still returns status 1.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Map;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OmsSQLFileHandler implements MPEntryHandler
{
  private static final Category s_log = Category.getInstance("em.emx");

  /**
   * Can deploy
   */
  final public static int HANDLE_DEPLOY = 0x01;

  /**
   * Can undeploy
   */
  final public static int HANDLE_UNDEPLOY = 0x02;

  /**
   * Bitmask of HANDLE_DEPLOY and HANDLE_UNDEPLOY; 0x03 acts on both calls, 0x01 only on deploy.
   */
  private int handleMarker;
  private String handledType;

  public OmsSQLFileHandler(String fileType, int marker)
  {
    handledType = fileType;
    handleMarker = marker;
  }

  public int hashCode()
  {
    // Built from the same two fields that equals compares, so equal handlers hash alike.
    return (OmsSQLFileHandler.class.getName() + handledType +
            String.valueOf(handleMarker)).hashCode();
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof OmsSQLFileHandler)) {
      return false;
    }
    OmsSQLFileHandler other = (OmsSQLFileHandler) obj;
    // Two handlers for the same type but different markers are distinct.
    if (!handledType.equals(other.handledType)) {
      return false;
    }
    if (handleMarker != other.handleMarker) {
      return false;
    }
    return true;
  }

  public StatusInfo undeploy(ManagementPluginKey key,
                             DeploymentDestination destination, java.util.List arraylist)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    // Get the repository high water mark
    ManagementPluginKey hwmKey = getRepHighWaterMark(
        destination);
    StatusInfo si = null;
    // Skip unless the handler undeploys and no high water mark is set
    if ( (handleMarker & HANDLE_UNDEPLOY) == 0 || hwmKey != null) {
      // Skipping is reported as success with no error attached.
      return new StatusInfo(key, "EM_REPOSITORY", new Date(), 1);
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: START UNDEPLOY " + key + " " + handledType +
                  " " + System.currentTimeMillis());
    }

    si = deployOrUndeploy(key, destination, arraylist);

    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: STOP UNDEPLOY " + key + " " + handledType +
                  " " + System.currentTimeMillis());
    }
    return si;
  }

  public StatusInfo deploy(ManagementPluginKey key,
                           DeploymentDestination destination, java.util.List arraylist)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    // Get the repository high water mark
    ManagementPluginKey hwmKey = getRepHighWaterMark(
        destination);
    StatusInfo si = null;

    // Only deploy if the handler deploys and the version is above the high water mark
    if ( (handleMarker & HANDLE_DEPLOY) != 0
        && (hwmKey == null ||
            new VersionComparator().compare(key.getVersion(), hwmKey.getVersion()) > 0)) {
      if (s_log.isDebugEnabled()) {
        s_log.debug("EMX_PERF: START DEPLOY " + key + " " + handledType +
                    " " + System.currentTimeMillis());
      }

      si = deployOrUndeploy(key, destination, arraylist);

      if (s_log.isDebugEnabled()) {
        s_log.debug("EMX_PERF: STOP DEPLOY " + key + " " + handledType +
                    " " + System.currentTimeMillis());
      }
      return si;
    }
    else {
      return new StatusInfo(key, "EM_REPOSITORY", new Date(), 1);
    }
  }

  private StatusInfo deployOrUndeploy(ManagementPluginKey key,
                                      DeploymentDestination destination, java.util.List arraylist)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    java.util.Iterator iter = arraylist.iterator();
    java.sql.Connection repConn = getRepConnection(
        destination);

    int status = 0;
    StatusError sErr = null;
    try {
      while (iter.hasNext()) {
        // Get MPEntry
        MPEntry mpe = (MPEntry) iter.next();

        // Verify inputs to the handler
        verifyInputs(mpe, destination);
        // Each entry is committed inside runSQL before the next runs, so a later failure leaves
        // earlier entries applied.
        runSQL(mpe, repConn);

      } // while loop
      status = 1;
    }
    catch (SQLException e) {
      s_log.error(e.getMessage(), e);
      // The message key follows the marker bits, not the calling method: any handler whose marker
      // includes HANDLE_UNDEPLOY reports SQL_UNDEPLOY_INTERNAL_ERROR.
      if ( (handleMarker & HANDLE_UNDEPLOY) != 0) {
        sErr = Util.analyzeError(e, EmxMsg.class.getName(),
                                 "SQL_UNDEPLOY_INTERNAL_ERROR",
                                 new String[]
                                 { handledType});
      }
      else {
        sErr = Util.analyzeError(e, EmxMsg.class.getName(),
                                 "SQL_DEPLOY_INTERNAL_ERROR",
                                 new String[]
                                 { handledType});
      }
    }
    catch (IOException e) {
      s_log.error(e.getMessage(), e);
      sErr = new StatusError(EmxMsg.class.getName(), "IO_ERROR", null);
    }

    StatusInfo sInfo = new StatusInfo(key, "EM_REPOSITORY",
                                      new Date(), status);
    if (sErr != null) {
      sInfo.addStatusError(sErr);
    }
    return sInfo;
  }

  private void verifyInputs(MPEntry entry,
                            DeploymentDestination destination)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    // Verify MPEntry
    if ( (entry == null) || !entry.getType().equals(handledType)) {
      throw new InvalidMPEntryException();
    }
    // Verify input for DeploymentDestination
    if ( (destination == null) ||
        !destination.getType().equals("EM_REPOSITORY")) {
      throw new InvalidDestinationException();
    }
  }

  private static final java.sql.Connection getRepConnection(
      DeploymentDestination destination)
  {
    Map destProps = destination.getAttributes();
    return (java.sql.Connection) destProps.get("REP_CONN");
  }

  private static final ManagementPluginKey getRepHighWaterMark(
      DeploymentDestination destination)
  {
    Map destProps = destination.getAttributes();
    // Null when the attribute is absent, which deploy and undeploy treat as no mark.
    return (ManagementPluginKey) destProps.get("HIGH_WATER_MARK");
  }

  private static final void runSQL(MPEntry mpe, Connection repConn) throws
      SQLException, IOException
  {
    String plSqlBlock = null;

    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    Util.pipeAndClose(mpe.getContents().getInputStream(), out);
    try {
      plSqlBlock = new String(out.toByteArray(), /*encoding*/ "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      throw new Error(e); // UTF-8 is always supported
    }
    // The decoded text is passed whole to one execute call, so it must form a single statement or
    // block.
    Statement stmt = repConn.createStatement();
    boolean isCommitted = false;
    try {
      stmt.execute(plSqlBlock);
      repConn.commit();
      isCommitted = true;
    }
    finally {
      // Rolls back when execute or commit throws, so a failed entry leaves no partial changes.
      if (!isCommitted) {
        JDBCUtil.forceTransactionRollback(repConn);
      }
      JDBCUtil.close(stmt);
    }
  }
}
