/*
 * Fetches one metric's rows from the agent over the collection thread's dedicated connection. When
 * the thread holds more than one metric, the first of them to run for a given collect date queries
 * all of them in one batched call. That call stores every result in thread state under
 * "BATCH_RESULTS", keyed by metric object, and the other metrics then read their result from
 * there. "COLLECT_DATE" and the per-metric "CACHED_<id>" flags are the other thread state that
 * every metric of the thread shares. Each result then gets its header rewritten by setResultHeader
 * and is stored through setMetricResult.
 */
package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

public class EmdTargetMetric extends MetricCached
{
  public EmdTargetMetric(String metricId, MetricCollectorThread thd)
  {
    super(metricId, thd);
  }

  /**
   * Gets the metric data from the agent, batching the queries of all
   * metrics of the collection thread.
   * @param collectDate date of collection
   */
  protected MetricResult getData(Date collectDate, Object clientContext)
      throws Exception
  {
    MetricCollectorThread thd = getCollectorThread();

    Date savedCollectDate = ( Date )thd.getThreadState( "COLLECT_DATE" );

    Vector metricQueries = null;
    EmdTargetMetric[] EmdTargetMetrics = null;

    if( thd.isAlive() )
    {
      // A matching date means another metric of this thread already ran the batch for this
      // collection, so no agent call is made here.
      if( savedCollectDate != null && savedCollectDate.equals( collectDate ) )
      {
        Hashtable batchResults = ( Hashtable )thd.getThreadState( "BATCH_RESULTS" );
        MetricResult result = ( MetricResult )batchResults.get( this );
        setResultHeader( result );
        setMetricResult( result );
        return result;
      }

      Vector metrics = thd.getMetrics();
      MetricCollectorTarget target = getCollectorThread().getTarget();
      // Batching happens only with two or more metrics. Every metric of the thread must be an
      // EmdTargetMetric, or the cast below throws. Queries are added in the same order as the
      // array, so result i of the batch belongs to array entry i.
      if( metrics.size() > 1 )
      {
        EmdTargetMetrics = new EmdTargetMetric[ metrics.size() ];
        for( int i = 0; i < metrics.size(); i++ )
        {
          MetricCached metric = ( MetricCached )metrics.elementAt( i );
          EmdTargetMetrics[ i ] = (EmdTargetMetric) metric;

          if( i == 0 )
          {
            metricQueries = new Vector();
          }

          metricQueries.addElement( new MetricQuery( target.getTargetType(),
                                                     target.getTargetName(),
                                                     metric.getMetricId() ) );
        }
      }

      // When batching, the date is recorded only once the batch results have been stored.
      if( metricQueries == null )
      {
        thd.setThreadState( "COLLECT_DATE", collectDate );
      }
    }


    // The first call for a metric id passes true as the agent's cached flag and stores false, so
    // every later call for that id passes false.
    Boolean cached = ( Boolean )getCollectorThread().
                                  getThreadState( "CACHED_" + getMetricId() );
    if ( cached == null )
    {
      cached = Boolean.TRUE;
      getCollectorThread().setThreadState( "CACHED_" + getMetricId(),
                                           Boolean.FALSE );
    }
    MetricResult result = new MetricResult();

    try
    {
      // The single-metric query is built once and reused on later collections. The batched path
      // never needs it.
      if( metricQueries == null && m_metricQuery == null )
      {
        MetricCollectorTarget target = getCollectorThread().getTarget();
        m_metricQuery = new MetricQuery( target.getTargetType(),
                                        target.getTargetName(), getMetricId() );
      }
      EMDClient connection = (EMDClient)this.getCollectorThread().
                                             getDedicatedConnection();
      if( metricQueries == null )
      {
        result = connection.getMetric( m_metricQuery, cached.booleanValue() );
      }
      else
      {
        MetricResultSet results =
            connection.getMetrics( metricQueries, cached.booleanValue() );
        Hashtable batchResults = new Hashtable( EmdTargetMetrics.length );

        // If this metric is not found in the batch, result stays the empty MetricResult created
        // above.
        for( int i = 0; i < EmdTargetMetrics.length; i++ )
        {
          EmdTargetMetric metric = EmdTargetMetrics[ i ];
          MetricResult res = results.getResult( i );
          batchResults.put( metric, res );
          if( this.equals( metric ) )
          {
            result = res;
          }
        }
        // The date is stored only after the results. If getMetrics throws, the old date stays, and
        // the next metric starts a new batch instead of reading stale results.
        thd.setThreadState( "BATCH_RESULTS", batchResults );
        thd.setThreadState( "COLLECT_DATE", collectDate );
      }

      setResultHeader( result );
      setMetricResult( result );
      return result;
    }
    catch( Exception e )
    {
      m_log.error( "ERROR in EmdTargetMetric.getData(): " + e.toString() );
      // Rethrown after logging, so the caller decides how the failure is handled.
      throw e;
    }

  }

  /**
   * Rebuilds the header column by column. A column whose type equals Metric.TYPES[0] is swapped
   * for this metric's MetricColType from getColType, which carries DEFAULT_PRECISION. All other
   * column types are kept as they are.
   */
  protected void setResultHeader( MetricResult result )
  {
      TypeHeader typeHeader = result.getTypeHdr();
      Vector colTypes = typeHeader.getColTypes();

      TypeHeader newHeader = new TypeHeader();

      for( int i = 0; i < colTypes.size(); i++ )
      {
          ColType colType = ( ColType )colTypes.elementAt( i );
          if( colType.getType().equals( Metric.TYPES[ 0 ] ) )
          {
              newHeader.addColType( getColType( colType.getName() ) );
          }
          else
          {
              newHeader.addColType( colType );
          }

      }
      result.setTypeHdr( newHeader );

      // Set the result on all the value row objects so they
      // use the new header
      Vector rows = result.getValueRows();
      if( rows != null )
      {
          for( int i=0; i<rows.size(); i++ )
          {
              (( ValueRow )rows.elementAt( i )).setResult( result );
          }
      }
  }

  /**
   * Returns the one MetricColType per column name that this metric instance keeps. It is created
   * lazily and reused across collections, so the same column keeps the same type object.
   */
  private MetricColType getColType( String colName )
  {
      MetricColType colType = null;

      // Get from the hash table
      if( m_colTypes != null )
      {
          colType = ( MetricColType )m_colTypes.get( colName );
      }

      if( colType == null )
      {
          // Create a new column type object and add to the hash table
          colType = new MetricColType( colName, Metric.TYPES[ 0 ],
                                              MetricCached.DEFAULT_PRECISION );
          if( m_colTypes == null )
          {
              m_colTypes = new Hashtable();
          }
          m_colTypes.put( colName, colType );
      }

      return colType;
  }

  private MetricQuery m_metricQuery = null;
  private Hashtable m_colTypes = null;

  private static Category m_log =
      Category.getInstance( oracle.sysman.emSDK.emd.rt.EmdTargetMetric.class );
}
