/*
 * Handles the events and supplies the render data for the host NFS client administration pages,
 * which list, add, edit, delete, mount and unmount NFS mounts on a target host through a
 * HostNFSMountManager. doLoad makes sure host credentials exist in IPM data, either already stored
 * or taken from preferred credentials, and otherwise redirects to the host credentials page. The
 * manager lives in the session CacheManager and is reused across requests, and the current
 * credentials are pushed into its agent proxy each time it is fetched. doCommand caches the
 * selected row key under a "_key" entry before redirecting to the edit, confirm or add page, and
 * reads that key back when the change is submitted. Outcomes of actions are cached under
 * "_inlineKey" and shown once by getHostNFSClient after the redirect back to the list page.
 */
package oracle.sysman.eml.host.admin;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holder of static page handlers with no instance state. Per-user state lives in the HTTP session
 * as CacheManager entries, named by HostAdminUtils.getCacheName from the NFS client page name and
 * a suffix: "_HostNFSClient" for the manager, "_key" for the selected mount key and "_inlineKey"
 * for the pending inline message.
 */
public class HostNFSClientPageHandler implements Constants
{

    /**
     * Logger category used for all messages related to this class. The name
     * of the category is the fully qualified name of this class.
     * 
     */
    private final static Category           m_log                          = Category
                                                                                   .getInstance(HostNFSClientPageHandler.class);
    /**
     * Number of table columns built in getHostNFSClient. It sizes the ColumnInfo array, and that
     * method fills slots 0 to 5.
     */
    private final static int                HOST_NFS_CLIENT_BASE_COLUMNS   = 6;
    /**
     * Page property holding the table navigation value. doGoto writes it from the event's "value"
     * parameter and getHostNFSClient reads it, where "all" shows every row and a number is a
     * 1-based start row.
     */
    private final static String             TABLE_NAVIGATION_VALUE         = "tableNavValue";
    private final static String             VALUE_SEPARATOR                = ",";

