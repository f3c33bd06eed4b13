package oracle.sysman.eml.esa.ui;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.esa.EsaMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static helper class that contains all the constants and helper functions Used by All the Java classes
 * used in ESA
 */
public class EsaHelperUtil
{
  /**
   * Bind order is target name, then target type; getTargetTimeZoneRegion fills the two
   * placeholders in that order.
   */
  public static final String TargetTimeZoneRegion = "SELECT timezone_region FROM mgmt_targets WHERE target_name=? AND target_type=?";

  /**
   * Builds the severity filter from the selected severity flags, stored as an array
   * 
   * @param selSevInfo
   * @param selSevWarn
   * @param selSevCrit
   * @return severity filter values, null where a severity is not selected
   */
  static String[] getSeverityFilter(String selSevInfo, String selSevWarn, String selSevCrit)
  {

    // Slot 0 is information, 1 warning, 2 critical; an unselected severity leaves its slot null,
    // so callers must skip nulls rather than expect a compact array.
    String[] sevFilter = new String[3];
    // Only the exact string "on" selects a severity; null, "" or "ON" leave the slot null.
    String ON = "on";

    if (ON.equals(selSevInfo))
    {
      // These codes match the cases in getSeverityMapping and getSeverityImage, so the three must
      // change together.
      sevFilter[0] = "18";
    }
    if (ON.equals(selSevWarn))
    {
      sevFilter[1] = "20";
    }
    if (ON.equals(selSevCrit))
    {
      sevFilter[2] = "25";
    }

    return sevFilter;
  }


  /**
   * Utility method to know if the current filter is for All targets or a list of targets
   * 
   * @param request
   * @return boolean flag to specify if it is all targets or a specific list
   */
  static boolean isAllTargetsFilter(HttpServletRequest request)
  {
    boolean flag = false;
    // see if the tgt group is all tgts or a specific
    String selTgtGrp = request.getParameter("groupsList");
    // A missing groupsList parameter counts as all targets, so a first page load with no selection
    // shows everything.
    if (( selTgtGrp == null) || ("All Targets".equals(selTgtGrp)))
    {
      // all targets is selcted
      flag = true;
    }

    return flag;
  }

  static String getAllTargetsLbl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    ResourceBundle hpRB = getBundle(locale);

