/*
 * Runs the page that creates a beacon target and keeps the form state in a cached
 * BeaconPageViewBean rather than in fields, so the state lasts across requests. validate resets or
 * builds that bean and copies request parameters into it. handleEvent sends cancel, continue, ok
 * and target-selection events to private handlers. Creation registers the target in the repository
 * through MGMT_TARGET.ADD_TARGET and on the agent through EMDClient.saveTarget, commits, reads
 * back the target GUID, and forwards to the return URL. prepareData puts the bean, header and
 * button flags on the request for the view; errors are recorded on the request through GenSvcUtil
 * rather than thrown.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.ui.BeaconPageViewBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Controller for the create-beacon page; its only field is the logger, so all per-user state goes
 * through the cache helpers below.
 */
public class GenSvcManageBeaconHandler extends PageHandler
{

  /**
   * Returns an empty header unless a cached bean exists and the path is the create-beacon page.
   * The agent name fills the CREATE_BEACON message only when the agent is fixed (selector hidden)
   * and known. In wizard mode that text is wrapped in BEACONS_PAGE_HEADER.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String path = pageInfo.getPath();
    String wizardMode = request.getParameter("wizardMode");
    String[] headerArgs = new String[1];
    String[] agentArgs = new String[1];

    BeaconPageViewBean bean = getUIBeanInCache(pageInfo);

    if ((bean == null) || (!"gensvc/admin/gensvcCreateBeacon".equals(path)))
    {
      return "";
    }

    // While the selector is shown the user has not settled on an agent, so the placeholder stays
    // empty instead of showing a stale choice.
    if ((bean.getShowAgentSelector()) || (bean.getAgent() == null))
      agentArgs[0] = "";
    else {
      agentArgs[0] = bean.getAgent();
    }
    headerArgs[0] = GensvcStr.getMessage(request, "CREATE_BEACON", agentArgs);

    if ("true".equals(wizardMode))
    {
      return GensvcStr.getMessage(request, "BEACONS_PAGE_HEADER", headerArgs);
    }

    return headerArgs[0];
  }

  /**
   * get, set and clean all build the key from the same empty prefix, "oracle_beacon" and the bean
   * class, so they always address one shared cache entry.
   */
  private String getUIBeanCacheName()
  {
    return CacheHelper.getCachedObjectKey("", "oracle_beacon", BeaconPageViewBean.class);
  }

  private BeaconPageViewBean getUIBeanInCache(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String key = getUIBeanCacheName();

    return (BeaconPageViewBean)CacheHelper.getCachedObject(context, request, key);
  }

  private void setUIBeanInCache(PageInfo pageInfo, BeaconPageViewBean bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String key = getUIBeanCacheName();
    CacheHelper.setCachedObject(context, request, key, bean);
  }

  private void cleanUIBeanInCache(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String key = getUIBeanCacheName();

    CacheHelper.cleanCache(context, request, key);
  }

  /**
   * Builds a fresh bean. If the emdUrl parameter matches a known agent, the agent is fixed and the
   * selector hidden; minBeaconVersion is copied when given. Failures are recorded on the request
   * and the partly filled bean is still returned and cached.
   */
  private BeaconPageViewBean createUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    BeaconPageViewBean bean = new BeaconPageViewBean();
    OracleConnection conn = null;

