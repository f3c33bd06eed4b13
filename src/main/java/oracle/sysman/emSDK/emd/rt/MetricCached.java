package oracle.sysman.emSDK.emd.rt;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

/**
 * A type of Metric used to hold cached data for a Collections Thread and a
 * set of generated UI objects used to describe the data.
 *
 */
public abstract class MetricCached extends Metric
{
  /**
   * Default constructor
   *
   */
  public MetricCached()
  {
    m_isDataValid = false;
    m_cachedResults = new Vector();
  }

  /**
   * Main constructor
   *
   * @param   metricId       the metric id
   * @param   thread         the collection thread specific to this metric
   */
  public MetricCached( String metricId, MetricCollectorThread thread )
  {
    this();
    m_metricId = metricId;
    m_collectorThread = thread;
  }


  public void setOption( HttpSession session, Object metricOption )
  {
  }

  protected synchronized Object getHistoryLock()
  {
    // Created lazily on first use; every thread receives the same lock object.
    if( m_historyLock == null )
      m_historyLock = new Object();
    return m_historyLock;
  }

  /**
   * Runs prePopulate at most once until resetPrepopulate; later calls return false even if the
   * first call succeeded.
   */
  boolean prePopulateOnce()
  {
      boolean prePopulateSuccess = false;

      if( !m_prePopulated )
      {
          prePopulateSuccess = prePopulate();
          m_prePopulated = true;
      }

      return prePopulateSuccess;
  }

  protected boolean prePopulate()
  {
      return false;
  }

  protected void resetPrepopulate()
  {
      m_prePopulated = false;
  }

  /**
   * Get the metric data from the internal data cache.
   */
  protected MetricResult getCachedData()
    throws Exception
  {
    MetricResult cachedResult = null;
    try
    {
      // Until a result has been stored this returns null and logs a warning, without throwing.
      if ( isDataValid() )
      {
        synchronized( getHistoryLock() )
        {
            cachedResult = m_lastCachedResult;
        }

        // Set the time we were last accessed
        Date accessTime = new Date();

        if( MetricCollectorThread.s_log.isDebugEnabled() )
        {
          MetricCollectorThread.s_log.debug(
            "Metric " + m_metricId + " accessed at " + accessTime );
        }

        // Reading cached data is what counts as access for the timeout check in _hasTimedOut.
        _setLastAccessTime( accessTime );
      }
    }
    catch( Exception e )
    {
      // Log exception
      MetricCollectorThread.s_log.error(
          "Metric " + m_metricId + " threw " + e.toString() + ": " + e.getMessage() );
    }

    // Warn if there is no cached result
    if( cachedResult == null )
    {
      MetricCollectorThread.s_log.warn(
          "Metric " + m_metricId + " contains no cached data!" );
    }

    return cachedResult;
  }

  protected MetricResult getMetricResultAtTime( Object context, long desiredTime )
    throws Exception
  {
    return null;
  }

  protected void setMetricResultAtTime( MetricResult metricRes, long desiredTime )
  {
  }

  /**
   * Collect the metric: query the target to update the last datapoint collected and
   * store the return in the internal cache.
   */
  protected void collectCachedData( Date collectDate ) throws Exception
  {
    getData( collectDate, getContext() );
  }


  /**
   * Queries target and returns metric data for this metric.  Specified context
   * contains all information necessary to query the target.
   *
   * @throws Exception  to be handled by caller
   */
  protected abstract MetricResult getData( Date collectDate,
                                           Object clientContext ) throws Exception;


  /**
   * Called by a collection thread when it is suspending. By default this
   * implementation does nothing; subclasses may override it to free
   * resources.
   */
  public void suspending()
  {
  }

  public Date getLastAccessTime()
  {
      return m_lastAccessTime[ 0 ];
  }

  protected void _setLastAccessTime( Date accessTime )
  {
      m_lastAccessTime[ 0 ] = accessTime;
  }

  protected void _shareAccessTime( MetricCached anotherMetric )
  {
      // The two metrics then share one array, so an access through either one resets the timeout
      // for both.
      m_lastAccessTime = anotherMetric.m_lastAccessTime;
  }

  public void shareLastAccessTime( Date[] lastAccessArray )
  {
      m_lastAccessTime = lastAccessArray;
  }

  protected boolean _wasRequested()
  {
      return( getLastAccessTime() != null );
  }

  protected boolean _hasTimedOut()
  {
    boolean timedOut = false;

    // A timeout of zero or less turns off timing out.
    if( m_timeout > 0 )
    {
      Date accessTime = getLastAccessTime();
      if ( accessTime != null )
      {
        if( MetricCollectorThread.s_log.isDebugEnabled() )
        {
          MetricCollectorThread.s_log.debug(
              "Metric " + m_metricId + " checked for timeout - last access time: " + accessTime );
        }

        // Timed out when the last access is older than now minus the timeout; with the default of
        // 600 seconds, an access 601 seconds ago counts as timed out.
        timedOut = new Date(
          (new Date()).getTime() - ( m_timeout * 1000L ) ).after( accessTime );
      }
    }

    return timedOut;
  }

