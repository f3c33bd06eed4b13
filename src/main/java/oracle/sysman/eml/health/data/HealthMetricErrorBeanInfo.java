/*
 * Builds the data for a page listing current metric collection errors for the targets returned by
 * mgmt_admin_data.get_related_targets(), and publishes it as request attributes. getData marks the
 * errors tab in the session, then runs one repository query that turns each error row into a
 * seven-element string array of display values, a target link and an error-message link. Those
 * arrays become a five-column header list and a row list of MapDataObjects. When no rows were
 * gathered, a single row with the localized no-errors text is produced instead. Finally it stores
 * a refresh link for the same page and the formatted current time.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * faintTab, errorMessage, m_request and m_properties are assigned here but declared in the
 * superclass chain.
 */
public class HealthMetricErrorBeanInfo extends SystemHealthBeanBase implements

Constants, HealthConstants

{

  /**
   * Logs at info on entry, for every query parameter and page property, and for every row added.
   */
  private static final Category m_log = Category.getInstance(HealthMetricErrorBeanInfo.class);

  /**
   * Holds the localized HOME_ERROR_LABEL text, set on each getData call.
   */
  private String   metricErrorTableLabel = "";

  public HealthMetricErrorBeanInfo(HttpServletRequest request, Map properties)
  {
    m_log.info("Entry");
    // The returned bundle is not kept; getData looks it up again for its own strings.
    NLSUtil.getBundle(HealthResourceBundle.class.getName(),
        request);
    this.m_request = request;
    this.m_properties = properties;
  }

  // get page specific data
  public void getData(HttpServletRequest request, ServletContext context, Connection conn,
      PageInfo pageInfo)

  {

    // Supplies a URL generator per target type, fetched inside the row loop to build target links.
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator urlg = null;
    Map queryParams = pageInfo.getQueryParams();
    // Copying into a Hashtable gives the keys() Enumeration; the constructor throws
    // NullPointerException if the map holds a null key or value.
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList metricErrorTableDataList = new ListDataObjectList();
    ListDataObjectList metricErrorTableHeaderList=new ListDataObjectList();
    Enumeration pe = params.keys();
    String event = "";
    String size = "";
    String value = "";
    String source = "";
    String state = "";
    int startIndex = 1;
    int j = 0;
    Vector errorVector=new Vector();
    // The errors tab is recorded on the bean and in the session before the query runs, so it is
    // set even when the query fails.
    this.faintTab = ERRORS_TAB;
    HttpSession session = request.getSession();
    session.setAttribute("faintTab",this.faintTab);
    // Each parameter is logged; event, size, value, source and state are copied into locals, and
    // any other name is only logged.
    while (pe.hasMoreElements())

    {

      String parm = (String) pe.nextElement();

      String val2 = (String) params.get(parm);

      m_log.info("parameter =" + parm + " value=" + val2);

      if (parm.equals("event"))

      {

        m_log.info("Event parameter found: value=" + val2);

        event = val2;

      } else if (parm.equals("size"))

      {

        size = val2;

      } else if (parm.equals("value"))

      {

        value = val2;

      } else if (parm.equals("source"))

      {

        source = val2;

      } else if (parm.equals("state"))

      {

        state = val2;

      } 

    } // while

    Map properties = pageInfo.getProperties();
    Hashtable props = new Hashtable(properties);
    pe = props.keys();
    while (pe.hasMoreElements())
    {
      String property = (String) pe.nextElement();
      String value2 = (String) props.get(property);
      m_log.info("property =" + property + " value=" + value2);
    }
    // Return URL

    String thisUrl = EMServletUtil.getConsoleServletPath(context) + "/"

    + "health/healthMetricError";

    // *******************************Bundle
    // Session****************************
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(),
        request);

    metricErrorTableLabel = rb.getString("HOME_ERROR_LABEL");

    // ************execute repository query*********************
    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    
// A blank ' ' category_prop on the metric matches any target value, and only errors with a
// non-null message are returned, in no fixed order. Columns 1 to 8 are read by position below, so
// their order must not change.
String query =
"SELECT a.target_name as display_name, a.target_type, a.display_name,"+
"     a.type_display_name, b.metric_name, b.metric_label,"+
"     c.collection_timestamp, c.metric_error_message,"+
"     b.metric_label_nlsid, c.coll_name"+
"  FROM   (SELECT column_value target_guid"+
" FROM  TABLE(CAST(mgmt_admin_data.get_related_targets() AS MGMT_USER_GUID_ARRAY))) d,"+
"     mgmt_targets a, mgmt_metrics b, mgmt_current_metric_errors c"+
"  WHERE  a.target_guid      = d.target_guid"+
"    AND  a.target_type <> 'oracle_emrep'"+
"    AND  b.target_type      = a.target_type"+
"    AND  b.type_meta_ver    = a.type_meta_ver"+
"    AND  (b.category_prop_1 = a.category_prop_1 OR b.category_prop_1 = ' ')"+
"    AND  (b.category_prop_2 = a.category_prop_2 OR b.category_prop_2 = ' ')"+
"    AND  (b.category_prop_3 = a.category_prop_3 OR b.category_prop_3 = ' ')"+
"    AND  (b.category_prop_4 = a.category_prop_4 OR b.category_prop_4 = ' ')"+
"    AND  (b.category_prop_5 = a.category_prop_5 OR b.category_prop_5 = ' ')"+
"    AND  c.target_guid      = a.target_guid"+
"    AND  c.metric_guid      = b.metric_guid"+
"    AND  c.metric_error_message IS NOT NULL ";

    try

    {

      // The cast needs an Oracle JDBC connection; a ClassCastException here is handled by the
      // catch below like any query failure.
      stmt = (OraclePreparedStatement) conn.prepareStatement(query);

      stmt.clearParameters();


      result = stmt.executeQuery();

      errorVector = new Vector();

      if (result != null)

      {

        while (result.next())

        {

          String targetName = result.getString(1);
          String targetType = result.getString(2);
          String targetDisplayName = result.getString(3);
          String typeDisplayName = result.getString(4);
          String metricName = result.getString(5);
          String metricLabel = result.getString(6);
          // A null collection timestamp throws here, which ends the loop; rows already added are
          // kept.
          java.sql.Timestamp rawtimestamp = result.getTimestamp(7);
          String timestamp = NLSUtil.getFormattedDate(context, request, new Date(
              rawtimestamp.getTime()));
          String message = result.getString(8);
          String targetDest = null;

          // Columns 9 and 10 are looked up by name, unlike the positional reads above.
          String metricLabelNLSId = result.getString(result
          .findColumn("metric_label_nlsid"));
          String collName = result.getString(result.findColumn("coll_name"));

          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(
              request, targetType);
          // When no localized type label exists, the repository's type display name is shown in
          // the type column.
          typeDisplayName = (localizedType != null) ? localizedType : typeDisplayName;

          // Replaces the repository metric label with a localized one derived from the label and
          // its NLS id.
          metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType,metricLabel,metricLabelNLSId);

          // construct target destination

          java.util.HashMap map = new java.util.HashMap(3);
          map.put("target", targetName);
          map.put("type", targetType);
          map.put("returnUrl", thisUrl);
          // The link carries this page as returnUrl so the target page can come back here. For an
          // oracle_emrep type targetDest stays null, and the row later gets no target link.
          if (!targetType.equals("oracle_emrep"))
          {
            urlg = im.getTargetURLGenerator(targetType);
            targetDest = urlg.getURL(context, request, map);
          }

          // construct error message destination
          ArrayMap AM = new ArrayMap(4);
          AM.put("target", targetName);
          AM.put("type", targetType);
          AM.put("metric", metricName);
          AM.put("collName", collName);
          String pageName = EMServletUtil.getConsoleServletPath(context) + "/"

          + "monitoring/metricErrorMessage";
          String messageDest = PageUtil.getDestination(pageName, AM, null);

          // Index layout read by the row loop: 0 target name, 1 type label, 2 metric label, 3
          // formatted time, 4 message, 5 target URL, 6 message URL.
          errorVector.addElement(new String[] { targetDisplayName, typeDisplayName,
              metricLabel, timestamp, message, targetDest, messageDest });

          m_log.info("Added: " + targetDisplayName + " " + typeDisplayName + " " + metricLabel
              + " " + timestamp + " " + message + " " + targetDest + " " + messageDest);

        }

      }

      m_log.info("added " + errorVector.size() + " rows to errorVector ");

    } catch (Exception e)

    {

      // The exception text is kept in errorMessage for the page; the table is still built from
      // whatever rows were added before the failure.
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();

    }

    finally

    {

      // stmt is null only if prepareStatement failed, in which case there is no result set to
      // close either.
      if (stmt != null)

      {

        JDBCUtil.close(stmt, result);

      }

    }

    // convert errorVector to String[][]
    String[][] errorArray = new String[errorVector.size()][9];
    // copyInto stores references to the seven-element row arrays, replacing the nine-element ones
    // allocated above; for example three errors give errorArray[3], each entry a String[7].
    errorVector.copyInto(errorArray);

    // **********Initialize Table**********
    // create container for header and table details.

    // *******************************setup Table
    // headers****************************

    for (j = 0; j < 5; j++)

    {
      MapDataObject targetColumn=new MapDataObject();
      // Header texts come from METRIC_ERRORS_HEADER_1 to METRIC_ERRORS_HEADER_5, one per row key
      // set below, stored under the TEXT_ATTR attribute name.
      targetColumn.put(UIConstants.TEXT_ATTR.getAttributeName(), rb.getString("METRIC_ERRORS_HEADER_" + new Integer(j + 1).toString()));
      metricErrorTableHeaderList.addItem(targetColumn);

    }

    Object MetricErrorTableHeader=metricErrorTableHeaderList;

    // ******************************************if
    // targets***************************************
    if (errorArray != null && errorArray.length > 0)

    {

      /* Replace messages with links */
      for (j = 0; j < errorArray.length; j++)

      {    
        MapDataObject targetrow=new MapDataObject();
        targetrow.put("targetName",  errorArray[j][0] );
        targetrow.put("targetType", errorArray[j][1]);
        targetrow.put("metric",  errorArray[j][2]);
        targetrow.put("timestamp",  errorArray[j][3]);
        targetrow.put("message",  errorArray[j][4]);

        // A link key is added only when both the display text and its URL are non-empty; a row
        // with a null targetDest therefore gets no targetNamedestination.
        if (errorArray[j][0]!= null &&  errorArray[j][0].length()>0)
        {
          if (errorArray[j][5]!= null &&  errorArray[j][5].length()>0)
          {  
            targetrow.put("targetNamedestination",  errorArray[j][5]);
          }
        }
        if (errorArray[j][4]!= null &&  errorArray[j][4].length()>0)
        { 
          if (errorArray[j][6]!= null &&  errorArray[j][6].length()>0)
          {
            targetrow.put("messagedestination",  errorArray[j][6] );
          }
        }
        metricErrorTableDataList.addItem(targetrow);        
      }

    } else

    // ***************************IF NO
    // TARGETS*****************************************************************************

    {
      // single row carrying the "no errors" text in the first column

      errorArray = new String[0][7];
      // Keeps the table shape with one row whose first column carries the no-errors text and whose
      // other columns are empty.
      MapDataObject targetrow=new MapDataObject();
      targetrow.put("targetName",  rb.getString("NO_ERRORS"));
      targetrow.put("targetType", "");
      targetrow.put("metric",  "");
      targetrow.put("timestamp",  "");
      targetrow.put("message",  "");
      metricErrorTableDataList.addItem(targetrow);
    }
 
    Object MetricErrorTableData=metricErrorTableDataList;
    // The page reads the table rows and headers under these two attribute names.
    request.setAttribute("metricErrorTableData", MetricErrorTableData);
    request.setAttribute("metricErrorTableHeaderData", MetricErrorTableHeader);
    
 
    //***** get the refresh destination
   
    String pageName = EMServletUtil.getConsoleServletPath(context) + "/"

    + "health/healthMetricError";
    // The refresh link targets the same path as thisUrl, with no parameters and event=Refresh.
    ArrayMap event2 = new ArrayMap(1);
    ArrayMap AM = new ArrayMap(0);
    event2.put("event", "Refresh");
    String destination = PageUtil.getDestination(pageName, AM, event2);
    request.setAttribute("refreshDestination", destination);
    
    //Get current time 

    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));
    
  }
}
