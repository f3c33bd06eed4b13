/*
 * Runs a remote file editor page: a user picks a file on a monitored host, views or edits it,
 * saves it or a copy, and closes it, while Perl scripts run by the host's agent do the reads and
 * writes. handleEvent checks the target page properties and loads the RfeMsgBean passed between
 * pages. It then settles the host name, shell, agent client and credentials, and dispatches the
 * "event" parameter to a _do method. Those methods move a page state (selectFile, fileOpened,
 * saveACopy, confPage, confPageSaveACopy) kept in a session-cached RfeInternalData. prepareData
 * turns that state and the bean into the "rfeDataBean" request attribute, and messages travel in
 * the "msgBoxData" attribute.
 */
package oracle.sysman.eml.page.rfe;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfe.RfeMsgBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.rsc.host.admin.HostAdminMsg;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * The methods the framework calls are filterPageProperties, getNavigatorPath, handleEvent and
 * prepareData. prepareData reads the showRfePage and msgBoxData request attributes that
 * handleEvent sets, so when both run for one request the event must be handled first. All editor
 * state lives outside the controller, in the session cache and the inter-page bean, so the
 * controller's only field is the static logger.
 */
public class RfePageController extends PageHandler
{

    // Named Logger
    private static final Category s_log
            = Category.getInstance( RfePageController.class );


    // ----------------------------------------------------------------------
    // FUNCTIONS THAT OVERRIDE BASE CLASS PAGEHANDLER
    // ----------------------------------------------------------------------
    public Map filterPageProperties(String pageName, Map pageProps)
            throws IllegalArgumentException
    {
        // Starts from the properties the base class keeps and copies "ipMsgID" back from the
        // unfiltered map, so the inter-page message id is carried along with the page's other
        // properties.
        Map newProps = super.filterPageProperties(pageName, pageProps);
        Object[] keepKeys = new Object[] { "ipMsgID" };
        keepSpecificPageProperties(pageProps, newProps, keepKeys, false);
        return newProps;
    }


