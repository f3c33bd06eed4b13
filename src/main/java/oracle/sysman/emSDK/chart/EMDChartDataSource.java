package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.rt.EmdTarget;
import oracle.sysman.emSDK.emd.rt.MetricColType;
import oracle.sysman.emSDK.emd.rt.MetricCollectorSession;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTarget;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A ChartDataSource subclass for metric data of the EMD classes.
 */
public class EMDChartDataSource extends ChartDataSource
{
  private static final Category s_log = Category.getInstance(
     EMDChartDataSource.class);

  /** The metric name that uniquely identifies the series in a given EMDChartDataSource. */
  private String m_metricName;
  
  /** The MetricQuery for this EMDSource */
  private MetricQuery m_metricQuery;

  private static final String CLIENT_TRANSPORT = "http://";
  private static final String EMD_ENTRYPOINT =
      "/servlet/oracle.sysman.emd.engine.test.EMDServlet";
  
  /** If true, represents an Metric in the EMD database.
   *  If false, represents an Metric running in the local Management Agent's
   *  collector.
   */
  private boolean m_isEMDSource;

  /*
   * These fields are only valid if m_isEMDSource is false
   */
  
  /** The MetricCollectorSession that collects data for this EMDSource */
  private MetricCollectorSession m_collectorSession;

  /**
   * The metric context, collection interval and repository data are used only for collector-backed
   * sources.
   */
  private Object m_metricContext;
  private int m_collectionInterval;
  private Vector m_repositoryData;


  /**
   * Creates a new EMDSource attached to the specified metric query
   * and using the specified Target for authentication.
   *
   * @param target the EMDChartTarget authenticated to a particular
   *               EMD instance. This EMDChartTarget will be used to access
   *               the EMD data for this EMDChartDataSource.
   * @param metric the name of the metric that this EMDChartDataSource represents.
   */
  public EMDChartDataSource(EMDChartTarget target, String metric) throws Exception
  {
    super();

    setTarget(target);
    setMetricName(metric);
    m_isEMDSource = true;

    // We do these here in order to throw possible exceptions right away
    // (building the MetricQuery may throw CommExceptions).
    getTarget().getConnection();
    getMetricQuery();
  }

  /**
   * Creates a new EMDChartDataSource using a locally-running collector.
   * 
   * @param sess the MetricCollectorSession of the local collector that 
   *             collects data for this series.
   *
   * @param target the EMDChartTarget authenticated to a particular
   *               EMD instance. This EMDChartTarget will be used to access
   *               the EMD data for this EMDChartDataSource.
   * @param metric the name of the metric that this EMDChartDataSource represents.
   * @param metricContext the context the metric is collected in.
   * @param strInterval interval to collect metric, or null if the default
   *                    interval of the target should be used.
   */
  public EMDChartDataSource(MetricCollectorSession sess,
                            EMDChartTarget target, 
                            String metric,
                            Object metricContext,
                            String strInterval)
  {
    setMetricCollectorSession( sess);
    setTarget(target);
    setMetricName(metric);
    setMetricContext(metricContext);

    // The target's default thread interval is used unless a value is given. A non-numeric value
    // makes Integer.parseInt throw NumberFormatException.
    int interval = target.getMetricCollectorTarget().getDefaultThreadInterval();
    if (strInterval != null)
    {
      interval = Integer.parseInt(strInterval);
    }
    setCollectionInterval(interval);
    m_isEMDSource = false;
  }

  /**
   * Creates a new EMDChartDataSource using a locally-running collector.
   *
   * @param sess the MetricCollectorSession of the local collector that 
   *             collects data for this series.
   *
   * @param target the EMDChartTarget authenticated to a particular
   *               EMD instance. This EMDChartTarget will be used to access
   *               the EMD data for this EMDChartDataSource.
   * @param metric the name of the metric that this EMDChartDataSource represents.
   * @param metricContext the context the metric is collected in.
   */
  public EMDChartDataSource(MetricCollectorSession sess,
                            EMDChartTarget target,
                            String metric,
                            Object metricContext)
  {
    this( sess, target, metric, metricContext, null);
  }
  
