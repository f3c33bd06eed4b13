/*
 * Builds the page data for the user-defined metric launcher and viewer, checks what the user
 * submits, and registers the metric with the target's agent through EMDClient and with the
 * repository. The steps share state through servlet request attributes. getUserDefinedMetricData,
 * which loads a stored metric, and handleOk, which reads the form, both write the same set of
 * attributes. setData, getErrors and registerMetricWithEMD read them back. On submit, handleOk
 * calls getErrors, which either returns the launcher in an error or test mode or calls
 * registerMetricWithEMD. Database targets (DB_TYPE and rac_database) take a SQL path with one- or
 * two-column results, and every other target type takes a command path with OS credentials.
 */
package oracle.sysman.eml.mntr.metrics;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.creds.CollectionCredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.DaySchedule;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MonthSchedule;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Scheduleable;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.dtd.WeekSchedule;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Every member is static and the class keeps no instance state. Page handlers pass data to one
 * another only through request attributes, page properties and the session cache.
 */
public class UserDefinedMetricLauncherDataObject implements Constants
{
  // list of option count defaults

  private static String DEFAULT_METRIC_TYPE = "NUMBER";
  /**
   * Defaults used when a form field or a stored metric gives no value. The strings equal the
   * option values the launcher posts back, such as "intervalType" and "intervalMinutes", so they
   * can be compared with submitted values directly.
   */
  private static String DEFAULT_OPERATOR = "EQ";
  private static String DEFAULT_OCCURRENCES = "1";
  private static String DEFAULT_SCRIPT_ERROR = "scriptErrorWarning";
  private static String DEFAULT_REGISTRATION_TYPE = "immediateType";
  private static String DEFAULT_HOURS = "12";
  private static String DEFAULT_MINUTES = "00";
  private static String DEFAULT_AM_PM = "am";
  private static String DEFAULT_FREQUENCY_TYPE = "intervalType";
  private static String DEFAULT_INTERVAL = "15";
  /**
   * Lower bound in minutes for interval schedules. getErrors parses it and flags any minute
   * interval below 5; it checks no lower bound for hour intervals.
   */
  private static String MINIMUM_INTERVAL = "5";
  private static String DEFAULT_INTERVAL_UNIT = "intervalMinutes";

  // list of reserved booleans

  private static String TRUE_VALUE = "true";
  /**
   * Flags are kept as the text "true" and "false" rather than Boolean objects, both in the
   * DictionaryData handed to the page and in most request attributes compared here.
   */
  private static String FALSE_VALUE = "false";

  // frequently used strings...

  private static String SQL_UDM = "SQLUDM";
  /**
   * Metric collection names for database targets. SQL_UDM is the one-column form, and SQL_UDM_NUM
   * and SQL_UDM_STR are the two-column forms with numeric or string values. NOT_DEFINED is written
   * in place of a blank threshold at registration and shown as blank again on load.
   */
  private static String SQL_UDM_NUM = "SQLUDMNUM";
  private static String SQL_UDM_STR = "SQLUDMSTR";
  private static String NOT_DEFINED = "NotDefined";

  // list of script cardinalities

  private static String ONE_COL = "1col";
  /**
   * Cardinality values posted by the selectCardinality control. evaluateScriptForCardinality
   * compares the same literal texts "1col" and "2col".
   */
  private static String TWO_COL = "2col";

  // list of database target types

  private static String DB_TYPE = "oracle_database";

  /**
   * Shared log4j category. Most methods guard debug output with isDebugEnabled so that message
   * strings are not built when debug logging is off.
   */
  private static final Category   m_log   = Category.getInstance(UserDefinedMetricLauncherDataObject.class);

  //
  // start TNS descriptor fragment for direct DB access
  private static final String TNS_DESC_NO_OH = "(DESCRIPTION="
      + "(ADDRESS_LIST = "
      + "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))"
      + ")"
      + "(CONNECT_DATA=(SID={2})(SERVER=DEDICATED)))";

  // end TNS descriptor fragment

  // SQL for getting CMS property values for a target

      public static final String TNS_TARGET_PROP_SQL = "select prop.property_name,"
        + " prop.property_value from mgmt_target_properties prop,"
        + " mgmt_targets tgt"
        + " where "
        + " tgt.target_name = ? and tgt.target_type = ?"
        +" and  tgt.target_guid = prop.target_guid"
        + " and  prop.property_name in ('MachineName','Port','SID')";

  /**
   * Lists the member targets of a composite target. It binds the composite name first, then the
   * composite type.
   */
  public static final String COMP_TARGET_SQL = "select member_target_name,"
        + " member_target_type from mgmt_target_memberships"
        + " where composite_target_name = ?"
        + " and composite_target_type = ?";

      /**
       * Returns every property name and value of one target, joined through target_guid. It binds
       * the target name first, then the type. Unlike TNS_TARGET_PROP_SQL it applies no filter on
       * the property name.
       */
      public static final String TARGET_PROP_SQL =
        "select prop.property_name, prop.property_value from"
        +" mgmt_target_properties prop, mgmt_targets tgt"
        +" where tgt.target_name =? and tgt.target_type=?"
        +" and tgt.target_guid=prop.target_guid";

  /**
   * Return codes of checkThresholdString. getErrors maps each negative code to its own warning or
   * critical flag, except OPERATOR_ERROR, which sets the shared operatorMismatch flag.
   */
  private static final int SINGLE_VALUE_ERROR = -1;
  private static final int KEYSTRING_FORMAT_ERROR = -2;
  private static final int VALUE_TYPE_ERROR = -3;
  private static final int OPERATOR_ERROR = -4;
  private static final int NO_ERROR = 0;

  /**
   * Nothing to set up, because every member is static.
   */
  public UserDefinedMetricLauncherDataObject() 
  {
  }

  /**
   * Page-load handler. It checks that the page carries the mode, target and type properties. If
   * any check fails it returns an error page built from the collected messages; otherwise it
   * re-renders the same page. The help topic is set after that choice, so it is set on both paths.
   */
  public static EventResult doLoad(
      BajaContext context,
      Page page,
      PageEvent event)
      throws Throwable {
      EventResult result = null;
      String[] params = null;

      // PageUtil.checkParams validates these three page properties and adds a message to msgData
      // for each one that fails.
      params = new String[]{"mode", "target", "type"};

      MessageData msgData = new MessageData();
      boolean error = PageUtil.checkParams(page, params, msgData);

      if (error) {
          m_log.error("Error occured in initial message page property validation ");
          Page errorPage = new Page("error");
          UIEventResult errResult = new UIEventResult(errorPage);
          errResult.setDataProvider(msgData.toDataProvider());
          result = errResult;

      } else {
          if (m_log.isDebugEnabled()) {
              m_log.debug("No error occured in initial message page property validation");
          }
          result = new EventResult(page);
      }

      // set help topic based on target type
      HttpServletRequest request = context.getServletRequest();
      String targetType = page.getProperty("type");
  
      // Both DB_TYPE and rac_database targets get the SQL help topic. Every other type, host
      // included, gets the command topic.
      if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
      {
        Help.setHelpTopic(request, "udm_cs_metric_sql");
      }
      else
      {
        Help.setHelpTopic(request, "udm_cs_metric");
      }

      return result;
  }

  /**
  * getUserDefinedMetricLauncherData - gets the UI-only data to populate the User Defined Metric Launcher
  *
  * @param context  - the rendering context for use with Baja
  * @param namespaceURI  - the namespace for use with Baja
  * @param name - the name parameter for use with Baja
  * @return The UI-only data as a DictionaryData object
  */

  public static DataObject getUserDefinedMetricLauncherData(RenderingContext context,
                                                      String namespaceURI,
                                                      String name)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getUserDefinedMetricLauncherData(): IN");

    String targetName = "";
    String targetType = "";
    String mode = "";
    Page page = BajaRenderingContext.getPage(context);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    String restrictedMode = "";
    String cancelButtonDestination = "";

    // The target, type and mode page properties drive the whole render. The helpers that only
    // receive the BajaContext read them from request attributes set below.
    targetName = page.getProperty("target");
    targetType = page.getProperty("type");
    mode = page.getProperty("mode");

