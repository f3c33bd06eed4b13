/*
 * Drives the root cause analysis machinery straight against a repository database, outside the
 * normal notification flow. The constructor opens a connection service, takes one private
 * connection and builds an RcaMgr. Each public operation then calls getTestRca to build a TestRca
 * whose service target has a GUID generated from type and name, and uses that TestRca's connection
 * for queries, PL/SQL calls and commits. The operations queue, run and inspect RCA tasks, poll for
 * severities, statuses and runs, peek at and delete queued task messages, and reconcile recovery
 * records against open violations. Results are printed to standard out through log and trace.
 */
package oracle.sysman.emdrep.rca;

import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emdrep.notification.Notification;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Test harness for driving the RCA framework directly against a
 * repository, independent of the Notification framework.
 */
public class RcaTestHarness
{
  /**
   * Builds the connection service from the given credentials and takes one private connection from
   * it, which getTestRca later hands to every TestRca. The same service is then given to the
   * RcaMgr. An SQLException from either step leaves the harness unbuilt.
   */
  public RcaTestHarness(String repUsername, String repPassword, String repHostPortSid)
     throws SQLException
  {
    s_log.info("Initializing Test Harness...");
    rcaConnPool = new RcaTestConnectionService(repUsername, repPassword, repHostPortSid);
    connection = (OracleConnection
    ) rcaConnPool.getPrivateConnectionWait();
    rcaMgr = new RcaMgr(rcaConnPool);
  }


  /**
   * Builds a trace document without running any analysis. The TestRca's service gets an event and
   * a severity from the given GUIDs, the update id is set, and fifty fixed steps are appended
   * before the trace renders itself.
   */
  public String getTestDocument(String service, String type, String sevGuid, String evtGuid, int upd)
     throws Exception
  {
    TestRca rca = getTestRca(service, type);
    Target svc = rca.getService();
    rca.setUpdateId(upd);

    // The event is attached first and the severity is then set through the service's RCA event, so
    // both can be reached from the service.
    Event evt = new Event(evtGuid);
    svc.setRcaEvent(evt);

    Severity sev = new Severity(sevGuid);
    sev.setTarget(svc);
    svc.getRcaEvent().setSeverity(sev);

    // The start time is stamped before any step is created, so no step's own Date is earlier than
    // the run's start.
    rca.startTime = new Date();

    RcaStep step = null;
    // Each of the 50 iterations creates a fresh RcaStep with the same text and GUIDs; only the
    // Date captured at construction differs.
    for (int i = 0; i < 50; i++) {
      step = new RcaStep(new Date());
      step.setType("step_type");
      step.setDescription("analysis step during RCA, did some work yahoo");
      step.setTargetName("database");
      step.setTargetType("oracle_database");
      step.setMetricName("Problem Tablespaces Space Used (%)");
      // These GUIDs come from type;name style strings, the same way getTargetGuid builds them, so
      // they are the same on every call.
      step.setTargetGuid(GUIDGen.generateGUID("oracle_database;database"));
      step.setMetricGuid(GUIDGen.generateGUID("oracle_database;problemTbsp;pctUsed"));
      step.setKeyValue("SYSTEM");
      rca.getTrace().addStep(step);
    }

    return rca.getTrace().getTraceDocument();
  }

  /**
   * Prints the service's dependency tree by starting dumpDependents at depth 0 with no parent.
   */
  public void dumpTopology(String svc, String typ)
     throws Exception
  {
    TestRca rca = getTestRca(svc, typ);
    Target service = rca.getService();

    dumpDependents(rca, null, service, 0);
  }

  /**
   * Prints one indented line for the target and then, if it has a parent, the fault tests returned
   * for it in that parent's context. It recurses into dependents only when the target is a
   * service. The indent is cut from a fixed literal of spaces at two per level, so a tree deeper
   * than half that literal's length makes substring throw.
   */
  private void dumpDependents(RootCauseAnalysis rca, Target parent, Target target, int lev)
     throws Exception
  {
    // Example: at lev 2 the line is four spaces followed by "|-- name;type".
    trace("                                                     ".substring(0, lev * 2) +
          "|-- " + target.getName() + ";" + target.getType());

    if (parent != null) {
      // The parent is passed twice together with false. The root call has no parent, so it prints
      // no tests.
      ArrayList tests = target.getTests(rca, parent, parent, false);
      if (tests != null &&
          tests.size() > 0) {
        FaultTest test;
        Iterator ti = tests.iterator();
        while (ti.hasNext()) {
          test = (FaultTest
          ) ti.next();
          // Tests are indented one level deeper than the target they belong to.
          trace("                                                     ".substring(0, (lev + 1) * 2) +
                "  " + test.dumpTest());
        }
      }
    }

    if (target.isService()) {
      Target dep;
      ArrayList deps = target.getDependents(rca);
      // lev is raised once before the loop, so every sibling is printed at the same depth.
      lev++;
      Iterator di = deps.iterator();
      while (di.hasNext()) {
        dep = (Target) di.next();
        dumpDependents(rca, target, dep, lev);
      }
    }
  }

  /**
   * Queues a retry task...
   *
   * @param svcName String
   * @param svcType String
   * @param delay   iteger
   */
  public void queueRetry(String svcName, String svcType, int delay)
     throws Throwable
  {
    TestRca testRca = getTestRca(svcName, svcType);

    // A fresh Target is built instead of reusing the TestRca's service; its GUID comes from the
    // same getTargetGuid call, so both refer to the same repository target.
    Target service = new Target();
    service.setName(svcName);
    service.setType(svcType);
    service.setGuid(getTargetGuid(svcName, svcType));

    /** Init availability severity information. */
    Metric statusMetric = service.initWithMetric(testRca, "Response", "Status");
    Severity severity = new Severity();
    // init reports whether a current severity exists. Without one, no retry is queued and an
    // Exception naming the service is thrown.
    if (severity.init(testRca, service, statusMetric, true)) {
      Event evt = new Event();
      evt.setSeverity(severity);
      service.setRcaEvent(evt);
    }
    else {
      throw new Exception("Could not find current severity for service: " + svcName + ";" + svcType);
    }
    // The service now carries the event and severity, and is handed to queueRetryTask with the
    // caller's delay unchanged.
    testRca.queueRetryTask(service, delay);
  }

