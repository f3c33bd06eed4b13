/*
 * Loads the performance data of one transaction test on one target and keeps it in maps and lists
 * that a web page reads through getters. init must succeed first. It loads the transaction's
 * steps, step groups and beacons, reads the metric metadata for each level, chooses a chart metric
 * and maps beacon GUIDs to composite key values. After init the caller sets the period, dates,
 * chart metrics, beacons and components, then calls collectInfo. collectInfo runs one stored
 * procedure whose cursors fill the table maps, keyed by buildKey strings, and the chart vector.
 * grabTxnAlerts fills the alert list on its own; init, collectInfo and grabTxnAlerts all use the
 * same target and transaction fields.
 */
package oracle.sysman.eml.gensvc.test.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

public class PerformanceData extends MetricBaseObject
{
	/**
	 * Shared by all instances; init and collectInfo log their error messages here before returning
	 * them.
	 */
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.
		getInstance("console.csm.target");

	/**
	 * Binds four IN values (target name, target type, transaction name, transaction type) and one
	 * OUT cursor at position 5, which grabTxnAlerts reads back.
	 */
	private static String TXN_ALERTS_SQL = "begin mgmt_bcn_txn_view.get_txn_alerts(?,?,?,?,?); end;";

	/**
	 * Stays null until init runs. init also uses it as its run-once guard, and most accessors
	 * dereference it, so they need init to have run.
	 */
	private TransactionData td = null;
	/**
	 * Stays null until grabTxnAlerts reaches processAlertsCursor, which replaces it with a new
	 * list on each call.
	 */
	private java.util.ArrayList txnAlerts = null;
	/**
	 * Holds raw-level columns, or the transaction-level map put in its place by init when the
	 * metadata has no raw-level columns.
	 */
	private HashMap metricArray = new HashMap(); //key=metric column value=resolved short name
	private HashMap metricNLSArray = new HashMap(); //key=metric column value=resolved short name NLS id
	/**
	 * Group-level and step-level metric column id mapped to resolved short name, filled by init.
	 */
	private HashMap metricGrpArray = new HashMap();
	private HashMap metricStepArray = new HashMap();

	/**
	 * Every beacon id from init mapped to its name. Its key iteration order sets the row order of
	 * the tables built by getStepGrpTblData.
	 */
	private HashMap bcnArray = new HashMap();
	/**
	 * Holds only the beacons whose isAvailability() is true, with the same id-to-name entries as
	 * bcnArray.
	 */
	private HashMap availBcnArray = new HashMap();

	/**
	 * Component id mapped to display name. The transaction map holds one entry, txnId to txnName.
	 */
	private HashMap componentArrayTxn = new HashMap();
	private HashMap componentArrayGrp = new HashMap();
	private HashMap componentArrayStep = new HashMap();

	/**
	 * Ids in the index order of the transaction data, kept because the component HashMaps do not
	 * keep any order.
	 */
	private ArrayList orderedArrayGrp = new ArrayList();
	private ArrayList orderedArrayStep = new ArrayList();

	/**
	 * Beacon target GUID mapped to composite key value, filled by the query at the end of init.
	 */
	private Map bcnKeyValuesArray = new HashMap();

	/**
	 * Beacon list from the persistence interface. Its length sets the row count of table data, and
	 * collectInfo passes its ids to the stored procedure.
	 */
	private Beacon[] bcns;

	private String targetName, targetType;
	private String txnId,  txnName, txnType;
	/**
	 * Holds the id of the last beacon flagged local in init's loop. That beacon's display name
	 * gets the LOCAL_BCN_APPEND suffix.
	 */
	private String local_bcn_id;

    /**
     * Bundle class names handed to the base class's getString by getString and getBcnString.
     */
    private String className = WebsiteResourceBundle.class.getName();
    private String bcnClassName = BeaconResourceBundle.class.getName();

	// metric information for the given target
	private HashMap metricInfo;

	/**
	 * Each element is an Object[5]: beacon display name, component name, metric display name,
	 * sample Timestamp and a Double value.
	 */
	private Vector m_chartData = new Vector();
	/**
	 * Keys come from buildKey. Values are a Double, a String when the period is "pCur", or a
	 * Timestamp stored under the TIMESTAMP metric name.
	 */
	private HashMap txn_tbldata = new HashMap();
	private HashMap grp_tbldata = new HashMap();
	private HashMap step_tbldata = new HashMap();

	/**
	 * Chart selection sent to the stored procedure. chart_metrics and chart_bcn_ids come from
	 * their setters; the group and step ids come from setChart_compids.
	 */
	private String[] chart_metrics;
	private String[] chart_bcn_ids;
	private String[] chart_grp_ids;
	private String[] chart_step_ids;

	/**
	 * Bound as parameters 6 and 7 of the performance call. A null date binds SQL NULL.
	 */
	private java.util.Date maxDate;
	private java.util.Date minDate;

    /**
     * Read in init and passed to readMetricColumns so that the metadata matches the target type's
     * version.
     */
    private oracle.sysman.util.jdk.Version typeMetaVer;

	/**
	 * Keys into metricInfo for the metric name of each level; their values are Strings.
	 */
	public final static String TXN_METRIC_NAME ="txn_metric_name";
	public final static String GRP_METRIC_NAME ="grp_metric_name";
	public final static String STEP_METRIC_NAME ="step_metric_name";
	public final static String RAW_METRIC_NAME ="raw_metric_name";

	/**
	 * Keys into metricInfo for each level's MetricColumnOut array.
	 */
	public final static String TXN_METRIC_COLS ="txn_metric_cols";
	public final static String GRP_METRIC_COLS ="grp_metric_cols";
	public final static String STEP_METRIC_COLS ="step_metric_cols";
	public final static String RAW_METRIC_COLS ="raw_metric_cols";

	/**
	 * Keys into metricInfo for each level's String[] of column names, which collectInfo sends as
	 * SQL arrays.
	 */
	public final static String TXN_METRIC_COL_NAMES ="txn_metric_col_names";
	public final static String GRP_METRIC_COL_NAMES ="grp_metric_col_names";
	public final static String STEP_METRIC_COL_NAMES ="step_metric_col_names";
	public final static String RAW_METRIC_COL_NAMES ="raw_metric_col_names";

	/**
	 * SHOW_BEACON and SHOW_BEACON_ID are column markers accepted at the start of mtr_names in
	 * getStepGrpTblData. TIMESTAMP is used as the metric part of the keys that hold sample times.
	 */
	public final static String SHOW_BEACON_ID = "beaconId";
	public final static String SHOW_BEACON = "beacon";
	public final static String TIMESTAMP = "timestamp";

	public final static int DEFAULT_PREC = 1;

