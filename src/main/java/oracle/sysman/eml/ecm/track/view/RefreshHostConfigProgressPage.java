package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotDesc;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * 
 * This class provides all the helper methods for the Refresh Host Configuration Progress Page.
 * 
*/
public class RefreshHostConfigProgressPage 
{
  
  /**
   * Initialize all the member variables
   * @param bajaContext baja context
   * @param page the page where the result of this method execution is to be displayed
   * @param pageEvent the page event
   * @param processBean the process bean that is passed to the progress page util
   * @throws SQLException
   * @throws RepositoryOperationException
   */
  public void initialize(BajaContext bajaContext,
      Page page,
      PageEvent pageEvent,
      ProcessBean processBean) throws SQLException,
      RepositoryOperationException
  {
    // initialize must run before refreshHostConfiguration or refresh, since both use these fields.
    m_processBean = processBean;
    m_target = page.getProperty("target");
    m_type   = page.getProperty("type");
    m_context = bajaContext;
    m_page    = page;
    m_pageEvent = pageEvent;
    m_locale = NLSUtil.getClientLocale(bajaContext.getServletRequest());
    m_bundle = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
    /**
     * If the cancel url is not specified then redirect to 
     * the page from where this page was called
     */
    m_returnUrl = page.getProperty("cancelUrl");
    // The previous page is used as a fallback only when no cancel URL was passed in.
    if(m_returnUrl == null)
    {
      // navigate to the previous page
      m_returnUrl = EcmSessionUtil.getPreviousPage(bajaContext, page); 
    }
    m_hostSummaryPage = SnapshotUrls.getSummaryPageURL(
        bajaContext, m_target, m_type, null);
    // This connection stays open until closePrivateConnection is called.
    m_privateConnection = TrackUtilities.getConnection(bajaContext);
  }
  
