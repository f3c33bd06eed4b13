/*
 * Drives a page that runs over several requests, where the user picks items from a list and then
 * returns to the page that sent them. The caller places the candidate array in a request
 * attribute. validate then builds a selector UI bean through the subclass hook and keeps it in a
 * cache keyed by getUIBeanCacheKey, so later requests for table events or form updates find the
 * same bean. Continue hands the selected objects back to the return URL as an inter-page message,
 * and Cancel returns with none; both remove the cached bean. Subclasses supply only the header,
 * the key and the bean.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.ObjectsSelectorUIBean;
import oracle.sysman.util.chronos.CacheHelper;

/**
 * The abstract class for all the page handler classes who
 * support selecting objects.
 */

public abstract class SelectObjectsHandler extends PageHandler
{
  /**
   * Request attribute under which a caller passes the Object[] of candidates; when it is present
   * in validate, a new selection starts.
   */
  public static final String SELECT_OBJECTS_KEY = "selectObjectsArray";
  public static final String SELECTED_OBJECTS_KEY = "selectedObjectsArray";

  protected abstract String getPageHeader(PageInfo pageInfo);
  protected abstract ObjectsSelectorUIBean createUIBean(PageInfo pageInfo,
                                                         Object[] objects);
  protected abstract String getUIBeanCacheKey(PageInfo pageInfo);

  /**
   * A new candidates array replaces any cached bean; otherwise the cached bean, if there is one,
   * is reused. On cancel the form values are not applied to the bean, because handleCancel is
   * about to clear it.
   */
  protected PageForward validate(PageInfo pageInfo)
                          throws java.io.IOException,
                                 javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Object[] objects = (Object[])request.getAttribute(SELECT_OBJECTS_KEY);
    ObjectsSelectorUIBean uiBean = getUIBeanInCache(pageInfo);

    // Create a new UI bean if objects to select from were passed in
    //
    if (objects != null)
    {
      // If the subclass returns null, setUIBeanInCache stores nothing and uiBean becomes null, so
      // updateForm is skipped for this request.
      uiBean = createUIBean(pageInfo, (Object[])objects);
      setUIBeanInCache(pageInfo, uiBean);
    }

    // Ask UI bean to update itself based on request parameters
    //
    if (uiBean != null)
    {
      String event = request.getParameter("event");
      if (!"cancel".equals(event))
      {
        uiBean.updateForm(request);
      }
    }