    /**
     * Load event for the NFS client pages. Invalid target or type parameters produce an error
     * page. Missing credentials lead either to using preferred credentials or to an immediate
     * redirect to the host credentials page. Otherwise the cached manager is fetched and, except
     * for sort and goto events, its mount list is reloaded from the agent.
     */
    public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event)

    {
        String[] prefCredArr = null;//use this for hcr page event result
        RfsMsgBean rfsMsgData = null;        
        boolean credsFound = false;
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doLoad: IN");
        EventResult result = null;

        // Both the target and the type page properties are checked. PageUtil.checkParams reports a
        // problem through its boolean result and fills msgData, which then feeds the error page.
        String[] params =
        { "target", "type" };
        MessageData msgData = new MessageData();
        boolean error = PageUtil.checkParams(page, params, msgData);

        if (error)
        {
            // something went wrong with the parameters, so create
            // an error page with the message data
            Page errorPage = new Page("error");
            // The error page gets msgData as its data provider, so the parameter messages are
            // shown there instead of the NFS table.
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;

        }
        else
        {
            ServletContext servletContext = ((ServletContext) bajaContext.getService(
                    ServletContext.class, null));
            HttpServletRequest request = bajaContext.getServletRequest();
            HttpSession session = bajaContext.getServletRequest().getSession();

            String targetName = page.getProperty("target");
            String targetType = page.getProperty("type");
            // check if we already have the credentials in IPM
            Object obj = HostAdminUtils.getIpmData(request, targetName, targetType, servletContext);
            if (obj == null)//not in current IPM data, might be in context
                obj = HostAdminUtils.getIpm(request,targetName,targetType,servletContext,"HostAdmin");
                    
            if (obj != null && obj instanceof RfsMsgBean)
            {
                // we have the credentials
                if (obj instanceof RfsMsgBean)
                {
                    // show the requested page
                    result = new EventResult(page);
                }
            }
            else
            {
                // credentials aren't in IPM; look for preferred credentials,
                // otherwise redirect to the Credentials page so the user
                // can enter them explicitly

                rfsMsgData = new RfsMsgBean();
                // The bean is first filled with the HostAdmin defaults for this target.
                // processPrefCreds then tries to complete it from the preferred credentials, and
                // its result picks the branch below.
                HostAdminUtils.setRfsMsgBeanDefaults(targetName, rfsMsgData,"HostAdmin");
                
                prefCredArr = HostAdminUtils.getPrefCreds(servletContext, request, targetName, targetType);//check target props for preferred credentials
                credsFound = HostAdminUtils.processPrefCreds(prefCredArr, rfsMsgData, targetName);
                
                // Preferred credentials are saved into IPM data here only when the request is for
                // the list page itself. If credentials were found but the page name differs,
                // neither branch runs and execution continues to the manager lookup below.
                if(credsFound && "monitoring/host/admin/hostNFSClient".equals(page.getName()))
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug("Credntials found. Loading admin NFS client page");
                    
                    //store the credentials in IPM data for this page:
                    String nfsPageURL = URLUtil.getUixURL(bajaContext, page);
                    // The returned URL is not used afterwards. The call is made for its effect of
                    // storing rfsMsgData as IPM data under the HostAdmin context for this page.
                    nfsPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true, nfsPageURL, "HostAdmin");//return url set in ipm
                    result = new EventResult(page);
                }
                else if(!credsFound)
                {
                    // The credentials page URL carries the same target, type and ctxType
                    // properties as the current page and no events.
                    String ctxType = page.getProperty("ctxType");
                    // build the URL of the host credentials page
                    HashMap propsMap = new HashMap();
                    HashMap eventsMap = new HashMap();
                    propsMap.put("target", targetName);
                    propsMap.put("type", targetType);
                    propsMap.put("ctxType", ctxType);
                    String hostCredPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
                            "page/hcr/hostCreds"), propsMap, eventsMap);

                    // Once credentials are entered, the flow returns to the NFS client list page,
                    // and cancelling goes back to the host administration page. Both URLs travel
                    // inside rfsMsgData, and setIpmData's returned URL is the one used for the
                    // redirect.
                    rfsMsgData.setReturnUrl("monitoring/host/admin/hostNFSClient");
                    rfsMsgData.setCancelUrl("monitoring/host/admin/hostAdmin");
                    hostCredPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true, hostCredPageURL, "HostAdmin");
                    result = new EventResult(RedirectUtils.getRedirectPage(bajaContext,
                            hostCredPageURL));
                    // Returning here skips the manager lookup and the mount fetch below.
                    return result;
                }
            }
            try
            {
                // credentials available. fetch data using those
                // credentials
                HostNFSMountManager theHostNFSMountManager = getHostNFSMountManagerObject(page,
                        bajaContext);

                // if coming from sorting or navigation use the cached data,
                // which allows for navigation without having to talk to agent;
                // otherwise refresh the table data
                String ename = "";
                if (event != null)
                    ename = event.getName();
                // Sort and goto events reuse the mount list already held by the cached manager.
                // This lets doSort's new order and doGoto's new start row apply without another
                // agent call. Any other event, or a null event, reloads the list with
                // getNFSMounts(request, false).
                if (event != null && ("sort".compareToIgnoreCase(event.getName()) == 0 || "goto"
                        .compareToIgnoreCase(event.getName()) == 0))
                {
                    // use the cached Manager and get the mount points from
                    // the
                    // cache
                }
                else
                    theHostNFSMountManager.getNFSMounts(request, false);
            }
            catch (Exception e)
            {
                // an exception could have come from a bad user name or
                // password being used
                // we need to remove the manager from cache
                CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                        "oracle.sysman.emSDK.svc.cache.CacheManager");
                // This resets the manager entry under the same "_HostNFSClient" name that
                // getHostNFSMountManagerObject reads, so the next request builds a fresh manager
                // and agent proxy. The exception is only logged, and result keeps whatever value
                // was set above.
                String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_HostNFSClient");
                cacheMgr.resetCachedObject(session, cacheName);

                if (m_log.isDebugEnabled())
                    m_log.debug("HostNFSClientPageHandler.doLoad: Exception - " + e.getMessage());
            }
        }
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doLoad: OUT");
        return result;
    }

    /**
     * Delegates the host user switch to HostAdminUtils.switchUser in the "HostAdmin" credential
     * context. The NFS client list page name is passed for both page arguments.
     */
    public static EventResult doSwitchUser(BajaContext bajaContext, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doSwitchUser: IN");
        EventResult result = null;
        result = HostAdminUtils.switchUser(bajaContext, page, event, "HostAdmin", "monitoring/host/admin/hostNFSClient",
                "monitoring/host/admin/hostNFSClient");
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doSwitchUser: OUT");
        return result;
    }

    /**
     * Stores the navigation value as a page property, then reloads. Because the event is named
     * goto, doLoad keeps the cached mounts, and getHostNFSClient turns the stored value into the
     * start row; for example "11" becomes start index 10.
     */
    public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doGoto: IN");
        String value = event.getParameter("value");
        page.setProperty(TABLE_NAVIGATION_VALUE, value);
        return doLoad(context, page, event);
    }

    /**
     * Applies a new sort to the cached manager before reloading, and the sort event makes doLoad
     * keep the cached mounts. Here a failure to get the manager is not caught and propagates as
     * the declared Throwable.
     */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
            throws Throwable
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doSort: IN");
        HostNFSMountManager theHostNFSMountManager = getHostNFSMountManagerObject(page, context);
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");
        // The column index comes from the event's value parameter. ascending is the negation of
        // what getAscending reports for the incoming state, so setSort receives the opposite of
        // that state.
        int columnIndex = HostAdminUtils.getSortColumn(sortValue);
        boolean ascending = !HostAdminUtils.getAscending(sortState);
        theHostNFSMountManager.setSort(columnIndex, ascending);
        return doLoad(context, page, event);
    }

    /**
     * Returns the same page without touching the cached manager or contacting the agent.
     */
    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doRefresh");
        return new EventResult(page);
    }

    // get the confirmationMsg to display in the hsotNFSClientConfirm page
    public static DataObject getDelConfirmData(RenderingContext context, String namespaceURI,
            String name)
    {

        // Builds the delete confirmation data for the key that doCommand cached under "_key" when
        // doDelete was chosen. A key of -1 yields only node=errNode. Otherwise node is okNode,
        // plus either confirmationMsg or, if the bean lookup fails, delErrMsg with the exception
        // text.
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);

        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.getDelConfirmData()");
        
        ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        // retrieve the selected key from the cache
        ServletContext servletContext = ((ServletContext) bajaContext.getService(
                ServletContext.class, null));
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_key");

        int key = -1;
        // The key was cached as an Integer by doCommand, and -1 is the value getSelectedObjectKey
        // uses for no selection.
        key = ((Integer) cacheMgr.getCachedObject(session, cacheName)).intValue();
        if (key == -1)
        {
            data.put("node", "errNode");
            return data;
        }
        else
        {
            data.put("node", "okNode");
        }
        HostNFSMountBean theBean = null;

        // call HostNFSMountManager class 's method to get the values for the
        // selected HostNFSMountBean object
        try
        {
            HostNFSMountManager theHostNFSMountManager = getHostNFSMountManagerObject(page,
                    bajaContext);
            theBean = theHostNFSMountManager.getHostNFSMountBean(key, request);
        }
        catch (Exception e)
        {
            if (m_log.isDebugEnabled())
                m_log.debug("HostNFSClientPageHandler:getDelConfirmData Exception - "
                        + e.getMessage());
            // The exception message is kept for the page, but theBean stays null in this case, so
            // the data is returned without the confirmation message.
            data.put("delErrMsg", e.getMessage());
            return data;
        }

        String message = "";
        // The HOST_MOUNT_DELETE_CONFIRMATION pattern receives, as arguments 0, 1 and 2, the remote
        // file system, then the server name, then the local mount point.
        message = MessageFormat.format(mrb.getString("HOST_MOUNT_DELETE_CONFIRMATION"),
                theBean.getRemoteFileSystem(), theBean.getNFSServerName(), theBean
                        .getLocalMountPoint());
        data.put("confirmationMsg", message);
        return data;
    }

    // get cached row data to display in hsotNFSClientEdit page
    public static DataObject getCachedRowData(RenderingContext context, String namespaceURI,
            String name)
    {
        // Supplies the edit page with the fields of the mount whose key doCommand cached under
        // "_key" for doEdit. A key of -1 or a failed lookup gives node=errNode and no field
        // values. Success gives node=okNode plus the mount point, server, remote file system,
        // options and reboot flag.
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);

        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.getCachedRowData()");
        
        ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        // retrieve the selected key from the cache
        ServletContext servletContext = ((ServletContext) bajaContext.getService(
                ServletContext.class, null));
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_key");
        int key = -1;
        key = ((Integer) cacheMgr.getCachedObject(session, cacheName)).intValue();
        if (key == -1)
        {
            data.put("node", "errNode");
            return data;
        }
        else
        {
            data.put("node", "okNode");
        }
        HostNFSMountBean theBean = null;

        // call HostNFSMountManager class 's method to get the values for the
        // selected HostNFSMountBean object
        try
        {
            HostNFSMountManager theHostNFSMountManager = getHostNFSMountManagerObject(page,
                    bajaContext);
            theBean = theHostNFSMountManager.getHostNFSMountBean(key, request);
        }
        catch (Exception e)
        {
            if (m_log.isDebugEnabled())
                m_log.debug("HostNFSClientPageHandler:getCachedRowData Exception - "
                        + e.getMessage());
            data.put("node", "errNode");
            return data;
        }

        data.put("mountPoint", theBean.getLocalMountPoint());
        data.put("serverHostName", theBean.getNFSServerName());
        data.put("remoteFileSystem", theBean.getRemoteFileSystem());
        data.put("mountOptions", theBean.getMountOptions());
        // The bean stores the reboot flag as "yes" or "no", while the edit checkbox uses "true" or
        // "false". Any value other than exactly "yes" shows as unchecked, and okEdit in doCommand
        // maps the checkbox back the other way.
        if ("yes".equals(theBean.getPersistOverReboot()))
            data.put("persistOverReboot", "true");
        else
            data.put("persistOverReboot", "false");
        // Register help topic mapping for hostNFSClientEdit page
        if ("monitoring/host/admin/hostNFSClientEdit".equals(page.getName()))
            Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_nfsclient_edit");
        return data;
    }

    /**
     * Dispatches the list, edit, confirm and add page commands by event name. done and cancel
     * redirect at once. Selection commands cache the selected key and redirect to a form page.
     * Action commands call the manager, store an inline message under "_inlineKey" and redirect
     * back to the list page, where getHostNFSClient shows it. An unrecognised event name returns
     * null.
     */
    public static EventResult doCommand(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doCommand: IN");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext servletContext = ((ServletContext) context.getService(
                ServletContext.class, null));
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

        EventResult result = null;
        Page newPage = null;
        HostNFSMountBean theBean = null;
        String cacheNam = "";
        String returnUrl = "";

        if ("done".equals(event.getName()))
        {
            newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());
            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));
            return result;
        }
        else if ("cancel".equals(event.getName()))
        {
            // Cancelling from a form clears the cached selected key before redirecting back to the
            // list page.
            String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_key");
            newPage = new Page("monitoring/host/admin/hostNFSClient", page.getProperties());
            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));
            cacheMgr.resetCachedObject(session, cacheName);
            if (m_log.isDebugEnabled())
                m_log.debug("HostNFSClientPageHandler.doCommand: OUT");
            return result;
        }

        HostNFSMountManager theHostNFSMountManager = null;
        try
        {
            // If obtaining the manager fails, the failure is only logged at debug level, and the
            // event is still dispatched below.
            theHostNFSMountManager = getHostNFSMountManagerObject(page, context);
        }
        catch (Exception e)
        {
            if (m_log.isDebugEnabled())
                m_log.debug("HostNFSClientPageHandler Exception - " + e.getMessage());
        }

        if ("doEdit".equals(event.getName()) || "doDelete".equals(event.getName())
                || "doAdd".equals(event.getName()))
        {
            // "doAdd" does not need a selected row. For edit and delete, a key of -1 keeps the user
            // on the current page.
            int key = getSelectedObjectKey(request, theHostNFSMountManager);
            if (key == -1 && !"doAdd".equals(event.getName()))
                return new EventResult(page);
            // Forward the request to the edit, confirm or add page
            // based on the selection.
            if ("doEdit".equals(event.getName()))
                newPage = new Page("monitoring/host/admin/hostNFSClientEdit", page.getProperties());
            else if ("doDelete".equals(event.getName()))
                newPage = new Page("monitoring/host/admin/hostNFSClientConfirm", page
                        .getProperties());
            else if ("doAdd".equals(event.getName()))
                newPage = new Page("monitoring/host/admin/hostNFSClientAdd", page.getProperties());

            // The key is cached for the form page and for the later yesDelete or okEdit command,
            // which read it back from the same "_key" entry. For doAdd it is whatever
            // getSelectedObjectKey returned, which may be -1.
            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_key");
            cacheMgr.setCachedObject(session, cacheNam, new Integer(key));

            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));
        }
        else if ("doMount".equals(event.getName()) || "doUnmount".equals(event.getName()))
        {
            String inlineConfirm = "";
            boolean err = false;
            DictionaryData data = new DictionaryData();
            String res = "";

            // Mount and unmount act on the selected row directly. With no selection the list page
            // is shown again without any inline message.
            int key = getSelectedObjectKey(request, theHostNFSMountManager);

            if (key == -1)
                return new EventResult(page);

            theBean = null;
            boolean unmountEvent = false;
            if ("doUnmount".equals(event.getName()))
                unmountEvent = true;
            try
            {
                theBean = theHostNFSMountManager.getHostNFSMountBean(key, request);

                // The bean's mounted state is compared case-insensitively. Mounting a mount
                // reported as YES, or unmounting one reported as NO, produces an "already" message
                // without calling the manager. Any other mounted value goes to mount or unmount as
                // requested.
                if (!unmountEvent && "YES".compareToIgnoreCase(theBean.getMounted()) == 0)
                {
                    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class
                            .getName(), request);
                    res = hostBundle.getString("HOST_NFS_MOUNTED_ALREADY");
                }
                else if (unmountEvent && "NO".compareToIgnoreCase(theBean.getMounted()) == 0)
                {
                    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class
                            .getName(), request);
                    res = hostBundle.getString("HOST_NFS_UNMOUNTED_ALREADY");
                }
                    
                else if (!unmountEvent)
                    res = theHostNFSMountManager.mount(theBean, request);
                else if (unmountEvent)
                    res = theHostNFSMountManager.unmount(theBean, request);
            }
            catch (Exception e)
            {
                err = true;
                inlineConfirm = e.getMessage();
                if (m_log.isDebugEnabled())
                    m_log.debug("HostNFSClientPageHandler:doCommand Exception - " + e.getMessage());
            }
            // An error carries the exception text with message type error, and a success carries
            // the manager's result string with type info.
            if (err)
            {
                data.put("inlineConfirm", inlineConfirm);
                data.put("inlineMessageType", "error");
            }
            else
            {
                data.put("inlineConfirm", res);
                data.put("inlineMessageType", "info");
            }

            // The message is cached under "_inlineKey" and the browser is redirected to a fresh
            // list page. That page shows the message and then clears it.
            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_inlineKey");
            cacheMgr.setCachedObject(session, cacheNam, data);
            newPage = new Page("monitoring/host/admin/hostNFSClient", page.getProperties());
            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));
        }
        else if ("yesDelete".equals(event.getName()))
        {
            String inlineConfirm = "";
            boolean err = false;
            DictionaryData data = new DictionaryData();
            String res = "";

            // retrieve the key from the cache and perform the delete the
            // operation
            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_key");
            // yesDelete comes from the confirmation page, so the key is the one doDelete cached.
            // After a successful delete the "_key" entry is reset, and only then is cacheNam
            // reused for the inline message name.
            int key = ((Integer) cacheMgr.getCachedObject(session, cacheNam)).intValue();
            if (key == -1)
                err = true;
            try
            {
                theBean = theHostNFSMountManager.getHostNFSMountBean(key, request);
                res = theHostNFSMountManager.deleteMount(theBean, request);
            }
            catch (Exception e)
            {
                err = true;
                inlineConfirm = e.getMessage();
                if (m_log.isDebugEnabled())
                    m_log
                            .debug("HostNFSClientPageHandler.doCommand: Exception - "
                                    + e.getMessage());
            }
            if (err)
            {
                data.put("inlineConfirm", inlineConfirm);
                data.put("inlineMessageType", "error");
            }
            else
            {
                data.put("inlineConfirm", res);
                data.put("inlineMessageType", "info");
                cacheMgr.resetCachedObject(session, cacheNam);
            }

            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_inlineKey");
            cacheMgr.setCachedObject(session, cacheNam, data);
            newPage = new Page("monitoring/host/admin/hostNFSClient", page.getProperties());
            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));

        }
        else if ("okEdit".equals(event.getName()))
        {
            String inlineConfirm = "";
            boolean err = false;
            DictionaryData data = new DictionaryData();
            String res = "";

            // retrieve the key from the cache and perform the update the
            // operation
            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_key");
            // Key handling matches yesDelete: the row chosen by doEdit is read back from "_key",
            // and the entry is cleared only when the update succeeds.
            int key = ((Integer) cacheMgr.getCachedObject(session, cacheNam)).intValue();
            if (key == -1)
                err = true;
            try
            {
                // The fetched bean is changed in place with the form's server, remote file system,
                // options and reboot values before updateMount. The local mount point is not read
                // from the form.
                theBean = theHostNFSMountManager.getHostNFSMountBean(key, request);
                // Get the input from the user
                String serverHostName = event.getParameter("serverHostNameInput");
                theBean.setNFSServerName(serverHostName);

                String remoteFileSystem = event.getParameter("remoteFileSystemInput");
                theBean.setRemoteFileSystem(remoteFileSystem);

                String mountOptions = event.getParameter("mountOptionsInput");
                theBean.setMountOptions(mountOptions);

                // The checkbox maps "true" to "yes". Anything else, including an absent parameter,
                // maps to "no".
                String persistOverReboot = event.getParameter("persistOverRebootCheckBox");
                if ("true".equals(persistOverReboot))
                    theBean.setPersistOverReboot("yes");
                else
                    theBean.setPersistOverReboot("no");
                res = theHostNFSMountManager.updateMount(theBean, request);
            }
            catch (Exception e)
            {
                err = true;
                inlineConfirm = e.getMessage();
                if (m_log.isDebugEnabled())
                    m_log.debug("HostNFSClientPageHandler.doCommand: Exception - " + e.getMessage());
            }
            if (err)
            {
                data.put("inlineConfirm", inlineConfirm);
                data.put("inlineMessageType", "error");
            }
            else
            {
                data.put("inlineConfirm", res);
                data.put("inlineMessageType", "info");
                cacheMgr.resetCachedObject(session, cacheNam);
            }

            // store the inline message in the cache
            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_inlineKey");
            cacheMgr.setCachedObject(session, cacheNam, data);
            newPage = new Page("monitoring/host/admin/hostNFSClient", page.getProperties());
            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));
        }
        else if ("okAdd".equals(event.getName()))
        {
            String inlineConfirm = "";
            boolean err = false;
            DictionaryData data = new DictionaryData();
            String res = "";

            // create a new mount from the user's input and add it
            try
            {
                // Get the input from the user
                String serverHostName = event.getParameter("serverHostNameInput");
                String remoteFileSystem = event.getParameter("remoteFileSystemInput");
                String mountPoint = event.getParameter("mountPointInput");
                String mountOptions = event.getParameter("mountOptionsInput");
                String persistOverReboot = event.getParameter("persistOverRebootCheckBox");
                // A new bean is built from five form values, including the mount point, with the
                // checkbox mapped to "yes" or "no" as in okEdit, and is passed to addMount.
                if ("true".equals(persistOverReboot))
                    theBean = new HostNFSMountBean(serverHostName, remoteFileSystem, mountPoint,
                            mountOptions, "yes");
                else
                    theBean = new HostNFSMountBean(serverHostName, remoteFileSystem, mountPoint,
                            mountOptions, "no");
                res = theHostNFSMountManager.addMount(theBean, request);

            }
            catch (Exception e)
            {
                err = true;
                inlineConfirm = e.getMessage();
                if (m_log.isDebugEnabled())
                    m_log.debug("HostNFSClientPageHandler.doCommand: Exception - " + e.getMessage());
            }
            if (err)
            {
                data.put("inlineConfirm", inlineConfirm);
                data.put("inlineMessageType", "error");
            }
            else
            {
                data.put("inlineConfirm", res);
                data.put("inlineMessageType", "info");
                cacheMgr.resetCachedObject(session, cacheNam);
            }

            // store the inline message in the cache
            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_inlineKey");
            cacheMgr.setCachedObject(session, cacheNam, data);
            newPage = new Page("monitoring/host/admin/hostNFSClient", page.getProperties());
            result = new EventResult(((RedirectUtils.getRedirectPage(context, newPage))));
        }
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.doCommand: OUT");
        return result;

    }

    /**
     * Gets the data to feed the page layout.
     * 
     * @param context - the Baja rendering context object
     * @param namespaceURI - the URI namespace/package
     * @param name - the name of the requested data
     * 
     * @return the container (DataObject) for the layout
     **/
    public static DataObject getHostNFSClient(RenderingContext context, String namespaceURI,
            String name)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.getHostNFSClient: IN");
        HostNFSMountManager theHostNFSMountManager = null;
        RfsMsgBean rfsMsgData = null;

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = ((ServletContext) bajaContext.getService(
                ServletContext.class, null));
        HttpServletRequest request = bajaContext.getServletRequest();
        NLSUtil.getClientLocale(request);
        Page page = BajaRenderingContext.getPage(context);
        HttpSession session = bajaContext.getServletRequest().getSession();
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

        String hostTargetName = page.getProperty("target");
        String typeName = page.getProperty("type");
        GenDataObjectList theTableData = null;

        DictionaryData pageData = new DictionaryData();
        boolean err = false;
        // Any failure getting the manager or the mount list ends rendering with node=errNode and
        // the exception text as errMsg. In that case no table, header, credentials or inline
        // message is set.
        try
        {
            theHostNFSMountManager = getHostNFSMountManagerObject(page, bajaContext);
            theTableData = theHostNFSMountManager.getNFSMounts(request, true);
        }
        catch (Exception e)
        {
            // Assume exception is due to not having credentials yet
            err = true;

            pageData.put("node", "errNode");
            pageData.put("errMsg", e.getMessage());
            if (m_log.isDebugEnabled())
                m_log.debug("HostNFSClientPageHandler.getHostNFSClient: Exception - "
                        + e.getMessage());
            return pageData;
        }

        // Register help topic mapping for hostNFSClient page
        if ("monitoring/host/admin/hostNFSClient".equals(page.getName()))
            Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_nfsclient");
        else if ("monitoring/host/admin/hostNFSClientAdd".equals(page.getName()))
            Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_nfsclient_add");
        
        ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

        String[] columnNames =
        { hostBundle.getString("SERVER"), hostBundle.getString("REMOTE_FILE_SYSTEM"),
                hostBundle.getString("MOUNT_POINT"), hostBundle.getString("MOUNTED"),
                hostBundle.getString("PERSIST_OVER_REBOOT"),
                hostBundle.getString("MOUNT_OPTIONS") };

        // Each column pairs a localized header with a NamedStringComparator keyed by a property
        // name. The columns follow the order of the six headers above, which is the order doSort's
        // column index refers to.
        ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_NFS_CLIENT_BASE_COLUMNS];
        columnInfoArray[0] = new ColumnInfo(columnNames[0], new NamedStringComparator(
                "NFSServerName"), true);
        columnInfoArray[1] = new ColumnInfo(columnNames[1], new NamedStringComparator(
                "RemoteFileSystem"), true);
        columnInfoArray[2] = new ColumnInfo(columnNames[2], new NamedStringComparator(
                "LocalMountPoint"), true);
        columnInfoArray[3] = new ColumnInfo(columnNames[3], new NamedStringComparator("Mounted"),
                true);
        columnInfoArray[4] = new ColumnInfo(columnNames[4], new NamedStringComparator(
                "PersistOverReboot"), true);
        columnInfoArray[5] = new ColumnInfo(columnNames[5], new NamedStringComparator(
                "MountOptions"), true);

        theTableData.setColumnInfo(columnInfoArray);

        String value = (String) page.getProperty(TABLE_NAVIGATION_VALUE);

        boolean showAll = false;
        int start = 0;
        // For the navigation value, "all" shows every row and a number is a 1-based start row. A
        // null or non-numeric value makes parseInt throw NumberFormatException, which falls back
        // to start 0.
        if (value != null && value.equals("all"))
        {
            showAll = true;
        }
        else
        {
            try
            {
                start = Integer.parseInt(value);
            }
            catch (NumberFormatException ex)
            {
                start = 0;

            }
        }
        theTableData.setShowAll(showAll);
        // Only positive values move the start, converted to a 0-based index: "11" becomes
        // setStart(10). For 0 or below, setStart is not called and the list keeps its current
        // start.
        if (start > 0)
        {
            theTableData.setStart(start - 1);
        }
        // get credentials if we have them to display on page
        Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);
        if (obj == null)//not in current IPM data, might be in context
            obj = HostAdminUtils.getIpm(request,hostTargetName,typeName,servletContext,"HostAdmin");
        // The user name is shown only when credentials are found in IPM data or context. The
        // password is not put into the page data.
        if (obj != null && obj instanceof RfsMsgBean)
        {
            rfsMsgData = ((RfsMsgBean) obj);
            String hostUsername = rfsMsgData.getHostUserName();
            // display the username associated with the current page
            pageData.put("Credentials", hostUsername);
        }

        if (!err)
            pageData.put("node", "okNode");
        // Set the header
        String header = getPageTitle(hostTargetName, typeName, request);
        pageData.put("header", header);
        pageData.put("title", MntrUtil.getFormattedPageTitle(request, header));
        pageData.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
        pageData.put("column", theTableData.getColumnData());
        pageData.put("row", theTableData);
        // The navigation bar gets the block size, a range from 1 to getMax, and the current value.
        // That value is the 0-based start plus one, which reverses the conversion above.
        pageData.put("blockSize", "" + theTableData.getBlockSize());
        pageData.put("minValue", "1");
        pageData.put("maxValue", "" + theTableData.getMax());
        pageData.put("value", "" + (theTableData.getStart() + 1));

        pageData.put("showSelection", "false");

        DictionaryData inlineData = null;
        String inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_inlineKey");
        // Messages left by doCommand are looked up under "_inlineKey" first. If none is there, the
        // plain cache name built with an empty suffix is tried.
        inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
        // fall back to the cache entry without the inline key suffix
        if (inlineData == null)
        {
            inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "");
            inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
        }
        // Whichever of the two entries was found is the one reset below, so each stored message
        // appears on a single render only.
        if (inlineData != null)
        {
            String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
            String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");
            // A missing or empty message type defaults to info. An empty or null message hides the
            // confirmation region instead.
            if (inlineMessageType == null || inlineMessageType.length() < 1)
                inlineMessageType = "info";

            if (inlineConfirmMsg != null && inlineConfirmMsg.length() > 0)
            {
                pageData.put("inlineConfirm", inlineConfirmMsg);
                pageData.put("inlineMessageType", inlineMessageType);
                pageData.put("showConfirm", Boolean.TRUE);
            }
            else
            {
                pageData.put("inlineConfirm", "");
                pageData.put("showConfirm", Boolean.FALSE);
            }
            // reset the inline confirm message once retrieved.
            cacheMgr.resetCachedObject(session, inlineCache);
        }
        else
        {
            pageData.put("inlineConfirm", "");
            pageData.put("showConfirm", Boolean.FALSE);
        }

        return pageData;
    }

    /**
     * Get HostNFSMountManager from the cache. If it doesn't exist in cache, create a new object, store it
     * in the cache and return that.
     */

    public static HostNFSMountManager getHostNFSMountManagerObject(Page page,
            BajaContext bajaContext) throws Exception
    {
        if (m_log.isDebugEnabled())
            m_log.debug("HostNFSClientPageHandler.getHostNFSMountManagerObject: IN");
        HostNFSMountManager theHostNFSMountManager = null;
        ServletContext servletContext = ((ServletContext) bajaContext.getService(
                ServletContext.class, null));
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = bajaContext.getServletRequest().getSession();

        RfsMsgBean rfsMsgData = null;
        String hostUsername = "";
        String hostPassword = "";
        // Determine the associated target for the passed page object.
        String hostTargetName = page.getProperty("target");
        String typeName = page.getProperty("type");

        // Get a handle of the CacheManager.
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Attempt to retrieve the HostNFSMountManager object from the cache
        String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNFSClient", page, "_HostNFSClient");

        theHostNFSMountManager = (HostNFSMountManager) cacheMgr.getCachedObject(session, cacheName);
        // get credentials if we have them to use in processing
        Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);
        if (obj == null)//not in current IPM data, might be in context
            obj = HostAdminUtils.getIpm(request,hostTargetName,typeName,servletContext,"HostAdmin");
        // Credentials are read on every call, not only when a manager is created. Without them the
        // user name and password stay empty strings. After the cache check they are applied to the
        // agent proxy with overrideUserInfo, so a cached manager also picks up switched or newly
        // entered credentials.
        if (obj != null && obj instanceof RfsMsgBean)
        {
            // Retrieve the credentials from the message bean
            rfsMsgData = ((RfsMsgBean) obj);
            hostUsername = rfsMsgData.getHostUserName();
            hostPassword = rfsMsgData.getHostPassword();
        }

        // If the manager isn't cached, create it and store it in the
        // cache.
        if (theHostNFSMountManager == null)
        {
            // A new agent proxy is bound to this target, type and current credentials. The manager
            // wrapping it is cached under "_HostNFSClient" with Long.MAX_VALUE as the last
            // setCachedObject argument, and doLoad resets this entry when fetching mounts fails.
            AgentProxy theAgentProxy = HostAdminUtils.getAgentProxy(servletContext, request,
                    hostTargetName, typeName, hostUsername, hostPassword);
            theHostNFSMountManager = new HostNFSMountManager(theAgentProxy, request);
            // Store this object in the cache
            cacheMgr.setCachedObject(session, cacheName, theHostNFSMountManager, Long.MAX_VALUE);
            if (m_log.isDebugEnabled())
                m_log
                        .debug("HostNFSClientPageHandler.getHostNFSMountManagerObject: HostNFSMountManager object created and saved in cache");
        }
        // apply the current credentials to the agent proxy
        theHostNFSMountManager.getAgentProxy().overrideUserInfo(hostUsername, hostPassword);
        if (m_log.isDebugEnabled())
            m_log
                    .debug("HostNFSClientPageHandler.getHostNFSMountManagerObject: HostNFSMountManager object returned from cache");
        return theHostNFSMountManager;
    }

    /**
     * Returns a string to be used as the page header
     */
    public static String getPageTitle(String hostTargetName, String typeName,
            HttpServletRequest request)
    {
        // Builds "<type label>: <target>"; for example, label Host and target hostA give "Host:
        // hostA". A null label from getLocalizedTargetTypeLabel falls back to "Host", and a blank
        // label leaves just the target name.
        String header = hostTargetName;
        String hostTypeDisplayName = "Host";
        // Determine the display name for the host based on its type at the
        // begining of the page title.
        String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                typeName);
        hostTypeDisplayName = localizedHostTypeDisplayName != null ? localizedHostTypeDisplayName
                : hostTypeDisplayName;
        // If the host display name is available, add it to the header
        if (hostTypeDisplayName != null && !hostTypeDisplayName.trim().equals(""))
        {
            header = hostTypeDisplayName + ": " + hostTargetName;
        }
        return header;
    }

    private static int getSelectedObjectKey(HttpServletRequest request, HostNFSMountManager theHostNFSMountManager)
    {
        // Maps the selected row of the "mountsNFS" table in the request to the key stored in that
        // row. For example, selecting the third row gives index 2 and returns the "key" value of
        // item 2 in the manager's list. No selection (index -1), or any failure reading the list
        // or the row, returns -1, which callers treat as nothing chosen.
        int key = -1;
        // Get Dataset object that encapsulates the ServletRequest object.
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "mountsNFS");

        // Get the row index that is selected.
        int index = SelectionUtils.getSelectedIndex(dataSet);

        // Confirm that a row was selected; otherwise return -1.
        if (index > -1)
        {
            // Get the corresponding row data from the store
            try
            {
                // The list is fetched with true, as getHostNFSClient does. The index is a position
                // in that list, while the value returned is the row's own "key" field.
                GenDataObjectList list = theHostNFSMountManager.getNFSMounts(request, true);
                DictionaryData repData = (DictionaryData) list.getItem(index);
                // Read the key of the selected row.
                key = ((Integer) repData.selectValue(null, "key")).intValue();
            }
            catch (Exception e)
            {
                key = -1;
                if (m_log.isDebugEnabled())
                    m_log.debug("HostNFSClientPageHandler Exception - " + e.getMessage());

            }

        }
        return key;
    }
}
