package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The Target class represents a managed target such as a host,
 * a database, or an Application Server instance.
 * It collects metric data from the EM repository and by dispatch
 * metric collection requests to EM agents.
 * <p>
 * A Target encapsulates the basic tests to be performed when testing
 * this target for problems.<br>
 * It initiates the creation of event objects based on the results of these
 * tests.<br>
 * It initiates pro-active collection for target metric values.<br>
 * It initiates the creation of additional event objects based on these
 * collection results.<br>
 * It initiates the analysis of this target's host components in the topology
 * when this target is at fault.<br>
 * It initiates the analysis of other dependent targets in the topology when
 * this target is at fault.<br>
 *
 * <p>
 * Targets are either services or non-service targets; non-service
 * targets have their host analyzed, services their dependents.
 */
public class Target {

	/**
	 * USED IN GET REMAINING RELATED TARGET INFORMATION
	 * Used in getDependents().
	 */
	private static String INIT_DEPENDENTS_SQL =
			"SELECT t.target_guid, t.target_name, t.target_type, " +
					"t.last_load_time, t.timezone_region, t.host_name, " +
					"    t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
					"t.category_prop_3, t.category_prop_4, t.category_prop_5, " +
					"t.emd_url, " +
					"    a.marker_timestamp, ca.current_status, " +
					"tp.interactive_rca, tp.collect_on_demand, " +
					"    mgmt_service.implements_service_interface(t.target_type) as is_service, " +
					"    mgmt_rca.is_test_based_avail(t.target_name, t.target_type) as is_test_based " +
					"FROM   mgmt_targets t, " +
					"mgmt_availability_marker a, " +
					"mgmt_current_availability ca, mgmt_rca_target_props tp " +
					"WHERE  t.target_guid in {0} AND" + // HEXTORAW"(?)" for each dep, separated by ","
					"   " +
					" t.target_guid = a.target_guid (+) AND" +
					"   " +
					" ca.target_guid = t.target_guid AND" +
					"   " +
					" t.target_guid = tp.target_guid (+)"; // left outer join to target props

	/**
	 * USED IN INIT TARGET CONTEXT
	 */
	private static final String GET_TGT_MET_SQL =
			"SELECT     t.target_guid, t.target_name, t.target_type, t.last_load_time, " +
					"t.timezone_region, t.host_name, " +
					"    t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
					"t.category_prop_3, t.category_prop_4, t.category_prop_5, " +
					"t.emd_url, " +
					"    a.marker_timestamp, ca.current_status, " +
					"tp.interactive_rca, tp.collect_on_demand, " +
					"    mgmt_service.implements_service_interface(t.target_type) as is_service, " +
					"    mgmt_rca.is_test_based_avail(t.target_name, t.target_type) as is_test_based, " +
					"    m.metric_guid, m.metric_name, m.metric_column, m.key_column, " +
					"m.num_keys, m.column_label, m.column_label_nlsid, " +
					"m.remote, m.is_repository, m.metric_type " +
					"FROM   mgmt_targets t, " +
					"mgmt_metrics m, " +
					"mgmt_availability_marker a, " +
					"mgmt_current_availability ca, mgmt_rca_target_props tp " +
					"WHERE  t.target_guid = hextoraw(?) AND" +
					"   " +
					" t.target_guid = a.target_guid (+) AND" +
					"   " +
					" ca.target_guid = t.target_guid AND" +
					"   " +
					" m.metric_name=? and m.metric_column=? AND" +
					"   " +
					" m.target_type = t.target_type AND" +
					"   " +
					" t.type_meta_ver = m.type_meta_ver AND" +
					"   " +
					" (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') AND" +
					"    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') AND" +
					"    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') AND" +
					"    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') AND" +
					"    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') AND" +
					"   " +
					" t.target_guid = tp.target_guid (+)";

	/**
	 * Default constructor.
	 */
	protected Target() {
		categoryProp = new String[MAX_PROPS];
		isFault = false;
		isService = false;
		dependentEventsExist = false;
		isTested = false;
	} // constructor

	/**
	 * Constructor initializes guid value.
	 *
	 * @param id Target guid
	 */
	protected Target(String id) {
		this();
		guid = id;
	} // constructor


	/**
	 * Tests whether target properties have been collected from the
	 * MGMT_TARGETS table.
	 *
	 * @return boolean Indicates whether properties have been loaded from EM
	 */
	protected boolean isLoaded() {
		return loaded;
	} // isLoaded


	/**
	 * Sets loaded flag to indicate the this target's properties were
	 * loaded from EM.
	 *
	 * @param b boolean indicating that target properties were laoded
	 */
	protected void setLoaded(boolean b) {
		loaded = b;
	} // setLoaded


	/**
	 * Sets this target's GUID value.
	 *
	 * @param g GUID value
	 */
	protected void setGuid(String g) {
		guid = g;
	} // setGuid


	/**
	 * Returns this target's GUID value.
	 *
	 * @return String represents this target's GUID value
	 */
	protected String getGuid() {
		return guid;
	} // getGuid


	/**
	 * Sets this target's name value.
	 *
	 * @param n Target name
	 */
	protected void setName(String n) {
		name = n;
	} // setName


	/**
	 * Returns this target's name value.
	 *
	 * @return String represents this target's name value
	 */
	public String getName() {
		return name;
	} // getName


	/**
	 * Sets this target's type value.
	 *
	 * @param t Target type
	 */
	protected void setType(String t) {
		type = t;
	} // setType


	/**
	 * Returns this target's type value.
	 *
	 * @return String represents this target's type value
	 */
	public String getType() {
		return type;
	} // getType

	/**
	 * Returns this target's type localized display value.
	 *
	 * @return String represents this target's localized type display value for locale
	 */
	protected String getTypeDisplay(RootCauseAnalysis rca) {
		return TargetMetricUtil.getLocalizedTargetTypeLabel(rca.getServletContext(), rca.getLocale(), getType());
	} // getTypeDisplay

	/**
	 * Returns this target's time zone.
	 *
	 * @return TimeZone represents target's time zone.
	 */
	protected TimeZone getTimeZone() {
		// The TimeZone is resolved lazily and cached. Changing the region after the first call has
		// no effect on the zone that was already cached.
		if (timeZone == null && timeZoneRegion != null) {
			timeZone = TimeZone.getTimeZone(timeZoneRegion);
		}
		return timeZone;
	} // getTimeZone


	/**
	 * Sets this target's time zone.
	 *
	 * @param tz target's time zone
	 */
	private void setTimeZone(TimeZone tz) {
		timeZone = tz;
	} // setTimeZone


