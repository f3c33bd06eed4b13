/*
 * Builds the start and end of a custom time period for an end-user monitoring analysis page, split
 * into date, 12-hour, 24-hour, five-minute and AM/PM strings for form fields. The PageInfo
 * constructor reads the target name and type from the page properties, builds the page header and
 * loads the resource bundles. It then queries the first and last collection timestamps. Finally it
 * takes the period from millisecond values stored in the session, or from getDefaultTimeData,
 * which builds a period from those collection bounds. Static helpers split a Date into field
 * strings using the client locale and the JVM default time zone.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.eum.ctrl.EndUserAnalyzeController;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance computes all of its period strings in its constructor and then only serves them
 * through getters.
 */
public class CustomPeriodData
{

  //Margin added to the end time of a period, in milliseconds
  public final static long TIME_MARGIN = 299000 ;

  private ServletContext    m_context         = null;
  private String            m_servletPath     = null;
  /**
   * Page properties; the constructor reads the keys target, type, ctxType, pageType and keyValue
   * from it.
   */
  private Map               m_prop            = null;
  /**
   * Query parameters; only returnURL is read, and it chooses the header in getAnalyzeHeader.
   */
  private Map               m_queryParams     = null;

  private String m_header            = null;      // the page heading
  private String m_returnURL         = null;
  //Module values 
  private String m_targetName        = null;
  private String m_targetType        = null;
  private String m_ctxType           = null;
  private String m_pageType          = null;
  private String m_keyValue          = null;
  //End-time values
  private String m_endDate           = null;
  private String m_endHour           = null;
  private String m_endMinutes        = null;
  private String m_endTime           = null;
  //Start-time values
  private String m_startDate         = null;
  private String m_startHour         = null;
  private String m_startMinutes      = null;
  private String m_startTime         = null;
  //24-hourly values
  private String m_startHour24       = null;
  private String m_endHour24         = null;

  /**
   * Earliest and latest collection times from getMinMaxTimestamp. They are null when the object is
   * built from a request alone, or when the query returns no row or fails.
   */
  private Timestamp m_firstDataCollectedTime = null;
  private Timestamp m_lastDataCollectedTime  = null;
  /**
   * The same two bounds formatted in the target's time zone, for getDataAvailable.
   */
  private String m_firstDateCollectedStr     = null;
  private String m_lastDateCollectedStr      = null;

  /**
   * Set only by the PageInfo constructor; getDataAvailable reads it.
   */
  private ResourceBundle mntrRB = null;
  private static ResourceBundle sdkBundle = null;
  private ResourceBundle m_sdkBundle = null;
  
  /**
   * Client locale, used by getDateTip for its date format.
   */
  private Locale m_locale;

  //Default 6-hour period
  private static final long SIX_HOURS  = 1000l * 60l * 60l * 6l;

  //Log
  private static final Category m_log = Category.getInstance(CustomPeriodData.class);

  /**
   * This constructor skips the database lookup and the bundles, so the collection times are null
   * and the period is always the six-hour default. getAMPMValue inside it loads the bundle for
   * this request's locale.
   */
  public CustomPeriodData(HttpServletRequest request) {
	 m_locale = NLSUtil.getClientLocale(request);
    getDefaultTimeData(request);
  }


  public CustomPeriodData (PageInfo pageInfo){
    
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    m_context = pageInfo.getServletContext();
    m_servletPath = request.getServletPath();
    m_prop = pageInfo.getProperties();
    m_queryParams = pageInfo.getQueryParams();
    
    m_locale = NLSUtil.getClientLocale(request);
    m_targetName = (String) m_prop.get("target");
    m_targetType = (String) m_prop.get("type");
    m_ctxType    = (String) m_prop.get("ctxType");
    m_pageType    = (String) m_prop.get("pageType");
    m_keyValue = (String) m_prop.get("keyValue");
    m_returnURL = (String) m_queryParams.get("returnURL");
    
    // getAnalyzeHeader reads m_returnURL, m_context and the target name and type, so it has to run
    // after those are assigned above.
    m_header = getAnalyzeHeader(request);
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_queryParams: = " + m_queryParams);
    }
        
