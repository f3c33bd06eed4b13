package oracle.sysman.emSDK.page.mtrx;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * Shared base of the databeans: holds the static source and class registries, the DB version
 * cache, and JDBC getters that record failures.
 */
public class DatabeanBase
{
  private static final Category m_log =
    Category.getInstance(DatabeanBase.class);

  // System mode constants
  public class SystemMode
  {
    public static final int MTRX_OTHER       = 0;
    public static final int MTRX_DBCONTROL   = 1;
    public static final int MTRX_GRIDCONTROL = 2;
    public static final int MTRX_SIZE        = 3;
  }

  // Time period constants
  public class TimePeriod
  {
    /**
     * Single bits so periods can be OR-ed into one mask; MTRX_ALL 0x7f is the OR of all seven.
     */
    public static final int MTRX_CURRENT = 0x1;
    public static final int MTRX_HOUR    = 0x2;
    public static final int MTRX_90MIN   = 0x4;
    public static final int MTRX_DAY     = 0x8;
    public static final int MTRX_WEEK    = 0x10;
    public static final int MTRX_MONTH   = 0x20;

    public static final int MTRX_CUSTOM  = 0x40;

    public static final int MTRX_ALL  = 0x7f;
  };


  // Query for DBVersion
  private static final String TARGET_QUERY =
    "select target_name, property_value " +
    "from mgmt_targets tar, mgmt_target_properties prop " +        
    "where tar.target_guid = prop.target_guid and " +
    "property_name = 'DBVersion' and " +
    "target_type = ?";

  // Registry mapping source types to the metric categories and metric names
  //  serviced by the databean subclass implementations of that source.

  static HashMap  m_registry = new HashMap();
  /**
   * Maps a base class name to its own map of source type to subclass name.
   */
  static HashMap  m_classRegistry = new HashMap();

  // default datasource
  static String m_defaultSourceType;

  //--------------------------------------------------------------------
  // static operation for registering a set of databeans implementations
  //   mapping represents the metrics that are serviced by the subclass
  //   The following must be specified:
  //     metric category
  //     metric name
  //     valid time periods those serviced by the subclass
  //   A null mapping registers the default source type.
  //--------------------------------------------------------------------
  public static void registerSource(String sourceType, HashMap mapping)
  {
    if (m_log.isDebugEnabled()) m_log.debug("registerSource: "+sourceType);
    if (mapping == null)
    {
      m_defaultSourceType = sourceType;
    }
    else
    {
      m_registry.put(sourceType, mapping);
    }
  }

  // Cache for saving DB Versions of the targets, so that
  // they are not required to be retrieved everytime from the 
  // Base table
  static HashMap m_targetVersions = new HashMap();
 
  /**
   * This procedure gets the versions of all the DBs of the given target
   * type and caches them for later lookups.
   */
  public static synchronized String getDBVersion(ServletContext servletContext, HttpServletRequest request, String targetType, String targetName)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet  resultSet = null;
    // Cache keys are type plus name with no separator, the same form used when filling the cache.
    String     version = (String) m_targetVersions.get(targetType+targetName);
    String     curTarget = null;

