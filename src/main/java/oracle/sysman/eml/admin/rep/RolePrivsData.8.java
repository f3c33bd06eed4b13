package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Static event handlers for the role privilege wizard pages. State between requests is kept in a
 * Hashtable read with getCachedObject and written back with setCachedObject. Each handler that
 * changes the table writes it back before returning.
 */
public class RolePrivsData implements Constants, RepConstants
{
    // logger
    private static final Category m_log = Category.getInstance(RolePrivsData.class);

    // Cache strings
    private static String cacheStr = "role_cache";

    /*
      doGoTo
      Go to next/previous view or next/previous page (previous button)
    */
    public static EventResult doGoTo(BajaContext context, Page page,
                                     PageEvent event) throws Throwable {

        // "value" is the step number to move to, 1 to 7. A source of "adminNav" skips reading the
        // last page's table state. Any other non-empty source only pages a table and redisplays
        // the current page.
        if (m_log.isInfoEnabled()) m_log.info("Entry");

        //without an event, just redisplay the page
        if (event == null) {
            return doNull(context, page, event);
        }

        //log event parameters
        if (m_log.isDebugEnabled()) {
            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                String parm = (String) parameterNames.nextElement();
                String val  = event.getParameter(parm);
                m_log.debug("Event parameter ="+parm+" value="+val);
            }
        }

        Page newPage = null;
        Hashtable cacheData = null;
        String roleName = new String();
        PageUtil.decodePageProperties(page);
        String pageName = page.getName();
        String value = event.getParameter("value");
        String size = null;
        String source = event.getParameter("source");
        String operation = PageUtil.getDecodedProperty(page, "operation");

        if (m_log.isInfoEnabled())
            m_log.info("Operation="+operation+" pageName="+pageName);

        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");

        HttpServletRequest request = context.getServletRequest();
        request.getSession();

        String description = new String();
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
        String errMsg = "";
        cacheData = getCachedObject(context);

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        //no value: report the missing operation
        if (value == null) {
            // Without a step number there is nowhere to go, so return to the first step with an
            // error.
            newPage = new Page("admin/rep/rolePrivsSystem");
            cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
            setCachedObject(context, cacheData);
            newPage.setProperty("updateResult", "updateFailed");
            return doNull(context, newPage, event);
        }

        size = event.getParameter("size");
        if (m_log.isInfoEnabled())
            m_log.info("pageName="+pageName+" value="+value+" size="+size);

