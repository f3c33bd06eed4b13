/*
 * Lists a directory of a remote host for the file selector page, in two request phases.
 * handleEvent checks the page properties, finds the caller's RfsMsgBean, picks the command shell
 * and agent client, then either pages or sorts the cached listing or runs the listing script.
 * prepareData turns that state into the RfsBean the page renders. The phases share request
 * attributes (rfsMsgData, cmdShell, message box data, search pattern, show-page flag) and the
 * session, which keeps the agent client and one files table per cache key. A failed check calls
 * _hidePage, and prepareData then renders only the message box.
 */
package oracle.sysman.eml.page.rfs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.rsc.host.admin.HostAdminMsg;
import oracle.sysman.eml.rsc.page.rfs.RfsMsg;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Business logic of the Remote File Selector page: it lists a directory of
 * the host through the host's agent, with the credentials the caller passed
 * in its RfsMsgBean (or the host's preferred credentials when those fail),
 * and lets the user move between directories, search and page through the
 * list. The selection goes back to the caller through the bean's LOV name
 * and return event.
 *
 * The listing script prints one line per entry, its fields separated by
 * '|': the type (d directory, l link, anything else a file), the name, the
 * owner, the group, the size in bytes and the last modified time. When it
 * fails it exits non-zero and prints DIR_DOESNT_EXIST, OPERATION_TIMED_OUT
 * or its own message.
 */
public class RfsPageController extends PageHandler
{
  private static final Category s_log = Category.getInstance(RfsPageController.class);

  /**
   * Request attribute carrying the message box table from handleEvent and its helpers to
   * prepareData; _msg hands its current value to the helper each time it builds a message.
   */
  private static final String MSG_BOX_DATA = "msgBoxData";
  /**
   * Session key prefix for the cached listing, joined with the bean's cache key: cache key k1
   * gives rfsFilesTable_k1. Each caller's selector keeps its own table, and paging or sorting
   * works on it without rerunning the script.
   */
  private static final String FILES_TABLE = "rfsFilesTable_";

  /**
   * Keeps ipMsgID among the filtered page properties, because the switchUser branch of handleEvent
   * and prepareData both read it from pageInfo.getProperties().
   */
  public Map filterPageProperties(String pageName, Map pageProps)
    throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(pageName, pageProps);
    Object[] keepKeys = new Object[] { "ipMsgID" };
    keepSpecificPageProperties(pageProps, newProps, keepKeys, false);
    return newProps;
  }

  /**
   * Finds the caller's bean, checks the host, its agent and the credentials,
   * then lists the directory asked for, or pages or sorts the last list.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
    ResourceBundle rfsUIBundle = NLSUtil.getBundle(RfsMsg.class.getName(), request);
    HashMap props = (HashMap)pageInfo.getProperties();
    String targetName = (String)props.get("target");
    String targetType = (String)props.get("type");

    // A blank property counts as missing; when both are missing, the message names TARGET, since
    // it is tested first.
    if ((targetName == null) || targetName.equals("") || (targetType == null) || targetType.equals(""))
    {
      ResourceBundle mntrResBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String prop = ((targetName == null) || targetName.equals("")) ? "TARGET" : "TYPE";
      _hidePage(request, HostAdminUtils.populateMsgBoxData(
          (Hashtable)request.getAttribute(MSG_BOX_DATA), null, "error",
          mntrResBundle.getString("CORRECT_ERRORS_MSG"), hostAdminUIBundle.getString(prop), null,
          hostAdminUIBundle.getString(prop) + hostAdminUIBundle.getString("PAGE_PROP_EXPECTED")));
      // Returning null after _hidePage lets prepareData run with SHOW_RFS_PAGE false, so only the
      // message box renders.
      return null;
    }

    String eventName = request.getParameter("event");
    String cacheKey = request.getParameter("cacheKey");
    // Looks in the inter-page message first and in the cache under the request's cacheKey second;
    // null means neither held an RfsMsgBean.
    RfsMsgBean rfsMsgData = _getRfsPageBean(pageInfo, cacheKey);
    if (rfsMsgData == null)
    {
      _hidePage(request, _msg(request, "warning",
          hostAdminUIBundle.getString("CACHED_DATA_EXPIRED") + rfsUIBundle.getString("CLICK_OK_AND_RELAUNCH")));
      return null;
    }
    // The bean's cache key names both the cached session table and the stored bean, so nothing
    // below can run without it.
    if ((rfsMsgData.getCacheKey() == null) || rfsMsgData.getCacheKey().equals(""))
    {
      _hidePage(request, _msg(request, "error", hostAdminUIBundle.getString("KEY_NOT_SET")));
      return null;
    }

    // For a composite target the target name itself is the host; otherwise a host already in the
    // bean wins and the target's host is only a fallback.
    if ("composite".equals(targetType))
    {
      rfsMsgData.setHostName(targetName);
    }
    else if ((rfsMsgData.getHostName() == null) || rfsMsgData.getHostName().equals(""))
    {
      rfsMsgData.setHostName(HostAdminUtils.getTargetHostName(pageInfo));
    }
    String hostName = rfsMsgData.getHostName();

    if ("switchUser".equals(eventName))
    {
      // The host credentials page comes back here with the credentials it checked.
      rfsMsgData.setReturnUrl(pageInfo.getFileName());
      // Stores the bean under its cache key before forwarding, so the request that returns here
      // finds it through _getRfsPageBean.
      HostAdminUtils.setIpmData(pageInfo, rfsMsgData, rfsMsgData.getCacheKey());
      String hcrPageUrl = HostAdminUtils.getUrl(pageInfo, "page/hcr/hostCreds");
      // Without an inter-page message ID on this request, setIpmData also rewrites the forward URL
      // so that it carries the bean.
      if (!props.containsKey("ipMsgID"))
      {
        hcrPageUrl = HostAdminUtils.setIpmData(pageInfo, rfsMsgData, true, hcrPageUrl);
      }
      return new PageForward(hcrPageUrl, true);
    }

    // A cmdShell request value is used as given. Only a detected shell is normalized, with
    // anything but cmd becoming /bin/sh, so later code tells Windows from Unix only by comparing
    // with cmd.
    String cmdShell = request.getParameter("cmdShell");
    if ((cmdShell == null) || cmdShell.equals(""))
    {
      cmdShell = HostAdminUtils.getCommandShell(hostName, pageInfo);
      if ((cmdShell == null) || cmdShell.equals(""))
      {
        _hidePage(request, _msg(request, "error",
            MessageFormat.format(hostAdminUIBundle.getString("OS_CHK_FAILED"), hostName)));
        return null;
      }
      if (!cmdShell.equals("cmd"))
      {
        cmdShell = "/bin/sh";
      }
    }
    // prepareData reads these two attributes; they are set before the goto and sort branches so
    // that those requests render too.
    request.setAttribute("rfsMsgData", rfsMsgData);
    request.setAttribute("cmdShell", cmdShell);

    GenDataObjectList filesTable = (GenDataObjectList)session.getAttribute(FILES_TABLE + rfsMsgData.getCacheKey());
    // Paging and sorting act only on a table cached by an earlier listing and never rerun the
    // script; with no cached table, these events fall through to a fresh listing.
    if ((filesTable != null) && ("goto".equals(eventName) || "sort".equals(eventName)))
    {
      if ("goto".equals(eventName))
      {
        // The pager's value is 1-based and the table's start 0-based: value 26 sets start 25, and
        // a value of 0 or less leaves the start unchanged.
        int start = Integer.parseInt(request.getParameter("value"));
        if (start > 0)
        {
          filesTable.setStart(start - 1);
        }
      }
      else
      {
        HostAdminUtils.sort(request, filesTable, 0, "ascending");
      }
      return null;
    }

    EMDClient emdClient = (EMDClient)session.getAttribute("emdClient");
    // The session's client is reused unless it is missing, has no agent URL, or belongs to another
    // host, as when the selector is opened for a second host.
    if ((emdClient == null) || (emdClient.getEMDUrl() == null) || !emdClient.getHost().equals(hostName))
    {
      try
      {
        emdClient = HostAdminUtils.getEMDClient(hostName, pageInfo);
        emdClient.setTimeout(30);
        session.setAttribute("emdClient", emdClient);
      }
      catch (Exception e)
      {
        s_log.error(e.getMessage(), e);
        _hidePage(request, _msg(request, "error", hostAdminUIBundle.getString("EM_AGENT_DOWN")));
        return null;
      }
    }

    // Credentials are checked only on launch; later navigation, search and paging reuse whatever
    // credentials the stored bean holds by then.
    if ("launch".equals(eventName) && !_checkCreds(pageInfo, emdClient, rfsMsgData, rfsUIBundle))
    {
      return null;
    }

    // The directory is chosen in this order: the DIR_DEST request value, then the bean's last
    // directory, then the root for the shell.
    String curDir = rfsMsgData.getCurDir();
    String dirDest = request.getParameter(RfsPageConstants.DIR_DEST);
    if ((dirDest != null) && !dirDest.equals(""))
    {
      curDir = dirDest;
    }
    else if ((curDir == null) || curDir.equals(""))
    {
      curDir = "cmd".equals(cmdShell) ? RfsPageConstants.WINDOWS_ROOT : RfsPageConstants.UNIX_SYS_SEPARATOR;
    }
    // The pattern applies only to the search event; any other event lists without a filter and, on
    // success, clears the pattern shown.
    String searchPattern = RfsPageConstants.SEARCH_EVENT.equals(eventName)
                           ? request.getParameter(RfsPageConstants.SEARCH_PATTERN) : null;

    filesTable = _listFiles(pageInfo, emdClient, rfsMsgData, cmdShell, curDir, searchPattern,
                            hostAdminUIBundle, rfsUIBundle);
    // The directory and the table change only on success. A failed listing keeps the previous
    // directory and leaves the old table in the session, which prepareData shows under the error.
    if (filesTable != null)
    {
      rfsMsgData.setCurDir(curDir);
      session.setAttribute(FILES_TABLE + rfsMsgData.getCacheKey(), filesTable);
      request.setAttribute(RfsPageConstants.SEARCH_PATTERN, searchPattern);
    }
    // Stores the bean on every path that reaches here, failed listings included, so the next
    // request sees the current directory.
    HostAdminUtils.setIpmData(pageInfo, rfsMsgData, rfsMsgData.getCacheKey());
    return null;
  }

  /**
   * Fills the page bean from what handleEvent found.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    super.prepareData(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
    ResourceBundle rfsUIBundle = NLSUtil.getBundle(RfsMsg.class.getName(), request);
    // The page bean is set before any early return, so the page always has one, even when it shows
    // only the message box.
    RfsBean pageData = new RfsBean();
    request.setAttribute(RfsPageConstants.RFS_BEAN, pageData);

    Hashtable msgBoxData = (Hashtable)request.getAttribute(MSG_BOX_DATA);
    if (msgBoxData != null)
    {
      pageData.setMsgBoxHashtable(msgBoxData);
    }
    RfsMsgBean rfsMsgData = (RfsMsgBean)request.getAttribute("rfsMsgData");
    // rfsMsgData is absent when handleEvent returned before storing it, as on the checks that hide
    // the page.
    if (Boolean.FALSE.equals(request.getAttribute(RfsPageConstants.SHOW_RFS_PAGE)) || (rfsMsgData == null))
    {
      pageData.setShowRfsPage(false);
      return null;
    }

    String header = rfsMsgData.getPageHeader();
    if ((header == null) || header.equals(""))
    {
      header = rfsUIBundle.getString("DEF_HEADER");
    }
    pageData.setPageTitle(MessageFormat.format(hostAdminUIBundle.getString("TITLE_WITH_USER"),
                                               LoginUtil.getUserName(request), header));
    pageData.setHeader(header);
    pageData.setPageInstruction(rfsMsgData.getPageInstruction());
    pageData.setHostName(rfsMsgData.getHostName());
    pageData.setLoggedInAs(MessageFormat.format(hostAdminUIBundle.getString("LOGGED_IN_AS"),
                                                rfsMsgData.getHostUserName()));
    pageData.setCacheKey(rfsMsgData.getCacheKey());
    pageData.setRetEvent(rfsMsgData.getRetEvent());
    pageData.setLovName(rfsMsgData.getLovName());
    pageData.setIpMsgID((String)((HashMap)pageInfo.getProperties()).get("ipMsgID"));

    String cmdShell = (String)request.getAttribute("cmdShell");
    String curDir = rfsMsgData.getCurDir();
    pageData.setCmdShell(cmdShell);
    pageData.setCurDir(curDir);
    pageData.setSearchPattern((String)request.getAttribute(RfsPageConstants.SEARCH_PATTERN));
    // For the root, or a Unix curDir that is the separator alone, the list is empty and the
    // breadcrumb is hidden; getMax() serves as the item count, as in _listFiles.
    GenDataObjectList prevDirs = _getPrevDirs(cmdShell, curDir, rfsUIBundle);
    pageData.setPrevDirBCrumbData(prevDirs);
    pageData.setShowPrevDirs(prevDirs.getMax() > 0);

    String tz = HostAdminUtils.getTargetTimeZone(rfsMsgData.getHostName(), pageInfo);
    pageData.setTz(tz);
    GenDataObjectList filesTable = (GenDataObjectList)request.getSession()
      .getAttribute(FILES_TABLE + rfsMsgData.getCacheKey());
    if (filesTable != null)
    {
      ColumnInfo[] colInfo = filesTable.getColumnInfo();
      // Index 4 is the LAST_MODIFIED column of the five that _listFiles builds. Its plain label is
      // replaced with one formatted with the time zone, on the cached column array itself.
      colInfo[4].label = MessageFormat.format(rfsUIBundle.getString("LAST_MODIFIED"), tz);
      pageData.setFilesTableData(filesTable);
      pageData.setBlockSize(filesTable.getBlockSize());
      pageData.setMaxValue(filesTable.getMax());
      // Converts back to the 1-based value the pager shows, matching the minus one in the goto
      // branch: start 25 shows as 26.
      pageData.setValue(filesTable.getStart() + 1);
    }
    pageData.setFilesTableAlt(rfsUIBundle.getString(
        RfsMsgBean.RFS_DIRS.equals(rfsMsgData.getFetchFileType()) ? "NO_DIRS_FOUND" : "NO_FILES_OR_DIRS_FOUND"));
    return null;
  }

  /**
   * Checks the credentials the caller gave. When they fail, the host's
   * preferred credentials are used instead; when there are none, the page
   * shows why and lists nothing. Returns whether the listing can go on.
   */
  private boolean _checkCreds(PageInfo pageInfo, EMDClient emdClient, RfsMsgBean rfsMsgData,
                              ResourceBundle rfsUIBundle)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      // Returns at once only when the given credentials validate. A false result, or a
      // RemoteOperationException (which is only logged), falls through to the preferred
      // credentials.
      if (HostAdminUtils.validateCreds(emdClient, rfsMsgData.getHostUserName(), rfsMsgData.getHostPassword()))
      {
        return true;
      }
    }
    catch (RemoteOperationException remOpEx)
    {
      s_log.error(remOpEx.getMessage(), remOpEx);
    }
    catch (CommException commEx)
    {
      // A CommException stops the launch: the page is hidden with the agent's message, and
      // preferred credentials are not tried.
      s_log.error(commEx.getMessage(), commEx);
      ResourceBundle hostAdminUIBundle = NLSUtil.getBundle(HostAdminMsg.class.getName(), request);
      _hidePage(request, _msg(request, "error",
          HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfsMsgData, commEx)));
      return false;
    }

    // Read before processPrefCreds runs, since that call is handed the bean; it records whether
    // the user gave credentials of their own.
    boolean specifiedCreds = !rfsMsgData.getUseHostPrefCredsOfHostTgt();
    String[] prefCredArr = HostAdminUtils.getPrefCreds(rfsMsgData.getHostName(), pageInfo);
    if ((prefCredArr == null) || !HostAdminUtils.processPrefCreds(prefCredArr, rfsMsgData, rfsMsgData.getHostName()))
    {
      _hidePage(request, _msg(request, "error", rfsUIBundle.getString("PREF_CREDS_NOT_FOUND")));
      return false;
    }
    if (specifiedCreds)
    {
      // Only a warning, with the page left shown, so the listing goes on with the preferred
      // credentials.
      request.setAttribute(MSG_BOX_DATA, _msg(request, "warning", rfsUIBundle.getString("SPEC_CREDS_INVALID")));
    }
    HostAdminUtils.setIpmData(pageInfo, rfsMsgData, rfsMsgData.getCacheKey());
    return true;
  }

  /**
   * Runs the listing script for curDir on the host and turns its lines into
   * the files table, directories first. Returns null (with the reason in the
   * message box) when the directory could not be listed.
   */
  private GenDataObjectList _listFiles(PageInfo pageInfo, EMDClient emdClient, RfsMsgBean rfsMsgData,
                                       String cmdShell, String curDir, String searchPattern,
                                       ResourceBundle hostAdminUIBundle, ResourceBundle rfsUIBundle)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String[] output = new String[1];
    int exitVal;
    try
    {
      // An empty string stands for no pattern. MAX_FILES is passed as text, and the same value is
      // parsed as a number further down.
      String[] args = { "-", cmdShell, curDir, rfsMsgData.getFetchFileType(), RfsPageConstants.MAX_FILES,
                        (searchPattern == null) ? "" : searchPattern };
      exitVal = HostAdminUtils.executeRemoteCommand(emdClient, rfsMsgData.getHostUserName(),
          rfsMsgData.getHostPassword(), "%perlbin%/perl", args, RfsPageConstants.GET_FILES_SCRIPT, output);
    }
    catch (RemoteOperationException remOpEx)
    {
      // Listing errors set the message box without hiding the page, so the breadcrumb and any
      // earlier table stay usable.
      request.setAttribute(MSG_BOX_DATA, _msg(request, "error",
          HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfsMsgData, remOpEx)));
      return null;
    }
    catch (CommException commEx)
    {
      s_log.error(commEx.getMessage(), commEx);
      request.setAttribute(MSG_BOX_DATA, _msg(request, "error",
          HostAdminUtils.parseAgentExceptionMessage(hostAdminUIBundle, null, rfsMsgData, commEx)));
      return null;
    }

    String out = (output[0] == null) ? "" : output[0];
    if (exitVal != 0)
    {
      // Only the two known tokens become localized text, and DIR_DOESNT_EXIST gets curDir filled
      // in; any other output is shown trimmed, as the script wrote it.
      String reason = out.trim();
      if (reason.equals("DIR_DOESNT_EXIST"))
      {
        reason = MessageFormat.format(rfsUIBundle.getString("DIR_DOESNT_EXIST"), curDir);
      }
      else if (reason.equals("OPERATION_TIMED_OUT"))
      {
        reason = rfsUIBundle.getString("OPERATION_TIMED_OUT");
      }
      request.setAttribute(MSG_BOX_DATA, _msg(request, "error", reason));
      return null;
    }

    String separator = "cmd".equals(cmdShell) ? RfsPageConstants.WINDOWS_SYS_SEPARATOR
                                              : RfsPageConstants.UNIX_SYS_SEPARATOR;
    // Builds each entry's full path: curDir /u01 gives /u01/, so entry app becomes /u01/app;
    // curDir / is used as is; under the Windows root, the entry name alone is the path.
    String dirPrefix = RfsPageConstants.WINDOWS_ROOT.equals(curDir) ? ""
                       : (curDir.endsWith(separator) ? curDir : curDir + separator);
    GenDataObjectList dirs = new GenDataObjectList(true);
    GenDataObjectList files = new GenDataObjectList(true);
    StringTokenizer lines = new StringTokenizer(out, "\r\n");
    while (lines.hasMoreTokens())
    {
      // The -1 limit keeps trailing empty fields, so a line with an empty modified time still has
      // six fields; shorter lines are skipped, and extra fields are ignored.
      String[] fields = lines.nextToken().split("\\|", -1);
      if (fields.length < 6)
      {
        continue;
      }
      boolean isDir = fields[0].equals("d");
      String[] icon = _getFileTypeIcon(fields[0], fields[1], cmdShell);
      DictionaryData row = new DictionaryData();
      row.put(RfsPageConstants.FILE_NAME, fields[1]);
      row.put(RfsPageConstants.FILE_TYPE_ICON, icon[0]);
      row.put(RfsPageConstants.FILE_TYPE_ICON_SHORT_DESC, rfsUIBundle.getString(icon[1]));
      row.put(RfsPageConstants.DIR_DEST, dirPrefix + fields[1]);
      row.put(RfsPageConstants.OWNER, fields[2]);
      row.put(RfsPageConstants.GROUP, fields[3]);
      // Sizes are shown in KB, rounded up: 1500 bytes gives (1500 + 1023) / 1024 = 2, 1024 gives
      // 1, and 0 gives 0. Directories and empty sizes show blank.
      row.put(RfsPageConstants.SIZE, (isDir || fields[4].equals("")) ? "" : Long.toString((Long.parseLong(fields[4]) + 1023) / 1024));
      row.put(RfsPageConstants.LAST_MODIFIED, fields[5]);
      (isDir ? dirs : files).addItem(row);
    }
    // Appends the files after the directories, each group in the script's order, so dirs becomes
    // the whole table.
    for (int i = 0; i < files.getMax(); i++)
    {
      dirs.addItem(files.getActualItem(i));
    }
    // SIZE has no comparator; each of the other four columns compares rows by its own key.
    // prepareData relies on this order for colInfo[4].
    ColumnInfo[] colInfo = {
      new ColumnInfo(rfsUIBundle.getString("FILE_NAME"), new NamedStringComparator(RfsPageConstants.FILE_NAME), true),
      new ColumnInfo(rfsUIBundle.getString("OWNER"), new NamedStringComparator(RfsPageConstants.OWNER), true),
      new ColumnInfo(rfsUIBundle.getString("GROUP"), new NamedStringComparator(RfsPageConstants.GROUP), true),
      new ColumnInfo(rfsUIBundle.getString("SIZE"), null, true),
      new ColumnInfo(rfsUIBundle.getString("LAST_MODIFIED"), new NamedStringComparator(RfsPageConstants.LAST_MODIFIED), true) };
    dirs.setColumnInfo(colInfo);

    // Reaching the count passed to the script as MAX_FILES gives an info message, not an error;
    // the table is still returned and cached.
    if (dirs.getMax() >= Integer.parseInt(RfsPageConstants.MAX_FILES))
    {
      request.setAttribute(MSG_BOX_DATA, _msg(request, "info",
          MessageFormat.format(rfsUIBundle.getString("MAX_FILES_LIMIT_HIT"), RfsPageConstants.MAX_FILES)));
    }
    return dirs;
  }

  /**
   * The directories above curDir, from the root down, each with its text and
   * the path to go to: for /u01/app/db they are /, u01 and app; on
   * Windows, My Computer comes first, then the drive.
   */
  private GenDataObjectList _getPrevDirs(String cmdShell, String curDir, ResourceBundle rfsUIBundle)
  {
    GenDataObjectList prevDirs = new GenDataObjectList(false);
    if ((curDir == null) || curDir.equals(RfsPageConstants.WINDOWS_ROOT))
    {
      return prevDirs;
    }
    boolean windows = "cmd".equals(cmdShell);
    String separator = windows ? RfsPageConstants.WINDOWS_SYS_SEPARATOR : RfsPageConstants.UNIX_SYS_SEPARATOR;
    if (windows)
    {
      _addPrevDir(prevDirs, rfsUIBundle.getString("WINDOWS_MY_COMPUTER"), RfsPageConstants.WINDOWS_ROOT);
    }
    else if (!curDir.equals(separator))
    {
      _addPrevDir(prevDirs, separator, separator);
    }
    StringTokenizer parts = new StringTokenizer(curDir, separator);
    String path = windows ? "" : separator;
    while (parts.hasMoreTokens())
    {
      String part = parts.nextToken();
      path += part;
      if (parts.hasMoreTokens())
      {
        // Trace for /u01/app/db on Unix: after / come u01 (going to /u01) and app (going to
        // /u01/app); db is the current directory and gets no link. On Windows, the first part has
        // no separator in its path yet, so one is appended to make the destination a drive root.
        _addPrevDir(prevDirs, part, windows && path.indexOf(separator) < 0 ? path + separator : path);
      }
      path += separator;
    }
    return prevDirs;
  }

  private void _addPrevDir(GenDataObjectList prevDirs, String text, String dest)
  {
    DictionaryData link = new DictionaryData();
    link.put(UIConstants.TEXT_ATTR.toString(), text);
    link.put(RfsPageConstants.DIR_DEST, dest);
    prevDirs.addItem(link);
  }

  /**
   * The icon and the key of its description for an entry of the given type
   * and name.
   */
  private String[] _getFileTypeIcon(String type, String name, String cmdShell)
  {
    // Returns a pair: the icon, then the bundle key that _listFiles looks up for its short
    // description.
    if (type.equals("d"))
    {
      return new String[] { RfsPageConstants.FILE_TYPE_FOLDER_ICON,
                            "cmd".equals(cmdShell) ? "FILE_TYPE_FOLDER_WINDOWS" : "FILE_TYPE_FOLDER_UNIX" };
    }
    if (type.equals("l"))
    {
      return new String[] { RfsPageConstants.FILE_TYPE_LINK_ICON, "FILE_TYPE_LINK" };
    }
    // With no dot, lastIndexOf gives -1 and the whole name is used: report.PDF gives pdf, while
    // README gives readme and falls to the default icon.
    String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    if (ext.equals("doc"))
      return new String[] { RfsPageConstants.FILE_TYPE_DOC_ICON, "FILE_TYPE_DOC" };
    if (ext.equals("htm") || ext.equals("html"))
      return new String[] { RfsPageConstants.FILE_TYPE_HTML_ICON, "FILE_TYPE_HTML" };
    if (ext.equals("jpg") || ext.equals("jpeg"))
      return new String[] { RfsPageConstants.FILE_TYPE_JPG_ICON, "FILE_TYPE_JPG" };
    if (ext.equals("pdf"))
      return new String[] { RfsPageConstants.FILE_TYPE_PDF_ICON, "FILE_TYPE_PDF" };
    if (ext.equals("ppt"))
      return new String[] { RfsPageConstants.FILE_TYPE_PPT_ICON, "FILE_TYPE_PPT" };
    if (ext.equals("txt"))
      return new String[] { RfsPageConstants.FILE_TYPE_TXT_ICON, "FILE_TYPE_TXT" };
    if (ext.equals("xls"))
      return new String[] { RfsPageConstants.FILE_TYPE_XLS_ICON, "FILE_TYPE_XLS" };
    if (ext.equals("zip"))
      return new String[] { RfsPageConstants.FILE_TYPE_ZIP_ICON, "FILE_TYPE_ZIP" };
    return new String[] { RfsPageConstants.FILE_TYPE_DEFAULT_ICON, "FILE_TYPE_DEFAULT" };
  }

  /**
   * The caller's bean, from the inter-page message or else from the cache
   * under cacheKey; null when neither has one.
   */
  private RfsMsgBean _getRfsPageBean(PageInfo pageInfo, String cacheKey)
  {
    Object obj = HostAdminUtils.getIpmData(pageInfo);
    if (!(obj instanceof RfsMsgBean))
    {
      obj = HostAdminUtils.getIpmData(pageInfo, cacheKey);
    }
    return (obj instanceof RfsMsgBean) ? (RfsMsgBean)obj : null;
  }

  /**
   * Builds message box data of the given type from what the request already holds under
   * MSG_BOX_DATA; callers either store the result or pass it to _hidePage.
   */
  private Hashtable _msg(HttpServletRequest request, String type, String message)
  {
    return HostAdminUtils.populateMsgBoxData((Hashtable)request.getAttribute(MSG_BOX_DATA), null, type,
                                             message, null, null, null);
  }

  private void _hidePage(HttpServletRequest request, Hashtable msgBoxData)
  {
    request.setAttribute(MSG_BOX_DATA, msgBoxData);
    request.setAttribute(RfsPageConstants.SHOW_RFS_PAGE, Boolean.FALSE);
  }
}
