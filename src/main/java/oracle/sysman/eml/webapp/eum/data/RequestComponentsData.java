/*
 * Builds the data behind a web application's request performance page: two paged, sortable tables
 * of request URLs, and for the second a stacked cigar bar per URL splitting server time by tier.
 * The constructor runs each preparation step in a fixed order. Those steps read and then write a
 * PageSettings object kept through CacheHelper, which holds the built tables, the legend, the sort
 * choices and a mixed-server flag. Data comes from one SQL query on target associations and two
 * PL/SQL procedures that return cursors. SQL failures are logged and recorded through setError,
 * which also keeps the tables out of the cache. The public getters hand the results to JSP EL
 * expressions.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlComponent;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance serves one page request: every field is filled during construction and only read
 * afterwards through the getters.
 */
public class RequestComponentsData implements WebappConstants
{

    /**
     * Constructor
     * @param pageInfo PageInfo
     * @param webapp Webapp
     * @param timeContext WebappTimeContext
     * @param refresh boolean
     * @throws ServletException
     * @throws IOException
     */
    public RequestComponentsData(PageInfo pageInfo, Webapp webapp,
                                 WebappTimeContext timeContext,
                                 boolean refresh) throws ServletException,
            IOException
    {
        // The steps below depend on their order. Every step reads pageSettings, so the cache
        // lookup comes first. The webcache ratio needs the mixed-server flag. sortRequestTable
        // writes into sortStates. The all-requests query takes its URLs from the page table.
        Map queryParams = pageInfo.getQueryParams();
        String pageUrl = (String) queryParams.get("queryName");
        String pageType = (String) queryParams.get("timeBy");
        // Copies the "timeBy" value under the "pageType" key into the live query map, so the tab
        // links built later from these parameters carry it too.
        queryParams.put("pageType", pageType);
        // Must run before anything else: it guarantees pageSettings is non-null for every later
        // step, even when nothing was cached.
        getCachedPageSettings(pageInfo, webapp, pageUrl, timeContext, refresh);

        // Runs before the tables are built, because both tables show the webcache ratio only when
        // this check has stored a false flag.
        checkMixedServers(pageInfo, webapp);
        prepareColumnHeaderData(pageInfo);
        // Must precede the table steps, since sortRequestTable calls updateSortColumn, which
        // overwrites entries of the sortStates dictionary created here.
        prepareSortStates();
        prepareTabInfo(pageInfo);
        preparePageHeader(pageInfo);
        // The page table has to be ready before the all-requests table, whose query is given the
        // URLs of this table's rows.
        preparePageRequestsTableData(pageInfo, webapp, pageUrl, timeContext);
        prepareAllRequestsTableData(pageInfo, webapp, timeContext);

        // Runs last so the cache receives the tables, legend and sort choices filled in by the
        // steps above.
        setCachedPageSettings(pageInfo, webapp, pageUrl);
    }