	/**
	 * Compared against MetricOut.getLevel() in init. A level matching none of the first three is
	 * handled as the transaction level.
	 */
	public final static String RAW_LEVEL = "RAW";
	public final static String STEP_LEVEL = "STEP";
	public final static String GROUP_LEVEL = "GROUP";
	public final static String TXN_LEVEL = "TXN";


	/**
	 * Passed to every ResourceBundle.getBundle call in this class, so it should be set before
	 * table, chart or beacon-name lookups.
	 */
	private java.util.Locale m_locale;

	public void setLocale(java.util.Locale locale)
	{
		m_locale = locale;
	}

    // this is for webpage interface to determine the metric columns to *display*
    public oracle.sysman.emSDK.testMetadata.MetricColumnOut[] getMetricColumns()
    {
        // Returns null until init has run. Raw-level columns win over transaction-level ones: a
        // test type with both returns the raw array.
        if (metricInfo == null)
            return null;

        if (metricInfo.get(RAW_METRIC_COLS) != null)
            return (oracle.sysman.emSDK.testMetadata.MetricColumnOut[])
                    metricInfo.get(RAW_METRIC_COLS);

        return (oracle.sysman.emSDK.testMetadata.MetricColumnOut[])
                metricInfo.get(TXN_METRIC_COLS);
    }

	/**
	 * Default period. collectInfo binds it as parameter 3, and "pCur" switches collectInfo to
	 * table-only string values.
	 */
	private String timePeriod = "p24h";

	public void setPeriod(String period)
	{
		// Only these five codes are accepted. Any other value is ignored and the earlier period
		// stays, so setPeriod("p2h") leaves "p24h".
		if (period.equals("p1h") || period.equals("p24h") || period.equals("p31d") ||
            period.equals ("p7d") || period.equals ("pCur"))
			timePeriod = period;
	}

	public String getMetricNLSID(String internal_name)
	{
		// Returns null for a column with no stored NLS id, and getMetricName then falls back to
		// the short name.
		return (String)metricNLSArray.get(internal_name);
	}

	public HashMap getBeacons()
	{
		// Returns the field itself, so later changes by init or by the caller are shared both
		// ways.
		return bcnArray;
	}

	/** Return a hash with the measurement components for this transaction */
	public HashMap getTxnComps()
	{
		return componentArrayTxn;
	}

	/** Return a hash with all the measurement components for this transaction */
	public HashMap getAllGrpComps()
	{
		return componentArrayGrp;
	}

	/** Return a hash with all the measurement components for this transaction */
	public HashMap getAllStepComps()
	{
		return componentArrayStep;
	}

	/** Return a hash with all the availability beacons for this transaction */
	public HashMap getAllAvailBeacons()
	{
		return availBcnArray;
	}

	/** Get a hash with the given measurement group */
	public HashMap getGrpComp(String itemId)
	{
		HashMap partialComponentArray = new HashMap();
		// Returns null for a null id. Otherwise it returns a one-entry map whose value is null
		// when the group id is unknown.
		if (itemId == null)
			return null;

		partialComponentArray.put(itemId, getGrpName(itemId));
	   return partialComponentArray;
	}

	/** Get a hash with the given measurement step group's
	 *  list of steps
	 */
	public HashMap getGrpStepComps(String itemId)
	{
		HashMap partialComponentArray = new HashMap();
		// Map order is lost, so callers that need the group's step order use
		// getOrderedGrpStepComps. Both need init to have set td.
		TransactionData.Stepgroup thisGroup = td.getStepgroupWithId(itemId);
		ArrayList stepsofGrp = thisGroup.getSteps();
		for (int i=0; i < stepsofGrp.size(); i++)
		{
			TransactionData.Step thisStep = (TransactionData.Step) stepsofGrp.get(i);
			partialComponentArray.put(thisStep.getId(), thisStep.getName());
		}
	   return partialComponentArray;
	}

	/** Get a list of the ids of a given measurement step group's
	 *  list of steps
	 */
	public ArrayList getOrderedGrpStepComps(String itemId)
	{
		// Builds the same step ids as getGrpStepComps, but in the order the step group lists them.
		ArrayList partialComponentArray = new ArrayList();
		TransactionData.Stepgroup thisGroup = td.getStepgroupWithId(itemId);
		ArrayList stepsofGrp = thisGroup.getSteps();
		for (int i=0; i < stepsofGrp.size(); i++)
		{
			TransactionData.Step thisStep = (TransactionData.Step) stepsofGrp.get(i);
			partialComponentArray.add(thisStep.getId());
		}
	   return partialComponentArray;
	}

	/** Get a hash with the given measurement step */
	public HashMap getStepComp(String itemId)
	{
		HashMap partialComponentArray = new HashMap();
		// Builds a one-entry map from the step id to the step's name as read from the transaction
		// data.
		TransactionData.Step thisStep = td.getStepWithId(itemId);
		partialComponentArray.put(itemId, thisStep.getName());
	   return partialComponentArray;
	}

	/** Return a hash with the transaction metric columns */
	public HashMap getTxnMetrics()
	{
		return metricArray;
	}

	public HashMap getGrpMetrics()
	{
		return metricGrpArray;
	}

	public HashMap getStepMetrics()
	{
		return metricStepArray;
	}

	private String buildKey(String bcn_id, String txn_id, String mtr_name)
	{
		// Concatenates without a separator; beacon "B1", transaction "T9" and metric "resp" give
		// "B1T9resp". The four-argument form with an empty component id builds the same string,
		// which is how getTxnTblData finds the transaction rows that collectInfo stores with this
		// form.
		StringBuffer sb = new StringBuffer(bcn_id);

		sb.append(txn_id);
		sb.append(mtr_name);

		return sb.toString();
	}

	private String buildKey(String bcn_id, String txn_id, String grp_stp_id, String mtr_name)
	{
		// Key for step and group values: beacon, transaction, component and metric, joined with
		// nothing between them. Reads must use the same order as collectInfo uses when storing.
		StringBuffer sb = new StringBuffer(bcn_id);

		sb.append(txn_id);
		sb.append(grp_stp_id);
		sb.append(mtr_name);

		return sb.toString();
	}

	/** Return a critical, warning threshold float array */
	public float[] getThreshold(String bcn_id, String mtr_col, String comp_id)
	{
		String mtr_name = null;
	    // Returns null before init. A step id takes the step metric name, a step-group id the
	    // group metric name, and any other id, the transaction id included, the transaction metric
	    // name.
	    if (td == null) return null;

	    if (td.getStepWithId(comp_id) != null)
	    	mtr_name = (String)metricInfo.get(STEP_METRIC_NAME);
	    else if (td.getStepgroupWithId(comp_id) != null)
	    		mtr_name = (String)metricInfo.get(GRP_METRIC_NAME);
	    	 else mtr_name = (String)metricInfo.get(TXN_METRIC_NAME);

	    return getRealThreshold(bcn_id, mtr_col, mtr_name);
	}

