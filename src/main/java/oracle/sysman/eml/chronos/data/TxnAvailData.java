/*
 * Fetches one transaction test's availability and its beacons' availability with a single stored
 * procedure call, and builds a TestState from the results. Callers construct an instance with
 * target, test and period, then call grabTestAvailability with a connection, and then read the
 * result through getTest. The call returns dates and numbers for the test, a cursor of test
 * states, a cursor of beacon statuses and an array of per-beacon state structs. The beacon cursor
 * fills a map keyed by beacon guid, and the struct array then replaces the states of the matching
 * beacons. getTest stays null until a call gets past execution.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.view.data.PeriodProcessor;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TxnAvailData {
	public static final int DEFAULT_PERIOD = 1;

	/**
	 * Has fifteen placeholders: seven inputs followed by eight outputs, which grabTestAvailability
	 * binds in exactly that order.
	 */
	private static String GET_SINGLE_TEST_AVAIL_SQL
	= "begin gensvc_view.single_tst_bcn_avail(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

	// data members
	/**
	 * targetName
	 */
	private String targetName;
	/**
	 * targetType
	 */
	private String targetType;
	/**
	 * requested time range for data
	 */
	private int period;

	private String testName;
	private String testType;

	private TestState test;

	public TxnAvailData(String targetName, String targetType,
			int period, String testName, String testType) {
		this.targetName = targetName;
		this.targetType = targetType;
		this.period = period;
		this.testName = testName;
		this.testType = testType;
	}

	public TxnAvailData(String targetName, String targetType,
			String testName, String testType) {
		this.targetName = targetName;
		this.targetType = targetType;
		this.period = DEFAULT_PERIOD;
		this.testName = testName;
		this.testType = testType;
	}

	/**
	 * Any value that Integer.parseInt rejects, including null, leaves the current period
	 * unchanged.
	 */
	public void setPeriod(String p) {
		try {
			period = Integer.parseInt(p);
		} catch (Exception e) {
			// bad value, ignore
		}
	}

	/**
	 * An SQLException from reading the cursor becomes a null result; later code checks for null or
	 * passes it on as is.
	 */
	private ResultSet getCursor(OracleCallableStatement st, int idx) {
		try {
			return st.getCursor(idx);
		} catch (SQLException e) {
			// null set of cursor is never a problem
		}
		return null;
	}

	/**
	 * grab data from the repository for the test and it's beacons
	 * 
	 * @param conn
	 *            database connection
	 * @throws GenSvcException
	 */
	public void grabTestAvailability(OracleConnection conn)
			throws GenSvcException {
		// With no connection the method returns without a query, and test keeps its previous
		// value, which is null on a new instance.
		if (conn == null)
			return;

		// prepare for work
		ResultSet rs = null;
		ResultSet test_bcn_status = null;
		OracleCallableStatement stmt = null;
		ArrayList emptyState = new ArrayList();
		// one day of empty states, used until a beacon gets its own states
		PeriodProcessor.gapFiller(emptyState, new Timestamp(
				0L), new Timestamp(
				86400000L));

		try {
			stmt = (OracleCallableStatement) conn
					.prepareCall(GET_SINGLE_TEST_AVAIL_SQL);
			stmt.clearParameters();
			int idx = 1;
			stmt.setString(idx++, this.targetName);
			stmt.setString(idx++, this.targetType);
			stmt.setString(idx++, this.testName);
			stmt.setString(idx++, this.testType);
			stmt.setDate(idx++, null);
			stmt.setDate(idx++, null);
			stmt.setInt(idx++, this.period);
			// out parameters - the order is tricky
			stmt.registerOutParameter(idx++, 91); // start time
			stmt.registerOutParameter(idx++, 91); // end time
			stmt.registerOutParameter(idx++, 2); // avail percent
			stmt.registerOutParameter(idx++, 2); // status
			stmt.registerOutParameter(idx++, 91); // status since
			stmt.registerOutParameter(idx++, -10); // availStates
			stmt.registerOutParameter(idx++, -10); // test beacons
			// 2003 is java.sql.Types.ARRAY, bound to the named database type; the codes above are
			// Types.DATE (91), Types.NUMERIC (2) and the Oracle cursor type (-10).
			stmt.registerOutParameter(idx++, 2003,
					"MGMT_BCN_TXN_AVAIL_ARRAY");

			stmt.execute();

			// test status data
			idx--;
			// After binding, idx is 16, one past the last parameter, so the decrements read the
			// outputs backwards from 15 (the array) down to 8 (start time).
			ARRAY bcn_txn_avail_states = stmt.getARRAY(idx);
			idx--;
			test_bcn_status = getCursor(stmt, idx);
			idx--;
			rs = getCursor(stmt, idx);
			idx--;
			Timestamp since = stmt.getTimestamp(idx);
			idx--;
			int status = stmt.getInt(idx);
			idx--;
			double pct = stmt.getDouble(idx);
			idx--;
			Timestamp end = stmt.getTimestamp(idx);
			idx--;
			Timestamp start = stmt.getTimestamp(idx);

			// Every call that reaches this point replaces the previous TestState.
			test = new TestState();
			test.status = status;
			test.sinceTime = since;
			test.testName = this.testName;
			test.testType = this.testType;
			test.availPercentage = pct;
			test.endTime = end;
			test.startTime = start;
			test.availStates = SvcAvailData.processAvailabilityStates(rs,
					start, end);
			test.bcns = new HashMap();
			// This instance exists only to create the inner AvailOverviewData and BeaconAvail
			// objects, which need an enclosing SvcAvailData.
			SvcAvailData dummy = new SvcAvailData();
			test.availOverview = SvcAvailData.getAvailOverview(
					test.availStates, dummy.new AvailOverviewData());

			// status and states for beacons
			while (test_bcn_status != null && test_bcn_status.next()) {
				String bcn_guid = test_bcn_status.getString(test_bcn_status
						.findColumn("bcn_guid"));
				SvcAvailData.BeaconAvail bcn = dummy.new BeaconAvail();
				bcn.beacon_name = test_bcn_status.getString(test_bcn_status
						.findColumn("bcn_name"));
				bcn.beacon_status = test_bcn_status.getInt(test_bcn_status
						.findColumn("status"));
				bcn.keyVal = test_bcn_status.getString(test_bcn_status
						.findColumn("composite_key"));
				// Every beacon initially shares this one list instance, so a change to it shows in
				// all beacons that the array below does not update.
				bcn.beacon_availStates = emptyState;
				test.bcns.put(bcn_guid, bcn);
			}

			// availability bars
			// each struct holds the beacon guid (attribute 0) and the
			// beacon's availability states (attribute 2)
			if (bcn_txn_avail_states != null) {
				Datum[] bcnTxnTable = bcn_txn_avail_states.getOracleArray();
				for (int i = 0; i < bcnTxnTable.length; i++) {
					STRUCT singlebcnTxn = (STRUCT) bcnTxnTable[i];
					Datum[] bcnTxnAttr = singlebcnTxn.getOracleAttributes();
					String bcn_id = bcnTxnAttr[0].stringValue();
					SvcAvailData.BeaconAvail bcn = (SvcAvailData.BeaconAvail) test.bcns
							.get(bcn_id);
					// A struct whose guid matched no cursor row is skipped, so that beacon never
					// appears in bcns.
					if (bcn != null) {
						ARRAY availStream = (ARRAY) bcnTxnAttr[2];
						bcn.beacon_availStates = SvcAvailData
								.processAvailabilityStatesFromTbl(availStream,
										start, end);
					}
				}
			}
		} catch (SQLException e) {
			// Any SQLException, whether from the call or from reading results, is wrapped here;
			// the finally block closes both cursors and the statement on every path.
			throw new GenSvcException(e);
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(test_bcn_status);
			JDBCUtil.close(stmt);
		}
	}

	/**
	 *  structure to hold results
	 */
	public class TestState {
		// core data for a test
		public String testName;
		public String testType;
		/**
		 * grabTestAvailability never assigns this field, so it stays null there.
		 */
		public String testGuid;
		public int status;
		public ArrayList availStates;
		public SvcAvailData.AvailOverviewData availOverview;
		/**
		 * -1 means no value has been read yet; grabTestAvailability overwrites it with the
		 * procedure's out value.
		 */
		public double availPercentage = -1.;
		public Timestamp startTime = null;
		public Timestamp endTime = null;
		public Timestamp sinceTime = null;
		// beacon data
		public HashMap bcns; /* of BeaconAvail */
	}

	/**
	 * Returns null until grabTestAvailability gets past statement execution with a non-null
	 * connection.
	 */
	public TestState getTest() {
		return test;
	}
}
