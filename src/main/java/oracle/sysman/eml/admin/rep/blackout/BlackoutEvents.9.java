package oracle.sysman.eml.admin.rep.blackout;
import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class BlackoutEvents extends Object
{
  private static final Category m_log = Category.getInstance(BlackoutEvents.class);

  // Get a list of time zones for display for next time zone drop down
  private static void getAvailableTimeZoneRegions(BajaContext context, Page page)
  {
    DictionaryData      cacheData = BlackoutData.getBlkCache(context, page);
    HttpServletRequest  request   = context.getServletRequest();
    Locale              locale    = (Locale)NLSUtil.getClientLocale(request);
    // Without the selected targets nothing can be matched, so the cache is left untouched.
    HashMap             selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    if (selectedIDs == null)
    {
      m_log.error("Internal error - selected targets list is empty");
      return;
    }
    HashMap             depTargets = BlackoutData.getDependentTargets(context, page);
    HashMap             tzCheckList = new HashMap();
    HashMap             targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
    if (targetTZList == null) targetTZList = new HashMap();

    boolean       alldone = false; // used to break out of compare
    boolean       matchFound = false;  // used to determine if a match has been found
    String        timezoneRgn = (String)cacheData.selectValue(null, "timezoneRgn");  // if any current selected timezone region
    if (timezoneRgn == null) timezoneRgn = "";
    else matchFound = true; // presume if user has selected previously, this entry is valid.

    GenDataObjectList tzList = new GenDataObjectList(false /*cloneUnderlyingDataOnRead*/);
    DictionaryData tzData = null;

     // add first empty entry for keys "available" and "availID"
    tzData = new DictionaryData();
    tzData.put("available", "");
    tzData.put("availID", "");
    tzList.addItem(tzData);
    TimeZoneDisplay[] tzIds = null;

    // The time zone list is built once and cached, so later calls reuse the same array.
    tzIds = (TimeZoneDisplay[])cacheData.selectValue(null, "NLS_TZ_LIST");
    if (tzIds == null)
    {
      tzIds = NLSUtil.getTimeZonesForDisplay(request);
      cacheData.put("NLS_TZ_LIST", tzIds);
    }
    for (int i=0; i<tzIds.length; i++)
    {
      tzData = new DictionaryData();
      String tzDisplayName = tzIds[i].getDisplayName();
      String tzRegion = tzIds[i].getTZRegion();
      tzData.put("available", tzDisplayName);
      tzData.put("availID", tzRegion);
      tzList.addItem(tzData);
    }

    // decide which one stored value can be used as current value
    // check selected targets first, then check dependent targets
    if (!matchFound)
    {
      Iterator se = selectedIDs.keySet().iterator();
      while (se.hasNext())
      {
        String    id = (String)se.next();
        String    tzRgn = (String)targetTZList.get(id);
        OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);
        String    tgtDName = oidl.getDisplayTimeZone(tzRgn);
        // tzCheckList ensures each target region is compared only once, even when several targets
        // share it.
        if (!tzCheckList.containsKey(tzRgn))
        {
          Collator  coll = Collator.getInstance(locale);
          tzCheckList.put(tzRgn, tzRgn);  // added to checked list
          for (int i=0; i<tzIds.length && !alldone; i++)
          {
            String tzRegion = tzIds[i].getTZRegion();
            String dName = oidl.getDisplayTimeZone(tzRegion);
            // Matching is on locale-collated display names, not region IDs. The first listed
            // region whose display name equals the target's is the one chosen.
            if (coll.compare(dName, tgtDName) == 0)
            {
              matchFound = true;
              timezoneRgn = tzRegion;
              alldone = true;
            }
          }
          // alldone stays true after a match, so the dependent target search below is skipped as
          // well.
          if (alldone) break;
        }
      }
    }

    // if still no match found, then check in dependent targets
    if (!matchFound)
    {
      Iterator se = depTargets.keySet().iterator();
      while (se.hasNext())
      {
        String    id = (String)se.next();
        String    tzRgn = (String)targetTZList.get(id);
        OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);
        String    tgtDName = oidl.getDisplayTimeZone(tzRgn);
        if (!tzCheckList.containsKey(tzRgn))
        {
          Collator  coll = Collator.getInstance(locale);
          tzCheckList.put(tzRgn, tzRgn);  // added to checked list
          for (int i=0; i<tzIds.length && !alldone; i++)
          {
            String tzRegion = tzIds[i].getTZRegion();
            String dName = oidl.getDisplayTimeZone(tzRegion);
            if (coll.compare(dName, tgtDName) == 0)
            {
              matchFound = true;
              timezoneRgn = tzRegion;
              alldone = true;
            }
          }
          if (alldone) break;
        }
      }
    }
    cacheData.put("tzList", tzList);

    cacheData.put("targetTZList", targetTZList);
    cacheData.put("multipleTimezones", Boolean.TRUE);
    // When nothing matched, this is the empty string, which selects the blank first row.
    cacheData.put("timezoneRgn", timezoneRgn);  // default value or selected value if any
    BlackoutData.setBlkCache(context, page, cacheData);
  }

  /**
   * Rules: the name must be non-empty, start with a letter, and contain only letters, digits,
   * underscore, space, hyphen, dot or colon. A null name returns false.
   */
  private static boolean verifyName(String name)
  {
    boolean ret = false; // use to return boolean value of this validation
    if (name != null && name.length() > 0)
    {
      char c = name.charAt(0);
      if (Character.isLetter(c))
      {
        ret = true;
        for (int i=1; i<name.length(); i++) // already done 0th element
        {
          c = name.charAt(i);
          if (!Character.isLetterOrDigit(c) &&
              c != '_' && c != ' ' && c != '-' && c != '.' && c != ':')
          {
            ret = false;
            break;
          }
        }
      }
    }
    return ret;
  }

  // Timezone specific operations

  static int getLocalOffset()
  {
    TimeZone cal = TimeZone.getDefault();
    
    GregorianCalendar gc = new GregorianCalendar(cal);
    gc.setTime(new Date());
    // Offset for the current web server instant, in minutes (milliseconds divided by 60000).
    // Passing MILLISECOND as the millis-in-day argument means the time of day is almost ignored,
    // so the result can be off by an hour near a DST switch.
    return (cal.getOffset(gc.get(Calendar.ERA), gc.get(Calendar.YEAR),
      gc.get(Calendar.MONTH), gc.get(Calendar.DAY_OF_MONTH), 
      gc.get(Calendar.DAY_OF_WEEK), gc.get(Calendar.MILLISECOND)) / 60000);
  }

  static Date getAdjustedNow(int tzDelta)
  {
    Date webserverNow = new Date();
    int  webserverDelta = getLocalOffset();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Now: " + webserverNow +
        " hereOffset: " + webserverDelta + " there offset: " + tzDelta +
        " -- there Now: " + BlackoutData.getConvertedTimestamp(webserverNow, tzDelta, webserverDelta));
    }
    // The argument order is the reverse of the debug line above: here the server offset is the
    // source and tzDelta the target, giving "now" as wall-clock time in the other zone.
    return BlackoutData.getConvertedTimestamp(webserverNow, webserverDelta, tzDelta);
  }

  static Date getAdjustedNow(String tzRegion)
  {
    Date   webserverNow = new Date();
    // A null region means no conversion, so the server's current time is returned.
    if (tzRegion == null) return webserverNow;

    String   tzLocal = TimeZone.getDefault().getID();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Now: " + webserverNow +
        " hereRegion: " + tzLocal +
        "there Region: " + tzRegion);
    }
    return getConvertedTimestamp(webserverNow, tzLocal, tzRegion);
  }

  static Date getConvertedTimestamp(Date ts, String origTZ, String newTZ)
  {
    if (ts == null) return null;

    TimeZone zone1 = TimeZone.getTimeZone(origTZ);
    DateFormat df1 = DateFormat.getDateTimeInstance();
    df1.setTimeZone(zone1);
    TimeZone zone2 = TimeZone.getTimeZone(newTZ);
    DateFormat df2 = DateFormat.getDateTimeInstance();
    df2.setTimeZone(zone2);
    Date newTS = null;
    try
    {
      // Formatting in the new zone and parsing in the original zone shifts the instant by the
      // offset difference. For example, 12:00 UTC with newTZ at UTC+2 formats as 14:00 and parses
      // back as 14:00 UTC. Because the default format has no milliseconds, they are dropped; a
      // parse failure gives null.
      newTS = df1.parse(df2.format(ts));
    }
    catch (Exception e)
    {
      newTS = null;
    }
    return newTS;
  }

  static Date getMidnightTime(Date origDate)
  {
    if (origDate == null) return null;

    Date newDate = origDate;

    // The round trip through "yyyy-MM-dd" drops the time of day, so the result is local midnight
    // of the same day. If the parse fails, the input is returned unchanged.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String formattedString = sdf.format(origDate);
    try
    {
      newDate = sdf.parse(formattedString);
    }
    catch (Exception e)
    {
      newDate = origDate;
    }
    return newDate;
  }

  /* Checks whether the month day combination, taken in the start year or in
   * the end year, falls inside the range from checkStartTime to checkNewEndDate.
   * A day of -1 in February stands for the last day of that month.
   */
  static boolean isBetweenDates(Date checkStartTime, Date checkNewEndDate, int month, int day, int startYear, int endYear)
  {
    int   checkedDay = day;

    // last day of Feb in start year
    if(month == 1 && day == -1) {
      // Gregorian leap year rule: divisible by 4 but not by 100, or divisible by 400. For example,
      // 2000 gives 29 and 1900 gives 28.
      if(((startYear % 100) != 0 && (startYear % 4) == 0) || ((startYear % 100) == 0 && (startYear % 400) == 0))
        checkedDay = 29;
      else
        checkedDay = 28;
    }

    // check start year
    Calendar selDateCal = Calendar.getInstance();
    
    // Month is zero based, so 1 is February. Fields not set here keep the current date and time,
    // but getMidnightTime clears the time part below.
    selDateCal.set(Calendar.MONTH, month);
    selDateCal.set(Calendar.DATE, checkedDay);
    selDateCal.set(Calendar.YEAR, startYear);

    Date selDate = getMidnightTime(selDateCal.getTime());
    // Both ends of the range are inclusive. The end year is tried only when the start year misses.
    if((selDate.after(checkStartTime) || selDate.equals(checkStartTime)) &&
       (selDate.before(checkNewEndDate) || selDate.equals(checkNewEndDate)))
      return true;

    // check the same (month, day) combination against endYear now

    // last day of Feb in end year
    checkedDay = day;
    if(month == 1 && day == -1) {
      if(((endYear % 100) != 0 && (endYear % 4) == 0) || ((endYear % 100) == 0 && (endYear % 400) == 0))
        checkedDay = 29;
      else
        checkedDay = 28;
    }

    // The month is still set from the start year check. Day and year are set again for the end
    // year.
    selDateCal.set(Calendar.DATE, checkedDay);
    selDateCal.set(Calendar.YEAR, endYear);

    selDate = getMidnightTime(selDateCal.getTime());
    if((selDate.after(checkStartTime) || selDate.equals(checkStartTime)) &&
       (selDate.before(checkNewEndDate) || selDate.equals(checkNewEndDate)))
      return true;

    return false;
  }

  public static EventResult handleHideShowEvent(BajaContext context, 
                                         Page page, 
                                         PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();

    // the table rows carried by the event
    PageEventFlattenedDataSet tableRows = new PageEventFlattenedDataSet(event, "S");

    // disclose = false for "Hide", true for "Show".
    String value = event.getParameter("value");
    // The event name chooses the direction; "value" holds either "all" or a row number.
    boolean disclose = "show".equals(event.getName());
    int row = 1;
    boolean showAll = false;
    boolean hideAll = false;
    if ("all".equals(value) && disclose) 
      showAll = true;
    else if ("all".equals(value) && !disclose)
      hideAll = true;
    else
      row = Integer.parseInt(value);

    DataObjectList detailData = new DetailData(tableRows, row, disclose, showAll, hideAll);
    request.setAttribute("detailData", detailData);
    // Step 5 is recorded on the request alongside the detail rows.
    request.setAttribute("step", "5");

    return doNull(context, page, event);
  }

}
