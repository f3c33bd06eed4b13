/*
 * Extends the generic target home page handler with paging for a cached alerts table, plus its own
 * page header, validation and navigator path. A request whose 'event' parameter is 'goto' first
 * repositions the alert list held in the session cache, and then goes through the base handler's
 * event flow. Validation switches the page to the error view when the 'target' or 'type' page
 * property is missing. The header is read from the view model already stored on the request.
 */
package oracle.sysman.emSDK.tgt.home.em2go;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class HomePageHandlerEm2go extends HomePageHandler
{
  private static final Category s_log =
    Category.getInstance(HomePageHandlerEm2go.class);

  /**
   * Builds a new HomePageModel from the page info on each call, so no model instance is carried
   * from one request to the next.
   */
  protected HomePageModel getHomePageModel(PageInfo pageInfo)
  {
    return new HomePageModel(pageInfo);
  }

  /**
   * Expects the request attribute 'viewModel' to already hold a HomePageModel, and returns that
   * model's target display name as the header.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HomePageModel model =
      (HomePageModel)(pageInfo.getServletRequest().
                        getAttribute("viewModel"));

    String name = model.getTargetDisplayName();

    return name;
  }

  /**
   *  this method captures an event sent from page, handles everything,
   *           and returns the correct
   *          {@link oracle.sysman.emSDK.svlt.PageForward}.
   *  @param pageInfo  information about this page
   *  @return will return the correct
   *                  {@link oracle.sysman.emSDK.svlt.PageForward}.
   *
   */
  protected PageForward handleEvent(PageInfo pageInfo)
                             throws ServletException, IOException
  {
    String event = pageInfo.getServletRequest().getParameter("event");

    // Only the exact, case-sensitive value 'goto' triggers the extra paging step. Every event,
    // 'goto' included, is then passed on to the base handler.
    if ((event != null) && ((event.equals("goto"))))
    {
      handleGotoEventEm2go(pageInfo);
    }

    return super.handleEvent(pageInfo);
  }

  /**
   * Repositions the cached alert list whose cache name is built from the page path, the target
   * name, the target type and the 'source' request parameter. Nothing changes when the session
   * cache has no entry under that name, or when the entry has no 'alertList'.
   */
  private void handleGotoEventEm2go(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map properties = pageInfo.getProperties();
    String targetName = (String)properties.get("target");
    String targetType = (String)properties.get("type");
    String tableName = request.getParameter("source");
    CacheManager cacheMgr = (CacheManager)
                            ServiceUtil.getService(context,
                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = HomeUtil.getAlertsTableCacheName(pageInfo.getPath(),
                                                        targetName,
                                                        targetType,
                                                        tableName);

    Map cacheData = (Map)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.get("alertList");
      if (list != null)
      {
        // 'value' is either 'all' or a one-based row number. Any other value goes straight to
        // Integer.parseInt.
        String value = request.getParameter("value");
        int start = 0;
        boolean showAll = false;

        if ((value != null) && (value.equals("all")))
        {
          showAll = true;
        }
        else
        {
          start = Integer.parseInt(value);
        }

        // A positive value pages from that row. For example, value '21' sets the list's zero-based
        // start to 20 and turns on piecemeal fetching. It also stores blockSize, the range 1 to
        // getMax(), and the start converted back to one-based into the cached map for the page to
        // render. A value of 0 or below, other than 'all', leaves the list untouched.
        if (start > 0)
        {
          list.setStart(start - 1);
          list.setPieceMeal(true);
          cacheData.put("blockSize", new Integer(list.getBlockSize()));
          cacheData.put("minValue", new Integer(1));
          cacheData.put("maxValue", new Integer(list.getMax()));
          cacheData.put("start", new Integer(list.getStart()+1));
        }
        else if (showAll)
        {
          list.setStart(0);
          list.setPieceMeal(false);
        }
      }
    }
  }

  /**
   * this method is the main method where all validation will be done.
   *           If any checks fail the user can always use
   *          {@link oracle.sysman.emSDK.svlt.PageInfo#setFileName} to
   *                  redirect to an error page.
   *  @param pageInfo  information about this page
   */
  protected PageForward validate(PageInfo pageInfo)
                          throws IOException, ServletException
  {
   ServletContext context = pageInfo.getServletContext();
    Map props = pageInfo.getProperties();

    // A null property map, or a missing 'target' or 'type' key, switches the page to the error
    // view with the SDK UI bundle entry keyed '11'. super.validate still runs afterwards in both
    // cases.
    if (props == null ||
        !props.containsKey("target") ||
        !props.containsKey("type"))
    {
      setErrorMessage(pageInfo,
                      NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                        pageInfo.getServletRequest()).
                        getString( "11" ));
    }

    return super.validate(pageInfo);
  }

  /**
   * <pre>
   *      Override this method if you want to define your own
   *             Navigator path.
   * </pre>
   *  @param pageInfo  information about this page
   *  @return a
   *                  {@link oracle.sysman.emSDK.nav.Link} array
   *
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Link[] path = null;
    Vector vect = new Vector();
    Link link = new Link();
    link.setName(pageInfo.getPath());
    Map props = pageInfo.getProperties();

    if (props != null)
    {
      Iterator it = props.keySet().iterator();
      String key = null;

      while(it.hasNext())
      {
        key = (String)it.next();
        link.setProperty(key, (String)props.get(key));
      }
    }

    addTargetLinks(context, request, link, vect);
    // Copies the collected links into an array of exactly that size, keeping their insertion
    // order.
    path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }

  /**
   * Appends breadcrumb links to vect in display order.
   */
  private static void addTargetLinks(ServletContext context,
                                     HttpServletRequest request,
                                     Link link,
                                     Vector vect)
  {
    Link[] parentPath = null;
    LinkFactoryManager lfm =
      (LinkFactoryManager)ServiceUtil.getService(context,
                                                 LinkFactoryManager.class.getName());
    Link tmpLink = null;

    // parentPath is null at this point, so the root '/' link is appended first and then the
    // 'targets' link.
    if ((parentPath == null) ||
        (parentPath.length == 0))
    {
      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);
    }
    else
    {
      for (int i = 0; i < parentPath.length; i++)
      {
        vect.addElement(parentPath[i]);
      }
    }
  }

  /**
   * Points the page at the 'error' file and leaves an 'errorTable' request attribute for the error
   * page to render. Its 'titleText' is the localized ERROR string and its 'mainText' is msg.
   */
  private void setErrorMessage(PageInfo pageInfo, String msg)
  {
    // forward to the error page
    pageInfo.setFileName("error");
    HashMap errorTable = new HashMap();
    errorTable.put("titleText", NLSUtil.getBundle(SDKUIMsg.class.getName(),
                               pageInfo.getServletRequest()).getString("ERROR"));
    errorTable.put("mainText", msg);
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("errorTable", errorTable);
  }
}
