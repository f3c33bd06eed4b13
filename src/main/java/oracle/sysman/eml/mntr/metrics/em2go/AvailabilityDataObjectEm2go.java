/*
 * Builds the data that the availability overview page renders for one target, and handles that
 * page's events for changing the period, switching the view and saving a comment.
 * getAvailOverviewData reads target, type, period and view from page properties and makes one call
 * to a repository stored procedure. It turns the scalar outputs and four cursors into a single
 * DictionaryData of strings, lists and flags keyed by the constants declared below. The state rows
 * become AvailState entries, which are scaled into image strips for a 480-pixel timeline and a
 * tick ruler drawn under it. updateComment shares state with the render through the "severityGuid"
 * session attribute and the comment error request attributes. updateViewChoice and
 * doRefreshToOption rewrite page properties and rebuild the page on the same availOverview path.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.metrics.AvailabilityDataObject;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every member is static, so nothing is kept between requests in an instance; per-request state
 * travels through the rendering context, page properties, request attributes and the session.
 */
public class AvailabilityDataObjectEm2go
{

    /**
     * At debug level this category traces the bound parameters, every repository value and the
     * width of each timeline segment, which is the quickest way to see how a given strip was
     * built.
     */
    private static final Category m_log
            = Category.getInstance(AvailabilityDataObjectEm2go.class);






    /**
     * Keys of the summary values in the returned DictionaryData, each stored as a string of whole
     * minutes. UPTIME_KEY, TOTAL_DOWNTIME_KEY, SCH_DOWNTIME_KEY, TOTAL_UNMONTIME_KEY and
     * TOTAL_ERROR_KEY are also used, together with TARGET_TYPE_KEY, as query parameter names on
     * the pie chart image URL, so renaming them changes that URL.
     */
    static final String AVAIL_PCT_KEY            = "availPct";
    static final String UPTIME_KEY               = "uptime";
    static final String UNSCH_DOWNTIME_KEY       = "unSchDownTime";
    static final String SCH_DOWNTIME_KEY         = "schDownTime";
    static final String TOTAL_UNMONTIME_KEY      = "totUnmonTime";
    static final String TOTAL_UNKNWNTIME_KEY     = "totUnknwnTime";
    static final String TOTAL_DOWNTIME_KEY       = "totDownTime";
    static final String TOTAL_UNREACHTIME_KEY    = "totUnreachTime";
    static final String TOTAL_ERROR_KEY          = "totErrorTime";
    static final String TARGET_TYPE_KEY          = "targetType";
    /**
     * Compared exactly against the page's type property to hide breakdown rows that do not apply:
     * host hides down time and error time, and oracle_emd hides error, unmonitored, blackout and
     * unknown time.
     */
    static final String HOST_TARGET_TYPE    = "host";
    static final String AGENT_TARGET_TYPE   = "oracle_emd";


    // key of record in the row data object that controls whether a target time should be displayed or not
    static final String SHOW_UP_TIME_KEY          = "showUpTime";
    /**
     * Each flag is stored as the string "true" or "false", not as a Boolean, so the page must
     * compare strings.
     */
    static final String SHOW_DOWN_TIME_KEY        = "showDownTime";
    static final String SHOW_ERROR_TIME_KEY       = "showErrorTime";
    static final String SHOW_BLACKOUT_TIME_KEY    = "showBlackoutTime";
    static final String SHOW_UNKNOWN_TIME_KEY     = "showUnknownTime";
    static final String SHOW_UNMONITORED_TIME_KEY = "showUnmonitoredTime";
    static final String SHOW_UNREACHABLE_TIME_KEY = "showUnreachableTime";

    private static final String PAGE_TITLE_KEY                 = "title";

    // Each value is represented by a separate record in the row data object. One of these is the key
    // for that record.

    private static final String DOWN_TYPE_KEY                 = "downType";
    private static final String SCHED_ROW_KEY                 = "schedRow";
    private static final String UNSCHED_ROW_KEY               = "unSchedRow";
    private static final String TIMES_DOWN_KEY                = "downTimes";
    private static final String SCH_DOWNTIME_DEST_KEY         = "schDownTimeDest";
    private static final String UNSCH_DOWNTIME_DEST_KEY       = "unSchDownTimeDest";
    private static final String AVG_REPAIR_TIME_KEY           = "avgRepairTime";
    private static final String LONGEST_DOWNTIME_KEY          = "longestDownTime";
    private static final String STATUS_HEADER_TEXT_KEY        = "statusHeader";

    private static final String WAS_SCHEDULED_KEY = "wasScheduled";

    /**
     * Keys of each outage row. The two *_DATE_KEY entries hold the Timestamp objects so the start
     * and end columns sort chronologically, while the other keys hold display strings.
     */
    private static final String OUTAGE_START_TIME_KEY         = "outageStartTime";
    private static final String OUTAGE_END_TIME_KEY           = "outageEndTime";
    private static final String OUTAGE_START_TIME_DATE_KEY    = "outageStartTimeDate";
    private static final String OUTAGE_END_TIME_DATE_KEY      = "outageEndTimeDate";
    private static final String OUTAGE_DURATION_KEY           = "outageDuration";
    private static final String OUTAGE_TYPE_KEY               = "outageType";

    private static final String DOWN_DURATION_KEY     = "downDuration";
    private static final String HAS_DATA              = "hasData";
    private static final String NO_DATA               = "noData";
    private static final String SCHD_DOWN_DATA        = "schDownData";
    private static final String UNSCHD_DOWN_DATA        = "unSchDownData";
    // Key to the value in the dictionary that is the destination of the operation
    // that manages scheduled downtimes.
    private static final String SCHED_NODE_KEY       = "schedNode";
    // Key to the value in the dictionary that is the destination of the operation
    // that manages unscheduled downtimes.
    private static final String UNSCHED_NODE_KEY       = "unSchedNode";
    // Key to the error message if there was a problem getting data about
    // scheduled downtimes.
    private static final String SCHED_ERR_MSG_KEY    = "schedErrMsg";
    // Key to the error message if there was a problem getting data about
    // unscheduled downtimes.
    private static final String UNSCHED_ERR_MSG_KEY    = "unSchedErrMsg";
    // key to the row data object of records about the scheduled downtimes of a pagetarget.
    private static final String SCHED_TABLE_KEY           = "schedTable";
    // key to the row data object of records about the unscheduled downtimes of a pagetarget.
    private static final String UNSCHED_TABLE_KEY           = "unSchedTable";
    // key to the string describing that there are no scheduled downtimes of a pagetarget.
    private static final String SCHED_NO_TABLE_MSG        = "schedNoTableMsg";
    // key to the string describing that there are no unscheduled downtimes of a pagetarget.
    private static final String UNSCHED_NO_TABLE_MSG        = "unSchedNoTableMsg";

    private static final String HISTORY_TABLE_LABEL = "historyTableLabel";


    /**
     * Holds the text of TARGETS_AVAIL_FORMULA from the monitoring bundle, put unconditionally on
     * every successful or failed render that gets past the view selection.
     */
    private static final String AVAIL_PCT_MSG         = "availPctMsg";

    // keys to messages about whether a pagetarget is monitored
    private static final String SHOW_TGT_NOT_MON_MSG                = "showTgtNotMonMsg";
    /**
     * Each SHOW_ key holds "true" or "false", and its paired message key is filled only in the
     * branch that sets the flag to "true"; SHOW_TGT_NOT_MON_MSG is written only when at least one
     * state row was returned.
     */
    private static final String SHOW_TGT_AVAIL_UNDET_MSG            = "showTgtAvailUndetMsg";
    private static final String SHOW_TGT_STATES_NOT_APPEAR_MSG      = "showTgtStatesNotAppearMsg";
    private static final String TGT_NOT_MON_MSG                     = "tgtNotMonMsg";
    private static final String TGT_AVAIL_UNDET_MSG                 = "tgtAvailUndetMsg";
    private static final String TGT_STATES_NOT_APPEAR_MSG           = "tgtStatesNotAppearMsg";

    /**
     * Set to "true" only when the five charted minute values sum above zero; only then is the pie
     * chart image URL added.
     */
    private static final String SHOW_GRAPH_DATA       = "showGraphData";

    // Page parameter key for the type of radio button
    private static final String TYPE_RADIO_BUTTON = "typeRadioButton";

    /**
     * Page property that selects the view; when it is absent getAvailOverviewData and
     * updateViewChoice both treat it as VIEW_OUTAGE_DETAILS_TYPE.
     */
    private static final String VIEW_TYPE = "viewType";
    private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";
    private static final String VIEW_AVAIL_STATUS_TYPE = "availStatus";

    private static final String BUTTON_LABEL = "buttonLabel";

    /**
     * Bound as the sixth procedure argument: 0 for the outage details view, 1 for the availability
     * status view.
     */
    private static final int VIEW_OUTAGE_DETAILS_CHOICE = 0;
    private static final int VIEW_AVAIL_STATUS_CHOICE = 1;

    /**
     * The number of rows shown per page in the history tables.
     */
    private static final int AVAIL_PAGE_TABLE_LENGTH = 5;

