/*
 * Gathers the values a custom-period form needs for one target metric: start and end date, hour
 * and AM/PM strings, a localized column header, and the span of dates for which data exists. The
 * PageInfo constructor reads target, metric and key from the page properties, calls a repository
 * procedure through getTargetInfo for first load time, last collection time and timezone region,
 * then builds the header and the time fields. The time fields come from the session attributes
 * startTimestampLong and endTimestampLong when present, otherwise from a six-hour window ending at
 * the last collection time. The static helpers split a Date with Calendar.getInstance(), so they
 * work in the JVM default time zone. m_zone and sdkBundle are static, so each PageInfo
 * construction overwrites the values every instance sees.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class provides access to all the data necessary to generate the 
 * custom period input elements. <br>
 * 
 *
 */

public class CustomPeriodData
{
   /**
    * Used to look up the connection service and the metric column metadata.
    */
   private  ServletContext m_context                  = null;
   private  String         m_servletPath              = null;
   private  Locale         m_locale                   = null;

   /**
    * Page properties; the source of target, type, metric, ctxType, metricColumn, pageType and
    * keyValue, each cast to String.
    */
   private  Map            m_prop                     = null;
   private  Map            m_queryParams              = null;
   private  String         m_header                   = null;

   private  String         m_targetName               = null;
   private  String         m_targetType               = null;
   private  String         m_metricName               = null;
   private  String         m_ctxType                  = null;
   private  String         m_metricColumn             = null;
   private  String         m_pageType                 = null;
   private  String         m_keyValue                 = null;
   private  String         m_url                      = null;


   /**
    * Form values for the range ends: the plain hour fields hold 1 to 12, the Hour24 fields 0 to
    * 23, and the Time fields "AM" or "PM".
    */
   private String      m_endDate                = null;
   private String      m_endHour                = null;
   private String      m_endTime                = null;
   private String      m_startDate              = null;
   private String      m_startHour              = null;
   private String      m_startTime              = null;

   private String      m_startHour24            = null;
   private String      m_endHour24              = null;

   /**
    * Filled by getTargetInfo; a zero in m_lastDataCollectedTimeLg means nothing was loaded, and
    * getDefaultTimeData then ends the window at the current time.
    */
   private  String         m_targetLoadDateStr        = null;
   private  String         m_lastDataCollectedDateStr = null;
   private  long           m_targetLoadTimeLg         = 0;
   private  long           m_lastDataCollectedTimeLg  = 0;      
   private  Timestamp      m_lastDataCollectedTime    = null;  
   private  String         m_timezoneRegion           = null;
   /**
    * Static, so it holds the zone chosen by whichever instance was constructed last.
    */
   private static TimeZone    m_zone                     = null;

   private  ResourceBundle mntrRB                     = null;  
   /**
    * Static and reassigned on each PageInfo construction with the current request's bundle.
    */
   private static ResourceBundle sdkBundle            = null;  

   private final static Category m_log = Category.getInstance(CustomPeriodData.class);

   /**
    * Constructor
    * 
    * @param request
    */
   public CustomPeriodData(HttpServletRequest request)
   {   
       
	   // No target info is loaded on this path, so m_lastDataCollectedTimeLg is still 0 and the
	   // six-hour window ends now; the header, target and bundle fields stay null.
	   getDefaultTimeData(request);   	
   }

