/*
 * Loads metric history for one or more targets from the repository and turns it into chart series.
 * getData returns the cached vector unless a refresh is requested; otherwise getMetricHistory
 * builds one SQL statement. The statement's target, metric and key filters depend on the target
 * list, the chart columns and the key values from getKey, and the parameters are bound in the same
 * order the clauses were appended. Each result row is matched to a chart column through a lazily
 * built map and placed in a per-key series as a time row, while the earliest and latest timestamps
 * are recorded. Failures are logged, and whatever was collected is still cached.
 */
package oracle.sysman.emSDK.chart;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricHistoryDataSource extends ChartDataSource 
{
   private static final Category s_log = 
        Category.getInstance(MetricHistoryDataSource.class);
    
    /**
     * Chart columns keyed by target type, metric name and metric column. The map is built on the
     * first lookup and kept for the life of the instance, so later column changes are not seen.
     * When two columns share those three values, the later one replaces the earlier.
     */
    private HashMap columnMap;
    private ArrayList targetList;
    /**
     * Null until isOneTargetType first runs, then holds its cached answer for the targets in
     * targetList at that time.
     */
    private Boolean oneTargetType;
    
  /**
   * Values are byDay, byWeek, or anything else, which reads the daily table. Null is replaced by
   * byDay on the first load, and the replacement persists in the field.
   */
  private String timeContext;
  /**
   * Cleared for current, by2hr and byDay when data loads, and stays cleared for later refreshes
   * because the field itself is overwritten.
   */
  private boolean groupByTarget;

  /**
   * The list is kept by reference, and its target types are checked once and cached, so it should
   * not be edited after the first load.
   */
  public MetricHistoryDataSource(ArrayList targetList, String timeContext, boolean groupByTarget)
  {

    this.targetList = targetList;
    this.timeContext = timeContext;
    this.groupByTarget = groupByTarget;
  }

  @Override
  protected synchronized Vector getData(boolean refresh, 
  	     ServletContext servletContext, HttpServletRequest servletRequest) throws Exception
  {

	  if (s_log.isDebugEnabled()) {
		  s_log.debug("MetricHistoryDataSource.getData");
	  }
	  
	  // Unless a refresh is forced, any previously stored vector is returned without touching the
	  // database.
	  if (!refresh && getCachedData() != null)
      return getCachedData();

	  // An empty or missing target list is rejected before any SQL is built, because every shape
	  // of the target clause needs at least one name to bind.
	  if (targetList == null || targetList.size() == 0) {
		  throw new IllegalArgumentException();
	  }
	  
  	getMetricHistory(servletContext, servletRequest);
    
    // getMetricHistory stores a vector even after a logged exception, so this returns new data or
    // an empty or partial vector.
    return getCachedData();
  }

	/**
	 * Returns null when the service yields no connection, after logging it. The caller then fails
	 * at prepareStatement, and that exception is caught and logged there, leaving an empty chart.
	 */
	private Connection getConnection(ServletContext servletContext, HttpServletRequest servletRequest)
		 throws Exception
	{

		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		Connection conn = connSrv.getConnection(servletRequest);
		if (conn == null)
		{
		  s_log.error("ERROR! unable to obtain a repository connection " + 
		  	"to obtain chart data.  Chart will be empty.");
		}
		
		return conn;
	}

  private void getMetricHistory(ServletContext servletContext, 
  		HttpServletRequest request)
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Vector dataVector = new Vector();
  	
    try {
      // An empty list adds no key filter, and one value filters on that key. Two or more values
      // are compare keys, which also change how series are labelled.
      ArrayList compareKeysList = getKey().getKeyValueList();
      if (compareKeysList == null)
        compareKeysList = new ArrayList();
      
      boolean hasKey = false;

      if (compareKeysList.size() > 0)
		hasKey = true;

	  boolean hasCompareKeys = false;
			  
	  if (compareKeysList.size() > 1)
			hasCompareKeys = true;
			
      // Default to byDay
      if (timeContext == null)
        timeContext = "byDay";
			
      // These contexts never aggregate across targets, so grouping is switched off before the
      // SELECT list is chosen.
      if (timeContext.equals("current") || timeContext.equals("by2hr") || 
      	  timeContext.equals("byDay"))
	  {
        groupByTarget = false;
  	  }

		StringBuffer sql = new StringBuffer();
		StringBuffer keyValueSql = new StringBuffer();
		Object[] array = null;
		StringTokenizer tokenizer = null;
		ChartTarget target = null;
		String oneKey = "";

		// The target clause has three shapes. A single target binds a name and a type. Several
		// targets of one type bind each name in an OR list followed by one shared type. Mixed
		// types bind a name and type pair per target. For example, two targets of one type give (
		// name = ? OR name = ? ) and type = ?, which is three binds.
		StringBuffer targetStr = new StringBuffer();
		if (targetList.size() == 1) 
		{
			targetStr.append(" tgt.target_name = ? and tgt.target_type = ?");
		}
		else
		{
			targetStr.append("(");
			
			boolean first = true;
			Iterator targIter = targetList.iterator();			
			while (targIter.hasNext()) 
			{
  				target = (ChartTarget)targIter.next();
  				
  				if (first)
  					first = false;
  				else
  					targetStr.append(" OR ");
  					
  				if (isOneTargetType()) 
  				{
  					targetStr.append(" tgt.target_name = ? ");
  				}
  				else
  				{
  					targetStr.append("(tgt.target_name = ? AND tgt.target_type = ?)");
  				}
  				
  			}  	
			
			targetStr.append(") ");
			if (isOneTargetType()) 
			{
  				targetStr.append( " and tgt.target_type = ?");
  			}			
		}
		
		// One key value adds a single equality and two or more add an OR list. An empty list adds
		// nothing, so every key value is returned.
		if (compareKeysList.size() == 1) 
		{
			keyValueSql.append(" and data.key_value = ? ");
		}
		else if (hasCompareKeys) 
		{
			keyValueSql.append(" and (");
			
			boolean first = true;
			Iterator keyIter = compareKeysList.iterator();
			
			while (keyIter.hasNext()) 
			{
				oneKey = (String)keyIter.next();

				if (first)
					first = false;
				else
					keyValueSql.append(" OR ");
					
				keyValueSql.append(" data.key_value = ?");
			}
			
			keyValueSql.append(") ");
		}

		// Each chart column contributes a metric name and metric column pair, bound later in
		// column order.
		StringBuffer metricStr = new StringBuffer();

		if (getColumnCount() == 1) 
		{
			metricStr.append("and met.metric_name = ? and met.metric_column = ? ");
		}
		else
		{
			metricStr.append("and (");
			
			boolean first = true;

			for (int c = 0; c < getColumnCount(); c++) 
			{
				ChartColumn column = getColumn(c);
				
				if (first)
					first = false;
				else
					metricStr.append(" OR ");

				metricStr.append("( met.metric_name = ? and met.metric_column = ?)");
			}
			
			metricStr.append(") ");		
		}

		// byDay reads hourly rollups from the last day and selects only the average value, never
		// the minimum or maximum.
		if ("byDay".equals(timeContext)) {

      sql.append("select tgt.target_name, tgt.target_type, data.rollup_timestamp, ");
      sql.append("data.value_average, data.key_value, ");
      sql.append("met.num_keys, met.metric_name, met.metric_column, comp.* ");
      sql.append("from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1hour data, mgmt_metrics_composite_keys comp ");
      sql.append("where ");
			sql.append(targetStr);
      sql.append(" and tgt.target_type = met.target_type ");
			sql.append(metricStr);
      sql.append(" and met.type_meta_ver = tgt.type_meta_ver ");
      // A blank category property on the metric matches any target; otherwise it must equal the
      // target's value.
      sql.append(" and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') ");
      sql.append(" and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') ");
      sql.append(" and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') ");
      sql.append(" and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') ");
      sql.append(" and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') ");
      
      sql.append(" and met.metric_guid = data.metric_guid ");
      sql.append(" and tgt.target_guid = data.target_guid ");
      // The (+) marks are Oracle outer joins, so data rows with no composite key entry are still
      // returned, with null key parts.
      sql.append(" and data.target_guid = comp.target_guid (+) ");
      sql.append(" and data.key_value = comp.composite_key (+) ");
      sql.append(" and data.rollup_timestamp >= SYSDATE - 1 ");

      sql.append(keyValueSql);
      sql.append(" order by data.rollup_timestamp, tgt.target_name, data.key_value");
    }
    else if ("byWeek".equals(timeContext)) {
    
      // When grouping, values are averaged across all matching targets per timestamp and key, so
      // the target name and type columns are absent from the result.
      if (groupByTarget) {
        sql.append("select avg(data.value_maximum), avg(data.value_minimum), avg(data.value_average), ");
        sql.append("data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
        sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value ");
      }
      else {
        sql.append("select tgt.target_name, tgt.target_type, data.rollup_timestamp, ");
        sql.append("data.value_maximum, data.value_minimum, ");
        sql.append("data.value_average, data.key_value, ");
        sql.append("met.num_keys, met.metric_name, met.metric_column, comp.* ");
      }
      sql.append("from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1hour data, mgmt_metrics_composite_keys comp ");
      sql.append("where ");
      sql.append(targetStr);
      sql.append(" and tgt.target_type = met.target_type ");
      sql.append(metricStr);
      sql.append(" and met.type_meta_ver = tgt.type_meta_ver ");
      sql.append(" and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') ");
      sql.append(" and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') ");
      sql.append(" and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') ");
      sql.append(" and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') ");
      sql.append(" and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') ");
      
      sql.append(" and met.metric_guid = data.metric_guid ");
      sql.append(" and tgt.target_guid = data.target_guid ");
      sql.append(" and data.target_guid = comp.target_guid (+) ");
      sql.append(" and data.key_value = comp.composite_key (+) ");
      // byWeek also reads hourly rollups, but over the last seven days and with minimum and
      // maximum included.
      sql.append(" and data.rollup_timestamp >= SYSDATE-7 ");
    
      sql.append(keyValueSql);
    
      if (groupByTarget) {
        sql.append(" group by  (data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
        sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value) ");
        sql.append("order by data.rollup_timestamp, data.key_value");
      }
      else
        sql.append(" order by data.rollup_timestamp, tgt.target_name, data.key_value");
    }
    
		else {

      if (groupByTarget) {
        sql.append("select avg(data.value_maximum), avg(data.value_minimum), avg(data.value_average), ");
        sql.append("data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
        sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value ");
      }
      else {
        sql.append("select tgt.target_name, tgt.target_type, data.rollup_timestamp, ");
        sql.append("data.value_maximum, data.value_minimum, ");
        sql.append("data.value_average, data.key_value, ");
        sql.append("met.num_keys, met.metric_name, met.metric_column, comp.* ");
      }
      // Every time context other than byDay and byWeek, including current and by2hr, reads daily
      // rollups from the last 31 days.
      sql.append("from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1day data, mgmt_metrics_composite_keys comp ");
      sql.append("where ");
      sql.append(targetStr);
      sql.append(" and tgt.target_type = met.target_type ");
      sql.append(metricStr);
      sql.append(" and met.type_meta_ver = tgt.type_meta_ver ");
      sql.append(" and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') ");
      sql.append(" and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') ");
      sql.append(" and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') ");
      sql.append(" and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') ");
      sql.append(" and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') ");
      
      sql.append(" and met.metric_guid = data.metric_guid ");
      sql.append(" and tgt.target_guid = data.target_guid ");
      sql.append(" and data.target_guid = comp.target_guid (+) ");
      sql.append(" and data.key_value = comp.composite_key (+) ");
      sql.append(" and data.rollup_timestamp >= SYSDATE-31 ");

      sql.append(keyValueSql);
			
      if (groupByTarget) {
        sql.append(" group by  (data.rollup_timestamp, data.key_value, met.num_keys, met.metric_name, met.metric_column, ");
        sql.append("comp.key_part1_value, comp.key_part2_value, comp.key_part3_value, comp.key_part4_value, comp.key_part5_value) ");
        // Unlike the weekly grouped query, grouped daily rows are ordered by key first, then by
        // time.
        sql.append("order by data.key_value, data.rollup_timestamp");
      }
        else
          sql.append(" order by data.rollup_timestamp, tgt.target_name, data.key_value");

		}
		
		if (s_log.isDebugEnabled()) {
			s_log.debug("NEW SQL:" + sql.toString());
		}

      conn = getConnection(servletContext, request);
      stmt = conn.prepareStatement(sql.toString());
      // Bind the variables
      int idx = 1;

			// Parameters are bound in exactly the order the clauses were appended: targets, then
			// metric pairs, then key values. Any change to one clause's shape must be mirrored
			// here.
			if (targetList.size() == 1) 
			{
				target = (ChartTarget)targetList.get(0);

				stmt.setString(idx, target.getName());
				++idx;
				stmt.setString(idx, target.getType());
				++idx;
			}
			else
			{
				Iterator targIter = targetList.iterator();
				
				// Bind the target names, and the types when they differ
  			while (targIter.hasNext()) 
  			{
  				target = (ChartTarget)targIter.next();

  				stmt.setString(idx, target.getName());
  				++idx;
  				
  				if (!isOneTargetType()) {
    				stmt.setString(idx, target.getType());
    				++idx;
    			}
  			}  	

  			// All targets share one type here, so the last target left from the loop supplies the
  			// single shared type parameter.
  			if (isOneTargetType())
  			{
  				stmt.setString(idx, target.getType());
  				++idx;
  			}
  		
			}

			for (int c = 0; c < getColumnCount(); c++) 
			{
				ChartColumn column = getColumn(c);

				stmt.setString(idx, column.getSourceMetricName());
				++idx;
				stmt.setString(idx, column.getSourceColumnName());
				++idx;
			}

			if (compareKeysList.size() == 1) 
			{
      	// This is the final parameter, so the index is not advanced.
      	stmt.setString(idx, (String)compareKeysList.get(0));
				if (s_log.isDebugEnabled()) {
					s_log.debug("Binding key value...");
				}
   		}
			else if (hasCompareKeys)
			{
				Iterator keyIter = compareKeysList.iterator();
				while (keyIter.hasNext())
				{
					stmt.setString(idx, (String)keyIter.next());
					++idx;
				}
			}
		
      result = stmt.executeQuery();

      String[] keyValues = new String[5];
      int numKeys = 0;

			int targetNameIdx = -1;
			int targetTypeIdx = -1;
			
			// Grouped queries have no target columns, so these indexes stay -1 and are never read.
			if (!groupByTarget) 
			{
			  targetNameIdx = result.findColumn("target_name");
    	  targetTypeIdx = result.findColumn("target_type");
    	}

      int metNameIdx = result.findColumn("metric_name");
    	int metColIdx = result.findColumn("metric_column");
      
      int keyValueIdx = result.findColumn("key_value");
      int numKeysIdx = result.findColumn("num_keys");
      int keyIdx[] = new int[5];
      // Key part columns come from the composite key table, either through comp.* or listed
      // explicitly in the grouped query.
      for (int i = 0; i < 5; i++) {
        keyIdx[i] = result.findColumn("key_part" + (i+1) + "_value");
      }

      int timestampIdx, valueIdx;
      int maxValueIdx = -1, minValueIdx = -1;

      if (timeContext.equals("byDay")) {
        timestampIdx = result.findColumn("rollup_timestamp");
        valueIdx = result.findColumn("value_average");
      }
      else {
        timestampIdx = result.findColumn("rollup_timestamp");
				if (!groupByTarget) 
				{
            maxValueIdx = result.findColumn("value_maximum");
            minValueIdx = result.findColumn("value_minimum");
            valueIdx = result.findColumn("value_average");
        }
			else {
            // The grouped SELECT gives the aggregates no aliases, so they are located by their
            // expression text.
            maxValueIdx = result.findColumn("avg(data.value_maximum)");
            minValueIdx = result.findColumn("avg(data.value_minimum)");
            valueIdx = result.findColumn("avg(data.value_average)");
        }
      }
      
      ChartTimeRow timeRow = null;
			Object[] data = null;
			Object[] min = null;
			Object[] max = null;
      String lastKey = null;
      
      // For each data point...
      while (result.next()) 
      {
          ChartDataByKey dataForKey = null;
          
          String keyString = null;
          String tgtName = null;
          String tgtType = null;
          
			if (!groupByTarget) 
			{
          	tgtName = result.getString(targetNameIdx);
          	tgtType = result.getString(targetTypeIdx);
          }
			else
			{
          	// Grouped rows have no target, so a fixed label is used and the first target's type is
          	// used for the column lookup.
          	tgtName = "Average For All Targets";
          	tgtType = ((ChartTarget)targetList.get(0)).getType();
          }
				
				String metName = result.getString(metNameIdx);
				String metCol = result.getString(metColIdx);
				
		  	    // Rows whose target, metric and column match no chart column are skipped and
		  	    // logged at debug level.
		  	    int dataColIdx = getChartColumnIndexByMetric(tgtName, tgtType, metName, metCol);
        
          if (dataColIdx < 0) 
          {
						if (s_log.isDebugEnabled()) {
							s_log.debug("Data found for column[" + 
								tgtName + "." + tgtType + "." + metName + "." + metCol +
							 	"] not specified in desired column list...");
						}
            continue;
          }
          
          String keyVal = result.getString(keyValueIdx);
          Timestamp ts = result.getTimestamp(timestampIdx);
          String value = result.getString(valueIdx);
         
					data = new Object[getColumnCount()];
					// The condition does not change between rows, so min and max are either fresh
					// arrays for each row or stay null throughout. Only the single-series branch
					// below fills them.
					if (!timeContext.equals("byDay") && (targetList.size() == 1 ||
						!hasCompareKeys))
					{
          	max = new Object[getColumnCount()];
          	min = new Object[getColumnCount()];
					}
          
          // Only the average is kept for byDay, for several targets, or with compare keys. Minimum
          // and maximum are filled only for one target without compare keys outside byDay.
          if (timeContext.equals("byDay") || targetList.size() > 1 || 
          		hasCompareKeys)
          {
						if (!hasCompareKeys) 
						{
               keyString = tgtName;
            }
            else {    // several compare keys: label by the key parts
              numKeys = result.getInt(numKeysIdx);

              // With one key part the raw key value labels the series. With more, the parts are
              // joined with semicolons, so parts db1 and users give db1;users. A zero count leaves
              // the label null.
              if (numKeys == 1)
			  	{  
                keyString = keyVal;
			  	}
        			else if (numKeys > 1) 
        			{

						StringBuffer label = new StringBuffer();

        				for (int i = 0; i < numKeys; i++) 
        				{
          				keyValues[i] = result.getString(keyIdx[i]);
									if (i != 0)
									{
										label.append(";");
									}
									label.append(keyValues[i]);
       					}
						keyString = label.toString();
        			}
            }
            data[dataColIdx] = value;
          
          }
          else {    // a single target and no compare keys

            target = (ChartTarget)targetList.get(0);
            keyString = target.getName();
            
            max[dataColIdx] = result.getString(maxValueIdx);
            min[dataColIdx] = result.getString(minValueIdx);
            data[dataColIdx] = value;
          }
          
          // The first and last dates span all accepted rows across every series, not per key.
          if (getFirstDate() == null || ts.before(getFirstDate())) {
            setFirstDate(ts);
          }
          
          if (getLastDate() == null || ts.after(getLastDate())) {
            setLastDate(ts);
          }

				// Rows are collected under a single key unless compare keys label them
        if (keyString == null || !hasCompareKeys)
          keyString = "";

        // Every call passes the same dataVector, so all rows with the same label end up in one
        // series.
        dataForKey = getDataForKey(keyString, dataVector);
        
          
          timeRow = dataForKey.getTimeRow(ts);
          
          // Each series has one time row per timestamp. The first row at a timestamp creates it.
          // Later rows at that timestamp, from other columns or targets, go to updateData with
          // their own column slot filled.
          if (timeRow == null) 
          {
            timeRow = new ChartTimeRow(ts);
            timeRow.setData(data, min, max);
           
            dataForKey.addTimeRow(timeRow);
          }
          else {
						timeRow.updateData(data, min, max);
          }
        
      } // for each result
    }
    catch(IOException e) {
        s_log.error(e.getMessage(), e);
    }
    catch (SQLException e) {
      s_log.error(e.getMessage(), e);
    }
    catch(Exception e) {
        s_log.error(e.getMessage(), e);
    }
    
    finally {
        // Closing runs whether or not the query succeeded, and conn may be null here if no
        // connection was obtained.
        JDBCUtil.close(conn, stmt, result);
    }
    
    // This runs after any caught failure too, so rows read before an error are still cached.
    setCachedData(dataVector);
  }

	/**
	 * Resolves a result row to a chart column index, or returns -1 when none matches. The
	 * target-qualified key is tried before the type-level key, and map entries come from
	 * getColumnKey(col), which omits the target name. For example, target host1 of type host with
	 * metric Load and column cpu tries host1:host:Load:cpu, then host:Load:cpu.
	 */
	private int getChartColumnIndexByMetric(String tgtName, String tgtType, String metName, String metCol)
	{
		ChartColumn col = null;

		if (columnMap == null) 
		{
			columnMap = new HashMap();

			for (int c = 0; c < getColumnCount(); c++)
			{
				col = getColumn(c);
				columnMap.put(getColumnKey(col), col);
			}
		}

		col = (ChartColumn)columnMap.get(getColumnKey(tgtName, tgtType, metName, metCol));

		if (col != null)
			return col.getChartColumnIndex();

		col = (ChartColumn)columnMap.get(getColumnKey(null, tgtType, metName, metCol));
		if (col != null)
			return col.getChartColumnIndex();

		return -1;
	}

	private String getColumnKey(ChartColumn col)
	{
		return getColumnKey(null, col.getSourceTargetType(), col.getSourceMetricName(), col.getSourceColumnName());
	}

	/**
	 * A null target name drops that part, giving type:metric:column instead of
	 * name:type:metric:column.
	 */
	private String getColumnKey(String tgtName, String tgtType, String metName, String colName)
	{
		if (tgtName == null) {
			return tgtType + ":" + metName + ":" + colName;
		}
		else {
			return tgtName + ":" + tgtType + ":" + metName + ":" + colName;
		}
	}
	
	/**
	 * Returns true when every target has the same type, including for an empty list. The loop
	 * stops at the first differing type, and the answer is computed once and cached in
	 * oneTargetType.
	 */
	private boolean isOneTargetType()
	{
		if (oneTargetType != null)
			return oneTargetType;

		String type = null;
		oneTargetType = Boolean.TRUE;

		Iterator targIter = targetList.iterator();			
		while (targIter.hasNext()) 
		{
			ChartTarget target = (ChartTarget)targIter.next();

			if (type == null)
				type = target.getType();
			else
			if (!type.equals(target.getType()))
			{
				oneTargetType = Boolean.FALSE;
				break;
			}
		}
		return oneTargetType.booleanValue();
	}

}
