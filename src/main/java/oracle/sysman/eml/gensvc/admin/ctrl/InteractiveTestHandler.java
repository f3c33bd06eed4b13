package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.InteractiveTestData;
import oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The Handler for the Interactive Test Page.
 *
 */
public class InteractiveTestHandler extends PageHandler {

  private static final String UI_BEAN = "_DATA_SOURCE";
  /**
   * 1000 ms times 60 times 3 gives 180000 ms, which is three minutes. This is used for the cached
   * InteractiveTestData.
   */
  private static final long CACHE_TIMEOUT = 1000L * 60L * 3L;  // i.e. 3 mins

  public InteractiveTestHandler() {
    super();
  }

  /**
   * This function build the concrete instance of {@link oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean} and stores it the request 
   * The interactive Test View bean is cached. If not present then create a new Bean
   * and put it in rquest and cache
   * 
   * @param pageInfo PageInfo
   * @return PageForward
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    InteractiveTestViewBean ui_bean = null;

    String targetName = (String)GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);
    String targetType = (String)GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);
    
    String key = null;
    
    // The cache key combines target name, target type and bean class. Without both names no key is
    // made and nothing is cached.
    if (targetName != null && targetType != null) {
      key = CacheHelper.getCachedObjectKey(targetName, targetType, InteractiveTestViewBean.class);
      ui_bean = (InteractiveTestViewBean) CacheHelper.getCachedObject(context, request, key);
    } else {
      GenSvcUtil.handleException(request,
                                   new GenSvcException("Target Name and Target Type Required", 20233));
    }

    // The cached bean is reused only when the request carries REFRESH_UI. Any other request
    // replaces it and forces a data refresh.
    if (ui_bean == null || request.getParameter("REFRESH_UI") == null) {
      ui_bean = new InteractiveTestViewBean(pageInfo);
      // Need to refresh bean data
      GenSvcUtil.setRefreshTrue(request);
      if (key != null) {
        CacheHelper.setCachedObject(context, request, key, ui_bean);
      }
    }

    // The locale is reset on every request, so a cached bean follows the current client's locale.
    ui_bean.setLocale(NLSUtil.getClientLocale(request));
    request.setAttribute(UI_BEAN, ui_bean);

    return super.validate(pageInfo);
  }

  /**
   * Get the PageHeader
   * 
   * @param pageInfo 
   * @return String representing the Page Header
   */
  protected String getPageHeader(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();    
    String headerBundleName = GensvcResourceBundle.class.getName();
    ResourceBundle rb =  ResourceBundle.getBundle(headerBundleName, NLSUtil.getClientLocale(request));
    String header = null;
    // getBundle throws rather than returning null when the bundle is missing, so this check never
    // fails on that path. A missing key also throws.
    if (rb != null) {
      header = rb.getString("VERIFY_SERVICE_TEST");
    }
    return header;
  }
  
  private void handlePerformTestEvent(HttpServletRequest request, InteractiveTestViewBean ui_bean) {
    Map queryParams = request.getParameterMap();
    // Both beacon and test selections must be present. If either is missing, the previous
    // selections in the bean are kept.
    Object selectedBcns = queryParams.get(InteractiveTestViewBean.BCN_LIST);
    Object selectedTest = queryParams.get(InteractiveTestViewBean.TEST_LIST);
    if (selectedBcns != null && selectedTest != null) {
      ui_bean.setSelectedBeacons(selectedBcns);
      ui_bean.setSelectedTest(selectedTest);
    }
  }
  
