/*
 * Backs a page that shows beacon transaction metrics for one target. Callers set the beacon id,
 * transaction id, metric name, metric column, period, value filters, date bounds and static axis,
 * then call initialize. initialize makes a single stored-procedure call, reads back the selected
 * names, thresholds and five cursors, and fills the current-value table, average table, line-chart
 * series, bar-chart series and the beacon and transaction drop-down lists. The populate steps
 * share fields: the average pass collects the values that the chart pass later draws as flat
 * average lines. Static accessors let chart renderers fetch the series from the instance stored in
 * the request under "defaultBean".
 */
package oracle.sysman.eml.chronos.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.eml.jsp.tag.JSPRenderingContext;
import oracle.sysman.emSDK.eml.jsp.tag.JSPRenderingContextProxy;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Gets target name and type, locale, base path, bundle lookup and the internal-error flag from
 * MetricBaseObject; every request setter and setBcnStatic or setTxnStatic must run before
 * initialize, because initialize binds those fields and several getters read the static axis.
 */
public class TxnDataDisplay extends MetricBaseObject {

    private static final Category m_log = Category.getInstance("console.csm.target");
    /**
     * Each array's length matches the column count of the table built with it: 15 for the HTTP
     * current table, 13 for the HTTP average table, 7 for the ping current table and 4 for the
     * ping average table.
     */
    private static final int[] columnTypesHTTP = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] columnTypesHTTP2 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] columnTypesPING = {0, 0, 0, 0, 0, 0, 0};
    private static final int[] columnTypesPING2 = {0, 0, 0, 0};
    private static final String dash = "-";
    private String[] colNames = null;

    private TableUIDataSourceImpl txnCurDataTbl = null;
    private TableUIDataSourceImpl txnAvgDataTbl = null;
    private Object[] bcnTable = null;
    private Object[] txnTable = null;

    /**
     * Built once by getMetricColTable; each row is {display label, metric column id}.
     */
    private String[][] metricColTable =  (String[][]) null;

    /**
     * Built once by getPeriodTable; each row is {display label, period id}, in the order p1h,
     * p24h, p7d, p31d that getPeriodDisplayStr indexes by.
     */
    private String[][] periodTable =  (String[][]) null;

    /**
     * Line-chart points as Object[3] {Date, series label, value string}, with any average-line
     * points placed at the front and the back.
     */
    private Vector chartData = null;
    /**
     * One Object[6] per row of the HTTP current table, at the same index: slot 0 is the row label
     * and slots 1 to 5 hold the raw connect, redirect, first byte, html and content times.
     */
    private Vector barChartData = null;
    /**
     * String[2] {series label, raw value} for each average row that matches the selected metric
     * column; created only when hasAvgLine is set.
     */
    private ArrayList avgValues = null;

    /**
     * Stays "" unless initialize sees an "all", "avl" or "time" selection; it then holds "bcn",
     * "avl", "txn", "met" or "time", and the label column of both tables switches on it.
     */
    private String allAxis = "";
    /**
     * Either "bcn" or "txn"; the page keeps one axis fixed and lets the user choose along the
     * other.
     */
    private String staticAxis = null;
    private String metricName = null;
    private String bcnSelectedId = null;
    private String bcnSelectedName  = null;
    private String txnSelectedId = null;
    private String txnSelectedName  = null;
    private String metricColSelected = null;
    private String periodSelected = null;
    private String representativeTxn = null;
    private String websiteInstance = null;
    /**
     * Threshold strings as returned by the stored procedure; null when it returns none.
     */
    private String critThresh = null;
    private String warnThresh = null;
    /**
     * Filters and date bounds stay null until a setter parses valid text; null is bound as SQL
     * NULL.
     */
    private Integer maxFilter = null;
    private Integer minFilter = null;
    private Date maxDate = null;
    private Date minDate = null;
    /**
     * Set by initialize only when no "all", "avl" or "time" choice was made, so that a single
     * metric for a single pairing is charted and its average can be drawn as a flat line.
     */
    private boolean hasAvgLine = false;


    private String className = WebsiteResourceBundle.class.getName();
    private String bcnClassName = BeaconResourceBundle.class.getName();
    /**
     * Kept in a field so getChartCursor can return it; initialize closes it in its finally block.
     */
    private ResultSet chartCursor = null;

    public String getString(String key) {

	// Looks the key up in the website bundle; getBcnString does the same in the beacon bundle.
	return super.getString(className, key);

    }

    public String getBcnString(String key) {

	return super.getString(bcnClassName, key);

    }

    public String getHeader() {

	String bcnSelected = getBcnSelectedDisplayName();
	
	// When the page is not for a beacon target and the selected beacon name equals the target
	// name, the beacon is the target's own local instance, so the localized local-instance label
	// replaces it.
	if ((!getTargetType().equals("oracle_beacon")) &&
	    (bcnSelected.equals(getTargetName())))
	    bcnSelected = getString("LOCAL_INST"); 
	
	// The fixed axis leads the title and the chosen one goes in brackets: for a static
	// transaction, "TXN_DATA label + txn name [beacon]".
	if (isTxnStatic()) {
	    return (getString("TXN_DATA") + getTxnSelectedName() +
		    " [" + bcnSelected + "]");
	} else {
	    return (getString("BCN_DATA") + bcnSelected + 
		    " [" + getTxnSelectedDisplayName() + "]");
	}

    }

    public String getChartHeader() {

	// Only the metric label is URL-encoded; the period label is added as it is.
	return (URLUtil.encode(getMetricColSelectedStr()) + "   [" + 
		getPeriodSelectedStr() + "]");

    }

    public String getGoButtonStr() {

	return getString("GO");

    }

    public String getApplyButtonStr() {

	return getString("APPLY");

    }

    public String getCurTableHeaderStr() {

	return (getString("CURRENT_VAL"));

    }

    public String getAvgTableHeaderStr() {

	return (getString("AVERAGE_VAL") + "   [" + getPeriodSelectedStr() + "]");

    }

    public String getZoomHeaderStr() {

	return getString("ZOOM_HEADER");

    }


    private SimpleDateFormat getDateFormat() {

	// Medium date and time style in the page locale; setMinDate, setMaxDate, their getters and the
	// format tip all use it, so user input and redisplayed values share one pattern.
	return (SimpleDateFormat) DateFormat.getDateTimeInstance( 
	                                 DateFormat.MEDIUM,
					 DateFormat.MEDIUM,
					 getLocale());

    }

    public String getDateFormatTip() {

	SimpleDateFormat df = getDateFormat();

	// Gives users the localized pattern they must type into the date filter fields.
	return df.toLocalizedPattern();

    }

    public void setBcnStatic() {
	
	staticAxis = "bcn";

    }

    public void setTxnStatic() {

	staticAxis = "txn";

    }

    public String getStaticAxis() {

	return staticAxis;

    }

    /**
     * Requires setBcnStatic or setTxnStatic to have been called; any value other than "bcn" counts
     * as a static transaction.
     */
    public boolean isBcnStatic() {

	if (staticAxis.equals("bcn"))
	    return true;
	else
	    return false;

    }

    public boolean isTxnStatic() {

	return !isBcnStatic(); 

    }
    
    public String getFormDestination() {
	
	// Relative path under the base path from the superclass that the filter form posts back to.
	return (getBasePath() + "monitoring/website/txnDataDisplay");

    }
    
    @Override
    public String getMetricName() {
	
	return metricName;

    }

    @Override
    public void setMetricName(String metricName) {

	this.metricName = metricName;

    }


    /////////////////////////////////////////////////////

    public String getBcnDropDownMsgStr() {

	return getString("BEACON_NM");

    }
    
    public String getBcnSelectedName() {
	
	return bcnSelectedName;

    }

    public String getBcnSelectedDisplayName() {

	// Before initialize the name is null and the id is looked up in the beacon list; after
	// initialize the name comes from the stored procedure's out parameter.
	String lBcnSelectedName = getBcnSelectedName();
	
	// return name if set
	if (lBcnSelectedName != null)
	    return lBcnSelectedName;

	// if name hasn't been set, search for name given id
	String lBcnSelectedId = getBcnSelectedId();
	// Each entry is String[2] {name, id}; the loop stops at the first entry whose id matches and
	// returns its name.
	Object[] lBcnTable = getBcnTable();
	int i;
	for (i = 0; i < lBcnTable.length; i++) {
	    if (lBcnSelectedId.equals(((String[])lBcnTable[i])[1]))
		break;
	}
	if (m_log.isDebugEnabled())
	    m_log.debug("BcnName : " + ((String [])lBcnTable[i])[0]);
	return ((String [])lBcnTable[i])[0];
    }

    public String getBcnSelectedId() {
	
	return bcnSelectedId;

    }

    public void setBcnSelectedId(String bcnSelectedId) {
	
	this.bcnSelectedId = bcnSelectedId;
	
    }

    //////////////////////////////////////////////////////////////////

    public String getTxnDropDownMsgStr() {

	return getString("NAME");

    }

    public String getTxnSelectedName() {

	return txnSelectedName;

    }

    public String getTxnSelectedDisplayName() {

	// Mirrors getBcnSelectedDisplayName, using the transaction list and id.
	String lTxnSelectedName = getTxnSelectedName(); 
	if (lTxnSelectedName != null)
	    return lTxnSelectedName;
	
	// name not set: search the txn table linearly for the selected id
	Object[] lTxnTable = getTxnTable();
	String lTxnSelectedId = getTxnSelectedId();
	int i;
	for (i = 0; i < lTxnTable.length; i++) {
	    if (lTxnSelectedId.equals(((String[])lTxnTable[i])[1]))
		break;
	}
	if (m_log.isDebugEnabled())
	    m_log.debug("TxnName : " + ((String [])lTxnTable[i])[0]);
	// Returns the name field of the entry on which the loop stopped.
	return ((String [])lTxnTable[i])[0];
    }

    public void setTxnSelectedId(String txnSelectedId) {
	
	this.txnSelectedId = txnSelectedId;
	
    }

    public String getTxnSelectedId() {
	
	return txnSelectedId;

    }

    //////////////////////////////////////////////////////////////////////

    public String getMetColDropDownMsgStr() {

	return getString("METRIC");

    }


    public String getMetricColSelected() {
	
	return metricColSelected;

    }

    public String getMetricColSelectedStr() {
	
	return getMetricColStr(metricColSelected);

    }


    public void setMetricColSelected(String metricColSelected) {
	
	this.metricColSelected = metricColSelected;
	
    }

    public String getTmGran() {
	
	// Week and month periods are charted per hour and the others per minute; for example "p24h"
	// gives "MINUTE".
	if (periodSelected.equals("p7d"))
	    return "HOUR";
	else if (periodSelected.equals("p31d"))
	    return "HOUR";
	else 
	    return "MINUTE";

    }

    /////////////////////////////////////////////////////////
    // Period drop down

    public String getPeriodSelected() {
	
	return periodSelected;

    }

    public String getPeriodSelectedStr() {
	
	return getPeriodDisplayStr(periodSelected);

    }

    private String getPeriodDisplayStr(String period) {
	
	// Maps each known period id to the label in its fixed row of the period table, for example
	// "p7d" to row 2; an unknown id is returned unchanged.
	String periodTable[][] = getPeriodTable();
	if (m_log.isDebugEnabled()) 
	    m_log.debug("Period to convert: " + period);
	if (period.equals("p1h"))
	    return periodTable[0][0];
	if (period.equals("p24h"))
	    return periodTable[1][0];
	if (period.equals("p7d"))
	    return periodTable[2][0];
	if (period.equals("p31d"))
	    return periodTable[3][0];
	else
	    return period;
    }

    

    public String getPeriodDropDownMsgStr() {

	return getString("PERIOD");

    }

    public void setPeriodSelected(String periodSelected) {
	
	this.periodSelected = periodSelected;
	
    }
    ////////////////////////////////////////////////////////////

    public void setMaxFilter(String maxFilter) { 

	try {
	    // Integer.decode also accepts hex and octal forms, so "0x10" gives 16; text that does not
	    // parse leaves the earlier value in place and only logs at debug level.
	    this.maxFilter = Integer.decode(maxFilter);
	} catch (NumberFormatException ex) {
	    if (m_log.isDebugEnabled()) 
		m_log.debug("Max Filter will be ignored.");
	}

    }

    public String getMaxFilter() {

	// An empty string means no filter, so the form field is shown blank.
	if (maxFilter != null)
	    return maxFilter.toString();
	
	return "";

    }

    public String getMaxFilterStr() {

	return getString("MAX_VAL_FILTER");

    }

    public void setMinFilter(String minFilter) { 

	try {
	    // Same parsing and fallback rules as setMaxFilter.
	    this.minFilter = Integer.decode(minFilter);
	} catch (NumberFormatException ex) {
	    if (m_log.isDebugEnabled()) 
		m_log.debug("Min Filter will be ignored.");
	}

    }

    public String getMinFilter() {

	if (minFilter != null)
	    return minFilter.toString();
	
	return "";

    }

    public String getMinFilterStr() {

	return getString("MIN_VAL_FILTER");

    }

    public void setMaxDate(String maxDate) {

	SimpleDateFormat df = getDateFormat();
	try {
	    // Parses with the locale's medium date-time pattern; text that does not match leaves the
	    // earlier value. populateChartData later fills a null bound from the chart data.
	    this.maxDate = df.parse(maxDate);
	} catch (ParseException ex) {
	    if (m_log.isDebugEnabled()) 
		m_log.debug("Max date will be ignored: " + ex.toString());
	}

    }

    public String getMaxDate() {

	SimpleDateFormat df = getDateFormat();
	// Formats with the same pattern used for parsing, so the redisplayed value can be submitted
	// again unchanged.
	if (maxDate != null)
	    return df.format(maxDate);
	
	return "";

    }

    public String getMaxDateStr() {

	return getString("MAX_DATE_FILTER");

    }

    public void setMinDate(String minDate) {

	SimpleDateFormat df = getDateFormat();
	try {
	    // Same parsing and fallback rules as setMaxDate.
	    this.minDate = df.parse(minDate);
	} catch (ParseException ex) {
	    if (m_log.isDebugEnabled()) 
		m_log.debug("Min date will be ignored: " + ex.toString());
	}

    }

    public String getMinDate() {

	SimpleDateFormat df = getDateFormat();
	if (minDate != null)
	    return df.format(minDate);
	
	return "";

    }

    public String getMinDateStr() {

	return getString("MIN_DATE_FILTER");

    }

    
    ///////////////////////////////////////////////////////////////

    public Object[] getBcnTable() { 
	
	return bcnTable;

    }

    public Object[] getTxnTable() { 
	
	return txnTable; 

    }


    public String[][] getMetricColTable () {

	// The cached table is reused even if metricName changes later; metricName must be set before
	// the first call.
	if (metricColTable != null)
	    return metricColTable;
	
	if (m_log.isDebugEnabled())
	    m_log.debug("Metric name: " + metricName);
	// Any metric name other than "http_response" gets the five-row ping table. Both tables end
	// with the "all" row, and the HTTP table also has the "time" row; initialize turns both ids
	// into allAxis values.
	if (metricName.equals("http_response")) {
	    metricColTable = new String[15][2];
	    metricColTable[0][0] = getBcnString("TOT_RESP_TIME");
	    metricColTable[0][1] = "total_response_time";
	    metricColTable[1][0] = getBcnString("CONNECT_TIME");
	    metricColTable[1][1] = "connect_time";
	    metricColTable[2][0] = getBcnString("FIRST_BYTE_TIME");
	    metricColTable[2][1] = "first_byte_time";
	    metricColTable[3][0] = getBcnString("BASE_PAGE_TIME");
	    metricColTable[3][1] = "html_time";
	    metricColTable[4][0] = getBcnString("IMAGE_TIME");
	    metricColTable[4][1] = "content_time";
	    metricColTable[5][0] = getBcnString("TRANSFERRATE");
	    metricColTable[5][1] = "rate";
	    metricColTable[6][0] = getBcnString("REDIRECT_TIME");
	    metricColTable[6][1] = "redirect_time";
	    metricColTable[7][0] = getBcnString("AVG_RESP_TIME");
	    metricColTable[7][1] = "avg_response_time";
	    metricColTable[8][0] = getBcnString("MAX_RESP_TIME");
	    metricColTable[8][1] = "max_response_time";
	    metricColTable[9][0] = getBcnString("AVG_CONNECT_TIME");
	    metricColTable[9][1] = "avg_connect_time";
	    metricColTable[10][0] = getBcnString("AVG_FIRST_BYTE_TIME");
	    metricColTable[10][1] = "avg_first_byte_time";
	    metricColTable[11][0] = getBcnString("COMPUTED_RESP_TIME");
	    metricColTable[11][1] = "timing";
	    metricColTable[12][0] = getBcnString("STATUS");
	    metricColTable[12][1] = "status";
	    metricColTable[13][0] = getString("TIME_METRICS");
	    metricColTable[13][1] = "time";
	    metricColTable[14][0] = getString("ALL_METRICS");
	    metricColTable[14][1] = "all";
	} else { // PING
	    metricColTable = new String[5][2];
	    metricColTable[0][0] = getBcnString("AVGTIME");
	    metricColTable[0][1] = "avg";
	    metricColTable[1][0] = getBcnString("PKTDROPPCT");
	    metricColTable[1][1] = "drop_rate";
	    metricColTable[2][0] = getBcnString("NUMHOPS");
	    metricColTable[2][1] = "number_of_hops";
	    metricColTable[3][0] = getBcnString("STATUS");
	    metricColTable[3][1] = "host_status";
	    metricColTable[4][0] = getString("ALL_METRICS");
	    metricColTable[4][1] = "all";
	}

	if (m_log.isDebugEnabled())
	    m_log.debug("Metric Table count: " + metricColTable.length);

	return metricColTable;

    }
    
    public String[][] getPeriodTable () {

	// Lazily built once; the row order is the one getPeriodDisplayStr depends on.
	if (periodTable !=  (String[][]) null)
	    return periodTable;

	periodTable = new String[4][2];
	periodTable[0][0] = getString("P1_HOUR");
	periodTable[0][1] = "p1h";
	periodTable[1][0] = getString("P24_HOURS");
	periodTable[1][1] = "p24h";
	periodTable[2][0] = getString("P7_DAYS");
	periodTable[2][1] = "p7d";
	periodTable[3][0] = getString("P31_DAYS");
	periodTable[3][1] = "p31d";

	return periodTable;

    }

    ////////////////////////////////////////////////////////////////

    public String getMetricColStr(String metricCol) {

	// Inverse of getMetricColTable: maps a column id to its label, with the same split between
	// "http_response" and ping.
	if (metricName.equals("http_response")) {
	    
	    if (metricCol.equals("timing"))
		return getBcnString("COMPUTED_RESP_TIME"); 
	    else if (metricCol.equals("total_response_time"))
		return getBcnString("TOT_RESP_TIME"); 
	    else if (metricCol.equals("connect_time"))
		return getBcnString("CONNECT_TIME"); 
	    else if (metricCol.equals("first_byte_time"))
		return getBcnString("FIRST_BYTE_TIME"); 
	    else if (metricCol.equals("html_time"))
		return getBcnString("BASE_PAGE_TIME"); 
	    else if (metricCol.equals("content_time"))
		return getBcnString("IMAGE_TIME"); 
	    else if (metricCol.equals("rate"))
		return getBcnString("TRANSFERRATE"); 
	    else if (metricCol.equals("redirect_time"))
		return getBcnString("REDIRECT_TIME"); 
	    else if (metricCol.equals("avg_response_time"))
		return getBcnString("AVG_RESP_TIME"); 
	    else if (metricCol.equals("max_response_time"))
		return getBcnString("MAX_RESP_TIME"); 
	    else if (metricCol.equals("avg_connect_time"))
		return getBcnString("AVG_CONNECT_TIME"); 
	    else if (metricCol.equals("avg_first_byte_time"))
		return getBcnString("AVG_FIRST_BYTE_TIME"); 
	    else if (metricCol.equals("status"))
		return getBcnString("STATUS"); 
	    else if (metricCol.equals("all"))
		return getString("ALL_METRICS");
	    else if (metricCol.equals("time"))
		return getString("TIME_METRICS");
	
	} else {

	    if (metricCol.equals("avg"))
		return getBcnString("AVGTIME"); 
	    else if (metricCol.equals("drop_rate"))
		return getBcnString("PKTDROPPCT"); 
	    else if (metricCol.equals("number_of_hops"))
		return getBcnString("NUMHOPS"); 
	    else if (metricCol.equals("host_status"))
		return getBcnString("STATUS"); 
	    else if (metricCol.equals("all"))
		return getString("ALL_METRICS");

	}

	// An id that no branch knows is logged as an error and returned raw, so the page still shows
	// something.
	m_log.error("Metric column found: " + metricCol);
	return metricCol;

    }

    private void populateChartData(ResultSet chartCursor) 
	throws SQLException {
	
	// Start time is taken only to log how long building the vector took.
	Date dateStart = new Date(System.currentTimeMillis());
	
	SimpleDateFormat formatter = 
	    new SimpleDateFormat ("yyyy'-'MM'-'dd' 'HH':'mm':'ss'.'S");
	chartData = new Vector();

	// Reserves one null slot at the front for each average value; after the real rows are read,
	// these slots receive the start points of the average lines.
	if (hasAvgLine)
	    for (int i = 0; i < avgValues.size(); i++)
		chartData.add(null);
	
	try {

	    String localInstStr = getString("LOCAL_INST");
	    while (chartCursor.next()) {
		Object[] row = new Object[3];
		// The first cursor column is a timestamp string in the form "2010-03-04 05:06:07.0"; a
		// parse failure jumps to the catch, which skips the average-line and date-bound steps but
		// keeps the rows already added.
		row[0] = formatter.parse(chartCursor.getString(1));
		String key = chartCursor.getString(2);
		// "-" in the key column stands for the local instance and is shown with its localized
		// label.
		if (key.equals("-")) {
		    row[1] = localInstStr;
		} else {
		    row[1] = key;
		}
		row[2] = chartCursor.getString(3);
		chartData.add(row);
	    }
	    
	    // only the avg placeholders are present: no chart rows were read
	    if (hasAvgLine && 
		(chartData.size() == avgValues.size())) {
		// Without this, the chart would get null placeholders and no data, and the date bounds
		// below would be taken from nulls.
		chartData = new Vector();
	    }


	    // Average-line points and default date bounds are added only when at least one real chart
	    // row exists.
	    if (chartData.size() > 0) {

		if (hasAvgLine) {
		    for (int i = 0; i < avgValues.size(); i++) {
			if (m_log.isDebugEnabled())
			    m_log.debug("Adding avg rows to chart.");
			String [] avgRow = (String [])avgValues.get(i);

			Object [] row = new Object[3];
			// Index avgValues.size() is the first real row, so each line starts at the earliest
			// data time. For example, with 2 averages and 3 data rows, the rows sit at 2 to 4,
			// slots 0 and 1 get the start points, and the end points are appended at 5 and 6.
			row[0] = ((Object[])chartData.get(
			                               avgValues.size()))[0];
			row[1] = avgRow[0];
			row[2] = avgRow[1];
			if (m_log.isDebugEnabled())
			    m_log.debug("Avg row: " + (Date)row[0] + "; " + 
				    (String)row[1] + "; " + (String)row[2]);
			chartData.set(i, row);

			row = new Object[3];
			// The last element is either the last data row or an average end point that already
			// carries that row's time, so every line ends at the latest data time.
			row[0] = ((Object [])chartData.lastElement())[0];
			row[1] = avgRow[0];
			row[2] = avgRow[1];
			if (m_log.isDebugEnabled())
			    m_log.debug("Avg row: " + (Date)row[0] + "; " + 
				    (String)row[1] + "; " + (String)row[2]);
			chartData.add(row);
				
		    }
		}

		// If the user gave no bounds, they default to the first and last points, which then show
		// in the date filter fields; rows are taken as ordered by time.
		if (minDate == null) {
		    minDate =  (Date)((Object[])chartData.firstElement())[0];
		}
		if (maxDate == null) {
		    maxDate =  (Date)((Object[])chartData.lastElement())[0];
		}
		
	    }

	} catch (ParseException ex) {
	    m_log.error("ParseException!",  ex);
	}

	Date dateEnd = new Date(System.currentTimeMillis());
	// Milliseconds converted to seconds for the info log.
	float iElapsed = ((float)(dateEnd.getTime()-dateStart.getTime()))/1000F;
	if (m_log.isInfoEnabled()) {
	    m_log.info("Vector creation time:  " + iElapsed + " seconds");
	    m_log.info("# of chart rows processed: " + chartData.size());
	}

    }


    /**
     * Stateless version of the chart-row conversion for callers that hold their own cursor: a
     * beacon name equal to the website name becomes the localized local-instance label, instead of
     * the "-" test used in populateChartData.
     */
    public static Vector retrieveChartData(
	ResultSet chartCursor, 
	String website,
	Locale   locale) 
    throws SQLException {
	
        Date dateStart = new Date(System.currentTimeMillis());

        SimpleDateFormat formatter = 
           new SimpleDateFormat ("yyyy'-'MM'-'dd' 'HH':'mm':'ss'.'S");

        Vector chartData = new Vector();
        	
        try {
            while (chartCursor.next()) {
                Object[] row = new Object[3];
                row[0] = formatter.parse(chartCursor.getString(1));
                String beacon = chartCursor.getString(2);
                
                // The bundle is looked up again for each matching row; the label depends only on
                // the locale.
                if (beacon.equals(website)) {
                    String localHdr =
                        ResourceBundle.getBundle(
                            WebsiteResourceBundle.class.getName(), 
                	locale).getString("LOCAL_INST");
                    
                    row[1] = localHdr;
                } else {
                    row[1] = beacon;
                }
                row[2] = chartCursor.getString(3);
                chartData.add(row);
            }

        } catch (ParseException ex) {
            m_log.error("ParseException!",  ex);
        }

        Date dateEnd = new Date(System.currentTimeMillis());
        float iElapsed =
            ((float)(dateEnd.getTime()-dateStart.getTime()))/1000F;
        
        if (m_log.isInfoEnabled()) {
            m_log.info("Vector creation time:  " + iElapsed + " seconds");
            m_log.info("# of chart rows processed: " + chartData.size());
        }

        return chartData;
    }
    

    /**
     * Pivots the cursor, which has one row per metric value, into one table row for each
     * transaction and beacon pair. The columns read are timestamp, transaction, beacon, metric
     * column id, numeric value and string value. setData places each value in its column, and for
     * HTTP it also fills the matching bar-chart entry.
     */
    private TableUIDataSourceImpl populateCurTableData(ResultSet tableCursor) 
	throws SQLException {


	TableUIDataSourceImpl tbl = null;
	int rowCnt = 0;
	HashMap keyRowMap = new HashMap();

	if (metricName.equals("http_response")) {
	    String [] colNames =  {
		null, // col for either beacon or txn
		getBcnString("AVG_RESP_TIME"),
		getBcnString("MAX_RESP_TIME"),
		getBcnString("TOT_RESP_TIME"),
		getBcnString("CONNECTTIME"),
		getBcnString("REDIRECT_TIME"),
		getBcnString("FIRST_BYTE_TIME"),
		getBcnString("BASE_PAGE_TIME"),
		getBcnString("IMAGE_TIME"),
		getBcnString("TRANSFERRATE"),
		getBcnString("AVG_CONNECT_TIME"),
		getBcnString("AVG_FIRST_BYTE_TIME"),
		getBcnString("COMPUTED_RESP_TIME"),
		getBcnString("STATUS_DESC"),
		getBcnString("COLLTIMESTAMP")
	    };
	    // The label column names transactions when the target is a beacon, when all transactions
	    // were chosen, or when the selected beacon is the target itself; otherwise it names
	    // beacons. The same test picks the label for each row below.
	    if (getTargetType().equals("oracle_beacon") ||
		allAxis.equals("txn") ||
		(bcnSelectedName != null && bcnSelectedName.equals(getTargetName()))) {
		colNames[0] = getString("NAME");
	    } else {
		colNames[0] = getBcnString("BEACON");
	    }
	    // The HTTP header array has 15 entries to match columnTypesHTTP, and the last one is the
	    // collection-time column written at index 14.
	    tbl = new TableUIDataSourceImpl(columnTypesHTTP);
	    tbl.setColumnNames(colNames);
	
	} else { // PING
	    String [] colNames = {
		getString("NAME"),
		getBcnString("AVGTIME"),
		getBcnString("PKTDROPPCT"),
		getBcnString("NUMHOPS"),
		getBcnString("STATUS"),
		getBcnString("LASTHOP"),
		getBcnString("COLLTIMESTAMP")
	    };
		
	    tbl = new TableUIDataSourceImpl(columnTypesPING);
	    tbl.setColumnNames(colNames);

	}

	String localInstStr = getString("LOCAL_INST");
	// Bar-chart data exists only for HTTP; for ping it keeps whatever value it had.
	if (metricName.equals("http_response"))
	    barChartData = new Vector();

	while (tableCursor.next()) {
	    
	    int index = 1;

	    // Formatted in the page locale. Only the first row seen for a pair sets the time column,
	    // so the pair's other metrics are assumed to share that timestamp.
	    String time = NLSUtil.getFormattedDate(getLocale(),tableCursor.getTimestamp(index++));
	    
	    String txnName = tableCursor.getString(index++);
	    String bcnName = tableCursor.getString(index++);
	    String metricNm = tableCursor.getString(index++);
	    String numVal = tableCursor.getString(index++);
	    String strVal = tableCursor.getString(index++);

	    // Combined key used to merge all metric rows of one transaction and beacon pair into a
	    // single table row.
	    String key = txnName + " / " + bcnName;
	    
	    // Numeric strings such as ".25" are shown as "0.25"; the leading zero also goes into the
	    // bar-chart value.
	    if (numVal != null && numVal.charAt(0) == '.')
		numVal = "0" + numVal;

	    int rowNum;
	    Integer rowNumObj = (Integer) keyRowMap.get(key);
	    // The first time a pair is seen it gets the next row index, and a row is added to the
	    // table; later rows for the pair reuse that index.
	    if (rowNumObj == null) {
		rowNum = rowCnt;
		rowNumObj = new Integer(rowCnt++);
		keyRowMap.put(key, rowNumObj); 
		tbl.addRows(1);
		
		if (getTargetType().equals("oracle_beacon") ||
		    allAxis.equals("txn") ||
		    (bcnSelectedName != null && bcnSelectedName.equals(getTargetName()))) {
		    tbl.setDataAt(rowNum, 0, txnName); 
		} else {
		    if (bcnName.equals("-")) {
			tbl.setDataAt(rowNum, 0, localInstStr); 
		    } else {
			tbl.setDataAt(rowNum, 0, bcnName); 
		    }
		}

		// The time goes in the last column: 14 for HTTP and 6 for ping.
		if (metricName.equals("http_response")) {
		    tbl.setDataAt(rowNum, 14, time); 
		}
		else
		    tbl.setDataAt(rowNum, 6, time); 

		if (metricName.equals("http_response")) {
		    Object [] dataLine = new Object[6];
		    barChartData.add(dataLine);
		    // This test is the negation of the label-column test above, so the bar label always
		    // matches the table's first column. Because entries are added at the same moment as
		    // table rows, barChartData.get(rowNum) in setData lines up.
		    if (!getTargetType().equals("oracle_beacon") &&
			!allAxis.equals("txn") &&
			(bcnSelectedName == null || !bcnSelectedName.equals(getTargetName()))) {
			if (bcnName.equals("-")) {
			    dataLine[0] = localInstStr; 
			} else {
			    dataLine[0] = bcnName; 
			}
		    }
		    else
			dataLine[0] = txnName; 
		}

	    } else {
		rowNum = rowNumObj;
	    }

	    // Called for every cursor row, including the first one of a pair, after the row and bar
	    // entry exist.
	    setData(tbl, rowNum, metricNm, numVal, strVal, barChartData);

	}

	return tbl;

    }

    /**
     * Same pivot as populateCurTableData for averages over the period. The cursor columns are
     * transaction, beacon, metric column id and value, with no time or string value, and no
     * bar-chart data is produced. It also collects the values for the chart's average lines.
     */
    private TableUIDataSourceImpl populateAvgTableData(ResultSet tableCursor) 
	throws SQLException {

	TableUIDataSourceImpl tbl = null;
	int rowCnt = 0;
	HashMap keyRowMap = new HashMap();

	if (metricName.equals("http_response")) {
	    
	    String [] colNames =  {
		null, // col for either beacon or txn
		getBcnString("AVG_RESP_TIME"),
		getBcnString("MAX_RESP_TIME"),
		getBcnString("TOT_RESP_TIME"),
		getBcnString("CONNECTTIME"),
		getBcnString("REDIRECT_TIME"),
		getBcnString("FIRST_BYTE_TIME"),
		getBcnString("BASE_PAGE_TIME"),
		getBcnString("IMAGE_TIME"),
		getBcnString("TRANSFERRATE"),
		getBcnString("AVG_CONNECT_TIME"),
		getBcnString("AVG_FIRST_BYTE_TIME"),
		getBcnString("COMPUTED_RESP_TIME")
	    };

	     if (getTargetType().equals("oracle_beacon") ||
		 allAxis.equals("txn") ||
		 (bcnSelectedName != null && bcnSelectedName.equals(getTargetName()))) {
  	       
		 colNames[0] = getString("NAME");
	    } else {
		colNames[0] = getBcnString("BEACON");
	    }
	    tbl = new TableUIDataSourceImpl(columnTypesHTTP2);
	    tbl.setColumnNames(colNames);
	
	} else { // PING
	    
	    String [] colNames = {
		getString("NAME"),
		getBcnString("AVGTIME"),
		getBcnString("PKTDROPPCT"),
		getBcnString("NUMHOPS")
	    };

	    tbl = new TableUIDataSourceImpl(columnTypesPING2);
	    tbl.setColumnNames(colNames);

	}

	if (m_log.isDebugEnabled())
	    m_log.debug("Done creating tables.");

	String localInstStr = getString("LOCAL_INST");

	// Must run before populateChartData, which reads avgValues whenever hasAvgLine is set.
	if (hasAvgLine)
	    avgValues = new ArrayList();

	while (tableCursor.next()) {
	    
	    int index = 1;
	    String txnName = tableCursor.getString(index++);
	    String bcnName = tableCursor.getString(index++);
	    String metricNm = tableCursor.getString(index++);
	    String numVal = tableCursor.getString(index++);

	    String key = txnName + " / " + bcnName;

	    // The ping average table has no status column, so averaged host status rows are dropped
	    // before they can create a table row.
	    if (metricName.equals("ping") &&
		metricNm.equals("host_status"))
		continue;
		
	    if (numVal != null && numVal.charAt(0) == '.')
		numVal = "0" + numVal;

	   int rowNum;
	   Integer rowNumObj = (Integer) keyRowMap.get(key);
	   
	   if (rowNumObj == null) {

	       rowNum = rowCnt;
	       rowNumObj = new Integer(rowCnt++);
	       keyRowMap.put(key, rowNumObj); 
	       tbl.addRows(1);

		if (getTargetType().equals("oracle_beacon") ||
		    allAxis.equals("txn") ||
		    (bcnSelectedName != null && bcnSelectedName.equals(getTargetName()))) {
		    tbl.setDataAt(rowNum, 0, txnName); 
		} else {
		    if (bcnName.equals("-")) {
			tbl.setDataAt(rowNum, 0, localInstStr); 
		    } else {
			tbl.setDataAt(rowNum, 0, bcnName); 
		    }
		}
		
	    } else {
		rowNum = rowNumObj.intValue();
	    }
		
	    // Passing null for the bar chart keeps average values out of the current-value bar chart.
	    setData(tbl, rowNum, metricNm, numVal, null, null);
	    

	    // Only the metric column being charted gets an average line, one for each transaction and
	    // beacon pair that has it.
	    if (hasAvgLine && metricNm.equals(metricColSelected)) {
		
		if (m_log.isDebugEnabled())
		    m_log.debug("Found chart metric.");
		String[] avgValElem = new String[2];
		// Labels the line with the transaction, or with the beacon (local-instance label for "-"),
		// followed by the localized average word; for example, beacon "b1" gives "b1 " plus that
		// word.
		if (getTargetType().equals("oracle_beacon") ||
		    (bcnSelectedName != null && bcnSelectedName.equals(getTargetName()))) {
		    avgValElem[0] = txnName + " " + getString("AVG");
		} else {
		    if (bcnName.equals("-")) {
			avgValElem[0] = localInstStr + " " + getString("AVG");
		    } else {
			avgValElem[0] = bcnName + " " + getString("AVG");
		    }
		}
		// Keeps the unlocalized value so the chart can treat it as a number.
		avgValElem[1] = numVal;
		avgValues.add(avgValElem);

	    }
	}

	return tbl;

    }
    
    /**
     * Writes one metric value into its column for the given row. Numeric values are shown
     * locale-formatted, while bar-chart slots receive the raw string. Column indexes match the
     * header arrays built in the two populate methods.
     */
    private void setData(TableUIDataSourceImpl tbl, int rowNum, 
			 String metricNm, String numVal, String strVal,
			 Vector barChartData) {

	String localizedNumVal = null;
	// A null value stays null, so the cell is left blank rather than formatted.
	if (numVal != null)
	    localizedNumVal = 
		WebappUtil.formatNumber(getLocale(), Double.parseDouble(numVal));

	// The name metrics write the string value to columns 0 and 1 and then still pass through the
	// metric-specific chain below, where they reach the final branch and are logged as ignored at
	// debug level.
	if (metricNm.equals("transaction_name")) {

	    tbl.setDataAt(rowNum, 0, strVal);

	} else if (metricNm.equals("beacon_name")) { 
	    
	    tbl.setDataAt(rowNum, 1, strVal);

	}

	// For HTTP the average table has no status column (13 columns), and "status_description" only
	// comes from the current cursor.
	if (metricName.equals("http_response")) {

	    if (metricNm.equals("avg_response_time")) {

		tbl.setDataAt(rowNum, 1, localizedNumVal);
		
	    } else if (metricNm.equals("max_response_time")) { 
	    
		tbl.setDataAt(rowNum, 2, localizedNumVal);

	    } else if (metricNm.equals("total_response_time")) { 
	    
		tbl.setDataAt(rowNum, 3, localizedNumVal);

	    } else if (metricNm.equals("connect_time")) { 
	    
		tbl.setDataAt(rowNum, 4, localizedNumVal);
		// Only the five component times feed the bar chart; they go to slots 1 to 5, in the order
		// connect, redirect, first byte, html, content.
		if (barChartData != null)
		    ((Object[])barChartData.get(rowNum))[1] = numVal;

	    } else if (metricNm.equals("redirect_time")) { 
	    
		tbl.setDataAt(rowNum, 5, localizedNumVal);
		if (barChartData != null)
		    ((Object[])barChartData.get(rowNum))[2] = numVal;

	    } else if (metricNm.equals("first_byte_time")) { 
	    
		tbl.setDataAt(rowNum, 6, localizedNumVal);
		if (barChartData != null)
		    ((Object[])barChartData.get(rowNum))[3] = numVal;

	    } else if (metricNm.equals("html_time")) { 
	    
		tbl.setDataAt(rowNum, 7, localizedNumVal);
		if (barChartData != null)
		    ((Object[])barChartData.get(rowNum))[4] = numVal;

	    } else if (metricNm.equals("content_time")) { 
	    
		tbl.setDataAt(rowNum, 8, localizedNumVal);
		if (barChartData != null)
		    ((Object[])barChartData.get(rowNum))[5] = numVal;

	    } else if (metricNm.equals("rate")) { 
	    
		tbl.setDataAt(rowNum, 9, localizedNumVal);

	    } else if (metricNm.equals("avg_connect_time")) { 
	    
		tbl.setDataAt(rowNum, 10, localizedNumVal);

	    } else if (metricNm.equals("avg_first_byte_time")) { 
	    
		tbl.setDataAt(rowNum, 11, localizedNumVal);

	    } else if (metricNm.equals("timing")) { 

		tbl.setDataAt(rowNum, 12, localizedNumVal);

	    } else if (metricNm.equals("status_description")) {

		tbl.setDataAt(rowNum, 13, strVal);

	    } else if (m_log.isDebugEnabled()) {
		
		m_log.debug("Ignoring metric: " + metricNm);
	    
	    }
		
	} else {

	    if (metricNm.equals("avg")) {

		tbl.setDataAt(rowNum, 1, localizedNumVal);
		
	    } else if (metricNm.equals("drop_rate")) { 
	    
		tbl.setDataAt(rowNum, 2, localizedNumVal);
		
	    } else if (metricNm.equals("number_of_hops")) { 
	    
		tbl.setDataAt(rowNum, 3, localizedNumVal);
		
	    } else if (metricNm.equals("host_status")) { 
		
		// A value of exactly "1" is shown as up; any other value, such as "0", is shown as down.
		if (numVal.equals("1")) {
		    tbl.setDataAt(rowNum, 4, getBcnString("UP"));
		} else { 
		    tbl.setDataAt(rowNum, 4, getBcnString("DOWN"));
		}
		
	    } else if (metricNm.equals("last_host")) { 

		tbl.setDataAt(rowNum, 5, strVal);

	    } else if (m_log.isDebugEnabled()) {
		
		m_log.debug("Ignoring metric: " + metricNm);
		
	    } 

	} 

    }
    

    /**
     * With a static transaction, the list holds only the selected transaction as {name, id}, and
     * the cursor is not read. Otherwise it lists each cursor row as {name, id}, and an "all" entry
     * with id "all" is appended; initialize turns that id into allAxis "txn".
     */
    private void populateTxnList (ResultSet txnTableCursor) 
	throws SQLException {

	if (isTxnStatic()) {

	    txnTable = new Object[1];
	    String [] txn = {txnSelectedName, txnSelectedId};
	    txnTable[0] = txn;

	} else {
	    
	    ArrayList txnArray = new ArrayList();
	    while (txnTableCursor.next()) {
		
		String[] nameValuePair = new String[2];
		nameValuePair[0] = txnTableCursor.getString(1);
		nameValuePair[1] = txnTableCursor.getString(2);
		txnArray.add(nameValuePair);
		
		// A third column of "Y" marks the representative transaction; if several rows are marked,
		// the last one wins.
		if (txnTableCursor.getString(3).equals("Y")) {
		    representativeTxn = txnTableCursor.getString(1);
		}
		
	    }

	    String [] all = {getString("ALL"), "all"};
	    txnArray.add(all);

	    txnTable = new Object[txnArray.size()];
	    txnTable = txnArray.toArray(txnTable);
	}

    }

    /**
     * Builds the beacon drop-down as String[2] {label, id} entries, used both for display and by
     * getBcnSelectedDisplayName.
     */
    private void populateBcnTable (ResultSet bcnTableCursor) 
	throws SQLException {

	if (isBcnStatic()) {

	    bcnTable = new Object[1];
	    // The target's own beacon shows as the local-instance label while keeping its real id.
	    if (bcnSelectedName.equals(getTargetName())) {
		String [] bcn = {getString("LOCAL_INST"), bcnSelectedId};
		bcnTable[0] = bcn;
	    } else {
		String [] bcn = {bcnSelectedName, bcnSelectedId};
		bcnTable[0] = bcn;
	    }
	    
	} else {
	    
	    ArrayList bcnArray = new ArrayList();
	    while (bcnTableCursor.next()) {
		
		String[] nameValuePair = new String[2];
		
		// A type of "W" marks the website's own instance: its name is kept in websiteInstance and
		// its entry is shown with the local-instance label.
		if (bcnTableCursor.getString(3).equals("W")) {
		    
		    websiteInstance = bcnTableCursor.getString(1);
		    nameValuePair[0] = getString("LOCAL_INST");
		    nameValuePair[1] = bcnTableCursor.getString(2);
		    
		} else {
		
		    nameValuePair[0] = bcnTableCursor.getString(1);
		    nameValuePair[1] = bcnTableCursor.getString(2);
		}
		
		bcnArray.add(nameValuePair);
		
	    }

	    // Two synthetic entries come last, "avl" and then "all"; initialize turns them into the
	    // matching allAxis values.
	    String [] avl = {getString("AVAIL_BEACONS"), "avl"};
	    bcnArray.add(avl);
	    
	    String [] all = {getString("ALL_BEACONS"), "all"};
	    bcnArray.add(all);
	    
	    bcnTable = new Object[bcnArray.size()];
	    bcnTable = bcnArray.toArray(bcnTable);

	}

    }
    
    /**
     * Runs the whole data load in one stored-procedure call. Any SQL error or nonzero error code
     * is logged and reported through setInternalError, and the tables, series and lists filled
     * before the failure keep their values. Cursors and the statement are closed in the finally
     * block in every case.
     */
    public void initialize(OracleConnection connection) {

	if (m_log.isDebugEnabled())
	    m_log.debug("Entering initialize()");
	OracleCallableStatement cStmt = null;
	ResultSet avgTableCursor = null;
	ResultSet curTableCursor = null;
	ResultSet txnTableCursor = null;
	ResultSet bcnTableCursor = null;
	int errCode = 0;
	String errMsg = null;

	try {

	    int iBind = 1;
	    // The 23 placeholders are 12 inputs, bound at 1 to 12, followed by 11 outputs at 13 to 23.
	    cStmt = (OracleCallableStatement)connection.prepareCall(
	 "BEGIN " +
	 "  EMD_BCNTXN.EMD_BCN_GET_TXN_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?, " + 
	 "                                 ?,?,?,?,?,?,?,?,?);" +
	 "END;");

	    cStmt.clearParameters();

	    if (m_log.isDebugEnabled())
		m_log.debug("Target Name: " + getTargetName());
	    cStmt.setString(iBind++, getTargetName());

	    if (m_log.isDebugEnabled())
		m_log.debug("Target Type: " + getTargetType());
	    cStmt.setString(iBind++, getTargetType());

	    if (m_log.isDebugEnabled())
		m_log.debug("Beacon Id: " + bcnSelectedId);
	    String bcnSelectedIdDB = null;
	    // "all" and "avl" are sent to the database as a null beacon id, and the choice travels in
	    // allAxis instead.
	    if (bcnSelectedId.equals("all")) {
		allAxis = "bcn";
	    } else if (bcnSelectedId.equals("avl")) {
		allAxis = "avl";
	    } else {
		bcnSelectedIdDB = bcnSelectedId;
	    }
	    cStmt.setString(iBind++, bcnSelectedIdDB); 

	    if (m_log.isDebugEnabled())
		m_log.debug("Txn Id: " + txnSelectedId);
	    String txnSelectedIdDB = null;
	    // Checks run in order and each overwrites allAxis, so the last "all" wins; for example,
	    // all beacons together with all metrics gives "met".
	    if (txnSelectedId.equals("all")) {
		allAxis = "txn";
	    } else {
		txnSelectedIdDB = txnSelectedId;
	    }
	    cStmt.setString(iBind++, txnSelectedIdDB); 
	    
	    if (m_log.isDebugEnabled())
		m_log.debug("Metric name: " + metricName);
	    cStmt.setString(iBind++, metricName); 
	    
	    if (m_log.isDebugEnabled())
		m_log.debug("Metric column name: " + metricColSelected);
	    String metricColSelectedDB = null;
	    // "all" and "time" are not real columns: the column is sent as null and the choice is sent
	    // through allAxis.
	    if (metricColSelected.equals("all")) {
		allAxis = "met";
	    } else if (metricColSelected.equals("time")) {
		allAxis = "time";
	    } else {
		metricColSelectedDB = metricColSelected;
	    }
	    cStmt.setString(iBind++, metricColSelectedDB); 

	    if (m_log.isDebugEnabled())
		m_log.debug("All axis: " + allAxis);
	    cStmt.setString(iBind++, allAxis);

	    // Only an untouched allAxis gives a single metric for a single pairing; the average-line
	    // pass depends on this flag.
	    if (allAxis.equals(""))
		hasAvgLine = true;
	    
	    if (m_log.isDebugEnabled())
		m_log.debug("Period: " + periodSelected);
	    cStmt.setString(iBind++, periodSelected);

	    if (m_log.isDebugEnabled())
		m_log.debug("Max Filter: " + maxFilter);
	    // Missing filters and dates are bound as SQL NULL, so the procedure applies no bound.
	    if (maxFilter != null) {
		cStmt.setString(iBind++, maxFilter.toString());
	    } else {
		cStmt.setString(iBind++, null);
	    }

	    if (m_log.isDebugEnabled())
		m_log.debug("Min Filter: " + minFilter);
	    if (minFilter != null) {
		cStmt.setString(iBind++, minFilter.toString());
	    } else {
		cStmt.setString(iBind++, null);
	    }

	    if (m_log.isDebugEnabled())
		m_log.debug("Max Date: " + maxDate);
	    // A Date becomes a Timestamp so the time of day is kept; a plain SQL date binding would
	    // drop it.
	    if (maxDate != null) {
		cStmt.setTimestamp(iBind++, new Timestamp(maxDate.getTime()));
	    } else {
		cStmt.setDate(iBind++, null);
	    }

	    if (m_log.isDebugEnabled())
		m_log.debug("Min Date: " + minDate);
	    if (minDate != null) {
		cStmt.setTimestamp(iBind++, new Timestamp(minDate.getTime()));
	    } else {
		cStmt.setDate(iBind++, null);
	    }

	    int firstOutParam = iBind;

	    // Output order is: 13 transaction name, 14 beacon name, 15 warning threshold, 16 critical
	    // threshold, 17 to 21 chart, current, average, transaction and beacon cursors, 22 error
	    // code, 23 error message. The last registration does not increment, so iBind stays at 23.
	    cStmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
	    cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
	    cStmt.registerOutParameter(iBind++, Types.INTEGER	);
	    cStmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
	    
	    Date dateStart = new Date(System.currentTimeMillis());
	    if (m_log.isInfoEnabled()) {
		m_log.info("==================================");
		m_log.info("PL/SQL stmt GET_TXN_DATA_DISPLAY_PG_DATA:" + 
			   "BEGIN " +
			   "  EMD_BCNTXN.EMD_BCN_GET_TXN_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?, " +
			   "                                 ?,?,?,?,?,?,?,?,?);" + 
			   "END;");
	    }
	    // Elapsed time around the call is measured only when info logging is on.
	    cStmt.execute();
	    if (m_log.isInfoEnabled()) {
		Date dateEnd = new Date(System.currentTimeMillis());
		float iElapsed = 
		    ((float)(dateEnd.getTime()-dateStart.getTime()))/1000F;
		m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
		m_log.info("==================================");
	    }
	    
	    if (m_log.isDebugEnabled())
		m_log.debug("iBind is: " + iBind);

	    // out parameters are read back starting from the last one
	    errMsg = cStmt.getString(iBind--);

	    // Index 22 is the error code; any nonzero value stops processing before a cursor is read.
	    errCode = cStmt.getInt(iBind--);
	    if (errCode != 0) {
		m_log.error("Error while running PL/SQL(GET_TXN_DATA_DISPLAY_PG_DATA).");
		m_log.error("Error code: " + errCode +
			    " Error msg: " + errMsg);
		throw new InternalException();
	    }
	    if (m_log.isDebugEnabled())	
		m_log.debug("No error code from DB API.");	    
	    
	    // Indexes 21 down to 17 hold the five cursors; a null cursor is only warned about here,
	    // and its populate step would then fail with the catch handling it.
	    bcnTableCursor = cStmt.getCursor(iBind--);
	    if (bcnTableCursor == null)
		m_log.warn("WARNING: bcnTableCursor is NULL!");

	    txnTableCursor = cStmt.getCursor(iBind--);
	    if (txnTableCursor == null)
		m_log.warn("WARNING: txnTableCursor is NULL!");

	    avgTableCursor = cStmt.getCursor(iBind--);
	    if (avgTableCursor == null)
		m_log.warn("WARNING: avgTableCursor is NULL!");

	    curTableCursor = cStmt.getCursor(iBind--);
	    if (curTableCursor == null)
		m_log.warn("WARNING: curTableCursor is NULL!");

	    chartCursor = cStmt.getCursor(iBind--);
	    if (chartCursor == null)
		m_log.warn("WARNING: chartCursor is NULL!");

	    critThresh = cStmt.getString(iBind--);
	    if (critThresh == null) {
		if (m_log.isDebugEnabled())
		    m_log.debug("critThresh is NULL!");
	    } else {
		m_log.debug("critThresh: " + critThresh);
	    }
	    warnThresh = cStmt.getString(iBind--);
	    if (m_log.isDebugEnabled()) {
		if (warnThresh == null) {
		    m_log.debug("warnThresh is NULL!");
		} else {
		    m_log.debug("warnThresh: " + warnThresh);
		}
	    }
	    bcnSelectedName = cStmt.getString(iBind--);
	    if (m_log.isDebugEnabled()) {
		if (bcnSelectedName == null) {
		    m_log.debug("bcnSelectedName is NULL!");
		} else {
		    m_log.debug("bcnSelectedName: " + bcnSelectedName);
		}
	    }

	    // The last read uses index 13 without decrementing, which is the first output slot.
	    txnSelectedName = cStmt.getString(iBind);
	    if (m_log.isDebugEnabled()) {
		if (txnSelectedName == null) {
		    m_log.debug("txnSelectedName is NULL!");
		} else {
		    m_log.debug("txnSelectedName: " + txnSelectedName);
		}
	    }

	    // Order matters: the tables need bcnSelectedName from the out parameters, the average pass
	    // must create avgValues before the chart pass, and the lists need the selected names for
	    // the static axis.
	    txnCurDataTbl = populateCurTableData(curTableCursor);
	    txnAvgDataTbl = populateAvgTableData(avgTableCursor);
	    populateChartData(chartCursor);
	    populateBcnTable(bcnTableCursor);
	    populateTxnList(txnTableCursor);

	} catch (SQLException ex) {
	    m_log.error("SQLException" , ex);
	    setInternalError();
	} catch (InternalException ex) {
	    setInternalError();
	} finally {
	    // chartCursor is a field, but it is closed here like the local cursors.
	    JDBCUtil.close(chartCursor);
	    JDBCUtil.close(curTableCursor);
	    JDBCUtil.close(avgTableCursor);
	    JDBCUtil.close(txnTableCursor);
	    JDBCUtil.close(bcnTableCursor);
	    JDBCUtil.close(cStmt);
	}
	
       if (m_log.isDebugEnabled())
	   m_log.debug("Leaving initialize()");

    }
    
    public Vector getChartData() { 
	
	return chartData;

    }

    /**
     * Logs an error when the cursor is null but returns it either way; initialize closes it in its
     * finally block.
     */
    public ResultSet getChartCursor() { 

	if (chartCursor == null) {
	    
	    m_log.error("chartCursor is NULL!"); 

	} else {

	    if (m_log.isDebugEnabled())
		m_log.debug("chartCursor is NOT null!");

	}
	
	return chartCursor;

    }
    
    public TableUIDataSourceImpl getTxnCurDataTbl() { 

	return txnCurDataTbl; 

    }

    public TableUIDataSourceImpl getTxnAvgDataTbl() { 

	return txnAvgDataTbl; 

    }

    public String getHeight() {

	// Gives 35 pixels per bar plus 85 for axes and legend; for example, 4 rows give "225".
	// Requires barChartData, which exists only after an HTTP initialize.
	return String.valueOf(getBarChartData().size() * 35 + 85);

    }

    public Vector getBarChartData() {
	
	return barChartData;

    }

    //////////////////////////////////////////////////////////////////
    // Static methods

    public static Vector getChartData(RenderingContext ctx, EmChartBean chart) 
	throws Throwable {

	if (m_log.isDebugEnabled())
	    m_log.debug("Inside getChartData()");

	try {
	    // Assumes the renderer passes a JSP context proxy; any other context type fails the cast,
	    // which is logged and rethrown.
	    JSPRenderingContextProxy jspCtxP = (JSPRenderingContextProxy)ctx;

	    JSPRenderingContext jspCtx = 
		(JSPRenderingContext)jspCtxP.getRenderingContext();

	    ServletRequest request = jspCtx.getServletRequest();

	    // Chart callbacks have no direct reference to the bean, so they find it in the request
	    // under "defaultBean"; if it is absent they log and return null.
	    TxnDataDisplay txnDataDisplay = 
		(TxnDataDisplay)request.getAttribute("defaultBean");

	    if (txnDataDisplay != null) {

		return txnDataDisplay.getChartData();

	    } else {

		m_log.error("Couldn't find defaultBean");
		System.err.println("Couldn't find defaultBean");	
		
	    }

	    if (m_log.isDebugEnabled())
		m_log.debug("Leaving getChartData()");

	    return null;

	} catch (Throwable ex) {
	    m_log.error("Caught exception!", ex);
	    throw ex;
	}

    }

    public static Vector getChartData2(
	RenderingContext ctx, EmChartBean chart) 
	throws Throwable {

	if (m_log.isDebugEnabled())
	    m_log.debug("Inside getChartData2()");

	try {

	    // Same lookup as getChartData but obtains the request through ServletRenderingContext, so
	    // no proxy cast is needed.
	    ServletRequest request = 
		ServletRenderingContext.getServletRequest(ctx);

	    TxnDataDisplay txnDataDisplay = 
		(TxnDataDisplay)request.getAttribute("defaultBean");

	    if (txnDataDisplay != null) {

		if (m_log.isDebugEnabled())
		    m_log.debug("Leaving getChartData2()");

		return txnDataDisplay.getChartData();

	    } else {

		m_log.error("Couldn't find defaultBean");
		System.err.println("Couldn't find defaultBean");	
		
		return null;

	    }
	    
	} catch (Throwable ex) {

	        m_log.error("Caught exception!", ex);
		throw ex;

	    }
    }


    public static Vector getBarChartData(
	RenderingContext ctx, EmChartBean chart) 
	throws Throwable {

	if (m_log.isDebugEnabled())
	    m_log.debug("Inside getBarChartData()");

	try {

	    // Returns the HTTP bar-chart rows of the request's bean, or null when the bean is absent.
	    ServletRequest request = 
		ServletRenderingContext.getServletRequest(ctx);

	    TxnDataDisplay txnDataDisplay = 
		(TxnDataDisplay)request.getAttribute("defaultBean");

	    if (txnDataDisplay != null) {

		if (m_log.isDebugEnabled())
		    m_log.debug("Leaving getBarChartData().");

		return txnDataDisplay.getBarChartData();

	    } else {

		m_log.error("Couldn't find defaultBean");
		System.err.println("Couldn't find defaultBean");	
		
		return null;

	    }
	    
	} catch (Throwable ex) {

	        m_log.error("Caught exception!", ex);
		throw ex;

	    }
    }

    //////////////////////////////////////////////////////////////////

    public String getWarningThresh() {
	// Null when the stored procedure returns no threshold.
	return warnThresh;
    }

    public String getCriticalThresh() {
	return critThresh;
    }

    

    /**
     * Thrown only by initialize on a nonzero error code and caught there, so it never leaves the
     * class.
     */
    private class InternalException extends Throwable {	
    }

}
