package oracle.sysman.eml.page.hcr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.host.admin.HostAdminMsg;
import oracle.sysman.eml.rsc.page.hcr.HcrMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Business logic for rendering Host Credentials Page
 */
public class HcrPageController extends PageHandler
{
  private static final Category m_log = Category.getInstance(HcrPageController.class);

  /**
   * Remove all page parameters except ipMsgID parameter.
   *
   * @param path
   * @param candidates
   * @return
   * @throws IllegalArgumentException
   */
  @Override
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {
    // Starts from the base filtering and then copies back ipMsgID from the candidates, so the
    // inter-page message id survives property filtering.
    Map newProps = super.filterPageProperties(path, candidates);
    Object keepKeys[] =
    {
      "ipMsgID"
    };
    keepSpecificPageProperties(candidates, newProps, keepKeys, false);
    return newProps;
  }

  /**
   * Method for setting the breadcrumbs path for the host credentials page
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("HcrPageController.getNavigatorPath: IN");
    }
    Link tmpLink = null;
    Vector linkVec = new Vector();
    String linkName = pageInfo.getFileName();
    HashMap properties = (HashMap) pageInfo.getProperties();
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle hcrUIBundle = NLSUtil.getBundle(HcrMsg.class.getName(), request);
    String targetName = (String) properties.get("target");
    String targetType = (String) properties.get("type");
    String ctxType = (String) properties.get("ctxType");
    linkVec.addElement(new SelectionLink("targets"));
    tmpLink = new Link();
    tmpLink.setName(linkName);
    if(targetName != null)
    {
      tmpLink.setProperty("target", targetName);
    }
    if(targetType != null)
    {
      tmpLink.setProperty("type", targetType);
    }
    if(ctxType != null)
    {
      tmpLink.setProperty("ctxType", ctxType);
    }
    // Target links and the Host Credentials crumb are added only when both name and type are
    // known; otherwise the path is just the targets selection link.
    if(targetName != null && targetType != null)
    {
      TargetUtil.addTargetLinks(context, request, tmpLink, linkVec);
      tmpLink = new Link();
      tmpLink.setName(linkName);
      tmpLink.setText(hcrUIBundle.getString("HOST_CREDS"));
      linkVec.addElement(tmpLink);
    }
    Link path[] = new Link[linkVec.size()];
    linkVec.copyInto(path);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("HcrPageController.getNavigatorPath: OUT");
    }
    return path;
  }

  /**
   * Method for handling events (Login,Cancel)
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("HcrPageController.handleEvent: IN");
    }
    HcrMsgBean hcrMsgData = null;
    String pageToLoad = null;
    EMDClient emdClient = null;
    Hashtable msgBoxData = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
    ResourceBundle hcrUIBundle = NLSUtil.getBundle(HcrMsg.class.getName(), request);
    ResourceBundle mntrResBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String[] cmdAndPrefCredArr = null;
    String cmd = null;
    boolean cmdFetchError = false;
    HashMap pageProps = (HashMap) pageInfo.getProperties();
    String targetName = (String) pageProps.get("target");
    String targetType = (String) pageProps.get("type");
    // If targetName or targetType is null, then display an error inside the rendered page
    if(targetName != null && !targetName.equals(""))
    {
      if(targetType != null && !targetType.equals(""))
      {
        // Get the state ('event' & 'cacheKey' inputs)
        String eventName = request.getParameter("event");
        String cacheKey = request.getParameter("cacheKey");
        // Compute the state
        boolean isGroupTarget = false;
        if("composite".equals(targetType))
        {
          isGroupTarget = true;
        }
        hcrMsgData = _getHcrPageBean(pageInfo, cacheKey);
        // Neither the inter-page message nor the cached entry for cacheKey holds the bean, so the
        // page is hidden and only a warning is shown.
        if(hcrMsgData == null)
        {
          msgBoxData = HostAdminUtils.populateMsgBoxData(
              (Hashtable) request.getAttribute("msgBoxData"), null,
              "warning",
              hostAdminUIBundle.getString("CACHED_DATA_EXPIRED"), null, null, null);
          request.setAttribute("msgBoxData", msgBoxData);
          request.setAttribute("showHcrPage", Boolean.FALSE);
          return null;
        }
        // Only a bean with a non-empty cache key can be stored back with setIpmData, so everything
        // else is rejected as missing keys.
        if(hcrMsgData.getCacheKey() != null
            && !"".equals(hcrMsgData.getCacheKey()))
        {
          // Set the target host name
          if(!isGroupTarget
              && (hcrMsgData.getHostName() == null || hcrMsgData
                  .getHostName().equals("")))
          {
            // Retrieve the hostname of the target
            hcrMsgData.setHostName(HostAdminUtils
                    .getTargetHostName(pageInfo));
          }
          else if(isGroupTarget)
          {
            hcrMsgData.setHostName(targetName);
          }
          // Store the data, as the host name may have been modified
          HostAdminUtils.setIpmData(pageInfo, hcrMsgData, hcrMsgData
              .getCacheKey());
          boolean useHostPrefCreds = hcrMsgData.getUseHostPrefCredsOfHostTgt();
          if(useHostPrefCreds)
          {
            // Fetch the command shell and preferred credentials if host
            // target page calls the host credentials page for validating OS credentials
            cmdAndPrefCredArr = HostAdminUtils.getCmdShellAndPrefCreds(
                hcrMsgData.getHostName(), pageInfo);
            // Index 0 holds the command shell; an empty or null shell means OS checks on this host
            // cannot run, so the request stops with an error below.
            if(cmdAndPrefCredArr[0] == null || cmdAndPrefCredArr[0].equals(""))
            {
              cmdFetchError = true;
            }
            // Store command shell and preferred credentials in request attribute,
            // in case of login event user has selected "use preferred credentials"
            request.setAttribute("cmdAndCredsArray", cmdAndPrefCredArr);
          }
          else
          {
            // Fetch ONLY the command shell otherwise
            // i.e. other OS Pages other than host target page calls
            // the host credentials page
            cmd = HostAdminUtils.getCommandShell(hcrMsgData.getHostName(), pageInfo);
            if(cmd == null || cmd.equals(""))
            {
              cmdFetchError = true;
            }
          }
          if(cmdFetchError)
          {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null,
                "error", MessageFormat.format(
                    hostAdminUIBundle.getString("OS_CHK_FAILED"), hcrMsgData
                        .getHostName()), null, null, null);
            request.setAttribute("msgBoxData", msgBoxData);
            return null;
          }
          // Initialize the EMDClient object
          emdClient = (EMDClient) session
              .getAttribute("emdClient");
          // Reuses the session's agent client only when it exists, has an agent URL and points at
          // this host; otherwise a fresh client is built, so switching hosts never reuses another
          // host's agent connection.
          if(emdClient == null
              || emdClient.getEMDUrl() == null
              || !emdClient.getHost().equals(
                  hcrMsgData.getHostName()))
          {
            try
            {
              emdClient = HostAdminUtils.getEMDClient(hcrMsgData
                  .getHostName(), pageInfo);
              String currAgentVersion = emdClient.getAgentVersion();
              // Agents older than 10.2.0.0.0 (compared to the first component level) are rejected
              // before the client is cached in the session, so an unsupported agent is never
              // stored for later requests.
              if(VersionUtil.compareVersions(currAgentVersion,
                  "10.2.0.0.0", 1) < 0)
              {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null,
                    "error", MessageFormat.format(
                        hostAdminUIBundle
                            .getString("AGENT_VERSION_UNSUPPORTED"),
                        currAgentVersion), null, null, null);
                request.setAttribute("msgBoxData", msgBoxData);
                request.setAttribute("showHcrPage", Boolean.FALSE);
                return null;
              }
              // Set Agent timeout to 30 seconds
              emdClient
                  .setTimeout(30);
              // The client is cached only after the version check and timeout setup succeed; any
              // exception in this block leaves the session attribute as it was.
              session.setAttribute("emdClient",
                  emdClient);
            } catch (Exception e)
            {
              m_log.error(e.getMessage(), e);
              msgBoxData = HostAdminUtils.populateMsgBoxData(
                  (Hashtable) request.getAttribute("msgBoxData"), null,
                  "error", hostAdminUIBundle
                      .getString("EM_AGENT_DOWN"), null, null, null);
              request.setAttribute("msgBoxData", msgBoxData);
              return null;
            }
          }
          // Any event other than cancel or login leaves pageToLoad null, which re-renders this
          // page with the state prepared above.
          if("cancel".equals(eventName))
          {
            pageToLoad = _doCancel(pageInfo, hcrMsgData, pageProps);
          }
          else if("login".equals(eventName))
          {
            pageToLoad = _doLogin(pageInfo, hcrMsgData, emdClient,
                hostAdminUIBundle, hcrUIBundle, mntrResBundle, pageProps);
          }
          if(m_log.isDebugEnabled())
          {
            m_log.debug("HcrPageController.handleEvent: OUT");
          }
          // If pageToLoad is null, indicates some error occurred, hence present the
          // current page by returning null to the controller.
          if(pageToLoad == null)
          {
            return null;
          }
          // If pageToLoad is a valid path, user has to be redirected to that page
          // so, create PageForward object and return it
          // Before redirection, remove the message and credential request attributes.
          _performCleanUp(request);
          return new PageForward(pageToLoad, true);
        }
        else
        {
          // Keys, to store and retrieve the hcrMsgData object, are not set
          msgBoxData = HostAdminUtils.populateMsgBoxData(
              (Hashtable) request.getAttribute("msgBoxData"), null,
              "error", hostAdminUIBundle
                  .getString("KEY_NOT_SET"), null, null, null);
          request.setAttribute("msgBoxData", msgBoxData);
          request.setAttribute("showHcrPage", Boolean.FALSE);
          return null;
        }
      }
    }
    // Reached only when target or type is missing or empty; both checks run so a request missing
    // both gets two error entries in the same message box.
    if(targetName == null || targetName.equals(""))
    {
      msgBoxData = HostAdminUtils.populateMsgBoxData(
          (Hashtable) request.getAttribute("msgBoxData"), null,
          "error", mntrResBundle
              .getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle
              .getString("TARGET"), null, hostAdminUIBundle
              .getString("TARGET")
              + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED"));
      request.setAttribute("msgBoxData", msgBoxData);
      request.setAttribute("showHcrPage", Boolean.FALSE);
    }
    if(targetType == null || targetType.equals(""))
    {
      msgBoxData = HostAdminUtils.populateMsgBoxData(
          (Hashtable) request.getAttribute("msgBoxData"), null,
          "error", mntrResBundle
              .getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle
              .getString("TYPE"), null, hostAdminUIBundle
              .getString("TYPE")
              + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED"));
      request.setAttribute("msgBoxData", msgBoxData);
      request.setAttribute("showHcrPage", Boolean.FALSE);
    }
    return null;
  }

  /** 
   * Method for preparing data for the host credentials page, which is rendered in order to
   * 1. let the user view/modify the host credentials
   * 2. verify the OS credentials
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("HcrPageController.prepareData: IN");
    }
    super.prepareData(pageInfo);
    Hashtable msgBoxData = null;
    String cancelUrl = null;
    String hostName = null;
    boolean isPopup = false;
    boolean useHostPrefCreds = false;
    HashMap pageProps = (HashMap) pageInfo.getProperties();
    String targetType = (String) pageProps.get("type");
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(
        HostAdminMsg.class.getName(), request);
    ResourceBundle hcrUIBundle = NLSUtil.getBundle(
        HcrMsg.class.getName(), request);
    // Get the 'event' input
    request.getParameter("event");
    if(pageInfo.getFileName().equals("page/hcr/hostCredsPopup"))
    {
      isPopup = true;
    }
    // Set the page help topic
    Help.setHelpTopic(request, "host_common_cs_host_credentials");
    // Create the host credentials bean
    HcrBean pageData = new HcrBean();
    pageData.setPageTitle(MessageFormat.format(hostAdminUIBundle.getString("TITLE_WITH_USER"), LoginUtil.getUserName(request), hcrUIBundle.getString("HOST_CREDS")));
    // handleEvent sets this attribute only on its fatal paths; when it is FALSE the page shows
    // just the message box and an OK button to the target home page, and no bean data is read.
    Boolean showHcrPage = (Boolean) request.getAttribute("showHcrPage");
    if(showHcrPage != null)
    {
      pageData.setShowHcrPage(showHcrPage.booleanValue());
      // Set the OK button click destination to the target home page.
      String currentPageUrl = HostAdminUtils.getTargetHomePageUrl(pageInfo);
      pageData.setOkButtonDest(currentPageUrl);
      if(isPopup)
      {
        pageData.setCloseWinOnCancel(true);
      }
      if(!showHcrPage.booleanValue())
      {
        msgBoxData = (Hashtable) request.getAttribute("msgBoxData");
        if(msgBoxData != null)
        {
          pageData.setMsgBoxHashtable(msgBoxData);
        }
        request.setAttribute("hcrBean", pageData);
        return null;
      }
    }
    // Get the remaining inputs
    String cacheKey = request.getParameter("cacheKey");
    String credChoice = request.getParameter("credChoice");
    String prefCredLevel = request.getParameter("prefCredLevel");
    String hostUserName = request.getParameter("hostUserName");
    String hostPassword = request.getParameter("hostPassword");
    String saveAsPreferred = request.getParameter("saveAsPreferred");
    String saveAsCredLevel = request.getParameter("saveAsCredLevel");
    // Get the required stuff from the bean
    HcrMsgBean hcrMsgData = _getHcrPageBean(pageInfo, cacheKey);
    useHostPrefCreds = hcrMsgData.getUseHostPrefCredsOfHostTgt();
    cancelUrl = hcrMsgData.getCancelUrl();
    hostName = hcrMsgData.getHostName();
    pageData.setCacheKey(hcrMsgData.getCacheKey());
    // If page is a popup window, set the page render flag appropriately
    if(isPopup)
    {
      pageData.setIsPopup(true);
    }
    // If cancelUrl is empty/null, defer page rendering to close window on
    // cancel button click
    if(isPopup && (cancelUrl == null || cancelUrl.equals("")))
    {
      pageData.setCloseWinOnCancel(true);
    }
    // Set the host name
    if(hostName != null && !hostName.equals(""))
    {
      pageData.setHostName(hostName);
    }
    else
    {
      pageData.setHostName(hostAdminUIBundle.getString("NOT_SPECIFIED"));
    }
    if(useHostPrefCreds)
    {
      pageData.setShowCredSaveUI(true);
      String[] cmdAndPrefCredArr = (String[]) request.getAttribute("cmdAndCredsArray");
      // Expected layout: [0] shell, [1]/[2] normal user and password, [3]/[4] privileged user and
      // password; a level is offered only when both of its entries are non-null.
      if(cmdAndPrefCredArr != null && cmdAndPrefCredArr.length >= 5)
      {
        // Set the user selectable preferred credential levels list
        GenDataObjectList prefCredLevelList = new GenDataObjectList(false);
        DictionaryData data = null;
        if(cmdAndPrefCredArr[1] != null
            && cmdAndPrefCredArr[2] != null)
        {
          data = new DictionaryData();
          data.put("text", hcrUIBundle
              .getString("PREF_CRED_LEVEL_NORMAL"));
          data.put("value", "HostCredsNormal");
          prefCredLevelList.addItem(data);
          pageData.setShowPrefCredsUI(true);
        }
        if(cmdAndPrefCredArr[3] != null
            && cmdAndPrefCredArr[4] != null)
        {
          data = new DictionaryData();
          data.put("text", hcrUIBundle
              .getString("PREF_CRED_LEVEL_PRIV"));
          data.put("value", "HostCredsPriv");
          prefCredLevelList.addItem(data);
          pageData.setShowPrefCredsUI(true);
        }
        pageData.setPrefCredLevelList(prefCredLevelList);
      }
    }
    // If the page is popupwindow or this page is launched by some
    // other pages other than host homepage
    if(isPopup || !isPopup && !"host".equals(targetType))
    {
      // Set a flag to show host name in a read-only UI
      if(pageData.getShowPrefCredsUI())
      {
        pageData.setShowHostName1(true);
      }
      else
      {
        pageData.setShowHostName2(true);
      }
    }
    // Set other properties of HcrBean
    if(credChoice != null)
    {
      pageData.setCredChoice(credChoice);
    }
    if(prefCredLevel != null)
    {
      pageData.setPrefCredLevel(prefCredLevel);
    }
    if(hostUserName != null)
    {
      pageData.setHostUserName(hostUserName);
    }
    if(hostPassword != null)
    {
      pageData.setHostPassword(hostPassword);
    }
    // The checkbox value itself is ignored; any submitted value, even empty, counts as checked.
    if(saveAsPreferred != null)
    {
      pageData.setSaveAsPreferred(true);
    }
    if(saveAsCredLevel != null)
    {
      pageData.setSaveAsCredLevel(saveAsCredLevel);
    }
    // A message set during this request wins; otherwise the message carried in the stored bean is
    // shown once and then cleared and written back, so a reload does not show it again.
    msgBoxData = (Hashtable) request.getAttribute("msgBoxData");
    if(msgBoxData != null)
    {
      pageData.setMsgBoxHashtable(msgBoxData);
    }
    else if(hcrMsgData != null)
    {
      // Fetch the message stored in the inter-page data and set it for current page rendering
      msgBoxData = hcrMsgData.getMsgBoxData();
      if(msgBoxData != null)
      {
        pageData.setMsgBoxHashtable(msgBoxData);
      }
      // Clean up the message from the stored data
      hcrMsgData.setMsgBoxData(null);
      HostAdminUtils.setIpmData(pageInfo, hcrMsgData, hcrMsgData
          .getCacheKey());
    }
    // Put hcrBean in request attribute with key "hcrBean"
    request.setAttribute("hcrBean", pageData);
    // Remove the message and credential request attributes.
    _performCleanUp(request);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("HcrPageController.prepareData: OUT");
    }
    return null;
  }

  /**
   * Method for building the redirection URL, which is useful when user clicks
   * "Cancel" button at the bottom of the host credentials page
   */
  private String _doCancel(PageInfo pageInfo, HcrMsgBean hcrMsgData,
      HashMap pageProps) throws ServletException, IOException
  {
    String pageToLoad = null;
    String cancelUrl = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    cancelUrl = hcrMsgData.getCancelUrl();
    boolean uixPage = false;
    // These cancel destinations are built with the UIX URL helper, which takes no query
    // parameters, so event=cancel is not added to them; the list also includes hostAdmin, unlike
    // the login list.
    if("monitoring/host/admin/hostLookupTableConfig".equals(cancelUrl)
        || "monitoring/host/admin/hostOSServices".equals(cancelUrl)
        || "monitoring/host/admin/hostDefaultRunLevel".equals(cancelUrl)
        || "monitoring/host/admin/hostNetworkCards".equals(cancelUrl)
        || "monitoring/host/admin/hostNFSClient".equals(cancelUrl)
        || "monitoring/host/admin/hostUserGroup".equals(cancelUrl)
        || "monitoring/host/admin/hostAdmin".equals(cancelUrl))
    {
      uixPage = true;
    }
    // If cancelUrl is not empty/null, redirect to cancelUrl after adding event=cancel,
    // 'ipMsgID' parameter(in case of interpage message) and other empty parameter values
    // to the page properties
    if(cancelUrl != null && !cancelUrl.equals(""))
    {
      Hashtable queryParams = new Hashtable();
      queryParams.put("event", "cancel");
      // With an inter-page message carrying the bean still pending, the existing ipMsgID page
      // property is kept; otherwise the property is dropped and a new message is attached to the
      // URL by setIpmData.
      if(_checkIpmData(pageInfo))
      {
        if(!uixPage)
        {
          pageToLoad = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo
              .getServletRequest(), cancelUrl), pageProps, queryParams);
        }
        else
        {
          pageToLoad = URLUtil.getUixURL(pageInfo.getServletRequest(),
              pageInfo.getServletResponse(), pageInfo.getServletContext(),
              ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                  cancelUrl), pageProps, null);
        }
      }
      else
      {
        // IPMsgID doesn't exist, remove from page properties and add as parameter
        if(pageProps.containsKey("ipMsgID"))
        {
          pageProps.remove("ipMsgID");
        }
        if(!uixPage)
        {
          pageToLoad = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo
              .getServletRequest(), cancelUrl), pageProps, queryParams);
        }
        else
        {
          pageToLoad = URLUtil.getUixURL(pageInfo.getServletRequest(),
              pageInfo.getServletResponse(), pageInfo.getServletContext(),
              ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                  cancelUrl), pageProps, null);
        }
        // Add the inter-page message to the redirected page
        pageToLoad = HostAdminUtils.setIpmData(pageInfo, hcrMsgData, true, pageToLoad);
      }
    }
    else
    {
      // No cancel page is set, go to the target home page
      // Remove the ipMsgID property from the page properties
      if(pageProps.containsKey("ipMsgID"))
      {
        pageProps.remove("ipMsgID");
      }
      // Consumes any pending inter-page message so it is not delivered to the target home page.
      MessageManager.consumeMessage(request);
      pageToLoad = HostAdminUtils.getTargetHomePageUrl(pageInfo);
    }
    return pageToLoad;
  }

  /**
   * Method for building the redirection URL, which is useful when user 
   * clicks on "OK" button after providing the new credentials in
   * host credentials page
   */
  private String _doLogin(PageInfo pageInfo, HcrMsgBean hcrMsgData,
      EMDClient emdClient, ResourceBundle hostAdminUIBundle,
      ResourceBundle hcrUIBundle, ResourceBundle mntrResBundle,
      HashMap pageProps) throws ServletException, IOException
  {
    String pageToLoad = null;
    String returnUrl = null;
    String[] prefCredArr = null;
    Hashtable msgBoxData = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    returnUrl = hcrMsgData.getReturnUrl();
    boolean uixPage = false;
    // Return destinations built with the UIX URL helper, without the event=login parameter.
    if("monitoring/host/admin/hostLookupTableConfig".equals(returnUrl)
        || "monitoring/host/admin/hostDefaultRunLevel".equals(returnUrl)
        || "monitoring/host/admin/hostNetworkCards".equals(returnUrl)
        || "monitoring/host/admin/hostNFSClient".equals(returnUrl)
        || "monitoring/host/admin/hostUserGroup".equals(returnUrl)
        || "monitoring/host/admin/hostOSServices".equals(returnUrl))
    {
      uixPage = true;
    }
    // If returnUrl is not empty/null, redirect to returnUrl after adding event=login,
    // 'ipMsgID' parameter(in case of interpage message) and other empty parameter values
    // to the page properties
    if(returnUrl != null && !returnUrl.equals(""))
    {
      // Set credentials changed attribute in HcrMsgData
      hcrMsgData.setCredsChanged(true);
      // Get required parameters
      String credChoice = request.getParameter("credChoice");
      String prefCredLevel = request.getParameter("prefCredLevel");
      String hostUserName = request.getParameter("hostUserName");
      String hostPassword = request.getParameter("hostPassword");
      String saveAsPreferred = request.getParameter("saveAsPreferred");
      String saveAsCredLevel = request.getParameter("saveAsCredLevel");
      // Retrieve the credentials
      if(credChoice != null
          && credChoice.equals("PREFERRED"))
      {
        if(prefCredLevel != null)
        {
          // prefCredLevel carries a list value such as "HostCredsNormal" or "HostCredsPriv";
          // without it prefCredArr stays null and the choice is reported as invalid.
          prefCredArr = HostAdminUtils.getPrefCreds(hcrMsgData.getHostName(),
              pageInfo, prefCredLevel);
        }
        if(prefCredArr == null || prefCredArr[0] == null || prefCredArr[1] == null)
        {
          msgBoxData = HostAdminUtils.populateMsgBoxData(
              (Hashtable) request.getAttribute("msgBoxData"), null,
              "error", hcrUIBundle
                  .getString("INVALID_PREF_CREDS"), null, null, null);
          request.setAttribute("msgBoxData", msgBoxData);
          return null;
        }
        else
        {
          hostUserName = prefCredArr[0];
          hostPassword = prefCredArr[1];
        }
      }
      else if(credChoice == null
          || credChoice.equals("OVERRIDE"))
      {
        // Trim the credentials
        hostUserName = hostUserName.trim();
        hostPassword = hostPassword.trim();
        // Sanity check for empty credentials
        if(hostUserName.equals("") || hostPassword.equals(""))
        {
          String linkDestUrl = null;
          if(hostUserName.equals(""))
          {
            linkDestUrl = "#hostUserName";
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null,
                "error", mntrResBundle
                    .getString("CORRECT_ERRORS_MSG"), hcrUIBundle
                    .getString("HOST_USERNAME"), linkDestUrl, hcrUIBundle
                    .getString("EMPTY_USERNAME"));
            request.setAttribute("msgBoxData", msgBoxData);
          }
          if(hostPassword.equals(""))
          {
            linkDestUrl = "#hostPassword";
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null,
                "error", mntrResBundle
                    .getString("CORRECT_ERRORS_MSG"), hcrUIBundle
                    .getString("HOST_PASSWORD"), linkDestUrl, hcrUIBundle
                    .getString("EMPTY_PASSWORD"));
            request.setAttribute("msgBoxData", msgBoxData);
          }
          return null;
        }
      }
      // valRes starts true but is always replaced by validateCreds, since both of its checked
      // exceptions return early.
      boolean valRes = true;
      try
      {
        // Validate credentials
        valRes = HostAdminUtils.validateCreds(emdClient, hostUserName,
            hostPassword);
      } catch (RemoteOperationException remOpEx)
      {
        // Catch RemoteOperationException and display the error message
        msgBoxData = HostAdminUtils.populateMsgBoxData(
            (Hashtable) request.getAttribute("msgBoxData"), null,
            "error", HostAdminUtils
                .parseAgentExceptionMessage(hostAdminUIBundle, hostUserName,
                    hcrMsgData, remOpEx), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);
        return null;
      } catch (CommException commEx)
      {
        // Catch CommException and display the error message
        msgBoxData = HostAdminUtils.populateMsgBoxData(
            (Hashtable) request.getAttribute("msgBoxData"), null,
            "error", HostAdminUtils
                .parseAgentExceptionMessage(hostAdminUIBundle, hostUserName,
                    hcrMsgData, commEx), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);
        return null;
      }
      if(!valRes)
      {
        msgBoxData = HostAdminUtils.populateMsgBoxData(
            (Hashtable) request.getAttribute("msgBoxData"), null,
            "error", hcrUIBundle
                .getString("CRED_CHK_FAILED"), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);
        return null;
      }
      else
      {
        // Save the new credentials as preferred if user requested
        if(credChoice == null
            || credChoice.equals("OVERRIDE"))
        {
          boolean saveResult = false;
          if(saveAsPreferred != null)
          {
            saveResult = HostAdminUtils.saveAsPreferredCreds(hcrMsgData
                .getHostName(), pageInfo, hostUserName, hostPassword,
                saveAsCredLevel);
            if(!saveResult)
            {
              msgBoxData = HostAdminUtils.populateMsgBoxData(
                  (Hashtable) request.getAttribute("msgBoxData"), null,
                  "error", hcrUIBundle
                      .getString("CRED_CHK_FAILED"), null, null, null);
              request.setAttribute("msgBoxData", msgBoxData);
              return null;
            }
          }
        }
      }
      // Stored in the bean only after validation, and the optional save, succeeded, so the return
      // page receives checked credentials.
      hcrMsgData.setHostUserName(hostUserName);
      hcrMsgData.setHostPassword(hostPassword);
      // Store the data
      HostAdminUtils.setIpmData(pageInfo, hcrMsgData, hcrMsgData
          .getCacheKey());
      // Construct the return url by adding an extra queryParams "event : login" to the page properties
      Hashtable queryParams = new Hashtable();
      queryParams.put("event", "login");
      if(_checkIpmData(pageInfo))
      {
        if(!uixPage)
        {
          pageToLoad = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo
              .getServletRequest(), returnUrl), pageProps, queryParams);
        }
        else
        {
          pageToLoad = URLUtil.getUixURL(pageInfo.getServletRequest(),
              pageInfo.getServletResponse(), pageInfo.getServletContext(),
              ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                  returnUrl), pageProps, null);
        }
      }
      else
      {
        // IPMsgID doesn't exist, remove from page properties and add as parameter
        if(pageProps.containsKey("ipMsgID"))
        {
          pageProps.remove("ipMsgID");
        }
        if(!uixPage)
        {
          pageToLoad = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo
              .getServletRequest(), returnUrl), pageProps, queryParams);
        }
        else
        {
          pageToLoad = URLUtil.getUixURL(pageInfo.getServletRequest(),
              pageInfo.getServletResponse(), pageInfo.getServletContext(),
              ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                  returnUrl), pageProps, null);
        }
        // Add the interpage message to the redirected page
        pageToLoad = HostAdminUtils.setIpmData(pageInfo, hcrMsgData, true, pageToLoad);
      }
    }
    else
    {
      // No return page is set, go to the target home page
      // Remove the ipMsgID property from the page properties
      if(pageProps.containsKey("ipMsgID"))
      {
        pageProps.remove("ipMsgID");
      }
      MessageManager.consumeMessage(request);
      pageToLoad = HostAdminUtils.getTargetHomePageUrl(pageInfo);
    }
    return pageToLoad;
  }

  /**
   * Method retrieves the Interpage message data (if not found, the data stored under cacheKey),
   * validates it to ensure an HcrMsgBean is available.
   */
  private HcrMsgBean _getHcrPageBean(PageInfo pageInfo, String cacheKey)
  {
    // The pending inter-page message is tried first; the cache entry for cacheKey is the fallback,
    // and any non-bean object counts as absent.
    Object obj = HostAdminUtils.getIpmData(pageInfo);
    if(! (obj instanceof HcrMsgBean))
    {
      obj = HostAdminUtils.getIpmData(pageInfo, cacheKey);
      if(! (obj instanceof HcrMsgBean))
      {
        return null;
      }
    }
    return (HcrMsgBean) obj;
  }

  /**
   * Method to check the presence of an Interpage message
   * carrying an HcrMsgBean.
   */
  private boolean _checkIpmData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    InterPageMessage interPageMessage = MessageManager
        .peekMessage(request);
    // Peeks without consuming, so the message remains for the page that is redirected to.
    if(interPageMessage == null)
    {
      return false;
    }
    else
    {
      if(interPageMessage.getBody() instanceof HcrMsgBean)
      {
        return true;
      }
    }
    return false;
  }

  private void _performCleanUp(HttpServletRequest request)
  {
    // Removes only the per-request message and credential array, so they are not carried to the
    // next rendering.
    request.removeAttribute("msgBoxData");
    request.removeAttribute("cmdAndCredsArray");
  }
}
