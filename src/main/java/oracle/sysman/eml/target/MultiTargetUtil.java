package oracle.sysman.eml.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.cmd.tgt.SingleTargetCommandBean;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This helper class provides common methods used by the beans and bean helpers in the multi-target feature.
 */

public class MultiTargetUtil
{
  public static String EXECUTE_APP_PROPERTY = "executeApp";
  public static String EXECUTE_APP_SQL = "executeSQL";
  public static String EXECUTE_APP_CMD = "executeCMD";

  // Whether the launch mode of the app is simple or advanced.
  public static String LAUNCH_MODE = "launchMode";
  public static String LAUNCH_MODE_SIMPLE = "launchModeSimple";
  public static String LAUNCH_MODE_ADVANCED = "launchModeAdvanced";

  public static String CACHE_KEY_MULTI_TARGET_BEAN = "multiTargetBean";
  public static String REFRESH_RATE_ADA = "60000";
  public static String REFRESH_RATE_INITIAL = "2000";
  public static String REFRESH_RATE_ONGOING = "5000";
  /**
   * These are int copies of the string refresh rates and must be kept equal to them. Ten refreshes
   * at 2000 ms cover the first 20 seconds before the 5000 ms rate applies.
   */
  public static int IREFRESH_RATE_INITIAL = 2000;
  public static int IREFRESH_RATE_ONGOING = 5000;
  public static int NUM_REFRESHES_AT_INITIAL_RATE = 10;

  // Job name prefixes for the 2 apps.
  public static String JOB_NAME_PREFIX_SQL = "$$EXESQL_";
  public static String JOB_NAME_PREFIX_CMD = "$$EXECMD_";

  private static final Category s_log = Category.getInstance("target.multiTarget");

  private static final String RAC_RACINSTNAME_CACHE = "racInstName";
  private static final String RAC_INST_PATTERN = "_[INST]";
  private static final String RAC_CONN_PATTERN = "_[CONN]";
  private static final String DPROP_INSTANCENAME = "InstanceName";

  // Cache the RAC instance name for 15 minute.
  private static final long CACHE_TIME = 15*60*1000;

  // Select all properties of a given target.
  private static final String getPropValue =
    "select prop.property_name, prop.property_value "
      + "from mgmt_target_properties prop, mgmt_targets tgt "
      + "where tgt.target_name=? and tgt.target_type=? and tgt.target_guid=prop.target_guid";

  public static final String GET_RACDB_INSTANCES =
    "select member_target_name, member_target_type from mgmt_target_memberships where composite_target_name=? and composite_target_type=?";

  /**
   * Composes and returns a URL that renders any multi-target bean page given the constant name of the JSP page.
   *
   * @param pageInfo  PageInfo of the JSP page where the URL is linked.
   * @param page The constant name of the JSP page.
   * @param target The target name of the current context.
   * @param type The target type of the current context.
   * @param ctxType The context type.
   * @param event The event name.
   * @param uixURL boolean that determines if the URL returned will have UIX parameters appended.
   */
  public static String getTargetURL(PageInfo pageInfo, String page,
      String target, String type, String ctxType, String event,
      boolean uixURL)
  {
    String url = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/" + page;
    Hashtable props = new Hashtable();
    props.put("target", target);
    props.put("type", type);
    props.put("ctxType", ctxType);
    if (event != null)
      props.put("event", event);
    if (uixURL)
    {
      return URLUtil.getUixURL(pageInfo.getServletRequest(), pageInfo.getServletResponse(),
          pageInfo.getServletContext(), url, props, null);
    }
    else
    {
      return URLUtil.getURL(url, props);
    }
  }

  /**
   * Obtains the Console home page URL.
   * @param pageInfo  PageInfo of the JSP page where the URL is linked.
   */
  public static String getConsoleHomeURL(PageInfo pageInfo)
  {
    String url = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/home";
    return URLUtil.getURL(url, null);
  }