    /**
     * getCachedPageSettings
     * @param pageInfo PageInfo
     * @param webapp Webapp
     * @param pageUrl String
     * @param timeContext WebappTimeContext
     * @param refresh boolean
     */
    private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp,
                                       String pageUrl,
                                       WebappTimeContext timeContext,
                                       boolean refresh)
    {
        // When webapp is null no lookup happens and pageSettings keeps its initial null.
        if (webapp != null)
            pageSettings = (PageSettings) CacheHelper.getCachedObject
                    (pageInfo.getServletContext(), pageInfo.getServletRequest
                            (), getCachedPageSettingsKey(webapp, pageUrl));
        // A refresh discards the cached object so every table is queried again.
        if (refresh)            pageSettings = null;
        // The cache key holds only the page URL, so a cached object is also checked against the
        // time context id and webapp name and dropped if either differs.
        if (pageSettings != null &&
            (!pageSettings.timeContextId.equals(timeContext.getId()) ||
             !pageSettings.webapp.equals(webapp.getName()) ||
             !pageSettings.pageUrl.equals(pageUrl)))        //data has changed
            pageSettings = null;
        // A new object leaves every sort field null, which makes sortRequestTable treat the next
        // sort as the first one and actually sort the data.
        if (pageSettings == null)
        {
            pageSettings = new PageSettings();
            pageSettings.timeContextId = timeContext.getId();
            pageSettings.webapp = webapp.getName();
            pageSettings.pageUrl = pageUrl;
            pageSettings.allRequestsTableData = null;
            pageSettings.pageRequestsTableData = null;
            pageSettings.urlTableLegend = null;
            pageSettings.mixedServers = null;
        }
    }


    /**
     * getCachedPageSettingsKey
     * @param webapp Webapp
     * @param pageUrl String
     * @return String
     */
    private String getCachedPageSettingsKey(Webapp webapp, String pageUrl)
    {
        // The key is the PageSettings class name, a colon and the page URL; the webapp argument
        // plays no part in it.
        return PageSettings.class.getName() + ":" + pageUrl;
    }

    /**
     * setCachedPageSettings
     * @param pageInfo PageInfo
     * @param webapp Webapp
     * @param pageUrl String
     */
    private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp,
                                       String pageUrl)
    {
        // Nothing is stored when there is no webapp, matching the skipped lookup in
        // getCachedPageSettings.
        if (webapp == null)
            return;
        // Stored for 1000 * 60 * 5 = 300000 milliseconds, five minutes, under the same key the
        // lookup uses.
        CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                    pageInfo.getServletRequest(),
                                    getCachedPageSettingsKey(webapp, pageUrl),
                                    pageSettings, 1000 * 60 * 5);

    }

    /**
     * Holds state carried between requests for one page URL. Null members mean "not computed yet"
     * and make the matching step rebuild or reset its data.
     */
    class PageSettings
    {
        /**
         * Identity of the cached data; getCachedPageSettings compares these three values to decide
         * whether the object is still valid.
         */
        String timeContextId;
        String webapp, pageUrl;
        /**
         * Built tables, stored only when no error occurred during the request that built them.
         */
        GenDataObjectList allRequestsTableData;
        GenDataObjectList pageRequestsTableData;
        /**
         * Sort column and direction per table, written by getSortIndex and getSortAsc on every
         * call so later requests without a sort event keep the last choice.
         */
        Integer pageTableSortIndex;
        Boolean pageTableSortAsc;
        Integer allTableSortIndex;
        Boolean allTableSortAsc;
        /**
         * Legend of the cigar chart, cached together with the all-requests table because it is
         * built only while that table is built.
         */
        UINode urlTableLegend;
        /**
         * Null until checkMixedServers succeeds; afterwards true or false.
         */
        Boolean mixedServers;
    }
    /**
     * Shared by every preparation step of this instance; never null once getCachedPageSettings has
     * returned.
     */
    private PageSettings pageSettings;

    /**
     * Debug output is guarded by isDebugEnabled so the bind values are only concatenated when
     * debug logging is on.
     */
    private static final Category m_log =
            Category.getInstance("console.apm.eum");


    private static final int DEFAULT_MAX_PRECISION = 1;
    private static final int DEFAULT_MIN_PRECISION = 1;
    /**
     * Keys of the DictionaryData rows; the comparators given to each ColumnInfo select values
     * under the same keys.
     */
    private static final String REQUEST_URL_NAME = "requestUrlName";
    private static final String REQUEST_URL_DEST = "requestUrlDest";
    private static final String WEBCACHE_COUNT = "webcacheCount";
    private static final String WEBCACHE_RATIO = "webcacheRatio";
    private static final String WEBSERVER_COUNT = "webserverCount";
    private static final String WEBSERVER_TIME = "webserverTime";
    private static final String APPSERVER_COUNT = "appserverCount";
    private static final String APPSERVER_TIME = "appserverTime";
    private static final String DBSERVER_TIME = "dbserverTime";
    private static final String OC4J_SERVLET_TIME = "oc4j_servletTime";
    private static final String OC4J_JSP_TIME = "oc4j_jspTime";
    private static final String OC4J_EJB_TIME = "oc4j_ejbTime";
    /**
     * Key under which each all-requests row receives its chart node from StackedCigar.getCigar.
     */
    private static final String CIGAR = "cigar";

    /**
     * Compared with the "source" query parameter to decide which table a sort or goto event
     * belongs to.
     */
    private static final String ALL_REQUESTS_TABLE_ID = "allRequestsTbl";
    private static final String PAGE_REQUESTS_TABLE_ID = "pageRequestsTbl";

    /**
     * Keys of the columnHeaders dictionary filled by prepareColumnHeaderData.
     */
    private static final String REQUEST_COL_HDR = "requestColHdr";
    private static final String WEBCACHE_COL_GRP_HDR = "webcacheColGrpHdr";
    private static final String WEBSERVER_COL_GRP_HDR = "webserverColGrpHdr";
    private static final String APPSERVER_COL_GRP_HDR = "appserverColGrpHdr";
    private static final String COUNT_COL_HDR = "countColHdr";
    private static final String WEBCACHE_RATIO_COL_HDR = "webcacheRadioColHdr";
    private static final String AVGTIME_COL_HDR = "avgtimeColHdr";
    private static final String DBTIME_COL_HDR = "dbtimeColHdr";
    private static final String CIGAR_COL_HDR = "cigarColHdr";
    /**
     * Keys of the sortStates dictionary; each starts as "yes" and the active column's key is
     * replaced by "ascending" or "descending".
     */
    private static final String PAGE_URL_SORTABLE = "pageUrlSortable";
    private static final String PAGE_WEBCACHE_COUNT_SORTABLE = "pageWebcacheCountSortable";
    private static final String PAGE_WEBCACHE_RATIO_SORTABLE = "pageWebcacheRatioSortable";
    private static final String PAGE_WEBSERVER_COUNT_SORTABLE = "pageWebserverCountSortable";
    private static final String PAGE_WEBSERVER_TIME_SORTABLE = "pageWebserverTimeSortable";
    private static final String ALL_URL_SORTABLE = "allUrlSortable";
    private static final String ALL_WEBCACHE_COUNT_SORTABLE = "allWebcacheCountSortable";
    private static final String ALL_WEBCACHE_RATIO_SORTABLE = "allWebcacheRatioSortable";
    private static final String ALL_WEBSERVER_COUNT_SORTABLE = "allWebserverCountSortable";
    private static final String ALL_WEBSERVER_TIME_SORTABLE = "allWebserverTimeSortable";
    private static final String ALL_APPSERVER_COUNT_SORTABLE = "allAppserverCountSortable";
    private static final String ALL_APPSERVER_TIME_SORTABLE = "allAppserverTimeSortable";
    private static final String ALL_DBSERVER_TIME_SORTABLE = "allDBserverTimeSortable";

    /**
     * Number of rows shown per block in both tables; also the page size a goto event moves
     * through.
     */
    private static final int TABLE_BLOCK_SIZE = 15;

    //Result cursor column indexes
    private static final int requestUrlIdx = 1;
    /**
     * Positions in the cursors returned by the two procedures. The page procedure's rows are read
     * through column 5 only; the all-requests rows are read through column 11.
     */
    private static final int webcacheCountIdx = 2;
    private static final int webserverCountIdx = 4;
    private static final int webserverTimeIdx = 5;
    private static final int appserverCountIdx = 6;
    private static final int appserverTimeIdx = 7;
    private static final int servletTimeIdx = 8;
    private static final int jspTimeIdx = 9;
    private static final int ejbTimeIdx = 10;
    private static final int jdbcTimeIdx = 11;


    /**
     * Texts and links for the page header and the two tabs, set by preparePageHeader and
     * prepareTabInfo.
     */
    private String header;
    private String homeTabText;
    private String homeTabDest;
    private String requestTabText;
    private String requestTabDest;
    /**
     * The tables used for this request, either taken from pageSettings or freshly built.
     */
    private GenDataObjectList allRequestsTableData;
    private GenDataObjectList pageRequestsTableData;
    /**
     * Set only while building the all-requests table or when taking it from the cache.
     */
    private UINode urlTableLegend = null; //Getter: getOc4jTableLegend()

    /**
     * Localized column header texts keyed by the *_COL_HDR constants.
     */
    private DictionaryData columnHeaders = null;
    private DictionaryData sortStates = null;

    /**
     * Set by setError after any SQLException; getHasError and getErrorMsg expose it, and it keeps
     * both tables out of the cache.
     */
    private boolean hasError = false;
    private String errorMsg;



    /**
     * Lists the distinct target types associated with the named target through the
     * 'supports_eum_on' association; the two placeholders are target name and type.
     */
    private static final String CHECK_MIXED_SERVERS_SQL =
            "SELECT UNIQUE assoc_t.target_type" +
            "   FROM MGMT_TARGETS assoc_t, MGMT_TARGETS src_t," +
            "        MGMT_TARGET_ASSOCS assocs, MGMT_TARGET_ASSOC_DEFS assoc_defs" +
            "  WHERE src_t.target_name = ?" +
            "    AND src_t.target_type = ?" +
            "    AND assocs.source_target_guid = src_t.target_guid" +
            "    AND assocs.assoc_target_guid = assoc_t.target_guid" +
            "    AND assocs.assoc_guid = assoc_defs.assoc_guid" +
            "    AND assoc_defs.assoc_def_name = 'supports_eum_on'";

    /**
     * checkMixedServers
     * @param pageInfo PageInfo
     * @param webapp Webapp
     */
    private void checkMixedServers(PageInfo pageInfo, Webapp webapp)
    {
        // A cached flag, either true or false, skips the query entirely.
        if (pageSettings.mixedServers != null)
            return;
        String targetName = webapp.getName();
        String targetType = webapp.getType();

        OracleConnection conn = null;
        OracleCallableStatement analyzeStatement = null;
        ResultSet resultCursor = null;
        try
        {
            conn = HomeUtil.getConnection(pageInfo);

            analyzeStatement = (OracleCallableStatement) conn.prepareCall(
                    CHECK_MIXED_SERVERS_SQL);
            // Parameters are bound in order: first the target name, then the target type.
            int iBind = 1;
            analyzeStatement.setString(iBind, targetName);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting parameter " + targetName);
            }
            iBind++;
            analyzeStatement.setString(iBind, targetType);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting parameter " + targetType);
            }
            iBind++;

            resultCursor = analyzeStatement.executeQuery();

            // now query the data

            int serverTypeCnt = 0;
            boolean webcacheExists = false;
            // Counts the distinct associated target types and notes whether one of them is
            // "oracle_webcache".
            while (resultCursor.next())
            {
                String serverType = resultCursor.getString(1);
                if (serverType.equals("oracle_webcache"))
                    webcacheExists = true;
                serverTypeCnt++;
            }

            boolean mixed = false;
            // Servers count as mixed only when webcache is present alongside at least one other
            // type; for example, oracle_webcache plus one other type gives true, while
            // oracle_webcache alone gives false.
            if (serverTypeCnt > 1 && webcacheExists)
                mixed = true;
            pageSettings.mixedServers = new Boolean(mixed);
        }
        catch (SQLException se)
        {
            // On failure mixedServers stays null, so both tables show the not-applicable text in
            // the ratio column, and the shared error flag keeps the tables from being cached.
            String msg = "SQLException message: " + se.getMessage();

            m_log.error("SQLException", se);
            setError(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[]
                                          {msg}));
        }
        finally
        {
            //Cleanup the statement handles and the connection object.
            JDBCUtil.close(conn, analyzeStatement, resultCursor);
        }

    }

    /**
     * preparePageRequestsTableData
     * @param pageInfo PageInfo
     * @param webapp Webapp
     * @param pageUrl String
     * @param timeContext WebappTimeContext
     * @throws ServletException
     */
    private void preparePageRequestsTableData(PageInfo pageInfo, Webapp webapp,
                                              String pageUrl,
                                              WebappTimeContext timeContext)
            throws ServletException
    {
        // A cached table is reused without a query; only sorting and goto handling below run
        // again.
        if (pageSettings.pageRequestsTableData != null)
            pageRequestsTableData = pageSettings.pageRequestsTableData;
        else
        {
        // Create a GenDataObjectList for the UI Table Component.
        // This data object list needs to be scrollable
        pageRequestsTableData = new GenDataObjectList(true);

        ColumnInfo[] columnInfo = null;
        // The five columns here are numbered 0 to 4, and updateSortColumn maps these same indexes
        // to the PAGE_*_SORTABLE keys.
        columnInfo = new ColumnInfo[]
                {
                new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST"),
                               WebappUtil.getComparator(REQUEST_URL_NAME, true),
                               true),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "COUNT"),
                               FormattedNumber.getComparator(WEBCACHE_COUNT),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "WEBCACHE_RATIO"),
                               FormattedNumber.getComparator(WEBCACHE_RATIO),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "COUNT"),
                               FormattedNumber.getComparator(WEBSERVER_COUNT),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVERAGE_TIME"),
                               FormattedNumber.getComparator(WEBSERVER_TIME),
                               false),
                };

        pageRequestsTableData.setColumnInfo(columnInfo);

        //By default set timeContext to daily, if timeContext is weekly or
        //monthly set the value to 7 or 31.
        int deltaDay = 1;
        // Day span passed to the procedure: "byDay" gives 1, "byWeek" 7, "byMonth" 31, and any
        // other context keeps 1.
        if (timeContext.getSelectedContext().equals("byDay"))
            deltaDay = 1;
        else if (timeContext.getSelectedContext().equals("byWeek"))
            deltaDay = 7;
        else if (timeContext.getSelectedContext().equals("byMonth"))
            deltaDay = 31;

        String targetName = webapp.getName();
        String targetType = webapp.getType();

        OracleConnection conn = null;
        OracleCallableStatement analyzeStatement = null;
        ResultSet resultCursor = null;
        try
        {
            conn = HomeUtil.getConnection(pageInfo);

            String sql =
                    "begin " +
                    "EMD_CHRONOS_PRMAPPING.CHRONOS_GET_PAGE_REQUESTS_DATA" +
                    "(?,?,?,?,?); end;";

            // Binds, in order: target name, target type, page URL and day span. The fifth
            // placeholder is the output cursor.
            analyzeStatement = (OracleCallableStatement) conn.prepareCall(sql);
            int iBind = 1;
            analyzeStatement.setString(iBind, targetName);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting parameter " + targetName);
            }
            iBind++;
            analyzeStatement.setString(iBind, targetType);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting parameter " + targetType);
            }
            iBind++;
            analyzeStatement.setString(iBind, pageUrl);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting paramter " + pageUrl);
            }
            iBind++;
            analyzeStatement.setInt(iBind, deltaDay);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting paramter " + deltaDay);
            }
            iBind++;
            // The procedure returns its rows through this ref cursor, read back by the same bind
            // index after execute.
            analyzeStatement.registerOutParameter(iBind, oracle.jdbc.OracleTypes.
                                                  CURSOR);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("In and Out Parameters Set Complete");
            }
            analyzeStatement.execute();
            resultCursor = analyzeStatement.getCursor(iBind);

            // now query the data
            while (resultCursor.next())
            {
                DictionaryData row = new DictionaryData();

                String url = resultCursor.getString(requestUrlIdx);
                row.put(REQUEST_URL_NAME, url);

                //Create Link
                HashMap params = new HashMap();
                // The URL is encoded before it goes into the link parameters because it becomes a
                // query parameter value.
                params.put("url", URLUtil.encode(url));

                HomeUtil.getPageLink
                        ("webapp/webappURLPerfDetails", pageInfo, params);

                int webcacheHits = resultCursor.getInt(webcacheCountIdx);
                int webserverHits = resultCursor.getInt(webserverCountIdx);
                // The count column shows webcache plus webserver hits: for example, 30 cache hits
                // and 70 webserver hits give 100.
                int totalWebHits = webcacheHits + webserverHits;
                double webserverTime = resultCursor.getDouble(webserverTimeIdx);
                // A NaN time from the cursor is treated as 0.
                webserverTime = Double.isNaN(webserverTime) ? 0 : webserverTime;

                String notApplicableMsg = WebappStr.getMessage(pageInfo,
                        "NOT_APPLICABLE_STR");

                // With no hits at all, both webcache cells carry the localized not-applicable text
                // instead of a FormattedNumber.
                if (totalWebHits > 0)
                {
                    row.put(WEBCACHE_COUNT,
                            new FormattedNumber(pageInfo, totalWebHits, 0));
                    // The ratio is webcache hits over total web hits, for example 30 / 100 = 0.30
                    // with two decimals. It is computed only when the mixed-server flag is known
                    // and false; otherwise the cell shows not-applicable.
                    Boolean mixedServers = pageSettings.mixedServers;
                    if (mixedServers != null && !mixedServers.booleanValue())
                    {
                        double webcacheRatio = (double) webcacheHits /
                                               totalWebHits;
                        webcacheRatio = Double.isNaN(webcacheRatio) ? 0 : webcacheRatio;
                        row.put(WEBCACHE_RATIO,
                                new FormattedNumber(pageInfo, webcacheRatio, 2));
                    }
                    else
                        row.put(WEBCACHE_RATIO, notApplicableMsg);
                }
                else
                {
                    row.put(WEBCACHE_COUNT, notApplicableMsg);
                    row.put(WEBCACHE_RATIO, notApplicableMsg);
                }

                // Webserver count and average time are shown only when the webserver saw at least
                // one hit.
                if (webserverHits > 0)
                {
                    row.put(WEBSERVER_COUNT,
                            new FormattedNumber(pageInfo, webserverHits, 0));
                    row.put(WEBSERVER_TIME,
                            new FormattedNumber(pageInfo, webserverTime, 2));
                }
                else
                {
                    row.put(WEBSERVER_COUNT, notApplicableMsg);
                    row.put(WEBSERVER_TIME, notApplicableMsg);
                }


                // Rows are added in cursor order; sorting happens later in sortRequestTable.
                pageRequestsTableData.addItem(row);
            }
        }
        catch (SQLException se)
        {
            String msg = "SQLException message: " + se.getMessage();

            m_log.error("SQLException", se);
            setError(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[]
                                          {msg}));
        }
        finally
        {
            //Cleanup the statement handles and the connection object.
            JDBCUtil.close(conn, analyzeStatement, resultCursor);
        }

        // set BlockSize as a constant value
        pageRequestsTableData.setBlockSize(TABLE_BLOCK_SIZE);
        }

        // Runs for cached and fresh tables alike, so a sort event or stored sort choice is applied
        // on every request.
        sortRequestTable(pageRequestsTableData, pageInfo, PAGE_REQUESTS_TABLE_ID);

        // Check for go to event and make appropriate adjustments to the
        // page requests data table
        Map queryParams = pageInfo.getQueryParams();
        String event = (String) queryParams.get("event");
        String source = (String) queryParams.get("source");
        // A goto event aimed at this table moves its visible block; events for the other table are
        // ignored here.
        if ("goto".equals(event)
            && PAGE_REQUESTS_TABLE_ID.equals(source))
        {
            // The "value" parameter is parsed as an integer; a non-numeric value raises
            // NumberFormatException out of the constructor.
            int tableValue = Integer.parseInt((String) queryParams.get(
                    "value"));
            doGoTo(pageRequestsTableData, tableValue);
        }

        // The table is cached only when no error has been recorded so far in this request,
        // including one from checkMixedServers.
        if (!hasError)
            pageSettings.pageRequestsTableData = pageRequestsTableData;
    }

    /**
     * prepareAllRequestsTableData
     * @param pageInfo PageInfo
     * @param webapp Webapp
     * @param timeContext WebappTimeContext
     * @throws ServletException
     */
    private void prepareAllRequestsTableData(PageInfo pageInfo, Webapp webapp,
                                             WebappTimeContext timeContext)
            throws ServletException
    {
        // The legend is taken from the cache with the table because it is not rebuilt when the
        // table is reused.
        if (pageSettings.allRequestsTableData != null)
        {
            allRequestsTableData = pageSettings.allRequestsTableData;
            urlTableLegend = pageSettings.urlTableLegend;
        }
        else
        {
        
        // Create a GenDataObjectList for the UI Table Component.
        // This data object list needs to be scrollable
        allRequestsTableData = new GenDataObjectList(true);

        ColumnInfo[] columnInfo = null;
        // Nine columns, numbered 0 to 8. The last one, which holds the cigar chart, has no
        // comparator. updateSortColumn maps indexes 0 to 7 to the ALL_*_SORTABLE keys.
        columnInfo = new ColumnInfo[]
                {
                new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST"),
                               WebappUtil.getComparator(REQUEST_URL_NAME, true),
                               true),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "COUNT"),
                               FormattedNumber.getComparator(WEBCACHE_COUNT),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "WEBCACHE_RATIO"),
                               FormattedNumber.getComparator(WEBCACHE_RATIO),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "COUNT"),
                               FormattedNumber.getComparator(WEBSERVER_COUNT),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVERAGE_TIME"),
                               FormattedNumber.getComparator(WEBSERVER_TIME),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "COUNT"),
                               FormattedNumber.getComparator(APPSERVER_COUNT),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVERAGE_TIME"),
                               FormattedNumber.getComparator(APPSERVER_TIME),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo,
                                                   "DATABASE_AVG_TIME_MS"),
                               FormattedNumber.getComparator(DBSERVER_TIME),
                               false),
                new ColumnInfo(WebappStr.getMessage(pageInfo,
                                                    "SERVER_TIME_DETAILS"),
                               null, false)
                };

        allRequestsTableData.setColumnInfo(columnInfo);

        // Collects the URL of every page-table row, in insertion order, to restrict the
        // all-requests procedure to those URLs.
        String[] requestUrls = new String[pageRequestsTableData.getMax()];
        for (int i = 0; i < pageRequestsTableData.getMax(); i++)
        {
            DictionaryData pageReqRow = new DictionaryData();
            pageReqRow = (DictionaryData) pageRequestsTableData.getActualItem(i);
            String urlName = (String) pageReqRow.selectValue(null,
                    REQUEST_URL_NAME);
            requestUrls[i] = urlName;
        }
        //By default set timeContext to daily, if timeContext is weekly or
        //monthly set the value to 7 or 31.
        int deltaDay = 1;
        // Same day-span rule as the page table: 1, 7 or 31, defaulting to 1.
        if (timeContext.getSelectedContext().equals("byDay"))
            deltaDay = 1;
        else if (timeContext.getSelectedContext().equals("byWeek"))
            deltaDay = 7;
        else if (timeContext.getSelectedContext().equals("byMonth"))
            deltaDay = 31;

        String targetName = webapp.getName();
        String targetType = webapp.getType();

        OracleConnection conn = null;
        OracleCallableStatement analyzeStatement = null;
        ResultSet resultCursor = null;
        try
        {
            conn = HomeUtil.getConnection(pageInfo);

            String sql = "begin EMD_CHRONOS_PRMAPPING.CHRONOS_GET_REQUESTS_DATA" +
                    "(?,?,?,?,?); end;";
            analyzeStatement = (OracleCallableStatement) conn.prepareCall(sql);

            // The URLs are passed as an Oracle collection of type SMP_EMD_STRING_ARRAY, described
            // through this connection.
            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(
                    "SMP_EMD_STRING_ARRAY", conn);

            ARRAY requestUrlsArray = new ARRAY(arrayDesc, conn, requestUrls);

            int iBind = 1;
            analyzeStatement.setString(iBind, targetName);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting parameter " + targetName);
            }
            iBind++;
            analyzeStatement.setString(iBind, targetType);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting parameter " + targetType);
            }
            iBind++;
            // Binds, in order: target name, target type, URL array and day span, then the output
            // cursor in the fifth position.
            analyzeStatement.setARRAY(iBind, requestUrlsArray);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting paramter " + requestUrls);
            }
            iBind++;
            analyzeStatement.setInt(iBind, deltaDay);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Setting paramter " + deltaDay);
            }
            iBind++;
            analyzeStatement.registerOutParameter(iBind, oracle.jdbc.OracleTypes.
                                                  CURSOR);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("In and Out Parameters Set Complete");
            }
            analyzeStatement.execute();
            resultCursor = analyzeStatement.getCursor(iBind);

            // now query the data
            while (resultCursor.next())
            {
                DictionaryData row = new DictionaryData();

                String url = resultCursor.getString(requestUrlIdx);
                row.put(REQUEST_URL_NAME, url);

                int webcacheHits = resultCursor.getInt(webcacheCountIdx);

                int webserverHits = resultCursor.getInt(webserverCountIdx);
                int totalWebHits = webcacheHits + webserverHits;
                double webserverTime = resultCursor.getDouble(webserverTimeIdx);
                webserverTime = Double.isNaN(webserverTime) ? 0 : webserverTime;

                // Application server hit count and total time; the average times below are derived
                // from them.
                int totalHits = resultCursor.getInt(appserverCountIdx);
                double totalTime = resultCursor.getDouble(appserverTimeIdx);
                totalTime = Double.isNaN(totalTime) ? 0 : totalTime;

                double servletTime = resultCursor.getDouble(servletTimeIdx);
                servletTime = Double.isNaN(servletTime) ? 0 : servletTime;
                double jspTime = resultCursor.getDouble(jspTimeIdx);
                jspTime = Double.isNaN(jspTime) ? 0 : jspTime;
                double ejbTime = resultCursor.getDouble(ejbTimeIdx);
                ejbTime = Double.isNaN(ejbTime) ? 0 : ejbTime;

                double jdbcTime = resultCursor.getDouble(jdbcTimeIdx);
                jdbcTime = Double.isNaN(jdbcTime) ? 0 : jdbcTime;
                // Average database time per app-server hit: for example, 300 ms of JDBC time over
                // 3 hits gives 100.
                double dbTime = jdbcTime / totalHits;
                dbTime = Double.isNaN(dbTime) ? 0 : dbTime;

                // The JDBC time is removed before averaging, so the app-server time excludes
                // database time: 900 total minus 300 JDBC over 3 hits gives 200. With zero hits
                // the division results are not used, because the else branch below writes
                // not-applicable.
                totalTime -= jdbcTime;
                double avgTime = totalTime / totalHits;
                avgTime = Double.isNaN(avgTime) ? 0 : avgTime;

                String notApplicableMsg = WebappStr.getMessage(pageInfo,
                        "NOT_APPLICABLE_STR");

                // Webcache cells follow the same rules as in the page table, including the ratio
                // shown only for a known, non-mixed server set.
                if (totalWebHits > 0)
                {
                    row.put(WEBCACHE_COUNT,
                            new FormattedNumber(pageInfo, totalWebHits, 0));
                    Boolean mixedServers = pageSettings.mixedServers;
                    if (mixedServers != null && !mixedServers.booleanValue())
                    {
                        double webcacheRatio = (double) webcacheHits /
                                               totalWebHits;
                        webcacheRatio = Double.isNaN(webcacheRatio) ? 0
                                        : webcacheRatio;
                        row.put(WEBCACHE_RATIO,
                                new FormattedNumber(pageInfo, webcacheRatio, 2));
                    }
                    else
                        row.put(WEBCACHE_RATIO, notApplicableMsg);
                }
                else
                {
                    row.put(WEBCACHE_COUNT, notApplicableMsg);
                    row.put(WEBCACHE_RATIO, notApplicableMsg);
                }

                if (webserverHits > 0)
                {
                    row.put(WEBSERVER_COUNT,
                            new FormattedNumber(pageInfo, webserverHits, 0));
                    row.put(WEBSERVER_TIME,
                            new FormattedNumber(pageInfo, webserverTime, 2));
                }
                else
                {
                    row.put(WEBSERVER_COUNT, notApplicableMsg);
                    row.put(WEBSERVER_TIME, notApplicableMsg);
                }

                // Only rows with app-server hits get the numeric app-server, database, servlet,
                // JSP and EJB values and the detail link.
                if (totalHits > 0)
                {
                    row.put(APPSERVER_COUNT,
                            new FormattedNumber(pageInfo, totalHits, 0));
                    row.put(APPSERVER_TIME,
                            new FormattedNumber(pageInfo, avgTime, 2));
                    row.put(DBSERVER_TIME,
                            new FormattedNumber(pageInfo, dbTime, 2));
                    row.put(OC4J_SERVLET_TIME,
                            new FormattedNumber(pageInfo, servletTime, 2));
                    row.put(OC4J_JSP_TIME,
                            new FormattedNumber(pageInfo, jspTime, 2));
                    row.put(OC4J_EJB_TIME,
                            new FormattedNumber(pageInfo, ejbTime, 2));

                    //Create Link
                    HashMap params = new HashMap();
                    params.put("url", URLUtil.encode(url));

                    // REQUEST_URL_DEST is set only here, so rows without app-server hits get cigar
                    // segments without links.
                    String urlDetailLink = HomeUtil.getPageLink(
                            "webapp/webappURLPerfDetails", pageInfo, params);

                    row.put(REQUEST_URL_DEST, urlDetailLink);
                }
                else
                {
                    row.put(APPSERVER_COUNT, notApplicableMsg);
                    row.put(APPSERVER_TIME, notApplicableMsg);
                    row.put(DBSERVER_TIME, notApplicableMsg);
                    row.put(OC4J_SERVLET_TIME, notApplicableMsg);
                    row.put(OC4J_JSP_TIME, notApplicableMsg);
                    row.put(OC4J_EJB_TIME, notApplicableMsg);
                }

                allRequestsTableData.addItem(row);
            }

            // Tier order fixes the order of the cigar segments and legend entries: no_breakdown,
            // webserver_component, j2ee_tier, db_tier.
            String[] tierItems = prepareTierItems();
            String[] cols = new String[tierItems.length];
            for (int x = 0; x < tierItems.length; x++)
            {
                // Each tier name is turned into a localized type string and wrapped in the
                // "ITEM_TIME_NOUNITS" message to form the legend label.
                cols[x] = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS", new Object[]
                                               {WebappJ2eeUrlComponent.
                                               getTypeString(pageInfo,
                        tierItems[x])});
            }

            ArrayList cigarData = new ArrayList();
            // One tooltip and link descriptor per row and tier, indexed by the row's insertion
            // position.
            EmChartImageMapItem[][] cigarDescriptor =
                    new EmChartImageMapItem[allRequestsTableData.getMax()][cols.length];

            for (int i = 0; i < allRequestsTableData.getMax(); i++)
            {
                DictionaryData eachRow = (DictionaryData)
                                         allRequestsTableData.getActualItem(i);
                double wsTime = 0;
                // Times are read back from the row; a cell holding the not-applicable text counts
                // as 0.
                if (eachRow.selectValue(null, WEBSERVER_TIME) instanceof FormattedNumber)
                {
                    wsTime = ((FormattedNumber)
                               eachRow.selectValue(null,
                            WEBSERVER_TIME)).getNumber();
                }
                double j2eeTime = 0;
                if (eachRow.selectValue(null, APPSERVER_TIME) instanceof FormattedNumber)
                {
                    j2eeTime = ((FormattedNumber)
                                 eachRow.selectValue(null,
                            APPSERVER_TIME)).getNumber();
                }
                double dbTime = 0;
                if (eachRow.selectValue(null, DBSERVER_TIME) instanceof FormattedNumber)
                {
                    dbTime = ((FormattedNumber)
                               eachRow.selectValue(null,
                            DBSERVER_TIME)).getNumber();
                }

                // Null when the row had no app-server hits.
                String requestUrlDest = (String) eachRow.selectValue(null,
                        REQUEST_URL_DEST);

                // Segment lengths for this row, in tier order.
                double[] cigarRow = new double[tierItems.length];
                for (int j = 0; j < tierItems.length; j++)
                {
                    // Descriptor text is the tier label, the formatted time and the localized
                    // millisecond unit. The webserver component label uses the raw difference
                    // computed here, independent of the segment value chosen below.
                    if (tierItems[j].equals("no_breakdown"))
                        cigarDescriptor[i][j] =
                                new EmChartImageMapItem(cols[j] + ": " +
                                WebappUtil.formatNumber(pageInfo, wsTime) +
                                WebappStr.getMessage(pageInfo, "UNIT_MS"), null);
                    else if (tierItems[j].equals("webserver_component"))
                    {
                        double value = wsTime - (j2eeTime + dbTime);
                        cigarDescriptor[i][j] =
                                new EmChartImageMapItem(cols[j] + ": " +
                                WebappUtil.formatNumber(pageInfo, value) +
                                WebappStr.getMessage(pageInfo, "UNIT_MS"), null);
                    }
                    else if (tierItems[j].equals("j2ee_tier"))
                    {
                        // The J2EE and database segments link to the URL detail page, with the
                        // tier name appended as a "tier" parameter, when a detail link exists.
                        if (requestUrlDest != null)
                            cigarDescriptor[i][j] =
                                    new EmChartImageMapItem(cols[j] + ": " +
                                    WebappUtil.formatNumber(pageInfo, j2eeTime) +
                                    WebappStr.getMessage(pageInfo, "UNIT_MS"),
                                    requestUrlDest + "&" + "tier" + "=" + tierItems[j]);
                        else
                            cigarDescriptor[i][j] =
                                    new EmChartImageMapItem(cols[j] + ": " +
                                    WebappUtil.formatNumber(pageInfo, j2eeTime) +
                                    WebappStr.getMessage(pageInfo, "UNIT_MS"), null);
                    }
                    else
                    {
                        if (requestUrlDest != null)
                            cigarDescriptor[i][j] =
                                    new EmChartImageMapItem(cols[j] + ": " +
                                    WebappUtil.formatNumber(pageInfo, dbTime) +
                                    WebappStr.getMessage(pageInfo, "UNIT_MS"),
                                    requestUrlDest + "&" + "tier" + "=" + tierItems[j]);
                        else
                            cigarDescriptor[i][j] =
                                    new EmChartImageMapItem(cols[j] + ": " +
                                    WebappUtil.formatNumber(pageInfo, dbTime) +
                                    WebappStr.getMessage(pageInfo, "UNIT_MS"), null);
                    }

                    //If the web server time covers the J2EE and database
                    //time, the remainder is shown as the web server component
                    if(wsTime >= j2eeTime + dbTime)
                    {
                        // For example, web server 500, J2EE 200 and database 100 give segments 0,
                        // 200, 200 and 100: the 200 left over becomes the web server component.
                        if (tierItems[j].equals("webserver_component"))
                            cigarRow[j] = wsTime - (j2eeTime + dbTime);
                        else if (tierItems[j].equals("no_breakdown"))
                            cigarRow[j] = 0;
                        else if (tierItems[j].equals("j2ee_tier"))
                            cigarRow[j] = j2eeTime;
                        else
                            cigarRow[j] = dbTime;
                    }
                    else
                    {
                        // Web server time is smaller than J2EE plus database time, so the hit
                        // counts decide which times to draw; not-applicable cells count as 0 hits.
                        double appserverHits = 0;
                        if (eachRow.selectValue(null, APPSERVER_COUNT) instanceof
                            FormattedNumber)
                        {
                            appserverHits = ((FormattedNumber)
                                              eachRow.
                                             selectValue(null,
                                    APPSERVER_COUNT)).getNumber();
                        }

                        double webserverHits = 0;
                        if (eachRow.selectValue(null, WEBSERVER_COUNT) instanceof
                            FormattedNumber)
                        {
                            webserverHits = ((FormattedNumber)
                                              eachRow.
                                             selectValue(null,
                                    WEBSERVER_COUNT)).getNumber();
                        }

                        //If at least as many requests reached the appserver
                        //as the webserver, only the J2EE and database time
                        //is shown
                        if(appserverHits >= webserverHits)
                        {
                            // For example, web server 250, J2EE 200, database 100, with 10
                            // app-server hits and 10 webserver hits, give segments 0, 0, 200 and
                            // 100.
                            if (tierItems[j].equals("webserver_component") )
                                cigarRow[j] = 0;
                            else if (tierItems[j].equals("no_breakdown"))
                                cigarRow[j] = 0;
                            else if (tierItems[j].equals("j2ee_tier"))
                                cigarRow[j] = j2eeTime;
                            else
                                cigarRow[j] = dbTime;
                        }
                        //More requests reached the webserver than the
                        //appserver: all of the wsTime is shown without
                        //breakdown, with no time for database or j2ee
                        else
                        {
                            // For example, web server 250, J2EE 200, database 100, with 5
                            // app-server hits and 10 webserver hits, give segments 250, 0, 0 and
                            // 0.
                            if (tierItems[j].equals("no_breakdown"))
                                cigarRow[j] = wsTime;
                            else
                                cigarRow[j] = 0;
                        }
                    }
                }
                cigarData.add(cigarRow);
            }

            // The chart is built from the segment rows in insertion order, so cigar i belongs to
            // row i.
            StackedCigar cigar = new StackedCigar(cigarData);
            // turn cols string array into an ArrayList
            ArrayList colList = new ArrayList();
            for (int ci = 0; ci < cols.length; ci++)
                colList.add(new ChartLegendEntry(cols[ci], null, null));
            cigar.setColumns(colList);
            cigar.setSegmentDescriptors(cigarDescriptor);
            // Width of each chart column is fixed at 250.
            cigar.setColumnWidth(250);
            // The legend is shared by all rows and cached with the table.
            urlTableLegend = cigar.getLegend();

            // Cigars are attached by actual item position before the table is sorted, which keeps
            // each chart with its own row.
            for (int i = 0; i < allRequestsTableData.getMax(); i++)
            {
                ((DictionaryData) allRequestsTableData.getActualItem(i)).put(CIGAR,
                        cigar.getCigar(i));
            }

        }
        catch (SQLException se)
        {
            String msg = "SQLException message: " + se.getMessage();

            m_log.error("SQLException", se);
            setError(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[]
                                          {msg}));
        }
        finally
        {
            //Cleanup the statement handles and the connection object.
            JDBCUtil.close(conn, analyzeStatement, resultCursor);
        }

        // set BlockSize as a constant value
        allRequestsTableData.setBlockSize(TABLE_BLOCK_SIZE);
        }

        // Applied to cached and fresh tables alike, as for the page table.
        sortRequestTable(allRequestsTableData, pageInfo, ALL_REQUESTS_TABLE_ID);

        // Check for go to event and make appropriate adjustments to the
        // all requests data table
        Map queryParams = pageInfo.getQueryParams();
        String event = (String) queryParams.get("event");
        String source = (String) queryParams.get("source");
        if ("goto".equals(event)
            && ALL_REQUESTS_TABLE_ID.equals(source))
        {
            int tableValue = Integer.parseInt((String) queryParams.get(
                    "value"));
            doGoTo(allRequestsTableData, tableValue);
        }

        // Caches the table together with its legend. Both are stored only when no SQL error
        // occurred, so a failed query runs again on the next request.
        if (!hasError)
        {
            pageSettings.allRequestsTableData = allRequestsTableData;
            pageSettings.urlTableLegend = urlTableLegend;
        }
    }

    /**
     * prepareTabInfo
     * @param pageInfo PageInfo
     */
    private void prepareTabInfo(PageInfo pageInfo)
    {
        // The tab links reuse the current query parameters, including the "pageType" entry added
        // in the constructor.
        Map queryParams = pageInfo.getQueryParams();
        homeTabText = WebappStr.getMessage(pageInfo, "HOME_TAB_TEXT");
        requestTabText = WebappStr.getMessage(pageInfo, "REQUEST_TAB_TEXT");

        // Link for the request tab
        HashMap viewRequestTabDestArgs = new HashMap();
        // The request tab points back to this page with the same parameters.
        requestTabDest = HomeUtil.getPageLink(
                     "webapp/requestComponents", pageInfo,
                     queryParams);

        // Link for the home tab
        homeTabDest = HomeUtil.getUIXPageLink("monitoring/userPerfDetail",
                                 pageInfo, queryParams, null);
    }

    /**
     * prepareTierItems
     * @return String[]
     */
    private String[] prepareTierItems()
    {
        // Fixed list of four tier names; its length sets the segment count of every cigar row and
        // the width of the descriptor array.
        String[] items = new String[4];
        int n = 0;
        items[n++] = "no_breakdown";
        items[n++] = "webserver_component";
        items[n++] = "j2ee_tier";
        items[n++] = "db_tier";

        return items;
    }

    /**
     * prepareColumnHeaderData
     * @param pageInfo PageInfo
     */
    private void prepareColumnHeaderData(PageInfo pageInfo)
    {
        // Localized header texts for the table column groups and columns, looked up by the JSP
        // through the *_COL_HDR keys.
        columnHeaders = new DictionaryData();

        columnHeaders.put(REQUEST_COL_HDR,
                          WebappStr.getMessage(pageInfo, "REQUEST"));
        columnHeaders.put(WEBCACHE_COL_GRP_HDR,
                          WebappStr.getMessage(pageInfo, "WEB_CACHE"));
        columnHeaders.put(WEBSERVER_COL_GRP_HDR,
                          WebappStr.getMessage(pageInfo, "WEB_SERVER"));
        columnHeaders.put(APPSERVER_COL_GRP_HDR,
                          WebappStr.getMessage(pageInfo, "APP_SERVER"));
        columnHeaders.put(COUNT_COL_HDR,
                          WebappStr.getMessage(pageInfo, "COUNT"));
        columnHeaders.put(WEBCACHE_RATIO_COL_HDR,
                          WebappStr.getMessage(pageInfo, "WEBCACHE_RATIO"));
        columnHeaders.put(AVGTIME_COL_HDR,
                          WebappStr.getMessage(pageInfo, "AVERAGE_TIME"));
        columnHeaders.put(DBTIME_COL_HDR,
                          WebappStr.getMessage(pageInfo, "DATABASE_AVG_TIME_MS"));
        columnHeaders.put(CIGAR_COL_HDR,
                          WebappStr.getMessage(pageInfo, "SERVER_TIME_DETAILS"));
    }

    /**
     * getSortIndex
     * @param pageInfo PageInfo
     * @param tableId String
     * @return int
     */
    private int getSortIndex(PageInfo pageInfo, String tableId)
    {
        // Picks the sort column for a table and stores it in pageSettings so later requests
        // without a sort event keep it.
        int sortIndex = 0;

        Map queryParams = pageInfo.getQueryParams();
        if (tableId.equals(PAGE_REQUESTS_TABLE_ID))
        {
            // A sort event for this table takes the column from the "value" parameter. Otherwise
            // the stored column is used, and without one the default is 1, the webcache count.
            if (queryParams.get("event") != null &&
                queryParams.get("event").equals("sort") &&
                queryParams.get("source").equals(tableId))
                sortIndex = Integer.parseInt((String) queryParams.get("value"));
            else if (pageSettings.pageTableSortIndex != null)
                sortIndex = pageSettings.pageTableSortIndex.intValue();
            else
                sortIndex = 1;
            // Written on every call; repeated calls within one request store the same value
            // because the query parameters do not change.
            pageSettings.pageTableSortIndex = new Integer(sortIndex);
        }
        else
        {
            if (queryParams.get("event") != null &&
                queryParams.get("event").equals("sort") &&
                queryParams.get("source").equals(tableId))
                sortIndex = Integer.parseInt((String) queryParams.get("value"));
            else if (pageSettings.allTableSortIndex != null)
                sortIndex = pageSettings.allTableSortIndex.intValue();
            else
                sortIndex = 1;
            pageSettings.allTableSortIndex = new Integer(sortIndex);
        }
        return sortIndex;
    }

    /**
     * getSortAsc
     * @param pageInfo PageInfo
     * @param tableId String
     * @return boolean
     */
    private boolean getSortAsc(PageInfo pageInfo, String tableId)
    {
        // Called here for its side effect of storing the sort index; its result is not used in
        // this method.
        int sortIndex = getSortIndex(pageInfo, tableId);
        boolean sortAsc = false;

        Map queryParams = pageInfo.getQueryParams();
        if (tableId.equals(PAGE_REQUESTS_TABLE_ID))
        {
            if (queryParams.get("event") != null &&
                queryParams.get("event").equals("sort") &&
                queryParams.get("source").equals(tableId))
            {
                // For a sort event the incoming state is flipped: "descending" gives ascending,
                // while any other value or no value gives descending.
                String sortState = (String) queryParams.get("state");
                if (sortState == null)
                    sortAsc = false;
                else
                {
                    if (sortState.equals("descending"))
                        sortAsc = true;
                    else
                        sortAsc = false;
                }
            }
            else if (pageSettings.pageTableSortAsc != null)
                sortAsc = pageSettings.pageTableSortAsc.booleanValue();
            else
                sortAsc = false;

            // Stored so a later request without a sort event keeps the direction; the default is
            // descending.
            pageSettings.pageTableSortAsc = new Boolean(sortAsc);
        }
        else
        {
            if (queryParams.get("event") != null &&
                queryParams.get("event").equals("sort") &&
                queryParams.get("source").equals(tableId))
            {
                String sortState = (String) queryParams.get("state");
                if (sortState == null)
                    sortAsc = false;
                else
                {
                    if (sortState.equals("descending"))
                        sortAsc = true;
                    else
                        sortAsc = false;
                }
            }
            else if (pageSettings.allTableSortAsc != null)
                sortAsc = pageSettings.allTableSortAsc.booleanValue();
            else
                sortAsc = false;
            pageSettings.allTableSortAsc = new Boolean(sortAsc);
        }
        return sortAsc;
    }

    /**
     * sortRequestTable
     * @param requestTableData GenDataObjectList
     * @param pageInfo PageInfo
     * @param tableId String
     */
    private void sortRequestTable(GenDataObjectList requestTableData,
                                  PageInfo pageInfo, String tableId)
    {
        // Must be evaluated before getSortAsc runs, because that call fills the direction field
        // this check tests for null.
        boolean firstSort = false;
        if (pageSettings.pageTableSortAsc == null &&
            tableId.equals(PAGE_REQUESTS_TABLE_ID))
            firstSort = true;
        else if (pageSettings.allTableSortAsc == null &&
                 tableId.equals(ALL_REQUESTS_TABLE_ID))
            firstSort = true;
        // Both calls also persist their results into pageSettings.
        int sortColumnIndex = getSortIndex(pageInfo, tableId);
        boolean sortAscending = getSortAsc(pageInfo, tableId);

        // If it is a sort event sort the data, otherwise set the sort state
        //If this is the first time, sort the data.
        String event = (String) pageInfo.getQueryParams().get("event");
        // Rows are reordered only on the first sort or a sort event for this table. Otherwise just
        // the sort state is set, so a goto or another table's event keeps the current order.
        if (firstSort ||
            (event != null &&
             event.equals("sort") &&
             pageInfo.getQueryParams().get("source").equals(tableId)))
            requestTableData.sort(sortColumnIndex, sortAscending);
        else
            requestTableData.setSortState(sortColumnIndex, sortAscending);

        // Marks the active column in sortStates; the other columns keep "yes".
        updateSortColumn(pageInfo, tableId);
    }

    /**
     * prepareSortStates
     */
    private void prepareSortStates()
    {
        // Starts with every column marked sortable; updateSortColumn later replaces one entry per
        // table with the current direction.
        sortStates = new DictionaryData();
        sortStates.put(PAGE_URL_SORTABLE, "yes");
        sortStates.put(PAGE_WEBCACHE_COUNT_SORTABLE, "yes");
        sortStates.put(PAGE_WEBCACHE_RATIO_SORTABLE, "yes");
        sortStates.put(PAGE_WEBSERVER_COUNT_SORTABLE, "yes");
        sortStates.put(PAGE_WEBSERVER_TIME_SORTABLE, "yes");
        sortStates.put(ALL_URL_SORTABLE, "yes");
        sortStates.put(ALL_WEBCACHE_COUNT_SORTABLE, "yes");
        sortStates.put(ALL_WEBCACHE_RATIO_SORTABLE, "yes");
        sortStates.put(ALL_WEBSERVER_COUNT_SORTABLE, "yes");
        sortStates.put(ALL_WEBSERVER_TIME_SORTABLE, "yes");
        sortStates.put(ALL_APPSERVER_COUNT_SORTABLE, "yes");
        sortStates.put(ALL_APPSERVER_TIME_SORTABLE, "yes");
        sortStates.put(ALL_DBSERVER_TIME_SORTABLE, "yes");
    }

    /**
     * updateSortColumn
     * @param pageInfo PageInfo
     * @param tableId String
     */
    private void updateSortColumn(PageInfo pageInfo, String tableId)
    {
        // Recomputes index and direction from the same parameters and stored values, so they match
        // what sortRequestTable just used.
        int sortColumnIndex = getSortIndex(pageInfo, tableId);
        boolean sortAscending = getSortAsc(pageInfo, tableId);

        String sortState = (sortAscending ? "ascending"
                            : "descending");

        // Column indexes follow the ColumnInfo order of the all-requests table.
        if (tableId.equals(ALL_REQUESTS_TABLE_ID))
        {
            switch (sortColumnIndex)
            {
                case 0: //URL
                    sortStates.put(ALL_URL_SORTABLE, sortState);
                    break;
                case 1: //Webcache Count
                    sortStates.put(ALL_WEBCACHE_COUNT_SORTABLE, sortState);
                    break;
                case 2: //Webcache Ratio
                    sortStates.put(ALL_WEBCACHE_RATIO_SORTABLE, sortState);
                    break;
                case 3: //Webserver Count
                    sortStates.put(ALL_WEBSERVER_COUNT_SORTABLE, sortState);
                    break;
                case 4: //Webserver Avg Time
                    sortStates.put(ALL_WEBSERVER_TIME_SORTABLE, sortState);
                    break;
                case 5: //Appserver Count
                    sortStates.put(ALL_APPSERVER_COUNT_SORTABLE, sortState);
                    break;
                case 6: //Appserver Avg Time
                    sortStates.put(ALL_APPSERVER_TIME_SORTABLE, sortState);
                    break;
                case 7: //DB
                    sortStates.put(ALL_DBSERVER_TIME_SORTABLE, sortState);
                    break;
                // An index outside 0 to 7, such as 8 for the cigar column, marks the webcache
                // count column instead.
                default:
                    sortStates.put(ALL_WEBCACHE_COUNT_SORTABLE, sortState);
            }
        }
        else if (tableId.equals(PAGE_REQUESTS_TABLE_ID))
        {
            switch (sortColumnIndex)
            {
                case 0: //URL
                    sortStates.put(PAGE_URL_SORTABLE, sortState);
                    break;
                case 1: //Webcache Count
                    sortStates.put(PAGE_WEBCACHE_COUNT_SORTABLE, sortState);
                    break;
                case 2: //Webcache Ratio
                    sortStates.put(PAGE_WEBCACHE_RATIO_SORTABLE, sortState);
                    break;
                case 3: //Webserver Count
                    sortStates.put(PAGE_WEBSERVER_COUNT_SORTABLE, sortState);
                    break;
                case 4: //Webserver Avg Time
                    sortStates.put(PAGE_WEBSERVER_TIME_SORTABLE, sortState);
                    break;
                // An index outside 0 to 4 marks the webcache count column.
                default:
                    sortStates.put(PAGE_WEBCACHE_COUNT_SORTABLE, sortState);
            }
        }
    }

    /**
     * doGoTo
     * @param requestTableData GenDataObjectList
     * @param start int
     */
    private void doGoTo(GenDataObjectList requestTableData, int start)
    {
        //incoming value is 1-based, the table start is 0-based
        requestTableData.setStart(start - 1);
    }

    /**
     * setError
     * @param errMsg String
     */
    private void setError(String errMsg)
    {
        // Keeps only the most recent message when several steps fail.
        hasError = true;
        errorMsg = errMsg;
    }

    //----------- Methods that support JSP specific elements -----------------
    //--------------------For EL Expressions only----------------------------

    /**
     * getPageTableValue
     * @return long
     */
    public long getPageTableValue()
    {
        // Returns 0 when the table was never set; otherwise a 1-based position, so a start of 15
        // is reported as 16.
        if (pageRequestsTableData == null)
            return 0L;

        // table start is 0-based, the returned value is 1-based
        return pageRequestsTableData.getStart() + 1;
    }

    /**
     * getAllTableValue
     * @return long
     */
    public long getAllTableValue()
    {
        if (allRequestsTableData == null)
            return 0L;

        // table start is 0-based, the returned value is 1-based
        return allRequestsTableData.getStart() + 1;
    }

    /**
     * getBlockSize
     * @return int
     */
    public int getBlockSize()
    {
        return TABLE_BLOCK_SIZE;
    }

    /**
     * getAllMaxValue
     * @return long
     */
    public long getAllMaxValue()
    {
        // Returns 1 when the table was never set; otherwise the row count, which the paging
        // control pairs with getBlockSize.
        if (allRequestsTableData == null)
            return 1L;
        return allRequestsTableData.getMax();
    }

    /**
     * getPageMaxValue
     * @return long
     */
    public long getPageMaxValue()
    {
        if (pageRequestsTableData == null)
            return 1L;
        return pageRequestsTableData.getMax();
    }

    /**
     * preparePageHeader
     * @param pageInfo PageInfo
     */
    public void preparePageHeader(PageInfo pageInfo)
    {
        Map queryParams = pageInfo.getQueryParams();
        String displayName = (String) queryParams.get("dispName");
        // The header stays null when the "dispName" parameter is missing.
        if (displayName != null)
            header = WebappStr.getMessage(pageInfo, "PAGE_PERF_HEADER",
                                          new Object[]
                                          {
                                          displayName});
    }

    public GenDataObjectList getAllRequestsTableData()
    {
        return allRequestsTableData;
    }

    public GenDataObjectList getPageRequestsTableData()
    {
        return pageRequestsTableData;
    }

    public String getPageHeader()
    {
        return header;
    }

    public String getHomeTabText()
    {
        return homeTabText;
    }

    public String getHomeTabDest()
    {
        return homeTabDest;
    }

    public String getRequestTabText()
    {
        return requestTabText;
    }

    public String getRequestTabDest()
    {
        return requestTabDest;
    }

    public UINode getOc4jTableLegend()
    {
        return urlTableLegend;
    }

    public DictionaryData getColumnHeaders()
    {
        return columnHeaders;
    }

    public DictionaryData getSortStates()
    {
        return sortStates;
    }

    /**
     * Returns the primitive flag boxed as a Boolean.
     */
    public Boolean getHasError()
    {
        return hasError;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

}