	/** Return a critical, warning threshold float array */
	private float[] getRealThreshold(String bcn_id, String mtr_col, String mtr_name)
	{
		// A missing threshold becomes 0.0: critical 5.0 with no warning gives {5.0, 0.0}. Returns
		// null when no resolved threshold metric exists.
		float[] thres = new float[]{0.0f, 0.0f};
		TxnMetricBaseObject.Metric m = td.getResolvedThreshold(bcn_id, mtr_name, mtr_col);

		if (m == null)
			return null;

		thres[0] = m.getCriticalThresh()!= null ? m.getCriticalThresh().floatValue() :0.0f;
		thres[1] = m.getWarningThresh()!=null ? m.getWarningThresh().floatValue() :0.0f;

		return thres;
	}

 	public String getString(String key)
    {
 		// Looks the key up in the website bundle through the base class; getBcnString does the
 		// same with the beacon bundle.
 		return super.getString(className, key);
    }

 	public String getBcnString(String key)
    {
 		return super.getString(bcnClassName, key);
    }

 	public Vector getChartData()
	{
		return m_chartData;
	}

	/** Return a tabular data array with beacon as first column */
	public Object[][] getStepTblData(String txn_id, String step_id, String[] mtr_names)
	{
		// Step, group and transaction tables all share getStepGrpTblData and differ only in the
		// map they read; the transaction table passes "" as the component id.
		return getStepGrpTblData(txn_id, step_id, mtr_names, step_tbldata);
	}

	/** Return a tabular data array with beacon as first column */
	public Object[][] getGrpTblData(String txn_id, String grp_id, String[] mtr_names)
	{
		return getStepGrpTblData(txn_id, grp_id, mtr_names, grp_tbldata);
	}

	/** Return a tabular data array with beacon as first column */
	public Object[][] getTxnTblData(String txn_id, String[] mtr_names)
	{
		return getStepGrpTblData(txn_id, "", mtr_names, txn_tbldata);
	}

	/** Return a tabular data array with beacon as first column */
	private Object[][] getStepGrpTblData(String txn_id, String stepgrp_id, String[] mtr_names, HashMap useThisMap)
	{
	    // The bundle is fetched before the argument check and is used only for the local-beacon
	    // suffix.
	    ResourceBundle gensvcRB = ResourceBundle.getBundle(
	    	GensvcResourceBundle.class.getName(),m_locale);

		// Returns null when no column names are asked for or init found no beacons.
		if (mtr_names == null || mtr_names.length == 0 || bcns == null)
		{
			return null;
		}

		Object val, tblData[][];
		String key, bcn_id, bcn_name;

		// Makes one row per bcnArray key, in HashMap iteration order, which is unspecified.
		// Callers that need to know which row is which should ask for SHOW_BEACON_ID.
		Iterator bcn_it = bcnArray.keySet().iterator();
		int cols = mtr_names.length;
		tblData = new Object[bcns.length][cols];
		int i = 0;

		while (bcn_it.hasNext())
		{
			bcn_id = (String)bcn_it.next();
			bcn_name = (String)bcnArray.get(bcn_id);

			// The local beacon's display name gets the localized suffix. The id itself is left as
			// it is.
			if (bcn_id.equals (local_bcn_id))
				bcn_name += gensvcRB.getString("LOCAL_BCN_APPEND");


			// The leading markers fill cells with the beacon name and then the id.
			// {"beacon","beaconId","m1"} gives {name, id, value of m1}. The bound check stops a
			// single-marker array from running past its end.
			int j = 0;
			if (SHOW_BEACON.equals(mtr_names[j]))
			{
			    tblData[i][j] = bcn_name;
				j++;
			}
            if (j < mtr_names.length && SHOW_BEACON_ID.equals(mtr_names[j]))
            {
                 tblData[i][j] = bcn_id;
                 j++; //for loop starting condition
            }
            // Each remaining column is a map lookup. A missing key leaves null in the cell, and a
            // present value may be a Double, a String or a Timestamp.
            for(; j < mtr_names.length; j++)
            {
				key = buildKey(bcn_id, txn_id, stepgrp_id, mtr_names[j]);
				val = useThisMap.get(key);
				tblData[i][j] = val;
			}
			i++;
		}

		return tblData;
	}

	// For avg
	public final static String GET_AVG_DATA="AVG";

	/** Return a array list of averaged data for the given beacon */
	public ArrayList getAvgBcnData(String bcn_id, String txn_id, String[] mtr_names)
	{
		// Puts GET_AVG_DATA in the component slot. The key becomes beacon + transaction + "AVG" +
		// metric, looked up in the group map because "AVG" is not a step id.
		return getBcnData(GET_AVG_DATA, txn_id, bcn_id, mtr_names);
	}

	/** Return a array list of averaged component data */
	public ArrayList getAvgCompData(String comp_id, String txn_id, String[] mtr_names)
	{
		// Puts GET_AVG_DATA in the beacon slot, giving the key "AVG" + transaction + component +
		// metric.
		return getCompData(comp_id, txn_id, GET_AVG_DATA, mtr_names);
	}

	/** Return a array list of component data which puts type as first col */
	public ArrayList getCompData(String comp_id, String txn_id, String bcn_id, String[] mtr_names)
	{
		// Type 4 is never returned. getData turns it into 2 for a step and 1 for anything else.
		return getData(comp_id, txn_id, bcn_id, mtr_names, 4);
	}

	/** Return a array list of bcn data which puts type as first col */
	public ArrayList getBcnData(String comp_id, String txn_id, String bcn_id, String[] mtr_names)
	{
		// Type 3 is kept as the first element, whatever the component is.
		return getData(comp_id, txn_id, bcn_id, mtr_names, 3);
	}

	/** Return a array list of bcn data which puts type as first col */
	private ArrayList getData(String comp_id, String txn_id, String bcn_id, String[] mtr_names, int type)
	{
		// Returns null before init or when no metric names are given.
		if (td == null || mtr_names == null || mtr_names.length == 0)
		{
			return null;
		}

		ArrayList row = new ArrayList();

		// Step ids read the step map and every other id reads the group map. getCompData on a step
		// with two metrics returns [2, v1, v2], and an absent key adds null.
		if (td.getStepWithId(comp_id) != null)
		{
			if (type != 3) type = 2;
			row.add(new Integer(type));

			for(int i=0; i < mtr_names.length; i++)
			{
				String key = buildKey(bcn_id, txn_id, comp_id, mtr_names[i]);
				Double val = (Double)step_tbldata.get(key);
				row.add(val);
			}
		}
		else
		{
			if (type != 3) type = 1;
			row.add(new Integer(type));

			for(int i=0; i < mtr_names.length; i++)
			{
				String key = buildKey(bcn_id, txn_id, comp_id, mtr_names[i]);
				Double val = (Double)grp_tbldata.get(key);
				row.add(val);
			}
		}

		return row;
	}

