package oracle.sysman.eml.target.svc;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;

import org.apache.log4j.Category;

/**
 * Segment handler for the service availability history page
 */
public class SvcAvailHistoryHGridSegmentHandler extends PageSegmentHandler
{

  /**
   * Called by framework prior to handling a page segment to trigger
   * the creation & storage of the segment's bean in the backing page's
   * view bean
   */
  public Object getPageSegmentBean(PageSegmentContext psc, boolean newPage)
  {
    final HttpServletRequest request = psc.getHttpServletRequest();
    final ServletContext servletContext = request.getSession()
                                                 .getServletContext();

    // The bean is cached per segment instance under AVAILHIST_SEG_CACHE plus the instance name, so
    // two hgrids on one page keep separate state; the same key must be used in handleEvent and
    // handleEventPreliminaries.
    SvcAvailHistoryHGridSegmentViewBean availHistoryBean = (SvcAvailHistoryHGridSegmentViewBean) AggSvcUtil.getCachedPageObject(request,
                                                                                                                                 servletContext,
                                                                                                                                 SvcAvailHistoryHGridSegmentViewBean.AVAILHIST_SEG_CACHE
                                                                                                                                 + psc.getPageSegmentInstanceName());
    // On a cache miss a fresh bean is built and stored under the same key, so later requests reuse
    // it until handleEventPreliminaries clears it.
    if (availHistoryBean == null)
    {
      availHistoryBean = new SvcAvailHistoryHGridSegmentViewBean(psc.getHttpServletRequest(),
                                                                 SvcAvailHistoryHGridSegmentViewBean.AVAILHIST_SEG_CACHE
                                                                 + psc.getPageSegmentInstanceName());

      AggSvcUtil.setCachedPageObject(request,
                                     servletContext,
                                     SvcAvailHistoryHGridSegmentViewBean.AVAILHIST_SEG_CACHE
                                     + psc.getPageSegmentInstanceName(),
                                     availHistoryBean);

    }
    return availHistoryBean;
  }


