/*
 * Runs one root-cause analysis task for a failed service and stores the outcome in repository
 * tables. dispatchTask picks a subclass from the notification's source type. executeTask then
 * drives it in order: the subclass's initializeContext, dependency analysis, storage of results,
 * retry queueing, the notification update, and task completion. During analysis, targets call back
 * into addEvent, which fills the events, associations, targetsTested and depServiceEvents maps;
 * storage later walks those maps to write event, result and association rows. getRunHash digests
 * the same maps, so a run that matches the last stored one only refreshes results and its run
 * time. Every step is recorded in an RcaTrace through paired startStep/endStep calls, and tasks
 * waiting on another task register as waiters and are woken when it completes.
 */
package oracle.sysman.emdrep.rca;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emdrep.notification.Notification;
import oracle.sysman.emdrep.notification.NotificationContent;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Holds all per-run state for one analysis and owns a single connection, which executeTask closes
 * at the end unless the task type is DEPEND.
 */
public abstract class RootCauseAnalysis
{
  /**
   * Builds and runs the task for one notification, synchronously and non-interactively. The rule
   * owner is used as the target (service) GUID and the rule name as the mode. Source type 6 or 7
   * creates a SeverityRca with that type and treats the source GUID as a severity; 8 creates an
   * EventRca and treats it as an event. Any other type runs nothing and returns null.
   */
  public static RootCauseAnalysis dispatchTask(ServletContext ctxt, Notification notif, RcaMgr mgr, OracleConnection conn)
  {
    RootCauseAnalysis  rca = null;
    int                sourceType = notif.getSourceType();
    String             sourceGuid = null;
    
    // A test notification supplies its GUID as a string; otherwise the RAW GUID is converted, and
    // a missing one leaves sourceGuid null.
    if (notif instanceof RcaTestNotification)
      sourceGuid = ((RcaTestNotification) notif).getSourceGUIDStr();
    else if (notif.getSourceGUID() != null)
      sourceGuid = notif.getSourceGUID().stringValue();

    String             targetGuid = notif.getRuleOwner();
    String             mode = notif.getRuleName();

    String             severityGuid, eventGuid;
    
    severityGuid = eventGuid = null;

    // A cache-clear request only drops the manager's cache for the target and returns null. The
    // connection is closed here because no task will reach executeTask's own close.
    if (RCA_CACHE_CLEAR.equals(mode))
    {
      try
      {
        mgr.clearCache(targetGuid);
        mgr.closeConnection(conn);
      }
      catch (SQLException sqlEx) 
      { 
        s_log.error("Unable to close connection when clearing cache: "+sqlEx.getMessage()); 
      }
			return null;
    }
  
    // Exactly one of severityGuid or eventGuid is filled, matching the subclass chosen; the other
    // stays null when passed to executeTask.
    switch (sourceType)
    {
      case 6:
        rca = new SeverityRca(mgr, ctxt, notif, targetGuid, 6, conn );
        severityGuid = sourceGuid;
        break;
      case 7:
        rca = new SeverityRca(mgr, ctxt, notif, targetGuid, 7, conn );
        severityGuid = sourceGuid;
        break;
      case 8:
        rca = new EventRca(mgr, ctxt, notif, targetGuid, conn );
        eventGuid = sourceGuid;
        break;
    }

    // A null task means either an unknown source type or nothing to run; callers get null back in
    // both cases.
    if (rca != null)
      rca.executeTask(targetGuid, severityGuid, eventGuid, false); 

    return rca;
  }

  /**
   * Inserts a recovery marker row for the notification's target, with the current local time and
   * type RECOVERY_TYPE_RUN. deleteRecoveryMarker removes the same (target, type) pair when a
   * non-interactive task completes. SQL errors from the insert are logged and not rethrown. No
   * commit is issued here, so the caller's transaction decides whether the row persists.
   */
  public static void setTaskMarker(Connection conn, ServletContext ctxt, Notification notif, RcaMgr mgr) throws SQLException
  {
    OraclePreparedStatement stmt = null;

    try
    {
      stmt = (OraclePreparedStatement) conn.prepareStatement(INSERT_RECOVERY_MARKER);
      stmt.setString(1, notif.getRuleOwner());
      stmt.setTimestamp(2, new Timestamp((new Date()).getTime()));
      stmt.setInt(3,RECOVERY_TYPE_RUN);
      stmt.executeUpdate();	
    }
    catch (SQLException sqlEx) {s_log.error(sqlEx); return;}
    finally {  JDBCUtil.close(stmt);  }  
  }
  
  /**
   * Initializes run state. The two lock names are strings built at run time for each instance, so
   * synchronizing on executionStatusLock only blocks threads working on this same task.
   */
  protected RootCauseAnalysis(RcaMgr mgr, ServletContext ctxt, Notification notif, String tgt, int typ, OracleConnection conn )
  {
    // The start time comes from the repository clock, as endTime later does, so the stored
    // start_time and end_time are comparable.
    startTime               =  mgr.getRepositoryTime(conn);
    trace                   =  new RcaTrace(this);
    severityGuidLock        =  "SevGuidLock."+hashCode();
    executionStatusLock     =  "ExecLock."+hashCode();
    executionStatus         =  RCA_PENDING;
    waiters                 =  new ArrayList();
    // dispatchStatus starts as 1 (incomplete) until executeTask resets it. causeCount -1 means not
    // yet computed, which getCauseCount checks.
    dispatchStatus          =  1;
    causeCount              =  -1;
    events                  =  new HashMap();
    associations            =  new HashMap();
    // A null notification gives false. Only the rule name RCA_IMMEDIATE marks an on-demand run,
    // which executeTask never queues for retry.
    immediateExecution      =  ((notif != null) && (notif.getRuleName().equals(RCA_IMMEDIATE_EXECUTION)));
    contextInitComplete     =  false;
    analysisComplete        =  false;
    storageComplete         =  false;
    servletContext          =  ctxt;
    notification            =  notif;
    rcaType                 =  typ;
    rcaMgr                  =  mgr;
    // Types 7 and 8 are treated as retries. They update the existing summary row rather than
    // inserting one, compare against the previous analysis in getUpdateMode, and skip
    // updateForNotification.
    retry                   =  (rcaType == 7) ||
                               (rcaType == 8);
    setConnection(conn);
  }
  
  /**
   * Drives one run. Any throwable from context setup or analysis is recorded as the execution
   * exception rather than rethrown. Storage and retry failures are logged and set dispatchStatus
   * back to 1. The finally blocks always end the ANALYZE_SERVICE step, complete the task so
   * waiters are woken, and close the connection for non-DEPEND types, even after an interactive
   * early return.
   */
  protected void executeTask(String serviceGuid, String severityGuid, String eventGuid, boolean interactive)
  {
    Target  service;
    
    executionException = null;
    // Clearing the previous exception and setting status 0 lets a reused instance start fresh;
    // only later failures set 1 again.
    dispatchStatus = 0;
    
    service = null;
    try 
    {
       startStep(RcaStep.ANALYZE_SERVICE);
       try
       {
          service = initializeContext(serviceGuid, severityGuid, eventGuid);
          if (service != null)
            setService(service);
          
          // initializeContext must set contextInitComplete itself; a non-null service alone does
          // not start analysis.
          if (contextInitComplete && (service != null))
            analyze(service);
       }
       catch( Throwable sev )
       {
          setExecutionException(sev);
          if( service != null )
            s_log.error( "Severe error during RCA analysis for "+service.getName(), sev);
          else 
            s_log.error( "Severe error during RCA analysis for [s,t,e="+severityGuid+","+serviceGuid+","+eventGuid+"]", sev);
       }
       // Interactive runs keep results in memory only: storage, retry queueing and the
       // notification update are skipped, but the finally block still runs.
       if( interactive )
         return;

       try 
       {
	 // Storage also runs when analysis threw after the context was rebuilt. That writes a run row
	 // with status RCA_STATUS_ERROR and the message, without event or association rows.
	 if (analysisComplete || (contextInitComplete && getExecutionException() != null))
           storeRcaResults(service);
       }
       catch(Throwable t) 
       { 
	 dispatchStatus=1;
	 if( service != null )
	   s_log.error( "Severe error during RCA storage for "+service.getName(), t);
	 else 
	   s_log.error( "Severe error during RCA storage", t);
       }
       try 
       {
	 // Retry queueing is skipped for on-demand runs, closed RCAs and runs whose context was not
	 // rebuilt; queueRetryTask can still skip on its own checks.
	 if (immediateExecution)
	 {
	   if (s_log.isDebugEnabled())
	     s_log.debug("NOT queueing task for retry; initial task was an on-demand RCA.");
	 }
	 else if (closed)
	 {
	   if (s_log.isDebugEnabled())
	     s_log.debug("NOT queueing task for retry; RCA for this service is closed.");
	 }
	 else if (closed)
	 {
	   if (s_log.isDebugEnabled())
	     s_log.debug("NOT queueing task for retry; RCA for this service is closed.");
	 }
         else if (!contextInitComplete)
         {
	   if (s_log.isDebugEnabled())
	     s_log.debug("NOT queueing task for retry; context for this task was not reconstructed.");
         }
	 else
	   queueRetryTask(service);	 
	 
	 // When no severity was passed in, the one on the service's root event is used.
	 // updateForNotification does nothing while it stays null or analysis is incomplete.
	 String sevGuid = severityGuid;

	 if (!retry)
	 {
	   if (sevGuid == null && service != null && service.getRcaEvent() != null && 
              service.getRcaEvent().getSeverity() != null)
	     sevGuid = service.getRcaEvent().getSeverity().getGuid();
	   updateForNotification(sevGuid);
	 }
       }
       catch(Throwable t) 
       { 
	 dispatchStatus=1;
	 if( service != null )
	   s_log.error( "Severe error during RCA queueRetryTask "+service.getName(), t);
	 else 
	   s_log.error( "Severe error during RCA queueRetryTask", t);
       }
    }
    finally
    {
      try
      {
        // endStep(service) closes the outer ANALYZE_SERVICE step with the resolved target
        // attached. completeTask must follow even after failures, or dependent tasks would only
        // wake on their wait timeout.
        endStep(service);
        completeTask(serviceGuid, interactive);
      }
      finally
      {
         try
         {
  	        // Connections of DEPEND-type tasks are not closed here.
  	        if( rcaType != DEPEND )
 	           getRcaMgr().closeConnection(getConnection());
         
         }
         catch(SQLException cle)
         {
		        s_log.error( cle );
         }
      }

    }
  }