	public String getStepURL(String Id)
	{
		// Returns null for a null id or an id that is not a step of this transaction.
		if (Id == null) return null;

		if (td.getStepWithId(Id)==null) return null;

		return td.getStepWithId(Id).getURL();
    }

	private String getBcnName(String Id)
	{
		// Returns the name stored by init, with the localized suffix when the id is the local
		// beacon. Used for the first element of each chart row.
		if (Id == null) return null;

		String name = (String)bcnArray.get(Id);
	    ResourceBundle gensvcRB = ResourceBundle.getBundle(
	    	GensvcResourceBundle.class.getName(),m_locale);


		if (Id.equals (local_bcn_id))
			name += gensvcRB.getString("LOCAL_BCN_APPEND");

		return name;
	}

	private String getStepName(String Id)
	{
		if (Id == null) return null;

		// Component names come from the maps filled by init, not from td, so they match the ids
		// recorded there.
		return (String)componentArrayStep.get(Id);
	}

	private String getGrpName(String Id)
	{
		if (Id == null) return null;

		return (String)componentArrayGrp.get(Id);
	}

	private String getMetricName(String Id, ResourceBundle websiteRB)
	{
		if (Id == null) return null;


	    // Uses the localized name from the website bundle when possible. If the NLS id is null,
	    // getString throws NullPointerException; if the key is absent, it throws
	    // MissingResourceException. Both fall back to the resolved short name held in metricArray.
	    String retThis = null;
		try
		{
			retThis = websiteRB.getString(getMetricNLSID(Id));
		}
		catch (MissingResourceException e)
		{

			retThis = (String)metricArray.get(Id);
		}
		catch (NullPointerException e)
		{
			retThis = (String)metricArray.get(Id);
		}
		return retThis;
	}

	// returns true if this beacon is to be used for availabilty data
	public boolean isAvailBeacon(String bcn_id)
	{

		return availBcnArray.containsKey(bcn_id); // if the key exists then it is an avail beacon
	}

	public String getLocalBcnId()
	{
		// Set by init; stays null when no beacon is flagged local.
		return local_bcn_id;
	}

