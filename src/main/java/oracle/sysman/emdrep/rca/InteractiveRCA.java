package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emdrep.notification.NotificationMgr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Runs an on-demand root cause analysis for a service. firstRun records whether a stored analysis
 * already existed for the service's current severity, which decides whether results are stored as
 * a retry.
 */
public class InteractiveRCA extends RootCauseAnalysis {
	private boolean firstRun;

	/**
	 * Constructor
	 */
	protected InteractiveRCA(RcaMgr rcaMgr, ServletContext ctxt, String tgtGuid, OracleConnection conn) throws SQLException {
		// The severity and event are unknown at construction; initializeContext resolves them from
		// the service's Response/Status severity.
		super(rcaMgr, ctxt, null, tgtGuid, 101, conn);
		firstRun = true;
	}

	/**
	 * Run an interactive analysis for the given service
	 */
	public static RootCauseAnalysis getInteractiveAnalysis(ServletContext ctxt, HttpServletRequest rqst, String svcName, String svcType,
		RcaTraceListener listener) throws Throwable {
		// get the rcaMgr from the notification service
		NotificationMgr notifSvc = (NotificationMgr) ServiceUtil.getService(ctxt, NotificationMgr.class.getName());
		// The RCA comes from the shared RcaMgr, so state such as firstRun and storageComplete
		// carries over between calls for the same service.
		RcaMgr rcaMgr = notifSvc.getRcaMgr();

		// generate the service guid
		String serviceGuid = GUIDGen.generateGUID(svcType + ";" + svcName);

		// get the RCA
		InteractiveRCA rca = rcaMgr.getInteractiveRca(ctxt, serviceGuid);

		// replace the RCA's trace listener with the current one
		rca.getTrace().setTraceListener(listener);

		// Start the interactive RCA
		rca.executeTask(serviceGuid, null, null, true);

		// Rethrow any exceptions that occurred
		if (rca.getExecutionException() != null) {
			// executeTask records failures rather than throwing them, so the caller sees them only
			// through this rethrow.
			throw rca.getExecutionException();
		}
		return rca;
	}

	/**
	 * store the results  of the RCA analysis
	 * @throws Throwable 
	 */
	public void storeResults() throws Throwable {
		// if analysis never completed, throw an exception
		if (!analysisComplete) {
			if (getService() != null) {
				throw new RcaException(getString("INCOMPLETE_INTERACTIVE_ANALYSIS", new String[] { getService().getName() }));
			}
			throw new RcaException(getString("INCOMPLETE_INTERACTIVE_ANALYSIS", new String[] { "UNKNOWN SERVICE" }));
		}

		// nothing to do if the results are already stored
		if (this.storageComplete) {
			return;
		}

		// A second run for the same severity stores as a retry, since a stored analysis already
		// exists.
		retry = !this.firstRun;
		this.storeRcaResults(getService());
	}

	/**
	 * Analyze, then store the results while the analysis's connection is open, so that the run is
	 * added to the service's analyses (a retry of an earlier one for the severity).
	 */
	@Override
	protected void analyze(Target service) {
		super.analyze(service);
		try {
			if (analysisComplete)
				storeResults();
		} catch (Throwable t) {
			setExecutionException(t);
		}
	}

	/**
	 * Initialize the RCA for analysis
	 * @param serviceGuid
	 * @param sevGuid
	 * @param evtGuid
	 * @return Target service target, if found
	 * @throws RcaException
	 */
	@Override
	protected Target initializeContext(String serviceGuid, String sevGuid, String evtGuid)
		throws RcaException, SQLException {
		// Cleared first so that a failure at any check below leaves the context marked incomplete.
		contextInitComplete = false;
		try {
			startStep(RcaStep.INIT_CONTEXT);

			// look up the severity for the service entry
			Target service = lookupSeverity(serviceGuid);
			if (service == null) {
				// The true flag is passed to every RcaException thrown by this method.
				RcaException exc = new RcaException(getString("NO_SERVICE_FOUND", new String[] { serviceGuid }), true);
				logException(exc);
				throw exc;
			} else if (service.getRcaEvent() == null || service.getRcaEvent().getSeverity() == null) {
				RcaException exc = new RcaException(getString("TARGET_NOT_CURRENTLY_DOWN", new String[] { service.getName() }), true);
				logException(exc);
				throw exc;
			} else if (service.supportsRca()) {
				RcaException exc =
					new RcaException(getString("TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA", new String[] { service.getName() }), true);
				logException(exc);
				throw exc;
			}

			// look for previous details of this analysis
			if (lookupRCA(service.getRcaEvent().getSeverity())) {
				// A stored analysis exists, so new updates carry on after its last update id; for
				// example, a last id of 3 gives 4.
				firstRun = false;

				// continue numbering after the last analysis update
				this.setUpdateId(lastAnalysisUpdate.getUpdateId() + 1);
			} else {
				firstRun = true;
			}

			contextInitComplete = true;
			return service;

		} catch (SQLException sqlEx) {
			logException(sqlEx);
			throw sqlEx;
		} catch (RcaException rcaEx) {
			logException(rcaEx);
			throw rcaEx;
		} finally {
			// endStep runs on every path, including returns and rethrows, so each startStep is
			// always paired with it.
			endStep();
		}
	}

