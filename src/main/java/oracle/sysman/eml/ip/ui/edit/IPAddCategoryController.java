/*
 * Drives the add-category page for a cached AddCategoryUIBean, whose cache key arrives as the
 * addCategoryBeanID request parameter or query value. handleEvent normalizes the event to doLoad,
 * Add or cancel. It then either exposes the bean to the page, copies the entered name into the
 * bean and redirects to its return URL, or marks the bean cancelled and redirects. When the bean
 * is missing from the cache, a cacheLoss map pointing to the home URL is put on the request
 * instead. prepareData and getPageHeader read the same bean to supply the breadcrumbs and header
 * text.
 */
package oracle.sysman.eml.ip.ui.edit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

public class IPAddCategoryController extends PageHandler
{
  private static Category m_log   = Category.
    getInstance(IPAddCategoryController.class);

  /**
   * Name under which the UI bean's cache key is looked up, first among request parameters and then
   * among query parameters.
   */
  public static String    ADD_CATEGORY_BEAN_ID     = "addCategoryBeanID";
  /**
   * Request attribute through which the page receives the cached UI bean.
   */
  protected static String ADD_CATEGORY_UI_BEAN     = "addCategoryUIBean";
  /**
   * Event value that saves the entered name and leaves the page.
   */
  protected static String SAVE_EVENT               = "Add";
  protected static String EVENT                    = "event";

  //*************************************************************************
  // PageHandler Method
  //*************************************************************************
  public PageForward handleEvent(PageInfo pageInfo) throws IOException,
                                                            ServletException
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    request.getSession();
    PageForward        pf         = null;
    String             pagePath   = pageInfo.getPath();
    pageInfo.getProperties();
    Map                params     = pageInfo.getQueryParams();
    String             nextPage   = "ip/edit/addCategory.jsp";
    // The event comes only from the query map; a missing, blank or unrecognized value is treated
    // as doLoad below, so one of the three handled paths always runs.
    String             event      = (String) params.get(EVENT);
    AddCategoryUIBean  uiBean     = getAddCategoryUIBean(pageInfo);


    //*****************************************
    // Set request & session attributes.
    //*****************************************

    // Get "event"

    if ((event == null) || (event.trim().length() == 0))
    {
      event = "doLoad";
    }

    // Validate event

    if (event != null)
    {
      if  (event.equals("doLoad")
        || event.equals(SAVE_EVENT)
        || event.equals("cancel"))
      {
      }
      else
      {
        // Invalid event, reset to doLoad

        event = "doLoad";
      }

    }

    //*****************************************
    // Handle event
    //*****************************************

    // doLoad

    if (event.equals("doLoad"))
    {
      pf = handleLoad(pageInfo);
    }

    // Add

    else if (event.equals(SAVE_EVENT))
    {
      // handleLoad runs first so the bean is on the request, but its result is replaced by
      // handleOK's redirect, or by null when the bean is gone.
      pf = handleLoad(pageInfo);
      pf = handleOK(pageInfo);
    }

    // cancel

