/*
 * Drives a page that refreshes the configuration of one target. A request with no event parameter
 * is a first visit: the session bean is cleared and the request is handled as a refresh, which
 * builds a RefreshConfigProgressPage and returns the forward to its progress page. A later
 * "progressError" event rethrows the error recorded for the progress step, so it goes through the
 * bean's exception handling to an error page. The RefreshConfigBean lives in the session under
 * SESSION_BEAN and is also exposed as request attributes. A forward decided during handling is
 * passed between methods in the PAGE_FORWARD_ATTR request attribute, which handleEvent checks
 * before it renders the main page.
 */
package oracle.sysman.eml.ecm.config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;

import org.apache.log4j.Category;

public class RefreshConfigController extends PageHandler implements Constants
{
  private static final Category s_log         = Category.getInstance(RefreshConfigController.class.getName());
  
  /**
   * Default key for bean.
   */
  public static final String DEFAULT_BEAN         = "defaultBean";
  /**
   * Second request attribute name for the bean; getBean and setRequestAttributes set it together
   * with DEFAULT_BEAN, both pointing at the same object.
   */
  public static final String REFRESH_CONFIG_BEAN  = "refreshConfigBean";
  
  /**
   * Session key to store the refresh configuration bean.
   */
  public static final String SESSION_BEAN = "oracle.sysman.eml.ecm.config." + "REFRESH_CONFIG_BEAN";
  
  public static final String REFRESH_CONFIG_CLASS = RefreshConfigBean.class.getName();
  
  /** 
   * Web resources (HTML/JSPs) use this key to access properties.
   */
  public static final String REFRESH_CONFIG_BUNDLE = "refreshConfigBundle";
  /**
   * Request attribute for the SDK UI message bundle, set alongside REFRESH_CONFIG_BUNDLE, with
   * both localized for the current request.
   */
  public static final String SDK_BUNDLE            = "sdkBundle";

  /** 
   * Key for accessing PageForward when set.
   */
  public static final String PAGE_FORWARD_ATTR = "fwdRqd";
  
  /**
   * Request parameter names.
   */
  public static final String EVENT  = "event";
  
  /**
   * Events.
   */
  public static final String CANCEL = "cancel";
  /**
   * Event that starts the refresh; handleEvent also substitutes it when the request carries no
   * event at all.
   */
  public static final String DO_REFRESH = "doRefresh";

  
  /**
   * Runs on every request: it points the page at the main template and sets the help topic. A
   * missing help topic is only logged, so the page still renders.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter(EVENT);
    
    // Let's set the file name on each request. 
    pageInfo.setFileName(this.getDefaultPage(pageInfo));

    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch(HelpNoTopicFoundException h)
    {
      CompareWizUtils.logException(s_log, h);
    }
    return super.prepareData(pageInfo);
  }

  /**
   * Only the cancel event yields a destination, which the bean supplies. That destination is also
   * stored as the request's PageForward, so handleEvent returns it instead of rendering. Every
   * other event returns null and sets nothing.
   */
  protected String onEvent(String event, PageInfo pageInfo)throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest(); 
    String destination = null;
    
    RefreshConfigBean bean = (RefreshConfigBean) getBean(pageInfo);
    
    if (event != null && event.equals(CANCEL))
    {
      destination = bean.onCancel(pageInfo);
    }
    
    
    if (destination != null)
    {
      PageForward pageFwd = new PageForward(destination,true);
      setPageForward(pageInfo,pageFwd);
    }
    
