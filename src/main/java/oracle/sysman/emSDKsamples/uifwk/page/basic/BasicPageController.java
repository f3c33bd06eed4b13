package oracle.sysman.emSDKsamples.uifwk.page.basic;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *  PageHandler for the BasicPageDemo
 *
 *  This is the main class that controls the basic page sample.  The page is rendered
 *  using the view JSP basicPage.jsp
 *
 *  In this sample,the model is an collection of TargetInfo Beans, stored in
 *  the BasicPageModel of a BasicPageBean (in a arraylist)
 */
public class BasicPageController extends PageHandler
{
  private static final String BASIC_PAGE_CACHENAME_SESSION =
                                                           BasicPageController.class.getName() + ".Session";

  /**  Logger for this class. */
  private static final Category m_log =
                                      Category.getInstance(BasicPageModel.class);

  /**
   * Both branches call the parent, so missing target or type parameters never change the outcome.
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException,
                                                           ServletException
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    // required parameters  - target, target type
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // this sample doesn't do validation of required parameters
    if (targetName != null && targetType != null)
    {
      return super.validate(pageInfo);
    }

    // This is very basic sample, no validation code required
    return super.validate(pageInfo);
  }


  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
                                                              ServletException
  {
    Map params = pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();
    String sortValue;
    String sortState;
    String gotoValue;

    // get the event
    String event = (String) params.get("event");

    // Events only pass sort and paging choices on as request attributes;
    // BasicPageBean.prepareDataForRendering reads them later in the same request.
    if ("sort".equals(event))     // Sort table
    {
      // handle sort event
      sortValue = (String) params.get("value");
      sortState = (String) params.get("state");

      if (m_log.isDebugEnabled())
        m_log.debug("Samples Basic Page: sort event, sortValue = " + sortValue +
                    ", sortState = " + sortState);

      request.setAttribute("basicTableSortValue", sortValue);
      request.setAttribute("basicTableSortState", sortState);
    }
    else if ("goto".equals(event))
    {
      // handle navigation
      gotoValue = (String) params.get("value");

      // "all" is encoded as -1 for the bean. A non-numeric value makes Integer.valueOf throw
      // NumberFormatException.
      if ("all".equals(gotoValue)) // goto all
        request.setAttribute("gotoValue", new Integer(-1));
      else if (gotoValue != null) // goto page number
        request.setAttribute("gotoValue",
                             Integer.valueOf(gotoValue));
    }
    else if ("refresh".equals(event))
    {
      // Reset the Cached Data
      ServletContext context = pageInfo.getServletContext();
      HttpSession session = pageInfo.getServletRequest().getSession();

      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                    CacheManager.class.getName());

      // Clearing the model marks it uninitialized, so the next prepareData fetches it again from
      // the repository.
      BasicPageBean basicPageBean =
        (BasicPageBean)cacheMgr.getCachedObject(session, BASIC_PAGE_CACHENAME_SESSION);

      // nothing cached yet, so nothing to reset
      if (basicPageBean != null)
      {
        basicPageBean.getModelBean().clear();
      }

    }

    return super.handleEvent(pageInfo);
  }


  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
                                                              ServletException
  {
    BasicPageBean basicPageBean;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    ServletContext context = session.getServletContext();

    Help.setHelpTopic(request, "your_help_topic_here");

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  CacheManager.class.getName());


    basicPageBean =
      (BasicPageBean)cacheMgr.getCachedObject(session, BASIC_PAGE_CACHENAME_SESSION);
    // First visit in this session: a new bean whose model is uninitialized, so the fetch below
    // always runs.
    if (basicPageBean == null)
    {
      basicPageBean = new BasicPageBean();
    }


    // If the BasicPageBean has not been populated with the Model,
    // press on and fetch the Model from the target repository
    //
    // Note: In this demo, a cachebean, BasicPageBean, may hold one 'model'
    if (!basicPageBean.getModelBean().isInitialized())
    {
        // A simple demo implementation of a cache fetches model data from the target repository

    // get a connection to the global target store from the connection pool
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                                             ConnectionService.class.getName());
    // If getting a connection fails, the error is logged and rethrown, so no fetch is attempted.
    Connection conn = null;
    try {
        conn = connSrv.getConnection(request);
        }
    catch (SQLException e) {
      m_log.error("Error getting connection: " + e.getMessage());
      throw new ServletException("Error getting connection: " + e.getMessage(), e);
    }

    /* fetch model data from the target repository
 */

      basicPageBean.getModelBean().fetchModelDataFromDataSource(conn);

      // The flag makes prepareDataForRendering re-sort freshly fetched rows even when the sort
      // settings have not changed.
      basicPageBean.seModelNewlyFetched(true); // show that model is newly fetched
    }
    else
      basicPageBean.seModelNewlyFetched(false); // model already existed before, has not been
                                                // fetched from target repository in this round-trip

    // prepare data for rendering (ie. populate data structure that holds the table model data
    // into the request)
    basicPageBean.prepareDataForRendering(request);

    // Store the updated BasicPageBean in the session cache

    cacheMgr.setCachedObject(session, BASIC_PAGE_CACHENAME_SESSION, basicPageBean);

    // render the Basic Page in basicPage.jsp

    pageInfo.setFileName("/uifwksamples/page/basic/basicPage.jsp");

    return super.prepareData(pageInfo);
  }


  // Returns the Page Title
  protected String getPageHeader(PageInfo pageInfo)
  {
    return "Basic Page Demo";
  }

  // Returns the Navigator Path (ie. Truncated Tree Path in the Navigator Tree)
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Don't need to do much here
    Link links[] = new Link[3];
    links[0] = new SelectionLink("targets");
    links[1] = new Link();
    links[1].setText("UI Framework Samples");
    links[1].setShortDesc("UI Framework Samples");
    String returnUrl = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest()
                                                                                 , "/uifwksamples"
                                                                                )
                                                    , null
                                                    );
    links[1].setDestination(returnUrl);
    links[2] = new Link();
    links[2].setText("Basic Page Demo");

    return links;
  }
}