  /**
   * Refresh host configuration main method. This gets called when the refresh configuration is called.
   * @param bajaContext baja context
   * @param page the page where the result of this method execution is to be displayed
   * @param pageEvent the page event
   * @return the event result for the progress page
   */
  public EventResult refreshHostConfiguration(BajaContext bajaContext,
      Page page,
      PageEvent pageEvent)
  {  
    // The ServletContext is needed to build the error URL for a failed refresh.
    ServletContext sc = (ServletContext) bajaContext.getService(
            ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    
    // set the callback object
    m_processBean.setProcessingObject(this);
    
    // set the error URL
    m_processBean.setErrorURL(
            SnapshotUrls.getRefreshHostConfigURLHavingErrors(
                request, sc, m_target, m_type, "host_configuration", m_returnUrl));
    
    // continue on error
    m_processBean.setContinueOnError(true);
    
    // add all the step that needs to be executed in sequentially 
    m_processBean.addStep(REFRESH_HOST_CONFIG_METHOD,
            EcmUIUtil.getResourceString(bajaContext, 
                    TrackResourceBundle.class.getName(),
                    "REFRESH_IMAGE_WIP_TXT", null));
    
    // set the client updated status
    m_processBean.setClientUpdatedStatus(false);
    
    // set the header
    String args[] = {m_target};
    String hdr = EcmUIUtil.getResourceString(bajaContext, 
            TrackResourceBundle.class.getName(),
            "REFRESH_HOST_CONFIG_TITLE", args);
    m_processBean.setPageHeader(hdr);

    // set the primary message
    m_processBean.setPrimaryMessage(
            EcmUIUtil.getResourceString(bajaContext, 
                    TrackResourceBundle.class.getName(),
                    "REFRESH_BOLD_WIP_TXT", null));
    
    // set the secondary message
    m_processBean.setSecondaryMessage(
            EcmUIUtil.getResourceString(bajaContext, 
                    TrackResourceBundle.class.getName(),
                    "REFRESH_NONBOLD_WIP_TXT", null));

    // return URL
    m_processBean.setReturnURL(m_returnUrl);
    
    // setting the proper tab names
    m_processBean.setSelectedGlobalTabOrButton("functions");
    // The second argument is the default label when no preference is set.
    m_processBean.setSelectedGlobalHeader(SubtabPref.getFunctionsTabLabel(request, "Hardware & Software"));
    
    // store the process bean data
    m_processBean.storeData(request);
    
    EventResult eventResult = 
            ProgressPageUtils.getEventResultForProgressPage(request, m_processBean);
    return eventResult;
  }


  /**
   * Refresh host configuration 
   * @throws SQLException
   * @throws RepositoryOperationException
   * @throws CommException
   * @throws Throwable
   */
  public void refresh() throws SQLException,
      RepositoryOperationException, CommException, Throwable
  {
    // refresh the snapshot
    SnapshotDesc.refreshHostConfig(m_context, m_page, m_pageEvent,
            m_target, m_type, m_hostSummaryPage, m_bundle, m_returnUrl, m_locale);
  }
  
  /**
   * Get the target name for which the configuration is to be refreshed
   * @return the target name
   */
  public String getTarget()
  {
    return m_target;
  }

  /**
   * Get the target type for which the configuration is to be refreshed
   * @return the target type
   */
  public String getTargetType()
  {
    return m_type;
  }
  
  /**
   * Get the private database repository connection
   * @return the private connection
   */
  public OracleConnection getPrivateConnection()
  {
    return m_privateConnection;
  }
  
  /**
   * Close the database repository connection 
   */
  public void closePrivateConnection()
  {
      try
      {
        // The close runs only for an open connection, so repeated calls are harmless. Errors are
        // logged, not thrown.
        if ((m_privateConnection != null) && !m_privateConnection.isClosed())
          JDBCUtil.close(m_privateConnection);
      }
      catch (Throwable ignore)
      {
          s_logger.error("Exception occured while closing private connection" + ignore.getMessage());
      }
  }

  /**
   * Get the locale
   * @return the client locale
   */
  public Locale getLocale()
  {
    return m_locale;
  }
  
  /**
   * Handles the exception caused by the step
   * @param bajaContext baja context
   * @param page the page being processed
   * @param pageEvent the page event
   * @return the error page result
   */
  public static EventResult handleException(BajaContext bajaContext,
      Page page,
      PageEvent pageEvent)
  {  
    HttpServletRequest request = bajaContext.getServletRequest();
    // navigate to the return URL
    String returnUrl = page.getProperty("cancelUrl");
    try
    {
      // rethrow the exception of the first step so that it gets displayed
      ProcessBean pb = ProgressPageUtils.getProcessBean(request);
      // Index 0 is the single refresh step added in refreshHostConfiguration. Throwing and
      // catching it passes it to displayError as a throwable. The same path is taken if getting
      // the bean fails.
      Throwable t = pb.getThrowableForStep(0);
      throw t;
    }
    catch(Throwable ex)
    {
      // A null message leaves the error text to come from the exception.
      return EcmUtil.displayError(null, returnUrl, ex, request);
    } 
  }
  
  // member variables
  private String      m_target            = null;
  private String      m_type              = null;
  private BajaContext m_context           = null;
  private Page        m_page              = null;
  private PageEvent   m_pageEvent         = null;
  private String      m_hostSummaryPage   = null;
  private String      m_returnUrl         = null;
  /**
   * The JVM default locale is used until initialize sets the client locale.
   */
  private Locale      m_locale            = Locale.getDefault();
  private ResourceBundle m_bundle         = null;
  private ProcessBean m_processBean       = null;
  private OracleConnection m_privateConnection = null;
  
  /**
   * This must equal the name of the callback method refresh.
   */
  private static final String REFRESH_HOST_CONFIG_METHOD = "refresh";
  private static final Category s_logger = Category.getInstance( RefreshHostConfigProgressPage.class );
  
}
