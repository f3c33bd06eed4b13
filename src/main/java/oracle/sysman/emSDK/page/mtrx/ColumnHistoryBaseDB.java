/*
 * Fetches history and threshold data for one metric column of one target by calling a repository
 * PL/SQL procedure, and exposes the returned cursors through small reader classes. After construct
 * instantiates a registered subclass, the caller runs init to store the request parameters and get
 * the connection service, then populate to execute the call and open the threshold, composite-key
 * and target-info readers. Each reader's next advances its cursor and caches that row's columns
 * for its getters. close releases the readers first, then the connection and statement. Subclasses
 * supply getKeyData for per-key values.
 */
package oracle.sysman.emSDK.page.mtrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class ColumnHistoryBaseDB extends DatabeanBase
{
  private static final Category m_log =
    Category.getInstance(ColumnHistoryBaseDB.class);

  protected String m_targetType;
  protected String m_targetName;
  ConnectionService m_connSrv;
  ResultSet         m_result;
  HttpServletRequest m_request;
  String            m_metricName;
  String            m_metricColumn;
  String            m_pageType;
  int               m_timePeriod;
  OracleConnection  m_conn = null;
  protected OracleCallableStatement m_stmt = null;
  /**
   * Filled from the procedure's numeric OUT parameters 6 and 7 by populate; both stay 0 until it
   * succeeds.
   */
  int               m_hasPriv;
  int               m_stateful;

  ResultSet         m_compKeyInfo = null;

  ThresholdData     m_thresholdData = null;
  CompKeyData       m_compKeyData = null;
  TargetInfo        m_targetInfo = null;
  String []         m_compKey;

  public String getMetricName()
  {
    return m_metricName;
  }
  public String getMetricColumn()
  {
    return m_metricColumn;
  }  
  public String getTargetName()
  {
    return m_targetName;
  }  
  public String getTargetType()
  {
    return m_targetType;
  }  
  

  public abstract class KeyData
  {
    public abstract boolean next() throws GetDataException;

    public abstract void setStringType();

    public abstract String getKeyValue();

    public abstract String getAvgValue();

    public abstract String getMinValue();

    public abstract String getMaxValue();

    public abstract String getCurVal();

    public abstract String getSeverity();

    public abstract String getSeverityGuid();

    public abstract Timestamp getLastCollectionTime();

    public abstract Timestamp getLastAlertTime();

    public abstract void close();
  }

  /**
   * Reader over OUT cursor 10, so it can only be built after populate has executed the statement.
   */
  public class ThresholdData
  {
    ColumnHistoryBaseDB  m_parent;
    ResultSet            m_thresholdData;
    String               m_keyValue;
    String               m_warningThreshold;
    String               m_criticalThreshold;

    public ThresholdData(ColumnHistoryBaseDB parent) throws GetDataException
    {
      try
      {
        m_parent = parent;
        m_thresholdData = m_parent.getStmt().getCursor(10);
      }
      catch(SQLException e)
      {
        // setException here is the enclosing databean's, so the failure is recorded on the outer
        // object before being rethrown.
        setException(e);
        throw new GetDataException(e);
      }
    }

    public boolean next() throws GetDataException
    {
      boolean result = false;

      try
      {
        result = m_thresholdData.next();
        // Columns are cached only when a row exists; after the last row the getters keep returning
        // the previous row's values.
        if(result)
        {
          m_keyValue = getString(m_thresholdData, "key_value");
          m_warningThreshold = getString(m_thresholdData, "warning_threshold");
          m_criticalThreshold = getString(m_thresholdData, "critical_threshold");
        }
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
      return result;
    }

    public String getKeyValue()
    {
      return m_keyValue;
    }

    public String getWarningThreshold()
    {
      return m_warningThreshold;
    }

    public String getCriticalThreshold()
    {
      return m_criticalThreshold;
    }

    public void close()
    {
      JDBCUtil.close(m_thresholdData);
    }
  }

  /**
   * Reader over OUT cursor 8; each row gives a composite_key string and its separate key parts.
   */
  public class CompKeyData
  {
    ColumnHistoryBaseDB  m_parent;
    ResultSet            m_compKeyInfo;
    String[] m_compKey;
    String               m_compKeyValue;

    public CompKeyData(ColumnHistoryBaseDB parent) throws GetDataException
    {
      try
      {
        m_parent = parent;
        m_compKeyInfo = m_parent.getStmt().getCursor(8);
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    public boolean next() throws GetDataException
    {
      boolean result = false;

      try
      {
        result = m_compKeyInfo.next();
        if(result)
        {
          m_compKeyValue = getString(m_compKeyInfo, "composite_key");
          // numKeys 0 makes getCompKey read all five key_part columns, key_part1_value through
          // key_part5_value; it logs and returns null if any of those columns is missing.
          m_compKey = m_parent.getCompKey(m_compKeyInfo, 0);
        }
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
      return result;
    }

    public String getCompKeyValue()
    {
      return m_compKeyValue;
    }

    public String[] getCompKey()
    {
      return m_compKey;
    }

    public void close()
    {
      JDBCUtil.close(m_compKeyInfo);
    }
  }

  /**
   * Reader over OUT cursor 11, holding the target's load timestamp, last load time and timezone
   * region.
   */
  public class TargetInfo
  {
    ColumnHistoryBaseDB  m_parent;
    ResultSet            m_targetInfo;
    Timestamp            m_targetLoadTime = null;
    Timestamp            m_lastDataCollectedTime = null; 
    String               m_timezoneRegion = null; 

    public TargetInfo(ColumnHistoryBaseDB parent) throws GetDataException
    {
      try
      {
        m_parent = parent;
        m_targetInfo = m_parent.m_stmt.getCursor(11);
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    public boolean next() throws GetDataException
    {
      boolean result = false;

      try
      {
        result = m_targetInfo.next();
        if(result)
        {
          m_targetLoadTime = getTimestamp(m_targetInfo, "load_timestamp");
          m_lastDataCollectedTime = getTimestamp(m_targetInfo, "last_load_time");
          m_timezoneRegion = getString(m_targetInfo, "timezone_region");
        }
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
      return result;
    }

    public long getTargetLoadTime()
    {
      // A null timestamp, from no row read yet or an SQL NULL, falls back to the current time in
      // epoch milliseconds; getLastDataCollectedTime below does the same.
      if (m_targetLoadTime != null)
        return m_targetLoadTime.getTime();  
      else
        return (new Date()).getTime();
    }

    public long getLastDataCollectedTime()
    {
      if (m_lastDataCollectedTime != null)
        return m_lastDataCollectedTime.getTime();  
      else
        return (new Date()).getTime();
    }

    public String getTimezoneRegion()
    {
      return m_timezoneRegion;
    }

    public void close()
    {
      JDBCUtil.close(m_targetInfo);
    }
  }

  
  public abstract KeyData getKeyData() throws GetDataException;

  
  public static Object construct(ServletContext  servletContext,
                                 HttpServletRequest request,
                                 String      targetName,
                                 String      targetType,
                                 String      metricCategory,
                                 String      metricName,
                                 int         duration,
                                 int         mode)
  {
    // The mode decides strictness in source selection, since only grid control matches strictly;
    // returns null, after logging, when the selected class can't be loaded or instantiated.
    return DatabeanBase.construct("oracle.sysman.emSDK.page.mtrx.ColumnHistoryBaseDB",
                                  servletContext, request,
                                  targetName, targetType,
                                  metricCategory, metricName,
                                  duration, mode);
  }

  /**
   * static operation for registering subclasses
   */
  public static void registerClass(String sourceType, String classPath)
  {
    // Keyed by this class's name, so construct above finds only classes registered through this
    // method.
    DatabeanBase.registerClass("oracle.sysman.emSDK.page.mtrx.ColumnHistoryBaseDB",
                               sourceType, classPath);
  }

  public void init(ServletContext  servletContext,
                   HttpServletRequest request,
                   String      targetName,
                   String      targetType,
                   String      metricName,
                   String      metricColumn,
                   String      pageType,
                   int         timePeriod)
  {
    // Only the connection service is looked up here; the connection itself is opened in populate.
    m_connSrv = (ConnectionService)
      ServiceUtil.getService(
         servletContext,
         ConnectionService.class.getName());

    m_request  = request;
    m_targetType   = targetType;
    m_targetName   = targetName;
    m_metricName   = metricName;
    m_metricColumn = metricColumn;
    m_pageType     = pageType;
    m_timePeriod   = timePeriod;
  }


  public boolean populate() throws GetDataException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Populating databean from EM REPOS");

    boolean bSucc = false;
    // Eleven placeholders: 1 to 5 are inputs (target name, type, metric, column, page type), 6 and
    // 7 numeric outputs, and 8 to 11 ref cursors.
    String query  =  "begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?,?); end;";

    try
    {
      // The connection and statement stay in fields because the cursors read from them must remain
      // usable until close.
      m_conn =
        (OracleConnection) m_connSrv.getConnection(
           m_request);
      m_stmt = (OracleCallableStatement) m_conn.prepareCall(query);
      m_stmt.clearParameters();

      m_stmt.setString(1, m_targetName);
      m_stmt.setString(2, m_targetType);
      m_stmt.setString(3, m_metricName);
      m_stmt.setString(4, m_metricColumn);

      m_stmt.setString(5, m_pageType);
      // OUT parameters must be registered before execute so their values and cursors can be
      // fetched afterwards.
      m_stmt.registerOutParameter(6, OracleTypes.NUMBER);
      m_stmt.registerOutParameter(7, OracleTypes.NUMBER);
      m_stmt.registerOutParameter(8, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(9, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(10, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(11, OracleTypes.CURSOR);

      m_stmt.execute();

      // getInt yields 0 when the NUMBER output is SQL NULL.
      m_hasPriv = m_stmt.getInt(6);
      m_stateful = m_stmt.getInt(7);
      // Readers are assigned one at a time; if a later one throws, the earlier ones stay set, so
      // close still releases them.
      m_thresholdData   = new ThresholdData(this);
      m_compKeyData     = new CompKeyData(this);
      m_targetInfo  = new TargetInfo(this);
      bSucc = true;
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }

    // Only true is ever returned; any failure surfaces as GetDataException instead.
    return bSucc;
  }


  public OracleCallableStatement getStmt()
  {
    return m_stmt;
  }

  public int hasPrivilege()
  {
    return m_hasPriv;
  }

  public int getStateful()
  {
    return m_stateful;
  }


  public ThresholdData getThresholdData()
  {
    return m_thresholdData;
  }

  public CompKeyData getCompKeyData()
  {
    return m_compKeyData;
  }

  public TargetInfo getTargetData()
  {
    return m_targetInfo;
  }
  public void close()
  {
    // The null checks let close run when populate never ran or failed partway; readers are closed
    // before the connection and statement that produced their cursors.
    if(m_thresholdData != null)
    {
      m_thresholdData.close();
    }
    if(m_compKeyData != null)
    {
      m_compKeyData.close();
    }
    if(m_targetInfo != null)
    {
      m_targetInfo.close();
    }
    JDBCUtil.close(m_conn, m_stmt);
  }

}
