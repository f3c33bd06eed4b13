package oracle.sysman.emSDK.page.mtrx.override;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Databean for the column history page backed by AWR data; an AWRAgentQuery is built per init and
 * all rows from executeQuery are later grouped by key in KeyData.
 */
public class ColumnHistoryAwrDB extends ColumnHistoryBaseDB
{
  private static final Category m_log =
    Category.getInstance(ColumnHistoryAwrDB.class);

  AWRAgentQuery                                                   m_agent;
  HttpServletRequest                                        m_request;
  ServletContext                                                  m_context;
  String                                                                    m_metricName;
  String                                                                    m_metricColumn;
  int                                                                               m_timePeriod;


  /**
   * initialize with all the data we need to gather data
   *
   * @param servletContext servlet context
   * @param request servlet request
   * @param targetName target name
   * @param targetType target type
   * @param metricName metric name
   * @param metricColumn metric column
   * @param pageType string representing this type of page
   * @param timePeriod bean time period
  */
  public void init( ServletContext servletContext,
                                        HttpServletRequest request,
                                        String targetName,
                                        String targetType,
                                        String metricName,
                                        String metricColumn,
                                        String pageType, int timePeriod )
  {
    super.init(servletContext, request, targetName, targetType, metricName,
              metricColumn, pageType, timePeriod);

    // A fresh agent per init; close() must run to release it, and KeyData.close() closes this same
    // agent.
    m_agent = new AWRAgentQuery( servletContext,
                                 request,
                                 targetName,
                                 targetType );

    // save data needed in populate and for the severity query
    m_request = request;
    m_context = servletContext;
    m_metricName = metricName;
    m_metricColumn = metricColumn;
   // Kept for populate, which maps it to an AWR period; an unmapped value gives a null period and
   // an error log.
   m_timePeriod = timePeriod; // timePeriod will be needed for metric date range
  }

  public int getTimePeriod( )
  {
    return m_timePeriod;
  }
  /**
   * Query the historical metric data from AWR.
   *
   * @throws GetDataException
   */
  public boolean populate() throws GetDataException
  {
    if( m_log.isDebugEnabled() )
    {
       m_log.debug( "Populating databean from AWR" );
    }
    boolean bSucc = false;

    try
    {
      // The base class runs first so its state is set before the agent query; its exceptions pass
      // through unchanged.
      super.populate();

      // now query data
      m_agent.executeQuery( m_metricName,
                            m_metricColumn,
                            null,
                            DatabeanUtil.BeanPeriodToAwrPeriod(m_timePeriod) );

      // Only reached when executeQuery returned normally; every caught failure is recorded with
      // setException and rethrown, so false is never returned.
      bSucc = true;
    }
    catch( NoSuchTargetException e )
    {
      setException( e );
      throw new GetDataException( e );
    }
    catch( NoSuchMetricException e )
    {
      setException( e );
      throw new GetDataException( e );
    }
    catch( MetricGetException e )
    {
      setException( e );
      throw new GetDataException( e );
    }
    catch( CommException e )
    {
      setException( e );
      throw new GetDataException( e );
    }

    return bSucc;
  }

  /**
   * close connection and query objects associated with this object
  */
  public void close()
  {
    super.close();
    m_agent.close();
  }

  /**
   * return a key data object
   *
  */
  public ColumnHistoryBaseDB.KeyData getKeyData() throws GetDataException
  {
    // Each call builds a new KeyData, which reruns aggregation and the severity query, and
    // replaces the stored one.
    m_keyData = new KeyData( this );
    return m_keyData;
  }
  ColumnHistoryAwrDB.KeyData m_keyData;
  /**
   * inner class for retrieving aggregate data
   *
  */
  public class KeyData extends ColumnHistoryBaseDB.KeyData
  {
    // record of data initilization
    ColumnHistoryAwrDB       m_parent;
    int                                            m_rowPos;

    // maps key value to record (KeyItem)
    HashMap                               m_rowMap;
    Iterator                                m_rowIter;
    KeyItem                              m_curRow;

