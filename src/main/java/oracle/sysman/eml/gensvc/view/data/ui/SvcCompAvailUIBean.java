/*
 * Builds the data and widgets for a service's availability status-history page from the request's
 * target name and type. Callers normally call prepareAvailData with a JDBC connection first, which
 * caches an SvcAvailData, fills the availOverview dictionary through getAvailOverviewData, and
 * records the start and end times and whether availability is test based. prepareTimeLine then
 * uses those saved times and the selected period to build a tick-marked bar with date labels.
 * buildAvailCigar separately turns a list of AvailState intervals into a coloured bar. Both bars
 * are sized to IMAGE_WIDTH pixels. The period and the key-component flag can be saved to and
 * restored from the page cache.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.AvailState;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Manage the composite availability details UI. 
 *
 */

public class SvcCompAvailUIBean {
    
    /**
     * Pixel width shared by the time line and the availability bar; both builders stretch or
     * shrink their last segment so the row totals exactly this many pixels, so changing it
     * rescales both.
     */
    public static int   IMAGE_WIDTH = 480;
    /**
     * Seconds in one day, used by buildAvailCigar to turn a day count into the total number of
     * seconds the bar represents.
     */
    private static double SECS_A_DAY = 24*60*60.0;    
    /**
     * Height given to each segment of the availability bar; the time-line ticks use a fixed height
     * of 5 instead.
     */
    private static String IMAGE_HEIGHT = "15";
    
    // Em components' ID
    public static String COMP_AVAIL_TABLE_ID            = "COMP_AVAIL_TABLE";
    public static String AVAIL_DETAILS_SHOW_HIDE_ID     = "AVAIL_DETAILS_SHOW_HIDE";
    public static String SHOW_KEY_COMPONENTS_CHECKBOX_ID  = "SHOW_KEY_COMPONENTS_CHECKBOX"; 
    public static String TIME_PERIOD_DROPDOWN_ID        = "TIME_PERIOD_DROPDOWN";

    // events or params received
    public static String CHANGE_PERIOD_EVENT           = "CHANGE_PERIOD";
    /**
     * The TARGET_NAME and TARGET_TYPE values match the request parameter names the constructor
     * reads.
     */
    public static String CHANGE_KEY_COMP_EVENT           = "CHANGE_KEY_COMP";
    public static String TARGET_NAME            = "target";
    public static String TARGET_TYPE            = "type";
    public static String REFRESHUI              = "REFRESH_UI";      // UI refresh event
    public static String NO_REFRESH             = "NO_REFRESH";
    
    // UI composite strings    
    public static String pageWidth = "1200";
    public static String tableWidth = "960";                            // the total table width by default
    public static String SEPARATOR = ": ";

    
    /* Used to pass data to/from the UI */
    public final static String UPTIME_KEY                   = "uptime";
    public final static String UNSCH_DOWNTIME_KEY           = "unSchDownTime";
    public final static String SCH_DOWNTIME_KEY             = "schDownTime";    
    public final static String TOTAL_UNMONTIME_KEY          = "totUnmonTime";
    public final static String TOTAL_UNKNOWNTIME_KEY        = "totUnknownTime";    
    public final static String TOTAL_DOWNTIME_KEY           = "totDownTime";
    public final static String TOTAL_ERROR_KEY              = "totErrorTime";
    /**
     * AVAIL_BASED_ON_KEY is filled by prepareAvailData with a localized "based on service test" or
     * "based on system" label, chosen from txnBcn.
     */
    public final static String AVAIL_BASED_ON_KEY           = "availBasedOn";      
    public final static String TOTAL_PERF_PROB_KEY        = "totPerfProb";    
    /**
     * Holds the SimpleChartDataSource of six label/value rows for the pie chart;
     * PIE_SLICE_COLORS_KEY holds the colours in the same row order.
     */
    public final static String CHART_DATA_SOURCE_KEY 		= "chartDataSource";
    public final static String PIE_SLICE_COLORS_KEY         = "pieSliceColors";
    public final static String SINCE_KEY                    = "since";
    public final static String AVAIL_KEY                    = "avail";    
    public final static String CURRENT_STATUS_KEY           = "current_status";    
    public final static String IS_TEST_BASED_AVAIL          = "isTestAvail";   
    public final static String SHOW_CHART                   = "showChart";
    
