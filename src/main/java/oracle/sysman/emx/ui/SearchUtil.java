package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emx.FunctionalDescription;
import oracle.sysman.emx.ManagementPlugin;
import oracle.sysman.emx.ManagementPluginInfo;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NewAPIUtil;
import oracle.sysman.emx.OmsDestination;
import oracle.sysman.emx.RequirementsDescription;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.StatusInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static helpers that run repository queries and group the rows by plugin key; callers own the
 * Connection.
 */
public final class SearchUtil
{
  /**
   * Method to generate a Management Plugins Object containing all of the
   * management plugins from the EMREP
   * @param searchQuery The required data
   * @param repConn The repository connection
   * @return A Map of ManagementPluginInfo objects keyed via ManagementPluginKey's
   */
  public static Map getManagementPluginInfo(String searchQuery, Connection repConn)
    throws SQLException
  {
    Map mps = new HashMap();
    Statement  stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = repConn.createStatement();
      rset = stmt.executeQuery(searchQuery);
      while (rset.next())
      {
        String name = rset.getString("LBL_MP_NAME");
        String version = rset.getString("LBL_MP_VERSION");
        String funcDesc = rset.getString("LBL_MP_FUNC");
        String reqDesc = rset.getString("LBL_MP_REQ");

        ManagementPluginKey key = new ManagementPluginKey(name, version);

        ManagementPlugin mp = new ManagementPlugin(key);

        if (funcDesc != null)
        {
          mp.setFunctionalDesc(new FunctionalDescription(funcDesc));
        }

        if (reqDesc != null)
        {
          mp.setRequirementsDesc(new RequirementsDescription(reqDesc));
        }

        // A repeated name/version replaces the earlier entry, so the last row wins.
        mps.put(key, new ManagementPluginInfo(mp));
      }
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      // Result set and statement are always closed here; the connection is left open for the
      // caller.
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }

    return mps;
  }

  /**
   * Method to generate a Management Plugin Info Object containing all of the
   * management plugins from the EMREP
   * @param searchQuery The required data
   * @param repConn The repository connection
   * @return A Map of ManagementPluginInfo objects keyed via ManagementPluginKey's
   */
  public static Map getCompleteManagementPluginInfo(String searchQuery, Connection repConn)
    throws SQLException
  {
    Map mps = getManagementPluginInfo(searchQuery, repConn);
    Set keys = mps.keySet();

    // now get StatusInfo information
    Map d = NewAPIUtil.getDeployment(keys, repConn);

    return NewAPIUtil.parseManagementPluginInfo(mps, d);
  }

  /**
   * Method to retrieve the deployment status of management plugins
   * from the EMREP
   * @param searchQuery The required data
   * @param repConn The repository connection
   * @param noRep Boolean indicating whether REPOSITORY name should be excluded
   * @return A Map of sets of StatusInfo objects keyed via ManagementPluginKey's
   */
  public static Map getDeployment(String searchQuery, Connection repConn, boolean noRep)
    throws SQLException
  {
    Map deployments = new HashMap();
    Statement  stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = repConn.createStatement();
      rset = stmt.executeQuery(searchQuery);
      while (rset != null && rset.next())
      {
        String agent = rset.getString("LBL_AGENT");
        // With noRep set, rows whose agent is the repository name are dropped before anything else
        // is read.
        if (noRep && OmsDestination.isRepositoryName(agent))
        {
          continue;
        }

        String name = rset.getString("LBL_MP_NAME");
        String version = rset.getString("LBL_MP_VERSION");
        Date date = rset.getDate("LBL_DEPLOY_DATE");
        int stat = rset.getInt("LBL_STATUS");

        // getInt gives 0 for a NULL severity, which happens when the outer join finds no error
        // row.
        int sev = rset.getInt("LBL_SEVERITY");
        String bundle = rset.getString("LBL_MSG_BUNDLE");
        String msgId = rset.getString("LBL_MSG_ID");
        String msgGuid = rset.getString("LBL_MSG_GUID");

        ManagementPluginKey tkey = new ManagementPluginKey(name, version);
        Set s = (Set)deployments.get(tkey);
        // Rows for the same plugin and agent are joined with error rows, so one deployment can
        // span several rows.
        StatusInfo si = new StatusInfo(tkey, agent, date, stat);
        if (s == null)
        {
          s = new HashSet();
        }
        else if (s.contains(si))
        {
          //
          // there is already an entry for this mp/agent on the set
          // so reuse it - that way the status error is added to it
          //
          Iterator iter = s.iterator();
          // The stored instance equal to si is reused, so errors from later rows collect on one
          // StatusInfo.
          while (iter.hasNext())
          {
            StatusInfo tsi = (StatusInfo)iter.next();
            if (tsi.equals(si))
            {
              si = tsi;
            }
          }
        }

        if (msgGuid != null && msgGuid.length() >= 0)
        {
          // Runs one more repository lookup for each error row, using the same connection.
          String[] subs = NewAPIUtil.getNLSSubs(msgGuid, repConn);
          si.addStatusError(new StatusError(sev, bundle, msgId, subs));
        }

        // Adding an equal element to a HashSet keeps the existing one, which is why si was swapped
        // for it above.
        s.add(si);
        deployments.put(tkey, s);
      }
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(rset);
      JDBCUtil.close(stmt);
    }

    return deployments;
  }
}
