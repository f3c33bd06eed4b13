package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the DataObjects for the metric thresholds pages; every public method takes the rendering
 * context and reads the target name and type from the page properties.
 */
public class MetricThresholdsDataObject implements Constants
{

  private static final Category m_log = Category.getInstance(
      MetricThresholdsDataObject.class);

  /**
   * Return the DataObject for the availability response action page
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject
   */
  public static DataObject getAvailResponseAction(RenderingContext cntx,
                                                  String namespaceURI,
                                                  String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
    ServletContext sctx = (ServletContext)bc.getService(ServletContext.class,
        null);
    HttpServletRequest req = bc.getServletRequest();
    Page page = BajaRenderingContext.getPage(cntx);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              req);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    DictionaryData data = new DictionaryData();
    data.put("title",
             MntrUtil.getFormattedPageTitle(req,
                                            mntrRB.getString(
                                                "RESPONSE_TARGET_DOWN")));

    /* set flag to show proper text based on type of target */
    if (targetType.equals("host") || targetType.equals("oracle_emd"))
    {
      data.put("showNormal", "false");
      data.put("node", "okNode");
      data.put("hasPriv", "false");

      if (targetType.equals("host"))
      {
        data.put("responseActionInfo",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST_INFO"));
        data.put("responseActionDesc1",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST1"));
        data.put("responseActionDesc2",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST2"));
      }
      else
      {
        data.put("responseActionInfo",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT_INFO"));
        data.put("responseActionDesc1",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT1"));
        data.put("responseActionDesc2",
                 mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT2"));
      }
    }
    else
    {
      data.put("showNormal", "true");

      // A non-null request attribute marks a failed update, and its text is shown on the page.
      String errorMsg = (String)req.getAttribute("updateFailedMessage");

      if (errorMsg != null)
      {
        //ERROR. display the update error message
        data.put("updateFailed", "true");
        data.put("updateFailedMessage", errorMsg);
      }
      else
      {
        //no error reported
        data.put("updateFailed", "false");
      }

      ConnectionService cs = (oracle.sysman.emSDK.svc.conn.
          ConnectionService)ServiceUtil.getService(sctx,
          oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      Exception ex = null;
      int hasPriv = 0;
      ResultSet metricThrCur = null;

      try
      {
        conn = (OracleConnection)cs.getConnection(req);
        stmt = (OracleCallableStatement)conn.prepareCall(
            "begin " +
            " emd_mntr_baseline.get_metric_threshold_data" +
            "(?,?,?,?,?,?,?,?); end;");

        stmt.clearParameters();

        // bind the 1st parameter to the target name
        stmt.setString(1, targetName);
        // bind the 2nd parameter to the target type
        stmt.setString(2, targetType);
        // bind the 3rd parameter to the metric group
        stmt.setString(3, "Response");
        // bind the 4th parameter to the metric name
        stmt.setString(4, "Status");
        // register the output parameters
        stmt.registerOutParameter(5, Types.VARCHAR);
        // 6th parameter holds the privilege flag
        stmt.registerOutParameter(6, Types.NUMERIC);
        // Every OUT placeholder must be registered before execute, even those whose values are not
        // read afterwards.
        stmt.registerOutParameter(7, Types.VARCHAR);
        // 8th parameter holds the thresholds cursor
        stmt.registerOutParameter(8, OracleTypes.CURSOR);

        stmt.execute();

        // Any nonzero value from the 6th parameter counts as having the privilege.
        hasPriv = stmt.getInt(6);
        if (hasPriv == 0)
        {
          data.put("hasPriv", "false");
        }
        else
        {
          data.put("hasPriv", "true");
        }

        //create our response action text

        String responseActionText = null;

        if (LoginUtil.isUserPrivileged(cntx))
        {
          //Response action can be edited by super users.
          data.put("hasSuperUserPriv", "true");
          responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_SUPER_USER_TEXT"),
              targetName);
        }
        else
        {
          //User cannot edit the response action.
          data.put("hasSuperUserPriv", "false");
          responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_NON_SUPER_USER_TEXT"),
              targetName);
        }

        metricThrCur = stmt.getCursor(8);
        //get the column indices
        int collNameIdx = metricThrCur.findColumn("coll_name");
        int respActIdx = metricThrCur.findColumn("fixit_job");

        if (metricThrCur != null)
        {
          // Each row writes to the same keys, so with several rows the last one is what the page
          // shows; with no rows, cn, responseAction and availResponseAction are never set.
          while (metricThrCur.next())
          {
            String collName = metricThrCur.getString(collNameIdx);
            String responseAction = metricThrCur.getString(respActIdx);

            // A null collection name is turned into an empty string, so the page always receives a
            // string.
            if (collName == null)
            {
              collName = "";
            }

            if (responseAction == null)
            {
              //fixit job is not set. Set it to default text.
              responseAction = mntrRB.getString("FIXIT_JOB_NOT_SET_TEXT");
            }

            data.put("cn", collName);
            data.put("responseAction", responseAction);
            data.put("availResponseAction", responseActionText);

          }
        }

      }
      catch (SQLException e)
      {
        // Remembering the failure stops okNode from overwriting errNode below; exceptions other
        // than SQLException leave this method, after the finally block closes the cursor,
        // statement and connection.
        ex = e;
        m_log.error(e.getMessage(), e);

        //	handle exception
        data.put("node", "errNode");
        String errMsg = MessageFormat.format(
            mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
        data.put("errMsg", errMsg);
      }
      finally
      {
        //close the result set
        JDBCUtil.close(metricThrCur);
        // close the statement, connection
        JDBCUtil.close(conn, stmt);

      }

      // handle OK case
      if (ex == null)
      {
        // Set only when the database call raised no SQLException.
        data.put("node", "okNode");
      }

      // A blank or whitespace-only return URL is treated like a missing one and is not passed to
      // the page.
      String returnUrl = (String)req.getAttribute("returnUrl");

      if ((returnUrl != null) && (returnUrl.trim().length() > 0))
      {
        data.put("returnUrl", returnUrl);
      }

      Vector prop = null;

      // The agent metadata lookup has its own try, so a failure there is only logged and leaves
      // prop null while the threshold data above is kept.
      try
      {
        String emdLocStr = EMDLocator.locateEMD(sctx, req, targetName,
                                                targetType);
        EMDClient emdClient = EMDClient.createRemoteEMDClient(emdLocStr);

        TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);

        if (tm != null)
        {
          prop = tm.getInstanceProperties();
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
      }

      // prop is null when the agent lookup failed or returned no metadata.
      UserDefinedMetricLauncherDataObject.getAvailableProperties(data, prop,
          mntrRB);
    }

    return data;

  }

  /**
   * Return the page header and title
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject holding the header and title
   */
  public static DataObject getEditMetricThresholdsHeaderData(RenderingContext
      cntx, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): IN");
    }

    BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
    HttpServletRequest req = bc.getServletRequest();
    BajaRenderingContext.getPage(cntx);
    DictionaryData data = new DictionaryData();

    // get resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        req);
    // One localized string serves as both the page header and the title.
    String temp = rb.getString("EDIT_METRIC_THRESHOLDS_HEADER");

    data.put("header", temp);

    data.put("title", MntrUtil.getFormattedPageTitle(req, temp));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): OUT");
    }

    return data;
  }

  /**
   * Return DataObject for editing the thresholds of the target
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject
   */
  public static DataObject getEditMetricThresholdsData(RenderingContext cntx,
      String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): IN");
    }

    BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
    ServletContext sctx = (ServletContext)bc.getService(ServletContext.class,
        null);
    HttpServletRequest req = bc.getServletRequest();
    Page page = BajaRenderingContext.getPage(cntx);
    Map map = ContextUtil.getContext(page);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              req);
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false /* Not Lazy */);
    int singleSelectionIndex = -1;
    boolean useCache = true; //indicates whether the data thresholds data should be retrieved from the cache or the repository.
    boolean bIsEmbeddedDB = false;

    bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sctx);
    data.put("isEmbeddedDB", bIsEmbeddedDB ? "false" : "true");

    {

      //check for error in updating thesholds.(if some error occurred while updating the thresholds in the repository).
      boolean useErrorValuesFromCache = false;
      DictionaryData cachedErrorValueData = null;
      // The request attribute takes precedence; only when it is absent is the outcome read from
      // the "pageErrorCache" entry, along with the messages that go with it.
      String updateSucceedVal = (String)req.getAttribute("updateSucceeded");

      if (updateSucceedVal == null)
      {
        //get the values from the cache
        useErrorValuesFromCache = true;
      }

      if (useErrorValuesFromCache)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("using cache to get the error values ...");
        }

        cachedErrorValueData = (DictionaryData)getCachedObject(bc,
            "pageErrorCache");

        if (cachedErrorValueData != null)
        {
          updateSucceedVal = (String)cachedErrorValueData.selectValue(null,
              "updateSucceeded");
        }
      }

      // Only "true" or "false" (after trimming) count as an outcome; any other value or null adds
      // no update keys and leaves the cache entry in place.
      if ((updateSucceedVal != null) &&
          (updateSucceedVal.trim().equals("false")))
      {
        //updation of thresholds failed

        String updateMsgVal = "", updateFailedVal = "";

        // The messages are read from the same source as the outcome, request or cache, so the two
        // always match.
        if (!useErrorValuesFromCache)
        {
          updateMsgVal = (String)req.getAttribute("updateMessage");
          updateFailedVal = (String)req.getAttribute("updateFailedMessage");
        }
        else
        {
          if (cachedErrorValueData != null)
          {
            updateMsgVal = (String)cachedErrorValueData.selectValue(null,
                "updateMessage");
            updateFailedVal = (String)cachedErrorValueData.selectValue(null,
                "updateFailedMessage");
          }
        }

        // Null messages become empty strings, so the page always receives both keys.
        if (updateMsgVal == null)
        {
          updateMsgVal = "";
        }

        if (updateFailedVal == null)
        {
          updateFailedVal = "";
        }

        // After these keys are set, the page error cache is cleared, so a cached outcome is shown
        // only once.
        data.put("updateSucceeded", "false");
        data.put("updateMessage", updateMsgVal);
        data.put("updateFailedMessage", updateFailedVal);
        //reset the cache value for page errors
        resetCachedObject(bc, "pageErrorCache");
      }
      else if ((updateSucceedVal != null) &&
               (updateSucceedVal.trim().equals("true")))
      {
        String updateMsgVal = "", updateSucceededVal = "";

        if (!useErrorValuesFromCache)
        {
          updateMsgVal = (String)req.getAttribute("updateMessage");
          updateSucceededVal = (String)req.getAttribute(
              "updateSucceededMessage");
        }
        else
        {
          if (cachedErrorValueData != null)
          {
            updateMsgVal = (String)cachedErrorValueData.selectValue(null,
                "updateMessage");
            updateSucceededVal = (String)cachedErrorValueData.selectValue(null,
                "updateSucceededMessage");
          }
        }

        if (updateMsgVal == null)
        {
          updateMsgVal = "";
        }

        if (updateSucceededVal == null)
        {
          updateSucceededVal = "";
        }

        data.put("updateSucceeded", "true");
        data.put("updateMessage", updateMsgVal);
        data.put("updateSucceededMessage", updateSucceededVal);
        //reset the cache value for page errors
        resetCachedObject(bc, "pageErrorCache");
      }

      //if there have been no changes by the user to the thresholds table, then use the cached data for the thresholds.

      //reset the cache for the edit page objects
      String cacheName = getEditThresholdsObjArrayCacheName(page);
      // The edit-page object cache is cleared on every load of this page.
      resetCachedObject(bc, cacheName);

      //check if the baseline data for this page are available in the cache
      String baselineCacheName = MetricBaselinesDataObject.getBaselineCacheName(
          page);
      boolean useCachedBaselineData = false;
      HashMap baselineDataMap = (HashMap)getCachedObject(bc, baselineCacheName);

      if (baselineDataMap != null)
      {
        //cached baseline data for this page are available in the cache
        if (m_log.isDebugEnabled())
        {
          m_log.debug("baseline data cache is available ...");
        }

        useCachedBaselineData = true;
      }
      else if (m_log.isDebugEnabled())
      {
        m_log.debug("baseline data cache not available ...");
      }

      String consoleServletPath = EMServletUtil.getConsoleServletPath(sctx) +
                                  "/";
      HashMap prop = new HashMap();

      ContextUtil.setContext(prop, map);
      prop.put("target", targetName);
      prop.put("type", targetType);

      HashMap queryParam = new HashMap();

      // The response action page receives a return URL pointing back to this edit page.
      queryParam.put("returnUrl",
                     URLUtil.getUixURL(bc, "monitoring/editMetricThresholds",
                                       prop, null));
      data.put("availRespActDest",
               URLUtil.getUixURL(bc,
                                 consoleServletPath +
                                 "monitoring/editAvailResponseAction", prop,
                                 queryParam));

      boolean cachedThrDataAvailable = false;

      cacheName = getEditMetricThresholdsPageCacheName(page);

      DictionaryData cData = (DictionaryData)getCachedObject(bc, cacheName);
      GenDataObjectList cList = null;
      if (cData != null)
      {
        cList = (GenDataObjectList)cData.selectValue(null, "row");
      }

      // The cached page data is used only when it holds a "row" list; otherwise the data comes
      // from the repository.
      if ((cData != null) && (cList != null))
      {
        cachedThrDataAvailable = true;
      }

      if (cachedThrDataAvailable)
      {
        //use cached data
        if (m_log.isDebugEnabled())
        {
          m_log.debug("cached thresholds data available ...");
        }

        // Cached baseline values are merged into the cached rows, and the baseline cache is
        // cleared only after that merge.
        if (useCachedBaselineData)
        {
          //modifying the cached threshold rows with the corresponding data from the baseline cache
          addCachedSourceDataToCachedThrData(baselineDataMap, cList, false);

          //reset the baseline data cache. This cache will be reset only if the baseline data had
          //been added to the cached rows data.
          if (m_log.isDebugEnabled())
          {
            m_log.debug("resetting baseline cache: " + baselineCacheName);
          }

          resetCachedObject(bc, baselineCacheName);
        }

        data.put("node", "okNode");
        data.put("row", cList);

        // Privilege flags missing from the cache default to "false".
        String hasPriv = (String)cData.selectValue(null, "hasPriv");
        if (hasPriv == null)
        {
          hasPriv = "false";
        }
        data.put("hasPriv", hasPriv);

        String hasSuperUserPriv = (String)cData.selectValue(null,
            "hasSuperUserPriv");
        if (hasSuperUserPriv == null)
        {
          hasSuperUserPriv = "false";
        }
        data.put("hasSuperUserPriv", hasSuperUserPriv);

        // -1 means no row is selected, in which case the page gets no singleSelectionIndex key.
        singleSelectionIndex = getSingleSelectionIndex(cList);

        if (singleSelectionIndex != -1)
        {
          data.put("singleSelectionIndex", singleSelectionIndex + "");
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
        }

        // Returning here skips the repository query entirely.
        return data;
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("cached thresholds data not available and so getting the data from the repository ...");
      }

      //needs to get the data from the repository
      getRepThrData(bc, page, data, list, useCachedBaselineData,
                    baselineDataMap, baselineCacheName);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
      }

    }

    return data;
  }
  
  /**
   * Return the DataObject for the manage metrics page, including the related links
   * @param cntx the RenderingContext
   * @param namespaceURI the namespace URI
   * @param name the name
   * @return the DataObject
   */
  public static DataObject getManageMetricsData(RenderingContext cntx,
                                                String namespaceURI, String name)
  {
if (m_log.isDebugEnabled())
{
m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): IN");
}

