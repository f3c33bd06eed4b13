package oracle.sysman.emSDK.emd.rt;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.apache.log4j.Category;

/**
 * Generic class implementing the appropriate methods of
 * a metric collector target that connects to the Enterprise Manager
 * Agent of a monitored target.
 *
 */

public class EmdTarget extends MetricCollectorTarget
{

  /**
   * Overriden to obtain a connection to the agent whose URL is the first
   * credential.
   */
  public Object getConnection(MetricCollectorThread thd) throws Exception
  {
    // The first credential is taken as the agent URL; an empty credentials array throws here.
    String[] cred = getCredentials();
    String emdUrl = cred[0];
    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
    return emdClient;
  }

  public void disconnect(MetricCollectorThread thd, boolean fatal) throws Exception
  {
    // Only drops the thread's cached connection; nothing is closed on the agent client itself.
    thd.setDedicatedConnection(null);
  }

  public boolean authenticate() throws Exception
  {
    return true;
  }

  public String getVersionString() throws Exception
  {
    return super.getVersionString();
  }

  public int getVersion() throws Exception
  {
    return super.getVersion();
  }

  /**
   * Return thread id for agent collections - "EMDCOLL".
   *
   */
  public String getDefaultThreadId()
  {
    return "EMDCOLL";
  }

  /**
   * Returns default collection interval for the agent collection thread - 15s.
   *
   */
  public int getDefaultThreadInterval()
  {
    return 15;
  }

  /**
   * Returns "oracle.sysman.emSDK.emd.rt."
   *
   */
  public String getPackagePrefix()
  {
    return "oracle.sysman.emSDK.emd.rt.";
  }

  /**
   *
   * Implementation returning cached agent metrics - may be overridden
   * for more specific application.
   */
    public MetricCached createMetric(MetricCollectorThread thread, String metricId,
                                      Object context)
  {
    MetricCached metric = new oracle.sysman.emSDK.emd.rt.EmdTargetMetric( metricId, thread );
    metric.setCacheAvailable( true );
    metric.setCacheSize( calcCacheSize( metricId, thread.getCollectionInterval() ) );
    metric.setContext( context );
    return metric;
  }

  /**
   * Returns a two-dimensional string array containing String pairs
   * detailing additional information about the collection interval/cache size
   * - user may override it for more specific properties calculation.
   */
  public String[][] getMetricDetails()
  {
    return ( String[][] )null;
  }

  /**
   * Handles collection failures: if not a warning, disconnects all threads, sets
   * collectionException to the thrown exception.
   *
   */

  public void handleCollectionException( Exception collectException )
  {
    try
    {
      // Don't disconnect if warning exception - data is still there...
      if( !( collectException instanceof MetricCollectorWarningException ) )
      {
        disconnectAll( true );
        // Communication failures are replaced by a fixed message; any other exception is stored as
        // thrown.
        if ( collectException instanceof CommException ) 
          m_collectionException = new Exception("Unable to communicate with Agent; check to ensure it is started.");
        else
          m_collectionException = collectException;
      }
    }
    catch( Exception e )
    {
      m_log.error( "ERROR in EmdTarget.handleCollectionException: " + e.toString() );
    }
  }

  /**
   * Retrieves the collection exception (non-warning).
   */

  public Exception getCollectionException()
  {
    return m_collectionException;
  }

  /**
   * Returns target time - calculated based on the time measured by the target as
   * stored in metrics.
   */

  public long getTargetTime()
  {
    // The offset is worked out once and then reused, so later clock drift between here and the
    // target is not followed.
    if( m_deltaTime == null )
    {
      MetricResult result = ( MetricResult )null;
      try
      {
        // The null thread is accepted because getConnection here never reads its argument.
        EMDClient emdClient = (EMDClient)getConnection( null );
        MetricQuery query = new MetricQuery( getTargetType(), getTargetName(), "Load" );
        result = emdClient.getMetric( query, false );
      }
      catch( Exception e )
      {
        // No result; the delta falls back to 0 below
      }
      if( result != null )
      {
        long tgtTime = result.getComputeTime();
        // Offset = local clock minus the target's compute time; a "Load" result computed at 1000
        // while the local clock reads 1500 gives a delta of 500, and later calls return now minus
        // 500.
        m_deltaTime = new Long( System.currentTimeMillis() - tgtTime );
      }
      else
      {
        // With no reachable target the offset stays 0 for good, so target time equals local time
        // from then on.
        m_deltaTime = new Long( 0 );
      }
    }
    return( System.currentTimeMillis() - m_deltaTime.longValue() );
  }
  private Long m_deltaTime = null;

  private java.lang.Exception m_collectionException = null;

  private static Category   m_log = Category.getInstance( EmdTarget.class );
}
