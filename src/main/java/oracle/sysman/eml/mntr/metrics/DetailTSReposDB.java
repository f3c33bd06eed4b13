package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class provides data to the DetailTS class from the EM repository.
 */
public class DetailTSReposDB extends DetailTSBaseDB
{
  /**
   * Target type for this metric
   */
  String                 m_targetType;

  /**
   * Name for which Metric information is to be collected
   */
  String m_targetName;

  /**
   * Connection service
   */
  ConnectionService m_connSrv;

  /**
   * Result set from SQL query
   */
  ResultSet m_result;

  /**
   * HTTPServletRequest
   */
  HttpServletRequest     m_request;
  
  /**
   * Metric key value
   */
  String                m_keyValue;
  
  /**
   * Page type derived from the time period
   */
  String        m_pageType;
  
  String m_metricName;
  
  /**
   * Name of the column to collect Metric Data for
   */
  String m_metricColumn;

  /**
   * The list of target names, if it exists
   */
  String[] m_targets;
  
  /**
   * The list of key values if it exists 
   */
  String[] m_keyValues;
  
  /**
   * The connection to the EM repository
   */
  OracleConnection m_conn = null;
  
  /**
   * The callable statement to execute 
   */
  OracleCallableStatement m_stmt = null;
  
  /**
   * The display mode
   */
  int m_mode = 0;
  
  /**
   * The start time of the time-series
   */
  String m_startDateTime = null;
  
  /**
   * The end time of the time-series
   */
  String m_endDateTime = null;
  
  /*
   * Multiple Key Value flag
   */
  int m_multiKeyValues = 0;
  
  /*
   * Logger
   */
  private static final Category m_log = Category.getInstance(DetailTSReposDB.class);

  /**
   * Initializes this object
   * @param servletContext The servlet context for use in obtaining services.
   * @param request The servlet request
   * @param targetName The name of the target to collect Metric data for
   * @param targetType The target type
   * @param metricName The Metric name
   * @param metricColumn The Metric column
   * @param keyValue The Metric key
   * @param timePeriod The Metric time period
   * @param keyValues The key values
   */
  @Override
  public void init(ServletContext servletContext, HttpServletRequest request, String targetName,
                   String targetType, String metricName, String metricColumn, String keyValue, int timePeriod,
                   String[] targets, String[] keyValues, int mode, String startDateTime, String endDateTime)
  {
    // Delegates with multiKeyValues set to 0, which is the value sent as parameter 12 when the
    // caller gives no multi-key flag.
    init(servletContext, request, targetName, targetType, metricName, metricColumn, keyValue, timePeriod,
         targets, keyValues, mode, startDateTime, endDateTime, 0);
  }

  /**
   * Initializes this object
   * @param servletContext The servlet context for use in obtaining services.
   * @param request The servlet request
   * @param targetName The name of the target to collect Metric data for
   * @param targetType The target type
   * @param metricName The Metric name
   * @param metricColumn The Metric column
   * @param keyValue The Metric key
   * @param timePeriod The Metric time period
   * @param keyValues The key values
   */
  @Override
  public void init(ServletContext servletContext, HttpServletRequest request, String targetName,
                String targetType, String metricName, String metricColumn, String keyValue, int timePeriod,
                String[] targets, String[] keyValues, int mode, String startDateTime, String endDateTime,
                int multiKeyValues)
  {
    m_connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    m_request     = request;
    m_targetType  = targetType;
    m_targetName  = targetName;
    m_metricName  = metricName;
    m_metricColumn= metricColumn;
    m_keyValue    = keyValue;
    // The page type decides which result-set columns PointData reads. byDay, byCustom and every
    // other value map to different column pairs.
    m_pageType    = MntrUtil.timePeriodToPageType(timePeriod);
    m_targets     = targets;
    m_keyValues   = keyValues;
    m_mode        = mode;
    m_startDateTime = startDateTime;
    m_endDateTime = endDateTime;
    m_multiKeyValues = multiKeyValues;

    if(m_log.isDebugEnabled())
    {
      m_log.debug("m_startDateTime: " + m_startDateTime);    
      m_log.debug("m_endDateTime: " + m_endDateTime);
      m_log.debug("m_mode = " + m_mode);
    }
  }

