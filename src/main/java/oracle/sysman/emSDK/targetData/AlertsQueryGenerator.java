package oracle.sysman.emSDK.targetData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Construct the queries necessary to execute the data request and return
 * the results.  For reference, here is the majority of the alerts section
 * of the DTD we're going to use:
 *
 *    <!--- Attributes for "alert_request" element --->
 *    <!ATTLIST alert_request
 *              type (0|1)      "0"
 *    >
 *
 *    <!--- Child elements for "alert_request" element --->
 *    <!ELEMENT alert_request (severity*)>
 *
 *    <!--- Attributes for "severity" element --->
 *    <!ATTLIST severity
 *              value (0|5|10|15|20|25) #REQUIRED
 *    >
 *
 *    <!--- Child elements for "severity" element --->
 *    <!ELEMENT severity EMPTY>
 *
 *    <!--- Attributes for "alerts" element --->
 *    <!ATTLIST alerts
 *              timestamp CDATA #REQUIRED
 *    >
 *
 *    <!--- Child elements for "alerts" element --->
 *    <!ELEMENT alerts (alert_doc*)>
 *
 *    <!--- Attributes for "alert_doc" element --->
 *    <!ATTLIST alert_doc
 *              target_name CDATA #REQUIRED
 *              target_type CDATA #REQUIRED
 *    >
 *
 *    <!--- Child elements for "alert_doc" element --->
 *    <!ELEMENT alert_doc ((metric_alert|general_alert)+)>
 *
 *    <!--- Attributes for "metric_alert" element --->
 *    <!ATTLIST metric_alert
 *              name CDATA #REQUIRED
 *    >
 *
 *    <!--- Child elements for "metric_alert" element --->
 *    <!ELEMENT metric_alert (col_alert+)>
 *
 *    <!--- Attributes for "col_alert" element --->
 *    <!ATTLIST col_alert
 *              name CDATA #REQUIRED
 *              severity (0|5|10|15|20|25) #REQUIRED
 *              timestamp CDATA #REQUIRED
 *              message CDATA #REQUIRED
 *              etype CDATA #IMPLIED
 *    >
 *
 *    <!--- Child elements for "col_alert" element --->
 *    <!ELEMENT col_alert EMPTY>
 *
 *    <!--- Attributes for "general_alert" element --->
 *    <!ATTLIST general_alert
 *              severity (0|5|10|15|20|25) #REQUIRED
 *              timestamp CDATA #REQUIRED
 *              message CDATA #REQUIRED
 *              name CDATA #REQUIRED
 *              column CDATA #IMPLIED
 *              etype CDATA #IMPLIED
 *    >
 *
 *    <!--- Child elements for "general_alert" element --->
 *    <!ELEMENT general_alert EMPTY>
 *
 *    <!--- END SECTION ALERTS --->
 */
public class AlertsQueryGenerator
{

  /**
   * Given an alert type, return the corresponding query object for it.
   */
  public AlertsQuery getQuery( Integer alertType )
  {
    // Before any setQuery call there is no map, so every alert type answers null.
    if ( m_queries == null )
      return ( null );

    return ( (AlertsQuery) m_queries.get( alertType ) );
  }

  /**
   * Return the full queries object.
   */
  public HashMap getQueries()
  {
    return ( m_queries );
  }

  /**
   * Save a single query away - we maintain them by their document type.
   */
  public void setQuery( AlertsQuery q )
  {
    if ( m_queries == null )
      m_queries = new HashMap();

    // A second query with the same alert type replaces the first, which is why buildQuery fetches
    // the existing one and appends to it.
    m_queries.put( q.getAlertType(), q );
  }

