package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for the role administration pages. They pass state between requests through a
 * per-session Hashtable stored under cacheStr.
 */
public class RolePrivsData implements Constants, RepConstants
{
  private static final Category m_log = Category.getInstance(RolePrivsData.class);

  /**
   * Session cache key shared by every handler here. updateUsers resets it.
   */
  private static String cacheStr = "role_cache";

  /**
   * Replaces the role's user list with the users in the shuttle's trailing list, using the cached
   * description and the roleName page property.
   */
  public static EventResult updateUsers(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (event == null) return doNull(context, page, event);
    if (m_log.isInfoEnabled()) m_log.info("entry");

    int i = 0; int j = 0;
    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    Hashtable cacheData = getCachedObject(context);
    boolean finished = false;
    Connection conn = null;
    Object[] usersOArray = new Object[0];

    // errMsg starts from whatever an earlier handler cached, so a leftover cached error makes this
    // update report failure even when the call succeeds.
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";
    String roleDesc = (String)cacheData.get("roleDescription");
    if (roleDesc == null) roleDesc = "";
    if (m_log.isInfoEnabled()) m_log.info("roleDesc=" + roleDesc);

    String[] tempUsers = (String[])event.getParameterValues("userShuttle:trailing:items");
    Vector tempUserVector = new Vector();
    if (tempUsers == null) tempUsers = new String[0];
    for (i = 0; i < tempUsers.length; i++)
    {
      tempUserVector = AdminUtil.getShuttleItems(tempUsers[i], tempUserVector);
    }
    // Each submitted shuttle value goes through getShuttleItems, which returns the accumulated
    // vector. The flattened result replaces tempUsers. An empty shuttle gives a zero-length array,
    // and the call still runs with no users.
    tempUsers = new String[tempUserVector.size()];
    tempUserVector.copyInto(tempUsers);

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (m_log.isDebugEnabled()) {
      for (i = 0; i < tempUsers.length; i++)
      {
        m_log.debug("user["+i+"]="+tempUsers[i]);
      }
    }

    try
    {
      conn = connSrc.getConnection(context.getServletRequest());
      if (conn == null)
      {
        m_log.error("Connection is null");
        errMsg = errMsg + rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");
        usersOArray = new Object[tempUsers.length];
        for (i=0; i<usersOArray.length; i++)
        {
          if (m_log.isInfoEnabled()) m_log.info("Adding user " + tempUsers[i] + " to "+roleName);
          usersOArray[i] = (Object)tempUsers[i];
        }

        // The descriptor is bound to this connection, so the ARRAY below must be built on the same
        // connection it is executed on.
        ArrayDescriptor usersDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        ARRAY usersArray = new ARRAY(usersDesc, conn, usersOArray);

        stmt.clearParameters();
        stmt.setString(1, roleName);
        stmt.setString(2, roleDesc);
        // Only the user list is supplied. Slots 3 and 4 are typed SQL nulls, and array nulls need
        // their SQL type name as well as OracleTypes.ARRAY.
        stmt.setNull(3, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
        stmt.setNull(4, OracleTypes.ARRAY, "MGMT_USER_PRIVILEGES");
        stmt.setARRAY(5, usersArray);
        stmt.execute();
        finished = true;
      }
    } catch (SQLException e)
      {
        m_log.error(e.getMessage());
        errMsg = errMsg+MessageFormat.format(rb.getString("SQL_ERROR"), new Object[]{e.getMessage()});
      } catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          errMsg = errMsg+MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[]{e.getMessage()});
        } finally {
                    if(stmt != null)
                    {
                        JDBCUtil.close(stmt);
                        try {
                            // Commit only when execute() returned, so a failure at any step rolls
                            // back the role change. Both are skipped when no statement was
                            // prepared, such as on a null connection.
                            if(finished)
                              conn.commit();
                            else
                              conn.rollback();
                        } catch (SQLException e)
                          {
                            m_log.error(e.getMessage());
                            errMsg = errMsg+MessageFormat.format(rb.getString("SQL_ERROR"), new Object[]{e.getMessage()});
                          } catch (Exception e)
                            {
                              m_log.error(e.getMessage(), e);
                              errMsg = errMsg+MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[]{e.getMessage()});
                            }
                    }

        }

    // Redirect target, falling back to the role list page.
    Page newPage = (Page) RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsAdmin"));
    if (errMsg != null && errMsg.length() > 0)
    {
      // On any error, stay on the submitted page and show the accumulated message, rather than
      // following the redirect.
      newPage = page;
      newPage.setProperty("updateResult", "updateFailed");
      newPage.setProperty("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
    }
    else
      newPage.setProperty("updateResult", "updateSucceeded");

    CacheManager cacheMgr = (CacheManager)oracle.sysman.emSDK.svc.ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The role cache is cleared on success and on failure, so the cached description, user lists
    // and any error are gone for the next handler.
    cacheMgr.resetCachedObject(session, cacheStr);
    return new EventResult(newPage);
  } // updateUsers


  public static EventResult addRole(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (event == null) return doNull(context, page, event);
    if (m_log.isInfoEnabled()) m_log.info("entry");

    Page newpage = new Page("admin/rep/rolePrivsSystem");
    newpage.setProperty("roleName", "");
    newpage.setProperty("operation", "add");
    newpage.setProperty("updateResult", "updateSucceeded");
    Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
    return new EventResult(newpage);
  } // addRole

  /**
   * Opens the role edit page for the row selected in roleAdminPrivsTable. The event name selects
   * createLike, edit or add.
   */
  public static EventResult assignTargets(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    int i = 0;
    boolean found = false;
    Hashtable cacheData = getCachedObject(context);
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());


    if (m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while (a.hasMoreElements())
      {
        m_log.debug("event parameter =" + (String)a.nextElement());
      }
    }
    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    // Row values are read by suffixing the selected row index. With no selection the index is
    // null, the lookup finds nothing and the no-name error path is taken.
    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String description = (String)event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);
    if (description == null) description = "";
    if (m_log.isInfoEnabled()) m_log.info("name="+ selected+ " description="+ description);

    String operation = event.getName();

    Page newpage;
    if (selected != null && selected.length() >= 1)
    {
      newpage = new Page("admin/rep/rolePrivsSystem");
      // createLike opens an unnamed role and remembers the source role both as a page property and
      // in the cache.
      if (operation.equals("createLike"))
      {
        newpage.setProperty("roleName", "");
        newpage.setProperty("oldRole", selected);
        if (m_log.isInfoEnabled()) m_log.info("oldRoleName=" + selected);
        cacheData.put("oldRole", selected);
      }
      else if (operation.equals("edit"))
        {
          newpage.setProperty("roleName", selected);
          if (m_log.isInfoEnabled()) m_log.info("roleName=" + selected);
        }
        else if (operation.equals("add"))
        {
          newpage.setProperty("roleName", "");
        }
        else
        {
          // An unrecognised event name sends the user back to the role list with an error.
          newpage = new Page("admin/rep/rolePrivsAdmin");
          newpage.setProperty("updateResult", "updateFailed");
          cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
        }
        // Runs for every operation, including an unrecognised one, so the description and
        // operation are always cached and set.
        cacheData.put("roleDescription", description);
        newpage.setProperty("operation", operation);
        setCachedObject(context, cacheData);
    }
    else
    {
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult", "updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(context, cacheData);
    }
    return doNull(context, newpage, event);
  } // assignTargets

  public static EventResult viewTargets(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);
    int i = 0;
    boolean found = false;
    Hashtable cacheData = getCachedObject(context);

    if (m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while (a.hasMoreElements())
      {
        m_log.debug("event parameter =" + (String)a.nextElement());
      }
    }
    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);

    Page newpage = new Page("admin/rep/viewRolePrivs");
    // Without a table selection, fall back to a roleName request parameter, so the page can also
    // be reached from a direct link.
    if (selected == null || selected.length() < 1)
    {
      selected = (String) event.getParameter("roleName");

      if (selected == null || selected.length() < 1)
      {
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
        newpage = new Page("admin/rep/rolePrivsAdmin");
        newpage.setProperty("updateResult", "updateFailed");
        cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
        setCachedObject(context, cacheData);
      }
    }

    // The role name is set even on the error page when it is non-null but empty.
    if (selected != null)
      newpage.setProperty("roleName", selected);

    // A returnUrl is passed through unchanged when present.
    String returnURL = (String) event.getParameter("returnUrl");

    if (returnURL != null)
      newpage.setProperty("returnUrl", returnURL);

    return doNull(context,newpage,event);
  }// viewTargets

  /**
   * Loads the available and assigned users for the selected role into the cache before showing the
   * add-users page.
   */
  public static EventResult assignUsers(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    Page newpage = new Page("admin/rep/rolePrivsAddUsers");

    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String roleDesc = (String)event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);

    Hashtable cacheData = getCachedObject(context);

    if (selected == null || selected.length() < 1)
    {
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult", "updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
    }
    else
    {
      if (roleDesc == null) roleDesc = "";

      newpage.setProperty("roleName", selected);
      newpage.setProperty("operation", "assignUsers");

      if (m_log.isInfoEnabled()) m_log.info("role="+ selected + " roleDesc=" + roleDesc);

      String[] users = new String[0];
      String[] availUsers = new String[0];

      try
      {
        // Element 0 holds the available users and element 1 the users already in the role.
        Vector allUsers = getSelectedUsers(context, selected);
        availUsers = (String[])allUsers.elementAt(0);
        users = (String[])allUsers.elementAt(1);
      } catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          String errMsg = e.getMessage();
          newpage = new Page("admin/rep/rolePrivsAdmin");
          newpage.setProperty("updateResult", "updateFailed");
          cacheData.put("errMsg", errMsg);
        }

      // selected_users and origUsers start as the same array, which later handlers can use to tell
      // whether the selection changed.
      cacheData.put("selected_users", users);
      cacheData.put("availUser", availUsers);
      cacheData.put("origUsers", users);
      cacheData.put("roleDescription", roleDesc);
    }
    setCachedObject(context, cacheData);
    return doNull(context, newpage, event);
  } // assignUsers

  public static EventResult deleteRole(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);

    // Deletion is only confirmed here. The delete itself happens in deleteRoleConfirm, with
    // roleName passed as a page property.
    Page newpage = new Page("admin/rep/confirmPrivsUsers");

    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String description = (String)event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);

    if (selected == null || selected.length() < 1)
    {
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult", "updateFailed");
      Hashtable cacheData = getCachedObject(context);
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(context, cacheData);
    }
    else
    {
      if (m_log.isInfoEnabled()) m_log.info("name=" + selected+ " description="+description);
      newpage.setProperty("roleName", selected);
    }

    return doNull(context, newpage, event);
  } // deleteRole

  public static EventResult deleteRoleConfirm(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (event == null) return doNull(context, page, event);

    Hashtable cacheData = getCachedObject(context);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (m_log.isInfoEnabled()) m_log.info("roleName=" + roleName);

    Page newpage = (Page) RedirectUtils.getRedirectPage(context,new Page("admin/rep/rolePrivsAdmin"));

    // Only the update event deletes. Any other event returns to the list without touching the role
    // or the cache.
    if (event.getName().equals("update"))
    {
      // A null or empty message means the delete succeeded.
      String errMsg = deleteRole(roleName, context);
      if (errMsg != null && errMsg.length() > 0)
      {
        cacheData.put("errMsg", errMsg);
        m_log.warn("errMsg=" + errMsg);
        newpage.setProperty("updateResult", "updateFailed");
      }
      else
      {
        String sucMsg = MessageFormat.format(rb.getString("DELETE_ROLE_SUCCESS_MSG"), new Object[]{roleName});
        cacheData.put("sucMsg", sucMsg);
        newpage.setProperty("updateResult", "updateSucceeded");
      }
      setCachedObject(context, cacheData);
    }

    return new EventResult(newpage);
  } // deleteRoleConfirm
  
  /**
   * Page load handler for the edit role page.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if (event == null)
    {
      return doNull(context, page, event);
    }

    //  Check for the mandatory parameters in the page
    EventResult result = null;
    String[] params = null;
    params = new String[]{"roleName", "operation"};
    MessageData msgData = new MessageData();
    //  Check for mandatory parameter
    boolean error = PageUtil.checkParams(page, params, msgData);
    //  If a mandatory parameter is missing, go to the error page
    if (error)
    {
      m_log.error("Error occured in edit role page property validation ");
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Decode all page properties
      PageUtil.decodePageProperties(page);
      result = doNull(context, page, event);
    }
    return result;
  } // End of - doLoad

} // RolePrivsData
