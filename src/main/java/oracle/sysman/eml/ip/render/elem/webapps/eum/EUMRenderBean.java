/*
 * Renders an end-user monitoring report element for a website or forms application target. The
 * element has a table of pages or regions, each row carrying stacked bar "cigar" breakdowns of
 * response time, and a time series chart of average response time for the same rows. prepareData
 * runs validateParameters, which sets the report type, page granularity, object type and stat type
 * fields. It then formats a PL/SQL call into params and hands off to the GenericTableRenderBean,
 * naming this class as the table and chart callback. processTableData picks a row processor that
 * builds the table rows and cigars and publishes the chart's query names under "queryNameValues",
 * which prepareData then reads to build the chart query. getDataToStore and setDataFromStore save
 * and restore this state, and restoreNodes rebuilds the cigars from it.
 */
package oracle.sysman.eml.ip.render.elem.webapps.eum;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.Processor;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/** EUMRenderBean renders the Website Tables
*/
public class EUMRenderBean extends RenderBean 
    implements Processor, TableDataProcessor, GenericTableRenderBean.CustomNodeRestoreHandler
{
    // Construct an empty table render bean
    public EUMRenderBean()
    {}

    // Construct an EUMRenderBean
    public EUMRenderBean(HttpServletRequest request, String name)
    {
        // create the TimeSeriesChartRenderBean
        timeSeriesChartRenderBean = new TimeSeriesChartRenderBean(request);
        // Only this constructor creates the two child beans; the no-argument constructor leaves
        // both null, so storing, restoring and prepareData all need an instance built here.
        tableBean = new GenericTableRenderBean(name);
    }

    /**
     * Packs everything needed to redraw the element into one map: the report type, each child
     * bean's own stored state under the keys "1" and "2", the column group headers, the color
     * chips and the forms flag. setDataFromStore reads back these same keys, so a renamed key must
     * change in both places.
     */
    public Serializable getDataToStore()
    {
        HashMap hm = new HashMap();
        // Boxed because the map holds objects; setDataFromStore casts this entry back to Integer.
        hm.put("reportType", new Integer(eumReportType));

        hm.put("1", timeSeriesChartRenderBean.getDataToStore());
        hm.put("2", tableBean.getDataToStore());
        hm.put("colGroupParams", colGroupParams);
        hm.put("colorChips", colorChips);
        // The boolean is autoboxed to Boolean, which is the type setDataFromStore casts it back
        // to.
        hm.put("isFormsType", isFormsType);

        return hm;
    }

    /**
     * Restores the state written by getDataToStore; any object that is not a HashMap is ignored
     * and leaves every field unchanged.
     */
    public void setDataFromStore(Object obj, String savingOMSTimezone)
    {
        if (obj instanceof HashMap)
        {
            HashMap hm = (HashMap)obj;

            // The report type must be restored before the table bean below, because restoreNodes
            // uses it to choose one or two cigars per row. A missing "reportType" or "isFormsType"
            // entry would throw a NullPointerException when it is unboxed.
            eumReportType = ((Integer)hm.get("reportType")).intValue();

            // Replaces the column group map built by prepareData with the stored one, so a later
            // getDataToStore writes the same headers back out.
            colGroupParams = (HashMap)hm.get("colGroupParams");
            // The chart bean restores its own state, and the saving server's time zone is handed
            // through unchanged.
            timeSeriesChartRenderBean.setDataFromStore(hm.get("1"), savingOMSTimezone);
            colorChips = (String [])hm.get("colorChips");
            isFormsType = ((Boolean)hm.get("isFormsType")).booleanValue();
            // Passing this makes the table bean call restoreNodes back, which reads the colorChips
            // and isFormsType fields. Those are set before this call.
            tableBean.setDataFromStore(hm.get("2"), savingOMSTimezone, this);

        }
    }

    /**
     * Returns a PL/SQL block template whose {n} placeholders are later filled by MessageFormat.
     * The default block calls getRowsByObjAndStat with 13 arguments, matching the 13-element array
     * in getAllDataForAllOtherConditions. The watch list block takes 8, matching
     * getAllDataForWebServer. Only eumReportType decides the result, so this must run after
     * validateParameters has set it.
     */
    protected String getQueryString(ServletContext context,
                                    HttpServletRequest request, HashMap params,
                                    IPTarget[] targets)
    {
        String queryStr
            = "BEGIN ip_webapp.getRowsByObjAndStat({0},{1},{2},{3},{4},{5},{6},{7},{8},{9},{10},{11},{12});"
            + "END;";

        if (eumReportType == URL_WATCH_LIST)    //getWebAppWatchListData function call
        {
            queryStr = "BEGIN   "
                       + "ip_webapp.GETWEBAPPWATCHLISTDATA({0},{1},{2},{3},{4},{5},{6},{7});"
                       + "END;";
        }

        return queryStr;
    }

    /**
     * Reads the selected report type and the first target, then sets the fields that drive the SQL
     * and the table: report type, target name and type, forms flag, page granularity, object type,
     * stat type, minimum hits and title. It also puts the column title and the no-data text key
     * into params. A missing report type, no targets or a wrong target type set a localized error
     * and return false; the later null and zero checks return false without an error.
     */
    protected boolean validateParameters(ServletContext context,
                                         HttpServletRequest request,
                                         HashMap params,
                                         IPTarget[] targets)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),
                                              request);
        // The report type arrives as a string such as "1" to "5"; it is parsed further down, only
        // after the target checks pass.
        String eumReportTypeStr = (String)params.get("EUMValue");

        // check that a report type is selected and
        // at least one target is selected

        if ((eumReportTypeStr == null) ||
            (eumReportTypeStr.trim().length() == 0) ||
            (targets == null) || (targets.length == 0))
        {
            setErrorWithString(request,
                               rb.getString("IP_PARAMETERS_ERROR"),
                               "error");
            return false;
        }

        // Only the first target is checked and used; any other selected targets are ignored here.
        String targetType = targets[0].getType();

        // Check to confirm that website and formsapp target type are selected
        if (!"website".equals(targetType) && !"formsapp".equals(targetType))
        {
            // The error message lists both allowed types by their localized labels, joined by a
            // comma and wrapped in single quotes, and it is passed to the message as its only
            // argument.
            ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
            String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") +
             ", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'";
            String error = MessageFormat.format(ipRb.getString(
                        "ERR_INVALID_TARGET_TYPE_FOR_ELEM"),
                        allowedTargetTypesString);
            setErrorWithString(request, error, "error");
            return false;
        }

        // A non-numeric value makes the Integer constructor throw a NumberFormatException; nothing
        // in this method catches it.
        Integer eumReportTypeInt = new Integer(eumReportTypeStr);
        eumReportType = eumReportTypeInt.intValue();
        targetName = targets[0].getName();
        this.targetType = targets[0].getType();
        // checkIfFormsAppType reads the targetName and targetType fields, so it must come after
        // the two assignments above.
        isFormsType = checkIfFormsAppType(context, request);

        Object args[] = new String[2];

        // pick the page granularity from the selected duration
        pageType = "byHour";
        args[1] = rb.getString("FOR_24_HOURS");
        // The duration in days picks the granularity. A value of 1 or less gives "byHour", above 1
        // up to 7 gives "byDay", and above 7 gives "byMonth". For example, 3 days gives "byDay"
        // and 10 days gives "byMonth".
        double days = WebappsElemUtil.getDurationValue(params, targets);

        if (days <= 1)
        {
            pageType = "byHour";
            args[1] = rb.getString("FOR_24_HOURS");
        }
        else if (days > 1 && days <= 7)
        {
            pageType = "byDay";
            args[1] = rb.getString("FOR_7_DAYS");
        }
        else
        {
            // A NaN duration fails every comparison and falls through this test as well, so the
            // "byHour" default set above stays in place.
            if (days > 7)
            {
                pageType = "byMonth";
                args[1] = rb.getString("FOR_31_DAYS");
            }
        }

        // check for parameter confirm they are not null
        if (targetName == null)
        {
            // These checks run after the granularity is already set, and they return false without
            // setting any error text.
            return false;
        }
        if (this.targetType == null)
        {
            return false;
        }
        if (eumReportType == 0)
        {
            // Only zero is rejected here; any other value outside 1 to 5 matches none of the
            // branches below, and the method still returns true.
            return false;
        }

        // Each branch chooses the object type, sort statistic and minimum hits that
        // getAllDataForAllOtherConditions formats into the SQL. It also sets the first column
        // title, the resource key for the no-data text, and the table's summary string.
        if (eumReportType == TOP_10_SLOWEST_PAGES)
        {
            displayEUMJsp = "0";  // 0 indicates false, 1 indicates true
            if ("website".equals(this.targetType))
            {
                this.objType = "byUrl";
            }
            // This if/else decides the final object type: "byFormUrl" for a forms application and
            // "byUrl" for anything else.
            if (isFormsType)
            {
                this.objType = "byFormUrl";
            }
            else
            {
                this.objType = "byUrl";
            }
            statType = "showPerf";      // sorting based on average response time
            // minHits is formatted as the last SQL argument; the row processors also apply their
            // own rule of more than 10 hits.
            minHits = 10;              // minimum number of hits per url to be displayed
            args[0] = targetName;
            // processFormsDataForAllConditions and processRegionVisitorDomainTable read
            // "columnTitle" as the header of their first column.
            params.put("columnTitle", "PAGE");
            titleName = rb.getString("TOP_10_SLOWEST_PAGES");
            // m_alternateText is set only in this branch; the other branches put their resource
            // key straight into params.
            m_alternateText = "NO_PAGE_DATA_FOUND";
            params.put("reports.elem.webapps.tableAlternateTextRBName", m_alternateText);  // alternate text for no data for 10 slowest pages

            tableBean.setSummaryString(rb.getString("TOP_N_SLOWEST_PAGES_SUMMARY"));

        }
        else if (eumReportType == URL_WATCH_LIST)
        {
            // statType and minHits are not set for the watch list, because getAllDataForWebServer
            // does not put them into its SQL.
            displayEUMJsp = "0";        // 0 indicates false, 1 indicates true
            if ("website".equals(targetType))
            {
                this.objType = "byUrl";
            }
            if (isFormsType)
            {
                this.objType = "byFormUrl";
            }
            else
            {
                this.objType = "byUrl";
            }
            params.put("columnTitle", "PAGE");
            titleName = rb.getString("URL_WATCHLIST");
            params.put("reports.elem.webapps.tableAlternateTextRBName",
                       "NO_URLS_ON_THE_WATCH_LIST");        // alternate text for no data for URL_watch_list
            tableBean.setSummaryString(rb.getString("URL_WATCH_LIST_SUMMARY"));
        }
        else if (eumReportType
                 == TOP_10_MOST_POPULAR_URLS)
        {
            displayEUMJsp = "0";     // 0 indicates false, 1 indicates true
            if ("website".equals(targetType))
            {
                this.objType = "byUrl";
            }
            if (isFormsType)
            {
                this.objType = "byFormUrl";
            }
            else
            {
                this.objType = "byUrl";
            }
            // A null statType ends up as the quoted text 'null' in the SQL, because
            // getAllDataForAllOtherConditions wraps it in single quotes.
            statType = null;      // sorting based on visits (hits)
            minHits = 10;         // minimum number of hits per url to be displayed
            params.put("columnTitle", "PAGE");
            titleName = rb.getString("TOP_10_MOST_POPULAR_PAGES");
            params.put("reports.elem.webapps.tableAlternateTextRBName",
                       "NO_PAGE_DATA_FOUND");      // alternate text for no data for 10 most popular pages

            tableBean.setSummaryString(rb.getString(
                    "TOP_N_MOST_POPULAR_URL_SUMMARY"));

        }
        else if (eumReportType
                 == TOP_5_SLOWEST_VISITOR_REGIONS)
        {
            // Both region reports set displayEUMJsp to "1", and the three page reports set it to
            // "0".
            displayEUMJsp = "1";        // 0 indicates false, 1 indicates true
            // The region reports do not depend on the forms flag; their object type is fixed at
            // "byIp" or "byReg".
            objType = "byIp";
            statType = "showPerf";      // sorting based on average response time
            minHits = 5;          // minimum number of hits per url to be displayed
            params.put("columnTitle", "VISITOR");
            titleName = rb.getString("TOP_5_SLOWEST_VISITOR_REGIONS");
            params.put("reports.elem.webapps.tableAlternateTextRBName",
                       "NO_VISITOR_REGION_DATA_FOUND");      // alternate text for no data for slowest visitor regions

            tableBean.setSummaryString(rb.getString(
                    "TOP_N_SLOWEST_PAGES_REG_SUMMARY"));
        }
        else if (eumReportType == TOP_5_MOST_ACTIVE_REGIONS)
        {
            displayEUMJsp = "1";     // 0 indicates false, 1 indicates true
            // Regions are grouped by "byReg", and minHits of 5 matches the five-row cap that
            // processTableData uses for the region tables.
            objType = "byReg";
            statType = null;      // sorting based on visits (hits)
            minHits = 5;          // minimum number of hits per url to be displayed
            params.put("columnTitle", "REGION");
            titleName = rb.getString("TOP_5_MOST_ACTIVE_REGIONS");
            params.put("reports.elem.webapps.tableAlternateTextRBName",
                       "NO_ACTIVE_REGION_DATA_FOUND");      // alternate text for no data for 5 most popular regions

            tableBean.setSummaryString(rb.getString("TOP_N_ACTIVE_REG_SUMMARY"));
        }
        // Returns true even when no report branch matched, so prepareData goes on to build its
        // SQL.
        return true;
    }

    /**
     * Test whether the launching target of this EUM element is of a forms app type or a web app type
     * @param context
     * @param request
     * @return the element target type: true = forms app, false = web app type
     */
    private boolean checkIfFormsAppType(ServletContext context,
                                        HttpServletRequest request)
    {
        // try to get the application type in order to use it for displaying the correct EUM element
        PageInfo pageInfo = new PageInfo(request.getRequestURL().toString(),
                                         new HashMap(), new HashMap(), context,
                                         request, null);
        // Both lookups sit inside one try, so any failure gives the web app answer instead of
        // stopping the request.
        try
        {
            Webapp.getWebAppType(targetName, targetType, pageInfo);
            // The forms decision comes from FormsappUtil.isFormsEUM, using the request held by
            // pageInfo and the same target name and type.
            return FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), targetName, targetType);
            
        }
        catch (Throwable th)
        {
            // Any Throwable, errors included, is caught here; its message becomes the element's
            // error text, and the method returns false, so the target is treated as a web app.
            String error = th.getMessage();
            setErrorWithString(request, error, "error");
        }
        return false;
    }

    /**
     * Fills the 8-placeholder watch list template from getQueryString and stores the finished
     * statement in params under the sqlStatement key. The first four arguments are fixed marker
     * tokens rather than values, so the statement carries them as written.
     */
    private void getAllDataForWebServer(ServletContext context,
                                        HttpServletRequest request,
                                        HashMap params, String query)
    {
        // The time period parameter must be present, since calling startsWith on a null value
        // throws. A value starting with "3:" marks a custom date range, which becomes a 1 in the
        // fifth argument.
        String dateRangeText = (String)params.get(
                "oracle.sysman.eml.ip.render.elem.TimePeriodParam");
        int customDateType = 0;          // 1 equals custom date
        if (dateRangeText.startsWith("3:"))
        {
            customDateType = 1;
        }

        // The eight slots match placeholders {0} to {7} of the watch list block, in order.
        Object[] args = new Object[8];

        int iBind = 0;
        args[iBind++] = "??EMIP_BIND_RESULTS_CURSOR??";
        args[iBind++] = "??EMIP_BIND_TARGET_GUID??";
        args[iBind++] = "??EMIP_BIND_START_DATE??";
        args[iBind++] = "??EMIP_BIND_END_DATE??";
        // The custom date flag is an unquoted digit, "0" or "1", so the SQL receives it as a
        // number.
        args[iBind++] = "" + customDateType;

        // These are the normal starting bind variables
        args[iBind++] = "'" + targetName.replace("'", "''") + "'";
        // Each single quote is doubled so the name stays inside its SQL string literal; for
        // example, it's becomes 'it''s'.
        args[iBind++] = "'" + targetType.replace("'", "''") + "'";
        // The metric name passed to the procedure is fixed at 'latency'.
        args[iBind++] = "'latency'";

        // MessageFormat does not parse the text of its arguments, so the quotes added above pass
        // through unchanged.
        query = MessageFormat.format(query, args);
        // prepareData later overwrites this same key with the chart query, but only after the
        // table bean has prepared its data from this one.
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", query);
    }

    String [] colEUMTypeNames = null;

    /**
     * Fills the 13-placeholder getRowsByObjAndStat template for every report type except the watch
     * list. For a website "top 10 slowest pages" over 3 days, arguments 7 to 12 work out to
     * 'byDay', 'latency', 'byUrl', 'showPerf', null and 10.
     */
    private void getAllDataForAllOtherConditions(ServletContext context,
                                                 HttpServletRequest request,
                                                 HashMap params, String query)
    {
        // Same custom date rule as getAllDataForWebServer: a value starting with "3:" gives 1, and
        // a null value throws.
        String dateRangeText = (String)params.get(
                "oracle.sysman.eml.ip.render.elem.TimePeriodParam");
        int customDateType = 0;          // 1 equals custom date
        if (dateRangeText.startsWith("3:"))
        {
            customDateType = 1;
        }

        // The thirteen slots match placeholders {0} to {12} of the default block.
        Object[] args = new Object[13];

        int iBind = 0;
        args[iBind++] = "??EMIP_BIND_RESULTS_CURSOR??";
        args[iBind++] = "??EMIP_BIND_TARGET_GUID??";
        args[iBind++] = "??EMIP_BIND_START_DATE??";
        args[iBind++] = "??EMIP_BIND_END_DATE??";
        args[iBind++] = "" + customDateType;

        // These are the normal starting bind variables
        args[iBind++] = "'" + targetName.replace("'", "''") + "'";
        // The target type is quoted the same way as the name, with any single quotes doubled.
        args[iBind++] = "'" + targetType.replace("'", "''") + "'";


        // pageType is "byHour", "byDay" or "byMonth", as chosen from the duration in
        // validateParameters.
        args[iBind++] = "'" + pageType + "'";
        args[iBind++] = "'latency'";
        args[iBind++] = "'" + objType + "'";
        args[iBind++] = "'" + statType + "'";
        // This is an unquoted null, so it reaches the procedure as an SQL NULL and not as text.
        args[iBind++] = "null";
        // The minimum hit count goes in as an unquoted number, 10 for the page reports and 5 for
        // the region reports.
        args[iBind++] = "" + minHits;
        query = MessageFormat.format(query, args);
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", query);
    }

    /**
     * Builds the non-forms watch list table. Row 0 of data is a status row, and every later row is
     * one page. Each page becomes a 7-column table row with two stacked cigars, one for complete
     * and one for incomplete page loads. The cigar data, descriptors and legend columns are handed
     * to the table bean found in params, and the page names are published for the chart.
     */
    private ArrayList processDataForWebServer(HttpServletRequest request,
                                              HashMap params, ArrayList data,
                                              IPTarget[] targets,
                                              Object[] colNameTypes)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),
                                              request);

        // the first row holds the procedure status:
        // error message, error code and home page URL
        Object[] rowdata = (Object[])data.get(0);
        // An empty data list makes data.get(0) above throw, because the status row is always
        // expected.
        ArrayList finalResults = new ArrayList();

        // process data from the procedure call - table as array
        colNameTypes[0] = new String[]
                          { "PAGE", "HIT_COUNT", "AVERAGE_TIME", "AVERAGE_SERVER_TIME", "INCOMP_HIT_COUNT",
                            "INCOMP_AVERAGE_TIME", "RESPONSE_TIME_DETAILS" };

        // The seven types line up with the seven column names: text for the page name and for the
        // cigar column, and numbers for the five values between them.
        String[] colEUMTypeNames = new String[]
                                   { "textFormat", "NUMBER", "NUMBER", "NUMBER", "NUMBER", "NUMBER", "textFormat" };

        colNameTypes[1] = colEUMTypeNames;

        // The status values are read from the end of the status row: the message is last, the code
        // comes before it, and the home page URL before that. This way the number of leading
        // columns in the status row does not matter.
        String errMsg = (String)rowdata[rowdata.length - 1];
        int errCode = 0;
        if (rowdata[rowdata.length - 2] != null)
        {
            errCode = (((Number)rowdata[rowdata.length - 2]).intValue());
        }
        // The home page URL is kept in a field; the error code stays 0 when its column is null.
        homepageUrl = (String)rowdata[rowdata.length - 3];

        // for cigars that wraps the data
        // numbers are the table data for the mouse over cigar
        ArrayList cigarData = new ArrayList();

        // number of rows added
        int n = 0;

        // for cigars mouse over
        String completePageLoadServerTimeStr = rb.getString(
                "COMPLETE_PAGE_LOAD_SERVER_TIME");
        // These localized labels are used as prefixes, with the value added, to make the text that
        // appears when the mouse is over a cigar segment.
        String completePageLoadTimeStr = rb.getString(
                "COMPLETE_PAGE_LOAD_TIME");
        String incompletePageLoadTimeStr = rb.getString(
                "INCOMPLETE_PAGE_LOAD_TIME");
        int descCnt = 0;


        // to show only maximum of 10 rows on the table
        int arraySize = data.size();
        // arraySize counts the status row, capped at 10. With 15 rows it is 10, giving 20
        // descriptor rows (two per page) and room for 10 query names.
        if (data.size() > 10)
        {
            arraySize = 10;
        }

        // Each page uses two descriptor rows, matching the two cigar rows it adds to cigarData
        // below.
        EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[arraySize * 2][3];
        // The status row is not counted, so there is one slot per table row.
        queryNameValues = new String[Math.min(arraySize, data.size() - 1)];

        // The loop starts at 1 to skip the status row and stops after 10 pages. With 4 rows, 3
        // pages are read into 3 name slots and 6 of the 8 descriptor rows. With only the status
        // row, nothing is added.
        for (int i = 1; i < data.size() && n < 10; i++)
        {
            //for cigars mouse over
            Object[] queryRow = (Object[])data.get(i);
            // Column 0 is the query name used for the chart, and column 1 is the display name,
            // which falls back to the query name when it is null.
            String queryName = (String)queryRow[0];
            String displayName = (String)queryRow[1];
            Object[] row = new Object[7];

            if (displayName == null)
            {
                displayName = queryName;
            }
            // A null number counts as 0 in the cigar math, but the table row copies the raw column
            // value, so that cell stays null.
            double avgTime = (queryRow[2] == null)
                             ? 0 : ((Number)queryRow[2])
                                   .doubleValue();
            double serverTime = (queryRow[3] == null)
                                ? 0 : ((Number)queryRow[3])
                                      .doubleValue();
            double databaseTime = (queryRow[4]
                                   == null) ? 0
                                            : ((Number)queryRow[4])
                                              .doubleValue();
            int hits = (queryRow[5] == null) ? 0
                                             : ((Number)queryRow[5])
                                               .intValue();
            int incompleteHits = (queryRow[6]
                                                      == null) ? 0
                                                               : ((Number)queryRow[6])
                                                                 .intValue();
            double incompleteAvgTime = (queryRow[7]
                                        == null) ? 0
                                                 : ((Number)queryRow[7])
                                                   .doubleValue();

            // Table row layout: name, hits (column 5), average time (2), server time (3),
            // incomplete hits (6), incomplete average time (7); cell 6 gets the stacked cigars in
            // addCigarsToNode.
            row[0] = displayName;
            row[1] = queryRow[5];
            row[2] = queryRow[2];
            row[3] = queryRow[3];
            row[4] = queryRow[6];
            row[5] = queryRow[7];

            //set query names into array to display timeseries
            queryNameValues[n] = queryName.trim();

            //set cigars mouse over
            cigarDescriptor[descCnt][0] = new EmChartImageMapItem(completePageLoadServerTimeStr +
                                           serverTime, null);
            // The complete load cigar fills segments 0 and 1 of its descriptor row and leaves
            // segment 2 empty, matching its zero third value.
            cigarDescriptor[descCnt][1] = new EmChartImageMapItem(completePageLoadTimeStr + avgTime,
                                           null);
            // descCnt moves forward once per cigar, so descriptor row k always describes cigarData
            // row k.
            descCnt++;

            // the incomplete page loads get their own cigar
            cigarDescriptor[descCnt][2] = new EmChartImageMapItem(
                                                incompletePageLoadTimeStr +
                                                incompleteAvgTime, null);
            // The incomplete cigar's descriptor uses only segment 2, the one with its single
            // nonzero value.
            descCnt++;
            n++;

            // set the cigars row array
            double cigarRow[] = new double[]
                                { serverTime, avgTime - serverTime, 0 };

            // For avgTime 2.5 and serverTime 1.0, the complete cigar is {1.0, 1.5, 0}, so its bar
            // totals 2.5; an incomplete average of 4.0 gives {0, 0, 4.0}.
            double incompleteCigarRow[] = new double[]
                                          { 0, 0, incompleteAvgTime };
            // The complete cigar is added before the incomplete one, and addCigarsToNode reads
            // each pair back in that same order.
            cigarData.add(cigarRow);
            cigarData.add(incompleteCigarRow);
            finalResults.add(row);
        } // end of for loop through the data

        // set timeseries query array
        if (queryNameValues == null || queryNameValues.length < 1)
        {
            // When no page was read, a single space stands in, so the chart always receives at
            // least one query name.
            queryNameValues = new String[1];
            queryNameValues[0] = " ";
        }

        // prepareData reads this key after the table has been prepared, to build the chart's name
        // array.
        params.put("queryNameValues", queryNameValues);

        // The three chips color the server, rest of complete, and incomplete segments. They are
        // kept in a field so getDataToStore and restoreNodes can reuse them.
        colorChips = new String[3];
        colorChips[0] = ChartColorTable.getDefault()
                        .getColorChip(DBLUE_RGB);

        colorChips[1] = ChartColorTable.getDefault()
                        .getColorChip(LBLUE_RGB);
        colorChips[2] = ChartColorTable.getDefault()
                        .getColorChip(ORANGE_RGB);

        // create the cigars with the data
        StackedCigar cigar = new StackedCigar(cigarData);

        // ---------------------------------------------------------------------
        // put the mouse over text on the cigars
        ArrayList coList = new ArrayList();
        coList.add(new ChartLegendEntry(rb.getString("COMPLETE_PAGE_LOAD_SERVER_TIME"),
                                        null, null, colorChips[0]));
        coList.add(new ChartLegendEntry(rb.getString("COMPLETE_PAGE_LOAD_TIME"),
                                        null, null, colorChips[1]));

        String legendText = rb.getString("INCOMPLETE_PAGE_LOAD_TIME");
        // The incomplete entry also passes its label as the second argument, which the first two
        // entries leave null.
        coList.add(new ChartLegendEntry(legendText, legendText, null,
                                        colorChips[2]));
        cigar.setColumns(coList);
        cigar.setSegmentDescriptors(cigarDescriptor);
        // color of the cigars
        cigar.setSegmentColorChips(colorChips);
        // Every cigar is drawn in a 250-wide column.
        cigar.setColumnWidth(250);

        // set the values to print on the printable version
        GenericTableRenderBean tabBean =
            (GenericTableRenderBean)params.get("tableBean");
        // The table bean is taken from params, where prepareData put it before preparing the
        // table. Its cigar fields are set directly so the printable version and restoreNodes can
        // redraw the same cigars.
        tabBean.cigarData = cigarData;
        tabBean.cigarDescriptor = cigarDescriptor;
        tabBean.cigarColList = coList;
        // ---------------------------------------------------------------------

        // put the legend to display on each row
        params.put("genericTableLegend", cigar.getLegend());

        // use cigar column = 6
        int ind = 6;

        // set the node cigars for the table in the screen
        addCigarsToNode(finalResults, cigar, ind);

        // Each returned row has 7 cells, with cell 6 holding a stack of two cigars, which matches
        // setCigarColumn(6) in prepareData.
        return finalResults;
    }

    /**
     * Holds the column positions of one forms result row layout, so a single forms processor can
     * read three different query shapes.
     */
    static class SQLInd
    {
        public int QUERY_SQL_IDX;
        public int HITS_SQL_IDX;
        public int AVGTIME_SQL_IDX;
        public int SERVERTIME_SQL_IDX;
        public int DBSERVERTIME_SQL_IDX;
        /**
         * -1 means the row has no display name column, and the query column is shown instead.
         */
        public int DISPLAY_IDX = -1;
    }

    /**
     * Builds the forms table for any report type. It examines at most count rows and keeps those
     * with more than 10 samples. Each kept row gets one three-segment cigar: database server time,
     * other server time, and non-server time. Kept rows are packed at the front, so cigar i,
     * descriptor row i and result row i always match.
     */
    private ArrayList processFormsDataForAllConditions(HttpServletRequest request,
                                                       HashMap params,
                                                       ArrayList data,
                                                       IPTarget[] targets,
                                                       Object[] colNameTypes,
                                                       SQLInd sqlInd,
                                                       int count)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),
                                              request);
        // process data from the procedure call - table as array
        ArrayList finalResults = new ArrayList();
        // Six columns: the title taken from "columnTitle", four numbers and the cigar column.
        colNameTypes[0] = new String[]
                          {
                          (String)params.get("columnTitle"), "SAMPLES",
                          "AVERAGE_RESPONSE_TIME", "AVERAGE_SERVER_TIME",
                          "AVERAGE_DB_SERVER_TIME",
                          "RESPONSE_TIME_DETAILS" };
        colNameTypes[1] = new String[]
                          {
                          "textFormat", "NUMBER", "NUMBER", "NUMBER", "NUMBER",
                          "textFormat" };
        // for cigars that wraps the data
        // numbers are the table data for the mouse over cigar
        ArrayList cigarData = new ArrayList();
        int size = data.size();
        // The cap limits the rows examined, not the rows kept. With count 10 and 15 rows, of which
        // 3 of the first 10 have 10 or fewer samples, 7 rows are kept and the last 5 are never
        // read.
        if (size > count)
        {
            size = count;
        }
        // The array is indexed by kept-row position and trimmed to the kept rows after the loop.
        queryNameValues = new String[size];

        // Descriptors are indexed by kept-row position, matching the cigar data and results
        // appended for kept rows.
        EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[size][3];

        // These labels serve both as the hover text prefixes and as the legend entries further
        // down.
        String avgDBSvrTimeStr = rb.getString("AVERAGE_DB_SERVER_TIME");
        String avgOtherSvrTimeStr = rb.getString(
                "AVERAGE_OTHER_SERVER_TIME");
        String avgNonSvrTimeStr = rb.getString("AVERAGE_NON_SERVER_TIME");

        // Unlike the watch list web data, forms data has no status row, so the loop starts at 0.
        for (int i = 0; i < size; i++)
        {
            Object[] queryRow = (Object[])data.get(i);
            String query_url = (String)queryRow[sqlInd.QUERY_SQL_IDX];
            int samples =
                    (queryRow[sqlInd.HITS_SQL_IDX] == null) ? 0 : ((Number)queryRow[sqlInd.HITS_SQL_IDX])
                                                              .intValue();
            // The test is strictly greater than 10, so a row with exactly 10 samples is dropped.
            if (samples > 10)
            { //consider data for any more than ten hits
                Object[] row = new Object[6];
                double avgTime = (queryRow[sqlInd.AVGTIME_SQL_IDX] == null) ? 0
                                                                            : ((Number)queryRow[sqlInd.AVGTIME_SQL_IDX])
                                                                              .doubleValue();

                double avgSvrTime =
                    (queryRow[sqlInd.SERVERTIME_SQL_IDX] == null) ? 0
                                                                  : ((Number)queryRow[sqlInd.SERVERTIME_SQL_IDX])
                                                                    .doubleValue();

                double avgDBSvrTime =
                    (queryRow[sqlInd.DBSERVERTIME_SQL_IDX] == null) ? 0
                                                                    : ((Number)queryRow[sqlInd.DBSERVERTIME_SQL_IDX])
                                                                      .doubleValue();

                // The display name column is used when the layout has one; otherwise the query
                // column is shown.
                if (sqlInd.DISPLAY_IDX != -1)
                {
                    String display_name = (String)queryRow[sqlInd.DISPLAY_IDX];
                    row[0] = display_name;
                }
                else
                {
                    row[0] = query_url;
                }

                // Raw values are copied into the row, so a null in the data shows as an empty cell
                // even though it counts as 0 in the cigar.
                row[1] = queryRow[sqlInd.HITS_SQL_IDX];
                row[2] = queryRow[sqlInd.AVGTIME_SQL_IDX];
                row[3] = queryRow[sqlInd.SERVERTIME_SQL_IDX];
                row[4] = queryRow[sqlInd.DBSERVERTIME_SQL_IDX];

                // finalResults.size() is the index the row is about to take, so names and
                // descriptors fill the same packed positions as the results.
                queryNameValues[finalResults.size()] = query_url.trim();

                //set cigars mouse over
                cigarDescriptor[finalResults.size()][0] = new EmChartImageMapItem(avgDBSvrTimeStr + avgDBSvrTime,
                                                                null);

                // The middle segment is server time minus database time. For avgTime 3.0, server
                // 2.0 and database 0.5, the segments are 0.5, 1.5 and 1.0, which add up to 3.0.
                cigarDescriptor[finalResults.size()][1] = new EmChartImageMapItem(avgOtherSvrTimeStr + (avgSvrTime - avgDBSvrTime),
                                                                null);

                cigarDescriptor[finalResults.size()][2] = new EmChartImageMapItem(avgNonSvrTimeStr + (avgTime - avgSvrTime),
                                                                null);

                // set the cigars row array
                double cigarRow[] = new double[]
                                    {
                                    avgDBSvrTime, avgSvrTime - avgDBSvrTime,
                                    avgTime - avgSvrTime };

                // One cigar row per kept row, which is why the row loop below can use getCigar(i).
                cigarData.add(cigarRow);

                finalResults.add(row);

            }

        } // end of for loop through the data
        // Trims the name array to the kept rows; for example, 10 examined and 7 kept gives 7
        // names. If no rows are kept, the array is empty and is replaced just below.
        if (finalResults.size() < size)
        {
            String[] keptNames = new String[finalResults.size()];
            System.arraycopy(queryNameValues, 0, keptNames, 0, keptNames.length);
            queryNameValues = keptNames;
        }


        // set timeseries query array
        if (queryNameValues == null || queryNameValues.length < 1)
        {
            // A single space stands in when nothing was kept, so the chart query array is never
            // empty.
            queryNameValues = new String[1];
            queryNameValues[0] = " ";
        }
        params.put("queryNameValues", queryNameValues);

        colorChips = new String[3];
        colorChips[0] = ChartColorTable.getDefault()
                        .getColorChip(DBLUE_RGB);
        colorChips[1] = ChartColorTable.getDefault()
                        .getColorChip(LBLUE_RGB);
        colorChips[2] = ChartColorTable.getDefault()
                        .getColorChip(ORANGE_RGB);

        // create the cigars with the data and store legend text
        StackedCigar cigar = new StackedCigar(cigarData);

        // ---------------------------------------------------------------------
        // put the mouse over text on the cigars
        ArrayList coList = new ArrayList();
        coList.add(new ChartLegendEntry(avgDBSvrTimeStr, avgDBSvrTimeStr,
                                        null, colorChips[0]));
        coList.add(new ChartLegendEntry(avgOtherSvrTimeStr, avgOtherSvrTimeStr,
                                        null, colorChips[1]));
        coList.add(new ChartLegendEntry(avgNonSvrTimeStr, avgNonSvrTimeStr,
                                        null, colorChips[2]));

        // keep the cigar data in the table bean
        GenericTableRenderBean tabBean =
            (GenericTableRenderBean)params.get("tableBean");
        // The descriptor array still has one row for every examined row, so rows beyond the kept
        // ones stay empty.
        tabBean.cigarData = cigarData;
        tabBean.cigarDescriptor = cigarDescriptor;
        tabBean.cigarColList = coList;

        cigar.setColumns(coList);
        cigar.setSegmentDescriptors(cigarDescriptor);
        // color of the cigars
        cigar.setSegmentColorChips(colorChips);
        cigar.setColumnWidth(250);
        // Sets the numeric-column flags and header widths for the six-column forms table.
        setFormsTypeParams(params);

        // ---------------------------------------------------------------------
        // put the legend to display on each row
        params.put("genericTableLegend", cigar.getLegend());

        // set the node cigars for the table in the screen
        for (int i = 0; i < finalResults.size(); i++)
        {
            // Cell 5 takes the cigar, matching setCigarColumn(5) in prepareData for forms
            // applications.
            Object[] row = (Object[])finalResults.get(i);
            // finally add the cigar for the row
            row[5] = cigar.getCigar(i);
        }
        return finalResults;
    }

    /**
     * Builds the non-forms table for the top 10 slowest and top 10 most popular page reports.
     * There is no status row. It keeps rows with more than 10 hits and stops once 10 are kept,
     * which may mean reading every row. Like the watch list, each kept page gives a 7-column row
     * and two stacked cigars.
     */
    private ArrayList processDataForAllOtherConditions(HttpServletRequest request,
                                                       HashMap params,
                                                       ArrayList data,
                                                       IPTarget[] targets,
                                                       Object[] colNameTypes)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),
                                              request);

        // process data from the procedure call - table as array
        ArrayList finalResults = new ArrayList();
        colNameTypes[0] = new String[]
                          { "PAGE", "HIT_COUNT", "AVERAGE_TIME", "AVERAGE_SERVER_TIME", "INCOMP_HIT_COUNT",
                            "INCOMP_AVERAGE_TIME", "RESPONSE_TIME_DETAILS" };

        String[] colEUMTypeNames = new String[]
                                   { "textFormat", "NUMBER", "NUMBER", "NUMBER", "NUMBER", "NUMBER", "textFormat" };

        colNameTypes[1] = colEUMTypeNames;

        // cigar and value arrays version for eum tables
        EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[20][3];

        // for cigars that wraps the data
        // numbers are the table data for the mouse over cigar
        ArrayList cigarData = new ArrayList();

        // number of rows added
        int n = 0;

        // for cigars mouse over
        String completePageLoadServerTimeStr = rb.getString(
                "COMPLETE_PAGE_LOAD_SERVER_TIME");
        String completePageLoadTimeStr = rb.getString(
                "COMPLETE_PAGE_LOAD_TIME");
        String incompletePageLoadTimeStr = rb.getString(
                "INCOMPLETE_PAGE_LOAD_TIME");
        int descCnt = 0;

        //to show only maximum of 10 rows on the table
        int arraySize = data.size();
        if (data.size() > 10)
        {
            arraySize = 10;
        }
        // The name array is sized to at most 10, the most rows this loop can keep.
        queryNameValues = new String[arraySize];

        // n counts only kept rows, so with many low-hit rows the loop can look past the first 10
        // rows to fill 10 kept ones.
        for (int i = 0; i < data.size() && n < 10; i++)
        {
            Object[] queryRow = (Object[])data.get(i);

            // The result columns follow the *_SQL_IDX constants: display name 0, query name 1,
            // hits 3, average 4, server 5, incomplete hits 11, incomplete time 12.
            String query_url = (String)queryRow[QUERY_SQL_IDX];

            int minHitsCount =
                    (queryRow[HITS_SQL_IDX] == null) ? 0 : ((Number)queryRow[HITS_SQL_IDX])
                                                           .intValue();
            // More than ten hits are needed; a row with exactly 10 is skipped.
            if (minHitsCount > 10)
            { //consider data for any more than ten hits
                Object[] row = new Object[7];

                double avgTime =
                    (queryRow[AVGTIME_SQL_IDX] == null) ? 0.00 : ((Number)queryRow[AVGTIME_SQL_IDX])
                                                                  .doubleValue();
                double avgSvrTime =
                    (queryRow[SERVERTIME_SQL_IDX] == null) ? 0
                                                           : ((Number)queryRow[SERVERTIME_SQL_IDX])
                                                                 .doubleValue();

                int incompMinHitsCount =
                        (queryRow[INCOMPLETE_HIT_SQL_IDX] == null) ? 0 : ((Number)queryRow[INCOMPLETE_HIT_SQL_IDX])
                                                                           .intValue();

                double incompAvgTime =
                    (queryRow[INCOMPLETE_TIME_SQL_IDX] == null) ? 0.00
                                                                : ((Number)queryRow[INCOMPLETE_TIME_SQL_IDX])
                                                                      .doubleValue();

                // The table shows column 0, while the chart uses the trimmed query name from
                // column 1.
                String display_name = (String)queryRow[URL_SQL_IDX];
                row[0] = display_name;
                row[1] = queryRow[HITS_SQL_IDX];
                row[2] = queryRow[AVGTIME_SQL_IDX];
                row[3] = queryRow[SERVERTIME_SQL_IDX];
                row[4] = queryRow[INCOMPLETE_HIT_SQL_IDX];
                row[5] = queryRow[INCOMPLETE_TIME_SQL_IDX];

                //set query names into array to display timeseries
                queryNameValues[n] = query_url.trim();

                //set cigars mouse over
                cigarDescriptor[descCnt][0] = new EmChartImageMapItem(completePageLoadServerTimeStr +
                                               avgSvrTime, null);
                cigarDescriptor[descCnt][1] = new EmChartImageMapItem(completePageLoadTimeStr +
                                               avgTime, null);

                // As in processDataForWebServer, descCnt moves forward twice per page so
                // descriptor rows pair with the cigar rows added below.
                descCnt++;

                // the incomplete page loads get their own cigar
                cigarDescriptor[descCnt][2] = new EmChartImageMapItem(incompletePageLoadTimeStr +
                                                                    incompAvgTime,
                                                                    null);
                descCnt++;
                n++;

                // set the cigars row array
                double cigarRow[] = new double[]
                                    { avgSvrTime, avgTime - avgSvrTime, 0 };

                // For a page averaging 2.0 with server time 0.8 and an incomplete average of 3.5,
                // the two cigars are {0.8, 1.2, 0} and {0, 0, 3.5}.
                double incompleteCigarRow[] = new double[]
                                              { 0, 0, incompAvgTime };

                // The complete cigar goes first, then the incomplete one, matching the pair order
                // addCigarsToNode expects.
                cigarData.add(cigarRow);
                cigarData.add(incompleteCigarRow);
                finalResults.add(row);
            }
        } // end of for loop through the data


        // set timeseries query array
        if (queryNameValues == null || queryNameValues.length < 1)
        {
            queryNameValues = new String[1];
            queryNameValues[0] = " ";
        }
        // Published for prepareData, which builds the chart's array of query names from it.
        params.put("queryNameValues", queryNameValues);

        colorChips = new String[3];
        colorChips[0] = ChartColorTable.getDefault()
                        .getColorChip(DBLUE_RGB);

        colorChips[1] = ChartColorTable.getDefault()
                        .getColorChip(LBLUE_RGB);
        colorChips[2] = ChartColorTable.getDefault()
                        .getColorChip(ORANGE_RGB);

        // create the cigars with the data and store legend text
        StackedCigar cigar = new StackedCigar(cigarData);

        // ---------------------------------------------------------------------
        // put the mouse over text on the cigars
        ArrayList coList = new ArrayList();
        coList.add(new ChartLegendEntry(completePageLoadServerTimeStr,
                                        completePageLoadServerTimeStr, null,
                                        colorChips[0]));
        coList.add(new ChartLegendEntry(completePageLoadTimeStr,
                                        completePageLoadTimeStr, null,
                                        colorChips[1]));
        coList.add(new ChartLegendEntry(incompletePageLoadTimeStr,
                                        incompletePageLoadTimeStr, null,
                                        colorChips[2]));

        // keep the cigar data in the table bean
        GenericTableRenderBean tabBean =
            (GenericTableRenderBean)params.get("tableBean");
        // Handed to the table bean so restoreNodes can later rebuild the same cigars.
        tabBean.cigarData = cigarData;
        tabBean.cigarDescriptor = cigarDescriptor;
        tabBean.cigarColList = coList;
        cigar.setColumns(coList);
        cigar.setSegmentDescriptors(cigarDescriptor);
        // color of the cigars
        cigar.setSegmentColorChips(colorChips);
        // width of the cigars
        cigar.setColumnWidth(250);
        // Marks the five number columns of this seven-column table for decimal display.
        setGroupTableParams(params);

        // ---------------------------------------------------------------------
        // put the legend to display on each row
        params.put("genericTableLegend", cigar.getLegend());

        // use cigar column = 6
        int ind = 6;

        // set the node cigars for the table in the screen
        addCigarsToNode(finalResults, cigar, ind);

        return finalResults;
    }

    /**
     * Puts the cigars into cell ind of each result row, stacking two cigars per row with a 5 by 5
     * spacer between them. It expects cigarData to hold exactly two cigars per row, in order. n1
     * moves forward once inside the body and once in the loop header, so row 0 gets cigars 0 and
     * 1, and row 1 gets 2 and 3.
     */
    private void addCigarsToNode(ArrayList finalResults, StackedCigar cigar,
                                 int ind)
    {
        int n1 = 0;
        for (int i = 0; i < finalResults.size(); i++, n1++)
        {
            Object[] row = (Object[])finalResults.get(i);

            // put a stacked layout for the two cigars of the row
            StackLayoutBean stackLayout = new StackLayoutBean();
            stackLayout.addIndexedChild(cigar.getCigar(n1));
            stackLayout.addIndexedChild(new SpacerBean(5, 5));
            // The second increment moves to the row's incomplete cigar; the loop header's
            // increment then moves to the next row's first cigar.
            n1++;
            stackLayout.addIndexedChild(cigar.getCigar(n1));

            // add the cigar to the data node
            row[ind] = stackLayout;
        }
    }

    /**
     * Fills an SQLInd with the given positions; displayInd is -1 when the row has no display name
     * column.
     */
    private SQLInd setSQlIndexes(int queryInd, int hitsInd, int avgTimeInd,
                                 int svrTimeInd, int dbSvrTimeInd,
                                 int displayInd)
    {
        SQLInd sqlInd = new SQLInd();
        sqlInd.QUERY_SQL_IDX = queryInd;
        sqlInd.HITS_SQL_IDX = hitsInd;
        sqlInd.AVGTIME_SQL_IDX = avgTimeInd;
        sqlInd.SERVERTIME_SQL_IDX = svrTimeInd;
        sqlInd.DBSERVERTIME_SQL_IDX = dbSvrTimeInd;
        sqlInd.DISPLAY_IDX = displayInd;
        return sqlInd;
    }

    /**
     * Table callback: chooses the row processor from the report type and forms flag stored in
     * params, not from fields. Page reports use the forms processor with a 10-row cap, or the web
     * page processor. Region reports use the forms processor or the region table, each capped at
     * 5. Any other value, including the watch list, uses the forms processor or the web server
     * processor.
     */
    public ArrayList processTableData(HttpServletRequest request,
                                      HashMap params, ArrayList data,
                                      IPTarget[] targets, Object[] colNameTypes)
    {
        // prepareData writes the report type as a string; a missing value makes Integer.parseInt
        // throw a NumberFormatException.
        int reportType = Integer.parseInt((String)params.get("reportType"));
        Object formsTypeObj = params.get("isFormsType");
        // prepareData puts this flag only for forms applications, so a missing entry means a web
        // app.
        boolean formsType = formsTypeObj != null && ((Boolean)formsTypeObj).booleanValue();

        if (reportType == TOP_10_SLOWEST_PAGES || reportType == TOP_10_MOST_POPULAR_URLS)
        {
            if (formsType)
            {
                // Forms page rows: query name in column 1, samples 3, average 4, server 5,
                // database 6, display name 0.
                SQLInd sqlInd = setSQlIndexes(1, 3, 4, 5, 6, 0);
                return processFormsDataForAllConditions(request, params, data,
                                                        targets, colNameTypes,
                                                        sqlInd, 10);
            }
            else
            {
                return processDataForAllOtherConditions(request, params, data,
                                                        targets, colNameTypes);
            }
        }
        else if (reportType == TOP_5_SLOWEST_VISITOR_REGIONS || reportType == TOP_5_MOST_ACTIVE_REGIONS)
        {
            if (formsType)
            {
                // Forms region rows start with the region in column 0, followed by samples,
                // average, server and database time, and have no display name column.
                SQLInd sqlInd = setSQlIndexes(0, 1, 2, 3, 4, -1);
                return processFormsDataForAllConditions(request, params, data,
                                                        targets,
                                                        colNameTypes,
                                                        sqlInd, 5);
            }
            else
            {
                return processRegionVisitorDomainTable(request, params, data,
                                                       targets, colNameTypes,
                                                       5);
            }
        }
        else
        {
            if (formsType)
            {
                // Forms watch list rows: query name 0, display name 1, average 2, server 3,
                // database 4, samples 5.
                SQLInd sqlInd = setSQlIndexes(0, 5, 2, 3, 4, 1);
                return processFormsDataForAllConditions(request, params, data,
                                                        targets, colNameTypes,
                                                        sqlInd, 10);
            }
            else
            {
                return processDataForWebServer(request, params, data, targets,
                                               colNameTypes);
            }

        }
    }

    /**
     * Builds the non-forms region table: five columns and one two-segment cigar per kept row. It
     * keeps rows with more than 10 hits and stops once tableRowCount rows are kept. Kept rows take
     * consecutive positions, so row, name, descriptor and cigar indexes all match.
     */
    public ArrayList processRegionVisitorDomainTable(HttpServletRequest request,
                                                     HashMap params,
                                                     ArrayList data,
                                                     IPTarget[] targets,
                                                     Object[] colNameTypes,
                                                     int tableRowCount)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),
                                              request);

        // process data from the procedure call - table as array
        ArrayList finalResults = new ArrayList();
        // set the column names

        colNameTypes[0] = new String[]
                          {
                          (String)params.get("columnTitle"), "HIT_COUNT",
                          "AVERAGE_TIME", "AVERAGE_SERVER_TIME",
                          "RESPONSE_TIME_DETAILS" };

        // set the type names respectively
        colNameTypes[1] = new String[]
                          { "textFormat", "NUMBER", "NUMBER", "NUMBER", "textFormat" };

        // cigar and value arrays version for eum tables
        EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[20][2];
        // for cigars that wraps the data
        // numbers are the table data for the mouse over cigar
        ArrayList cigarData = new ArrayList();
        // number of rows added
        int n = 0;
        int rowCount = 10;

        // for cigars mouse over
        String completePageLoadServerTimeStr = rb.getString(
                "COMPLETE_PAGE_LOAD_SERVER_TIME");
        String completeLageLoadTimeStr = rb.getString(
                "COMPLETE_PAGE_LOAD_TIME");

        //to show only maximum of tableRowCount rows on the table
        int arraySize = data.size();
        // With tableRowCount 5 and 8 rows, the name array has room for 5 entries.
        if (data.size() > tableRowCount)
        {
            arraySize = tableRowCount;
        }
        queryNameValues = new String[arraySize];

        for (int i = 0; i < data.size() && n < tableRowCount; i++)
        {
            Object[] queryRow = (Object[])data.get(i);

            // Region rows: name in column 0, hits 1, average time 2, server time 3.
            String query_url = (String)queryRow[0];
            int minHitsCount =
                    (queryRow[1] == null) ? 0 : ((Number)queryRow[1]).intValue();

            double avgTime =
                (queryRow[2] == null) ? 0.00 : ((Number)queryRow[2])
                                                       .doubleValue();
            double avgSvrTime =
                (queryRow[3] == null) ? 0 : ((Number)queryRow[3]).doubleValue();

            // The same more-than-ten-hits rule as the other processors; rows with 10 or fewer hits
            // are dropped.
            if (minHitsCount > 10)
            {
                //consider data for any more than ten hits
                Object[] row = new Object[5];

                row[0] = query_url;
                row[1] = queryRow[1];
                row[2] = queryRow[2];
                row[3] = queryRow[3];

                //set query names into array to display timeseries
                queryNameValues[n] = query_url.trim();

                //set cigars
                // Adds the  legend when mouse was over the cigar
                // first column is time from server
                cigarDescriptor[n][AVGTIME_ARRAY_IDX
                - 1] = new EmChartImageMapItem(completePageLoadServerTimeStr +
                                               avgSvrTime, null);

                // second column is the complete page load time
                cigarDescriptor[n][SERVERTIME_ARRAY_IDX
                - 1] = new EmChartImageMapItem(completeLageLoadTimeStr +
                                               avgTime, null);
                // n is the kept-row index. The segment indexes above work out to 0 (1 − 1) for the
                // server time text and 1 (2 − 1) for the complete load text.
                n++;

                // set the cigars row array
                double cigarRow[] = new double[]
                                    { avgSvrTime, avgTime - avgSvrTime, 0 };

                // cigarData holds the row for each set of cigars data
                cigarData.add(cigarRow);
                // A row is added only when its cigar row was added just above, which keeps
                // getCigar(i) aligned with row i.
                finalResults.add(row);
            }
        } // end of for loop through the data


        // set timeseries query array
        if (queryNameValues == null || queryNameValues.length < 1)
        {
            queryNameValues = new String[1];
            queryNameValues[0] = " ";
        }
        params.put("queryNameValues", queryNameValues);

        // Only two chips here, so the colorChips field holds two entries after a region table and
        // three after the other tables.
        colorChips = new String[2];
        colorChips[0] = ChartColorTable.getDefault()
                        .getColorChip(DBLUE_RGB);
        colorChips[1] = ChartColorTable.getDefault()
                        .getColorChip(LBLUE_RGB);

        // create the cigars with the data
        StackedCigar cigar = new StackedCigar(cigarData);

        // ---------------------------------------------------------------------
        // put the mouse over text on the cigars
        ArrayList coList = new ArrayList();
        // The legend names the two segments as server and non-server time, while the hover text
        // prefixes come from the complete page load labels.
        String serverTimeStr = rb.getString("AVERAGE_SERVER_TIME");
        String nonServerTimeStr = rb.getString(
                "AVERAGE_NON_SERVER_TIME");
        coList.add(new ChartLegendEntry(serverTimeStr, serverTimeStr, null,
                                        colorChips[0]));
        coList.add(new ChartLegendEntry(nonServerTimeStr, nonServerTimeStr,
                                        null, colorChips[1]));

        cigar.setColumns(coList);
        cigar.setSegmentDescriptors(cigarDescriptor);
        // color of the cigars
        cigar.setSegmentColorChips(colorChips);
        cigar.setColumnWidth(250);

        GenericTableRenderBean tabBean =
            (GenericTableRenderBean)params.get("tableBean");
        tabBean.cigarData = cigarData;
        tabBean.cigarDescriptor = cigarDescriptor;
        tabBean.cigarColList = coList;

        // columns shown in decimal format
        boolean decimalFormatCols[] = new boolean[]
                                      {
                                      false, true, true, true, false };
        // Only the three number columns (hits, average and server time) use decimal format.
        params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);

        // finally format the header %'s using the values specified below
        String pcts[] = new String[]
                        {
                        "30%", "10%", "15%", "15%", "30%" };
        // The header widths add up to 100%: 30 + 10 + 15 + 15 + 30.
        WebappsElemUtil.setTableHeaderFormatPcts(params, pcts);

        // ---------------------------------------------------------------------
        // put the legend to display on each row
        params.put("genericTableLegend", cigar.getLegend());
        // set the node cigars for the table in the screen
        for (int i = 0; i < finalResults.size(); i++)
        {
            Object[] row = (Object[])finalResults.get(i);

            // add the cigar to the data node
            row[4] = cigar.getCigar(i);
        }
        // Cell 4 of each row holds its cigar, matching setCigarColumn(4) in prepareData for
        // non-forms region reports.
        return finalResults;
    }

    /**
     * Decimal flags for the seven-column web page tables: the five value columns are numeric,
     * while the name and cigar columns are not.
     */
    private void setGroupTableParams(HashMap params)
    {
        boolean decimalFormatCols[] = new boolean[]
                                      {
                                      false, true, true, true, true, true, false };
        params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);
    }

    /**
     * Decimal flags and header widths for the six-column forms table; the widths add up to 100%
     * (30 + 4 × 10 + 30).
     */
    private void setFormsTypeParams(HashMap params)
    {
        boolean decimalFormatCols[] = new boolean[]
                                      {
                                      false, true, true, true, true, false };
        params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);
        // finally format the header %'s using the values specified below
        String pcts[] = new String[]
                        {
                        "30%", "10%", "10%", "10%", "10%", "30%" };
        WebappsElemUtil.setTableHeaderFormatPcts(params, pcts);
    }

    /**
     * Drives the whole element. It validates, puts the table SQL and settings into params, lets
     * the table bean run the query and the callback, then builds the chart query from the names
     * the callback published and prepares the chart bean. The order matters, because the chart
     * reuses the same params map and overwrites the table's sqlStatement only after the table is
     * done.
     */
    public void prepareData(ServletContext context, HttpServletRequest request,
                            IPTarget[] targets, HashMap params,
                            boolean printablePage)
    {
        // On failed validation nothing is put into params and neither child bean is prepared; some
        // failures have set an error message, others have not.
        if (!validateParameters(context, request, params, targets))
        {
            return;
        }

        request.getContextPath();

        // The template depends on eumReportType, which validateParameters has just set.
        query = getQueryString(context, request, params, targets);

        // write in the report type
        params.put("reportType", "" + eumReportType);

        // Both web page reports share the 13-argument SQL and differ only in the object type and
        // statistic chosen during validation.
        if (eumReportType == TOP_10_SLOWEST_PAGES || eumReportType == TOP_10_MOST_POPULAR_URLS)
        {
            getAllDataForAllOtherConditions(context, request, params, query);

            if (isFormsType)
            { // Forms report has one cigar column at index 5
                // The flag goes into params only for forms applications; processTableData treats a
                // missing entry as false.
                params.put("isFormsType", isFormsType);
                // Forms tables carry their single cigar in column 5, the last of six.
                tableBean.setCigarColumn(5);
            }
            else
            {
                // Groups HIT_COUNT through AVERAGE_SERVER_TIME under one header, and
                // INCOMP_HIT_COUNT through INCOMP_AVERAGE_TIME under a second. These names must
                // match the column names set by the web page processors.
                String start = "HIT_COUNT";
                String end = "AVERAGE_SERVER_TIME";
                // The group keys go into the colGroupParams field as well, so getDataToStore saves
                // them with the element.
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupHeader1",
                                   "COMPLETE_PAGE_LOADs");
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupStartCol1",
                                   "" + start);
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupEndCol1",
                                   "" + end);

                start = "INCOMP_HIT_COUNT";
                end = "INCOMP_AVERAGE_TIME";
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupHeader2",
                                   "INCOMPLETE_PAGE_LOADs");
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupStartCol2",
                                   "" + start);
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupEndCol2",
                                   "" + end);
                // Add the column group params:
                // application-group table has 7 columns and 2 cigars
                params.putAll(colGroupParams);
                // Web page tables have 7 columns, and the stacked cigars sit in the last one, at
                // zero-based index 6.
                tableBean.setCigarColumn(6);   //starts with 1st index as 0
            }
        }
        else if (eumReportType == URL_WATCH_LIST)
        {

            // The watch list uses the 8-argument statement, with no granularity, object type,
            // statistic or minimum hits.
            getAllDataForWebServer(context, request, params, query);

            // In Forms report, table has 6 columns and
            // cigar added as 6th column - starts with index as 0
            if (isFormsType)
            {
                params.put("isFormsType", isFormsType);
                tableBean.setCigarColumn(5);
            }
            else
            {
                // set the cigar node after the last one
                // web server report has 7 columns and 2 cigars
                String start = "HIT_COUNT";
                String end = "AVERAGE_SERVER_TIME";
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupHeader1",
                                   "COMPLETE_PAGE_LOADs");
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupStartCol1",
                                   "" + start);
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupEndCol1",
                                   "" + end);
                start = "INCOMP_HIT_COUNT";
                end = "INCOMP_AVERAGE_TIME";
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupHeader2",
                                   "INCOMPLETE_PAGE_LOADs");
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupStartCol2",
                                   "" + start);
                colGroupParams.put("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupEndCol2",
                                   "" + end);
                // Add the column group params
                params.putAll(colGroupParams);
                tableBean.setCigarColumn(6);   //starts with 1st index as 0
            }
        }
        else if (eumReportType == TOP_5_MOST_ACTIVE_REGIONS || eumReportType == TOP_5_SLOWEST_VISITOR_REGIONS)
        {
            // Region reports use the same 13-argument statement as the page reports, with object
            // type "byIp" or "byReg".
            getAllDataForAllOtherConditions(context, request, params, query);

            if (isFormsType)
            {
                // In Forms report, cigar added as 6th column - starts with index as 0
                tableBean.setCigarColumn(5);
                params.put("isFormsType", isFormsType);
            }
            else
            {
                // set the cigar node after the last one
                tableBean.setCigarColumn(4);
            }
        }


        // Must go in before tableBean.prepareData, because every row processor fetches the bean
        // from this key to store its cigar data.
        params.put("tableBean", tableBean);
        // These settings describe the table statement as PL/SQL and ask for time adjustment; the
        // same keys are set again before the chart is prepared.
        params.put("oracle.sysman.eml.ip.render.elem.adjustTimes", "true");
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql",
                   "true");

        // set the Callback instance for processing the database data
        params.put("reports.elem.webapps.tableCallback", this.getClass()
                .getName());

        params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle",
                   IPWebappsResource.class.getName());
        // Sorting is turned off, so the table shows rows in the order the processors built them.
        params.put("No Sorting", "TRUE");

        // call the TableRenderBean
        tableBean.prepareData(request.getSession().getServletContext(), request,
                              targets, params, printablePage);

        // now start the building of the timeseries
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(),
                                              request);

        // write in the timeseries query
        String dateRangeText = (String)params.get(
                "oracle.sysman.eml.ip.render.elem.TimePeriodParam");
        // Same custom date rule as the table SQL: "3:" at the start gives 1, and the time period
        // must not be null.
        int customDateType = 0;          // 1 equals custom date
        if (dateRangeText.startsWith("3:"))
        {
            customDateType = 1;
        }

        //get the query names from params
        Object queryNames = params.get("queryNameValues");
        // The names come from the table callback; when none were published, a single space stands
        // in so the PL/SQL array still has one entry.
        if (queryNames == null)
        {
            queryNames = new String[]
                         { " " };
        }
        // The block declares a string array, fills it with the query names through getPLSQLArray,
        // and passes it to the time series procedure between placeholders {8} and {9}.
        String chartQuery = "declare myarray SMP_EMD_LONG_STRING_ARRAY := SMP_EMD_LONG_STRING_ARRAY(); BEGIN "
                            + WebappsElemUtil.getPLSQLArray("myarray", (String[]) queryNames)
                            + " ip_webapp.getResponseTimeseriesForQuries({0}, {1}, {2}, {3}, {4}, {5},{6},{7},{8},myarray,{9});"
                            + "END;";

        // Ten arguments fill placeholders {0} to {9}; the name array is not one of them because it
        // is written into the block itself.
        Object queryParams[] = new Object[10];

        queryParams[0] = "??EMIP_BIND_RESULTS_CURSOR??";
        queryParams[1] = "??EMIP_BIND_TARGET_GUID??";
        queryParams[2] = "??EMIP_BIND_START_DATE??";
        queryParams[3] = "??EMIP_BIND_END_DATE??";
        queryParams[4] = "'" + targetName.replace("'", "''") + "'";
        queryParams[5] = "'website'";
        queryParams[6] = "'" + pageType + "'";
        queryParams[7] = "'latency'";
        queryParams[8] = "'" + objType + "'";
        // The custom date flag is the last argument here, unlike the table SQL where it is the
        // fifth.
        queryParams[9] = "" + customDateType;
        // The finished chart statement replaces the table statement under the same sqlStatement
        // key below.
        chartQuery = MessageFormat.format(chartQuery, queryParams);

        // Now add the query specific Params
        params.put("oracle.sysman.eml.ip.render.elem.adjustTimes", "true");
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql",
                   "true");

        // set the Callback instance for processing the database data
        params.put("reports.elem.webapps.chartCallback", this.getClass()
                .getName());

        // Overwrites the table statement; this is safe only because the table bean has already
        // been prepared above.
        params.put("oracle.sysman.eml.ip.render.elem.sqlStatement",
                   chartQuery);
        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.fill",
                   "none");
        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.chartType",
                   "timeSeriesChart");
        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.legendPosition",
                   "south");
        // Chart size as strings: 300 high and 625 wide.
        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.height",
                   "300");
        // chart width
        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.width",
                   "625");

        // Date bounds for the chart come from the selected targets' time period.
        WebappsElemUtil.setMinMaxDates(params, targets);

        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.resourceBundle",
                   IPWebappsResource.class.getName());
        params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.yAxisLabel",
                   rb.getString("AVG_RESPONSE_TIME"));

        // The localized title is passed to the chart bean with setParameters below.
        String title = rb.getString("AVG_RESPONSE_TIME_CHART");

        // turn off the header
        request.setAttribute("displayHeader", Boolean.FALSE);

        // turn on the legend
        timeSeriesChartRenderBean.setShowlegend(true);

        // The chart bean needs its parameters and legend setting before its prepareData call
        // below.
        timeSeriesChartRenderBean.setParameters(request, params,
                                                null, null, title, true);

        // prepareData for the timeseriesChart
        timeSeriesChartRenderBean.prepareData(request.getSession()
                                              .getServletContext(),
                                              request, targets, params);
    }

    private static final int URL_ARRAY_IDX = 0;
    private static final int AVGTIME_ARRAY_IDX = 1;
    private static final int SERVERTIME_ARRAY_IDX = 2;
    private static final int DATABASETIME_ARRAY_IDX = 3;
    private static final int HITS_ARRAY_IDX = 4;
    private static final int FULLURL_ARRAY_IDX = 11;
    private static final int INCOMPLETE_HITS_ARRAY_IDX = 13;
    private static final int INCOMPLETE_AVGTIME_ARRAY_IDX = 14;

    private static final int QUERY_ARRAY_IDX = 0;

    private static final int URL_SQL_IDX = 0;
    private static final int QUERY_SQL_IDX = 1;
    private static final int FULLURL_SQL_IDX = 2;
    private static final int HITS_SQL_IDX = 3;
    private static final int AVGTIME_SQL_IDX = 4;
    private static final int SERVERTIME_SQL_IDX = 5;
    private static final int DATABASETIME_SQL_IDX = 6;
    private static final int INCOMPLETE_HIT_SQL_IDX = 11;
    private static final int INCOMPLETE_TIME_SQL_IDX = 12;

    /**
     * Chart callback: turns each result row into label, time and value. The value comes from
     * column 2 as a string, so "2.5" becomes 2.5. Non-numeric text makes Double.valueOf throw a
     * NumberFormatException, and a null throws a NullPointerException.
     */
    public ArrayList processData(HttpServletRequest request, HashMap params,
                                 ArrayList data, ArrayList columnData)
    {
        NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

        // process data from the procedure call - table as array
        ArrayList finalResults = new ArrayList();

        // process the data
        for (int i = 0; i < data.size(); i++)
        {
            Object[] cols = (Object[])data.get(i);

            Object colLabel = cols[0];
            Object time = cols[1];
            Object[] chartCols = new Object[3];

            chartCols[0] = colLabel;
            chartCols[1] = time;
            // Labels and times are passed through as they are; only the value column is converted.
            chartCols[2] = Double.valueOf((String)cols[2]);

            finalResults.add(chartCols);
        }

        return finalResults;
    }

    public GenericTableRenderBean getEUMTablebean()
    {
        // Gives other code the table bean built by the constructor; it is null for an instance
        // built with the no-argument constructor.
        return (tableBean);
    }

    private static Category s_log = Category.getInstance(EUMRenderBean.class);

    private GenericTableRenderBean tableBean = null;

    /**
     * Filled by prepareData for the web page reports, then saved and restored along with the
     * element.
     */
    private HashMap colGroupParams = new HashMap();

    /**
     * Starts as a single space and is replaced from the first target in validateParameters.
     */
    private String targetName = " ";


    private String targetType = " ";

    /**
     * One of the five report constants below, parsed from the "EUMValue" parameter.
     */
    private int eumReportType;

    private Double duration;

    /**
     * "byHour", "byDay" or "byMonth", formatted into both the table SQL and the chart SQL.
     */
    private String pageType;

    /**
     * Object grouping passed to the SQL: "byUrl", "byFormUrl", "byIp" or "byReg".
     */
    private String objType;

    private String statType;

    private int minHits;

    private String titleName;

    private String query;

    private String homepageUrl;

    private String m_alternateText;

    private String displayEUMJsp;

    /**
     * Query names published for the chart; each row processor sets this field and the
     * "queryNameValues" param together.
     */
    private String[] queryNameValues;

    /**
     * Three chips after a page table and two after a non-forms region table; restoreNodes reuses
     * them to redraw the cigars.
     */
    private String[] colorChips = null;

    private boolean isFormsType = false;

    /**
     * Report type codes as they arrive in "EUMValue" and as prepareData writes them into the
     * "reportType" param.
     */
    public static final int TOP_10_SLOWEST_PAGES = 1;

    public static final int URL_WATCH_LIST = 2;

    public static final int TOP_10_MOST_POPULAR_URLS = 3;

    public static final int TOP_5_SLOWEST_VISITOR_REGIONS = 4;

    public static final int TOP_5_MOST_ACTIVE_REGIONS = 5;

    /**
     * Indexes passed to ChartColorTable.getColorChip for the segment colors.
     */
    private static final int DBLUE_RGB = 0;
    private static final int LBLUE_RGB = 11;
    private static final int ORANGE_RGB = 25;

    private TimeSeriesChartRenderBean timeSeriesChartRenderBean = null;

    public TimeSeriesChartRenderBean getTimeSeriesChartRenderBean()
    {
        // Gives other code the chart bean built by the constructor.
        return (timeSeriesChartRenderBean);
    }

    /**
     * Called back by the table bean when it restores its stored state. It rebuilds the cigars from
     * the cigar data, columns and descriptors kept on the table bean, using the restored
     * colorChips field. It then puts them into each row map under the cigar column's key. The
     * report type and forms flag must already be restored, since they decide between one cigar and
     * two per row.
     */
    public void restoreNodes(ArrayList tableData, HashMap elemData)
    {
        // regenerate the cigars
        StackedCigar cigar = new StackedCigar(tableBean.cigarData);
        cigar.setColumns(tableBean.cigarColList);
        cigar.setSegmentDescriptors(tableBean.cigarDescriptor);

        // color of the cigars
        cigar.setSegmentColorChips(colorChips);
        // The legend is rebuilt and given to the table bean, which matches the
        // "genericTableLegend" param set while processing.
        tableBean.setCigarLegend(cigar.getLegend());


        int numRows = tableData.size();
        // Row maps store cells under "col" plus the column index; for example, cigar column 6
        // gives "col6".
        Object key = "col" + tableBean.getCigarColumn();
        int n1 = 0;
        // n1 moves forward in the loop header and again for stacked rows, so stacked row irow uses
        // cigars 2·irow and 2·irow + 1.
        for (int irow = 0; irow < numRows; ++irow, n1++)
        {

            HashMap map = (HashMap)tableData.get(irow);

            // web page reports have two cigars per row (complete and
            // incomplete page loads) that are stacked; the others have one
            if (isFormsType || (eumReportType != TOP_10_SLOWEST_PAGES && eumReportType != TOP_10_MOST_POPULAR_URLS && eumReportType != URL_WATCH_LIST))
            {

                // Forms rows and region rows have exactly one cigar each, so the cigar index
                // equals the row index.
                map.put(key, cigar.getCigar(irow));
            }
            else
            {
                StackLayoutBean stackLayout = new StackLayoutBean();
                stackLayout.addIndexedChild(cigar.getCigar(n1));
                stackLayout.addIndexedChild(new SpacerBean(5, 5));
                // Moves to the row's incomplete cigar; together with the loop header's increment,
                // n1 advances by two per row.
                n1++;
                stackLayout.addIndexedChild(cigar.getCigar(n1));

                // put the cigar in the node
                map.put(key, stackLayout);
            }
        }
    }
}