    else if (event.equals("cancel"))
    {
      pf = handleCancel(pageInfo);
    }
    // Runs after every event: a missing bean adds the cache-loss data, and a found bean is put on
    // the request again, even if a handler already did either.
    if (uiBean == null)
    {
      setCacheLossData(pageInfo);
    }
    else
    {
      pageInfo.getServletRequest().setAttribute(ADD_CATEGORY_UI_BEAN,uiBean);
    }
    // The JSP is chosen before the fallback to the superclass handler, which runs only when no
    // handler returned a forward.
    pageInfo.setFileName(nextPage);
    if (pf == null)
    {
      pf = super.handleEvent(pageInfo);
    }
    return pf;
  }

  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
                                                              ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageForward = super.prepareData(pageInfo);
    AddCategoryUIBean renderBean = getAddCategoryUIBean(pageInfo);

    // Set up breadcrumbs

    if (renderBean != null)
    {
      // Breadcrumbs come from the bean, so a lost bean leaves the page without them, while the
      // help topic is set either way.
      request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs",
      renderBean.getBreadCrumbs(pageInfo));
    }
    IPHelp.setIPPageHelpTopic(pageInfo);
    return pageForward;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    AddCategoryUIBean bean = getAddCategoryUIBean(pageInfo);
    if (bean == null)
    {
      return null;
    }
    // Returns null for the header when the bean is not cached.
    return bean.getDestLinkText();
  }

  private AddCategoryUIBean getAddCategoryUIBean(PageInfo pageInfo)
  {
    AddCategoryUIBean uiBean = null;
    // Request parameters take precedence, and the query map is consulted only when the parameter
    // is absent; with neither key no cache lookup is made and null is returned.
    String            beanID = pageInfo.getServletRequest().
                                                getParameter(ADD_CATEGORY_BEAN_ID);

    if (beanID == null)
    {
      beanID = (String) pageInfo.getQueryParams().get(ADD_CATEGORY_BEAN_ID);
    }

    if (beanID != null)
    {
      uiBean = (AddCategoryUIBean) IPCacheManager.
                    getCachedObject(pageInfo.getServletRequest(), beanID);
    }
    return uiBean;
  }
  /**
  * InitialLoad of page.
  * @param PageInfo.
  */
  private PageForward handleLoad(PageInfo pageInfo)
  {
    // Returns null on both paths so the caller falls back to rendering the page; the only effect
    // is exposing the bean or flagging cache loss.
    AddCategoryUIBean uiBean = getAddCategoryUIBean(pageInfo);
    if (uiBean == null)
    {
      // Something happened. No bean to cache.

      setCacheLossData(pageInfo);
      return null;
    }
    pageInfo.getServletRequest().setAttribute(ADD_CATEGORY_UI_BEAN, uiBean);
    return null;
  }


  /**
  * OK button on the add category page.
  */
  private PageForward handleOK(PageInfo pageInfo)
  {
    HttpServletRequest request         = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    String             pagePath        = pageInfo.getPath();
    HashMap            availableCache  = null;
    ArrayList          availableData   = null;
    ArrayList          selectedData    = null;

    String             cacheName       = "";
    String             resourceType    = "";
    String             numRows         = "";
    String             attrName        = "";
    String             event           = request.getParameter("event");
    int                numRowShowing   = -1;

    pageInfo.getProperties();
    Map                params          = pageInfo.getQueryParams();
    AddCategoryUIBean    uiBean        = getAddCategoryUIBean(pageInfo);

    if (uiBean == null)
    {
      // Something happened. No bean to cache.

      setCacheLossData(pageInfo);
      return null;
    }

    String returnURI = null;

    // The name is copied only when the field was submitted; an absent field leaves the bean's
    // earlier name unchanged.
    if (params.get("nameInputText") != null)
    {
      uiBean.setNameText((String)params.get("nameInputText"));
    }

    returnURI = uiBean.getReturnURL();

    // A null or blank return URL falls back to the user's home URL.
    if ((returnURI == null) || (returnURI.trim().length() == 0))
    {
      returnURI = LoginUtil.getHomeUrl(request);
    }

    return new PageForward(returnURI, true);
  }

  /**
   * Reads the bean ID from the request parameters, then the query map. A lost bean still
   * redirects, to the home page.
   */
  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    String         pagePath   = pageInfo.getPath();
    String beanID = request.getParameter(ADD_CATEGORY_BEAN_ID);
    if (beanID == null)
    {
      beanID = (String) pageInfo.getQueryParams().get(ADD_CATEGORY_BEAN_ID);
    }
    AddCategoryUIBean uiBean = (AddCategoryUIBean) IPCacheManager.
                                                 getCachedObject(request, beanID);
    String okRedirect = null;
    if (uiBean != null)
    {
      // Marks the bean cancelled; the bean itself stays in the cache.
      uiBean.setCancelled(true);
      okRedirect = uiBean.getReturnURL();
    }
    if ((okRedirect == null) || (okRedirect.trim().length() == 0))
    {
      okRedirect = LoginUtil.getHomeUrl(request);
    }
    return new PageForward(okRedirect, true);
  }

  private void setCacheLossData(PageInfo pageInfo)
  {
    // Flags for the cacheLoss request attribute: showCacheLoss true, showContents false, and
    // restartDest set to the home URL.
    HashMap cache = new HashMap();
    cache.put("showCacheLoss", Boolean.valueOf(true));
    cache.put("showContents",  Boolean.valueOf(false));
    cache.put("restartDest",
                              LoginUtil.getHomeUrl(pageInfo.getServletRequest()));
    pageInfo.getServletRequest().setAttribute("cacheLoss", cache);
  }
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The navigator path is a single link to reports/admin.
    Link[] pages = new Link[1];
    pages[0] = new SelectionLink("reports/admin");
    return pages;
  }
}