    mntrRB     = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
    // sdkBundle is static, so getAMPMStringValue shares whichever request's locale loaded it
    // last. getAMPMStringValue relies on this field, so it fails with a
    // NullPointerException if no PageInfo-built instance has set it yet.
    m_sdkBundle   = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);
    sdkBundle     = m_sdkBundle;

    // Runs before either branch below, since getDefaultTimeData bases its period on the bounds
    // loaded here.
    getMinMaxTimestamp(request);
    // The session holds milliseconds as decimal strings. Only the start attribute is checked, so
    // when it is present the end attribute must be present and numeric too, or Long.parseLong
    // throws NumberFormatException.
    String startTimestampStr =  (String) session.getAttribute("startTimestampLong");
    if (startTimestampStr != null && startTimestampStr.trim().length() != 0){
      // Worked example for the end value: a stored 1,000,000 ms becomes 1,299,000 ms, which is 4
      // minutes 59 seconds later.
      long startTimestampLong = Long.parseLong( (String) session.getAttribute("startTimestampLong"));
      //Add back in time margin subtracted out ...
      long endTimestampLong = Long.parseLong( (String) session.getAttribute("endTimestampLong"))+TIME_MARGIN;

      Date startDateTime =   new Date(startTimestampLong); // startTimestampLong is in milliseconds
      Date endDateTime =     new Date(endTimestampLong);

      // Each Date is split by the static helpers below, all working in the JVM default time zone.
      m_endDate = getDateValue(endDateTime,request);
      //Hour values
      m_endHour24 = get24HourValue(endDateTime, request);
      m_endHour = get12HourValue(endDateTime, request);
      m_endMinutes = getMinutesValue(endDateTime, request);
      m_endTime = getAMPMValue(endDateTime, request);
      
      m_startDate = getDateValue(startDateTime, request);
      //Hour values
      m_startHour24 = get24HourValue(startDateTime, request);
      m_startHour = get12HourValue(startDateTime, request);
      m_startMinutes = getMinutesValue(startDateTime, request);
      m_startTime = getAMPMValue(startDateTime, request);

    } else {
      // With no stored period in the session, the default built from the collection bounds is
      // used.
      getDefaultTimeData(request);
    }
  }//end constructor
  
  public String getStartDate(){ return  m_startDate; }
  public String getStartHour(){return m_startHour;}
  public String getStartMinutes(){return m_startMinutes;}
  public String getStartHour24(){return m_startHour24;}
  public String getStartTime(){return m_startTime;}

  public String getEndDate(){ return  m_endDate;}
  public String getEndHour(){return m_endHour;}
  public String getEndMinutes(){return m_endMinutes;}
  public String getEndHour24(){return m_endHour24;}
  public String getEndTime(){return m_endTime;}

  public String getHeader(){return m_header;}

  /**
   * Calls getTime on the field, so it throws NullPointerException when the bounds were not loaded,
   * as with the request-only constructor or an empty query result.
   */
  public long getFirstDataCollectedTime() {return m_firstDataCollectedTime.getTime();}
  public long getLastDataCollectedTime() {return m_lastDataCollectedTime.getTime();}

  public String getFirstDataCollectedDate() {return m_firstDateCollectedStr;}
  public String getLastDataCollectedDate() {return m_lastDateCollectedStr;}

  //Default period: ends at the last collection time (or now in the target
  //time zone) and starts at the first collection time (or six hours earlier)
  //Careful with Java dates!
  public void getDefaultTimeData(HttpServletRequest request){
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:getDefaultTimeData");
    }

    Date endDt = null;
    Date startDt = null;
    if (m_lastDataCollectedTime == null){
      GenSvcUtil.getTargetTZ(request);
      // The calendar's fields are read in the target's time zone.
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(GenSvcUtil.getTargetTZ(request)));
      // The deprecated Date constructor counts years from 1900 and reads its fields as local time
      // in the JVM default zone. The helpers also use that zone, so they show the target's
      // wall-clock time, with seconds dropped.
      endDt =  new Date(cal.get(Calendar.YEAR) - 1900,  cal.get(Calendar.MONTH),  cal.get(Calendar.DAY_OF_MONTH),  cal.get(Calendar.HOUR_OF_DAY),  cal.get(Calendar.MINUTE));
    } else {
    	// Example: a last collection at 10:00:00 gives an end of 10:04:59, which getMinutesValue
    	// then shows as hour 10, minutes "00".
    	endDt = new Date(m_lastDataCollectedTime.getTime() + TIME_MARGIN);
    }
    
    if (m_firstDataCollectedTime == null){
      // Without a first collection time, the start is 21,600,000 ms before the end: an end of
      // 14:30 gives a start of 08:30.
      startDt = new Date(endDt.getTime() - SIX_HOURS);
    } else {
      startDt = new Date(m_firstDataCollectedTime.getTime());
    }


    // The end fields are built from endDt, then the start fields from startDt, both with the same
    // five helpers.
    m_endDate = getDateValue(endDt, request);
    //Hour values
    m_endHour24 = get24HourValue(endDt, request);
    m_endHour = get12HourValue(endDt, request);
    m_endMinutes = getMinutesValue(endDt, request);
    m_endTime = getAMPMValue(endDt, request);
    
    m_startDate = getDateValue(startDt, request);
    //Hour values
    m_startHour24 = get24HourValue(startDt, request);
    m_startHour = get12HourValue(startDt, request);
    m_startMinutes = getMinutesValue(startDt, request);
    m_startTime = getAMPMValue(startDt, request);
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_endDate:= " + m_endDate);
      m_log.debug("m_endHour:= " + m_endHour);
      m_log.debug("m_endTime:= " + m_endTime);
      m_log.debug("m_startDate:= " + m_startDate);
      m_log.debug("m_startHour:= " + m_startHour);
      m_log.debug("m_startTime:= " + m_startTime);
    }
  }

  /**
   * Calendar.HOUR runs from 0 to 11, so midnight and noon both give 0, which is turned into "12".
   * For example, 13:45 gives "1" and 00:10 gives "12". The calendar uses the client locale but the
   * JVM default time zone.
   */
  public static String get12HourValue(Date value, HttpServletRequest request){

    Locale locale = NLSUtil.getClientLocale(request);
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(value);

    String hour = String.valueOf(cal.get(Calendar.HOUR));
    if (hour.equals("0")){
      hour="12";
    }
      
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:get12HourValue");
      m_log.debug("value:" + value);
      m_log.debug("hour:" + hour);
    }

    return hour;
  }

  /**
   * Truncates the minutes down to a multiple of five and pads them to two digits: 47 becomes "45",
   * 3 becomes "00" and 59 becomes "55". The NumberFormat uses the JVM default locale, not the
   * client's.
   */
  public static String getMinutesValue(Date value, HttpServletRequest request){

    Locale locale = NLSUtil.getClientLocale(request);
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(value);

    int min = cal.get(Calendar.MINUTE);

    //make minutes a multiple of 5
    min = min - (min % 5);

    NumberFormat formatter = NumberFormat.getIntegerInstance();
    formatter.setMinimumIntegerDigits(2);
    String minutes = formatter.format(min);


      
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:getMinutesValue");
      m_log.debug("value:" + value);
      m_log.debug("minutes:" + minutes);
    }

    return minutes;
  }

  /**
   * Converts a 12-hour value and its marker to the range 0 to 23: "3" with "PM" gives "15", "12"
   * with "am" gives "0", and "12" with "pm" stays "12". Only the literal markers am and pm, in any
   * case, change the hour; any other marker returns the number unchanged. A non-numeric value
   * throws NumberFormatException.
   */
  public static String get24HourValue(String value, String amPm){
    int hour = Integer.parseInt(value);
    if (amPm.equalsIgnoreCase("pm") && hour < 12){
      hour = hour + 12;
    }

    if (amPm.equalsIgnoreCase("am") && hour == 12){
      hour = 0;
    }
    value = String.valueOf(hour);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:get24HourValue");
      m_log.debug("value:" + value);
    }

    return value;
  }

  /**
   * Reads HOUR_OF_DAY, from 0 to 23, without zero padding, in the JVM default time zone.
   */
  public static String get24HourValue(Date value, HttpServletRequest request){

    Locale locale = NLSUtil.getClientLocale(request);
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(value);

    String hour24 = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:get24HourValue");
      m_log.debug("value:" + value);
      m_log.debug("hour24:" + hour24);
    }

    return hour24;
  }

  /**
   * Loads the SDK bundle for this request on every call, so the label follows the request's
   * locale, unlike getAMPMStringValue.
   */
  public static String getAMPMValue(Date value, HttpServletRequest request){

    Locale locale = NLSUtil.getClientLocale(request);
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(value);

    ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    String am_pm = (cal.get(Calendar.AM_PM) == Calendar.AM) ? bundle.getString("AM_LABEL") : bundle.getString("PM_LABEL");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:getAMPMValue");
      m_log.debug("value:" + value);
      m_log.debug("am_pm:" + am_pm);
    }

    return am_pm;
  }
  
  /**
   * Calendar.AM is 0 and Calendar.PM is 1; any other value returns null.
   */
  public static String getAMPMStringValue(int calendarAMPM){
	  if (calendarAMPM == 0){
		  return  sdkBundle.getString("AM_LABEL");
	  } else if (calendarAMPM  == 1){
		  return sdkBundle.getString("PM_LABEL");
	  }
	return null;
  }

  /**
   * Formats the date only, with no time of day, in MEDIUM style for the client locale and in the
   * JVM default time zone.
   */
  public static String getDateValue(Date value, HttpServletRequest request){
    Locale locale = NLSUtil.getClientLocale(request);

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,locale);
    String date = df.format(value);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:getDateValue");
      m_log.debug("value:" + value);
      m_log.debug("date:" + date);
    }

    return date;
  }

  public String getReturnURL(){
    return m_returnURL;
  }

  /**
   * The header depends on returnURL. The basic analysis page gets a header naming the first
   * comparison axis from the cached report data, or a generic header if nothing is cached for this
   * target and type. The advanced page gets its own title. Any other value, including null, gives
   * an empty string.
   */
  private String getAnalyzeHeader(HttpServletRequest request){
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:getAnalyzeHeader - returnURL = " + m_returnURL);
    }

    if ("webapp/analyzeReports".equals(m_returnURL)){
      //Get the cached analysis data for this target (one cache name per target and type)
      String cacheName = EndUserAnalyzeController.getCacheName(m_targetName, m_targetType);
      EUMAnalyzeReportsUIData eumAnalyzeUIData = (EUMAnalyzeReportsUIData) CacheHelper.getCachedObject(m_context, request, cacheName);

      if (eumAnalyzeUIData != null){
        String[] args = new String[1];
        args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, eumAnalyzeUIData.getCompAxis1(), FormsappUtil.isFormsEUM(request, m_targetName, m_targetType));
        return WebappStr.getMessage(request, "ANALYZE_PAGE_HDR", args);
      } else {
        return WebappStr.getMessage(request, "ANALYZE_HDR");
      }
    } else if ("webapp/analyzeReportsAdvanced".equals(m_returnURL)) {
        return WebappStr.getMessage(request, "EUM_ADVANCED_ANALYSIS");
    } else {
        return "";
    }
  }

  /**
   * Shows the collected range when a first collection time was loaded, and otherwise the NONE
   * label. Both bundles are set only by the PageInfo constructor.
   */
  public String getDataAvailable(){
    String text;
    if (m_firstDataCollectedTime != null){
        text = MessageFormat.format(mntrRB.getString("RANGE_AVAILABLE_MSG"), m_firstDateCollectedStr, m_lastDateCollectedStr);
    }
    else
    {
    	    text = m_sdkBundle.getString("NONE");
    }
    return text;

  }

  /**
   * Fills the date-input tip with today's date in MEDIUM style for the client locale, as an
   * example of the expected format.
   */
  public String getDateTip()
  {
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, m_locale);
    return MessageFormat.format( m_sdkBundle.getString("DATE_INPUT_TIP_CUSTOM"), df.format(new Date()));
  }

  
  /**
   * Runs TIME_BOUNDS_SQL with the target name and type as the two bind values. It takes columns 1
   * and 2 of the first row as the earliest and latest collection times. No row leaves both null. A
   * SQLException is logged and leaves the fields as they were. The result set, statement and
   * connection are closed in finally on every path.
   */
  private void getMinMaxTimestamp(HttpServletRequest request){

    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside CustomPeriodData:getMinMaxTimestamp");
      m_log.debug("m_targetName:= " + m_targetName);
      m_log.debug("m_targetType:= " + m_targetType);
    }
    
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, 
                                                                          ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;

    try {
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(EndUserSql.TIME_BOUNDS_SQL);
      stmt.clearParameters();
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);

      rs = stmt.executeQuery();
      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>> sql = " + EndUserSql.TIME_BOUNDS_SQL);
        m_log.debug(">>>rs  = " + rs);
      }

      try {
    	if (rs != null) {
          if (rs.next()) {
              m_firstDataCollectedTime = rs.getTimestamp(1);
              m_lastDataCollectedTime = rs.getTimestamp(2);
          }
    	}
      } catch (NullPointerException nfe) {
        // If reading the row throws NullPointerException, the first bound is set to now and the
        // last bound to 24 hours earlier.
        m_firstDataCollectedTime = new Timestamp(System.currentTimeMillis());
        m_lastDataCollectedTime  = new Timestamp(System.currentTimeMillis() - (1000l * 60l * 60l * 24l));
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("m_firstDataCollectedTime = " + m_firstDataCollectedTime);
        m_log.debug("m_lastDataCollectedTime = " + m_lastDataCollectedTime);
      }
      
      //Convert to target timezone for display
      
      m_firstDateCollectedStr = GenSvcUtil.getTimestampInTargetTZ(request,null, m_firstDataCollectedTime);
      m_lastDateCollectedStr = GenSvcUtil.getTimestampInTargetTZ(request,null, m_lastDataCollectedTime);
      
    } catch (SQLException e) {
      m_log.error(e.getMessage(), e);
    } finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Lists the header and the date, 12-hour and AM/PM start and end fields; minutes and 24-hour
   * values are left out.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("CustomPeriodData ");
    sb.append(" :  ").append("/n");
    sb.append("Header = ").append(m_header).append("/n");
    sb.append("StartDate = ").append(m_startDate).append("/n");
    sb.append("StartHour = ").append(m_startHour).append("/n");
    sb.append("StartTime = ").append(m_startTime).append("/n");
    sb.append("EndDate = ").append(m_endDate).append("/n");
    sb.append("EndHour = ").append(m_endHour).append("/n");
    sb.append("EndTime = ").append(m_endTime);

    return sb.toString();
  }
}
