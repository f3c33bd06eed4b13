package oracle.sysman.eml.cmd.tgt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.host.admin.HostAdminMsg;
import oracle.sysman.eml.rsc.target.SingleTargetMsg;
import oracle.sysman.eml.target.MultiTargetUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * A page handler for executing a single command on a target.
 */
public class SingleTargetCommandController extends PageHandler
{
  private static final Category m_log = Category.getInstance(SingleTargetCommandController.class);

  /**
   * @see PageHandler#filterPageProperties(String, Map)
   */
  public Map filterPageProperties (String sPageName,
                                   Map pageProps) throws IllegalArgumentException
  {
    // filter against all page props first
    Map newProps = super.filterPageProperties(sPageName, pageProps);

    // just keep 'ipMsgID'
    Object [] keepKeys = { "ipMsgID" };
    // Of the page properties, only ipMsgID is carried over, so the IPM message survives
    // navigation.
    keepSpecificPageProperties(pageProps, newProps, keepKeys, false);

    return newProps;
  }

  /**
   * @see PageHandler#getNavigatorPath(PageInfo)
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link tmpLink = null;
    Vector linkVec = new Vector();
    String sPageName = pageInfo.getFileName();
    HashMap pageProps = (HashMap)pageInfo.getProperties();
    ServletContext ctx = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = (String) pageProps.get("target");
    String targetType = (String) pageProps.get("type");
    String ctxType = (String) pageProps.get("ctxType");

    linkVec.addElement(new SelectionLink("targets"));
    Link[] path = new Link[linkVec.size()];
    linkVec.copyInto(path);

    return path;
  }

  /**
   * @see PageHandler#handleEvent(PageInfo)
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    if(m_log.isDebugEnabled()) {
      m_log.debug("SingleTargetCommandController.handleEvent: IN");
    }

    String hostName = null;
    RfsMsgBean rfsMsgData = null;
    String pageToLoad = null;
    EMDClient emdClient = null;
    Hashtable msgBoxData = null;
    String[] prefCredArr = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
    ResourceBundle mntrResBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle commResBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

    HashMap pageProps = (HashMap) pageInfo.getProperties();
    HashMap queryParams = new HashMap();
    String targetName = (String) pageProps.get("target");
    String targetType = (String) pageProps.get("type");

    if(targetName != null && !targetName.equals("") && targetType != null && !targetType.equals("")) {
      String eventName = request.getParameter("event");

      // Saves the newCommand in session attribute as we could be overwriting it
      // under different scenarios. Later the session attribute could be used
      // to set the request attributes.
      String newCommand = request.getParameter("newCommand");
      if(newCommand != null) {
        session.setAttribute("newCommand", newCommand);
      }

      boolean isGroupTarget = false;
      String selectedHost = null;
      if("composite".equals(targetType)) { // If composite (group of hosts) target
        isGroupTarget = true;
        selectedHost = request.getParameter("memberHostList");
        if(selectedHost == null && !"launch".equals(eventName)) {
          selectedHost = (String) session.getAttribute("selectedHost");
        }
      }

      if(isGroupTarget) { // Composite target
        GenDataObjectList memberHostList = HostAdminUtils.getMemberHosts(pageInfo);

        if(memberHostList != null && memberHostList.getLength() > 0) {
          request.setAttribute("memberHostList", memberHostList);

          // Launch, or a refresh that still shows the placeholder, only renders the page with the
          // host list.
          if("launch".equals(eventName) || ("refresh".equals(eventName) && hostAdminUIBundle.getString("SELECT_HOST").equals(selectedHost))) {
            return null;
          }
          else if(("execute".equals(eventName) || "abort".equals(eventName) || "".equals(eventName)) && hostAdminUIBundle.getString("SELECT_HOST").equals(selectedHost)) {
            String linkDestUrl = HostAdminUtils.getUrl(pageInfo) + "#" + "memberHostList";
            msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                           mntrResBundle.getString("CORRECT_ERRORS_MSG"), commResBundle.getString("HOST"), linkDestUrl,
                                                           hostAdminUIBundle.getString("NO_HOST_SELECTED"));
            request.setAttribute("msgBoxData", msgBoxData);
            return null;
          }

          hostName = selectedHost; // Host for a composite target (group)
        }
        else {
          msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                                                         MessageFormat.format(hostAdminUIBundle.getString("NO_MEMBER_HOSTS_FOUND"), targetName), null,
                                                         null, null);
          request.setAttribute("msgBoxData", msgBoxData);

          request.setAttribute("showSingleTargetCommandPage", Boolean.FALSE);

          return null;
        }
      }
      else { // Simple host
        hostName = targetName; // Host for a simple target
      }

      String cmdShell = null;
      if("launch".equals(eventName) || "refresh".equals(eventName)) {
        cmdShell = HostAdminUtils.getCommandShell(hostName, pageInfo);
        if(cmdShell == null || cmdShell.equals("")) {
          msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                         MessageFormat.format(hostAdminUIBundle.getString("OS_CHK_FAILED"), hostName), null, null,
                                                         null);
          request.setAttribute("msgBoxData", msgBoxData);
          return null;
        }
        else {
          // If cmdShell is neither null nor empty string, set it as Shell to be used on host
          // If it is "cmd", use "cmd" as Shell, else its UNIX based OS => use "/bin/sh" as Shell

          if(!cmdShell.equals("cmd") && !cmdShell.equals("/bin/sh")) {
            cmdShell = "/bin/sh";
          }

          session.setAttribute("command", cmdShell);

          // Now that we know the command shell, set the edit prefixes
          // supported for reading a file.

          Vector supportedEditPrefixes = new Vector();

          // "oraedit " is always first, so it wins over shell-specific prefixes when matching.
          supportedEditPrefixes.add("oraedit "); // Add the supported edit prefixes corresponding to the "Save" feature (oraedit) to begin with
          if("cmd".equals(cmdShell)) { // Windows
            supportedEditPrefixes.add("edit "); // Windows edit command
          }
          else if("/bin/sh".equals(cmdShell)) { // UNIX shell
            supportedEditPrefixes.add("vi "); // VI editor addition
            supportedEditPrefixes.add("emacs "); // EMACS editor addition
          }

          session.setAttribute("supportedEditPrefixes", supportedEditPrefixes);
        }
      }
      else {
        cmdShell = request.getParameter("command");
        // A submitted shell other than the two known values is ignored and the one chosen at
        // launch, kept in the session, is used.
        if(!"cmd".equals(cmdShell) && !"/bin/sh".equals(cmdShell)) { // Only the shells determined at launch are accepted
          cmdShell = (String) session.getAttribute("command");
        }
      }

      if("clearCmdOutput".equals(eventName)) {
        _doClrCmdOutput(pageInfo, cmdShell);
        return null;
      }
      else if("clearPrevCommands".equals(eventName)) {
        _doClrPrevCmds(pageInfo, cmdShell);
        return null;
      }

      Boolean isFileOpen = (Boolean) session.getAttribute("isFileOpen");
      if(isFileOpen == null) {
        session.setAttribute("isFileOpen", Boolean.FALSE);
      }

      if(!"launch".equals(eventName)) { // Not a launch
        emdClient = (EMDClient) session.getAttribute("emdClient");
        // On a group refresh the cached client is dropped when it points at another host, so
        // commands go to the newly selected member.
        if("refresh".equals(eventName) && emdClient != null && !hostName.equals(emdClient.getHost())) { // Expire emdClient on group host change
          emdClient = null;
          session.setAttribute("emdClient", null);
        }
      }

      if(emdClient == null) { // Set emdClient in session attribute
        try {
          emdClient = HostAdminUtils.getEMDClient(hostName, pageInfo);
          // Set OMS Seed Number
          int executionID = -1;

          // -1 means no execution ID is available; the seed is then left unset.
          if((executionID = HostAdminUtils.getExecutionID(pageInfo)) != -1) { // Execution ID available
            emdClient.setOMSSeed(executionID);
          }

          session.setAttribute("emdClient", emdClient);
        }
        catch(IllegalAccessException illAccEx) {
          m_log.error(illAccEx.getMessage(), illAccEx);
        }
        catch(Exception e) {
          m_log.error(e.getMessage(), e);

          msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                         hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);
          request.setAttribute("msgBoxData", msgBoxData);
          return null;
        }
      }

      if(eventName != null && !"launch".equals(eventName)) { // Event other than launch
        queryParams.put("event", eventName);
      }

      Object obj = HostAdminUtils.getIpmData(pageInfo);
      if(obj != null && obj instanceof RfsMsgBean) {
        rfsMsgData = (RfsMsgBean) obj;

        // For groups, a host different from the IPM's host means a new selection: reuse this
        // page's stored IPM or start over with that host's preferred credentials.
        if(isGroupTarget && hostName != null && !hostName.equals(rfsMsgData.getHostName())) { // User selected different host
          // First execute & abort actions are not triggered when "Select Host" used as host name. First time
          // it prompts for host selection. After that there must be a valid host externally selected or previously
          // selected in order to get the host name. So when there is a host and its different from what was there in
          // IPM, check if any IPM exists that belongs to this page and use it, if so.

          obj = HostAdminUtils.getIpmData(pageInfo, this.getClass().getName());
          if(obj != null && obj instanceof RfsMsgBean) {
            rfsMsgData = (RfsMsgBean) obj;

            _setRfsMsgBeanDefaults(session, isGroupTarget, hostName, rfsMsgData);

            pageToLoad = HostAdminUtils.getUrl(pageInfo, new Hashtable(pageProps), new Hashtable(queryParams));
            pageToLoad = HostAdminUtils.setIpmData(pageInfo, rfsMsgData, false, pageToLoad, this.getClass().getName());
          }
          else {
            rfsMsgData = new RfsMsgBean();
            _setRfsMsgBeanDefaults(session, isGroupTarget, hostName, rfsMsgData);
            prefCredArr = HostAdminUtils.getPrefCreds(hostName, pageInfo);

            pageToLoad = _processPrefCreds(pageInfo, pageProps, queryParams, prefCredArr, rfsMsgData, false, hostName);
          }
        }
        else if(isGroupTarget) { // They are equal
          session.setAttribute("selectedHost", hostName); // Keep selected host in session.
        }
      }
      else {
        // Any old ipMsgID is removed so the URL built next carries only the IPM created or found
        // for this page.
        if(pageProps.containsKey("ipMsgID")) {
          pageProps.remove("ipMsgID"); // Remove the existing ipMsgID from the current pageProps
        }

        obj = HostAdminUtils.getIpmData(pageInfo, this.getClass().getName());
        if(obj != null && obj instanceof RfsMsgBean) {
          rfsMsgData = (RfsMsgBean) obj;

          _setRfsMsgBeanDefaults(session, isGroupTarget, hostName, rfsMsgData);

          pageToLoad = HostAdminUtils.getUrl(pageInfo, new Hashtable(pageProps), new Hashtable(queryParams));
          pageToLoad = HostAdminUtils.setIpmData(pageInfo, rfsMsgData, true, pageToLoad, this.getClass().getName());
        }
        else {
          rfsMsgData = new RfsMsgBean();
          _setRfsMsgBeanDefaults(session, isGroupTarget, hostName, rfsMsgData);
          prefCredArr = HostAdminUtils.getPrefCreds(rfsMsgData.getHostName(), pageInfo);

          pageToLoad = _processPrefCreds(pageInfo, pageProps, queryParams, prefCredArr, rfsMsgData, true, rfsMsgData.getHostName());
        }
      }

      // If a file is open on a different host than the current one,
      // unset isFileOpen & NULL-out the file related session vars so the
      // last opened file is not carried over to a different host.

      isFileOpen = (Boolean) session.getAttribute("isFileOpen");
      String fileOpenHost = (String) session.getAttribute("fileOpenHost");
      // Clears open-file state when the file belongs to another host, so a file from one host is
      // never shown or saved against another.
      if(isFileOpen != null && fileOpenHost != null && isFileOpen.booleanValue() && !fileOpenHost.equals(hostName)) {
        session.setAttribute("isFileOpen", Boolean.FALSE);

        session.setAttribute("fileContents", null);
        session.setAttribute("fileOpenHost", null);

        // Additional session vars as part of saving functionality

        session.setAttribute("fileNameOld", null);
        session.setAttribute("fileContentsOld", null);
        session.setAttribute("isCmdOutputReadOnly", null);

        session.setAttribute("closeWarningRaised", null);

        pageToLoad = HostAdminUtils.getUrl(pageInfo, new Hashtable(pageProps), new Hashtable(queryParams));
      }

      if(pageToLoad == null) {
        if("switchUser".equals(eventName)) {
          pageToLoad = _doSwitchUser(pageInfo, rfsMsgData);
        }
        else if("execute".equals(eventName) || "".equals(eventName)) { // Execute command or read a file
          // Execute is ignored while a file is open. A null flag also skips it, though line 233
          // sets it when it is absent.
          if(isFileOpen != null && !isFileOpen.booleanValue()) {
            pageToLoad = _doExecute(pageInfo, rfsMsgData, cmdShell, emdClient, hostAdminUIBundle);
          }
        }
        else if("abort".equals(eventName)) {
          pageToLoad = _doAbort(pageInfo, rfsMsgData, cmdShell, emdClient, hostAdminUIBundle);
        }
        else if("save".equals(eventName)) { // For saving a file
          pageToLoad = _doSave(pageInfo, rfsMsgData, cmdShell, emdClient, hostAdminUIBundle);
        }
      }

      if(m_log.isDebugEnabled()) {
        m_log.debug("SingleTargetCommandController.handleEvent: OUT");
      }

      if(pageToLoad == null) {
        return null;
      }
      else {
        // The page message is dropped from the request before the redirect; on a redirect it can
        // only survive through the IPM bean.
        _clearRequestVariables(request);
        return new PageForward(pageToLoad, true);
      }
    }
    else { // Property missing
      if(targetName == null || targetName.equals("")) { // Target property missing
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       mntrResBundle.getString("CORRECT_ERRORS_MSG"),
                                                       hostAdminUIBundle.getString("TARGET"), null,
                                                       hostAdminUIBundle.getString("TARGET")
                                                       + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED"));
        request.setAttribute("msgBoxData", msgBoxData);
        request.setAttribute("showSingleTargetCommandPage", Boolean.FALSE); // Prevents the page from being shown
      }

      if(targetType == null || targetType.equals("")) { // Type property missing
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       mntrResBundle.getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle.getString("TYPE"),
                                                       null,
                                                       hostAdminUIBundle.getString("TYPE")
                                                       + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED"));
        request.setAttribute("msgBoxData", msgBoxData);
        request.setAttribute("showSingleTargetCommandPage", Boolean.FALSE); // Prevents the page from being shown
      }
    }

    return null;
  }

  protected PageForward prepareData(PageInfo pi)
                             throws IOException, ServletException
  {
    if(m_log.isDebugEnabled()) {
      m_log.debug("SingleTargetCommandController.prepareData: IN");
    }

    super.prepareData(pi);

    Hashtable msgBoxData = null;
    boolean isGroupTarget = false;
    String hostName = null;
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(HostAdminMsg.class.getName(),
                                                         request);

    ResourceBundle singleTgtCmdBundle = NLSUtil.getBundle(SingleTargetMsg.class.getName(),
                                                          request);

    HashMap pageProps = (HashMap) pi.getProperties();
    String targetName = (String) pageProps.get("target");
    String targetType = (String) pageProps.get("type");

    Help.setHelpTopic(request, "host_common_cs_exec_command_single");

    if("composite".equals(targetType)) {
      isGroupTarget = true;
    }

    String eventName = request.getParameter("event");

    if(isGroupTarget) {
      hostName = request.getParameter("memberHostList");

      if(hostName == null && !"launch".equals(eventName)) {
        hostName = (String) session.getAttribute("selectedHost"); // to set on return from third-party page
      }
    }
    else {
      hostName = targetName;
    }

    String cmdShell = request.getParameter("command");
    if(cmdShell == null) {
      cmdShell = (String) session.getAttribute("command");
    }

    String cmdChoice = request.getParameter("cmdChoice");

    String newCommand = null;

    String prevCmdSelection = (String) session.getAttribute("prevCmdSelection");

    if("PREV".equals(cmdChoice)) {
      newCommand = request.getParameter("cmdHistory");
    }
    else { // handles "NEW" & null values
      newCommand = request.getParameter("newCommand");
    }

    if(newCommand == null || newCommand.equals("")) {
      // An empty command box is refilled from the last selection after a group refresh, a cancel
      // or a login, and from the last executed command otherwise.
      if((isGroupTarget && "refresh".equals(eventName)) || "cancel".equals(eventName) || "login".equals(eventName)) {
        newCommand = prevCmdSelection; // Set this as the new command on a group refresh, a cancel or a login
      }
      else {
        newCommand = (String) session.getAttribute("newCommand"); // session variable set in `handleEvent`
      }
    }

    String cmdOutput = null;
    GenDataObjectList prevCmdList = null;

    if("cmd".equals(cmdShell)) {
      cmdOutput = (String) session.getAttribute("winCmdOutput");
      prevCmdList = (GenDataObjectList) session.getAttribute("winPrevCmdsList");
    }
    else {
      cmdOutput = (String) session.getAttribute("unixCmdOutput");
      prevCmdList = (GenDataObjectList) session.getAttribute("unixPrevCmdsList");
    }

    // -------------------------- Page Bean settings & Data setting for rfsPage --------------------------------

    // create a new bean corresponding to the page

    SingleTargetCommandBean pageData = new SingleTargetCommandBean();

    pageData.setIsEnterpriseMode((EMServletUtil.isEnterpriseMode(pi.getServletContext())));

    pageData.setPageTitle(MessageFormat.format(hostAdminUIBundle.getString("TITLE_WITH_USER"),
                                               LoginUtil.getUserName(request),
                                               singleTgtCmdBundle.getString("EXECUTE_HOST_COMMAND")));

    // Prepare command shell

    if(cmdShell != null && !cmdShell.equals("")) { // If cmdShell is neither null nor empty string, set it as Shell to be used
      pageData.setCmdShell(cmdShell);
    }

    // Prepare details for "Abort"

    HashMap eventParams = new HashMap(1, 1);
    eventParams.put("event", "abort");

    String strLaunchUrl = HostAdminUtils.getUrl(pi, new Hashtable(pageProps), new Hashtable(eventParams));

    pageData.setAbortButtonDest(strLaunchUrl);

    // Show the host user name the commands are executed as

    RfsMsgBean rfsMsgData = (RfsMsgBean) HostAdminUtils.getIpmData(pi);
    if(rfsMsgData != null) {
      String hostUserName = rfsMsgData.getHostUserName();
      msgBoxData = rfsMsgData.getMsgBoxData(); // Message Box Data with messages about login, if any

      // sets the msg box data into the request attribute.

      if(msgBoxData != null) {
        request.setAttribute("msgBoxData", msgBoxData);
      }

      pageData.setLoggedInAs(hostUserName);
    }

    // Default the command choice to a new command

    pageData.setCmdChoice("NEW"); /* "NEW"=>read command line vs "PREV"=> choose
                                            from previous command*/
    // Prepare data for rfsPage

