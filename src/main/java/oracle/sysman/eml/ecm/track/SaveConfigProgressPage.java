/*
 * Collects the target, configuration and user details from the request together with a private
 * repository connection, then runs one save step on a progress page and records its outcome for
 * the page to read. initialize must run first; saveConfigurations(PageInfo) then registers this
 * object and the named step on the ProcessBean and forwards to the progress page, which later
 * calls the no-argument saveConfigurations. The step saves either the members of a composite
 * target, a host configuration or a generic configuration, then closes the private connection. Its
 * results come back through fields: the return URL on the ProcessBean, the success flag, the error
 * message and the composite result list.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.view.HostConfigEventHandler;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SaveConfigProgressPage
{
  
  /**
   * Must be called before saveConfigurations(PageInfo), because that method and the deferred step
   * read every field set here. The private connection taken here stays open across requests until
   * closePrivateConnection runs at the end of the step.
   */
  public void initialize(PageInfo pageInfo, ProcessBean aProcessBean) throws SQLException, RepositoryOperationException
  {
    m_processBean = aProcessBean;
    HttpServletRequest req = pageInfo.getServletRequest();
    m_target = req.getParameter("target");
    m_type = req.getParameter("type");
    m_snapshotType = req.getParameter("configType");
    m_configGuid = req.getParameter("configGuid");
    m_cancelUrl = req.getParameter("cancelUrl");
    m_creator = LoginUtil.getUserName(req);
    m_description = req.getParameter("descriptionName");
    m_saveMemberConfigCheck = req.getParameter("compositeConfigCheck");
    ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
    m_privateConnection = (OracleConnection) connSvc.getPrivateConnection();
  }

  /*
   * Sets up the progress page for the save step and forwards to it.
   * The step itself runs in saveConfigurations().
   */
  public PageForward saveConfigurations(PageInfo pageInfo)
  {
    // The request and context are kept in fields because the no-argument step receives no PageInfo
    // but still needs both to build the return URL of the new configuration.
    HttpServletRequest req = m_request = pageInfo.getServletRequest();
    ServletContext context = m_context = pageInfo.getServletContext();
    // The ProcessBean invokes the step method on this object. Continue-on-error lets the page
    // still report when the step throws.
    m_processBean.setProcessingObject(this);
    m_processBean.setContinueOnError(true);
    
    // SAVE_CONFIG_METHOD names the no-argument saveConfigurations, which is the method run as this
    // step.
    m_processBean.addStep(SAVE_CONFIG_METHOD,EcmUIUtil.getResourceString(req, SaveConfigMsg.class.getName(),"SAVE_CONFIG_PROGRESS_MESSAGE",null));
    m_processBean.setClientUpdatedStatus(false);
    // m_displayTargetType is only set through setDisplayTargetType, so that call must come before
    // this one or the header and primary message are built with a null argument.
    m_processBean.setPageHeader(EcmUIUtil.getResourceString(req, SaveConfigMsg.class.getName(),"SAVE_CONFIG_PROGRESS_PAGE_HEADER", new String[]{m_displayTargetType}));
    m_processBean.setPrimaryMessage(EcmUIUtil.getResourceString(req, SaveConfigMsg.class.getName(),"SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE", new String[]{m_displayTargetType}));
    m_processBean.setSecondaryMessage(EcmUIUtil.getResourceString(req, SaveConfigMsg.class.getName(),"SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE",null));
    // A checkbox value of "on" selects the composite path and its confirmation page. Otherwise the
    // saved-configuration view opens with a null id. The step may later replace this URL with the
    // view of the newly saved configuration.
    if(m_saveMemberConfigCheck!=null && m_saveMemberConfigCheck.equals("on"))
    {
      m_processBean.setReturnURL(IntegrationManager.getPageURL(pageInfo.getServletContext(), req, "SAVE_CONFIG_CONFIRM", null));
    }
    else
    {
      m_processBean.setReturnURL(SnapshotUrls.getViewSavedConfigurationURL(req, context, m_target, m_type, m_snapshotType, null));
    }
    m_processBean.setSelectedGlobalTabOrButton("targets");
    m_processBean.setSelectedGlobalHeader("All Targets");
    // The bean is stored with the request before the forward is built, so the progress page can
    // find it there.
    m_processBean.storeData(req);
    PageForward pf = ProgressPageUtils.getPageForwardForProgressPage(req, m_processBean);

    return pf;
  }

  
  /**
   * Runs as the progress step. Failures are caught, not thrown. m_saveConfigSuccess is reset to
   * false and becomes true only on the single-target path when a hex id comes back. The composite
   * path leaves it false and reports through getSaveCompositeResult instead.
   */
  public void saveConfigurations() throws SQLException, RepositoryOperationException
  {
    RAW savedConfigGuid = null;
    String savedConfigHex = null;
    m_saveConfigSuccess = false;
    try 
    {
      if((m_saveMemberConfigCheck!=null)&&(m_saveMemberConfigCheck.equals("on")))
      {
        /* Handles composite targets */
        s_logger.info("saving configuration for composite target "+m_target+"("+m_type+")");
        // The composite result list is kept for getSaveCompositeResult. The return URL stays at
        // the confirmation page set earlier.
        m_saveCompositeResult = SaveConfigBean.saveCompositeConfigMembers(m_privateConnection,m_target, m_type, m_creator, m_description);
      }
      else
      {
        if(TrackUtilities.isHostTargetType(m_type))
        {
          s_logger.info("saving configuration for target "+m_target+"("+m_type+")");
          // The host save returns a RAW id, which is turned into its hex string. A null id leaves
          // savedConfigHex null.
          savedConfigGuid = HostConfigEventHandler.saveHostConfiguration(m_privateConnection ,m_target,m_type, m_configGuid, m_snapshotType, m_creator, m_description);
          if(savedConfigGuid!= null)
          {
            savedConfigHex = savedConfigGuid.stringValue();
          }
        }
        else
        {
          s_logger.info("saving configuration for target "+m_target+"("+m_type+")");
          savedConfigHex = SaveConfigBean.saveGenericConfig(m_privateConnection, m_target, m_type, m_configGuid, m_snapshotType, m_description, m_configGuid);
        }
        
        /* On success, return to the view page of the newly saved configuration */
        if(savedConfigHex != null)
        {
          m_processBean.setReturnURL(SnapshotUrls.getViewSavedConfigurationURL(m_request, m_context, m_target, m_type, m_snapshotType, savedConfigHex));
          m_saveConfigSuccess = true;
        }
      }
    }
    catch (Exception e)
    {
      // The message is kept for getSaveErrorMsg, and the exception is attached to the step so the
      // progress page can show it.
      m_saveErrorMsg = e.getMessage();
      s_logger.error("Exception occured while Saving configurations in progress page step: "+e.getMessage());
      m_processBean.setThrowableForStep(1,e);
    }
    finally
    {
      // The connection is closed on success and on failure. Running the step again therefore needs
      // a new call to initialize.
      closePrivateConnection();
    }
  }

  public String getTarget()
  {
    return m_target;
  }
  
  public String getSaveErrorMsg()
  {
    return m_saveErrorMsg;
  }

  public String getTargetType()
  {
    return m_type;
  }

  public String getCancelUrl()
  {
    return m_cancelUrl;
  }

  public ArrayList getSaveCompositeResult()
  {
    return m_saveCompositeResult;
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
   * Skips a null or already-closed connection. Any Throwable from closing is logged and swallowed,
   * so a close failure cannot replace the outcome of the step.
   */
  public void closePrivateConnection()
  {
    try
    {
      if(m_privateConnection != null)
      {
        if(!m_privateConnection.isClosed())
        {
          JDBCUtil.close(m_privateConnection);
        }
      }
    }
    catch(Throwable ignore)
    {
      s_logger.error("Exception occured while closing private connection"+ignore.getMessage());
    }
  }
  
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * For an unknown id, ResourceBundle.getString throws MissingResourceException.
   */
  public String getString(String MsgID)
  {
    return getBundle().getString(MsgID);
  }

  /**
   * Loads the bundle once per instance. m_locale starts as Locale.getDefault() and is never
   * reassigned in this class, so the bundle always uses the JVM default locale.
   */
  private ResourceBundle getBundle()
  {
    if (m_bundle == null)
      m_bundle = ResourceBundle.getBundle(SaveConfigMsg.class.getName(), getLocale());
    return m_bundle;
  }

  public static final int SAVE_COMPOSITE_FAIL = 0;
  public static final int SAVE_COMPOSITE_SUC = 1;
  public static final int SAVE_COMPOSITE_HOST = 2;

  
  private String m_target                               = null;
  private String m_type                                 = null;
  private HttpServletRequest m_request                  = null;
  private ServletContext m_context                      = null;
  private String m_displayTargetName                    = null;
  private String m_displayTargetType                    = null;
  private String m_displayMemberString                  = null;
  private String m_snapshotType                         = null;
  private String m_creator                              = null;
  private String m_description                          = null;
  private String m_saveErrorMsg                         = null;
  private String m_returnUrl                            = null;
  private boolean m_saveConfigSuccess                   = false;
  private String m_cancelUrl                            = null;
  private String m_configGuid                           = null;
  private String m_saveMemberConfigCheck                = null;
  private ArrayList m_saveCompositeResult               = null;
  private Locale m_locale                               = Locale.getDefault();
  private ResourceBundle m_bundle                       = null;
  private ProcessBean m_processBean                     = null;
  private OracleConnection m_privateConnection          = null;
  /**
   * Must equal the name of the no-argument step method. If that method is renamed, the progress
   * page can no longer invoke the step.
   */
  private static final String SAVE_CONFIG_METHOD        = "saveConfigurations";
  private static final Category s_logger                = Category.getInstance(SaveConfigProgressPage.class);
  
  public void setDisplayTargetName(String displayTarget){
    m_displayTargetName = displayTarget;
  }
  
  public void setDisplayTargetType(String displayType) {
    m_displayTargetType = displayType ;
  }
  
  public void setDisplayMemberString(String displayMemberString) {
    m_displayMemberString = displayMemberString ;
  }
  
  public String getDisplayTargetName(){
    return m_displayTargetName;
  }
  
  public String getDisplayTargetType() {
    return m_displayTargetType ;
  }
  
  public String getDisplayMemberString() {
    return m_displayMemberString ;
  }

  public boolean getSaveConfigSuccess(){
    return m_saveConfigSuccess;
  }
}
