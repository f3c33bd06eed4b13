/*
 * Builds the data for a group's charts page segment. prepareData reads the group's target name and
 * type from the request and gets the group's chart list from one stored procedure
 * (getGroupCharts). For each chart it calls a second procedure for the time series and unit
 * (createSummaryChart) and stores one map per chart as attributes chart0, chart1 and so on. It
 * also builds a last day/week/month period chooser and a link to the chart customization page.
 * handleEvent answers a period change by redirecting to the charts view with the chosen pageType,
 * which the next prepareData reads. Each database call opens its own connection and closes it in a
 * finally block.
 */
package oracle.sysman.eml.target.grps;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class GroupChartsHandler extends PageSegmentHandler
{
  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    ServletContext context = request.getSession().getServletContext();
    Map segBean = null;
    String returnUrl = null;

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // Both values are required because every stored procedure call and every generated URL below
    // is keyed on them, so a missing one fails the request at once.
    if (targetName == null || targetType == null)
    {
      throw new IllegalArgumentException("groups charts segment: targetname and targettype parameters must be present in request.");
    }

    // Loading bundles into the session before loading strings
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // grb supplies the CHART_TITLE pattern used for each chart's display string.
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    String pageType = request.getParameter("pageType");
    psc.setFileName("/target/groups/chartsSegment.jsp");

    // With no pageType the page shows the last day. The same value is passed to the chart data
    // procedure as the time period and picks the selected entry of the chooser below.
    if (pageType == null)
      pageType = "byDay";

    // getGroupCharts returns an empty list, not null, when the group has no charts, and throws
    // IllegalStateException if the query fails.
    ArrayList charts = getGroupCharts(request);

    if(charts == null)
      super.prepareData(psc);

    int count = 0;
    int numCharts = charts.size();
    // Charts are keyed by position and numCharts records how many there are; three charts give
    // chart0, chart1 and chart2 with numCharts "3".
    for(count = 0; count < numCharts; count++)
    {
      GroupChartInfo chartInfo = (GroupChartInfo)charts.get(count);
      String memberTgtType = chartInfo.getMemberTgtType();
      String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberTgtType);
      // Falls back to the raw member target type when no localized label exists.
      String typeName = (localizedType != null) ? localizedType : memberTgtType;
      String metricDisplayName = TargetMetricUtil.getLocalizedLabel(
        request, memberTgtType, chartInfo.getMetricColumnLabel(), chartInfo.getMetricColumnNlsId());
      String chartType = getChartTypeLabel(request, chartInfo.getChartType());
      // The title pattern receives three arguments in this order: metric label, member type label,
      // chart type label.
      String chartDisplayString = MessageFormat.format(grb.getString("CHART_TITLE"), 
        metricDisplayName, typeName, chartType);
      String chartKey = "chart" + count;

      Map chartMap = new HashMap();
      // createSummaryChart fills and returns the same map. If its query fails it only logs, so the
      // map may come back without a data source.
      chartMap = createSummaryChart(request, chartMap, chartInfo, pageType);
      chartMap.put("imageName", chartDisplayString);
      // Appending the chart key keeps the image titles distinct even when two charts share a
      // display string.
      chartMap.put("imageTitle", chartDisplayString + " " + chartKey);
      psc.setAttribute(chartKey, chartMap);
    }
    psc.setAttribute("numCharts", Integer.toString(numCharts));

    if(numCharts > 0)
      psc.setAttribute("hasChart", new Boolean(true));
    else
      psc.setAttribute("hasChart", new Boolean(false));

    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    // Builds three choices for the period chooser. Exactly one is marked selected when pageType is
    // byDay, byWeek or byMonth, and none is marked when the request carries any other value.
    GenDataObjectList choiceList = new GenDataObjectList(false);
    DictionaryData choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_DAY"));
    choiceData.put("value","byDay");
    if ("byDay".equals(pageType))
      choiceData.put("selected", Boolean.TRUE);
    else
      choiceData.put("selected", Boolean.FALSE);

    choiceList.addItem(choiceData);
    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_WEEK"));
    choiceData.put("value","byWeek");
    if ("byWeek".equals(pageType))
       choiceData.put("selected", Boolean.TRUE);
    else
       choiceData.put("selected", Boolean.FALSE);

    choiceList.addItem(choiceData);
    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_MONTH"));
    choiceData.put("value","byMonth");
    if ("byMonth".equals(pageType))
       choiceData.put("selected", Boolean.TRUE);
    else
       choiceData.put("selected", Boolean.FALSE);

    choiceList.addItem(choiceData);

    psc.setAttribute("refOptionList", choiceList);
    // Changing the chooser submits the form with an event parameter, which handleEvent needs
    // before it will build a redirect.
    psc.setAttribute("handleOnChange", "submitForm(this.form,0,{'event':'refToOpt'}, false); return false;");

    // Add link to customize chart list.

    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

    // The return URL comes from the page segment bean when one is present. Otherwise it defaults
    // to the target's own destination, so the customize page always has a place to send the user
    // back to.
    segBean = (Map) psc.getPageSegmentBean();
    if(segBean != null)
      returnUrl = (String) segBean.get("returnUrl");

    if(returnUrl == null)
      returnUrl = TargetUtil.getTargetDest(context, request, null, targetName, targetType, null);

    String customizeChartsPage = "target/groups/admin/charts/chartsList";
    Map propMap = new HashMap();
    propMap.put("target", targetName);
    propMap.put("type", targetType);

    String ctxType = request.getParameter("ctxType");
    // ctxType is passed along only when the request has one.
    if(ctxType != null)
      propMap.put("ctxType", ctxType);

    propMap.put("returnUrl", returnUrl);
    propMap.put("event", "Edit");

    // Opens the chart list page in Edit mode for this target.
    psc.setAttribute("customizeChartsDestination", URLUtil.getURL(consoleServletPath + customizeChartsPage, propMap));

    return super.prepareData(psc);
  }

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    String value = request.getParameter("refOptionChoice");

    // Without an event or a period choice, no redirect URL is built and null is returned.
    if ( event == null)
    {
      return null;
    }

    if ( value == null )
    {
      return null;
    }

    ServletContext context = request.getSession().getServletContext();
    NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");

    String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";

    // Target, type and the optional ctxType go into the URL alongside pageType. This lets the
    // redirected request pass the checks in prepareData and show the chosen period.
    Map targetProps = new HashMap(3);
    targetProps.put("target", targetName);
    targetProps.put("type", targetType);
    if(ctxType != null)
      targetProps.put("ctxType", ctxType);

    Map pageType = new HashMap();
    pageType.put("pageType", value);

    String refreshDest = URLUtil.getURL(consolePath + "target/groups/view/charts", targetProps, pageType);
    return new PageForward(refreshDest, true);
  }

  /**
   * Maps a summary statistic code from the chart data cursor to its localized legend label. Any
   * other value, such as a member target name, yields the marker invalidSummaryChart, which
   * createSummaryChart tests to tell summary rows from per-target rows.
   */
  private static String getSummaryChartDisplayString(HttpServletRequest request, String summaryMetric)
  {
    // Loading bundles into the session before loading strings
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    if ("MIN".equals(summaryMetric))
     return(grb.getString("MIN"));
    else if ("MAX".equals(summaryMetric))
     return(grb.getString("MAX"));
    else if ("AVG".equals(summaryMetric))
     return(grb.getString("AVG"));
    else if ("SUM".equals(summaryMetric))
     return(grb.getString("SUM"));
    else if ("STDEV".equals(summaryMetric))
     return(grb.getString("STD"));
    else
      return "invalidSummaryChart";
  }

  /**
   * Calls em_groups_ui.get_group_charts_list with the group name and type and turns each cursor
   * row into a GroupChartInfo; cursor columns 3, 4 and 6 are not read.
   */
  private static ArrayList getGroupCharts(HttpServletRequest request)
  {
    ServletContext servletContext = request.getSession().getServletContext();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    ArrayList groupCharts = new ArrayList();
    ConnectionService connSrv = (ConnectionService)
       ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet result = null;
    long timeNow = 0, timeAfterQuery = 0;
    // Timing is measured only when debug logging is on. Otherwise timeNow stays 0 and every debug
    // line below is skipped.
    if(m_log.isDebugEnabled())
    {
         timeNow = (new Date()).getTime();
         timeAfterQuery = (new Date()).getTime();
         m_log.debug("groups get charts: -before query: " + timeNow);
    }

    try
    {
      String sql = "begin em_groups_ui.get_group_charts_list(?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      // Parameter 3 is an OUT ref cursor that holds the chart list after execute.
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();
      result = (OracleResultSet)stmt.getCursor(3);

    if(m_log.isDebugEnabled())
    {
      timeAfterQuery = (new Date()).getTime();
      m_log.debug("groups-charts list: -after query: " 
        + timeAfterQuery + "-- difference=" + (timeAfterQuery - timeNow));
    }

      while(result.next())
      {
        GroupChartInfo groupChart = new GroupChartInfo();
        groupChart.setChartGuid(result.getString(1));
        groupChart.setChartType(result.getInt(2));
        groupChart.setMemberTgtType(result.getString(5));
        groupChart.setMetricName(result.getString(7));
        groupChart.setMetricColumn(result.getString(8));
        groupChart.setMetricColumnNlsId(result.getString(9));
        groupChart.setMetricColumnLabel(result.getString(10));

        groupCharts.add(groupChart);
      }
    }
    catch(SQLException e)
    {
      // SQL errors and any other failure are logged and rethrown as IllegalStateException with the
      // cause kept, so the page fails instead of showing a partial list.
      m_log.error("groups: getChartsList: " + e.getMessage());
      throw new IllegalStateException("groups: getChartsList: " + e.getMessage(), e);
    }
    catch(Exception e)
    {
      m_log.error("groups: getChartsList: " + e.getMessage());
      throw new IllegalStateException("groups: getChartsList: " + e.getMessage(), e);
    }
    finally
    {
      // Closes the result set, statement and connection whether or not the query succeeded.
      JDBCUtil.close(conn, stmt, result);
    }

    if(m_log.isDebugEnabled())
    {
      long timeAtEnd = (new Date()).getTime();
      m_log.debug("-to chart: " + timeAtEnd + "-- difference from beginning=" + (timeAtEnd - timeNow));
      m_log.debug("-to chart: " + timeAtEnd + "-- difference just to chart=" + (timeAtEnd - timeAfterQuery));
    }

    return groupCharts;
  }

  /**
   * Fetches one chart's rows and unit. It puts chartDataSource, imapDataSource, timeGranularity,
   * width, height and, for percent units, axisMin and axisMax into chartData. Unlike
   * getGroupCharts, failures are only logged, so the caller gets whatever keys were set before the
   * error.
   */
  private static Map createSummaryChart(HttpServletRequest request, Map chartData, GroupChartInfo chartInfo, String timePeriod)
  {
    String chartGuid = chartInfo.getChartGuid();
    ServletContext servletContext = request.getSession().getServletContext();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(servletContext,ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet result = null;
    OracleResultSet units = null;
    Vector dataVector = new Vector();
    long timeNow = 0, timeAfterQuery = 0;
    if(m_log.isDebugEnabled())
    {
         timeNow = (new Date()).getTime();
         timeAfterQuery = (new Date()).getTime();
         m_log.debug("groups charts: -before query: " + timeNow);
    }

    try
    {
      String sql = "begin em_groups_ui.get_chart_data(?,?,?,?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      // StringUtil.asciiStringToByteArray turns the chart GUID string into bytes, which are bound
      // as RAW.
      RAW chartGuidRaw = new RAW(StringUtil.asciiStringToByteArray(chartGuid));
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setRAW(3, chartGuidRaw);
      // timePeriod is the request's pageType, passed through unchanged.
      stmt.setString(4, timePeriod);
      // Cursor 5 returns the series rows as name, timestamp and value, and cursor 6 returns
      // candidate unit strings.
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.execute();
      result = (OracleResultSet)stmt.getCursor(5);
      units = (OracleResultSet)stmt.getCursor(6);
      EmChartImageMapItem[] legendItems = null;

    if(m_log.isDebugEnabled())
    {
      timeAfterQuery = (new Date()).getTime();
      m_log.debug("groups-charts: -after query: " 
        + timeAfterQuery + "-- difference=" + (timeAfterQuery - timeNow));
    }

      // Each row becomes an Object[3] of series name, timestamp and value string for
      // SimpleChartDataSource. A summary code is replaced by its localized label, so a row ("AVG",
      // t, "12.5") is stored as (AVG's label, t, "12.5").
      while(result.next())
      {
        String metricColumn = result.getString(1);
        String displayLegend = getSummaryChartDisplayString(request,metricColumn);
        if(!displayLegend.equalsIgnoreCase("invalidSummaryChart") )
        {
          metricColumn = displayLegend;
          // Summary charts get an empty legend item array so no per-target legend links are built.
          legendItems = new EmChartImageMapItem[0];
        }

        Timestamp timestamp = result.getTimestamp(2);
        String value = result.getString(3);
        Object[] array = new Object[3];
        array[0]=metricColumn;
        array[1]=timestamp;
        array[2]=value;
        dataVector.addElement(array);
      }

      SimpleChartDataSource dataSource = new SimpleChartDataSource(dataVector);
      chartData.put("chartDataSource", dataSource);
      // Collects distinct series names in first-seen order. Rows for db1, db2, db1 give [db1,
      // db2], which means one legend item per name.
      ArrayList targetNames = new ArrayList();
      Iterator iter = dataVector.listIterator();

      while(iter.hasNext())
      {
        Object dataPoint[] = (Object[])iter.next();
        if(!targetNames.contains(dataPoint[0]))
          targetNames.add(dataPoint[0]);
      }

      // Per-target legends are built only when no summary row was seen, because legendItems is
      // still null in that case.
      if(legendItems == null)
      {
        legendItems = new EmChartImageMapItem[targetNames.size()];
        for(int i = 0; i < targetNames.size(); i++)
        {
          HashMap urlMap = new HashMap();
          urlMap.put("target", targetNames.get(i));
          urlMap.put("type", chartInfo.getMemberTgtType());
          urlMap.put("metric", chartInfo.getMetricName());
          urlMap.put("metricColumn", chartInfo.getMetricColumn());
          // The metric details link always asks for the last day, whatever period this chart
          // shows.
          urlMap.put("timePeriod", "byDay");
  
          // add a legend link only when a metric details URL is available
          IntegrationManager im = IntegrationManager.getInstance(servletContext);
          URLGenerator metricPageURLG = im.getPageURLGenerator(servletContext, request, "METRIC_DETAILS", urlMap);   
          String metricDest = metricPageURLG.getURL(servletContext, request, urlMap);
          
          if ( metricDest != null )
          {
            legendItems[i] = new EmChartImageMapItem((String) targetNames.get(i),
              metricPageURLG.getURL(servletContext, request, urlMap));
          }
        }
      }

      EmChartImageMapDataSource imageMap = new EmChartImageMapDataSource();
      imageMap.setLegendItems(legendItems);
      chartData.put("imapDataSource",imageMap);

      // Last-day charts use minute granularity; week, month or any other period uses hours.
      if(timePeriod.equals("byDay"))
        chartData.put("timeGranularity", "MINUTE");
      else
        chartData.put("timeGranularity", "HOUR");

      chartData.put("width", "300");
      chartData.put("height", "200");
      String metricUnit = null;
      // Takes the first non-null, non-empty unit from the units cursor. If there is none,
      // metricUnit stays null and no axis range is set.
      while(units.next())
      {
        metricUnit = units.getString(1);
        if ( metricUnit != null )
        {
          if ( metricUnit.length() > 0 )
            break;
        }
      }

      // Percent units fix the y axis to the range 0 to 100.
      if ("em__sys__standard_percent".equals(metricUnit) || 
          "em__sys__generic_percent".equals(metricUnit))
      {
        chartData.put("axisMin", "0");
        chartData.put("axisMax", "100");
      }
    }
    catch(SQLException e)
    {
      m_log.error("groups:getTimeseries" + e.getMessage());
    }
    catch(Exception e)
    {
      m_log.error("groups: getTimeseries" + e.getMessage());
    }
    finally
    {
      // units is a second cursor from the same statement, so it is closed on its own in addition
      // to the shared close of connection, statement and result.
      JDBCUtil.close(units);
      JDBCUtil.close(conn, stmt, result);
    }

    if(m_log.isDebugEnabled())
    {
      long timeAtEnd = (new Date()).getTime();
      m_log.debug("-to chart: " + timeAtEnd + "-- difference from beginning=" + (timeAtEnd - timeNow));
      m_log.debug("-to chart: " + timeAtEnd + "-- difference just to chart=" + (timeAtEnd - timeAfterQuery));
    }

    return chartData;
  }

  /**
   * Turns the chart type number from column 2 of the chart list into a label. Numbers 1 to 5 map
   * to selected, peak, highest-average, lowest-average and summary charts, and any other number
   * yields the fixed English text "Unknown chart type: n".
   */
  private static String getChartTypeLabel(HttpServletRequest request, int chartType)
  {
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String dispChartType;

    switch(chartType)
    {
      case 1:
        dispChartType = grb.getString("GROUP_CHART_SELECTED_TARGETS");
        break;
      case 2:
        dispChartType = grb.getString("GROUP_CHART_PEAK_TARGETS");
        break;
      case 3:
        dispChartType = grb.getString("GROUP_CHART_HIGHEST_AVG_TARGETS");
        break;
      case 4:
        dispChartType = grb.getString("GROUP_CHART_LOWEST_AVG_TARGETS");
        break;
      case 5:
        dispChartType = grb.getString("SUMMARY");
        break;
      default:
        dispChartType = "Unknown chart type: " + chartType;
    }

    return dispChartType;
  }

  /**
   * Shared log4j category used by the static helpers for debug timing and error logging.
   */
  private static final Category m_log = Category.getInstance(GroupChartsHandler.class);

}
