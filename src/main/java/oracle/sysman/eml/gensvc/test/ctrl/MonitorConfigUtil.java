/*
 * Collects the servlet helpers behind a test's monitoring-settings pages. They turn exceptions
 * into localized error text on the request, and they copy the standard page parameters (target,
 * type, ctxType, txnId) into forward and link property maps. They also keep one MonitorConfigBean
 * per target and transaction in a cache whose key comes from request values. getMonitorConfigBean
 * reads that cache and, when asked, builds a bean through createBean, which takes the transaction
 * from a TestUIIntgMessage on the request or loads it by the txnId parameter, then reads metric
 * columns and properties and closes its connection. Further helpers read the cached bean's message
 * for breadcrumbs and test-name attributes, or format beacon and metric display names.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.MonitorConfigBean;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdException;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class MonitorConfigUtil
{
  /**
   * The Exception overload of handleException writes every exception it receives to this logger
   * before it decides whether to show anything.
   */
  private static final Category m_log = Category.getInstance ("oms.core.gensvc.test");

  /**
   * Shows the given text as the page error without first checking for an existing error, unlike
   * the Exception overload.
   */
  public static void handleException (HttpServletRequest request,
                                      String errMsg)
  {
    GenSvcUtil.showError (request, errMsg);
  }

  public static boolean hasError (HttpServletRequest request)
  {
    return GenSvcUtil.hasError (request);
  }

  /**
   * Only the first error on a request is shown, because nothing is done when hasError is already
   * true. Only ThresholdException and GenSvcException yield text here; other types such as
   * SQLException are only logged, which is why createBean falls back to ex.toString() afterwards.
   */
  public static void handleException (HttpServletRequest request,
                                      Exception ex)
  {
    m_log.error (ex);
    if ( !hasError (request) )
    {
      String errMsg = null;
      if (ex instanceof ThresholdException)
      {
        errMsg = getErrorMessage (request, (ThresholdException)ex);
      }
      else if (ex instanceof GenSvcException)
      {
        errMsg = GenSvcUtil.getErrorMessage (request, ex);
      }

      if (errMsg != null)
      {
        GenSvcUtil.showError (request, errMsg);
      }
    }
  }

  /**
   * Maps ThresholdException codes 1 to 19 to keys of GensvcResourceBundle, looked up in the
   * request's locale; for example code 3 yields the METRIC_ALREADY_EXIST text. A code with no case
   * returns the empty string, which is non-null and so is still passed to showError; a null
   * request or exception returns null.
   */
  private static String getErrorMessage (HttpServletRequest request,
                                         ThresholdException ex)
  {
    if (request == null || ex == null)
      return null;

    String msg = "";
    int errCode = ex.getErrorCode();
    ResourceBundle rb =  NLSUtil.getBundle (GensvcResourceBundle.class.getName(), request);
    switch (errCode)
    {
    case 1:
      msg = rb.getString ("INVALID_METRIC");
      break;
    case 2:
      msg = rb.getString ("INVALID_BEACON");
      break;
    case 3:
      msg = rb.getString ("METRIC_ALREADY_EXIST");
      break;
    case 4:
      msg = rb.getString ("BEACON_OVERRIDE_ALREADY_EXIST");
      break;
    case 5:
      msg = rb.getString ("REMOVE_METRIC_FAILED");
      break;
    case 6:
      msg = rb.getString ("REMOVE_THRESHOLD_FAILED");
      break;
    case 7:
      msg = rb.getString ("REMOVE_STEP_FAILED");
      break;
    case 8:
      msg = rb.getString ("REMOVE_STEPGROUP_FAILED");
      break;
    case 9:
      msg = rb.getString ("ADD_THRESHOLD_FAILED");
      break;
    case 10:
      msg = rb.getString ("ADD_METRIC_FAILED");
      break;
    case 11:
      msg = rb.getString ("METRIC_NEEDS_TO_BE_SELECTED");
      break;
    case 12:
      msg = rb.getString ("METRIC_MUST_NOT_BE_SELECTED");
      break;
    case 13:
      msg = rb.getString ("PARSE_ERROR");
      break;
    case 14:
      msg = rb.getString ("OPERATION_ERROR");
      break;
    case 15:
      msg = rb.getString ("SET_OVERRIDE_THRESHOLD_FAILED");
      break;
    case 16:
      msg = rb.getString ("SET_DEFAULT_THRESHOLD_FAILED");
      break;
    case 17:
      msg = rb.getString ("UPDATE_THRESHOLD_FAILED");
      break;
    case 18:
      msg = rb.getString ("PROPERTY_NEEDS_TO_BE_SELECTED");
      break;
    case 19:
      msg = rb.getString ("ADD_PROPERTY_FAILED");
      break;
    }

    return msg;
  }

  /**
   * Builds a redirect to the page named by the returnUrl parameter, placed under the console
   * servlet path, carrying the default page parameters plus returnEvent as "event" when
   * returnEvent is non-empty.
   */
  protected static PageForward getReturnPage (HttpServletRequest request)
  {
    Map properties = new HashMap();
    prepareDefaultProperties (request, properties);
    String returnEvent = request.getParameter ("returnEvent");
    if ( returnEvent != null && returnEvent.length() > 0 )
    {
      properties.put ("event", returnEvent);
    }
    ServletContext context = request.getSession().getServletContext();
    String returnURL = EMServletUtil.getConsoleServletPath(context) + "/" + request.getParameter ("returnUrl");
    returnURL = URLUtil.getURL (returnURL, properties);
    return new PageForward (returnURL, true);
  }

  /**
   * Fills target, type and txnId into props from candidates only where props has no value yet, and
   * returns the same props map.
   */
  public static Map filterPageProperties (String path, Map props, Map candidates)
  {
    MonitorConfigUtil.putPageProperty ("target", props, candidates);
    MonitorConfigUtil.putPageProperty ("type", props, candidates);
    MonitorConfigUtil.putPageProperty ("txnId", props, candidates);
    return props;
  }

  /**
   * Creates the forward-properties map when the page has none, so the copy below has a map to
   * write into.
   */
  public static void prepareDefaultProperties (HttpServletRequest request, PageForward pageForward)
  {
    Map params = pageForward.getForwardProperties();
    if (params == null)
    {
      params = new HashMap (7);
      pageForward.setForwardProperties (params);
    }
    prepareDefaultProperties (request, pageForward.getForwardProperties());
  }

  /**
   * Copies only parameters that are present and non-empty; a missing or empty parameter leaves any
   * entry already in the map untouched.
   */
  public static void prepareDefaultProperties (HttpServletRequest request, Map params)
  {
    String keys[] = { "target", "type", "ctxType", "txnId" };
    for (int i = 0; i < keys.length; i++)
    {
      String value = request.getParameter (keys[i]);
      if ( value != null && value.length() > 0 )
      {
        params.put (keys[i], value);
      }
    }
  }

  /**
   * An existing value in props always wins; a candidate value of null adds nothing.
   */
  public static void putPageProperty (String key, Map props, Map candidates)
  {
    Object value = props.get (key);
    if (value == null)
    {
      value = candidates.get (key);
      if (value != null)
      {
        props.put (key, value);
      }
    }
  }

  /**
   * Key combines target name, target type and txnId; a null name or txnId becomes the empty
   * string, so requests lacking them share one key per target type. The target type is passed on
   * without a default.
   */
  private static String getMonitorConfigBeanCacheName (HttpServletRequest request)
  {
    String targetName = GenSvcUtil.getTargetName (request);
    String targetType = GenSvcUtil.getTargetType (request);
    String txnId = request.getParameter ("txnId");
    if (targetName == null)
    {
      targetName = "";
    }
    if (txnId == null)
    {
      txnId = "";
    }
    return CacheHelper.getCachedObjectKey (targetName, targetType, txnId, MonitorConfigBean.class);
  }

  /**
   * A bean is cached only when creation succeeded, so a failed build is retried on the next call
   * with createIfNull true. With createIfNull false this never builds a bean and returns null when
   * none is cached.
   */
  public static MonitorConfigBean getMonitorConfigBean (HttpServletRequest request, boolean createIfNull)
  {
    String cacheName = getMonitorConfigBeanCacheName (request);
    ServletContext context = request.getSession().getServletContext();
    MonitorConfigBean bean = (MonitorConfigBean)CacheHelper.getCachedObject (context, request, cacheName);
    if ( bean != null )
    {
      return bean;
    }
    if (createIfNull)
    {
      bean = createBean (request);
      if ( bean != null )
      {
        setMonitorConfigBean (request, bean);
      }
    }

    return bean;
  }

  /**
   * Stores under the key derived from this request, so the request must carry the same target,
   * type and txnId values that were used when the bean was read.
   */
  public static void setMonitorConfigBean (HttpServletRequest request, MonitorConfigBean bean)
  {
    String cacheName = getMonitorConfigBeanCacheName (request);
    ServletContext context = request.getSession().getServletContext();
    CacheHelper.setCachedObject (context, request, cacheName, bean);
  }

  /**
   * After removal, the next getMonitorConfigBean call with createIfNull true rebuilds the bean
   * from the request.
   */
  public static void clearMonitorConfigBean (HttpServletRequest request)
  {
    String cacheName = getMonitorConfigBeanCacheName (request);
    ServletContext context = request.getSession().getServletContext();
    CacheHelper.cleanCache (context, request, cacheName);
  }

  /**
   * Returns null whenever a handled failure occurs, after reporting it on the request; the
   * connection is closed in the finally block on every path, including the early return.
   */
  private static MonitorConfigBean createBean (HttpServletRequest request)
  {
    MonitorConfigBean bean = null;
    OracleConnection conn = null;
    try
    {
      Beacon[] txnBeaconList = null;
      TransactionData txnData = null;
      String txnId = null;
      // Set when only a transaction ID is known, so the details and beacons must be loaded through
      // the persistence interface below.
      boolean getFromDatabase = false;
      String targetName = request.getParameter ("target");
      String targetType = request.getParameter ("type");

      // Get the txn data either from the TestUIIntgMessage or from the txnId request parameter
      TestUIIntgMessage message = TestUIIntgUtil.getTestUIIntgMessageFromRequest (request);
      if (message != null)
      {
        txnBeaconList = message.getBeaconList();
        txnData = message.getTransactionData();
        txnId = message.getTestId();
        // Target type and name carried in the message replace the request parameters only when the
        // message supplies them.
        if (message.getTargetType() != null)
          targetType = message.getTargetType();
        if (message.getTargetName() != null)
          targetName = message.getTargetName();

        // No Test ID / Transaction data found as part of the message.
        // Its not possible to fetch the transaction data from anywhere!
        if (txnId == null && txnData == null)
        {
          throw new GenSvcException ("Invalid Params");
        }
        if (txnData == null)
        {
          // ID only found in the message.  Try to retrieve from database.
          getFromDatabase = true;
        }
      }
      else
      {
        // Try the txnId parameter.
        txnId = request.getParameter ("txnId");
        if (txnId == null)
        {
          // With no message and no txnId parameter, an error is shown and null returned; the
          // connection is still null at this point.
          handleException (request, "Transaction ID is required");
          return null;
        }
        getFromDatabase = true;
      }
      // Checked after both branches, so a message without target values falls back to the request
      // parameters and fails only when both sources lack them; the GenSvcException is caught
      // below.
      if (targetName == null)
        throw new GenSvcException (2);
      if (targetType == null)
        throw new GenSvcException (3);

      ServletContext context = request.getSession().getServletContext();
      // The connection is opened only after the parameters are validated and serves both the
      // transaction load and the metadata reads.
      conn = ControllerUtil.getConnection(context, request);
      if(getFromDatabase )
      {
        txnData = new TransactionData (targetName, targetType);
        txnData.setId(txnId);
        txnData.setLocaleFromRequest (request);
        TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();
        Hashtable errors = txnPI.retrieveTxnDetails (conn);
        txnBeaconList = txnPI.getBeacons();
        // Errors from the load are reported through their "mainText" entry only, and bean creation
        // still continues with whatever was retrieved.
        if ( errors != null && !errors.isEmpty() )
        {
          String error = (String)errors.get ("mainText");
          if ( error != null )
          {
            GenSvcUtil.showError (request, error);
          }
        }
      }
      String txnType = txnData.getType();
      Version v = null;
      // The type metadata version comes only from a message; on the txnId path v stays null and is
      // passed as null.
      if(null != message)
        v = message.getTypeMetaVer();
      TestTargetMetrics mgts = TestMetadataUtil.readMetricColumns (txnType, targetType, v, conn);
      TestPropertyReader reader = TestMetadataUtil.readProperties (txnType, conn);
      // Replaces a null beacon list with an empty array so the bean always receives a non-null
      // list.
      if (txnBeaconList == null)
        txnBeaconList = new Beacon[0];
      if (txnData != null && txnBeaconList!= null && reader != null)
      {
        String event = request.getParameter ("event");
        // Only an event parameter exactly equal to "View" selects viewMode; any other value,
        // including none, gives editMode.
        String mode = "editMode";
        if ("View".equals(event))
        {
          mode = "viewMode";
        }

        bean = new MonitorConfigBean (request, txnData, txnBeaconList, mgts, reader, message, mode);
      }
    }
    catch (GenSvcException ex)
    {
      // GenSvcException is routed to GenSvcUtil's handler, not this class's overload.
      GenSvcUtil.handleException (request, ex);
    }
    catch (SQLException ex)
    {
      // This overload shows no text for SQLException, so the fallback shows ex.toString() unless
      // some error was already set on the request.
      MonitorConfigUtil.handleException (request, ex);
      if ( !hasError (request) )
        handleException (request, ex.toString());
    }
    catch (TestMetadataException ex)
    {
      MonitorConfigUtil.handleException (request, ex);
      if ( !hasError (request) )
        handleException (request, ex.toString());
    }
    catch (InvalidArgumentException ex)
    {
      MonitorConfigUtil.handleException (request, ex);
      if ( !hasError (request) )
        handleException (request, ex.toString());
    }
    finally
    {
      JDBCUtil.close (conn);
    }
    return bean;
  }

  /**
   * Reads only an already cached bean and never triggers createBean; returns null when nothing is
   * cached.
   */
  public static TestUIIntgMessage getTestUIIntgMessage (HttpServletRequest request)
  {
    MonitorConfigBean bean = getMonitorConfigBean (request, false);
    if ( bean == null )
    {
      return null;
    }
    return bean.getTestUIIntgMessage();
  }

  /**
   * Each row holds a beacon's id at index 0 and its name at index 1, in the order of the input; a
   * null list gives a zero-row array.
   */
  public static String[][] getAllBeacons (Beacon[] beaconList)
  {
    if (beaconList == null)
      return new String[0][2];
    int size = beaconList.length;
    if (size < 1)
      return null;

    String[][] allBeacons = new String[size][2];
    for (int i = 0; i < size; i++)
    {
      Beacon beacon = beaconList[i];
      allBeacons[i][0] = beacon.getId();
      allBeacons[i][1] = beacon.getName();
    }

    return allBeacons;
  }

  /**
   * Return the breadCrumbs from the TestUIIntgMessage.
   */
  public static Vector getBreadCrumbs(HttpServletRequest request)
  {
    TestUIIntgMessage intgMessage = getTestUIIntgMessage(request);
    if (null != intgMessage)
    {
      return intgMessage.getBreadCrumbs();
    }
    return null;
  }

  // If the request carries an InterPageMessage, consume it and return its body,
  // otherwise return null.
  protected static Object getBodyFromInterPageMessage(HttpServletRequest request)
  {
    Object returnObject  = null;
    if ( MessageManager.peekMessage(request) != null)
    {
      InterPageMessage ipm = MessageManager.consumeMessage(request);
      if ( ipm != null )
        returnObject = ipm.getBody();
    }
    return returnObject;
  }

  /**
   * Resolves the localized label from the column's resolved short name and short-name ID for the
   * given target type; a null column gives null.
   */
  public static String getMetricDisplayName(HttpServletRequest request, String targetType, MetricColumnOut metricColumn)
  {
    String dispName = null;
    if (metricColumn != null)
    {
      dispName = TargetMetricUtil.getLocalizedLabel(request, targetType,metricColumn.getShortNameResolved(),metricColumn.getShortNameIdResolved());
    }
    return dispName;
  }

  /**
   * Local beacons get the localized LOCAL_BCN_APPEND text appended to their name; a null beacon
   * gives null.
   */
  public static String getBeaconDisplayName(HttpServletRequest request, Beacon beacon)
  {
    String dispName = null;
    if (beacon != null)
    {
      if (beacon.isLocal())
        dispName = beacon.getName() + GensvcStr.getMessage(request, "LOCAL_BCN_APPEND");
      else
        dispName = beacon.getName();
    }
    return dispName;
  }

  /**
   * Sets testName, testDest and showContextualInfo TRUE only when a cached bean holds a message
   * with transaction data; otherwise it sets just showContextualInfo FALSE. The link properties
   * take target and type from the request, add ctxType only when present, and take txnId, txnName
   * and txnType from the transaction data.
   */
  public static void setTestNameInfo(HttpServletRequest request)
  {
    TestUIIntgMessage message = getTestUIIntgMessage(request);
    if (message != null && message.getTransactionData() != null)
    {
      TransactionData txnData = message.getTransactionData();
      String testName = message.getTransactionData().getName();
      request.setAttribute("testName",testName);
      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
      String ctxType = request.getParameter("ctxType");
      Map props = new HashMap();
      props.put("target", targetName);
      props.put("type", targetType);
      if (ctxType != null)
      {
        props.put("ctxType", ctxType);
      }
      props.put("txnId", txnData.getId());
      props.put("txnName", testName);
      props.put("txnType", txnData.getType());
      String testDest = HomeUtil.getDestination(request, "monitoring/website/txn/txnHomepage", null, props);
      request.setAttribute("testDest", testDest);
      request.setAttribute("showContextualInfo", Boolean.TRUE);
    }
    else
    {
      request.setAttribute("showContextualInfo", Boolean.FALSE);
    }
  }

}
