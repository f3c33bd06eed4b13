package oracle.sysman.eml.ip;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.reg.IPVersion;

import org.apache.log4j.Category;

/*
*    This is Utility class for Intelligent Portal. 
*/
public abstract class IPUtils {

    /**
     * This static method returns a timestamp string for the current date,
     * formatted with the default locale and time zone.
     *
     * @return String The formatted timestamp
     */
    public static final String getTimestamp() 
    {
      // Delegates with a null locale, so the default locale, the current time and the default time
      // zone are used.
      return getTimestamp(null);
    }

    public static final String getTimestamp(Locale aLocale)
    {
      return getTimestamp(aLocale, null);
    }

    /**
     * A null timestamp is passed on as a null Date, which the final overload replaces with the
     * current time.
     */
    public static final String getTimestamp(Locale aLocale, Timestamp timeStamp) {
      Date dt = null;
      if(timeStamp != null) 
        dt = new Date(timeStamp.getTime());
      return getTimestamp(aLocale, dt);
    }

    public static final String getTimestamp(Locale aLocale, Date timeStamp) 
    {
      return getTimestamp(aLocale, timeStamp, null);  
    }

    /**
     * Formats the given instant in tzID without shifting it; a null timestamp means now.
     */
    public static final String getTimestampNoTZConversion(Locale aLocale, Timestamp aTimestamp, String tzID)
    {
      Date timeStamp = aTimestamp == null ? new Date() : new Date(aTimestamp.getTime());
      return NLSUtil.getFormattedDateWithTZ(aLocale, timeStamp, tzID, 0, false);
    }

    public static final String getTimestamp(Locale aLocale, Timestamp timeStamp, String tzID) {
      Date dt = null;
      if(timeStamp != null) 
        dt = new Date(timeStamp.getTime());
      return getTimestamp(aLocale, dt, tzID);
    }


    /**
     * All getTimestamp overloads end here; null arguments fall back to the current time, the
     * default locale and the default time zone.
     */
    public static final String getTimestamp(Locale aLocale, Date timeStamp, String tzID) 
    {
      if(timeStamp == null) timeStamp = new Date();
      //set the locale to default locale if none was passed in
      if(aLocale == null) 
        aLocale = Locale.getDefault(); 

      // The calendar is used only to read the JVM default time zone ID.
      Calendar cResolve = Calendar.getInstance();
      cResolve.setTime(timeStamp);

      //Use the default time zone if none was passed in
      String tzIDStr = tzID == null ? cResolve.getTimeZone().getID() : tzID;

      return NLSUtil.getFormattedDateWithTZ(aLocale, timeStamp, tzIDStr);
    }
    
    /**
     * This method is used by IP to get the Timestamp when the report data was saved in the repository.
     * The IPVersion object should hold the information to get the timestamp.
     * @param versionInfo
     * @param timeZone
     * @return Timestamp object for the particular time stamp
     */
    public static Timestamp getSavedTime(final IPVersion versionInfo, String timeZone){
    	// The stored time is treated as UTC and shifted into timeZone before it is returned.
    	final Timestamp ts = adjustTimestampToTimezone(versionInfo.getTimestampUTC(),"UTC", timeZone);
        return ts;
    }
    
    /**
     * Returns the offset difference in milliseconds between two time zones at the current time
     * @param initialTimeZone
     * @param targetTimeZone
     * @return
     */
    public static int getTimezoneOffset(String initialTimeZone, String targetTimeZone)
    {
    	final Date dt = new Date();
    	return getTimezoneOffset(dt.getTime(), initialTimeZone, targetTimeZone);
    }

    /**
     * Returns the initial zone's offset minus the target zone's offset at initTime, so daylight
     * saving is applied for that instant. Example: from UTC+2 to UTC gives 7200000. If either zone
     * is null, the result is 0.
     */
    public static int getTimezoneOffset(long initTime, String initialTimeZone, String targetTimeZone)
    {
      int diff = 0;
      if((initialTimeZone != null && targetTimeZone != null)) {
        TimeZone tzInit = TimeZone.getTimeZone(initialTimeZone); 
        TimeZone tzTarget = TimeZone.getTimeZone(targetTimeZone); 

        final int tzInitOffset = tzInit.getOffset(initTime);
        final int tzTargetOffset = tzTarget.getOffset(initTime);
        diff = tzInitOffset - tzTargetOffset;
      }
      return diff;
    }

    public static Date adjustDateToTimezone(Date indate, String initialTimeZone, String targetTimeZone)
    {
      if(indate == null) return null;
      // Subtracting the offset moves a wall-clock reading from the initial zone to the target
      // zone; for example, 12:00 read as UTC+2 becomes 10:00 when read as UTC.
      final Date retDate = new Date(indate.getTime() - getTimezoneOffset(indate.getTime(), initialTimeZone, targetTimeZone));
      return retDate;
    }

    public static Timestamp adjustTimestampToTimezone(Timestamp inTS, String initialTimeZone, String targetTimeZone)
    {
      if(inTS == null) return null;
      final Timestamp retTS = new Timestamp(inTS.getTime() - getTimezoneOffset(inTS.getTime(), initialTimeZone, targetTimeZone));
      return retTS;
    }

    public static Timestamp normalizeTimestamp(Timestamp tsIN, String fromTZ) 
    {
      String tz = TimeZone.getDefault().getID();
      // The JVM default zone is the initial zone and fromTZ is the target, so the value is shifted
      // out of the local zone into fromTZ.
      return adjustTimestampToTimezone(tsIN, tz, fromTZ);
    }

    public static Date normalizeDate(Date dtIN, String fromTZ) 
    {
      String tz = TimeZone.getDefault().getID();
      return adjustDateToTimezone(dtIN, tz, fromTZ);
    }

    public static java.sql.Date normalizeDate(java.sql.Date dtIN, int tzOffset ) 
    {
        // tzOffset is in milliseconds, and dtIN must not be null.
        return new java.sql.Date(dtIN.getTime()-tzOffset);
    }
  
    private static final Category m_log = Category.getInstance(IPUtils.class);
}
