package oracle.sysman.eml.mntr.target;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class implements the functionality necessary to allow
 * the user to customize the Density UI table.
 *
 */
public class ReorderSummaryMetricsData  implements Constants
{
  /**
   * The iAS target type
   */
  private static final String IAS_TARGET_TYPE = "oracle_ias";

  /**
   * The Log4j Category to be used by this class to log the
   * debug and trace messages
   */
  private final static Category m_log = Category.getInstance(ReorderSummaryMetricsData.class);

  /**
   * The cache name
   */
  private static String CACHE_NAME = "TargetTypesWithSummaryMetrics";

  /**
   * A blank entry, used as the first item of the type list
   */
  private static String SELECT_TYPE = " ";

  /**
   * This method encodes the passed in URL by replacing
   * certain special characters (i.e. '>' for example)
   * with their HTML encoding equivalent (i.e. '&gt;').
   *
   * @return a URL with special characters replaced by their
   *         HTML encoding equivalent.
   */
  public static String encodeUrl(String url)
  {
    // Null and empty input come back unchanged, so a missing return URL stays null after encoding.
    if (url == null || url.length() == 0)
      return url;

    StringBuffer sbuf = null;
    // The generic XML character encoding runs first; the loop below then also replaces '>' with
    // "&gt;", so a '>' is escaped whether or not encodeChars handles it.
    url = XmlPrintWriter.encodeChars(url);

    for (int i = 0; i < url.length(); i++) {
      char c = url.charAt(i);
      String escape = null;

      switch (c) {
        case '>': escape = "&gt;"; break;
      }
      // The buffer is created lazily at the first character that needs escaping and seeded with
      // everything before it, so a string with no '>' is returned as the same instance without
      // copying.
      if (escape != null && sbuf == null)
        sbuf = new StringBuffer(url.substring(0,i));
      if (sbuf != null) {
        if (escape != null)
          sbuf.append(escape);
        else
          sbuf.append(c);
      }
    }
    // A non-null buffer means at least one replacement happened; otherwise the XML-encoded string
    // is returned as is.
    if (sbuf != null) return sbuf.toString();
    return url;
  }