    if(!isGroupTarget || (isGroupTarget && hostName != null && !hostAdminUIBundle.getString("SELECT_HOST").equals(hostName))) {
      pageData.setRfsPageUrl(HostAdminUtils.getUrl(pi, "page/rfs/remoteFileSelector"));
    }

    msgBoxData = (Hashtable) request.getAttribute("msgBoxData");
    if(msgBoxData != null) {
      pageData.setMsgBoxHashtable(msgBoxData);
    }

    Boolean isFileOpen = (Boolean) session.getAttribute("isFileOpen");

    Boolean isCmdOutputReadOnly = (Boolean) session.getAttribute("isCmdOutputReadOnly");

    String fileContents = (String) session.getAttribute("fileContents");

    // If a file is open, then file contents are displayed in the text area;
    // else, command output of the last command ran is displayed in the text area.

    if(isFileOpen != null && isFileOpen.booleanValue() && ((isGroupTarget && !"launch".equals(eventName)) || !isGroupTarget)) {
      pageData.setIsFileOpen(isFileOpen);
      pageData.setCmdOpHeader(hostAdminUIBundle.getString("FILE_CONTENTS")); // File contents
      pageData.setNewCommandPrompt(hostAdminUIBundle.getString("FILE_NAME")); // Show "File Name"
      pageData.setHideClearCmdOpButton(true);

      if(fileContents != null) {
        pageData.setCmdOutput(fileContents);
      }

      if(isCmdOutputReadOnly != null && !isCmdOutputReadOnly.booleanValue()) {
        // Allow editing of the file contents

        pageData.setIsCmdOutputReadOnly(false);
      }
      else { // Disable "Save" & "Revert" buttons
        pageData.setDisableSaveButton(true);
        pageData.setDisableRevertButton(true);
      }

      if(newCommand != null) { // Do not display EDIT prefix in NEW COMMAND box
        newCommand = _removeEditPrefix(session, cmdShell, newCommand);

        pageData.setNewCommand(newCommand);
      }
    }
    else { // Command execution
      pageData.setCmdOpHeader(hostAdminUIBundle.getString("CMD_OUTPUT")); // Command output
      pageData.setNewCommandPrompt(hostAdminUIBundle.getString("NEW_COMMAND")); // Show "New Command"

      if(cmdOutput != null && !cmdOutput.equals("")) {
        pageData.setCmdOutput(cmdOutput);
      }
      else { // No command output is available, so hide "Clear Command Output" button
        pageData.setHideClearCmdOpButton(true);
      }

      if(newCommand != null) {
        pageData.setNewCommand(newCommand);
      }

      if(prevCmdList != null) {
        if(prevCmdList.getLength() > 0) {
          pageData.setPrevCmdList(prevCmdList);
          pageData.setShowPrevCmds(true);
        }

        if(prevCmdSelection != null) {
          pageData.setPrevCmdSelection(prevCmdSelection);
        }
      }
    }

