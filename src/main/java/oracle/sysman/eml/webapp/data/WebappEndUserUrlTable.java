/*
 * Builds the data behind a web application's end-user performance table. It makes one row per
 * entry that the Webapp returns for the chosen axis: URL, domain, region, visitor or web server.
 * Each row holds hit counts, average times and a stacked cigar bar, and the URL and watch-list
 * views add a second bar for incomplete loads. The constructor runs everything once: it restores
 * cached sort settings, fills the table or records why it is empty, builds the time choice list
 * and saves the sort settings for the next request. Afterwards the page reads the results through
 * the getters. endUserURLData, emptyTableReason and noEndUserURLDataMessage together decide
 * whether the table, a filter notice or an error message is shown.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeReportsUIData;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * This data class contains content for the Url table in the Web Application Performance Overview page. For URL data blocked by minHits filter, the emptyTableReason is set to minHits, The number is returned via getMinHits. 
 * endUserURLData contains values "true" when data is found, "false" indicating that there are no data collected for this web application and "error" indicating some 
 * errors happening during the retrieval of data.
 * If there are no URL data an appropriate error message is returned.
 * timeChoiceSelection holds the selected time choice index.
 **/

public class WebappEndUserUrlTable implements WebappConstants
{
    private static final Category s_log = Category.getInstance(WebappEndUserUrlTable.class);

    /**
     * <p>
     * PageSettings holds the cached settings of this page, such as the sort state of the table. 
     * </p>
     */
    private PageSettings pageSettings;
    /**
     * Table rows, one DictionaryData per fetched entry, keyed by the row-key constants at the end
     * of the class. It stays null when prepareUrlTableData returns early, or when a non-watch-list
     * fetch comes back empty.
     */
    private GenDataObjectList urlTableData;
    /**
     * Wraps urlTableData under the key "tableData"; getColumnHeaderData reads it back from there
     * and returns null while it is unset.
     */
    private DictionaryData urlTableInfo;
    /**
     * Column format list, built by the first getColumnFormats call and reused after that.
     */
    private GenDataObjectList columnFormatsData;
    /**
     * Legend node taken from the StackedCigar that draws the row bars.
     */
    private UINode urlTableLegend;
    /**
     * Choice list filled by prepareTimeChoices: server time at index 0, total time at index 1.
     */
    private ListDataObjectList timeChoiceData;
    /**
     * Index into timeChoiceData of the selected entry.
     */
    private int timeChoiceSelection;
    /**
     * Set to true by prepareUrlTableData when a filter is in effect for the select column;
     * getShowSelectColumn exposes it as a Boolean.
     */
    private boolean showSelectColumn;
    /**
     * Holds "false", "true" or "error". prepareUrlTableData resets it to "false" on each call, and
     * getCollectionStatus can also set it to "true" for the noRegions case.
     */
    private String endUserURLData;
    /**
     * Text shown in place of the table. It stays null when the table is built and when the empty
     * reason is "minHits" or "noRegions".
     */
    private String noEndUserURLDataMessage;
    /**
     * Set to Boolean.TRUE in exactly the cases where endUserURLData ends as "true"; it stays FALSE
     * for errors and for plain empty results.
     */
    private Boolean showEndUserLinks;

