/*
 * Builds the two table data sources shown on a beacon home page, one for HTTP response
 * transactions and one for ping transactions, from a single stored procedure call that returns six
 * cursors. CreateTables must run first: it sets column names and comparators, then
 * createTxnMetricTables runs the procedure and passes each trio of cursors (data, transaction
 * list, severity list) to its table builder before sorting both tables by transaction name. The
 * builders share instance state: mcParams is refilled for every data row and read by the link
 * getters, and bcnSyncStatus is cleared when any listed transaction reports status "0". The
 * remaining getters supply button labels, the sync status text, form and add-button destinations,
 * and alert links built from the target name and type.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.style.CSSStyle;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.Cell;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.beacon.util.BeaconDBErrorHandler;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Supports tables that display beacon metric data
 * (http-response and ping data) on the 
 * beacon homepage.
 */
public class BeaconMetricTables extends MetricBaseObject
{
    
    /**
     * Logger shared by every instance; each debug and info call is guarded by its level check
     * before the message string is built.
     */
    private static final Category     m_log                               = Category
                                                                                  .getInstance("console.csm.beacon");

    /**
     * Lazily created by getWarningStyle and shared by all instances; applied to item 0 (yellow
     * count) of each alert cell.
     */
    static private CSSStyle           s_warningStyle                      = null;

    /**
     * Lazily created by getCriticalStyle and shared by all instances; applied to item 1 (red
     * count) of each alert cell.
     */
    static private CSSStyle           s_criticalStyle                     = null;
 
    /**
     * One type code per ping table column, indexed by the ping *INDEX constants below; the length
     * (10) fixes the column count passed to TableUIDataSourceImpl.
     */
    private static final int[] pingTableColumnTypes = 
    { 
        105,
        0,
        0,
        100,
        100,
        100,
        103,
        102,
        0,
        0
        
    };

    /**
     * One type code per HTTP response table column, indexed by the URL *INDEX constants; the
     * length (11) is one more than the ping table because of the extra connect, first byte and
     * rate columns.
     */
    private static final int[] httpRspTableColumnTypes = 
    {
        105,
        0,
        0,
        100,
        100,
        100,
        100,
        103,
        102,
        0,
        0        
    };

    /**
     * Column indexes for the HTTP response table; 0 and 1 are shared with the ping table, and 0
     * holds the transaction guid.
     */
    private static final int TRANSGUIDCOLINDEX = 0;
    private static final int TRANSCOLINDEX = 1;
    private static final int URLINDEX = 2;
    private static final int HTTPRSPINDEX = 3;
    private static final int CONNTIMEINDEX = 4;
    private static final int FIRSTBYTETIMEINDEX = 5;
    private static final int TRANSFERRATEINDEX = 6;
    private static final int URLALERTINDEX = 7;
    private static final int URLHOSTSTATUSINDEX = 8;
    private static final int URLERRORDESCINDEX = 9;
    private static final int URLCOLLTIMESTAMPINDEX = 10;

    /**
     * Column indexes for the ping table; they reuse 0 and 1 from above, so index 2 means the IP
     * column here but the URL column in the HTTP table.
     */
    private static final int IPADDRINDEX = 2;
    private static final int AVGRSPTIMEINDEX = 3;
    private static final int NUMHOPSINDEX = 4;
    private static final int DROPRATEINDEX = 5;
    private static final int IPALERTINDEX = 6;
    private static final int IPHOSTSTATUSINDEX = 7;
    private static final int IPERRORDESCINDEX = 8;
    private static final int IPCOLLTIMESTAMPINDEX = 9;

    /**
     * The two tables are created in the constructor and filled in place by the create* methods,
     * which return these same instances.
     */
    private TableUIDataSourceImpl tgtBcnPingTbl;
    private TableUIDataSourceImpl tgtBcnHTTPRspTbl;
    
    private String                bcnTxnHttpRspStmt                   = null;
    private String mngBcnLnkStr = null;
    private String mngBcnLnkTgt = null;
    private String syncBtnStr = null;
    private String hitNowBtnStr = null;
    private String                bcnTxnPingStmt                      = null;    
    private String                tblType                             = null;
    private String                txnType                             = null;
    private String addIPButtonDestination = null;
    private String addURLButtonDestination = null;
    private String IPTableFormDestination = null;
    private String URLTableFormDestination = null;
    
    private String                pingDataTableStr                    = null;
    private String                httpRspDataTableStr                 = null;

    /**
     * Per-row scratch values overwritten on each data cursor row by the builders, so after a build
     * they hold whatever the last row set.
     */
    private String          metricName           = null;
    private String          metricColumn         = null;
    private Double          metricValue          ;
    /**
     * Reset to -1 whenever a ping row starts and set from the host_status metric; the last_host
     * branch reads it to decide whether to show the last hop.
     */
    private Double          statusValue          ;
    private Double          ping          ;
    private Double          traceroute          ;
    private Double          httpResponse          ;    
    private int             newTxn               ;
    private String          pageType             = "byDay";
    private String          keyValue             = "";
    private String    nmCol                = "";
    private String    txnTable                = "";
    /**
     * Starts true and is only ever set to false, so once any transaction list row reports status
     * "0" the object reports out of sync for the rest of its life.
     */
    private boolean    bcnSyncStatus             = true;
    
    private static final String NAString = "";

    /**
     * Used as the last column index filled by initializetgtBcnPingTblRow, so columns 1 to 9 of a
     * new ping row are initialized; column 0 (guid) is left alone.
     */
    private static final int numPingTblRows = 9;
    /**
     * Last column index filled by initializetgtBcnHttpRspTblRow, covering columns 1 to 10 of an
     * HTTP row.
     */
    private static final int numHttpRspTblRows = 10;
    /**
     * Query parameters shared between the builders and getBcnPingTblLink/getBcnHttpRspTblLink;
     * each data row puts the target, period and current metric/transaction here before a link is
     * built, so a link reflects only the row being processed.
     */
    private HashMap mcParams           = new HashMap();
    
