package oracle.sysman.eml.gensvc.view.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcTestPerfData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestHGridViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The View Test hgrid segment handler for the service view test page. Builds
 * the GenSvcTestHGridViewBean and controls the refresh actions for the bean.
 */

public class GenSvcTestHGridHandler extends PageSegmentHandler
{
  // The logger
  private static final Category m_log
    = Category.getInstance(GenSvcTestHGridHandler.class);

  /**
   * Builds the cache key for this segment's bean from the target and the
   * test type.  All test segments share the same page type, so the test type
   * is appended to the key returned by getCachedObjectKey() to give each
   * segment its own cache entry.
   * 
   * @param request the servlet request
   * @param testType the test type of this segment
   * @return the cache key
   */
  private String getCacheKey(HttpServletRequest request, String testType)
  {
    String targetName = GenSvcUtil.getTargetName(request);
    String targetType = GenSvcUtil.getTargetType(request);
    String key = CacheHelper.getCachedObjectKey(targetName, targetType,  
                              GenSvcTestHGridViewBean.class);
    // The test type is joined to the key with no separator, so each hgrid segment on the page gets
    // its own cache entry under the same target.
    key += testType;
    return key;
  }

  /**
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#getPageSegmentBean(PageSegmentContext, boolean)
   */
  @Override
  protected Object getPageSegmentBean(PageSegmentContext ctx, boolean usePrivateCache)
  {
    HttpServletRequest request = ctx.getHttpServletRequest();
    GenSvcTestHGridViewBean ui_bean = null;
    String                  key     = getCacheKey(request, ctx.getPageSegmentInstanceName());
    
    // check cache context first
    ui_bean = (GenSvcTestHGridViewBean)CacheHelper.getCachedObject(request.getSession().getServletContext(), 
                                                                   request, key);

    // When usePrivateCache is false, a new bean is always built and replaces any cached one, even
    // if an entry was found.
    if ((ui_bean == null) || (!usePrivateCache))
    {
      // cache not found in the context, initialize it
      ui_bean = new GenSvcTestHGridViewBean(ctx);
      // The timeout is 60 * 1000 = 60000 ms, one minute.
      CacheHelper.setCachedObject(request.getSession().getServletContext(), 
                                  request, key, ui_bean, 
                                  60 * 1000, 1);
      // Only a newly built bean is attached to the context here; a bean found in the cache is just
      // returned.
      ctx.setPageSegmentBean(ui_bean);
      // this is the first time for this bean, so    
      // force refresh.
      GenSvcUtil.setRefreshTrue(request);
    }
    
    // A cached bean outlives the request that built it, so it is pointed at the current request on
    // every call.
    if (ui_bean != null)
      ui_bean.setRequest(request);


    return ui_bean;
  }

  /**
   * Utility method to refresh data as necessary based on user actions
   * 
   * @param ui_bean the hgrid view bean to refresh
   * @param psc the current PageSegmentContext
   */
  private void refreshData(GenSvcTestHGridViewBean ui_bean, PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    // The refresh flag is false because the page handler has already rebuilt the data bean for a
    // Refresh. The result can be null if loading failed.
    GenSvcTestPerfData data_bean = GenSvcTestPerfHandler.getDataBeanFromCache(request, false);
    OracleConnection conn = null;
    
    // The data bean must be set before prepareData, which builds from it.
    ui_bean.setDataBean(data_bean);

    try
    {
      conn = GenSvcUtil.getConnection(request);
      // prepareHGrid runs only after prepareData succeeds; if prepareData throws, the hgrid is not
      // rebuilt.
      ui_bean.prepareData(psc,conn);
      ui_bean.prepareHGrid(psc);
    }
    catch (GenSvcException e)
    {
      m_log.error(e.getMessage(), e);
      // The error is reported on the request rather than rethrown, so the page still renders.
      GenSvcUtil.handleException(request, e);
    }
    finally
    {
      // Runs on every path; conn is still null if getConnection failed.
      JDBCUtil.close(conn);
    }
    
  }


  /**
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(PageSegmentContext)
   */
  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    // get event parameters
    String event = request.getParameter("event");                    
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");    
    String source = request.getParameter("source");
    GenSvcTestHGridViewBean ui_bean = 
      (GenSvcTestHGridViewBean)psc.getPageSegmentBean();
    
    ClientStateHGridDataProxy proxy = null;

    // A request with no event, such as the first load, is handled as a Refresh, so the check below
    // always passes.
    if (event == null)
      event = "Refresh";

    if (event != null)
    {

      // handle the standard events
      if (root == null)
        root = request.getParameter("_root");

      // if something is expanded, create 
      // a hgrid data proxy. for collapse, nothing should
      // be *ever* sent down to the client.
      if ("expand".equals(event))
      {
        proxy = new ClientStateHGridDataProxy(state, root, node);
      }
      else if ("focus".equals(event))
      {
        proxy = new ClientStateHGridDataProxy(state,root);
      }
      else if ("expandAll".equals(event))
      {
        proxy = new ClientStateHGridDataProxy(state,root,true);
      }
      else if ("collapseAll".equals(event))
      {
        proxy = new ClientStateHGridDataProxy(state,root,false);
      }
      else if ("Refresh".equals(event))
      {
        // The flag is read by checkRefresh in prepareData, which then reloads this segment's data.
        GenSvcUtil.setRefreshTrue(request);
      }
      else if ("CHANGE_KEY_COMP".equals(event))
      {
         GenSvcUtil.setRefreshTrue(request);
      }
      else if (event.startsWith("HGRID_PIVOT_CHANGE_EVENT") && 
               event.endsWith(psc.getPageSegmentInstanceName()))
      {  
        // pivot change event for this segment
        String new_pivot = request.getParameter(GenSvcTestHGridViewBean.PIVOT_BOX);
        // With no pivot selection or no bean, the event is ignored.
        if (new_pivot != null && ui_bean != null)
        {
          // pivot on tests unpivots the beacons, any other choice pivots them
          if (new_pivot.equals(GenSvcTestHGridViewBean.PIVOT_TEST))
          {
            ui_bean.setPivotBeacons(false);
          }
          else
          {
            ui_bean.setPivotBeacons(true);
          }
          // Only the hgrid layout is rebuilt; the data is not reloaded.
          ui_bean.prepareHGrid(psc);
        }
      }
      // else this is not our event.  don't handle it.

      // only apply the proxy when the event came from this hgrid
      if ((proxy != null) && (source != null) && source.equals(ui_bean.getID()))
      {
        // Every test type has its own hgrid on the same page, so a proxy is applied only by the
        // hgrid whose ID matches the source.
        ui_bean.setProxy(proxy);
      }
    }
    

    return super.handleEvent(psc);
  }

  /**
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#prepareData(PageSegmentContext)
   */
  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    GenSvcTestHGridViewBean ui_bean = 
      (GenSvcTestHGridViewBean) psc.getPageSegmentBean();

    
    // The flag is set when a new bean was built or on a Refresh or CHANGE_KEY_COMP event.
    if (GenSvcUtil.checkRefresh(request))
    {
      refreshData(ui_bean, psc);
    }
    
    psc.setAttribute("GenSvcTestHGridViewBean", ui_bean);
    psc.setFileName("/gensvc/view/gensvcTestHGrid.jsp");

    // Properties are saved after the data is prepared so that the cached state matches what is
    // rendered.
    ui_bean.saveCachedPageProperties(psc);

    return super.prepareData(psc);
  }
}
