package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emx.GroupUtil;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NewAPIUtil;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.PluginGroup;
import oracle.sysman.emx.StatusInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Gather up the JSP support things for deployment:
 * 1) Read a group name and return a PluginGroup.
 * 2) Read a list of ManagementPluginKeys and return a printable, comma-separated
 * list of PluginKeys
 */
public class DeployUtil
{

  /**
   * Get a group given a groupname. Expand out the members of the
   * group.
   * @param groupName name of the PluginGroup
   * @param pageInfo pageInfo object from the invoking servlet.
   * @return a PluginGroup with its member set filled in.
   * @throws SQLException on error
   * @throws NoSuchGroupException on error
   */
  public static PluginGroup getGroup(String groupName, PageInfo pageInfo) throws SQLException, NoSuchGroupException
  {
    return getGroup(groupName, pageInfo, false);
  }

  /**
   * Get a group given a groupname. Expand out the members of the
   * group.  Optionally resolve composite types into actual members.
   * @param groupName name of the PluginGroup
   * @param pageInfo pageInfo object from the invoking servlet.
   * @param useEval whether to resolve members using version evaluators.
   * @return a PluginGroup with its member set filled in.
   * @throws SQLException on error
   * @throws NoSuchGroupException on error
   */
  public static PluginGroup getGroup(String groupName, PageInfo pageInfo, boolean useEval) throws SQLException, NoSuchGroupException
  {
    PluginGroup group = null;

    String serviceName = oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName();
    ConnectionService connSrv;
    connSrv =
      (ConnectionService)oracle.sysman.emSDK.svc.ServiceUtil.getService(pageInfo.getServletContext(), serviceName);

    Connection conn = null;
    try
    {
      conn = connSrv.getConnection(pageInfo.getServletRequest());
      // get group, but don't resolve any composite types
      group = GroupUtil.getGroup(groupName, conn);
      // get list of all members
      Map evaluators = null;
      if(useEval)
      {
        // Both "newest" and "any" resolve to the newest version.
        evaluators = new HashMap();
        //Create an instance of FindNewestVersion
        evaluators.put("newest", new GroupUtil.FindNewestVersion());
        evaluators.put("any", new GroupUtil.FindNewestVersion());
      }
      // With evaluators null the members are listed without resolving versions.
      group.setMembers(GroupUtil.getGroupMembers(groupName, conn, evaluators));
    }
    catch (SQLException e)
    {
      group = null;
      throw (e);
    }
    catch (NoSuchGroupException e)
    {
      throw (e);
    }
    return group;
  }

  /**
   * Take a list of ManagementPluginKeys and return a printable,
   * comma-separated String list of the PluginKeys' members.
   * @param keys list of ManagementPluginKeys to print.
   * @return printable list of ManagementPluginKeys.
   */
  public static String getMembers(List keys)
  {
    StringBuffer members = new StringBuffer("");
    boolean first = true;
    Iterator keyIter = keys.iterator();
    while(keyIter.hasNext())
    {
      ManagementPluginKey key = (ManagementPluginKey) keyIter.next();
      if(!first)
        members.append(", ");
      members.append(key.toString());
      first = false;
    }
    return members.toString();
  }

  /**
   * 1 maps to success, 0 to error, and any other value to no record.
   */
  public static String getStatus(int s, ResourceBundle bundle)
  {
    if(s == 1)
      return bundle.getString("SUCCESS");
    else if(s == 0)
      return bundle.getString("ERROR");
    else
      return bundle.getString("NO_RECORD");
  }

  /**
   * Only 1 is a warning; 0 and every other value map to error.
   */
  public static String getSeverity(int s, ResourceBundle bundle)
  {
    if(s == 0)
      return bundle.getString("ERROR");
    if(s == 1)
      return bundle.getString("WARNING");
    else
      return bundle.getString("ERROR");
  }

  /**
   * Any value other than "details" returns "home"; a null argument throws.
   */
  public static String getSourcePage(String s)
  {
    if(s.equals("details"))
      return "details";
    else
      return "home";
  }

  /**
   * Merges deployments for all keys, dropping entries already present as judged by StatusInfo
   * equality, and keeps first-seen order.
   */
  public static List getDeployedAgents(PageInfo pageInfo, List keys) throws SQLException
  {
    List agents = new ArrayList();
    Iterator keyIter = keys.iterator();
    while(keyIter.hasNext())
    {
      ManagementPluginKey key = (ManagementPluginKey) keyIter.next();
      List depAgents = getDeployedAgents(pageInfo, key);
      for(int i = 0; i < depAgents.size(); i ++)
      {
        StatusInfo sInfo = (StatusInfo)depAgents.get(i);
        if(!agents.contains(sInfo))
          agents.add(sInfo);
      }
    }
    return agents;
  }

  public static List getDeployedAgents(PageInfo pageInfo, ManagementPluginKey k) throws SQLException
  {
    ArrayList agents = new ArrayList();

    String serviceName = oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName();
    ConnectionService connSrv;
    connSrv =
      (ConnectionService)oracle.sysman.emSDK.svc.ServiceUtil.getService(pageInfo.getServletContext(), serviceName);
    Connection conn = null;
    try
    {
      /* Get deploymentInfo. */
      conn = connSrv.getConnection(pageInfo.getServletRequest());
      // Only the entry under this key is read; no entry for it gives an empty list.
      Map di = NewAPIUtil.getDeployment(k, null, null, -1, conn);
      Set deployInfo = (Set)di.get(k);
      if(deployInfo != null)
      {
        for(Iterator j = deployInfo.iterator(); j.hasNext();)
        {
          StatusInfo info = (StatusInfo)j.next();
          agents.add(info);
        }
      }
    }
    finally
    {
      // Closes the connection on success and on failure alike.
      JDBCUtil.close(conn);
    }
    return agents;
  }
}