  /**
   * Given a data request, validate it's correctness, build all of the
   * queries necessary to execute it on its behalf, and return the list of 
   * queries (one query per alert type - general and metric
   * alerts use different base queries).
   */
  public void generateQueries( DataRequest request )
    throws DataRequestException
  {
    // Get the list of targets
    HashMap targets = request.getTargetRequests();

    // Create a request for all targets if no target requests present
    if ( targets != null && targets.size() > 0 )
    {
      // Each target adds one OR-joined clause to the query for its alert type, so a request naming
      // many targets yields at most two queries.
      Set tgtKeys = targets.keySet();
      Iterator tgtIter = tgtKeys.iterator();
      while ( tgtIter.hasNext() )
      {
        TargetKey tk = (TargetKey) tgtIter.next();
        TargetRequest target = (TargetRequest) targets.get( tk );
        // A null entry or a missing alert request stops generation, and queries built for earlier
        // targets stay in the map.
        if ( target == null )
          throw ( new DataRequestException( "TargetRequest is null" ) );

        AlertRequest ar = target.getAlertRequest();
        if ( ar == null )
          throw ( new DataRequestException( "AlertRequest is null" ) );

        buildQuery( target );
      }

      // The footer closes the "where (" opened by the base select, so it runs once after every
      // target clause is in place.
      finishSQL();     // End the query template(s)
    }
    else
      buildDefaultQuery();
  }

  /**
   * If no targets are specified in the request, simply build a query to get
   * back everything in the repository.
   */
  private void buildDefaultQuery()
  {
    // With no targets there are no bind parameters, so all three clause slots are empty and the
    // WHERE reduces to the join conditions alone.
    AlertsQuery aq = new AlertsQuery();
    aq.setAlertType( AlertRequest.GENERAL_ALERTS );
    aq.setQuery( CommonSQL.ALERTS_GENERAL_SELECT );
    String args[] = new String[3];
    // The third slot must stay empty here; a non-empty value would need its own trailing "and"
    // before the join.
    args[0] = "";
    args[1] = "";
    args[2] = "";
    aq.addToQuery( MessageFormat.format( CommonSQL.ALERTS_CLAUSE, args ) );
    aq.addToQuery( CommonSQL.ALERTS_FOOTER );
    setQuery( aq );
  }

  /**
   * Create a query specific to the passed in target.  If a query has already
   * been created for the alert type, just appended the new target fragment
   * to the existing query.
   */
  private void buildQuery( TargetRequest target )
  {
    AlertRequest ar = target.getAlertRequest();
    Integer alertType = ar.getType();
    // This compares Integer references with ==, so it matches only when getType returns the same
    // object as the constant. Any other value is treated as a general alert.
    if ( ar.getType() == AlertRequest.METRIC_ERRORS || 
         ar.getType() == AlertRequest.GENERAL_ALERTS )
      ;           // No change
    else
      alertType = AlertRequest.GENERAL_ALERTS;
    // An existing query of this type receives the new clause and its parameters instead of being
    // replaced.
    AlertsQuery aq = getQuery( alertType );

    // If the query doesn't exist, create and save it.
    if ( aq == null )
    {
      aq = new AlertsQuery();
      aq.setAlertType( alertType );
    }

    // Save the bind parameters for this WHERE clause
    aq.addToBindParameters( target.getTargetKey().getTargetType() );
    String tn = target.getTargetKey().getTargetName();
    // This condition must match getBaseWhereArgs, or the bind count and the number of placeholders
    // will differ.
    if ( tn != null && !tn.trim().equals( "" ) )
      aq.addToBindParameters( tn );

    // See if we have to build the query or just the WHERE clause
    if ( aq.getQuery() == null )
    {
      // No - get the base SQL and WHERE clause SQL
      aq.setQuery( getBaseSQL( alertType ) );
      // The first target clause follows "where (" directly; later targets add a leading " OR ".
      aq.addToQuery( getWhereClauseSQL( target, alertType ) );
    }
    else
      // Yes - Add the WHERE clause to the existing query
      aq.addToQuery( " OR " + getWhereClauseSQL( target, alertType ) );

    setQuery( aq );
  }

