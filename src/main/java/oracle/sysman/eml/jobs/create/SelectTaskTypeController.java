/*
 * Drives a page where the user picks a task type and is then sent back to a return URL.
 * prepareData fills the request attributes "taskTypes" and "returnURL" from an inter-page message
 * map. It keeps that map in the session cache so later requests without a message can rebuild the
 * page. handleEvent acts on the submitted event. On continue it forwards to the return URL with
 * the chosen type in a new inter-page message, and on continue or cancel it clears the cache.
 * getNavigatorPath records this page as a breadcrumb link in the session instead of returning a
 * navigation path.
 */
package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

public class SelectTaskTypeController extends PageHandler
{

  static final String TASK_ADD_EVENT = "onSelectTaskType";
  static final String CANCEL_EVENT = "onTaskCancel";
  static final String CONTINUE_EVENT = "onTaskContinue";

  public SelectTaskTypeController()
  {

  }

  protected PageForward handleEvent(PageInfo pInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pInfo.getServletRequest();

    String event = request.getParameter("event");
    String newEvent = event;
    String destPage = request.getParameter("returnURL");

    // A missing event, or a returnURL that fails isLocalURL, ends the request with no forward at
    // all.
    if (event == null || !isLocalURL(destPage))
    {
      return null;
    }

    if (event.equals(CONTINUE_EVENT))
    {
      // retrive the task type from the request
      String taskType = request.getParameter("addTaskType");
      // Without a chosen type, continue still clears the cache and forwards to the plain return
      // URL, with no event or message added.
      if(taskType != null)
      {
        // The return page receives the onSelectTaskType event and a message body holding
        // addTaskType and the original returnURL.
        destPage = URLUtil.appendEvent(destPage, TASK_ADD_EVENT);
        Map ipmData = new HashMap();
        ipmData.put("addTaskType", taskType);
        ipmData.put("returnURL", request.getParameter("returnURL"));

        // pass the task type to the return page using an inter-page message
        MessageManager mm
          = MessageManager.getInstance(request.getSession());
        InterPageMessage ipm  = new InterPageMessage();
        ipm.setBody(ipmData);
        destPage = mm.appendToURL(destPage, ipm);
      }
      clearCache(request);
    }
    else if(event.equals(CANCEL_EVENT))
    {
      clearCache(request);
    }

    // Events other than continue and cancel forward to the return URL but leave the cached data in
    // place.
    return new PageForward(destPage, true);
  }
  protected PageForward prepareData(PageInfo pInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pInfo.getServletRequest();

    NLSUtil.getBundle(JobsResource.class.getName(), request);

    // A message is present when another page opens this one; on a later request, such as a
    // redisplay, only the cache holds the data.
    Map pageProperties = JobUtil.getInterPageMessageMap(request);
    if (pageProperties != null)
    {
      // populate the page with the data from inter page message map
      request.setAttribute("taskTypes", pageProperties.get("targetTypes"));
      request.setAttribute("returnURL", (String) pageProperties.get("returnURL"));

      // clear the cache
      clearCache(request);

      // put the pageProperties in the cache for later retrieval
      HttpSession session = request.getSession();
      String cacheKey = getCacheKey();
      CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(session.getServletContext(),
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");
      // Cache without a time limit.
      cacheMgr.setCachedObject(session, cacheKey, pageProperties, Long.MAX_VALUE);

    }
    else // retrive the information from the cache
    {

      Map cachedData = getCachedSelTaskTypeData(request);

      if (cachedData != null)
      {
        request.setAttribute("taskTypes", cachedData.get("targetTypes"));
        request.setAttribute("returnURL", (String)cachedData.get("returnURL"));
      }
    }

    pInfo.setFileName("jobs/main/selectTaskType");
    Help.setHelpTopic(request, "oemjobs_cs_multi_init_error_task_type");
    return super.prepareData(pInfo);
  }

  protected String getPageHeader(PageInfo pPageInfo)
  {
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), pPageInfo.getServletRequest());
    return jobsRB.getString("SELECT_TASK_TYPE_TITLE");
  }


  private Map getCachedSelTaskTypeData(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    String cacheKey = getCacheKey();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(session.getServletContext(),
                                            "oracle.sysman.emSDK.svc.cache.CacheManager");

    Map data = (Map) cacheMgr.getCachedObject(session, cacheKey);

    return data;
  }

  private void clearCache(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    String cacheKey = getCacheKey();

    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(session.getServletContext(),
                                            "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.removeCachedObject(session, cacheKey);
  }

  /**
   * The key is fixed, so each session has a single slot for this page's data, and a second open
   * selection replaces the first.
   */
  private String getCacheKey()
  {
    return "SELECT_TASK_TYPE_KEY";
  }

  private static boolean isLocalURL(String pURL)
  {
    if (pURL == null)
    {
      return true;
    }
    String url = pURL.trim();
    for (int i = 0; i < url.length(); i++)
    {
      if (url.charAt(i) < 0x20)
      {
        return false;
      }
    }
    // These starts would be read as a host name rather than a path on this server, so they are
    // refused before the colon test.
    if (url.startsWith("//") || url.startsWith("/\\") || url.startsWith("\\"))
    {
      return false;
    }
    int colon = url.indexOf(':');
    if (colon < 0)
    {
      return true;
    }
    // A colon after any of these characters is part of a path, query or fragment, not a scheme.
    String[] separators = { "/", "?", "#" };
    for (int i = 0; i < separators.length; i++)
    {
      int pos = url.indexOf(separators[i]);
      if (pos >= 0 && pos < colon)
      {
        return true;
      }
    }
    return false;
  }
  /**
   * Only ctxType is carried into this page's own URL, so the breadcrumb link reopens it in the
   * same context.
   */
  protected Map getUrlProperties(HttpServletRequest request)
  {
    Map properties = new HashMap();
    String ctxType = request.getParameter("ctxType");
    if (ctxType != null)
    {
      properties.put("ctxType", ctxType);
    }
    return properties;
  }
  public Link[] getNavigatorPath(PageInfo pInfo)
  {

    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession session = request.getSession();

    String header = getPageHeader(pInfo);
    Map pageProperties = getUrlProperties(request);
    String page = pInfo.getPath();

    // Get the URL of this page
    String url = ServletUtil.getServletContextPath(request, page);
    url = URLUtil.getURL(url, pageProperties, null);

    // Create Task Breadcrumb Containing our self.
    Link taskLink = new Link();
    taskLink.setName(page);
    taskLink.setText(header);
    taskLink.setDestination(url);

    // The breadcrumb goes into the session as "taskBreadCrumb", and no navigator path is returned.
    session.setAttribute("taskBreadCrumb", taskLink);

    //need to display navigator for admin side.
    String ctxType = request.getParameter("ctxType");
    // The "userCA" context also gets the admin-side navigator bean as a request attribute.
    if("userCA".equals(ctxType)){
      //creating data object for admin side navigator.
      AdminSideNavData adminSideNavData = new AdminSideNavData(pInfo);
      request.setAttribute("adminSideNavBean", adminSideNavData);
    }

    // no navigation path is returned for this page
    return null;
  }

}
