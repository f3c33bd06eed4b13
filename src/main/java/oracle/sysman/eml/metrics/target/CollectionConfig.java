/*
 * Holds one metric's collection settings and turns them into database STRUCTs for a monitoring
 * collection. The settings cover the metric's identity and label, enable and store flags, upload
 * frequency, a schedule, flags from the metric's type dictionary entry, and string properties and
 * credential records keyed by name. The constructor sets every scalar and starts both maps empty;
 * callers fill properties and credentials with the set methods and then call toStruct. toStruct
 * builds the schedule STRUCT, picks the collection name, and wraps one or more metric STRUCTs from
 * createMetricStruct into an MGMT_MNTR_COLLECTION.
 */
package oracle.sysman.eml.metrics.target;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CollectionConfig
{
  private String m_metricGuid;
  private String m_metricName; // dictionary entry name
  private String m_metricLabel;
  private String m_metricLabelNLSID;
  private int    m_metricType;
  private String m_collName;   // collection entry name
  private int    m_isEnabled;
  private String m_scheduleEx;
  private int    m_storeMetric;
  private int    m_uploadFrequency;
  private int    m_frequencyCode;
  private Timestamp  m_startTime;
  private Timestamp  m_endTime;
  private int    m_executionHours;
  private int    m_executionMinutes;
  private int    m_interval;
  /**
   * Month and day lists may be null; toStruct converts each element to BigDecimal and passes a
   * null list through unchanged.
   */
  private int[]  m_months;
  private int[]  m_days;

  // properties from metric target type dictionary entry 
  private int    m_isRequired;
  /**
   * Of these dictionary flags only m_isTransposed affects output, since toStruct writes it and
   * uses it to choose the collection name; none of them has a setter, so they keep their
   * constructed values.
   */
  private int    m_isRepository;
  private int    m_isTransposed;
  private int    m_hasPush;
  private int    m_hasPull;
  private int    m_remote;
  private int    m_nonThresholdedAlerts;

  // CollectionProperty records
  private Map    m_propertyMap;

  // CredRecord records
  private Map    m_credRecordMap;

  /**
   * Both maps start empty, so a new config produces empty property and credential arrays until
   * setProperty or setCredRecord is called; the month and day arrays are stored by reference.
   */
  public CollectionConfig( String metricGuid,
                           String metricName,
                           String metricLabel,
                           String metricLabelNLSID,
                           int    metricType,
                           String collName,
                           int    isEnabled,
                           String scheduleEx,
                           int    storeMetric,
                           int    uploadFrequency,
                           int    frequencyCode,
                           Timestamp  startTime,
                           Timestamp  endTime,
                           int    executionHours,
                           int    executionMinutes,
                           int    interval,
                           int[]  months,
                           int[]  days,
                           int    isRequired,
                           int    isRepository,
                           int    isTransposed,
                           int    hasPush,
                           int    hasPull,
                           int    remote,
                           int    nonThresholdedAlerts )
  {
    m_metricGuid = metricGuid;
    m_metricName = metricName;
    m_metricLabel = metricLabel;
    m_metricLabelNLSID = metricLabelNLSID;
    m_metricType = metricType;
    m_collName = collName;
    m_isEnabled = isEnabled;
    m_scheduleEx = scheduleEx;
    m_storeMetric = storeMetric;
    m_uploadFrequency = uploadFrequency;
    m_frequencyCode = frequencyCode;
    m_startTime = startTime;
    m_endTime = endTime;
    m_executionHours = executionHours;
    m_executionMinutes = executionMinutes;
    m_interval = interval;
    m_months = months;
    m_days = days;
    m_isRequired = isRequired;
    m_isRepository = isRepository;
    m_isTransposed = isTransposed;
    m_hasPush = hasPush;
    m_hasPull = hasPull; 
    m_remote = remote;
    m_nonThresholdedAlerts = nonThresholdedAlerts;
    m_propertyMap = new HashMap();
    m_credRecordMap = new HashMap();
  }

  public String getMetricGuid()
  {
    return m_metricGuid ;
  }

  public String getMetricName()
  {
    return m_metricName ;
  }

  public String getMetricLabel()
  {
    return m_metricLabel ;
  }

  public String getMetricLabelNLSID()
  {
    return m_metricLabelNLSID ;
  }

  public int   getMetricType()
  {
    return m_metricType ;
  }

  public String getCollName()
  {
    return m_collName ;
  }

  public int   getIsEnabled()
  {
    return m_isEnabled ;
  }

  public void  setIsEnabled( int isEnabled )
  {
    m_isEnabled = isEnabled;
  }

  public String getScheduleEx()
  {
    return m_scheduleEx ;
  }

  public void  setScheduleEx( String scheduleEx )
  {
    m_scheduleEx = scheduleEx ;
  }

  public int   getStoreMetric()
  {
    return m_storeMetric ;
  }

  public void  setStoreMetric( int storeMetric )
  {
    m_storeMetric = storeMetric ;
  }

  public int   getUploadFrequency()
  {
    return m_uploadFrequency ;
  }

  public void  setUploadFrequency( int uploadFrequency )
  {
    m_uploadFrequency = uploadFrequency ;
  }

  public int   getFrequencyCode()
  {
    return m_frequencyCode ;
  }

  public void  setFrequencyCode( int frequencyCode )
  {
    m_frequencyCode = frequencyCode ;
  }

  public Timestamp  getStartTime()
  {
    return m_startTime ;
  }

  public void  setStartTime( Timestamp startTime )
  {
    m_startTime = startTime ;
  }

  public Timestamp  getEndTime()
  {
    return m_endTime ;
  }

  public void  setEndTime( Timestamp endTime )
  {
    m_endTime = endTime ;
  }

  public int   getExecutionHours()
  {
    return m_executionHours ;
  }

  public void  setExecutionHours( int executionHours )
  {
    m_executionHours = executionHours ;
  }

  public int   getExecutionMinutes()
  {
    return m_executionMinutes ;
  }

  public void  setExecutionMinutes( int executionMinutes )
  {
    m_executionMinutes = executionMinutes ;
  }

  public int   getInterval()
  {
    return m_interval ;
  }

  public void  setInterval( int interval )
  {
    m_interval = interval ;
  }

  public int[]  getMonths()
  {
    return m_months ;
  }

  public void  setMonths( int[] months )
  {
    m_months = months ;
  }

  public int[]  getDays()
  {
    return m_days ;
  }

  public void  setDays( int[] days )
  {
    m_days = days ;
  }

  public int   getIsRequired()
  {
    return m_isRequired ;
  }

  public int   getIsRepository()
  {
    return m_isRepository ;
  }

  public int   getIsTransposed()
  {
    return m_isTransposed ;
  }

  public int   getHasPush()
  {
    return m_hasPush ;
  }

  public int   getHasPull()
  {
    return m_hasPull ;
  }

  public int   getRemote()
  {
    return m_remote ;
  }

  public int   getNonThresholdedAlerts()
  {
    return m_nonThresholdedAlerts ;
  }

  /**
   * Returns null when the name was never set or has been removed.
   */
  public String getProperty( String propertyName )
  {
    return (String)m_propertyMap.get( propertyName );
  }

  public void   setProperty( String propertyName, String propertyValue )
  {
    m_propertyMap.put( propertyName, propertyValue );
  }

  public void   removeProperty( String propertyName )
  {
    m_propertyMap.remove( propertyName );
  }

  /**
   * Returns the live map, so entries changed through it are seen by the next createMetricStruct
   * call.
   */
  public Map    getPropertyMap()
  {
    return m_propertyMap;
  }

  public CredRecord getCredRecord( String credSetName )
  {
    return (CredRecord)m_credRecordMap.get( credSetName );
  }

  public void   setCredRecord( String credSetName, CredRecord credRecord )
  {
    m_credRecordMap.put( credSetName, credRecord );
  }

  public void   removeCredRecord( String credSetName )
  {
    m_credRecordMap.remove( credSetName );
  }

  public Map    getCredRecordMap()
  {
    return m_credRecordMap;
  }

  /**
   * Builds an MGMT_COLL_METRIC STRUCT from three positional attributes: the dictionary metric
   * name, an MGMT_COLL_PROP_ARRAY of name/value pairs, and an MGMT_CRED_ARRAY built from each
   * credential record's own toSTRUCT; the connection is needed because each STRUCT and ARRAY is
   * created against its database type.
   */
  public STRUCT createMetricStruct( Connection conn ) throws SQLException
  {
    Object[] propArray, credArray, metric;
    Vector   propVec, credVec;
    Iterator iter;

    metric = new Object[3];

    // add the name of the metric
    metric[0] = m_metricName;

    // add the properties
    propVec = new Vector();
    // HashMap iteration order is unspecified, so the order of properties inside the array can
    // differ between runs.
    iter = m_propertyMap.entrySet().iterator();
    while ( iter.hasNext() )
    {
      Object[] prop = new Object[2];
      Map.Entry entry = (Map.Entry)iter.next();

      // These casts throw ClassCastException if a non-String key or value was put into the map
      // through getPropertyMap.
      prop[0] = (String)entry.getKey();
      prop[1] = (String)entry.getValue();

      STRUCT struct = JDBCUtil.getStruct( conn, "MGMT_COLL_PROP", prop );
      propVec.addElement( struct );
    }
    // An empty map still yields a zero-length array rather than null, as does the credential loop
    // below, so the metric always carries both arrays.
    propArray = new STRUCT[propVec.size()];
    propVec.toArray( propArray );
    metric[1] = JDBCUtil.getArray( conn, "MGMT_COLL_PROP_ARRAY", propArray );

    // walk the Map of CredRecords and add them too
    credVec = new Vector();
    iter = m_credRecordMap.entrySet().iterator();

    while ( iter.hasNext() )
    {
      Map.Entry entry = (Map.Entry)iter.next();
      // Only the values are used; the credential set name key is not written into the STRUCT.
      CredRecord credRecord = (CredRecord)entry.getValue();

      STRUCT struct = credRecord.toSTRUCT( conn );
      credVec.addElement( struct );
    }
    credArray = new STRUCT[credVec.size()];
    credVec.toArray( credArray );
    metric[2] = JDBCUtil.getArray( conn, "MGMT_CRED_ARRAY", credArray );

    return JDBCUtil.getStruct( conn, "MGMT_COLL_METRIC", metric );
  }

  /**
   * Builds a collection that holds just this metric by wrapping its metric STRUCT in a one-element
   * array.
   */
  public STRUCT toStruct( Connection conn, int theContext ) throws SQLException
  {
    STRUCT[] metricArray = new STRUCT[1];
    metricArray[0] = createMetricStruct( conn );

    return toStruct( conn, theContext, metricArray );
  }

  // create and return a STRUCT of type MGMT_MNTR_COLLECTION
  public STRUCT toStruct( Connection conn, int theContext, STRUCT[] metricArray ) throws SQLException
  {
    String   collName;
    Object[] obj, scheduleObj;
    STRUCT   scheduleStruct;
    BigDecimal[] months = null;
    BigDecimal[] days = null;

    // A null month list stays null and is handed to getArray as is; otherwise each int is boxed as
    // a BigDecimal, so {1, 7} becomes BigDecimal 1 and 7.
    if ( m_months != null )
    {
      months = new BigDecimal[m_months.length];
      for ( int i = 0; i < m_months.length; i++ )
      {
        months[i] = new BigDecimal( m_months[i] );
      }
    }
    if ( m_days != null )
    {
      days = new BigDecimal[m_days.length];
      for ( int i = 0; i < m_days.length; i++ )
      {
        days[i] = new BigDecimal( m_days[i] );
      }
    }

    // Attributes are positional and follow the MGMT_COLL_SCHEDULE_OBJ order: frequency code,
    // start, end, hours, minutes, interval, months, days.
    scheduleObj = new Object[8];
    scheduleObj[0] = new Integer( m_frequencyCode );
    scheduleObj[1] = m_startTime;
    scheduleObj[2] = m_endTime;
    scheduleObj[3] = new Integer( m_executionHours );
    scheduleObj[4] = new Integer( m_executionMinutes );
    scheduleObj[5] = new Integer( m_interval );
    scheduleObj[6] = JDBCUtil.getArray( conn, "MGMT_INTEGER_ARRAY", months );
    scheduleObj[7] = JDBCUtil.getArray( conn, "MGMT_INTEGER_ARRAY", days );
    scheduleStruct = JDBCUtil.getStruct( conn, "MGMT_COLL_SCHEDULE_OBJ", scheduleObj );

    // Only context 1 with a non-transposed metric uses the metric name: context 1 with
    // m_isTransposed 0 gives m_metricName, while context 1 with m_isTransposed 1, or any other
    // context, gives m_collName.
    if ( theContext == 1 && m_isTransposed == 0 )
    {
      collName = m_metricName;
    }
    else
    {
      collName = m_collName;
    }
    // Positional attributes of MGMT_MNTR_COLLECTION; metricArray supplies every metric in the
    // collection, so a caller may pass several metric STRUCTs here while this object supplies the
    // shared name, flags and schedule.
    obj = new Object[8];
    obj[0] = collName;
    obj[1] = new Integer( m_isEnabled );
    obj[2] = new Integer( m_isTransposed );
    obj[3] = new Integer( m_storeMetric );
    obj[4] = new Integer( m_uploadFrequency );
    obj[5] = m_scheduleEx;
    obj[6] = scheduleStruct;
    obj[7] = JDBCUtil.getArray( conn, "MGMT_COLL_METRIC_ARRAY", metricArray );

    return JDBCUtil.getStruct( conn, "MGMT_MNTR_COLLECTION", obj );
  }
}