    /**
     * constructor
     *
    */
    public KeyData( ColumnHistoryAwrDB parent ) throws GetDataException
    {
      super();
      m_parent = parent;
      // Starts before the first row; next() must be called before any getter, or m_curRow is null.
      m_rowPos = -1;

      // Must run before joinSeverities, since the severity query binds one placeholder per key
      // already in m_rowMap.
      aggregateMetric();

      // only try to get severities for existing rows
      if ( !m_rowMap.isEmpty() )
      {
        try
        {
          joinSeverities();
        }
        catch( SQLException e )
        {
          setException( e );
          throw new GetDataException( e );
        }
      }

      // iterator for keeping track of rows
      m_rowIter = m_rowMap.keySet().iterator();
    }

    /**
     * build the key part of the sql query, one bind placeholder per key
     *
     * @returns key clause sql string
    */
    String getKeyClause()
    {
      // Builds "key_value in (?,?,?) " for three keys; the count of placeholders must equal the
      // keys bound in joinSeverities.
      String result = "key_value in (";

      Iterator iter = m_rowMap.keySet().iterator();
      while ( iter.hasNext() )
      {
        iter.next();
        result = result + "?";
        if ( iter.hasNext() )
        {
          result = result + ",";
        }
      }

      result = result + ") ";

      return result;
    }
    /**
     * build keyhash pieces and do severity query
     *
     * @throws SQLException
    */
    void joinSeverities()
      throws SQLException
    {
      // query against metric data tables was successful.  query severities
      String query = "SELECT distinct key_value, severity_code, " +
                     "severity_guid, collection_timestamp " +
                  "FROM  MGMT_CURRENT_SEVERITY sev, MGMT_TARGETS tar, "+
                  "MGMT_METRICS met " +
                  "WHERE sev.target_guid = tar.target_guid AND " +
                  "sev.metric_guid = met.metric_guid AND " +
                  "met.type_meta_ver = tar.type_meta_ver AND " +
                  "met.target_type = ? " +
                  "AND tar.target_name = ?" +
                  " AND tar.target_type = ?" +
                  " AND met.metric_name = ?" +
                  " and met.metric_column = ?" +
                  " AND " + getKeyClause();

      if( m_log.isDebugEnabled() )
      {
        m_log.debug( "AWR: severity query is: '" + query );
      }

      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
                                                                             ConnectionService.class.getName());
      // The connection comes from the request's connection service and is closed at the end with
      // the statement.
      OracleConnection conn = (OracleConnection) connSrv.getConnection(m_request);

      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
      stmt = conn.prepareStatement( query );
      // The binding order must follow the placeholder order: target type for metrics, then target
      // name, target type, metric name, column, then keys.
      int index = 1;
      stmt.setString( index++, m_parent.getTargetType() );
      stmt.setString( index++, m_parent.getTargetName() );
      stmt.setString( index++, m_parent.getTargetType() );
      stmt.setString( index++, m_parent.getMetricName() );
      stmt.setString( index++, m_parent.getMetricColumn() );
      // bind the keys in the same order as getKeyClause
      Iterator keyIter = m_rowMap.keySet().iterator();
      while ( keyIter.hasNext() )
      {
        stmt.setString( index++, (String)keyIter.next() );
      }
      rs = stmt.executeQuery();

