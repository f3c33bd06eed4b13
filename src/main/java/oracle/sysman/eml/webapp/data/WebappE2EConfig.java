/*
 * Drives the page where a web application's component targets (web servers, oc4j or web cache) are
 * set up for end-to-end data collection, plus a separate table of forms targets for forms
 * applications. The constructor loads target rows through PL/SQL and adds privilege, license and
 * version flags to each one. It then asks each target's agent for its current collection schedule,
 * builds a paged, sortable table, and stores its arrays in a five-slot session array. Later apply,
 * confirm, sort and navigate requests read that array back and merge the posted checkbox and
 * frequency values into parsedArray. On confirm it starts or stops agent collections. Row i of
 * parsedArray always describes the map at dataArray[i], so any reordering of one array must be
 * copied to the other.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.util.ServiceConfigUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
* Data object responsible for end to end monitoring configuration.
**/
public class WebappE2EConfig implements WebappConstants 
{
  /**
   * Receives error reports and, when debug is on, the elapsed time of each PL/SQL call.
   */
  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Bind order used by retrieveDBData: web app name, web app type and component go in; a cursor of
   * target rows, an integer error code and a varchar error message come out, at binds 4, 5 and 6.
   */
  private static final String GET_WEBAPP_CONFIG_DATA =
                   "BEGIN " +
		   " emd_mntr_website.getWebappConfigData(?, ?, ?, ?, ?, ?);" +
                   "END;";
  /**
   * Same six-bind layout as GET_WEBAPP_CONFIG_DATA. retrieveDBData picks this one when
   * FormsappUtil says the web application is forms EUM.
   */
  private static final String GET_FORMS_CONFIG_DATA =
                   "BEGIN " +
		   " emd_mntr_website.getFormsConfigData(?, ?, ?, ?, ?, ?);" +
                   "END;";
  /**
   * Five binds: name and type go in; cursor, error code and message come out, at binds 3, 4 and 5.
   * Only retrieveFormsData uses it.
   */
  private static final String GET_FORMS_TARGETS =
                   "BEGIN " +
		   " emd_mntr_website.getFormsTargetsForEUM(?, ?, ?, ?, ?);" +
                   "END;";

  /**
   * Key put into a target map by verifyChanges, with the value STOP or START. applyChanges and
   * populateConfirmTable act only on maps that carry this key.
   */
  private static final String ACTION = "action";
  private static final String STOP   = "stop";
  private static final String START  = "start";
  /**
   * Separator in posted field names. For example, "e2eConfig:collect:3" is the collect checkbox of
   * the fourth row on the visible page.
   */
  private static final String COL    = ":";

  /**
   * Localized message bundle loaded by the constructor. throwErr and every bundle.getString call
   * depend on it being set first.
   */
  private ResourceBundle      bundle          = null;
  /**
   * Rows of the main table. populateTableData and populateConfirmTable both replace it with a new
   * list.
   */
  private GenDataObjectList   tableData       = null;
  private ListDataObjectList  configSteps     = null;
  private String              instructHeader  = null;
  private String              instructLeadIn, configTip, oc4j1013Tip;
  private String              component       = null;
  private Webapp              webapp          = null;
  private String              editComponentsLink = null;

  /**
   * Map from target name to that target's HashMap, as returned by retrieveDBData.
   */
  private HashMap             dataMap         = null;
  /**
   * One HashMap per target. sortNameColumn keeps its order in step with the rows of tableData, so
   * an index into one matches the other.
   */
  private Object []           dataArray       = null;
  /**
   * Array of size len x 2 holding what the user selected: [i][0] is a Boolean for collect and
   * [i][1] is the frequency text, for dataArray[i]. It is null until posted values are first
   * parsed, and set back to null after a confirmed apply.
   */
  private Object [][]         parsedArray     = null;
  /**
   * Set when an agent call for any target fails with a communication or no-such-target error.
   * getOneAgentDown exposes it as "true" or "false".
   */
  private boolean             oneAgentDown    = false;
  private String              contextPath     = null;
  private String              reloadDest      =  null;
  private String              cancelDest      =  null;
  /**
   * Message shown on the page. verifyChanges returns true only while this is still null, so
   * handleApplyEvent clears it first.
   */
  private String              error           =  null;
  private String              confirmed       =  null;
  /**
   * The text "true" makes the page show the confirmation table. handleApplyEvent sets it, and
   * handleConfirmEvent and throwErr reset it.
   */
  private String              needConf        =  Boolean.FALSE.toString();
  private String              refreshTime     =  null;
  private String              confConfigChange, tableHeader, configURL, configFormsURL, configButtonTxt;

  //block size - 10 per page
  private int BLOCK_SIZE = 10;
  //block size - 25 per page in preview page
  private int CONFIRM_BLOCK_SIZE = 25;
  /**
   * Holds "ascending" or "descending". sortNameColumn reads it to pick the sort flag and then
   * switches it. The constructor sets "descending" so the first sort uses flag true.
   */
  private String targetNameSortable = null;
  /**
   * Passed as the third bind of E2E_GET_COMPONENT_VERSIONS.
   */
  private static String VERSION_STR = "version";
  private static String V_10_1_3_STR = "10.1.3";
  private String loggingDisabledBind, display1013Tip;
  /**
   * One of the three version categories stored under OC4J_VERSION. Targets in this category get
   * their row selection disabled, and the 10.1.3 tip is shown.
   */
  private static String OC4J_VERSION_1013 = V_10_1_3_STR; 
  private static String OC4J_VERSION_10131_AND_GREATER = "10.1.3.1+";
  private static String OC4J_VERSION_1012_AND_LOWER = "10.1.2-";
  /**
   * Set only in the constructor, from FormsappUtil.isFormsEUM. It chooses the forms link logic and
   * the forms set of instruction steps.
   */
  private boolean isFormsApp = false;
  /**
   * Forms target maps built by populateFormsDataHash. buildConfigFormsURL searches them by target
   * name.
   */
  private Object [] formsArray = null;
  private GenDataObjectList formsTableData = null; 
  private int FORMS_BLOCK_SIZE = 10;
  private String formsNameSortable = null;

  //Java String constants used for constructing URLs
  private static final String OC4J_TRACING_PROPERTIES_PAGE = "/ias/oc4j/tracingProperties";
  private static final String OC4J_TRACING_PROPERTIES_PAGE_10131 = "/console/ias/cluster/groups/svrproperty/tracingProps";
  private static final String WEBCACHE_CONFIGURATION_PAGE = "/ias/webCache/admin";
  private static final String FORMS_SERVER_CONFIG_PAGE = "/forms/configSections";
  /**
   * Prefix of every posted field of the main table. It has the same text as TABLE_NAME.
   */
  public static final String E2E_CONFIG         = "e2eConfig";
  public static final String TARGET             = "target";
  public static final String TARGET_DISP        = "targetDisplay";
  public static final String DISABLED_BIND      = "selectionBind";
  public static final String OC4J_VERSION       = "oc4jVersion";
  public static final String TARGET_TYPE_DISP   = "targetTypeDisplay";
  public static final String TARGET_LINK        = "targetLink";
  public static final String FORMS_STATUS_CODE  = "formsStatusCode";
  public static final String COMP_TYPE          = "compType";
  public static final String COMP_TYPE_DISP     = "compTypeDisp";
  public static final String OC4J_NAME_ONLY     = "oc4jNameOnly";
  public static final String APPLY_EVENT        = "apply";

  /**
   * Keys used inside target maps and table row dictionaries. EMD_URL holds the agent URL that
   * every agent call uses.
   */
  public static final String EMD_URL            = "emdUrl";
  public static final String IAS_NAME           = "iasName";
  public static final String COLLECT            = "collect";
  public static final String FREQ               = "freq";
  public static final String CONFIG_LINK        = "configLink";
  public static final String CONFIG_LINK_TEXT   = "configLinkText";
  public static final String CONFIG_LINK_TARGET_FRAME = "configLinkTargetFrame";
  public static final String CONFIG_LINK_DISABLED = "configLinkDisabled"; 
  /**
   * A target map gets this key only when a cursor row's property-name column holds this exact
   * text, because properties are stored under their own names.
   */
  public static final String EBS_CONFIG_URL       = "ebsConfigURL";
  public static final String OPEN_NEW_WINDOW    = "openNewWindow";

  public static final String TABLE_NAME         = "e2eConfig";
  public static final String FORMS_TABLE_NAME   = "formsConfig";
  public static final String DENIED_PRIV        = "noPriv";
  public static final String NO_LICENSE         = "noLicense";
  public static final String AGENT_DOWN         = "agentStat";
  public static final String AGENT_GREY         = "agentGrey";
  public static final String STATUS_ICON        = "statusIcon";
  public static final String STATUS_DESC        = "statusDesc";

  /**
   * The oracle_webserver component works with the chronos collection. Every other component uses
   * the e2eme collection, both when reading it and when scheduling it.
   */
  public static final String CHRONOS_COLLECTION_NAME = "chronos_collection_set";
  public static final String OC4J_COLLECTION_NAME    = "e2eme_collection_set";

  public static final String LENGTH             = "length";
  public static final String LABEL              = "label";
  public static final String ACTION_STR         = "actionString";
  public static final String CONFIRMED          = "confirmed";
  /**
   * Has the same text as the literal key used in all session getAttribute, setAttribute and
   * removeAttribute calls below.
   */
  private static final String CACHED_OBJECT_KEY = "cached_WebappE2EConfig";

  /**
     Method used to get the Collection information, which is information about the 
     oc4j version. It returns a HashMap with key being the name of the OC4J and value
     the version category of it.
  **/
  private static HashMap getOC4J1013Lists(PageInfo pageInfo, ArrayList oc4jNameList) throws ServletException {
    
    OracleConnection conn           = null;
    OracleCallableStatement stmt    = null;
    Exception ex                    = null;
    ResultSet cursor                = null;
    // Maps each target name to one of the three category strings. Names for which the PL/SQL
    // returns no row are left out.
    HashMap versionMap              = new HashMap(3);

    try {
      conn = HomeUtil.getConnection(pageInfo);

      String sql =
          "begin EMD_CHRONOS_PRMAPPING.E2E_GET_COMPONENT_VERSIONS(?,?,?,?); end;";

      // prepare the sql call and the corresponding binds and execute it
      stmt = (OracleCallableStatement) conn.prepareCall(sql); 

      // Create a ARRAY object
      ArrayDescriptor oc4jNameArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      // Sends all target names in one SQL array, so a single call returns the versions of every
      // target.
      ARRAY oc4jNameArray = new ARRAY(oc4jNameArrayDesc, conn, oc4jNameList.toArray());
                  
      // Binds 1 to 3 are inputs: the names, the type "oc4j" and the property name "version". Bind
      // 4 is the result cursor.
      int sqlParamCount = 1;
      stmt.setARRAY(sqlParamCount++, oc4jNameArray);
      stmt.setString(sqlParamCount++, "oc4j");
      stmt.setString(sqlParamCount++, VERSION_STR );
      stmt.registerOutParameter(sqlParamCount,OracleTypes.CURSOR);
    
      stmt.execute();
      
      //retrieve and parse versions 
      cursor = stmt.getCursor(sqlParamCount);
      while(cursor.next()) {
        // Cursor column 1 is the target name and column 2 is its version text.
        String version = cursor.getString(2);
          if("10.1.3.0".equals(version) || OC4J_VERSION_1013.equals(version)) {
            versionMap.put( cursor.getString(1), OC4J_VERSION_1013 );
          }else if( version.startsWith("10.1.1") || version.startsWith("10.1.2") || 
                    version.startsWith("10.1.0") || version.startsWith("10.0") || 
                    version.startsWith("9.") ) {
            versionMap.put( cursor.getString(1), OC4J_VERSION_1012_AND_LOWER );
          } else {
            versionMap.put( cursor.getString(1), OC4J_VERSION_10131_AND_GREATER );
          }
      }
    }
    catch(SQLException e) {
      // The exception is kept so the connection closes in finally before the ServletException is
      // thrown. That ServletException is created without the SQL message.
      ex = e;
    }
    finally {
      JDBCUtil.close(conn, stmt, cursor);
    }

    if(ex != null)
      throw new ServletException();

    return versionMap;
  }

