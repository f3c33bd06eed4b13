package oracle.sysman.emx;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/***
 * Implements the actual logic for several API methods.
 * Serves as a common place where the implementation can be
 * kept to avoid code duplication in those APIs that have
 * overlapping functionality.
 */
public class NewAPIUtil
{
  private static final Category     s_log              = Category.getInstance("em.emx");
  // flag to control commit
  public static final boolean       NO_COMMIT          = false;
  // Deployment mechanism type and its property name
  private static final String       DEPLOYMENT_MECHANISM      = "DeploymentPlan";
  private static final String       MECHANISM_IMPLEMENTATION  = "Implementation";

  // lock modes
  public static final short         SHARED_MODE        = 0x0;
  public static final short         EXCLUSIVE_MODE     = 0x1;

  // lock exceptions
  private static final int          SQL_LOCK_TIMEOUT_ERR = 54;

  /**
   * Deletes the management plugin specified by key
   * @param key the key of the plugin to be deleted
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @throws SQLException in case of any errors deleting the management plugin
   * @throws NoSuchMPException in case the specified plugin is not found
   */
  public static void deleteManagementPlugin(ManagementPluginKey key, Connection repConn)
      throws
        SQLException,
        NoSuchMPException
  {
    // get HWM version from DB
    if (!NewAPIUtil.exists(key, repConn))
      throw new NoSuchMPException(key);
    // The high water mark row is never removed here; its hwm_status is set to 2 so that version
    // stays on record for comparison in updateHighWaterMark. Only a version that is not the HWM is
    // physically deleted with its dependent rows.
    ManagementPluginKey hwmKey = NewAPIUtil.getHighWaterMark(key.getName(), repConn);

    // if version to be deleted is HWM, set status of HWM to deleted
    if (hwmKey != null && key.equals(hwmKey))
      setHighWaterMark(key, 2, repConn);
    else
      // delete it from management_plugin table
      deleteManagementPluginPriv(key, repConn, true);
  }