   /**
    * Constructor
    * 
    * @param pageInfo
    */
   public CustomPeriodData(PageInfo pageInfo)
   {   
       HttpServletRequest request = pageInfo.getServletRequest();

       // getSession() creates a session when the request has none, so the attribute lookup below
       // never runs on a null session.
       HttpSession session = request.getSession();

       m_context    = pageInfo.getServletContext();
       m_servletPath = request.getServletPath();
       m_prop       = pageInfo.getProperties();
       m_queryParams = pageInfo.getQueryParams();
       m_locale        = NLSUtil.getClientLocale(request);     
       mntrRB          = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
       sdkBundle       = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
       // Every property read here must be a String or absent; any other type throws
       // ClassCastException.
       m_targetName = (String) m_prop.get("target");
       m_targetType = (String) m_prop.get("type");   
       m_metricName = (String) m_prop.get("metric");   
       m_ctxType = (String) m_prop.get("ctxType");    
       m_metricColumn = (String) m_prop.get("metricColumn");      
       m_pageType = (String) m_prop.get("pageType");        
       m_keyValue = (String) m_prop.get("keyValue");        
       String targetLoadTimeStr = (String) m_prop.get("targetFirstLoadTime");
       String lastDataCollectedTimeStr = (String) m_prop.get("targetLastLoadTime");        
        // Must run after the fields above, because it binds target, type, metric, column and key
        // value, and before the time defaults, because it sets the zone region and the last
        // collection time that getDefaultTimeData uses as its end point.
        getTargetInfo(request);
        // An absent or empty region falls back to the JVM default zone; TimeZone.getTimeZone
        // returns GMT for an ID it does not recognize.
        if (m_timezoneRegion != null && m_timezoneRegion.length()>=1 )
        {
            m_zone =  TimeZone.getTimeZone(m_timezoneRegion);
        }           
        else
            m_zone = TimeZone.getDefault();

       // Runs after getTargetInfo, so a null key value is turned into "" only after it has already
       // been bound to the procedure call.
       m_header       = getMetricColumnlabel(request); 
       if (m_log.isDebugEnabled()) 
       {
          m_log.debug("m_queryParams: = " + m_queryParams);
          m_log.debug("m_prop: = " + m_prop.toString());
       }           
       // some defaults
       String startTimestampStr = (String)session.getAttribute("startTimestampLong");
       // An absent or blank start attribute selects the default window; only the start attribute
       // is checked.
       if ((startTimestampStr == null) ||
     		  (startTimestampStr.trim().length() == 0))
       {
    	   // set the default historical time range - last six hours.
    	   getDefaultTimeData(request);
       }       
       else
       {
    	   // Both attributes are parsed as epoch milliseconds; the code assumes endTimestampLong
    	   // exists whenever startTimestampLong does, and parseLong throws NumberFormatException
    	   // on null or non-numeric text.
    	   long startTimestampLong = Long.parseLong((String) session.getAttribute("startTimestampLong"));
    	   long endTimestampLong = Long.parseLong((String) session.getAttribute("endTimestampLong"));
           Date startDateTime = new Date( startTimestampLong);
           Date endDateTime = new Date(endTimestampLong);
           // Each end of the range is split into four strings, keeping the 24-hour value beside
           // the 12-hour value and its AM/PM marker.
           m_endDate =  getDateValue(endDateTime, request);
           m_endHour24 = get24HourValue(endDateTime, request);
           m_endHour =  get12HourValue(endDateTime, request);
           m_endTime =  getAMPMValue(endDateTime, request);
           m_startDate =  getDateValue(startDateTime, request);
           m_startHour24 = get24HourValue(startDateTime, request);
           m_startHour =  get12HourValue(startDateTime, request);
           m_startTime =  getAMPMValue(startDateTime, request);
       }


   }

   /**
    * return start 
    * 
    * @return start date value
    */   
   public String getStartDate()
   {
      return m_startDate;
   }

   /**
    * return the start hour value
    * 
    * @return hour value
    */   
   public String getStartHour()
   {
      return m_startHour;
   }
   /**
    * return the start hour 24 value
    * 
    * @return hour value
    */   
   public String getStartHour24()
   {
      return m_startHour24;
   }   
   /**
    * return the start time value
    * 
    * @return time value
    */   
   public String getStartTime()
   {
      return m_startTime;
   }
   /**
    * return the end date value
    * 
    * @return date value
    */   
   public String getEndDate()
   {
      return m_endDate;
   }

   /**
    * return the end hour string
    * 
    * @return hour string
    */   
   public String getEndHour()
   {
      return m_endHour;
   }
   /**
    * return the end hour 24 string
    * 
    * @return hour 24 string
    */   
   public String getEndHour24()
   {
      return m_endHour24;
   }
   /**
    * return the end time string
    * 
    * @return time string
    */   
   public String getEndTime()
   {
      return m_endTime;
   }