    private TransactionData bcnTxnData;
    private HashMap beaconDataList = null;
    private String nextPage = null;
    /**
     * Resource bundle class name that getString passes to the superclass lookup.
     */
    private String                className = BeaconResourceBundle.class.getName();  
    private String  metricDetailPageName = "monitoring/metricDetail";
    public static final int BEACON_TXN_METRIC_TABLES = 1;
    public static final int BEACON_TXN_ADMIN_TABLES = 2;
    private int txnTablesType = BEACON_TXN_METRIC_TABLES;
    private static final String HTTP_TXN_TYPE = "HTTP";
    private static final String PING_TXN_TYPE = "PING";
    /**
     * BeaconMetricTables Constructor
     */
    public BeaconMetricTables( int type )
    {
        // The type argument is not read; txnTablesType is always set to BEACON_TXN_METRIC_TABLES.
        txnTablesType = BEACON_TXN_METRIC_TABLES;
        tgtBcnPingTbl = 
            new TableUIDataSourceImpl(pingTableColumnTypes);
        tgtBcnHTTPRspTbl = 
            new TableUIDataSourceImpl(httpRspTableColumnTypes);
        // The alert column of each table holds two items per cell: item 0 carries the yellow
        // severity count and item 1 the red count, set later by the builders.
        tgtBcnPingTbl.setItemCount(6, 2);
        tgtBcnPingTbl.setItemType(6,0,107);
        tgtBcnPingTbl.setItemType(6,1,107);
        
        tgtBcnHTTPRspTbl.setItemCount(7, 2);
        tgtBcnHTTPRspTbl.setItemType(7,0,107);
        tgtBcnHTTPRspTbl.setItemType(7,1,107);

        // Ping columns 3 to 5 (response time, hops, drop rate) share one alignment and the alert
        // column 7 another; the HTTP table below does the same for its numeric columns 3 to 6 and
        // status column 8.
        tgtBcnPingTbl.setColumnAlignment(7, 203);
        tgtBcnPingTbl.setColumnAlignment(3, 202);
        tgtBcnPingTbl.setColumnAlignment(4, 202);
        tgtBcnPingTbl.setColumnAlignment(5, 202);
        
        tgtBcnHTTPRspTbl.setColumnAlignment(8, 203 );
        tgtBcnHTTPRspTbl.setColumnAlignment(3, 202 );
        tgtBcnHTTPRspTbl.setColumnAlignment(4, 202 );
        tgtBcnHTTPRspTbl.setColumnAlignment(5, 202 );
        tgtBcnHTTPRspTbl.setColumnAlignment(6, 202 );
    }

	/**
	 * BeaconMetricTables Constructor
	 */
	public BeaconMetricTables()
	{
	  // Delegates with BEACON_TXN_METRIC_TABLES, giving the same tables as the one-argument
	  // constructor.
	  this( BEACON_TXN_METRIC_TABLES );
	}
	
    /**
     * Orders two table rows (Cell arrays) by the String in column _idx, ignoring case; cells in
     * that column must hold Strings, which holds for rows initialized by initialize*Row since they
     * fill every column from 1 with a resource string.
     */
    private class RowComparator implements Comparator
    {
        private int _idx;
    
        public RowComparator(int idx)
        {
            _idx = idx;
        }
    
        public int compare(Object o1, Object o2)
        {
            Cell[] obj1 = (Cell[]) ((Cell[]) o1);
            Cell[] obj2 = (Cell[]) ((Cell[]) o2);
            // For example "alpha" sorts before "Beta" because case is ignored; a non-String cell
            // value would fail the cast with ClassCastException.
            return (String.CASE_INSENSITIVE_ORDER
                .compare((String) obj1[_idx].data,
                         (String) obj2[_idx].data));
        }
    }

    /**
     * Initializes the column names for each metric table
     * The column names are pulled from 
     * "oracle.sysman.resources.beacon.BeaconResourceBundle" 
     */
    private void setupPerfTableColumns(){
        
        // Column names come from the beacon resource bundle in the order of the HTTP *INDEX
        // constants; column 0 has an empty header because it holds the guid.
        String[] httpRspTblColNames={ "",
                                        getString("TXNNAME"),
                                        getString("URL") , 
                                        getString("RESPONSETIME") , 
                                        getString("CONNECTTIME") , 
                                        getString("FIRSTBYTETIME"), 
                                        getString("TRANSFERRATE"), 
                                        getString("SEVERITY"),
                                        getString("STATUS"),
                                        getString("ERRORDESC"),    
                                        getString("COLLTIMESTAMP") };
        tgtBcnHTTPRspTbl.setColumnNames(httpRspTblColNames);
        
        // Names column 0 as the form value "TblForm" so a row selection submits the guid stored
        // there.
        tgtBcnHTTPRspTbl.setFormValueName(0,
                                        "TblForm");

        // Registers the case-insensitive name comparator for column 1, which createTxnMetricTables
        // sorts on after filling the table.
        tgtBcnHTTPRspTbl
            .setComparator(1,
                           new RowComparator(
                                             1));        

        // Ping headers follow the ping *INDEX constants; the LASTHOP header sits over
        // IPERRORDESCINDEX, which the ping builder fills from the last_host metric.
        String[] pingTblColNames={ "",
                                        getString("TXNNAME"),  
                                        getString("IPADDR"),
                                        getString("RESPONSETIME") , 
                                        getString("NUMHOPS") , 
                                        getString("DROPRATE") , 
                                        getString("SEVERITY"),
                                        getString("STATUS"),
                                        getString("LASTHOP"),
                                        getString("COLLTIMESTAMP") };


        tgtBcnPingTbl.setColumnNames(pingTblColNames);
        tgtBcnPingTbl.setFormValueName(0,
                                        "TblForm");
        tgtBcnPingTbl
        .setComparator(1,
                       new RowComparator(
                                         1));
    }
    
    /**
     * Initializes the column names and fills the metric tables
     * @param contextPath  Path for images
     * @param connection  Database connection
     */
    public void CreateTables(String contextPath, OracleConnection connection) {
        // Column setup must come first because it registers the column 1 comparators that the sort
        // at the end of createTxnMetricTables relies on.
        setupPerfTableColumns();
        createTxnMetricTables(contextPath, connection);
    }
    
    /**
     * Support Function to Call the DB Package to Retrieve the data
     * for the HTTP response and ping tables
     * @param contextPath  Path for images
     * @param connection  Database connection
     */
    private void createTxnMetricTables(String contextPath, OracleConnection connection) {
        // Each cursor is declared outside the try so the finally block can close whichever were
        // obtained, even when the call fails partway.
        OracleCallableStatement cStmt = null;
        ResultSet urlTxnDataListCursor = null;
        ResultSet urlTxnListCursor = null;
        ResultSet urlTxnSevListCursor = null;
        ResultSet pingTxnDataListCursor = null;
        ResultSet pingTxnListCursor = null;
        ResultSet pingTxnSevListCursor = null;
        int iErr;        
        
        try {
            // Create a call to the procedure
            int iBind = 1;
            // Ten placeholders: 1 and 2 are the target name and type, 3 to 8 are cursors, 9 an
            // integer error code and 10 a string.
            String procString =
                "BEGIN EMD_BCNTXN.EMD_BCN_GET_BCN_HOME_PG_DATA(?,?,?,?,?,?,?,?,?,?); END;";
            if (m_log.isDebugEnabled()) m_log.debug(procString);
            cStmt = (OracleCallableStatement)connection.prepareCall(procString);
            cStmt.clearParameters();           
            // Bind the IN parameters
            if (m_log.isDebugEnabled()) m_log.debug("Target Name: "+ getTargetName());
            cStmt.setString(iBind++, getTargetName());  // Bind the target name
            if (m_log.isDebugEnabled()) m_log.debug("Target Type: "+ getTargetType());            
            cStmt.setString(iBind++, getTargetType());  // Bind the target type
            int firstOutParam = iBind;
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, Types.INTEGER);
            cStmt.registerOutParameter(iBind, Types.VARCHAR);
            Date dateStart, dateEnd;
            float iElapsed;
            // Timing is only reported at info level; for example a call taking 1500 ms logs "1.5
            // seconds" since the difference is divided by 1000.0F.
            dateStart =  new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled()) {
                m_log.info("==================================");
                m_log.info("PL/SQL stmt GET_BEACON_HOME_PG__DATA:");
            }
            cStmt.execute();
            if (m_log.isInfoEnabled()) {
                dateEnd =  new Date(System.currentTimeMillis());
                iElapsed = 
                    ((dateEnd.getTime() - dateStart.getTime()) / 1000.0F);    
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.info("==================================");
            }
            