  /**
   * Creates and caches a multi-target bean pre-populated with the SQL and DB credentials, and returns
   * the URL that launches the Execute SQL application with that bean.
   *
   * @param pageInfo PageInfo of the JSP page where the URL is linked.
   * @param targetName The target name.
   * @param targetType The target type.
   * @param ctxType The target context type.
   * @param sqlVector The vector that contains the SQL statements.
   * @param sqlUnencryptedVector The vector that contains the unencrypted SQL statements.  The password is taken
   *                             from the first statement of this vector.
   * @param conn The database connection whose credentials are preset.
   */
  public static String getExecuteSQLURL(PageInfo pageInfo, String targetName, String targetType,
      String ctxType, Vector sqlVector, Vector sqlUnencryptedVector, EMConnection conn)
  {
    MultiTargetBean bean = createMultiTargetBean(pageInfo, MultiTargetUtil.EXECUTE_APP_SQL,
                                                 ctxType, targetName, targetType);

    if (sqlVector != null)
    {
      StringBuffer sqlBuffer = new StringBuffer();
      String password = "";
      for (int i=0; i<sqlVector.size(); i++)
      {
        String sqlString = (String)sqlVector.elementAt(i);
        sqlString = sqlString.trim();
        if (sqlString == null || sqlString.length()==0)
          continue;

        // The GUI SQL interface calls DBEngineBean.shouldExecuteInSqplus to figure out whether
        // the SQL needs to be sent to SQL*Plus.  If that method decides that it should, a semicolon
        // or forward slash needs to be in the string.  So I can't blindly strip out semi-colons
        // and forward slashes.
        if (!sqlString.endsWith(";") && !sqlString.endsWith("/"))
          sqlString += ";";

        // The first element of sqlVector may contain the username and new password in a
        // secure way.  We need the unencrypted password and pass that to the GUI SQL interface.
        //
        // The password is only taken from a quoted IDENTIFIED BY clause, as in the 2nd statement below.
        //
        // 1. ALTER USER "SAMPLE_USER" IDENTIFIED BY new_pw REPLACE old_pw
        // 2. ALTER USER "SAMPLE_USER" IDENTIFIED BY "new_pw"
        if (i== 0 && sqlUnencryptedVector != null)
        {
          String sqlUnencryptedString = (String)sqlUnencryptedVector.elementAt(i);
          sqlUnencryptedString = sqlUnencryptedString.trim();
          // Only the first statement is inspected, and only when an unencrypted counterpart
          // exists. The password is the text between the first pair of double quotes after "
          // IDENTIFIED BY ". For example, ALTER USER "U" IDENTIFIED BY "pw1" yields pw1. An
          // unquoted password leaves password as the empty string.
          int idx = sqlUnencryptedString.indexOf(" IDENTIFIED BY ");
          if (idx != -1)
          {
            int idxStart = sqlUnencryptedString.indexOf("\"", idx);
            if (idxStart != -1)
            {
              // This skips past the opening quote so that the closing quote is searched from the
              // first password character.
              idxStart++;
              int idxEnd = sqlUnencryptedString.indexOf("\"", idxStart);
              if (idxEnd != -1)
                password = sqlUnencryptedString.substring(idxStart, idxEnd);
            }
          }
        }

        // Statements are joined with newlines, so each kept statement starts on its own line.
        if (i>0)
          sqlBuffer.append("\n");
        sqlBuffer.append(sqlString);
      }

      bean.setSqlText(sqlBuffer.toString());
      bean.setSqlTextPassword(password);
    }

    // If the connection is available, preset the DB username/password unless the preferred
    // credentials match them and host credentials are available.
    if (conn != null)
    {
      // Use clear text for easier comparison.
      String connDBUsername = conn.getUsername();
      String connDBPassword = conn.getPassword();
      String connDBRole = conn.getConnectingRole();
      if (connDBUsername == null)
        connDBUsername = "";
      if (connDBPassword == null)
        connDBPassword = "";
      if (connDBRole == null)
        connDBRole = "";

      // Only the exact lowercase role "sysdba" selects the SYSDBA credential set. Any other role,
      // including an empty one, uses normal credentials.
      String privCredsOption = null;
      if (connDBRole.equals("sysdba"))
      {
        privCredsOption = "DBCredsSYSDBA";
      }
      else
      {
        // Default is normal connection.
        privCredsOption = "DBCredsNormal";
      }

      DBComboCredsBean credsBean = new DBComboCredsBean(pageInfo, targetName, targetType);
      // This needs to be the same targetName and targetType that was used to initialize the target.
      credsBean.initCreds(pageInfo, targetName, targetType, privCredsOption);
      String credsDBUsername = credsBean.getUserName();
      String credsDBPassword = credsBean.getPassword();
      String credsHostUsername = credsBean.getHostUserName();
      String credsHostPassword = credsBean.getHostPassword();
      if (credsDBUsername == null)
        credsDBUsername = "";
      if (credsDBPassword == null)
        credsDBPassword = "";
      if (credsHostUsername == null)
        credsHostUsername = "";
      if (credsHostPassword == null)
        credsHostPassword = "";

      // For the 2 types of credentials, I compare clear text.
      // Be sure to have username.length > 0 && password.length > 0 for host to avoid obtaining null
      // from preferred host credentials.  Then the framework won't have any host credentials.
      if (connDBUsername.equalsIgnoreCase(credsDBUsername)
                       && connDBPassword.equalsIgnoreCase(credsDBPassword))
      {
        // The preferred credentials are kept only when host credentials are also complete.
        // Otherwise the connection's database credentials override them, because the user would
        // have to supply them anyway.
        if (!credsHostUsername.equals("") && !credsHostPassword.equals(""))
        {
          // if preferred credential sets will get us where we need to go, let it.
          if (privCredsOption.equals("DBCredsSYSDBA"))
          {
            bean.setPrefCredType("PRIV");
          }
        }
        else
        {
          // there are no host creds available. in this case, password-based creds must be
          // supplied by the user. override.

          bean.setPrefCredOption("OVERRIDE_PREF_CRED");

          bean.setDatabaseUsername(connDBUsername);
          bean.setDatabasePasswordSecret(connDBPassword);

          if (connDBRole.equals("sysdba"))
          {
            bean.setDatabaseRole("PRIV");
          }
        }
      }
      else
      {
        // override preferred db credentials with this connection's credentials.
        bean.setPrefCredOption("OVERRIDE_PREF_CRED");

        bean.setDatabaseUsername(connDBUsername);
        bean.setDatabasePasswordSecret(connDBPassword);
        if (connDBRole.equals("sysdba"))
        {
          bean.setDatabaseRole("PRIV");
        }
      }
    }

    // beanExists=true tells the launch request that a prepared bean is already cached.
    return _getExecuteSQLURL(pageInfo.getServletRequest(), targetName, targetType, ctxType, true);
  }

