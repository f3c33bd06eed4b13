package oracle.sysman.emSDK.targetData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Concrete implementation of target data requester
 */
public class DataRequesterImpl implements DataRequester
{

  /**
   * Constructor for the DataRequesterImpl class
   */
  public DataRequesterImpl( Connection conn)
  {
    setConnection( conn );
  }

  /**
   * Set the database connection
   */
  public void setConnection( Connection c )
  {
    m_conn = c;
  }

  /**
   * Get the database connection
   */
  public Connection getConnection()
  {
    return( m_conn );
  }


  /**
   * Get metric values
   */
  public Target[] getMetricValues( DataRequest request )
    throws DataRequestException
  {
    MetricValuesQueryGenerator mvqg = new MetricValuesQueryGenerator();

    // Generate the list of query objects
    mvqg.generateQueries( request );

    // Execute each query and collect the targets
    return( doMultiQuery( mvqg.getQueries() ) );
  }
  
  /**
   * Get alerts
   */
  public Target[] getAlerts( DataRequest request )
    throws DataRequestException
  {
    AlertsQueryGenerator aqg = new AlertsQueryGenerator();

    // Generate the list of query objects
    aqg.generateQueries( request );

    // Execute each query and collect the targets
    return( doMultiQuery( aqg.getQueries() ) );
  }
  
  /**
   * Get target information
   */
  public Target[] getTargets( DataRequest request )
    throws DataRequestException
  {
    Target targets[] = null;
    TargetsQueryGenerator tqg = new TargetsQueryGenerator();

    // Generate the one and only query object
    tqg.generateQueries( request );

    // Execute the query and collect the targets
    BasicQuery q = tqg.getQuery();
    targets = null;
    try
    {
      targets = doQuery( q );
    }
    catch ( SQLException exc )
    {
      throw( new DataRequestException( exc ) );
    }          

    // Return the retrieved target objects to the data requestor.
    return( targets );
  }

  /**
   * Given a list of query objects, execute each query and collect the
   * resulting targets, appending data as necessary.  Throw a data exception
   * wrapping the first SQL exception encountered.
   * 
   * Return the complete list of targets as an array.
   */
  private Target[] doMultiQuery( HashMap queryObjects )
    throws DataRequestException
  {
    // Null means no query was ever stored. An empty map is not rejected and returns null.
    if ( queryObjects == null )
      throw ( new DataRequestException( "DataRequest produced no queries to run" ));

    HashMap targets = new HashMap(); 
    SQLException exc = null;

    Set qKeys = queryObjects.keySet();
    Iterator qIter = qKeys.iterator();
    while ( qIter.hasNext() )
    {
      // Every query runs even after one fails. Only the first SQLException is rethrown, and the
      // results already gathered are discarded.
      Integer k = (Integer) qIter.next();
      Query q = (Query) queryObjects.get( k );
      try
      {
        doQueryAppend( q, targets );
      }
      catch ( SQLException e )
      {
        if ( exc == null )
          exc = e;
      }
    }

    // Ok, errors?
    if ( exc != null )
      throw( new DataRequestException( exc ) );

    // Return the retrieved target objects to the data requestor.
    if ( targets != null && targets.size() > 0 )
    {
      Target t[] = new Target[ targets.size() ];
      return( (Target[]) targets.values().toArray( t ) );
    }
    else
      return( null );
  }

  /**
   * Given a query object, check for the target key.  Basically we need to
   * run all the queries and collapse the same targets returned from all
   * queries into a single target document in order to have
   * a complete document from the point of view of the client.  We do
   * this by overlaying metric information from targets with the same
   * key, collecting the metric data into the new master target.
   */
  private void doQueryAppend( Query q, HashMap targets )
    throws SQLException
  {
    // Run the query to get back the target document
    Target tgt[] = doQuery( q );
    if ( tgt != null && tgt.length > 0 )
    {
      for ( int i = 0; i < tgt.length; i++ )
      {
        Target t = tgt[i];
        // Targets are matched by TargetKey, so this relies on its equals and hashCode.
        if ( targets.get( t.getTargetKey() ) == null )     
          // No - so save this away
          targets.put( t.getTargetKey(), t );
        else
        {
          // Yes - append all the metrics to the existing target document
          Target oldT = (Target) targets.get( t.getTargetKey() );
          // Only metrics are merged. Alerts on a duplicate target returned by a later query are
          // dropped, because the first Target object is the one kept.
          HashMap metrics = t.getMetrics();
          if ( metrics != null )
          {
            Set metKeys = metrics.keySet();
            Iterator metIter = metKeys.iterator();
            while ( metIter.hasNext() )
            {
              String mn = (String) metIter.next();
              Metric metric = (Metric) metrics.get( mn );
              oldT.mergeMetric( metric );
            }

            // Save away the updated target document
            targets.put( oldT.getTargetKey(), oldT );
          }
        }
      }
    }
  }

  /**
   * Given a query object, run the query and return the resulting set of
   * targets.  Note:  This method is designed to throw on a SQL exception -
   * but it really should only throw if there is a problem with the connection
   * itself or the Query object is corrupt.  Any data problem will be returned
   * through normal mechanisms.
   */
  private Target[] doQuery( Query q )
    throws SQLException
  {
    PreparedStatement stmt = null; 
    ResultSet rset = null;
    Target targets[] = null;

    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement( q.getQuery() );
      q.bindParameters( stmt );
      rset = stmt.executeQuery();

      QueryResultHandler qrh = q.getResultHandler();
      // The cast assumes the handler returns a Target array or null. Both handlers shown here do.
      targets = (Target[]) qrh.handleResult( rset );
    }
    catch ( SQLException e )
    {
      throw ( e );
    }
    finally
    {
      // The statement and result set are closed even when binding or the handler throws. The
      // connection stays open.
      JDBCUtil.close( stmt, rset );
    }

    return( targets );
  }

  /*
   * Private data 
   */

  /* Database connection used to execute queries */
  private Connection m_conn;
}