  public int getTimeout()
  {
    return m_timeout;
  }

  public void setTimeout( int timeout )
  {
    m_timeout = timeout;
  }

  /**
   * Stores a MetricResult to the cache.
   *
   * @param result  the result from a metric query
   */
  public void setMetricResult( MetricResult result )
  {
      Date collectTime =
          ( Date )getCollectorThread().getThreadState( "COLLECT_TIME" );
      // A collect time set on the thread wins over the target clock, so every metric of one pass
      // gets the same compute time.
      if( collectTime != null )
      {
        result.setComputeTime( collectTime.getTime() );
      }
      else
      {
          MetricCollectorTarget target = getCollectorThread().getTarget();
          result.setComputeTime( target.getTargetTime() );
      }

    synchronized( getHistoryLock() )
    {
      if ( isCacheAvailable() )
      {
          m_lastCachedResult = result;
          if ( !getCollectorThread().getTarget().isHistoricalCollector() )
          {
              m_cachedResults.addElement( result );
              
              // With a duration set, trimming is by age and the cache size is ignored; otherwise
              // only the count is capped.
              if (m_cacheDuration != NO_CACHE_DURATION)
              {
                long currTime = result.getComputeTime();
                int size = m_cachedResults.size();
                MetricResult res = (MetricResult) m_cachedResults.elementAt(0);
                // Duration is in minutes; with 5, results more than 300000 ms older than the
                // newest are dropped from the front, keeping the oldest one still inside the
                // window.
                if (( currTime - res.getComputeTime()) > m_cacheDuration * 60 * 1000)
                {
                    int i = 0;
                    for(; i < size; i++)
                    {
                      res = (MetricResult) m_cachedResults.elementAt(i);
                      if (currTime - res.getComputeTime() <= m_cacheDuration * 60 * 1000)
                        break;
                    }
                 
                    if (i < size)
                      m_cachedResults.subList(0, i).clear();
                }
              }
              else
              {
                // Removes at most one element per call, so the list shrinks back to the cap only
                // over several stores after the size is lowered.
                if (m_cachedResults.size() > m_cacheSize)
                    m_cachedResults.removeElementAt(0);
              }
  
          }
      }
      // Set even when caching is off, so getCachedData still returns the last result only if
      // caching was on when it was stored.
      m_isDataValid = true;
    }
  }



  public void setCacheDuration( int duration )
  {
    m_cacheDuration = duration;
  }


  public void setCacheSize( int size )
  {
    m_cacheSize = size;
  }


  public int getCacheSize()
  {
    return m_cacheSize;
  }


  public Vector getMetricHistory()
  {
    Vector result = m_readOnlyCachedResults;
    long threadTimestamp = m_collectorThread.getCollectionTimestamp();
    if ( m_lastCollectionTimestamp != threadTimestamp )
    {
    }

    // Results with a compute time after this cut-off are left out
    long crTimestamp = threadTimestamp +
      m_collectorThread.getCollectionInterval() * 1000;

    // Works on a copy so callers get a Vector that later collections do not change.
    Vector tmpVector = new Vector( m_cachedResults );

    for( int i = tmpVector.size() - 1; i >= 0; i-- )
    {
      MetricResult res = (MetricResult)tmpVector.elementAt( i );
      if( res.getComputeTime() > crTimestamp )
      {
        tmpVector.removeElementAt( i );
      }
    }

    m_readOnlyCachedResults = tmpVector;
    m_lastCollectionTimestamp = threadTimestamp;

    return m_readOnlyCachedResults;
  }


  protected void setMetricHistory( Vector history )
  {
      if( history == null || history.size() == 0 )
          return;
      synchronized( getHistoryLock() )
      {
          // Only fills free slots up to the cache size; a full or larger cache leaves the history
          // untouched.
          int needRows = ( m_cacheSize - m_cachedResults.size() );
          if ( needRows <= 0 )
              return;

          // Keeps the newest entries of the history; with 3 free slots and 5 rows, rows 2 to 4 are
          // taken and put ahead of the current results.
          int start = ( needRows < history.size() ?
                                  ( history.size() - needRows ) : 0 );

          Vector tmp = m_cachedResults;
          m_cachedResults = new Vector();
          for( int i = start; i < history.size(); i++ )
          {
              m_cachedResults.addElement( history.elementAt( i ) );
          }

          if( tmp != null )
          {
              for( int i = 0; i < tmp.size(); i++ )
              {
                  m_cachedResults.addElement( tmp.elementAt( i ) );
              }
          }
      }
  }