  public int getDispatchStatus() {
	  return dispatchStatus;
  }

  /**
   * Status 0 with update id 0 gives the complete message. Status 0 with a non-zero update id
   * returns null. Any other status gives the incomplete message.
   */
  public String getDispatchStatusString(){
	   String retValue = null;
	   switch(dispatchStatus)
	   {
	      case 0:
             if(getUpdateId() == 0)
		 retValue = getString("RCA_DISPATCH_COMPLETE");

	     break;
	     default:
		  retValue = getString("RCA_DISPATCH_INCOMPLETE");

	  }

	  return retValue;

  }

  /**
   * Both the occurred and logged timestamps are the task start time. The time zone is the
   * service's region, or the JVM default zone's short daylight name when no service was resolved.
   */
  public NotificationContent getDispatchContent()
  {
	NotificationContent content = new NotificationContent();
	content.setOccurredTimestamp(new java.sql.Timestamp((getStartTime()).getTime()));
	content.setLoggedTimestamp(new java.sql.Timestamp((getStartTime()).getTime()));
	if (getService() != null)
            content.setTargetTimezone(getService().getTimeZoneRegion());
        else
            content.setTargetTimezone(TimeZone.getDefault().getDisplayName(true, java.util.TimeZone.SHORT));
	return content;
  }
  
  // implemented by sub-classes to determine root of analysis 
  // based on incoming source guids

  abstract protected Target initializeContext(String serviceGuid, String severityGuid, String eventGuid) throws SQLException, RcaException;
  
  private  HashMap getEvents()
  {
    return events;
  }
  
  /**
   * Non-interactive tasks only know their count after storage, because storeCauseCount sets it, so
   * they throw ANALYSIS_NOT_COMPLETE before then. InteractiveRCA never stores and computes the
   * count once from getRootCauses, then caches it. That list has one entry per symptom/cause pair,
   * while the stored count is of distinct cause events.
   */
  public int getCauseCount() throws RcaException
  {
    if (!(this instanceof InteractiveRCA))
      if (storageComplete && causeCount >= 0)
        return causeCount;
      else
        throw new RcaException(getString("ANALYSIS_NOT_COMPLETE"));
    else 
      if (causeCount >= 0)
        return causeCount;
      else
      {
        ArrayList   causes = getRootCauses();
        causeCount = causes == null ? 0 : causes.size();
        return causeCount;
      }
  }

  private static String UPDATE_CAUSE_COUNT_SQL = "UPDATE mgmt_rca_run SET cause_count = ? WHERE event_guid = ? AND update_id = ?";
  /**
   * Counts distinct root-cause events recorded for the summary row of one severity, using only the
   * association rows of that summary's latest update id.
   */
  private static String GET_CAUSE_COUNT_SQL =
                         "SELECT COUNT(*) FROM ( "+
                         "SELECT DISTINCT e.event_guid "+
                         " FROM mgmt_rca_event e, mgmt_rca_event_assoc a,  mgmt_rca_summary s "+
                         " WHERE s.severity_guid = HEXTORAW(?) "+
                         " AND   a.event_guid = s.event_guid "+
                         " AND   a.is_root_cause = 1 "+
                         " AND   a.update_id = s.last_update_id " +
                         " AND   e.event_guid = a.cause_event_guid "+
                         ") ";
  