	/**
	 * Returns time delta from target's time zone
	 * from GMT time.
	 *
	 * @return int difference from GMT in minutes
	 */
	protected int getTimeZoneDelta() {
		if (getTimeZone() != null) {
			// This uses the current offset, including daylight saving. US/Pacific gives -420 in
			// summer and -480 in winter. When no region is known, the JVM default zone is used.
			return getTimeZone().getOffset(System.currentTimeMillis()) / (60 * 1000);
		} else {
			return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 1000);
		}
	} // getTimeZoneDelta

	/**
	 * Sets this target's time zone region (i.e. "US/Pacific").
	 *
	 * @param s target's time zone region
	 */
	protected void setTimeZoneRegion(String s) {
		timeZoneRegion = s;
	} // setTimeZoneRegion


	/**
	 * Returns this target's time zone region (i.e. "US/Pacific").
	 *
	 * @return String represents target's time zone region.
	 */
	protected String getTimeZoneRegion() {
		return timeZoneRegion;
	} // getTimeZoneRegion


	/**
	 * Set this target's last load time value.
	 *
	 * @param d Load time date value
	 */
	protected void setLastLoadTime(Date d) {
		lastLoadTime = d;
	} // setLastLoadTime


	/**
	 * Get this target's last load time value.
	 *
	 * @return Date representing this target's last load time
	 */
	protected Date getLastLoadTime() {
		return lastLoadTime;
	} // getLastLoadTime


	/**
	 * Set's this target's latest availability marker time.
	 *
	 * @param d Availability marker date value
	 */
	protected void setLastAvailMarker(Date d) {
		lastAvailMarker = d;
	} // setLastAvailMarker


	/**
	 * Gets this target's latest availability marker time.
	 *
	 * @return Date representing this target's last availability marker time
	 */
	protected Date getLastAvailMarker() {
		return lastAvailMarker;
	} // getLastAvailMarker


	/**
	 * Sets this target's EM metadata type version number.
	 *
	 * @param m EM metadata type version number
	 */
	protected void setMetaVer(String m) {
		metaVer = m;
	} // setMetaVer


	/**
	 * Gets this target's EM metadata type version number.
	 *
	 * @return String represents typ version number
	 */
	protected String getMetaVer() {
		return metaVer;
	} // getMetaVer


	/**
	 * Sets one of the five available category properties values for this
	 * target.
	 *
	 * @param i Index of category property (zero based)
	 * @param p Category property string value
	 */
	protected void setCategoryProp(int i, String p) {
		// Indexes at or above MAX_PROPS are ignored. Negative indexes are not checked and throw an
		// exception.
		if (i >= MAX_PROPS) {
			return;
		}
		categoryProp[i] = p;
	} // setCategoryProp


	/**
	 * Gets one of the five available category properties values for this
	 * target.
	 *
	 * @param i Index of category property (zero based)
	 * @return String store property string value
	 */
	protected String getCategoryProp(int i) {
		if (i >= MAX_PROPS) {
			return null;
		}
		return categoryProp[i];
	} // getCategoryProp


	/**
	 * Indicates whether this target is explicitly at fault.
	 * This value is set from the value of the event object that
	 * was created for this target based on pro-active collection
	 * or evaluation of hard-coded conditions.
	 *
	 * @return boolean True if this target is associated with a fault event
	 */
	protected boolean isFault() {
		return isFault;
	} // isFault


	/**
	 * Sets this target's EMD host (or Agent) URL value.
	 *
	 * @param e EMD host or URL value
	 */
	protected void setEmdUrl(String e) {
		emdUrl = e;
	} // setEmdUrl


	/**
	 * Returns this target's EMD host (or Agent) URL value.
	 *
	 * @return String represents EMD host or Agent URL value
	 */
	protected String getEmdUrl() {
		return emdUrl;
	} // getEmdUrl


	/**
	 * Adds event object to the event set for the target.
	 * <p>
	 * A failed status event on a host is not added; instead it is reported
	 * that no RCA is available for the host's status.
	 *
	 * @param rca    RootCauseAnalysis object
	 * @param parent Parent target in the analysis
	 * @param event  Event object to be added to set
	 */
	protected void addEvent(RootCauseAnalysis rca, Target parent, Event event) {
		// A failed host status event is swallowed: it is reported as no RCA for the status and is
		// never added to the event list. isFault is left unchanged.
		if (isHost() && event.getResult() != null && !event.isClear() && event.getResult().getFaultTest().getMetric().isStatus()) {
			String avail = null;
			int availNum = (int)event.getResult().getValueNum();
			if (rca.getLocale() != null) {
				avail = MetricUtil.getAvailabilityLabel(rca.getLocale(), availNum);
			} else {
				avail = event.getResult().getValueStr();
			}
			rca.setStepStatus(rca.getString("NO_RCA_FOR_TARGET_STATUS_SHORT", new String[] {avail}), "NO_RCA_FOR_TARGET_STATUS_SHORT", String.valueOf(availNum), "RcaError");
			rca.logException(rca.getString("NO_RCA_FOR_TARGET_STATUS", new String[] {getName(), avail}), "NO_RCA_FOR_TARGET_STATUS_WO_TARGET", String.valueOf(availNum));
			if (s_log.isDebugEnabled()) {
				s_log.debug("*** Current Host Status Test Indicates Agent is Unreachable for: " + getName() + " Time: " + event.getEventTime() + " ***");
			}
			isTested = false; // host status failed, host counts as not tested
			return;

		} else {
			// isFault is set once any non-host-status fault event is added; a later clear event
			// does not reset it.
			isFault = isFault || (!event.isClear());
		}

		rca.addEvent(this, parent, event);
		if (events == null) {
			events = new ArrayList();
		}
		events.add(event);
	} // addEvent


	/**
	 * Removes all events from this target's event set.
	 */
	protected void clearEvents() {
		events = null;
	} // clearEvents


	/**
	 * Initiates RCA analysis on this target's host component.
	 * <p>
	 * A target's host component may be at fault if it fails an on-demand
	 * reachability test.
	 *
	 * @param rca RootCauseAnalysis object
	 */
	protected void analyzeHost(RootCauseAnalysis rca) {
		// A host has no separate host component to analyze.
		if (isHost()) {
			return;
		} // no need to test host for host

		boolean stepStarted = false;
		try {
			Target host = getHost(rca);
			if (host == null) {
				return;
			} // no host known
			stepStarted = true;
			rca.startStep(RcaStep.ANALYZE_COMPONENT_HOST, this);
			RcaStep curStep = rca.getTrace().getCurrentStep();
			if (curStep != null) {
				curStep.setTarget(host);
			}
			host.analyze(rca, this, true);
		} catch (SQLException sqlEx) {
			rca.logException(sqlEx);
			return;
		} finally {
			// endStep runs only if startStep was reached, keeping the step stack balanced.
			if (stepStarted) {
				rca.endStep();
			}
		}
	} // analyzeHost


	/**
	 * Iterate dependent targets and analyze each one that is down.
	 *
	 * @param rca RootCauseAnalysis object
	 */
	protected void analyzeDependents(RootCauseAnalysis rca) {
		if (!isFault()) {
			return;
		}
		if (!isService()) {
			analyzeHost(rca);
			return;
		}

		boolean startStep = false;

		try {
			ArrayList targets = getDependents(rca);
			if (targets != null && targets.size() > 0) {
				startStep = true;
				rca.startStep(RcaStep.ANALYZE_DEPENDENTS, this);
				Iterator targs = targets.iterator();
				while (targs.hasNext()) {
					Target target = (Target)targs.next();
					target.analyze(rca, this, false);
				}
			}
		} catch (SQLException sqlEx) {
			rca.logException(sqlEx);
			return;
		} finally {
			// endStep runs only if startStep was reached, keeping the step stack balanced when
			// there are no dependents.
			if (startStep) {
				rca.endStep();
			}
		}
	} // analyzeDependents


	/**
	 * Main method executes this target's tests and creates corresponding
	 * event objects when the tests produce faults.
	 * <p>
	 * Test collected is based on target type and test stores in FaultTest class.
	 * <p>
	 * Pro-active and on-demand collections are performed and the results
	 * of these collections (both successful and failed), are converted
	 * into corresponding Event objects.
	 * <p>
	 * Finally when a non-service target is at fault, the method initiates
	 * the analysis of its host.
	 * <p>
	 * Note: This is the entry method when the analysis for a target as a
	 * potential causal target is initiated. The rootCauseAnalysis instance
	 * tracks targets so that circular dependencies (known as dependency cycles)
	 * do not result in infinite recursion.
	 *
	 * @param rca RootCauseAnalysis instance
	 * @see #analyzeHost
	 * @see #analyzeDependents
	 * @see oracle.sysman.emdrep.rca.RootCauseAnalysis#isTargetTested
	 */
	protected void analyze(RootCauseAnalysis rca, Target parent, boolean compHostScope) {

		try {

			rca.startStep(RcaStep.ANALYZE_TARGET, this);

			// track targets used during analysis so that circular dependencies
			// can be handled. this also allows retrieval of target events
			// for sub-analysis
			Object prevTest = rca.isTargetTested(this, parent);
			// A non-null result means this target was already visited in this analysis. Rather
			// than recursing again, the earlier target is linked to the parent and the cycle is
			// logged.
			if (prevTest != null) {
				isTested = true;
				if (prevTest instanceof Target) {
					rca.addFaultAssociation(parent, (Target)prevTest);
				}
				// The cast assumes that any non-null result from isTargetTested is a Target. Any
				// other type would throw a ClassCastException here.
				rca.logException(new RcaCircDepException(rca, (Target)prevTest));
				return;
			}

			// In update mode, a target with no new load or availability data reuses the causal
			// events linked to it in the previous update instead of re-running tests. Services
			// always count as new.
			if (rca.getUpdateMode() && !(isNewData(rca))) {
				getPreviousFaults(rca, parent);
				isTested = true;
			} else {
				doFaultTests(rca, parent, compHostScope); // throws RcaException, SQLException
			}

			String[] args = {getName()};

			if (isFault()) {
				rca.setStepStatus(rca.getString("TARGET_AT_FAULT", args), "TARGET_AT_FAULT", getName(), "RcaCause");

				if (isService() && serviceFailureEvent != null) {
					RcaStep curStep = rca.getTrace().getCurrentStep();
					if (curStep != null) {
						curStep.setSeverityGuid(serviceFailureEvent.getServiceFailureSummary().getSeverityGuid());
						curStep.setTargetIsService("true");
						curStep.setDepSvcUpdateId(Integer.toString(serviceFailureEvent.getServiceFailureSummary().getUpdateId()));
					}
				}

				// non-service targets go on to analyze their host
				if (!isService()) {
					// For a non-service, analyzeDependents only delegates to analyzeHost. Services
					// are handled through testService inside doFaultTests.
					analyzeDependents(rca);
				}
			} else if (isTested) {
				rca.setStepStatus(rca.getString("TARGET_NOT_AT_FAULT", args), "TARGET_NOT_AT_FAULT", getName(), "RcaOk");
			} else {
				rca.setStepStatus(rca.getString("TARGET_NOT_AT_FAULT", args), "TARGET_NOT_AT_FAULT", getName(), "RcaError");
			}
		} catch (SQLException sqlEx) {
			rca.logException(sqlEx);
			return;
		} catch (RcaException rcaEx) {
			rca.logException(rcaEx);
			return;
		} finally {
			rca.endStep();
		}

	} // analyze

	/**
	 * Reports that an on-demand service status test is not supported.
	 *
	 * @param rca    RootCauseAnalysis current instance running
	 * @param status Service status Metric
	 * @return Event always null
	 */
	protected Event doServiceStatusTest(RootCauseAnalysis rca, Metric status) {
		rca.setStepStatus(rca.getString("ON_DEMAND_NOT_SUPP_SHORT"), "ON_DEMAND_NOT_SUPP_SHORT", null);
		rca.logException(rca.getString("ON_DEMAND_NOT_SUPPORTED", new String[] {getName()}), true);
		return null;
	} // doServiceStatusTest


	/**
	 * Tests whether this target's current status is one RCA can work with
	 * (status 0 or 1), logging the status otherwise.
	 *
	 * @param rca RootCauseAnalysis instance
	 * @return boolean true if the current status is 0 or 1
	 */
	protected boolean isUpOrDown(RootCauseAnalysis rca) {
		return isUpOrDown(rca, true);
	} // isUpOrDown


	/**
	 * Tests whether this target's current status is one RCA can work with
	 * (status 0 or 1).
	 *
	 * @param rca           RootCauseAnalysis instance
	 * @param logExceptions whether to report an unsupported status
	 * @return boolean true if the current status is 0 or 1
	 */
	protected boolean isUpOrDown(RootCauseAnalysis rca, boolean logExceptions) {
		// Only statuses 0 and 1 allow RCA. The field starts at 6 until a repository row sets it.
		if ((getCurrentStatus() != 0) && (getCurrentStatus() != 1)) {

			String avail = null;
			if (rca.getLocale() != null) {
				avail = MetricUtil.getAvailabilityLabel(rca.getLocale(), getCurrentStatus());
			} else {
				avail = Integer.toString(getCurrentStatus());
			}

			if (logExceptions) {
				rca.setStepStatus(rca.getString("NO_RCA_FOR_TARGET_STATUS_SHORT", new String[] {avail}), "NO_RCA_FOR_TARGET_STATUS_SHORT", String.valueOf(getCurrentStatus()));
				rca.logException(rca.getString("NO_RCA_FOR_TARGET_STATUS", new String[] {getName(), avail}), "NO_RCA_FOR_TARGET_STATUS_WO_TARGET", String.valueOf(getCurrentStatus()));
			}
			return false;
		}

		return true;
	} // isUpOrDown


	/**
	 * Collect current metric values.
	 *
	 * @param rca        RootCauseAnalysis instance
	 * @param parent     Parent target (used in recursive path)
	 * @param compHostScope - value is true if target is being analyzed as a component host
	 * @throws SQLException Thrown by SQL query calls
	 */
	protected void doFaultTests(RootCauseAnalysis rca, Target parent, boolean compHostScope)
			throws SQLException, RcaException {

		if (isService()) {
			Event depEvent = testService(rca, parent);
			// a dependent service failure was found, skip the availability test
			if (depEvent != null) {
				// When dependent-service RCA has already yielded a failure event, the availability
				// check and metric tests are skipped entirely.
				return;
			}
		}

		// Unsupported statuses are logged only for non-services. Services skip tests without
		// reporting the status.
		boolean wasLoaded = isUpOrDown(rca, !isService());
		if (!wasLoaded) {
			// Confidence gets no credit when the status is not 0 or 1, and full TARGET_SCORE
			// credit otherwise.
			rca.updateConfidence(TARGET_SCORE, 0, 0);
			return; // no tests for targets with an unsupported status
		} else {
			rca.updateConfidence(TARGET_SCORE, TARGET_SCORE, 0);
		}
		isTested = true;

		ArrayList tests = getTests(rca, rca.getService(), parent, compHostScope);
		if (tests != null) {
			Iterator tIter = tests.iterator();
			while (tIter.hasNext()) {
				FaultTest test = (FaultTest)tIter.next();
				ArrayList events = test.getEvents();
				if (events != null) {
					Iterator evIt = events.iterator();
					while (evIt.hasNext()) {
						Event event = (Event)evIt.next();
						addEvent(rca, parent, event);
					}
				}
			} // go thru test values
		} // go thru tests

		// On-demand tests are collected as one batch after all pro-active tests have added their
		// events. Only tests still flagged as pending collection contribute events.
		if ((pendingTests != null) && (pendingTests.size() > 0)) {
			collectPendingTests(rca);

			Iterator tIter = pendingTests.iterator();
			while (tIter.hasNext()) {
				FaultTest test = (FaultTest)tIter.next();
				if (test.isPendingCollection()) {
					ArrayList events = test.getEvents();
					if (events != null) {
						Iterator evIt = events.iterator();
						while (evIt.hasNext()) {
							Event event = (Event)evIt.next();
							addEvent(rca, parent, event);
						}
					}
				}
			}
		}
	} // doFaultTests


	/**
	 * Sets this target's supports RCA flag.
	 *
	 * @param b boolean flag value for supports RCA
	 */
	protected void setSupportsRca(boolean b) {
		supportsRca = b;
	} // setSupportsRca


	/**
	 * Returns whether this target's type supports RCA.
	 *
	 * @return boolean flag value for supports RCA
	 */
	protected boolean supportsRca() {
		return supportsRca;
	} // supportsRca


	/**
	 * Sets this target's supports RCA flag.
	 *
	 * @param interactiveRca String flag value for supports RCA
	 */
	protected void setSupportsRca(String interactiveRca) {
		// A null property or "0" means RCA is supported. Any other value disables it.
		setSupportsRca(interactiveRca == null || interactiveRca.equals("0"));
	} // setSupportsRca


	/**
	 * Sets this target's supports on-demand collection flag.
	 *
	 * @param b boolean flag value for supports on-demand collection
	 */
	protected void setSupportsOnDemandCollection(boolean b) {
		supportsOnDemand = b;
	} // setSupportsOnDemandCollection


	/**
	 * Returns whether this target's type supports on-demand collection.
	 *
	 * @return boolean flag value for supports on-demand collection
	 */
	protected boolean supportsOnDemandCollection() {
		return supportsOnDemand;
	} // supportsOnDemandCollection


	/**
	 * Sets this target's supports on-demand collection flag.
	 * This flag is set from the target property COLLECT_ON_DEMAND.
	 *
	 * @param collectOnDemand String flag value for supports on-demand collection
	 */
	protected void setSupportsOnDemandCollection(String collectOnDemand) {
		// A null property or "1" enables on-demand collection. Any other value disables it.
		setSupportsOnDemandCollection(collectOnDemand == null || collectOnDemand.equals("1"));
	} // setSupportsOnDemandCollection


	/**
	 * Adds an on-demand test to the set of pending tests. These are
	 * collected as a set from the target's Agent.
	 *
	 * @param test Fault test to be added to pending set
	 */
	protected void addPendingTest(FaultTest test) {
		if (pendingTests == null) {
			pendingTests = new ArrayList();
		}
		pendingTests.add(test);
	} // addPendingTest


	/**
	 * Tests whether this target's type is Host.
	 *
	 * @return boolean flag indicating whether this target's type is Host.
	 */
	protected boolean isHost() {
		return ("host".equals(getType()));
	} // isHost


	/**
	 * For host targets, takes the status test out of the pending tests and
	 * collects it by pinging the Agent.
	 *
	 * @param rca RootCauseAnalysis instance
	 * @return ArrayList remaining pending tests
	 */
	private ArrayList filterHostStatusTest(RootCauseAnalysis rca) {
		// For hosts, the Response/Status test is answered by an Agent ping instead of a metric
		// collection, and is removed from the batch. If several status tests are present, only the
		// last one found is pinged.
		if (!isHost()) {
			return getPendingTests();
		}
		FaultTest statusTest = null;
		ArrayList pending = new ArrayList();
		Iterator tests = getPendingTests().iterator();
		while (tests.hasNext()) {
			FaultTest test = (FaultTest)tests.next();
			if (test.getMetric().isStatus()) {
				statusTest = test;
			} else { // save to array list
				pending.add(test);
			}
		}
		if (statusTest == null) {
			return getPendingTests();
		}
		collectHostStatus(rca, statusTest);
		return pending;
	} // filterHostStatusTest


	/**
	 * Collect host context Response\Status metric from related Agent, is Agent reachable? Response\Status result is in the form of a boolean.
	 *
	 * @param rca  RootCauseAnalysis instance
	 * @param test FaultTest instance pointer from host target
	 */
	private void collectHostStatus(RootCauseAnalysis rca, FaultTest test) {
		Exception collExc = null;
		boolean agentUp = false;
		try {
			// The collection time is stamped in the target's zone, converted from the OMS time
			// zone delta.
			test.setEmdCollectionTime(getTargetTime(new Date(), rca.getRcaMgr().getOmsTimezoneDelta()));
			EMDClient client = rca.getRcaMgr().getEmdClient(getEmdUrl());
			agentUp = client.ping();
		} catch (CommException comm) {
			collExc = comm;
		}

		if (collExc == null) {
			// The ping outcome and a communication failure are mutually exclusive results on the
			// test.
			test.setEmdPingResult(new Boolean(agentUp));
		} else {
			test.setEmdCollectionException(collExc);
		}
	} // collectHostStatus


	/**
	 * Converts a time from another time zone delta to this target's time.
	 *
	 * @param in      time to convert
	 * @param inDelta time zone delta of the given time, in minutes
	 * @return Date time converted to target time zone
	 */
	protected Date getTargetTime(Date in, int inDelta) {
		if (in == null) {
			return null;
		}
		// Shifts by the difference between the two offsets, in minutes. With a target at -480 and
		// an input at +60, the result is in.getTime() + (-540 * 60000) ms. The 60L forces long
		// arithmetic so the product cannot overflow int.
		return new Date(in.getTime() + (getTimeZoneDelta() - inDelta) * 60L * 1000);
	} // getTargetTime


	/**
	 * Collect valid pending tests.
	 *
	 * @param rca RootCauseAnalysis instance
	 */
	private void collectPendingTests(RootCauseAnalysis rca) {
		try {
			rca.startStep(RcaStep.COLLECT_ON_DEMAND, this);
			ArrayList pending = filterHostStatusTest(rca);
			if (pending == null || pending.size() == 0) {
				return;
			}

			HashMap collMet = new HashMap();
			Vector queries = new Vector();
			Iterator tests = pending.iterator();
			while (tests.hasNext()) {
				FaultTest test = (FaultTest)tests.next();
				// Duplicate tests are queried once. Each distinct test maps to its position in the
				// query vector, and that index is used to pick its result.
				if (!collMet.containsKey(test)) {
					collMet.put(test, new Integer(collMet.size()));
					queries.addElement(new MetricQuery(getType(), getName(), test.getMetric().getName()));
				}
			}

			Exception collExc = null;
			MetricResultSet results = null;
			try {
				EMDClient client = rca.getRcaMgr().getEmdClient(getEmdUrl());
				results = client.collectMetrics(queries);
			} catch (CommException comm) {
				rca.setStepStatus(rca.getString("COLLECTION_ERROR_SHORT"), "COLLECTION_ERROR_SHORT", null);
				collExc = comm;
			}

			int i = 0;
			Iterator tests1 = pending.iterator();
			while (tests1.hasNext()) {
				FaultTest test = (FaultTest)tests1.next();
				// A failed batch call marks every pending test with the same exception, and no
				// results are read.
				if (collExc != null) {
					test.setEmdCollectionException(collExc);
					continue;
				}
				try {
					i = ((Integer)collMet.get(test)).intValue();
					test.setEmdMetricResult(results.getResult(i));
				} catch (Exception getexc) {
					rca.setStepStatus(rca.getString("COLLECTION_ERROR_SHORT"), "COLLECTION_ERROR_SHORT", null);
					test.setEmdCollectionException(getexc);
				}
			}
		} finally {
			rca.endStep();
		}
	} // collectPendingTests


	/**
	 * Returns the set of pending on-demand (or interactive) collections.
	 *
	 * @return ArrayList set of pending on-demand collections
	 */
	protected ArrayList getPendingTests() {
		return pendingTests;
	} // getPendingTests


	/**
	 * Runs dependent service RCA for this service target and records
	 * a resulting failure event.
	 *
	 * @param rca    RootCauseAnalysis instance
	 * @param parent Parent target in recursive analysis workflow
	 * @return Event dependent service failure event, or null if none
	 */
	private Event testService(RootCauseAnalysis rca, Target parent) {
		try {
			rca.startStep(RcaStep.TEST_SERVICE, this);
			isTested = true;
			Event depEvent = null;
			try {
				if (s_log.isDebugEnabled()) {
					s_log.debug("Initiating DependentRCA for service: " + getName());
				}
				depEvent = DependentRCA.dispatchDepRca(rca, this);
			} catch (Throwable t) {
				s_log.error(t);
				rca.logException(t);
				return null;
			}

			if (depEvent == null) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("No failure identified for dependent service: " + getName());
				}
				return null;
			} else {
				if (s_log.isDebugEnabled()) {
					s_log.debug("Dependent service failure has occurred: " + getName());
				}
			}

			serviceFailureEvent = depEvent;
			addEvent(rca, parent, depEvent);
			return depEvent;
		} finally {
			rca.endStep();
		}
	} // testService


	/**
	 * Prepare pro-active tests (from MGMT_METRICS table).
	 * Returns the list of test metric rows from the MGMT_METRICS table
	 * for this target.
	 *
	 * @param rca        RootCauseAnalysis instance
	 * @param service    Service being analyzed
	 * @param parent     Parent target used in recursive analysis
	 * @param compHostScope - value if true indicates that a target is being
	 *                   analyzed for it's component host
	 * @return ArrayList list of FaultTest objects represent this EM component targets tests
	 */
	protected ArrayList getTests(RootCauseAnalysis rca, Target service, Target parent, boolean compHostScope)
			throws SQLException {
		// Tests are built once per target and cached. Later calls ignore their arguments.
		if (tests == null) {
			tests = FaultTest.getTests(rca, service, this, parent, compHostScope);
		}
		return tests;
	} // getTests

	protected MetricThreshold getThreshold(RootCauseAnalysis rca, Metric met) throws SQLException {
		// Thresholds are loaded once, keyed by metric GUID. A metric with no threshold returns
		// null.
		if (thresholds == null) {
			thresholds = MetricThreshold.getThresholds(rca, this);
		}
		return ((MetricThreshold)thresholds.get(met.getGuid()));
	} // getThreshold


	/**
	 * In update mode, when no new data arrived for this target, loads the
	 * causal events recorded for it in the previous update.
	 *
	 * @param rca    RootCauseAnalysis instance
	 * @param parent First parent target being analyzed
	 * @throws SQLException
	 */
	private void getPreviousFaults(RootCauseAnalysis rca, Target parent) throws SQLException {
		try {
			rca.startStep(RcaStep.GET_PREVIOUS_FAULTS, this);
			OracleConnection conn = null;
			OraclePreparedStatement stmt = null;
			ResultSet cursor = null;
			try {
				String sql =
						"SELECT   e.event_guid, e.source_type, e.source_guid " +
								"FROM     mgmt_rca_event e, mgmt_rca_event_assoc a " +
								"WHERE    e.target_guid = hextoraw(?) AND" +
								"      a.cause_event_guid = e.event_guid AND" +
								"      a.event_guid = hextoraw(?) AND" +
								"      a.update_id = ? " +
						"";
				conn = rca.getConnection();
				stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
				stmt.setString(1, getGuid());
				stmt.setString(2, rca.getService().getRcaEvent().getGuid());
				// Only the immediately preceding update, update id minus one, is consulted.
				stmt.setInt(3, rca.getUpdateId() - 1);
				cursor = stmt.executeQuery();
				while (cursor.next()) {
					Event e = new Event(cursor.getString("EVENT_GUID"));
					e.setSourceType(cursor.getInt("SOURCE_TYPE"));
					e.setSourceGuid(cursor.getString("SOURCE_GUID"));
					e.setStored(true);
					e.setLoaded(true);
					addEvent(rca, parent, e);
				}
			} finally {
				JDBCUtil.close(stmt, cursor); // close cursor and statement
			}
		} catch (SQLException sqlEx) {
			rca.logException(sqlEx);
			throw sqlEx;
		} finally {
			rca.endStep();
		}
	} // getPreviousFaults


	/**
	 * Tests whether any new data has arrived for this target
	 * since the last RCA analysis run.
	 *
	 * @param rca RootCauseAnalysis instance
	 * @return boolean indicating new availability or load data present
	 */
	private boolean isNewData(RootCauseAnalysis rca) throws SQLException {
		if (isService()) {
			return true;
		} // services are always treated as new

		if (newData != null) {
			return newData.booleanValue();
		}

		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;
		Date lastRunDate = null;
		if (rca.getLastAnalysisUpdate() != null) {
			lastRunDate = rca.getLastAnalysisUpdate().getEndTime();
		}
		// The result is memoized in newData. Services return earlier and never set it.
		newData = null;
		// Get various load and dates
		if (!isLoaded()) {
			try {
				String sql =
						"SELECT   t.last_load_time, a.marker_timestamp, ca.current_status " +
								"FROM     mgmt_targets t, mgmt_availability_marker a, mgmt_current_availability ca " +
								"WHERE    t.target_guid = hextoraw(?) AND" +
								"      ca.target_guid = t.target_guid AND" +
								"      t.target_guid = a.target_guid (+)";

				conn = rca.getConnection();
				stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
				stmt.setString(1, getGuid());
				cursor = stmt.executeQuery();

				while (cursor.next()) {
					lastLoadTime = cursor.getTimestamp("LAST_LOAD_TIME");
					lastAvailMarker = cursor.getTimestamp("MARKER_TIMESTAMP");
					setCurrentStatus(cursor.getInt("CURRENT_STATUS"));

				}
			} finally {
				JDBCUtil.close(stmt, cursor); // close cursor and statement
			}
		}
		// The last run end time is stored in the service's zone and is moved into this target's
		// zone before it is compared with load and marker times. If there was no previous update,
		// getTargetTime returns null.
		lastRunDate = getTargetTime(lastRunDate, rca.getService().getTimeZoneDelta());

		// Date.after(null) throws a NullPointerException, so this comparison assumes a previous
		// analysis update exists whenever the non-null timestamps are reached.
		if (((lastLoadTime != null) && (lastLoadTime.after(lastRunDate)))
				||
				((lastAvailMarker != null) && (lastAvailMarker.after(lastRunDate)))) {
			newData = Boolean.TRUE;
		} else {
			newData = Boolean.FALSE;
		}
		return newData.booleanValue();
	} // isNewData

	protected void setIsTestBasedAvail(int i) {
		// Anything other than 1 or 0 leaves availability as unknown (null), which forces a
		// repository lookup when the value is requested.
		if (i == 1) {
			testBasedAvailability = Boolean.TRUE;
		} else if (i == 0) {
			testBasedAvailability = Boolean.FALSE;
		} else {
			testBasedAvailability = null;
		}

	}
	
	private Boolean isTestBasedAvailability() {
		return testBasedAvailability;
	}
	
	private boolean getTestBasedAvailability (RootCauseAnalysis rca) throws SQLException {
		if(!isService()) {
			return false;
		}
		// Auto-unboxing returns the cached tri-state value when it is known.
		if(testBasedAvailability != null) {
			return testBasedAvailability;
		}
		OracleConnection conn = null;
		OraclePreparedStatement pstmt = null;
		ResultSet cursor = null;
		
		String sql = "SELECT target_guid, mgmt_rca.is_test_based_avail(?, ?) "+
			             "as test_based from mgmt_targets where target_name = ? and target_type = ?";
		try{
			conn = rca.getConnection();
			pstmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			pstmt.setString(1, getName());
			pstmt.setString(2, getType());
			pstmt.setString(3, getName());
			pstmt.setString(4, getType());
			cursor = pstmt.executeQuery();
			
			// The value is read from the current row while the cursor is positioned on it.
			while(cursor.next()) {
				int testBased = cursor.getInt("TEST_BASED");
				if(testBased == 0) {
					testBasedAvailability = Boolean.FALSE;
				} else { testBasedAvailability = Boolean.TRUE; }
			}
		} finally {
			JDBCUtil.close(pstmt, cursor);
		}
		return testBasedAvailability.booleanValue();
	}
	
	protected ArrayList getDependents(RootCauseAnalysis rca) throws SQLException {
		if (dependents != null) {
			return dependents;
		}
		// The cache is assigned before any query runs. If a query fails, later calls return
		// whatever partial list was built instead of querying again.
		dependents = new ArrayList();

		try {
			rca.startStep(RcaStep.GET_DEPENDENTS, this);
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			OraclePreparedStatement pstmt = null;
			String sql =
					"BEGIN" +
							" em_assoc.get_associated_targets(?, ?, ?, ?);" +
							" END;";
			ResultSet cursor = null;

			try {
				conn = rca.getConnection();
				stmt = (OracleCallableStatement)conn.prepareCall(sql);
				stmt.setString(1, getName()); // name
				stmt.setString(2, getType()); // type
				stmt.setString(3, "depends_on"); // association type
				stmt.registerOutParameter(4, OracleTypes.CURSOR); // owner and dep target cursor
				stmt.execute();
				cursor = stmt.getCursor(4);
				while (cursor.next()) {
					// Columns 5 to 7 of the association cursor are read by position, so this
					// depends on the column order returned by em_assoc.get_associated_targets.
					Target dependent = new Target(cursor.getString(5));// create dependent with guid
					dependent.setName(cursor.getString(6)); // target_name
					dependent.setType(cursor.getString(7)); // target_type
					dependents.add(dependent);
				}
			} finally {
				JDBCUtil.close(stmt, cursor); // close cursor and statement
			}

			// The second query runs only when the association cursor returned rows, because an
			// empty list would produce "()" and an invalid IN clause.
			if (dependents.size() > 0) {
				try {
					StringBuffer buf = new StringBuffer("(");
					int n = 0;
					for (n = 0; n < dependents.size(); n++) {
						buf.append("HEXTORAW(?)");
						if (n < (dependents.size() - 1)) {
							buf.append(",");
						}
					}
					buf.append(")");

					// The placeholder {0} receives one "HEXTORAW(?)" per dependent, comma
					// separated; with three dependents it becomes
					// "(HEXTORAW(?),HEXTORAW(?),HEXTORAW(?))". Parameter binding below must
					// produce exactly as many values, starting at index 1, in the same order.
					sql = MessageFormat.format(INIT_DEPENDENTS_SQL, new String[] {buf.toString()});

					conn = rca.getConnection();
					pstmt = (OraclePreparedStatement)conn.prepareStatement(sql);
					n = 1;
					Iterator dep = dependents.iterator();
					while (dep.hasNext()) {
						pstmt.setString(n, ((Target)dep.next()).getGuid());
						n++;
					}
					cursor = pstmt.executeQuery();

					// The list is replaced, not extended, so dependents found by the association
					// call but missing from the joined tables (for example, with no current
					// availability row) are dropped.
					dependents = new ArrayList();
					while (cursor.next()) {
						Target dependent = new Target();
						dependent.setGuid(cursor.getString("TARGET_GUID"));
						dependent.setName(cursor.getString("TARGET_NAME"));
						dependent.setType(cursor.getString("TARGET_TYPE"));
						dependent.setLastLoadTime(cursor.getTimestamp("LAST_LOAD_TIME"));
						dependent.setTimeZoneRegion(cursor.getString("TIMEZONE_REGION"));
						dependent.setMetaVer(cursor.getString("TYPE_META_VER"));
						dependent.setCategoryProp(0, cursor.getString("CATEGORY_PROP_1"));
						dependent.setCategoryProp(1, cursor.getString("CATEGORY_PROP_2"));
						dependent.setCategoryProp(2, cursor.getString("CATEGORY_PROP_3"));
						dependent.setCategoryProp(3, cursor.getString("CATEGORY_PROP_4"));
						dependent.setCategoryProp(4, cursor.getString("CATEGORY_PROP_5"));
						dependent.setHostName(cursor.getString("HOST_NAME"));
						dependent.setEmdUrl(cursor.getString("EMD_URL"));
						dependent.setLastAvailMarker(cursor.getTimestamp("MARKER_TIMESTAMP"));
						dependent.setCurrentStatus(cursor.getInt("CURRENT_STATUS"));
						dependent.setSupportsRca(cursor.getString("INTERACTIVE_RCA"));
						dependent.setSupportsOnDemandCollection(cursor.getString("COLLECT_ON_DEMAND"));
						dependent.setIsService(cursor.getInt("IS_SERVICE"));
						dependent.setIsTestBasedAvail(cursor.getInt("IS_TEST_BASED"));
						dependent.setLoaded(true);
						dependents.add(dependent);
					}
				} finally {
					JDBCUtil.close(pstmt, cursor);
				}
			}
		} catch (SQLException sqlEx) {
			rca.logException(sqlEx);
			throw sqlEx;
		} finally {
			rca.endStep();
		}

		// only services get a network dependent
		// rules: add network if it is a tracked target and either a non-service
		// dependent has a host or the service's availability is test based
		if (isService()) {
			NetworkTarget network = new NetworkTarget(rca, this);
			if (network.isLoaded()) {
				boolean addNetwork = false;
				Iterator d = dependents.iterator();

				while (d.hasNext()) {
					Target dep = (Target)d.next();
					if (!dep.isService() && dep.getHostName() != null) {

						addNetwork = true;
						break;
					}
				}
				if (!addNetwork) {
					// A null tri-state, meaning the stored value was neither 0 nor 1, counts as
					// not test based here.
					Boolean isTba = isTestBasedAvailability();
					addNetwork = (isTba != null && isTba.booleanValue());
				}
				if (addNetwork) {
					dependents.add(network);
				}
			}

		}
		return dependents;
	} // getDependents


	/**
	 * Returns true if this target's topology was updated after the given time.
	 *
	 * @param rca     RootCauseAnalysis instance
	 * @param since   time to compare against
	 * @param tzDelta time zone delta of the given time, in minutes
	 */
	protected boolean isTopologyUpdated(RootCauseAnalysis rca, Date since, int tzDelta) {

		// A null reference time means the topology is never considered updated.
		if (since == null) {
			return false;
		}

		since = getTargetTime(since, tzDelta);

		// The cached topology time is reused, but it is compared against the newly converted
		// reference time on each call.
		if (lastTopologyUpdate != null) {
			return lastTopologyUpdate.after(since);
		}

		try {
			rca.startStep(RcaStep.CHECK_TOPOLOGY_DATE, this);
			OracleConnection conn = null;
			OraclePreparedStatement stmt = null;
			ResultSet cursor = null;

			try {
				conn = rca.getConnection();
				stmt = (OraclePreparedStatement)conn.prepareStatement("select last_update_time from mgmt_target_assoc_status where target_guid = hextoraw(?)");
				stmt.setString(1, getGuid());
				cursor = stmt.executeQuery();
				// A missing association status row, or a SQL failure, is treated as updated, so
				// callers re-evaluate the topology.
				if (cursor.next()) {
					lastTopologyUpdate = cursor.getTimestamp("LAST_UPDATE_TIME");
					return lastTopologyUpdate.after(since);
				}
			} finally {
				JDBCUtil.close(stmt, cursor);
			}
		} catch (SQLException sqlEx) {
			rca.logException(sqlEx);
			return true;
		} finally {
			rca.endStep();
		}

		return true;
	} // isTopologyUpdated


	/**
	 * Set a flag indicating whether this target implements the Service
	 * interface.
	 *
	 * @param svc IS_SERVICE flag value, NOT boolean flag
	 */
	protected void setIsService(int svc) {
		// Only the value 1 marks a service. Any other flag value means non-service.
		isService = (svc == 1);
	} // setIsService


	/**
	 * Returns flag indicating whether this target implements the Service interface.
	 *
	 * @return boolean flag indicating service type
	 */
	protected boolean isService() {
		return isService;
	} // isService


	/**
	 * Returns the list of events as an array list.
	 *
	 * @return ArrayList list of events
	 */
	protected ArrayList getEvents() {
		return events;
	} // getEvents


	/**
	 * Sets this target's current status value from the EM database.
	 *
	 * @param status Target's current status value from the EM database
	 * @see Metric
	 */
	protected void setCurrentStatus(int status) {
		currentStatus = status;
	} // setCurrentStatus


	/**
	 * Returns this target's current status value from the EM database.
	 *
	 * @return int Target's current status value from the EM database
	 * @see Metric
	 */
	protected int getCurrentStatus() {
		return currentStatus;
	} // getCurrentStatus


	/**
	 * Returns the root event object if this target has been set as a
	 * causal event.
	 *
	 * @return Event instance of root event object
	 */
	protected Event getRcaEvent() {
		return rcaEvent;
	} // getRcaEvent


	/**
	 * Sets the root event for this target to indicate that it is at fault
	 * and it's failure has caused one or more additional events.
	 *
	 * @param event Root event object created for failed causal target
	 */
	protected void setRcaEvent(Event event) {
		rcaEvent = event;
	} // setRcaEvent


	/**
	 * Added when events from a affected dependent target are added as
	 * children to events of this (the cause) target.
	 *
	 * @param b Boolean flag indicating presence of dependent events
	 */
	protected void setDependentEventsExist(boolean b) {
		dependentEventsExist = b;
	} // setDependentEventsExist


	/**
	 * Returns indication of dependent events parented to this target's event
	 * set.
	 *
	 * @return boolean True when dependent errors exist for this target
	 */
	protected boolean doDependentEventsExist() {
		return dependentEventsExist;
	} // doDependentEventsExist


	/**
	 * Sets this target's host name.
	 *
	 * @param h Host name of this target
	 */
	protected void setHostName(String h) {
		hostName = h;
	} // setHostName


	/**
	 * Gets this target's host name.
	 *
	 * @return String host name of this target
	 */
	protected String getHostName() {
		return hostName;
	} // getHostName


	/**
	 * Returns the Target instance representing this target's host.
	 * The host target is generated using the GUID generator from
	 * the target's host name and type.
	 * This allows reference to the host component of a service target
	 * and for circular dependencies to be tracked with a service
	 * potentually tracking a dependent's host as it's host and vice
	 * versa. It also ensures that the same host is not sub-analyzed
	 * multiple times if more than one service cites it.
	 *
	 * @return Target host of this target
	 */
	protected Target getHost(RootCauseAnalysis rca) throws SQLException {
		if (getType().equals("host")) {
			return this;
		} // return this if target is host
		if (host != null) {
			return host;
		} // previously retrieved, skip

		if (getHostName() == null) {
			return null;
		} // no host name known

		// The host GUID is derived from "host;" plus the host name, so every target on the same
		// host gets an equal GUID. This lets cycle tracking recognize a shared host.
		host = new Target(GUIDGen.generateGUID("host;" + getHostName()));
		// The host's properties load only if the Response/Status metric row matches. The returned
		// Metric is discarded here.
		host.initWithMetric(rca, "Response", "Status");
		return host;
	} // getHost


	/**
	 * Retrieves this target's properties (such as host name
	 * and category properties) from the EM database.
	 * It also retreives the properties for the requested metric.
	 *
	 * @param rca     RootCauseAnalysis instance
	 * @param metName Metric name
	 * @param column  Metric column
	 * @return Metric object for requested metric
	 */
	protected Metric initWithMetric(RootCauseAnalysis rca, String metName, String column)
			throws SQLException {

		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet cursor = null;

		Metric metric = null;

		try {
			conn = rca.getConnection();
			stmt = (OraclePreparedStatement)conn.prepareStatement(GET_TGT_MET_SQL);

			stmt.setString(1, guid); // target guid
			stmt.setString(2, metName); // metric name
			stmt.setString(3, column); // metric column

			cursor = stmt.executeQuery();
			// Every matching row overwrites all fields. With several metric rows, the last one
			// determines the returned Metric.
			while (cursor.next()) {
				setGuid(cursor.getString("TARGET_GUID"));
				setName(cursor.getString("TARGET_NAME"));
				setType(cursor.getString("TARGET_TYPE"));
				setLastLoadTime(cursor.getTimestamp("LAST_LOAD_TIME"));
				setTimeZoneRegion(cursor.getString("TIMEZONE_REGION"));
				setMetaVer(cursor.getString("TYPE_META_VER"));
				setHostName(cursor.getString("HOST_NAME"));
				setCategoryProp(0, cursor.getString("CATEGORY_PROP_1"));
				setCategoryProp(1, cursor.getString("CATEGORY_PROP_2"));
				setCategoryProp(2, cursor.getString("CATEGORY_PROP_3"));
				setCategoryProp(3, cursor.getString("CATEGORY_PROP_4"));
				setCategoryProp(4, cursor.getString("CATEGORY_PROP_5"));
				setEmdUrl(cursor.getString("EMD_URL"));
				setLastAvailMarker(cursor.getTimestamp("MARKER_TIMESTAMP"));
				setCurrentStatus(cursor.getInt("CURRENT_STATUS"));
				setSupportsRca(cursor.getString("INTERACTIVE_RCA"));
				setSupportsOnDemandCollection(cursor.getString("COLLECT_ON_DEMAND"));
				setIsService(cursor.getInt("IS_SERVICE"));
				setIsTestBasedAvail(cursor.getInt("IS_TEST_BASED"));
				setLoaded(true);

				metric = new Metric();
				metric.setGuid(cursor.getString("METRIC_GUID"));
				metric.setName(cursor.getString("METRIC_NAME"));
				metric.setColumn(cursor.getString("METRIC_COLUMN"));
				metric.setKeyColumn(cursor.getString("KEY_COLUMN"));
				metric.setNumKeys(cursor.getInt("NUM_KEYS"));
				metric.setColumnLabel(cursor.getString("COLUMN_LABEL"));
				metric.setColumnNlsId(cursor.getString("COLUMN_LABEL_NLSID"));
				metric.setTargetType(getType());
				metric.setRepository(cursor.getInt("IS_REPOSITORY"));
				metric.setRemote(cursor.getInt("REMOTE"));
				metric.setType(cursor.getInt("METRIC_TYPE"));
				metric.setLoaded(true);
			}

		} finally {
			JDBCUtil.close(stmt, cursor);
		}

		return metric;
	} // initWithMetric

	protected TblObj getTableObject() {
		return new TblObj("mgmt_targets", "tgt", this, colAttr);
	} // getTableObject

	protected static ColAttr[] colAttr = {
			new ColAttr("target_guid", ColAttr.STRING, "guid"),
			new ColAttr("target_name", ColAttr.STRING, "name"),
			new ColAttr("target_type", ColAttr.STRING, "column"),
			new ColAttr("last_load_time", ColAttr.DATE, "lastLoadTime"),
			new ColAttr("type_meta_ver", ColAttr.STRING, "metaVer"),
			new ColAttr("category_prop_1", ColAttr.STRING, "catProp1"),
			new ColAttr("category_prop_2", ColAttr.STRING, "catProp2"),
			new ColAttr("category_prop_3", ColAttr.STRING, "catProp3"),
			new ColAttr("category_prop_4", ColAttr.STRING, "catProp4"),
			new ColAttr("category_prop_5", ColAttr.STRING, "catProp5"),
			new ColAttr("marker_timestamp", ColAttr.DATE, "lastAvailMarker")
	};


	protected static final int MAX_PROPS = 5;

	private String guid;
	private String name;
	private String type;
	private TimeZone timeZone;
	private String timeZoneRegion;
	private String metaVer;
	private String[] categoryProp;
	private boolean loaded;
	private boolean isService;
	private boolean isFault;
	private Boolean newData;
	private Date lastLoadTime;
	private Date lastAvailMarker;
	private ArrayList events;
	protected ArrayList tests;
	private HashMap thresholds;
	private boolean dependentEventsExist;
	private String emdUrl;
	private boolean supportsOnDemand = true;
	private boolean supportsRca = true;
	/**
	 * Initial status before loading. It is neither 0 nor 1, so an unloaded target is treated as
	 * untestable.
	 */
	private int currentStatus = 6;
	private Date lastTopologyUpdate;
	private ArrayList dependents;
	private String hostName;
	private Target host;
	private boolean isTested;
	private Boolean testBasedAvailability;
	private Event serviceFailureEvent;
	static final Category s_log = Category.getInstance("em.rca");
	/**
	 * The confidence weight credited when a target's status is usable for testing.
	 */
	protected static final int TARGET_SCORE = 20;  //for availability confidence score
	private Event rcaEvent;
	private ArrayList pendingTests;
}