  /**
   * Loops every interval seconds looking for a current severity...
   *
   * @param tgtName  String
   * @param tgtType  String
   * @param intv     int
   * @param max      int
   * @return boolean
   * @throws Throwable
   */
  public boolean waitForSeverity(String tgtName, String tgtType, int intv, int max)
     throws
     Throwable
  {
    boolean checkSev = false;
    // A zero interval or a total above 3600 seconds is refused: the call logs and returns false. A
    // negative interval passes this check, and Object.wait then throws IllegalArgumentException.
    if ( (intv == 0) || (max > 3600)) {
      log("waitForSeverity: SORRY, no really long waits: interval = " + intv + " duration = " +
          max);
    }
    else {
      TestRca testRca = getTestRca(tgtName, tgtType);
      Target target = new Target();
      target.setName(tgtName);
      target.setType(tgtType);
      target.setGuid(getTargetGuid(tgtName, tgtType));
      // The metric is loaded once, and each poll below reuses it with a new Severity.
      Metric statusMetric = target.initWithMetric(testRca, "Response", "Status");
      int wait = 0;
      // Example: with intv 10 and max 30, polls happen at 0, 10 and 20 seconds. After the third
      // wait, wait reaches 30 and the loop exits with the NOT FOUND log.
      while (wait < max) {
        Severity severity = new Severity();
        checkSev = severity.init(testRca, target, statusMetric, true);
        if (checkSev == true) {
          log("waitForSeverity: severity FOUND for " + tgtName + " [guid,time] = [" +
              severity.getGuid() + "," + severity.getCollectionTimestamp() + "]");
          return true;
        }
        else if (wait >= max) {
          return false;
        }
        // Object.wait needs the monitor of this, hence the synchronized block. After a spurious
        // wakeup wait still grows by a full interval, so the real elapsed time can be shorter than
        // max.
        synchronized (this) {
          log("waitForSeverity: waiting " + intv + " seconds for severity on " + tgtName);
          // intv * 1000 is an int product, and the max cap does not bound intv, so intervals above
          // about 2147483 seconds overflow the millisecond count.
          wait(intv * 1000);
          wait += intv;
        }
      }
      log("waitForSeverity: severity NOT FOUND for " + tgtName + " after " + max + " seconds");
      return false;
    }
    return false;
  }

  public String getTargetStatus(String tgtName, String tgtType, Locale locale)
     throws Throwable
  {
    // A null name or type returns null before any repository access.
    if ( (tgtName == null) || (tgtType == null)) {
      return null;
    }
    TestRca testRca = getTestRca(tgtName, tgtType);
    Target target = new Target();
    target.setName(tgtName);
    target.setType(tgtType);
    target.setGuid(getTargetGuid(tgtName, tgtType));
    // The Response/Status metric is loaded before the status getters below are read, so they
    // report the target as initialised from it.
    Metric statusMetric = target.initWithMetric(testRca, "Response", "Status");
    if (target == null) {
      return "ERROR: target lookup failed; unable to locate target(" + tgtName + ", " + tgtType +
          ")";
    }
    // A null locale falls back to the JVM default for the availability label.
    if (locale == null) {
      locale = Locale.getDefault();
    }
    // Each att call adds one "Name:   value" line. Values start at a fixed column, so the block
    // prints as aligned text.
    StringBuffer b = new StringBuffer();
    att(b, "Name", target.getName());
    att(b, "Type", target.getType());
    att(b, "GUID", target.getGuid());
    att(b, "Status", MetricUtil.getAvailabilityLabel(locale, target.getCurrentStatus()));
    att(b, "Last Load", (target.getLastLoadTime() != null) ? target.getLastLoadTime().toString() :
        "NONE");
    att(b, "Last Avail Marker",
        (target.getLastAvailMarker() != null) ? target.getLastAvailMarker().toString() : "NONE");

    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;

    try {
      // The outer join on violations keeps a current availability row even when no violation
      // matches its severity GUID; the message column is then null.
      String sql = "select ca.severity_guid, ca.start_collection_timestamp, v.message " +
          "from mgmt_current_availability ca, mgmt_violations v " +
          "where ca.target_guid = hextoraw(?) and ca.severity_guid = v.violation_guid (+)";
      conn = testRca.getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
      stmt.setString(1, target.getGuid());

      cursor = stmt.executeQuery();
      // Each returned row appends its own status-update and severity lines, and zero rows add
      // neither. A null collection timestamp makes toString throw NullPointerException.
      while (cursor.next()) {
        String sevGuid = cursor.getString(1);
        Date collTime = cursor.getTimestamp(2);
        String sevMsg = cursor.getString(3);
        att(b, "Last Status Update", collTime.toString());

        // 1 = target is up
        if (target.getCurrentStatus() == 1) {
          att(b, "Current Severity Text", "n/a - target is Up");
        }
        else {
          att(b, "Current Severity Text", sevMsg);
        }
      }
    }
    finally {
      // Only the statement and the cursor are closed here; the connection stays open for later
      // calls.
      JDBCUtil.close(stmt, cursor);
    }
    return b.toString();
  }

  /**
   * Appends n, a colon, then ln - n.length() spaces from sp, then v and a newline. For example,
   * "GUID" gets 26 spaces, so every value starts after column 31. A name longer than ln, or
   * padding longer than sp, makes substring throw.
   */
  private void att(StringBuffer b, String n, String v)
  {
    b.append(n);
    b.append(":");
    b.append(sp.substring(0, ln - n.length()));
    b.append(v);
    b.append("\n");
  }

  /**
   * Source of padding for att; it must be at least ln characters long.
   */
  private static String sp = "                                      ";
  /**
   * Width in characters that att pads names and colons out to.
   */
  private static int ln = 30;