  /**
   * Populate the appropriate availability history hgrid data into the page
   *
   * @param psc
   * @return PageForward
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {


    final HttpServletRequest request = psc.getHttpServletRequest();
    final ServletContext servletContext = request.getSession()
                                                 .getServletContext();
    NLSUtil.getBundle(AggSvcMsg.class.getName(), request);


    // Set segment to JSP associated with this handler
    psc.setFileName("target/svc/svcAvailHistoryHGridSegment");


    // Handle segment data population
    SvcAvailHistoryHGridSegmentViewBean availHistoryBean = (SvcAvailHistoryHGridSegmentViewBean) psc.getPageSegmentBean();

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String pageType = request.getParameter("pageType");
    String periodStr = (String) request.getAttribute("period");

    // A null root node means the tree has never been filled for this cached bean, so the default
    // view is built with no node and a plain proxy.
    if (availHistoryBean.getRootNode() == null)
    {
      // default view on the page selected
      availHistoryBean.setTreeData(psc, targetName, targetType, pageType, periodStr,
                                      null, null, null);

      // Breadcrumbs are always off for this hgrid; every proxy assigned in this class sets the
      // same flag.
      HGridDataProxy proxy = new ClientStateHGridDataProxy();
      ((ClientStateHGridDataProxy) proxy).setBreadCrumbsEnabled(false);
      availHistoryBean.setProxy(proxy);
    }
    else if (availHistoryBean.getHGridUpdateFlag())
    {
      // request caused the hgrid data display to change
      String node = request.getParameter("node");
      // The node parameter picks the subtree to rebuild when an event set the update flag; without
      // the flag a cached tree is shown unchanged.
      availHistoryBean.setTreeData(psc, targetName, targetType, pageType, periodStr,
                                      null, null, node);

      // if this was just a _root or node drill-in, no need to hit the server.
      // But initializing the proxy is good enough for that.
      handleSubservicesEvent(psc);
    }


    //set attribute and value whether or not the type is displayed on page
    SvcAvailHistoryHGridSegmentHandler.setShowTypeAndLegend(psc);

    // Must run after the bean and legend attributes are set, since the framework renders the
    // segment from them.
    return super.prepareData(psc);
  }


  /**
   * Handles a 'special' event
   *
   * @param psc
   * @return PageForward
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    final HttpServletRequest request = psc.getHttpServletRequest();
    final String event = request.getParameter("event");


    final String source = request.getParameter("source");

    // Only sources whose name starts with this segment's cache key mark this bean for update, so
    // events from another hgrid instance on the page leave it alone.
    if (source != null && source.length() > 0 &&
        source.startsWith(SvcAvailHistoryHGridSegmentViewBean.AVAILHIST_SEG_CACHE +
                          psc.getPageSegmentInstanceName()))
    {
      // means it is for this hgrid
      SvcAvailHistoryHGridSegmentViewBean availHistoryBean = (SvcAvailHistoryHGridSegmentViewBean) psc.getPageSegmentBean();
      availHistoryBean.setHGridUpdateFlag(true);
    }

    // These events match the ones whose cache is dropped in handleEventPreliminaries, so the bean
    // seen here is freshly built and needs the update flag set.
    if (event == null || "Refresh".equals(event) ||
        SvcCompAvailUIBean.CHANGE_PERIOD_EVENT.equals(event) ||
        SvcCompAvailUIBean.CHANGE_KEY_COMP_EVENT.equals(event))
    {
      // A request with no event is the first page view, and key components are shown by default.
      if (event == null)
      {
        //default view, show key components. result: ?show_key_components=on
        request.setAttribute(SvcCompAvailUIBean.SHOW_KEY_COMPONENTS_CHECKBOX_ID, "on");
      }

      SvcAvailHistoryHGridSegmentViewBean availHistoryBean = (SvcAvailHistoryHGridSegmentViewBean) psc.getPageSegmentBean();
      availHistoryBean.setHGridUpdateFlag(true);

      // Note: We just want to setup the proxy here so that it's
      // available to the view bean when it's populateValues() call
      // is triggered later on as part of the segment display step.
      // Actual population of availHistoryBean with tree model
      // data is deferred until prepareData() is called on the
      // subsequent segment submission

      handleSubservicesEvent(psc);
    }

    // Runs after the update flag and proxy are set so the superclass handling sees them.
    return super.handleEvent(psc);
  }

  /**
   * This is called very early and very frequently, to temporarily disable some events that we intentionally do not repeat
   *
   * @param psc
   */
  public static void handleEventPreliminaries(PageSegmentContext psc)
  {
    final HttpServletRequest request = psc.getHttpServletRequest();
    final String event = request.getParameter("event");

    // For the default view, Refresh, a period change or a key-component change, the cached bean is
    // dropped so getPageSegmentBean rebuilds it with fresh data; this list must stay in step with
    // handleEvent.
    if (event == null || "Refresh".equals(event) ||
        SvcCompAvailUIBean.CHANGE_PERIOD_EVENT.equals(event) ||
        SvcCompAvailUIBean.CHANGE_KEY_COMP_EVENT.equals(event))
    {
      AggSvcUtil.cleanCachedPageObject(request,
                                       request.getSession()
                                              .getServletContext(),
                                       SvcAvailHistoryHGridSegmentViewBean.AVAILHIST_SEG_CACHE +
                                       psc.getPageSegmentInstanceName());
    }

    // Other tree events such as expand or focus keep the cached bean and only swap its proxy.
    handleSubservicesEvent(psc);
  }


