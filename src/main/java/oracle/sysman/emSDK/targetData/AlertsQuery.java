package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * This is a concrete implementation of <code>Query</code> and contains code to
 * handle Alerts.
 */
public class AlertsQuery extends BasicQuery implements QueryResultHandler
{

  /**
   * Default constructor 
   */
  public AlertsQuery()
  {
    super();                         // Call parent constructor
    // Registering itself replaces the default handler set by the parent constructor, so results
    // arrive as Target objects holding alerts.
    setResultHandler(this);          // Set our own result handling
  }

  /**
   * Interface: <code>QueryResultHandler</code>
   * 
   * We will loop through the records collecting Alerts (and entities) into
   * the returned Target objects.
   */
  public Object[] handleResult( ResultSet rset ) throws SQLException
  {
    HashMap targets = new HashMap(); 

    while (rset.next())
    {
      // Column 2 is the target name and column 1 the target type in both alert selects; rows for
      // the same pair collect under one key.
      TargetKey tk = new TargetKey( rset.getString(2), rset.getString(1) );
      Target t = (Target) targets.get( tk );
      if ( t == null )
        t = new Target( tk );
      // Columns 5-7 of both alert selects are severity, timestamp and message
      Alert al = new Alert( rset.getTimestamp( 6 ), rset.getInt( 5 ), rset.getString( 7 ) );
      t.addAlert( al );
      // Putting the target back is needed only for a new one, but it is harmless for one already
      // in the map.
      targets.put( tk, t );
    }

    // Return the retrieved target objects to the data requestor.
    if ( targets != null && targets.size() > 0 ) 
    {
      // An empty result returns null, not an empty array, so callers must check for null.
      Target t[] = new Target[ targets.size() ];
      return( (Target[]) targets.values().toArray( t ) );
    }
    else
      return ( null );
  }

  /**
   * Return the type of alert document.
   */
  public Integer getAlertType()
  {
    return( m_aType );
  }

  /**
   * Set the type of alert document querying.
   */
  public void setAlertType( Integer at )
  {
    m_aType = at;
  }

  /**
   * Private data
   */

  /* Alert document type */
  private Integer m_aType = null;
}