	public String init(OracleConnection conn)
	{
		ResultSet bcnKeyValuesCursor = null;
		OracleCallableStatement bcnKeyValuesStmt = null;
		try
		{
	    	// Only the first call does any work. Later calls return null at once, so changing the
	    	// target or transaction through the setters after init does not reload anything.
	    	if (td != null) return null;

	    	// retrieveTxnDetails uses the target name and type plus the id set here. A failure
	    	// leaves td assigned, so a retry stops at the guard above.
	    	td = new TransactionData(targetName, targetType);
		    td.setId(txnId);

			TxnPersistenceInterface txnPI = td.getPersistenceInterface();
			txnPI.retrieveTxnDetails(conn);

			bcns = txnPI.getBeacons();

			txnType = td.getType();

		    // Uses the name given to the constructor or setter, not the name from td.
		    componentArrayTxn.put(txnId, txnName);

		    // Each step goes into both the name map for lookups and the list that keeps index
		    // order; step groups follow the same pattern below.
		    for (int i=0; i<td.getNumberOfSteps(); i++)
		    {
		    	componentArrayStep.put(td.getStepAt(i).getId(),td.getStepAt(i).getName());
		    	orderedArrayStep.add(td.getStepAt(i).getId());
		    }

		    for (int i=0; i<td.getNumberOfStepgroups(); i++)
		    {
		    	componentArrayGrp.put(td.getStepgroupAt(i).getId(),td.getStepgroupAt(i).getName());
		    	orderedArrayGrp.add(td.getStepgroupAt(i).getId());
		    }

		    String bcn_name;
		    // With no beacons every beacon map stays empty and local_bcn_id stays null.
		    if (bcns != null)
		    {
			    for (int i=0; i<bcns.length; i++) {
		    		bcn_name = bcns[i].getName();
			    	bcnArray.put(bcns[i].getId(), bcn_name);
			    	if (bcns[i].isAvailability())
			    		availBcnArray.put(bcns[i].getId(), bcn_name);
			    	if (bcns[i].isLocal())
			    		local_bcn_id = bcns[i].getId();
		    	}
		    }

		    // The version read here selects which metadata readMetricColumns returns for this
		    // transaction type.
		    typeMetaVer = TargetData.readTypeMetaVer(targetName, targetType, conn);
			// METRIC INFORMATION starts here

			metricInfo = new HashMap();

			TestTargetMetrics mgts = TestMetadataUtil.readMetricColumns(txnType, targetType, typeMetaVer, conn);

			oracle.sysman.emSDK.testMetadata.MetricOut[] metrics = mgts.getMetrics();

			HashMap metricNLSTxnArray = new HashMap();
			HashMap metricTxnArray = new HashMap();

			// Each metric is sorted by its level. When a level appears twice, the later metric
			// overwrites the earlier one's metricInfo entries and adds to the same column map.
			for (int i=0; i < metrics.length; i++)
			{
				String mtr_level = metrics[i].getLevel();
				String mtr_name = metrics[i].getMetricName();

				if (mtr_level.equals(RAW_LEVEL))
				{
					metricInfo.put(RAW_METRIC_NAME, mtr_name);

					// A metric with no columns still records its name, but stores no COLS or
					// COL_NAMES entry for its level.
					if (metrics[i].getMetricColumns().length > 0) {
						oracle.sysman.emSDK.testMetadata.MetricColumnOut[] metricCols = metrics[i].getMetricColumns();
						for(int j=0; j < metricCols.length; j++)
						{
							String metricColID = metricCols[j].getMetricColumn();
							// Columns with a null id are left out of the maps, yet stay in the
							// MetricColumnOut array stored below.
							if ( metricColID != null)
							{
								metricArray.put(metricColID,
									metricCols[j].getShortNameResolved());
								metricNLSArray.put(metricColID,
									metricCols[j].getShortNameIdResolved());
							}
						}
						metricInfo.put(RAW_METRIC_COLS, metricCols);
						metricInfo.put(RAW_METRIC_COL_NAMES, metrics[i].getColumnNames());
					}
				}
				else if (mtr_level.equals(STEP_LEVEL))
					  {
					  	metricInfo.put(STEP_METRIC_NAME, mtr_name);

					  	if (metrics[i].getMetricColumns().length > 0) {
					  		oracle.sysman.emSDK.testMetadata.MetricColumnOut[] metricCols = metrics[i].getMetricColumns();
							for(int j=0; j < metricCols.length; j++)
							{
								String metricColID = metricCols[j].getMetricColumn();
								if ( metricColID != null)
									metricStepArray.put(metricColID,
										metricCols[j].getShortNameResolved());
							}
							metricInfo.put(STEP_METRIC_COLS, metricCols);
							metricInfo.put(STEP_METRIC_COL_NAMES, metrics[i].getColumnNames());
					  	}
					  }
					  else if (mtr_level.equals(GROUP_LEVEL))
					  	   {
					  		metricInfo.put(GRP_METRIC_NAME, mtr_name);

					  		if (metrics[i].getMetricColumns().length > 0) {
					  			oracle.sysman.emSDK.testMetadata.MetricColumnOut[] metricCols = metrics[i].getMetricColumns();
								for(int j=0; j < metricCols.length; j++)
								{
									String metricColID = metricCols[j].getMetricColumn();
									if ( metricColID != null)
										metricGrpArray.put(metricColID,
											metricCols[j].getShortNameResolved());
								}
								metricInfo.put(GRP_METRIC_COLS, metricCols);
								metricInfo.put(GRP_METRIC_COL_NAMES, metrics[i].getColumnNames());
					  		}
					  	   }
					  	   else {
					  	   	  metricInfo.put(TXN_METRIC_NAME, mtr_name);

					  	   	  // Transaction-level columns go into local maps. They become visible
					  	   	  // only if the raw level supplied no columns.
					  	   	  if (metrics[i].getMetricColumns().length > 0) {
					  	   	  	oracle.sysman.emSDK.testMetadata.MetricColumnOut[] metricCols = metrics[i].getMetricColumns();
								for(int j=0; j < metricCols.length; j++)
								{
									String metricColID = metricCols[j].getMetricColumn();
									if ( metricColID != null) {
										metricTxnArray.put(metricColID,
											metricCols[j].getShortNameResolved());
										metricNLSTxnArray.put(metricColID,
											metricCols[j].getShortNameIdResolved());
									}
								}
								metricInfo.put(TXN_METRIC_COLS, metricCols);
								metricInfo.put(TXN_METRIC_COL_NAMES, metrics[i].getColumnNames());
					  	   	  }
					  	   }
			}
			// The field is reassigned, not merged, so afterwards getTxnMetrics returns the
			// transaction-level map object.
			if (metricArray.isEmpty())
			{
				metricArray = metricTxnArray;
				metricNLSArray = metricNLSTxnArray;
			}

			// Chooses the chart metric in this order: the qualifier, then the first default
			// promotion marked as default chart, then the availability column. With no qualifier
			// and promotions [A not default, B default], the choice is B's source column.
			chartMetric = mgts.getQualifierValueAsString("RepresentativeMetricColumn");
			availMetricCol= mgts.getAvailabilityMetricColumn();
			availMetric = mgts.getAvailabilityMetricObj().getMetricName();

			if (chartMetric == null)
			{
				oracle.sysman.emSDK.testMetadata.DefaultPromotion[] proms = mgts.getDefaultPromotions();

				// search through "is-default-chart" to determine default chart metric.
				for (int pidx=0; proms != null && pidx < proms.length; pidx++)
				{
					oracle.sysman.emSDK.testMetadata.DefaultPromotion prom = proms[pidx];
					if (prom.getIsDefaultChart())
					{
						chartMetric =  prom.getSrcMetricColumn();
						break;
					}
				}

				if (chartMetric == null)
					chartMetric = availMetricCol;
			}

			// Finds this target's composite keys whose first part is the transaction name, whose
			// second part names a beacon target, and whose parts three to five are null or a
			// single space. It returns the beacon's GUID and the whole key.
			String sql = "SELECT bt.target_guid, c.composite_key " +
			  "  FROM mgmt_metrics_composite_keys c, " +
			  "       mgmt_targets t, " +
			  "       mgmt_targets bt " +
			  " WHERE c.target_guid = t.target_guid" +
			  "   AND t.target_name = ? " +
			  "   AND t.target_type = ? " +
			  "   AND c.key_part1_value = ? " +
			  "   AND c.key_part2_value = bt.target_name" +
			  "   AND (c.key_part3_value IS NULL or c.key_part3_value = ' ')" +
			  "   AND (c.key_part4_value IS NULL or c.key_part4_value = ' ')" +
			  "   AND (c.key_part5_value IS NULL or c.key_part5_value = ' ')" +
			  "   AND bt.target_type = ? ";

			bcnKeyValuesStmt = (OracleCallableStatement)conn.prepareCall(sql);
			int iBind = 1;

			bcnKeyValuesStmt.setString(iBind++, targetName);
			bcnKeyValuesStmt.setString(iBind++, targetType);
			bcnKeyValuesStmt.setString(iBind++, td.getName());
			// Beacons are stored as targets of this type, and the join through the second key part
			// uses it to match them.
			bcnKeyValuesStmt.setString(iBind++, "oracle_beacon");

			bcnKeyValuesCursor = bcnKeyValuesStmt.executeQuery();

			if(bcnKeyValuesCursor != null)
			{
                bcnKeyValuesArray.clear(); //if the information is there, clear the existing info.
				while (bcnKeyValuesCursor.next())
				{
					// Columns are read by position: 1 is the beacon target GUID, 2 is the
					// composite key.
					int i= 1;
					String bcnId = bcnKeyValuesCursor.getString(i++);
					String keyValue = bcnKeyValuesCursor.getString(i++);
					bcnKeyValuesArray.put(bcnId, keyValue);
				}
			}
		}
		catch(InvalidArgumentException e)
		{
			// Each failure becomes the return value. Invalid arguments return getMessage, while
			// the other two return the localized message; null is returned only on success.
			m_log.error("Error in Performance Data " + e.getMessage());
			return e.getMessage();
		}
		catch(TestMetadataException e)
		{
			m_log.error("Error in Performance Data " + e.getMessage());
			return e.getLocalizedMessage();
		}
		catch(SQLException e)
		{
			m_log.error("Error in Performance Data " + e.getMessage());
			return e.getLocalizedMessage();
		}
        finally
        {
        	// Runs on success and on every caught exception, releasing the composite-key cursor
        	// and statement.
        	JDBCUtil.close(bcnKeyValuesCursor);
        	JDBCUtil.close(bcnKeyValuesStmt);
        }
        return null;
	}

	private ResultSet getResultSet(OracleCallableStatement stmt, int idx)
	{
		ResultSet rs = null;
		try
		{
			// Any failure yields null, and every caller's loop treats null as a cursor with no
			// rows.
			rs = (ResultSet)stmt.getCursor(idx);
		}
		catch(Exception e)
		{
			rs = null; // if exception occurs, then there might not be any cursor to return
		}

		return rs;
	}

