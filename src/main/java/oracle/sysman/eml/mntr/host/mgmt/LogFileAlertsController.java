package oracle.sysman.eml.mntr.host.mgmt;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class LogFileAlertsController extends PageHandler
{
  private static final Category m_log = Category.getInstance(LogFileAlertsController.class);
  //Metric Name for used for log file alerts
  public static final String METRIC_NAME    = "LogFileMonitoring";
  //Metric Column name used for log file alerts
  public static final String METRIC_COLUMN  = "log_file_match_count";
  //Bean Name used for log file alerts table
  public static final String BEAN_NAME      = "logFileAlertsViewBean";
  
  public static final String HEADER         = "header";
  public static final String MESSAGE        = "message";
  public static final String MESSAGE_FLAG   = "messageFlag";
  
  private static final String LOG_FILE_ALERTS_CACHE = "logFileAlertsCache";
  
  //this variable holds the key value for the nav bar
  private static final String TABLE_NAV_VALUE_KEY        = "tableNavValue";
  
  //flag to store the state of the show button. true : open alerts; false: cleared alerts;
  public static final String SHOW_CLEARED_ALERT_BUTTON = "showClearedAlertButton";
  
  //flagto store information when Multiselection is not enabled
  public static final String DISABLE_MULTI_SELECTION   = "disableMultiSelection";
  
//flagto store information state of purge buttons
  public static final String DISABLE_PURGE_BUTTONS      = "disablePurgeButtons";
  
  //flag to store the information about doPurge event
  public static final String PURGE_CONFIRM             =  "purgeConfirm";
  
//flagto store information state of clear buttons
  public static final String DISABLE_CLEAR_BUTTONS      = "disableClearButtons";
  
  //Block size of the table
  private static final int BLOCK_SIZE = 25;
  
 
  //Array index for parameters used in CLEAR_LOG_ALERT method
    public static final int PARAM_CLEAR_TARGETNAME = 1;
    public static final int PARAM_CLEAR_TARGETTYPE = 2;
    public static final int PARAM_CLEAR_METRICNAME = 3;
    public static final int PARAM_CLEAR_METRICCOLUMN = 4;
    public static final int PARAM_CLEAR_KEYVALUE = 5;
    //Array index for parameters used in PURGE_LOG_ALERT method
      public static final int PARAM_PURGE_TARGETNAME = 1;
      public static final int PARAM_PURGE_TARGETTYPE = 2;
      public static final int PARAM_PURGE_METRICNAME = 3;
      public static final int PARAM_PURGE_METRICCOLUMN = 4;
      public static final int PARAM_PURGE_KEYVALUE = 5;
   
  /**
   * This method initializes and returns the log file alerts view bean
   * 
   * @param lfsViewBean view bean to get initialized
   * @param pageInfo page info
   */
  private LogFileAlertsViewBean getLogFileAlertsViewBean( LogFileAlertsViewBean lfsViewBean,
                                                     PageInfo pageInfo )
  {
    
    HttpServletRequest request = pageInfo.getServletRequest();
    // Locale for retrieving error messages from resource bundle 
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                    HostConfigResourceBundle.class.getName(),
                                    request );
    String init_error_msg = logFileAlertsResourceBundle.getString( "INIT_ERROR_MSG" );
    
    try
    {
      //Initializing the view bean
      lfsViewBean.initData( pageInfo );
      // populate rows in the drop down menu or log files list
      populateLogFileList(lfsViewBean, pageInfo);
      // populate the table data
      populateTableData(lfsViewBean, pageInfo);
    } catch( Exception e )
    {
      // Any error while loading sets the message flag, but the partly loaded bean is still
      // returned so the page can be drawn.
      request.setAttribute(MESSAGE_FLAG, Boolean.TRUE.toString());
      request.setAttribute(MESSAGE, init_error_msg);
      if (m_log.isEnabledFor(Priority.ERROR)) {
        m_log.error("getLogFileAlertsViewBean() : There is an initialization error for Log File Alerts Page. " + e.getMessage());
      }
      
    } 
    return lfsViewBean;
  }
  
  protected String getPageHeader( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Retrieve the header for the page
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                               HostConfigResourceBundle.class.getName(),
                                               request );
    String header = logFileAlertsResourceBundle.getString("LOG_FILE_ALERTS_HEADER");
    request.setAttribute( HEADER, header );
    return header;
  }
  
   protected PageForward prepareData(PageInfo pageInfo)
     throws ServletException, IOException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession();
     
     // Retrieve service manager and data service object from the 
     // ServletContext
     ServletContext context = pageInfo.getServletContext();
     // The bean is built only once per request; event handlers that already set it are not
     // overridden. A new bean always starts sorted by column "3" ascending.
     if (request.getAttribute(BEAN_NAME) == null) {
       LogFileAlertsViewBean lfsViewBean = new LogFileAlertsViewBean( pageInfo );
       lfsViewBean = getLogFileAlertsViewBean(lfsViewBean, pageInfo);
       lfsViewBean.processSortEvent(pageInfo, "3", "ascending");
       setCacheValue(pageInfo, "value", "3");
       setCacheValue(pageInfo, "state", "ascending");
       request.setAttribute( BEAN_NAME, lfsViewBean );
       // show the 'showClearedAlerts' button. if value is 'true', open alerts are shown.
       Boolean flag = (Boolean)session.getAttribute( SHOW_CLEARED_ALERT_BUTTON );
       String event = (String)request.getParameter("event");
       
       // Retrieve service manager and data service object from the 
       // ServletContext
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
           context, 
           CacheManager.class.getName());
       // The bean stays in the session cache for 15 minutes (15*60*1000 ms), which the clear and
       // purge steps rely on.
       cacheMgr.setCachedObject( session, BEAN_NAME , lfsViewBean , 15*60*1000);
       if (m_log.isDebugEnabled()) {
         m_log.debug("Creating NEW logFileAlertsViewBean instance.");
       }
     }
     return super.prepareData(pageInfo);  
  }
   
   protected PageForward handleEvent(PageInfo pageInfo)
     throws IOException, ServletException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession();
     // Set the help topic in the request, so the help
     // link on the banner is set appropriately.
     Help.setHelpTopic( request, "host_common_cs_log_file_alerts_page");
     //the flag set below indicates that there is no error during the operations
     //that happen before prepreData() method is called
     request.setAttribute(MESSAGE_FLAG, Boolean.FALSE.toString());
     // get the event string
     String event = (String) request.getParameter("event");
     //set the flag to show cleared alerts button viz True/False
     setFlag(pageInfo);
     
     if(event != null && !event.trim().equals("")) {
       // Table events
       if (event.equals("goto")) {
       //doGoto method process the goto event
         doGoto(pageInfo);
       }
     else if (event.equals("sort")) {
     //doSort method process the sort event   
         doSort(pageInfo);
       }
       else if (event.equals("selectLogFile")) {
         // change the selected log file name and then call prepareData() 
         doSelectLogFile(pageInfo);
       }
       //Refresh the time interval table 
       else if (event.equals("doRefresh")) {
       //doRefresh method process refresh event   
           doRefresh(pageInfo);
       }
       // Process clear events
       else if (event.equals("doClear")) {
           processClearPurge(pageInfo, false);
       }
       //this event if fired when doPurge button is clicked. here the buttons are disabled.
       //they are enabled only after the successfule completion of user confirmation
       // of purge operation
       else if (event.equals("doPurge")) {
         //get the current nav value from cache
         String startValue  = (String) getCacheValue(pageInfo, TABLE_NAV_VALUE_KEY);
         ServletContext context = pageInfo.getServletContext();
         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
         // The bean has to come from the session cache because the rows marked here must still be
         // there on the following yesPurge request.
         LogFileAlertsViewBean  lfaViewBean= (LogFileAlertsViewBean)cacheMgr.getCachedObject(session, BEAN_NAME);
         if (lfaViewBean == null) {
           lfaViewBean = new LogFileAlertsViewBean( pageInfo );
           lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
           cacheMgr.setCachedObject( session, BEAN_NAME , lfaViewBean, 15*60*1000);
         }
           // Rows are only marked here; the purge itself runs on the later "yesPurge" event, which
           // reads the marks from the cached bean.
           try {
                 //mark the selected rows for purge
                 lfaViewBean.setPurgeRows(pageInfo,startValue);
                 } catch (Exception e) {
                   ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                                                                   HostConfigResourceBundle.class.getName(),
                                                                                   request );
                   String no_alerts_for_clear_error_msg = logFileAlertsResourceBundle.getString("NO_ALERTS_FOR_CLEAR_ERROR_MSG");
                   String no_alerts_for_purge_error_msg = logFileAlertsResourceBundle.getString("NO_ALERTS_FOR_PURGE_ERROR_MSG");
                   request.setAttribute(MESSAGE_FLAG, Boolean.TRUE.toString());
                   request.setAttribute(MESSAGE, no_alerts_for_purge_error_msg);
                   }
                  lfaViewBean.processSortEvent(pageInfo, (String) getCacheValue(pageInfo, "value"),
                                               (String) getCacheValue(pageInfo, "state"));
                  request.setAttribute(BEAN_NAME, lfaViewBean);
                  // if there was any error/warning, flag is true
                  String msgFlag = (String)request.getAttribute(MESSAGE_FLAG);
                  // If marking the rows failed, the confirmation step is cancelled and the purge
                  // buttons and row selection are turned back on, so the user can choose again.
                  if("true".equals(msgFlag)) {
                    // if there was any error or warning purge cannot be clicked.
                    // set the state of purge to hide doPurge Button
                    session.setAttribute( PURGE_CONFIRM , "false" );
                    
                    // Enable multiselection of rows
                    request.setAttribute( DISABLE_MULTI_SELECTION , Boolean.FALSE);
                    // enable the purge buttons
                    request.setAttribute( DISABLE_PURGE_BUTTONS , Boolean.FALSE);
                  }
          }
       // switch to open alerts
       else if (event.equals("showOpenAlerts"))
       {
         // nothing to do here, setFlag() has already switched to open alerts
       }
       // switch to cleared alerts
       else if (event.equals("showClearedAlerts"))
       {
         // setFlag has already switched the session to cleared alerts; this fills the bean for
         // that view.
         prepareData(pageInfo);
       }
       // purgeConfirm event indicate that doPurge button has already been clicked and
       // user has confirmed the purge
       else if (event.equals("yesPurge")) {
         processClearPurge(pageInfo, true);
         prepareData(pageInfo);
       }
       // purgeConfirm event indicate that doPurge button has already been clicked and
       // user wants to cancel and going back to the original state of the page
       else if (event.equals("noPurge")) {
         // populate the table and provide more details
         prepareData(pageInfo);
         // The nav value is reset after prepareData, so it affects only later requests and not
         // this table.
         setCacheValue( pageInfo, TABLE_NAV_VALUE_KEY , "1");
       } else if (event.equals("doClearAll")) {
           processClearPurgeAll(pageInfo, false);
       } else if (event.equals("doPurgeAll")) {
         processClearPurgeAll(pageInfo, true);
       }
     }
    if("showOpenAlerts".equals(event))
    {}
     return super.handleEvent(pageInfo);  
  }

 
  //doSelectLogFile method process the selectLogFile event
     private void doSelectLogFile(PageInfo pageInfo) {
       HttpServletRequest request = pageInfo.getServletRequest();
       ServletContext context = pageInfo.getServletContext();
       HttpSession session = request.getSession();
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
       LogFileAlertsViewBean lfaViewBean = new LogFileAlertsViewBean( pageInfo );
       // maintain the table state
       String selectedLogFileName = request.getParameter("selectedLogFileName");
         if (selectedLogFileName != null && !selectedLogFileName.trim().equals(""))
           lfaViewBean.setSelectedLogFileName(selectedLogFileName);
         if (m_log.isDebugEnabled()) {
           m_log.debug("selectedLogFileName : " + selectedLogFileName );
         }
       lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
       // maintain the table sort state
       lfaViewBean.processSortEvent(pageInfo, (String) getCacheValue(pageInfo, "value"),
                                     (String) getCacheValue(pageInfo, "state"));
       request.setAttribute( BEAN_NAME, lfaViewBean );
             // cache the view bean in both views
             Boolean flag = (Boolean)session.getAttribute( SHOW_CLEARED_ALERT_BUTTON );
             // The bean is cached in both views, because sort and goto read it back in either view
             // and a purge reads it back in the cleared alerts view.
             cacheMgr.setCachedObject( session, BEAN_NAME , lfaViewBean , 15*60*1000);
      }
     
   //doSort method process the sort event
     private void doSort(PageInfo pageInfo) {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      HttpSession session = request.getSession();
      // get the new sort value and state
      String sortValue = request.getParameter( "value" );
      String sortState = request.getParameter( "state" );
      if (m_log.isDebugEnabled()) {
        m_log.debug("sortValue : "+sortValue + " sortState : "+sortState);
      }
      // Set the sort value and state
      setCacheValue( pageInfo, "value", sortValue );
      setCacheValue( pageInfo, "state", sortState );
      LogFileAlertsViewBean lfaViewBean = new LogFileAlertsViewBean( pageInfo );
      // Retrieve the LogFileAlertsViewBean from cache
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
      // The sort uses the cached bean when there is one, so the rows already marked for purge stay
      // marked.
      lfaViewBean= (LogFileAlertsViewBean)cacheMgr.getCachedObject(session, BEAN_NAME);
      // If the view bean is not in the cache, create a new view bean
      if (lfaViewBean == null) {
        lfaViewBean = new LogFileAlertsViewBean( pageInfo );
        lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
        cacheMgr.setCachedObject( session, BEAN_NAME , lfaViewBean , 15*60*1000);
     // reset the purge confirmation and enable selection of rows
        session.setAttribute( PURGE_CONFIRM , "false" );
        request.setAttribute( DISABLE_MULTI_SELECTION , Boolean.FALSE);
      }
      // Process sort
        lfaViewBean.processSortEvent(pageInfo, sortValue, sortState);
        request.setAttribute( BEAN_NAME, lfaViewBean );
     }
     
  private void setCacheValue(PageInfo pageInfo, String key, Object value){
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();
        // The value is stored even if only one of key and value is null; a null value is how the
        // nav position is reset.
        if (key == null && value == null) {
          return;
        }
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
        // All page state values share one HashMap in the session cache under one key, and every
        // write renews its 15 minute timeout.
        HashMap cacheData = (HashMap) cacheMgr.getCachedObject(session, LOG_FILE_ALERTS_CACHE);
        if ( cacheData == null )
        {
          cacheData = new HashMap();
        }
        cacheData.put( key, value );
        cacheMgr.setCachedObject( session, LOG_FILE_ALERTS_CACHE, cacheData, 15*60*1000 );
  }
  private Object getCacheValue( PageInfo pageInfo, String key ){
        if ( key == null)
          return null;
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
        HashMap cacheData = (HashMap) cacheMgr.getCachedObject(session, LOG_FILE_ALERTS_CACHE);
        // An expired cache returns null for every key, which callers treat as no sort and the
        // first page.
        if ( cacheData == null )
          return null;
        return cacheData.get(key);
  }

  /**
   * grab the new value from the request, process it in the service
   * then reset the view bean to be populated with new data
   */
  private void doGoto( PageInfo pageInfo )
  throws ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context     = pageInfo.getServletContext();
    HttpSession session = request.getSession();
                  
    // get the startValue
    String startValue  = request.getParameter( "value" );
    if (m_log.isDebugEnabled()) {
      m_log.debug("startValue : "+startValue);
    }
    // Set the start value in cache
    setCacheValue( pageInfo, TABLE_NAV_VALUE_KEY , startValue );
    
    // Retrieve the LogFileAlertsViewBean from cache
    LogFileAlertsViewBean lfaViewBean = new LogFileAlertsViewBean( pageInfo );
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    lfaViewBean= (LogFileAlertsViewBean)cacheMgr.getCachedObject(session, BEAN_NAME);
    // If the view bean is not in the cache, create a new view bean
    if (lfaViewBean == null) {
      lfaViewBean = new LogFileAlertsViewBean( pageInfo );
      lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
      cacheMgr.setCachedObject( session, BEAN_NAME , lfaViewBean , 15*60*1000);
      session.setAttribute( PURGE_CONFIRM , "false" );
      request.setAttribute( DISABLE_MULTI_SELECTION , Boolean.FALSE);
    }
      // Process the goto/nav event
        lfaViewBean.processGotoEvent(pageInfo, startValue);
        lfaViewBean.processSortEvent(pageInfo, (String) getCacheValue(pageInfo, "value"),
                                        (String) getCacheValue(pageInfo, "state"));
        request.setAttribute(BEAN_NAME, lfaViewBean );   
  }// end of doGoto method
  
  private String getTimeCondition(LogFileAlertsViewBean lfaViewBean,PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String timeCondition = "";
    
    String selectedTimeInterval = lfaViewBean.getSelectedTimeInterval();
      
    if(selectedTimeInterval == null)
      selectedTimeInterval = "All";
    
    // Any value other than "All" adds one "?" placeholder, which the callers bind to the interval
    // in days or hours as the query defines.
    if(!(selectedTimeInterval.equals("All"))){
      timeCondition = " AND errs.collection_timestamp > (mgmt_global.SYSDATE_TZRGN(t.timezone_region)- ?) ";
    }
    
    return timeCondition;
  }