  /**
   * Loops every interval seconds looking for a current status cd...
   *
   * @param tgtName  String
   * @param tgtType  String
   * @param intv     int
   * @param max      int
   * @return boolean
   * @throws Throwable
   */
  public boolean waitForStatus(String tgtName, String tgtType, int intv, int max, int status)
     throws
     Throwable
  {
    // Same limits as waitForSeverity: a zero interval or more than 3600 seconds logs and returns
    // false without polling.
    if ( (intv == 0) || (max > 3600)) {
      log("waitForStatus: SORRY, no really long waits: interval = " + intv + " duration = " +
          max);
    }
    else {
      TestRca testRca = getTestRca(tgtName, tgtType);
      int wait = 0;
      while (wait < max) {
        // Unlike waitForSeverity, a new Target is built and initialised on every poll, so each
        // check reads the current status again.
        Target target = new Target();
        target.setName(tgtName);
        target.setType(tgtType);
        target.setGuid(getTargetGuid(tgtName, tgtType));
        target.initWithMetric(testRca, "Response", "Status");
        // Compares the status code with the caller's value exactly; getTargetStatus treats 1 as
        // up.
        if (target.getCurrentStatus() == status) {
          log("waitForStatus: status (" + status + ") FOUND for " + tgtName);
          return true;
        }
        else if (wait >= max) {
          return false;
        }
        synchronized (this) {
          log("waitForStatus: waiting " + intv + " seconds for status (" + status + ") on " +
              tgtName);
          wait(intv * 1000);
          wait += intv;
        }
      }
      log("waitForStatus: status (" + status + ") NOT FOUND for " + tgtName + " after " + max +
          " seconds");
      return false;
    }
    return false;
  }

  /**
   * Loops every interval seconds looking for a new rca run...
   *
   * @param tgtName  String
   * @param tgtType  String
   * @param intv     int
   * @param max      int
   * @param sinceSec int
   * @return boolean
   * @throws Throwable
   */
  public boolean waitForRca(String tgtName, String tgtType, int intv, int max, int sinceSec)
     throws
     Throwable
  {
    // Same limits as the other wait methods: a zero interval or more than 3600 seconds returns
    // false at once.
    if ( (intv == 0) || (max > 3600)) {
      log("waitForRca: SORRY, no really long waits: interval = " + intv + " duration = " +
          max);
    }
    else {
      TestRca testRca = getTestRca(tgtName, tgtType);
      // The cut-off is now minus sinceSec. It is then shifted by the repository timezone delta
      // minus the OMS delta, in minutes times 60000, so it can be compared with repository
      // timestamps. Example: sinceSec 120, repository delta 60, OMS delta 0 gives a cut-off two
      // minutes ago plus sixty minutes.
      Date since = new Date(new Date().getTime() - (sinceSec * 1000));
      since = new Date(since.getTime() + (testRca.getRcaMgr().getRepositoryTimezoneDelta(testRca.
          getConnection()) - testRca.getRcaMgr().getOmsTimezoneDelta()) * 60000L);
      log("waitForRca: looking for RCA since (repositoryTz) " + since);

      Target target = new Target();
      target.setName(tgtName);
      target.setType(tgtType);
      target.setGuid(getTargetGuid(tgtName, tgtType));
      Metric statusMetric = target.initWithMetric(testRca, "Response", "Status");

      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;

      Date lastUpdate = null;
      Date lastRun = null;

      // Joins the summary row for the severity to the run whose update_id equals the summary's
      // last update, returning that run's start time and the summary's last run time.
      String sql = "SELECT   r.start_time, s.last_run_time " +
          "FROM     mgmt_rca_summary s, mgmt_rca_run r " +
          "WHERE    s.severity_guid = " + "HEXTORAW(?) " +
          "AND      r.event_guid = s.event_guid " +
          "AND      r.update_id = s.last_update_id";

      int wait = 0;
      while (wait < max) {
        try {
          // Both values are cleared on each poll, so a previous poll's result can never satisfy
          // the check.
          lastRun = lastUpdate = null;
          Severity severity = new Severity();
          // If the target has no current severity, the method returns false at once instead of
          // waiting out max.
          if (severity.init(testRca, target, statusMetric, true) == true) {
            log("waitForRca: checking for RCA for severity [guid,time] = [" +
                severity.getGuid() + "," + severity.getCollectionTimestamp() + "]");
          }
          else {
            log("waitForRca: unable to locate RCA for target (" + tgtName +
                "); target is not currently down!");
            return false;
          }

          conn = testRca.getConnection();
          stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
          stmt.setString(1, severity.getGuid());

          cursor = stmt.executeQuery();
          // If several rows match, the last row read sets both values.
          while (cursor.next() == true) {
            lastUpdate = cursor.getTimestamp("START_TIME");
            lastRun = cursor.getTimestamp("LAST_RUN_TIME");
          }
        }
        finally {
          // The statement and cursor are closed on every poll, including when the query throws,
          // before the result is tested.
          JDBCUtil.close(stmt, cursor);
        }

        // Only a LAST_RUN_TIME strictly after the cut-off counts as a new run.
        if (lastRun != null && (lastRun.after(since))) {
          log("waitForRca: RCA run FOUND for " + tgtName + " at " + lastRun);
          return true;
        }
        else if (wait >= max) {
          return false;
        }
        synchronized (this) {
          log("waitForRca: waiting " + intv + " seconds for RCA run on " + tgtName);
          wait(intv * 1000);
          wait += intv;
        }
      }
      log("waitForRca: new RCA run NOT FOUND for " + tgtName + " after " + max + " seconds");
      return false;
    }
    return false;
  }