	/**
	 * This function collects all the perfomance info for this transaction and
	 * it stores them in arrays.
	 */
	public String collectInfo(OracleConnection conn)
	{
		OracleCallableStatement stmt = null;
		ResultSet chart_txn = null, chart_grp = null, chart_step = null;
		ResultSet table_txn = null, table_grp = null, table_step = null;
		// Binds 33 parameters. Parameters 1-3 are target name, type and period; 4-5 are null
		// integers; 6-7 are the max and min dates; 8-10 are the metric names; 11-17 are the table
		// selection; 18-24 are the chart selection; 25-30 are cursors; 32 is a status code and 33
		// an error message.
		String call_func = "begin EMD_BCNTXN.EMD_BCN_GET_PERF_DATA" +
		  "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);" +
		  " end;";


		try {
		  // The results of an earlier call are cleared first, so data from different periods or
		  // selections never mix.
		  m_chartData.clear();
		  txn_tbldata.clear();
		  grp_tbldata.clear();
		  step_tbldata.clear();

	      ResourceBundle websiteRB = ResourceBundle.getBundle(
	      	WebsiteResourceBundle.class.getName(),m_locale);

		  // Needs init to have set td; the id arrays follow td's index order.
		  int NoOfGrp = td.getNumberOfStepgroups();
		  int NoOfStp = td.getNumberOfSteps();

		  String[] step_ids = new String[NoOfStp];
		  String[] grp_ids = new String[NoOfGrp];
		  String[] bcn_ids = null;

		  // An empty array still lets a SQL ARRAY be built when init found no beacons.
		  if (bcns != null)
		  	bcn_ids = new String[bcns.length];
		  else
		  	bcn_ids = new String[0];

		  for (int i=0; i<NoOfStp; i++) step_ids[i] = td.getStepAt(i).getId();
		  for (int i=0; i<NoOfGrp; i++) grp_ids[i] = td.getStepgroupAt(i).getId();
		  if (bcns != null)
				for (int i=0; i<bcns.length; i++) bcn_ids[i] = bcns[i].getId();

		  // constructing the arrays for calling the sp
		  ArrayDescriptor ad = new ArrayDescriptor("SMP_EMD_STRING_ARRAY", conn);
		  // Every array uses the SMP_EMD_STRING_ARRAY collection type. The one chart_metrics array
		  // is sent for all three chart levels, and the chart id arrays must have been set by the
		  // setters and setChart_compids.
		  ARRAY bcn_array = new ARRAY(ad, conn, bcn_ids);
		  ARRAY stp_array = new ARRAY(ad, conn, step_ids);
		  ARRAY grp_array = new ARRAY(ad, conn, grp_ids);

		  ARRAY chart_bcn_array = new ARRAY(ad, conn, chart_bcn_ids);
		  ARRAY chart_stp_array = new ARRAY(ad, conn, chart_step_ids);
		  ARRAY chart_grp_array = new ARRAY(ad, conn, chart_grp_ids);

		  // A one-element array holding the transaction id, bound as both the table selection (11)
		  // and the chart selection (18).
		  ARRAY txn_id_array = new ARRAY(ad, conn, new String[] {txnId});

		  ARRAY step_metrics_array = new ARRAY(ad, conn, (String[])metricInfo.get(STEP_METRIC_COL_NAMES));
		  ARRAY grp_metrics_array = new ARRAY(ad, conn, (String[])metricInfo.get(GRP_METRIC_COL_NAMES));
		  ARRAY txn_metrics_array = new ARRAY(ad, conn, (String[])metricInfo.get(TXN_METRIC_COL_NAMES));

		  ARRAY chart_step_metrics_array = new ARRAY(ad, conn, chart_metrics);
		  ARRAY chart_grp_metrics_array = new ARRAY(ad, conn, chart_metrics);
		  ARRAY chart_txn_metrics_array = new ARRAY(ad, conn, chart_metrics);


		  // Parameters are bound by number and must match the procedure's order. Moving any of
		  // them moves every later cursor index read below.
		  stmt = (OracleCallableStatement)conn.prepareCall(call_func);

		  // setting the arguments
		  stmt.setString(1, targetName);
		  stmt.setString(2, targetType);
		  stmt.setString(3, timePeriod);
		  stmt.setNull(4, java.sql.Types.INTEGER);
		  stmt.setNull(5, java.sql.Types.INTEGER);

		  // java.util.Date is converted to java.sql.Timestamp by milliseconds.
		  if (maxDate != null)
		  {
		  	stmt.setTimestamp(6, new java.sql.Timestamp(maxDate.getTime()));
		  }
		  else
			stmt.setTimestamp(6, null);

		  if (minDate != null)
		  	stmt.setTimestamp(7, new java.sql.Timestamp(minDate.getTime()));
		  else
			stmt.setTimestamp(7, null);

		  stmt.setString(8, (String)metricInfo.get(TXN_METRIC_NAME));
		  stmt.setString(9, (String)metricInfo.get(STEP_METRIC_NAME));
		  stmt.setString(10, (String)metricInfo.get(GRP_METRIC_NAME));

		  stmt.setARRAY(11, txn_id_array);
		  stmt.setARRAY(12, txn_metrics_array);
		  stmt.setARRAY(13, stp_array);
		  stmt.setARRAY(14, step_metrics_array);
		  stmt.setARRAY(15, grp_array);
		  stmt.setARRAY(16, grp_metrics_array);
		  stmt.setARRAY(17, bcn_array);

		  stmt.setARRAY(18, txn_id_array);
		  stmt.setARRAY(19, chart_txn_metrics_array);
		  stmt.setARRAY(20, chart_stp_array);
		  stmt.setARRAY(21, chart_step_metrics_array);
		  stmt.setARRAY(22, chart_grp_array);
		  stmt.setARRAY(23, chart_grp_metrics_array);
		  stmt.setARRAY(24, chart_bcn_array);

		  // Cursor outputs: 25 is the transaction table, 26 the step table, 27 the group table, 28
		  // the transaction chart, 29 the step chart and 30 the group chart.
		  stmt.registerOutParameter(25, OracleTypes.CURSOR);
		  stmt.registerOutParameter(26, OracleTypes.CURSOR);
		  stmt.registerOutParameter(27, OracleTypes.CURSOR);
		  stmt.registerOutParameter(28, OracleTypes.CURSOR);
		  stmt.registerOutParameter(29, OracleTypes.CURSOR);
		  stmt.registerOutParameter(30, OracleTypes.CURSOR);
		  stmt.registerOutParameter(31, OracleTypes.CURSOR);
		  stmt.registerOutParameter(32, java.sql.Types.INTEGER);
		  stmt.registerOutParameter(33, java.sql.Types.VARCHAR);

		  stmt.execute();

		  // A nonzero status returns the procedure's message. The maps were cleared above, so the
		  // getters then see no data.
		  int statusCode = stmt.getInt(32);
		  String errMsg = stmt.getString(33);

		  if (statusCode != 0)
		  {
			m_log.error("Error in retrieving data in PerformanceData: " + errMsg);
			return errMsg;
		  }

		  // getting the result sets
		  table_txn = getResultSet(stmt, 25);

		  // Under "pCur" charts are skipped and column 7's string is stored when it is non-null.
		  // Under any other period, such as "p24h", strVal is always null and column 6 is stored
		  // as a Double.
		  boolean populateCharts = !timePeriod.equals("pCur");

		  // getting the transaction back directly attached to a target
		  while((table_txn != null) && table_txn.next())
		  {
		  	String bcn_id = table_txn.getString(1);
		  	String txn_id = table_txn.getString(2);
		  	String mtr_col = table_txn.getString(4);

		  	java.sql.Timestamp sample_time = table_txn.getTimestamp(5);
		  	double val = table_txn.getDouble(6);
		  	String strVal = populateCharts ? null: table_txn.getString(7);
		  	// Transaction rows use the three-part key, which matches the lookup getTxnTblData
		  	// makes with an empty component id.
		  	String key = buildKey(bcn_id, txn_id, mtr_col);

		    if (strVal != null)
		  		txn_tbldata.put(key,strVal);
		  	else
		  		txn_tbldata.put(key,new Double(val));

		    // The sample time shares the row's prefix with TIMESTAMP as the metric, so asking for
		    // TIMESTAMP in mtr_names returns it.
		    if (sample_time != null) {
		    	key = buildKey(bcn_id, txn_id, TIMESTAMP);
		    	txn_tbldata.put(key, sample_time);
		    }

		  }

		  //   get the chart transaction back directly attached to a target
		  if (chartTxnData && populateCharts)
		  {
			chart_txn = getResultSet(stmt, 28);
			while((chart_txn != null) && chart_txn.next())
			{
			  String bcn_id = chart_txn.getString(1);
			  String mtr_col = chart_txn.getString(4);
			  java.sql.Timestamp sample_time = chart_txn.getTimestamp(5);
			  double val = chart_txn.getDouble(6);
			  Object [] chartRow = {getBcnName(bcn_id), txnName,
				getMetricName(mtr_col, websiteRB), sample_time, new Double(val)};
			  m_chartData.add(chartRow);
			}
		  }

		  //get the steps back
		  if (NoOfStp > 0) {

		    table_step = getResultSet(stmt, 26);
		    while((table_step != null) && table_step.next())
		  	{
		  		String bcn_id = table_step.getString(1);
				String txn_id = table_step.getString(2);
		  		String stp_grp_id = table_step.getString(3);
		  		String mtr_col = table_step.getString(4);

		  		java.sql.Timestamp sample_time = table_step.getTimestamp(5);
		  		double val = table_step.getDouble(6);
		  		String strVal = populateCharts ? null: table_step.getString(7);
  				// Keyed with the step id from column 3, the key that getStepTblData and getData
  				// use.
  				String key = buildKey(bcn_id, txn_id, stp_grp_id, mtr_col);

		  		if (strVal != null)
		  			step_tbldata.put(key,strVal);
		  		else
		  			step_tbldata.put(key,new Double(val));

		      	if (sample_time != null) {
		      		key = buildKey(bcn_id, txn_id, stp_grp_id, TIMESTAMP);
		      		step_tbldata.put(key, sample_time);
		    	}

		  	}
		    if (populateCharts)
		    {
		      chart_step = getResultSet(stmt, 29);
		      while((chart_step != null) && chart_step.next())
		  	  {
		  	  	String bcn_id = chart_step.getString(1);
		  	  	String comp_id = chart_step.getString(3);
		  	  	String mtr_col = chart_step.getString(4);

		  	  	java.sql.Timestamp sample_time = chart_step.getTimestamp(5);
		  	  	double val = chart_step.getDouble(6);
		  	  	// Chart rows turn ids into display names at read time; an unknown step id gives a
		  	  	// null name.
		  	  	Object [] chartRow = {getBcnName(bcn_id), getStepName(comp_id),
		  	  		getMetricName(mtr_col, websiteRB), sample_time, new Double(val)};
		  	  	m_chartData.add(chartRow);
		  	  }
		    }
		  }

		  // get the measurement groups back
		  if (NoOfGrp > 0) {

			table_grp = getResultSet(stmt, 27);
		    while((table_grp != null) && table_grp.next())
		  	{
		  		String bcn_id = table_grp.getString(1);
				String txn_id = table_grp.getString(2);
		  		String stp_grp_id = table_grp.getString(3);
		  		String mtr_col = table_grp.getString(4);

		  		java.sql.Timestamp sample_time = table_grp.getTimestamp(5);
		  		double val = table_grp.getDouble(6);
		  		String strVal = populateCharts ? null: table_grp.getString(7);

		  		// Keyed with the group id from column 3 in grp_tbldata, which getGrpTblData and
		  		// the non-step branch of getData read.
		  		String key = buildKey(bcn_id, txn_id, stp_grp_id, mtr_col);
		  		if (strVal != null)
		  			grp_tbldata.put(key,strVal);
		  		else
		  			grp_tbldata.put(key,new Double(val));

		      	if (sample_time != null) {
		      		key = buildKey(bcn_id, txn_id, stp_grp_id, TIMESTAMP);
		      		grp_tbldata.put(key, sample_time);
		    	}
		  	}
		  	if (populateCharts)
		  	{
		  	  chart_grp = getResultSet(stmt, 30);
		  	  while((chart_grp != null) && chart_grp.next())
		  	  {
		  	  	String bcn_id = chart_grp.getString(1);
		  	  	String comp_id = chart_grp.getString(3);
		  	  	String mtr_col = chart_grp.getString(4);

		  	  	java.sql.Timestamp sample_time = chart_grp.getTimestamp(5);
		  	  	double val = chart_grp.getDouble(6);
		  	  	// Group chart rows take their names from componentArrayGrp, in the same
		  	  	// five-element layout as the others.
		  	  	Object [] chartRow = {getBcnName(bcn_id), getGrpName(comp_id),
		  	  		getMetricName(mtr_col, websiteRB), sample_time, new Double(val)};
		  	  	m_chartData.add(chartRow);

		  	  }
		  	}
		  }
		} // to the try block
		catch(SQLException e)
		{
		   m_log.error("Error in retrieving data in PerformanceData: " + e.getMessage());
		   return e.getLocalizedMessage();
		}
		finally
		{
			// close the result sets and the statement
			JDBCUtil.close(stmt);
			JDBCUtil.close(table_txn);
			JDBCUtil.close(table_grp);
			JDBCUtil.close(table_step);
			JDBCUtil.close(chart_step);
			JDBCUtil.close(chart_grp);
			JDBCUtil.close(chart_txn);
		}
		return null;
	}