    try
    {
      conn = GenSvcUtil.getConnection(request);

      String emdUrl = getTrimmedValue(request.getParameter("emdUrl"));
      if (m_log.isDebugEnabled())
      {
        m_log.debug("The emdUrl is " + emdUrl);
      }

      if (emdUrl != null)
      {
        String agentName = getAgentNameFromEmdUrl(request, emdUrl, conn);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("The agent name is " + agentName);
        }

        // An emdUrl that matches no agent row leaves the bean's default selector state and does
        // not store the URL.
        if (agentName != null)
        {
          bean.setEMDUrl(emdUrl);
          bean.setAgent(agentName);
          bean.setShowAgentSelector(false);

          // The metadata result is not kept; the call matters only for the NoSuchTargetException
          // or CommException it can raise, which are reported below.
          EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);

          if (emdClient != null)
          {
            emdClient.getTargetMetadata("oracle_beacon");
          }
        }

      }

      String minMetaVer = getTrimmedValue(request.getParameter("minBeaconVersion"));
      if (minMetaVer != null)
      {
        bean.setMinMetaVer(minMetaVer);
      }
    }
    catch (NoSuchTargetException ex)
    {
      GenSvcUtil.handleException(request, new GenSvcException(ex.toString()));
    }
    catch (CommException ex)
    {
      GenSvcUtil.handleException(request, new GenSvcException(ex.toString()));
    }
    catch (GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      // This method owns the connection; getAgentNameFromEmdUrl only borrows it and does not close
      // it.
      JDBCUtil.close(conn);
    }

    return bean;
  }

  /**
   * The cache is cleared unless the request posts back from this page or returns from agent
   * selection, so arriving from elsewhere starts with a new bean. Parameters then overwrite bean
   * fields only when present and non-blank, so values typed earlier survive posts that omit them.
   */
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String currentPage = request.getParameter("currentPage");
    String event = request.getParameter("event");

    // Both conditions must fail to clear the cache: a post from this page or the
    // processSelectedTargets return each keeps the bean.
    if ((!"gensvc/admin/gensvcCreateBeacon".equals(currentPage)) && (!"processSelectedTargets".equals(event)))
    {
      cleanUIBeanInCache(pageInfo);
    }

    BeaconPageViewBean bean = getUIBeanInCache(pageInfo);

    if (bean == null)
    {
      bean = createUIBean(pageInfo);
      setUIBeanInCache(pageInfo, bean);
    }

    String beaconName = getTrimmedValue(request.getParameter("beaconName"));

    if (beaconName != null)
    {
      bean.setBeaconName(beaconName);
    }

    // Unlike the other fields, agent is not trimmed, so an empty string replaces the stored agent.
    String agent = request.getParameter("agent");

    if (agent != null)
    {
      bean.setAgent(agent);
    }

    String proxyHost = getTrimmedValue(request.getParameter("proxyHost"));

    if (proxyHost != null)
    {
      bean.setProxyHost(proxyHost);
    }

    String proxyPort = getTrimmedValue(request.getParameter("proxyPort"));

    if (proxyPort != null)
    {
      bean.setProxyPort(proxyPort);
    }

    String dontUseProxyFor = getTrimmedValue(request.getParameter("dontUseProxyFor"));

    if (dontUseProxyFor != null)
    {
      bean.setDontUseProxyFor(dontUseProxyFor);
    }

    return super.validate(pageInfo);
  }

  /**
   * Normalizes a parameter: "  host " becomes "host", while "   " and null both become null, which
   * callers treat as not supplied.
   */
  private String getTrimmedValue(String value)
  {
    String result = value;

    if (result != null)
    {
      result = result.trim();

      if ((result == null) || (result.length() == 0))
      {
        result = null;
      }

    }

    return result;
  }

  /**
   * A null from a specific handler, which processSelectedTargets always returns and failed
   * creations also return, falls through to the base class handling.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    PageForward newPage = null;
    if (event != null)
    {
      if ("cancel".equals(event))
      {
        newPage = handleCancel(pageInfo);
      }
      else if ("continue".equals(event))
      {
        newPage = handleContinue(pageInfo);
      }
      else if ("ok".equals(event))
      {
        newPage = handleOK(pageInfo);
      }
      else if ("initializeTargetSelection".equals(event))
      {
        newPage = handleInitializeAgentSelection(pageInfo);
      }
      else if ("processSelectedTargets".equals(event))
      {
        newPage = handleProcessSelectedAgent(pageInfo);
      }
      else if ("webtesterTargetSelection".equals(event))
      {
        newPage = handleWebtesterTargetSelection(pageInfo);
      }

    }

    if (newPage != null)
    {
      return newPage;
    }

    return super.handleEvent(pageInfo);
  }

  /**
   * Dropping the cached bean means the next visit starts with an empty form.
   */
  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    cleanUIBeanInCache(pageInfo);

    return GenSvcUtil.getReturnPage(request);
  }

  private PageForward handleContinue(PageInfo pageInfo)
  {
    PageForward returnPage = handleCreateBeacon(pageInfo);
    return returnPage;
  }

  /**
   * The bean is fetched before creation because a successful creation clears the cache; the held
   * reference still supplies the beacon name for the success message. The session message is set
   * only when a page was returned and the agent selector was shown.
   */
  private PageForward handleOK(PageInfo pageInfo)
  {
    BeaconPageViewBean bean = getUIBeanInCache(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward returnPage = handleCreateBeacon(pageInfo);
    if ((returnPage != null) && (bean != null) && (bean.getShowAgentSelector()))
    {
      String[] args = new String[2];
      args[0] = bean.getBeaconName();
      args[1] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, "oracle_beacon");
      String successMessage = GensvcStr.getMessage(request, "SVC_WIZARD_CREATION_SUCCESS_MESSAGE", args);
      HttpSession session = request.getSession();
      session.setAttribute("updateResult", "updateSucceeded");
      session.setAttribute("updateSucceededMessage", successMessage);
    }
    return returnPage;
  }

  /**
   * Opens the target-selection popup limited to one oracle_emd target. The return URL carries
   * currentPage so that validate keeps the cached bean when the popup comes back.
   */
  private PageForward handleInitializeAgentSelection(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleInitializeTargetSelection: IN");
    }

    HttpServletRequest request = pageInfo.getServletRequest();

    TargetSelectionUIBean targetSelectionUIBean = new TargetSelectionUIBean();
    String targetSelectionPageHeader = GensvcStr.getMessage(request, "SELECT_AGENT");
    targetSelectionUIBean.setTargetSelectionPageHeader(targetSelectionPageHeader);
    targetSelectionUIBean.setAllowOnlySingleSelection(true);

    String[] targetTypes = { "oracle_emd" };
    targetSelectionUIBean.setTargetTypes(targetTypes);
    targetSelectionUIBean.setSearchOnLoad(true);
    targetSelectionUIBean.setShowAsPopup(true);

    String url = GenSvcUtil.getReturnURL(request);

    HashMap queryParams = new HashMap(1);
    queryParams.put("currentPage", "gensvc/admin/gensvcCreateBeacon");
    url = URLUtil.appendQueryParams(url, queryParams);
    targetSelectionUIBean.setReturnURL(ServletUtil.getServletContextPath(request, url));

    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelectionUIBean);

    request.setAttribute("targetselectionURL", targetSelectionURL);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleInitializeTargetSelection: OUT");
    }

    return new PageForward(targetSelectionURL, true);
  }

  /**
   * Copies the first selected agent's name and EMD URL into the cached bean. It returns null so
   * normal page handling continues and redisplays the form.
   */
  private PageForward handleProcessSelectedAgent(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleprocessSelectedTargets: IN");
    }

    HttpServletRequest request = pageInfo.getServletRequest();

    TargetSelectionUIBean targetSelectionUIBean = TargetSelectionUtil.getTargetSelectionUIBean(request);

    if (targetSelectionUIBean != null)
    {
      ArrayList selectedTargets = targetSelectionUIBean.getSelectedTargets();

      // With single selection enforced, only index 0 is read; an empty list leaves the bean
      // unchanged.
      if (selectedTargets.size() > 0)
      {
        SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get(0);
        String agent = selectedTarget.getTargetName();
        String emdUrl = selectedTarget.getEmdUrl();

        BeaconPageViewBean bean = getUIBeanInCache(pageInfo);
        bean.setAgent(agent);
        bean.setEMDUrl(emdUrl);
      }
    }
    else if (m_log.isDebugEnabled())
    {
      m_log.debug("targetselectionuibean is null");
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleprocessSelectedTargets: OUT");
    }

    return null;
  }

  /**
   * Resolves the agent URL, creates the beacon and forwards to the return URL. It returns null
   * when there is no bean, on any recorded error, or when no return URL was posted, which leaves
   * the current page to redisplay.
   */
  private PageForward handleCreateBeacon(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    BeaconPageViewBean bean = getUIBeanInCache(pageInfo);
    String guid = null;

    if (bean == null)
    {
      return null;
    }

    ResultSet cursor = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    try
    {
      TargetInstance tgtInstance = new TargetInstance("oracle_beacon", bean.getBeaconName());

      tgtInstance.setDisplayName(bean.getBeaconName());

      TargetProperties tgtProps = tgtInstance.getProperties();

      tgtProps.setValue("proxyHost", bean.getProxyHost());
      tgtProps.setValue("proxyPort", bean.getProxyPort());
      tgtProps.setValue("dontProxyFor", bean.getDontUseProxyFor());

      // When the agent came from the selector or no URL is stored, the URL is cleared and looked
      // up again from the repository by agent name, so it always matches the agent currently in
      // the bean.
      if ((bean.getEMDUrl() == null) || (bean.getShowAgentSelector()))
      {
        bean.setEMDUrl(null);

        String getEmdUrlSql = "SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = ?";

        conn = GenSvcUtil.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(getEmdUrlSql);

        stmt.clearParameters();

        int bindIndex = 1;
        stmt.setString(bindIndex++, bean.getAgent());
        stmt.setString(bindIndex++, "oracle_emd");

        cursor = stmt.executeQuery();

        if ((cursor != null) && (cursor.next()))
        {
          bean.setEMDUrl(cursor.getString(1));
        }
      }

      // No agent row matched the name, so creation cannot go to any agent.
      if (bean.getEMDUrl() == null)
      {
        throw new GenSvcException(34);
      }

      guid = createBeacon(request, tgtInstance, bean.getEMDUrl(), bean.getMinMetaVer());
    }
    catch (SQLException ex)
    {
      GenSvcUtil.handleException(request, new GenSvcException(ex));
    }
    catch (SAXException ex)
    {
      GenSvcUtil.handleException(request, new GenSvcException(ex.toString()));
    }
    catch (GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      JDBCUtil.close(cursor);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }

    // Exceptions above are recorded, not thrown, and createBeacon can also record an error and
    // return null, so this check stops any forward after a failure.
    if (GenSvcUtil.hasError(request))
    {
      return null;
    }

    // A null GUID with no recorded error is reported as error 34.
    if (guid != null)
    {
      String returnUrl = request.getParameter("returnUrl");

      if ((returnUrl != null) && (returnUrl.length() > 0))
      {
        // For return pages other than the agent targets page, the new beacon's name, type, URL and
        // GUID travel as an inter-page message appended to the URL, for the caller to pick up.
        if (!returnUrl.startsWith("admin/rep/emdConfig/emdTargetsMain"))
        {
          MessageManager messageManager = MessageManager.getInstance(request.getSession());
          InterPageMessage message = new InterPageMessage();
          SelectedTarget beacon = new SelectedTarget();
          beacon.setTargetName(bean.getBeaconName());
          beacon.setTargetType("oracle_beacon");
          beacon.setEmdUrl(bean.getEMDUrl());
          beacon.setTargetGUID(guid);
          message.setBody(beacon);

          returnUrl = messageManager.appendToURL(returnUrl, message);
        }

        // The cache is cleared only on a successful forward; without a return URL the bean stays
        // for another attempt.
        cleanUIBeanInCache(pageInfo);

        return GenSvcUtil.getReturnPage(request, returnUrl);
      }

    }
    else
    {
      GenSvcUtil.handleException(request, new GenSvcException(34));
    }

    return null;
  }

  /**
   * Checks the name length (over 256 gives error 44), reads the beacon metadata from the agent and
   * checks the version, then inserts into the repository, saves on the agent, commits and reads
   * the new GUID. It returns null on any failure, with the reason recorded on the request.
   */
  private String createBeacon(HttpServletRequest request, TargetInstance tgtInstance, String emdUrl, String minMetaVer)
  {
    boolean success = false;
    OracleConnection conn = null;
    String guid = null;

    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
    TargetMetadata metadata = null;
    ResultSet beaconCursor = null;
    OracleCallableStatement stmt = null;
    OraclePreparedStatement guidStmt = null;

    try
    {
      String beaconName = tgtInstance.getName();
      if ((beaconName != null) && (beaconName.length() > 256))
      {
        throw new GenSvcException(44);
      }

      metadata = emdClient.getTargetMetadata(tgtInstance.getType());
      if (metadata == null)
      {
        throw new GenSvcException(34);
      }

      String metaVer = metadata.getMetaVer();

      // When both versions are known and the required minimum compares greater than the agent's
      // metadata version, an error is shown and the method returns before any database work.
      if ((metaVer != null) && (minMetaVer != null) && (new Version(minMetaVer).compareTo(metaVer) > 0))
      {
        String msg = GensvcStr.getMessage(request, "MIN_BEACON_VERSION_NOT_SUPPORTED", new Object[] { metaVer, minMetaVer });

        GenSvcUtil.showError(request, msg);
        return null;
      }

      conn = GenSvcUtil.getConnection(request);

      // The twelve binds are positional and must follow the procedure's parameter order; 12 is
      // java.sql.Types.VARCHAR and 2003 is Types.ARRAY, the typed nulls the driver needs for
      // unused arguments.
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN MGMT_TARGET.ADD_TARGET(?,?,?,?,?,?,?,?,?,?,?,?); END; ");

      stmt.clearParameters();

      int bindIndex = 1;
      stmt.setString(bindIndex++, tgtInstance.getName());
      stmt.setString(bindIndex++, tgtInstance.getType());
      stmt.setNull(bindIndex++, 12);
      stmt.setARRAY(bindIndex++, getPropertyList(conn, tgtInstance.getProperties()));
      stmt.setNull(bindIndex++, 2003, "SMP_EMD_NVPAIR_ARRAY");
      stmt.setNull(bindIndex++, 2003, "SMP_EMD_NVPAIR_ARRAY");
      stmt.setNull(bindIndex++, 2003, "SMP_EMD_NVPAIR_ARRAY");
      // The target name is bound a second time at position eight, next to the agent URL.
      stmt.setString(bindIndex++, tgtInstance.getName());
      stmt.setString(bindIndex++, emdUrl);
      stmt.setNull(bindIndex++, 12);
      stmt.setInt(bindIndex++, 0);
      stmt.setString(bindIndex++, metadata.getMetaVer());

      stmt.execute();

      // Saving on the agent comes after the repository insert but before the commit, so an agent
      // failure leaves success false and the finally block rolls the insert back.
      emdClient.saveTarget(tgtInstance, true);

      GenSvcDBUtil.commit(conn);

      success = true;

      // The GUID query reuses the same connection after the commit, so it sees the row that was
      // just added.
      bindIndex = 1;

      String guidSql = "SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?";

      guidStmt = (OraclePreparedStatement)conn.prepareStatement(guidSql);

      guidStmt.clearParameters();

      guidStmt.setString(bindIndex++, tgtInstance.getName());
      guidStmt.setString(bindIndex++, tgtInstance.getType());

      beaconCursor = guidStmt.executeQuery();

      if ((beaconCursor != null) && (beaconCursor.next()))
      {
        guid = beaconCursor.getString(1);
      }

    }
    catch (OperationException ex)
    {
      m_log.error("OperationException: Unable to save a new target to the emd.");
      m_log.error(ex, ex);
      GenSvcUtil.handleException(request, new GenSvcException(ex.toString()));
    }
    catch (CommException ex)
    {
      m_log.error("CommException: Unable to save a new target to the emd.");
      m_log.error(ex, ex);
      GenSvcUtil.handleException(request, new GenSvcException(ex.toString()));
    }
    catch (SQLException ex)
    {
      m_log.error("SQLException: Unable to save a new target to the repository.");
      m_log.error(ex, ex);
      GenSvcUtil.handleException(request, new GenSvcException(ex));
    }
    catch (NoSuchTargetException ex)
    {
      m_log.error("NoSuchTargetException: Unable to save a new target to the emd.");
      m_log.error(ex, ex);
      GenSvcUtil.handleException(request, new GenSvcException(ex.toString()));
    }
    catch (GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      // Rollback happens only when the commit was not reached; on the early version-mismatch
      // return no connection has been opened yet.
      if (!success)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(beaconCursor);
      JDBCUtil.close(stmt);
      JDBCUtil.close(guidStmt);
      JDBCUtil.close(conn);
    }

    return guid;
  }

  /**
   * Builds the MGMT_TARGET_PROPERTY_LIST argument from three MGMT_TARGET_PROPERTY structs of
   * (name, "INSTANCE", value) in a fixed key order. Values may be null when the user left a proxy
   * field blank. The keys must match those set in handleCreateBeacon.
   */
  private ARRAY getPropertyList(OracleConnection conn, TargetProperties properties)
    throws SQLException
  {
    ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_PROPERTY_LIST", conn);

    StructDescriptor structDesc = StructDescriptor.createDescriptor("MGMT_TARGET_PROPERTY", conn);

    ArrayList output = new ArrayList();
    String[] keys = { "proxyHost", "proxyPort", "dontProxyFor" };

    for (int i = 0; i < keys.length; ++i)
    {
      Object[] structValues = new Object[3];
      structValues[0] = keys[i];
      structValues[1] = "INSTANCE";
      structValues[2] = properties.getValue(keys[i]);
      STRUCT struct = new STRUCT(structDesc, conn, structValues);
      output.add(struct);
    }

    return new ARRAY(arrayDesc, conn, output.toArray());
  }

  /**
   * Exposes the header, the bean and the selector flag to the view. It sets currentPage so the
   * form posts it back and validate keeps the bean. Wizard mode shows Continue instead of OK; both
   * events end in handleCreateBeacon.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String wizardMode = request.getParameter("wizardMode");

    request.setAttribute("pageHeader", getPageHeader(pageInfo));

    request.setAttribute("currentPage", "gensvc/admin/gensvcCreateBeacon");

    GenSvcUtil.prepareReturnURL(pageInfo);

    GenSvcUtil.prepareCreateWizardTrain(request, wizardMode);

    BeaconPageViewBean bean = getUIBeanInCache(pageInfo);

    if (bean != null)
    {
      request.setAttribute("bean", bean);

      boolean showAgentSelector = bean.getShowAgentSelector();
      request.setAttribute("showAgentSelector", Boolean.valueOf(showAgentSelector));
    }

    if ("true".equals(wizardMode))
    {
      request.setAttribute("showContinueButton", Boolean.TRUE);
      request.setAttribute("showOKButton", Boolean.FALSE);
    }
    else
    {
      request.setAttribute("showContinueButton", Boolean.FALSE);
      request.setAttribute("showOKButton", Boolean.TRUE);
    }

    GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

    return super.prepareData(pageInfo);
  }

  /**
   * Turns a webtester selection request into a selection bean and forwards to the calling page URL
   * that the bean derives from this page's return URL.
   */
  private PageForward handleWebtesterTargetSelection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TargetSelectionUIBean targetSelectionUIBean = TargetSelectionUtil.processWebtesterRequest(request);

    String url = GenSvcUtil.getReturnURL(request);
    url = TargetSelectionUtil.getCallingPageURL(targetSelectionUIBean, request, url);
    url = ServletUtil.getServletContextPath(request, url);

    return new PageForward(url, true);
  }

  /**
   * Returns the name of the first oracle_emd target whose URL matches, or null when there is no
   * connection, no URL, no row or a SQL error, which is recorded on the request. The caller keeps
   * ownership of the connection.
   */
  private String getAgentNameFromEmdUrl(HttpServletRequest request, String emdUrl, OracleConnection conn)
  {
    String agentName = null;

    if ((conn != null) && (emdUrl != null))
    {
      ResultSet cursor = null;
      OracleCallableStatement stmt = null;

      try
      {
        String getAgentSql = "SELECT target_name FROM mgmt_targets WHERE emd_url = ? AND target_type = ?";

        stmt = (OracleCallableStatement)conn.prepareCall(getAgentSql);

        stmt.clearParameters();

        int bindIndex = 1;
        stmt.setString(bindIndex++, emdUrl);
        stmt.setString(bindIndex++, "oracle_emd");

        cursor = stmt.executeQuery();
        if ((cursor != null) && (cursor.next()))
        {
          agentName = cursor.getString(1);
        }
      }
      catch (SQLException ex)
      {
        GenSvcUtil.handleException(request, new GenSvcException(ex));
      }
      finally
      {
        JDBCUtil.close(cursor);
        JDBCUtil.close(stmt);
      }
    }

    return agentName;
  }

  private static final Category m_log = Category.getInstance(GenSvcManageBeaconHandler.class);
}