  protected void reset()
  {
    m_isDataValid = false;
    m_lastCachedResult = null;
    synchronized( getHistoryLock() )
    {
      m_cachedResults.clear();
    }
  }


  boolean isDataValid()
  {
    return m_isDataValid;
  }


  public void setMetricId( String metricId )
  {
    m_metricId = metricId;
  }


  public String getMetricId()
  {
    return m_metricId;
  }


  public void setCollectorThread( MetricCollectorThread thread )
  {
    m_collectorThread = thread;
  }


  public MetricCollectorThread getCollectorThread()
  {
    return m_collectorThread;
  }


  public void setContext( Object context )
  {
    m_context = context;
  }


  public Object getContext()
  {
    return m_context;
  }


  /**
   * Convenience method that creates a ValueRow with the correct number of
   * cells and adds it to the given MetricResult.
   *
   * @return the newly created ValueRow (which has been added to the MetricResult
   *   passed in)
   */
  public ValueRow addValueRow(MetricResult result)
  {
      return result.addValueRow(result.getTypeHdr().getColTypes().size());
  }


  /**
   * Lets this metric enable use of the Cache.  By default this is set to
   * false.
   */
  public void setCacheAvailable( boolean available )
  {
    m_useFromCache = available;
  }


  public boolean isCacheAvailable()
  {
      return m_useFromCache;
  }


  public static String getFormattedValue( MetricResult result,
                                          ValueRow row,
                                          String colName )
  {
      return getFormattedValue( result.getTypeHdr(), row, colName );
  }




  public static String getFormattedValue( TypeHeader header,
                                          ValueRow row,
                                          String colName )
  {
      String value = null;

      if ( header != null )
      {
          int colPos = -1;
          colPos = header.getColTypePos( colName );
          if ( colPos >= 0 )
          {
              value = row.getValue( colPos );

              // Missing or empty values show as "0".
              if ( value == null || value.length() == 0 )
              {
                  value = "0";
              }

              ColType colType = (ColType)header.getColTypes().elementAt( colPos );
              int precision = DEFAULT_PRECISION;

              // Only MetricColType columns are formatted; other columns return the raw string.
              if ( colType != null && colType instanceof MetricColType )
              {
                  MetricColType metColType = ( MetricColType )colType;
                  precision = metColType.getPrecision();

                  NumberFormat formatter = getFormatter( precision );

                  try
                  {
                      // If parsing or formatting fails, the unformatted value from above is
                      // returned.
                      float numValue = row.getNumValue( colPos );    // This can throw a parse exception
                      String formVal = null;
                      if ( numValue == 0.0f )
                      {
                          formVal = formatter.format( 0 );
                      }
                      else
                      {
                          formVal = formatter.format( numValue );   // This can throw an illegal arg exception
                      }

                      value = formVal;  // If we got the formatted value without error...save it
                  }
                  catch( Exception e )
                  {
                      // Just ignore as value is already correctly setup...
                  }
              }
          }
      }

      return value;
  }

  private static NumberFormat getFormatter( int precision )
  {
      // Formatters are cached per precision in a shared table without locking; each caller gets
      // its own copy, as NumberFormat instances are not safe to share between threads.
      if( s_formatters == null )
      {
          s_formatters = new Hashtable();
      }

      NumberFormat formatter =
          ( NumberFormat )s_formatters.get( new Integer( precision ) );
      if( formatter == null )
      {
          // Fixed fraction digits; with precision 2, a value of 1234.5 formats as 1,234.50 in the
          // default locale.
          formatter = NumberFormat.getInstance();
          formatter.setMaximumFractionDigits( precision );
          formatter.setMinimumFractionDigits( precision );
          formatter.setMinimumIntegerDigits( 1 );
          formatter.setGroupingUsed( true );

          s_formatters.put( new Integer( precision ), formatter );
      }

      return ( NumberFormat )formatter.clone();
  }

  public static final int DEFAULT_PRECISION = 2;

  private static Hashtable s_formatters;
  private boolean m_prePopulated = false;
  private Vector             m_cachedResults;
  private Vector             m_readOnlyCachedResults;
  private boolean            m_isDataValid;
  private MetricResult       m_lastCachedResult;
  private Object             m_context;
  private Object             m_historyLock;
  private boolean            m_useFromCache = false;
  private int                m_cacheSize = 0;
  private int                m_cacheDuration = NO_CACHE_DURATION;
  private Date[]             m_lastAccessTime = { new Date() };
  private int                m_timeout = 600;
    private long               m_lastCollectionTimestamp;
  private MetricCollectorThread m_collectorThread;
  private String                m_metricId;

  //No caching.
  private static int NO_CACHE_DURATION = -1;
  
  // Default timeout of 10 minutes.
  private static final int DEFAULT_TIMEOUT_SEC = 600;
}
