/*
 * Builds chart rows for a target's aggregate metrics in three groups: Performance, Usage and
 * Business. Each getter calls getCharts once and keeps the list on the bean. getCharts runs the
 * em_aggsvc_ui.get_metrics_list procedure, which returns one row per metric column and the
 * database's current date. For each row, createAggregateChart reads values from the rollup table
 * chosen by pageType, over a window ending at that date. Each chart row also gets threshold values
 * and a metric-details link, and is published as a request attribute.
 */
package oracle.sysman.eml.target.svc;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SvcChartsSegmentViewBean
{
  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(SvcChartsSegmentViewBean.class);

  protected ServletContext     m_context           = null;
  protected HttpServletRequest m_request           = null;
  protected String             m_consoleServletPath= null;
  protected PageInfo           m_pageInfo          = null;
  private String               m_contextPath       = null;
  /**
   * Each chart list stays null until its getter first runs, then is reused for the bean's
   * lifetime; a list built by a failed query is kept as well.
   */
  private DataObjectList	   m_performanceCharts = null;
  private DataObjectList	   m_usageCharts 	   = null;
  private DataObjectList	   m_businessCharts    = null;
  private ResourceBundle       m_mntrRB            = null; 
  private ResourceBundle       m_sdkRB             = null; 
  private ResourceBundle       m_aggSvcMsg         = null; 

  /**
   * Binds the bean to one request; the getters read target, type and pageType from it only on
   * their first call.
   */
  public SvcChartsSegmentViewBean(HttpServletRequest request)
  {
    this.m_request = request;
    this.m_context = request.getSession().getServletContext();
    this.m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(),this.m_request);
  }
  
  /**
   * Returns the raw pageType parameter, null when absent, whereas getCharts substitutes byDay.
   */
  public String getSelectedViewData() {
	  String selectedValue = (String)m_request.getParameter("pageType");

	  return selectedValue;
	  
  }
 
  
  
  /**
   * The three getters differ only in the group string passed to getCharts, so a parameter changed
   * after the first call does not alter the cached list.
   */
  public DataObjectList getPerformanceCharts() {
	  
	  if(m_performanceCharts == null)  {
	  
		  String compTargetId   = m_request.getParameter("target");
		  String compTypeId   = m_request.getParameter("type");
		  String pageTypeId =		m_request.getParameter("pageType");
		
		  m_performanceCharts = getCharts(compTargetId,compTypeId,pageTypeId,"Performance"); 

	  }
	  return m_performanceCharts;
	  
  }
  
  public DataObjectList getUsageCharts() {
	  
	  if(m_usageCharts == null) {

			String compTargetId   = m_request.getParameter("target");
			String compTypeId   = m_request.getParameter("type");
			String pageTypeId =		m_request.getParameter("pageType");
		
		    m_usageCharts = getCharts(compTargetId,compTypeId,pageTypeId, "Usage");
	  }
	
	  return m_usageCharts;
	  
  }

  public DataObjectList getBusinessCharts() {
	  
	  if(m_businessCharts == null)
	  {

			String compTargetId   = m_request.getParameter("target");
			String compTypeId   = m_request.getParameter("type");
			String pageTypeId =		m_request.getParameter("pageType");

			m_businessCharts = getCharts(compTargetId,compTypeId,pageTypeId, "Business");
	  }
	  
	  return m_businessCharts;
	  
  }

  /**
   * Returns one DictionaryData per cursor row, in cursor order. On SQLException it logs and
   * returns the rows built before the failure, possibly none. Connection, statement and cursor are
   * closed in every case.
   */
  public  DataObjectList getCharts(String targetName,String targetType,String pageType, String metricType)  {
	  
	  DictionaryData data = new DictionaryData();
	  
	  // A missing pageType defaults to byDay, which createAggregateChart maps to its rollup period
	  // and to MINUTE granularity.
	  if (pageType == null) {
		  pageType = "byDay";
	  }
	  ArrayMap propMap =new ArrayMap(2,2);
	  
	  propMap.put("target",targetName);
	  propMap.put("type",targetType);
	  propMap.put("pageType",pageType);

	  // params is reused across loop iterations: target, type and pageType stay fixed while the
	  // per-metric keys are overwritten on each row before createAggregateChart reads them.
	  HashMap params = new HashMap();
  
	  params.put("target",targetName);
	  params.put("type",targetType);
	  params.put("pageType", pageType);
	  
	  ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
	  
      oracle.jdbc.OracleCallableStatement stmt = null;
	  oracle.jdbc.OracleResultSet aggMetricsResult = null;
	  oracle.sql.DATE sysdateTZ = null;
	  Exception ex = null;
      OracleConnection conn = null;
	
      GenDataObjectList summaryCharts = new GenDataObjectList(false);
      GenDataObjectList aggMetrics = new GenDataObjectList(false);
	  try
	  {
		  conn = (OracleConnection)connSrv.getConnection(m_request);
		  String sql = "begin em_aggsvc_ui.get_metrics_list(?,?,?,?,?); end;";

		  m_log.debug("Sql: " + sql);
		  // Binds 1 to 3 are inputs (target name, type, metric group); bind 4 returns the metric
		  // cursor and bind 5 the database date that ends every chart's time window.
		  stmt = (oracle.jdbc.OracleCallableStatement)conn.prepareCall(sql);
		  stmt.setString(1, targetName);
		  stmt.setString(2, targetType);
		  stmt.setString(3, metricType);
		  stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
		  stmt.registerOutParameter(5, oracle.jdbc.OracleTypes.DATE);
		  stmt.execute();

		  aggMetricsResult = (oracle.jdbc.OracleResultSet) stmt.getCursor(4);
		  sysdateTZ = stmt.getDATE(5);
		  
		  int counter = 0;
		  // The null test covers a procedure that returns no cursor; column positions are looked
		  // up again by name on each row.
		  while(aggMetricsResult != null && aggMetricsResult.next())
		  {
			  int targetGuidIdx = aggMetricsResult.findColumn("target_guid");
			  int metricGuidIdx = aggMetricsResult.findColumn("metric_guid");
			  int keyValueIdx = aggMetricsResult.findColumn("coll_name");
			  int keyNameIdx = aggMetricsResult.findColumn("key_name");
			  int metricNameIdx= aggMetricsResult.findColumn("metric_name");
			  int metricNameNlsIdx= aggMetricsResult.findColumn("metric_label_nlsid");
			  int metricColumnIdx= aggMetricsResult.findColumn("metric_column");
			  int metricColumnNlsIdx= aggMetricsResult.findColumn("column_label_nlsid");
			  int columnLabelIdx= aggMetricsResult.findColumn("column_label");
			  int warningColumnIdx= aggMetricsResult.findColumn("warning_threshold");
			  int criticalColumnIdx= aggMetricsResult.findColumn("critical_threshold");
			  
			  oracle.sql.RAW targetGuid = aggMetricsResult.getRAW(targetGuidIdx);
			  oracle.sql.RAW metricGuid = aggMetricsResult.getRAW(metricGuidIdx);
			  String keyValue = aggMetricsResult.getString(keyValueIdx);
			  String keyName = aggMetricsResult.getString(keyNameIdx);
			  String metricName = aggMetricsResult.getString(metricNameIdx);
			  String metricColumn = aggMetricsResult.getString(metricColumnIdx);
			  String columnLabel = aggMetricsResult.getString(columnLabelIdx);
			  String metricNameNls = aggMetricsResult.getString(metricNameNlsIdx);
			  String metricColumnNls = aggMetricsResult.getString(metricColumnNlsIdx);
			  String warningColumn = aggMetricsResult.getString(warningColumnIdx);
			  String criticalColumn = aggMetricsResult.getString(criticalColumnIdx);

			  String metricColumnDisplay = metricColumn;
			  // Keyed metrics are titled by their key's name in createAggregateChart. Only unkeyed
			  // ones need a localized column label.
			  if (keyValue == null || keyValue.length() == 0) {
				  metricColumnDisplay = TargetMetricUtil.getLocalizedLabel(m_request, targetType, columnLabel,
				  metricColumnNls);
			  }

			  String origTypeName = targetType;
			  String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);
			  origTypeName = (localizedType != null) ? localizedType : origTypeName;
			  
			  propMap.put("pageType",pageType);
			  
			  params.put("targetGuid",targetGuid);
			  params.put("metricGuid",metricGuid);
			  params.put("keyValue",keyValue);
			  params.put("keyName",keyName);
			  params.put("metricColumn",metricColumn);
			  params.put("metricColumnDisplay",metricColumnDisplay);
			  params.put("sysdateTZ",sysdateTZ);
			  
			  DictionaryData dispRow = createAggregateChart(m_context,m_request,params);

			  // Thresholds are added only when non-empty, so a chart row has a warning or critical
			  // key just when the metric row supplies one.
			  if(warningColumn != null && !"".equals(warningColumn))
				  dispRow.put("warning", warningColumn);
			  
			  if(criticalColumn != null && !"".equals(criticalColumn))
				  dispRow.put("critical", criticalColumn);

			  dispRow.put("link", getGraphLink(targetName,targetType,metricName,metricColumn,keyValue));

			  // The name joins the group and a zero-based row index, so the third Usage chart is
			  // chartKey_Usage2 and each group's rows get distinct names within one request.
			  m_request.setAttribute("chartKey_" + metricType + counter, dispRow);
			  
			  aggMetrics.addItem(dispRow);
			  counter++;
		  }
		  
		  if(aggMetrics != null) {
			 
			  data.put("metricsDefined", "true");
			  
			  DictionaryData sumRow = new DictionaryData();
			  sumRow.put("imageRow",aggMetrics);
			  
			  summaryCharts.addItem(sumRow);
		  } else {
			  data.put("metricsDefined", "false");
		  }
		  
		  data.put("row",summaryCharts);
	  } catch(SQLException e) {
		  ex = e;
		  m_log.error(e.getMessage(), e);
	  } finally {
		  JDBCUtil.close(conn, stmt, aggMetricsResult);
	  }
		  
	  return aggMetrics;
  }

	/**
	 * Runs one rollup query for a single metric column and wraps its (timestamp, value) rows in a
	 * chart data source with a fixed 400x200 size, a title and a time granularity. Any exception
	 * is logged, not thrown, so callers always receive a row, which lacks these chart keys when
	 * the query fails.
	 */
	protected static DictionaryData createAggregateChart(ServletContext servletContext, HttpServletRequest request, Map prop)	{
		
		String targetName = (String) prop.get("target");
		String targetType = (String) prop.get("type");
		String pageType = (String) prop.get("pageType");
		
		DictionaryData data = new DictionaryData();
		
		oracle.sql.RAW targetGuid = (oracle.sql.RAW) prop.get("targetGuid");
		oracle.sql.RAW metricGuid = (oracle.sql.RAW) prop.get("metricGuid");
		String columnDisplay = (String) prop.get("metricColumnDisplay");
		String keyValue = (String) prop.get("keyValue");
		oracle.sql.DATE sysdateTZ = (oracle.sql.DATE) prop.get("sysdateTZ");
		
		int chartWidth = 400;
		int chartHeight = 200;

		// pageType selects the rollup period, and the period fixes the table, the value and
		// timestamp columns, and the look-back length in days bound into the query.
		int whichPeriod = AggSvcUtil.getWhichPeriod(pageType);
		String rollupTable = AggSvcUtil.whichRollupTable(whichPeriod);
		String valueColumn = AggSvcUtil.whichRollupValueColumn(whichPeriod);
		String timestampColumn = AggSvcUtil.whichRollupTimestampColumn(whichPeriod);
		int days = AggSvcUtil.rollupDays(whichPeriod);
		StringBuffer query = new StringBuffer("SELECT ");
		query.append(timestampColumn);
		query.append(", ");
		query.append(valueColumn);
		query.append(" FROM ");
		query.append(rollupTable);
		query.append(" WHERE");
		query.append(" target_guid = ? ");
		query.append(" AND ");
		query.append(" metric_guid = ? ");
		// The key_value predicate is added under the same test as its bind below, which keeps
		// placeholders and set calls aligned; a null or empty key means an unkeyed metric.
		if(keyValue != null && keyValue.length() > 0) {
			query.append(" AND ");
			query.append(" key_value = ? ");
		}
		query.append(" AND ");
		query.append(timestampColumn);
		// Oracle DATE minus a number subtracts days, so with days 7 only rows from the seven days
		// before sysdateTZ are read; order by 1 sorts by timestamp so points come in time order.
		query.append(" >= (? - ?) ");        
		query.append(" order by 1");
		String queryString = query.toString();

		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		oracle.jdbc.OracleConnection conn = null;
		oracle.jdbc.OracleCallableStatement stmt =  null;
		oracle.jdbc.OracleResultSet result = null;

		Vector dataVector = new Vector();
		long timeNow = 0;
		long timeAfterQuery = 0;
		if(m_log.isDebugEnabled()){
			timeNow = new Date().getTime();
			timeAfterQuery = new Date().getTime();
			m_log.debug("Query : "  +queryString);
			m_log.debug("-before query: " + timeNow);
		}
		try
		{
			conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(request);
			stmt = (oracle.jdbc.OracleCallableStatement)conn.prepareCall(queryString);

			// arg advances in the order the placeholders were appended: target, metric, optional
			// key, then date and day count.
			int arg = 1;
			stmt.setRAW(arg++, targetGuid);
			stmt.setRAW(arg++, metricGuid);
			if(keyValue != null && keyValue.length() > 0) {
				stmt.setString(arg++, keyValue);
			}
			stmt.setDATE(arg++, sysdateTZ);
			stmt.setInt(arg++, days);
			if(m_log.isDebugEnabled()){
				timeAfterQuery = new Date().getTime();
				m_log.debug("-after query: " + timeAfterQuery + "-- difference=" + (timeAfterQuery - timeNow));
			}

			result = (oracle.jdbc.OracleResultSet)stmt.executeQuery();
			while(result.next())
			{
				Timestamp timestamp = result.getTimestamp(1);
				String value = result.getString(2);

				// Each point is an Object[2] of timestamp then value as a string, collected into
				// dataVector for SimpleChartDataSource.
				Object[] array = new Object[2];
				array[0] = timestamp;
				array[1] = value;
				dataVector.addElement(array);
			}
			
			SimpleChartDataSource dataSource = new SimpleChartDataSource(dataVector);
			data.put("chartDataSource", dataSource);
			data.put("width",  chartWidth+"");
			data.put("height", chartHeight+""); 

			// Keyed metrics take the key name from params as title; unkeyed ones use the localized
			// column label computed in getCharts.
			if(keyValue != null && keyValue.length() > 0) {
				data.put("title",  prop.get("keyName"));
			} else {
				data.put("title",  columnDisplay);
			}
			// Only byDay gets minute granularity; every other page type is charted by hour.
			if (pageType.equals("byDay")) {
				data.put("timeGranularity", "MINUTE");
			} else {
				data.put("timeGranularity", "HOUR");
			}
			
		} catch(SQLException e) {
			m_log.error(e.getMessage(), e);
		} catch(Exception e) {
			m_log.error(e.getMessage(), e);
		} finally {
			JDBCUtil.close(conn, stmt, result);
		}
		
		if(m_log.isDebugEnabled()){
			long timeAtEnd = new Date().getTime();
			m_log.debug("-to chart: " + timeAtEnd + "-- difference from beginning=" + (timeAtEnd - timeNow));
			m_log.debug("-to chart: " + timeAtEnd + "-- difference just to chart=" + (timeAtEnd - timeAfterQuery));
		}
		return data;
	}

	/**
	 * Builds a METRIC_DETAILS page URL for one metric column through the integration manager.
	 * keyValue is added only when non-null, so an empty key is still passed, and timePeriod is
	 * always byDay whatever page type is shown.
	 */
	protected String getGraphLink(String targetName, String targetType, String metricID, String column, String key_value)
	{
		HashMap props = new HashMap();
		props.put("target", targetName);
		props.put("type", targetType);
		props.put("metric", metricID);
		props.put("metricColumn", column);
		if(key_value != null) {
			props.put("keyValue", key_value);
		}
		props.put("timePeriod", "byDay");
		
		IntegrationManager im = IntegrationManager.getInstance(m_context);
		URLGenerator urlG     = im.getPageURLGenerator("METRIC_DETAILS");

		String sLink = urlG.getURL(m_context, this.m_request, props);
		
		return sLink;
	}
  
  
}