    /**
     * Day span of the view; setTimePeriod accepts only "1", "7" or "31". prepareTimeLine parses
     * this value as an int and passes it to buildTimeLine as the day span.
     */
    private String period = "1";   
    /**
     * startDate and endDate are copied from the self-availability state in prepareAvailData and
     * stay null until a non-null state arrives, which keeps prepareTimeLine from building a time
     * line.
     */
    private Timestamp startDate = null;
    private Timestamp endDate = null;
    /**
     * Context path plus a trailing slash, prefixed to the relative "images/..." names so image
     * URLs resolve under the web application.
     */
    private String imagePath = null;
    /**
     * Cached availability data; prepareAvailData rebuilds it only when it is null or a refresh is
     * requested, so every other call keeps the previous results.
     */
    private SvcAvailData availData = null;
    private Locale m_locale = null;
    private HttpServletRequest m_request = null;
    /**
     * Only stored and returned here; setLastRefreshTime is the single writer.
     */
    private String lastRefreshTime = null;

    public String targetName, targetType;
    private boolean showKeyComponents = true;
    private boolean showAvailHistory = false;

    /**
     * Built by prepareTimeLine and returned by getTimeScale; it stays null until start and end
     * dates are known.
     */
    private StackLayoutBean timeLine = null;
    private String refreshLink;
    /**
     * Dictionary read by the page, created fresh on each rebuild in prepareAvailData and filled
     * under the *_KEY constants.
     */
    public DictionaryData availOverview = null;    
    
    // Ref IDs and Content    
    public static String componentTableRefID = "gensvc/view/segments/svcCompTable";
    public static String alertTableRefID = "gensvc/view/gensvcAvailAlerts";    
    public static String selfAvailRefID = "gensvc/view/segments/selfAvail";
    public static String hGridRefID = "gensvc/view/segments/txnBcnAvail";      
    
    // Avail is based on Txn BCN
    public String txnBcn = "true";    

    //************************************************************
    public SvcCompAvailUIBean(oracle.sysman.emSDK.svlt.PageInfo pageInfo)
    {
        // Everything else the constructor sets is derived from this request, so the bean reflects
        // the request it was created for.
        m_request = pageInfo.getServletRequest();
        this.imagePath = m_request.getContextPath() + "/";
        this.targetName = m_request.getParameter("target");
        this.targetType = m_request.getParameter("type");
        // Link back to the same page, exposed through getRefreshLink for the refresh control.
        refreshLink = GenSvcUtil.getLink("gensvc/view/svcCompAvail",m_request, null);
        // The client locale drives the header text, the choice-box message and the time-line date
        // formats.
        m_locale = NLSUtil.getClientLocale(m_request);
    }


