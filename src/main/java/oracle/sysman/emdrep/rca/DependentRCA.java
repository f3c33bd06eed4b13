package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Runs against the parent's connection, so its SQL runs inside the parent's transaction rather
 * than a separate one.
 */
public class DependentRCA extends RootCauseAnalysis {
  /**
   * Create a dependent RCA, which is essentially a normal RCA that is spawned by the parent to
   * perform other analysis on the parent's behalf.
   * 
   * @param parent The parent RCA
   * @param mgr The RCA manager
   * @param context The active servlet context
   * @param dep The dependent service to be the subject of this RCA
   * @throws SQLException on a fatal SQL exception
   */
  protected DependentRCA(RootCauseAnalysis parent, RcaMgr mgr, ServletContext context, Target dep)
    throws SQLException {
    // The severity GUID is null and the service is given by GUID; the value 100 and the connection
    // come from the parent.
    super(mgr, context, null, dep.getGuid(), 100, parent.getConnection());
    parentRca = parent;
    setService(dep);
  }

  /**
   * Dispatch an RCA for a dependent service, and report the results for inclusion as part of the
   * RCA for a top-level service.
   * 
   * @param parentRca The parent RCA task, performing the top-level analysis
   * @param dependent The dependent service
   * @return Event The Event created as a result of the dependent service's RCA test results
   * @throws Throwable Severe errors are rethrown to be rolled up to the top-level task
   */
  protected static Event dispatchDepRca(RootCauseAnalysis parentRca, Target dependent)
    throws Throwable {
    // Only run an RCA when the dependent's current status is 0
    if (dependent.getCurrentStatus() != 0)
      return null;

    // The checks run in order: an RCA held by the manager, then a cached header, then a newly
    // spawned RCA. Each earlier hit returns without starting new work.
    Event depEvent = null;
    RcaHeader prevResults = null;

    // First see if there's a pending RCA
    RootCauseAnalysis rca = parentRca.getRcaMgr().getCachedRca(dependent.getGuid());
    if (rca != null) {
      if (s_log.isDebugEnabled())
        s_log.debug("Located cached RCA results for dependent service: " + dependent.getName());
      // A cached RCA with no event still returns here, giving null without spawning a new RCA.
      depEvent = rca.getService().getRcaEvent();
      if (depEvent != null) {
        prevResults = new RcaHeader(rca);
        depEvent.setServiceFailureSummary(prevResults);
        // The third argument is always 0 in this method.
        parentRca.updateConfidence(prevResults.getConfidencePossible(), prevResults.getConfidenceActual(),
                                   0);
      }
      return depEvent;
    }

    // Next, look for prevailing condition in results cache
    prevResults = parentRca.getRcaMgr().getCachedRcaHeader(dependent.getGuid());
    if (prevResults != null) {
      if (s_log.isDebugEnabled())
        s_log.debug("Located cached RCA results for dependent service: " + dependent.getName());
      // The cached header only gives an event GUID, and init must load that row from the database
      // before the event can be used.
      depEvent = new Event(prevResults.getEventGuid());

      // If sucessful, then update confidences and return the prevailing event
      if (depEvent.init(parentRca)) {
        depEvent.setServiceFailureSummary(prevResults);
        parentRca.updateConfidence(prevResults.getConfidencePossible(), prevResults.getConfidenceActual(),
                                   0);
        return depEvent;
      }
    } // else fall through and spawn a new RCA

    // Otherwise, spawn a new RCA and join
    if (s_log.isDebugEnabled())
      s_log.debug("Could not locate cached RCA results for dependent service: " + dependent.getName());
    // Runs synchronously on this thread; executeTask records its failure instead of throwing, so
    // the failure is checked right after.
    rca = new DependentRCA(parentRca, parentRca.getRcaMgr(), parentRca.getServletContext(), dependent);
    rca.executeTask(dependent.getGuid(), null, null, false);
    if (rca.getExecutionException() != null) {
      s_log.error("Severe error performing dependent RCA for " + dependent.getName(), rca
        .getExecutionException());
      // Confidences are merged into the parent before the rethrow, so the partial results stay
      // counted even when the dependent RCA fails.
      parentRca.updateConfidence(rca.getConfidencePossible(), rca.getConfidenceActual(), 0);
      throw rca.getExecutionException();
    }

    // Don't cache dependent tests
    dependent.clearEvents();

    // If no RCA event, then initialization failed (e.g., status was UP)
    // In this case, don't bubble up confidences--it may alter the outcome
    // of the parent.
    depEvent = rca.getService().getRcaEvent();
    if (depEvent == null) {
      // However, update confidence metrics because we're supposed to keep historical
      // values even if another thread has mutated them.
      parentRca.updateConfidence(rca.getConfidencePossible(), rca.getConfidenceActual(), 0);
      return null;
    } else {
      // Only a header the task kept in lastAnalysisUpdate is passed to the manager's cache; a
      // header built from the rca object is used for this call only.
      prevResults = rca.lastAnalysisUpdate; // task stores header object before deleting itself
      if (prevResults != null) {
        parentRca.getRcaMgr().setCachedRcaHeader(prevResults); // in support of caching
      } else {
        prevResults = new RcaHeader(rca);
      }
      depEvent.setServiceFailureSummary(prevResults);
      parentRca.updateConfidence(prevResults.getConfidencePossible(), prevResults.getConfidenceActual(),
                                 0);
      return depEvent;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emdrep.rca.RootCauseAnalysis#initializeContext
   */
  @Override
  protected Target initializeContext(String serviceGuid, String severityGuid, String eventGuid)
    throws SQLException, RcaException {
    // Stays false on every early return, so callers can tell that no fresh analysis was prepared.
    contextInitComplete = false;
    try {
      startStep(RcaStep.INIT_CONTEXT);

      // The subject of a dependent RCA must be explicitly specified
      Severity severity = lookupSeverity(); // look up a non-recycled event (may be null)
      // A null severity returns here, so the later null checks on severity can never be true.
      if (severity == null)
        return null;

      // RCA for the event may have been completed by some other session
      if (lookupRCA(severity))
        return null;

      // An identical RCA for the same service could be running or pending.
      // THIS COULD LEAD TO A DEADLOCK; NEED TO INVESTIGATE.
      RootCauseAnalysis inProgressTask = lookupInProgress(getService(), true);
      if (inProgressTask != null) {
        if (severity != null)
          inProgressTask.setSeverityGuid(severity.getGuid()); // allows task to self-terminate
        // A true result means the added task moved from inactive to ready; only then does this
        // task wait for it.
        if (inProgressTask.addDependentTask(this)) // If inactive-->ready, then tx commits
          waitForTask(); // put this task to sleep, notified by pending ask
        if (inProgressTask.getService().getRcaEvent() != null) {
          Event event = new Event(inProgressTask.getService().getRcaEvent().getGuid());
          // A fresh Event is built from the other task's GUID and loaded from the database instead
          // of sharing that task's object.
          if (event.init(this)) { // get ready for event propagation in doEnd
            getService().setRcaEvent(event);
            return null; // do not perform another RCA
          }
        } // else someone else's RCA no longer exists; fall through and run our own

      }

      // If severity is not initialized, look for an existing service status event.
      // If none exists, then create a new event. If status is UP then return.
      if (severity == null || (severity != null && !severity.isLoaded())) {
        Event event = null;
        // Converts the parent's fault time into this service's time using the parent's time zone
        // delta, so both times can be compared on one basis.
        Date parentFaultNorm = getService().getTargetTime(parentRca.getFaultTime(),
                                                          parentRca.getService().getTimeZoneDelta());

        // Simplistic check to see if we're in an outage window
        // BUGBUG: Need to query mgmt_availabilty to determine overlap
        if (getService().getLastAvailMarker().after(parentFaultNorm)) {
          getService().isUpOrDown(parentRca);
          return null;
        }

        // Lookup existing event or create a new one, starting with metric 'Response:Status'
        event = getService().doServiceStatusTest(parentRca, serviceStatusMetric);
        getService().setRcaEvent(event);
        if (event == null)
          return null;
      }

      // Clear the RCA event and return unless the service's current status is 0
      Target svc = severity.getTarget();
      if (svc == null || svc.getCurrentStatus() != 0) {
        if (getService() != null)
          getService().setRcaEvent(null);
        return null;
      }

      contextInitComplete = true;
      return getService();
    } catch (SQLException sqlEx) {
      logException(sqlEx);
      throw sqlEx;
    } finally {
      endStep();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emdrep.rca.RootCauseAnalysis#initContextForClose
   */
  protected Target initContextForClose(String serviceGuid, String severityGuid, String eventGuid)
    throws SQLException {
    // Everything is performed in initializeContext
    return null;
  }

  /**
   * Lookup the response:status severity for the service, which is optional.
   * 
   * @return The severity containing the status, or null if none
   * @throws SQLException on a SQL error
   */
  protected Severity lookupSeverity() throws SQLException {
    // Also sets serviceStatusMetric, which initializeContext passes to doServiceStatusTest.
    try {
      startStep(RcaStep.LOOKUP_SEVERITY);

      boolean foundSeverity = false;

      // Look up the service status metric
      serviceStatusMetric = Metric.lookupMetric(this, "Response", "Status",
                                                getService(), true);

      // Create a new severity event for the response:status metric
      Severity severity = new Severity();
      severity.setTarget(getService());
      severity.setMetric(serviceStatusMetric);
      // When init finds a severity, its Event becomes the service's RCA event right away. When
      // none is found the method returns null and leaves the RCA event unchanged.
      foundSeverity = severity.init(this);

      if (foundSeverity) {
        // The link is two-way: the Event constructor already set its severity and the next lines
        // point the severity and the service back at it.
        Event event = new Event(this, severity);
        severity.setEvent(event);
        getService().setRcaEvent(event);
        event.setSeverity(severity);
      } else
        severity = null;

      return severity;
    } catch (SQLException sqlEx) {
      logException(sqlEx);
      throw sqlEx;
    } finally {
      endStep();
    }
  }

  /**
   * Lookup any previous RCA for the specified event. Most of it is processed during
   * initializeContext().
   * 
   * @param severity The event object
   * @return True if RCA has already been completed for the event (within a certain time)
   * @throws SQLException on a SQL error
   */
  private boolean lookupRCA(Severity severity) throws SQLException {
    // The second argument is always false here.
    return lookupRCABySeverity(severity, false);
  }

  /**
   * Variation on the superclass method to lookup an RCA header based upon the target rather than by
   * event.
   * 
   * @param service The target
   * @return True if a previous RCA was found for the target
   * @throws SQLException on a SQL error
   */
  protected boolean lookupRCAByTarget(Target service) throws SQLException {
    try {
      // Reuses the LOOKUP_RCA_BY_SEV step constant even though this lookup is by target.
      startStep(RcaStep.LOOKUP_RCA_BY_SEV);

      OraclePreparedStatement stmt = null;
      OracleConnection conn = null;
      ResultSet cursor = null;
      boolean foundRCA = false;
      String eventGuid = null;

      String sql = "SELECT   s.event_guid, s.target_guid, s.severity_guid, s.last_update_id, "
        + "s.rca_status, s.rca_type,          r.update_id, r.end_time, r.cause_count, "
        + "r.exception_count, r.confidence_actual, r.confidence_possible, r.event_hash "
        + "FROM     mgmt_rca_summary s, mgmt_rca_run r "
        + "WHERE    s.target_guid = hextoraw(?) AND     "
        + " r.event_guid = s.event_guid AND     "
        + " r.update_id = s.last_update_id AND     " + " s.rca_status <> ?";

      // BUGBUG: Return the last run, perhaps close to the faultTime, so as to
      // avoid reusing results that could get STMT_TIMEOUT error codes
      try {
        conn = getConnection();
        stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
        stmt.setString(1, service.getGuid());
        // Rows whose rca_status equals 0 are left out.
        stmt.setInt(2, 0);
        cursor = stmt.executeQuery();
        // Every row overwrites lastAnalysisUpdate and eventGuid, and the query has no ORDER BY.
        // With several matches the result is whichever row comes last.
        while (cursor.next()) {
          eventGuid = cursor.getString("EVENT_GUID");
          foundRCA = true;
          lastAnalysisUpdate = new RcaHeader(service.getGuid(), eventGuid, cursor
            .getString("SEVERITY_GUID"), cursor.getInt("LAST_UPDATE_ID"), cursor.getTimestamp("END_TIME"),
                                             cursor.getInt("CONFIDENCE_ACTUAL"), cursor
                                               .getInt("CONFIDENCE_POSSIBLE"), cursor
                                               .getInt("CAUSE_COUNT"), cursor.getInt("EXCEPTION_COUNT"),
                                             cursor.getString("EVENT_HASH"));
        }
      } finally {
        JDBCUtil.close(stmt, cursor);
      }

      // If RCA is found, then get its corresponding event information and set it in the parent
      if (foundRCA) {
        Event event = new Event(eventGuid);
        // The event is set only when init loads its row; otherwise no RCA is reported.
        if (event.init(this))
          service.setRcaEvent(event);
        else
          foundRCA = false;
      }

      return foundRCA;
    } catch (SQLException sqlEx) {
      logException(sqlEx);
      throw sqlEx;
    } finally {
      endStep();
    }

  }

  private RootCauseAnalysis parentRca;

  private Metric serviceStatusMetric;

  final static Category s_log = Category.getInstance("em.rca");
}
