/*
 * Loads and shapes per-component performance data for one component type of a web application, for
 * a page that shows a chart per key metric and a legend of components. The constructor runs the
 * whole flow: it queries rollup metric values for the type's key metrics over the selected time
 * range, groups the rows into one chart data holder per metric, then builds a linked legend of up
 * to 30 components. A separate table builder lays out one row per component with a formatted cell
 * per key metric and sorts it from the request's query parameters. Results stay in instance fields
 * and are read by page expressions through the getters.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartExternalLegend;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WebappComponentPerfData implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappComponentPerfData.class);

  /**
   * Template for MessageFormat: {0} is the rollup table name and {1} is SQL text spliced into the
   * IN list, while every ? is bound later in order: target name, target type, time delta, then the
   * IN-list values, then three metric name/column pairs. MessageFormat turns each doubled quote
   * into one quote, so the '' '' pieces reach the database as a one-space literal. The time window
   * is (target local time minus delta, target local time], measured on the web application's own
   * clock.
   */
  private static final String GET_PERF_SQL =
       "SELECT   d.target_guid, met.metric_name, met.metric_column, d.key_value, d.rollup_timestamp, d.value_average " +
       "FROM     {0} d, mgmt_metrics met, mgmt_targets t, " +
       "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " + 
       "             FROM MGMT_TARGETS mt " +
       "           WHERE mt.target_name = ? " +
       "              AND mt.target_type = ? ) webapp " +
       "WHERE    d.rollup_timestamp > (webapp.tgt_time - ?) " +
       "  AND    d.rollup_timestamp <= webapp.tgt_time " +
       "  AND    d.target_guid in ({1}) " +
       "  AND    t.target_guid = d.target_guid " +
       "  AND    ((met.metric_name = ? AND met.metric_column = ?) " +
       "      OR     (met.metric_name = ? AND met.metric_column = ?) " +
       "      OR     (met.metric_name = ? and met.metric_column = ?)) " +
       "  AND    t.target_type = met.target_type " +
       "  AND    t.type_meta_ver = met.type_meta_ver " +
       "  AND    (t.category_prop_1 = met.category_prop_1 OR met.category_prop_1 = '' '') " +
       "  AND    (t.category_prop_2 = met.category_prop_2 OR met.category_prop_2 = '' '') " +
       "  AND    (t.category_prop_3 = met.category_prop_3 OR met.category_prop_3 = '' '') " +
       "  AND    (t.category_prop_4 = met.category_prop_4 OR met.category_prop_4 = '' '') " +
       "  AND    (t.category_prop_5 = met.category_prop_5 OR met.category_prop_5 = '' '') " +
       "  AND    d.metric_guid = met.metric_guid " +
       "ORDER BY d.rollup_timestamp asc, met.metric_name desc, met.metric_column desc, d.target_guid desc ";
  /**
   * Same shape as the rollup query but reads raw collected values and their collection timestamps;
   * it has a single {0} slot for the IN-list text.
   */
  private static final String GET_RAW_PERF_SQL =
       "SELECT   d.target_guid, met.metric_name, met.metric_column, d.key_value, d.collection_timestamp, d.value " +
       "FROM     mgmt_metrics_raw d, mgmt_metrics met, mgmt_targets t, " +
       "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " +
       "             FROM MGMT_TARGETS mt " +
       "           WHERE mt.target_name = ? " +
       "              AND mt.target_type = ? ) webapp " +
       "WHERE    d.rollup_timestamp > (webapp.tgt_time - ?) " +
       "  AND    d.rollup_timestamp <= webapp.tgt_time " +
       "  AND    d.target_guid in ({0}) " +
       "  AND    t.target_guid = d.target_guid " +
       "  AND    ((met.metric_name = ? AND met.metric_column = ?) " +
       "      OR     (met.metric_name = ? AND met.metric_column = ?) " +
       "      OR     (met.metric_name = ? and met.metric_column = ?)) " +
       "  AND    t.target_type = met.target_type " +
       "  AND    t.type_meta_ver = met.type_meta_ver " +
       "  AND    (t.category_prop_1 = met.category_prop_1 OR met.category_prop_1 = '' '') " +
       "  AND    (t.category_prop_2 = met.category_prop_2 OR met.category_prop_2 = '' '') " +
       "  AND    (t.category_prop_3 = met.category_prop_3 OR met.category_prop_3 = '' '') " +
       "  AND    (t.category_prop_4 = met.category_prop_4 OR met.category_prop_4 = '' '') " +
       "  AND    (t.category_prop_5 = met.category_prop_5 OR met.category_prop_5 = '' '') " +
       "  AND    d.metric_guid = met.metric_guid " +
       "ORDER BY d.collection_timestamp asc, met.metric_name desc, met.metric_column desc, d.target_guid desc ";

  /**
   * One-based JDBC column positions that follow the select list order of both queries.
   */
  private static final int TARGET_GUID_IDX  = 1;
  private static final int METRIC_NAME_IDX  = 2;
  private static final int METRIC_COLUMN_IDX = 3;
  private static final int KEY_VALUE = 4;
  private static final int TIMESTAMP_IDX = 5;
  private static final int VALUE_IDX     = 6;

  /**
   * Two bind values (name and column) for each of the three OR'd metric pairs in the query.
   */
  private static final int MET_PARAMS = 6;

  private static final String NO_METRIC_TOKEN = "$NOMETRIC$"; // must be a metric name that is not allowed by the product

  /**
    * Constructor: Prepares the performance data for the components of one type.
    * @param pageInfo the target page information.
    * @param webapp the web application.
    * @param type the type of the component for which the performance data is requested.
    * @param onHost passed on when looking up the component target guids.
    * @param hideType not used; the header is always disclosed.
    * @param timeContext the selected time range.
    */
  public WebappComponentPerfData(PageInfo pageInfo, Webapp webapp, String type, String onHost, boolean hideType,
                                 WebappTimeContext timeContext) throws ServletException, IOException
  {
    // Fields are set before data loading so the header text and id are available even when the
    // type has no key metrics.
    componentType = type;
    compPerfHeaderText = WebappStr.getMessage(pageInfo, "COMP_PERFORMANCE", new Object[] {webapp.getTypeLabel(pageInfo, componentType)});
    compHeaderDisclosed = Boolean.TRUE; // default to always show.
    // The legend is built only when key metrics exist; otherwise the loader has already stored a
    // no-key-metrics message for the page.
    boolean keyMetricsExist = prepareTargetPerfChartData(pageInfo, componentType, onHost, webapp, timeContext);
    if (keyMetricsExist)
    {
      prepareTargetPerfLegend(pageInfo, componentType, webapp);
    }
  }

  /**
   * Runs the metric query, routes each row into the chart data holder of its metric and returns
   * false only when the type defines no key metrics. Any failure inside is caught, the connection,
   * statement and cursor are closed, and it is rethrown as a ServletException that carries the
   * message.
   */
  private boolean prepareTargetPerfChartData(PageInfo pageInfo, String curTargetType, String onHost, Webapp webapp,
                                             WebappTimeContext timeContext) throws ServletException
  {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    Exception ex = null;
    // Reset on each call so a later call does not mix series from an earlier one.
    metricCount = 0;
    metricChartDataTable = new HashMap();
    metricChartDataList = new ArrayList();

    try
    {
      // Everything opened from here on is closed in the finally block, including on the early
      // return for a type without key metrics.
      conn = HomeUtil.getConnection(pageInfo);

      // First entry goes into the IN list of the query, the rest are bound as parameters:
      String []guids = webapp.getE2ETargetGuidStrings(pageInfo, onHost);

      String sql=null;
 
      // byDay and byWeek read the one-hour rollup table and byMonth reads the one-day table;
      // guids[0] is placed into the query as SQL text, not bound.
      if (timeContext.getSelectedContext().equals("byDay")) {
           sql = MessageFormat.format(GET_PERF_SQL, new Object[] {"mgmt_metrics_1hour", 
             guids[0]});
      }
      else if (timeContext.getSelectedContext().equals("byWeek")) {
           sql = MessageFormat.format(GET_PERF_SQL, new Object[] {"mgmt_metrics_1hour", 
             guids[0]});
      }
      else if (timeContext.getSelectedContext().equals("byMonth")) {
           sql = MessageFormat.format(GET_PERF_SQL, new Object[] {"mgmt_metrics_1day", 
             guids[0]});
      }

      stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

      // Bind positions must follow the order of the ? marks in the query text, so this counter is
      // shared by every binding step below.
      int sqlParamCount = 0;
      stmt.setString(++sqlParamCount, webapp.getName());
      stmt.setString(++sqlParamCount, webapp.getType());
      // Third marker is the width of the time window subtracted from the target's local time.
      stmt.setInt(++sqlParamCount, Webapp.getDeltaTime(timeContext));

      // set the guids for the IN list:
      for (int guidIdx = 1; guidIdx <  guids.length; guidIdx++)
      {
        stmt.setString(++sqlParamCount, guids[guidIdx]);
      }

      // Get the metric names we want from the target type:
      String metricName;
      String metricColumn;
      WebappTargetType targetType = webapp.getTargetType(curTargetType);
      ArrayList metrics = targetType.getComponentSummaryMetrics(pageInfo);
      // Nothing is queried for a type without key metrics; the message is what the page shows
      // instead of charts.
      if (metrics == null || metrics.size() == 0)
      {
        noTargetPerfDataMessage = WebappStr.getMessage(pageInfo, "NO_KEY_METRICS", new Object[] {curTargetType});
        return false;
      }

      // Example: with two IN-list values the counter is 5 here, so expectedParams is 11; two
      // metrics bind positions 6 to 9 and the padding loop binds 10 and 11.
      int expectedParams = sqlParamCount + MET_PARAMS;
      Iterator metricIter = metrics.iterator();
      while (metricIter.hasNext())
      {
        // Each metric gets one chart data holder, kept both in list order for display and in a map
        // by metric id for row lookup.
        WebappKeyMetric metric = (WebappKeyMetric) metricIter.next();
        WebappKeyMetricChartData metricData = new WebappKeyMetricChartData(metric);
        metricChartDataList.add(metricData);
        // The map key is the metric id; rows are looked up later with
        // WebappKeyMetric.getMetricId(name, column), so both must give the same key for the same
        // name and column.
        metricChartDataTable.put(metric.getId(), metricData);
        metricName = metric.getMetricName();
        metricColumn = metric.getColumnName();
        stmt.setString(++sqlParamCount, metricName);
        stmt.setString(++sqlParamCount, metricColumn);
      }

      // Tracking variables that the row loop below does not read.
      String lastTarget = null;
      String lastMetric = null;
      String lastColumn = null;
      Date lastTimestamp = null;
      WebappKeyMetricChartData metricData = null;

      // Fill the unused metric parameter slots with the NOMETRIC token.
      while (sqlParamCount < expectedParams)
      {
        stmt.setString(++sqlParamCount, NO_METRIC_TOKEN);
      }

      cursor = stmt.executeQuery();
      String targetGuid = null;
      WebappGenericComponent componentItem = null;

      // Get  a list of the current members in use for THIS TYPE (at most 30):
      ArrayList targets = webapp.getComponentsOfType(pageInfo, curTargetType);
      ArrayList targetNames = new ArrayList();

      Iterator targetIter = targets.iterator();
      for (int n = 0; targetIter.hasNext() && n < 30; n++)
      {
       targetNames.add(((WebappGenericComponent)targetIter.next()).getName());
      }

      // Rows come in ascending timestamp order, so each metric's data list is filled in time
      // order.
      while (cursor.next())
      {
        targetGuid = cursor.getString(TARGET_GUID_IDX);

        // The row's target guid is mapped back to its component so the chart series is labelled by
        // component name.
        componentItem = webapp.getComponentByGuid(targetGuid);
        if ( !targetNames.contains(componentItem.getName()) ) // disallow entry into list...
          continue;


        metricName = cursor.getString(METRIC_NAME_IDX);
        metricColumn = cursor.getString(METRIC_COLUMN_IDX);
        metricData = (WebappKeyMetricChartData) metricChartDataTable.get(WebappKeyMetric.getMetricId(metricName, metricColumn));
        // Each point is stored as {component name, timestamp, value}; getDouble returns 0 for a
        // database NULL, so such rows appear as zero.
        metricData.getData().add(new Object[] {componentItem.getName(), cursor.getTimestamp(TIMESTAMP_IDX), new Double(cursor.getDouble(VALUE_IDX))});
      }

      // Counts all key metrics of the type, including those that got no rows.
      metricCount = metricChartDataList.size();

      // Now, setup the chart data source for all series:
      Iterator chartDataIter = metricChartDataList.iterator();
      // Each holder turns its collected points into a chart data source only after all rows are
      // read.
      while (chartDataIter.hasNext())
      {
        metricData = (WebappKeyMetricChartData) chartDataIter.next();
        metricData.setupChartDataSource();
      }
        }
    catch (Exception te)
    {
      ex = te;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, cursor);
    }

    // The exception is rethrown after the finally block so resources are released first.
    if (ex != null)
    {
      throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_COMP_PERF", new Object[] {ex.toString()}));
    }
    return true;
  }

  /**
   * Builds the external chart legend, with each component name linked to its home page.
   * isTargetPerfData stays "false" and a message is stored when the type has no components.
   */
  private void prepareTargetPerfLegend(PageInfo pageInfo, String curTargetType, Webapp webapp)
       throws ServletException, IOException
  {
    isTargetPerfData = "false";
    ArrayList targets = webapp.getComponentsOfType(pageInfo, curTargetType);
    if (targets == null || targets.size() == 0)
    {
      noTargetPerfDataMessage = WebappStr.getMessage(pageInfo, "NO_WEBAPP_COMP_OF_TYPE");
      return;
    }

    ArrayList legendCols = new ArrayList();

    Iterator targetIter = targets.iterator();
    // handle more than max.
    int n =0;
    while (targetIter.hasNext())
    {
      // At the 31st component the loop stops and marks the request so the page can say the legend
      // was cut short.
      if (n >= 30)
      {
        pageInfo.getServletRequest().setAttribute("isMaxLegend", "true"); // legend was cut off
        break;
      }
      WebappGenericComponent target = (WebappGenericComponent) targetIter.next();
      // add the home page as the link.
      legendCols.add(new ChartLegendEntry(target.getName(), target.getName(),
                                          HomeUtil.getHomePageLink(pageInfo, target.getName(), target.getType())));
      n++;
    }

    // Set to "true" only after the legend exists, so the page shows the chart area only when a
    // legend could be built.
    targetPerfLegend = ChartExternalLegend.getLegend(null, legendCols, false);
    isTargetPerfData = "true";
  }


  // Builds the table of the components of the type, with a column for each key metric.
  private void prepareTargetPerfTableData(PageInfo pageInfo, String curTargetType, Webapp webapp,
                                          WebappTimeContext timeContext) throws ServletException, IOException
  {

    // Both early returns leave isTargetPerfData "false" and set the message the page shows
    // instead.
    isTargetPerfData = "false";
    keyMetricCount = 0;
    ArrayList targets = webapp.getComponentsOfType(pageInfo, curTargetType);
    if (targets == null || targets.size() == 0)
    {
      noTargetPerfDataMessage = WebappStr.getMessage(pageInfo, "NO_WEBAPP_COMP_OF_TYPE");
      return;
    }
    WebappTargetType targetType = webapp.getTargetType(curTargetType);
    ArrayList metrics = targetType.getComponentSummaryMetrics(pageInfo);
    if (metrics == null || metrics.size() == 0)
    {
      noTargetPerfDataMessage = WebappStr.getMessage(pageInfo, "NO_KEY_METRICS", new Object[] {curTargetType});
      return;
    }
    keyMetricCount = metrics.size();

    targetPerfTableData = new GenDataObjectList(true); // empty
    targetPerfColumnFormats = new GenDataObjectList(false);

    // Get the key metric data for this target:
    WebappKeyMetricList metricData = targetType.getKeyMetricData(pageInfo, null, null);


    // Build the column identifiers:
    int numColumns = 2 + keyMetricCount; // legend item + target name + one per key metric

    ColumnInfo[] columnInfo = new ColumnInfo[numColumns];
    int columnIdx = 0;
    // The chip column has no comparator and is not sortable; the name column sorts by the
    // TARGET_NAME key.
    columnInfo[columnIdx++] = new ColumnInfo(WebappStr.getMessage(pageInfo, "CHART"), null, false);
    columnInfo[columnIdx++] = new ColumnInfo(WebappStr.getMessage(pageInfo, "MEMBER_NAME"),
                                             WebappUtil.getComparator(TARGET_NAME, true), true);

    Iterator metricIter = metrics.iterator();
    while (metricIter.hasNext())
    {
        WebappKeyMetric metric = (WebappKeyMetric) metricIter.next();
        columnInfo[columnIdx++] = new ColumnInfo(metric.getDisplayLabel(pageInfo, false),
                                                 WebappUtil.getComparator(metric.getId(), false), false);
    }

    targetPerfTableData.setColumnInfo(columnInfo);


    // Build one row per component:
    int targetIndex = 0;
    DictionaryData row = null;
    ArrayList metricIds = new ArrayList();
    ArrayList metricList = new ArrayList();
    ChartColorTable colors = ChartColorTable.getDefault();
    String targetHomepage = null;
    ArrayList metricCurrentDataList = null;

    // Each row is added to the list first and filled afterwards through the same reference.
    Iterator targetIter = targets.iterator();
    int n =0;
    while (targetIter.hasNext())
    {
      WebappGenericComponent target = (WebappGenericComponent) targetIter.next();

      row = new DictionaryData();

      targetPerfTableData.addItem(row);

      // Color chips are picked by row position, so the first component gets color 0, the next
      // color 1, and so on.
      row.put(LEGEND_ITEM, colors.getColorChip(targetIndex));
      row.put(TARGET_NAME, target.getName());
      row.put(TARGET_NAME_DEST, HomeUtil.getHomePageLink(pageInfo, target.getName(), target.getType()));

      // One cell per key metric of the type:
      Iterator rowMetricIter = metrics.iterator();
      while (rowMetricIter.hasNext())
      {
        WebappKeyMetric metric = (WebappKeyMetric) rowMetricIter.next();
        WebappKeyMetricData data = metricData.getDataForTargetMetric(target, metric);

        if (data != null)
        {
          // Cell keys come from the metric id: for an id of cpu the row holds cpu (formatted
          // value), cpuDest (detail link) and cpuSev (severity icon, set only when a severity
          // exists).
          row.put(data.getMetric().getId(), WebappUtil.formatNumber(pageInfo, data.getValue()));
          row.put(data.getMetric().getId() + METRIC_DEST_EXT, WebappUtil.getMetricDetail(pageInfo, target, data.getMetric()));
          if (data.getSeverity() != null)
          {
            row.put(data.getMetric().getId() + METRIC_SEV_EXT,
                    MetricUtil.getSeverityIconDest(pageInfo.getServletRequest(), data.getSeverity()));
          }
        }
        else  // put in N/A for that column
        {
          // With no current value only the text N/A is stored; the link and icon keys stay absent
          // for that cell.
          row.put(metric.getId(), "N/A");
        }
      }
      targetIndex++;
      n++;
    }

    // Create the table bean:

    targetPerfTable = new TableBean(TARGET_PERF_TABLE, targetPerfTableData);

    // Paging is set up only when there are more rows than one block. start stays 1 here, so the
    // first block is shown; the data list takes a zero-based start while the bean value is
    // one-based.
    if (targetPerfTableData.getMax() > targetPerfTableData.getBlockSize())
    {
      int start = 1;
      String value = null;
      if (value != null)
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
          // Leave start = 1
        }
      }
      targetPerfTableData.setStart(start-1);
      targetPerfTable.setBlockSize(targetPerfTableData.getBlockSize());
      targetPerfTable.setMaxValue(targetPerfTableData.getMax());
      targetPerfTable.setMinValue(1);
      targetPerfTable.setValue(start);
    }


    targetPerfTable.setTableFormat(TableStyle.getRowBandingFormat());
    targetPerfTable.setAlternateText(WebappStr.getMessage(pageInfo, "NO_WEBAPP_COMP_OF_TYPE"));
    targetPerfTable.setColumnHeaderData(targetPerfTableData.getColumnData());
    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    targetPerfTable.setColumnHeaderStamp(header);

    // Bound to the chip URL stored under LEGEND_ITEM in each row; fills the first column.
    ImageBean img = new ImageBean();
    img.setSourceBinding(LEGEND_ITEM);
    img.setWidth(10);
    img.setHeight(10);
    targetPerfTable.addIndexedChild(img); //  just bind data

    // Second column: component name linked to its home page through the row's TARGET_NAME_DEST
    // key.
    LinkBean link = new LinkBean();
    link.setTextBinding(TARGET_NAME);
    link.setDestinationBinding(TARGET_NAME_DEST);
    targetPerfTable.addIndexedChild(link); // bind data only

    // Widths add up as 10% plus 45% plus 15% per metric column.
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "10%");
    targetPerfColumnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "45%");
    targetPerfColumnFormats.addItem(column);

    Iterator flowMetricIter = metrics.iterator();
    while (flowMetricIter.hasNext())
    {
      WebappKeyMetric metric = (WebappKeyMetric) flowMetricIter.next();
      // Each metric cell is a value link, a 5-pixel gap and a severity icon, bound through the
      // Dest and Sev suffixed keys of that metric.
      FlowLayoutBean flow = new FlowLayoutBean();
      link = new LinkBean();
      link.setTextBinding(metric.getId());
      link.setDestinationBinding(metric.getId() + METRIC_DEST_EXT);
      flow.addIndexedChild(link);
      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(5);
      flow.addIndexedChild(spacer);
      img = new ImageBean();
      img.setSourceBinding(metric.getId() + METRIC_SEV_EXT);
      flow.addIndexedChild(img);
      targetPerfTable.addIndexedChild(flow);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "15%");
      targetPerfColumnFormats.addItem(column);
      n++;
    }

    targetPerfTable.setColumnFormats(targetPerfColumnFormats);
    targetPerfTable.setWidth("100%");

    //sort the data
    sortTargetPerfData(pageInfo);
    isTargetPerfData = "true";
  }

  /**
   * To sort the data.
   * @param pageInfo pageInfo
   */
  private void sortTargetPerfData(PageInfo pageInfo)
  {
    Map properties   = pageInfo.getQueryParams();

    String sortValue = (String)properties.get("value");
    String sortState = (String)properties.get("state");
    String event     = (String)properties.get("event");

    if(sortValue == null)
    {
      sortValue = Integer.toString(1);
    }

    int sortColumnIndex = 1;

    try
    {
      sortColumnIndex = Integer.parseInt(sortValue);
    }
    catch(Exception e)
    {
      // do nothing
    }

    if(sortState == null)
    {
      // Without a state, the member-name column defaults to "ascending" and any other column to
      // "descending".
      if(sortColumnIndex == 1)
     sortState = "ascending";
      else
      sortState = "descending";
    }

    boolean sortAscending = true;

    // The state "ascending" sets the flag to false and any other state keeps it true; the flag is
    // passed on unchanged to sort or setSortState.
    if (sortState.equals("ascending"))
    {
      sortAscending = false;
    }

    // Rows are reordered only for a sort event; otherwise only the header's sort indicator state
    // is recorded.
    if(event != null && event.equals("sort"))
    {
      targetPerfTableData.sort(sortColumnIndex, sortAscending);
    }
    else
    {
      targetPerfTableData.setSortState(sortColumnIndex, sortAscending);
    }
  }


  // Call-back methods for EL:
  public int getMetricCount()
  {
    // Number of key metrics that got a chart holder, set after the rows are read; 0 when the type
    // has none.
    return metricCount;
  }


  public ArrayList getMetricChartDataList()
  {
    // One WebappKeyMetricChartData per key metric, in the type's key metric order.
    return metricChartDataList;
  }

  public String getIsTargetPerfData()
  {
    // String flag "true" or "false" for page expressions, set to "true" only after a legend or
    // table has been built.
    return isTargetPerfData;
  }

  public String getIsMaxLegend() { return isMaxLegend; }

  public String getNoTargetPerfDataMessage()
  {
    // Set only when there are no key metrics or no components of the type; null otherwise.
    return noTargetPerfDataMessage;
  }

  public UINode getTargetPerfTable()
  {
    return targetPerfTable;
  }

  public UINode getTargetPerfLegend()
  {
    return targetPerfLegend;
  }

  public String getCompPerfHeaderText()
  {
    // Localized header text with the component type label filled in.
    return compPerfHeaderText;
  }
  public Boolean getCompHeaderDisclosed()
  {
    return compHeaderDisclosed;
  }


  public String getComponentType() { return componentType; }

  public String getCompHeaderId()
  {
    // Appends the component type so each type's header gets its own id on a page; for a type X the
    // id is compHeaderIdX.
    return COMPONENT_PERF_HEADER_ID + componentType;
  }

  // Data:
  private String componentType;
  private int metricCount;
  private ArrayList metricChartDataList = new ArrayList();
  /**
   * Maps metric id to its chart holder, for routing query rows; holds the same objects as the list
   * above.
   */
  private HashMap metricChartDataTable = new HashMap();

  private int keyMetricCount;

  private GenDataObjectList targetPerfTableData;
  private DictionaryData targetPerfTableInfo;
  private GenDataObjectList targetPerfColumnFormats;

  private TableBean targetPerfTable;
  private UINode targetPerfLegend;
  private String isTargetPerfData = "false";
  private String isMaxLegend = "false";
  private SimpleChartDataSource[] metricChartDataSources;
  private String noTargetPerfDataMessage;
  private String compPerfHeaderText;
  private Boolean compHeaderDisclosed;

  public static final String COMPONENT_PERF_DATA = "componentPerfData";
  public static final String COMPONENT_PERF_HEADER_ID = "compHeaderId";

  /**
   * Row keys shared by the table rows and the bean bindings; a change on one side must be made on
   * the other.
   */
  private static final String TARGET_NAME = "targetName";
  private static final String TARGET_NAME_DEST = "targetNameDest";
  private static final String TARGET_PERF_TABLE = "targetPerfTable";
  private static final int LEGEND_ITEM_COL_IDX = 0;
  private static final int TARGET_NAME_COL_IDX = 1;
  private static final String LEGEND_ITEM = "legendItem";
  /**
   * Suffixes appended to a metric id to form the row keys of its detail link and severity icon.
   */
  private static final String METRIC_DEST_EXT = "Dest";
  private static final String METRIC_SEV_EXT = "Sev";
}