    return hpRB.getString("ALL_TARGETS");
  }

  static String getViolTargetsHdr(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    ResourceBundle hpRB = getBundle(locale);
    String violTgtsHdr = null;

    if (isAllTargetsFilter(request))
    {
      violTgtsHdr = hpRB.getString("TOP_VIOL_ALL_TARGETS_HDR");
    }
    else
    {
      violTgtsHdr = hpRB.getString("TOP_VIOL_MEMBER_TARGETS_HDR");
    }

    return violTgtsHdr;
  }

  /**
   * Create the Time period header
   * 
   * @param var
   * @param pageInfo
   * @return header string
   */
  static String getTimePeriodHdr(int var, PageInfo pageInfo)
  {
    String hdrStr;
    Object[] args = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    ResourceBundle hpRB = getBundle(locale);
    String id = null;
    // Only 1 is shown in hours, as 24; any other value is shown as that many days, e.g. 7 gives
    // "7" in the days label.
    if (var == 1)
    {
      id = "LBL_TIME_PERIOD_IN_HRS";
      args = new Object[]{"24"};
    }
    else
    {
      id = "LBL_TIME_PERIOD_IN_DAYS"; 
      args = new Object[]{var + ""};
    }
    hdrStr = MessageFormat.format(hpRB.getString(id), args);

    return hdrStr;
  }
  /**
   * Returns the correct string in the language as identified from the request
   * 
   * @param MsgID
   *          Id of the string desired
   * @param pageInfo
   *          Get the language of the request
   * @return String localized
   */
  static String getResourceString(String MsgID, PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);

    return getBundle(locale).getString(MsgID);
  }

  static String getResourceString(String MsgID, Locale locale)
  {
    return getBundle(locale).getString(MsgID);
  }

  static ResourceBundle getBundle(Locale locale)
  {
    return ResourceBundle.getBundle(EsaMsg.class.getName(), locale);
  }

  static String getRscString(String MsgID, HttpServletRequest request)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(EsaMsg.class.getName(), NLSUtil
            .getClientLocale(request));
    return bundle.getString(MsgID);
  }



  /**
   * Maps the "value" strings of getViolSinceList to their list position; anything else, including
   * null, gives -1.
   */
  static int getViolSinceIndex(String value)
  {
    int idx = -1;
    if ("1".equals(value))
    {
      idx = 0;
    }
    else if ("7".equals(value))
    {
      idx = 1;
    }
    else if ("31".equals(value))
    {
      idx = 2;
    }
    return idx;
  }

  /**
   * Items are added in the order 1, 7, 31 so their positions match the indexes returned by
   * getViolSinceIndex.
   */
  static ListDataObjectList getViolSinceList(PageInfo pageInfo)
  {
    ListDataObjectList list = new ListDataObjectList();
    DictionaryData oneItem = new DictionaryData();

    oneItem.put("item", getResourceString("LAST_24_HRS", pageInfo));
    oneItem.put("value", "1");
    list.addItem(oneItem);
    // Define next item
    oneItem = new DictionaryData();
    oneItem.put("item", getResourceString("LAST_7_DAYS", pageInfo));
    oneItem.put("value", "7");
    list.addItem(oneItem);
    // Define next item
    oneItem = new DictionaryData();
    oneItem.put("item", getResourceString("LAST_31_DAYS", pageInfo));
    oneItem.put("value", "31");
    list.addItem(oneItem);

    return (list);
  }


  /**
   * Any code other than 18, 20 or 25 returns null.
   */
  static String getSeverityMapping(int sevValue)
  {
    String severity = null;
    switch (sevValue)
    {
    case 18:
      severity = "information";
      break;
    case 20:
      severity = "warning";
      break;
    case 25:
      severity = "critical";
      break;
    }

    return severity;
  }

  /**
   * Get the image name for picture of Locked image.
   * 
   * @return image name
   */
  static String getLockImage()
  {
    return "/images/locked_status.gif";
  }

  /**
   * Get the image name for picture of Unlocked image.
   * 
   * @return image name
   */
  static String getUnlockImage()
  {
    return "/images/unlocked_status.gif";
  }

  /**
   * Returns the correct severity Image based on the Severity Type
   * 
   * @param imageType
   * @return image name
   */
  static String getSeverityImage(int imageType)
  {
    // Unknown severity codes return null, so callers must handle a missing icon.
    String iconImage = null;
    switch (imageType)
    {
    case 18:
      iconImage = "/images/infoseverityind_status.gif";
      break;
    case 20:
      iconImage = "/images/warningind_status.gif";
      break;
    case 25:
      iconImage = "/images/criticalind_status.gif";
      break;
    }

    return iconImage;
  }

  /**
   * Returns the shortdescription value which is displayed when hovering over the image
   * 
   * @param info
   * @param warn
   * @param crit
   * @param locale
   * @return shortdescription
   */
  static String getViolShortDesc(String info, String warn, String crit, Locale locale)
  {
    Object[] args = null;
    ResourceBundle hpRB = getBundle(locale);
    String shortDesc;

    // Arguments are passed critical first, so the message placeholders {0}, {1}, {2} are critical,
    // warning and information, the reverse of the parameter order.
    args = new Object[]{crit, warn, info};
    shortDesc = MessageFormat.format(hpRB.getString("UNLOCKED_IMG_SHRT_DESC"), args);

    return shortDesc;
  }

  /**
   * Get the correct ESA Url
   * 
   * @param pageInfo
   * @return URL
   */
  static String getEsaUrl(PageInfo pageInfo)
  {
    String cPath = getConsolePath(pageInfo);
    return URLUtil.getURL(cPath + "esa/" + "esa", null);
  }

  static String getEsaUrl(PageInfo pageInfo, Map queryParameters)
  {
    String cPath = getConsolePath(pageInfo);
    return URLUtil.getURL(cPath + "esa/" + "esa", null, queryParameters);
  }

  static String getEsaUrl(HttpServletRequest request)
  {
    String cPath = getConsolePath(request);
    return URLUtil.getURL(cPath + "esa/" + "esa", null);
  }

  static String getEsaUrl(HttpServletRequest request, Map queryParameters)
  {
    String cPath = getConsolePath(request);
    return URLUtil.getURL(cPath + "esa/" + "esa", null, queryParameters);
  }

  static String getConsolePath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String cPath = getConsolePath(request);
    return cPath;
  }

  static String getConsolePath(HttpServletRequest request)
  {
    // Ends with "/" so callers can append a relative path, e.g. "/em" + "/console" + "/" +
    // "esa/esa" gives "/em/console/esa/esa".
    String cPath = request.getContextPath() + request.getServletPath() + "/";
    return cPath;
  }

  /**
   * Truncates to the start of the hour, clearing minutes, seconds and milliseconds, so two calls
   * within one hour give the same value.
   */
  static Date getLowerHourTime(Date d)
  {
    Calendar c = Calendar.getInstance();
    c.setTime(d);

    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return (c.getTime());
  }

  /**
   * The end is measured from the start of min's hour: filter 1 adds 24 hours, 7 adds seven days,
   * and any other value adds 31 days.
   */
  static Date getHigherHourTime(Date min, int filter)
  {
    // get last hour time of min
    Date minHrDt = getLowerHourTime(min);

    Calendar c = Calendar.getInstance();
    c.setTime(minHrDt);
    if (filter == 1)
    {
      // HOUR_OF_DAY adds elapsed hours, while DATE adds calendar days, which keep the wall-clock
      // hour across a daylight-saving change.
      c.add(Calendar.HOUR_OF_DAY, 24);
    }
    else if (filter == 7)
    {
      c.add(Calendar.DATE, 7);
    }
    else
    {
      c.add(Calendar.DATE, 31);
    }
    return (c.getTime());
  }

  static String getTargetTimeZoneRegion(OracleConnection conn, String targetName, String targetType) throws SQLException
  {
    PreparedStatement stmt =null;
    ResultSet rset =null;
    String tzRegion = null;
    try
    {
       stmt = conn.prepareStatement(TargetTimeZoneRegion);
      stmt.setString(1,targetName);
      stmt.setString(2,targetType);
      rset = stmt.executeQuery();
      // Only the first matching row is read; with no row the result is null.
      if(rset !=null && rset.next())
      {
        tzRegion = rset.getString("timezone_region");
      }
    }
    finally
    {
      // Runs on success and on failure so the statement and result set are released; the
      // connection is left open for the caller.
      JDBCUtil.close(stmt, rset);
    }
     

    return tzRegion;
  }
}
