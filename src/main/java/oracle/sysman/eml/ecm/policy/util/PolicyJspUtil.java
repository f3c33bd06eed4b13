package oracle.sysman.eml.ecm.policy.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * A Policy JSP Util class
 */
public final class PolicyJspUtil
{
  // This is used in conjunction with Search views to get max row count.
  private static int m_maxNumRows = -1;

  private static Category logger = Category.getInstance("em.ecm.policy.util");

  public static interface MessageType
  {
    public static final String ERROR = "error";
    public static final String WARNING = "warning";
    public static final String INFO = "info";
    public static final String CONFIRMATION = "confirmation";
  }

  public static interface RuleViewType
  {
    public static final String VIEWRULE = "policyViewRule";
    public static final String VIEWSETTINGS = "policyViewSettings";
  }

  //Query
  private static final String PolicyRuleDisplayName = "SELECT NVL(PM.MESSAGE, "
                        + "NVL(PEM.MESSAGE, R.POLICY_NAME)) "
                        + "FROM MGMT_POLICIES R, "
                        + "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES "
                        + " WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? "
                        + "AND COUNTRY_CODE = ?) PM, "
                        + "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES "
                        + " WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en'"
                        + " AND COUNTRY_CODE = ' ') PEM "
                        + "WHERE R.POLICY_TYPE = 2 AND R.POLICY_NAME = ? AND "
                        + "R.TARGET_TYPE = ? AND "
                        + "R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+)"
                        + " AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+)";
  private static final String TimezoneRegion = "SELECT timezone_region "
                        + "FROM MGMT_TARGETS "
                        + "WHERE target_name = ? AND target_type = ?";

  /**
   * Map Severity Level back to the image, and return the image for the level
   * specified.
   *
   * @param severity SeverityType constant value
   * @return The image
   */
  public static String getSeverityImage(int severity)
  {
    // 515 is the unknown severity
    if(severity == 515)  
    {
      String sUnknown = "/sdk/images/unknown_status.gif";
      return sUnknown;
    }
    return MetricUtil.getSeverityIconSource(severity);
  }