    /**
     * Builds the breadcrumb trail: an All Targets selection link first. Only when both the target
     * and type properties are present does it add the target's own links from TargetUtil, any Link
     * entries the caller put in the bean's breadcrumb vector, and a final Remote File Editor link.
     * With target or type missing the trail holds just the All Targets link, and the target link
     * prepared below is dropped.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        if (s_log.isDebugEnabled())
        { s_log.debug("RfePageController.getNavigatorPath: IN");}

        Link tmpLink = null;
        RfeMsgBean rfeMsgData = null;
        Vector linkVec = new Vector();
        String linkName = pageInfo.getFileName();
        HashMap props = (HashMap) pageInfo.getProperties();
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        ResourceBundle hostAdminUIBundle = (ResourceBundle)
                NLSUtil.getBundle(HostAdminMsg.class.getName(), request);

        String targetName = (String) props.get("target");
        String targetType = (String) props.get("type");
        String ctxType = (String) props.get("ctxType");
        // Taken from the request rather than the page properties; _getRfePageBean uses it only
        // when no inter-page message carries the bean.
        String cacheKey = (String) request.getParameter("cacheKey");

        // Navigator links
        // Navigator Link 1: All Targets
        linkVec.addElement(new SelectionLink("targets"));

        // Navigator Link 2: Target
        tmpLink = new Link();
        tmpLink.setName(linkName);
        // Each property is copied only when present, so a missing ctxType leaves the link without
        // that key instead of setting it to null.
        if (targetName != null)
        {
            tmpLink.setProperty("target", targetName);
        }
        if (targetType != null)
        {
            tmpLink.setProperty("type", targetType);
        }
        if (ctxType != null)
        {
            tmpLink.setProperty("ctxType", ctxType);
        }

        if ((targetName != null) && (targetType != null))
        {
            TargetUtil.addTargetLinks(context, request, tmpLink, linkVec);

            // May be null when neither the inter-page message nor the cache key yields an
            // RfeMsgBean; the trail then simply lacks the caller's crumbs.
            rfeMsgData = _getRfePageBean(pageInfo, cacheKey);

            if (rfeMsgData != null)
            {
                Vector rfeBreadcrumbVec = rfeMsgData.getRfeBreadcrumbVec();
                if (rfeBreadcrumbVec != null)
                {
                    for (int i = 0; i < rfeBreadcrumbVec.size(); i++)
                    {
                        // Entries that are not Link objects are skipped, so other values in the
                        // vector never reach the Link array built below.
                        if (rfeBreadcrumbVec.elementAt(i) instanceof Link)
                        {
                            linkVec.addElement((Link) rfeBreadcrumbVec.elementAt(i));
                        }
                    }
                }
            }

            // Navigator Link: Remote File Editor
            tmpLink = new Link();
            // The closing crumb points at this page's own file name with no target properties and
            // takes its label from the REM_FILE_EDITOR resource.
            tmpLink.setName(linkName);
            tmpLink.setText(hostAdminUIBundle.getString("REM_FILE_EDITOR"));
            linkVec.addElement(tmpLink);
        }

        // copyInto fills an array sized exactly to the vector, so the path has no trailing nulls;
        // e.g. All Targets, two target links, one caller crumb and the editor link give five
        // entries.
        Link[] path = new Link[linkVec.size()];
        linkVec.copyInto(path);

        if (s_log.isDebugEnabled())
        { s_log.debug("RfePageController.getNavigatorPath: OUT");}

        return path;
    }


    /**
     * Handles one request before the view is built. It returns null to keep the user on this page,
     * letting prepareData render the current state, or a PageForward to the URL picked by a _do
     * method, the credential check or the file selector launch. Setup failures post a message, and
     * the blocking ones set showRfePage to FALSE so prepareData renders only that message.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
            throws javax.servlet.ServletException, java.io.IOException
    {
        if (s_log.isDebugEnabled())
        { s_log.debug("RfePageController.handleEvent: IN");}

        RfeMsgBean         rfeMsgData       = null;
        String             pageToLoad       = null;
        EMDClient          emdClient        = null;
        Hashtable          msgBoxData       = null;
        String[]           prefCredArr      = null;
        // Starts true so the credential fallback below runs only after a validation that actually
        // failed.
        boolean            valRes           = true;
        boolean            fatalError       = false;
        RfeInternalData    rfeInternalObj   = null;
        HttpServletRequest request          = pageInfo.getServletRequest();
        HttpSession        session          = request.getSession();

        ResourceBundle hostAdminUIBundle = (ResourceBundle)
                NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
        ResourceBundle mntrResBundle = (ResourceBundle)
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        HashMap props = (HashMap) pageInfo.getProperties();
        String  targetName = (String) props.get("target");
        String  targetType = (String) props.get("type");

        // Catch all to check if target and/or type are undefined
        if (!((targetName == null) || (targetName.equals("")))
                && !((targetType == null) || (targetType.equals(""))))
        {
            boolean isGroupTarget = false;

            // A "composite" target is treated as a group: its target name stands in for the host
            // name instead of a host lookup.
            if ("composite".equals(targetType))
            {
                isGroupTarget = true;
            }

            String eventName = request.getParameter("event");
            String cacheKey  = request.getParameter("cacheKey");
            String cmdShell  = request.getParameter("command");
            String fileName  = request.getParameter("fileName");
            String fileContents = request.getParameter("fileContents");


            rfeMsgData    = _getRfePageBean(pageInfo, cacheKey);

            // With no bean, an "rfsLaunch" event still forwards to the remote file selector, whose
            // URL builder skips the bean when it is null; every other event shows the
            // CACHED_DATA_EXPIRED warning and hides the page.
            if (rfeMsgData == null)
            {
                if ("rfsLaunch".equals(eventName))
                {
                    return new PageForward(_getRfsPageUrl(pageInfo, rfeMsgData), true);
                }
                else
                {
                    msgBoxData = HostAdminUtils.populateMsgBoxData(
                        (Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                        hostAdminUIBundle.getString ("CACHED_DATA_EXPIRED"), null, null, null);

                    request.setAttribute("msgBoxData", msgBoxData);

                    // Do not show the RFE page
                    request.setAttribute("showRfePage", Boolean.FALSE);

                    return null;
                }
            }

            // All cached editor state is keyed by the bean's cache key, so a bean without one
            // can't be served and the page is hidden with KEY_NOT_SET.
            if ((rfeMsgData.getCacheKey() == null) || ("".equals(rfeMsgData.getCacheKey())))
            {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    hostAdminUIBundle.getString("KEY_NOT_SET"), null, null, null);

                request.setAttribute("msgBoxData", msgBoxData);

                // Do not show the RFE page
                request.setAttribute("showRfePage", Boolean.FALSE);

                return null;
            }

            // A non-group target keeps any host name the bean already has and looks one up only
            // when it is null or empty; a group target gets the target name written over it every
            // time.
            if (!isGroupTarget &&
                ((rfeMsgData.getHostName() == null) || (rfeMsgData.getHostName().equals(""))))
            {
                rfeMsgData.setHostName(HostAdminUtils.getTargetHostName(pageInfo));
            }
            else if (isGroupTarget)
            {
                rfeMsgData.setHostName(targetName);
            }

            // Both values are written into the bean before setIpmData stores it again under its
            // cache key, so the next request sees them along with the resolved host name.
            rfeMsgData.setLovName("fileName");
            rfeMsgData.setRetEvent("rfsReturn");

            HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());

            // A shell given in the command parameter is used as given; otherwise one is looked up
            // for the host. A failed lookup (null or empty) posts OS_CHK_FAILED and hides the
            // page, and any looked-up shell other than "/bin/sh" or "cmd" becomes "/bin/sh".
            if ((cmdShell == null)||(cmdShell.equals("")))
            {
                cmdShell = HostAdminUtils.getCommandShell(rfeMsgData.getHostName(), pageInfo);

                if ((cmdShell == null)||(cmdShell.equals("")))
                {
                    msgBoxData = HostAdminUtils.populateMsgBoxData(
                            (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                            MessageFormat.format (hostAdminUIBundle.getString("OS_CHK_FAILED"),
                            rfeMsgData.getHostName()), null, null, null);

                    request.setAttribute("msgBoxData", msgBoxData);

                    // Do not show the RFE page
                    request.setAttribute("showRfePage", Boolean.FALSE);

                    return null;
                }
                else if (!cmdShell.equals("/bin/sh") && !cmdShell.equals("cmd"))
                {
                    // Fall back to /bin/sh for any other shell
                    cmdShell = "/bin/sh";
                }
            }

            // get the EMD Client
            emdClient = (EMDClient)session.getAttribute("emdClient");

            // The client kept in the session is reused only when it exists, has an EMD URL and
            // points at the bean's host; moving the editor to a different host therefore builds a
            // new client and replaces the session copy.
            if ( emdClient == null ||
                (emdClient.getEMDUrl() == null) ||
                (!emdClient.getHost().equals(rfeMsgData.getHostName())))
            {
                try
                {
                    emdClient = HostAdminUtils.getEMDClient(rfeMsgData.getHostName(), pageInfo);

                    String currAgentVersion = emdClient.getAgentVersion();

                    // A compareVersions result below zero means the agent reports a version older
                    // than 10.2.0.0.0; the page is then hidden with AGENT_VERSION_UNSUPPORTED and
                    // the client is not stored in the session.
                    if (VersionUtil.compareVersions(currAgentVersion, "10.2.0.0.0", 1) < 0)
                    {
                        msgBoxData = HostAdminUtils.populateMsgBoxData(
                            (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                            MessageFormat.format (hostAdminUIBundle.getString("AGENT_VERSION_UNSUPPORTED"),
                            currAgentVersion), null, null, null);

                        request.setAttribute("msgBoxData", msgBoxData);

                        // Do not show the RFE page
                        request.setAttribute("showRfePage", Boolean.FALSE);

                        return null;
                    }

                    emdClient.setTimeout(30);

                    // Set the EMD Client in session
                    session.setAttribute("emdClient", emdClient);
                }
                catch (Exception e)
                {
                    // Any failure while getting or checking the client, including a null client or
                    // version, lands here: EM_AGENT_DOWN is shown and fatalError skips the
                    // credential check, but the page is not hidden and event dispatch still runs.
                    fatalError = true;

                    s_log.error(e.getMessage(), e);

                    msgBoxData = HostAdminUtils.populateMsgBoxData(
                        (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                        hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);

                    request.setAttribute("msgBoxData", msgBoxData);
                }
            }

            // A "launch" event starts a fresh editor state instead of reading the cache; once
            // stored below it replaces whatever an earlier launch with the same cache key left
            // there.
            if ("launch".equals(eventName))
            {
                // First time you are coming to the Remote File Editor
                rfeInternalObj = new RfeInternalData();

                // Prefixes keep their trailing space, so "vi /etc/hosts" is recognised and
                // stripped to "/etc/hosts" by _removeEditPrefix, while a plain path or "vim /x" is
                // left alone. "oraedit " is registered for every shell, "edit " is added for cmd,
                // and "vi " and "emacs " for /bin/sh.
                Vector supportedEditPrefixes = new Vector();

                // Register supported edit prefixes
                supportedEditPrefixes.add("oraedit ");

                if ("cmd".equals(cmdShell))
                {
                    // Register edit as supported edit prefix
                    supportedEditPrefixes.add("edit ");
                }
                else if ("/bin/sh".equals(cmdShell))
                {
                    // Register vi command.
                    // Also very common is the emacs command
                    supportedEditPrefixes.add("vi ");
                    supportedEditPrefixes.add("emacs ");
                }

                rfeInternalObj.setSupportedEditPrefixes(supportedEditPrefixes);

                // When the caller already named a file, the open-on-load flag makes the dispatch
                // below run _doOpen for this launch even though the event is not "open".
                if ((rfeMsgData.getRfeFileName() != null) && (!rfeMsgData.getRfeFileName().equals("")))
                {
                    rfeInternalObj.setOpenFileOnPageLoad(true);
                }
            }
            else
            {
                // Other events continue the cached state, which is null if it expired, was removed
                // when the editor was left, or the cache key is empty; the updates below are then
                // skipped.
                rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());
            }

            if (rfeInternalObj != null)
            {
                // Stored on every request so prepareData can fall back to it when no command
                // parameter arrives.
                rfeInternalObj.setCmdShell(cmdShell);

                // The name in the submitted form overwrites the cached one on each request; the
                // cancel handlers later restore it from fileNameOld, which is set by a successful
                // open or copy.
                if (fileName != null)
                {
                    rfeInternalObj.setFileName(fileName);
                }

                // Submitted text is stored in the same form that _processFileOpenResult produces.
                // For /bin/sh, CRLF becomes LF, and text that begins with a line break gets one
                // more, so "\nabc" is cached as "\n\nabc" and _saveFile later strips one to write
                // "\nabc". For cmd the same doubling is done with "\r\n".
                if (fileContents != null)
                {
                    if ("/bin/sh".equals(cmdShell))
                    {
                        // Convert CRLF line endings to LF
                        fileContents = HostAdminUtils.enhancedReplace(fileContents, "\r\n", "\n");
                    }

                    if ("/bin/sh".equals(cmdShell))
                    {
                        if ((fileContents.length() >= 1) &&
                            (fileContents.substring(0, 1).equals("\n")))
                        {
                            fileContents = (new StringBuilder("\n")).append(fileContents).toString();
                        }
                    }
                    else if (("cmd".equals(cmdShell)) && (fileContents.length() >= 2) &&
                            (fileContents.substring(0, 2).equals("\r\n")))
                    {
                        fileContents = (new StringBuilder("\r\n")).append(fileContents).toString();
                    }

                    rfeInternalObj.setFileContents(fileContents);
                }

                // Saved even when no form data arrived, so the shell update above persists.
                _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
            }

            // Credentials are checked only on "launch" and "cancel", and only when an agent client
            // was obtained; the other events reuse the bean's credentials unchecked.
            if (!fatalError && (("launch".equals(eventName)) || ("cancel".equals(eventName))))
            {
                try
                {
                    valRes = HostAdminUtils.validateCreds(emdClient, rfeMsgData.getHostUserName(),
                            rfeMsgData.getHostPassword());
                }
                catch (RemoteOperationException remOpEx)
                {
                    s_log.error(
                        (new StringBuilder(String.valueOf(remOpEx.getErrMsg())))
                                .append(" (").append(remOpEx.getErrorId())
                                .append(")\n").append(remOpEx.getMessage())
                                .toString(), remOpEx);

                    valRes = false;

                    // With host preferred credentials in use no error is shown yet, because
                    // replacement credentials are fetched further down.
                    if (rfeMsgData.getUseHostPrefCredsOfHostTgt() == false)
                    {
                        msgBoxData = HostAdminUtils.populateMsgBoxData(
                            (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                            HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfeMsgData, remOpEx),
                                null, null, null);

                        request.setAttribute("msgBoxData", msgBoxData);
                    }
                }
                catch (CommException commEx)
                {
                    // A communication failure is handled like an unreachable agent: fatalError
                    // skips both the cached-credential retry and the preferred-credential lookup.
                    fatalError = true;

                    s_log.error((new StringBuilder("Error Code: (")).append(commEx.getErrorCode()).append(")\n")
                        .append(commEx.getMessage()).toString(), commEx);

                    msgBoxData = HostAdminUtils.populateMsgBoxData(
                        (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                        HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfeMsgData, commEx),
                            null, null, null);

                    request.setAttribute("msgBoxData", msgBoxData);
                }

                // First fallback: when the bean allows cached credentials and a pending inter-page
                // message holds an RfeMsgBean, the bean stored under the cache key is fetched and
                // its user name and password are validated in turn.
                if (!valRes && !fatalError)
                {
                    Object newObj = null;
                    RfeMsgBean newRfeMsgData = null;

                    if (rfeMsgData.getUseCachedCreds() && _checkIpmData(pageInfo))
                    {
                        newObj = (Object) HostAdminUtils.getIpmData(pageInfo, rfeMsgData.getCacheKey());

                        if (newObj instanceof RfeMsgBean)
                        {
                            newRfeMsgData = (RfeMsgBean) newObj;
                        }

                        if (newRfeMsgData != null)
                        {
                            try
                            {
                                valRes = HostAdminUtils.validateCreds(emdClient, newRfeMsgData.getHostUserName(),
                                        newRfeMsgData.getHostPassword());
                            }
                            catch (RemoteOperationException remOpEx)
                            {
                                s_log.error(
                                    (new StringBuilder(String.valueOf(remOpEx.getErrMsg())))
                                            .append(" (").append(remOpEx.getErrorId())
                                            .append(")\n").append(remOpEx.getMessage())
                                            .toString(), remOpEx);

                                valRes = false;
                            }
                            catch (CommException commEx)
                            {
                                s_log.error((new StringBuilder("Error Code: (")).append(commEx.getErrorCode())
                                        .append(")\n").append(commEx.getMessage()).toString(), commEx);
                            }
                        }
                    }

                    // The fallback credentials passed, so they are copied into the current bean
                    // and stored back, and the error message from the first failed attempt is
                    // removed from the request.
                    if (valRes)
                    {
                        rfeMsgData.setHostUserName(newRfeMsgData.getHostUserName());
                        rfeMsgData.setHostPassword(newRfeMsgData.getHostPassword());
                        HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());
                        request.removeAttribute("msgBoxData");
                    }
                    else
                    {
                        // Second fallback: with host preferred credentials, the host's stored
                        // credentials are fetched. Otherwise a CONNECTION_TO_HOST_FAILED plus
                        // SPEC_CREDS_INVALID error is built when the user name or password is
                        // empty, and the message box is put on the bean so it is kept when the
                        // request forwards to the credentials page.
                        if (rfeMsgData.getUseHostPrefCredsOfHostTgt())
                        {
                            prefCredArr = HostAdminUtils.getPrefCreds(rfeMsgData.getHostName(), pageInfo);
                        }
                        else
                        {
                            if ("".equals(rfeMsgData.getHostUserName()) || "".equals(rfeMsgData.getHostPassword()))
                            {
                                msgBoxData = HostAdminUtils.populateMsgBoxData(
                                        (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                        (new StringBuilder(
                                            MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"),
                                            rfeMsgData.getHostName(), rfeMsgData.getHostUserName())))
                                            .append(hostAdminUIBundle.getString("SPEC_CREDS_INVALID")).toString(),
                                            null, null, null);
                            }

                            rfeMsgData.setMsgBoxData(msgBoxData);
                        }

                        // Returns null when a credential pair was applied, keeping the user here;
                        // with no usable pair, including the null array of the non-preferred path,
                        // it returns the host credentials page URL.
                        pageToLoad = _processPrefCreds(pageInfo, prefCredArr, rfeMsgData);
                    }
                }
            }

            // Event work runs only when no forward was chosen above; the state is read again so
            // the dispatch sees what this request just cached.
            if (pageToLoad == null)
            {
                // A missing event parameter matches no branch below except a pending open on load,
                // so the page simply re-renders with the current state.
                rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

                if ("switchUser".equals(eventName))
                {
                    pageToLoad = _doSwitchUser(pageInfo, rfeMsgData);
                }
                else if ("cancelSelectFile".equals(eventName))
                {
                    pageToLoad = _doCancelSelectFile(pageInfo, rfeMsgData);
                }
                else if (("open".equals(eventName)) || ((rfeInternalObj != null) &&
                        (rfeInternalObj.getOpenFileOnPageLoad())))
                {
                    // Runs both for an explicit "open" and for the first request after a launch
                    // whose bean named a file.
                    pageToLoad = _doOpen(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);

                    // Once the bean's own file has been opened the flag is cleared, so later
                    // requests don't open it again; in view mode the page is also moved to
                    // fileOpened.
                    if ((rfeInternalObj != null) &&
                        (rfeMsgData.getRfeFileName() != null) && (!rfeMsgData.getRfeFileName().equals("")))
                    {
                        rfeInternalObj.setOpenFileOnPageLoad(false);

                        if (rfeMsgData.getRfeViewMode())
                        {
                            rfeInternalObj.setCurrentPage("fileOpened");
                        }

                        _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
                    }
                }
                else if ("close".equals(eventName))
                {
                    pageToLoad = _doClose(pageInfo, rfeMsgData);
                }
                else if ("changeFile".equals(eventName))
                {
                    pageToLoad = _doChangeFile(pageInfo, rfeMsgData);
                }
                else if ("revert".equals(eventName))
                {
                    pageToLoad = _doRevert(pageInfo, rfeMsgData);
                }
                else if ("saveACopy".equals(eventName))
                {
                    pageToLoad = _doSaveACopy(pageInfo, rfeMsgData);
                }
                else if ("save".equals(eventName))
                {
                    pageToLoad = _doSave(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);
                }
                else if ("cancelSaveACopy".equals(eventName))
                {
                    pageToLoad = _doCancelSaveACopy(pageInfo, rfeMsgData);
                }
                else if ("okSaveACopy".equals(eventName))
                {
                    pageToLoad = _doOkSaveACopy(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);
                }
                else if ("cancelConfPage".equals(eventName))
                {
                    pageToLoad = _doCancelConfPage(pageInfo, rfeMsgData);
                }
                else if ("noConfPage".equals(eventName))
                {
                    pageToLoad = _doNoConfPage(pageInfo, rfeMsgData);
                }
                else if ("yesConfPage".equals(eventName))
                {
                    pageToLoad = _doYesConfPage(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);
                }
                else if ("cancelConfPageSaveACopy".equals(eventName))
                {
                    pageToLoad = _doCancelConfPageSaveACopy(pageInfo, rfeMsgData);
                }
                else if ("noConfPageSaveACopy".equals(eventName))
                {
                    pageToLoad = _doNoConfPageSaveACopy(pageInfo, rfeMsgData);
                }
                else if ("yesConfPageSaveACopy".equals(eventName))
                {
                    pageToLoad = _doYesConfPageSaveACopy(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);
                }
                else if ("rfsLaunch".equals(eventName))
                {
                    pageToLoad = _doHandleRfsLaunch(pageInfo, cmdShell, fileName, rfeMsgData);
                }
                else if ("".equals(eventName) && (rfeInternalObj != null))
                {
                    // Check to see if the user presses the enter key within
                    // the various textfields on the page

                    if ("selectFile".equals(rfeInternalObj.getCurrentPage()))
                    {
                        // Enter key has been pressed in the Select a File
                        // textfield
                        pageToLoad = _doOpen(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);
                    }
                    else if ("saveACopy".equals(rfeInternalObj.getCurrentPage()))
                    {
                        // Enter key has been pressed in the Save as a Copy
                        // textfield
                        pageToLoad = _doOkSaveACopy(pageInfo, rfeMsgData, cmdShell, emdClient, hostAdminUIBundle);
                    }
                }
            }

            if (s_log.isDebugEnabled())
            { s_log.debug("RfePageController.handleEvent: OUT");}

            // A forward first removes the request's msgBoxData, so request-level messages are not
            // carried toward the forwarded page.
            if (pageToLoad != null)
            {
                _clearRequestVariables(request);
                return new PageForward(pageToLoad, true);
            }
            else
            {
                return null;
            }
        }
        else
        {
            // The two checks are independent, so a request lacking both properties goes through
            // both, each passing the current msgBoxData attribute into populateMsgBoxData and
            // hiding the page.
            if ((targetName == null) || (targetName.equals("")))
            {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    mntrResBundle.getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle.getString("TARGET"), null,
                    (hostAdminUIBundle.getString("TARGET") + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED")));
                request.setAttribute("msgBoxData", msgBoxData);

                // Do not show the RFE page
                request.setAttribute("showRfePage", Boolean.FALSE);
            }
            if ((targetType == null) || (targetType.equals("")))
            {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    mntrResBundle.getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle.getString("TYPE"), null,
                    (hostAdminUIBundle.getString("TYPE") + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED")));
                request.setAttribute("msgBoxData", msgBoxData);

                // Do not show the RFE page
                request.setAttribute("showRfePage", Boolean.FALSE);
            }

            return null;
        }
    }


    /**
     * Builds the RfeDataBean the view renders and stores it as "rfeDataBean". When handleEvent hid
     * the page it fills only the message, title and return link. Otherwise it combines the bean
     * (view mode, header, instruction, return URL, help topic, host and user) with the cached
     * editor state (current page, file name, contents, shell) to decide which controls and fields
     * appear. It always returns null.
     */
    protected PageForward prepareData(PageInfo pageInfo)
            throws java.io.IOException, javax.servlet.ServletException
    {
        if (s_log.isDebugEnabled())
        { s_log.debug("RfePageController.prepareData: IN");}

        super.prepareData(pageInfo);

        RfeMsgBean rfeMsgData = null;
        RfeDataBean pageData = null;
        Hashtable msgBoxData = null;

        boolean isViewMode         = false;
        boolean rfeIntgWithFleName = false;

        String currentPage = null;
        String pageHeader  = null;
        String fileName    = null;
        String rfeReturnUrl = null;
        String rfeHelpTopicID = null;

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        ResourceBundle hostAdminUIBundle = (ResourceBundle)
                NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
        ResourceBundle commResBundle = (ResourceBundle)
                NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

        String eventName = request.getParameter("event");

        pageData = new RfeDataBean();

        Boolean showRfePage = (Boolean) request.getAttribute("showRfePage");

        // handleEvent sets this attribute only to FALSE, after a setup failure; without it the
        // full page is built.
        if (showRfePage != null)
        {
            pageData.setShowRfePage(showRfePage.booleanValue());

            if (showRfePage.booleanValue() == false)
            {
                msgBoxData = (Hashtable) request.getAttribute ("msgBoxData");

                if (msgBoxData != null)
                {
                    pageData.setMsgBoxHashtable(msgBoxData);
                }

                // With no bean to read, the header comes from the pageHeader request parameter,
                // falling back to the edit-mode default, and the title combines it with the
                // logged-in user's name.
                pageHeader = request.getParameter("pageHeader");

                if (pageHeader == null)
                {
                    pageHeader = hostAdminUIBundle.getString("RFE_DEF_HEADER_EDIT_MODE");
                }

                pageData.setPageTitle(MessageFormat.format(hostAdminUIBundle.getString("TITLE_WITH_USER"),
                        (LoginUtil.getUserName(request)), pageHeader));

                rfeReturnUrl = request.getParameter("rfeReturnUrl");
                // The requested return link is used only when _getRfeReturnUrl finds it local;
                // otherwise the target's home page is used.
                pageData.setRfeReturnUrl(_getRfeReturnUrl(pageInfo, rfeReturnUrl));

                request.setAttribute("rfeDataBean", pageData);

                return (null);
            }
        }

        String cacheKey   = request.getParameter("cacheKey");
        String contToEdit = request.getParameter("contToEdit");

        // Found the same way handleEvent found it: the pending inter-page message first, then the
        // cache key parameter.
        rfeMsgData    = _getRfePageBean(pageInfo, cacheKey);

        isViewMode    = rfeMsgData.getRfeViewMode();
        msgBoxData    = rfeMsgData.getMsgBoxData();
        pageHeader    = rfeMsgData.getRfePageHeader();
        rfeReturnUrl  = rfeMsgData.getRfeReturnUrl();
        rfeHelpTopicID = rfeMsgData.getRfeHelpTopicID();

        // Marks that the caller fixed which file to work on; in view mode this hides the Change
        // File button below.
        if ((rfeMsgData.getRfeFileName() != null) && (!rfeMsgData.getRfeFileName().equals("")))
        {
            rfeIntgWithFleName = true;
        }

        // A help topic supplied by the caller replaces the editor's default one.
        if ((rfeHelpTopicID != null) && (!rfeHelpTopicID.equals("")))
        {
            Help.setHelpTopic(request, rfeHelpTopicID);
        }
        else
        {
            Help.setHelpTopic(request, "host_common_cs_remote_file_editor");
        }

        // Null when no state is cached for this key, target and type; the current page, file name
        // and contents then stay unset and the file controls below are skipped.
        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            currentPage = rfeInternalObj.getCurrentPage();
            pageData.setCurrentPage(currentPage);

            fileName = rfeInternalObj.getFileName();

            // The contToEdit request parameter wins; the cached choice fills in only when none was
            // posted.
            if (contToEdit == null)
            {
                contToEdit = rfeInternalObj.getContToEdit();
            }
        }