      /**
     * get data for the Availability Details page.
     *
     * @param   context - RenderingContext.
     * @param   namespaceURI - namespace for context.
     * @param   name - dataObject name.
     *
     * @return  results of the operation
     */

    public static DataObject getAvailOverviewData(RenderingContext context, String namespaceURI, String name)
    {
        // Retrieve the resources and data we need to perform this query.
        BajaContext           bajaContext           = BajaRenderingContext.getBajaContext(context);
        // The request supplies the paging parameters event and value plus the comment error
        // attributes; the page supplies target, type, period and view.
        HttpServletRequest    request               = bajaContext.getServletRequest();
        Page page                       = BajaRenderingContext.getPage(context);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String timePeriodOption = page.getProperty("pageType");
        String viewType = page.getProperty(VIEW_TYPE);

        // The event "goto" with a numeric value N asks the history table to start at row N; nulls
        // become empty strings so the later equals and trim calls always have a string to work on.
        String event    = request.getParameter("event");
        String value    = request.getParameter("value");

        if (event == null)
            event = "";
        if (value == null)
            value = "";

        // An empty or non-numeric value gives 0, and the goto handling below calls setStart only
        // for values above 0, so 0 leaves the table's start where it was.
        int valueIntVal = 0;
        try
        {
            valueIntVal = Integer.parseInt(value);
        }
        catch(Exception e)
        {
            // Cannot parse anything from the value, so we set it to 0
            valueIntVal = 0;
        }

        // The single result object: every path, including the early return from the error handler,
        // fills and returns this same dictionary.
        DictionaryData            availData            = new DictionaryData();

        // bundle supplies the monitoring texts; cBundle supplies the shared NOT_APPLICABLE and
        // ERROR labels.
        ResourceBundle                bundle                  = NLSUtil.getBundle(
                MntrResourceBundle.class.getName(),
                request);
        ResourceBundle cBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);



        // Start date for the downtimes.
        Timestamp  startTimeStamp                    = null;
        // End date for the downtimes.
        Timestamp  endTimeStamp                      = null;
        Timestamp currentStatusSinceTime = null;
        Timestamp startMarkerTime = null;
        Timestamp endMarkerTime = null;
        // After the state loop this holds the end of the last state row, or the period end when
        // that row has no end, and it decides whether a trailing empty segment is needed.
        Timestamp endTimeStampOfLastAvailState                   = null;
        // Start date for the downtimes in string format.
        String     startTime                         = "";
        // End date for the downtimes in string format.
        String     endTime                           = "";

        //Create vector to store availState objects
        Vector availStateVector = new Vector();
        AvailState availState=null;
		// Image paths below are relative, so each is prefixed with the context path; a context
		// path of /app gives /app/images/bar_up.gif.
		String path = request.getContextPath() + "/";
		DictionaryData oneRow             = null;
		// Filled first with the timeline images and later replaced by a fresh list for the ruler;
		// tgtList and markList each end up holding exactly one row.
		GenDataObjectList availStateList                  = new GenDataObjectList(false);
		GenDataObjectList tgtList                  = new GenDataObjectList(false);
        GenDataObjectList markList                  = new GenDataObjectList(false);

        // Both history lists use AVAIL_PAGE_TABLE_LENGTH, and paging controls are sent only when
        // getMax exceeds getBlockSize, i.e. more than five rows.
        GenDataObjectList sevList = new GenDataObjectList(true, AVAIL_PAGE_TABLE_LENGTH);

        GenDataObjectList outageList =  new GenDataObjectList(true, AVAIL_PAGE_TABLE_LENGTH);

        String imageName = null;
        int numSevs = 0;
        int numOutages = 0;
        int viewTypeIntVal = 0;
        int currentStatusIntVal = 6;
        String currentStatus = "";
        String currentStatusSinceText = "";
        // unavailStr replaces a missing since-time; notApplicableStr replaces the percentage when
        // the procedure returns AVAIL_PCT_NOT_APPLICABLE and is compared again later to decide
        // whether a percent sign is appended.
        String unavailStr = bundle.getString("NOT_AVAILABLE");
        String notApplicableStr = cBundle.getString("NOT_APPLICABLE");
        Object[] args = null;

        // Holds the status of the most recent state row, so after the loop it is the status of the
        // last row; it starts at 1 when no row is read.
        int savedStatusValue = 1;
        int availPctIntVal = 0;
        double availPctDoubleVal = 0;
        // Overwritten from output parameter 7; only the value 0 disables the comment input, and
        // only when the first severity belongs to another target.
        int hasAgentViewPriv = 1;

        // At most two fraction digits with the default locale's grouping and rounding, so 99.456
        // shows as 99.46 in an English locale.
        NumberFormat pctFormat = NumberFormat.getInstance();
        pctFormat.setMaximumFractionDigits(2);


        // Medium date and time in the JVM's default locale, used for every timestamp shown on the
        // page and inside messages.
        DateFormat simpleDateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

        // minDuration is in seconds and minDurationStr is the same value in minutes for the
        // message (90 s = 1.5 min). A state that short maps to at most half a pixel of the
        // 480-pixel bar: 90 / 86400 * 480 = 0.5, and Math.rint rounds 0.5 to 0, so such states
        // disappear from the strip.
        int minDuration = 90;
        String minDurationStr = "1.5";

        // daySpan is 1, 7 or 31; any pageType other than "byWeek" or "byMonth" means one day, and
        // the 7 and 31 values match DAYS_A_WEEK and DAYS_A_MONTH used by the ruler.
        int daySpan = 1;
        if (timePeriodOption.equals("byWeek"))
            daySpan = 7;
        else if (timePeriodOption.equals("byMonth"))
            daySpan = 31;

        // Scaled so the half-pixel threshold holds for every period: 630 / 604800 * 480 = 0.5 and
        // 2790 / 2678400 * 480 = 0.5, with 10.5 and 46.5 being those seconds in minutes.
        if (daySpan == 7)
        {
            minDuration = 630;
            minDurationStr = "10.5";
        }
        else if (daySpan == 31)
        {
            minDuration = 2790;
            minDurationStr = "46.5";
        }

        // 86400, 604800 or 2678400 seconds; the cast keeps the product in long arithmetic and it
        // is the divisor that converts a state's seconds into a share of the bar.
        long totalSecs = (long)daySpan * SECS_A_DAY;

        m_log.debug("event: " + event);
        m_log.debug("value: " + value);
        m_log.debug("viewType: " + viewType);


        // A missing view property means the outage details view, matching the default in
        // updateViewChoice.
        if (viewType == null)
            viewType = VIEW_OUTAGE_DETAILS_TYPE;

        // The button label names the other view, since pressing it runs updateViewChoice, which
        // switches to that view.
        if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
        {
            availData.put(BUTTON_LABEL, bundle.getString("SHOW_ALL_AVAILABILITY_HISTORY"));
            availData.put(HISTORY_TABLE_LABEL, bundle.getString("AVAILABILITY_DOWNTIME_HISTORY"));
            availData.put(VIEW_TYPE, VIEW_OUTAGE_DETAILS_TYPE);
            viewTypeIntVal = VIEW_OUTAGE_DETAILS_CHOICE;
        }
        else
        {
            availData.put(BUTTON_LABEL, bundle.getString("SHOW_DOWNTIME_HISTORY"));
            availData.put(HISTORY_TABLE_LABEL, bundle.getString("AVAILABILITY_HISTORY"));
            availData.put(VIEW_TYPE, VIEW_AVAIL_STATUS_TYPE);
            viewTypeIntVal = VIEW_AVAIL_STATUS_CHOICE;

        }



        availData.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_FORMULA"));

        // These attributes are set by updateComment on the same request when a comment is
        // rejected; any one of them being true adds the inline error data for the comment field.
        Boolean emptyCommentErr = (Boolean)request.getAttribute("showEmptyCommentError");
        Boolean longCommentErr = (Boolean)request.getAttribute("showLongCommentError");
        Boolean saveCommentErr = (Boolean)request.getAttribute("showSaveCommentError");

        if( (emptyCommentErr != null && emptyCommentErr.booleanValue() == true) ||
            (longCommentErr != null && longCommentErr.booleanValue() == true) ||
            (saveCommentErr != null && saveCommentErr.booleanValue() == true) )
        {
            getAddCommentErrorData(context, availData);
        }

        // Declared outside the try so the finally block can close whichever of them were opened
        // before a failure.
        OracleConnection conn                   = null;
        OracleCallableStatement stmt           = null;
        ResultSet result = null;
        ResultSet availStatesResult = null;
        ResultSet availSevStatesResult = null;
        ResultSet availOutageResult = null;

        // The connection service that lets us get a JDBC connection to the
        // Grid Control repository.
        ConnectionService     connSrv               = (ConnectionService) ServiceUtil.getService(
                bajaContext,
                ConnectionService.class.getName());

        Exception ex = null;

        String upPct = null;
        String downPct = null;
        String errorPct = null;
        String unmonitoredPct = null;
        String unreachablePct= null;
        String blackoutPct = null;
        String unknownPct = null;
        // Stays empty unless the procedure returns a percentage; the error path returns before it
        // would be used.
        String avlPctn = "";

