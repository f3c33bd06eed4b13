/*
 * Builds the data a page uses to draw availability bars for every component of one type in a
 * webapp, plus a tick ruler under them. The constructor looks up the components and, if it finds
 * any, calls prepareAvailability. That method runs one stored-procedure call per component and
 * turns the returned state rows into a list of AvailState entries, adding empty padding where the
 * states do not cover the reporting range. addTargetAvailabilityRow then scales each entry to a
 * pixel width on a fixed-width bar. Results and notice flags are kept in instance fields for the
 * getters, and sumWidth is scratch space shared by both drawing loops.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.metrics.AvailState;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All work happens during construction, and the getters only return fields; several of those
 * fields stay null if construction stops early.
 */
public class WebappComponentAvailData implements WebappConstants
{
    private static final Category s_log =
        Category.getInstance(WebappComponentAvailData.class);

    private String compAvailHeaderText;
    private Boolean compHeaderDisclosed;
    private String componentType;
    /**
     * Holds the string "true" or "false" rather than a Boolean, and is the only availability field
     * set on the no-components path apart from the message.
     */
    private String isTargetAvailData;
    private String noTargetAvailDataMessage;

    /**
     * Running pixel total, reset and reused first by addTargetAvailabilityRow for each target bar
     * and then by the ruler loop.
     */
    private int sumWidth;
    /**
     * One entry per processed component, each a one-row GenDataObjectList from
     * addTargetAvailabilityRow; after a failure it keeps the rows of components finished before
     * the error.
     */
    private ArrayList targetList;

    /**
     * Reset once per section, so it ends TRUE if any component had a state at or below the minimum
     * duration.
     */
    private Boolean showTgtStatesNotAppearMsg;
    private String tgtStatesNotAppearMsg;

    /**
     * Overwritten for each component that returns at least one state row, so the last such
     * component decides it.
     */
    private Boolean showTgtNotMonMsg;
    private String tgtNotMonMsg;

    /**
     * Written for every component, so the value left is that of the last component processed.
     */
    private Boolean showTgtAvailUndetMsg;
    private String tgtAvailUndetMsg;

    /**
     * Set only by the catch block in prepareAvailability.
     */
    private String errMsg;

    private Boolean exceptionOccurred;

    private GenDataObjectList row;

    /**
     * Single-row list with the tick ruler, or null when there were no components or the repository
     * call failed.
     */
    private GenDataObjectList markRow;

    private Boolean showtime;
    /**
     * Formatted reporting start and end; each component overwrites them, so they reflect the last
     * one processed.
     */
    private String startTimeStamp;
    private String endTimeStamp;

    /**
     * onHost and compType together select the components; timeContext is looked up before the
     * emptiness check but is used only when there is something to draw.
     */
    public WebappComponentAvailData(PageInfo pageInfo, Webapp webapp,
                                    String compType, String onHost,
                                    boolean hideType)
        throws ServletException, IOException
    {
        componentType = compType;

        WebappTimeContext timeContext =
            WebappTimeContext.getTimeContext(pageInfo, webapp);

        compAvailHeaderText =
            WebappStr.getMessage(pageInfo,
                                 "COMPONENT_TYPE_AVAILABILITY",
                                 new Object[] { webapp.getTypeLabel(pageInfo, compType) });
        // hideType is inverted because the field tells the page whether the header starts
        // disclosed.
        compHeaderDisclosed = new Boolean(!hideType);

        ArrayList targets = webapp.getComponentsOfType(pageInfo, compType, onHost);
        // Returning here leaves targetList, markRow, exceptionOccurred and the notice fields null.
        if (targets == null || targets.size() == 0) {
            // no target of this type for this webapp
            isTargetAvailData = "false";
            noTargetAvailDataMessage =
                WebappStr.getMessage(pageInfo, "NO_WEBAPP_COMP_OF_TYPE");
            return;
        }

        isTargetAvailData = "true";

        // additional work for availability (if any)
        prepareAvailability(pageInfo, targets, compType, timeContext);
    }

