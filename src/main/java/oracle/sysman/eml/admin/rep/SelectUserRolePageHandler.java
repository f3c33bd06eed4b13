/*
 * Drives the select user/role page by keeping one view bean per page instance in the session
 * cache, stored under "SELECT_USER_ROLE" plus the unique id. prepareData either reuses the cached
 * bean or builds a new one from a fresh model bean, then publishes the bean's data as the request
 * attribute "selectUserRoleMap". handleEvent runs on go, cancel, select, sort and goto events and
 * changes that same cached bean. For cancel and for a non-empty selection it redirects back to
 * this page with flags in the URL. In every other case the superclass handles the request.
 */
package oracle.sysman.eml.admin.rep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 *************************************************************************
 * This class handles the user interaction for the select user/role page.
 * The user is presented with a list of administrators and roles to select
 * from. The page is sort-able and has pagination capability.
 * An error message is shown when the administrator does not select any entry.
 *************************************************************************
 */
public class SelectUserRolePageHandler extends PageHandler
{

  private static final Category m_log = Category.getInstance(SelectUserRolePageHandler.class);//Category used for logging

  /**
   * These are compared with the "event" request parameter; "sort" and "goto" are matched as
   * literals further down.
   */
  private static final String GO_BUTTON_EVENT = "ct_go";
  private static final String SELECT_BUTTON_EVENT = "ct_select";
  private static final String CANCEL_BUTTON_EVENT = "ct_cancel";