        try
        {
            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            // Nineteen placeholders: parameters 1 to 6 are inputs and 7 to 19 are outputs
            // registered below.
            String query = "begin mgmt_avail.get_avail_overview_details(" +
                                               "?,?,?,?,?,?," +
                                               "?,?,?,?,?,?," +
                                               "?,?,?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(query);
            stmt.clearParameters();

            m_log.debug("Binding target_name = " + targetName + " type = " + targetType + " daySpan = " + daySpan);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            // Both date inputs are bound as SQL NULL; the period bounds the code relies on come
            // back from the procedure in outputs 12 and 13.
            stmt.setDate(3, null);
            stmt.setDate(4, null);

            stmt.setInt(5, daySpan);
            // The view choice is bound here, and the code later reads cursor 18 only in the
            // availability status view and cursor 19 only in the outage details view.
            stmt.setInt(6, viewTypeIntVal);

        // Register output parameters
            stmt.registerOutParameter(7,  oracle.jdbc.OracleTypes.NUMBER);
            // Outputs are read back as: 7 the agent view privilege flag, 8 the availability
            // percentage, 10 the current status, 11 the since-time, 12 and 13 the period start and
            // end, 14 and 15 marker times.
            stmt.registerOutParameter(8,  oracle.jdbc.OracleTypes.NUMBER);
            stmt.registerOutParameter(9,  oracle.jdbc.OracleTypes.NUMBER);
            stmt.registerOutParameter(10, oracle.jdbc.OracleTypes.INTEGER);
            stmt.registerOutParameter(11, oracle.jdbc.OracleTypes.DATE);
            stmt.registerOutParameter(12, oracle.jdbc.OracleTypes.DATE);
            stmt.registerOutParameter(13, oracle.jdbc.OracleTypes.DATE);
            stmt.registerOutParameter(14, oracle.jdbc.OracleTypes.DATE);
            stmt.registerOutParameter(15, oracle.jdbc.OracleTypes.DATE);
            // The four outputs registered with type -10 are read back with getCursor as result
            // sets: 16 the summary, 17 the state rows, 18 the severities and 19 the outages.
            stmt.registerOutParameter(16, -10);
            stmt.registerOutParameter(17, -10);
            stmt.registerOutParameter(18, -10);
            stmt.registerOutParameter(19, -10);


            // All output reads must come after execute; the JDBC driver fills them only then.
            stmt.execute();

            hasAgentViewPriv = stmt.getInt(7);
            availPctDoubleVal = stmt.getDouble(8);

            m_log.debug("availPctDoubleVal = " + availPctDoubleVal);

            // Compared exactly against -1; any other value, including 0, is formatted as a
            // percentage.
            if (availPctDoubleVal == AVAIL_PCT_NOT_APPLICABLE)
            {
                avlPctn = notApplicableStr;
            }
            else
            {
                // The two fraction digits are extracted to decide the format: 100.0 gives 10000 %
                // 100 = 0 and prints "100", while 99.5 gives 9950 % 100 = 50 and prints "99.5". A
                // value such as 99.004 also gives 0 and prints "99".
                availPctIntVal = (int)(availPctDoubleVal*100) % 100;
                if (availPctIntVal == 0)
                    avlPctn = (int) availPctDoubleVal + "";
                else
                    avlPctn = pctFormat.format(availPctDoubleVal);
            }

            availData.put(AVAIL_PCT_KEY, avlPctn);

            // The integer status is turned into a localized label by MetricUtil, and the same
            // integer selects the since-text below.
            currentStatusIntVal = stmt.getInt(10);
            currentStatus = MetricUtil.getAvailabilityLabel(request, currentStatusIntVal);
            m_log.debug("currentStatusIntVal = " + currentStatusIntVal);
            m_log.debug("currentStatus = " + currentStatus);
            availData.put("curStatus", currentStatus);

            // A null since-time leaves the text empty, which puts NOT_AVAILABLE on the page
            // instead.
            currentStatusSinceTime = stmt.getTimestamp(11);
            if (currentStatusSinceTime != null)
            {
                currentStatusSinceText = simpleDateFormat.format(currentStatusSinceTime);
            }

            if (currentStatusSinceText == null || currentStatusSinceText.trim().equals(""))
                availData.put("sinceTime", unavailStr);
            else
                availData.put("sinceTime", currentStatusSinceText);

            String currentStatusShortTextAvail = MntrUtil.getAvailableSinceLabel(request, currentStatusIntVal);
            availData.put("sinceText", currentStatusShortTextAvail);

            // The rest of the method relies on both timestamps being present: they are
            // dereferenced for logging and formatting and drive all gap calculations.
            startTimeStamp           = stmt.getTimestamp(12);
            endTimeStamp             = stmt.getTimestamp(13);

            m_log.debug("startTimeStamp from repository: " + startTimeStamp.toString());
            m_log.debug("endTimeStamp from repository: " + endTimeStamp.toString());


            // These formatted strings later decide whether the period range is shown at all.
            startTime = simpleDateFormat.format(startTimeStamp);
            endTime = simpleDateFormat.format(endTimeStamp);

            m_log.debug("startTime: " + startTime);
            m_log.debug("endTime: " + endTime);

            startMarkerTime = stmt.getTimestamp(14);
            endMarkerTime = stmt.getTimestamp(15);

            // We retrieve the result and build data objects from it.
            result = (ResultSet)stmt.getCursor(16);

            // Only the first summary row is read; if the cursor has no rows, none of the summary
            // keys or the graph flag are put.
            if (result != null && result.next())
            {
                // Each time column is multiplied by 1440 below to give minutes, so it is a
                // fraction of a day; 0.25 becomes 360 minutes.
                String upTime = result.getString(result.findColumn("up_time"));
                String downTime = result.getString(result.findColumn("total_downtime"));
                String errorTime = result.getString(result.findColumn("total_error_time"));
                String unmonitoredTime = result.getString(result.findColumn("total_unmonitored_time"));
                String unreachableTime = result.getString(result.findColumn("total_unreachable_time"));
                String blackoutTime = result.getString(result.findColumn("total_blackout_time"));
                String unknownTime = result.getString(result.findColumn("total_unknown_time"));
                String timesDown = result.getString(result.findColumn("times_down"));
                String avgRepairTime = result.getString(result.findColumn("avg_repair_time"));
                String longestDownTime = result.getString(result.findColumn("longest_downtime"));

                m_log.debug("upTime = " + upTime);
                m_log.debug("downTime = " + downTime);
                m_log.debug("errorTime = " + errorTime);
                m_log.debug("unmonitoredTime = " + unmonitoredTime);
                m_log.debug("unreachableTime = " + unreachableTime);
                m_log.debug("blackoutTime = " + blackoutTime);
                m_log.debug("unknownTime = " + unknownTime);
                m_log.debug("timesDown = " + timesDown);
                m_log.debug("avgRepairTime = " + avgRepairTime);
                m_log.debug("longestDownTime = " + longestDownTime);


             // Double.valueOf(null) would throw a NullPointerException, which the
             // NumberFormatException handler below does not catch; defaulting to "0" keeps a
             // missing column at zero minutes.
             if (upTime == null)
                upTime = "0";
             if (downTime == null)
                downTime = "0";
             if (errorTime == null)
                errorTime = "0";
             if (unmonitoredTime == null)
                unmonitoredTime = "0";
             if (unreachableTime == null)
                unreachableTime = "0";
             if (blackoutTime == null)
                blackoutTime = "0";
             if (unknownTime == null)
                unknownTime = "0";
             if (timesDown == null)
                timesDown = "0";
             if (avgRepairTime == null)
                avgRepairTime = "0";
             if (longestDownTime == null)
                longestDownTime = "0";


             // Every conversion to minutes comes after all the parses, so a NumberFormatException
             // anywhere in the block leaves every minute value at 0 while the page is still built.
             int iTimesDown = 0;

             double upTimeVal = 0;
             double downTimeVal = 0;
             double errorTimeVal = 0;
             double unmonitoredTimeVal = 0;
             double unreachableTimeVal = 0;
             double blackoutTimeVal = 0;
             double unknownTimeVal = 0;
             double  avgRepairTimeVal = 0;
             double  longestDownTimeVal = 0;

             double totalUnScheduledDownTimeVal = 0;

             int upTimeInMin = 0;
             int downTimeInMin = 0;
             int errorTimeInMin = 0;
             int unmonitoredTimeInMin = 0;
             int unreachableTimeInMin = 0;
             int blackoutTimeInMin = 0;
             int unknownTimeInMin = 0;
             int avgRepairTimeInMin = 0;
             int longestDownTimeInMin = 0;
             int totalUnscheduledDownTimeInMin = 0;

             try
             {
                // The count is parsed only inside the guarded block; TIMES_DOWN_KEY receives the
                // original string, so an unparsable count still reaches the page while the minute
                // values stay 0.
                iTimesDown = Integer.parseInt(timesDown);

                 upTimeVal = Double.valueOf(upTime).doubleValue();
                 downTimeVal = Double.valueOf(downTime).doubleValue();
                 errorTimeVal = Double.valueOf(errorTime).doubleValue();
                 unmonitoredTimeVal = Double.valueOf(unmonitoredTime).doubleValue();
                 unreachableTimeVal = Double.valueOf(unreachableTime).doubleValue();
                 blackoutTimeVal = Double.valueOf(blackoutTime).doubleValue();
                 unknownTimeVal = Double.valueOf(unknownTime).doubleValue();

                 avgRepairTimeVal = Double.valueOf(avgRepairTime).doubleValue();
                 longestDownTimeVal = Double.valueOf(longestDownTime).doubleValue();

                 // total time the availability is not up
                 totalUnScheduledDownTimeVal = downTimeVal + errorTimeVal + unmonitoredTimeVal + unreachableTimeVal + unknownTimeVal;

                //total time the availability can possibly be
                int totalCvrg = (int)((upTimeVal + totalUnScheduledDownTimeVal) * 1440.0);

                // The average repair time is capped at the covered time. The assignments
                // further down keep this cap.
                avgRepairTimeInMin = (1440.0 * avgRepairTimeVal < totalCvrg) ? (int)Math.round(1440.0 * avgRepairTimeVal) : totalCvrg;
                // Example: 0.5 day up and 0.5 day unscheduled down give totalCvrg 1440, so a
                // longest downtime of 1.2 days (1728 minutes) is shown as 1440. Blackout time is
                // not part of totalCvrg.
                longestDownTimeInMin = (1440.0 * longestDownTimeVal < totalCvrg) ? (int) Math.round(1440.0 * longestDownTimeVal) : totalCvrg;

                // Each value is rounded on its own, so the rounded parts need not add up exactly
                // to totalCvrg or to the unscheduled total.
                upTimeInMin = (int) Math.round(1440.0 * upTimeVal) ;
                downTimeInMin = (int) Math.round(1440.0 * downTimeVal);
                errorTimeInMin = (int)Math.round(1440.0 * errorTimeVal);
                unmonitoredTimeInMin = (int)Math.round(1440.0 * unmonitoredTimeVal);
                unreachableTimeInMin = (int)Math.round(1440.0 * unreachableTimeVal);
                blackoutTimeInMin = (int) Math.round(1440.0 * blackoutTimeVal);
                unknownTimeInMin = (int) Math.round(1440.0 * unknownTimeVal);
                avgRepairTimeInMin = Math.min((int) Math.round(1440.0 * avgRepairTimeVal), totalCvrg);
                longestDownTimeInMin = Math.min((int)Math.round(1440.0 * longestDownTimeVal), totalCvrg);

                // Rounded from the summed days, not from the rounded parts: down and error time of
                // 0.0003 day each give 0.432 minutes, so each rounds to 0, but their sum of 0.864
                // rounds to 1.
                totalUnscheduledDownTimeInMin = (int)Math.round(1440.0 * totalUnScheduledDownTimeVal);




             }
            catch (NumberFormatException e)
            {
                // The failure is only logged; the values are then put as they stand, so the page
                // shows zeros rather than an error.
                m_log.error("EML: AvailabilityDataObject - NumberFormatException occured.");
                m_log.error(e.getMessage(), e);

            }


            // All minute values are stored as strings; uptime is always shown.
            availData.put(UPTIME_KEY, upTimeInMin + "");
            availData.put(SHOW_UP_TIME_KEY, "true");

            availData.put(TOTAL_DOWNTIME_KEY, downTimeInMin + "");

            // Down time is hidden for hosts only.
            if(targetType.equals(HOST_TARGET_TYPE))
            	availData.put(SHOW_DOWN_TIME_KEY, "false");
            else
            	availData.put(SHOW_DOWN_TIME_KEY, "true");

            availData.put(TOTAL_ERROR_KEY, errorTimeInMin + "");
            // Error time is hidden for hosts and agents.
            if(targetType.equals(HOST_TARGET_TYPE) || targetType.equals(AGENT_TARGET_TYPE))
            	availData.put(SHOW_ERROR_TIME_KEY, "false");
            else
            	availData.put(SHOW_ERROR_TIME_KEY, "true");

		    availData.put(TOTAL_UNMONTIME_KEY, unmonitoredTimeInMin + "");

		    if(targetType.equals(AGENT_TARGET_TYPE))
                availData.put(SHOW_UNMONITORED_TIME_KEY, "false");
            else if(targetType.equals(HOST_TARGET_TYPE))
                availData.put(SHOW_UNMONITORED_TIME_KEY, "true");
            else
                availData.put(SHOW_UNMONITORED_TIME_KEY, "true");

            availData.put(TOTAL_UNREACHTIME_KEY, unreachableTimeInMin + "");
            availData.put(SHOW_UNREACHABLE_TIME_KEY, "true");

            // The scheduled downtime entry holds the blackout minutes; agents hide it.
            availData.put(SCH_DOWNTIME_KEY, blackoutTimeInMin + "");
            if(targetType.equals(AGENT_TARGET_TYPE))
                availData.put(SHOW_BLACKOUT_TIME_KEY, "false");
            else
                availData.put(SHOW_BLACKOUT_TIME_KEY, "true");

            availData.put(TOTAL_UNKNWNTIME_KEY, unknownTimeInMin + "");
            if(targetType.equals(AGENT_TARGET_TYPE))
            	availData.put(SHOW_UNKNOWN_TIME_KEY, "false");
            else
            	availData.put(SHOW_UNKNOWN_TIME_KEY, "true");

            // Unscheduled downtime here includes unreachable and unknown minutes, unlike the pie
            // chart total below.
            availData.put(UNSCH_DOWNTIME_KEY, totalUnscheduledDownTimeInMin + "");
            availData.put(TIMES_DOWN_KEY, timesDown);

            availData.put(AVG_REPAIR_TIME_KEY, avgRepairTimeInMin + "");
            availData.put(LONGEST_DOWNTIME_KEY, longestDownTimeInMin + "");

            // The chart total leaves out unreachable and unknown minutes, so a period made only of
            // those, such as 1440 unknown minutes, shows no graph.
            int totTime = upTimeInMin + downTimeInMin + blackoutTimeInMin + unmonitoredTimeInMin + errorTimeInMin;
            if( totTime > 0)
            {
                m_log.debug("will show the graph data");
                availData.put(SHOW_GRAPH_DATA, "true");
                getAvailOverviewPieData(upTimeInMin + "", downTimeInMin + "", blackoutTimeInMin + "", unmonitoredTimeInMin + "", errorTimeInMin + "", targetType, availData, bajaContext);
            }
            else
            {
                m_log.debug("will not show the graph data");
                availData.put(SHOW_GRAPH_DATA, "false");
            }


            }

            // Read after the summary block and regardless of whether the summary cursor had a row.
            availStatesResult = (ResultSet)stmt.getCursor(17);

            boolean firstAvailStateProcessed = false;
            boolean minDurationProcessed = false;
            // Defaults to "false" and is switched to "true", with its message, at the first state
            // no longer than minDuration.
            availData.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "false");
            m_log.debug("getting the avail states data");