	/**
	 * Pull out of a result set the alert data for this transaction
	 */
	private void processAlertsCursor (ResultSet rs) throws SQLException
	{
		// what will be returned to the calling function
		txnAlerts = new java.util.ArrayList();

		// A null cursor leaves an empty list rather than null.
		while ((rs != null) && rs.next())
		{
			// A new GenSvcHomeData is made for each row because Alert is an inner class and needs
			// an enclosing instance.
			GenSvcHomeData dummy = new GenSvcHomeData(targetName, targetType);
			GenSvcHomeData.Alert singleAlert = dummy.new Alert();

			// Columns are found by name, not position. subjectGuid takes column_label, subjectType
			// takes column_label_nlsid and subjectName takes beacon_name.
			singleAlert.message = rs.getString(rs.findColumn("message"));
			singleAlert.message_nls = rs.getString(rs.findColumn("message_nlsid"));
			singleAlert.message_params = rs.getString(rs.findColumn("message_params"));
			singleAlert.severity_code = rs.getInt(rs.findColumn("severity_code"));
			singleAlert.triggered_date = rs.getTimestamp(rs.findColumn("triggered_date"));
			singleAlert.severity_guid = rs.getString(rs.findColumn("severity_guid"));
			singleAlert.subjectGuid = rs.getString(rs.findColumn("column_label"));
			singleAlert.subjectType = rs.getString(rs.findColumn("column_label_nlsid"));
			singleAlert.subjectName = rs.getString(rs.findColumn("beacon_name"));

			// add the finished alert to the list
			txnAlerts.add(singleAlert);
	    }
	}

