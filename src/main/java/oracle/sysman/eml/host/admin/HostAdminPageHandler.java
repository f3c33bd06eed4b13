/*
 * Routes and feeds the host administration pages. doLoad asks the host's agent, through
 * HostAdminUtils.getAgentProxy, for its Linux distribution and its YaST and script setup, then
 * sends the user either to the install-prerequisites page or to the main admin page. doCommand
 * handles the cancel and finish buttons. getInstallationData and getHostAdminData fill the
 * DictionaryData objects the page templates render. Each method reads target and type from the
 * page properties, and nothing but the logger is shared between calls.
 */
package oracle.sysman.eml.host.admin;

import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 *
 * <p>Title: HostAdminPageHandler</p>
 * <p>Description: This is a page handler class for Host Administration Page.</p>
 **/


public class HostAdminPageHandler implements Constants
{
  private static final Category m_log = Category.getInstance(HostAdminPageHandler.class);
  private static final int HOST_NFS_CLIENT_BASE_COLUMNS = 6;
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  private static final String VALUE_SEPARATOR = ",";


  //----------------------------------------------------------------------------
  /** Page Event when the page is reloaded.
   *  @param bajaContext Provides access to BAJA services.
   *  @param page The Page object for this event.
   *  @param event The PageEvent object for this event.
   *  @return An EventResult object containing the event to perform before
   *    rendering
   */
  public static EventResult doLoad(BajaContext bajaContext,
                                   Page page,
                                   PageEvent event)
  {
    String[] prefCredArr = null;
    RfsMsgBean rfsMsgData = null;
    boolean credsFound = false;
    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.doLoad: IN");
    EventResult result = null;
    String[] params =
    { "target", "type" };
    MessageData msgData = new MessageData();
    // A true result means a required property is missing; the request then goes to the error page,
    // which uses whatever checkParams put into msgData as its data.
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {

      ServletContext servletContext = (ServletContext)
          bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = bajaContext.getServletRequest().getSession();
      String targetName = (String) page.getProperty("target");
      String targetType = (String) page.getProperty("type");
      Page installPage = null;
      Page newPage = null;
      AgentProxy agentProxy = null;
      boolean err = false;
      // These defaults fail the check below, so any agent call that throws before setting its
      // value still sends the user to the install page.
      String yastPath = "";
      boolean yastPatch = false;
      String emScriptsPath = "";
      String OSType = "";
      boolean bYastScriptMissing = false;

      try
      {
         agentProxy = HostAdminUtils.getAgentProxy(servletContext, request, targetName, targetType, "", "");
         OSType = agentProxy.getLinuxDistro();
         // Discovery and the YaST queries run only for a recognized distribution; for OTHERS the
         // paths stay empty and the install page is chosen.
         if(!"OTHERS".equals(OSType))
         {
           agentProxy.discover();
           yastPath = agentProxy.getYastRuntimePath();
           yastPatch = agentProxy.isYastPatched();
           emScriptsPath = agentProxy.getYastScriptsPath();
         }
      }
      catch (Exception e)
      {
        // The failure is only recorded here; the routing decision comes from the values that were,
        // or were not, filled in before the exception.
        err = true;
      }

      // Any missing prerequisite selects the install page. For example, a non-empty runtime path
      // and scripts path with yastPatch false still goes to hostAdminInstall. Only a recognized
      // distro with both paths non-empty and the patch present reaches hostAdmin.
      if((yastPath == null) || ("").equals(yastPath) || (!yastPatch) || (emScriptsPath == null) || ("").equals(emScriptsPath)|| bYastScriptMissing || "OTHERS".equals(OSType))
      {
        installPage = new Page("monitoring/host/admin/hostAdminInstall", page.getProperties());
        // The install page is wrapped by RedirectUtils.getRedirectPage, whereas the admin page
        // below is returned directly as the event result; both carry the current page properties.
        result = new EventResult(RedirectUtils.getRedirectPage(bajaContext, installPage));
      }
      else
      {
        newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());
        result = new EventResult(newPage);
      }

    }

    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.doLoad: OUT");
    return result;
  }

  public static EventResult doRefresh(BajaContext context,
                                              Page page,
                                              PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.doRefresh");
    // Re-renders the same page with its current properties and does no agent work.
    return new EventResult(page);
  }

  public static EventResult doCommand(BajaContext context,
                                              Page page,
                                              PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.doCommand: IN");
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext
        servletContext = (ServletContext)
        context.getService(ServletContext.class, null);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
      servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    EventResult result = null;
    Page newPage = null;
    // Only the cancel and finish events are handled; any other event name leaves result null.
    if ("cancel".equals(event.getName()))
    {
      newPage = new Page("monitoring/hostOverview", page.getProperties());
      newPage.setProperty("selTab", "0");
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if ("finish".equals(event.getName()))
    {
      // Finish goes back to the main admin page by redirect, keeping target, type and the other
      // page properties.
      newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.doCommand: OUT");

    return result;
  }


  /**
   * Builds the data for the install-prerequisites page. The node key chooses what the template
   * shows: errNode when the agent cannot be reached, naNode for an unsupported distribution, and
   * okNode with yes/no flags for patchInstallation, scriptsInstallation and yastInstallation
   * otherwise.
   */
  public static DataObject getInstallationData(RenderingContext context,
                                             String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.getInstallationData()");

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest)request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    ServletContext
        servletContext = (ServletContext)
        bajaContext.getService(ServletContext.class, null);
    HttpSession session = request.getSession();
    CacheManager
        cacheMgr = (CacheManager)
        ServiceUtil.getService(servletContext,
                               "oracle.sysman.emSDK.svc.cache.CacheManager");

    String yastPath = "";
    boolean yastPatch = false;
    String emScriptsPath = "";
    AgentProxy agentProxy = null;
    boolean err = false;
    boolean bYastScriptMissing = false;
    String OSType = "";

    // Only the proxy lookup and the distro query are inside this try; an exception from either
    // turns the whole result into errNode.
    try
    {
       agentProxy = HostAdminUtils.getAgentProxy(servletContext, request, targetName, targetType, "", "");
       OSType = agentProxy.getLinuxDistro();
    }
    catch (Exception e)
    {
      err = true;
    }

    if (err)
    {
      data.put("node", "errNode");
    }
    else
    {
      if(!"OTHERS".equals(OSType))
      {
        // These agent calls sit outside the try, so an exception from them is not turned into
        // errNode and leaves this method.
        yastPath = agentProxy.getYastRuntimePath();
        yastPatch = agentProxy.isYastPatched();
        emScriptsPath = agentProxy.getYastScriptsPath();

        // For these two distribution names, patch and scripts are reported as installed whatever
        // the agent says. The yast flag needs both paths non-empty; for example, yastPath set but
        // emScriptsPath empty gives yastInstallation no.
        if ("Red Hat".equals(OSType)||"Enterprise Linux".equals(OSType))
        {
          data.put("patchInstallation", "yes");
          data.put("scriptsInstallation", "yes");
          if ((yastPath == null) || ("").equals(yastPath) || (emScriptsPath == null) || ("").equals(emScriptsPath))
             data.put("yastInstallation", "no");
          else
             data.put("yastInstallation", "yes");
        }
        else
        {
          // Other recognized distributions are reported as having YaST; the scripts flag follows
          // emScriptsPath and the patch flag follows isYastPatched.
          data.put("yastInstallation", "yes");
          if ((emScriptsPath == null) || ("").equals(emScriptsPath))
            data.put("scriptsInstallation", "no");
          else
            data.put("scriptsInstallation", "yes");

          if (yastPatch)
            data.put("patchInstallation", "yes");
          else
            data.put("patchInstallation", "no");
        }

        data.put("node", "okNode");
      }
      else if("OTHERS".equals(OSType))
      {
        ResourceBundle hrb = NLSUtil.getBundle(HostResourceBundle.class.getName(), (HttpServletRequest)request);
        String message = "";
        // MessageFormat still applies its pattern rules with an empty argument array, so quoting
        // in the resource text is processed, for example a doubled apostrophe becomes one.
        message = MessageFormat.format(hrb.getString(
            "HOST_ADMIN_FEATURE_UNAVAILABLE"),
            new Object[] {  });
        data.put("notAvailableMsg", message);
        data.put("node", "naNode");
      }
    }

    // Points the help link at the required-installs topic for this page.
    oracle.sysman.emSDK.util.help.Help.setHelpTopic(bajaContext,
      "host_common_cs_host_admin_required_installs");

    return data;
  }

  /**
   * Builds the main admin page data: a header and title for the host, plus six links, one for each
   * administration subpage. Each link carries the page's navigation context along with pageType,
   * type and target.
   */
  public static DataObject getHostAdminData(RenderingContext context,
                                             String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ServletContext
        servletContext = (ServletContext)
        bajaContext.getService(ServletContext.class, null);
    // The navigation context of the current page is copied into every subpage link below so that
    // each destination keeps it.
    Map map = ContextUtil.getContext(page);
    if (m_log.isDebugEnabled())
      m_log.debug("HostAdminPageHandler.getHostAdminData()");
    boolean err = false;
    DictionaryData pageData = new DictionaryData();
    String pageName = "";
    String hostTargetName = (String) page.getProperty(
      "target");
    String typeName = (String) page.getProperty("type");

    // For example, target myhost whose type label localizes to Host gives header "Host: myhost";
    // the title is then formatted from that header.
    String header = getPageTitle(hostTargetName, typeName, request);
    pageData.put("header", header);
    pageData.put("title", MntrUtil.getFormattedPageTitle(request, header));
    // Host Administration - Lookup Table Configuration
    //////////////////////////////////////////////////////////////////////////////////////////

    ArrayMap hostLookupTablePropMap = new ArrayMap(3 + map.size());
    // The capacity of 3 + map.size() fits the copied context entries plus the pageType, type and
    // target entries added next.
    ContextUtil.setContext(hostLookupTablePropMap, map);
    hostLookupTablePropMap.put("pageType", "current");
    hostLookupTablePropMap.put("type", typeName);
    hostLookupTablePropMap.put("target", hostTargetName);

    // The servlet-context path of the subpage and the property map are combined by
    // PageUtil.getDestination into the link stored under hostLookupTableDest for the template.
    pageName = BajaUtil.getServletContextPath(bajaContext,
        "monitoring/host/admin/hostLookupTableConfig");
    String hostLookupTableDest = PageUtil.getDestination(pageName,
        hostLookupTablePropMap, null);
    pageData.put("hostLookupTableDest", hostLookupTableDest);

    // Host Administration - OS Services
    //////////////////////////////////////////////////////////////////////////////////////////
    ArrayMap hostOSServicesPropMap = new ArrayMap(3 + map.size());
    // Same steps as the lookup-table link, for the OS services subpage.
    ContextUtil.setContext(hostOSServicesPropMap, map);
    hostOSServicesPropMap.put("pageType", "current");
    hostOSServicesPropMap.put("type", typeName);
    hostOSServicesPropMap.put("target", hostTargetName);

    pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/host/admin/hostOSServices");
    String hostOSServicesDest = PageUtil.getDestination(pageName, hostOSServicesPropMap,
      null);
    pageData.put("hostOSServicesDest", hostOSServicesDest);


    // Host Administration - Default Run Level
    //////////////////////////////////////////////////////////////////////////////////////////

    ArrayMap hostDefaultRunLevelPropMap = new ArrayMap(3 + map.size());
    // Same steps again, for the default run level subpage.
    ContextUtil.setContext(hostDefaultRunLevelPropMap, map);
    hostDefaultRunLevelPropMap.put("pageType", "current");
    hostDefaultRunLevelPropMap.put("type", typeName);
    hostDefaultRunLevelPropMap.put("target", hostTargetName);

    pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/host/admin/hostDefaultRunLevel");
    String hostDefaultRunLevelDest = PageUtil.getDestination(pageName,
      hostDefaultRunLevelPropMap, null);
    pageData.put("hostDefaultRunLevelDest", hostDefaultRunLevelDest);

    // Host Administration - NFS Client Configuration
    //////////////////////////////////////////////////////////////////////////////////////////

    ArrayMap hostNFSClientPropMap = new ArrayMap(3 + map.size());
    // Same steps, for the NFS client subpage.
    ContextUtil.setContext(hostNFSClientPropMap, map);
    hostNFSClientPropMap.put("pageType", "current");
    hostNFSClientPropMap.put("type", typeName);
    hostNFSClientPropMap.put("target", hostTargetName);

    pageName = BajaUtil.getServletContextPath(bajaContext,
                                              "monitoring/host/admin/hostNFSClient");
    String hostNFSClientDest = PageUtil.getDestination(pageName,
      hostNFSClientPropMap, null);
    pageData.put("hostNFSClientDest", hostNFSClientDest);

    // Host Administration - Network Card
    //////////////////////////////////////////////////////////////////////////////////////////
    ArrayMap networkCardsPropMap = new ArrayMap(3 + map.size());
    // Same steps, for the network cards subpage.
    ContextUtil.setContext(networkCardsPropMap, map);
    networkCardsPropMap.put("pageType", "current");
    networkCardsPropMap.put("type", typeName);
    networkCardsPropMap.put("target", hostTargetName);

    pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/host/admin/hostNetworkCards");
    String networkCardsDest = PageUtil.getDestination(pageName, networkCardsPropMap,
      null);
    pageData.put("networkCardsDest", networkCardsDest);
    //////////////////////////////////////////////////////////////////////////////////////////

    // Host Administration - User Group Management
    //////////////////////////////////////////////////////////////////////////////////////////
    ArrayMap userGroupPropMap = new ArrayMap(3 + map.size());
    // Same steps, for the user and group management subpage.
    ContextUtil.setContext(userGroupPropMap, map);
    userGroupPropMap.put("pageType", "current");
    userGroupPropMap.put("type", typeName);
    userGroupPropMap.put("target", hostTargetName);

    pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/host/admin/hostUserGroup");
    String userGroupDest = PageUtil.getDestination(pageName, userGroupPropMap,
      null);
    pageData.put("userGroupDest", userGroupDest);

    // err is not changed anywhere in this method, so node resolves to okNode here.
    if (!err)
    {
      pageData.put("node", "okNode");
    }
    else
    {
      pageData.put("node", "errNode");
    }

    // Points the help link at the host admin page topic.
    oracle.sysman.emSDK.util.help.Help.setHelpTopic(bajaContext,
      "host_common_cs_host_admin_page");
    return pageData;
  }

  /**
   * Prefixes the target name with the localized label of its target type, falling back to Host
   * when no label is found.
   */
  public static String getPageTitle(String hostTargetName, String typeName,
                                    HttpServletRequest request)
  {
    String header = hostTargetName;
    String hostTypeDisplayName = "Host";
    String localizedHostTypeDisplayName = TargetMetricUtil.
        getLocalizedTargetTypeLabel(request, typeName);
    // A null label keeps the Host fallback, so a type with no localized label still yields "Host:
    // myhost".
    hostTypeDisplayName = localizedHostTypeDisplayName != null ?
        localizedHostTypeDisplayName : hostTypeDisplayName;
    // A label that is empty or all spaces leaves the header as the bare target name, with no
    // colon.
    if (hostTypeDisplayName != null && !hostTypeDisplayName.trim().equals(""))
      header = hostTypeDisplayName + ": " + hostTargetName;
    return header;
  }

}