        //get/set values from last page
        if (source == null || !source.equals("adminNav"))
        {
            //see if value needs to be overridden
            if (pageName.equals("admin/rep/rolePrivsTargetPriv")) {
                // The target privilege page is saved here whatever the direction. A failure sends
                // the user back to the first step.
                errMsg += setData(context, page, event);
                if (errMsg != null && errMsg.length() > 0) {
                    page = new Page("admin/rep/rolePrivsSystem");
                    cacheData.put("errMsg", errMsg);
                    setCachedObject(context, cacheData);
                    m_log.warn("errMsg="+errMsg);
                    page.setProperty("updateResult", "updateFailed");
                } else {
                    // No error in setting data, figure out what to display next
                    page.setProperty("privTableValue", value);
                }
            } else {
                if (source != null) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Processing next/prev from "+source+" table for page "+pageName);
                    }
                    // Each table keeps its own paging value, so paging one table does not reset
                    // the others.
                    if (source.equals("roleRoleTable")) {
                        page.setProperty("roleTableValue", value);
                    } else if (source.equals("roleUserTable")) {
                        page.setProperty("userTableValue", value);
                    } else if (source.equals("roleAdminTargetPrivsTable")) {
                        page.setProperty("privTableValue", value);
                    } else {
                        page.setProperty("value", value);
                    }
                } else {
                    page.setProperty("value", value);
                }
            }

            // An empty size is not copied, so the page keeps its previous size setting.
            if (size != null && size.length() > 0) {
                page.setProperty("size", size);
            }
            // Table navigation stops here. The page is redisplayed with its new paging state, and
            // no step change or validation happens.
            if (source != null && source.length() > 0) {
                // set help topic
                Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
                return new EventResult(page);
            }
        } // source == adminNav

        //no operation: report it and redirect
        if (operation == null) {
            // The operation is needed for the later checks, such as edit versus createLike, so
            // stop before reaching them.
            newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsSystem"));
            cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
            setCachedObject(context, cacheData);
            newPage.setProperty("updateResult", "updateFailed");
            return new EventResult(newPage);
        }
        else {
            //pick the page for the requested step
            String tmpErrMsg = init(context, page);
            // The text from init is appended only when it differs from what was already collected.
            // This stops the same message from appearing twice.
            if (!tmpErrMsg.equals(errMsg))
                errMsg += tmpErrMsg;

            // Step numbers map to the wizard pages in order. Any unknown value falls back to the
            // first step.
            if (value.equals("1")) {
                newPage = new Page("admin/rep/rolePrivsSystem");
            } else if (value.equals("2")) {
                newPage = new Page("admin/rep/rolePrivsRoles");
            } else if (value.equals("3")) {
                newPage = new Page("admin/rep/rolePrivsSystemPriv");
            } else if (value.equals("4")) {
                newPage = new Page("admin/rep/rolePrivsTarget");
            } else if (value.equals("5")) {
                newPage = new Page("admin/rep/rolePrivsTargetPriv");
            } else if (value.equals("6")) {
                newPage = new Page("admin/rep/rolePrivsUsers");
            } else if (value.equals("7")) {
                newPage = new Page("admin/rep/rolePrivsSummary");
            } else {
                newPage = new Page("admin/rep/rolePrivsSystem");
            }
        }

        // If checkPage returns the same page, the current step's input is validated and saved.
        // Otherwise the returned page is shown and nothing from this step is stored.
        Page verifyPage = checkPage(context, page, event);

        if (verifyPage.equals(page)) {
            if (pageName.equals("admin/rep/rolePrivsSystem")) {
                description = event.getParameter("roleDescription");
                // When editing, the role name comes from the page property and not from the
                // request, so it cannot be changed. For create and createLike it is taken from the
                // form and must pass verifyName.
                if (operation.equals("edit")) {
                    roleName = PageUtil.getDecodedProperty(page, "roleName");
                } else {
                    roleName = event.getParameter("roleName");
                    //check name
                    if (!AdminUtil.verifyName(roleName)) {
                        // A failed check keeps the user on the same step. Errors are appended, so
                        // a bad name and a too-long description are reported together.
                        newPage = page;
                        errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"), roleName);
                        newPage.setProperty("updateResult", "updateFailed");
                        cacheData.put("errMsg", errMsg);
                        m_log.warn("roleName is invalid");
                    }
                }
                //check description length
                if (description == null)
                    description = "";
                else if (description.trim().length() > 256) {
                    newPage = page;
                    errMsg += rb.getString("ERROR_DESCRIPTION_TOO_LONG");
                    newPage.setProperty("updateResult", "updateFailed");
                    cacheData.put("errMsg", errMsg);
                    m_log.warn("description is too long");
                }

                if (m_log.isInfoEnabled())
                    m_log.info("roleName="+roleName+" roleDesc="+description);
                // The description is cached even when a check failed, so the form keeps what was
                // typed.
                cacheData.put("roleDescription", description);
                setCachedObject(context, cacheData);
            } else {
                roleName = PageUtil.getDecodedProperty(page, "roleName");
                description = (String)cacheData.get("roleDescription");
                if (m_log.isInfoEnabled())
                    m_log.info("roleName="+roleName+" roleDesc="+description);
                // Each page is saved only when moving to the next step, where value is the current
                // step plus one. Going back or jumping leaves the cached data as it was.
                if (pageName.equals("admin/rep/rolePrivsRoles")) {
                    if (value.equals("3")) {
                        errMsg += setData(context, page, event);
                    } else {
                        // Leaving the roles page without saving still carries the cached
                        // description forward.
                        newPage.setProperty("roleDescription", description);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsSystemPriv")) {
                    if (value.equals("4")) {
                        errMsg += setData(context, page, event);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsTarget")) {
                    if (value.equals("5")) {
                        errMsg += setData(context, page, event);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsTargetPriv")) {
                    if (value.equals("6")) {
                        errMsg += setData(context, page, event);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsUsers")) {
                    if (value.equals("7")) {
                        errMsg += setData(context, page, event);
                    }
                } else {
                    if (m_log.isDebugEnabled())
                        m_log.debug("from summary page");
                }
                // Any save error from a later step returns to the first step, not to the step that
                // failed.
                if (errMsg != null && errMsg.length() > 0) {
                    newPage = new Page("admin/rep/rolePrivsSystem");
                    cacheData.put("errMsg", errMsg);
                    setCachedObject(context, cacheData);
                    m_log.warn("errMsg="+errMsg);
                    newPage.setProperty("updateResult", "updateFailed");
                } else {
                    newPage.setProperty("updateResult", "updateSucceeded");
                }
            }
            newPage.setProperty("typeChoice", typeChoice);
            newPage.setProperty("roleName", roleName);

            //for the create like operation
            if (operation.equals("createLike")) {
                // createLike needs the source role name on every step, so it is copied forward.
                String oldName = PageUtil.getDecodedProperty(page, "oldRole");
                newPage.setProperty("oldRole", oldName);
            }
        } else {
            newPage = verifyPage;
        }
        // Every path through the checks carries the operation to the next page.
        newPage.setProperty("operation", operation);
        return doNull(context, newPage, event);
    }

    /*
      doGoType
      Change the target type and keep the selected targets
    */
    public static EventResult doGoType(BajaContext context, Page page,
                                        PageEvent event) throws Throwable {

        // On success the same page is redisplayed with the new type, so newPage starts as the
        // current page.
        Page newPage = page;
        String errMsg = null;
        String typeChoice = null;
        String selectItems = null;
        GenDataObjectList selectedList = null;
        Hashtable cacheData = getCachedObject(context);

        //get values from last page to see if it needs to be saved
        errMsg = setData(context, page, event);

        if (errMsg != null && errMsg.length() > 0) {
            newPage = new Page("admin/rep/rolePrivsSystem");
            cacheData.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            newPage.setProperty("updateResult", "updateFailed");
        } else {
            typeChoice = event.getParameter("typeChoice");
            //Get value from Transfer component
            selectItems = event.getParameter("targetShuttle:trailing:items");
            //Convert String to GenDataObjectList and store in cache
            selectedList = PrivData.putItemsInList(selectItems);
            cacheData.put("selectedList", selectedList);

            newPage.setProperty("typeChoice", typeChoice);
        }
        // The cache is written in both branches, so an error message is stored as well.
        setCachedObject(context, cacheData);
        return doNull(context, newPage, event);
    }

    /*
      doGoJobType
      Change job list based on job type
    */
    public static EventResult doGoJobType(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        String typeChoice = event.getParameter("jobTypeChoice");
        page.setProperty("jobTypeChoice", typeChoice);
        return doNull(context, page, event);
    }

    /*
      doSort
      Sort job and target privilege tables
    */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        if (m_log.isDebugEnabled()) {
            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                m_log.debug("Event parameter ="+(String) parameterNames.nextElement());
            }
        }

        Page newPage = null;
        String pageName = page.getName();

        String errMsg = null;
        String sortValue = null;

        newPage = page;
        Hashtable cacheData = getCachedObject(context);

        //get values from last page to see if it needs to be saved
        errMsg = setData(context, page, event);

        if (errMsg != null && errMsg.length() > 0) {
            // The summary and view pages show their own errors. Every other page returns to the
            // first step.
            if (!pageName.equals("admin/rep/rolePrivsSummary") && !pageName.equals("admin/rep/viewRolePrivs")) {
                newPage = new Page("admin/rep/rolePrivsSystem");
            }
            cacheData.put("errMsg", errMsg);
            newPage.setProperty("updateResult", "updateFailed");
            m_log.warn("errMsg="+errMsg);
        } else {
            PageUtil.decodePageProperties(page);
            String source = event.getParameter("source");
            sortValue = event.getParameter("value");
            String sortState = event.getParameter("state");
            // The state is the table's current order, and the stored flag is the next order to
            // use. "ascending" stores "false"; any other state, null included, stores "true". Both
            // are kept as strings.
            String ascending = "true";
            if ("ascending".equals(sortState)) {
                ascending = "false";
            }

            // Sources other than these two tables change no sort settings, though the cache is
            // still written.
            if (source.equals("roleAdminJobPrivsTable")) {
                cacheData.put("jobPrivSortIndex", sortValue);
                cacheData.put("jobPrivSortAscending", ascending);
            } else if (source.equals("roleAdminTargetPrivsTable")) {
                cacheData.put("targetPrivSortIndex", sortValue);
                cacheData.put("targetPrivSortAscending", ascending);
            }
            setCachedObject(context, cacheData);
        }
        return doNull(context, page, event);
    }

    /*
      doJobSort
      Sort selected job privileges
    */
    public static EventResult doJobSort(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Entry");

        Enumeration parameterNames = event.getParameterNames();
        while(parameterNames.hasMoreElements()) {
            String parm = (String) parameterNames.nextElement();
            String value = event.getParameter(parm);
            if (m_log.isDebugEnabled())
                m_log.debug("Event parameter ="+parm+" value="+value);
        }

        Hashtable cacheData = getCachedObject(context);
        PageUtil.decodePageProperties(page);
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");
        String ascending = "true";
        // Same toggle as doSort: a current state of "ascending" stores "false", anything else
        // "true".
        if ("ascending".equals(sortState)) {
            ascending = "false";
        }
        cacheData.put("jobPrivSortIndex", sortValue);
        cacheData.put("jobPrivSortAscending", ascending);
        setCachedObject(context, cacheData);

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }

    /*
      doJobSearch
      Search for job by name or job type
    */
    public static EventResult doJobSearch(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Entry");

        Vector indexes = new Vector();

        Hashtable cacheData = getCachedObject(context);

        if (event != null)
        {
            if (m_log.isInfoEnabled())
                m_log.info("Event name ="+event.getName());

            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                Object parmO = parameterNames.nextElement();
                if (parmO instanceof String) {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String) {
                        String val = (String) valO;
                        if (m_log.isInfoEnabled())
                            m_log.info("Event parameter ="+parm+" value="+val);
                        // Only checked rows with a non-empty value are kept. Their values are the
                        // row indexes.
                        if (parm.startsWith("jobTable:selected") &&
                            (val != null && val.length() > 0))
                            {
                                if (m_log.isInfoEnabled())
                                    m_log.info("Adding index "+val);
                                indexes.addElement(val);
                            }
                    }
                }
            }

            // The array replaces "jobIndex" even when it is empty, so a search with nothing
            // checked clears the earlier selection.
            String[] indexArray = new String[indexes.size()];
            indexes.copyInto(indexArray);
            cacheData.put("jobIndex", indexArray);
            setCachedObject(context, cacheData);
        }

        PageUtil.decodePageProperties(page);
        String searchValue = event.getParameter("jobName");
        String typeValue = event.getParameter("jobTypeChoice");

        // A missing search field becomes an empty string, so the page never holds a null jobName.
        if (searchValue == null)
            searchValue = "";
        page.setProperty("jobName", searchValue);

        if (typeValue != null)
            page.setProperty("jobTypeChoice", typeValue);

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }

    //Saves the page data and records any error in the cache
    public static EventResult doBatch(BajaContext context, Page page, PageEvent event) {
        // On success the page is returned unchanged, with no updateResult set.
        String errMsg = setData(context, page, event);
        if (errMsg != null && errMsg.length() > 0) {
            Hashtable cacheData = getCachedObject(context);
            cacheData.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            setCachedObject(context, cacheData);
            page.setProperty("updateResult", "updateFailed");
        }

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }

    /*
      doSearch
      Search by name
    */
    public static EventResult doSearch(BajaContext context, Page page,
                                       PageEvent event)
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry");

        String searchName = null;
        EventResult result = null;

        if (event != null)
            searchName = event.getParameter("searchName");

        // Surrounding white space is removed, and a missing name becomes an empty search.
        if (searchName != null) {
            //get rid of any white space
            searchName = searchName.trim();
        } else
            searchName = "";

        page.setProperty("searchName", searchName);
        result = doNull(context, page, event);
        return result;
    }

    //Clears the cached role data and redisplays the page
    public static EventResult doRefresh(BajaContext context, Page page,
                                        PageEvent event)
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry");

        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
        // All cached role data for this session is discarded, so the next read starts empty.
        cacheMgr.resetCachedObject(session, cacheStr);
        return doNull(context, page, event);
    }

    /*
      doRoleJobSelect
      Choose jobs to grant privs for on role page
    */
    public static EventResult doRoleJobSelect(BajaContext context, Page page, PageEvent event)
    {
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        Hashtable cacheData = getCachedObject(context);
        // The role name and operation come from the cache, not from the page, because the job
        // select page is reached from outside the wizard steps.
        String roleName = (String)cacheData.get("roleName");

        String operation = (String)cacheData.get("operation");
        Page newPage = new Page("admin/rep/rolePrivsJobSelect");

        if (event != null)
        {
            //display parms
            if (m_log.isInfoEnabled())
                m_log.info("Event name ="+event.getName());

            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                Object parmO = parameterNames.nextElement();
                if (parmO instanceof String) {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String) {
                        String val = (String) valO;
                        if (m_log.isInfoEnabled()) {
                            m_log.info("Event parameter ="+parm+" value="+val);
                        }
                    }
                }
            }

            if (operation != null) {
                newPage.setProperty("operation", operation);
            }
            if (roleName != null)
                newPage.setProperty("roleName", roleName);
        } else {
            // Without an event there is nothing to carry over, so the current page is shown again.
            newPage = page;
        }

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(newPage);
    }

    /*
      doJobSelect
      Choose jobs to grant privs for
    */
    public static EventResult doJobSelect(BajaContext context, Page page, PageEvent event)
    {
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        Vector guids = new Vector();

        Hashtable cacheData = getCachedObject(context);
        // The role name and operation come from the cache, as in doRoleJobSelect.
        String roleName = (String)cacheData.get("roleName");

        String operation = (String)cacheData.get("operation");
        Page newPage = new Page("admin/rep/rolePrivsJobPriv");

        String[] indexA = new String[0];
        Vector selectedVector = new Vector();

        if (event != null)
        {
            //display parms
            if (m_log.isInfoEnabled())
                m_log.info("Event name ="+event.getName());

            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                Object parmO = parameterNames.nextElement();
                if (parmO instanceof String) {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String) {
                        String val = (String) valO;
                        if (m_log.isInfoEnabled()) {
                            m_log.info("Event parameter ="+parm+" value="+val);
                        }

                        if (parm.startsWith("jobTable:jobGuid")) {
                            if (m_log.isInfoEnabled())
                                m_log.info("Adding guid "+val);
                            guids.addElement(val);
                        } else if (parm.startsWith("jobTable:selected")) {
                            if (m_log.isInfoEnabled())
                                m_log.info("Adding selected index "+val);
                            selectedVector.addElement(val);
                        } else if (parm.equals("jobsSelected") && val != null) {
                            StringTokenizer thisTokenizer = new StringTokenizer(val, ",");
                            Vector thisVector = new Vector();
                            while(thisTokenizer.hasMoreElements()) {
                                thisVector.addElement(thisTokenizer.nextElement());
                            }
                            indexA = new String[thisVector.size()];
                            thisVector.copyInto(indexA);
                            cacheData.put("jobIndex", indexA);

                            setCachedObject(context, cacheData);

                            if (m_log.isDebugEnabled()) {
                                for (int i=0;i<indexA.length;i++) {
                                    m_log.debug("index["+i+"] is "+indexA[i]);
                                }
                            }
                        }
                    }
                }
            }

            // Checked rows take priority over the "jobsSelected" list and replace it in indexA.
            if (selectedVector.size()> 0) {
                indexA = new String[selectedVector.size()];
                selectedVector.copyInto(indexA);
            }

            // An empty selection leaves the earlier "jobIndex" in place. doJobSearch differs here,
            // because it stores even an empty array.
            if (indexA.length > 0) {
                cacheData.put("jobIndex", indexA);
                setCachedObject(context, cacheData);
            }

            if (operation != null) {
                newPage.setProperty("operation", operation);
            }
            if (roleName != null)
                newPage.setProperty("roleName", roleName);
        } else {
            newPage = page;
        }

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(newPage);
    }

}