  /**
   * In case of Density UI
   * The list of target types (consisting of the display type
   * name and id) is obtained from the MGMT_METRICS table
   * The information is cached and returned to the rendering context which
   * is then used to render the target type coice drop down
   *
   *
   * @param context The rendering context
   *
   * @param namespaceURI for the specified value.
   *
   * @param name identifying the value.
   *
   * @return A <code>DataObject</code> containing the target types associated with
   *         their display types.
   */
  public static DataObject getTypeList(RenderingContext context,
                                       String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.getTypeList(): IN");
    // Get the baja context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // Get the page context
    Page page = BajaRenderingContext.getPage(context);
    // Obtain the Display type
    String dispType = (String) page.getProperty("dispType");
    if (m_log.isDebugEnabled())
      m_log.debug("dispType: " + dispType);

    DictionaryData data = new DictionaryData();

    // Get the cache manager service
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Get the HTTP Session
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    // With no target type chosen on the page, the cached list is dropped so that the first visit
    // always rebuilds it from the repository.
    if (dispType == null)
    {
      cacheMgr.resetCachedObject(session, CACHE_NAME);
    }

    // First, we need to see if the data is in the session
    // cache. If so, use it from the cache
    DictionaryData cacheData = (DictionaryData)
      cacheMgr.getCachedObject(session, CACHE_NAME);

    // On a cache hit only the selected type is refreshed; the type list itself is not re-queried
    // for the rest of the session unless dispType is null again.
    if (cacheData != null)
    {
      // Use the cache data from the session
      if (dispType != null)
        cacheData.put("selectedType", dispType);
      // Save it back to the cache for the next time
      cacheMgr.setCachedObject(session, CACHE_NAME, cacheData);
      return cacheData;
    }

    // Create the data object list
    GenDataObjectList typeList = new GenDataObjectList(false);

    // Get the connection service
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(bajaContext,
        ConnectionService.class.getName());


    // Define the JDBC objects
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Exception ex = null;
    // Data object to hold the row item
    DictionaryData rowData;

    // Add the blank entry to the list
    rowData = new DictionaryData();
    // The blank entry is always first in the list, so the choice starts with no target type
    // selected.
    rowData.put("typeName", SELECT_TYPE); // display name
    rowData.put("id", SELECT_TYPE);          // id name
    typeList.addItem(rowData);

    // Execute the query
    try
    {
      // Get connection from the service
      conn = connSrv.getConnection(request);

      // Create the statement to get the display/target pairs
      stmt = conn.prepareStatement(
        " SELECT DISTINCT (SELECT type_display_name " +
        "                  FROM mgmt_targets " +
        "                  WHERE target_type = met.target_type AND " +
        "                       ROWNUM = 1) type_display_name, " +
        "       met.target_type " +
        "  FROM mgmt_metrics met " +
        " WHERE met.is_for_summary = 1 "
      );

      // Execute the query
      result = stmt.executeQuery();

      // Each row of the summary-metrics query becomes one entry, in the order the query returns
      // them; DISTINCT works on display name and type together.
      while(result != null && result.next())
      {
        String dType = result.getString(1);
        String tType = result.getString(2);

        // We want to get the localized target type label
        // in order to be displayed
        String localizedDisplayType =
          TargetMetricUtil.getLocalizedTargetTypeLabel(request, tType);

        // The localized label wins when present; otherwise the repository display name is used,
        // and when that is null or blank the raw target type is shown instead.
        if (localizedDisplayType != null)
          dType = localizedDisplayType;
        // Check for valid Display type
        else if (dType == null || dType.trim().length() == 0)
          dType = tType;

        // Get a new data object
        rowData = new DictionaryData();
        rowData.put("typeName", dType); // display name
        rowData.put("id", tType);       // id name
        typeList.addItem(rowData);
      }
    }
    catch(Exception e)
    {
        // A query failure is only logged; the list then holds the blank entry and the four fixed
        // entries below, and that partial list is still cached.
        m_log.error(e.getMessage(), e);
        ex = e;
    }
    finally
    {
        JDBCUtil.close(conn, stmt, result);
    }


    // The fixed entries are always appended after the repository types. Their ids are literal
    // strings that other code matches on, such as "All Targets" and "Groups" in
    // getColumnsForDisplay, while only the labels are localized.
    String type = null;
    // Get the resource bundles
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    ResourceBundle groupRB = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    ResourceBundle prefRB = NLSUtil.getBundle(PrefMsg.class.getName(), request);

    // Add "All Targets" to the list
    rowData = new DictionaryData();

    type = mntrRB.getString("ALL_TARGETS");

    rowData.put("typeName", type);
    rowData.put("id", "All Targets");
    typeList.addItem(rowData);

    // Add "Groups" to the list
    rowData = new DictionaryData();
    type = mntrRB.getString("GROUPS");

    rowData.put("typeName", type);
    rowData.put("id", "Groups");
    typeList.addItem(rowData);


    // Add "Systems" to the list
    rowData = new DictionaryData();
    type =groupRB.getString("SYSTEM_FOLDER_NAME");

    rowData.put("typeName", type);
    rowData.put("id", "Systems");
    typeList.addItem(rowData);

    // Add "Services" to the list
    rowData = new DictionaryData();
    type =prefRB.getString("Services");

    rowData.put("typeName", type);
    rowData.put("id", "Services");
    typeList.addItem(rowData);

    // Create a dictionary for this data
    data.put("typeList", typeList);

    // Add the selected item
    if (dispType != null)
       data.put("selectedType", dispType);

    if (m_log.isDebugEnabled())
      m_log.debug("End Database Access..");

    // Set the data in the cache
    cacheMgr.setCachedObject(session, CACHE_NAME, data);
    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.getTypeList(): OUT");
    return data;

  }