    public String getHeaderPage()
    {
        ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_locale);   
        // The separator is put in front of the target name so the message reads as a label
        // followed by the name.
        return MessageFormat.format(gensvcRB.getString("STATUS_HISTORY"),
                                                       SvcCompAvailUIBean.SEPARATOR + targetName);
    }

    /**
     * Prepare for the data on Availability panel
     * 
     * @param dataRefresh
     * @param conn
     * @throws SQLException
     */
    public void prepareAvailData(boolean dataRefresh,
                                 oracle.jdbc.OracleConnection conn,
                                 javax.servlet.http.HttpServletRequest request)
            throws SQLException
    {
        // if the bean is set to null, we also need to recreate 
        if ((availData == null) || dataRefresh) {
            // A new SvcAvailData uses the current period, so a period change only takes effect on
            // the next rebuild.
            availData = new SvcAvailData(targetName, targetType, period);
            // The self state supplies the start and end times, the test-based flag, overview
            // intervals, status, percentage and since-time; every later use guards against it
            // being null.
            SvcAvailData.ComponentState self = availData.getSelfAvail(null,null,null, conn);
            // Alert history is loaded into the same cached data object during each rebuild.
            availData.grabAlertHistory(conn);
            
            if (self != null)
            {
                // txnBcn is kept as the string "true" or "false"; getChoiceBoxMsg and the based-on
                // label both compare against "true". When self is null it keeps its previous
                // value.
                if (self.isTestBasedAvail() != true) {
                    txnBcn ="false";
                } else {
                    txnBcn = "true";
                }
                startDate = self.getStartTime();
                endDate = self.getEndTime();
            }
            
            // A fresh dictionary per rebuild, so values from an earlier period never linger.
            availOverview = new DictionaryData();
            SvcAvailData.AvailOverviewData dat = null;
            // Default status when no overview data is found; in buildAvailCigar the code 2 is
            // drawn as a metric error.
            int status = 2;

            // Now for the overview data
            if (self != null) {
                dat = self.getAvailOverviewData();                
            }  
            
            // Without overview data every time is 0 except unknownTime, which is 1.0, and
            // totalTime stays 0, so the chart flag below becomes "false".
            double uptime=0.0, downTime=0.0, blackOutTime=0.0, unMonTime=0.0, errTime=0.0, unknownTime=1.0, perfProbTime=0.0, totalTime = 0.0;           
            // Check to see if we got non null overview data
            if (dat != null && !dat.isEmpty()) {
                // getInterval is indexed by the same status codes that buildAvailCigar uses (1 up,
                // 0 down, 5 blackout, 2 error, 3 agent down/unmonitored, 6 unknown). Each value is
                // divided by 60, the same scaling used for the minute labels on the bar.
                uptime = dat.getInterval(1) / 60.0;
                downTime = dat.getInterval(0) / 60.0;
                blackOutTime = dat.getInterval(5) / 60.0;
                unMonTime = dat.getInterval(3) / 60.0;
                errTime = dat.getInterval(2) / 60.0;
                unknownTime = dat.getInterval(6) / 60.0;
                perfProbTime = dat.getInterval(SvcAvailData.PERFORMANCE_PROBLEM) / 60.0;                
                // The sum includes performance-problem time, even though the pie chart built later
                // has only six slices.
                totalTime = uptime  + downTime  +
                            blackOutTime  + unMonTime +
                            errTime +
                            unknownTime + perfProbTime;   
                // The overview status replaces the default 2 only when non-empty overview data
                // exists.
                status = self.getStatus();
            } 

                // The page reads SHOW_CHART as a string; a zero total, for example when no data is
                // available, hides the pie chart.
                if (totalTime == 0)
                    availOverview.put(SvcCompAvailUIBean.SHOW_CHART,"false");
                else 
                    availOverview.put(SvcCompAvailUIBean.SHOW_CHART,"true");
             // A missing self state gives an availability of -1 and a null since-time, which
             // getAvailOverviewData shows as the "not available" text.
             SvcCompAvailUIBean.getAvailOverviewData(uptime, downTime, blackOutTime,
                                                  unMonTime, errTime, unknownTime, perfProbTime,
                                                  status, (self != null) ? self.getAvailPercentage() : -1.0,
                                                  (self != null) ? self.getSinceTime() : null, availOverview, request);
            // This bundle is resolved from the request, while getHeaderPage resolves it from
            // m_locale.
            ResourceBundle gensvcRB =  NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
            if(txnBcn.equals("true")){
            	availOverview.put(SvcCompAvailUIBean.AVAIL_BASED_ON_KEY, gensvcRB.getString("BASED_ON_SERVICE_TEST"));
            } else {
            	availOverview.put(SvcCompAvailUIBean.AVAIL_BASED_ON_KEY, gensvcRB.getString("BASED_ON_SYSTEM"));
            }
            
        }
    }

    /**
     * Prepare for the timeline bar
     * 
     * @param request
     * @param dataRefresh
     */
    public void prepareTimeLine(javax.servlet.http.HttpServletRequest request, boolean dataRefresh)                               
    {
        // A cached time line is reused unless a refresh is asked for. Because the dates come from
        // prepareAvailData, that method must run first for a new time line to appear.
        if (timeLine == null || dataRefresh) {
            if ( (startDate != null) && (endDate!= null)) { 
                timeLine = buildTimeLine(Integer.parseInt(period), imagePath, startDate, endDate, m_locale, null);
            }
        }
    }
    
    /* public for other bean to call */
    public static StackLayoutBean  buildTimeLine(int daySpan, String imagePath, Timestamp startDate, Timestamp endDate, 
                                                 Locale locale, String timezone) {
        // Row of thin tick images that marks the time divisions above the start and end date
        // labels.
        RowLayoutBean timeLine = new oracle.cabo.ui.beans.layout.RowLayoutBean();
        int HOURS_A_DAY = 24;
        int DAYS_A_WEEK = 7;   
        int DAYS_A_MONTH = 31;
        // The grey-span widths for the 1-day view. With 24 spans, 23 of width 19 and 24 one-pixel
        // ticks take up 461 pixels before the last span is fitted.
        int width1 = 19;
        int width2 = 19; 
        // one segment per hour by default, per day for week and month spans
        int segments = HOURS_A_DAY; 
        
        // Only 7 and 31 change the layout; any other day span keeps the hourly layout with 24
        // segments.
        if (daySpan == DAYS_A_WEEK) {
            segments = daySpan;
            width1 = 67;
            width2 = 68;
        } else if (daySpan == DAYS_A_MONTH) {
            segments = daySpan;
            width1 = 14;
            width2 = 15;            
        }
        
        // Running pixel total of every image placed before the last grey span; that span is sized
        // from this total.
        int sumWidth = 0;      
        // Spans and ticks alternate, with a tick at each end: a span of 24 gives 49 images, 7
        // gives 15 and 31 gives 63.
        int totalSegments = 2 * segments  + 1;
        String imageName = null;
        // Even segments are 1 pixel separators, odd segments are the grey spans;
        // the last grey span takes up the remaining width.
        for (int j=0; j < totalSegments; j++) {
                            
                int width = 0;                
                if (j%2 == 0) {
                    imageName = "images/bar_blackout.gif";              
                    width = 1;
                } else {
                    imageName = "images/bar_grey.gif";              
                    // (j+1)/2 numbers the grey spans 1, 2, 3 and so on; odd-numbered spans get
                    // width1 and even ones width2. For the week this alternates 67 and 68.
                    if (((j+1)/2)%2 == 1)
                        width = width1;
                    else
                        width = width2;
                }
               
                // The last grey span fills the row, leaving 1 pixel for the closing tick. Day:
                // 480-461-1=18. Week: 480-412-1=67. Month: 480-466-1=13. Each row totals 480.
                if (j == totalSegments - 2) {
                    width = IMAGE_WIDTH - sumWidth - 1;
                } else {
                    sumWidth += width;
                }
                // A fitted width of zero or less adds no image, so the row then holds one image
                // fewer.
                if (width > 0) {
                    ImageBean img = new ImageBean();
                    img.setSource(imagePath + imageName);
                    img.setWidth(width);
                    img.setHeight(5);
                    // add to imagerow 
                    timeLine.addIndexedChild(img);
                }
            }

        // Second row that puts the formatted start date on the left and the end date on the right,
        // at the same width as the tick row.
        RowLayoutBean startEndTimes = new RowLayoutBean();
        
        CellFormatBean startTimeAlign = new CellFormatBean();
        CellFormatBean endTimeAlign = new CellFormatBean();
        StyledTextBean startText = new StyledTextBean();
        StyledTextBean endText = new StyledTextBean();
        
        startEndTimes.setWidth(IMAGE_WIDTH+"");
        startTimeAlign.setHAlign("left");
        endTimeAlign.setHAlign("right");
        startText.setStyleClass("OraInlineInfoText");                
        endText.setStyleClass("OraInlineInfoText");
            
        // With a timezone, the dates are formatted for that zone; prepareTimeLine always passes
        // null and so uses the plain locale format.
        if (timezone==null){
           startText.setText(NLSUtil.getFormattedDate(locale, startDate));                                  
           endText.setText(NLSUtil.getFormattedDate(locale, endDate));
        } else {
           startText.setText(NLSUtil.getFormattedDateWithTZ(locale, startDate, timezone, false));                                  
           endText.setText(NLSUtil.getFormattedDateWithTZ(locale, endDate, timezone, false)); 
        }

        startTimeAlign.addIndexedChild(startText);
        endTimeAlign.addIndexedChild(endText);        
            
        startEndTimes.addIndexedChild(startTimeAlign);         
        startEndTimes.addIndexedChild(endTimeAlign);
        
        // The tick row and the date row are stacked vertically so the dates sit under the ends of
        // the bar.
        StackLayoutBean timeLineTogetherWithDates = new StackLayoutBean();
        timeLineTogetherWithDates.addIndexedChild(timeLine);
        timeLineTogetherWithDates.addIndexedChild(startEndTimes);
        
        return timeLineTogetherWithDates;    
    }                                     

    

    /* Build a component avail cigar shaped status bar. numOfDays is a number
     * of days, not a time value. */
    public static RowLayoutBean buildAvailCigar(java.util.ArrayList availStateVector,
                                          double numOfDays, String basePath, Locale locale) {
        // The bar is a single row whose segment widths are made to add up to IMAGE_WIDTH. An empty
        // state list gives an empty row.
        RowLayoutBean imagerow = new RowLayoutBean();
        imagerow.setWidth(IMAGE_WIDTH + "");
        
        int sumWidth = 0;
        String imageName = null;
        // Total seconds the bar represents; each state's interval, in seconds, is a share of this.
        // For example, 1 day gives 86400.
        double totalSecs = numOfDays*SECS_A_DAY;       
        ResourceBundle mntrRB =
            ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);
        ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
        // Each state becomes one image. Its picture and localized label depend on its status code,
        // and any code not matched below is drawn as unknown.
        for (int j=0; j < availStateVector.size(); j++) {
            AvailState availState = (AvailState) availStateVector.get(j);
            int status = availState.status;
            StringBuffer desc = new StringBuffer();
            if(status == SvcAvailData.EMPTY_STATUS)
            {
                imageName = "images/blank.gif";                
                desc.append(mntrRB.getString("NOT_APPLICABLE")); 
            }
            else if (status == 1) 
            {
                imageName = "images/bar_up.gif";
                desc.append(mntrRB.getString("AVAIL_UP"));
            }
            else if (status == 0) 
            {
                imageName = "images/bar_down.gif";         
                desc.append(mntrRB.getString("AVAIL_DOWN"));
            }
            else if (status == 5) 
            {
                imageName = "images/bar_blackout.gif";
                desc.append(mntrRB.getString("AVAIL_BLACKOUT"));           
            }    
            else  if (status == 2) 
            {
                imageName = "images/bar_metric_error.gif";         
                desc.append(mntrRB.getString("AVAIL_ERROR"));  
            }
            else  if (status == 3) 
            {
                imageName = "images/bar_agent_down.gif";         
                desc.append(mntrRB.getString("AVAIL_AGENT_DOWN"));  
            } 
            else  if (status == SvcAvailData.PERFORMANCE_PROBLEM) 
            { 
                imageName = "images/bar_perfprob.gif";
                desc.append(gensvcRB.getString("PERFORMANCE_PROBLEM"));
            }        
            else {
                imageName = "images/bar_unknown.gif";         
                desc.append(mntrRB.getString("AVAIL_UNKNOWN")); 
            }               
            
                // Width is proportional to the interval's share of the span. For 1 day, 3600 s
                // gives rint(3600/86400*480)=20 pixels, and 60 s rounds to 0 and is raised to 1.
                // The last state instead takes whatever is left of IMAGE_WIDTH.
                int width = 0;
                if ( j != availStateVector.size() - 1) { 
                    // calculate the characteristics of the image.
                    // a segment may round down to 0 pixels, so it is
                    // given at least 1 pixel
                    width = (int) Math.rint((availState.interval / totalSecs) * IMAGE_WIDTH);
                    // Because short states are raised to 1 pixel, the running sum can reach or
                    // pass IMAGE_WIDTH before the last state.
                    if (width <= 0)
                        width = 1;
                    sumWidth += width;
                } 
                // make sure the rectangle ends exactly at the width of rectangle                 
                else if (sumWidth < IMAGE_WIDTH) {
                    // If earlier segments used 470 pixels, the last one gets 10, so the row ends
                    // exactly at 480.
                    width = IMAGE_WIDTH - sumWidth;
                } else {
                    // When earlier segments already filled or overflowed the row, the last state
                    // still shows as a 1-pixel sliver.
                    width = 1;
                }
                // add the duration to alt

              desc.append(" ");

              // The interval in seconds is shown in minutes to one decimal in the tooltip, after
              // the status label.
              String minutes = WebappUtil.formatNumber(locale, availState.interval/60.0, 1);
              
              desc.append(MessageFormat.format(gensvcRB.getString("MINUTES"), new String[] {minutes}));
              // basePath must end with a slash, as imagePath does, because the relative image name
              // is appended directly.
              ImageBean image = new ImageBean(basePath + imageName);
              image.setWidth(width);
              image.setHeight(IMAGE_HEIGHT);
              image.setShortDesc(desc.toString());
              imagerow.addIndexedChild(image);
              
            }     
        return imagerow;
    }

    /**
     * Returns the first argument unless it is null, in which case the fallback value is returned.
     */
    private static String setToValueIfNull(String key, String value){
        if(key == null){
            return value;
        }else{
            return key;
        }
    }    

    
    /* public for other bean to call */
    public static void getAvailOverviewData(double uptime, double totDownTime,
                                            double schDownTime, double totUnmonTime,
                                            double totErrorTime,
                                            double totUnknownTime,
                                            double totPerfProbTime,
                                            int currentStatus,
                                            double availability, Timestamp since,
                                            DictionaryData data,
                                            javax.servlet.http.HttpServletRequest request){
        // Labels and numbers are localized for the client of the given request. This static method
        // only writes into the dictionary it is given, so other beans can share it.
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    	NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
        Object [][] pieData = (Object[][]) null;
        ArrayList pieSliceColors = new ArrayList();         
        
            // Six label/value rows in the fixed order up, down, blackout, unmonitored, error,
            // unknown; the colour list below must keep the same order.
            pieData = new Object[6][2];
            pieData[0][0] = mntrRB.getString("UP_TIME");
            pieData[0][1] = new Double(uptime);
            pieData[1][0] = mntrRB.getString("DOWN_TIME");
            pieData[1][1] = new Double(totDownTime);
            pieData[2][0] = mntrRB.getString("BLACKOUT_TIME");
            pieData[2][1] = new Double(schDownTime);
            pieData[3][0] = mntrRB.getString("UNMONITORED_TIME");
            pieData[3][1] = new Double(totUnmonTime);
            pieData[4][0] = mntrRB.getString("ERROR_TIME");
            pieData[4][1] = new Double(totErrorTime);
            pieData[5][0] = mntrRB.getString("UNKNOWN_TIME");
            pieData[5][1] = new Double(totUnknownTime);

            // One colour per pie row, in the same order as pieData: the first colour goes to up
            // time and the sixth to unknown time.
            pieSliceColors.add(new java.awt.Color(0, 204, 0));
            pieSliceColors.add(new java.awt.Color(255, 51, 0));
            pieSliceColors.add(new java.awt.Color(103, 103, 103));
            pieSliceColors.add(new java.awt.Color(153, 255, 255));
            pieSliceColors.add(new java.awt.Color(0, 102, 153));
            pieSliceColors.add(new java.awt.Color(255, 255, 0));

        // The chart source and the colour list are stored under separate keys but must be read
        // together, because they match only by position.
        SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);        
		data.put(CHART_DATA_SOURCE_KEY, dataSource);
        data.put(PIE_SLICE_COLORS_KEY, pieSliceColors);    
        
        // Fallback text used for both the availability and the since-time when they are missing.
        String notAvail = mntrRB.getString("NOT_AVAILABLE");
        // Numbers are formatted to one decimal place in the client's locale.
        Locale m_local = NLSUtil.getClientLocale(request);
        data.put(UPTIME_KEY,   WebappUtil.formatNumber(m_local, uptime, 1)); 
        data.put(TOTAL_DOWNTIME_KEY,   WebappUtil.formatNumber(m_local, totDownTime, 1));
        data.put(SCH_DOWNTIME_KEY,   WebappUtil.formatNumber(m_local, schDownTime, 1));

        data.put(TOTAL_UNMONTIME_KEY,   WebappUtil.formatNumber(m_local, totUnmonTime, 1));
        data.put(TOTAL_ERROR_KEY,   WebappUtil.formatNumber(m_local, totErrorTime, 1));
        data.put(TOTAL_UNKNOWNTIME_KEY,   WebappUtil.formatNumber(m_local, totUnknownTime, 1));        
        // The numeric status, for example the default 2 from prepareAvailData, is turned into a
        // localized label.
        data.put(CURRENT_STATUS_KEY, MetricUtil.getAvailabilityLabel(m_local, currentStatus));
        // -1 is the marker prepareAvailData passes when there is no self state; any other value is
        // shown as a number.
        if (availability == -1)
            data.put(AVAIL_KEY, notAvail);
        else
            data.put(AVAIL_KEY,
                     WebappUtil.formatNumber(m_local, availability, 1));
        if (since != null)
            data.put(SINCE_KEY, NLSUtil.getFormattedDate(m_local, since));
        else
            data.put(SINCE_KEY, notAvail);

    }
        
    ////////////////////
    // CONTROL BEANS
    ////////////////////    

    public void setTimePeriod(String p)
    {
        // Any value other than "1", "7" or "31", including null, is ignored, so period keeps the
        // form that prepareTimeLine can parse.
        if ("1".equals(p) || "7".equals(p) || "31".equals(p))
            this.period = p;        
    }

    public String getTimePeriod()
    {
        return this.period;        
    }
    public boolean getViewByDay(){
        // Exactly one of the three getViewBy flags is true whenever period holds one of the
        // accepted values.
        return ("1".equals(this.period))? true : false;
    }
    public boolean getViewByWeek(){
        return ("7".equals(this.period))? true : false;
    }
    public boolean getViewByMonth(){
        return ("31".equals(this.period))? true : false;
    }
    public void setLocale(Locale l){
        m_locale = l;
    }
    
    public void setshowKeyComponents(boolean showKeyComponents){
        this.showKeyComponents = showKeyComponents;
    }
    public boolean getshowKeyComponents(){
        return this.showKeyComponents;
    }
    
    public boolean getShowAvailHistory(){
        return this.showAvailHistory;
    }
    public void setShowAvailHistory(boolean showAvailHistory){
        this.showAvailHistory = showAvailHistory;
    }
    
    public SvcAvailData getAvailData()
    {
        return this.availData;
    }

    public StackLayoutBean getTimeScale(){
        return timeLine;
    }
    
    public String getChoiceBoxMsg(){
        ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_locale);
        // The label follows txnBcn from the last prepareAvailData call, asking for key tests when
        // availability is test based and key components otherwise.
        if("true".equals(txnBcn)){
            return gensvcRB.getString("SHOW_KEY_TESTS_ONLY");
        }else{
            return gensvcRB.getString("SHOW_KEY_COMPS_ONLY");
        }
    }

    /**
     * Restores the key-component flag and the period saved by saveCachedPageProperties. If no
     * settings were cached, the current values are kept.
     */
    public void loadCachedPageProperties(oracle.sysman.emSDK.svlt.PageInfo ctx) {
        PageSettings pageSettings = (PageSettings)
                GenSvcUtil.loadCachedPageProperties(ctx, PageSettings.class);
        if (pageSettings != null) {
            showKeyComponents = pageSettings.showKeyComps;
            period = pageSettings.period;
        }
    }

    /**
     * Saves only the key-component flag and the period; all other state is rebuilt from the
     * request and the database.
     */
    public void saveCachedPageProperties(oracle.sysman.emSDK.svlt.PageInfo ctx) {
        PageSettings settings = new PageSettings();
        settings.showKeyComps = showKeyComponents;
        settings.period = period;
        GenSvcUtil.saveCachedPageProperties(ctx, settings);
    }

    /**
     * Holder for the cached settings; its defaults match the bean's own defaults of true and "1".
     */
    class PageSettings {
        public boolean showKeyComps = true;
        public String period = "1";
    }
    
    public String getRefreshLink()
    {
        return refreshLink;
    }
    
    public String getLastUpdateTime()
    {
        return lastRefreshTime;
    }
        
    public String getRefreshImage()
    {
         // The refresh image uses the same context-relative prefix as the other images.
         return imagePath + "images/refresh.gif";
    }
    
    public void setLastRefreshTime(String lastRefreshTime)
    {
        this.lastRefreshTime = lastRefreshTime;
    }
}
