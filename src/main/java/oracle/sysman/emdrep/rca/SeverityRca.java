package oracle.sysman.emdrep.rca;

import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emdrep.notification.Notification;

/**
 * Use this class for RootCauseAnalysis based on Severity GUID.
 */
public class SeverityRca extends RootCauseAnalysis
{

  /**
   * type is passed unchanged to RootCauseAnalysis.
   */
  protected SeverityRca(RcaMgr mgr, ServletContext ctxt, Notification notif, String tgtGuid, int type, OracleConnection conn)
  {
    super(mgr, ctxt, notif, tgtGuid, type, conn);
  }

  protected Target initializeContext(String serviceGuid, String severityGuid, String eventGuid) throws SQLException, RcaException
  {
    // This is reset first so that any early return or exception leaves the context marked as
    // incomplete.
    contextInitComplete = false;
    try
    {
      startStep(RcaStep.INIT_CONTEXT);

      // We should have a severity field.  Locate the severity object.
      Severity severity = lookupSeverity(serviceGuid, severityGuid);
      if (severity == null)
      {
        // There is no severity, so we won't perform RCA.
        closeRCA(serviceGuid, severityGuid, null);
        return null;
      }

      // Is there a target for the severity, and is it up?
      Target svc = severity.getTarget();
      // Analysis only continues when the target's current status is 0. Any other status, or no
      // target, closes the RCA and returns null.
      if (svc == null || svc.getCurrentStatus() != 0)
      {
        // Status isn't up, so get outta here.
        closeRCA(serviceGuid, severityGuid, null);
        return null;
      }

      lookupRCA(severity);

      // When earlier results exist and this is a retry, the update id moves on by one from the
      // last update. When earlier results exist and this is not a retry, the task stops.
      if (lastAnalysisUpdate != null)
      {
        if (retry)
        {
          contextInitComplete = true;
          setUpdateId(lastAnalysisUpdate.getUpdateId() + 1);
          return severity.getTarget();
        }
        if (s_log.isDebugEnabled()) s_log.debug("Located previous RCA results for initial RCA task; NOT continuing with task.");
        return null;
      }
      else
      {
        // A retry with no earlier results is logged, turned into a normal run, and rcaType is set
        // to 6.
        if (retry)
        {
          RcaException exc = new RcaException(getString("NO_RCA_RESULTS",
            new String[]{severity.getTarget().getName()}));
          s_log.error(exc);
          retry = false;
          rcaType = 6;
        }
      }

      RootCauseAnalysis inProgressTask = lookupInProgress(severity.getTarget(), true);
      // Only one task runs per target: a newer severity is handed to the task already in progress,
      // and this task stops.
      if (inProgressTask != null)
      {
        // The in-progress task will continue.  Update it with this severity.
        inProgressTask.setSeverityGuid(severity.getGuid());
        return null;
      }

      // Only at this point is the context complete. A target without RCA support throws instead of
      // returning.
      if (!severity.getTarget().supportsRca())
      {
        RcaException exc = new RcaException(getString("TARGET_DOESNT_SUPPORT_RCA",
          new String[] {severity.getTarget().getName()}), true);
        logException(exc);
        throw exc;
      }
      
      contextInitComplete = true;
      return severity.getTarget();
    }
    catch(SQLException sqlEx)
    {
      logException(sqlEx);
      throw sqlEx;
    }
    catch (RcaException rcaEx)
    {
      logException(rcaEx);
      throw rcaEx;
    }
    finally
    {
      endStep();
    }
  }

  protected Target initContextForClose(String serviceGuid, String severityGuid, String eventGuid) throws SQLException
  {
    // This reads from mgmt_violations, so a violation that has already been cleared can still be
    // found. lookupSeverity returns null when nothing is found or a GUID is missing, and
    // no target is then returned.
    Severity severity = lookupSeverity(serviceGuid, severityGuid, false);
    return severity == null ? null : severity.getTarget();
  }

  protected Severity lookupSeverity(String targetGuid, String severityGuid) throws SQLException
  {
    return lookupSeverity(targetGuid, severityGuid, true);
  }

  /**
   * Lookup severity for the specified target and severity GUIDs.  If successful, initialize this
   * RootCauseAnalysis with the severity.
   */
  protected Severity lookupSeverity(String targetGuid, String severityGuid, boolean current) throws SQLException
  {
    // Both GUIDs are required, but only the severity GUID is used in the query. The target GUID is
    // used only for logging.
    if (targetGuid == null || severityGuid == null)
    {
      s_log.error("ERROR: attempting to locate severity for RootCauseAnalysis without at target or severity GUID!");
      return null;
    }

    try
    {
      startStep(RcaStep.LOOKUP_SEVERITY);
      
      Severity severity = new Severity(severityGuid);
      boolean foundSeverity = severity.init(this, current);
      if (foundSeverity)
      {
        // This code runs only after a successful init, which by then has filled in the target, so
        // getTarget() is not null here.
        Event event = new Event(this, severity);
        severity.setEvent(event);
        severity.getTarget().setRcaEvent(event);
        setService(severity.getTarget());
      }
      else
      {
        if (s_log.isDebugEnabled()) s_log.debug("INFO: no Severity for RCA, target = " + targetGuid + " severity = " + severityGuid);
        severity = null;
      }

      return severity;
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

  protected boolean lookupRCA(Severity severity) throws SQLException
  {
    // This always looks up with the flag set to true.
    return lookupRCABySeverity(severity, true);
  }

}
