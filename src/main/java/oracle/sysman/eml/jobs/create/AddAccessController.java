package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Servlet page handler for the add-administrators-and-roles picker. The search result lives in the
 * session cache under one fixed key between requests, so every event that starts or ends the
 * picker clears it first.
 */
public class AddAccessController extends PageHandler
{
  private static final Category s_log = Category.getInstance(AddAccessController.class);

  /**
   * Values of the searchTypeAddAccessPage parameter; a missing or non-numeric value falls back to
   * 0, which searches both administrators and roles.
   */
  private static final int SEARCH_TYPE_ALL = 0;
  private static final int SEARCH_TYPE_ADMINISTRATOR = 1;
  private static final int SEARCH_TYPE_ROLE = 2;

  /**
   * Handles page logic.
   * 
   * @param pageInfo The request info
   */
  protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();


    // Default page forward to null
    PageForward pageForward = null;
    String newPage = null;

    // Get the event.
    String event = request.getParameter("event");
    if (event == null)
    {
      // Stay on same page and reprompt
      return null;
    }

    // Entering the picker drops any earlier result so the page opens with no search done; ctxType
    // is the only request parameter carried to the new page.
    if (event.equals("addAccess"))
    {
      // Clear cache
      clearCache(request);

      // Forward to "jobs/addAccess" with request parms
      newPage = "jobs/addAccess";
      String destPage = ServletUtil.getServletContextPath(request, newPage) ;
      Map params = null;

      // Add "ctxType" to request
      String ctxType = request.getParameter("ctxType");
      if (ctxType != null)
      {
        params = new HashMap();
        params.put("ctxType", ctxType);
      }

      destPage = URLUtil.getURL(destPage, params, null);
      pageForward = new PageForward(destPage, true);
    }
    else if (event.equals("GoAddAccess"))
    {
      // Clear cached add access table data
      clearCache(request);

      // Create a new table data structure
      createAddAccessTableData(request);

      // Update search parameters so they show up on search bar in add access
      // page the next time
      updateSearchData(request);
    }
    else if (event.equals("goto"))
    {
      // Update form with new selections.
      updateForm(request);

      // Update the start of the list
      doGoto(request);
    }
    else if (event.equals("OkAddAccess"))
    {
      // Pass selected access rows back to the return page
      List selectedList = null;
      // With no cached result there is nothing to select, so selectedList stays null and the
      // zero-selection warning is shown.
      DictionaryData addAccessTableData = getCachedAddAccessTableData(request);
      if (addAccessTableData != null)
      {
        // Update selections first
        updateForm(request);
        // Selections are read only after updateForm has copied the current page's checkboxes into
        // the cached rows; otherwise clicks on the page being submitted would be lost.
        GenDataObjectList addAccessList = (GenDataObjectList)addAccessTableData.selectValue(null,"row");
        selectedList = getSelectedList(addAccessList);
      }

      if (selectedList == null )
      {
        // Display alert for zero selection.
        ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
        Hashtable warning = new Hashtable();
        warning.put("titleText", jobsRB.getString("WARNING"));
        warning.put("mainText", jobsRB.getString("ZERO_SELECTION"));
        request.setAttribute("info", warning);
      }
      else
      {
        // The selected rows travel to the return page as an inter-page message appended to the
        // URL; the cache is cleared only after that, since the list has already been built.
        String returnURL = getReturnURL(request);

        // set the selected list to the message manager
        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(selectedList);
        returnURL = mm.appendToURL(returnURL, ipm);
        returnURL = URLUtil.appendEvent(returnURL, event);

        // Clear cache and return
        clearCache(request);

        pageForward = new PageForward(returnURL, true);
      }
    }
    else if (event.equals("cancelAddAccess"))
    {
      // Page is cancelled; return without sending a message
      clearCache(request);
      // Cancel sends no message, so the return page keeps what it had before.
      String returnURL = getReturnURL(request);
      pageForward = new PageForward(returnURL, true);
    }