  /**
   * Returns a MetricQuery that retrieves the necessary time-series data
   * from an EMD instance running remotely. 
   */
  private MetricQuery getMetricQuery() throws CommException, MetricGetException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("EMDChartDataSource.getMetricQuery: " + getTarget().toString() +
                  " " + getMetricName());
    }
    
    // this will throw an exception if we're currently not logged on
    ((EMDChartTarget)getTarget()).getConnection();

    // The query is built once and reused. Later changes to the metric name are not reflected in
    // it.
    if (m_metricQuery == null)
    {
      m_metricQuery =
        new MetricQuery(getTarget().getType(), getTarget().getName(),
                        getMetricName());
    }

    return m_metricQuery;
  }

  /**
   * Sets the name of the Metric that this EMDChartDataSource represents.
   */
  public void setMetricName(String name)
  {
    m_metricName = name;
  }

  /**
   * Returns the name of the Metric that this EMDChartDataSource represents.
   */
  public String getMetricName()
  {
    return m_metricName;
  }

  /**
   * Sets the MetricCollectorSession that controls the local metric 
   * collection for this data source.
   */
  public void setMetricCollectorSession( MetricCollectorSession sess)
  {
    m_collectorSession = sess;
  }

  /**
   * Returns the MetricCollectorSession that controls the local metric 
   * collection for this data source.
   */
  public MetricCollectorSession getMetricCollectorSession()
  {
    return m_collectorSession;
  }

  /**
   * Sets the context which the metric is collected in
   */
  public void setMetricContext( Object context)
  {
    m_metricContext = context;
  }

  /**
   * Returns the context which the metric is collected in
   */
  public Object getMetricContext()
  {
    return m_metricContext;
  }

  /**
   * Sets the collection interval used in the MetricCollectionThread.
   */
  public void setCollectionInterval( int interval)
  {
    m_collectionInterval = interval;
  }

  /**
   * Gets the collection interval used in the MetricCollectionThread.
   */
  public int getCollectionInterval()
  {
    return m_collectionInterval;
  }

  
  private int getSourceColumnIndex(ChartColumn column, MetricResult result)
   {
    // This is the optimized route: the previous result had the same
    // source class as the current one.
    // TODO: add a version number to the MetricResult or TypeHeader?
    int index = column.getSourceColumnIndex();
    // The cached index is reused only while the result's source class matches the one it was
    // computed for. Otherwise the index is looked up again by column name and stored on the
    // column.
    if ((index < 0) || !column.sameIndexSourceClass(result))
    {
      TypeHeader typeHeader = result.getTypeHdr();
      Vector colTypes = typeHeader.getColTypes();

      int pos =
        typeHeader.getColTypePos(column.getSourceColumnName());

      // When the name is not found, the old index, possibly negative, is returned unchanged and
      // the column's cached index is not updated.
      if ((pos >= 0) && (pos < colTypes.size()))
      {
        column.setSourceColumnIndex(pos);
        column.setIndexSourceClass(result);

        index = pos;
      }
    }

    return index;
  }

  // This method is for a column name which is a string of a MetricResult's result.
  private int getSourceColumnIndex(String colName, MetricResult result)
  {
    TypeHeader typeHeader = result.getTypeHdr();
    Vector colTypes = typeHeader.getColTypes();

    int pos =
      typeHeader.getColTypePos(colName);

    if ((pos >= 0) && (pos < colTypes.size()))
    {
      return pos;
    }
    else
    {
      return -1; // invalid colName. Column name doesn't exist in the MetricResult
    }
  }
  
  protected synchronized Vector getData( boolean refresh,
    ServletContext servletContext,
    HttpServletRequest servletRequest)
        throws Exception
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("[" + (new Date()) + "] EMDChartDataSource.getData");
    }
    
    // Unless a refresh is asked for, an existing cached result is returned without contacting the
    // collector or the repository.
    if (!refresh && (getCachedData() != null))
    {
      return getCachedData();
    }

    MetricResult result = null;
    Vector history = null;
    if (m_isEMDSource)
    {
      result = ((EMDChartTarget)getTarget()).getMetric(getMetricQuery());
    }
    else if (!isTimeSeries())
    {
      // When not a time series, just pick up the MetricResult directly
      // from the MetricCollectorSession object.

        result = ((EMDChartTarget)getTarget()).getMetricCollectorTarget()
          .getMetricResult( getMetricCollectorSession(),
                            getMetricName(),
                            getMetricContext());

        // A non-series chart needs at least one value row. An empty result is reported as
        // EmChartNoDataException rather than drawn as an empty chart.
        if ((result == null) || (result.getValueRows() == null) ||
            (result.getValueRows().size() == 0))
        {
          throw  new EmChartNoDataException();
        }
    }
    else
    {
      // GET LATEST TIMEWINDOW OF METRIC VALUES FROM M.A. COLLECTOR
      EMDChartTarget chartTgt = (EMDChartTarget)getTarget();
      Vector realtimeCache = chartTgt.getMetricCollectorTarget()
          .getMetricHistory( getMetricCollectorSession(),
                             getMetricName(),
                             getMetricContext(),
                             getCollectionInterval());

      // If the realtimeCache has no data then let's check if there's an
      // exception ocurring on the MetricCollectionThread(C-Thread).
      // Let's check if this can be thrown to chart to tell user what's
      // going on.
      if ((realtimeCache == null) || (realtimeCache.size() == 0))
      {
        MetricCollectorTarget target =
            ((EMDChartTarget)getTarget()).getMetricCollectorTarget();

        // Only an EmdTarget can report a collection failure. For other targets, or when no failure
        // is recorded, an empty cache just means nothing has been collected yet.
        if (target instanceof EmdTarget)
        {
          Exception collException =
             ((EmdTarget)chartTgt
               .getMetricCollectorTarget()).getCollectionException();

          if (collException != null)
          {
            // let's let this exception throw up to chart.
            throw collException;
          }
          // Otherwise, realtimeCache is just null or has no elements
          // during the first collection or no data has been collected yet.
        }
      }

      // m_repositoryData is read under the same lock that initFromRepository holds while it
      // rebuilds the list.
      synchronized(m_dataLock)
      {
        toString(); // force a non-null-object check

        // MERGE TIMEWINDOW CACHE WITH RAWREPOSITORY DATA
        if ((m_repositoryData != null) && (m_repositoryData.size() > 0))
        {
          // CASE 2:
          // If there is data in the repository, we have to merge
          //  the realtimeCache with the
          //  repositoryData

          MetricResult rtFirstMetric = null;

          if ((realtimeCache != null) && (realtimeCache.size() > 0))
          {
            rtFirstMetric = (MetricResult)realtimeCache.elementAt(0);
          }
          history = new Vector();

          // append elements of m_repositoryData vector with the elements of
          // the next timeline.

          for(int i = 0; i < m_repositoryData.size(); i++)
          {
            boolean bAddMetric = true;

            MetricResult reposMetric = (MetricResult)m_repositoryData.elementAt(i);

            // A repository entry is kept only if its compute time is not later than the first
            // realtime entry. For example, if the first realtime entry is at 1000, repository
            // entries at 900 and 1000 are kept and one at 1100 is dropped.
            if (rtFirstMetric != null)
            {
              if (rtFirstMetric.getComputeTime() < reposMetric.getComputeTime())
              {
                bAddMetric = false;
              }
            }
            else
            {
              // if the realtime cache is empty, then let's gather all we can
              // from the repository.
            }

            if (bAddMetric)
            {
              history.addElement(reposMetric);
            }
          }

          if (realtimeCache != null)
          {
            for(int i = 0; i < realtimeCache.size(); i++)
            {
              history.addElement(realtimeCache.elementAt(i));
            }
          }
        }
        else
        {
          // CASE 3:
          // No repository data: just take the realtimeCache data.

          history = realtimeCache;
        }
      }
    }

    int numRows;

    // add the single value from getMetricValue to the empty history buffer
    if (!isTimeSeries())
    {
      // A single result is wrapped as a one-entry history, so the loop below handles both kinds of
      // data.
      history = new Vector();
      history.addElement(result);
    }

    if (history == null)
    {
      history = new Vector();
    }

    // Data by key is the Vector of ChartDataByKey objects we'll be
    // returning and keeping track of the first and last dates we see
    Vector dataByKey = new Vector();
    // The first and last dates are recomputed from scratch on each read, so they cover only the
    // data returned now.
    setFirstDate(null);
    setLastDate(null);

    // Set up the key for this data source--use "" if there is no key
    boolean defaultKey = false;
    
    if (getKey() == null)
    {
      defaultKey = true;
    }

    if (s_log.isInfoEnabled()) s_log.info("EMDChartDataSource.getData: " +
      "history contains " + history.size() + " MetricResults");

    for(int h = 0; h < history.size(); h++)
    {
      result = (MetricResult)history.elementAt(h);

      Vector valueRows = result.getValueRows();
      numRows = (valueRows != null) ? valueRows.size() : 0;

      for(int i = 0; i < numRows; i++)
      {
        ValueRow row = (ValueRow)valueRows.elementAt(i);
        Object[] data = new Object[getColumnTable().size()];
        Object[] min = null;
        Object[] max = null;
        ChartTimeRow timeRow = null;
        ChartDataByKey dataForKey = null;
        
        //TODO: Store dataForKey in column index of ChartTimeRow so we
        //      don't have to do this every loop
        
        if (defaultKey)
        {
          // An unkeyed time series gathers every row under the single key "". An unkeyed
          // non-series source uses the row index as the key, so each row is a separate entry.
          if (isTimeSeries())
          {
            // If this is a non-keyed timeseries, all the data is for
            // the same key-column value, "".
            dataForKey = getDataForKey("", dataByKey);
          }
          else
          {
            // Otherwise, I guess the data is just some row of data,
            // so start a new ChartDataByRow object for this row.
            dataForKey = getDataForKey(Integer.toString(i), dataByKey);
          }
        }
        else
        {
          String keyString = getKeyString(row, result);

          // The key of this row is not one to be charted.
          // Let's move onto next row.

          if(keyString == null) continue;

          dataForKey = getDataForKey(keyString, dataByKey);
        }

        Date timestamp = null;

        if (isTimeSeries())
        {
          // Get the timestamp (Date) for the row, keep track of the
          // first- and lastDate
          timestamp = new Date(result.getComputeTime());

          // Each row carries its result's compute time. The earliest and latest compute times
          // found become the chart's date range.
          if ((getFirstDate() == null) || (timestamp.before(getFirstDate())))
          {
            setFirstDate(timestamp);
          }

          if ((getLastDate() == null) || (timestamp.after(getLastDate())))
          {
            setLastDate(timestamp);
          }

          // create the ChartTimeRow for this point in time
          timeRow = new ChartTimeRow(timestamp);
        }

        Enumeration e = getColumnTable().elements();
        while(e.hasMoreElements())
        {
          ChartColumn col = (ChartColumn)e.nextElement();
          data[col.getChartColumnIndex()] =
            row.getValue(getSourceColumnIndex(col, result));

          if (col.showMinMax())
          {
            // We came across a column we should be charting minimum and
            // maximum values for.

            if (min == null)
            {
              // If we have not created the min and max arrays, create them
              // and populate them with nulls
              min = new Object[getColumnTable().size()];
              max = new Object[getColumnTable().size()];
            }

            min[col.getChartColumnIndex()] =
              row.getValue(col.getMinColIndex());

            max[col.getChartColumnIndex()] =
              row.getValue(col.getMaxColIndex());
          }
        }

        // take the data we just extracted from the ValueRow and use it to
        // populate some structure the Chart class knows how to use.
        if (isTimeSeries())
        {
          timeRow.setData(data, min, max);
          dataForKey.addTimeRow(timeRow);
        }
        else
        {
          dataForKey.setData(data);
        }
      } // END: for(numRows)
    } // END: for( history.size())

    // The cache is replaced even when no rows were found, so an empty list is returned from then
    // on until the next refresh.
    setCachedData(dataByKey);

    if (dataByKey == null)
      dataByKey = new Vector();

    return dataByKey;
  }

  private String getKeyString(ValueRow row, MetricResult result)
  {
    // Use the key columns as the key (note that we may need
    // to back this all the way up to OracleChartData)
    String keyString = null;
    ChartColumn key = getKey();

    // For a single key column, the key string is that column's value. For a composite key, it is
    // built from the parts in the order of the column name list. Either way, null is returned when
    // a value list is set and the key is not in it.
    if (key.getSourceColumnNameList() == null)
    {
      keyString = (String)row.getValue(getSourceColumnIndex(getKey(),
        result));

      if((key.getKeyValueList() != null) &&
          (!key.getKeyValueList().contains(keyString)))
      {
        keyString = null;
      }
    }
    else // this key has a column name list which has column name Strings 
         // of a MetricResult stored in it.
    {
      ArrayList keyComponents = new ArrayList();
      int lim = key.getSourceColumnNameList().size();
      
      for (int i = 0; i < lim; i++)
      {
        String colName = (String)key.getSourceColumnNameList().get(i);
       
        // Compose an ArrayList of key components in the order of the
        // ArrayList of column names
        keyComponents.add((String) row.getValue(getSourceColumnIndex(colName, result)));
      }

      keyString = ChartColumn.getCompositeKey(keyComponents);

      // If the composite key is not in the key value list,
      // nullify keyString so we won't display it.
      if((key.getKeyValueList() != null) &&
          (!key.getKeyValueList().contains(keyString)))
      {
        keyString = null;
      }
    }


    return keyString;
  }

  // If the reposData MetricResult has no type header yet, build one from
  // the key column(s) and the fetched columns; then attach every value row
  // to the result.
  private void setReposDataResultHeader( MetricResult result,
                                        String[] columnIds,
                                        ChartColumn key)
  {
    // The header is built only once per result, with the key columns first and then the fetched
    // columns. Key columns use Metric.TYPES[1] and data columns use Metric.TYPES[0].
    if (result.getTypeHdr() == null)
    {
      TypeHeader newHeader = new TypeHeader();

      if (key != null)
      {
        // if there is a composite Key column
        if(key.getSourceColumnNameList() != null)
        {
          ArrayList compKeyNames = key.getSourceColumnNameList();

          if (compKeyNames != null)
          {
            for(int i = 0; i < compKeyNames.size(); i++)
            {
              newHeader.addColType(new ColType((String)compKeyNames.get(i),
                Metric.TYPES[1]));
            }
          }
        }
        else
        {
          // if there is only one key
          newHeader.addColType(new ColType(key.getSourceColumnName(),
          Metric.TYPES[1]));
        }
      }

      for(int i = 0; i < columnIds.length; i++)
      {
        MetricColType colType = new MetricColType(columnIds[i],
          Metric.TYPES[0], 2);
        newHeader.addColType(colType);
      }

      result.setTypeHdr(newHeader);
    }

    // Every value row is attached to this result on every call, including rows added after the
    // header was built.
    Vector rows = result.getValueRows();

    if (rows != null)
    {
      for(int i = 0; i < rows.size(); i++)
      {
        ((ValueRow)rows.elementAt(i)).setResult(result);
      }
    }
  }

  /**
  * Loads the data of this ChartDataSource from the repository
  * while holding the data lock.
  */
  protected void initFromRepository(ServletContext servletContext,
    HttpServletRequest servletRequest)
  throws Exception
  {
    synchronized(m_dataLock)
    {
      initReposData(servletContext, servletRequest);
    }
  }

  // Reads the time window of metric data from the repository.
  protected void initReposData( ServletContext servletContext,
    HttpServletRequest servletRequest)
  throws Exception
  {
    toString(); // force non-null-check.
    m_repositoryData = null;

    // CASE #3: no reliable data rows
    // must read entire metric buffer from repository

    // first, let's just do a check to see if there are composite keys
    if ((getKey() != null) && (getKey().getSourceColumnNameList() != null))
    {
      initCompositeKeyReposData(servletContext, servletRequest);

      // break out of this method since we're done. (MAKE SURE IF ADDING MORE CODE
      // TO PUT IT IN THE NEXT (NON-COMPOSITE KEY BLOCK)
      return;
    }

    MetricCollectorTarget target =
        ((EMDChartTarget)getTarget()).getMetricCollectorTarget();

    if (target == null)
    {
      return; // ERROR HAS OCCURRED IN ESTABLISHING CONNECTION.
    }

    int cacheSize =  target
      .calcCacheSize(getMetricName(), getCollectionInterval());

    Vector history = target.getMetricHistory(
      getMetricCollectorSession(),
      getMetricName(),
      getMetricContext(),
      getCollectionInterval());

    // When the collector already holds a full window, the repository is not queried and
    // m_repositoryData stays null.
    if ((history != null) && (history.size() >= cacheSize))
    {
      // CASE #1: An ultimate timewindow of data is already run so
      // there is no need to access the repository.... enough
      // data has already been computed.

      return;
    }

    // The window covers as many seconds as the full cache spans. For example, a cache size of 60
    // at a 15 second interval gives 900 seconds.
    long timeWindowSec = cacheSize * getCollectionInterval();

    int numCol = getColumnTable().size();

    String[] columnIds = new String[numCol];

    int idx = 0;
    Enumeration colenum = getColumnTable().elements();
    while(colenum.hasMoreElements())
    {
      ChartColumn col = (ChartColumn)colenum.nextElement();
      columnIds[idx] = col.getSourceColumnName();

      if (s_log.isInfoEnabled()) s_log.info("Column To Rtv: " + columnIds[idx]);

      idx++;
    }

    // One extra slot is kept for the single key column.
    int rowLength = numCol;
    if (getKey() != null)
    {
      rowLength += 1;
    }

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;

    // This starts as a fully-processed timewindow bufer of MetricResults image
    // and this aggregate histroy buffer will be returned at the end of this
    // method.
    Vector data = null;
  
    try
    {
      ConnectionService connSrv = (ConnectionService)
        ServiceUtil.getService(servletContext, 
        ConnectionService.class.getName());
      
      // retrieve the Connection bound to this request
      conn = connSrv.getConnection(servletRequest);

      // If no database Connection was established we should not continue
      if (conn == null) return;

      // get the metric name
      String metricId = getMetricName();
      if (metricId == null) return;

      // Check that there are columns to fetch
      if ((columnIds == null) || (columnIds.length == 0)) return;

      StringBuffer sqlBuf = new StringBuffer();

      sqlBuf.append("SELECT met.metric_column, data.collection_timestamp, " +
                      "data.value, data.key_value ");
      sqlBuf.append("FROM mgmt_metrics_raw data, mgmt_metrics met, " +
                      "mgmt_targets tgt ");
      sqlBuf.append(" WHERE tgt.target_name=? AND tgt.target_type=? AND ");
      sqlBuf.append("  tgt.target_type = met.target_type AND met.metric_name=? AND ");

      if (columnIds.length == 1)
      {
        sqlBuf.append(" met.metric_column = ? AND");
      }
      else
      {
        sqlBuf.append(" met.metric_column IN (");

        for(int i = 0; i < columnIds.length; i++)
        {
          sqlBuf.append("?");
          // Placeholders are numbered from 1: the target name, the target type and the metric name
          // take 1 to 3, so column i is bound at i + 4. With three columns the placeholders are 4,
          // 5 and 6.
          if (i < (columnIds.length - 1))
          {
            sqlBuf.append(",");
          }
        }
        sqlBuf.append(") AND ");
      }

      // The window is given in seconds but SYSDATE arithmetic counts in days, so the seconds are
      // divided by SECONDS_IN_DAY. For example, 60 cached samples at a 15 second interval give 900
      // seconds, or 900/86400 of a day. The ORDER BY on timestamp, then key, then column is what
      // the row-grouping loop below depends on.
      sqlBuf.append("  met.metric_guid = data.metric_guid  AND   " +
              "tgt.target_guid = data.target_guid  AND   " +
              "data.collection_timestamp >= (SYSDATE-(" +
              timeWindowSec + "/" + SECONDS_IN_DAY + ")) " +
              "  AND met.type_meta_ver = tgt.type_meta_ver " +
              "  AND (met.category_prop_1 = tgt.category_prop_1 " +
                   "OR met.category_prop_1 = ' ') " +
              "  AND (met.category_prop_2 = tgt.category_prop_2 " +
                   "OR met.category_prop_2 = ' ') " +
              "  AND (met.category_prop_3 = tgt.category_prop_3 " +
                   "OR met.category_prop_3 = ' ') " +
              "  AND (met.category_prop_4 = tgt.category_prop_4 " +
                   "OR met.category_prop_4 = ' ') " +
              "  AND (met.category_prop_5 = tgt.category_prop_5 " +
                   "OR met.category_prop_5 = ' ') " +
              "ORDER BY data.collection_timestamp, data.key_value, met.metric_column");

      String sql = new String(sqlBuf);
      if (s_log.isInfoEnabled())
      {
        s_log.info("SQL = " + sql);
      }

      data = new Vector();
      MetricResult metResult = null;
      ValueRow metRow = null;
      Hashtable keyRowMap = null;
      String[] fetchedColumns = new String[columnIds.length];
      String[] tmpVals = new String[columnIds.length];
      int fetColCount = 0;
      int pos = 0;
      Date lastTimestamp = null;
      String lastKey = null;
      String key = null;

      stmt = conn.prepareStatement( sql);

      stmt.setString(1, ((MetricCollectorTarget)target).getTargetName());
      stmt.setString(2, ((MetricCollectorTarget)target).getTargetType());

      stmt.setString(3, metricId);

      for(int i = 0; i < columnIds.length; i++)
      {
        stmt.setString(i + 4, columnIds[i]);
        int j = i + 1 + 4;
      }

      result = stmt.executeQuery();

      while (result.next())
      {
        String metColumn = result.getString(1);
        Date timestamp = result.getTimestamp(2);
        key = result.getString(4);


        // The first columnIds.length metric_column names read become the column names for every
        // row. Because of the ORDER BY they arrive sorted, and tmpVals is filled by position in
        // the same order.
        if (fetColCount < columnIds.length)
        {
          fetchedColumns[fetColCount] = metColumn;
          fetColCount++;
        }

        // A change of timestamp closes the current MetricResult, after flushing its pending row,
        // and starts a new one. Each distinct collection timestamp becomes one MetricResult.
        if ((lastTimestamp == null) || (!lastTimestamp.equals(timestamp)))
        {
          if (metResult != null)
          {
            if (metRow != null)
            {
              // a new Key has been found but this a whole new metResult
              // MUST ADD LAST KEY TO metRow!!
              setReposDataResultHeader(metResult, fetchedColumns, getKey());

              if (getKey() != null)
              {
                // The key value belongs to the row being closed, so lastKey is used here, not the
                // key just read.
                metRow.setValue(getKey().getSourceColumnName(), lastKey);
              }

              for(int i = 0; i < columnIds.length; i++)
              {
                metRow.setValue(fetchedColumns[i], tmpVals[i]);
              }

              // The row has been written. Clearing it stops the key-change branch below from
              // writing it a second time.
              metRow = null;
            }

            setReposDataResultHeader(metResult, fetchedColumns, getKey());
            data.addElement(metResult);
          }

          // Start Processing a new MetricResult
          lastTimestamp = timestamp;
          metResult = new EmChartReposMetricResult();
          metResult.setComputeTime(timestamp.getTime());

          // Remember that this is a new MetricResult so this variable must be
          // set to null so that a new key creates a new ValueRow.
          
          lastKey = null;
        }

        // else -- if we are still processing a MetricResult with the same time
        //         stamp (so keep accumulating rows and vals for the metResult
        //         and keying it off of the lastKey value)

        if ((lastKey == null) || (!lastKey.equals(key)))
        {
          // A change of key within one timestamp closes the pending row and opens another. Rows
          // for the same key and timestamp share one ValueRow, one value per metric column.
          if (metRow != null) // if we suspect we're in a new row
          {
            setReposDataResultHeader(metResult, fetchedColumns, getKey());
            if (getKey() != null)
            {
              metRow.setValue(getKey().getSourceColumnName(), lastKey);
            }

            for(int i = 0; i < columnIds.length; i++)
            {
              metRow.setValue(fetchedColumns[i], tmpVals[i]);
            }
          }

          lastKey = key;
          // One slot is reserved for each fetched column, plus one for the key when a key is set.
          metRow = metResult.addValueRow(rowLength);

          tmpVals = new String[columnIds.length];
          pos = 0;           
        }
        // Else iterate through keys ordered by the metric columns && the
        // key value.
        if (pos < tmpVals.length)
        {
          tmpVals[pos] = result.getString(3);
        }

        pos++;
      }

      // CLEANUP BLOCK
      if (metRow != null)
      {
        setReposDataResultHeader(metResult, fetchedColumns, getKey());

        if (getKey() != null)
        {
          metRow.setValue(getKey().getSourceColumnName(), lastKey);
        }

        for(int i = 0; i < columnIds.length; i++)
        {
          metRow.setValue(fetchedColumns[i], tmpVals[i]);
        }
      }

      if (metResult != null)
      {
        setReposDataResultHeader(metResult, fetchedColumns, getKey());
        data.addElement(metResult);
      }
    }
    finally
    {
      // The finally block publishes data even when an exception or an early return leaves it
      // partly built or null. A null result means getData uses only the realtime cache.
      JDBCUtil.close(conn, stmt, result);

      // Save the history buffer containing MetricResults all the way back to
      // the beginning of the timewindow.
      m_repositoryData = data;
    }
  }

  // Reads the time window of metric data from the repository for a
  // data source whose key is made of several key columns.
  protected void initCompositeKeyReposData( ServletContext servletContext,
                                     HttpServletRequest servletRequest)
  throws Exception
  {
    // m_repositoryData is cleared first and set only in the finally block, so readers never see a
    // list that is half built.
    toString(); // force a non-null check

    // Initially set m_repository data to null and then to it's full value
    // at the end of the method so that other functions calling m_repositoryData
    // will know not to use it until the set operations in this method are
    // complete.

    m_repositoryData = null;

    ArrayList compKeyNameList = getKey().getSourceColumnNameList();

    int nCompKeys = compKeyNameList.size();
    String[] compKeyNames = new String[nCompKeys];
    for(int j=0; j < nCompKeys; j++)
    {
      compKeyNames[j] = (String)compKeyNameList.get(j);
    }

    MetricCollectorTarget target =
                      ((EMDChartTarget)getTarget()).getMetricCollectorTarget();

    if (target == null)
    {
      return; // ERROR HAS OCCURRED IN ESTABLISHING CONNECTION.
    }

    int cacheSize =  target
      .calcCacheSize(getMetricName(), getCollectionInterval());

    Vector history = target.getMetricHistory(
      getMetricCollectorSession(),
      getMetricName(),
      getMetricContext(),
      getCollectionInterval());

    // When the collector's history already fills the cache, the repository is skipped.
    if ((history != null) && (history.size() >= cacheSize))
    {
      return;
    }

    long timeWindowSec = cacheSize * getCollectionInterval();

    int numCol = getColumnTable().size();

    String[] columnIds = new String[numCol];

    int idx = 0;
    Enumeration colenum = getColumnTable().elements();
    while(colenum.hasMoreElements())
    {
      ChartColumn col = (ChartColumn)colenum.nextElement();
      columnIds[idx] = col.getSourceColumnName();

      if (s_log.isInfoEnabled()) s_log.info("Column To Rtv: " + columnIds[idx]);

      idx++;
    }

    int rowLength = numCol;
    if (getKey() != null)
    {
      // Every composite key part takes its own slot in the row, in addition to the data columns.
      rowLength += nCompKeys;
    }

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Vector data = null;

    try
    {
      ConnectionService connSrv = (ConnectionService)
        ServiceUtil.getService(servletContext,
        ConnectionService.class.getName());

      // retrieve the Connection bound to this request
      conn = connSrv.getConnection(servletRequest);

      // If no database Connection was established we should not continue
      if (conn == null) return;

      // get the metric name
      String metricId = getMetricName();
      if (metricId == null) return;

      // Check that there are columns to fetch
      if ((columnIds == null) || (columnIds.length == 0)) return;

      StringBuffer sqlBuf = new StringBuffer();

      sqlBuf.append("SELECT /*+ INDEX(MGMT_METRICS_COMP_KEYS_PK) */  " +
                      " met.metric_column, data.collection_timestamp, " +
                      "data.value, data.key_value, ");
      // The first two key parts are always selected, and parts 3 to 5 only when the key has that
      // many columns. Composite keys with 2 to 5 parts are covered.
      sqlBuf.append(" compKeys.key_part1_value, compKeys.key_part2_value ");

      if (nCompKeys == 3)
      {
        sqlBuf.append(", compKeys.key_part3_value ");
      }
      else if (nCompKeys == 4)
      {
        sqlBuf.append(", compKeys.key_part3_value, compKeys.key_part4_value ");
      }
      else if (nCompKeys == 5)
      {
        sqlBuf.append(", compKeys.key_part3_value, compKeys.key_part4_value, compKeys.key_part5_value ");
      }

      sqlBuf.append("FROM mgmt_metrics_raw data, mgmt_metrics met, " +
                      "mgmt_targets tgt, mgmt_metrics_composite_keys compKeys ");
      sqlBuf.append(" WHERE tgt.target_name=? AND tgt.target_type=? AND ");
      sqlBuf.append("  tgt.target_type = met.target_type AND met.metric_name=? AND ");

      if (columnIds.length == 1)
      {
        sqlBuf.append(" met.metric_column = ? AND");
      }
      else
      {
        sqlBuf.append(" met.metric_column IN (");

        for(int i = 0; i < columnIds.length; i++)
        {
          sqlBuf.append("?");
          if (i < (columnIds.length - 1))
          {
            sqlBuf.append(",");
          }
        }
        sqlBuf.append(") AND ");
      }

      sqlBuf.append("  met.metric_guid = data.metric_guid  AND   " +
              "tgt.target_guid = data.target_guid  AND   " +
              "data.collection_timestamp >= (SYSDATE-(" +
              timeWindowSec + "/" + SECONDS_IN_DAY + ")) " +
              "  AND met.type_meta_ver = tgt.type_meta_ver " +
              "  AND (met.category_prop_1 = tgt.category_prop_1 " +
                   "OR met.category_prop_1 = ' ') " +
              "  AND (met.category_prop_2 = tgt.category_prop_2 " +
                   "OR met.category_prop_2 = ' ') " +
              "  AND (met.category_prop_3 = tgt.category_prop_3 " +
                   "OR met.category_prop_3 = ' ') " +
              "  AND (met.category_prop_4 = tgt.category_prop_4 " +
                   "OR met.category_prop_4 = ' ') " +
              "  AND (met.category_prop_5 = tgt.category_prop_5 " +
                   "OR met.category_prop_5 = ' ') " +
              " AND data.target_guid = compKeys.target_guid AND data.key_value = compKeys.composite_key " +
              "ORDER BY data.collection_timestamp, data.key_value, met.metric_column");

      String sql = new String(sqlBuf);
      if (s_log.isInfoEnabled())
      {
        s_log.info("SQL = " + sql);
      }

      data = new Vector();
      MetricResult metResult = null;
      ValueRow metRow = null;
      Hashtable keyRowMap = null;
      String[] fetchedColumns = new String[columnIds.length];
      String[] tmpVals = new String[columnIds.length];
      int fetColCount = 0;
      int pos = 0;
      Date lastTimestamp = null;
      String lastKey = null;
      String[] lastCompKeyValues = null;
      String key = null;
      String[] compKeyValues = null;

      stmt = conn.prepareStatement( sql);

      stmt.setString(1, ((MetricCollectorTarget)target).getTargetName());
      stmt.setString(2, ((MetricCollectorTarget)target).getTargetType());

      stmt.setString(3, metricId);

      for(int i = 0; i < columnIds.length; i++)
      {
        stmt.setString(i + 4, columnIds[i]);
        int j = i + 1 + 4;
      }

      result = stmt.executeQuery();

      while (result.next())
      {
        String metColumn = result.getString(1);
        Date timestamp = result.getTimestamp(2);
        key = result.getString(4);

        // TODO: This isn't very friendly code.
        compKeyValues = new String[5];
        for(int j = 0; j < nCompKeys; j++)
        {
          compKeyValues[j] = result.getString(j + 5);
        }

        if (fetColCount < columnIds.length)
        {
          fetchedColumns[fetColCount] = metColumn;
          fetColCount++;
        }

        if ((lastTimestamp == null) || (!lastTimestamp.equals(timestamp)))
        {
          if (metResult != null)
          {
            if (metRow != null)
            {
              // a new Key has been found but this a whole new metResult
              // MUST ADD LAST KEY TO metRow!!
              setReposDataResultHeader(metResult, fetchedColumns, getKey());

              if (getKey() != null)
              {
                for(int j = 0; j < nCompKeys; j++)
                {
                  // The composite key parts are written as separate columns, named after the key's
                  // source column list, so getKeyString can rebuild the composite key from them.
                  metRow.setValue(compKeyNames[j], lastCompKeyValues[j]);
                }
              }

              for(int i = 0; i < columnIds.length; i++)
              {
                metRow.setValue(fetchedColumns[i], tmpVals[i]);
              }

              metRow = null;
            }

            setReposDataResultHeader(metResult, fetchedColumns, getKey());
            data.addElement(metResult);
          }

          // Start Processing a new MetricResult
          lastTimestamp = timestamp;
          metResult = new EmChartReposMetricResult();
          metResult.setComputeTime(timestamp.getTime());

          // Remember that this is a new MetricResult so this variable must be
          // set to null so that a new key creates a new ValueRow.

          lastKey = null;
          lastCompKeyValues = null;
        }

        // else -- if we are still processing a MetricResult with the same time
        //         stamp (so keep accumulating rows and vals for the metResult
        //         and keying it off of the lastKey value)

        if ((lastKey == null) || (!lastKey.equals(key)))
        {
          if (metRow != null) // if we suspect we're in a new row
          {
            setReposDataResultHeader(metResult, fetchedColumns, getKey());

            if (getKey() != null)
            {
              for(int j = 0; j < nCompKeys; j++)
              {
                metRow.setValue(compKeyNames[j], lastCompKeyValues[j]);
              }
            }

            for(int i = 0; i < columnIds.length; i++)
            {
              metRow.setValue(fetchedColumns[i], tmpVals[i]);
            }
          }

          lastKey = key;
          // Every record gets a new array, so keeping this reference holds the key parts of the
          // row that is now open.
          lastCompKeyValues = compKeyValues;
          metRow = metResult.addValueRow(rowLength);

          tmpVals = new String[columnIds.length];
          pos = 0;
        }
        // Else iterate through keys ordered by the metric columns && the
        // key value.

        tmpVals[pos] = result.getString(3);
        pos++;
      }

      // CLEANUP BLOCK
      if (metRow != null)
      {
        setReposDataResultHeader(metResult, fetchedColumns, getKey());

        if ((getKey() != null) && (getKey() != null))
        {
          for(int j = 0; j < nCompKeys; j++)
          {
            metRow.setValue(compKeyNames[j], lastCompKeyValues[j]);
          }
        }

        for(int i = 0; i < columnIds.length; i++)
        {
          metRow.setValue(fetchedColumns[i], tmpVals[i]);
        }
      }

      if (metResult != null)
      {
        setReposDataResultHeader(metResult, fetchedColumns, getKey());
        data.addElement(metResult);
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);

      // save history buffer containing MetricResults all the way back to the
      // the beginning of the timewindow.
      m_repositoryData = data;
    }
  }

  /** The data lock object for getData and initReposData to mutually exclude each other. */
  private String m_dataLock = "EMDChartDataSource.DataLock";

  /**
   * Used to turn a window given in seconds into the day fractions that Oracle date arithmetic
   * expects.
   */
  private static final int SECONDS_IN_DAY = 86400;
}