    /**
     * Constructor for the WebappEndUserUrl data object.  Retrieves End User URL
     * list from Webapp entity class, and prepares the data for the table which
     * displays top page loads.
     */
    public WebappEndUserUrlTable(PageInfo pageInfo, Webapp webapp, String timeBy, WebappTimeContext timeContext, int minHitsVal, boolean watchList) throws ServletException, IOException
    {
        // Kept in fields because prepareUrlTableData, updateSortColumn and the getters test these
        // rather than the constructor arguments.
        isWatchList = watchList;
        // A starting value only: prepareUrlTableData replaces it with the minimum-hits filter that
        // the data layer reports back.
        minHits = minHitsVal;

        // A Forms application gets a database time column, a different cigar breakdown and no
        // incomplete-load bars, so this flag steers layout choices throughout the class.
        isFormType = FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), webapp.getName(), webapp.getType());

        // A one-entry map, so the configuration link asks for the oracle_webserver component type.
        HashMap params = new HashMap(1);
        params.put("compType", "oracle_webserver");
        confWebcacheLink = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);

        manageRegionsLink = HomeUtil.getUIXPageLink("monitoring/regionmain", pageInfo, null, null);

        advancedAnalysisLink = AnalyzeLinksController.getAdvAnalyzeLink(pageInfo);

        // The order matters. The settings must be loaded before prepareUrlTableData, because its
        // sort helpers read and write pageSettings. They are saved only after the table is built,
        // so the chosen sort column and direction are stored.
        getCachedPageSettings(pageInfo, webapp, timeContext, minHits, watchList);
        prepareUrlTableData(pageInfo, webapp, timeContext, timeBy, minHits, watchList);
        // Depends only on timeBy, so it can run after the table even when table preparation
        // returned early.
        prepareTimeChoices(pageInfo, timeBy);
        // Stores the settings that the sort helpers just updated, so a later request with the same
        // cache key reuses that sort.
        setCachedPageSettings(pageInfo, webapp, watchList);
    }

    /**
     * Per-view memory of the table sort. timeContextId, webapp and minHits record what the entry
     * was built for; the two sort fields stay null until getSortIndex and getSortAsc first fill
     * them.
     */
    class PageSettings
    {
        String timeContextId;
        String webapp;
        int minHits;
        Integer urlTableSortIndex;
        Boolean urlTableSortAsc;
    }

    /**
     * Looks up the saved settings through CacheHelper under the key from getCachedPageSettingsKey.
     * A hit is kept only if it was saved for the same time context id, webapp name and minHits.
     * Otherwise a fresh PageSettings with null sort fields is made, which sends the sort helpers
     * to their defaults.
     */
    private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, int minHits, boolean watchList)
    {
        if (webapp != null)
        {
            pageSettings = (PageSettings)CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                                                                     getCachedPageSettingsKey(webapp, watchList, minHits));
        }

        if ((pageSettings != null) && ((!pageSettings.timeContextId.equals(timeContext.getId())) || (!pageSettings.webapp.equals(webapp.getName())) ||
                                       (pageSettings.minHits != minHits)))
        {
            //if the time context which was used previously is different from the current time context,
            //  then dont use the cache and dont remember the cached data.
            //if the name of the webapp which was used previously is different from the current webapp's name,
            //  then dont use the cache and dont remember the cached data.
            pageSettings = null;
        }
        // The fresh object is tagged with the current inputs, so the mismatch test above passes on
        // the next request that uses the same values.
        if (pageSettings == null)
        {
            //if the time context in use is not the same as the one for which the cache has
            //been saved previously then create an empty cache
            pageSettings = new PageSettings();
            pageSettings.timeContextId = timeContext.getId();
            pageSettings.webapp = webapp.getName();
            pageSettings.minHits = minHits;
        }
    }

    /**
     * <p>
     * Get a key to be used to cache the page settings.
     * </p>
     * 
     * @return String The key that is used to look up the cached page settings.
     */
    private String getCachedPageSettingsKey(Webapp webapp, boolean watchList, int minHits)
    {
        // Watch-list keys leave out minHits. For example, the key is the class name of
        // PageSettings (WebappEndUserUrlTable$PageSettings) plus ":true" for the watch list, and
        // the same class name plus ":false:5" for the normal table with minHits 5.
        return (PageSettings.class.getName() + (watchList ? (":" + watchList) : (":" + watchList + ":" + minHits)));
    }

    /**
     * The key uses the minHits field, which prepareUrlTableData may have replaced with the filter
     * value the data layer returned. The stored entry can therefore sit under a different key than
     * the one used for the lookup.
     */
    private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp, boolean watchList)
    {
        if (webapp == null)
            return; // can't cache it if there is no webapp

        // Hands the settings object to CacheHelper together with the value 300000L as its last
        // argument.
        CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp, watchList, minHits),
                                    pageSettings, 300000L);
    }

    /**
     * Adds the time choices and sets the selected time choice index.
     * @param pageInfo
     * @param timeBy Time by metric string
     */
    private void prepareTimeChoices(PageInfo pageInfo, String timeBy)
    {
        // The order of insertion sets the indexes: server time is 0 and total time ("$ALL$") is 1.
        timeChoiceData = new ListDataObjectList();
        WebappUtil.addChoiceItem(timeChoiceData, WebappStr.getMessage(pageInfo, "SERVER_TIME"), "server");

        // With "$ALL$" the selection is set to 0 here and to 1 below, so it ends at 1. Any other
        // timeBy leaves the field at its current value, which is 0 on a new object.
        if ("$ALL$".equals(timeBy))
        {
            timeChoiceSelection = 0;
        }

        WebappUtil.addChoiceItem(timeChoiceData, WebappStr.getMessage(pageInfo, "TOTAL_TIME"), "$ALL$");

        if ("$ALL$".equals(timeBy))
        {
            timeChoiceSelection = 1;
        }
    }


    /**
     * Prepare the data for the Top Page Loads Table. 
     * @param pageInfo Info about current page
     * @param webapp Selected Webapp
     * @param timeContext Current TimeContext
     * @param timeBy  Time by name string
     * @param minHits Minimum hits
     * @param watchList Whether this is watchlist page or not
     * @exception ServletException Exception that may occur if get an immediate redirect and forward is needed
     * @exception IOException Exception that may occur if get an immediate redirect and forward is needed
     */
    private void prepareUrlTableData(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, String timeBy, int minHits, boolean watchList)
            throws ServletException, IOException
    {
        // A row counter shared by the cigar loops: it indexes cigarDescriptor and, after the first
        // loop, starts the incomplete-load rows at topUrls.size().
        int n;    
        // Resets the result flags, so any early return below leaves a defined state for the
        // getters.
        endUserURLData = "false";
        emptyTableReason = "false";
        showEndUserLinks = Boolean.FALSE;
        noEndUserURLDataMessage = null;
        
        String filter = timeBy;

        // "$ALL$" and null both mean no time filter.
        if ((timeBy == null) || (timeBy.equals("$ALL$")))
        {
            filter = null;
        }

        ArrayList topUrls = null;
        WebappDataAccessException daEx = null;
        objType = null;

        try
        {
            // Maps the request's viewBy value to the axis code that the Webapp queries take. Null
            // and "url" map to "byUrl", "domain" to "byDom", "region" to "byReg", "visitor" to
            // "byIp" and "webcache" to "byWebserver"; any other value passes through unchanged.
            objType = (String)pageInfo.getQueryParams().get("viewBy");
            if (objType == null)
                objType = "byUrl";
            else if (objType.equals("url"))
                objType = "byUrl";
            else if (objType.equals("domain"))
                objType = "byDom";
            else if (objType.equals("region"))
                objType = "byReg";
            else if (objType.equals("visitor"))
                objType = "byIp";
            else if (objType.equals("webcache"))
                objType = "byWebserver";
            
            // Column group headers and sort-state maps exist only for the URL and watch-list views
            // outside Forms; in the other views getUrlColumnHeaders and getUrlSortStates return
            // null.
            if ((isWatchList || objType.equals("byUrl")) && !isFormType)
            {
                prepareColumnGroupHeaders(pageInfo, timeBy);
                prepareSortStates();
            }

            // The normal table is limited by minHits and the axis; the watch list ignores both and
            // takes only the time context.
            if (!watchList)
            {
            
                WebappEndUserUrlList topUrlList = webapp.getEndUserUrls(pageInfo, timeContext, minHits, objType);
                topUrls = topUrlList.urls;
                // The data layer can apply a different minimum-hits filter than the one requested,
                // and getMinHits reports the one it used.
                this.minHits = topUrlList.minHitsFilter;
            }
            else
                topUrls = webapp.getWatchListUrls(pageInfo, timeContext);

        }
        catch (WebappDataAccessException dae)
        {
            daEx = dae;
            // If every entry fell below the hit filter, the page shows a filter notice instead of
            // an error. The method returns before building any table and keeps the filter value
            // that the exception carries.
            if (dae.getNumCode() == WebappDataAccessException.EUM_DATA_BLOCKED_BY_FILTER)
            {
                emptyTableReason = "minHits";
                endUserURLData = "true";
                showEndUserLinks = Boolean.TRUE;
                this.minHits = dae.getFilterValue();
                return;
            }
        }

        // Any other data-access failure shows the exception's message. The flag becomes "error"
        // except for the NO_WEBCACHE_MEMBERS reason, which leaves it at "false".
        if (daEx != null)
        {
            noEndUserURLDataMessage = daEx.getMessage();
            
            if (!daEx.getReason().equals("NO_WEBCACHE_MEMBERS"))
                endUserURLData = "error";

            return;
        }

        // From here on the filter is "server". The select column therefore shows average server
        // time, and showSelectColumn becomes true below.
        filter = "server";
        
        // An empty non-watch-list result gets an explanatory message from getCollectionStatus. An
        // empty watch list still goes on to build an empty table.
        if (((topUrls == null) || (topUrls.size() == 0)) && !watchList)
        {
            noEndUserURLDataMessage = getCollectionStatus(pageInfo, webapp, timeContext, objType);
        }
        else
        {
            showSelectColumn = false;

            String selectColumnLabel = " ";

            if (filter != null)
            {
                showSelectColumn = true;

                if (filter.equals(SERVER_TIME))
                {
                    selectColumnLabel = WebappStr.getMessage(pageInfo, "AVERAGE_SERVER_TIME");
                }
            }

            urlTableData = new GenDataObjectList();

            ColumnInfo[] columnInfo;
            ColumnInfo axisColumnIfo = null;

            // Only the first column's header text depends on the axis; every variant sorts on the
            // URL row key, which holds the short name of the entry.
            if (isWatchList)
                axisColumnIfo = new ColumnInfo(WebappStr.getMessage(pageInfo, "NAME_HDR"), WebappUtil.getComparator(WebappEndUserUrlTable.URL, true), true);
            else if (objType.equals("byUrl"))
                axisColumnIfo = new ColumnInfo(WebappStr.getMessage(pageInfo, "NAME_HDR"), WebappUtil.getComparator(WebappEndUserUrlTable.URL, true), true);
            else if (objType.equals("byDom"))
                axisColumnIfo = new ColumnInfo(WebappStr.getMessage(pageInfo, "DOMAIN"), WebappUtil.getComparator(WebappEndUserUrlTable.URL, true), true);
            else if (objType.equals("byReg"))
                axisColumnIfo = new ColumnInfo(WebappStr.getMessage(pageInfo, "REGION"), WebappUtil.getComparator(WebappEndUserUrlTable.URL, true), true);
            else if (objType.equals("byIp"))
                axisColumnIfo = new ColumnInfo(WebappStr.getMessage(pageInfo, "VISITOR"), WebappUtil.getComparator(WebappEndUserUrlTable.URL, true), true);
            else if (objType.equals("byWebserver"))
                axisColumnIfo = new ColumnInfo(WebappStr.getMessage(pageInfo, "WEBSERVER"), WebappUtil.getComparator(WebappEndUserUrlTable.URL, true), true);
            
            // Two layouts. Non-URL axes and Forms use six columns: name, samples, average
            // response, select time, database time and details. The URL and watch-list views
            // outside Forms use seven columns, with incomplete-load samples and time in place of
            // database time.
            if ((!isWatchList && !objType.equals("byUrl")) || isFormType)
                columnInfo =
                        new ColumnInfo[]
                            {
                                axisColumnIfo,
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "SAMPLES"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.HITS), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_RESPONSE_TIME"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.PROCESS_TIME), false),
                                new ColumnInfo(selectColumnLabel, FormattedNumber.getComparator(WebappEndUserUrlTable.SELECT_COLUMN_TIME), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVERAGE_DATABASE_TIME"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.DATABASE_TIME), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "RESPONSE_TIME_DETAILS"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.SELECT_COLUMN_TIME), false)
                            };
            else
                columnInfo =
                        new ColumnInfo[]
                            {
                                axisColumnIfo,
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "SAMPLES"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.HITS), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_RESPONSE_TIME"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.PROCESS_TIME), false),
                                new ColumnInfo(selectColumnLabel, FormattedNumber.getComparator(WebappEndUserUrlTable.SELECT_COLUMN_TIME), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "INCOMPLETE_LOADS_SAMPLES"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.INCOMPLETE_HITS), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "INCOMPLETE_LOADS_TIME"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.INCOMPLETE_LOADS_TIME), false),
                                new ColumnInfo(WebappStr.getMessage(pageInfo, "RESPONSE_TIME_DETAILS"), FormattedNumber
                                        .getComparator(WebappEndUserUrlTable.SELECT_COLUMN_TIME), false)
                            };
            urlTableData.setColumnInfo(columnInfo);

            String[] cols;
            // Labels for the three cigar segments. Forms shows database, other server and
            // non-server time. Non-URL axes show server, non-server and incomplete server time.
            // The URL views show complete server, complete non-server and incomplete server time.
            if (isFormType)
            {
                String[] tempcols =
                    {
                        WebappStr.getMessage(pageInfo, "AVERAGE_DATABASE_TIME"), WebappStr.getMessage(pageInfo, "AVERAGE_OTHER_SERVER_TIME"),
                        WebappStr.getMessage(pageInfo, "AVG_NONSERVER_TIME")
                    };
                cols = tempcols;
            }
            else if (!isWatchList && !objType.equals("byUrl"))
            {
                String[] tempcols =
                    {
                        WebappStr.getMessage(pageInfo, "AVERAGE_SERVER_TIME"), WebappStr.getMessage(pageInfo, "AVG_NONSERVER_TIME"),
                        WebappStr.getMessage(pageInfo, "INCOMPLETE_LOADS_SERVER_TIME")
                    };
                cols = tempcols;
            }
            else
            {
                String[] tempcols =
                {WebappStr.getMessage(pageInfo, "COMPLETE_LOADS_SERVER_TIME"), 
                 WebappStr.getMessage(pageInfo, "COMPLETE_LOADS_NONSERVER_TIME"),
                 WebappStr.getMessage(pageInfo, "INCOMPLETE_LOADS_SERVER_TIME")};
                cols = tempcols;
            }
            // Twice as many rows as entries, because the URL views add one incomplete-load bar per
            // entry after all the complete-load bars. Each bar has three segments.
            EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[topUrls.size()*2][cols.length];
            n = 0;
            DictionaryData row = null;
            ArrayList cigarData = new ArrayList();
            ArrayList tmpData = new ArrayList();

            // One map is reused for every row's detail link. queryName and dispName are
            // overwritten per entry just before each link call, and objType is fixed to "byUrl"
            // for the watch list.
            HashMap params = new HashMap();
            params.put("metric", "latency");
            params.put("pageType", timeContext.getSelectedContext());
            if (isWatchList)
                params.put("objType", "byUrl");
            else
                params.put("objType", objType);
            params.put("statType", "showPerf");
                
            for (Iterator i = topUrls.iterator(); i.hasNext(); n++)
            {
                WebappEndUserURL url = (WebappEndUserURL) i.next();
                row = new DictionaryData();
                // The row goes into the table and into tmpData. The table may be re-sorted later,
                // while tmpData keeps fetch order so that row k can be matched to cigar k
                // afterwards.
                urlTableData.addItem(row);
                tmpData.add(row);

                row.put(WebappEndUserUrlTable.URL, url.getShortURL());                
                row.put(WebappEndUserUrlTable.URL_DESC, url.getURL());
                params.put("queryName", url.getQueryString());
                params.put("dispName", url.getURL());
                if (isWatchList)
                    row.put(WebappEndUserUrlTable.URL_DEST, HomeUtil.getUIXPageLink("monitoring/userPerfDetail", pageInfo, params, null));
                else
                    if (objType.equals("byWebserver"))
                    {
                        // Web server rows link to that target's home page with a doLoad event,
                        // using the entry's URL as the target name and its web server type as the
                        // type.
                        HashMap webserverParams = new HashMap();
                        webserverParams.put("type", url.getWebserverType());
                        webserverParams.put("target", url.getURL());
                        HashMap webserverEvents = new HashMap();
                        webserverEvents.put("event", "doLoad");
                        row.put(WebappEndUserUrlTable.URL_DEST, HomeUtil.getUIXPageLink("target/homepage", pageInfo, webserverParams, webserverEvents));
                    }
                    else
                        row.put(WebappEndUserUrlTable.URL_DEST, HomeUtil.getUIXPageLink("monitoring/userPerfDetail", pageInfo, params, null));
                    
                // The raw query string goes under its own key for the advanced-analysis controls.
                row.put("analyzeCompKey", url.getQueryString());

                row.put(WebappEndUserUrlTable.VISIT_URL_ICON, getVisitUrlImage(pageInfo, url));
                
                // Hits are formatted with 0 decimals and times with 2, as FormattedNumber objects,
                // so the column comparators can sort them numerically.
                row.put(WebappEndUserUrlTable.HITS, new FormattedNumber(pageInfo, url.getHitCount(), 0));

                row.put(WebappEndUserUrlTable.PROCESS_TIME, new FormattedNumber(pageInfo, url.getAvgTime(), 2));

                // Picks the value for the select column from the active filter; with "server" that
                // is the entry's average server time.
                if (filter == null)
                {
                    row.put(WebappEndUserUrlTable.SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgTime(), 2));
                }
                else if (filter.equals(CLIENT_TIME))
                {
                    row.put(WebappEndUserUrlTable.SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgClientTime(), 2));
                }
                else if (filter.equals(SERVER_TIME))
                {
                    row.put(WebappEndUserUrlTable.SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgServerTime(), 2));
                }

                // Only Forms rows fill the database time column.
                if (isFormType)
                {
                    row.put(WebappEndUserUrlTable.DATABASE_TIME, new FormattedNumber(pageInfo, url.getAvgDatabaseTime(), 2));
                }
                
                // Same test as the seven-column layout. Only those rows get incomplete-load hits
                // and time.
                if ((isWatchList || objType.equals("byUrl")) && !isFormType)
                {
                    row.put(WebappEndUserUrlTable.INCOMPLETE_HITS, new FormattedNumber(pageInfo, url.getIncompleteHitCount(), 0));
                    row.put(WebappEndUserUrlTable.INCOMPLETE_LOADS_TIME, new FormattedNumber(pageInfo, url.getIncompleteAvgTime(), 2));
    
                    // add only if the value is non-zero
                    if (url.getIncompleteAvgTime() > 0.0)
                    {
                        // Leaving the text out at zero keeps an empty incomplete bar from getting
                        // a label.
                        row.put(WebappEndUserUrlTable.INCOMPLETE_CIGAR_TEXT, WebappUtil.formatNumber(pageInfo, url.getIncompleteAvgTime(), 2));
                    }
                }
                // Forms bars split the time into database time, non-database server time and
                // client time. The three descriptors carry each segment's label and value.
                if (isFormType)
                {
                    cigarDescriptor[n][0] =
                            new EmChartImageMapItem(cols[0] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgDatabaseTime()), null);
    
                    cigarDescriptor[n][1] =
                            new EmChartImageMapItem(cols[1] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgServerNonDBTime()),
                                                    null);
    
                    cigarDescriptor[n][2] =
                            new EmChartImageMapItem(cols[2] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgClientTime()), null);
    
                    // Segment values in the same order as the descriptors and colorChips.
                    double[] cigarRow = new double[3];
                    cigarRow[0] = url.getAvgDatabaseTime();
                    cigarRow[1] = url.getAvgServerNonDBTime();
                    cigarRow[2] = url.getAvgClientTime();
                    cigarData.add(cigarRow);
    
                }
                else
                {
                    // Non-Forms bars show server time, then client time. The third descriptor
                    // still carries the incomplete time text, but its segment value is 0.
                    cigarDescriptor[n][0] =
                            new EmChartImageMapItem(cols[0] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgServerTime(), 2), null);
    
                    cigarDescriptor[n][1] =
                            new EmChartImageMapItem(cols[1] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgClientTime(), 2), null);
    
                    cigarDescriptor[n][2] =
                            new EmChartImageMapItem(cols[2] + ": " + WebappUtil.formatNumber(pageInfo, url.getIncompleteAvgTime(), 2),
                                                    null);
    
                    double[] cigarRow = new double[3];
                    cigarRow[0] = url.getAvgServerTime();
                    cigarRow[1] = url.getAvgClientTime();
                    // Incomplete-load time is drawn on a separate bar (see the second loop), so it
                    // gets no width on the complete-load bar.
                    cigarRow[2] = 0;
                    cigarData.add(cigarRow);
    
                    // add only if the value is non-zero
                    if (url.getAvgTime() > 0.0)
                    {
                        // The label over the bar is the overall average time, added only when it
                        // is above zero.
                        row.put(WebappEndUserUrlTable.CIGAR_TEXT, new FormattedNumber(pageInfo, url.getAvgTime(), 2).toString());
                    }
                }

            }

            // Appends one incomplete-load bar per entry, in the same order as the first loop. With
            // three entries, the complete bars are cigar rows 0 to 2 and the incomplete bars are
            // rows 3 to 5.
            if ((isWatchList || objType.equals("byUrl")) && !isFormType)
            {
                for (Iterator i = topUrls.iterator(); i.hasNext();)
                {
                    WebappEndUserURL url = (WebappEndUserURL) i.next();
    
                    cigarDescriptor[n][0] =
                            new EmChartImageMapItem(cols[0] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgServerTime(), 2), null);
                    // The non-server label is derived as average time minus average server time.
                    // For example, 3.50 minus 1.25 gives 2.25.
                    cigarDescriptor[n][1] =
                            new EmChartImageMapItem(cols[1] + ": " +
                                    WebappUtil.formatNumber(pageInfo, url.getAvgTime() - url.getAvgServerTime(), 2), null);
                    cigarDescriptor[n][2] =
                            new EmChartImageMapItem(cols[2] + ": " + WebappUtil.formatNumber(pageInfo, url.getIncompleteAvgTime(), 2),
                                                    null);
                    // Only the third segment is set, so the bar shows the incomplete-load time
                    // alone in the third segment color.
                    double[] incompleteCigarRow = new double[3];
                    incompleteCigarRow[0] = 0;
                    incompleteCigarRow[1] = 0;
                    incompleteCigarRow[2] = url.getIncompleteAvgTime();
                    cigarData.add(incompleteCigarRow);
                    n++;
                }
            }

            // One chip per segment, by index: the first two chips are the same in every layout,
            // and the third is OLIVE_RGB for Forms and ORANGE_RGB otherwise.
            String[] colorChips = new String[3];
            colorChips[0] = ChartColorTable.getDefault().getColorChip(DBLUE_RGB);
            colorChips[1] = ChartColorTable.getDefault().getColorChip(LBLUE_RGB);
            if (isFormType)
            {
                colorChips[2] = ChartColorTable.getDefault().getColorChip(OLIVE_RGB);
            }
            else
            {
                colorChips[2] = ChartColorTable.getDefault().getColorChip(ORANGE_RGB);
            }
            
            // A single StackedCigar covers every bar, both complete and incomplete.
            StackedCigar cigar = new StackedCigar(cigarData);
            
            // cols always has three labels, so this loop adds two legend entries; the third is
            // added only when a third segment is actually shown.
            ArrayList colList = new ArrayList();
            // Create legend.
            for (int c = 0; c < cols.length - 1; c++)
                colList.add(new ChartLegendEntry(cols[c], null, null, colorChips[c]));
            // Reduces to isFormType, isWatchList or the byUrl axis. Non-URL axes outside Forms
            // have a legend of two entries.
            if (isFormType
                    || (!isFormType && (isWatchList || objType.equals("byUrl"))))
                colList.add(new ChartLegendEntry(cols[2], null, null, colorChips[2]));
            cigar.setColumns(colList);
            
            // Descriptors, chips and width apply to every bar the cigar draws; 250 is passed as
            // the column width.
            cigar.setSegmentDescriptors(cigarDescriptor);
            cigar.setSegmentColorChips(colorChips);
            cigar.setColumnWidth(250);
            // Rewalks the rows in fetch order, so n matches each entry's bar index.
            n = 0;
            for (Iterator i = tmpData.iterator(); i.hasNext();)
            {
                row = (DictionaryData) i.next();
                row.put(WebappEndUserUrlTable.CIGAR, cigar.getCigar(n));
                // An entry's incomplete bar sits one block of tmpData.size() rows later. With
                // three rows, row 1 gets cigar 1 and incomplete cigar 4.
                if ((isWatchList || objType.equals("byUrl")) && !isFormType)
                    row.put(WebappEndUserUrlTable.INCOMPLETE_LOADS_CIGAR, cigar.getCigar(n + tmpData.size()));
                n++;
            }

            // The key "tableData" is the one getColumnHeaderData selects.
            urlTableInfo = new DictionaryData("tableData", urlTableData);
            urlTableLegend = cigar.getLegend();

            // Each table id gets its own sort events, so the watch list and the normal table react
            // only to sorts aimed at them.
            if (isWatchList)
            {
                sortUrlData(pageInfo, WATCHLIST_TABLE_ID);
                updateSortColumn(pageInfo, WATCHLIST_TABLE_ID, objType);
            }
            else
            {
                sortUrlData(pageInfo, EUM_TABLE_ID);
                updateSortColumn(pageInfo, EUM_TABLE_ID, objType);
            }

            // Reached only after a successful build.
            endUserURLData = "true";
            showEndUserLinks = Boolean.TRUE;

        }
    }

    /**
     * Explains an empty result. It first checks whether data exists at a lower aggregation level,
     * then whether any web server has collection turned on, and returns a message for the page. In
     * the region view with no regions it instead sets the "noRegions" reason and returns null.
     */
    private String getCollectionStatus(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, String objType)  throws ServletException, IOException
    {
        Map pageProperties = pageInfo.getProperties();
        String target = (String)pageProperties.get("target");
        String type = (String)pageProperties.get("type");
        boolean nextLower = webapp.isEUMDataInLowerAggregate(pageInfo, timeContext);
        int numRegions;
        try
        {
            // The region count matters only for the "byReg" test below.
            numRegions = EUMAdvAnalyzeReportsUIData.findRegions(pageInfo, target, type).size();
        }
        catch (Exception e)
        {
            // If the region lookup fails, the count is set to 1, so a failed lookup is not
            // reported as "no regions".
            numRegions = 1;
        }

        // With lower-level data in the region view and no regions defined, the page shows the
        // noRegions notice and the region links instead of a message.
        if (nextLower && objType.equals("byReg") && (numRegions == 0))
        {
            emptyTableReason = "noRegions";
            endUserURLData = "true";
            showEndUserLinks = Boolean.TRUE;
            return null;
        }

        // Data exists at a lower aggregation level, so that message takes priority over the
        // collection checks.
        if (nextLower)
            return WebappStr.getMessage(pageInfo, "WC_AGG_DATA_AT_LOWER_LEVEL"); 
        
        // One entry per web server target, each a map whose "collect" entry is a Boolean.
        Object[] targetArray =
            WebappE2EConfig.getCollectionSettings(pageInfo, webapp, "oracle_webserver");
        boolean collEnabled = false;
        // Stops at the first target that collects. An empty array leaves collEnabled false.
        for (int i = 0;i < targetArray.length;i++)
          {
            HashMap targMap = (HashMap)targetArray[i];
            Boolean collecting = (Boolean)targMap.get("collect");
            if (collecting.booleanValue())
              {
                collEnabled = true;
                break;
              }
          }
        // Collection is on but the repository has no data yet, versus collection not enabled
        // anywhere.
        if (collEnabled == true)
        {
            return WebappStr.getMessage(pageInfo, "WC_COLL_ON_NO_REPOS_DATA");
        }
        else
        {
            return WebappStr.getMessage(pageInfo, "WC_COLL_NOT_ENABLED");
        }
    }

    /**
     * This method creates a link with the image
     * @param pageInfo Info about the current page.
     * @param url The URL view of which is the link destination.
     * @return link  image which links to url.
     */
    protected static final UINode getVisitUrlImage(PageInfo pageInfo, WebappEndUserURL url)
    {
        LinkBean imgLink = new LinkBean();
        // A "_blank" target opens the entry's full URL in a new browser window or tab.
        imgLink.setTargetFrame("_blank");
        imgLink.setDestination(url.getFullyQualifiedURL());
        ImageBean img = new ImageBean();
        // The image path is resolved from the web application's context path, so it works under
        // any deployment root.
        img.setSource(pageInfo.getServletRequest().getContextPath() + "/images/gotopage.gif");
        img.setShortDesc(url.getFullyQualifiedURL());
        imgLink.addIndexedChild(img);
        return imgLink;
    }

    /**
     * The sort column comes from a sort event aimed at this table, then from the cached settings,
     * then from the default 2, which is the average response time column. The result is written
     * back into pageSettings, so repeated calls in one request return the same index.
     */
    private int getSortIndex(PageInfo pageInfo, String tableId)
    {
        int sortIndex = 0;
        Map queryParams = pageInfo.getQueryParams();
        if ((queryParams.get("event") != null) && ((queryParams.get("event")).equals("sort")) &&
            ((queryParams.get("source")).equals(tableId)))
        {
            // The "value" parameter must be an integer string, or Integer.parseInt throws a
            // NumberFormatException.
            sortIndex = Integer.parseInt((String) queryParams.get("value"));
        }
        else if (pageSettings.urlTableSortIndex != null)
        {
            sortIndex = pageSettings.urlTableSortIndex.intValue();
        }
        else 
        {
            sortIndex = 2;
        }
        
        pageSettings.urlTableSortIndex = new Integer(sortIndex);
        return sortIndex;
    }

    /**
     * Uses the same three-step choice as getSortIndex: the request, then the cache, then
     * descending. It also calls getSortIndex, which refreshes the cached index as a side effect.
     */
    private boolean getSortAsc(PageInfo pageInfo, String tableId)
    {
        int idx=getSortIndex(pageInfo, tableId);
        boolean sortAsc = false;
        Map queryParams = pageInfo.getQueryParams();
        if ((queryParams.get("event") != null) && ((queryParams.get("event")).equals("sort")) &&
            ((queryParams.get("source")).equals(tableId)))
        {
            
            // The "state" value is read as the column's current state and inverted: "descending"
            // gives ascending and any other value gives descending. Without a state, only the name
            // column (index 0) ascends.
            String sortState = (String)queryParams.get("state");
            if (sortState == null)
                sortAsc = (idx==0);
            else if (sortState.equals("descending"))
                sortAsc = true;
            else
                sortAsc = false;
        }
        else if (pageSettings.urlTableSortAsc != null)
         {
             sortAsc = pageSettings.urlTableSortAsc.booleanValue();
         }
        else 
        {
            sortAsc = false;
        }
    
        // Cached so a later request without a sort event keeps this direction.
        pageSettings.urlTableSortAsc = Boolean.valueOf(sortAsc);
        
        return sortAsc;
    }
    
    /**
     * Sorts rows only on the first build for these settings or on an explicit sort event for this
     * table. Otherwise it only records the sort state on the list through setSortState without
     * calling sort.
     */
    private void sortUrlData(PageInfo pageInfo, String tableId)
    {
        boolean firstSort=false;
        // A null cached direction means no earlier sort has been recorded for this cache entry.
        if (pageSettings.urlTableSortAsc == null)
            {
                firstSort = true;
            }
        

        int sortColumnIndex = getSortIndex(pageInfo, tableId);
        boolean sortAscending = getSortAsc(pageInfo, tableId);
    
        String event = (String) pageInfo.getQueryParams().get("event");
        if (firstSort || (event != null && event.equals("sort") && pageInfo.getQueryParams().get("source").equals(tableId)))
            urlTableData.sort(sortColumnIndex, sortAscending);
        else
            urlTableData.setSortState(sortColumnIndex, sortAscending);

    }

    /**
     * Marks which group header is sorted and in which direction, replacing that header's "yes"
     * from prepareSortStates with "ascending" or "descending".
     */
    private void updateSortColumn(PageInfo pageInfo, String tableId, String objType)
    {
        int sortColumnIndex = getSortIndex(pageInfo, tableId);
        boolean sortAscending = getSortAsc(pageInfo, tableId);
      
        String sortState = sortAscending ? "ascending" : "descending";
        
        // Same test that created urlSortStates in prepareUrlTableData, so the map is not null
        // inside this block.
        if ((isWatchList || objType.equals("byUrl")) && !isFormType)
        {
            switch (sortColumnIndex)
            {
            case URL_COL_IDX:
                urlSortStates.put(WebappEndUserUrlTable.URL_COL_HDR, sortState);
                break;
            case HITS_COL_IDX:
                urlSortStates.put(WebappEndUserUrlTable.COMP_HITS_COL_HDR, sortState);
                break;
            case PROCESS_TIME_COL_IDX:
                urlSortStates.put(WebappEndUserUrlTable.COMP_AVGTIME_COL_HDR, sortState);
                break;
            case SELECT_COLUMN_TIME_COL_IDX:
                urlSortStates.put(WebappEndUserUrlTable.SELECT_COL_HDR, sortState);
                break;
            // Indexes 4 and 5 are the incomplete-load samples and time columns of the seven-column
            // layout.
            case 4:
                urlSortStates.put(WebappEndUserUrlTable.INCOMP_HITS_COL_HDR, sortState);
                break;
            case 5:
                urlSortStates.put(WebappEndUserUrlTable.INCOMP_AVGTIME_COL_HDR, sortState);
                break;
            // Any other index, such as the details column at 6, marks the average response time
            // header instead.
            default:
                // for the rest just mark the "processTime" column as sorted
                urlSortStates.put(WebappEndUserUrlTable.COMP_AVGTIME_COL_HDR, sortState);
                break;
            }
        }

    }

    public DataObjectList getColumnHeaderData()
    {
        // Null whenever prepareUrlTableData returned before building the table.
        if (urlTableInfo != null)
        {
            GenDataObjectList tableData = (GenDataObjectList)urlTableInfo.selectValue(null, "tableData");
            return tableData.getColumnData();
        }
        return null;
    }

    /**
     * Returns the column formats.
     * @return columnFormatsData The (GenDataObjectList) object
     */
    public DataObjectList getColumnFormats()
    {
        // Built once on first use: a text column at 40%, four number columns at 15% each and a
        // final text column at 30%.
        if (columnFormatsData == null)
        {
            columnFormatsData = new GenDataObjectList(false);
            DictionaryData column;

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "40%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "30%");
            columnFormatsData.addItem(column);
        }

        return columnFormatsData;
    }

    /**
     * Fills the header labels used by the grouped complete and incomplete load headers of the URL
     * views.
     */
    private void prepareColumnGroupHeaders(PageInfo pageInfo, String timeBy)
    {
        urlColumnHeaders = new DictionaryData();

        urlColumnHeaders.put(WebappEndUserUrlTable.URL_COL_HDR, WebappStr.getMessage(pageInfo, "NAME_HDR"));
        urlColumnHeaders.put(WebappEndUserUrlTable.COMP_LOAD_COL_GRP_HDR, WebappStr.getMessage(pageInfo, "COMPLETE_PAGE_LOADS"));
        urlColumnHeaders.put(WebappEndUserUrlTable.INCOMP_LOAD_COL_GRP_HDR, WebappStr.getMessage(pageInfo, "INCOMPLETE_PAGE_LOADS"));
        urlColumnHeaders.put(WebappEndUserUrlTable.COMP_HITS_COL_HDR, WebappStr.getMessage(pageInfo, "SAMPLES"));
        urlColumnHeaders.put(WebappEndUserUrlTable.COMP_AVGTIME_COL_HDR, WebappStr.getMessage(pageInfo, "AVG_RESPONSE_TIME"));
        // The incomplete group reuses the same labels as the complete group, so these two entries
        // live under their own keys.
        urlColumnHeaders.put(WebappEndUserUrlTable.INCOMP_HITS_COL_HDR, WebappStr.getMessage(pageInfo, "SAMPLES"));
        urlColumnHeaders.put(WebappEndUserUrlTable.INCOMP_AVGTIME_COL_HDR, WebappStr.getMessage(pageInfo, "AVERAGE_SERVER_TIME"));
        urlColumnHeaders.put(WebappEndUserUrlTable.CIGAR_COL_HDR, WebappStr.getMessage(pageInfo, "RESPONSE_TIME_DETAILS"));

        // The argument is replaced with "server", so the select header always gets the average
        // server time label, whatever timeBy was passed.
        timeBy = "server";
        if (timeBy != null && timeBy.equals(SERVER_TIME))
        {
            urlColumnHeaders.put(WebappEndUserUrlTable.SELECT_COL_HDR, WebappStr.getMessage(pageInfo, "AVERAGE_SERVER_TIME"));
        }

    }

    /**
     * "yes" marks a header as sortable. updateSortColumn later overwrites one of these entries
     * with the current direction.
     */
    private void prepareSortStates()
    {
        urlSortStates = new DictionaryData();
        urlSortStates.put(WebappEndUserUrlTable.URL_COL_HDR, "yes");
        urlSortStates.put(WebappEndUserUrlTable.COMP_HITS_COL_HDR, "yes");
        urlSortStates.put(WebappEndUserUrlTable.COMP_AVGTIME_COL_HDR, "yes");
        urlSortStates.put(WebappEndUserUrlTable.INCOMP_HITS_COL_HDR, "yes");
        urlSortStates.put(WebappEndUserUrlTable.INCOMP_AVGTIME_COL_HDR, "yes");
        urlSortStates.put(WebappEndUserUrlTable.SELECT_COL_HDR, "yes");
    }

    /**
     * Returns a flag indicating whether url data is found
     * @return endUserURLData the flag
     */
    public String getEndUserURLData()
    {
        return endUserURLData;
    }

    /**
     * Returns a formatted message when there are no URL data to display
     * @return noEndUserURLDataMessage the message to display
     */
    public String getNoEndUserURLDataMessage()
    {
        return noEndUserURLDataMessage;
    }

    /**
     * Determines whether we should render <View full report> and time choice dropdown links
     * @return showEndUserLinks  if true displays appropriate the links
     */
    public Boolean getShowEndUserLinks()
    {
        return showEndUserLinks;
    }

    /**
     * Determines whether we should display a Database column in the table.
     * @return showDBColumn true if this is a Forms application
     */
    public Boolean getShowDBColumn()
    {
        // True only for Forms applications, matching the rows that fill the database time column.
        if (isFormType)
        {
            return Boolean.TRUE;
        }
        else
        {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns generic JavaBean-like data object for the URL table part of the component
     *    behavior. This JavaBean contains all data associated with
     *    an End User URL table.
     * @return urlTableData The (GenDataObjectList) object
     */
    public DataObjectList getUrlTableData()
    {
        return urlTableData;
    }

    /**
     * Returns the (UINode) object which describes the content to display in the Legend for this CIGAR chart
     * @return urlTableLegend The (UINode) object
     */
    public UINode getUrlTableLegend()
    {
        return urlTableLegend;
    }

    /**
     * Returns the (ListDataObjectList) object for timeChoiceData
     * @return ListDataObjectList
     */
    public ListDataObjectList getTimeChoiceData()
    {
        return timeChoiceData;
    }

    /**
     * Returns the selected time choice index.
     * @return timeChoiceSelection
     */
    public int getTimeChoiceSelection()
    {
        return timeChoiceSelection;
    }

    public String getConfWebcacheDest()
    {
        // Link to the webapp/webappURLConf page built in the constructor with compType set to
        // oracle_webserver.
        return confWebcacheLink;
    }

    /**
     * Returns the destination for the Advanced Analysis link 
     * @return a url string
     */
    public String getAdvancedAnalysisDest()
    {
        return this.advancedAnalysisLink;
    }

    /**
     * Returns the destination for the Manage Regions link  
     * @return a url string
     */
    public String getManageRegionsDest()
    {
        return manageRegionsLink;
    }
   
    /**
     * Returns the minHit filter value
     * @return minHits  if the data or part of it is filtered by minHits, minHits value is returned.
     */
    public int getMinHits()
    {
        // May be the filter value reported by the data layer rather than the value the constructor
        // was given.
        return minHits;
    }

    /**
     * This method returns WHY the table is empty: "minHits", "noRegions" or "false".
     */
    public String getEmptyTableReason()
    {
        // Set to "false" at the start of prepareUrlTableData, and changed only by the filter
        // exception and the noRegions case.
        return emptyTableReason;
    }

    /**
     * This method returns the selected axis 
     * @return axis
     */
    public String getAxis()
    {
        // Returns the mapped axis code, for example "byDom" for a viewBy of "domain".
        return objType;
    }

    /**
     * This method returns the Column Header information 
     * @return urlColumnHeaders
     */
    public DictionaryData getUrlColumnHeaders()
    {
        // Null unless the URL or watch-list view was built outside Forms.
        return urlColumnHeaders;
    }

    /**
     * This method returns the Sort State information 
     * @return urlSortStates
     */
    public DictionaryData getUrlSortStates()
    {
        // Null under the same condition as getUrlColumnHeaders.
        return urlSortStates;
    }

    /**
     * Returns a flag indicating whether select value header should be displayed.
     * @return showSelectColumn
     */
    public Boolean getShowSelectColumn()
    {
        if (showSelectColumn)
        {
            return Boolean.TRUE;
        }
        else
        {
            return Boolean.FALSE;
        }
    }

    /**
     * Link targets built once in the constructor and returned as-is by their getters.
     */
    private String confWebcacheLink = null;
    private String advancedAnalysisLink = null;
    private String manageRegionsLink = null;
    /**
     * Mirrors the constructor's watchList argument for the layout tests.
     */
    private boolean isWatchList;
    private int minHits;
    /**
     * Values used are "false", "minHits" and "noRegions".
     */
    private String emptyTableReason;
    private boolean isFormType;
    /**
     * The mapped axis code from the viewBy parameter: "byUrl", "byDom", "byReg", "byIp",
     * "byWebserver", or an unmapped raw value.
     */
    private String objType;
    private DictionaryData urlColumnHeaders;
    private DictionaryData urlSortStates;
    /**
     * Column positions in the table, used by updateSortColumn to map a sort index to its header
     * key.
     */
    private static final int URL_COL_IDX = 0;    
    private static final int HITS_COL_IDX = 1;
    private static final int PROCESS_TIME_COL_IDX = 2;
    private static final int SELECT_COLUMN_TIME_COL_IDX = 3;
    private static final int CIGAR_COL_IDX = 4;
    /**
     * Keys into each row's DictionaryData and into the comparators that sort the table.
     */
    protected static final String URL = "url";
    private static final String URL_DEST = "urlDest";
    private static final String URL_DESC = "urlDesc";
    private static final String VISIT_URL_ICON = "visitUrlIcon";
    protected static final String HITS = "hits";
    protected static final String PROCESS_TIME = "processTime";
    protected static final String SELECT_COLUMN_TIME = "selectColumn";
    protected static final String CIGAR = "cigar";
    protected static final String CIGAR_TEXT = "cigarText";
    protected static final String INCOMPLETE_HITS = "incompleteHits";
    protected static final String INCOMPLETE_LOADS_TIME = "incompleteLoadsTime";
    protected static final String INCOMPLETE_LOADS_CIGAR = "incompleteLoadsCigar";
    protected static final String INCOMPLETE_CIGAR_TEXT = "incompleteCigarText";
    /**
     * Time filter codes compared against timeBy and the derived filter.
     */
    private static final String CLIENT_TIME = "client";
    private static final String SERVER_TIME = "server";
    private static final String DATABASE_TIME = "database";
    /**
     * Table ids compared with a sort event's "source" parameter.
     */
    private static final String EUM_TABLE_ID = "endUserUrlTableId";
    private static final String WATCHLIST_TABLE_ID = "watchListUrlTableId";
    /**
     * Keys into urlColumnHeaders and urlSortStates.
     */
    private static final String URL_COL_HDR = "urlColHdr";
    private static final String COMP_LOAD_COL_GRP_HDR = "compLoadColGrpHdr";
    private static final String INCOMP_LOAD_COL_GRP_HDR = "incompLoadColGrpHdr";
    private static final String COMP_HITS_COL_HDR = "compHitsColHdr";
    private static final String COMP_AVGTIME_COL_HDR = "compAvgTimeColHdr";
    private static final String INCOMP_HITS_COL_HDR = "incompHitsColHdr";
    private static final String INCOMP_AVGTIME_COL_HDR = "incompAvgTimeColHdr";
    private static final String SELECT_COL_HDR = "selectColHdr";
    private static final String CIGAR_COL_HDR = "cigarColHdr";
    /**
     * Index arguments passed to ChartColorTable.getColorChip for the three cigar segment colors.
     */
    private static final int DBLUE_RGB = 0;
    private static final int LBLUE_RGB = 20;
    private static final int ORANGE_RGB = 25;
    private static final int OLIVE_RGB = 2;

}