  /**
   * Composes and returns a UIX URL that launches the Execute SQL multi-target application.  Depending on whether UIX
   * parameters are required as part of the URL, you can use {@link #getTargetURL(PageInfo, String, String, String, String, String, boolean) getTargetURL}
   * instead.
   *
   * @param pageInfo PageInfo of the JSP page where the URL is linked.
   * @param targetName The target name.
   * @param targetType The target type.
   * @param ctxType The target context type.
   */
  public static String getExecuteSQLURL(PageInfo pageInfo, String targetName,
      String targetType, String ctxType)
  {
    return _getExecuteSQLURL(pageInfo.getServletRequest(), targetName, targetType, ctxType, false);
  }

  /**
   * Composes and returns a UIX URL that launches the Execute SQL multi-target application.  Depending on whether UIX
   * parameters are required as part of the URL, you can use {@link #getTargetURL(PageInfo, String, String, String, String, String, boolean) getTargetURL}
   * instead.
   *
   * @param request  HttpServletRequest request object
   * @param targetName The target name.
   * @param targetType The target type.
   * @param ctxType The target context type.
   */
  public static String getExecuteSQLURL(HttpServletRequest request, String targetName,
      String targetType, String ctxType)
  {
    return _getExecuteSQLURL(request, targetName, targetType, ctxType, false);
  }

  private static String _getExecuteSQLURL(HttpServletRequest request, String targetName,
      String targetType, String ctxType, boolean beanExists)
  {
    String url = request.getContextPath() + "/console/" + "target/multiTarget";
    Hashtable props = new Hashtable();
    // Target and type are added only when all three arguments are non-null. ctxType itself is
    // always sent as Databases, whatever the argument is.
    if (targetName != null && targetType != null && ctxType != null)
    {
      props.put("target", targetName);
      props.put("type", targetType);
    }
    props.put("ctxType", "Databases");

    if (beanExists)
    {
      // The multi-target bean has already been created and cached.
      props.put("beanExists", "true");
    }

    props.put("event", "launch");
    props.put(MultiTargetUtil.EXECUTE_APP_PROPERTY, MultiTargetUtil.EXECUTE_APP_SQL);

    return URLUtil.getURL(url, props);
  }

  /**
   * Composes and returns a UIX URL that launches the Execute Host Command multi-target application.  Depending on
   * whether UIX parameters are required as part of the URL, you can use {@link #getTargetURL(PageInfo, String, String, String, String, String, boolean) getTargetURL}
   * instead.
   *
   * @param pageInfo PageInfo of the JSP page where the URL is linked.
   * @param targetName The target name.
   * @param targetType The target type.
   * @param ctxType LAUNCH_MODE_SIMPLE to launch the application in simple mode.
   */
  public static String getExecuteHostCommandURL(PageInfo pageInfo, String targetName, String targetType, String ctxType)
  {
    return getExecuteHostCommandURL(pageInfo.getServletRequest(), targetName, targetType, ctxType);
  }

  /**
   * Composes and returns a UIX URL that launches the Execute Host Command multi-target application.  Depending on
   * whether UIX parameters are required as part of the URL, you can use {@link #getTargetURL(PageInfo, String, String, String, String, String, boolean) getTargetURL}
   * instead.
   *
   * @param request  HttpServletRequest request object
   * @param targetName The target name.
   * @param targetType The target type.
   * @param ctxType LAUNCH_MODE_SIMPLE to launch the application in simple mode.
   */
  public static String getExecuteHostCommandURL(HttpServletRequest request, String targetName, String targetType,
             String ctxType)
  {
    String url = request.getContextPath() + "/console/" + "target/multiTarget";
    Hashtable props = new Hashtable();
    if (targetName != null && targetType != null)
    {
      props.put("target", targetName);
      props.put("type", targetType);
    }
    props.put("ctxType", "Hosts");

    props.put("event", "launch");

    props.put(MultiTargetUtil.EXECUTE_APP_PROPERTY, MultiTargetUtil.EXECUTE_APP_CMD);

    // Only LAUNCH_MODE_SIMPLE is forwarded. Any other value launches in the default mode.
    if (ctxType!=null&&ctxType.equals(MultiTargetUtil.LAUNCH_MODE_SIMPLE))
    	props.put(MultiTargetUtil.LAUNCH_MODE, MultiTargetUtil.LAUNCH_MODE_SIMPLE);

    return URLUtil.getURL(url, props);
  }

