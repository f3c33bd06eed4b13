/*
 * Drives the pages that turn end-user performance monitoring on or off for each Forms Web
 * configuration section. The constructor reads the target from the request, looks up its agent
 * URL, host and oracle home in the repository, and builds page links. checkPrivilege stores the
 * login and calls getConfigSections. That runs the forms_setup.pl script through the agent, parses
 * its output into sectionsList and builds the editable table. Edits go through
 * setSelectedItemsList, addSection and removeSection; applyConfigData checks the rows and writes
 * them back to sectionsList, and updateFormsConfiguration sends them to the script. Failures are
 * kept in hasError and errorMsg, not thrown, except in init.
 */
package oracle.sysman.eml.formsapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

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
import oracle.sysman.eml.webapp.data.WebappApacheConfigData;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FormsEUMConfigData implements FormsappConstants {
  //Constructor.
  public FormsEUMConfigData(PageInfo pageInfo) throws IOException, ServletException {
    pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    // The trailing slash lets icon paths be built as contextPath + "images/up.gif".
    contextPath = EMServletUtil.getContextPath(servletContext) + "/";

    // Stays false until a script run through the agent returns output that resultContainsError
    // accepts.
    hasPrivilege = false;

    // prepare init pieces of data model
    init(pageInfo);

    // pre-create urls that used repeatedly
    prepareUrl(pageInfo);

    // reset errors
    resetError();
  }

  /**
   * Initialize GUI model with default data.
   *
   * @param pageInfo
   * @throws IOException
   * @throws ServletException
   */
  private void init(PageInfo pageInfo) throws IOException, ServletException {
    // Reads the target from the request and fetches its agent URL, host and oracle home. Any
    // SQLException is rethrown as a ServletException only after the finally block has closed the
    // connection, statement and cursor.
    HttpServletRequest request = pageInfo.getServletRequest();

    // initialize static elements
    formsName = request.getParameter("formsName");
    formsType = request.getParameter("formsType");

    formsEUMConfigLoginHeader = FormsappStr.getMessage(pageInfo, "CONFIGURE_FORMS_FOR_EUM_LOGIN",
            new Object[] { formsName });
    formsEUMConfigSectionHeader = FormsappStr.getMessage(pageInfo,
            "CONFIGURE_FORMS_SECTION_FOR_EUM", new Object[] { formsName });

    sectionConfigTableHeader = FormsappStr.getMessage(pageInfo, "SECTIONS");

    // get formsHome, host and the agent client
    OracleConnection conn          = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor             = null;
    Exception ex                 = null;
    String emdUrl              = null;
    try {
      String appName =
              (String)pageInfo.getProperties().get("target");
      String appType =
              (String)pageInfo.getProperties().get("type");

      conn = HomeUtil.getConnection(pageInfo);
      String sql;
      // Binds the Forms target name and type, and the application target from the page properties.
      // The query keeps only Forms targets that the application reaches through a 'depends_on'
      // association, and joins the 'oracle_home' property.
      sql =
      "SELECT t.emd_url, t.host_name, tp.property_value FROM mgmt_targets t, mgmt_target_properties tp WHERE t.target_name = ? AND t.target_type = ? AND t.target_guid in (  SELECT mta.assoc_target_guid   FROM mgmt_targets mt, mgmt_target_assocs mta, mgmt_target_assoc_defs def   WHERE mt.target_name = ?   AND mt.target_type = ?   AND mt.target_guid = mta.source_target_guid   AND mta.assoc_guid = def.assoc_guid   AND def.assoc_def_name = 'depends_on') AND t.target_guid = tp.target_guid AND tp.property_name = ?";

      stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
      stmt.setString(1, formsName);
      stmt.setString(2, formsType);
      stmt.setString(3, appName);
      stmt.setString(4, appType);
      stmt.setString(5, "oracle_home");

      cursor = stmt.executeQuery();

      // If the query returns several rows, each one overwrites the fields, so the values from the
      // last row are kept.
      while (cursor.next()) {
        emdUrl   = cursor.getString(1);
        host         = cursor.getString(2);
        formsHome = cursor.getString(3);
      }

      platformOS = WebappApacheConfigData.getPlatformOS(conn, formsName, formsType);
      if ("windows".equals(platformOS)) {
        // Backslashes become forward slashes so that a Windows home path can sit in the script
        // argument list the same way as a Unix one.
        formsHome = formsHome.replace('\\', '/');
      }

      emdClient = EMDClient.createRemoteEMDClient(emdUrl);
      // Used as the prefix of the script path, giving "%emd_root%/bin/forms_setup.pl" as the first
      // script argument.
      emdRoot = "%emd_root%";
    }
    catch (SQLException e) {
      ex = e;
    }
    finally {
      JDBCUtil.close(conn, stmt, cursor);
    }

    if (ex != null)
      throw new ServletException(ex.toString());
  }

  /**
   * Runs the setup script in "getConfigSectionsForEUM" mode with empty input, using the
   * credentials that checkPrivilege stored. If the run succeeds, it fills sectionsList and then
   * builds the table from it. The order matters because initSectionConfigTableData only reads
   * sectionsList.
   */
  private void getConfigSections(PageInfo pageInfo) {
    String command = PERL_CMD;
    String[] args = new String[3];
    args[0] = emdRoot + FORMS_SETUP_CMD;
    args[1] = "getConfigSectionsForEUM";
    args[2] = formsHome;

    try {
      RemoteOperationResult result =
        emdClient.remoteOperation(userName, passWord, command, args, "");
      int exitVal = result.getExitVal();
      String result_string = result.getOutput();

      // Set to true first and cleared only when the output shows a permissions failure. Any other
      // error leaves the privilege flag true, while the script output is still shown as the error.
      hasPrivilege = true;
      int errCode = resultContainsError(result_string);
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR)
          hasPrivilege = false;
        setError(result.getOutput());
        m_log.error(errorMsg);
        return;
      }

      prepareSectionList(pageInfo, result_string);

      initSectionConfigTableData(pageInfo);

    }
    catch (AgentException e) {
      // Agent error id "62" is treated the same way as a permissions failure in the script output.
      if (e != null && e.getErrorId() != null) {
        if (e.getErrorId().equals("62"))
          hasPrivilege = false;
      }

      if (e != null && e.getMessage() != null)
        setError(e.getMessage());
      else
        setError(FormsappStr.getMessage(pageInfo, "GET_FORMS_SECTION_ERROR"));

      m_log.error(errorMsg);
    }
  }


  /**
   * Convert the result string to sectionsList.
   */
  private void prepareSectionList(PageInfo pageInfo, String result_string) {
    // Any earlier content is dropped, so each successful read replaces the whole set of sections.
    sectionsList = new Hashtable();

    // retrieve all sections
    String[] lines = result_string.split("(\r\n)|\n");

    for (int i = 1; i < lines.length; i++) {
      String[] tokens = lines[i].split(" ");
      if (tokens[0].equals(SECTION_FOR_EUM_HDR)) {
        String section_name = tokens[1];
        String monitoring = tokens[2];
        String eumURL = tokens[3];

        Hashtable sectionProperties = new Hashtable();
        sectionProperties.put(MONITORING_ON, monitoring);
        sectionProperties.put(EUM_URL, eumURL);

        // put section to the sectionsList
        sectionsList.put(section_name, sectionProperties);
      }
    }
  }
 

  /**
   * Builds one table row for each section in sectionsList. Rows appear in the order the Hashtable
   * enumerates its keys, which is not the order of the script output.
   */
  private void initSectionConfigTableData(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    sectionConfigTableData = new GenDataObjectList();

    ColumnInfo[] columnInfo =
    { new ColumnInfo(FormsappStr.getMessage(pageInfo, "NAME_HDR"), null, true),
      new ColumnInfo(FormsappStr.getMessage(pageInfo, "MONITORING_STATUS"), null, true),
      new ColumnInfo(FormsappStr.getMessage(pageInfo, "ENABLE_MONITORING"), null, true),
      new ColumnInfo(FormsappStr.getMessage(pageInfo, "EUM_URL"), null, true)};

    sectionConfigTableData.setColumnInfo(columnInfo);

    ResourceBundle sDKUIMsgBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    DictionaryData row = null;
    // Add sections to sectionConfigTableData
    Enumeration sectionKeys = sectionsList.keys();
    while (sectionKeys.hasMoreElements()) {
      String section = (String)sectionKeys.nextElement();

      row = new DictionaryData();
      sectionConfigTableData.addItem(row);
      row.put(SECTION, section);

      Hashtable sectionProperties = (Hashtable)sectionsList.get(section);
      String monitoring = (String)sectionProperties.get(MONITORING_ON);
      String eumURL = (String)sectionProperties.get(EUM_URL);

      //the monitoring value from command line is yes/no
      row.put(MONITORING_ON, monitoring);

      //then transform the command output to icon and msg
      if (YES.equals(monitoring)) {
        row.put(MONITORING_STAT_ICON, contextPath + "images/up.gif");
        row.put(MONITORING_STAT_DESC, sDKUIMsgBundle.getString("ENABLED"));
        row.put(ENABLE_MONITORING, Boolean.TRUE);
      } else {
        row.put(MONITORING_STAT_ICON, contextPath + "images/down.gif");
        row.put(MONITORING_STAT_DESC, sDKUIMsgBundle.getString("DISABLED"));
        row.put(ENABLE_MONITORING, Boolean.FALSE);
      }

      // "none" is the marker the script and applyConfigData use for an empty URL, so it is shown
      // as a blank field.
      if (eumURL == null || eumURL.equals("none"))
        eumURL = "";
      row.put(EUM_URL, eumURL);
      
      // Rows read from the script are marked as existing, which exempts them from the duplicate
      // name check in applyConfigData.
      row.put(NOT_NEW_SECTION, Boolean.TRUE);
    }
    sectionConfigTableData.setBlockSize(SECTION_TABLE_BLOCK_SIZE);
  }


  /**
   * read entries from the request and set them to the
   * each sectionConfigTableData item.
   */
  public void setSelectedItemsList(PageInfo pageInfo, String sourceTable, boolean enableAll,
                                   boolean disableAll) {
    // Copies posted form values into the table rows. Parameter names follow the pattern
    // "sectionConfigTable:<field>:<row>", for example "sectionConfigTable:eumURL:3". Calls for any
    // other source table, or made before the table exists, change nothing.
    HttpServletRequest request = pageInfo.getServletRequest();

    if (SECTION_TABLE_NAME.equals(sourceTable)) {
      if (sectionConfigTableData == null)
        return;

      // Enable all and disable all walk every row in the table by getMax and getActualItem. Name
      // and URL edits are kept where they were posted, and the checkbox is forced to one value.
      if (enableAll) {
        for (int i = 0; i < sectionConfigTableData.getMax(); i++) {
          DictionaryData row =
            (DictionaryData)sectionConfigTableData.getActualItem(i);

          String sectionName = request.getParameter(SECTION_TABLE_NAME + ":" + SECTION + ":" + i);
          if (sectionName != null)
            row.put(SECTION, sectionName);

          String eumURL = request.getParameter(SECTION_TABLE_NAME + ":" + EUM_URL + ":" + i);
          if (eumURL != null)
            row.put(EUM_URL, eumURL);

          row.put(ENABLE_MONITORING, Boolean.TRUE);
        }
      } else if (disableAll) {
        for (int i = 0; i < sectionConfigTableData.getMax(); i++) {
          DictionaryData row =
            (DictionaryData)sectionConfigTableData.getActualItem(i);

          String sectionName = request.getParameter(SECTION_TABLE_NAME + ":" + SECTION + ":" + i);
          if (sectionName != null)
            row.put(SECTION, sectionName);

          String eumURL = request.getParameter(SECTION_TABLE_NAME + ":" + EUM_URL + ":" + i);
          if (eumURL != null)
            row.put(EUM_URL, eumURL);

          row.put(ENABLE_MONITORING, Boolean.FALSE);
        }
      } else {
          // The normal path covers as many rows as the request data set for this table has,
          // reading rows by getItem.
          ServletRequestDataSet dataSet = new ServletRequestDataSet(request , sourceTable);
          int length = dataSet.getLength();
          for (int i = 0; i < length; i++) {
            DictionaryData row =
              (DictionaryData)sectionConfigTableData.getItem(i);

            String sectionName = request.getParameter(SECTION_TABLE_NAME + ":" + SECTION + ":" + i);
            if (sectionName != null)
              row.put(SECTION, sectionName);

            String enableOrNot = request.getParameter(SECTION_TABLE_NAME + ":" + ENABLE_MONITORING + ":" + i);
            // An unchecked checkbox sends no parameter, so a missing value, like any value other
            // than "1", means disabled.
            boolean enableMonitoring = false;
            if (enableOrNot != null && enableOrNot.equals("1"))
              enableMonitoring = true;
              
            row.put(ENABLE_MONITORING, enableMonitoring);
            
            String eumURL = request.getParameter(SECTION_TABLE_NAME + ":" + EUM_URL + ":" + i);
            if (eumURL != null)
              row.put(EUM_URL, eumURL);
          }
      }

    }
  }


  /**
   * Checks the edited rows and writes them into sectionsList. Each rule failure sets an error and
   * returns. The caller should check getHasError before calling updateFormsConfiguration.
   */
  public void applyConfigData(PageInfo pageInfo) {
    pageInfo.getServletRequest();

    int max = sectionConfigTableData.getMax();
    ArrayList sectionNamesList = new ArrayList();
    
    // Check the validity of the section names
    for (int i = 0; i < max; i++) {
      DictionaryData row =
        (DictionaryData)sectionConfigTableData.getActualItem(i);
      //check null or empty section name:
      String sectionName = (String)row.selectValue(null, SECTION);
      if (sectionName == null || sectionName.trim().equals("") ||
          containsWhitespace(sectionName.trim())) {
        setError(FormsappStr.getMessage(pageInfo, "INVALID_SECTION_NAME_ERROR"));
        m_log.error(errorMsg);
        return;
      } else {
        sectionNamesList.add(sectionName);
      }      
    }    

    // Set item values
    for (int i = 0; i < max; i++) {
      DictionaryData row =
          (DictionaryData)sectionConfigTableData.getActualItem(i);
      String sectionName = (String)row.selectValue(null, SECTION);
      // The casts unbox Booleans that init, addSection and setSelectedItemsList always put in each
      // row.
      boolean enableMonitoring = (Boolean)row.selectValue(null, ENABLE_MONITORING);
      String eumURL = (String)row.selectValue(null, EUM_URL);
      boolean notNewSection = (Boolean)row.selectValue(null, NOT_NEW_SECTION);
      
      // Check name conflict
      if (!notNewSection && (sectionNamesList.indexOf(sectionName) != sectionNamesList.lastIndexOf(sectionName))) {
        setError(FormsappStr.getMessage(pageInfo, "SECTION_NAME_CONFLICT_ERROR", new Object[] { sectionName }));
        m_log.error(errorMsg);
        return;
      }        
      
      // each section is passed to the setup script as one space separated line
      if (eumURL != null && containsWhitespace(eumURL.trim())) {
        setError(FormsappStr.getMessage(pageInfo, "INVALID_EUM_URL_ERROR"));
        m_log.error(errorMsg);
        return;
      }
      
      Hashtable sectionProperties = new Hashtable();
      if (enableMonitoring) {
        sectionProperties.put(MONITORING_ON, YES);
        
        // when monitoring is enabled, eum url should be set
        if (eumURL != null && eumURL.trim().equals("")) {
          setError(FormsappStr.getMessage(pageInfo, "INVALID_EUM_URL_ERROR"));
          m_log.error(errorMsg);
          return;
        }          
      } else {
        sectionProperties.put(MONITORING_ON, NO);
      }
      
      // An empty URL is stored as "none" so that the script line always has three tokens, for
      // example "sec1 no none".
      if (eumURL != null && !eumURL.trim().equals("")) 
        sectionProperties.put(EUM_URL, eumURL);
      else
        sectionProperties.put(EUM_URL, "none");
      
      // put section to the sectionsList
      sectionsList.put(sectionName, sectionProperties);
    }
  }


  /**
   * Get configuration sections of sectionsList and update Forms configuration.
   */
  public void updateFormsConfiguration(PageInfo pageInfo) {
    // Sends every entry in sectionsList to the script in "configSectionsForEUM" mode, one line per
    // section on its input. Error handling matches getConfigSections, including the privilege
    // flag.
    String command = PERL_CMD;
    String[] args = new String[3];
    args[0] = emdRoot + FORMS_SETUP_CMD;
    args[1] = "configSectionsForEUM";
    args[2] = formsHome;

    // String of inputs
    String inputs = "";

    try {
      // Add each section as one input line
      Enumeration sectionKeys = sectionsList.keys();
      while (sectionKeys.hasMoreElements()) {
        String section = (String)sectionKeys.nextElement();

        Hashtable sectionProperties = (Hashtable)sectionsList.get(section);
        String monitoring = (String)sectionProperties.get(MONITORING_ON);
        String eumURL = (String)sectionProperties.get(EUM_URL);

        String each_section = section.trim() + " " + monitoring.trim() + " " + eumURL.trim();
        inputs += each_section + "\n";
      }

      RemoteOperationResult result =
        emdClient.remoteOperation(userName, passWord, command, args, inputs);
      int exitVal = result.getExitVal();
      String result_string = result.getOutput();

      hasPrivilege = true;
      int errCode = resultContainsError(result_string);
      if (exitVal != 0 || errCode != NO_ERROR) {
        if (errCode == NO_PRIV_ERROR)
          hasPrivilege = false;
        setError(result.getOutput());
        m_log.error(errorMsg);
        return;
      }

    }
    catch (AgentException e) {
      if (e != null && e.getErrorId() != null) {
        if (e.getErrorId().equals("62"))
          hasPrivilege = false;
      }

      if (e != null && e.getMessage() != null)
        setError(e.getMessage());
      else
        setError(FormsappStr.getMessage(pageInfo, "CONFIG_FORMS_SECTION_ERROR"));

      m_log.error(errorMsg);
    }
  }
  
  
  /**
   * Puts a blank row at the top of the table. It is marked new, so the duplicate name check
   * applies to it, and its status shows disabled while its checkbox starts checked. It cannot be
   * applied until a name is entered, because applyConfigData refuses blank names.
   */
  public void addSection(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    ResourceBundle sDKUIMsgBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    
    DictionaryData row = new DictionaryData();
    row.put(SECTION, "");

    row.put(MONITORING_ON, NO);
    row.put(MONITORING_STAT_ICON, contextPath + "images/down.gif");
    row.put(MONITORING_STAT_DESC, sDKUIMsgBundle.getString("DISABLED"));
    row.put(ENABLE_MONITORING, Boolean.TRUE);
    row.put(EUM_URL, "");
    row.put(NOT_NEW_SECTION, Boolean.FALSE);

    sectionConfigTableData.insertActualItem(row, 0);
  }
  
  
  /**
   * Removes the row from the table only; sectionsList is left as it is.
   */
  public void removeSection(int selectedIndex) {
    sectionConfigTableData.removeItem(selectedIndex);
  }


  /**
   * The posted "value" is a 1-based row number, and the table start is 0-based. For example, value
   * "11" sets start 10, which with a block size of 10 is the second page.
   */
  public void doGoto(PageInfo pageInfo, String sourceTable) {
    Map queryParams = pageInfo.getQueryParams();

    String value = (String)queryParams.get("value");

    int start = Integer.parseInt(value) - 1;

    if (SECTION_TABLE_NAME.equals(sourceTable))
      sectionConfigTableData.setStart(start);
  }


  /**
   * Pre-create urls that used repeatedly.
   */
  private void prepareUrl(PageInfo pageInfo) {
    // All three page links carry formsName and formsType so that each page can rebuild this object
    // for the same target.
    HashMap params = new HashMap(2);
    params.put("formsName", formsName);
    params.put("formsType", formsType);

    formsEUMConfigSectionURL =
      HomeUtil.getPageLink("formsapp/formsEUMConfigSection", pageInfo, params);
    loginURL = HomeUtil.getPageLink("formsapp/formsEUMConfigLogin", pageInfo, params);

    formsEUMConfigConfirmURL =
      HomeUtil.getPageLink("formsapp/formsEUMConfigConfirm", pageInfo, params);

    // Configure Forms Server Monitoring Link
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageParameter = "formsapp/formsEUMConfigSection";
    String formsEUMConfigSectionURLShort =
      HomeUtil.getPageLink(pageParameter, pageInfo, params);
    // Cuts off everything before the page path, so the return URL starts at
    // "formsapp/formsEUMConfigSection", followed by whatever comes after it in the link.
    formsEUMConfigSectionURLShort =
        formsEUMConfigSectionURLShort.substring(formsEUMConfigSectionURLShort.indexOf(pageParameter));
    
    params = new HashMap();
    params.put("target", formsName);
    params.put("type", formsType);
    params.put("returnUrl", formsEUMConfigSectionURLShort);
    // Built from the request's own context and servlet path, so the monitoring configuration page
    // opens under the same servlet and returns to the section page.
    monitorConfigURL =
        URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "admin/rep/emdConfig/targetConfig", params,
                       null, true);
    
    monitorConfigLinkText = FormsappStr.getMessage(pageInfo, "MONITORING_CONFIG", new Object[] { formsName });

    // Add End to End Page URL
    params = new HashMap(1);
    params.put("compType", "oracle_webserver");
    e2eConfigURL = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
  }


  /**
   * Replaces the end-to-end link built in prepareUrl with one that also carries
   * formsConfigCompleted=true.
   */
  public void setE2EConfigURL(PageInfo pageInfo) {
    HashMap params = new HashMap(2);
    params.put("compType", "oracle_webserver");
    params.put("formsConfigCompleted", Boolean.TRUE.toString());
    e2eConfigURL = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
  }


  /**
   * Check user privilege with provided userName and passWord.
   * @param pageInfo
   */
  public void checkPrivilege(PageInfo pageInfo) {
    // The credentials are kept in fields because getConfigSections and later
    // updateFormsConfiguration both pass them to the agent. A blank or whitespace-only user name
    // or password stops here with an error, and no agent call is made.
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

    getConfigSections(pageInfo);
  }


  /**
   * Only the password is cleared; the user name stays available through getUserName.
   */
  public void clearPrivilege() {
    passWord = null;
    hasPrivilege = false;
  }
  
  
  /**
   * Character.isWhitespace also matches tabs and line breaks, which would break the
   * one-line-per-section input format.
   */
  private boolean containsWhitespace(String value) {
    for (int i = 0; i < value.length(); i++) {
      if (Character.isWhitespace(value.charAt(i)))
        return true;
    }
    return false;
  }


  /**
   * Checks script output line by line. A line is accepted if it starts with one of the three known
   * prefixes; any other line gives GENERAL_ERROR, and scanning goes on. A line containing "check
   * permissions" in any case returns NO_PRIV_ERROR at once. A "SectionForEUM" line without exactly
   * four tokens also gives GENERAL_ERROR. Empty output splits into one empty line, which matches
   * no prefix and so counts as an error. A blank line between other lines also counts as an error;
   * trailing line breaks do not, because split drops trailing empty strings.
   */
  private int resultContainsError(String result) {
    int err_code = 0;
    String[] lines = result.split("(\r\n)|\n");
    for (int i = 0; i < lines.length; i++) {
      if (!lines[i].startsWith(GET_CONFIG_SECTION_FOR_EUM_MSG) &&
          !lines[i].startsWith(CONFIG_SECTION_FOR_EUM_MSG) &&
          !lines[i].startsWith(SECTION_FOR_EUM_HDR)) {
        err_code = GENERAL_ERROR;
        if (lines[i].toLowerCase().indexOf("check permissions") >= 0) {
          err_code = NO_PRIV_ERROR;
          return err_code;
        }        
      } else {
          String[] tokens = lines[i].split(" ");
          if (tokens[0].equals(SECTION_FOR_EUM_HDR) && tokens.length != 4)
            err_code = GENERAL_ERROR;
      }
    }
    
    return err_code;
  } 


  public void resetError() {
    hasError = false;
    errorMsg = null;
  }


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


  public void setConfirmationMsg(String message) {
    confirmationMsg = message;
  }


  public String getFormsEUMConfigLoginHeader() {
    return formsEUMConfigLoginHeader;
  }


  public String getFormsEUMConfigSectionHeader() {
    return formsEUMConfigSectionHeader;
  }


  public String getSectionConfigTableHeader() {
    return sectionConfigTableHeader;
  }


  public String getUserName() {
    return userName;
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
  
  
  public Boolean getLoginWarning() {
    return loginWarning;
  }


  public Boolean getHasPrivilege() {
    return hasPrivilege;
  }


  public String getConfirmationMsg() {
    return confirmationMsg;
  }


  public GenDataObjectList getSectionConfigTableData() {
    return sectionConfigTableData;
  }


  /**
   * Returns 1 instead of 0 when no table has been built yet.
   */
  public long getSectionConfigTableMaxValue() {
    if (sectionConfigTableData == null)
      return (long)1;
    return sectionConfigTableData.getMax();
  }

  /**
   * Returns the 1-based position of the first shown row, the reverse of the conversion in doGoto.
   */
  public long getsectionConfigTableValue() {
    if (sectionConfigTableData == null)
      return (long)0;
    long start = sectionConfigTableData.getStart() + 1;
    return start;
  }

  public int getSectionConfigTableBlockSize() {
    return SECTION_TABLE_BLOCK_SIZE;
  }


  public DataObjectList getSectionConfigTableHeaderData() {
    if (sectionConfigTableData != null)
      return sectionConfigTableData.getColumnData();

    return null;
  }


  public String getStatUpIcon() {
    return contextPath + "images/up.gif";
  }


  public String getStatDownIcon() {
    return contextPath + "images/down.gif";
  }


  public String getE2EConfigURL() {
    return e2eConfigURL;
  }


  public String getLoginURL() {
    return loginURL;
  }


  public String getFormsEUMConfigSectionURL() {
    return formsEUMConfigSectionURL;
  }


  public String getFormsEUMConfigConfirmURL() {
    return formsEUMConfigConfirmURL;
  }


  public String getMonitorConfigURL() {
    return monitorConfigURL;
  }


  public String getMonitorConfigLinkText() {
    return monitorConfigLinkText;
  }


  public String getHost() {
    return host;
  }


  public String getFormsName() {
    return formsName;
  }
  
  
  public String getFormsType() {
    return formsType;
  }


  // Logging facility
  private static final Category m_log = Category.getInstance("console.csm.target");

  // Environment data
  private String formsEUMConfigLoginHeader;
  /**
   * Values read from the repository in init, and links built in prepareUrl, stay fixed for the
   * life of the object; the section data changes with each page action.
   */
  private String formsEUMConfigSectionHeader;
  private String sectionConfigTableHeader;
  private String formsName;
  private String formsType;
  private String platformOS;
  private String contextPath;
  private EMDClient emdClient;
  private String formsHome;
  private String emdRoot;
  private String host                   = "";

  /**
   * Set by checkPrivilege and passed to each agent call; clearPrivilege clears only the password.
   */
  private String userName;
  private String passWord;

  private boolean hasError;
  private String errorMsg;
  private String errorTypeMsg;

  private boolean hasPrivilege;

  private boolean loginWarning;

  private String confirmationMsg;

  // Section data table
  // Key: Forms Web Configuration section
  // Value: Hashtable: {
  // "monitoringOn": "yes" or "no",
  // "eumURL": <eum url>
  // }
  private Hashtable sectionsList;

  /**
   * Holds the rows the page edits. It is null until getConfigSections succeeds, which the getters
   * guard against but addSection, applyConfigData and doGoto do not check.
   */
  private GenDataObjectList sectionConfigTableData;

  private String e2eConfigURL;
  private String loginURL;
  private String formsEUMConfigSectionURL;
  private String formsEUMConfigConfirmURL;
  private String monitorConfigURL;
  private String monitorConfigLinkText;

  // Error
  private final int NO_ERROR                = 0;
  private final int GENERAL_ERROR           = 1;
  private final int NO_PRIV_ERROR           = 2;
  
  /**
   * Match the monitoring values in the script output and input lines.
   */
  public static final String YES                 = "yes";
  public static final String NO                  = "no";
  
  private final String PERL_CMD             = "%perlbin%/perl";
  private final String FORMS_SETUP_CMD      = "/bin/forms_setup.pl";
  public static final String SECTION_TABLE_NAME  = "sectionConfigTable";
  private final String GET_CONFIG_SECTION_FOR_EUM_MSG = "Get Forms Web configuration sections from";
  private final String CONFIG_SECTION_FOR_EUM_MSG     = "Configuring End-User Performance Monitoring for Forms server";

  /**
   * First token of each section line in the script output.
   */
  private final String SECTION_FOR_EUM_HDR  = "SectionForEUM";
  /**
   * Keys of the table rows. MONITORING_ON and EUM_URL are also the keys of the per-section
   * Hashtables in sectionsList.
   */
  private final String SECTION              = "section";
  private final String MONITORING_ON        = "monitoringOn";
  private final String MONITORING_STAT_ICON = "monitoringStatIcon";
  private final String MONITORING_STAT_DESC = "monitoringStatDesc";
  private final String ENABLE_MONITORING    = "enableMonitoring";
  private final String NOT_NEW_SECTION      = "notNewSection";
  private final String EUM_URL              = "eumURL";

  private final int SECTION_TABLE_BLOCK_SIZE            = 10;

  private final String GET_FORMS_PROPERTIES_SQL         = "SELECT t.emd_url, t.host_name, tp.property_value " +
                                                          "FROM mgmt_targets t, mgmt_target_properties tp " +
                                                          "WHERE t.target_name = ? " +
                                                          "AND t.target_type = ? " +
                                                          "AND t.target_guid in ( " +
                                                          " SELECT mta.assoc_target_guid " +
                                                          "  FROM mgmt_targets mt, mgmt_target_assocs mta, mgmt_target_assoc_defs def " +
                                                          "  WHERE mt.target_name = ? " +
                                                          "  AND mt.target_type = ? " +
                                                          "  AND mt.target_guid = mta.source_target_guid " +
                                                          "  AND mta.assoc_guid = def.assoc_guid " +
                                                          "  AND def.assoc_def_name = 'depends_on'" +
                                                          ") " +
                                                          "AND t.target_guid = tp.target_guid " +
                                                          "AND tp.property_name = ?";
}
