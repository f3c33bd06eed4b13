package oracle.sysman.eml.gensvc.view.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestSummaryViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The View Test summary segment handler for the service view test page. Builds
 * the GenSvcTestSummaryViewBean and controls the refresh actions for the bean.
 */
 public class GenSvcTestSummaryHandler extends PageSegmentHandler
{
  // The logger
  private static final Category m_log
    = Category.getInstance(GenSvcTestSummaryHandler.class);

  /**
   * Builds the cache key for this segment's bean from the "target" and
   * "type" request parameters.
   * 
   * @see oracle.sysman.util.chronos.CacheHelper
   * 
   * @param request the servlet request
   * @return the cache key
   */
  private String getCacheKey(HttpServletRequest request)
  {
    // Unlike the hgrid handler, this key has no segment suffix, so there is one summary bean per
    // target.
    String targetName = (String) request.getParameter("target");
    String targetType = (String) request.getParameter("type");
    String key = CacheHelper.getCachedObjectKey(targetName, targetType,  
                                                GenSvcTestSummaryViewBean.class);
    
    return key;
  }

  /**
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#getPageSegmentBean(PageSegmentContext, boolean)
   */
  @Override
  protected Object getPageSegmentBean(PageSegmentContext ctx,
                                      boolean usePrivateCache)
  {
    HttpServletRequest request = ctx.getHttpServletRequest();
    GenSvcTestSummaryViewBean ui_bean = null;
    String key = getCacheKey(request);
    
    // check cache context first
    ui_bean = (GenSvcTestSummaryViewBean)CacheHelper.getCachedObject(request.getSession().getServletContext(), 
                                                                    request, key);
    // When usePrivateCache is false, a fresh bean always replaces the cached one.
    if ((ui_bean == null) || (!usePrivateCache))
    {
      // cache not found in the context, initialize it
      ui_bean = new GenSvcTestSummaryViewBean(ctx);
      // The timeout is 60 * 1000 = 60000 ms, one minute.
      CacheHelper.setCachedObject(request.getSession().getServletContext(), 
                                  request, key, ui_bean, 
                                  60 * 1000, 1);
      ctx.setPageSegmentBean(ui_bean);
      // this is the first time for this bean, so 
      // force refresh.
      GenSvcUtil.setRefreshTrue(request);
    }

    // A cached bean outlives its request, so it is rebound to the current request on every call.
    if (ui_bean != null)
      ui_bean.setRequest(request);

    return ui_bean;
  }


  /**
   * Called when an event occurs. Table sort and navigation events are passed
   * to the table; a refresh event marks the data for refresh.
   * 
   * @param psc the PageSegmentContext
   * @return the result of the superclass event handling
   * 
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(PageSegmentContext)
   */
  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    // get event parameters
    String event = request.getParameter("event");
    GenSvcTestSummaryViewBean ui_bean = 
      (GenSvcTestSummaryViewBean)psc.getPageSegmentBean();
    
    // A missing event is treated as a Refresh, so a first load reloads the data.
    if (event == null)
      event = "Refresh";

      // handle table events
    if (event != null) 
    {
      if ("sort".equals(event) || "goto".equals(event))
      {
        // Sort and goto events are passed to the table only when a bean and its table both exist.
        if (ui_bean != null && ui_bean.getTable() != null)
          ui_bean.getTable().handleEvent(psc.getHttpServletRequest());
      }
      else if ("Refresh".equals(event))
        GenSvcUtil.setRefreshTrue(request);
    }

    return super.handleEvent(psc);
  }

  /**
   * Utility method to refresh data as necessary based on user actions
   * 
   * @param psc the current PageSegmentContext
   * @param ui_bean the summary view bean to refresh
   */
  private void refreshData(PageSegmentContext psc, GenSvcTestSummaryViewBean ui_bean)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    // The home data must already be on the request under GenSvcHomeHandler's key; if it is absent,
    // null is set.
    GenSvcHomeData data_bean = 
      (GenSvcHomeData)request.getAttribute(GenSvcHomeHandler.GENSVC_HOME_DATA_KEY);
    OracleConnection conn = null;

    ui_bean.setDataBean(data_bean);

    try
    {
      conn = GenSvcUtil.getConnection(request);
      // Failures are logged and reported on the request instead of being rethrown.
      ui_bean.prepareData(psc, conn);
    }
    catch (GenSvcException e)
    {
      m_log.error(e.getMessage(), e);
      GenSvcUtil.handleException(request, e);
    }
    finally
    {
      // The connection is closed on every path; conn is null if getConnection failed.
      JDBCUtil.close(conn);
    }

  }

  /**
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#prepareData(PageSegmentContext)
   */
  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();

    GenSvcTestSummaryViewBean ui_bean = 
      (GenSvcTestSummaryViewBean) psc.getPageSegmentBean();

    // The flag is set when a new bean was built or on a Refresh event.
    if (GenSvcUtil.checkRefresh(request))
      refreshData(psc, ui_bean);

    psc.setAttribute("GenSvcTestSummaryViewBean", ui_bean);
    psc.setFileName("/gensvc/view/gensvcViewTestSummary.jsp");

    return super.prepareData(psc);
  }
}