  public static void printDebugInformation(PageInfo pageInfo, String method)
  {
    printDebugInformation(pageInfo.getServletRequest(), method);
  }

  public static void printDebugInformation(HttpServletRequest request, String method)
  {
    System.out.println("---------- request.getParameterNames() in " + method + " ----------");
    Enumeration theEnum = request.getParameterNames();
    while (theEnum.hasMoreElements())
    {
      java.lang.String name = (java.lang.String)theEnum.nextElement();
      System.out.println("~~ Request parameter -> " + name);
      if (name != null)
        System.out.println("~~ value -> " + request.getParameter(name));
    }
    System.out.println("---------- ---------- ----------");
  }

  /**
   * For the provided request, this creates and caches a multi-target bean in the session for use in a
   * subsequent request.
   */
  public static void createMultiTargetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String executeApp = request.getParameter("executeApp");

    String ctxType = request.getParameter("ctxType");
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    MultiTargetUtil.createMultiTargetBean(pageInfo, executeApp, ctxType, targetName, targetType);
  }

  public static MultiTargetBean createMultiTargetBean(PageInfo pageInfo, String executeApp, String ctxType, String targetName, String targetType)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Nulls become empty strings, so the equals checks below cannot throw on missing request
    // parameters.
    if (executeApp == null)
      executeApp = "";
    if (targetName == null)
      targetName = "";
    if (targetType == null)
      targetType = "";

    MultiTargetBean bean = new MultiTargetBean();

    bean.setExecuteApp(executeApp);
    bean.setTargetName(targetName);
    bean.setTargetType(targetType);

    bean.setLocale(NLSUtil.getClientLocale(request));
    bean.setLoginUser(LoginUtil.getUserName(request));
    bean.setServletContext(context);

    boolean dbColumnRendered = false;
    if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
    {
      bean.setCtxType("Databases");
      bean.setDatabaseCredsRendered(true);
      bean.setMaxRowsTipRendered(true);
      // Render the controls that let the user add additional SQL.
      bean.setSqlControlsRendered(true);
      // The RFS control for choosing a script file from the host is not needed for the SQL app.
      bean.setHostControlsRendered(false);
      dbColumnRendered = true;
    }
    else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD))
    {
      bean.setDatabaseCredsRendered(false);
      bean.setMaxRowsTipRendered(false);
      bean.setSqlControlsRendered(false);
      bean.setHostControlsRendered(true);

      // For this check, a composite target type is handled like any non-database type: the
      // selector defaults to host, and only the target type chooser is added.
      if (targetType.equals("oracle_database"))
      {
        // If targetType is oracle_database, set the right context and targetType fields so that
        // the home page and target at the breadcrumb point to database home page and database target.
        bean.setCtxType("Databases");
        bean.setTargetTypeSelectedValue(targetType);
        bean.setTargetTypeSelectedChoice(targetType);
        bean.setTargetTypeSelectedText(TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType));
        dbColumnRendered = true;
      }
      else
      {
        bean.setCtxType("Hosts");
        bean.setTargetTypeSelectedValue("host");
        bean.setTargetTypeSelectedChoice("host");
        bean.setTargetTypeSelectedText(TargetMetricUtil.getLocalizedTargetTypeLabel(request, "host"));
        dbColumnRendered = false;
      }

      // Display the target type selection for composite targets.
      if (targetType.equals("composite"))
      {
        bean.setTargetTypeRendered(true);
      }
    }

    bean.setMultiTargetTable(new MultiTargetTable(bean, pageInfo));
    bean.setMultiTargetHistoryTable(getMultiTargetHistoryTable(pageInfo, bean));
    bean.setMultiTargetPropsTable(new MultiTargetPropsTable(bean));
    bean.setMultiTargetJobsTable(new MultiTargetJobsTable(bean, pageInfo));
    bean.getMultiTargetJobsTable().initialize(pageInfo);

    // The selector's window posts the Load From File page back with handleLaunch, which opens the selector for the host given.
    bean.setRemoteFileSelectorURL(EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())
                                  + "/target/sel/postBackWithEvent?eventParam=handleLaunch");

    // Determine whether the database column is rendered.
    bean.getMultiTargetTable().setColumnRendered(1, dbColumnRendered);

    // Check host command cache for app launch from host command page, prepopulate info like command text
    String launchMode = request.getParameter(MultiTargetUtil.LAUNCH_MODE);
    // Prepopulation happens only in simple launch mode and only when the host command page has
    // cached its bean.
    if (launchMode!=null&&launchMode.equals(MultiTargetUtil.LAUNCH_MODE_SIMPLE))
    {
      SingleTargetCommandBean stcBean = getSingleTargetCommandBean(pageInfo);
      if (stcBean!=null)
      {
    	// prepopulate command text with whatever was this time showing on host command page.
        bean.setHostCommandText(stcBean.getNewCommand());
        RfsMsgBean stcData = getSingleTargetCommandData(pageInfo);
        if (stcData!=null)
        {
    	  // Use the host credentials from the host command page only if they contain useful info.
    	  // If the Host credentials are the same as the preferred host credentials, may set the preferred
          // cred type and not overide.  Otherwise, override.
    	  //   - For normal user: don't override host credentials if the matching preferred credentials exist.
          //   - For privileged user: don't override host credentials if the matching preferred credentials exist
          String username = stcData.getHostUserName();
          String password = stcData.getHostPassword();
          // Empty host credentials from the host command page are ignored, so the bean keeps its
          // preferred credential settings.
          if (username!=null&&!username.equals("")&&password!=null&&!password.equals(""))
          {
            String usernameNormSpecific = null;
            String passwordNormSpecific = null;
            String usernamePrivSpecific = null;
            String passwordPrivSpecific = null;
            String usernameNormDefault = null;
            String passwordNormDefault = null;
            String usernamePrivDefault = null;
            String passwordPrivDefault = null;
            String[] prefCreds = HostAdminUtils.getPrefCreds(targetName, pageInfo);
            // The array must hold 8 entries in the order described below. With a null array, every
            // field becomes empty and only empty credentials could match.
            if (prefCreds!=null)
            {
              // Specific normal username/password is at [0] and [1].
              // Specific priv username/password is at [2] and [3].
              // Default normal username/password is at [4] and [5].
              // Default priv username/password is at [6] and [7].
              usernameNormSpecific = prefCreds[0];
              passwordNormSpecific = prefCreds[1];
              usernamePrivSpecific = prefCreds[2];
              passwordPrivSpecific = prefCreds[3];
              usernameNormDefault = prefCreds[4];
              passwordNormDefault = prefCreds[5];
              usernamePrivDefault = prefCreds[6];
              passwordPrivDefault = prefCreds[7];
            }

            // set empty string instead of null to simplify later tests
            if (usernameNormSpecific==null)
              usernameNormSpecific = "";
            if (passwordNormSpecific==null)
              passwordNormSpecific = "";
            if (usernamePrivSpecific==null)
              usernamePrivSpecific = "";
            if (passwordPrivSpecific==null)
              passwordPrivSpecific = "";
            if (usernameNormDefault==null)
              usernameNormDefault = "";
            if (passwordNormDefault==null)
              passwordNormDefault = "";
            if (usernamePrivDefault==null)
              usernamePrivDefault = "";
            if (passwordPrivDefault==null)
              passwordPrivDefault = "";

            // Now compare
            if (username.equals(usernameNormDefault)&&password.equals(passwordNormDefault))
            {
              // leave as is.  use default preferred.
            }
            else if (username.equals(usernamePrivDefault)&&password.equals(passwordPrivDefault))
            {
              bean.setPrefCredType("PRIV");
            }
            else if (username.equals(usernameNormSpecific)&&password.equals(passwordNormSpecific))
            {
              // leave as is.  use target specific.
            }
            else if (username.equals(usernamePrivSpecific)&&password.equals(passwordPrivSpecific))
            {
              bean.setPrefCredType("PRIV");
            }
            else
            {
              bean.setPrefCredOption("OVERRIDE_PREF_CRED");
              bean.setHostUsername(username);
              bean.setHostPasswordSecret(password);
            }
          }
        }
      }
    }
    // The previous bean under the same key is removed before the new one is stored. Only one bean
    // per context type is kept at a time.
    resetMultiTargetBean(pageInfo);
    HttpSession session = request.getSession();
    // The bean is cached in the session for 1200000 ms, which is 20 minutes. Because the key
    // includes the context type, a Databases bean and a Hosts bean can be cached side by side in
    // one session.
    cacheMgr.setCachedObject(session, getMultiTargetBeanCacheKey(request), bean, 1200000L);
    return bean;
  }

  public static void resetMultiTargetBean(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    cacheMgr.removeCachedObject(session, getMultiTargetBeanCacheKey(request));
  }

  public static MultiTargetBean getMultiTargetBean(PageInfo pageInfo)
  {
    return getMultiTargetBean(pageInfo.getServletRequest(), pageInfo.getServletContext());
  }

  public static MultiTargetBean getMultiTargetBean(HttpServletRequest request, ServletContext context)
  {
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    MultiTargetBean bean = (MultiTargetBean)cacheMgr.getCachedObject(session, getMultiTargetBeanCacheKey(request));
    // The locale is refreshed on every read, so a cached bean follows the client's current locale.
    if (bean != null)
      bean.setLocale(NLSUtil.getClientLocale(request));
    return bean;
  }

  public static SingleTargetCommandBean getSingleTargetCommandBean(PageInfo pageInfo)
  {
    return getSingleTargetCommandBean(pageInfo.getServletRequest(), pageInfo.getServletContext());
  }

  public static SingleTargetCommandBean getSingleTargetCommandBean(HttpServletRequest request, ServletContext context)
  {
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    SingleTargetCommandBean bean = (SingleTargetCommandBean)cacheMgr.getCachedObject(session, "singleTgtCmdBean");
    return bean;
  }

  public static RfsMsgBean getSingleTargetCommandData(PageInfo pageInfo)
  {
    return getSingleTargetCommandData(pageInfo.getServletRequest(), pageInfo.getServletContext());
  }

  public static RfsMsgBean getSingleTargetCommandData(HttpServletRequest request, ServletContext context)
  {
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    RfsMsgBean data = (RfsMsgBean)cacheMgr.getCachedObject(session, "singleTgtCmdData");
    return data;
  }

  public static MultiTargetHistoryTable getMultiTargetHistoryTable(PageInfo pageInfo, MultiTargetBean bean)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();
    String executeApp = bean.getExecuteApp();
    String tableType = null;

    if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
    {
      tableType = "multiTargetHistoryTableSQL";
    }
    else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD))
    {
      tableType = "multiTargetHistoryTableCMD";
    }

    MultiTargetHistoryTable table = null;
    // An executeApp other than SQL or CMD leaves the history table null.
    if (tableType != null)
    {
      // One history table per app is kept in the session and outlives individual beans. Reusing it
      // requires rebinding it to the current bean.
      table = (MultiTargetHistoryTable)session.getAttribute(tableType);
      if (table == null)
      {
        table = new MultiTargetHistoryTable(bean, pageInfo);
        session.setAttribute(tableType, table);
      }
      else
        table.setMultiTargetBean(bean);
    }

    return table;
  }