  /**
   * Queues an rca task...
   *
   * @param svcName String
   * @param svcType String
   * @param rcaType int
   */
  public void queueRcaTask(String svcName, String svcType, int rcaType)
     throws Throwable
  {
    TestRca testRca = getTestRca(svcName, svcType);

    Target service = new Target();
    service.setName(svcName);
    service.setType(svcType);
    service.setGuid(getTargetGuid(svcName, svcType));

    /** Init availability severity information. */
    Metric statusMetric = service.initWithMetric(testRca, "Response", "Status");
    Severity severity = new Severity();
    // Only the existence of a current severity matters here; its GUID becomes the second argument
    // of the PL/SQL call.
    if (severity.init(testRca, service, statusMetric, true) == true) {
    }
    else {
      throw new Exception("Could not find current severity for service: " + svcName + ";" +
                          svcType);
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    // Takes the service GUID and the severity GUID as hex strings converted by HEXTORAW, then the
    // rca type and a label.
    String sql = "BEGIN emd_notification.queue_rca_task(HEXTORAW(?), HEXTORAW(?), ?, ?); END;";

    try {
      conn = testRca.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      stmt.setString(1, service.getGuid());
      stmt.setString(2, severity.getGuid());
      stmt.setInt(3, rcaType);
      // Tasks queued here are labelled RCA_REGRESSION, while reconcileOrphans queues with
      // RCA_NORMAL.
      stmt.setString(4, "RCA_REGRESSION");

      stmt.execute();
      // The queued task is committed explicitly. Any Throwable before that rolls the transaction
      // back and is rethrown.
      conn.commit();
    }
    catch (Throwable t) {
      if (conn != null) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      throw t;
    }
    finally {
      JDBCUtil.close(stmt);
    }
  }

  public void clearRcaCache(String svcName, String svcType, String guid)
     throws Throwable
  {
    TestRca testRca = getTestRca(svcName, svcType);

    // A null guid falls back to the GUID generated from name and type; callers may pass any other
    // GUID to clear.
    if (guid == null) {
      guid = getTargetGuid(svcName, svcType);
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String sql = "BEGIN mgmt_rca.queue_clear_cache(HEXTORAW(?)); END;";

    try {
      conn = testRca.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      stmt.setString(1, guid);
      stmt.execute();
      conn.commit();
    }
    catch (Throwable t) {
      if (conn != null) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      throw t;
    }
    finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Logs the rca details for the current severity of a service...
   *
   * @param svcName String
   * @param svcType String
   */
  public void viewRca(String svcName, String svcType)
     throws Throwable
  {
    TestRca testRca = getTestRca(svcName, svcType);

    Target service = new Target();
    service.setName(svcName);
    service.setType(svcType);
    service.setGuid(getTargetGuid(svcName, svcType));

    /** Init availability severity information. */
    Metric statusMetric = service.initWithMetric(testRca, "Response", "Status");
    Severity severity = new Severity();
    if (severity.init(testRca, service, statusMetric, true) == true) {
    }
    else {
      throw new Exception("Could not find current severity for service: " + svcName + ";" +
                          svcType);
    }

    String getDetailsSql =
       "BEGIN mgmt_rca.get_rca_details(HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?); END;";

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet causes = null;
    ResultSet affects = null;
    ResultSet runSummary = null;
    ResultSet alertSummary = null;

    log("SeverityGuid = " + severity.getGuid());
    log("ServiceType  = " + service.getType());

    try {
      conn = testRca.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(getDetailsSql);
      stmt.setString(1, service.getGuid());
      stmt.setString(2, severity.getGuid());
      // -1 is the third argument. Parameters 4 to 9 are outputs: a number, four cursors and a
      // CLOB.
      stmt.setInt(3, -1);
      stmt.registerOutParameter(4, OracleTypes.NUMBER);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);
      stmt.registerOutParameter(9, OracleTypes.CLOB);

      stmt.execute();

      // The cursors are read in the order 5, 6, 7 and 8, and each column name used below must
      // exist in its cursor.
      alertSummary = ( (ResultSet) stmt.getCursor(5));

      log("\nAlert Summary:");
      while (alertSummary.next() == true) {
        log("Metric/Severity/Message: " +
            alertSummary.getString("METRIC") + " " +
            alertSummary.getInt("SEVERITY") + " " +
            alertSummary.getString("MESSAGE"));
      }

      runSummary = ( (ResultSet) stmt.getCursor(6));

      log("\nRun Summary:");
      while (runSummary.next() == true) {
        log("Time/ExcepCount/CauseCount/TotalUpdate: " +
            runSummary.getInt("EXCEPTIONS") + " " +
            runSummary.getInt("CAUSESFOUND") + " " +
            runSummary.getInt("TOTALUPDATE") + " " +
            runSummary.getTimestamp("MOSTRECENTUPDATE"));
        log("ConfidencePossible/ConfidenceActual:    " +
            runSummary.getInt("CONFIDENCEPOSSIBLE") + " " +
            runSummary.getInt("CONFIDENCEACTUAL"));
      }

      causes = ( (ResultSet) stmt.getCursor(7));

      log("\nCauses:");
      while (causes.next() == true) {
        log("Target/Type/Message: " + causes.getString("TARGETNAME") + " " +
            causes.getString("TARGETTYPE") + " " + causes.getString("RMESSAGE") + " " +
            causes.getString("VMESSAGE"));
      }

      affects = ( (ResultSet) stmt.getCursor(8));

      while (affects.next() == true) {
        log("Affect: " + affects.getString("TARGETNAME") + " " +
            affects.getString("TARGETTYPE") + " " +
            affects.getString("MESSAGE"));
      }

      // A null CLOB leaves rcaTrace null, and so does a parse that returns null; both print the
      // not-found line.
      Clob traceClob = stmt.getClob(9);
      StringBuffer buf = new StringBuffer();
      RcaTrace rcaTrace = null;
      if (traceClob != null) {
        Reader reader = traceClob.getCharacterStream();
        rcaTrace = RcaTrace.parseTraceDocument(reader);
      }
      if (rcaTrace != null) {
        log("\nRca Trace Contents: ");
        rcaTrace.dump();
      }
      else {
        log("\nNO TRACE DOCUMENT FOUND!!!");
      }
    }
    finally {
      // All four cursors and the statement are closed here, whether or not reading finished.
      JDBCUtil.close(causes);
      JDBCUtil.close(alertSummary);
      JDBCUtil.close(affects);
      JDBCUtil.close(stmt, runSummary);
    }
  }

  /**
   * Executes an rca task...
   *
   * @param svcName String
   * @param svcType String
   * @param rcaType int
   * @return RootCauseAnalysis
   */
  public RootCauseAnalysis executeRca(String svcName, String svcType, int rcaType)
     throws Throwable
  {
    TestRca testRca = getTestRca(svcName, svcType);

    Target service = new Target();
    service.setName(svcName);
    service.setType(svcType);
    service.setGuid(getTargetGuid(svcName, svcType));

    /** Init availability severity information. */
    Metric statusMetric = service.initWithMetric(testRca, "Response", "Status");

    RootCauseAnalysis rca = null;
    // Types 6 and 7 need a current severity and go through RcaMgr.dispatchTask with an
    // RcaTestNotification. Type 101 runs an interactive RCA on the service GUID. Any other type
    // leaves rca null, which is returned.
    switch (rcaType) {
    // severity driven rca runs
    case 6:
    case 7:
      Severity severity = new Severity();
      if (severity.init(testRca, service, statusMetric, true) == true) {
      }
      else {
        throw new Exception("Could not find current severity for service: " + svcName + ";" +
                            svcType);
      }

      RcaTestNotification notif = new RcaTestNotification(service.getGuid(), severity.getGuid(),
          rcaType);
      rca = (RootCauseAnalysis) rcaMgr.dispatchTask(null, notif);
      // The trace is dumped before the exception check, so the steps reached are printed even when
      // the run failed.
      rca.getTrace().dump();

      // The stored exception is printed and then rethrown to the caller.
      if (rca.getExecutionException() != null) {
        ( (Throwable) rca.getExecutionException()).printStackTrace();
        throw rca.getExecutionException();
      }
      break;

    // interactive rca run
    case 101:
      // An interactive RCA is fetched for the service GUID with a null first argument and then
      // executed directly.
      rca = rcaMgr.getInteractiveRca(null, service.getGuid());
      rca.executeTask(service.getGuid(), null, null, true);

      if (rca.getExecutionException() != null) {
        throw rca.getExecutionException();
      }
    }
    return rca;
  }

  /**
   * Builds a test rca whose service is the named target.
   *
   * @param svcName String
   * @param svcType String
   * @return TestRca
   */
  protected TestRca getTestRca(String svcName, String svcType)
     throws SQLException
  {
    // Each call creates a new TestRca over the harness's single connection, so every TestRca
    // shares that connection and its transaction.
    TestRca rca = new TestRca(rcaMgr, connection);
    // The service GUID comes from getTargetGuid, so it matches the GUID the public methods set on
    // their own Target objects.
    Target svc = new Target(getTargetGuid(svcName, svcType));
    svc.setName(svcName);
    svc.setType(svcType);
    svc.setIsService(1);
    rca.setService(svc);

    return rca;
  }

  /**
   * Converts each STRUCT element of the collection, in order, into an RcaNotifQueMsg; qname is
   * passed down for notification initialisation.
   */
  private static RcaNotifQueMsg[] fromARRAY (ARRAY arr, String qname) throws SQLException {
    Object[] elements = (Object[])arr.getArray ();

    RcaNotifQueMsg[] rows = new RcaNotifQueMsg [elements.length];
    for (int i=0; i < elements.length; i++) {
      STRUCT userObjStruct = (STRUCT)elements[i];
      RcaNotifQueMsg row = extractRow (userObjStruct, qname);
      rows[i] = row;
    }

    return rows;
  }

  /**
   * Reads attributes by position: 0 is the message id, 1 the nested notification struct, 2 and 3
   * the target name and type, 4 the delay and 6 the state as NUMBER values, and 5 the enqueue
   * timestamp. The attribute order must match the database object type.
   */
  private static RcaNotifQueMsg extractRow (STRUCT struct, String qname) throws SQLException {
    Object[] fields = struct.getAttributes ();

    for(int i=0; i < fields.length; i++)    {
    }

    RcaNotifQueMsg notifQueMsg = new RcaNotifQueMsg ();
    notifQueMsg.msgid = ((String)fields[0]);
    STRUCT n_struct = (STRUCT)fields[1];

    notifQueMsg.notification = new Notification();
    notifQueMsg.notification.init(n_struct, qname, null);

    notifQueMsg.targetName = ((String)fields[2]);
    notifQueMsg.targetType = ((String)fields[3]);
    // A null NUMBER in the delay or state attribute makes intValue throw NullPointerException.
    notifQueMsg.delay = ((BigDecimal)fields[4]).intValue();
    notifQueMsg.enqueueTimestamp = ((Timestamp)fields[5]);
    notifQueMsg.state = ((BigDecimal)fields[6]).intValue();
    // calcDelay runs last, after delay and enqueueTimestamp have been set.
    notifQueMsg.calcDelay();

    return notifQueMsg;
  }


  public ArrayList peekMessages(String qName, String format)
     throws Throwable
  {
    // NA/NA only supplies a TestRca for its connection; the target itself plays no part.
    TestRca testRca = getTestRca("NA", "NA");

    OracleCallableStatement stmt = null;
    OraclePreparedStatement pstmt = null;
    ResultSet cursor = null;

    String sql = "BEGIN mgmt_rca.peek_message(?, ?); END;";
    String getRcaQueSql =
       "SELECT qname FROM mgmt_notify_queues WHERE qname LIKE 'RCA%'";
    String pad = "                                                   ";

    ArrayList messages = new ArrayList ();

    try {
      ArrayList ques = new ArrayList();
      // A null, "all" or empty queue name lists every queue whose name starts with RCA.
      if (qName == null ||
          qName.equals("all") ||
          qName.equals("")) {
        pstmt = (OraclePreparedStatement) testRca.getConnection().prepareStatement(
           getRcaQueSql);
        cursor = pstmt.executeQuery();
        while (cursor.next()) {
          ques.add(cursor.getString(1));
        }
        // This statement and cursor are closed here because the finally block closes only stmt.
        JDBCUtil.close(pstmt, cursor);
      }
      else {
        ques.add(qName);
      }

      // With no queues, an empty list is returned after the log line.
      if (ques.size() == 0) {
        log("peekMessages: NO RCA Task Queues Found");
        return messages;
      }

      HashMap tasks = new HashMap();

      Iterator q = ques.iterator();
      while (q.hasNext()) {
        qName = (String) q.next();
        JDBCUtil.close(stmt);
        // The previous queue's statement is closed before a new one is prepared; the last is closed in finally.
        stmt = (OracleCallableStatement) testRca.getConnection().prepareCall(sql);
        stmt.setString(1, qName);
        // The second parameter is the SQL collection type NOTIF_QUEUE_MSGS, which fromARRAY
        // unpacks.
        stmt.registerOutParameter(2, OracleTypes.ARRAY, "NOTIF_QUEUE_MSGS");
        stmt.execute();

        log(" ");
        log("Current Messages On Queue: " + qName);

        RcaNotifQueMsg[] notifQueMsg = null;
        ARRAY objArray = (ARRAY) stmt.getARRAY(2);
        // A null array means the queue holds no messages and is skipped.
        if (objArray != null) {
          notifQueMsg = fromARRAY(objArray, qName);

          for(int i=0; i < notifQueMsg.length; i++)
          {
            // Each message records its queue, so deleteTask knows which queue to remove it from.
            notifQueMsg[i].queue = qName;
            messages.add(notifQueMsg[i]);
            log(" ");
            // A null, "long" or empty format prints every field; any other value prints two short
            // lines.
            if (format == null || format.equals("long") || format.equals("")) {
              log("msgid       = " + notifQueMsg[i].msgid);
              log("sourceType  = " +
                           notifQueMsg[i].notification.getSourceType());
              log("sourceGuid  = " +
                           notifQueMsg[i].notification.getSourceGUID().stringValue());
              // The rule owner is printed under the targetGuid label and is also the key
              // reconcileOrphans uses to match tasks to targets.
              log("targetGuid  = " +
                           notifQueMsg[i].notification.getRuleOwner());
              log("targetName  = " + notifQueMsg[i].targetName);
              log("targetType  = " + notifQueMsg[i].targetType);
              log("delay       = " + notifQueMsg[i].delay);
              log("state       = " + notifQueMsg[i].state);
              log("enqueueTime = " + notifQueMsg[i].enqueueTime);
              log("delayTime   = " + notifQueMsg[i].delayTime);
            }
            else {
              // The short format prints null for a missing source GUID instead of calling
              // stringValue on it.
              String guid = (notifQueMsg[i].notification.getSourceGUID() != null) ?
                 notifQueMsg[i].notification.getSourceGUID().stringValue() : null;
              log("target/severity = " +
                           notifQueMsg[i].notification.getRuleOwner() + ", " +
                           notifQueMsg[i].targetName + ", " +
                           notifQueMsg[i].targetType + ", " + guid);
              log("state/runtime   = " +
                           notifQueMsg[i].state + ", " +
                           notifQueMsg[i].delayTime);
            }
          }
        }
      }
    }
    catch (SQLException e) {
      throw e;
    }
    finally {
      JDBCUtil.close(stmt);
    }
    return messages;
  }

  public void deleteTask(String targetName, String targetType, String severityGuid)
     throws
     Throwable
  {
    // A delete needs a severity GUID, or both a target name and a type; otherwise the method
    // returns without touching the queues.
    if (severityGuid == null &&
        (targetName == null || targetType == null)) {
      return;
    }
    // Peeks at every RCA queue in short format, which also prints those queues as a side effect.
    ArrayList tasks = peekMessages(null, "short");

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    TestRca testRca = getTestRca("NA", "NA");

    Iterator t = tasks.iterator();
    while (t.hasNext()) {
      RcaNotifQueMsg notifQueMsg = (RcaNotifQueMsg) t.next();
      String sevGuid = notifQueMsg.notification.getSourceGUID().stringValue();
      String targetGuid = notifQueMsg.notification.getRuleOwner();
      String tgtName = notifQueMsg.targetName;
      String tgtType = notifQueMsg.targetType;
      boolean delMsg = false;
      // A task matches on equal severity GUID, or on equal name and type. Every task is checked,
      // so one call can remove several.
      if ( (severityGuid != null &&
            severityGuid.equals(sevGuid)) ||
          (targetName != null &&
           targetName.equals(tgtName) &&
           targetType.equals(tgtType))
          ) {
        log("deleteTask: deleting matching task id[" + notifQueMsg.msgid + "]");

        try {
          conn = testRca.getConnection();
          // Each matching task gets its own statement and commit, so earlier removals stay
          // committed if a later one fails.
          stmt = (OracleCallableStatement) conn.prepareCall("BEGIN mgmt_rca.remove_task(?, HEXTORAW(?)); END;");

          stmt.setString(1, notifQueMsg.queue);
          stmt.setString(2, notifQueMsg.msgid);
          stmt.execute();
          conn.commit();
        }
        catch (Throwable x) {
          if (conn != null) {
            JDBCUtil.forceTransactionRollback(conn);
          }
          throw x;
        }
        finally {
          JDBCUtil.close(stmt);
        }
      }
    }
  }

  /**
   * Always prints to standard out, because the test flag passed on is true.
   */
  private void log(String txt){
    sLog(txt, true);
  }

  /**
   * With test true, prints to standard out; otherwise writes to the debug log only when debug is
   * enabled.
   */
  private static void sLog(String txt, boolean test){
    if(test) System.out.println(txt);
    else {
      if(s_log.isDebugEnabled())
        s_log.debug(txt);
    }
  }

  public void resolveOrphanedViolations(String svcName, String svcType)
     throws
     Throwable
  {
    // Runs reconciliation in test mode, so progress prints to standard out and a QUEUE_NOT_READY
    // error is rethrown.
    TestRca testRca = getTestRca("NA", "NA");
    reconcileOrphans(testRca.getConnection(), true);
  }

  protected static void reconcileOrphans( OracleConnection conn, boolean testMode ) throws SQLException {
    OracleCallableStatement stmt = null;
    OraclePreparedStatement pstmt = null;
    ResultSet cursor = null;

    // Selects current Response/Status violations on targets whose type implements the service
    // interface. The metric row is matched on name, column and meta version, and each of the five
    // category properties matches either equally or through a single space in the metric row.
    // Summary and target props are outer joined, so event_guid and interactive_rca may be null.
    String getSevSql  = "SELECT t.target_name, t.target_type, v.target_guid, v.violation_guid, v.collection_timestamp, s.event_guid, p.interactive_rca, c.current_status " +
                      "FROM  mgmt_current_violation v, mgmt_targets t, mgmt_metrics m , mgmt_rca_summary s, mgmt_rca_target_props p, mgmt_current_availability c " +
                      "WHERE v.target_guid = t.target_guid " +
                      "AND mgmt_service.implements_service_interface(t.target_type) = 1 " +
                      "AND v.policy_guid = m.metric_guid " +
                      "AND m.metric_name = ? and m.metric_column = ? " +
                      "AND m.type_meta_ver = t.type_meta_ver " +
                      "AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ') " +
                      "AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ') " +
                      "AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ') " +
                      "AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ') " +
                      "AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ') " +
                      "AND c.target_guid = t.target_guid " +
                      "AND v.violation_guid = s.severity_guid (+) " +
                      "AND t.target_guid = p.target_guid (+) " ;

    String getRecovSql = "SELECT source_guid FROM mgmt_rca_recovery WHERE recovery_type = ?";

    String getRcaQueSql =  "SELECT qname FROM mgmt_notify_queues WHERE qname LIKE 'RCA%'";

    try {

      int i;

      boolean orphanedRecovery = true;

      //
      // Inspect Recovery Table Records.
      //
      ArrayList recoveryList = new ArrayList ();
      pstmt = (OraclePreparedStatement) conn.prepareStatement( getRecovSql );
      // Only recovery type 0 is considered, and the delete below uses the same value.
      pstmt.setInt( 1, 0 );
      cursor = pstmt.executeQuery();
      while ( cursor.next() ) {
        recoveryList.add ( cursor.getString (1) );
      }
      JDBCUtil.close(pstmt, cursor);

      //
      // If no recovery records, no orphans possible
      //
      if (recoveryList.size() == 0) {
        // The flag is cleared. With an empty list the reconciliation loop below does nothing, and
        // severities are still checked for orphans.
        sLog("RCA.reconcileOrphans: no recovery records; no orphans possible", testMode);
        orphanedRecovery = false;
      }

      //
      // Inspect Current Unavailability Violations.
      //
      HashMap severities = new HashMap ();
      pstmt = (OraclePreparedStatement) conn.prepareStatement( getSevSql );

      pstmt.setString( 1, "Response" );
      pstmt.setString( 2, "Status" );
      cursor = pstmt.executeQuery();

      while ( cursor.next() ) {
        if ( cursor.getInt(8) == 0 ) {  // 0 = DOWN
          // Only down targets are kept, built from columns 3, 4, 6 and 7. Keys are target GUIDs,
          // so a later row for the same target replaces an earlier one.
          RcaOrphan  orphan  = new RcaOrphan  ( cursor.getString(3),
                                                cursor.getString(4),
                                                cursor.getString(6),
                                                cursor.getString(7) );
          severities.put (orphan.targetGuid, orphan);
        }
      }

      JDBCUtil.close(pstmt, cursor);

      //
      // Collect RCA Task Queue Name
      //
      ArrayList ques = new ArrayList();
      pstmt = (OraclePreparedStatement) conn.prepareStatement( getRcaQueSql );
      cursor = pstmt.executeQuery();

      while ( cursor.next() ) {
        ques.add (cursor.getString (1));
      }

      JDBCUtil.close(pstmt, cursor);

      //
      // Collect tasks.
      //
      HashMap tasks  = new HashMap ();
      String qName;

      Iterator q = ques.iterator();
      while( q.hasNext() ) {
        qName = (String)q.next();
        // The statement is prepared anew for each queue and closed at the end of that iteration.
        stmt = (OracleCallableStatement)conn.prepareCall( "BEGIN mgmt_rca.peek_message(?, ?); END;" );
        stmt.setString (1, qName);
        stmt.registerOutParameter( 2, OracleTypes.ARRAY,"NOTIF_QUEUE_MSGS" );
        stmt.execute();
        RcaNotifQueMsg[] notifQueMsg = null;
        ARRAY objArray  = (ARRAY)stmt.getARRAY(2);
        if (objArray!=null)
        {
          notifQueMsg = fromARRAY (objArray, qName);

          for(i=0; i < notifQueMsg.length; i++)
          {
            // Tasks are keyed by rule owner, so they line up with severity and recovery keys; a
            // later message for the same owner replaces an earlier one.
            tasks.put(notifQueMsg[i].notification.getRuleOwner(), notifQueMsg[i]);
          }
        }
        JDBCUtil.close(stmt);
      }

      //
      // Reconcile recovery table records against enqueued tasks
      //
      Iterator ri = recoveryList.iterator();

      // Each recovery record whose target has no queued task is deleted. If that target still has
      // a down violation, a task is queued at once and the orphan is stored in tasks, so the later
      // pass does not queue it a second time.
      while ( ri.hasNext() ) {
        String recoveryTargetGuid = (String)ri.next();
        RcaNotifQueMsg quedTask = (RcaNotifQueMsg)tasks.get( recoveryTargetGuid );
        RcaOrphan orphan = (RcaOrphan)severities.get(recoveryTargetGuid);

        //
        // If no task in queue, delete the recovery record
        //
        if ( quedTask == null ) {
          sLog("RCA.reconcileOrphans: recovery record without task being deleted ("+recoveryTargetGuid+")", testMode);

          pstmt = (OraclePreparedStatement) conn.prepareStatement( "DELETE mgmt_rca_recovery WHERE source_guid = HEXTORAW(?) AND recovery_type = ?" );
          pstmt.setString ( 1, recoveryTargetGuid );
          pstmt.setInt ( 2, 0 );
          pstmt.executeUpdate();
          JDBCUtil.close(pstmt);

          //
          // If violation still exists for this recovery record, enqueue a task
          //
          if (orphan != null) {
              tasks.put(recoveryTargetGuid, orphan);
              // A null interactive_rca, meaning no props row, or the value "1" allows an automatic
              // run; any other value only logs.
              if (orphan.interactiveRca == null || orphan.interactiveRca.equals("1"))
              {
                  // With no event GUID, a new task is queued with type 6 and RCA_NORMAL; otherwise
                  // an update is queued with the event GUID and 10.
                  if (orphan.eventGuid == null)  // queue an rca task
                  {
                      sLog("RCA.reconcileOrphans: queue_rca_task[ target="+orphan.targetGuid+" violation="+orphan.violationGuid+ " ]", testMode);

                      stmt = (OracleCallableStatement)conn.prepareCall( "BEGIN emd_notification.queue_rca_task(HEXTORAW(?), HEXTORAW(?), ?, ?); END;" );
                      stmt.setString  ( 1,  orphan.targetGuid);
                      stmt.setString  ( 2,  orphan.violationGuid );
                      stmt.setInt     ( 3,  6 );
                      stmt.setString  ( 4,  "RCA_NORMAL" );

                      stmt.execute();
                      JDBCUtil.close(stmt);
                  }
                  else {    // queue an rca update task
                       sLog("RCA.reconcileOrphans: queue_rca_update[ target="+orphan.targetGuid+" violation="+orphan.violationGuid+" event="+orphan.eventGuid+" ]", testMode);

                       stmt = (OracleCallableStatement)conn.prepareCall("BEGIN emd_notification.queue_rca_update(HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?); END;" );
                       stmt.setString  ( 1,  orphan.targetGuid);
                       stmt.setString  ( 2,  orphan.violationGuid );
                       stmt.setString  ( 3,  orphan.eventGuid );
                       stmt.setInt     ( 4,  10 );

                       stmt.execute();
                       JDBCUtil.close(stmt);
                  }
              }
              else {
                  sLog("RCA.reconcileOrphans: no automatic RCA for: target=" + orphan.targetGuid + " violation=" + orphan.violationGuid, testMode);
              }
          }
        }
      }

      //
      // Find current severities that have no enqueued task
      //
      HashMap orphans = new HashMap ();

      // Down severities whose target GUID has no entry in tasks, counting entries added above,
      // become orphans.
      Iterator o = severities.keySet().iterator();

      while ( o.hasNext() ) {
        String svcGuid = (String)o.next();
        if (tasks.get(svcGuid) == null) {
          orphans.put(svcGuid, severities.get(svcGuid));
        }
      }

      //
      // Enqueue tasks for the orphaned severities
      //
      if ( orphans.size() == 0 ) {
          // Recovery-record deletes and tasks queued in the loop above are committed before
          // returning.
          conn.commit();
          return;
      }


      // Mirrors the recovery pass: each orphan allowed an automatic run gets a new task or an
      // update, depending on whether it has an event GUID.
      Iterator o1  = orphans.keySet().iterator();

      while (o1.hasNext() ) {
        String key = (String)o1.next();
        RcaOrphan orphan = (RcaOrphan)orphans.get( key );

        //
        // Skip targets without automatic rca
        //
        if ((orphan.interactiveRca == null) || orphan.interactiveRca.equals("1"))
        {

            //
            // If there was no event id, then this is the first time a task has been done for
            // this violation, queue_rca_task
            //
            if ( orphan.eventGuid == null ) {
              sLog("queue_rca_task: target="+orphan.targetGuid+" violation="+orphan.violationGuid, testMode);

              stmt = (OracleCallableStatement)conn.prepareCall("BEGIN emd_notification.queue_rca_task(HEXTORAW(?), HEXTORAW(?), ?, ?); END;" );
              stmt.setString  ( 1,  orphan.targetGuid);
              stmt.setString  ( 2,  orphan.violationGuid );
              stmt.setInt     ( 3,  6 );
              stmt.setString  ( 4,  "RCA_NORMAL" );

              stmt.execute();
              JDBCUtil.close(stmt);
            }
            else { // otherwise it is an update, queue_rca_update
              sLog("queue_rca_update: target="+orphan.targetGuid+" violation="+orphan.violationGuid+" event="+orphan.eventGuid, testMode);

              stmt = (OracleCallableStatement)conn.prepareCall("BEGIN emd_notification.queue_rca_update(HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?); END;" );
              stmt.setString  ( 1,  orphan.targetGuid);
              stmt.setString  ( 2,  orphan.violationGuid );
              stmt.setString  ( 3,  orphan.eventGuid );
              stmt.setInt     ( 4,  10 );

              stmt.execute();
              JDBCUtil.close(stmt);
            }
        }
      }
      // This single commit covers the deletes and queue calls from both passes; the catch block
      // below does not roll back.
      conn.commit();
    }
    catch (SQLException e) {
      // The QUEUE_NOT_READY code is logged and swallowed only outside test mode. In test mode it
      // propagates, as does every other SQLException.
      if( e.getErrorCode() == QUEUE_NOT_READY && testMode == false){
        sLog("reconcile_orphans QUEUE_NOT_READY: "+e.getMessage(), testMode);
        return;
      }
      throw e;
    }
    finally {
      // Closes whichever statement and cursor were used last; the earlier ones were already closed
      // in the body.
      JDBCUtil.close(pstmt, cursor);
      JDBCUtil.close(stmt);
    }
  }


  public void getRcaResults(String svcName, String sevList)
     throws
     Throwable
  {
    // The type is fixed to website; the TestRca is used only for its connection.
    TestRca testRca = getTestRca(svcName, "website");
    // The list is split on commas without trimming, so any spaces stay part of the GUIDs.
    String[] severities = sevList.split(",");

    OracleConnection conn = null;
    try {
      conn = testRca.getConnection();
      // The second argument is null; results come back as a list of RcaResults, one per entry
      // reported below.
      ArrayList resultList = RcaResults.getResultSet(severities, null, conn);

      Iterator r = resultList.iterator();
      while (r.hasNext()) {
        RcaResults results = (RcaResults) r.next();
        String sevGuid = results.getSeverityGuid();
        log("Severity: " + sevGuid);

        String causeString = results.getCauseString(true, true);
        log("CauseStr: " + causeString);

        ArrayList causes = results.getRootCauses();
        if (causes == null || causes.size() == 0) {
          log("  > No Causes Found < ");
        }
        else {
          RcaCause cause;
          // Causes are numbered from 0 in the log, in the order getRootCauses returns them.
          int i = 0;
          Iterator c = causes.iterator();
          while (c.hasNext()) {
            cause = (RcaCause) c.next();
            String causeTarget = cause.getTargetName();
            String causeType = cause.getTargetType();
            Date causeTime = cause.getCollectionTime();
            String causeMsg = cause.getLocalizedMessage();
            String causeMsgWithTarget = cause.getCauseString();
            log("  > Cause(" + i + ") <");
            log("     Target: " + causeTarget);
            log("     Type  : " + causeType);
            log("     Time  : " + causeTime);
            log("     Msg   : " + causeMsg);
            log("     MsgTgt: " + causeMsgWithTarget);
            i++;
          }
        }
      }
    }
    catch (Throwable e) {
      throw e;
    }
  }
  /**
   * Prefixes each line with "RCATest: " and writes it to standard out.
   */
  protected static final void trace(final String text)
  {
    System.out.println("RCATest: " + text);
  }

  /**
   * Prints the exception's toString through trace, then its stack trace to standard error.
   */
  protected static final void trace(Throwable t)
  {
    trace("Exception: " + t.toString());
    t.printStackTrace();
  }

  /**
   * Generates the GUID from "type;target", so type website and name shop give "website;shop"; the
   * order matters, and getTestDocument builds its step GUIDs the same way.
   */
  protected static String getTargetGuid(String target, String type)
  {
    return GUIDGen.generateGUID(type + ";" + target);
  }

  /**
   * Shared by every TestRca that getTestRca builds and used directly by executeRca for dispatch
   * and interactive runs.
   */
  private RcaMgr rcaMgr;
  /**
   * The single connection handed to every TestRca, so all operations share one session and
   * transaction.
   */
  private OracleConnection connection;
  /**
   * Connection service that supplied the connection and was passed to the RcaMgr.
   */
  private RcaTestConnectionService rcaConnPool;
  

  /**
   * SQL error code that reconcileOrphans swallows outside test mode.
   */
  private static final int QUEUE_NOT_READY = 25247;
  private static final String spaces =
                             "                                                     ";

  /**
   * log4j category "em.rca", used for the constructor's info line and for sLog's debug output.
   */
  static final Category s_log = Category.getInstance("em.rca");
}