  /**
   * Removes the plugin row and every dependent row keyed by the generated mp_guid. With commit
   * false the caller owns the transaction: nothing is committed or rolled back here, and
   * isCommitted is set only so the finally block leaves the transaction alone.
   */
  private static void deleteManagementPluginPriv(ManagementPluginKey key,
                                                 Connection repConn, boolean commit)
                                                 throws
                                                 SQLException
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("Deleting MP "+key.toString());
      s_log.debug("Commit = "+commit);
    }

    boolean isCommitted = false;
    OracleCallableStatement stmt = null;
    try {
    repConn.setAutoCommit(false);

    //delete from MGMT_MANAGEMENT_PLUGINS
    // and dependent tables
    // MGMT_MP_PROPS
    // MGMT_MP_FILES
    // MGMT_MP_FILE_PROPS
    // MGMT_MP_MECHANISMS
    // MGMT_MP_CONTRIBUTORS
    stmt = (OracleCallableStatement)repConn.prepareCall(
          "delete from mgmt_management_plugins where (target_type = ? AND mp_version = ?)");
    stmt.clearParameters();
    int iBind = 1;
    stmt.setString(iBind++,key.getName());
    stmt.setString(iBind++,key.getVersion());
    stmt.execute();
    JDBCUtil.close(stmt);

    // MGMT_MP_PROPS
    stmt = (OracleCallableStatement)repConn.prepareCall(
          "delete from mgmt_mp_props where mp_guid = (mgmt_mp.generate_mp_guid(?, ?))");
    stmt.clearParameters();
    iBind = 1;
    stmt.setString(iBind++,key.getName());
    stmt.setString(iBind++,key.getVersion());
    stmt.execute();
    JDBCUtil.close(stmt);

    // MGMT_MP_FILES
    stmt = (OracleCallableStatement)repConn.prepareCall(
          "delete from mgmt_mp_files where mp_guid = (mgmt_mp.generate_mp_guid(?, ?))");
    stmt.clearParameters();
    iBind = 1;
    stmt.setString(iBind++,key.getName());
    stmt.setString(iBind++,key.getVersion());
    stmt.execute();
    JDBCUtil.close(stmt);

    // MGMT_MP_FILE_PROPS
    stmt = (OracleCallableStatement)repConn.prepareCall(
          "delete from mgmt_mp_file_props where mp_guid = (mgmt_mp.generate_mp_guid(?, ?))");
    stmt.clearParameters();
    iBind = 1;
    stmt.setString(iBind++,key.getName());
    stmt.setString(iBind++,key.getVersion());
    stmt.execute();
    JDBCUtil.close(stmt);

    // MGMT_MP_MECHANISMS
    stmt = (OracleCallableStatement)repConn.prepareCall(
          "delete from mgmt_mp_mechanisms where mp_guid = (mgmt_mp.generate_mp_guid(?, ?))");
    stmt.clearParameters();
    iBind = 1;
    stmt.setString(iBind++,key.getName());
    stmt.setString(iBind++,key.getVersion());
    stmt.execute();
    JDBCUtil.close(stmt);

    // MGMT_MP_CONTRIBUTORS
    stmt = (OracleCallableStatement)repConn.prepareCall(
          "delete from mgmt_mp_contributors where mp_guid = (mgmt_mp.generate_mp_guid(?, ?))");
    stmt.clearParameters();
    iBind = 1;
    stmt.setString(iBind++,key.getName());
    stmt.setString(iBind++,key.getVersion());
    stmt.execute();
    JDBCUtil.close(stmt);

    // When commit is false, isCommitted is still set to true. This is what stops the finally block
    // from rolling back the caller's pending work.
    if (commit)
      repConn.commit();
    isCommitted = true;

    } finally {
      if (!isCommitted && commit)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Passes no agent or date filter, so only the key, status and noRep narrow the check.
   */
  public static boolean isDeployed(ManagementPluginKey key, int status, Connection repConn, boolean noRep)
             throws SQLException
  {
    return isDeployed(key, (String)null, (Date)null, status, repConn, noRep);
  }

  /**
   * Builds a key with a null version so that every version of the target type matches.
   */
  public static boolean isDeployed(String tgtType, String agent, Date date,
                            int status, Connection repConn, boolean noRep)
                            throws
                            SQLException
  {
    ManagementPluginKey key =
          new ManagementPluginKey(tgtType, (String) null);
    return isDeployed(key, agent, date, status, repConn, noRep);
  }

  /**
   * Checks if a management plugin has been deployed.
   * @param key the MP key of the plugin to be checked for deployment
   * @param agent an optional parameter which can be used to see if the
   * plugin has been deployed for a particular agent only
   * @param date an optional parameter which can be used to check if
   * the plugin has been deployed on a specific date
   * @param status an optional parameter which can be used to check if
   * the plugin has been deployed with a specific status
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return true if the plugin has been deployed, falseotherwise
   * @throws SQLException in case of any errors checking the deployment
   * status of the management plugin
   */
  public static boolean isDeployed(ManagementPluginKey key, String agent, Date date,
                            int status, Connection repConn, boolean noRep)
                            throws
                            SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    boolean deployed = false;
    try
    {
      String sql =
        "SELECT mtd.agent FROM mgmt_mp_deployments mtd, mgmt_management_plugins mmp " +
        " WHERE mmp.mp_guid = mtd.mp_guid ";
      String sqlClause = "";
      String keyExp = APISQL.getMPKeyExpression(key.getName(), key.getVersion());
      if (keyExp.length() > 0)
        sqlClause += " AND " + keyExp;

      if ((agent != null) && (agent.length() > 0))
      {
        String agentExp = APISQL.getRegularExpression("mtd.agent", agent);
        if ((agentExp != null) && (agentExp.length() > 0))
          sqlClause += " AND " + agentExp;
      }

      if (date != null)
      {
        // The date filter compares the day only, as a yyyy-MM-dd string in the US locale. The time
        // of day on either side is ignored. Example: any deploy at any hour on 2004-03-15 matches
        // 15 March.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
          Locale.US);
      sqlClause += " AND TO_CHAR(mtd.deploy_date, 'YYYY-MM-DD') = '" +
        sdf.format(date) + "'";
      }

      // A status of -1 means "any status": neither the clause nor its bind is added.
      if (status != -1)
      {
        String statusExp = APISQL.getRegularExpression("mtd.status", String.valueOf(status));
      sqlClause += " AND " + statusExp;
      }

      if (sqlClause.length() > 0)
        sql += sqlClause;

      // Binds must follow the clause order: name and version only when non-empty, as
      // getMPKeyExpression is assumed to emit them; then agent; then status. The date is written
      // inline, not bound, so it takes no slot.
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();

      int iBind = 1;
      if ((key.getName() != null) && (key.getName().length() > 0))
        stmt.setString(iBind++, key.getName());
      if ((key.getVersion() != null) && (key.getVersion().length() > 0))
        stmt.setString(iBind++, key.getVersion());

      if ((agent != null) && (agent.length() > 0))
        stmt.setString(iBind++, agent);

      if (status != -1)
        stmt.setString(iBind++, String.valueOf(status));

      rset = stmt.executeQuery();
      while (rset.next())
      {
        // With noRep, rows for the repository destination do not count as deployments. The result
        // is true only if some other agent remains.
        if (noRep && OmsDestination.isRepositoryName(rset.getString(1)))
          continue;
        deployed = true;
      }
    }
    finally
    {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }

    return deployed;
  }


  /**
   * Inserts a plugin group in the repository. This group is not
   * deployable. To deploy it, use a distribution.
   * @param group the plugin group to be inserted
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @throws SQLException in case of any errors saving the plugin group
   * @throws DuplicateGroupException if a plugin group with the same name
   * already exists in the repository
   * @throws IOException in case of any errors saving the plugin group
   */
  public static void insertPluginGroup(PluginGroup group,
                                       Connection repConn)
                                       throws
                                       SQLException,
                                       DuplicateGroupException,
                                       IOException
  {
    if (GroupUtil.groupExists(group.getGroupName(), repConn))
      throw new DuplicateGroupException();

    PreparedStatement stmt = null;
    boolean isCommitted = false;
    try {
    repConn.setAutoCommit(false);
    // group description
    stmt = repConn.prepareStatement(
      "insert into mgmt_mp_groups (group_name, description) VALUES (?, ?)");
    stmt.clearParameters();
    int iBind = 1;
    stmt.setString(iBind++, group.getGroupName());
    stmt.setString(iBind++, group.getDescription().getDescription(null));
    stmt.execute();
    JDBCUtil.close(stmt);

    // group members
    stmt = repConn.prepareStatement(
      "insert into mgmt_mp_group_members (group_name, target_type, mp_version, deployment_order) VALUES (?, ?, ?, ?)");
    // deployment_order starts at 0 and follows the iteration order of getMembers(). getAllGroups
    // sorts by it to rebuild the same order.
    int deploymentOrder = 0;
    Iterator keyIter = group.getMembers().iterator();
    while (keyIter.hasNext()) {
      ManagementPluginKey mpKey = (ManagementPluginKey)keyIter.next();
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind++, group.getGroupName());
      stmt.setString(iBind++, mpKey.getName());
      stmt.setString(iBind++, mpKey.getVersion());
      stmt.setInt(iBind++, deploymentOrder++);
      stmt.execute();
    }
    // The group row and all member rows are committed together. If any insert fails, the finally
    // block rolls back.
    repConn.commit();
    isCommitted = true;
    } finally {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Inserts a new management plugin into the repository.
   * @param mp the plugin to be inserted
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @throws SQLException in case of any errors saving the plugin
   * @throws DuplicateMPException in case the management plugin already
   * exists in the repository
   * @throws IOException in case of any errors saving the plugin
   */
  public static void insertManagementPlugin(ManagementPlugin mp,
                                            Connection repConn)
                                            throws
                                            SQLException,
                                            DuplicateMPException,
                                            IOException
  {
    // get key, if version is HWM, do not insert but just update
    ManagementPluginKey mpKey = mp.getKey();
    if (s_log.isDebugEnabled())
    s_log.debug("Inserting MP "+mpKey);
    // A plugin without a key is silently ignored.
    if (mpKey == null)
      return;
    // exists() skips rows with hwm_status 2. A deleted HWM can therefore pass this check, and the
    // branch below reactivates it with status 1. In that case the descriptions, properties, files,
    // mechanisms and contributors of mp are not written.
    if (exists(mpKey, repConn))
      throw new DuplicateMPException();
    ManagementPluginKey hwmKey = getHighWaterMark(mpKey.getName(), repConn);
    // if version is HWM, do not insert it into management_plugins table
    if (hwmKey != null && mpKey.equals(hwmKey))
    {
      setHighWaterMark(mpKey, 1, repConn);
      return;
    }
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;
    PreparedStatement pstmt = null;
    try {
      // The main row, properties, files, mechanisms and contributors all go in one transaction. It
      // is committed at the end or rolled back by the finally block.
      repConn.setAutoCommit(false);
      // insert mp
      stmt = (OracleCallableStatement)repConn.prepareCall(
            "insert into mgmt_management_plugins (target_type, mp_version, mp_guid, functional_description, requirements_description) VALUES (?, ?, mgmt_mp.generate_mp_guid(?, ?), ?, ?)");
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, mpKey.getName());
      stmt.setString(iBind++, mpKey.getVersion());
      stmt.setString(iBind++, mpKey.getName());
      stmt.setString(iBind++, mpKey.getVersion());
      stmt.setString(iBind++, mp.getFunctionalDesc().getDescription(null));
      stmt.setString(iBind++, mp.getRequirementsDesc().getDescription(null));
      stmt.execute();
      JDBCUtil.close(stmt);

      //insert props
      Map mpProps = mp.getProperties();
      Iterator iter = mpProps.keySet().iterator();
      while(iter.hasNext())
      {
        String name = (String)iter.next();
        String value = (String)mpProps.get(name);
        stmt = (OracleCallableStatement)repConn.prepareCall(
              "insert into mgmt_mp_props (mp_guid, prop_name, prop_value) VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?)");
        stmt.clearParameters();
        iBind = 1;
        stmt.setString(iBind++, mpKey.getName());
        stmt.setString(iBind++, mpKey.getVersion());
        stmt.setString(iBind++, name);
        stmt.setString(iBind++, value);
        stmt.execute();
        JDBCUtil.close(stmt);
      }

      // insert files into mp_files
      insertMPEntries(mp, repConn);

      // insert mechanisms
      insertMPMechanisms(mp, repConn);

      // insert contributors
      Set cSet = mp.getContributors();
      Iterator j = cSet.iterator();
      while (j.hasNext()) {
        Contributor contributor = (Contributor)j.next();
        stmt = (OracleCallableStatement)repConn.prepareCall(
          "insert into mgmt_mp_contributors (mp_guid, contributor_name, contributor_role) VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?)");
        stmt.clearParameters();
        iBind = 1;
        // Each contributor row is keyed by the contributor's own MP key, not by mpKey. The role is
        // always stored as the literal "Role".
        stmt.setString(iBind++, contributor.getMPKey().getName());
        stmt.setString(iBind++, contributor.getMPKey().getVersion());
        stmt.setString(iBind++, contributor.getName());
        stmt.setString(iBind++, "Role");
        stmt.execute();
        JDBCUtil.close(stmt);
      }
      repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Inserts the entries of a management plugin
   * into the common repository. This method
   * assumes the MP does not exist in the repository.
   * @param mp the management plugin whose entries are inserted
   * @param repConn a connection to the
   * common repository.
   * @throws java.io.IOException when an error occurs in writing to the
   * common repository.
   */
  private static void insertMPEntries(ManagementPlugin mp, Connection repConn)
                                      throws
                                      SQLException,
                                      IOException
  {
    OracleCallableStatement stmt = null;
    PreparedStatement pstmt = null;
    ManagementPluginKey mpKey = mp.getKey();

    List files = mp.getMPEntries();
    int iBind = 1;
    int sz = files.size();
    for (int k = 0; k < sz; ++k)
    {

      MPEntry file = (MPEntry)files.get(k);
      Map attr = file.getAttributes();
      OracleResultSet rset = null;
      OutputStream out;
      Comparable fileID = null;

      //insert file
      try
      {
        // The row is inserted with empty_blob() and then selected back. Its BLOB locator is used
        // to stream the contents, so the caller must have autocommit off for the locator to be
        // writable in the same transaction.
        stmt = (OracleCallableStatement)repConn.prepareCall(
          "insert into mgmt_mp_files (mp_guid, file_id, file_name, file_type, file_contents) VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?, ?, empty_blob())");
        stmt.clearParameters();
        fileID = file.getFileID();
        iBind = 1;
        stmt.setString(iBind++, mpKey.getName());
        stmt.setString(iBind++, mpKey.getVersion());
        stmt.setString(iBind++, fileID.toString());
        // The NAME attribute becomes file_name. Like every other attribute, it is also stored as a
        // row in mgmt_mp_file_props below.
        stmt.setString(iBind++, (String)attr.get("NAME"));
        stmt.setString(iBind++, file.getType());
        stmt.execute();

        //stream contents to blob
        pstmt = repConn.prepareStatement(
          "select file_contents from mgmt_mp_files where file_id = ? and mp_guid = (mgmt_mp.generate_mp_guid(?, ?))");
        pstmt.clearParameters();
        iBind = 1;
        pstmt.setString(iBind++, fileID.toString());
        pstmt.setString(iBind++, mpKey.getName());
        pstmt.setString(iBind, mpKey.getVersion());

        rset = (OracleResultSet)pstmt.executeQuery();

        // If no row is found for the file just inserted, the method throws an SQLException whose
        // cause is a WRITE_TO_BLOB_ERROR StatusError.
        if (!rset.next())
        {
          //error writing blob
          SQLException sqle = new SQLException("Writing to blob failed");
          StatusError   sErr = new StatusError(EmxMsg.class.getName(),
                                               "WRITE_TO_BLOB_ERROR",
                                               null);
          sqle.initCause(sErr);
          throw sqle;
        }
        BLOB blob = rset.getBLOB(1);
        out = blob.setBinaryStream(1L);
        Util.pipeAndClose(file.getContents().getInputStream(), out);

      } finally {
        JDBCUtil.close(rset);
        JDBCUtil.close(stmt);
        JDBCUtil.close(pstmt);
      }

      //insert file properties
      Iterator iter = attr.keySet().iterator();
      while(iter.hasNext())
      {
        String name = (String)iter.next();
        String value = (String)attr.get(name);
        try {
          stmt = (OracleCallableStatement)repConn.prepareCall(
                "insert into mgmt_mp_file_props (mp_guid, file_id, prop_name, prop_value) VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?, ?)");
          stmt.clearParameters();
          iBind = 1;
          stmt.setString(iBind++, mpKey.getName());
          stmt.setString(iBind++, mpKey.getVersion());
          stmt.setString(iBind++, fileID.toString());
          stmt.setString(iBind++, name);
          stmt.setString(iBind++, value);
          stmt.execute();
        } finally {
          JDBCUtil.close(stmt);
        }
      }
    }
  }


  /**
   * Reads only the first DeploymentPlan mechanism row. Its prop_name must be Implementation, or an
   * IllegalStateException is thrown. An empty or null value leaves the plan implementation unset.
   */
  private static void getMPMechanisms(ManagementPlugin mp,
                                      Connection repConn)
                                      throws
                                      SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    ManagementPluginKey key = mp.getKey();
    try {
      stmt = repConn.prepareCall(
      "select mtm.mechanism_id, mtm.prop_name, mtm.prop_value from mgmt_mp_mechanisms mtm, mgmt_management_plugins mmp where mtm.mp_guid = mmp.mp_guid and (mmp.target_type = ? AND mmp.mp_version = ?)and mtm.mechanism_type = ? ");
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, key.getName());
      stmt.setString(iBind++, key.getVersion());
      stmt.setString(iBind++, DEPLOYMENT_MECHANISM);

      String depPlanImpl = null;
      rset = stmt.executeQuery();
      // only the first row is used
      if (rset.next())
      {
        String prop_name = rset.getString(2);
        if(!prop_name.equals(MECHANISM_IMPLEMENTATION))
          throw new IllegalStateException(
            "Inconsistent repository information for mechanism " +
              DEPLOYMENT_MECHANISM);
        depPlanImpl = rset.getString(3);
      }
      if (depPlanImpl != null && depPlanImpl.length() > 0)
        mp.setDeploymentPlanImpl(depPlanImpl);
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Writes a single mechanism row with ID 1, type DeploymentPlan and property Implementation. A
   * plugin whose plan implementation is null gets no mechanism row.
   */
  private static void insertMPMechanisms(ManagementPlugin mp,
                                      Connection repConn)
                                      throws
                                      SQLException
  {
    OracleCallableStatement stmt = null;
    String depPlanImpl = mp.getDeploymentPlanImpl();
    if (depPlanImpl == null)
      return; // nothing to insert

    ManagementPluginKey mpKey = mp.getKey();

    int iBind = 1;
    try {
      stmt = (OracleCallableStatement)repConn.prepareCall(
        "insert into mgmt_mp_mechanisms (mp_guid, mechanism_id, mechanism_type, prop_name, prop_value) VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?, ?, ?)");
      //insert deployment mechanism
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind++, mpKey.getName());
      stmt.setString(iBind++, mpKey.getVersion());
      stmt.setInt(iBind++, 1); //mechanism ID = 1
      stmt.setString(iBind++, DEPLOYMENT_MECHANISM);
      stmt.setString(iBind++, MECHANISM_IMPLEMENTATION);
      stmt.setString(iBind++,depPlanImpl);
      if (s_log.isDebugEnabled())
        s_log.debug("Insert MP deployment mechanism " + depPlanImpl);
      stmt.execute();
    } finally {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Checks if a management plugin has been saved in the repository.
   * That is, it checks if a MP with the same (name, version) pair already
   * exists in the repository.
   * @param key the key of the management plugin to be saved
   * @param repConn a connection to the common repository to be used
   * for reading and writing
   * @return true if the MP already exists in the repository, false otherwise
   * @throws SQLException in case of any errors checking the MP
   */
  public static boolean exists (ManagementPluginKey key, Connection repConn)
  throws SQLException
  {
    return exists (key, true, repConn);
  }

  /**
   * Checks if a management plugin has been saved in the repository.
   * That is, it checks if a MP with the same (name, version) pair already
   * exists in the repository.
   * @param key the key of the management plugin to be saved
   * @param excludeHWM flag indicating whether the High Water Mark
   * plugin should be excluded or not
   * @param repConn a connection to the common repository to be used
   * for reading and writing
   * @return true if the MP already exists in the repository, false otherwise
   * @throws SQLException in case of any errors checking the MP
   */

  private static boolean exists (ManagementPluginKey key, boolean excludeHWM,
                                 Connection repConn)
                                 throws
                                 SQLException
  {
    boolean exists = false;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String sql =
      "select mmp.target_type, mmp.mp_version, mmp.functional_description, mmp.requirements_description, mmp.hwm_status from mgmt_management_plugins mmp  WHERE (mmp.target_type = ? AND mmp.mp_version = ?)";

    if (excludeHWM)
      sql += "  AND  mmp.hwm_status  !=  ?";

    s_log.error("XXXXXX sql = " + sql);

    s_log.error("XXXXXX name = " + key.getName());
    s_log.error("XXXXXX version = " + key.getVersion());
    try {

      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      int iBind = 1;

      stmt.setString(iBind++, key.getName());
      stmt.setString(iBind++, key.getVersion());
      if (excludeHWM)
        stmt.setInt(iBind, 2);
      rset = stmt.executeQuery();
      if (rset.next())
        exists = true;

    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }
    return exists;
  }

  /**
   * Retrieves a complete copy of a management plugin from the repository.
   * Use this method with care. Loading a MP from the repository is an
   * expensive operation and can take up a lot of memory.
   * @param key the key of the plugin to be retrieved
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @param mpEntryLoader a loader used for loading the
   * MPEntries for this MP
   * @return the complete copy of the management plugin, including
   * its files and contributors
   * @throws SQLException in case of any errors retrieving the MP
   * @throws NoSuchMPException in case the management plugin does not
   * exist in the repository
   * @throws IOException in case of any errors retrieving the MP
   */
  public static ManagementPlugin getFullManagementPlugin(
                                 ManagementPluginKey key,
                                 Connection repConn,
                                 MPEntryLoader mpEntryLoader)
                                 throws
                                 SQLException,
                                 IOException,
                                 NoSuchMPException
  {
    return getFullManagementPlugin (key, true, repConn, mpEntryLoader);
  }


  /**
   * Retrieves a complete copy of a management plugin from the repository.
   * Use this method with care. Loading a MP from the repository is an
   * expensive operation and can take up a lot of memory.
   * @param key the key of the plugin to be retrieved
   * @param excludeHWM flag indicating whether the High Water Mark
   * plugin should be excluded or not
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @param mpEntryLoader a loader used for loading the
   * MPEntries for this MP
   * @return the complete copy of the management plugin, including
   * its files and contributors
   * @throws SQLException in case of any errors retrieving the MP
   * @throws NoSuchMPException in case the management plugin does not
   * exist in the repository
   * @throws IOException in case of any errors retrieving the MP
   */
  public static ManagementPlugin getFullManagementPlugin(
                                 ManagementPluginKey key,
                                 boolean excludeHWM,
                                 Connection repConn,
                                 MPEntryLoader mpEntryLoader)
                                 throws
                                 SQLException,
                                 IOException,
                                 NoSuchMPException
  {
    if(s_log.isDebugEnabled())
    s_log.debug("Getting MP for : "+key);

    PreparedStatement stmt = null;
    ResultSet rset = null;

    ManagementPlugin mp = null;
    try {

      //Get the properties for the MP from MGMT_MP_PROPS
      mp = getManagementPlugin(key, excludeHWM, repConn);
      Map props = new HashMap();
      mp.setProperties(props);

      stmt = repConn.prepareCall(
        "select mtp.prop_name, mtp.prop_value from mgmt_mp_props mtp, mgmt_management_plugins mmp where mtp.mp_guid = mmp.mp_guid and (mmp.target_type = ? AND mmp.mp_version = ?)");
      stmt.clearParameters();
      stmt.setString(1, key.getName());
      stmt.setString(2, key.getVersion());

      rset = stmt.executeQuery();
      while (rset.next())
      {
        String name = rset.getString(1);
        String value = rset.getString(2);
        props.put(name,value);
      }
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);

      // get mechanisms
      getMPMechanisms(mp, repConn);

      // get MPEntries
      mpEntryLoader.load(mp, repConn);

      //Get the contributors for the MP from MGMT_MP_CONTRIBUTORS
      Set contributors = new HashSet();
      stmt = repConn.prepareCall(
        "select mmp.target_type, mmp.mp_version, mtc.contributor_name, mtc.contributor_role from mgmt_mp_contributors mtc, mgmt_management_plugins mmp where mtc.mp_guid = mmp.mp_guid and (mmp.target_type = ? AND mmp.mp_version = ?)");
      stmt.clearParameters();
      stmt.setString(1, key.getName());
      stmt.setString(2, key.getVersion());
      rset = stmt.executeQuery();
      while (rset.next())
      {
        String name = rset.getString(3);
        String role = rset.getString(4);
        // Each contributor is keyed by the requested key and receives a single role, parsed from
        // contributor_role.
        Contributor c = new DefaultContributor(name,key);
        c.addRole(new ContributorRole(ContributorRole.getRoleType(role),null));
        contributors.add(c);
      }
      mp.setContributors(contributors);
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
    return mp;
  }

  public static void getMPEntryProps(ManagementPluginKey key, Map files,
                                      Connection repConn)
                                      throws
                                      SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = repConn.prepareCall(
        "select mtf.prop_name, mtf.prop_value, mtf.file_id from mgmt_mp_file_props mtf, mgmt_management_plugins mmp where mtf.mp_guid = mmp.mp_guid and (mmp.target_type = ? AND mmp.mp_version = ?)");
      stmt.clearParameters();
      stmt.setString(1, key.getName());
      stmt.setString(2, key.getVersion());

      rset = stmt.executeQuery();
      while (rset.next())
      {
        String name = rset.getString(1);
        String value = rset.getString(2);
        String fileid = rset.getString(3);
        // Entries are looked up by the file_id string. A property whose file_id is not in files
        // would yield null here.
        MPEntry f = (MPEntry)files.get(fileid);
        Map mm = f.getAttributes();
        mm.put(name,value);
      }
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
  }

  private static ManagementPlugin getManagementPlugin(
                                 ManagementPluginKey key,
                                 boolean excludeHWM,
                                 Connection repConn)
                                 throws
                                 SQLException,
                                 NoSuchMPException
  {
    if (!exists(key, excludeHWM, repConn))
      throw new NoSuchMPException(key);

    ManagementPlugin mp = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;
  try {
    stmt = repConn.prepareCall(
      "select mmp.target_type, mmp.mp_version, mmp.functional_description, mmp.requirements_description, mmp.hwm_status from mgmt_management_plugins mmp  WHERE (mmp.target_type = ? AND mmp.mp_version = ?)");

    stmt.clearParameters();
    int iBind = 1;
    stmt.setString(iBind++, key.getName());
    stmt.setString(iBind++, key.getVersion());

    rset = stmt.executeQuery();
    if (rset.next())
    {
      iBind = 1;
      String type = rset.getString(iBind++);
      String ver = rset.getString(iBind++);
      String fd = rset.getString(iBind++);
      String rd = rset.getString(iBind++);
      //Standard properties
      mp = new ManagementPlugin(new ManagementPluginKey(type, ver));
      mp.setFunctionalDesc(new FunctionalDescription(fd));
      mp.setRequirementsDesc(new RequirementsDescription(rd));
    }
  } finally {
    JDBCUtil.close(stmt);
    JDBCUtil.close(rset);
  }
  return mp;
  }


  /**
   * Retrieves all plugin groups that have been saved in the
   * repository.
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return a set of plugin groups
   * @throws SQLException in case of any errors getting the plugin groups
   */
  public static Set getAllGroups(Connection repConn)
                                 throws
                                 SQLException
  {
    // Groups are assembled from rows ordered by group name and deployment_order, so members are
    // added in the order they were inserted. A group with no members has no joined rows and is not
    // returned.
    Map groups = new HashMap();
    Statement stmt = null;
    ResultSet rset = null;
    try {
      stmt = repConn.createStatement();
      //forward cursor
      rset = stmt.executeQuery(
        "select mgm.group_name, mg.description, mgm.target_type, mgm.mp_version from mgmt_mp_group_members mgm, mgmt_mp_groups mg where mgm.group_name = mg.group_name order by mgm.group_name, mgm.deployment_order");

      while(rset.next())
      {
        String groupName = rset.getString(1);
        PluginGroup group = (PluginGroup)groups.get(groupName);
        String groupDesc = rset.getString(2);
        if(group == null)
        {
          group = new PluginGroup(groupName);
          group.setDescription(new FunctionalDescription(groupDesc));
          groups.put(groupName, group);
        }
        String memberName = rset.getString(3);
        String memberVer = rset.getString(4);
        group.addMember(new ManagementPluginKey(memberName,memberVer));
      }
    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }
    return new HashSet(groups.values());
  }


  /**
   * Retrieves a MP key for each plugin saved in the
   * repository.
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return a set of MPKeys
   * @throws SQLException in case of any errors retrieving the keys
   */
  public static Map getManagementPluginInfo(Connection repConn)
                                 throws
                                 SQLException
  {
    Set s = new HashSet();
    ManagementPluginKey k = new ManagementPluginKey(null, null);
    s.add(k);
    return getManagementPluginInfo(s, repConn);
  }


  /**
   * Retrieves a MP key for each plugin that matches one of the
   * keys passed in.
   * @param keys a set of ManagementPluginKeys to be used for
   * query matching
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return a set of MPKeys
   * @throws SQLException in case of any errors retrieving the keys
   */
  public static Map getManagementPluginInfo(
                                 Set keys,
                                 Connection repConn)
                                 throws
                                 SQLException
  {
    // A null or empty key set returns an empty map without querying.
    if(keys == null || keys.size()<1)
      return new HashMap();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Map mps = null;
    try{
      String sql =
            "select mmp.target_type, mmp.mp_version, mmp.functional_description, mmp.requirements_description, mmp.hwm_status from mgmt_management_plugins mmp ";
      ArrayList bind = new ArrayList();
      Iterator i = keys.iterator();
      String sqlClause = "";
      int j1 = 1;
      while (i.hasNext())
      {
        ManagementPluginKey key = (ManagementPluginKey)i.next();

        // Each non-empty key expression is OR-ed with the others. Binds are collected as name then
        // version per key, skipping empty parts. Example: keys (a,1) and (b,null) give binds [a,
        // 1, b]. If no key contributes a bind, no WHERE is added and every plugin is returned; the
        // no-argument overload relies on this with a (null,null) key.
        String keyExp = APISQL.getMPKeyExpression(key.getName(), key.getVersion());
        if (keyExp.length() > 0)
        {
          if (sqlClause.length() > 0)
            sqlClause += " OR ";
          sqlClause += keyExp;
        }

        if ((key.getName() != null) && (key.getName().length() > 0))
        {
          bind.add(key.getName());
        }
        if ((key.getVersion() != null) && (key.getVersion().length() > 0))
        {
          bind.add(key.getVersion());
        }
        ++j1;
      }

      if (bind.size() > 0)
        sql = sql + " WHERE " + sqlClause;

      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      mps = new HashMap();
      int iBind = 1;
      for (int j = 1; j<= bind.size(); ++j)
      {
        stmt.setString(j, (String)bind.get(j-1));
      }

      rset = stmt.executeQuery();

      while (rset.next())
      {
        iBind = 1;
        String type = rset.getString(iBind++);
        String ver = rset.getString(iBind++);
        String fd = rset.getString(iBind++);
        String rd = rset.getString(iBind++);
        //skip deleted HWM plugins
        int hwmStatus = rset.getInt(iBind);
        // hwm_status 2 marks a deleted high water mark. Such plugins are left out of the info map
        // even though their row remains.
        if (hwmStatus == 2)
          continue;

        ManagementPluginKey k = new ManagementPluginKey(type, ver);
        ManagementPlugin mp = new ManagementPlugin(k);

        //set properties
        if(fd != null)
          mp.setFunctionalDesc(new FunctionalDescription(fd));
        if(rd != null)
          mp.setRequirementsDesc(new RequirementsDescription(rd));

        ManagementPluginInfo mpi = new ManagementPluginInfo(mp);
        mps.put(k, mpi);
      }
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
    return mps;
  }


  /**
   * Retrieves a key and deployment information for each
   * plugin matching one of the
   * keys passed in.
   * @param keys a set of ManagementPluginKeys to be used for
   * query matching
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return a set of MPKeys
   * @throws SQLException in case of any errors retrieving the keys
   */
  public static Map getCompleteManagementPluginInfo(Set keys, Connection repConn)
                                 throws
                                 SQLException
  {
    Map mps = getManagementPluginInfo(keys, repConn);
    Map d = getDeployment(keys, repConn);
    return parseManagementPluginInfo(mps, d);
  }


  /**
   * Retrieves a MP key for each plugin that matches one of the
   * keys passed in.
   * @param key a ManagementPluginKey to be used for
   * query matching
   * @param agent a destination to check for deployement
   * of the plug-in
   * @param date a date to check if the plug-in has been deployed
   * on that date
   * @param status the status flag to check for deployment
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return a map containing MPKey as keys and a set
   * of StatusInfos (one info for each host the plugin is deployed to)
   * as values.
   * @throws SQLException in case of any errors retrieving the keys
   */
  public static Map getDeployment(ManagementPluginKey key, String agent,
                                   Date date, int status, Connection repConn)
                                   throws
                                   SQLException
  {
    // Defaults noRep to true, so repository destinations are left out.
    return getDeployment(key, agent, date, status, repConn, true);
  }

  /**
   * Builds a key with a null version so that every version of the target type matches.
   */
  public static Map getDeployment(String tgtType, String agent,
                                   Date date, int status, Connection repConn,
                                   boolean noRep)
                                   throws
                                   SQLException
  {
    ManagementPluginKey key =
          new ManagementPluginKey(tgtType, (String) null);
    return getDeployment(key, agent, date, status, repConn, noRep);
  }

  /**
   * Retrieves a MP key for each plugin that matches one of the
   * keys passed in.
   * @param key a ManagementPluginKey to be used for
   * query matching
   * @param agent a destination to check for deployement
   * of the plug-in
   * @param date a date to check if the plug-in has been deployed
   * on that date
   * @param status the status flag to check for deployment
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @param noRep Whether to screen out rep as a target destination.
   * @return a map containing MPKey as keys and a set
   * of StatusInfos (one info for each host the plugin is deployed to)
   * as values.
   * @throws SQLException in case of any errors retrieving the keys
   */
  public static Map getDeployment(ManagementPluginKey key, String agent,
                                   Date date, int status, Connection repConn,
                                   boolean noRep)
                                   throws
                                   SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Map deployments = null;
    try{
      // mtde is outer-joined, so a deployment with n errors produces n rows and one with none
      // produces a single row with null error columns. parseDeployments merges these rows back
      // into a single StatusInfo.
      String sql =
        "select mmp.target_type, mmp.mp_version, mtd.agent, mtd.deploy_date, mtd.status, mtde.severity, mtde.msg_bundle, mtde.msg_id, mtde.msg_guid from mgmt_mp_deployments mtd, mgmt_mp_deployment_errors mtde, mgmt_management_plugins mmp  WHERE mtd.mp_guid = mmp.mp_guid AND mtd.mp_guid = mtde.mp_guid(+) AND mtd.agent = mtde.agent(+) ";

      String sqlClause = "";
      String keyExp = APISQL.getMPKeyExpression(key.getName(), key.getVersion());
      if (keyExp.length() > 0)
        sqlClause += " AND " + keyExp;

      String agentExp = APISQL.getRegularExpression("mtd.agent", agent);
      if ((agentExp.length() > 0) && (agent != null) &&
            (agent.length() > 0))
        sqlClause += " AND " + agentExp;

      if (date != null)
      {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
          Locale.US);
        sqlClause += " AND " + "TO_CHAR" +
          "(mtd.deploy_date, 'YYYY-MM-DD') = '" +
          sdf.format(date) + "'";
      }

      if (status != -1)
      {
        String statusExp = APISQL.getRegularExpression("mtd.status", String.valueOf(status));
        sqlClause += " AND " + statusExp;
      }

      if (sqlClause.length() > 0)
        sql += sqlClause;

      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      int iBind = 1;
      if ((key.getName() != null) && (key.getName().length() > 0))
        stmt.setString(iBind++, key.getName());
      if ((key.getVersion() != null) && (key.getVersion().length() > 0))
        stmt.setString(iBind++, key.getVersion());

      if ((agent != null) && (agent.length() > 0))
        stmt.setString(iBind++, agent);
      if (status != -1)
        stmt.setString(iBind++, String.valueOf(status));

      rset = stmt.executeQuery();

      deployments = new HashMap();

      // parse deployments result set
      parseDeployments(deployments, rset, repConn, noRep);
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
    return deployments;
  }



  /**
   * Retrieves deployment information for a set of plugins
   * @param keys a set of ManagementPluginKeys to be used for
   * query matching
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @return a map containing MPKey as keys and a set
   * of StatusInfos (one info for each host the plugin is deployed to)
   * as values.
   * @throws SQLException in case of any errors retrieving the keys
   */
  public static Map getDeployment(Set keys, Connection repConn)
                                 throws
                                 SQLException
  {
    // Defaults noRep to true, so repository destinations are left out.
    return getDeployment(keys, repConn, true);
  }

  /**
   * Retrieves deployment information for a set of plugins
   * @param keys a set of ManagementPluginKeys to be used for
   * query matching
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @param noRep Whether to screen out rep as a target destination.
   * @return a map containing MPKey as keys and a set
   * of StatusInfos (one info for each host the plugin is deployed to)
   * as values.
   * @throws SQLException in case of any errors retrieving the keys
   */
  static Map getDeployment(Set keys, Connection repConn, boolean noRep)
                                 throws
                                 SQLException
  {
    // A null or empty key set returns an empty map without querying.
    if(keys == null || keys.size()<1)
      return new HashMap();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Map deployments = null;
    try{
      String sql =
        "select mmp.target_type, mmp.mp_version, mtd.agent, mtd.deploy_date, mtd.status, mtde.severity, mtde.msg_bundle, mtde.msg_id, mtde.msg_guid from mgmt_mp_deployments mtd, mgmt_mp_deployment_errors mtde, mgmt_management_plugins mmp  WHERE mtd.mp_guid = mmp.mp_guid AND mtd.mp_guid = mtde.mp_guid(+) AND mtd.agent = mtde.agent(+) ";
      ArrayList bind = new ArrayList();
      Iterator i = keys.iterator();
      String sqlClause = "";
      int j1 = 1;
      while (i.hasNext())
      {
        ManagementPluginKey key = (ManagementPluginKey)i.next();

        String keyExp = APISQL.getMPKeyExpression(key.getName(), key.getVersion());
        if (keyExp.length() > 0)
        {
          if (sqlClause.length() > 0)
            sqlClause += " OR ";
          sqlClause += keyExp;
        }

        if ((key.getName() != null) && (key.getName().length() > 0))
        {
          bind.add(key.getName());
        }
        if ((key.getVersion() != null) && (key.getVersion().length() > 0))
        {
          bind.add(key.getVersion());
        }
        ++j1;
      }

      // The OR-ed key clauses are wrapped in parentheses so they do not escape the AND of the join
      // conditions before them.
      if (bind.size() > 0)
        sql = sql + " AND " + "(" + sqlClause + ")";

      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      for (int j = 1; j<= bind.size(); ++j)
      {
        stmt.setString(j, (String)bind.get(j-1));
      }

      rset = stmt.executeQuery();

      deployments = new HashMap();

      // parse deployments result set
      parseDeployments(deployments, rset, repConn, noRep);
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
    return deployments;
  }


  /**
   * Deletes deployment status information.
   * @param key the plugin whose deployment status should be deleted
   * @param agent the agent for which the MP deployment status should be deleted
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @throws SQLException in case of any errors deleting the deployment
   * status
   * @throws NoSuchMPException in case the management plugin is not found
   * in the repository
   */
  public static void deleteDeployment(ManagementPluginKey key, String agent,
                                       Connection repConn)
                                       throws
                                       SQLException, NoSuchMPException
  {
    deleteDeployment(key, agent, repConn, true);
  }

  /**
   * Deletes deployment status information.
   * @param key the plugin whose deployment status should be deleted
   * @param agent the agent for which the MP deployment status should be deleted
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @param commit a flag to control commit
   * @throws SQLException in case of any errors deleting the deployment
   * status
   * @throws NoSuchMPException in case the management plugin is not found
   * in the repository
   */
  static void deleteDeployment(ManagementPluginKey key, String agent,
                                Connection repConn, boolean commit)
                                throws
                                SQLException, NoSuchMPException
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("MP = "+  key);
      s_log.debug("Destination (agent/rep) = " + agent);
      s_log.debug("Commit = " + commit);
    }

    // This check ignores deleted HWM versions, so their deployments cannot be deleted through this
    // method.
    if (!exists(key, repConn))
      throw new NoSuchMPException(key);
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;

    try {
      repConn.setAutoCommit(false);
      stmt = (OracleCallableStatement)repConn.prepareCall(
              "delete from mgmt_mp_deployments where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) AND agent = ?");
      stmt.clearParameters();
      String mpName = key.getName();
      String mpVersion = key.getVersion();
      int iBind = 1;
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);
      stmt.execute();
      JDBCUtil.close(stmt);

      // NO_COMMIT lets the error deletion share this method's transaction, so the deployment row
      // and its errors disappear together.
      deleteDeploymentErrors(key, agent, repConn, NO_COMMIT);

      if (commit)
        repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted && commit)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Deletes the NLS substitutions first, while their msg_guids can still be found through
   * mgmt_mp_deployment_errors. After that it deletes the error rows themselves.
   */
  private static void deleteDeploymentErrors(
                                ManagementPluginKey key, String agent,
                                Connection repConn, boolean commit)
                                throws
                                SQLException, NoSuchMPException
  {
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;

    try {
      repConn.setAutoCommit(false);
      stmt = (OracleCallableStatement)repConn.prepareCall(
              "delete from mgmt_mp_nls_substitutions where msg_guid IN (select msg_guid from mgmt_mp_deployment_errors where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) AND  agent = ? )");
      stmt.clearParameters();
      String mpName = key.getName();
      String mpVersion = key.getVersion();
      int iBind = 1;
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);
      stmt.execute();
      JDBCUtil.close(stmt);

      stmt = (OracleCallableStatement)repConn.prepareCall(
              "delete from mgmt_mp_deployment_errors where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) AND agent = ?");
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);
      stmt.execute();
      if (commit)
        repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted && commit)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Adds deployment status information about a
   * management plugin an agent/farm.
   * @param key the plugin whose deployment status is to be added
   * @param agent the agent for which the MP deployment status is added
   * @param info the deployment status information
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @throws SQLException in case of any errors writing the deployment
   * status to the repository
   * @throws NoSuchMPException in case the plugin does not exit in the
   * repository
   */
  public static void addDeployment(ManagementPluginKey key, String agent,
                                   StatusInfo info,
                                   Connection repConn)
                                   throws
                                   SQLException, NoSuchMPException
  {
    addDeployment(key, agent, info, repConn, true);
  }

  public static void addDeployment(ManagementPluginKey key, String agent,
                                  StatusInfo info,
                                  Connection repConn, boolean commit)
                                  throws
                                  SQLException, NoSuchMPException
  {
    // This check ignores deleted HWM versions, so their deployments cannot be recorded.
    if (!exists(key, repConn))
      throw new NoSuchMPException(key);

    boolean isCommitted = false;
    OracleCallableStatement stmt = null;

    // PL/SQL block:
    // update the date and status of an existing deployment,
    // insert a new deployment if none was found (SQL%NOTFOUND),
    // then delete all old errors and their NLS substitutions
    // for this mp and agent combination; the errors are
    // re-inserted afterwards from the given status info.
    String sql =
    "BEGIN " +
      "UPDATE mgmt_mp_deployments SET deploy_date = ?, status = ? WHERE mp_guid = mgmt_mp.generate_mp_guid(?, ?) and agent = ? ; " +
      "IF SQL%NOTFOUND THEN " +
      "  INSERT INTO mgmt_mp_deployments " +
      "  (mp_guid, agent, deploy_date, status) " +
      "  VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?, ?); " +
      "END IF; " +
      "delete from mgmt_mp_nls_substitutions where msg_guid IN (select msg_guid from mgmt_mp_deployment_errors where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) AND  agent = ? ); " +
      "delete from mgmt_mp_deployment_errors where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) AND agent = ?; " +
    "END;";

    try {
      repConn.setAutoCommit(false);
      stmt = (OracleCallableStatement)repConn.prepareCall(sql);

      stmt.clearParameters();
      Timestamp time = new Timestamp(info.getDate().getTime());

      // get values for BIND variables
      String mpName = key.getName();
      String mpVersion = key.getVersion();
      int status = info.getStatus();

      int iBind = 1;
      // for the update statement
      stmt.setTimestamp(iBind++, time);
      stmt.setInt(iBind++, status);
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);
      // for the insert statement if not found
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);
      stmt.setTimestamp(iBind++, time);
      stmt.setInt(iBind++, status);
      // for delete of NLS substitutions
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);
      // for delete errors using mp_guid from deployment_errors
      stmt.setString(iBind++, mpName);
      stmt.setString(iBind++, mpVersion);
      stmt.setString(iBind++, agent);

      if(s_log.isDebugEnabled())
      {
        s_log.debug("MP = "+  key);
        s_log.debug("Destination (agent/rep) = " + agent);
        s_log.debug("Date = " + time);
        s_log.debug("Status = " + info.getStatus());
        s_log.debug("RepConn = " + repConn);
        s_log.debug("Commit = " + commit);
      }

      stmt.execute();
      JDBCUtil.close(stmt);

      // now add errors (if any)
      addDeploymentErrors(key, agent, info.getErrors(), repConn, NO_COMMIT);

      if (commit)
        repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted && commit)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Adds deployment errors for a
   * management plugin target destination.
   * @param key the plugin whose deployment status is to be added
   * @param agent the agent for which the MP deployment status is added
   * @param errors the deployment status information
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @throws SQLException in case of any errors writing the deployment
   * status to the repository
   * @throws NoSuchMPException in case the plugin does not exit in the
   * repository
   */
  public static void addDeploymentErrors(
                                  ManagementPluginKey key,
                                  String agent,
                                  Set errors,
                                  Connection repConn)
                                  throws
                                  SQLException, NoSuchMPException
  {
    if (!exists(key, repConn))
      throw new NoSuchMPException(key);
    // delete old deployment status and insert
    // the new one
    deleteDeploymentErrors(key, agent, repConn, true);
    // The delete and the add each commit on their own (commit=true). The old errors are therefore
    // already gone for good if the insert that follows fails.
    addDeploymentErrors(key, agent, errors, repConn, true);
  }

  /**
   * Adds deployment errors for a
   * management plugin target destination.
   * @param key the plugin whose deployment status is to be added
   * @param agent the agent for which the MP deployment status is added
   * @param errors the deployment status information
   * @param repConn a connection to the repository database to be used
   * for reading and writing
   * @param commit a flag to control commit or rollback
   * @throws SQLException in case of any errors writing the deployment
   * status to the repository
   */
  private static void addDeploymentErrors(
                                  ManagementPluginKey key,
                                  String agent,
                                  Set errors,
                                  Connection repConn,
                                  boolean commit)
                                  throws
                                  SQLException
  {
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;
    String sql =
        "insert into mgmt_mp_deployment_errors " +
        "(mp_guid, agent, severity, msg_bundle, msg_id, msg_guid) " +
        "VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?, ?, ?, mgmt_mp_seq.nextval)";

    try
    {
      repConn.setAutoCommit(false);
      stmt = (OracleCallableStatement)repConn.prepareCall(sql);

      Iterator iter = errors.iterator();
      while (iter.hasNext())
      {
        StatusError se = (StatusError)iter.next();
        stmt.clearParameters();
        int iBind = 1;
        stmt.setString(iBind++, key.getName());
        stmt.setString(iBind++, key.getVersion());
        stmt.setString(iBind++, agent);
        stmt.setInt(iBind++, se.getSeverity());
        stmt.setString(iBind++, se.getMessageBundle());
        stmt.setString(iBind, se.getMessageId());
        stmt.execute();
        // The substitutions must be inserted inside the loop, right after their own error row,
        // because they pick up that row's msg_guid through currval.
        insertNLSSubs(se.getSubstitutions(), repConn);
      }
      if (commit)
        repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted && commit)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }



  /**
   * Builds fresh info objects for every key in mpInfo. Deployments are attached only when dInfo
   * holds a set for that key; keys found only in dInfo are dropped.
   */
  public static Map parseManagementPluginInfo(Map mpInfo, Map dInfo)
  {
    Map m = new HashMap();
    Set k = mpInfo.keySet();
    Iterator i = k.iterator();
    while (i.hasNext())
    {
      ManagementPluginKey key = (ManagementPluginKey)i.next();
      ManagementPluginInfo info = (ManagementPluginInfo)mpInfo.get(key);
      ManagementPlugin mp = info.getManagementPlugin();
      ManagementPluginInfo mpi = new ManagementPluginInfo(mp);
      if(dInfo != null)
      {
        Set di = (Set)dInfo.get(key);
        if(di != null)
          mpi.setDeployments(di);
      }
      m.put(key,mpi);
    }
    return m;
  }

  public static String lock(String id, short mode, Connection repConn)
        throws java.sql.SQLException
  {

    // Both lock variants pass p_release_on_commit=>FALSE, so the commit in the private lock method
    // does not release the lock. It stays held until the returned handle is passed to unlock.
    String sql = "begin ? := mgmt_lock_util.get_exclusive_lock(p_lock_type=>mgmt_lock_util.EM_TE_LOCK, p_lock_value=>?,p_release_on_commit=>FALSE); end;";
    // SHARED_MODE chooses a share lock; any other mode value gets the exclusive lock.
    if (mode == SHARED_MODE)
      sql = "begin ? := mgmt_lock_util.get_share_lock(p_lock_type=>mgmt_lock_util.EM_TE_LOCK, p_lock_value=>?,p_release_on_commit=>FALSE); end;";
    return lock(sql, id, null, repConn);
  }

  public static String lock(String id, short mode,
                            int tout, Connection repConn)
        throws java.sql.SQLException
  {

    String sql = "begin ? := mgmt_lock_util.get_exclusive_lock(p_lock_type=>mgmt_lock_util.EM_TE_LOCK, p_lock_value=>?,p_timeout_secs=>?,p_release_on_commit=>FALSE); end;";
    if (mode == SHARED_MODE)
      sql = "begin ? := mgmt_lock_util.get_share_lock(p_lock_type=>mgmt_lock_util.EM_TE_LOCK, p_lock_value=>?,p_timeout_secs=>?,p_release_on_commit=>FALSE); end;";
    return lock( sql, id, new Integer(tout), repConn);
  }

   /**
    * Shared body of both public lock methods. It binds the handle OUT parameter first, then the
    * lock value, then the timeout only when tout is non-null; that order matches the two SQL
    * shapes. It commits on success and rolls back on any failure.
    */
   private static String lock(String sql, String key, Integer tout,
                             Connection repConn)
        throws java.sql.SQLException
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("LOCK: key ="+key+", tout ="+tout);
    }

    boolean isCommitted = false;
    OracleCallableStatement stmt = null;
    String lockHandle = null;

    try {
      repConn.setAutoCommit(false);
      stmt = (OracleCallableStatement)repConn.prepareCall(sql);

      stmt.clearParameters();
      int iBind = 1;
      // call the procedure
      stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);

      stmt.setString(iBind++, key);

     //if a timeout is given, bind it as the
     //additional parameter of the procedure
      if (tout != null)
        stmt.setInt(iBind++, tout.intValue());

      stmt.execute();
      lockHandle = stmt.getString(1);

      // The commit ends the transaction opened by setAutoCommit(false). Because of
      // p_release_on_commit=>FALSE it does not drop the lock just acquired.
      repConn.commit();
      isCommitted = true;
    } catch (SQLException e) {
      SQLException e1 = e;
      // Only error 54 is rewrapped. The new SQLException keeps the message, SQLState and code, and
      // carries a CANNOT_ACQUIRE_LOCK_ERROR StatusError as its cause. All other SQLExceptions are
      // rethrown unchanged.
      if ( (e1).getErrorCode() == SQL_LOCK_TIMEOUT_ERR)
      {

        s_log.error(e1, e1);
        StatusError   sErr = new StatusError(EmxMsg.class.getName(),
                                             "CANNOT_ACQUIRE_LOCK_ERROR",
                                             null);
        e1 = new SQLException( e1.toString(), e1.getSQLState(), e1.getErrorCode());
        e1.initCause(sErr);

      }
     throw e1;
    }
    finally
    {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
      if(s_log.isDebugEnabled())
      {
        s_log.debug("LOCK: key ="+key+", lockHandle ="+lockHandle+" after finally");
      }
    }
    if(s_log.isDebugEnabled())
    {
      s_log.debug("LOCK acquired: key ="+key+", lockHandle ="+lockHandle);
    }
    return lockHandle;
  }

  /**
   * Releases the lock named by the handle from lock() and returns the procedure's integer result.
   * The call is committed, or rolled back on failure.
   */
  public static int unlock(String lockHandle, Connection repConn)
   throws java.sql.SQLException
  {
     if(s_log.isDebugEnabled())
     {
       s_log.debug("UNLOCK: lockHandle ="+lockHandle);
     }

    int result = -1;
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;
    try {
      repConn.setAutoCommit(false);
      stmt = (OracleCallableStatement)repConn.prepareCall(
              "begin ? := mgmt_lock_util.release_lock(?); end;");

      stmt.clearParameters();
      int iBind = 1;
      // call the procedure
      stmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);

      stmt.setString(iBind, lockHandle);
      stmt.execute();

      result = stmt.getInt(1);

      repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
      if(s_log.isDebugEnabled())
      {
        s_log.debug("UNLOCK: lockHandle ="+lockHandle+" after finally ");
      }
    }
    if(s_log.isDebugEnabled())
    {
      s_log.debug("UNLOCK compelted: lockHandle ="+lockHandle+", result ="+result);
    }
    return result;
  }

  /**
   * Returns target type mapped to a Map of agent to StatusInfo. The repository destination is
   * excluded and no date filter is applied.
   */
  public static Map getDeploymentStatus(String tgtType, String agent,
                                 int status, Connection repConn)
                                 throws
                                 SQLException
  {
    Map result = getDeployment(tgtType, agent, null, status, repConn, true);
    // format the result
    // the format of this map is
    // target type ==> Map (agent ==> StatusInfo)
    Map newResult = new HashMap();
    Iterator iter = result.keySet().iterator();
    while (iter.hasNext())
    {
      ManagementPluginKey mpKey = (ManagementPluginKey)iter.next();

      Set infoSet = (Set)result.get(mpKey);
      Map infoMap = (Map)newResult.get(mpKey.getName());
      if (infoMap == null)
      {
        infoMap = new HashMap();
        newResult.put(mpKey.getName(), infoMap);
      }

      Iterator setIter = infoSet.iterator();
      while (setIter.hasNext())
      {
        StatusInfo info = (StatusInfo)setIter.next();
        // Results are grouped by target type only. Two versions of one type deployed to the same
        // agent would collide here and raise IllegalStateException.
        if (infoMap.put(info.getAgent(), info) != null)
          throw new IllegalStateException("Duplicate deployment");
      }

    }
    return newResult;
  }

  ////////////////////////////////
  //HWM routines
  ////////////////////////////////

  /**
   * Updates the high water mark to a newer version
   * @param key the management plugin to define as highest
   * @param repConn a connection to the common repository to be used
   * for reading and writing
   * @throws SQLException in case of any errors updating the HWM
   */
  static void updateHighWaterMark(
                       ManagementPluginKey key,
                       Connection repConn)
                       throws
                       SQLException
  {
    HWMManagementPluginKey hwmKey =
          getHighWaterMark(key.getName(), repConn);
    if (hwmKey != null &&
        (new VersionComparator().compare(hwmKey.getVersion(), key.getVersion())) >= 0)
      return; // not the high water mark

    boolean isCommitted = false;
    try {
      repConn.setAutoCommit(false);
      // change HWM
      if (hwmKey != null)
      {
        // old HWM has been deleted, remove it from management_plugins
        // and its dependent tables
        if (hwmKey.getStatus() == 2)
          deleteHighWaterMark(hwmKey, repConn, NO_COMMIT);
        else
          setHighWaterMark(hwmKey, 0,
              repConn, NO_COMMIT);
      }
      // set the new HWM
      setHighWaterMark(key, 1, repConn);
      isCommitted = true;
    } finally {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(repConn);
    }
  }


  /**
   * Sets the status of a given management plugin as
   * the High Water Mark.
   * @param key the plugin key
   * @param status the status of the HWM plugin
   * @param repConn a connection to the common repository to be used
   * for reading and writing
   * @throws SQLException in case of any errors setting the HWM
   */
  static void setHighWaterMark(ManagementPluginKey key,
                               int status, Connection repConn)
      throws SQLException
  {
    setHighWaterMark(key, status, repConn, true);
  }

  /**
   * hwm_status values used in this class are 0 for a former HWM, 1 for the current HWM and 2 for a
   * deleted HWM. With commit false, the caller's transaction is left open and is not rolled back
   * here.
   */
  static void setHighWaterMark(ManagementPluginKey key, int status,
                               Connection repConn, boolean commit)
      throws SQLException
  {
    boolean isCommitted = false;
    OracleCallableStatement stmt = null;

    try {
      repConn.setAutoCommit(false);

      if (s_log.isDebugEnabled())
      {
        s_log.debug("SQL = UPDATE mgmt_management_plugins SET hwm_status = ? WHERE (target_type = ? AND mp_version = ?)");
        s_log.debug("MP = " + key.toString());
        s_log.debug("status = " + status);
      }

      stmt = (OracleCallableStatement)repConn.prepareCall(
            "UPDATE mgmt_management_plugins SET hwm_status = ? WHERE (target_type = ? AND mp_version = ?)");
      stmt.clearParameters();
      int iBind = 1;

      // set the status to specified
      stmt.setInt(iBind++, status);
      stmt.setString(iBind++, key.getName());
      stmt.setString(iBind, key.getVersion());

      stmt.execute();

      if (commit)
        repConn.commit();
      isCommitted = true;
    } finally {
      if (!isCommitted && commit)
        JDBCUtil.forceTransactionRollback(repConn);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Retrieves the High Water Mark
   * @param tgtType the target type
   * @param repConn a connection to the common repository to be used
   * for reading and writing
   * @return HWMManagementPluginKey the key of the High Water Mark
   * in the common repository.
   * @throws SQLException in case of any errors retrieving HWM.
   * Not that no exception is thrown if HWM does not exist
   */
  static HWMManagementPluginKey getHighWaterMark(String tgtType,
                                                 Connection repConn)
                 throws
                 SQLException
  {
    HWMManagementPluginKey mpKey = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String sql =
        "select mmp.target_type, mmp.mp_version, mmp.hwm_status from mgmt_management_plugins mmp WHERE mmp.target_type = ?  AND mmp.hwm_status IN (";

    sql += "?, ?)";
    try {
      if (s_log.isDebugEnabled())
        s_log.debug("SQL = " + sql);

      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      int iBind = 1;

      stmt.setString(iBind++, tgtType);
      stmt.setInt(iBind++, 1);
      stmt.setInt(iBind++, 2);

      rset = stmt.executeQuery();

      // should be at most one row
      while (rset.next())
      {
        if (mpKey != null)
          throw new IllegalStateException("Duplicate HWM found");
        iBind = 1;
        String type = rset.getString(iBind++);
        String ver = rset.getString(iBind++);
        int status = rset.getInt(iBind);
        mpKey = new HWMManagementPluginKey(type, ver, status);
      }
    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rset);
    }
    return mpKey;
  }

  /**
   * Deletes a High Water Mark
   * @param tgtType the target type
   * @param repConn a connection to the common repository to be used
   * for reading and writing
   * @throws SQLException in case of any errors deleting the HWM.
   * Note that no exception is thrown if HWM does not exist
   */
  static void deleteHighWaterMark(String tgtType, Connection repConn)
         throws
         SQLException
  {
    // Deletes the current HWM of the type whatever its status, committing immediately. Nothing
    // happens if there is no HWM.
    ManagementPluginKey hwmKey =
          getHighWaterMark(tgtType, repConn);
    if(hwmKey!=null)
      deleteHighWaterMark(hwmKey, repConn, true);
  }


  static void deleteHighWaterMark(ManagementPluginKey key, Connection repConn,
                                  boolean commit)
                  throws
                  SQLException
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("HWM "+  key.toString());
      s_log.debug("Commit = "+commit);
    }
    // remove the HWM plugin from management_plugins
    // and its dependent tables
    deleteManagementPluginPriv(key, repConn, commit);
  }

  /** parse a result set (formed by joining with mgmt_mp only)
   *  into a map.
   */
  private static void parseDeployments(Map deployments, ResultSet rset, 
                                       Connection repConn, boolean noRep)
                                       throws SQLException {
    StatusInfo si;
    while (rset.next())
    {
      String tt = rset.getString(1);
      String mp_ver = rset.getString(2);
      String agent = rset.getString(3);

      if (noRep && OmsDestination.isRepositoryName(agent))
        continue;

      Date d = rset.getDate(4);
      int stat = rset.getInt(5);
      int sev = rset.getInt(6);
      String bundle = rset.getString(7);
      String msgId = rset.getString(8);
      String msgGuid = rset.getString(9);

      ManagementPluginKey tkey = new ManagementPluginKey(tt, mp_ver);

      Set s = (Set)deployments.get(tkey);
      si = new StatusInfo(tkey, agent, d, stat);
      if (s == null)
      {
        s = new HashSet();
        deployments.put(tkey, s);
      }
      // Rows for the same deployment repeat once per error. The existing StatusInfo is reused so
      // every error attaches to one object per key and agent.
      if (s.contains(si))
      {
        Iterator iter = s.iterator();
        // a set has no lookup by element, so loop thru
        // to find the matching element
        while (iter.hasNext())
        {
          StatusInfo tsi = (StatusInfo)iter.next();
          if (tsi.equals(si))
          {
            si = tsi;
            break;
          }
        }
      }
      else
      {
        s.add(si);
      }

      //add status error
      if(msgGuid != null && msgGuid.length()>=0)
      {
        // get NLS Subs
        String[] subs = getNLSSubs(msgGuid, repConn);
        si.addStatusError(new StatusError(sev, bundle, msgId, subs));
      }
    }
  }


  // insert NLS substitutions in the given order
  // for the message whose msg_guid is the current sequence value
  private static void insertNLSSubs(String[] subs, Connection repConn)
                                    throws
                                    SQLException
  {
    if (subs == null || subs.length == 0)
      return;

    OracleCallableStatement stmt = null;
    // mgmt_mp_seq.currval refers to the msg_guid that the preceding error insert took from
    // mgmt_mp_seq.nextval on this same connection. This method must therefore run right after that
    // insert and before any other nextval, or the substitutions attach to the wrong message.
    String sql =
      "insert into mgmt_mp_nls_substitutions " +
      "(msg_guid, sub_index, substitution) " +
      "values (mgmt_mp_seq.currval, ?, ?)";
    try {
      stmt = (OracleCallableStatement)repConn.prepareCall(sql);
      for (int i = 0; i < subs.length; ++i)
      {
        String sub = subs[i];
        if (s_log.isDebugEnabled())
          s_log.debug("nls sub = " + sub);
        stmt.clearParameters();
        int iBind = 1;
        // sub_index starts at 0 and follows array order. getNLSSubs sorts by sub_index to give
        // back the same order.
        stmt.setInt(iBind++, i);
        stmt.setString(iBind, sub);
        stmt.execute();
      }
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  // get NLS substitutions
  public static String[] getNLSSubs(String msgGuid,
                                    Connection repConn)
                                    throws
                                    SQLException
  {
    // Substitutions come back ordered by sub_index. An unknown msgGuid yields an empty array, not
    // null.
    ArrayList subs = new ArrayList();
    String sql =
          "select substitution from mgmt_mp_nls_substitutions where msg_guid = ? order by msg_guid, sub_index ";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try {
      stmt = repConn.prepareCall(sql);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind, msgGuid);

      rset = stmt.executeQuery();
      while (rset.next())
      {
        iBind = 1;
        String sub = rset.getString(iBind);
        subs.add(sub);
      }
    } finally {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }
    String[] result = new String[subs.size()];
    return (String[])subs.toArray(result);
  }


  //////////////////////////////////////////////////////////////
  // Interfaces for helper classes used throughout this API suite
  //////////////////////////////////////////////////////////////
  /** Class to use for plugging in loaders for the mp entries */
  public interface MPEntryLoader
  {
    /**
     * Called by getFullManagementPlugin after properties and mechanisms are loaded. It is expected
     * to fill in the MPEntries of mp.
     */
    void load(ManagementPlugin mp, Connection repConn)
         throws SQLException, IOException;
  }
}
