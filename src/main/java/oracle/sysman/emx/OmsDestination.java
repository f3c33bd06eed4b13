package oracle.sysman.emx;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the DeploymentDestination for the Oracle Management Service.
 */

public class OmsDestination implements DeploymentDestination
{
  /**
   * Same literal as the destination names passed to MultipleMPOperation and as REPNAME in
   * OmsJDFileHandler.
   */
  public static final String OMS_DESTINATION = "EM_REPOSITORY";

  private Map m_props = new HashMap();

  public OmsDestination(java.sql.Connection conn, ManagementPluginKey hwm)
  {
    // Handlers read REP_CONN and HIGH_WATER_MARK from this map; the returned map is live and
    // mutable.
    m_props.put("REP_CONN", conn);

    // high water mark
    // if this is the MP being deployed to the OMS, the high water
    // mark is the full MP tag.  If this is a MP being placed
    // on the agent as part of an OMS MP deployment, the high water
    // mark will the be OMS MP tag.

    // high water mark should only be null for an agent.
    if (hwm != null)
      m_props.put("HIGH_WATER_MARK", hwm);
  }

  public String getType()
  {
    return OMS_DESTINATION;
  }

  public Map getAttributes()
  {
    return m_props;
  }

  public static boolean isRepositoryInfo(StatusInfo sInfo)
  {
    return isRepositoryName(sInfo.getAgent());
  }

  public static boolean isRepositoryName(String dest)
  {
    return OMS_DESTINATION.equals(dest);
  }

}
