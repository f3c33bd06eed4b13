package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emdrep.notification.Notification;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  * This class is used to represent root cause analysis performed on target status events.  It's
  * simply a first level of specialization away from the root cause analysis class
  */
public class EventRca extends RootCauseAnalysis
{
  /**
    * Construct an object to perform root cause analysis
    * @param mgr     the manager for the task
    * @param ctxt    servlet context of the caller
    * @param notif   the notification that triggered RCA
    * @param tgtGuid the target GUID of the target used to initiate the RCA
    */
  protected EventRca( RcaMgr mgr, ServletContext ctxt, Notification notif, String tgtGuid, 
                      OracleConnection conn)
  {
    // The literal 8 is passed through to the base constructor unchanged, along with the other
    // arguments.
    super( mgr, ctxt, notif, tgtGuid, 8, conn);
  }

  /**
    * Initialize the root cause analysis task based on the GUID of the event having been
    * passed in by the caller.  If the event can't be found, or if RCA can't be performed on it,
    * an exception is thrown and Flow Of Control will be aborted.
    * @param eventGuid the raw event GUID that uniquely identifies the event record
    */
  @Override
  protected Target initializeContext( String serviceGuid, String severityGuid, String eventGuid)
    throws SQLException, RcaException
  {
    // The flag is cleared first and set true only on the last successful step. Any throw or early
    // return leaves it false.
    contextInitComplete = false;
    try
    {
      startStep( RcaStep.INIT_CONTEXT);
      
      // Find the event && quit now if we can't locate it
      Event event = lookupSeverity( serviceGuid, eventGuid, true);
      if( event == null)
      {
        RcaException exc = 
          new RcaException( getString( "NO_EVENT_RECORD", new String[] { eventGuid }));
        logException( exc);
        throw exc;
      }            
      
      // Quickly check for existence of RCA
      if( !lookupRCA( event))
      {
        RcaException exc = 
          new RcaException( getString( "NO_RCA_RESULTS",
            new String[] { event.getTarget().getName()}));          
        logException( exc);
        throw exc;
      }
  
      // Calculate our update id - it's one more than the last performed update
      setUpdateId( lastAnalysisUpdate.getUpdateId() + 1);
  
      // Check to see if a new severity arrived while RCA is in progress...
      if( event.getSeverity() == null)
      {
        // Event is already cleared, we can ignore this one
      }
      // If another analysis is already running on this target, it is handed the newest severity
      // GUID and this call returns null instead of a target. contextInitComplete stays false in
      // that case.
      RootCauseAnalysis inProgressTask = lookupInProgress( event.getTarget(), true);
      if( inProgressTask != null)
      {
        if( event.getSeverity() != null)
          inProgressTask.setSeverityGuid( event.getSeverity().getGuid());
        return null;
      }
  
      // Check to see if the target subsystem supports the event
      if( !event.getTarget().supportsRca())
      {
        RcaException exc =
          new RcaException( getString( "TARGET_DOESNT_SUPPORT_RCA",
            new String[] { event.getTarget().getName()}), true);
        logException( exc);
        throw exc;
      }
  
      // WOOT, we're ready to go
      contextInitComplete = true;
      return event.getTarget();
    } 
    catch( SQLException sqlEx)
    {
      logException( sqlEx);
      throw sqlEx;
    }
    catch( RcaException rcaEx)
    {
      logException( rcaEx);
      throw rcaEx;
    }
    finally
    {
      // Runs on every exit, including the early null return, so each startStep above is always
      // paired with an endStep.
      endStep();
    }
  }
  
  /**
    * Extract a target and other critical attributes of root cause analysis from the event GUID
    * passed in and nothing more - extraction of other data such as timestamp etc is skipped
    * @param eventGuid event GUID used to initialize RCA context
    * @return non-null target if found
    */
  protected Target initContextForClose( String serviceGuid, String severityGuid, String eventGuid)
    throws SQLException
  {
    // Passes false for current, unlike initializeContext. No step is started and nothing is
    // logged, and a missing event gives null rather than an exception.
    Event event = lookupSeverity( serviceGuid, eventGuid, false);
    if( event == null)
      return null;
    return event.getTarget();
  }