  /**
   * Logs the message and records a localized internal error.
   */
  private void throwErr(String errMsg, String msgParam) 
    throws ServletException
  {
    // Does not throw despite its declared exception. It logs the raw text, then stores the
    // localized INTERNAL_ERR_MSG, with msgParam filled in as {0}, in error. Callers carry on after
    // it returns.
    m_log.error(errMsg);
    errMsg = bundle.getString("INTERNAL_ERR_MSG");
    errMsg = MessageFormat.format(errMsg, msgParam);
    error = errMsg;
    // Stops the page from showing the confirmation table while an internal error is displayed.
    needConf = Boolean.FALSE.toString();
  }
  private void throwErr(String errMsg) 
    throws ServletException
  { 
    // The placeholder in INTERNAL_ERR_MSG is filled with empty text.
    throwErr(errMsg, ""); 
  }

  /**
   * Retrieve current settings for all chronos/e2eme targets.
   */
  private void getCollectionSettings(PageInfo pageInfo) 
      throws ServletException 
  {
    // get collection info in db
    dataMap = retrieveDBData(pageInfo, webapp, component);
      //set data into dictionary & array
      dataArray = (Object [])dataMap.values().toArray();

    // display1013Tip turns "true" if any target is in the 10.1.3 category. loggingDisabledBind
    // starts "true" only for the oc4j component and drops to "false" once any target has a
    // different known version. Example: oc4j targets with versions 10.1.3 and 10.1.2- give tip
    // "true" and bind "false".
    display1013Tip = "false";
    loggingDisabledBind = "oc4j".equals(component) ? "true" : "false";
    for( int i = 0; i < dataArray.length; i++ ) {
      Object oc4jVersion = ((HashMap)dataArray[i]).get(OC4J_VERSION);
      if( OC4J_VERSION_1013.equals(oc4jVersion) ) display1013Tip = "true";
      else if( oc4jVersion != null ) loggingDisabledBind = "false";
    }

    // get agent values
    oneAgentDown = retrieveAgentData(pageInfo, dataArray, component);
  }

  /**
   * Retrieve current settings for all chronos/e2eme targets.
   */
  protected static Object [] getCollectionSettings(PageInfo pageInfo, 
						  Webapp webapp, 
						  String component) 
      throws ServletException 
  {
    // get collection info in db
    HashMap targetMap = retrieveDBData(pageInfo, webapp, component);
    // Values come out in HashMap iteration order, not cursor order. Page code reorders them later
    // through sortNameColumn.
    Object [] targetArray = (Object [])targetMap.values().toArray();

    // get agent values - ignore oneAgentDown boolean
    retrieveAgentData(pageInfo, targetArray, component);

    return targetArray;
  }