    if(isGroupTarget) { // Group target
      pageData.setIsGroupTarget(isGroupTarget);
      GenDataObjectList memberHostList = (GenDataObjectList) request.getAttribute("memberHostList");

      if(hostName != null && !hostAdminUIBundle.getString("SELECT_HOST").equals(hostName)) {
        pageData.setHostName(hostName); // Group. Host has been selected.

        // Get the link to the destination page when someone clicks on the host name link
        pageData.setHostNameDest(getHostNameDest(hostName, pi));

        pageData.setNewCmdShortDesc(hostAdminUIBundle.getString("NEW_COMMAND_SHORT_DESC"));
      }
      else {
        // User will see the select group

        pageData.setIsNotALaunchForGroup(false); // Group and host NOT selected
        // Insert host selection item

        if(memberHostList != null) {
          DictionaryData firstItem = new DictionaryData();
          firstItem.put("text", hostAdminUIBundle.getString("SELECT_HOST"));
          // The placeholder is inserted at index 0 so it is the default choice in the list.
          memberHostList.insertActualItem(firstItem, 0);
        }
      }

      if(memberHostList != null) { // To show up in the select list
        pageData.setMemberHostList(memberHostList);
      }
    }
    else { // Simple host target
      pageData.setHostName(targetName);
      // Get the link to the destination page when someone clicks on the host name link
      pageData.setHostNameDest(getHostNameDest(targetName, pi));

      pageData.setIsNotALaunchForGroup(false); // For a simple target this is equivalent to same group and host are selected

      pageData.setNewCmdShortDesc(hostAdminUIBundle.getString("NEW_COMMAND_SHORT_DESC"));

      pageData.setSwitchToAdvDest(MultiTargetUtil.getExecuteHostCommandURL(request, targetName, "host",
                                                                           MultiTargetUtil.LAUNCH_MODE_SIMPLE)); // Advanced url (to open up in top)
    }