        pageData.setCacheKey(rfeMsgData.getCacheKey());

        // Request-level messages, such as those set while handling the event, are shown only when
        // the bean carries no message box of its own.
        if (msgBoxData == null)
        {
            msgBoxData = (Hashtable) request.getAttribute ("msgBoxData");

            if (msgBoxData != null)
            {
                pageData.setMsgBoxHashtable(msgBoxData);
            }
        }

        // Same fallback order as elsewhere: the command parameter first, then the shell cached by
        // handleEvent; an empty result leaves the data bean's shell unset.
        String cmdShell = request.getParameter("command");

        if ((cmdShell == null) && (rfeInternalObj != null))
        {
            cmdShell = rfeInternalObj.getCmdShell();
        }

        if ((cmdShell != null) && (!cmdShell.equals("")))
        {
            pageData.setCmdShell(cmdShell);
        }

        pageData.setHostName(rfeMsgData.getHostName());
        pageData.setHostUser(rfeMsgData.getHostUserName());

        // The Save a Copy form gets a narrow label column and a wide field column.
        if ("saveACopy".equals(currentPage))
        {
            pageData.setLabelWidth("10%");
            pageData.setFieldWidth("90%");
        }

        pageData.setPageInstruction(rfeMsgData.getRfePageInstruction());

        // Decide on Page Title  based on current view mode & page
        pageData.setIsViewMode(isViewMode);

        // Example: edit mode, no caller header and current page selectFile give the edit-mode
        // default header followed by ": " and the RFE_SELECT_FILE text; on either confirmation
        // page the header becomes the common CONFIRMATION text.
        pageHeader = _getRfePageHeader(hostAdminUIBundle, commResBundle, isViewMode, currentPage, pageHeader);

        pageData.setPageTitle(MessageFormat.format(hostAdminUIBundle.getString("TITLE_WITH_USER"),
                (LoginUtil.getUserName(request)), pageHeader));
        pageData.setPageHeader(pageHeader);

        pageData.setRfeReturnUrl(rfeReturnUrl);

        // Both confirmation pages name the file in their question: for unsaved changes it is the
        // file being edited, for an overwrite it is the copy's name, which handleEvent cached from
        // the fileName parameter.
        if ("confPage".equals(currentPage))
        {
            pageData.setConfMessage(
                MessageFormat.format(hostAdminUIBundle.getString("RFE_MODIFY_CONF_MESSAGE"), fileName));
        }
        else if ("confPageSaveACopy".equals(currentPage))
        {
            pageData.setConfMessage(
                MessageFormat.format(hostAdminUIBundle.getString("RFE_OVERWRITE_CONF_MESSAGE"), fileName));
        }

        // The file name field shows the name without any edit prefix, e.g. "vi /tmp/a.txt" appears
        // as "/tmp/a.txt"; a null name stays null.
        pageData.setFileName(_removeEditPrefix(pageInfo, rfeMsgData.getCacheKey(), cmdShell, fileName));
        pageData.setFileNameShortDesc(hostAdminUIBundle.getString("FILE_NAME_SHORT_DESC"));

        // Only an opened file makes the name read-only plain text; in view mode the Change User
        // button is also hidden.
        if ((rfeInternalObj != null) && ("fileOpened".equals(currentPage)))
        {
            pageData.setIsFileNameReadOnly(true);
            pageData.setFileNameStyleClass("OraDataText");

            if (isViewMode)
            {
                pageData.setShowChangeUserButton(false);
            }

            // Change File is offered in edit mode, and in view mode only when the caller did not
            // fix the file.
            if ((isViewMode == false) ||
                ((isViewMode == true) && (rfeIntgWithFleName == false)))
            {
                pageData.setShowChangeFileButton(true);
            }

            String fileContents = rfeInternalObj.getFileContents();

            // In edit mode the contents area is shown even for empty or null contents; in view
            // mode it is shown only when there is text to view.
            if ((isViewMode == false) ||
                ((isViewMode == true) && (fileContents != null) && (!fileContents.equals(""))))
            {
                pageData.setShowFileContents(true);
                pageData.setFileContents(rfeInternalObj.getFileContents());
            }
        }

        if (contToEdit != null)
        {
            pageData.setContToEdit(contToEdit);
        }

        request.setAttribute("rfeDataBean", pageData);

        // The bean's message is shown once: it is cleared and the bean stored again under its
        // cache key, so the next render does not repeat it.
        rfeMsgData.setMsgBoxData(null);

        HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());

        // Clear the request variables before forwarding to the page
        _clearRequestVariables(request);

        if (s_log.isDebugEnabled())
        { s_log.debug("RfePageController.prepareData: OUT");}

        return null;
    }


    // ----------------------------------------------------------------------
    // METHODS FOR EVENT SPECIFIC PROCESSING
    // ----------------------------------------------------------------------
    // Method for OpenFile page events
    private String _doCancelSelectFile(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Leaves the editor when no file is loaded (no state, or state without contents): the
        // state is removed from the cache, the return URL computed and the inter-page data
        // consumed. With a file loaded it returns null and goes back to that file, restoring from
        // fileNameOld the name that handleEvent replaced with the fileName parameter.
        String pageToLoad = null;
        String fileNameOld = null;

        HttpServletRequest request = pageInfo.getServletRequest();

        String rfeReturnUrl = request.getParameter("rfeReturnUrl");

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if ((rfeInternalObj == null) || (rfeInternalObj.getFileContents() == null))
        {
            // No file is open in the RFE page, so return to the calling page

            _removeCachedObject(pageInfo, rfeMsgData.getCacheKey());

            pageToLoad = _getRfeReturnUrl(pageInfo, rfeReturnUrl);

            HostAdminUtils.consumeIpmData(request);
        }
        else
        {
            // Get the previously opened file name
            rfeInternalObj.setCurrentPage("fileOpened");
            fileNameOld = rfeInternalObj.getFileNameOld();
            rfeInternalObj.setFileName(fileNameOld);
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return (pageToLoad);
    }


    // Method for FileOpened page events
    private String _doSwitchUser(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Go to the host credentials page
        return (_getHcrPageUrl(pageInfo, rfeMsgData, pageInfo.getFileName()));
    }


    /**
     * Opens the file named by the bean (pending open on load) or by the fileName parameter, after
     * trimming it, stripping an edit prefix and, for /bin/sh, requiring an absolute path. The
     * agent runs the inline Perl program with shell, name, size limit and view flag; a zero exit
     * with output hands the text to _processFileOpenResult, which updates the cached state.
     * Failures post messages, and the method always returns null so the user stays on the page.
     */
    private String _doOpen(PageInfo pageInfo, RfeMsgBean rfeMsgData, String cmdShell,
            EMDClient emdClient, ResourceBundle hostAdminUIBundle)
    {
        Exception          ex                      = null;
        Hashtable          msgBoxData              = null;
        DictionaryData     data                    = null;
        String             commandToExecute        = null;
        String             fileName                = null;
        String[]           output                  = new String[1];
        int                remOpExitVal            = 0;
        HttpServletRequest request                 = pageInfo.getServletRequest();
        HttpSession        session                 = request.getSession();

        ResourceBundle mntrResBundle = (ResourceBundle)
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // Start time for the debug log line that reports how long the open took, in seconds.
        long startT = System.currentTimeMillis ();

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        // The bean's file name is used only while the open-on-load flag set at launch is still on;
        // every later open uses what the user typed.
        if ((rfeInternalObj != null) &&
            (rfeInternalObj.getOpenFileOnPageLoad() == true))
        {
            commandToExecute = rfeMsgData.getRfeFileName();
        }
        else
        {
            commandToExecute = request.getParameter("fileName");
        }

        // An empty name produces an error entry naming the FILE_NAME field, and nothing runs on
        // the host.
        if ((commandToExecute == null) || (commandToExecute.equals("")))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                mntrResBundle.getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle.getString("FILE_NAME"),
                "#fileName", hostAdminUIBundle.getString("FILE_NAME_EMPTY"));
            request.setAttribute("msgBoxData", msgBoxData);

            return null;
        }
        else
        {
            // Trimmed before prefix stripping so leading blanks don't stop a prefix such as "vi "
            // from matching.
            commandToExecute = commandToExecute.trim();

            // Remove the edit prefix from the command
            fileName = _removeEditPrefix(pageInfo, rfeMsgData.getCacheKey(), cmdShell, commandToExecute);

            // On /bin/sh a relative name such as "etc/hosts" is refused before contacting the
            // agent; cmd names get no such check.
            if (("/bin/sh".equals(cmdShell)) && (!fileName.startsWith("/")))
            {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    hostAdminUIBundle.getString("FILE_NAME_NOT_ABSOLUTE"), null, null, null);

                request.setAttribute("msgBoxData", msgBoxData);

                return null;
            }

            // Between 200 and 500 (see _getFileSizeLimit); passed to the script and reused in the
            // FILE_TOO_BIG and partial-contents messages.
            short rfeFileSizeLimitKB = _getFileSizeLimit(pageInfo, rfeMsgData);

            try
            {
                // The inline program loads rfeOpenFile.pl from the agent's EMDROOT, calls its
                // openFile with the command-line arguments and prints the result; with "-" as its
                // first argument perl reads the program itself from standard input.
                String rfeOpenFileScript = "require \"$ENV{EMDROOT}/sysman/admin/scripts/rfeOpenFile.pl\";\nmy $openResult = openFile(@ARGV);\nprint $openResult;\nexit (0);\n";

                String command = "%perlbin%/perl";

                String[] commandParamsArr = null;

                String rfeViewMode = "FALSE";

                if (rfeMsgData.getRfeViewMode())
                {
                    rfeViewMode = "TRUE";
                }

                // After "-", the script's openFile receives shell, file name, limit in KB as
                // decimal text, and the view flag, e.g. "-", "/bin/sh", "/etc/hosts", "200",
                // "FALSE".
                commandParamsArr = new String[] { "-", cmdShell, fileName, (new StringBuilder())
                    .append(rfeFileSizeLimitKB)
                    .toString(), rfeViewMode };

                // The one-element output array lets executeRemoteCommand hand back the command's
                // output, read below as output[0]; the returned value must be zero for that output
                // to be used.
                remOpExitVal = HostAdminUtils.executeRemoteCommand(emdClient, rfeMsgData.getHostUserName(),
                        rfeMsgData.getHostPassword(), command, commandParamsArr, rfeOpenFileScript, output);

                if (s_log.isDebugEnabled())
                { s_log.debug((new StringBuilder())
                    .append("** Time to open the file ")
                    .append(fileName)
                    .append(" = ")
                    .append((System.currentTimeMillis() - startT) / 1000D)
                    .append(" seconds")
                    .toString());}
            }
            catch(RemoteOperationException remOpEx)
            {
                // Agent errors post a message built by parseAgentExceptionMessage and stop here;
                // the cached state is left untouched.
                s_log.error(remOpEx.getMessage(), remOpEx);

                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfeMsgData, remOpEx),
                        null, null, null);

                request.setAttribute("msgBoxData", msgBoxData);

                return null;
            }
            catch(CommException commEx)
            {
                ex = commEx;

                s_log.error((new StringBuilder("Error Code: (")).append(commEx.getErrorCode()).append(")\n")
                    .append(commEx.getMessage()).toString(), commEx);

                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfeMsgData, commEx),
                        null, null, null);

                request.setAttribute("msgBoxData", msgBoxData);

                return null;
            }
            catch(Exception e)
            {
                // Any other exception is only logged: no message is posted, and the set ex keeps
                // the output from being parsed.
                ex = e;

                s_log.error(e.getMessage(), e);
            }

            // A non-zero result or missing output posts nothing here, and the state stays as it
            // was.
            if ((ex == null) && (output[0] != null) && (remOpExitVal == 0))
            {
                _processFileOpenResult(pageInfo, hostAdminUIBundle, cmdShell, output[0], fileName,
                        rfeFileSizeLimitKB, msgBoxData, rfeMsgData, rfeInternalObj);
            }
        }

        return null;
    }


    /**
     * Saves the cached contents to the cached file name, but only when a new file was flagged as
     * opened or the contents differ from the last save; empty text against a null last save counts
     * as unchanged. A successful save makes the saved text the new baseline for unsaved-change
     * checks; unchanged contents get the FILE_CONTENTS_UNCHANGED warning instead. Always returns
     * null.
     */
    private String _doSave(PageInfo pageInfo, RfeMsgBean rfeMsgData, String cmdShell,
            EMDClient emdClient, ResourceBundle hostAdminUIBundle)
    {
        String             fileSaveChkError        = "FALSE";
        Hashtable          msgBoxData              = null;
        DictionaryData     data                    = null;
        String             fileName                = null;
        String             fileContentsLastSave    = null;
        String             fileContentsNew         = null;
        boolean            newFileOpened           = false;
        HttpServletRequest request                 = pageInfo.getServletRequest();

        ResourceBundle mntrResBundle = (ResourceBundle)
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            fileName            = rfeInternalObj.getFileName();
            fileContentsLastSave  = rfeInternalObj.getFileContentsLastSave();
            newFileOpened       = rfeInternalObj.getNewFileOpened();
            fileContentsNew       = rfeInternalObj.getFileContents();
        }
        else
        {
            // No cached state means nothing to save; the expiry warning is shown and the host is
            // not contacted.
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                hostAdminUIBundle.getString("CACHED_DATA_EXPIRED"), null, null, null);
            request.setAttribute("msgBoxData", msgBoxData);
            return null;
        }

        // Save only if a new file was opened or the contents changed since the last save
        if (newFileOpened ||
            (!((fileContentsNew.equals(fileContentsLastSave)) ||
             (fileContentsNew.equals("") && (fileContentsLastSave == null)))))
        {
            // Example: last save "a\n" and current text "a\nb\n" lead here; current text "a\n"
            // instead gets the unchanged warning with no agent call.
            fileSaveChkError = _saveFile(pageInfo, cmdShell, emdClient, rfeMsgData,
                    fileName, fileContentsNew, hostAdminUIBundle, msgBoxData);

            if ("FALSE".equals(fileSaveChkError))
            {
                if (rfeInternalObj != null)
                {
                    // Set newFileOpened to false and also update the
                    // fileContentsLastSave to the new fileContents
                    rfeInternalObj.setNewFileOpened(false);
                    // Clearing newFileOpened means a later save of the same text counts as
                    // unchanged.
                    rfeInternalObj.setFileContents(fileContentsNew);
                    rfeInternalObj.setFileContentsLastSave(fileContentsNew);
                    _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
                }
            }
        }
        else
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_CONTENTS_UNCHANGED"), fileName),
                    null, null, null);

            request.setAttribute("msgBoxData", msgBoxData);
        }

        return null;
    }


    // Method for SaveACopy page events
    private String _doCancelSaveACopy(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Leaves the Save a Copy form without saving: restores the file name that handleEvent
        // replaced with the typed copy name and resets the choice of which file to keep editing.
        String fileNameOld = null;

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            // Get the previously opened file name
            rfeInternalObj.setCurrentPage("fileOpened");
            fileNameOld = rfeInternalObj.getFileNameOld();
            rfeInternalObj.setFileName(fileNameOld);
            rfeInternalObj.setContToEdit("ORIGINAL");
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return (null);
    }


    /**
     * Saves the cached contents under the name typed in the form, which must be non-empty,
     * absolute for /bin/sh, and differ from the opened file's name. The "TRUE" flag asks the
     * script whether confirmation is needed; if so the page moves to confPageSaveACopy and keeps
     * the user's contToEdit choice. On success contToEdit decides whether editing continues on the
     * opened file or on the copy. Always returns null.
     */
    private String _doOkSaveACopy(PageInfo pageInfo, RfeMsgBean rfeMsgData, String cmdShell,
            EMDClient emdClient, ResourceBundle hostAdminUIBundle)
    {
        String             fileSaveChkError        = "FALSE";
        Hashtable          msgBoxData              = null;
        DictionaryData     data                    = null;
        String             fileNameOld             = null;
        String             fileNameNew             = null;
        String             fileContents            = null;
        String             contToEdit              = null;
        HttpServletRequest request                 = pageInfo.getServletRequest();

        ResourceBundle mntrResBundle = (ResourceBundle)
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // contToEdit is compared with "ORIGINAL" and "SAVED"; any other value leaves both file
        // names as they are after a successful save.
        fileNameNew = request.getParameter("fileName");
        contToEdit  = request.getParameter("contToEdit");

        if ((fileNameNew == null) || (fileNameNew.equals("")))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                mntrResBundle.getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle.getString("FILE_NAME"),
                "#fileName", hostAdminUIBundle.getString("FILE_NAME_EMPTY"));
            request.setAttribute("msgBoxData", msgBoxData);

            return null;
        }
        else
        {
            // Only trimmed; unlike _doOpen, no edit prefix is stripped from a copy's name.
            fileNameNew = fileNameNew.trim();

            RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

            if (rfeInternalObj != null)
            {
                fileNameOld     = rfeInternalObj.getFileNameOld();
                fileContents    = rfeInternalObj.getFileContents();
            }

            if (("/bin/sh".equals(cmdShell)) && (!fileNameNew.startsWith("/")))
            {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                    hostAdminUIBundle.getString("FILE_NAME_NOT_ABSOLUTE"), null, null, null);

                request.setAttribute("msgBoxData", msgBoxData);

                return null;
            }

            // Compared with fileNameOld, the file actually opened, so typing that same name again
            // is refused as unchanged.
            if (fileNameNew.equals(fileNameOld))
            {
                msgBoxData = HostAdminUtils.populateMsgBoxData(
                    (Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                    MessageFormat.format(hostAdminUIBundle.getString("FILE_NAME_UNCHANGED"), fileNameNew),
                        null, null, null);
                request.setAttribute("msgBoxData", msgBoxData);
                return null;
            }

            // Any message from the save, including the success notice, is left in the request for
            // prepareData.
            fileSaveChkError = _saveFile(pageInfo, cmdShell, emdClient, rfeMsgData,
                    fileNameNew, fileContents, hostAdminUIBundle, msgBoxData, "TRUE");

            // The script answered that confirmation is needed; the page and choice are cached so
            // _doYesConfPageSaveACopy can apply them once the user agrees.
            if ("SHOW_CONF_PAGE".equals(fileSaveChkError))
            {
                rfeInternalObj.setCurrentPage("confPageSaveACopy");
                rfeInternalObj.setContToEdit(contToEdit);
                _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);

                return null;
            }
            else if ("FALSE".equals(fileSaveChkError))
            {
                String curDir = null;

                if (rfeInternalObj != null)
                {
                    // ORIGINAL keeps the opened file as the one being edited; SAVED switches the
                    // editor to the copy, e.g. "/tmp/copy.txt", so later saves go there.
                    if ("ORIGINAL".equals(contToEdit))
                    {
                        // Set fileName & fileNameOld equal to the "Original"/old/unchanged file
                        rfeInternalObj.setFileName(fileNameOld);
                        rfeInternalObj.setFileNameOld(fileNameOld);

                        // The directory of the file now being edited, e.g. "/u01/conf/" for
                        // "/u01/conf/app.ora", becomes the bean's current directory.
                        curDir = _getDirName(cmdShell, fileNameOld);
                    }
                    else if ("SAVED".equals(contToEdit))
                    {
                        // Set fileName & fileNameOld equal to the "New"/recently saved file
                        rfeInternalObj.setFileName(fileNameNew);
                        rfeInternalObj.setFileNameOld(fileNameNew);

                        curDir = _getDirName(cmdShell, fileNameNew);
                    }

                    // Set the fileContentsLastSave to the new fileContents so when the user switches to another
                    // file to edit, we dont get the confirmation messages asking if he wants to save the changes
                    // since we already have a "New"/recently saved file to switch to
                    rfeInternalObj.setFileContentsLastSave(fileContents);

                    // Set the page back to fileOpened
                    rfeInternalObj.setCurrentPage("fileOpened");

                    // Reset the contToEdit value
                    rfeInternalObj.setContToEdit("ORIGINAL");

                    _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);

                    if ((curDir != null) && (!curDir.equals("")))
                    {
                        rfeMsgData.setCurDir(curDir);
                    }

                    // Stored again so the updated current directory reaches later requests.
                    HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());
                }
            }
        }

        return null;
    }


    // Method for FileOpened page events
    private String _doSaveACopy(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Only switches the page to the Save a Copy form; the copy's name arrives with the next
        // request.
        HttpServletRequest request = pageInfo.getServletRequest();

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            rfeInternalObj.setCurrentPage("saveACopy");
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return null;
    }


    private String _doCancelConfPage(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Cancel on the unsaved-changes question goes back to the open file with its edits kept
        // and nothing saved.
        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            rfeInternalObj.setCurrentPage("fileOpened");
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return null;
    }


    private String _doNoConfPage(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // No on the unsaved-changes question discards the edits. If the question came from Close
        // (okButtonClicked), the editor is left as in _doClose; otherwise the state is reset to an
        // empty Select a File page.
        String pageToLoad = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String rfeReturnUrl = request.getParameter("rfeReturnUrl");

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            if (rfeInternalObj.getOkButtonClicked())
            {
                _removeCachedObject(pageInfo, rfeMsgData.getCacheKey());

                pageToLoad = _getRfeReturnUrl(pageInfo, rfeReturnUrl);

                HostAdminUtils.consumeIpmData(request);
            }
            else
            {
                // Clearing both names and both copies of the contents means the next open starts
                // from nothing and no stale baseline survives.
                rfeInternalObj.setCurrentPage("selectFile");
                rfeInternalObj.setFileName(null);
                rfeInternalObj.setFileNameOld(null);
                rfeInternalObj.setFileContents(null);
                rfeInternalObj.setFileContentsLastSave(null);
                rfeInternalObj.setOkButtonClicked(false);
                _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
            }
        }

        return (pageToLoad);
    }


    /**
     * Yes on the unsaved-changes question saves the cached contents to the cached name first. Only
     * a successful save continues like _doNoConfPage, leaving the editor after Close or resetting
     * to Select a File otherwise; a failed save keeps the confirmation page with any error the
     * save posted.
     */
    private String _doYesConfPage(PageInfo pageInfo, RfeMsgBean rfeMsgData, String cmdShell,
            EMDClient emdClient, ResourceBundle hostAdminUIBundle)
    {
        String             fileSaveChkError        = "FALSE";
        Hashtable          msgBoxData              = null;
        String             pageToLoad              = null;
        String             fileName                = null;
        String             fileContents            = null;
        HttpServletRequest request                 = pageInfo.getServletRequest();

        ResourceBundle mntrResBundle = (ResourceBundle)
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        String rfeReturnUrl = request.getParameter("rfeReturnUrl");

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            fileName = rfeInternalObj.getFileName();
            fileContents = rfeInternalObj.getFileContents();
        }

        // Goes through the overload that passes "FALSE" as the confirmation flag, unlike the Save
        // a Copy form.
        fileSaveChkError = _saveFile(pageInfo, cmdShell, emdClient, rfeMsgData, fileName,
                fileContents, hostAdminUIBundle, msgBoxData);

        if ("FALSE".equals(fileSaveChkError))
        {
            if (rfeInternalObj != null)
            {
                if (rfeInternalObj.getOkButtonClicked())
                {
                    _removeCachedObject(pageInfo, rfeMsgData.getCacheKey());

                    pageToLoad = _getRfeReturnUrl(pageInfo, rfeReturnUrl);

                    HostAdminUtils.consumeIpmData(request);
                }
                else
                {
                    rfeInternalObj.setCurrentPage("selectFile");
                    rfeInternalObj.setNewFileOpened(false);
                    rfeInternalObj.setFileName(null);
                    rfeInternalObj.setFileNameOld(null);
                    rfeInternalObj.setFileContents(null);
                    rfeInternalObj.setFileContentsLastSave(null);
                    rfeInternalObj.setOkButtonClicked(false);
                    _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
                }
            }
        }

        return (pageToLoad);
    }


    private String _doCancelConfPageSaveACopy(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Cancel on the overwrite question returns to the open file exactly as cancelling the Save
        // a Copy form does.
        String fileNameOld = null;

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            // Get the previously opened file name
            rfeInternalObj.setCurrentPage("fileOpened");
            fileNameOld = rfeInternalObj.getFileNameOld();
            rfeInternalObj.setFileName(fileNameOld);
            rfeInternalObj.setContToEdit("ORIGINAL");
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return null;
    }


    private String _doNoConfPageSaveACopy(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // No on the overwrite question returns to the Save a Copy form so another name can be
        // typed.
        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            rfeInternalObj.setCurrentPage("saveACopy");
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return null;
    }


    /**
     * Yes on the overwrite question saves to the copy name that handleEvent cached from the
     * fileName parameter, this time with the "FALSE" confirmation flag. A successful save then
     * applies the contToEdit choice cached by _doOkSaveACopy the same way that method does after a
     * direct save. Always returns null.
     */
    private String _doYesConfPageSaveACopy(PageInfo pageInfo, RfeMsgBean rfeMsgData, String cmdShell,
            EMDClient emdClient, ResourceBundle hostAdminUIBundle)
    {
        String             fileSaveChkError        = "FALSE";
        Hashtable          msgBoxData              = null;
        String             pageToLoad              = null;
        String             fileNameNew             = null;
        String             fileNameOld             = null;
        String             fileContents            = null;
        String             contToEdit              = null;
        HttpServletRequest request                 = pageInfo.getServletRequest();

        ResourceBundle mntrResBundle = (ResourceBundle)
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        String rfeReturnUrl = request.getParameter("rfeReturnUrl");

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            fileNameNew     = rfeInternalObj.getFileName();
            fileNameOld     = rfeInternalObj.getFileNameOld();
            fileContents    = rfeInternalObj.getFileContents();
            contToEdit      = rfeInternalObj.getContToEdit();
        }

        fileSaveChkError = _saveFile(pageInfo, cmdShell, emdClient, rfeMsgData, fileNameNew,
                fileContents, hostAdminUIBundle, msgBoxData);

        if ("FALSE".equals(fileSaveChkError))
        {
            if (rfeInternalObj != null)
            {
                String curDir = null;

                if ("ORIGINAL".equals(contToEdit))
                {
                    // Set fileName & fileNameOld equal to the "Original"/old/unchanged file
                    rfeInternalObj.setFileName(fileNameOld);
                    rfeInternalObj.setFileNameOld(fileNameOld);

                    curDir = _getDirName(cmdShell, fileNameOld);
                }
                else if ("SAVED".equals(contToEdit))
                {
                    // Set fileName & fileNameOld equal to the "New"/recently saved file
                    rfeInternalObj.setFileName(fileNameNew);
                    rfeInternalObj.setFileNameOld(fileNameNew);

                    curDir = _getDirName(cmdShell, fileNameNew);
                }

                // Set the fileContentsLastSave to the new fileContents so when the user switches to another
                // file to edit, we dont get the confirmation messages asking if he wants to save the changes
                // since we already have a "New"/recently saved file to switch to
                rfeInternalObj.setFileContentsLastSave(fileContents);

                // Set the page back to fileOpened
                rfeInternalObj.setCurrentPage("fileOpened");

                // Reset the contToEdit value
                rfeInternalObj.setContToEdit("ORIGINAL");

                _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);

                if ((curDir != null) && (!curDir.equals("")))
                {
                    rfeMsgData.setCurDir(curDir);
                }

                HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());
            }
        }

        return (pageToLoad);
    }


    /**
     * Closes the editor. In view mode, with no cached state, or when the contents equal the last
     * save, the state is removed, the inter-page data consumed and the return URL chosen. With
     * unsaved edits it shows the confirmation page instead and sets okButtonClicked, so a later
     * Yes or No leaves the editor.
     */
    private String _doClose(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        Hashtable msgBoxData = null;
        String pageToLoad = null;
        String fileContentsNew = null;
        String fileContentsLastSave = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String rfeReturnUrl = request.getParameter("rfeReturnUrl");

        boolean closeTheFile = true;

        if (rfeMsgData.getRfeViewMode() == false)
        {
            RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

            if (rfeInternalObj != null)
            {
                fileContentsNew = rfeInternalObj.getFileContents();
                fileContentsLastSave = rfeInternalObj.getFileContentsLastSave();

                if (!fileContentsNew.equals(fileContentsLastSave))
                {
                    // Display the confirmation page & set okButtonClicked to true
                    rfeInternalObj.setCurrentPage("confPage");
                    rfeInternalObj.setOkButtonClicked(true);
                    _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);

                    closeTheFile = false;
                }
            }
        }

        if (closeTheFile == true)
        {
            _removeCachedObject(pageInfo, rfeMsgData.getCacheKey());

            pageToLoad = _getRfeReturnUrl(pageInfo, rfeReturnUrl);

            HostAdminUtils.consumeIpmData(request);
        }

        return (pageToLoad);
    }


    /**
     * Switches to the Select a File page, unless edit mode has unsaved changes, in which case the
     * confirmation page comes first without setting okButtonClicked. With no cached state nothing
     * changes, and the method always returns null.
     */
    private String _doChangeFile(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        Hashtable msgBoxData = null;
        String pageToLoad = null;
        String fileContentsNew = null;
        String fileContentsLastSave = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        boolean showSelectFile = true;

        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if ((rfeMsgData.getRfeViewMode() == false) && (rfeInternalObj != null))
        {
            fileContentsNew = rfeInternalObj.getFileContents();
            fileContentsLastSave = rfeInternalObj.getFileContentsLastSave();

            if (!fileContentsNew.equals(fileContentsLastSave))
            {
                // Display the confirmation page
                rfeInternalObj.setCurrentPage("confPage");
                _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);

                showSelectFile = false;
            }
        }

        if ((showSelectFile == true) && (rfeInternalObj != null))
        {
            // Display the select file page
            rfeInternalObj.setCurrentPage("selectFile");
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return null;
    }


    private String _doRevert(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Discards edits by copying the last-saved text back into the current contents and showing
        // the opened file.
        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, rfeMsgData.getCacheKey());

        if (rfeInternalObj != null)
        {
            rfeInternalObj.setCurrentPage("fileOpened");
            String fileContentsLastSave = rfeInternalObj.getFileContentsLastSave();
            rfeInternalObj.setFileContents(fileContentsLastSave);
            _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);
        }

        return null;
    }


    private String _doHandleRfsLaunch(PageInfo pageInfo, String cmdShell, String fileName,
            RfeMsgBean rfeMsgData)
    {
        // Gives the remote file selector a starting directory from the current file name, e.g.
        // "C:\temp\" for "C:\temp\a.txt" under cmd. An empty name, a null bean or a name without a
        // separator leaves the current directory unchanged, and the selector URL is returned in
        // every case.
        String curDir = null;

        if ((fileName != null) && (!fileName.equals("")))
        {
            if (rfeMsgData != null)
            {
                curDir = _getDirName(cmdShell, fileName);

                if ((curDir != null) && (!curDir.equals("")))
                {
                    rfeMsgData.setCurDir(curDir);
                }
            }
        }

        return (_getRfsPageUrl(pageInfo, rfeMsgData));
    }


    /**
     * Reads the credentials array as four user/password pairs at indexes 0-1, 2-3, 4-5 and 6-7 and
     * applies the first pair with both entries non-null, then stores the bean again and returns
     * null. Example: entries null, null, "u2", "p2" apply u2/p2. A null array or no complete pair
     * returns the host credentials page URL with no cancel URL.
     */
    private String _processPrefCreds(PageInfo pageInfo, String[] prefCredArr, RfeMsgBean rfeMsgData)
    {
        String pageToLoad = null;

        if ((prefCredArr != null) && (
                    ((prefCredArr[0] != null) && (prefCredArr[1] != null)) ||
                    ((prefCredArr[2] != null) && (prefCredArr[3] != null)) ||
                    ((prefCredArr[4] != null) && (prefCredArr[5] != null)) ||
                    ((prefCredArr[6] != null) && (prefCredArr[7] != null))))
        {
            if ((prefCredArr[0] != null) && (prefCredArr[1] != null))
            {
                rfeMsgData.setHostUserName(prefCredArr[0]);
                rfeMsgData.setHostPassword(prefCredArr[1]);
            }
            else if ((prefCredArr[2] != null) && (prefCredArr[3] != null))
            {
                rfeMsgData.setHostUserName(prefCredArr[2]);
                rfeMsgData.setHostPassword(prefCredArr[3]);
            }
            else if ((prefCredArr[4] != null) && (prefCredArr[5] != null))
            {
                rfeMsgData.setHostUserName(prefCredArr[4]);
                rfeMsgData.setHostPassword(prefCredArr[5]);
            }
            else if ((prefCredArr[6] != null) && (prefCredArr[7] != null))
            {
                rfeMsgData.setHostUserName(prefCredArr[6]);
                rfeMsgData.setHostPassword(prefCredArr[7]);
            }

            HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());
        }
        else
        {
            pageToLoad = _getHcrPageUrl(pageInfo, rfeMsgData, null);
        }

        return (pageToLoad);
    }


    // ----------------------------------------------------------------------
    // METHODS FOR RETRIEVING THE INTERNAL CACHED OBJECT, i.e.
    // THE RfeInternalData CONTAINER OBJECT
    // ----------------------------------------------------------------------
    private RfeInternalData _getCachedObject(PageInfo pageInfo, String cacheKey)
    {
        // A null or empty key returns null without touching the cache.
        if (!((cacheKey == null) || (cacheKey.equals(""))))
        {
            HashMap pageProperties = (HashMap) pageInfo.getProperties();
            String  targetName = (String) pageProperties.get("target");
            String  targetType = (String) pageProperties.get("type");

            // Get a reference to the CacheManager service from the service table
            CacheManager cs = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),
                                "oracle.sysman.emSDK.svc.cache.CacheManager");

            // The lookup key joins cache key, target name, target type and this inner class's
            // binary name with underscores, e.g.
            // "k1_myhost_host_oracle.sysman.eml.page.rfe.RfePageController$RfeInternalData", so
            // the same cache key for another target finds other state. All three cache helpers
            // build it identically and synchronize on the shared CacheManager service.
            synchronized (cs)
            {
                RfeInternalData rfeInternalObj =  (RfeInternalData) cs.getCachedObject(
                        pageInfo.getServletRequest().getSession(),
                        (new StringBuilder())
                            .append(cacheKey)
                            .append("_").append(targetName)
                            .append("_").append(targetType)
                            .append("_").append(RfeInternalData.class.getName())
                            .toString());

                return rfeInternalObj;
            }
        }

        return null;
    }


    private void _setCachedObject(PageInfo pageInfo, String cacheKey, RfeInternalData rfeInternalObj)
    {
        // A null or empty cache key stores nothing, so state changes made on such a request are
        // not kept.
        if (!((cacheKey == null) || (cacheKey.equals(""))))
        {
            HashMap pageProperties = (HashMap) pageInfo.getProperties();
            String  targetName = (String) pageProperties.get("target");
            String  targetType = (String) pageProperties.get("type");

            // Get a reference to the CacheManager service from the service table
            CacheManager cs = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),
                                "oracle.sysman.emSDK.svc.cache.CacheManager");

            synchronized (cs)
            {
                cs.setCachedObject(pageInfo.getServletRequest().getSession(),
                        (new StringBuilder())
                            .append(cacheKey)
                            .append("_").append(targetName)
                            .append("_").append(targetType)
                            .append("_").append(RfeInternalData.class.getName())
                            .toString(), (Object) rfeInternalObj,
                        1800000L);
            }
        }
    }


    private void _removeCachedObject(PageInfo pageInfo, String cacheKey)
    {
        // Called wherever the editor is left (close, cancel with no file loaded, confirmed exit),
        // with the same key rule as the getter and setter.
        if (!((cacheKey == null) || (cacheKey.equals(""))))
        {
            HashMap pageProperties = (HashMap) pageInfo.getProperties();
            String  targetName = (String) pageProperties.get("target");
            String  targetType = (String) pageProperties.get("type");

            // Get a reference to the CacheManager service from the service table
            CacheManager cs = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),
                                "oracle.sysman.emSDK.svc.cache.CacheManager");

            // Use the same key as used to save or get the object
            synchronized (cs)
            {
                cs.removeCachedObject(pageInfo.getServletRequest().getSession(),
                                (new StringBuilder())
                                    .append(cacheKey)
                                    .append("_").append(targetName)
                                    .append("_").append(targetType)
                                    .append("_")
                                    .append(RfeInternalData.class.getName())
                                    .toString());
            }
        }
    }


    // ----------------------------------------------------------------------
    // PRIVATE HELPER FUNCTIONS
    // ----------------------------------------------------------------------

    private void _clearRequestVariables(HttpServletRequest request)
    {
        // Only msgBoxData is removed; showRfePage and rfeDataBean stay on the request.
        request.removeAttribute("msgBoxData");
    }


    private RfeMsgBean _getRfePageBean(PageInfo pageInfo, String cacheKey)
    {
        // Looks at the pending inter-page message first, without the key, and uses the cache key
        // only when that message holds no RfeMsgBean; any other type found under the key gives
        // null.
        RfeMsgBean rfeMsgData = null;

        // Retrieve the bean from the inter page message first,
        // then with the cacheKey.
        // If neither is available then return(null);

        Object obj = (Object) HostAdminUtils.getIpmData(pageInfo);

        if (obj instanceof RfeMsgBean)
        {
            rfeMsgData = (RfeMsgBean) obj;
        }
        else
        {
            obj = (Object) HostAdminUtils.getIpmData(pageInfo, cacheKey);

            if (obj instanceof RfeMsgBean)
            {
                rfeMsgData = (RfeMsgBean) obj;
            }
            else
            {
                return (null);
            }
        }

        return (rfeMsgData);
    }


    private String _getHcrPageUrl(PageInfo pageInfo, RfeMsgBean rfeMsgData, String cancelUrl)
    {
        // Prepares a jump to the host credentials page: the bean gets the cancel URL and this page
        // as its return URL and is stored under its cache key. If an RfeMsgBean message is already
        // pending, HostAdminUtils.getUrl builds the URL; otherwise it is built from the page
        // properties without "ipMsgID" and the bean is attached by setIpmData, whose result is the
        // final URL.
        rfeMsgData.setCancelUrl(cancelUrl);

        // Setup params for hostCreds page, forward to page
        rfeMsgData.setReturnUrl(pageInfo.getFileName());

        HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());

        if (_checkIpmData(pageInfo) == true)
        {
            return (HostAdminUtils.getUrl(pageInfo, "page/hcr/hostCreds"));
        }

        	String hcrPageUrl = null;
        	HttpServletRequest request = pageInfo.getServletRequest();
        	java.util.HashMap pageProps = (java.util.HashMap) pageInfo.getProperties();

        	if (pageProps.containsKey("ipMsgID"))
        	{
            	pageProps.remove("ipMsgID");
        	}

        	hcrPageUrl = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(
                	oracle.sysman.util.servlet.ServletUtil.getServletContextPath(request, "page/hcr/hostCreds"), pageProps);
        	hcrPageUrl = HostAdminUtils.setIpmData(pageInfo, rfeMsgData, true, hcrPageUrl);

        	return(hcrPageUrl);
    }


    private String _getRfsPageUrl(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Same pattern as _getHcrPageUrl for the remote file selector, except that the bean gets
        // no return URL first and is attached only when not null, which lets handleEvent launch
        // the selector even after its data expired.
        if (_checkIpmData(pageInfo) == true)
        {
            return (HostAdminUtils.getUrl(pageInfo, "page/rfs/remoteFileSelector"));
        }

        	HashMap pageProps = (HashMap) pageInfo.getProperties();
        	String rfsPageUrl = null;
        	HttpServletRequest request = pageInfo.getServletRequest();

        	if (pageProps.containsKey("ipMsgID"))
        	{
            	pageProps.remove("ipMsgID");
        	}

        	rfsPageUrl = URLUtil.getURL(
                		ServletUtil.getServletContextPath(request, "page/rfs/remoteFileSelector"), pageProps);

        	if (rfeMsgData != null)
        	{
            	rfsPageUrl = HostAdminUtils.setIpmData(pageInfo, rfeMsgData, true, rfsPageUrl);
        	}

        	return (rfsPageUrl);
    }


    private String _getRfePageHeader(ResourceBundle hostAdminUIBundle, ResourceBundle commResBundle,
            boolean isViewMode, String currentPage, String pageHeader)
    {
        // A caller header wins; otherwise the default depends on view mode. The select-file and
        // save-a-copy pages append their own suffix after ": ", while both confirmation pages use
        // the common CONFIRMATION text regardless.
        if ((pageHeader == null) || (pageHeader.equals("")))
        {
            if (isViewMode == false)
            {
                pageHeader = hostAdminUIBundle.getString("RFE_DEF_HEADER_EDIT_MODE");
            }
            else
            {
                pageHeader = hostAdminUIBundle.getString("RFE_DEF_HEADER_VIEW_MODE");
            }
        }

        if ("selectFile".equals(currentPage))
        {
            pageHeader = (new StringBuilder())
                .append(pageHeader)
                .append(": ")
                .append(hostAdminUIBundle.getString("RFE_SELECT_FILE"))
                .toString();
        }
        else if ("saveACopy".equals(currentPage))
        {
            pageHeader = (new StringBuilder())
                .append(pageHeader)
                .append(": ")
                .append(hostAdminUIBundle.getString("RFE_SAVE_A_COPY"))
                .toString();
        }
        else if (("confPage".equals(currentPage)) ||
                ("confPageSaveACopy".equals(currentPage)))
        {
            pageHeader = commResBundle.getString("CONFIRMATION");
        }

        return (pageHeader);
    }


    private String _getRfeReturnUrl(PageInfo pageInfo, String rfeReturnUrl)
    {
        // Falls back to the target's home page for a null, empty or non-local value, such as an
        // absolute URL naming another host.
        if ((rfeReturnUrl != null) && (!rfeReturnUrl.equals("")) &&
            _isLocalUrl(pageInfo.getServletRequest(), rfeReturnUrl))
        {
            return (rfeReturnUrl);
        }
        else
        {
            return (HostAdminUtils.getTargetHomePageUrl(pageInfo));
        }
    }


    private boolean _isLocalUrl(HttpServletRequest request, String url)
    {
        try
        {
            // Decides by parsing with java.net.URI. A value with neither scheme nor authority,
            // such as "/some/page", is local. Anything else must be http or https with a host
            // equal, ignoring case, to this request's server name; ports are not compared. A value
            // starting with "//" has an authority but no scheme and fails, as do other schemes and
            // unparsable values.
            URI uri = new URI(url);
            String scheme = uri.getScheme();

            if ((scheme == null) && (uri.getRawAuthority() == null))
            {
                return true;
            }

            return (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
                    (uri.getHost() != null) &&
                    uri.getHost().equalsIgnoreCase(request.getServerName()));
        }
        catch (URISyntaxException uriEx)
        {
            return false;
        }
    }


    private boolean _checkIpmData(PageInfo pageInfo)
    {
        // Return false if no Inter Page Message for it exists
        HttpServletRequest request = pageInfo.getServletRequest();
        // Checks the pending inter-page message; the result is true only when one exists and its
        // body is an RfeMsgBean.
        InterPageMessage interPageMessage = MessageManager.peekMessage(request);

        if (interPageMessage == null)
        {
            return false;
        }

        Object body = interPageMessage.getBody();

        if (body instanceof RfeMsgBean)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    private short _getFileSizeLimit(PageInfo pageInfo, RfeMsgBean rfeMsgData)
    {
        // Picks the size limit in KB: start at 200, take the bean's value if it is above the
        // current value and at most 500, then the same for the configuration property. Example:
        // bean 300 and property 450 give 450; bean 600 with no property gives 200; property
        // "40000" overflows a short, is logged and ignored. Values of 200 or less never lower the
        // limit.
        short retValue = 200;
        short rfeFileSizeLimitKB = rfeMsgData.getRfeFileSizeLimitKB();
        String rfeFileSizeLimitKBOMSPropStr = null;
        short rfeFileSizeLimitKBOMSProp = 0;

        rfeFileSizeLimitKBOMSPropStr = ConfigManager.
                getInstance(pageInfo.getServletContext()).
                getProperty("oracle.sysman.eml.host.admin.rfe.rfeFileSizeLimitKB");

        if ((rfeFileSizeLimitKBOMSPropStr != null) && (!rfeFileSizeLimitKBOMSPropStr.equals("")))
        {
            try
            {
                rfeFileSizeLimitKBOMSProp = Short.parseShort(rfeFileSizeLimitKBOMSPropStr);
            }
            catch (NumberFormatException numFormEx)
            {
                s_log.error (numFormEx.getMessage(), numFormEx);
            }
        }

        if ((rfeFileSizeLimitKB > retValue) && (rfeFileSizeLimitKB <= 500))
        {
            retValue = rfeFileSizeLimitKB;
        }

        if ((rfeFileSizeLimitKBOMSProp > retValue) && (rfeFileSizeLimitKBOMSProp <= 500))
        {
            retValue = rfeFileSizeLimitKBOMSProp;
        }

        return retValue;
    }


    private String _removeEditPrefix(PageInfo pageInfo, String cacheKey, String cmdShell,
            String commandToExecute)
    {
        // Null and empty input come back unchanged, without trimming.
        if ((commandToExecute == null) || (commandToExecute.equals("")))
        {
            return commandToExecute;
        }

        String fileName = null;
        String editPrefix = null;
        Vector supportedEditPrefixes = null;
        RfeInternalData rfeInternalObj = _getCachedObject(pageInfo, cacheKey);

        if (rfeInternalObj != null)
        {
            supportedEditPrefixes = rfeInternalObj.getSupportedEditPrefixes();
        }

        if (supportedEditPrefixes != null)
        {
            // Prefixes are tried in the order launch registered them, "oraedit " first, and
            // matching is case-sensitive, so "VI /x" keeps its "VI " text.
            for(int i = 0; i < supportedEditPrefixes.size(); i++)
            {
                editPrefix = (String) supportedEditPrefixes.elementAt(i);

                if (commandToExecute.startsWith(editPrefix))
                {
                    // Strip the edit prefix to get the file name
                    fileName = commandToExecute.substring(editPrefix.length());
                    break;
                }
            }
        }

        // The remainder is trimmed, so "emacs   /tmp/f " gives "/tmp/f"; with no matching prefix
        // or no cached list the whole input is only trimmed.
        if (fileName != null)
        {
            fileName = fileName.trim();
        }
        else
        {
            fileName = commandToExecute.trim();
        }

        return fileName;
    }


    private String _saveFile(PageInfo pageInfo, String cmdShell, EMDClient emdClient,
            RfeMsgBean rfeMsgData, String fileName, String fileContents,
            ResourceBundle hostAdminUIBundle, Hashtable msgBoxData)
    {
        // Default save, with "FALSE" so the script is not asked whether confirmation is needed.
        return _saveFile(pageInfo, cmdShell, emdClient, rfeMsgData, fileName, fileContents,
                hostAdminUIBundle, msgBoxData, "FALSE");
    }


    /**
     * Writes fileContents to fileName on the host through rfeSaveFile.pl. Returns "FALSE" on
     * success, "SHOW_CONF_PAGE" when the script asks for confirmation, and otherwise the script's
     * error field or the default "TRUE" (exception, missing output, non-zero exit). Results reach
     * the page through the msgBoxData request attribute; assigning the msgBoxData parameter
     * changes only this method's copy.
     */
    private String _saveFile(PageInfo pageInfo, String cmdShell, EMDClient emdClient,
            RfeMsgBean rfeMsgData, String fileName, String fileContents,
            ResourceBundle hostAdminUIBundle, Hashtable msgBoxData, String showConfPageBeforeSave)
    {
        Exception          ex                      = null;
        String             fileSaveChkError        = "TRUE";
        String[]           output                  = new String[1];
        int                remOpExitVal            = 0;
        HttpServletRequest request                 = pageInfo.getServletRequest();

        long startT = System.currentTimeMillis ();

        // Remove the extra leading \n or \r\n chars
        if ("/bin/sh".equals(cmdShell))
        {
            // Removes the extra leading line break kept for display: "\n\nabc" is written as
            // "\nabc" on /bin/sh, and "\r\n\r\nabc" as "\r\nabc" on cmd; text with one or no
            // leading break is untouched.
            if ((fileContents.length() >= 2) &&
                (fileContents.substring(0, 2).equals("\n\n")))
            {
                fileContents = fileContents.substring(1);
            }
        }
        else if (("cmd".equals(cmdShell)) && (fileContents.length() >= 4) &&
                (fileContents.substring(0, 4).equals("\r\n\r\n")))
        {
            fileContents = fileContents.substring(2);
        }

        short rfeFileSizeLimitKB = _getFileSizeLimit(pageInfo, rfeMsgData);

        try
        {
            String command = "%perlbin%/perl";

            String[] commandParamsArr = null;

            // Here perl runs the script file directly, and the contents go in the slot where
            // _doOpen passes its inline program. Arguments: script, shell, file name, limit in KB,
            // and the confirmation flag "TRUE" or "FALSE".
            commandParamsArr = new String[] { "%emd_root%/sysman/admin/scripts/rfeSaveFile.pl",
                    cmdShell, fileName, (new StringBuilder())
                    .append(rfeFileSizeLimitKB)
                    .toString(), showConfPageBeforeSave };

            remOpExitVal = HostAdminUtils.executeRemoteCommand(emdClient, rfeMsgData.getHostUserName(),
                    rfeMsgData.getHostPassword(), command, commandParamsArr, fileContents, output);

            if (s_log.isDebugEnabled())
            { s_log.debug((new StringBuilder())
                .append("** Time to save the file ")
                .append(fileName)
                .append(" = ")
                .append((System.currentTimeMillis() - startT) / 1000D)
                .append(" seconds")
                .toString());}
        }
        catch (RemoteOperationException remOpEx)
        {
            ex = remOpEx;

            s_log.error(remOpEx.getMessage(), remOpEx);

            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfeMsgData, remOpEx),
                    null, null, null);
            request.setAttribute("msgBoxData", msgBoxData);
        }
        catch (CommException commEx)
        {
            ex = commEx;

            s_log.error((new StringBuilder("Error Code: (")).append(commEx.getErrorCode())
                .append(")\n").append(commEx.getMessage()).toString(), commEx);

            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfeMsgData, commEx),
                    null, null, null);
            request.setAttribute("msgBoxData", msgBoxData);
        }
        catch(Exception e)
        {
            // Other exceptions are only logged and leave the result at "TRUE" with no message.
            ex = e;

            s_log.error(e.getMessage(), e);
        }

        if (ex == null)
        {
            // Output is parsed only for a zero exit; otherwise the result stays "TRUE".
            if ((output[0] != null) && (remOpExitVal == 0))
            {
                fileSaveChkError = _processFileSaveResult(pageInfo, hostAdminUIBundle, cmdShell,
                        output[0], fileName, rfeFileSizeLimitKB, msgBoxData);
            }

            // The confirmation answer is returned before any success message is added.
            if ("SHOW_CONF_PAGE".equals(fileSaveChkError))
            {
                // Return with the SHOW_CONF_PAGE error code
                return fileSaveChkError;
            }
            else if (("FALSE".equals(fileSaveChkError)) && (remOpExitVal == 0))
            {
                // Populate the File Saved successfully message box only if no other message box was set
                msgBoxData = (Hashtable) request.getAttribute ("msgBoxData");
                // The success notice appears only when nothing else, such as NEW_FILE_CREATED, is
                // already in the request.
                if (msgBoxData == null)
                {
                    msgBoxData = HostAdminUtils.populateMsgBoxData(
                        msgBoxData, null, "info",
                        MessageFormat.format(hostAdminUIBundle.getString("FILE_SAVE_SUCCESS"), fileName),
                            null, null, null);
                    request.setAttribute("msgBoxData", msgBoxData);
                }
            }
        }

        return fileSaveChkError;
    }


    private void _processFileOpenResult(PageInfo pageInfo, ResourceBundle hostAdminUIBundle,
            String cmdShell, String output, String fileName, int rfeFileSizeLimitKB,
            Hashtable msgBoxData, RfeMsgBean rfeMsgData, RfeInternalData rfeInternalObj)
    {
        // Reads the open script's output: a status line "MESSAGE|ERROR", then the file text. The
        // message is shown through _populateFileOpenResultMsg unless it is "NULL", and only an
        // error field of "FALSE" stores the text and marks the file opened. Example:
        // "NULL|FALSE\nabc" opens "abc" with no message; "FILE_TOO_BIG|TRUE\n" only shows the size
        // error.
        String fileOpenChkMsg   = "NULL";
        String fileOpenChkError = "TRUE";
        String resToken         = (new StringBuilder())
                .append(fileOpenChkMsg)
                .append("|")
                .append(fileOpenChkError)
                .toString();
        String fileContents     = "";
        int    counter          = -1;

        HttpServletRequest request = pageInfo.getServletRequest();

        // Output without any line break holds no status line, so the state is left as it was and
        // nothing is shown.
        if ((output == null) || ((counter = output.indexOf("\n")) == -1))
        {
            // no fileOpenChkMsg found as the error code (\n was not found in the output)
            // keep the default values of the fileOpenChkMsg & fileOpenChkError
            return;
        }

        if ("/bin/sh".equals(cmdShell))
        {
            resToken = output.substring(0, counter);
        }
        else if ("cmd".equals(cmdShell))
        {
            // cmd output ends the status line with "\r\n", so the character before "\n" is dropped
            // too; e.g. "NULL|FALSE\r\n..." gives "NULL|FALSE".
            resToken = output.substring(0, (counter - 1));
        }

        // At this point resToken is of the following format -:
        //     _SVR_FILE_OPEN_MSG_|_SVR_FILE_OPEN_ERROR_

        int start       = 0;
        int end         = resToken.length();
        int resCounter  = 0;

        String token = null;

        // The first "|"-separated field becomes the message and the text after the last "|" the
        // error status; middle fields are ignored, and a token with no "|" is all error status
        // with the message left at "NULL".
        while ((end = resToken.indexOf("|", start)) >= 0)
        {
            token   = resToken.substring(start, end);
            start   = ++end;

            switch (++resCounter)
            {
                case 1:
                    fileOpenChkMsg = token;
                    break;

                default:
                    break;
            }
        }

        fileOpenChkError = resToken.substring(start);

        // Messages are posted before the error status is checked, so a warning code such as
        // NO_WRITE_PERMISSIONS is shown whatever the error field says.
        if (!"NULL".equals(fileOpenChkMsg))
        {
            // response token was found - set the appropriate message box data to display it

            _populateFileOpenResultMsg(pageInfo, fileOpenChkMsg, fileName,
                    rfeMsgData, hostAdminUIBundle, rfeFileSizeLimitKB);
        }

        // At this point all the Error Message values have been retrieved
        // Get the file contents that follow the first line of the output.
        //  NOTE: If the file contents themselves begin with a newline, the newline
        //        preceding them is kept as well

        if ("/bin/sh".equals(cmdShell))
        {
            // When the file text begins with a line break, the break ending the status line is
            // kept as well: "S\n\nabc" yields "\n\nabc", the doubled form that handleEvent also
            // produces and _saveFile strips. Output ending right after the status line leaves the
            // text empty.
            if (output.length() > (counter + 1))
            {
                if (output.charAt(counter + 1) != "\n".charAt(0))
                {
                    fileContents = output.substring(counter + 1);
                }
                else
                {
                    fileContents = output.substring((counter + 0));
                }
            }
        }
        else if (("cmd".equals(cmdShell)) && (output.length() > (counter + 2)))
        {
            // cmd works the same with "\r\n": "S\r\n\r\nabc" yields "\r\n\r\nabc", while
            // "S\r\nabc" yields "abc".
            if ((output.charAt(counter + 1) != "\r".charAt(0)) ||
                (output.charAt(counter + 2) != "\n".charAt(0)))
            {
                fileContents = output.substring(counter + 1);
            }
            else
            {
                fileContents = output.substring((counter - 1));
            }
        }

        // If the Error status is false then either it shows the partial file contents or the
        // complete file contents
        if ("FALSE".equals(fileOpenChkError))
        {
            // With no cached state the text is dropped even when the open succeeded.
            if (rfeInternalObj != null)
            {
                // The script's text may carry CRLF line endings; on /bin/sh they become LF,
                // matching what handleEvent does with submitted text.
                if ("/bin/sh".equals(cmdShell))
                {
                    // Convert CRLF line endings to LF
                    fileContents = HostAdminUtils.enhancedReplace(fileContents, "\r\n", "\n");
                }

                // Name, opened name, contents and last-save baseline are set together, so a
                // freshly opened file counts as unchanged and later cancels return to this name.
                rfeInternalObj.setCurrentPage("fileOpened");
                rfeInternalObj.setFileName(fileName);
                rfeInternalObj.setFileNameOld(fileName); // Set fileNameOld to keep track of the original file name opened
                rfeInternalObj.setFileContents(fileContents);
                rfeInternalObj.setFileContentsLastSave(fileContents); // Set the same file contents
                rfeInternalObj.setOpenFileOnPageLoad(false);

                _setCachedObject(pageInfo, rfeMsgData.getCacheKey(), rfeInternalObj);

                // The file's directory becomes the bean's current directory, and the bean is
                // stored again under its cache key.
                String curDir = _getDirName(cmdShell, fileName);

                if ((curDir != null) && (!curDir.equals("")))
                {
                    rfeMsgData.setCurDir(curDir);
                }

                HostAdminUtils.setIpmData(pageInfo, rfeMsgData, rfeMsgData.getCacheKey());

                Hashtable tmpMsgBoxData = (Hashtable) request.getAttribute ("msgBoxData");

                // Populate the File is empty message box only if no other message box was set
                if (tmpMsgBoxData == null)
                {
                    // An empty file opens normally but gets an info note, unless another message
                    // is already waiting in the request.
                    if ("".equals(fileContents))
                    {
                        msgBoxData = HostAdminUtils.populateMsgBoxData(
                            (Hashtable) request.getAttribute("msgBoxData"), null, "info",
                            MessageFormat.format(hostAdminUIBundle.getString("RFE_FILE_IS_EMPTY"), fileName),
                            null, null, null);

                        request.setAttribute ("msgBoxData", msgBoxData);
                    }
                }
            }
        }
    }


    private String _processFileSaveResult(PageInfo pageInfo, ResourceBundle hostAdminUIBundle,
            String cmdShell, String output, String fileName, int rfeFileSizeLimitKB,
            Hashtable msgBoxData)
    {
        // Same parsing as _processFileOpenResult, but output without a line break keeps the
        // default token "NULL|TRUE", which parses to no message and error "TRUE". A
        // "SHOW_CONF_PAGE" message is returned in place of the error field; any other non-"NULL"
        // message is posted and the error field returned.
        String fileSaveChkMsg   = "NULL";
        String fileSaveChkError = "TRUE";
        String resToken         = (new StringBuilder())
                .append(fileSaveChkMsg)
                .append("|")
                .append(fileSaveChkError)
                .toString();
        int    counter = -1;

        if ((output == null) || ((counter = output.indexOf("\n")) == -1))
        {
            // no fileSaveChkMsg found as the error code (\n was not found in the output)
            // keep the default values of the fileSaveChkMsg & fileSaveChkError
        }
        else if ("/bin/sh".equals(cmdShell))
        {
            resToken = output.substring(0, counter);
        }
        else if ("cmd".equals(cmdShell))
        {
            resToken = output.substring(0, (counter - 1));
        }


        // At this point resToken is of the following format -:
        //     _SVR_FILE_SAVE_MSG_|_SVR_FILE_SAVE_ERROR_
        int start       = 0;
        int end         = resToken.length();
        int resCounter  = 0;

        String token = null;

        while ((end = resToken.indexOf("|", start)) >= 0)
        {
            token   = resToken.substring(start, end);
            start   = ++end;

            switch (++resCounter)
            {
                case 1:
                    fileSaveChkMsg = token;
                    break;

                default:
                    break;
            }
        }

        // Example: "NEW_FILE_CREATED|FALSE" posts the creation note and returns "FALSE".
        fileSaveChkError = resToken.substring(start);

        if ("SHOW_CONF_PAGE".equals(fileSaveChkMsg))
        {
            // File already exists and user needs to be presented with the confirmation page
            return fileSaveChkMsg;
        }
        else if (!"NULL".equals(fileSaveChkMsg))
        {
            // response token was found - set the appropriate message box data to display it
            _populateFileSaveResultMsg(pageInfo, fileSaveChkMsg, fileName,
                    hostAdminUIBundle, rfeFileSizeLimitKB);
        }

        return fileSaveChkError;
    }


    private void _populateFileOpenResultMsg(PageInfo pageInfo, String fileOpenChkMsg,
            String fileName, RfeMsgBean rfeMsgData, ResourceBundle hostAdminUIBundle,
            int rfeFileSizeLimitKB)
    {
        Hashtable msgBoxData  = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        // The verb used in several messages follows the mode: the RFE_VIEWING text in view mode,
        // RFE_EDITING otherwise.
        String editString = hostAdminUIBundle.getString("RFE_EDITING");

        if (rfeMsgData.getRfeViewMode())
        {
            editString = hostAdminUIBundle.getString("RFE_VIEWING");
        }

        // Each script code maps to the resource key of the same name. Codes that block the open
        // are errors, while FILE_DOESNT_EXIST and RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE are info
        // and NO_WRITE_PERMISSIONS is a warning.
        if ("FILE_IS_DIRECTORY".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_IS_DIRECTORY"), fileName, editString),
                    null, null, null);
        }
        else if ("FILE_DOESNT_EXIST".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "info",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_DOESNT_EXIST"),
                        fileName, rfeMsgData.getHostName()), null, null, null);
        }
        else if ("NO_CREATE_PERMISSIONS".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("NO_CREATE_PERMISSIONS"), fileName, editString),
                    null, null, null);
        }
        else if ("FILE_DOESNT_EXIST_VIEW_MODE".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_DOESNT_EXIST_VIEW_MODE"), fileName),
                    null, null, null);
        }
        else if ("CANT_ACCESS_FILE".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("CANT_ACCESS_FILE"), fileName, editString),
                    null, null, null);
        }
        else if ("NON_EDITABLE_FILE_CONTENTS".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("NON_EDITABLE_FILE_CONTENTS"), fileName, editString),
                    null, null, null);
        }
        else if ("FILE_TOO_BIG".equals(fileOpenChkMsg))
        {
            // The limit is shown in KB exactly as passed to the script, e.g. "200".
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_TOO_BIG"),
                        fileName, editString, (new StringBuilder())
                        .append(rfeFileSizeLimitKB)
                        .toString()), null, null, null);
        }
        else if ("NO_WRITE_PERMISSIONS".equals(fileOpenChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                MessageFormat.format(hostAdminUIBundle.getString("NO_WRITE_PERMISSIONS"), fileName),
                    null, null, null);
        }
        else if ("RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE".equals(fileOpenChkMsg))
        {
            // Here the limit is multiplied by 1000 before formatting, e.g. 200 becomes "200000".
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "info",
                MessageFormat.format(hostAdminUIBundle.getString("RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE"),
                        ((new StringBuilder()).append(rfeFileSizeLimitKB * 1000)).toString(), fileName),
                        null, null, null);
        }

        // An unrecognised code leaves msgBoxData null, and under the Servlet API setting an
        // attribute to null removes it, dropping any earlier message.
        request.setAttribute("msgBoxData", msgBoxData);
    }


    private void _populateFileSaveResultMsg(PageInfo pageInfo, String fileSaveChkMsg,
            String fileName, ResourceBundle hostAdminUIBundle, int rfeFileSizeLimitKB)
    {
        Hashtable msgBoxData = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        // Maps save codes to the resource keys of the same name; only NEW_FILE_CREATED is
        // informational. As in the open variant, an unknown code removes the request's msgBoxData
        // attribute.
        if ("FILE_IS_DIRECTORY_SAVE".equals(fileSaveChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_IS_DIRECTORY_SAVE"), fileName),
                    null, null, null);
        }
        else if ("NEW_FILE_CREATED".equals(fileSaveChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "info",
                MessageFormat.format(hostAdminUIBundle.getString("NEW_FILE_CREATED"), fileName),
                    null, null, null);
        }
        else if ("FILE_DOESNT_EXIST_SAVE".equals(fileSaveChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("FILE_DOESNT_EXIST_SAVE"), fileName),
                    null, null, null);
        }
        else if ("NO_SAVE_PERMISSIONS".equals(fileSaveChkMsg))
        {
            msgBoxData = HostAdminUtils.populateMsgBoxData(
                (Hashtable) request.getAttribute("msgBoxData"), null, "error",
                MessageFormat.format(hostAdminUIBundle.getString("NO_SAVE_PERMISSIONS"), fileName),
                    null, null, null);
        }

        request.setAttribute("msgBoxData", msgBoxData);
    }


    private String _getDirName(String cmdShell, String fileName)
    {
        // Get the directory from the filename
        String curDir = null;

        // Returns the directory part with its trailing separator, or null for a null name, a name
        // without the shell's separator, or a shell other than /bin/sh and cmd.
        if (fileName == null)
        {
            return curDir;
        }

        if (("/bin/sh".equals(cmdShell)) && (fileName.indexOf("/") != -1))
        {
            // A name that already ends with the separator is taken as a directory and returned
            // whole.
            if (fileName.charAt(fileName.length() - 1) == "/".charAt(0))
            {
                curDir = fileName;
            }
            else
            {
                // E.g. "/etc/oratab" gives "/etc/", while "/a/b/" was already returned as "/a/b/".
                curDir = fileName.substring(0, (fileName.lastIndexOf("/") + 1));
            }
        }
        else if (("cmd".equals(cmdShell)) && (fileName.indexOf("\\") != -1))
        {
            // cmd uses backslashes, e.g. "C:\app\x.ora" gives "C:\app\"; forward slashes are not
            // considered.
            if (fileName.charAt(fileName.length() - 1) == "\\".charAt(0))
            {
                curDir = fileName;
            }
            else
            {
                curDir = fileName.substring(0, (fileName.lastIndexOf("\\")+ 1));
            }
        }

        return curDir;
    }


    // ----------------------------------------------------------------------
    // PRIVATE INNER CLASS REPRESENTING RfeInternalData OBJECT
    // ----------------------------------------------------------------------
    private class RfeInternalData
    {

        /**
         * Per-editor state kept in the session cache between requests and read by both handleEvent
         * and prepareData; as a non-static inner class each instance also references the
         * controller that created it. cmdShell is the shell resolved for the host, refreshed on
         * every request handled with a valid bean.
         */
        private String  cmdShell               = null;
        /**
         * The edit-command prefixes recognised for this shell, filled in on launch; null means no
         * prefix is stripped.
         */
        private Vector  supportedEditPrefixes  = null;
        /**
         * Which view is shown: selectFile, fileOpened, saveACopy, confPage or confPageSaveACopy; a
         * new state starts on selectFile.
         */
        private String  currentPage            = "selectFile";
        /**
         * fileName is what the form last submitted, so it may be a not-yet-saved copy name;
         * fileNameOld is the file actually opened, used to restore fileName on cancel.
         */
        private String  fileName               = null;
        private String  fileNameOld            = null;
        private String  fileContents           = null;
        /**
         * Text as of the last open or save; comparing fileContents with it detects unsaved edits,
         * and Revert copies it back.
         */
        private String  fileContentsLastSave   = null;
        /**
         * Forces _doSave to write even when the text matches the baseline; cleared after a
         * successful save.
         */
        private boolean newFileOpened          = false;
        /**
         * Set by Close before asking about unsaved edits, so Yes or No then leave the editor
         * instead of returning to Select a File.
         */
        private boolean okButtonClicked        = false;
        /**
         * Set on launch when the caller named a file; makes the next dispatch open it and is
         * cleared once opened.
         */
        private boolean openFileOnPageLoad     = false;
        /**
         * Which file to keep editing after Save a Copy: "ORIGINAL" or "SAVED".
         */
        private String  contToEdit             = "ORIGINAL";


        public String getCmdShell()
        {
            return cmdShell;
        }


        public Vector getSupportedEditPrefixes()
        {
            return supportedEditPrefixes;
        }


        public String getCurrentPage()
        {
            return currentPage;
        }


        public String getFileName()
        {
            return fileName;
        }


        public String getFileNameOld()
        {
            return fileNameOld;
        }


        public String getFileContents()
        {
            return fileContents;
        }


        public String getFileContentsLastSave()
        {
            return fileContentsLastSave;
        }


        public boolean getNewFileOpened()
        {
            return newFileOpened;
        }


        public boolean getOkButtonClicked()
        {
            return okButtonClicked;
        }


        public boolean getOpenFileOnPageLoad()
        {
            return openFileOnPageLoad;
        }


        public String getContToEdit()
        {
            return contToEdit;
        }


        public void setCmdShell(String cmdShell)
        {
            this.cmdShell = cmdShell;
        }


        public void setSupportedEditPrefixes(Vector supportedEditPrefixes)
        {
            this.supportedEditPrefixes = supportedEditPrefixes;
        }


        public void setCurrentPage(String currentPage)
        {
            this.currentPage = currentPage;
        }


        public void setFileName(String fileName)
        {
            this.fileName = fileName;
        }


        public void setFileNameOld(String fileNameOld)
        {
            this.fileNameOld = fileNameOld;
        }


        public void setFileContents(String fileContents)
        {
            this.fileContents = fileContents;
        }


        public void setFileContentsLastSave(String fileContentsLastSave)
        {
            this.fileContentsLastSave = fileContentsLastSave;
        }


        public void setNewFileOpened(boolean newFileOpened)
        {
            this.newFileOpened = newFileOpened;
        }


        public void setOkButtonClicked(boolean okButtonClicked)
        {
            this.okButtonClicked = okButtonClicked;
        }


        public void setOpenFileOnPageLoad(boolean openFileOnPageLoad)
        {
            this.openFileOnPageLoad = openFileOnPageLoad;
        }


        public void setContToEdit(String contToEdit)
        {
            this.contToEdit = contToEdit;
        }

    } // Inner Class RfeInternalData

}