            //Get availability status details
            while(availStatesResult != null && availStatesResult.next())
            {
                //Get the current status
                int status = availStatesResult.getInt(availStatesResult.findColumn("current_status"));
                // Overwritten on every row, so after the loop it holds the last row's status for
                // the trailing gap check.
                savedStatusValue = status;
                //Get the interval for which current status is valid
                double interval = availStatesResult.getDouble(availStatesResult.findColumn("duration"));

                // Only the first row's start is used, to detect a gap at the start of the period.
                Timestamp availStateStartTime = availStatesResult.getTimestamp(availStatesResult.findColumn("start_timestamp"));

                // the message about too short states is added only once
                if(interval <= minDuration && !minDurationProcessed)
                {
                    // Setting the flag first keeps the message from being rebuilt for every later
                    // short state.
                    minDurationProcessed = true;
                    args = null;
                    String msg = bundle.getString("TARGET_STATES_NOT_APPEAR_MSG");
                    availData.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "true");
                    // minDurationStr fills placeholder {0}, e.g. "1.5" for a day.
                    args = new Object[] {minDurationStr};
                    availData.put(TGT_STATES_NOT_APPEAR_MSG,
                          MessageFormat.format(msg, args));
                }

                // Overwritten on every row, so only the last row's end survives the loop.
                endTimeStampOfLastAvailState = availStatesResult.getTimestamp(availStatesResult.findColumn("end_timestamp"));

                // A row without an end is taken as lasting to the period end, so a still-running
                // state adds no trailing empty segment.
                if (endTimeStampOfLastAvailState == null)
                    endTimeStampOfLastAvailState  = endTimeStamp;

