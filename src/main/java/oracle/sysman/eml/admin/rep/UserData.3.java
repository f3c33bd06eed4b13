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
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the user-related data objects for the repository administration
 * pages: the role listing, user deletion and the wizard step descriptions.
 */
public class UserData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(oracle.sysman.eml.admin.rep.UserData.class);

    private static String cacheStr = "user_cache";


    /**
     * Builds the data for the role step of the user wizard: the header, the page title, the
     * available and selected role lists and the update result. It reads the user name, the
     * operation and earlier errors from the session cache.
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

        String updateResult = (String)PageUtil.getDecodedProperty(page, "updateResult");
        String errMsg = (String)cacheData.get("errMsg");
        if(null == errMsg)
            errMsg="";

        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        String thisUser = LoginUtil.getUserName(session);

        // Editing one's own account takes a separate path; names are compared without regard to
        // case, so "scott" and "SCOTT" count as the same user. This assumes the session has a
        // logged-in user name, since thisUser is used without a null check.
        if ((null != userName) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
        {
            getEditSelf(bajaContext, data);
            data.put("operation", operation);
            data.put("userName", userName);
            return(data);
        }

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        // The error from init is appended only when it differs from the cached message, so the
        // same text is not shown twice; an empty result from init adds nothing.
        String tmpErrMsg = init(bajaContext, page);
        if (!tmpErrMsg.equals(errMsg))
            errMsg += tmpErrMsg;

        data.put("userName", userName);
        data.put("operation", operation);
        // The cache is read again after init, which may have stored new entries such as the role
        // lists read below.
        cacheData = getCachedObject(context);

        String header = "";
        // Only add, createLike and edit set a header; any other operation leaves it empty. A null
        // operation fails here, so callers must have put one in the cache.
        if (operation.equals("add") || operation.equals("createLike"))
            header =  MessageFormat.format(rb.getString("CREATE_USER_STEP_1A_HEADER"), new Object [] {userName});

        if (operation.equals("edit"))
            header = MessageFormat.format(rb.getString("EDIT_USER_STEP_1A_HEADER"), new Object [] {userName});

        data.put("editHeader", header);

        data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        // Defaults to an empty role array so the loops below are safe when the cache holds no
        // selection.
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
        if (null == selectedRoles)
        {
            if(m_log.isInfoEnabled())
                m_log.info("selectedRoles is null");
            selectedRoles = new String[0][2];
        }

        // Roles are fetched only when the cache has none, so later visits to the step reuse the
        // cached list.
        if (null == availRoles)
        {
            availRoles = PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);
        }

        int i;
        // Splits the full role list into the roles not yet chosen; a role that is both available
        // and selected appears only in the selected list.
        for (i=0; i<availRoles.length; i++)
        {
            int j;
            for (j=0; j<selectedRoles.length; j++)
            {
                // A role counts as selected when its name (column 0) matches exactly; null names
                // in the selected array never match, so such entries cannot hide an available
                // role.
                if ((null != selectedRoles[j][0]) && (selectedRoles[j][0].equals(availRoles[i][0])))
                    break;
            }
            // The inner loop runs to the end only when no match was found, so j equal to the
            // length means the role is not selected and stays on the available side of the
            // shuttle.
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

        // The shuttle is hidden only when both sides are empty; if either side has a row, both
        // lists are sent.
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


        // The error is removed from the cache once it has been shown, so a reload does not show
        // the same dialog again.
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
     * Builds the confirmation data for deleting a user: the jobs owned by that user, paged when
     * there are many, and a confirmation message that depends on the account type. Deleting
     * oneself and a missing user name both produce an error result.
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
        // The page passes a hash rather than the user name itself; it is resolved back through the
        // cache, and a null result leads to the "not specified" branch.
        String userName = PrivData.resolveHashtoUserName(bajaContext.getServletRequest(), cacheStr, usNameHashCode);
        DictionaryData data = new DictionaryData();

        String errMsg  = (String)cacheData.get("errMsg");
        String confirmImage = BajaUtil.getContextPath(bajaContext, "images/confirmation.gif");
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        OraclePreparedStatement stmt = null;
        Connection conn = null;
        boolean found = false;
        ResultSet resultSet = null;
        GenDataObjectList jobList = (GenDataObjectList)cacheData.get("jobTable");
        String val = page.getProperty("value");
        int start = 0;
        data.put("displayShuttle", "noData");

        String cancelDest = getCancelDest(bajaContext);

        data.put("cancelDestination", cancelDest);
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

        if(null == errMsg)
            errMsg="";

        if (null != userName)
        {
            HttpSession session = bajaContext.getServletRequest().getSession();
            String thisUser = LoginUtil.getUserName(session);

            // Unlike the case-insensitive check in getUserRoles, this comparison is exact, so
            // names that differ only in case are not caught here.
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
                if (null != val && val.length() > 0)
                {
                    try
                    {
                        // The value property is the 1-based row the pager asked for; a number that
                        // cannot be parsed falls back to 0, which leaves the list at its first
                        // block.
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

                // The job list is read again when the cache holds fewer than two rows. With a list
                // of two or more rows, paging requests reuse the cached list without another
                // query.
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
                                    // Descriptions longer than 100 characters are cut to 96 and
                                    // "..." is appended, so the shown text is at most 99
                                    // characters. A null description would fail here.
                                    if(jobDescription.length() > 100)
                                        jobDescription=jobDescription.substring(0, 96)+"...";
                                    rowData.put("jobDescription", jobDescription);
                                    // The flag "0" means an active job; any other value, including
                                    // a null read as text, is treated as a library job. A null
                                    // flag, however, fails at equals.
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
                        // Closes the connection, statement and result set on every path, including
                        // when no connection could be obtained.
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

                    // Paging controls are sent only when there are more rows than one block holds.
                    // start is 1-based while setStart is 0-based, for example start 11 becomes
                    // index 10.
                    if (jobList.getMax() > jobList.getBlockSize())
                    {
                        if (start > 0)
                            jobList.setStart(start-1);
                        data.put("blockSize", ""+jobList.getBlockSize());
                        data.put("minValue", "1");
                        data.put("maxValue", ""+jobList.getMax());
                        data.put("value", ""+(jobList.getStart()+1));
                    }
                    cacheData.put("jobTable", jobList);
                    setCachedObject(bajaContext, cacheData);

                }
                String confirmMsgID = "USER_DELETE_CONFIRM_MESSAGE";
                // The user type selects which confirmation message is shown; "2" and "3" pick
                // special messages, and any other value uses the default one.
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
            errMsg += rb.getString("USER_NAME_NOT_SPECIFIED");
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            cacheData.remove("errMsg");
            setCachedObject(bajaContext, cacheData);
            // Set to empty so the page title below can still be formatted when no user was given.
            userName = "";
        }

        String header = MessageFormat.format(rb.getString("USER_DELETE_TITLE"), new Object[]{userName});

        data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        return(data);
    }

    /**
     * Picks the step layout for the wizard train. The external-authentication layout, which has an
     * extra select-user step, is used only when adding a user while external authentication is on.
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
     * Sets the train position for the repository user wizard. selectedIndex is 1-based and
     * selectedItem is 0-based, so each page sets a pair that differs by one.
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

        // In embedded database console mode the summary page is the last step, so its button reads
        // Finish instead of Summary.
        if (bIsEmbeddedDB && pageName.equals("admin/rep/editUserSummary"))
            data.put("finishButtonText", rb.getString("FINISH"));
        else
            data.put("finishButtonText", rb.getString("SUMMARY"));


        Hashtable cacheData = getCachedObject(context);

        String operation =  (String)cacheData.get("operation");
        String auth = (String)PageUtil.getDecodedProperty(page, "isExAuth");
        // The page property takes precedence over the cached value; when neither is present, the
        // flag defaults to the text "false".
        if (null == auth)
            auth = (String)getCachedObject(context).get("isExAuth");
        if (null == auth)
            auth = (new Boolean(false)).toString();
        if (m_log.isDebugEnabled())
            m_log.debug ("pageName="+pageName+" operation="+operation+" auth="+auth);
        data.put("isExAuth", auth);
        data.put("operation", operation);
        data.put("cancelDestination", cancelDest);

        // In embedded database mode no train position is set; the page gets only the flags set
        // above.
        if (bIsEmbeddedDB)
        {
            data.put("isEmbeddedDB", "true");
            return(data);
        }

        data.put("isEmbeddedDB", "false");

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
            data.put("selectedIndex", "6");
            data.put("selectedItem", "5");
            data.put("finishButtonText", rb.getString("FINISH"));
        }


        return(data);
    }

    /**
     * Sets the train position for adding an externally authenticated user. In embedded database
     * mode there are three steps; otherwise there are seven, with the select-user and edit steps
     * first.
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

}
