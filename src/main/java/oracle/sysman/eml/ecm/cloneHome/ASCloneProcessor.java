package oracle.sysman.eml.ecm.cloneHome;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Validates the clone request parameters for an application server home and
 * submits a home clone job. A home that is not an application server fails
 * its product settings and is retried as a database clone; settings that are
 * wrong for the application server (code 10) are not.
 */
public class ASCloneProcessor extends DBCloneProcessor
{
  ASCloneProcessor(Hashtable parameters, Locale loc)
  {
    super(parameters, loc);
  }

  /**
   * Returns 0 on success, 4 when the home is not an application server and
   * 10 when the new instance name is the source's, or a cluster to join is
   * asked for without its name.
   */
  protected int setProductSpecificParams()
  {
    if (!CloneConsts.S_PROD_APP_SERVER.equals(cho.getProduct()))
      return 4;
    m_isRac = false;

    String instance = (String)m_parameters.get(CloneConsts.S_IAS_INSTANCE_DEST);
    String joinCluster = (String)m_parameters.get(CloneConsts.S_JOIN_CLUSTER);
    String clusterName = (String)m_parameters.get(CloneConsts.S_CLUSTER);
    if ((instance != null) && CloneValidator.isInstNameSameAsSource(cho, instance))
      return 10;
    if (!CloneValidator.checkASClusterDetails(joinCluster, clusterName))
      return 10;

    cho.setIASInstance(instance);
    cho.setJoinCluster(joinCluster != null);
    return 0;
  }
}
