package oracle.sysman.emSDK.targetData;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * This is a concrete implementation of <code>Query</code> and contains code to
 * handle metric values.
 */
public class MetricValuesQuery extends BasicQuery implements QueryResultHandler
{

  /**
   * Default constructor 
   */
  public MetricValuesQuery()
  {
    super();                         // Call parent constructor
    setResultHandler(this);          // Set our own result handling
  }

  /**
   * Bind all of the parameters to the prepared statement.  This method assumes
   * that the parameters are in the proper order and expects no exceptions to
   * be thrown.  Each parameter group is bound as four strings followed by
   * two timestamps.
   */
  @Override
  public void bindParameters( PreparedStatement stmt ) throws SQLException
  {
    ArrayList params = getBindParameters();
    if ( params != null )
    {
      // Each ArrayList element is one six-value group, so ctr advances by six per group to match
      // METRIC_CLAUSE placeholders.
      int ctr = 1;
      for ( int i = 0; i < params.size(); i++ )
      {
        // Every element is a ArrayList that holds six (6) values where 1-4 are
        // strings, 5-6 are dates.
        ArrayList al = (ArrayList) params.get( i );
        stmt.setString( ctr, (String) al.get( 0 ) );
        ctr++;
        stmt.setString( ctr, (String) al.get( 1 ) );
        ctr++;
        stmt.setString( ctr, (String) al.get( 2 ) );
        ctr++;
        stmt.setString( ctr, (String) al.get( 3 ) );
        ctr++;
        // Elements 4 and 5 must be Dates in the order upper bound, then lower bound, matching the
        // "<" then ">" order in the clause.
        Timestamp ts = new Timestamp( ((Date) al.get( 4 )).getTime() );
        stmt.setTimestamp( ctr, ts );
        ctr++;
        ts = new Timestamp( ((Date) al.get( 5 )).getTime() );
        stmt.setTimestamp( ctr, ts );
        ctr++;
      }
    }
  }

  /**
   * Interface: <code>QueryResultHandler</code>
   * 
   * We will loop through the records collecting metrics (and entities) into
   * the returned Target objects.
   */
  public Object[] handleResult( ResultSet rset ) throws SQLException
  {
    HashMap targets = new HashMap(); 
    // Column 9 exists only in the raw select, which is why it is read only when the granularity is
    // raw.
    rset.setFetchSize( 100 );

    while (rset.next())
    {
      TargetKey tk = new TargetKey( rset.getString(2), rset.getString(1) );
      Target t = (Target) targets.get( tk );
      if ( t == null )
        t = new Target( tk );
      Metric m = t.getMetric( rset.getString( 3 ) );
      if ( m == null )
        m = new Metric( rset.getString( 3 ) );
      Column c = m.getColumn( rset.getString( 4 ) );
      if ( c == null )
        c = new Column( rset.getString( 4 ) );
      // RAW data - add the string value only if metric_type==1.  1hr/1day
      // queries skip this part
      if ( getGranularity() == TimeProperties.EM_RAW && rset.getInt(9) == 1 )
        c.addColumnValue(getGranularity(),
                         new Sample( rset.getString(6), rset.getTimestamp(5), 
                                     rset.getString(8) ) );
      else
      c.addColumnValue(getGranularity(),
                       new Sample( rset.getString(6), rset.getTimestamp(5), 
                                   rset.getBigDecimal(7) ) );
      // These add calls run on every row, so Metric and Target must keep one entry per name rather
      // than duplicating an existing column or metric.
      m.addColumn( c );
      t.addMetric( m );
      targets.put( tk, t );
    }

    // Return the retrieved target objects to the data requester.
    if ( targets != null && targets.size() > 0 ) 
    {
      Target t[] = new Target[ targets.size() ];
      return( (Target[]) targets.values().toArray( t ) );
    }
    else
      return ( null );
  }

  /**
   * Return the granularity of the metric document.
   */
  public Integer getGranularity()
  {
    return( m_gran );
  }

  /**
   * Set the granularity of the metric document.
   */
  public void setGranularity( Integer g )
  {
    m_gran = g;
  }

  /**
   * Private data
   */

  /* Granularity of metric document */
  private Integer m_gran = null;
}