  /**
   ***************************************************************************
   *  Controls interactions for the select user/role page.
   * 
   *  $param    PageInfo Object
   *  $return   PageForward Object 
   *************************************************************************************** 
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    // get the http servlet request
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    // When there is no event parameter, none of the branches run and the superclass handles the
    // request.
    String eventName = request.getParameter("event");
    Map prop = pageInfo.getProperties();
    PageForward pageForward = null;
    String returnURL = null;
    Locale locale = request.getLocale();

    // Proceed if a valid event occurred
    if (eventName != null)
    {
      // The redirects built below pass prop to URLUtil.getURL, and prop holds the id as
      // "unique_ID", so both parameter spellings are accepted.
      String uniqueID = request.getParameter("uniqueID");
      if ((uniqueID == null) || ("".equals(uniqueID)))
      {
        uniqueID = request.getParameter("unique_ID");
      }

      prop.put("unique_ID", uniqueID);
      // For example, uniqueID "7" gives "SELECT_USER_ROLE7"; a null id concatenates to
      // "SELECT_USER_ROLEnull".
      String cacheName = "SELECT_USER_ROLE" + uniqueID;

      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
      HashMap cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
      // The bean is null when nothing is cached or the entry was removed, so each branch that uses
      // it checks for null first.
      SelectUserRoleViewBean selectUserRoleViewBean = (cacheData != null) ? (SelectUserRoleViewBean) cacheData.get("SELECT_USER_ROLE_CACHE") : null;

      // Clearing the flag on every event means an error message shows only after the event that
      // raised it.
      if (selectUserRoleViewBean != null)
        selectUserRoleViewBean.setError("false");

      String rURL = request.getParameter("rURL");
      
      // To determine whether even one administrator is selected.
      boolean hasSelected = false; 

      // Removing the bean forces the next prepareData to build a new model bean, which reads the
      // current "search" parameter.
      if (GO_BUTTON_EVENT.equals(eventName))
      {
        if (cacheData != null)
        {
          cacheData.remove("SELECT_USER_ROLE_CACHE");
        }
      }
      else if (CANCEL_BUTTON_EVENT.equals(eventName))
      {
        // Without cached data, no redirect is built and the request falls through to the
        // superclass.
        if (cacheData != null)
        {
          // Clean up the cache.
          cacheData.remove("SELECT_USER_ROLE_CACHE");
          rURL = request.getParameter("rURL");
          prop.put("CHECK_CANCEL", "true");
          prop.put("rURL", rURL);

          returnURL = "admin/rep/selectUserRole";

          // The URL goes back to this same page and carries unique_ID, CHECK_CANCEL and rURL from
          // prop.
          String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + '/'
              + returnURL, prop, null, true);

          //Forward to the select user/role page with the cancel flag set.
          pageForward = new PageForward(dest, true);
        }
      }
      else if (SELECT_BUTTON_EVENT.equals(eventName))
      {
        //Array Lists for storing administrator details
        ArrayList listUser = new ArrayList();
        ArrayList listDesc = new ArrayList();
        ArrayList listType = new ArrayList();
        
        //Hash to store user details
        HashMap hsmUser = new HashMap();
        String userName = "";
        String userDesc = "";
        String userType = "";

        String selected = null;

        // Rows are read from the posted table named "selectUserRoleTable"; a row counts as
        // selected whenever its "selected" value is non-null.
        FlattenedDataSet dataSet = new ServletRequestDataSet(request, "selectUserRoleTable");
        int dataSet_max = dataSet.getLength();

        for (int i = 0; i < dataSet_max; i++)
        {
          DataObject row = (DataObject) dataSet.getItem(i);
          selected = (String) row.selectValue(null, "selected");
          if (selected != null)
          {
            userName = (String) row.selectValue(null, "user_name");
            userDesc = (String) row.selectValue(null, "user_desc");
            userType = (String) row.selectValue(null, "user_type");

            // The three lists are parallel: index j holds the name, description and type of the
            // same row. SelectUserRoleViewBean.updateViewList relies on this by matching NAME and
            // TYPE at the same index.
            listUser.add(userName);
            listDesc.add(userDesc);
            listType.add(userType);
            
           // Once at least one administrator is selected, the flag is set
           hasSelected = true;
           }
          
        }
        
        // With no rows selected, no redirect is built. The error set on the cached bean then
        // appears when the page is shown again through prepareData.
        if (hasSelected)
        {
        hsmUser.put("NAME", listUser);
        hsmUser.put("DESC", listDesc);
        hsmUser.put("TYPE", listType);
       
        prop.put("CHECK_ON_LOAD", "true");
        rURL = request.getParameter("rURL");
        prop.put("rURL", rURL);

        returnURL = "admin/rep/selectUserRole";

        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(hsmUser);

        String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + '/'
            + returnURL, prop, null, true);

        // The selection map travels to the next page as the body of an inter-page message attached
        // to the URL.
        dest = mm.appendToURL(dest, ipm);

        //Forward to the select user/role page carrying the selection.
        pageForward = new PageForward(dest, true);

        // Storing the selection lets the view list mark the matching rows as checked the next time
        // it is shown.
        if (selectUserRoleViewBean != null)
          selectUserRoleViewBean.setSelectedValues(hsmUser); 
        }
        else if (selectUserRoleViewBean != null)
        {
          //When no administrator is selected in the list an error message is shown.
          ResourceBundle adminResourceBundle = ResourceBundle.getBundle(AdminResourceBundle.class.getName(),locale);
          selectUserRoleViewBean.setError("true");
          selectUserRoleViewBean.setErrorMsgText(adminResourceBundle.getString("ASSIGN_PRIV_ERROR_MSG"));
          selectUserRoleViewBean.setErrorMsg(adminResourceBundle.getString("ASSIGN_PRIV_ERROR_HEADER"));
          selectUserRoleViewBean.setErrorMsgType("error");
        }
      }
      else if ("sort".equals(eventName) && selectUserRoleViewBean != null)
      {
        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");
        String previousSortValue = selectUserRoleViewBean.getSortValue();
        String previousSortState = selectUserRoleViewBean.getSortState();
        // The sorted flag is cleared only when the column or the direction changes, or when no
        // earlier sort is recorded. For example, a repeated "0"/"ascending" leaves the flag as it
        // is, so toDataObject does not sort again. The stored values can be null because the sort
        // step turns blank values into null.
        if (previousSortValue != null && previousSortState != null)
        {
          if (!previousSortValue.equals(sortValue) || !previousSortState.equals(sortState))
            selectUserRoleViewBean.setSorted(false);
        }
        else
        {
          selectUserRoleViewBean.setSorted(false);
        }
        selectUserRoleViewBean.setSortValue(sortValue);
        selectUserRoleViewBean.setSortState(sortState);
      }
      else if ("goto".equals(eventName) && selectUserRoleViewBean != null)
      {
        // The value is a 1-based start row or "all". The goto flag is applied and then cleared by
        // the bean the next time toDataObject runs.
        String value = request.getParameter("value");
        selectUserRoleViewBean.setValue(value);
        selectUserRoleViewBean.setGotoFlag(true);
      }
    } // End of If Statement checking for valid event

    // Only the cancel and select branches set a forward.
    if (pageForward == null)
    {
      return super.handleEvent(pageInfo);
    }
    else
    {
      return pageForward;
    }
  } //End of handleEvent() method

  /**
   ***************************************************************************
   *  Prepare the data to be displayed in the view layer of the application
   * 
   *  $param    PageInfo Object
   *  $return   PageForward Object 
   ***************************************************************************
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    Map prop = pageInfo.getProperties();

    // This uses the same id lookup as handleEvent. When no id is found, no bean is built or
    // published.
    String uniqueID = request.getParameter("uniqueID");
    if ((uniqueID == null) || ("".equals(uniqueID)))
    {
      uniqueID = request.getParameter("unique_ID");
    }

    prop.put("unique_ID", uniqueID);
    if (uniqueID != null)
    {
      String cacheName = "SELECT_USER_ROLE" + uniqueID;

      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
      HashMap cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
      SelectUserRoleViewBean selectUserRoleViewBean = null;
      String returnURL = "";

      // A cached bean keeps its list, sort, page and selection between requests, so its stored
      // return URL is used.
      if (cacheData != null && cacheData.get("SELECT_USER_ROLE_CACHE") != null)
      {
        selectUserRoleViewBean = (SelectUserRoleViewBean) cacheData.get("SELECT_USER_ROLE_CACHE");
        returnURL = selectUserRoleViewBean.getReturnURL();
      }
      else
      {
        cacheData = new HashMap();
        String searchString = request.getParameter("search");
        if (searchString == null)
          searchString = "";

        // The return URL comes from the "returnURL" parameter, or else from the "rURL" query
        // parameter.
        returnURL = request.getParameter("returnURL");
        HashMap queryParams = (HashMap) pageInfo.getQueryParams();
        if (returnURL == null || "".equals(returnURL))
        {
          returnURL = (String) queryParams.get("rURL");
        }

        SelectUserRoleModelBean selectUserRoleModelBean = new SelectUserRoleModelBean();
        selectUserRoleModelBean.setSearchString(searchString);

        // Initialize the modelBean fields
        selectUserRoleModelBean.init(request);

        // get the list of access elements
        selectUserRoleModelBean.getAccessElementList();

        selectUserRoleViewBean = new SelectUserRoleViewBean();
        selectUserRoleViewBean.setReturnURL(returnURL);
        selectUserRoleViewBean.setModelBean(selectUserRoleModelBean);

        cacheData.put("SELECT_USER_ROLE_CACHE", selectUserRoleViewBean);
        // The bean is cached so that the events and later renders that carry this id work on the
        // same instance.
        cacheManager.setCachedObject(session, cacheName, cacheData, Long.MAX_VALUE);
      }
      // Putting rURL back into the properties keeps the return target available to the page.
      prop.put("rURL", returnURL);

      // get the new select user/role map and place it as an attribute
      HashMap selectUserRoleMap = selectUserRoleViewBean.toDataObject(request);
      request.setAttribute("selectUserRoleMap", selectUserRoleMap);
    }
    return super.prepareData(pageInfo);
  }
} //End of SelectUserRolePageHandler class
