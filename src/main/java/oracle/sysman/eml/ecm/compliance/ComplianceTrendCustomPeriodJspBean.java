package oracle.sysman.eml.ecm.compliance;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * ComplianceTrendCustomPeriodJspBean.
 * 
 */
public class ComplianceTrendCustomPeriodJspBean
{
  private String m_endDate = null;

  private String m_endHour = null;

  private String m_endTime = null;

  private String m_startDate = null;

  private String m_startHour = null;

  private String m_startTime = null;

  private String m_startHour24 = null;

  private String m_endHour24 = null;

  private String m_collectedDateMinMax = null;

  private String m_collectedDataLabel = null;

  private String m_dateFormatTip = null;

  private static ResourceBundle sdkBundle = null;

  private boolean m_isDateInvalid = false;

  /**
   * Constructor.
   * 
   * @param request The HTTP request.
   */
  public ComplianceTrendCustomPeriodJspBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    // The bundle is a static field, so every new bean replaces it for all instances with the
    // current request's locale.
    sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String startTimestampStr = (String) session.getAttribute("startDate");
    // With no range in the session, defaults come from the request; otherwise startDate and
    // endDate must both hold epoch milliseconds.
    if (startTimestampStr == null || startTimestampStr.trim().length() == 0)
    {
      getDefaultTimeData(request);
    }
    else
    {
      long startTimestampLong = Long.parseLong((String) session.getAttribute("startDate"));
      long endTimestampLong = Long.parseLong((String) session.getAttribute("endDate"));
      Date startDateTime = new Date(startTimestampLong);
      Date endDateTime = new Date(endTimestampLong);

      m_endDate = getDateValue(endDateTime, request);
      m_endHour24 = get24HourValue(endDateTime, request);
      m_endHour = get12HourValue(endDateTime, request);
      m_endTime = getAMPMValue(endDateTime, request);

      m_startDate = getDateValue(startDateTime, request);
      m_startHour24 = get24HourValue(startDateTime, request);
      m_startHour = get12HourValue(startDateTime, request);
      m_startTime = getAMPMValue(startDateTime, request);

    }
    DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, NLSUtil.getClientLocale(request, 2));
    m_dateFormatTip = PolicyJspUtil.getLocaleDateTip(request);
  }

  /**
   * Returns the collected date minimum and maximum.
   * 
   * @return The collected date minimum and maximum.
   */
  public String getCollectedDateMinMax()
  {
    return m_collectedDateMinMax;
  }

  /**
   * Returns the collected label.
   * 
   * @return The collected label.
   */
  public String getCollectedDataLabel()
  {
    return m_collectedDataLabel;
  }

  /**
   * Sets the collected date minimum and maximum.
   * 
   * @param minDate The minimum date.
   * @param maxDate The maximum date.
   * @param request
   */
  public void setCollectedDateMinMax(String minDate, String maxDate, HttpServletRequest request)
  {
    // Only minDate is checked; a non-empty minDate with a null or non-numeric maxDate makes
    // parseLong throw.
    if(minDate != null && !minDate.equals(""))
    {
    String formattedMinDate= PolicyJspUtil.getFormattedDate(Long.parseLong(minDate), NLSUtil.getClientLocale(request, 2));
    String formattedMaxDate=PolicyJspUtil.getFormattedDate(Long.parseLong(maxDate), NLSUtil.getClientLocale(request, 2));
    m_collectedDateMinMax =EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_START_END_DATE", new String[]{
        formattedMinDate,formattedMaxDate});
    m_collectedDataLabel =EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "DESC_AVAILABLE_DATA_START_END_TIME", null);
    }
    else
    {
      m_collectedDateMinMax =EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_NO_DATA_AVAILABLE", null);
    }

  }

  /**
   * Returns the start date.
   * 
   * @return The start date.
   */
  public String getStartDate()
  {
    return m_startDate;
  }

  /**
   * Returns the start hour.
   * 
   * @return The start hour.
   */
  public String getStartHour()
  {
    return m_startHour;
  }

  /**
   * Returns the start hour 24 represention.
   * 
   * @return THe start hour in 24 hour representation.
   */
  public String getStartHour24()
  {
    return m_startHour24;
  }

  /**
   * Returns the start time.
   * 
   * @return The start time.
   */
  public String getStartTime()
  {
    return m_startTime;
  }

  /**
   * Returns the end date.
   * 
   * @return The end date.
   */
  public String getEndDate()
  {
    return m_endDate;
  }

  /**
   * Returns the end hour.
   * 
   * @return The end hour.
   */
  public String getEndHour()
  {
    return m_endHour;
  }

  
  /**
   * Returns the end hour in 24 hour representation.
   * 
   * @return The end hour in 24 hour representation
   */
  public String getEndHour24()
  {
    return m_endHour24;
  }
  
  
  /**
   * Returns the end time.
   * 
   * @return The end time.
   */
  public String getEndTime()
  {
    return m_endTime;
  }

  public boolean getDateInvalid()
  {
    return m_isDateInvalid;
  }
  
  /**
   * @param dateInvalid Date invalid indicator.
   */
  public void setDateInvalid(boolean dateInvalid)
  { 
    m_isDateInvalid = dateInvalid;
   
  }

  /**
   * Fills in the default start and end times.
   * 
   * @param request The HTTP request.
   */
  protected void getDefaultTimeData(HttpServletRequest request)
  {
    Date startDt = null;
    Date endDt = null;
    // Use the available data range if given, otherwise default to the last 6 hours
    String availableDataStartTime = request.getParameter("dataAvailableMinTime");
    String availableDataEndTime = request.getParameter("dataAvailableMaxTime");
    // Defaults to the whole available data range when both bounds are given, otherwise to the last
    // six hours: 6 * 60 * 60 * 1000 = 21,600,000 ms.
    if (availableDataStartTime != null && availableDataEndTime != null)
    {
      startDt= new Date(Long.parseLong(availableDataStartTime));
      endDt = new Date(Long.parseLong(availableDataEndTime));
    
    }
    else
    {
      endDt = new Date();
      startDt = new Date(endDt.getTime() - (6 * 60 * 60 * 1000));
    }
    m_endDate = getDateValue(endDt, request);
    m_endHour24 = get24HourValue(endDt, request);
    m_endHour = get12HourValue(endDt, request);
    m_endTime = getAMPMValue(endDt, request);

    m_startDate = getDateValue(startDt, request);
    m_startHour24 = get24HourValue(startDt, request);
    m_startHour = get12HourValue(startDt, request);
    m_startTime = getAMPMValue(startDt, request);
  }

  
  /**
   * Converts dates hour to 12 hour representation
   * 
   * @param value The date since this is the representation that the JSP
   *            code wishes to use.
   * @param request The HTTP request.
   * 
   * @return The hour for the slider.
   */
  protected static String get12HourValue(Date value, HttpServletRequest request)
  {
  	Locale locale = NLSUtil.getClientLocale(request, 2);
  	Calendar cal = Calendar.getInstance(locale);
    
  	cal.setTime(value);
    // Calendar.HOUR runs 0 to 11, so midnight and noon both read 0 and are shown as 12.
    String hour = String.valueOf(cal.get(Calendar.HOUR));
    if (hour.equals("0"))
    {
      hour = "12";
    }
    return hour;
  }

  /**
   * Converts a 12 hour value and its am/pm marker to a 24 hour value.
   */
  protected static String get24HourValue(String value, String am_pm)
  {
    int hour = Integer.parseInt(value);
    if (am_pm.equalsIgnoreCase("pm") == true)
    {
      if (hour < 12)
      {
        hour = hour + 12;
      }
    }
    if (am_pm.equalsIgnoreCase("am") == true)
    {
      if (hour == 12)
      {
        hour = 0;
      }

    }
    value = String.valueOf(hour);

    return value;
  }

  /**
   * Converts dates hour to 24 hour representation
   * 
   * @param value The date since this is the representation that the JSP
   *            code wishes to use.
   * @param request The HTTP request.
   * 
   * @return The hour for the slider.
   */
  protected static String get24HourValue(Date value, HttpServletRequest request)
  {
  	Locale locale = NLSUtil.getClientLocale(request, 2);
  	Calendar cal = Calendar.getInstance(locale);
    
    cal.setTime(value);
    String hour24 = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
   
    return hour24;
  }

  /**
   * Converts dates hour to a.m./p.m. hour representation
   * 
   * @param value The date.
   * @param request The HTTP request.
   * 
   * @return The hour for the slider.
   */
  protected static String getAMPMValue(Date value, HttpServletRequest request)
  {
  	Locale locale = NLSUtil.getClientLocale(request, 2);
  	Calendar cal = Calendar.getInstance(locale);
    cal.setTime(value);
  
    String am_pm = getAMPMStringValue(cal.get(Calendar.AM_PM));
   
    return am_pm;
  }

  /**
   * Returns the text that represents the value of Calendar.AM_PM for the
   * English culture (AM/PM)
   * 
   * @param calendarAMPM The Calendar.AM_PM value
   * 
   * @return The AM/PM text.
   */
  static protected String getAMPMStringValue(int calendarAMPM)
  {
    if (calendarAMPM == Calendar.AM)
    {
      return "am";
    }
    if (calendarAMPM == Calendar.PM)
    {
      return "pm";
    }
    return null;
  }

  /**
   * Formats the given date in the client's short date format.
   * 
   * @param value The date.
   * @param request The HTTP request.
   * 
   * @return The formatted date.
   */
  static protected String getDateValue(Date value, HttpServletRequest request)
  {
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mm:ss:a");
    String date1 = sdf.format(value);
    DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, NLSUtil.getClientLocale(request, 2));
    String client_date = client_df.format(value);
  
    return client_date;
    
  }

  
  /**
   * Returns the date format tip.
   */
  public String getDateTip()
  {
    return m_dateFormatTip;
          
  }

}
