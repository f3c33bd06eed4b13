package oracle.sysman.emSDK.targetData;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * This is a concrete implementation of <code>Query</code>, implementing a
 * basic query capability that will work for the majority of the needs.
 */
public class BasicQuery implements Query
{

  /**
   * Default constructor 
   */
  public BasicQuery()
  {
    // Subclasses that handle their own results replace this handler right after calling this
    // constructor.
    m_resHandler = new DefaultQueryResultHandler();
  }

  /**
   * Interface: <code>Query</code>
   * 
   * Get/set the bind parameters - for a convenience method to add to the
   * list use <code>addToBindParameters</code>.
   */
  public ArrayList getBindParameters() { return( m_bindParams ); }
  public void setBindParameters( ArrayList bp ) { m_bindParams = bp; }
  public void addToBindParameters( Object o ) 
  { 
    if ( m_bindParams == null )
      m_bindParams = new ArrayList();
    m_bindParams.add( o ); 
  }

  /**
   * Interface: <code>Query</code>
   * 
   * Get/set the query as a string.  The add method is more convenient (no need
   * to check for NULLs).
   */
  public String getQuery()
  {
    if ( m_query == null )
      return( null );
    else
      return( m_query.toString() );
  }
  /**
   * This replaces any SQL already built. Bind parameters are kept.
   */
  public void setQuery( String q ) { m_query = new StringBuffer( q ); }
  public void addToQuery( String q ) 
  { 
    if ( m_query == null )
      m_query = new StringBuffer();
    m_query.append( q ); 
  }

  /**
   * Interface: <code>Query</code>
   * 
   * Bind all of the parameters to the prepared statement.  This method assumes
   * that the parameters are in the proper order and expects NO exceptions to
   * be thrown.
   */
  public void bindParameters( PreparedStatement stmt ) throws SQLException
  {
    // Placeholders are bound 1-based in list order. A null element reaches the final branch and
    // fails with a NullPointerException, not the SQLException.
    ArrayList params = getBindParameters();
    if ( params != null )
    {
      int ctr = 1;
      for ( int i = 0; i < params.size(); i++)
      {
        Object o = params.get( i );
        if ( o instanceof String )
          stmt.setString( (i+1), (String) o );
        else
        if ( o instanceof Integer )
          stmt.setInt( (i+1), ((Integer) o).intValue() );
        else
        if ( o instanceof Date )
        {
          // A java.util.Date is converted to a Timestamp so the time of day is kept.
          Timestamp ts = new Timestamp( ((Date) o).getTime() );
          stmt.setTimestamp( (i+1), ts );
        }
        else
          throw new SQLException( "Unable to bind parameter: " + o.toString() );
      }
    }
  }

  /**
   * Interface: <code>Query</code>
   * 
   * Return the handler this query will use to process the result set.
   */
  public QueryResultHandler getResultHandler()
  {
    return( m_resHandler );
  }

  /**
   * Set the handler this query will use to process the result set.  This is
   * typically done by the subclass.  If the default will work fine for the
   * query, simply do not call this method.
   */
  public void setResultHandler( QueryResultHandler qrh )
  {
    m_resHandler = qrh;
  }

  /**
   * Private data
   */

  /* Handler that will be used to process the result set */
  private QueryResultHandler m_resHandler = null;

  /* Bind parameters in order to bind, if any */
  private ArrayList m_bindParams = null;

  /* Actual query */
  private StringBuffer m_query = null;
}