    /**
     * Fills targetList with one bar per component, then builds markRow. Any exception stops the
     * method, sets errMsg, and skips the ruler.
     */
    private void prepareAvailability(PageInfo pageInfo, ArrayList components,
                                     String compType, WebappTimeContext timeContext)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String viewType = VIEW_OUTAGE_DETAILS_TYPE;
        String target          = null;
        String type            = compType;
        String event           = "";
        String value           = "";
        int valueIntVal        = 0;
        ResourceBundle bundle  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle cBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        Timestamp startTime = null;
        Timestamp endTime = null;
        Timestamp startMarkerTime = null;
        Timestamp endMarkerTime = null;
        Timestamp endTimeOfLastAvailState = null;
        startTimeStamp = "";
        endTimeStamp = "";
        Vector availStateVector = null;
        AvailState availState = null;

        String path = request.getContextPath() + "/";

        DictionaryData oneRow = null;
        GenDataObjectList markList = new GenDataObjectList(false);
        GenDataObjectList availStateList = null;
        GenDataObjectList tgtList = null; // target list
        targetList = new ArrayList();

        String imageName = null;

        int viewTypeIntVal = VIEW_OUTAGE_DETAILS_CHOICE;

        // Placeholder only; each component's value comes from out parameter 10 before it is read.
        int currentStatusIntVal = 6;
        String notAvailableStr = bundle.getString("NOT_AVAILABLE");
        String notApplicableStr = cBundle.getString("NOT_APPLICABLE");

        Object[] args = null;

        int savedStatusValue = 1;
        int availPctIntVal = 0;
        double availPctDoubleVal = 0;
        NumberFormat pctFormat = NumberFormat.getInstance();
        pctFormat.setMaximumFractionDigits(2);
        int minDuration = 90; //1.5 min in seconds
        String minDurationStr = "1.5";
        int daySpan = timeContext.getNumDays();
        // The 90-second threshold grows with the range, for example 90*7 = 630 s (10.5 min) and
        // 90*31 = 2790 s (46.5 min). Each is exactly half a pixel on the 480-pixel bar:
        // 90/86400*480 = 0.5.
        if (daySpan == DAYS_A_WEEK) {
            minDuration = minDuration * DAYS_A_WEEK;
            minDurationStr = "10.5";
        }
        else if (daySpan == DAYS_A_MONTH) {
            minDuration = minDuration * DAYS_A_MONTH;
            minDurationStr = "46.5";
        }

        // Seconds in the reporting range, which is the denominator for bar widths. For example, 7
        // days gives 604800.
        long totalSecs = daySpan * SECS_A_DAY;