   /**
    * Get the metric column label combination.
    * 
    * @return the localized metric column label, followed by the key column
    * labels and the key value (or metric index text) if keys exist
    */
   public String getHeader()
   {
      return m_header;
   }

   /**
    * Get the target load time
    * @return the target load time in millisecond
    */
   public long getTargetLoadTime() 
   {
      // Zero when the repository returned no load time or the call failed.
      return m_targetLoadTimeLg;
   }

   /**
    * 
    * @return the target timezone info
    */
   public String getTargetTimezone()
   {
       // Null when the call failed or returned no region.
       return m_timezoneRegion;
   }
    
   /**
    * Get the last collected data time
    * 
    * @return the last collected data time in millisecond
    */
   public long getLastDataCollectedTime() 
   {
      // After the PageInfo constructor this is zero only when the repository call failed and the
      // range came from the session.
      return m_lastDataCollectedTimeLg;
   }


   /**
    * Get the target load date string
    * 
    * @return the formatted target load date string
    */   
   public String getTargetLoadDate() 
   {
      return m_targetLoadDateStr;
   }

   /**
    * Get the last collected data time
    * 
    * @return the last collected data time
    */   
   public String getLastDataCollectedDate()
   {
      return m_lastDataCollectedDateStr;
   }

   /**
    * get the message that says the data range is available from ___ to ____
    *    (targetFirstLoadDate) (lastDataCollectionDate)
    * @return
    */
   public String getDataAvailable()
   {
      // The pattern gets the formatted load date as argument 0 and the formatted last collection
      // date as argument 1; it needs the PageInfo constructor to have set mntrRB.
      String text = MessageFormat.format(mntrRB.getString("RANGE_AVAILABLE_MSG"),
            m_targetLoadDateStr, m_lastDataCollectedDateStr);
      return text;
   }
   /**
    * get the date input tip, using the current date as example
    * @return
    */
   public String getDateTip()
   {
	   // Loads the bundle by m_locale rather than from a request; the tip shows today's date in
	   // the locale's MEDIUM style as an example of the expected input.
	   ResourceBundle srb = ResourceBundle.getBundle(
               SDKUIMsg.class.getName(), m_locale);
         // Create a date format.

         DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, m_locale);