    return pageForward;
  }

  /**
   * Prepares data required for rendering.
   * Sets the data on the response.
   * 
   * @param pageInfo The request info
   */
  protected PageForward prepareData(PageInfo pageInfo)
                     throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
    boolean searchPerformed = true;

    // Get add access table data
    DictionaryData addAccessTableData = getCachedAddAccessTableData(request);

     // Get the GenDataObjectList from the dictionary object
     GenDataObjectList addAccessList = null;
     
     // No cached data means no search has run yet: an empty list with a block size of 10 is shown
     // with the "no search conducted" text instead of "no items found".
     if (addAccessTableData == null)
     {

       searchPerformed = false;

       // Create a new table data structure
       addAccessTableData = new DictionaryData();
       addAccessList = new GenDataObjectList(true, 10);
       addAccessTableData.put("row", addAccessList);
     }

    else
    {
      // Get add access list from the table data
      addAccessList = (GenDataObjectList)addAccessTableData.selectValue(null,"row");

      // Add column for NLS type
      for (int i=0; i<addAccessList.getMax(); i++)
      {
        // The display type is recomputed on every render from the raw type column; unknown types
        // are shown unchanged.
        DictionaryData oneRow = (DictionaryData)addAccessList.getActualItem(i);
        String type = (String)oneRow.selectValue(null,"type");

        String nlsType = null;
        if ( "ADMIN".equals(type) )
          nlsType = jobsRB.getString("ADMINISTRATOR");
        else if ( "ROLE".equals(type) )
          nlsType = jobsRB.getString("ROLE");
        else
          nlsType = type;

        oneRow.put("typeColumn", nlsType);
      }

      // Add default sort
      if (addAccessList.isSorted() == false)
      {
        // A default sort is set only once per list: by name through the first column's comparator,
        // ascending. The second column gets no comparator.
        ColumnInfo col1 = new ColumnInfo(null, new NamedStringComparator("name"), true);
        ColumnInfo col2 = new ColumnInfo(null, null, true);
        ColumnInfo[] columnInfoArray = new ColumnInfo[2];
        columnInfoArray[0] = col1;
        columnInfoArray[1] = col2;
        addAccessList.setColumnInfo(columnInfoArray);
        addAccessList.sort(0);
      }
    }

    // Set altText
    String altTextID = "NO_ITEMS_FOUND";
    if (searchPerformed)
      altTextID = "NO_ITEMS_FOUND";
    else
      altTextID = "NO_SEARCH_CONDUCTED";

    // The navigation bar is 1-based while the list start is 0-based, so start 20 is shown as value
    // 21.
    addAccessTableData.put("blockSize",  new Integer(addAccessList.getBlockSize()));
    addAccessTableData.put("minValue",   new Integer(1));
    addAccessTableData.put("maxValue",   new Integer(addAccessList.getMax()));
    addAccessTableData.put("value",      new Integer(addAccessList.getStart()+1) );    
    addAccessTableData.put("altText",    jobsRB.getString(altTextID));

    // Set data on the response
    request.setAttribute("addAccessTableData",  addAccessTableData);
    // Set page header
    request.setAttribute("header", jobsRB.getString("ADD_ADMIN_AND_ROLES"));

    // Set the help url
    Help.setHelpTopic(request, "oemjobs_cs_add_administrators_and_roles");

    return super.prepareData(pageInfo);
  }

  /**
   * Get page header.
   *
   * @param pageInfo  Java bean which gives information on the request
   * 
   * @return page header string 
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    return (String)pageInfo.getServletRequest().getAttribute("header");
  }

  private void doGoto(HttpServletRequest request)
  {
    DictionaryData addAccessTableData = getCachedAddAccessTableData(request);

    if (addAccessTableData != null)
    {
      GenDataObjectList addAccessList = (GenDataObjectList)addAccessTableData.selectValue(null,"row");

      String strStart = request.getParameter("value");

      // The value parameter is the 1-based row to jump to; values that are missing, not numbers,
      // or below 1 leave the position unchanged.
      int start = 0;
      try {
        start = Integer.parseInt(strStart);
      } catch (NumberFormatException e)
      {
        s_log.error(e, e);
        start = 0;
      }

      if (start > 0)
      {
        // For example, value 11 sets the start to 10, the first row of the second block of 10.
        addAccessList.setStart(start-1);
        addAccessList.setPieceMeal(true);
      }
    }
  }
  
 
  /**
   * Runs the search and returns the rows, leaving out the logged-in user. Returns null on a
   * database error after setting the "error" request attribute.
   */
  private GenDataObjectList initializeAddAccessList(HttpServletRequest request)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Connection conn = null;  
    
    ServletContext context = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService)
        ServiceUtil.getService(context, ConnectionService.class.getName());

    // A missing search name becomes the literal text "null%" in the pattern; an empty name matches
    // everything.
    String searchName = request.getParameter("searchNameAddAccessPage");
    String strSearchType = request.getParameter("searchTypeAddAccessPage");

    int searchType = 0;
    try 
    {
      searchType = Integer.parseInt(strSearchType);
    } 
    catch (NumberFormatException e)
    {
      s_log.error(e, e);
    }

    try 
    {
      conn = connSrv.getConnection(request); 
      
      // Initialize the statement
      String nameParameter = searchName + "%";
      
      // Each name is matched both as typed and in upper case, so a lower-case entry still finds
      // names stored in upper case. Super users are subtracted from the administrators.
      if (searchType == SEARCH_TYPE_ALL)
      {
        // search administrators (excluding super users) and roles by search name
        stmt = conn.prepareStatement( " select user_name,'ADMIN' from mgmt_created_users where user_name like ? or user_name like ? " +
                                      " minus "+
                                      " select grantee,'ADMIN' from mgmt_priv_grants "+
                                      " where priv_name='SUPER_USER' "+
                                      " and ( grantee like ? "+
                                             " or grantee like ? )"+
                                      " union "+
                                      " select role_name,'ROLE' from mgmt_roles "+
                                      " where role_name like ? or role_name like ? ");
       
        stmt.setString(1, nameParameter);
        stmt.setString(2, nameParameter.toUpperCase());
        stmt.setString(3, nameParameter);
        stmt.setString(4, nameParameter.toUpperCase());
        stmt.setString(5, nameParameter); 
        stmt.setString(6, nameParameter.toUpperCase()); 
       }
       else
       if (searchType == SEARCH_TYPE_ADMINISTRATOR)
       {
         // search administrators (excluding super users) by search name
        stmt = conn.prepareStatement( " select user_name,'ADMIN' from mgmt_created_users where user_name like ? or user_name like ? " +
                                      " minus "+
                                      " select grantee,'ADMIN' from mgmt_priv_grants "+
                                      " where priv_name='SUPER_USER' "+
                                      " and ( grantee like ? "+
                                             " or grantee like ? ) ");                                    
        
        stmt.setString(1, nameParameter);
        stmt.setString(2, nameParameter.toUpperCase());
        stmt.setString(3, nameParameter);
        stmt.setString(4, nameParameter.toUpperCase());
      }
      else
      if (searchType == SEARCH_TYPE_ROLE)
      {
        // search by search name
        stmt = 
          conn.prepareStatement( " select role_name,'ROLE' from mgmt_roles "+
                                 " where role_name like ? or role_name like ? ");        
        
        stmt.setString(1, nameParameter);
        stmt.setString(2, nameParameter.toUpperCase());
      }

      // Get result set
      if (stmt != null)
      {
        // stmt is null only for a search type other than 0, 1 or 2; rs then stays null and
        // rs.next() below fails.
        rs = stmt.executeQuery();
      }

      // Get logged-in user name
      String username = LoginUtil.getUserName(request);

      GenDataObjectList addAccessList = new GenDataObjectList(true, 10);
      // Rows are kept in query order; the sort is applied later, at render time.
      while (rs.next()) 
      {
        String name = rs.getString(1); // user_name/role_name
        String type = rs.getString(2); // ADMIN/ROLE
        // DO not display current logged in user.
        if (name.equals(username))
          continue;
            
        // Create a row to add to the data objects
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("nameColumn", name);
        oneRow.put("type", type);
        addAccessList.addItem(oneRow);
      }

      return addAccessList;      
    }
    catch (SQLException e) 
    {
      s_log.error(e, e);
      // Set request attr "error"
      ResourceBundle jobsRB =NLSUtil.getBundle(JobsResource.class.getName(), request);
      Hashtable error = new Hashtable();
      error.put("titleText", jobsRB.getString("ERROR"));
      error.put("mainText",
            JobUtil.getSQLExceptionMessage(e, request));
      request.setAttribute("error", error);
    }
    finally {
      // Runs on both the success and the error path, so the connection is released either way.
      JDBCUtil.close(conn, stmt, rs);
    }

    return null;
  }

  /**
   * This method removes addAccessTable data from the cache.
   *
   * @param request  Servlet request
   */
  private void clearCache(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    // All three cache helpers must use the same key and manager; the key is per session, so only
    // one picker result exists per session.
    String cacheKey = getCacheKey();
    CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(
        session.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.removeCachedObject(session, cacheKey);
  }

  /**
   * Fetch add access list.
   * Create a DictionaryData object to store the add access table data
   * and put it in the cache.
   *
   * @param request  Servlet request
   * @return added access object in dictionary data object
   */
  private DictionaryData createAddAccessTableData(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    String cacheKey = getCacheKey();
    CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(
        session.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");

    DictionaryData addAccessTableData = null;

    // Get added access list from DB
    GenDataObjectList addAccessList = initializeAddAccessList(request);

    // After a database error nothing is cached, so the page renders as if no search was done.
    if (addAccessList != null)
    {
      // Create a new table data structure
      addAccessTableData = new DictionaryData();
      addAccessTableData.put("row", addAccessList);

      // Put the addAccessTableData in a cache
      // so that it can be retrieved in later pages without having to make the request
      // composition logic for the cached data all over again.
      cacheMgr.setCachedObject(session, cacheKey, addAccessTableData, Long.MAX_VALUE);
    }

    return addAccessTableData;
  }

  /**
   * Retrieve the cached add access table data.
   *
   * @param request  Servlet request
   * @return added access object in dictionary data object
   */
  private DictionaryData getCachedAddAccessTableData(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    String cacheKey = getCacheKey();
    CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(
        session.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");

    DictionaryData addAccessTableData =
        (DictionaryData)cacheMgr.getCachedObject(session, cacheKey);

    return addAccessTableData;
  }


  /**
   * Copies the search bar values and each visible row's checkbox into the cached rows. The length
   * parameter counts rows on the current page, and getItem is indexed relative to the list start.
   */
  private void updateForm(HttpServletRequest request)
  {
    // Update search type and name
    updateSearchData(request);

    // Get the added list
    DictionaryData addAccessTableData = getCachedAddAccessTableData(request);
    if (addAccessTableData == null)
      return;

    // Get length
    String strLength = request.getParameter("addAccessTable:length");
    if (strLength==null || strLength.equals(""))
      return;
    int length = 0;
    try {
      length = Integer.parseInt(strLength);
    } catch (NumberFormatException e)
    {
      s_log.error(e, e);
      return;
    }

    // Update the selection state of each row
    String fieldName = "addAccessTable:selected:";
    GenDataObjectList addAccessList = (GenDataObjectList)addAccessTableData.selectValue(null,"row");
    for (int i=0; i<length; i++)
    {
      DictionaryData oneRow = (DictionaryData)addAccessList.getItem(i);       

      String parameterName = fieldName + Integer.toString(i);
      String selected = request.getParameter(parameterName);
      // Any non-empty parameter value counts as checked; a missing parameter clears the selection,
      // so unchecking takes effect.
      if (selected!=null && !selected.equals(""))
      {
        oneRow.put("selectedRow",Boolean.valueOf("true"));
      }
      else
      {
        oneRow.put("selectedRow",Boolean.valueOf("false"));
      }
    }

  }

  /**
   * Stores the search bar values in the cached data so they show again on the next render; this
   * does nothing before the first search.
   */
  private void updateSearchData(HttpServletRequest request)
  {
    // Update search name and type
    DictionaryData addAccessTableData = getCachedAddAccessTableData(request);
    if (addAccessTableData == null)
      return;

    // Get name and type
    String searchName = request.getParameter("searchNameAddAccessPage");
    String searchType = request.getParameter("searchTypeAddAccessPage");

    // Set name and type into cache
    addAccessTableData.put("searchName", searchName);
    addAccessTableData.put("searchType", searchType);

  }
  
  /**
   * Scans all rows, not just the visible block, so selections on other pages are kept. Returns
   * null rather than an empty list when nothing is selected.
   */
  private List getSelectedList(GenDataObjectList addAccessList)
  {
    List selectedList = new ArrayList();
    for (int i=0; i<addAccessList.getMax(); i++)
    {
      DictionaryData oneRow = (DictionaryData)addAccessList.getActualItem(i);
      Boolean isSelected = (Boolean)oneRow.selectValue(null, "selectedRow");
      if (Boolean.TRUE.equals(isSelected))
      {
        String name = (String)oneRow.selectValue(null, "nameColumn");
        String type = (String)oneRow.selectValue(null, "type");
        AccessRow accessRow = new AccessRow();
        accessRow.setName(name);
        accessRow.setType(type);
        selectedList.add(accessRow);
      }
    }

    if (selectedList.size()==0)
      return null;

    return selectedList;
  }

  /**
   * Falls back to the jobs table when no return URL was left in the session, or when it is empty.
   */
  private String getReturnURL(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    String returnURL = (String)session.getAttribute("addAccessReturnURL");

    if (returnURL == null || returnURL.equals(""))
    {
      returnURL = "jobs/jobsTable";
      returnURL = ServletUtil.getServletContextPath(request, returnURL) ;
    }

    return returnURL;
  }  
  
  // The jobs store its caches under a key.  We use this method to force a
  // central decision about where we store the cache
  private String getCacheKey() {

    return "addAccessKey";    
  }


}