    return destination;
  }
  
  
  
  /**
   * The result is a fresh map holding only the five listed page properties. Four of them (target,
   * type, configType, cancelUrl) are the parameters RefreshConfigProgressPage.initialize reads
   * back from the request.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {
    super.filterPageProperties(path, candidates);
    
    HashMap<Object, Object> newProps = new HashMap<Object, Object>(10);
    Object keep[] =
    {
        "target",
        "type",
        "configType",
        "cancelUrl",
        "configGuid"
    };
    PageHandler.keepSpecificPageProperties(candidates, newProps, keep, false);
    return newProps;
  }
  
  
  /**
   * Sets the bean to null.
   * 
   * @param pageInfo The current PageInfo object.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession(true) creates a session when none exists. Under the Servlet API, setting an
    // attribute to null removes it, so the next getBean builds a new bean.
    HttpSession session = request.getSession(true);
    
    // Remove the bean in session.
    session.setAttribute(SESSION_BEAN, null);
  }
  
  /**
   * Exposes the bean and two message bundles localized for the request; nothing is set when there
   * is no bean.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object beanObject = getBean(pageInfo);
    if (beanObject != null)
    {
      request.setAttribute(DEFAULT_BEAN, beanObject);
      request.setAttribute(REFRESH_CONFIG_BEAN, beanObject);
      request.setAttribute(REFRESH_CONFIG_BUNDLE, new BundleDataObject(NLSUtil.getBundle(SaveConfigMsg.class.getName(), request)));
      request.setAttribute(SDK_BUNDLE, new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                                                              request)));
    }
  }
  
  
  /**
   * The forward lives only as a request attribute, so it never carries over to a later request.
   */
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
    return pageFwd;
  }
  
  
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR,pageFwd);
  }
  
    
  
  protected String getNewPage(PageInfo pageInfo)
  {
    return getDefaultPage(pageInfo);
  }
  
  
  /**
   * Handle a user's invocation of this page. 
   * @param pageInfo The current pageInfo object.
   * @return A PageForward object, or null if event was handled internally.
   * @throws javax.servlet.ServletException
   * @throws java.io.IOException
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter(EVENT);
    // The bean is fetched before any reset. On a first request this reference therefore stays the
    // one used for initSaveTargetInfo even after resetBean drops it from the session.
    RefreshConfigBean bean = (RefreshConfigBean) getBean(pageInfo);
    RefreshConfigProgressPage refreshConfigProgressObject = null;

    // null means first time the page is being invoked, reset the bean
    if (event == null)
    {
      resetBean(pageInfo);
      event = "doRefresh";
    }
  
    // start of buttons
    try
    {
      // Target info is loaded into the bean before the progress page is built, because its display
      // name and type go into the progress page header and messages.
      if (DO_REFRESH.equals(event))
      {
        bean.initSaveTargetInfo(pageInfo);
        ProcessBean pb = new ProcessBean();
        refreshConfigProgressObject = new RefreshConfigProgressPage();
        refreshConfigProgressObject.initialize(pageInfo, pb);
        refreshConfigProgressObject.setDisplayTargetName(bean.getDisplayTargetName());
        refreshConfigProgressObject.setDisplayTargetType(bean.getDisplayTargetType());
        // Returning here skips onEvent and the rendering below; the progress page takes over.
        return refreshConfigProgressObject.refreshConfigurations(pageInfo);
      }
      else if("progressError".equals(event))
      {
        // The error from step 0 is rethrown so the catch below handles it like any other failure;
        // RefreshConfigProgressPage adds only that one step.
        ProcessBean pb = ProgressPageUtils.getProcessBean(request);
        Throwable t = pb.getThrowableForStep(0);
        throw t;
      }
    }
    
    catch (Throwable e)
    {
      // Any failure, including the rethrown step error, reloads target info and stores a forward
      // to the error URL the bean builds. handleEvent then returns that forward after onEvent.
      bean.initSaveTargetInfo(pageInfo);
      String errorPageURL = bean.handleException(request, e);
      setPageForward(pageInfo,new PageForward(errorPageURL, true));
    }
    
    // end of buttons
    
    String newPage = onEvent(event, pageInfo);
    // A forward set by the catch block or by a cancel takes priority over rendering the page.
    PageForward  pageFwd = getPageForward(pageInfo);
    if(pageFwd != null)
      return pageFwd;
    // Otherwise the main page is rendered with the bean and bundles in request attributes, and
    // returning null tells the caller the event was handled here.
    if (newPage == null)
      newPage = getNewPage(pageInfo);
    pageInfo.setFileName(newPage);

    setRequestAttributes(pageInfo);
    
    return null;
  }


  /**
   * Return a reference to this page's bean.
   * @param pageInfo 
   */
  protected Object getRefreshConfigBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    RefreshConfigBean bean = null;

    // Has this been stored before?
    Object beanObject = session.getAttribute(SESSION_BEAN);
    // instanceof already excludes null; any other object found under the key is replaced by a new
    // bean.
    if (beanObject != null && beanObject instanceof RefreshConfigBean)
    {
      bean = (RefreshConfigBean) beanObject;
    }
    else
    {
      // First time, create and store this bean.
      String contextPath = EcmSessionUtil.getContextPath(request);
      bean = new RefreshConfigBean();
 
      // The bean's locale is set only when a client locale is known.
      if (NLSUtil.getClientLocale(request) != null)
        bean.setLocale(NLSUtil.getClientLocale(request));

      session.setAttribute(SESSION_BEAN, bean);
    }

    return bean;
  }

  /**
   * Return a reference to this page's bean.
   * @param pageInfo 
   */
  protected Object getBean(PageInfo pageInfo)
  {
    // Reuses the session bean or creates one through getRefreshConfigBean. On every call it then
    // binds the bean to the current PageInfo and exposes it under both request keys, so the bean
    // always refers to the latest request.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String event = request.getParameter(EVENT);
    RefreshConfigBean bean = null;

    // Has this been stored before?
    Object beanObject = session.getAttribute(SESSION_BEAN);
    if (beanObject != null && beanObject instanceof RefreshConfigBean)
    {
      bean = (RefreshConfigBean) beanObject;
    }
    else
    {
      // First time, create and store this bean.
      bean = (RefreshConfigBean) getRefreshConfigBean(pageInfo);
    }
    bean.setPageInfo(pageInfo);
    request.setAttribute(DEFAULT_BEAN, bean);
    request.setAttribute(REFRESH_CONFIG_BEAN, bean);

    return bean;
  }

  
  private String getMainPage()
  {
    return "ecm/refreshConfig";
  }

  /**
   * Every event maps to the same main page template.
   */
  protected  String getDefaultPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest(); 
    String event = request.getParameter(EVENT);
    return getMainPage();
  }
}
