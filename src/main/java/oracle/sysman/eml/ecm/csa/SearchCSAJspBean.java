/*
 * Loads client configuration collection rows from a caller-supplied SQL query into a sortable,
 * paged table model and serves cell values to a rendering framework by string key. A caller first
 * constructs the bean from the request, which fixes the locale and gives each of the 22 columns a
 * long, date or string comparator. It then sets the SQL text, optional bind values and connection
 * choice, and calls populateTable. populateTable fills one table row per result row, builds link
 * targets for the client, collector and application id, sorts by client and returns an error
 * table. selectValue reads the current row's cells afterwards, so it needs the page info that
 * populateTable stores.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.ImageBean;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Table model for collection search results. Rows are stored through the inherited
 * setDataAt/getDataAt, and the rendering framework pulls values by key through selectValue.
 */
public class SearchCSAJspBean extends UIXDataSource
{

    /**
     * Column positions within each row. They serve as setDataAt/getDataAt indexes and as positions
     * in m_colTypes, so reordering these constants means reordering that array too. Indexes 14 to
     * 21 hold values derived in populateTable, such as the status image, link targets and the
     * bandwidth label, rather than raw query columns.
     */
    public static final int S_COLIDX_CLIENT = 0;
    public static final int S_COLIDX_APPID = 1;
    public static final int S_COLIDX_OVERALLCOMPLIANCE = 2;
    public static final int S_COLIDX_IPADDRESS = 3;
    public static final int S_COLIDX_COLLECTED = 4;
    public static final int S_COLIDX_OPERATINGSYSTEM = 5;
    public static final int S_COLIDX_HARDWARE = 6;
    public static final int S_COLIDX_BROWSER = 7;
    public static final int S_COLIDX_LATENCY = 8;
    public static final int S_COLIDX_BANDWIDTH = 9;
    public static final int S_COLIDX_CSACOLLECTOR = 10;
    public static final int S_COLIDX_DESTINATIONURL = 11;
    public static final int S_COLIDX_APPLETURL = 12;
    public static final int S_COLIDX_PROXYSERVER = 13;
    public static final int S_COLIDX_OVERALLCOMPLIANCE_IMAGE = 14;
    public static final int S_COLIDX_CLIENTDEST = 15;
    public static final int S_COLIDX_COLLECTORDEST = 16;
    public static final int S_COLIDX_CPU = 17;
    public static final int S_COLIDX_TOTALMEMORY = 18;
    public static final int S_COLIDX_INTERNALNAME = 19;
    public static final int S_COLIDX_APPID_DEST = 20;
    public static final int S_COLIDX_BANDWIDTH_DISPLAY = 21;


    /**
     * Shared by every instance; logException writes full stack traces to this category at error
     * level.
     */
    private static Category logger = Category.getInstance("em.ecm.searchCSAClient.bean");
    private ResourceBundle m_csaRB = null;

    /**
     * Must equal the number of column indexes and the length of m_colTypes, because the
     * constructor loop reads m_colTypes[i] for every i below this value.
     */
    public static final int S_NUM_COLS = 22;
    /**
     * Stays 0 until populateTable finishes its result loop, so it is also 0 after an error.
     */
    private int m_numCollections = 0;
    /**
     * Chooses between the view connection and the ordinary connection in populateTable; the
     * default picks the view connection.
     */
    private boolean m_useViewUserConn = true;


    // Column types: 1 = long, 2 = date, others are compared as strings
    private static int[] m_colTypes =
    {
        100,     // Main CSA client
        100,     // OracleAppID
        1,       // Number of failed rules
        0,       // IP address
        2,       // Collection date
        0,       // OS
        0,       // HW
        0,       // Browser
        1,       // Latency
        1,       // Bandwidth
        0,       // CSA collector
        100,     // Dest url
        100,     // App url
        0,       // ProxyServer
        1,       // Overall Compliance Grade
        0,       // CSA client destination
        0,       // CSA client collector destination
        0,       // Cpu
        0,       // Total Memory
        0,       // Internal TargetName
        0,       // the destination link to go from application id to regular one.	Need for the cabo table.
        0,       // Bandwidth display

    };

    /**
    * Header that can show up on the page id error is to be shown.
    *
    */
    private String m_header = null;

