package oracle.sysman.eml.ecm.cloneHome;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;

/**
 * Validates the clone request parameters for a database (or any other
 * non-cluster) home and submits a home clone job. With "isRac" set it clones
 * a cluster database home to a new cluster (mode 1); RACCloneProcessor extends an
 * existing one.
 */
public class DBCloneProcessor extends CloningProcessor
{
  protected boolean m_isRac = false;

  DBCloneProcessor(Hashtable parameters, Locale loc)
  {
    super(parameters, loc);
    m_isRac = Boolean.valueOf((String)parameters.get("isRac")).booleanValue();
  }

  /**
   * Returns 0 on success, 4 for a cluster software home (or, for a cluster database, a home that
   * is not a database) and 5 when a cluster database parameter is missing.
   */
  protected int setProductSpecificParams()
  {
    String product = cho.getProduct();
    if (product.equals("Clusterware"))
      return 4;
    if (!m_isRac)
      return 0;
    if (!product.equals("Database"))
      return 4;

    String loc = (String)m_parameters.get("home_location");
    String home = (String)m_parameters.get("home_name");
    if ((loc == null) || (home == null))
      return 5;

    cho.setIsRacHome(true);
    cho.setIsClustered(true);
    cho.setRacMode(1);
    cho.setCreateTempLoc(loc);
    cho.setCreateTempHome(home);
    cho.setCloneToLoc(loc.trim());
    cho.setCloneToHome(home.trim());
    return 0;
  }

  protected int doProductSettingValidations()
  {
    return 0;
  }

  protected int setProductSpecificDestinationInfo(String destfile)
  {
    ResourceBundle rb =
      ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(), locale);
    DestinationReader reader =
      m_isRac ? (DestinationReader)new ClusterDestReader(rb) : new GenericDestReader(rb);
    return reader.setDestinationInfo(destfile, cho);
  }

  /**
   * A cluster database clone needs the cluster software on every destination node, all of them in
   * one cluster, none of them already in the source cluster database, and a location other
   * than the source's on the source nodes.
   */
  protected int doProductDestValidations()
  {
    if (!m_isRac)
      return 0;
    int ret = DestinationValidator.doClusterDestValidations(cho, m_errorMsgs, locale, m_conn);
    if (ret != 0)
      return ret;

    ResourceBundle rb =
      ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(), locale);
    ArrayList results = CloneValidator.validateForRac(cho, (OracleConnection)m_conn);
    int errCount = m_errorMsgs.size();
    addRacError(rb, "MSG_NO_CRS",
        (String)results.get(CloneValidator.RACValidation.CRS_NOT_INSTALLED));
    addRacError(rb, "MSG_LOC_SAME_AS_SRC",
        (String)results.get(CloneValidator.RACValidation.LOC_SAME_AS_SOURCE_NODE));
    addRacError(rb, "MSG_NODE_IN_SRC_RAC",
        (String)results.get(CloneValidator.RACValidation.NODES_ON_SRC_RAC));
    if (!Boolean.valueOf((String)results.get(CloneValidator.RACValidation.NODES_ON_SAME_CRS)).booleanValue())
      m_errorMsgs.add(rb.getString("LBL_NODES_NOT_IN_SAME_CRS") + ":"
                      + rb.getString("MSG_NODES_NOT_IN_SAME_CRS"));
    return (m_errorMsgs.size() > errCount) ? 2 : 0;
  }

  private void addRacError(ResourceBundle rb, String key, String nodes)
  {
    if (nodes.length() > 0)
      m_errorMsgs.add(rb.getString(key) + ":" + nodes);
  }

  protected String[] createJob() throws SQLException
  {
    HomeCloneJob hcj = null;
    if (m_isRac)
    {
      m_jobType = RACCloneJob.CLONE_RAC_INSTALLATION_JOB_TYPE;
      hcj = new RACCloneJob(m_conn, null, cho);
    }
    else
    {
      m_jobType = HomeCloneJob.CLONE_INSTALLATION_JOB_TYPE;
      hcj = new HomeCloneJob(m_conn, null, cho);
    }
    hcj.setTryFtp(m_tryFtp);
    hcj.setParams();
    hcj.buildParams();
    // In validation-only mode the built parameters and targets are kept and nothing is submitted.
    if (bValidationOnly)
    {
      m_jobParams = hcj.getJobParams();
      m_jobTargets = hcj.getJobTargets();
      return null;
    }
    return hcj.submit();
  }
}
