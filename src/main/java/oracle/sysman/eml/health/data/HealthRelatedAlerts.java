/*
 * Builds the data for a paged, sortable table of critical and warning alerts, read from the
 * mgmt_admin_data.get_related_alerts database procedure and handed to the page as request
 * attributes. The constructor only sets the localized header and tip text, and getData does the
 * work on each request. getData keeps the fetched rows, the start row and the show-all flag in a
 * hashtable in the session cache, and it fetches again only when nothing is cached or a Refresh
 * event arrives. The sort column and direction travel in the page properties oldRelSortIndex and
 * oldRelSortValue, which getData writes into the links it builds, so each sort request can be
 * compared with the one before it. The three getters report the paging state left by the last
 * getData call.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Health Related Alerts
 */
public class HealthRelatedAlerts extends SystemHealthBeanBase
implements Constants, HealthConstants
{
  /** The m_log. */
  private static final Category m_log = Category.getInstance(HealthRelatedAlerts.class);
 
  /** Cache key for the related alerts data. */
  private final static String HEALTH_CACHE_NAME = "healthRelatedAlerts";

  /** The s path. */
  private String               sPath;

  /** The relAlertDataVector . */
  public Vector                relAlertDataVector      = new Vector();

  /** The start index. */
  private int                  startIndex              = 1;

  /** The list max size. */
  private int                  listMaxSize             = 1;

  /** The show all parm. */
  private String               showallobj              = "FALSE";

  /** The block size. */
  private int                  blockSize               = 25;

  /**
   * Creates a new HealthRelatedAlerts object.
   * 
   * @param request
   * 
   */
  public HealthRelatedAlerts(HttpServletRequest request)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }
    // Fills the inherited header and tip text from the health bundle localized for this request,
    // and selects the first tab.
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    header = rb.getString("RELATED_ALERTS");
    description = rb.getString("RELATED_ALERT_TIP");
    m_request = request;
    selectedTab = 0;
  }

  /**
   * Loads the related alerts table data and sets it on the request.
   * 
   * @param request
   *          the request
   * @param context
   *          the context
   * @param conn
   *          the conn
   * @param pageInfo
   *          the page info
   */
  public void getData(HttpServletRequest request, ServletContext context, Connection conn,
      PageInfo pageInfo)
  {
    IntegrationManager.getInstance(context);
    URLGenerator urlg = null;
    Object relAlerttableData = null;
    Object relAlerttableHeaderData = null;

    // Query parameters and page properties are copied into Hashtables so that each can be walked
    // with an Enumeration.
    Map queryParams = pageInfo.getQueryParams();
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList relAlertHeaderObjectList = new ListDataObjectList();
    Enumeration keys = params.keys();
    String parm = null;
    String val = null;
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    int relStartIndex = 1;
    String stateParm = "";
    String oldRelSortIndex = "";
    String oldRelSortValue = "";
    int endIndex = 1;
    int j = 0;
    // The default order is header column 3, the severity column, ascending.
    int relSortIndex = 3;
    boolean relAscending = true;
    boolean relAlerts = false;
    boolean refresh = false;
    boolean sorting = false;
    boolean showall = false;
    boolean valueparmFlag = false;
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    sPath = EMServletUtil.getConsoleServletPath(context);
    Hashtable cacheData = null;
    try
    {
      // A failed lookup is treated like an empty cache, which forces a fetch from the database.
      cacheData = (Hashtable) cacheMgr.getCachedObject(session, HEALTH_CACHE_NAME);
    } catch (Exception e)
    {
      cacheData = null;
    }
    if (cacheData == null)
    {
      // nothing cached yet, fetch the related alerts
      refresh = true;
      cacheData = new Hashtable();
    } else
    {
      // there is a cache, use the related alerts stored in it
      try
      {
        // On a cache hit the stored rows are reused, and a failed cast falls back to a fresh
        // fetch.
        relAlertDataVector = (Vector) cacheData.get("relAlertsTable");
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Using cached data");
        }
      } catch (Exception e)
      {
        m_log.warn("Error " + e.getMessage());
        refresh = true;
      }
    }

    // set the refresh link
    ArrayMap refreshMap = new ArrayMap(1);
    ArrayMap dataMap = new ArrayMap(4);
    refreshMap.put("event", "Refresh");
    // This first refresh link carries no sort state; it is replaced near the end of the method by
    // one that does.
    String refdest = PageUtil.getDestination(
        sPath + "/" + "health/healthRelatedAlerts", dataMap, refreshMap);
    request.setAttribute("refreshDestination", refdest);

    String nowString = NLSUtil.getFormattedDate(context, request, new java.util.Date());
    request.setAttribute("timestamp", nowString);

    // A source parameter, whatever its value, marks the request as coming from this table's own
    // controls; that enables the direction flip on sort and the start row taken from value.
    while (keys.hasMoreElements())
    {
      parm = (String) keys.nextElement();
      val = (String) params.get(parm);
      if (m_log.isInfoEnabled())
      {
        m_log.info("parameter =" + parm + " value=" + val);
      }
      if (parm.equals("event"))
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info("Event parameter found: value=" + val);
        }
        eventName = val;
      } else if (parm.equals("size"))
      {
        sizeParm = val;
      } else if (parm.equals("value"))
      {
        valueParm = val;
      } else if (parm.equals("source"))
      {
        sourceParm = val;
        relAlerts = true;
      } else if (parm.equals("state"))
      {
        stateParm = val;
      } // end else if
    }

    // now get the properties that may hold info about relAlerts
    Map props = pageInfo.getProperties();
    Hashtable prop = new Hashtable(props);
    keys = prop.keys();
    parm = null;
    val = null;
    while (keys.hasMoreElements())
    {
      parm = (String) keys.nextElement();
      val = (String) prop.get(parm);
      if (m_log.isInfoEnabled())
      {
        m_log.info("property =" + parm + " value=" + val);
      }
      // These properties hold the sort column and direction that the previous call wrote into its
      // links.
      if (parm.equals("oldRelSortIndex"))
      {
        oldRelSortIndex = val;
      } else if (parm.equals("oldRelSortValue"))
      {
        oldRelSortValue = val;
      } // end else if
    }
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    OracleCallableStatement stmt = null;
    ResultSet alertResult = null;
    NumberFormat numFormat = NumberFormat.getNumberInstance();
    NumberFormat cpuNumFormat = NumberFormat.getNumberInstance();
    numFormat.setMinimumFractionDigits(2);
    numFormat.setMaximumFractionDigits(2);

    // now set the sort index, start index and sort direction if needed
    if (eventName.equals("sort"))
    {
      try
      {
        sorting = true;
        // For a sort event, value names the header column to sort by, and a value that does not
        // parse leaves column 3 in place with an error message.
        relSortIndex = Integer.parseInt(valueParm);
        if (m_log.isInfoEnabled())
        {
          m_log.info("set relSortIndex to " + relSortIndex);
        }
      } catch (NumberFormatException e)
      {
        m_log.error("Table index value is illegal - must be numeric - received: " + valueParm);
        errorMessage = rb.getString("ERROR_INVALID_NUMBER");
      }
      // Indexes outside 0 to 6 fall back to column 3 with an error message, so a value of 9 sorts
      // by severity.
      if ((relSortIndex >= 7) || (relSortIndex < 0))
      {
        m_log.error("Table index value is illegal - must be between 0 and 5: received: "
            + valueParm);
        errorMessage = rb.getString("SORT") + valueParm + " " + rb.getString("ERROR_INVALID_NUMBER");
        relSortIndex = 3;
      }

      // A sort resets the echoed start row to 1.
      relStartIndex = 1;
      // sorting the same column again flips the sort direction
      if (relAlerts && oldRelSortIndex.equals(new Integer(relSortIndex).toString()))
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info("flipping the relAscending bit");
        }
        // Example: a previous state of column 2 and "true", followed by a sort on column 2 with a
        // source parameter, gives descending. A different column, or a request without source,
        // stays ascending.
        if (oldRelSortValue.equals(new Boolean(true).toString()))
        {
          relAscending = false;
        } else
        {
          relAscending = true;
        }
      }

    } else
    {
      if (eventName.equals("Refresh"))
      {
        refresh = true;
      }

      // A goto with value "all" shows every row. A numeric value sets the 1-based start row and
      // valueparmFlag, which later lets it win over the start row cached from the previous call. A
      // bad number starts at row 1.
      if (eventName.equals("goto"))
      {
        if (valueParm.equals("all"))
        {
          showall = true;
          showallobj = "TRUE";
        } else
        {
          if ((valueParm != null) && (valueParm.length() > 0))
          {
            try
            {
              startIndex = Integer.parseInt(valueParm);
              valueparmFlag = true;
            } catch (NumberFormatException e)
            {
              startIndex = 1;
            } // end try catch
          }
        }

      }

      // relStartIndex is only echoed back as relAlertTableValue, and any value below 1 becomes 1.
      if (relAlerts && (valueParm != null) && (valueParm.length() > 0))
      {
        try
        {
          relStartIndex = Integer.parseInt(valueParm);
        } catch (NumberFormatException e)
        {
          m_log.error("Table index value is illegal - must be numeic - received: " + valueParm);
          errorMessage = rb.getString("ERROR_INVALID_NUMBER");
        }
      }
      if (relStartIndex < 1)
      {
        relStartIndex = 1;
      }

      // Outside a sort, the previous column and direction carry over, defaulting to column 3
      // ascending, so paging and refreshing keep the remembered sort state.
      if ((oldRelSortIndex != null) && (oldRelSortIndex.length() > 0))
      {
        try
        {
          relSortIndex = Integer.parseInt(oldRelSortIndex);
        } catch (NumberFormatException e)
        {
          m_log.warn("oldRelSortIndex index value is illegal - must be numeric - received: "
              + oldRelSortIndex);
          relSortIndex = 3;
          errorMessage = rb.getString("REFRESH")
              + rb.getString("ERROR_INVALID_NUMBER");
        }
      } else
      {
        relSortIndex = 3;
      }
      oldRelSortIndex = new Integer(relSortIndex).toString();
      if ((oldRelSortValue != null) && (oldRelSortValue.length() > 0))
      {
        relAscending = Boolean.valueOf(oldRelSortValue).booleanValue();
      }

    }
    if (refresh)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("refresh set");
      }
      // Clearing the rows first means a failed fetch leaves an empty table, not the old rows.
      relAlertDataVector = new Vector();
    }
    // Stores the hashtable, new or existing, under the session key with a lifetime argument of
    // 300000, then reads it back for the rest of the call.
    cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME, cacheData, 300000L);
    cacheData = (Hashtable) cacheMgr.getCachedObject(session, HEALTH_CACHE_NAME);
    if (refresh)
    {

      try
      {
        // The procedure returns its rows through a single cursor out parameter, which is read with
        // getCursor.
        stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_admin_data.get_related_alerts(?); end; ");
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.execute();
        alertResult = (ResultSet) stmt.getCursor(1);

       if (alertResult != null)
        {
          relAlertDataVector = new Vector();
          while (alertResult.next())
          {
            // get the data for the table: metric label, severity, trigger time,
            // message, key value, ...
            String metricLabel = alertResult.getString(1);
            // Severity 25 gets the critical image and 20 gets the warning image; a row with any
            // other severity is skipped by continue and never reaches the table.
            int sev = alertResult.getInt(2);

            String severityString = "";
            String severityStringDesc = "";
            // set the severity based on value
         	if (sev == 25)
            {
              severityString = criticalImage;
              severityStringDesc = MetricUtil.getSeverityLabel(request,sev);
            } else if (sev == 20)
            {
              severityString = warningImage;
              severityStringDesc = MetricUtil.getSeverityLabel(request,sev);
            } else {
            	continue;
            }

            // Both timestamps are formatted for the request's locale for display, and their raw
            // millisecond values are also kept in the row for sorting.
            Timestamp triggerTimestampTimestamp = alertResult.getTimestamp(3);
            String triggerTimeStamp = NLSUtil.getFormattedDate(context, request, new Date(triggerTimestampTimestamp.getTime()));

            String messageValue = alertResult.getString(4);
            String keyValue = alertResult.getString(5);
            String targetDisplayName = alertResult.getString(6);
            String targetTypeDisplay = alertResult.getString(7);

            Timestamp collectionTimestampTimestamp = alertResult.getTimestamp(8);
            String collectionTimeStamp = NLSUtil.getFormattedDate(context, request, new Date(collectionTimestampTimestamp.getTime()));

            String thisTargetName = alertResult.getString(9);
            String targetType = alertResult.getString(10);
            String metricName = alertResult.getString(11);
            String metricColumn = alertResult.getString(12);
            String keyName = alertResult.getString(13);
            // The label NLS id is looked up by column name, not by position.
            String metricLabelNLSId = alertResult.getString(alertResult
                .findColumn("column_label_nlsid"));

            // Obtain the localized target type using the util class
            String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(
                request, targetType);

            // If a localized name is found use the localized name in the
            // display;
            // otherwise display the default type
            targetTypeDisplay = (localizedType != null) ? localizedType : targetTypeDisplay;
            // This localizes the base label before the key value is appended.
            metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel,
                metricLabelNLSId);
            // A non-blank key value is appended to the localized label, so a label "Usage" with
            // key "d1" becomes "Usage for d1".
            if((keyValue!=null) && keyValue.trim().length()>0)
             {
             metricLabel =metricLabel + " for " + keyValue;
             }

           // Each row is a 16-element String array: 0 target display name, 1 type label, 2 metric
           // label, 3 severity image, 4 trigger time, 5 message, 6 collection time, 7 key value, 8
           // target name, 9 target type, 10 metric name, 11 metric column, 12 key name, 13 and 14
           // the two times in milliseconds, 15 severity label. Elements 0 to 6 line up with the
           // seven header columns.
           relAlertDataVector.addElement(new String[]
            { targetDisplayName, targetTypeDisplay, metricLabel, severityString, triggerTimeStamp,
                messageValue, collectionTimeStamp, keyValue, thisTargetName, targetType, metricName,
                metricColumn, keyName,new Long(triggerTimestampTimestamp.getTime()).toString(),new Long(collectionTimestampTimestamp.getTime()).toString(),severityStringDesc});
          } // end while


        } // end if
      } catch (SQLException e)
      {
        // A failure is logged and its message shown on the page; rows added before it stay in the
        // vector and are cached.
        m_log.error(e.getMessage(), e);
        errorMessage = e.getMessage();
      } catch (Throwable e)
      {
        m_log.error(e.getMessage(), e);
        errorMessage = e.getMessage();
      } finally
      { // jdbc: This block of code closes the stmt object and the rs object,
        // if possible

        if (stmt != null)
        {
          // Closes both the statement and the cursor result set.
          JDBCUtil.close(stmt, alertResult);
          stmt = null;
          alertResult = null;
        }
      }

      // Caching the rows lets later paging and sort requests skip the database until the entry is
      // gone or a Refresh arrives.
      cacheData.put("relAlertsTable", relAlertDataVector);
      cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME, cacheData, 300000L);
    }
    // copyInto places each vector row into the array, so every row keeps all 16 elements despite
    // the declared width of 15.
    String[][] relAlertArray = new String[relAlertDataVector.size()][15];
    relAlertDataVector.copyInto(relAlertArray);
    // first sort the array by the sortIndex
    if (sorting)
    {
      // the time columns are sorted by their raw millisecond values
      int sortArrayIndex = relSortIndex;
      // Header column 4 sorts on element 13 and column 6 on element 14, the millisecond values,
      // instead of the formatted date text; every other column sorts on its own element. Rows are
      // reordered only on a sort event, and other requests show them in the order the vector
      // holds.
      if (relSortIndex == 4)
      {
        sortArrayIndex = 13;
      } else if (relSortIndex == 6)
      {
        sortArrayIndex = 14;
      }
      if (m_log.isInfoEnabled())
      {
        m_log.info("sorting rel alert array");
      }
      relAlertArray = sortArray(relAlertArray, sortArrayIndex, relAscending);
    }
    // set the header table up
    for (j = 0; j < 7; j++)
    {
      MapDataObject alertColumn = new MapDataObject();
      alertColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),
          rb.getString("HOME_ALERTS_HEADER_" + new Integer(j + 1).toString()));
      // Seven header cells are labeled HOME_ALERTS_HEADER_1 to HOME_ALERTS_HEADER_7. Column 5, the
      // message, is never sortable, the current sort column shows its direction, and the others
      // are plain sortable.
      if (j == 5)
      {
        // this is the message that is not sortable
        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "no");
      } else
      {
        if (j == relSortIndex)
        {
          // this is the element we are sorted by
          if (relAscending)
          {
            alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "ascending");
          } else
          {
            alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "descending");
          }
        } else
        {
          alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "yes");
        }

      }
      // add the column description to the header list
      relAlertHeaderObjectList.addItem(alertColumn);
    }
    // Paging picks array rows counterStart up to counterEnd, blockSize rows at a time, from the
    // 1-based startIndex.
    int counterEnd = (relAlertArray.length > blockSize) ? blockSize : relAlertArray.length;
    int counterStart = 0;
    listMaxSize = relAlertArray.length;
    String startValue = (String) cacheData.get("tableNavStart");
    if (startValue == null)
      startValue = "1";
    if ((valueparmFlag == false) && (startValue.length() > 0) && (startValue != null))
    {
      // Without an explicit numeric goto, the start row saved by the previous call is reused; this
      // method writes it as an integer string at its end.
      startIndex = Integer.parseInt(startValue);
    }

    if (startIndex > 0)
    {
      // Example with 60 rows: startIndex 26 gives rows 25 to 50, and startIndex 51 gives rows 50
      // to 60 because 75 exceeds 60. startIndex 70 is past the end, so it restarts at 1 with rows
      // 0 to 25.
      if (startIndex > listMaxSize)
      {
        counterStart = 0;
        startIndex = 1;
      } else
      {
        counterStart = startIndex - 1;
      }

      if (listMaxSize >= (counterStart + blockSize))
      {
        counterEnd = counterStart + blockSize;
      } else
      {
        counterEnd = listMaxSize;
      }

    } else
    {
      // A zero or negative start shows the first block.
      startIndex = 1;
      counterEnd = (listMaxSize > blockSize) ? blockSize : listMaxSize;
    }

    int prevStartIndex = 0;
    try
    {
      // A missing entry makes parseInt throw NumberFormatException, which gives 1.
      prevStartIndex = Integer.parseInt((String) cacheData.get("tableNavStart"));
    } catch (NumberFormatException e)
    {
      prevStartIndex = 1;
    }

    if (sorting)
    {
      // After a sort, the page starts from the start row saved by the previous call, not from this
      // request's value, and drops to 1 if the list now has fewer rows than that. Example: a saved
      // start of 26 with 40 rows shows rows 25 to 40.
      counterEnd = relAlertArray.length;
      if (prevStartIndex > relAlertArray.length)
        prevStartIndex = 1;
      counterStart = prevStartIndex - 1;
      if (relAlertArray.length >= (counterStart + blockSize))
      {
        counterEnd = counterStart + blockSize;
      } // end if
      else
      {
        counterEnd = relAlertArray.length;
      } // end else
    }

    // see if the user clicked 'Show All' earlier and this is the same page
    String showallValue = (String) cacheData.get("tableNavShowAll");
    // The cached flag is compared by its string contents.
    if ((showall) || ("TRUE".equals(showallValue) && (valueparmFlag == false)))
    {
      // Show all applies when it is requested now, or when the previous call saved it and this
      // request has no numeric goto. It overrides every range computed above.
      startIndex = 1;
      counterEnd = relAlertArray.length;
      showallobj = "TRUE";
      counterStart = 0;
    }

    relAlerttableHeaderData = relAlertHeaderObjectList;
    
    // The slice bounds and the whole sorted array go to HealthHomeBeanInfo.generateAlertArray,
    // whose result becomes the table data.
    relAlerttableData = HealthHomeBeanInfo.generateAlertArray(request,
            context, counterStart, counterEnd, relAlertArray);
    request.setAttribute("relAlerttableData", relAlerttableData);
    request.setAttribute("relAlerttableHeaderData", relAlerttableHeaderData);
    request.setAttribute("relAlertTableValue", new Integer(relStartIndex));
    // The reported maximum is the full row count, which ignores the slice.
    request.setAttribute("relAlertTableMaxValue", new Integer(relAlertArray.length));

    // set the sort link
    ArrayMap insmap = new ArrayMap(0);
    ArrayMap map = new ArrayMap(2);
    // The sort link carries the current column and direction, so the next sort event can detect a
    // repeat of the same column and flip it.
    map.put("oldRelSortIndex", new Integer(relSortIndex).toString());
    map.put("oldRelSortValue", new Boolean(relAscending).toString());
    String dest = PageUtil.getDestination(
        sPath + "/" + "health/healthRelatedAlerts", map, insmap);
    request.setAttribute("destination", dest);

    // set the refresh link
    insmap = new ArrayMap(1);
    insmap.put("event", "Refresh");
    // This refresh link replaces the one set earlier and keeps the sort state across the refetch.
    dest = PageUtil.getDestination(sPath + "/" + "health/healthRelatedAlerts", map,
        insmap);
    request.setAttribute("refreshDestination", dest);

    // These entries are the saved show-all flag and start row that the paging steps above read on
    // the next call.
    cacheData.put("tableNavShowAll", showallobj);
    cacheData.put("tableNavStart", startIndex + "");

  
  }

  /**
   * This method is used to get the Start index of the table
   * 
   * @return int
   */
  public int getstartIndex()
  {
    // The 1-based start row as last set by getData, or 1 before any call.
    return startIndex;
  }

  /**
   * This method is used to get the block size of the table
   * 
   * @return int
   */
  public int getblockSize()
  {
    // Rows per page, fixed at 25.
    return blockSize;
  }

  /**
   * This method is used to get the Maximum size of the table
   * 
   * @return int
   */
  public int getmaxValue()
  {
    // Total rows after the last getData, or 1 before any call because listMaxSize starts at 1.
    return listMaxSize;
  }
}