    // check to see if you have to display the launcher in restricted mode
    restrictedMode = page.getProperty("restricted");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("targetName=" + targetName);
      m_log.debug("targetType=" + targetType);
      m_log.debug("LAUNCHER MODE IS : " + mode);
    }
    // The restricted property goes to the page as read. Only the exact text "true" selects the
    // restricted branch below.
    data.put("restricted",restrictedMode);
    data.put("targetType",targetType);
    
    // modifiedTargetType reduces DB_TYPE and rac_database to "database" so the page can treat both
    // alike. Other types pass through unchanged.
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      data.put("modifiedTargetType","database");
    }
    else
    {
      data.put("modifiedTargetType",targetType);
    }

    // These attributes are the shared channel to setData, getRestrictedModeData and
    // getButtonDestination, so they must be set before either branch below runs. The "page"
    // attribute lets setData read page properties without a Page argument.
    request.setAttribute("targetName",targetName);
    request.setAttribute("targetType",targetType);
    request.setAttribute("mode", mode);
    request.setAttribute("page", page);

    // if need to display in restricted mode - set the button bar type to "restricted" otherwise to the target type

    if (restrictedMode.equals(TRUE_VALUE))
    {
      // Restricted mode shows only an information message and an OK button. setData is not called
      // on this path, so no form field gets a value.
      data.put("buttonBarType","restricted");
      getRestrictedModeData(bajaContext, page, data);
    }
    else
    {
      // set to database target type for both database and RAC types
      if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
      {
        data.put("buttonBarType","database");
      }
      else
      {
        data.put("buttonBarType",targetType);
      }
      // The cancel link leads to the monitoring/userDefinedMetrics page for this target.
      // getButtonDestination builds it from the attributes set above.
      cancelButtonDestination = getButtonDestination(bajaContext);
      data.put("cancelButtonDestination",cancelButtonDestination);
      data.put("required","uiOnly");
      // setData receives the raw mode from the page, for example create, createLike, edit, or an
      // error mode such as editError set by getErrors.
      setData(bajaContext, data, mode);
    }
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getUserDefinedMetricLauncherData(): OUT");

    // The steps below run on both branches. They work out a short time-zone label for the
    // start-time fields from the user's time-zone region, and fall back to the server's default
    // zone when no region is set.
    Locale locale = NLSUtil.getClientLocale(request);
    String tzRegion = UserMntrUtil.getTZRegion(context);

    TimeZone zone = null;
    if (tzRegion == null || tzRegion.length() < 1)
    {
      zone = TimeZone.getDefault();
    }
    else
      zone = TimeZone.getTimeZone(tzRegion);

    // An unrecognised region ID gives GMT from TimeZone.getTimeZone, not the server default, so
    // this fallback applies only if the lookup yields null.
    if (zone == null)
        zone = TimeZone.getDefault();

    // The label uses the daylight-saving variant only when the current instant falls in daylight
    // time in that zone, and it is localised to the client locale. TimeZone.SHORT selects the
    // abbreviated form.
    String zoneStr = zone.getDisplayName(zone.inDaylightTime(new Date()), TimeZone.SHORT, locale);

    // The label is added last, so it is present for both the restricted and the normal page.
    data.put("zoneStr",zoneStr);
    return data;
  }

  /**
  * getUserDefinedMetricViewerData - gets the Data Object for use by the User Defined Metric Viewer page
  *
  * @param context  - the rendering context for use with Baja
  * @param namespaceURI  - the namespace for use with Baja
  * @param name - the name parameter for use with Baja
  * @return The UI-only data
  */

  public static DataObject getUserDefinedMetricViewerData(RenderingContext context,
                                                      String namespaceURI,
                                                      String name)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getUserDefinedMetricViewerData(): IN");
    // The viewer always renders in "view" mode. setData loads the stored metric through
    // getUserDefinedMetricData, which also leaves startTime and completeDate in the request for
    // the date label below.
    Page page = BajaRenderingContext.getPage(context);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    String okButtonDestination = "";

    // The metric property names the stored metric to show. It is stored as the metricName
    // attribute before setData runs, and setData reads it from the page again in view mode.
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");

    request.setAttribute("targetName",targetName);
    request.setAttribute("targetType",targetType);
    request.setAttribute("metricName",metricName);
    request.setAttribute("page", page);

    // The viewer gets the same targetType and modifiedTargetType keys as the launcher, so both
    // pages can share layout logic keyed on them.
    data.put("targetType",targetType);
    
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      data.put("modifiedTargetType","database");
    }
    else
    {
      data.put("modifiedTargetType",targetType);
    }
    
    setData(bajaContext, data, "view");

    // Title and header are set twice for the viewer, once inside setData and again here with the
    // same arguments; the second call writes the same keys with the same values.
    setPageTitleAndHeader(bajaContext, request, data, metricName, "view", targetName, targetType);

    // The viewer's OK button leads back to the metric list for this target.
    okButtonDestination = getButtonDestination(bajaContext);
    data.put("okButtonDestination", okButtonDestination);
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getUserDefinedMetricViewerData(): OUT");
    
    // startTime is non-empty only when the stored metric has a start date. In that case
    // getUserDefinedMetricData also stored completeDate, the parsed date and time, which is
    // formatted here in the client locale and the user's time-zone region.
    String startTime = (String)request.getAttribute("startTime");
    if (startTime != null && startTime.length() > 0)
    {
      Date d = (Date)request.getAttribute("completeDate");
      
      Locale locale = NLSUtil.getClientLocale(request);
      String tzRegion = UserMntrUtil.getTZRegion(context);
    
      data.put("startTime", NLSUtil.getFormattedDateWithTZ(locale, d, tzRegion));
    }
    return data;
  }

  /**
   * Fills the restricted-mode page with a single information message: either the user lacks
   * privileges on the target or, for a privileged user, the host is down. It reads target, type
   * and mode from request attributes, so getUserDefinedMetricLauncherData must set them first. It
   * then adds the title, header and OK destination.
   */
  public static void getRestrictedModeData(BajaContext bajaContext, Page page, DictionaryData data)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getRestrictedModeData(): IN");
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    String mode = (String)request.getAttribute("mode");
    // metricName is normally absent from the request here. For every mode except create, it is
    // replaced by the page's metric property below.
    String metricName = (String)request.getAttribute("metricName");
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String authorizedUser = FALSE_VALUE;
    String statusCode = "";
    String operation = "";
    String message = "";
    String okButtonDestination = "";

    if ( !mode.equals( "create" ) )
      metricName = page.getProperty("metric");

    // authorizedUser comes from the page. A value other than "true" or "false" leaves the message
    // empty, as does a privileged user whose hostStatus is not "hostDown".
    authorizedUser = page.getProperty("authorizedUser");
    if (m_log.isDebugEnabled()) m_log.debug("authorizedUser = " + authorizedUser);

    // operation names the action inside the message. create needs none, because its messages take
    // only the target name, and any other unlisted mode leaves it empty.
    if (mode.equals("createLike")) operation = mrb.getString("CREATE_LIKE");
    else if (mode.equals("edit")) operation = mrb.getString("EDIT");
    else if (mode.equals("delete")) operation = mrb.getString("DELETE");

    if (authorizedUser.equals(FALSE_VALUE))
    {
      if (mode.equals("create"))
      {
        // The create message takes only the target name, because there is no metric name yet.
        message = MessageFormat.format(mrb.getString("PRIVILEGES_CREATE_INFORMATION_MESSAGE"), targetName);
      }
      else
      {
        // The argument order here is target, operation, metric. The host-down message below uses a
        // different order.
        message = MessageFormat.format(mrb.getString("PRIVILEGES_INFORMATION_MESSAGE_CONFIRM"), targetName, operation, metricName);
      }
    }
    else if (authorizedUser.equals(TRUE_VALUE))
    {
      statusCode = page.getProperty("hostStatus");

      if (m_log.isDebugEnabled()) m_log.debug("status code = " + statusCode);
      if (statusCode.equals("hostDown"))
      {
        if (mode.equals("create"))
        {
          message = MessageFormat.format(mrb.getString("HOST_DOWN_CREATE_INFORMATION_MESSAGE"), targetName);
        }
        else
        {
          // The argument order here is operation, metric, target, unlike the privilege message
          // above. The order must follow the placeholders in each resource string.
          message = MessageFormat.format(mrb.getString("HOST_DOWN_INFORMATION_MESSAGE_CONFIRM"), operation, metricName, targetName);
        }
      }
    }

    // The message is always added, even when it is empty, so the page's information region always
    // has a value to bind.
    data.put("informationMessage",message);

    // A restricted page still gets the full title and breadcrumb keys, using the metric name found
    // above.
    setPageTitleAndHeader(bajaContext, request, data, metricName, mode, targetName, targetType);

    okButtonDestination = getButtonDestination(bajaContext);
    data.put("okButtonDestination", okButtonDestination);

    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getRestrictedModeData(): OUT");
  }

  /**
   * Fills the launcher or viewer DictionaryData for the given mode. Plain create writes defaults.
   * Every other mode loads or restores the metric's settings from request attributes and copies
   * them into UI keys such as selection flags and choice lists. Those attributes are set either by
   * getUserDefinedMetricData, called here for stored metrics, or by handleOk before a test or
   * error round trip. The method also asks the agent for its version to choose which controls to
   * show and, for a database test, runs the SQL through the agent and shows up to ten result rows.
   */
  private static void setData(BajaContext bajaContext, DictionaryData data, String mode)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.setData(): IN");
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    Page page = (Page)request.getAttribute("page");
    String metricName = (String)request.getAttribute("metricName");
    // instProps lists the target's instance properties that are offered as script-argument
    // placeholders. It may be null, in which case getAvailableProperties offers only its fixed
    // entries.
    Vector instProps = (Vector)request.getAttribute("instProps");
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    // In this method the session cache is used only to remember the source metric's name in
    // createLike mode, for setPageTitleAndHeader.
    CacheManager cacheMgr =  (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession();

    // Form fields start enabled. The edit and editError branches further down set disabled to
    // true.
    data.put ("disabled", FALSE_VALUE);

    // The EMD URL is looked up once per request and kept as the emd attribute. Later helpers such
    // as getUserDefinedMetricData, getErrors, isDuplicate and registerMetricWithEMD reuse it
    // instead of locating it again.
    String emd = (String) request.getAttribute ("emd");
    if (emd == null)
    {
      emd = EMDLocator.locateEMD (bajaContext, targetName, targetType);
      request.setAttribute ("emd", emd);
    }
    // The agent version, target metadata and test queries in this method all go through this
    // client.
    EMDClient emdClient = EMDClient.createRemoteEMDClient (emd);

    if (m_log.isDebugEnabled() ) m_log.debug("Using EMD: " + emd);

    // hide the collection status radio buttons for agents older than 10.2

    String hideCollectionStatus = FALSE_VALUE;
    boolean pre102 = false;

    try
    {
      String version = emdClient.getAgentVersion();
      if (version.indexOf("4") == 0 || version.indexOf("10.0") == 0 || version.indexOf("10.1") == 0)
      {
        hideCollectionStatus = TRUE_VALUE;
        pre102 = true;
      }
    }
    catch ( Exception exp )
    {
        m_log.error(exp);
    }
    
    if (pre102)
    {
      data.put("pre102", TRUE_VALUE);
    }
    else
    {
      data.put("pre102", FALSE_VALUE);
    }

    // hideCollectionStatus and pre102 carry the same decision under two page keys.
    data.put("hideCollectionStatus", hideCollectionStatus);

    // okDisabled starts as "true" and is cleared only after a database test query returns rows
    // without an error.
    boolean isErrorMode = false;
    data.put("okDisabled", "true");

    // Error modes are the launcher re-rendered by getErrors after validation failed. Their values
    // come from the attributes handleOk stored in the same request, and displayErrors adds the
    // messages.
    if ( mode.equals("createError") || mode.equals("createLikeError") || mode.equals("editError") )
    {
      isErrorMode = true;
    }

    boolean isTestMode = false;
    // handleOk sets isTest to "true" only when the Test button was pressed. During an error round
    // trip the flag is not copied into the page data, so no test table is shown.
    String isTest = (String)request.getAttribute("isTest");
    if (isTest != null && isTest.equals(TRUE_VALUE))
    {
      if ( !isErrorMode )
        data.put("isTest",isTest);
      isTestMode = true;
    }

    // For createLike, the source metric's name is cached for 20 minutes (20*60*1000 = 1,200,000
    // ms). setPageTitleAndHeader can then still name it after test or error reloads, when the
    // page's metric property holds the new name instead.
    if (mode.equals("createLike") && !isTestMode && !isErrorMode)
    {
      String originalMetric = page.getProperty("metric");
      cacheMgr.setCachedObject(session, "originalMetric", originalMetric, 20*60*1000L);
    }

    // The script tips state the same 4000-character limit that getErrors applies to the script
    // text. View mode gets no tip.
    if (mode.equals("create") || isTestMode || isErrorMode || mode.equals("createLike") || mode.equals("edit"))
    {
      if ( targetType.equals("host") )
      {
        // Host targets get the command tip. Database targets get the SQL tip. Other target types
        // get neither.
        String commandLineTip = MessageFormat.format(mrb.getString("SCRIPT_TIP"), new Integer(4000));
        data.put("commandLineTip", commandLineTip);
      }
      else if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
      {
        String sqlScriptTip = MessageFormat.format(mrb.getString("SQL_SCRIPT_TIP"), new Integer(4000));
        data.put("sqlScriptTip", sqlScriptTip);
      }
    }

    // Plain create: every field gets its default. Database targets also preselect a one-column
    // result; other targets have no cardinality choice.
    if ( mode.equals( "create" ) && !isTestMode )
    {
      data.put ("disabled", FALSE_VALUE);
      data.put("valueSelected",TRUE_VALUE);
      data.put("stringSelected",FALSE_VALUE);

      // databases default to a single-column result

      if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
      {
        data.put("twoColumnSelected", FALSE_VALUE);
        data.put("oneColumnSelected", TRUE_VALUE);
      }

      // With DEFAULT_OPERATOR the "=" entry is preselected.
      getOperatorChoices(data, DEFAULT_OPERATOR);
      data.put("occurrences",DEFAULT_OCCURRENCES);
      data.put("scriptErrorWarningSelected", TRUE_VALUE);
      data.put("scriptErrorCriticalSelected", FALSE_VALUE);
      // The default alert text is formatted with the literal tokens %Key% and %value% as its
      // arguments, so those tokens appear in the message for later substitution.
      data.put("alertMessage", MessageFormat.format(mrb.getString("UDM_ALERT_MESSAGE"), "%Key%", "%value%"));

      // grayResponse is "true" for users that LoginUtil does not report as privileged. The page
      // uses it for the response-action field.
      if (LoginUtil.isUserPrivileged(request))
      {
         data.put("grayResponse", FALSE_VALUE);
      }
      else
      {
         data.put("grayResponse", TRUE_VALUE);
      }


      if ( m_log.isDebugEnabled() ) m_log.debug("Using EMD: " + emd);

      // version40 becomes "true" only for agents whose version starts with "4.0". It controls the
      // script-error-value field, its rule in getErrors and its ErrorData entry in displayErrors.
      String version40 = FALSE_VALUE;
      try
      {
        // The target metadata supplies the instance properties for the placeholder list. If the
        // call fails, instProps keeps whatever the request held.
        TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);
        instProps = tm.getInstanceProperties();

        String version = emdClient.getAgentVersion();
        if (version.indexOf("4.0") == 0) version40 = TRUE_VALUE;
      }
      catch ( Exception exp )
      {
        m_log.error(exp);
      }
      data.put("version40", version40);

      // The date-format tip embeds an example date from MntrUtil.getStandardNLSDate for this
      // request.
      String exampleString = MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"), MntrUtil.getStandardNLSDate(request));
      data.put("dateFormat", exampleString);

      // The placeholder list is built from the instance properties just fetched, or from the fixed
      // entries only if the fetch failed.
      getAvailableProperties(data, instProps, mrb);
      data.put("collectionDisabled", "false");
      data.put("collectionEnabled","true");
      data.put("immediateSelected", TRUE_VALUE);
      data.put("startDateSelected", FALSE_VALUE);
      // The start-time choices default to 12:00 am, and the interval defaults to 15 minutes.
      getStartTimeChoices(data, DEFAULT_HOURS, DEFAULT_MINUTES, DEFAULT_AM_PM);
      data.put("intervalSelected", TRUE_VALUE);
      // The unit list preselects minutes to match DEFAULT_INTERVAL_UNIT.
      getIntervalUnitChoices(request,data, DEFAULT_INTERVAL_UNIT);
      data.put("interval", DEFAULT_INTERVAL);
      data.put("weeklySelected", FALSE_VALUE);
      data.put("monthlySelected", FALSE_VALUE);
    }
    else
    {
      // The stored-metric modes take the metric name from the page. create lands here only in test
      // mode, because plain create was handled above.
      if ( mode.equals( "createLike" ) || mode.equals( "edit" ) || mode.equals("view") || mode.equals("create"))
      {
        metricName = page.getProperty("metric");

        // The name is stored before getUserDefinedMetricData runs, because that method selects the
        // collection by the metricName attribute.
        request.setAttribute("metricName",metricName);

        if ( !isTestMode )
        {
          // In test mode the attributes already hold what the user typed, and loading the stored
          // metric would overwrite them. Otherwise the agent's copy fills every attribute that is
          // read below.
          getUserDefinedMetricData(bajaContext);
        }

        if ( mode.equals( "edit" ) )
          data.put ("disabled", TRUE_VALUE);
      }

      // displayErrors turns the tip attributes set by getErrors into error data. editError
      // disables the fields again and takes the name from the page, because an edit keeps the
      // metric's name fixed.
      if ( isErrorMode )
      {
        displayErrors(bajaContext, data);

        if ( mode.equals( "editError" ) )
        {
          data.put ("disabled", TRUE_VALUE);
          metricName = page.getProperty("metric");
          request.setAttribute("metricName",metricName);
        }
      }

      // In createLike outside a test, the name field stays empty so the user has to enter a new
      // name. All other cases show the name.
      if ( !mode.equals("createLike") || isTestMode )
        data.put("metricName",metricName);

      String userName = (String)request.getAttribute("userName");
      String userPassword = (String)request.getAttribute("userPassword");
      String script = (String)request.getAttribute("script");
      String scriptArguments = (String)request.getAttribute("scriptArguments");
      String metricType = (String)request.getAttribute("metricType");
      String dbUser = "";
      String dbPassword = "";
      String dbMonCreds = "false";
      String cardinality = ONE_COL;

      // For database targets, cardinality falls back to one column when the attribute is absent or
      // empty.
      if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
      {
        dbUser = (String)request.getAttribute("dbUser");
        dbPassword = (String)request.getAttribute("dbPassword");
        cardinality = (String)request.getAttribute("cardinality");
        if (cardinality == null || cardinality.length() == 0)
          cardinality = ONE_COL;
        // When dbMonCreds is "true", the database credential fields are shown blank below.
        dbMonCreds = (String)request.getAttribute("dbMonCreds");

        // A test runs the SQL through the agent with the typed credentials. At most ten rows come
        // back. intMap receives the total row count under rowCount, and errBuf receives any error
        // text.
        if ( isTestMode && !isErrorMode )
        {
          StringBuffer errBuf = new StringBuffer();
          HashMap intMap = new HashMap();
          // The NO_KEY label becomes the key column of a one-column result. Numbers are formatted
          // with the client locale's NumberFormat.
          List testTable = getResultsFromAgent( emdClient, targetName, targetType, script, metricName, dbUser, dbPassword, metricType, cardinality, errBuf, intMap, mrb.getString("NO_KEY"), NumberFormat.getNumberInstance(NLSUtil.getClientLocale(request)) );

          // A test succeeds only with rows and no error text. When exactly ten rows came back and
          // the total is above ten, a note gives the full count: with 25 rows the table shows 10
          // and FIRST_ROWS_SHOWN is formatted with 25. Only a successful test enables OK.
          if ( testTable != null && errBuf.length() == 0)
          {
            data.put("testTable", testTable);
            if ( testTable.size() == 10 && ((Integer)intMap.get("rowCount")).intValue() > 10 )
            {
              Integer rc = (Integer)intMap.get("rowCount");
              data.put("firstTen", "true");
              String tenMsg = MessageFormat.format(mrb.getString("FIRST_ROWS_SHOWN"), rc.toString());
              data.put("firstTenMsg", tenMsg);
            }

            data.put("okDisabled", "false");
            data.put("sqlError", "false");
          }
          else
          {
            // A null table with no message still counts as an SQL error and shows the generic
            // INVALID_SQL_MESSAGE text.
            if ( errBuf.length() > 0 )
            {
              data.put("sqlError", "true");
              data.put("sqlErrorMessage", errBuf.toString());
            }
            else
            {
              data.put("sqlError", "true");
              data.put("sqlErrorMessage", mrb.getString("INVALID_SQL_MESSAGE"));
            }
          }
        }
      }

      // Everything below reads the attributes stored by getUserDefinedMetricData or handleOk.
      // hasWarningThreshold and hasCriticalThreshold are cast to Boolean and unboxed without a
      // null check, so they must be present.
      String operator = (String)request.getAttribute("operator");
      String warningThreshold = (String)request.getAttribute("warningThreshold");
      boolean hasWarningThreshold = ((Boolean)request.getAttribute("hasWarningThreshold")).booleanValue();
      String criticalThreshold = (String)request.getAttribute("criticalThreshold");
      boolean hasCriticalThreshold = ((Boolean)request.getAttribute("hasCriticalThreshold")).booleanValue();
      String warningKeyString = (String)request.getAttribute("warningKeyString");
      String criticalKeyString = (String)request.getAttribute("criticalKeyString");
      String occurrences = (String)request.getAttribute("occurrences");
      String responseAction = (String)request.getAttribute("responseAction");
      String alertMessage = (String)request.getAttribute("alertMessage");
      String scriptError = (String)request.getAttribute("scriptError");
      String version40 = (String)request.getAttribute("version40");
      String collectionStatus = (String)request.getAttribute("collectionStatus");
      String registrationType = (String)request.getAttribute("registrationType");
      String startDate = (String)request.getAttribute("startDate");
      String startTime = (String)request.getAttribute("startTime");
      String hours = (String)request.getAttribute("hours");
      String minutes = (String)request.getAttribute("minutes");
      String ampm = (String)request.getAttribute("ampm");
      String frequencyType = (String)request.getAttribute("frequencyType");
      String intervalValue = (String)request.getAttribute("intervalValue");
      String intervalUnit = (String)request.getAttribute("intervalUnit");
      String mondayChecked = (String)request.getAttribute("mondayChecked");
      String tuesdayChecked = (String)request.getAttribute("tuesdayChecked");
      String wednesdayChecked = (String)request.getAttribute("wednesdayChecked");
      String thursdayChecked = (String)request.getAttribute("thursdayChecked");
      String fridayChecked = (String)request.getAttribute("fridayChecked");
      String saturdayChecked = (String)request.getAttribute("saturdayChecked");
      String sundayChecked = (String)request.getAttribute("sundayChecked");
      String daysOfWeek = (String)request.getAttribute("daysOfWeek");
      String daysOfMonth = (String)request.getAttribute("daysOfMonth");

      // The script and arguments are shown as stored. Arguments from a stored metric were already
      // turned from braced pairs into space-separated text by getUserDefinedMetricData.
      data.put("script", script);
      data.put("scriptArguments", scriptArguments);

      // The placeholder list is rebuilt from the instProps value read at the start of this method.
      getAvailableProperties(data, instProps, mrb);

      // How credentials are shown: blank for dbMonCreds, the typed values after a test, blank user
      // fields for createLike, and password fields empty outside view mode.
      if (dbMonCreds.equals("true"))
      {
        data.put("dbMonCreds", dbMonCreds);
        data.put("dbUser", "");
        data.put("dbPassword", "");
      }
      else if ( isTestMode )
      { // store the user and password values that were initially typed in
        data.put("dbUser", dbUser);
        data.put("dbPassword", dbPassword);
      }
      else
      {
        if (mode.equals("createLike"))
        {
          data.put("userName", "");
          data.put("dbUser", "");
        }
        else
        {
          data.put("userName", userName);
          data.put("dbUser", dbUser);
        }

        if ( mode.equals("view") )
        {
          // The mask is the same "******" text that handleOk treats as "keep the cached database
          // password".
          data.put("userPassword", "******");
          data.put("dbPassword", "******");
        }
        else
        {
          data.put("userPassword", "");
          data.put("dbPassword", "");
        }
      }

      // restore values from the request attributes

      if ( metricType.equals("NUMBER") )
      {
        // NUMBER selects the value radio button and the numeric column format. STRING selects the
        // string radio button and the text format.
        data.put("valueSelected",TRUE_VALUE);
        data.put("stringSelected",FALSE_VALUE);
        data.put("columnFormat", "numberFormat");
      }
      else if ( metricType.equals("STRING") )
      {
        data.put("valueSelected",FALSE_VALUE);
        data.put("stringSelected",TRUE_VALUE);
        data.put("columnFormat", "textFormat");
      }

      // metricType is passed as is. A type other than NUMBER or STRING leaves the selection flags
      // above unset.
      data.put("metricType",metricType);

      if (targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
      {
        // Two columns get the TWO_COLUMNS label. Any other value, including a blank one replaced
        // by one column above, is shown as a single value.
        if (cardinality.equals(TWO_COL))
        {
          data.put("twoColumnSelected", TRUE_VALUE);
          data.put("oneColumnSelected", FALSE_VALUE);
          data.put("cardinalityString", mrb.getString("TWO_COLUMNS"));
        }
        else
        {
          data.put("twoColumnSelected", FALSE_VALUE);
          data.put("oneColumnSelected", TRUE_VALUE);
          data.put("cardinalityString", mrb.getString("SINGLE_VALUE"));
        }
        // The raw cardinality is added too, so a test or error round trip posts the same choice
        // back.
        data.put("cardinality", cardinality);
      }

      // The operator list marks the stored operator as selected. View mode shows its symbol
      // instead: for example GE becomes ">=", while CONTAINS and MATCH stay as words.
      getOperatorChoices(data, operator);

      if ( mode.equals("view") )
        data.put("operator", getSymbol(operator));
      else
        data.put("operator", operator);

      // The NotDefined placeholder written at registration is shown as an empty field, and so is a
      // null threshold.
      if (warningThreshold != null && !warningThreshold.equals(NOT_DEFINED))
        data.put("warningThreshold", warningThreshold);
      else
        data.put("warningThreshold", "");

      if (criticalThreshold != null && !criticalThreshold.equals(NOT_DEFINED))
        data.put("criticalThreshold", criticalThreshold);
      else
        data.put("criticalThreshold", "");

      if ( warningKeyString == null ) warningKeyString = "";
      if ( criticalKeyString == null ) criticalKeyString = "";

      data.put("warningKeyString", warningKeyString);
      data.put("criticalKeyString", criticalKeyString);

      // Occurrences, response action and alert message are passed as stored, including null when
      // an attribute is absent.
      data.put("occurrences", occurrences);
      data.put("responseAction", responseAction);
      data.put("alertMessage", alertMessage);
      
      // The same privilege check as in create mode decides whether the response action can be
      // edited.
      if ( LoginUtil.isUserPrivileged(request) )
      {
        data.put("grayResponse", FALSE_VALUE);
      }
      else
      {
        data.put("grayResponse", TRUE_VALUE);
      }

      // scriptError is the value that getErrors requires to trip a threshold when version40 is
      // true.
      if ( scriptError == null )
        scriptError = "";

      data.put("scriptError", scriptError);
      data.put("version40", version40);

      // Collection is shown as enabled unless the status is exactly "disabled", so both null and
      // "enabled" give enabled.
      if ( collectionStatus == null )
      {
        data.put("collectionDisabled", "false");
        data.put("collectionEnabled","true");
      }
      else if ( collectionStatus.equals("disabled") )
      {
        data.put("collectionDisabled", "true");
        data.put("collectionEnabled","false");
      }
      else
      {
        data.put("collectionDisabled", "false");
        data.put("collectionEnabled","true");
      }

      String exampleString = MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"), MntrUtil.getStandardNLSDate(request));
      // The date tip is rebuilt here because this branch does not pass through the create-mode
      // code above.
      data.put("dateFormat", exampleString);

      // registrationType is used without a null check. Both handleOk and getUserDefinedMetricData
      // default it to immediateType.
      if ( registrationType.equals("immediateType") )
      {
        data.put("registrationType", "immediateType");
        data.put("immediateSelected", TRUE_VALUE);
        data.put("startDateSelected", FALSE_VALUE);
        // Immediate registration shows the 12:00 am default time, because no stored time applies.
        getStartTimeChoices(data, DEFAULT_HOURS, DEFAULT_MINUTES, DEFAULT_AM_PM);
      }
      else if ( registrationType.equals("startDateType") )
      {
        data.put("registrationType", "startDateType");
        data.put("immediateSelected", FALSE_VALUE);
        data.put("startDateSelected", TRUE_VALUE);
        data.put("startDate", startDate);
        data.put("startTime", startTime);
        // A start date restores the saved hours, minutes and am/pm into the choice lists.
        getStartTimeChoices(data, hours, minutes, ampm);
      }

      // frequencyType chooses which schedule panel is selected. For intervals the unit may be the
      // UI value or the agent's unit from a stored schedule, so minutes is recognised either by
      // the exact UI value or by a leading m, as in "Min". Anything else is labelled as hours.
      if ( frequencyType.equals("intervalType") )
      {
        data.put("intervalSelected", TRUE_VALUE);
        getIntervalUnitChoices(request, data, intervalUnit);
        data.put("weeklySelected", FALSE_VALUE);
        data.put("monthlySelected", FALSE_VALUE);
        data.put("frequencyType", "intervalType");
        // interval and intervalUnit are echoed so the fields post back the same values on the next
        // submit.
        data.put("interval", intervalValue);
        data.put("intervalUnit", intervalUnit);
        if (intervalUnit.toLowerCase().startsWith("m") || intervalUnit.equals("intervalMinutes"))
           data.put("intervalString", intervalValue + " " + mrb.getString("MINUTES"));
        else
           data.put("intervalString", intervalValue + " " + mrb.getString("HOURS"));

        if (m_log.isDebugEnabled()) m_log.debug("^^^^^^^ interval type ^^^^^");
      }

      else if ( frequencyType.equals("weeklyType") )
      {
        // No stored interval exists for this schedule type, so the unit list is built with the
        // default minutes unit.
        data.put("intervalSelected", FALSE_VALUE);
        getIntervalUnitChoices(request, data, DEFAULT_INTERVAL_UNIT);
        data.put("weeklySelected", TRUE_VALUE);
        data.put("monthlySelected", FALSE_VALUE);
        // The checkbox values are "true" or "false" when they come from handleOk, and "true" or ""
        // when they come from getUserDefinedMetricData.
        data.put("mondayCheckbox", mondayChecked);
        data.put("tuesdayCheckbox", tuesdayChecked);
        data.put("wednesdayCheckbox", wednesdayChecked);
        data.put("thursdayCheckbox", thursdayChecked);
        data.put("fridayCheckbox", fridayChecked);
        data.put("saturdayCheckbox", saturdayChecked);
        data.put("sundayCheckbox", sundayChecked);
        data.put("frequencyType", "weeklyType");
        // daysOfWeek holds the day list as text, which the page can show next to the checkboxes.
        data.put("daysOfWeek", daysOfWeek);

        if (m_log.isDebugEnabled()) m_log.debug("^^^^^^^ weekly type ^^^^^");
      }

      else if ( frequencyType.equals("monthlyType") )
      {
        data.put("frequencyType", "monthlyType");
        data.put("intervalSelected", FALSE_VALUE);
        getIntervalUnitChoices(request, data, DEFAULT_INTERVAL_UNIT);
        data.put("weeklySelected", FALSE_VALUE);
        data.put("monthlySelected", TRUE_VALUE);
        // daysOfMonth is shown as it was typed or stored, for example "1,15,LAST".
        data.put("daysOfMonth", daysOfMonth);
        data.put("frequencyType", "monthlyType");
        if (m_log.isDebugEnabled()) m_log.debug("^^^^^^^ monthly type ^^^^^");
      }
    }

    // Title and header are set for every mode, plain create included.
    setPageTitleAndHeader(bajaContext, request, data, metricName, mode, targetName, targetType);
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.setData(): OUT");
  }

  /**
   * Loads the stored metric named by the metricName attribute from the agent's active target
   * collection and stores each setting as a request attribute for setData. Every value starts at
   * its default, so if the agent call fails or no collection matches, the attributes still hold
   * defaults. For database targets it prefers the two-column SQL collections and then the
   * one-column one; other targets use the UDM collection.
   */
  private static void getUserDefinedMetricData(BajaContext bajaContext)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getUserDefinedMetricData(): IN");
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    Page page = (Page)request.getAttribute("page");
    String metricName = (String)request.getAttribute("metricName");

    String userName = "";
    String userPassword = "";
    String dbUser = "";
    String dbPassword = "";
    String dbMonCreds = "false";
    String cardinality = ONE_COL;
    String script = "";
    String scriptArguments = "";
    // These defaults mirror the ones handleOk starts from, so both writers give setData the same
    // shape of data.
    String metricType = DEFAULT_METRIC_TYPE;
    Vector instProps = null;
    String operator = DEFAULT_OPERATOR;
    String warningThreshold = "";
    boolean hasWarningThreshold = false;
    String criticalThreshold = "";
    boolean hasCriticalThreshold = false;
    String warningKeyString = "";
    String criticalKeyString = "";
    String occurrences = DEFAULT_OCCURRENCES;
    String responseAction = "";
    String alertMessage = "";
    String scriptError = "";
    String version40 = FALSE_VALUE;
    // collectionStatus starts as "enabled" and is replaced by the stored item's disabled flag when
    // a match is found.
    String collectionStatus = "enabled";
    String registrationType = DEFAULT_REGISTRATION_TYPE;
    String startDate = "";
    String startTime = "";
    String hours = DEFAULT_HOURS;
    String minutes = DEFAULT_MINUTES;
    String ampm = DEFAULT_AM_PM;
    String frequencyType = DEFAULT_FREQUENCY_TYPE;
    String intervalValue = DEFAULT_INTERVAL;
    String intervalUnit = DEFAULT_INTERVAL_UNIT;
    String mondayChecked = "";
    String tuesdayChecked = "";
    String wednesdayChecked = "";
    String thursdayChecked = "";
    String fridayChecked = "";
    String saturdayChecked = "";
    String sundayChecked = "";
    String daysOfWeek = "";
    String daysOfMonth = "";

    String emd = (String) request.getAttribute ("emd");
    if (emd == null)
    {
      emd = EMDLocator.locateEMD (bajaContext, targetName, targetType);
      request.setAttribute ("emd", emd);
    }

    EMDClient emdClient = EMDClient.createRemoteEMDClient (emd);

    // The do/while body runs exactly once and the final break leaves it. The inner break only
    // stops the scan of collections after the first match.
    do
    {
      try
      {
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");

        if ( m_log.isDebugEnabled() ) m_log.debug ("Using EMD: " + emd);

        // The target metadata is read before the collection scan so that instance properties are
        // available for any match.
        TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);
        String version = emdClient.getAgentVersion();
        // version40 follows the same "4.0" prefix rule as in setData.
        if (version.indexOf("4.0") == 0) version40 = TRUE_VALUE;

        // Only the agent's active collection is searched, which is also the source isDuplicate
        // checks.
        TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
        // loop through user defined metrics in target's collection
        Enumeration coll_enum = atc.getCollections();
        // Other target types match only through a UDM collection. The first match is used and ends
        // the scan.
        while (coll_enum.hasMoreElements()) {
          CollectionItem coll_item = (CollectionItem) coll_enum.nextElement();
          // check for udm with this name
          // if database, any of the SQL UDM collections counts

          if ( coll_item.getCollName().equals(metricName)
               && (((targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
               && (coll_item.getMetricColl(SQL_UDM) != null || coll_item.getMetricColl(SQL_UDM_NUM) != null || coll_item.getMetricColl(SQL_UDM_STR) != null)) ||
               ((!targetType.equals(DB_TYPE) && !targetType.equals("rac_database")) &&
               coll_item.getMetricColl("UDM") != null)))
          {
            // UDM found
            // pick up metric colletion

            MetricColl mc = null;

            // The lookup order sets cardinality. SQL_UDM_NUM, then SQL_UDM_STR, both mean two
            // columns, and SQL_UDM last means one column. The match test above requires at least
            // one of them, so mc is set after this block.
            if (targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
            {
              // first, try to find a UDM with number key type and two columns

              mc = coll_item.getMetricColl(SQL_UDM_NUM);

              if ( mc != null )
                cardinality = TWO_COL;

              // then, try to find a UDM with string key type and two columns

              if (mc == null)
              {
                mc = coll_item.getMetricColl(SQL_UDM_STR);

                if ( mc != null )
                  cardinality = TWO_COL;
              }

              // finally, try to find a UDM with one column

              if (mc == null)
              {
                mc = coll_item.getMetricColl(SQL_UDM);

                if ( mc != null )
                  cardinality = ONE_COL;
              }
            }
            else
              mc = coll_item.getMetricColl("UDM");

            // valuetype holds NUMBER or STRING. The script text is stored under sqlstmt for
            // databases and under command otherwise.
            metricType = mc.getItemProperty("valuetype").getValue();
            if (targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
              script = mc.getItemProperty("sqlstmt").getValue();
            else
              script = mc.getItemProperty("command").getValue();

            // args is stored as braced pairs, the form getErrors builds. Stripping the outer
            // braces and splitting on either brace turns "{a=1}{b=%NAME%}" into "a=1}{b=%NAME%"
            // and then into the tokens a=1 and b=%NAME%. These are joined with single spaces, as
            // the form expects.
            if (mc.getItemProperty("args") != null)
            {
              String tempArgs = mc.getItemProperty("args").getValue();
              // The outer braces are removed by position, so the stored text must begin with "{"
              // and end with "}".
              tempArgs = tempArgs.substring(1, tempArgs.length() - 1);
              StringTokenizer st = new StringTokenizer(tempArgs, "}{");
              while (st.hasMoreElements())
              {
                scriptArguments += ((String)(st.nextToken())) + " ";
              }
              // The loop adds a space after every token, and the last one is cut off here.
              scriptArguments = scriptArguments.substring(0, scriptArguments.length() - 1);
            }

            // Non-database metrics keep OS credentials under username and password. Database
            // metrics keep them under UserName and password. An absent property becomes an empty
            // string.
            if (!targetType.equals(DB_TYPE) && !targetType.equals("rac_database"))
            {
              if(mc.getItemProperty("username") != null)
              {
                userName = mc.getItemProperty("username").getValue();
              }
              else
              {
                userName = "";
              }

              if(mc.getItemProperty("password") != null)
              {
                userPassword = mc.getItemProperty("password").getValue();
              }
              else
              {
                userPassword = "";
              }
            }

            if(targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
            {
              if(mc.getItemProperty("UserName") != null)
              {
                dbUser = mc.getItemProperty("UserName").getValue();
              }
              else
              {
                dbUser = "";
              }

              if(mc.getItemProperty("password") != null)
              {
                dbPassword = mc.getItemProperty("password").getValue();
              }
              else
              {
                dbPassword = "";
              }
            }

            // scriptErrorValue is optional. registerMetricWithEMD writes it only for version40
            // agents and only when it is non-empty.
            if (mc.getItemProperty("scriptErrorValue") != null)
              scriptError = (String)mc.getItemProperty("scriptErrorValue").getValue();

            // Instance properties are taken only on a match, so a metric that is not found leaves
            // instProps null.
            instProps = tm.getInstanceProperties();

            // Condition layout at registration: one metric-level condition with a single ID key
            // column, plus one per threshold key with ID and Key columns.
            Vector condVec = mc.getConditions();

            // A condition with exactly one key column, the ID column, is the metric-level one; it
            // fills operator, thresholds, occurrences, alert message and response action. Any
            // other key-column count is treated as a per-key condition, whose key feeds the key
            // strings.
            if (condVec != null && condVec.size() > 0) {

              // populate critical and warning threshold and key threshold values

              for (int i = 0; i < condVec.size(); i++) {
                
                Condition cond = (Condition) condVec.get(i);

                if (cond.getKeyColumns().size() != 1)
                {
                  // you are in a multi-column key so populate warning and critical key strings

                  Vector keyColVec = cond.getKeyColumns();

                  String keyWarn = null;
                  String keyCrit = null;
                  if (cond.getWarning() != null)
                    keyWarn = cond.getWarning();
                  if (cond.getCritical() != null)
                    keyCrit = cond.getCritical();

                  // The first key column not named ID supplies the key, and the loop stops after
                  // it. A condition with key Key=db1 and warning 80 appends "db1:80" to
                  // warningKeyString, with ";" before any later pair. A NotDefined threshold
                  // appends "db1:", so the key still shows with an empty value.
                  for(int j = 0; j < keyColVec.size(); j++)
                  {
                    KeyColumn keyCol = (KeyColumn)keyColVec.get(j);

                    // The ID column only repeats the metric name and is never a threshold key.
                    if (keyCol.getName().equals("ID")) continue;

                    if (keyWarn != null && keyWarn.length() > 0)
                    {
                      if (keyWarn.equals(NOT_DEFINED))
                      {
                        keyWarn = "";
                      }
                      if (warningKeyString.length() > 0)
                      {
                        warningKeyString = warningKeyString + ";";
                      }
                      warningKeyString = warningKeyString + keyCol.getValue();
                      warningKeyString = warningKeyString + ":";
                      warningKeyString = warningKeyString + keyWarn;
                    }

                    if (keyCrit != null && keyCrit.length() > 0)
                    {
                      if (keyCrit.equals(NOT_DEFINED))
                      {
                        keyCrit = "";
                      }
                      if (criticalKeyString.length() > 0)
                      {
                        criticalKeyString = criticalKeyString + ";";
                      }
                      criticalKeyString = criticalKeyString + keyCol.getValue();
                      criticalKeyString = criticalKeyString + ":";
                      criticalKeyString = criticalKeyString + keyCrit;
                    }
                    break;
                  }
                }
                else
                {
                  // set metric level warning and critical threshold values

                  operator = Condition.OPERATORS[cond.getOperator()];

                  // The operator index is mapped back to its code through Condition.OPERATORS, the
                  // same array registerMetricWithEMD searches when it sends the index to the
                  // repository. A non-null threshold counts as present even when it is the
                  // NotDefined placeholder, which setData then shows as blank.
                  if ( cond.getWarning() != null ) {
                    hasWarningThreshold = true;
                    warningThreshold = cond.getWarning();
                  }

                  if ( cond.getCritical() != null ) {
                    hasCriticalThreshold = true;
                    criticalThreshold = cond.getCritical();
                  }

                  // Occurrences is kept as text. getErrors later requires it to parse as an
                  // integer of at least 1.
                  occurrences = Integer.toString(cond.getOccurrence());

                  // database UDMs carry their own alert message; fall back to the default text

                  if (targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
                  {
                    // For databases, a null stored message falls back to a fixed default
                    // containing %Key% and %value%. Other target types leave alertMessage empty,
                    // because registration writes %Message% for them.
                    alertMessage = cond.getMessage();
                    if (alertMessage == null)
                    {
                      alertMessage = "UDM alert: key = %Key%, value = %value%";
                    }
                  }

                  // The response action is the contents of the first FixitJob property named
                  // command, compared ignoring case. This matches the COMMAND property that
                  // getCondition creates.
                  FixitJob fj = cond.getFixitJob();
                  if (fj != null) {
                    Enumeration prop_enum = fj.getProperties();
                    while (prop_enum.hasMoreElements()) {
                      Property p = (Property) prop_enum.nextElement();
                      if (p.getName().equalsIgnoreCase("command"))
                      {
                        responseAction = (String)p.getContents();
                        break;
                      }
                    }
                  }
                }
              }
            }

            // set UI fields for schedule

            if ( coll_item.isDisabled() )
            {
              // A disabled item shows as "disabled", which setData turns into the
              // collectionDisabled flag.
              collectionStatus = "disabled";
            }
            else
            {
              collectionStatus = "enabled";
            }

            // A stored schedule splits into registration and frequency. A start date means
            // start-date registration, and no start date means immediate registration.
            Schedule sched = coll_item.getSchedule();

            if (sched != null)
            {
              startDate = sched.getStartDateStr();
              startTime = sched.getStartTimeStr();

              if (startDate != null && startDate.length() != 0)
              {
                // Stored dates and times use yyyy-MM-dd and HH:mm:ss. The date is reformatted as a
                // medium date in the client locale for the form, and the combined value is kept as
                // completeDate for the viewer.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat completeFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
                String completeString = startDate + "," + startTime;

                // A parse failure here jumps to the catch below, leaving the schedule fields as
                // far as they were set.
                Date day = dateFormat.parse(startDate);
                DateFormat nlsDF = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
                startDate = nlsDF.format(day);
                Date d = timeFormat.parse(startTime);
                Date complete = completeFormat.parse(completeString);
                // completeDate is a Date built in the server's default time zone. The viewer
                // formats it with the user's time-zone region.
                request.setAttribute("completeDate", complete);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(d);
                int hour12 = calendar.get(Calendar.HOUR);
                // For a stored time of 14:05:00, Calendar.HOUR gives 2 and AM_PM gives PM, so
                // hours="2", minutes="5" and ampm="pm". Hour 0 shows as 12, as on a 12-hour clock.
                hours = (hour12 == 0 ? 12 : hour12) + "";
                minutes = calendar.get(Calendar.MINUTE) + "";
                if (calendar.get(Calendar.AM_PM) == 0)
                {
                  ampm = "am";
                }
                else
                {
                  ampm = "pm";
                }
                // The reformatted startDate above is what the form shows. registerMetricWithEMD
                // parses it back with the same medium format.
                registrationType = "startDateType";
              }
              else
              {
                registrationType = "immediateType";
              }

              // The schedule's Scheduleable type selects the frequency. Interval schedules keep
              // the agent's time-unit text, which setData and getIntervalUnitChoices recognise by
              // its first letter.
              Scheduleable freq = sched.getScheduleable();

              if (freq instanceof IntervalSchedule)
              {
                frequencyType = "intervalType";
                // The interval length becomes text for the form field.
                intervalValue = Integer.toString(((IntervalSchedule)freq).getTimeLength());
                intervalUnit = ((IntervalSchedule)freq).getTimeUnit();

              }
              else if (freq instanceof WeekSchedule)
              {
                frequencyType = "weeklyType";
                // Week days are numbered as in java.util.Calendar, 1 for Sunday through 7 for
                // Saturday, so day 2 is Monday.
                if(((WeekSchedule)freq).isScheduleOnDay(2))
                {
                  mondayChecked = TRUE_VALUE;
                }
                if(((WeekSchedule)freq).isScheduleOnDay(3))
                {
                  tuesdayChecked = TRUE_VALUE;
                }
                if(((WeekSchedule)freq).isScheduleOnDay(4))
                {
                  wednesdayChecked = TRUE_VALUE;
                }
                if(((WeekSchedule)freq).isScheduleOnDay(5))
                {
                  thursdayChecked = TRUE_VALUE;
                }
                if(((WeekSchedule)freq).isScheduleOnDay(6))
                {
                  fridayChecked = TRUE_VALUE;
                }
                if(((WeekSchedule)freq).isScheduleOnDay(7))
                {
                  saturdayChecked = TRUE_VALUE;
                }
                if(((WeekSchedule)freq).isScheduleOnDay(1))
                {
                  sundayChecked = TRUE_VALUE;
                }
                // daysOfWeek keeps the schedule's own text form from daysToString for display.
                // handleOk rebuilds it from the checkboxes on submit.
                daysOfWeek = ((WeekSchedule)freq).daysToString();
              }
              else if (freq instanceof MonthSchedule)
              {
                frequencyType = "monthlyType";
                // daysOfMonth keeps the schedule's text form, which getErrors later checks entry
                // by entry.
                daysOfMonth = ((MonthSchedule)freq).daysToString();
              }
            }

            // This leaves the collection scan after the first matching metric.
            break;
          }
        }
      }
      catch ( Exception e )
      {
        // An agent or parse failure is only logged. The defaults, or the values gathered so far,
        // are stored below.
        m_log.error(e);
      }
      break;
    } while (true);

    // These attribute names form the contract with setData, getErrors and registerMetricWithEMD.
    // handleOk writes the same set.
    request.setAttribute("userName", userName);
    request.setAttribute("userPassword", userPassword);
    request.setAttribute("script", script);
    request.setAttribute("scriptArguments", scriptArguments);
    request.setAttribute("metricType", metricType);
    // instProps stays null when no matching metric was found or the agent failed.
    request.setAttribute("instProps", instProps);
    request.setAttribute("dbUser", dbUser);
    request.setAttribute("dbPassword", dbPassword);
    request.setAttribute("dbMonCreds", dbMonCreds);
    request.setAttribute("cardinality", cardinality);
    request.setAttribute("operator", operator);
    request.setAttribute("warningThreshold", warningThreshold);
    request.setAttribute("hasWarningThreshold", new Boolean(hasWarningThreshold));
    request.setAttribute("criticalThreshold", criticalThreshold);
    request.setAttribute("hasCriticalThreshold", new Boolean(hasCriticalThreshold));
    request.setAttribute("warningKeyString", warningKeyString);
    request.setAttribute("criticalKeyString", criticalKeyString);
    request.setAttribute("occurrences", occurrences);
    request.setAttribute("responseAction", responseAction);
    request.setAttribute("alertMessage", alertMessage);
    request.setAttribute("scriptError", scriptError);
    request.setAttribute("version40", version40);
    request.setAttribute("collectionStatus", collectionStatus);
    request.setAttribute("registrationType", registrationType);
    request.setAttribute("startDate", startDate);
    request.setAttribute("startTime", startTime);
    request.setAttribute("hours", hours);
    request.setAttribute("minutes", minutes);
    request.setAttribute("ampm", ampm);
    request.setAttribute("frequencyType", frequencyType);
    request.setAttribute("intervalValue", intervalValue);
    request.setAttribute("intervalUnit", intervalUnit);
    request.setAttribute("mondayChecked", mondayChecked);
    request.setAttribute("tuesdayChecked", tuesdayChecked);
    request.setAttribute("wednesdayChecked", wednesdayChecked);
    request.setAttribute("thursdayChecked", thursdayChecked);
    request.setAttribute("fridayChecked", fridayChecked);
    request.setAttribute("saturdayChecked", saturdayChecked);
    request.setAttribute("sundayChecked", sundayChecked);
    request.setAttribute("daysOfWeek", daysOfWeek);
    request.setAttribute("daysOfMonth", daysOfMonth);
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getUserDefinedMetricData(): OUT");
  }

  /**
   * Handles both the Test and the OK buttons. It reads every form field from the event and applies
   * defaults for absent ones. It turns the week-day checkboxes into a day list, stores everything
   * as request attributes, and lets getErrors decide the next page. For database targets it keeps
   * the password in the session cache so that a masked password from a reload can be swapped back
   * for the real one.
   */
  public static EventResult handleOk( BajaContext context, Page page, PageEvent event )
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.handleOk(): IN");
    EventResult eventResult = null;

    HttpServletRequest request = context.getServletRequest();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");
    boolean isTest = false;

    // getErrors and setData read the isTest attribute. Only an event named Test sets it to "true".
    if ( event.getName().equals("Test") )
    {
      // The flag must be set before getErrors runs, because it decides between a test reload and
      // registration.
      request.setAttribute("isTest", "true");
      isTest = true;
    }
    else
      request.setAttribute("isTest", "false");


    if (m_log.isDebugEnabled())
    {
      m_log.debug("handleOk: targetName = " + targetName);
      m_log.debug("handleOk: targetType = " + targetType);
      m_log.debug("handleOk: mode = " + mode);
    }

    String metricName = "";

    // In edit modes the name cannot change and comes from the page. New metrics take the typed
    // name.
    if ( mode.equals( "edit" ) || mode.equals( "editError" ))
      metricName = page.getProperty("metric");
    else
      metricName = event.getParameter("metricName");

    // set help topic based on target type
    if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
      Help.setHelpTopic(request, "udm_cs_metric");
    else
      Help.setHelpTopic(request, "udm_cs_metric_sql");

    String userName = "";
    String userPassword = "";
    String script = "";
    String scriptArguments = "";
    String metricType = DEFAULT_METRIC_TYPE;
    String cardinality = ONE_COL;
    Vector instProps = null;
    String dbUser = "";
    String dbPassword = "";
    String dbMonCreds = "false";
    String operator = DEFAULT_OPERATOR;
    String warningThreshold = "";
    boolean hasWarningThreshold = false;
    String criticalThreshold = "";
    boolean hasCriticalThreshold = false;
    String warningKeyString = "";
    String criticalKeyString = "";
    String occurrences = DEFAULT_OCCURRENCES;
    String responseAction = "";
    String alertMessage = "";
    String scriptError = "";
    String version40 = FALSE_VALUE;
    String collectionStatus = "enabled";
    String registrationType = DEFAULT_REGISTRATION_TYPE;
    String startDate = "";
    String startTime = "";
    String hours = DEFAULT_HOURS;
    String minutes = DEFAULT_MINUTES;
    String ampm = DEFAULT_AM_PM;
    String frequencyType = DEFAULT_FREQUENCY_TYPE;
    String intervalValue = DEFAULT_INTERVAL;
    String intervalUnit = DEFAULT_INTERVAL_UNIT;
    String mondayChecked = "";
    String tuesdayChecked = "";
    String wednesdayChecked = "";
    String thursdayChecked = "";
    String fridayChecked = "";
    String saturdayChecked = "";
    String sundayChecked = "";
    String daysOfWeek = "";
    String daysOfMonth = "";

    userName = event.getParameter("userName");
    userPassword = event.getParameter("userPassword");
    script = event.getParameter("script");
    scriptArguments = event.getParameter("scriptArguments");
    // metricType comes from the selectMetricType control. getErrors and registerMetricWithEMD
    // compare it with "NUMBER" and "STRING".
    metricType = event.getParameter("selectMetricType");
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      // Only database targets read database credentials and cardinality. Other targets keep the
      // blank defaults and one column.
      dbUser = event.getParameter("dbUser");

      // keep the password in a session cache; the masked value from the view page is replaced by the cached one

      dbPassword = event.getParameter("dbPassword");

      // The cache entry lives in the user's session, so the password is kept only for that
      // session.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = request.getSession();
  
      // A password equal to the "******" mask is replaced by the cached value, if there is one.
      // The resulting value, masked or not, is then cached for 20 minutes so later reloads can
      // restore it. registerMetricWithEMD removes the entry after a successful save.
      if ("******".equals(dbPassword))
      {
        String storedPass = (String)cacheMgr.getCachedObject(session, "dbPassword");

        if (storedPass != null)
          dbPassword = storedPass;
      }

      // add the password to the cache, to persist between edits

      cacheMgr.setCachedObject(session, "dbPassword", dbPassword, 20*60*1000L);

      // column cardinality of the SQL result
      cardinality = event.getParameter("selectCardinality");
    }
    // The threshold and key-string fields are taken as posted and may be null when the page does
    // not render them.
    operator = event.getParameter("operator");
    warningThreshold = event.getParameter("warningThreshold");
    criticalThreshold = event.getParameter("criticalThreshold");
    warningKeyString = event.getParameter("warningKeyString");
    criticalKeyString = event.getParameter("criticalKeyString");
    occurrences = event.getParameter("occurrences");
    responseAction = event.getParameter("responseAction");
    alertMessage = event.getParameter("alertMessage");
    // A blank alert message becomes empty. The response action falls back to oldResponseAction and
    // then to empty, which getCondition treats as no FixitJob.
    if (alertMessage == null)
      alertMessage = "";
    if (responseAction == null)
      responseAction = event.getParameter("oldResponseAction");
    if (responseAction == null)
      responseAction = "";
    // scriptError and version40 come back from the form. version40 reaches the page through
    // setData's version check.
    scriptError = event.getParameter("scriptError");
    version40 = event.getParameter("version40");

    // A threshold counts as present only when it has non-blank text, so input made only of spaces
    // counts as absent.
    if (warningThreshold != null && warningThreshold.trim().length() > 0)
      hasWarningThreshold = true;
    if (criticalThreshold != null && criticalThreshold.trim().length() > 0)
      hasCriticalThreshold = true;

    // Collection status falls back to enabled when the control posts no value.
    collectionStatus = event.getParameter("selectCollectionStatus");
    if ( collectionStatus == null )
      collectionStatus = "enabled";

    // Registration type falls back to immediate when the control posts no value.
    registrationType = event.getParameter("selectRegistration");

    if ( registrationType == null )
    {
      registrationType = "immediateType";
    }

    // Only start-date registration reads the date and time fields; for immediate registration,
    // hours and minutes keep their defaults. handleOk never sets startTime from the form, because
    // registerMetricWithEMD builds it from hours, minutes and am/pm.
    if (registrationType.equals("startDateType"))
    {
      startDate = event.getParameter("startDate");
      hours = event.getParameter("hours");
      minutes = event.getParameter("minutes");
    }

    // am/pm is read whatever the registration type.
    ampm = event.getParameter("selectampm");

    frequencyType = event.getParameter("selectFrequency");
    if ( frequencyType == null )
    {
      frequencyType = "intervalType";
    }

    // Only the selected frequency's fields are read. For weekly schedules each checked box becomes
    // "true" and adds its three-letter code in Monday-to-Sunday order, so Monday and Friday
    // checked give "MON,FRI". Unchecked boxes arrive as null and become "false".
    if (frequencyType.equals("intervalType"))
    {
      intervalValue = event.getParameter("interval");
      intervalUnit = event.getParameter("intervalUnit");
    }
    else if(frequencyType.equals("weeklyType"))
    {
      // The comma is added only before codes after the first, so the list has no leading or
      // trailing separator.
      StringBuffer checkedDays = new StringBuffer();
      mondayChecked = event.getParameter("mondayCheckbox");

      if (mondayChecked == null)
      {
        mondayChecked = FALSE_VALUE;
      }
      else
      {
        mondayChecked = TRUE_VALUE;
        checkedDays.append("MON");
      }

      tuesdayChecked = event.getParameter("tuesdayCheckbox");

      if (tuesdayChecked == null)
      {
        tuesdayChecked = FALSE_VALUE;
      }
      else
      {
        tuesdayChecked = TRUE_VALUE;
        if (checkedDays.length() > 0)
        {
          checkedDays.append(",");
        }
        checkedDays.append("TUE");
      }

      wednesdayChecked = event.getParameter("wednesdayCheckbox");

      if (wednesdayChecked == null)
      {
        wednesdayChecked = FALSE_VALUE;
      }
      else
      {
        wednesdayChecked = TRUE_VALUE;
        if (checkedDays.length() > 0)
        {
          checkedDays.append(",");
        }
        checkedDays.append("WED");
      }

      thursdayChecked = event.getParameter("thursdayCheckbox");

      if (thursdayChecked == null)
      {
        thursdayChecked = FALSE_VALUE;
      }
      else
      {
        thursdayChecked = TRUE_VALUE;
        if (checkedDays.length() > 0)
        {
          checkedDays.append(",");
        }
        checkedDays.append("THU");
      }

      fridayChecked = event.getParameter("fridayCheckbox");

      if (fridayChecked == null)
      {
        fridayChecked = FALSE_VALUE;
      }
      else
      {
        fridayChecked = TRUE_VALUE;
        if (checkedDays.length() > 0)
        {
          checkedDays.append(",");
        }
        checkedDays.append("FRI");
      }

      saturdayChecked = event.getParameter("saturdayCheckbox");

      if (saturdayChecked == null)
      {
        saturdayChecked = FALSE_VALUE;
      }
      else
      {
        saturdayChecked = TRUE_VALUE;
        if (checkedDays.length() > 0)
        {
          checkedDays.append(",");
        }
        checkedDays.append("SAT");
      }

      sundayChecked = event.getParameter("sundayCheckbox");

      if (sundayChecked == null)
      {
        sundayChecked = FALSE_VALUE;
      }
      else
      {
        sundayChecked = TRUE_VALUE;
        if (checkedDays.length() > 0)
        {
          checkedDays.append(",");
        }
        checkedDays.append("SUN");
      }

      // An empty daysOfWeek means no day was checked, which getErrors reports through
      // checkWeekDaysTip.
      daysOfWeek = checkedDays.toString();
    }
    else if(frequencyType.equals("monthlyType"))
    {
      // The days-of-month text is passed unparsed; getErrors validates it.
      daysOfMonth = event.getParameter("daysOfMonth");
    }

    // instProps is stored as null, so getErrors fetches instance properties only when an argument
    // needs them.
    request.setAttribute("targetName", targetName);
    request.setAttribute("targetType", targetType);
    request.setAttribute("metricName",metricName);
    request.setAttribute("mode", mode);
    request.setAttribute("userName",userName);
    request.setAttribute("userPassword", userPassword);
    request.setAttribute("script", script);
    request.setAttribute("scriptArguments", scriptArguments);
    request.setAttribute("metricType", metricType);
    request.setAttribute("cardinality", cardinality);
    request.setAttribute("instProps", instProps);
    request.setAttribute("dbUser", dbUser);
    request.setAttribute("dbPassword", dbPassword);
    request.setAttribute("dbMonCreds", dbMonCreds);
    request.setAttribute("operator", operator);
    request.setAttribute("warningThreshold", warningThreshold);
    request.setAttribute("hasWarningThreshold", new Boolean(hasWarningThreshold));
    request.setAttribute("criticalThreshold", criticalThreshold);
    request.setAttribute("hasCriticalThreshold", new Boolean(hasCriticalThreshold));
    request.setAttribute("warningKeyString", warningKeyString);
    request.setAttribute("criticalKeyString", criticalKeyString);
    request.setAttribute("occurrences", occurrences);
    request.setAttribute("responseAction", responseAction);
    request.setAttribute("alertMessage", alertMessage);
    request.setAttribute("scriptError", scriptError);
    request.setAttribute("version40", version40);
    request.setAttribute("collectionStatus", collectionStatus);
    request.setAttribute("registrationType",registrationType);
    request.setAttribute("startDate", startDate);
    request.setAttribute("startTime", startTime);
    request.setAttribute("hours", hours);
    request.setAttribute("minutes", minutes);
    request.setAttribute("ampm", ampm);
    request.setAttribute("frequencyType", frequencyType);
    request.setAttribute("intervalValue", intervalValue);
    request.setAttribute("intervalUnit", intervalUnit);
    request.setAttribute("mondayChecked", mondayChecked);
    request.setAttribute("tuesdayChecked", tuesdayChecked);
    request.setAttribute("wednesdayChecked", wednesdayChecked);
    request.setAttribute("thursdayChecked", thursdayChecked);
    request.setAttribute("fridayChecked", fridayChecked);
    request.setAttribute("saturdayChecked", saturdayChecked);
    request.setAttribute("sundayChecked", sundayChecked);
    request.setAttribute("daysOfWeek", daysOfWeek);
    request.setAttribute("daysOfMonth", daysOfMonth);

    // getErrors returns the next page: the launcher again for errors or a test, or the redirect
    // from registerMetricWithEMD.
    eventResult = getErrors(context);

    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.handleOk(): OUT");
    return eventResult;
  }

  /**
   * Checks the attributes stored by handleOk and chooses the next page. Each rule sets its own
   * flag, and all flags must pass, together with the required-field checks in one combined
   * condition, before a test reload or registration happens. On failure it returns the launcher in
   * an error mode with one tip attribute per problem, which displayErrors later turns into
   * messages. It also rewrites script arguments into the braced form that registration stores.
   */
  private static EventResult getErrors( BajaContext bajaContext )
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getErrors(): IN");
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    // The page attribute is read for parity with the other readers; the next page is built from
    // scratch below.
    Page page = (Page)request.getAttribute("page");
    String metricName = (String)request.getAttribute("metricName");

    String mode = (String)request.getAttribute("mode");
    String userName = (String)request.getAttribute("userName");
    String userPassword = (String)request.getAttribute("userPassword");
    String script = (String)request.getAttribute("script");
    String scriptArguments = (String)request.getAttribute("scriptArguments");
    String metricType = (String)request.getAttribute("metricType");
    String cardinality = (String)request.getAttribute("cardinality");
    Vector instProps = (Vector) request.getAttribute("instProps");
    String dbUser = "";
    String dbPassword = "";
    String dbMonCreds = "false";

    // The EMD URL is located here only if no earlier step in this request cached it.
    String emd = (String) request.getAttribute ("emd");
    if (emd == null)
    {
      emd = EMDLocator.locateEMD (bajaContext, targetName, targetType);
      request.setAttribute ("emd", emd);
    }

    EMDClient emdClient = EMDClient.createRemoteEMDClient (emd);

    // For databases, cardinality is re-read and the database credentials take part in the
    // required-field checks.
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      dbUser = (String)request.getAttribute("dbUser");
      dbPassword = (String)request.getAttribute("dbPassword");
      dbMonCreds = (String)request.getAttribute("dbMonCreds");
      cardinality = (String)request.getAttribute("cardinality");
    }

    String operator = (String)request.getAttribute("operator");
    String warningThreshold = (String)request.getAttribute("warningThreshold");
    boolean hasWarningThreshold = ((Boolean)request.getAttribute("hasWarningThreshold")).booleanValue();
    String criticalThreshold = (String)request.getAttribute("criticalThreshold");
    boolean hasCriticalThreshold = ((Boolean)request.getAttribute("hasCriticalThreshold")).booleanValue();
    String warningKeyString = (String)request.getAttribute("warningKeyString");
    String criticalKeyString = (String)request.getAttribute("criticalKeyString");
    String occurrences = (String)request.getAttribute("occurrences");
    String responseAction = (String)request.getAttribute("responseAction");
    String alertMessage = (String)request.getAttribute("alertMessage");
    String scriptError = (String)request.getAttribute("scriptError");
    String version40 = (String)request.getAttribute("version40");
    String collectonStatus = (String)request.getAttribute("collectionStatus");
    String registrationType = (String)request.getAttribute("registrationType");
    String startDate = (String)request.getAttribute("startDate");
    String startTime = (String)request.getAttribute("startTime");
    String hours = (String)request.getAttribute("hours");
    String minutes = (String)request.getAttribute("minutes");
    String ampm = (String)request.getAttribute("ampm");
    String frequencyType = (String)request.getAttribute("frequencyType");
    String intervalValue = (String)request.getAttribute("intervalValue");
    String intervalUnit = (String)request.getAttribute("intervalUnit");
    String mondayChecked = (String)request.getAttribute("mondayChecked");
    String tuesdayChecked = (String)request.getAttribute("tuesdayChecked");
    String wednesdayChecked = (String)request.getAttribute("wednesdayChecked");
    String thursdayChecked = (String)request.getAttribute("thursdayChecked");
    String fridayChecked = (String)request.getAttribute("fridayChecked");
    String saturdayChecked = (String)request.getAttribute("saturdayChecked");
    String sundayChecked = (String)request.getAttribute("sundayChecked");
    String daysOfWeek = (String)request.getAttribute("daysOfWeek");
    String daysOfMonth = (String)request.getAttribute("daysOfMonth");

    Page newPage = null;
    boolean weekDaysSelected = false;
    boolean duplicateMetricName = false;
    boolean operatorMismatch = false;
    boolean badOccurrence = false;
    boolean argumentError = false;
    String badArgument = "";
    boolean formatError = false;
    boolean noThresholds = false;
    boolean badScriptError = false;
    double warnVal = 0;
    double critVal = 0;
    boolean warnValid = false;
    boolean critValid = false;
    boolean shortInterval = false;
    boolean warningSingleError = false;
    boolean criticalSingleError = false;
    boolean warningFormatError = false;
    boolean criticalFormatError = false;
    boolean warningTypeError = false;
    boolean criticalTypeError = false;
    boolean intervalError = false;
    boolean monthlyError = false;
    boolean dbPasswordPresent = true;

    // Week days count as selected when any checkbox attribute is "true". The test matters only for
    // weekly schedules below.
    if (mondayChecked.equals(TRUE_VALUE) || tuesdayChecked.equals(TRUE_VALUE) || wednesdayChecked.equals(TRUE_VALUE) || thursdayChecked.equals(TRUE_VALUE) || fridayChecked.equals(TRUE_VALUE) || saturdayChecked.equals(TRUE_VALUE) || sundayChecked.equals(TRUE_VALUE))
    {
         weekDaysSelected = true;
    }

    // Duplicate names are checked against the agent only when creating, because an edit keeps its
    // own name.
    if ( !mode.equals("edit") && !mode.equals("editError") )
    {
      if ( isDuplicate(bajaContext, metricName) )
      {
         duplicateMetricName = true;
      }
    }

    if ( !hasWarningThreshold && !hasCriticalThreshold )
    {
       noThresholds = false;
    }
    else
    {
       // With at least one threshold, the operator must suit the value type: CONTAINS and MATCH
       // only for STRING, and the numeric comparisons only for NUMBER. A numeric threshold that
       // does not parse as a double is reported through the same operatorMismatch flag. The parsed
       // values are kept for the script-error rule.
       if ( operator.equals("CONTAINS") || operator.equals("MATCH"))
       {
          if ( metricType.equals("NUMBER") )
          {
              operatorMismatch = true;
          }
       }
       else
       {
          if ( metricType.equals("STRING") )
          {
              operatorMismatch = true;
          }
       }
       if ( hasWarningThreshold && metricType.equals("NUMBER") )
       {
         try
         {
           warnVal = Double.parseDouble(warningThreshold);
           warnValid = true;
         }
         catch ( Exception e )
         {
           operatorMismatch = true;
         }
       }
       if ( hasCriticalThreshold && metricType.equals("NUMBER") )
       {
         try
         {
           critVal = Double.parseDouble(criticalThreshold);
           critValid = true;
         }
         catch ( Exception e )
         {
           operatorMismatch = true;
         }
       }
       // Occurrences is checked only when a threshold exists. It must be an integer of at least 1,
       // so both "0" and "two" are rejected.
       try
       {
         int num = Integer.parseInt(occurrences);
         if ( num < 1 )
            badOccurrence = true;
       }
       catch ( Exception e )
       {
         badOccurrence = true;
       }
    }

    // Key strings are checked only for database targets. A one-column metric may not have any. A
    // two-column metric needs key:value pairs whose values suit the type and operator.
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      // The same check runs for the warning and then the critical string; each sets its own flags,
      // apart from the shared operator flag.
      int errorCode = checkThresholdString ( metricType, cardinality, warningKeyString, operator );

      if (errorCode == SINGLE_VALUE_ERROR)
        warningSingleError = true;
      else if (errorCode == KEYSTRING_FORMAT_ERROR)
        warningFormatError = true;
      else if (errorCode == VALUE_TYPE_ERROR)
        warningTypeError = true;
      else if (errorCode == OPERATOR_ERROR)
        operatorMismatch = true;

      errorCode = checkThresholdString ( metricType, cardinality, criticalKeyString, operator );

      if (errorCode == SINGLE_VALUE_ERROR)
        criticalSingleError = true;
      else if (errorCode == KEYSTRING_FORMAT_ERROR)
        criticalFormatError = true;
      else if (errorCode == VALUE_TYPE_ERROR)
        criticalTypeError = true;
      else if (errorCode == OPERATOR_ERROR)
        operatorMismatch = true;
    }

    // Arguments are name=value pairs separated by whitespace. Literal values and the %scriptsDir%
    // and %perlBin% placeholders pass as they are; any other %...% value must name one of the
    // target's instance properties. Valid input such as "dir=%scriptsDir% level=3" becomes
    // "{dir=%scriptsDir%}{level=3}". "level=" or "=3" sets formatError, and an unknown placeholder
    // sets argumentError and is recorded as badArgument.
    if ( scriptArguments != null && scriptArguments.length() > 0)
    {
      String newArgs = "";

      StringTokenizer st = new StringTokenizer(scriptArguments);

      while (st.hasMoreTokens())
      {
        String nvPair = st.nextToken();
        // The first "=" splits the pair, so a value may itself contain "=".
        int eqIndex = nvPair.indexOf('=');
        if (eqIndex == -1 || eqIndex == 0 || eqIndex == nvPair.length() - 1)
        {
          formatError = true;
          break;
        }
        // The parts are trimmed, but each token already came from a whitespace split.
        String name = nvPair.substring(0, eqIndex).trim();
        String value = nvPair.substring(eqIndex + 1).trim();
        if (name.length() == 0 || value.length() == 0)
        {
          formatError = true;
          break;
        }

        // A value counts as a placeholder only when it both starts and ends with %. "%x" or "x%"
        // pass through as literals.
        if ((value.equals("%scriptsDir%")) || (value.equals("%perlBin%")) || (!value.startsWith("%")) || (!value.endsWith("%")))
        {
           newArgs += "{" + name + "=" + value + "}";
           continue;
        }
        // Instance properties are fetched from the agent once, on the first placeholder that needs
        // them. If the fetch fails, every such placeholder is rejected.
        if (instProps == null)
        {
          try
          {
            instProps = emdClient.getTargetMetadata(targetType, targetName).getInstanceProperties();
          }
          catch ( Exception exp )
          {
            m_log.error(exp);
          }
        }
        if (instProps != null)
        {
           boolean propFound = false;
           Enumeration e = instProps.elements();
           while (e.hasMoreElements())
           {
              DictionaryData entry = new DictionaryData();
              InstanceProperty ip = (InstanceProperty)e.nextElement();
              // Placeholders are matched against the exact property name wrapped in percent signs.
              if (value.equals("%" + ip.getName() + "%"))
              {
                newArgs += "{" + name + "=" + value + "}";
                propFound = true;
              break;
              }
           }
           if (propFound)
              continue;
           else { argumentError = true; badArgument = value; break; }
        }
        else { argumentError = true; badArgument = value; break; }
      }
      // The rewritten string replaces the input only when every pair passed. After an error, the
      // user's text is kept for display.
      if (!argumentError && !formatError)
        scriptArguments = newArgs;
    }


    // Script-error-value rule, applied only for version40 agents: the value must itself trip the
    // critical or the warning threshold under the chosen operator. With GT, warning 10 and
    // critical 20, a value of 25 passes and 5 fails. With MATCH it must equal a threshold string,
    // and with CONTAINS it must contain one. NE and unlisted operators always fail.
    if ( version40.equals(TRUE_VALUE) )
    {
       if ( !operatorMismatch && !noThresholds )
       {
         // if there is a script error value, it must trigger one of the thresholds

         if ( scriptError != null && scriptError.length() > 0 && !badScriptError )
         {
           if ( metricType.equals("NUMBER") )
           {
             try
             {
               double errVal = Double.parseDouble(scriptError);

               if ( operator.equals("EQ") )
               {
                 if ( critValid && critVal == errVal )
                 {
                   badScriptError = false;
                 }
                 else if ( warnValid && warnVal == errVal )
                 {
                   badScriptError = false;
                 }
                 else
                 {
                   badScriptError = true;
                 }
               }

               else if ( operator.equals("GT") )
               {
                 if ( critValid && errVal > critVal )
                 {
                   badScriptError = false;
                 }
                 else if ( warnValid && errVal > warnVal )
                 {
                   badScriptError = false;
                 }
                 else
                 {
                   badScriptError = true;
                 }
               }

               else if ( operator.equals("LT") )
               {
                 if ( critValid && errVal < critVal )
                 {
                   badScriptError = false;
                 }
                 else if ( warnValid && errVal < warnVal )
                 {
                   badScriptError = false;
                 }
                 else
                 {
                   badScriptError = true;
                 }
               }

               else if ( operator.equals("GE") )
               {
                 if ( critValid && errVal >= critVal )
                 {
                   badScriptError = false;
                 }
                 else if ( warnValid && errVal >= warnVal )
                 {
                   badScriptError = false;
                 }
                 else
                 {
                   badScriptError = true;
                 }
               }

               else if ( operator.equals("LE") )
               {
                 if ( critValid && errVal <= critVal )
                 {
                   badScriptError = false;
                 }
                 else if ( warnValid && errVal <= warnVal )
                 {
                   badScriptError = false;
                 }
                 else
                 {
                   badScriptError = true;
                 }
               }

               else
               {
                 badScriptError = true;
               }
             }
             catch ( Exception e )
             {
               badScriptError = true;
             }
           }
           else if ( metricType.equals("STRING") )
           {
             String errVal = scriptError;

             if ( operator.equals("CONTAINS") )
             {
               if ( hasCriticalThreshold && errVal.indexOf(criticalThreshold) >= 0 )
               {
                 badScriptError = false;
               }
               else if ( hasWarningThreshold && errVal.indexOf(warningThreshold) >= 0 )
               {
                 badScriptError = false;
               }
               else
               {
                 badScriptError = true;
               }
             }
             else if ( operator.equals("MATCH") )
             {
               if ( hasCriticalThreshold && errVal.equals(criticalThreshold) )
               {
                 badScriptError = false;
               }
               else if ( hasWarningThreshold && errVal.equals(warningThreshold) )
               {
                 badScriptError = false;
               }
               else
               {
                 badScriptError = true;
               }
             }
             else
             {
               badScriptError = true;
             }
           }
         }
       }
       else
       {
         badScriptError = false;
       }

       // Whatever the operator check gave, an empty script error value is rejected for version40
       // agents, so the field is mandatory there.
       if ( scriptError == null || scriptError.equals("") ) {
          badScriptError = true;
       }
    }
    
    // The interval must be an integer. In minutes it must be at least MINIMUM_INTERVAL, so 3
    // minutes sets shortInterval while 3 hours passes. A blank or non-numeric interval sets
    // intervalError.
    if ( frequencyType.equals("intervalType") )
    {
      try
      {
        // The interval value is not trimmed before parsing, so surrounding spaces count as
        // non-numeric.
        int intervalValueInt = Integer.parseInt(intervalValue);

        if (intervalUnit.equals("intervalMinutes"))
        {
          if (intervalValueInt < Integer.parseInt(MINIMUM_INTERVAL))
          shortInterval = true;
        }
      }
      catch (NumberFormatException ne)
      {
        intervalError = true;
      }
    }

    // Days of month are a comma list of numbers from 1 to 31 or the word LAST. "1,15,LAST" passes,
    // while "0" or "1-5" stops the loop at the first bad entry.
    if ( frequencyType.equals("monthlyType") )
    {
      if (daysOfMonth == null || daysOfMonth.trim().length() == 0)
      {
        monthlyError = true;
      }
      else
      {
        // StringTokenizer skips empty entries, so "1,,15" is read as 1 and 15.
        StringTokenizer stDays = new StringTokenizer(daysOfMonth, ",");

        while (stDays.hasMoreTokens())
        {
          String day = stDays.nextToken();

          // LAST is matched in capitals only.
          if (day.equals("LAST"))
             continue;
          try
          {
            int d = Integer.parseInt(day);

            if (d < 1 || d > 31)
            {
               monthlyError = true;
               break;
            }
          }
          catch (NumberFormatException ne)
          {
            monthlyError = true;
            break;
          }
        }
      }
    }

    // check if cardinality and script align only for databases

    boolean cardinalityScriptMatch = true;

    // For database targets, the column list of the SQL must match the chosen cardinality; see
    // evaluateScriptForCardinality.
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      // For non-database targets cardinalityScriptMatch stays true, so this rule cannot block
      // them.
      cardinalityScriptMatch = evaluateScriptForCardinality(script, cardinality);
    }

    // Required fields depend on target type: OS user and password for non-database targets, and
    // database user and password for database ones. The script must be non-blank and at most 4000
    // characters, start-date registration needs a date, and a weekly schedule needs at least one
    // day.
    if (cardinalityScriptMatch &&
       !duplicateMetricName &&
       !operatorMismatch &&
       !badOccurrence &&
       !formatError &&
       !argumentError &&
       !noThresholds &&
       !warningSingleError &&
       !criticalSingleError &&
       !warningFormatError &&
       !criticalFormatError &&
       !warningTypeError &&
       !criticalTypeError &&
       !badScriptError &&
       !shortInterval &&
       metricName != null &&
       metricName.trim().length() != 0 &&
       (targetType.equals(DB_TYPE) || targetType.equals("rac_database") || (userName != null && userName.trim().length() != 0)) &&
       (targetType.equals(DB_TYPE) || targetType.equals("rac_database") || (userPassword != null && userPassword.trim().length() != 0)) &&
       ((!targetType.equals(DB_TYPE) && !targetType.equals("rac_database")) || (dbUser != null && dbUser.trim().length() != 0)) &&
       ((!targetType.equals(DB_TYPE) && !targetType.equals("rac_database")) || (dbPassword != null && dbPassword.trim().length() != 0)) &&
       script != null &&
       script.trim().length() != 0 && script.length() <= 4000 &&
       (!registrationType.equals("startDateType") || ( startDate != null && startDate.trim().length() != 0 ))  &&
       !intervalError &&
       (!frequencyType.equals("weeklyType") || weekDaysSelected ) &&
       !monthlyError)
    {
      // no errors: a Test reloads the launcher with the same properties, otherwise the metric is registered

      request.setAttribute("scriptArguments", scriptArguments);

      // The rewritten arguments were stored above, so both the test and the registration paths use
      // the braced form.
      String isTest = (String)request.getAttribute("isTest");

      // A successful test reloads the launcher with the error suffix removed from the mode (for
      // example, editError becomes edit) and passes the metric name, so setData can show the
      // results next to the typed values.
      if (isTest != null && isTest.equals(TRUE_VALUE))
      {
        // The reload runs through setData with isTest still "true" in this request, which triggers
        // the test query.
        newPage = new Page("monitoring/userDefinedMetricLauncher");
        newPage.setProperty("restricted",FALSE_VALUE);
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        if ( mode.equals( "createError" ) )
        {
          mode = "create";
        }
        else if ( mode.equals( "createLikeError" ) )
          mode = "createLike";
        else if ( mode.equals( "editError" ) )
          mode = "edit";

        // The metric property carries the typed name, which setData shows in test mode.
        newPage.setProperty("mode", mode);
        newPage.setProperty("metric", metricName);
      }
      else
      {
        request.setAttribute("scriptArguments", scriptArguments);
        // Registration reads the same request attributes and returns the page to go to.
        newPage = registerMetricWithEMD(bajaContext);
      }
    }

    else
    {
      // errors found: return to the launcher in error mode
      newPage = new Page("monitoring/userDefinedMetricLauncher");
      // The error page is never restricted, whatever the launcher was opened with.
      newPage.setProperty("restricted",FALSE_VALUE);
      newPage.setProperty("target",targetName);
      newPage.setProperty("type",targetType);

      // Each working mode maps to its error mode, and an error mode stays as it is. Edit modes
      // also carry the metric name, because it cannot change.
      if ( mode.equals( "create" ) )
      {
        newPage.setProperty("mode", "createError");
      }
      else if ( mode.equals("createLike") )
        newPage.setProperty("mode", "createLikeError");
      else if ( mode.equals( "edit" ) )
      {
        newPage.setProperty("mode", "editError");
        newPage.setProperty("metric", metricName);
      }
      else
      {
        // An error mode or any other mode is passed through unchanged.
        newPage.setProperty("mode",mode);
        if ( mode.equals( "editError" ) )
          newPage.setProperty("metric", metricName);
      }

      // The tip attributes are Boolean.TRUE flags named after the keys that displayErrors lists in
      // its key arrays.
      if (duplicateMetricName)
      {
        // A duplicate name takes precedence over the empty-name tip; only one name message is
        // shown.
        request.setAttribute("enterNonDuplicateMetricNameTip", Boolean.TRUE);
      }
      else if (metricName == null || metricName.trim().length() == 0)
      {
        request.setAttribute("enterMetricNameTip", Boolean.TRUE);
      }

      if (targetType.equals(DB_TYPE) || targetType.equals("rac_database"))
      {
          if (dbUser == null || dbUser.trim().length() == 0)
          {
             // The credential tips are set by target type, so database pages never show the OS
             // credential tips and the reverse.
             request.setAttribute("enterDbUserNameTip", Boolean.TRUE);
          }

          if (dbPassword == null || dbPassword.trim().length() == 0)
          {
             request.setAttribute("enterDbPasswordTip", Boolean.TRUE);
             dbPasswordPresent = false;
          }
      }
      else
      {
        if (userName == null || userName.trim().length() == 0)
        {
          request.setAttribute("enterUserNameTip", Boolean.TRUE);
        }

        if (userPassword == null || userPassword.trim().length() == 0)
        {
          request.setAttribute("enterUserPasswordTip", Boolean.TRUE);
        }
      }
      if (script == null || script.trim().length() == 0)
      {
        request.setAttribute("enterScriptTip", Boolean.TRUE);
      }
      else if ( script.length() > 4000 )
      {
        // The entered length goes into the message text. displayErrors reads it and then clears
        // it.
        request.setAttribute("enterSmallSqlTip", Boolean.TRUE);
        request.setAttribute("enteredScriptLength", new Integer(script.length()));
      }

      if ( !cardinalityScriptMatch )
      {
        request.setAttribute("enterScriptCardinalityTip", Boolean.TRUE);
      }

      // The start-date and interval tips check the raw fields directly, independent of the flags
      // above.
      if (registrationType.equals("startDateType") && (startDate == null || startDate.trim().length() == 0) )
      {
        request.setAttribute("enterStartDateTip", Boolean.TRUE);
      }
      if (frequencyType.equals("intervalType") && (intervalValue == null || intervalValue.trim().length() == 0))
      {
        request.setAttribute("enterIntervalTip", Boolean.TRUE);
      }
      if ( frequencyType.equals("weeklyType") && !weekDaysSelected )
      {
        request.setAttribute("checkWeekDaysTip", Boolean.TRUE);
      }
      if ( frequencyType.equals("monthlyType") && (daysOfMonth == null || daysOfMonth.trim().length() == 0) )
      {
        request.setAttribute("enterDaysOfMonthTip", Boolean.TRUE);
      }

      if (noThresholds)
      {
        request.setAttribute("enterThresholdTipProperty", Boolean.TRUE);
      }
      if (operatorMismatch)
      {
        request.setAttribute("enterThresholdInfoTip", Boolean.TRUE);
      }
      if (warningSingleError)
      {
        request.setAttribute("warningSingleTipProperty", Boolean.TRUE);
      }
      if (warningFormatError)
      {
        request.setAttribute("warningFormatTipProperty", Boolean.TRUE);
      }
      if (warningTypeError)
      {
        request.setAttribute("warningTypeTipProperty", Boolean.TRUE);
      }
      if (criticalSingleError)
      {
        request.setAttribute("criticalSingleTipProperty", Boolean.TRUE);
      }
      if (criticalFormatError)
      {
        request.setAttribute("criticalFormatTipProperty", Boolean.TRUE);
      }
      if (criticalTypeError)
      {
        request.setAttribute("criticalTypeTipProperty", Boolean.TRUE);
      }
      // At most one argument tip is set: a format error takes precedence over an unknown
      // placeholder.
      if (formatError)
      {
        request.setAttribute("enterFormatTip", Boolean.TRUE);
      }
      else if (argumentError)
      {
         request.setAttribute("badArgument", badArgument);
         request.setAttribute("enterArgTipProperty",Boolean.TRUE);
      }

      if (badOccurrence)
      {
        request.setAttribute("enterOccurrencesTipProperty", Boolean.TRUE);
      }
      if (badScriptError)
      {
         request.setAttribute("enterScriptErrorTipProperty", Boolean.TRUE);
      }
      if (intervalError)
      {
         request.setAttribute("enterIntervalTip", Boolean.TRUE);
      }
      if (shortInterval)
      {
        request.setAttribute("enterLongerIntervalTip", Boolean.TRUE);
      }
      if (monthlyError)
      {
        request.setAttribute("enterDaysOfMonthTip", Boolean.TRUE);
      }
    }

    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getErrors(): OUT");
    // Both outcomes are wrapped in a plain EventResult. For registration, newPage is already the
    // redirect page.
    EventResult returnPage = new EventResult(newPage);
    return returnPage;
  }

  /**
   * Turns the checked attributes into a CollectionItem holding a schedule, a metric collection, a
   * metric-level condition and one condition per threshold key, and sends it to the agent. If the
   * agent accepts it, the metric is recorded in the repository through emd_mntr.create_udm in one
   * transaction, and for agents from 10.2 on, the collection credentials are stored. Any failure
   * sets abort, which is passed to the next page as a property. Otherwise the result is a redirect
   * to the metric list for this target.
   */
  private static Page registerMetricWithEMD(BajaContext bajaContext)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.registerMetricWithEMD(): IN");
    CollectionItem collectionItem = null;
    MetricColl metricCollection = null;
    ItemProperty itemProperty = null;
    Scheduleable scheduleable = null;
    Schedule schedule = null;
    Condition condition = null;
    Exception exception = null;
    CommException commException = null;
    Page newPage = null;
    boolean metricCollectionAdded = false;
    // All inputs come from request attributes. The caller, getErrors, has already stored the
    // rewritten scriptArguments.
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    String metricName = (String)request.getAttribute("metricName");
    String mode = (String)request.getAttribute("mode");
    String userName = (String)request.getAttribute("userName");
    String userPassword = (String)request.getAttribute("userPassword");
    String script = (String)request.getAttribute("script");
    String scriptArguments = (String)request.getAttribute("scriptArguments");
    String metricType = (String)request.getAttribute("metricType");
    Vector instProps = (Vector)request.getAttribute("instProps");

    boolean abort = false;

    String dbUser = "";
    String dbPassword = "";
    String cardinality = ONE_COL;

    // Database credentials and cardinality are read only for database targets; other targets keep
    // one column and blank values.
    if ( targetType.equals(DB_TYPE) || targetType.equals("rac_database") )
    {
      dbUser = (String)request.getAttribute("dbUser");
      dbPassword = (String)request.getAttribute("dbPassword");
      cardinality = (String)request.getAttribute("cardinality");
    }

    String operator = (String)request.getAttribute("operator");
    String warningThreshold = (String)request.getAttribute("warningThreshold");
    boolean hasWarningThreshold = ((Boolean)request.getAttribute("hasWarningThreshold")).booleanValue();
    String criticalThreshold = (String)request.getAttribute("criticalThreshold");
    boolean hasCriticalThreshold = ((Boolean)request.getAttribute("hasCriticalThreshold")).booleanValue();
    String warningKeyString = (String)request.getAttribute("warningKeyString");
    String criticalKeyString = (String)request.getAttribute("criticalKeyString");
    String occurrences = (String)request.getAttribute("occurrences");
    String responseAction = (String)request.getAttribute("responseAction");
    String alertMessage = (String)request.getAttribute("alertMessage");
    String scriptError = (String)request.getAttribute("scriptError");
    String version40 = (String)request.getAttribute("version40");
    String collectionStatus = (String)request.getAttribute("collectionStatus");
    String registrationType = (String)request.getAttribute("registrationType");
    String startDate = (String)request.getAttribute("startDate");
    String startTime = (String)request.getAttribute("startTime");
    String hours = (String)request.getAttribute("hours");
    String minutes = (String)request.getAttribute("minutes");
    String ampm = (String)request.getAttribute("ampm");
    String frequencyType = (String)request.getAttribute("frequencyType");
    String intervalValue = (String)request.getAttribute("intervalValue");
    String intervalUnit = (String)request.getAttribute("intervalUnit");
    String mondayChecked = (String)request.getAttribute("mondayChecked");
    String tuesdayChecked = (String)request.getAttribute("tuesdayChecked");
    String wednesdayChecked = (String)request.getAttribute("wednesdayChecked");
    String thursdayChecked = (String)request.getAttribute("thursdayChecked");
    String fridayChecked = (String)request.getAttribute("fridayChecked");
    String saturdayChecked = (String)request.getAttribute("saturdayChecked");
    String sundayChecked = (String)request.getAttribute("sundayChecked");
    String daysOfWeek = (String)request.getAttribute("daysOfWeek");
    String daysOfMonth = (String)request.getAttribute("daysOfMonth");

    String combinedThresholdString = "";
    // pre102 starts as true, so an agent whose version cannot be read is handled as older than
    // 10.2: it gets the single-column SQL collection and no credential-store call.
    boolean pre102 = true;
    CollectionCredRecord[] collCRArr = null;
    String emd = (String) request.getAttribute ("emd");

    if (emd == null)
    {
      emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
      request.setAttribute ("emd", emd);
    }
    EMDClient emdClient = EMDClient.createRemoteEMDClient (emd);

    // determine whether the agent is older than 10.2
    try
    {
      String version = emdClient.getAgentVersion();
      if (version.indexOf("4") != 0 && version.indexOf("10.0") != 0 && version.indexOf("10.1") != 0)
      {
        pre102 = false;
      }
      else
      {
        pre102 = true;
      }
    }
    catch ( Exception exp )
    {
        m_log.error(exp);
    }

    // A null registration type returns no page at all. handleOk always stores a non-null type.
    if (registrationType == null)
    {
      return null;
    }
    else if (registrationType.equals("immediateType"))
    {
      startDate = "";
      startTime = "";
    }
    else if (registrationType.equals("startDateType"))
    {
      // The 12-hour form time becomes a 24-hour HH:mm:00 string: 12 am gives "00", 3 pm gives 15,
      // and 12 pm stays 12. With minutes "05", 3 pm gives "15:05:00".
      StringBuffer startTimeString = new StringBuffer("");

      // Both checks compare text, so hours must be the plain numbers the form offers, such as "12"
      // and not "012".
      if (ampm.equals("am") && hours.equals("12"))
      {
        hours = "00";
      }

      if (ampm.equals("pm") && !hours.equals("12"))
      {
        int hoursToInt = Integer.parseInt(hours);
        hoursToInt += 12;
        hours = (new Integer(hoursToInt)).toString();
      }

      startTimeString.append(hours).append(":").append(minutes).append(":").append("00");
      startTime = startTimeString.toString();
    }

    // The collection item takes the metric name as its collection name, which
    // getUserDefinedMetricData and isDuplicate later match on.
    collectionItem = new CollectionItem(targetType, metricName);

    try
    {
      // collectionStatus is used without a null check. handleOk defaults it to enabled.
      if ( collectionStatus.equals("disabled") )
      {
        collectionItem.setDisabled(true);
      }
      else
      {
        collectionItem.setDisabled(false);
      }

      // The UI units map to the agent's unit names: intervalHours becomes Hr and intervalMinutes
      // becomes Min, and other values pass through. Weekly and monthly schedules take their day
      // lists as text, such as "MON,FRI" or "1,15,LAST". A failure here is only logged and leaves
      // scheduleable null for the schedule below.
      if ( frequencyType.equals("intervalType") )
      {
        if (intervalUnit.equals("intervalHours"))
        {
          intervalUnit = "Hr";
        }
        else if (intervalUnit.equals("intervalMinutes"))
        {
          intervalUnit = "Min";
        }

        int intervalValueInteger = Integer.parseInt(intervalValue);
        // intervalValue was already checked as an integer by getErrors.
        scheduleable = new IntervalSchedule();
        ((IntervalSchedule)scheduleable).setTimeLength(intervalValueInteger);
        ((IntervalSchedule)scheduleable).setTimeUnit(intervalUnit);
      }
      else if ( frequencyType.equals("weeklyType") )
      {
        // WeekSchedule and MonthSchedule are both set through the DaySchedule cast.
        scheduleable = new WeekSchedule();
        ((DaySchedule)scheduleable).setScheduleOnDays(daysOfWeek);
      }
      else if ( frequencyType.equals("monthlyType") )
      {
        scheduleable = new MonthSchedule();
        ((DaySchedule)scheduleable).setScheduleOnDays(daysOfMonth);
      }
    }
    catch ( Exception e)
    {
      m_log.error(e);
    }

    // The schedule is created even when no Scheduleable was built above.
    schedule = new Schedule();
    schedule.setScheduleable(scheduleable);

    // The form shows the start date as a medium date in the client locale. It is parsed back with
    // that format and rewritten as yyyy-MM-dd before the schedule's start is set. If parsing
    // fails, the schedule is not attached to the item and abort is set, so the agent is never
    // called.
    try
    {
      if (startDate != null && startTime != null && startDate.length() != 0 && startTime.length() > 0)
      {
        DateFormat nlsDF = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
        Date sd = nlsDF.parse(startDate);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        startDate = sdf2.format(sd);
        // For immediate registration startDate and startTime are empty, so no start is set and the
        // schedule applies at once.
        schedule.setStartDateTime(startDate, startTime);
      }
      collectionItem.setSchedule(schedule);
    }
    catch( ParseException parseException )
    {
      m_log.error(parseException.getMessage());
      abort = true;
    }

    // create the metric collection for this UDM

    if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
    {
      // Non-database targets use the UDM collection. Databases use SQL_UDM for one column and
      // otherwise SQL_UDM_STR or SQL_UDM_NUM by value type. Agents older than 10.2 always get
      // SQL_UDM, whatever the cardinality.
      metricCollection = new MetricColl(targetType, metricName, "UDM");
    }
    else
    {
      if ( cardinality.equals(ONE_COL)  )
      {
        metricCollection = new MetricColl(targetType, metricName, SQL_UDM);
      }
      else
      {
        if ( metricType.equals("STRING") )
        {
          metricCollection = new MetricColl(targetType, metricName, SQL_UDM_STR);
        }
        else
        {
          metricCollection = new MetricColl(targetType, metricName, SQL_UDM_NUM);
        }
      }

      // agents older than 10.2 only get the single-column SQL UDM

      if ( pre102 )
        metricCollection = new MetricColl(targetType, metricName, SQL_UDM);
    }

    try
    {
      // The metric-level condition carries the plain thresholds, with NotDefined for an absent
      // one, and a single ID key column holding the metric name. getUserDefinedMetricData
      // recognises it by that one key column.
      condition = getCondition(targetType, metricType, responseAction, alertMessage, operator, occurrences);

      if ( hasWarningThreshold )
      {
        condition.setWarning(warningThreshold);
      }
      else
      {
        condition.setWarning(NOT_DEFINED);
      }

      if ( hasCriticalThreshold )
      {
        condition.setCritical(criticalThreshold);
      }
      else
      {
        condition.setCritical(NOT_DEFINED);
      }

      // Every condition of this metric carries the same ID key value, the metric name.
      KeyColumn kcol = new KeyColumn();
      kcol.setName("ID");
      kcol.setValue(metricName);
      condition.addKeyColumn(kcol);

      // Key strings take the form key:value;key:value. Each token must contain a colon, whose
      // position splits key from value, so "db1:80" gives key db1 and value 80. A later token for
      // the same key overwrites an earlier one in the map.
      if ( warningKeyString == null ) warningKeyString = "";
      if ( criticalKeyString == null ) criticalKeyString = "";

      HashMap warnHash = new HashMap();
      HashMap critHash = new HashMap();
      StringTokenizer stwarn = new StringTokenizer(warningKeyString, ";");
      while ( stwarn.hasMoreTokens() )
      {
        String pairStr = stwarn.nextToken();
        int colonPos = pairStr.indexOf(":");
        String key = pairStr.substring(0, colonPos);
        String warn = pairStr.substring(colonPos + 1);
        warnHash.put(key,warn);
      }
      StringTokenizer stcrit = new StringTokenizer(criticalKeyString, ";");
      while ( stcrit.hasMoreTokens() )
      {
        String pairStr = stcrit.nextToken();
        int colonPos = pairStr.indexOf(":");
        String key = pairStr.substring(0, colonPos);
        String crit = pairStr.substring(colonPos + 1);
        critHash.put(key,crit);
      }
      // Each key with a warning gets its own condition, which also takes the critical value for
      // the same key if one was given. That critical entry is removed from critHash, so the second
      // loop handles only keys that have a critical value alone. Empty values become NotDefined.
      // Each key condition carries two key columns, ID set to the metric name and Key set to the
      // key.
      Iterator warnIt = warnHash.keySet().iterator();
      while ( warnIt.hasNext() )
      {
        String key = (String)warnIt.next();
        String warn = (String)warnHash.get(key);
        String crit = (String)critHash.remove(key);

        // Each key condition gets a fresh Condition with the same operator, occurrences, message
        // and FixitJob as the metric-level one.
        Condition keyCond = getCondition(targetType, metricType, responseAction, alertMessage, operator, occurrences);

        if ( warn != null )
        {
          if ( "".equals(warn) )
          {
            keyCond.setWarning(NOT_DEFINED);
          }
          else
          {
            keyCond.setWarning(warn);
          }
        }
        else
        {
          keyCond.setWarning(NOT_DEFINED);
        }

        if ( crit != null )
        {
          if ( "".equals(crit) )
          {
            keyCond.setCritical(NOT_DEFINED);
          }
          else
          {
            keyCond.setCritical(crit);
          }
        }
        else
        {
          keyCond.setCritical(NOT_DEFINED);
        }

        // The ID column comes before the Key column; getUserDefinedMetricData skips ID and takes
        // the first other column.
        KeyColumn kcol1 = new KeyColumn();
        kcol1.setName("ID");
        kcol1.setValue(metricName);
        keyCond.addKeyColumn(kcol1);

        KeyColumn kcol2 = new KeyColumn();
        kcol2.setName("Key");
        kcol2.setValue(key);
        keyCond.addKeyColumn(kcol2);

        metricCollection.addCondition( keyCond );

        // combinedThresholdString collects "key:warning:critical;" entries for the repository
        // call, with an empty field for an absent value. Warning "db1:80;db2:70" and critical
        // "db1:95;db3:99" give "db1:80:95;", "db2:70:;" and "db3::99;", in HashMap iteration
        // order.
        combinedThresholdString = combinedThresholdString + key + ":";
        if ( warn != null )
        {
          combinedThresholdString = combinedThresholdString + warn;
        }
        combinedThresholdString = combinedThresholdString + ":";
        if ( crit != null )
        {
          combinedThresholdString = combinedThresholdString + crit;
        }
        combinedThresholdString = combinedThresholdString + ";";
      }
      Iterator critIt = critHash.keySet().iterator();
      while ( critIt.hasNext() )
      {
        String key = (String)critIt.next();
        String crit = (String)critHash.get(key);
        Condition keyCond = getCondition(targetType, metricType, responseAction, alertMessage, operator, occurrences);
        // A key with only a critical value sets both thresholds to NotDefined when that value is
        // empty, and only the critical threshold when it is not.
        if ( crit != null )
        {
          if ( "".equals(crit) )
          {
            keyCond.setCritical(NOT_DEFINED);
            keyCond.setWarning(NOT_DEFINED);
          }
          else
          {
            keyCond.setCritical(crit);
          }
        }

        KeyColumn kcol1 = new KeyColumn();
        kcol1.setName("ID");
        kcol1.setValue(metricName);
        keyCond.addKeyColumn(kcol1);

        KeyColumn kcol2 = new KeyColumn();
        kcol2.setName("Key");
        kcol2.setValue(key);
        keyCond.addKeyColumn(kcol2);

        metricCollection.addCondition( keyCond );

        combinedThresholdString = combinedThresholdString + key + ":";
        combinedThresholdString = combinedThresholdString + ":";
        if ( crit != null )
        {
          combinedThresholdString = combinedThresholdString + crit;
        }
        combinedThresholdString = combinedThresholdString + ";";
      }

      // The metric-level condition is added after all the key conditions.
      metricCollection.addCondition(condition);

      // ID is the first item property on both paths and holds the metric name.
      itemProperty = new ItemProperty();
      itemProperty.setName("ID");
      itemProperty.setValue(metricName);
      metricCollection.addItemProperty(itemProperty);

      // Non-database metrics store the command and the OS credentials as encrypted item properties
      // and build a HostUDMCreds credential record for the repository.
      if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
      {
        itemProperty = new ItemProperty();
        itemProperty.setName("command");
        itemProperty.setValue(script);
        metricCollection.addItemProperty(itemProperty);

        // if your not running against a database, then set username and password in the UI with the UI providing the credential values

        itemProperty = new ItemProperty();
        itemProperty.setName("username");
        itemProperty.setEncrypted(true);
        itemProperty.setValue(userName);
        metricCollection.addItemProperty(itemProperty);

        itemProperty = new ItemProperty();
        itemProperty.setEncrypted(true);
        itemProperty.setName("password");
        itemProperty.setValue(userPassword);
        metricCollection.addItemProperty(itemProperty);

        CredRowRecord crr1 = new CredRowRecord("username", userName);
        CredRowRecord crr2 = new CredRowRecord("password", userPassword);
        CredRowRecord[] crrArr = {crr1, crr2 };

        // The credential record names the value column, NumValue for numbers and StrValue for
        // strings, matching the column that getCondition sets.
        String valueType = "NumValue";
        if ( metricType.equals("STRING"))
        {
          valueType = "StrValue";
        }

        // A single credential record is prepared here. It is written only after the repository
        // call succeeds on an agent from 10.2 on.
        CollectionCredRecord collCR = new CollectionCredRecord(targetName, targetType, "UDM", valueType, metricName, "HostUDMCreds", crrArr);

        collCRArr = new CollectionCredRecord[1];
        collCRArr[0] = collCR;
      }
      else
      {
        // Database metrics store the SQL. Two-column ones add keytype=STRING, the same key type
        // the test queries in getResultsFromAgent send. The credentials go into encrypted UserName
        // and password properties and into a DBCredsUDM record with role NORMAL.
        itemProperty = new ItemProperty();
        itemProperty.setName("sqlstmt");
        itemProperty.setValue(script);
        metricCollection.addItemProperty(itemProperty);

        // two-column UDMs use string keys
      
        if (!cardinality.equals(ONE_COL))
        {
          itemProperty = new ItemProperty();
          itemProperty.setName("keytype");
          itemProperty.setValue("STRING");
          metricCollection.addItemProperty(itemProperty);
        }
      
        // database credentials as entered in the UI

        itemProperty = new ItemProperty();
        itemProperty.setEncrypted(true);
        itemProperty.setName("UserName");
        itemProperty.setValue(dbUser);
        metricCollection.addItemProperty(itemProperty);
  
        itemProperty = new ItemProperty();
        itemProperty.setEncrypted(true);
        itemProperty.setName("password");
        itemProperty.setValue(dbPassword);
        metricCollection.addItemProperty(itemProperty);

        CredRowRecord crr1 = new CredRowRecord("UserName", dbUser);
        CredRowRecord crr2 = new CredRowRecord("password", dbPassword);
        CredRowRecord crr3 = new CredRowRecord("Role", "NORMAL");

        CredRowRecord[] crrArr2 = {crr1, crr2, crr3 };

        String udmType = "";
        if ( cardinality.equals(ONE_COL))
        {
          udmType = SQL_UDM;
        }
        else if ( metricType.equals("STRING"))
        {
          udmType = SQL_UDM_STR;
        }
        else
        {
          udmType = SQL_UDM_NUM;
        }

        String valueType = "NumValue";
        if ( metricType.equals("STRING"))
        {
          valueType = "StrValue";
        }

        // udmType follows the cardinality and value type without the pre102 override; the record
        // is used only when pre102 is false, where the two choices agree.
        CollectionCredRecord collCR = new CollectionCredRecord(targetName, targetType, udmType, valueType, metricName, "DBCredsUDM", crrArr2);

        collCRArr = new CollectionCredRecord[1];
        collCRArr[0] = collCR;
      }

      itemProperty = new ItemProperty();
      itemProperty.setName("valuetype");
      itemProperty.setValue(metricType);
      metricCollection.addItemProperty(itemProperty);

      if ( scriptArguments != null && scriptArguments.length() > 0 )
      {
        itemProperty = new ItemProperty();
        itemProperty.setName("args");
        itemProperty.setValue(scriptArguments);
        metricCollection.addItemProperty(itemProperty);
      }

      // The script error value is registered only for version40 agents and only when it is
      // non-empty.
      if ( version40.equals(TRUE_VALUE) && scriptError != null && scriptError.length() > 0 )
      {
        itemProperty = new ItemProperty();
        itemProperty.setName("scriptErrorValue");
        itemProperty.setValue(scriptError);
        metricCollection.addItemProperty(itemProperty);
      }
    }

    catch (SAXException saxException)
    {
      m_log.error(saxException);
      abort = true;
    }

    // add metric collection to the target collection
    metricCollectionAdded = collectionItem.addMetricColl(metricCollection);

    // The agent is called only when the item accepted the metric collection and nothing has set
    // abort. A CommException or another exception is kept and skips the repository step; the else
    // branch below then sets abort. A SetCollectionException sets abort directly.
    if(metricCollectionAdded && !abort)
    {
      try
      {
        // This call hands the whole collection item, schedule and conditions included, to the
        // agent for this target.
        emdClient.setCollectionItem(targetType, targetName, collectionItem);
      }
      catch( CommException commEx )
      {
        m_log.error("Unable to set Collection Item");
        commException = commEx;
      }
      catch( SetCollectionException scx )
      {
        m_log.error("SetCollectionException: ItemName=" + scx.getItemName());
        m_log.error("Error message: " + scx.getMessage());
        abort = true;
      }
      catch( Exception ex )
      {
        if ( ex.getMessage() != null ) m_log.error("message: " + ex.getMessage());
        else m_log.error("no error message");
        m_log.error("Unable to obtain the EMD URL for target: " + targetName);
        exception = ex;
      }

      // Runs only after the agent accepts the collection. The cached metric list, database
      // password and source metric name are dropped, and modeSuccess records which mode succeeded,
      // without an expiry argument.
      if((commException == null) && (exception == null) && !abort)
      {
        // clear cached UDM state after a successful create/edit/createLike
  
        CacheManager cacheMgr =  (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = request.getSession();
        // Removing the cached metric list makes the next list page read fresh data.
        cacheMgr.removeCachedObject(session, "monitoring/userDefinedMetrics");
  
        cacheMgr.removeCachedObject(session, "dbPassword");
  
        cacheMgr.removeCachedObject(session, "originalMetric");

        // modeSuccess keeps the raw mode, for example edit or createError.
        cacheMgr.setCachedObject(session, "modeSuccess", mode);
                
        // notCommitted drives the finally block: until the commit succeeds, any failure rolls the
        // repository transaction back.
        boolean notCommitted = true;
        Connection conn = null;
        OracleCallableStatement stmt = null;
  
        try
        {
          ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
          ConnectionService connSrv =
            (ConnectionService) ServiceUtil.getService (servletContext, ConnectionService.class.getName ());
          // The repository connection comes from the ConnectionService and is switched to manual
          // commit, so the procedure's work is committed only as a whole.
          conn = connSrv.getConnection(request);
          conn.setAutoCommit(false);
  
          // emd_mntr.create_udm takes eighteen positional binds, set in order below: target name
          // and type, metric name, value column, warning and critical thresholds, schedule XML,
          // response action, occurrences, metric name again, script, metric type, operator index,
          // alert message, edit flag, two-column flag, combined key thresholds and
          // collection-enabled flag.
          String sql = "begin emd_mntr.create_udm(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, ?, ?); end; ";
  
          stmt = (OracleCallableStatement)conn.prepareCall(sql);
          stmt.clearParameters();
          String reposNull = " ";
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          stmt.setString(3, metricName);
  
          // The value column name here uses the same NumValue and StrValue rule as the credential
          // records.
          String udmType = "NumValue";
          if ( metricType.equals("STRING") )
          {
            udmType = "StrValue";
          }
  
          stmt.setString(4, udmType);
  
          // warning and critical thresholds are only passed if the user has set a value (not blank or 'NotDefined')
  
          if( warningThreshold != null && warningThreshold.length() != 0 && !warningThreshold.equals(NOT_DEFINED))
          {
            stmt.setString(5, warningThreshold);
          }
          else
          {
            stmt.setNull(5, Types.VARCHAR);
          }
  
          if( criticalThreshold != null && criticalThreshold.length() != 0 && !criticalThreshold.equals(NOT_DEFINED))
          {
            stmt.setString(6, criticalThreshold);
          }
          else
          {
            stmt.setNull(6, Types.VARCHAR);
          }
  
          // The schedule is serialised to XML and flattened to one line by replacing each CR and
          // LF with a space before binding.
          StringWriter writer = new StringWriter();
          schedule.printXml(new XmlPrintWriter(writer, true));
  
          String scheduleEx = (String)writer.toString();
          scheduleEx = scheduleEx.replaceAll("\n", " ");
          scheduleEx = scheduleEx.replaceAll("\r", " ");
  
          // The flattened schedule XML is bound as plain text.
          stmt.setString(7, scheduleEx);
  
          if ( responseAction != null && responseAction.length() != 0)
          {
            stmt.setString(8, responseAction);
          }
          else
          {
            stmt.setNull(8, Types.VARCHAR);
          }
  
          // parseOccurrences falls back to 1 for text that is not an integer.
          stmt.setInt(9,  parseOccurrences(occurrences));
  
          stmt.setString(10, metricName);

          stmt.setString(11, script);

          stmt.setString(12, metricType);
  
          boolean opFound = false;

          // The operator is passed as its index in Condition.OPERATORS, the same array
          // getUserDefinedMetricData reads back. An operator not in the array is sent as index 0.
          for ( int op = 0; op < Condition.OPERATORS.length; op++ )
          {
            if (Condition.OPERATORS[op].equals(operator))
            {
              stmt.setInt(13, op);
              opFound = true;
              break;
            }
          }

          if (!opFound) stmt.setInt(13, 0);

          if( alertMessage != null && alertMessage.length() != 0 )
          {
            stmt.setString(14, alertMessage);
          }
          else
          {
            stmt.setNull(14, Types.VARCHAR);
          }
          
          // Flag values: 1 marks an edit of an existing metric and 0 a new one. For the column
          // flag, 0 means one column and 1 means two. For collection, 0 means disabled and 1
          // enabled.
          if ( mode.equals( "edit" ) || mode.equals( "editError" ) )
          {
            stmt.setInt(15, 1);
          }
          else
          {
            stmt.setInt(15, 0);
          }

          if (cardinality.equals(ONE_COL))
             stmt.setInt(16, 0);
          else
             stmt.setInt(16, 1);

          // combined key thresholds as key:warning:critical;...

          stmt.setString(17, combinedThresholdString);

          if ( collectionStatus.equals("disabled") )
            stmt.setInt(18, 0);
          else
            stmt.setInt(18, 1);
  
          // An exception from the procedure skips the commit, so the finally block rolls back.
          stmt.execute();

          // After this commit the agent and the repository both hold the metric.
          conn.commit();
          notCommitted = false;

          // Auto-commit is restored before the credential call. A failure in that call still sets
          // abort but cannot undo what was just committed.
          conn.setAutoCommit(true);

          // Credentials are stored through CredentialManager only for agents from 10.2 on.
          if (!pre102)
          {
            // set credentials in CRS
      
            CredentialManager cmgr = CredentialManager.getInstance ();
  
            if( collCRArr != null )
              cmgr.setCollectionCredentials (conn, collCRArr);
          }

        }
  
        catch ( java.lang.Exception ex )
        {
          // Any failure in the repository or credential step is logged and sets abort.
          ex.printStackTrace(System.out);
          m_log.error(ex);
          abort = true;
        }
        finally
        {
          // Rollback happens only while the transaction is still open; a failure after the commit
          // leaves the committed work in place.
          if (notCommitted && conn != null)
            JDBCUtil.forceTransactionRollback(conn);
  
          JDBCUtil.close(stmt);
        }
      }
      else
      {
        abort = true;
      }
    }

    else
    {
      m_log.error("Problem with adding metric collection object!");
      abort = true;
    }

    // The next page is the metric list for this target, carrying abort=true when any step failed.
    newPage = new Page("monitoring/userDefinedMetrics");
    newPage.setProperty("target",targetName);
    newPage.setProperty("type",targetType);
    newPage.setProperty("metric",metricName);

    if ( abort )
    {
      newPage.setProperty("abort","true");
    }

    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.registerMetricWithEMD(): OUT");

    // RedirectUtils wraps the list page so the client is sent to it as a redirect.
    Page redirectPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
    return redirectPage;
  }

  /**
   * Builds the ErrorData table for every possible launcher error and gives it to ErrorUtil
   * together with the tip attribute names that getErrors may have set. The key array and the
   * ErrorData array run in step: entry i is built for key i, and both gain the script-error entry
   * only for version40 agents. Adding an error means adding to both lists at the same position.
   */
  private static void displayErrors( BajaContext bajaContext, DictionaryData data )
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.displayErrors(): IN");
    // Returns at once when either argument is null, leaving the data unchanged.
    if(bajaContext == null || data == null) return;

    HttpServletRequest request = bajaContext.getServletRequest();
    String metricType = (String)request.getAttribute("metricType");
    String badArgument = (String)request.getAttribute("badArgument");
    String version40 = (String)request.getAttribute("version40");
    String targetType = (String)request.getAttribute("targetType");
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle jrb = NLSUtil.getBundle(JobsResource.class.getName(), request);
    ResourceBundle searchRb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);

    // 26 is the number of ErrorData entries built below when version40 is true; the other layout
    // drops the last, script-error entry, giving 25. index is then reused as the write position,
    // starting from zero.
    int index = 26; // count of ErrorData objects
    ErrorData[] errorDataObj;
    if (version40.equals(TRUE_VALUE))
    {
      errorDataObj = new ErrorData[index];
    }
    else
    {
      errorDataObj = new ErrorData[index - 1];
    }

    String[] errorPropertyKeyArray = (String[])null;
    if (version40.equals(TRUE_VALUE))
    {
      // These 26 keys follow the exact order of the ErrorData entries built below.
      errorPropertyKeyArray = new String[]{  "enterMetricNameTip",
                                             "enterNonDuplicateMetricNameTip",
                                             "enterSmallSqlTip",
                                             "enterScriptCardinalityTip",
                                             "enterScriptTip",
                                             "enterUserNameTip",
                                             "enterUserPasswordTip",
                                             "enterStartDateTip",
                                             "enterIntervalTip",
                                             "checkWeekDaysTip",
                                             "enterDaysOfMonthTip",
                                             "enterThresholdInfoTip",
                                             "enterFormatTip",
                                             "enterArgTipProperty",
                                             "enterOccurrencesTipProperty",
                                             "enterThresholdTipProperty",
                                             "enterDbUserNameTip",
                                             "enterDbPasswordTip",
                                             "enterLongerIntervalTip",
                                             "warningSingleTipProperty",
                                             "warningFormatTipProperty",
                                             "warningTypeTipProperty",
                                             "criticalSingleTipProperty",
                                             "criticalFormatTipProperty",
                                             "criticalTypeTipProperty",
                                             "enterScriptErrorTipProperty" };
    }
    else
    {
      // The same list without enterScriptErrorTipProperty, for the 25-entry layout.
      errorPropertyKeyArray = new String[]{  "enterMetricNameTip",
                                             "enterNonDuplicateMetricNameTip",
                                             "enterSmallSqlTip",
                                             "enterScriptCardinalityTip",
                                             "enterScriptTip",
                                             "enterUserNameTip",
                                             "enterUserPasswordTip",
                                             "enterStartDateTip",
                                             "enterIntervalTip",
                                             "checkWeekDaysTip",
                                             "enterDaysOfMonthTip",
                                             "enterThresholdInfoTip",
                                             "enterFormatTip",
                                             "enterArgTipProperty",
                                             "enterOccurrencesTipProperty",
                                             "enterThresholdTipProperty",
                                             "enterDbUserNameTip",
                                             "enterDbPasswordTip",
                                             "enterLongerIntervalTip",
                                             "warningSingleTipProperty",
                                             "warningFormatTipProperty",
                                             "warningTypeTipProperty",
                                             "criticalSingleTipProperty",
                                             "criticalFormatTipProperty",
                                             "criticalTypeTipProperty" };
    }

    /* Metric name */
    String name = mrb.getString("METRIC_NAME");
    String errorDescription = mrb.getString("NO_METRIC_NAME_ENTERED");
    String inlineMessage = mrb.getString("ENTER_VALID_METRIC_NAME");
    index = 0;
    // The two metric-name entries share one field anchor and inline-message slot and differ in
    // description and field id.
    errorDataObj[index++] = new ErrorData(false, name, errorDescription, "metricNameAnchor", "metricname", "metricNameInlineMessage", inlineMessage, "metricNameMessageType");

    errorDescription = mrb.getString("DUPLICATE_METRIC_NAME_ENTERED");
    errorDataObj[index++] = new ErrorData(false, name, errorDescription, "metricNameAnchor", "metricname2", "metricNameInlineMessage", inlineMessage, "metricNameMessageType");

    /* Script */
    String script;
    // The script label and length messages depend on target type: command text for non-database
    // targets and SQL query otherwise. enteredScriptLength, set by getErrors for a script that is
    // too long, is read into the message and then cleared from the request.
    if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
    {
       script = mrb.getString("SCRIPT");
       errorDescription = MessageFormat.format(mrb.getString("LONG_COMMAND_ENTERED"), new Integer(4000));
       Integer commandLineLength = (Integer)request.getAttribute("enteredScriptLength");
       // Clearing the attribute means a later render in the same request does not repeat the
       // length.
       request.setAttribute("enteredScriptLength", null);
       inlineMessage = MessageFormat.format(mrb.getString("LIMIT_COMMAND_ENTERED"), commandLineLength, new Integer(4000));
       commandLineLength = null;
    }
    else
    {
       script = searchRb.getString("HDR_SQLQUERY");
       errorDescription = MessageFormat.format(mrb.getString("LONG_SQL_ENTERED"), new Integer(4000));
       Integer sqlLength = (Integer)request.getAttribute("enteredScriptLength");
       request.setAttribute("enteredScriptLength", null);
       inlineMessage = MessageFormat.format(mrb.getString("LIMIT_SQL_ENTERED"), sqlLength, new Integer(4000));
       sqlLength = null;
    }
    // The three script entries share one field anchor and follow the key order enterSmallSqlTip,
    // enterScriptCardinalityTip, enterScriptTip.
    errorDataObj[index++] = new ErrorData(false, script, errorDescription, "scriptAnchor", "script", "scriptInlineMessage", inlineMessage, "scriptMessageType");
    errorDescription = mrb.getString("CARDINALITY_SCRIPT_MISMATCH");
    inlineMessage = mrb.getString("ENTER_VALID_SCRIPT");
    errorDataObj[index++] = new ErrorData(false, script, errorDescription, "scriptAnchor", "script", "scriptInlineMessage", inlineMessage, "scriptMessageType");
    errorDescription = mrb.getString("NO_SCRIPT_ENTERED");
    inlineMessage = mrb.getString("ENTER_VALID_SCRIPT");
    errorDataObj[index++] = new ErrorData(false, script, errorDescription, "scriptAnchor", "script", "scriptInlineMessage", inlineMessage, "scriptMessageType");

    /* OS Credentials */
    String osCredentials = mrb.getString("OS_CREDENTIALS");
    errorDescription = mrb.getString("NO_USER_NAME_ENTERED");
    inlineMessage = mrb.getString("ENTER_VALID_USER_NAME");
    // The OS credential entries map to enterUserNameTip and enterUserPasswordTip.
    errorDataObj[index++] = new ErrorData(false, osCredentials, errorDescription, "userNameAnchor", "username", "userNameInlineMessage", inlineMessage, "userNameMessageType");
    errorDescription = mrb.getString("NO_USER_PASSWORD_ENTERED");
    inlineMessage = mrb.getString("ENTER_VALID_USER_PASSWORD");
    errorDataObj[index++] = new ErrorData(false, osCredentials, errorDescription, "userPasswordAnchor", "userpassword", "userPasswordInlineMessage", inlineMessage, "userPasswordMessageType");

    /* Start date */
    String startDate = mrb.getString("DATE");
    errorDescription = mrb.getString("NO_DATE_ENTERED");
    inlineMessage = mrb.getString("ENTER_VALID_DATE");
    errorDataObj[index++] = new ErrorData(false, startDate, errorDescription, "startDateAnchor", "startdate", "startDateInlineMessage", inlineMessage, "startDateMessageType");

    /* Interval */
    String interval = mrb.getString("INTERVAL");
    errorDescription = mrb.getString("INVALID_INTERVAL_ENTERED");
    inlineMessage = mrb.getString("ENTER_POSITIVE_INTEGER");
    errorDataObj[index++] = new ErrorData(false, interval, errorDescription, "intervalAnchor", "interval", "intervalInlineMessage", inlineMessage, "intervalMessageType");

    /* Week days */
    String daysOfWeek = mrb.getString("DAYS_OF_WEEK");
    errorDescription = mrb.getString("NO_WEEK_DAYS_CHECKED");
    inlineMessage = mrb.getString("CHECK_WEEK_DAYS");
    errorDataObj[index++] = new ErrorData(false, daysOfWeek, errorDescription, "daysOfWeekAnchor", "daysofweek", "daysOfWeekInlineMessage", inlineMessage, "daysOfWeekMessageType");

    /* Days of month */
    String daysOfMonth = mrb.getString("DAYS_OF_MONTH");
    errorDescription = mrb.getString("INVALID_DAYS_OF_MONTH_ENTERED");
    inlineMessage = mrb.getString("ENTER_VALID_DAYS_OF_MONTH");
    errorDataObj[index++] = new ErrorData(false, daysOfMonth, errorDescription, "daysOfMonthAnchor", "daysofmonth", "daysOfMonthInlineMessage", inlineMessage, "daysOfMonthMessageType");

    /* Operator */
    String comparisonOperator = mrb.getString("COMPARISON_OPERATOR");
    errorDescription = mrb.getString("OPERATOR_THRESHOLD_MISMATCH");
    inlineMessage = mrb.getString("ENTER_THRESHOLD_INFO");
    // The operator entry covers both operator-type mismatches and numeric thresholds that do not
    // parse, because getErrors reports both through one flag.
    errorDataObj[index++] = new ErrorData(false, comparisonOperator, errorDescription, "operatorAnchor", "comparisonoperator", "operatorInlineMessage", inlineMessage, "operatorMessageType");

    /* Script arguments */
    String scriptArguments = mrb.getString("SCRIPT_ARGUMENTS");
    errorDescription = mrb.getString("ARGUMENT_FORMAT_ERROR");
    inlineMessage = mrb.getString("ENTER_CORRECT_FORMAT");
    errorDataObj[index++] = new ErrorData(false, scriptArguments, errorDescription, "scriptArgumentsAnchor", "scriptarguments", "scriptArgumentsInlineMessage", inlineMessage, "scriptArgumentsMessageType");
    // The unknown placeholder recorded by getErrors is appended to the message text.
    errorDescription = mrb.getString("ARGUMENT_NOT_AVAILABLE") + badArgument;
    inlineMessage = mrb.getString("ENTER_AVAILABLE_ARGUMENT");
    errorDataObj[index++] = new ErrorData(false, scriptArguments, errorDescription, "scriptArgumentsAnchor", "scriptarguments", "scriptArgumentsInlineMessage", inlineMessage, "scriptArgumentsMessageType");

    /* Occurrences */
    String occurrences = mrb.getString("OCCURRENCES");
    errorDescription = mrb.getString("INVALID_OCCURRENCES");
    inlineMessage = mrb.getString("ENTER_VALID_OCCURRENCES");
    errorDataObj[index++] = new ErrorData(false, occurrences, errorDescription, "occurrencesAnchor", "occurrences", "occurrencesInlineMessage", inlineMessage, "occurrencesMessageType");

    /* Thresholds */
    String thresholds = mrb.getString("THRESHOLDS");
    errorDescription = mrb.getString("NO_THRESHOLD");
    inlineMessage = mrb.getString("ENTER_THRESHOLD");
    errorDataObj[index++] = new ErrorData(false, thresholds, errorDescription, "thresholdAnchor", "thresholds", "thresholdInlineMessage", inlineMessage, "thresholdMessageType");

    /* DB credentials */
    String dbCredentials = jrb.getString("CREATE_JOB_DB_CREDENTIALS");
    errorDescription = mrb.getString("NO_USER_NAME_ENTERED");
    inlineMessage = jrb.getString("INVALID_DB_CREDS_USERNAME");
    errorDataObj[index++] = new ErrorData(false, dbCredentials, errorDescription, "dbUserNameAnchor", "dbUser", "dbUserNameInlineMessage", inlineMessage, "dbUserNameMessageType");
    errorDescription = mrb.getString("NO_USER_PASSWORD_ENTERED");
    inlineMessage = jrb.getString("INVALID_DB_CREDS_PASSWORD");
    errorDataObj[index++] = new ErrorData(false, dbCredentials, errorDescription, "dbUserPasswordAnchor", "dbPassword", "dbUserPasswordInlineMessage", inlineMessage, "dbUserPasswordMessageType");

    // The five-minute entry sits after the database credentials to match the position of
    // enterLongerIntervalTip in the key arrays, and it reuses the interval label.
    errorDescription = mrb.getString("FIVE_MINUTE_INTERVAL");
    inlineMessage = mrb.getString("ENTER_VALID_INTERVAL");
    errorDataObj[index++] = new ErrorData(false, interval, errorDescription, "intervalAnchor", "interval", "intervalInlineMessage", inlineMessage, "intervalMessageType");

    /* warning threshold strings */
    String warningThresholdsByKey = mrb.getString("WARNING_THRESHOLDS_BY_KEY");
    errorDescription = mrb.getString("KEYLESS_METRIC");
    inlineMessage = mrb.getString("REMOVE_KEYED_THRESHOLDS");
    errorDataObj[index++] = new ErrorData(false, warningThresholdsByKey, errorDescription, "warningKeystringAnchor", "warningKeyString", "warningKeystringInlineMessage", inlineMessage, "warningKeystringMessageType");
    errorDescription = mrb.getString("FORMAT_ERROR");
    inlineMessage = mrb.getString("FOLLOW_FORMAT");
    errorDataObj[index++] = new ErrorData(false, warningThresholdsByKey, errorDescription, "warningKeystringAnchor", "warningKeyString", "warningKeystringInlineMessage", inlineMessage, "warningKeystringMessageType");
    errorDescription = mrb.getString("VALUE TYPE MISMATCH");
    inlineMessage = mrb.getString("VALUE_TYPE_MUST_MATCH");
    errorDataObj[index++] = new ErrorData(false, warningThresholdsByKey, errorDescription, "warningKeystringAnchor", "warningKeyString", "warningKeystringInlineMessage", inlineMessage, "warningKeystringMessageType");

    String criticalThresholdsByKey = mrb.getString("CRITICAL_THRESHOLDS_BY_KEY");
    errorDescription = mrb.getString("KEYLESS_METRIC");
    inlineMessage = mrb.getString("REMOVE_KEYED_THRESHOLDS");
    errorDataObj[index++] = new ErrorData(false, criticalThresholdsByKey, errorDescription, "criticalKeystringAnchor", "criticalKeyString", "criticalKeystringInlineMessage", inlineMessage, "criticalKeystringMessageType");
    errorDescription = mrb.getString("FORMAT_ERROR");
    inlineMessage = mrb.getString("FOLLOW_FORMAT");
    errorDataObj[index++] = new ErrorData(false, criticalThresholdsByKey, errorDescription, "criticalKeystringAnchor", "criticalKeyString", "criticalKeystringInlineMessage", inlineMessage, "criticalKeystringMessageType");
    errorDescription = mrb.getString("VALUE TYPE MISMATCH");
    inlineMessage = mrb.getString("VALUE_TYPE_MUST_MATCH");
    errorDataObj[index++] = new ErrorData(false, criticalThresholdsByKey, errorDescription, "criticalKeystringAnchor", "criticalKeyString", "criticalKeystringInlineMessage", inlineMessage, "criticalKeystringMessageType");

    /* script error value */
    if (version40.equals(TRUE_VALUE))
    {
       String scriptErrorValue = mrb.getString("SCRIPT_ERROR_VALUE");
       errorDescription = mrb.getString("SCRIPT_ERROR_VALUE_TYPE_MISMATCH");
       inlineMessage = mrb.getString("ENTER_VALID_SCRIPT_ERROR_VALUE");
       // Built only in the version40 layout, as the 26th entry.
       errorDataObj[index++] = new ErrorData(false, scriptErrorValue, errorDescription, "scriptErrorAnchor", "scripterror", "scriptErrorInlineMessage", inlineMessage, "scriptErrorMessageType");
    }

    // ErrorUtil.getErrorData receives both arrays and writes its result under errorData and
    // errorOccurred in the page data.
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.displayErrors(): OUT");
  }

  /**
   * Reports whether the agent's active collection for the target already holds a metric with this
   * name, using the same match rule as getUserDefinedMetricData. An agent failure is logged and
   * treated as no duplicate, so validation then accepts the name.
   */
  private static boolean isDuplicate(BajaContext bajaContext, String metricName)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.isDuplicate(): IN");
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    String emd = (String) request.getAttribute ("emd");
    if (emd == null)
    {
      emd = EMDLocator.locateEMD (bajaContext, targetName, targetType);
      request.setAttribute ("emd", emd);
    }

    EMDClient emdClient = EMDClient.createRemoteEMDClient (emd);

        try
        {
          // The active collection is fetched fresh on every call; nothing is cached between
          // checks.
          TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
          // loop through user defined metrics in target's collection
          Enumeration coll_enum = atc.getCollections();
          while (coll_enum.hasMoreElements()) {
            CollectionItem coll_item = (CollectionItem) coll_enum.nextElement();
            // check for udm with this name
            // if database, any of the SQL UDM collections counts
          
            if ( coll_item.getCollName().equals(metricName)
                 && (((targetType.equals(DB_TYPE) || targetType.equals("rac_database")) 
                 && (coll_item.getMetricColl(SQL_UDM) != null || coll_item.getMetricColl(SQL_UDM_NUM) != null || coll_item.getMetricColl(SQL_UDM_STR) != null)) ||
                 ((!targetType.equals(DB_TYPE) && !targetType.equals("rac_database")) &&
                 coll_item.getMetricColl("UDM") != null)))
            {
              // The first match is enough, so the method returns at once.
              return true;
            }
          }
        }
        catch (Exception e)
        {
         m_log.error(e);
        }
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.isDuplicate(): OUT");
    return false;
  }

  /**
   * Builds the URL of the metric list page for the target from the targetName and targetType
   * attributes, so those attributes must be set before any caller uses it.
   */
  private static String getButtonDestination(BajaContext bajaContext)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");
    String buttonUrl = "";
    ArrayMap buttonMap = new ArrayMap(2);
    buttonMap.put("target", targetName);
    buttonMap.put("type", targetType);
    if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
    {
      // ctxType is Hosts for every non-database type, not only host targets.
      buttonMap.put("ctxType","Hosts");
    }
    else
    {
      buttonMap.put("ctxType","Databases");
    }

    // The page name is resolved against the servlet context path before the parameters are added.
    String pageName = BajaUtil.getServletContextPath(
             bajaContext, "monitoring/userDefinedMetrics");

    // PageUtil.getDestination adds target, type and ctxType as parameters of the URL.
    buttonUrl = PageUtil.getDestination( pageName, buttonMap, null);

    return buttonUrl;
  }

  /**
  * getAvailableProperties - gets the list of valid instance properties for this target
  *
  * @param data - a DictionaryData binding used by Baja to hold key / value pairs
  * @param props - a Vector of all instance properties for the target
  * @param mrb - the ResourceBundle for MntrResourceBundle
  */
  public static void getAvailableProperties(DictionaryData data, Vector props, ResourceBundle mrb)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getAvailableProperties(): IN");
    // The list starts with six fixed placeholders, %perlBin%, %scriptsDir%, %NAME%, %TYPE%,
    // %DISPLAY_NAME% and %TYPE_DISPLAY_NAME%, and then adds one %name% entry per instance property
    // in the vector's order. A null vector leaves only the fixed six.
    GenDataObjectList listProps = new GenDataObjectList(false);
    DictionaryData entry = null;
    DictionaryData perlEntry = new DictionaryData();
    perlEntry.put("propName", "%perlBin%");
    perlEntry.put("propDisplay", mrb.getString("PERL_BIN_DESC"));
    listProps.addItem(perlEntry);
    DictionaryData scriptsEntry = new DictionaryData();
    scriptsEntry.put("propName", "%scriptsDir%");
    scriptsEntry.put("propDisplay", mrb.getString("SCRIPTS_DIR_DESC"));
    listProps.addItem(scriptsEntry);
    entry = new DictionaryData();
    entry.put("propName", "%NAME%");
    entry.put("propDisplay", mrb.getString("TARGET_INSTANCE_DESC"));
    listProps.addItem(entry);
    entry = new DictionaryData();
    entry.put("propName", "%TYPE%");
    entry.put("propDisplay", mrb.getString("TARGET_TYPE_DESC"));
    listProps.addItem(entry);
    entry = new DictionaryData();
    entry.put("propName", "%DISPLAY_NAME%");
    entry.put("propDisplay", mrb.getString("INSTANCE_DISPLAY_DESC"));
    listProps.addItem(entry);
    entry = new DictionaryData();
    entry.put("propName", "%TYPE_DISPLAY_NAME%");
    entry.put("propDisplay", mrb.getString("TYPE_DISPLAY_DESC"));
    listProps.addItem(entry);
    if (props != null)
    {
      // Each instance property is offered under its name in percent signs, the same form getErrors
      // accepts for arguments.
      Enumeration e = props.elements();
      while (e.hasMoreElements())
      {
        entry = new DictionaryData();
        InstanceProperty ip = (InstanceProperty)e.nextElement();
        entry.put("propName", "%" + ip.getName() + "%");
        entry.put("propDisplay", ip.getDisplayLabel());
        listProps.addItem(entry);
      }
    }

    // The list replaces any earlier availableProperties value in the data.
    data.put("availableProperties", listProps);
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getAvailableProperties(): OUT");
  }

  /**
  * getOperatorChoices - gets the list of valid operators and selects the current one if applicable
  *
  * @param data - a DictionaryData binding used by Baja to hold key / value pairs
  * @param operator - a String for operator, set to EQ if null
  */
  private static void getOperatorChoices(DictionaryData data, String operator)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getOperatorChoices(): IN");
    // Eight choices in fixed order: =, >, <, >=, <=, !=, CONTAINS, MATCH. Each value is the code
    // stored in the condition. At most one choice is selected, and an unknown code selects none.
    GenDataObjectList choiceList = new GenDataObjectList(false);
    DictionaryData choiceData = null;

    // A blank or null operator is treated as EQ, so "=" is selected.
    if ( operator == null || operator.trim().length() == 0 )
    {
      operator = DEFAULT_OPERATOR;
    }

    choiceData = new DictionaryData();
    choiceData.put("name", "=");
    choiceData.put("value", "EQ");
    if ( "EQ".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", ">");
    choiceData.put("value", "GT");
    if ( "GT".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", "<");
    choiceData.put("value", "LT");
    if ( "LT".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", ">=");
    choiceData.put("value", "GE");
    if ( "GE".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", "<=");
    choiceData.put("value", "LE");
    if ( "LE".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", "!=");
    choiceData.put("value", "NE");
    if ( "NE".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", "CONTAINS");
    choiceData.put("value", "CONTAINS");
    if ( "CONTAINS".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", "MATCH");
    choiceData.put("value", "MATCH");
    if ( "MATCH".equals(operator) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    // The page binds the list under the key operators.
    data.put("operators", choiceList);
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getOperatorChoices(): OUT");
  }

  /**
   * Maps an operator code to the symbol shown in view mode. Blank, null and EQ give "=", GE gives
   * ">=", and any code it does not know, such as CONTAINS, is returned unchanged.
   */
  static String getSymbol(String operator) {

    if (operator == null || operator.trim().length() == 0) {
      return "=";
    }

    if (operator.equals("EQ")) {
      return "=";
    }

    else if (operator.equals("GT")) {
      return ">";
    }

    else if (operator.equals("LT")) {
      return "<";
    }

    else if (operator.equals("GE")) {
      return ">=";
    }

    else if (operator.equals("LE")) {
      return "<=";
    }

    else if (operator.equals("NE")) {
      return "!=";
    }

    else {
       return operator;
    }
  }

  /**
  * getStartTimeChoices - gets the list of valid times for a job to start
  *
  * @param data - a DictionaryData binding used by Baja to hold key / value pairs
  * @param hours - a String for hours, set to 12 if null
  * @param minutes - a String for minutes, set to 00 if null
  * @param ampm - a String for ampm, "am" or "pm"
  */
  private static void getStartTimeChoices(DictionaryData data, String hours, String minutes, String ampm)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getStartTimeChoices(): IN ");
    // Hours run from 1 to 12 and minutes from 0 to 59. The selection compares the unpadded number
    // before the minute label is padded to two digits, so a stored minute "5" selects the 05
    // entry. Blank hours or minutes fall back to the defaults.
    GenDataObjectList hoursChoiceList = new GenDataObjectList(false);
    GenDataObjectList minutesChoiceList = new GenDataObjectList(false);
    DictionaryData choiceData = null;
    String indexToString = null;

    if ( hours == null || hours.trim().length() == 0 )
    {
      hours = DEFAULT_HOURS;
    }
    if ( minutes == null || minutes.trim().length() == 0 )
    {
      minutes = DEFAULT_MINUTES;
    }

    // create the hours list

    for ( int index = 1; index <= 12; index++ )
    {
      // An hour of "00", as set for 12 am inside registerMetricWithEMD, would match no entry; the
      // hours passed in here come from the form or from Calendar.HOUR mapped to 1 to 12.
      indexToString = Integer.toString(index);
      choiceData = new DictionaryData();
      if ( indexToString.equals(hours))
      {
        choiceData.put("selected", TRUE_VALUE);
      }
      else
      {
        choiceData.put("selected", FALSE_VALUE);
      }
      choiceData.put("name", indexToString);
      choiceData.put("value", indexToString);
      hoursChoiceList.addItem(choiceData);
    }

    data.put("hours", hoursChoiceList);

    // create the minutes list

    for ( int index = 0; index <= 59; index++ )
    {
      indexToString = Integer.toString(index);
      choiceData = new DictionaryData();
      if ( indexToString.equals(minutes))
      {
        choiceData.put("selected", TRUE_VALUE);
      }
      else
      {
        choiceData.put("selected", FALSE_VALUE);
      }
      // Only the label and value are padded, so the form posts "05", which registerMetricWithEMD
      // writes straight into the start time.
      if (indexToString.length() == 1)
      {
        indexToString = "0" + indexToString;
      }
      choiceData.put("name", indexToString);
      choiceData.put("value", indexToString);
      minutesChoiceList.addItem(choiceData);
    }

    data.put("minutes", minutesChoiceList);

    // select am or pm
    if (ampm.equals("am"))
    {
      // An am/pm value other than "am" or "pm" leaves both flags unset.
      data.put("amSelected", TRUE_VALUE);
      data.put("pmSelected", FALSE_VALUE);
    }
    else if (ampm.equals("pm"))
    {
      data.put("amSelected", FALSE_VALUE);
      data.put("pmSelected", TRUE_VALUE);
    }

    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getStartTimeChoices(): OUT ");
  }

  /**
  * getIntervalUnitChoices - gets the list of valid units for an interval job and selects the current one if applicable
  *
  * @param request - the servlet request used for the resource bundle
  * @param data - a DictionaryData binding used by Baja to hold key / value pairs
  * @param intervalUnit - a String for the type of interval, Minutes is the default if null
  */
  private static void getIntervalUnitChoices(HttpServletRequest request, DictionaryData data, String intervalUnit)
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getIntervalUnitChoices(): IN ");
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // The unit may be the UI value or the agent's text. Minutes is selected for intervalMinutes or
    // anything starting with m, such as "Min"; hours for intervalHours or anything starting with
    // h, such as "Hr". The UI values themselves start with "i", which is why they are also matched
    // exactly.
    GenDataObjectList choiceList = new GenDataObjectList(false);
    DictionaryData choiceData = null;

    if ( intervalUnit == null || intervalUnit.trim().length() == 0 )
    {
      intervalUnit = DEFAULT_INTERVAL_UNIT;
    }

    choiceData = new DictionaryData();
    choiceData.put("name", mrb.getString("MINUTES"));
    choiceData.put("value", "intervalMinutes");
    if ( intervalUnit.toLowerCase().startsWith("m") || "intervalMinutes".equals(intervalUnit) )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", mrb.getString("HOURS"));
    choiceData.put("value", "intervalHours");
    if ( intervalUnit.toLowerCase().startsWith("h") || "intervalHours".equals(intervalUnit)  )
      choiceData.put("selected", TRUE_VALUE);
    else
      choiceData.put("selected", FALSE_VALUE);
    choiceList.addItem(choiceData);

    // A unit that fits neither rule leaves both choices unselected.
    data.put("intervalUnits", choiceList);

    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.getIntervalUnitChoices(): OUT ");
  }

  /**
   * Fills the breadcrumb and title keys. baseName is the type's display name, a colon and the
   * target name. t1 holds the database or general metric section title, and d1 the metric list
   * URL. header, t2 and browserTitle get a mode title. View, edit and editError titles name the
   * metric; createLike titles name the cached source metric, or metricName if the cache entry has
   * expired. Other modes give an empty title.
   */
  private static void setPageTitleAndHeader( BajaContext bajaCtx, HttpServletRequest request, DictionaryData data, String metricName, String mode, String targetName, String targetType )
  {
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.setPageTitleAndHeader(): IN ");
    ServletContext sContext = (ServletContext) bajaCtx.getService(ServletContext.class, null);
    String modeTitle = "";
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // TargetUtil resolves the type's display name and the target's home page for the breadcrumb.
    String typeDisplayName = TargetUtil.getTypeName(sContext, request, targetName, targetType);
    String baseName = typeDisplayName + ": " + targetName;
    // baseDest links the first breadcrumb to the target's own page.
    String baseDest = TargetUtil.getTargetDest(sContext, request, null, targetName, targetType, null, null );
    data.put("baseName", baseName);
    data.put("baseDest", baseDest);

    // set Db-Specific form title

    if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
      data.put("t1", mrb.getString("USER_DEFINED_METRICS"));
    else
      data.put("t1", mrb.getString("USER_DEFINED_SQL_METRICS"));

    // set parent and pre-parent breadcrumb links
    
    data.put("d1", getButtonDestination (bajaCtx));
    
    // set page title and header

    if ( mode.equals("create") || mode.equals("createError") )
    {
      modeTitle = mrb.getString("CREATE_USER_DEFINED_METRIC");
    }
    else if ( mode.equals("createLike") || mode.equals("createLikeError") )
    {
      // get metric name of original UDM if you are in createLike flow
      CacheManager cacheMgr =  (CacheManager) ServiceUtil.getService(bajaCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = request.getSession();
      // The cache entry is written by setData in createLike mode and removed after a successful
      // registration.
      String originalMetric = (String) cacheMgr.getCachedObject(session, "originalMetric");

      if ( originalMetric == null )
          originalMetric = metricName;

      modeTitle = MessageFormat.format (mrb.getString("CREATE_LIKE_USER_DEFINED_METRIC"), originalMetric);
    }
    else if ( mode.equals("edit") || mode.equals("editError") )
    {
      modeTitle = MessageFormat.format (mrb.getString("EDIT_USER_DEFINED_METRIC"), metricName);
    }
    else if ( mode.equals("view") )
    {
      modeTitle = MessageFormat.format (mrb.getString("VIEW_USER_DEFINED_METRIC"), metricName);
    }
    
    // The browser title is built from the same mode title through MntrUtil's page-title format.
    data.put("browserTitle",MntrUtil.getFormattedPageTitle(request, modeTitle));
    data.put("header", modeTitle);
    data.put("t2", modeTitle);
    if (m_log.isDebugEnabled()) m_log.debug("UserDefinedMetricLauncherDataObject.setPageTitleAndHeader(): OUT ");
  }

  /**
   * Opens a direct JDBC connection to a database target with the given user and password. The
   * target's TNS address is looked up through a repository connection, rac_database targets using
   * getRacTNSAddr, and CredsUtil.formDescriptor turns it into a descriptor. The connection uses
   * the role Normal. A SQLException from either step is logged and null is returned.
   */
  public static Connection getDBConnection ( BajaContext bajaContext, String targetName, String targetType, String dbUser, String dbPassword )
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    Connection dbConn = null;
    Connection repConn = null;
    ConnectionService connSrv = null;

    try
    {
      connSrv = (ConnectionService) ServiceUtil.getService (servletContext, ConnectionService.class.getName ());
      // The repository connection serves only the address lookup.
      repConn = connSrv.getConnection(request);

      String tnsaddr = null;

      try
      {
        // Only rac_database uses the cluster lookup; every other type, DB_TYPE included, uses the
        // single-target lookup.
        if ( targetType.equals("rac_database") )
          tnsaddr = (String) CredsUtil.getRacTNSAddr(repConn, targetName);
        else
          tnsaddr = (String) CredsUtil.getTNSAddr (repConn, targetName, targetType);
      }
    
      catch (SQLException sqle)
      {
        // address lookup failures are passed to the outer handler
        throw sqle;
      }

      // createConnection receives the formed descriptor, the credentials and the role Normal.
      dbConn = connSrv.createConnection ( CredsUtil.formDescriptor (tnsaddr), dbUser, dbPassword, "Normal", false);
    }  catch(SQLException sqle) {
      m_log.error ("UserDefinedMetricLauncherDataObject.getDBConnection(): ", sqle);
    }

    return dbConn;
  }

  /**
   * Runs a SQL statement through the agent as a test of a database metric and returns up to ten
   * rows, each a map with key and value. On failure it returns null and appends the error text to
   * errBuf. intMap receives rowCount, the total number of rows.
   */
  public static List getResultsFromAgent( EMDClient emdClient, String targetName, String targetType, String sql, String metricName, String userName, String password, String metricType, String cardinality, StringBuffer errBuf, Map intMap, String noKey, NumberFormat nf )
  {
    String version = "";
    boolean pre102 = true;

    // The statement is trimmed and any trailing semicolons are removed, so "select 1 from dual ;;"
    // becomes "select 1 from dual".
    sql = sql.trim();
    
    // The text is trimmed again after each removal, so semicolons separated by spaces are all
    // stripped.
    while ( sql.endsWith(";") )
    {
      sql = sql.substring(0, sql.length() - 1);
      sql = sql.trim();
    }
    
    // Anything not starting with SELECT, in any case, is wrapped as SELECT ... FROM DUAL, so
    // "sysdate" becomes "SELECT sysdate FROM DUAL".
    if ( !sql.toUpperCase().startsWith("SELECT") )
    {
      sql = "SELECT " + sql + " FROM DUAL";
    }

    String errMsg = "";

    // One column gives a single row keyed by the noKey label. Numbers are formatted with nf, and
    // strings take the text of column 2. rowCount is 1 even on failure.
    if ( cardinality.equals(ONE_COL) )
    {
      // The query mirrors the properties that registerMetricWithEMD stores for a one-column
      // metric: ID, sqlstmt, encrypted credentials and valuetype.
      MetricQuery query = new MetricQuery(targetType, targetName, SQL_UDM);

      query.addNVProperty(new NVProperty("ID", metricName));
      query.addNVProperty(new NVProperty("sqlstmt", sql));

      NVProperty uProp = new NVProperty("UserName", userName);
      uProp.setEncrypted(true);
      query.addNVProperty(uProp);

      NVProperty pProp = new NVProperty("password", password);
      pProp.setEncrypted(true);
      query.addNVProperty(pProp);

      query.addNVProperty(new NVProperty("valuetype", metricType));

      try
      {
        // The query runs at once through the agent and is not stored in its collection.
        MetricResult result = emdClient.getMetric(query, false);
        List rows = new ArrayList();
        Map row = new HashMap();
        // Only the first value row is used. An empty result throws here and is reported like any
        // other failure.
        ValueRow vr = (ValueRow)result.getValueRows().get(0);
        row.put("key", noKey);
        
        if ( metricType.equals("NUMBER") )
        {
          // nf is the client locale's number format, so 1234.5 may show with locale grouping and
          // decimal marks.
          row.put ("value", nf.format(vr.getNumValue(1)));
        }
        else
        {
          row.put ("value", vr.getValue(2));
        }
        
        rows.add(row);
        intMap.put("rowCount", new Integer(1));
        return rows;
      }
      catch (Exception e)
      {
        // Error text from the ORA-06512 marker onward is cut off, so only the part before it is
        // shown. A null message leaves an empty string.
        if (e.getMessage() != null) errMsg = e.getMessage();
        int endIndex = errMsg.indexOf("ORA-06512");
        if (endIndex > 0) errMsg = errMsg.substring(0, endIndex);
        errBuf.append(errMsg);
        intMap.put("rowCount", new Integer(1));

        return null;
      }
    }
    else
    {
      // Two columns send keytype STRING with value type NUMBER or STRING. Only the first ten rows
      // are copied, but rowCount holds the full count so the caller can report how many rows
      // exist. A failure here leaves rowCount unset.
      if ( metricType.equals ("NUMBER") )
      {
        MetricQuery query = new MetricQuery(targetType, targetName, SQL_UDM_NUM);
      
        query.addNVProperty(new NVProperty("ID", metricName));
        query.addNVProperty(new NVProperty("sqlstmt", sql));
        query.addNVProperty(new NVProperty("keytype", "STRING"));

        NVProperty uProp = new NVProperty("UserName", userName);
        uProp.setEncrypted(true);
        query.addNVProperty(uProp);
        NVProperty pProp = new NVProperty("password", password);
        pProp.setEncrypted(true);
        query.addNVProperty(pProp);
        query.addNVProperty(new NVProperty("valuetype", metricType));

        try
        {
          MetricResult result = emdClient.getMetric(query, false);
          Vector v = result.getValueRows();
          List rows = new ArrayList();
          // Column 1 is the key and column 2 the numeric value.
          for ( int i = 0; i < v.size() && i < 10; i++ )
          {
            ValueRow vr = (ValueRow)v.get(i);
            Map row = new HashMap();
            row.put ("key", vr.getValue(1));
            row.put ("value", nf.format(vr.getNumValue(2)));
            rows.add(row);
          }
          
          // rowCount is the full result size, so 25 returned rows give rowCount 25 with 10 rows in
          // the list.
          intMap.put("rowCount", new Integer(v.size()));
          return rows;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          if (e.getMessage() != null) errMsg = e.getMessage();
          int endIndex = errMsg.indexOf("ORA-06512");
          if (endIndex > 0) errMsg = errMsg.substring(0, endIndex);
          errBuf.append(errMsg);

          return null;
        }
      }
      else
      {
        if ( metricType.equals ("STRING") )
        {
          MetricQuery query = new MetricQuery(targetType, targetName, SQL_UDM_STR);

          query.addNVProperty(new NVProperty("ID", metricName));
          query.addNVProperty(new NVProperty("sqlstmt", sql));
          query.addNVProperty(new NVProperty("keytype", "STRING"));

          NVProperty uProp = new NVProperty("UserName", userName);
          uProp.setEncrypted(true);
          query.addNVProperty(uProp);

          NVProperty pProp = new NVProperty("password", password);
          pProp.setEncrypted(true);
          query.addNVProperty(pProp);
          
          query.addNVProperty(new NVProperty("valuetype", metricType));

          try
          {
            MetricResult result = emdClient.getMetric(query, false);
            Vector v = result.getValueRows();
            List rows = new ArrayList();

            // For strings, both the key and the value are taken as text.
            for ( int i = 0; i < v.size() && i < 10; i++ )
            {
              ValueRow vr = ( ValueRow )v.get(i);
              Map row = new HashMap();
              row.put ("key", vr.getValue(1));
              row.put ("value", vr.getValue(2));
              rows.add(row);
            }

            intMap.put("rowCount", new Integer(v.size()));
          
          return rows;
          }
          catch (Exception e)
          {
            if (e.getMessage() != null)
            {
              errMsg = e.getMessage();
            }
            int endIndex = errMsg.indexOf("ORA-06512");
            if (endIndex > 0)
            {
              errMsg = errMsg.substring(0, endIndex);
            }
            errBuf.append(errMsg);

          return null;
          }
        }
      }
    }

    // Reached only for a two-column request whose metric type is neither NUMBER nor STRING.
    return null;
  }

  /**
   * Creates a condition with the settings every condition of one metric shares: operator,
   * occurrences, message, value column and an optional FixitJob. Non-database targets get the
   * %Message% placeholder, and databases get the user's alert text. STRING uses the StrValue
   * column with column type 1; numbers use NumValue with type 0. A non-empty response action
   * becomes an OSCommand FixitJob holding a COMMAND property. Failures are logged, and the partly
   * filled condition is returned.
   */
  private static Condition getCondition(String targetType, String metricType, String responseAction, String alertMessage, String operator, String occurrences)
  {
    Condition condition = null;
    condition = new Condition();

    try
    {
      // The operator is set from its code and the occurrence count from its text; the Condition
      // setters convert them.
      condition.setOperator(operator);
      condition.setOccurrence(occurrences);


      if ( !targetType.equals(DB_TYPE) && !targetType.equals("rac_database") )
      {
        condition.setMessage("%Message%");
      }
      else
      {
        condition.setMessage(alertMessage);
      }

      if ( metricType.equals("STRING"))
      {
        condition.setColumnName("StrValue");
        condition.setCondColumnType(1);
      }
      else
      {
        condition.setColumnName("NumValue");
        condition.setCondColumnType(0);
      }

      if (responseAction != null && responseAction.length() > 0)
      {
        // The action text is the job's COMMAND property, which getUserDefinedMetricData reads back
        // by a case-insensitive name match.
        FixitJob fj = new FixitJob("OSCommand");
        Property commandProp = new Property("COMMAND", 0);
        commandProp.setContents(responseAction);
        fj.addProperty(commandProp);
        condition.setFixitJob(fj);
      }
    }

    catch ( Exception e )
    {
      m_log.error(e);
    }
    return condition;
  }

  /**
   * Trims and parses the occurrence count, so " 3 " gives 3.
   */
  private static int parseOccurrences(String occurrences)
  {
    try
    {
      // trim on a null value throws, and the catch below handles that too.
      return Integer.parseInt(occurrences.trim());
    }
    catch ( Exception e )
    {
      // Null or non-numeric text gives DEFAULT_OCCURRENCES, which is 1.
      return Integer.parseInt(DEFAULT_OCCURRENCES);
    }
  }

  /**
   * Checks one key-threshold string of a database metric and returns the first error code found,
   * or NO_ERROR.
   */
  private static int checkThresholdString(String metricType, String cardinality, String thresholdString, String operator)
  {
    if (thresholdString == null || thresholdString.length() == 0)
    {
      return NO_ERROR;
    }
    else
    {
      // A one-column metric has no keys, so any key threshold at all is SINGLE_VALUE_ERROR.
      if (cardinality.equals(ONE_COL))
      {
        return SINGLE_VALUE_ERROR;
      }
      else
      {
        // Tokens are split on ";", and empty tokens from ";;" are skipped.
        StringTokenizer st = new StringTokenizer(thresholdString, ";");
        while ( st.hasMoreTokens() )
        {
          String pairStr = st.nextToken();
          // Each token needs a non-empty key before its colon, so ":5" and "db1" both give
          // KEYSTRING_FORMAT_ERROR.
          int colonPos = pairStr.indexOf(":");
          if ( colonPos < 1 )
             return KEYSTRING_FORMAT_ERROR;
          String key = pairStr.substring(0, colonPos);
          String value = pairStr.substring(colonPos + 1);
          // For NUMBER, a non-blank value must parse as a double, so "db1:abc" gives
          // VALUE_TYPE_ERROR while "db1:" passes.
          if (metricType.equals("NUMBER") && !("".equals(value.trim())))
          {
            try
            {
              double pairNum = Double.parseDouble(value);
            }
            catch (NumberFormatException nfe)
            {
              return VALUE_TYPE_ERROR;
            }
          }
        }
        // The operator must suit the value type as in getErrors: CONTAINS and MATCH only for
        // STRING, and the comparisons only for NUMBER.
        if (operator.equals("CONTAINS") || operator.equals("MATCH"))
        {
          if (metricType.equals("NUMBER"))
          {
            return OPERATOR_ERROR;
          }
        }
        else
        {
          if (metricType.equals("STRING"))
          {
          return OPERATOR_ERROR;
          }
        }
        return NO_ERROR;
      }
    }
  }

  /**
   * Checks that a SQL text returns the expected number of columns. It counts the comma-separated
   * items between select and the first from, or between insert and value, and compares the count
   * with the cardinality. Text containing neither pair returns false.
   */
  public static boolean evaluateScriptForCardinality(String script, String cardinality)
  {
    boolean isCardinalityValid = false;
    int cardinalityCount = 0;

    // Lowercasing makes the keyword search independent of case.
    script = script.toLowerCase();

    // cardinalityCount is the expected number of columns: 2 for "2col", 1 for "1col", and 0 for
    // any other text.
    if (cardinality.equals("2col"))
    {
      cardinalityCount = 2;
    }
    else if (cardinality.equals("1col"))
    {
      cardinalityCount = 1;
    }

    // Each position is the first occurrence of the word anywhere in the lowercased text.
    int selectIdx = script.indexOf("select");
    int insertIdx = script.indexOf("insert");
    int fromIdx = script.indexOf("from");
    int valueIdx = script.indexOf("value");

    // For "select a, b from t" the text between is "a, b". That gives two tokens and one comma,
    // which fits 2col; "select a from t" gives one token and fits 1col.
    if ( selectIdx != -1 && fromIdx > 0 )
    {
      // selectIdx + 7 skips "select" and the character after it; fromIdx - 1 drops the character
      // before from.
      String sqlRetArgs = script.substring(selectIdx + 7, fromIdx - 1);
      StringTokenizer st = new StringTokenizer(sqlRetArgs, ",");
      // The comma count is the token count minus one, and the check requires it to equal
      // cardinalityCount - 1.
      int commaCount = st.countTokens() - 1;
      if(cardinalityCount - 1 == commaCount)
      {
        isCardinalityValid = true;
      }
    }
    else if ( insertIdx != -1 && valueIdx > 0 )
    {
      // insertIdx + 7 skips "insert" and the character after it, and the text up to the character
      // before value is counted the same way.
      String sqlRetArgs = script.substring(insertIdx + 7, valueIdx - 1);
      StringTokenizer st = new StringTokenizer(sqlRetArgs, ",");
      int commaCount = st.countTokens() - 1;
      if(cardinalityCount - 1 == commaCount)
      {
        isCardinalityValid = true;
      }
    }

    return isCardinalityValid;
  }
}