    if (m_log.isDebugEnabled()) m_log.debug("checking DB versions: type: "+targetType+" target: "+targetName);
    if (version == null)
    {
      try 
      {
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
          servletContext,
          ConnectionService.class.getName());
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = conn.prepareStatement(TARGET_QUERY);
        stmt.setString(1, targetType);
       
        resultSet = stmt.executeQuery();
        while(resultSet.next())
        {
          curTarget = resultSet.getString(1);
          version = resultSet.getString(2);

          // There could be a target with the same name for a different target type.
          // So it is safe to add one with the prefix.
          if (m_targetVersions.get(targetType+curTarget) == null) 
              m_targetVersions.put( targetType+curTarget, version);
        }
      } catch(Exception e) { 
                             // Query failures are logged as errors; the method then
                             // returns null as if no version were known.
                             m_log.error(e.getMessage(), e);
            } finally 
            {
              JDBCUtil.close(stmt, resultSet);
            }
            // Read again after loading, since the requested target is filled by the loop only if
            // its row was returned.
            version = (String) m_targetVersions.get(targetType + targetName);
    }
    return version;
  }


  //--------------------------------------------------------------------
  // static operation for selecting and qualifying the exact request type
  // this handles database version, metric category name, and metric
  // profile for all providers
  //--------------------------------------------------------------------
  public static boolean qualify(String sourceType,
                                ServletContext servletContext,
                                HttpServletRequest request,
                                String            targetType,
                                String            targetName,
                                String            metricCategory,
                                String            metricName,
                                int               duration,
                                int               mode,
                                boolean           strict)
  {
    boolean result = false;

    // Only oracle_database targets of version 10.1.0 or later can qualify;
    // any other target type is not supported.
    if (targetType.equals("oracle_database"))
    {
        // Get the version for the targetType, targetName combination
        String version = getDBVersion(servletContext, request, targetType, targetName);
        
        boolean isGTE10=false; // is greater than or equal to 10.1.0 version
        // A null or blank version counts as below 10.1.0, so the target does not qualify.
        if (version != null && version.trim().length() != 0)
            isGTE10 = ((VersionUtil.compareVersion(version,"10.1.0")!= -1));

        // call qualify with sourceType only if version is at least 10.1.0
        if (isGTE10)
        {
          result = qualify(sourceType, metricCategory, metricName, duration, mode, strict);
        }
    }

    if (m_log.isDebugEnabled()) m_log.debug("qualify: "+result);
    return result;
  }

  //--------------------------------------------------------------------
  // static operation for selecting and qualifying the exact request type
  // this handles metric category name and metric profile for all providers
  //--------------------------------------------------------------------
  public static boolean qualify(String sourceType,
                                String            metricCategory,
                                String            metricName,
                                int               duration,
                                int               mode,
                                boolean           strict)
  {
    boolean result = false;
    // Throws NullPointerException when sourceType has no registered mapping; getSourceType only
    // passes registered keys.
    HashMap sourceMap = (HashMap) m_registry.get(sourceType);
    BeanRegistryItem item = (BeanRegistryItem)
                            sourceMap.get(metricCategory + metricName);
    if ((item != null) &&
        (item.qualify(metricCategory, metricName, duration, mode, strict)))
      result = true;
    return result;
  }

  //--------------------------------------------------------------------
  // get source type based on request type
  //--------------------------------------------------------------------
  static String getSourceType(ServletContext  servletContext,
                              HttpServletRequest request,
                              String  targetType,
                              String      targetName,
                              String            metricCategory,
                              String            metricName,
                              int               duration,
                              int               mode)
  {
    // falls back to the default source type when no source qualifies
    String result = null;
    boolean strict = false;
    // Only grid control mode matches strictly; other modes allow the lenient match in
    // BeanRegistryItem.
    if (mode == SystemMode.MTRX_GRIDCONTROL)
    {
      strict = true;
    }
    // HashMap iteration order is unspecified, so when several sources qualify, which one wins is
    // not fixed.
    Iterator iter = m_registry.keySet().iterator();
    while (iter.hasNext())
    {
      String key = (String) iter.next();
      if (qualify(key, servletContext, request, targetType, targetName, metricCategory, metricName, duration, mode, strict))
      {
        result = key;
        break;
      }
    }
    // May still be null when no default source was registered.
    if (result == null)
    {
      result = m_defaultSourceType;
    }
    if (m_log.isDebugEnabled()) m_log.debug("derived datasource type ("+metricCategory+":"+metricName+":"+duration+":"+mode+"): "+result);
    return result;
  }

  //--------------------------------------------------------------------
  // calculate mode based on console mode
  //--------------------------------------------------------------------
  static public int getMode(ServletContext servletContext)
  {
    int result = SystemMode.MTRX_OTHER;
    // Never returns MTRX_OTHER: anything not embedded DB console is treated as grid control.
    if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
    {
      result = SystemMode.MTRX_DBCONTROL;
    }
    else
    {
      result = SystemMode.MTRX_GRIDCONTROL;
    }
    return result;
  }

  protected Exception m_exception = null;

  public Exception  getException()
  {
    return m_exception;
  }

  public void setException(Exception e)
  {
    m_exception = e;
  }

  /**
   * Frequently used functions for databeans populating jsp's.
   */
  public static String  doubleToString(double val)
  {
    // Fixed English locale gives a '.' decimal point and no grouping; 1234.567 becomes "1234.57"
    // and 3.0 becomes "3".
    NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
    nf.setMinimumFractionDigits(0);
    nf.setMaximumFractionDigits(2);
    nf.setGroupingUsed(false);
    String result = nf.format(val);
    return result;
  }

  public static String  doubleToString(String val)
  {
    // Throws NumberFormatException on unparsable text and NullPointerException on null.
    double num = new Double(val).doubleValue();
    return doubleToString(num);
  }

  public String getString(OracleCallableStatement stmt, int i)
    throws GetDataException
  {
    String result = null;
    try
    {
      result = stmt.getString(i);
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }
    return result;
  }

  public String getString(ResultSet rs, String col)
    throws GetDataException
  {
    String result = null;
    try
    {
      result = rs.getString(col);
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }
    return result;
  }

  public String getString(ResultSet rs, int pos)
    throws GetDataException
  {
    String result = null;
    try
    {
      result = rs.getString(pos);
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }
    return result;
  }

  public int getInt(ResultSet rs, String col)
    throws GetDataException
  {
    int result = 0;
    try
    {
      result = rs.getInt(col);
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }
    return result;
  }

  public int getInt(ResultSet rs, int pos)
    throws GetDataException
  {
    int result = 0;
    try
    {
      result = rs.getInt(pos);
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }
    return result;
  }

  public Timestamp getTimestamp(ResultSet rs)
    throws GetDataException
  {
    return getTimestamp(rs, "collection_timestamp");
  }

  public Timestamp getTimestamp(ResultSet rs, String col)
    throws GetDataException
  {
    Timestamp result = null;
    try
    {
      result = rs.getTimestamp(col);
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }
    return result;
  }

  // this assumes all values are columns, 5 max
  public String[] getCompKey(ResultSet rs, int numKeys)
  {
    int [] keyIdx = new int[5];
    // numKeys 0 means all five; values above five overrun the five-slot arrays.
    if (numKeys == 0) numKeys = 5;
    try
    {
      // All five key part columns must exist, even when fewer are read, or null is returned.
      for (int i=0; i<5; i++)
      {
        keyIdx[i] = rs.findColumn("key_part"+(i+1)+"_value");
      }
      String [] keyParts = new String[5];
      for (int i=0; i<numKeys; i++)
      {
        keyParts[i] = rs.getString(keyIdx[i]);
      }
      return keyParts;
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage(), e);
      return null;
    }
  }

  // class registry for databean subclasses
  static HashMap getRegisteredClasses(String className)
  {
    return (HashMap) m_classRegistry.get(className);
  }

  static void setRegisteredClasses(String className, HashMap set)
  {
    m_classRegistry.put(className, set);
  }

  public static void registerClass(String baseClass,
                                   String sourceType, String classPath)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Registering class: "+sourceType+" : "+classPath);
    HashMap set = getRegisteredClasses(baseClass);
    if (set == null)
    {
      set = new HashMap();
      setRegisteredClasses(baseClass, set);
    }
    set.put(sourceType, classPath);
  }

  static String getSubclass(String  baseClass,
                             ServletContext  servletContext,
                             HttpServletRequest request,
                             String      targetType,
                             String      targetName,
                             String      metricCategory,
                             String      metricName,
                             int         duration,
                             int         mode)
  {
    String subclass;
    HashMap set = getRegisteredClasses(baseClass);
    // Only logged; execution continues and the set.get below then throws NullPointerException.
    if (set == null)
    {
      m_log.error("databeans for class '"+baseClass+"' not registered");
    }
    String source = getSourceType(
                      servletContext, request,
                      targetType, targetName,
                      metricCategory, metricName,
                      duration, mode);
    subclass = (String) set.get(source);
    return subclass;
  }

  /**
   * Databean subclass constructor
   */
  protected static Object construct(String   baseClass,
                                    ServletContext  servletContext,
                                    HttpServletRequest request,
                                    String      targetName,
                                    String      targetType,
                                    String      metricCategory,
                                    String      metricName,
                                    int         duration,
                                    int         mode)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("requesting construct on: "+baseClass);
    String className = getSubclass(baseClass,
                                   servletContext, request,
                                   targetType, targetName,
                                   metricCategory, metricName,
                                   duration, mode);
    if (m_log.isDebugEnabled()) m_log.debug("attempting to construct databean class: "+className);
    Object result = null;
    try
    {
      // Needs a public no-argument constructor; a null className fails with NullPointerException,
      // which is not among the caught exceptions.
      result = Class.forName(className).newInstance();
    }
    catch (ClassNotFoundException e) { m_log.error(e.getMessage(), e); }
    catch (IllegalAccessException e) { m_log.error(e.getMessage(), e); }
    catch (InstantiationException e) { m_log.error(e.getMessage(), e); }
    // Null when the class cannot be loaded or instantiated; callers must check.
    return result;
  }
}