	public void grabTxnAlerts (OracleConnection conn) throws SQLException
	{
		// txnType is set only by init, so before init this returns without querying and txnAlerts
		// stays null.
		if ((conn == null) || (targetName == null) || (targetType == null)
		    || (txnName == null) || (txnType == null))
		    return;

		int idx;

		OracleCallableStatement stmt = null;
		ResultSet alertsCursor = null;
		try {

			stmt = (OracleCallableStatement)conn.prepareCall(TXN_ALERTS_SQL);

			idx = 1;
			stmt.setString(idx++, targetName);
			stmt.setString(idx++, targetType);
			stmt.setString(idx++, txnName);
			stmt.setString(idx++, txnType);
			stmt.registerOutParameter(idx++, OracleTypes.CURSOR);

			stmt.execute();

			// get the big cursor back
			idx--;
			alertsCursor = (ResultSet)stmt.getCursor(idx);

			// Reading the rows happens before the finally block closes the cursor, so the alert
			// list holds plain values rather than the open result set.
			processAlertsCursor(alertsCursor);

		}
		finally
		{
			JDBCUtil.close(alertsCursor);
			JDBCUtil.close(stmt);
		}
		return;
    }

	public PerformanceData(String targetName, String targetType, String txnId, String txnName)
	{
		super();
		// Only the identifiers are stored; no database work happens until init.
		this.targetName = targetName;
		this.targetType = targetType;
		this.txnId = txnId;
		this.txnName = txnName;
	}

	public void set_targetName(String targetName)
	{
		this.targetName = targetName;
	}

	public String get_targetName()
	{
		return targetName;
	}

	public void set_targetType(String targetType)
	{
		this.targetType = targetType;
	}

	public String get_targetType()
	{
		return targetType;
	}

	public void setTxnId(String txnId)
	{
		this.txnId = txnId;
	}

	public String getTxnId()
	{
		return txnId;
	}

	public void setTxnName(String txnName)
	{
		this.txnName = txnName;
	}

	public String getTxnName()
	{
		return txnName;
	}

	public String getTestType()
	{
		return txnType;
	}

	public void setChart_metrics(String[] chart_metrics)
	{
		this.chart_metrics = chart_metrics;
	}

	public String[] getChart_metrics()
	{
		return chart_metrics;
	}

	public void setChart_bcn_ids(String[] chart_bcn_ids)
	{
		this.chart_bcn_ids = chart_bcn_ids;
	}

	/**
	 * Reset on each setChart_compids call and read by collectInfo to decide whether the
	 * transaction chart cursor is read.
	 */
	private boolean chartTxnData = false; // a marker to indicate if txn data also need to be displayed

	public void setChart_compids(String[] chart_comp_ids)
	{
		// Does nothing before init. The transaction id sets the flag, step ids go to the step
		// list, and every other id is treated as a group: {T, S1, G1} with S1 a step gives flag
		// true, steps [S1] and groups [G1].
		if (td == null) return;
		chartTxnData = false;

		ArrayList stepSelection = new ArrayList();
		ArrayList grpSelection = new ArrayList();

		for (int i=0; i < chart_comp_ids.length; i++)
		{
			if (!chart_comp_ids[i].equals(txnId))
			{
				if (td.getStepWithId(chart_comp_ids[i]) == null) // not a step, so a stepgroup
					grpSelection.add(chart_comp_ids[i]);
				else  stepSelection.add(chart_comp_ids[i]);
			}
			else
				chartTxnData = true;

		}

		// The arrays are rebuilt on each call, so a later selection replaces the earlier one in
		// full.
		chart_step_ids = new String[stepSelection.size()];
		chart_grp_ids = new String[grpSelection.size()];

		stepSelection.toArray(chart_step_ids);
		grpSelection.toArray(chart_grp_ids);
	}

	public void setMaxDate(java.util.Date maxDate)
	{
		this.maxDate = maxDate;
	}

	public java.util.Date getMaxDate()
	{
		return maxDate;
	}

	public void setMinDate(java.util.Date minDate)
	{
		this.minDate = minDate;
	}

	public java.util.Date getMinDate()
	{
		return minDate;
	}

	public ArrayList getOrderedArrayGrp()
	{
		return orderedArrayGrp;
	}

	public ArrayList getOrderedArrayStep()
	{
		return orderedArrayStep;
	}

	/**
	 * Filled by init from the metric metadata; chartMetric falls back to availMetricCol when no
	 * other choice is found.
	 */
	private String chartMetric, availMetricCol,availMetric;

	public String getChartMetric()
	{
		return chartMetric;
	}

	public String getAvailMetricCol()
	{
		return availMetricCol;
	}

	public String getAvailMetric()
	{
		return availMetric;
	}

	public String getKeyValue( String bcnId)
	{
		// Keyed by the beacon target GUID returned by the composite-key query in init; returns
		// null for a beacon with no matching key.
		return (String)bcnKeyValuesArray.get(bcnId);
	}

	public TransactionData getTransactionData()
	{
		// Returns the live transaction data loaded by init, or null before it.
		return td;
	}
    
    public oracle.sysman.util.jdk.Version getTypeMetaVer()
    {
        return typeMetaVer;
    }

	public java.util.ArrayList getTxnAlerts()
	{
		// Null until grabTxnAlerts has run with all inputs set.
		return txnAlerts;
	}
}
