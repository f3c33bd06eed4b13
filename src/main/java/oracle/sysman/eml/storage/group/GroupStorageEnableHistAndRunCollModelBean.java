package oracle.sysman.eml.storage.group;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

/**
 * Model bean behind the progress page that enables storage history for a group target and runs a
 * collection in one step.
 */
public class GroupStorageEnableHistAndRunCollModelBean
{
  /**
   * No-argument constructor; it leaves the process bean and connection null, so
   * displayProgressPage and enableHistAndRunColl cannot be used on an instance built this way.
   */
  public GroupStorageEnableHistAndRunCollModelBean()
  {
  }

  /**
   * Creates a model bean which enables storage history and runs a collection.
   * @param pageInfo - contains information regarding the currently executing page.
   * @param processBean - the process bean driving the progress page.
   * @throws java.sql.SQLException Generic SQL Exception
   * @throws oracle.sysman.eml.ecm.track.RepositoryOperationException
   *   Generic Repository Exception
   */
  public GroupStorageEnableHistAndRunCollModelBean(PageInfo pageInfo, ProcessBean processBean)
          throws SQLException, RepositoryOperationException
  {
    m_processBean = processBean;
    HttpServletRequest request = pageInfo.getServletRequest();

    // Parse and store incoming parameters.
    m_selectedTabIndex = StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab");
    // Any of these parameters may be null when absent from the request; they are passed on
    // unchanged.
    m_target           = request.getParameter("target");
    m_type             = request.getParameter("type");
    m_ctxType          = request.getParameter("ctxType");
    m_viewStorageChoice = request.getParameter("viewStorageChoice");

    // The progress page returns to the group storage history page with the same target, type,
    // ctxType and viewStorageChoice, so the user lands back on the page they came from.
    m_returnUrl = StorageUrlUtil.getURL(request,
            "storage/group/groupStorageHistory",
            new String[][]{
                            {"target",          m_target},
                            {"type",            m_type},
                            {"ctxType",         m_ctxType},
                            {"viewStorageChoice", m_viewStorageChoice}
            },
            (String[][]) null);

    // Acquire private, programmatically created connection which we will use to make modifications.
    ConnectionService connectionService =
            (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
                                                       ConnectionService.class.getName());

    // A private connection keeps this change apart from the shared page connection, which is why
    // enableHistAndRunColl commits it explicitly.
    m_privateConnection = (OracleConnection) connectionService.getPrivateConnection();
  }

  /**
   * Populates the ProgressBean with parameters that will be used by the ProgressPage.
   * @param pageInfo - contains information regarding the currently executing page.
   * @return PageForward An encapsulation of the page forward URL
   * @throws java.lang.Exception Generic Exception
   */
  public PageForward displayProgressPage(PageInfo pageInfo) throws Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    m_processBean.setProcessingObject(this);
    // The progress page goes on and reports the error event rather than stopping at the first
    // failure.
    m_processBean.setContinueOnError(true);
    m_processBean.setSuccessEventName("groupStorageEnableHistSuccess");
    m_processBean.setErrorEventName("groupStorageEnableHistError");

    // The step name must stay equal to the name of enableHistAndRunColl, since the constant is the
    // only link between the step and that method.
    m_processBean.addStep(ENABLE_HIST_AND_RUN_COLL_METHOD,
                          EcmUIUtil.getResourceString(request,
                                                      StorageResourceBundle.class.getName(),
                                                      "ENABLE_HISTORY_AND_RUN_COLL_MESSAGE",
                                                       null));

    m_processBean.setClientUpdatedStatus(false);

    m_processBean.setPageHeader(EcmUIUtil.getResourceString(request,
                                                            StorageResourceBundle.class.getName(),
                                                            "ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER",
                                                            null));

    m_processBean.setPrimaryMessage(EcmUIUtil.getResourceString(request,
                                                                StorageResourceBundle.class.getName(),
                                                                "ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE",
                                                                new String[] { m_target }));

    m_processBean.setSecondaryMessage(EcmUIUtil.getResourceString(request,
                                                                  StorageResourceBundle.class.getName(),
                                                                  "UNKNOWN_DELAY_MESSAGE",
                                                                  null));

    m_processBean.setReturnURL(m_returnUrl);

    // Define the Oracle Enterprise Manager context which should be displayed while the progress
    // page displays.
    m_processBean.setSelectedGlobalTabOrButton("targets");
    m_processBean.setSelectedGlobalHeader("Groups");

    // The settings above must all be made before storeData, or the progress page will not see
    // them.
    m_processBean.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, m_processBean);

    return pageForward;
  }

  /**
   * Enables storage history and runs a collection for the given target. Throws an exception
   * if this could not be performed.
   *
   * @throws java.lang.Exception Generic Exception
   */
  public void enableHistAndRunColl() throws Exception
  {
    try
    {
      // Binds target and type, in that order, to the two placeholders of the call.
      TrackUtilities.executeCallableStatement(m_privateConnection,
                                              "begin storage_ui_group_pkg.enable_hist_and_run_coll( ?, ? ); end;",
                                              new int[] { 1, 1 },
                                              new Object[] { m_target, m_type },
                                              new int[]  { 1, 2 },
                                              null,
                                              null);
      // Without this commit the change on the private connection would not be saved.
      m_privateConnection.commit();
    }
    finally
    {
      m_privateConnection.close();
    }
  }

  private String m_target;
  private String m_type;
  private String m_ctxType;
  private String m_returnUrl;
  private String m_viewStorageChoice;

  private Integer     m_selectedTabIndex;
  private ProcessBean m_processBean;
  private OracleConnection m_privateConnection;

  private static final String ENABLE_HIST_AND_RUN_COLL_METHOD = "enableHistAndRunColl";
}
