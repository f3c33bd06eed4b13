package oracle.sysman.eml.pref;

import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Static helpers that build the data objects rendered by the notification rule and user preference
 * pages, reading from the repository through callable statements and keeping results in
 * per-session caches.
 */
public class NotifRulesPref implements Constants
{
  // Device type constants
  public final static int EMAIL_DEVICE_TYPE       = 1;
  /**
   * Same value as EMAIL_DEVICE_TYPE, so the two names cannot be told apart in a switch or
   * comparison.
   */
  public final static int LONG_EMAIL_DEVICE_TYPE  = 1;
  public final static int PROGRAM_DEVICE_TYPE     = 2;
  public final static int SNMP_DEVICE_TYPE        = 3;
  public final static int PLSQL_DEVICE_TYPE       = 4;
  public final static int SHORT_EMAIL_DEVICE_TYPE = 5;
  /**
   * Device type codes compared against the "type" column returned by the assign devices queries;
   * getDeviceTypeDisplayName maps only 2, 3, 4 and 9 to a label, so the email types get an empty
   * display name.
   */
  public final static int JAVA_CALLBACK_DEVICE_TYPE = 9;  
  // Max. no. of composite keys
  protected final static int MAX_COMPOSITE_KEYS         = 5;

  /**
   * Joins rule name and owner into the typeMap key, for example "rule1|SYSMAN"; a name or owner
   * that itself contains "|" can collide with another pair.
   */
  public static final String  SEP                       = "|";
  protected static final String  COMP_KEY_PART_VALUE_SEP = ";";
  protected static final String  MGMT_METRICS_KEY_COLUMN_SEP = ";";
  protected static final String  KEY_VALUE_SEP          = ",";
  public  static final String SELECT_METRIC_OBJECTS = "SELECT_METRIC_OBJECTS";

  /**
   * Parallel arrays: m_sevNames[i] pairs with m_sevValues[i], so reordering one without the other
   * breaks the pairing.
   */
  protected static String[]  m_sevNames                 = { "Critical", "Warning", "Clear" };
  protected static String[]  m_sevValues                = { "2", "4", "8" };
  /**
   * Index order matters: shouldRenderAvailCheckBox refers to entries 2, 3, 6 and 7 by position,
   * and getAvailTextNamesHints returns messages in this same order.
   */
  protected static String[] m_availNames = {"Up", "Down", "UnreachableStart",
                                            "UnreachableEnd", "MetricErrorStart",
                                            "MetricErrorEnd", "BlackoutStarted",
                                            "BlackoutEnded"};
  /**
   * Each value is a distinct power of two, from 2 up to 256, so several states can be combined
   * into one bit mask.
   */
  protected static String[] m_availValues = {"2", "4","8","16","32","64","128",
                                             "256"};

  /**
   * These continue the power-of-two sequence above 256 so they can share a mask with the
   * availability values without overlapping.
   */
  protected static int RCA_VALUE = 1024;
  protected static int CA_SUCCEED_VALUE = 2048;
  protected static int CA_PROBLEM_VALUE = 4096;  
  

  // View modes
  protected final static int       RULE_VIEW_MODE              = 1;
  /**
   * Passed to updateCheckBoxValue to choose whether parent nodes are matched by rule name and
   * owner or by device name and type.
   */
  protected final static int       DEVICE_VIEW_MODE            = 2;
  protected final static String    RULE_VIEW                   = "ruleView";
  protected final static String    DEVICE_VIEW                 = "deviceView"; 

  protected final static String RESPONSE_METRIC_NAME = "Response";
  protected final static String STATUS_METRIC_COLUMN = "Status";
  // Constants for node type
  private final static int ROOT_NODE_TYPE = 1;
  /**
   * nodeType values stored as strings in each tree node; createTreeNode renders checkboxes only
   * for LEAF_NODE_TYPE.
   */
  private final static int PARENT_NODE_TYPE = 2;
  private final static int LEAF_NODE_TYPE = 3;
    
  // Value for parent attribute
  private final static int IGNORE = -1;

  // Value for parent expandable attribute
  private final static String EXPANDED_KEY = "expanded";
  /**
   * Only these three strings and EXPANDED_KEY are accepted by createTreeNode for the "expandable"
   * attribute; any other key leaves it unset.
   */
  private final static String COLLAPSED_KEY = "collapsed";
  private final static String NO_KEY = "no";

  // Constants for rowId component type
  private final static int RULE_NAME_VALUE = 1;
  /**
   * Position of each field in a leaf rowId "ruleName|ruleOwner|deviceName|deviceType|assign",
   * counted from 1; getRowIdValue reads tokens in this order.
   */
  private final static int RULE_OWNER_VALUE = 2;
  private final static int DEVICE_NAME_VALUE = 3;
  private final static int DEVICE_TYPE_VALUE = 4;
  private final static int ASSIGN_VALUE = 5;

  private static final Category m_log = Category.getInstance(NotifRulesPref.class);

  /**
   * Public key name for a list of database error messages.
   */
  public static final String     DB_ERR_MSGS_ARRAY = "SMP_EMD_ERR_MSGS";

  /**
   * Method to return the DataObject for the all the notification rules that 
   * the user can access/view e.g. rules that he owns or PUBLIC rules 
   * The logic here is as follows:
   * 
   * 1. Check the cache for the data.
   * 2. If no data is cached, query the repository for the data.
   * 3. Store the data in the cache.
   * 4. return the data to be rendered by the page where the user can access all
   * his rules.
   */
  public static DataObject getMyNotifRules(RenderingContext context, String namespaceURI, String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Outline: show any pending create or update message, pick a cache by privilege, then use
      // the cached rows or query the repository, cache the result and set paging values.
      m_log.debug("NotifRulesPref.getMyNotifRules(): IN");
    }
    // flag to identify whether the repositoty db being accessed is EmbeddedDB or Grid console one
    boolean    bIsEmbeddedDB    =    false;
    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get HttpServletRequest object from Baja context
    HttpServletRequest request = bajaContext.getServletRequest();
    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();
    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // column data
    GenDataObjectList list = null;
    // flog to indicate whether data is available in the cache or not
    boolean cachedDataAvailable = false;
    // new hash map to store NotifRuleName, NofifRuleOwner and TargetType of embedded repository rules
    HashMap    typeMap    =    new    HashMap();
    // get current owner
    String currentOwner = getCurrentOwner(bajaContext);

    if(m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

    // check whether the rule has been successfully created or updated.
    ServletContext svltContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    // The message pair is stored by another page; index 0 goes to updateMessage and index 1 to
    // updateSucceededMessage.
    String[] createUpdateRuleMsg = (String[]) NotifRule.getCachedObject(svltContext,request.getSession(),"CREATE_UPDATE_RULE_MSG"); 
    
    // A cached message takes effect first, but a request attribute handled below can still
    // overwrite these same keys.
    if(createUpdateRuleMsg != null) {
      data.put("updateSucceeded", "true");
      data.put("updateMessage", createUpdateRuleMsg[0]);
      data.put("updateSucceededMessage", createUpdateRuleMsg[1]);
    }

   //Reset the cached object once it is obtained
        NotifRule.resetCachedObject(svltContext,request.getSession(),"CREATE_UPDATE_RULE_MSG");

    // check if an update operation has just been completed or not
    String updateMsg = (String) request.getAttribute("updateSucceeded");
    // On success the keys are filled only when a non-blank subpage message exists; with a blank
    // message nothing is shown, even though a generic msg2 was picked.
    if(updateMsg != null && updateMsg.equals("true")) {
      String msg1 = (String) request.getAttribute("updateSucceededMessage");
      if(msg1 == null) {
        msg1 = "";
      }
      String msg2 = (String) request.getAttribute("updateMessage");
      if(msg2 == null || msg2.trim().length() == 0) {
        // pick up the generic message
        msg2 = nrb.getString("UPDATE_SUCCEEDED_MSG");
      }
      // msg1 was replaced with "" when null, so trim() here cannot throw.
      if(msg1.trim().length() > 0) {
        // pick up the message set by a subpage
        data.put("updateSucceeded", "true");
        data.put("updateMessage", msg2);
        data.put("updateSucceededMessage", msg1);
      }
    } else if(updateMsg != null && updateMsg.equals("false")) {
      // retrieve message from HttpServlerRequest object associated with current session
      String msg1 = (String) request.getAttribute("updateFailedMessage");
      if(msg1 == null) {
        msg1 = "";
      }
      String msg2 = (String) request.getAttribute("updateMessage");
      if(msg2 == null || msg2.trim().length() == 0) {
        msg2 = nrb.getString("UPDATE_FAILED_MSG");
      }
      // populate the data map
      data.put("updateSucceeded", "false");
      data.put("updateMessage", msg2);
      data.put("updateFailedMessage", msg1);
    }
    String cacheName;
    // Privileged and ordinary users read separate caches, so a list built for one privilege level
    // is never shown to the other.
    if(LoginUtil.isUserPrivileged(context)) {
      data.put("privilegedUser", "true");
      String hdrMsg = nrb.getString("NOTIF_RULES_HDR");
      data.put("notifRulesHeader", hdrMsg);
      data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
      cacheName = "superNotifRuleCache";
    } else {
      data.put("privilegedUser", "false");
      String hdrMsg = nrb.getString("MY_NOTIF_RULES_HDR");
      data.put("notifRulesHeader", hdrMsg);
      data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
      cacheName = "myNotifRuleCache";
    }

    // check the cache
    DictionaryData cacheData = (DictionaryData) getCachedObject(bajaContext, cacheName);
    if(m_log.isDebugEnabled()) {
      m_log.debug("OBJECT CACHE: in getMyNotifRules(), " + cacheName + ", " + cacheData);
    }
    if (cacheData != null) 
    {
      if(m_log.isDebugEnabled()) {
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      }
      cachedDataAvailable = true;
      // put data to be rendered in the data object
      data.put("row", (GenDataObjectList)cacheData.selectValue(null, "row"));
      data.put("column", (DataObjectList)cacheData.selectValue(null, "column"));
    } else {
      if(m_log.isDebugEnabled()) {
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
      }
    }
     
    // Default first row is 1; on a cache hit it is replaced with the stored "gotoStart" value,
    // which may be "all" or null.
    String gotoStart = "1";
    // read from the database, if there is no data in the cache.
    if (!cachedDataAvailable) 
    {
      // Declare and initialize handles for Database operations
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, 
                ConnectionService.class.getName());
      Exception ex = null;
      long startTime=0;
      long endTime=0;
      ResultSet result = null;
      ResultSet typeResult = null;

      // initialize list
      list = new GenDataObjectList(true);
      try
      {
        DictionaryData oneRow;

        // Query to frame depending on whether user is privileged or not
        String query = "";
        // get a db connection and callable statement to begin a fetch
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

        startTime=System.currentTimeMillis();
        // The privileged form takes one extra leading argument, which moves both cursor outputs
        // one position to the right; the setString, register and getCursor positions below must
        // stay in step with this choice.
        if(LoginUtil.isUserPrivileged(context)) {
          query = "begin mgmt_preferences.get_notification_rules(?,?,?,?); end; ";
        } else {
          query = "begin mgmt_preferences.get_notification_rules(?,?,?); end; ";
        }
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        if(m_log.isDebugEnabled()) {
          m_log.debug("Query: " + query);
        }
        stmt.clearParameters();
        if(LoginUtil.isUserPrivileged(context)) {
          // An empty string is passed as the first argument here; the second argument selects
          // which rules are returned.
          stmt.setString(1, "");
          stmt.setString(2, "ALL");
          stmt.registerOutParameter(3, OracleTypes.CURSOR);
          stmt.registerOutParameter(4, OracleTypes.CURSOR);
        } else {
          stmt.setString(1, "ALL");
          stmt.registerOutParameter(2, OracleTypes.CURSOR);
          stmt.registerOutParameter(3, OracleTypes.CURSOR);
        }

        boolean ignore = stmt.execute();
        if(m_log.isDebugEnabled()) {
          m_log.debug("ignore: " + ignore);
        }

        // retrieve the model information
        if(LoginUtil.isUserPrivileged(context)) {
          // The second cursor carries rule_name, rule_owner and target_type and is read only in
          // embedded DB console mode.
          result = (ResultSet)stmt.getCursor(3);
          typeResult = (ResultSet)stmt.getCursor(4);
        } else {
          result = (ResultSet)stmt.getCursor(2);
          typeResult = (ResultSet)stmt.getCursor(3);
        }


	// get servletContext for fetching embedded db and grid console flag
	ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

	// get embedded db flag
	bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
	// if it is embeddedDB console then populate typeMap with rule type data
	// from type result set
	if (bIsEmbeddedDB == true)
	{
	  // typeMap must be complete before the main loop, which filters rules by looking them up in
	  // it.
	  while (typeResult!= null && typeResult.next() == true)
	  {
	    // get column number for ruleName
	    int rulenameCol = typeResult.findColumn("rule_name");
	     // get column number for targettype
	     int targettypeCol = typeResult.findColumn("target_type");
	     // ruleName
	     String ruleName = typeResult.getString(rulenameCol);
	     // rule owner
	     String ruleOwner = typeResult.getString(typeResult.findColumn("rule_owner"));
	     // targettype
	     String type = typeResult.getString(targettypeCol);
	     // Key is name + "|" + owner, matching the lookup done in isEmbeddedDBType.
	     typeMap.put(ruleName + SEP + ruleOwner, type);
          }
	}

        // extract the data from the result set. each row is a hashmap.
        while(result != null && result.next() == true) 
        {
          oneRow = new DictionaryData();
          // get column number for ruleName
          int rulenameCol = result.findColumn("rule_name");
          // get column number for owner
          int ruleownerCol = result.findColumn("rule_owner");
          // ruleName
          String ruleName = result.getString(rulenameCol);
          // rule owner
          String ruleOwner = result.getString(ruleownerCol);
	  // if it is an embedded db console, skip the rules whose target type is not an embedded db type
	  if (bIsEmbeddedDB == true && isEmbeddedDBType(ruleName, ruleOwner, typeMap) == false)
	    continue;

          String ruleDesc = result.getString(result.findColumn("rule_desc"));
          int rulePublic = result.getInt(result.findColumn("rule_public"));
          int emailAddrCount = result.getInt(result.findColumn("email_address_count"));
          String sendEmail = result.getString(result.findColumn("send_email"));
          if(ruleDesc == null) {
            ruleDesc = "";
          }
          // Any value other than 0 or 1, including a NULL read back as 0 by getInt, ends up shown
          // as not public.
          if(rulePublic != 0 && rulePublic != 1) {
            // set value to 0
            rulePublic = 0;
          }
          String publicValue = "false";
          if(rulePublic == 0) {
            publicValue = "false";
          } else {
            publicValue = "true";
          }
	  // Only an exact "Y" counts as true; null, "y" or "N" become "false".
	  sendEmail = "Y".equals(sendEmail) ? "true": "false";
          if(m_log.isDebugEnabled()) {
            m_log.debug("rule detail="+ruleName+", "+ruleOwner+", "+rulePublic+
              ", "+emailAddrCount+", " + sendEmail);
          }
          // put name/value pairs in map
          oneRow.put("notifRuleName", ruleName);
          oneRow.put("notifRuleOwner", ruleOwner);
          oneRow.put("notifRuleDesc", ruleDesc);
          oneRow.put("publicChecked", publicValue);
	  oneRow.put("sendEmail", sendEmail);
          // A count of 0, or a NULL column read as 0, marks the rule as having no email address.
          oneRow.put("noEmailAddr", emailAddrCount > 0? "false" : "true");
          // check if Public checkbox needs to be disabled or not
          if(!currentOwner.equals(ruleOwner) && 
            !LoginUtil.isUserPrivileged(context)) {
            // disable the checkbox
            oneRow.put("publicDisabled", new Boolean(true));
          } else {
            // enable the checkbox
            oneRow.put("publicDisabled", new Boolean(false));
          }

          // The link carries the owner as a hash string instead of the plain name; see
          // getNotifRuleDetailPageDest.
          String ruleNameDest = getNotifRuleDetailPageDest(context, ruleName, ruleOwner);

          if(ruleNameDest == null) {
            ruleNameDest = "";
          }
          oneRow.put("notifRuleNameDest", ruleNameDest);
 
          // add row to the column model
          list.addItem(oneRow);
        }
        endTime=System.currentTimeMillis();
      } 
      catch(Exception e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        String errMsg = "";
        // Error code 20204 is reported as a user does not exist message built with the current
        // owner name; any other failure shows the internal error text followed by the exception
        // message.
        if(e instanceof SQLException) 
        {
          int sqlCode = ((SQLException)e).getErrorCode();
          m_log.error("sqlCode: " + sqlCode);

          // check whether -20204 error code has been caught
          if(sqlCode == 20204) 
          {
            Object[] args = new Object[1];
            args[0] = currentOwner;
            String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(userDoesNotExistMsg, args);
          } else 
          {
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
          }
        } 
        else 
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        // populate data map
        data.put("errMsg", errMsg);
        data.put("node", "errNode");
        // close callable statement and connections
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
        // Returning here skips caching, so the next render queries the repository again.
        return data;
      } 
      finally {
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
      }

      if(m_log.isDebugEnabled()) {
        m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      }

      // populate the list in the map
      data.put("row", list);

      // add data for sort operations
      addSortData(bajaContext, page, data, list);
    } else 
    {
      // gotoStart is read from the cache, but nothing in this method writes it, so it holds
      // whatever another caller stored there.
      list = (GenDataObjectList)cacheData.selectValue(null,"row");
      // retrieve previous gotoStart which was retrieved before doing a sort operation
      gotoStart = (String)cacheData.selectValue(null, "gotoStart");
    }
    data.put("node", "okNode");
    
