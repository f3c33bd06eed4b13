/*
 * A PageHandler drives a target-selection page: it restores a TargetSelectionUIBean that carries
 * the caller's settings and the selections, sets up a SearchBean from it, and sends each event to
 * a search, select or cancel handler. The UI bean arrives either as the body of an inter-page
 * message named by "ipMsgID" or from the session cache named by
 * TargetSelectionDataBean.getCacheName(). That cache map also holds the result rows under "row"
 * and the sort settings under "value" and "state". Searches build a TargetSelectionDataBean that
 * runs an em_target_ui PL/SQL function. Checked rows are resolved through
 * em_target_ui.get_targets_info into SelectedTarget objects, which go back to the calling page
 * through a new inter-page message id added to its URL.
 */
package oracle.sysman.eml.target.sel;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Declares no instance fields; state between requests is kept in the session cache entry named by
 * TargetSelectionDataBean.getCacheName() and in request attributes such as "targetselectionbean",
 * "searchBeanID", "ipMsgID", "CallingPageURL", "errors" and "event".
 */
public class TargetSelectionController extends PageHandler {

  /**
   * Most log calls below are guarded by isDebugEnabled, so their string concatenation only happens
   * when debug logging is on.
   */
  private final static Category m_log = Category.getInstance(TargetSelectionController.class);

  /**
   * Together with SEARCH_VERSION, this type is passed to every SearchBean.getInstance call that
   * creates the search bean, so both must match the registered search definition.
   */
  private static final String SEARCH_TYPE    = "targetselectorsearch";
  private static final String SEARCH_VERSION = "1.0";

  private static Connection s_testConnection = null;

  /**
   * Both prepareData and handleEvent compare pageInfo.getFileName() with this path and hand the
   * request straight to the base class when it matches. handleCancel also forwards to it in popup
   * mode.
   */
  private static final String INTERMEDIATE_PAGE_URL = "target/sel/intermediatePage";

  /**
   * Column names read from the cursor returned by get_targets_info. createSelectedTargetsArrayList
   * reads entries by position, so the order is part of the contract: 0 GUID, 1 name, 2 type, 5
   * timezone region, 6 display name, 7 type display name, 9 host name, 10 EMD URL, 12 group flag,
   * 16 current status.
   */
  private static final String[] s_searchIDs = {"TARGET_GUID", "TARGET_NAME", "TARGET_TYPE", "LOAD_TIMESTAMP",
      "TIMEZONE_DELTA", "TIMEZONE_REGION", "DISPLAY_NAME", "TYPE_DISPLAY_NAME", "SERVICE_TYPE", "HOST_NAME",
      "EMD_URL", "LAST_LOAD_TIME", "IS_GROUP", "BROKEN_STR", "BROKEN_REASON", "LAST_RT_LOAD_TIME", "CUR_STATUS"};

