/*
 * Runs a configuration refresh for one target as the single step of a progress page. initialize
 * must be called first: it copies the target, type, configType and cancelUrl request parameters,
 * the user name and client locale, and takes a private JDBC connection from the connection
 * service. refreshConfigurations(PageInfo) then fills the ProcessBean with this object, one step
 * whose name matches the no-argument refreshConfigurations method, messages, and error and return
 * URLs. It stores the bean in the request and returns the forward to the progress page. The
 * no-argument method performs the refresh through RefreshConfigBean and closes the private
 * connection whether it succeeds or fails.
 */
package oracle.sysman.eml.ecm.config;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RefreshConfigProgressPage
{
  /**
   * Must run before refreshConfigurations(PageInfo). The caller must also set the display target
   * type first, because the header and primary message use it as their only argument.
   */
  public void initialize(PageInfo pageInfo, ProcessBean processBean) throws SQLException, RepositoryOperationException
  {
    m_processBean = processBean;
    HttpServletRequest request = pageInfo.getServletRequest();
    m_target = request.getParameter("target");
    m_type = request.getParameter("type");
    m_snapshotType = request.getParameter("configType");
    m_cancelUrl = request.getParameter("cancelUrl");
    m_creator = LoginUtil.getUserName(request);
    m_locale = NLSUtil.getClientLocale(request);

         ConnectionService connectionService =
      (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
    // The connection is held in a field and is closed only by closePrivateConnection, which the
    // refresh step calls.
    m_privateConnection = (OracleConnection) connectionService.getPrivateConnection();
    
  }

  public void setDisplayTargetName(String displayTarget)
  {
    m_displayTargetName = displayTarget;
  }

  public void setDisplayTargetType(String displayType)
  {
    m_displayTargetType = displayType;
  }
  
  public String getDisplayTargetName()
  {
    return m_displayTargetName;
  }

  public String getDisplayTargetType()
  {
    return m_displayTargetType;
  }
  
  public PageForward refreshConfigurations(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    m_processBean.setProcessingObject(this);
    m_processBean.setContinueOnError(true);
    // The error URL is built from the same four parameters read in initialize, so the refresh page
    // can be rebuilt for the same target after a failure.
    m_processBean.setErrorURL(SnapshotUrls.getRefreshConfigURLHavingErrors(request, pageInfo.getServletContext(), m_target, m_type, m_snapshotType,
                                                                           m_cancelUrl));

    // Define the ProcessingStep (only one step) and the message to display next to the step number.
    m_processBean.addStep(REFRESH_CONFIG_METHOD, getString("REFRESH_CONFIG_PROGRESS_MESSAGE"));


    m_processBean.setClientUpdatedStatus(false);
    // Header and primary message both take m_displayTargetType as their single substitution
    // argument.
    m_processBean.setPageHeader(EcmUIUtil.getResourceString(request,
                                                                   SaveConfigMsg.class.getName(),
                                                                   "REFRESH_CONFIG_PROGRESS_PAGE_HEADER",
                                                                   new String[]{m_displayTargetType}));
    m_processBean.setPrimaryMessage(EcmUIUtil.getResourceString(request,
                                                                       SaveConfigMsg.class.getName(),
                                                                       "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE",
                                                                       new String[]{m_displayTargetType}));

    m_processBean.setSecondaryMessage(getString("REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE"));
    // Returning from the progress page goes to the caller-supplied cancelUrl parameter.
    m_processBean.setReturnURL(m_cancelUrl);


    // Set selected top level tab
    m_processBean.setSelectedGlobalTabOrButton("functions");

    // Set selected second level tab
    m_processBean.setSelectedGlobalHeader(SubtabPref.getFunctionsTabLabel(request, "Hardware & Software"));

    m_processBean.storeData(request);
    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, m_processBean);

    return pageForward;
  }

  /**
   * Performs the single refresh step. Exceptions propagate to the caller, but the finally block
   * always closes the private connection, so one initialize supports only one refresh.
   */
  public void refreshConfigurations() throws SQLException, RepositoryOperationException, CommException
  {

    try
    {

      RefreshConfigBean.refreshConfiguration(m_privateConnection, m_target, m_type, m_snapshotType);

    }
    finally
    {
      closePrivateConnection();
    }
  }

  public String getTarget()
  {
    return m_target;
  }

  public String getTargetType()
  {
    return m_type;
  }

  public String getCancelUrl()
  {
    return m_cancelUrl;
  }

  public String getSnapshotType()
  {
    return m_snapshotType;
  }

  public OracleConnection getPrivateConnection()
  {
    return m_privateConnection;
  }


  /**
   * Closes only a connection that is still open. Any error while checking or closing is logged and
   * never thrown, so it cannot hide an exception raised by the refresh.
   */
  public void closePrivateConnection()
  {
    try
    {
      if ((m_privateConnection != null) && !m_privateConnection.isClosed())
      {
        JDBCUtil.close(m_privateConnection);
      }
    }
    catch (Throwable ignore)
    {
      s_logger.error("Exception occured while closing private connection" + ignore.getMessage());
    }
  }


  public Locale getLocale()
  {
    return m_locale;
  }


  /**
   * ResourceBundle throws MissingResourceException when the key is absent from the bundle.
   */
  public String getString(String MsgID)
  {
    return getBundle().getString(MsgID);
  }

  private ResourceBundle getBundle()
  {
    if (m_bundle == null)
    {
      // Loaded lazily in the locale from getLocale. m_locale is taken from the client request in
      // initialize.
      m_bundle = ResourceBundle.getBundle(SaveConfigMsg.class.getName(), getLocale());
    }

    return m_bundle;
  }

  private String m_target = null;
  private String m_type = null;
  private String m_displayTargetName = null;
  private String m_displayTargetType = null;
  private String m_displayMemberString = null;
  private String m_snapshotType = null;
  private String m_creator = null;
  private String m_description = null;
  private String m_returnUrl = null;
  private String m_cancelUrl = null;

  /**
   * Starts as the JVM default locale; initialize replaces it with the client locale from NLSUtil.
   */
  private Locale m_locale = Locale.getDefault();
  private ResourceBundle m_bundle = null;

  private ProcessBean m_processBean = null;

  private OracleConnection m_privateConnection = null;

  /**
   * Step name passed to addStep; it matches the name of the no-argument refreshConfigurations
   * method.
   */
  private static final String REFRESH_CONFIG_METHOD = "refreshConfigurations";
  private static final Category s_logger = Category.getInstance(RefreshConfigProgressPage.class);
}
