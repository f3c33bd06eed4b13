/*
 * Backs the page that switches Forms end-user monitoring logging on or off for each site of an
 * Apache target linked to a Forms application. The constructor reads the Apache name and type from
 * the request and queries the repository for the agent URL, host, home and version, then derives
 * the Apache root and builds the page links. checkPrivilege stores the login and calls
 * getApacheState, which runs a setup script through the agent and parses its output into the
 * sitesList Hashtable and a paged table. setSelectedItemsList and applyConfigData copy page edits
 * into the table and then into sitesList, and updateConfigData sends sitesList back to the script.
 * Failures after construction are recorded through setError rather than thrown, and the getters
 * expose all state to the page.
 */
package oracle.sysman.eml.formsapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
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
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.WebappApacheConfigData;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FormsApacheConfigData 
  implements FormsappConstants {

  /**
   * contextPath is set before anything else because initSiteTableData prefixes the status icon
   * paths with it. init must run before prepareUrl, which reads apacheName and apacheType.
   * Privilege starts false and only a successful getApacheState raises it.
   */
  public FormsApacheConfigData(PageInfo pageInfo)
    throws IOException, ServletException {
    HttpServletRequest   request = pageInfo.getServletRequest();
    ServletContext      context = pageInfo.getServletContext();    
    contextPath = EMServletUtil.getContextPath(context) + "/";
    init(pageInfo);
    prepareUrl(pageInfo);
    hasPrivilege = false;
  }

  /*----------------------------------------------------------*/
  /*                       Initialization                     */
  /*----------------------------------------------------------*/
  private void init(PageInfo pageInfo)
    throws IOException, ServletException {
    
    HttpServletRequest request = pageInfo.getServletRequest();

    // Both parameters are required: apacheType is compared with "oracle_apache" without a null
    // check, and both values are bound into the query.
    apacheName        = request.getParameter("apacheName"); 
    apacheType        = request.getParameter("apacheType");

    configFormsApacheHeader =
      FormsappStr.getMessage(pageInfo, "CONF_FORMSAPP_APACHE", new Object[] {apacheName});

    configFormsApacheLoginHeader =
    WebappStr.getMessage(pageInfo, "CONF_APACHE_LOGIN",new Object[] {this.apacheName});

    configTableHeader  = WebappStr.getMessage(pageInfo, "SITES");

    // The JDBC handles are declared outside the try so the finally block can close them, and any
    // SQLException is held in ex so it is rethrown only after cleanup.
    OracleConnection                 conn = null;
    OraclePreparedStatement          stmt = null;
    ResultSet                        cursor = null;
    Exception                        ex = null;
    String                           emdUrl = null;        
    
    try {
      String formsappName = request.getParameter("target");
      String formsappType = request.getParameter("type");

      // Bind order matches the query: 1 and 2 are the Apache name and type, 3 and 4 the Forms
      // target from "target" and "type", 5 the home property name and 6 the version property name.
      conn = HomeUtil.getConnection(pageInfo);
      String sql = (String)GET_APACHE_PROPERTIES_SQL;
      stmt = (OraclePreparedStatement )conn.prepareStatement(sql);
      stmt.setString(1, this.apacheName);
      stmt.setString(2, this.apacheType);
      stmt.setString(3,formsappName); 
      stmt.setString(4,formsappType);
 
      // An oracle_apache target stores its home under the property OracleHome, while any other
      // type uses InstallHome.
      if(this.apacheType.equals("oracle_apache"))
      {
        stmt.setString(5, "OracleHome");
      }
      else
      {
        stmt.setString(5, "InstallHome");
      }
      stmt.setString(6, "version");             
      
      cursor = (ResultSet)stmt.executeQuery();
    
      // These empty defaults keep the fields non-null when the query returns no row.
      emdUrl = "";
      this.host = "";
      this.oracleHome = "";
      this.version="";
      
      // Each row overwrites the previous values, so if several associated Apache rows match, the
      // last one read wins.
      while (cursor.next()) 
      {
        emdUrl = cursor.getString(1);
        this.host       = cursor.getString(2);
        this.oracleHome = cursor.getString(3);
        this.version    = cursor.getString(4);
      }
      platformOS = WebappApacheConfigData.getPlatformOS(conn, apacheName, apacheType);
      if(platformOS == "windows")
      {
        // Backslashes become forward slashes so the "/..." suffixes appended later form one
        // consistent path, e.g. "C:\oh" becomes "C:/oh" and the root becomes
        // "C:/oh/Apache/Apache".
        this.oracleHome = this.oracleHome.replace('\\', '/');
      }
      // Worked case: with home "/u01/oh", a version containing "stdapache" in any case gives
      // "/u01/oh/ohs" and any other version gives "/u01/oh/Apache/Apache". For a non-Oracle Apache
      // the home itself is the root.
      if(apacheType.equals("oracle_apache"))
      {
        if(version.toLowerCase().indexOf("stdapache") >=0 )
           this.apacheRoot = this.oracleHome+"/ohs";
        else
           this.apacheRoot = this.oracleHome+"/Apache/Apache";               
      }
      else
      {
        this.apacheRoot = this.oracleHome;
      }
      
      // Every later remote operation goes through this client, which is built from the emd_url
      // column of the last row read.
      emdClient = EMDClient.createRemoteEMDClient (emdUrl);
      // The token is kept literally as "%emd_root%" and is prefixed to the script path in each
      // command rather than being resolved here.
      emdRoot = "%emd_root%";
      
    } 
    catch (SQLException e) 
    {
        ex = e;
    }
    finally
    {
        JDBCUtil.close(conn, stmt, cursor);
    } 

    // Only the exception's toString text is carried into the ServletException.
    if(ex != null) 
    {
      throw new ServletException(ex.toString());
    }    
  }


  /**
   * Private method to prepare the page parameters mostly urls for all the nextActions
   * in this page. 
   */
  private void prepareUrl(PageInfo pageInfo) {
    
    /* for view */
    HashMap params = new HashMap(2);
    // This map is shared by the three formsapp links, so each link carries the same apacheName and
    // apacheType.
    params.put("apacheName",apacheName);
    params.put("apacheType",apacheType);
        
    this.apacheConfigURL =
    		HomeUtil.getPageLink((String)"formsapp/formsApacheConfig", pageInfo, params);
    this.apacheRestartURL =
      HomeUtil.getPageLink((String)"formsapp/formsApacheRestart", pageInfo, params);
    this.apacheLoginURL = 
      HomeUtil.getPageLink((String)"formsapp/formsApacheLogin", pageInfo, params);

    HttpServletRequest request = pageInfo.getServletRequest();
    // The link is cut so it starts at "formsapp/formsApacheConfig" and everything before that
    // segment is dropped. The monitoring configuration page receives this shorter form as its
    // returnUrl.
    String apacheConfigURLShort = 
      HomeUtil.getPageLink((String)"formsapp/formsApacheConfig", pageInfo, params);
    apacheConfigURLShort = 
      apacheConfigURLShort.
            substring(apacheConfigURLShort.indexOf("formsapp/formsApacheConfig"));
    
    params = new HashMap();
    // Here "target" and "type" name the Apache itself, not the Forms target that the request's own
    // "target" parameter names.
    params.put("target", apacheName);
    params.put("type", apacheType);
    params.put("returnUrl", apacheConfigURLShort); 
    // The URL is assembled from the request's context and servlet paths plus the
    // admin/rep/emdConfig/targetConfig path.
    this.monitorConfigURL = 
       URLUtil.getURL(request.getContextPath() + request.getServletPath() +
                      "/" + "admin/rep/emdConfig/targetConfig",
                      params, null, true);
    //page link text for to go to monitor config page
    monitorConfigLinkText = 
              WebappStr.getMessage(pageInfo, "APACHE_MONITOR_CONF", new Object[] {apacheName});

    /* for e2e */
    params = new HashMap(1);
    // The end-to-end link carries only compType. setE2EConfigURL rebuilds it with an extra
    // apacheRestarted flag.
    params.put("compType", "oracle_webserver");
    this.e2eConfigURL =
      HomeUtil.getPageLink((String)"webapp/webappURLConf", pageInfo, params);
  }

  /*----------------------------------------------------------*/
  /*                       Public Method                      */
  /*----------------------------------------------------------*/
  /**
   * Get the status of eum data logic per site.
   * Invokes a perscript through emdclient function and 
   * load data in table data. 
   */
  public void getApacheState(PageInfo pageInfo) {    
    // The agent runs "perl <emdRoot>/bin/chronos_setup.pl apache <apacheRoot> formsState" with
    // empty standard input. Its output lists the listening port and one FormsEUMLogFile line per
    // site.
    String       command   = PERL_CMD;
    String[]     args      = new String[4];
    
    args[0] = emdRoot + CHRONOS_SETUP_CMD; 
    args[1] = "apache";
    args[2] = this.apacheRoot ;
    args[3] = "formsState";    
    try {      
      // The credentials are the ones checkPrivilege stored. When they are null because no login
      // has happened, they are passed through as is.
      RemoteOperationResult  result = 
        emdClient.
        remoteOperation(userName,passWord, command, args, "");                 
      int exitVal = result.getExitVal();
      String result_string = result.getOutput();
      //no exception occured, we have enough password to apply changes.
      hasPrivilege = true;
      //check for result for any errors.
      int errCode = resultContainsError(result_string);
      // The call fails if the exit code is non-zero or if resultContainsError rejects any output
      // line. The raw output then becomes the error text, and the site list and table are left as
      // they were.
      if(exitVal != 0 || errCode != NO_ERROR) 
      {
        if(errCode == NO_PRIV_ERROR)
        {
          // hasPrivilege was set true just above and falls back to false only when the output
          // matched one of the permission phrases.
          hasPrivilege = false;
        }
        setError(result.getOutput());
        m_log.error(errorMsg);
      }
      else
      {
        //prepare the list of sites.
        prepareSitesList(pageInfo,result_string);
        //init table.
        initSiteTableData(pageInfo);
      }            
    } catch (AgentException e) {
      // An agent error with id "62" is treated as a privilege failure. Any other agent error
      // leaves hasPrivilege unchanged.
      if (e != null && e.getErrorId() != null && 
          e.getErrorId().equals("62"))
      {
        hasPrivilege = false;
      }
      
      // When the exception has no message, a localized generic state error is shown instead.
      if (e != null && e.getMessage() != null)
      {
        setError(e.getMessage());
      }
      else
      {
        setError(WebappStr.getMessage(pageInfo, "GET_APACHE_STATE_ERROR"));
      }
      m_log.error(errorMsg);
    }
  }

  /**
   * Private method to prepare the sites list from the standard output 
   */
  private void prepareSitesList(PageInfo pageInfo, String result_string) {
    // A fresh Hashtable is created on each call, so edits that were applied but not sent are
    // discarded.
    sitesList = new Hashtable();
    // Splitting on CRLF or LF handles output from both Windows and Unix hosts.
    String[] lines = result_string.split("(\r\n)|\n");
    //no need to check for null, already checked for errors.
   for(int i = 1; i < lines.length ; i++) 
    {
      String[] tokens = lines[i].split(" "); 
      if(tokens[0].equals(LISTENING_PORT_HDR))
      {
        String port = tokens[1];
        // The default-server label is built from the queried host and the reported port. If
        // several ListeningPort lines appear, the last one sets the label.
        nonVirtualHostName = 
              WebappStr.getMessage(pageInfo, "NON_VIRTUAL_HOST", new Object[] {host,port});
      }
    }
    //add non virtual host site to the head.
    sitesList.put(nonVirtualHostName,"");
    
   for(int i = 1; i < lines.length ; i++) 
    {
      String[] tokens = lines[i].split(" ");      
      //Handle virtual host names
      String host_name = tokens[1];
      // The script's "nonVirtualHost" token is mapped to the localized label so it lands on the
      // same key that was added above.
      if (host_name != null && 
          host_name.equals(NON_VIRTUAL_HOST_HDR) )
      {
        host_name = nonVirtualHostName;
      }      
      if(tokens[0].equals(FORMS_CHRONOS_LOG_HDR)) 
      {
        String log_name = ""; 
                
        // Because tokens are split on single spaces, a log path containing a space would give more
        // than three tokens. resultContainsError already rejects such a line, so this method is
        // never reached with it.
        if(tokens.length == 3) 
        {
           log_name = tokens[2];
        }
        if(log_name == null || log_name.trim() == "") {
           log_name = "";
        }       
        sitesList.put(host_name, log_name );
      } 
    }
  }

  /**
   * Private method to initialize site table data with parameters
   * from Hashtable.
   */
  private void initSiteTableData(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // A new table replaces the old one on each call, which also resets the paging start to the
    // table's initial position.
    siteConfigTableData = new GenDataObjectList();
    
    // Only the name and status columns get comparators, so only those two can be sorted. The
    // enable and log file columns are edited on the page.
    ColumnInfo columnInfo[] = 
    {
        new ColumnInfo(WebappStr.getMessage(pageInfo, "NAME_HDR"), 
                       WebappUtil.getComparator(SITE, true), true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "MONITORING_STATUS"), 
                       WebappUtil.getComparator(CHRONOS_ON_PER_SITE, true), true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "ENABLE_MONITORING"), null, true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "LOG_FILE_NAME"), null, true)
    };
    
    siteConfigTableData.setColumnInfo(columnInfo);
    DictionaryData row = null;
    
    // The enabled and disabled status labels come from the SDK message bundle for the request's
    // locale.
    ResourceBundle sDKUIMsgBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    if(sitesList == null) {
      return;
    }

    // Hashtable enumeration order is not defined, so the row order does not follow the order of
    // the script's output.
    Enumeration k = sitesList.keys();    
    while(k.hasMoreElements())
    {      
      String site = (String)k.nextElement();
      String logFile = (String)sitesList.get(site);
      row = new DictionaryData();
      siteConfigTableData.addItem(row);
      row.put(SITE, site);
      // A site counts as monitored exactly when its log name is non-empty. The empty string stored
      // for disabled sites produces the "NO" row.
      if(logFile != null && logFile.trim() != "")
      {
        row.put(CHRONOS_ON_PER_SITE, "YES");
        row.put(CHRONOS_STAT_ICON, contextPath + "images/up.gif");
        row.put(CHRONOS_STAT_DESC, sDKUIMsgBundle.getString("ENABLED"));
        row.put(ENABLED_EUM, Boolean.TRUE);
        row.put(LOG_FILE_NAME, logFile);
      } 
      else
      {
        row.put(CHRONOS_ON_PER_SITE, "NO");
        row.put(CHRONOS_STAT_ICON, contextPath + "images/down.gif");
        row.put(CHRONOS_STAT_DESC, sDKUIMsgBundle.getString("DISABLED"));
        row.put(ENABLED_EUM, Boolean.FALSE);
        row.put(LOG_FILE_NAME, logFile);                
      }      
    }
    // Rows are shown in blocks of 15, and doGoto moves between blocks.
    siteConfigTableData.setBlockSize(SITE_TABLE_BLOCK_SIZE);
  }

  /**
   * Public method to keep keys and values from the page in sync
   */
  public void setSelectedItemsList(PageInfo pageInfo, String sourceTable,
                                   boolean enableAll, boolean disableAll){

    HttpServletRequest request = pageInfo.getServletRequest();
    // The data set counts the rows of the named table that were posted with the request.
    ServletRequestDataSet dataSet = 
      new ServletRequestDataSet(request, sourceTable);
    int length =  dataSet.getLength();
    
    if(FORMS_SITE_TABLE_NAME.equals(sourceTable))
    {
      if(siteConfigTableData == null)
      {        
        return;
      }
      // Enable-all and disable-all set the flag on every row, not just the visible block, and
      // ignore the posted checkboxes. Log names are left untouched.
      if(enableAll)
      {
        for(int i = 0; i < siteConfigTableData.getMax(); i++)
        {
          DictionaryData row = 
            (DictionaryData)siteConfigTableData.getActualItem(i);
          row.updateValue(null, ENABLED_EUM, Boolean.TRUE);
        }
      }
      else if(disableAll)
      {
        for(int i = 0; i < siteConfigTableData.getMax(); i++)
        {
          DictionaryData row = 
            (DictionaryData)siteConfigTableData.getActualItem(i);
          row.updateValue(null, ENABLED_EUM, Boolean.FALSE);
        }
      }
      else
      {
        for(int i = 0; i < length; i++)
        {
          // Posted row i is paired with getItem(i), and its fields are read from parameters named
          // "<table>:enableEum:<i>" and "<table>:logFile:<i>".
          DictionaryData row = 
            (DictionaryData)siteConfigTableData.getItem(i);
     
          String enableOrNot = request.getParameter(sourceTable+":"+"enableEum:"+i);
          String logFileName = request.getParameter(sourceTable+":"+"logFile:"+i);

          boolean enabledEum;
          // A checked box posts "1". A missing parameter or any other value means monitoring is
          // off.
          if(enableOrNot != null 
             && enableOrNot.equals("1"))
          {
            enabledEum = true;
          }
          else
          {
            enabledEum = false;
          }    
          row.updateValue(null, ENABLED_EUM, enabledEum);
          // A log field that was not posted stores null, which applyConfigData later turns into an
          // empty string.
          row.updateValue(null, LOG_FILE_NAME, logFileName);
        }
      }
    }
    
  }

  /**
   * Apply configured data to sitesList Hashtable
   */
  public void applyConfigData(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    if(this.siteConfigTableData == null)
    {      
      return;
    }
    // All rows are checked, not just the current block, using the same getActualItem indexing as
    // the bulk enable and disable paths.
    int length = siteConfigTableData.getMax();
    for(int i = 0; i < length; i++)
    {
      DictionaryData row = 
        (DictionaryData)siteConfigTableData.getActualItem(i);
      // The cast expects every row to hold a Boolean under ENABLED_EUM, which initSiteTableData
      // and setSelectedItemsList both ensure.
      boolean enabledEum = ((Boolean)row.selectValue(null, ENABLED_EUM)).booleanValue();
      String logFileName = (String)row.selectValue(null, LOG_FILE_NAME);
      // An enabled row with a blank log stops processing with an error. Rows before it have
      // already been written into sitesList.
      if(enabledEum && (logFileName == null || logFileName.trim().equals("") )) {
        setError(WebappStr.getMessage(pageInfo, "LOG_FILE_INVALID_ERROR"));
        return;
      }
      // A log name containing a line break is rejected because updateConfigData sends one site per
      // input line, and a break would split that entry.
      if(enabledEum && 
         (logFileName.indexOf('\n') >= 0 || logFileName.indexOf('\r') >= 0)) {
        setError(WebappStr.getMessage(pageInfo, "LOG_FILE_INVALID_ERROR"));
        return;
      }
      if(logFileName == null) {
        logFileName = "";
      }
      
      row.updateValue(null, LOG_FILE_NAME, logFileName);
      String logName = "";
      // A disabled site is stored with an empty log even if a name was typed, while the row keeps
      // the typed name for display.
      if(enabledEum) 
      {
        logName = logFileName;
        sitesList.put((String)row.selectValue(null, SITE), logName);              
      } 
      else
      {
        sitesList.put((String)row.selectValue(null, SITE), "");
      }
    }
  }

  /**
   * Update configuration as enabling per site data.
  */
  public void updateConfigData(PageInfo pageInfo)
  {
    try
    {
      String      command   = PERL_CMD;    
      String inputs = "";

      String[]    args      = new String[4];
      // This uses the same script as getApacheState, but with the "formsConfig" action, which
      // reads the site settings from standard input.
      args[0] = emdRoot + CHRONOS_SETUP_CMD;
      args[1] = "apache";
      args[2] = this.apacheRoot ;
      args[3] = "formsConfig";
      
      Vector inputv = new Vector();
      
      // This loop needs the sitesList built by an earlier getApacheState. The localized default
      // label is turned back into the "nonVirtualHost" token, reversing prepareSitesList.
      Enumeration k = sitesList.keys();    
      while(k.hasMoreElements())
      {        
        String each_site = (String)k.nextElement();
        String each_log = (String)sitesList.get(each_site);
        if(each_site != null &&
           each_site.equals(nonVirtualHostName))
        {
          each_site = NON_VIRTUAL_HOST_HDR;
        }        
        inputv.add(FORMS_CHRONOS_LOG_HDR+ " "+ each_site+" "+each_log.trim());
      }
      
      for(int i=0; i<inputv.size();++i)
      {
        // Every entry, including the last, ends with "\n".
        inputs = inputs + (String)inputv.elementAt(i)+"\n";      
      }           
      
      RemoteOperationResult  result =
        emdClient.remoteOperation(userName, passWord, 
                                  command, args, inputs);
      
      int exitVal = result.getExitVal();
      String result_string = result.getOutput();
      
      //check for result for any errors.
      int errCode = resultContainsError(result_string);
      // Error handling matches getApacheState, except that success does not set hasPrivilege.
      if(exitVal != 0 || 
         errCode != NO_ERROR) 
      {
        if(errCode == NO_PRIV_ERROR)
        {
          hasPrivilege = false;
        }        
        setError(result_string);
        m_log.error(errorMsg);
      }
    }
    catch (AgentException e) {

      if (e != null && e.getErrorId() != null && 
          e.getErrorId().equals("62"))
      {
        hasPrivilege = false;
      }
      if (e != null && e.getMessage() != null)
      {
        setError(e.getMessage());
      }
      else
      {
        setError(WebappStr.getMessage(pageInfo, "APPLY_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
     }
  }



  /**
   * Restart apache / ohs command based on the platform and if opmn mangaged.
   */
  public void restartApache(PageInfo pageInfo)
  {
    try
    {
      String      configCmd   = "restart";
      String      command   = null;
      String[]    args      = null;
      //oracle apache outside an ade view is restarted through opmn.
      if(this.apacheType.equals("oracle_apache") 
         && this.oracleHome.trim().toLowerCase().indexOf("/ade/") < 0) {
        command = this.oracleHome + "/opmn/bin/opmnctl";
        args = new String[2];
        args[0] = configCmd + "proc";
        args[1] = "ias-component=HTTP_Server";
      }
      else {
        // Otherwise, a Unix host runs "<root>/bin/apachectl restart" and any other platform runs
        // "<root>/bin/apache -k restart".
        if(platformOS == PLATFORM_TYPE_UNIX) {
          command = this.apacheRoot + APACHE_CTRL_CMD;
          args = new String[1];
          args[0] = configCmd;
        } else {
          //windows. using non opmn managed process.
          command = this.apacheRoot + APACHE_CTRL_CMD_WIN;
          args = new String[2];
          args[0] = "-k";              
          args[1] = configCmd;
        }
      }
      RemoteOperationResult  result =
        emdClient.remoteOperation(userName, passWord, 
                                  command, args, "");
      
      int exitVal = result.getExitVal();
      String result_string = result.getOutput();
      // A non-zero exit records the output as the error, and only the agent exception path below
      // writes to the log.
      if(exitVal == 0) {
      }
      else
      {
        setError(result_string);
      }
    }
    catch (AgentException e) {

      if (e != null && e.getErrorId() != null && 
          e.getErrorId().equals("62"))
      {
        hasPrivilege = false;
      }

      if (e != null && e.getMessage() != null)
      {
        setError(e.getMessage());
      }
      else
      {
        setError(WebappStr.getMessage(pageInfo, "RESTART_APACHE_ERROR"));
      }
      m_log.error(errorMsg);
     }
  }

  /**
   * Go to a selected page. Just for more than 15 sites. 
   */
  public void doGoto(PageInfo pageInfo, String sourceTable) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The page posts a 1-based row number, which is converted to the table's 0-based start, e.g.
    // "16" becomes 15, the start of the second block of 15. A missing or non-numeric value makes
    // parseInt throw NumberFormatException.
    String value = request.getParameter("value");
    int start = Integer.parseInt(value) - 1;
    
    if(FORMS_SITE_TABLE_NAME.equals(sourceTable))
    {
      siteConfigTableData.setStart(start);
    }
    
    
  }

  /**
   * Public method to collect and check for whether this user has any
   * privileges to execute root commands and apply apache configuration
   */
  public void checkPrivilege(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
      // The credentials are kept on this object and reused by every later remote operation until
      // clearPrivilege drops the password.
      userName = request.getParameter("username");
      passWord = request.getParameter("password");
      
      // Only when both fields are non-blank does getApacheState run. That call is the only place
      // hasPrivilege becomes true.
      if(userName == null || userName.trim().equals("")) {
        setError(WebappStr.getMessage(pageInfo, "EMPTY_USERNAME_ERROR"));
        m_log.error(errorMsg);      
      } 
      else {        
        if(passWord == null || passWord.trim().equals("")) {
          setError(WebappStr.getMessage(pageInfo, "EMPTY_PASSWORD_ERROR"));
          m_log.error(errorMsg);      
        } else {
          //get apache state with login. and no exception, then this user has 
          //enough privilege to apply changes.
          getApacheState(pageInfo);
        }
        
      }      
  }

  /**
   * Clear previously granted privileges. clears password as well.
   */
  public void clearPrivilege() {
    // The user name is kept, so getUserName can still return it after the password and privilege
    // are cleared.
    passWord = null;
    hasPrivilege = false;
  }

  /**
   * Private method to check for any errors and return the state of the errors.
   */
  private int resultContainsError(String result) {
    
    // Every output line must start with one of three known prefixes. Output that is entirely empty
    // splits into a single "" line and so counts as GENERAL_ERROR.
    int err_code = NO_ERROR;
    String[] lines = result.split("(\r\n)|\n");
    
    for(int i=0;i < lines.length;i++) 
    {
      if(!lines[i].startsWith("Configuring apache") &&
         !lines[i].startsWith(FORMS_CHRONOS_LOG_HDR) &&
         !lines[i].startsWith(LISTENING_PORT_HDR))
      {
        // An unrecognized line marks a general error but scanning continues, so a later permission
        // message can still upgrade the result to NO_PRIV_ERROR.
        err_code = GENERAL_ERROR;
        // The permission phrases are matched case-insensitively, and the first match ends the
        // scan.
        if(lines[i].toLowerCase().indexOf("check permissions") >= 0 ||
           lines[i].toLowerCase().indexOf("not writable") >= 0
           ) {
          err_code = NO_PRIV_ERROR;
          return err_code;
        }
      } 
      else { //check for minimum tokens
        String[] tokens = lines[i].split(" ");              
        // Known lines must have the right token count: "ListeningPort 7777" passes, a bare
        // "ListeningPort" fails, and FormsEUMLogFile needs a site and at most one log name.
        // "Configuring apache" lines are not checked for tokens.
        if(tokens[0].equals(FORMS_CHRONOS_LOG_HDR) && 
           tokens.length != 2 &&
           tokens.length != 3) 
        {
            err_code = GENERAL_ERROR;
        } 
        else if(tokens[0].equals(LISTENING_PORT_HDR) && tokens.length != 2) 
        {
          err_code = GENERAL_ERROR;
        }
      }          
    }    
    return err_code;
  }

  /**
   * Set up the e2e config url with appropriate paramters
   */
  public void setE2EConfigURL(PageInfo pageInfo)  {
    // This is the same link as in prepareUrl with apacheRestarted=true added, for use after a
    // restart.
    HashMap params = new HashMap(2);
    params.put("compType", "oracle_webserver");
           params.put("apacheRestarted", Boolean.TRUE.toString()); 
         this.e2eConfigURL =  HomeUtil.getPageLink((String)"webapp/webappURLConf", pageInfo, params);
      }

  /**
   * Sets the error message.
   */
  private void setError(String errMsg) {
    // Only the latest message is kept. Each setError call replaces the previous one.
    hasError  = true;
    errorMsg  = errMsg;
  }

  /**
   * Resets the errors messages.
   */
  public void resetError() {
    hasError  = false;
    errorMsg  = null;
  }

  /**
   * Sets the error type message. mapping from AgentException
   */
  public void setErrorTypeMsg(String errTypeMsg) {
    // This value is stored for the page and is not read anywhere else in this class.
    this.errorTypeMsg = errTypeMsg;
  }

  /**
   * Confirmation message for apply and apply and restart.
   */
  public void setConfirmationMsg(String message) {
    this.confirmationMsg = message;
  }

  /**
   * Resets the login required warning message.
   */
  public void resetLoginWarning() {
    loginWarning = false;
  }

  /**
   * Sets the login required warning message, which verifies password collection 
   * from the user.
   */
  public void setLoginWarning() {
    loginWarning = true;
  }

  //--------------- Getters --------------------------
  public String getApacheName() {
    return this.apacheName;
  }

  public String getApacheType() {    
    return this.apacheType;
  }

  public Boolean getLoginWarning() {
    // These boolean getters return the primitive fields autoboxed as Boolean for the page
    // bindings.
    return loginWarning;
  }

  public Boolean getHasPrivilege() {
    return hasPrivilege;
  }


  public Boolean getHasError() {
    return hasError;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public String getErrorTypeMsg() {
    return errorTypeMsg;
  }

  public GenDataObjectList getSiteConfigTableData() {
    return siteConfigTableData;
  }

  /**
   * This returns null until getApacheState has built the table.
   */
  public DataObjectList getSiteConfigTableHeaderData() {
    if(siteConfigTableData != null)
    {
      return siteConfigTableData.getColumnData();
    }
    return null;
  }

  public int getSiteConfigTableValue() {
    if(siteConfigTableData == null){
      return 0;
    } else {
      // The table's 0-based start is shown 1-based, matching the value that doGoto expects back.
      return siteConfigTableData.getStart() + 1;
    }
  }

  public int getSiteConfigTableMaxValue() {
    if(siteConfigTableData == null){
      // When no table exists, the maximum is reported as 1 rather than 0.
      return 1;
    } else {
      return siteConfigTableData.getMax();
    }
  }

  public int getSiteConfigTableBlockSize() {
    return SITE_TABLE_BLOCK_SIZE;
  }

  public String getConfirmationMsg() {
    return confirmationMsg;
  }

  public String getE2EConfigURL() {
    return e2eConfigURL;
  }

  public String getApacheConfigURL() {
    return apacheConfigURL;
  }

  public String getApacheLoginURL() {
    return apacheLoginURL;
  }

  public String getApacheRestartURL() {
    return apacheRestartURL;
  }

  public String getConfigFormsApacheHeader() {
    return  configFormsApacheHeader;
  }

  public String getConfigFormsApacheLoginHeader() {
    return  configFormsApacheLoginHeader;
  }

  public String getConfigTableHeader(){
    return configTableHeader;
  }

  public String getHost() {
    return host;
  }

  public String getUserName() {
    return userName;
  }

  public String getMonitorConfigLinkText() {
    return this.monitorConfigLinkText;
  } 

  public String getMonitorConfigURL() {
    return this.monitorConfigURL;
  }
    
  //--------------------------------------------------

  private static final Category m_log = 
    Category.getInstance("console.csm.target");  

  private String configFormsApacheHeader;
  private String configTableHeader;
  private String configFormsApacheLoginHeader;
  
  private boolean hasError;
  private String errorMsg;
  private String errorTypeMsg;
  /**
   * Becomes true only after a remote status call completes. It is cleared by clearPrivilege, by a
   * permission error in the script output, or by agent error "62".
   */
  private boolean hasPrivilege;
  private boolean loginWarning;
  private String confirmationMsg;
    
  private EMDClient emdClient;
  private String emdRoot;
  private String oracleHome;
  private String apacheRoot;
  private String host;
  private String version;
  private String platformOS;
  private String contextPath; 
  /**
   * The localized name for the default server. It is used as the Hashtable key in place of the
   * script's "nonVirtualHost" token.
   */
  private String nonVirtualHostName;
  
  private String apacheName;
  private String apacheType;

  private String userName;
  private String passWord;

  /**
   * Maps each site name to its log file path, where "" means monitoring is off. It is filled by
   * prepareSitesList, edited by applyConfigData and sent by updateConfigData.
   */
  private Hashtable sitesList; 
  private GenDataObjectList siteConfigTableData;
  
  private String e2eConfigURL;
  private String apacheLoginURL;
  private String apacheConfigURL;
  private String apacheRestartURL;
  private String monitorConfigURL;
  private String monitorConfigLinkText;
    
  public static final String PLATFORM_TYPE_UNIX = "unix";
  public static final String PLATFORM_TYPE_WINDOWS = "windows";

  private static final String CHRONOS_SETUP_CMD = "/bin/chronos_setup.pl";
  private static final String APACHE_CTRL_CMD = "/bin/apachectl";
  private static final String APACHE_CTRL_CMD_WIN = "/bin/apache";

  private static final String PERL_CMD = "%perlbin%/perl";
    
  /**
   * These are the result codes of resultContainsError. NO_PRIV_ERROR also clears hasPrivilege.
   */
  private static final int NO_ERROR = 0;
  private static final int GENERAL_ERROR = 1;
  private static final int NO_PRIV_ERROR = 2;

  /**
   * The number of rows per page, used both for the table block and for
   * getSiteConfigTableBlockSize.
   */
  private static final int SITE_TABLE_BLOCK_SIZE = 15;
  
  public static final String FORMS_SITE_TABLE_NAME = "formsSiteConfigTable";
  /**
   * The output and input line prefixes shared with the setup script. The parser, the validator and
   * the input builder must all agree on them.
   */
  private static final String FORMS_CHRONOS_LOG_HDR = "FormsEUMLogFile";
  private static final String LISTENING_PORT_HDR = "ListeningPort";
  private static final String NON_VIRTUAL_HOST_HDR = "nonVirtualHost";
    
  private static final String SITE = "site";
  private static final String CHRONOS_ON_PER_SITE = "chronosOnPerSite";
  private static final String CHRONOS_STAT_ICON = "chronosStatIcon";
  private static final String CHRONOS_STAT_DESC = "chronosStatDesc";
  private static final String ENABLED_EUM = "enabledEum";
  private static final String LOG_FILE_NAME = "logFileName";

  /**
   * Finds the Apache with the given name and type that is linked to the given Forms target through
   * a 'supports_eum_on' association. It returns the Apache's agent URL, host, the home property
   * named by bind 5, and the value of the property named by bind 6.
   */
  private static final String GET_APACHE_PROPERTIES_SQL = 
    "SELECT apache.emd_url, apache.host_name, apache.oracle_home,        atp.property_value" + 
    "   FROM (SELECT t.target_guid, t.emd_url, t.host_name,                tp.property_value oracle_home" +
    "           FROM mgmt_targets t, mgmt_target_properties tp" +
    "          WHERE t.target_name = ?" +
    "            AND t.target_type = ?" +
    "            AND t.target_guid in" +
    "               (SELECT mta.assoc_target_guid" +
    "                  FROM mgmt_targets st," +
    "                       mgmt_target_assocs mta," +
    "                       mgmt_target_assoc_defs def" +
    "                 WHERE st.target_name = ?" +
    "                   AND st.target_type = ?" +
    "                   AND st.target_guid = mta.source_target_guid" +
    "                   AND mta.assoc_guid = def.assoc_guid" +
    "                   AND def.assoc_def_name = 'supports_eum_on')" +
    "            AND t.target_guid = tp.target_guid" +  
    "            AND tp.property_name = ?" +          
    "        ) apache, mgmt_target_properties atp" +
    "  WHERE apache.target_guid = atp.target_guid" +
    "    AND atp.property_name = ? ";
}
