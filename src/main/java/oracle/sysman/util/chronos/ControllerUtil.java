/*
 * Helpers shared by console page controllers that work from a PageInfo and its servlet request.
 * They get a database connection from the registered ConnectionService, copy request data into a
 * MetricBaseObject, sort raw request parameters into event, target-property and query maps, and
 * look up localized strings. The getPrepareDataException overloads build a Hashtable with
 * titleText and mainText, store it on the request as "errorTable", and return a ServletException
 * for the caller to throw. Other methods check threshold pairs, read a selected table row, detect
 * the browser and hold multipart uploads in memory.
 */
package oracle.sysman.util.chronos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

public class ControllerUtil
{
  /**
   * Shared logger for every static method here; debug output is built only when debug is enabled.
   */
  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Beacon bundle name, used as the fallback message source when target data cannot be set on a
   * metric object.
   */
  public static final String bcnBundleClass = BeaconResourceBundle.class.getName();

  /**
   * Looks up the ConnectionService by its class name in the servlet context and asks it for a
   * connection bound to this request; the result is cast to OracleConnection.
   */
  public static OracleConnection getConnection(PageInfo pageInfo) throws SQLException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    ConnectionService connServ = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = (OracleConnection) connServ.getConnection(request);
    return conn;
  }

  /**
   * Same lookup as the PageInfo overload, for callers that hold the context and request directly.
   */
  public static OracleConnection getConnection(ServletContext context, HttpServletRequest request) throws SQLException
  {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = (OracleConnection) connSrv.getConnection(request);
    return conn;
  }

  /**
   * Uses a caller-built error table as it stands; the exception message is the table's titleText,
   * which is null if that key is absent.
   */
  public static ServletException getPrepareDataException(PageInfo pageInfo, Hashtable errors)
  {
    String title = (String) errors.get("titleText");
    pageInfo.getServletRequest().setAttribute("errorTable", errors);
    return new ServletException(title);
  }

  /**
   * Reports a failure while loading page data: the title comes from the beacon bundle, and the
   * ERR_GET_DATA pattern gets argument 0 set to the page's target property and argument 1 set to
   * t.toString().
   */
  public static ServletException getPrepareDataException(PageInfo pageInfo, Throwable t)
  {
    Hashtable errors = new Hashtable();
    String titleText = getString("INTERNAL_ERR", BeaconConstants.BEACON_RESOURCE_BUNDLE, pageInfo);
    errors.put("titleText", titleText);
    String msg = getString("ERR_GET_DATA", MntrResourceBundle.class.getName(), pageInfo);
    String mainText = MessageFormat.format(msg, new Object[] { getTarget(pageInfo), t.toString() });
    errors.put("mainText", mainText);
    pageInfo.getServletRequest().setAttribute("errorTable", errors);
    return new ServletException(titleText);
  }

  /**
   * Reads the target name from the page properties; this returns null when no target was set.
   */
  private static String getTarget(PageInfo pageInfo)
  {
    return (String) pageInfo.getProperties().get("target");
  }

  /**
   * A null msg becomes an empty mainText, so the error page always gets a string; the title is the
   * website bundle's ERROR_TEXT for the request locale.
   */
  public static ServletException getPrepareDataException(PageInfo pageInfo, String msg)
  {
    ResourceBundle rb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), pageInfo.getServletRequest());
    String title = rb.getString("ERROR_TEXT");
    if (msg == null) {
      msg = "";
    }
    Hashtable errTbl = new Hashtable();
    errTbl.put("titleText", title);
    errTbl.put("mainText", msg);
    pageInfo.getServletRequest().setAttribute("errorTable", errTbl);

    return new ServletException(title);
  }

  /**
   * Maps a numeric error code to localized text. Only codes 1 and 2 append errMsg to the looked-up
   * message. Codes with no case, such as 12 or 16, take the default branch, which uses errMsg
   * itself or INTERNAL_ERR when errMsg is null.
   */
  public static ServletException getPrepareDataException(PageInfo pageInfo, int errCode, String errMsg)
  {
    // Most cases leave the title empty, so the returned exception message is "" unless the case
    // sets a title; only codes 4, 6, 23 and the default branch set one.
    String title = "";
    String msg = "";
    switch (errCode) {
    case 1:
      msg = getString("ORACLE_ERROR_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      msg = msg + errMsg;
      break;
    case 2:
      msg = getString("INVALID_PARAMS_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      msg = msg + errMsg;
      break;
    case 3:
      msg = getString("DUPLICATE_TXN_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 4:
      title = getString("TARGET", WebsiteResourceBundle.class.getName(), pageInfo);
      msg = getString("TARGET_NAME_TYPE_FOUND_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 5:
      msg = getString("TARGET_IN_USE_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 6:
      title = getString("TXN_ERR_TITLE", WebsiteResourceBundle.class.getName(), pageInfo);
      msg = getString("AVAIL_TXN_NOT_FOUND_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 7:
      msg = getString("BCN_NOT_FOUND_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 8:
      msg = getString("REP_TXN_ERR_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 9:
      msg = getString("TXN_MONITORING_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 10:
      msg = getString("TXN_NOT_MONITORING_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 11:
      msg = getString("TXN_DELETING_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 14:
      msg = getString("INVALID_METRIC_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 15:
      msg = getString("TXN_OUTOF_SYNC_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 21:
      msg = getString("USE_BCN_PRIV_REQ_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 22:
      msg = getString("OPERATOR_PRIV_REQ_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 23:
      title = getString("PRIV_ERR_TITLE", WebsiteResourceBundle.class.getName(), pageInfo);
      msg = getString("VIEW_PRIV_REQ_MSG_2", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    case 24:
      msg = getString("UNKNOWN_FUNCTION_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      break;
    default:
      title = getString("ERROR_TEXT", WebsiteResourceBundle.class.getName(), pageInfo);
      if (errMsg == null) {
        msg = getString("INTERNAL_ERR", WebsiteResourceBundle.class.getName(), pageInfo);
      }
      else {
        msg = errMsg;
      }
      break;
    }
    // This replaces only a null title, which happens when a title lookup yields null, not the
    // empty string left by cases that set no title.
    if (title == null) {
      title = getString("ERROR_TEXT", WebsiteResourceBundle.class.getName(), pageInfo);
    }
    Hashtable errTbl = new Hashtable();
    errTbl.put("titleText", title);
    errTbl.put("mainText", msg);
    pageInfo.getServletRequest().setAttribute("errorTable", errTbl);

    return new ServletException(title);
  }

  /**
   * Fills a metric object from the page. Target, type and context type come from the page
   * properties, and metric, statType, objType and rowCount come from the query parameters.
   * Optional query values are set only when present, so existing values on the object stay
   * otherwise.
   */
  public static void setRequestProperties(MetricBaseObject metricObject, PageInfo pageInfo)
    throws ServletException
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Inside setRequestProperties***");
    }
    Map properties = pageInfo.getProperties();
    Map queryParams = pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();

    if (properties == null)
      if (m_log.isDebugEnabled()) {
        m_log.debug("PROPERTIES NULL!!!");
      }String tgt = (String)properties.get("target");
    String type = (String)properties.get("type");
    String ctxType = (String)properties.get("ctxType");
    String metricName = (String)queryParams.get("metric");
    String timePeriod = (String)queryParams.get("statType");
    String axis = (String)queryParams.get("objType");
    String result = (String)queryParams.get("rowCount");
    if (m_log.isDebugEnabled()) {
      m_log.debug("Target Name = " + tgt);
      m_log.debug("Target Type = " + type);
      m_log.debug("Ctx Type    = " + ctxType);
      m_log.debug("Metric Name = " + metricName);
      m_log.debug("TimePeriod = " + timePeriod);
      m_log.debug("Metric Axis = " + axis);
      m_log.debug("Result Count = " + result);
    }
    // The three target setters may reject their input; the InvalidArgumentException is logged and
    // turned into a ServletException with the localized INTERNAL_ERR text from the beacon bundle.
    try
    {
      metricObject.setTargetName(tgt);
      metricObject.setTargetType(type);
      metricObject.setContextType(ctxType);
    }
    catch (InvalidArgumentException ex)
    {
      m_log.error("Invalid target name or type.", ex);

      throw new ServletException(getString("INTERNAL_ERR", bcnBundleClass, pageInfo));
    }

    if (metricName != null)
    {
      metricObject.setMetricName(metricName);
    }

    if (timePeriod != null)
    {
      metricObject.setTimePeriod(timePeriod);
    }

    if (axis != null)
    {
      metricObject.setMetricAxis(axis);
    }

    if (result != null) {
      metricObject.setResultCount(result);
    }

    // The client locale from NLSUtil is applied only when non-null, so the object keeps its own
    // locale otherwise.
    Locale locale = NLSUtil.getClientLocale(request);

    if (locale != null) {
      metricObject.setLocale(locale);
    }
    // Context and servlet paths are stored separately on the object; getBasePath joins the same
    // two values for callers that need a single prefix.
    metricObject.setContextPath(request.getContextPath());
    if (m_log.isDebugEnabled()) {
      m_log.debug("Context path: " + request.getContextPath());
    }
    metricObject.setServletPath(request.getServletPath());
    if (m_log.isDebugEnabled())
      m_log.debug("Serlvet path: " + request.getServletPath());
  }

  /**
   * Entry point for preparing a metric object; currently it only performs setRequestProperties.
   */
  public static void initialize(MetricBaseObject metricObject, PageInfo pageInfo)
    throws ServletException
  {
    setRequestProperties(metricObject, pageInfo);
  }

  /**
   * Joins the context path and servlet path, e.g. "/em" and "/console" give "/em/console"; when
   * the context path is null, only the servlet path is returned.
   */
  public static String getBasePath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String contextPath = request.getContextPath();
    String servletPath = request.getServletPath();

    if (contextPath != null) {
      return contextPath + servletPath;
    }

    return servletPath;
  }

  /**
   * Creates the session if needed and stores the UserMntrMsg bundle for the request locale under
   * the given attribute name; a null request or null or empty name makes this a no-op.
   */
  public static void setSessionBundle(HttpServletRequest request, String attribute)
  {
    if ((request == null) || (attribute == null) || (attribute.length() == 0)) {
      return;
    }
    HttpSession session = request.getSession(true);
    session.setAttribute(attribute, NLSUtil.getBundle(UserMntrMsg.class.getName(), request));
  }

  /**
   * Copies only the "event" entry into a new map; the result is null both for a null input and
   * when no "event" key exists, so callers must check for null rather than empty.
   */
  public static HashMap getEventParameters(Map queryParams)
  {
    if (queryParams == null) {
      return null;
    }

    HashMap eventParams = null;

    Iterator iter = queryParams.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      if (key.equals("event")) {
        if (eventParams == null) {
          eventParams = new HashMap();
        }
        eventParams.put(entry.getKey(), entry.getValue());
      }

    }

    return eventParams;
  }

  /**
   * Sorts every request parameter into one of three caller-supplied maps, and does nothing if the
   * request or any map is null. "event" goes to eventParams; target, type and any name starting
   * with ctxType or ctxName go to props; all else goes to queryParams.
   */
  public static void parseParams(HttpServletRequest request, HashMap queryParams, HashMap eventParams, HashMap props)
  {
    if (request == null)
      return;
    if ((queryParams == null) || (eventParams == null) || (props == null))
    {
      return;
    }

    Enumeration names = request.getParameterNames();
    if (names != null) {
      while (names.hasMoreElements()) {
        String name = (String)names.nextElement();
        String[] values = request.getParameterValues(name);

        HashMap map = null;

        if (name.equals("event"))
          map = eventParams;
        else if ((name.equals("target")) || (name.equals("type")) || (name.startsWith("ctxType")) || (name.startsWith("ctxName")))
        {
          map = props;
        }
        else map = queryParams;

        // Parameters with no values are skipped; a single value is stored as a String and several
        // as the String[] array, so readers must handle both types.
        if ((values == null) || (values.length == 0))
          continue;
        if (values.length == 1) {
          map.put(name, values[0]);
          continue;
        }
        map.put(name, values);
      }
    }
  }

  /**
   * Returns null when the pair is valid, otherwise the localized error text. Exactly one blank
   * value is rejected, and both blank count as 0 and 0. Parse failures for both values are joined
   * into one message. Example: "80" and "50" both parse, pass the sign check, then fail because 80
   * > 50 and yield WARN_LESS_THAN_CRIT_MSG.
   */
  public static String validateThresholds(String warningThreshold, String criticalThreshold)
  {
    String errorMessage = "";

    if ((warningThreshold == null) || (warningThreshold.trim().length() == 0))
    {
      if ((criticalThreshold != null) && (criticalThreshold.trim().length() > 0)) {
        errorMessage = getString(WebsiteResourceBundle.class.getName(), "INVALID_THRESHOLD_COMBINATIONS");
      }
    }
    if ((criticalThreshold == null) || (criticalThreshold.trim().length() == 0))
    {
      if ((warningThreshold != null) && (warningThreshold.trim().length() > 0)) {
        errorMessage = getString(WebsiteResourceBundle.class.getName(), "INVALID_THRESHOLD_COMBINATIONS");
      }
    }

    if (errorMessage.length() > 0) {
      return errorMessage;
    }

    // The -1 start values are replaced whenever parsing succeeds or the input is blank; if parsing
    // fails, the method returns before these values are read.
    float warning = -1.0F;
    float critical = -1.0F;
    try
    {
      if ((warningThreshold != null) && (warningThreshold.trim().length() > 0))
        warning = Float.parseFloat(warningThreshold);
      else
        warning = 0.0F;
    } catch (NumberFormatException e) {
      errorMessage = getString(WebsiteResourceBundle.class.getName(), "INVALID_WARN_THRESHOLD_VALUE_MSG");
    }
    try {
      if ((criticalThreshold != null) && (criticalThreshold.trim().length() > 0))
        critical = Float.parseFloat(criticalThreshold);
      else
        critical = 0.0F;
    } catch (NumberFormatException e) {
      errorMessage += getString(WebsiteResourceBundle.class.getName(), "INVALID_CRIT_THRESHOLD_VALUE_MSG");
    }

    if (errorMessage.length() > 0) {
      return errorMessage;
    }

    // Negative values are checked before the order check, so "-5" and "10" reports only the
    // positive-value message.
    if (warning < 0.0F) {
      errorMessage = getString(WebsiteResourceBundle.class.getName(), "POSITIVE_THRESHOLD_VALUES");
    }
    if (critical < 0.0F) {
      errorMessage += getString(WebsiteResourceBundle.class.getName(), "POSITIVE_THRESHOLD_VALUES");
    }

    if (errorMessage.length() > 0) {
      return errorMessage;
    }
    if (warning > critical) {
      errorMessage += getString(WebsiteResourceBundle.class.getName(), "WARN_LESS_THAN_CRIT_MSG");
    }
    if (errorMessage.length() > 0) {
      return errorMessage;
    }
    return null;
  }

  /**
   * Looks up a key in the named bundle using the JVM default locale, not the client's; a missing
   * bundle or key is logged and yields null instead of an exception.
   */
  public static String getString(String className, String key)
  {
    String value = null;
    String localeClassCache = "";

    ResourceBundle bundle = null;
    Locale locale = Locale.getDefault();
    try
    {
      if (!localeClassCache.equals(className)) {
        bundle = ResourceBundle.getBundle(className, locale);
      }

      value = bundle.getString(key);
    } catch (MissingResourceException ex) {
      m_log.error("MissingResourceException", ex);
    }

    return value;
  }

  /**
   * Uses the request's client locale through NLSUtil; unlike the two-argument overload, a missing
   * key propagates ResourceBundle's MissingResourceException to the caller.
   */
  public static String getString(String key, String classNm, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String value = null;

    ResourceBundle bundle = NLSUtil.getBundle(classNm, request);
    value = bundle.getString(key);

    return value;
  }

  public static void traceParams(PageInfo pageInfo)
  {
  }

  /**
   * Uses the default form value name "TblForm".
   */
  public static String getSelectedTblVal(Map queryParams, String tblName)
  {
    return getSelectedTblVal(queryParams, tblName, "TblForm");
  }

  /**
   * Two-step lookup: "<tbl>:selected" gives the selected row key, which then picks
   * "<tbl>:<form>:<key>". Example: tblName "txns" with selected "2" reads "txns:TblForm:2".
   * Returns null if no row is selected or the row key has no value.
   */
  public static String getSelectedTblVal(Map queryParams, String tblName, String formValueName)
  {
    String value = (String)queryParams.get(tblName + ":selected");

    if (value == null) {
      return null;
    }

    String selectedParam = tblName + ":" + formValueName + ":" + value;
    return (String)queryParams.get(selectedParam);
  }

  /**
   * Matches "MSIE" anywhere in the User-Agent, ignoring case; a missing request or header counts
   * as not IE.
   */
  public static boolean isIEBrowser(HttpServletRequest request)
  {
    if (request == null) {
      return false;
    }

    String userAgent = request.getHeader("User-Agent");
    if (userAgent == null) {
      return false;
    }

    userAgent = userAgent.toUpperCase();
    if (userAgent.indexOf("MSIE") == -1) {
      return false;
    }

    return true;
  }

  /**
   * Returns null if either argument is null or the request is not multipart. Otherwise plain
   * fields go into parameters, and each file field with a non-empty filename maps its field name
   * to the filename. The returned map is keyed by filename and holds that file's content as an
   * in-memory stream.
   */
  public static HashMap processMultiPartForm(HttpServletRequest request, Map parameters)
    throws IOException
  {
    if ((request == null) || (parameters == null)) {
      return null;
    }
    InputStream inputStream = null;
    HashMap streams = new HashMap();
    if (!MultipartFormHandler.isMultipartRequest(request)) return null;

    MultipartFormHandler mfh = new MultipartFormHandler(request);
    MultipartFormItem item = null;
    while ((item = mfh.getNextPart()) != null) {
      String name = item.getName();
      if (item.getFilename() == null) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("This item is parameter. " + name + "=" + item.getValue());
        }
        parameters.put(name, item.getValue());
      } else {
        if (m_log.isDebugEnabled()) {
          m_log.debug("This item is FILE. " + name);
        }
        // File parts with an empty filename are skipped entirely, so they add neither a stream nor
        // a parameter.
        if (item.getFilename().length() > 0) {
          inputStream = readFileInputStream(item);
          // A later file with the same filename replaces the earlier stream in the map.
          streams.put(item.getFilename(), inputStream);
          if (m_log.isDebugEnabled())
            m_log.debug("FILE " + item.getFilename());
          parameters.put(name, item.getFilename());
        }
      }
    }
    return streams;
  }

  /**
   * Copies the whole uploaded file into a byte array and wraps it in a new input stream, so the
   * upload's full size is held in memory.
   */
  private static InputStream readFileInputStream(MultipartFormItem item)
    throws IOException
  {
    ByteArrayOutputStream outStream = new ByteArrayOutputStream();

    item.writeFile(outStream);
    ByteArrayInputStream stream = new ByteArrayInputStream(outStream.toByteArray());

    // toByteArray has already copied the bytes, so closing the output stream does not affect the
    // returned stream.
    outStream.close();
    return stream;
  }
}