  /**
   * Sets causeCount from the stored associations and writes it into this run's row, replacing the
   * -1 placeholder from storeRunDetail. It must run in the same transaction after
   * storeSummaryRecord and storeAssociations, so the query sees the new last_update_id and the new
   * association rows. causeCount is reset to 0 first, so an empty result stores 0.
   */
  private void storeCauseCount(OracleConnection conn, Target service) throws SQLException, RcaException
  {
    OraclePreparedStatement stmt = null;
    ResultSet               cursor = null;
    
    causeCount = 0;
    try
    {
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_CAUSE_COUNT_SQL);
      stmt.setString(1,service.getRcaEvent().getSeverity().getGuid());
      cursor = stmt.executeQuery();
      while (cursor.next())
        causeCount = cursor.getInt(1);
      // The count statement is closed before the update statement is prepared; the finally block
      // closes whichever is left open.
      JDBCUtil.close(stmt,cursor);
      stmt = (OraclePreparedStatement)conn.prepareStatement(UPDATE_CAUSE_COUNT_SQL);
      stmt.setInt(1,causeCount);
      stmt.setString(2,service.getRcaEvent().getGuid());
      stmt.setInt(3,getUpdateId());
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt,cursor);
    }
  }
  
  private HashMap getAssociations()
  {
    return associations;
  }
  
  /**
   * Walks the service's dependency graph from its root event. The root is added with a null
   * parent, which records rootEvent and marks the root as tested. analyzeDependents then calls
   * back into addEvent, addTargetTested and addFaultAssociation. analysisComplete is only set when
   * the traversal returns normally, and executeTask relies on that to choose what to store.
   */
  protected void analyze(Target service)
  {
    if (!contextInitComplete || service == null || 
        service.getRcaEvent() == null)
    {
      s_log.error("ERROR: Attempting to perform RootCauseAnalysis.analyze without context being initialized!");
      return;
    }
    try
    {
      startStep(RcaStep.ANALYZE,service);

      // updateMode is fixed before traversal and storage; isUpdatedRun treats update mode as a
      // changed run.
      updateMode = getUpdateMode();
      Target rootNode = getService();
      rootNode.addEvent( this,  null, rootNode.getRcaEvent());
      rootNode.analyzeDependents(this);
      this.endTime = rcaMgr.getRepositoryTime(getConnection());
      analysisComplete = true;
    }
    finally
    {
      endStep();
    }
  }
      
  /**
   * Writes all results in one transaction, committed at the end. On any failure it rolls back,
   * records the error in the trace, drops the cached task for the service, and rethrows so
   * executeTask marks dispatch incomplete. When the run hash changed, a new run is written;
   * otherwise, when some events match stored ones, only their results are updated. Whenever no new
   * run is written, the summary's last run time is refreshed.
   */
  protected void storeRcaResults(Target service) throws Throwable
  { 
    OracleConnection        conn = null;
    
    try
    {
      // endTime is still null when analysis failed before finishing, so storage takes the
      // repository time now.
      if (endTime == null)
        endTime = rcaMgr.getRepositoryTime(getConnection());

      startStep(RcaStep.STORE_RESULTS,service);
      conn     = getConnection();
      boolean updatedEvents   = isUpdatedEvents();
      boolean updatedAnalysis = isUpdatedRun(service);
      if (updatedAnalysis)
      {
        // triggerEvent=true skips the existing-event lookup, so the service's own event is
        // inserted unless isStored reports it already stored, and no result update is made for it.
        storeEvents(conn, new Event[]{service.getRcaEvent()}, true, false);
        storeSummaryRecord(conn, service);
        storeRunDetail(conn, service);
        storeTrace(conn, service);
        // Runs that failed store only the trigger event, summary, run row, trace and cause count;
        // the collected events and associations are written only for error-free runs.
        if (getExecutionException() == null)
        {
          storeEvents(conn, getEvents().values().toArray(), false, false);
          storeAssociations(conn,service);
          storeDepServiceAssociations(conn, service);
        }
        // Must come after the association inserts, because it counts them.
        storeCauseCount(conn, service);
        storageComplete = true;
        // The header is cached only once a new run is written, which lets lookupRCAInCache find it
        // on a later task for this service.
        getRcaMgr().setCachedRcaHeader(this);
      }
      else if (updatedEvents)
        storeEvents(conn, getEvents().values().toArray(), false, true);
      if (!updatedAnalysis)
        storeLastRunTime(conn, service);
      conn.commit();
    }
    catch( Throwable t )
    {
      s_log.error(t);
      if( conn != null )
        JDBCUtil.forceTransactionRollback(conn);
      logException(t);
      if (service != null && service.getGuid() != null)
            getRcaMgr().removeCachedRca(service.getGuid());
      throw t;
    }
    finally
    {
      endStep();
    }
  }

  /**
   * Returns false without a service or completed analysis, and also when the comparison hits an
   * SQL error, which is logged.
   */
  public boolean isUpdatedRun()
  {
    try
    {
      if (getService() == null || (!analysisComplete))
        return false;
      else
        return isUpdatedRun(getService());
    }
    catch (SQLException sqlEx)
    {
      s_log.error(sqlEx);
      return false;
    }
  }
  
  /**
   * True in update mode, when no hash could be computed, or when no earlier header was loaded.
   * Otherwise it compares this run's hash with the stored one. Example: the same service event,
   * the same set of non-clear event GUIDs, the same dependent event/update pairs and the same
   * exception list yield the same MD5, so the run counts as unchanged.
   */
  private boolean isUpdatedRun(Target service) throws SQLException
  {
    if (updateMode)
      return true;
    else if (getRunHash() == null || lastAnalysisUpdate == null)
      return true;
    else 
      return !getRunHash().equals(lastAnalysisUpdate.getRunHash());
  }
        
  /**
   * Computed once and cached for the instance. It is true when any collected event has a stored
   * counterpart; the loop does not stop at the first match.
   */
  private boolean isUpdatedEvents() throws SQLException
  {
    if (updatedEvents != null)
      return updatedEvents.booleanValue();
    else
    {
      updatedEvents    = Boolean.FALSE;
      if (getEvents() != null)
      {
        Iterator     evts = getEvents().values().iterator();
        Event        event;
        while (evts.hasNext())
        {
          event = (Event)evts.next();
          if (event.getExistingEvent(this) != null)
            updatedEvents = Boolean.TRUE;
        }
      }
      return updatedEvents.booleanValue();
    }
  }
  
  /**
   * Builds a canonical string and returns its upper-cased MD5 text, cached after the first
   * success. The string holds the service name and event GUID, then sorted "depEventGuid;updateId"
   * entries, then sorted non-clear event GUIDs, then sorted exception entries, each followed by
   * ":". Sorting removes HashMap iteration order: events B then A still give "...;A:B:". When
   * called before analysis completes it returns null and caches nothing, so a later call can still
   * compute the hash.
   */
  protected String getRunHash()
  {
    if (runHash != null)
      return runHash;
    else
    {
      StringBuffer                 buf = new StringBuffer();
      Iterator                     evts;
      Event                        event;
      String                       eventGuid;

      Target service = getService();
      if ((service != null) && (analysisComplete))
      {
        buf.append(service.getName()+";"+service.getRcaEvent().getGuid()+";");
        
        // Each dependent entry includes the dependent summary's update id, so a re-run of a
        // dependent service changes this hash even with identical events.
        if( depServiceEvents != null )
        {
       //sort order by dependent service:event , the list of them are unique
          ArrayList depEventList = new ArrayList();
          String evStr;
          evts = depServiceEvents.values().iterator();
          while (evts.hasNext())
          {
          	  event = (Event)evts.next();
              depEventList.add(event.getGuid()+";"+event.getServiceFailureSummary().getUpdateId());
          }
          Collections.sort(depEventList);

          Iterator evts1 = depEventList.iterator();
          while (evts1.hasNext())
          {
              evStr = (String)evts1.next();
              buf.append(evStr+":");
          }
        }

        if (getEvents() != null)
        {
          ArrayList eventList = new ArrayList();
          evts = getEvents().values().iterator(); 
          while (evts.hasNext())
          {
            event = (Event)evts.next();
            if(event.isClear()) // we don't care about clear ( both root or other), we want only fault
             	continue;
         
            // A stored counterpart's GUID is used so a re-detected fault hashes the same as the
            // run that first stored it; an SQL error here keeps the new GUID.
            eventGuid = event.getGuid();
            // prefer the guid of an already stored event when one exists
            try
            { if ((event.getExistingEvent(this) != null) )
                eventGuid = event.getExistingEvent(this).getGuid();
            }
            catch (SQLException sqlex) {}
            eventList.add(eventGuid);
          }
          Collections.sort(eventList);

          String evStr;
          Iterator evts1 = eventList.iterator();
          while (evts1.hasNext())
          {
            evStr = (String)evts1.next();
            buf.append(evStr+":");
          }
        }

        // Exceptions logged during the run become part of the hash, so a run that failed
        // differently is stored as a new run.
        ArrayList exMap = getTrace().getExceptionMapList();
        if ((exMap  != null) && (exMap.size()>0))
        {
          Collections.sort(exMap);
          String exStr; 
          Iterator ex = exMap.iterator();
          while (ex.hasNext())
          {
            exStr = (String)ex.next();
            buf.append(exStr+":");
          }
        }
        MessageDigest md = s_getDigest();
        byte[] byteArray = null;
        
        // The digest is shared across all tasks, so it is used under its monitor; digest() also
        // resets it for the next caller.
        synchronized(md)
		{
        	byteArray = md.digest(buf.toString().getBytes());
		}
        
        if (byteArray != null)
          runHash = StringUtil.byteArrayToAsciiString(byteArray).toUpperCase();
       
        return runHash;
      }
      else
        s_log.error("ERROR: ATTEMPTING TO DERIVE RUN ID WITHOUT SERVICE CONTEXT OR COMPLETED ANALYSIS!");
        return null;
    }
  }
        
  /**
   * Shared MD5 digest created on first use; if the algorithm is unavailable, the error is logged
   * and null is returned.
   */
  private static MessageDigest s_md    =   null;
  private static MessageDigest s_getDigest()
  {
    if (s_md == null)
    {
      try { s_md = MessageDigest.getInstance("MD5"); }
      catch (NoSuchAlgorithmException nsae) { s_log.error(nsae); }
    }
    return s_md;
  }

  /**
   * Touches only the run time of an existing summary row, without a new update id; used when the
   * run is unchanged.
   */
  private static String  UPDATE_SUMMARY_RUNTIME_SQL =
    "UPDATE mgmt_rca_summary "+
    "SET    last_run_time = ? "+
    "WHERE  event_guid = HEXTORAW(?)";

  /**
   * Sets last_run_time to this task's end time on the summary row of the service's root event.
   */
  private void storeLastRunTime(OracleConnection conn, Target service) throws SQLException
  {
   OraclePreparedStatement stmt = null;
    String                  sql = null;
    
    try
    {
      stmt     = (OraclePreparedStatement)conn.prepareStatement(UPDATE_SUMMARY_RUNTIME_SQL);
      stmt.setTimestamp(1,new Timestamp(getEndTime().getTime()));
      stmt.setString(2,service.getRcaEvent().getGuid());
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Used by retry tasks to point the existing summary row at the new update id, severity and run
   * time.
   */
  private static String UPDATE_SUMMARY_SQL =
    "UPDATE mgmt_rca_summary "+
    "SET    last_update_id = ?, "+
           "severity_guid = HEXTORAW(?), "+
           "last_run_time = ? "+
    "WHERE  event_guid = HEXTORAW(?)";

  /**
   * Used by first runs to create the summary row with status RCA_STATUS_RUN and type
   * RCA_TYPE_SERVICE_FAILURE.
   */
  private static String INSERT_SUMMARY_SQL =
    "INSERT "+
    "into mgmt_rca_summary "+
      "(event_guid, severity_guid, target_guid, rca_status, rca_type, last_update_id, last_run_time) "+
    "VALUES (HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?)";

  /**
   * Retry tasks update the existing summary row and expect the root event to carry a severity.
   * Other tasks insert a new row, binding null when the root event has no severity. The timestamp
   * is always this task's end time.
   */
  private void storeSummaryRecord(OracleConnection conn, Target service) throws SQLException
  {
    OraclePreparedStatement stmt = null;
    String                  sql = null;
    
    try
    {
      if (retry)
      {
        stmt     = (OraclePreparedStatement)conn.prepareStatement(UPDATE_SUMMARY_SQL);
        stmt.setInt(1,getUpdateId());
        stmt.setString(2,service.getRcaEvent().getSeverity().getGuid());
        stmt.setTimestamp(3,new Timestamp(getEndTime().getTime()));
        stmt.setString(4,service.getRcaEvent().getGuid());
      }
      else
      {
        stmt     = (OraclePreparedStatement)conn.prepareStatement(INSERT_SUMMARY_SQL);
        stmt.setString(1,service.getRcaEvent().getGuid());
        if (service.getRcaEvent().getSeverity() != null)
          stmt.setString(2,service.getRcaEvent().getSeverity().getGuid());
        else 
          stmt.setString(2,null);
        stmt.setString(3,service.getGuid());
        stmt.setInt(4,RCA_STATUS_RUN);
        stmt.setInt(5,RCA_TYPE_SERVICE_FAILURE);
        stmt.setInt(6,getUpdateId());
        stmt.setTimestamp(7,new Timestamp(getEndTime().getTime()));
      }
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  /**
   * One run row is written per (event, update id) pair.
   */
  private static String INSERT_RUN_SQL =
    "INSERT "+
    "into mgmt_rca_run "+
      "(event_guid, update_id, cause_count, exception_count, start_time, end_time, status, "+
        " error_text, confidence_actual, confidence_possible, event_hash) "+
    "VALUES (HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /**
   * Writes this run's detail row. The exception count is whatever the trace holds at this moment.
   * Status and error text come from the execution exception. The confidence totals are those
   * accumulated by updateConfidence. event_hash is the value a later task compares against in
   * isUpdatedRun; it is null when analysis did not complete.
   */
  private void storeRunDetail(OracleConnection conn, Target service) throws SQLException, RcaException
  {
    OraclePreparedStatement stmt = null;
    String                  sql = null;
    
    try
    {
      stmt     = (OraclePreparedStatement)conn.prepareStatement(INSERT_RUN_SQL);
      stmt.setString(1,service.getRcaEvent().getGuid());
      stmt.setInt(2,getUpdateId());
      // cause count is filled in later by storeCauseCount
      stmt.setInt(3,-1);
      stmt.setInt(4,getTrace().getExceptionCount());
      stmt.setTimestamp(5,new Timestamp(getStartTime().getTime()));
      stmt.setTimestamp(6,new Timestamp(getEndTime().getTime()));
      // An execution exception makes the run RCA_STATUS_ERROR and stores its message as the error
      // text; otherwise status is RCA_STATUS_RUN with null text.
      if (getExecutionException() != null)
        stmt.setInt(7,RCA_STATUS_ERROR);
      else
        stmt.setInt(7,RCA_STATUS_RUN);
      if (getExecutionException() != null)
        stmt.setString(8, getExecutionException().getMessage());
      else
        stmt.setString(8, null);
      stmt.setInt(9, confidenceScoreActual);
      stmt.setInt(10, confidenceScorePossible);
      stmt.setString(11, getRunHash());
      stmt.executeUpdate();
      JDBCUtil.close(stmt);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Sends the trace document, keyed by event GUID and update id, to a database procedure. The
   * document string is taken first, so steps and statuses recorded afterwards in this task are not
   * part of it.
   */
  private void storeTrace(OracleConnection conn, Target service) throws SQLException,IOException
  {
    String  doc = getTrace().getTraceDocument();

    OraclePreparedStatement stmt = null;
    OracleCallableStatement cstmt = null;

    String sql = "BEGIN mgmt_rca.store_rca_trace(HEXTORAW(?), ?, ?); END;";
           

    try {
            cstmt = (OracleCallableStatement)conn.prepareCall(sql);
            cstmt.setString(1,service.getRcaEvent().getGuid());
            cstmt.setInt(2,getUpdateId());
            cstmt.setString(3,doc);
            cstmt.execute();
    } finally
    {
         JDBCUtil.close(cstmt);
    } 
  }
  
  
  private static String INSERT_EVENT_SQL =
    "INSERT "+
    "into mgmt_rca_event "+
      "(event_guid, source_type, source_guid, collection_time, target_guid, test_guid, "+
        "event_action) "+
    "VALUES (HEXTORAW(?), ?, HEXTORAW(?), ?, HEXTORAW(?), HEXTORAW(?), ?)";

  /**
   * Inserts event rows and their test results. A row is inserted only for a non-clear event with
   * no stored counterpart, outside update-only mode, and not already reported stored by isStored.
   * Events with a stored counterpart get their result updated instead. New non-clear events get
   * their result inserted. The prepared insert is reused for the whole list by clearing its
   * parameters each time.
   */
  private void storeEvents(OracleConnection conn, Object[] eventList, boolean triggerEvent, boolean updateOnly)  
               throws SQLException
  {
    OraclePreparedStatement stmt = null;
    OraclePreparedStatement updResStmt = null;
    Event                   event = null;
    
    try
    {
      stmt     = (OraclePreparedStatement)conn.prepareStatement(INSERT_EVENT_SQL);
      for (int i=0 ; i<eventList.length ; i++)
      {
        event = (Event)eventList[i];
        Event existingEvent = null;
        // The trigger event is looked up by neither path, so it is never treated as existing here.
        if (!triggerEvent)
          existingEvent = event.getExistingEvent(this);

        if (!event.isClear() && existingEvent == null && 
            (!updateOnly))
        {
	  // Skipping here also skips the result insert below for that event.
	  if (event.isStored(this, true))
	    continue;
          stmt.clearParameters();
          stmt.setString(1,event.getGuid());
          stmt.setInt(2,event.getSourceType());
          stmt.setString(3,event.getSourceGuid());
          stmt.setTimestamp(4,new Timestamp(event.getEventTime().getTime()));
          stmt.setString(5,event.getTarget().getGuid());
          stmt.setString(6,event.getTestGuid());
          stmt.setString(7,event.getEventAction());
          stmt.executeUpdate();
        }
        // Update-only calls, used for unchanged runs, only reach this branch, refreshing results
        // of events that were stored before.
        if (existingEvent != null)
          updateResult(event, conn);
        else if ((event.getResult() != null) && (!event.isClear()) && 
                 (!updateOnly))
          storeResult(event.getResult(), conn);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  private static String UPDATE_RESULT_SQL =
    "UPDATE   mgmt_rca_test_result "+
    "SET      result_status = ?, "+
             "last_test_value = ?, "+
             "last_coll_timestamp = ? "+
    "WHERE    result_guid = ?";
  
  /**
   * Rewrites the stored counterpart's result row, but only when the event is clear or the
   * collection time differs from the stored one (or none is stored). Example: stored time T1, new
   * time T2 gives an update; both T1 gives no write. result_status is 1 for a clear event and 0
   * otherwise.
   */
  private void updateResult(Event event, OracleConnection conn) throws SQLException
  {
    if (event == null || event.getResult() == null)
      return;

    Event existingEvent = event.getExistingEvent(this);
    if (existingEvent == null ||
        event.getExistingEvent(this).getResult() == null)
      return;

    if (event.isClear() || ( existingEvent.getResult().getCollectionTime() == null || 
        (!existingEvent.getResult().getCollectionTime().equals(event.getResult().getCollectionTime()))))
    {
      OraclePreparedStatement stmt = null;
      try
      {
        stmt = (OraclePreparedStatement)conn.prepareStatement(UPDATE_RESULT_SQL);
        if (event.isClear())
          stmt.setInt(1,1);
        else
          stmt.setInt(1,0);
        stmt.setString(2,event.getResult().getValueStr());
        stmt.setTimestamp(3,new Timestamp(event.getResult().getCollectionTime().getTime()));
        stmt.setString(4,existingEvent.getResult().getGuid()); 
        stmt.executeUpdate();
      }
      finally
      {
        JDBCUtil.close(stmt);
      }
    }
  }
  
  private static String INSERT_RESULT_SQL =
    "INSERT "+
    "into mgmt_rca_test_result "+
      "(result_guid, metric_test_guid, target_guid, collection_timestamp, test_value, "+
       "message, message_nlsid, message_params, is_status, last_test_value, last_coll_timestamp, "+
       "result_status) "+
    "VALUES (HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

  /**
   * Inserts a new result row. The initial and last value and timestamp are the same values,
   * is_status comes from the metric, and result_status starts as RCA_STATUS_CLOSED.
   */
  private void storeResult(FaultTestResult result, OracleConnection conn) throws SQLException
  {
    OraclePreparedStatement stmt = null;
    try
    {
      Timestamp collTimestamp = new Timestamp(result.getCollectionTime().getTime());
      stmt = (OraclePreparedStatement)conn.prepareStatement(INSERT_RESULT_SQL);
      stmt.setString(1,result.getGuid());
      stmt.setString(2,result.getFaultTest().getGuid());
      stmt.setString(3,result.getFaultTest().getTarget().getGuid());
      stmt.setTimestamp(4,collTimestamp);
      stmt.setString(5,result.getValueStr());
      stmt.setString(6,result.getMessage());
      stmt.setString(7,result.getMessageNlsId());
      stmt.setString(8,result.getMessageParams());
      if (result.getFaultTest().getMetric().isStatus())
        stmt.setInt(9,1);
      else
        stmt.setInt(9,0);
      stmt.setString(10,result.getValueStr());
      stmt.setTimestamp(11,collTimestamp);
      stmt.setInt(12,RCA_STATUS_CLOSED);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  private static String INSERT_ASSOC_SQL =
    "INSERT "+
    "into mgmt_rca_event_assoc "+
      "(event_guid, update_id, symptom_event_guid, cause_event_guid, is_root_cause, cause_confidence) "+
    "VALUES (HEXTORAW(?), ?, HEXTORAW(?), HEXTORAW(?), ?, ?)";

  /**
   * Writes one association row per pair of non-clear parent and non-clear child events of each
   * association. Example: 2 non-clear parent events and 3 child events with 1 clear give 4 rows.
   * GUIDs are swapped for stored counterparts so rows point at event rows that exist.
   */
  private void storeAssociations(OracleConnection conn, Target service) throws SQLException
  {
    OraclePreparedStatement   stmt = null;
    boolean                   isRootCause;
    EventAssociation          assoc;
    Event                     causeExisting;
    Event                     cause;
    Event                     symptomExisting;
    Event                     symptom;
    int                       causeConfidence;
    
    try
    {
      stmt     = (OraclePreparedStatement)conn.prepareStatement(INSERT_ASSOC_SQL);
      Iterator  assocs = getAssociations().values().iterator();
      while (assocs.hasNext())
      {
        assoc = (EventAssociation)assocs.next();
        Iterator        symptoms = assoc.getParent().getEvents().iterator();
        while (symptoms.hasNext())
        {
          symptom  = (Event)symptoms.next();
          if (symptom.isClear())
            continue;
          Iterator        causes   = assoc.getChild().getEvents().iterator();
          while (causes.hasNext())
          {
            cause    = (Event)causes.next();
            if (cause.isClear())
              continue;
            isRootCause = false;
	    causeConfidence = 0;

            // A cause that carries its own failure summary takes that summary's confidence and is
            // a root cause only when the summary found no causes. Otherwise the event's own
            // confidence is used, and it is a root cause when its target recorded no faulted
            // dependents.
            if (cause.getServiceFailureSummary() != null)
            {
              causeConfidence = cause.getServiceFailureSummary().getConfidence();
              if (cause.getServiceFailureSummary().getCauseCount() > 0)
                isRootCause = false;
              else
                isRootCause = true;
            }
            else
            {
	      causeConfidence = cause.getConfidence();
              if (!assoc.getChild().doDependentEventsExist())
                isRootCause = true;
              else
                isRootCause = false;
            }
            	
            symptomExisting = symptom.getExistingEvent(this);
            causeExisting   = cause.getExistingEvent(this);
            String symptomGuid = symptomExisting != null ? symptomExisting.getGuid() : symptom.getGuid();
            String causeGuid = causeExisting != null ? causeExisting.getGuid() : cause.getGuid();
            stmt.clearParameters();            
            stmt.setString(1, service.getRcaEvent().getGuid());
            stmt.setInt(2, getUpdateId());
            stmt.setString(3, symptomGuid);
            stmt.setString(4, causeGuid);
            stmt.setInt(5, isRootCause ? 1 : 0);
            stmt.setInt(6,causeConfidence);
            stmt.executeUpdate();
          }
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Copies a dependent service's stored associations (its event GUID and update id) into this run
   * under this service's event and update id. MINUS drops rows this run already holds with
   * identical columns, such as those from storeAssociations, and returns distinct rows only.
   */
  private static String INSERT_DEP_SVC_SQL =
  "INSERT INTO mgmt_rca_event_assoc " +
  "SELECT  HEXTORAW(?), ?, symptom_event_guid, cause_event_guid, is_root_cause, " +
  "cause_confidence " +
  "FROM    mgmt_rca_event_assoc " +
  "WHERE   event_guid = HEXTORAW(?) " +
  "AND     update_id = ? " +
  "  MINUS " +
  "SELECT  event_guid, update_id, symptom_event_guid, cause_event_guid, is_root_cause, " +
  "cause_confidence " +
  "FROM    mgmt_rca_event_assoc " +
  "WHERE   event_guid = HEXTORAW(?) " +
  "AND     update_id = ? ";
  
  
  /**
   * One copy statement per dependent-service event collected by addEvent; nothing runs when none
   * were collected.
   */
  private void storeDepServiceAssociations(OracleConnection conn, Target service) throws SQLException
  {
    OraclePreparedStatement   stmt = null;
    Event                     event;
    
    if (depServiceEvents == null)
      return;
    
    try
    {
      stmt     = (OraclePreparedStatement)conn.prepareStatement(INSERT_DEP_SVC_SQL);
      Iterator  evts = depServiceEvents.values().iterator();
      while (evts.hasNext())
      {
        event = (Event)evts.next();
         
        stmt.clearParameters();            
        stmt.setString(1, getService().getRcaEvent().getGuid());
        stmt.setInt(2, getUpdateId());
        stmt.setString(3, event.getGuid());
        stmt.setInt(4, event.getServiceFailureSummary().getUpdateId());
        stmt.setString(5, getService().getRcaEvent().getGuid());
        stmt.setInt(6, getUpdateId());
        stmt.executeUpdate();
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * In-memory root-cause list: child events of associations whose child target has no faulted
   * dependents, skipping clear events. Unlike storeAssociations it ignores failure summaries, and
   * a cause appears once for each non-clear symptom of its parent.
   */
  public ArrayList getRootCauses()
  {
    ArrayList  rootCauses = new ArrayList();
    
    EventAssociation          assoc;
    Event                     cause;
    Event                     symptom;
    
    Iterator  assocs = getAssociations().values().iterator();
    while (assocs.hasNext())
    {
      assoc = (EventAssociation)assocs.next();
      Iterator        symptoms = assoc.getParent().getEvents().iterator();
      while (symptoms.hasNext())
      {
        symptom  = (Event)symptoms.next();
        if (symptom.isClear())
          continue;
        Iterator        causes   = assoc.getChild().getEvents().iterator();
        while (causes.hasNext())
        {
          cause    = (Event)causes.next();
          if (cause.isClear())
            continue;
          if (!assoc.getChild().doDependentEventsExist())
            rootCauses.add(cause);
        }
      }
    }
    
    return rootCauses;
  }
  
  /**
   * Closes every summary row for a severity.
   */
  private static final String CLOSE_RCA_SQL =        
    "UPDATE   mgmt_rca_summary "+
    "SET      rca_status = ? "+
    "WHERE    severity_guid = HEXTORAW(?)";

  /**
   * Closes the summary row for one event, used when no severity is known.
   */
  private static final String CLOSE_RCA_EVT_SQL =        
  "UPDATE   mgmt_rca_summary "+
  "SET      rca_status = ? "+
  "WHERE    event_guid = HEXTORAW(?)";

  /**
   * Reports the outcome for the severity through a notification procedure and commits: status 3
   * when causes were found, 4 otherwise. It runs only after completed analysis. getCauseCount
   * throws for non-interactive tasks whose storage did not complete; the catch then rolls back,
   * logs to the trace and rethrows, and executeTask marks dispatch incomplete.
   */
  private void updateForNotification(String severityGuid) throws Throwable
  {
    if (severityGuid == null || (!analysisComplete))
      return;

    String SQL =
    "BEGIN EMD_NOTIFICATION.UPDATE_AND_ENQUEUE_RCA_SEV(violation_guid_in => ?,   notif_status_in => ? ); END;";

    OracleCallableStatement stmt = null;
    OracleConnection conn = null;

    try 
    { 
       conn = getConnection();
       stmt = (OracleCallableStatement)conn.prepareCall( SQL );
       stmt.setRAW(1, new RAW(RAW.hexString2Bytes(severityGuid)));
       if (getCauseCount() > 0)
         stmt.setInt(2, 3);
       else
         stmt.setInt(2, 4);
       stmt.execute(); 
       conn.commit();
    } 
    catch (Throwable t)
    {
       s_log.error(t);
       if (conn != null )
         JDBCUtil.forceTransactionRollback(conn);
       logException(t);
       throw t;
    } 
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * A DependentRCA that found no event is never queued; every other task is queued with the
   * manager's configured update delay.
   */
  protected void queueRetryTask(Target service) throws Throwable
  {
    if ((this instanceof DependentRCA) && (service == null || service.getRcaEvent() == null))
    {
      if (s_log.isDebugEnabled())
        s_log.debug("DependentRCA has found no event, RCA task will NOT be queued for retry.");
      return;
    }
    
    queueRetryTask(service, RcaMgr.getUpdateDelay());
  }

  /**
   * Asks the database to re-run the analysis after delaySec seconds and commits. A missing
   * severity is logged and skipped. Errors are rolled back, logged to the trace and rethrown.
   */
  protected void queueRetryTask(Target service, int delaySec) throws Throwable
  {
    // An OMS-based manager skips requeueing when the delay is zero.
    if ((getRcaMgr().isOmsBased()) && (delaySec < 1))
    {
      if (s_log.isDebugEnabled())
        s_log.debug("OMSbased task with 0 delay, no requeue");
      return;
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    String SQL =
    "BEGIN emd_notification.queue_rca_update(HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?); END;";
    String sevGuid = null;

    if( service != null && service.getRcaEvent() != null && service.getRcaEvent().getSeverity() != null 
        && service.getRcaEvent().getSeverity().getGuid() != null )
        sevGuid = service.getRcaEvent().getSeverity().getGuid();

    if(  sevGuid == null )
    {
       if( service == null )
       { s_log.error("ERROR: Unable to queueRetryTask, no service located.");}
       else
       { s_log.error("ERROR: Unable to queueRetryTask, no severity located.");}
       return;
    }

    // service is non-null here, because sevGuid could only be set from it.
    if( s_log.isDebugEnabled() )
       s_log.debug("RootCauseAnalysis.queueRetryTask: "+service.getName()+" "+delaySec);
    try 
    { 
       conn = getConnection();
       stmt = (OracleCallableStatement)conn.prepareCall( SQL );
              stmt.setString( 1, service.getGuid() );
              stmt.setString( 2, sevGuid );
              stmt.setString( 3, service.getRcaEvent().getGuid() );
              stmt.setInt( 4, delaySec );
              stmt.execute();
              conn.commit();
    } 
    catch (Throwable t)
    {
       s_log.error(t);
       if (conn != null)
         JDBCUtil.forceTransactionRollback(conn);
       logException(t);
       throw t;
    } 
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Called during traversal for each event found. With a null parent the event becomes rootEvent
   * and is kept out of the events map, so it is stored only by the trigger-event call in
   * storeRcaResults. Other events are keyed by GUID (the same GUID replaces an earlier entry).
   * Non-clear events link parent to target.
   */
  protected void addEvent( Target target, Target parent, Event event )
  {
    if (parent == null)
    {
      rootEvent = event;
      addTargetTested(target,parent);
      return;
    }

    events.put(event.getGuid(), event);
    addTargetTested(target,parent);
    
    if (!event.isClear())
      addFaultAssociation(parent, target);

    // remember events of dependent services that carry their own failure summary,
    // keyed by their target
    
    if (event != null && event.getServiceFailureSummary() != null)
    {
      // Keyed by target, so a later summarized event for the same target replaces the earlier one.
      if (depServiceEvents == null)
        depServiceEvents = new HashMap();
      depServiceEvents.put(event.getTarget(),event);
    }
  }
  
  /**
   * Faulted targets are stored as the Target itself, others as Boolean.TRUE, so isTargetTested can
   * tell untested (null), tested clean and tested faulted apart.
   */
  protected void addTargetTested(Target target, Target parent)
  {
    if (targetsTested == null)
     targetsTested = new HashMap();
    if (target.isFault())
      targetsTested.put(getTargetTestedKey(target,parent),target);
    else
      targetsTested.put(getTargetTestedKey(target,parent),Boolean.TRUE);
  }
  
  /**
   * A root target is keyed by its GUID alone; others by "parentGuid;childGuid". Example: "P;C", so
   * the same target reached from two parents is recorded twice.
   */
  private String getTargetTestedKey(Target target, Target parent)
  {
    if (parent == null)
      return target.getGuid();
    else 
      return parent.getGuid()+";"+target.getGuid();
  }
  
  /**
   * Returns null when nothing was tested yet or this parent/target pair is unknown.
   */
  protected Object isTargetTested(Target target, Target parent)
  {
    if (targetsTested == null)
      return null;
    else
      return targetsTested.get(getTargetTestedKey(target,parent));
  }
  
  /**
   * Keeps only the first association per parent/child pair. Marking the parent as having dependent
   * events makes it a non-root cause. Example: A→B then B→C marks B, so only C's events count as
   * root causes of that chain.
   */
  protected void addFaultAssociation(Target parent, Target child)
  {
    String     key = getAssociationKey(parent, child);
    EventAssociation  assoc;

    if (associations.get(key) != null)
      return;

    assoc =  new EventAssociation(this, parent, child);
    associations.put(key, assoc);
    
    if (parent != null)
      parent.setDependentEventsExist(true);
  }
  
  /**
   * A null parent uses the fixed prefix "root", for example "root;C".
   */
  protected String getAssociationKey(Target parent, Target child)
  {
    if (parent != null)
      return parent.getGuid()+";"+child.getGuid();
    else
      return "root"+";"+child.getGuid();
  }
  
  /**
   * Only retry tasks with a loaded previous header check for topology changes since that analysis
   * ended, with the service's time zone delta applied; all others report false.
   */
  protected boolean getUpdateMode()
  {
    if (retry && lastAnalysisUpdate != null)
      return getService().isTopologyUpdated(this, lastAnalysisUpdate.getEndTime(), getService().getTimeZoneDelta());
    else
      return false;
  }
  
  /**
   * Requires the service to be set; returns null when it has no root event.
   */
  protected Date getFaultTime()
  {
    if (getService().getRcaEvent() != null)
      return getService().getRcaEvent().getEventTime();
    else
      return null;
  }
  
  protected RcaMgr getRcaMgr()
  {
    return rcaMgr;
  }
  
  protected ServletContext getServletContext()
  {
    return servletContext;
  }
  
  /**
   * Subclasses can override this to change the locale that getBundle loads.
   */
  protected Locale getLocale(){
    return Locale.getDefault();
  }

  /**
   * Loaded once per instance; later locale changes do not reload it.
   */
  protected ResourceBundle getBundle(){
    if (rcaBundle == null)
      rcaBundle=ResourceBundle.getBundle(RCAResourceBundle.class.getName(), getLocale());
    return rcaBundle;
  }

  private void setConnection(OracleConnection conn)
  {
    connection = conn;
  }
  
  protected OracleConnection getConnection()
  {
    return connection;
  }
  
  public Date getStartTime()
  {
    return startTime;
  }
  
  protected Date getEndTime()
  {
    return endTime;
  }

  protected void setUpdateId(int id)
  {
    updateId = id;
  }
  
  protected int getUpdateId()
  {
    return updateId;
  }
  
  protected Target getService()
  {
    return rcaService;
  }
  
  protected void setService(Target service)
  {
    rcaService = service;
  }

  /**
   * Finds the previous analysis for a severity and loads it into lastAnalysisUpdate. It checks the
   * cache first when allowed. Otherwise it queries the repository for a summary row that matches
   * the severity, or the target when the row has no severity, that is not closed, joined to its
   * latest run. The first row returned is used. SQL errors are added to the trace and rethrown,
   * and the step is always ended.
   */
  protected boolean lookupRCABySeverity(Severity severity, boolean searchCache) throws SQLException
  {
    try
    {
         startStep(RcaStep.LOOKUP_RCA_BY_SEV,severity.getTarget());
         
         // See if we have a completed RCA in memory
         if (searchCache && lookupRCAInCache(severity))
         {
           return true;
         }
         
         // If no severity, it could be a TNS or host type, so we base it on the target only 
         
	   String  sql = 
        "SELECT   s.event_guid, s.target_guid, s.severity_guid, s.last_update_id, s.rca_status, s.rca_type, " +
       "         r.update_id, r.end_time, r.cause_count, r.exception_count, r.confidence_actual, " +
        "r.confidence_possible, r.event_hash " +
        "FROM     mgmt_rca_summary s, mgmt_rca_run r " +
        "WHERE    (s.severity_guid = hextoraw(?) OR (s.target_guid = hextoraw(?) AND s.severity_guid IS NULL)) AND " +
        "     s.rca_status <> ? AND " +
        "     r.event_guid = s.event_guid AND " +
        "     r.update_id = s.last_update_id ";
	OraclePreparedStatement stmt = null;
	OracleConnection conn = null;
        ResultSet               cursor = null;
	try 
	{       
		conn = getConnection();
		stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
		stmt.setString(1,severity.getGuid());
		stmt.setString(2,severity.getTarget().getGuid());
		// Closed rows are excluded, so an RCA closed by closeRCA is never reused as the previous
		// analysis.
		stmt.setInt(3,RCA_STATUS_CLOSED);
        cursor = stmt.executeQuery();
        if (cursor.next())
        {
          // Put the last analysis info in memory - we don't know 
          // for sure if this is loaded into the Target, but this 
          // at least gives what we need to determine if we 
          // need to re-run the analysis
          lastAnalysisUpdate =
             new RcaHeader(severity.getTarget().getGuid(),
                   cursor.getString("EVENT_GUID"),
                   cursor.getString("SEVERITY_GUID"),
                   cursor.getInt("LAST_UPDATE_ID"), 
                   cursor.getTimestamp("END_TIME"),
                   cursor.getInt("CONFIDENCE_ACTUAL"),
                   cursor.getInt("CONFIDENCE_POSSIBLE"),
                   cursor.getInt("CAUSE_COUNT"),
                   cursor.getInt("EXCEPTION_COUNT"),
                   cursor.getString("EVENT_HASH"));
                   return true;
         }
  	} 
    	finally {
       		JDBCUtil.close(stmt,cursor);
    	}
        // Reached only when no row matched; the result then reflects whatever header an earlier
        // lookup left in lastAnalysisUpdate.
        if (lastAnalysisUpdate != null)
           return true;
        else
           return false;
    }
    catch(SQLException sqlEx)
    {
      logException(sqlEx);
      throw sqlEx;
    }
    finally
    {
      endStep();
    }
  }

  /**
   * Checks the cached full task first, then the cached header, matching on severity GUID and
   * loading lastAnalysisUpdate on a match. On a miss it removes the service's cache entry and
   * clears the header, so an entry for an older severity does not survive.
   */
  protected boolean lookupRCAInCache(Severity sev)
  {


    RootCauseAnalysis rca;
    Target service = sev.getTarget();
    rca = getRcaMgr().getCachedRca(service.getGuid());
    if (rca == null)
    {
      lastAnalysisUpdate = getRcaMgr().getCachedRcaHeader(service.getGuid());
      if (lastAnalysisUpdate != null && Objects.equals(lastAnalysisUpdate.getSeverityGuid(), sev.getGuid()))
        return true;
    }
    else if (rca.getService() != null && rca.getService().getRcaEvent() != null
        && rca.getService().getRcaEvent().getSeverity() != null
        && Objects.equals(rca.getService().getRcaEvent().getSeverity().getGuid(), sev.getGuid())){

        lastAnalysisUpdate = new RcaHeader(rca);
        return true;
    }
    getRcaMgr().removeCachedRca(service.getGuid());
    lastAnalysisUpdate = null;
    return false;
  }

  /**
   * Same lookup matched on event GUID. A miss here removes nothing, and lastAnalysisUpdate keeps
   * the cached header just read even when its event GUID differs.
   */
  protected boolean lookupRCAInCache(Event evt)
  {

    RootCauseAnalysis rca;
    Target service = evt.getTarget();
    rca = getRcaMgr().getCachedRca(service.getGuid());
    if (rca == null)
    {
      lastAnalysisUpdate = getRcaMgr().getCachedRcaHeader(service.getGuid());
      if (lastAnalysisUpdate != null && Objects.equals(lastAnalysisUpdate.getEventGuid(), evt.getGuid()))
        return true;
    }
    else if (rca.getService() != null && rca.getService().getRcaEvent() != null
        && Objects.equals(rca.getService().getRcaEvent().getGuid(), evt.getGuid())){
        lastAnalysisUpdate = new RcaHeader(rca);
        return true;
    }
    return false;
  }

  /**
   * Marks the task closed, which stops executeTask from queueing a retry. Type 6 tasks return
   * without touching the cache or the repository. Others run the close under a CLOSE_RCA step and
   * rethrow SQL errors after adding them to the trace.
   */
  protected void closeRCA(String serviceGuid, String severityGuid, String eventGuid) throws SQLException
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("Closing RCA for service: "+serviceGuid+" severity: "+severityGuid);
    }
	closed = true;
	if (rcaType == 6)
	{
		return;
	}

      try
      {
        startStep(RcaStep.CLOSE_RCA);
        closeRCA(getRcaMgr(), serviceGuid, severityGuid, eventGuid);
      }
      catch (SQLException sqlEx)
      {
        logException(sqlEx);
        throw sqlEx;
      }
      finally
      {
        endStep();
      }
  }
  
  /**
   * Drops the cached task for the service, then closes summary rows by severity or, when none is
   * given, by event, and commits. With neither GUID only the cache is cleared.
   */
  protected void closeRCA(RcaMgr mgr, String serviceGuid, String severityGuid, String eventGuid) throws SQLException
  {


    if (serviceGuid != null)
      mgr.removeCachedRca(serviceGuid);
    if (severityGuid == null && eventGuid == null)
      return;

    String sql = null;
    String guid = null;
    if (severityGuid != null) {
      sql = CLOSE_RCA_SQL;
      guid = severityGuid;
    }
    else if (eventGuid != null) {
      sql = CLOSE_RCA_EVT_SQL;
      guid = eventGuid;
    }
    OraclePreparedStatement stmt = null;
    OracleConnection conn = null;
   try 
   {       
        conn = getConnection();
        stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
        stmt.setInt(1,RCA_STATUS_CLOSED);
	stmt.setString(2,guid);
        stmt.executeUpdate();
        conn.commit();
    } 
    catch (SQLException t)
    {
       s_log.error(t);
       if (conn != null)
	   JDBCUtil.forceTransactionRollback(conn);
       throw t;
    } 
    finally
    {
       JDBCUtil.close(stmt);
    }
  }
  
  /**
   * Asks the task tracker whether an analysis for the service GUID is running; with lock set, this
   * task is passed along too. A null GUID returns null, and the step is still ended.
   */
  protected RootCauseAnalysis lookupInProgress( Target service, boolean lock )
  {
    try
    {
      startStep(RcaStep.LOOKUP_IN_PROGRESS,service);     
       
      String key = service.getGuid();
      if (key == null)
        return null;

      if( lock )
        return rcaMgr.getTaskTracker().isInProgress( key, this );
      else
	    return rcaMgr.getTaskTracker().isInProgress( key );
    }
    finally
    {
      endStep();
    }
  }
  
  /**
   * Attaches a severity only when the service's root event has none, and only if the severity
   * initializes; the link is then set in both directions.
   */
  protected void setSeverityGuid(String sevGuid) throws SQLException
  {
    if (sevGuid == null)
      return;

    if (getService() != null && getService().getRcaEvent() != null && getService().getRcaEvent().getSeverity() == null) {
      Severity  severity = new Severity(sevGuid);
      if (severity.init(this)){
	severity.setEvent(getService().getRcaEvent());
	getService().getRcaEvent().setSeverity(severity);
      }
    }
  }
  
  /**
   * Status and exception share executionStatusLock, so addDependentTask sees a consistent status.
   */
  protected void setExecutionStatus(int status)
  {
    synchronized (executionStatusLock)
    {
      executionStatus = status;
    }
  }
  
  /**
   * Also records the message as the trace's severe error, which is stored with the trace document.
   */
  protected void setExecutionException(Throwable t)
  {
    synchronized (executionStatusLock)
    {
      getTrace().setSevereError(t.getMessage());
      executionException = t;
    }
  }
  
  public Throwable getExecutionException()
  {
    synchronized (executionStatusLock)
    {
      return executionException;
    }
  }

  /**
   * The status check and the waiter registration happen under one lock that setExecutionStatus
   * also takes, so no status change can fall between them. Returns false, registering nothing,
   * once the status is RCA_TASK_COMPLETE.
   */
  protected boolean addDependentTask(RootCauseAnalysis rca)
  {
    synchronized (executionStatusLock)
    {
      if (executionStatus != RCA_TASK_COMPLETE)
      {
        addWaiter(rca);
        return true;
      }
    }
    return false;
  }

  private void addWaiter(RootCauseAnalysis rca)
  {
    synchronized (waiters)
    {
      waiters.add(rca);
    }
  }
  
  /**
   * Blocks on this instance's monitor for at most DEPENDENT_WAIT_TIMEOUT. It returns after
   * endWait, the timeout, a spurious wakeup or an interrupt, without saying which.
   */
  protected void waitForTask()
  {
    try 
     {
       startStep(RcaStep.WAIT_FOR_DEPENDENT, getService());
	   // An interrupt is swallowed and simply ends the wait early.
	   try { synchronized(this){ wait( DEPENDENT_WAIT_TIMEOUT ); } }
	   catch( InterruptedException intex ){}
     }
    finally
     {
      endStep();
     }
  }

  /**
   * notify wakes one thread waiting in waitForTask on this same instance.
   */
  protected void endWait()
  { synchronized( this ){ notify(); } }

  /**
   * Wakes each registered waiter through endWait; the list is not cleared, so a later call wakes
   * them again.
   */
  protected void notifyWaiters()
  {
    synchronized (waiters)
    {
      Iterator waiter = waiters.iterator();
      RootCauseAnalysis rca;
      while (waiter.hasNext())
      {
        rca = (RootCauseAnalysis)waiter.next();
        rca.endWait();
      }
    }
  }

  /**
   * Removes the task from the tracker, wakes waiters, and for non-interactive runs deletes the
   * recovery marker that setTaskMarker wrote.
   */
  protected void completeTask(String serviceGuid, boolean interactive)
  {
    if (serviceGuid != null)
      rcaMgr.getTaskTracker().removeTask(serviceGuid,this);
    notifyWaiters();
    if (!interactive)
      deleteRecoveryMarker(serviceGuid);
  }  

  /**
   * Deletes the RECOVERY_TYPE_RUN marker for the service and commits. SQL errors are logged and
   * rolled back but not rethrown, so task completion always continues.
   */
  protected void deleteRecoveryMarker(String serviceGuid)
  {
    if (serviceGuid == null)
    {
      if (s_log.isDebugEnabled())
       s_log.debug("No serviceGuid passed to deleteRecoveryMarker");
      return;
    }

    OraclePreparedStatement stmt = null;
    OracleConnection        conn = null;

    try
    {
      conn = getConnection();
      stmt = (OraclePreparedStatement)conn.prepareStatement(DELETE_RECOVERY_MARKER);
      stmt.setString(1, serviceGuid);
      stmt.setInt(2, RECOVERY_TYPE_RUN);
      stmt.executeUpdate();
      conn.commit();	
    }
    catch (SQLException t)
    { 
      s_log.error( t ); 
      if (conn != null)
           JDBCUtil.forceTransactionRollback(conn);
      return; 
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  /**
   * The message-based variants only add an RcaException and set the error icon; they leave the
   * step status unchanged.
   */
  protected void logException(String msg)
  {
    trace.addException(new RcaException(msg));
    trace.setStatusIcon("RcaError");
  }
      
  protected void logException(String msg, String msgNlsId, String msgNlsParams)
  {
    trace.addException(new RcaException(msg,msgNlsId,msgNlsParams));
    trace.setStatusIcon("RcaError");
  }
  
  protected void logException(String msg, boolean noLogAsError)
  {
    RcaException   exc = new RcaException(msg, noLogAsError);
    trace.addException(exc);
    trace.setStatusIcon("RcaError");
  }
  
  protected void logException(String msg, String msgNlsId, String msgNlsParams, boolean noLogAsError)
  {
    RcaException   exc = new RcaException(msg, msgNlsId, msgNlsParams, noLogAsError);
    trace.addException(exc);
    trace.setStatusIcon("RcaError");
  }
  
  /**
   * Giving the open step a RUNTIME_ERROR message before adding the exception stops endStep from
   * later marking it DONE.
   */
  protected void logException(RcaException exc)
  {
    if (trace.getCurrentStep() != null && trace.getCurrentStep().getStatusMessage() == null)
      setStepStatus(getString("RUNTIME_ERROR"),"RUNTIME_ERROR",null);
    trace.setStatusIcon("RcaError");
    trace.addException(exc);
  }
  
  protected void logException(Throwable t)
  {
    if (trace.getCurrentStep() != null && trace.getCurrentStep().getStatusMessage() == null)
      setStepStatus(getString("RUNTIME_ERROR"),"RUNTIME_ERROR",null);
    trace.setStatusIcon("RcaError");
    trace.addException(t);
  }

  /**
   * Ignored when no step is open.
   */
  protected void setStepStatus(String msg, String msgNlsId, String msgNlsParams)
  {
    if (trace.getCurrentStep() == null)
      return;
    trace.setStatusMessage(msg, msgNlsId, msgNlsParams);
  }
  
  protected void setStepStatus(String msg, String msgNlsId, String msgNlsParams, String icon)
  {
    if (trace.getCurrentStep() == null)
      return;
    trace.setStatusIcon(icon);
    trace.setStatusMessage(msg, msgNlsId, msgNlsParams);
  }
  
  /**
   * Each startStep overload opens a trace step and must be matched by endStep, usually in a
   * finally block, because the trace tracks the current step.
   */
  protected RcaStep startStep(String descId)
  {
    return trace.addStep(descId);
  }
  
  protected RcaStep startStep(String descId, Target targ)
  {
    return trace.addStep(descId,targ);
  }
  
  protected RcaStep startStep(String descId, Metric met)
  {
    return trace.addStep(descId,met);
  }

  protected RcaStep startStep(String descId, Target targ, Metric met, String keyStr, String keyGuid)
  {
    return trace.addStep(descId,targ,met,keyStr,keyGuid);
  }

   protected RcaStep startStep(String descId, FaultTest test)
  {
    return trace.addStep(descId,test);
  }

  /**
   * A step that received no status message is closed as DONE.
   */
  protected void endStep()
  {
    if (trace.getCurrentStep() != null && trace.getCurrentStep().getStatusMessage() == null)
      setStepStatus(getString("DONE"),"DONE",null);
    trace.endStep();
  }
  
  /**
   * Attaches the target before closing, for steps opened before the target was known.
   */
  protected void endStep(Target targ)
  {
    if (trace.getCurrentStep() != null)
      trace.getCurrentStep().setTarget(targ);
    endStep();
  }
  
  public RcaTrace getTrace()
  {
    return trace;
  } 

  protected boolean isTracing()
  {
    return true;
  }

  protected String getString(String id)
  {
    return getBundle().getString(id);
  }
  
  /**
   * Fills the bundle pattern's {0}-style placeholders with args.
   */
  protected String getString(String id, Object[] args)
  {
    String fmt = getBundle().getString(id);
    return MessageFormat.format(fmt,args);
  }


  // Currently does nothing.
 
  public static void cleanupTarget(String targetName, String targetType) throws SQLException
  {
  }
  
  // Currently does nothing.

  public static void cleanupSeverity(String severityGuid) throws SQLException
  {
  }

  // Currently does nothing.

  public static void cleanupTargetDependency(String serviceName, String serviceType, String targetName, String targetType)
  {
  }

   /**
    * Adds to the run's totals, which storeRunDetail writes as confidence_possible and
    * confidence_actual.
    */
   protected void updateConfidence( int possible, int actual, int weight )
  {
    confidenceScorePossible += possible;
    confidenceScoreActual += actual;
  }

  public int getConfidencePossible()
  { return confidenceScorePossible; }

  public int getConfidenceActual()
  { return confidenceScoreActual; }

  protected RcaHeader getLastAnalysisUpdate()
  {
    return lastAnalysisUpdate;
  }

  /**
   * Both recovery statements key markers by source GUID and recovery type.
   */
  private static final String DELETE_RECOVERY_MARKER = "DELETE mgmt_rca_recovery WHERE source_guid = HEXTORAW(?) and recovery_type = ?";
  private static final String INSERT_RECOVERY_MARKER = 
    "INSERT into mgmt_rca_recovery (source_guid, start_time, recovery_type) "+
    "VALUES (HEXTORAW(?), ?, ?)";
    
  protected RcaMgr                     rcaMgr;
  protected ServletContext             servletContext;
  protected int                        rcaType;
  protected Notification               notification;
  protected Date                       startTime;
  protected Date                       endTime;
  /**
   * Set from the task type in the constructor; see the constructor for what it changes.
   */
  protected boolean                    retry;
  protected int runNumber;

  /**
   * 0 once dispatched without storage or queueing failure, 1 otherwise.
   */
  protected int                        dispatchStatus;
  protected boolean                    contextInitComplete;
  protected boolean                    analysisComplete;
  protected boolean                    storageComplete;
  protected boolean                    immediateExecution;
  protected boolean                    closed = false;
  /**
   * Null until isUpdatedEvents computes and caches it.
   */
  private   Boolean                    updatedEvents;
  /**
   * -1 until storeCauseCount or an interactive getCauseCount sets it.
   */
  private   int                        causeCount;
  
  // Confidence scores for the entire RCA, accumulated by updateConfidence
  
  protected int                        confidenceScorePossible;
  /**
   * Both start at 0 and only grow through updateConfidence.
   */
  protected int                        confidenceScoreActual;
  
  protected Target                     rcaService;
  /**
   * Set by addEvent when called with a null parent.
   */
  protected Event                      rootEvent;

  /**
   * Computed once in analyze from getUpdateMode.
   */
  private   boolean                    updateMode;
  /**
   * Guarded by its own monitor in addWaiter and notifyWaiters.
   */
  private   ArrayList                  waiters;
  /**
   * Created on first use in addEvent; null means none were seen, which getRunHash and
   * storeDepServiceAssociations check.
   */
  private   HashMap                    depServiceEvents;
  private   ResourceBundle             rcaBundle;
  /**
   * Written into summary, run, trace and association rows for this run, and compared in
   * getDispatchStatusString.
   */
  protected int                        updateId;
  /**
   * Cached MD5 text, computed once by getRunHash.
   */
  private   String                     runHash;
  
  // Header of the last stored analysis, used to decide whether to re-run

  protected RcaHeader lastAnalysisUpdate;
  
  // type constants (tracks Notification type)
  public  static final int    DEPEND      = 100;    // tasks created for dependent analysis
  public  static final int    INTERACTIVE = 101;    // tasks not stored, interactive

  // execution constants
  protected static final int    RCA_PENDING             = -200;
  protected static final int    RCA_IN_PROGRESS         = -300;
  /**
   * The state that addDependentTask checks before registering a waiter.
   */
  protected static final int    RCA_TASK_COMPLETE       = -100;
  protected static final int    RCA_UNKNOWN_SOURCE      = -1;
  protected static final int    RCA_UNRECOVERABLE_ERROR = -2;
  protected static final int    RCA_INITIALIZED           = -3;
  protected static final int    RCA_ANALYSIS_COMPLETE     = -4;
  protected static final int    RCA_MISSING_RESULTS       = -5;
  protected static final int    RCA_TARGET_NOT_DOWN       = -6;
  
  // Execution mode rule names
  protected static final String RCA_IMMEDIATE_EXECUTION    = "RCA_IMMEDIATE"; // on-demand task, not queued for retry
  /**
   * Rule names are read from the notification in dispatchTask and the constructor.
   */
  protected static final String RCA_NORMAL_EXECUTION       = "RCA_NORMAL";
  protected static final String RCA_CACHE_CLEAR            = "RCA_CLEAR_CACHE";
  
  // RCA status constants
  public    static final int     RCA_STATUS_CLOSED  = 0;
  /**
   * Written as rca_status and run status; RCA_STATUS_CLOSED also excludes rows from
   * lookupRCABySeverity.
   */
  public    static final int     RCA_STATUS_RUN     = 1;
  public    static final int     RCA_STATUS_ERROR   = 2;
  
  // RCA type constants
  
  protected static final int     RCA_TYPE_SERVICE_FAILURE  = 0;

  private static final long       DEPENDENT_WAIT_TIMEOUT    = 10000L;  // 10-second timeout while dependent task completes.

  /**
   * Read and written under executionStatusLock, together with executionException.
   */
  protected int executionStatus;
  protected String executionStatusLock;
  protected String severityGuidLock;
  protected Throwable executionException;
  
  // Information maps collected during analysis
  // targetsTested collects tested targets for dependency traversal
  // events collects the Event objects corresponding to the faults observed
  // associations collects the associations observed from fault to fault
  
  private HashMap                      targetsTested;

  /**
   * Events are keyed by event GUID; associations by getAssociationKey.
   */
  private HashMap                      events;
  private HashMap                      associations;

  private RcaTrace                     trace;

  /**
   * Set once in the constructor and used by every statement; commits happen in storeRcaResults,
   * updateForNotification, queueRetryTask, closeRCA and deleteRecoveryMarker.
   */
  private OracleConnection             connection;

// Values for RecoveryMarker  
  protected static final int RECOVERY_TYPE_RUN = 0;
  /**
   * Only RECOVERY_TYPE_RUN is written or deleted by the marker methods.
   */
  protected static final int RECOVERY_TYPE_AUTOSWITCH = 1;

  
  /**
   * Shared log4j category for all task instances.
   */
  static final Category s_log   = Category.getInstance("em.rca");
}