private String getTimeCondition(PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String timeCondition = "";
    
    String selectedTimeInterval = request.getParameter("refreshTime");
      
    if(selectedTimeInterval == null)
      selectedTimeInterval = "All";
    
    if(!(selectedTimeInterval.equals("All"))){
      timeCondition = " AND errs.collection_timestamp > (mgmt_global.SYSDATE_TZRGN(t.timezone_region)- ?) ";
    }
    
    return timeCondition;
  }

//This method splits the message at '+' characters and displays the parts in multiple rows.
     private String formatMessage(String MessageStr){
              String formattedMessage = "";
              // StringTokenizer treats "+++" as a set of delimiter characters, so any single '+'
              // splits the text and empty parts between adjacent '+' signs are dropped. Example:
              // "a+b+++c" becomes "a <br> b <br> c <br> ".
              StringTokenizer st = new StringTokenizer(MessageStr,"+++");
              while(st.hasMoreTokens()){
                String temp = st.nextToken();
                formattedMessage += temp + " <br> ";
                }
                  return formattedMessage;
     }//end of formatMessage

//doRefresh() method will process/update the interval table
     private void doRefresh(PageInfo pageInfo )
     {
       //get the request from the pageInfo
       HttpServletRequest request = pageInfo.getServletRequest();
       // Retrieve the session object from the request
       HttpSession session = request.getSession();
       // Retrieve service manager and data service object from the 
       // ServletContext
       ServletContext context = pageInfo.getServletContext();
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
       LogFileAlertsViewBean lfaViewBean = new LogFileAlertsViewBean( pageInfo );
       // get selected time interval
       String selectedTimeInterval = request.getParameter("refreshTime");
       // Setting the timeInterval and time condition
         if (selectedTimeInterval != null && !selectedTimeInterval.equals(""))
         {
           lfaViewBean.setSelectedTimeInterval(selectedTimeInterval);
         }
         if (m_log.isDebugEnabled()) {
         m_log.debug("selectedTimeInterval : " + selectedTimeInterval );
         }
       //get formated populate list drop box etc.
       lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
       lfaViewBean.processSortEvent(pageInfo, (String) getCacheValue(pageInfo, "value"),
                                       (String) getCacheValue(pageInfo, "state"));
       request.setAttribute( BEAN_NAME, lfaViewBean );
       // show the 'showClearedAlerts' button. if value is 'true', open alerts are shown.
       Boolean flag = (Boolean)session.getAttribute( SHOW_CLEARED_ALERT_BUTTON );
       cacheMgr.setCachedObject( session, BEAN_NAME , lfaViewBean , 15*60*1000 );
     }//end of doRefresh()
  
  /*
   * This method process the table data and put in the appropriate columns.
   */
  private void populateTableData(LogFileAlertsViewBean lfaViewBean, PageInfo pageInfo)
  {
    
    
    HttpServletRequest request = pageInfo.getServletRequest();
    // Retrieve the session object from the request
    HttpSession session = request.getSession();
    // Locale for retrieving error messages from resource bundle 
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                    HostConfigResourceBundle.class.getName(),
                                    request );
    String table_error_msg = logFileAlertsResourceBundle.getString("TABLE_ERROR_MSG");
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String selectedLogFileName = request.getParameter("selectedLogFileName");
    String SelectedLogFileAll = logFileAlertsResourceBundle.getString("ALL");
    
    // check for the logfilestatus first. the name could be from previous
    // target and not the current one.
    boolean logFileStatus = lfaViewBean.isValidLogFile(selectedLogFileName);
    if (!logFileStatus)
      selectedLogFileName = SelectedLogFileAll;
    
    String selectedTimeInterval = request.getParameter("refreshTime");
    if (selectedLogFileName == null || selectedLogFileName.trim().equals(""))
      selectedLogFileName = SelectedLogFileAll;
    if (selectedTimeInterval == null || selectedTimeInterval.trim().equals(""))
      selectedTimeInterval = "All";
    lfaViewBean.setSelectedLogFileName(selectedLogFileName);
    lfaViewBean.setSelectedTimeInterval(selectedTimeInterval);
    if (m_log.isDebugEnabled()) {
      m_log.debug("targetName : " + targetName);
      m_log.debug("targetType : " + targetType);
      m_log.debug("selectedLogFileName : " + selectedLogFileName);
      m_log.debug("selectedTimeInterval : " + selectedTimeInterval);
    }

    //store the new row in allTableRows
    HashMap allTableRows = new HashMap();
    //connection service    
    Connection con = null;
    // The statements and result set to be used
    PreparedStatement pstmt = null;
    ResultSet resultSet = null;
    
    ConnectionService connDataSrv = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
    
    int timeInterval = 0;
    boolean allTimeFlag = false;
    
    //setting timeInterval value
    if (selectedTimeInterval.equals("All"))
      allTimeFlag = true;
    else{
      try{
        // A non-numeric interval falls back to 0 rather than "All", so the time filter is still
        // applied with an interval of 0.
        timeInterval = Integer.parseInt(selectedTimeInterval);
      }catch (NumberFormatException nfe) {
        timeInterval = 0;
        if (m_log.isEnabledFor(Priority.ERROR)) {
          m_log.error("Setting timeInterval to default value 0, nfe-exception-message" + nfe.getMessage());
        }
      }
    }
    
    try {
      con = connDataSrv.getConnection(request);
      String event = (String)request.getParameter("event");
      Object flag = session.getAttribute( SHOW_CLEARED_ALERT_BUTTON );
      //if true, open alerts; false, cleared alerts
      if (flag != null && "false".equals(flag.toString())) {
        if(selectedLogFileName.equals(SelectedLogFileAll))
        {
            // The bind positions depend on the time condition: target name and type are 1 and 2,
            // the interval is 3 only when a time filter is added, and the file name then moves
            // from 3 to 4.
            pstmt = con.prepareStatement(LogFileAlertsSql.getLogFileAlertsQueryForClearedAlerts(getTimeCondition(lfaViewBean,pageInfo)));
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);

            // The interval is bound only when getTimeCondition added the "?" placeholder, which it
            // does for any value other than "All".
            if(!allTimeFlag)
              pstmt.setInt(3, timeInterval);
          
        }
        else {
            pstmt = con.prepareStatement(LogFileAlertsSql.getSelectedLogFileAlertsQueryForClearedAlerts(getTimeCondition(lfaViewBean,pageInfo)));
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);
            if(!allTimeFlag){
              pstmt.setInt(3, timeInterval);
              pstmt.setString(4, selectedLogFileName.trim());
            }
            else{
              pstmt.setString(3, selectedLogFileName.trim());
            } 
          }
      } else{
          if(selectedLogFileName.equals(SelectedLogFileAll))
            {
              pstmt = con.prepareStatement(LogFileAlertsSql.getLogFileAlertsQuery(getTimeCondition(lfaViewBean,pageInfo)));
          
              pstmt.setString(1, targetName);
              pstmt.setString(2, targetType);
              
              if(!allTimeFlag)
                pstmt.setInt(3, timeInterval);
            }
          else{
              pstmt = con.prepareStatement(LogFileAlertsSql.getSelectedLogFileAlertsQuery(getTimeCondition(lfaViewBean,pageInfo)));
              pstmt.setString(1, targetName);
              pstmt.setString(2, targetType);
              if(!allTimeFlag){
                pstmt.setInt(3, timeInterval);
                pstmt.setString(4, selectedLogFileName.trim());
              }
              else{
                pstmt.setString(3, selectedLogFileName.trim());
              }
              
            }  
        } //else part of show cleaned alert button
      
      resultSet = pstmt.executeQuery();
      //initializing totalAlertCount to zero
      int count = 0;
      while (resultSet.next()) {
        try{
            HashMap singleRow = new HashMap();
            //FILE_KEY, FILE_NAME, MATCH_PATTERN, IGNORE_PATTERN, STATUS, MESSAGE, COLLECTION_TIMESTAMP
            String RowKey = resultSet.getString("FILE_KEY");
            String Filename = resultSet.getString("FILE_NAME");
            String matchPattern = resultSet.getString("MATCH_PATTERN");
            String ignorePattern = resultSet.getString("IGNORE_PATTERN");
            Timestamp CollTimestamp = resultSet.getTimestamp("COLLECTION_TIMESTAMP");
            // The row key combines the file key with the collection timestamp, so two matches of
            // one file at different times become separate rows. Example: key "abc" and time
            // "2001-01-01 10:00:00.0" give "abc||2001-01-01 10:00:00.0". A null timestamp throws
            // here, and the exception is not caught by the SQLException handler below.
            RowKey = RowKey  + "||" + CollTimestamp.toString(); 
            String Severity_Code = resultSet.getString("STATUS");
            String Message = resultSet.getString("MESSAGE");
            if(Message != null )
              Message = formatMessage(Message);
          
            // setting up values in a single row
            singleRow.put("RowKey", (RowKey == null) ? "" : RowKey);
            singleRow.put("Filename", (Filename == null) ? "" : Filename);
            singleRow.put("matchPattern", (matchPattern == null) ? "" : matchPattern);
            singleRow.put("ignorePattern", (ignorePattern == null) ? "" : ignorePattern);
            if(CollTimestamp !=null)
              singleRow.put("CollTimestamp", CollTimestamp);
            singleRow.put("Severity_Code", (Severity_Code == null) ? "" : Severity_Code);
            singleRow.put("Message", (Message == null) ? "" : Message);
              
              // In case of same log file, put the row key with highest severity
              if (allTableRows.containsKey(RowKey)) {
                HashMap oldRow = (HashMap) allTableRows.get(RowKey);
                String severity_code = (String) oldRow.get("Severity_Code");
                // The first row's status is a non-null string because nulls were replaced by ""
                // when it was stored.
                if(!severity_code.equals( "15" ))
                {
                  HashMap tempRow = (HashMap) allTableRows.get(RowKey);
                  tempRow.put("Severity_Code",  "15" );
                  allTableRows.put(RowKey, tempRow);
                }
              } else {
                allTableRows.put(RowKey, singleRow);
                count++;
              }
        }catch(SQLException sqle) {
            request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
            request.setAttribute( MESSAGE , table_error_msg + sqle.getMessage());
            if (m_log.isEnabledFor(Priority.ERROR)) {
              m_log.error("populateTableData() : An error occurred while populating table data." + sqle.getMessage());
              }
          }
      }// end of while
      if (m_log.isDebugEnabled()) {
        m_log.debug("Total alerts populated in the table : " + count);
      }
     } catch (SQLException e) {
      request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
      request.setAttribute( MESSAGE , table_error_msg + e.getMessage());
      if (m_log.isEnabledFor(Priority.ERROR)) {
        m_log.error("populateTableData() : An error occurred while populating table data." + e.getMessage());
      }
     } finally {
       JDBCUtil.close( con, pstmt, resultSet );
     }
    //Reference in the HashMap
  lfaViewBean.addAllTableRows(allTableRows,pageInfo);
    
  }//end of populateTableData
  
  /*
   * This method queries all unique log file names in a named target.
   * Stores the file names in a ArrayList
   */
  private void populateLogFileList(LogFileAlertsViewBean lfaViewBean, PageInfo pageInfo)
  {
       
    HttpServletRequest request = pageInfo.getServletRequest();
    // Retrieve the session object from the request
    HttpSession session = request.getSession();
    // Locale for retrieving error messages from resource bundle 
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                    HostConfigResourceBundle.class.getName(),
                                    request );
    String file_list_error_msg = logFileAlertsResourceBundle.getString("FILE_LIST_ERROR_MSG");
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    
    //connection service    
    Connection con = null;
    // The statements and result set to be used
    PreparedStatement pstmt = null;
    ResultSet resultSet = null;
    
    ConnectionService connDataSrv = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
        
    //store the file names in the ArrayList
    ArrayList logFileNameList = new ArrayList();
    int timeInterval = 0;
    boolean allTimeFlag = false;
    String selectedTimeInterval = request.getParameter("refreshTime");

    String SelectedLogFileAll = logFileAlertsResourceBundle.getString("ALL");
    if (selectedTimeInterval == null || selectedTimeInterval.trim().equals(""))
      selectedTimeInterval = "All";
    lfaViewBean.setSelectedTimeInterval(selectedTimeInterval);
    if (selectedTimeInterval.equals("All"))
      allTimeFlag = true;
    else{
      try{
        timeInterval = Integer.parseInt(selectedTimeInterval);
      }catch (NumberFormatException nfe) {
        timeInterval = 0;
        if (m_log.isEnabledFor(Priority.ERROR)) {
          m_log.error("Setting timeInterval to default value 0, nfe-exception-message" + nfe.getMessage());
        }
      }
    }

    try {
      con = connDataSrv.getConnection(request);
      String event = (String)request.getParameter("event");
      Object flag = session.getAttribute( SHOW_CLEARED_ALERT_BUTTON );
      //if true, open alerts; false, cleared alerts
      if (flag != null && "false".equals(flag.toString())) {
            pstmt = con.prepareStatement(LogFileAlertsSql.getLogFileNamesQueryForClearedAlerts(getTimeCondition(lfaViewBean,pageInfo)));
          }
          //execute this statement if event is other than showClearedAlerts button
          else
          {
            pstmt = con.prepareStatement(LogFileAlertsSql.getLogFileNamesQuery(getTimeCondition(lfaViewBean,pageInfo)));
          }
          pstmt.setString(1, targetName);
          pstmt.setString(2, targetType);

          // The interval is bound only for a time filter, which matches the "?" added by
          // getTimeCondition.
          if(!allTimeFlag)
          pstmt.setInt(3, timeInterval);
          // get all the log file names and iterate on it
          resultSet = pstmt.executeQuery();
          // variable to track the total files in the list
          logFileNameList.add(0,SelectedLogFileAll);
          int count = 1;
          while (resultSet.next()) {
            try {
              //get file name from resultSet
              String temp = resultSet.getString( "FILE_NAME" );
              logFileNameList.add(count,temp);
              count++;
            }catch (SQLException sqle) {
                request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
                request.setAttribute( MESSAGE , file_list_error_msg + sqle.getMessage());
                if (m_log.isEnabledFor(Priority.ERROR)) {
                  m_log.error("An error has occurred in  populateLogFileList." + sqle.getMessage());
                }
              }
            
           }// end of while
          if (m_log.isDebugEnabled()) {
            m_log.debug("Total log files : " + count);
          }
      } catch (SQLException e) {
          request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
          request.setAttribute( MESSAGE , file_list_error_msg + e.getMessage());
          if (m_log.isEnabledFor(Priority.ERROR)) {
            m_log.error("An error has occurred while populating  log file list. 'All' will be used" + e.getMessage());
          }
      } finally {
        JDBCUtil.close( con, pstmt, resultSet );
      }
    lfaViewBean.setLogFileNames( logFileNameList, pageInfo );
    if (m_log.isDebugEnabled()) {
      m_log.debug("executed setLogFileNames " + logFileNameList);
    }
  }//end of populateLogFileList


  /*
   * This method process/carries the clear/purge alerts operation.
   */
  private void processClearPurge(PageInfo pageInfo, boolean purgeFlag)
  {
    
    HttpServletRequest request = pageInfo.getServletRequest();
    // Retrieve the session object from the request
    HttpSession session = request.getSession();
    // Locale for retrieving error messages from resource bundle 
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                    HostConfigResourceBundle.class.getName(),
                                    request );
    String no_alerts_for_clear_error_msg = logFileAlertsResourceBundle.getString("NO_ALERTS_FOR_CLEAR_ERROR_MSG");
    String no_alerts_for_purge_error_msg = logFileAlertsResourceBundle.getString("NO_ALERTS_FOR_PURGE_ERROR_MSG");
    
    // variable decleration
    LogFileAlertsViewBean lfaViewBean = new LogFileAlertsViewBean(pageInfo);
    Boolean flag = (Boolean)session.getAttribute( SHOW_CLEARED_ALERT_BUTTON );
    
    // open/cleared alerts is false; then get the lfaViewBean from cache
    if (flag != null && "false".equals(flag.toString())) {
      ServletContext context = pageInfo.getServletContext();
      // Retrieve the table rows from the cache if it exists there
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, 
                                                                            CacheManager.class.getName() );
      lfaViewBean = (LogFileAlertsViewBean) cacheMgr.getCachedObject( session, 
                                                                     BEAN_NAME );
      
      //session timed out or it was purged later
      if (lfaViewBean == null) {
        lfaViewBean = new LogFileAlertsViewBean( pageInfo );   
        lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);        
        cacheMgr.setCachedObject( session, BEAN_NAME, lfaViewBean, 15*60*1000 );
        request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
        String alerts_cached_out_for_purge_error_msg = logFileAlertsResourceBundle.getString("ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG");
        request.setAttribute(MESSAGE, alerts_cached_out_for_purge_error_msg);
        return;
      }
    }
    // In the open alerts view the bean is built fresh for this request, while in the cleared view
    // the cached bean is used, because it holds the rows marked by the earlier doPurge event.
    String[] allRowKeys = lfaViewBean.getClearRows(pageInfo);
    
   int totalclearcount=0;
    // If there are no rows to clear or purge, set the error message
    totalclearcount=allRowKeys.length;
    if ( (totalclearcount <= 0) && !purgeFlag)
    {
      request.setAttribute(MESSAGE_FLAG, Boolean.TRUE.toString());
      request.setAttribute (MESSAGE, no_alerts_for_clear_error_msg );      
      return;
    }
    else if ((totalclearcount <= 0) && purgeFlag)
    {
      request.setAttribute(MESSAGE_FLAG, Boolean.TRUE.toString());
      request.setAttribute (MESSAGE, no_alerts_for_purge_error_msg);
      return;
     }
    
     
    String msg = clearPurgeAlert(allRowKeys, purgeFlag,pageInfo);
    if (msg != null) {
      request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
      request.setAttribute( MESSAGE , msg);
    }
    //getting formated dropbox list.
    lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
    
    int totalrows = lfaViewBean.getMaxValue();
    int gotoValue = 0;
    String gotoValueStr  = (String) getCacheValue(pageInfo, TABLE_NAV_VALUE_KEY);
    try{
      // A missing nav value makes parseInt throw, and this is treated as page start 0.
      gotoValue = Integer.parseInt(gotoValueStr);
    }catch(NumberFormatException e){
      if (m_log.isEnabledFor(Priority.ERROR)) {
        m_log.error("nfe-exception message" + e.getMessage());
      }
      gotoValue = 0;
    }
    
    //clears or purges all of the alerts then reset cache and bean to first page
    if (totalrows < 25 )
    {   
      setCacheValue(pageInfo, TABLE_NAV_VALUE_KEY, null);
      lfaViewBean.processGotoEvent(pageInfo, null);
      
      //clears or purges 25 or more, previous page no longer exists
    } else if ( (totalrows <= gotoValue) ){
      gotoValue = gotoValue -25;
      String new_gotoValue = (new Integer(gotoValue)).toString();
      setCacheValue(pageInfo, TABLE_NAV_VALUE_KEY, new_gotoValue);
      lfaViewBean.processGotoEvent(pageInfo, new_gotoValue);
      // rare case during clear/purge operation. stays on the same page
    } else {
      lfaViewBean.processGotoEvent(pageInfo, (String) getCacheValue(pageInfo, TABLE_NAV_VALUE_KEY));
    }
    lfaViewBean.processSortEvent( pageInfo, (String) getCacheValue(pageInfo, "value"), 
                                    (String) getCacheValue(pageInfo, "state"));
    request.setAttribute(BEAN_NAME, lfaViewBean);
  }// end of processClearPurge
  
 /* 
  * This method carries Clear / Purge All operation,
  * in pageInfo request, send the row keys of uncleared alerts
  * clear/ purge those alerts
  * refresh the table and bind to the servlet context
  */
  private void processClearPurgeAll(PageInfo pageInfo, boolean purgeFlag) throws ServletException, IOException
  {
    // get the request, session and service objects
    HttpServletRequest request = pageInfo.getServletRequest();
    // Retrieve the session object from the request
    HttpSession session = request.getSession();
    
    // Retrieve service manager and data service object from the 
    // ServletContext
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                      HostConfigResourceBundle.class.getName(),
                                      request );
    
    String getting_uncleared_alerts_error_msg = logFileAlertsResourceBundle.getString("GETTING_UNCLEARED_ALERTS_ERROR_MSG");
    //get request parameters for targetName and targetType
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String SelectedLogFileAll = logFileAlertsResourceBundle.getString("ALL");
    if (m_log.isDebugEnabled()) {
      m_log.debug("targetName : " + targetName);
      m_log.debug("targetType : " + targetType);
    }
    
    //declaring the arraylist for rowKey and colDescription
    ArrayList rowList = new ArrayList();
    ArrayList colDescList = new ArrayList();
    
    //connection service    
    Connection con = null;
    // The statements and result set to be used
    ResultSet resultSet = null;
    PreparedStatement rowStmt = null;
    
    ConnectionService connDataSrv = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
    
    // These placeholder keys are replaced by the query results; for "All" no key list is used at
    // all.
    String [] rowKeys={"1","2"};
    //get Content area selected combobox value.
    String selectedLogFileName = request.getParameter("selectedLogFileName");
    // An empty or missing file selection does nothing to the database, but the table is still
    // rebuilt.
    if(selectedLogFileName != null && !selectedLogFileName.trim().equals(""))
    {
      // For a single file, its keys are queried and cleared or purged; for "All", a null key array
      // is passed so the database call acts on every alert of the target.
      if(!SelectedLogFileAll.equals(selectedLogFileName))
      {
        try{
           con = connDataSrv.getConnection(request);
           boolean purge = false;
           if(!purgeFlag){
           //clear: query the open alerts of the selected log file
             purge = false;	
             // This method reads the interval from the "refreshTime" parameter rather than from
             // the bean. When the time condition adds a placeholder, the interval is bound at 3
             // and the file name at 4.
             rowStmt = con.prepareStatement(LogFileAlertsSql.getSelectedLogFileAlertsQuery(getTimeCondition(pageInfo)));
             rowStmt.clearParameters();
             rowStmt.setString(1, targetName);
             rowStmt.setString(2, targetType);
             bindLogFileName(rowStmt, selectedLogFileName, pageInfo);
           }
           else{
           //purge: query the cleared alerts of the selected log file
             purge = true;
             rowStmt = con.prepareStatement(LogFileAlertsSql.getSelectedLogFileAlertsQueryForClearedAlerts(getTimeCondition(pageInfo)));
             rowStmt.clearParameters();
             rowStmt.setString(1, targetName);
             rowStmt.setString(2, targetType);
             bindLogFileName(rowStmt, selectedLogFileName, pageInfo);
           }
           
           resultSet = rowStmt.executeQuery();
           while (resultSet.next()) {
             String key = resultSet.getString( "FILE_KEY" );
             //Add key to arraylist       
             rowList.add(key);
           }
           
           String[] fileKeys = new String[rowList.size()];
           
           rowKeys = (String[]) rowList.toArray(fileKeys);
           
           String msg = clearPurgeAlert(fileKeys,purge, pageInfo);
           if (msg != null) {
             request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
             request.setAttribute( MESSAGE , msg);
           }
           
         } catch (SQLException e) {
                  request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
                  request.setAttribute( MESSAGE , getting_uncleared_alerts_error_msg);
                  if (m_log.isEnabledFor(Priority.ERROR)) {
                    m_log.error("processClearPurgeAll() :  Error occurred while getting uncleared alerts-" + e.getMessage());
                  }
                  return;
                } finally {
                  JDBCUtil.close( con, rowStmt, resultSet );
                  
                }
        }//if not equal to all
      else
      {
        String msg = clearPurgeAlert(null,purgeFlag, pageInfo);
        if (msg != null) {
          request.setAttribute( MESSAGE_FLAG , Boolean.TRUE.toString() );
          request.setAttribute( MESSAGE , msg);
        }
      }
       //Clear/ purgefor  selectedname /all alert
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("selectedLogFileName : " + selectedLogFileName );
    }
    
    LogFileAlertsViewBean lfaViewBean = new LogFileAlertsViewBean( pageInfo );
    lfaViewBean = getLogFileAlertsViewBean(lfaViewBean, pageInfo);
    // After a clear-all or purge-all the sort resets to column "3" ascending, in step with the
    // first page load.
    lfaViewBean.processSortEvent(pageInfo, "3", "ascending");
    setCacheValue( pageInfo, "value", "3" );
    setCacheValue( pageInfo, "state", "ascending" );
    // Store the new LogFileAlertsViewBean in the cache
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    cacheMgr.setCachedObject( session, BEAN_NAME , lfaViewBean , 15*60*1000);
    request.setAttribute(BEAN_NAME, lfaViewBean);
    
  }//processClearPurgeAll
  
  private void bindLogFileName(PreparedStatement stmt, String fileName, PageInfo pageInfo)
    throws SQLException
  {
    if (getTimeCondition(pageInfo).length() == 0) {
      stmt.setString(3, fileName);
      return;
    }
    int timeInterval = 0;
    try {
      timeInterval = Integer.parseInt(pageInfo.getServletRequest().getParameter("refreshTime"));
    } catch (NumberFormatException nfe) {
      timeInterval = 0;
    }
    stmt.setInt(3, timeInterval);
    stmt.setString(4, fileName);
  }

  private String clearPurgeAlert(String[] rowKeys, boolean purgeFlag, PageInfo pageInfo)
  {
    
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    // Locale for retrieving error messages from resource bundle 
    ResourceBundle logFileAlertsResourceBundle = NLSUtil.getBundle(
                                    HostConfigResourceBundle.class.getName(),
                                    request );
    String returnMsg = null; 
    // checking if clear fails for any records
    int countClearStatus = 0;
    
    Connection con = null;
    CallableStatement clearstmt = null;
    CallableStatement purgestmt = null;
    
    ResultSet resultSet = null;
    
    ConnectionService connDataSrv = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
        
    ArrayDescriptor tgtDesc = null;
    
    try {
      con = connDataSrv.getConnection(request);
      clearstmt = con.prepareCall(LogFileAlertsSql.getClearLogAlertQuery());
      purgestmt = con.prepareCall(LogFileAlertsSql.getPurgeLogAlertQuery());
      // Clear count to see if any records where cleared
      int count = 0;
      // Only one of the two prepared calls runs, chosen by purgeFlag; both are prepared and both
      // are closed.
      if(!purgeFlag)
      {
        try
        {//clear the clear rows
          clearstmt.clearParameters();
          
          clearstmt.setString( PARAM_CLEAR_TARGETNAME,   targetName);
          clearstmt.setString( PARAM_CLEAR_TARGETTYPE,   targetType);
          clearstmt.setString( PARAM_CLEAR_METRICNAME,   METRIC_NAME);
          clearstmt.setString( PARAM_CLEAR_METRICCOLUMN, METRIC_COLUMN);
                      
          // Row keys are passed as one database array of type MGMT_MEDIUM_STRING_TABLE, so a clear
          // or purge of many rows is a single call.
          tgtDesc = ArrayDescriptor.createDescriptor("MGMT_MEDIUM_STRING_TABLE", con);
          ARRAY tgtChildArray = new ARRAY(tgtDesc, con, rowKeys);
          clearstmt.setArray(PARAM_CLEAR_KEYVALUE, tgtChildArray);
          clearstmt.execute();
            
        }
        catch(SQLException e)
        {
          // A failed clear increases a local counter, is logged and returns a message, as a
          // failed purge or connection does.
          countClearStatus++;
          returnMsg = logFileAlertsResourceBundle.getString("CLEAR_PURGE_FAILED_ERROR_MSG");
          if (m_log.isEnabledFor(Priority.ERROR)) {
            m_log.error("clearPurgeAlert : Executing PurgeLogAlertQuery threw an exception-" + e.getMessage());
          }
        }
      }//end of clear of given rows
      
      
      //purge of the given rows
      if (purgeFlag)
      {
        
        try
        {
          purgestmt.clearParameters();
          purgestmt.setString( PARAM_PURGE_TARGETNAME,      targetName);
          purgestmt.setString( PARAM_PURGE_TARGETTYPE,      targetType);
          purgestmt.setString( PARAM_PURGE_METRICNAME,      METRIC_NAME);
          purgestmt.setString( PARAM_PURGE_METRICCOLUMN,    METRIC_COLUMN);
                      
          tgtDesc = ArrayDescriptor.createDescriptor("MGMT_MEDIUM_STRING_TABLE", con);
          ARRAY tgtChildArray = new ARRAY(tgtDesc, con, rowKeys);
          purgestmt.setArray(PARAM_PURGE_KEYVALUE, tgtChildArray);
          purgestmt.execute();
              
        }
        catch (SQLException e){
          returnMsg = logFileAlertsResourceBundle.getString("PURGING_FAILED_ERROR_MSG");
          if (m_log.isEnabledFor(Priority.ERROR)) {
            m_log.error("processClearPurge() : There is an error while purging  alert(s)." + e.getMessage());
            }
          }
        }
        
     } catch (SQLException e) {
        returnMsg = logFileAlertsResourceBundle.getString("CLEAR_PURGE_FAILED_ERROR_MSG");
        if (m_log.isEnabledFor(Priority.ERROR)) {
          m_log.error("processClearPurge() : An error occurred in  clear/purge process." + e.getMessage());
          }
        } finally {
          // Each statement is closed before the connection, and null statements left by an early
          // failure go through the same close calls.
          JDBCUtil.close(clearstmt);
          JDBCUtil.close(purgestmt);
          JDBCUtil.close(con);
        }
    return returnMsg;
  }
  
  public void setFlag(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // get the event string
    String event = (String) request.getParameter("event");

    // showClearedAlertButton handling
    String showClearedAlertButton = null;
    Boolean flag = (Boolean) session.getAttribute(SHOW_CLEARED_ALERT_BUTTON);
    // A missing session value means the open alerts view, and it is stored so later requests see a
    // Boolean rather than null.
    if (flag == null) {
      showClearedAlertButton = "true";
      session.setAttribute(SHOW_CLEARED_ALERT_BUTTON, Boolean.TRUE);
    } else {
      showClearedAlertButton = flag.toString();
    }

    if ("showOpenAlerts".equals(event)) {
      session.setAttribute(SHOW_CLEARED_ALERT_BUTTON, Boolean.TRUE);
      showClearedAlertButton = "true";
    } else if ("showClearedAlerts".equals(event)) {
      session.setAttribute(SHOW_CLEARED_ALERT_BUTTON, Boolean.FALSE);
      showClearedAlertButton = "false";
    }

    // purgeConfirm event
    String purgeConfirm = null;
    // The purge confirmation is kept as the strings "true" or "false", not a Boolean, and other
    // methods compare it that way.
    String flag1 = (String) session.getAttribute(PURGE_CONFIRM);
    if (flag1 == null) {
      purgeConfirm = "false";
      session.setAttribute(PURGE_CONFIRM, "false");
    } else {
      purgeConfirm = flag1;
    }

    // Open alerts view always cancels a pending purge confirmation, because purge only applies to
    // cleared alerts; this check comes before the doPurge check so doPurge from the open view
    // never arms confirmation.
    if ("true".equals(showClearedAlertButton)) {
      purgeConfirm = "false";
      session.setAttribute(PURGE_CONFIRM, "false");
    } else if ("doPurge".equals(event)) {
      purgeConfirm = "true";
      session.setAttribute(PURGE_CONFIRM, "true");
    } else //if other than goto or sort event : which are the basic events
    if (!("goto".equals(event) || "sort".equals(event))) {
      purgeConfirm = "false"; // default values
      session.setAttribute(PURGE_CONFIRM, "false");
    }

    if ("true".equals(showClearedAlertButton)) {
      request.setAttribute(DISABLE_CLEAR_BUTTONS, Boolean.FALSE);
      request.setAttribute(DISABLE_PURGE_BUTTONS, Boolean.TRUE);
    } else {
      if ("true".equals(purgeConfirm)) {
        request.setAttribute(DISABLE_CLEAR_BUTTONS, Boolean.TRUE);
        request.setAttribute(DISABLE_PURGE_BUTTONS, Boolean.TRUE);
      } else {
        request.setAttribute(DISABLE_CLEAR_BUTTONS, Boolean.TRUE);
        request.setAttribute(DISABLE_PURGE_BUTTONS, Boolean.FALSE);
      }
    }
    // Row selection is locked only while cleared alerts are shown and a purge is waiting for yes
    // or no, so the rows marked for purge cannot change before confirmation.
    if ("false".equals(showClearedAlertButton) && "true".equals(purgeConfirm)) {
      // while cleared alerts are shown and a purge waits for confirmation,
      // disable multi selection
      request.setAttribute(DISABLE_MULTI_SELECTION, Boolean.TRUE);
    }
    // reset messageFlag
    request.setAttribute(MESSAGE_FLAG, Boolean.FALSE.toString());

  }
  
}// end of class