    if(!cachedDataAvailable) {
      // Rows and column data are cached together so a later render can show the sort header
      // without querying again.
      cacheData = new DictionaryData();
      // cache the index page
      cacheData.put("row", list);
      // add column data to the cache so that data to render the sort settings
      // column definition can be retrieved directly from cache
      cacheData.put("column", list.getColumnData());
      // Set max. inactive interval to MAX_VALUE so that the cache does not
      // timeout in case there are operations going on in the page that would
      // keep getting the data from the cache.
      setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);
      if(m_log.isDebugEnabled()) {
        m_log.debug("OBJECT CACHE: set cache " + cacheName + ", " + cacheData);
      }
    }

    // gotoStart is 1-based and setStart is 0-based: "1" gives 0 and "11" gives 10. A value of
    // "all" or null leaves the start at 0, and a non-numeric value throws NumberFormatException.
    int startValue = 0;
    // Check whether an all rows are to be shown
    if(gotoStart != null && !gotoStart.equals("all")) {
      // start needs to set to an int
      startValue = Integer.parseInt(gotoStart) - 1;
    }
    if(m_log.isDebugEnabled()) {
      m_log.debug("list showAll=" + list.getShowAll());
      m_log.debug("list start=" + list.getStart());
      m_log.debug("list gotoStart=" + gotoStart);
      m_log.debug("list startValue=" + startValue);
      m_log.debug("list blockSize=" + list.getBlockSize());
    }
    list.setStart(startValue);

    // data for page navigation
    data.put("blockSize", list.getBlockSize() + "");
    data.put("minValue", 1 + "");
    data.put("maxValue", list.getMax() + "");
    // Shown back to the user as 1-based: a start of 10 is displayed as 11.
    data.put("value", list.getStart() + 1 + "");
    data.put("anchor", "table_top");
    // destination for the preference table
    data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(
            page.getName(), page.getProperties(), null)) + "#table_top");

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getMyNotifRules(): OUT");
    }

    return data;
  }

  /**
   * Get the data for displaying Public Notification Rules if there is any.
   *
   * 1. First check the cache. If there is data available. Return the data.
   * 2. If there is no data available. Query the repository for the data.
   * 3. Store the data in the cache.
   * 4. return the data to be rendered by the page where the user can access all
   * public rules.
   */
  public static DataObject getPublicNotifRules(RenderingContext context, String namespaceURI, String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Same flow as getMyNotifRules, but it always asks for "PUBLIC" rules and uses a single
      // cache shared by all users' renders of this page.
      m_log.debug("NotifRulesPref.getPublicNotifRules(): IN");
    }

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get HttpservletRequest object from baja context
    HttpServletRequest request = bajaContext.getServletRequest();

    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();
    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // column data
    GenDataObjectList list = null;
    // key for accessing data from cache
    String cacheName = "publicNotifRuleCache";
    // flog to indicate whether data is available in the cache or not
    boolean cachedDataAvailable = false;

    // set baja-like title
    String hdrMsg = nrb.getString("PUBLIC_NOTIF_RULES_HDR");
    data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
   
    // get current owner
    String currentOwner = getCurrentOwner(bajaContext);

    if(m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

    // check if an update operation has just been completed or not
    String updateMsg = (String) request.getAttribute("updateSucceeded");
    // Success and failure messages follow the same rules as in getMyNotifRules.
    if(updateMsg != null && updateMsg.equals("true")) {
      String msg1 = (String) request.getAttribute("updateSucceededMessage");
      if(msg1 == null) {
        msg1 = "";
      }
      String msg2 = (String) request.getAttribute("updateMessage");
      if(msg2 == null || msg2.trim().length() == 0) {
        // pick up the generic message
        msg2 = nrb.getString("UPDATE_SUCCEEDED_MSG");
      }
      if(msg1.trim().length() > 0) {
        // pick up the message set by a subpage
        data.put("updateSucceeded", "true");
        data.put("updateMessage", msg2);
        data.put("updateSucceededMessage", msg1);
      }
    } else if(updateMsg != null && updateMsg.equals("false")) {
      // retrieve message from HttpServletRequest object associated with current session
      String msg1 = (String) request.getAttribute("updateFailedMessage");
      if(msg1 == null) {
        msg1 = "";
      }
      String msg2 = (String) request.getAttribute("updateMessage");
      if(msg2 == null || msg2.trim().length() == 0) {
        msg2 = nrb.getString("UPDATE_FAILED_MSG");
      }
      // populate the data map
      data.put("updateSucceeded", "false");
      data.put("updateMessage", msg2);
      data.put("updateFailedMessage", msg1);
    }

    // check the cache
    DictionaryData cacheData = (DictionaryData) getCachedObject(bajaContext, cacheName);
    if(m_log.isDebugEnabled()) {
      m_log.debug("OBJECT CACHE: in getPublicNotifRules(), " + cacheName + ", " + cacheData);
    }
    if (cacheData != null) 
    {
      if(m_log.isDebugEnabled()) {
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      }
      cachedDataAvailable = true;
      // put data to be rendered in the data object
      data.put("row", (GenDataObjectList)cacheData.selectValue(null, "row"));
      data.put("column", (DataObjectList)cacheData.selectValue(null, "column"));
    } else {
      if(m_log.isDebugEnabled()) {
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
      }
    }
     
    String gotoStart = "1";
    // read from the database, if there is no data in the cache.
    if (!cachedDataAvailable) 
    {
      // Declare and initialize handles for Database operations
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, 
                ConnectionService.class.getName());

      // initialize list
      list = new GenDataObjectList(true);
      Exception ex = null;
      long startTime=0;
      long endTime=0; 
      ResultSet result = null;
      ResultSet typeResult = null;
      try
      {
        DictionaryData oneRow;

        // Query for the public rules
        String query = "begin mgmt_preferences.get_notification_rules(?,?,?); end; ";
        if(m_log.isDebugEnabled()) {
          m_log.debug("Query: " + query);
        }
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
        startTime=System.currentTimeMillis();
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();
        // Only the two-cursor form is used here; the second cursor is opened but never read, and
        // is closed below.
        stmt.setString(1, "PUBLIC");
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);

        boolean ignore = stmt.execute();
        if(m_log.isDebugEnabled()) {
          m_log.debug("ignore: " + ignore);
        }

        // retrieve the model information
        result = (ResultSet)stmt.getCursor(2);
        typeResult = (ResultSet)stmt.getCursor(3);
        // extract the data from the result set. each row is a hashmap.
        while(result != null && result.next() == true) 
        {
          oneRow = new DictionaryData();
         
          // get column number for ruleName
          int rulenameCol = result.findColumn("rule_name");
          // get column number for owner
          int ruleownerCol = result.findColumn("rule_owner");
         
          // ruleName
          String ruleName = result.getString(rulenameCol);
          // rule owner
          String ruleOwner = result.getString(ruleownerCol);
          // Rule description
          String ruleDesc = result.getString(result.findColumn("rule_desc"));
          int emailAddrCount = result.getInt(result.findColumn("email_address_count"));
          String sendEmail = result.getString(result.findColumn("send_email"));
	  // Same mapping as the owned rules list: only "Y" gives "true".
	  sendEmail = "Y".equals(sendEmail) ? "true": "false";
          if(ruleDesc == null) {
            ruleDesc = "";
          }
          if(m_log.isDebugEnabled()) {
            m_log.debug(ruleName+", "+ruleOwner+", "+emailAddrCount+", " + sendEmail);
          }
          // put name/value pairs in map
          oneRow.put("notifRuleName", ruleName);
          oneRow.put("notifRuleOwner", ruleOwner);
          oneRow.put("notifRuleDesc", ruleDesc);
	  oneRow.put("sendEmail", sendEmail);
          oneRow.put("noEmailAddr", emailAddrCount > 0? "false" : "true");

          String ruleNameDest = getNotifRuleDetailPageDest(context, ruleName, ruleOwner);

          if(ruleNameDest == null) {
            ruleNameDest = "";
          }
          oneRow.put("notifRuleNameDest", ruleNameDest);

          // add row to the model
          list.addItem(oneRow);
        }
        endTime=System.currentTimeMillis();
      } 
      catch(Exception e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        // No SQL error codes get special handling here, unlike getMyNotifRules.
        String errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        // populate data map
        data.put("errMsg", errMsg);
        data.put("node", "errNode");
        // close callable statement and connections
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
        // return data collected so far to be displayed to the user
        return data;
      } 
      finally {
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
      }

      if(m_log.isDebugEnabled()) {
        m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      }

      // populate the list in the map
      data.put("row", list);

      // add data for sort operations
      addSortData(bajaContext, page, data, list);
    } else 
    {
      // On a cache hit the list is neither re-fetched nor re-sorted.
      list = (GenDataObjectList)cacheData.selectValue(null,"row");
      // retrieve previous gotoStart which was retrieved before doing a sort operation
      gotoStart = (String)cacheData.selectValue(null, "gotoStart");
    }
    data.put("node", "okNode");
    
    if(!cachedDataAvailable) {
      cacheData = new DictionaryData();
      // cache the index page
      cacheData.put("row", list);
      // add column data to the cache so that data to render the sort settings
      // column definition can be retrieved directly from cache
      cacheData.put("column", list.getColumnData());
      // Set max. inactive interval to MAX_VALUE so that the cache does not
      // timeout in case there are operations going on in the page that would
      // keep getting the data from the cache.
      setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);
      if(m_log.isDebugEnabled()) {
        m_log.debug("OBJECT CACHE: set cache " + cacheName + ", " + cacheData);
      }
    }

    // Same 1-based to 0-based conversion as in getMyNotifRules, and an unparsable value throws
    // here too.
    int startValue = 0;
    // Check whether an all rows are to be shown
    if(gotoStart != null && !gotoStart.equals("all")) {
      // start needs to set to an int
      startValue = Integer.parseInt(gotoStart) - 1;
    }
    if(m_log.isDebugEnabled()) {
      m_log.debug("list showAll=" + list.getShowAll());
      m_log.debug("list start=" + list.getStart());
      m_log.debug("list gotoStart=" + gotoStart);
      m_log.debug("list startValue=" + startValue);
      m_log.debug("list blockSize=" + list.getBlockSize());
    }
    list.setStart(startValue);

    // data for page navigation
    data.put("blockSize", list.getBlockSize() + "");
    data.put("minValue", 1 + "");
    data.put("maxValue", list.getMax() + "");
    data.put("value", list.getStart() + 1 + "");
    data.put("anchor", "table_top");
    // destination for the preference table
    data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(
            page.getName(), page.getProperties(), null)) + "#table_top");

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getPublicNotifRules(): OUT ");
    }

    return data;
  }


  
  /**
   * Get info for a notification rule selected for edit/delete operation
   */
  public static DataObject getNotifRuleInfoForEditDelete(RenderingContext context, String namespaceURI, String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Builds a confirmation page for editing or deleting a rule; the messages depend on the
      // hasPrivileges and operation page properties.
      m_log.debug("NotifRulesPref.getNotifRuleInfoForEditDelete(): IN");
    }

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get HttpservletRequest object from baja context
    HttpServletRequest request = bajaContext.getServletRequest();

    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);

    // Get required parameters
    String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
    String hasPrivileges = PageUtil.getDecodedProperty(page, "hasPrivileges");
    String operation = PageUtil.getDecodedProperty(page, "operation"); 

    // dataobjet to be populated with data to be rendered
    DictionaryData data = new DictionaryData();

    // get resource bundles to be used for retrieving localization messages
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // array to store arguments to be formatted
    Object[] args = null;

    if(m_log.isDebugEnabled()) {
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
      m_log.debug("hasPrivileges: " + hasPrivileges);
      m_log.debug("operation: " + operation);
    }

    // populate tha data map with required data
    data.put("notifRuleName", ruleName);
    data.put("notifRuleOwner", ruleOwner);
    data.put("hasPrivileges", hasPrivileges);
    data.put("operation", operation);

    data.put("browserTitle", "Oracle Enterprise Manager - Confirmation");
    data.put("title", MntrUtil.getFormattedPageTitle(request, crb.getString("CONFIRMATION")));

    // Only the exact string "true" counts as privileged; a null or any other value falls to the
    // no-privilege messages.
    if(hasPrivileges != null && hasPrivileges.equals("true")) 
    {
      // populate the data map with appropriate messages as part of confirmation
      if(operation != null && operation.equals("delete")) 
      {
        args = new Object[1];
        args[0] = ruleName;
        String deleteRuleConfMsg = nrb.getString("DELETE_RULE_CONF_MSG");
        data.put("deleteRuleConfMsg", MessageFormat.format(deleteRuleConfMsg, args));
      }
    } else 
    {
      // populate the data map with other appropriate messages as part of confirmation
      if(operation != null && operation.equals("delete")) 
      {
        args = new Object[2];
        args[0] = ruleName;
        args[1] = ruleOwner;
        String deleteRuleNoPrivMsg = nrb.getString("DELETE_RULE_NO_PRIV_MSG");
        data.put("deleteRuleNoPrivMsg", MessageFormat.format(deleteRuleNoPrivMsg, args));
      } else if(operation != null && operation.equals("edit")) 
      {
        args = new Object[2];
        args[0] = ruleName;
        args[1] = ruleOwner;
        String editRuleNoPrivMsg = nrb.getString("EDIT_RULE_NO_PRIV_MSG");
        data.put("editRuleNoPrivMsg", MessageFormat.format(editRuleNoPrivMsg, args));
      }
    }

    // set the return url in case no privileges to edit rule 
    if(hasPrivileges != null && hasPrivileges.equals("false")) 
    {
      if(operation != null && operation.equals("edit")) 
      {
        String notifRuleDetailDest = getNotifRuleDetailPageDest(context, ruleName, ruleOwner);
        if(notifRuleDetailDest != null && notifRuleDetailDest.trim().length() > 0) 
        {
          data.put("returnUrl", notifRuleDetailDest);
        }
      }
    }
 
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // This exit log says IN, just like the entry log.
      m_log.debug("NotifRulesPref.getNotifRuleInfoForEditDelete(): IN");
    }

    return data;
  }


  /**
   * Method to return the DataObject for the user preferences page 
   */
  public static DataObject getUserPreferencesData(RenderingContext context, String namespaceURI, String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Fills the general preferences page: user name, masked password fields, the email address
      // list and the authentication type.
      m_log.debug("NotifRulesPref.getUserPreferencesData(): IN");
    }

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // Get HttpservletRequest object from baja context
    HttpServletRequest request = bajaContext.getServletRequest();
    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();

    // Variables for passing remembered user input values
    String oldUserPwd = "";
    String userPwd = "";
    String userConfirmPwd = "";
    String userEmail = "";
    // Array list to hold email values
    ArrayList userEmailList = new ArrayList();
 
    // Array list to hold email formats
    ArrayList emailFormatList = new ArrayList();
    String updateValue;  
    Boolean addRowActionPerformed;
    long startTime=0; 
    long endTime=0; 
    boolean addRow = false;

    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // get current owner
    String currentOwner = getCurrentOwner(bajaContext);

    if(m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }  

    // Opens a repository connection on every render to read the connected user name.
    String repositoryUser = getRepositoryUser(bajaContext);

    if(m_log.isDebugEnabled())
          {
            m_log.debug("Repository User : " + repositoryUser);
    }

    // The comparison ignores case; when the logged-in user is the repository user, the password
    // field is always shown as masked below.
    if(currentOwner.equalsIgnoreCase(repositoryUser))
    {
      data.put("isRepositoryUser", "true");
      data.put("notRepositoryUser", "false");
    }
    else
    {
      data.put("isRepositoryUser", "false");
      data.put("notRepositoryUser", "true");
    }               

    // set baja-like title
    String generalMsg = nrb.getString("GENERAL_HDR");
    data.put("title", MntrUtil.getFormattedPageTitle(request, generalMsg));

    // Get destination to be used for Revert link rendering
    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/userPreferences");
    String revertDest = PageUtil.getDestination(pageName, null, null);
    data.put("revertDest", revertDest);

    data.put("emailAddressInlineMsg", nrb.getString("EMAIL_ADDRESS_INLINE_MSG"));
 
    // Column data
    GenDataObjectList list = new GenDataObjectList(false);

    // check whether an error occurred or not
    if(userPreferencesErrorOccurred(request)) {
      // get error data
      getUserPreferencesErrorData(context, data);
      // populate the input parameter variables
      // Value enterd by user for old password
      oldUserPwd = (String)request.getAttribute("oldUserPwd");
      // Value for new password
      userPwd = (String)request.getAttribute("userPwd");
      // Value for confirmed password
      userConfirmPwd = (String)request.getAttribute("userConfirmPwd");
      // Value for Email Address
      userEmail = (String)request.getAttribute("userEmail");
      if(oldUserPwd == null) {
        oldUserPwd = "";
      } else {
        oldUserPwd = oldUserPwd.trim();
      }
      if(userPwd == null) {
        userPwd = "";
      } else {
        userPwd = userPwd.trim();
      }
      if(userConfirmPwd == null) {
        userConfirmPwd = "";
      } else {
        userConfirmPwd = userConfirmPwd.trim();
      }
      if(userEmail == null) {
        userEmail = "";
      } else {
        userEmail = userEmail.trim();
      }
      if(m_log.isDebugEnabled()) {
        m_log.debug("userEmail: " + userEmail);
      }
      // The list comes from a request attribute; if it is absent, null is placed under
      // "emailAddresses".
      list = (GenDataObjectList)request.getAttribute("emailAddrList");
    } else {
      // retrieve the apply changes operation data
      updateValue = (String) request.getAttribute("updateSucceeded");
      if(m_log.isDebugEnabled()) {
        m_log.debug("updateValue=" + updateValue);
      }
 
      if(updateValue != null && updateValue.equals("true")) 
      {
        String updateSucceededMsg = (String) request.getAttribute("updateSucceededMessage");
        if(updateSucceededMsg == null) updateSucceededMsg = "";
        // add data to the map
        data.put("showInfo", "true");
        data.put("updateSucceeded", "true");
        data.put("updateSucceededMessage", updateSucceededMsg);
      } else if(updateValue != null && updateValue.equals("false"))
      {
        String updateFailedMsg = (String) request.getAttribute("updateFailedMessage");
        if(updateFailedMsg == null) updateFailedMsg = "";
        String updateMsg = (String) request.getAttribute("updateMessage");
        if(updateMsg == null || updateMsg.trim().length() == 0) {
          updateMsg = nrb.getString("UPDATE_FAILED_MSG");
        }
        if(m_log.isDebugEnabled()) {
          m_log.debug("updateFailedMsg=" + updateFailedMsg);
          m_log.debug("updateMsg=" + updateMsg);
        }
        // add data to the map
        data.put("showErr", "true");
        data.put("updateSucceeded", "false");
        data.put("updateMessage", updateMsg);
        data.put("updateFailedMessage", updateFailedMsg);
      }

      // The password fields start as "", so the oldUserPwd and userConfirmPwd checks never fire on
      // this path, and userPwd is masked only for the repository user.
      if(userPwd.length() > 0 || currentOwner.equalsIgnoreCase(repositoryUser))
      {
        // Set default password to 6 asterisks
        userPwd = "******";
      }
      if(oldUserPwd.length() > 0) {
        oldUserPwd = "******";
      }
      if(userConfirmPwd.length() > 0) {
        userConfirmPwd = "******";
      }
      String userEmailTest = (String)request.getAttribute("userEmail");
      if(m_log.isDebugEnabled()) {
        m_log.debug("userEmailTest: " + userEmailTest);
      }
      Boolean testActionPerformed = (Boolean)request.getAttribute("testActionPerformed");
      if(m_log.isDebugEnabled()) {
        m_log.debug("testActionPerformed: " + testActionPerformed);
      }
      addRowActionPerformed = (Boolean)request.getAttribute("addRowActionPerformed");
      if(m_log.isDebugEnabled()) {
        m_log.debug("addRowActionPerformed: " + addRowActionPerformed);
      }
      Boolean deleteActionPerformed = (Boolean)request.getAttribute("deleteActionPerformed");
      if(m_log.isDebugEnabled()) {
        m_log.debug("deleteActionPerformed: " + deleteActionPerformed);
      }
     
      // check if addRow action was performed previously or not
      if(addRowActionPerformed != null && addRowActionPerformed) {
        addRow = true;
        // set apply message
        data.put("showApplyMessage", "true");
        data.put("applyMessage", nrb.getString("ADD_EMAIL_MSG"));
      } 

      boolean rowDeleted = false;
      if(deleteActionPerformed != null && deleteActionPerformed) {
        rowDeleted = true;
        // set apply message
        data.put("showApplyMessage", "true");
        Boolean noSelectionForDeletion = (Boolean)request.getAttribute("noSelectionForDeletion");
        if(noSelectionForDeletion != null && noSelectionForDeletion) {
          data.put("applyMessage", nrb.getString("REMOVE_EMAIL_NO_SELECTION_MSG"));
        } else {
          data.put("applyMessage", nrb.getString("REMOVE_EMAIL_MSG"));
        }
      } 

      // The repository is read only on a plain page load; adding, deleting or testing works from
      // the list posted back in the request.
      if(!addRow && !rowDeleted && (testActionPerformed == null || !testActionPerformed))
      {
        // Declare and initialize handles for Database operations
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Exception ex = null;
        ResultSet emailResult = null;
        // get a db connection and callable statement to begin a fetch
        try
        {
          String query = "begin mgmt_preferences.get_user_pref_email(?); end; ";
          if(m_log.isDebugEnabled()) {
            m_log.debug("Query: " + query);
          }
          conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
          startTime=System.currentTimeMillis();
          stmt = (OracleCallableStatement)conn.prepareCall(query);
          stmt.clearParameters();
          stmt.registerOutParameter(1, OracleTypes.CURSOR);
          stmt.execute();
          emailResult = (ResultSet)stmt.getCursor(1);
          // findColumn is called on emailResult before the null check in the loop, so a null
          // cursor throws here and is only logged.
          int eaIndex = emailResult.findColumn("email_address");
          int etIndex = emailResult.findColumn("type");
          while(emailResult != null && emailResult.next() == true) {
            String tmp = emailResult.getString(eaIndex);
            // Blank addresses are skipped, and the format list is filled only for kept rows, so
            // both lists stay index-aligned.
            if(tmp != null && tmp.trim().length() != 0) {
              userEmailList.add(tmp);
              int emailType=emailResult.getInt(etIndex);
              emailFormatList.add(new Integer(emailType));
            }
          } 
          // Produces "a@x, b@y", because a one-character delimiter gains a trailing space.
          userEmail = NotifRulesPref.convertArrayListToString(userEmailList, ",");
          endTime=System.currentTimeMillis();
        } 
        catch(Exception e) {
          ex = e;
          m_log.error(e.getMessage(), e);
          // show the load failure on the page
          data.put("showErr", "true");
          data.put("updateSucceeded", "false");
          data.put("updateMessage", nrb.getString("INTERNAL_ERR_MSG"));
          data.put("updateFailedMessage", e.getMessage() == null ? "" : e.getMessage());
        } 
        finally 
        {
          JDBCUtil.close(conn, stmt, emailResult);
        }

        // populate user preference table from the fetched email addresses
        for(int i=0; i<userEmailList.size(); i++) {
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("emailAddr", (String)userEmailList.get(i));
          // pass the index value to store as value for each selectable item group
          oneRow.put("value", i + "");
          oneRow.put("selected", "true");
          // Format 1 is shown as long; every other value is shown as short.
          if(((Integer)emailFormatList.get(i)).intValue() == 1) {
            oneRow.put("long", "true");
            oneRow.put("short", "false");
          } else {
            oneRow.put("long", "false");
            oneRow.put("short", "true");
          }
          list.addItem(oneRow);
        }
        if(m_log.isDebugEnabled()) {
          m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
          m_log.debug("userEmail from repository: " + userEmail);
        }
      } else {
        list = (GenDataObjectList)request.getAttribute("emailAddrList");
        if(addRow) {
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("emailAddr", "");
          // pass the index value to store as value for each selectable item group
          oneRow.put("value", list.getLength() + "");
          oneRow.put("long", "true");
          oneRow.put("short", "false");
          oneRow.put("selected", "true");
          list.addItem(oneRow);
        }
        if(m_log.isDebugEnabled()) {
          m_log.debug("list.getLength()=" + list.getLength());
        }
      }
    }
    // populate the map with updated data
    data.put("userName", currentOwner);
    data.put("oldUserPwd", oldUserPwd);
    data.put("userPwd", userPwd);
    data.put("userConfirmPwd", userConfirmPwd);
    data.put("userEmail", userEmail);

    // Check if external authentication is enabled or not. If it is, 
    // set the appropriate parameter value.
    if (OSSOLogin.isExternAuthEnabled())  {
      // Get the authentication type based on user name
      String auth = OSSOLogin.getUserType(request, currentOwner);
      // The user type string "2" is treated as SSO and gets a change-password link back to this
      // page, "3" is treated as an external user, and anything else as an OMS user. A null user
      // type throws here.
      if (auth.equals("2")) {
        data.put("authType", "sso");
        String returnUrl = request.getRequestURL().toString();
        String link = OSSOLogin.getChangePasswordUrl(context, returnUrl);
        data.put("changeSsoPasswdLink", link);
      } else if (auth.equals("3")) {
        data.put("authType", "euser");
      } else {
        data.put("authType", "oms");
      }
    }

    data.put("emailAddresses", list);

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getUserPreferencesData(): OUT");
    }

    return data;
  }

  /**
   * Method to return the DataObject for the Test Email Gateway page
   */
  public static DataObject getTestEmailsData(RenderingContext context, String namespaceURI, String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Sends a test email to each address in the posted list and builds a per-address result
      // list.
      m_log.debug("NotifRulesPref.getTestEmailsData(): IN");
    }
    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // get servlet request object
    HttpServletRequest request = bajaContext.getServletRequest();
    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();
    String testType = "";
    long startTime=0;
    long endTime=0;
    // get the resource bundle to be used for getting localized messages
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    String errorMsg = crb.getString("ERROR");
    String testResultsMsg = nrb.getString("TEST_RESULTS_MSG");

    GenDataObjectList errorList =  new GenDataObjectList(false);
    DictionaryData rowData = new DictionaryData();

    int numFailures = 0;
    int numSucs = 0;

    testType = PageUtil.getDecodedProperty(page, "testType");
    if(testType == null || testType.trim().length() == 0) {
      // A missing testType aborts rendering with a RuntimeException; its value is not used
      // otherwise.
      throw new RuntimeException("Incorrect test type for getting test emtp gateway data");
    }

    // get list of email addresses
    GenDataObjectList emailAddrList = (GenDataObjectList)request.getAttribute("emailAddrList");
    if(m_log.isDebugEnabled()) {
      m_log.debug("emailAddrList: " + emailAddrList);
    }
    // The result array holds the joined string, the addresses and their formats at indexes 0, 1
    // and 2; emailArray and formatArray are indexed together below.
    Object[] emailObjects = NotifRuleEvents.emailListToString(emailAddrList);
    String userEmails = (String)emailObjects[0];
    String[] emailArray = (String[]) emailObjects[1];
    String[] formatArray = (String[]) emailObjects[2];
    if(m_log.isDebugEnabled()) {
      m_log.debug("testType: " + testType);
      m_log.debug("userEmails: " + userEmails);
    }

    // set the data
    data.put("testType", "testEmailDevice");
    data.put("userEmail", userEmails);

    // An empty list returns an error page before any connection is opened.
    if(emailArray.length == 0)
    {
      // no email address to test
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
      data.put("header", errorMsg);
      data.put("messageType", "error");
      data.put("testSucceeded", "false");
      
      rowData = new DictionaryData();
      rowData.put("errMsg",nrb.getString("NO_EMAIL_ADDRESS_SPECIFIED"));
      errorList.addItem(rowData);
      
      data.put("testFailedList",errorList);
      return data;
    }

    // send a test email to each specified address
    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,
                    ConnectionService.class.getName());
    Connection conn = null;
    ArrayList errorMessages = new ArrayList();
    Exception ex = null;
    startTime=System.currentTimeMillis();
    Email em = null;
    try {
      // A private connection, not the one tied to the request, is used to send mail and is closed
      // in finally.
      conn = connSrc.getPrivateConnection();
      em = Email.getInstance(conn, request);
      for (int i = 0; i < emailArray.length; i++)
      {
         // A null return means the address passed; the errorMessages entry keeps its position so
         // index i still lines up with emailArray[i].
         String err = em.testEmailAddress( emailArray[i], formatArray[i], request );
         if (err == null) 
         {
           numSucs++;
           errorMessages.add("");
         } else {
           numFailures++;
           errorMessages.add(err);
         }

      }
    } catch (InstantiationException e) {
      ex = e;
      m_log.error("Failed to test email: " + e.getMessage(), e);
    } catch (SQLException e) {
      ex = e;
      m_log.error("Failed to test email: " + e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }

    // endTime is never set in this method, so the logged value is negative.
    if(m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    }
    if(ex != null) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("exception message: " + ex.getMessage());
      }
      String errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      // Set appropriate fields
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
      data.put("header", errorMsg);
      data.put("messageType", "error");
      data.put("testSucceeded", "false");
      data.put("testMessage", nrb.getString("TEST_FAILED"));
        rowData = new DictionaryData();
        rowData.put("errMsg",errMsg);
        errorList.addItem(rowData);
        
        data.put("testFailedList",errorList);
    } 
    else 
    {
      data.put("title", MntrUtil.getFormattedPageTitle(request, testResultsMsg));
      data.put("header", testResultsMsg);
      data.put("messageType", "confirmation");
      // testSucceeded is "false" even when every address passed; the per-address rows carry the
      // real results.
      data.put("testSucceeded", "false");
      
      int size = errorMessages.size();
      for(int i=0; i<size; i++) {
        if(m_log.isDebugEnabled()) {
          m_log.debug("errorMessage[" + i + "]: " + (String)errorMessages.get(i));
        }
        String errMsg = (String)errorMessages.get(i);
        
        if(errMsg == null) {
          errMsg = "";
        } else {
          errMsg = errMsg.trim();
        }
        if(errMsg.length() > 0) {
          String failedMsg = nrb.getString("TEST_FAILED_WITH_MSG");
          rowData = new DictionaryData();
          rowData.put("errMsg",(emailArray[i]+ ": " +failedMsg+ ": " +"\""+errMsg+"\"") );
          errorList.addItem(rowData);
        } else {
          String succeededMsg = nrb.getString("TEST_SUCCEEDED");
          rowData = new DictionaryData();
          rowData.put("errMsg",(emailArray[i] + ": " + succeededMsg + " - " + 
                              nrb.getString("TEST_MAIL_RECEIVED")));
          errorList.addItem(rowData);
        }
      }
      data.put("testFailedList",errorList);
    }

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getTestEmailsData(): OUT");
    }

    return data;
  }

  /**
   * Method to return the DataObject for the Assign Devices to Notification Rules page 
   *
   * 1. First check the cache. If there is data available. Retrieve check box 
   * values from http request object and then update the data in the cache.
   * 2. If there is no data available. Query the repository for the data.
   * 3. If no data is available, render an appropriate message.
   * 4. Store the data in the cache.
   * 5. return the data to be rendered by the page.
   */
  public static DataObject getAssignDevicesToRulesData(RenderingContext context, String namespaceURI, 
                                                       String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Builds the rule-to-device tree; a cached tree is reused so checkbox changes survive expand
      // and collapse events.
      m_log.debug("NotifRulesPref.getAssignDevicesToRulesData(): IN");
    }

    // get Baja context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // get servlet request object
    HttpServletRequest request = bajaContext.getServletRequest();

    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();
    DictionaryData rootNode = new DictionaryData();
    DictionaryData parentNode = new DictionaryData();
    DictionaryData childNode = new DictionaryData();

    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // no of child nodes corresponding to all the parent nodes
    int numChildren = 0;
    // temporary variables to be used when processing result set data
    String savedRuleName = "";
    String savedRuleOwner = "";
    // key for accessing data from cache
    String cacheName = "assignDevicesToRules";
    DictionaryData cacheData;

    // check for hgrid event parameter
    String event = request.getParameter("event");
    String source = request.getParameter("source");
    String state = request.getParameter("state");

    String root = request.getParameter("root");
    if(root == null) {
      root = request.getParameter("_root");
    }
    String node = request.getParameter("node");
    // The parsed value is discarded.
    getIntVal(node, -1);
    boolean hgridEvent = false;

    if(m_log.isDebugEnabled()) {
      m_log.debug("event: " + event);
      m_log.debug("source: " + source);
      m_log.debug("state: " + state);
      m_log.debug("root: " + root);
      m_log.debug("node: " + node);
    }

    // Object to restore client state of the tree
    ClientStateHGridDataProxy hGridProxy = null;
    // Each HGrid event rebuilds the client state proxy from the posted state and root, so the tree
    // shows the user's expand or collapse choice.
    if("collapseAll".equals(event)) 
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("collapse all event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root, false);
    } else if("expandAll".equals(event)) 
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("expand all event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root, true);
    } else if ("focus".equals(event))
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("focus event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root);
    } else if("expand".equals(event)) 
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("expand event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root, node);
    } else {
      // initialize data proxy
      hGridProxy = new ClientStateHGridDataProxy();
    }

    // Add falg to enable parent node as display only 
    hGridProxy.setBreadCrumbsEnabled(false);

    // get the data from cache
    cacheData = (DictionaryData) getCachedObject(bajaContext, cacheName);

    // On a tree event the posted checkbox states are merged into the cached tree first, so edits
    // are not lost when nodes are expanded or collapsed.
    if(hgridEvent && cacheData != null) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("cached devices config data available ...");
      }
      updateCheckBoxValues(bajaContext, cacheData, RULE_VIEW_MODE);
    }

    // check if cached data is available or not
    if(cacheData != null) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("cached devices config data available ...");
      }

      // Update the hgridProxy object in cache
      cacheData.put("hGridProxy", hGridProxy);

      data.put("node", "okNode");
      // The cached object itself is returned, so data.put("node") above does not reach the page;
      // "node" stays as cached.
      return cacheData;
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("cached devices config data not available ...");
    }

    // set baja-like title
    String hdrMsg = nrb.getString("ASSIGN_DEVICES_TO_RULES");
    data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
    data.put("header", hdrMsg);

    // Add root node
    String allRulesMsg = nrb.getString("ALL_RULES");
    // The root node has no owner and no device, and uses order 0.
    rootNode = createTreeNode(bajaContext, allRulesMsg, "", "", "", EXPANDED_KEY, ROOT_NODE_TYPE, IGNORE, 0, false);
    
    // Declare and initialize handles for Database operations
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, 
            ConnectionService.class.getName());
    Exception ex = null;
    long startTime=0;
    long endTime=0;
    ResultSet result = null;
    // order for parent nodes
    int parentNodeOrder = 0;
    // flag to indicate if any data is fetched for the query
    boolean hasData = false;

    try
    {
      String query = "";
      // get a db connection and callable statement to begin a fetch
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

      startTime=System.currentTimeMillis();
      // As with the rule lists, the privileged form has one extra leading argument that shifts the
      // cursor position.
      if(LoginUtil.isUserPrivileged(context)) {
        query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
      } else {
        query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
      }
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      if(m_log.isDebugEnabled()) {
        m_log.debug("Query: " + query);
      }
      stmt.clearParameters();
      if(LoginUtil.isUserPrivileged(context)) {
        stmt.setString(1, "");
        // A view argument of 1 asks for the rule-grouped layout, and the loop below relies on
        // that. getAssignRulesToDevicesData passes 2 instead.
        stmt.setInt(2, 1);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
      } else {
        stmt.setInt(1, 1);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
      }

      boolean ignore = stmt.execute();
      if(m_log.isDebugEnabled()) {
        m_log.debug("ignore: " + ignore);
      }

      // retrieve the model information
      if(LoginUtil.isUserPrivileged(context)) {
        result = (ResultSet)stmt.getCursor(3);
      } else {
        result = (ResultSet)stmt.getCursor(2);
      }

      // extract the data from the result set. each row is a hashmap.
      while(result != null && result.next() == true) 
      {
        hasData = true;
        String ruleName = result.getString(result.findColumn("rule_name"));
        String ruleOwner = result.getString(result.findColumn("owner"));
        String deviceName = result.getString(result.findColumn("device_name"));
        int deviceType = result.getInt(result.findColumn("type"));
        int devAssigned = result.getInt(result.findColumn("is_dev_assigned"));
        if(deviceName == null) {
          deviceName = "";
        }
        String deviceTypeDisplayName = getDeviceTypeDisplayName(bajaContext, deviceType);
        if(m_log.isDebugEnabled()) {
          m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " + 
                      deviceType + " - " + deviceTypeDisplayName + " - " + devAssigned);
        }

        // Set the checkbox values to reflect assigned devices to rules
        boolean assign = false;
        if(devAssigned == 1) {
          assign = true;
        }

        // Consecutive rows with the same name and owner join the current parent, so the cursor
        // must be grouped by rule; rows of one rule that are not adjacent make a second parent
        // node.
        if(savedRuleName.equals(ruleName) && savedRuleOwner.equals(ruleOwner))
        {
          // create child node
          childNode = createTreeNode(bajaContext, ruleName, ruleOwner, deviceName, 
            deviceTypeDisplayName, NO_KEY, LEAF_NODE_TYPE, deviceType, IGNORE, assign);

          // add child to the corresponding parent in the model structure
          addChildToParent(parentNode, childNode);
        } else {
          parentNodeOrder++;
          savedRuleName = ruleName;
          savedRuleOwner = ruleOwner;

          // create parent node
          parentNode = createTreeNode(bajaContext, ruleName, ruleOwner, "", "", 
            COLLAPSED_KEY, PARENT_NODE_TYPE, IGNORE, parentNodeOrder, false);
          // add parent to the root node
          addChildToParent(rootNode, parentNode);

          // create the first child node
          childNode = createTreeNode(bajaContext, ruleName, ruleOwner, deviceName, 
            deviceTypeDisplayName, NO_KEY, LEAF_NODE_TYPE, deviceType, IGNORE, assign);

          // add child to the corresponding parent in the model structure
          addChildToParent(parentNode, childNode);
        }
      }
      endTime=System.currentTimeMillis();
    } 
    catch(Exception e) {
      ex = e;
      m_log.error(e.getMessage(), e);
      String errMsg = "";
      if(e instanceof SQLException) 
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        m_log.error("sqlCode: " + sqlCode);

        // check for any privilege exception
        if(sqlCode == 20221) {
          Object[] args = new Object[1];
          args[0] = "SUPER_USER";
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        } else {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
      } else {
        errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }
      // set error related data
      data.put("errMsg", errMsg);
      data.put("node", "errNode");
      // close callable statement and connections
      JDBCUtil.close(conn, stmt, result);
      return data;
    } 
    finally {
      JDBCUtil.close(conn, stmt, result);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    }
    // The count is of parent nodes, that is distinct rule groups, not of leaves.
    numChildren = parentNodeOrder;
    if(m_log.isDebugEnabled()) {
      m_log.debug("numChildren: " + numChildren);
    }

    if(numChildren == 0) 
    {
      // set the alternate text
      Boolean noRules = (Boolean)request.getAttribute("noRules");
      if(noRules != null && noRules) {
        data.put("noRules", "true");
        data.put("altText", nrb.getString("NO_NOTIF_RULES_DEFINED_MSG"));
      } else {
        data.put("altText", nrb.getString("NO_ADVANCED_CONFIG_MSG"));
      }
      data.put("showMessage", "true");
    }
    data.put("node", "okNode");

    // With no rows the "nodes" key is never set, and the page shows the alternate text instead.
    if(hasData) {
      data.put("nodes", rootNode);
    }
    data.put("hGridProxy", hGridProxy);
    data.put("dataModified", "false");

    GenDataObjectList viewBy = new GenDataObjectList(false);
    DictionaryData oneRow = new DictionaryData();
    oneRow.put("text", nrb.getString("VIEW_BY_RULE"));
    // pass the index value to store as value for each selectable item group
    oneRow.put("value", "byMethod");
    oneRow.put("selected", "true");
    viewBy.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("text", nrb.getString("VIEW_BY_DEVICE"));
    // pass the index value to store as value for each selectable item group
    oneRow.put("value", "byDevice");
    oneRow.put("selected", "false");
    viewBy.addItem(oneRow);

    data.put("viewBy", viewBy);
     
    // cache the data
    setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getAssignDevicesToRulesData(): OUT");
    }

    return data;
  }

  /**
   * Method to return the DataObject for the Assign Notification Rules to Devices page 
   *
   * 1. First check the cache. If there is data available. Retrieve check box 
   * values from http request object and then update the data in the cache.
   * 2. If there is no data available. Query the repository for the data.
   * 3. If no data is available, render an appropriate message.
   * 4. Store the data in the cache.
   * 5. return the data to be rendered by the page.
   */
  public static DataObject getAssignRulesToDevicesData(RenderingContext context, String namespaceURI, 
                                                       String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Mirror of getAssignDevicesToRulesData, but the tree is grouped by device under the
      // "assignRulesToDevices" cache.
      m_log.debug("NotifRulesPref.getAssignRulesToDevicesData(): IN");
    }

    // get Baja context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // get servlet request object
    HttpServletRequest request = bajaContext.getServletRequest();

    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();
    DictionaryData rootNode = new DictionaryData();
    DictionaryData parentNode = new DictionaryData();
    DictionaryData childNode = new DictionaryData();

    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // no of child nodes corresponding to all the parent nodes
    int numChildren = 0;
    // temporary variables to be used when processing result set data
    String savedDeviceName = "";
    int savedDeviceType = 0;
    // key for accessing data from cache
    String cacheName = "assignRulesToDevices";
    DictionaryData cacheData;

    // check for hgrid event parameter
    String event = request.getParameter("event");
    String source = request.getParameter("source");
    String state = request.getParameter("state");

    String root = request.getParameter("root");
    if(root == null) {
      root = request.getParameter("_root");
    }
    String node = request.getParameter("node");
    getIntVal(node, -1);
    boolean hgridEvent = false;

    if(m_log.isDebugEnabled()) {
      m_log.debug("event: " + event);
      m_log.debug("source: " + source);
      m_log.debug("state: " + state);
      m_log.debug("root: " + root);
      m_log.debug("node: " + node);
    }

    // Object to restore client state of the tree
    ClientStateHGridDataProxy hGridProxy = null;
    if("collapseAll".equals(event)) 
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("collapse all event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root, false);
    } else if("expandAll".equals(event)) 
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("expand all event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root, true);
    } else if ("focus".equals(event))
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("focus event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root);
    } else if("expand".equals(event)) 
    {
      hgridEvent = true;
      if(m_log.isDebugEnabled()) {
        m_log.debug("expand event trapped");
      }
      hGridProxy = new ClientStateHGridDataProxy(state, root, node);
    } else {
      // initialize data proxy
      hGridProxy = new ClientStateHGridDataProxy();
    }

    // get the data from cache
    cacheData = (DictionaryData) getCachedObject(bajaContext, cacheName);

    // Add falg to enable parent node as display only 
    hGridProxy.setBreadCrumbsEnabled(false);

    if(hgridEvent && cacheData != null) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("cached devices config data available ...");
      }
      updateCheckBoxValues(bajaContext, cacheData, DEVICE_VIEW_MODE);
    }

    // check if cached data is available or not
    if(cacheData != null) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("cached devices config data available ...");
      }

      // Update the hgridProxy object in cache
      cacheData.put("hGridProxy", hGridProxy);

      data.put("node", "okNode");
      return cacheData;
    }

    // set baja-like title
    String hdrMsg = nrb.getString("ASSIGN_RULES_TO_DEVICES");
    data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
    data.put("header", hdrMsg);
    if(LoginUtil.isUserPrivileged(context)) {
      data.put("showRuleOwner", "true");
    } else {
      data.put("showRuleOwner", "false");
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("cached devices config data not available ...");
    }

    // Add root node
    String allDevicesMsg = nrb.getString("ALL_DEVICES");
    rootNode = createTreeNode(bajaContext, "", "", allDevicesMsg, "", EXPANDED_KEY, 
                              ROOT_NODE_TYPE, IGNORE, 0, false);

    
    // Declare and initialize handles for Database operations
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, 
            ConnectionService.class.getName());
    Exception ex = null;
    long startTime=0;
    long endTime=0;
    ResultSet result = null;
    // order for parent nodes
    int parentNodeOrder = 0;
    // flag to indicate if any data is fetched for the query
    boolean hasData = false;

    try
    {
      String query = "";
      // get a db connection and callable statement to begin a fetch
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

      startTime=System.currentTimeMillis();
      if(LoginUtil.isUserPrivileged(context)) {
        query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
      } else {
        query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
      }
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      if(m_log.isDebugEnabled()) {
        m_log.debug("Query: " + query);
      }
      stmt.clearParameters();
	  if(LoginUtil.isUserPrivileged(context)) {
        stmt.setString(1, "");
        // The view argument is 2 here, for the device-grouped layout that the loop below expects.
        stmt.setInt(2, 2);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
      } else {
        stmt.setInt(1, 2);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
      }

      boolean ignore = stmt.execute();
      if(m_log.isDebugEnabled()) {
        m_log.debug("ignore: " + ignore);
      }

      // retrieve the model information
      if(LoginUtil.isUserPrivileged(context)) {
        result = (ResultSet)stmt.getCursor(3);
      } else {
        result = (ResultSet)stmt.getCursor(2);
      }

      // extract the data from the result set. each row is a hashmap.
      while(result != null && result.next() == true) 
      {
        hasData = true;
        String ruleName = result.getString(result.findColumn("rule_name"));
        String ruleOwner = result.getString(result.findColumn("owner"));
        String deviceName = result.getString(result.findColumn("device_name"));
        int deviceType = result.getInt(result.findColumn("type"));
        int devAssigned = result.getInt(result.findColumn("is_dev_assigned"));
        if(deviceName == null) {
          deviceName = "";
        }
        String deviceTypeDisplayName = getDeviceTypeDisplayName(bajaContext, deviceType);
        if(m_log.isDebugEnabled()) {
          m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " + 
                      deviceType + " - " + deviceTypeDisplayName + " - " + devAssigned);
        }

        // Set the checkbox values to reflect assigned devices to rules
        boolean assign = false;
        if(devAssigned == 1) {
          assign = true;
        }

        // Rows group under a parent while the device name and numeric type match the previous row,
        // so the cursor must be ordered by device.
        if(savedDeviceName.equals(deviceName) && savedDeviceType == deviceType)
        {
          // create child node
          childNode = createTreeNode(bajaContext, ruleName, ruleOwner, deviceName, 
            deviceTypeDisplayName, NO_KEY, LEAF_NODE_TYPE, deviceType, IGNORE, assign);

          // add child to the corresponding parent in the model structure
          addChildToParent(parentNode, childNode);
        } else {
          parentNodeOrder++;
          savedDeviceName = deviceName;
          savedDeviceType = deviceType;

          // create parent node
          parentNode = createTreeNode(bajaContext, "", "", deviceName, 
            deviceTypeDisplayName, COLLAPSED_KEY, PARENT_NODE_TYPE, deviceType, 
            parentNodeOrder, false);
          // add parent to the root node
          addChildToParent(rootNode, parentNode);

          // create the first child node
          childNode = createTreeNode(bajaContext, ruleName, ruleOwner, deviceName, 
            deviceTypeDisplayName, NO_KEY, LEAF_NODE_TYPE, deviceType, IGNORE, assign);

          // add child to the corresponding parent in the model structure
          addChildToParent(parentNode, childNode);
        }
      }
      endTime=System.currentTimeMillis();
    } 
    catch(Exception e) {
      ex = e;
      m_log.error(e.getMessage(), e);
      String errMsg = "";
      if(e instanceof SQLException) 
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        m_log.error("sqlCode: " + sqlCode);

        // check for any privilege exception
        if(sqlCode == 20221) {
          Object[] args = new Object[1];
          args[0] = "SUPER_USER";
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        } else {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
      } else {
        errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }
      // set error related data
      data.put("errMsg", errMsg);
      data.put("node", "errNode");
      // close callable statement and connections
      JDBCUtil.close(conn, stmt, result);
      return data;
    } 
    finally {
      JDBCUtil.close(conn, stmt, result);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    }
    numChildren = parentNodeOrder;
    if(m_log.isDebugEnabled()) {
      m_log.debug("numChildren: " + numChildren);
    }

    if(numChildren == 0) 
    {
      // set the alternate text
      Boolean noRules = (Boolean)request.getAttribute("noRules");
      if(noRules != null && noRules) {
        data.put("noRules", "true");
        data.put("altText", nrb.getString("NO_NOTIF_RULES_DEFINED_MSG"));
      } else {
        data.put("altText", nrb.getString("NO_ADVANCED_CONFIG_MSG"));
      }
      data.put("showMessage", "true");
    }
    data.put("node", "okNode");

    if(hasData) {
      data.put("nodes", rootNode);
    }
    data.put("hGridProxy", hGridProxy);
    data.put("dataModified", "false");

    GenDataObjectList viewBy = new GenDataObjectList(false);
    DictionaryData oneRow = new DictionaryData();
    oneRow.put("text", nrb.getString("VIEW_BY_RULE"));
    // pass the index value to store as value for each selectable item group
    oneRow.put("value", "byMethod");
    oneRow.put("selected", "false");
    viewBy.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("text", nrb.getString("VIEW_BY_DEVICE"));
    // pass the index value to store as value for each selectable item group
    oneRow.put("value", "byDevice");
    oneRow.put("selected", "true");
    viewBy.addItem(oneRow);

    data.put("viewBy", viewBy);
     
    // cache the data
    setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getAssignRulesToDevicesData(): OUT");
    }

    return data;
  }

  /**
   * Get the data for displaying a confirmation message for Add data configuration
   */
  public static DataObject getAssignDataConfData(RenderingContext context, 
    String namespaceURI, String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Static confirmation text; no state is read.
      m_log.debug("NotifRulesPref.getAssignDataConfData(): IN");
    }

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get HttpServletRequest object from Baja context
    HttpServletRequest request = bajaContext.getServletRequest();
    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);

    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();

    // get the resource bundle to be used for getting localized messages
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // set baja-like title
    data.put("title", MntrUtil.getFormattedPageTitle(request, crb.getString("CONFIRMATION")));
    // set the title/header
    data.put("header", crb.getString("CONFIRMATION"));
 
    // set confirmation message
    data.put("confirmationMsg", nrb.getString("DATA_MODIFIED_MSG"));
       
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getAssignDataConfData(): OUT");
    }
    
    return data;
  }

 /**
   * Get the data for displaying confirmation of 'Delete emails from gateways' operation.
   */
  public static DataObject getConfirmData(RenderingContext context, String namespaceURI, 
    String name) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Builds the confirmation text for deleting email addresses, from lists that the handling
      // page left in the request.
      m_log.debug("NotifRulesPref.getConfirmData(): IN");
    }

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get HttpservletRequest object from baja context
    HttpServletRequest request = bajaContext.getServletRequest();
    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);
    // new map to store the data which is to be displayed
    DictionaryData data = new DictionaryData();
    
    // get the resource bundle to be used for getting localized messages
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // set baja-like title
    data.put("title", MntrUtil.getFormattedPageTitle(request, crb.getString("CONFIRMATION")));

    // Get list of email his rules use
    ArrayList emailUsedList = (ArrayList)request.getAttribute("emailUsedList");
    ArrayList emailAddrOnlyList = (ArrayList)request.getAttribute("emailAddrOnlyList");
    ArrayList emailFormatList = (ArrayList)request.getAttribute("emailFormatList");
    if(m_log.isDebugEnabled()) {
      m_log.debug("emailAddrOnlyList=" + emailAddrOnlyList + " emailFormatList=" + emailFormatList);
    }
 
    // set hidden fields
    String emails = "";
    String emailsFormat = "";
    int length = 0;
    if(emailAddrOnlyList != null) {
      length = emailAddrOnlyList.size();
    }
    for(int i=0; i<length; i++) {
      // Each entry gets a trailing comma, for example "a@x,b@y,", and the same happens for
      // formats; emailFormatList must be at least as long as the address list.
      emails += (String)emailAddrOnlyList.get(i) + ",";
      emailsFormat += ((Integer)emailFormatList.get(i)).intValue() + ",";
    }
    if(m_log.isDebugEnabled()) {
      m_log.debug("emails=" + emails + " emailsFormat=" + emailsFormat);
    }
    // An empty remaining list uses the complete-deletion message.
    if(length == 0) {
      // set appropriate message for a complete deletion
      data.put("deleteMsg", nrb.getString("DELETE_EMAIL_MSG4"));
    } else {
      // set appropriate message for selective deletion
      data.put("deleteMsg", nrb.getString("DELETE_EMAIL_MSG2"));
    }
    data.put("userEmails", emails);
	data.put("userEmailsFormat", emailsFormat);
        
    // set the information related to rule use 
    String emailUsed = "";
    // emailUsedList is not null-checked and must always be set by the caller.
    length = emailUsedList.size();
    for(int i=0; i<length; i++) {
      emailUsed += (String)emailUsedList.get(i);
      if(i < length -1) {
        emailUsed += ", ";
      }
    }
    if(m_log.isDebugEnabled()) {
      m_log.debug("emailUsed=" + emailUsed);
    }
    data.put("emailUsed", emailUsed);
  
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.getConfirmData(): OUT");
    }

    return data;
  }

  /**
   * Get a cached object to be used within the Notifications page flow 
   * rendering chain only
   */
  public static Object getCachedObject(BajaContext bajaContext, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    String cacheNameToUse = cacheName;
    HttpSession session = bajaContext.getServletRequest().getSession();
    // The entry is scoped to the user's HTTP session, so different users never share a cache
    // entry.
    Object obj = (Object)cacheMgr.getCachedObject(session, cacheNameToUse);
    return obj; 
  }

  /**
   * Set a cached object to be used within the Notifications page flow 
   * rendering chain only
   */
  public static void setCachedObject(BajaContext bajaContext, String cacheName, Object cacheData)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

    String cacheNameToUse = cacheName;
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.setCachedObject(session, cacheNameToUse, cacheData);
  }

  /**
   * Set a cached object to be used within the Notifications page flow 
   * rendering chain only. Set it to a passed in max. inactive time.
   */
  public static void setCachedObject(BajaContext bajaContext, String cacheName, 
    Object cacheData, long maxInactiveTime)
  {
    // Callers pass Long.MAX_VALUE so the entry does not expire while the pages keep reading it.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

    String cacheNameToUse = cacheName;
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.setCachedObject(session,cacheNameToUse,cacheData,maxInactiveTime);
  }

  /**
   * Reset a cached object to be used within the Notifications page flow 
   * rendering chain only
   */
  public static void resetCachedObject(BajaContext bajaContext, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, 
      CacheManager.class.getName());

    String cacheNameToUse = cacheName;
    HttpSession session = bajaContext.getServletRequest().getSession();

    cacheMgr.resetCachedObject(session,cacheNameToUse);
  }

  /**
   * Convert a String to a String array
   */
  public static String[] convertStringToStringArray(String stringValue, 
    String delimiter, boolean eliminateDuplicates) 
  {
    // check value
    if(stringValue == null || stringValue.trim().length() == 0 ||
       delimiter == null) {
      // Null, blank or null-delimiter input gives an empty array, never null.
      return (new String[0]);
    }

    ArrayList stringList = new ArrayList();
    // Like StringTokenizer, each character of delimiter is a separator, empty tokens between
    // adjacent separators are dropped, and tokens are trimmed. For example "a, b,,a" with ","
    // gives [a, b, a], or [a, b] when removing duplicates.
    StringTokenizer tokens = new StringTokenizer(stringValue, delimiter);
    String value;
    if(m_log.isDebugEnabled()) {
      m_log.debug("delimiter: " + delimiter);
    }
    while(tokens != null && tokens.hasMoreTokens()) 
    {
      value = tokens.nextToken();
      value = value.trim();

      if(m_log.isDebugEnabled()) {
        m_log.debug("value: " + value);
      }
      boolean valueExists = stringList.contains(value);
      if(eliminateDuplicates && valueExists) {
        if(m_log.isDebugEnabled()) {
          m_log.debug("duplicate value: " + value + " being eliminated ...");
        }
        continue;
      }

      stringList.add(value);
    }
    String[] stringArray = new String[stringList.size()];
    stringList.toArray(stringArray);
    return stringArray;
  }

  /**
   * Convert a String array to a String
   */
  public static String convertStringArrayToString(String[] strArray, String delimiter) 
  {
    // check value
    if(strArray == null || strArray.length == 0 || delimiter == null) {
      return "";
    }

    String strStr = "";
    // append a space for delimeter of length 1
    if(delimiter.length() == 1) {
      // A one-character delimiter becomes that character plus a space: {"a","b"} with "," gives
      // "a, b".
      delimiter = delimiter + " ";
    }
    int size = strArray.length;
    for(int i=0; i<size; i++)
    {
      strStr += strArray[i];
      if(i < size-1) {
        strStr += delimiter;
      }
    }

    return strStr;
  }

  /**
   * Convert a ArrayList to a String
   */
  public static String convertArrayListToString(ArrayList items, String delimiter) 
  {
    // check value
    if(items == null || items.size() == 0 || delimiter == null || 
       delimiter.trim().length() == 0) {
      // Unlike convertStringArrayToString, a blank delimiter also returns "".
      return "";
    }

    String strStr = "", strValue;
    // append a space for delimeter of length 1
    if(delimiter.length() == 1) {
      // Same rule: a single character gains a trailing space, so the output is "x, y" rather than
      // "x,y".
      delimiter = delimiter + " ";
    }
    int size = items.size();
    for(int i=0; i<size; i++)
    {
      strValue = (String)items.get(i);
      strStr += strValue;
      if(i < size-1) {
        strStr += delimiter;
      }
    }

    return strStr;
  }

  /**
   * Method to handle cached data loss. To be called whenever the cache does not
   * contain expected data
   * 
   * @param data
   * @param continueDest
   */
  public static void handleCachedDataLoss(BajaContext bajaContext, DictionaryData data, 
                                          String continueDest) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Marks the data so the page hides its contents and shows a cache-loss message with a link
      // to continueDest.
      m_log.debug("NotifRulesPref.handleCachedDataLoss(): IN");
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    data.put("cacheLossOccurred", "true");
    data.put("showContents", "false");
    data.put("errHeader", nrb.getString("CACHE_ERR_HEADER_MSG"));
    data.put("errMsg", nrb.getString("CACHE_ERR_MSG"));
    data.put("continueMsg", nrb.getString("CACHE_ERR_CONTINUE_MSG"));
    data.put("restartDest", continueDest);

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.handleCachedDataLoss(): OUT");
    }
  }

  /**
   * Get the name of the currentOwner i.e. user in the current BajaContext
   *
   * @param bajaContext
   * @return current
   */
  public static String getCurrentOwner(BajaContext bajaContext) 
  {
    return LoginUtil.getUserName(bajaContext);
  }

  /**
   * Method to check if an error occurred for any page or not
   * 
   * @param request
   * @param errorPropertyKeyArray
   * @return
   */
  public static boolean pageErrorOccurred(HttpServletRequest request, 
    String[] errorPropertyKeyArray) 
  {
    // Returns true on the first key whose request attribute is Boolean.TRUE; a missing key counts
    // as false. Every attribute must be a Boolean or the cast throws.
    if(request == null || errorPropertyKeyArray == null) {
      return false;
    }

    Boolean errorPropValue;
    int size = errorPropertyKeyArray.length;
    for(int i=0; i<size; i++) {
      errorPropValue = (Boolean)request.getAttribute(errorPropertyKeyArray[i]);
      if(m_log.isDebugEnabled()) {
        m_log.debug(errorPropertyKeyArray[i] + ": " + errorPropValue);
      }
      if(errorPropValue != null && errorPropValue.booleanValue()) {
        return true;
      } 
    }

    return false;
  }


  /**
   * get the display for a device type
   *
   * @param deviceType
   * @return
   */
  public static String getDeviceTypeDisplayName(BajaContext bajaContext, int deviceType)
  {
    String deviceTypeDisplayName = "";
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // Email types (1 and 5) and unknown codes fall through to "".
    if(deviceType == PROGRAM_DEVICE_TYPE) {
      return nrb.getString("OS_COMMAND_DEVICE");
    } else if(deviceType == SNMP_DEVICE_TYPE) {
      return nrb.getString("SNMP_DEVICE");
    } else if(deviceType == PLSQL_DEVICE_TYPE) {
      return nrb.getString("PLSQL_DEVICE");
    } else if(deviceType == JAVA_CALLBACK_DEVICE_TYPE) {
      return nrb.getString("JAVA_CALLBACK_DEVICE");
    }

    return deviceTypeDisplayName;
  }


  /**
   * method to update checkbox assign values in the cached data 
   */
  protected static void updateCheckBoxValues(BajaContext bajaContext, DictionaryData cacheData,
                                             int viewMode)
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Reads the checkbox states posted by the HGrid and writes them into the cached tree,
      // marking it modified when a value changes.
      m_log.debug("NotifRulesPref.updateCheckBoxValues(): IN");
    }

    if(bajaContext == null || cacheData == null) {
      // avoid overhead of concatenation
      if(m_log.isDebugEnabled()) {
        m_log.debug("data for update check box values is null");
        m_log.debug("NotifRulesPref.updateCheckBoxValues(): OUT");
      }
      return;
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    String newCheckBoxValue = "true";
    String ruleName, ruleOwner, deviceName, deviceType, cbValue, assignValue;

    // check if the hgrid has already been marked dirty or not
    String isHgridDirty = (String)cacheData.selectValue(null, "dataModified");
    if(isHgridDirty == null || isHgridDirty.trim().length() == 0) {
      isHgridDirty = "false";
    }  

    // get the hidden hgrid event count value
    String length = request.getParameter("HG:length");
    // A missing or non-numeric "HG:length" gives -1, so the loop does nothing.
    int lengthIntVal = getIntVal(length, -1);
     
    // loop through the number of events that have been captured by HGrid
    for(int i=0; i<lengthIntVal; i++) 
    {
      if(m_log.isDebugEnabled()) {
        m_log.debug("processing for event row: " + i);
      }
      // get the checkbox value
      cbValue = request.getParameter("HG:assignCheckbox:" + i);

      // A checked box posts its rowId under "HG:assignCheckbox:i"; an unchecked one only has the
      // hidden "HG:assign:i" value, so both names are read.
      if(cbValue != null) {
        // get data from checkbox value - checked
        // extract rule name
        ruleName = getRowIdValue(cbValue, RULE_NAME_VALUE);

        // extract rule owner
        ruleOwner = getRowIdValue(cbValue, RULE_OWNER_VALUE);

        // extract device name
        deviceName = getRowIdValue(cbValue, DEVICE_NAME_VALUE);

        // extract device type
        deviceType = getRowIdValue(cbValue, DEVICE_TYPE_VALUE);

        // extract assign value
        assignValue = getRowIdValue(cbValue, ASSIGN_VALUE);

        // checked means assign is true 
        newCheckBoxValue = "true";
 
        // The dirty flag is only raised, never cleared; once "true" in the cache it stays so. The
        // local isHgridDirty is not refreshed inside the loop, so a later row can put "true"
        // again, which is harmless.
        if(isHgridDirty.equals("false") && assignValue.equals("false")) 
        {
          // the old checkbox value = false; the new checkbox value = true
          // Now update the hgrid modified flag
          if(m_log.isDebugEnabled()) {
            m_log.debug("\t\thgrid has been modified ...");
          }
          cacheData.put("dataModified", "true");
        }
      } else 
      {
        // the checkbox has been unchecked
        cbValue = (String) request.getParameter("HG:assign:" + i);
        if(cbValue == null) cbValue = "";

        // Parent and root nodes carry rowId "ignore", so they are skipped.
        if(cbValue.equals("ignore") || cbValue.trim().length() == 0) 
        { 
          if(m_log.isDebugEnabled()) {
            m_log.debug("cbValue is ignore or empty, so continuing ...");
          }
          // the check is for the parent nodes. There is no update for the
          // checkbox value, so skip to the next row
          continue;
 	}

        // extract rule name
        ruleName = getRowIdValue(cbValue, RULE_NAME_VALUE);
 
        // extract rule owner
        ruleOwner = getRowIdValue(cbValue, RULE_OWNER_VALUE);

        // extract device name
        deviceName = getRowIdValue(cbValue, DEVICE_NAME_VALUE);

        // extract device type
        deviceType = getRowIdValue(cbValue, DEVICE_TYPE_VALUE);

        // extract assign value
        assignValue = getRowIdValue(cbValue, ASSIGN_VALUE);

        // unchecked means assign is false 
        newCheckBoxValue = "false";
 
        if(isHgridDirty.equals("false") && assignValue.equals("true")) 
        {
          // the old checkbox value = true; the new checkbox value = false
          // Now update the hgrid modified flag
          if(m_log.isDebugEnabled()) {
            m_log.debug("\t\thgrid has been modified ...");
          }
          cacheData.put("dataModified", "true");
        }
 
      }
      if(m_log.isDebugEnabled()) {
        m_log.debug("updating check box value for: " + ruleName + " - " + ruleOwner +
          " - " + deviceName + " - " + deviceType + " - " + newCheckBoxValue);
      }
      // update the cache data
      updateCheckBoxValue(ruleName, ruleOwner, deviceName, deviceType, newCheckBoxValue, 
        cacheData, viewMode);
    }

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.updateCheckBoxValues(): OUT");
    }
  }

  /**
   * Any parse failure, including null input, returns defaultValue.
   */
  protected static int getIntVal(String strValue, int defaultValue)
  {
    int intVal = defaultValue;
    try {
      intVal = Integer.parseInt(strValue);
    } catch(Exception e) {
      intVal = defaultValue;
    }

    return intVal;
  }

  /**
   * Remove splats from parameterized text value
   */
  protected static String removeSplats(String text)
  {
    if(text != null) {
      // Every asterisk becomes a space before trimming: "*abc*" gives "abc", and "a*b" gives "a
      // b".
      text = text.replace('*', ' ');
      text = text.trim();
    }

    return text;
  }

  /**
   * The fallback column depends on the page: 0 for non-privileged users on configNotifRules, where
   * there is no owner column, otherwise 1.
   */
  protected static int getSortColumn(String sortValue, BajaContext bajaContext, Page page)
  {
    int defaultColumnIndex = 1;
    if(page.getName().equals("pref/configNotifRules")) {
      if(LoginUtil.isUserPrivileged(bajaContext)) {
        defaultColumnIndex = 1;
      } else {
        defaultColumnIndex = 0;
      }
    } else if(page.getName().equals("pref/publicNotifRules")) {
      defaultColumnIndex = 1;
    }

    // return the default value
    int columnIndex = defaultColumnIndex;
    try {
      columnIndex = Integer.parseInt(sortValue);
    } catch(NumberFormatException e) {
      columnIndex = defaultColumnIndex;
    }
  
    return columnIndex;
  } 

  protected static boolean getSortState(String sortState) 
  {
    boolean ascending = false;

    // assume descending as the default value
    if(sortState == null) return ascending;

    
    if("ascending".equals(sortState)) {
      ascending = true;
    }
   
    return ascending; 
  }

  /**
   * Get default availability values for a target
   */
  protected static String getAvailRenderDefaultValue(String targetType)
  {
    // Returns the availability mask default as a string: "8" for host and agent, "0" for the
    // repository type, and "4" for empty or other types.
    if(targetType == null || targetType.trim().length() == 0) {
      return "4";
    } else {
      // check for host
      if(targetType.equals("host")) 
      {
        return "8";
      } 
      // check for agent
      else if(targetType.equals("oracle_emd")) 
      {
        return "8";
      } else if(targetType.equals("oracle_emrep")) 
      {
        return "0";
      }
    }

    return "4";
  }

  private static String getNotifRuleDetailPageDest(RenderingContext context, 
      String ruleName, String ruleOwner) 
  {

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get HttpservletRequest object from baja context
    HttpServletRequest request = bajaContext.getServletRequest();

    // get current page from Baja rendering context
    Page page = BajaRenderingContext.getPage(context);

    // destination for the notification rule being clicked
    String ruleDetailDest = "";
    // return url
    String returnUrl = "";
    // The return URL points back to the page that rendered the link.
    String retPageName = BajaUtil.getServletContextPath(bajaContext, page.getName());
    // destination for returning to the page from where user initiated the 
    // notification rule
    returnUrl = PageUtil.getDestination(retPageName, null, null);

    ArrayMap notifRuleMap = new ArrayMap(1);
    notifRuleMap.put("returnUrl", returnUrl);
    // The owner goes into the URL as a hash recorded in the session cache, so the detail page must
    // resolve it with resolveHashtoUserName.
    String ruleOwnerId = NotifRulesPref.convertUserNametoHash(request, "NOTIF_USER_NAMES_CACHE", ruleOwner);
    notifRuleMap.put("notifRuleOwner", ruleOwnerId);
    notifRuleMap.put("notifRuleName", ruleName);
    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/notifRuleDetail");
    ruleDetailDest = PageUtil.getDestination(pageName, notifRuleMap, null);

    return ruleDetailDest;
  }

  /**
   * Utility mehod to determine if an error occurred or not
   *
   * @param request
   * @return
   */
  private static boolean userPreferencesErrorOccurred(HttpServletRequest request) 
  {
    if(request == null) {
      return false;
    }

    // Keep this list in the same order as the ErrorData array in getUserPreferencesErrorData,
    // which pairs entries by index.
    String[] errorPropertyKeyArray = { "showEmptyOldPwdError",
                                        "showInvalidOldPwdError",
                                        "showEmptyPwdError", 
                                        "showInvalidPwdError", 
                                        "showPwdTooLongError", 
                                        "showPwdMismatchError",
                                        "invalidEmailAddressError"};

    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  }

  
  /**
   * Method to collect error related data
   * 
   * @param context
   * @param data
   */
  private static void getUserPreferencesErrorData(RenderingContext context, DictionaryData data)
  {
    if(context == null || data == null) return;

    // Get Baja context from Baja rendering context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // get http servlet request object
    HttpServletRequest request = bajaContext.getServletRequest();
    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String[] errorPropertyKeyArray = { "showEmptyOldPwdError",
                                        "showInvalidOldPwdError",
                                        "showEmptyPwdError", 
                                        "showInvalidPwdError", 
                                        "showPwdTooLongError", 
                                        "showPwdMismatchError",
                                        "invalidEmailAddressError"};

    // Check if any error occurred or not
    if(!NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray)) {
      return;
    }

    // Seven entries, one per key in errorPropertyKeyArray, in the same order.
    ErrorData[] errorDataObj = new ErrorData[7];
    String msg1, msg2, msg3;

    // Error for old password
    msg1 = nrb.getString("OLD_PASSWORD");
    msg2 = nrb.getString("OLD_PASSWORD_EMPTY_ERR");
    msg3 = nrb.getString("OLD_PASSWORD_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "oldPwdAnchor",
                                  "oldUserpwd",
                                  "oldpwdInlineMsg",
                                  msg3,
                                  "oldPwdMsgType");


    // Error for old password
    msg1 = nrb.getString("OLD_PASSWORD");
    msg2 = nrb.getString("OLD_PASSWORD_INVALID_ERR");
    msg3 = nrb.getString("OLD_PASSWORD_INVALID_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "oldPwdAnchor",
                                  "oldUserpwd",
                                  "oldPwdInlineMsg",
                                  msg3,
                                  "oldPwdMsgType");

    msg1 = nrb.getString("NEW_PASSWORD");
    msg2 = nrb.getString("PASSWORD_EMPTY_ERR");
    msg3 = nrb.getString("PASSWORD_EMPTY_ERR_ACTION");
    errorDataObj[2] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "pwdAnchor",
                                  "userpwd",
                                  "pwdInlineMsg",
                                  msg3,
                                  "pwdMsgType");

    msg1 = nrb.getString("NEW_PASSWORD");
    msg2 = nrb.getString("PASSWORD_INVALID_ERR");
    msg3 = nrb.getString("PASSWORD_INVALID_ERR_ACTION");
    errorDataObj[3] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "pwdAnchor",
                                  "userpwd",
                                  "pwdInlineMsg",
                                  msg3,
                                  "pwdMsgType");
    msg1 = nrb.getString("NEW_PASSWORD");
    msg2 = nrb.getString("PASSWORD_TOO_LONG_ERR");
    msg3 = nrb.getString("PASSWORD_TOO_LONG_ERR_ACTION");
    errorDataObj[4] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "pwdAnchor",
                                  "userpwd",
                                  "pwdInlineMsg",
                                  msg3,
                                  "pwdMsgType");

    msg1 = nrb.getString("CONFIRM_PASSWORD");
    msg2 = nrb.getString("CONFIRM_PASSWORD_ERR");
    msg3 = nrb.getString("CONFIRM_PASSWORD_ERR_ACTION");
    errorDataObj[5] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "confirmPwdAnchor",
                                  "confirmpwd",
                                  "confirmPwdInlineMsg",
                                  msg3,
                                  "confirmPwdMsgType");

    msg1 = nrb.getString("EMAIL_ADDRESS");
    msg2 = nrb.getString("EMAIL_ADDRESS_ERR");
    msg3 = nrb.getString("EMAIL_ADDRESS_ERR_ACTION");
    errorDataObj[6] = new ErrorData(false,
                                  msg1,
                                  msg2,
                                  "emailAddressPwdAnchor",
                                  "emailaddress",
                                  "emailAddressInlineMsg",
                                  msg3,
                                  "emailAddressMsgType");
  
    ErrorUtil.getErrorData(data, 
                           request, 
                           errorPropertyKeyArray,
                           errorDataObj,
                           "errorData",
                           "errorOccurred");
  }

  protected static String[][] getAvailTextNamesHints(BajaContext bajaContext)
  {
    // A null context returns an empty outer array; callers must check the length before indexing.
    if(bajaContext == null) return new String[0][];

    // get servlet request object
    HttpServletRequest request = bajaContext.getServletRequest();
    // get the resource bundle to be used for getting localized messages
    ResourceBundle  nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // Row 0 holds the short labels and row 1 the full labels, both in m_availNames order; row 2
    // holds per-state flags as "true" or "false" strings.
    String[][] sevTextNamesHints = {{nrb.getString("TARGET_UP_SHRT_MSG"), 
                                     nrb.getString("TARGET_DOWN_SHRT_MSG"), 
                                     nrb.getString("TARGET_UNREACHABLE_START_SHRT_MSG"), 
                                     nrb.getString("TARGET_UNREACHABLE_END_SHRT_MSG"), 
                                     nrb.getString("TARGET_METRIC_ERROR_START_SHRT_MSG"), 
                                     nrb.getString("TARGET_METRIC_ERROR_END_SHRT_MSG"), 
                                     nrb.getString("TARGET_BLACKOUT_STARTED_SHRT_MSG"), 
                                     nrb.getString("TARGET_BLACKOUT_ENDED_SHRT_MSG")}, 
                                    {nrb.getString("TARGET_UP"), 
                                     nrb.getString("TARGET_DOWN"), 
                                     nrb.getString("TARGET_UNREACHABLE_START"), 
                                     nrb.getString("TARGET_UNREACHABLE_END"), 
                                     nrb.getString("TARGET_METRIC_ERROR_START"), 
                                     nrb.getString("TARGET_METRIC_ERROR_END"), 
                                     nrb.getString("TARGET_BLACKOUT_STARTED"), 
                                     nrb.getString("TARGET_BLACKOUT_ENDED")},
                                    {"false", "false", "true", "true", "true", "true", "false", "false"}};
    return sevTextNamesHints;
  }

  /**
   *  Method to update checkbox assign value in the cache data
   */
  private static void updateCheckBoxValue(String ruleName, String ruleOwner, String deviceName, 
    String deviceType, String newCheckBoxValue, DictionaryData cacheData, int viewMode)
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      // Finds the parent node by view mode and then the leaf matching all four keys, and rewrites
      // its assign value and rowId.
      m_log.debug("NotifRulesPref.updateCheckBoxValue(): IN");
    }

    // Empty fields here, for example from a malformed rowId that getRowIdValue turned into "",
    // make this a no-op.
    if(cacheData == null || ruleName == null || ruleName.trim().length() == 0 ||
       ruleOwner == null || ruleOwner.trim().length() == 0 || deviceName == null ||
       deviceName.trim().length() == 0 || deviceType == null || 
       deviceType.trim().length() == 0 || newCheckBoxValue == null ||
       newCheckBoxValue.trim().length() == 0) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("empty/invalid data, so returning ... ");
      }
      return;
    }

    // get the root node
    DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "nodes");

    // arraylist of parent nodes
    GenDataObjectList childNodesForRootNode = (GenDataObjectList)rootNode.selectValue(null, "nodes");

    DictionaryData parentNode = new DictionaryData();
    // look for the parent node matching the view mode
    int size = childNodesForRootNode.getLength();
    // If no parent matches, the loop leaves parentNode at the last item, so the search below runs
    // over the wrong group. An empty root list leaves a node with no "nodes" entry.
    for(int i=0; i<size; i++) {
      parentNode = (DictionaryData)childNodesForRootNode.getItem(i);
      if(viewMode == RULE_VIEW_MODE) {
        String rName = (String)parentNode.selectValue(null, "ruleName");
        String rOwner = (String)parentNode.selectValue(null, "ruleOwner");
 
        if(ruleName.equals(rName) && ruleOwner.equals(rOwner)) {
          if(m_log.isDebugEnabled()) {
            m_log.debug("parent node found at index: " + i);
          }
          break;
        }
      } else if(viewMode == DEVICE_VIEW_MODE) {
        String dName = (String)parentNode.selectValue(null, "deviceName");
        String dType = (String)parentNode.selectValue(null, "deviceType");
 
        if(deviceName.equals(dName) && deviceType.equals(dType)) {
          if(m_log.isDebugEnabled()) {
            m_log.debug("parent node found at index: " + i);
          }
          break;
        }
      }
    }

    // arraylist of child nodes
    GenDataObjectList childNodesForParentNode = (GenDataObjectList)parentNode.selectValue(null, "nodes");

    DictionaryData childNode = new DictionaryData();
    // look for the child node matching all the values
    size = childNodesForParentNode.getLength();
    // If no child matches, the last child is updated after the loop.
    for(int i=0; i<size; i++) {
      childNode = (DictionaryData)childNodesForParentNode.getItem(i);
      String rName = (String)childNode.selectValue(null, "ruleName");
      String rOwner = (String)childNode.selectValue(null, "ruleOwner");
      String dName = (String)childNode.selectValue(null, "deviceName");
      String dType = (String)childNode.selectValue(null, "deviceType");

      if(ruleName.equals(rName) && ruleOwner.equals(rOwner) && deviceName.equals(dName) &&
         deviceType.equals(dType))
      {
        if(m_log.isDebugEnabled()) {
          m_log.debug("child node found at index: " + i);
        }
        break;
      }
    }

    // update values
    String id = ruleName + "|" + ruleOwner + "|" + deviceName + "|" + deviceType + "|" + 
                newCheckBoxValue;
    childNode.put("assign", newCheckBoxValue);
    childNode.put("rowId", id);
    
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.updateCheckBoxValue(): OUT");
    }
  }

  /**
   * Method to determine whether a given availability value needs to be rendered
   * for a targetType
   *
   * @param targetType
   * @param availName
   * @return
   */
  protected static boolean shouldRenderAvailCheckBox(String targetType, String availName) 
  {
    // check params
    if(targetType == null || availName == null) {
      return false;
    }
    // Host targets show only the unreachable and blackout states (indexes 2, 3, 6, 7), agents show
    // only unreachable (2, 3), the repository type shows none, and other types show all.
    if(targetType.equals("host")) {
      if(availName.equals(m_availNames[2]) ||
         availName.equals(m_availNames[3]) ||
         availName.equals(m_availNames[6]) ||
         availName.equals(m_availNames[7]) ) {
        return true;
      } else {
        return false;
      } 
    } else if(targetType.equals("oracle_emd")) {
      if(availName.equals(m_availNames[2]) ||
         availName.equals(m_availNames[3])) {
        return true;
      } else {
        return false;
      }
    } else if(targetType.equals("oracle_emrep")) {
      return false;
    }

    // default: return true
    return true;
  }

  /**
   * get value from rowid for type
   */
  private static String getRowIdValue(String cbValue, int type)
  {
    if(cbValue == null || cbValue.trim().length() == 0) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("empty data, so returning ... ");
      }
      return "";
    }

    String value = "";

    // tokenize the string on "|" symbol and get the name part
    StringTokenizer tokens = new StringTokenizer(cbValue, "|");

    // figure out the number of tokens in this string
    int numTokens = tokens.countTokens();
    // Exactly five tokens are required. Because StringTokenizer drops empty tokens, an empty field
    // such as a blank owner makes the count wrong and every field comes back "".
    if(numTokens != 5) 
    {
      if(m_log.isDebugEnabled()) {
        m_log.debug("invalid data, so returning ... ");
      }
      return "";
    }

    // get rule name
    try {
      value = tokens.nextToken();
    } catch(NoSuchElementException e) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("NoSuchElementException exception for rule name value ");
      }
      return "";
    }
    if(type == RULE_NAME_VALUE) {
      return value;
    }
    // get rule owner
    try {
      value = tokens.nextToken();
    } catch(NoSuchElementException e) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("NoSuchElementException exception for rule owner value ");
      }
      return "";
    }
    if(type == RULE_OWNER_VALUE) {
      return value;
    }

    // get device name
    try {
      value = tokens.nextToken();
    } catch(NoSuchElementException e) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("NoSuchElementException exception for device name value ");
      }
      return "";
    }
    if(type == DEVICE_NAME_VALUE) {
      return value;
    }

    // get device type
    try {
      value = tokens.nextToken();
    } catch(NoSuchElementException e) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("NoSuchElementException exception for device type value ");
      }
      return "";
    }
    if(type == DEVICE_TYPE_VALUE) {
      return value;
    }

    // get assign value
    try {
      value = tokens.nextToken();
    } catch(NoSuchElementException e) {
      if(m_log.isDebugEnabled()) {
        m_log.debug("NoSuchElementException exception for assign value ");
      }
      return "";
    }
    if(type == ASSIGN_VALUE) {
      return value;
    }

    // return empty string by default
    return "";
  }

  /**
   * Create a tree node
   *
   * @return
   */
  private static DictionaryData createTreeNode(BajaContext bajaContext, String ruleName, 
    String ruleOwner, String deviceName, String deviceTypeDisplayName, String expandKey, 
    int nodeType, int deviceType, int order, boolean assign) 
  {
    // Node fields are stored as strings; deviceType, order and nodeType go through + "".
    DictionaryData data = new DictionaryData();
    GenDataObjectList childList = new GenDataObjectList(false);
    // Return value discarded.
    getCurrentOwner(bajaContext);

    // populate data to be rendered
    data.put("ruleName", ruleName);
    data.put("ruleOwner", ruleOwner);
    data.put("deviceName", deviceName);
    data.put("deviceTypeDisplayName", deviceTypeDisplayName);
    data.put("deviceType", deviceType + "");
    data.put("order", order + "");
    data.put("nodeType", nodeType + "");

    if(nodeType != ROOT_NODE_TYPE) 
    {
      // set the rule and device display name
      if(LoginUtil.isUserPrivileged(bajaContext)) {
        // Privileged users see every owner's rules, so the owner is appended to keep same-named
        // rules apart.
        data.put("ruleDisplayName", ruleName + " (" + ruleOwner + ")");
      } else {
        data.put("ruleDisplayName", ruleName);
      }
      data.put("deviceDisplayName", deviceName + " (" + deviceTypeDisplayName + ")");
    } else {
      // set the rule and device display name
      data.put("ruleDisplayName", ruleName);
      data.put("deviceDisplayName", deviceName);
    }

    if(nodeType == LEAF_NODE_TYPE) {
      data.put("showRuleName", "false");
      data.put("showDeviceName", "false");
      data.put("showCheckBox", "true");
    } else {
      data.put("showRuleName", "true");
      data.put("showDeviceName", "true");
      data.put("showCheckBox", "false");
    }

    if(nodeType == LEAF_NODE_TYPE) {
      // set checkbox data
      // rowId has the form ruleName|ruleOwner|deviceName|deviceType|assign(true|false)
      String id = ruleName + "|" + ruleOwner + "|" + deviceName + "|" + deviceType + "|";
      if(assign) {
        id += "true";
        data.put("assign", "true"); 
        data.put("rowId", id); 
      } else {
        id += "false";
        data.put("assign", "false"); 
        data.put("rowId", id); 
      }
    } else {
      // "ignore" marks non-leaf rows; updateCheckBoxValues skips them by this value.
      data.put("assign", "ignore");
      data.put("rowId", "ignore");
    }

    if(expandKey != null && (expandKey.equals(EXPANDED_KEY) || expandKey.equals(COLLAPSED_KEY) ||
       expandKey.equals(NO_KEY))) 
    {
      data.put("expandable", expandKey);
    }
    data.put("expandAll", "false");
    data.put("nodes", childList);

    return data;
  }

  /**
   * Add the child model object to its parent
   *
   * @param parentNode
   * @param childNode
   * @return
   */
  private static boolean addChildToParent(DictionaryData parentNode, DictionaryData childNode) 
  {
    if(parentNode == null || childNode == null) {
      return false;
    }
    // When the parent has no list, the new list is never stored, so the child is dropped;
    // createTreeNode always sets "nodes", so this does not happen for its nodes.
    GenDataObjectList childList = (GenDataObjectList) parentNode.selectValue(null, "nodes");
    if(childList == null) {
      childList = new GenDataObjectList(false);
    }
    // add the child to the parent
    childList.addItem(childNode);
    return true;
  }
  /**
   * add sort data to the passed in data objet
   *
   * @param bajaContext
   * @param page
   * @param data
   * @param list
   */
  private static void addSortData(BajaContext bajaContext, Page page, DictionaryData data, 
    GenDataObjectList list) 
  {
    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.addSortData(): IN");
      m_log.debug("page.getName(): " + page.getName());
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // This null check comes after bajaContext and page are already used above, so a null there
    // throws before reaching it.
    if(bajaContext == null || page == null || data == null || list == null) {
      return;
    }

    // identify the page mode
    int mode = 1;
    if(page.getName().equals("pref/configNotifRules")) {
      if(LoginUtil.isUserPrivileged(bajaContext)) {
        mode = 1;
      } else {
        mode = 2;
      }
    } else if(page.getName().equals("pref/publicNotifRules")) {
      mode = 3;
    }

    String nameLabel, ownerLabel, descLabel, publicLabel, sendEmailLabel;
    NamedStringComparator nameComparator, ownerComparator, descComparator, publicComparator;
    NamedStringComparator sendEmailComparator;
    ColumnInfo[] columnInfoArray;
    
    if(mode == 1) 
    {
      // labels
      nameLabel = nrb.getString("RULE_NAME");
      ownerLabel = nrb.getString("RULE_OWNER");
      descLabel = nrb.getString("RULE_DESCRIPTION");
      publicLabel = nrb.getString("RULE_PUBLIC");
      sendEmailLabel = nrb.getString("SEND_EMAIL");

      // Keys to be used for sorting                                  
      nameComparator = new NamedStringComparator("notifRuleName");
      ownerComparator = new NamedStringComparator("notifRuleOwner");
      descComparator  = new NamedStringComparator("notifRuleDesc");
      publicComparator  = new NamedStringComparator("publicChecked");
      sendEmailComparator  = new NamedStringComparator("sendEmail");

      columnInfoArray = new ColumnInfo[5];
      columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
      columnInfoArray[1] = new ColumnInfo(ownerLabel, ownerComparator, true);
      columnInfoArray[2] = new ColumnInfo(descLabel, descComparator, true);
      columnInfoArray[3] = new ColumnInfo(publicLabel, publicComparator, true);
      columnInfoArray[4] = new ColumnInfo(sendEmailLabel, sendEmailComparator, true);

      list.setColumnInfo(columnInfoArray);

      String sortValue = PageUtil.getDecodedProperty(page, "value");
      String sortState = PageUtil.getDecodedProperty(page, "state"); 
    
      if(sortValue != null) {
        int columnIndex = getSortColumn(sortValue, bajaContext, page);
        // In baja, ascending indicates a desc order sort
        // descending indicates an asc order sort
        boolean ascending = !getSortState(sortState);
        
        if(sortState == null || "".equals(sortState.trim())) {
          list.sort(columnIndex);
        }
        else {
          list.sort(columnIndex, ascending);
        }
      } else {
        // Sort by column 1, ascending
        list.sort(1, true);
      }
    } else if(mode == 2) 
    {
      // labels
      nameLabel = nrb.getString("RULE_NAME");
      descLabel = nrb.getString("RULE_DESCRIPTION");
      publicLabel = nrb.getString("RULE_PUBLIC");
      sendEmailLabel = nrb.getString("SEND_EMAIL");

      // Keys to be used for sorting                                  
      nameComparator = new NamedStringComparator("notifRuleName");
      descComparator  = new NamedStringComparator("notifRuleDesc");
      publicComparator  = new NamedStringComparator("publicChecked");
      sendEmailComparator  = new NamedStringComparator("sendEmail");

      columnInfoArray = new ColumnInfo[4];
      columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
      columnInfoArray[1] = new ColumnInfo(descLabel, descComparator, true);
      columnInfoArray[2] = new ColumnInfo(publicLabel, publicComparator, true);
      columnInfoArray[3] = new ColumnInfo(sendEmailLabel, sendEmailComparator, true);
      list.setColumnInfo(columnInfoArray);

      String sortValue = PageUtil.getDecodedProperty(page, "value");
      String sortState = PageUtil.getDecodedProperty(page, "state"); 

      if(sortValue != null) {
        int columnIndex = getSortColumn(sortValue, bajaContext, page);
        // In baja, ascending indicates a desc order sort
        // descending indicates an asc order sort
        boolean ascending = !getSortState(sortState);
        
        if(sortState == null || "".equals(sortState.trim())) {
          list.sort(columnIndex);
        }
        else {
          list.sort(columnIndex, ascending);
        }
      } else {
        // Sort by notifRuleName, ascending
        list.sort(0, true);
      }
    } else if(mode == 3) {
      // labels
      nameLabel = nrb.getString("RULE_NAME");
      ownerLabel = nrb.getString("RULE_OWNER");
      descLabel = nrb.getString("RULE_DESCRIPTION");
      sendEmailLabel = nrb.getString("SEND_EMAIL");

      // Keys to be used for sorting                                  
      nameComparator = new NamedStringComparator("notifRuleName");
      ownerComparator = new NamedStringComparator("notifRuleOwner");
      descComparator  = new NamedStringComparator("notifRuleDesc");
      sendEmailComparator  = new NamedStringComparator("sendEmail");

      columnInfoArray = new ColumnInfo[4];
      columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
      columnInfoArray[1] = new ColumnInfo(ownerLabel, ownerComparator, true);
      columnInfoArray[2] = new ColumnInfo(descLabel, descComparator, true);
      columnInfoArray[3] = new ColumnInfo(sendEmailLabel, sendEmailComparator, true);
      list.setColumnInfo(columnInfoArray);

      String sortValue = PageUtil.getDecodedProperty(page, "value");
      String sortState = PageUtil.getDecodedProperty(page, "state"); 
    
      if(sortValue != null) {
        int columnIndex = getSortColumn(sortValue, bajaContext, page);
        // In baja, ascending indicates a desc order sort
        // descending indicates an asc order sort
        boolean ascending = !getSortState(sortState);
        
        if(sortState == null || "".equals(sortState.trim())) {
          list.sort(columnIndex);
        }
        else {
          list.sort(columnIndex, ascending);
        }
      } else {
        // Sort by column 1, ascending
        list.sort(1, true);
      }
    }

    data.put("column", list.getColumnData());

    // avoid overhead of concatenation
    if(m_log.isDebugEnabled()) {
      m_log.debug("NotifRulesPref.addSortData(): OUT");
    }
  }

  /**
   * Get the repository user name from the connection meta data
   *
   * @return repository user name, or an empty string if it cannot be obtained
   */
  public static String getRepositoryUser(BajaContext bajaContext) 
  {
    String reposUser = "";
 
    // A fresh request connection is opened just for the metadata and closed in finally; on failure
    // "" is returned.
    OracleConnection conn = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
            ConnectionService.class.getName());

    try
    {
      // get a connection for the current request
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

      if(conn != null) {
        // Get user name from connection meta data
        OracleDatabaseMetaData metaData = (OracleDatabaseMetaData) conn.getMetaData();
        if(metaData != null) {
          reposUser = metaData.getUserName();
          reposUser = (reposUser == null)? "" : reposUser;
        }
      }
    } catch(SQLException ex) {
      m_log.error("Exception trying to obtain repository user name: " + ex.getMessage(), ex);
    } finally {
      JDBCUtil.close(conn);
    }

    return reposUser;
  }


  /*
   * Resolve a hash string to the original user name using the cached
   * user name list. If the hash string is not found in the list, the
   * hash string itself is returned.
   */
  protected static String resolveHashtoUserName(HttpServletRequest request,String cacheStr,String hashString){

      //Resolve the hash string to the username
    String userName = null;
    // getCachedObject never returns null, but the map is created only by convertUserNametoHash, so
    // an unknown hash, or one seen before any conversion, resolves to itself.
    Hashtable cacheData = getCachedObject(request, cacheStr);
    HashMap userNameMap = (HashMap) cacheData.get("USER_NAME_LIST");
    
   
 
    //If cacheData present, try to get the hashstring value
    if(userNameMap != null && userNameMap.containsKey(hashString)){

    userName = (String)userNameMap.get(hashString);
    }

    //otherwise use the hash string as the user name
    else
      userName = hashString;

  return userName;
  }
 
  /*
   * For the given user name, compute the MD5 hash and return its string form.
   * The hash is recorded in the cached user name list so it can be resolved
   * back to the user name. If hashing fails, the user name itself is used.
   */
  protected static String convertUserNametoHash(HttpServletRequest request,String cacheStr,String userName){

    // Each call records hash to name in the session cache, so links built on this page can be
    // resolved later in the same session.
    Hashtable cacheData = getCachedObject(request, cacheStr);


    //If cacheData present,get the username list map from it
    HashMap userNameMap = (HashMap) cacheData.get("USER_NAME_LIST");
    //resolve the user name to the hash value and return
    String hashString = null;

    try {

	String[] sourceElements =new String[1];
        sourceElements[0] =userName;
	// The hash covers a single element, the user name.
	hashString = Verifier.getMD5String(sourceElements);
    }
    catch(NoSuchAlgorithmException nsae) {
	m_log.error(nsae.getMessage());
    }
    catch(Exception e) {
	m_log.error(e.getMessage());
    }
    //fall back to the user name if hashing failed
    if(hashString == null) 
      hashString =  userName;
    
    //if there is no map, create one
    if(userNameMap == null){
      userNameMap = new HashMap();
      cacheData.put("USER_NAME_LIST",userNameMap);

      }
    //put this value in the usernamemap
     userNameMap.put(hashString,userName);


  return hashString;
  }

      /*Method to get Cached Object*/
   private static Hashtable getCachedObject(HttpServletRequest request,String cacheString){

    HttpSession session = request.getSession();
    // Looks up the cache manager through the servlet context, because only the request is
    // available here and not a BajaContext.
    ServletContext context = session.getServletContext();


    //Get Application scope service CacheManager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");


   Hashtable cacheData =(Hashtable) cacheMgr.getCachedObject(session,cacheString);
   
       // An empty table is created and cached on first use, with no expiry, so callers never
       // receive null.
       if (cacheData == null) {
      cacheData = new Hashtable();
      Long maxInactiveTime = Long.MAX_VALUE;
      // Cache the data
      cacheMgr.setCachedObject(session,cacheString,cacheData,maxInactiveTime);
    }
  return cacheData;
   }

   private static boolean  isEmbeddedDBType(    String    name,    String    owner,    HashMap    map)
   {
      // Lookup uses the same name + "|" + owner key that getMyNotifRules builds; rules absent from
      // the map are treated as not embedded DB types.
      String    tType    =    (    String    )map.get(    name + SEP + owner    );
      if (    null    !=    tType    &&    !NotifRule.isExcludedEmDbType(    tType    )    )
    	  return    true;
      else
    	  return    false;
   }
   
  }
