/*
 * Serves the repository user-administration screens: the user list, a multi-step create,
 * create-like and edit wizard, a view page and the delete pages. Data-provider methods fill a
 * DictionaryData for each page, and event handlers move between pages and, at the end, call
 * mgmt_user PL/SQL procedures. All of them share one per-session Hashtable reached through
 * PrivData under the name in cacheStr. It holds keys such as operation, userName, userPassword,
 * roles, sys_privs and selected_target_privs. init loads reference lists and the edited user's
 * current grants before a wizard page renders, setData copies a submitted page into the cache, and
 * doFinish turns the cached selections into database arrays. Error text moves between requests as
 * errMsg in the cache and is removed once a page shows it.
 */
package oracle.sysman.eml.admin.rep;
import java.text.Collator;
import java.text.CollationKey;
import java.sql.SQLException;
import java.sql.ResultSet;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.cabo.ui.data.MessageData;
import oracle.sql.ArrayDescriptor;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.pref.AssignRules;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Builds the data objects for the user administration list and the create, create-like and edit
 * user pages, keeping wizard state in a session cache named by cacheStr.
 *
 * Data providers for the user create/edit wizard pages. Each method reads wizard state from the
 * per-session cache keyed by cacheStr, fills a DictionaryData for the page, and clears any error
 * message it has shown.
 *
 * Builds the user-related data objects for the repository administration
 * pages: the role listing, user deletion and the wizard step descriptions.
 *
 * Page event handlers for the user administration pages.
 *
 * Builds the privilege data shown for one user on the repository admin pages, using the shared
 * "user_cache" session cache for the lists of available roles, targets and job types.
 *
 * This class reads in the user data that will appear in the
 * screens for the user.
 */
public class UserData implements Constants, RepConstants
{
  /**
   * Debug logger instance.
   */
  private static final Category m_log = Category.getInstance(UserData.class);
  /**
   * Name of the session cache that every method here, and each PrivData helper called with it,
   * reads and writes, so all wizard steps see the same Hashtable. getAdminUserCacheName exposes
   * it. doRefresh, deleteUserConfirm and doFinish reset it through CacheManager, which discards
   * all wizard state at once.
   */
  private static String cacheStr = "user_cache";
  /**
   * Privilege choice compared against the View/Operator/Full/None combo values in setData, and the
   * default that getSelectedPrivilege returns when the cache holds no SELECTED_COMBO.
   */
  private static final String VIEW = "View";

/**
 * getAttributes fills the user administration page: the list of users,
 * the paging values and any result message of a delete operation.
 */
public static DataObject getAttributes(RenderingContext context, String namespaceURI,
               String name)
  {
     if (m_log.isInfoEnabled() ) 
       m_log.info("Entry");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();
    BajaUtil.getServletContextPath(bajaContext, thisPageName);
    DictionaryData data = new DictionaryData();
    bajaContext.getServletRequest().getSession();
    PageUtil.getDecodedProperty(page, "updateResult");
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), 
                bajaContext.getServletRequest());
    
    //get the cache
    Hashtable cacheData = getCachedObject(context);

    // the "done" flag is no longer needed
    cacheData.remove("done");

    // Event handlers such as editUser, deleteUser and viewUser leave their message here before
    // sending the browser back to this list. Defaulting to an empty string lets later steps append
    // to it safely.
    String errMsg = (String)cacheData.get("errMsg"); 
    if (errMsg == null) errMsg = "";
    //getting the name from Filter on the page
    String searchName = page.getProperty("searchName");

     if (m_log.isInfoEnabled() ) 
       m_log.info("searchName = " + searchName);
   
    String header = rb.getString("USER_ADMIN_TITLE");
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
    data.put("node", "okNode");
    data.put("table", "okTable");

    // Only a non-null filter is echoed back to the page; a null one becomes the empty string so
    // the user query and the later trim have text to work on.
    if (searchName == null)
      searchName = "";
    else
      data.put("searchName", searchName);

    // Three independent checks, not an else-if chain. handleConfirmEvent sets deleteUserMessage to
    // "true" after a drop, "false" reports a conflict object named by the CONFLICT_OBJ property,
    // and deleteUserMessageNoPriv reports missing privileges. If several are set, the later block
    // overwrites updateResult and errMsg.
    String deleteUserMsg = page.getProperty("deleteUserMessage");
    String deleteUserNoPrivMsg = page.getProperty("deleteUserMessageNoPriv");
    
    if (deleteUserMsg != null && deleteUserMsg.equals("true")) {
      data.put("updateResult", "updateSucceeded");
      String sucMsg = rb.getString("DEL_USER_SUCCESS_MESSAGE");
      data.put("sucMsg", sucMsg);

      //clear the cache
      cacheData = new Hashtable();
      // Storing a brand new empty Hashtable drops every earlier key, including operation, errMsg
      // and sucMsg, so the next action starts from an empty wizard state after a delete result has
      // been shown.
      setCachedObject(bajaContext, cacheData);
    }

    if (deleteUserMsg != null && deleteUserMsg.equals("false")) {
      data.put("updateResult", "updateFailed");
      errMsg = rb.getString("OBJ_CONFLICT_MSG") + page.getProperty("CONFLICT_OBJ"); 
      data.put("errMsg", errMsg);
      
      //clear the cache
      cacheData = new Hashtable();
      setCachedObject(bajaContext, cacheData);
    }

    if (deleteUserNoPrivMsg != null && deleteUserNoPrivMsg.equals("true")) {
      data.put("updateResult", "updateFailed");
      errMsg = rb.getString("ERROR_DEL_INSUFFICIENT_ACCESS_PRIVS");
      data.put("errMsg", errMsg);
      
      //clear the cache
      cacheData = new Hashtable();
      setCachedObject(bajaContext, cacheData);
    }
    
    // The call queries the repository and, through getAvailableUsers, writes hasInvalid and any
    // SQL error text into the cache. That is why the cache is fetched again below instead of
    // reusing the earlier reference.
    GenDataObjectList list = getAvailableUsersList(bajaContext, searchName, rb, data);

    //need to get the data from the cache again in case it changed
    cacheData = getCachedObject(context);

    // if there are no users, show a user table placeholder and disable pagination
    if (list.getLength() < 1)
    {
      // With no rows, the table is marked disabled and a single placeholder row carrying the
      // USER_TABLE_DOES_NOT_EXIST text is added. The table therefore renders a message rather than
      // nothing, and hasInvalid is forced to "false".
      data.put(UIConstants.DISABLED_ATTR.getAttributeName(), "true");

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("value", rb.getString("USER_TABLE_DOES_NOT_EXIST"));
      list.addItem(oneRow);

      data.put("hasInvalid", "false");
    }
    else
    {
      // hasInvalid is "true" when at least one repository row came back with valid "0" (see
      // getAvailableUsers).
      String hasInvalid = (String) cacheData.get("hasInvalid");
      data.put("hasInvalid", hasInvalid);
    }

    data.put("row", list);
    
    // The value property is the 1-based first row chosen in the table's paging control. A
    // non-numeric value appends ERROR_NO_OPERATION and leaves the start at row 0.
    String val = page.getProperty("value");
    int start = 0;
    
    if (val != null && val.length() > 0)
    {
      try {
        start = Integer.parseInt(val);
      } catch (NumberFormatException e) {
        errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
      m_log.warn("errMsg=" + errMsg + " val=" + val);
      }
    } 
   
    // Paging attributes are published only when the list needs more than one block. For example,
    // if getMax() is 30, the block size is 25 and value is "26", setStart(25) shows the second
    // block and value is echoed back as "26".
    if (list.getMax() > list.getBlockSize()) {
      if (start > 0) {
        list.setStart(start-1);
      }
      data.put("blockSize", "" + list.getBlockSize());
      data.put("minValue", "1");
      data.put("maxValue", "" + list.getMax());
      data.put("value", "" + (list.getStart() + 1));
    } 
   
    //set the page update result
    if(errMsg != null && errMsg.length() > 0) {
      // A pending error wins over a success message. The cached errMsg is removed and stored back
      // so the message is shown once. Otherwise a sucMsg left by deleteUserConfirm or doFinish is
      // moved from the cache to the page.
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData = getCachedObject(context);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      // a success message may be waiting in the cache
      String sucMsg = (String) cacheData.get("sucMsg");
      if (sucMsg != null) {
        cacheData.remove("sucMsg");
        data.put("updateResult", "updateSucceeded");
        data.put("sucMsg", sucMsg);
      }
    }
    
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    // The embedded DB console mode flag selects both the isEmbeddedDB value the page reads and the
    // description text for the user manager header.
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
    String userManagerDescription = "";    
    if (!bIsEmbeddedDB) {
        // standalone (em is stored in a standalone db)
        data.put("isEmbeddedDB", "false");
      userManagerDescription = rb.getString("USER_MANAGER_DESCRIPTION");
    } else {
        //embedded db (em is stored in the embedded db console)
        data.put("isEmbeddedDB", "true");
      userManagerDescription = rb.getString("USER_MANAGER_DESCRIPTION_EMBEDDEDDB");
    }
    
    data.put("userManagerDesc", userManagerDescription);  
     
    return data;
}

/**
 * getUserData is called to fill the user data form on the Create/Edit
 * user page.
 * The user attributes are retrieved from the cache and sent back to
 * the same page to be displayed.
 */
public  static DataObject getUserData(RenderingContext context, String namespaceURI, String name)
  {
    // This provider backs the General step, admin/rep/editUser, for add, createLike and edit. It
    // reads from the cache first and falls back to page properties.
    if (m_log.isInfoEnabled() ) {
        m_log.info("getUserData : Entry");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession servletSession = request.getSession();
    //get the cache
    Hashtable cacheData = getCachedObject(context);
    
    //get the user values from the cache
    String userName = (String) cacheData.get("userName");
    String operation = (String) cacheData.get("operation");
    String authType = (String) cacheData.get("authType");
    String isExAuth = (String) cacheData.get("isExAuth");
    String thisUser = LoginUtil.getUserName(servletSession);
    
    // An empty operation means the page was reached from a link rather than from another wizard
    // step, for example the edit link built by getAddUserUrl. That link carries operation and a
    // hashed userName as page properties, so they are copied into the cache for the following
    // steps.
    if (operation == null || "".equals(operation)) {
        //get the Operation and the user from the page
        String usNameHashCode = PageUtil.getDecodedProperty(page, "userName");
        // The userName property holds a hash produced by PrivData.convertUserNametoHash;
        // resolveHashtoUserName maps it back to the real name through the cacheStr cache.
        userName = PrivData.resolveHashtoUserName(request, cacheStr, usNameHashCode);
        
        operation = PageUtil.getDecodedProperty(page, "operation");

          authType = PageUtil.getDecodedProperty(page, "authType"); 
          isExAuth = PageUtil.getDecodedProperty(page, "isExAuth"); 

         //store the operation and the name in the cache so we retrieve it upon a return
         cacheData.put("operation", operation);
         cacheData.put("userName", userName);
         // and a Create Like's user, as the page's address carries it too (init reads it from the cache)
         if ("createLike".equals(operation))
           cacheData.put("oldUser", PageUtil.getDecodedProperty(page, "oldUser"));
         setCachedObject(bajaContext, cacheData);
    }

    // Two bundles are loaded: the admin texts and the notification texts used for the e-mail hint
    // under the address field.
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // is this the logged in user
    if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
    {
       // Each wizard provider refuses to build a form for the signed-in user. The comparison is
       // case-insensitive, so "sysman" and "SYSMAN" match, and getEditSelf puts ERROR_SELF_EDIT
       // into the page data.
       getEditSelf(bajaContext, data);
       data.put("operation", operation);
       data.put("userName", userName);
       return data;
    }

    if(m_log.isDebugEnabled()) {
        m_log.debug("operation=" + operation + ", authType=" + authType + 
              ", isExAuth=" + isExAuth);
    }

    // Defaults for a fresh create: repository authentication ("oms"), isExAuth "false" and
    // operation "add".
    if (authType == null) authType = "oms";

     // if not present assume false
     if (isExAuth == null) isExAuth = "false";

     if (operation == null)
       operation = "add";

    //set the page update result
    String result = PageUtil.getDecodedProperty(page, "updateResult");
    //check if there was an error
    String errMsg = (String)cacheData.get("errMsg"); 
    if (errMsg == null) errMsg = "";

    // init loads the reference lists once per wizard run and may report ERROR_NO_PASSWORD. Its
    // text is appended only when it differs from the cached message. For example, if the cache
    // already held "X", init starts its own text from that same cached "X" and returns "X", so the
    // page shows "X" once rather than "XX".
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg)) errMsg = errMsg + tmpErrMsg;


      //need to get the data from the cache again in case it changed
      cacheData = getCachedObject(context);

      // password and its verification
    String [] userPasswords = (String []) cacheData.get("userPassword");
    // The password is cached as a two-element {password, verify} array. A missing or short array
    // is treated as two empty strings so that indexes 0 and 1 are safe.
    if (userPasswords == null || userPasswords.length < 2)
    {
      userPasswords = new String[] { "", "" };
    }

    String userPassword = userPasswords[0];
    String verifyPassword = userPasswords[1];
    String email = (String) cacheData.get("emailAddress");

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    //checkbox value
    String isSuper = "false";
    String grantCatalogRole = "false";
    String dbUserPriv = null;

    // In standalone mode the super-administrator checkbox comes from the cache. In the embedded
    // console isSuper is forced to "true", the select-catalog grant defaults to "true", and the
    // single database privilege choice comes from dbUserPriv.
    if (!bIsEmbeddedDB) {
      // standalone (em is stored in a standalone db)
      data.put("isEmbeddedDB", "false");
      isSuper = (String) cacheData.get("isSuper");
    } else {
      //embedded db (em is stored in the embedded db console)
      data.put("isEmbeddedDB", "true");
      isSuper = "true";
      grantCatalogRole = (String) cacheData.get("grantSelectCatalog");
      if (grantCatalogRole == null) grantCatalogRole = "true";
      dbUserPriv = (String) cacheData.get("dbUserPriv");
    }

    String oldUser = "";
    // For createLike the template user chosen in editUser is read from the cache and written back,
    // keeping the key present for later steps.
    if (operation.equals("createLike")) {
        // get user to use as template for Like_User
        oldUser = (String) cacheData.get("oldUser");
        cacheData.put("oldUser", oldUser);
    }
    
    // Null values become empty strings or defaults so that every data.put below stores text and
    // the equals calls further down do not see null.
    if (isSuper == null) isSuper = "false";
    if (userName == null) userName = "";
    if (result == null) result = "updateSucceeded";
    if (email == null) email = "";
    
    String header = null;    

    //display external auth info
    if (operation.equals("edit")) {
        // With external authentication enabled, OSSOLogin.getUserType decides the fields on the
        // edit page. "2" is handled as sso and gets a change-password link that returns to this
        // request URL, "3" as euser, and anything else as repository "oms". These match the codes
        // doFinish sends to create_user (2 sso, 3 euser, 0 internal).
        header = MessageFormat.format(rb.getString("EDIT_USER_STEP_0_HEADER"), 
                            new Object[] { userName });
        // if external auth is enabled then set the enabled flag and proper authtype
        if (OSSOLogin.isExternAuthEnabled()) {
            String type = OSSOLogin.getUserType(request, userName);
             if (type.equals("2"))
           {
              String retUrl = request.getRequestURL().toString();
              String link = OSSOLogin.getChangePasswordUrl(context, retUrl);
               data.put("changeSsoPasswdLink", link);
              authType = "sso";
              isExAuth = "true";    
          }
        else if (type.equals("3"))
           {
        if (m_log.isDebugEnabled())  {
            m_log.debug("password maintained in the Directory");
            }
              authType = "euser";
              isExAuth = "true";
           }
        else { 
                authType = "oms";
                isExAuth = "false";
            }
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth);
        }
        }
    } else if (operation.equals("createLike")) {
        // The create-like header names the template user, not the new one, because the new name is
        // still empty at this point.
        header = MessageFormat.format(rb.getString("CREATE_LIKE_USER_PRIV_SYS_HEADER"), 
                            new Object[] { oldUser });
        // if external auth is enabled, pass on the directory search url and host domain
        if (OSSOLogin.isExternAuthEnabled() && (authType.equals("sso") || authType.equals("euser"))) {
			data.put("dasSearchUrl", OSSOLogin.getDASSearchUrl(context));
			data.put("hostDomain", OSSOLogin.getHostDomain(context));
        }
    } else {
        // For a plain create of an external user, the page needs the directory search URL and host
        // domain. A missing host domain becomes a single blank, and errMsg is replaced, not
        // appended, with MISSING_SEC_PROP.
        header = rb.getString("CREATE_USER_STEP_0_HEADER");
        // for external users, pass on the directory search url and host domain
        if (authType.equals("sso") || authType.equals("euser")) {
			String t = OSSOLogin.getDASSearchUrl(context);
        if(m_log.isDebugEnabled()) {
            m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth + " DASSearchUrl=" + t);
        }
			data.put("dasSearchUrl", t);
			t = OSSOLogin.getHostDomain(context);
        if(m_log.isDebugEnabled()) {
            m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth + " DASHostDomain=" + t);
        }
            if (t == null || t.length() < 1) {
                t = " ";
                errMsg = rb.getString("MISSING_SEC_PROP");
            }
        data.put("hostDomain", t);
    }
    } 

    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
    data.put("operation", operation);
    data.put("userName", userName);
    data.put("oldUser", oldUser);
    data.put("userPassword", userPassword);
    data.put("verifyPassword", verifyPassword);
    data.put("updateResult", result);
    data.put("isSuper", isSuper);    
     data.put("isExAuth", isExAuth);
     data.put("authType", authType);
    data.put("emailAddress", email);

     // dbUserPriv is set only in the embedded console branch above, so standalone pages never
     // receive the key.
     if (dbUserPriv != null) {
        data.put("dbUserPriv", dbUserPriv);
     }   
    data.put("grantSelectCatalog", grantCatalogRole);
    // New users see the schedule variant of the e-mail hint, and edited users see the plain
    // variant.
    if (operation.equals("createLike") || operation.equals("add")) {
        data.put("emailMessage", nrb.getString("EMAIL_ADDRESS_SCHEDULE_INLINE_MSG"));
    } else {
        data.put("emailMessage", nrb.getString("EMAIL_ADDRESS_INLINE_MSG"));
    }
   //need to make sure that saved cache is up to date. 
     cacheData.put("operation", operation);
     // Writing the resolved operation, name and authentication settings back means later steps and
     // a redisplay of this page use these values instead of the raw page properties.
     cacheData.put("userName", userName);
     cacheData.put("isExAuth", isExAuth);
     cacheData.put("authType", authType);
     setCachedObject(bajaContext, cacheData);

    // A pending error is shown once and removed from the cache. Otherwise updateResult is forced
    // to success, overriding any updateResult page property read earlier.
    if(errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }

    if(m_log.isDebugEnabled()) {
        m_log.debug("isExAuth=" + isExAuth + " authType=" + authType);
    }

    return data;
  }

/**
 * Provider for admin/rep/selectUser, the first step when an "add" runs with external
 * authentication, where the administrator picks an external or a repository user. It follows the
 * same init and error pattern as the other steps and stores the authentication values for a
 * redisplay.
 */
public  static DataObject selectUserType(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled() ) { m_log.info("selectUserType : Entry"); }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    HttpServletRequest request = bajaContext.getServletRequest();
    request.getSession();

    //get the cache
    Hashtable cacheData = getCachedObject(context);
    String isExAuth = (String) cacheData.get("isExAuth");
    String authType = (String) cacheData. get("authType");
    String operation  = (String) cacheData. get("operation");

    NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

     //Result is passed in from the page
    String result = PageUtil.getDecodedProperty(page, "updateResult");
    //check if there was an error
     String errMsg = (String)cacheData.get("errMsg"); 
     if (m_log.isDebugEnabled() ) {
       m_log.debug("selectUserType: isExAuth=" + isExAuth + ", authType=" + authType + 
            ", operation=" + operation + ", result=" + result + ", errMsg=" + errMsg);
     }

    if (errMsg == null) errMsg = "";

    // init is run here even though this step shows no privilege data. It loads the reference lists
    // and checks the operation before the later steps need them.
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg)) errMsg = errMsg + tmpErrMsg;

    //need to get the data from the cache again in case it changed
    cacheData = getCachedObject(context);

    // The configured external mechanism is "SSO" or another value, which this page treats as
    // enterprise users ("euser").
    String externAuth = OSSOLogin.getExternalAuthType();
      if(m_log.isDebugEnabled()) {
        m_log.debug("externAuth=" + externAuth);
      }
     if (externAuth.equals("SSO")) {
        data.put("authType", "sso");
     } else {
        data.put("authType", "euser");
     }

      // if not present assume true
      if (isExAuth == null) isExAuth = "true";
      // Unlike getUserData, which assumes "false", this step assumes an external user when the
      // cache holds no isExAuth, while the authentication type still defaults to "oms".
      if (authType == null) authType = "oms";
      if (result == null) result = "updateSucceeded";
      data.put("operation", operation);
    data.put("updateResult", result);
     data.put("isExAuth", isExAuth);
    data.put("authType", authType);

    if(errMsg != null && errMsg.length() > 0) {
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            m_log.warn("selectUserType: errMsg=" + errMsg);
      cacheData.remove("errMsg");
        } else {
            data.put("updateResult", "updateSucceeded");
        }
    // stick into cache, if there is a redisplay we want to use these values

     cacheData.put("isExAuth", isExAuth);
     // Stored so that a redisplay of this step, or the next step, reads the same choice.
     cacheData.put("authType", authType);
     setCachedObject(bajaContext, cacheData);
  
    return data;
  }


/**
 * Provider for the system privileges step. It builds one row per entry of the cached sys_privs
 * array. Labels and descriptions come from the bundle keys SYS_PRIV_n and SYS_PRIV_DESC_n, where n
 * is the array index plus one, so index 0 uses SYS_PRIV_1.
 */
