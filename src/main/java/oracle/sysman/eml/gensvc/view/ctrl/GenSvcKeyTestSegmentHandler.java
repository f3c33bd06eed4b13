/*
 * Page segment handler for a service's key test view. The view bean is cached per target name and
 * type, and a newly made bean raises the request's refresh flag. handleEvent passes "sort" and
 * "goto" to the bean's table, turns "Refresh" or a missing event into the refresh flag, and
 * reloads the bean at once for "CHANGE_KEY_COMP" using the test chosen in the choice box.
 * prepareData reloads when the flag is set, with no selected test, and then points the segment at
 * its JSP. Every reload draws on test performance data from GenSvcTestPerfHandler's cache and a
 * fresh database connection.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcTestPerfData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GenSvcKeyTestSegmentHandler extends PageSegmentHandler 
{
    private static final Category m_log =
        Category.getInstance(GenSvcKeyTestSegmentHandler.class);

    ////////////////////////////////////////////////////////////////////////////
    //
    // Name:        getCacheKey
    // Description: Produces the cache key for the key test bean
    //
    // IN:          HttpServletRequest = HttpServletRequestObject containing
    //                                   information about the request.
    ////////////////////////////////////////////////////////////////////////////

    private String getCacheKey(HttpServletRequest request)
    {
        // Unlike the other segment handlers, the target name and type come through GenSvcUtil
        // rather than from raw request parameters.
        String targetName = GenSvcUtil.getTargetName (request);
        String targetType = GenSvcUtil.getTargetType (request);
        String key = CacheHelper.getCachedObjectKey
                     (targetName, targetType, GenSvcKeyTestViewBean.class);
        return key;
    }


       
    protected Object getPageSegmentBean (PageSegmentContext ctx,
                                         boolean usePrivateCache)
    {   
        HttpServletRequest request = ctx.getHttpServletRequest();
        
        String key = getCacheKey (request);
        GenSvcKeyTestViewBean ui_bean =
            (GenSvcKeyTestViewBean)CacheHelper.getCachedObject
            (request.getSession().getServletContext(),request,key);
        
        // Only a cache miss makes a new bean; usePrivateCache has no effect here.
        if(ui_bean == null)
        {
            ui_bean = new GenSvcKeyTestViewBean (ctx);
            CacheHelper.setCachedObject
            (request.getSession().getServletContext(),
             request, key, ui_bean,
             60000L,
             1);
            ctx.setPageSegmentBean(ui_bean);
            // A new bean is empty, so the refresh flag makes prepareData fill it in the same
            // request.
            GenSvcUtil.setRefreshTrue (request);
        }
        if (ui_bean != null)
        {
            ui_bean.setRequest(request);
        }
        return ui_bean;
    }

    private void refreshData( GenSvcKeyTestViewBean ui_bean, String selectedTest, 
                              PageSegmentContext psc)
   {
      HttpServletRequest request = psc.getHttpServletRequest();

      // Takes the test performance data bean from GenSvcTestPerfHandler's cache rather than
      // loading it here.
      GenSvcTestPerfData data_bean =
         GenSvcTestPerfHandler.getDataBeanFromCache(request, false);      
      ui_bean.setDataBean( data_bean );

      OracleConnection conn = null;
      try
      {
         conn = GenSvcUtil.getConnection (request);
         // selectedTest is the chosen test for a CHANGE_KEY_COMP event and null when called from
         // prepareData.
         ui_bean.prepareData (psc, conn, selectedTest);
      }
      catch (GenSvcException e)
      {
         m_log.error(e.getMessage(),e);
         // Failures are logged and reported through GenSvcUtil; the bean keeps its earlier state
         // and the connection is still closed.
         GenSvcUtil.handleException(request, e);
      }
      finally
      {
         JDBCUtil.close(conn);
      }

   }

    /*
     * Implement the events required by this page segment:
     * <li>Table sorting and navigation events;
     * <li>Refresh requests;
     * <li>Change of the selected key component.
     */
   protected PageForward handleEvent (PageSegmentContext psc)
   {
      HttpServletRequest request = psc.getHttpServletRequest();
      String event = request.getParameter("event");
      GenSvcKeyTestViewBean ui_bean = 
                (GenSvcKeyTestViewBean)psc.getPageSegmentBean();
       
      // A missing event counts as a refresh, so plain page loads reload the key test data.
      if ( event == null )
      {
         event = "Refresh";
      }
      if ( event != null )
      {
        // Sort and navigation act only on the table's own state and do not raise the refresh flag.
        if("sort".
                 equals(event) || "goto".
                 equals(event))
      {        
        if (ui_bean != null && ui_bean.getTable() != null) {
              ui_bean.getTable().handleEvent(
                  psc.getHttpServletRequest());
        }
      }      
      else if ( "Refresh".equals(event))
      {
         GenSvcUtil.setRefreshTrue (request);
      }
        else if ( "CHANGE_KEY_COMP".equals(event))
      {
        // determine new type
        String new_test_type=request.getParameter(
                        GenSvcKeyTestViewBean.TESTS_CHOICE_BOX);
        // Without a chosen test in the request or without a bean, a key component change does
        // nothing.
        if(new_test_type != null && ui_bean != null){
          // The reload happens here during event handling; if the refresh flag is also set for
          // this request, prepareData reloads again with no selected test.
          refreshData ( ui_bean, new_test_type, psc );
        }
      }
     }
       
      return super.handleEvent(psc);
   }


    /*
     * Implement prepare data. Refreshes the data when requested, sets up
     * the segment bean and the segment page.
     */
  protected PageForward prepareData (PageSegmentContext psc)
  {

    HttpServletRequest request = psc.getHttpServletRequest();

    request.getParameter("event");
    
    GenSvcKeyTestViewBean ui_bean = (GenSvcKeyTestViewBean)
    psc.getPageSegmentBean();

    // Reloads with a null selected test whenever the refresh flag is set for this request.
    if (GenSvcUtil.checkRefresh (request))
    {
      refreshData( ui_bean, null, psc);
    }  

    // The JSP reads the bean under this attribute name.
    psc.setAttribute ("GenSvcKeyTestViewBean", ui_bean);

    psc.setFileName ("/gensvc/view/gensvcKeyTest.jsp");
    
    return super.prepareData (psc);
  }
    
} // class