    // Pass the "showSingleTargetCommandPage" request attribute on to the bean

    Boolean showSingleTargetCommandPage = (Boolean) request.getAttribute("showSingleTargetCommandPage");

    if(showSingleTargetCommandPage != null) {
      pageData.setShowSingleTargetCommandPage(showSingleTargetCommandPage);
    }

    request.setAttribute("singleTgtCmdBean", pageData);

    ServletContext context = pi.getServletContext();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Both objects are cached for 20 minutes (20*60*1000 = 1,200,000 ms).
    cacheMgr.setCachedObject(session, "singleTgtCmdBean", pageData, 20*60*1000L);

    cacheMgr.setCachedObject(session, "singleTgtCmdData", rfsMsgData, 20*60*1000L);

    if(rfsMsgData != null) {
      // The login messages are shown once; clearing them before storing the IPM keeps them from
      // coming back on later requests.
      rfsMsgData.setMsgBoxData(null); // Clear the msgBoxData as we no longer need it
      HostAdminUtils.setIpmData(pi, rfsMsgData, this.getClass().getName());
    }

    _clearRequestVariables(request);

    if(m_log.isDebugEnabled()) {
      m_log.debug("SingleTargetCommandController.prepareData: OUT");
    }

    return null;
  }

  /*
   * Private methods
   */

  private String _doSwitchUser(PageInfo pageInfo, RfsMsgBean rfsMsgData)
  {
    //
    // Set the cancel and return URL to come back to our page.
    //
    rfsMsgData.setCancelUrl(pageInfo.getFileName());
    rfsMsgData.setReturnUrl(pageInfo.getFileName());
    rfsMsgData.setUseHostPrefCredsOfHostTgt(true);

    HashMap pageProps = (HashMap) pageInfo.getProperties();
    String targetName = (String) pageProps.get("target");
    String targetType = (String) pageProps.get("type");

    if("composite".equals(targetType)) { // Attempt to login to a group
      rfsMsgData.getHostName();

      HostAdminUtils.setIpmData(pageInfo, rfsMsgData, this.getClass().getName());
    }
    else { // Attempt to login to a simple host
      HostAdminUtils.setIpmData(pageInfo, rfsMsgData, this.getClass().getName());
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // SAVE THE COMMAND IN THE SESSION

    String newCommand = request.getParameter("newCommand");

    if(newCommand != null && !newCommand.equals("")) { // Set for pre-population
      session.setAttribute("prevCmdSelection", newCommand);
    }

    // RETURN THE HOSTCREDS PAGE

    return HostAdminUtils.getUrl(pageInfo, "page/hcr/hostCreds");
  }

  private String _doClrCmdOutput(PageInfo pageInfo, String cmdShell)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    if("cmd".equals(cmdShell)) {
      session.setAttribute("winCmdOutput", (Object) null);
    }
    else {
      session.setAttribute("unixCmdOutput", (Object) null);
    }

    return null;
  }

  // Command Execution

  private String _doExecute(PageInfo pageInfo, RfsMsgBean rfsMsgData, String cmdShell, EMDClient emdClient,
                            ResourceBundle hostAdminUIBundle)
  {
    Exception ex = null;
    Hashtable msgBoxData = null;
    RemoteOperationResult exeCommandResult = null;
    String[] commandParamsArr = null;

    DictionaryData data = null;
    String cmdOutput = null;
    GenDataObjectList prevCmdList = null;

    HashMap pageProps = (HashMap) pageInfo.getProperties();
    String hostName = null;
    String targetType = (String) pageProps.get("type");
    boolean isGroupTarget = false;

    if("composite".equals(targetType)) {
      isGroupTarget = true;
      hostName = rfsMsgData.getHostName(); // Host selected for the group
    }
    else {
      hostName = (String) pageProps.get("target");
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle mntrResBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    long startT = System.currentTimeMillis();

    if("cmd".equals(cmdShell)) {
      cmdOutput = (String) session.getAttribute("winCmdOutput");
      prevCmdList = (GenDataObjectList) session.getAttribute("winPrevCmdsList");
    }
    else {
      cmdOutput = (String) session.getAttribute("unixCmdOutput");
      prevCmdList = (GenDataObjectList) session.getAttribute("unixPrevCmdsList");
    }

    if(cmdOutput == null) {
      cmdOutput = new String();
    }

    if(prevCmdList == null) {
      prevCmdList = new GenDataObjectList(false);
    }

    String cmdChoice = request.getParameter("cmdChoice");
    String commandToExecute = null;

    if("PREV".equals(cmdChoice)) { // User has opted to select from the history
      commandToExecute = request.getParameter("cmdHistory");
    }
    else { // Default: User has decided to enter a new command
      commandToExecute = request.getParameter("newCommand");
    }

    if(commandToExecute != null && !commandToExecute.equals("")) {
      session.setAttribute("newCommand", commandToExecute); // Remember the last executed command
      session.setAttribute("prevCmdSelection", commandToExecute); // Previous command
      // Add this command to Previous Commands list if its not already there

      if(!HostAdminUtils.isDuplicateItem(prevCmdList, commandToExecute, "text")) {
        // Before adding, the oldest entry at the end is evicted when the list is at the configured
        // limit (10..200, default 50). Duplicates are never re-added or moved to the front.
        if(prevCmdList.getLength() >= _getPrevCmdListLimit(pageInfo)) { // No. of items to display equals or exceeds limit
          prevCmdList.removeActualItem(prevCmdList.getLength() - 1); // Remove the last/oldest item
        }

        data = new DictionaryData();

        data.put("text", commandToExecute);

        // Index 0 holds the newest command, so the list reads newest first.
        prevCmdList.insertActualItem(data, 0); // Add commandToExecute as the newest item

        if("cmd".equals(cmdShell)) {
          session.setAttribute("winPrevCmdsList", prevCmdList);
        }
        else {
          session.setAttribute("unixPrevCmdsList", prevCmdList);
        }
      }

      String input = null;

      // Execute the command

      if("cmd".equals(cmdShell)) { // Windows
        commandParamsArr = new String[2];
        // For cmd the command is passed as "/c <command>" arguments. The UNIX shell gets it as the
        // input stream (the last argument) instead, and commandParamsArr stays null.
        commandParamsArr[0] = "/c";
        commandParamsArr[1] = commandToExecute;
      }
      else { // Any UNIX shell
        input = commandToExecute;
      }

      try {
        exeCommandResult = emdClient.remoteOperation(rfsMsgData.getHostUserName(), rfsMsgData.getHostPassword(), cmdShell, commandParamsArr,
                                                     input);

        if(m_log.isDebugEnabled()) {
          m_log.debug("** Execution time for " + commandToExecute + " = "
                      + ((System.currentTimeMillis() - startT) / 1000.0) + " seconds");
        }
      }
      catch(RemoteOperationException remOpEx) {
        ex = remOpEx;
        m_log.error(remOpEx.getMessage(), remOpEx);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                            rfsMsgData.getHostUserName()) + remOpEx.getMessage(), null, null,
                                                       null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }
      catch(CommException commEx) {
        ex = commEx;
        m_log.error(commEx.getMessage(), commEx);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                            rfsMsgData.getHostUserName())
                                                       + hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }
      catch(Exception e) {
        ex = e;
        m_log.error(e.getMessage(), e);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       e.getMessage(), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }

      if(ex == null) {
        // Each entry is a prompt line "[user@host]$ command" followed by the output, appended to
        // the per-shell transcript.
        cmdOutput = cmdOutput + "[" + rfsMsgData.getHostUserName() + "@" + hostName + "]$ " + commandToExecute + "\n"
                    + exeCommandResult.getOutput(); // Append output from current command
      }

      // The transcript is trimmed after every append so the session never holds more than about
      // 500 lines.
      int limitCharIndex = _getLimitCharIndex(cmdOutput);

      if(limitCharIndex != -1) { // Strip the oldest lines to stay within limit
        cmdOutput = cmdOutput.substring(limitCharIndex);
      }

      if("cmd".equals(cmdShell)) { // Put it into windows only storage
        session.setAttribute("winCmdOutput", cmdOutput);
      }
      else { // Put it into Unix shell only storage
        session.setAttribute("unixCmdOutput", cmdOutput);
      }

      if(m_log.isDebugEnabled() && (exeCommandResult != null)) {
        m_log.debug(commandToExecute + " returned " + exeCommandResult.getExitVal());
      }
    }
    else { // NULL command
      session.setAttribute("newCommand", (String) null); // NULL out new command
      session.setAttribute("prevCmdSelection", (String) null); // NULL out previous command

      // If execute button used without providing a command, append the shell prompt to the command output.

      cmdOutput = cmdOutput + "[" + rfsMsgData.getHostUserName() + "@" + hostName + "]$ " + "\n";

      int limitCharIndex = _getLimitCharIndex(cmdOutput);

      if(limitCharIndex != -1) { // Strip the oldest lines to stay within limit
        cmdOutput = cmdOutput.substring(limitCharIndex);
      }

      if("cmd".equals(cmdShell)) { // Put it into windows only storage
        session.setAttribute("winCmdOutput", cmdOutput);
      }
      else { // Put it into Unix shell only storage
        session.setAttribute("unixCmdOutput", cmdOutput);
      }

      return null;
    }

    return null;
  }

  private String _doAbort(PageInfo pageInfo, RfsMsgBean rfsMsgData, String cmdShell, EMDClient emdClient,
                          ResourceBundle hostAdminUIBundle)
  {
    // Call "abort" on the emdClient available in session

    Exception ex = null;
    Hashtable msgBoxData = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    try {
      emdClient.abortCurrentOperation(rfsMsgData.getHostUserName(), rfsMsgData.getHostPassword());
    }
    catch(IllegalAccessException illAccEx) {
      ex = illAccEx;
      m_log.error(illAccEx.getMessage(), illAccEx);
      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                     illAccEx.getMessage(), null, null, null);
      request.setAttribute("msgBoxData", msgBoxData);
    }
    catch(OperationException opEx) {
      ex = opEx;
      m_log.error(opEx.getMessage(), opEx);

      // These agent messages mean no operation is running; they are matched by text, so a change
      // to the agent wording would turn them into generic errors.
      if(opEx.getMessage().indexOf("Abort operation context not found for ID ") != -1
         || opEx.getMessage().indexOf("Error obtaining the wrapper context for ID") != -1) {
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                                                       hostAdminUIBundle.getString("NO_OPER_TO_ABORT"), null, null, null);

        try {
          // Pauses two seconds before returning when there was nothing to abort.
          Thread.sleep(2000);
        }
        catch(Exception excp) {}
      }
      else { // Some other reason
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"),
                                                                            rfsMsgData.getHostName(), rfsMsgData.getHostUserName())
                                                       + opEx.getMessage(), null, null, null);
      }

      request.setAttribute("msgBoxData", msgBoxData); // Set the message box
    }
    catch(CommException commEx) {
      ex = commEx;
      m_log.error("Error Code: (" + commEx.getErrorCode() + ")\n" + commEx.getMessage(), commEx);
      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                     MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"),
                                                                          rfsMsgData.getHostName(), rfsMsgData.getHostUserName())
                                                     + hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);
      request.setAttribute("msgBoxData", msgBoxData);
    }
    if(ex == null) {
      ResourceBundle r = ResourceBundle.getBundle(SingleTargetMsg.class.getName(),
                                                  request.getLocale());
      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "confirmation",
                                                     r.getString("ABORT_SUCCESSFULLY"), null, null, null);
      request.setAttribute("msgBoxData", msgBoxData);
    }

    // The client is discarded after every abort so the next request builds a fresh one with a new
    // execution ID.
    session.setAttribute("emdClient", null); // NULL out for a fresh, new emdClient on next execute

    return null;
  }

  private String _doSave(PageInfo pageInfo, RfsMsgBean rfsMsgData, String cmdShell, EMDClient emdClient,
                         ResourceBundle hostAdminUIBundle)
  {
    Exception ex = null;
    Hashtable msgBoxData = null;
    DictionaryData data = null;
    String commandToExecute = null;

    String fileNameOld = null;
    String fileNameNew = null;
    String fileContentsOld = null;
    String fileContentsNew = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle mntrResBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);


    HashMap pageProps = (HashMap) pageInfo.getProperties();

    long startT = System.currentTimeMillis();

    String hostName = null;
    String targetType = (String) pageProps.get("type");
    boolean isGroupTarget = false;

    if("composite".equals(targetType)) {
      isGroupTarget = true;
      hostName = rfsMsgData.getHostName(); // Host selected for the group
    }
    else {
      hostName = (String) pageProps.get("target");
    }

    // Step 1: Check for file name

    commandToExecute = request.getParameter("newCommand"); // Contains the file name

    if(commandToExecute != null && !commandToExecute.equals("")) { // Non-empty file name
      // Step 2: Strip the edit prefix and compare with the previously opened file

      fileNameOld = (String) session.getAttribute("fileNameOld");

      // The file name is the command text with any edit prefix removed. The UNIX absolute-path
      // check below therefore applies to the bare path.
      fileNameNew = _removeEditPrefix(session, cmdShell, commandToExecute);

      if("/bin/sh".equals(cmdShell) && !fileNameNew.startsWith("/")) {
        // For UNIX hosts, absolute path must be given
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       hostAdminUIBundle.getString("FILE_NAME_NOT_ABSOLUTE"), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        session.setAttribute("newCommand", commandToExecute); // For pre-population

        return null;
      }

      fileContentsOld = (String) session.getAttribute("fileContentsOld");

      fileContentsNew = request.getParameter("cmdOutput");

      // Browser form text uses CRLF line endings; these are normalised to LF before the unchanged
      // check and the upload, so saved files get UNIX line endings.
      fileContentsNew = HostAdminUtils.enhancedReplace(fileContentsNew, "\r\n", "\n");

      // Check if the saved file content is same as old, if so report "file unchanged" warning

      if(fileNameNew != null && fileNameNew.equals(fileNameOld) && fileContentsNew != null && fileContentsOld != null
         && fileContentsOld.equals(fileContentsNew)) {
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                                                       MessageFormat.format(hostAdminUIBundle.getString("FILE_UNCHANGED"), fileNameNew), null,
                                                       null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }

      // Step 3: Check for NSH/Emanager specific read/write permissions

      if(_performPreSaveChecks(request, emdClient, fileNameNew, rfsMsgData, hostName, hostAdminUIBundle) == 0) { // Catastrophic failure

        return null;
      }

      try {
        // Put the file contents into a stream & send it over the wire to file name with the new contents

        byte[] fileContentsByteArr = fileContentsNew.getBytes();
        ByteArrayInputStream bArrIpStream = new ByteArrayInputStream(fileContentsByteArr);

        RemoteOperationInputStream ripStream = emdClient.remotePut(rfsMsgData.getHostUserName(), rfsMsgData.getHostPassword(), bArrIpStream,
                                                                   fileContentsByteArr.length, fileNameNew);

        ripStream.close();

        if(m_log.isDebugEnabled()) {
          m_log.debug("** Time to save the file " + fileNameNew + " = "
                      + ((System.currentTimeMillis() - startT) / 1000.0) + " seconds");
        }
      }
      catch(RemoteOperationException remOpEx) {
        m_log.error(remOpEx.getMessage(), remOpEx);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                            rfsMsgData.getHostUserName()) + remOpEx.getMessage(), null, null,
                                                       null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }
      catch(CommException commEx) {
        ex = commEx;
        m_log.error("Error Code: (" + commEx.getErrorCode() + ")\n" + commEx.getMessage(), commEx);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                            rfsMsgData.getHostUserName())
                                                       + hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }
      catch(IOException ioEx) {
        m_log.error(ioEx.getMessage(), ioEx);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                            rfsMsgData.getHostUserName()) + ioEx.getMessage(), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return null;
      }
      catch(Exception e) {
        ex = e;
        m_log.error(e.getMessage(), e);

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                            rfsMsgData.getHostUserName()) + e.getMessage(), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);
      }

      if(ex == null) { // No exception occurred, so remote save & flush & close are successful
        msgBoxData = (Hashtable) request.getAttribute("msgBoxData");

        // Keeps any message already set, such as the "new file created" info from the pre-save
        // check, instead of replacing it with the success message.
        if(msgBoxData == null) {
          msgBoxData = HostAdminUtils.populateMsgBoxData(msgBoxData, null, "info",
                                                         MessageFormat.format(hostAdminUIBundle.getString("FILE_SAVE_SUCCESS"), fileNameNew),
                                                         null, null, null);
          request.setAttribute("msgBoxData", msgBoxData);
        }

        // After a successful save the saved text becomes the new baseline, so saving again
        // unchanged gives the "file unchanged" warning.
        session.setAttribute("newCommand", fileNameNew); // Editing of a file name does not require "NEW COMMAND" anymore
        session.setAttribute("fileNameOld", fileNameNew); // Treat as if new EDIT has been performed
        session.setAttribute("fileContents", fileContentsNew); // This displays edited text
        session.setAttribute("fileContentsOld", fileContentsNew); // Edited text is now ready for future saves
        session.setAttribute("isFileOpen", Boolean.TRUE); // Remain on this page after a successful save
      }

      return null;
    }
    String linkDestUrl = HostAdminUtils.getUrl(pageInfo) + "#" + "newCommand";
    msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                   mntrResBundle.getString("CORRECT_ERRORS_MSG"),
                                                   hostAdminUIBundle.getString("FILE_NAME"), linkDestUrl,
                                                   hostAdminUIBundle.getString("FILE_NAME_EMPTY"));
    request.setAttribute("msgBoxData", msgBoxData);

    return null;
  }

  private String _doClrPrevCmds(PageInfo pageInfo, String cmdShell)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    GenDataObjectList prevCmdList = null;

    if("cmd".equals(cmdShell)) {
      prevCmdList = (GenDataObjectList) session.getAttribute("winPrevCmdsList");

      if(prevCmdList != null) {
        prevCmdList.clear(); // This is important for memory releases
      }

      session.setAttribute("winPrevCmdsList", (Object) null);
    }
    else {
      prevCmdList = (GenDataObjectList) session.getAttribute("unixPrevCmdsList");

      if(prevCmdList != null) {
        prevCmdList.clear(); // This is important for memory releases
      }

      session.setAttribute("unixPrevCmdsList", (Object) null);
    }

    return null;
  }

  private String _processPrefCreds(PageInfo pageInfo, HashMap pageProps, HashMap queryParams, String[] prefCredArr,
                                   RfsMsgBean rfsMsgData, boolean createIpm, String hostName)
  {
    String pageToLoad = null;

    // The credential array is read as four user/password pairs (indices 0-1, 2-3, 4-5, 6-7). The
    // first pair with both values set wins. Fewer than 8 elements throw ArrayIndexOutOfBounds.
    if((prefCredArr[0] != null && prefCredArr[1] != null)
       || (prefCredArr[2] != null && prefCredArr[3] != null)
       || (prefCredArr[4] != null && prefCredArr[5] != null)
       || (prefCredArr[6] != null && prefCredArr[7] != null)) {
      if(prefCredArr[0] != null && prefCredArr[1] != null) {
        rfsMsgData.setHostUserName(prefCredArr[0]);
        rfsMsgData.setHostPassword(prefCredArr[1]);
      }
      else if(prefCredArr[2] != null && prefCredArr[3] != null) {
        rfsMsgData.setHostUserName(prefCredArr[2]);
        rfsMsgData.setHostPassword(prefCredArr[3]);
      }
      else if(prefCredArr[4] != null && prefCredArr[5] != null) {
        rfsMsgData.setHostUserName(prefCredArr[4]);
        rfsMsgData.setHostPassword(prefCredArr[5]);
      }
      else if(prefCredArr[6] != null && prefCredArr[7] != null) {
        rfsMsgData.setHostUserName(prefCredArr[6]);
        rfsMsgData.setHostPassword(prefCredArr[7]);
      }

      pageToLoad = HostAdminUtils.getUrl(pageInfo, new Hashtable(pageProps), new Hashtable(queryParams));
      pageToLoad = HostAdminUtils.setIpmData(pageInfo, rfsMsgData, createIpm, pageToLoad, this.getClass().getName());
    }
    else { // No preferred credentials
      // Without any complete pair, the user is sent to the host-credentials page and returns to
      // this page afterwards.
      pageToLoad = HostAdminUtils.getUrl(pageInfo, "page/hcr/hostCreds");
      rfsMsgData.setReturnUrl(pageInfo.getFileName());
      pageToLoad = HostAdminUtils.setIpmData(pageInfo, rfsMsgData, createIpm, pageToLoad);
    }

    return pageToLoad;
  }

  // Returns the index from which the text keeps at most 500 lines, or -1 if no trimming is needed
  private int _getLimitCharIndex(String text)
  {
    int limitCharIndex = -1;

    if(text == null) {
      return limitCharIndex;
    }

    StringTokenizer strTokens = new StringTokenizer(text, "\n");
    String token = null;
    text.length();
    int counter = strTokens.countTokens();

    // Keeps at most 500 non-empty lines. StringTokenizer skips empty tokens, so blank lines are
    // neither counted nor added to the index, and the cut can land early when the kept lines
    // contain blanks.
    if(counter > 500) { // Remove initial lines in the output to be within limit
      limitCharIndex = 0;

      while(strTokens.hasMoreTokens()) {
        token = strTokens.nextToken();
        // The + 1 steps past the '\n' after each dropped line. E.g. with 502 lines, the first two
        // are dropped and the index is the sum of their lengths plus 2.
        limitCharIndex += token.length() + 1; // Remove a line from output

        // Stops once the remaining count reaches 500, so the substring taken from this index
        // starts at line counter+1.
        if(--counter <= 500) {
          break;
        }
      }
    }

    return limitCharIndex;
  }

  /**
   * Executes the following steps:
   * 1. Check if its a directory
   * 2. Check if the file exists; if not, look for directory's write permissions
   * 3. Check if current user has read access to the file
   * 4. Check if its a text file
   * 5. Check if the file is too big
   * 6. Check if current user has write access to the file
   *
   * @param fileName File path
   *
   * @param hostName Host name
   *
   * @return 0 if the file cannot be opened, 1 to open it read-only, 2 to open it editable.
   */
  private static int _performPreOpenChecks(HttpServletRequest request, EMDClient emdClient, String fileName,
                                           RfsMsgBean rfsMsgData, String hostName, ResourceBundle hostAdminUIBundle)
  {
    String isFileDirectory = "false";
    String dirWrite = "false";
    String fileExists = "false";
    String fileRead = "false";
    String isTextFile = "false";
    String fileWrite = "false";
    String fileTooBig = "false";

    String commandToExecute = "require \"$ENV{EMDROOT}/sysman/admin/scripts/nshPreFileOpenChk.pl\";\n"
                              + "my $preFileOpenChkOut = performPreFileOpenChk(@ARGV);\n" + "print  $preFileOpenChkOut;\n" + "exit (0);\n";
    String command = "%perlbin%/perl";
    String[] commandParamsArr = { "-", fileName };
    String[] output = new String[1];
    Exception ex = null;
    int remOpExitVal = 0;
    Hashtable msgBoxData = null;
    HttpSession session = request.getSession();

    try {
      remOpExitVal = HostAdminUtils.executeRemoteCommand(emdClient, rfsMsgData.getHostUserName(), rfsMsgData.getHostPassword(), command,
                                                         commandParamsArr, commandToExecute, output);
    }
    catch(RemoteOperationException remOpEx) {
      ex = remOpEx;
      m_log.error(remOpEx.getErrMsg() + " (" + remOpEx.getErrorId() + ")\n" + remOpEx.getMessage(), remOpEx);

      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                     MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                          rfsMsgData.getHostUserName()) + remOpEx.getMessage(), null, null,
                                                     null);
      request.setAttribute("msgBoxData", msgBoxData);
    }
    catch(CommException commEx) {
      ex = commEx;
      m_log.error("Error Code: (" + commEx.getErrorCode() + ")\n" + commEx.getMessage(), commEx);

      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                     MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                          rfsMsgData.getHostUserName())
                                                     + hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);
      request.setAttribute("msgBoxData", msgBoxData);
    }
    catch(Exception e) {
      ex = e;
      m_log.error(e.getMessage(), e);
    }

    if(ex == null && output[0] != null && remOpExitVal == 0) {
      int start = 0;
      int end = output[0].length();
      int counter = 0;
      String token = null;

      // Parses the check script's output as '|'-separated fields in fixed order: directory,
      // dir-writable, exists, readable, text, writable, then a final too-big field. Fields not
      // present keep their "false" defaults; fields past the sixth are read but ignored.
      while((end = output[0].indexOf("|", start)) >= 0) { // Returns index on successful search
        token = output[0].substring(start, end); // Output token split by delimiter '|'
        end++; // Move past the delimiter
        start = end;

        switch(++counter) {
          case 1:
            isFileDirectory = token;
            break;
          case 2:
            dirWrite = token;
            break;
          case 3:
            fileExists = token;
            break;
          case 4:
            fileRead = token;
            break;
          case 5:
            isTextFile = token;
            break;
          case 6:
            fileWrite = token;
            break;
        }
      }

      // The last field has no trailing '|', so it is taken from after the last delimiter. E.g.
      // "false|true|true|true|true|true|false\n" gives fileTooBig "false" once the final character
      // is dropped.
      fileTooBig = output[0].substring(start); // Last output token split by delimiter '|'

      if(fileTooBig != null) {
        // Drops exactly one trailing character, assumed to be the newline printed by the script.
        // Empty output here would make length() - 1 negative and substring throws.
        fileTooBig = fileTooBig.substring(0, fileTooBig.length() - 1); // Remove newline
      }

      // Checks run in a fixed order, so the first failing condition decides the message. A
      // directory is reported before existence or permissions are looked at.
      if(isFileDirectory.equals("true")) { // Is directory
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("FILE_IS_DIRECTORY"), fileName), null,
                                                       null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(fileExists.equals("false")) { // File does not exist
        // A missing file is still usable when its directory is writable; it opens as an editable,
        // empty buffer (return 2).
        if(dirWrite.equals("true")) { // Directory has right permissions to create "A NEW FILE"
          msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "info",
                                                         MessageFormat.format(hostAdminUIBundle.getString("FILE_DOESNT_EXIST"), fileName,
                                                                              rfsMsgData.getHostName()), null, null, null);
          request.setAttribute("msgBoxData", msgBoxData);

          session.setAttribute("isCmdOutputReadOnly", Boolean.FALSE);

          return 2;
        }

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("NO_CREATE_PERMISSIONS"), fileName),
                                                       null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(fileRead.equals("false")) { // File exists but doesn't have read permissions
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("CANT_ACCESS_FILE"), fileName), null,
                                                       null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(isTextFile.equals("false")) { // File is not a text file
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("NON_EDITABLE_FILE_CONTENTS"),
                                                                            fileName), null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(fileTooBig.equals("true")) {
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("FILE_TOO_BIG"), fileName), null,
                                                       null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(fileWrite.equals("false")) { // File exists but doesn't have write permissions
        // A readable text file without write permission is only warned about, and the caller gets
        // 1 so the contents are shown read-only.
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "warning",
                                                       MessageFormat.format(hostAdminUIBundle.getString("NO_WRITE_PERMISSIONS"), fileName),
                                                       null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        // Let the user see the text area in a read-only mode

        return 1;
      }

      session.setAttribute("isCmdOutputReadOnly", Boolean.FALSE);

      return 2;
    }

    // Any remote failure, null output or nonzero exit value means the file cannot be opened.
    return 0;
  }

  /**
   * Executes the following steps:
   * 1. Check if its a directory
   * 2. Check if the file exists; if not, look for directory's write permissions
   * 3. Check if current user has write access to the file
   *
   * @param fileName File path
   *
   * @param hostName Host name
   *
   * @return 1 if the file can be saved, else 0.
   */
  private static int _performPreSaveChecks(HttpServletRequest request, EMDClient emdClient, String fileName,
                                           RfsMsgBean rfsMsgData, String hostName, ResourceBundle hostAdminUIBundle)
  {
    String isFileDirectory = "false";
    String fileExists = "false";
    String fileWrite = "false";
    String dirWrite = "false";
    String commandToExecute = "require \"$ENV{EMDROOT}/sysman/admin/scripts/nshPreFileSaveChk.pl\";\n"
                              + "my $preFileSaveChkOut = performPreFileSaveChk(@ARGV);\n" + "print  $preFileSaveChkOut;\n" + "exit (0);\n";
    String command = "%perlbin%/perl";
    String[] commandParamsArr = { "-", fileName };
    String[] output = new String[1];
    Exception ex = null;
    int remOpExitVal = 0;
    Hashtable msgBoxData = null;

    HttpSession session = request.getSession();

    try {
      remOpExitVal = HostAdminUtils.executeRemoteCommand(emdClient, rfsMsgData.getHostUserName(), rfsMsgData.getHostPassword(), command,
                                                         commandParamsArr, commandToExecute, output);
    }
    catch(RemoteOperationException remOpEx) {
      ex = remOpEx;
      m_log.error(remOpEx.getErrMsg() + " (" + remOpEx.getErrorId() + ")\n" + remOpEx.getMessage(), remOpEx);

      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                     MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                          rfsMsgData.getHostUserName()) + remOpEx.getMessage(), null, null,
                                                     null);
      request.setAttribute("msgBoxData", msgBoxData);
    }
    catch(CommException commEx) {
      ex = commEx;
      m_log.error("Error Code: (" + commEx.getErrorCode() + ")\n" + commEx.getMessage(), commEx);

      msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                     MessageFormat.format(hostAdminUIBundle.getString("CONNECTION_TO_HOST_FAILED"), hostName,
                                                                          rfsMsgData.getHostUserName())
                                                     + hostAdminUIBundle.getString("EM_AGENT_DOWN"), null, null, null);
      request.setAttribute("msgBoxData", msgBoxData);
    }
    catch(Exception e) {
      ex = e;
      m_log.error(e.getMessage(), e);
    }

    if(ex == null && output[0] != null && remOpExitVal == 0) {
      int start = 0;
      int end = output[0].length();
      int counter = 0;
      String token = null;

      // Same parsing as the pre-open check, but with four fields: directory, exists, writable,
      // then dir-writable as the trailing field.
      while((end = output[0].indexOf("|", start)) >= 0) { // Returns index on successful search
        token = output[0].substring(start, end); // Output token split by delimiter '|'
        end++; // Move past the delimiter
        start = end;

        switch(++counter) {
          case 1:
            isFileDirectory = token;
            break;
          case 2:
            fileExists = token;
            break;
          case 3:
            fileWrite = token;
            break;
        }
      }

      dirWrite = output[0].substring(start); // Last output token split by delimiter '|'

      if(dirWrite != null) {
        // Removes one trailing character, taken to be the newline the script prints; empty output
        // would throw here.
        dirWrite = dirWrite.substring(0, dirWrite.length() - 1); // Remove newline
      }

      if(isFileDirectory.equals("true")) { // Is directory
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("FILE_IS_DIRECTORY_SAVE"), fileName),
                                                       null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(fileExists.equals("false")) { // File does not exist
        // A missing file may be saved when the directory is writable; remotePut then creates it.
        if(dirWrite.equals("true")) { // Directory has right permissions to create a NEW File
          msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "info",
                                                         MessageFormat.format(hostAdminUIBundle.getString("NEW_FILE_CREATED"), fileName), null,
                                                         null, null);
          request.setAttribute("msgBoxData", msgBoxData);

          return 1;
        }

        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("FILE_DOESNT_EXIST_SAVE"), fileName),
                                                       null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }
      else if(fileWrite.equals("false")) { // File exists but doesn't have write permissions
        msgBoxData = HostAdminUtils.populateMsgBoxData((Hashtable) request.getAttribute("msgBoxData"), null, "error",
                                                       MessageFormat.format(hostAdminUIBundle.getString("NO_SAVE_PERMISSIONS"), fileName),
                                                       null, null, null);
        request.setAttribute("msgBoxData", msgBoxData);

        return 0;
      }

      return 1;
    }

    // Remote failure, null output or nonzero exit blocks the save; the caller treats 0 as a
    // failure and does not write.
    return 0;
  }

  // To prefix the editor command to the fileName when the user attempts to
  // open it or save it.

  private String _addEditPrefix(HttpSession session, String cmdShell, String commandToExecute)
  {
    // If corresponding command shell has an edit prefix already, then just
    // retain that prefix. Else, add a prefix with the default prefix for
    // that shell.

    if(commandToExecute == null || commandToExecute.equals("")) {
      return commandToExecute;
    }

    String fileNameToInsert = null;
    Vector supportedEditPrefixes = (Vector) session.getAttribute("supportedEditPrefixes");
    String strippedPrefix = (String) session.getAttribute("strippedPrefix"); // Stripped prefix in _removeEditPrefix
    if(supportedEditPrefixes != null) {
      for(int i = 0; i < supportedEditPrefixes.size(); i++) {
        // Input that already starts with a known edit prefix is kept unchanged.
        if(commandToExecute.startsWith((String) supportedEditPrefixes.elementAt(i))) {
          fileNameToInsert = commandToExecute;
          break; // Found a match; set this command as the text to insert
        }
      }
    }

    if(fileNameToInsert == null) { // None of the known edit prefixes were found
      if(strippedPrefix != null) {
        // Otherwise the prefix last removed by _removeEditPrefix is reused, falling back to
        // "oraedit ".
        fileNameToInsert = strippedPrefix + commandToExecute; // Follow the same editor used previously during command line
      }
      else { // Add the oraedit prefix
        fileNameToInsert = "oraedit " + commandToExecute;
      }
    }

    return fileNameToInsert;
  }

  // Returns the limit for previous commands list
  private int _getPrevCmdListLimit(PageInfo pageInfo)
  {
    int retValue = 50; // Default: 50

    String prevCmdListLimit = ConfigManager.getInstance(pageInfo.getServletContext()).
                                getProperty("oracle.sysman.eml.host.admin.nsh.prevCmdsListLimit");

    if(prevCmdListLimit != null && !prevCmdListLimit.equals("")) {
      try {
        retValue = Integer.parseInt(prevCmdListLimit);

        // The configured limit is clamped to 10..200. A non-numeric value keeps the default 50.
        // E.g. "5" becomes 10, "500" becomes 200.
        if(retValue < 10) { // Limit minimum value to 10
          retValue = 10;
        }
        else if(retValue > 200) { // Limit maximum value to 200
          retValue = 200;
        }
      }
      catch(NumberFormatException ne) {
        // Ignore: Assume default retValue taken care of before "try".
      }
    }

    return retValue;
  }

  // This method returns just the file name by stripping off the editor prefix
  // for displaying it as pre-populated value in the command line.
  // It will be used when an existing file is edited or re-edited to disallow
  // repeated addition of editor prefix to command line.

  private String _removeEditPrefix(HttpSession session, String cmdShell, String commandToExecute)
  {
    // Remove any of the edit prefixes supported for the current shell:
    // For UNIX: oraedit,vi,emacs.
    // For Windows: oraedit,edit.

    if(commandToExecute == null || commandToExecute.equals("")) {
      return commandToExecute;
    }

    String fileName = null;
    String editPrefix = null;
    Vector supportedEditPrefixes = (Vector) session.getAttribute("supportedEditPrefixes");

    if(supportedEditPrefixes != null) {
      for(int i = 0; i < supportedEditPrefixes.size(); i++) {
        editPrefix = (String) supportedEditPrefixes.elementAt(i);

        // Prefixes include their trailing space, so "vi /etc/hosts" yields "/etc/hosts". The first
        // matching prefix in list order wins.
        if(commandToExecute.startsWith(editPrefix)) {
          fileName = commandToExecute.substring(editPrefix.length());

          // We will use this to prefix the new file name to be opened on the text area.

          session.setAttribute("strippedPrefix", editPrefix);

          break;
        }
      }
    }

    if(fileName == null) { // No known edit prefix found
      // Input without a known prefix is returned unchanged.
      fileName = commandToExecute;
    }

    return fileName;
  }

  private void _clearRequestVariables(HttpServletRequest request)
  {
    request.removeAttribute("msgBoxData");
  }

  /**
   * Set the RfsMsgBean defaults.
   *
   * @param session
   *
   * @param isGroupTarget
   *
   * @param hostName
   *
   * @param rfsMsgData
   */

  private void _setRfsMsgBeanDefaults(HttpSession session, boolean isGroupTarget, String hostName, RfsMsgBean rfsMsgData)
  {
    rfsMsgData.setFetchFileType("RFS_ALL");
    rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
    rfsMsgData.setLovName("newCommand");
    rfsMsgData.setRetEvent("rfsReturn");

    // The host name is the selected member for a group, or the target name for a simple host.
    rfsMsgData.setHostName(hostName); // Host Name equals User selected name for group, or the simple target name

    if(isGroupTarget) {
      // Keeps the group selection in the session so it is restored after returning from the
      // credentials or file-selector pages.
      session.setAttribute("selectedHost", hostName); // Add a new attribute to the session: selected host, so it can be used when returning from third-party page
    }

    rfsMsgData.setCacheKey(this.getClass().getName());
  }

  private String getHostNameDest(String host, PageInfo pi)
  {
      String url = MultiTargetUtil.getTargetURL(pi, "monitoring/hostOverview", host, "host", "Hosts", null, true);
      return url;
  }

}//class SingleTargetCommandController