  private static HashMap retrieveDBData(PageInfo pageInfo, 
				 Webapp webapp, String component) 
      throws ServletException 
  {
      // Opens a connection, checks the privilege on the web app, runs the config procedure and
      // turns its cursor into per-target maps. Every failure becomes a ServletException carrying
      // the localized INTERNAL_ERR_MSG.
      ResultSet data = null;
      OracleConnection conn = null;
      OracleCallableStatement cStmt = null;
      HashMap map = null;
      String sqlCall;
      // The procedure is chosen by whether the web application is a forms application.
      if(FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), webapp.getName(),
                                 webapp.getType())) {
        sqlCall = GET_FORMS_CONFIG_DATA;
      }else{
        sqlCall = GET_WEBAPP_CONFIG_DATA;
      }
      
      try {
          boolean webappPriv;
          int iBind = 1;
          
          conn = HomeUtil.getConnection(pageInfo);
          // If the web app privilege is missing, populateDataHash skips the per-target checks and
          // marks every target denied.
          webappPriv = verifyConfigPrivilege(conn, 
                                             webapp.getName(), 
                                             webapp.getType());

          // get the config information for either oc4j or 
          // apache from database
          cStmt = (OracleCallableStatement)conn.prepareCall( sqlCall );
          cStmt.clearParameters();
          cStmt.setString( iBind++, webapp.getName() );
          cStmt.setString( iBind++, webapp.getType() );
          cStmt.setString( iBind++, component );
          
          // After these calls iBind is 6, which is the message out-parameter. The reads below
          // decrement it to step back through the code (5) and the cursor (4).
          cStmt.registerOutParameter( iBind++, OracleTypes.CURSOR );
          cStmt.registerOutParameter( iBind++, java.sql.Types.INTEGER ); 
          cStmt.registerOutParameter( iBind, java.sql.Types.VARCHAR );
                     
          Date dateStart = null;
          if (m_log.isDebugEnabled()) {
            dateStart = new Date( System.currentTimeMillis() );
            m_log.debug("==================================");
            m_log.debug("PL/SQL stmt(" + sqlCall + ")");
          }
          cStmt.execute();
          if (m_log.isDebugEnabled()) {
            Date dateEnd = new Date( System.currentTimeMillis() );
            // dateStart is set only inside the earlier debug branch. Both branches test
            // isDebugEnabled, so the timing uses a start value only when one was recorded.
            float iElapsed = (dateEnd.getTime() - dateStart.getTime())/1000f;
            m_log.debug("   Elapsed Time:  " + iElapsed + " seconds");
            m_log.debug("==================================");
          }
          String errMsg = cStmt.getString( iBind-- );
          int errCode = cStmt.getInt( iBind-- );
          // A non-zero code reported by the procedure stops processing before the cursor is read.
          // The code and message are both logged and wrapped into the exception text.
          if ( errCode != 0 ) {
              errMsg = new StringBuilder()
		  .append( "Error while running PL/SQL(" )
		  .append( sqlCall )
		  .append( "). " )
		  .append( "Error code: " )
		  .append( errCode )
		  .append( " Error msg: " ).append( errMsg )
		  .toString();
              m_log.error( errMsg );
              throw new ServletException(WebappStr.getMessage(pageInfo,
                                                        "INTERNAL_ERR_MSG", 
							new Object[] { errMsg }));
          }
          if (m_log.isDebugEnabled()) 
	      m_log.debug("No error code from DB API.");
          // Reads the cursor at bind 4 after the post-decrements above. The connection must stay
          // open while populateDataHash reads it.
          data = cStmt.getCursor( iBind-- );

          // parse all values into a table
          map = populateDataHash( pageInfo, data, component, 
                                  webappPriv, conn );
      }
      catch( SQLException sqlex ) {
          String msg = "SQLException message: " + sqlex.getMessage();
          m_log.error("SQLException", sqlex);
          throw new ServletException(WebappStr.getMessage(pageInfo,
                                           "INTERNAL_ERR_MSG", 
					   new Object[] { msg })
					   ); 
      } 
      catch( MetaDataException mdex ) {
          // Raised by the privilege lookups. Unlike the SQL path, it is turned into the servlet
          // error without being logged.
          String msg = "MetaDataException message: " + mdex.getMessage();
          throw new ServletException(WebappStr.getMessage(pageInfo,
                                           "INTERNAL_ERR_MSG", 
					   new Object[] { msg })
					   ); 
      }
      finally {
        // Runs after populateDataHash has finished with the cursor and connection, whether or not
        // an exception occurred.
        JDBCUtil.close(conn, cStmt, data);
      }

      return map;
  }

    private static boolean retrieveAgentData( PageInfo pageInfo, Object [] targArray, String comp) 
      throws ServletException 
  {
      // Fills COLLECT, FREQ and AGENT_DOWN on every map by asking its agent. It returns true if at
      // least one target's agent call failed. A failure on one target does not stop the loop.
      boolean agentDown = false;
      int len = targArray.length;
      for(int i = 0; i < len; i++) {
          HashMap tgtMap = (HashMap)targArray[i];
          String emdUrl = (String)tgtMap.get(EMD_URL);
          String tgtName = (String)tgtMap.get(TARGET);
          String compType = (String)tgtMap.get(COMP_TYPE);
          EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
          try {
              int interval = 0;
	      CollectionItem collectionItem = null;

              // For oracle_webserver the chronos collection is looked up under the target's own
              // type. For other components the e2eme collection is looked up with the component
              // string as the target type.
              if( comp.equals("oracle_webserver")){
                 collectionItem = emdClient.getCollectionItem( compType, tgtName, CHRONOS_COLLECTION_NAME );
              }else{
                 collectionItem = emdClient.getCollectionItem( comp, tgtName, OC4J_COLLECTION_NAME );
              }
              // A null item means nothing is scheduled. The target then shows as not collecting,
              // with an empty frequency.
              if ( collectionItem != null)
              {
                 Schedule schedule = collectionItem.getSchedule();
                 IntervalSchedule intsched = (IntervalSchedule)schedule.getScheduleable();
                 int intervalInSec = intsched.getLengthInSec();

                 // Converts seconds to whole minutes. A remainder above 30 rounds up, and anything
                 // under a minute becomes 1. Examples: 300s gives 5, 90s gives 1, 91s gives 2, 20s
                 // gives 1.
                 interval = intervalInSec/60;
                 int remainder = intervalInSec%60;
                 if((remainder > 30) || (interval == 0) ){
                   interval++;
                 }
                 tgtMap.put( COLLECT, Boolean.TRUE );
                 tgtMap.put( FREQ, Integer.toString(interval) );
              }
              else
              {
                 tgtMap.put( COLLECT, Boolean.FALSE );
                 tgtMap.put( FREQ, "" );
              }
              // The agent answered, so any earlier down mark is cleared.
              tgtMap.put( AGENT_DOWN, Boolean.FALSE );
	  }
          catch(CommException ex) {
              m_log.error("Got CommException", ex);
              tgtMap.put( COLLECT, Boolean.FALSE );
              tgtMap.put( FREQ, "" );
              tgtMap.put( AGENT_DOWN, Boolean.TRUE );
              agentDown = true;
	  }
          catch(NoSuchTargetException ex) {
              m_log.error("Got NoSuchTargetException", ex);
              tgtMap.put( COLLECT, Boolean.FALSE );
              tgtMap.put( FREQ, "" );
              tgtMap.put( AGENT_DOWN, Boolean.TRUE );
              agentDown = true;
	  }
      }

      return agentDown;
  }

  /**
   * Loads the forms targets, checks the privilege and license for each, and builds formsTableData.
   * Unlike retrieveDBData, it stores its results directly into the fields formsArray and
   * formsTableData.
   */
  private void retrieveFormsData(PageInfo pageInfo, Webapp webapp) throws ServletException 
  {
      ResultSet data = null;
      OracleConnection conn = null;
      OracleCallableStatement cStmt = null;
      HashMap map = null;
      
      try {
          boolean formsappPriv;
          int iBind = 1;
          
          conn = HomeUtil.getConnection(pageInfo);
          // Checks the privilege on the web application first. When it is missing,
          // populateFormsDataHash marks every forms target denied.
          formsappPriv = verifyConfigPrivilege(conn, 
                                             webapp.getName(), 
                                             webapp.getType());

          cStmt = (OracleCallableStatement)conn.prepareCall( GET_FORMS_TARGETS );
          cStmt.clearParameters();
          
          cStmt.setString( iBind++, webapp.getName() );
          cStmt.setString( iBind++, webapp.getType() );
          
          cStmt.registerOutParameter( iBind++, OracleTypes.CURSOR );
          cStmt.registerOutParameter( iBind++, java.sql.Types.INTEGER ); 
          cStmt.registerOutParameter( iBind, java.sql.Types.VARCHAR );
                     
          Date dateStart = null;
          if (m_log.isDebugEnabled()) {
            dateStart = new Date( System.currentTimeMillis() );
            m_log.debug("==================================");
            m_log.debug("PL/SQL stmt GET_FORMS_TARGETS:" + GET_FORMS_TARGETS);
          }
          cStmt.execute();
          if (m_log.isDebugEnabled()) {
            Date dateEnd = new Date( System.currentTimeMillis() );
            float iElapsed = (dateEnd.getTime() - dateStart.getTime())/1000f;
            m_log.debug("   Elapsed Time:  " + iElapsed + " seconds");
            m_log.debug("==================================");
          }
          // Same backward walk through the out-parameters as retrieveDBData, here starting at bind
          // 5 (message), then 4 (code), then 3 (cursor).
          String errMsg = cStmt.getString( iBind-- );
          int errCode = cStmt.getInt( iBind-- );
          if ( errCode != 0 ) {
              errMsg = "Error while running PL/SQL(GET_FORMS_TARGETS). " + "Error code: " + errCode + " Error msg: " + errMsg;
              m_log.error( errMsg );
              throw new ServletException(WebappStr.getMessage(pageInfo,
                                                        "INTERNAL_ERR_MSG", 
							new Object[] { errMsg }));
          }
          if (m_log.isDebugEnabled()) 
	      m_log.debug("No error code from DB API.");
          data = cStmt.getCursor( iBind-- );
          

          // Both steps run while the connection is open, because populateFormsDataHash still
          // checks per-target privileges through it.
          formsArray = populateFormsDataHash( pageInfo, data,
                                  formsappPriv, conn );
          populateFormsTableData(pageInfo, formsArray);
      }
      catch( SQLException sqlex ) {
          String msg = "SQLException message: " + sqlex.getMessage();
          m_log.error("SQLException", sqlex);
          throw new ServletException(WebappStr.getMessage(pageInfo,
                                           "INTERNAL_ERR_MSG", 
					   new Object[] { msg }) 
                                          ); 
      } 
      catch( MetaDataException mdex ) {
          String msg = "MetaDataException message: " + mdex.getMessage();
          throw new ServletException(WebappStr.getMessage(pageInfo,
                                           "INTERNAL_ERR_MSG", 
					   new Object[] { msg })
                                          ); 
      }
      finally {
        JDBCUtil.close(conn, cStmt, data);
      }
  }
  private Object [] populateFormsDataHash( PageInfo pageInfo, ResultSet data,
                                         boolean formsappPriv, OracleConnection conn )
      throws SQLException, ServletException, MetaDataException {
      HttpServletRequest request = pageInfo.getServletRequest();
      // Rows are grouped by target name. Only the first row of each name is used, including its
      // single property pair, and later rows with the same name add nothing.
      HashMap formsMap = new HashMap(3);
      int tgtStatusCode;
      while( data.next() ) {
	  boolean tgtPriv;
	  HashMap tgtMap = null;
          String tgtName = data.getString(1);
          tgtMap = (HashMap)formsMap.get(tgtName);
          if ( tgtMap == null ) {
              tgtMap = new HashMap(9);
              formsMap.put(tgtName, tgtMap);
              
              tgtMap.put(TARGET, tgtName);
              tgtMap.put(TARGET_DISP, tgtName);
              String tgtType = data.getString(2);
              tgtMap.put(COMP_TYPE, tgtType);
              // Column 3 is the integer availability status. populateFormsTableData turns it into
              // the status icon and label.
              tgtStatusCode = data.getInt(3);
              tgtMap.put( FORMS_STATUS_CODE, new Integer(tgtStatusCode));              
              // Column 4 is a property name and column 5 its value. The pair is stored with the
              // property name itself as the key.
              if( data.getString(4) != null && data.getString(5) != null ){
                    tgtMap.put( data.getString(4) , data.getString(5) );
              }
              // Falls back to the raw type name when no localized label exists.
              String tgtTypeDisp = TargetMetricUtil.getLocalizedTargetTypeLabel(request, tgtType);
              if( tgtTypeDisp == null )
                tgtTypeDisp = tgtType;

              tgtMap.put(TARGET_TYPE_DISP, tgtTypeDisp);

	      // Looks up the per-target privilege only when the web app privilege was granted.
	      tgtPriv = formsappPriv;
              if (formsappPriv == true )
                  tgtPriv = verifyConfigPrivilege(conn, tgtName, tgtType);
              tgtMap.put(DENIED_PRIV, !tgtPriv);
              
              boolean tgtLicense = verifyTargetLicense(pageInfo, tgtName, 
                                                       tgtType);
              tgtMap.put(NO_LICENSE, !tgtLicense);
              
              // Starts enabled and is switched to "true" when the privilege or the license is
              // missing.
              tgtMap.put(DISABLED_BIND, "false"); 

              if (tgtPriv == false || tgtLicense == false) 
                  tgtMap.put(DISABLED_BIND, "true");
          }
        }
        // Values come out in HashMap order. sortFormsNameColumn orders the visible table
        // afterwards.
        Object [] formsArray = (Object [])formsMap.values().toArray();
    return formsArray;
  }

  private void populateFormsTableData(PageInfo pageInfo, Object [] formsArray) {

    HttpServletRequest request = pageInfo.getServletRequest();   
    ServletContext context = pageInfo.getServletContext();

    // Rebuilds the forms table from scratch, one row per forms target. The row's link and disabled
    // flags come from that target's map.
    formsTableData = new GenDataObjectList();

    int len = formsArray.length;
    for(int i = 0; i < len; i++) {
      HashMap tgtMap = (HashMap)formsArray[i];
      DictionaryData rowData = new DictionaryData();
      String tgtName = (String)(tgtMap.get(TARGET));
      String tgtType = (String)(tgtMap.get(COMP_TYPE));
      String tgtTypeDisp = (String)(tgtMap.get(TARGET_TYPE_DISP));
      rowData.put(TARGET, tgtName);
      rowData.put(TARGET_DISP, tgtMap.get(TARGET_DISP) );

      //generate a link, set to null because we don't use dest for link
      String tgtLink = TargetUtil.getTargetDest(context, request, null,
				           tgtName, tgtType, null);
      rowData.put(TARGET_LINK, tgtLink);
      rowData.put(TARGET_TYPE_DISP, tgtTypeDisp);
      int currentStatus = ((Integer)(tgtMap.get(FORMS_STATUS_CODE))).intValue();
      rowData.put(STATUS_ICON, contextPath + MetricUtil.getAvailShortIconSource(currentStatus));
      rowData.put(STATUS_DESC, MetricUtil.getAvailabilityLabel(request, 
					    currentStatus));
      rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND) );
      // "0" leaves the row's configure link active and "1" disables it. The checks below can
      // switch it to "1".
      rowData.put(CONFIG_LINK_DISABLED, "0");

      String link = null;
      String openNewWindow = "0";
      // The configure link is computed only for the oracle_webserver component. Otherwise
      // CONFIG_LINK stays null.
      if ( component.equals("oracle_webserver") ){
        String oamConfigLink = (String) tgtMap.get(EBS_CONFIG_URL);
        // EBS web apps skip the license test. Such a row needs the link property: if it is
        // missing, the page error is set and the row is disabled. If it is present, the link opens
        // in a new window.
        if( FormsappUtil.isOracleEbs(request, webapp.getType()) ) {
          //EBS targets are not subject to the license check
          tgtMap.put(NO_LICENSE, false);
          if ( oamConfigLink == null || oamConfigLink.trim().equals("") ) {
            // Each forms target that lacks the property overwrites error, so the page shows the
            // last such target's name.
            error = FormsappStr.getMessage(pageInfo, "APPS_LINK_PROPERTY_MISSING_ERROR", 
                                        new Object[] {tgtName});
            link = "";
            tgtMap.put(DISABLED_BIND, "true"); 
            rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND) );

            rowData.put(CONFIG_LINK_DISABLED, "1");
          } else {
            link = oamConfigLink;
            openNewWindow = "1";
          } 
        } else {
          // For non-EBS apps, an empty link property means the internal forms login page, opened
          // in the same window with the target's name and type. Otherwise the stored link opens in
          // a new window.
          if (oamConfigLink == null || oamConfigLink.trim().equals("") ) {
            HashMap params = new HashMap(3);
            params.put("formsName", tgtName);
            params.put("formsType", tgtType);
            params.put("event", "doLoad");
            link = HomeUtil.getPageLink("formsapp/formsEUMConfigLogin", pageInfo, params);    
            openNewWindow = "0";
          } else {
            link = oamConfigLink;
            openNewWindow = "1";
          }
        }
      } 

      rowData.put(CONFIG_LINK, link);
      rowData.put(OPEN_NEW_WINDOW, openNewWindow);

      // Final disable check. For EBS rows NO_LICENSE was cleared above, so only a missing
      // privilege disables them here.
      if ((Boolean)tgtMap.get(DENIED_PRIV) 
           || (Boolean)tgtMap.get(NO_LICENSE)) {
        tgtMap.put(DISABLED_BIND, "true"); 
        rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND) );

        rowData.put(CONFIG_LINK_DISABLED, "1");
      }

      formsTableData.addItem(rowData);
    }

    // Sets the sortable name column and then the ten-row page size.
    populateFormsColumnHeaderData();
    formsTableData.setBlockSize(FORMS_BLOCK_SIZE);
  }

  private static HashMap populateDataHash( PageInfo pageInfo, ResultSet data, String comp,
                                         boolean webappPriv, OracleConnection conn )
      throws SQLException, ServletException, MetaDataException {
      // Target maps keyed by name. tgtNameList keeps each name once, in first-seen cursor order,
      // for the version query.
      HashMap targetMap = new HashMap(3);
      ArrayList tgtNameList = new ArrayList();

      while( data.next() ) {
	  boolean tgtPriv, tgtLicense;
	  HashMap tgtMap = null;
          String tgtName = data.getString(1);
          tgtMap = (HashMap)targetMap.get(tgtName);
          if ( tgtMap == null ) {
              // Only the first row of a target fills the fixed columns: 2 is the agent URL, 6 the
              // type, 7 the type label, and 8 (oc4j only) the plain oc4j name.
              tgtMap = new HashMap(11);
              targetMap.put(tgtName, tgtMap);
              tgtNameList.add(tgtName);
              
              tgtMap.put(TARGET, tgtName);
              tgtMap.put(TARGET_DISP, tgtName);
              tgtMap.put(EMD_URL, data.getString(2));
              tgtMap.put(COMP_TYPE, data.getString(6)); 
              tgtMap.put(COMP_TYPE_DISP, data.getString(7));
              if ( "oc4j".equals(comp) )
                tgtMap.put(OC4J_NAME_ONLY, data.getString(8));

	      // Looks up the per-target privilege only when the web app privilege was granted.
	      // Otherwise the target is denied.
	      tgtPriv = webappPriv;
              if (webappPriv == true )
                tgtPriv = verifyConfigPrivilege(conn, tgtName, 
                                                (String)(tgtMap.get(COMP_TYPE)));
              tgtMap.put(DENIED_PRIV, !tgtPriv);
              
              tgtLicense = verifyTargetLicense(pageInfo, (String)tgtMap.get(TARGET), 
                                               (String)tgtMap.get(COMP_TYPE));
              // generic_apache targets need no license
              if( ((String)(tgtMap.get(COMP_TYPE))).equals("generic_apache"))
                tgtLicense = true;

              tgtMap.put(NO_LICENSE, !tgtLicense);
              
              // Starts enabled. A missing privilege or license switches it to "true", which
              // disables the row's checkbox binding.
              tgtMap.put(DISABLED_BIND, "false"); 

              if ((Boolean)tgtMap.get(DENIED_PRIV) 
                  || (Boolean)tgtMap.get(NO_LICENSE)) {
                  tgtMap.put(DISABLED_BIND, "true"); 
              }
          }

          // Runs for every cursor row, including repeats of a target, so several rows build up
          // name/value properties on one map. Column 3 is the name and column 4 the value. Keys
          // such as StandaloneConsoleURL, VersionCategory or AdminPort that populateTableData
          // reads can only come from here.
          if( data.getString(3) != null && data.getString(4) != null ){
                    tgtMap.put( data.getString(3) , data.getString(4) );
          }

          // Column 5 is the ias name. When several rows carry one, the last non-null value wins.
          if( data.getString(5) != null){
            tgtMap.put( IAS_NAME, data.getString(5) );
          }

        }

        Map tMap = null;
        // These are local values; each call resets them here.
        String display1013Tip = "false";

        // Looks up versions for every collected name in one query. Only names returned by the
        // query get an OC4J_VERSION entry.
        HashMap oc4jVersionMap = getOC4J1013Lists(pageInfo, tgtNameList);
        Iterator oc4jIter = oc4jVersionMap.keySet().iterator();       

        // This tracing disabling link display only applies to oc4j target
        String loggingDisabledBind;
        if (  "oc4j".equals(comp)  ) loggingDisabledBind = "true";
        else                         loggingDisabledBind = "false";
        
        while( oc4jIter.hasNext() ){ 
            String oc4jName = (String)oc4jIter.next();
            // Each name in the version map was passed in from targetMap, so the lookup finds the
            // map created above.
            tMap = (HashMap)targetMap.get( oc4jName );
            String oc4jVersion = (String)oc4jVersionMap.get( oc4jName );

            // Targets in the 10.1.3 category get a disabled selection binding on top of their
            // version. Other categories only record the version, which populateTableData uses to
            // choose the tracing link.
            if( OC4J_VERSION_1013.equals(oc4jVersion) ){
              tMap.put( OC4J_VERSION, oc4jVersion );
              tMap.put( DISABLED_BIND, "true" ); 
              display1013Tip = "true";
            }else{
              tMap.put( OC4J_VERSION, oc4jVersion );
              loggingDisabledBind = "false";
            }
        }
    return targetMap;
  }

  private int getLineNum( String propName ) 
    throws ServletException, IOException {
    int num = 0;
    int pos = 1 + propName.lastIndexOf(COL.charAt(0), propName.length());
    String lineNum = propName.substring(pos);
    try {
        num = Integer.parseInt(lineNum);
    }
    catch(NumberFormatException ex) {
        throwErr("Table row number returned is not a number:" + lineNum);
    }

    return num;
  }

    /**
     * Used to parse current GUI settings into an array.
     * <p>
     * Each row of the array has a boolean and a string with its collection 
     * and frequency values; those values are updated with the ones coming 
     * from the GUI in this method.
     *
     * @param properties a <code>Map</code> containing the HTML return 
     * field to respective values
     */
    public void parseReturnVals( Map properties, HttpSession session) 
	 throws ServletException, IOException 
    {
        // Does nothing when no target data was loaded.
        if ( dataArray == null ) return;

        // A missing length field means the request did not come from the table form. parsedArray
        // is cleared so the table falls back to the stored agent settings.
        String lenStr = (String)properties.get( E2E_CONFIG + COL + LENGTH );
        if ( lenStr == null ) {
            parsedArray = null;
            return;
        }

        // Slot 3 holds the zero-based start row of the visible page. Posted field names count from
        // 0 on that page, so posted row j maps to array index startIndex + j.
        Object [] cachedObject = (Object [])session.getAttribute("cached_WebappE2EConfig");

        int len = dataArray.length;
        int startIndex = 0;
        Integer iStart = (Integer)cachedObject[3];
        if(iStart != null)
            startIndex = iStart;

        // initialize array with default values from current settings
        if ( parsedArray == null ) {
          // The first time, every row is seeded from the current agent settings, so rows not on
          // the visible page keep their values until the user pages to them.
          parsedArray = new Object[len][2];
          for( int i = 0; i < len; i++ ) {
            HashMap dataMap = (HashMap)dataArray[i];
            if ( dataMap.get(COLLECT).equals(Boolean.TRUE ) ) {
              parsedArray[i][0] = Boolean.TRUE;
              parsedArray[i][1] = (String)dataMap.get(FREQ);
            }
            else {
              parsedArray[i][0] = Boolean.FALSE;
              parsedArray[i][1] = "";
            }
          }
        }

        //update gui selection in the array
        String propValue = null;
        // Only the visible block is read. Example: with 23 targets and a start of 20, rows 20 to
        // 22 are updated from posted indexes 0 to 2.
        int tableLimit = startIndex + BLOCK_SIZE;
        int endIndex;
        if ( len < tableLimit) {
            endIndex = len;
        }else{
            endIndex = tableLimit;
        }

        int j = 0;
        for( int i= startIndex; i < endIndex; i++ ) {
            // check if collect was selected
            propValue = (String)properties.get( E2E_CONFIG + COL + COLLECT + COL + j );
            // An unchecked checkbox is not posted at all, so a missing value counts as not
            // collecting.
            if ( propValue != null && propValue.equals("on") ) {
              parsedArray[i][0] = Boolean.TRUE;
            }
            else {
              parsedArray[i][0] = Boolean.FALSE;
            }

            // update freq
            propValue = (String)properties.get( E2E_CONFIG + COL + FREQ + COL + j );
            // A missing frequency is stored as empty text. verifyChanges later rejects it if
            // collection is on.
            if(propValue == null){
                 parsedArray[i][1] = "";
            }else{
                 parsedArray[i][1] = propValue;
            }
            j++;
        }
    }

  private void populateConfirmTable() {
      // Builds the preview table from only the targets that verifyChanges gave an ACTION. Stop
      // rows show the N_A text instead of a frequency, and the page size is 25.
      if( component.equals("oc4j") )
          confConfigChange = bundle.getString("CONF_CONFIG_CHANGE_OC4J"); 
      else
          confConfigChange = bundle.getString("CONF_CONFIG_CHANGE");
          
      tableData = new GenDataObjectList();
      int len = dataArray.length;
      String naString = bundle.getString("N_A");
      for(int i = 0; i < len; i++) {
      	  HashMap tgtMap = (HashMap)dataArray[i];
      	  if (tgtMap.get(ACTION) != null) {
              DictionaryData rowData = new DictionaryData();

              rowData.put(TARGET_DISP, (String)tgtMap.get(TARGET_DISP));
              rowData.put(ACTION_STR, tgtMap.get(ACTION_STR));

              if(STOP.equals((String)tgtMap.get(ACTION)))
                  rowData.put(FREQ, naString);
              else
                  rowData.put(FREQ, (String)parsedArray[i][1]);
              
              tableData.addItem(rowData);
      	  }
      }
      
      tableData.setBlockSize(CONFIRM_BLOCK_SIZE);
  }

  
  /**
     Populate table data according to Webapp's component type. 
  **/
  private void populateTableData( PageInfo pageInfo ) {

    HttpServletRequest request = pageInfo.getServletRequest();   
    ServletContext context = pageInfo.getServletContext();
    tableData = new GenDataObjectList();

    // Each row copies flags from the target map at the same index. That link lets buildConfigURL
    // and parsedArray rely on the row order.
    int len = dataArray.length;

    for(int i = 0; i < len; i++) {
      HashMap tgtMap = (HashMap)dataArray[i];
      DictionaryData rowData = new DictionaryData();
      String tgtName = (String)(tgtMap.get(TARGET));
      String iasName = (String)(tgtMap.get(IAS_NAME));
      String compType = (String)(tgtMap.get(COMP_TYPE));

      rowData.put(TARGET, tgtName);
      rowData.put(TARGET_DISP, tgtMap.get(TARGET_DISP) );

      //generate a link, set to null because we don't use dest for link
      String tgtLink = TargetUtil.getTargetDest(context, request, null,
				           tgtName, compType, null);
      rowData.put(TARGET_LINK, tgtLink);

      // The row is greyed out when its agent is down, its privilege is missing or it has no
      // license.
      if((Boolean)tgtMap.get(AGENT_DOWN)
        || (Boolean)tgtMap.get(DENIED_PRIV)
        || (Boolean)tgtMap.get(NO_LICENSE)){
        rowData.put(AGENT_GREY , Boolean.TRUE );
      }else{
        rowData.put(AGENT_GREY , Boolean.FALSE );
      }

      rowData.put(AGENT_DOWN, tgtMap.get(AGENT_DOWN));

      // Status code 0 or 1 is chosen only by AGENT_DOWN and is used for both the icon and the
      // label.
      if((Boolean)tgtMap.get(AGENT_DOWN) ){
           rowData.put(STATUS_ICON, contextPath + MetricUtil.getAvailShortIconSource(0) );
           rowData.put(STATUS_DESC, MetricUtil.getAvailabilityLabel(request, 0) );
      }else{
           rowData.put(STATUS_ICON, contextPath + MetricUtil.getAvailShortIconSource(1) );
           rowData.put(STATUS_DESC, MetricUtil.getAvailabilityLabel(request, 1) );
      }
      // Posted selections take precedence over the agent's stored settings until a confirm clears
      // parsedArray.
      if (parsedArray == null) {
        rowData.put(COLLECT, tgtMap.get(COLLECT));
        rowData.put(FREQ, tgtMap.get(FREQ));
      }
      else {
        rowData.put(COLLECT, parsedArray[i][0]);
        rowData.put(FREQ, parsedArray[i][1]);
      }
      String link = null, linkText = null, linkTargetFrame = null, openNewWindow = "0";
      rowData.put(COMP_TYPE, compType);
      String compTypeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, compType);
      rowData.put(TARGET_TYPE_DISP, compTypeDisplay);
      rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND) );
      rowData.put(CONFIG_LINK_DISABLED, "0");

      // For oc4j the link opens a tracing page under the target's standalone console URL in a new
      // window. Only the 10.1.2- category uses the older page and its context parameters. Every
      // other category, including targets without a version, uses the newer page.
      if( component.equals("oc4j") ){    
          String page = (String)tgtMap.get("StandaloneConsoleURL");
          Hashtable props = new Hashtable();
          Hashtable evts = new Hashtable();
          evts.put("event", "doLoad");

          if( OC4J_VERSION_1012_AND_LOWER.equals( tgtMap.get(OC4J_VERSION)) ){
              page = page + OC4J_TRACING_PROPERTIES_PAGE;
              props.put("ctxName1", iasName);
              props.put("ctxType1", "oracle_ias");
              props.put("type", "oc4j");
              props.put(TARGET, tgtName);

              link = PageUtil.getDestination(page, props, evts);

          }else{
              //OC4J 10131 or greater
              page = page + OC4J_TRACING_PROPERTIES_PAGE_10131;
              props.put("targetType", "inst");
              // Builds the cg value from the ias name, a space and the plain oc4j name from cursor
              // column 8.
              props.put("cg", iasName + " " + tgtMap.get(OC4J_NAME_ONLY) );
          
              link = PageUtil.getJSPDestination(page, props, evts);
          }

          linkText = WebappStr.getMessage(pageInfo, "ENABLE_LOGGING");
          linkTargetFrame = "_blank";
	  openNewWindow = "1"; 

      }else{
          if( compType.equals("oracle_webcache") ){
              if( tgtMap.get("VersionCategory") != null && 
                  tgtMap.get("VersionCategory").equals("10plus") && 
                  tgtMap.get("StandaloneConsoleURL") != null && iasName != null ){
                  String page = (String)tgtMap.get("StandaloneConsoleURL") + WEBCACHE_CONFIGURATION_PAGE;
                  Hashtable props = new Hashtable();

                  props.put( "ctxName1", iasName);
                  props.put( "ctxType1", "oracle_ias");
                  props.put( "type", "oracle_webcache");
                  props.put( TARGET, tgtName );
                  props.put( "cont", "Chronos");
                  link = URLUtil.getURL( page, props );
              }else{
                  link = tgtMap.get("HTTPProtocol") + "://" + 
                    tgtMap.get("HTTPMachineForAdmin") + ":" + 
                    tgtMap.get("AdminPort") + "/";
              }
              linkTargetFrame = "_blank";
	      openNewWindow = "1"; 
          }
          else{
              // Other web server types link to a login page with the target's name and type. For
              // forms apps the EBS and link-property rules match those in populateFormsTableData,
              // but go to the forms Apache login page instead.
              HashMap params = new HashMap(3);
              params.put("apacheName", tgtName);
              params.put("apacheType", compType);
              params.put("event", "doLoad");
              if ( isFormsApp ) {
                String oamConfigLink = (String) tgtMap.get(EBS_CONFIG_URL);
                if( FormsappUtil.isOracleEbs(request, webapp.getType()) ) {
                  //EBS targets are not subject to the license check
                  tgtMap.put(NO_LICENSE, false);
                  if (oamConfigLink == null || oamConfigLink.trim().equals("") ) {
                    error = FormsappStr.getMessage(pageInfo, "APPS_LINK_PROPERTY_MISSING_ERROR", 
                                                new Object[] {tgtName});
                    link = "";
                    tgtMap.put(DISABLED_BIND, "true"); 
                    rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND) );

                    rowData.put(CONFIG_LINK_DISABLED, "1");

                  } else {
                    link = oamConfigLink;
                    linkTargetFrame = "_blank";
                    openNewWindow = "1"; 
                  }
                } else {
                  if ( oamConfigLink == null || oamConfigLink.trim().equals("") ) {
                    link = HomeUtil.getPageLink("formsapp/formsApacheLogin", pageInfo, params);
                    linkTargetFrame = "";
	            openNewWindow = "0"; 
                  } else {
                    link = oamConfigLink; 
                    linkTargetFrame = "_blank";
	            openNewWindow = "1"; 
                  }
                }
              }else{
                link = HomeUtil.getPageLink("webapp/apacheConfigLogin", pageInfo, params);
                linkTargetFrame = "";
	        openNewWindow = "0"; 
              }
          }
          // Every non-oc4j row uses the CONFIGURE text, whichever link was chosen.
          linkText = WebappStr.getMessage(pageInfo, "CONFIGURE");
      }

      rowData.put(CONFIG_LINK, link);
      rowData.put(OPEN_NEW_WINDOW, openNewWindow);

      // Missing privilege or license disables the configure link. EBS rows had NO_LICENSE cleared
      // earlier in this loop, so only the privilege matters for them.
      if ((Boolean)tgtMap.get(DENIED_PRIV) 
           || (Boolean)tgtMap.get(NO_LICENSE)) {
        tgtMap.put(DISABLED_BIND, "true"); 
        rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND) );

        rowData.put(CONFIG_LINK_DISABLED, "1");
      }

      tableData.addItem(rowData);
    }

    // Sets the sortable target column and then the ten-row page size.
    populateColumnHeaderData();
    tableData.setBlockSize(BLOCK_SIZE);
  }


  private void applyChanges() 
    throws ServletException
  {
      // Carries out the actions set by verifyChanges. Rows that are denied or unlicensed only set
      // an error. STOP unschedules the collection. START, used both for new collections and
      // changed intervals, sends a full collection item with the posted frequency. An error on one
      // row does not stop the rest.
      int len = dataArray.length;
      for(int i = 0; i < len; i++) {
        HashMap changeElem = (HashMap)dataArray[i];
        String action = (String)changeElem.get(ACTION);
        if (action != null) {
            if(Boolean.TRUE.equals(changeElem.get(DENIED_PRIV))){
                error = bundle.getString("INVALID_PRIVILEGES"); 
            }else if(Boolean.TRUE.equals(changeElem.get(NO_LICENSE))){
                error = bundle.getString("INVALID_LICENSE");
            }else if(STOP.equals(action)) {
                stopCollection(changeElem);
            }
            else {
                int freqVal = 0;
                try {
                     freqVal = Integer.parseInt((String)parsedArray[i][1]);
                }
                catch(NumberFormatException ex) {
                  throwErr("Freq number returned is not a number:" + changeElem.get(FREQ));
                }
                startCollection(changeElem, freqVal);
            }
        }
      }
  }

  private int parsePositiveInt(String strNum) 
  { 
      // Returns the parsed number, or 0 for empty or non-numeric text. Negative numbers pass
      // through unchanged. Examples: "15" gives 15, "" gives 0, "-5" gives -5. Callers treat any
      // value of 0 or below as an invalid interval.
      int intNum = 0;
      try {
          intNum = Integer.parseInt(strNum);
      } 
      catch(NumberFormatException ex) {}
      return intNum;
  }

  /** 
   * Verification is done by comparing both parsedArray and dataArray.
   * Error handling is done per intended action.
   * <p>
   * Action is set in dataArray.
   *
   * @return true if there are valid intended changes.
   */
  private boolean verifyChanges() 
    throws ServletException
  {
      // The two arrays must be the same length, since row i of parsedArray describes dataArray[i].
      int len = parsedArray.length;
      if (len != dataArray.length) {
          throwErr("Array lengths don't match: " + len + "/" + dataArray.length);
      }

      // Decides each row's action from the stored and posted values. Returns true only if no error
      // was recorded and at least one row changed.
      boolean changedCol = false;
      String start = bundle.getString("START_COL");
      String stop = bundle.getString("STOP_COL");
      String interval = bundle.getString("INTERVAL_COL");

      for(int i = 0; i < len; i++) {
          HashMap dataVal = (HashMap)dataArray[i];
          boolean prevColl = ((Boolean)dataVal.get(COLLECT)).booleanValue();
          //don't update targets with denied privilege or no license
          if((Boolean)dataVal.get(DENIED_PRIV) 
            || (Boolean)dataVal.get(NO_LICENSE)) {
                dataVal.remove(ACTION);
                dataVal.remove(ACTION_STR);
          }else{
            // Clears earlier actions so only changes found in this pass are applied.
            dataVal.remove(ACTION);
            dataVal.remove(ACTION_STR);

            // Collecting before and unchecked now gives STOP. Not collecting before and checked
            // now gives START, and the new interval must be positive.
            if ( ( (Boolean)dataVal.get(COLLECT) ) && !( (Boolean)parsedArray[i][0] ) ) {
                changedCol = true;
                dataVal.put(ACTION, STOP);
                dataVal.put(ACTION_STR, stop);
            }
            else if ( !( (Boolean)dataVal.get(COLLECT) ) && ( (Boolean)parsedArray[i][0] ) ) {
                changedCol = true;
                dataVal.put(ACTION, START);
                dataVal.put(ACTION_STR, start);

                int newFreqVal = parsePositiveInt((String)parsedArray[i][1]);
                // The error == null test keeps the first error found. Later invalid rows do not
                // replace it.
                if(error == null && newFreqVal <= 0)
                  error = bundle.getString("INV_INTERVAL");
            }
            else if( (Boolean)dataVal.get(COLLECT) ) {
                // Still collecting: compares the stored and posted intervals numerically. Example:
                // stored "5" and posted "10" give START with the interval label; posted "05"
                // parses to 5 and gives no action.
                int prevFreqVal = parsePositiveInt((String)dataVal.get(FREQ));
                if(prevFreqVal < 0)
                    throwErr("Freq number returned is not a number:" + dataVal.get(FREQ));
                int newFreqVal = parsePositiveInt((String)parsedArray[i][1]);
                if(error == null && newFreqVal <= 0)
                  error = bundle.getString("INV_INTERVAL");
                  
                if(newFreqVal != prevFreqVal) {
                    changedCol = true;
                    dataVal.put(ACTION, START);
                    dataVal.put(ACTION_STR, interval);
                }
            }
            else {
                dataVal.remove(ACTION);
                dataVal.remove(ACTION_STR);
            }
          }
      }

      // A request with no error and no changed row still returns false, showing NO_CHANGES_MADE.
      if ( error == null && !changedCol ) error = bundle.getString("NO_CHANGES_MADE");

      if(error == null) return true;
      else return false;
  }

  private void startCollection(HashMap tgtMap, int freq)
    throws ServletException
  {
      //set standard collection item config
      String emdUrl = (String)tgtMap.get(EMD_URL);
      String compType = (String)tgtMap.get(COMP_TYPE);
      EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);

      CollectionItem collectionItem = null;

      // For oracle_webserver, builds the chronos collection with two metrics under the target's
      // type and keeps collecting while the target is down. Other components get the e2eme
      // collection with two metrics under the component string.
      if( component.equals("oracle_webserver")){
          collectionItem = new CollectionItem( compType, CHRONOS_COLLECTION_NAME);
          collectionItem.addMetricColl(new MetricColl( 
                    compType, CHRONOS_COLLECTION_NAME, "chronos_collection"));
          collectionItem.addMetricColl(new MetricColl( 
                    compType, CHRONOS_COLLECTION_NAME, "chronos_run"));
          collectionItem.setCollectWhenDown( true );
      }else{
          collectionItem = new CollectionItem( component, OC4J_COLLECTION_NAME);
          collectionItem.addMetricColl(new MetricColl( 
                    component, OC4J_COLLECTION_NAME, "oc4j_aggregate"));
          collectionItem.addMetricColl(new MetricColl( 
                    component, OC4J_COLLECTION_NAME, "oc4j_aggregate_sm"));
      }
      collectionItem.setUploadOnFetch( true );
      collectionItem.setTimeout( -1 );

      //Set specific schedule length according to user input
      Schedule schedule = new Schedule(); 
      try {
          IntervalSchedule intsched = new IntervalSchedule();
          // The frequency is in minutes. retrieveAgentData converts the agent's seconds back: freq
          // 5 is stored as 300 seconds and read back as 5.
          intsched.setTimeUnit("Min");
          intsched.setTimeLength(freq);
          schedule.setScheduleable(intsched);
          collectionItem.setSchedule(schedule);
          // The agent call passes the target's COMP_TYPE as the type in both branches.
          emdClient.setCollectionItem( compType, 
                                       (String)tgtMap.get(TARGET), 
                                       collectionItem );
          // Updates the map in place so the refreshed table shows the new state without asking the
          // agent again.
          tgtMap.put(COLLECT, Boolean.TRUE );
          tgtMap.put(FREQ, Integer.toString(freq));
          tgtMap.put(AGENT_DOWN, Boolean.FALSE );
      }	catch(CommException ex) {
          // Agent failures do not set an error: the target is shown as down and not collecting,
          // and oneAgentDown is raised for the page.
          m_log.error("Got CommException", ex);
          tgtMap.put(COLLECT, Boolean.FALSE );
          tgtMap.put(FREQ, "");
          tgtMap.put(AGENT_DOWN, Boolean.TRUE );
          oneAgentDown = true;
      } catch(NoSuchTargetException ex) {
          m_log.error("Got NoSuchTargetException", ex);
          tgtMap.put(COLLECT, Boolean.FALSE );
          tgtMap.put(FREQ, "");
          tgtMap.put(AGENT_DOWN, Boolean.TRUE );
          oneAgentDown = true;
      } catch(SetCollectionException ex) {
          // Schedule and XML failures are shown as the localized internal error, with the
          // exception message as its parameter.
          m_log.error("SetCollectionException", ex);
          throwErr("SetCollectionException message: " + ex.getMessage() , ex.getMessage());
      } catch(SAXException ex) {
          m_log.error("SAXException", ex);
          throwErr("SAXExcpetion message: " + ex.getMessage(), ex.getMessage());
      }
  }

  /**
	 * Stop collection
   *
   */
  private void stopCollection(HashMap tgtMap) 
    throws ServletException
  {
      // Uses the same type and collection-name choice as startCollection, so a collection started
      // there is the one removed here.
      String emdUrl = (String)tgtMap.get(EMD_URL);
      String compType = (String)tgtMap.get(COMP_TYPE);
      EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
      try {
          if( component.equals("oracle_webserver")) {
              emdClient.unscheduleCollectionItem( compType,
                                                  (String)tgtMap.get(TARGET),
                                                  CHRONOS_COLLECTION_NAME );
          }else{
              emdClient.unscheduleCollectionItem( component,
                                                  (String)tgtMap.get(TARGET),
                                                  OC4J_COLLECTION_NAME );
          }
          tgtMap.put(COLLECT, Boolean.FALSE );
          tgtMap.put(FREQ, "");
          tgtMap.put(AGENT_DOWN, Boolean.FALSE );
      } catch(CommException ex) {
          // Same down handling as startCollection. The map shows not collecting even though the
          // agent was not reached.
          m_log.error("Got CommException", ex);
          tgtMap.put(COLLECT, Boolean.FALSE );
          tgtMap.put(FREQ, "");
          tgtMap.put(AGENT_DOWN, Boolean.TRUE );
          oneAgentDown = true;
      } catch(NoSuchTargetException ex) {
          m_log.error("Got NoSuchTargetException", ex);
          tgtMap.put(COLLECT, Boolean.FALSE );
          tgtMap.put(FREQ, "");
          tgtMap.put(AGENT_DOWN, Boolean.TRUE );
          oneAgentDown = true;
      } catch(SetCollectionException ex) {
          m_log.error("SetCollectionException", ex);
          throwErr("SetCollectionException message: " + ex.getMessage() , ex.getMessage());
      }
  }

  private static boolean verifyConfigPrivilege(OracleConnection conn, 
                                               String tgtName,
                                               String tgtType) 
    throws MetaDataException

  {
    // The privilege counts as granted only when getHasPrivilege returns 0.
    int priv = MetaDataUtil.getHasPrivilege(tgtName, tgtType, 
                                            17,
                                            conn);
    return ( priv == 0 );
  }

  /**
   * Checks whether the target is licensed for the chronos pack
   * (<code>as_diag</code>).
   *
   @return boolean that is <code>true</code> if the license is in place,
   *    <code>false</code> otherwise
   */
  private static boolean verifyTargetLicense(PageInfo pageInfo,
                                             String tgtName, 
				      String tgtType) 
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      // Checks the single pack "as_diag" for the given target. The result feeds the NO_LICENSE
      // flag.
      ArrayList packList = new ArrayList(1);
      packList.add("as_diag");

      if( LicenseUtil.isTargetLicensedForPacks(tgtType, tgtName, packList, request, null) )
          return true;
      else 
          return false;
  }

  private void setConfigSteps(PageInfo pageInfo) 
	  throws ServletException 
  {
        // Rebuilds the instruction texts and numbered steps. The forms branch is tested before the
        // component, so a forms app gets four steps whatever its component. oc4j gets three steps
        // plus the 10.1.3 tip, and every other case gets three steps.
        configSteps = new ListDataObjectList();
        // Loaded in the client's locale only to fill the SYSTEM_CONFIGURATION label into the
        // add-components step.
        ResourceBundle genSvcBundle = ResourceBundle.getBundle(
				       GensvcResourceBundle.class.getName(),
             	                       NLSUtil.getClientLocale(
				       pageInfo.getServletRequest()));
        DictionaryData step;

        if( isFormsApp ){
              instructHeader = FormsappStr.getMessage(pageInfo, "FORMS_EUM_CONF_INST_HEAD");
              instructLeadIn = FormsappStr.getMessage(pageInfo, "FORMS_EUM_CONFIG_STEPS");
              configTip = FormsappStr.getMessage(pageInfo, "FORMS_WEBSERVER_SYSTEM_CONFIG_TIP");

              step = new DictionaryData();
              step.put(LABEL, 
	             FormsappStr.getMessage(pageInfo, "ADD_COMPONENTS",
                                new Object[] 
                                { genSvcBundle.getString("SYSTEM_CONFIGURATION")} ) );
              configSteps.addItem(step);

              step = new DictionaryData();
              step.put(LABEL, FormsappStr.getMessage(pageInfo, "CONFIGURE_EUM_FORMS_COMPONENTS") );
              configSteps.addItem(step);

              step = new DictionaryData();
              step.put(LABEL, FormsappStr.getMessage(pageInfo, "CONFIGURE_WEBSERVER_COMPONENTS") );
              configSteps.addItem(step);

              step = new DictionaryData();
              step.put(LABEL, WebappStr.getMessage(pageInfo, "ENABLE_ENDUSER_COLLECTION",
                              new Object[] { WebappStr.getMessage(pageInfo, "COLLECTION_ENABLED") }) );
              configSteps.addItem(step);

        }else if( component.equals("oc4j")) {
            instructHeader = WebappStr.getMessage(pageInfo, "OC4J_CONF_INST_HEAD");
            instructLeadIn = WebappStr.getMessage(pageInfo, "OC4J_CONFIG_STEPS");
            configTip = WebappStr.getMessage(pageInfo, "OC4J_SYSTEM_CONFIG_TIP");
            oc4j1013Tip = WebappStr.getMessage(pageInfo, "OC4J_1013_CONFIG_TIP");

            step = new DictionaryData();
            step.put(LABEL, WebappStr.getMessage(pageInfo, "ADD_J2EE_COMPONENTS",
                                   new Object[] 
                                   { genSvcBundle.getString("SYSTEM_CONFIGURATION") }));
            configSteps.addItem(step);
            step = new DictionaryData();
            step.put(LABEL, WebappStr.getMessage(pageInfo, "ENABLE_J2EE_LOGGING", 
     		                   new Object[] 
				   { WebappStr.getMessage(pageInfo, "ENABLE_LOGGING") }));
            configSteps.addItem(step);
            step = new DictionaryData();
            step.put(LABEL, WebappStr.getMessage(pageInfo, "ENABLE_E2E_COLLECTION",
     		                   new Object[] 
				   { WebappStr.getMessage(pageInfo, "COLLECTION_ENABLED") }));
            configSteps.addItem(step);
            
        } else {
            instructHeader = WebappStr.getMessage(pageInfo, "WEBSERVER_CONF_INST_HEAD");
            instructLeadIn = WebappStr.getMessage(pageInfo, "WEBCACHE_CONFIG_STEPS");
            configTip = WebappStr.getMessage(pageInfo, "WEBSERVER_SYSTEM_CONFIG_TIP");

            step = new DictionaryData();
            step.put(LABEL, WebappStr.getMessage(pageInfo, "ADD_WEBCACHE_COMPONENTS", 
                                   new Object[] 
                                   { genSvcBundle.getString("SYSTEM_CONFIGURATION") }));
            configSteps.addItem(step);

            step = new DictionaryData();
            step.put(LABEL, WebappStr.getMessage(pageInfo, "ENABLE_WEBCACHE_LOGGING") );
            configSteps.addItem(step);

            step = new DictionaryData();
            step.put(LABEL, WebappStr.getMessage(pageInfo, "ENABLE_ENDUSER_COLLECTION",
                              new Object[] { WebappStr.getMessage(pageInfo, "COLLECTION_ENABLED") }) );
            configSteps.addItem(step);

        }
  }


  /**
   * Creates a new Webapp configuration object.
   * <p>
   * It retrieves the component targets of the given web application
   * from the repository and their collection settings from the agents,
   * and caches the result in the session.
   */
  public WebappE2EConfig ( PageInfo pageInfo, Webapp webapp )
      throws ServletException, IOException
  {
      // Steps run in order: load data, build the table, sort it, and save the session slots. Each
      // step depends on fields set by the one before.
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();
      Map properties = pageInfo.getQueryParams();
      Object [] cachedObject = null;

      this.webapp = webapp;
      isFormsApp = false;
      if ( FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), webapp.getName(), 
                            webapp.getType()) ) {
            isFormsApp = true;
      }


      // Read from the compType query parameter. Almost every later branch compares it to
      // "oracle_webserver" or "oc4j".
      component = (String)properties.get(COMP_TYPE);
      bundle = NLSUtil.getBundle(WebappMsg.class.getName(),
				 request);

      if ( "oracle_webserver".equals( component )){
          configButtonTxt = WebappStr.getMessage(pageInfo, "CONFIGURE");
      } else {
          configButtonTxt = WebappStr.getMessage(pageInfo, "ENABLE_LOGGING");
      }
      //set edit components 
      HashMap params = new HashMap(1);
      params.put("edit", "true");
      HashMap events = new HashMap(2);
      events.put( "event", "Go" );
      events.put( "itemTypeChoice", component );

      // Link to the system configuration page, which returns here with the same target and
      // compType.
      editComponentsLink = getEditComponentsLink( pageInfo );

      //set reload destination
      params = new HashMap(1);
      // The reload link carries the component so the page reopens on the same table.
      params.put("compType", component);
      reloadDest = 
	HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
      
      contextPath = 
	EMServletUtil.getContextPath(context);

      // The forms table is built only for forms apps on the oracle_webserver component, sorted
      // once from the starting value "descending".
      if( isFormsApp && "oracle_webserver".equals( component )) {
          retrieveFormsData(pageInfo, webapp);
          formsNameSortable = "descending";
          sortFormsNameColumn( pageInfo );
      }

      //compile data
      getCollectionSettings(pageInfo);
      // Time of this data load shown on the page. It is saved in slot 2 and replaced after a
      // confirmed apply.
      refreshTime = GenSvcUtil.getTimestampInTargetTZ(
				 pageInfo.getServletRequest(), null );
      //set table
      populateTableData(pageInfo);
      targetNameSortable = "descending";
      // The event parameter is not "sort" here, so sortNameColumn rebuilds dataArray in the sorted
      // table order. parsedArray is still null, so it has nothing to reverse.
      sortNameColumn( pageInfo );
      
      // Slots: 0 is dataArray, 1 is parsedArray (null here), 2 is refreshTime, 3 is the page start
      // index set to the first page, and 4 is formsTableData, filled later by sort and navigate.
      cachedObject = new Object [5];
      cachedObject[0] = dataArray;
      cachedObject[1] = parsedArray;
      cachedObject[2] = refreshTime;  
      cachedObject[3] = new Integer(0);
      session.setAttribute("cached_WebappE2EConfig", cachedObject);

      //set config instructions
      setConfigSteps(pageInfo);
  }

  /**
   Verifies the submitted changes and prepares the confirmation table.
  **/
  public void handleApplyEvent(PageInfo pageInfo) 
    throws ServletException, IOException
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      // Clears any message left from an earlier request, because verifyChanges passes only while
      // error is null.
      error = null;

      Object [] cachedObject = (Object [])session.getAttribute("cached_WebappE2EConfig");
      // Reads back the arrays saved by earlier requests. Without a cache, a fresh empty one is
      // stored and the current fields are used.
      if(cachedObject != null ) {
          dataArray = (Object [])cachedObject[0];
          parsedArray = (Object [][])cachedObject[1];
          refreshTime = (String)cachedObject[2];
      }else {
          cachedObject = new Object [5];
          session.setAttribute("cached_WebappE2EConfig", cachedObject);
      }

      //retrieve current settings
      parseReturnVals(pageInfo.getQueryParams(), session);

      //check for possible action to take
      if( verifyChanges() ){
          //set up confirmation table
          populateConfirmTable();
          // Saves the merged selections so handleConfirmEvent can apply them in the next request.
          cachedObject[1] = parsedArray;
          needConf = Boolean.TRUE.toString();

          //set cancel destination
          HashMap cancelParams = new HashMap(3);
          // Cancel goes back to the service configuration page, using the target, ctxType and type
          // from this request.
          cancelParams.put(TARGET, request.getParameter(TARGET) );
          cancelParams.put("ctxType", request.getParameter("ctxType"));
          cancelParams.put("type", request.getParameter("type"));
          cancelDest = HomeUtil.getPageLink("gensvc/view/gensvcMntrConfig", 
                                              pageInfo, cancelParams);
      }else {
          // On an error or no change, the table goes back to the first page with the merged
          // selections still shown.
          cachedObject[3] = new Integer(0);

          //reset table data
          populateTableData(pageInfo);
          cachedObject[0] = dataArray;
          cachedObject[2] = refreshTime;
          //reset instructions
          setConfigSteps(pageInfo);
      }
   }


  private String getEditComponentsLink(PageInfo pageInfo){
	  // Builds the return URL from the current page's file name so the system configuration page
	  // can send the user back here.
	  String returnUrl = buildReturnUrl(pageInfo, 
		pageInfo.getFileName());
      return
          ServiceConfigUtil.getSystemConfigurationLink(pageInfo,
                                                       returnUrl);
  }

    private static String buildReturnUrl(PageInfo pageInfo,
			  String returnPage) 
    {
        Map props = pageInfo.getProperties();
        pageInfo.getServletRequest();
        HashMap properties = new HashMap();

        // ctxType is added only when present. Target and type are always added from the page
        // properties.
        String ctx = (String)props.get("ctxType");
        if(ctx != null) 
	    properties.put("ctxType", ctx);
        properties.put(TARGET, (String)props.get(TARGET));
        properties.put("type", (String)props.get("type"));

        HashMap queryParams = null;
        // compType is passed as a separate query map, and only when the request has it.
        if( pageInfo.getQueryParams().get( COMP_TYPE ) != null ){
            queryParams = new HashMap();
            queryParams.put( COMP_TYPE, pageInfo.getQueryParams().get( COMP_TYPE ) );
        }
        String returnUrl = URLUtil.getURL(returnPage, properties, queryParams);

        return returnUrl;
    }

  public void buildConfigURL( int selectedIndex ) {
      // Takes the row from the table by its index and finds the target map with the same name. A
      // missing privilege or license sets the error and leaves configURL unchanged.
      DictionaryData  row = (DictionaryData)tableData.getActualItem( selectedIndex );
      String target = (String)row.selectValue( null, TARGET );

      HashMap selectedTarget = new HashMap();
      for( int i = 0; i< dataArray.length; i++ ) { 
          selectedTarget = (HashMap) dataArray[i];
          if ( target.equals( selectedTarget.get(TARGET) ) )
            break;
      }
      if( Boolean.TRUE.equals(selectedTarget.get(DENIED_PRIV)) ) {
          error = bundle.getString("INVALID_PRIVILEGES");
          return; 
      } else if (Boolean.TRUE.equals(selectedTarget.get(NO_LICENSE)) ) {
          error = bundle.getString("INVALID_LICENSE");
          return;
      }
      // The URL is the CONFIG_LINK that populateTableData stored on that row.
      configURL = (String)row.selectValue( null, CONFIG_LINK );
  }

  public void buildConfigFormsURL( int selectedIndex ) {
      // Same checks as buildConfigURL, but reads the forms table and formsArray.
      DictionaryData  row = (DictionaryData)formsTableData.getActualItem( selectedIndex );
      String target = (String)row.selectValue( null, TARGET );

      HashMap selectedTarget = new HashMap();
      for( int i = 0; i< formsArray.length; i++ ) { 
          selectedTarget = (HashMap) formsArray[i];
          if ( target.equals( selectedTarget.get(TARGET) ) )
            break;
      }
      if( Boolean.TRUE.equals(selectedTarget.get(DENIED_PRIV)) ) {
          error = bundle.getString("INVALID_PRIVILEGES");
          return; 
      } else if (Boolean.TRUE.equals(selectedTarget.get(NO_LICENSE)) ) {
          error = bundle.getString("INVALID_LICENSE");
          return;
      }
      configFormsURL = (String)row.selectValue( null, CONFIG_LINK );
  }

  public GenDataObjectList getTableData()
  { return tableData; }

  public String getCompType() 
  { return component; }

  public String getName() 
  { return webapp.getName(); }

  public String getType()
  { return webapp.getType(); }

  public String getWebappCompLink()
  { return editComponentsLink; }
  
  /**
   * The header text depends only on whether the component is oracle_webserver.
   */
  public String getHeader() {
      if( component.equals("oracle_webserver") )
          return bundle.getString("MANAGE_WEBAPP_WEBSERVER");
      else
          return bundle.getString("MANAGE_WEBAPP_OC4J");
  }

  /**
   * Returns a string so the page can bind it directly.
   */
  public String getOneAgentDown() {
      if(oneAgentDown)
         return Boolean.TRUE.toString();
      else
         return Boolean.FALSE.toString();
  }

  public String getRefreshIcon()
  { return contextPath + "/" + "images/refresh.gif"; }

  public ListDataObjectList getConfigSteps()
  { return configSteps; }

  public String getInstructHeader()
  { return instructHeader; }

  public String getInstructLeadIn()
  { return instructLeadIn; }

  public String getConfigTip()
  { return configTip; }

  public String getOc4j1013Tip()
  { return oc4j1013Tip; }

  public String getReloadDest()
  { return reloadDest; }

  public String getCancelDest()
  { return cancelDest; }

  public String getError()
  { return error; }

  /**
   * "true" whenever an error message is waiting to be shown.
   */
  public String getIfError()
  { 
      if(error != null)
         return Boolean.TRUE.toString();
      else 
         return Boolean.FALSE.toString();
  }

  public String getNeedConf()
  { return needConf; }

  public String getRefreshTime()
  { return refreshTime; }

  public String getConfConfigChange()
  { return confConfigChange; }

  public String getTableHeader()
  { if( component.equals("oracle_webserver") ) return bundle.getString("WEBSERVER");
    else return bundle.getString("OC4J"); }

  public String getConfigURL(){ return configURL; }

  public String getConfigFormsURL(){ return configFormsURL; }

  public String getConfigButtonTxt(){ return configButtonTxt; }
  
  /**
   * The value getCollectionSettings computed: "true" only for oc4j when every target with a
   * version is in the 10.1.3 category.
   */
  public String getLogButtonBind()
  { return loggingDisabledBind; }

  public String getDisplay1013Tip()
  { return display1013Tip; }

  /**
     Method used to sort table according to target name(ascending/descending).
  **/
  private void sortNameColumn(PageInfo pageInfo) throws ServletException, IOException {
    HttpSession session = pageInfo.getServletRequest().getSession();
    int nameColIdx = 0;
    int i, arrLength;
 
    //re-build parsedArray to match both desc/asc table and dataArray
    if( parsedArray != null ) {
        arrLength = parsedArray.length;
        Object tmp0, tmp1;
        for( i=0; i < arrLength/2; i++){
            tmp0 = parsedArray[i][0];
            tmp1 = parsedArray[i][1];

            parsedArray[i][0] = parsedArray[arrLength -1 -i ][0];
            parsedArray[i][1] = parsedArray[arrLength -1 -i ][1];

            parsedArray[arrLength -1 -i ][0] = tmp0;
            parsedArray[arrLength -1 -i ][1] = tmp1;
        }
    }

    //re-call sorting on data
    if( "ascending".equals(targetNameSortable) ){
        tableData.sort( nameColIdx, false );
        targetNameSortable = "descending";
    }else {
        tableData.sort( nameColIdx, true );
        targetNameSortable = "ascending";
    }

    // sort data array
    if ("sort".equals(pageInfo.getServletRequest().getParameter("event")) ){
        for( i=0, arrLength = dataArray.length ; i < arrLength/2; i++){
          Object tmp0 = dataArray[i];

          dataArray[i] = dataArray[arrLength -1 -i];

          dataArray[arrLength -1 -i ] = tmp0;
        }
    }else{
        //re-build dataArray to match the sorted table
        Object [] dataList = dataArray;
        // getMax is used as the number of rows to walk through.
        dataArray = new Object[tableData.getMax()];
        for( int ii=0; ii < tableData.getMax(); ii++){
            DictionaryData row = (DictionaryData)tableData.getActualItem( ii );

            for( int jj = 0; jj < dataList.length ; jj++ ){
                HashMap targetData = (HashMap)dataList[jj];
                if( ((String)targetData.get(TARGET)).equals( (String)row.selectValue( null, TARGET)) &&
                    ((String)targetData.get(COMP_TYPE)).equals( (String)row.selectValue( null, COMP_TYPE)) ){
                    dataArray[ii] = targetData;
                    break;
                }

            }
        }
    }
    
  }

  /**
   * Routine exercised upon sort event
   */
  public void handleSortEvent( String value, PageInfo pageInfo ) 
    throws ServletException, IOException 
  {
      // The "source" parameter names the table that was clicked.
      String tableSource = (String)pageInfo.getQueryParams().get("source");
      HttpSession session = pageInfo.getServletRequest().getSession();
      Object [] cachedObject = (Object [])session.getAttribute("cached_WebappE2EConfig");
      
      if(TABLE_NAME.equals(tableSource)) {
          // Posted values are merged before reordering, so they land on the rows they were typed
          // into. populateTableData then rebuilds the rows from the reordered dataArray, which
          // keeps the sorted order, and restores the saved page start.
          parseReturnVals(pageInfo.getQueryParams(), session);
          sortNameColumn(pageInfo);
          cachedObject[0] = dataArray;
          populateTableData(pageInfo);
          tableData.setStart( ((Integer)cachedObject[3]).intValue() );
          cachedObject[1] = parsedArray;
          session.setAttribute("cached_WebappE2EConfig", cachedObject);

      }else if(FORMS_TABLE_NAME.equals(tableSource)) {
          // Only the forms table is reordered. The main table is rebuilt in its unchanged order at
          // its saved start, so the selections merged here stay visible.
          parseReturnVals(pageInfo.getQueryParams(), session);
          sortFormsNameColumn(pageInfo);
          cachedObject[0] = dataArray;
          populateTableData(pageInfo);
          tableData.setStart( ((Integer)cachedObject[3]).intValue() );
          cachedObject[1] = parsedArray;
          //need to save formsTableData after sort
          cachedObject[4] = formsTableData;
          session.setAttribute("cached_WebappE2EConfig", cachedObject);
      }
  }

  /**
   * Routine exercised upon submit event
   */
  public void handleConfirmEvent( PageInfo pageInfo ) 
    throws ServletException, IOException 
  {
      // Applies the changes saved by handleApplyEvent only when the confirmed parameter is exactly
      // "true" and target data exists.
      HttpSession session = pageInfo.getServletRequest().getSession();
      Object [] cachedObject = (Object [])session.getAttribute("cached_WebappE2EConfig");

      if( cachedObject != null ) {
          dataArray = (Object [])cachedObject[0];
          parsedArray = (Object [][])cachedObject[1];
          refreshTime = (String)cachedObject[2];
      }else {
          cachedObject = new Object [5];
          session.setAttribute("cached_WebappE2EConfig", cachedObject);
      }

      Map properties = pageInfo.getQueryParams();
      confirmed = (String)properties.get( CONFIRMED );
      if ( confirmed == null ) confirmed = Boolean.FALSE.toString();
        
      if ( confirmed.equals( Boolean.TRUE.toString() ) && dataArray !=null) {
          applyChanges();

          // Records the apply time in the server's default time zone, formatted for the client's
          // locale.
          refreshTime = NLSUtil.getFormattedDateWithTZ(
          NLSUtil.getClientLocale(pageInfo.getServletRequest()),
          new Date(System.currentTimeMillis()), 
          TimeZone.getDefault().getID(), 0);
          needConf =Boolean.FALSE.toString();
          // Clearing the selections makes the table show the map values that applyChanges just
          // updated.
          parsedArray = null;
          cachedObject[1] = parsedArray;
      }
          

  }

  public static void clearCache(HttpSession session)
  {
      // Drops all five cached slots, so the next request starts from the constructor's data load.
      session.removeAttribute("cached_WebappE2EConfig");
      return;
  }
  
  /**
     Method used to generate ColumnInfo of header, in order to sort by header.
  **/
  private void populateColumnHeaderData(){

    // Registers one sortable column, compared by the "target" key of each row.
    if( tableData == null ) return;

    ColumnInfo[] columnInfoArray = null;
    columnInfoArray = new ColumnInfo[1];
    NamedStringComparator nsc = new NamedStringComparator("target");
    columnInfoArray[0] = new ColumnInfo("target", nsc, true);
    tableData.setColumnInfo(columnInfoArray);
  }

  /** returns the lowest allowed pages**/
  public long getMinValue(){
    return 1;
  }

  /** returns the maximum allowed pages**/
  public long getMaxValue(){
    // Returns 1 when no table exists yet, otherwise the count that sortNameColumn treats as the
    // number of rows.
    if( tableData == null ) return 1;
    else 
      return tableData.getMax();
  }

  /** returns the current of table data**/
  public long getTableValue(){
    if( tableData == null ) return 0;
    // One-based position of the first visible row. Example: a start of 10 gives 11.
    long val = 1 + tableData.getStart();
     
     return val;
  }

  /** returns the block size of table data**/
  public int getBlockSize(){
    return BLOCK_SIZE;
  }

  /** returns the block size of preview table data**/
  public int getConfirmBlockSize(){
    return CONFIRM_BLOCK_SIZE;
  }

  /**
   * Routine exercised upon navigate event
   */
  public void handleNavigateEvent( String val, PageInfo pageInfo ) 
    throws ServletException, IOException 
  {
      String tableSource = (String)pageInfo.getQueryParams().get("source");
      HttpSession session = pageInfo.getServletRequest().getSession();
      Object [] cachedObject = (Object [])session.getAttribute("cached_WebappE2EConfig");

      if(TABLE_NAME.equals(tableSource)) {
          // val is one-based, so "11" becomes start 10. parseReturnVals must run before slot 3
          // changes, because it reads the old start to place the values posted from the page being
          // left.
          int start = Integer.parseInt( val ) - 1;
          parseReturnVals(pageInfo.getQueryParams(), session);
          populateTableData(pageInfo);
          tableData.setStart( start );
          cachedObject[1] = parsedArray;
          cachedObject[3] = new Integer(start); 
          session.setAttribute("cached_WebappE2EConfig", cachedObject);
          
      }else if(FORMS_TABLE_NAME.equals(tableSource)) {
          // Moves only the forms table. The main table is rebuilt with posted values at its own
          // saved start.
          int start = Integer.parseInt( val ) - 1;
          formsTableData.setStart( start );
          
          parseReturnVals(pageInfo.getQueryParams(), session);

          populateTableData(pageInfo);
          tableData.setStart( ((Integer)cachedObject[3]).intValue() );
          cachedObject[1] = parsedArray;
          cachedObject[4] = formsTableData;
          
          session.setAttribute("cached_WebappE2EConfig", cachedObject);
      }else {
          // For any other source, only the in-memory start changes. The session is not updated.
          int start = Integer.parseInt( val ) - 1;
          tableData.setStart( start );
      }
  }

  public String getTargetNameSortable(){
    return targetNameSortable;
  }

  private void populateFormsColumnHeaderData(){

    if( formsTableData == null ) return;

    ColumnInfo[] columnInfoArray = null;
    columnInfoArray = new ColumnInfo[1];
    NamedStringComparator nsc = new NamedStringComparator("target");
    columnInfoArray[0] = new ColumnInfo("target", nsc, true);
    formsTableData.setColumnInfo(columnInfoArray);
  }

  private void sortFormsNameColumn( PageInfo pageInfo) 
    throws ServletException, IOException 
  {
    // Only formsTableData is reordered. formsArray is not tied to row positions, because
    // buildConfigFormsURL looks targets up by name.
    int nameColIdx = 0;
 
    if( "ascending".equals(formsNameSortable) ){
        formsTableData.sort( nameColIdx, false );
        formsNameSortable = "descending";
    }else {
        formsTableData.sort( nameColIdx, true );
        formsNameSortable = "ascending";
    }
    
  }

  public Boolean getIsFormsApp()
  { if ( isFormsApp == true ) return Boolean.TRUE;
    else return Boolean.FALSE;
  }

  /** returns the lowest allowed pages**/
  public long getFormsMinValue(){
    return 1;
  }

  /** returns the maximum allowed pages**/
  public long getFormsMaxValue(){
    if( formsTableData == null ) return 1;
    else 
      return formsTableData.getMax();
  }

  /** returns the current of table data**/
  public long getFormsTableValue(){
    if( formsTableData == null ) return 0;
    // One-based first visible forms row, or 0 when there is no forms table.
    long val = 1 + formsTableData.getStart();
     
     return val;
  }

  /** returns the block size of table data**/
  public int getFormsBlockSize(){
    return FORMS_BLOCK_SIZE;
  }
  
  /** returns the table data **/
  public GenDataObjectList getFormsTableData()
  { return formsTableData; }

  /** returns formsNameSortable **/
  public String getFormsNameSortable(){
    return formsNameSortable;
  }
}
