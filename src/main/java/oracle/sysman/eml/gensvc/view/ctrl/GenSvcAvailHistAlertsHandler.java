package oracle.sysman.eml.gensvc.view.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.gensvc.view.data.ui.AlertTablePlugin;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 * Content page flow handler for the availability history page's AlertTablePlugin
 *
 */

public class GenSvcAvailHistAlertsHandler extends PageSegmentHandler
{

  private static final Category m_log = Category.
      getInstance(GenSvcAvailHistAlertsHandler.class.getName());

  // /////////////////////////////////////////////////////////////////////
  // Private instance methods                                          //
  // /////////////////////////////////////////////////////////////////////

  /**
   * Returns a String "key" used to locate the cached instance of the table page segment bean
   */

  private String getCacheKey(HttpServletRequest request)
  {
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // The key depends only on the target name and type parameters, so all requests for the same
    // target share one cached bean.
    String key = CacheHelper.getCachedObjectKey(targetName, targetType,
                                                AlertTablePlugin.class);

    return key;
  }

  /**
   * Returns the table page segment bean. A cached bean is reused only when
   * usePrivateCache is true; otherwise a new bean is created, cached and
   * filled with data.
   */
  @Override
  protected Object getPageSegmentBean(PageSegmentContext ctx, boolean usePrivateCache)
  {
    // Get the page segment bean
    HttpServletRequest request = ctx.getHttpServletRequest();
    String key = getCacheKey(request);
    AlertTablePlugin ui_bean = (AlertTablePlugin)
                               CacheHelper.getCachedObject(request.getSession().
        getServletContext(), request, key);

    // If usePrivateCache is false, a new bean is always built and its data reloaded, and it
    // replaces any cached one.
    if ((ui_bean == null) || (! usePrivateCache))
    {
      ui_bean = new AlertTablePlugin(ctx);

      CacheHelper.setCachedObject(request.getSession().getServletContext(),
                                  request, key,
                                  ui_bean);

      ctx.setPageSegmentBean(ui_bean);

      // Set the data on the Page Segment Bean
      refreshData(ctx, ui_bean);
    }

    // Set the request object on the Bean
    if (ui_bean != null)
    {
      // The request is set again on every call, because a cached bean may still hold the request
      // it was created under.
      ui_bean.setRequest(request);
    }

    return ui_bean;
  }

  /**
   * Handles the page segment events.
   */

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    AlertTablePlugin ui_bean = (AlertTablePlugin)
                               (psc.getPageSegmentBean());

    if (event == null)
    {
      // A missing event is handled as a refresh: the cache is cleared and the bean rebuilt.
      event = "Refresh";
    }

    if (("sort".equals(event)) || ("goto".equals(event)))
    {
      if ((ui_bean != null) && (ui_bean.getTable() != null))
      {
        // Sorting and paging work on the cached bean and keep it, so its loaded data is reused.
        ui_bean.getTable().handleEvent(psc.getHttpServletRequest());
      }
    }
    else
    {
      if (("add_comment".equals(event)) && (ui_bean != null))
      {
        // Add the comment entered by the user
        ui_bean.addComment(psc);
      }

      String key = getCacheKey(request);
      CacheHelper.cleanCache(request.getSession().getServletContext(),
                             request, key);
      // Clearing the bean makes prepareData build and load a new one.
      psc.setPageSegmentBean(null);
    }

    return super.handleEvent(psc);
  }

  // /////////////////////////////////////////////////////////////////////
  // Protected instance methods                                          //
  // /////////////////////////////////////////////////////////////////////

  /**
   * Helper for prepareData
   */
  private void refreshData(PageSegmentContext psc,
                           AlertTablePlugin ui_bean)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    SvcAvailData data_bean = (SvcAvailData)
                             request.getAttribute("availData");
    OracleConnection conn = null;

    try
    {
      // get the connection
      conn = GenSvcUtil.getConnection(request);

      // Prepare the data
      ui_bean.prepareData(conn, data_bean, psc);

    }
    catch (GenSvcException e)
    {
      m_log.error(e.getMessage(), e);
      GenSvcUtil.handleException(request, e);
      // On failure the bean remains cached but without data; the error is passed on to the
      // request.
      return;

    }
    finally
    {
      // The connection is closed on every path, including the error return.
      JDBCUtil.close(conn);
    }

  }

  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {

    // Get the request variable
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    String key = getCacheKey(request);
    AlertTablePlugin ui_bean =
        (AlertTablePlugin) (psc.getPageSegmentBean());

    // A bean is built here only after an event has cleared it; the alert choice is applied before
    // the data is loaded, so the query uses it.
    if (ui_bean == null)
    {
      ui_bean = new AlertTablePlugin(psc);
      CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key,
                                  ui_bean);
      psc.setPageSegmentBean(ui_bean);

      //set the choice
      if ("change_alert_event".equals(event))
      {
        String val = request.getParameter("show_alerts");
        // A missing "show_alerts" parameter passes null as the selected value.
        ui_bean.setSelectedValue(val);
      }

      // Set the data on the Page Segment Bean
      refreshData(psc, ui_bean);
    }

    // Save the properties
    ui_bean.saveCachedPageProperties(psc);

    // Set the data object
    psc.setAttribute("AlertTablePlugin", ui_bean);

    // Set the page to show for the specified event
    psc.setFileName("/gensvc/view/gensvcAvailAlerts.jsp");

    return super.prepareData(psc);
  }
}
