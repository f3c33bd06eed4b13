/*
 * Loads an Apache server target's settings from the repository, then reads and changes its URL
 * monitoring setup on the host by running chronos_setup.pl through the host's agent. On
 * construction it reads the agent URL, host, root directory and version, works out the platform
 * and module version, and builds page links. checkPrivilege stores the user's host credentials,
 * and getApacheState then parses the script's line-based output into per-site rules, log files and
 * enabled flags and fills the site table. URL edits work on a copy of one site's rules until
 * saveCurrentUrlsData stores it back, and applyConfigData with updateApacheConfiguration sends
 * every site's settings to the host. Remote failures are recorded in hasError and errorMsg, not
 * thrown, so callers check getHasError after each step.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.comm.AgentException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * One instance holds a whole configuration session: credentials, parsed site data, the URL table
 * being edited and the error flags. Its methods change that state in place and none is
 * synchronized.
 */
public class WebappApacheConfigData implements WebappConstants {

  /**
   * Derives the image base path, then loads target data through init, which throws
   * ServletException when the repository query fails. hasPrivilege starts false, so remote actions
   * count as allowed only after checkPrivilege has reached the host.
   */
  public WebappApacheConfigData(PageInfo pageInfo) throws IOException, ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    // The trailing slash lets the icon getters append paths such as images/up.gif directly.
    contextPath = EMServletUtil.getContextPath(servletContext) + "/";

    init(pageInfo);