                // pad the timeline with an empty state if the first state starts after the period start
                if (!firstAvailStateProcessed)
                {
                    m_log.debug("processing the first avail state record");
                    // Example: a day starting at 00:00 whose first state starts at 02:00 gives a
                    // 7200-second empty segment, which becomes 7200 / 86400 * 480 = 40 pixels,
                    // plus the not-monitored message naming both times.
                    if (availStateStartTime.after(startTimeStamp))
                    {
                        // The millisecond difference is divided by 1000L as a long before becoming
                        // a double, so the sub-second part is dropped: 90500 ms gives 90.0.
                        double emptyDuration = (availStateStartTime.getTime() - startTimeStamp.getTime())/1000L;
                        int emptyStatus = EMPTY_STATUS;
                        m_log.debug("availStateStartTime.getTime(): " + availStateStartTime.getTime()/1000L);
                        m_log.debug("startTimeStamp.getTime(): " + startTimeStamp.getTime()/1000L);
                        m_log.debug("emptyDuration: " + emptyDuration);
                        availState = new AvailState(emptyStatus, emptyDuration);
                        availStateVector.addElement(availState);

                        args = new Object[] {simpleDateFormat.format(startTimeStamp),
                                             simpleDateFormat.format(availStateStartTime)};
                        String msg = MessageFormat.format(bundle.getString("TARGET_NOT_MONITORED_MSG"), args);
                        availData.put(SHOW_TGT_NOT_MON_MSG, "true");
                        availData.put(TGT_NOT_MON_MSG, msg);
                    }
                    else
                    {
                        // The not-monitored message is turned off when the first state starts at
                        // or before the period start.
                        availData.put(SHOW_TGT_NOT_MON_MSG, "false");
                    }
                    // Ensures the gap check runs for the first row only.
                    firstAvailStateProcessed = true;
                }

