/*
 * Reloads a target's properties by looking up its agent URL in the repository and asking that
 * agent, through EMDClient, to fetch and save the target again; for a cluster database it instead
 * calls recomputeDynProps on each member instance. executeCommand first stores the two required
 * parameters in m_targetName and m_targetType, then uses getRacDatabaseName to choose the cluster
 * path (reloadRacTargets) or the single-target path (reloadTarget). Each outcome is reported
 * through CommandHelper.writeOutput and returned as a two-element int array.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// <p>This class is used to reload subtarget enterprise manager properties for provided
// target.</p>
public class ReloadTargetProperties implements CommandExecutor
{
  // Category for logging
  private static final Category s_log = Category.getInstance("em.jobs");
  /**
   * Second status element returned when the repository holds no agent URL for the target or
   * instance.
   */
  public static final int TARGET_NOT_EXIST = 15;
  /**
   * SQL error code that reloadTarget and reloadRacInstance turn into a false result instead of
   * rethrowing; reloadRacTargets also returns it as the second status element when a cluster has
   * no instances.
   */
  private static final int NO_DATA_FOUND = 1403;

  private static final String TARGETNAME_PARAM = "targetName";
  private static final String TARGETTYPE_PARAM = "targetType";
  private String m_targetName = null;
  private String m_targetType = null;

  public ReloadTargetProperties()
  {
  }

  /**
   * Returns the first row's emd_url, or "" when no row matches; getString yields null for a SQL
   * NULL, so callers must check both. The statement and result set are closed in finally, but the
   * connection belongs to the caller and stays open.
   */
  private String getEMDUrl(Connection conn, String targetName, String targetType)
          throws java.sql.
          SQLException
  {
    String stmt = "SELECT emd_url FROM mgmt_targets WHERE target_name=? AND target_type=?";
    String emdUrl = "";
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      pstmt = conn.prepareStatement(stmt);
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
      if (rs != null)
      {
        // Expecting a single value
        if (rs.next())
        {
          emdUrl = rs.getString(1);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return emdUrl;
  }

  /**
   * Returns false when no agent URL is known, and true once the agent has saved the target. A
   * SQLException with code 1403 also becomes false; other SQL, communication and operation errors
   * propagate to executeCommand, which maps them to status arrays.
   */
  private boolean reloadTarget(Connection conn, String targetName, String targetType)
          throws java.sql.SQLException,
          oracle.sysman.emSDK.emd.comm.CommException,
          oracle.sysman.emSDK.emd.comm.OperationException,
          oracle.sysman.emSDK.emd.comm.NoSuchTargetException
  {
    try
    {
      String emdUrl = getEMDUrl(conn, targetName, targetType);
      if (emdUrl == null || emdUrl.equals(""))
        return false;

      EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
      // The instance is read from the agent and then passed straight back to saveTarget, so the
      // saved properties are those the agent currently reports.
      TargetInstance inst = clnt.getTarget(targetType, targetName);
      s_log.info("Get target instance with name " + targetName + ":" + targetType + " on emd " +
              emdUrl);
      clnt.saveTarget(inst, true);
      return true;
    }
    catch (SQLException sqlEx)
    {
      if (sqlEx.getErrorCode() == NO_DATA_FOUND)
        return false;
      else
        throw sqlEx;
    }
  }

  /**
   * Returns 1 on the first missing parameter and 0 when both are present; as a side effect it
   * fills the fields that every later step reads, so it must run first. output[0] is what
   * executeCommand writes when this returns nonzero.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    if ((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) ==
            null)
      return 1;
    if ((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) ==
            null)
      return 1;
    return 0;
  }

  public int[] executeCommand(String commandName, HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("ReloadTargetProperties: IN executeCommand");
    String output[] = new String[1];
    int errCode = validateRuntimeParameters(commandParameters, output);
    if (errCode > 0)
    {
      CommandHelper.writeOutput(manager, output[0]);
      s_log.info("ReloadTargetProperties: Aborting, insufficient params");
      // A missing parameter yields {3, 1}.
      return new int[]{3, errCode};
    }
    s_log.info("ReloadTargetProperties: validated parameters");

    // Runs on its own connection, which it closes itself, before this method opens one; a null
    // result means the target is not part of a cluster database.
    String racDbName = getRacDatabaseName(manager, m_targetType, m_targetName);
    // This is a rac database, reload all its rac instances
    if (racDbName != null) return reloadRacTargets(manager, racDbName);

    Connection conn = null;
    try
    {
      conn = manager.getConnection();
      // A false result (no URL, or no data found) yields {4, 15}; success yields {5, 0}.
      if (!reloadTarget(conn, m_targetName, m_targetType))
      {
        CommandHelper.writeOutput(manager, "The target " + m_targetName + ":" + m_targetType +
                                                                                           " does not exist " +
                                                                                           " or is a repository-only target ");
        return new int[]{4, ReloadTargetProperties.TARGET_NOT_EXIST};
      }
      else
      {
        s_log.info("ReloadTargetProperties - successful");
        CommandHelper.writeOutput(manager, "ReloadTargetProperties: successful");
        return new int[]{5, 0};
      }
    }
    catch (SQLException sqlEx)
    {
      // SQL failures map to {3, 7}; communication, operation and missing-target failures below all
      // map to {4, 5}.
      s_log.info("ReloadTargetProperties:", sqlEx);
      CommandHelper.writeOutput(manager, sqlEx.getMessage());
      return new int[]{3, 7};
    }
    catch (CommException commEx)
    {
      s_log.info("ReloadTargetProperties:", commEx);
      CommandHelper.writeOutput(manager, commEx.getMessage());
      return new int[]{4, 5};
    }
    catch (OperationException opEx)
    {
      s_log.info("ReloadTargetProperties:", opEx);
      CommandHelper.writeOutput(manager, opEx.getErrMsg());
      return new int[]{4, 5};
    }
    catch (NoSuchTargetException credOpEx)
    {
      s_log.info("ReloadTargetProperties:", credOpEx);
      CommandHelper.writeOutput(manager, credOpEx.getErrMsg());
      return new int[]{4, 5};
    }
    finally
    {
      // Runs on every path, including after an exception, so the connection opened above is always
      // released.
      if (conn != null) JDBCUtil.close(conn);
    }
  }

  /**
   * A rac_database target maps to its own name without a query. For any other type, the first
   * rac_database composite listing it as a member is returned; e.g. an instance "inst1" in cluster
   * "db1" gives "db1". Any exception is swallowed and returns null, so lookup failures fall back
   * to the single-target reload.
   */
  private String getRacDatabaseName(CommandManager manager, String targetType, String targetName)
  {
    String stmt = "SELECT composite_target_name FROM mgmt_target_memberships WHERE member_target_name=? AND " +
            "member_target_type=? AND composite_target_type='rac_database'";

    String racDbName = null;

    if (targetType.equals("rac_database"))
      return targetName;

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      conn = manager.getConnection();

      pstmt = conn.prepareStatement(stmt);
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
      if (rs != null)
      {
        // Expecting a single value
        if (rs.next())
        {
          racDbName = rs.getString(1);
        }
      }
    }
    catch (Exception e)
    {
      racDbName = null;
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
      // This method opened the connection itself, so it also closes it.
      JDBCUtil.close(conn);
    }
    return racDbName;
  }

  /**
   * Collects every member name of the given composite, whatever the member's type, in query order;
   * the caller's connection is left open.
   */
  private Vector getRacInstanceNames(Connection conn, String targetType, String targetName)
          throws java.sql.SQLException
  {
    String stmt = "SELECT member_target_name FROM mgmt_target_memberships WHERE composite_target_name=? AND " +
            "composite_target_type=?";
    Vector rst = new Vector();

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      pstmt = conn.prepareStatement(stmt);

      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          rst.addElement(rs.getString(1));
        }
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return rst;
  }

  /**
   * The URL is always looked up with type oracle_database, so a member of any other type finds no
   * row and returns false.
   */
  private boolean reloadRacInstance(Connection conn, String targetName)
          throws java.sql.SQLException,
          oracle.sysman.emSDK.emd.comm.CommException,
          oracle.sysman.emSDK.emd.comm.OperationException,
          oracle.sysman.emSDK.emd.comm.NoSuchTargetException
  {
    try
    {
      // A 1403 SQL error from this lookup is caught below and turned into false, as in
      // reloadTarget.
      String emdUrl = getEMDUrl(conn, targetName, "oracle_database");
      if (emdUrl == null || emdUrl.equals(""))
        return false;

      EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
      clnt.recomputeDynProps("oracle_database", targetName);
      return true;
    }
    catch (SQLException sqlEx)
    {
      if (sqlEx.getErrorCode() == NO_DATA_FOUND)
        return false;
      else
        throw sqlEx;
    }
  }

  /**
   * One connection serves the membership query and every instance. A failing instance does not
   * stop the loop; the status codes of the last failure win. Example: instance A fails with
   * CommException (4, 5), then B has no URL (4, 15), so the result is {4, 15}.
   */
  private int[] reloadRacTargets(CommandManager manager, String targetName)
  {
    Connection conn = null;
    Vector instNames = null;
    try
    {
      conn = manager.getConnection();
      instNames = getRacInstanceNames(conn, "rac_database", targetName);
    }
    catch (Exception e)
    {
      s_log.info("reloadRacTargets:", e);
      CommandHelper.writeOutput(manager,
              "Failed to retrieve rac instances of the cluster database " +
              targetName + " from the repository: " + e.getMessage());
      // Lookup errors return early with {3, 7}, so the connection must be closed here.
      if(conn!=null) JDBCUtil.close(conn);
      return new int[]{3, 7};
    }

    if (instNames == null || instNames.size() == 0)
    {
      if(conn!=null) JDBCUtil.close(conn);
      CommandHelper.writeOutput(manager,"No rac instances found for the cluster database " + targetName);
      // No members yields {3, 1403}.
      return new int[]{3, NO_DATA_FOUND};
    }

    // Starts from the success pair {5, 0}; any failed instance overwrites both values.
    int code1 = 5;
    int code2 = 0;
    String inf = "Reloading cluster database " + targetName + "...\n";
    for (int i = 0; i < instNames.size(); i++)
    {
      String instName = (String) instNames.elementAt(i);
      inf += "Reloading instance " + instName+"...";
      try
      {
        if (!reloadRacInstance(conn, instName))
        {
          inf += "the rac instance " + instName + " does not exist or is a repository-only target \n";
          code1 = 4;
          code2 = ReloadTargetProperties.TARGET_NOT_EXIST;
        }
	else
	{
	  inf += "succeeded.\n";
	}
      }
      catch (SQLException sqlEx)
      {
        s_log.info("reloadRacTargets:", sqlEx);
        inf += sqlEx.getMessage()+"\n";
        code1 = 4;
        code2 = 7;
      }
      catch (CommException commEx)
      {
        s_log.info("reloadRacTargets:", commEx);
	inf += commEx.getMessage()+"\n";
        code1 = 4;
        code2 = 5;
      }
      catch (OperationException opEx)
      {
        s_log.info("reloadRacTargets:", opEx);
        inf += opEx.getErrMsg()+"\n";
        code1 = 4;
        code2 = 5;
      }
      catch (NoSuchTargetException credOpEx)
      {
        s_log.info("reloadRacTargets:", credOpEx);
        inf += credOpEx.getErrMsg()+"\n";
        code1 = 4;
        code2 = 5;
      }
    }
    // Closed after the last instance, because every loop pass reuses the same connection.
    JDBCUtil.close(conn);
    if(code1==5)
    {
      inf += "ReloadTargetProperties: successful\n";
    }
    else
    {
      inf += "ReloadTargetProperties: failed. Check the error above.\n";
    }
    // The whole per-instance log is written in a single call, after the summary line.
    CommandHelper.writeOutput(manager, inf);
    return new int[]{code1, code2};
  }
}
