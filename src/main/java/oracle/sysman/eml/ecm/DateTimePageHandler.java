/*
 * Stores the run time chosen on a date/time form in the session and reads it back for later pages.
 * handleDateTimeData takes the form parameters, fills a DateTimeObject from them, and saves a
 * DictionaryData under the key "dataHandlerResult" + "dateHandler" + page name. The four static
 * getters rebuild that same key from a schedule page name and read single entries back. The
 * getters return only their defaults until handleDateTimeData has run for that page, and every
 * entry is stored as a string that the getters parse.
 */
package oracle.sysman.eml.ecm;

import java.util.Date;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;

public class DateTimePageHandler
{
    /**
     * Returns an error result when the date fails validation or any step throws, and null
     * otherwise. Data already in the session for the page is read first and written back with the
     * new entries, so its other keys survive.
     */
    public static UIEventResult handleDateTimeData(BajaContext context,
            Page page, PageEvent event)
    {

        DictionaryData data = new DictionaryData();

        UIEventResult res = null;

        ResourceBundle ecm_rb = NLSUtil.getBundle(EcmResourceBundle.class
                .getName(), context.getServletRequest());

        try
        {
            data = (DictionaryData) CommonUtility.getSessionData(context,
                    "dataHandlerResult" + "dateHandler" + page.getName());
            if (data == null)
            {
                data = new DictionaryData();
            }

            // The new object holds the current time rounded to five minutes and the server's GMT
            // offset. When "now" is chosen, these defaults are what gets stored.
            DateTimeObject dto = new DateTimeObject(context);
            String isNow = event.getParameter("scheduleType");
            String date = event.getParameter("startDate");
            String hour = event.getParameter("startHour");
            String min = event.getParameter("startMinute");
            String ampm = event.getParameter("startAMPM");
            String zone = event.getParameter("timeZone");

            // Set data into the dictionary to show them back
            // when necessary
            data.put("startDate", date);
            // If ampm or isNow is absent, equals throws here, and the catch below turns that into
            // the ERRHDR_SETDATE error.
            boolean am = ampm.equals("AM");
            data.put("AMSelect", new Boolean(am).toString());
            data.put("PMSelect", new Boolean(!am).toString());
            boolean when = isNow.equals("now");
            data.put("nowSelect", new Boolean(when).toString());
            data.put("laterSelect", new Boolean(!when).toString());

            data.put("startHourSelect", hour);
            data.put("startMinSelect", min);
            data.put("tzSelect", zone);

            if (!when)
            {
                // Formatter.dateOK returns "valid", or otherwise the text that is shown against
                // the startDate field.
                String chkDate = Formatter.dateOK(date, null, context, true);
                if (!chkDate.equals("valid"))
                {
                    String errHdr = ecm_rb.getString("ERRHDR_INVDATE");

                    // After an invalid date the method still goes on and saves the data.
                    // executeTime then holds the rounded current time while the error is returned.
                    res = EcmSessionUtil.createErrorMessage(page, 
                            "startDate", 
                            errHdr, chkDate, null);
                }
                else
                {
                    // Order matters: setStartDateSB clears the calendar before it sets the day, so
                    // hour, minute and AM/PM must come after it. An hour of "12" becomes 0 within
                    // the chosen half-day, so "12" with PM gives noon.
                    dto.setStartDateSB(date);
                    dto.setStartHourSB(hour);
                    dto.setStartMinuteSB(min);
                    dto.setStartAmPmSB(ampm);
                    // Only the stored minute offset changes here; the calendar time is not shifted
                    // by the zone.
                    dto.setStartTimeZoneSB(zone);
                }
            }
            data.put("executeTime", dto.getExecuteDisplayTime());
            // Milliseconds since the epoch, so getExecuteTime can turn it back into a Date with
            // Long.parseLong.
            data.put("dateTime", Long.toString(dto.getExecuteTime().getTime()));
            data.put("timeZoneOffset", Integer.toString(dto
                    .getTimeZoneMinuteOffset()));

            CommonUtility.setSessionData(context, "dataHandlerResult"
                    + "dateHandler" + page.getName(), data);
        }
        catch (Exception e)
        {
            // A ParseException from setStartDateSB, or a non-numeric hour, minute or zone,
            // replaces res with this general error. In that case the session data is not saved.
            String errHdr = ecm_rb.getString("ERRHDR_SETDATE");
            String errMsg = ecm_rb.getString("ERRMSG_SETDATE");

            res = EcmSessionUtil.createErrorMessage(page, null, 
                    errHdr, errMsg, e);
            
        }
        return res;
    }

    /*
     * The below are the support functions for getting the information from the DateTime
     * component
     */
    public static String getExecuteDisplayTime(BajaContext context,
            String schedulePageName)
    {
        DictionaryData data = new DictionaryData();
        // "" is returned only when nothing is stored for the page.
        String exeTime = "";
        data = (DictionaryData) CommonUtility.getSessionData(context,
                "dataHandlerResult" + "dateHandler" + schedulePageName);
        if (data != null)
        {
            exeTime = (String) data.selectValue(null, "executeTime");
        }
        return exeTime;
    }

    public static Date getExecuteTime(BajaContext context,
            String schedulePageName)
    {
        DictionaryData data = new DictionaryData();
        Date retDate = null;

        data = (DictionaryData) CommonUtility.getSessionData(context,
                "dataHandlerResult" + "dateHandler" + schedulePageName);
        if (data != null)
        {
            String getDate = (String) data.selectValue(null, "dateTime");
            // Throws NumberFormatException if the stored dateTime is not a number. The method
            // returns null only when the page has no stored data.
            long dateVal = Long.parseLong(getDate);
            retDate = new Date(dateVal);
        }
        return retDate;
    }

    public static int getTimeZoneOffset(BajaContext context,
            String schedulePageName)
    {
        DictionaryData data = new DictionaryData();
        int tzOffset = 0;

        data = (DictionaryData) CommonUtility.getSessionData(context,
                "dataHandlerResult" + "dateHandler" + schedulePageName);
        if (data != null)
        {
            String tzOffsetStr = (String) data.selectValue(null,
                    "timeZoneOffset");
            // The offset is in minutes east of GMT; for example, "GMT +5:30" was stored as 330. 0,
            // which equals GMT, is returned when nothing is stored.
            tzOffset = Integer.parseInt(tzOffsetStr);
        }

        return tzOffset;
    }

    public static boolean schedImmediate(BajaContext context,
            String schedulePageName)
    {
        DictionaryData data = new DictionaryData();
        String immed = "false";

        data = (DictionaryData) CommonUtility.getSessionData(context,
                "dataHandlerResult" + "dateHandler" + schedulePageName);
        if (data != null)
        {
            immed = (String) data.selectValue(null, "nowSelect");
        }
        // The comparison is against "true", so missing data or any other text counts as a later
        // run, not an immediate one.
        return "true".equals(immed);
    }

}