  /**
    * Lookup event based on the target GUID and event GUID and the current operational hours
    * @param targetGuid target GUID associated with the event to look up
    * @param eventGuid  the raw event GUID to use for lookup
    * @param current    whether to lookup current by ignoring the operational hours or not
    * @return           non-null event when found
    */
  protected Event lookupSeverity( String targetGuid, String eventGuid, boolean current)
    throws SQLException
  {
    Severity severity = null;    
    
    // A missing GUID is logged and reported as null, not thrown. The finally block is not reached,
    // so no step is opened.
    if(( targetGuid == null) || ( eventGuid == null))
    {
      s_log.error( "ERROR: attempting to locate severity for RootCauseAnalysis without at target or event GUID!");
      return null;
    }
  
    try
    {
      startStep( RcaStep.LOOKUP_SEVERITY);
  
      // First try to init the event - if it doesn't exist for some reason, we can't
      // continue
      Event event = new Event( eventGuid);
      // An event that cannot be initialised yields null. The finally block still ends the step.
      if( !event.init( this))
        return null;
      
      // Init the metric as well
      Metric statusMetric = event.getTarget().initWithMetric( this, "Response", "Status");
  
      // We're ignorant unless we know the current severity...
      severity = new Severity();
      // The severity is linked both ways and registered on the target only when its init succeeds.
      // Otherwise it is explicitly set to null, so callers can test getSeverity().
      if( severity.init( this, event.getTarget(), statusMetric, current))
      {
        severity.setEvent( event);
        event.getTarget().setRcaEvent( event);
        event.setSeverity( severity);
      }
      else
      {
        event.setSeverity( null);
      }
      return event;
    }
    catch( SQLException sqlEx)
    {
      logException( sqlEx);
      throw sqlEx;
    }
    finally
    {
      endStep();
    }
  }

  /**
    * Quickly determine if there is an existing instance of a performed RCA
    * @param event event identifying the severity to look for RCA
    * @return      true if existing RCA found
    */
  protected boolean lookupRCA( Event event)
    throws SQLException
  {
    try
    {
      startStep( RcaStep.LOOKUP_RCA_BY_SEV, event.getTarget());
  
      // Start by searching the internal cache
      if( lookupRCAInCache( event))
        return true;
  
      // Lookup RCA about this severity if there is any
      String queryStr = 
        "SELECT   s.event_guid, s.target_guid, s.severity_guid, s.last_update_id, " +
        "s.rca_status, s.rca_type, " +
        "         r.update_id, r.end_time, r.cause_count, r.exception_count, " +
        "r.confidence_actual, r.confidence_possible, r.event_hash " +
        "FROM     mgmt_rca_summary s, mgmt_rca r " +
        "WHERE    s.event_guid = hextoraw(?) AND " +
        "     r.event_guid = s.event_guid AND " +
        "     r.update_id = s.last_update_id ";
  
      OraclePreparedStatement stmt = null;
      OracleConnection conn = null;
      ResultSet cursor = null;
      String severityGuid = null;
      try
      {
        conn = getConnection();
        stmt = ( OraclePreparedStatement) conn.prepareStatement( queryStr);
  
        stmt.setString( 1, event.getGuid());
        cursor = stmt.executeQuery();
        // If several rows match, the last one wins. With no rows, lastAnalysisUpdate keeps
        // whatever value it already had, so the return below can still be true from an earlier
        // lookup on this object.
        while (cursor.next())
        {
          severityGuid = cursor.getString( "SEVERITY_GUID");
          // SEVERITY_GUID is passed in both the first and third positions.
          lastAnalysisUpdate = new RcaHeader(
                cursor.getString( "SEVERITY_GUID"),
                cursor.getString( "EVENT_GUID"),
                cursor.getString( "SEVERITY_GUID"),
                cursor.getInt( "LAST_UPDATE_ID"),
                cursor.getTimestamp( "END_TIME"),
                cursor.getInt( "CONFIDENCE_ACTUAL"),
                cursor.getInt( "CONFIDENCE_POSSIBLE"),
                cursor.getInt( "CAUSE_COUNT"),
                cursor.getInt( "EXCEPTION_COUNT"),
                cursor.getString( "EVENT_HASH"));
        }
      }
      finally
      {
        // Only the statement and cursor are closed here. The connection comes from getConnection()
        // and is left open.
        JDBCUtil.close( stmt, cursor);
      }
      
      // If we're looking at an artificially created event without a severity, 
      // or we've located a severity from an RCA GUID, hook the severity/event together
      if(( event.getSeverity() == null) || ( severityGuid != null))
      {
        // severityGuid can still be null here when the event had no severity and no row was found.
        Severity severity = new Severity( severityGuid);
        if( severity.init( this))
        {
          severity.setEvent( event);
          event.setSeverity( severity);
        }
      }
  
      return ( lastAnalysisUpdate != null);
    }
    catch( SQLException sqlEx)
    {
      logException( sqlEx);
      throw sqlEx;
    }
    finally
    {
      endStep();
    }
  }
  
}