  /**
   * Adds no checks of its own and returns whatever the base class decides.
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
    return super.validate(pageInfo);
  }

  /**
   * Sets up the search bean before the page is rendered: it restores the UI bean, copies its
   * search parameters into the filters, and chooses the simple or advanced mode. Unlike
   * handleEvent, it writes nothing back to the session cache.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.preparedata: IN");
      m_log.debug(pageInfo.getFileName());
    }
    // The intermediate page only relays results to the caller and needs no search state.
    if (pageInfo.getFileName().equals(INTERMEDIATE_PAGE_URL)) {
      return super.prepareData(pageInfo);
    }
    MessageManager messageManager = MessageManager.getInstance(pageInfo.getServletRequest());
    // The parameter is tried first. The request attribute is the fallback, which
    // getTargetSelectionUIBeanMsgID sets during the same request. Only null triggers the fallback
    // here, while handleEvent also treats an empty string as missing.
    String strMsgID = pageInfo.getServletRequest().getParameter("ipMsgID");
    if (strMsgID == null)
      strMsgID = (String) pageInfo.getServletRequest().getAttribute("ipMsgID");
    InterPageMessage interpagemessage = messageManager.peekMessage(strMsgID);
    SearchBean searchBean = null;
    TargetSelectionUIBean targetSelectionUIBean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    HashMap cacheData = null;
    // A message means a caller has just opened the selector with its own bean. Without one, the
    // bean comes from the session cache, or a default bean is created when nothing is cached.
    if (interpagemessage != null) {
      Object interpageobj = interpagemessage.getBody();
      targetSelectionUIBean = (TargetSelectionUIBean) interpageobj;

      // The data bean is built here only so that checkValidTargetTypes can run against the
      // incoming bean.
      TargetSelectionDataBean targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);
      targetSelectionData.checkValidTargetTypes();
      if (m_log.isDebugEnabled() && targetSelectionUIBean == null)
        m_log.debug("target selectionuibean could not be obtained from interpage");

    } else {
      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
      String cacheName = TargetSelectionDataBean.getCacheName();
      // The cache map is the one handleEvent fills at its end, keyed by "targetSelectionUIBean".
      cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
      if (cacheData != null) {
        targetSelectionUIBean = (TargetSelectionUIBean) cacheData.get("targetSelectionUIBean");
      } else
        targetSelectionUIBean = new TargetSelectionUIBean();
    }
    //Populate the search bean 
    String searchBeanID = (String) pageInfo.getServletRequest().getAttribute("searchBeanID");
    if (m_log.isDebugEnabled()) {
      m_log.debug("searchBeanID" + searchBeanID);
    }
    // When handleEvent has already run in this request, the "searchBeanID" attribute it sets at
    // its end holds the id of the search bean it used. The id is passed here together with a new
    // TargetSelectionSearchBean that wraps the UI bean.
    searchBean = SearchBean.getInstance(pageInfo, SEARCH_TYPE, SEARCH_VERSION, new TargetSelectionSearchBean(
                                                                                                             targetSelectionUIBean), false, true, searchBeanID);

    // The filters are prefilled from the SearchParamBean that handleTargetSearch stored on the UI
    // bean, so the criteria of the last search show again.
    setFiltersValue(searchBean, targetSelectionUIBean);

    // The product-name filter carries the host criterion, so it is hidden when the caller does not
    // show the on-host option.
    if (!targetSelectionUIBean.isShowOnHost())
      searchBean.setFilterShowInstance("LBL_PRODUCTNAME", false);
    if (searchBean != null) {
      String strSearchType = targetSelectionUIBean.getSearchType();
      // Only the part before the first comma sets the mode, and a comma also shows the
      // simple/advanced toggle. For "ADVANCE_SEARCH,OTHER" the index is 14, the mode token is
      // "ADVANCE_SEARCH" and the buttons are shown. For a plain "ADVANCE_SEARCH" the buttons are
      // hidden and the whole string is the token.
      if (strSearchType != null) {
        //the search type before the first comma decides the mode
        int intIndex = strSearchType.indexOf(",");
        String strSearchType1 = "";
        if (intIndex == -1) {
          searchBean.setShowSimpleAdvancedButtons(false);
          strSearchType1 = strSearchType;
        } else {
          strSearchType1 = strSearchType.substring(0, intIndex);
          searchBean.setShowSimpleAdvancedButtons(true);
        }

        String event = pageInfo.getServletRequest().getParameter("event");
        // Only a search sets the mode; a request without an event parameter leaves it as it is.
        if ("search".equals(event)) {
          TargetSelectionUIBean bean = targetSelectionUIBean;
          // The comparison here ignores case, while the matching one in handleEvent is
          // case-sensitive, so the two agree only for the exact upper-case token.
          if (strSearchType1.equalsIgnoreCase("ADVANCE_SEARCH"))
            searchBean.setSimpleMode(false);
          else
            searchBean.setSimpleMode(true);
        }
      }
    }

    // Looks the search bean up again by its id, with the flag set to true, after the mode and
    // filter changes above.
    searchBean = SearchBean.getInstance(pageInfo, true, searchBean.getId());
    if (m_log.isDebugEnabled())
      m_log.debug("TargetSelectionController.preparedata: OUT");

    return super.prepareData(pageInfo);
  }

  /**
   * Handles every event posted to the selector. It restores or builds the UI bean and search bean,
   * applies the submitted form, runs the search bean's own event handling, and then sends the
   * event to search, select or cancel. Finally it saves the UI bean back into the session cache. A
   * null forward from the handlers falls through to the base class.
   */
  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleEvent: IN");
      m_log.debug(pageInfo.getFileName());
    }
    // The intermediate page only accepts a "returnURL" that isLocalURL approves. Otherwise the
    // "CallingPageURL" attribute keeps whatever value was set earlier in the request.
    if (pageInfo.getFileName().equals(INTERMEDIATE_PAGE_URL)) {
      HttpServletRequest request = pageInfo.getServletRequest();
      String returnURL = (String) request.getParameter("returnURL");
      if (returnURL != null && !returnURL.equals("") && isLocalURL(request, returnURL))
        request.setAttribute("CallingPageURL", returnURL);
      return super.handleEvent(pageInfo);
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    PageForward pageForward = null;
    String strPath = pageInfo.getPath();
    pageInfo.getProperties();
    // The event name used for the dispatch below is read from these query parameters, not from the
    // request parameter that handleTargetSearch reads.
    Map queryParams = pageInfo.getQueryParams();
    SearchBean searchBean = null;

    MessageManager messageManager = MessageManager.getInstance(pageInfo.getServletRequest());
    String stripMsgID = pageInfo.getServletRequest().getParameter("ipMsgID");

    if (m_log.isDebugEnabled())
      m_log.debug("stripMsgID" + stripMsgID);

    // An empty "ipMsgID" parameter is treated the same as a missing one, and the request attribute
    // is tried instead.
    if (stripMsgID == null || stripMsgID.equals(""))
      stripMsgID = (String) pageInfo.getServletRequest().getAttribute("ipMsgID");

    if (m_log.isDebugEnabled())
      m_log.debug("stripMsgID" + stripMsgID);

    InterPageMessage interpagemessage = messageManager.peekMessage(stripMsgID);
    TargetSelectionUIBean targetSelectionUIBean = null;
    TargetSelectionDataBean targetSelectionData = null;
    HashMap cacheData = null;
    // An incoming message means a fresh selection session, so the search bean is rebuilt from the
    // caller's UI bean.
    if (interpagemessage != null) {
      targetSelectionUIBean = (TargetSelectionUIBean) interpagemessage.getBody();

      targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);

      if (m_log.isDebugEnabled() && targetSelectionUIBean == null)
        m_log.debug("target selectionuibean could not be obtained from interpage");

      // getInstance is called, that instance is destroyed, and getInstance is called again. This
      // tears down whatever instance existed for this search type and version before the one used
      // below is obtained.
      searchBean = SearchBean.getInstance(pageInfo, SEARCH_TYPE, SEARCH_VERSION, new TargetSelectionSearchBean(
                                                                                                                targetSelectionUIBean));
      searchBean.destroy(pageInfo);
      searchBean = SearchBean.getInstance(pageInfo, SEARCH_TYPE, SEARCH_VERSION, new TargetSelectionSearchBean(
                                                                                                                targetSelectionUIBean));
      targetSelectionData.checkValidTargetTypes();
      // Hides the product-name filter, then fetches the bean again by id with the flag set to
      // true, as prepareData does after its changes.
      if (!targetSelectionUIBean.isShowOnHost()) {
        searchBean.setFilterShowInstance("LBL_PRODUCTNAME", false);
        SearchBean.getInstance(pageInfo, true, searchBean.getId());
      }

      if (m_log.isDebugEnabled())
        m_log.debug("searchBean" + searchBean + "targetSelectionUIBean" + targetSelectionUIBean);

      setFiltersValue(searchBean, targetSelectionUIBean);

    } else {
      // Without a message, the UI bean comes from the session cache. The search bean is only
      // looked up when an earlier step in this request left its id in the "searchBeanID"
      // attribute.
      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
      String cacheName = TargetSelectionDataBean.getCacheName();
      cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
      if (cacheData != null)
        targetSelectionUIBean = (TargetSelectionUIBean) cacheData.get("targetSelectionUIBean");
      else
        targetSelectionUIBean = new TargetSelectionUIBean();
      targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);
      String searchBeanID = (String) pageInfo.getServletRequest().getAttribute("searchBeanID");
      if (searchBeanID != null) {
        searchBean = SearchBean.getInstance(pageInfo, false, searchBeanID);
      }
    }
    // Reached when the cache branch found no "searchBeanID" attribute or the lookup returned
    // nothing. A new search bean is then built from the UI bean and its filters are prefilled.
    if (searchBean == null) {
      searchBean = SearchBean.getInstance(pageInfo, SEARCH_TYPE, SEARCH_VERSION, new TargetSelectionSearchBean(
                                                                                                                targetSelectionUIBean));
      if (m_log.isDebugEnabled())
        m_log.debug("searchBean" + searchBean + "targetSelectionUIBean" + targetSelectionUIBean);
      setFiltersValue(searchBean, targetSelectionUIBean);
      targetSelectionData.checkValidTargetTypes();
    }
    // Same first-comma rule as in prepareData, but here it applies on every event, not only
    // "search", and the token must match "ADVANCE_SEARCH" exactly.
    if (searchBean != null) {
      String strSearchType = targetSelectionUIBean.getSearchType();
      if (strSearchType != null) {
        //the search type before the first comma decides the mode
        int intIndex = strSearchType.indexOf(",");
        String strSearchType1 = "";
        if (intIndex == -1) {
          searchBean.setShowSimpleAdvancedButtons(false);
          strSearchType1 = strSearchType;
        } else {
          strSearchType1 = strSearchType.substring(0, intIndex);
          searchBean.setShowSimpleAdvancedButtons(true);
        }

        TargetSelectionUIBean bean = targetSelectionUIBean;
        if (strSearchType1.equals("ADVANCE_SEARCH"))
          searchBean.setSimpleMode(false);
        else
          searchBean.setSimpleMode(true);
      }

      if (!targetSelectionUIBean.isShowOnHost())
        searchBean.setFilterShowInstance("LBL_PRODUCTNAME", false);

      // updateForm fills this table with validation errors from the submitted form. If it is
      // non-empty, the search bean's event handling is skipped and the errors are exposed as the
      // "errors" request attribute.
      Hashtable updateErrors = new Hashtable();
      searchBean.updateForm(pageInfo, updateErrors);
      if (!updateErrors.isEmpty()) {
        // There were validation errors
        pageInfo.getServletRequest().setAttribute("errors", updateErrors);
      } else {
        // No validation errors
        Hashtable eventErrors = searchBean.handleEvent(pageInfo);
        if (null != eventErrors && !eventErrors.isEmpty()) {
          pageInfo.getServletRequest().setAttribute("errors", eventErrors);
        } else //Set the sqlstatement to be used further in the flow

        {
          String event = pageInfo.getServletRequest().getParameter("event");
          // For SCPES, the SQL that the search bean built is stored on the data bean, which is
          // exposed to the page as "targetselectionbean".
          if ("SCPES".equals(event)) {
            if (targetSelectionData == null)
              targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);
            targetSelectionData.setSqlStatement(searchBean.getSqlStatement());
            if (m_log.isDebugEnabled())
              m_log.debug("SQLgetquery" + searchBean.getSqlStatement());
            pageInfo.getServletRequest().setAttribute("targetselectionbean", targetSelectionData);
          }
        }
      }
    }

    //Set up page forward and targetSelectionData
    ArrayList targetSelList = new ArrayList();
    String eventName = null;
    if (queryParams != null) {
      if (queryParams.get("event") != null)
        eventName = (String) queryParams.get("event");
      if (m_log.isDebugEnabled())
        m_log.debug("Event recorded" + eventName);
    }

    // A request with no event, or with SCPES, SCPESI or SCPEA, lists targets. SCPESI and SCPEA
    // also appear in the dispatch further down, so for those two events handleTargetSearch runs a
    // second time and its request attribute is overwritten.
    if (eventName == null || "SCPES".equals(eventName) || eventName.equals("SCPESI") || eventName.equals("SCPEA")) {
      if (targetSelectionData == null)
        targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);
      pageForward = handleTargetSearch(pageInfo, targetSelectionUIBean, searchBean, false);

    }
    if (eventName != null) {
      // doLoad goes straight to the selection handler, so a load event can return the checked rows
      // at once.
      if (eventName.equals("doLoad"))
        pageForward = handleSelect(pageInfo, targetSelectionUIBean, searchBean);
      // Every bean that went through the cache save below has searchOnLoad set to true. A cached
      // bean therefore makes the page see SCPES as its "event" attribute, while a bean from a
      // message keeps the submitted event name unless it was created with searchOnLoad set.
      if (targetSelectionUIBean.isSearchOnLoad()) {
        request.setAttribute("event", "SCPES");
        targetSelectionUIBean.setSearchOnLoad(true);
      } else
        request.setAttribute("event", eventName);

      // Paging ("goto"), sorting and the SCPEFC, SCPESI and SCPEA events all end in
      // handleTargetSearch, which rebuilds the data bean from the cached rows or a new query.
      if (eventName.equals("search") || eventName.equals("goto") || eventName.equals("sort") ||
          eventName.equals("SCPEFC") || eventName.equals("SCPESI") || eventName.equals("SCPEA"))
        pageForward = handleTargetSearch(pageInfo, targetSelectionUIBean, searchBean, false);

      else if (eventName.equals("Add"))
        pageForward = handleSelect(pageInfo, targetSelectionUIBean, searchBean);

      else if (eventName.equals("cancel"))
        pageForward = handleCancel(pageInfo, targetSelectionUIBean);
    }

    // Saves the UI bean for the next request, reusing the existing map so that "row", "value" and
    // "state" stay in place. After handleSelect or handleCancel has reset the cached object and no
    // map comes back, a new map holds only the bean.
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = TargetSelectionDataBean.getCacheName();
    cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
    if (cacheData == null)
      cacheData = new HashMap();
    targetSelectionUIBean.setSearchOnLoad(true);
    cacheData.put("targetSelectionUIBean", targetSelectionUIBean);
    // Long.MAX_VALUE is passed as the last argument of setCachedObject.
    cacheManager.setCachedObject(session, cacheName, cacheData, Long.MAX_VALUE);
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleEvent: OUT");
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug(request.getAttribute("ipMsgID"));
    }

    // prepareData reads this attribute to reuse the same search bean instance when rendering.
    request.setAttribute("searchBeanID", searchBean.getId());
    if (pageForward == null)
      return super.handleEvent(pageInfo);
    else
      return pageForward;
  }

  /*
* TargetSelectionUIBean is a state bean.
* This function sets the search filters as 
* per the state bean.
*/
  private void setFiltersValue(SearchBean searchBean, TargetSelectionUIBean targetSelectionUIBean) {
    // Copies the SearchParamBean saved by handleTargetSearch into the filters. The pairing must
    // mirror the read side: the target name goes into LBL_HOSTNAME and the on-host name into
    // LBL_PRODUCTNAME, which is exactly where handleTargetSearch reads them back.
    if (targetSelectionUIBean.getSearchParamBean() != null) {
      // A null or empty type leaves the current LBL_TARGET_TYPE value unchanged.
      if (targetSelectionUIBean.getSearchParamBean().getTargetType() != null &&
          !((targetSelectionUIBean.getSearchParamBean().getTargetType()).equals("")))
        searchBean.getDescriptor().getFilter("LBL_TARGET_TYPE").setValue(searchBean,
                                                                         targetSelectionUIBean.getSearchParamBean().getTargetType());
      // Unlike the other filters, the target name is written without any check, so a null or empty
      // name is passed to setValue as well.
      searchBean.getDescriptor().getFilter("LBL_HOSTNAME").setValue(searchBean,
                                                                    targetSelectionUIBean.getSearchParamBean().getTargetName());
      // The host criterion is only copied when the product-name filter is shown at all.
      if (targetSelectionUIBean.isShowOnHost() &&
          targetSelectionUIBean.getSearchParamBean().getTargetOnHost() != null &&
          !((targetSelectionUIBean.getSearchParamBean().getTargetOnHost()).equals("")))
        searchBean.getDescriptor().getFilter("LBL_PRODUCTNAME").setValue(searchBean,
                                                                         targetSelectionUIBean.getSearchParamBean().getTargetOnHost());
      // Child type and child name feed the association search. Like the type, each is skipped when
      // null or empty.
      if (targetSelectionUIBean.getSearchParamBean().getChildType() != null &&
          !((targetSelectionUIBean.getSearchParamBean().getChildType()).equals("")))
        searchBean.getDescriptor().getFilter("LBL_CHILD_TYPE").setValue(searchBean,
                                                                        targetSelectionUIBean.getSearchParamBean().getChildType());
      if (targetSelectionUIBean.getSearchParamBean().getChildName() != null &&
          !((targetSelectionUIBean.getSearchParamBean().getChildName()).equals("")))
        searchBean.getDescriptor().getFilter("LBL_CHILDNAME").setValue(searchBean,
                                                                       targetSelectionUIBean.getSearchParamBean().getChildName());
    }
  }

  /*
* This method is called to get the set of targets filtered as per the
* filter values of the search bean.
*/
  private PageForward handleTargetSearch(PageInfo pageInfo, TargetSelectionUIBean targetSelectionUIBean,
                                         SearchBean searchBean, boolean noSelection) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleTargetSearch: IN");
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String strPath = pageInfo.getPath();
    pageInfo.getProperties();
    Map queryParams = pageInfo.getQueryParams();
    // The event comes from the request parameter here, while handleEvent dispatches on the
    // query-parameter value.
    String eventName = request.getParameter("event");
    String searchQuery = null;
    String targetType = request.getParameter("targetType");
    String searchString = "";
    String hostNameSearchString = "";
    String optionType = "";
    String optionName = "";
    String childType = "";
    String childName = "";
    // A new data bean is built on each call. When handleEvent calls this method twice, the request
    // attribute set by the last call is the one the page sees.
    TargetSelectionDataBean targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);

    // Earlier checks are merged into the selection only for SCPEFC or SCPES events in multi-select
    // mode when the bean asks for it; a request without an event keeps none.
    boolean keepPrevSel = ("SCPEFC".equals(eventName) || "SCPES".equals(eventName)) && targetSelectionUIBean.isKeepPreviousSelection() &&
        !targetSelectionUIBean.isAllowOnlySingleSelection();
    // The merge runs before the cached rows can be dropped by a "search" event. Checked rows from
    // the page being left are therefore added to the UI bean's selected targets first.
    if (keepPrevSel)
      keepPreviousSelection(pageInfo, targetSelectionData, searchBean);
    // handleSelect passes true when no row was checked. The page then shows the localized
    // NOSELECTION text as an error message box above the listing.
    if (noSelection) {
      Hashtable messageBox = new Hashtable();
      messageBox.put("showMessage", Boolean.TRUE);
      messageBox.put("messageType", "error");
      ResourceBundle srb = NLSUtil.getBundle(TargetSelectionMsg.class.getName(), request);
      messageBox.put("message", srb.getString("NOSELECTION"));
      targetSelectionData.setMessageBox(messageBox);
    }
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    HashMap targetSelectionCacheData = (HashMap) cacheManager.getCachedObject(session,
                                                                              TargetSelectionDataBean.getCacheName());
    /**
* When the cache is lost, the bean will be null,
* so we have to redirect back to the search page again.
*/
    if (targetSelectionUIBean == null) {
      if (m_log.isDebugEnabled())
        m_log.debug("Bean is null");
      setCacheLossData(request, targetSelectionData);
      return null;
    }

    GenDataObjectList targetList = null;

    if (targetSelectionCacheData != null) {
      targetList = (GenDataObjectList) targetSelectionCacheData.get("row");

      // Twenty-five rows per page, the same block size that handleGoto, keepPreviousSelection and
      // handleSelect set on their lists.
      if (targetList != null)
        targetList.setBlockSize(25);
    }
    String criteriaSel = "";
    if (targetSelectionData != null && targetSelectionData.getShowByMembers()) {
      criteriaSel = "BY_MEMBERS";
    }

    // Paging and sorting work on the cached row list. If that list is gone, the cache-loss flag is
    // set instead of running a query with no context.
    if ("goto".equals(eventName)) {
      if (targetList == null) {
        setCacheLossData(request, targetSelectionData);
        return null;
      }
      handleGoto(pageInfo);
    } else if ("sort".equals(eventName)) {
      if (targetList == null) {
        setCacheLossData(request, targetSelectionData);
        return null;
      }
      handleSort(pageInfo);
    } else if ("search".equals(eventName)) {
      searchString = request.getParameter("targetName");
      childName = request.getParameter("childName");
      if (targetSelectionCacheData != null) {
        targetSelectionCacheData.remove("row");
      }
    }

    // Default call used when there is no search bean: a return value plus eight arguments.
    searchQuery =
        "begin ? := em_target_ui.get_targets_by_host_with_priv(?,?,?,?,?,?,?,?); end; ";

    if (m_log.isDebugEnabled()) {
      m_log.debug("[[type:name:hostname:optionType:optionName]] \n[[" + targetType + ";" + searchString + ";" +
                  hostNameSearchString + ";" + optionType + ";" + optionName + "]]\n");
    }
    // These fields are set before getAvailableTargets runs, so the data bean carries the criteria
    // along with the result.
    targetSelectionData.setCriteriaSel(criteriaSel);
    targetSelectionData.setTypeSelected(targetType);
    targetSelectionData.setSearchString(searchString);
    targetSelectionData.setChildName(childName);

    boolean isAdvanceSearch = false;
    if (searchBean != null) {
      if (m_log.isDebugEnabled())
        m_log.debug("searchBean not null");
      String strhostname = "";
      String strtargetname = "";
      String strtargetype = "";
      String strChildType = "";
      String strChildName = "";
      searchQuery =
          "begin ? := em_target_ui.get_targets_by_host_with_priv(?,?,?,?,?,?,?,?); end; ";
      // The host criterion is read from the product-name filter only when that filter is shown. It
      // is trimmed, and a missing value becomes "".
      if (targetSelectionUIBean.isShowOnHost()) {
        if (searchBean != null && searchBean.getDescriptor() != null &&
            searchBean.getDescriptor().getFilter("LBL_PRODUCTNAME") != null) {
          strhostname = searchBean.getDescriptor().getFilter("LBL_PRODUCTNAME").getValue(searchBean);
        }
        if (strhostname != null)
          strhostname = strhostname.trim();
        else
          strhostname = "";

      }
      // The target-name criterion is read from LBL_HOSTNAME and normalized the same way, so for
      // example "  db1 " becomes "db1".
      if (searchBean != null && searchBean.getDescriptor() != null &&
          searchBean.getDescriptor().getFilter("LBL_HOSTNAME") != null) {
        strtargetname = searchBean.getDescriptor().getFilter("LBL_HOSTNAME").getValue(searchBean);
      }
      if (strtargetname != null)
        strtargetname = strtargetname.trim();
      else
        strtargetname = "";

      // The type value is passed on as the filter returns it, without trimming or replacing null.
      if (searchBean != null && searchBean.getDescriptor() != null &&
          searchBean.getDescriptor().getFilter("LBL_TARGET_TYPE") != null) {
        strtargetype = searchBean.getDescriptor().getFilter("LBL_TARGET_TYPE").getValue(searchBean);
      }
      Filter filter = searchBean.getDescriptor().getFilter("LBL_CHILD_TYPE");

      if (searchBean != null && filter != null) {
        strChildType = filter.getValue(searchBean);
      }

      String strSearchType = targetSelectionUIBean.getSearchType();
      String strSearchType1 = "";
      if (strSearchType != null) {
        int intIndex = strSearchType.indexOf(",");
        if (intIndex != -1) {
          strSearchType1 = strSearchType.substring(0, intIndex);
        } else {
          strSearchType1 = strSearchType;
        }
      }
      String event = pageInfo.getServletRequest().getParameter("event");
      // Switches to the association call (a return value plus eleven arguments) for an explicit
      // "search" in advanced mode. The first token is compared ignoring case, as in prepareData.
      if ("search".equals(event) && strSearchType1.equalsIgnoreCase("ADVANCE_SEARCH")) {
        searchQuery =
            "begin ? := em_target_ui.get_targets_by_host_assoc(?,?,?,?,?,?,?,?,?,?,?); end; ";
        isAdvanceSearch = true;
      }
      // An active child-type filter forces the association call on every event, so a "goto" or
      // "sort" with a child type set still uses it.
      if (searchBean.filterIsActive(filter)) {
        searchQuery =
            "begin ? := em_target_ui.get_targets_by_host_assoc(?,?,?,?,?,?,?,?,?,?,?); end; ";
        isAdvanceSearch = true;
      }
      filter = searchBean.getDescriptor().getFilter("LBL_CHILDNAME");
      if (searchBean != null && filter != null) {
        strChildName = filter.getValue(searchBean);
      }
      if (strChildName != null)
        strChildName = strChildName.trim();
      else
        strChildName = "";

      // The criteria actually used are saved on the UI bean. handleEvent caches the bean, and
      // setFiltersValue puts the criteria back into the filters on the next request. The child
      // fields are set after the bean is attached, but it is the same object, so they are kept.
      SearchParamBean searchParamBean = new SearchParamBean();
      searchParamBean.setTargetName(strtargetname);
      searchParamBean.setTargetOnHost(strhostname);
      searchParamBean.setTargetType(strtargetype);
      targetSelectionUIBean.setSearchParamBean(searchParamBean);
      searchParamBean.setChildType(strChildType);
      searchParamBean.setChildName(strChildName);

      if (m_log.isDebugEnabled())
        m_log.debug("searchBean not null" + strtargetname + strtargetype + strhostname);
      // The two empty strings fill argument slots that this controller never supplies. The flag
      // tells the data bean which of the two calls the query string is.
      targetSelectionData.getAvailableTargets(searchQuery, strtargetname, strtargetype, strhostname, strChildType,
                                              strChildName, "", "", eventName, isAdvanceSearch);
    } else
      targetSelectionData.getAvailableTargets(searchQuery, "", "", "", "", "", "", "", eventName, false);
    if (m_log.isDebugEnabled()) {
      m_log.debug("searchQuery " + searchQuery + "searchString=" + searchString + "targetType=" + targetType +
                  "hostNameSearchString=" + hostNameSearchString + "optionType=" + optionType + "");
      m_log.debug("TargetSelectionController.handleTargetSearch: OUT");
    }
    /*
    * Always a null page forward is returned
    * because the search result is opened 
    * over the same page; the data bean is set into 
    * the request.
    */
    request.setAttribute("targetselectionbean", targetSelectionData);
    return null;
  }


  /**
   * Only records the sort column ("value") and direction ("state") in the cache map. Blank or
   * whitespace-only parameters are stored as null, so "  " clears the setting. The re-listing is
   * left to handleTargetSearch.
   */
  private void handleSort(PageInfo pageInfo) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleSort: IN");
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String sortValue = request.getParameter("value");
    String sortState = request.getParameter("state");
    if (m_log.isDebugEnabled()) {
      m_log.debug("sortValue:" + sortValue + " -- sortState: " + sortState);
    }
    String availableTargetsCacheName = TargetSelectionDataBean.getCacheName();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    Map cacheData = (HashMap) cacheManager.getCachedObject(session, availableTargetsCacheName);
    if (cacheData != null) {
      if (sortValue != null && sortValue.trim().length() > 0)
        cacheData.put("value", sortValue);
      else
        cacheData.put("value", null);
      if (sortState != null && sortState.trim().length() > 0)
        cacheData.put("state", sortState);
      else
        cacheData.put("state", null);

    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleSort: OUT");
    }
    return;
  }


  /**
   * Moves the cached list to another page or to show-all, after first saving the checkboxes
   * submitted on the current page.
   */
  private void handleGoto(PageInfo pageInfo) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleGoto: IN");
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    int start = 0;
    boolean showAll = false;

    String value = request.getParameter("value");
    // "all" selects show-all. Any other value is parsed as a one-based row number, and a missing
    // or non-numeric value falls back to 0 through the NumberFormatException branch, since
    // Integer.parseInt(null) also throws it.
    if (value != null && value.equals("all")) {
      showAll = true;
    } else
      try {
        start = Integer.parseInt(value);
      } catch (NumberFormatException ex) {
        start = 0;
      }

    String availableTargetsCacheName = TargetSelectionDataBean.getCacheName();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    Map cacheData = (HashMap) cacheManager.getCachedObject(session, availableTargetsCacheName);
    if (cacheData != null) {
      GenDataObjectList targetList = (GenDataObjectList) cacheData.get("row");
      targetList.setBlockSize(25);
      if (targetList != null) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("targetList.getBlockSize(): " + targetList.getBlockSize());
          m_log.debug("list.getMax(): " + targetList.getMax());
          m_log.debug("list.getStart(): " + targetList.getStart());
          m_log.debug("list.getLength(): " + targetList.getLength());
        }
        TargetSelectionUIBean targetSelectionUIBean = (TargetSelectionUIBean) cacheData.get("targetSelectionUIBean");
        // In multi-select mode, the checkboxes submitted from the page being left are stored on
        // the rows, so ticks survive paging. Single-select mode skips this.
        if (targetSelectionUIBean != null && !targetSelectionUIBean.isAllowOnlySingleSelection())
          setSelections(request, targetList);
        // The start value is one-based and the list start is zero-based. For example, value "26"
        // gives setStart(25) and turns on piecemeal display. A start of 0 or less with no "all"
        // leaves the position unchanged.
        if (start > 0) {
          targetList.setStart(start - 1);
          targetList.setPieceMeal(true);
        }
        else if (showAll) {
          targetList.setShowAll(true);
        }
        // The same list object is put back under "row", which handleTargetSearch reads on its next
        // call.
        cacheData.put("row", targetList);
      }
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleGoto: OUT");
    }
    return;
  }


  /**
  * Adds the targets selected in the current list
  * to the selected targets of the state bean.
  */
  private void keepPreviousSelection(PageInfo pageInfo, TargetSelectionDataBean targetSelectionData,
                                     SearchBean searchBean) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleSelect: IN");
    }
    // Merges the checked rows of the cached list into the UI bean's selected targets without
    // leaving the page. The steps match handleSelect, but there is no forward and database errors
    // are only logged at debug level.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String strPath = pageInfo.getPath();
    HashMap cacheData = null;
    GenDataObjectList targetList = null;
    String cacheName = "";
    String targetName = "";
    String tableLengthString = "";
    String selectedString = "";
    String eventName = request.getParameter("event");
    int tableLength = -1;
    String targetSearchId = request.getParameter("targetSearchId");
    String availableTargetsCacheName = TargetSelectionDataBean.getCacheName();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    HashMap targetSelectionCacheData = (HashMap) cacheManager.getCachedObject(session, availableTargetsCacheName);

    ArrayList selectedList = new ArrayList();
    ArrayList returnList = new ArrayList();
    GenDataObjectList genDataObjectList = new GenDataObjectList();
    genDataObjectList.setBlockSize(25);

    if (targetSelectionCacheData != null) {
      targetList = (GenDataObjectList) targetSelectionCacheData.get("row");

      if (targetList != null) {
        targetList.setBlockSize(25);
        if (m_log.isDebugEnabled())
          m_log.debug("list  really found not null");
        // The checkboxes submitted on the current page are applied to the rows before the rows are
        // scanned.
        setSelections(request, targetList);
      }
      // On a type change, or when there is no cached list, nothing is merged and only the data
      // bean is exposed.
      if (targetList == null || "onChangeTargetType".equals(eventName)) {
        // It happens when we attempt a goto on a
        // cache that has been lost. In such a case
        // we redirect back to the search page.
        request.setAttribute("targetselectionbean", targetSelectionData);
        return;
      }

      // Walks every row through getMax/getActualItem, not just the current page. Each checked GUID
      // is collected for the lookup. For every row, checked or not, the first SelectedTarget with
      // the same GUID is removed, so unchecked rows drop out and checked rows are added back from
      // the database without duplicates. Example: selected [A,B], rows A checked and C unchecked:
      // A is removed and re-added, and B stays because it is not in the list.
      for (int i = 0; i < targetList.getMax(); i++) {
        DictionaryData repData = (DictionaryData) targetList.getActualItem(i);
        String selected = (String) repData.selectValue(null, "selected");
        String targetGuid = (String) repData.selectValue(null, "targetGuid");


        if (selected != null && selected.equals("true")) {
          String currentStatus = (String) repData.selectValue(null, "currentStatusCode");
          if (m_log.isDebugEnabled()) {
            m_log.debug("[[ targetGuid : " + (String) targetGuid + "currentStatus" + currentStatus + ":" + i +
                        "]]\n");
          }
          selectedList.add(targetGuid);
          genDataObjectList.addItem(targetList.getActualItem(i));
        }
        ArrayList selectedTargets = targetSelectionData.getTargetSelectionUIBean().getSelectedTargets();
        if (selectedTargets != null) {
          for (int j = 0; j < selectedTargets.size(); j++) {
            SelectedTarget selectedtarget = (SelectedTarget) selectedTargets.get(j);
            if (targetGuid.equals(selectedtarget.getTargetGUID())) {
              selectedTargets.remove(j);
              break;
            }
          }
        }
      }
      // Looks up the full details of the checked GUIDs in one call. Argument 1 is a
      // MGMT_USER_GUID_ARRAY of RAW values made from the ASCII bytes of each GUID string, and
      // argument 2 is registered as an out parameter and read back with getCursor. An empty array
      // is still sent when no row is checked.
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      try {
        // Setup the call statement.
        conn = (OracleConnection) connSrv.getConnection(request);
        String query = "begin em_target_ui.get_targets_info(?,?); end; ";

        stmt = (OracleCallableStatement) conn.prepareCall(query);
        RAW tgtGuids[] = new RAW[selectedList.size()];
        for (int i = 0; i < selectedList.size(); ++i)
          tgtGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String) selectedList.get(i)));
        ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
        ARRAY tgtArray = new ARRAY(tgtDesc, conn, tgtGuids);
        stmt.clearParameters();
        stmt.registerOutParameter(2, -10);
        stmt.setARRAY(1, tgtArray);
        stmt.execute();
        result = stmt.getCursor(2);
        // Each cursor row becomes a map keyed by s_searchIDs, and those maps are appended to the
        // bean's selected targets.
        createTargetsForReturnCache(result, returnList);
        createSelectedTargetsArrayList(returnList, targetSelectionData.getTargetSelectionUIBean());
      } catch (SQLException e) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Fail to get targets info in handleSelect" + e.getMessage());
        }
        if (m_log.isDebugEnabled()) {
          m_log.debug(e.getMessage(), e);
        }
      } finally {
        // The cursor is closed first, then the statement and the connection, whether or not the
        // call succeeded.
        JDBCUtil.close(result);
        JDBCUtil.close(conn, stmt);
      }
    }

    return;
  }

  /**
  * Handles the select event by transferring the 
  * selected targets to the returning page
  */

  private PageForward handleSelect(PageInfo pageInfo, TargetSelectionUIBean targetSelectionUIBean,
                                   SearchBean searchBean) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleSelect: IN");
    }
    // Unlike keepPreviousSelection, this handler fails when no row is checked, and on success it
    // clears the cached results and forwards back to the caller with the selection.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String strPath = pageInfo.getPath();
    HashMap cacheData = null;
    GenDataObjectList targetList = null;
    String cacheName = "";
    String targetName = "";
    String tableLengthString = "";
    String selectedString = "";
    String eventName = request.getParameter("event");
    int tableLength = -1;
    String targetSearchId = request.getParameter("targetSearchId");
    String availableTargetsCacheName = TargetSelectionDataBean.getCacheName();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    TargetSelectionDataBean targetSelectionData = new TargetSelectionDataBean(pageInfo, targetSelectionUIBean);
    // The event value "processSelectedTargets" is also appended to the calling page URL by
    // getTargetSelectionUIBeanMsgID.
    targetSelectionData.setEvent("processSelectedTargets");
    HashMap targetSelectionCacheData = (HashMap) cacheManager.getCachedObject(session, availableTargetsCacheName);

    ArrayList selectedList = new ArrayList();
    ArrayList returnList = new ArrayList();
    GenDataObjectList genDataObjectList = new GenDataObjectList();
    genDataObjectList.setBlockSize(25);

    if (targetSelectionCacheData != null) {
      targetList = (GenDataObjectList) targetSelectionCacheData.get("row");

      if (targetList != null) {
        targetList.setBlockSize(25);
        if (m_log.isDebugEnabled())
          m_log.debug("list  really found not null");
        setSelections(request, targetList);
      }
      if (targetList == null || "onChangeTargetType".equals(eventName)) {
        // It happens when we attempt a goto on a
        // cache that has been lost. In such a case
        // we redirect back to the search page.
        request.setAttribute("targetselectionbean", targetSelectionData);
        return null;
      }

      for (int i = 0; i < targetList.getMax(); i++) {
        DictionaryData repData = (DictionaryData) targetList.getActualItem(i);
        String selected = (String) repData.selectValue(null, "selected");
        String targetGuid = (String) repData.selectValue(null, "targetGuid");


        if (selected != null && selected.equals("true")) {
          String currentStatus = (String) repData.selectValue(null, "currentStatusCode");
          if (m_log.isDebugEnabled()) {
            m_log.debug("[[ targetGuid : " + (String) targetGuid + "currentStatus" + currentStatus + ":" + i +
                        "]]\n");
          }
          selectedList.add(targetGuid);
          genDataObjectList.addItem(targetList.getActualItem(i));
        }
        ArrayList selectedTargets = targetSelectionData.getTargetSelectionUIBean().getSelectedTargets();
        if (selectedTargets != null) {
          for (int j = 0; j < selectedTargets.size(); j++) {
            SelectedTarget selectedtarget = (SelectedTarget) selectedTargets.get(j);
            if (targetGuid.equals(selectedtarget.getTargetGUID())) {
              selectedTargets.remove(j);
              break;
            }
          }
        }
      }
      // With no checked row, the listing is shown again with the NOSELECTION error instead of
      // returning to the caller.
      if (selectedList.size() == 0)
        return handleTargetSearch(pageInfo, targetSelectionUIBean, searchBean, true);

      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      try {
        // Setup the call statement.
        conn = (OracleConnection) connSrv.getConnection(request);
        String query = "begin em_target_ui.get_targets_info(?,?); end; ";

        stmt = (OracleCallableStatement) conn.prepareCall(query);
        RAW tgtGuids[] = new RAW[selectedList.size()];
        for (int i = 0; i < selectedList.size(); ++i)
          tgtGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String) selectedList.get(i)));
        ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
        ARRAY tgtArray = new ARRAY(tgtDesc, conn, tgtGuids);
        stmt.clearParameters();
        stmt.registerOutParameter(2, -10);
        stmt.setARRAY(1, tgtArray);
        stmt.execute();
        result = stmt.getCursor(2);
        createTargetsForReturnCache(result, returnList);
        createSelectedTargetsArrayList(returnList, targetSelectionUIBean);
      } catch (SQLException e) {
        // Unlike keepPreviousSelection, the failure is always logged at error level.
        m_log.error("Fail to get targets info in handleSelect" + e.getMessage(), e);
        // The search page is shown again instead of returning an empty selection to the caller.
        return handleTargetSearch(pageInfo, targetSelectionUIBean, searchBean, false);
      } finally {
        JDBCUtil.close(result);
        JDBCUtil.close(conn, stmt);
      }
    }

    // After a successful selection, or when no cache map existed at all, the cached results are
    // discarded. The checked rows alone are then handed to the data bean as "tableDataKey" table
    // data.
    cacheManager.resetCachedObject(session, availableTargetsCacheName);
    targetSelectionData.setTableData(new DictionaryData("tableDataKey",
                                                        genDataObjectList));

    String returnURL = targetSelectionUIBean.getReturnURL();
    if (returnURL == null || returnURL.trim().length() == 0)
      returnURL = LoginUtil.getHomeUrl(request);

    request.setAttribute("targetselectionbean", targetSelectionData);

    // Creates the inter-page message and sets the "ipMsgID" and "CallingPageURL" request
    // attributes that the next line and the intermediate page rely on.
    String intermediatePageURL = getTargetSelectionUIBeanMsgID(targetSelectionData, request);
    String urlCallingPage = (String) request.getAttribute("CallingPageURL");
    PageForward pageForward = null;
    /*
* If the list of available targets is opened as a popup
* then this method returns an intermediate page forward.
* If the list of targets is opened as a whole page
* then it returns a page forward to the 
* original callingPageURL in order to return the targets to it.
*/
    if (targetSelectionUIBean.isShowAsPopup())
      pageForward = new PageForward(intermediatePageURL);
    else
      pageForward = new PageForward(urlCallingPage, true);
    if (m_log.isDebugEnabled()) {
      m_log.debug("intermediatePageURL" + intermediatePageURL);
      m_log.debug("TargetSelectionController.handleSelect: OUT");
    }
    return pageForward;
  }

  /**
   * Wraps the UI bean in a new inter-page message and returns the URL of the intermediate page. As
   * side effects it sets "ipMsgID" and a "CallingPageURL" that carries the new message id.
   */
  private String getTargetSelectionUIBeanMsgID(TargetSelectionDataBean targetSelectionData,
                                               HttpServletRequest request) {
    InterPageMessage interPageMessage = new InterPageMessage();
    interPageMessage.setBody(targetSelectionData.getTargetSelectionUIBean());
    MessageManager messageManager = MessageManager.getInstance(request);
    String url = "";

    // appendToURL is given an empty URL, and the message id is taken as everything after the first
    // "=" in its result. For a result shaped like "?k=v" the id is "v".
    String appendedURL = messageManager.appendToURL(url, interPageMessage);
    int intIndex = url.indexOf("?");
    String strmsgID = "";
    int intindex = appendedURL.indexOf("=");
    strmsgID = appendedURL.substring(intindex + 1);

    TargetSelectionUIBean targetSelectionUIBean = targetSelectionData.getTargetSelectionUIBean();
    if (m_log.isDebugEnabled()) {
      m_log.debug("appendedURL" + appendedURL + "strmsgID" + strmsgID);
    }
    String CallingPageURL = "";
    CallingPageURL = targetSelectionUIBean.getReturnURL();
    /*
*  Set up the request "ipMsgID"
*   attribute.
*/
    request.setAttribute("ipMsgID", strmsgID);
    // Picks the separator from the caller's URL. "/page?x=1" becomes
    // "/page?x=1&event=processSelectedTargets&ipMsgID=<id>", while "/page" gets "?" before the
    // event parameter.
    int indexofparam = CallingPageURL.indexOf("?");
    if (indexofparam != -1) {
      CallingPageURL =
          CallingPageURL + "&" + "event=processSelectedTargets" + "&" + "ipMsgID=" + strmsgID;
    } else {
      CallingPageURL =
          CallingPageURL + "?" + "event=processSelectedTargets" + "&" + "ipMsgID=" + strmsgID;
    }
    request.setAttribute("CallingPageURL", CallingPageURL);
    String strIntermediatePageURL = URLUtil.getURL(INTERMEDIATE_PAGE_URL, null);
    return strIntermediatePageURL;
  }

  /**
   * Turns the maps from get_targets_info into SelectedTarget objects on the UI bean. In
   * single-selection mode a new list replaces the old selection. Otherwise the maps are appended
   * to the existing list, skipping any GUID already present, so adding the same target twice
   * leaves one entry.
   */
  private void createSelectedTargetsArrayList(ArrayList returnList,
                                              TargetSelectionUIBean targetSelectionUIBean) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.createSelectedTargetsArrayList: IN");
    }
    ArrayList targetList = null;

    if (targetSelectionUIBean.isAllowOnlySingleSelection())
      targetList = new ArrayList();
    else
      targetList = targetSelectionUIBean.getSelectedTargets();

    if (targetList == null)
      targetList = new ArrayList();

    int[] searchIndex = new int[s_searchIDs.length];

    for (int i = 0; i < returnList.size(); i++) {
      HashMap map = (HashMap) returnList.get(i);
      String targetGUID = (String) map.get(s_searchIDs[0]);
      boolean GUIdPresent = false;

      // Linear scan of the current list for each returned row, so the cost grows with the product
      // of both sizes.
      if (targetList.size() > 0) {
        for (int j = 0; j < targetList.size(); j++) {
          SelectedTarget selectedtarget = (SelectedTarget) targetList.get(j);
          if (targetGUID.equals(selectedtarget.getTargetGUID()))
            GUIdPresent = true;
        }
      }
      if (!GUIdPresent) {
        SelectedTarget selectedtarget = new SelectedTarget();
        //Create a new selectedtarget and add to this list
        selectedtarget.setTargetGUID((String) map.get(s_searchIDs[0]));
        selectedtarget.setTargetGUID(targetGUID);
        selectedtarget.setTargetName((String) map.get(s_searchIDs[1]));
        selectedtarget.setTargetType((String) map.get(s_searchIDs[2]));
        selectedtarget.setDisplayName((String) map.get(s_searchIDs[6]));
        selectedtarget.setTypeDisplayName((String) map.get(s_searchIDs[7]));
        selectedtarget.setHostName((String) map.get(s_searchIDs[9]));
        selectedtarget.setTimeZone((String) map.get(s_searchIDs[5]));
        selectedtarget.setEmdUrl((String) map.get(s_searchIDs[10]));
        String currentStatus = (String) map.get(s_searchIDs[16]);
        // CUR_STATUS must be a decimal integer string. A null or non-numeric value throws
        // NumberFormatException, which the SQLException handlers of the callers do not catch.
        int intCurrrentStatus = Integer.valueOf(currentStatus).intValue();
        selectedtarget.setCurrentStatus(intCurrrentStatus);
        //get the flag for whether its a group target
        String groupFlag = (String) map.get(s_searchIDs[12]);
        // Only the exact string "1" in IS_GROUP marks the target as composite. Any other value
        // leaves the SelectedTarget at its default.
        if (groupFlag.equals("1"))
          selectedtarget.setIsComposite(true);

        targetList.add(selectedtarget);
      }
    }
    // Storing the list back is needed because a new list was created in single-selection mode or
    // when the bean returned null.
    targetSelectionUIBean.setSelectedTargets(targetList);
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.createSelectedTargetsArrayList: OUT");
    }
    return;
  }


  /**
  * Handles cancel button 
  *
  */
  private PageForward handleCancel(PageInfo pageInfo, TargetSelectionUIBean targetSelectionUIBean) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("TargetSelectionController.handleCancel: IN");
    }
    // Discards the cached results and sends the user back without changing the selected targets.
    // An empty or missing return URL falls back to the login home URL.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String strPath = pageInfo.getPath();
    String availableTargetsCacheName = TargetSelectionDataBean.getCacheName();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    cacheManager.resetCachedObject(session, availableTargetsCacheName);
    String targetSearchId = request.getParameter("targetSearchId");
    String CallingPageURL = null;
    if (targetSelectionUIBean != null)
      CallingPageURL = targetSelectionUIBean.getReturnURL();
    if (CallingPageURL == null || CallingPageURL.trim().length() == 0) {
      CallingPageURL = LoginUtil.getHomeUrl(request);
    }

    request.setAttribute("CallingPageURL", CallingPageURL);
    if (m_log.isDebugEnabled()) {
      m_log.debug(CallingPageURL);
      m_log.debug("TargetSelectionController.handleCancel: OUT");
    }


    String strIntermediatePageURL = URLUtil.getURL(INTERMEDIATE_PAGE_URL, null);
    PageForward pageForward = null;
    // The popup branch forwards to the intermediate page path as it stands, while handleSelect
    // uses the URL built by URLUtil.getURL.
    if (targetSelectionUIBean.isShowAsPopup())
      pageForward = new PageForward(INTERMEDIATE_PAGE_URL);
    else
      pageForward = new PageForward(CallingPageURL, true);
    return pageForward;
  }


  /**
   * Same checkbox handling as setSelections, including the block size of 25. It also builds a GUID
   * table of the bean's current selections, filled only when debug logging is on.
   */
  private static void setSelectionsPreset(HttpServletRequest request, GenDataObjectList list,
                                          TargetSelectionUIBean targetSelectionUIBean) {

    ArrayList selectedtargets = targetSelectionUIBean.getSelectedTargets();
    Hashtable hashtablenew = new Hashtable();
    for (int i = 0; i < selectedtargets.size(); i++) {
      SelectedTarget selectedtarget = (SelectedTarget) selectedtargets.get(i);
      if (m_log.isDebugEnabled())
        hashtablenew.put(selectedtarget.getTargetGUID(), selectedtarget.getTargetGUID());
    }
    /**
*  Set selections on the list. 
*/
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "availableTargetsTable");
    list.setBlockSize(25);

    // A single-selection index takes priority over multi-selection indices, and -1 means the
    // request carried none.
    int index = SingleSelectionBean.getSelectedIndex(dataSet);
    if (index != -1) {
      for (int i = 0; i < list.getLength(); i++) {
        DictionaryData repData = (DictionaryData) list.getItem(i);
        repData.put("selected", "false");
      }
      DictionaryData repData = ((DictionaryData) list.getItem(index));
      String targetGUID = (String) repData.selectValue(null, "targetGuid");
      repData.put("selected", "true");
      return;
    }
    int[] indices = SelectionUtils.getSelectedIndices(dataSet);
    if (indices != null) {
      for (int i = 0; i < list.getLength(); i++) {
        DictionaryData repData = ((DictionaryData) list.getItem(i));
        repData.put("selected", "false");
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("indices length : " + indices.length);
        m_log.debug("list length : " + list.getLength());
      }
      for (int i = 0; i < indices.length; i++) {
        DictionaryData repData = ((DictionaryData) list.getItem(indices[i]));
        repData.put("selected", "true");
      }
    }
    return;
  }


  /**
   * Copies the table selection posted as "availableTargetsTable" onto the rows' "selected" flags.
   * A single-selection index clears all getLength() items and marks that one. Otherwise the posted
   * indices clear all items and mark each index, so {0,2} on three rows gives true, false, true.
   * When neither is posted, the flags stay as they were.
   */
  private static void setSelections(HttpServletRequest request, GenDataObjectList list) {
    /**
*  Set selections. 
*/
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "availableTargetsTable");
    int index = SingleSelectionBean.getSelectedIndex(dataSet);
    if (m_log.isDebugEnabled())
      m_log.debug("index: " + index);
    if (index != -1) {
      for (int i = 0; i < list.getLength(); i++) {
        DictionaryData repData = (DictionaryData) list.getItem(i);
        repData.put("selected", "false");
      }
      DictionaryData repData = ((DictionaryData) list.getItem(index));
      repData.put("selected", "true");
      return;
    }
    int[] indices = SelectionUtils.getSelectedIndices(dataSet);
    if (indices != null) {
      for (int i = 0; i < list.getLength(); i++) {
        DictionaryData repData = ((DictionaryData) list.getItem(i));
        repData.put("selected", "false");
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("indices length : " + indices.length);
        m_log.debug("list length : " + list.getLength());
      }
      for (int i = 0; i < indices.length; i++) {
        if (m_log.isDebugEnabled())
          m_log.debug("indices : " + i + ": " + indices[i]);
        DictionaryData repData = ((DictionaryData) list.getItem(indices[i]));
        repData.put("selected", "true");
      }
    }
    return;
  }

  private static boolean isLocalURL(HttpServletRequest request, String url) {
    try {
      URI uri = new URI(url.trim());
      String scheme = uri.getScheme();
      if (scheme == null)
        return uri.getRawAuthority() == null;
      if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))
        return false;
      return uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
    } catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * The data bean is flagged and exposed so the page can react to the lost cache instead of
   * showing stale rows.
   */
  private void setCacheLossData(HttpServletRequest request, TargetSelectionDataBean targetSelectionData) {
    targetSelectionData.setCacheLoss(true);
    request.setAttribute("targetselectionbean", targetSelectionData);
  }

  /** return names of columns to be returned in return cache.*/
  public ArrayList getReturnColumnIds(SearchBean searchBean) {
    String[] rcar = searchBean.getDescriptor().getReturnColumnIds();
    ArrayList rcal = new ArrayList();
    for (int j = 0; j < rcar.length; j++)
      rcal.add(rcar[j]);
    rcal.add("'Host Name = ' || LBL_HOSTNAME as TAGGED_HOSTNAME");
    return rcal;
  }

  /**
* Puts the resultSet into arraylist.
*/
  private void createTargetsForReturnCache(ResultSet result,


                    ArrayList returnList) throws SQLException {
    // A null cursor adds nothing. findColumn resolves each s_searchIDs name once, before the first
    // row, and raises SQLException if the cursor lacks one of them. Every column is then read with
    // getString, so numeric values such as CUR_STATUS arrive as strings.
    if (result != null) {
      /**
*  The column indices are looked up once
*  and then used for every row.
*/
      int[] searchIndex = new int[s_searchIDs.length];
      for (int i = 0; i < s_searchIDs.length; i++)
        searchIndex[i] = result.findColumn(s_searchIDs[i]);

      while (result.next()) {
        HashMap map = new HashMap();
        for (int i = 0; i < searchIndex.length; i++)
          map.put(s_searchIDs[i], result.getString(
                      searchIndex[i]));
        if (m_log.isDebugEnabled()) {
          m_log.debug("[[" + (String) map.get("TARGET_NAME") + ":" + (String) map.get("TARGET_TYPE") + "]]\n");
        }
        returnList.add(map);
      }
    }

    return;
  }

  /**
   * Uses the header text the caller put on the cached UI bean. When there is no cache, no bean or
   * no header, it uses the localized PAGE_TITLE_MSG for the client locale.
   */
  protected String getPageHeader(PageInfo pageInfo) {
    TargetSelectionUIBean targetSelectionUIBean = null;
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = TargetSelectionDataBean.getCacheName();
    HashMap cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
    if (cacheData != null) {
      targetSelectionUIBean = (TargetSelectionUIBean) cacheData.get("targetSelectionUIBean");
    }
    if (targetSelectionUIBean != null && targetSelectionUIBean.getTargetSelectionPageHeader() != null) {
      return targetSelectionUIBean.getTargetSelectionPageHeader();
    }
    Locale locale = NLSUtil.getClientLocale(request);
    ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.eml.target.sel.TargetSelectionMsg", locale);
    return rb.getString("PAGE_TITLE_MSG");
  }


}
