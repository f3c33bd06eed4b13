/*
 * Supplies the default start-date and time fields of a job scheduling form to page rendering. A
 * DateTimeObject built from the request context gives the hour, minute and time-zone lists and the
 * current selections. The current date is formatted for the request locale. The finished data
 * object is cached in the session per page name, so every later render of the same page reuses the
 * first result until something replaces that session entry.
 */
package oracle.sysman.eml.ecm;

import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;

public class DateTimeData
{

  private static final String s_GMT = "GMT ";

  /**
   * Key names for date and schedule values; those used below name the entries of the data object
   * that populateDateData returns.
   */
  public static final String S_STARTDATE = "startDate";
  public static final String S_SCHEDULETYPE = "scheduleType";
  public static final String S_STARTHOUR = "startHour";
  public static final String S_STARTMIN = "startMinute";
  public static final String S_STARTAMPM = "startAMPM";
  public static final String S_TIMEZONE = "timeZone";
  public static final String S_EXECUTETIME = "executeTime";
  public static final String S_TZOFFSET = "timeZoneOffset";
  public static final String S_GETTIME = "dateTime";
  public static final String S_TIPDATE = "tipStartDate";
  public static final String S_AM = "AMSelect";
  public static final String S_PM = "PMSelect";
  public static final String S_NOW = "nowSelect";
  public static final String S_LATER = "laterSelect";
  public static final String S_TZLIST = "tzList";
  public static final String S_HOURLIST = "hourList";
  public static final String S_MINLIST = "minList";
  public static final String S_TZSELECT = "tzSelect";
  public static final String S_HOUR = "startHourSelect";
  public static final String S_MIN = "startMinSelect";


  public static DataObject populateDateData(RenderingContext rc,
                                            String namespaceURI, String name)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    EcmSessionUtil.getHttpSession(rc);
    DictionaryData data = new DictionaryData();
    ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                          context.getServletRequest());

    Page page = BajaRenderingContext.getPage(rc);

    try
    {

      //see if dataObject has been cached in the session

      data =
          (DictionaryData)CommonUtility.getSessionData(context,
          "dataHandlerResult" + "dateHandler" + page.getName());

      if (data != null)
      {
        // this data has already been initialized and set in session,
        // continue to use it.

        return data;
      }

      data = new DictionaryData();

      DateTimeObject dto = new DateTimeObject(context);

      boolean setAM = false;

      String isAM = dto.getAMPM();

      // Only an exact "AM" selects the AM flag; any other value, such as "am", counts as PM.
      if (isAM.equals("AM"))
      {
        setAM = true;
      }

      Date date = new Date();

      Locale locale = context.getLocaleContext().getLocale();
      String ccatDate = Formatter.getLocaleDate(locale, date);

      data.put(S_STARTDATE, ccatDate);
      data.put(S_TIPDATE, Formatter.getDateTip(context));
      // The AM and PM flags are stored as the strings "true" and "false" and are always opposite,
      // while "now" is preselected over "later".
      data.put(S_AM, new Boolean(setAM).toString());
      data.put(S_PM, new Boolean(setAM? false:true).toString());
      data.put(S_NOW, "true");
      data.put(S_LATER, "false");
      data.put(S_HOURLIST, dto.getHours());
      data.put(S_MINLIST, dto.getMinutes());
      data.put(S_TZLIST, dto.getTimeZones());
      data.put(S_HOUR, dto.getHour());
      data.put(S_MIN, dto.getMin());
      data.put(S_TZSELECT, dto.getZone());
      data.put(S_EXECUTETIME, dto.getExecuteDisplayTime());
      // The zone offset in minutes is stored as a decimal string.
      data.put(S_TZOFFSET,
               Integer.toString(dto.getTimeZoneMinuteOffset()));
      data.put("status", "success");
      // Only a fully built, successful result reaches the session cache.
      CommonUtility.setSessionData(context,
                                   "dataHandlerResult" + "dateHandler" +
                                   page.getName(), data);
    }
    catch (Throwable t)
    {
      data.put("status", "failure");
      // On any failure, a localized error-message object built from the caught throwable is
      // returned in place of the date data, and it is not stored in the session.
      data = EcmSessionUtil.createErrorMessage(rb.getString(
          "ERRHDR_LOADDATETIME"), rb.getString("ERRMSG_LOADDATETIME"), t);
    }
    return data;
  } // end populateDateData


} // class DateTimeData