                //Create AvailState object from obtained values and add it to vector
                availState = new AvailState(status, interval);
                // The row's own state follows any leading empty segment.
                availStateVector.addElement(availState);

            } // while
			m_log.debug("firstAvailStateProcessed: " + firstAvailStateProcessed);

            // With no state rows the whole period becomes one empty segment, and the last-row end
            // is never used.
            if (!firstAvailStateProcessed)
            {
                m_log.debug("no records for the timeline data");
                double emptyDuration = (endTimeStamp.getTime() - startTimeStamp.getTime())/1000L;
                int emptyStatus = EMPTY_STATUS;
                m_log.debug("startTimeStamp.getTime(): " + startTimeStamp.getTime()/1000L);
                m_log.debug("endTimeStamp.getTime(): " + endTimeStamp.getTime()/1000L);
                m_log.debug("emptyDuration: " + emptyDuration);
                availState = new AvailState(emptyStatus, emptyDuration);
                availStateVector.addElement(availState);

                // Here the message depends on the current status from output 10; it is shown, with
                // the period start, only for statuses 4 and 6.
                if (currentStatusIntVal != 4 && currentStatusIntVal != 6)
                {
                    m_log.debug("last avail state is: " + savedStatusValue
                            + " Therefore, not adding the message for target avail not determined");
                    availData.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
                }
                else
                {
                    m_log.debug("last avail state is: " + savedStatusValue
                            + " Therefore, adding the message for target avail not determined");
                    args = new Object[] {simpleDateFormat.format(startTimeStamp)};
                    String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);
                    availData.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
                    availData.put(TGT_AVAIL_UNDET_MSG, msg);
                }
            }
            else
            {
                m_log.debug("atleast one record for the timeline data");
                // A last state that ended before the period end leaves a gap that is filled with
                // an empty segment of the remaining seconds.
                if (endTimeStampOfLastAvailState.before(endTimeStamp))
                {
                    double emptyDuration = (endTimeStamp.getTime() - endTimeStampOfLastAvailState.getTime())/1000L;
                    int emptyStatus = EMPTY_STATUS;
                    m_log.debug("endTimeStampOfLastAvailState.getTime(): "
                            + endTimeStampOfLastAvailState.getTime()/1000L);
                    m_log.debug("endTimeStamp.getTime(): " + endTimeStamp.getTime()/1000L);
                    m_log.debug("emptyDuration: " + emptyDuration);
                    availState = new AvailState(emptyStatus, emptyDuration);
                    availStateVector.addElement(availState);

                    // Here the message depends on the last row's status rather than the current
                    // status, and it names the time the last state ended.
                    if (savedStatusValue != 4 && savedStatusValue != 6)
                    {
                        m_log.debug("last avail state is: " + savedStatusValue
                                + " Therefore, not adding the message for target avail not determined");
                        availData.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
                    }
                    else
                    {
                        m_log.debug("last avail state is: " + savedStatusValue
                                + " Therefore, adding the message for target avail not determined");
                        args = new Object[] {simpleDateFormat.format(endTimeStampOfLastAvailState)};
                        String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);
                        availData.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
                        availData.put(TGT_AVAIL_UNDET_MSG, msg);
                    }
                }
                else
                {
                    // Without a trailing gap no undetermined message is shown.
                    availData.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
                }
            }

            // Severities are read only in the availability status view.
            if (viewType.equals(VIEW_AVAIL_STATUS_TYPE))
            {
                availSevStatesResult = (ResultSet)stmt.getCursor(18);

                // The findColumn calls check that every expected column exists before the loop; a
                // missing one throws SQLException, which the handler turns into an error message.
                // Only three indexes are kept; the rest are looked up again per row.
                int severityGuidIdx = availSevStatesResult.findColumn("severity_guid");
                availSevStatesResult.findColumn("severity_code");
                availSevStatesResult.findColumn("collection_timestamp_date");
                availSevStatesResult.findColumn("user_name");
                availSevStatesResult.findColumn("message");
                availSevStatesResult.findColumn("message_nlsid");
                availSevStatesResult.findColumn("message_params");
                availSevStatesResult.findColumn("annotation_count");
                int targetNameIdx = availSevStatesResult.findColumn("target_name");
                int targetTypeIdx = availSevStatesResult.findColumn("target_type");

                String firstSevGuid = null;
                String severityGuid1 = null;
                boolean firstIsAgent = false;
                int numAgentSevs = 0;

                while (availSevStatesResult != null && availSevStatesResult.next())
                {
                    // Counts every severity row and identifies the first one, so numSevs == 1
                    // marks the first row in cursor order, before any sorting.
                    numSevs++;
                    oneRow = new DictionaryData();

                    String severityGuid = availSevStatesResult.getString(severityGuidIdx);
                    severityGuid1 = severityGuid;
                    int severityCode = availSevStatesResult.getInt(availSevStatesResult.findColumn("severity_code"));
                    Timestamp timeStampDate = availSevStatesResult.getTimestamp(availSevStatesResult.findColumn("collection_timestamp_date"));
                    String timeStamp = simpleDateFormat.format(timeStampDate);
                    String userName = availSevStatesResult.getString(availSevStatesResult.findColumn("user_name"));
                    String message = availSevStatesResult.getString(availSevStatesResult.findColumn("message"));
                    String tgtName = availSevStatesResult.getString(targetNameIdx);
                    String tgtType = availSevStatesResult.getString(targetTypeIdx);

                    // a severity recorded for another target is treated as an agent severity
                    boolean isAgent = false;
                    // The cursor's name and type are trimmed but the page's values are not, and
                    // the comparison is exact and case-sensitive.
                    if (!tgtName.trim().equals(targetName) || !tgtType.trim().equals(targetType))
                    {
                        isAgent = true;
                        numAgentSevs++;
                    }

                    if (numSevs == 1)
                    {
                        firstSevGuid = severityGuid;
                        firstIsAgent = isAgent;
                    }

                    if (timeStamp == null)
                        timeStamp = "";
                    if (userName == null)
                        userName = "";
                    if (message == null)
                        message = "";

                    String severityImage = null;
                    // Severity code 10 gets no icon, and such rows have no "severity" key at all.
                    if (severityCode != 10)
                        severityImage = MetricUtil.getSeverityIconDest(request, severityCode);

                    oneRow.put("severityCode", severityCode + "");
                    if (severityImage != null)
                        oneRow.put("severity", severityImage);
                    oneRow.put("timestamp", timeStamp);
                    // The Timestamp is kept beside its formatted text so the timestamp column
                    // sorts by time rather than by string.
                    oneRow.put("timeStampDate", timeStampDate);
                    oneRow.put("userName", userName);
                    oneRow.put("message", message);
                    sevList.addItem(oneRow);
                }

                // The comment input appears whenever there is at least one severity; the first
                // severity's guid also goes into the session so updateComment can use it when the
                // form does not post one.
                if (firstSevGuid != null)
                {
                    availData.put("showCommentInput", "true");
                    availData.put("severityGuid", firstSevGuid);
                    request.getSession().setAttribute("severityGuid", firstSevGuid);
                    // The input stays enabled unless the first severity belongs to another target
                    // and output 7 was 0.
                    if (firstIsAgent && hasAgentViewPriv == 0)
                        availData.put("disableCommentInput", "true");
                }
            }

            if (viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
            {
                // Outages are read only in the outage details view.
                availOutageResult = (ResultSet)stmt.getCursor(19);

                while (availOutageResult != null && availOutageResult.next())
                {
                    oneRow = new DictionaryData();

                    Timestamp startTimeStampDate = availOutageResult.getTimestamp(availOutageResult.findColumn("start_timestamp_date"));
                    Timestamp endTimeStampDate = availOutageResult.getTimestamp(availOutageResult.findColumn("end_timestamp_date"));
                    String startTS = simpleDateFormat.format(startTimeStampDate);
                    String endTS = simpleDateFormat.format(endTimeStampDate);
                    // The index is looked up per row; the value is read after the four date
                    // entries are already in the row.
                    int isOpenIdx = availOutageResult.findColumn("is_open");
                    int duration = availOutageResult.getInt(availOutageResult.findColumn("duration"));
                    int outageType = availOutageResult.getInt(availOutageResult.findColumn("outage_type"));
                    String outageTypeLabel = MetricUtil.getAvailabilityLabel(request, outageType);

                    if (startTS == null)
                        startTS = "";
                    if (endTS == null)
                        endTS = "";

                    oneRow.put(OUTAGE_START_TIME_KEY, startTS);
                    oneRow.put(OUTAGE_END_TIME_KEY, endTS);
                    oneRow.put(OUTAGE_START_TIME_DATE_KEY, startTimeStampDate);
                    oneRow.put(OUTAGE_END_TIME_DATE_KEY, endTimeStampDate);

                    String isOpen = availOutageResult.getString(isOpenIdx);
                    m_log.debug("is_open: " + isOpen);
                    // is_open is compared case-insensitively with "TRUE"; any other value, or
                    // null, leaves the formatted end time in place.
                    if (isOpen != null && isOpen.equalsIgnoreCase("TRUE"))
                    {
                        // An open outage of type 4 or 6 is dropped entirely; continue also skips
                        // numOutages, so it is not counted.
                        if (outageType == 4 || outageType == 6)
                        {
                            m_log.debug("this record is open and of status: " + outageType + ", so skipping ...");
                            continue;
                        }
                        // Only the display text changes; OUTAGE_END_TIME_DATE_KEY still holds the
                        // Timestamp, so the end column still sorts by it.
                        oneRow.put(OUTAGE_END_TIME_KEY, bundle.getString("CURRENTLY_OPEN"));
                    }

                    // A negative duration shows the shared ERROR label instead of a number.
                    if (duration < 0)
                    {
                        oneRow.put(OUTAGE_DURATION_KEY, cBundle.getString("ERROR"));
                    }
                    else if (duration == 0)
                    {
                        // A zero duration whose formatted start and end are equal is skipped;
                        // otherwise it shows as 1, so a start of 10:00:00 and an end of 10:00:30
                        // with duration 0 shows "1".
                        if (startTS.equals(endTS))
                        {
                            m_log.debug("duration is 0 and starttime and endtime are equal, so skipping ...");
                            continue;
                        }
                        oneRow.put(OUTAGE_DURATION_KEY, "1");
                    }
                    else
                    {
                        oneRow.put(OUTAGE_DURATION_KEY, duration + "");
                    }

                    oneRow.put(OUTAGE_TYPE_KEY, outageTypeLabel);
                    outageList.addItem(oneRow);
                    // Counts only the rows actually added, which decides between the "rows" and
                    // "noRows" flags later.
                    numOutages++;
                }
            }

        } // outer try
        catch (Exception e)
        {
            // Any failure, including runtime ones, lands here; whatever was put into availData
            // before the failure stays there alongside the error message.
            m_log.error(e.getMessage(), e);
            ex = e;
            String errMsg = "";
            if (e instanceof SQLException)
            {
                int sqlCode = ((SQLException)e).getErrorCode();
                m_log.debug("sqlCode: " + sqlCode);
                m_log.debug("exception occurred ...");

                // Error code 20206 uses the target-does-not-exist message, 20216 the
                // availability-metric message, and every other code the generic message with the
                // exception text.
                if( sqlCode == 20206)
                    errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"), targetName);
                else if (sqlCode == 20216)
                {
                    errMsg = MessageFormat.format(bundle.getString("ERR_AVAIL_METRIC_DOES_NOT_EXIST"), targetName);
                }
                else
                {
                    errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), targetName, e.toString());
                }
            }
            else
            {
                errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), targetName, e.toString());
            }

            availData.put("errMsg", errMsg);
            availData.put("exceptionOccurred", "true");

            // Returning here still runs the finally block, so the JDBC resources are closed on
            // this path too.
            return availData;
        }
        finally
        {
            // The cursors are closed first, then the summary result, statement and connection in
            // one call, on both the normal and the error path.
            JDBCUtil.close(availStatesResult);
            JDBCUtil.close(availSevStatesResult);
            JDBCUtil.close(availOutageResult);
            JDBCUtil.close(conn, stmt, result);
        }

        m_log.debug("exception did not occur ...");
        // Reached only when the try block finished; the later sections rely on the timeline vector
        // and lists it built.
        availData.put("exceptionOccurred", "false");

        if (viewType.equals(VIEW_AVAIL_STATUS_TYPE))
        {
            // With no severities only the "noRows" flag is set and no list, column or paging data
            // is put.
            if (numSevs == 0)
            {
                m_log.debug("there are no severities");
                availData.put("availSevs", "noRows");
            }
            else
            {
                m_log.debug("there are severities");
                availData.put("availSevs", "rows");
                availData.put("availSevsList", sevList);



                // Three columns in display order; the sort column index from the page refers to
                // this array.
                ColumnInfo[] columnInfoArray = new ColumnInfo[3];

                columnInfoArray[0] = new ColumnInfo(bundle.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
                columnInfoArray[1] = new ColumnInfo(bundle.getString("USER_NAME"), new NamedStringComparator("userName"), true);
                columnInfoArray[2] = new ColumnInfo(bundle.getString("MESSAGE"), new NamedStringComparator("message"), true);

                sevList.setColumnInfo(columnInfoArray);
                // Column 0 (the timestamp) is the default sort column.
                sevList.setSortState(0, false);

                // The page properties "value" and "state" give the sort column and direction; the
                // request parameter "value" read earlier drives paging, a different source with
                // the same name.
                String sortValue = page.getProperty("value");
                String sortState = page.getProperty("state");

                    if (sortValue != null)
                {
                    int columnIndex = 0;

                    try
                    {
                        // A non-numeric column gives 0, and an index above the last column also
                        // falls back to 0, so "7" sorts by timestamp.
                        columnIndex = Integer.parseInt(sortValue);
                    }
                    catch(NumberFormatException e)
                    {
                        columnIndex = 0;
                    }

                    if(columnIndex > (columnInfoArray.length - 1))
                        columnIndex = 0;

                    if (sortState != null && !sortState.trim().equals(""))
                    {
                        boolean ascending = false;
                        if (sortState.equals("ascending"))
                            ascending = true;
                        // this state is from the page state so invert it
                        sevList.sort(columnIndex, !ascending);
                    }
                    else
                        sevList.sort(columnIndex);
                }


                // Column header data is taken after sorting so it reflects the chosen sort.
                availData.put("column", sevList.getColumnData());

                String anchor = "";

                m_log.debug("sevList.getMax(): " + sevList.getMax() + ", " + "sevList.getBlockSize(): " + sevList.getBlockSize() + ", " + "event: " + event + ", " + "value: " + value + ", " + "valueIntVal: " + valueIntVal);
                // Paging data is sent only when there are more rows than fit one block, e.g. 12
                // rows against 5.
                if (sevList.getMax() > sevList.getBlockSize())
                {
                    availData.put("blockSize", sevList.getBlockSize()+"");
                    availData.put("minValue", 1+"");
                    availData.put("maxValue", sevList.getMax()+"");
                    // A goto is honoured only when the value is present and not above the row
                    // count: with 12 rows, "6" starts at row 6 (setStart(5)) and shows rows 6 to
                    // 10, while "20" keeps the current start.
                    if (event == null || event.equals("goto") == false || value == null ||
                    	(value.trim().length() <= 0) || (valueIntVal > sevList.getMax()))
                    {
                        availData.put("value", (sevList.getStart()+1) + "");
                    }
                    else
                    {
                        m_log.debug("setting the start value of severity table to: " + value);
                        availData.put("value", value);
                        // An unparsable value gives 0, which is stored as the shown value but
                        // leaves the start unchanged.
                        if (valueIntVal > 0)
                            sevList.setStart(valueIntVal - 1);
                    }
                    // The anchor is appended to the table destination so the page scrolls to the
                    // table after paging.
                    anchor = "#table_top";
                    availData.put("anchor", "table_top");
                }
                else
                {
                    m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
                }

                // The destination is rebuilt from the current page name and properties, so sort
                // and view settings carry over to paging links.
                availData.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + anchor);
            }
        }

        if (viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
        {
            // With no outages only the "noRows" flag is set, matching the severity table.
            if (numOutages == 0)
            {
                m_log.debug("there are no outages");
                availData.put("hasOutageData", "noRows");
            }
            else
            {
                m_log.debug("there are outages");
                availData.put("hasOutageData", "rows");
                availData.put("outageList", outageList);

                // Four columns; duration compares as a value rather than a string, so 10 sorts
                // after 9.
                ColumnInfo[] columnInfoArray = new ColumnInfo[4];

                columnInfoArray[0] = new ColumnInfo(bundle.getString("START_TIME"), new TimestampComparator(OUTAGE_START_TIME_DATE_KEY), false);
                // The end time column sorts by the end timestamp key.
                columnInfoArray[1] = new ColumnInfo(bundle.getString("END_TIME"), new TimestampComparator(OUTAGE_END_TIME_DATE_KEY), false);
                columnInfoArray[2] = new ColumnInfo(bundle.getString("DURATION"), new NamedValueComparator(OUTAGE_DURATION_KEY), true);
                columnInfoArray[3] = new ColumnInfo(bundle.getString("OUTAGE_TYPE"), new NamedStringComparator(OUTAGE_TYPE_KEY), true);

                outageList.setColumnInfo(columnInfoArray);
                // The start time is the default sort column.
                outageList.setSortState(0, false);

                // Same sources and fallbacks as the severity table: a column index above 3 or a
                // non-numeric value sorts by start time.
                String sortValue = page.getProperty("value");
                String sortState = page.getProperty("state");

                if (sortValue != null)
                {
                    int columnIndex = 0;

                    try
                    {
                        columnIndex = Integer.parseInt(sortValue);
                    }
                    catch(NumberFormatException e)
                    {
                        columnIndex = 0;
                    }

                    if(columnIndex > (columnInfoArray.length - 1))
                        columnIndex = 0;

                    if (sortState != null && !sortState.trim().equals(""))
                    {
                        boolean ascending = false;
                        if (sortState.equals("ascending"))
                            ascending = true;
                        // this state is from the page state so invert it
                        outageList.sort(columnIndex, !ascending);
                    }
                    else
                        outageList.sort(columnIndex);
                }

                // Only one of the two tables is built per render, so the shared "column" key never
                // holds both.
                availData.put("column", outageList.getColumnData());

                String anchor = "";
                // Paging data appears only when there are more than five outages.
                if (outageList.getMax() > outageList.getBlockSize())
                {
                    availData.put("blockSize", outageList.getBlockSize()+"");
                    availData.put("minValue", 1+"");
                    availData.put("maxValue", outageList.getMax()+"");
                    // As in the severity table, the goto value is honored only when it is within
                    // the row count.
                    if (event == null || event.equals("goto") == false || value == null
                        || (value.trim().length() <= 0) || (valueIntVal > outageList.getMax()))
                    {
                        availData.put("value", (outageList.getStart()+1) + "");
                    }
                    else
                    {
                        m_log.debug("setting the start value of outage table to: " + value);
                        availData.put("value", value);
                        if (valueIntVal > 0)
                            outageList.setStart(valueIntVal - 1);
                    }
                    anchor = "#table_top";
                    availData.put("anchor", "table_top");
                }
                else
                {
                    m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
                }

                // Rebuilt from the current page so links keep the view and sort properties.
                availData.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + anchor);

            }
        }


        // Converts each segment's seconds into a pixel width so the whole strip spans IMAGE_WIDTH.
        int sumWidth = 0;

        for(int j=0; j < availStateVector.size(); j++)
        {
            availState = (AvailState)availStateVector.elementAt(j);

            int status = availState.getStatus();
            // Padding segments use the blank image; statuses 1, 0, 5, 2 and 3 have their own
            // images, and every other status, including 4 and 6, uses the unknown image.
            if(status == EMPTY_STATUS)
            {
                imageName = IMAGE_EMPTY;
            }
            else if(status == 1)
            {
                imageName = IMAGE_UP;
            }
            else if(status == 0)
            {
                imageName = IMAGE_DOWN;
            }
            else if(status == 5)
            {
                imageName = IMAGE_BLACKOUT;
            }
            else if(status == 2)
            {
                imageName = IMAGE_ERROR;
            }
            else if(status == 3)
            {
                imageName = IMAGE_UNMONITORED;
            }
            else
            {
                imageName = IMAGE_UNKNOWN;
            }

            int width = 0;

            // Every segment but the last is rounded with Math.rint; the last takes what is left,
            // so the widths add up to 480. Example: a day of three 28800-second states gives 160,
            // 160 and 480 - 320 = 160.
            if(j != availStateVector.size() -1)
            {
                // A 100-second state in a day view gives 100 / 86400 * 480 = 0.56, which rounds to
                // 1 pixel.
                width = (int)Math.rint(((availState.getInterval()/totalSecs) * IMAGE_WIDTH));
                sumWidth = sumWidth + width;
            }
            else
            {
                width = IMAGE_WIDTH - sumWidth;
            }


            m_log.debug("state " + j + " : " +
                       "status(): " + availState.getStatus() +
                       ", " + "interval(): " + availState.getInterval() +
                       ", " + "sumWidth: " + sumWidth +
                       ", " + "width: " + width +
                       ", " + "totalSecs: " + totalSecs +
                       ", " + "IMAGE_WIDTH: " + IMAGE_WIDTH);

            // Segments of zero or negative width are left out; this is where states no longer than
            // minDuration vanish, which the states-not-appear message explains.
            if(width > 0)
            {

                oneRow = new DictionaryData();
                oneRow.put("imageSource", path + imageName);
                oneRow.put("imageWidth", (width)+"");
                oneRow.put("imageHeight", IMAGE_HEIGHT);
                availStateList.addItem(oneRow);
            }
        }
                // The single target row pairs the strip with the percentage, with a percent sign
                // unless the value is the not-applicable label.
                oneRow = new DictionaryData();
                oneRow.put("imageRow",availStateList);
                if(avlPctn.equals(notApplicableStr))
                    oneRow.put("availPct",(notApplicableStr));
                else
                    oneRow.put("availPct",(avlPctn + "%"));
                tgtList.addItem(oneRow);

                // Grey widths for the ruler; a day uses 24 segments of 19 pixels, a week 7
                // alternating 67 and 68, a month 31 alternating 14 and 15.
                int width1 = 19;
                int width2 = 19;
                int segments = HOURS_A_DAY;
                if(daySpan == DAYS_A_WEEK)
                {
                    segments = daySpan;
                    width1 = 67;
                    width2 = 68;
                }
                else if(daySpan == DAYS_A_MONTH)
                {
                    segments = daySpan;
                    width1 = 14;
                    width2 = 15;
                }
                // A fresh list so the ruler images do not mix with the timeline images already
                // placed in tgtList.
                availStateList = new GenDataObjectList(false);

                sumWidth = 0;
                // Segments are separated by one-pixel black ticks and there is a tick at both
                // ends, giving 2 * segments + 1 pieces: 49 for a day, 15 for a week, 63 for a
                // month.
                int totalSegments = 2*segments + 1;

                for(int j=0; j < totalSegments; j++)
                {
                    int width;

                    // Even pieces are ticks, odd pieces are grey spaces.
                    if(j%2 == 0)
                    {
                        imageName = IMAGE_BLACK;
                        width = 1;
                    }
                    else
                    {
                        imageName = IMAGE_GREY;
                        // The grey pieces alternate between width1 and width2, starting with
                        // width1 for the first one.
                        if(((j+1)/2)%2 == 1)
                            width = width1;
                        else
                            width = width2;
                    }

                    // The last grey piece absorbs the rounding, leaving one pixel for the final
                    // tick. For a day, the pieces before it sum to 24 ticks plus 23 * 19 = 461, so
                    // it is 480 - 461 - 1 = 18; for a week it is 480 - 412 - 1 = 67, for a month
                    // 480 - 466 - 1 = 13.
                    if(j != totalSegments-2)
                    {
                        sumWidth = sumWidth + width;
                    }
                    else
                    {
                        width = IMAGE_WIDTH - sumWidth -1;
                    }

                    if(width > 0)
                    {

                        oneRow = new DictionaryData();
                        oneRow.put("imageSource", path + imageName);
                        oneRow.put("imageWidth", (width)+"");
                        // The ruler is 5 pixels high, against IMAGE_HEIGHT for the timeline.
                        oneRow.put("imageHeight", "5");
                        availStateList.addItem(oneRow);
                    }
                }
                oneRow = new DictionaryData();
                oneRow.put("displayName","");
                oneRow.put("imageRow",availStateList);
                markList.addItem(oneRow);

                // The period range appears only when both formatted bounds are non-blank.
                if ((endTime != null) && (endTime.trim().length() != 0) && (startTime != null) && (startTime.trim().length() != 0))
                {
                    availData.put("showtime", "true");
                    availData.put("startTimeStamp", startTime);
                    availData.put("endTimeStamp", endTime);
                }
                else
                {
                    availData.put("showtime", "false");
                }


		// The page renders the timeline and percentage from "row" and the ruler from "markRow".
		availData.put("row",tgtList);
	        availData.put("markRow",markList);
        return availData;
    }


    /**
     * Handles a change of period: it stores refOptionChoice as pageType, or removes pageType when
     * none is sent, builds a page on the availOverview path with those properties and returns what
     * AvailabilityDataObject.doLoad gives for it.
     */
    public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event) throws Throwable{
        Dictionary properties = page.getProperties();
        // getAvailOverviewData treats "byWeek" and "byMonth" specially and any other value as one
        // day.
        String refOption = event.getParameter("refOptionChoice");
        if (refOption != null)
            properties.put("pageType", refOption);
        else
            properties.remove("pageType");
        Page newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), properties);
        
        return AvailabilityDataObject.doLoad(context, newPage, event);
    }
    
    /**
     * Saves a comment added to the event or alert viewed in the alert details
     * page.
     *
     * @param   context       - the baja context for the request
     * @param   page          - the page to be next displayed
     * @param   event         - the cabo event data
     */
    public static EventResult updateComment(BajaContext context, Page page, PageEvent event)
    {

        // The servlet context is needed both to save the comment and to look up the cache manager.
        ServletContext servletCtx   = (ServletContext)context.getService(ServletContext.class, null);
        HttpServletRequest    request         = context.getServletRequest();
        HttpSession session = request.getSession();

        String comment = event.getParameter("commentInput");
        String severityGuid = event.getParameter("severityGuid");

        // When the form posts no guid, the one getAvailOverviewData stored in the session for the
        // first severity is used.
        if (severityGuid == null)
        {
            severityGuid = (String) session.getAttribute("severityGuid");
        }

        // The checks run in order, so a blank comment reports only the empty error. The 4000 limit
        // applies to the trimmed length, while the comment is saved untrimmed, including
        // surrounding spaces.
        if (comment == null || comment.trim().length() == 0)
        {
            request.setAttribute("showEmptyCommentError", Boolean.TRUE);
        }
        else if (comment.trim().length() > 4000)
        {
            request.setAttribute("showLongCommentError", Boolean.TRUE);
        }
        else
        {
            // comment is ok
            // try to save it
            boolean successful = MetricDetailDataObject.saveComment(servletCtx, request, severityGuid, comment);

            if(successful)
            {
                CacheManager cacheMgr =
                        (CacheManager)ServiceUtil.getService(servletCtx,
                                "oracle.sysman.emSDK.svc.cache.CacheManager");

                // The cache name is the page path followed directly by the guid, with no
                // separator.
                String cacheName = "monitoring/alertDetails" + severityGuid;

                // Resetting the cached alert details entry makes that page load the comment list
                // again.
                cacheMgr.resetCachedObject(session, cacheName);

                request.setAttribute("showSaveCommentSuccessful", Boolean.TRUE);

            }

          }

          // The result keeps the same page, and the attributes set above are on this request,
          // where getAvailOverviewData reads the error flags while building the page.
          return new EventResult(page);
    }

    private static void setToValueIfNull(String key, String value)
    {
        if (key == null)
            key = value;
    }



    /**
     * Adds the pie chart data: "node" is set to "okNode" and "image" to an image servlet URL under
     * monitoring/availOverview whose query carries the five minute values and the target type. It
     * is called only when those minutes sum above zero.
     */
    private static void getAvailOverviewPieData(String uptime, String totDownTime, String schDownTime, String totUnmonTime, String totErrorTime, String targetType, DictionaryData availData, BajaContext bajaContext)
    {
        Hashtable params   = new Hashtable();


        setToValueIfNull(uptime, "");
        setToValueIfNull(totDownTime, "");
        setToValueIfNull(schDownTime, "");
        setToValueIfNull(totUnmonTime, "");
        setToValueIfNull(totErrorTime, "");

        // Hashtable.put throws NullPointerException for a null value; the only caller passes
        // strings built from int concatenation, plus a targetType it has already dereferenced.
        params.put(UPTIME_KEY, uptime);
        params.put(TOTAL_DOWNTIME_KEY, totDownTime);
        params.put(SCH_DOWNTIME_KEY, schDownTime);
        params.put(TOTAL_UNMONTIME_KEY,totUnmonTime + "");
        params.put(TOTAL_ERROR_KEY,totErrorTime + "");
        params.put(TARGET_TYPE_KEY,targetType);








        availData.put("node", "okNode");

        ServletContext svltCtx = (ServletContext)bajaContext.getService(
                                              ServletContext.class, null);

        // The image path comes from the image servlet path for this request, followed by
        // "/monitoring/availOverview", with params added by PageUtil.getDestination.
        availData.put("image",
                PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, bajaContext.getServletRequest())+"/" + "monitoring/availOverview", null, params));
    }

    /**
     * Switches between the two views and rebuilds the page on the availOverview path. The sort
     * column and direction are removed because the views' tables have different columns, three
     * against four, so a saved index could point at the wrong column.
     */
    public static EventResult updateViewChoice(BajaContext context, Page page, PageEvent event)
    {

        Dictionary properties = page.getProperties();
        String viewChoice = (String) properties.get(VIEW_TYPE);
        m_log.debug("viewChoice: " + viewChoice);

        // A missing view is treated as outage details, so the first press switches to the
        // availability status view.
        if (viewChoice == null)
            viewChoice = VIEW_OUTAGE_DETAILS_TYPE;

        if (viewChoice.equals(VIEW_OUTAGE_DETAILS_TYPE))
        {
            properties.put(VIEW_TYPE, VIEW_AVAIL_STATUS_TYPE);
        }
        else
        {
            properties.put(VIEW_TYPE, VIEW_OUTAGE_DETAILS_TYPE);
        }

        // "state" and "value" are removed only when present, leaving the new view sorted by its
        // default column.
        String pgProp = (String) properties.get("state");
        if (pgProp != null)
            properties.remove("state");
        
        pgProp = (String) properties.get("value");
        if (pgProp != null)
            properties.remove("value");

        // The same properties, now with the other view, go to the availOverview page.
        Page newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), properties);
        
        return new EventResult(newPage);
    }

    /**
     * Builds the inline error data for the comment field when getAvailOverviewData finds one of
     * the comment error attributes set; the key array and the ErrorData array are parallel, so
     * position i of each describes the same error.
     */
    private static void getAddCommentErrorData(RenderingContext context, DictionaryData data)
    {
        BajaContext           bajaContext           = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest    request               = bajaContext.getServletRequest();

        ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // get a description of the error

        String[] errorPropertyKeyArray = {"showEmptyCommentError", "showLongCommentError", "showSaveCommentError"};

        // The order must match the key array: empty comment, comment too long, save failure.
        oracle.sysman.emSDK.util.error.ErrorData[] errorDataObj = new oracle.sysman.emSDK.util.error.ErrorData[3];

        // All three share the same title, anchor and field identifiers and differ only in the
        // message and the hint shown to the user.
        errorDataObj[0] = new oracle.sysman.emSDK.util.error.ErrorData(false, bundle.getString("ENTER_NEW_COMMENT"), bundle.getString("COMMENT_IS_EMPTY"),
                                                    "addCommentAnchor", "addcomment", "addCommentInlineMsg",
                                                    bundle.getString("ENTER_NONEMPTY_COMMENT"), "addCommentMsgType");
        errorDataObj[1] = new oracle.sysman.emSDK.util.error.ErrorData(false, bundle.getString("ENTER_NEW_COMMENT"), bundle.getString("COMMENT_TOO_LONG"),
                                                    "addCommentAnchor", "addcomment", "addCommentInlineMsg",
                                                    bundle.getString("ENTER_VALID_COMMENT"), "addCommentMsgType");
        errorDataObj[2] = new oracle.sysman.emSDK.util.error.ErrorData(false, bundle.getString("ENTER_NEW_COMMENT"), bundle.getString("SAVE_COMMENT_ERROR"),
                                                    "addCommentAnchor", "addcomment", "addCommentInlineMsg",
                                                    bundle.getString("TRY_AGAIN"), "addCommentMsgType");

        // add properties to the data object so the jsp knows what to display
        ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");

    }

    //Helper classes

	//Class to store the availability status and the corresponding interval
    static class AvailState
    {
        //Current status of the target
        private int status;
        //interval for which the status is valid
        private double interval;

        /**
         * A timeline segment: status is a repository status code or EMPTY_STATUS for padding, and
         * interval is its length in seconds; the values are not changed after construction.
         */
        AvailState(int status, double interval)
        {
            this.status=status;
            this.interval=interval;
        }

        int getStatus()
        {
            return this.status;
        }

        double getInterval()
        {
            return this.interval;
        }
    }

	/**
	 * Both the timeline and the ruler are sized so their widths add up to this many pixels.
	 */
	static private int IMAGE_WIDTH = 480;
	static private String IMAGE_HEIGHT = "15";
	static private String IMAGE_DOWN= "images/bar_down.gif";
	static private String IMAGE_UP= "images/bar_up.gif";
	static private String IMAGE_ERROR= "images/bar_metric_error.gif";
	static private String IMAGE_UNMONITORED= "images/bar_agent_down.gif";
	static private String IMAGE_BLACKOUT= "images/bar_blackout.gif";
	static private String IMAGE_UNKNOWN= "images/bar_unknown.gif";
	static private String IMAGE_GREY= "images/bar_grey.gif";
	static private String IMAGE_BLACK= "images/bar_blackout.gif";
	static private String IMAGE_EMPTY= "images/blank.gif";
	/**
	 * Multiplied by daySpan to give totalSecs, the divisor of every segment's seconds.
	 */
	static private long SECS_A_DAY= 86400;
	static private int HOURS_A_DAY= 24;
	static private int DAYS_A_WEEK = 7;
	static private int DAYS_A_MONTH = 31;
	/**
	 * Marks the padding segments the code adds itself; they are drawn with IMAGE_EMPTY.
	 */
	static private int EMPTY_STATUS= -1;
    /**
     * The availability percentage output is compared exactly against this value to show the
     * not-applicable label.
     */
    static private int AVAIL_PCT_NOT_APPLICABLE = -1;

}