/* --------------------------- Methods for handling RAC DB target. --------------------------------------- */

  /**
  * Obtain the RAC instance name for a given target name.  Try to get the information from the target name first
  * before making any JDBC or j2ee service calls to obtain the instance name.
  */
  public static String getRacInstName(PageInfo pageInfo, String targetName, String targetType)
  {
    return getRacInstName(pageInfo.getServletContext(), pageInfo.getServletRequest(), targetName, targetType, false);
  }
  public static String getRacInstName(javax.servlet.ServletContext context,
                                      javax.servlet.http.HttpServletRequest request,
                                      String targetName,
                                      String targetType,
                                      boolean login)
  {
    CacheManager cacheManager = (CacheManager)ServiceUtil.
                           getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The key is a plain concatenation with no separator. For example, "db1" + "rac_database" +
    // "racInstName" gives "db1rac_databaseracInstName".
    String key = targetName+targetType+RAC_RACINSTNAME_CACHE;
    String instName = (String) cacheManager.getCachedObject(key);
    if (instName == null)
    {
      // Code will retrieve rac instance name from rac db target name
      int ind = targetName.indexOf(RAC_INST_PATTERN);
      targetName.indexOf(RAC_CONN_PATTERN);
      if (ind != -1)
      {
        // The instance name is everything after the "_[INST]" marker. For example,
        // "orcl_[INST]orcl1" yields "orcl1", and no repository query is made.
        instName = targetName.substring( ind + RAC_INST_PATTERN.length(), targetName.length() );
      }
      else
      {
        // This fallback runs only when the name carries no marker. It reads the InstanceName
        // property from the repository.
        Connection conn = getRepositoryConnection(context, request);
        if (conn != null)
          instName = getPropValue(conn, targetName, targetType, DPROP_INSTANCENAME);
      }
      // A null result is not cached, so the next call repeats the lookup. A found name is kept for
      // CACHE_TIME.
      if (instName != null)
        cacheManager.setCachedObject(key, instName, CACHE_TIME);
    }
    return instName;
  }

  // Get one property value with the given property name.  This should be used sparingly.
  // Call getPropValues(...) to get a list of properties and all their values.
  public static String getPropValue(Connection conn, String target, String type, String propName)
  {
    Hashtable props = getPropValues(conn, target, type);
    if (props == null)
      return null;
    String value = (String) props.get(propName);
    return value;
  }

  // Get a list of all the properties and all their values.
  public static Hashtable getPropValues(Connection conn, String target, String type)
  {
    Hashtable props = new Hashtable();
    PreparedStatement stmt = null;
    ResultSet result = null;
    try
    {
      // A null connection yields an empty table, not null.
      if (conn == null)
         return props;
      String sql = getPropValue;
      stmt = conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1,target);
      stmt.setString(2,type);
      result = stmt.executeQuery();
      // Null property values are stored as "", because Hashtable rejects null values.
      while (result != null && result.next())
      {
        String val = result.getString(2);
        if (val == null)
          val = "";
        props.put(result.getString(1), val);
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return props;
  }

  public static String getRacDBInstance(PageInfo pageInfo, String targetName, String targetType)
  {
    Connection conn = getRepositoryConnection(pageInfo);
    if (conn == null)
      return null;

    PreparedStatement stmt = null;
    ResultSet result = null;
    try
    {
      String sql = GET_RACDB_INSTANCES;

      stmt = conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1,targetName);
      stmt.setString(2,targetType);

      result = stmt.executeQuery();
      while (result != null && result.next())
      {
        String instName = result.getString(1);
        String instType = result.getString(2);

        if (s_log.isDebugEnabled())
          s_log.debug("~~ name/type: "+instName+"/"+instType);

      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
      return null;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return null;
  }

  public static EMConnection getPrivateRepositoryConnection(PageInfo pageInfo)
  {
    return getPrivateRepositoryConnection(pageInfo.getServletContext(), pageInfo.getServletRequest());
  }

  public static EMConnection getPrivateRepositoryConnection(javax.servlet.ServletContext context,
                                                      javax.servlet.http.HttpServletRequest request)
  {
    try
    {
      ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      return (EMConnection)connSvc.getPrivateConnection(request);
    }
    catch (java.sql.SQLException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static EMConnection getRepositoryConnection(PageInfo pageInfo)
  {
    return getRepositoryConnection(pageInfo.getServletContext(), pageInfo.getServletRequest());
  }

  public static EMConnection getRepositoryConnection(javax.servlet.ServletContext context,
                                                      javax.servlet.http.HttpServletRequest request)
  {
    try
    {
      ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      return (EMConnection)connSvc.getConnection(request);
    }
    catch (java.sql.SQLException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Initialize parameters when launched for Execute SQL.
   */
  public static void initializeAppSQL(PageInfo pageInfo, MultiTargetBean bean)
  {
      if (pageInfo == null || bean == null)
        return;

      // Relaunching resets credentials to the normal preferred set, clears the SQL text, and
      // empties the results table.
      bean.setPrefCredOption("USE_PREF_CRED");
      bean.setPrefCredType("NORMAL");
      bean.setShowCredentials(false);
      bean.setHostUsername("");
      bean.setHostPasswordSecret("");
      bean.setSqlText("");
      bean.setPropsDisclosed(false);

      MultiTargetTable table = bean.getMultiTargetTable();
      table.reset();
      table.setExecutionResultsAvailable(false);
  }

  /**
   * Initialize parameters when launched for Execute Host Command.
   */
  public static void initializeAppCMD(PageInfo pageInfo, MultiTargetBean bean, String type)
  {
    if (pageInfo == null || bean == null)
        return;

    if (type==null)
      type = "";

    HttpServletRequest request = pageInfo.getServletRequest();
    String text = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
    bean.setTargetTypeSelectedValue(type);
    bean.setTargetTypeSelectedText(text);
    bean.setPrefCredOption("USE_PREF_CRED");
    bean.setPrefCredType("NORMAL");
    bean.setShowCredentials(false);
    bean.setHostUsername("");
    bean.setHostPasswordSecret("");
    bean.setHostCommandText("");
    bean.setHostScriptText("");
    bean.setPropsDisclosed(false);

    MultiTargetTable table = bean.getMultiTargetTable();
    table.reset();
    table.setExecutionResultsAvailable(false);

    // Turn on database column if the database type is selected in the selector.
    if (type.equals("oracle_database"))
    	table.setColumnRendered(1, true);
    else
    	table.setColumnRendered(1, false);
  }

  /**
   * For the given jobID, return the target type of that job.
   */
  public static String getJobTargetType(String jobID, EMConnection repConn)
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    // "host" is returned when no row is found, when the stored type is null or empty, or when any
    // exception occurs.
    String jobTargetType = "host";

    try
    {
      // The job id is passed as hex text and converted with HEXTORAW.
      stmt = repConn.prepareCall("select target_type from mgmt_job where job_id=HEXTORAW(?)");
      stmt.clearParameters();
      stmt.setString(1, jobID);
      result = stmt.executeQuery();
      if (result!=null && result.next())
      {
        jobTargetType = result.getString(1);
        if (jobTargetType == null || jobTargetType.equals(""))
        {
          jobTargetType = "host";
        }
      }
    }
    catch (Exception e)
    {
      s_log.error("Exception in getJobTargetType()", e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    return jobTargetType;
  }

  /**
   * Determine which host credentials to use.
   */
  public static String[] getHostCredentials(PageInfo pageInfo, MultiTargetBean bean, String hostName, String hostType, 
                                            String databaseName, String databaseType)
  {
    String hostUsername=null, hostPassword=null;
    String[] hostCreds=null;

    boolean executeSQL = bean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL);

    // With USE_PREF_CRED, the credential set is chosen from the app and the PRIV or NORMAL type.
    // Otherwise, the credentials typed into the bean are used as they are.
    if (bean.getPrefCredOption().equals("USE_PREF_CRED"))
    {
      // Figure out which host creds to use.
      String privCredsOption = null;
      if (bean.getPrefCredType().equals("PRIV"))
      {
        if ( executeSQL )
        {
          // Database credentials combo
          privCredsOption = "DBCredsSYSDBA";
        }
        else
        {
          // Normal host credentials with priv shell.
          privCredsOption = "HostCredsPriv";
        }
      }
      else
      {
        if ( executeSQL )
        {
          // Database credentials combo
          privCredsOption = "DBCredsNormal";
        }
        else
        {
          // Normal host credentials with normal shell.
          privCredsOption = "HostCredsNormal";
        }
      }

      // Retrieve credentials.
      if ( executeSQL )
      {
        // Get the host credentials from the database combo creds bean.
        DBComboCredsBean credsBean = new DBComboCredsBean(pageInfo, databaseName, databaseType);
        // This needs to be the same targetName and targetType that was used to initialize the target.
        credsBean.initCreds(pageInfo, databaseName, databaseType, privCredsOption);
        hostUsername = credsBean.getHostUserName();
        hostPassword = credsBean.getHostPassword();
      }
      else
      {
        // For the command app, a selected database type reads host credentials through the
        // database combo bean, keyed by the database target rather than the host.
        if (bean.getTargetTypeSelectedValue().equals("oracle_database"))
        {
          // Get the host credentials from the database combo creds bean.
          DBComboCredsBean credsBean = new DBComboCredsBean(pageInfo, databaseName, databaseType);
          // This needs to be the same targetName and targetType that was used to initialize the target.
          credsBean.initCreds(pageInfo, databaseName, databaseType, privCredsOption);
          hostUsername = credsBean.getHostUserName();
          hostPassword = credsBean.getHostPassword();
        }
        else
        {
          // Get the host credentials from the host combo creds bean.
          HostCredsBean credsBean = new HostCredsBean(pageInfo, hostName, hostType);
          // This needs to be the same targetName and targetType that was used to initialize the target.
          credsBean.initCreds(pageInfo, hostName, hostType, privCredsOption);
          hostUsername = credsBean.getUserName();
          hostPassword = credsBean.getPassword();
        }
      }
    }
    else
    {
      hostUsername = bean.getHostUsername();
      hostPassword = bean.getHostPassword();
    }

    // Be sure to have username.length > 0 && password.length > 0 for host.
    if ( (hostUsername!= null && hostUsername.length() > 0) &&
         (hostPassword != null && hostPassword.length() > 0) )
    {
      hostCreds = new String[2];
      hostCreds[0] = hostUsername;
      hostCreds[1] = hostPassword;
    }

    return hostCreds;
  }

  /**
   * Determine whether accessibility is on or off.  The setting is stored at the cabo level.
   */
  public static boolean isAccessibilityOn(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // This expects the EM servlet to be stored as a request attribute. The servlet config for the
    // rendering context is taken from it.
    Servlet svlt = (Servlet)request.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    ServletRenderingContext ctx = new ServletRenderingContext(
                                      request, pageInfo.getServletResponse(),
                                      svlt.getServletConfig());
    Configuration config = ctx.getConfiguration();
    // The value is the negation of the cabo inaccessible mode read from the rendering
    // configuration.
    return !AccessibilityMode.isInaccessibleMode(config);
  }

  /**
   * Convert 'scott' to SCOTT, but do not convert '"scott"' to SCOTT.
   */
  public static String prepForSQL(String str)
  {
    if (str != null)
    {
      boolean toUpper = true;
      str = str.trim();
      // Only strings longer than 2 characters lose their quotes. For example, "\"scott\"" becomes
      // scott with its case kept, "scott" becomes SCOTT, and "\"\"" has no inner text, so it stays
      // as is and is uppercased. Null becomes "".
      if (str.length() > 2 && str.charAt(0) == '\"' && str.charAt(str.length()-1) == '\"')
      {
        // it's quoted, don't change the case
        str = str.substring(1, str.length()-1);
        toUpper = false;
      }
      if (toUpper)
        str = str.toUpperCase();
    }
    else
      str = "";
    return str;
  }
  
  public static String getMultiTargetBeanCacheKey(HttpServletRequest request)
  {
    String ctxType = null;
    
    // context might already be in request parameters.
    String order = (String)request.getParameter("ctxType");
    if (order == null)
    {
      String event = (String)request.getParameter("event");
      // These two events map to the Databases key even when no type is passed, so they find the
      // bean cached by the Execute SQL launch.
      if (event != null && (event.equals("launchExecuteSQL") || event.equals("finishShowSql")))
      {
        // for these events, set ctxType=Databases
        ctxType = "Databases"; 
      } 
      else
      {
        String type = (String)request.getParameter("type");
        if (type == null)
          ctxType = "";
        else if (type.equals("oracle_database") || type.equals("rac_database"))
          ctxType = "Databases";
        else
          ctxType = "Hosts";
      }
    }
    else
      ctxType = order;

    // The key is "multiTargetBean$" plus the context type. For example, type=rac_database with no
    // ctxType gives "multiTargetBean$Databases", and a request with neither ctxType nor type gives
    // "multiTargetBean$". Creating, reading and resetting a bean must all see the same request
    // parameters, or they will address different cache entries.
    return MultiTargetUtil.CACHE_KEY_MULTI_TARGET_BEAN + "$" + ctxType;
  }
    
}