  /**
   * Map Severity Level back to the text (short desc), and return the text for the
   * level specified.
   *
   * @param severity SeverityType constant value
   * @param locale
   * @return The String
   */
  public static String getSeverityText(int severity, Locale locale)
  {
    // 515 is the unknown severity
    if(severity == 515)  
    {
      ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),locale);
      return bundle.getString("SEV_UNKNOWN");
    }
    return MetricUtil.getSeverityLabel(locale, severity);
  }

  /**
   * Maps the int severity constants to string names so thery can be passed to
   * tag libs...
   * @param severity
   * @return
   */
  public static String getSeverityMapping(int severity)
  {
    // Only 25, 20 and 18 are accepted; any other level, including 515, throws.
    switch(severity)
    {
      case 25:
        return "critical";
      case 20:
        return "warning";
      case 18:
        return "information"; 
      default:
        throw new IllegalArgumentException("Invalid Severity State");  
    }
  }

  /**
   * Maps the Strings for importance to an integer value.
   * @param importance
   * @return
   */
  public static int getImportanceVal(String importance) 
  {
    // importance must not be null; comparison is case-sensitive.
    if(importance.equals("high"))
    {
      return 1;
    } 
    else if(importance.equals("normal"))
    {
      return 2;
    } 
    else if(importance.equals("low"))
    {
      return 3;
    }
    else
    {
      throw new IllegalArgumentException("Invalid Importance State");  
    }  
  }

  /**
   * Return local specific text for importance values.
   * @param locale
   * @param importanceVal
   * @return
   */
  public static String getImportanceText(int importanceVal, Locale locale)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), locale );
 
    // Accepts exactly the values produced by getImportanceVal (1 high, 2 normal, 3 low).
    switch(importanceVal)
    {
      case 1:
        return bundle.getString("RISK_HIGH");
      case 2: 
        return bundle.getString("RISK_NORMAL");
      case 3: 
        return bundle.getString("RISK_LOW");
      default:
        throw new IllegalArgumentException("Invalid Importance State");  
    }  
  }
  

  /**
   * Get the display name for the rule
   * @param pageInfo PageInfo
   * @param locale
   * @param policyRule Name of the rule
   * @param policyTargetType Target type of the rule
   * @return The display name of the rule specified.
   */
  public static String getPolicyRuleDisplayName(PageInfo pageInfo, Locale locale, String policyRule, String policyTargetType)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Returned unchanged (a single space) when no row matches or the query fails, so callers never
    // get null from a missing rule; a null MESSAGE and POLICY_NAME could still yield null.
    String policyRuleDisplayName = " ";

    // Any failure is only logged; the caller cannot tell an error from a missing rule.
    try
    {
      conn = (OracleConnection) getConnection(pageInfo);
      stmt = conn.prepareStatement(PolicyRuleDisplayName);
      stmt.setString(1, locale.getLanguage());
      // Country must be a single space for locales without one, matching how the fallback subquery
      // stores COUNTRY_CODE for English.
      stmt.setString(2, getCountry(locale));
      stmt.setString(3, policyRule);
      stmt.setString(4, policyTargetType);
      rs = stmt.executeQuery();
      
      if (rs != null && rs.next())
      {
        policyRuleDisplayName = rs.getString(1);
      }
    }
    catch(SQLException e)
    {
      logException(e);
    }
    catch(Exception e)
    {
      logException(e);
    }
    finally
    {
      JDBCUtil.close(conn,stmt,rs);  
    }

    return policyRuleDisplayName;
  }
  

  /**
   * This method logs the exception to log4j logger
   * @param t Throwable
   */
  protected static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }


    /**
     * This method is used to get the timezone_region of the target
     * @param conn Database connection
     * @param targetName Name of the target
     * @param targetType Type of the target
     * @return timezone region of the target
     */
    public static String getTargetTimezoneRegion(OracleConnection conn, String targetName, String targetType)
      {
                  
        // Only the statement and result set are closed; the connection belongs to the caller.
        // Returns null when the target is not found or the query fails.
        ResultSet rset = null;
        PreparedStatement stmt = null;
        String timezone_region = null;
        
        try
          {

            stmt = conn.prepareStatement(TimezoneRegion);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rset = stmt.executeQuery();
            
            if(rset != null && rset.next())
            {
                timezone_region = rset.getString(1);
            }
          }
          catch (SQLException e)
          {
            logException(e);
          }           
          catch (Exception e)
          {
            logException(e);
          }           
          finally
          {
            JDBCUtil.close(stmt,rset);
          }
        return timezone_region;
      }

  /**
   * This method gets the database connection
   * @param pageInfo Page Info
   * @return connection
   */  
    public static Connection getConnection(PageInfo pageInfo) throws SQLException
      {
        // The caller owns the returned connection and must close it.
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
            ConnectionService.class.getName());
        return (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
      }

  /**
   * Return a formatted date string for the locale and timezone/region specified.
   * @param rawData
   * @param locale
   * @param conn
   * @param target
   * @param type
   * @return
   */
  public static String getFormattedDate(String rawData, Locale locale, Connection conn, String target, 
                                        String type)
    {
      // A missing region comes back as null and is passed on to NLSUtil unchanged.
      String region = PolicyJspUtil.getTargetTimezoneRegion((OracleConnection)conn, target, type);
      return getFormattedDate(rawData, locale, region);
    }

  /**
   * Return a formatted date string for the locale and timezone/region specified.
   * @param rawData
   * @param locale
   * @param region
   * @return String date
   */
  public static String getFormattedDate(String rawData, Locale locale, String region)
    {
      String data = rawData;
      // Empty or null input is returned as is. Non-empty input must be in Timestamp.valueOf form
      // "yyyy-mm-dd hh:mm:ss[.f...]" or an IllegalArgumentException escapes.
      if(rawData != null && rawData.length() != 0)
      {
        Timestamp timeStamp = Timestamp.valueOf(rawData);
        data = getFormattedDate(timeStamp, locale,  region);
      }
      return data;  
    }  
    
  /**
   * Return a formatted date string for the locale and timezone/region specified.
   * @param timeStamp java.sql.Timestamp
   * @param locale
   * @param region
   * @return String date
   */
  public static String getFormattedDate(Timestamp timeStamp, Locale locale, String region)
    {
      return NLSUtil.getFormattedDateWithTZ(locale, timeStamp, region); 
    }


  /**
   * Return a formatted date string for the locale and the system default timezone.
   * @param rawData
   * @param locale
   */
  public static String getFormattedDate(String rawData, Locale locale)
    {
      String timezone  = TimeZone.getDefault().getID();
      return getFormattedDate(rawData, locale,  timezone);
    }

  /**
   * Return a formatted date string for the locale and timezone/region from the system default.
   * @param timeInMilliSecs
   * @param locale
   */
  public static String getFormattedDate(long timeInMilliSecs, Locale locale)
    {
      String data  = null;
      String timezone  = TimeZone.getDefault().getID();
      Timestamp timeStamp = new Timestamp(timeInMilliSecs);
      data = NLSUtil.getFormattedDateWithTZ(locale, timeStamp, timezone); 
      return data;
    }

  /**
   * Function to assign blank string to the null String.
   * @param data
   * @return
   */
  public static String checkNull(String data)
    {
      return (data == null) ? "" : data;
    }

  /**
   * Never returns null: a null column, null result set or any error yields the epoch (time 0).
   */
  public static Timestamp getNonNullTimestamp(ResultSet rset, String colName) 
    {
      // Every Throwable is swallowed, so a bad column name also silently yields the epoch.
      Timestamp value = new Timestamp(0L);

      try 
      {
        if (rset != null) 
        {
          value = rset.getTimestamp(colName);
          if (value == null)
            value = new Timestamp(0L);

        }
      } 
      catch (java.lang.Throwable e) 
      {
        // Eat it
      }

      return value;
    }

  /**
   * Same contract as the name-based overload, by 1-based column index.
   */
  public static Timestamp getNonNullTimestamp(ResultSet rset, int colIdx) 
    {
      Timestamp value = new Timestamp(0L);

      try 
      {
        if (rset != null) 
        {
          value = rset.getTimestamp(colIdx);
          if (value == null)
            value = new Timestamp(0L);

        }
      } 
      catch (java.lang.Throwable e) 
      {
        // Eat it
      }

      return value;
    }

  /**
   * Method which composes the URL to View Rule Settings
   * @param request
   * @param policyRule
   * @param targetType
   * @param targetName
   * @param ctxType
   * @param viewType
   * @param caller
   * @return
   */
  public static String getViewRuleDest(HttpServletRequest request, String policyRule, String targetType,
                                       String targetName, String ctxType, String viewType, String caller)
    {
      String pageName = null;
      
      // ctxType is defaulted to "" so the settings URL always carries the parameter.
      if(ctxType == null)
        ctxType  = "";

      // viewType must not be null. Any value other than VIEWSETTINGS opens the rule view page.
      if (viewType.equals(RuleViewType.VIEWSETTINGS))
      {
         pageName = "/ecm/policy/policyViewSettings";
      }
      else
      {
         pageName = "/ecm/policy/policyViewRule";
      }

      HashMap props = new HashMap();
      props.put("pageName", pageName);
      props.put("rule", policyRule);
      props.put("type", targetType);
 
      // For View Settings page specifically.
      if (viewType.equals(RuleViewType.VIEWSETTINGS))
      {
         props.put("caller", caller);
         props.put("target", targetName);
         props.put("ctxType", ctxType);
      }
      
      props.put("event", viewType);
      // pageName starts with '/', which is stripped before building the context path.
      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName.substring(1)),
                                           props,null);
      return redirectURL;
    }

  /**
   * Method which redirects to the Confirmation page for Add Rule to Target.
   * @param pageInfo - PageInfo (ServletContext, page elements, etc)
   * @param caller - The Referring Page (Add Policies Page - Target / Templates)
   * @param ipContext - InterPageMessage Context String
   * @return
   */
  public static String getConfirmUrl(PageInfo pageInfo, String caller, String ipContext)
    {
      HttpServletRequest request = (HttpServletRequest ) pageInfo.getServletRequest();
      String pageName = "/ecm/policy/policyConfirmation";
      
      String returnPage = "/ecm/policy/policyAddPolicies";
      HashMap props = new HashMap();
      props.put("caller", returnPage);
      props.put("ipMsgID", ipContext);
      
      // caller must not be null; any caller other than the template page is treated as a target.
      if (caller.equals("metrics/template/policies"))
         props.put("addContext", "template");
      else
         props.put("addContext", "target");

      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageName.substring(1)),
                                           props, null);
      return redirectURL;
    }


  /**
   * Method which redirects to ViewSettings
   * @param request - servlet request
   * @param policyGuid - GUID of policy
   * @param policyRule - Rule Name
   * @param targetType - Type
   * @param templateTargetType - Target Type of the given template
   * @param target - Target Name
   * @param templateName - Template name
   * @param ctxType
   * @param mode - Mode
   * @param event
   * @return
   */
