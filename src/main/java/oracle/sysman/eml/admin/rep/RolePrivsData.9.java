package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Static helpers for the role administration pages: event handlers, the system privilege list,
 * role deletion, URL builders and cached role data. All state lives in the cache entry keyed by
 * cacheStr.
 */
public class RolePrivsData
       implements Constants, RepConstants
{

    private static final Category m_log = Category.getInstance(RolePrivsData.class);

    /**
     * Every PrivData call from this class passes this key, so role pages share one cache entry,
     * kept apart from callers that use another key.
     */
    private static String cacheStr = "role_cache";

    public static EventResult doJobDelete(BajaContext context, Page page, PageEvent event)
    {
        String eventName = null;
        if (event != null)
        {
            eventName = event.getName().trim();
            if(m_log.isInfoEnabled())
            {
            m_log.info("Event name ="+ eventName);
            };
            // Only the "delete" event sets the page's "delete" property. Other events leave it as
            // it was.
            if (eventName.equals("delete"))
            {
                page.setProperty("delete", "true");
            }
            // Parameters are only logged here; nothing is taken from them.
            Enumeration a = event.getParameterNames();
            while (a.hasMoreElements())
            {
                Object parmO = a.nextElement();
                if (parmO instanceof String)
                {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String)
                    {
                        String val = (String)valO;
                        if(m_log.isInfoEnabled())
                        {
                        m_log.info("Event parameter =" + parm +
                                          " value ="+ val);
                        };
                    }
                }
            }
        }
        // Both handlers stay on the same page and set the roles help topic.
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }


    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {
        if (event != null)
        {
            if(m_log.isInfoEnabled())
            {
                m_log.info("Event name =" + event.getName());
            };
            Enumeration a = event.getParameterNames();
            while (a.hasMoreElements())
            {
                Object parmO = a.nextElement();
                if (parmO instanceof String)
                {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    String val = null;
                    String[] valArray = new String[0];
                    if (valO instanceof String)
                    {
                        val = (String)valO;
                    }
                    else if (valO instanceof String[])
                    {
                        valArray = (String[]) valO;
                    }
                    if(m_log.isInfoEnabled())
                    {
                        m_log.info("Event parameter =" + parm);
                    };
                    if(valArray != null)
                    {
                        for(int i=0; i<valArray.length; i++)
                        {
                                if(m_log.isDebugEnabled())
                                {
                                    m_log.debug("Event parameter =" + parm +
                                                     " value[" + i + "] = " +
                                                     valArray[i]);
                                }
                        }
                    }
                    // String-named parameters end here. Array-valued values are logged only at
                    // debug level.
                    continue;
                }
                // A parameter name that is itself an array is handled by looking up each element
                // as a separate name.
                if (parmO instanceof String[])
                {
                    String[] parm = (String[]) parmO;
                    for (int j=0; j<parm.length; j++)
                    {
                        Object valO = event.getParameter(parm[j]);
                        if (valO instanceof String)
                        {
                            String val= (String)valO;
                            if(m_log.isInfoEnabled())
                            {
                            m_log.info("Event parameter =" + parm
                                        + " value=" + val);
                            };
                        }
                        else if (valO instanceof String[])
                        {
                            String[] val = (String[])valO;
                            for (int i=0; i < val.length; i++)
                            {
                                if(m_log.isInfoEnabled())
                                {
                                m_log.info("Event parameter =" + parm +
                                                   " value[" + i + "] = " +
                                                   val[i]);
                                }
                            }
                        }
                    }
                }
            }
        }
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }



    //*************************** Role Access Specific Methods  ******************************
    // - Lists - getSysPrivs
    // - deleteRole - drops a role through a DB call
    // - various get Url methods - getAddRoleUrl, getViewRoleUrl, getCancelDest, getReturnUrl
    // - calls to PrivData
    // - getAvailableRolesList - used by page to display results of a role search


    public static GenDataObjectList getSysPrivs(BajaContext bajaContext)
    {
        // Builds one row per system privilege, with its localized name, description and selection
        // flag, for the privileges page.
        if(m_log.isInfoEnabled())
        {
            m_log.info("Entry");
        }

        String privName = new String();
        String privDesc = new String();

        Hashtable cacheData = getCachedObject(bajaContext);

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

        // The "sys_privs" entry holds one "true"/"false" selection flag per system privilege, in
        // the same order as the resource keys read below.
        String [] selectedSysPrivData = (String[]) cacheData.get("sys_privs");

        if(selectedSysPrivData == null)
        {
            if(m_log.isInfoEnabled())
            {
                m_log.info("selectedSysPrivData.length is null") ;
            }
            selectedSysPrivData = new String[SYS_PRIV_LEN];
            // The defaults are copied so that replacing nulls with "false" below never changes
            // DEFAULT_SYSTEM_PRIVS itself.
            System.arraycopy(DEFAULT_SYSTEM_PRIVS,0, selectedSysPrivData,
                             0, SYS_PRIV_LEN);
        }
        else
        {
            if(m_log.isInfoEnabled())
            {
                m_log.info("selectedSysPrivData.length=" + selectedSysPrivData.length);
            }
        }
        GenDataObjectList list = new GenDataObjectList(true);

        for(int i=0;i<selectedSysPrivData.length; i++)
        {
            DictionaryData oneRow = new DictionaryData();
            // Resource keys are 1-based: row i=0 reads SYS_PRIV_1 and SYS_PRIV_DESC_1. The bundle
            // needs an entry for every index up to the array length, or getString throws
            // MissingResourceException.
            privName = rb.getString("SYS_PRIV_" +
                                    new Integer(i+1).toString());
            privDesc = rb.getString("SYS_PRIV_DESC_" +
                                    new Integer(i+1).toString());
            // A null flag is stored back as "false". When the array came from the cache, that
            // array is the one updated.
            if(selectedSysPrivData[i] == null)
                selectedSysPrivData[i] = "false";
            oneRow.put("value", privName);
            oneRow.put("roleDescription", privDesc);
            oneRow.put("selected", selectedSysPrivData[i]);
            list.addItem(oneRow);
        }
        return list;
    }


    /**
     * deleteRole
     * @param roleName - String name of the role to be deleted
     * @param context - BajaContext
     * This method will delete an EM role from the Database.
     * @return String - the accumulated error message, "" if there is none
     */
    private static String deleteRole(String roleName, BajaContext context)
    {

        Connection conn = null;
        OracleCallableStatement stmt  = null;
        boolean finished = false;
        Hashtable cacheData = getCachedObject(context);
        // New errors are appended to any message already in the cache, so earlier messages from
        // the same cache are kept.
        String errMsg = (String) cacheData.get("errMsg");

        if(errMsg == null)
        {
            errMsg = "";
        }
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
        ConnectionService connSrc=null;

        connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

        try
        {
            conn = connSrc.getConnection(context.getServletRequest());
            if(conn == null)
            {
                 m_log.error("Connection is null");
                 errMsg = errMsg + rb.getString("NULL_CONNECTION");
            }
            else
            {
                // A single bind: the role name passed to mgmt_user.drop_role.
                stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.drop_role(?); end; ");

                stmt.clearParameters();

                stmt.setString(1, roleName);

                stmt.execute();

                // Set only after execute returns, so the finally block commits only when the drop
                // ran without an exception; every other path rolls back.
                finished = true;
            }
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage());
            errMsg = errMsg + MessageFormat.format((rb.getString("SQL_ERROR")), e.getMessage());
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
            errMsg = errMsg + MessageFormat.format((rb.getString("SYSTEM_ERROR")), e.getMessage());
        }
        finally
        {

            // The statement is closed before the transaction is ended.
            if(stmt != null)
            {
                JDBCUtil.close(stmt);
            }

            try
            {
                if(finished)
                {

                    conn.commit();
                }
                else
                {
                    conn.rollback();
                }
            }
            catch (SQLException e)
            {
                m_log.error(e.getMessage());
                errMsg = errMsg + MessageFormat.format((rb.getString("SQL_ERROR")), e.getMessage());
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                errMsg = errMsg + MessageFormat.format((rb.getString("SYSTEM_ERROR")), e.getMessage());
            }
        }

        // The cache is written back only when there is a message. An empty return means the drop
        // was committed.
        if((errMsg != null) && (errMsg.length() > 0))
        {
            cacheData.put("errMsg", errMsg);

            setCachedObject(context, cacheData);
            m_log.warn("errMsg=" + errMsg);
        }
        return errMsg;
    }


    /**
     * getAddRoleUrl
     *
     * @param bajaContext
     * @param roleName
     * @param operation
     * @return String - URL to the page to create or modify role depending on operation
     */
    private static String getAddRoleUrl(BajaContext bajaContext, String roleName, String operation)

    {
        ArrayMap userMap = new ArrayMap(6);

        // The same page creates or modifies a role; "operation" tells it which.
        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsSystem");
        //BAJA level roleName used by page
        userMap.put("roleName", roleName);

        userMap.put("operation", operation);

        ArrayMap eventParams = new ArrayMap(1);

        // The target page's doLoad handler runs when the URL is followed.
        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }


    protected static String getViewRoleUrl(BajaContext bajaContext, String roleName, String returnURL)

    {
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/viewRolePrivs");
        // Without a return URL, the view page returns to the role administration page.
        if (returnURL == null)
          returnURL = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");
        userMap.put("roleName", roleName);

        userMap.put("operation", "viewTargets");
        userMap.put("returnUrl", returnURL);
        if(m_log.isInfoEnabled())
        {
          m_log.info("returnUrl=" + returnURL);
        }
        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * Unlike the overload above, no returnUrl is added, so the view page gets no return
     * destination from this URL.
     */
    protected static String getViewRoleUrl(BajaContext bajaContext, String roleName)

    {
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/viewRolePrivs");

        userMap.put("roleName", roleName);

        userMap.put("operation", "viewTargets");

        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    protected static String getReturnUrl(BajaContext bajaContext,
                                         String page, String event,
                                         String roleName,
                                         String operation)

    {
        ArrayMap eventParams = new ArrayMap(1);

        ArrayMap userMap = new ArrayMap(2);

        String pageName = "";

        // A null or empty page name falls back to the role administration page.
        if((page != null) && (page.length() >= 1))
        {
            pageName = BajaUtil.getServletContextPath(bajaContext, page);
        }
        else
        {
            pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/rolePrivsAdmin");
        }

        // roleName, operation and event are only added when non-empty, so absent values never
        // appear as empty parameters.
        if(roleName != null && roleName.length() > 0)
            userMap.put("roleName", roleName);

        if(operation != null && operation.length() > 0)
            userMap.put("operation", operation);

        if(event != null && event.length() > 0)
            eventParams.put("event", event);

        return PageUtil.getDestination(pageName, userMap,eventParams);
    }

    protected static String getCancelDest(BajaContext bajaContext)
    {

        ArrayMap userMap = new ArrayMap(0);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");

        ArrayMap eventParams = new ArrayMap(1);

        // Cancel goes back to the role administration page with a "refresh" event.
        eventParams.put("event", "refresh");

        return PageUtil.getDestination(pageName, userMap,eventParams);
    }


    private static GenDataObjectList getTargetTypeList(RenderingContext context, String itemType, Hashtable cachedData)
    {
        return PrivData.getTargetTypeList(context, itemType, cachedData,
                                          cacheStr);
    }

    private static GenDataObjectList getAvailableTargetList(RenderingContext context, String[][] selectedTargetPrivs, String typeChoice, Hashtable cacheData)

    {
        return PrivData.getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr);
    }


    public static GenDataObjectList getAvailableRolesList(BajaContext bajaContext,
            Hashtable cacheData)

    {
        // Passing "" as the search text lists every available role.
        return getAvailableRolesList(bajaContext, cacheData, "");
    }

    private static GenDataObjectList getAvailableRolesList(BajaContext bajaContext,
            Hashtable cacheData,
            String searchName)
    {
        return getAvailableRolesList(bajaContext, cacheData, searchName, cacheStr);

    }

    /**
     * This overload takes the cache key; the other overloads pass cacheStr, so they read the role
     * cache.
     */
    public static GenDataObjectList getAvailableRolesList(BajaContext bajaContext,
            Hashtable cacheData,
            String searchName,
            String cacheString)
    {

        if(m_log.isInfoEnabled())
        {
            m_log.info("Entry: searchName=" + searchName);
        }

        GenDataObjectList availableRolesList = new GenDataObjectList(true);

        String[][] roles = PrivData.getAvailableRoles(bajaContext, cacheData,
                                                      cacheString);

        GenDataObjectList rolesList = new GenDataObjectList(true);

        // Sort the roles by name
        Collator coll = Collator.getInstance(Locale.getDefault());
        // One collation key per role row, built from the name in column 0, at the same index as
        // its row.
        CollationKey[] keys = new CollationKey[roles.length];
        CollationKey nullKey = coll.getCollationKey("");
        for (int i=0; i < roles.length; i++)
        {
            keys[i] = coll.getCollationKey(roles[i][0]);
            if (keys[i] == null)
                keys[i] = nullKey;
        }
        // Sorts keys and roles together, so roles ends up ordered by role name under the default
        // locale's collation; keys[i] must stay aligned with roles[i] for this to hold.
        SortVector.quickSortItemsByCollKey(keys, roles);

        // The search text is trimmed and upper-cased, but role names are compared as stored. An
        // empty search matches every role, because indexOf("") is 0.
        searchName = searchName.trim().toUpperCase();
        if(roles != null && roles.length > 0)
        {
            for(int i=0; i < roles.length; i++)
            {
                // keep only roles whose name contains the search text
                if(roles[i][0].indexOf(searchName) >= 0)
                {
                    DictionaryData oneRow = new DictionaryData();
                    oneRow.put("value", roles[i][0]);
                    oneRow.put("roleDescription", roles[i][1]);

                    // Each listed role links to the create/modify page in "edit" mode for that
                    // role.
                    oneRow.put("roleDestination",
                               getAddRoleUrl(bajaContext,
                                             roles[i][0],
                                             "edit"));

                    rolesList.addItem(oneRow);
                }

            }
        }
        return rolesList;
    }

    public static String [] getJobTypes(BajaContext bajaContext,
                                        Hashtable cacheData)
    {
        return PrivData.getJobTypes(bajaContext, cacheData, cacheStr);
    }

    public static GenDataObjectList getJobTypeList(RenderingContext context, String itemType, Hashtable cachedData)
    {
        return PrivData.getJobTypeList(context, itemType, cachedData, cacheStr);
    }


    /**
     * The RenderingContext variants resolve the BajaContext and delegate, so both kinds of caller
     * reach the same cache entry.
     */
    private static Hashtable getCachedObject(RenderingContext context)
    {
        // get the cache object
        BajaContext bajaContext        = BajaRenderingContext.getBajaContext(context);
        return getCachedObject(bajaContext);
    }

    private static Hashtable getCachedObject(BajaContext context)
    {
        return PrivData.getCachedObject(context, cacheStr);
    }

    private static void setCachedObject(RenderingContext context, Hashtable cachedData)
    {
        BajaContext bajaContext        = BajaRenderingContext.getBajaContext(context);
        setCachedObject(bajaContext, cachedData);
    }

    private static void setCachedObject(BajaContext context, Hashtable cachedData)
    {
        PrivData.setCachedObject(context, cachedData, cacheStr);
    }

    /**
     * Returns the available roles, as fetched through PrivData for the role cache.
     */
    private static String[][] getAvailableRoles(BajaContext bajaContext,
                                                Hashtable cacheData)
    {
        // Reads through PrivData with this class's cache key, like getAvailableRolesList.
        return PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);
    }

}
