package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Builds the data objects for the user administration list and the create, create-like and edit
 * user pages, keeping wizard state in a session cache named by cacheStr.
 */
public class UserData implements Constants, RepConstants
{
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";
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

    // errMsg starts from a message left in the cache by an earlier request; an empty string means
    // no error, so later checks test length rather than null.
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

    if (searchName == null)
      searchName = "";
    else
      data.put("searchName", searchName);

    String deleteUserMsg = page.getProperty("deleteUserMessage");
    String deleteUserNoPrivMsg = page.getProperty("deleteUserMessageNoPriv");
    
    // Each delete outcome replaces the whole cache with an empty table, so any user, operation or
    // error left from an earlier wizard is dropped before the list is built.
    if (deleteUserMsg != null && deleteUserMsg.equals("true")) {
      data.put("updateResult", "updateSucceeded");
      String sucMsg = rb.getString("DEL_USER_SUCCESS_MESSAGE");
      data.put("sucMsg", sucMsg);

      //clear the cache
      cacheData = new Hashtable();
      setCachedObject(bajaContext, cacheData);
    }

    if (deleteUserMsg != null && deleteUserMsg.equals("false")) {
      data.put("updateResult", "updateFailed");
      // The conflicting object's name is appended straight after the message text; if the page
      // carries no CONFLICT_OBJ property, string concatenation appends "null".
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
    
    // getAvailableUsersList may write to the cache (for example "hasInvalid"), which is why the
    // cache is fetched again right after it.
    GenDataObjectList list = getAvailableUsersList(bajaContext, searchName, rb, data);

    //need to get the data from the cache again in case it changed
    cacheData = getCachedObject(context);

    // if there are no users, show a user table placeholder and disable pagination
    if (list.getLength() < 1)
    {
      data.put(UIConstants.DISABLED_ATTR.getAttributeName(), "true");

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("value", rb.getString("USER_TABLE_DOES_NOT_EXIST"));
      list.addItem(oneRow);

      data.put("hasInvalid", "false");
    }
    else
    {
      // hasInvalid may be null if the list lookup never stored it; it is passed on unchanged.
      String hasInvalid = (String) cacheData.get("hasInvalid");
      data.put("hasInvalid", hasInvalid);
    }

    data.put("row", list);
    
    String val = page.getProperty("value");
    int start = 0;
    
    // The page value is 1-based; a value that does not parse keeps start at 0 and adds an error
    // text to errMsg instead of failing the render.
    if (val != null && val.length() > 0)
    {
      try {
        start = Integer.parseInt(val);
      } catch (NumberFormatException e) {
        errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
      m_log.warn("errMsg=" + errMsg + " val=" + val);
      }
    } 
   
    // Paging values are sent only when there are more users than fit in one block. Example: value
    // "3" sets start 2, and "value" is sent back as 3.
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
    
    if (operation == null || "".equals(operation)) {
        //get the Operation and the user from the page
        String usNameHashCode = PageUtil.getDecodedProperty(page, "userName");
        // The page carries a hash rather than the user name, so the name is looked up again
        // through PrivData.
        userName = PrivData.resolveHashtoUserName(request, cacheStr, usNameHashCode);
        
        operation = PageUtil.getDecodedProperty(page, "operation");

          authType = PageUtil.getDecodedProperty(page, "authType"); 
          isExAuth = PageUtil.getDecodedProperty(page, "isExAuth"); 

         //store the operation and the name in the cache so we retrieve it upon a return
         cacheData.put("operation", operation);
         cacheData.put("userName", userName);
         setCachedObject(bajaContext, cacheData);
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // is this the logged in user
    if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
    {
       getEditSelf(bajaContext, data);
       data.put("operation", operation);
       data.put("userName", userName);
       return data;
    }

    if(m_log.isDebugEnabled()) {
        m_log.debug("operation=" + operation + ", authType=" + authType + 
              ", isExAuth=" + isExAuth);
    }

    // Defaults: an internal ("oms") user, not external, and an "add" operation when nothing else
    // is known.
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

    String tmpErrMsg = init(bajaContext, page);
    // The text from init is appended only when it differs from the cached error, so the same
    // message is not shown twice.
    if (!tmpErrMsg.equals(errMsg)) errMsg = errMsg + tmpErrMsg;


      //need to get the data from the cache again in case it changed
      cacheData = getCachedObject(context);

      // password and its verification
    String [] userPasswords = (String []) cacheData.get("userPassword");
    // userPassword is a two-element array of password and verification; anything shorter is
    // replaced by two empty strings.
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

    if (!bIsEmbeddedDB) {
      // standalone (em is stored in a standalone db)
      data.put("isEmbeddedDB", "false");
      isSuper = (String) cacheData.get("isSuper");
    } else {
      //embedded db (em is stored in the embedded db console)
      data.put("isEmbeddedDB", "true");
      // In embedded mode every user is treated as a super user, and the catalog role is granted
      // unless the cache says otherwise.
      isSuper = "true";
      grantCatalogRole = (String) cacheData.get("grantSelectCatalog");
      if (grantCatalogRole == null) grantCatalogRole = "true";
      dbUserPriv = (String) cacheData.get("dbUserPriv");
    }

    String oldUser = "";
    if (operation.equals("createLike")) {
        // get user to use as template for Like_User
        oldUser = (String) cacheData.get("oldUser");
        cacheData.put("oldUser", oldUser);
    }
    
    if (isSuper == null) isSuper = "false";
    if (userName == null) userName = "";
    if (result == null) result = "updateSucceeded";
    if (email == null) email = "";
    
    String header = null;    

    //display external auth info
    if (operation.equals("edit")) {
        header = MessageFormat.format(rb.getString("EDIT_USER_STEP_0_HEADER"), 
                            new Object[] { userName });
        // if external auth is enabled then set the enabled flag and proper authtype
        if (OSSOLogin.isExternAuthEnabled()) {
            // For edits under external auth the directory user type decides the auth type: "2"
            // gives sso with a change password link, "3" gives euser, anything else falls back to
            // oms.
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
        header = MessageFormat.format(rb.getString("CREATE_LIKE_USER_PRIV_SYS_HEADER"), 
                            new Object[] { oldUser });
        // if external auth is enabled, pass on the directory search url and host domain
        if (OSSOLogin.isExternAuthEnabled() && (authType.equals("sso") || authType.equals("euser"))) {
			data.put("dasSearchUrl", OSSOLogin.getDASSearchUrl(context));
			data.put("hostDomain", OSSOLogin.getHostDomain(context));
        }
    } else {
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
    data.put("userPassword", userPassword);
    data.put("verifyPassword", verifyPassword);
    data.put("updateResult", result);
    data.put("isSuper", isSuper);    
     data.put("isExAuth", isExAuth);
     data.put("authType", authType);
    data.put("emailAddress", email);

     if (dbUserPriv != null) {
        data.put("dbUserPriv", dbUserPriv);
     }   
    data.put("grantSelectCatalog", grantCatalogRole);
    if (operation.equals("createLike") || operation.equals("add")) {
        data.put("emailMessage", nrb.getString("EMAIL_ADDRESS_SCHEDULE_INLINE_MSG"));
    } else {
        data.put("emailMessage", nrb.getString("EMAIL_ADDRESS_INLINE_MSG"));
    }
   //need to make sure that saved cache is up to date. 
     cacheData.put("operation", operation);
     cacheData.put("userName", userName);
     cacheData.put("isExAuth", isExAuth);
     cacheData.put("authType", authType);
     setCachedObject(bajaContext, cacheData);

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
 * Shows the external user type choice. The authType put into data from the configured external
 * type is then overwritten by the cached or default authType further down.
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
    // Unlike getUserData, a missing isExAuth here defaults to "true".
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

    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg)) errMsg = errMsg + tmpErrMsg;

    //need to get the data from the cache again in case it changed
    cacheData = getCachedObject(context);

    String externAuth = OSSOLogin.getExternalAuthType();
      if(m_log.isDebugEnabled()) {
        m_log.debug("externAuth=" + externAuth);
      }
     // Any external auth type other than "SSO" maps to "euser".
     if (externAuth.equals("SSO")) {
        data.put("authType", "sso");
     } else {
        data.put("authType", "euser");
     }

      // if not present assume true
      if (isExAuth == null) isExAuth = "true";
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
     cacheData.put("authType", authType);
     setCachedObject(bajaContext, cacheData);
  
    return data;
  }


/**
 * Lists the system privileges for the user. Each row's selected flag comes from the cached
 * sys_privs array.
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
       getEditSelf(bajaContext, data);
       data.put("operation", operation);
       data.put("userName", userName);
       return data;
    }

    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg)) errMsg = errMsg + tmpErrMsg;



      //need to get the data from the cache again in case it changed
      cacheData = getCachedObject(context);

    String header = null;    
    
   // operation must not be null here. Both createLike and add use the create header.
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
    // sys_privs must be in the cache; a null array fails here. Resource keys are 1-based, so index
    // 0 reads SYS_PRIV_1 and SYS_PRIV_DESC_1. Null entries are set to "false" in the cached array
    // itself.
    for (i=0; i < sysPrivs.length; i++) {
        oneRow = new DictionaryData();
        privName = rb.getString("SYS_PRIV_" + 
             new Integer(i + 1).toString());
        privDesc = rb.getString("SYS_PRIV_DESC_" +
             new Integer(i + 1).toString());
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



}
