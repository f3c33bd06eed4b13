package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants {
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";

  /* Checks whether a database user with the given name exists. */
  private static boolean isExistingDBUser(BajaContext bajaContext, String userName) {
    OraclePreparedStatement stmt = null;
    Connection conn = null;
    boolean found = false;
    ResultSet results = null;
    String errMsg = "";
    HttpServletRequest request = bajaContext.getServletRequest();
    ConnectionService connSrc = (ConnectionService)
      ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
            request);
    Hashtable cacheData = getCachedObject(bajaContext);
    // Any error already cached for this session is carried into the local message.
    String cachedErrMgs = (String)cacheData.get("errMsg");
    if (cachedErrMgs != null) {
      errMsg += cachedErrMgs;
    }

    try {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      if (conn == null) {
        m_log.error("Connection is null");
        errMsg += rb.getString("NULL_CONNECTION");
      } else {
            // The query matches the name exactly, so callers pass it upper-cased.
            stmt = (OraclePreparedStatement)conn.prepareStatement("select username from dba_users where username=?");
          stmt.clearParameters();
        stmt.setString(1, userName);
        results = stmt.executeQuery();
        if (results.next()) {
          found = true;
        }
      }
    } catch (SQLException e) {
      m_log.error(e.getMessage());
      errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage() );
    } catch (Exception e) {
      m_log.error(e.getMessage(), e);
      errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage() );
    } finally {
      JDBCUtil.close(conn, stmt, results);
    }
    // A null connection or a query error is reported as not found.
    return found;
  }


  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent event) throws Throwable {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    Hashtable cacheData = getCachedObject(bajaContext);
    setData(bajaContext, page, event);
    PageUtil.decodePageProperties(page);
    String source = event.getParameter("source");
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    // The "state" parameter is the column's current sort state, so a column that is ascending now
    // is stored as not ascending, and any other state as ascending.
    String ascending = "true";
    if ("ascending".equals(sortState))
    {
      ascending = "false";
    }
    // Only the target-privileges table keeps its sort in the cache; sort events from other sources
    // change nothing but the page data.
    if("roleAdminTargetPrivsTable".equals(source)) {
      cacheData.put("targetPrivSortIndex", sortValue);
      cacheData.put("targetPrivSortAscending", ascending);
    }

    setCachedObject(bajaContext, cacheData);
    return doNull(bajaContext, page, event);
  }


  public static EventResult doBatch(BajaContext bajaContext, Page page, PageEvent event) {
    // On failure the message is kept in the session cache and the page is marked updateFailed, but
    // the same page is still returned.
    String errMsg = setData(bajaContext, page, event);
    if (errMsg != null && errMsg.length() > 0) {
      Hashtable cacheData = getCachedObject(bajaContext);
      cacheData.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
      setCachedObject(bajaContext, cacheData);
	  page.setProperty("updateResult", "updateFailed");
    }
    Help.setHelpTopic(bajaContext, "oem_admin_cs_cfg_admin");
    return new EventResult(page);
  }

  public static EventResult doSearch(BajaContext bajaContext, Page page, PageEvent event) {

    if (m_log.isInfoEnabled()) {
        m_log.info("doSearch : Entry");
        m_log.info("doSearch : Entry "+page.getProperty("DELETE_SUC"));
    }
    String searchName=null;
    EventResult result = null;

	// A null event or a missing parameter both become an empty search.
	if(event != null) {
	    searchName = event.getParameter("searchName");
    }

    if(searchName != null) {
        searchName = searchName.trim();
    } else {
        searchName = "";
    }

    page.setProperty("searchName", searchName);

    return doNull(bajaContext, page, event);

  }


  public static EventResult doRefresh(BajaContext bajaContext, Page page, PageEvent event) {
    if (m_log.isInfoEnabled()) {
        m_log.info("entry");
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session =  request.getSession();
    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Dropping the session cache forces the next page render to reload user data, including any
    // cached error message.
    cacheMgr.resetCachedObject(session,cacheStr);

    return doNull(bajaContext, page, event);
  }


  /* do nothing but go to the original page to show the updated data */
  public static EventResult doNull(BajaContext bajaContext, Page page, PageEvent event) {
    Help.setHelpTopic(bajaContext, "oem_admin_cs_cfg_admin");
    return new EventResult(page);
  }


  /**
   * Step values run from "1" to "6" and map to the wizard pages; any other value opens the general
   * page. value must not be null.
   */
  private static Page getDoGoToNewPage(BajaContext bajaContext, String value, Hashtable cacheData) throws Throwable
  {
    if(m_log.isDebugEnabled()) {
      m_log.debug("getDoGoToNewPage: value="+value);
    }

    Page newpage = null;

    if (value.equals("1")) {     // general
      newpage = new Page("admin/rep/editUser");

    } else if (value.equals("2")) {  // role--restore to choice page
      newpage = new Page("admin/rep/editUserChoice");

    } else if (value.equals("3")) {  //sys priv
      newpage = new Page("admin/rep/editUserSysPriv");

    } else if (value.equals("4")) { //target list
      newpage = new Page("admin/rep/editUserTargets");

    } else if(value.equals("5")) {
      //target privs
      String isSuper = (String)cacheData.get("isSuper");

      if(isSuper != null && isSuper.equals("true")){
        newpage = new Page("admin/rep/editUser");
      }else {
        newpage = new Page("admin/rep/editUserTargetPrivs");
      }
    }  else if (value.equals("6")) {  //summary
      newpage = new Page("admin/rep/editUserSummary");

    } else {
      newpage = new Page("admin/rep/editUser");
    }

    return newpage;
  }




  /**
   * This variant has an extra first step for search, so every other step is one higher than in
   * getDoGoToNewPage. Step 7 also saves the cache before the summary page.
   */
  private static Page getDoGoToNewPageEx(BajaContext bajaContext, String value, Hashtable cacheData) throws Throwable
  {
    if(m_log.isDebugEnabled()) {
      m_log.debug("getDoGoToNewPageEx: value="+value);
    }

    Page newpage = null;

    if (value.equals("1")) {     // search
      newpage = new Page("admin/rep/selectUser");

    } else if (value.equals("2")) {      // general
      newpage = new Page("admin/rep/editUser");

    } else if (value.equals("3")) {  // role
      newpage = new Page("admin/rep/editUserChoice");

    } else if (value.equals("4")) {  //sys priv
      newpage = new Page("admin/rep/editUserSysPriv");

    } else if (value.equals("5")) { //target list
      newpage = new Page("admin/rep/editUserTargets");

    } else if(value.equals("6")) {

      newpage = new Page("admin/rep/editUserTargetPrivs");
      // As in the shorter wizard, a super user is sent to the general page instead.
      String isSuper = (String)cacheData.get("isSuper");
      if(isSuper != null && isSuper.equals("true")){
        newpage = new Page("admin/rep/editUser");
      }

    }  else if (value.equals("7")) {
      newpage = new Page("admin/rep/editUserSummary");
      setCachedObject(bajaContext, cacheData);
    } else {
      newpage = new Page("admin/rep/editUser");
    }

    return newpage;
  }


  /**
   * The userName argument is the hashed name used in row links; the page loads it through the
   * doLoad event.
   */
  private static String getAddUserUrl(BajaContext bajaContext, String userName, String operation){
    ArrayMap userMap = new ArrayMap(6);
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUser");
      userMap.put("userName", userName);
    userMap.put("operation", operation);
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event","doLoad");
    return PageUtil.getDestination(pageName, userMap, eventParams);
  }

  
  /**
   * Returns to the user list with a refresh event, which clears the cached user data.
   */
  protected static String getCancelDest(BajaContext bajaContext) {
      ArrayMap userMap = new ArrayMap(0);
      String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event","refresh");
      return PageUtil.getDestination(pageName, userMap, eventParams);  	  
  }  

  protected static String  getReturnUrl(BajaContext bajaContext, String page, String event,  String userName, String operation) {
    ArrayMap eventParams = new ArrayMap(1);
    ArrayMap userMap = new ArrayMap(2);
    String pageName="";
    // A null page returns to the user list.
    if (page==null)
    {
    	pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
    }
    else
    {
    	pageName = BajaUtil.getServletContextPath(bajaContext, page);
    }
    
    if (m_log.isInfoEnabled()) { m_log.info("pageName="+pageName); }
      
    if(userName != null) userMap.put("userName", userName);
    // Any non-null operation is sent as "viewTargets".
    if(operation != null) userMap.put("operation", "viewTargets");

    if(event != null) eventParams.put("event", event);
    return PageUtil.getDestination(pageName, userMap, eventParams);
  }


  public static String verifyUser(String userName, String operation, String password, String verifyPassword, BajaContext bajaContext, String isExAuth) {
    if(m_log.isInfoEnabled()) {
      m_log.info("Entry userName="+userName+" operation="+operation + ", isExAuth=" + isExAuth);
    }
    String errMsg = "";

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
    if(operation.equals("add") || operation.equals("createLike")) {
      if(userName == null || userName.trim().length() < 1) {
        errMsg = rb.getString("ERROR_NO_NAME");
      }else { userName = userName.trim();
        // The name limit is 256 characters under external authentication and 30 otherwise; for
        // example, a 31-character name fails only in the second case.
        if(OSSOLogin.isExternAuthEnabled()){
          if(userName.length() > 256) {
            errMsg = MessageFormat.format(rb.getString("ERROR_USERNAME_TOO_LONG"), userName, (new Integer(256)).toString());
          }
        } else {
          if(userName.length() > 30) {
            errMsg = MessageFormat.format(rb.getString("ERROR_USERNAME_TOO_LONG"), userName, (new Integer(30)).toString());
          }
        }
        // The invalid-name message is appended, so a name that is both too long and invalid
        // reports both.
        if(!AdminUtil.verifyName(userName)) {
          errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"), userName);
        }
      }
    }

    // Password checks run only when the user is not externally authenticated, and are skipped when
    // an embedded-console "add" names a user that already exists as a database user. The existence
    // query runs only when the first two conditions hold, and it compares against the upper-cased
    // name.
    if((isExAuth == null || !isExAuth.equals("true")) && !(operation.equals("add") && bIsEmbeddedDB  && isExistingDBUser(bajaContext, userName.toUpperCase()))){

      if(password != null) {// allow to save the data without asking for the password
        // for the users who already have password even if new password is empty
        password = AdminUtil.removeSplats(password);
        password = password.trim();
      }
      if(verifyPassword != null) {
        verifyPassword = AdminUtil.removeSplats(verifyPassword);
        verifyPassword = verifyPassword.trim();
      }
      // An existing user may be saved with both password fields empty; the checks run only for
      // "add", "createLike" or when either field was typed in.
      if(operation.equals("add") || operation.equals("createLike") || password.length()>0 || verifyPassword.length()>0) {
      // verify options
      if(bIsEmbeddedDB && (password == null || password.length() < 1) && ( verifyPassword == null || verifyPassword.length() < 1) && !isExistingDBUser(bajaContext, userName.toUpperCase())) {
        errMsg = errMsg + MessageFormat.format(rb.getString("INS_PRIV_CREATE_USER_ERR"), userName.toUpperCase());
        return errMsg;
      }
      if( password == null || password.length() < 1) {
        // Each further message is separated from earlier ones by a newline; the first one gets no
        // leading separator.
        if(errMsg.length()>0) errMsg += "\n";
        errMsg += rb.getString("ERROR_NO_PASSWORD");
      } else if( password.length() > 32) {
        if(errMsg.length()>0) errMsg += "\n";
        errMsg += rb.getString("ERROR_PASSWORD_TOO_LONG");
      }

      if( verifyPassword == null || verifyPassword.length() < 1) {
        if(errMsg.length()>0) errMsg += "\n";
        errMsg += rb.getString("ERROR_NO_PASSWORD_VERIFY");
      } else if( verifyPassword.length() > 32 && (!OSSOLogin.isExternAuthEnabled())) {
        if(errMsg.length()>0) errMsg += "\n";
        errMsg += rb.getString("ERROR_VERIFY_PASSWORD_TOO_LONG");

      } else if(password != null ){

        if( !password.equals(verifyPassword)) {
          if(errMsg.length()>0) errMsg += "\n";
          errMsg += rb.getString("ERROR_PASSWORD_DOESNT_MATCH");
        }

        if(!OSSOLogin.isExternAuthEnabled()){ // OSSO turn off the validation
          if(!AdminUtil.verifyName(password,true)){
            if(errMsg.length()>0) errMsg += "\n";
            errMsg += rb.getString("ERROR_PASSWORD_INVALID");
          }
        }
      }
    }
    }

    // An empty string means the input passed; callers test the length rather than null.
    return errMsg;
  }


  public static String[][] getAvailableUsers(BajaContext bajaContext,String searchName) {
      if (m_log.isInfoEnabled())
        m_log.info("Entry");
      if (m_log.isInfoEnabled()) {
        m_log.info("---page DELETE_SUC----"+bajaContext.getServletRequest().getParameter("DELETE_SUC"));
        }

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet users = null;
    ConnectionService connSrc = (ConnectionService)
            ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ARRAY array = null;
    Hashtable cacheData = getCachedObject(bajaContext);
    String errMsg = "";
    String userNames[][] = null;
    String owner = null;
    boolean hasInvalid = false;

    // userNames is always null here, so this block runs on every call.
    if (userNames == null || userNames.length < 1) {
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                            bajaContext.getServletRequest());
      String deleting = rb.getString("JOB_DELETING");
      String superString = rb.getString("ACCESS_ALL");
      String nonSuperString = rb.getString("ACCESS_USER_DEFINED");
      String ownerString = rb.getString("REP_OWNER");
      String unknownString = rb.getString("UNKNOWN");
      String invalidString = rb.getString("INVALID_USER");

      try {
        conn = connSrc.getConnection(bajaContext.getServletRequest());
        if (conn == null) {
          m_log.error("Connection is null");
          errMsg += rb.getString("NULL_CONNECTION");
        } else {

          ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
          boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
          if (! bIsEmbeddedDB)
          {
            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.get_users(?,?,?); end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.setString(3, searchName);
            // The second procedure argument selects the user set: 2 under external authentication,
            // 0 otherwise. The embedded-console procedure takes no such argument.
            if(OSSOLogin.isExternAuthEnabled()) { // for OSSO enabled
              stmt.setInt(2, 2);
            }else {
              stmt.setInt(2, 0);
            }
          }
          else
          {
            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.get_users_dbconsole(?,?); end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.setString(2, searchName);
          }
          stmt.execute();
          Vector userVector = new Vector();
          users = stmt.getCursor(1);
          while ( users.next() ) {
            String name = users.getString(1);
            int delete = users.getInt(2);
            String superUser = users.getString(3);
            String valid = users.getString(4);
            // A flag of 1 marks a user being deleted. The localized suffix appended here is what
            // later code tests with endsWith.
            if(delete == 1) {
              name += deleting;
            }
            // A valid flag of "0" takes precedence over the super value, so invalid users always
            // show the invalid label.
            if(valid != null && valid.equals("0")) {
              superUser = invalidString;
              hasInvalid = true;
            } else if(superUser != null) {
              superUser = superUser.toUpperCase();
              if(superUser.equals("NON_SUPER")) {
                superUser = nonSuperString;
              } else if(superUser.equals("SUPER_USER")) {
                superUser = superString;
              } else if(superUser.equals("OWNER")) {
                superUser = ownerString;
                // If several rows report OWNER, the last one seen is kept.
                owner = name;
              } else {
                m_log.warn("unexpected 'super' value from repository = "+superUser+" for "+name);
                superUser = unknownString;
              }
            } else {
              m_log.warn("'super' value is null from repository for "+name);
              superUser = unknownString;
            }

            userVector.addElement(new String[]{name, superUser});

            if (m_log.isDebugEnabled()) m_log.debug("name="+name+" super="+superUser);
          }
          // The result has one row per user, each holding the name and its display label. It stays
          // null if the connection was null or the query failed.
          userNames = new String[userVector.size()][2];
          userVector.copyInto(userNames);

        } // end if conn==null
      } catch (SQLException e) {
        m_log.error(e.getMessage());
        errMsg = MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage() );
      } catch (Exception e) {
        m_log.error(e.getMessage(), e);
        errMsg = MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage() );
      } finally {
	// The connection is closed separately; the statement and cursor are closed only when a
	// statement was prepared.
	JDBCUtil.close(conn);
	if (stmt!=null) JDBCUtil.close(stmt, users);
      }

      // Errors are left in the session cache for the page to show, not thrown.
      if(errMsg != null && errMsg.length() > 0) {
        cacheData.put("errMsg", errMsg);
      }

      // The flag is rewritten on every call, so a stale "true" is cleared after the invalid users
      // are gone.
      if(hasInvalid) {
        cacheData.put("hasInvalid", "true");
      } else {
        cacheData.put("hasInvalid", "false");
      }

      setCachedObject(bajaContext, cacheData);
    }

    return userNames;
  }

  public static GenDataObjectList getAvailableUsersList(BajaContext bajaContext, ResourceBundle rb,DictionaryData data) {
      // An empty search string is passed to the stored procedure unchanged.
      return(getAvailableUsersList(bajaContext,"",rb,data));
  }

  public static GenDataObjectList getAvailableUsersList(BajaContext bajaContext, String searchName, ResourceBundle rb,DictionaryData data) {
    if (m_log.isInfoEnabled())
        m_log.info("Entry: searchName="+searchName);

    String[][] users = getAvailableUsers(bajaContext,searchName);
    Hashtable cacheData = getCachedObject(bajaContext);

    GenDataObjectList usersList = new GenDataObjectList(true);
    HttpServletRequest request = bajaContext.getServletRequest();


	HttpSession session =  bajaContext.getServletRequest().getSession();
  	String thisUser = LoginUtil.getUserName(session);
    // searchName must not be null here. The upper-cased value is not passed to the query, which
    // has already run with the caller's string.
    searchName=searchName.trim().toUpperCase();

    String deleting = rb.getString("JOB_DELETING");
    String ownerString = rb.getString("REP_OWNER");
    String selectedIndx = "0";
    String hashString = "";

    if(users != null && users.length > 0) {
      for(int i=0;i<users.length;i++) {
        // The first row not marked as deleting becomes the default selection. If every row is
        // deleting, no selectedIndx is put and the local value stays "0".
        if(!users[i][0].endsWith(deleting)) {
          selectedIndx = ""+i;
          data.put("selectedIndx",selectedIndx);
          break;
        }
      }
    }


    if(users != null && users.length > 0) {
      for(int i=0;i<users.length;i++) {
        DictionaryData oneRow= new DictionaryData();
        oneRow.put("value",users[i][0]);
        oneRow.put("super",users[i][1]);
        // Rows link by a hash of the user name, not by the name itself.
        hashString  =  PrivData.convertUserNametoHash(request, cacheStr, users[i][0]);
        // Owner rows are disabled unless they are the logged-in user. Owner rows never get an edit
        // link, even for the logged-in user.
        if(users[i][1].equals(ownerString)) { // Owner is disabled always except when the oem user is trying to update himself.
          if(!thisUser.equals(users[i][0])) {
          oneRow.put("disabled","true");
          if(m_log.isDebugEnabled()) m_log.debug("Set disabled for "+ownerString);
        }
        } else { // Non Owner
          // An edit link is given only for other users who are not being deleted.
          if(!thisUser.equals(users[i][0]) && !users[i][0].endsWith(deleting)) {
            oneRow.put("userDestination",getAddUserUrl(bajaContext,hashString,"edit")); // user can't edit him/herself or deleted user
          }
          if(users[i][0].endsWith(deleting)) {
            oneRow.put("disabled","true");  // you are deleting this user, can't do it again.
            if(m_log.isDebugEnabled()) m_log.debug("Set disabled");
          }
        }
        usersList.addItem(oneRow);
      }
    }

    return(usersList);

  }

}