	/**
	 * Interactive analyses have no close context, so this always returns null.
	 */
	protected Target initContextForClose(String serviceGuid, String severityGuid, String eventGuid) throws SQLException {
		return null; // intentionally empty
	}

	protected Target lookupSeverity(String serviceGuid) throws SQLException {
		try {
			try {
				startStep(RcaStep.LOOKUP_SEVERITY);
				Target service = null;
				boolean foundSeverity = false;

				// look up the service
				service = new Target(serviceGuid);

				// now look up the Response-Status metric on the service target
				Metric depStatusMetric = service.initWithMetric(this, "Response", "Status");

				// return null if no target or metric is found
				if (service == null) {
					// Only the metric check can return here, since service has just been assigned
					// a new Target.
					return null;
				} else if (depStatusMetric == null) {
					return null;
				}

				// create the severity object
				Severity severity = new Severity();
				severity.setTarget(service);
				severity.setMetric(depStatusMetric);

				// initialize the Severity for the service
				foundSeverity = severity.init(this);

				// construct an Event for this Severity if found
				if (foundSeverity) {
					Event event = new Event(this, severity);
					event.setSeverity(severity);
					severity.setEvent(event);
					service.setRcaEvent(event);
				}

				return service;
			} catch (SQLException sqlEx) {
				logException(sqlEx);
				throw sqlEx;
			}
		} finally {
			endStep();
		}
	}

	protected boolean lookupRCA(Severity severity) throws SQLException {
		try {
			try {
				startStep(RcaStep.LOOKUP_RCA_BY_SEV, severity.getTarget());

				// check the cache for this RCA before hitting db
				if (lookupRCAInCache(severity)) {
					return true;
				}

				//get the open analysis for this severity as the latest updateId
				final String sql =
					"SELECT   s.event_guid, s.target_guid, s.severity_guid, s.last_update_id, s.rca_status, s.rca_type," + "          r.update_id, r.end_time, r.cause_count, r.exception_count, r.confidence_actual, r.confidence_possible, r.event_hash"
						+ " FROM     mgmt_rca_summary s, mgmt_rca_run r" + " WHERE    s.severity_guid = hextoraw(?)" + " AND      r.event_guid = s.event_guid" + " AND      r.update_id = s.last_update_id ";

				OraclePreparedStatement stmt = null;
				OracleConnection conn = null;
				ResultSet cursor = null;
				try {
					conn = getConnection();
					stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

					stmt.setString(1, severity.getGuid());

					cursor = stmt.executeQuery();

					// if not found return
					if (!cursor.next()) {
						return false;
					}

					// record the header of the last analysis for the severity
					lastAnalysisUpdate = new RcaHeader(severity.getTarget().getGuid(), cursor.getString("EVENT_GUID"), cursor.getString("SEVERITY_GUID"), cursor.getInt("LAST_UPDATE_ID"), cursor.getTimestamp("END_TIME"), cursor.getInt("CONFIDENCE_ACTUAL"), cursor.getInt("CONFIDENCE_POSSIBLE"), cursor.getInt("CAUSE_COUNT"), cursor.getInt("EXCEPTION_COUNT"), cursor.getString("EVENT_HASH"));

					return true;
				} finally {
					// Closes only the statement and cursor; the connection comes from
					// getConnection and stays open.
					JDBCUtil.close(stmt, cursor);
				}

			} catch (SQLException sqlEx) {
				logException(sqlEx);
				throw sqlEx;
			}

		} finally {
			endStep();
		}

	}

	/** debug logger */
	static final Category s_log = Category.getInstance("em.rca");
}