      while ( rs.next() )
      {
        String key;

        key = rs.getString(1);
        // Keys are matched exactly as strings; a key that returns more than one severity row keeps
        // the last one read.
        KeyItem row = (KeyItem)m_rowMap.get(key);
        if ( row == null )
        {
          m_log.error("AWR: severity query loaded unknown key: " + key );
          // Stops reading at the first unknown key, so later rows keep null severity.
          return;
        }

        row.m_severity = rs.getString(2);
        row.m_severityGuid = rs.getString(3);
        row.m_lastAlertTime = rs.getTimestamp(4);

      }
      }
      finally
      {
      // Runs on every exit, including exceptions and the early return.
      JDBCUtil.close( conn, stmt, rs );
      }
    }

    /**
     * aggregate the agent query rows per key
    */
    void aggregateMetric()
    {
      m_rowMap = new HashMap();

      // for each row, aggregate values

      int numRows = m_agent.numRows();
      // Marks keys whose min and max have been seeded, so the first row sets them instead of
      // comparing against the default 0.
      Set keyset = new HashSet();
      for( int pos = 0; pos < numRows; pos++ )
      {
        // fill in new key
        String key = m_agent.getKeyName( pos );
        if ( key == null )
        {
           m_log.error( "AWR query retrieved invalid data:  Non key metric" );
           // One row with no key ends aggregation; rows already read stay in the map and later
           // rows are dropped.
           return;
        }

        // fill in the new item if it is new
        KeyItem row = (KeyItem)m_rowMap.get(key);
        if ( row == null )
        {
          row = new KeyItem();
          row.m_keyValue = key;
          m_rowMap.put( key, row );
        }

        // grab data values
        double min, max, avg;
        // Values arrive as strings; a value that is not numeric throws NumberFormatException,
        // which is not caught here.
        min = Double.valueOf( m_agent.getMetricMinValue(pos) ).doubleValue();
        max = Double.valueOf( m_agent.getMetricMaxValue(pos) ).doubleValue();
        avg = Double.valueOf( m_agent.getMetricAvgValue(pos) ).doubleValue();

        // add aggregate to results
        row.m_lastTime = m_agent.getTimeValue(pos);
        row.m_lastValue = ColumnHistoryAwrDB.doubleToString(avg);


        // handle first case for stat data using the key set
        if ( ! keyset.contains( key ) )
        {
          // initilize stat data
          keyset.add(key);
          row.m_maxValue = max;
          row.m_minValue = min;
        }
        else
        {
          // update stat data
          if ( min < row.m_minValue ) row.m_minValue = min;
          if ( max > row.m_maxValue ) row.m_maxValue = max;
        }

        // update average values
        row.m_runningSum += avg;
        row.m_runningCount++;
      }
    }

    /**
     * move to next row in key data
     *
     * @returns true if data exists, false if no more data
    */
    public boolean next()
    {
      // return true if more data
      boolean result = m_rowIter.hasNext();

      // change row values if move was successful
      if ( result )
      {
        // Keys come from this same map, so the lookup always finds a row.
        String key = (String)m_rowIter.next();
        m_curRow = (KeyItem)m_rowMap.get(key);
      }

      return result;
    }

    /**
     * ERROR.  we don't support string in historical pages; logs an error
    */
    public void setStringType()
    {
      m_log.error( "INVALID call to setStringType.  no string types for AWR metrics" );
    }

    /**
     *
     * @returns severity string
    */
    public String getSeverity()
    {
      return m_curRow.m_severity;
    }

    /**
     *
     * @returns severity guid
    */
    public String getSeverityGuid()
    {
      return m_curRow.m_severityGuid;
    }

    /**
     *
     * @returns last alert time
    */
    public Timestamp getLastAlertTime()
    {
      return m_curRow.m_lastAlertTime;
    }

    /**
     *
     * @returns current value (latest value)
    */
    public String getCurVal()
    {
      return m_curRow.m_lastValue;
    }

    /**
     *
     * @returns last collection time (last time)
    */
    public Timestamp getLastCollectionTime()
    {
      return m_curRow.m_lastTime;
    }

    /**
     *
     * @returns key value (key Name)
    */
    public String getKeyValue()
    {
      return m_curRow.m_keyValue;
    }

    /**
     *
     * @returns avg. of values (avg. value)
    */
    public String getAvgValue()
    {
      // Count is at least 1 for any key in the map, since every key added also gets its first row
      // counted.
      return DatabeanBase.doubleToString(m_curRow.m_runningSum /
                                         m_curRow.m_runningCount);
    }

    /**
     *
     * @returns min. value
    */
    public String getMinValue()
    {
      return DatabeanBase.doubleToString(m_curRow.m_minValue);
    }

    /**
     *
     * @returns max. value
    */
    public String getMaxValue()
    {
      return DatabeanBase.doubleToString(m_curRow.m_maxValue);
    }

    /**
     * close row data
    */
    public void close()
    {
      // Closes the parent's shared agent, so the parent and this object cannot be used for another
      // query afterwards.
      m_agent.close();
    }
  }

  /**
   * aggregated metric and severity data for one key value
   */
  private class KeyItem
  {
    // key data
    String                                        m_keyValue;

    // current value data
    String                                        m_lastValue;   // latest
    Timestamp                                     m_lastTime;

    // aggrage data (min, max, and serveral data for avg)
    double                                            m_minValue;
    double                                            m_maxValue;
    double                                            m_runningSum;
    double                                            m_runningCount;

    // severity
    String                                            m_severity;
    String                                            m_severityGuid;
    Timestamp                                         m_lastAlertTime;
  }
}