    /**
    * Destination of error page if it should be displayed.
    */
    private String m_destination = null;

    /**
    * String for the SQL statement that is to be issued.
    */
    private String m_sqlStatement = "";

    /**
    * Bind variables for the SQL statement that will be issued.
    */
    private Object[] m_sqlStatement_bind_vars = null;

    //For Collector Search
    private boolean m_ignoreExemptions = false;

    //search for collector or collection
    private String m_searchType = "simple";

    //page info
    private PageInfo m_pageInfo = null;

    /**
     * Each bean holds its own locale, set from the client request in the constructor and used by
     * populateTable and the date comparators.
     */
    private Locale m_locale = Locale.getDefault();

    //*************************************************************************
    //                  ***  Constructors  ***
    //*************************************************************************

    /**
     * Constructor that sets the column types.
     */
    public SearchCSAJspBean(HttpServletRequest request)
    {
        // The superclass is sized to S_NUM_COLS columns, which every later setDataAt call relies
        // on.
        super(S_NUM_COLS);
        // Sets the superclass block size to 25.
        this.setBlockSize(25);

        m_locale = NLSUtil.getClientLocale(request);
        // Every column starts with sorting status 1, and its comparator is chosen from m_colTypes.
        // For example, index 4 has type 2 and gets a date comparator using the client locale,
        // index 2 has type 1 and gets a long comparator, and index 0 has type 100, which falls to
        // the string comparator.
        for (int i = 0; i < S_NUM_COLS; i++)
        {
            setColumnSortingStatus(i, 1);
            switch (m_colTypes[i])
            {
                case 1:
                    setComparator(i, new UIXDataSourceComparatorLong(i));
                    break;
                case 2:
                    setComparator(i, new UIXDataSourceComparatorDate(i, m_locale));
                    break;
                default:
                    setComparator(i, new UIXDataSourceComparatorString(i));
                    break;
            }
        }
        // Loaded once per bean for the connection type labels, using the locale read from the
        // request above.
        m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);
    }

    //**************************************************************************
    //                  ***  analysis  ***
    //**************************************************************************

    public String getHeader()
    {
        // Returns whatever m_header holds; populateTable reports its failures through its returned
        // table, not through this field.
        return m_header;
    }

    /**
     * Runs m_sqlStatement with the stored bind values and appends one table row per result row. It
     * returns an empty Hashtable on success. On any exception it returns a table with "titleText"
     * and "mainText" entries instead, and rows added before the failure stay in the model. The
     * statement must select its columns under the LBL_ aliases read below, since each value is
     * looked up by name.
     */
    public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo, String searchBeanID)
    {

        setPageInfo(pageInfo);
        ResultSet rset = null;
        PreparedStatement stmt = null;
        Hashtable errors = new Hashtable();
        HttpServletRequest request = pageInfo.getServletRequest();
        Connection conn = null;
        // The bundle is fetched again with m_locale here; it supplies the error and row limit
        // titles.
        ResourceBundle rb = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);
        // Creates a session for this request if none exists yet.
        request.getSession(true);

        ServletContext sc = pageInfo.getServletContext();
        int maxRows = SearchUtil.getMaxNumRows(sc);

        EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());

        // Read afresh from the current request; the collection date text below uses this locale
        // rather than m_locale.
        Locale ourLocale = NLSUtil.getClientLocale(request);
        String LBL_CSACLIENT = null;
        String LBL_HARDWARE = null;
        String LBL_INTTARGETNAME = null;
        String LBL_KEY1 = null;
        String LBL_KEY2 = null;
        String LBL_KEY3 = null;
        String LBL_TARGETNAME = null;
        String LBL_TIMEZONEDELTA = null;
        String LBL_TIMEZONEREGION = null;
        String LBL_OPERATINGSYSTEM = null;
        String LBL_OSUSERNAME = null;
        String LBL_DESTURL = null;
        String LBL_CSAAPPURL = null;
        String LBL_CSACOLLECTOR = null;
        Timestamp LBL_COLLECTDATE = null;
        String LBL_LATENCY = null;
        String LBL_BANDWIDTH = null;
        String LBL_IPADDR = null;
        String LBL_BROWSER = null;
        String LBL_PROXYSERVER = null;
        String LBL_OVERALLCOMPLIANCE = null;
        String LBL_CPU = null;
        String LBL_TOTALMEMORY = null;
        String LBL_APPID = null;
        String LBL_CONNECTIONTYPE = null;

        Long overallCompliance = null;
        // This query can return multiple rows, and will generate sets of results.

        try
        {
            // Picks the connection kind from the flag set by useViewConnection; either connection
            // is closed in the finally block.
            if (m_useViewUserConn)
                conn = connSrv.getViewConnection(pageInfo.getServletRequest());
            else
                conn = connSrv.getConnection(pageInfo.getServletRequest());

            // Starts at -1 so the first increment in the loop makes it row index 0. After three
            // rows it is 2, and m_numCollections becomes 3.
            int numRowsRetrieved = -1;
            stmt = conn.prepareStatement(m_sqlStatement);
            // JDBC parameters are 1-based, so array element i is bound to parameter i + 1. A null
            // array leaves the statement unbound.
            if (m_sqlStatement_bind_vars != null)
            {
                for (int i = 0; i < m_sqlStatement_bind_vars.length; i++)
                {
                    stmt.setObject(i + 1, m_sqlStatement_bind_vars[i]);
                }
            }

            rset = stmt.executeQuery();

            if (rset != null)
            {
                while (rset.next())
                {
                    int compliance = 0;
                    int ram = 0;
                    // addRows(1) grows the model by one row, and numRowsRetrieved then points at
                    // that new row.
                    numRowsRetrieved++;

                    addRows(1);

                    // findColumn throws SQLException when an alias is missing from the query,
                    // which ends the whole load through the SQLException catch.
                    LBL_CSACLIENT = rset.getString(rset.findColumn("LBL_CSACLIENT"));
                    LBL_HARDWARE = rset.getString(rset.findColumn("LBL_HARDWARE"));
                    LBL_INTTARGETNAME = rset.getString(rset.findColumn("LBL_INTTARGETNAME"));
                    LBL_KEY1 = rset.getString(rset.findColumn("LBL_KEY1"));
                    LBL_KEY2 = rset.getString(rset.findColumn("LBL_KEY2"));
                    LBL_KEY3 = rset.getString(rset.findColumn("LBL_KEY3"));
                    LBL_TARGETNAME = rset.getString(rset.findColumn("LBL_TARGETNAME"));
                    LBL_TIMEZONEDELTA = rset.getString(rset.findColumn("LBL_TIMEZONEDELTA"));
                    LBL_TIMEZONEREGION = rset.getString(rset.findColumn("LBL_TIMEZONEREGION"));
                    LBL_PROXYSERVER = rset.getString(rset.findColumn("LBL_PROXYSERVER"));
                    LBL_OPERATINGSYSTEM = rset.getString(rset.findColumn("LBL_OPERATINGSYSTEM"));
                    LBL_OSUSERNAME = rset.getString(rset.findColumn("LBL_OSUSERNAME"));
                    LBL_DESTURL = rset.getString(rset.findColumn("LBL_DESTURL"));
                    LBL_CSAAPPURL = rset.getString(rset.findColumn("LBL_CSAAPPURL"));
                    LBL_CSACOLLECTOR = rset.getString(rset.findColumn("LBL_CSACOLLECTOR"));
                    LBL_COLLECTDATE = rset.getTimestamp(rset.findColumn("LBL_COLLECTDATE"));
                    LBL_LATENCY = rset.getString(rset.findColumn("LBL_LATENCY"));
                    LBL_BANDWIDTH = rset.getString(rset.findColumn("LBL_BANDWIDTH"));
                    LBL_IPADDR = rset.getString(rset.findColumn("LBL_IPADDR"));
                    LBL_BROWSER = rset.getString(rset.findColumn("LBL_BROWSER"));
                    // getInt returns 0 for SQL NULL, so a missing compliance value becomes the
                    // text "0".
                    LBL_OVERALLCOMPLIANCE = "" + rset.getInt(rset.findColumn("LBL_OVERALLCOMPLIANCE"));
                    LBL_CPU = rset.getString(rset.findColumn("LBL_CPU"));
                    // As with compliance, a NULL total memory becomes "0" through getInt.
                    LBL_TOTALMEMORY = "" + rset.getInt(rset.findColumn("LBL_TOTALMEMORY"));
                    LBL_APPID = "" + rset.getString(rset.findColumn("LBL_APPLICATIONID"));
                    // Only the codes 1, 2 and 3 map to a label. For any other code,
                    // LBL_CONNECTIONTYPE is null and the display shows no connection type.
                    int connType = rset.getInt(rset.findColumn("LBL_CONNECTIONTYPE"));

                    if (connType == 1)
                        LBL_CONNECTIONTYPE = m_csaRB.getString("OP_DIALUP");
                    else if (connType == 2)
                        LBL_CONNECTIONTYPE = m_csaRB.getString("OP_CABLE");
                    else if (connType == 3)
                        LBL_CONNECTIONTYPE = m_csaRB.getString("OP_LAN");
                    else
                        LBL_CONNECTIONTYPE = null;

                    setDataAt(numRowsRetrieved, S_COLIDX_CLIENT, LBL_CSACLIENT);
                    setDataAt(numRowsRetrieved, S_COLIDX_IPADDRESS, LBL_IPADDR);
                    setDataAt(numRowsRetrieved, S_COLIDX_CSACOLLECTOR, LBL_CSACOLLECTOR);

                    // Get most accurate information about current time of timezone
                    TimeZone zone = TimeZone.getTimeZone(LBL_TIMEZONEREGION != null ? LBL_TIMEZONEREGION : "GMT");
                    // The short zone name depends on the collection date. A date inside a region's
                    // daylight period gets the daylight name, otherwise the standard name. A null
                    // region falls back to GMT.
                    String zoneDispName = zone.getDisplayName(zone.inDaylightTime(LBL_COLLECTDATE), TimeZone.SHORT, ourLocale);

                    // Medium date and time style in the request locale. The formatter keeps its
                    // default time zone, and only the appended short name comes from the row's
                    // region.
                    DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, ourLocale);

                    String timeStamp = formatter.format(LBL_COLLECTDATE) +
                        " " + zoneDispName;

                    setDataAt(numRowsRetrieved, S_COLIDX_COLLECTED, timeStamp);

                    setDataAt(numRowsRetrieved, S_COLIDX_OPERATINGSYSTEM, LBL_OPERATINGSYSTEM);
                    setDataAt(numRowsRetrieved, S_COLIDX_HARDWARE, LBL_HARDWARE);

                    // A NULL latency or bandwidth is stored as null. new Long throws
                    // NumberFormatException on a non-numeric value, and the generic catch below
                    // then turns that into an error for the whole page, not just this row.
                    setDataAt(numRowsRetrieved, S_COLIDX_LATENCY, LBL_LATENCY == null ? null : new Long(LBL_LATENCY));
                    setDataAt(numRowsRetrieved, S_COLIDX_BANDWIDTH, LBL_BANDWIDTH == null ? null : new Long(LBL_BANDWIDTH));
                    setDataAt(numRowsRetrieved, S_COLIDX_DESTINATIONURL, LBL_DESTURL);
                    setDataAt(numRowsRetrieved, S_COLIDX_APPLETURL, LBL_CSAAPPURL);
                    setDataAt(numRowsRetrieved, S_COLIDX_BROWSER, LBL_BROWSER);
                    setDataAt(numRowsRetrieved, S_COLIDX_PROXYSERVER, LBL_PROXYSERVER);
                    setDataAt(numRowsRetrieved, S_COLIDX_CPU, LBL_CPU);
                    setDataAt(numRowsRetrieved, S_COLIDX_TOTALMEMORY, LBL_TOTALMEMORY);
                    setDataAt(numRowsRetrieved, S_COLIDX_INTERNALNAME, LBL_INTTARGETNAME);
                    setDataAt(numRowsRetrieved, S_COLIDX_APPID, LBL_APPID);
                    // Joins the raw bandwidth text with the connection label, for example "512"
                    // with code 2 gives "512 (" plus the OP_CABLE label plus ")". Codes other than
                    // 1 to 3 leave just the bandwidth.
                    setDataAt(numRowsRetrieved, S_COLIDX_BANDWIDTH_DISPLAY, LBL_BANDWIDTH + (LBL_CONNECTIONTYPE != null ? " (" + LBL_CONNECTIONTYPE + ")" : ""));

                    //for the client link
                    StringBuffer clientURLBuffer = new StringBuffer(200);
                    // The client link is relative; selectValue adds the console servlet path in
                    // front of it for "DEST_CLIENT".
                    clientURLBuffer.append("/ecm/csa/CSAClient?target=");
                    clientURLBuffer.append(URLUtil.encode(LBL_INTTARGETNAME, "UTF-8"));

                    StringBuffer returnURLBuffer = new StringBuffer(200);
                    request.getServletPath();
                    request.getPathInfo();
                    String currentURLPath = request.getPathInfo();
                    // The return URL records this page and its query state so the client page can
                    // link back. With no page parameter and bean id "b1" it becomes the path info
                    // followed by "?searchBeanID=b1&page=results".
                    returnURLBuffer.append(currentURLPath);
                    returnURLBuffer.append("?searchBeanID=" + searchBeanID);
                    String page = request.getParameter("page");
                    // An absent or empty page parameter defaults to "results", which is also
                    // reused in the application id link below.
                    if (page == null || page.equals(""))
                        page = "results";

                    returnURLBuffer.append("&page=" + page);

                    //make sure to save chart parms
                    String chart = request.getParameter("chart");
                    // Chart state carries chart, slice and other, so returning restores the same
                    // chart view.
                    if (chart != null && !chart.equals(""))
                    {
                        returnURLBuffer.append("&chart=" + chart);
                        returnURLBuffer.append("&slice=" + request.getParameter("slice"));
                        returnURLBuffer.append("&other=" + request.getParameter("other"));
                    }

                    //make sure to save rule parms
                    String rule = request.getParameter("rule");
                    // Rule state carries rule and slice. When chart and rule are both present,
                    // slice is appended twice.
                    if (rule != null && !rule.equals(""))
                    {
                        returnURLBuffer.append("&rule=" + rule);
                        returnURLBuffer.append("&slice=" + request.getParameter("slice"));
                    }

                    // The whole return URL is UTF-8 encoded so its own ? and & stay inside the
                    // single returnUrl parameter.
                    clientURLBuffer.append("&returnUrl=");
                    clientURLBuffer.append(URLUtil.encode(returnURLBuffer.toString(), "UTF-8"));

                    //Set client destination
                    setDataAt(numRowsRetrieved, S_COLIDX_CLIENTDEST, clientURLBuffer.toString());

                    // display collector dest.
                    HashMap map = new HashMap();
                    map.put("ctxType", "All Targets");
                    // Built through TargetUtil for the collector target, with type
                    // "oracle_csa_collector" and ctxType "All Targets". selectValue returns it
                    // without the console path prefix.
                    setDataAt(numRowsRetrieved, S_COLIDX_COLLECTORDEST, TargetUtil.getTargetDest(sc, request, new Page("/ecm/csa/CSACollector.jsp"), LBL_CSACOLLECTOR, "oracle_csa_collector", map));

                    StringBuffer appIDURLBuffer = new StringBuffer(200);
                    // Carries the search bean id, page and chart state like the return URL, but no
                    // rule parameters. selectValue adds the console path for "DEST_APPID".
                    appIDURLBuffer.append("/admin/rep/associateTargets?collectionTag=");
                    appIDURLBuffer.append(URLUtil.encode(LBL_APPID, "UTF-8"));
                    appIDURLBuffer.append("&searchBeanID=" + searchBeanID);
                    appIDURLBuffer.append("&page=" + page);

                    //make sure to save chart parms
                    if (chart != null && !chart.equals(""))
                    {
                        appIDURLBuffer.append("&chart=" + chart);
                        appIDURLBuffer.append("&slice=" + request.getParameter("slice"));
                        appIDURLBuffer.append("&other=" + request.getParameter("other"));
                    }

                    //Set application id destination
                    setDataAt(numRowsRetrieved, S_COLIDX_APPID_DEST, appIDURLBuffer.toString());

                    // Parsed from the text built with getInt, so it always parses. The Long lets
                    // column 2 sort through its long comparator.
                    overallCompliance = Long.valueOf(LBL_OVERALLCOMPLIANCE);

                    // display compliance status
                    ImageBean compImage = new ImageBean();
                    // Each of the four listed codes picks its own image, and any other value,
                    // including "0" from a NULL column, gets ok.gif.
                    if (LBL_OVERALLCOMPLIANCE != null)
                    {
                        if (LBL_OVERALLCOMPLIANCE.equals("15"))
                            compImage.setSource("/em/images/ok.gif");
                        else if (LBL_OVERALLCOMPLIANCE.equals("18"))
                            compImage.setSource("/em/images/infoseverityind_status.gif");
                        else if (LBL_OVERALLCOMPLIANCE.equals("20"))
                            compImage.setSource("/em/images/warningind_status.gif");
                        else if (LBL_OVERALLCOMPLIANCE.equals("25"))
                            compImage.setSource("/em/images/criticalind_status.gif");
                        else
                            compImage.setSource("/em/images/ok.gif");
                    }
                    else
                        compImage.setSource("/em/images/ok.gif");

                    setDataAt(numRowsRetrieved, S_COLIDX_OVERALLCOMPLIANCE, overallCompliance);
                    setDataAt(numRowsRetrieved, S_COLIDX_OVERALLCOMPLIANCE_IMAGE, compImage);
                }

                //sort data by the client
                sort(S_COLIDX_CLIENT, true);
                // After the ascending client sort, the client column alone gets status 2, while
                // all other columns keep the 1 set in the constructor.
                setColumnSortingStatus(S_COLIDX_CLIENT, 2);
                // Converts the last row index back to a count, for example index 24 gives 25 rows.
                this.m_numCollections = numRowsRetrieved + 1;

                // When the count reaches the configured maximum, a "rowMsg" request attribute is
                // set for the page to show. The returned error table stays empty, so the results
                // still display.
                if (m_numCollections >= maxRows)
                {
                    Hashtable rowNumTable = new Hashtable();
                    rowNumTable.put("titleText", rb.getString("ROW_LIMIT_EXCEEDED_TITLE"));
                    rowNumTable.put("mainText", SearchUtil.getMaxRowsExceededMsg(sc, request, null));
                    request.setAttribute("rowMsg", rowNumTable);
                }
            }
        }
        catch (SQLException e)
        {
            // The stack trace goes to the log, while only the exception message reaches the page.
            logException(e);
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            return errors;
        }
        catch (Exception e)
        {
            logException(e);
            // Any other failure, such as a non-numeric latency, is reported under the same
            // SQL_ERROR title.
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            return errors;
        }
        finally
        {
            // Runs on success and on both error returns, so the connection, statement and result
            // set are released whichever path is taken.
            JDBCUtil.close(conn, stmt, rset);
        }

        // An empty table here signals success to the caller.
        return errors;
    }



    //**************************************************************************
    //                  ***  Select/Get Methods  ***
    //**************************************************************************

    /**
     * This method acts like the key in a hash table to establish the valuations and format of
     * data from the database.
     * @return
     *   Object is returned.
     */
    @Override
    public Object selectValue(RenderingContext context, Object select)
    {
        Object retVal = null;
        String consolePath = EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());

        if (select.equals("sqlStatement"))
        {
            retVal = this.getSqlStatement();
        }
        else if (select.equals("LBL_CLIENT"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_CLIENT);
        }
        else if (select.equals("SORT_CLIENT"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_CLIENT);
        }
        else if (select.equals("LBL_APPID"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_APPID);
        }
        else if (select.equals("SORT_APPID"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_APPID);
        }
        else if (select.equals("S_LBL_OVERALLCOMPLIANCE"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_OVERALLCOMPLIANCE);
        }
        else if (select.equals("S_SORT_OVERALLCOMPLIANCE"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_OVERALLCOMPLIANCE);
        }
        else if (select.equals("S_LBL_OVERALLCOMPLIANCE_IMAGE"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_OVERALLCOMPLIANCE_IMAGE);
        }
        else if (select.equals("LBL_IPADDRESS"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_IPADDRESS);
        }
        else if (select.equals("SORT_IPADDRESS"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_IPADDRESS);
        }
        else if (select.equals("LBL_CSACOLLECTOR"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_CSACOLLECTOR);
        }
        else if (select.equals("SORT_CSACOLLECTOR"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_CSACOLLECTOR);
        }
        else if (select.equals("LBL_COLLECTED"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_COLLECTED);
        }
        else if (select.equals("SORT_COLLECTED"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_COLLECTED);
        }
        else if (select.equals("LBL_OPERATINGSYSTEM"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_OPERATINGSYSTEM);
        }
        else if (select.equals("SORT_OPERATINGSYSTEM"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_OPERATINGSYSTEM);
        }
        else if (select.equals("LBL_HARDWARE"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_HARDWARE);
        }
        else if (select.equals("SORT_HARDWARE"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_HARDWARE);
        }
        else if (select.equals("LBL_LATENCY"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_LATENCY);
        }
        else if (select.equals("SORT_LATENCY"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_LATENCY);
        }
        else if (select.equals("LBL_BANDWIDTH"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_BANDWIDTH);
        }
        else if (select.equals("SORT_BANDWIDTH"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_BANDWIDTH);
        }
        else if (select.equals("S_LBL_BANDWIDTH_DISPLAY"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_BANDWIDTH_DISPLAY);
        }
        else if (select.equals("LBL_DESTINATIONURL"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_DESTINATIONURL);
        }
        else if (select.equals("SORT_DESTINATIONURL"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_DESTINATIONURL);
        }
        else if (select.equals("LBL_APPLETURL"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_APPLETURL);
        }
        else if (select.equals("SORT_APPLETURL"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_APPLETURL);
        }
        else if (select.equals("DEST_APPLETURL"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_BROWSER);
        }
        else if (select.equals("SORT_BROWSER"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_BROWSER);
        }
        else if (select.equals("LBL_PROXYSERVER"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_PROXYSERVER);
        }
        else if (select.equals("SORT_PROXYSERVER"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_PROXYSERVER);
        }
        else if (select.equals("DEST_CLIENT"))
        {
            // The stored client link is relative, so the console servlet path is put in front of
            // it here.
            retVal = consolePath + getDataAt(m_rowIndex, S_COLIDX_CLIENTDEST);
        }
        else if (select.equals("DEST_CSACOLLECTOR"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_COLLECTORDEST);
        }
        else if (select.equals("DEST_APPID"))
        {
            // Like DEST_CLIENT, the stored application id link gets the console servlet path in
            // front.
            retVal = consolePath + getDataAt(m_rowIndex, S_COLIDX_APPID_DEST);
        }
        else
            retVal = super.selectValue(context, select);

        return retVal;
    }

    public String getSqlStatement()
    {
        // Returns the SQL with a fixed label line in front, for display through the "sqlStatement"
        // key. It does not give back the text passed to setSqlStatement unchanged.
        return "The sql statement is this:\n" + m_sqlStatement;
    }

    public void setSqlStatement(String sql)
    {
        // Must be called before populateTable, which prepares exactly this text.
        this.m_sqlStatement = sql;
    }

    public Object[] getSqlStatementBindVars()
    {
        return m_sqlStatement_bind_vars;
    }

    public void setSqlStatementBindVars(Object[] sqlBindVars)
    {
        // Element order must match the statement's ? placeholders, since element i binds parameter
        // i + 1.
        m_sqlStatement_bind_vars = sqlBindVars;
    }

    public boolean isUsingViewConnection()
    {
        return m_useViewUserConn;
    }

    /**
     * Takes effect only for a later populateTable call, which reads the flag when opening its
     * connection.
     */
    public void useViewConnection(boolean useVUC)
    {
        m_useViewUserConn = useVUC;

    }

    public void setPageInfo(PageInfo pageInfo)
    {
        // Also called at the start of populateTable. selectValue reads this page info for the
        // console servlet path.
        m_pageInfo = pageInfo;
    }

    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    public int getNumCollections()
    {
        // Number of rows loaded by the last successful populateTable, or 0 before any load.
        return m_numCollections;
    }


  /**
   * Prints the throwable's full stack trace into a buffer and logs it as a single error entry.
   */
  protected static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  protected ArrayList getRows()
  {
    // Hands subclasses the superclass's m_rows list itself, not a copy, so changes made through it
    // change the table.
    return this.m_rows;
  }
}