  /**
   * Function to hanlde the Events on the Interactive Test Page
   * The Events are :
   * -- Perform Test
   * -- Refresh
   * -- etc
   * 
   * @param pageInfo PageInfo
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = (String) request.getParameter("event");
    InteractiveTestViewBean ui_bean = (InteractiveTestViewBean) request.getAttribute(UI_BEAN);

    // With no beacon input list in the page info, the result data is not refreshed. prepareData
    // reads this attribute.
    if (GenSvcUtil.getPropertyFromPageInfo(InteractiveTestViewBean.BCN_INPUT_LIST, pageInfo) == null) {
      request.setAttribute("RefreshData", Boolean.FALSE);
    }
    
    if (event != null) {
      // This relies on validate having put the bean in the request. A null bean would throw on
      // sort, goto or performTest.
      if (event.equals("refresh"))
        GenSvcUtil.setRefreshTrue(request);
      else if (event.equals("sort") || event.equals("goto")) {
        GenSvcUtil.setRefreshFalse(request);
        if (ui_bean.getResultsTable() != null) {
          ui_bean.getResultsTable().handleEvent(request);
        }

      } else if (event.equals("performTest")) {
        handlePerformTestEvent(request, ui_bean);
        GenSvcUtil.setRefreshTrue(request);
      } else if (event.equals("continue")) {
        GenSvcUtil.setRefreshFalse(request);
        // Continue leaves the page, returning to the stored return page without preparing data.
        return GenSvcUtil.getReturnPage(request);
      }
    }

    return super.handleEvent(pageInfo);
  }

  /**
   * This function prepare the objects required for ui processing 
   * The objects prepared are for example getDataTable of the bean, InteractiveTestViewBean
   * function to refresh the UI
   *  
   * @param pageInfo PageInfo
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Boolean refresh = (Boolean) request.getAttribute("Refresh");
    Boolean refreshData = (Boolean) request.getAttribute("RefreshData");

    String targetName = (String)GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);
    String targetType = (String)GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);
    
    InteractiveTestViewBean ui_bean = (InteractiveTestViewBean) request.getAttribute(UI_BEAN);

    String wizardMode = request.getParameter("wizardMode");
    if ("true".equals(wizardMode)) {
      request.setAttribute("wizardMode", "true");
      request.setAttribute("wizardNodes", GenSvcUtil
          .getPropertyFromSession(request, "wizardNodes"));
      request.setAttribute("wizardState", GenSvcUtil
          .getPropertyFromSession(request, "wizardState"));
    }

    /* Get return URL and place in session */
    GenSvcUtil.prepareReturnURL(pageInfo);

    /* Only prepare the data when a refresh was requested */
    if (refresh != null && refresh) {
      OracleConnection conn = null;
      try {
        String key = null;      
        conn = HomeUtil.getConnection(pageInfo);
        
        // Unboxing throws NullPointerException if RefreshData was never set. handleEvent sets it
        // only to FALSE, so the true value must come from elsewhere.
        boolean data_refresh = refreshData;

        key = CacheHelper.getCachedObjectKey(targetName, targetType, InteractiveTestData.class);
        InteractiveTestData dataFromCache = (InteractiveTestData) CacheHelper.getCachedObject(context, request, key);

        // Data is rebuilt when the cache entry has expired or when the bean is new and has no data
        // bean. A cached data object is otherwise reused without being attached again.
        if (dataFromCache == null || ui_bean.getDataBean() == null) {
          dataFromCache = new InteractiveTestData(pageInfo, conn);
          CacheHelper.setCachedObject(context, request, key, dataFromCache, CACHE_TIMEOUT, 1); // cache for 3mins
          ui_bean.setDataBean(dataFromCache);
        }
        
        // Prepare the test results
        ui_bean.prepareResults(pageInfo, conn, data_refresh);

      } catch (SQLException e) {
        // Handle DB errors
        GenSvcUtil.handleException(request, e);
      } catch (GenSvcException e) {
        // Handle Input errors
        GenSvcUtil.handleException(request, e);
      } finally { // Cleanup
        // The connection is closed on every path, including errors, and no commit is issued here.
        JDBCUtil.close(conn);
      }
    }
      
    GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

    return super.prepareData(pageInfo);
  }

}