public static String getViewSettingsDest(HttpServletRequest request,String policyGuid, String policyRule, String targetType, String templateTargetType,
                                        String target,  String templateName, String ctxType, String mode, String event)
    {
      String pageName = "/ecm/policy/policyViewSettings";

      HashMap props = new HashMap();
      // Empty or null values are left out of the URL rather than sent as blank parameters.
      if (target != null && target.length() > 0)
         props.put("target", target);
      if (targetType != null && targetType.length() > 0)
         props.put("type", targetType);
      if (ctxType != null && ctxType.length() > 0)
        props.put("ctxType", ctxType);
      if (templateName != null && templateName.length() > 0)
        props.put("templateName", templateName);
      if (templateTargetType != null && templateTargetType.length() > 0)
        props.put("templateTargetType", templateTargetType);
      if (mode != null && mode.length() > 0)
        props.put("mode", mode);
      if (policyRule != null && policyRule.length() > 0)
        props.put("rule", policyRule);
      if (policyGuid != null && policyGuid.length() > 0)
        props.put("policyGuid", policyGuid);

      props.put("pageName", pageName);
      props.put("event", event);

      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName.substring(1)),props,null);
      return redirectURL;
    }

  /**
   * Method which redirects to EditSettings page
   * @param request - servlet request
   * @param policyGuid - Rule guid
   * @param policyRule - Rule Name
   * @param targetType - Target type
   * @param targetName - target name
   * @param ctxType - Context type
   * @param templateTargetType - Template target type
   * @param templateName - Template name
   * @param mode - Add or Edit
   * @param returnPage - Page to which we return after edit settings
   * @param event
   * @return
   */
  public static String getEditSettingsDest(HttpServletRequest request, String policyGuid, String policyRule, String targetType,
                                       String targetName, String ctxType, String templateTargetType, String templateName,
                                       String mode, String returnPage, String event)
    {
      String pageName = "/ecm/policy/policyEditSettings";

      // caller, policyGuid and rule are always put, even when null, unlike the optional keys
      // below.
      HashMap props = new HashMap();
      props.put("caller", returnPage);
      props.put("policyGuid", policyGuid);
      props.put("rule", policyRule);

      if (targetName != null && targetName.length() > 0)
         props.put("target", targetName);
      if (targetType != null && targetType.length() > 0)
         props.put("type", targetType);
      if (ctxType != null && ctxType.length() > 0)
        props.put("ctxType", ctxType);
      if (templateTargetType != null && templateTargetType.length() > 0)
        props.put("templateTargetType", templateTargetType);
      if (templateName != null && templateName.length() > 0)
        props.put("templateName", templateName);
      if (mode != null && mode.length() > 0)
        props.put("mode", mode);

      props.put("event", event);
      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName.substring(1)),props,null);
      return redirectURL;
    }

  /**
   * Method which redirects to defaults.
   * @param request - servlet request
   * @return
   */
  public static String getDefaultViolationsDest(HttpServletRequest request)
    {
      // The query string is embedded in the page name, so no property map is passed.
      String pageName = "ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7";

      HashMap props = new HashMap();
      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),
                                          null,null);
      return redirectURL;
    }

  /**
   * Method which redirects to target.
   * @param pageInfo - PageInfo (ServletContext, page elements, etc)
   * @param targetName - Target Name
   * @param typeName - Target Type
   * @return
   */
  public static String getTargetDest(PageInfo pageInfo, String targetName, String typeName)
  {
    // Returns null instead of throwing when any input is missing.
    if((pageInfo == null) || (targetName == null) || (typeName == null))
      return null;

    String retUrl = null;
    IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
    URLGenerator ug = im.getTargetURLGenerator(typeName);

    Map paramsMap = new HashMap(2);
    paramsMap.put("target", targetName);
    paramsMap.put("type", typeName);

    if (ug != null)
    {
      // Target URL generators are told to encode characters before the URL is built.
      ug.setEncodeCharacter(true);
      // Em2go requests need the link rewritten into their own path form.
      if (EMServletUtil.isEm2goApp(pageInfo.getServletRequest()))
      {
        String url = ug.getURL(pageInfo.getServletContext(),pageInfo.getServletRequest(),paramsMap);
        retUrl = Em2goUtil.getEm2goPathForLink(url);
      }
      else
        retUrl = ug.getURL(pageInfo.getServletContext(),pageInfo.getServletRequest(),paramsMap);
    }
    else
    {
       // Without a registered generator for the type, falls back to the generic target home page
       // with event=doLoad.
       HashMap queryParams = new HashMap(1);
       queryParams.put("event", "doLoad");
       retUrl = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(), "target/homepage"),paramsMap,queryParams);
    }

    return retUrl;
  }

  /**
   * Method which redirects back to target.
   * @param pageInfo - PageInfo (ServletContext, page elements, etc)
   * @param type - Target Type
   * @param target - Target Name
   * @param ctxType - context type.
   * @param returnPage - return page.
   * @return
   */
  public static String setCancelDestTarget(PageInfo pageInfo, String type, String target, String ctxType,
                                           String returnPage)
  {
    String pageName = returnPage;

    HashMap props = new HashMap();
    props.put("type", type);
    props.put("target", target);
    props.put("ctxType", ctxType);

    String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageName),
                                           props,null);
    return redirectURL;
  }

  /**
   * Method which redirects back to the template
   * @param pageInfo - PageInfo (ServletContext, page elements, etc)
   * @param templateTargetType - Template Target Type
   * @param target - Target Name
   * @param templateName - Template Name
   * @param mode - Mode
   * @param returnPage - Return Page
   * @return
   */
  public static String setCancelDestTemplate(PageInfo pageInfo, String templateTargetType, String target, 
                                             String templateName, String mode, String returnPage)
  {
    String pageName = returnPage;

    HashMap props = new HashMap();
    props.put("templateTargetType", templateTargetType);
    if (target != null && target.length() > 0)
       props.put("target", target);
    if (templateName != null && templateName.length() > 0)
       props.put("templateName", templateName);
    props.put("mode", mode);

    String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageName),
                                            props,null);
    return redirectURL;
  }

  /**
   * Determine if the Job ID is a Multitask Job
   * @param pageInfo - PageInfo (ServletContext, page elements, etc)
   * @param jobId - Job ID
   * @return
   */
  public static boolean isMultitaskJob(PageInfo pageInfo, String jobId)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request) );
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Hashtable errors = new Hashtable();

    boolean isMultitask = false;

    try
    {
      // Category 3 marks a multitask job type; any matching row means true.
      conn = (OracleConnection) TrackUtilities.getConnection(context, request);
      stmt = conn.prepareStatement(
                 "SELECT j.job_id " +
                 "FROM  MGMT_JOB j, MGMT_JOB_TYPE_INFO jti " +
                 "WHERE j.job_id = ? " +
                 "AND j.job_type = jti.job_type " +
                 "AND jti.job_type_category = 3");
      // clearParameters is redundant on a freshly prepared statement but harmless.
      stmt.clearParameters();                           
      stmt.setString(1, jobId);
      rs = stmt.executeQuery();
      if (rs != null && rs.next())
      {
        isMultitask = true;
      }
    }
    catch(SQLException e)
    {
      logException(e);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      setErrorMessage(errors, request);
    }
    catch(Exception e)
    {
      logException(e);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      setErrorMessage(errors, request);
    }
    finally
    {
      JDBCUtil.close(conn,stmt,rs);
    }
    return isMultitask;
  }


  /**
   * Method which redirects to view job destination.
   * @param pageInfo - PageInfo (ServletContext, page elements, etc)
   * @param targetType - Target Type
   * @param targetName - Target name
   * @param jobId - Job ID
   * @param returnURL - Job return URL
   * @return
   */
  public static String getViewJobDest(PageInfo pageInfo, String targetType, String targetName, String jobId, String returnURL)
    {
      HttpServletRequest request = pageInfo.getServletRequest();

      HashMap props = new HashMap();
      // The page differs for multitask jobs, so this extra query runs before building the URL.
      boolean isMultitask = PolicyJspUtil.isMultitaskJob(pageInfo, jobId);
      String pageName = JobUtil.getCreateURI(isMultitask, true);

      props.put("event", "viewJob"); // Forces a view job.
      props.put("ctxType", "targetCA");
      props.put("target", targetName);
      props.put("type", targetType);
      props.put("jobId", jobId);

      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),props,null);
      InterPageMessage ipm = new InterPageMessage();
      // The return URL travels as an inter-page message in the session rather than as a URL
      // parameter.
      ipm.setBody(returnURL);

      MessageManager mm = MessageManager.getInstance(request.getSession());
      return mm.appendToURL(redirectURL ,ipm);
    }

    /**
     * Method which redirects to view job status destination.
     * @param request
     * @param execId execution ID
     * @return
     */
  public static String getViewJobStatusDest(HttpServletRequest request, String execId)
    {
      HashMap props = new HashMap();
      String pageName = "jobs/runDetails";

      props.put("ctxType", "ctxSummary");
      props.put("execId", execId);
      
      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),props,null);
      return redirectURL;
    }


  /**
   * Method which composes the URL to the given page with filter set to the rule.
   * @param request - servlet request
   * @param ruleName - name of the rule
   * @param pageName - JSP Page name (slightly different for search tab vs summary tab).
   * @param event - Page Event, i.e. doSearch.
   * @return string URL.
   */
  public static String getAssociationsDest(HttpServletRequest request, String ruleName, String pageName, String event)
    {
      HashMap props = new HashMap();
      if (ruleName != null)
         props.put("rule", ruleName);
      props.put("event", event);
      // pageName must start with '/' since its first character is dropped.
      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName.substring(1)),props,null);
      return redirectURL;
    }

  /**
   * Method which redirects to View Violation Details Page.
   * @param pageInfo - pageinfo
   * @param policyRule - name of the rule
   * @param policyGuid - policy guid
   * @param targetType - target type
   * @param targetName - target name
   * @param showExempted - exempted boolean (null if normal)
   * @return string URL.
   */
  public static String getViolDetailsDest(PageInfo pageInfo, String policyRule, String policyGuid,
                                          String targetType, String targetName, String showExempted)
    {
      HttpServletRequest request = (HttpServletRequest ) pageInfo.getServletRequest();
      String pageName = "/ecm/policy/policyViolDetails";

      // For View Violation Details page.
      HashMap props = new HashMap();
      props.put("target", targetName);
      props.put("type", targetType);
      props.put("pageName", pageName);
      props.put("rule", policyRule);
      props.put("policyGuid", policyGuid);
      // A null showExempted keeps the parameter out of the URL for the normal view.
      if(showExempted != null)
        props.put("showExempted", showExempted);
      props.put("event", "policyViolDetails");

      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageName.substring(1)),
                                           props,null);
      return redirectURL;
    }

  /**
   * Method which gets Collection violation information.
   * @param request - servlet request
   * @param context - servlet context
   * @param targetName - group name
   * @param targetType - group type
   * @param categoryName - category name
   * @return String [] of [0] - number of violations
   *                      [1] - violation severity level image
   *                      [2] - violation severity level text
   */
  public static String[] getRollupViolationInfo(HttpServletRequest request,
                                                ServletContext context,
                                                String targetName,
                                                String targetType,
                                                String categoryName)
    {
      OracleConnection conn = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      int violationCount = 0;
      // 15 is the default used both here and in the query's NVL when no row contributes a level,
      // so the two must stay in step.
      int severityLevel = 15;

      try
      {
        conn = (OracleConnection) TrackUtilities.getConnection(context, request);
        stmt = conn.prepareStatement(
                   "SELECT NVL(SUM(e.non_exempt_violations_logged), 0) AS violation_count, "
                   + "NVL(MAX(e.max_violation_level), 15) as max_violation_level "
                   + "FROM mgmt_policy_assoc_eval_summ e,"
                   + "mgmt_policies r,"
                   + "mgmt_category_map cm,"
                   + "mgmt_targets t "
                   + "WHERE t.target_name = ? "
                   + "and t.target_type = ? "
                   + "and e.target_guid = t.target_guid "
                   + "and r.policy_guid = e.policy_guid "
                   + "and r.policy_type = 2 "
                   + "and cm.object_guid = r.policy_guid "
                   + "and cm.class_name = 'Functional' "
                   + "and cm.category_name = ? ");
        stmt.setString(1,targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, categoryName);
        rs = stmt.executeQuery();
        if(rs != null && rs.next())
        {
          violationCount = rs.getInt(1);
          severityLevel = rs.getInt(2);
        }
      }
      catch(SQLException e)
      {
        logException(e);
      }
      catch(Exception e)
      {
        logException(e);
      }
      finally
      {
        JDBCUtil.close(conn, stmt, rs);
      }

      // The severity image path is relative to the web app, so the context path is prepended.
      String contextPath = (request.getContextPath());
      String severityImage = contextPath + getSeverityImage(severityLevel);
      String severityShortDesc = getSeverityText(severityLevel, NLSUtil.getClientLocale(request));

      // Order is fixed: count, image URL, localized text; callers index into this array.
      return new String[] {(new Integer(violationCount)).toString(), severityImage, severityShortDesc};
    }

  /**
   * Returns "" for a null value or when the column is missing or unreadable.
   */
  public static String getResultSetString(ResultSet rset, String colName) 
    {
      String value = "";
  
      try 
      {
        int colIndex = rset.findColumn(colName);
        value = PolicyJspUtil.checkNull(rset.getString(colIndex));
      } 
      catch (java.sql.SQLException e) 
      {
        // Eat
      }
  
      return value;
    }

  /**
   *
   * @param request
   * @param targetType
   * @param metaVer
   * @return
   */
  public static String[] getLocaleBindParameterswMetaVer(HttpServletRequest request, String targetType, String metaVer)
  {
    // Array order must match the bind order in the consuming query; strings are wrapped in double
    // quotes for that consumer.
    String [] params = new String[7];
    Locale locale = NLSUtil.getClientLocale(request, 1);
    String country = getCountry(locale);

    // MESSAGES.LANGUAGE_CODE = ?
    params[0] = "\"" + locale.getLanguage() + "\"";
     // MESSAGES.COUNTRY_CODE = ?
    params[1] = "\"" + country + "\"";
    // SUBSCRIPTION.LANGUAGE_CODE = ?
    params[2] = "\"" + locale.getLanguage() + "\"";
    // SUBSCRIPTION.COUNTRY_CODE = ?
    params[3] = "\"" + country + "\"";
    // TARGET_TYPE
    if(targetType != null && targetType.length() != 0)
      params[4] = "\"" + targetType + "\"";
    else
      params[4] = "%";

    // p.metadata_version = ?
    params[5] = "\"" + metaVer + "\"";
    // p.source_metadata_version = ?
    params[6] = "\"" + metaVer + "\"";

    return params;
  }

  /**
   *
   * @param request
   * @param targetType
   * @return
   */
  public static String[] getLocaleBindParameters(HttpServletRequest request, String targetType)
  {
    Locale locale = NLSUtil.getClientLocale(request, 1);
    String country = getCountry(locale);

    String [] params = new String[5];

    // MESSAGES.LANGUAGE_CODE = ?
    params[0] = "\"" + locale.getLanguage() + "\"";
     // MESSAGES.COUNTRY_CODE = ?
    params[1] = "\"" + country + "\"";
    // SUBSCRIPTION.LANGUAGE_CODE = ?
    params[2] = "\"" + locale.getLanguage() + "\"";
    // SUBSCRIPTION.COUNTRY_CODE = ?
    params[3] = "\"" + country + "\"";
    // TARGET_TYPE
    if(targetType != null && targetType.length() != 0)
      params[4] = "\"" + targetType + "\"";
    else
      params[4] = "%";

    return params;
  }

  /**
   * get Altertext for Search view.
   * @param populated  true if results were populated, otherwise false 
   * @return Locale specific alt text.
   */
  public static String getSearchAltText(boolean populated, Locale locale)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
                                    PolicyJspMsg.class.getName(), locale);
    if(populated)
      return bundle.getString("NO_RESULTS_FOUND");
    else
      return bundle.getString("NO_SEARCH_CONDUCTED"); 
  }

  /**
   * This method is used to check whether any result records are retrieved for Advanced Search
   * @param request
   * @param numRowsRetrieved
   */
  public static void checkEmptyResults(HttpServletRequest request, int numRowsRetrieved)
    {
      // -1 is the caller's signal for an empty result; zero rows does not trigger the message.
      if (numRowsRetrieved == -1)
      {
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request) );
        Hashtable errors = new Hashtable();
        String titleText = rb.getString("TITLE_SEARCH"); 
        String mainText = rb.getString("MSG_NORESULTS");
        PolicyJspUtil.setMessageBox(titleText, mainText, request, MessageType.INFO);        
      }
    }  


  /**
   * Lazily reads the search row limit once and keeps it in a static shared by all requests.
   */
  private static int getMaxRowCnt(PageInfo pageInfo)
  {
    if (m_maxNumRows == -1)
    {
      int maxNumRows = SearchUtil.getMaxNumRows(pageInfo.getServletContext());
      // Post-decrement assigns the unreduced value; the decrement only changes the local copy. The
      // result is cached for the life of the class, so later changes to the context's setting are
      // not seen. If the context yields -1, it is fetched again on every call.
      m_maxNumRows = maxNumRows--;
    }

    return m_maxNumRows;
  }
  
  /**
   * This method is used to check whether result Maximum limit is exceeded.
   * @param pageInfo
   * @param numRowsRetrieved
   * @return
   */
  public static boolean checkExceededMaxRows(PageInfo pageInfo, int numRowsRetrieved)
    {
      boolean isExceeded = false;
      int maxNumRows = getMaxRowCnt(pageInfo);

      // Equal counts also count as exceeded, so a search returning exactly the limit still shows
      // the max-rows notice.
      if (numRowsRetrieved >= maxNumRows )
      {
        HttpServletRequest request = pageInfo.getServletRequest(); 
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request) );
        isExceeded = true;
        
        String titleText = rb.getString("MAX_ROWS"); 
        String mainText = SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(), request, null);
        Hashtable errors = new Hashtable();
        PolicyJspUtil.setMessageBox(titleText, mainText, request, MessageType.INFO);

      }
      return isExceeded;
    }

  /**
   * Places a message box onto a JSP page.
   * @param errors
   * @param request
   */
  public static void setInlineMessage(Hashtable errors, HttpServletRequest request)
    {
        // A null or empty table does nothing. A "type" entry switches to an info box and is
        // removed first so it is not shown as a message.
        if(!(errors == null || errors.isEmpty()))
        {
          String type = (String) errors.get("type");

          if (type == null)
            setErrorMessage(errors, request);
          else
          {
            errors.remove("type");
            setMessageBox(errors, request, MessageType.INFO);
          }
        }
    }

  /**
   * Sets the Error Message box on the page using the error message passed.
   * @param titleText
   * @param mainText
   * @param request
   */
  public static void setErrorMessage(String titleText, String mainText, HttpServletRequest request)
  {
    setMessageBox(titleText, mainText, request, MessageType.ERROR);
  }

  /**
   * Sets the Message box on the page using the message type passed.
   * @param titleText
   * @param mainText
   * @param request
   * @param msgType
   */
  public static void setMessageBox(String titleText, String mainText, HttpServletRequest request, 
                                   String msgType)
  {
     Hashtable hshTable = new Hashtable();
     if (titleText != null)
      hshTable.put("titleText", titleText);

     if (mainText != null)
      hshTable.put("mainText", mainText);

     setMessageBox(hshTable, request, msgType);
  }


  /**
   * Sets the Error Message box on the page using the errors passed.
   * @param errors
   * @param request
   */
  public static void setErrorMessage(Hashtable errors, HttpServletRequest request)
  {
    setMessageBox(errors, request, MessageType.ERROR);
  }

  /**
   * Sets the Message box on the page using the errors passed.
   * setErrorMessage methods hard code MessageType.ERROR.  This method
   * is intended to support broader usage.
   * @param errors
   * @param request
   * @param msgType
   */
  public static void setMessageBox(Hashtable errors, HttpServletRequest request, String msgType)
  {
    // Support different message box types.
    request.setAttribute("msgType", msgType);

    EcmUtil.addErrorsToRequest(request, errors);
  }

  
    public static void preserveSimpleAdvancedTargetName(SearchBean sb, String event)
    {
        String targetName = sb.getFilterValue( "LBL_TARGETNAME" );
        String targetName2 =  sb.getFilterValue( "TARGETNAME2" );
        // If user switch to different view, set the target name accordingly.        
        if (event.equals( "SCPESI" )) {
            sb.setFilterValue( "LBL_TARGETNAME", targetName2); 
        } else if (event.equals( "SCPEA" )) {
            sb.setFilterValue( "TARGETNAME2", targetName); 
        }        
    }
    
    /**
     * Throws NumberFormatException for a non-blank value that is not a number; the untrimmed value
     * is returned.
     */
    public static String getNumericFilterValue(SearchBean sb, String filterId) throws NumberFormatException
    {
        String value = null;
        Filter f = sb.getDescriptor().getFilter(filterId);
        if ( ( f != null ) && ( sb.filterIsActive( f ) ) ) {
            value = f.getValue(sb);
            if(value != null && value.trim().length() > 0)
                Float.parseFloat(value.trim()); //validate the value of numeric filter
        }
        return value;
    }    
    
    public static String getStringFilterValue(SearchBean sb, String filterId)
    { 
        String value = null;
        Filter f = sb.getDescriptor().getFilter(filterId);
        if ( ( f != null ) && ( sb.filterIsActive( f ) ) ) {
            value = f.getValue(sb);
        }
        return value;
    }

    
  /**
   * Build The URL Map .
   */
  public static HashMap getPolicyURLMap(String targetName, String targetType, String severityLevel, boolean parentPlusMembersCount)
  {
    HashMap urlMap = new HashMap();

    // Append name of parent here.
    if(parentPlusMembersCount)
    {
      urlMap.put("groupName", targetName);
    }
    else
    {
      urlMap.put("target", targetName);
      urlMap.put("type", targetType);
    }
    if(severityLevel != null)
      urlMap.put("severityType", severityLevel);

    return urlMap;
  }

  
  /**
   * Build The URL Map, treating groups, systems and rac_database targets
   * as parents.
   */
  public static HashMap getPolicyURLMap(HttpServletRequest request, String targetName, String targetType, String severityLevel)
  {
     
     // targetType must not be null. Groups, systems and RAC databases are keyed by groupName so
     // members are counted too.
     boolean parentPlusMembersCount = TargetUtil.isGroup( request, targetType )
              || TargetUtil.isSystem( request, targetType )
              || (targetType.equalsIgnoreCase( "rac_database" ));
    return getPolicyURLMap(targetName, targetType , severityLevel,parentPlusMembersCount );
        
  }



  /**
   * Construct violations url.
   * @param request
   * @param context
   * @param targetName
   * @param targetType
   * @param severityLevel
   * @param parentPlusMembersCount
   * @return
   */
  public static String getPolicyViolUrl(HttpServletRequest request, ServletContext context, 
                                 String targetName, String targetType, String severityLevel, 
                                 boolean parentPlusMembersCount)
  {
    HashMap props = new HashMap();
    if(parentPlusMembersCount)
    {
      props.put("groupName", targetName);
    }
    else
    {
      props.put("target", targetName);
      props.put("type", targetType);
    }
    if(severityLevel != null)
      props.put("severityType", severityLevel);

    IntegrationManager im = IntegrationManager.getInstance(context);
    // Assumes a generator is registered for POLICY_VIOLATIONS; a null one would throw.
    URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");

    StringBuffer url = new StringBuffer(200);
    url.append(ug.getURL(context, request, props));
    // The generator's URL is assumed to already hold a query string, since "&" is appended
    // directly.
    url.append( "&event=" );
    url.append( "doSearch" );

    return url.toString();
  }

  public static String getPolicyViolUrl(HttpServletRequest request, ServletContext context, 
                                 String targetName, String targetType, String severityLevel)
  {
    boolean parentPlusMembersCount = TargetUtil.isGroup( request, targetType )
              || TargetUtil.isSystem( request, targetType )
              || (targetType.equalsIgnoreCase( "rac_database" ));
    return getPolicyViolUrl(request, context, targetName, targetType, severityLevel, parentPlusMembersCount);
  }

  /**
   * Remove parameter from a query string.
   * @param queryString The HTTP query string.
   * @param paramName The name of the parameter to remove.
   * @return The new query string with the given parameter removed.
   */
  public static String removeQueryParam(String queryString, String paramName)
  {
    // queryString must not be null. Only the first occurrence of the parameter is removed.
    String qsNew = queryString;
    
    // Search for '&<paramName>=' in string.  Find location of '&', unless
    // parameter name is the first in the string, then assume location 0
    // for the '&'.
    int paramIndex = qsNew.indexOf("&" + paramName + "=");
    // A match at index 0 is only accepted without the leading '&'; a later match always needs the
    // '&' so that a name that merely ends in paramName is not removed.
    if ( -1 == paramIndex )
      paramIndex = qsNew.startsWith(paramName + "=") ? 0 : -1;

    if ( -1 != paramIndex )
    {
      // Param found in query string.  Find length of param value.
      String part1 = qsNew.substring(0, paramIndex);
      String part2 = qsNew.substring(paramIndex);
      // Scan from offset 1 so the leading '&' of the matched "&name=" is skipped; paramEnd is then
      // relative to part2 minus its first char. Example: "a=1&b=2&c=3" with "b" gives part1 "a=1",
      // part2 "&b=2&c=3", paramEnd 3, leaving part2 "&c=3".
      int paramEnd = part2.substring(1).indexOf("&");
      // Parameter is last in the string, so its value runs to the end.
      if ( -1 == paramEnd )
        paramEnd = part2.substring(1).length();

      // If part1 is length 0, need to drop leading '&' in part2.
      part2 = part2.substring(paramEnd + 1);
      // When the parameter was first (index 0) the remainder starts with '&', which is dropped.
      // Example: "b=2&c=3" with "b" yields "c=3"; "b=2" alone yields "". A parameter whose name
      // only ends with paramName is not matched at index 0 unless the whole string starts with it.
      qsNew = part1 + ((0 == paramIndex && 0 < part2.length()) ? part2.substring(1) : part2);
    }

    return qsNew;
  }
  
  /**
   * Returns " " instead of "" for locales without a country so the value matches COUNTRY_CODE
   * columns that store a blank. locale must not be null.
   */
  public static String getCountry(Locale locale)
  {
     String country = locale.getCountry();
     if ("".equals(country))
       country = " ";
     
     return country;
  }
  

  public static String getLocaleDateTip(HttpServletRequest request)
    { 
      String retTip = "";
      String tip = null;
      // Parsed as an English short date and reformatted in the client locale to show the expected
      // format.
      String  defDateStr = "12/15/02";


      Locale locale = NLSUtil.getClientLocale(request, 2);
      
      tip = oracle.sysman.eml.ecm.ui.EcmUIUtil.getResourceString(request,
                                                              "oracle.sysman.resources.eml.ecm.sc.SearchMsg",
                                                              "DEFAULT_TIP", null);
      
      // Any failure, including a null tip, leaves the tip as "".
      try
      {
        Date defDate = toShortDate(defDateStr, Locale.ENGLISH);
        String transDate = DateFormat.getDateInstance(DateFormat.SHORT, locale).format(defDate);
        retTip = MessageFormat.format(tip, new Object[]
             {transDate});
      }
      catch (Exception e)
      {  
      }

      return retTip;
    }

    
    //generic method
    public static Date toShortDate(String arg, Locale locale)
    {
      // Returns the current time, not null, when input is empty or unparseable.
      Date dateObj = new Date();                                
      if ((arg != null) && (arg.length() > 0))
        {
          try
          {
            DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT,locale);
            dateObj = client_df.parse(arg);
          }
          catch (Exception e)
          {             
          }
      }
      return dateObj;
    }  


  public static PageForward getCacheExpiredPage(HttpServletRequest request)
  {
    // Uses the raw request locale, unlike the other methods that use NLSUtil.
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), request.getLocale());
    Hashtable errorTable = new Hashtable();
    errorTable.put("titleText", rb.getString("ERROR"));
    errorTable.put("mainText", rb.getString("PAGE_EXPIRED"));
    request.setAttribute("errorTable", errorTable);
    return new PageForward("error.jsp", false);
  }

  /**
   * Encode value for use as path info string of URL.
   */
  public static String encodePageProperty(String value, boolean isUrlForJsp)
  {
     // JSP URLs get plain UTF-8 URL encoding; others use the page property encoding.
     if (value == null)
         return null;

     // If url is for a JSP, encode the string using utf-8 encoding.
     if ( isUrlForJsp )
         return URLUtil.encode(value, "UTF-8");

     StringBuffer encodedValue = new StringBuffer();
     PageUtil._appendPagePropertyEncodedForm(encodedValue, value, true);
     return PageUtil.__encodePathInfoWorkaround(encodedValue.toString());
  }


  /**
   * Method which redirects to Policy Violations.
   * @param request
   * @return
   */
  public static String getTabViolationsDest(HttpServletRequest request)
    {
      HashMap props = new HashMap();
      String pageName = "ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7";

      String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName), null,null);
      return redirectURL;
    }
    
    /**
     * Method which redirects to Policy Associations.
     * @param request
     * @return
     */
    public static String getTabAssociationsDest(HttpServletRequest request)
      {
        HashMap props = new HashMap();
        String pageName = "ecm/policy/policyAssociations";
    
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName), props,null);
        return redirectURL;
      }

    /**
     * Method which redirects to Policy Library.
     * @param request
     * @return
     */
    public static String getTabLibraryDest(HttpServletRequest request)
      {
        HashMap props = new HashMap();
        String pageName = "ecm/policy/policyRuleLibrary?event=doSearch";
    
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),props,null);
        return redirectURL;
      }

    /**
     * Method which redirects to Policy Errors.
     * @param request
     * @return
     */
    public static String getTabErrorsDest(HttpServletRequest request)
      {
        HashMap props = new HashMap();
        String pageName = "ecm/policy/policyErrors?event=doSearch";
    
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),props,null);
        return redirectURL;
      }    

}
