package oracle.sysman.eml.ecm.policy.trend;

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
 * A JspBean exposed to the jsp for storing custom period data.
 * 
 * The class is a JspBean class provides data for the 
 * PolicyTrendCustomPeriod.jsp page.
 */
public class PolicyTrendCustomPeriodJspBean
{
 
  private String                  m_endDate = null;
  private String                  m_endHour = null;
  private String                  m_endTime = null;
  private String                  m_startDate = null;
  private String                  m_startHour = null;
  private String                  m_startTime = null;  
  private String                  m_startHour24 = null;
  private String                  m_endHour24 = null;
  private String				  m_collectedDateMinMax = null;
  private String				  m_collectedDataLabel = null;
  private String                  m_dateFormatTip = null;
  /**
   * Static field, so it is shared by every instance and overwritten by each construction.
   */
  private static ResourceBundle sdkBundle = null;
  private boolean                 m_isDateInvalid = false;
  
  /**
   * Constructor
   *
   * @param request A HttpServletRequest object.
   */
  public PolicyTrendCustomPeriodJspBean(HttpServletRequest request)
  {     
      HttpSession session = request.getSession();
      sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);       
      String startTimestampStr =( String )  session.getAttribute("startDate");      
      if ( startTimestampStr == null || startTimestampStr.trim().length() ==0)
      {
      	getDefaultTimeData(request);
      }  
      else
      {
	      long startTimestampLong = Long.parseLong((String) session.getAttribute("startDate"));
	      long endTimestampLong = Long.parseLong((String) session.getAttribute("endDate"));      
	      Date startDateTime = new Date(startTimestampLong);
	      Date endDateTime = new Date(endTimestampLong);
	      m_endDate = PolicyTrendCustomPeriodJspBean.getDateValue(endDateTime,request);
	      m_endHour24 = PolicyTrendCustomPeriodJspBean.get24HourValue(endDateTime,request);
	      m_endHour = PolicyTrendCustomPeriodJspBean.get12HourValue(endDateTime,request);
	      m_endTime = PolicyTrendCustomPeriodJspBean.getAMPMValue(endDateTime,request);
	      m_startDate = PolicyTrendCustomPeriodJspBean.getDateValue(startDateTime,request);
	      m_startHour24 = PolicyTrendCustomPeriodJspBean.get24HourValue(startDateTime,request);
	      m_startHour = PolicyTrendCustomPeriodJspBean.get12HourValue(startDateTime,request);
	      m_startTime = PolicyTrendCustomPeriodJspBean.getAMPMValue(startDateTime,request);  
      }      
      DateFormat.getDateInstance(DateFormat.SHORT, NLSUtil.getClientLocale(request, 2));
      m_dateFormatTip = PolicyJspUtil.getLocaleDateTip(request);
  }
         
  /*
   * Return the formatted available data start and end time.
   */
   public String getCollectedDateMinMax(){
 	  return m_collectedDateMinMax;
   }
   
   /*
    *  Return data available time range label
    */
   public String getCollectedDataLabel(){
	   return m_collectedDataLabel;
   }
   
   /*
    * Set available data start and end time.
    * params: minDate - the earliest date with available data
    *         maxDate - the latest date with available data
    *         
    */
   public void setCollectedDateMinMax(String minDate, String maxDate, HttpServletRequest request){
 	  if ((minDate!=null)&&(!minDate.equals(""))) {
 		  String formattedMinDate = PolicyJspUtil.getFormattedDate(Long.parseLong(minDate), NLSUtil.getClientLocale(request, 2));
 		  String formattedMaxDate = PolicyJspUtil.getFormattedDate(Long.parseLong(maxDate), NLSUtil.getClientLocale(request, 2));
 		  m_collectedDateMinMax = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                "HDR_START_END_DATE",new String[] {formattedMinDate,formattedMaxDate});
 		  m_collectedDataLabel = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                  "DESC_AVAILABLE_DATA_START_END_TIME" ,null);
 	  }
 	  else {
        m_collectedDateMinMax =	EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                  "HDR_NO_DATA_AVAILABLE" ,null);
 	  }
   }
   
  /**
   * Returns the start date.
   *
   * @return m_startDate A String containing the start date.
   */
  public String getStartDate()
  {
    return m_startDate;
  }

  /**
   * Returns the start hour.
   *
   * @return m_startHour A String containing the start hour.
   */
  public String getStartHour()
  {
    return m_startHour;
  }

  /**
   * Returns the start hour.
   *
   * @return m_startHour24 A String containing the 24 time start hour.
   */
  public String getStartHour24()
  {
    return m_startHour24;
  }
  
  /**
   * Returns the start time.
   *
   * @return m_startTime A String containing the start time.
   */
  public String getStartTime()
  {
    return m_startTime;
  }

  /**
   * Returns the end date.
   *
   * @return m_endDate A String containing the end date.
   */
  public String getEndDate()
  {
    return m_endDate;
  }

  /**
   * Returns the end hour.
   *
   * @return m_endHour A String containing the end hour.
   */
  public String getEndHour()
  {
    return m_endHour;
  }

  /**
   * Returns the end hour.
   *
   * @return m_endHour24 A String containing the 24 time hour.
   */
  public String getEndHour24()
  {
    return m_endHour24;
  }
  
  /**
   * Returns the end time.
   *
   * @return m_endTime A String containing the end time.
   */
  public String getEndTime()
  {
    return m_endTime;
  }
  
  /**
   * Returns the isDateInvalid value
   *
   * @return m_isDateInvalid A boolean containing if the date is invalid.
   */
  public boolean getDateInvalid()
  {
    return m_isDateInvalid;
  }
  
  /**
   * Sets the isDateInvalid variable.
   *
   * @param dateInvalid A boolean containing if the date is invalid.
   */
  public void setDateInvalid(boolean dateInvalid)
  {
    m_isDateInvalid = dateInvalid;
  }
  
  /**
   * Sets default time data: the period from 6 hours ago until now
   *
   * @param request A HttpServletRequest object
   */
  protected void getDefaultTimeData(HttpServletRequest request)
  {
	 Date endDt = new Date();
	 // The default period is 6 × 60 × 60 × 1000 = 21,600,000 ms before now. The int product does
	 // not overflow.
	 Date startDt = new Date(endDt.getTime() - 1000 * 60 * 60 * 6);  //6hours
	 m_endDate = PolicyTrendCustomPeriodJspBean.getDateValue(endDt,request);
	 m_endHour24 = PolicyTrendCustomPeriodJspBean.get24HourValue(endDt,request);
	 m_endHour = PolicyTrendCustomPeriodJspBean.get12HourValue(endDt,request);	
	 m_endTime = PolicyTrendCustomPeriodJspBean.getAMPMValue(endDt,request);
	 m_startDate = PolicyTrendCustomPeriodJspBean.getDateValue(startDt,request);
	 m_startHour24 = PolicyTrendCustomPeriodJspBean.get24HourValue(startDt,request);
	 m_startHour = PolicyTrendCustomPeriodJspBean.get12HourValue(startDt,request);
	 m_startTime = PolicyTrendCustomPeriodJspBean.getAMPMValue(startDt,request);
  }

  /**
   * Returns the 12 hour value of a date.
   *
   * @param value The date.
   *
   * @return A String containing the 12 time value.
   */
   protected static String get12HourValue(Date value,HttpServletRequest request)
   {
 	  Locale locale = NLSUtil.getClientLocale(request,2);
 	  Calendar cal = Calendar.getInstance(locale);
 	  cal.setTime(value);
 	  //zero based value
 	  String hour = String.valueOf(cal.get(Calendar.HOUR));
 	 
 	  // Calendar.HOUR is 0 for midnight and noon, shown as 12 on a 12-hour clock.
 	  if (hour.equals("0"))
 		hour = "12";
 	  
 	  return hour;
  }
   

  /**
   * Converts a 12 hour time value to 24 hour.
   *
   * @param value A String containing the 12 time value.
   *
   * @return A String containing the 24 time value.
   */
  protected static String get24HourValue(String value,String amPm)
  {
    int hour = Integer.parseInt(value);
    
    if (amPm.equalsIgnoreCase("pm") && hour < 12)
    	hour = hour + 12;
    
    if(amPm.equalsIgnoreCase("am") && hour == 12)
    	hour = 0;
      
    value = String.valueOf(hour);

    return value;
  }
  
  /**
   * Returns the 24 hour value of a date.
   *
   * @param value The date.
   *
   * @return A String containing the 24 time value.
   */
   protected static String get24HourValue(Date value,HttpServletRequest request)
  {
	  Locale locale = NLSUtil.getClientLocale(request,2);
	  Calendar cal = Calendar.getInstance(locale);
	  cal.setTime(value);
      //zero based value
	  String hour24 = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
	  return hour24;
  }
   
  protected static String getAMPMValue(Date value,HttpServletRequest request)
  {
 	  Locale locale = NLSUtil.getClientLocale(request,2);
 	  Calendar cal = Calendar.getInstance(locale);
 	  cal.setTime(value);
 	  String amPm = getAMPMStringValue(cal.get(Calendar.AM_PM));
 	  return amPm;
  }
   
  /**
   * Maps Calendar.AM (0) to "am" and Calendar.PM (1) to "pm"; any other value gives null.
   */
  protected static String getAMPMStringValue(int calendarAMPM)
  {

    if (calendarAMPM == 0)
 	   return "am";
    else if (calendarAMPM == 1)
 	   return "pm";
    else
 	   return null;
  }
  
  /**
   * Formats a date in the client's short date format.
   *
   * @param value The date.
   *
   * @return A String containing the formatted date.
   */
   protected static String getDateValue(Date value, HttpServletRequest request)
  {
	 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mm:ss:a");
	 sdf.format(value);
	 
	 DateFormat clientDf = DateFormat.getDateInstance(DateFormat.SHORT, NLSUtil.getClientLocale(request, 2));
	 
	 String clientDate = clientDf.format(value);
     return clientDate;
  } 
  
   /**
    * 
    * @return String for date Tip based on locale
    */
   public String getDateTip()
 
   {
     return m_dateFormatTip;
   }
}
