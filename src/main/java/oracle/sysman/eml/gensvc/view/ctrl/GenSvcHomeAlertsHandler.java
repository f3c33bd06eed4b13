package oracle.sysman.eml.gensvc.view.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 * Content page flow handler for the home page alerts segment
 * 
 *
 */

public class GenSvcHomeAlertsHandler extends PageSegmentHandler
{

  private static final Category m_log = Category.getInstance(
      GenSvcHomeAlertsHandler.class);


  // /////////////////////////////////////////////////////////////////////
  // Private instance methods                                          //
  // /////////////////////////////////////////////////////////////////////

  /**
   * Returns a String "key" used to locate the cached instance of the table page segment bean
   */

  private String getCacheKey(HttpServletRequest request, String instanceName)
  {
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String key = CacheHelper.getCachedObjectKey(targetName, targetType, GenSvcHomeAlertsViewBean.class);

    // The segment instance name is appended to the key, so two instances on one page for the same
    // target keep separate beans.
    return instanceName != null ? key+instanceName : key;
  }

  /**
   * Returns the table page segment bean. A cached bean is reused only when
   * usePrivateCache is true; otherwise a new bean is created and cached.
   * @param ctx
   * @param usePrivateCache
   */
  @Override
  protected Object getPageSegmentBean(PageSegmentContext ctx, boolean usePrivateCache)
  {
    // Get the page segment bean
    HttpServletRequest request = ctx.getHttpServletRequest();

    String key = getCacheKey(request, ctx.getPageSegmentInstanceName());

    GenSvcHomeAlertsViewBean ui_bean = (GenSvcHomeAlertsViewBean)
                               CacheHelper.getCachedObject(
                                   request.getSession().getServletContext(), 
                                   request, 
                                   key);
    
    //if bean isn't in cache or private cache
    if ((ui_bean == null) || (! usePrivateCache))
    {
      //create new bean
      ui_bean = new GenSvcHomeAlertsViewBean(ctx);

      //cache bean for one minute
      CacheHelper.setCachedObject(
          request.getSession().getServletContext(), 
          request, 
          key, 
          ui_bean, 
          60*1000L, //ms in minute
          1);
      
      //set bean in page context
      ctx.setPageSegmentBean(ui_bean);

      // Request new data for the Page Segment Bean
      GenSvcUtil.setRefreshTrue(request);
    }

    // Set the request object on the Bean
    if (ui_bean != null)
    {
      ui_bean.setRequest(request);
    }

    return ui_bean;
  }

  /**
   * Handles the page segment events.
   * @param psc
   */

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    GenSvcHomeAlertsViewBean ui_bean = (GenSvcHomeAlertsViewBean)
                               (psc.getPageSegmentBean());

    if (event == null)
    {
      // A missing event is handled as a refresh, so the check below always finds a non-null event.
      event = "Refresh";
    }

    if (event != null)
    {
      //if things like sort, next page or previous page
      if (("sort".equals(event)) || ("goto".equals(event)))
      {
        if ((ui_bean != null) && (ui_bean.getTable() != null))
        {
          ui_bean.getTable().handleEvent(psc.getHttpServletRequest());
        }
      }
      else if ("Refresh".equals(event))
      {
        GenSvcUtil.setRefreshTrue(request);
      }
      else if ("CHANGE_TEST_TYPE_EVENT".equals(event))
      {
        String new_test_type = 
          request.getParameter(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX);
        if( (new_test_type != null) && (ui_bean != null) )
        {
          ui_bean.setSelectedValue(new_test_type);
          // The test type choice takes effect only when a value was posted and a bean exists.
          GenSvcUtil.setRefreshTrue(request);
        }
      }
    }
    
    //string is transfered from handleEvent to prepareData directly
    request.setAttribute(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, 
        ui_bean != null ? ui_bean.getSelectedValue() : null);
    
    return super.handleEvent(psc);
  }

  // /////////////////////////////////////////////////////////////////////
  // Protected instance methods                                          //
  // /////////////////////////////////////////////////////////////////////

  /**
   * Helper for prepareData
   * @param psc
   * @param ui_bean
   */
  private void getData(PageSegmentContext psc,
                           GenSvcHomeAlertsViewBean ui_bean)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    GenSvcHomeData data_bean = (GenSvcHomeData)
                             request.getAttribute(GenSvcHomeHandler.GENSVC_HOME_DATA_KEY);
    //set the data bean
    ui_bean.setDataBean(data_bean);
          
    OracleConnection conn = null;

    try
    {
      // get the connection
      conn = GenSvcUtil.getConnection(request);
      
      String sevFilter = request.getParameter("severityType");
      if (sevFilter != null)
      {
        try
        {
          // A severity filter that is not a number is ignored and the bean keeps its earlier
          // filter.
          int severityFilter = Integer.parseInt(sevFilter);
          ui_bean.setSeverityFilter(severityFilter);
        }
        catch (Exception e)
        {
          //ignore a malformed severity filter
        }
      }
      String alertType = request.getParameter("alertType");
      // The alert type is applied after severityType, so "critical" (25) or "warning" (20)
      // overrides a numeric filter given in the same request.
      if (alertType != null)
      {
        if ("critical".equals(alertType))
        {
          ui_bean.setSeverityFilter(25);
        }
        else if ("warning".equals(alertType))
        {
          ui_bean.setSeverityFilter(20);
        }
      }

      // Prepare the data
      ui_bean.prepareData(psc, conn);

    }
    catch (GenSvcException e)
    {
      m_log.error(e.getMessage(), e);
      GenSvcUtil.handleException(request, e);
      // On error the bean keeps its earlier data and the exception is passed on to the request.
      return;

    }
    finally
    {
      JDBCUtil.close(conn);
    }

  }

  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {

    // Get the request variable
    HttpServletRequest request = psc.getHttpServletRequest();
    GenSvcHomeAlertsViewBean ui_bean =
        (GenSvcHomeAlertsViewBean) (psc.getPageSegmentBean());

    // Data is loaded only when a refresh was flagged in this request; otherwise the bean's earlier
    // data is shown.
    if (GenSvcUtil.checkRefresh(request))
    {
      //if there is a need to get new data
      getData(psc, ui_bean);
    }

    // Set the data object
    psc.setAttribute("GenSvcHomeAlertsViewBean", ui_bean);

    // Set the page to show for the specified event
    psc.setFileName("/gensvc/view/gensvcHomeAlerts.jsp");

    return super.prepareData(psc);
  }
}