  /**
   * Gets the reorder Data for the specified target type.
   *
   * @param context The rendering context
   *
   * @param namespaceURI for the specified value.
   *
   * @param name identifying the value.
   *
   * @return The data object containing the available and selected
   *         columns, the return URL and the page title.
   */
  public static DataObject getReorderData(RenderingContext context,
                                          String namespaceURI,
                                          String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.getReorderData(): IN");
    // Get the baja context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Get the HTTP request
    HttpServletRequest request = bajaContext.getServletRequest();

    // Get the page context 
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    String dispType  = (String) page.getProperty("dispType");
    String returnUrl = (String) page.getProperty("returnUrl");

    // A return URL that points off this host, or is otherwise not local, is discarded so the
    // cancel link cannot lead elsewhere. A null URL passes this check and stays null.
    if (!isLocalUrl(returnUrl, request))
      returnUrl = null;

    //apply html encoding on returnUrl , used in cancel click
    returnUrl = encodeUrl(returnUrl);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("dispType: " + dispType);
      m_log.debug("returnUrl: " + returnUrl);
    }

    // The error flags set in the request by reorderMetricsData are turned into error data here,
    // before the column lists are added.
    getSummaryMetricsErrorData(context, data);

    // A blank or missing type gives empty available and selected lists without touching the
    // database, because getSubTabColumnsList throws on null.
    if((dispType == null) || (dispType.trim().length() == 0))
    {
      if(m_log.isDebugEnabled())
        m_log.debug("no summary metrics to be obtained");

      GenDataObjectList emptyList = new GenDataObjectList(false);

      data.put("rowitem", emptyList);
      data.put("selectedrowitem", emptyList);
    }
    else // dispType is not empty
    {
      GenDataObjectList availColumns = new GenDataObjectList(false);
      GenDataObjectList selColumns = new GenDataObjectList(false);

      if (m_log.isDebugEnabled())
        m_log.debug("Obtaining summary metrics for: "+dispType);

      getSubTabColumnsList(context, selColumns, availColumns, dispType);

      data.put("rowitem", availColumns);
      data.put("selectedrowitem", selColumns);
    }
    data.put("returnUrlValue", returnUrl);
    Hashtable restProps = new Hashtable();

    // restProps is filled here but is not put into the returned data.
    if (dispType != null)
    {
      restProps.put("dispType", dispType);
    }