public  static DataObject getSystemPrivs(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled() ) {
        m_log.info("getSystemPrivs : Entry");
    }

    int i = 0, j = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    page.getName();
    Hashtable cacheData = getCachedObject(context);
    String userName = (String) cacheData.get("userName");
    String operation  = (String) cacheData. get("operation");
    String privName = "";
    String privDesc = "";
    DictionaryData data = new DictionaryData();
    DictionaryData oneRow;
    String oldUser="";
    GenDataObjectList list = new GenDataObjectList(true);

    String errMsg = (String)cacheData.get("errMsg"); 
    if (errMsg == null) errMsg = "";

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession servletSession = request.getSession();
    String thisUser = LoginUtil.getUserName(servletSession);

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
     
    // is this the logged in user
    if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
    {
       // Same refusal to edit the signed-in user as in getUserData.
       getEditSelf(bajaContext, data);
       data.put("operation", operation);
       data.put("userName", userName);
       return data;
    }

    // init must run before sys_privs is read below. For "add" it stores DEFAULT_SYSTEM_PRIVS, and
    // for edit and createLike it copies the flags of the edited or template user.
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg)) errMsg = errMsg + tmpErrMsg;



      //need to get the data from the cache again in case it changed
      cacheData = getCachedObject(context);

    String header = null;    
    
   // Only "edit" gets the edit header; create and create-like share the create header, which names
   // the new user.
   if (operation.equals("edit")) {
        header = MessageFormat.format(rb.getString("EDIT_USER_STEP_2_HEADER"), 
                            new Object[] { userName });
   } else {
        header = MessageFormat.format(rb.getString("CREATE_USER_STEP_2_HEADER"), 
                            new Object[] { userName });
    }

    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    if (operation.equals("createLike")) {
        // get user to use as template for Like_User
        oldUser = (String) cacheData.get("oldUser");
    }

    //array of priv values, true or false
    String [] sysPrivs = (String []) cacheData.get("sys_privs");
    // The loop length follows the cached array, and each index maps to the bundle suffix i + 1.
    // For example, a five-element array needs SYS_PRIV_1 through SYS_PRIV_5 in the bundle.
    for (i=0; i < sysPrivs.length; i++) {
        oneRow = new DictionaryData();
        privName = rb.getString("SYS_PRIV_" + 
             new Integer(i + 1).toString());
        privDesc = rb.getString("SYS_PRIV_DESC_" +
             new Integer(i + 1).toString());
         // A null flag is shown unselected and written back into the cached array itself as
         // "false".
         if (sysPrivs[i] == null) sysPrivs[i] = "false";
        oneRow.put("value", privName);
        oneRow.put("roleDescription", privDesc);
        oneRow.put("selected", sysPrivs[i]);
       if(m_log.isDebugEnabled()) {
         m_log.debug("privName=" + privName + " privDesc=" + privDesc + " selected=" + sysPrivs[i]);
       }
        list.addItem(oneRow);
    }
 
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
          data.put("updateResult", "updateSucceeded");

    }
    data.put("row", list);

    return data;
}


  // Builds the target selection shuttle data for the user being created or edited
  public static DataObject getUserTargets(RenderingContext context,
                                          String namespaceURI, String name)
  {
    // The selected_target_privs rows shared by the target steps have this layout: columns 0 and 1
    // are the name and type sent to the database, columns 2 and 3 the name and type shown on the
    // shuttle, and column 4 "1" for a group target. Then come three standard privilege flags, one
    // flag per user-defined privilege, and two group-privilege flags.
    if(m_log.isInfoEnabled())
    {
      m_log.info("getUserTargets:Entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    page.getName();
    String errMsg = "Incomplete parameters";
    String tmpErrMsg = null;

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    Hashtable cacheData = getCachedObject(context);


    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String typeChoice = (String)cacheData.get("typeChoice");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

     // This cached message replaces the initial placeholder text assigned above.
     errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null)
      errMsg = "";


    //If the current user (logged in to the OMS console) is
    //the same one being edited/created.
    String thisUser = LoginUtil.getUserName(session);
    // Case-insensitive self-edit refusal, as in the other wizard providers.
    if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
        getEditSelf(bajaContext, data);
        data.put("operation", operation);
        data.put("userName", userName);
       return data;
    }

    tmpErrMsg = init(bajaContext, page);
    if(!tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    // Row width of selected_target_privs. init caches targetPrivColumns as 10 plus the number of
    // user-defined privileges, which fits 5 identity columns, 3 standard flags and 2 group flags.
    int columns = PrivData.getColumnSize(bajaContext, cacheData);

    data.put("userName", userName);
    data.put("operation", operation);

    // typeChoice is the target type picked in doGoType. The helper may store an error in the
    // cache, so the cache is read again and any new text is appended once.
    GenDataObjectList targetTypeList = PrivData.getTargetTypeList(context, typeChoice, cacheData, cacheStr);

    cacheData = getCachedObject(context);

    tmpErrMsg  = (String)cacheData.get("errMsg");
    if(tmpErrMsg != null && !tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    data.put("tgt", targetTypeList);

    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_USER_STEP_3A_HEADER"), userName);
    else
      header = MessageFormat.format(rb.getString("CREATE_USER_STEP_3A_HEADER"), userName);

    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
    data.put("displayShuttle", "hasData");

    String selectedTargetPrivs[][] = (String[][])cacheData.get("selected_target_privs");
    if(selectedTargetPrivs == null)
    {
      // With nothing selected yet, a zero-row array keeps the loop below and the available-list
      // helper working on an empty selection.
      selectedTargetPrivs = new String[0][columns];
    }

    // The current selection is passed so the helper builds the left side of the shuttle against it
    // for the chosen type.
    GenDataObjectList aTargets = PrivData.getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr);

    cacheData = getCachedObject(context);

    GenDataObjectList sTargets = new GenDataObjectList(false);

    for(i=0; i<selectedTargetPrivs.length;i++)
    {
      DictionaryData rowData = new DictionaryData();
      // The right side label is "name(type)" from columns 2 and 3. For example, a row with "db1"
      // and "Database" shows "db1(Database)".
      rowData.put("selTarget", selectedTargetPrivs[i][2] + "(" + selectedTargetPrivs[i][3] + ")");

      if( m_log.isDebugEnabled() )
      {
        m_log.debug("Adding selected target "+selectedTargetPrivs[i][2] +" to selected list");
      }

      sTargets.addItem(rowData);
    }

    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);
    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));

    if(errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);

      // clear error message, as we already used it.
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }
    return data;
  }

  /**
   * Provider for the per-target privilege grid, admin/rep/editUserTargetPrivs. It builds the
   * header and format lists, a 25-row page of privilege rows and the flags that make each
   * privilege column render.
   */
  public static DataObject getUserTargetPrivs(RenderingContext context,
                                              String namespaceURI, String name)
  {
    if(m_log.isInfoEnabled())
    {
      m_log.info("getUserTargetPrivs:Entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    Hashtable cacheData = getCachedObject(context);

    page.getName();

    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String typeChoice = (String)cacheData.get("typeChoice");
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null)
      errMsg = "";


    //If the current user (logged in to the OMS console) is
    //the same one being edited/created.
    String thisUser = LoginUtil.getUserName(session);
    if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
        getEditSelf(bajaContext, data);
        data.put("operation", operation);
        data.put("userName", userName);
       return data;
    }


    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

    String tmpErrMsg = init(bajaContext, page);
    if(!tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    data.put("userName", userName);
    data.put("operation", operation);

    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_USER_STEP_3_HEADER"), userName);
    else
      header = MessageFormat.format(rb.getString("CREATE_USER_STEP_3_HEADER"), userName);

    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    data.put("node",  "okNode");
    data.put("table", "okTable");


    // Read before the header helpers run, because those helpers may replace the cache reference
    // used afterwards.
    String selectedTargetPrivileges[][] = (String[][])cacheData.get("selected_target_privs");

    GenDataObjectList columnList = PrivData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
    cacheData = getCachedObject(bajaContext);

    data.put("column", columnList);

    GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
    data.put("columnFormats", columnFormatList);

    // The grid and batch controls are shown only when at least one target has been chosen on the
    // previous step; otherwise both display keys are "noData".
    if(selectedTargetPrivileges != null && selectedTargetPrivileges.length >= 1)
    {

      data.put("displayShuttle", "hasData");

      data.put("batchPriv", "hasData");

      int columns = PrivData.getColumnSize(bajaContext, cacheData);

      // The two group-privilege columns are removed from the count before the render flags are
      // set. For example, with two user-defined privileges, columns is 12 and becomes 10, so the
      // loop sets tarPriRen1 to tarPriRen5.
      columns -= 2;
      for(i=1;i<=columns-5;i++)
      {
        data.put("tarPriRen"+new Integer(i).toString(),  "true");
      }
      // tarPriRen5 is set explicitly after the loop, so it is "true" even when the loop stops
      // below 5.
      data.put("tarPriRen"+"5",  "true");

      // The helper builds the page rows from the cached selections; any sort index stored by
      // doSort is in the same cache.
      GenDataObjectList list = PrivData.getTargetPrivilegesList(bajaContext, page, cacheData, cacheStr);

      cacheData = getCachedObject(bajaContext);

      data.put("row", list);

      // Set the db table properties
      list.setStart(0);
      // The grid pages by 25 rows, and privTableValue is the 1-based first row, handled the same
      // way as the user list paging in getAttributes.
      list.setBlockSize(25);

      String startValue = page.getProperty("privTableValue");
      int start = 0;
      if(startValue != null && startValue.length() > 0)
      {
        try
        {
          start = Integer.parseInt(startValue);
        }
        catch (NumberFormatException nfe)
        {
          errMsg += rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg" + "=" + errMsg  + " "
                     + "value" + "=" + startValue);
        }
      }

      if(list.getMax() > list.getBlockSize())
      {
        if(start > 0)
        {
          list.setStart(start - 1);
        }

        data.put("privTableBlockSize",  "" + list.getBlockSize());
        data.put("privTableMinValue",   "" + 1);
        data.put("privTableMaxValue",   "" + list.getMax());
        data.put("privTableValue",      "" + (list.getStart() + 1));
      }
    }
    else
    {
      // Don't display editable table
      data.put("displayShuttle", "noData");
      data.put("displayAddToGroup", "noData");
    }

    if(errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);

      cacheData.remove("errMsg");

      setCachedObject(bajaContext, cacheData);

    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    if(m_log.isInfoEnabled())
    {
      m_log.info("exiting");
    }


    return data;
  }

  /**
   * Provider for the summary step before Finish. It shows the e-mail, roles, privileges and target
   * grants gathered so far. In the embedded console it also works out which database grants the
   * create will add.
   */
  public static DataObject getSummary(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isInfoEnabled())
    {
      m_log.info("getSummary:entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    page.getName();


    Vector sysPrivsVector = new Vector();
	String startValue = null;

    GenDataObjectList list = new GenDataObjectList( true );

    Hashtable cacheData = getCachedObject(context);




    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String isExAuth = (String)cacheData.get("isExAuth");
    String authType = (String)cacheData.get("authType");
    String errMsg = (String)cacheData.get("errMsg");
	String tmpErrMsg = null;
        // Holds "true" once the SELECT ANY DICTIONARY check below has found the privilege, so
        // later visits skip the query.
        String isPrivilegedDBUserStr = (String)cacheData.get("isPrivilegedDBUser");
        boolean bIsPrivilegedDBUser  = false;

    if(errMsg == null)
      errMsg = "";

    if(m_log.isInfoEnabled())
    {
      m_log.info("userName=" + userName + " errMsg=" + errMsg + ", isExAuth="+ isExAuth + ", authType=" + authType);
    }

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    //If the current user (logged in to the OMS console) is
    //the same one being edited/created.
    String thisUser = LoginUtil.getUserName(session);
    if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
        getEditSelf(bajaContext, data);
        data.put("operation", operation);
        data.put("userName", userName);
       return data;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

    // init is still needed here because a summary can be the first page rendered after a redirect
    // that emptied the init flag.
    tmpErrMsg = init(bajaContext, page);
    if(!tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    PageUtil.getDecodedProperty(page, "typeChoice");

	String isSuper = (String)cacheData.get("isSuper");
	String email = (String)cacheData.get("emailAddress");

    int start = 0;

	// Missing or empty isSuper is treated as a normal administrator, which shows the role and
	// privilege sections.
	if(isSuper == null || isSuper.length() <1)
		isSuper = "false";

	if(m_log.isInfoEnabled())
	{
		m_log.info("isSuper is " + isSuper);
	}

    data.put("userName", userName);

	// hasEmail lets the page hide the address row when no address was entered.
	if(email != null && email.length() > 0)
	{
		data.put("hasEmail", "true");
		data.put("emailAddress", email);

	}
	else
		data.put("hasEmail", "false");

    data.put("operation", operation);
	data.put("isSuper", isSuper);

    String header = null;

    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_USER_SUMMARY_HEADER"), userName);
    else
      header = MessageFormat.format(rb.getString("CREATE_USER_SUMMARY_HEADER"), userName);


    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    // A super administrator gets no role, privilege or target tables on the summary; everything
    // below is built only for other users.
    if (isSuper.equals("true"))
    {
	}
	else
	{
		data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));

		// Rows come straight from the cached roles array set by setData or init: [name,
		// description]. The table pages by 10 rows, using roleTableValue as the 1-based start.
		String roles[][] = (String[][])cacheData.get("roles");

		if(roles != null && roles.length > 0)
		{
			list = new GenDataObjectList(true);

			for(i=0;i<roles.length;i++)
			{
			  DictionaryData oneRow = new DictionaryData();
			  oneRow.put("value", roles[i][0]);
			  oneRow.put("roleDescription", roles[i][1]);
			  list.addItem(oneRow);
			}

			list.setStart(0);
			list.setBlockSize(10);

			startValue = page.getProperty("roleTableValue");
			start = 0;
			if(startValue != null && startValue.length() > 0)
			{
			  try
			  {
				start = Integer.parseInt(startValue);
			  }
			  catch (NumberFormatException nfe)
			  {
				errMsg += rb.getString("ERROR_NO_OPERATION");
				m_log.warn("errMsg" + "=" + errMsg  + " "
						   + "roleTableValue" + "=" + startValue);
			  }
			}

			if(list.getMax() > list.getBlockSize())
			{
			  if(start > 0)
			  {
				list.setStart(start - 1);
			  }

			  data.put("roleTableBlockSize",  "" + list.getBlockSize());
			  data.put("roleTableMinValue",   "" + 1);
			  data.put("roleTableMaxValue",   "" + list.getMax());
			  data.put("roleTableValue",      "" + (list.getStart() + 1));
			}

			data.put("roleValue", list);
		}

	        String[] sysPrivs = (String[])cacheData.get("sys_privs");

                // dbUserPriv is the single database privilege choice that finish and init store in
                // the embedded console. VIEW_ANY_TARGET reuses the SYS_PRIV_1 texts, and
                // FULL_ANY_TARGET has its own summary texts.
                String userPriv = (String) cacheData.get("dbUserPriv");
                if (userPriv != null)
                {
                  String[] priv = new String[2];
                  if ("VIEW_ANY_TARGET".equals(userPriv))
                  {
                    priv[0] = rb.getString("SYS_PRIV_1");
                    priv[1] = rb.getString("SYS_PRIV_DESC_1");
                  }
                  else if ("FULL_ANY_TARGET".equals(userPriv))
                  {
                    priv[0] = rb.getString("FULL_ANY_TARGET_SUM");
                    priv[1] = rb.getString("FULL_ANY_TARGET_DESC");
                  }
                  sysPrivsVector.addElement(priv);
                }


		if(sysPrivsVector.size() > 0)
		{
			list = new GenDataObjectList(true);

			for(i=0;i<sysPrivsVector.size();i++)
			{
			  DictionaryData oneRow = new DictionaryData();
			  String priv[] = (String[])sysPrivsVector.elementAt(i);

			  oneRow.put("value", priv[0]);
			  oneRow.put("roleDescription", priv[1]);
			  list.addItem(oneRow);
			}

			data.put("sysPrivsValue", list);
		}

		// The header and format lists are built even when no target is selected, so the page can
		// render its empty table.
		String targetPrivs[][] = (String[][])cacheData.get("selected_target_privs");
		int columns = PrivData.getColumnSize(bajaContext, cacheData);

        GenDataObjectList columnList = PrivData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
	    cacheData = getCachedObject(bajaContext);
        data.put("column", columnList);

        GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
        data.put("columnFormats", columnFormatList);


		if(targetPrivs != null && targetPrivs.length > 0)
		{
			columns = PrivData.getColumnSize(bajaContext, cacheData);

			columns -= 2;
			// The loop leaves i one past the last flag it set, and the increment moves it one
			// further. For example, with columns 12 (10 after removing the group columns),
			// tarPriRen1 to tarPriRen5 are set, and then tarPriRen7.
			for(i=1;i<=columns-5;i++)
			{
			  data.put("tarPriRen"+new Integer(i).toString(),  "true");
			}
			i++;
			data.put("tarPriRen"+new Integer(i).toString(),  "true");


			list = PrivData.getTargetPrivilegesList(bajaContext, page, cacheData, cacheStr);

			cacheData = getCachedObject(bajaContext);
			data.put("row", list);

		    // Set the db table properties
			list.setStart(0);
			// Target privileges on the summary page by 10 rows, with privTableValue as the 1-based
			// start.
			list.setBlockSize(10);

			startValue = page.getProperty("privTableValue");
			start = 0;

			if(startValue != null && startValue.length() > 0)
			{
			  try
			  {
				start = Integer.parseInt(startValue);
			  }
			  catch (NumberFormatException nfe)
			  {
				errMsg += rb.getString("ERROR_NO_OPERATION");
				m_log.warn("errMsg" + "=" + errMsg  + " "
						   + "privTableValue" + "=" + startValue);
			  }
			}

			if(list.getMax() > list.getBlockSize())
			{
			  if(start > 0)
			  {
				list.setStart(start - 1);
			  }

			  data.put("privTableBlockSize",  "" + list.getBlockSize());
			  data.put("privTableMinValue",   "" + 1);
			  data.put("privTableMaxValue",   "" + list.getMax());
			  data.put("privTableValue",      "" + (list.getStart() + 1));
			}

			data.put("hasTargetPrivs", "true");
		}
		else
		{
			data.put("hasTargetPrivs", "false");
		}
	}

    if(errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);

      // clear error message, as we already used it.
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
	  }
	else
	{
    	  data.put("updateResult", "updateSucceeded");
	}

	// With external authentication enabled, the authentication row shows the text for the cached
	// authType: sso, euser or the repository default.
	if(OSSOLogin.isExternAuthEnabled())
	{
		String hdr = rb.getString("AUTHENTICATION_OMS");
		if(authType != null &&  authType.equals("sso"))
		{
			hdr = rb.getString("AUTHENTICATION_SSO");
		}
                else if(authType != null &&  authType.equals("euser"))
                {
                        hdr = rb.getString("AUTHENTICATION_EUSER");
                }

		data.put("isExAuth", "true");
		data.put("authType", hdr);
	}

        ServletContext appContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        boolean bIsEmbeddedDB  =  EMServletUtil.isEmbeddedDBConsoleMode(appContext);
        // isExistingDBUser looks the upper-cased name up in dba_users. It is queried here for
        // every operation even though only add and createLike use the result.
        boolean bIsExistingDBUser  =  isExistingDBUser(bajaContext, userName.toUpperCase());
        boolean bToGrantDBPriv  = false;
        boolean bToGrantMgmtRole = false;

        if (bIsEmbeddedDB)
        {
          data.put("isEmbeddedDB", "true");
        }
        else
        {
          data.put("isEmbeddedDB", "false");
        }

        data.put("toGrantDBPriv", "false");
        data.put("toGrantMgmtRole", "false");

        // Database grants are decided only when creating in the embedded console. For an existing
        // database user, the MGMT USER role is always granted and the catalog role only when the
        // user lacks SELECT ANY DICTIONARY. A user who is not yet a database user gets both.
        if ((operation.equals("add")) || (operation.equals("createLike")))
        {
          if (bIsEmbeddedDB && bIsExistingDBUser)
          {
            // Only a positive result is cached, so a user without the privilege is queried again
            // on each summary render.
            if ( (isPrivilegedDBUserStr != null) && (!(isPrivilegedDBUserStr.equals(""))) )
            {
              if (isPrivilegedDBUserStr.equals("true"))
              {
                bIsPrivilegedDBUser = true;
              }
            }
            else
            {
              OraclePreparedStatement stmtDB         = null;
              ResultSet               resultSet      = null;
              Connection              conn           = null;

              try
              {
                // Get the DB connection for the repository
                ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
                conn =connSrc.getConnection((HttpServletRequest)bajaContext.getServletRequest());

                // Check if the DB user has SELECT ANY DICTIONARY privilege
                stmtDB      = (OraclePreparedStatement)conn.prepareStatement("SELECT count(grantee) FROM sys.dba_sys_privs WHERE (grantee IN (SELECT granted_role FROM sys.dba_role_privs WHERE grantee=?) OR grantee=?) AND privilege='SELECT ANY DICTIONARY'");
                stmtDB.clearParameters();
                stmtDB.setString(1, userName.toUpperCase());
                stmtDB.setString(2, userName.toUpperCase());
                resultSet   = stmtDB.executeQuery();

                int num = 0;
                // The count query returns one row, so the first row's value is taken and the loop
                // stops.
                while(resultSet.next())
                {
                  num = resultSet.getInt(1);
                  break;
                }

                // Found a DB user with SELECT ANY DICTIONARY privilege
                if (num > 0)
                {
                  bIsPrivilegedDBUser = true;
                  cacheData.put("isPrivilegedDBUser", "true");
                }

                // The cache is written back whether or not the flag changed.
                setCachedObject(bajaContext, cacheData);
              }
              catch(SQLException sqle)
              { m_log.error(sqle.getMessage()); }
              catch(Exception exc)
              { m_log.error(exc.getMessage(), exc); }
              finally
              {
                JDBCUtil.close(conn, stmtDB, resultSet);
              }
            }

            if (bIsPrivilegedDBUser == true)
            {
              data.put("isPrivilegedDBUser", "true");
            }
            else
            {
              bToGrantDBPriv = true;
              data.put("isPrivilegedDBUser", "false");
            }

            bToGrantMgmtRole = true;
          }
          else if (bIsEmbeddedDB)
          {
            bToGrantDBPriv = true;
            bToGrantMgmtRole = true;
          }
        }

        // The catalog-role grant is listed only when the grantSelectCatalog checkbox value cached
        // by finish is "true".
        if (bToGrantDBPriv == true)
        {
          String grantSelectCatalogRole = (String)cacheData.get("grantSelectCatalog");
          if ((grantSelectCatalogRole != null) && (grantSelectCatalogRole.equals("true")))
          {
            data.put("toGrantDBPriv", "true");
            String dbPrivSummary = MessageFormat.format(rb.getString("DB_ROLE_GRANTED"), "SELECT_CATALOG_ROLE");
            data.put("dbSysPrivSummary", dbPrivSummary);
          }
        }

        if (bToGrantMgmtRole == true)
        {
          data.put("toGrantMgmtRole", "true");
          String dbRoleSummary = MessageFormat.format(rb.getString("DB_ROLE_GRANTED"), "MGMT USER");
          data.put("dbRoleSummary", dbRoleSummary);
        }

    return data;
  }


    /**
     * Provider for the role shuttle, admin/rep/editUserChoice. It splits the available roles into
     * the left list and the cached chosen roles into the right list.
     */
    public static DataObject getUserRoles(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isInfoEnabled())
            m_log.info("getUserRoles:entry");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String thisPageName = page.getName();
        Hashtable cacheData = getCachedObject(context);
        String userName = (String)cacheData.get("userName");
        String operation = (String)cacheData.get("operation");

        DictionaryData data = new DictionaryData();

        // The updateResult property is read here, but the result the page gets is decided by
        // errMsg at the end.
        String updateResult = (String)PageUtil.getDecodedProperty(page, "updateResult");
        String errMsg = (String)cacheData.get("errMsg");
        if(null == errMsg)
            errMsg="";

        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        String thisUser = LoginUtil.getUserName(session);

        if ((null != userName) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
        {
            getEditSelf(bajaContext, data);
            data.put("operation", operation);
            data.put("userName", userName);
            return(data);
        }

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        // init stores availRole and, for "add", preselects PUBLIC in roles, so both lists below
        // are filled on the first visit.
        String tmpErrMsg = init(bajaContext, page);
        if (!tmpErrMsg.equals(errMsg))
            errMsg += tmpErrMsg;

        data.put("userName", userName);
        data.put("operation", operation);
        cacheData = getCachedObject(context);

        String header = "";
        // createLike and add share the create header; edit gets its own. Any other operation
        // leaves the header empty.
        if (operation.equals("add") || operation.equals("createLike"))
            header =  MessageFormat.format(rb.getString("CREATE_USER_STEP_1A_HEADER"), new Object [] {userName});

        if (operation.equals("edit"))
            header = MessageFormat.format(rb.getString("EDIT_USER_STEP_1A_HEADER"), new Object [] {userName});

        data.put("editHeader", header);

        data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        String [][] selectedRoles = new String[0][2];
        Vector availableRoles = new Vector();
        Vector roleHierarchies = new Vector();
        String [][] availRoles = (String [][]) cacheData.get("availRole");
        try
        {
            selectedRoles = (String [][]) cacheData.get("roles");
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(),e);
        }
        // A missing roles entry means nothing is chosen yet, and an empty two-column array keeps
        // the loops below simple.
        if (null == selectedRoles)
        {
            if(m_log.isInfoEnabled())
                m_log.info("selectedRoles is null");
            selectedRoles = new String[0][2];
        }

        // If init could not store availRole, the roles are fetched directly here.
        if (null == availRoles)
        {
            availRoles = PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);
        }

        int i;
        // Each available role is kept on the left only when no chosen role has the same name;
        // comparisons are exact and cost available times chosen. For example, available PUBLIC,
        // R1, R2 and chosen R1 leave PUBLIC and R2 on the left.
        for (i=0; i<availRoles.length; i++)
        {
            int j;
            for (j=0; j<selectedRoles.length; j++)
            {
                if ((null != selectedRoles[j][0]) && (selectedRoles[j][0].equals(availRoles[i][0])))
                    break;
            }
            if (j >= selectedRoles.length) // not found
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("Adding role "+availRoles[i][0]+" to available roles");
                availableRoles.addElement(availRoles[i]);
            }
            else
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("not adding role "+availRoles[i][0]+" j="+j+" userName="+userName);
            }
        }

        GenDataObjectList aTargets = new GenDataObjectList(false);
        GenDataObjectList sTargets = new GenDataObjectList(false);

        for (i=0; i<availableRoles.size(); i++)
        {
            DictionaryData rowData = new DictionaryData();
            String [] thisRole = (String [])availableRoles.elementAt(i);
            rowData.put("availRole", thisRole[0]);
            if (null != thisRole[1])
                rowData.put("availDesc", thisRole[1]);
            else
                rowData.put("availDesc", "");
            aTargets.addItem(rowData);
        }

        // Chosen rows with a null name are skipped, and a null description shows as empty text.
        for (i=0; i<selectedRoles.length; i++)
        {
            if (null != selectedRoles[i][0])
            {
                DictionaryData rowData = new DictionaryData();

                rowData.put("selRole", selectedRoles[i][0]);
                if (null != selectedRoles[i][1])
                    rowData.put("selDesc", selectedRoles[i][1]);
                else
                    rowData.put("selDesc", "");
                sTargets.addItem(rowData);
            }
        }

        // When both sides are empty the shuttle is hidden and neither list is put into the data.
        if ((aTargets.getLength() < 1) && (sTargets.getLength() < 1))
        {
            data.put("displayShuttle", "noData");
        }
        else
        {
            data.put("displayShuttle", "hasData");
            data.put("availableRoles", aTargets);
            data.put("selectedRoles", sTargets);
        }


        if (errMsg != null && errMsg.length() > 0)
        {
            //Raise error dialog
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            cacheData.remove("errMsg");
            setCachedObject(bajaContext, cacheData);
        }
        else
            data.put("updateResult", "updateSucceeded");

        return(data);
    }
    /**
     * Provider for the delete confirmation page. It resolves the hashed user name, refuses
     * self-deletion, lists the jobs the user owns with paging, and picks a confirmation message by
     * user type.
     */
    public static DataObject deleteUserData(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isInfoEnabled())
            m_log.info("deleteUserData:Entry");
        Hashtable cacheData = getCachedObject(context);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String thisPageName = page.getName();
        String ctxPath =  BajaUtil.getServletContextPath(bajaContext, thisPageName);
        String usNameHashCode = (String)PageUtil.getDecodedProperty(page, "userName");
        // The page carries the user name in hashed form, and the cacheStr cache maps it back.
        String userName = PrivData.resolveHashtoUserName(bajaContext.getServletRequest(), cacheStr, usNameHashCode);
        DictionaryData data = new DictionaryData();

        String errMsg  = (String)cacheData.get("errMsg");
        String confirmImage = BajaUtil.getContextPath(bajaContext, "images/confirmation.gif");
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        OraclePreparedStatement stmt = null;
        Connection conn = null;
        boolean found = false;
        ResultSet resultSet = null;
        // The job list is cached under jobTable so that paging does not query again.
        GenDataObjectList jobList = (GenDataObjectList)cacheData.get("jobTable");
        String val = page.getProperty("value");
        int start = 0;
        data.put("displayShuttle", "noData");

        // Cancel returns to the user list with a refresh event, which resets the cache through
        // doRefresh.
        String cancelDest = getCancelDest(bajaContext);

        data.put("cancelDestination", cancelDest);
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

        if(null == errMsg)
            errMsg="";

        if (null != userName)
        {
            HttpSession session = bajaContext.getServletRequest().getSession();
            String thisUser = LoginUtil.getUserName(session);

            // This self-delete check is case-sensitive, unlike the case-insensitive checks in the
            // wizard pages.
            if (userName.equals(thisUser))
            {
                errMsg += rb.getString("ERROR_SELF_DELETE");
                data.put("updateResult", "updateFailed");
                data.put("errMsg", errMsg);
                m_log.warn("errMsg="+errMsg);
                cacheData.remove("errMsg");
                setCachedObject(bajaContext, cacheData);
            }
            else
            {
                // value is the 1-based first job row from the paging control; a bad number is
                // logged and treated as 0.
                if (null != val && val.length() > 0)
                {
                    try
                    {
                        start = Integer.parseInt(val);
                    }
                    catch (NumberFormatException e)
                    {
                        m_log.warn("Exception "+e.getMessage()+" parsing start "+val);
                        start = 0;
                    }
                    if(m_log.isDebugEnabled())
                        m_log.debug("start is "+start);
                }

                // A cached list is reused only when getLength() is above 1; an absent, empty or
                // one-row list is queried again.
                if(null == jobList || jobList.getLength() <= 1)
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("jobList is null");
                    jobList = new GenDataObjectList(true);
                    try
                    {
                        conn = connSrc.getConnection(bajaContext.getServletRequest());

                        if(conn == null)
                        {
                            m_log.error("Connection is null");
                            errMsg += rb.getString("NULL_CONNECTION");
                        }
                        else
                        {
                            // Lists the user's jobs by owner name, ordered by name, so the
                            // administrator sees what will be removed along with the user.
                            String stmtStr = "SELECT job_name, job_type, job_description, is_library " +
                                           " FROM mgmt_job WHERE job_owner=? ORDER BY job_name";
                            stmt = (OraclePreparedStatement)conn.prepareStatement(stmtStr);

                            stmt.clearParameters();
                            stmt.setString(1, userName);

                            resultSet = stmt.executeQuery();
                            String jobName;
                            String jobType;
                            String jobIsLib;
                            String jobDescription;

                            if (null != resultSet)
                            {
                                String isActive = rb.getString("ACTIVE");
                                String isLibrary = rb.getString("LIBRARY");

                                while (resultSet.next())
                                {
                                    DictionaryData rowData = new DictionaryData();

                                    jobName = resultSet.getString(1);
                                    jobType = resultSet.getString(2);
                                    jobDescription = resultSet.getString(3);
                                    jobIsLib = resultSet.getString(4);

                                    rowData.put("jobName", jobName);
                                    rowData.put("jobType", jobType);
                                    // Descriptions longer than 100 characters are cut to 96
                                    // characters followed by "...", so a 150-character text
                                    // becomes 99 characters.
                                    if(jobDescription.length() > 100)
                                        jobDescription=jobDescription.substring(0, 96)+"...";
                                    rowData.put("jobDescription", jobDescription);
                                    // is_library "0" shows the ACTIVE text; any other value shows
                                    // LIBRARY.
                                    if (jobIsLib.equals("0"))
                                        rowData.put("jobIsLib", isActive);
                                    else
                                        rowData.put("jobIsLib", isLibrary);
                                    if (m_log.isDebugEnabled())
                                        m_log.debug("Added "+jobName+" "+jobType+" "+jobDescription+ " "+jobIsLib+" to userJob table");
                                    jobList.addItem(rowData);
                                }
                            }
                        }
                    }
                    catch (SQLException e)
                    {
                        m_log.error(e.getMessage());
                        errMsg += MessageFormat.format((rb.getString("SQL_ERROR")), new Object[]{e.getMessage()});
                    }
                    catch (Exception e)
                    {
                        m_log.error(e.getMessage(), e);
                        errMsg += MessageFormat.format((rb.getString("SYSTEM_ERROR")), new Object[]{e.getMessage()});
                    }
                    finally
                    {
                        JDBCUtil.close(conn, stmt, resultSet);
                    }
                }
                else
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("jobList is not null");
                }

                if (null != jobList && jobList.getLength() > 0)
                {
                    data.put("displayShuttle", "hasData");
                    data.put("row", jobList);
                    data.put("deleteJobsMessage", MessageFormat.format(rb.getString("DELETE_USER_JOB_LIST"), new Object[]{userName}));

                    if (jobList.getMax() > jobList.getBlockSize())
                    {
                        if (start > 0)
                            jobList.setStart(start-1);
                        data.put("blockSize", ""+jobList.getBlockSize());
                        data.put("minValue", "1");
                        data.put("maxValue", ""+jobList.getMax());
                        data.put("value", ""+(jobList.getStart()+1));
                    }
                    // Only a non-empty list is cached, so a user without jobs is queried again on
                    // each render.
                    cacheData.put("jobTable", jobList);
                    setCachedObject(bajaContext, cacheData);

                }
                String confirmMsgID = "USER_DELETE_CONFIRM_MESSAGE";
                // getUserType "2" and "3" pick the SSO and enterprise-user variants of the
                // confirmation text, and anything else gets the repository text.
                String userType = OSSOLogin.getUserType(bajaContext.getServletRequest(), userName);
                if (userType.equals("2"))
                    confirmMsgID = "SSO_USER_DELETE_CONFIRM_MESSAGE";
                else if (userType.equals("3"))
                    confirmMsgID = "EUSER_USER_DELETE_CONFIRM_MESSAGE";
                data.put("userName", userName);
                data.put("message", MessageFormat.format(rb.getString(confirmMsgID),new Object[]{userName}));
                data.put("confirmation", confirmImage);
                data.put("updateResult", "updateSucceeded");
            }
        }
        else
        {
            // Without a user name the page reports USER_NAME_NOT_SPECIFIED, and the name becomes
            // empty so the title below can still be formatted.
            errMsg += rb.getString("USER_NAME_NOT_SPECIFIED");
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            cacheData.remove("errMsg");
            setCachedObject(bajaContext, cacheData);
            userName = "";
        }

        String header = MessageFormat.format(rb.getString("USER_DELETE_TITLE"), new Object[]{userName});

        data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        return(data);
    }

    /**
     * Chooses which step train to show. An "add" with external authentication has an extra first
     * step (selectUser), so its step numbers are one higher than the repository train's.
     */
    public static DataObject getSteps(RenderingContext context, String namespaceURI, String name)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("getSteps : entry");
        Hashtable cacheData = getCachedObject(context);
        String operation = (String)cacheData.get("operation");
        Page page = BajaRenderingContext.getPage(context);

        if (OSSOLogin.isExternAuthEnabled() && null != operation && operation.equals("add"))
            return getStepsExternAuth(context, namespaceURI, name);

        return getStepsRepo(context, namespaceURI, name);
    }

    /**
     * Returns the step train for repository users and for every operation other than an external
     * add. selectedIndex is the 1-based step number and selectedItem the 0-based train position.
     */
    public static DataObject getStepsRepo(RenderingContext context, String namespaceURI, String name)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("getStepsRepo : entry");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String pageName = page.getName();

        DictionaryData data = new DictionaryData();
        String cancelDest = getCancelDest(bajaContext);

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

        // In the embedded console the summary button reads FINISH on the summary page. Elsewhere
        // the button reads SUMMARY, except on the last step, which sets FINISH below.
        if (bIsEmbeddedDB && pageName.equals("admin/rep/editUserSummary"))
            data.put("finishButtonText", rb.getString("FINISH"));
        else
            data.put("finishButtonText", rb.getString("SUMMARY"));


        Hashtable cacheData = getCachedObject(context);

        String operation =  (String)cacheData.get("operation");
        // isExAuth comes from the page property, then the cache, then "false".
        String auth = (String)PageUtil.getDecodedProperty(page, "isExAuth");
        if (null == auth)
            auth = (String)getCachedObject(context).get("isExAuth");
        if (null == auth)
            auth = (new Boolean(false)).toString();
        if (m_log.isDebugEnabled())
            m_log.debug ("pageName="+pageName+" operation="+operation+" auth="+auth);
        data.put("isExAuth", auth);
        data.put("operation", operation);
        data.put("cancelDestination", cancelDest);

        // The embedded console has no privilege steps, so no step index is set for it.
        if (bIsEmbeddedDB)
        {
            data.put("isEmbeddedDB", "true");
            return(data);
        }

        data.put("isEmbeddedDB", "false");

        // Page to step map: editUser 1, editUserChoice 2, editUserSysPriv 3, editUserTargets 4,
        // editUserTargetPrivs 5. Any other page counts as the summary, step 6.
        if (pageName.equals("admin/rep/editUser"))
        {
            data.put("selectedIndex", "1");
            data.put("selectedItem", "0");
        }
        else if (pageName.equals("admin/rep/editUserChoice"))
        {
            data.put("selectedIndex", "2");
            data.put("selectedItem", "1");
        }
        else if (pageName.equals("admin/rep/editUserSysPriv"))
        {
            data.put("selectedIndex", "3");
            data.put("selectedItem", "2");
        }
        else if (pageName.equals("admin/rep/editUserTargets"))
        {
            data.put("selectedIndex", "4");
            data.put("selectedItem", "3");
        }

        else if (pageName.equals("admin/rep/editUserTargetPrivs"))
        {
            data.put("selectedIndex", "5");
            data.put("selectedItem", "4");
        }
        else
        {
            // The fallthrough covers the summary page and any page not named above.
            data.put("selectedIndex", "6");
            data.put("selectedItem", "5");
            data.put("finishButtonText", rb.getString("FINISH"));
        }


        return(data);
    }

    /**
     * Step train for an external "add". The embedded console has three steps: selectUser, editUser
     * and the summary. Standalone has seven, each one higher than in getStepsRepo.
     */
    private static DataObject getStepsExternAuth(RenderingContext context, String namespaceURI, String name)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("getStepsExternAuth : entry");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String pageName = page.getName();

        DictionaryData data = new DictionaryData();
        String cancelDest = getCancelDest(bajaContext);

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

        // The button reads SUMMARY until the last step's branch changes it to FINISH.
        data.put("finishButtonText", rb.getString("SUMMARY"));

        if(m_log.isDebugEnabled())
            m_log.debug ("pageName="+pageName);
        data.put("isExAuth", "true");
        data.put("cancelDestination", cancelDest);

        if (bIsEmbeddedDB)
        {
            data.put("isEmbeddedDB", "true");
            if (pageName.equals("admin/rep/selectUser"))
            {
                data.put("selectedIndex", "1");
                data.put("selectedItem", "0");
            }
            else if (pageName.equals("admin/rep/editUser"))
            {
                data.put("selectedIndex", "2");
                data.put("selectedItem", "1");
            }
            else
            {
                data.put("selectedIndex", "3");
                data.put("selectedItem", "2");
                data.put("finishButtonText", rb.getString("FINISH"));
            }
        }
        else
        {
            data.put("isEmbeddedDB", "false");

            // Standalone numbering: selectUser 1, editUser 2, editUserChoice 3, editUserSysPriv 4,
            // editUserTargets 5, editUserTargetPrivs 6, the summary 7.
            if (pageName.equals("admin/rep/selectUser"))
            {
                data.put("selectedIndex", "1");
                data.put("selectedItem", "0");
            }
            else if (pageName.equals("admin/rep/editUser"))
            {
                data.put("selectedIndex", "2");
                data.put("selectedItem", "1");
            }
            else if (pageName.equals("admin/rep/editUserChoice"))
            {
                data.put("selectedIndex", "3");
                data.put("selectedItem", "2");
            }
            else if (pageName.equals("admin/rep/editUserSysPriv"))
            {
                data.put("selectedIndex", "4");
                data.put("selectedItem", "3");
            }
            else if (pageName.equals("admin/rep/editUserTargets"))
            {
                data.put("selectedIndex", "5");
                data.put("selectedItem", "4");
            }
            else if (pageName.equals("admin/rep/editUserTargetPrivs"))
            {
                data.put("selectedIndex", "6");
                data.put("selectedItem", "5");
            }
            else
            {
                data.put("selectedIndex", "7");
                data.put("selectedItem", "6");
                data.put("finishButtonText", rb.getString("FINISH"));
            }
        }
        return(data);
    }

    /**
     * View the selected user
     *
     * @param context RenderingContext
     * @param namespaceURI String
     * @param name String
     * @return DataObject
     */
    public static DataObject viewUserData(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isInfoEnabled())
            m_log.info("viewUserData : entry");
        // Start time for the total-time debug line at the end; the other timers measure each
        // repository helper.
        long starttime = System.currentTimeMillis();

        int i = 0;
        int j = 0;
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String thisPageName = page.getName();

        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        Hashtable cacheData = getCachedObject(context);
        String userName = (String)cacheData.get("userName");
        String operation = (String)cacheData.get("operation");
        String errMsg = "";

        DictionaryData data = new DictionaryData();
        if (m_log.isInfoEnabled())
            m_log.info("userName=" + userName + " userName.length()=" + (userName == null ? 0 : userName.length()));

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
        String cancelDest = getCancelDest(bajaContext);
        data.put("cancelDestination", cancelDest);

        // Everything is built only when the cache names a user; otherwise the page gets
        // ERROR_NO_NAME.
        if (userName != null && userName.length() >= 1)
        {
            if (m_log.isInfoEnabled())
                m_log.info("userName=" + userName);

            Vector temp = new Vector();
            Vector sysPrivsVector = new Vector();

            String[][] opRoles = new String[0][2];
            String[] sysPrivs = new String[0];
            String isSuper = "false";
            String email = "";

            int start = 0;
            String val = null;
            String dbUserPriv = null;
            String isCatalogRolegranted = null;

            long time1 = System.currentTimeMillis();
            // The page loads reference data itself instead of calling init, so it works without an
            // active wizard operation. After each helper the cache is read again and any new error
            // text is appended once.
            String[][] targetTypes = PrivData.getTargetTypes(bajaContext, cacheData, cacheStr);
            GenDataObjectList jobPrivs = new GenDataObjectList(true);

            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (m_log.isDebugEnabled())
                m_log.debug("time in getTargetTypes=" + time);

            cacheData = getCachedObject(bajaContext);
            String tmpErrMsg = (String)cacheData.get("errMsg");
            if (tmpErrMsg != null && (!tmpErrMsg.equals(errMsg)))
            {
                errMsg += tmpErrMsg;
            }

            time1 = System.currentTimeMillis();
            String[] userPrivs = PrivData.getUserTargetPrivs(bajaContext, cacheData, cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled())
                m_log.debug("time in getUserTargetPrivs=" + time);

            cacheData = getCachedObject(bajaContext);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if (tmpErrMsg != null && (!tmpErrMsg.equals(errMsg)))
            {
                errMsg += tmpErrMsg;
            }

            time1 = System.currentTimeMillis();
            String[][] availRoles = PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);

            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled())
                m_log.debug("time in getAvailableRoles=" + time);

            cacheData = getCachedObject(bajaContext);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if (tmpErrMsg != null && (!tmpErrMsg.equals(errMsg)))
            {
                errMsg += tmpErrMsg;
            }

            // These are the same keys init writes. getSelectedRoles and the PrivData list builders
            // depend on targetPrivColumns and userPrivs for the target row layout.
            cacheData.put("target_type", targetTypes);
            cacheData.put("targetPrivColumns", new Integer(10 + userPrivs.length));
            cacheData.put("userPrivs", userPrivs);
            cacheData.put("availRole", availRoles);
            setCachedObject(bajaContext, cacheData);

            // Get the roles and privileges of the selected user
            GenDataObjectList list = new GenDataObjectList(true);

            time1 = System.currentTimeMillis();

            // Without an operation the user is looked up with "viewTargets", which
            // getSelectedRoles puts into the job-privilege delete links it builds.
            if (operation == null)
                operation = "viewTargets";
            temp = getSelectedRoles(bajaContext, userName, operation);

            time2 = System.currentTimeMillis();
            time = time2 - time1;

            if (m_log.isDebugEnabled())
                m_log.debug("time in getSelectedRoles=" + time);

            // Used for the empty default when getSelectedRoles returns an incomplete result.
            int columns = PrivData.getColumnSize(bajaContext, cacheData);

            String[][] targetPrivs = new String[0][columns];

            // a complete result holds seven entries, nine in the embedded console (its database user
            // privilege and catalog-role flag)
            if (temp.size() >= 7)
            {
                cacheData = getCachedObject(bajaContext);
                opRoles = (String[][])temp.elementAt(0);
                sysPrivs = (String[])temp.elementAt(1);
                targetPrivs = (String[][])temp.elementAt(2);
                jobPrivs = (GenDataObjectList)temp.elementAt(3);
                isSuper = (String)temp.elementAt(4);
                email = (String)temp.elementAt(5);
                dbUserPriv = temp.size() == 9 ? (String)temp.elementAt(7) : null;
                isCatalogRolegranted = temp.size() == 9 ? (String)temp.lastElement() : null;
                cacheData.put("selected_target_privs", targetPrivs);
            }
            // The error text follows the entries gathered (index 6 of a complete result), and in
            // the embedded console two more entries follow it. String concatenation turns a null
            // entry into the text "null", so the null check below never fires on that path.
            errMsg += (String)temp.elementAt(temp.size() - (EMServletUtil.isEmbeddedDBConsoleMode() ? 3 : 1));
            if (errMsg == null)
                errMsg = "";
            setCachedObject(bajaContext, cacheData);

            // A missing or empty isSuper from the lookup is treated as a normal administrator.
            if (isSuper == null || isSuper.length() < 1)
                isSuper = "false";

            data.put("isSuper", isSuper);
            String header = MessageFormat.format(rb.getString("VIEW_USER_HEADER"), new Object[] { userName });

            data.put("editHeader", header);
            data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
            if (email != null && email.length() > 0)
            {
                data.put("hasEmail", "true");
                data.put("emailAddress", email);
            }
            else
                data.put("hasEmail", "false");
            data.put("userName", userName);

            // dbUserPriv is present only in the embedded console's nine-element result.
            if (dbUserPriv != null && dbUserPriv.length() > 0)
                data.put("dbUserPriv", dbUserPriv);

            // Roles, system privileges and target privileges are shown only for non-super users. A
            // super user gets only the NO_FULL_JOB_PRIV note before the job section.
            if (isSuper.equals("false"))
            {
                data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));

                // first, process roles
                if (opRoles != null && opRoles.length >= 1)
                {
                    // get the returnURl
                    String returnURL = getReturnUrl(bajaContext, thisPageName, "doLoad", userName, "viewTargets");
                    if (m_log.isInfoEnabled())
                        m_log.info("returnUrl=" + returnURL);
                    // The roles table pages by roleTableValue, a 1-based start in the same way as
                    // the other tables.
                    list = new GenDataObjectList(true, 10);
                    data.put("hasRoles", "true");
                    for (i = 0; i < opRoles.length; i++)
                    {
                        // Roles with no name are skipped, and a missing description becomes empty
                        // text.
                        if (opRoles[i][0] == null)
                            continue;

                        if (opRoles[i][1] == null)
                            opRoles[i][1] = "";

                        DictionaryData oneRow = new DictionaryData();
                        oneRow.put("value", opRoles[i][0]);
                        oneRow.put("roleDescription", opRoles[i][1]);

                        // Each role links to the role view page with a return URL to this page, so
                        // the administrator can come back.
                        String theUrl = RolePrivsData.getViewRoleUrl(bajaContext, opRoles[i][0], returnURL);
                        if (m_log.isInfoEnabled())
                            m_log.info("theUrl=" + theUrl);
                        oneRow.put("roleDestination", theUrl);
                        list.addItem(oneRow);
                    }

                    list.setStart(0);
                    val = page.getProperty("roleTableValue");
                    start = 0;
                    if (val != null && val.length() > 0)
                    {
                        try
                        {
                            start = Integer.parseInt(val);

                        }
                        catch (NumberFormatException e)
                        {
                            errMsg += rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg=" + errMsg + " " + "roleTableValue" + "=" + val);
                        }
                    }
                    if (list.getMax() > list.getBlockSize())
                    {
                        if (start > 0)
                        {
                            list.setStart(start - 1);
                        }
                        data.put("roleTableBlockSize", "" + list.getBlockSize());
                        data.put("roleTableMinValue", "1");
                        data.put("roleTableMaxValue", "" + list.getMax());
                        data.put("roleTableValue", "" + (list.getStart() + 1));
                    }
                    data.put("roleValue", list);
                }
                else
                    data.put("hasRoles", "false");

                // Only flags equal to "true" are listed. Index ii maps to the bundle keys
                // SYS_PRIV_(ii+1), so index 2 uses SYS_PRIV_3.
                if (sysPrivs != null)
                {
                    for (int ii = 0; ii < sysPrivs.length; ii++)
                    {
                        if (sysPrivs[ii] != null && sysPrivs[ii].equals("true"))
                        {
                            String[] priv = new String[2];
                            priv[0] = rb.getString("SYS_PRIV_" + new Integer(ii + 1).toString());
                            priv[1] = rb.getString("SYS_PRIV_DESC_" + new Integer(ii + 1).toString());
                            sysPrivsVector.addElement(priv);
                        }
                    }
                }
                if (sysPrivsVector.size() > 0)
                {
                    list = new GenDataObjectList(true);
                    data.put("hasSysPrivs", "true");
                    for (i = 0; i < sysPrivsVector.size(); i++)
                    {
                        DictionaryData oneRow = new DictionaryData();
                        String[] priv = (String[])sysPrivsVector.elementAt(i);
                        oneRow.put("value", priv[0]);
                        oneRow.put("roleDescription", priv[1]);
                        list.addItem(oneRow);
                    }

                    data.put("sysPrivsValue", list);
                }
                else
                    data.put("hasSysPrivs", "false");

                // The header list is built before the rows so the page knows which privilege
                // columns to show.
                GenDataObjectList columnList = PrivData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
                cacheData = getCachedObject(bajaContext);
                data.put("column", columnList);

                GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
                data.put("columnFormats", columnFormatList);

                if (targetPrivs != null && targetPrivs.length > 0)
                {
                    data.put("hasTargetPrivs", "true");
                    columns = PrivData.getColumnSize(bajaContext, cacheData);
                    columns = columns - 2;

                    for (i = 1; i <= columns - 5; i++)
                    {
                        data.put("tarPriRen" + new Integer(i).toString(), "true");
                    }
                    // As on the summary page, the render flags after the loop skip one index,
                    // setting for example tarPriRen1 to tarPriRen5 and then tarPriRen7 when
                    // columns is 12.
                    i++;
                    data.put("tarPriRen" + new Integer(i).toString(), "true");
                    time1 = System.currentTimeMillis();
                    // Rows come from the cached selected_target_privs that the lookup above
                    // stored, and the table pages by 10 rows using privTableValue.
                    list = PrivData.getTargetPrivilegesList(bajaContext, page, cacheData, cacheStr);
                    time2 = System.currentTimeMillis();
                    time = time2 - time1;
                    if (m_log.isDebugEnabled())
                        m_log.debug("time in getTargetPrivilegesList=" + time);
                    cacheData = getCachedObject(bajaContext);
                    data.put("row", list);
                    list.setStart(0);
                    list.setBlockSize(10);
                    val = page.getProperty("privTableValue");
                    start = 0;
                    if (val != null && val.length() > 0)
                    {
                        try
                        {
                            start = Integer.parseInt(val);

                        }
                        catch (NumberFormatException e)
                        {
                            errMsg += rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" + val);
                        }
                    }
                    if (list.getMax() > list.getBlockSize())
                    {
                        if (start > 0)
                        {
                            list.setStart(start - 1);
                        }
                        data.put("privTableBlockSize", "" + list.getBlockSize());
                        data.put("privTableMinValue", "1");
                        data.put("privTableMaxValue", "" + list.getMax());
                        data.put("privTableValue", "" + (list.getStart() + 1));
                    }
                }
                else
                    data.put("hasTargetPrivs", "false");
            }
            else
            {
                data.put("nojobmsg", rb.getString("NO_FULL_JOB_PRIV"));
            }

            // The job privilege section is built for every viewed user, super or not.
            DataObjectList jobcolumnList = PrivData.getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr, true, null, false);
            cacheData = getCachedObject(bajaContext);
            data.put("jobColumn", jobcolumnList);

            GenDataObjectList columnFormatList = PrivData.getJobPrivilegesFormatList(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            data.put("jobColumnFormats", columnFormatList);

            data.put("jobDeleteRen", "false");
            data.put("jobFullRen", "true");

            // Sorting can replace the list object, which is why the column data are read again
            // from the sorted list.
            if (jobPrivs != null && jobPrivs.getMax() > 0)
            {
                jobPrivs = PrivData.getSortedJobPrivilegesList(bajaContext, cacheData, cacheStr, true, jobPrivs);

                data.put(JOB_PRIV_TYPES[1] + "Ren", "true");

                DataObjectList d = jobPrivs.getColumnData();
                if (d != null)
                    data.put("jobColumn", d);
                cacheData = getCachedObject(bajaContext);
                val = page.getProperty("jobPrivTableValue");
                start = 0;
                // Job privileges page by 10 rows, and jobPrivTableValue is the 1-based start.
                jobPrivs.setStart(0);
                jobPrivs.setBlockSize(10);
                if (val != null && val.length() > 0)
                {
                    try
                    {
                        start = Integer.parseInt(val);

                    }
                    catch (NumberFormatException e)
                    {
                        errMsg += rb.getString("ERROR_NO_OPERATION");
                        m_log.warn("errMsg=" + errMsg + " " + "jobPrivTableValue" + "=" + val);
                    }
                }
                if (jobPrivs.getMax() > jobPrivs.getBlockSize())
                {
                    if (start > 0)
                    {
                        jobPrivs.setStart(start - 1);
                    }
                    data.put("jobPrivTableBlockSize", "" + jobPrivs.getBlockSize());
                    data.put("jobPrivTableMinValue", "1");
                    data.put("jobPrivTableMaxValue", "" + jobPrivs.getMax());
                    data.put("jobPrivTableValue", "" + (jobPrivs.getStart() + 1));
                }
                // Every shown row gets its FULL-privilege checkbox disabled, so the view page is
                // read-only. Each row is written back at its absolute position, i + start, and
                // failures are only logged.
                for (i = 0; i < jobPrivs.getLength(); i++)
                {
                    DictionaryData thisObject = (DictionaryData)jobPrivs.getItem(i);
                    thisObject.updateValue(null, JOB_PRIV_TYPES[1] + "disabled", "true");
                    try
                    {
                        jobPrivs.setItem(thisObject, i + start);
                    }
                    catch (Exception e)
                    {
                        m_log.warn("Error at i=" + i + " and start=" + start + " jobPrivs.getLength()=" + jobPrivs.getLength() + " jobPrivs.getMax()=" + jobPrivs.getMax());
                    }
                }

                data.put("jobRow", jobPrivs);
                data.put("hasJobPrivs", "true");
            }
            else
                data.put("hasJobPrivs", "false");

            // Errors are shown but not removed from the cache on this page.
            if (errMsg != null && errMsg.length() > 0)
            {
                data.put("updateResult", "updateFailed");
                data.put("errMsg", errMsg);
                m_log.warn("errMsg=" + errMsg);
            }
        }
        else
        {
            m_log.warn("userName is null");
            data.put("updateResult", "updateFailed");
            data.put("errMsg", rb.getString("ERROR_NO_NAME"));
        }

        // The authentication row uses the user type from OSSOLogin: "2" for SSO, "3" for
        // enterprise users, and repository otherwise.
        if (OSSOLogin.isExternAuthEnabled())
        {
            String hdr = rb.getString("AUTHENTICATION_OMS");
            String userType = OSSOLogin.getUserType(request, userName);
            if (userType.equals("2"))
            {
                hdr = rb.getString("AUTHENTICATION_SSO");
            }
            else if (userType.equals("3"))
            {
                hdr = rb.getString("AUTHENTICATION_EUSER");
            }

            data.put("isExAuth", "true");
            data.put("authType", hdr);

        }

        long endtime = System.currentTimeMillis();
        long time = endtime - starttime;
        if (m_log.isDebugEnabled())
            m_log.debug("total time=" + time);

        return data;
    }



    /**
     * Handler for "edit" action in view users page
     * @param context the BajaContext
     * @param page the Page
     * @param event the callback event
     * @return EventResult
     *
     * @throws Throwable if something goes wrong
     */
    public static EventResult editUser(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        // The event name is the action: "add", "createLike" or "edit". The selected row index
        // picks the user name parameter of that row.
        if (m_log.isInfoEnabled())
            m_log.info("editUser : Entry");

        // A null event just redisplays the current page.
        if (event == null)
            return doNull(context, page, event);

        Hashtable cacheData = getCachedObject(context);
        PageUtil.getDecodedProperty(page, "userAdminTable");
        int i = 0;
        boolean found = false;
        String selectedIndex = event.getParameter("userAdminTable:selected");
        Page newpage = new Page("admin/rep/editUser");
        String operation = event.getName();
        String selected = event.getParameter("userAdminTable:userName:" + selectedIndex);
        // The password pair stored for the next step. It stays empty for add and createLike and is
        // filled with placeholder text for edit.
        final String[] userPasswords = new String[] { "", "" };
        String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
        String authType = PageUtil.getDecodedProperty(page, "authType");
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        String thisUser = LoginUtil.getUserName(session);
        // The repository owner name comes from the cache, page, servlet context or configuration;
        // see getOwner.
        String owner = getOwner(context, page);

        if (m_log.isDebugEnabled())
            m_log.debug("operation=" + operation + ",isExAuth=" + isExAuth + ", event=" + event.getName() + ", authType=" + authType + ", selected=" + selected + ", selectedIndex=" + selectedIndex);

        // Acting on the repository owner is refused with a case-insensitive match. The message is
        // queued in the cache, and the user list shows it after the redirect.
        if (selected != null && owner != null && selected.toUpperCase().equals(owner.toUpperCase()))
        {
            newpage = new Page("admin/rep/userAdmin");
            newpage.setProperty("updateResult", "updateFailed");
            String errMsg = (String)cacheData.get("errMsg");

            if (errMsg == null)
                errMsg = "";
            errMsg += (rb.getString("ERROR_SYSMAN_EDIT"));
            cacheData.put("updateResult", "updateFailed");
            cacheData.put("errMsg", errMsg);
            setCachedObject(context, cacheData);
            m_log.warn("Error " + errMsg);
            return doNull(context, newpage, event);
        }

        if (isExAuth == null)
            isExAuth = "false";

        // create-like takes its authentication type from the template user's type when external
        // authentication is enabled. userName is cleared so the new name is typed on the General
        // step, and the template goes in oldUser.
        if (operation.equals("createLike"))
        {
            if (OSSOLogin.isExternAuthEnabled())
            {
                String userType = OSSOLogin.getUserType(request, selected);
                if (userType.equals("2"))
                {
                    authType = "sso";
                    isExAuth = "true";
                }
                else if (userType.equals("3"))
                {
                    authType = "euser";
                    isExAuth = "true";
                }
                else
                {
                    authType = "oms";
                    isExAuth = "false";
                }

                cacheData.put("authType", authType);
                cacheData.put("isExAuth", isExAuth);
            }

            cacheData.put("operation", "createLike");
            cacheData.put("oldUser", selected);
            cacheData.put("userName", "");
        }
        else if (operation.equals("edit"))
        {
            // Editing needs a selected row and refuses the signed-in user, case-insensitively,
            // with ERROR_NO_NAME or ERROR_SELF_EDIT.
            if (selected == null || selected.toUpperCase().equals(thisUser.toUpperCase()))
            {
                newpage = new Page("admin/rep/userAdmin");
                newpage.setProperty("updateResult", "updateFailed");
                String errMsg = (String)cacheData.get("errMsg");
                if (errMsg == null)
                    errMsg = "";
                if (selected == null)
                    errMsg += (rb.getString("ERROR_NO_NAME"));
                else
                    errMsg += (rb.getString("ERROR_SELF_EDIT"));
                cacheData.put("updateResult", "updateFailed");
                cacheData.put("errMsg", errMsg);
                setCachedObject(context, cacheData);
                m_log.warn("Error " + errMsg);
                return doNull(context, newpage, event);
            }

            cacheData.put("operation", "edit");
            cacheData.put("userName", selected);
            // Edit starts with the SPLATS bundle text in both password fields in place of the real
            // password. Later steps pass the fields through AdminUtil.removeSplats before checking
            // them.
            userPasswords[0] = rb.getString("SPLATS");
            userPasswords[1] = rb.getString("SPLATS");
        }
        else if (operation.equals("add"))
        {
            // With external authentication, an add starts on the selectUser step for SSO or
            // EnterpriseUser; any other mechanism stays on editUser as a repository user.
            if (OSSOLogin.isExternAuthEnabled())
            {
                String externAuth = OSSOLogin.getExternalAuthType();
                if (externAuth.equals("SSO"))
                {
                    authType = "sso";
                    newpage = new Page("admin/rep/selectUser");
                }
                else if (externAuth.equals("EnterpriseUser"))
                {
                    authType = "euser";
                    newpage = new Page("admin/rep/selectUser");
                }
                else
                    authType = "oms";

                // isExAuth is stored as read from the page property, "false" by default.
                // selectUser and doGoTo decide the actual value later.
                cacheData.put("authType", authType);
                cacheData.put("isExAuth", isExAuth);
            }
            cacheData.put("operation", "add");
            cacheData.put("userName", "");
        }
        else
        {
            // An unknown action is only logged; the code still falls through to store the
            // passwords and open editUser.
            m_log.error("editUser: unknow operation:" + operation);
        }

        // Every branch that reaches here resets the cached password pair, so a new wizard run
        // never shows a previous run's password.
        cacheData.put("userPassword", userPasswords);
        setCachedObject(context, cacheData);
        return doNull(context, newpage, event);
    }

    /**
     * Opens the notification rule assignment page for the selected user. The user must have at
     * least one e-mail address, which is checked with mgmt_preferences.get_user_email; the first
     * cursor row is enough.
     */
    public static EventResult assignRules(BajaContext context, Page page, PageEvent event)
    throws Throwable
    {
      String selectedIndex = event.getParameter("userAdminTable:selected"); 
      String userName = event.getParameter("userAdminTable:userName:" + selectedIndex); 
      HttpServletRequest request = context.getServletRequest();      
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
      
      if (m_log.isDebugEnabled())
        m_log.debug("event=" + event.getName() + ", userName=" + userName + 
                    ", selectedIndex=" + selectedIndex);

 
      boolean hasEmail = false;
      ResultSet emailResult = null;
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                                       ConnectionService.class.getName());
      SQLException ex = null;
      String errMsg = "";  
			
			try
			{
        String query = "begin mgmt_preferences.get_user_email(?,?); end; ";
				conn = (OracleConnection)connSrv.getConnection(request);

				if (m_log.isDebugEnabled())
          m_log.debug("Query: " + query);

				stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
				stmt.setString(1, userName);
				// The second argument is a REF CURSOR out parameter holding the address rows.
				stmt.registerOutParameter(2,OracleTypes.CURSOR);
				stmt.execute();
        
        emailResult = stmt.getCursor(2);
        hasEmail = emailResult.next();
      }
      catch (SQLException e)
      {
        ex = e;
      }
      finally
      {
        JDBCUtil.close(emailResult);
        JDBCUtil.close(conn, stmt);
      }
      
      // A SQL failure is recorded as the request attributes validationFailed and internalError,
      // and hasEmail is still false, so the no-address path below is taken as well.
      if (ex != null)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
      } 

      if (m_log.isDebugEnabled())
        m_log.debug("hasEmail=" + hasEmail);

      // Without an address, NO_EMAIL_ADDRESS_MSG naming the user is queued in the cache and the
      // same page is shown again with updateFailed.
      if (!hasEmail)
      {
        Hashtable cacheData = getCachedObject(context);
        if (m_log.isDebugEnabled())
          m_log.debug("cacheData=" + cacheData);
        page.setProperty("updateResult", "updateFailed");
        cacheData.put("errMsg", 
                      MessageFormat.format(rb.getString("NO_EMAIL_ADDRESS_MSG"), userName));
        setCachedObject(context, cacheData);
        return doNull(context, page, event);
      }

      // Set the cache for the rules concerning the user.	 
      HashMap cacheData = new HashMap();
      // The target user is handed to the rules page through its own session cache, a HashMap under
      // AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME. Long.MAX_VALUE is passed as the last argument.
      cacheData.put("ASSIGN_RULES_TO_USER", userName);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
                                                                   CacheManager.class.getName());
      cacheMgr.setCachedObject(request.getSession(), AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME, 
                               cacheData, Long.MAX_VALUE);

      // Get the console URL for the assignRules page.
      ServletContext servletContext = 
                       (ServletContext)context.getService(ServletContext.class, null);
      // The redirect is built from the console servlet path plus admin/rep/assignRules, so it
      // works whatever the servlet mapping is.
      String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
      String url = URLUtil.getURL(consoleServletPath + "admin/rep/assignRules", null);
      return new EventResult(RedirectUtils.getRedirectPage(context, url));
    } 

    /**
     * Lets other pages read or reset the same session cache this class uses.
     */
    public static String getAdminUserCacheName()
    {
        return (cacheStr);
    } 
    /**
     * Handles Delete on the user list. It refuses protected and self targets, then either shows a
     * simple confirmation, when the user owns no objects, or redirects to chooseDeleteOptions with
     * the hashed user name.
     */
    public static EventResult deleteUser(BajaContext context, Page page, PageEvent event)
    throws Throwable
    {
      HttpServletRequest request = context.getServletRequest();
      HttpSession session = request.getSession();
      if (m_log.isInfoEnabled())
        m_log.info("UserData:deleteUser:entry");
 
      if (event == null)
          return doNull(context, page, event);
      PageUtil.getDecodedProperty(page, "userAdminTable");
      String selectedIndex = event.getParameter("userAdminTable:selected"); 
      String userName = page.getProperty("userName");
      userName = PrivData.resolveHashtoUserName(request, cacheStr, userName);
      String thisUser = LoginUtil.getUserName(session);
      HashMap properties = new HashMap();
      boolean bFlag = true;     
      String selected = event.getParameter("userAdminTable:userName:" + selectedIndex); 
	  // The redirect and page property carry the hash of the selected name, not the name itself;
	  // the receiving pages use resolveHashtoUserName.
	  String selectedUserHash = PrivData.convertUserNametoHash(request, cacheStr, selected);
      properties.put("userName", selectedUserHash);
	  String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + '/' + 
                                   "admin/rep/chooseDeleteOptions", properties, null,
                                   false);
      Page newpage = RedirectUtils.getRedirectPage(context, dest);
      Hashtable cacheData = getCachedObject(context);
      // Translate messages in resource bundle
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                            context.getServletRequest());
 
      // The repository owner, SYSTEM and SYS cannot be deleted (case-insensitive), and each
      // refusal gets its own bundle message.
      String owner = getOwner(context, page);
      if(selected != null && owner != null && (selected.toUpperCase().equals(owner.toUpperCase()) 
            || selected.toUpperCase().equals("system".toUpperCase()) || selected.toUpperCase().equals("sys".toUpperCase())) )
      {
        newpage = new Page("admin/rep/userAdmin");
        newpage.setProperty("updateResult","updateFailed");
        String errMsg = (String) cacheData.get("errMsg");
        if(errMsg == null)
          errMsg = "";

        if(selected.toUpperCase().equals(owner.toUpperCase()))
          errMsg += rb.getString("ERROR_SYSMAN_DELETE");
        else
          errMsg += rb.getString("ERROR_SYS_DELETE");
        
        cacheData.put("updateResult", "updateFailed");
        cacheData.put("errMsg", errMsg);      
        setCachedObject(context, cacheData);
        m_log.warn("Error " + errMsg);
        return doNull(context, newpage, event);
      }
      
      // Self-deletion is compared case-sensitively here. A missing selection and self-deletion
      // both return to the user list with a cached message.
      if(selected != null && selected.length() >= 1 && !selected.equals(thisUser))
      {                
        // checkObjects returns false only when the repository reports no objects owned by the
        // user. In that case a plain yes/no confirmation is enough and handleConfirmEvent drops
        // the user directly.
        boolean chkObjectsFlag = checkObjects(context, selected );

        if(!chkObjectsFlag)
            return getConfirmationPage(context, selected);
        
        newpage.setProperty("userName", selectedUserHash);        
      } 
      else 
      {
        newpage = new Page("admin/rep/userAdmin");
        newpage.setProperty("updateResult","updateFailed");
        if(selected != null && selected.equals(thisUser))
          cacheData.put("errMsg", rb.getString("ERROR_SELF_DELETE"));
        else          
          cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));        
        setCachedObject(context, cacheData);
      }

			if (m_log.isInfoEnabled())
				m_log.info("UserData:deleteUser:end");

      return doNull(context, newpage, event);     
    }
    
    /**
     * Builds the generic confirmation page for a user with no owned objects. The user name travels
     * as an InterPageMessage appended to the return URL, and the yes and no buttons raise cfm_yes
     * and cfm_no for handleConfirmEvent.
     */
    private static EventResult getConfirmationPage( BajaContext context,  
                                                        String userName)
    {
      HttpServletRequest request = context.getServletRequest();
      HttpSession session = request.getSession();
      HttpServletResponse response = context.getServletResponse();
      ServletContext contexts = session.getServletContext();
      
      String questionText = null;
      String postQuestionText = null;
      String returnURL = null;
      String yesEventName = "cfm_yes";
      String noEventName = "cfm_no";
      String selectedGlobalTabOrButton = "Setup";
      String selectedGlobalHeader = null;
      String helpTopic = "";
      ConfirmationPageData cpData = new ConfirmationPageData();
      String URL = "admin/rep/userAdmin";
      MessageManager mm = MessageManager.getInstance(request.getSession());
      InterPageMessage ipm = new InterPageMessage();
      ipm.setBody(userName);
      // appendToURL registers the message in the session's MessageManager, and
      // MessageManager.consumeMessage retrieves it when the confirmation posts back.
      URL = mm.appendToURL(URL, ipm);
      returnURL = URLUtil.getUixURL(request, response, contexts,
                                    request.getContextPath() + request.getServletPath() + "/" + 
                                    URL, null, null);

      ResourceBundle adminRB = NLSUtil.getBundle(AdminResourceBundle.class.getName(), 
                                                 request);
      
      Object[] args = { userName };
      String userNameFmt =  adminRB.getString("DELETE_CONFIRM_MSG");
      questionText = MessageFormat.format(userNameFmt, args);
 
      cpData.setQuestionText(questionText);
      cpData.setPostQuestionText(postQuestionText);
      cpData.setReturnURL(returnURL);
      cpData.setYesEventName(yesEventName);      
      cpData.setNoEventName(noEventName);
      cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
      cpData.setSelectedGlobalHeader(selectedGlobalTabOrButton);
      cpData.setHelpTopic(helpTopic);
      // storeData puts the page settings into the request before ConfirmationPageUtils builds the
      // result that shows them.
      cpData.storeData(request);
      return ConfirmationPageUtils.getEventResult(request, cpData);
    }	
    
    /**
     * Handles the confirmation answer. On cfm_yes it takes the user name from the pending
     * InterPageMessage, drops the user and returns to the list with deleteUserMessage "true". Any
     * other event, or a missing message, returns null.
     */
    public static EventResult handleConfirmEvent(BajaContext context, Page page, PageEvent event)
    {
      HttpServletRequest request = context.getServletRequest();
      
      if (event.getName().equals("cfm_yes"))
      {                
        InterPageMessage ipm = MessageManager.consumeMessage(request);
        if(ipm != null)
        {
          String userName = (String)ipm.getBody();
          ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, 
                                                           ConnectionService.class.getName());
          OracleConnection conn = null;

          try
					{
						conn = (OracleConnection)connSrv.getConnection(request);
            // dropUser logs and swallows its own failures; exceptions raised here, such as from
            // getting the connection, are logged too.
            dropUser(userName, conn);
          }
          catch(Exception e)
          {
            m_log.error("Exception : " + e.getMessage(), e);
          }
					finally
					{
						JDBCUtil.close(conn);
					}
          Page newpage = new Page("admin/rep/userAdmin");
          // The name is hashed again for the userName property of the list page.
          String userNameHash = PrivData.convertUserNametoHash(request, cacheStr, userName);
          newpage.setProperty("userName", userNameHash);
          newpage.setProperty("deleteUserMessage","true");
          newpage.setProperty("updateResult", "updateSucceeded"); 
          return doNull(context, newpage, event);         
        }        
      }
      return (null);
    }
    
    /**
     * Calls mgmt_user.drop_user with the name and a NULL second argument. Any exception is logged
     * and not passed on, and the statement is closed in every case while the caller keeps the
     * connection.
     */
    public static void dropUser(String selectedUser, OracleConnection conn)
    {
      OracleCallableStatement stmt = null;
      try{
          String sql = "begin mgmt_user.drop_user(?,?); end;";
          stmt = (OracleCallableStatement) conn.prepareCall(sql);
          stmt.clearParameters();
          stmt.setString(1, selectedUser);
          stmt.setNull(2, OracleTypes.VARCHAR);
          stmt.execute();
      }
      catch(Exception e)
      {
        m_log.error("Exception : dropUser " + e.getMessage(), e);
        return;
      }
			finally
			{
				JDBCUtil.close(stmt);
			}
    }
    
    

    /**
     * Asks mgmt_user.get_user_objects for the objects the user owns. It returns true when objects
     * exist or when the check fails, and false only when the returned array converts to zero
     * entries.
     */
    private static boolean checkObjects(BajaContext context, String userName)
    {
      HttpServletRequest request = context.getServletRequest();
      request.getSession();
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, 
                                                       ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      boolean chkObjectsFlag = true;
      boolean ignore = false;
      MgmtUserObj[] userObj = null;
      try{
          String sql = "begin ? := mgmt_user.get_user_objects(?); end; ";
          conn = (OracleConnection)connSrv.getConnection(request);
          stmt = (OracleCallableStatement) conn.prepareCall(sql);
          stmt.setString(2, userName);
          // The function result is bound as an Oracle collection of type MGMT_USER_OBJECTS, then
          // converted with MgmtUserObj.fromARRAY.
          stmt.registerOutParameter(1,OracleTypes.ARRAY,"MGMT_USER_OBJECTS");

          ignore = stmt.execute();
          if (m_log.isDebugEnabled())
            m_log.debug("Executed successfully for user " + userName);
          
          ARRAY objArray = stmt.getARRAY(1);
          
          if(objArray != null)
          {
              userObj = MgmtUserObj.fromARRAY(objArray);
          }
              
          if(userObj.length == 0) // there is no objects owned by this user
          {
            chkObjectsFlag = false;
          }
      }
      catch(Exception e)
      {
         m_log.error(e.getMessage());
         return chkObjectsFlag;
      }
      finally{
          userObj = null;
          JDBCUtil.close(conn, stmt);
      }
      return chkObjectsFlag;      
    }
      /**
       * Handles View on the user list. It stores the selected name in the cache for viewUserData
       * and opens admin/rep/viewUsers. The repository owner can be viewed only by the owner.
       */
      public static EventResult viewUser(BajaContext context, Page page, PageEvent event)
  						throws Throwable
      {
          if (event == null)
            return doNull(context, page, event);
      
          HttpServletRequest request = context.getServletRequest();
          HttpSession session = request.getSession();
          PageUtil.getDecodedProperty(page, "userAdminTable");
          String selectedIndex = event.getParameter("userAdminTable:selected"); 
 
          Page newpage = new Page("admin/rep/viewUsers");
          String selected = event.getParameter("userAdminTable:userName:" + selectedIndex); 

          Hashtable cacheData = getCachedObject(context);
          String thisUser = LoginUtil.getUserName(session);

          String owner = getOwner(context, page);
          if( selected != null && owner != null && selected.equalsIgnoreCase(owner) && !thisUser.equalsIgnoreCase(owner))
          {				
            ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                            context.getServletRequest());

            newpage = new Page("admin/rep/userAdmin");
            newpage.setProperty("updateResult", "updateFailed");            

            String errMsg = (String) cacheData.get("errMsg");
            if(errMsg == null)
              errMsg = "";
                            
            errMsg += rb.getString("ERROR_SYSMAN_VIEW");

            cacheData.put("updateResult", "updateFailed");
            cacheData.put("errMsg", errMsg);      
            setCachedObject(context, cacheData);
            m_log.warn("Error " + errMsg);
            return doNull(context, newpage, event);
          }
          // The name is stored unhashed because viewUserData reads it straight from the cache.
          cacheData.put("userName", selected);
          setCachedObject(context, cacheData);
          return doNull(context, newpage, event);        
      }     

    /**
     * Handles the delete confirmation page for a user with owned objects. "update" drops the user
     * with the one-argument mgmt_user.drop_user and commits or rolls back, and "goto" pages the
     * job table.
     */
    public static EventResult deleteUserConfirm(BajaContext context, Page page, PageEvent event)
    throws Throwable
    {
      if (event == null)
        return doNull(context, page, event);

      String name = event.getName();
      String value = event.getParameter("value");
      event.getParameter("source");
      String size = event.getParameter("size");
      Hashtable cacheData = getCachedObject(context);
      // The default destination is a redirect to the user list; "goto" replaces it with the
      // current page.
      Page newpage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));

      String usNameHashCode = PageUtil.getDecodedProperty(page, "userName");

      String userName = PrivData.resolveHashtoUserName(context.getServletRequest(), cacheStr, usNameHashCode);
      boolean finished = false;

      // Translate messages in resource bundle
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                            context.getServletRequest());     
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
                                                                 CacheManager.class.getName());

        // The resolved name is trimmed, so a name of only spaces counts as missing.
        if(userName != null)
            userName = userName.trim();

        if(userName != null && userName.length() >= 1)
        {
            if (m_log.isInfoEnabled())
              m_log.info("UserName=" + userName + " event=" + name);

            String errMsg = "";
            if (name.equals("update"))
            {       
                Connection conn = null;    
                OracleCallableStatement stmt = null;
                boolean ignore = false;
                int res = -1;                     
                ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(context,
                                                       ConnectionService.class.getName());
                try
                {
                    conn = connSrc.getConnection(context.getServletRequest());

                    // Make sure connection is not null
                    if (conn == null)
                    {
                        m_log.error("connection is null");
                        errMsg += rb.getString("NULL_CONNECTION");
                    }
                    else 
                    {
                        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user" +
                                                                         ".drop_user" +
                                                                         "(?); end; ");
		                    stmt.clearParameters();
		                    stmt.setString(1, userName);
		                    ignore = stmt.execute();
                        // finished is set only after execute succeeds, and the finally block uses
                        // it to choose commit or rollback.
                        finished = true;
                    }
                }
                catch(SQLException e)
                {
                    m_log.error(e.getMessage());
                    Object[] args = { e.getMessage() };
                    String msg = rb.getString("SQL_ERROR");
                    errMsg += MessageFormat.format(msg, args);
                }
                catch(Exception e)
                {
                    m_log.error(e.getMessage());
                    Object[] args = { e.getMessage() };
                    String msg = rb.getString("SYSTEM_ERROR");
                    errMsg += MessageFormat.format(msg, args);
                }
                finally
                { 
                    // Commit or rollback runs in the finally block. A failure there replaces
                    // errMsg instead of appending to it, and the connection is closed in every
                    // case.
                    if (stmt != null) JDBCUtil.close(stmt);   
                    try
                    {
                        if (finished)
                          conn.commit();
                        else
                          conn.rollback();
                    }
                    catch(SQLException e)
                    {
                        m_log.error(e.getMessage());                  
                        Object[] args = { e.getMessage() };
                        String msg = rb.getString("SQL_ERROR");
                        errMsg = MessageFormat.format(msg, args);
                    }
                    catch(Exception e)
                    {
                        m_log.error(e.getMessage(), e);                  
                        Object[] args = { e.getMessage() };
                        String msg = rb.getString("SYSTEM_ERROR");
                        errMsg = MessageFormat.format(msg, args);
                    }
                    finally
                    {
                        JDBCUtil.close(conn);
                    }
                }
            }
            else if (name.equals("goto"))
            {              
                if (m_log.isDebugEnabled())
                  m_log.debug("goto event");

                // Set new size and value to be used in doNull()
                if (size != null && size.length() > 0)
                {
                    if (m_log.isDebugEnabled())
                      m_log.debug("Setting size=" + size);
                    // size and value become page properties that deleteUserData reads when the
                    // page is shown again.
                    page.setProperty("size", size);
                }

                if (value != null)
                {
                    if (m_log.isDebugEnabled())
                      m_log.debug("Setting value=" + value);
                    page.setProperty("value", value);
                }
                newpage = page;
            }

            if (errMsg != null && errMsg.length() > 0)
            { 
                newpage.setProperty("updateResult", "updateFailed");
                newpage.setProperty("errMsg",  errMsg);               
                m_log.warn("errMsg=" + errMsg);
            }
            else
            { 
                // With no error text, the whole user cache is reset and a fresh cache receives a
                // DELETE_USER_SUCCESS_MSG naming the user. getAttributes shows that message on the
                // list.
                newpage.setProperty("updateResult", "updateSucceeded"); 
                //Clean up the user list
                cacheMgr.resetCachedObject(session,cacheStr);
                cacheData = getCachedObject(context);

                // Store the success message for the admin user page.
                Object[] args = { userName };
                String msg = MessageFormat.format(rb.getString("DELETE_USER_SUCCESS_MSG"), args);
                cacheData.put("sucMsg", msg);
                setCachedObject(context, cacheData);            
            }
        }
        else
        {
            // A missing name goes back with ERROR_NO_NAME in the cache.
            newpage.setProperty("updateResult", "updateFailed");
            cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
            setCachedObject(context, cacheData);            
        }
        if (m_log.isDebugEnabled())
          m_log.debug("Returning to " + newpage.getName());

      // After a successful drop the redirect page is returned as is; otherwise doNull sets the
      // help topic and redisplays.
      if(finished)
        return new EventResult(newpage);

      return doNull(context, newpage, event);              
    }    

  /**
   * doGoTo method handles the go-to navigation in user edit pages
   * @param  context
   * @param  page
   * @param  event
   * @return Event result
   */
  public static EventResult doGoTo(BajaContext context, Page page, PageEvent event) throws Throwable
  {
      // Handles every step change in the wizard: the step train ("adminNav" source), table paging
      // inside a step, and Next/Back. It saves the current page's input, validates the General
      // step and maps the step number in value to a page.
      Page          newpage        = page;
      String        userName       = "";
      String        oldUserName    = "";
      String        password       = "";
      String        passwordVerify = "";
      String        email          = "";
      String        isSuper        = "";
      String        pageName       = page.getName();
      String        value          = event.getParameter("value");
      String        source         = event.getParameter("source");
      String        size           = (String)event.getParameter("size");
      Hashtable     cacheData      = getCachedObject(context);
      String        operation      = (String) cacheData.get("operation");
      String        authType       = (String) cacheData.get("authType");
      String        isExAuth       = (String) cacheData.get("isExAuth");

      if (m_log.isDebugEnabled())
      {
          m_log.debug("doGoTo: operation="+operation+", value="+value+", isExAuth="+isExAuth+", authType="+authType);
      }

      // On selectUser, the externAuthGroup radio value "1" means an external user, whose type
      // follows the configured mechanism ("SSO" gives sso, anything else euser); any other value
      // means a repository user.
      if (pageName!=null && pageName.equals("admin/rep/selectUser"))
      {
          String selExternAuth = event.getParameter("externAuthGroup");

          if (selExternAuth!=null && selExternAuth.equals("1"))
          {
              isExAuth = "true";
              String externAuth = oracle.sysman.emSDK.sec.auth.OSSOLogin.getExternalAuthType();
              if (externAuth.equals("SSO"))
              {
                  authType = "sso";
              }
              else
              {
                  authType = "euser";
              }
          }
          else
          {
              isExAuth = "false";
              authType = "oms";
          }

          if (m_log.isDebugEnabled())
          {
              m_log.debug("selExternAuth="+selExternAuth+", authType="+authType);
          }
    }

    if (authType == null)
    {
        authType = (String) cacheData.get("authType");
    }

    if (isExAuth == null)
    {
        isExAuth = (String) cacheData.get("isExAuth");
    }

    HttpServletRequest  request = context.getServletRequest();
    HttpSession         session = request.getSession();
    String              errMsg  = "";
    String              thisUser = LoginUtil.getUserName(session);
    ResourceBundle      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // Without a step number there is nowhere to go, so the browser is redirected to editUser with
    // ERROR_NO_OPERATION.
    if (value == null)
    {
        newpage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/editUser"));

        cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
        setCachedObject(context, cacheData);

        newpage.setProperty("updateResult", "updateFailed");
        return new EventResult(newpage);
    }

    if (m_log.isInfoEnabled())
      m_log.info("pageName="+pageName + " value=" + value+ " operation="+operation);

    // A source of "adminNav" means the step train and skips this block. Any other non-empty source
    // is a table control inside the page, so its start row is stored and the same page is shown
    // again. With no source, only the target privilege step saves its grid before navigation
    // continues.
    if ((source == null) || (!source.equals("adminNav")))
    {
        if (m_log.isInfoEnabled())
            m_log.info("source="+source);

        // The target privilege grid is saved before any paging change, so edits on the visible
        // rows are not lost when the page moves.
        if (pageName.equals("admin/rep/editUserTargetPrivs"))
        {
            errMsg += setData(context, page, event);
            if (errMsg != null && errMsg.length() > 0)
            {
                page = new Page("admin/rep/rolePrivsSystem");
                cacheData.put("errMsg", errMsg);
                setCachedObject(context, cacheData);

                page.setProperty("updateResult", "updateFailed");
            }
            else
            {
                page.setProperty("privTableValue", value);
            }
        }
        else if (source != null)
        {
            if (source.equals("roleRoleTable"))
            {
                page.setProperty("roleTableValue", (String)value);
            } else if (source.equals("roleAdminTargetPrivsTable"))
            {
                page.setProperty("privTableValue", (String)value);
            }
            else if (source.equals("jobTable"))
            {
                // For the job table the selected checkbox values are also collected from every
                // parameter starting with jobTable:selected and cached under jobIndex.
                page.setProperty("privTableValue", (String)value);
                Vector selectedVector = new Vector();
                String[] indexA = new String[0];

                Enumeration paramNames = event.getParameterNames();
                while (paramNames.hasMoreElements())
                {
                 String parm = (String)paramNames.nextElement();
                 String val = event.getParameter(parm);

                 if (parm.startsWith("jobTable:selected"))
                 {
                     if (m_log.isInfoEnabled())
                        m_log.info("Adding selected index " + val);
                     selectedVector.addElement(val);
                 }
                }
                if (selectedVector.size() > 0)
                {
                 indexA = new String[selectedVector.size()];
                 selectedVector.copyInto((String []) indexA);
                }
                if (indexA.length > 0)
                {
                    cacheData.put("jobIndex", indexA);
                    setCachedObject(context, cacheData);
                    cacheData = getCachedObject(context);
                }
            }
            else
            {
             page.setProperty("value", (String)value);
            }
        }
        // size, when present, is kept as a page property for the table to read.
        if ((size != null) && (size.length() > 0))
            page.setProperty("size", size);

        if ((source != null) && (source.length() > 0))
        {
            return doNull(context, page, event);
        }
    }

    // Without a cached operation the wizard cannot continue, so it restarts on editUser with
    // ERROR_NO_OPERATION.
    if (operation == null)
    {
        newpage = new Page("admin/rep/editUser");

        cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));

        newpage.setProperty("updateResult", "updateFailed");
        setCachedObject(context, cacheData);

        return doNull(context, newpage, event);
    }


    // Obtain the page for the selected step, then continue with the
    //   normal processing.
    String tmpErrMsg = init(context, page);
    // Same de-duplication as the providers: init's text is added only when it differs from the
    // text already collected here.
    if (!tmpErrMsg.equals(errMsg))
    {
        errMsg += tmpErrMsg;
    }

    // An external "add" uses the numbering with selectUser at step 1; everything else uses the
    // repository numbering.
    if (OSSOLogin.isExternAuthEnabled() && operation.equals("add"))
    {
        newpage = getDoGoToNewPageEx(context, value, cacheData);
    }
    else
    {
        newpage = getDoGoToNewPage(context, value, cacheData);
    }

    // checkPage returns the same page object when the name and password checks pass; any other
    // page means the wizard must go there instead.
    Page verifyPage = checkPage(context, page, event);
    if (verifyPage.equals(page))
    {
        if( operation.equals("createLike") )
            oldUserName = (String)cacheData.get("oldUser");

        // The General step reads its fields from the request. For edit the name comes from the
        // cache, and for add and createLike from the typed field, and either form may be a hash
        // that is resolved.
        if (pageName.equals("admin/rep/editUser"))
        {
            //here if hashtable key is returned from userTable, convert to real UserName
            if (operation.equals("edit"))
                userName = (String) cacheData.get("userName");
            else
                userName     = (String) event.getParameter("userName");

            userName     = PrivData.resolveHashtoUserName(request, cacheStr, userName);

            // Editing oneself is refused here as well, with only the cached message, since there
            // is no page data object to fill.
            if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
            {
                   getEditSelf(context, null);
                   newpage = new Page("admin/rep/editUser");
                   newpage.setProperty("updateResult", "updateFailed");
                   newpage.setProperty("operation", operation);
                   newpage.setProperty("userName", userName);
                   return doNull(context, newpage, event);
            }

            password     = (String) event.getParameter("userPassword");
            passwordVerify = (String) event.getParameter("verifyPassword");

            if( password == null )
                password = "";
            if( passwordVerify == null )
                passwordVerify = "";

            email        = (String) event.getParameter("emailAddress");

            if (email == null)
                email = "";

            ServletContext sContext = (ServletContext)context.getService(ServletContext.class, null);
            boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sContext);
            // In the embedded console every user is saved as super. A non-empty isSuper value
            // makes Next go straight to the summary, skipping the privilege steps.
            isSuper      = (bIsEmbeddedDB) ? "true" : (String) event.getParameter("isSuper");

            if (isSuper == null || isSuper.length() < 1)
                isSuper = "false";
            else
                newpage = new Page("admin/rep/editUserSummary");

            if (m_log.isInfoEnabled())
                m_log.info("Superuser="+isSuper);

            // Password checks are skipped only when an external add or createLike is moving to
            // step 1, the selectUser step in the external numbering.
            if( !OSSOLogin.isExternAuthEnabled() ||
                   (!operation.equals("add") && !operation.equals("createLike")) || !value.equals("1"))
            {
                password = AdminUtil.removeSplats(password);

                passwordVerify = AdminUtil.removeSplats(passwordVerify);

                // A non-blank new pair replaces the cached one. If the fields come back blank
                // while the cache holds a non-blank pair, the cached pair is used, so returning to
                // the General step with empty fields keeps the password typed earlier.
                if ((password != null) && (passwordVerify != null) && (password.trim().length() > 0) && (passwordVerify.trim().length() > 0))
                {
                    String[] userPasswords =
                        { password, passwordVerify };

                    cacheData.put("userPassword", userPasswords);
                }

                String[] userPasswordsTmp = (String[])cacheData.get("userPassword");

                if ((userPasswordsTmp == null) || (userPasswordsTmp.length < 2))
                {
                    userPasswordsTmp = new String[]{"", ""}; // fall back to empty passwords
                }

                String userPasswordTmp = userPasswordsTmp[0];
                String verifyPasswordTmp = userPasswordsTmp[1];

                if ( userPasswordTmp!=null && verifyPasswordTmp!=null && userPasswordTmp.trim().length() >0 && verifyPasswordTmp.trim().length() >0)
                {
                    if( password.trim().length() ==0 && passwordVerify.trim().length() ==0)
                    {
                        password = userPasswordTmp;
                        passwordVerify = verifyPasswordTmp;
                    }
                }

                errMsg += verifyUser(userName, operation, password, passwordVerify, context, isExAuth);
            }

            // Any error keeps the user on the current page with the message cached for the
            // provider to show.
            if (errMsg != null && errMsg.length() > 0)
            {
                newpage = page;
                m_log.warn("errMsg="+errMsg);
                newpage.setProperty("updateResult", "updateFailed");

                cacheData.put("errMsg", errMsg);
            }
            else
            {
              newpage.setProperty("updateResult", "updateSucceeded");
            }
            // The pair, e-mail and super flag are cached whatever the validation result, so a
            // redisplay shows what was typed.
            String[] userPasswords =
                { password, passwordVerify };

            cacheData.put("userPassword", userPasswords);
            cacheData.put("emailAddress", email);
            cacheData.put("isSuper", isSuper);
            setCachedObject(context, cacheData);
        }
        else
        {
            // Steps other than General save their input only when moving forward to the next step.
            // For example, from editUserChoice, value "3" (or "4" with external authentication
            // enabled) runs setData, while jumping back to step 1 drops unsaved shuttle changes.
            userName     = (String) cacheData.get("userName");

            if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
            {
               getEditSelf(context, null);
               newpage = new Page("admin/rep/editUser");
               newpage.setProperty("updateResult", "updateFailed");
               return doNull(context, newpage, event);
            }

            email        = (String) cacheData.get("emailAddress");
            boolean externAuth = OSSOLogin.isExternAuthEnabled();

            if (pageName.equals("admin/rep/editUserChoice"))
            {
                if (value.equals("3") || (externAuth && value.equals("4")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/editUserSysPriv"))
            {
                if (value.equals("4") || (externAuth && value.equals("5")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/editUserTargets"))
            {
                if (value.equals("5") || (externAuth && value.equals("6")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/editUserTargetPrivs"))
            {
                if (value.equals("6") || (externAuth && value.equals("7")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/selectUser"))
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("setData: admin sso user select page");
            }
            else
            {
                if (m_log.isInfoEnabled())
                    m_log.info("From summary page");
            }
        }

        // An error from saving a step returns to the General step with the message cached.
        if (errMsg != null && errMsg.length() > 0)
        {
            newpage = new Page("admin/rep/editUser");
            cacheData.put("errMsg", errMsg);

            newpage.setProperty("updateResult", "updateFailed");
        }
        else
        {
          newpage.setProperty("updateResult", "updateSucceeded");
        }
        cacheData.put("userName", userName);

        // Kept for createLike so later steps and Finish still know the template user.
        if( operation.equals("createLike") )
        {
            cacheData.put("oldUser", oldUserName);
        }
    }
    else // redirected page get eventresult
        newpage = verifyPage;

    // Keep the operation and authentication settings in the cache
    // so that the subsequent pages can use the same values.
    cacheData.put("operation", operation);
    // Operation and authentication values are written on every path so the next page's provider
    // reads consistent values.
    cacheData.put("isExAuth", isExAuth);
    cacheData.put("authType", authType);

    setCachedObject(context, cacheData);

    if (m_log.isInfoEnabled())
        m_log.info("newpage="+newpage.getName());
    return doNull(context, newpage, event);
  }


  /**
   * doGoType method handles the go-to type selections in user edit pages
   * @param  context
   * @param  page
   * @param  event
   * @return Event result
   */
  public static EventResult doGoType(BajaContext context, Page page, PageEvent event)
      throws Throwable
  {
    if (m_log.isInfoEnabled())
        m_log.info("entry");

    // Saves the target step and records the chosen target type, so getUserTargets lists targets of
    // that type on redisplay.
    Page          newPage = page;
    Hashtable     cacheData = getCachedObject(context);

    // setData stores whatever the current page holds before the type filter changes; an error
    // sends the user to the General step instead.
    String errMsg = setData(context, page, event);

    if (errMsg != null && errMsg.length() > 0)
    {
        newPage = new Page("admin/rep/editUser");
        cacheData.put("errMsg", errMsg);
        newPage.setProperty("updateResult", "updateFailed");
    }
    else
    {
        // get selected type from a radio button
        String typeChoice = (String) event.getParameter("typeChoice");

        String selectItems = (String) event.getParameter(
            "targetShuttle:trailing:items");

        // The right side of the shuttle is also kept as a GenDataObjectList under selectedList.
        GenDataObjectList selectedList = PrivData.putItemsInList(selectItems);

        cacheData.put("selectedList", selectedList);

        cacheData.put("typeChoice", typeChoice);
    }

    setCachedObject(context, cacheData);

    return doNull(context, newPage, event);
  }

  /**
   * Entry point for the edit link built by getAddUserUrl, which uses the doLoad event. It checks
   * that userName and operation page properties are present before decoding them and showing the
   * page.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
            throws Throwable
  {
        if (m_log.isInfoEnabled())
            m_log.info("entry");

        EventResult result = null;
        String[] params = null;

        params = new String[]{ "userName", "operation" };
        MessageData msgData = new MessageData();
        // On missing properties the user sees the shared error page with the messages collected in
        // msgData.
        boolean error = PageUtil.checkParams(page, params, msgData);
        if( error )
        {
            m_log.error("Error occured in edit user page property validation ");
            Page errorPage = new Page ("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        }
        else
        {
            // Decoding the properties in place lets getUserData read them with getDecodedProperty.
            PageUtil.decodePageProperties(page);
            result =  doNull(context, page, event);
        }
        return result;
    }

  /**
   * finish method for the user add/edit process
   * @param  context
   * @param  page
   * @param  event
   * @return Event result for the last page
   */
  public static EventResult finish(BajaContext context, Page page, PageEvent event)
      throws Throwable
  {
    if (m_log.isInfoEnabled())
        m_log.info("entry");

    // Handles the Summary button. It saves the current page, validates name and password, and
    // shows admin/rep/editUserSummary, or goes back to the step that failed.
    Hashtable     cacheData = getCachedObject(context);

    String userName = (String) cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String isExAuth = (String) cacheData.get("isExAuth");
    Page newpage     = new Page("admin/rep/editUserSummary");
    String errMsg = "";

    HttpServletRequest  request = context.getServletRequest();
    HttpSession         session = request.getSession();
    String              thisUser = LoginUtil.getUserName(session);

    // isExAuth defaults to "false" when neither read finds a value.
    if (isExAuth == null)
    {
        isExAuth = (String) cacheData.get("isExAuth");
        if (isExAuth == null)
        {
            isExAuth = new Boolean(false).toString();
        }
    }

    String pageName = (String)page.getName();
    // On the General step of a new user, the typed name from the request is used; every other case
    // reads the cached name. Either form may be a hash and is resolved below.
    if(  pageName.equals( "admin/rep/editUser") &&
         ( operation.equals("add") || operation.equals("createLike") ) )
    {
        userName = (String) event.getParameter("userName");
    }
    else
    {
        userName = (String) cacheData.get("userName");
    }

    // for edit, convert Hashtable key to username
    userName = PrivData.resolveHashtoUserName(request, cacheStr, userName);

    // Self-edit refusal, as in doGoTo.
    if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
    {
       getEditSelf(context, null);
       newpage = new Page("admin/rep/editUser");
       newpage.setProperty("updateResult", "updateFailed");
       return doNull(context, newpage, event);
    }

    PageUtil.decodePageProperties(page);
    CacheManager cacheMgr =
        (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // On the General step the request values are saved first, so checkPage and verifyUser see what
    // was just typed.
    if (page.getName().equals("admin/rep/editUser"))
    {
      String password     = (String) event.getParameter("userPassword");

      if( password == null || password.length() < 1)
        password = "";

      String passwordVerify = (String) event.getParameter("verifyPassword");

      if( passwordVerify == null || passwordVerify.length() < 1)
        passwordVerify = "";

      String email        = (String) event.getParameter("emailAddress");

      if (email == null || email.length() < 1)
        email = "";

      ServletContext sContext = (ServletContext)context.getService(ServletContext.class, null);
      boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sContext);
      String isSuper      = (String) event.getParameter("isSuper");
      // In the embedded console the database privilege choice decides super status: SUPER_USER
      // makes isSuper "true", and any other choice, null included, is cached as dbUserPriv for
      // doFinish.
      if(bIsEmbeddedDB)
      {
          String userPriv = (String) event.getParameter("dbUserPriv");
          if((userPriv != null) && ("SUPER_USER".equals(userPriv)))
              isSuper = "true";
          else
              cacheData.put("dbUserPriv", userPriv);
      }
      if (isSuper == null || isSuper.length() < 1)
        isSuper = "false";

      // An unchecked grantSelectCatalog box sends no parameter, so null is stored as "false".
      if(bIsEmbeddedDB)
      {
          String grantCatalogRole = (String) event.getParameter("grantSelectCatalog");
          if(grantCatalogRole == null)
              grantCatalogRole = "false";
          cacheData.put("grantSelectCatalog", grantCatalogRole);
      }

      // Only new users have placeholder text removed here; edit keeps the SPLATS text so
      // verifyUser can tell an unchanged password.
      if (!operation.equals("edit"))
      {
        password = AdminUtil.removeSplats(password);

        passwordVerify = AdminUtil.removeSplats(passwordVerify);
      }

      // A blank password falls back to the cached pair, so a pair entered earlier survives a visit
      // to the General step with empty fields.
      if ((password == null) || (password.trim().length() <1))
      {
        String[] pwdFinish = (String[])cacheData.get("userPassword");

        if ((pwdFinish == null) || (pwdFinish.length < 2))
        {
            pwdFinish = new String[]{"", ""}; // fall back to empty passwords
        }

        if (pwdFinish[0] != null && pwdFinish[1] != null)
        {
              password = pwdFinish[0];
              passwordVerify  = pwdFinish[1];
        }
      }

      String passwords[] = {password, passwordVerify};

      cacheData.put("userPassword", passwords);
      cacheData.put("emailAddress", email);
      cacheData.put("isSuper", isSuper);
      cacheData.put("isExAuth", isExAuth);

      setCachedObject(context, cacheData);

      // checkPage runs after the cache write so it reads the new pair and flags.
      Page verifyPage = checkPage(context, page, event);
      cacheData = getCachedObject(context);
      isSuper = (String) cacheData.get("isSuper");
      if (!verifyPage.equals(page))
      {
        if (m_log.isInfoEnabled())
          m_log.info("checkPage failed returning to " + newpage.getName());

        newpage = verifyPage;
      }
      else
      {
        // verifyUser checks the name rules and the password pair; any message sends the user back
        // to the General step with the text cached.
        errMsg = verifyUser(userName, operation, password, passwordVerify, context, isExAuth);
        password = AdminUtil.removeSplats(password);
        passwordVerify = AdminUtil.removeSplats(passwordVerify);

        if(errMsg != null && errMsg.length() >= 1)
        {
            if (m_log.isInfoEnabled())
                m_log.info("Finish found error " +errMsg);

            newpage = new Page ("admin/rep/editUser");
            newpage.setProperty("updateResult", "updateFailed");

            cacheData = getCachedObject(context);
            cacheData.put("errMsg", errMsg);

            setCachedObject(context, cacheData);
        }
        else
        {
            newpage.setProperty("updateResult", "updateSucceeded");
        }
      }
    }
    else
    {
      if (m_log.isInfoEnabled())
        m_log.info("not editUser page");
      // On other steps only checkPage's result matters, and setData then stores the page's input.
      Page verifyPage = checkPage(context, page, event);
      if (!verifyPage.equals(page))
      {
        newpage = verifyPage;
      }
      // the finish step cannot be reached from the select page
      else if (pageName.equals("admin/rep/selectUser"))
      {
        m_log.warn("Cannot go from select page to finish page");
        newpage = verifyPage;

        newpage.setProperty("updateResult", "updateFailed");
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        errMsg = errMsg + rb.getString("ERROR_NO_NAME");
      }
      else
      {
        setData(context, page, event);
        newpage.setProperty("updateResult", "updateSucceeded");
      }
    }

    // The resolved name and isExAuth are put into the cache object; doNull then shows the chosen
    // page.
    if( userName != null )
    {
        cacheData.put("userName", userName);
    }
    cacheData.put("isExAuth", isExAuth);

    return doNull(context, newpage, event);
  }

    /**
     *  handle FINISH button in edit user screen
     */
    public static EventResult doFinish(BajaContext context, Page page, PageEvent event) throws Throwable
    {
    	int i = 0;
        int j = 0;
        if (m_log.isInfoEnabled())
            m_log.info("entry");

        Hashtable cacheData = getCachedObject(context);
        Page newPage = null;
        // The done flag is set after a successful save, and getAttributes removes it. A Finish
        // arriving while it is set only redirects to the user list without calling the database
        // again.
        String done = (String) cacheData.get("done");
        if (done != null)
        {
            if (m_log.isDebugEnabled())
                m_log.info("Found DONE - returning");

            newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));
            return new EventResult(newPage);
        }
        String isSuper = (String) cacheData.get("isSuper");
        OracleCallableStatement stmt = null;
        OracleCallableStatement stmtDeleteUser = null;
        boolean finished = false;
        Connection conn = null;
        String userName = null;
        String password = null;
        String passwordVerify = null;
        String passwords[] = null;
        String email = "";
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        String operation = (String) cacheData.get("operation");
        ConnectionService connSrc =
			(ConnectionService)ServiceUtil.getService(
					context, ConnectionService.class.getName());

        String errMsg = "";
        // Width of each target privilege row, used to size an empty default and to walk the flag
        // columns.
        int columns = PrivData.getColumnSize(context, cacheData);
        Object thisPriv[] = null;
        Object[] rolesOArray = new Object[0];
        Object[] emailOArray = new Object[0];
        String thisGuid = "";
        String jobName = "";
        String jobType = "";
        String jobPriv = "";
        // A single blank marks "not set"; in the embedded console it is replaced by the cached
        // grantSelectCatalog value.
        String grantSelectCatalogRole = " ";

        //check if the user is authenticated via external user
        String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
        if (isExAuth == null)
            isExAuth = (String) cacheData.get("isExAuth");

        //check if this is invoked by clicking 'Finish' button on the create/edit
        //user screen
        page.getName();
        // Finish pressed on the edit screen takes its values from the request. Any other page
        // takes them from the cache (its own form data saved there first, as finish does), where
        // a missing password pair is treated as two empty strings.
        if(page.getName().equals("admin/rep/editUser"))
        {
            // For edit, the name comes from the page property; for a new user, from the typed
            // field. Both are resolved from hash form.
            if (!operation.equals("edit"))
            {
                userName = event.getParameter("userName");
                userName = PrivData.resolveHashtoUserName(request,
                    cacheStr, userName);
            }
	        else
            {
                userName = PageUtil.getDecodedProperty(page, "userName");
                userName = PrivData.resolveHashtoUserName(request,
                    cacheStr, userName);
            }
            password = event.getParameter("userPassword");
            if (password == null || password.length() < 1) {
                password = "";
            }
            passwordVerify = event.getParameter("verifyPassword");
            if (passwordVerify == null || passwordVerify.length() < 1) {
                passwordVerify = "";
            }
            email = event.getParameter("emailAddress");
            if (email == null || email.length() < 1) {
                email = "";
            }
            isSuper = event.getParameter("isSuper");
            passwords = new String[] { password, passwordVerify };
        } else {
            // Any other page is saved into the cache by setData first, and then all values come
            // from the cache.
            setData(context, page, event);
            userName = (String) cacheData.get("userName");
            passwords = (String[])cacheData.get("userPassword");
            if(passwords == null || passwords.length < 2) {
                passwords = new String[] { "", "" };
            }
            password = passwords[0];
            password = AdminUtil.removeSplats(password);
            passwordVerify = passwords[1];
            email = (String) cacheData.get("emailAddress");
            isSuper = (String) cacheData.get("isSuper");
        }
        String thisUser = LoginUtil.getUserName(session);
        // The signed-in user can never be changed here; the case-insensitive match returns to the
        // General step.
        if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
            getEditSelf(context, null);
            newPage = new Page("admin/rep/editUser");
            newPage.setProperty("updateResult", "updateFailed");
            newPage.setProperty("operation", operation);
            newPage.setProperty("userName", userName);
            return doNull(context, newPage, event);
        }

        // A failed check leaves the redirect target decided below; only success builds and sends
        // the database call.
        newPage = checkPage(context, page, event);
        cacheData = getCachedObject(context);
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        if (!newPage.equals(page)) {
            // failed checks
            m_log.warn("error in checkpage");
        }
        else
        {
            String roles[][] = (String[][]) cacheData.get("roles");
            if (roles == null)
            {
                roles = new String[0][2];
            }
            // Without cached flags, the defaults in DEFAULT_SYSTEM_PRIVS are copied so the array
            // has SYS_PRIV_LEN entries.
            String sysPrivs[] = (String[]) cacheData.get("sys_privs");
            if (sysPrivs == null)
            {
                sysPrivs = new String[SYS_PRIV_LEN];
                System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivs, 0, SYS_PRIV_LEN);
            }
            String targetPrivs[][] = (String[][]) cacheData.get("selected_target_privs");
            if (targetPrivs == null)
            {
                targetPrivs = new String[0][columns];
            }
            GenDataObjectList jobPrivs = null;
            // Job privileges are sent only when editing; new users start without job grants.
            if (operation.equals("edit"))
            {
                jobPrivs = (GenDataObjectList) cacheData.get("selected_job_privs");
            }
            if (isSuper == null)
            {
                isSuper = "false";
            }
            String oldEmail = null;
            Vector emailVector = new Vector();
            if (operation.equals("edit"))
            {
                oldEmail = (String) cacheData.get("oldEmailAddress");
            }
            if (email == null)
            {
                email = "";
            }
            else {
                // Addresses may be separated by commas and spaces, and duplicates are dropped
                // while keeping order. For example, "a@x, b@y,a@x" becomes [a@x, b@y].
                StringTokenizer tokens = new StringTokenizer(email, ", ");
                while (tokens != null && tokens.hasMoreTokens()) {
                    String value = (String) tokens.nextToken();
                    value = value.trim();
                    boolean valueExists = emailVector.contains(value);
                    if (!valueExists) {
                		emailVector.addElement(value);
                        if (m_log.isDebugEnabled())
                            m_log.debug("adding email address "+value+" to "+thisUser);
                    }
                }
            }
            emailOArray = new Object[emailVector.size()];
            for(i=0 ; i < emailVector.size() ; i++ ) {
                emailOArray[i] = emailVector.elementAt(i);
            }
            if (oldEmail == null)
            {
                oldEmail = "";
            }

            // userPrivs names the user-defined privilege columns, in order, that init or
            // viewUserData cached.
            String[] userPrivs = (String[])cacheData.get("userPrivs");

            boolean bIsEmbeddedDB = false;
            try
            {
				conn = connSrc.getConnection(context.getServletRequest());

				if (conn == null)
				{
					m_log.error("Connection is null");
					errMsg += rb.getString("NULL_CONNECTION");
				}
				else
				{
				    int ii;
					// each entry: name, type, guid, target name, target type, flag
					Vector privsVector = new Vector();
					// A super user gets one SUPER_USER entry with type 0 and NULL_GUID, and no
					// role or target entries; the roles array stays empty.
					if (isSuper.equals("true"))
					{
						thisPriv = new Object[6];
						thisPriv[0] = "SUPER_USER";
						thisPriv[1] = new Integer(0);
						thisPriv[2] = NULL_GUID;
						thisPriv[3] = null;
						thisPriv[4] = null;
						thisPriv[5] = new Integer(0);
						privsVector.addElement(thisPriv);
					}
					else
					{
						ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
						bIsEmbeddedDB = oracle.sysman.emSDK.svlt.EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
						// The embedded console sends one entry holding the dbUserPriv choice
						// instead of the checkbox flags.
						if(bIsEmbeddedDB)
						{
							String s = (String)cacheData.get("dbUserPriv");
							thisPriv = new Object[6];
							thisPriv[0] = s;
							thisPriv[1] = new Integer(0);
							thisPriv[2] = NULL_GUID;
							thisPriv[3] = null;
							thisPriv[4] = null;
							thisPriv[5] = new Integer(0);
							privsVector.addElement(thisPriv);
						}
						else
						{
							// Standalone checkbox index to privilege name: 0 VIEW_ANY_TARGET, 1
							// CREATE_TARGET, 2 USE_ANY_BEACON, 3 EM_MONITOR, 4 PUBLISH_REPORT.
							// Only flags equal to "true" produce an entry.
							for (ii = 0; ii < SYS_PRIV_LEN; ii++)
							{
								if (sysPrivs[ii] != null && sysPrivs[ii].equals("true"))
								{
									thisPriv = new Object[6];
							        thisPriv[1] = new Integer(0);
							        thisPriv[2] = NULL_GUID;
							        thisPriv[3] = null;
							        thisPriv[4] = null;
							        thisPriv[5] = new Integer(0);

									if(ii == 0)
									{
										if (m_log.isDebugEnabled())
											m_log.debug("Adding VIEW_ANY_TARGET");
										thisPriv[0] = "VIEW_ANY_TARGET";
									}
									else if(ii == 1)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding CREATE_TARGET");
										 thisPriv[0] = "CREATE_TARGET";
									}
									else if(ii == 2)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding USE_ANY_BEACON");
										 thisPriv[0] = "USE_ANY_BEACON";
									}
									else if(ii == 3)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding EM_MONITOR");
										 thisPriv[0] = "EM_MONITOR";
									}
									else if(ii == 4)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding PUBLISH_REPORT");
										 thisPriv[0] = "PUBLISH_REPORT";
									}

									privsVector.addElement(thisPriv);

								}
							}
						}
						// Each "true" flag from column 5 on becomes one entry. Columns 5 to 7 are
						// TARGET_PRIVS with type 1, and the last two are group privileges with
						// type 2, only for rows whose column 4 is "1". Columns in between are
						// user-defined privileges with type 1 and flag 1; for example, with
						// columns 12, column 9 maps to userPrivs[1].
						for (i = 0; i < targetPrivs.length; i++)
						{
							for (j = 5; j < columns; j++)
							{
								if (targetPrivs[i][j].equals("true"))
								{
									thisPriv = new Object[6];
									if (j < 8)
									{
										if (m_log.isDebugEnabled())
											m_log.debug("Granting privilege " + TARGET_PRIVS[j - 5] + " on target " + targetPrivs[i][0] + " " + targetPrivs[i][1] + " to " + userName);
										thisPriv[0] = TARGET_PRIVS[j - 5];
										thisPriv[1] = new Integer(1);
										thisPriv[5] = new Integer(0);
									}
									else if (j >= columns - 2)
									{
										if (targetPrivs[i][4].equals("1"))
										{
											if (m_log.isDebugEnabled())
												m_log.debug("Granting privilege " + TARGET_GROUP_PRIVS[j - (columns - 2)] + " on target " + targetPrivs[i][0] + " " + targetPrivs[i][1] + " to " + userName);
											thisPriv[0] = TARGET_GROUP_PRIVS[j - (columns - 2)];
											thisPriv[1] = new Integer(2);
											thisPriv[5] = new Integer(0);
										}
										else
										{
											//not a group target
											m_log.error("Found group privilege " + TARGET_GROUP_PRIVS[j - (columns - 2)] + " for non-group target " + targetPrivs[i][2] + " " + targetPrivs[i][3]);
											continue;
										}
									}
									else
									{
										// A user-defined column without a matching cached name is
										// skipped.
										if ((j - 8) > userPrivs.length || userPrivs[j - 8] == null)
										{
											continue;
										}
										else
										{
						                    if (m_log.isDebugEnabled())
						                        m_log.debug("Adding privilege" + userPrivs[j - 8] + " to " + userName);
											thisPriv[0] = userPrivs[j - 8];
											thisPriv[1] = new Integer(1);
											thisPriv[5] = new Integer(1);
										}
									}
									// Target entries carry no GUID; the target is named by columns
									// 0 and 1 of the row.
									thisPriv[2] = NULL_GUID;
									thisPriv[3] = targetPrivs[i][0];
									thisPriv[4] = targetPrivs[i][1];
									privsVector.addElement(thisPriv);
								}
							}
						}
						// Only non-super users reach this, so their chosen role names become the
						// roles array.
						rolesOArray = new Object[roles.length];
						for(i=0 ; i < rolesOArray.length ; i++) {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Adding role " + roles[i][0] + " to " + userName);
							rolesOArray[i] = roles[i][0];
						}
					}
					// Each job privilege row becomes an entry of type 3 with the job GUID as
					// bytes. FULL is sent when its box is "true"; otherwise VIEW is sent, except
					// for super users, who get no VIEW-only job entries.
					if (jobPrivs != null)
					{
						int jobPrivlen = jobPrivs.getMax();
						for (i = 0; i < jobPrivlen; i++)
						{
							thisPriv = new Object[6];
							try
							{
								DictionaryData temp = (DictionaryData)jobPrivs.getActualItem(i);
								if (temp == null)
								{
									m_log.warn("jobPriv index " + i + " is null");
									continue;
								}
								thisGuid = (String) temp.selectValue(null, "jobGuid");
								jobName = (String) temp.selectValue(null, "value");
								jobType = (String) temp.selectValue(null, "TYPE");
								jobPriv = (String) temp.selectValue(null, JOB_PRIV_TYPES[1]);
								// The GUID text is converted to bytes; a conversion failure is
								// logged and that job is left out.
								byte thisg[] = AdminUtil.hexToByte(thisGuid);
								if (jobPriv != null && jobPriv.equals("true"))
								{
									thisPriv[0] = JOB_PRIV_TYPES[1];
								}
								else if (isSuper.equals("true"))
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Skipping privilege " + JOB_PRIV_TYPES[0] + " for " + jobName);
									continue;
								}
								else
								{
									thisPriv[0] = JOB_PRIV_TYPES[0];
								}
								thisPriv[1] = new Integer(3);
								thisPriv[2] = thisg;
								thisPriv[3] = jobName;
								thisPriv[4] = jobType;
								privsVector.addElement(thisPriv);
								if (m_log.isDebugEnabled())
									m_log.debug("Added job privilege " + jobName + " " + jobType + " " + thisGuid + " " + thisPriv[0] + " to privileges");
							}
							catch (Exception e)
							{
								m_log.error("Invalid guid: " + thisGuid + " jobName=" + jobName);
							}
						}
					}
					// The vector of six-element rows becomes an Object[][] so it can be wrapped as
					// the MGMT_USER_PRIVILEGES collection.
					Object[][] privsOArray = new Object[privsVector.size()][6];
					for(i=0 ; i < privsOArray.length ; i++) {
						privsOArray[i] = (Object[])privsVector.elementAt(i);
					}
					// Role names and e-mail addresses both use the SMP_EMD_STRING_ARRAY collection
					// type.
					ArrayDescriptor rolesDesc =
						ArrayDescriptor.createDescriptor(
							"SMP_EMD_STRING_ARRAY",
							conn);
					ARRAY rolesArray = new ARRAY(rolesDesc, conn, rolesOArray);
					ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES", conn);
					if (m_log.isDebugEnabled())
					   m_log.debug("privsDesc.getBaseType="+new Integer(privsDesc.getBaseType()).toString()
					   +" privsDesc.getBaseName="+privsDesc.getBaseName()
					   +" privsDesc.getArrayType="+new Integer(privsDesc.getArrayType()).toString());

					ARRAY privsArray = new ARRAY(privsDesc, conn, privsOArray);
					ArrayDescriptor emailDesc =
						ArrayDescriptor.createDescriptor(
							"SMP_EMD_STRING_ARRAY",
							conn);
					ARRAY emailArray = new ARRAY(emailDesc, conn, emailOArray);
					ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
					bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
					if(bIsEmbeddedDB)
					{
						grantSelectCatalogRole = (String)cacheData.get("grantSelectCatalog");
					}

                    boolean bIsExistingDBUser = false;
					// Procedure choice: edit uses modify_dbconsole_user (six arguments) in the
					// embedded console or modify_user (five). A new user uses create_user
					// standalone, create_user_dbconsole when the database user does not exist yet,
					// and make_em_user_dbconsole for an existing database user.
					if (operation.equals("edit"))
					{
							if(bIsEmbeddedDB)
							{
								stmt =
										(OracleCallableStatement) conn.prepareCall("begin mgmt_user.modify_dbconsole_user(?,?,?,?,?,?); end; ");
							}
							else
								stmt =
									(OracleCallableStatement) conn.prepareCall("begin mgmt_user.modify_user(?,?,?,?,?); end; ");
					}
					else
					{
						if(bIsEmbeddedDB)
						{
							bIsExistingDBUser = isExistingDBUser(context, userName.toUpperCase());
						}
							if(!bIsEmbeddedDB)
							{
								stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.create_user(?,?,?,?,?); end; ");
							}
							else
							{
								if(!bIsExistingDBUser)
								{
									stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.create_user_dbconsole(?,?,?,?,?); end; ");
								}
								else
								{
									stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.make_em_user_dbconsole(?,?,?,?,?); end; ");
								}
							}
					}
					stmt.clearParameters();
					stmt.setString(1, userName);

					//check if this is external user
                    if ( OSSOLogin.isExternAuthEnabled() &&
                         (operation.equals("add")||operation.equals("createLike")))
                    {
						// An external add or createLike replaces the statement prepared above with
						// the six-argument create_user. It always passes the fixed password
						// "dummy" and the authentication code: 2 for sso, 3 for euser, 0
						// otherwise.
						String authType=(String) cacheData.get("authType");
                        if (m_log.isDebugEnabled())
                            m_log.debug("doFinish: add ex authType=" + authType);

						stmt =
								(OracleCallableStatement) conn.prepareCall("begin mgmt_user.create_user(?,?,?,?,?,?); end; ");
						password = "dummy";
						stmt.clearParameters();
						stmt.setString(1, userName);
						stmt.setString(2, password);
						stmt.setString(3, email);
						stmt.setARRAY(4, rolesArray);
						stmt.setARRAY(5, privsArray);
							if (authType != null && authType.equals("sso"))
							{
								stmt.setInt(6, 2); //sso - 2
							}
							else if(authType != null && authType.equals("euser"))
							{
								stmt.setInt(6, 3); //euser - 3
							}
							else
							{
								stmt.setInt(6, 0); //internal - 0
							}
					}
					else if(operation.equals("add") && bIsEmbeddedDB && bIsExistingDBUser)
					{
						// make_em_user_dbconsole takes no password, so the arguments move up one
						// position: e-mail, roles, privileges and the catalog-role flag (1 or 0).
						stmt.setARRAY(2, emailArray);
						stmt.setARRAY(3, rolesArray);
						stmt.setARRAY(4, privsArray);
						if(grantSelectCatalogRole != null &&
								grantSelectCatalogRole.equals("true"))
						{
							stmt.setInt(5, 1);
						}
						else
						{
							stmt.setInt(5, 0);
						}
					}
					else
					{
						// Remaining procedures take name, password, e-mail, roles and privileges.
						// The embedded edit call adds a sixth argument, the catalog-role flag.
						stmt.setString(2, password);
						stmt.setARRAY(3, emailArray);
						stmt.setARRAY(4, rolesArray);
						stmt.setARRAY(5, privsArray);
						if(bIsEmbeddedDB && operation.equals("edit"))
						{
							if(grantSelectCatalogRole != null &&
									grantSelectCatalogRole.equals("true"))
							{
								stmt.setInt(6, 1);
							}
							else
							{
								stmt.setInt(6, 0);
							}
						}
					}

					// finished drives the commit or rollback in the finally block.
					stmt.execute();
	                finished = true;
	            }
			}
			catch (SQLException e)
			{
			    String errorMsg = e.getMessage();
	            m_log.error(e.getMessage());
				// Error mapping by message text or code. ORA-01031 gives INS_PRIV_CREATE_USER_ERR.
				// Code 47410 gives the realm message and still counts as finished, so it commits.
				// ORA-20230 in the embedded console drops the user and runs the same call again
				// before reporting.
				if (errorMsg != null && errorMsg.indexOf("ORA-01031") != -1)
					errMsg += MessageFormat.format(rb.getString("INS_PRIV_CREATE_USER_ERR"), new Object[] { userName });
				else if (errorMsg != null && e.getErrorCode() == 47410)
				{
					errMsg += rb.getString("REALM_VOILATION_ERR");
					finished = true;
				}
				else if (errorMsg != null && errorMsg.indexOf("ORA-20230") != -1)
				{
				  if(bIsEmbeddedDB)
				  {
					stmtDeleteUser =
						(OracleCallableStatement) conn.prepareCall(
							"begin mgmt_user.drop_user(?); end; ");
					stmtDeleteUser.clearParameters();
					stmtDeleteUser.setString(1, userName);
					stmtDeleteUser.execute();
					stmt.execute();
			        finished = true;
			      }
				  // Create errors other than those above get USER_CREATE_ERR, TARGET_ERR when
				  // ORA-20224 appears, and then the raw database text.
				  errMsg += rb.getString("USER_CREATE_ERR");
				  if(errorMsg.indexOf("ORA-20224") != -1)
				  {
					errMsg += rb.getString("TARGET_ERR");
				  }
			      errMsg += errorMsg;
				}
				else
					errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] { e.getMessage() });
			}
			catch (Exception e)
			{
			    m_log.error(e.getMessage(), e);
				errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] { e.getMessage()});
			}
			finally
			{
				if(stmtDeleteUser != null)
				{
					JDBCUtil.close(stmtDeleteUser);
				}
				// Commit or rollback happens only when a statement was prepared; the connection is
				// closed in every case.
				if (stmt != null)
				{
					JDBCUtil.close(stmt);
					try
					{

						if (finished)
							conn.commit();
						else
							conn.rollback();
					}
					catch (SQLException e)
					{
			    		m_log.error(e.getMessage());
						errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] { e.getMessage()});
					}
					catch (Exception e)
					{
			    		m_log.error(e.getMessage(), e);
						errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] { e.getMessage()});
					}
				}
				JDBCUtil.close(conn);

			}
		// The default result is a redirect to the user list; errors replace it below.
		newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));
        if (errMsg != null && (errMsg.length() >= 1))
        {
            if (m_log.isInfoEnabled())
                m_log.info("error in update setting operation="+operation);

            cacheData = getCachedObject(context);
            // An edit that fails with ORA-20217 returns to the list and drops availableUsers.
            // Every other error returns to the General step with the typed values restored in the
            // cache.
            if(operation.equals("edit") && errMsg.indexOf("ORA-20217")>=0 ) {
                newPage = new Page("admin/rep/userAdmin");
                cacheData.remove("availableUsers");
            }
            else {
                newPage = new Page("admin/rep/editUser");
                cacheData.put("operation", operation);
                cacheData.put("userName", userName);
                if(passwords != null && passwords.length == 2) {
                   cacheData.put("userPassword", passwords);
                }
                cacheData.put("emailAddress", email);
                cacheData.put("isSuper", isSuper);
                cacheData.put("isExAuth", isExAuth);
            }
            if(operation.equals("createLike")) {
                String oldUserName = (String)cacheData.get("oldUser");
                cacheData.put("oldUser", oldUserName);
            }

            // Cached reference lists and the init flag are removed so the next wizard page reloads
            // them. Roles are also removed when the text contains 20205, and selected target
            // privileges when it contains 20206.
            cacheData.remove("availRole");
            if (errMsg.indexOf("20205") >= 0)
                cacheData.remove("roles");
            cacheData.remove("availTargets");
            if (errMsg.indexOf("20206") >= 0) {
                cacheData.remove("selected_target_privs");
            }
            cacheData.remove("init");
            newPage.setProperty("updateResult", "updateFailed");
            m_log.warn("errMsg="+errMsg);
            cacheData.put("errMsg", errMsg);

            setCachedObject(context, cacheData);
            return doNull(context, newPage, event);
        }

        if (m_log.isInfoEnabled())
            m_log.info("Success - setting DONE");

		newPage.setProperty("updateResult", "updateSucceeded");
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// On success the whole wizard cache is reset, and a fresh cache receives the done flag and
		// the success message that getAttributes shows.
		cacheMgr.resetCachedObject(session, cacheStr);

		cacheData = getCachedObject(context);
		cacheData.put("done", "done");
        // reset blackout targets cache
        cacheMgr.resetCachedObject(session, "blackout_cache");
        // Edit and create use different success texts, each naming the user.
        String sucMsg = null;
		if(operation.equals("edit"))
			sucMsg = MessageFormat.format(rb.getString("EDIT_USER_SUCCESS_MSG"), new Object[]{userName});
		else
			sucMsg = MessageFormat.format(rb.getString("CREATE_USER_SUCCESS_MSG"), new Object[]{userName});
		cacheData.put("sucMsg", sucMsg);
		setCachedObject(context, cacheData);
        }
        return new EventResult(newPage);
    }

  /* Checks whether a database user with the given name exists. */
  private static boolean isExistingDBUser(BajaContext bajaContext, String userName) {
    // The caller passes an upper-cased name and the query matches it exactly. A connection or SQL
    // failure is logged and returns false.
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
            stmt = (OraclePreparedStatement)conn.prepareStatement("select username from dba_users where username=?");
          stmt.clearParameters();
        stmt.setString(1, userName);
        results = stmt.executeQuery();
        // Any returned row means the database user exists.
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
    return found;
  }


  /**
   * Handles a column sort on the target privilege grid. It saves the visible rows first and then
   * records the sort column and direction for the list builder.
   */
  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent event) throws Throwable {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    Hashtable cacheData = getCachedObject(bajaContext);
    setData(bajaContext, page, event);
    PageUtil.decodePageProperties(page);
    String source = event.getParameter("source");
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    // The requested direction is the opposite of the current one. A column reported as "ascending"
    // is stored as ascending "false"; any other state gives "true".
    String ascending = "true";
    if ("ascending".equals(sortState))
    {
      ascending = "false";
    }
    // Only the target privilege table's sort is remembered; other sources just redisplay.
    if("roleAdminTargetPrivsTable".equals(source)) {
      cacheData.put("targetPrivSortIndex", sortValue);
      cacheData.put("targetPrivSortAscending", ascending);
    }

    setCachedObject(bajaContext, cacheData);
    return doNull(bajaContext, page, event);
  }


  /**
   * Applies a batch action on the target privilege grid through setData, which also calls
   * PrivData.doGenericBatch, and shows the same page with any error cached.
   */
  public static EventResult doBatch(BajaContext bajaContext, Page page, PageEvent event) {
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

  /**
   * Stores the trimmed filter text as the searchName page property, which getAttributes passes to
   * the user query.
   */
  public static EventResult doSearch(BajaContext bajaContext, Page page, PageEvent event) {

    if (m_log.isInfoEnabled()) {
        m_log.info("doSearch : Entry");
        m_log.info("doSearch : Entry "+page.getProperty("DELETE_SUC"));
    }
    String searchName=null;
    EventResult result = null;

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


  /**
   * Discards the whole session cache before showing the page, so lists and wizard state are loaded
   * again.
   */
  public static EventResult doRefresh(BajaContext bajaContext, Page page, PageEvent event) {
    if (m_log.isInfoEnabled()) {
        m_log.info("entry");
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session =  request.getSession();
    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    cacheMgr.resetCachedObject(session,cacheStr);

    return doNull(bajaContext, page, event);
  }


  /* do nothing but go to the original page to show the updated data */
  public static EventResult doNull(BajaContext bajaContext, Page page, PageEvent event) {
    // Every event result in this class passes through here, which sets the same help topic before
    // showing the page.
    Help.setHelpTopic(bajaContext, "oem_admin_cs_cfg_admin");
    return new EventResult(page);
  }


  /**
   * Repository step numbers to pages: 1 editUser, 2 editUserChoice, 3 editUserSysPriv, 4
   * editUserTargets, 5 editUserTargetPrivs, 6 the summary. Unknown values go to editUser.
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

      // Super users have no target privilege step, so step 5 sends them back to the General step.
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
   * External-add numbering, shifted by one for the selectUser step: 1 selectUser, 2 editUser, up
   * to 7 for the summary. Step 6 falls back to editUser for super users, as in the repository map.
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
      String isSuper = (String)cacheData.get("isSuper");
      if(isSuper != null && isSuper.equals("true")){
        newpage = new Page("admin/rep/editUser");
      }

    }  else if (value.equals("7")) {
      newpage = new Page("admin/rep/editUserSummary");
      // The summary branch also writes the cache passed in, so the summary provider reads the
      // current values.
      setCachedObject(bajaContext, cacheData);
    } else {
      newpage = new Page("admin/rep/editUser");
    }

    return newpage;
  }


  /**
   * Builds the edit link for a user list row. The page gets userName (the hash the caller passes)
   * and operation, and the doLoad event checks both properties.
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
   * Link back to the user list with the refresh event, which empties the session cache.
   */
  protected static String getCancelDest(BajaContext bajaContext) {
      ArrayMap userMap = new ArrayMap(0);
      String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event","refresh");
      return PageUtil.getDestination(pageName, userMap, eventParams);  	  
  }  

  /**
   * Builds a link back to a page, the user list by default, with the user name and event. Any
   * non-null operation is sent as "viewTargets".
   */
  protected static String  getReturnUrl(BajaContext bajaContext, String page, String event,  String userName, String operation) {
    ArrayMap eventParams = new ArrayMap(1);
    ArrayMap userMap = new ArrayMap(2);
    String pageName="";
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
    if(operation != null) userMap.put("operation", "viewTargets");

    if(event != null) eventParams.put("event", event);
    return PageUtil.getDestination(pageName, userMap, eventParams);
  }


  /**
   * Returns the collected messages, or an empty string when the input is acceptable. Name rules
   * apply only to add and createLike, and password rules are skipped for external users and for
   * adding an existing embedded database user.
   */
  public static String verifyUser(String userName, String operation, String password, String verifyPassword, BajaContext bajaContext, String isExAuth) {
    if(m_log.isInfoEnabled()) {
      m_log.info("Entry userName="+userName+" operation="+operation + ", isExAuth=" + isExAuth);
    }
    String errMsg = "";

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
    // Names are trimmed first. The limit is 256 characters with external authentication and 30
    // otherwise, and AdminUtil.verifyName must accept the name.
    if(operation.equals("add") || operation.equals("createLike")) {
      if(userName == null || userName.trim().length() < 1) {
        errMsg = rb.getString("ERROR_NO_NAME");
      }else { userName = userName.trim();
        if(OSSOLogin.isExternAuthEnabled()){
          if(userName.length() > 256) {
            errMsg = MessageFormat.format(rb.getString("ERROR_USERNAME_TOO_LONG"), userName, (new Integer(256)).toString());
          }
        } else {
          if(userName.length() > 30) {
            errMsg = MessageFormat.format(rb.getString("ERROR_USERNAME_TOO_LONG"), userName, (new Integer(30)).toString());
          }
        }
        if(!AdminUtil.verifyName(userName)) {
          errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"), userName);
        }
      }
    }

    if((isExAuth == null || !isExAuth.equals("true")) && !(operation.equals("add") && bIsEmbeddedDB  && isExistingDBUser(bajaContext, userName.toUpperCase()))){

      // Placeholder text is removed and the value trimmed. An edit whose two fields end up empty
      // skips the checks below and keeps the current password.
      if(password != null) {// allow to save the data without asking for the password
        // for the users who already have password even if new password is empty
        password = AdminUtil.removeSplats(password);
        password = password.trim();
      }
      if(verifyPassword != null) {
        verifyPassword = AdminUtil.removeSplats(verifyPassword);
        verifyPassword = verifyPassword.trim();
      }
      // Checks run when creating, or when an edit supplies any password text.
      if(operation.equals("add") || operation.equals("createLike") || password.length()>0 || verifyPassword.length()>0) {
      // verify options
      if(bIsEmbeddedDB && (password == null || password.length() < 1) && ( verifyPassword == null || verifyPassword.length() < 1) && !isExistingDBUser(bajaContext, userName.toUpperCase())) {
        // A new embedded console user with both fields empty cannot be created, so this message
        // alone is returned at once.
        errMsg = errMsg + MessageFormat.format(rb.getString("INS_PRIV_CREATE_USER_ERR"), userName.toUpperCase());
        return errMsg;
      }
      // Messages are joined with a newline. The verify checks form an else-if chain, so the match
      // and content checks run only when the verify field is present and within 32 characters; for
      // example, password "abc" with an empty verify gives only ERROR_NO_PASSWORD_VERIFY.
      if( password == null || password.length() < 1) {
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

        // Password content rules apply only without external authentication.
        if(!OSSOLogin.isExternAuthEnabled()){ // OSSO turn off the validation
          if(!AdminUtil.verifyName(password,true)){
            if(errMsg.length()>0) errMsg += "\n";
            errMsg += rb.getString("ERROR_PASSWORD_INVALID");
          }
        }
      }
    }
    }

    return errMsg;
  }


  /**
   * Fetches the user rows shown on the admin list as [display name, access text] pairs. It also
   * caches hasInvalid and any error text, and returns null when the query fails.
   */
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
          // Standalone uses mgmt_user.get_users with the filter and a mode of 2 when external
          // authentication is enabled, 0 otherwise. The embedded console uses get_users_dbconsole
          // with the filter only.
          if (! bIsEmbeddedDB)
          {
            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.get_users(?,?,?); end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.setString(3, searchName);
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
          // Cursor columns: name, delete-in-progress flag, access kind and valid flag.
          while ( users.next() ) {
            String name = users.getString(1);
            int delete = users.getInt(2);
            String superUser = users.getString(3);
            String valid = users.getString(4);
            // A user being deleted gets the JOB_DELETING text appended, which
            // getAvailableUsersList recognises by suffix.
            if(delete == 1) {
              name += deleting;
            }
            // valid "0" overrides the access text with INVALID_USER and marks the list as having
            // invalid users.
            if(valid != null && valid.equals("0")) {
              superUser = invalidString;
              hasInvalid = true;
            } else if(superUser != null) {
              superUser = superUser.toUpperCase();
              // Access kinds map to bundle texts: NON_SUPER, SUPER_USER and OWNER. Unexpected or
              // null values are logged and shown as UNKNOWN.
              if(superUser.equals("NON_SUPER")) {
                superUser = nonSuperString;
              } else if(superUser.equals("SUPER_USER")) {
                superUser = superString;
              } else if(superUser.equals("OWNER")) {
                superUser = ownerString;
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
	JDBCUtil.close(conn);
	if (stmt!=null) JDBCUtil.close(stmt, users);
      }

      // A failure replaces, not appends, errMsg, and the text is left in the cache for
      // getAttributes to show.
      if(errMsg != null && errMsg.length() > 0) {
        cacheData.put("errMsg", errMsg);
      }

      if(hasInvalid) {
        cacheData.put("hasInvalid", "true");
      } else {
        cacheData.put("hasInvalid", "false");
      }

      setCachedObject(bajaContext, cacheData);
    }

    return userNames;
  }

  /**
   * Shortcut for an unfiltered list.
   */
  public static GenDataObjectList getAvailableUsersList(BajaContext bajaContext, ResourceBundle rb,DictionaryData data) {
      return(getAvailableUsersList(bajaContext,"",rb,data));
  }

  /**
   * Turns the rows from getAvailableUsers into table rows. It also sets which row starts selected
   * and which rows are disabled or link to the edit wizard.
   */
  public static GenDataObjectList getAvailableUsersList(BajaContext bajaContext, String searchName, ResourceBundle rb,DictionaryData data) {
    if (m_log.isInfoEnabled())
        m_log.info("Entry: searchName="+searchName);

    String[][] users = getAvailableUsers(bajaContext,searchName);
    Hashtable cacheData = getCachedObject(bajaContext);

    GenDataObjectList usersList = new GenDataObjectList(true);
    HttpServletRequest request = bajaContext.getServletRequest();


	HttpSession session =  bajaContext.getServletRequest().getSession();
  	String thisUser = LoginUtil.getUserName(session);
    searchName=searchName.trim().toUpperCase();

    String deleting = rb.getString("JOB_DELETING");
    String ownerString = rb.getString("REP_OWNER");
    String selectedIndx = "0";
    String hashString = "";

    // The first row not being deleted becomes the default selection. With no such row,
    // selectedIndx is left out of the data.
    if(users != null && users.length > 0) {
      for(int i=0;i<users.length;i++) {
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
        // Each row's link uses the hash of the name, which the edit wizard resolves back.
        hashString  =  PrivData.convertUserNametoHash(request, cacheStr, users[i][0]);
        // The owner row is disabled for everyone except the owner signed in as that user.
        if(users[i][1].equals(ownerString)) { // Owner is disabled always except when the oem user is trying to update himself.
          if(!thisUser.equals(users[i][0])) {
          oneRow.put("disabled","true");
          if(m_log.isDebugEnabled()) m_log.debug("Set disabled for "+ownerString);
        }
        } else { // Non Owner
          // Other rows link to the edit wizard unless the row is the signed-in user or is being
          // deleted, and rows being deleted are disabled.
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


   /**
   *
   *  Stores the data entered in the forms in variables
   *
   * @param context the rendering context
   * @param page the page being rendered
   * @param event holds the data to be rendered
   * @return String generated error messages
   */
  private static String setData(BajaContext context, Page page, PageEvent event)
  {

    if (m_log.isInfoEnabled()) m_log.info("Entry");

    // Copies the current page's form input into the cache, chosen by page name, and returns any
    // error text. Each wizard step uses it before moving on, so going forward keeps what the user
    // chose.
    PageUtil.decodePageProperties(page);
    String errMsg = "";
    String pageName = page.getName();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
      context,
      "oracle.sysman.emSDK.svc.cache.CacheManager" );

    HttpServletRequest request = context.getServletRequest();
    request.getSession();
    Hashtable cacheData = getCachedObject(context);
    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String email = "";
    String [] passwords = (String [])cacheData.get("userPassword");
    String password = "";
    String passwordVerify = "";
    String isSuper = "";
    String isExAuth = (String)cacheData.get("isExAuth");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

    String eventName = event.getName();
    // Row width for new target rows and for the grid columns read below.
    int columns = PrivData.getColumnSize(context, cacheData);
    String source = (String)event.getParameter("source");

    if (m_log.isDebugEnabled())
    {
      for(Enumeration parms = event.getParameterNames(); parms.hasMoreElements();)
      {
        String parm = (String)parms.nextElement();
        String val = (String)event.getParameter(parm);
        m_log.debug("Event parameter ="+parm+" value="+val);
      }
    }

    if (m_log.isInfoEnabled()) m_log.info("pageName="+pageName);

    // General step: fills the name if the cache has none, and stores e-mail and the super flag.
    // The password pair is taken from the request only when the cache holds no pair; otherwise the
    // cached pair is left as it is.
    if (pageName.equals("admin/rep/editUser"))
    {
      // Create and Edit User pages

      if ((userName == null) || (userName.length() < 1))
      {
        if ( operation.equals("edit") )
        {
          userName = PageUtil.getDecodedProperty(page, "userName");
        } // if
        else
        {
          userName = (String)event.getParameter("userName");
        } // else
        // The name from either source may be a hash and is resolved here.
        userName = PrivData.resolveHashtoUserName(request, cacheStr,
                                                  userName);
      }

      if ((passwords == null) || (passwords.length < 2))
      {
        password = (String)event.getParameter("userPassword");
        if ( password == null )  password = "";

        passwordVerify = (String)event.getParameter("verifyPassword");

        if ( passwordVerify == null )  passwordVerify = "";

        passwords = new String[] { password, passwordVerify };
        cacheData.put("userPassword", passwords);
      } // if

      email = (String)event.getParameter("emailAddress");

      if ((email == null) || (email.length() < 1))  email = "";

      isSuper = (String)event.getParameter("isSuper");

      if ((isSuper == null) || (isSuper.length() < 1))  isSuper = "false";

      cacheData.put("emailAddress", email);
      cacheData.put("isSuper", isSuper);

    } // if CREATE or EDIT

    else
    {
      // Steps after General keep the cached e-mail untouched.
      email = (String)cacheData.get("emailAddress");

      if (m_log.isInfoEnabled()) m_log.info("userName="+userName);

      if (pageName.equals("admin/rep/editUserChoice"))
      {
        // Roles step for creating or editting a user

        String[][] availRoles = (String[][])cacheData.get("availRole");

        // Available roles are loaded only once per wizard run and then reused from the cache.
        if ( availRoles == null )
        {
          // available roles are only loaded the first time we get to
          // the page as they shouldn't change
          availRoles = PrivData.getAvailableRoles(context, cacheData,
                                                  cacheStr);
          cacheData.put("availRole", availRoles);
        } // if

        // Process roles
        String[] tempRoles = event.getParameterValues("roleShuttle:trailing:items");
        // Each posted shuttle value can hold several encoded items, which
        // AdminUtil.getShuttleItems splits and adds to the vector.
        Vector tempRoleVector = new Vector();
        int i;

        // Remember the selections here as user may choose Edit or Privs
        if ( tempRoles == null )
        {
          tempRoles = new String[0];
          if (m_log.isDebugEnabled()) m_log.debug("tempRoles is null");
        } // if

        for( i=0; i<tempRoles.length; i++)
        {
          if (m_log.isDebugEnabled()) m_log.debug("tempRoles["+i+"]="+
                       tempRoles[i]);
          tempRoleVector = AdminUtil.getShuttleItems(tempRoles[i],
                                                     tempRoleVector);
        } // for

        // Copy back to the string array
        tempRoles = new String[tempRoleVector.size()];
        tempRoleVector.copyInto(tempRoles);

        // Make a copy of the role names on the right side of the
        // shuttle and sort it for easier comparisons
        Collator coll = Collator.getInstance(java.util.Locale.getDefault());
        // Both lists are sorted with the default-locale collator so they can be merged in one
        // pass. The sort reorders the cached availRole array in place.
        CollationKey[] keys = new CollationKey[tempRoles.length];
        CollationKey nullKey = coll.getCollationKey("");

        for(i=0; i<tempRoles.length; i++)
        {
          keys[i] = coll.getCollationKey(tempRoles[i]);
          if (keys[i] == null)
          {
            keys[i] = nullKey;
          }
        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys,tempRoles);

        CollationKey[] keys1 = new CollationKey[availRoles.length];

        for(i=0; i<availRoles.length; i++)
        {
          keys1[i] = coll.getCollationKey(availRoles[i][0]);
          if (keys1[i] == null)
          {
            keys1[i] = nullKey;
          }
        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys1,availRoles);

        // Walk down each list of items in one pass. This is more efficient
        // than searching availRoles for each item in temp roles and
        // is guaranteed to terminate especially when a very large
        // number of roles exist.
        String [][] newRoles = new String[tempRoles.length][2];
        int comp;
        int j =0;

        // Merge walk. A chosen name equal to an available one takes the available row with its
        // description. A chosen name that sorts first is new and gets an empty description, and an
        // available name that sorts first is skipped. For example, chosen [NEW, R2] against
        // available [PUBLIC, R2] gives [[NEW, ""], [R2, its description]].
        for (i=0; (i<tempRoles.length) && (j<availRoles.length);)
        {
          if ( m_log.isDebugEnabled()) m_log.debug("comparing temp "+
                       tempRoles[i]+" to "+availRoles[j][0]);

          comp = coll.compare(tempRoles[i], availRoles[j][0]);

          if ( comp == 0 )
          {
            // found a match, keep the availRoles for the temp since
            // they have the privileges for the role
            if ( m_log.isDebugEnabled()) m_log.debug("found a match");
            // The chosen entry shares the same array object as the available row.
            newRoles[i] = availRoles[j];
            i++;
            j++;
          } // if
          else if ( comp < 0 )
          {
            // this indicates a new user assigned role
            // neither match so default role priv and move to the next
            // role to shuttle
            if ( m_log.isDebugEnabled()) m_log.debug("temp < avail");
            newRoles[i][0] = tempRoles[i];
            newRoles[i][1] = "";
            i++;
          } // else if
          else
          {
            if ( m_log.isDebugEnabled()) m_log.debug("temp > avail");
            // skip this role
            j++;
          } // else
        } // for

        // Chosen names left over after the available list ends are all new and get empty
        // descriptions.
        for(;i<tempRoles.length;i++)
        {
          newRoles[i][0] = tempRoles[i];
          newRoles[i][1] = "";
        } // for

        // The rebuilt roles replace the previous selection completely.
        cacheData.put("roles", newRoles);
      } // if specifying particular privs

      // handle events for sys privs
      else if ( pageName.equals("admin/rep/editUserSysPriv") )
      {
        int len = 0;
        try
        {
          // Flags start from DEFAULT_SYSTEM_PRIVS, and each checkbox present in the request sets
          // its index to "true". Boxes that are not posted keep the default rather than being
          // cleared.
          String[] newPrivs = new String[SYS_PRIV_LEN];
          System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, SYS_PRIV_LEN);
          // The posted row count is parsed only as a check: a missing or non-numeric value throws
          // NumberFormatException, and then sys_privs is not updated and ERROR_NO_OPERATION is
          // cached.
          len = Integer.parseInt((String)event.getParameter("roleAdminSysPrivsTable:length"));

          for(int i=0; i < newPrivs.length; i++)
          {
            String priv = (String)event.getParameter("roleAdminSysPrivsTable:value:"+
                                                   new Integer(i).toString());
            String privSel = (String)event.getParameter("roleAdminSysPrivsTable:sysPriv:"+
                                                   new Integer(i).toString());

            if (privSel != null)
            {
              if (m_log.isDebugEnabled()) m_log.debug("found system priv "+
                           priv + " privSel " +privSel);
              newPrivs[i] = "true";
            } // if
          } // for

          cacheData.put("sys_privs", newPrivs);
        } // try
        catch (NumberFormatException e)
        {
          errMsg += rb.getString("ERROR_NO_OPERATION");
          cacheData.put("errMsg", errMsg);
        } // catch
      } // else if sys privs page

      // handle Targets page
      else if ( pageName.equals("admin/rep/editUserTargets") )
      {
        // Each posted shuttle value may hold several nested items, which
        // AdminUtil.getNestedShuttleItems turns into [name, type] pairs.
        String[] tempTargets = event.getParameterValues("targetShuttle:trailing:items");

        Vector tempTargetVector = new Vector();
        int i;

        // Remember the selections here as user may choose to besure and do
        // a next step like General or Privileges
        if ( tempTargets == null )  tempTargets = new String[0];

        for(i=0; i<tempTargets.length; i++)
        {
          if (m_log.isDebugEnabled()) m_log.debug("tempTargets["+i+"]="+
                       tempTargets[i]);
          tempTargetVector = AdminUtil.getNestedShuttleItems(tempTargets[i],
                                                             tempTargetVector);
        } // for

        if (m_log.isInfoEnabled()) m_log.info("temp_selected_vector.size()="+
                     tempTargetVector.size());
        if (m_log.isInfoEnabled()) m_log.info("tempTargets.length="+tempTargets.length);
        String [][] tempTargetNames = new String[tempTargetVector.size()][2];
        tempTargetVector.copyInto(tempTargetNames);

        String[][] availTargets = (String[][])cacheData.get("availTargets");

        // Available targets are fetched once and cached as five-column rows that supply the
        // database name, type and group flag for new rows.
        if ( availTargets == null )
        {
          Vector availTs = PrivData.getAvailableTargets(context, cacheData, cacheStr);
          cacheData = getCachedObject(context);
          availTargets = new String[availTs.size()][5];
          availTs.copyInto(availTargets);
          cacheData.put("availTargets", availTargets);
        } // if

        String[][] selectedTargetPrivileges = (String [][])cacheData.get("selected_target_privs");

        if ( selectedTargetPrivileges == null )
        {
          selectedTargetPrivileges = new String[0][columns];
        }

        // Make a copy of the target names on the right side of the
        // shuttle and sort it for easier comparisons
        Collator coll = Collator.getInstance(java.util.Locale.getDefault());
        // Both lists are sorted by type plus name, with columns 3+2 for existing rows and 1+0 for
        // posted pairs, so one merge pass can match them.
        CollationKey [] keys1 = new CollationKey[selectedTargetPrivileges.length];
        CollationKey [] keys2 = new CollationKey[tempTargetNames.length];
        CollationKey nullKey = coll.getCollationKey("");

        // this vector stores the target privileges for the selected targets
        Vector selectedTargetPrivsVector = new Vector();

        for(i=0; i<selectedTargetPrivileges.length; i++)
        {
          keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]
                                          + selectedTargetPrivileges[i][2]);

          if (keys1[i] == null) keys1[i] = nullKey;

        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);

        for(i=0; i<tempTargetNames.length; i++)
        {
          keys2[i] = coll.getCollationKey(tempTargetNames[i][1] +tempTargetNames[i][0]);

          if (keys2[i] == null) keys2[i] = nullKey;

        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);

        // Walk down each list of items in one pass. This is more efficient
        // than searching the selected targets for each chosen target and
        // is guaranteed to terminate especially when a very large
        // number of targets exist.
        int comp;
        int j = 0;
        // Merge walk. A match keeps the existing row and its privilege flags. An existing row that
        // sorts first is no longer on the shuttle and is dropped. A posted pair that sorts first
        // is new and gets a fresh row.
        for(i=0, j=0; (i<selectedTargetPrivileges.length) &&
              (j<tempTargetNames.length);)
        {
          comp = coll.compare(selectedTargetPrivileges[i][3] +
                              selectedTargetPrivileges[i][2], tempTargetNames[j][1] +
                              tempTargetNames[j][0]);

          if ( comp == 0 )
          {
            // found a match, keep the priv for this target
            if (m_log.isDebugEnabled()) m_log.debug("Found selected target " +
                         selectedTargetPrivileges[i][2]);

            selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
            i++;
            j++;
          } // if

          else if ( comp < 0 )
          {
            // skip this target and loop as its been removed from
            // the targetShuttle
            i++;

          } // else if

          else
          {
            // this indicates a new target chosen so we can just go
            // to the next target
            String[]  thisPriv = new String[ columns ];
            // A new row takes its display name and type from the shuttle, and columns 0, 1 and 4
            // from the first matching available target. It starts with View ("true" in column 5)
            // and every other flag "false".
            thisPriv[2] = tempTargetNames[j][0];
            thisPriv[3] = tempTargetNames[j][1];

            for(int l=0; l<availTargets.length; l++)
            {
              if ( (thisPriv[2].equals(availTargets[l][2])) &&
                   (thisPriv[3].equals(availTargets[l][3])) )
              {
                thisPriv[0] = availTargets[l][0];
                thisPriv[1] = availTargets[l][1];
                thisPriv[4] = availTargets[l][4];
                break;
              } // if
            } // for

            thisPriv[5] = "true";

            for( int k=6; k<columns; k++)
            {
              thisPriv[k] = "false";
            } // for
            selectedTargetPrivsVector.addElement(thisPriv);
            if (m_log.isDebugEnabled()) m_log.debug("Adding selected target " +
                         tempTargetNames[j][0] + " " + tempTargetNames[j][1]);
            j++;
          } // else temp is > existing select
        } // for

        // Posted pairs left after the existing rows end are all new and get the same default row.
        for(; j<tempTargetNames.length; j++, i++)
        {
          String[] thisPriv = new String[columns];
          thisPriv[2] = tempTargetNames[j][0];
          thisPriv[3] = tempTargetNames[j][1];

          for(int l=0; l<availTargets.length; l++)
          {
            if ( (thisPriv[2].equals(availTargets[l][2])) &&
                 (thisPriv[3].equals(availTargets[l][3])) )
            {
              thisPriv[0] = availTargets[l][0];
              thisPriv[1] = availTargets[l][1];
              thisPriv[4] = availTargets[l][4];
              break;
            } // if
          } // for

          thisPriv[5] = "true";

          for( int k=6; k<columns; k++)
          {
            thisPriv[k] = "false";
          } // for
          selectedTargetPrivsVector.addElement(thisPriv);

          if (m_log.isDebugEnabled()) m_log.debug("Adding selected target " +
                       tempTargetNames[j][0] + " " + tempTargetNames[j][1]);

        } // for

        // create a new array based on the size of the existing vector
        selectedTargetPrivileges = new String[selectedTargetPrivsVector.size()][9];

        // copyInto stores each row reference, so the second dimension given above does not limit
        // the row width.
        selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
        cacheData.put("selected_target_privs", selectedTargetPrivileges);
      } // else if

      else if ( pageName.equals("admin/rep/editUserTargetPrivs") )
      {
        // Target privilege grid. Only the rows on the current page, from start up to start plus
        // the posted row count, are read from the request; all other rows are copied unchanged.
        Vector targetPrivsChoices = new Vector();
        String[ ][ ] privData = (String[][])cacheData.get("selected_target_privs");
        // groupKey names a target; a row whose column 0 equals it has its add-to-group flag set.
        String groupPriv = (String)event.getParameter("groupKey");
        if (m_log.isInfoEnabled()) m_log.info("groupPriv is "+groupPriv);
        // Index of the "add target to group" column
        int addTargetIndex = columns - 2;
        int len = 0;
        String size = page.getProperty("size");
        String val  = page.getProperty("privTableValue");

        String eventSize = (String)event.getParameter("size");
        String eventVal = (String)event.getParameter("privTableValue");
        int start = 0;
        int j = 0;
        boolean listing = false;

        if ( privData == null ) privData = new String[0][columns];

        int i;

        // Anything except the step train counts as listing, which keeps rows even when every flag
        // is off.
        if ((source == null) || !source.equals("adminNav"))  listing = true;

        // The page start comes from privTableValue minus one, and only when a size property is
        // present. For example, "26" gives start 25, and then request index 0 corresponds to row
        // 25.
        if ( (size != null) && (size.length() > 0))
        {
          try
          {
            if (val != null)
            {
              start = Integer.parseInt(val) -1;
            } // if

          } // try
          catch (NumberFormatException e)
          {
            errMsg += rb.getString("ERROR_NO_OPERATION");
          } // catch
          if (start < 0) start = 0;
        } // if

        try
        {
          // A missing row count means no row of the page is read from the request.
          len = Integer.parseInt((String)event.getParameter("roleAdminTargetPrivsTable:length"));
        } // try
        catch (NumberFormatException e)
        {
          len = 0;
        } // catch

        int privLen = start + len;
        int columnIndex = 1;
        int index = 0;

        if ( m_log.isInfoEnabled()) m_log.info("roleAdminTargetPrivsTable:length="+ len);

        if ( m_log.isInfoEnabled()) m_log.info("eventVal="+eventVal+" eventSize="+eventSize);

        if ( m_log.isInfoEnabled()) m_log.info("privLen="+privLen+" start="+start+
                        " val="+val+" privData.length="+privData.length);

        // Go through the table (always read table even if operation is sort to get
        // the batch updates if any).
        for(i=0; (i < privData.length); i++)
        {
          // Rows on the current page are rebuilt from the request; index counts the visible rows
          // and is used in the checkbox parameter names.
          if ( (i>=start) && (i<privLen) )
          {
            boolean found = false;

            // Each checkbox column from 5 up is set from whether its parameter
            // tarPri{column}:{index} was posted, with column 5 as tarPri1.
            for(j = 5, columnIndex=1; j < columns;j++, columnIndex++)
            {
              String columnString = new Integer(columnIndex).toString();
              String priv = (String)event.getParameter("roleAdminTargetPrivsTable:tarPri"+
                                                       columnString+":"+new Integer(index).toString());
              if (priv != null)
              {
                if ( m_log.isInfoEnabled()) m_log.info("Setting privData["+i+"]["+j+"] true");
                found = true;
                privData[i][j] = "true";
              } // if
              else
              {
                if ( m_log.isDebugEnabled()) m_log.debug("Setting privData["+i+"]["+j+"] false");
                privData[i][j] = "false";
              } // else
            } // for

            // The View, Operator and Full choices set exactly one of columns 5 to 7. A batch
            // action applies the single privChoice value to every visible row, while a normal post
            // uses each row's own privilegeChoice combo.
            if (eventName.equals("batchAssign"))
            {
              //get the single value select
              String value = (String)event.getParameter("privChoice");

              if ( value != null )
              {
                found = true;

                if (value.equals(VIEW))
                {
                  privData[i][5] = "true";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                } // if
                else if (value.equals("Operator"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "true";
                  privData[i][7] = "false";
                } // if
                else if (value.equals("Full"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "true";
                } // else
                else if (value.equals("None"))
                {
                  // reset values the user may set in the table
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                  // None clears the three flags, and the row is then kept only if another flag or
                  // the sort event keeps it. listing is reset for the rest of this pass.
                  found = false;
                  listing = false;
                } // else
              } // if
            } // if
            else
            {
              String comboNameString = "privilegeChoice";
              // get the selection of this row's privilege choice
              String value = (String)event.getParameter("roleAdminTargetPrivsTable:"+
                                                        comboNameString+":"+
                                                        new Integer(i-start).toString());

              if (value != null)
              {
                found = true;

                if (value.equals(VIEW))
                {
                  privData[i][5] = "true";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                } // if
                else if (value.equals("Operator"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "true";
                  privData[i][7] = "false";
                } // else if
                else if (value.equals("Full"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "true";
                } // else if
                else if (value.equals("None"))
                {
                  // reset values the user may set in the table
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                  found = false;
                  listing = false;
                } // else if
              } // if
            } // else

            // Flag the row for adding to the group if it matches the group key
            if ((privData[i][0] != null) && (privData[i][0].equals(groupPriv)))
            {
              // The add-to-group column is set for rows whose name equals groupKey, which also
              // keeps the row.
              privData[i][addTargetIndex] = "true";
              found = true;
              if (m_log.isInfoEnabled()) m_log.info("Set add target to group for "+
                           privData[i][0]+" "+privData[i][2]);
            } // if
            else
            {
              if (m_log.isInfoEnabled()) m_log.info("name="+privData[i][0]+" groupPriv="+
                           groupPriv);
            } // else

            // Don't show rows with no data when doing a sort or come
            // from create user page
            if (found || eventName.equals("sort")  || listing)
            {
              // A visible row with nothing set is dropped unless the event is a sort or the page
              // is being listed.
              targetPrivsChoices.addElement(privData[i]);
            } // if

            index++;
          } // if
          else // add all the other elements
          {
            targetPrivsChoices.addElement(privData[i]);
          } // else
        } // for

        // store the kept rows and do any batch processes to the selected items
        privData = new String[targetPrivsChoices.size()][columns];
        // The kept rows replace the cached selection before PrivData.doGenericBatch runs on the
        // same cache.
        targetPrivsChoices.copyInto(privData);
        cacheData.put("selected_target_privs", privData);
        cacheData = getCachedObject(context);
        PrivData.doGenericBatch(context, page, event, cacheStr);
      } // else if

      else if( pageName.equals("admin/rep/selectUser") )
      {
        if (m_log.isDebugEnabled()) m_log.debug("setData: ADMIN_SSO_USE_SELECT_PAGE page");
      }

      else
      {
        // show summary page
        if (m_log.isDebugEnabled()) m_log.debug("from summary page");
      } // else
    } // else not CREATE or EDIT

    // store updated data back in session
    setCachedObject(context, cacheData);

    // Only the system privilege step can produce error text; the other branches return an empty
    // string.
    return errMsg;
  } // setData
  
  // Gathers a user's roles, system privileges, target privileges, job privileges,
  // notification e-mail and embedded DB catalog role, and returns them as a vector of results.
  public static Vector getSelectedRoles(BajaContext bajaContext, String userName,  String operation)
  { 
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry userName=" + userName);
    }
    Connection         conn = null;
    OracleCallableStatement   stmt = null;
    OraclePreparedStatement    pstmt = null;
    OraclePreparedStatement    rstmt = null;
    ResultSet result = null;
    ResultSet          privs = null;
    ResultSet          roleRes = null;
    ConnectionService connSrc =
      (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ARRAY        nameArray=null;
    Vector rolesVector      = new Vector();
    Vector      sysPriv   = new Vector();
    Vector      targetPriv = new Vector();
    Vector jobPriv     = new Vector();
    GenDataObjectList jobPrivList = new GenDataObjectList(true);
    String            privName=null;
    int privType      = 0;
    String            targetName =null;
    String            targetType =null;
    RAW    rawguid    = null;
    String    guid= new String();
    int        userDefined= 0;
    String email = null;
    Vector results = new Vector();	
    ResultSet resultSet = null;
    ResultSet dbRoleSet = null;
    String    grantedSelCatalogRole=null;
    String      errMsg     = "";
	
    
    // Reads the user's current grants from the repository and returns them in a fixed order:
    // roles, system privilege flags, target rows, job rows, isSuper, e-mail, then the error text.
    // The embedded console adds the database privilege and the catalog-role flag.
    Hashtable cacheData = getCachedObject(bajaContext);
    int columns = PrivData.getColumnSize(bajaContext, cacheData);
    String [][] availRoles = (String [][])(Object [][])cacheData.get("availRole");
    String [] userPrivs =  (String []) cacheData.get("userPrivs");
    // Column boundaries of a target row. For example, with columns 12 and two user-defined
    // privileges, targetPrivEnd is 8 and userPrivEnd 10: standard flags in 5 to 7, user-defined in
    // 8 and 9, group privileges in 10 and 11.
    int targetPrivEnd = columns - (userPrivs.length + 2);
    int userPrivEnd  = columns - 2;
    Collator coll = Collator.getInstance(Locale.getDefault());
    GenDataObjectList availJobs = null;
    CollationKey  nullKey = coll.getCollationKey("");
    HttpSession session    = bajaContext.getServletRequest().getSession();
    String thisUser = LoginUtil.getUserName(session);
    HttpServletRequest request = bajaContext.getServletRequest();
    String deleteIcon = request.getContextPath()+"/"+"images/remove_enabled.gif";
    boolean fullFound = false;
    String dbUserPriv=null;
    ResourceBundle rb =  NLSUtil.getBundle(
                    AdminResourceBundle.class.getName(),
                    bajaContext.getServletRequest());

    boolean bIsEmbeddedDB =  EMServletUtil.isEmbeddedDBConsoleMode(request.getSession().getServletContext());


 
    // Available roles supply role descriptions; they are loaded here if the cache has none.
    if ( availRoles == null )
    {
      availRoles = PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);
      cacheData = getCachedObject(bajaContext);
      String tmpErrMsg = (String) cacheData.get("errMsg");
      if (tmpErrMsg != null && !tmpErrMsg.equals(errMsg))
      {
        errMsg = errMsg + tmpErrMsg;
      }
    }
    availJobs =  (GenDataObjectList) cacheData.get("avail_jobs");
    String[] availJobTypes = (String[]) cacheData.get("avail_jobs_types");
    // Job types are loaded into the cache if not yet present.
    if ( availJobTypes == null )
    {
      availJobTypes = PrivData.getJobTypes(bajaContext, cacheData, cacheStr);
      cacheData = (Hashtable)getCachedObject(bajaContext);
    }

    try
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      if ( conn == null )
      {
        m_log.error("Connection is null");
        errMsg = errMsg + (String) rb.getString("NULL_CONNECTION");
      }
      else
      {
        // GET_USER_ROLES returns the user's role names through a cursor.
        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.GET_USER_ROLES(?, ?); end; ");
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        roleRes = stmt.getCursor(2);
        while (roleRes != null && roleRes.next())
        {
          rolesVector.addElement(roleRes.getString(1));
        }
        String [][] roleNames = new String[rolesVector.size()] [2];
        for ( int i = 0 ; i < rolesVector.size(); i++)
        {
          roleNames[i][0] = (String)rolesVector.elementAt(i);
				if (m_log.isInfoEnabled())
				{
					m_log.info("roleNames="+roleNames[i][0]);
				}
        }

        // The user's roles and the available roles are sorted with the same collator so that
        // descriptions can be copied in one merge pass. A role missing from the available list
        // keeps a null description.
        CollationKey[] keys = new CollationKey[roleNames.length];
        for ( int i = 0 ; i < roleNames.length; i++)
        {
          keys[i] = coll.getCollationKey(roleNames[i][0]);
          if ( keys[i] == null )
            keys[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys, roleNames);
	
        CollationKey[] keys1 = new CollationKey[availRoles.length];
        for ( int i = 0 ; i < availRoles.length; i++)
        {
          keys1[i] = coll.getCollationKey(availRoles[i][0]);
          if ( keys1[i] == null )
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, availRoles);

        int i = 0;
        int j = 0;
        while (i < availRoles.length && j < roleNames.length )
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("comparing "+availRoles[i][0]+" to "+roleNames[j][0]);
          }
          int comp = coll.compare(availRoles[i][0], roleNames[j][0]);
          if (comp == 0)
          {
            roleNames[j][1] = availRoles[i][1];
            if (m_log.isDebugEnabled())
            {
              m_log.debug("inserted "+roleNames[j][0]+" "+roleNames[j][1]);
            }
            i++;
            j++;
          }
          else if ( comp < 0 )
          {
            i++;
          }
          else
          {
            j++;
          }
        }
        if (roleNames == null)
        {
          roleNames = new String[0][2];
        }
        // Element 0 of the result is the role array.
        results.addElement(roleNames);
        JDBCUtil.close(stmt);
     
         
        // GET_USER_PRIVS returns one cursor row per privilege: name, kind, user-defined flag,
        // target or job name, type and a RAW GUID. Job rows also carry the owner and library flag.
        stmt = (OracleCallableStatement)conn.prepareCall(
                "begin mgmt_user.GET_USER_PRIVS(?, -1, 0, ?); end; ");
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        privs = stmt.getCursor(2);
        while (privs != null && privs.next())
        {
          privName = privs.getString(1);
          privType = privs.getInt(2);
          userDefined = privs.getInt(3);
          targetName = privs.getString(4);
          targetType = privs.getString(5);
          rawguid = ((OracleResultSet)privs).getRAW(6);
          guid = rawguid.stringValue();
          boolean found = false;

          if (privName != null && privName.length() >= 1)
          {
            // Kind 0 is a system privilege, 3 a job privilege, and 1 or 2 a target or group
            // privilege.
            if (privType == 0)
            {
              sysPriv.addElement(privName);
            }
            else if (privType == 3)
            {
		if ( targetName == null) 
	        { 
			m_log.warn("targetName is null for job privilege "+guid+" type="+targetType);
		}
		else
		{
                	if (m_log.isDebugEnabled())
                  	{
                    		m_log.debug("Found job privilege "+targetName+" "+targetType+" "+privName);
                  	}
                  	// A job row shows VIEW as held. FULL is ticked when the row's privilege is
                  	// FULL, and its checkbox is enabled when the signed-in user owns the job or
                  	// FULL is already held.
                  	String jobOwner = privs.getString(7);
                  	int islib = privs.getInt(8);
                  	String isLibString = (String) rb.getString("NO");
                  	if (islib == 1)
                    		isLibString = (String) rb.getString("YES");

               		ArrayMap map  = new ArrayMap(6);

                
                  	String pageName  = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUserJobPriv");
                  	map.put("userName", userName);
                  	map.put("operation", operation);
                  	map.put("jobGuid", guid);

                  	ArrayMap  eventParams = new ArrayMap(1);
                  	eventParams.put("event", "jobDelete");
                  	String dest  = PageUtil.getDestination(pageName, map, eventParams);
                  	String fullDisabled="true";
                  	if (thisUser.equals(jobOwner))
                  	{
                    		fullDisabled = "false";
                  	}
                  	DictionaryData oneRow = new DictionaryData();
                  	oneRow.put("value",  targetName   );
                  	oneRow.put("TYPE", targetType);
                  	oneRow.put("jobOwner", jobOwner);
                  	oneRow.put("jobIsLib", isLibString);
                  	oneRow.put("jobGuid", guid);
                  	oneRow.put(JOB_PRIV_TYPES[0], "true");
                  	if (privName.equals(JOB_PRIV_TYPES[1]))
                  	{
                    		fullFound = true;
                    		oneRow.put(JOB_PRIV_TYPES[1], "true");
                    		fullDisabled = "false";
                  	}
                  	else
                    		oneRow.put(JOB_PRIV_TYPES[1], "false");
                  	oneRow.put(JOB_PRIV_TYPES[0] + "Ren", "false");
                  	oneRow.put(JOB_PRIV_TYPES[1] + "Ren", "true");
		  	oneRow.put(JOB_PRIV_TYPES[1] + "disabled", fullDisabled);


                  	// A delete link to the job privilege page is added unless the edited user owns
                  	// the job.
                  	if (!jobOwner.equals(userName))
                  	{
                    		oneRow.put("jobDeleteDest", dest);
                    		oneRow.put("jobDeleteImage", deleteIcon);
                  	}
                  	oneRow.put("selected", "false");

                  	jobPrivList.addItem(oneRow);
                  	if (m_log.isDebugEnabled())
                  	{
                    		m_log.debug("Added job privilege name:"+targetName + "\n type:" + targetType +
                                "\n guid:" + guid + "\n dest:" + dest + "\n fullDisabled:" + fullDisabled);
			}
		}

            }
            else if (privType == 1 || privType == 2)
            {
              // Target privileges without a target name or type are ignored.
              if ( (targetName == null) || (targetName.length() < 1) || (targetType == null) || (targetType.length() < 1) )
              {
			// A target name and type should be passed in!  the name and
			// key should never be an empty string, so nothing happens
              }
              else
              {
                // targetPriv is kept sorted by name plus type. The scan stops at the first row not
                // smaller than the key; an equal row gets the flag set in place, otherwise a new
                // row is inserted at that position. For example, inserting dbB into [dbA, dbC]
                // uses position 1.
                int k=0;
                for (k = 0 ; k < targetPriv.size(); k++)
                {
                  String[] target = (String[])targetPriv.elementAt(k);
                  if ( (targetName+targetType).compareTo(target[0]+target[1]) <= 0 )
                  {
                    if ( (targetName.equals(target[0])) && (targetType.equals(target[1])) )
                    {
                      found = true;
					  boolean pfound = false;
                      // A standard privilege is looked up first among the three standard columns
                      // and then among the group columns; a user-defined one is looked up among
                      // the userPrivs columns.
                      if (userDefined == 0)
                      {
                         for (int l = 5, m = 0; l < targetPrivEnd; l++, m++ )
                         { 
							if ( TARGET_PRIVS[m].equals(privName) )
							{
			  					pfound = true;
                        		target[l] = "true";
								break;
							}
                         }
						 if ( !pfound )
						 {
                         	for (int l = userPrivEnd, m = 0; l < columns; l++, m++ )
                         	{
				   			if  ( TARGET_GROUP_PRIVS[m].equals(privName) )
							{
								pfound = true;
                           		target[l] = "true";
								break;
							}
                         	}
						 }
                      }
                      else 
                      {
                         for ( int l = targetPrivEnd, m = 0; l < userPrivEnd; l++, m++ )
                         {
                           if ( userPrivs[m].equals(privName) )
                           {
			   				  pfound = true;
                              target[l] = "true";
							  break;
                           }
                         }
                      }
                      	if (m_log.isDebugEnabled())
                      	{
					  		if ( pfound )
              					m_log.debug("added "+targetName+" "+targetType+" "+privName);
						  	else
              					m_log.debug("did not add "+targetName+" "+targetType+" "+privName);
                      	}
                      break;
                    }
                  }
                  else
                  {
                    break;
                  }
                }  // for each selected target
                // A new row is inserted only if the privilege matched one of its columns, and all
                // other flags start as "false".
                if ( !found )
                {
                  String[] target = new String [columns];
                  found = false;
                  target[0] = targetName;
                  target[1] = targetType;
					int l = 5;
					int m = 0;
                  for ( ; l < targetPrivEnd; l++, m++ )
                  {
                    if ( (userDefined != 1) && (TARGET_PRIVS[m].equals(privName)) ) 
                    {
                      found = true;
                      target[l] = "true";
                    }
                    else
                    {
	              target[l] = "false";
                    }
                  }
			 l = targetPrivEnd;
			 m = 0;
                  for ( ; l < userPrivEnd; l++, m++ )
                  {
	            if ( !found )
		    {
                    	if ( (userDefined == 1) && (userPrivs[m].equals(privName)) )
                    	{
                      		found = true;
                      		target[l] = "true";
		    	}
		  	else
	                {
       		            target[l] = "false";
              		}
		    } 
		    else
		    {
                    	target[l] = "false";
		    }
                  }
	            l = userPrivEnd;
		     m = 0;
                  for ( ; l < columns; l++, m++ )
                  {
	            if ( !found )
		    {
                    	if ( (userDefined != 1) && (TARGET_GROUP_PRIVS[m].equals(privName)) ) 
                    	{
		          found = true;
                      	  target[l] = "true";
		    	}
		  	 else
		         {
		 	 	target[l] = "false";
		         }
                    }
	            else
		    {
		    	target[l] = "false";
		    }
                  }
                  if ( found )
                  {
                    if (m_log.isDebugEnabled())
                    {
                    	m_log.debug("added "+targetName+" "+targetType+" "+privName);
                    }
                    targetPriv.insertElementAt(target, k);
                  }
                  else
                  {
                    if (m_log.isDebugEnabled())
                    {
                    	m_log.debug("Did not add "+targetName+" "+targetType+" "+privName);
                    }
                  }
                }
	        } 
            }
          }
            else
            {
		if (m_log.isDebugEnabled())
           	{
              		m_log.debug("Found a privilege with no name. privType=" + privType);
           	}
            }
	  }   

        // System privilege names map onto the checkbox array indexes 0 to 4. SUPER_USER sets
        // isSuper, and dbUserPriv takes the last of VIEW_ANY_TARGET, SUPER_USER or FULL_ANY_TARGET
        // seen.
        String[] sysPrivArray = new String[SYS_PRIV_LEN];
        System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivArray, 0, SYS_PRIV_LEN);
        String isSuper = "false";
	
        for (i = 0; i < sysPriv.size(); i++)
        {
          if ( "VIEW_ANY_TARGET".equals((String) sysPriv.elementAt(i)))
          {
            sysPrivArray[0] = "true";
		 dbUserPriv=(String) sysPriv.elementAt(i);

          }
          else if ( "CREATE_TARGET".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[1] = "true";
          }
          else if ( "USE_ANY_BEACON".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[2] = "true";
          }
          else if ( "EM_MONITOR".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[3] = "true";
          }
          else if ( "PUBLISH_REPORT".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[4] = "true";
          }
          else
          {
            if ("SUPER_USER".equals((String) sysPriv.elementAt(i)))
            {
		   	  dbUserPriv=(String) sysPriv.elementAt(i);
              isSuper = "true";
            }
            else if ( "FULL_ANY_TARGET".equals((String) sysPriv.elementAt(i)) )
            {
		   	 dbUserPriv=(String) sysPriv.elementAt(i);
            }
          }
        }

        results.addElement(sysPrivArray);
        String[][] targetPArray =  new String[targetPriv.size()][columns];
        targetPriv.copyInto(targetPArray);

        // The available targets supply the display name, type and group flag of each granted
        // target.
        String[][] availArray = (String[][]) cacheData.get("availTargets");
        if (availArray == null)
        {
          Vector availVector =  PrivData.getAvailableTargets(bajaContext, cacheData, cacheStr);
          cacheData = getCachedObject(bajaContext);
          availArray = new String[availVector.size()][5];
          availVector.copyInto(availArray);
          cacheData.put("availTargets", availArray);
        }

        // Granted rows and available rows are both sorted by name plus type and merged. Rows
        // without a matching available target are dropped, and matched rows take columns 2 to 4.
        keys1 = new CollationKey[targetPArray.length];
        for ( i = 0 ; i < targetPArray.length; i++)
        {
          keys1[i] = coll.getCollationKey(targetPArray[i][0]+targetPArray[i][1]);
          if ( keys1[i] == null )
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);

        CollationKey[] keys2 = new CollationKey[availArray.length];
        Vector definedTargets = new Vector(); 	

        for ( i = 0 ; i < availArray.length; i++)
        {
          keys2[i] = coll.getCollationKey(availArray[i][0]+availArray[i][1]);
          if ( keys2[i] == null )
            keys2[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys2, availArray);

        i = 0;
        j = 0;
        while (i < targetPArray.length  && j < availArray.length)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Comparing "+targetPArray[i][0]+targetPArray[i][1]+" to "+availArray[j][0]+availArray[j][1]);
          }
          int comp = coll.compare(targetPArray[i][0]+targetPArray[i][1], availArray[j][0]+availArray[j][1]);
          if (comp == 0)
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Found a match");
            }
            targetPArray[i][2] = availArray[j][2];
            targetPArray[i][3] = availArray[j][3];
            targetPArray[i][4] = availArray[j][4];
            definedTargets.addElement(targetPArray[i]);
            i++;
            j++;
          }
          else if ( comp < 0 )
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Did not find "+targetPArray[i][0]+targetPArray[i][1]+" in current available target array - skipping");
            }
            i++;
          }
          else
          {
            j++;
          }
        }

        targetPArray =  new String[ definedTargets.size() ] [columns];
        definedTargets.copyInto(targetPArray);

        // The final rows are sorted again by display name plus type, the order the pages show.
        keys1 = new CollationKey[targetPArray.length];
        for ( i = 0 ; i < targetPArray.length; i++)
        {
          keys1[i] = coll.getCollationKey(targetPArray[i][2]+targetPArray[i][3]);
          if ( keys1[i] == null )
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);
	  	if (targetPArray == null)
	  	{
			targetPArray =  new String[ 0 ] [ columns ];
	    }
        results.addElement(targetPArray);
        PrivData.getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr, true, jobPrivList);
	  	cacheData = getCachedObject(bajaContext);
        int jobprivlen = 0;	
        // When any FULL job privilege was found, the list is sorted. A super user keeps only FULL
        // rows. Otherwise adjacent rows with the same GUID are merged into one row with FULL
        // ticked and enabled, which relies on the sort placing a job's rows next to each other.
        if (fullFound)
        {
          jobPrivList = PrivData.getSortedJobPrivilegesList(bajaContext, cacheData, cacheStr, true, jobPrivList);
          jobprivlen = jobPrivList.getMax();
		  if (isSuper.equals("true"))
		  {
			GenDataObjectList superList = new GenDataObjectList(true);
			for (i=0; i < jobprivlen; i++)
			{
	           DictionaryData thisObject = (DictionaryData)jobPrivList.getActualItem(i);
               String fullJob = (String)thisObject.selectValue(null, JOB_PRIV_TYPES[1]);
	           String thisJob = (String)thisObject.selectValue(null, "value");				
			   if (fullJob != null && fullJob.equals("true") )
			   {
					superList.addItem(thisObject);
			   		if (m_log.isDebugEnabled())
              		{
                 		m_log.debug("Adding Fulljob for thisJob="+thisJob);
             		}
			   }
			   else
			   {
			   		if (m_log.isDebugEnabled())
              		{
                 		m_log.debug("Removing thisJob="+thisJob);
             		}
			   }				
			} 
			jobPrivList = superList;	
		}
		else if (fullFound && jobprivlen > 1)
		{
          DictionaryData thisObject = (DictionaryData)jobPrivList.getActualItem(0);
		  
		  String thisJobGuid = (String)thisObject.selectValue(null, "jobGuid");	
	      String thisJob = (String)thisObject.selectValue(null, "value");				
		  int thisindex = 1;
		  for (i=1; i < jobprivlen; i++)
		  {				
    		  DictionaryData nextObject = (DictionaryData)jobPrivList.getActualItem(thisindex);	
              String nextJobGuid = (String)nextObject.selectValue(null, "jobGuid");	
              String nextJob = (String)nextObject.selectValue(null, "value");				
			  if (m_log.isDebugEnabled())
              {
                 m_log.debug("thisJob="+thisJob+" nextJob="+nextJob+" thisJobGuid="+thisJobGuid+
	              " nextJobGuid="+nextJobGuid+" thisindex="+thisindex+" i="+i);
            }
		    if (thisJobGuid.equals(nextJobGuid) )
		    {
  			 	  if (m_log.isDebugEnabled())
         		  {
		                  m_log.debug("Merging FULL_JOB and VIEW_JOB for guid "+thisJobGuid+" thisindex="+thisindex+" i="+i);
              	  }

				  thisObject.updateValue(null, JOB_PRIV_TYPES[1], "true");
			       thisObject.updateValue(null, JOB_PRIV_TYPES[1]+"disabled", "false");
				  // Removing the duplicate shifts the next row into the same index, so thisindex
				  // advances only when no merge happens.
				  jobPrivList.removeItem(thisindex);
		    }
		    else
		    {
			  	thisindex++;
            }
	          thisObject = nextObject;		
		      thisJobGuid = (String)thisObject.selectValue(null, "jobGuid");	
              thisJob = (String)thisObject.selectValue(null, "value");				
		      if (m_log.isDebugEnabled())
              {
                 m_log.debug("thisJob="+thisJob+" nextJob="+nextJob+" thisJobGuid="+thisJobGuid+
	              " nextJobGuid="+nextJobGuid+" thisindex="+thisindex+" i="+i);
              }
	     } 
	 }
        }
        // Elements 3 and 4 are the job rows and the isSuper text.
        results.addElement(jobPrivList);

        results.addElement(isSuper);
        JDBCUtil.close(stmt);

	//add email address
	 pstmt = (OraclePreparedStatement)
           conn.prepareStatement("select email_address from MGMT_NOTIFY_DEVICES " +
    	            " WHERE profile_name = ? and type IN (1, 5) ");
        // Addresses come from notification devices of types 1 and 5 whose profile is the user,
        // joined with ", ".
        pstmt.clearParameters();
        pstmt.setString(1, userName);
        resultSet = pstmt.executeQuery();
        if (resultSet != null)
        {
	    boolean first = true;
            while (resultSet.next())
            {
                if (first)
                {
		    first = false;
		     email = resultSet.getString(1);
                }
                else
                {
                    email = email + ", ";
		      email = email + resultSet.getString(1);
		}
            }
        }
        if (email == null)
        {
                email = "";
        }
            results.addElement(email);
		JDBCUtil.close(pstmt);

	// In the embedded console, a direct grant of SELECT_CATALOG_ROLE gives "true".
	if (bIsEmbeddedDB)
        {
            //check if the user is granted the SELECT_CATALOG_ROLE
                rstmt = (OraclePreparedStatement)
                conn.prepareStatement("select grantee from sys.dba_role_privs " +
                        " WHERE grantee = ? and granted_role='SELECT_CATALOG_ROLE'");
                rstmt.clearParameters();
                rstmt.setString(1, userName);
                dbRoleSet = rstmt.executeQuery();
                String grantee=null;
                if (dbRoleSet != null)
                {
                    while (dbRoleSet.next())
                    {
                        grantee = dbRoleSet.getString(1);
                    }
                }
                if (userName.equals(grantee))
                {
                    grantedSelCatalogRole="true";
                }
                else
                {
                    grantedSelCatalogRole="false";
                }
        }

	if (m_log.isInfoEnabled())
            {
          	m_log.info("isSuper=" + isSuper + " email="+ email);
            }
      }
	    
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage());
      errMsg = errMsg + MessageFormat.format((String)rb.getString("SQL_ERROR"), e.getMessage());
    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg = errMsg
           + MessageFormat.format(
          (String)rb.getString("SYSTEM_ERROR"), e.getMessage());
    }
    finally
    {
      JDBCUtil.close(privs);
      JDBCUtil.close(roleRes);
      JDBCUtil.close(resultSet);
      JDBCUtil.close(conn, stmt);
	if (pstmt != null)
	{ 
        	JDBCUtil.close(pstmt, result);
	}
		if (rstmt != null)
        {	 
			JDBCUtil.close(rstmt,dbRoleSet);
		}
    }
    
    if (m_log.isInfoEnabled())
    {
      m_log.info("errMsg="+errMsg);
    }
    // On a failure midway, the vector holds only the elements added before it, followed by the
    // error text. That is why callers check the size before reading fixed positions.
    results.addElement(errMsg);
    if (bIsEmbeddedDB)
    {
        results.addElement(dbUserPriv); //for all object
        results.addElement(grantedSelCatalogRole);
    }

    return results;
  }

    /**
     * Both overloads read the same cacheStr cache through PrivData.
     */
    private static Hashtable getCachedObject( RenderingContext context )
    {
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	return getCachedObject( bajaContext );
    }

    private static Hashtable getCachedObject( BajaContext context )
    {
	return PrivData.getCachedObject( context, cacheStr );
    }

    /**
     * Both overloads write the whole Hashtable back under cacheStr through PrivData.
     */
    private static void setCachedObject(RenderingContext context, Hashtable cachedData)
    {
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	setCachedObject( bajaContext, cachedData );
    }

    private static void setCachedObject(BajaContext context, Hashtable cachedData)
    {
	PrivData.setCachedObject( context, cachedData, cacheStr );
    }
    
    /**
     * Prepares the cache for the wizard and returns any error text. Without an operation it stops
     * with ERROR_NO_OPERATION. The reference loading runs once per wizard run, until the init flag
     * is set or doFinish removes it, and the password check runs on every call.
     */
    private static String init( BajaContext bajaContext, Page page )
    {
	String errMsg = "";
	String tmpErrMsg = "";

	Hashtable cacheData = getCachedObject( bajaContext );
	String operation = ( String )cacheData.get( "operation" );
	String isExAuth = ( String )cacheData.get( "isExAuth" );
	if ( m_log.isDebugEnabled() )
	  m_log.debug( "operation=" + operation + ", isExAuth=" + isExAuth );
	
	ResourceBundle rb = 
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       bajaContext.getServletRequest() );
	if ( operation == null)
	{
	    errMsg = rb.getString( "ERROR_NO_OPERATION" );
		cacheData.put( "errMsg", rb.getString( "ERROR_NO_OPERATION" ) );
	    setCachedObject( bajaContext, cacheData );
	    m_log.warn( "errMsg=" + errMsg );
	    return errMsg;
	}

	String init = (String)cacheData.get("init");
	if (init == null)
	{
	    // Each PrivData loader may replace the cached Hashtable or add errMsg, so the cache is
	    // read again after each one and new text is appended once.
	    String[][] targetTypes = PrivData.getTargetTypes( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);
	    tmpErrMsg = (String)cacheData.get("errMsg");
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;

	    String[] userPrivs = PrivData.getUserTargetPrivs( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);
	    tmpErrMsg =  (String) cacheData.get("errMsg");
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;

	    String[][] availRoles = PrivData.getAvailableRoles( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);
	    String[] availJobsTypes = PrivData.getJobTypes( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);

	    // A new user starts with the PUBLIC role preselected, if PUBLIC is among the available
	    // roles and no roles are cached yet.
	    if (operation.equals("add") )
	    {
		// need to initially add PUBLIC role 
		String[][] role = ( String [][] ) cacheData.get( "roles" );
		if (role == null)
		{

		    for ( int i = 0; i < availRoles.length; i++ )
		    {
			if ( availRoles[i][0].equals( "PUBLIC" ) )
			{
			    // initialize role to PUBLIC
			    role = new String[1][2];
			    role[0][0] = availRoles[i][0];
			    role[0][1] = availRoles[i][1];
			    cacheData.put("roles", role);
			    if (m_log.isDebugEnabled())
			      m_log.debug( "Added PUBLIC role");
			    break;
			}
		    }
		}
	    }
	    tmpErrMsg = ( String )cacheData.get( "errMsg" );
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;

	    cacheData.put( "target_type", targetTypes );
	    // Row width for target privileges: 10 fixed columns plus one per user-defined privilege.
	    cacheData.put( "targetPrivColumns", new Integer( 10 + userPrivs.length ) );
	    cacheData.put( "userPrivs", userPrivs );
 	    cacheData.put( "availRole", availRoles );
  	    cacheData.put( "avail_jobs_types", availJobsTypes);
	    // Save it to the cache now
	    setCachedObject(bajaContext, cacheData);
	    cacheData = getCachedObject(bajaContext);

	    tmpErrMsg = ( String )cacheData.get( "errMsg" );
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;
	    
	    setCachedObject(bajaContext, cacheData);
	    cacheData = getCachedObject(bajaContext);
	    
	    // Edit copies the edited user's grants, and createLike copies the template user's grants
	    // into the new user's selections.
	    if (operation.equals("edit") || operation.equals("createLike"))
	    {
		String userName;
		if (operation.equals("edit"))
		  userName = ( String ) cacheData.get( "userName" );
		else
		  userName = ( String ) cacheData.get( "oldUser" );
		
		if (userName != null && userName.length() >= 1 )
		{
		    Vector temp = getSelectedRoles( bajaContext, userName, operation );
		    // A complete result is copied into the cache: 0 roles, 1 system privileges, 2 target
		    // privileges, 3 job privileges, 4 isSuper, 5 email address, and in the embedded console
		    // (nine elements) 7 the database user privilege and the last element the select catalog
		    // grant. With a shorter result the cached selections stay as they were.
		    if (temp.size() >= 7)
		    {
			cacheData.put( "roles", temp.elementAt(0) );
			cacheData.put( "sys_privs", temp.elementAt(1) );
			cacheData.put( "selected_target_privs", temp.elementAt(2) );
			cacheData.put("selected_job_privs", temp.elementAt(3));
			cacheData.put("isSuper", temp.elementAt(4));
			// Only edit also keeps the original target and job privileges and the old e-mail
			// address, and copies the database privilege choice from a nine-element result.
			if (operation.equals("edit")) {
			    cacheData.put("orig_selected_target_privs", temp.elementAt(2));
			    cacheData.put("orig_selected_job_privs", temp.elementAt(3));
			    cacheData.put("oldEmailAddress", temp.elementAt(5));
			    cacheData.put("emailAddress", temp.elementAt(5));
			    if (temp.size() == 9) {
			        cacheData.put("dbUserPriv", (String)temp.elementAt(7));
			        cacheData.put("grantSelectCatalog", (String)temp.lastElement());
			    }
			}
		    }

		    // The error text follows the entries gathered (index 6 of a complete result), and in
		    // the embedded console two more entries follow it.
		    tmpErrMsg = (String) temp.elementAt(temp.size() - (EMServletUtil.isEmbeddedDBConsoleMode() ? 3 : 1));
		    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
		      errMsg += tmpErrMsg;
		}
		else
		  errMsg += rb.getString( "ERROR_NO_NAME" );
	    }
	    else
	    {
		// a new user starts with the default system privileges
		cacheData = getCachedObject(bajaContext);
		String[] sysPrivData =  ( String[] )cacheData.get( "sys_privs" );
		
		// A new user's system privileges start from DEFAULT_SYSTEM_PRIVS.
		if (sysPrivData == null)
		{
			    sysPrivData = new String[SYS_PRIV_LEN];
                            System.arraycopy(DEFAULT_SYSTEM_PRIVS,0,
                                sysPrivData,0,SYS_PRIV_LEN);
		    cacheData.put( "sys_privs", sysPrivData );
		}
		
		String isSuper = (String) cacheData.get( "isSuper" );
		// if super user in cache not set, then set "isSuper" to false
		if (isSuper == null)
		{
		    cacheData.put( "isSuper", "false");
		}
	    }
	    // Setting the flag stops later calls from reloading and from overwriting selections with
	    // the repository values.
	    cacheData.put( "init", "init" );
	}

	// User password is kept in the cache as { password, verify }.
	String[] passwords = ( String[] ) cacheData.get( "userPassword" );
	if (passwords == null || passwords.length < 2 )
	{
	    passwords =  new String[]{ "", "" };
	}

	String password = passwords[0];
	ServletContext servletContext = 
	    (ServletContext)bajaContext.getService(ServletContext.class, null);
	boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

	String userName = 
	    PageUtil.getDecodedProperty( page, "userName" );
	if ( userName == null || userName.length() < 1 )
	    userName = ( String )cacheData.get( "userName" );

	// A new repository user must have a password once past the General and selectUser steps.
	// External users and an embedded add of an existing database user are exempt.
	if ((operation.equals( "add" ) || operation.equals( "createLike")) &&
		(password == null || password.length() < 1) &&
		!(page.getName().equals( "admin/rep/editUser" )) &&
		!(page.getName().equals( "admin/rep/selectUser" )) &&
		!(isExAuth != null && isExAuth.equals( "true" )) &&
		!(operation.equals( "add" ) && bIsEmbeddedDB &&
		  userName !=null && 
		  isExistingDBUser( bajaContext, userName.toUpperCase() ) )	)
	{
	    tmpErrMsg = rb.getString( "ERROR_NO_PASSWORD" );
	    if (!errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;
	}

	// A non-empty error is cached as well as returned, which is why callers append it only when it
	// differs from their own text.
	if ( errMsg != null && errMsg.length() > 0)
	  cacheData.put( "errMsg", errMsg );

	setCachedObject(bajaContext, cacheData);
	return errMsg;
    }

    /**
     * Checks the user name and password for the current operation.
     *
     * @param context
     * @param page
     * @param event
     * @return the page to show next
     */

    private static Page checkPage( BajaContext context, Page page,
				   PageEvent event)
    {
	// Returns the page the wizard should show. This is the same page object when the name, and
	// where needed the password, are present. Otherwise it returns editUser, or userAdmin for a
	// missing edit name or an unknown operation, with the typed values copied back into the cache.
	String userName = null;
	String oldUserName = null;
	String password = null;
	String passwordVerify = null;
	Page newPage = page;
	Hashtable cacheData = getCachedObject( context );
	String isSuper = (String) cacheData.get( "isSuper" );
	String errMsg = "";
	if (isSuper == null)
	  isSuper = "false";

	String email = (String) cacheData.get( "emailAddress" );

	if (email == null)
	    email = "";

	ResourceBundle rb =
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       context.getServletRequest() );

	String operation = (String) cacheData.get( "operation" ); 
	// Page properties take priority over the cached authentication values; the result is written
	// back to the cache at the end.
	String isExAuth =  PageUtil.getDecodedProperty( page, "isExAuth" );
	String authType =  PageUtil.getDecodedProperty( page, "authType" );

	if (authType == null)
	  authType = (String) cacheData.get( "authType" );

	if (isExAuth == null)
	    isExAuth = (String) cacheData.get( "isExAuth" );

	if ( m_log.isDebugEnabled() )
	  m_log.debug( "checkPage: page=" + page.getName() +
		       ", operation=" + operation + 
		       ", isSuper=" + isSuper + 
		       ", isExAuth=" + isExAuth +
		       ", authType=" + authType );

	// need to get input parms from appropriate context
	// only need to check name and password

	if ( operation != null &&
	     (operation.equals ( "add" ) || operation.equals( "edit" ) ||
	      operation.equals ( "createLike" )))
	{
	    // createLike needs the user name of the user to use for like
	    if (operation.equals( "createLike"))
	    {
		oldUserName = (String) cacheData.get( "oldUser" );
		
		// createLike needs a template user; without one, the empty text is kept so the cache write
		// below has a value.
		if (oldUserName == null || oldUserName.length() < 1)
		{
		    errMsg += rb.getString( "ERROR_NO_OPERATION" );
		    oldUserName = "";
		    m_log.warn( "CreateLike found with no old user name" );
		}
	    }
	    
	    // user name
	    // If it fails make sure to copy the username back into the cached user...

	    userName = ( String )cacheData.get( "userName" );
	    // The cached name is used first. Otherwise the typed field is used on editUser for new
	    // users, and the userName page property elsewhere, hash-resolved and trimmed.
	    if (userName == null || userName.length() < 1)
	    {
		if ((!operation.equals( "edit")) && 
		     ((page).getName().equals ( "admin/rep/editUser" )))
		    userName = event.getParameter( "userName" );
		else
		    userName = PageUtil.getDecodedProperty( page, "userName" );
		userName = 
		    PrivData.resolveHashtoUserName( context.getServletRequest(), cacheStr, userName );
		if (userName != null)
		  userName = userName.trim();			  
	    }

	    // username type is text, so empty string
	    // will be considered 'null'.
	    if ( (userName == null || userName.length() < 1) &&
		 (operation.equals( "edit") || 
		  !((page).getName().equals ( "admin/rep/editUser" ))) &&
		 !((page).getName().equals( "admin/rep/selectUser" )) 
	       )
	    {
		// A missing name on edit sends the user to the list, and on other steps to the General
		// step.
		if ( operation.equals( "edit" ) )
		{
		    newPage = new Page ( "admin/rep/userAdmin" );
		}
		else if (!page.equals ( "admin/rep/editUser" ) )
		{
		    newPage =
		      new Page( "admin/rep/editUser" );

		    cacheData.put ( "operation", operation );
		    if (userName != null)
		      cacheData.put ( "userName", userName );
		    cacheData.put ( "isSuper", isSuper );
		    cacheData.put ( "emailAddress", email );
		    if (operation.equals( "createLike"))
		    {
			cacheData.put ( "oldUser", oldUserName );
		    }
		}
		newPage.setProperty ( "updateResult", "updateFailed");
		errMsg += rb.getString( "ERROR_NO_NAME" );
		m_log.warn( "username is null" );
	    }


	    // if the user is externally authenticated
	    // we do not need to check for password

	    ServletContext servletContext = 
		(ServletContext)context.getService(ServletContext.class, null);
	    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
	    
	    // The password is required under the same conditions as in init: a new repository user
	    // past the General and selectUser steps, unless this is an embedded add of an existing
	    // database user.
	    if ((operation.equals( "add" ) || operation.equals( "createLike")) &&
		!(page.getName().equals ( "admin/rep/editUser" )) &&
		!(page.getName().equals( "admin/rep/selectUser" )) &&
		(isExAuth == null || isExAuth.equals( "false" )) &&

	!(operation.equals( "add" ) && bIsEmbeddedDB
		&& isExistingDBUser( context, userName.toUpperCase() ))
   	       )
	{
	    String[] passwords =  ( String[] )cacheData.get( "userPassword" );

	    if (passwords == null || passwords.length < 2)
	    {
		passwords =  new String[]{ "", "" };
	    }

	    password = passwords[0];
	    passwordVerify = passwords[1];
	    password = password.trim();

	    if (bIsEmbeddedDB && 
		(password == null || password.length() < 1) && 
		(passwordVerify == null || passwordVerify.length() < 1) &&
		!isExistingDBUser( context, userName.toUpperCase() ) )
	    {
		errMsg += MessageFormat.format( rb.getString( "INS_PRIV_CREATE_USER_ERR" ), userName.toUpperCase() );
	    }

	    // A blank cached password sends the user back to the General step, with the cached values
	    // restored there.
	    if (password.length() < 1)
	    {
		newPage =
		  new Page ( "admin/rep/editUser");

		newPage.setProperty ( "updateResult", "updateFailed");
		errMsg += rb.getString( "ERROR_NO_PASSWORD" );
		m_log.warn( "No password" );
		cacheData.put ( "operation", operation );
		if (userName != null)
		  cacheData.put ( "userName", userName );
		cacheData.put ( "isSuper", isSuper );
		cacheData.put ( "emailAddress", email );
		if (operation.equals( "createLike"))
		{
		    cacheData.put ( "oldUser", oldUserName );
		}
		cacheData.put( "userPassword", passwords );
	    }
	}
    }
    else
    {

	// An operation other than add, edit or createLike returns to the user list.
	newPage = new Page ( "admin/rep/userAdmin" );
	newPage.setProperty ( "updateResult", "updateFailed");
	errMsg += rb.getString( "ERROR_NO_OPERATION" );
	m_log.warn( "op error - operation=" +
	    operation );
    }

    // The authentication values are stored on every path.
    cacheData.put( "authType", authType );
    cacheData.put( "isExAuth", isExAuth );
    setCachedObject( context, cacheData );
    if ( m_log.isInfoEnabled() )
    {
	m_log.info( "checkPage: returning page " +
		    newPage.getName() );
    }
    
    return newPage;

    }

    /**
     * Reports an attempt to change the signed-in user. Providers pass their data object to show
     * ERROR_SELF_EDIT, along with any cached text. Event handlers pass null, and then the text is
     * only logged. The cached errMsg is removed either way.
     */
    private static void getEditSelf(BajaContext context, DictionaryData data)
    {
	Hashtable cacheData = getCachedObject( context );
	String errMsg = (String)cacheData.get( "errMsg" );
	if (errMsg == null)
	    errMsg = "";
	ResourceBundle rb =
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       context.getServletRequest() );
	    
	errMsg += rb.getString( "ERROR_SELF_EDIT" );
	
	if (data != null)
	{
	    data.put( "updateResult", "updateFailed");
	    data.put( "errMsg", errMsg );
	}
	m_log.warn( "errMsg=" + errMsg );
	
	cacheData.remove( "errMsg" );
	setCachedObject( context, cacheData );
    }


    // don't need the URIs and names
    public static DataObject getSelectedPrivilege ( 
      RenderingContext context, String namespaceURI, String name )
      {
	  DictionaryData data = new DictionaryData ();

	  BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	  Hashtable cacheData = getCachedObject( context );
	  bajaContext.getServletRequest();

	  // SELECTED_COMBO holds the combo value chosen earlier, and a missing or empty value shows
	  // View.
	  String priv = ( String )cacheData.get( "SELECTED_COMBO" );
	  if ( priv == null || priv.equals( "" ) )
	      priv = VIEW;

	  data.put( "selectedPriv", priv );
	  
	  return data;
      }

    /**
     * Finds the repository owner name. The lookup order is the cache, the repOwner page property,
     * the oracle.sysman.eml.mntr.emdRepUser servlet context attribute and then the configuration
     * property of that name. A value found is cached for later calls.
     */
    private static String getOwner( BajaContext context, Page page )
    {
	Hashtable cacheData = getCachedObject( context );
	String owner = (String)cacheData.get( "repOwner" );
	if (owner == null)
	{
	    if (page != null)
	      owner = PageUtil.getDecodedProperty( page, "repOwner" );
	    if (owner == null)
	    {
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext scontext = session.getServletContext();
		owner = (String)
		  scontext.getAttribute("oracle.sysman.eml.mntr.emdRepUser");
		if (owner == null)
		{
		    ConfigManager mgr = ConfigManager.getInstance( scontext );
		    owner = mgr.getProperty("oracle.sysman.eml.mntr.emdRepUser");
		}
	    }
	    if (owner != null)
	    {
		cacheData.put( "repOwner", owner );
		setCachedObject( context, cacheData );
	    }
	}
	return owner;
    }


    /**
     * Returns the user privilege options.
     */
    public static DataObject getUserPrivilegeOptions(
							     RenderingContext context,
							     String namespaceURI, 
							     String name )
    {
	// Each option carries its display text under NLS_TEXT and the value the wizard stores under
	// INTERNAL_TEXT_KEY.
	final String nlsKey = "NLS_TEXT";
	final String internalTextKey = "INTERNAL_TEXT_KEY";	
	
	GenDataObjectList options = new GenDataObjectList ();
	
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	ResourceBundle rb = 
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       bajaContext.getServletRequest() );
	
	// First option is "View any Target"  
	DictionaryData oneOption = new DictionaryData ();
	oneOption.put ( nlsKey,
			rb.getString("VIEW_ANY_TARGET"));
	oneOption.put ( internalTextKey,
			"VIEW_ANY_TARGET" );
	options.addItem ( oneOption );
	
	// Second option is "Full access to any Target"
	oneOption = new DictionaryData ();
	oneOption.put ( nlsKey,
			rb.getString("FULL_ANY_TARGET"));
	oneOption.put ( internalTextKey,
			"FULL_ANY_TARGET");
	options.addItem ( oneOption );
	
	// Third option is "Super Administrator"
	oneOption = new DictionaryData ();
	oneOption.put ( nlsKey,
			rb.getString("SUPER_ADMIN"));
	// finish treats the SUPER_USER value as super user. The other two are cached as dbUserPriv and
	// sent by doFinish as the single privilege entry.
	oneOption.put ( internalTextKey,
			"SUPER_USER");
	options.addItem ( oneOption );
	
	
	// The three options are returned under userPrivsValues for the embedded console's privilege
	// choice.
	DictionaryData retVal = new DictionaryData ();
	retVal.put ( "userPrivsValues", options );
	
	return retVal;
    }



}
