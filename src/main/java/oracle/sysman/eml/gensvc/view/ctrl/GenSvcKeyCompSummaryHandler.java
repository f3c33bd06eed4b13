/*
 * Page segment handler for the key component summary. getPageSegmentBean returns the cached view
 * bean, or creates and caches a new one and raises the request's refresh flag. handleEvent raises
 * the same flag for a "Refresh" event or a missing event. prepareData fills the bean only when
 * that flag is set, using the home data that GenSvcHomeHandler left on the request and a fresh
 * database connection, and then points the segment at its JSP. The refresh flag lives on the
 * request through GenSvcUtil and is the only link between the three steps.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyCompSummaryViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Segment controller for the key component summary; its view bean is shared across requests
 * through CacheHelper.
 */
public class GenSvcKeyCompSummaryHandler extends PageSegmentHandler 
{
    private static final Category m_log = Category.getInstance(
                                              GenSvcKeyCompSummaryHandler.class);
    
    ////////////////////////////////////////////////////////////////////////////
    //
    // Name:        getCacheKey
    // Description: Produces the cache key for the key component summary bean
    //
    // IN:          HttpServletRequest = HttpServletRequestObject containing
    //                                   information about the request.
    ////////////////////////////////////////////////////////////////////////////

    private String getCacheKey(HttpServletRequest request)
    {
        // The key uses the raw "target" and "type" parameters plus the view bean class, keeping it
        // apart from the home data entry for the same target.
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String key = CacheHelper.getCachedObjectKey (targetName, targetType, 
                                              GenSvcKeyCompSummaryViewBean.class
                                              );
        return key;
    }
    protected Object getPageSegmentBean (PageSegmentContext ctx,
                                      boolean usePrivateCache)
   {   
       HttpServletRequest request = ctx.getHttpServletRequest();
       
       String key = getCacheKey (request);
    
       GenSvcKeyCompSummaryViewBean ui_bean =
          (GenSvcKeyCompSummaryViewBean)CacheHelper.getCachedObject (
                                                       request.getSession()
                                                       .getServletContext(),
                                                       request,
                                                       key
                                                                     );
                                                                   
       // A new bean is made on a cache miss, and also whenever usePrivateCache is false, so in
       // that mode the cache entry is replaced on every call.
       if(ui_bean == null || !usePrivateCache){
          ui_bean = new GenSvcKeyCompSummaryViewBean (ctx);
          CacheHelper.setCachedObject (request.getSession().getServletContext(),
                                       request,
                                       key, ui_bean, 
                                       60000L, 
                                       1);
          // Registering the bean lets prepareData get it back through getPageSegmentBean on the
          // context.
          ctx.setPageSegmentBean(ui_bean);
          // A new bean holds no data yet, so the refresh flag is raised to make prepareData load
          // it.
          GenSvcUtil.setRefreshTrue (request);
       }
       
       
       if (ui_bean != null)
       {
           // A cached bean outlives the request that built it, so it is bound to the current
           // request on every call.
           ui_bean.setRequest(request);
       }
       return ui_bean;
   }
   
   /*
    * Handles the refresh event of this segment.
    */
   protected PageForward handleEvent (PageSegmentContext psc)
   {
       HttpServletRequest request = psc.getHttpServletRequest();
       String event = request.getParameter("event");
       
       // A request without an event parameter counts as a refresh, so such requests always reload
       // the summary.
       if ( event == null )
       {
           event = "Refresh";
       }
       
       // Only "Refresh" raises the flag; every event, including that one, then goes on to the base
       // handler.
       if ( (event != null) && ("Refresh".
                                         equals(event)))
       {
           GenSvcUtil.setRefreshTrue (request);          
       }
       
        return super.handleEvent(psc);
    }

    private void refreshData( PageSegmentContext pageSegmentContext,
                              GenSvcKeyCompSummaryViewBean ui_bean)
   {
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

      // Reads the data that GenSvcHomeHandler.prepareData stored on this request; the value is
      // null if that handler has not run for the request.
      GenSvcHomeData data_bean = (GenSvcHomeData)
      request.getAttribute(GenSvcHomeHandler.GENSVC_HOME_DATA_KEY);

      ui_bean.setDataBean( data_bean );

      OracleConnection conn = null;
      try {
         conn = GenSvcUtil.getConnection (request);
         ui_bean.prepareData (conn);
      }catch (GenSvcException e) {
         m_log.error(e.getMessage(),e);
         // On failure the error is logged and handed to GenSvcUtil.handleException, and the bean
         // keeps whatever state prepareData left.
         GenSvcUtil.handleException(request, e);
      }finally {
         JDBCUtil.close(conn);
      }

   }
   

    /*
     * Implement prepare data. Refreshes the data when requested, sets up
     * the segment bean and the segment page.
     */
    protected PageForward prepareData (PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request =
        pageSegmentContext.getHttpServletRequest();

        GenSvcKeyCompSummaryViewBean ui_bean =
            (GenSvcKeyCompSummaryViewBean)pageSegmentContext.getPageSegmentBean();

        // Data is reloaded only when the refresh flag has been raised by handleEvent, by
        // getPageSegmentBean or elsewhere during this request.
        if (GenSvcUtil.checkRefresh (request))
        {
            refreshData(pageSegmentContext, ui_bean);
        }

        // add the bean
        pageSegmentContext.setAttribute ("GenSvcKeyCompSummaryViewBean", ui_bean);

        pageSegmentContext.setFileName ("/gensvc/view/gensvcViewCompSummary.jsp");
        
        return super.prepareData (pageSegmentContext);
    }

}