    // Destination used to go back to the previous page
    data.put("custColDest", returnUrl);

    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, mrb.getString("CUSTOMIZE_DENSE_UI")));

    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.getReorderData(): OUT");
    return data;
  }


  /**
   * Handles a Null event by rendering the data on the same page.
   *
   * @param context The baja context
   *
   * @param page The representation of the page rendered.
   *
   * @param event The PageEvent that invoked this method.
   */
  public static EventResult doNull(BajaContext context, Page page,
                                   PageEvent event)
  {
    // set the help topic
    Help.setHelpTopic(context, "oem_admin_cs_pref_columns");
    // Save the returnUrl property
    page.setProperty("returnUrl",  event.getParameter("returnUrl"));
    return new EventResult(page);
  }


  /**
   * Handles an Event for changing the target type.
   *
   * @param context The baja context
   *
   * @param page The representation of the page rendered.
   *
   * @param event The PageEvent that invoked this method.
   */
  public static EventResult changeTargetType(BajaContext context, Page page,
                                             PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.changeTargetType(): IN");

    // A missing choice parameter leaves the current type unchanged rather than clearing it.
    String newType = event.getParameter("custTypeChoice");

    if (newType != null)
      page.setProperty("dispType", newType);

    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.changeTargetType(): OUT");
    // The page is re-rendered through doNull, which also copies the returnUrl request parameter
    // into the page again.
    return doNull(context, page, event);
  }

  /**
   * Stores the new summary metrics data for a specified  target type.
   *
   * @param context The baja context
   *
   * @param page The representation of the page rendered
   *
   * @param event The PageEvent that invoked this method.
   */
  public static EventResult reorderMetricsData(BajaContext context, Page page,
                                               PageEvent event)
  {
    boolean noErrors = true;

    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.reorderMetricsData(): IN");

    String selectedMetrics = "";
    Vector  selectedMetricsVector = new Vector();

    String dispType = (String) page.getProperty("dispType");

    if (m_log.isDebugEnabled())
      m_log.debug("dispType: " + dispType);

    // Get the selected columns
    selectedMetrics = (String) event.getParameter("reorderShuttle:trailing:items");

    if (m_log.isDebugEnabled())
      m_log.debug("selectedMetrics: " + selectedMetrics);

    // An empty or whitespace-only shuttle value sets the request flag that
    // getSummaryMetricsErrorData turns into the "select at least one metric" error; nothing is
    // saved.
    if ((selectedMetrics == null) || selectedMetrics.equals("") ||
       (selectedMetrics.trim().length() == 0))
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Setting the summary metrics error(no summary metrics selected) properties to the http servlet request ...");

      // Set the error in the request
      HttpServletRequest req = context.getServletRequest();
      req.setAttribute("showEmptyMetSelectedErr", Boolean.TRUE);

      noErrors = false;
    }
    else
    {
      // Shuttle items are separated by ';' and each item has the form "type|id" built in
      // getColumnsForDisplay. Empty tokens are skipped by StringTokenizer.
      StringTokenizer tokens = new StringTokenizer(selectedMetrics, ";");

      while (tokens != null && tokens.hasMoreTokens())
      {
        String id = tokens.nextToken();
        selectedMetricsVector.addElement(id);
      }

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      // Get the connection service
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(context,
          ConnectionService.class.getName());


      Exception ex = null;
      boolean transactionDone = false;
  
      try
      {
        conn = (OracleConnection)
          connSrv.getConnection(context.getServletRequest());

        stmt = (OracleCallableStatement)
          conn.prepareCall("begin emd_mntr_host.saveSummaryMetricsInfo(?,?); end;");

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: emd_mntr_host.saveSummaryMetricsInfo(?,?)");
        }

        stmt.clearParameters();

        stmt.setString(1, dispType);

        int size=selectedMetricsVector.size();

        Object[][] selMetrics = new Object[size][4];

        for(int i=0;i<size;i++)
        {
          String id = (String)selectedMetricsVector.elementAt(i);

          // Only the first '|' splits the item, so an id that itself contains '|' is kept whole.
          // For example, "2|alerts" gives type "2" and id "alerts". An item with no '|' makes
          // substring throw, and the save fails into the catch below.
          String colType=id.substring(0,id.indexOf("|"));     // id type {metric/meta/gen}
          String colId=id.substring(id.indexOf("|")+1,id.length()); // col id

          String colIdGuid=null;

          // Metric columns (type 0) are identified by their GUID
          if(colType.equals(String.valueOf(0)))
          {
            // For metric columns the id moves into the GUID slot and the plain id slot is set to
            // null, so each array row fills exactly one of the two.
            colIdGuid=colId;
            colId=null;
          }

          selMetrics[i][0] = colId;
          selMetrics[i][1] = colIdGuid;
          // Each row matches the four attributes of the MGMT_SUBTAB_PREF_ARRAY element in order:
          // column id, GUID, type, and 1-based position. For example, the third selected item gets
          // position 3.
          selMetrics[i][2] = new Integer(colType);
          selMetrics[i][3] = new Integer(i+1); // column position starts at 1, not 0.
        }

        ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor(
          "MGMT_SUBTAB_PREF_ARRAY",conn);

        ARRAY newArray = new ARRAY(nvpairDesc,conn,selMetrics);
        stmt.setARRAY(2, newArray);
        stmt.execute();
        // Commit it
        conn.commit();
        // Update the cache
        CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

        HttpSession session = context.getServletRequest().getSession();

        // A fresh marker object is stored under this key after each successful commit.
        cacheMgr.setCachedObject(session, "SummaryMetricPrefUpdated", new Object());
      }
      catch(Exception e)
      {
        noErrors = false;
        ex = e;
        m_log.error(e.getMessage(), e);
        m_log.error("Error saving data to repository: " + ex.getMessage());

        // Set the error in the request
        HttpServletRequest req = context.getServletRequest();
        req.setAttribute("showSaveMetricsFailedErr", Boolean.TRUE);
        // The rollback is best effort; a failure while rolling back is ignored, so the original
        // error is the one logged.
        try {
          if (conn != null)
            conn.rollback();
        } catch (SQLException rollE){
        }
      }
      finally
      {
        JDBCUtil.close(conn, stmt);
      }
    }
    
    if (m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.reorderMetricsData(): OUT");

    String returnUrl = (String)page.getProperty("returnUrl");
    // The page redirects only after a successful save to a local URL; otherwise it stays on this
    // page so the error flags can be shown.
    if (noErrors && isLocalUrl(returnUrl, context.getServletRequest()))
    {
      return new EventResult(RedirectUtils.getRedirectPage(returnUrl));
    }
    else
    {
      return doNull(context, page, event);
    }

  }

  /**
   * Returns true if the URL is relative or points to the host that
   * served the current request.
   */
  private static boolean isLocalUrl(String url, HttpServletRequest request)
  {
    // A null URL counts as local, and callers then keep or carry a null destination.
    if (url == null)
      return true;
    String u = url.trim();
    for (int i = 0; i < u.length(); i++)
    {
      // Any control character, including CR, LF and tab, rejects the whole URL.
      if (u.charAt(i) < 0x20)
        return false;
    }
    // Leading double slashes in any mix of '/' and '\' would be read as a host-relative reference
    // to another host.
    if (u.startsWith("//") || u.startsWith("\\\\") ||
        u.startsWith("/\\") || u.startsWith("\\/"))
      return false;
    // With no colon there is no scheme, so the URL is relative.
    int colon = u.indexOf(':');
    if (colon < 0)
      return true;
    int slash = u.indexOf('/');
    int query = u.indexOf('?');
    int hash = u.indexOf('#');
    // A colon that comes after the first '/', '?' or '#' is part of the path, query or fragment,
    // not a scheme separator. For example, "a/b:c" is relative.
    if ((slash >= 0 && slash < colon) || (query >= 0 && query < colon) ||
        (hash >= 0 && hash < colon))
      return true;
    try
    {
      URI uri = new URI(u);
      String scheme = uri.getScheme();
      String host = uri.getHost();
      // An absolute URL is accepted only for http or https with a host equal, ignoring case, to
      // the server name of the current request. The port is not compared.
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
             host != null && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }
  
  private static void getColumnsForDisplay(HttpServletRequest request, String targetType, ResultSet result,
    boolean selectedSide, GenDataObjectList selectedList) throws SQLException
{
  // Get column indexes
  int columnIdGuidIdx = result.findColumn("column_id_guid");
  int columnIdIdx = result.findColumn("column_id");
  int columnIdDispIdx = result.findColumn("column_id_disp");
  int columnIdNlsidIdx = result.findColumn("column_id_nlsid");
  int columnTypeIdx = result.findColumn("column_type");

  while(result != null && result.next())
  {
    DictionaryData rowData = new DictionaryData();
    int columnType = result.getInt(columnTypeIdx);
    String columnId = null;
    String columnIdDisp = null;
    String columnIdNlsid = null;

    // Column type 0 is a metric identified by its GUID, type 1 is a static column, and type 2 is a
    // generic column whose label comes from getGenericColDisp. Any other type leaves the id and
    // label null.
    if (columnType == 0)
    {
      // metric type is a GUID
      columnId = result.getString(columnIdGuidIdx);

      columnIdNlsid = result.getString(columnIdNlsidIdx);
      columnIdDisp = result.getString(columnIdDispIdx);

      columnIdDisp =
        TargetMetricUtil.getLocalizedLabel(request, targetType,
                                           columnIdDisp, columnIdNlsid);

    } // end of metric column
    else if (columnType == 2)
    {
      columnId = result.getString(columnIdIdx);// column id
      columnIdDisp = getGenericColDisp(columnId, request);

    } // end of generic column
    else if (columnType == 1)
    {
      columnId = result.getString(columnIdIdx);        // column id
      columnIdDisp      = result.getString(columnIdDispIdx);  // col display label
      columnIdNlsid     = result.getString(columnIdNlsidIdx);
      if( targetType.equals("All Targets") || targetType.equals("Groups"))
      {
      columnIdDisp = TargetMetricUtil.getLocalizedLabel(request, targetType,columnIdDisp,columnIdNlsid);
      }else
      {
       columnIdDisp = TargetMetricUtil.getLocalizedLabel(request, targetType,columnIdDisp,columnIdNlsid);
      }
    } // end of static column

    // The id is prefixed with its type as "type|id", for example "0|" plus the GUID.
    // reorderMetricsData splits on the first '|' to recover both parts.
    columnId = columnType + "|" + columnId;

    // The same row shape feeds both sides of the shuttle; only the key names differ between the
    // selected list and the available list.
    if (selectedSide)
    {
      rowData.put("selID", columnId);
      rowData.put("selected", columnIdDisp);
    }
    else
    {
      rowData.put("availID", columnId);
      rowData.put("available", columnIdDisp);
    }

    selectedList.addItem(rowData);
  } // end of while loop
}

/**
 * Maps a generic column id to a localized label. Several ids share one label, such as
 * "availability", "status" and "systemStatusNameKey" for STATUS. An unknown id returns null.
 */
public static String getGenericColDisp(String columnId, HttpServletRequest request)
{

  // Get the resource bundles
  ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

  ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

  ResourceBundle website = NLSUtil.getBundle(WebappMsg.class.getName(), request);

  if ("targetName".equals(columnId))
  {
    return rb.getString("NAME");
  }
  else if ("typeName".equals(columnId))
  {
    return rb.getString("TYPE");
  }
  else if ("availability".equals(columnId))
  {
    return rb.getString("STATUS");
  }
  else if ("alerts".equals(columnId))
  {
    return rb.getString("ALERTS");
  }
  else if ("policyviolation".equals(columnId))
  {
    return rb.getString("POLICY_VIOLATIONS");
  }
  else if ("policycompliance".equals(columnId))
  {
    return rb.getString("POLICY_COMPLIANCE_SCORE");
  }
  else if ("grpMemberTypes".equals(columnId))
  {
     return grb.getString("GROUP_MEMBERS");
  }
  else if ("status".equals(columnId))
  {
    return rb.getString("STATUS");
  }
  else if ("systemkeycompnts".equals(columnId))
  {
    return rb.getString("SYSTEM_KEY_COMPONENTS");
  }
  else if ("perfAlertsColumn".equals(columnId))
  {
    return rb.getString("PERF_ALERTS");
  }
  else if ("usageAlertsColumn".equals(columnId))
  {
    return rb.getString("USAGE_ALERTS");
  }
  else if("systemNameKey".equals(columnId))
  {
     return rb.getString("NAME");
  }
  else if("systemStatusNameKey".equals(columnId) || "testStatusNameKey".equals(columnId))
  {
     return rb.getString("STATUS");
  }
  else if("systemAlertsNameKey".equals(columnId) || "testAlertsNameKey".equals(columnId))
  {
    return rb.getString("ALERTS");
  }
  else if("monitoringBcnsCol".equals(columnId) || "monitoringbcns".equals(columnId))
  {
      return website.getString("MONITORING_BEACONS");

  }
  else if("systemkeytests".equals(columnId))
  {
    return rb.getString("SYSTEM_KEY_TESTS");
  }

  return null;
}

  /**
   * This method returns the current list of available columns and the
   * list of previously selected columns (if any) for the specified
   * target type.
   *
   * @param selColumns This is a list of selected columns
   *
   * @param availColumns This is a list of available columns for
   *                      selection
   *
   * @param dispType identifying the specified target type for which
   *                    the available/selected columns will be obtained
   *
   */
  private static void getSubTabColumnsList(
        RenderingContext context,
        GenDataObjectList selColumns,
        GenDataObjectList availColumns,
        String dispType)
  {
    long startTime = 0;
    long endTime = 0;

    if (m_log.isDebugEnabled())
      startTime = System.currentTimeMillis();



    // Get the baja context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

   // Get the current request
    HttpServletRequest request = bajaContext.getServletRequest();

    Map metricTypeMap = new HashMap(20);

    if (m_log.isDebugEnabled())
      m_log.debug("dispType: " + dispType);

    // Callers must pass a non-null type; getReorderData checks this before calling.
    if (dispType == null)
    {
      throw new RuntimeException("A valid target type needs to be selected to obtain the associated summary metrics");
    }


    // Get the connection service
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(bajaContext,
        ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null; 
    ResultSet result = null;
    ResultSet availMetricsResult = null;


    try
    {
      // Get the connection
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

      // Get the preferrence query
      String query = "begin emd_mntr_host.getSubTabPreferrences(?,?,?); end;";

      // Create the prepared statement
      stmt = (OracleCallableStatement) conn.prepareCall(query);

      // set query parameters
      stmt.setString(1, dispType);
      // Out parameter 2 is the cursor of selected columns and 3 is the cursor of available
      // columns. They are read in that order below.
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);

      // Execute the statement
      stmt.execute();

      // First, obtain all the selected columns
      result = stmt.getCursor(2);
      getColumnsForDisplay(request, dispType, result,  true, selColumns);

      // Second, obtain all the available columns
      availMetricsResult = stmt.getCursor(3);
      getColumnsForDisplay(request, dispType, availMetricsResult, false, availColumns);

    }
    catch (SQLException e)
    {
      // A SQL failure is only logged, so the lists may be empty or partly filled when this method
      // returns.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(availMetricsResult);
      JDBCUtil.close(conn, stmt, result);
    }



    if(m_log.isDebugEnabled()){
      endTime = System.currentTimeMillis();
      m_log.debug("No.of milliseconds for executing method: " + (endTime - startTime));
    }
  }

  /**
   * Builds the return destination from the page's returnUrl property
   * and the remaining page properties.
   *
   */
  private static String getReturnUrl(BajaContext bajaContext, Page page)
  {
      if(m_log.isDebugEnabled())
        m_log.debug("ReorderSummaryMetricsData.getReturnUrl(): IN");
    // Builds the cancel destination from the returnUrl property plus every other page property,
    // leaving out dispType and returnUrl themselves.
    ArrayMap pagePropMap = new ArrayMap(10);

    String pageName = (String) page.getProperty("returnUrl");

    String custpageName = BajaUtil.getServletContextPath(bajaContext, pageName);

    Dictionary dict = page.getProperties();

    if (dict != null)
    {
        // Get the enumeration of key names
      Enumeration theEnum = dict.keys();

      while (theEnum.hasMoreElements())
      {
        String key = (String) theEnum.nextElement();
        if("dispType".equals(key) || "returnUrl".equals(key))
        {
          continue;
        }
        String val = (String) page.getProperty(key);

        pagePropMap.put(key, val);
        if(m_log.isDebugEnabled())
          m_log.debug(key + ": " + val);
      }
    }

    if(m_log.isDebugEnabled())
      m_log.debug("ReorderSummaryMetricsData.getReturnUrl(): OUT");

    return PageUtil.getDestination(custpageName, pagePropMap, null);
  }
  private static void getSummaryMetricsErrorData(RenderingContext context,
                                                 DictionaryData data)
  {
    if(context == null || data == null)
    {
      return;
    }
    // Get the baja context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // Get the current request
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // The two arrays are parallel. Each request attribute name at index i selects the error
    // description at the same index, and reorderMetricsData sets these same attribute names.
    ErrorData[] errorDataObj = new ErrorData[2];
    String[] errorPropertyKeyArray = null;

    errorPropertyKeyArray = new String[2];
    errorPropertyKeyArray[0] = "showEmptyMetSelectedErr";
    errorPropertyKeyArray[1] = "showSaveMetricsFailedErr";

    errorDataObj[0] = new ErrorData(false,
                                    mntrRB.getString("SELECT_METRICS"),
                                    mntrRB.getString("NO_METRICS_SELECT"),
                                    "summaryMetricsAnchor",
                                    "addcomment",
                                    "summaryMetricsInlineMsg",
                                    mntrRB.getString("AT_LEAST_ONE_METRIC_SHOULD_SELECTED"),
                                    "summaryMetricsMsgType");

    errorDataObj[1] = new ErrorData(false,
                                    mntrRB.getString("SAVE_METRICS"),
                                    mntrRB.getString("SAVE_REPOSITORY_FAIL"),
                                    "summaryMetricsAnchor",
                                    "addcomment",
                                    "summaryMetricsInlineMsg",
                                    mntrRB.getString("TRY_OPERATION_LATER"),
                                    "summaryMetricsMsgType");

    ErrorUtil.getErrorData(data,
                           request,
                           errorPropertyKeyArray,
                           errorDataObj,
                           "errorData",
                           "errorOccurred");

  }

}