  /**
   * Handles events common to the both treed-table subservices, namely expand/collapse & focus events
   *
   * @param psc
   */
  public static void handleSubservicesEvent(PageSegmentContext psc)
  {
    final HttpServletRequest request = psc.getHttpServletRequest();
    final String event = request.getParameter("event");
    final String state = request.getParameter("state");
    String aroot = request.getParameter("root");
    String anode = request.getParameter("node");

    // Handle focus vs root ambiguity
    if (aroot == null)
    {
      // When no root parameter is sent, the _root parameter is used in its place.
      aroot = request.getParameter("_root");
    }

    // Determine the specific type of TSE event we need to handle
    HGridDataProxy proxy = null;
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, aroot, anode);
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, aroot);
    }
    else if ("expandAll".equals(event))
    {
      // expandAll and collapseAll differ only in the last flag: true for expandAll, false for
      // collapseAll.
      proxy = new ClientStateHGridDataProxy(state, aroot, true);
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, aroot, false);
    }
    else if ("next".equals(event))
    {
      // next and previous differ only in the last flag: false for next, true for previous.
      proxy = new ClientStateHGridDataProxy(state, aroot, anode, false);
    }
    else if ("previous".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, aroot, anode, true);
    }
    else
    {
      // This is default focus action when breadcrumb is not enabled i.e.
      // the focus link is clicked on 1st view page.
      proxy = new ClientStateHGridDataProxy();
    }

    ((ClientStateHGridDataProxy) proxy).setBreadCrumbsEnabled(false);

    SvcAvailHistoryHGridSegmentViewBean availHistoryBean = (SvcAvailHistoryHGridSegmentViewBean) psc.getPageSegmentBean();
    // The bean may be absent here, since this can run before getPageSegmentBean has stored one;
    // the proxy is then dropped.
    if (availHistoryBean != null)
    {
      availHistoryBean.setProxy(proxy);
    }
  }
  
  /**
   * Set the 'showType' field on the SvcAvailHistoryHGridSegmentViewBean 
   * and the "status images" variables to context scope.
   * 
   */
  public static void setShowTypeAndLegend(PageSegmentContext psc){
    final HttpServletRequest request = psc.getHttpServletRequest();
    final ServletContext servletContext = request.getSession()
                                                 .getServletContext();   
    
    SvcAvailHistoryHGridSegmentViewBean availHistoryBean = (SvcAvailHistoryHGridSegmentViewBean) psc.getPageSegmentBean();
    
    String targetType  = request.getParameter("type");
    // Aggregate services hide the Type column; every other target type shows it.
    if (TargetUtil.isAggregateService(request, targetType))
    {
      availHistoryBean.setShowType(Boolean.FALSE);
    }
    else
    {
      availHistoryBean.setShowType(Boolean.TRUE);   // Do we need to show the Type column?
    } 
    
    // Legend image URLs are built from the context path, e.g. "/em" plus "/images/bar_up.gif"
    // gives "/em/images/bar_up.gif".
    String contextPath = EMServletUtil.getContextPath(servletContext);
    // Create home page variables holding the status image URLs for the legend
    String statDown = "bar_down.gif"; // the file
    psc.setAttribute( "STATUS_DOWN", (contextPath + "/" + "images/" + statDown));
    String statUnknown = "bar_unknown.gif"; // the file
    psc.setAttribute( "STATUS_UNKNOWN", (contextPath + "/" + "images/" + statUnknown));
    String statBlackout = "bar_blackout.gif"; // the file
    psc.setAttribute( "STATUS_BLACKOUT", (contextPath + "/" + "images/" + statBlackout));
    String statUp = "bar_up.gif"; // the file
    psc.setAttribute( "STATUS_UP", (contextPath + "/" + "images/" + statUp));
    String statError = "bar_metric_error.gif"; // the file
    psc.setAttribute( "STATUS_ERROR", (contextPath + "/" + "images/" + statError));
    String statAgentDwn = "bar_agent_down.gif"; // the file
    psc.setAttribute( "STATUS_AGENT_DOWN", (contextPath + "/" + "images/" + statAgentDwn));
    String statPerfprob = "bar_perfprob.gif"; // the file
    psc.setAttribute( "STATUS_PERFORMANCE_PROBLEM", (contextPath + "/" + "images/" + statPerfprob));
  }
  
  private static final Category m_log = Category.getInstance(SvcAvailHistoryHGridSegmentHandler.class);
}