            if (m_log.isDebugEnabled()) m_log.debug("iBind is: " + iBind);
            // Out parameters are read from the highest position down: the string at 10 is read and
            // discarded, leaving iBind at 9 for the error code.
            cStmt.getString(iBind--);
            iErr = cStmt.getInt(iBind--);            
            // A non-zero code is turned into a localized message, but processing continues, so the
            // tables are still built from whatever cursors were returned.
            if (iErr != 0) {
                setErrorMsg
                    (BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(), iErr));
            } else {
                if (m_log.isDebugEnabled()) m_log.debug("No error code from DB API.");
            }
            // Put the values into each table
            if (m_log.isDebugEnabled()) m_log.debug("Final Bind: " + iBind);

            // Walking iBind down from 8 maps positions to cursors: 8 URL severities, 7 ping
            // severities, 6 URL transaction list, 5 ping transaction list, 4 URL data, 3 ping
            // data.
            urlTxnSevListCursor = cStmt.getCursor(iBind--);
            if (pingTxnDataListCursor == null) m_log.warn("WARNING: bcnListCursor is NULL!");            
            
            pingTxnSevListCursor = cStmt.getCursor(iBind--);
            if (urlTxnDataListCursor == null) m_log.warn("WARNING: bcnListCursor is NULL!");            
            
            urlTxnListCursor = cStmt.getCursor(iBind--);
            if (pingTxnListCursor == null) m_log.warn("WARNING: txnListCursor is NULL!");
            
            pingTxnListCursor = cStmt.getCursor(iBind--);
            if (urlTxnListCursor == null) m_log.warn("WARNING: txnListCursor is NULL!");

            urlTxnDataListCursor = cStmt.getCursor(iBind--);
            if (pingTxnSevListCursor == null) m_log.warn("WARNING: txnListCursor is NULL!");            
            
            pingTxnDataListCursor = cStmt.getCursor(iBind--);
            if (urlTxnSevListCursor == null) m_log.warn("WARNING: txnListCursor is NULL!");            

            // Both builders add rows to the existing tables, so calling CreateTables twice on one
            // object would append a second set of rows.
            createTgtBcnHTTPRspTbl(urlTxnDataListCursor, urlTxnListCursor, 
                                    urlTxnSevListCursor, contextPath);
            createTgtBcnPingTbl(pingTxnDataListCursor, pingTxnListCursor, 
                                pingTxnSevListCursor, contextPath);
            // Sorts each table ascending on column 1 (transaction name), which also puts the
            // placeholder rows added from the hash maps into name order.
            tgtBcnPingTbl.setColumnSortingStatus(1,1);
            tgtBcnPingTbl.sort(1,true);                
            tgtBcnPingTbl.setColumnSortingStatus(1,0);
            tgtBcnHTTPRspTbl.setColumnSortingStatus(1,1);
            tgtBcnHTTPRspTbl.sort(1,true);                
            tgtBcnHTTPRspTbl.setColumnSortingStatus(1,0);
            } catch(SQLException ex) {
                m_log.error("SQLException", ex);
                setErrorMsg(ex.getLocalizedMessage());
            } finally {
                // Cursors are closed before the statement and connection are handed to
                // JDBCUtil.close, so the caller's connection is passed to that close call on every
                // path.
                JDBCUtil.close(urlTxnDataListCursor);
                JDBCUtil.close(urlTxnListCursor);
                JDBCUtil.close(urlTxnSevListCursor);
                JDBCUtil.close(pingTxnDataListCursor);
                JDBCUtil.close(pingTxnListCursor);
                JDBCUtil.close(pingTxnSevListCursor);
                JDBCUtil.close(connection, cStmt);
            }
            if (m_log.isDebugEnabled()) m_log.debug("Leaving getData()");
    }

    /**
     * Retrieves a locale-specific string with the given key from properties file
     * @param  key
     * @return String 
     */
    public String getString(String key)
    {
        // Looks up keys in the beacon resource bundle named by className; getNoTransactionsText
        // uses the website bundle instead.
        return super.getString(className, key);
    }
    
    public TableUIDataSourceImpl getTgtBcnHTTPRspTbl(){
    	return tgtBcnHTTPRspTbl;
    }
    
    public TableUIDataSourceImpl getTgtBcnPingTbl(){
    	return tgtBcnPingTbl;
    }
    
    /**
     * Supports the Table Summarizing the Status of the HTTP-Response Txns
     * @param ResultSet urlTxnDataListCursor, ResultSet urlTxnListCursor,
     *                  ResultSet urlTxnSevListCursor, String contextPath
     * @return TableUIDataSourceImpl   tgtBcnHTTPRspTbl;
     */
    public TableUIDataSourceImpl createTgtBcnHTTPRspTbl(ResultSet urlTxnDataListCursor, ResultSet urlTxnListCursor,
                                                        ResultSet urlTxnSevListCursor, String contextPath) throws SQLException {
    	// Three per-transaction maps keyed by guid hold the name, URL and status from the list
    	// cursor; entries left after the data loop become placeholder rows for transactions
    	// without metric data.
    	HashMap txnNameHash = new HashMap();
        HashMap txnValueHash = new HashMap();
        HashMap txnStatusHash = new HashMap();
        // Severity counts per guid are stored as decimal strings and re-parsed on each increment.
        HashMap txnYellowSevHash = new HashMap();
        HashMap txnRedSevHash = new HashMap();
        String txnName =  "";
        String URLName = "";
        String txnStatus = "";
        String txnAlert = "";
        String hashKey = "";
        String valString = "";
        String keyVal = "";
        String path = "";
        String collectionTimeStamp = "";        
        String prevCollTimeStamp = "";
        String txnGuid  = ""; 
        String prevTxnGuid = "";
        String metricValName = "http_response";
        
        if( m_log.isDebugEnabled() )  m_log.debug("Entering getTgtBcnHTTPRspTbl()");
        txnType = HTTP_TXN_TYPE;
        tblType = "http_response";
        // List cursor layout: 1 guid, 2 transaction name, 3 URL, 4 status; a status of "0" marks
        // the beacon as out of sync.
        while (urlTxnListCursor.next()) {
        	keyVal = urlTxnListCursor.getString(2);
            if( m_log.isDebugEnabled() ) m_log.debug("Key Value " + keyVal);
            txnNameHash.put(urlTxnListCursor.getString(1), keyVal);
            keyVal = urlTxnListCursor.getString(3); 
            txnValueHash.put(urlTxnListCursor.getString(1), keyVal);
            keyVal = urlTxnListCursor.getString(4); 
            txnStatusHash.put(urlTxnListCursor.getString(1), keyVal);
            if (keyVal.equals("0") && bcnSyncStatus) {
                if( m_log.isDebugEnabled() ) m_log.debug("Setting bcn out of sync (due to URL txn).");
                bcnSyncStatus = false;
            }
        }
        
        // Severity cursor column 1 is the guid and column 5 the severity code; only codes 20 and
        // 25 are counted, every other code is ignored.
        while (urlTxnSevListCursor.next()) {
            String key = urlTxnSevListCursor.getString(1);
            int numYellowSevs = 0;            
            int numRedSevs = 0;            
            // The code is parsed with Integer.parseInt, so a null or non-numeric column 5 throws
            // NumberFormatException out of the builder.
            int intKeyVal = Integer.parseInt(urlTxnSevListCursor.getString(5));
            if (intKeyVal == 20) {
                if (txnYellowSevHash.containsKey(key)) {
                    numYellowSevs = 
                        Integer.parseInt((String)txnYellowSevHash.get(key));
                    if (m_log.isDebugEnabled()) m_log.debug("YELLOW:" + numYellowSevs);
                } else {
                    numYellowSevs = 0;
                }
                if (m_log.isDebugEnabled()) m_log.debug("Adding URL Yellow Sev");
                // For example three rows with code 20 for guid G leave txnYellowSevHash mapping G
                // to "3".
                numYellowSevs += 1;
                txnYellowSevHash.put(key, String.valueOf(numYellowSevs));
            } else if (intKeyVal == 25) {
                if (txnRedSevHash.containsKey(key)) {
                    numRedSevs = 
                        Integer.parseInt((String)txnRedSevHash.get(key));
                    if (m_log.isDebugEnabled()) m_log.debug("RED:" + numRedSevs);
                } else {
                    numRedSevs = 0;
                }
                if (m_log.isDebugEnabled()) m_log.debug("Adding URL Red Sev");
                numRedSevs += 1;                
                txnRedSevHash.put(key, String.valueOf(numRedSevs));
            }
        }
        // row starts at -1 so the first data row always opens table row 0.
        int row = -1;
        prevCollTimeStamp = "";
        prevTxnGuid = "";        
        // Data cursor layout: 1 numeric value, 2 collection timestamp, 3 guid, 4 transaction name,
        // 5 metric column, 6 metric name, 7 key value, 8 URL, 9 string value; each cursor row
        // carries one metric of one transaction.
        while (urlTxnDataListCursor.next()) {          
			txnGuid = urlTxnDataListCursor.getString(3);
			collectionTimeStamp = NLSUtil.
                getFormattedDate(getLocale(),urlTxnDataListCursor.getTimestamp(2));

	        // These parameters are rewritten on every row so the links built below carry the
	        // current target and the 24-hour period.
	        mcParams.put("target", getTargetName());
	        mcParams.put("type", getTargetType());
	        mcParams.put("bcnId", getTargetId());            
	        mcParams.put("period", "p24h");
	        mcParams.put("staticAxis", "bcn");
	        
	        if (m_log.isDebugEnabled()) m_log.debug("TMSTMP:  " + collectionTimeStamp);
			// A table row is opened only when the guid changes, so all metrics for a transaction
			// must arrive consecutively; a guid that reappears after another gets a second table
			// row.
			if (!txnGuid.equals(prevTxnGuid) || row == -1) {
		        tgtBcnHTTPRspTbl.addRows(1);
		        row++;
		        // Removing the previous guid marks it as having data so it gets no placeholder
		        // row; the last guid of the loop is removed after the loop ends.
		        txnNameHash.remove(prevTxnGuid);
		        txnValueHash.remove(prevTxnGuid);
		        txnStatusHash.remove(prevTxnGuid);
		        // The row is filled with the NA label first so columns with no matching metric
		        // still display a value.
		        initializetgtBcnHttpRspTblRow(row);
		        if (m_log.isDebugEnabled()) m_log.debug("inside add row");
		        prevTxnGuid = txnGuid;
		        prevCollTimeStamp = collectionTimeStamp;
		        URLName = urlTxnDataListCursor.getString(8);
		        if (m_log.isDebugEnabled()) m_log.debug("Name:" + URLName);
		        
		        tgtBcnHTTPRspTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);
		        tgtBcnHTTPRspTbl.setDataAt(row, TRANSCOLINDEX, urlTxnDataListCursor.getString(4));
		        tgtBcnHTTPRspTbl.setDataAt(row, URLINDEX, URLName);
			}
			metricName = urlTxnDataListCursor.getString(6);
			metricColumn = urlTxnDataListCursor.getString(5); 
            keyValue = urlTxnDataListCursor.getString(7);
            String metricStrValue = null;
            if (keyValue == null) {
                keyValue = "";
            }
            // A null numeric column means the metric is textual; metricValue is then null and the
            // text from column 9 is used instead, which only the status_description branch reads.
            if (urlTxnDataListCursor.getString(1) != null) {
                metricValue = new Double(urlTxnDataListCursor.getDouble(1));
            } else {
                metricStrValue = urlTxnDataListCursor.getString(9);
                metricValue = null;
            }


            
            if (m_log.isDebugEnabled()) m_log.debug(urlTxnDataListCursor.getString(8)+ ":" + urlTxnDataListCursor.getString(4) + ":" + metricColumn + ":" + metricValue);
            txnAlert = "0";
            // The same yellow and red counts and alert links are written on every data row of a
            // transaction; repeated writes give the same values for that row.
            if (txnYellowSevHash.containsKey(txnGuid)) {
                txnAlert = (String)txnYellowSevHash.get(txnGuid);
            }
            tgtBcnHTTPRspTbl.setDataAt(txnAlert, row, URLALERTINDEX, 0);
            tgtBcnHTTPRspTbl.setInlineStyleAt(getWarningStyle(), row, URLALERTINDEX, 0);
            // The alert link depends on keyValue, which is set to "" above when the cursor gives
            // null.
            tgtBcnHTTPRspTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, URLALERTINDEX, 0);            
            txnAlert = "0";
            if (txnRedSevHash.containsKey(txnGuid)) {
                txnAlert = (String)txnRedSevHash.get(txnGuid);
            }
            tgtBcnHTTPRspTbl.setDataAt(txnAlert, row, URLALERTINDEX, 1);
            tgtBcnHTTPRspTbl.setInlineStyleAt(getCriticalStyle(), row, URLALERTINDEX, 1);
            tgtBcnHTTPRspTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, URLALERTINDEX, 1);            
            
            txnStatus = (String)txnStatusHash.get(txnGuid);    
            
            // Metric name, column and guid are placed in mcParams right before the branches below,
            // so getBcnHttpRspTblLink builds a link for exactly this metric of this transaction.
            mcParams.put("metNm", metricName);
            mcParams.put("metCol", metricColumn);
            mcParams.put("txnId", txnGuid);
            // Only the status metric sets the collection timestamp column, so a transaction
            // without a status row keeps NA there.
            if (metricColumn.equals("status")) {
            	if (metricValue != null) {
	            	int status = metricValue.intValue();
	            	       	
	                // Builds the icon path from contextPath plus the icon source for the integer
	                // status, e.g. contextPath "/em" gives "/em/" followed by that source.
	                path = contextPath + "/" + MetricUtil.getAvailClickableShortIconSource(status);
	                tgtBcnHTTPRspTbl.setImageAt(path, row, URLHOSTSTATUSINDEX);                                
	                String statusDesc = 
	                    MetricUtil.getAvailabilityLabel(mLocale, status);
	
	                tgtBcnHTTPRspTbl.setShortDescAt(statusDesc, row, URLHOSTSTATUSINDEX);                    
	                tgtBcnHTTPRspTbl.setUrlAt(this.getBcnHttpRspTblLink(), row, URLHOSTSTATUSINDEX);                                    
	                tgtBcnHTTPRspTbl.setDataAt(row, URLCOLLTIMESTAMPINDEX, collectionTimeStamp);
            	}	
            }
            else if (metricColumn.equals("avg_response_time")) {
                if (metricValue != null) {
                    tgtBcnHTTPRspTbl.setDataAt(row, HTTPRSPINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue()));
                    tgtBcnHTTPRspTbl.setUrlAt(this.getBcnHttpRspTblLink(), row, HTTPRSPINDEX);
                }
            }
            else if (metricColumn.equals("connect_time")) {
                if (metricValue != null) {                    
                    tgtBcnHTTPRspTbl.setDataAt(row, CONNTIMEINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue()));
                    tgtBcnHTTPRspTbl.setUrlAt(this.getBcnHttpRspTblLink(), row, CONNTIMEINDEX);
                }
            }
            else if (metricColumn.equals("first_byte_time")) {
                if (metricValue != null) {                   
                    tgtBcnHTTPRspTbl.setDataAt(row, FIRSTBYTETIMEINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue()));
                    tgtBcnHTTPRspTbl.setUrlAt(this.getBcnHttpRspTblLink(), row, FIRSTBYTETIMEINDEX);
                }
            }
            else if (metricColumn.equals("rate")) {
                if (metricValue != null) {                   
                    tgtBcnHTTPRspTbl.setDataAt(row, TRANSFERRATEINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue()));
                    tgtBcnHTTPRspTbl.setUrlAt(this.getBcnHttpRspTblLink(), row, TRANSFERRATEINDEX);
                }
            }
            else if (metricColumn.equals("status_description")) {
                // Uses the text value from column 9, which is set only when the numeric column was
                // null.
                if (metricStrValue != null) {                   
                    tgtBcnHTTPRspTbl.setDataAt(row, URLERRORDESCINDEX, metricStrValue);
                    tgtBcnHTTPRspTbl.setUrlAt(this.getBcnHttpRspTblLink(), row, URLERRORDESCINDEX);
                }
            }            
        }
        // This check runs before placeholder rows are added, so it logs whenever the data cursor
        // was empty even if placeholder rows follow.
        if (row == -1) {
            m_log.error("No data retrieved!");
        }     

        // Add rows for the transactions that returned no metric data
        if (!prevTxnGuid.equals("")) {
            if (m_log.isDebugEnabled()) m_log.debug("TXN:" + (String)txnNameHash.get(prevTxnGuid));
            txnNameHash.remove(prevTxnGuid);
        }
        
        // Each pass removes the key it takes, so the loop ends once every transaction without data
        // has one placeholder row; rows are added in HashMap order and reordered by the later
        // sort.
        while( txnNameHash.keySet().iterator().hasNext() ){                
            tgtBcnHTTPRspTbl.addRows(1);
            row++;                    
            initializetgtBcnHttpRspTblRow(row);                
            hashKey = (String)txnNameHash.keySet().iterator().next();
            txnGuid = hashKey;
            prevTxnGuid = txnGuid;
            txnName = (String)txnNameHash.get(hashKey);
            if (m_log.isDebugEnabled()) m_log.debug("Adding Name: " + txnName);
            tgtBcnHTTPRspTbl.setDataAt(row, TRANSCOLINDEX, txnName);
            URLName = (String)txnValueHash.get(hashKey);
            txnStatus = (String)txnStatusHash.get(hashKey);
            txnNameHash.remove(hashKey);
            txnValueHash.remove(hashKey);
            txnStatusHash.remove(hashKey);
            // Placeholder rows get only guid, name and URL; every other column keeps the NA value
            // from initialization.
            tgtBcnHTTPRspTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);
            tgtBcnHTTPRspTbl.setDataAt(row, URLINDEX, URLName);
            statusValue = new Double(-1);                        
        }

        if (m_log.isDebugEnabled()) m_log.debug("Leaving getTgtBcnTbl()");        
        return tgtBcnHTTPRspTbl;
    }

    /**
     * Supports the Table Summarizing the Status of the Ping Txns
     * @param ResultSet pingTxnDataListCursor, ResultSet pingTxnListCursor,
     *                  ResultSet pingTxnSevListCursor, String contextPath
     * @return TableUIDataSourceImpl   tgtBcnPingTbl;
     */
    public TableUIDataSourceImpl createTgtBcnPingTbl(ResultSet pingTxnDataListCursor, ResultSet pingTxnListCursor,
                                                        ResultSet pingTxnSevListCursor, String contextPath) throws SQLException {
        // Mirrors the HTTP builder with the same cursor layouts, but the value column of the list
        // cursor holds the IP address and the metrics are ping ones.
        HashMap txnNameHash = new HashMap();
        HashMap txnValueHash = new HashMap();
        HashMap txnStatusHash = new HashMap();
        HashMap txnYellowSevHash = new HashMap();
        HashMap txnRedSevHash = new HashMap();
        String txnName =  "";
        String txnStatus = "";
        String txnAlert = "";
        String hashKey = "";
        String valString = "";
        String IPName = "";
        String keyVal = "";
        String collectionTimeStamp = "";        
        String prevCollTimeStamp = "";
        String txnGuid  = ""; 
        String prevTxnGuid = "";
        String metricValName = "ping";
        
        if( m_log.isDebugEnabled() )  m_log.debug("Entering getTgtBcnPingTbl()");
        txnType = PING_TXN_TYPE;
        tblType = "ping";
        // A list status of "0" here also clears bcnSyncStatus, so either table can mark the beacon
        // out of sync.
        while (pingTxnListCursor.next()) {
        	keyVal = pingTxnListCursor.getString(2);
            if( m_log.isDebugEnabled() ) m_log.debug("Key Value " + keyVal);
            txnNameHash.put(pingTxnListCursor.getString(1), keyVal);
            keyVal = pingTxnListCursor.getString(3);
            txnValueHash.put(pingTxnListCursor.getString(1), keyVal);
            keyVal = pingTxnListCursor.getString(4);
            txnStatusHash.put(pingTxnListCursor.getString(1), keyVal);
            if (keyVal.equals("0") && bcnSyncStatus) {
                if( m_log.isDebugEnabled() ) m_log.debug("Setting bcn out of sync (due to BCN txn).");
                bcnSyncStatus = false;
            }
        }

        // Counts code 20 into the yellow map and code 25 into the red map per guid, as decimal
        // strings; other codes are ignored.
        while (pingTxnSevListCursor.next()) {
            String key = pingTxnSevListCursor.getString(1);
            int intKeyVal = Integer.parseInt(pingTxnSevListCursor.getString(5));            
            if(m_log.isDebugEnabled()) m_log.debug("Key Value " + keyVal);
            if (intKeyVal == 20) {
                int numYellowSevs;
                if (txnYellowSevHash.containsKey(key)) {
                    numYellowSevs =
                        Integer.parseInt((String)txnYellowSevHash.get(key));
                    if (m_log.isDebugEnabled()) m_log.debug("YELLOW:" + numYellowSevs);
                } else {                  
                    numYellowSevs = 0;
                } 
                numYellowSevs += 1;
                txnYellowSevHash.put(key, String.valueOf(numYellowSevs));
            } else if (intKeyVal == 25) {
                int numRedSevs;
                if (txnRedSevHash.containsKey(key)) {
                    numRedSevs =
                        Integer.parseInt((String)txnRedSevHash.get(key));
                    if (m_log.isDebugEnabled()) m_log.debug("Red:" + numRedSevs);
                } else {
                    numRedSevs = 0;
                } 
                numRedSevs += 1;                
                txnRedSevHash.put(key, String.valueOf(numRedSevs));
            }
        }


        // row begins at -1 so the first data row always opens table row 0; prevTxnGuid starts as
        // "" from its declaration.
        int row  = -1;
        while (pingTxnDataListCursor.next()) {
			txnGuid = pingTxnDataListCursor.getString(3);
			collectionTimeStamp = NLSUtil.
                getFormattedDate(getLocale(),pingTxnDataListCursor.getTimestamp(2));   
	        mcParams.put("target", getTargetName());
	        mcParams.put("type", getTargetType());
	        mcParams.put("bcnId", getTargetId());
	        mcParams.put("period", "p24h");
	        mcParams.put("staticAxis", "bcn");            

			if (m_log.isDebugEnabled()) m_log.debug(txnGuid);
			// A new table row starts on each guid change, so this also needs rows for one
			// transaction to arrive together.
			if (!txnGuid.equals(prevTxnGuid) || row == -1) {
				tgtBcnPingTbl.addRows(1);
                if (m_log.isDebugEnabled()) 
                    m_log.debug("PREV IP TXN: " + (String)txnNameHash.get(prevTxnGuid));				            
				txnNameHash.remove(prevTxnGuid);
                txnValueHash.remove(prevTxnGuid);
                txnStatusHash.remove(prevTxnGuid);
				row++;				
				initializetgtBcnPingTblRow(row);				
				prevTxnGuid = txnGuid;
				prevCollTimeStamp = collectionTimeStamp;
				IPName = pingTxnDataListCursor.getString(8);
				// Resetting statusValue for each new transaction keeps a previous transaction's
				// host status from affecting this row's last_host check.
				statusValue = new Double(-1);
                tgtBcnPingTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);
                tgtBcnPingTbl.setDataAt(row, TRANSCOLINDEX, pingTxnDataListCursor.getString(4));
			    tgtBcnPingTbl.setDataAt(row, IPADDRINDEX, IPName);
	        }
            keyValue = pingTxnDataListCursor.getString(7);
            if (keyValue == null) {
                keyValue = "";
            }
            txnAlert = "0";
            if (txnYellowSevHash.containsKey(txnGuid)) {
                txnAlert = (String)txnYellowSevHash.get(txnGuid);
            }
            tgtBcnPingTbl.setDataAt(txnAlert, row, IPALERTINDEX, 0);
            tgtBcnPingTbl.setInlineStyleAt(getWarningStyle(), row, IPALERTINDEX, 0);
            tgtBcnPingTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, IPALERTINDEX, 0);            
            txnAlert = "0";
            if (txnRedSevHash.containsKey(txnGuid)) {
                txnAlert = (String)txnRedSevHash.get(txnGuid);
            }
            tgtBcnPingTbl.setDataAt(txnAlert, row, IPALERTINDEX, 1);
            tgtBcnPingTbl.setInlineStyleAt(getCriticalStyle(), row, IPALERTINDEX, 1);            
            tgtBcnPingTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, IPALERTINDEX, 1);            

            
            txnStatus = (String)txnStatusHash.get(txnGuid);              
			
			metricName = pingTxnDataListCursor.getString(6);
			metricColumn = pingTxnDataListCursor.getString(5); 
            String metricStrValue = null;
            // A null numeric column leaves metricValue null and takes the text from column 9,
            // which only the last_host branch uses.
            if (pingTxnDataListCursor.getString(1) != null) {
                metricValue = new Double(pingTxnDataListCursor.getDouble(1));
            } else {
                metricStrValue = pingTxnDataListCursor.getString(9);
                metricValue = null;
            }

            
            if (m_log.isDebugEnabled()) m_log.debug(metricName + ":" + metricColumn + ":" + metricValue);
	        // mcParams gets this row's metric and guid just before getBcnPingTblLink is called in
	        // the branches below.
	        mcParams.put("metNm", metricName);
	        mcParams.put("metCol", metricColumn);
	        mcParams.put("txnId", txnGuid);
            // host_status stores its value in statusValue before drawing the icon, so a later
            // last_host row for the same transaction can test it.
            if (metricColumn.equals("host_status")) {
                statusValue = metricValue;
                String path = "";
                if (metricValue != null) {
                	int status = metricValue.intValue();
	                path = contextPath + "/" + MetricUtil.getAvailClickableShortIconSource(status);
	                tgtBcnPingTbl.setImageAt(path, row, IPHOSTSTATUSINDEX);                                
	                String statusDesc = MetricUtil.getAvailabilityLabel(mLocale, status);
	                tgtBcnPingTbl.setShortDescAt(statusDesc, row, IPHOSTSTATUSINDEX);                    
	                tgtBcnPingTbl.setUrlAt(getBcnPingTblLink(), row, IPHOSTSTATUSINDEX);                                    
	                tgtBcnPingTbl.setDataAt(row, IPCOLLTIMESTAMPINDEX, collectionTimeStamp);
                }
            }
            else if (metricColumn.equals("avg")) {
                if (metricValue != null) {                    
                    tgtBcnPingTbl.setDataAt(row, AVGRSPTIMEINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue()));
                    tgtBcnPingTbl.setUrlAt(this.getBcnPingTblLink(), row, AVGRSPTIMEINDEX);
                }
            }
            else if (metricColumn.equals("drop_rate")) {
                if (metricValue != null) {                    
                    tgtBcnPingTbl.setDataAt(row, DROPRATEINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue()));
                    tgtBcnPingTbl.setUrlAt(this.getBcnPingTblLink(), row, DROPRATEINDEX);
                }
            }
            else if (metricColumn.equals("last_host")) {
                // The last hop text is shown only when the host status seen earlier for this
                // transaction was 0; if last_host arrives before host_status, statusValue is still
                // -1 and the text is skipped.
                if (statusValue != null && statusValue.intValue() == 0) {
                    if (metricStrValue != null) {
                        tgtBcnPingTbl.setDataAt(row, IPERRORDESCINDEX, metricStrValue);
                    }
                }
            }
            else if (metricColumn.equals("number_of_hops")) {
                if (metricValue != null) {
                    if (m_log.isDebugEnabled()) m_log.debug("TEST:" + txnGuid + "::" + prevTxnGuid + "::" + collectionTimeStamp + "::" + prevCollTimeStamp);
                    // Hop counts are formatted through the four-argument formatNumber, unlike the
                    // other numeric columns.
                    tgtBcnPingTbl.setDataAt(row, NUMHOPSINDEX, WebappUtil.formatNumber(getLocale(),metricValue.doubleValue(),0, true));
                    tgtBcnPingTbl.setUrlAt(this.getBcnPingTblLink(), row, NUMHOPSINDEX);
                    if (m_log.isDebugEnabled()) m_log.debug("Hops: " + this.getBcnPingTblLink());
                }
            }
	            
		}

        // Add rows for the transactions that returned no metric data
        if (!prevTxnGuid.equals("")) {
            txnNameHash.remove(prevTxnGuid);
        }
        
        // Each pass removes one key, so every ping transaction without data gets exactly one
        // placeholder row, later reordered by the name sort.
        while( txnNameHash.keySet().iterator().hasNext() ){                
            tgtBcnPingTbl.addRows(1);
            row++;                    
            initializetgtBcnPingTblRow(row);                
            hashKey = (String)txnNameHash.keySet().iterator().next();
            txnGuid = hashKey;
            prevTxnGuid = txnGuid;
            txnName = (String)txnNameHash.get(hashKey);
            if (m_log.isDebugEnabled()) m_log.debug("IP TXN: " + txnName);
            tgtBcnPingTbl.setDataAt(row, TRANSCOLINDEX, txnName);
            IPName = (String)txnValueHash.get(hashKey);
            txnStatus = (String)txnStatusHash.get(hashKey);
            txnNameHash.remove(hashKey);
            txnValueHash.remove(hashKey);
            txnStatusHash.remove(hashKey);
            tgtBcnPingTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);
            tgtBcnPingTbl.setDataAt(row, IPADDRINDEX, IPName);
            statusValue = new Double(-1);                        
        }

    // Checked after placeholder rows are added, so it logs only when neither the data cursor nor
    // the transaction list yielded a row.
    if (row == -1) {
            m_log.error("No data retrieved!");
        }     
        if (m_log.isDebugEnabled()) m_log.debug("Leaving getTgtBcnTbl()");        
        return tgtBcnPingTbl;
    }
    
    /**
     * Get label for Sync button used by links on table
     * 
     * @return syncBtnStr
     */
    public String getSyncBtnStr() {
        // The label is looked up once and cached in the field for later calls.
        if (syncBtnStr == null) {
            syncBtnStr = getString("SYNC");
        }
        return syncBtnStr;
    }
    
    /**
     * Get label for Edit button used by links on table
     * 
     * @return editBtnStr
     */
    public String getEditBtnStr() {
        // The local variable starts null on each call, so the EDIT label is looked up every time
        // and nothing is cached.
        String editBtnStr = null;
        
        if (editBtnStr == null) {
            editBtnStr = getString("EDIT");
        }
        return editBtnStr;
    }
    
    /**
     * Get label for Delete button used by links on table
     * 
     * @return deleteBtnStr
     */
    public String getDeleteBtnStr() {
    	// Looks up the DELETE label on every call; no field holds it.
    	String deleteBtnStr = null;

    	if (deleteBtnStr == null) {
    		deleteBtnStr = getString("DELETE");
    	}
    	return deleteBtnStr;
    }
    
    /**
     * Get label for Hit Now button used by links on table
     * 
     * @return hitNowBtnStr
     */
    public String getHitNowBtnStr() {
        // Cached in hitNowBtnStr after the first lookup.
        if (hitNowBtnStr == null) {
            hitNowBtnStr = getString("HIT_NOW_BUTTON_LABEL");
        }
        return hitNowBtnStr;
    }    

    public String getNoTransactionsText() {
        // Reads from the website resource bundle rather than the beacon bundle used by getString.
        return getString(WebsiteResourceBundle.class.getName(), "NO_TRANSACTIONS_TEXT");
    }
    
    /**
     * Get name of ping data table
     * 
     * @return pingDataTableStr
     */
    public String getPingDataTable() {
        // Cached in pingDataTableStr after the first lookup.
        if (pingDataTableStr == null) {
        	pingDataTableStr = getString("PINGDATATABLENAME");
        }
        return pingDataTableStr;
    }
    
    /**
     * Get name of HTTP response data table
     * 
     * @return httpRspDataTableStr
     */
    public String getHttpResponseDataTable() {
        // Cached in httpRspDataTableStr after the first lookup.
        if (httpRspDataTableStr == null) {
        	httpRspDataTableStr = getString("HTTPRSPDATATABLENAME");
        }
        return httpRspDataTableStr;
    }    
    
    
    /**
     * Get string for Add Button
     * 
     * @return addBtnStr 
     */
    public String getAddBtnStr() {
        // Looks up the ADD label on every call.
        String addBtnStr = null;
        
        if (addBtnStr == null) {
            addBtnStr = getString("ADD");
        }
        return addBtnStr;
    }    

    
    public String getCollectPingBtnStr() {
        // Returns the same TEST_RESPONSE label as getCollectBtnStr, looked up on each call.
        String collectPingBtnStr = null;
        
        if (collectPingBtnStr == null) {
        	collectPingBtnStr = getString("TEST_RESPONSE");
        }
        return collectPingBtnStr;
    }

    /**
     * Get label for Collect Now button used by links on table
     * 
     * @return collectBtnStr
     */
    public String getCollectBtnStr() {
        // Looks up TEST_RESPONSE on every call, the same key as getCollectPingBtnStr.
        String collectBtnStr = null;
        
        if (collectBtnStr == null) {
            collectBtnStr = getString("TEST_RESPONSE");
        }
        return collectBtnStr;
    }
    
    public String getCollectTrcBtnStr() {
        // Looks up TEST_ROUTE on every call.
        String collectTrcBtnStr = null;
        
        if (collectTrcBtnStr == null) {
        	collectTrcBtnStr = getString("TEST_ROUTE");
        }
        return collectTrcBtnStr;
    }
      

    /**
     * Retrieve nextPage
     * 
     * @return nextPage
     */
    public String getNextPage(){
    	return nextPage;
    }
    
    /**
    * Set nextPage
    * 
    * @param newNextPage The nextPage to set
    */
    public void setNextPage( String newNextPage ){
    	nextPage = newNextPage;
    }
    
    /**
     * Fills columns 1 to numPingTblRows with the NA label, except the hops column, which gets
     * NOT_COLLECTED so an absent number_of_hops metric reads differently from other missing
     * values.
     */
    public void initializetgtBcnPingTblRow(int row){
    	//initialize row
        for( int i=1; i<= numPingTblRows;i++ ) {
            if( i == NUMHOPSINDEX ){
                tgtBcnPingTbl.setDataAt(row, i, getString("NOT_COLLECTED"));
            } else {
                tgtBcnPingTbl.setDataAt(row, i, getString("NA"));
            }
        }            
    }
    
    /**
     * Fills columns 1 to numHttpRspTblRows with the NA label; column 0 (guid) is set by the
     * caller.
     */
    public void initializetgtBcnHttpRspTblRow(int row){
    	//initialize row
        for(int i=1;i<=numHttpRspTblRows;i++) {
            tgtBcnHTTPRspTbl.setDataAt(row, i, getString("NA"));
        }            
    }
    
    public String getBcnPingTblLink() {
        // The URL is built from mcParams as it stands now, so it reflects the last metric and
        // transaction the ping builder put there.
        String path = getBasePath() + "monitoring/website/txnDataDisplay";
        return URLUtil.getDestination(path, mcParams);
    }
    
    public String getBcnHttpRspTblLink() {
        // Builds the same URL as getBcnPingTblLink; the two differ only in which builder has most
        // recently filled mcParams.
        String path = getBasePath() + "monitoring/website/txnDataDisplay";
        return URLUtil.getDestination(path, mcParams);
    }
    
    public boolean getBcnSyncStatusBool(){
    	return bcnSyncStatus;
    }
    
    /**
     * Returns the INSYNC label unless either builder saw a transaction with status "0", in which
     * case NOTINSYNC is returned.
     */
    public String getBcnSyncStatus() {
        if (m_log.isDebugEnabled()) m_log.debug("SYNC:" + bcnSyncStatus);
        if (bcnSyncStatus) {
            return getString("INSYNC");
        }
        return getString("NOTINSYNC");
    }
    
    public String getBcnSyncStatusTitle() {
        String syncStatusTitle= getString("SYNCSTATUS");            
        return syncStatusTitle;
    }    
    
    
    /**
     * The local mcParams shadows the field, so alert links never carry the metric parameters of
     * the row links; the event parameter table is passed empty.
     */
    public String getAlertLink(String keyValue, String metricValName) {
        String path = getBasePath() + "monitoring/statusCurrent";
        // Hashtable rejects null values, so a null target name, type or keyValue would throw
        // NullPointerException; the builders always pass a non-null keyValue.
        Hashtable mcParams = new Hashtable();           
        Hashtable mcEventParams = new Hashtable();           
        mcParams.put("target", this.getTargetName());
        mcParams.put("type", this.getTargetType());
        mcParams.put("keyValue", keyValue);
        mcParams.put("metric", metricValName);
        return PageUtil.getDestination(path, mcParams, mcEventParams);
    } 


    /**
     * Inline style for warning counts
     * @return style
     */
    public static CSSStyle getWarningStyle()
    {
        // Created on first use and then shared by all instances and both tables.
        if (s_warningStyle == null)
        {
            CSSStyle style = new CSSStyle();
            style.setProperty("color", "#ff9900");
            s_warningStyle = style;
        }
        return s_warningStyle;
    }

    /**
     * Inline style for critical counts
     * @return style
     */
    public static CSSStyle getCriticalStyle()
    {
        // Created once on first use, like the warning style, and reused for every red count cell.
        if (s_criticalStyle == null)
        {
            CSSStyle style = new CSSStyle();
            style.setProperty("color", "#ff0000");
            s_criticalStyle = style;
        }
        return s_criticalStyle;
    }    


    public void setIPTableFormDestination(String basePath) {
        // Inserts a slash between basePath and the page path, so basePath "/em" gives
        // "/em/monitoring/beacon/IPtransaction".
        IPTableFormDestination = basePath + "/" + "monitoring/beacon/IPtransaction";
        if( m_log.isDebugEnabled() ) m_log.debug("Set IPformDestination from BeaconMetricTables: " + IPTableFormDestination);
    }
    
    public void setURLTableFormDestination(String basePath) {
        // Same construction as the IP form destination, ending in
        // monitoring/beacon/URLtransaction.
        URLTableFormDestination = basePath + "/" + "monitoring/beacon/URLtransaction";
        if( m_log.isDebugEnabled() ) m_log.debug("Set URLformDestination from BeaconMetricTables: " + URLTableFormDestination);
    }
    
    public String getIPTableFormDestination() {
        if( m_log.isDebugEnabled() ) m_log.debug("get IPformDestination from BeaconMetricTables: " + IPTableFormDestination);
        return IPTableFormDestination;
    }

    public String getURLTableFormDestination() {
        if( m_log.isDebugEnabled() ) m_log.debug("get URLformDestination: " + URLTableFormDestination);
        return URLTableFormDestination;
    }
   
    
    public String getAddIPButtonDestination(){
        // Built once from the target name and type at first call and cached, so later changes to
        // the target are not reflected.
        if( addIPButtonDestination == null )
        {
            String path = this.getBasePath() + "monitoring/beacon/IPtransaction";
            HashMap properties = new HashMap();            
            properties.put("target", this.getTargetName() );
            properties.put("type", this.getTargetType() );
            properties.put("mode", "create" );
            m_log.debug("ADDIPPATH" + path);
            addIPButtonDestination = URLUtil.getDestination( path, properties);            
        }
        return addIPButtonDestination;        
    }
    
    public String getAddURLButtonDestination(){
        // Cached like the IP add destination, with mode "create" and the target name and type as
        // parameters.
        if( addURLButtonDestination == null )
        {
            String path = this.getBasePath() + "monitoring/beacon/URLtransaction";
            HashMap properties = new HashMap();            
            properties.put("target", this.getTargetName() );
            properties.put("type", this.getTargetType() );
            properties.put("mode", "create" );
            addURLButtonDestination = URLUtil.getDestination( path, properties);            
        }
        return addURLButtonDestination;        
    }
    
    public Hashtable getErrors(){
        // Returns the inherited error table as is.
        return errHashTable;
    }   
}
