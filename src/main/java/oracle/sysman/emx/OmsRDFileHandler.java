/*
 * Deploys and removes a management plugin's report definitions in the repository reached through
 * the destination's "REP_CONN" attribute. deploy delegates to deployPriv, which verifies every
 * entry and compares the plugin version with the single version stored for the plugin's reports.
 * When the plugin is newer, or nothing is stored, it deletes and deregisters the old reports, runs
 * each entry's contents as a PL/SQL block, and then stamps owner, system flag and version on every
 * row. undeploy verifies the entries and removes the reports only when NewAPIUtil.isDeployed
 * returns false. Both return a StatusInfo with status 1 on success, or 0 with an attached
 * StatusError.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OmsRDFileHandler implements MPEntryHandler
{
  /**
   * One logger shared by every method; the EMX_PERF debug lines bracket deploy and undeploy with
   * millisecond timestamps.
   */
  private static final Category s_log = Category.getInstance("em.emx");
  /**
   * Passed as the last argument of NewAPIUtil.isDeployed in undeploy.
   */
  private static final boolean INCLUDE_REP = false;
  /**
   * The destination type that verifyInputs requires, and the name recorded in every StatusInfo
   * this handler returns.
   */
  private static final String REPNAME = "EM_REPOSITORY";

  /**
   * getReportGuids always binds 1 for system_report, so only rows already stamped by editReports
   * are found and deleted.
   */
  public static final String GET_REPORT_GUIDS =
      "SELECT report_guid FROM mgmt_ip_report_def "
      + "WHERE component_name=? AND system_report=?";
  /**
   * Returns the version of every row for the component, with no system_report filter, so
   * consistency is checked across all rows.
   */
  public static final String GET_REPORT_VERSIONS =
      "SELECT version FROM mgmt_ip_report_def "
      + "WHERE component_name=?";
  public static final String DELETE_REPORT =
      "begin mgmt_ip.delete_report(?,0); end;";
  public static final String DEREGISTER_REPORTS =
      "begin mgmt_mp_homepage.delete_all_reports(?); end;";
  /**
   * Wrapped in begin/end so it can run through prepareCall; it updates every row of the component,
   * which leaves them sharing one version for getMaxReportVersion.
   */
  public static final String UPDATE_REPORT =
      "begin UPDATE mgmt_ip_report_def "
      + "SET owner=?, system_report=?, version=? "
      + "WHERE component_name=?; end;";

  public static final String DEFAULT_REPORT_OWNER = "SYSMAN";

  /**
   * Any two instances compare equal, and hashCode matches by depending only on the class name.
   */
  public int hashCode()
  {
    return OmsRDFileHandler.class.getName().hashCode();
  }

  public boolean equals(Object obj)
  {
    return OmsRDFileHandler.class.getName().equals(obj.getClass().getName());
  }

  public StatusInfo undeploy(ManagementPluginKey key,
                             DeploymentDestination destination, java.util.List entries)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: START UNDEPLOY " + key + " REPORTS "
                  + System.currentTimeMillis());
    }
    // Get entries
    java.util.Iterator iter = entries.iterator();
    // One connection is shared by every step below; this handler neither commits nor closes it.
    java.sql.Connection repConn = getRepConnection(
        destination);

    // Stays 0, meaning failure, unless every step before the assignment to 1 completes.
    int status = 0;
    StatusError sErr = null;
    try {
      while (iter.hasNext()) {
        // Verify inputs to the handler
        MPEntry mpe = (MPEntry) iter.next();
        // Invalid entry or destination exceptions are not caught here and leave undeploy without a
        // StatusInfo.
        verifyInputs(mpe, destination);
      }
      // Delete reports unless they are being used by another version of the same
      // type
      if (!NewAPIUtil.isDeployed(key.getName(), REPNAME, (Date) null,
                                 3, repConn,
                                 INCLUDE_REP)) {
        // Reached only when isDeployed returns false for this plugin name; deletion runs first
        // because it reads the guids from mgmt_ip_report_def.
        deleteAllReports(key, repConn);
        deregisterAllReports(key, repConn);
      }

      status = 1;
    }
    catch (SQLException e) {
      s_log.error(e.getMessage(), e);
      // A SQL failure becomes a StatusError keyed REPORTS_UNDEPLOY_INTERNAL_ERROR, and status
      // stays 0.
      sErr = Util.analyzeError(e,
                               EmxMsg.class.getName(),
                               "REPORTS_UNDEPLOY_INTERNAL_ERROR", null);
    }

    StatusInfo sInfo = new StatusInfo(key, REPNAME, new Date(), status);
    if (sErr != null) {
      sInfo.addStatusError(sErr);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: STOP UNDEPLOY " + key + " REPORTS "
                  + System.currentTimeMillis());
    }

    return sInfo;
  }

  public StatusInfo deploy(ManagementPluginKey key,
                           DeploymentDestination destination, java.util.List entries)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: START DEPLOY " + key + " REPORTS "
                  + System.currentTimeMillis());
    }

    java.sql.Connection repConn = getRepConnection(
        destination);

    int status = 0;
    StatusError sErr = null;
    try {
      // Validation exceptions from deployPriv propagate; SQL, status and I/O failures are turned
      // into a failed StatusInfo below.
      deployPriv(key, destination, repConn, entries);
      status = 1;
    }
    catch (SQLException e) {
      s_log.error(e.getMessage(), e);
      sErr = Util.analyzeError(e,
                               EmxMsg.class.getName(),
                               "REPORTS_DEPLOY_INTERNAL_ERROR", null);
    }
    catch (StatusError e) {
      s_log.error(e.getMessage(), e);
      // Status errors raised in deployPriv (inconsistent stored versions, no rows after creation)
      // are attached unchanged.
      sErr = e;
    }
    catch (IOException e) {
      s_log.error(e.getMessage(), e);
      // An IOException can only come from reading an entry's contents in createReports.
      sErr = new StatusError(EmxMsg.class.getName(),
                             "IO_ERROR", null);
    }

    StatusInfo sInfo = new StatusInfo(key, REPNAME, new Date(), status);
    if (sErr != null) {
      sInfo.addStatusError(sErr);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: STOP DEPLOY " + key + " REPORTS "
                  + System.currentTimeMillis());
    }
    return sInfo;
  }

  private void deployPriv(ManagementPluginKey key,
                          DeploymentDestination destination, java.sql.Connection repConn,
                          java.util.List entries)
      throws InvalidDestinationException, InvalidMPEntryException, StatusError,
      SQLException, IOException
  {
    // Verify all inputs before anything is deleted
    for (java.util.Iterator vIter = entries.iterator(); vIter.hasNext();) {
      verifyInputs((MPEntry) vIter.next(), destination);
    }

    // Get entries
    java.util.Iterator iter = entries.iterator();

    // Both flags are decided from the first entry alone and then apply to all entries; if that
    // entry is empty, old reports are still dropped when shouldDeploy is set, but nothing is
    // created or edited.
    boolean placeholderReport = false;
    boolean shouldDeploy = false;

    // Check to see if report needs to be deployed or redeployed
    boolean first_time = true;
    while (iter.hasNext()) {
      MPEntry mpe = (MPEntry) iter.next();

      // An empty first entry marks a placeholder report (only drop)
      if (first_time) {
        if (mpe.getContents().length() == 0) {
          placeholderReport = true;
        }

        // May throw StatusError when the stored rows disagree on version; a null result is treated
        // as no reports stored.
        String maxReportVersion = getMaxReportVersion(key, repConn);

        // It may not a new key
        // But based on versions, it should be dploy/redeployed
        if (maxReportVersion == null
            || new VersionComparator().compare(key.getVersion(), maxReportVersion) > 0) {
          // No stored version, or a key version the comparator ranks above it, forces a redeploy;
          // an equal or lower version leaves existing reports untouched and runs no entry.
          shouldDeploy = true;
        }

        if (shouldDeploy) {
          // Old rows go before new ones are created, so editReports and the later version check
          // see only this deployment's rows.
          deleteAllReports(key, repConn);
          deregisterAllReports(key, repConn);
        }

      }
      // Later entries skip the version check and reuse the decision made for the first.
      first_time = false;

      // Verify inputs to the handler
      verifyInputs(mpe, destination);

      // Deploy/Redeploy
      if (shouldDeploy) {
        // Placeholder reports have nothing to create
        if (!placeholderReport) {
          // Entries run in list order, each as one PL/SQL call.
          createReports(mpe, repConn);
        }
      }
    }

    // Edit all reports unless deployment was skipped or report is a placeholder
    if (shouldDeploy) {
      if (!placeholderReport) {
        // Marks every row for this component as owned by SYSMAN, system reports, at the key's
        // version, so a later getReportGuids and getMaxReportVersion find them.
        editReports(key, DEFAULT_REPORT_OWNER, repConn);

        ArrayList versions = getReportVersions(key, repConn);
        // Zero rows after creation means none of the executed blocks stored a report under the
        // key's name.
        if (versions.size() == 0) {
          throw new StatusError(EmxMsg.class.getName(),
                                "REPORTS_BAD_COMPONENT_ERR",
                                null);
        }
      }
    }
  }

  /**
   * Checks only the type strings; an entry typed other than REPORT_DEFINITION, or a destination
   * other than EM_REPOSITORY, throws.
   */
  private void verifyInputs(MPEntry entry,
                            DeploymentDestination destination)
      throws InvalidDestinationException, InvalidMPEntryException
  {
    // Verify MPEntry
    if (!entry.getType().equals("REPORT_DEFINITION")) {
      throw new InvalidMPEntryException();
    }
    // Verify input for DeploymentDestination
    if (!destination.getType().equals(REPNAME)) {
      throw new InvalidDestinationException();
    }
  }

  private static java.sql.Connection getRepConnection(
      DeploymentDestination destination)
  {
    Map destProps = destination.getAttributes();
    // Returns null when the attribute is absent; the value must be a java.sql.Connection or the
    // cast throws.
    return (java.sql.Connection) destProps.get("REP_CONN");
  }

  private static void createReports(MPEntry mpe, java.sql.Connection repConn)
      throws SQLException, IOException
  {
    String reportSql = null;
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // Reads the whole entry into memory before decoding it as UTF-8 text.
    Util.pipeAndClose(mpe.getContents().getInputStream(), out);
    try {
      reportSql = new String(out.toByteArray(), /*encoding*/ "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      // The Java platform requires UTF-8 support, so this branch cannot be reached.
      throw new Error(e); /* UTF-8 is always supported */
    }
    runReports(reportSql, repConn);
  }

  /**
   * Run PL/SQL report block for create/delete ops.
   *
   * @param reportSql String
   * @param repConn Connection
   * @exception SQLException
   */
  private static void runReports(String reportSql, java.sql.Connection repConn)
      throws SQLException
  {
    CallableStatement stmt = null;
    try {
      // The whole text is prepared as one call, and no parameters are bound.
      stmt = repConn.prepareCall(reportSql);
      stmt.clearParameters();
      stmt.execute();
    }
    finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Returns the stored version only when all rows agree: rows 1.0 and 1.0 return 1.0, while rows
   * 1.0 and 2.0 give a maximum of 2.0 that differs from 1.0 and raise
   * INCONSISTENT_REPORT_VERSIONS_ERR naming the key and 2.0.
   */
  private String getMaxReportVersion(ManagementPluginKey key,
                                     java.sql.Connection repConn)
      throws SQLException, StatusError
  {
    ArrayList versions = getReportVersions(key, repConn);
    String maxVersion = VersionComparator.maxVersion(versions);

    // See if any of the versions are inappropriate
    for (int j = 0; j < versions.size(); j++) {
      if (new VersionComparator().compare(maxVersion,
                                          (String) versions.get(j)) != 0) {
        StatusError sErr = new StatusError(
            EmxMsg.class.getName(),
            "INCONSISTENT_REPORT_VERSIONS_ERR",
            new String[]
            { key.getName(), String.valueOf(maxVersion) }
        );
        throw sErr;
      }
    }
    return maxVersion;
  }

  private static ArrayList getReportGuids(ManagementPluginKey key,
                                          java.sql.Connection repConn)
      throws SQLException
  {
    ArrayList reportGuids = new ArrayList();
    String keyName = key.getName();
    final String sql = GET_REPORT_GUIDS;
    PreparedStatement stmt = null;
    ResultSet result = null;
    try {
      if (s_log.isDebugEnabled()) {
        s_log.debug("SQL = " + sql);
      }
      stmt = repConn.prepareStatement(sql);

      int iBind = 1;
      stmt.setString(iBind++, keyName);
      stmt.setInt(iBind++, 1);
      result = stmt.executeQuery();

      while (result.next()) {
        // Guids are collected first so the result set is closed before any delete runs.
        reportGuids.add(result.getString(1));
      }
    }
    finally {
      JDBCUtil.close(result);
      JDBCUtil.close(stmt);
    }
    return reportGuids;
  }

  private static ArrayList getReportVersions(ManagementPluginKey key,
                                             java.sql.Connection repConn)
      throws SQLException
  {
    ArrayList reportVersions = new ArrayList();
    String keyName = key.getName();
    final String sql = GET_REPORT_VERSIONS;
    PreparedStatement stmt = null;
    ResultSet result = null;
    try {
      if (s_log.isDebugEnabled()) {
        s_log.debug("SQL = " + sql);
      }
      stmt = repConn.prepareStatement(sql);

      int iBind = 1;
      stmt.setString(iBind++, keyName);

      result = stmt.executeQuery();

      // The null test guards the loop, so an absent result set gives an empty list.
      while ( (result != null) && result.next()) {
        reportVersions.add(result.getString(1));
      }
    }
    finally {
      JDBCUtil.close(result);
      JDBCUtil.close(stmt);
    }
    return reportVersions;

  }

  private static void deleteAllReports(ManagementPluginKey key,
                                       java.sql.Connection repConn)
      throws SQLException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("deleteAllReports BEGIN: target_name=" + key.getName());
    }

    ArrayList guids = getReportGuids(key, repConn);

    final String sql = DELETE_REPORT;
    // Each guid gets its own call; the first SQLException stops the loop, leaving earlier
    // deletions in place because nothing here commits or rolls back.
    for (int j = 0; j < guids.size(); j++) {
      CallableStatement stmt = null;
      try {
        if (s_log.isDebugEnabled()) {
          s_log.debug("SQL = " + sql);
        }
        stmt = repConn.prepareCall(sql);
        stmt.clearParameters();

        int iBind = 1;
        stmt.setString(iBind++, (String) guids.get(j));

        stmt.execute();
      }
      finally {
        JDBCUtil.close(stmt);
      }
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("deleteAllReports END: target_name=" + key.getName());
    }
  }

  private static void deregisterAllReports(ManagementPluginKey key,
                                           java.sql.Connection repConn)
      throws SQLException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("deregisterAllReports BEGIN: target_name=" + key.getName());
    }

    final String sql = DEREGISTER_REPORTS;
    CallableStatement stmt = null;
    try {
      if (s_log.isDebugEnabled()) {
        s_log.debug("SQL = " + sql);
      }
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      int iBind = 1;
      // Binds the plugin name as the only argument of delete_all_reports.
      stmt.setString(iBind++, key.getName());

      stmt.execute();
    }
    finally {
      JDBCUtil.close(stmt);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("deregisterAllReports END: target_name=" + key.getName());
    }
  }

  private static void editReports(ManagementPluginKey key, String owner,
                                  java.sql.Connection repConn)
      throws SQLException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("editReports BEGIN: target_name=" + key.getName());
    }

    final String sql = UPDATE_REPORT;
    CallableStatement stmt = null;
    try {
      if (s_log.isDebugEnabled()) {
        s_log.debug("SQL = " + sql);
      }
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      int iBind = 1;
      stmt.setString(iBind++, owner);
      stmt.setInt(iBind++, 1); // system report is true now
      stmt.setString(iBind++, key.getVersion());
      stmt.setString(iBind++, key.getName());

      stmt.execute();
    }
    finally {
      JDBCUtil.close(stmt);
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("editReports END: target_name=" + key.getName());
    }
  }
}