  /**
   * Put the finishing touches on all the SQL documents.  This simply involves
   * the order by clause.
   */
  private void finishSQL()
  {
    HashMap queryObjects = getQueries();
    if ( queryObjects == null )
      return;
    Set qKeys = queryObjects.keySet();
    Iterator qIter = qKeys.iterator();
    while ( qIter.hasNext() ) 
    {
      Integer k = (Integer) qIter.next();
      AlertsQuery aq = (AlertsQuery) queryObjects.get( k );
      // A query with no SQL gets no footer, so an empty query is never turned into a bare ")".
      if ( aq != null && aq.getQuery() != null )
        aq.addToQuery( CommonSQL.ALERTS_FOOTER );
    }
  }

  /**
   * Return the appropriate "base" SQL based on the type of alert document
   * required. 
   */
  private String getBaseSQL( Integer alertType )
  {
    if ( alertType == AlertRequest.METRIC_ERRORS )
      return( CommonSQL.ALERTS_METRIC_SELECT );
    else                     // alertType == AlertRequest.GENERAL_ALERTS
      return( CommonSQL.ALERTS_GENERAL_SELECT );
  }

  /**
   * Return the WHERE clause SQL to append to the "base".
   */
  private String getWhereClauseSQL( TargetRequest target, Integer alertType )
  {
    String args[] = getWhereArgs( target, alertType );
    String wClause = CommonSQL.ALERTS_CLAUSE;
    // Metric errors use their own clause with two slots, and getWhereArgs returns only two
    // arguments for them.
    if ( alertType == AlertRequest.METRIC_ERRORS )
      wClause = CommonSQL.ALERTS_METRIC_CLAUSE;
    return( MessageFormat.format( wClause, args ) );
  }

  /**
   * Return the WHERE clause arguments based on the given alert type.  The 
   * two types only differ by the severity limitations.
   */
  private String[] getWhereArgs( TargetRequest target, Integer alertType )
  {
    // Start with base arguments - targetType and targetName
    String args[] = getBaseWhereArgs( target );
    if ( alertType == AlertRequest.METRIC_ERRORS )
      ;        // DO NOTHING
    else
    {
      // For general alerts the third slot carries the severity filter and ends with " and " so the
      // join conditions can follow it.
      String targs[] = new String[3];
      targs[0] = args[0];                          // Target type
      targs[1] = args[1];                          // Target name
      AlertRequest ar = target.getAlertRequest();  // Get constraints
      ArrayList sev = ar.getSeverities();
      // Severities are written into the SQL as integers and are not bound, so they add nothing to
      // the bind list. For example, [20, 25] becomes " AND mcm.violation_level in (20, 25)".
      if ( sev != null && sev.size() > 0 )
      {
        if ( sev.size() == 1 )
          targs[2] = " AND " + CommonSQL.ALERTS_SEV_CLAUSE + "= " + 
                                            ((Integer) sev.get( 0 )).intValue();
        else
        {
          StringBuffer t = new StringBuffer( "(" );
          for ( int i = 0; i < sev.size(); i++ )
          {
            if ( i > 0 )
              t.append( ", " );
            t.append( ((Integer) sev.get( i )).intValue() );
          }
          t.append( ")" );
          targs[2] = " AND " + CommonSQL.ALERTS_SEV_CLAUSE + "in " + t.toString();
        }
      }
      else
        targs[2] = "";                     // No other arguments

      // Join the constraints to the rest of the clause
      targs[2] = targs[2] + " and ";

      args = targs;
    }

    return( args );
  }

  /**
   * Create the necessary arguments list based only on the target type/name. 
   */
  private String[] getBaseWhereArgs( TargetRequest target )
  {
    TargetKey tk = target.getTargetKey();
    String args[] = new String[2];
    args[0] = CommonSQL.ALERTS_TYPE_CLAUSE;
    // A blank name adds no placeholder, so every target of the given type matches.
    if ( (tk.getTargetName() == null) || (tk.getTargetName().trim().equals( "" )) )
      args[1] = "";         // Not a constraint
    else
      args[1] = " AND " + CommonSQL.ALERTS_TGT_CLAUSE + "? ";

    return ( args );
  }

  /**
   * Private data
   */

  /* Maps containing alert document query objects per alert document type */
  private HashMap m_queries = null;
}