    hasPrivilege = false;
    installedNotRestarted = false;
  }

  private void init(PageInfo pageInfo) throws IOException, ServletException {

    // apacheName and apacheType come from the query string, while the web application target comes
    // from page properties; both pairs are bound into the SQL below.
    Map inParams = pageInfo.getQueryParams();
    apacheName = (String) inParams.get("apacheName");
    apacheType = (String) inParams.get("apacheType");

    // Init message strings
    configApacheHeader = WebappStr.getMessage(pageInfo, "CONF_WEBAPP_APACHE",
        new Object[] { apacheName });
    configLoginHeader = WebappStr.getMessage(pageInfo, "CONF_APACHE_LOGIN",
        new Object[] { apacheName });
    configTableHeader = WebappStr.getMessage(pageInfo, "SITES");
    monitorConfigLinkText = WebappStr.getMessage(pageInfo, "APACHE_MONITOR_CONF",
        new Object[] { apacheName });

    // A SQLException is held in ex so the finally block closes connection, statement and cursor
    // before it is rethrown as a ServletException.
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    Exception ex = null;
    String emdUrl = null;
    try {
      String webappName = (String) ((String) (pageInfo.getProperties()).get("target"));
      String webappType = (String) ((String) (pageInfo.getProperties()).get("type"));

      conn = HomeUtil.getConnection(pageInfo);
      String sql = GET_APACHE_PROPERTIES_SQL;
      stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
      stmt.setString(1, apacheName);
      stmt.setString(2, apacheType);
      stmt.setString(3, webappName);
      stmt.setString(4, webappType);
      // The fifth bind picks the target property that holds the server's root: OracleHome for
      // oracle_apache, InstallHome for any other type.
      if (apacheType.equals("oracle_apache")) {
        stmt.setString(5, "OracleHome");
      } else {
        stmt.setString(5, "InstallHome");
      }
      cursor = stmt.executeQuery();
      // If several rows match, the last row's values win; if none match, emdUrl and apacheRoot
      // stay null and host becomes the empty string below.
      while (cursor.next()) {
        emdUrl = cursor.getString(1);
        host = cursor.getString(2);
        apacheRoot = cursor.getString(3);
        apacheModVersion = getEUMApacheModVersion(apacheName, apacheType, cursor.getString(4));
      }
      if (host == null) {
        host = "";
      }

      // getPlatformOS returns one of the two PLATFORM_TYPE constant instances, so this identity
      // comparison, and the same one in other methods, matches when the host's OS property starts
      // with Windows.
      platformOS = WebappApacheConfigData.getPlatformOS(conn, apacheName, apacheType);
      if (platformOS == PLATFORM_TYPE_WINDOWS) {
        // Backslashes become forward slashes so the path joins with the /bin and /ohs suffixes
        // used later, e.g. D:\web\apache becomes D:/web/apache.
        apacheRoot = apacheRoot.replace('\\', '/');
      }

      // For oracle_apache the queried property is the Oracle home, so it is kept in oracleHome and
      // the server root becomes its ohs subdirectory, e.g. /u01/home gives /u01/home/ohs; for
      // other types oracleHome stays empty.
      oracleHome = "";
      if (apacheType.equals("oracle_apache")) {
        oracleHome = apacheRoot;
        apacheRoot = oracleHome + "/ohs";
      }

      // Every later remote operation goes through this client for the agent URL read above.
      emdClient = EMDClient.createRemoteEMDClient(emdUrl);

      // The literal %emd_root% prefix is put in front of the chronos_setup.pl path in every remote
      // command, as %perlbin% is for the perl binary.
      emdRoot = "%emd_root%";

    } catch (SQLException e) {
      ex = e;
    } finally {
      JDBCUtil.close(conn, stmt, cursor);
    }

    if (ex != null) {
      throw new ServletException(ex.toString());
    }

    // Links and the cleared error state are set only after a successful load.
    prepareUrl(pageInfo);
    resetError();
  }

  /**
   * @return a String  which has "windows" or "unix"*/

  public static String getPlatformOS(OracleConnection con, String targetName, String targetType) {

    // Maps the OS property to one of two values: anything starting with Windows gives windows,
    // while a null property (no row or a SQL error) or any other value gives unix.
    String platformType = getPlatformType(con, targetName, targetType);
    if (platformType != null && platformType.startsWith("Windows")) {
      return PLATFORM_TYPE_WINDOWS;
    }

    return PLATFORM_TYPE_UNIX;
  }

  /**
   * Looks up the OS property of the host target whose name is the given target's host_name. SQL
   * errors are swallowed and give null, as does an empty result. Only the statement and result set
   * are closed here; the connection stays with the caller.
   */
  public static String getPlatformType(OracleConnection con, String targetName, String targetType) {
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    String getPlatformType = "SELECT tp.property_value FROM mgmt_target_properties tp, mgmt_targets tgt WHERE (tp.property_name = 'OS')   AND (tgt.target_type = 'host')   AND (tgt.target_name = (SELECT host_name   FROM mgmt_targets   WHERE (target_name = ?)     AND (target_type = ?)))   AND (tgt.target_guid = tp.target_guid) ";

    String platformType = null;
    try {
      stmt = (OraclePreparedStatement) con.prepareStatement(getPlatformType);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // rs will contain only 1 record.
      if (rs != null && rs.next())
        platformType = rs.getString(1);
    } catch (SQLException sqe) {
      platformType = null;
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return platformType;
  }

  private static String getEUMApacheModVersion(String targetName, String targetType,
      String targetVersion) {
    // default to 2.0

    String apacheModVersion = "2.0";

    if (targetVersion != null) {
      String version = "";
      if (targetType.equals("oracle_apache")) {
        if (targetVersion.length() >= 11 && targetVersion.startsWith("stdApache")) {
          version = targetVersion.substring(9, 11);
        } else if (targetVersion.length() >= 2) {
          version = targetVersion.substring(0, 2);
        }
        int versionInt = -1;
        try {
          versionInt = Integer.parseInt(version);
        } catch (NumberFormatException e) {
          /* ignore */}
        if (versionInt > 10)
          apacheModVersion = "2.2";
      } else {
        if (targetVersion.length() >= 3) {
          version = targetVersion.substring(0, 3);
          double versionDouble = -1.0d;
          try {
            versionDouble = Double.parseDouble(version);
          } catch (NumberFormatException e) {
            /* ignore */}
          if (versionDouble >= 2.2d)
            apacheModVersion = "2.2";
        }
      }
    }

    return apacheModVersion;
  }

  /*
   * Call chronos_setup.pl to get apache state
   */
  public void getApacheState(PageInfo pageInfo) {
    // Runs the state action and, on success, rebuilds the site rule data and the site table from
    // its output. hasPrivilege becomes true once the agent answers and is cleared when the output
    // reports a permission problem or the agent raises error id 62. A failure stores the whole
    // output as the error and leaves the previous site data as it was.
    String command = "%perlbin%/perl";
    String[] args = (new String[] { emdRoot + CHRONOS_SETUP_CMD, "apache", apacheRoot,
        "state", apacheModVersion });

    try {
      RemoteOperationResult result = emdClient.remoteOperation(userName, passWord, command, args,
          "");
      int exitVal = result.getExitVal();
      String result_string = result.getOutput();
      hasPrivilege = true;

      int errCode = resultContainsError(result_string);
      // Both checks matter: the script can exit 0 yet print a line resultContainsError rejects,
      // and a nonzero exit fails even with well-formed output.
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR) {
          hasPrivilege = false;
        }
        setError(result.getOutput());
        m_log.error(errorMsg);
        return;
      }

      String apacheState = null;
      // Output is split on CRLF or LF and the first line is skipped; each ApacheState <state> line
      // sets the state, the last one winning.
      String lines[] = result_string.split("(\r\n)|\n");
      for (int i = 1; i < lines.length; i++) {
        String tokens[] = lines[i].split(" ");
        if (tokens[0].equals(APACHE_STATE_HDR)) {
          apacheState = tokens[1];
        }
      }
      // Only enabled or disabled marks the module installed; a missing or blank state marks it not
      // installed, and any other value leaves apacheInstalled unchanged.
      if (apacheState == null || apacheState.equals("") || apacheState.trim().equals("")) {
        apacheInstalled = false;
      } else if (apacheState.equals("enabled") || apacheState.equals("disabled")) {
        apacheInstalled = true;
      }

      // prepareSiteList must run first, because initSiteTableData reads the maps, the disabled
      // list and the non-virtual host label it fills.
      prepareSiteList(pageInfo, result_string);
      initSiteTableData(pageInfo, apacheState);

    } catch (AgentException e) {
      // Error id 62 from the agent is treated as missing privilege; the exception message, or a
      // localized fallback, becomes the error.
      if (e != null && e.getErrorId() != null && e.getErrorId().equals("62")) {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null) {
        setError(e.getMessage());
      } else {
        setError(WebappStr.getMessage(pageInfo, "GET_APACHE_STATE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  /*
   * Prepare site list with their log file and urls information from chronos.conf
   */
  private void prepareSiteList(PageInfo pageInfo, String result_string) {
    // Builds three structures from the state output: siteUrlsList maps each site to its rules,
    // siteLogFileList maps a site to its log file, and disabledHostList names sites whose enabled
    // flag is NO. The script's nonVirtualHost site is stored under a localized label built from
    // host and port.
    siteUrlsList = new Hashtable();
    siteLogFileList = new Hashtable();
    disabledHostList = new ArrayList();

    String[] lines = result_string.split("(\r\n)|\n");
    // get the default port for non-virtual host
    for (int i = 1; i < lines.length; i++) {
      // Each ListeningPort line rebuilds the label, so the last one wins.
      String tokens[] = lines[i].split(" ");
      if (tokens[0].equals(LISTENING_PORT_HDR)) {
        String port = tokens[1];
        nonVirtualHostName = WebappStr.getMessage(pageInfo, "NON_VIRTUAL_HOST", new Object[] {
            host, port });
      }
    }
    // The non-virtual host always gets an entry, even with no rule lines, so it always gets a row
    // in the site table.
    siteUrlsList.put(nonVirtualHostName, new GenDataObjectList());

    // Every line after the first is read as <header> <site> ...; headers other than the three
    // handled below are ignored.
    for (int i = 1; i < lines.length; i++) {
      String tokens[] = lines[i].split(" ");
      String host_name = tokens[1];
      // replace the 'nonVirtualHost' with its real name if applicable
      if (host_name != null && host_name.equals(NON_VIRTUAL_HOST_HDR)) {
        host_name = nonVirtualHostName;
      }
      if (tokens[0].equals(CHRONOS_LOG_HDR)) {
        String log_name = tokens[2];
        siteLogFileList.put(host_name, log_name);
      } else if (tokens[0].equals(CHRONOS_ENABLED_HDR)) {
        String chronos_enabled = tokens[2];
        if (chronos_enabled.equals(NO)) {
          disabledHostList.add(host_name);
        }
      } else if (tokens[0].equals(CHRONOS_RULE_HDR)) {

        // A rule line with only header and site declares a site with no rules; it replaces any
        // list already collected for that site, so rules listed before it for the same site are
        // dropped.
        if (tokens.length == 2) {
          siteUrlsList.put(host_name, new GenDataObjectList());
        } else {
          // Full form is OracleEumRule <site> <type> <pattern> <YES|NO>, so a pattern cannot hold
          // spaces. Example: OracleEumRule nonVirtualHost PREFIX /shop YES becomes a row with EXP
          // /shop, EXPTYPE START and EXCLUDEORINCLUDE true under the localized non-virtual host
          // label.
          String exp_type = tokens[2];
          String exp = tokens[3];
          String include = tokens[4];

          DictionaryData eachUrlRule = new DictionaryData();
          eachUrlRule.put(EXP, exp);
          // Script type names map to the URL table's names: SUBSTRING to CONTAINS, PREFIX to
          // START, SUFFIX to END, REGEX to REGULAR; any other type leaves EXPTYPE unset.
          if (exp_type != null && exp_type.equals(SUBSTRING)) {
            eachUrlRule.put(EXPTYPE, CONTAINS);
          } else if (exp_type != null && exp_type.equals(PREFIX)) {
            eachUrlRule.put(EXPTYPE, START);
          } else if (exp_type != null && exp_type.equals(SUFFIX)) {
            eachUrlRule.put(EXPTYPE, END);
          } else if (exp_type != null && exp_type.equals(REGEX)) {
            eachUrlRule.put(EXPTYPE, REGULAR);
          }
          // Only YES means include; anything else becomes exclude.
          if (include != null && include.equals(YES)) {
            eachUrlRule.put(EXCLUDEORINCLUDE, INCLUDE);
          } else {
            eachUrlRule.put(EXCLUDEORINCLUDE, EXCLUDE);
          }
          // UNCHANGABLE is the string false, which lets setSelectedItemsList overwrite these rows
          // from the form.
          eachUrlRule.put(UNCHANGABLE, EXCLUDE);

          // Rules are appended in output order, which is also the order updateApacheConfiguration
          // writes them back.
          if (siteUrlsList.containsKey(host_name)) {
            GenDataObjectList urlsData = (GenDataObjectList) siteUrlsList.get(host_name);
            urlsData.addItem(eachUrlRule);
          } else {
            GenDataObjectList urlsData = new GenDataObjectList();
            urlsData.addItem(eachUrlRule);
            siteUrlsList.put(host_name, urlsData);
          }
        }
      }
    }
  }

  /*
   * Formulate site table data
   */
  private void initSiteTableData(PageInfo pageInfo, String apacheState) {
    // Rebuilds the site table: the non-virtual host row comes first, then one row per other key of
    // siteUrlsList in Hashtable enumeration order, which is unspecified. A site gets a row only
    // through a rule line, so one seen only in log file or enabled lines is not listed.
    HttpServletRequest request = pageInfo.getServletRequest();
    siteConfigTableData = new GenDataObjectList();
    // Four columns; name and monitoring status sort through comparators on SITE and
    // CHRONOS_ON_PER_SITE, while the enable and log file columns have none.
    ColumnInfo[] columnInfo = {
        new ColumnInfo(WebappStr.getMessage(pageInfo, "NAME_HDR"), WebappUtil.getComparator(
            SITE, true), true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "MONITORING_STATUS"), WebappUtil
            .getComparator(CHRONOS_ON_PER_SITE, true), true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "ENABLE_MONITORING"), null, true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "LOG_FILE_NAME"), null, true) };
    siteConfigTableData.setColumnInfo(columnInfo);

    DictionaryData row = null;
    String logFile;
    row = new DictionaryData();
    siteConfigTableData.addItem(row);
    row.put(SITE, nonVirtualHostName);

    ResourceBundle sDKUIMsgBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // A site shows as disabled when the server state is missing or disabled, or when its own flag
    // was NO; otherwise enabled. ENABLED_EUM holds a Boolean, which applyConfigData and
    // updateApacheConfiguration cast directly.
    if (apacheState == null || apacheState.equals(DISABLED)
        || disabledHostList.contains(nonVirtualHostName)) {
      row.put(CHRONOS_ON_PER_SITE, NO);
      row.put(CHRONOS_STAT_ICON, contextPath + "images/down.gif");
      row.put(CHRONOS_STAT_DESC, sDKUIMsgBundle.getString("DISABLED"));
      row.put(ENABLED_EUM, Boolean.FALSE);
    } else {
      row.put(CHRONOS_ON_PER_SITE, YES);
      row.put(CHRONOS_STAT_ICON, contextPath + "images/up.gif");
      row.put(CHRONOS_STAT_DESC, sDKUIMsgBundle.getString("ENABLED"));
      row.put(ENABLED_EUM, Boolean.TRUE);
    }

    // A site with no log file line gets an empty string, never null.
    logFile = (String) siteLogFileList.get(nonVirtualHostName);
    if (logFile != null) {
      row.put(LOG_FILE_NAME, logFile);
    } else {
      row.put(LOG_FILE_NAME, "");
    }

    for (Enumeration k = siteUrlsList.keys(); k.hasMoreElements();) {
      String site = (String) k.nextElement();
      // Already added as the first row.
      if (site.equals(nonVirtualHostName)) {
        continue;
      }

      row = new DictionaryData();
      siteConfigTableData.addItem(row);
      row.put(SITE, site);

      if (apacheState == null || apacheState.equals(DISABLED) || disabledHostList.contains(site)) {
        row.put(CHRONOS_ON_PER_SITE, NO);
        row.put(CHRONOS_STAT_ICON, contextPath + "images/down.gif");
        row.put(CHRONOS_STAT_DESC, sDKUIMsgBundle.getString("DISABLED"));
        row.put(ENABLED_EUM, Boolean.FALSE);
      } else {
        row.put(CHRONOS_ON_PER_SITE, YES);
        row.put(CHRONOS_STAT_ICON, contextPath + "images/up.gif");
        row.put(CHRONOS_STAT_DESC, sDKUIMsgBundle.getString("ENABLED"));
        row.put(ENABLED_EUM, Boolean.TRUE);
      }

      logFile = (String) siteLogFileList.get(site);
      if (logFile != null) {
        row.put(LOG_FILE_NAME, logFile);
      } else {
        row.put(LOG_FILE_NAME, "");
      }
    }

    // The block size drives paging through doGoto and getSiteConfigTableValue.
    siteConfigTableData.setBlockSize(SITE_TABLE_BLOCK_SIZE);
  }

  /*
   * Formulate URL table data for a particular site
   */
  public void initCurrentUrlsTableData(PageInfo pageInfo, int selectedIndex) {
    // Starts editing one site: the selected row's SITE names the site, and its rules are copied so
    // edits leave siteUrlsList alone until saveCurrentUrlsData. A fixed catch-all row (pattern .*,
    // REGULAR, included, unchangeable, selection disabled) is appended last; insertRow,
    // deleteUrlRow, moveUrl and saveCurrentUrlsData all depend on it staying the final row.
    currentUrlsTableData = new GenDataObjectList();
    currentSite = (String) ((DictionaryData) siteConfigTableData.getItem(selectedIndex))
        .selectValue(null, SITE);

    currentUrlsTableData = copyUrls((GenDataObjectList) (siteUrlsList.get(currentSite)));

    ColumnInfo[] columnInfo = {
        new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_PATTERN"), null, true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_PATTERN_TYPE"), null, true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "MONITOR"), null, true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "MOVE_UP_COL_TEXT"), null, true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "MOVE_DOWN_COL_TEXT"), null, true) };

    currentUrlsTableData.setColumnInfo(columnInfo);
    DictionaryData row = new DictionaryData();
    row.put(EXP, ".*");
    row.put(EXPTYPE, REGULAR);
    row.put(EXCLUDEORINCLUDE, INCLUDE);
    row.put(UNCHANGABLE, "true");
    row.put(SELECTION_DISABLED, "true");
    currentUrlsTableData.addItem(row);

    currentUrlsTableData.setBlockSize(URL_TABLE_BLOCK_SIZE);

    // The non-virtual host's header shows the plain host name instead of its localized label.
    if (!currentSite.equals(nonVirtualHostName)) {
      configURLHeader = WebappStr.getMessage(pageInfo, "URLS_TO_MONITOR",
          new Object[] { currentSite });
    } else {
      configURLHeader = WebappStr.getMessage(pageInfo, "URLS_TO_MONITOR", new Object[] { host });
    }

    // Builds the move handlers that carry each row's index.
    prepareUpDownEvents();
  }

  /**
   * Adds a rule with no pattern, type START and exclude next to a row. Before the current row,
   * index -1 inserts at 0 and any other index inserts at that index; after it, index 2 inserts at
   * 3 and a negative index inserts nothing.
   */
  public void insertRow(int index, boolean beforeCurrent) {
    DictionaryData row = new DictionaryData();
    row.put(EXPTYPE, START);
    row.put(EXCLUDEORINCLUDE, EXCLUDE);
    row.put(UNCHANGABLE, "false");

    if (beforeCurrent) {
      if (index == -1) {
        currentUrlsTableData.insertItem(row, ++index);
      } else {
        currentUrlsTableData.insertItem(row, index);
      }
    } else {
      if (index >= 0) {
        currentUrlsTableData.insertItem(row, ++index);
      }
    }
    prepareUpDownEvents();
  }

  /**
   * Any other index goes to removeItem; prepareUpDownEvents then renumbers the move handlers of
   * the rows that shifted.
   */
  public void deleteUrlRow(PageInfo pageInfo, int index) {
    // the last row with pattern '.*' cannot be deleted
    if (index != (currentUrlsTableData.getMax() - 1)) {
      currentUrlsTableData.removeItem(index);
    }
    prepareUpDownEvents();
  }

  /**
   * The catch-all row never moves and no row moves below it. With four rows (three rules plus
   * catch-all), i must be below 3, up needs i above 0, and down needs i below 2, so row 2 cannot
   * swap with row 3.
   */
  public void moveUrl(int i, boolean up) {
    if (currentUrlsTableData != null && i < currentUrlsTableData.getMax() - 1) {
      DictionaryData row = (DictionaryData) currentUrlsTableData.getActualItem(i);
      if (up && i > 0) {
        swapUrl(currentUrlsTableData, i, i - 1);
      } else if (!up && i < currentUrlsTableData.getMax() - 2) {
        swapUrl(currentUrlsTableData, i, i + 1);
      }
    }
    prepareUpDownEvents();
  }

  /**
   * Checks every row, catch-all included, and stores the list back for currentSite only when
   * hasError is unset, so an earlier unreset error also blocks the save. A blank pattern, type or
   * monitor flag is an error, as is a * in a pattern whose type is not REGULAR; the catch-all .*
   * passes because it is REGULAR. Each failing row overwrites errorMsg, so the last failure is
   * reported. The catch-all row is removed before storing, so siteUrlsList holds only real rules.
   */
  public void saveCurrentUrlsData(PageInfo pageInfo) {
    if (currentUrlsTableData != null && currentUrlsTableData.getMax() > 0) {
      for (int i = 0; i < currentUrlsTableData.getMax(); i++) {
        DictionaryData row = (DictionaryData) currentUrlsTableData.getActualItem(i);
        String exp = (String) (row.selectValue(null, EXP));
        String expType = (String) row.selectValue(null, EXPTYPE);
        String monitor = (String) row.selectValue(null, EXCLUDEORINCLUDE);
        if (exp == null || exp.equals("") || exp.trim().equals("")) {
          setError(WebappStr.getMessage(pageInfo, "URL_PATTERN_INVALID_ERROR"));
          m_log.error(errorMsg);
        } else if (expType == null || expType.equals("") || expType.trim().equals("")) {
          setError(WebappStr.getMessage(pageInfo, "URL_PATTERN_TYPE_INVALID_ERROR"));
          m_log.error(errorMsg);
        } else
          if (monitor == null || monitor.equals("") || monitor.trim().equals("")) {
          setError(WebappStr.getMessage(pageInfo, "URL_MONITOR_INVALID_ERROR"));
          m_log.error(errorMsg);
        } else if (exp.indexOf('*') != -1 && !expType.equals(REGULAR)) {
          setError(WebappStr.getMessage(pageInfo, "URL_PATTERN_FORMAT_ERROR"));
          m_log.error(errorMsg);
        }
      }
      if (!hasError && siteUrlsList != null) {
        currentUrlsTableData.removeActualItem(currentUrlsTableData.getMax() - 1);// remove the last
        // line which is to
        // capture the rest
        siteUrlsList.put(currentSite, currentUrlsTableData);
      }
    }
  }

  /**
   * Drops the edited copy; siteUrlsList keeps the last saved rules.
   */
  public void cancelCurrentUrlsData() {
    currentUrlsTableData = null;
    resetError();
  }

  /* Generate default chronos.conf */
  public void generateChronosConf(PageInfo pageInfo) {
    // Runs the chronosconf action; success changes no local state but hasPrivilege. Failures are
    // recorded as in getApacheState, with INSTALL_APACHE_ERROR as the fallback text.
    try {
      String command = "%perlbin%/perl";
      String[] args = (new String[] { emdRoot + CHRONOS_SETUP_CMD, "apache", apacheRoot,
          "chronosconf", apacheModVersion });

      RemoteOperationResult result = emdClient.remoteOperation(userName, passWord, command, args,
          "");

      int exitVal = result.getExitVal();
      hasPrivilege = true;

      int errCode = resultContainsError(result.getOutput());
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR) {
          hasPrivilege = false;
        }
        setError(result.getOutput());
        m_log.error(errorMsg);
        return;
      }

    } catch (AgentException e) {
      if (e != null && e.getErrorId() != null && e.getErrorId().equals("62")) {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null) {
        setError(e.getMessage());
      } else {
        setError(WebappStr.getMessage(pageInfo, "INSTALL_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  // install Apache module
  public void installApache(PageInfo pageInfo) {
    // Runs the install action; only a clean result sets apacheInstalled, which getConfigURL uses
    // to pick the site page over the install page.
    try {
      String command = "%perlbin%/perl";
      String[] args = (new String[] { emdRoot + CHRONOS_SETUP_CMD, "apache", apacheRoot, "install",
          apacheModVersion });

      RemoteOperationResult result = emdClient.remoteOperation(userName, passWord, command, args,
          "");

      int exitVal = result.getExitVal();
      hasPrivilege = true;

      int errCode = resultContainsError(result.getOutput());
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR) {
          hasPrivilege = false;
        }
        setError(result.getOutput());
        m_log.error(errorMsg);
        return;
      }

      apacheInstalled = true;
    } catch (AgentException e) {
      if (e != null && e.getErrorId() != null && e.getErrorId().equals("62")) {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null) {
        setError(e.getMessage());
      } else {
        setError(WebappStr.getMessage(pageInfo, "INSTALL_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  // uninstall Apache module
  public void uninstallApache(PageInfo pageInfo) {
    // Runs the uninstall action and, on success, marks the module not installed and drops the site
    // table, rule map and disabled list, so getApacheState must run again before sites can be
    // edited.
    try {
      String command = "%perlbin%/perl";
      String[] args = (new String[] { emdRoot + CHRONOS_SETUP_CMD, "apache", apacheRoot,
          "uninstall", apacheModVersion });

      // on Windows, stop apache before uninstalling chronos module
      if (platformOS == PLATFORM_TYPE_WINDOWS) {
        // configApache records its own error but does not stop the uninstall; a later failure
        // overwrites that message.
        configApache(pageInfo, "stop");
      }

      RemoteOperationResult result = emdClient.remoteOperation(userName, passWord, command, args,
          "");

      int exitVal = result.getExitVal();
      hasPrivilege = true;

      int errCode = resultContainsError(result.getOutput());
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR) {
          hasPrivilege = false;
        }
        setError(result.getOutput());
        return;
      }

      apacheInstalled = false;
      siteConfigTableData = null;
      siteUrlsList = null;
      disabledHostList = null;
    } catch (AgentException e) {
      if (e != null && e.getErrorId() != null && e.getErrorId().equals("62")) {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null) {
        setError(e.getMessage());
      } else {
        setError(WebappStr.getMessage(pageInfo, "UNINSTALL_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  public void restartApache(PageInfo pageInfo) {
    // Uses the same control command choice as any other configApache action.
    configApache(pageInfo, "restart");
  }

  public void configApache(PageInfo pageInfo, String configCmd) {
    // Runs a server control action such as stop or restart. An oracle_apache server whose Oracle
    // home has no /ade/ segment, in any case, goes through opmnctl, e.g. restart becomes opmnctl
    // restartproc ias-component=HTTP_Server; otherwise unix runs <root>/bin/apachectl restart and
    // windows runs <root>/bin/apache -k restart. Only the exit value is checked, not the output,
    // and hasPrivilege is set only after a zero exit.
    try {
      String command;
      String[] args;
      if (apacheType.equals("oracle_apache") && oracleHome.trim().toLowerCase().indexOf("/ade/") < 0) {
        command = oracleHome + "/opmn/bin/opmnctl";
        args = (new String[] { configCmd + "proc", "ias-component=HTTP_Server" });
      } else if (platformOS == PLATFORM_TYPE_UNIX) {
        command = apacheRoot + APACHE_CTRL_CMD;
        args = (new String[] { configCmd });
      } else {
        command = apacheRoot + APACHE_CTRL_CMD_WIN;
        args = (new String[] { "-k", configCmd });
      }

      RemoteOperationResult result = emdClient.remoteOperation(userName, passWord, command, args,
          "");

      int exitVal = result.getExitVal();
      String result_string = result.getOutput();

      if (exitVal != 0) {
        setError(result_string);
        return;
      }

      hasPrivilege = true;

    } catch (AgentException e) {
      if (e != null && e.getErrorId() != null && e.getErrorId().equals("62")) {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null) {
        setError(e.getMessage());
      } else {
        setError(WebappStr.getMessage(pageInfo, "RESTART_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  /**
   * Copies each site row's log file into siteLogFileList and decides whether
   * updateApacheConfiguration disables the module as a whole. An enabled site with a blank log
   * file ends the pass with an error, keeping earlier rows' updates and leaving disableAll
   * unchanged. disableAll becomes true only when every row is disabled: three rows all off give
   * true, three rows with one on give false.
   */
  public void applyConfigData(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    int length = siteConfigTableData.getMax();
    int number_of_disable = 0;
    int number_of_enable = 0;
    for (int i = 0; i < length; i++) {
      DictionaryData row = (DictionaryData) siteConfigTableData.getActualItem(i);
      // ENABLED_EUM must hold a Boolean here; initSiteTableData and setSelectedItemsList store it
      // that way.
      boolean enabledEum = ((Boolean) row.selectValue(null, ENABLED_EUM)).booleanValue();
      String logFileName = (String) row.selectValue(null, LOG_FILE_NAME);
      if (enabledEum) {
        number_of_enable++;
      } else {
        number_of_disable++;
      }
      if (enabledEum && (logFileName == null || logFileName.equals("")
          || logFileName.trim().equals(""))
          ) {
        setError(WebappStr.getMessage(pageInfo, "LOG_FILE_INVALID_ERROR"));
        return;
      }
      if (logFileName == null) {
        logFileName = "";
      }
      row.updateValue(null, LOG_FILE_NAME, logFileName);
      siteLogFileList.put((String) row.selectValue(null, SITE), logFileName);
    }
    // if all the sites in the apache are disabled for monitoring
    // then to disable apache for monitoring
    if (number_of_disable == siteConfigTableData.getMax()) {
      disableAll = true;
    } else {
      disableAll = false;
    }
  }

  public void updateApacheConfiguration(PageInfo pageInfo) {
    // Sends the settings to the host. With disableAll set it runs the disable action with no
    // input; otherwise it runs enable and passes newline-separated lines in the format
    // prepareSiteList reads: per site a log file line (only when set), an enabled line, and one
    // rule line per saved rule. The non-virtual host's localized label is written back as
    // nonVirtualHost.
    try {
      String command = "%perlbin%/perl";
      String inputs = "";
      String[] args;
      if (disableAll) {
        args = (new String[] { emdRoot + CHRONOS_SETUP_CMD, "apache", apacheRoot, "disable",
            apacheModVersion });
      } else {
        args = (new String[] { emdRoot + CHRONOS_SETUP_CMD, "apache", apacheRoot, "enable",
            apacheModVersion });
        String my_site, my_log_file, my_chronos_enabled, my_url_rule;
        GenDataObjectList my_urls;
        // fill inputv with log file, whether or not enable chronos and urls
        Vector inputv = new Vector();
        for (int i = 0; i < siteConfigTableData.getMax(); i++) {
          DictionaryData each_row = (DictionaryData) siteConfigTableData.getActualItem(i);
          my_site = (String) each_row.selectValue(null, SITE);
          String log_file = (String) each_row.selectValue(null, LOG_FILE_NAME);
          // Log file names are trimmed; a blank one leaves the site without a ChronosLogFile line.
          if (log_file != null && !log_file.equals("") && !log_file.trim().equals("")) {
            if (my_site != null && my_site.equals(nonVirtualHostName)) {
              my_log_file = CHRONOS_LOG_HDR + " " + NON_VIRTUAL_HOST_HDR + " " + log_file.trim();
            } else {
              my_log_file = CHRONOS_LOG_HDR + " " + my_site + " " + log_file.trim();
            }
            inputv.add(my_log_file);
          }
          String chronos_enabled;
          if (!((Boolean) each_row.selectValue(null, ENABLED_EUM)).booleanValue()) {
            chronos_enabled = NO;
          } else {
            chronos_enabled = YES;
          }
          if (my_site != null && my_site.equals(nonVirtualHostName)) {
            my_chronos_enabled = CHRONOS_ENABLED_HDR + " " + NON_VIRTUAL_HOST_HDR + " "
                + chronos_enabled;
          } else {
            my_chronos_enabled = CHRONOS_ENABLED_HDR + " " + my_site + " " + chronos_enabled;
          }
          inputv.add(my_chronos_enabled);

          // Rules come from siteUrlsList, so URL table edits reach the host only after
          // saveCurrentUrlsData; each site row has an entry there because the rows are built from
          // its keys.
          my_urls = (GenDataObjectList) siteUrlsList.get(my_site);
          for (int j = 0; j < my_urls.getMax(); j++) {
            DictionaryData each_url = (DictionaryData) my_urls.getActualItem(j);

            String each_exp = (String) each_url.selectValue(null, EXP);
            String each_exptype = (String) each_url.selectValue(null, EXPTYPE);
            // Reverses the mapping in prepareSiteList, but a missing or unknown type is written as
            // REGEX. Example: EXP /cart, EXPTYPE END and EXCLUDEORINCLUDE true for siteA gives
            // OracleEumRule siteA SUFFIX /cart YES.
            if (each_exptype != null && each_exptype.equals(CONTAINS)) {
              each_exptype = SUBSTRING;
            } else if (each_exptype != null && each_exptype.equals(END)) {
              each_exptype = SUFFIX;
            } else if (each_exptype != null && each_exptype.equals(START)) {
              each_exptype = PREFIX;
            } else {
              each_exptype = REGEX;
            }
            String each_monitor = (String) each_url.selectValue(null, EXCLUDEORINCLUDE);
            if (each_monitor != null && each_monitor.equals(INCLUDE)) {
              each_monitor = YES;
            } else {
              each_monitor = NO;
            }
            // my_site is swapped only after the log line, enabled line and rule lookup have used
            // the label, so the swap affects just the rule lines.
            if (my_site != null && my_site.equals(nonVirtualHostName)) {
              my_site = NON_VIRTUAL_HOST_HDR;
            }
            my_url_rule = CHRONOS_RULE_HDR + " " + my_site + " " + each_exptype + " " + each_exp
                + " " + each_monitor;
            inputv.add(my_url_rule);
          }
        }
        // Every line, the last included, ends with a newline.
        for (int i = 0; i < inputv.size(); i++) {
          inputs += (String) inputv.elementAt(i) + "\n";
        }
      }

      // inputs is empty for disable; for enable it carries the generated lines as the command's
      // input.
      RemoteOperationResult result = emdClient.remoteOperation(userName, passWord, command, args,
          inputs);

      int exitVal = result.getExitVal();
      String result_string = result.getOutput();
      hasPrivilege = true;

      int errCode = resultContainsError(result_string);
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR) {
          hasPrivilege = false;
        }
        setError(result_string);
        m_log.error(errorMsg);
        return;
      }

    } catch (AgentException e) {
      if (e != null && e.getErrorId() != null && e.getErrorId().equals("62")) {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null) {
        setError(e.getMessage());
      } else {
        setError(WebappStr.getMessage(pageInfo, "APPLY_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  /**
   * The page's value parameter is 1-based and start is 0-based: value 16 sets start 15. Any source
   * other than the site table pages the URL table. A missing or non-numeric value throws
   * NumberFormatException.
   */
  public void doGoto(PageInfo pageInfo, String sourceTable) {
    Map inParams = pageInfo.getQueryParams();
    String value = (String) inParams.get("value");
    int start = Integer.parseInt(value) - 1;
    if (SITE_TABLE_NAME.equals(sourceTable)) {
      siteConfigTableData.setStart(start);
    } else {
      currentUrlsTableData.setStart(start);
    }
  }

  /**
   * Builds the page links, each carrying apacheName and apacheType so the target pages can rebuild
   * this object. The monitoring configuration link gets the site page link as returnUrl, cut to
   * begin at webapp/apacheConfig so only its tail from that path on is passed.
   */
  private void prepareUrl(PageInfo pageInfo) {
    HashMap params = new HashMap(2);
    params.put("apacheName", apacheName);
    params.put("apacheType", apacheType);
    siteConfigURL = HomeUtil.getPageLink("webapp/apacheConfig", pageInfo, params);
    urlConfigURL = HomeUtil.getPageLink("webapp/apacheConfigURL", pageInfo, params);
    loginURL = HomeUtil.getPageLink("webapp/apacheConfigLogin", pageInfo, params);
    installApacheURL = HomeUtil.getPageLink("webapp/apacheInstall", pageInfo, params);
    restartApacheURL = HomeUtil.getPageLink("webapp/apacheRestart", pageInfo, params);

    HttpServletRequest request = pageInfo.getServletRequest();

    String siteConfigURLShort = HomeUtil.getPageLink("webapp/apacheConfig", pageInfo, params);
    siteConfigURLShort = siteConfigURLShort.substring(siteConfigURLShort.indexOf("webapp/apacheConfig"));

    params = new HashMap();
    params.put("target", apacheName);
    params.put("type", apacheType);
    params.put("returnUrl", siteConfigURLShort);
    monitorConfigURL = URLUtil.getURL(
        request.getContextPath() + request.getServletPath() + "/" + "admin/rep/emdConfig/targetConfig",
        params, null, true);

    // The end-to-end link starts without apacheRestarted; setE2EConfigURL adds it as true.
    params = new HashMap(1);
    params.put("compType", "oracle_webserver");
    e2eConfigURL = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
  }

  public void setE2EConfigURL(PageInfo pageInfo) {
    HashMap params = new HashMap(2);
    params.put("compType", "oracle_webserver");
    params.put("apacheRestarted", Boolean.TRUE.toString());
    e2eConfigURL = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
  }

  /**
   * Builds new rows holding only the four rule values, so edits to the copy leave the stored rows
   * untouched; move handlers are added later by prepareUpDownEvents.
   */
  private GenDataObjectList copyUrls(GenDataObjectList urlsData) {
    GenDataObjectList tmpUrlsData = new GenDataObjectList();
    for (int i = 0; i < urlsData.getMax(); i++) {
      DictionaryData each_url = (DictionaryData) urlsData.getActualItem(i);
      DictionaryData new_url = new DictionaryData();
      new_url.put(EXP, (String) each_url.selectValue(null, EXP));
      new_url.put(EXPTYPE, (String) each_url.selectValue(null, EXPTYPE));
      new_url.put(EXCLUDEORINCLUDE, (String) each_url.selectValue(null, EXCLUDEORINCLUDE));
      new_url.put(UNCHANGABLE, (String) each_url.selectValue(null, UNCHANGABLE));
      tmpUrlsData.addItem(new_url);
    }
    return tmpUrlsData;
  }

  /**
   * Exchanges two rows by position; an index outside 0 to getMax() minus 1 makes it a no-op.
   */
  private void swapUrl(GenDataObjectList urlsTable, int a, int b) {
    if (a < 0 || a >= urlsTable.getMax()) {
      return;
    }
    if (b < 0 || b >= urlsTable.getMax()) {
      return;
    }
    DictionaryData tmp = (DictionaryData) urlsTable.getActualItem(a);
    urlsTable.setItem((DictionaryData) urlsTable.getActualItem(b), a);
    urlsTable.setItem(tmp, b);
  }

  /**
   * Stores in each row the client handlers that submit the ApacheUrls form with a moveUp or
   * moveDown event and the row index as source, e.g. row 2 gets source:2. Because the index is
   * embedded, this must run after every insert, delete or move.
   */
  private void prepareUpDownEvents() {
    if (currentUrlsTableData != null) {
      for (int i = 0; i < currentUrlsTableData.getMax(); i++) {
        DictionaryData row = (DictionaryData) currentUrlsTableData.getActualItem(i);
        row.put("upImageOnClick",
            "submitForm('ApacheUrls', false, {'event':'moveUp',source:" + i + "})");
        row.put("downImageOnClick",
            "submitForm('ApacheUrls', false, {'event':'moveDown',source:" + i + "})");
      }
    }
  }

  /**
   * Takes the host user name and password from the request and, when both are non-blank, tests
   * them by running getApacheState, which sets hasPrivilege. A blank field records an error
   * without contacting the host. The values stay in fields for later remote actions until
   * clearPrivilege.
   */
  public void checkPrivilege(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    userName = request.getParameter("username");
    passWord = request.getParameter("password");

    if (userName == null || userName.trim().equals("")) {
      setError(WebappStr.getMessage(pageInfo, "EMPTY_USERNAME_ERROR"));
      m_log.error(errorMsg);
      return;
    }

    if (passWord == null || passWord.trim().equals("")) {
      setError(WebappStr.getMessage(pageInfo, "EMPTY_PASSWORD_ERROR"));
      m_log.error(errorMsg);
      return;
    }
    getApacheState(pageInfo);
  }

  /**
   * Forgets the password and the privilege but keeps the user name, which getUserName still
   * returns.
   */
  public void clearPrivilege() {
    passWord = null;
    hasPrivilege = false;
  }

  private int resultContainsError(String result) {
    int err_code = NO_ERROR;

    // Empty output counts as an error, because splitting an empty string gives one empty line;
    // trailing newlines are dropped by split and add no lines.
    String[] lines = result.split("(\r\n)|\n");
    for (int i = 0; i < lines.length; i++) {
      if (!lines[i].startsWith("Configuring apache") && !lines[i].startsWith(CHRONOS_LOG_HDR)
          && !lines[i].startsWith(CHRONOS_RULE_HDR) && !lines[i].startsWith(CHRONOS_ENABLED_HDR)
          && !lines[i].startsWith(APACHE_STATE_HDR) && !lines[i].startsWith(LISTENING_PORT_HDR)) {
        err_code = GENERAL_ERROR;
        if (lines[i].toLowerCase().indexOf("check permissions") >= 0
            || lines[i].toLowerCase().indexOf("not writable") >= 0) {
          err_code = NO_PRIV_ERROR;
          break;
        }
      } else {
        String tokens[] = lines[i].split(" ");
        if (tokens[0].equals(CHRONOS_RULE_HDR) && tokens.length != 2 && tokens.length != 5) {
          err_code = GENERAL_ERROR;
        } else if (tokens[0].equals(CHRONOS_LOG_HDR) && tokens.length != 3) {
          err_code = GENERAL_ERROR;
        } else if (tokens[0].equals(CHRONOS_ENABLED_HDR) && tokens.length != 3) {
          err_code = GENERAL_ERROR;
        } else if (tokens[0].equals(APACHE_STATE_HDR) && tokens.length != 2) {
          err_code = GENERAL_ERROR;
        } else if (tokens[0].equals(LISTENING_PORT_HDR) && tokens.length != 2) {
          err_code = GENERAL_ERROR;
        }
      }
    }
    return err_code;
  }

  public void resetError() {
    hasError = false;
    errorMsg = null;
  }

  /**
   * Only the latest message is kept; hasError stays true until resetError.
   */
  private void setError(String errMsg) {
    hasError = true;
    errorMsg = errMsg;
  }

  public void setErrorTypeMsg(String errTypeMsg) {
    errorTypeMsg = errTypeMsg;
  }

  public void resetLoginWarning() {
    loginWarning = false;
  }

  public void setLoginWarning() {
    loginWarning = true;
  }

  public void setInstalledNotRestarted() {
    installedNotRestarted = true;
  }

  public void setBeforeRestartEvent(String event) {
    beforeRestartEvent = event;
  }

  public void setConfirmationMsg(String message) {
    confirmationMsg = message;
  }

  public void setSelectedItemsList(PageInfo pageInfo, String sourceTable) {
    // Reads per-row form values, with neither bulk flag set.
    setSelectedItemsList(pageInfo, sourceTable, false, false);
  }

  /**
   * Copies form input back into a table. For the site table, enableAll or disableAll sets every
   * row's ENABLED_EUM without reading the form; otherwise each submitted row reads parameters
   * named like siteConfigTable:enableEum:0, where 1 means enabled, and siteConfigTable:logFile:0,
   * a missing log file being stored as empty. Any other table name updates the URL table.
   */
  public void setSelectedItemsList(PageInfo pageInfo, String sourceTable, boolean enableAll,
      boolean disableAll) {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The data set is used only for its length, the number of submitted rows of that table.
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, sourceTable);
    int length = dataSet.getLength();
    if (SITE_TABLE_NAME.equals(sourceTable)) {
      if (siteConfigTableData == null) {
        return;
      }
      if (enableAll) {
        for (int i = 0; i < siteConfigTableData.getMax(); i++) {
          DictionaryData row = (DictionaryData) siteConfigTableData.getActualItem(i);
          row.put(ENABLED_EUM, Boolean.TRUE);
        }
      } else if (disableAll) {
        for (int i = 0; i < siteConfigTableData.getMax(); i++) {
          DictionaryData row = (DictionaryData) siteConfigTableData.getActualItem(i);
          row.put(ENABLED_EUM, Boolean.FALSE);
        }
      } else {
        for (int i = 0; i < length; i++) {
          DictionaryData row = (DictionaryData) siteConfigTableData.getItem(i);
          String enableOrNot = request.getParameter(SITE_TABLE_NAME + ":" + "enableEum" + ":" + i);
          String logFileName = request.getParameter(SITE_TABLE_NAME + ":" + LOG_FILE + ":" + i);
          boolean enabledEum;
          if (enableOrNot != null && enableOrNot.equals("1")) {
            enabledEum = true;
          } else {
            enabledEum = false;
          }
          if (logFileName == null) {
            logFileName = "";
          }
          // enabledEum is boxed to a Boolean, the type applyConfigData casts to.
          row.put(ENABLED_EUM, enabledEum);
          row.put(LOG_FILE_NAME, logFileName);
        }
      }
    } else {
      if (currentUrlsTableData == null) {
        return;
      }
      // URL rows read urlConfigTable:urlPattern:i, patternType:i and monitor:i; a checked monitor
      // box sends on and is stored as true (include), anything else as false.
      for (int i = 0; i < length; i++) {
        DictionaryData row = (DictionaryData) currentUrlsTableData.getItem(i);
        String exp = request.getParameter(URL_TABLE_NAME + ":" + URL_PATTERN + ":" + i);
        String expType = request.getParameter(URL_TABLE_NAME + ":" + PATTERN_TYPE + ":" + i);
        String monitor = request.getParameter(URL_TABLE_NAME + ":" + MONITOR + ":" + i);
        if (monitor != null && monitor.equals("on")) {
          monitor = "true";
        } else {
          monitor = "false";
        }
        if (exp == null) {
          exp = "";
        }
        if (expType == null) {
          expType = "";
        }
        // Rows whose UNCHANGABLE is anything but false, such as the catch-all row, keep their
        // values.
        if (((String) row.selectValue(null, UNCHANGABLE)).equals("false")) {
          row.put(EXP, exp);
          row.put(EXPTYPE, expType);
          row.put(EXCLUDEORINCLUDE, monitor);
        }
      }

      currentUrlsTableData.setBlockSize(URL_TABLE_BLOCK_SIZE);
    }
  }

  public String getConfigApacheHeader() {
    return configApacheHeader;
  }

  public String getConfigURLHeader() {
    return configURLHeader;
  }

  public String getConfigLoginHeader() {
    return configLoginHeader;
  }

  public String getConfigTableHeader() {
    return configTableHeader;
  }

  public String getApacheName() {
    return apacheName;
  }

  public String getApacheType() {
    return apacheType;
  }

  public boolean getApacheInstalled() {
    return apacheInstalled;
  }

  public String getConfirmationMsg() {
    return confirmationMsg;
  }

  /**
   * Formats in the order of the five URL table columns: widths of 30, 25 and three times 15
   * percent add to 100, and the last three columns are drawn as icon buttons.
   */
  public DataObjectList getUrlsTableColFormat() {
    ListDataObjectList urlsColFormat = new ListDataObjectList();
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "30%");
    urlsColFormat.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "25%");
    urlsColFormat.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "15%");
    urlsColFormat.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "15%");
    urlsColFormat.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "15%");
    urlsColFormat.addItem(column);
    return urlsColFormat;
  }

  public Boolean getHasError() {
    return hasError;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public Boolean getLoginWarning() {
    return loginWarning;
  }

  public Boolean getHasPrivilege() {
    return hasPrivilege;
  }

  public GenDataObjectList getSiteConfigTableData() {
    return siteConfigTableData;
  }

  public GenDataObjectList getCurrentUrlsTableData() {
    return currentUrlsTableData;
  }

  /**
   * Null until the site table is built, e.g. before getApacheState succeeds or after uninstall.
   */
  public DataObjectList getSiteConfigTableHeaderData() {
    if (siteConfigTableData != null) {
      return siteConfigTableData.getColumnData();
    }
    return null;
  }

  public DataObjectList getUrlsTableHeaderData() {
    if (currentUrlsTableData != null) {
      return currentUrlsTableData.getColumnData();
    }
    return null;
  }

  /**
   * Icon paths are built on contextPath, which ends in a slash.
   */
  public String getStatUpIcon() {
    return (contextPath + "images/up.gif");
  }

  public String getStatDownIcon() {
    return (contextPath + "images/down.gif");
  }

  public String getWarningIcon() {
    return (contextPath + "images/warning.gif");
  }

  public String getRefreshIcon() {
    return (contextPath + "images/refresh.gif");
  }

  /**
   * The move icons come from the sdk image folder instead.
   */
  public String getMoveUpIcon() {
    return (contextPath + "sdk/images/moveup_enabled.gif");
  }

  public String getMoveDownIcon() {
    return (contextPath + "sdk/images/movedown_enabled.gif");
  }

  public String getSiteConfigURL() {
    return (siteConfigURL);
  }

  public String getUrlConfigURL() {
    return (urlConfigURL);
  }

  public String getLoginURL() {
    return (loginURL);
  }

  public String getReloadURL() {
    return (reloadURL);
  }

  public String getE2EConfigURL() {
    return (e2eConfigURL);
  }

  public String getMonitorConfigURL() {
    return (monitorConfigURL);
  }

  public String getInstallApacheURL() {
    return (installApacheURL);
  }

  public String getRestartApacheURL() {
    return (restartApacheURL);
  }

  /**
   * Chooses the entry page: a pending login warning sends the user to the login page first, then
   * an installed module leads to the site page, else to the install page.
   */
  public String getConfigURL() {
    if (loginWarning) {
      return loginURL;
    }

    if (apacheInstalled) {
      return siteConfigURL;
    } else {
      return installApacheURL;
    }
  }

  public String getHost() {
    return host;
  }

  public String getMonitorConfigLinkText() {
    return monitorConfigLinkText;
  }

  public Boolean getInstalledNotRestarted() {
    return installedNotRestarted;
  }

  public String getBeforeRestartEvent() {
    return beforeRestartEvent;
  }

  public String getUserName() {
    return userName;
  }

  /**
   * Reports the 1-based first row shown, the inverse of doGoto: start 15 gives 16, and 0 when
   * there is no table.
   */
  public int getSiteConfigTableValue() {
    if (siteConfigTableData == null) {
      return 0;
    } else {
      return (siteConfigTableData.getStart() + 1);
    }
  }

  public int getUrlsTableValue() {
    if (currentUrlsTableData == null) {
      return 0;
    } else {
      return (currentUrlsTableData.getStart() + 1);
    }
  }

  /**
   * Gives 1 rather than 0 when there is no table.
   */
  public int getSiteConfigTableMaxValue() {
    if (siteConfigTableData == null) {
      return 1;
    } else {
      return siteConfigTableData.getMax();
    }
  }

  public int getUrlsTableMaxValue() {
    if (currentUrlsTableData == null) {
      return 1;
    } else {
      return currentUrlsTableData.getMax();
    }
  }

  public int getSiteConfigTableBlockSize() {
    return SITE_TABLE_BLOCK_SIZE;
  }

  public int getUrlsTableBlockSize() {
    return URL_TABLE_BLOCK_SIZE;
  }

  public String getErrorTypeMsg() {
    return errorTypeMsg;
  }

  /**
   * Errors are logged right after setError, so errorMsg is the logged text.
   */
  private static final Category m_log = Category.getInstance("console.csm.target");

  // Page, Table, Button header labels
  private String configApacheHeader;
  private String configURLHeader;
  private String configLoginHeader;
  private String configTableHeader;
  private String apacheName;
  private String apacheType;
  /**
   * Set from the state output and by install and uninstall; picks the site page or the install
   * page.
   */
  private boolean apacheInstalled;
  /**
   * Holds one of the PLATFORM_TYPE constant instances, compared by identity.
   */
  private String platformOS;
  private String contextPath;
  /**
   * Localized label for the server's main host, used as its key in the maps and tables and turned
   * back into nonVirtualHost when writing to the host.
   */
  private String nonVirtualHostName;
  /**
   * Host name from the repository, empty when none was found.
   */
  private String host;

  // Error msg
  private boolean hasError;
  private String errorMsg;
  private String errorTypeMsg;

  // has privilege to operate on remote host
  private boolean hasPrivilege;

  // warn user to re-login before any modification to apache
  private boolean loginWarning;

  // tables
  private Hashtable siteUrlsList;
  /**
   * Site label to log file name; applyConfigData also writes it.
   */
  private Hashtable siteLogFileList;
  /**
   * Rows hold SITE, CHRONOS_ON_PER_SITE, the status icon and text, a Boolean ENABLED_EUM and
   * LOG_FILE_NAME.
   */
  private GenDataObjectList siteConfigTableData;
  /**
   * Editable copy of currentSite's rules plus the catch-all row; null when no site is being
   * edited.
   */
  private GenDataObjectList currentUrlsTableData;
  private String currentSite;
  /**
   * Site labels whose enabled flag was NO in the last state output.
   */
  private ArrayList disabledHostList;

  // Page links
  private String siteConfigURL;
  private String urlConfigURL;
  private String loginURL;
  private String reloadURL;
  private String e2eConfigURL;
  private String monitorConfigURL;
  private String installApacheURL;
  private String restartApacheURL;

  /**
   * Client for the agent of the host that runs the server.
   */
  private EMDClient emdClient;
  private String oracleHome;
  private String emdRoot;
  /**
   * Server root, with forward slashes on windows; for oracle_apache, the ohs directory under
   * oracleHome.
   */
  private String apacheRoot;
  /**
   * 2.0 or 2.2, passed as the last argument of every chronos_setup.pl call.
   */
  private String apacheModVersion;
  private String userName;
  /**
   * Kept in memory across requests until clearPrivilege.
   */
  private String passWord;
  private String refreshTime;
  private String monitorConfigLinkText;

  private boolean installedNotRestarted;
  private String beforeRestartEvent;
  private String confirmationMsg;
  /**
   * Set by applyConfigData; tells updateApacheConfiguration to disable instead of enable.
   */
  private boolean disableAll;

  // table column names
  private static final String SITE = "site";
  private static final String CHRONOS_ON_PER_SITE = "chronosOnPerSite";
  private static final String CHRONOS_STAT_ICON = "chronosStatIcon";
  private static final String CHRONOS_STAT_DESC = "chronosStatDesc";
  private static final String ENABLED_EUM = "enabledEum";
  private static final String LOG_FILE_NAME = "logFileName";
  private static final String LOG_FILE = "logFile";
  private static final String URL_PATTERN = "urlPattern";
  private static final String PATTERN_TYPE = "patternType";
  private static final String MONITOR = "monitor";

  private static final String EXP = "EXP";
  private static final String EXPTYPE = "EXPTYPE";
  private static final String EXCLUDEORINCLUDE = "EXCLUDEORINCLUDE";
  /**
   * Holds true or false as strings; only false lets form input change a row.
   */
  private static final String UNCHANGABLE = "unchangable";
  private static final String SELECTION_DISABLED = "disabled";

  private static final String SITE_TABLE_NAME = "siteConfigTable";
  private static final String URL_TABLE_NAME = "urlConfigTable";

  // Various label strings
  private static final String ENABLED = "enabled";
  private static final String DISABLED = "disabled";
  private static final String YES = "YES";
  private static final String NO = "NO";
  /**
   * Monitor flags are the strings true and false, matching the values setSelectedItemsList stores
   * from the checkbox.
   */
  private static final String EXCLUDE = "false";
  private static final String INCLUDE = "true";
  /**
   * Pattern type names used by the URL table.
   */
  private static final String START = "START";
  private static final String END = "END";
  private static final String CONTAINS = "CONTAINS";
  private static final String REGULAR = "REGULAR";
  /**
   * Pattern type names used in the setup script's output and input.
   */
  private static final String PREFIX = "PREFIX";
  private static final String SUFFIX = "SUFFIX";
  private static final String SUBSTRING = "SUBSTRING";
  private static final String REGEX = "REGEX";

  /**
   * Public because getPlatformOS hands these exact instances to other callers.
   */
  public static final String PLATFORM_TYPE_UNIX = "unix";
  public static final String PLATFORM_TYPE_WINDOWS = "windows";

  // Remote commands
  private static final String CHRONOS_SETUP_CMD = "/bin/chronos_setup.pl";
  private static final String APACHE_CTRL_CMD = "/bin/apachectl";
  private static final String APACHE_CTRL_CMD_WIN = "/bin/apache";
  private static final String PERL_CMD = "%perlbin%/perl";

  // Error code
  private static final int NO_ERROR = 0;
  /**
   * Result codes of resultContainsError; only NO_PRIV_ERROR clears hasPrivilege.
   */
  private static final int GENERAL_ERROR = 1;
  private static final int NO_PRIV_ERROR = 2;

  // Strings for parsing chronos.conf
  private static final String CHRONOS_RULE_HDR = "OracleEumRule";
  private static final String CHRONOS_LOG_HDR = "ChronosLogFile";
  private static final String CHRONOS_ENABLED_HDR = "OracleEumEnabled";
  private static final String APACHE_STATE_HDR = "ApacheState";
  /**
   * Site name the script uses for the server's main host.
   */
  private static final String NON_VIRTUAL_HOST_HDR = "nonVirtualHost";
  private static final String LISTENING_PORT_HDR = "ListeningPort";

  /**
   * Rows per page for the site table and the URL table.
   */
  private static final int SITE_TABLE_BLOCK_SIZE = 15;
  private static final int URL_TABLE_BLOCK_SIZE = 25;

  // SQL to get apache props
  private static final String GET_APACHE_PROPERTIES_SQL = "SELECT t.emd_url, t.host_name, tp1.property_value, tp2.property_value FROM mgmt_targets t, mgmt_target_properties tp1, mgmt_target_properties tp2 "
      + "WHERE t.target_name = ? AND t.target_type = ?"
      + " AND t.target_guid in (  "
      + "SELECT mta.assoc_target_guid   "
      + "FROM mgmt_targets mt, mgmt_target_assocs mta, mgmt_target_assoc_defs def   "
      + "WHERE mt.target_name = ?   AND mt.target_type = ?   AND mt.target_guid = mta.source_target_guid   "
      + "AND mta.assoc_guid = def.assoc_guid   "
      + "AND def.assoc_def_name = 'supports_eum_on') "
      + "AND t.target_guid = tp1.target_guid AND tp1.property_name = ?"
      + "AND t.target_guid = tp2.target_guid AND tp2.property_name = 'version'";

  /**
   * The same query as the one built inside getPlatformType: the OS property of the host target
   * named by a target's host_name.
   */
  private static final String getPlatformType = "SELECT tp.property_value FROM mgmt_target_properties tp, mgmt_targets tgt"
      + " WHERE (tp.property_name = 'OS')"
      + "   AND (tgt.target_type = 'host')"
      + "   AND (tgt.target_name = (SELECT host_name"
      + "   FROM mgmt_targets"
      + "   WHERE (target_name = ?)"
      + "     AND (target_type = ?)))"
      + "   AND (tgt.target_guid = tp.target_guid) ";
}