  /**
   * Populates this object
   * @return True on success; failures are thrown as GetDataException.
   */
  @Override
  public boolean populate() throws GetDataException
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside populate of DetailTSReposDB");
      m_log.debug("Populating databean from EM REPOS");
  }

    boolean bSucc = true;

    try
    {
      Vector rows = new Vector();
      Object[] array = null;

      // The connection, statement and result set are kept in fields because the cursor stays open
      // after populate returns. PointData reads from it, and close() releases all three together.
      m_conn = (OracleConnection) m_connSrv.getConnection(m_request);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("getting Connection := " + m_conn);
        m_log.debug("getting Request := " + m_request);
      }

      // Create the callable statement
      m_stmt = (OracleCallableStatement) m_conn.prepareCall (
        "begin emd_mntr.get_metric_details_ts_mk(?,?,?,?,?,?,?,?,?,?,?, ?); end;");

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Getting Statement := " + m_stmt);
      }

      // Create the targets and key values arrays out of the input lists
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor ("SMP_EMD_STRING_ARRAY", m_conn);
      // Both lists are passed to the procedure as SMP_EMD_STRING_ARRAY collections. A fresh
      // descriptor is created for each array, although both use the same type name.
      ARRAY targetsArray = new ARRAY (desc, m_conn, m_targets);

      desc = ArrayDescriptor.createDescriptor ("SMP_EMD_STRING_ARRAY", m_conn);
      ARRAY keyValuesArray = new ARRAY (desc, m_conn, m_keyValues);

      // Execute query
      m_stmt.clearParameters();
      // Positions 1 to 12 must match the argument order of emd_mntr.get_metric_details_ts_mk; the
      // call string holds exactly twelve placeholders.
      m_stmt.setString(1, m_targetName);
      m_stmt.setString(2, m_targetType);
      m_stmt.setString(3, m_metricName);
      m_stmt.setString(4, m_metricColumn);
      m_stmt.setString(5, m_keyValue);
      m_stmt.setString(6, m_pageType);
      m_stmt.setARRAY(7, targetsArray);
      m_stmt.setARRAY(8, keyValuesArray);
      m_stmt.registerOutParameter (9, OracleTypes.CURSOR);
      m_stmt.setString(10, m_startDateTime);
      m_stmt.setString(11, m_endDateTime);
      // Parameter 9 is an output cursor; it is read back with getCursor(9) after execute, so its
      // index must stay in step with the registration here.
      m_stmt.setInt(12, m_multiKeyValues);
      
      m_stmt.execute();

      // Retrieve the result set from the "proc"
      m_result = (ResultSet) m_stmt.getCursor(9);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("getting ResultSet := " + m_result);
      }
     }
    catch (SQLException e)
     {
        m_log.error(e.getMessage(), e);
        bSucc = false;
        setException(e);
        throw new GetDataException(e);
     }
    catch(Exception e)
     {
        m_log.error(e.getMessage(), e);
        bSucc= false;         
        setException(e);
        throw new GetDataException(e);
    }

    // Reached only on success, so bSucc is always true here.
    m_log.debug("RETURN POPULATE bSucc := " + bSucc);
    
    return bSucc;
  }

  /**
   * Gets an iterator over the data points
   * @return The data points
   */
  @Override
  public DetailTSBaseDB.PointData getPointData()
  {
    // Each PointData wraps the parent's single result set, so two PointData objects advance the
    // same cursor.
    return new PointData(this);
  }

  /**
   * Closes this object.
   */
  @Override
  public void close()
  {
     // Releases the result set that PointData instances share. Any PointData obtained earlier
     // cannot be read after this call.
     JDBCUtil.close(m_conn,m_stmt,m_result);
  }

  /**
   * This class provides the next set of data points in the repository
   */
  public class PointData extends DetailTSBaseDB.PointData
  {
    DetailTSReposDB m_parent;
    ResultSet m_result;
    int m_timestampIdx;
    int m_valueIdx;

    /**
     * Constructor
     */
    public PointData(DetailTSReposDB parent)
    {
      super();
      m_parent = parent;
      // This captures the parent's result set as it is now, so populate must have run first.
      // Otherwise m_result is null and the findColumn calls below throw a NullPointerException,
      // which is not caught.
      m_result = m_parent.m_result;

      m_log.debug("inside PointData m_parent := " + m_parent);
      m_log.debug("inside PointData m_result := " + m_result);
      m_log.debug("inside PointData m_pageType := " + m_parent.m_pageType);

      try
      {
        // m_pageType must be non-null, since equals is called on it. Any page type other than
        // byDay or byCustom falls to the rollup columns.
        if(m_parent.m_pageType.equals("byDay"))
        {
          m_timestampIdx = m_result.findColumn("collection_timestamp");
          m_valueIdx = m_result.findColumn("value");
        }
        else if(m_parent.m_pageType.equals("byCustom"))
        {
          m_timestampIdx = m_result.findColumn("custom_timestamp");
          m_valueIdx = m_result.findColumn("custom_value");
        }
        else
        {
          m_timestampIdx = m_result.findColumn("rollup_timestamp");
          m_valueIdx = m_result.findColumn("value_average");
        }
      }
      catch(SQLException e)
      {
        // If a column is missing, the error is only logged. The index is left at 0, and the later
        // getTimestamp and getValue calls then fail and return null.
        m_log.error(e.getMessage(), e);
      }
    }

    /**
     * Moves to the next row.
     * @return True if there is another row, false otherwise.
     */
    @Override
    public boolean next()
    {
      boolean result = false;

      try
      {
        // A SQLException is logged, the databean closed and the error rethrown unchecked, so a
        // read error is not taken for running out of rows.
        result = m_result.next();
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
        m_parent.close();
        throw new RuntimeException(e);
      }

      return result;
    }

    /**
     * Gets the timestamp.
     * @return The timestamp.
     */
    @Override
    public Timestamp getTimestamp()
    {
      try
      {
        return m_result.getTimestamp(m_timestampIdx);
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
      }

      // Null means the read failed; the error has already been logged.
      return null;
    }
    
    
    /**
     * Gets the target name.
     * @return The target name.
     */
    @Override
    public String getTargetName()
    {
      try
      {
        // Columns read by name are looked up again on every call, unlike the timestamp and value
        // indexes, which are resolved once in the constructor.
        return m_result.getString(m_result.findColumn("target_name"));
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
      }

      return null;
    }

    /**
     * Gets the data value.
     * @return The data value.
     */
    @Override
    public String getValue()
    {
      try
      {
        return m_result.getString(m_valueIdx);
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
      }

      return null;
    }

    /**
     * Gets the maximum data value.
     * @return The maximum data value.
     */
    @Override
    public String getMaxValue()
    {
      try
      {
        // In byDay and byCustom modes this column may be missing; the failure is logged and null
        // is returned.
        return m_result.getString(m_result.findColumn("value_maximum"));
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
      }

      return null;
    }

    /**
     * Gets the minimum data value.
     * @return The minimum data value.
     */
    @Override
    public String getMinValue()
    {
      try
      {
        return m_result.getString(m_result.findColumn("value_minimum"));
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
      }

      return null;
    }
    
    /**
     * Gets the Key value.
     * @return The key value.
     */
    @Override
    public String getKey()
    {
      try
      {
        return m_result.getString(m_result.findColumn("key_value"));
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
        return null;
      }
    }

    /**
     * Gets the composite key values.
     * @return The key value components.
     */
    @Override
    public String[] getCompKey()
    {
      // num_keys from the current row tells the parent how many key components to read. When that
      // read fails, the count of 0 is passed on.
      return m_parent.getCompKey(m_result, getNumKeys());
    }
    
    /**
     * Get the number of key value components 
     * @return The number of keys
     */
    @Override
    public int getNumKeys()
    {
      try
      {
        // Returns 0 when the column cannot be read, so callers cannot tell a read failure from a
        // row with no key components.
        return m_result.getInt(m_result.findColumn("num_keys"));
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
        return 0;
      }
    }
  }
}