BajaContext bc = BajaRenderingContext.getBajaContext(cntx);
ServletContext sctx = (ServletContext)bc.getService(ServletContext.class,
                                                      null);
HttpServletRequest req = bc.getServletRequest();
Page page = BajaRenderingContext.getPage(cntx);
Map map = ContextUtil.getContext(page);

String targetName = page.getProperty("target");
String targetType = page.getProperty("type");
ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          req);
DictionaryData data = new DictionaryData();
GenDataObjectList list = new GenDataObjectList(false /* Not Lazy */);
int singleSelectionIndex = -1;
boolean useCache = true; //indicates whether the data thresholds data should be retrieved from the cache or the repository.
boolean bIsEmbeddedDB = false;

bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sctx);
data.put("isEmbeddedDB", bIsEmbeddedDB ? "false" : "true");

{

//check for error in updating thesholds.(if some error occurred while updating the thresholds in the repository).
boolean useErrorValuesFromCache = false;
DictionaryData cachedErrorValueData = null;
String updateSucceedVal = (String)req.getAttribute("updateSucceeded");

if (updateSucceedVal == null)
{
  //get the values from the cache
  useErrorValuesFromCache = true;
}

if (useErrorValuesFromCache)
{
  if (m_log.isDebugEnabled())
  {
    m_log.debug("using cache to get the error values ...");
  }

  cachedErrorValueData = (DictionaryData)getCachedObject(bc,
      "pageErrorCache");

  if (cachedErrorValueData != null)
  {
    updateSucceedVal = (String)cachedErrorValueData.selectValue(null,
        "updateSucceeded");
  }
}

if (m_log.isDebugEnabled())
{
  m_log.debug("updateSucceedVal: " + updateSucceedVal);
}

// Same outcome handling as the edit page: only "true" or "false" count, and the messages come from
// the same source as the outcome.
if ((updateSucceedVal != null) &&
    (updateSucceedVal.trim().equals("false")))
{
  //updation of thresholds failed

  String updateMsgVal = "", updateFailedVal = "";

  if (!useErrorValuesFromCache)
  {
    updateMsgVal = (String)req.getAttribute("updateMessage");
    updateFailedVal = (String)req.getAttribute("updateFailedMessage");
  }
  else
  {
    if (cachedErrorValueData != null)
    {
      updateMsgVal = (String)cachedErrorValueData.selectValue(null,
          "updateMessage");
      updateFailedVal = (String)cachedErrorValueData.selectValue(null,
          "updateFailedMessage");
    }
  }

  if (updateMsgVal == null)
  {
    updateMsgVal = "";
  }

  if (updateFailedVal == null)
  {
    updateFailedVal = "";
  }

  data.put("updateSucceeded", "false");
  data.put("updateMessage", updateMsgVal);
  data.put("updateFailedMessage", updateFailedVal);
  //reset the cache value for page errors
  resetCachedObject(bc, "pageErrorCache");
}
else if ((updateSucceedVal != null) &&
         (updateSucceedVal.trim().equals("true")))
{
  String updateMsgVal = "", updateSucceededVal = "";

  if (!useErrorValuesFromCache)
  {
    updateMsgVal = (String)req.getAttribute("updateMessage");
    updateSucceededVal = (String)req.getAttribute(
        "updateSucceededMessage");
  }
  else
  {
    if (cachedErrorValueData != null)
    {
      updateMsgVal = (String)cachedErrorValueData.selectValue(null,
          "updateMessage");
      updateSucceededVal = (String)cachedErrorValueData.selectValue(null,
          "updateSucceededMessage");
    }
  }

  if (updateMsgVal == null)
  {
    updateMsgVal = "";
  }

  if (updateSucceededVal == null)
  {
    updateSucceededVal = "";
  }

  data.put("updateSucceeded", "true");
  data.put("updateMessage", updateMsgVal);
  data.put("updateSucceededMessage", updateSucceededVal);
  //reset the cache value for page errors
  resetCachedObject(bc, "pageErrorCache");
}

// The page cache is cleared before loading, so this page always reads thresholds from the
// repository.
String cacheName = getEditMetricThresholdsPageCacheName(page);
resetCachedObject(bc, cacheName);
// This call fills data, including "isNotBaselineable", so it must run before that value is read
// for the related links.
getRepThrData(bc, page, data, list);     

// Get the prelim values that we've already got
    Boolean   isNotBaselineable = new Boolean((String)data.selectValue(cntx, "isNotBaselineable"));
    // Setup the data for related links
    try
    {
      // isNotBaselineable is parsed from a string with Boolean's constructor, so a missing value
      // or anything other than "true" (ignoring case) counts as false.
      HashMap prop = new HashMap(3 + map.size());
      ContextUtil.setContext(prop, map);
      prop.put("target", targetName);
      prop.put("type", targetType);

      Link[]   dynamicLinks = IntegrationManager.getRelatedLinks(sctx, req, "MANAGE_THRESHOLDS", prop);
      int      dynLinkC = (dynamicLinks == null ? 0 : dynamicLinks.length);
      // The array holds the dynamic links, the two change links, and one more slot only when
      // isNotBaselineable is true; for example, 4 dynamic links and true give 7 slots, and 4 with
      // false give 6.
      Link[]   relatedLinks = new Link[dynLinkC + (isNotBaselineable.booleanValue() ? 3 : 2)];
      int      linkI;

      // Dynamic links fill the first slots; linkI then continues as the insert position for the
      // fixed links.
      for (linkI = 0; linkI < dynLinkC; linkI++)
        relatedLinks[linkI] = dynamicLinks[linkI];

      // Now add the past and pending changes links to the list
      // Set a couple of parameters common to both links
      HashMap pageProperties = new HashMap(2);
      pageProperties.put("target", targetName);
      pageProperties.put("type", targetType);

      HashMap queryParams = new HashMap(1);
      queryParams.put("event", "doLoad");

      Link    link = new Link();
      
      link.setName("PAST_THRESHOLD_CHANGES");
      link.setText(NLSUtil.getBundle(MntrResourceBundle.class.getName(), req).getString("PAST_CHANGES_LINK"));
      link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bc, "monitoring/metricThresholdsPastChanges"),
                                         pageProperties, queryParams));
      relatedLinks[linkI++] = link;

      link = new Link();

      link.setName("PENDING_THRESHOLD_CHANGES");
      link.setText(NLSUtil.getBundle(MntrResourceBundle.class.getName(), req).getString("PENDING_CHANGES_LINK"));
      link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bc, "monitoring/metricThresholdsPendingChanges"),
                                         pageProperties, queryParams));
      relatedLinks[linkI++] = link;

      // This test must match the extra slot reserved in the array size, so that every slot is
      // filled before the links are sorted.
      if (isNotBaselineable)
      {
        link = new Link();

        link.setName("TARGET_BASELINES");
        link.setText(NLSUtil.getBundle(MntrResourceBundle.class.getName(), req).getString("METRIC_BASELINES"));
        link.setDestination(EMServletUtil.getConsoleServletPath(sctx) + "/" +
                            URLUtil.getUixURL(bc, "monitoring/targetBaselines", pageProperties, queryParams));
        relatedLinks[linkI++] = link;
      }

      IntegrationManager.sortRelatedLinks(sctx, req, relatedLinks);

      GenDataObjectList linksList = new GenDataObjectList(false);
      DictionaryData    oneRow = null;

      // lay the links out three to a row
      for (int i = 0; i < relatedLinks.length; i++)
      {
        // Links are laid out three to a row: for example, 7 links give rows of 3, 3 and 1, keyed
        // text0 to text2 and destination0 to destination2.
        int j = i % 3;

        // A row is added to the list as soon as it is created, and the next two iterations fill it
        // in place.
        if (j == 0)
          oneRow = new DictionaryData();

        oneRow.put("text" + j, relatedLinks[i].getText());

        String destination = relatedLinks[i].getDestination();
        // A link without a destination gets no destinationN key, so that cell has text only.
        if (destination != null)
          oneRow.put("destination" + j, destination);

        if (j == 0)
          linksList.addItem(oneRow);
      }

      data.put("relatedLinks", linksList);
      data.put("showRelatedLinks", Boolean.TRUE.toString());
    }
    catch (Throwable t)
    {
      // Any failure while building the links only hides the related links section; the threshold
      // data already in data is still returned.
      m_log.error(t.getMessage(), t);
      data.put("showRelatedLinks", Boolean.FALSE.toString());
    }
}

if (m_log.isDebugEnabled())
{
m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): OUT");
}

return data;


}
}
