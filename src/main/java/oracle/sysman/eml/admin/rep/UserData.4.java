package oracle.sysman.eml.admin.rep;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(UserData.class);

    private static String cacheStr = "user_cache";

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
            String[][] targetTypes = PrivData.getTargetTypes(bajaContext, cacheData, cacheStr);
            GenDataObjectList jobPrivs = new GenDataObjectList(true);

            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (m_log.isDebugEnabled())
                m_log.debug("time in getTargetTypes=" + time);

            // The PrivData helpers may write "errMsg" into the cache, so the cache is re-read
            // after each call to pick up their message before it is appended.
            cacheData = getCachedObject(bajaContext);
            String tmpErrMsg = (String)cacheData.get("errMsg");
            // A message equal to what is already collected is not appended again, which keeps the
            // same cached text from being repeated across the three lookups.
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

            cacheData.put("target_type", targetTypes);
            // The target privilege table width is the user's privilege count plus ten fixed
            // columns, e.g. four privileges give fourteen columns.
            cacheData.put("targetPrivColumns", new Integer(10 + userPrivs.length));
            cacheData.put("userPrivs", userPrivs);
            cacheData.put("availRole", availRoles);
            // The cache is written back before getSelectedRoles runs, since that call and the
            // later PrivData calls read these entries from the cached object.
            setCachedObject(bajaContext, cacheData);

            // Get the roles and privileges of the selected user
            GenDataObjectList list = new GenDataObjectList(true);

            time1 = System.currentTimeMillis();

            // With no operation in the cache the selected roles are looked up as for a plain view.
            if (operation == null)
                operation = "viewTargets";
            temp = getSelectedRoles(bajaContext, userName, operation);

            time2 = System.currentTimeMillis();
            time = time2 - time1;

            if (m_log.isDebugEnabled())
                m_log.debug("time in getSelectedRoles=" + time);

            int columns = PrivData.getColumnSize(bajaContext, cacheData);

            String[][] targetPrivs = new String[0][columns];

            // a complete result holds nine entries
            if (temp.size() == 9)
            {
                cacheData = getCachedObject(bajaContext);
                opRoles = (String[][])temp.elementAt(0);
                sysPrivs = (String[])temp.elementAt(1);
                targetPrivs = (String[][])temp.elementAt(2);
                jobPrivs = (GenDataObjectList)temp.elementAt(3);
                isSuper = (String)temp.elementAt(4);
                email = (String)temp.elementAt(5);
                dbUserPriv = (String)temp.elementAt(7);
                // The last element is read with lastElement(); with exactly nine entries this is
                // index 8, the catalog-role flag.
                isCatalogRolegranted = (String)temp.lastElement();
                cacheData.put("selected_target_privs", targetPrivs);
            }
            // Index 6 is read even when the result is not complete, so getSelectedRoles must
            // always return at least seven entries or this throws. String concatenation turns a
            // null entry into the text "null", so the null check below never fires on that path.
            errMsg += (String)temp.elementAt(6);
            if (errMsg == null)
                errMsg = "";
            cacheData.put("init", "init");
            setCachedObject(bajaContext, cacheData);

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

            if (dbUserPriv != null && dbUserPriv.length() > 0)
                data.put("dbUserPriv", dbUserPriv);

            // Roles, system privileges and target privileges are only listed for non-super users;
            // a super user gets only the full-job-privilege message.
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
                    list = new GenDataObjectList(true, 10);
                    data.put("hasRoles", "true");
                    for (i = 0; i < opRoles.length; i++)
                    {
                        // Role rows with no name are skipped; a missing description is shown as
                        // empty text.
                        if (opRoles[i][0] == null)
                            continue;

                        if (opRoles[i][1] == null)
                            opRoles[i][1] = "";

                        DictionaryData oneRow = new DictionaryData();
                        oneRow.put("value", opRoles[i][0]);
                        oneRow.put("roleDescription", opRoles[i][1]);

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
                            // A page value that is not a number leaves start at 0 and only adds an
                            // error message; the table still renders from the first row.
                            errMsg += rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg=" + errMsg + " " + "roleTableValue" + "=" + val);
                        }
                    }
                    // Paging attributes are only published when rows exceed one block. The page
                    // value is 1-based while the list start is 0-based, so a page value of 11 sets
                    // start 10 and is echoed back as 11.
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

                if (sysPrivs != null)
                {
                    for (int ii = 0; ii < sysPrivs.length; ii++)
                    {
                        // System privilege flags are positional: the flag at index ii maps to the
                        // resource keys SYS_PRIV_<ii+1> and SYS_PRIV_DESC_<ii+1>, so the order
                        // returned must match the bundle numbering.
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

                GenDataObjectList columnList = PrivData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
                cacheData = getCachedObject(bajaContext);
                data.put("column", columnList);

                GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
                data.put("columnFormats", columnFormatList);

                if (targetPrivs != null && targetPrivs.length > 0)
                {
                    data.put("hasTargetPrivs", "true");
                    columns = PrivData.getColumnSize(bajaContext, cacheData);
                    // Two columns of the full width are not privilege flags and are left out.
                    // Flags one through columns-5 are shown, then one more is skipped by the
                    // increment below: e.g. with 14 columns, columns becomes 12, tarPriRen1..7 are
                    // set, tarPriRen8 is skipped and tarPriRen9 is set.
                    columns = columns - 2;

                    for (i = 1; i <= columns - 5; i++)
                    {
                        data.put("tarPriRen" + new Integer(i).toString(), "true");
                    }
                    i++;
                    data.put("tarPriRen" + new Integer(i).toString(), "true");
                    time1 = System.currentTimeMillis();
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

            DataObjectList jobcolumnList = PrivData.getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr, true, null, false);
            cacheData = getCachedObject(bajaContext);
            data.put("jobColumn", jobcolumnList);

            GenDataObjectList columnFormatList = PrivData.getJobPrivilegesFormatList(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            data.put("jobColumnFormats", columnFormatList);

            data.put("jobDeleteRen", "false");
            data.put("jobFullRen", "true");

            if (jobPrivs != null && jobPrivs.getMax() > 0)
            {
                // The job privilege list is replaced by its sorted form, and its column header
                // overrides the generic one stored above when present.
                jobPrivs = PrivData.getSortedJobPrivilegesList(bajaContext, cacheData, cacheStr, true, jobPrivs);

                data.put(JOB_PRIV_TYPES[1] + "Ren", "true");

                DataObjectList d = jobPrivs.getColumnData();
                if (d != null)
                    data.put("jobColumn", d);
                cacheData = getCachedObject(bajaContext);
                val = page.getProperty("jobPrivTableValue");
                start = 0;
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
                for (i = 0; i < jobPrivs.getLength(); i++)
                {
                    DictionaryData thisObject = (DictionaryData)jobPrivs.getItem(i);
                    // Every job privilege checkbox is marked disabled because this page only views
                    // the user.
                    thisObject.updateValue(null, JOB_PRIV_TYPES[1] + "disabled", "true");
                    try
                    {
                        // The item is written back at i + start, so the write position is offset
                        // by the page value while the read is not; any failure is only logged and
                        // the loop continues.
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

            // Any collected message, including a paging parse error, marks the whole view as
            // failed.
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

        // With external authentication the header names where the user is authenticated: type "2"
        // maps to SSO, "3" to enterprise user, anything else to the repository itself.
        if (OSSOLogin.isExternAuthEnabled())
        {
            String hdr = rb.getString("AUTHENTICATION_OMS");
            // userName may be null here when the name check above failed; the user type is still
            // requested.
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
        // Handles the edit, create-like and add actions from the user admin table: it stores the
        // operation and selected user in the session cache and forwards to the matching page.
        if (m_log.isInfoEnabled())
            m_log.info("editUser : Entry");

        // With no event there is nothing to act on; the current page is simply reloaded.
        if (event == null)
            return doNull(context, page, event);

        Hashtable cacheData = getCachedObject(context);
        PageUtil.getDecodedProperty(page, "userAdminTable");
        int i = 0;
        boolean found = false;
        String selectedIndex = event.getParameter("userAdminTable:selected");
        Page newpage = new Page("admin/rep/editUser");
        String operation = event.getName();
        // The selected user name is read from the table row whose index was submitted as the
        // selection.
        String selected = event.getParameter("userAdminTable:userName:" + selectedIndex);
        final String[] userPasswords = new String[] { "", "" };
        String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
        String authType = PageUtil.getDecodedProperty(page, "authType");
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        String thisUser = LoginUtil.getUserName(session);
        String owner = getOwner(context, page);

        if (m_log.isDebugEnabled())
            m_log.debug("operation=" + operation + ",isExAuth=" + isExAuth + ", event=" + event.getName() + ", authType=" + authType + ", selected=" + selected + ", selectedIndex=" + selectedIndex);

        // The repository owner can never be edited or copied; the comparison ignores case. The
        // error is appended to any pending cached message and the admin page is shown again.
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

        // A missing external authentication flag is treated as "false" so the value stored in the
        // cache is never null.
        if (isExAuth == null)
            isExAuth = "false";

        if (operation.equals("createLike"))
        {
            if (OSSOLogin.isExternAuthEnabled())
            {
                // Create-like copies the authentication kind of the source user, so the new user
                // is set up the same way as the selected one.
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
            // The user name is cleared so the edit page starts blank; the source user is kept as
            // oldUser.
            cacheData.put("userName", "");
        }
        else if (operation.equals("edit"))
        {
            // Users may not edit themselves, and an edit without a selection fails. Both cases add
            // an error and return to the admin page instead of the edit page.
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
            // Existing passwords are never loaded; both password fields are filled with the
            // placeholder text instead.
            userPasswords[0] = rb.getString("SPLATS");
            userPasswords[1] = rb.getString("SPLATS");
        }
        else if (operation.equals("add"))
        {
            if (OSSOLogin.isExternAuthEnabled())
            {
                String externAuth = OSSOLogin.getExternalAuthType();
                // When users come from an external directory, adding one goes to the user
                // selection page instead of the edit page.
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

                cacheData.put("authType", authType);
                cacheData.put("isExAuth", isExAuth);
            }
            cacheData.put("operation", "add");
            cacheData.put("userName", "");
        }
        else
        {
            // An unknown action is only logged; the edit page is still shown with the cache left
            // as it was, apart from the reset passwords below.
            m_log.error("editUser: unknow operation:" + operation);
        }

        // The password pair is stored for every action, so create-like and add start with empty
        // fields.
        cacheData.put("userPassword", userPasswords);
        setCachedObject(context, cacheData);
        return doNull(context, newpage, event);
    }

}