        if (viewType == null) {
            viewType = VIEW_OUTAGE_DETAILS_TYPE;
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet            availStatesResult  = null;
        ResultSet            availSummaryResult = null;
        ResultSet            availSeverityResult= null;
        ResultSet            availDowntimeResult= null;
        Exception ex = null;
        String avlPctn = "";

        sumWidth = 0;

        try {
            conn = HomeUtil.getConnection(pageInfo);
            // Prepared once and reused for every component. Only the parameters change, so the
            // finally block has a single statement to close.
            stmt = (OracleCallableStatement)conn.prepareCall(
                "begin mgmt_avail.get_avail_overview_details" +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; "
            );

            // Reset once for the section so any component's short states keep the notice shown.
            this.showTgtStatesNotAppearMsg = Boolean.FALSE;
            Iterator comps = components.iterator();
            while (comps.hasNext()) {
                // Fresh lists per component, so one target's segments never leak into the next
                // target's row.
                availStateList = new GenDataObjectList(false);
                availStateVector = new Vector();
                availState = null;
                WebappGenericComponent component = (WebappGenericComponent) comps.next();
                target = component.getName();

                // Clears the previous component's bindings before the same call is executed again.
                stmt.clearParameters();
                // Inputs are the target name, the type, two null dates, the day span and the view
                // choice. Outputs 7 to 15 are scalars and 16 to 19 are cursors.
                stmt.setString(1, target);
                stmt.setString(2, type);
                stmt.setDate(3, null);
                stmt.setDate(4, null);
                stmt.setInt(5, daySpan);
                stmt.setInt(6, viewTypeIntVal);
                stmt.registerOutParameter(7, Types.NUMERIC);
                stmt.registerOutParameter(8, Types.NUMERIC);
                stmt.registerOutParameter(9, Types.NUMERIC);
                stmt.registerOutParameter(10, Types.INTEGER);
                stmt.registerOutParameter(11, Types.DATE);
                stmt.registerOutParameter(12, Types.DATE);
                stmt.registerOutParameter(13, Types.DATE);
                stmt.registerOutParameter(14, Types.DATE);
                stmt.registerOutParameter(15, Types.DATE);
                stmt.registerOutParameter(16, OracleTypes.CURSOR);
                stmt.registerOutParameter(17, OracleTypes.CURSOR);
                stmt.registerOutParameter(18, OracleTypes.CURSOR);
                stmt.registerOutParameter(19, OracleTypes.CURSOR);
                stmt.execute();

                // Out parameter 8 is the availability percentage, or AVAIL_PCT_NOT_APPLICABLE when
                // none applies.
                availPctDoubleVal = stmt.getDouble(8);
                if(availPctDoubleVal == AVAIL_PCT_NOT_APPLICABLE) {
                  avlPctn = notApplicableStr;
                }
                else {
                    // Takes the hundredths part. For 99.5, the value 9950 % 100 = 50 leads to
                    // two-decimal formatting. For 100.0, 10000 % 100 = 0 prints "100". For 99.004,
                    // the value 9900 % 100 = 0 prints "99".
                    availPctIntVal = (int)(availPctDoubleVal*100) % 100;

                    if (availPctIntVal == 0) {
                      avlPctn = ((int)availPctDoubleVal) + "";
                    } else {
                      // format the number
                      avlPctn = WebappUtil.formatNumber(pageInfo, availPctDoubleVal, 2);
                    }
                }
                // Used below only when the cursor returns no rows.
                currentStatusIntVal = stmt.getInt(10);
                // Out parameters 12 and 13 bound the reporting range that every padding
                // calculation below measures against.
                startTime = stmt.getTimestamp(12);
                endTime = stmt.getTimestamp(13);
                startTimeStamp = NLSUtil.getFormattedDate(context, request, startTime);
                endTimeStamp = NLSUtil.getFormattedDate(context, request, endTime);
                startMarkerTime = stmt.getTimestamp(14);
                endMarkerTime = stmt.getTimestamp(15);
                // Closes the previous component's cursors before they are replaced, so open
                // cursors do not pile up across iterations; the finally block closes the last set.
                JDBCUtil.close(availStatesResult);
                JDBCUtil.close(availSummaryResult);
                JDBCUtil.close(availSeverityResult);
                JDBCUtil.close(availDowntimeResult);
                availStatesResult  = stmt.getCursor(17);

                //set a flag to check if we already processed the first
                //avail state
                boolean firstAvailStateProcessed = false;
                //set a flag to check if the minimum duration message
                //was already processed.
                boolean minDurationProcessed = false;

                // These three cursors are only opened here and closed later; their rows are never
                // read.
                availSummaryResult = stmt.getCursor(16);
                availSeverityResult = stmt.getCursor(18);
                availDowntimeResult = stmt.getCursor(19);

                // Each row becomes one AvailState with the row's status and its duration in
                // seconds.
                while ((availStatesResult != null) && (availStatesResult.next())) {

                    int status = availStatesResult.getInt(availStatesResult.findColumn("current_status"));
                    // Once the loop ends, this holds the status of the last row and decides the
                    // trailing "undetermined" notice.
                    savedStatusValue = status;
                    double interval = availStatesResult.getDouble(availStatesResult.findColumn("duration"));
                    Timestamp availStateStartTimeStamp =
                        availStatesResult.getTimestamp(availStatesResult.findColumn("start_timestamp"));
                    //states not longer than the minimum duration may not
                    //appear in the graph; show a message once
                    if (interval <= minDuration && !minDurationProcessed) {
                      // This per-component flag stops the message from being re-formatted for
                      // later short rows of the same target.
                      minDurationProcessed = true;
                      String msg = bundle.getString("TARGET_STATES_NOT_APPEAR_MSG");
                      this.showTgtStatesNotAppearMsg = Boolean.TRUE;
                      this.tgtStatesNotAppearMsg = MessageFormat.format(msg,
                                                                        new Object[] {minDurationStr});
                    }
                    endTimeOfLastAvailState = availStatesResult.getTimestamp(availStatesResult.findColumn("end_timestamp"));
                    // A missing end time means the state is still open, so it is treated as
                    // lasting to the reporting end.
                    if (endTimeOfLastAvailState == null) endTimeOfLastAvailState = endTime;
                    // Checked only for the first row. For example, a reporting start of 10:00:00
                    // and a first state at 10:30:00 give an 1800-second empty state. The
                    // millisecond difference is divided as a long, so fractions of a second are
                    // dropped.
                    if (!firstAvailStateProcessed) {
                        //if first availability state start time does not match reporting start time
                        if (availStateStartTimeStamp.after(startTime)) {
                            //compute interval
                            double emptyDuration = (availStateStartTimeStamp.getTime() -
                                                    startTime.getTime()) / (1000);
                            int emptyStatus = EMPTY_STATUS;
                            //create new AvailState and add to the vector.
                            //State is -1 (Empty) and set interval
                            availState = new AvailState(emptyStatus,
                                                        emptyDuration);
                            //add to the vector
                            availStateVector.addElement(availState);
                            // The notice names the gap as running from the reporting start to the
                            // first state's start.
                            args = new Object[] {
                                NLSUtil.getFormattedDate(context, request,
                                                         startTime),
                                NLSUtil.getFormattedDate(context, request,
                                                         availStateStartTimeStamp)
                            };
                            String msg = MessageFormat.format(bundle.getString("TARGET_NOT_MONITORED_MSG"),
                                                        args);

                            // Also set FALSE below when the first state starts on time, so each
                            // component with rows overwrites this.
                            this.showTgtNotMonMsg = Boolean.TRUE;
                            this.tgtNotMonMsg = msg;
                        } else {
                            this.showTgtNotMonMsg = Boolean.FALSE;
                        }
                        //set firstAvailStateProcessed to true.
                        firstAvailStateProcessed = true;
                    }
                    //add all other availability states.
                    availState = new AvailState(status, interval);
                    availStateVector.addElement(availState);
                }
                //if no availability state returns, handle the case
                //upto end time.
                if (!firstAvailStateProcessed) {
                    // With no rows, a single empty state spans the whole range; a one-day range
                    // gives 86400 s. As the last entry it later takes the full 480 pixels.
                    double emptyDuration = (endTime.getTime() -
                                            startTime.getTime()) / (1000);
                    int emptyStatus = EMPTY_STATUS;
                    //create new AvailState and add to the vector.
                    //State is -1 (Empty) and set interval
                    availState = new AvailState(emptyStatus, emptyDuration);
                    availStateVector.addElement(availState);

                    // Status codes 4 and 6 come from out parameter 10. Only those two raise the
                    // undetermined notice, dated from the reporting start.
                    if (currentStatusIntVal == 4 ||
                        currentStatusIntVal == 6) {
                        args = new Object[] {
                            NLSUtil.getFormattedDate(context,
                                                     request, startTime)
                        };
                        String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"),
                                                    args);
                        this.showTgtAvailUndetMsg = Boolean.TRUE;
                        this.tgtAvailUndetMsg = msg;
                    } else {
                        this.showTgtAvailUndetMsg = Boolean.FALSE;
                    }
                }
                else {
                    //if end timestamp of last avail state still
                    //less than reporting end time add an
                    //empty state and display it in gray.
                    if(endTimeOfLastAvailState.before(endTime)) {
                        // Pads from the last state's end to the reporting end. For example, an end
                        // of 23:00 against a reporting end of 24:00 adds 3600 s of empty.
                        double emptyDuration = (endTime.getTime() -
                                            endTimeOfLastAvailState.getTime()) / (1000);
                        int emptyStatus = EMPTY_STATUS;
                        //create new AvailState and add to the vector.
                        //State is -1 (Empty) and set interval
                        availState = new AvailState(emptyStatus, emptyDuration);
                        availStateVector.addElement(availState);

                        // Uses the last row's status, and the notice is dated from where that row
                        // ended.
                        if (savedStatusValue == 4 ||
                            savedStatusValue == 6) {
                            args = new Object[] {
                                NLSUtil.getFormattedDate(context,
                                                         request, endTimeOfLastAvailState)
                            };
                            String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"),
                                                        args);
                            this.showTgtAvailUndetMsg = Boolean.TRUE;
                            this.tgtAvailUndetMsg = msg;
                        } else {
                            this.showTgtAvailUndetMsg = Boolean.FALSE;
                        }
                    }
                    else {
                        this.showTgtAvailUndetMsg = Boolean.FALSE;
                    }
                }

                // A fresh list comes back for every component, and its order in targetList follows
                // the component iterator.
                tgtList = addTargetAvailabilityRow(pageInfo, availStateVector,
                                                   component, availStateList,
                                                   avlPctn, notApplicableStr,
                                                   totalSecs);
                targetList.add(tgtList);
            }
        }
        catch (Exception e) {
            // target still names the component being processed, or is null if the failure came
            // before the loop, such as while getting the connection.
            s_log.error(e.getMessage(),e);
            ex = e;
            errMsg = "";
            // Oracle error codes 20206 and 20216 get specific messages; any other SQL or non-SQL
            // error uses the generic repository message with the exception text.
            if(e instanceof SQLException) {
              int sqlCode = ((SQLException)e).getErrorCode();
              s_log.debug("sqlCode: "+sqlCode);
              s_log.debug("exception occurred ...");
              if (sqlCode == 20206) { //ORA-20206: target does not exist
                errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                                   new Object[] {target});
              } else if (sqlCode == 20216) { //ORA-20216: Availability metric does not exist for the target
                errMsg = MessageFormat.format(bundle.getString("ERR_AVAIL_METRIC_DOES_NOT_EXIST"),
                                                   new Object[]{target});
              } else {
                errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),
                                                   new Object[]{target, e.toString()});
              }
            } else {
              errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),
                                                   new Object[]{target, e.toString()});
            }
            // Returning here skips the ruler, so markRow and showtime stay null while errMsg
            // carries the message.
            exceptionOccurred = Boolean.TRUE;
            return;
        }
        finally {
            // Runs on both the normal and the error path and closes whatever cursors the last
            // iteration opened, together with the statement and connection.
            JDBCUtil.close(availSummaryResult);
            JDBCUtil.close(availSeverityResult);
            JDBCUtil.close(availDowntimeResult);
            JDBCUtil.close(conn, stmt, availStatesResult);
        }
        exceptionOccurred = Boolean.FALSE;
        //add the grid of black markers and grey segments used
        //as background according to the timerange selected.
        int width1 = 19;
        int width2 = 19;
        int segments = HOURS_A_DAY; //segments are hours;
        if (daySpan == DAYS_A_WEEK) {
            segments = daySpan;
            width1 = 67;
            width2 = 68;
        }
        else if (daySpan == DAYS_A_MONTH) {
            segments = daySpan;
            width1 = 14;
            width2 = 15;
        }
        // Reuses the local list and resets sumWidth because addTargetAvailabilityRow left its own
        // total in it.
        availStateList = new GenDataObjectList(false);
        sumWidth = 0;
        // Ticks sit at even indexes and gaps at odd ones, so n segments need n+1 ticks plus n
        // gaps. For example, a day gives 2*24+1 = 49 entries.
        int totalSegments = 2 * segments + 1;
        for (int j = 0; j < totalSegments; j++) {
            int width;
            if (j%2 == 0) {
                imageName = IMAGE_BLACK;
                //Width of image BLACK is always 1.
                width = 1;
            }
            else {
                imageName = IMAGE_GREY;
                //grey segments alternate between the two widths
                if ((((j+1)/2) % 2) == 1) {
                    width = width1; // first seg width
                }
                else {
                    width = width2; //second seg width
                }
            }
            // The last gap is sized so that the final 1-pixel tick lands on the right edge. For a
            // day, 24 ticks plus 23 gaps of 19 total 461, leaving 480-461-1 = 18. For a week, 412
            // leaves 67, and for a month, 466 leaves 13.
            if (j != totalSegments - 2) {
                sumWidth += width;
            }
            else {
                //last grey segment fills up the remaining image width
                width = IMAGE_WIDTH - sumWidth - 1;
            }
            // Entries with zero or negative width produce no image.
            if (width > 0) {
                oneRow = new DictionaryData();
                oneRow.put("imageSource", path + imageName);
                oneRow.put("imageWidth", width+ "");
                oneRow.put("imageHeight", "5");
                availStateList.addItem(oneRow);
            }
        }
        // markList ends up with this one row, which has a blank display name so that it lines up
        // under the target rows.
        oneRow = new DictionaryData(); //to fill the space by blank
        oneRow.put("displayName", "");
        oneRow.put("imageRow", availStateList);
        markList.addItem(oneRow);

        // The dates come from the last component processed; the time range is shown only if both
        // formatted to non-blank text.
        if (endTimeStamp == null || endTimeStamp.trim().length() == 0 ||
            startTimeStamp == null || startTimeStamp.trim().length() == 0) {
            this.showtime = Boolean.FALSE;
        }
        else {
            this.showtime = Boolean.TRUE;
        }
        this.markRow = markList;
    }

    /**
     * Turns one component's state list into a bar row. Each state is scaled by its share of
     * totalSecs onto IMAGE_WIDTH, and the availability text and home-page link are attached. The
     * row is added to the availStateList passed in, which is then wrapped in the returned list.
     */
    private GenDataObjectList
        addTargetAvailabilityRow(PageInfo     pageInfo,
                                 Vector       availStateVector,
                                 WebappGenericComponent component,
                                 GenDataObjectList availStateList,
                                 String       avlPctn,
                                 String       notApplicableStr,
                                 long totalSecs)
    {
        GenDataObjectList tgtList = new GenDataObjectList(false);
        String path = pageInfo.getServletRequest().getContextPath() + "/";
        sumWidth = 0;
        String imageName = null;
        for (int j = 0; j < availStateVector.size(); j++) {
            AvailState availState = (AvailState)availStateVector.elementAt(j);
            //default image is unknown; other images set in specified conditions
            int status = availState.getStatus();
            // Padding states use the blank image, database codes 1, 0, 5, 2 and 3 get their own
            // images, and any other code, such as 4 or 6, falls back to the unknown image.
            if (status == EMPTY_STATUS)
              imageName = IMAGE_EMPTY;
            else if (status == 1)
              imageName = IMAGE_UP;
            else if (status == 0)
              imageName = IMAGE_DOWN;
            else if (status == 5)
              imageName = IMAGE_BLACKOUT;
            else if (status == 2)
              imageName = IMAGE_ERROR;
            else if (status == 3)
              imageName = IMAGE_UNMONITORED;
            else
              imageName = IMAGE_UNKNOWN;

            int width;
            // Every segment except the last is rounded with rint. For a day range, 43200 s gives
            // 0.5*480 = 240 pixels, while 90 s gives 0.5, which rint rounds to the even value 0.
            // That is why states at or below minDuration may not appear.
            if (j != availStateVector.size() - 1) {
                width = (int) Math.rint((availState.getInterval() / totalSecs) *
                                        IMAGE_WIDTH);
                sumWidth += width;
            }
            else {
                // The last segment takes whatever pixels remain, which absorbs rounding error so
                // the bar normally sums to exactly 480.
                width = IMAGE_WIDTH - sumWidth;
            }
            // If earlier rounding used up all the pixels, the last segment is left out rather than
            // drawn with a negative width.
            if (width > 0) {
                DictionaryData oneRow = new DictionaryData();
                oneRow.put("imageSource", path + imageName);
                oneRow.put("imageWidth", width + "");
                oneRow.put("imageHeight", IMAGE_HEIGHT);
                availStateList.addItem(oneRow);
            }
        }
        // create a row to hold the image row
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("imageRow", availStateList);
        // The not-applicable text is detected by comparing with the same string passed in, so it
        // is shown without a percent sign.
        if (avlPctn.equals(notApplicableStr)) {
            oneRow.put("availPct", notApplicableStr);
        }
        else {
            oneRow.put("availPct", avlPctn + "%");
        }
        oneRow.put(TARGET_NAME, component.getName());
        // The link is built from the component's own name and type, not from the section's
        // compType.
        oneRow.put(TARGET_DEST,
            HomeUtil.getHomePageLink(pageInfo, component.getName(),
                                     component.getType()));
        tgtList.addItem(oneRow);
        return tgtList;
    }

    public String getCompAvailHeaderText()
    {
        return compAvailHeaderText;
    }

    public Boolean getCompHeaderDisclosed()
    {
        return compHeaderDisclosed;
    }

    public String getComponentType()
    {
        return componentType;
    }

    /**
     * Appending the component type gives each section's header a distinct id.
     */
    public String getCompHeaderId()
    {
        return COMPONENT_AVAIL_HEADER_ID + componentType;
    }

    public Boolean getShowTgtStatesNotAppearMsg()
    {
        return showTgtStatesNotAppearMsg;
    }

    public String getTgtStatesNotAppearMsg()
    {
        return tgtStatesNotAppearMsg;
    }

    public Boolean getShowTgtNotMonMsg()
    {
        return showTgtNotMonMsg;
    }

    public String getTgtNotMonMsg()
    {
        return tgtNotMonMsg;
    }

    public Boolean getShowTgtAvailUndetMsg()
    {
        return showTgtAvailUndetMsg;
    }

    public String getTgtAvailUndetMsg()
    {
        return tgtAvailUndetMsg;
    }

    public String getErrMsg()
    {
        return errMsg;
    }

    /**
     * Stays null when there were no components, because prepareAvailability never ran.
     */
    public Boolean getExceptionOccurred()
    {
        return exceptionOccurred;
    }

    public GenDataObjectList getRow()
    {
        return row;
    }

    public GenDataObjectList getMarkRow()
    {
        return markRow;
    }

    public Boolean getShowtime()
    {
        return showtime;
    }

    public String getStartTimeStamp()
    {
        return startTimeStamp;
    }

    public String getEndTimeStamp()
    {
        return endTimeStamp;
    }

    /**
     * Null when the constructor found no components of the type.
     */
    public ArrayList getTargetList()
    {
        return targetList;
    }

    public String getIsTargetAvailData()
    {
        return isTargetAvailData;
    }

    public String getNoTargetAvailDataMessage()
    {
        return noTargetAvailDataMessage;
    }

    //default size for availability graph
    private static int IMAGE_WIDTH = 480;
    /**
     * Height of the target bars; the ruler rows use a height of "5" instead.
     */
    private static String IMAGE_HEIGHT = "15";
    private static String IMAGE_DOWN = "images/bar_down.gif";
    private static String IMAGE_UP = "images/bar_up.gif";
    private static String IMAGE_ERROR = "images/bar_metric_error.gif";
    private static String IMAGE_UNMONITORED = "images/bar_agent_down.gif";
    private static String IMAGE_BLACKOUT = "images/bar_blackout.gif";
    private static String IMAGE_UNKNOWN = "images/bar_unknown.gif";
    private static String IMAGE_GREY = "images/bar_grey.gif";
    /**
     * Uses the same image file as IMAGE_BLACKOUT.
     */
    private static String IMAGE_BLACK = "images/bar_blackout.gif";
    private static String IMAGE_EMPTY = "images/blank.gif";

    private static long SECS_A_DAY = 24 * 60 * 60;
    private static int HOURS_A_DAY = 24;
    private static int DAYS_A_WEEK = 7;
    /**
     * The week and month settings apply only when the day span is exactly 7 or 31. Any other span
     * keeps the one-day threshold and the 24-segment ruler, while totalSecs still scales with the
     * span.
     */
    private static int DAYS_A_MONTH = 31;

    /**
     * Marks the padding states added in prepareAvailability, kept apart from the status codes the
     * database returns.
     */
    private static int EMPTY_STATUS = -1;

    /**
     * Compared against the double read from out parameter 8.
     */
    private static int AVAIL_PCT_NOT_APPLICABLE = -1;

    private static final int VIEW_OUTAGE_DETAILS_CHOICE = 0;

    private static final String AVAIL_PCT_KEY = "availPct";
    private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";
    public static final String COMPONENT_AVAIL_DATA = "componentAvailData";
    public static final String COMPONENT_AVAIL_HEADER_ID = "compAvailHeaderId";
    private static final String TARGET_NAME = "targetName";
    private static final String TARGET_DEST = "targetDest";

}