         return MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"), df.format(new Date()));
   }

   /**
    * Builds the default window: the end is the last collection time, or now, and the start is six
    * hours (21,600,000 ms) earlier. Example: end 14:30 gives start 08:30, so the end fields are
    * "14", "2", "PM" and the start fields "8", "8", "AM"; an end of 03:00 gives a start of 21:00
    * on the previous date.
    */
   protected void getDefaultTimeData(HttpServletRequest request)
   {
	   if (m_log.isDebugEnabled()) 
	   {
	      m_log.debug("inside CustomPeriodData:getDefaultTimeData");
	   }
       
       // Zero is the "not loaded" sentinel, which covers the request-only constructor and a failed
       // repository call.
       if (m_lastDataCollectedTimeLg == 0)
       {
           m_lastDataCollectedTimeLg = new Date().getTime();
       }
      
      
       // The Calendar round trip yields the same instant; endDt equals new
       // Date(m_lastDataCollectedTimeLg).
       Calendar endCal = Calendar.getInstance();
       endCal.setTimeInMillis(m_lastDataCollectedTimeLg);
       Date endDt = endCal.getTime();
       // The L suffix keeps the product in long arithmetic.
       Date startDt = new Date(endDt.getTime() - (6 * 60 * 60 * 1000L));
      
       m_endDate =  getDateValue(endDt, request);
       m_endHour24 = get24HourValue(endDt, request);
       m_endHour =  get12HourValue(endDt, request);
       m_endTime =  getAMPMValue(endDt, request);
       m_startDate =  getDateValue(startDt, request);
       m_startHour24 = get24HourValue(startDt, request);
       m_startHour =  get12HourValue(startDt, request);
       m_startTime =  getAMPMValue(startDt, request);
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
    * build the localized metric column label with its key labels
    * @return
    */
   private String getMetricColumnlabel(HttpServletRequest request)
   {
      // These defaults shape the result when no metadata is found: numKeys stays 0, keyColumnLabel
      // stays null, and the header is the localized form of an empty column label.
      String metricLabel         = "";
      String metricLabelNLSId    = null;
      String metricColumnLabel   = "";
      String metricColumnLabelNLSId = null;
      String keyColumnLabel      = null;
      String metricType          = "";
      int    numKeys             = 0;
      int    metricTypeInt       = -1;

      if (m_log.isDebugEnabled()) 
	   {
	      m_log.debug("inside CustomPeriodData:getMetricColumnlabel");
	   }       

      // A null result takes the else branch, which only logs an error.
      MetricColumnMetadata metadata = 
         MetricDetailUtil.getMetricColumnMetadata(m_context, request, 
               m_targetName, m_targetType, m_metricName, m_metricColumn);

      if (metadata != null)
      {
         numKeys       = metadata.getNumKeys();
         metricTypeInt = metadata.getType();
         metricLabel   = metadata.getMetricLabel();
         metricLabelNLSId = metadata.getMetricLabelNLSId();
         metricColumnLabel  = metadata.getLabel();
         metricColumnLabelNLSId = metadata.getLabelNLSId();
         if (metricTypeInt == 0)
         {
            metricType    = "NUMBER";
         }
         else if (metricTypeInt == 1)
         {
            metricType    = "STRING";            
         }

         StringBuffer keyLabelComb = new StringBuffer();   // holds the key column labels

         // Key columns are numbered from 1; labels are localized and joined with "/", so two keys
         // give something like "Mount Point/Device".
         for (int i = 1; i <= numKeys; i++)
         {
            // Get the next key
            MetricColumnMetadata keyMetadata = 
               metadata.getKeyColumnMetadata(i);

            if (keyMetadata != null)
            {
               if (i > 1)
               {
                  keyLabelComb.append("/");
               }
               
               String nlsid = keyMetadata.getLabelNLSId();               
               String keyLabel = TargetMetricUtil.getLocalizedLabel(request, m_targetType, keyMetadata.getLabel(), nlsid);
               keyLabelComb.append(keyLabel);
            }
         }
         
         // The trailing space means keyColumnLabel always ends in a space when metadata exists;
         // with zero keys it is just " ", which the trim test below treats as blank.
         keyLabelComb.append(" ");
         
         keyColumnLabel = keyLabelComb.toString(); 
      }
      else if (m_log.isEnabledFor(Priority.ERROR))
      {
         m_log.error("Unable to obtain metric column metadata");        
      }

     if (m_log.isDebugEnabled())
     {
    	 m_log.debug("metricColumnLabel:" + metricColumnLabel);
    	 m_log.debug("keyColumnLabel:" + keyColumnLabel);
    	 m_log.debug("keyValue:" + m_keyValue);         
     }
      
      // The raw column label and its NLS id go to TargetMetricUtil for localization after logging,
      // so the debug output shows the unlocalized label.
      metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, m_targetType, metricColumnLabel, metricColumnLabelNLSId);
      
      // With keys but no key value the header stays "label: keys ", for example "CPU Utilization:
      // Processor ".
      String text = metricColumnLabel;
      if ((keyColumnLabel != null) && (keyColumnLabel.trim().length() != 0))
      {
    	  // prepend the key label with the seperator.
         text = metricColumnLabel + ": " + keyColumnLabel;          
      }
      
      boolean hasKey = true;
      
      // A blank key value is normalized to "" and leaves the header without a value.
      if ((m_keyValue == null) || (m_keyValue.trim().length() == 0))
      {
    	  hasKey = false;
    	  m_keyValue = "";
      }
      if (hasKey)
      {
         // One key appends the value itself: label "CPU Utilization", key label "Processor " and
         // value "cpu0" give "CPU Utilization: Processor  cpu0", with two spaces because the key
         // label already ends in one.
         if (numKeys == 1)
         {
            text = metricColumnLabel + ": " + keyColumnLabel + " " 
            + m_keyValue;
         }
         else if (numKeys > 1)
         {
        	 // With several keys the localized METRIC_INDEX text replaces the value, since one
        	 // value cannot be shown per key.
        	 String miString = mntrRB.getString("METRIC_INDEX");
            text = metricColumnLabel + ": " + keyColumnLabel + " " 
                   + miString;             
         }                  
      }

      return text;
   }

   /**
    * get the hour value
    * @param value
    * @return
    */
   protected static String get12HourValue( Date value, HttpServletRequest request) 
   {
	   // Calendar.HOUR runs from 0 to 11, so midnight and noon both come back as 0 and are shown
	   // as "12".
	   Calendar cal = Calendar.getInstance();
	   cal.setTime(value);
	   String hour = String.valueOf(cal.get(Calendar.HOUR));
	   if (hour.equals("0"))
	   {
		   hour = "12";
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
    * convert from 12 hour to 24 hour
    * @param value
    * @return
    */
   protected static String get24HourValue( String value, String am_pm) 
   {
	   // Converts a 12-hour value and marker to 0 to 23: ("3","pm") gives 15, ("12","AM") gives 0,
	   // ("12","PM") stays 12. The marker is compared case-insensitively and must not be null, any
	   // other marker leaves the hour unchanged, and non-numeric text throws
	   // NumberFormatException.
	   int hour = Integer.parseInt(value);
	   if ((am_pm.equalsIgnoreCase("pm")) && (hour < 12))
	   {
		   hour = hour + 12;
	   }
	   
	   if ((am_pm.equalsIgnoreCase("am")) && (hour == 12))
	   {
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
    * load the target load time, last collection time and timezone
    * from the repository
    */
   private void getTargetInfo(HttpServletRequest request)
    {       
      // Calls the repository procedure with five inputs and four outputs, then derives the load
      // time, last collection time, their formatted strings and the zone region from the outputs.
      if (m_log.isDebugEnabled()) 
	   {
	      m_log.debug("inside CustomPeriodData:getLoadTimestamp");
	      m_log.debug("m_targetName:= " + m_targetName);
	      m_log.debug("m_targetType:= " + m_targetType);
	   }      
       Timestamp targetLoadTime = null;
       Timestamp lastDataCollectedTime = null;
       String timezoneRegion = null;
       Timestamp lastMetricDataUploadTime = null;
       
         // The connection is obtained per request from the service registered in the servlet
         // context.
         ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                 m_context, ConnectionService.class.getName());    
         OracleConnection conn = null;
         OracleCallableStatement stmt = null;
         ResultSet targetInfo = null; 

         try
         {
             conn = (OracleConnection)connSrv.getConnection(request);
            // Create a statement
            stmt = (OracleCallableStatement)conn.
                   prepareCall("begin emd_mntr.get_target_timestamp_info(?,?,?,?,?,?,?,?,?); " +
                           "end;");

            // bind parameters
            stmt.clearParameters();
            // Inputs 1 to 5 identify the metric row; the key value may still be null here.
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            stmt.setString(3, m_metricName);
            stmt.setString(4, m_metricColumn);
            stmt.setString(5, m_keyValue);
            // Outputs 6, 7 and 9 are DATE values read back as Timestamps; output 8 is the region
            // name.
            stmt.registerOutParameter(6, Types.DATE);
            stmt.registerOutParameter(7, Types.DATE);
            stmt.registerOutParameter(8, Types.VARCHAR);        
            stmt.registerOutParameter(9, Types.DATE);
             // Execute statement
             stmt.execute();
             targetLoadTime     = stmt.getTimestamp(6);
             lastDataCollectedTime= stmt.getTimestamp(7);
             timezoneRegion = stmt.getString(8);
           lastMetricDataUploadTime = stmt.getTimestamp(9);         
           // Stored even when null, which makes the constructor fall back to the default zone.
           m_timezoneRegion = timezoneRegion;
           // A null load time leaves m_targetLoadTimeLg at 0, though the formatter is still called
           // with it.
           if (targetLoadTime != null)
           {
              m_targetLoadTimeLg = targetLoadTime.getTime();
           }
           m_targetLoadDateStr = MetricDetailUtil.getFormattedTimestampWithTZ(m_locale, 
                 targetLoadTime, m_timezoneRegion, 0);            

           // Precedence for the last collection time: the upload time in output 9, then the
           // collection time in output 7, then the current time.
           if (lastMetricDataUploadTime != null)
           {
              m_lastDataCollectedTimeLg = lastMetricDataUploadTime.getTime();
              m_lastDataCollectedTime = lastMetricDataUploadTime;
           }
           else if (lastDataCollectedTime != null)
           {
              m_lastDataCollectedTimeLg = lastDataCollectedTime.getTime();
              m_lastDataCollectedTime = lastDataCollectedTime;
           }
           else
           {
        	   m_lastDataCollectedTimeLg = new Date().getTime();
               m_lastDataCollectedTime = new Timestamp(m_lastDataCollectedTimeLg);        	   
           }
           
           // Formatted in the target's region, not the server zone.
           m_lastDataCollectedDateStr = MetricDetailUtil.getFormattedTimestampWithTZ(m_locale, 
                    m_lastDataCollectedTime, m_timezoneRegion, 0);              
           if (m_log.isDebugEnabled())
           {
              m_log.debug("targetLoadTime = " + targetLoadTime);
              m_log.debug("lastDataCollectedTime = " + lastDataCollectedTime);
              m_log.debug("timezoneRegion = " + timezoneRegion);
              m_log.debug("lastMetricDataUploadTime = " + lastMetricDataUploadTime);                                
           }         
         }    
         catch (SQLException e)
         {
            // The error is logged and not rethrown, so construction goes on with the defaults: a
            // zero load time, null strings and the default zone.
            m_log.error(e.getMessage(), e);
           
         }
         finally
         {
            JDBCUtil.close(targetInfo);
            // Runs on success and failure alike, releasing the statement and connection.
            JDBCUtil.close(conn, stmt);
         }
}
    
    /**
       * get the hour value
       * @param value
       * @return
       */
      protected static String get24HourValue( Date value, HttpServletRequest request) 
      {
   	   // HOUR_OF_DAY runs from 0 to 23, so 14:30 gives "14".
   	   Calendar cal = Calendar.getInstance();
   	   cal.setTime(value);
   	   String hour24 = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
   
      return hour24;
      }
      /**
       * get the am or pm value
       * @param value
       * @return
       */
      protected static String getAMPMValue( Date value, HttpServletRequest request) 
      {
   	   Calendar cal = Calendar.getInstance();
   	   cal.setTime(value);
   	   // Calendar.AM_PM is 0 before noon and 1 from noon on.
   	   String am_pm = getAMPMStringValue(cal.get(Calendar.AM_PM));
   
         return am_pm;
      }
      
      /**
       * get the am or pm string value.
       * TODO: should probably be localized
       * @param calendarAMPM
       * @return
       */
      protected static String getAMPMStringValue(int calendarAMPM)
      {
        // Calendar.AM is 0 and Calendar.PM is 1; the null branch is never reached with values
        // taken from Calendar.AM_PM.
        if (calendarAMPM == Calendar.AM)
        {
          return "AM";
        }
        else if (calendarAMPM == Calendar.PM)
        {
          return "PM";
        }
        else
        {
          return null;
        }
      }
      
      /**
       * return the date value
       * 
       * @param value
       * @param request
       * @return
       */
      protected static String getDateValue( Date value, HttpServletRequest request)
      {
         // The date is formatted in the client locale's MEDIUM style but in the JVM default zone,
         // so start and end differ by a day when the window crosses midnight.
         Locale locale = NLSUtil.getClientLocale(request);
          
         // Create a date format.
         DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
         String date = df.format(value);        
          
         return date;
      }
}