    return super.validate(pageInfo);
  }

  /**
   * Handle events on the page.
   *
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward handleEvent(PageInfo pageInfo)
                        throws java.io.IOException,
                               javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward newPage = null;
    String event = request.getParameter("event");

    if ("continue".equals(event))
    {
      newPage = handleContinue(pageInfo);
    }
    else if ("cancel".equals(event))
    {
      newPage = handleCancel(pageInfo);
    }
    else
    {
      // Any other event is checked as a table event on the cached bean's table; with no cached
      // bean nothing is done here.
      ObjectsSelectorUIBean uiBean = getUIBeanInCache(pageInfo);
      // Handle table events
      //
      if ((uiBean != null) &&
          GenSvcUtil.isTableEvent(request, uiBean.getTableId()))
      {
        GenSvcUtil.handleTableEvent(request, uiBean.getTableId(),
                                    uiBean.getTableData());
      }
    }

    // Continue and cancel return their own forward; all other events fall back to the base class.
    return (newPage!=null)?newPage:super.handleEvent(pageInfo);
  }

  protected PageForward handleContinue(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ObjectsSelectorUIBean uiBean = getUIBeanInCache(pageInfo);
    Object[] selectedObjects = null;
    if (uiBean != null)
    {
      selectedObjects = uiBean.getSelectedObjects();
    }

    // The selection is read before the cache is cleared, since the bean can no longer be reached
    // afterwards.
    clearUIBeanInCache(pageInfo);

    return getReturnPage(request, selectedObjects);
  }

  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    clearUIBeanInCache(pageInfo);
    return getReturnPage(request, null);
  }

  /**
   * Builds the URL back to the page named by the returnUrl parameter, carrying the default
   * properties. For example, with returnEvent=addBeacons the event property of the return URL
   * becomes addBeacons; a missing or empty returnEvent leaves the prepared properties as they are.
   */
  private static PageForward getReturnPage(HttpServletRequest request,
                                           Object returnObject)
  {
    Map properties = new HashMap();
    MonitorConfigUtil.prepareDefaultProperties(request, properties);

    // Change to the specified return event, if it is defined 
    //
    String returnEvent = request.getParameter("returnEvent");

    if ( (returnEvent != null) && (returnEvent.length() > 0) )
    {
      properties.put("event", returnEvent);
    }

    String path = request.getParameter("returnUrl");

    ServletContext context = request.getSession().getServletContext();
    String returnUrl = EMServletUtil.getConsoleServletPath(context) + "/" +
                       URLUtil.getURL(path, properties);

    // Only a non-null result is attached, as an inter-page message appended to the URL; cancel
    // passes null, so the caller receives no selection.
    if (returnObject != null)
    {
      InterPageMessage ipm = new InterPageMessage();
      ipm.setBody(returnObject);

      MessageManager mm = MessageManager.getInstance(request.getSession());

      returnUrl = mm.appendToURL(returnUrl, ipm);
    }

    return new PageForward(returnUrl, true);
  }

  protected PageForward prepareData(PageInfo pageInfo)
                          throws java.io.IOException,
                                 javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Tell UI bean to prepare data for display
    //
    ObjectsSelectorUIBean uiBean = getUIBeanInCache(pageInfo);
    if (uiBean != null)
    {
      try
      {
        // A GenSvcException is reported through GenSvcUtil, and the bean's properties are still
        // set on the request, so the page can still render.
        uiBean.prepareData(request);
      }
      catch(GenSvcException gse)
      {
        GenSvcUtil.handleException(request, gse);
      }
      request.setAttribute("bean", uiBean.getProperties());
    }

    // Display only the Continue button
    //
    request.setAttribute("showContinueButton", Boolean.TRUE);
    request.setAttribute("showOKButton", Boolean.FALSE);

    // Page header
    //
    request.setAttribute("pageHeader", getPageHeader(pageInfo));

    GenSvcUtil.prepareReturnURL(pageInfo);
    MonitorConfigUtil.setTestNameInfo(request);
    GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

    return super.prepareData(pageInfo);
  }

  /**
   * Filter the properties that are passed to the page.
   * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(java.lang.String,  java.util.Map)
   */
  public Map filterPageProperties(String pageURL, Map candidates)
                throws IllegalArgumentException
  {
    Map props = super.filterPageProperties(pageURL, candidates);

    MonitorConfigUtil.putPageProperty("returnEvent", props, candidates);

    return MonitorConfigUtil.filterPageProperties(pageURL, props, candidates);
  }

  /**
   * Returns null when the key is null, the entry is missing, or the cached object is not a
   * selector bean.
   */
  private ObjectsSelectorUIBean getUIBeanInCache(PageInfo pageInfo)
  {
    String cacheKey = getUIBeanCacheKey(pageInfo);
    if (cacheKey != null)
    {
      Object uiBean = CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                                  pageInfo.getServletRequest(),
                                                  cacheKey);
      if (uiBean instanceof ObjectsSelectorUIBean)
      {
        return (ObjectsSelectorUIBean)uiBean;
      }
    }
    return null;
  }

  private void setUIBeanInCache(PageInfo pageInfo, ObjectsSelectorUIBean uiBean)
  {
    String cacheKey = getUIBeanCacheKey(pageInfo);
    if ((cacheKey != null) && (uiBean != null))
    {
      CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                  pageInfo.getServletRequest(),
                                  cacheKey, uiBean);
    }
  }

  /**
   * Removes the bean after continue or cancel so that a later selection with the same key starts
   * fresh instead of reusing old state; a null key does nothing.
   */
  private void clearUIBeanInCache(PageInfo pageInfo)
  {
    String cacheKey = getUIBeanCacheKey(pageInfo);
    if (cacheKey != null)
    {
      CacheHelper.cleanCache(pageInfo.getServletContext(),
                             pageInfo.getServletRequest(),
                             cacheKey);
    }
  }
}
