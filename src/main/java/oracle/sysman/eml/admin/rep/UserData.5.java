package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.pref.AssignRules;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UserData
    implements Constants,RepConstants
{
    private static final Category m_log = Category.getInstance(UserData.class);
    /**
     * Session cache name shared by the hash lookups in PrivData and the user-list reset in
     * deleteUserConfirm, so every caller must use this same value.
     */
    private static String cacheStr = "user_cache";

    public static EventResult assignRules(BajaContext context, Page page, PageEvent event)
    throws Throwable
    {
      // The table submits only the selected row index, and that index builds the parameter name
      // holding the user, e.g. selected "2" reads "userAdminTable:userName:2".
      String selectedIndex = event.getParameter("userAdminTable:selected"); 
      String userName = event.getParameter("userAdminTable:userName:" + selectedIndex); 
      HttpServletRequest request = context.getServletRequest();      
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
      
      if (m_log.isDebugEnabled())
        m_log.debug("event=" + event.getName() + ", userName=" + userName + 
                    ", selectedIndex=" + selectedIndex);

 
      // Stays false when the email query throws, so a database error also takes the no-email
      // branch below.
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
				stmt.registerOutParameter(2,OracleTypes.CURSOR);
				stmt.execute();
        
        // Only the first row is read, to learn whether any email address exists; its content is
        // not used.
        emailResult = stmt.getCursor(2);
        hasEmail = emailResult.next();
      }
      catch (SQLException e)
      {
        ex = e;
      }
      finally
      {
        // The cursor is closed before the statement and connection that own it.
        JDBCUtil.close(emailResult);
        JDBCUtil.close(conn, stmt);
      }
      
      // A SQL error is stored as request attributes but does not stop the method; hasEmail is
      // still false, so the no-email message is shown as well.
      if (ex != null)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
      } 

      if (m_log.isDebugEnabled())
        m_log.debug("hasEmail=" + hasEmail);

      if (!hasEmail)
      {
        Hashtable cacheData = getCachedObject(context);
        if (m_log.isDebugEnabled())
          m_log.debug("cacheData=" + cacheData);
        page.setProperty("updateResult", "updateFailed");
        // The message names the user who has no address; any earlier errMsg in the cache is
        // replaced, not appended to.
        cacheData.put("errMsg", 
                      MessageFormat.format(rb.getString("NO_EMAIL_ADDRESS_MSG"), userName));
        setCachedObject(context, cacheData);
        return doNull(context, page, event);
      }

      // Set the cache for the rules concerning the user.	 
      HashMap cacheData = new HashMap();
      cacheData.put("ASSIGN_RULES_TO_USER", userName);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
                                                                   CacheManager.class.getName());
      // Long.MAX_VALUE is passed as the expiry, so the entry stays for as long as the cache
      // manager keeps the session.
      cacheMgr.setCachedObject(request.getSession(), AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME, 
                               cacheData, Long.MAX_VALUE);

      // Get the console URL for the assignRules page.
      ServletContext servletContext = 
                       (ServletContext)context.getService(ServletContext.class, null);
      // The trailing slash is needed so the relative page path joins onto the servlet path.
      String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
      String url = URLUtil.getURL(consoleServletPath + "admin/rep/assignRules", null);
      return new EventResult(RedirectUtils.getRedirectPage(context, url));
    } 

    /**
     * Exposes the cache name so other classes resolve user-name hashes against the same cache.
     */
    public static String getAdminUserCacheName()
    {
        return (cacheStr);
    } 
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
      // The page property holds a hash, not a name, and is turned back into a user name through
      // the cache.
      userName = PrivData.resolveHashtoUserName(request, cacheStr, userName);
      String thisUser = LoginUtil.getUserName(session);
      HashMap properties = new HashMap();
      boolean bFlag = true;     
      String selected = event.getParameter("userAdminTable:userName:" + selectedIndex); 
	  // The redirect URL carries the hashed name, never the raw user name.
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
 
      String owner = getOwner(context, page);
      // SYSTEM, SYS and the repository owner can never be deleted; the checks ignore case. If the
      // owner lookup returns null, this whole block is skipped, including the SYS and SYSTEM
      // checks.
      if(selected != null && owner != null && (selected.toUpperCase().equals(owner.toUpperCase()) 
            || selected.toUpperCase().equals("system".toUpperCase()) || selected.toUpperCase().equals("sys".toUpperCase())) )
      {
        newpage = new Page("admin/rep/userAdmin");
        newpage.setProperty("updateResult","updateFailed");
        // The new error is appended to any message already in the cache.
        String errMsg = (String) cacheData.get("errMsg");
        if(errMsg == null)
          errMsg = "";

        // The owner gets its own message; SYS and SYSTEM share another.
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
      
      // A user cannot delete itself, and an empty or missing selection fails with ERROR_NO_NAME.
      if(selected != null && selected.length() >= 1 && !selected.equals(thisUser))
      {                
        // A user that owns no objects goes to a plain yes/no confirmation; one that owns objects,
        // or whose check failed, is sent to the delete-options page.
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
      // These event names must match the "cfm_yes" test in handleConfirmEvent.
      String yesEventName = "cfm_yes";
      String noEventName = "cfm_no";
      String selectedGlobalTabOrButton = "Setup";
      String selectedGlobalHeader = null;
      String helpTopic = "";
      ConfirmationPageData cpData = new ConfirmationPageData();
      String URL = "admin/rep/userAdmin";
      MessageManager mm = MessageManager.getInstance(request.getSession());
      InterPageMessage ipm = new InterPageMessage();
      // The user name travels to the confirm handler in an inter-page message appended to the
      // return URL, not in a page property.
      ipm.setBody(userName);
      URL = mm.appendToURL(URL, ipm);
      returnURL = URLUtil.getUixURL(request, response, contexts,
                                    request.getContextPath() + request.getServletPath() + "/" + 
                                    URL, null, null);

      ResourceBundle adminRB = NLSUtil.getBundle(AdminResourceBundle.class.getName(), 
                                                 request);
      
      Object[] args = { userName };
      String userNameFmt =  adminRB.getString("DELETE_CONFIRM_MSG");
      // The message pattern takes the user name as argument {0}.
      questionText = MessageFormat.format(userNameFmt, args);
 
      cpData.setQuestionText(questionText);
      cpData.setPostQuestionText(postQuestionText);
      cpData.setReturnURL(returnURL);
      cpData.setYesEventName(yesEventName);      
      cpData.setNoEventName(noEventName);
      cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
      cpData.setSelectedGlobalHeader(selectedGlobalTabOrButton);
      cpData.setHelpTopic(helpTopic);
      cpData.storeData(request);
      EventResult eventResult = ConfirmationPageUtils.getEventResult(request, cpData);
      return eventResult;
    }	
    
    public static EventResult handleConfirmEvent(BajaContext context, Page page, PageEvent event)
    {
      HttpServletRequest request = context.getServletRequest();
      
      // Any other event, or a yes with no pending message, returns null.
      if (event.getName().equals("cfm_yes"))
      {                
        // The message is consumed here, so a repeated yes finds none and does nothing.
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
            // dropUser logs its own failures and returns normally, so the success properties below
            // are set whether or not the drop ran.
            dropUser(userName, conn);
          }
          catch(Exception e)
          {
            // Only a failure to get a connection reaches this handler.
            m_log.error("Exception : " + e.getMessage(), e);
          }
					finally
					{
						JDBCUtil.close(conn);
					}
          Page newpage = new Page("admin/rep/userAdmin");
          String userNameHash = PrivData.convertUserNametoHash(request, cacheStr, userName);
          newpage.setProperty("userName", userNameHash);
          newpage.setProperty("deleteUserMessage","true");
          newpage.setProperty("updateResult", "updateSucceeded"); 
          return doNull(context, newpage, event);         
        }        
      }
      return (null);
    }
    
    public static void dropUser(String selectedUser, OracleConnection conn)
    {
      OracleCallableStatement stmt = null;
      try{
          String sql = "begin mgmt_user.drop_user(?,?); end;";
          stmt = (OracleCallableStatement) conn.prepareCall(sql);
          stmt.clearParameters();
          stmt.setString(1, selectedUser);
          // The second argument of drop_user is passed as SQL NULL.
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
          // The function result is a database collection of type MGMT_USER_OBJECTS, mapped into
          // MgmtUserObj entries.
          stmt.registerOutParameter(1,OracleTypes.ARRAY,"MGMT_USER_OBJECTS");

          ignore = stmt.execute();
          if (m_log.isDebugEnabled())
            m_log.debug("Executed successfully for user " + userName);
          
          ARRAY objArray = stmt.getARRAY(1);
          
          if(objArray != null)
          {
              userObj = MgmtUserObj.fromARRAY(objArray);
          }
              
          // Reaching this line with a null array ends in the catch below, which returns true.
          if(userObj.length == 0) // there is no objects owned by this user
          {
            // False means the user owns nothing, so the caller can use the simple confirmation.
            chkObjectsFlag = false;
          }
      }
      catch(Exception e)
      {
         m_log.error(e.getMessage());
         // Any failure leaves the flag true, so the caller treats the user as owning objects.
         return chkObjectsFlag;
      }
      finally{
          userObj = null;
          JDBCUtil.close(conn, stmt);
      }
      return chkObjectsFlag;      
    }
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
          // Only the owner may view the owner account; the names are compared without regard to
          // case.
          if( selected != null && owner != null && selected.equalsIgnoreCase(owner) && !thisUser.equalsIgnoreCase(owner))
          {				
            ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                            context.getServletRequest());

            newpage = new Page("admin/rep/userAdmin");
            newpage.setProperty("updateResult", "updateFailed");            

            String errMsg = (String) cacheData.get("errMsg");
            if(errMsg == null)
              errMsg = "";
                            
            // The new error is appended to any message already in the cache.
            errMsg += rb.getString("ERROR_SYSMAN_VIEW");

            cacheData.put("updateResult", "updateFailed");
            cacheData.put("errMsg", errMsg);      
            setCachedObject(context, cacheData);
            m_log.warn("Error " + errMsg);
            return doNull(context, newpage, event);
          }
          // The raw selected name, which may be null, is cached for the view page.
          cacheData.put("userName", selected);
          setCachedObject(context, cacheData);
          return doNull(context, newpage, event);        
      }     

    public static EventResult deleteUserConfirm(BajaContext context, Page page, PageEvent event)
    throws Throwable
    {
      if (event == null)
        return doNull(context, page, event);

      String name = event.getName();
      String value = event.getParameter("value");
      // The "source" parameter is read but its value is not used.
      event.getParameter("source");
      String size = event.getParameter("size");
      Hashtable cacheData = getCachedObject(context);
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

        // The name is trimmed so a name made only of spaces fails the length check.
        if(userName != null)
            userName = userName.trim();

        if(userName != null && userName.length() >= 1)
        {
            if (m_log.isInfoEnabled())
              m_log.info("UserName=" + userName + " event=" + name);

            String errMsg = "";
            // Only the "update" event drops the user, calling the one-argument drop_user.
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
                        // With no connection there is no statement, so finished stays false and
                        // rollback runs.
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
                        // Set only after execute returns; this is what decides commit or rollback
                        // below.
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
                    // The statement is closed before the transaction is ended, and the connection
                    // is closed last in the inner finally.
                    if (stmt != null) JDBCUtil.close(stmt);   
                    try
                    {
                        // A null connection here throws, and the catch below turns that into the
                        // SYSTEM_ERROR message.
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
                        // An error while ending the transaction replaces any earlier message
                        // instead of appending to it.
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
                    page.setProperty("size", size);
                }

                if (value != null)
                {
                    if (m_log.isDebugEnabled())
                      m_log.debug("Setting value=" + value);
                    page.setProperty("value", value);
                }
                // A "goto" keeps the current page with its new size and value.
                newpage = page;
            }

            // A "goto" or unknown event with no error also takes the success branch, which resets
            // the user list and stores a delete-success message.
            if (errMsg != null && errMsg.length() > 0)
            { 
                newpage.setProperty("updateResult", "updateFailed");
                newpage.setProperty("errMsg",  errMsg);               
                m_log.warn("errMsg=" + errMsg);
            }
            else
            { 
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
            // A missing or blank user name ends here with ERROR_NO_NAME.
            newpage.setProperty("updateResult", "updateFailed");
            cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
            setCachedObject(context, cacheData);            
        }
        if (m_log.isDebugEnabled())
          m_log.debug("Returning to " + newpage.getName());

      // After a completed drop the redirect page is returned directly, without doNull.
      if(finished)
        return new EventResult(newpage);

      return doNull(context, newpage, event);              
    }    
}
