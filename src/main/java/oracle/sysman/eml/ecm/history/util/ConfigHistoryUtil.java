package oracle.sysman.eml.ecm.history.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.history.ErrorBean;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.Operator;
import oracle.sysman.eml.ecm.sc.OperatorSet;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/*
 * Description: This is a util class for Configuration History UI pages.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ConfigHistoryUtil
{
  // Table List element indices
  public static final int I_NUM_KEYS = 0;

  public static final int I_NUM_ATTRS = 1;

  public static final int I_COLUMN_LIST = 2;

  public static final int I_TARGET_TYPE = 3;

  public static final int I_SNAPSHOT_TYPE = 4;

  public static final int I_TABLE_NAME = 5;

  // Column List element indices
  public static final int I_COL_ORDER = 0;

  public static final int I_CATEGORY_NAME = 1;

  public static final int I_COLUMN_TEXT = 2;

  public static final int I_COLUMN_VALUE = 3;

  public static final int I_COLUMN_TYPE = 4;

  public static final int I_IS_KEY = 5;

  // Category List element indices
  public static final int I_INDENT_COUNT = 0;

  public static final int I_CATEGORY_VALUE = 1;

  public static final int I_CATEGORY_TEXT = 2;

  // (Extra Category List element indices)
  public static final int I_PARENT_NAME = 6;

  public static final int I_TARGET_TEXT = 7;

  public static final int I_SNAPSHOT_TEXT = 8;

  public static final int I_TABLE_TEXT = 9;

  // Snapshot type inclusion modes for category data
  public static final int I_DECIDE = -1;

  public static final int I_NEVER = 0;

  public static final int I_ALWAYS = 1;

  private static final String S_CATEGORY_CHOICES = "catChoice.";

  private static final String S_CATEGORY_MAP = "catMap.";

  private static final String S_OPERATION_CHOICES = "optChoice.";

  private static final String S_TABLE_MAP = "tabMap.";

  // Maximum number of cached entries
  private static final int I_CACHE_MAX = 20;

  public static final String S_OPR_IS_EXACT_STARTS_WITH = "isExactStartsWith";

  public static final String S_OPR_IS_EXACT = "isExact";

  public static final String S_IS_SET_NAME = "configHistoryIsSet";

  // Special locales
  private static final String CHINESE = "zh";

  private static final String PORTUGESE = "pt";

  private static final String SPANISH = "es";

  private static final Locale m_defaultLocales[] =
  { Locale.ENGLISH, Locale.FRENCH, Locale.GERMAN, Locale.ITALIAN,
      Locale.JAPANESE, Locale.KOREAN, new Locale(PORTUGESE, "BR", ""),
      new Locale(SPANISH, "", ""), Locale.SIMPLIFIED_CHINESE,
      Locale.TRADITIONAL_CHINESE };

  private static final Category m_logger = Category
      .getInstance("em.eml.ecm.misc");

  private static final Object m_lockGuid = new Object();

  private static final Object m_lockCache = new Object();

  private static final ArrayList m_cacheList = new ArrayList(I_CACHE_MAX);

  private static final Hashtable m_cacheMap = new Hashtable();

  private static final Locale m_defaultLocale = Locale.ENGLISH;

  private static final TimeZone m_defaultZone = TimeZone.getDefault();

  private static long m_guid = 0;

  private static long m_checkPoint = 0;

  private static final SimpleDateFormat m_defaultFormat = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm:ss z");

  // Delimeter in Return Parameters list
  private static final String S_EVENT_PARAM = "event=";

  private ConfigHistoryUtil()
  {
    // Disable constructor
  }

  // Generate a unique ID
  public static String generateGuid()
  {
    String s = null;
    synchronized (m_lockGuid)
    {
      m_guid++;
      // When the counter overflows it restarts at 1, so 0 and negative IDs are never produced. IDs
      // can repeat after wrap-around.
      if (m_guid < 0)
      {
        m_guid = 1;
      } // endif
      s = new Long(m_guid).toString();
    } // end synchronized
    return s;
  }

  // Log the stack trace of an exception
  public static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    m_logger.error(stack.toString());
  }

  private static void setErrorBean(HttpServletRequest request, ErrorBean b)
  {
    final String S_ERROR_BEAN = "errorBean";
    ErrorBean existingBean = (ErrorBean) request.getAttribute(S_ERROR_BEAN);
    // A real error already stored on the request is never overwritten. Only an empty slot or
    // NO_ERROR is replaced.
    if ((existingBean == null) || (existingBean == ErrorBean.NO_ERROR))
    {
      request.setAttribute(S_ERROR_BEAN, b);
    }
  }

  // Any failure, such as an unknown column or a closed result set, is swallowed and reported as
  // "". The same holds for SQL NULL and for a null rset.
  public static String getNonNullString(ResultSet rset, String colName)
  {
    String value = "";
    try
    {
      if (rset != null)
      {
        value = rset.getString(colName);
        value = (value == null) ? "" : value.trim();
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return value;
  }

  public static String getNonNullString(ResultSet rset, int colIdx)
  {
    String value = "";
    try
    {
      if (rset != null)
      {
        value = rset.getString(colIdx);
        value = (value == null) ? "" : value.trim();
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return value;
  }

  // SQL NULL and any failure both give 0, so a stored zero cannot be told apart from a missing
  // value.
  public static int getNonNullInteger(ResultSet rset, String colName)
  {
    int value = 0;
    try
    {
      if (rset != null)
      {
        value = rset.getInt(colName);
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return value;
  }

  public static int getNonNullInteger(ResultSet rset, int colIdx)
  {
    int value = 0;
    try
    {
      if (rset != null)
      {
        value = rset.getInt(colIdx);
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return value;
  }

  // SQL NULL and any failure both give the epoch Timestamp(0), never null.
  public static Timestamp getNonNullTimestamp(ResultSet rset, String colName)
  {
    Timestamp value = new Timestamp(0);
    try
    {
      if (rset != null)
      {
        value = rset.getTimestamp(colName);
        if (value == null)
          value = new Timestamp(0);
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return value;
  }

  public static Timestamp getNonNullTimestamp(ResultSet rset, int colIdx)
  {
    Timestamp value = new Timestamp(0);
    try
    {
      if (rset != null)
      {
        value = rset.getTimestamp(colIdx);
        if (value == null)
          value = new Timestamp(0);
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return value;
  }

  // A return value of 0 means the column was not found, because JDBC column indexes start at 1.
  public static int findColumn(ResultSet rset, String colName)
  {
    int colIndex = 0;
    try
    {
      if (rset != null)
      {
        colIndex = rset.findColumn(colName);
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return colIndex;
  }

  // Remove tabs and linefeed characters and compress spaces
  public static String trimSpaces(String value)
  {
    String newValue = "";
    if ((value != null) && (value.length() > 0))
    {
      newValue = value.replace('\t', ' ').replace('\n', ' ');
      // replaceAll is called with a replacement shorter than the search text, so it keeps
      // collapsing until no double spaces are left. Carriage returns are not converted.
      newValue = replaceAll(newValue.trim(), "  ", " ");
    }
    return newValue;
  }

  // Format SQL pretty for UI
  public static String formatSQL(String sql)
  {
    String value = Formatter.formatSQL(sql, 264);
    // "&" is escaped first so that the entities added on the next lines are not escaped a second
    // time.
    value = replaceAll(value, "&", "&amp;");
    value = replaceAll(value, "<", "&lt;");
    value = replaceAll(value, "    ",
        "&nbsp;&nbsp;&nbsp;&nbsp;");
    value = replaceAll(value, "\n", "<br>");
    return value;
  }

  // Get client locale
  public static Locale getLocale(HttpServletRequest request)
  {
    // By default, return English Locale
    Locale locale = m_defaultLocale;
    if (request != null)
    {
      // Use NLSUtil Locale Client Tracking mechanism
      locale = NLSUtil.getClientLocale(request, 2);
    }
    return locale;
  }

  private static Locale getClientLocale(RenderingContext context)
  {
    BajaContext bajaContext = null;
    // Get a BajaContext instance from a RenderingContext instance 
    if (context != null)
    {
      bajaContext = BajaRenderingContext.getBajaContext(context);
    }
    Locale clientLocale = getClientLocale(bajaContext);
    return clientLocale;
  }

  private static Locale getClientLocale(BajaContext bajaContext)
  {
    HttpServletRequest request = null;
    // Get a HttpServletRequest instance from a BajaContext instance
    if (bajaContext != null)
    {
      request = bajaContext.getServletRequest();
    }
    Locale clientLocale = getClientLocale(request);
    return clientLocale;
  }

  public static Locale getClientLocale(HttpServletRequest request)
  {
    Locale clientLocale = m_defaultLocale;
    if (request != null)
    {
      // Use NLSUtil Locale Client Tracking mechanism
      clientLocale = NLSUtil.getClientLocale(request, 1);
    }
    return clientLocale;
  }

  // Parse the browser's locale to find closest match
  private static Locale getClientLocale(Locale locale)
  {
    if (locale == null)
    {
      return m_defaultLocale;
    }
    String languageCode = locale.getLanguage();
    String countryCode = locale.getCountry();
    // Every language except Chinese matches on language alone and returns the listed default
    // locale. For Chinese, the country must match exactly, in which case the caller's own locale
    // object is returned.
    for (int i = 0, n = m_defaultLocales.length; i < n; i++)
    {
      Locale defaultLocale = m_defaultLocales[i];
      if (languageCode.equals(defaultLocale.getLanguage()))
      {
        // Treat language as best match for most languages (ignore country)
        // (The only exceptions: Traditional and Simplified Chinese)
        if (!CHINESE.equals(languageCode))
          return defaultLocale;

        // Language is Chinese, check country
        if (countryCode.equals(defaultLocale.getCountry()))
          return locale; // exact match!

      } //end if
    } //end for

    // If we get this far, no match exists - 
    // return Chinese or English as a fall back
    if (CHINESE.equals(languageCode))
    {
      // Chinese with any unmatched country falls back to Traditional; Chinese with no country
      // falls back to Simplified.
      if (!"".equals(countryCode))
        return Locale.TRADITIONAL_CHINESE;
      return Locale.SIMPLIFIED_CHINESE;
    } //end if
    return Locale.ENGLISH;
  }

  private static ResourceBundle getResourceBundle(RenderingContext context)
  {
    BajaContext bajaContext = null;
    // Get a BajaContext instance from a RenderingContext instance 
    if (context != null)
    {
      bajaContext = BajaRenderingContext.getBajaContext(context);
    }
    ResourceBundle rb = getResourceBundle(bajaContext);
    return rb;
  }

  private static ResourceBundle getResourceBundle(BajaContext bajaContext)
  {
    HttpServletRequest request = null;
    // Get a HttpServletRequest instance from a BajaContext instance
    if (bajaContext != null)
    {
      request = bajaContext.getServletRequest();
    }
    ResourceBundle rb = getResourceBundle(request);
    return rb;
  }

  private static ResourceBundle getResourceBundle(HttpServletRequest request)
  {
    Locale clientLocale = getClientLocale(request);
    ResourceBundle rb = getResourceBundle(clientLocale);
    return rb;
  }

  // Get message resource bundle for a given locale
  private static ResourceBundle getResourceBundle(Locale clientLocale)
  {
    ResourceBundle rb = null;
    if (clientLocale == null)
      clientLocale = m_defaultLocale;
    rb = ResourceBundle.getBundle(ConfigHistoryMsg.class.getName(), clientLocale);
    return rb;
  }

  // Get message resource string using MessageResourceBundle from RenderingContext
  private static String getMessage(RenderingContext context, String msgID)
  {
    BajaContext bajaContext = null;
    // Get a BajaContext instance from a RenderingContext instance 
    if (context != null)
    {
      bajaContext = BajaRenderingContext.getBajaContext(context);
    }
    String msg = getMessage(bajaContext, msgID);
    return msg;
  }

  // Get message resource string using MessageResourceBundle from BajaContext
  private static String getMessage(BajaContext bajaContext, String msgID)
  {
    HttpServletRequest request = null;
    // Get a HttpServletRequest instance from a BajaContext instance
    if (bajaContext != null)
    {
      request = bajaContext.getServletRequest();
    }
    String msg = getMessage(request, msgID);
    return msg;
  }

  // Get message resource string using MessageResourceBundle from ServletRequest
  public static String getMessage(HttpServletRequest request, String msgID)
  {
    return getMessage(request, msgID, (Object[]) null);
  }

  // Get message resource string using MessageResourceBundle from ServletRequest with params
  public static String getMessage(HttpServletRequest request, String msgID,
      Object[] args)
  {
    Locale clientLocale = getClientLocale(request);
    String msg = getMessage(msgID, clientLocale, args);
    return msg;
  }

  // Get message resource string using MessageResourceBundle from Locale 
  public static String getMessage(String msgID, Locale clientLocale)
  {
    String msg = getMessage(msgID, clientLocale, (Object[]) null);
    return msg;
  }

  // Get message resource string using MessageResourceBundle from Locale with params
  public static String getMessage(String msgID, Locale clientLocale,
      Object[] args)
  {
    String msg = msgID;
    try
    {
      // If the bundle or key is missing or formatting fails, the message ID itself is returned, so
      // the UI never gets null.
      msg = getResourceBundle(clientLocale).getString(msgID);
      if (args != null)
      {
        // args are only applied when non-null, so quotes in messages without args are not
        // processed by MessageFormat.
        msg = MessageFormat.format(msg, args);
      } // endif
    } // end try
    catch (Throwable t)
    {
    } // end catch
    return msg;
  }

  // Convert filter date that uses UI separator to one that uses DB separator
  public static String convertFilterDate(String dateTime)
  {
    return convertFilterDate(dateTime, false);
  }

  // Convert filter date to standard date-time format (with 3-character timezone)
  public static String convertFilterDate(String dateTime, boolean forCompare)
  {
    String value = dateTime;
    int sepLength = "%SCP%".length();
    // A null dateTime throws NullPointerException here. If the separator is missing, the input is
    // returned unchanged.
    int sepIndex = value.indexOf("%SCP%");
    if (sepIndex != -1)
    {
      String datePart = value.substring(0, sepIndex);
      String timePart = value.substring(sepIndex + sepLength);
      if (!forCompare)
      {
        // The date/time text is split at "%SCP%". The time part keeps characters 0 to 4 (for
        // example "10:30") plus everything from index 9 on, so characters 5 to 8 are dropped. A
        // time part shorter than 9 characters throws StringIndexOutOfBoundsException.
        value = datePart + " " + timePart.substring(0, 5) + " "
            + timePart.substring(9);
      } //end if
      else
      {
        value = datePart + "|" + timePart;
      } //end else
    } //end if
    return value;
  }

  // Convert filter date to Timestamp
  public static Timestamp getFilterTimestamp(String dateTime,
      Locale locale)
  {
    Timestamp timestamp = null;
    Date dateObj = null;
    String datePart = null;
    String timePart = null;
    int hourPart = 0;
    int minPart = 0;
    int sepIndex = -1;
    String value = convertFilterDate(dateTime, true);
    GregorianCalendar calendar = new GregorianCalendar();
    DateFormat client_df = DateFormat.getDateInstance(
        DateFormat.SHORT, locale);
    try
    {
      // If there is no "|", substring(0, -1) throws, and the catch returns null. Callers then fall
      // back to their default value.
      sepIndex = value.indexOf('|');
      datePart = value.substring(0, sepIndex);
      dateObj = client_df.parse(datePart);
      calendar.setTimeInMillis(dateObj.getTime());
      timePart = value.substring(sepIndex + 1);
      sepIndex = timePart.indexOf(':');
      hourPart = parseInt(timePart.substring(0, sepIndex), 0);
      minPart = parseInt(
          timePart.substring(sepIndex + 1, sepIndex + 3), 0);
      // 12 AM maps to hour 0. In the PM branch, hour 12 is set with AM_PM AM and HOUR 12, and the
      // calendar normalises that to noon. Other PM hours such as 3 stay 3 with PM, giving 15:00.
      if (value.indexOf(":AM") != -1)
      {
        calendar.set(Calendar.HOUR, (hourPart == 12) ? 0 : hourPart);
        calendar.set(Calendar.AM_PM, Calendar.AM);
      } //end if
      else
      {
        calendar.set(Calendar.HOUR, hourPart);
        calendar.set(Calendar.AM_PM,
            (hourPart == 12) ? Calendar.AM : Calendar.PM);
      } //end else

      // Always set Seconds and MilliSeconds to zero
      calendar.set(Calendar.MINUTE, minPart);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      timestamp = new Timestamp(calendar.getTimeInMillis());
    } // end try
    catch (Throwable t)
    {
    } // end catch
    return timestamp;
  }

  // Parse an attribute date string using the default format
  public static Date getAttributeDate(String dateTime)
  {
    Date dateObj = null;
    if ((dateTime != null) && (dateTime.length() > 0))
    {
      int dot = dateTime.lastIndexOf('.');
      if (dot != -1)
      {
        // Fractional seconds after the last '.' are cut off and GMT is assumed. For example,
        // "2005-01-02 03:04:05.0" becomes "2005-01-02 03:04:05 GMT".
        dateTime = dateTime.substring(0, dot).trim() + " GMT";
      } // endif
      try
      {
        // SimpleDateFormat is not thread-safe, so access to this shared instance is
        // synchronised.
        synchronized (m_defaultFormat)
        {
          dateObj = m_defaultFormat.parse(dateTime);
        }
      } // end try
      catch (Throwable t)
      {
      } // end catch
    } // endif
    return dateObj;
  }

  // Compare two filter dates
  public static int compareFilterDates(SearchBean sb,
      String startDateID, String endDateID)
  {
    int result = 0;
    Timestamp afterTime = getFilterTimestamp(sb, startDateID,
        (Timestamp) null);
    Timestamp beforeTime = getFilterTimestamp(sb, endDateID,
        (Timestamp) null);
    if ((afterTime != null) && (beforeTime != null))
    {
      // If either date is missing or cannot be parsed, the result is 0, so callers cannot tell
      // equal dates from missing ones.
      result = (afterTime.before(beforeTime)) ? -1
          : (afterTime.equals(beforeTime)) ? 0 : 1;
    } //end if
    return result;
  }

  // Get a String value based on Filter ID from a SearchBean
  public static String getFilterValue(SearchBean sb,
      String filterId, String defaultValue)
  {
    String value = defaultValue;
    Filter f = sb.getDescriptor().getFilter(filterId);
    if (f != null)
    {
      value = f.getValue(sb);
    } // endif
    if ((value == null) || (value.trim().length() == 0))
    {
      value = defaultValue;
    } // endif
    return value;
  }

  // Get a Timestamp value based on Filter ID from a SearchBean
  public static Timestamp getFilterTimestamp(SearchBean sb,
      String filterId, Timestamp defaultValue)
  {
    Timestamp value = defaultValue;
    String fValue = getFilterValue(sb, filterId, (String) null);
    if ((fValue != null) && (fValue.length() > 0))
    {
      Locale locale = getLocale(sb.getRequest());
      value = getFilterTimestamp(fValue, locale);
      if (value == null)
      {
        value = defaultValue;
      } // endif
    } // endif
    return value;
  }

  // Convert Date to String in a given locale AND timezone region
  public static String convertDate(Locale locale, Date dateObj,
      String region)
  {
    return convertDate(locale, dateObj, region, true);
  }

  // Convert Date to String in a given locale and (optional) timezone region
  public static String convertDate(Locale locale, Date dateObj,
      String region, boolean includeTZ)
  {
    String dateTime = null;
    if (locale == null)
      locale = m_defaultLocale;
    // A null date means "now", which is what lets getRefreshedAt pass null for the current time.
    if (dateObj == null)
      dateObj = new Date();
    if (includeTZ)
    {
      dateTime = NLSUtil.getFormattedDateWithTZ(locale, dateObj, region);
    } // end if
    else
    {
      dateTime = NLSUtil.getFormattedDate(locale, dateObj);
    } // end else
    return dateTime;
  }

  // Convert TimeStamp to String in a given locale AND timezone region
  public static String convertTimestamp(Locale locale,
      String dateTime, String region)
  {
    return convertTimestamp(locale, dateTime, region, true);
  }

  // Convert TimeStamp to String in a given locale and (optional) timezone region
  public static String convertTimestamp(Locale locale,
      String dateTime, String region, boolean includeTZ)
  {
    String value = dateTime;
    Date dateObj = getAttributeDate(dateTime);
    if (dateObj != null)
    {
      value = convertDate(locale, dateObj, region, includeTZ);
    } //end if
    return value;
  }

  public static String getTargetTimezoneRegion(Connection conn,
      String targetName, String targetType)
  {
    String timezone_region = null;
    ResultSet rset = null;
    PreparedStatement stmt = null;
    String sql = "SELECT timezone_region " + "FROM MGMT_TARGETS "
        + "WHERE (target_name = ?) " + "AND (target_type = ?)";
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rset = stmt.executeQuery();
      if ((rset != null) && (rset.next()))
      {
        timezone_region = rset.getString(1);
      } //end if
    } //end try
    catch (SQLException e)
    {
      // No need to do anything
    } //end catch
    finally
    {
      JDBCUtil.close(stmt, rset);
    } //end finally
    return timezone_region;
  }

  public static String getRefreshedAt(Locale locale)
  {
    return getRefreshedAt(locale, (Date) null, (String) null);
  }

  public static String getRefreshedAt(Locale locale, String region)
  {
    return getRefreshedAt(locale, (Date) null, region);
  }

  public static String getRefreshedAt(Locale locale, Date refreshTime,
      String region)
  {
    String output = convertDate(locale, refreshTime, region);
    return output;
  }

  private static String appendURLParam(String url, String paramName,
      Object paramValue)
  {
    StringBuffer newURL = new StringBuffer(url);
    newURL = newURL.append("&").append(paramName).append("=").append(
        URLUtil.encode((String) paramValue));
    return newURL.toString();
  }

  public static String getBreadCrumbUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    return getBreadCrumbUrl(request);
  }

  public static String getBreadCrumbUrl(HttpServletRequest request)
  {
    HashMap props = new HashMap(1);
    props.put("event", "init");
    return URLUtil.getURL(ServletUtil.getServletContextPath(request, "ecm/history/configHistory"), props);
  }

  // Check if Accessibility Mode is turned On
  private static boolean isAccessibilityOn(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Servlet svlt = (Servlet) request
        .getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    ServletRenderingContext ctx = new ServletRenderingContext(request,
        pageInfo.getServletResponse(), svlt.getServletConfig());
    Configuration config = ctx.getConfiguration();
    // The result is true when accessibility mode is on, that is, when the configuration is not the
    // inaccessible mode.
    return (!AccessibilityMode.isInaccessibleMode(config));
  }

  // Get PageInfo instance from a RenderingContext instance 
  private static PageInfo getPageInfo(RenderingContext context)
  {
    try
    {
      if (context == null)
        return null;
      HttpServletRequest request = (HttpServletRequest) ServletRenderingContext
          .getServletRequest(context);
      // The PageInfo built here has no response. Any failure returns null.
      return new PageInfo(request.getContextPath(), (HashMap) null, request
          .getParameterMap(), request.getSession(true).getServletContext(),
          request, (HttpServletResponse) null);
    } // end try
    catch (Throwable t)
    {
    } // end catch
    return null;
  }

  // Create a cache key based on type and client locale
  private static String getCacheEntry(String cacheType, Locale clientLocale)
  {
    if (clientLocale == null)
      clientLocale = m_defaultLocale;
    // Locale.toString() makes the key, for example "catChoice.en_US", so each locale has its own
    // entry.
    String cacheEntry = cacheType + clientLocale.toString();
    return cacheEntry;
  }

  // Get the master table map for the default locale
  public static HashMap getTableMap(Connection conn)
  {
    return getTableMap(conn, m_defaultLocale);
  }

  public static HashMap getTableMap(Connection conn, Locale clientLocale)
  {
    // Load map with key and history-enabled columns, NLS translated
    boolean bNext = true;
    ResultSet rset = null;
    PreparedStatement stmt = null;
    String tableName = null;
    String targetType = null;
    String snapshotType = null;
    ArrayList tableList = null;
    HashMap tableMap = null;
    if (clientLocale == null)
    {
      clientLocale = m_defaultLocale;
    }
    String LOCALE = clientLocale.toString();
    String columns_sql =
        "SELECT mv.target_type,mv.snapshot_type,mv.table_name,"
            + "mv.name, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
            + "  mv.name,"
            + "  mv.target_type || '.' || mv.snapshot_type || '.' || mv.source_table_name,"
            + "  ?," // LOCALE
            + "NVL(mv.ui_name, mv.name)), "
            + "mv.is_key, mv.type, mv.col_order "
            + "FROM MGMT_ECM_MD_ALL_TBL_COLUMNS mv, "
            + "MGMT_ECM_SNAPSHOT_MD_TABLES mt "
            + "WHERE (mv.metadata_id = mt.metadata_id) "
            + " AND (mv.table_name = mt.name) "
            + " AND ((mv.is_key = 'Y') OR "
            + "     ((mv.history_on = 'Y') AND (mv.history_ui_on = 'Y'))) "
            + " AND ((mt.history_on = 'Y') AND (mt.history_ui_on = 'Y')) "
            + "ORDER BY mv.target_type,mv.snapshot_type,"
            + "mv.table_name,mv.col_order ASC";

    // 1. Get cache entry
    String cacheEntry = getCacheEntry(S_TABLE_MAP, clientLocale);
    try
    {
      // 2. Retrieve appropriate entry from cache
      tableMap = (HashMap) getFromCache(cacheEntry);

      // Return if cache has tableMap OR connection is unspecified
      if ((tableMap != null) || (conn == null))
      {
        return tableMap;
      }
      // Create a new instance of tableMap 
      tableMap = new HashMap(64);

      // 3. Grab columns that are either *key* columns or those columns that have history UI on
      stmt = conn.prepareStatement(columns_sql);
      stmt.setString(1, LOCALE);
      rset = stmt.executeQuery();
      while ((rset != null) && bNext)
      {
        // The first next() runs only on the first pass. After that, getTableList has already moved
        // the cursor onto the row that opens the next table.
        if (tableName == null)
          bNext = rset.next();
        if (bNext)
        {
          targetType = rset.getString(1);
          snapshotType = rset.getString(2);
          tableName = rset.getString(3);
          tableList = getTableList(rset, tableName, targetType,
              snapshotType);
          tableMap.put(targetType + "|" + snapshotType + "|" + tableName,
              tableList);
          // The inner getTableList call consumes every row of the current table and leaves the
          // cursor on the first row of the next one, so rset.next() is skipped here; getRow()
          // returns 0 once the cursor has moved past the last row, and that is what ends the loop.
          bNext = (rset.getRow() != 0);
        }
      } //end while
    } // end try
    catch (SQLException e)
    {
      m_logger.error(e, e);
      return tableMap;
    } // end catch
    finally
    {
      JDBCUtil.close(stmt, rset);
    } // end finally
    // Add tableMap to cache
    addToCache(cacheEntry, tableMap);
    return tableMap;
  }

  // Clear the cache when the history-enabled column metadata has changed
  public static void validateCache(Connection conn)
  {
    ResultSet rset = null;
    PreparedStatement stmt = null;
    // Checksum over all the history_on = 'Y' and history_ui_on = 'Y' columns
    String sql = "SELECT count(*) * 10000 + sum(col_order) "
        + "FROM MGMT_ECM_SNAPSHOT_MD_COLUMNS " + "WHERE (history_on = 'Y') "
        + "AND (history_ui_on = 'Y')";
    try
    {
      stmt = conn.prepareStatement(sql);
      rset = stmt.executeQuery();
      if ((rset != null) && (rset.next()))
      {
        long checkPoint = rset.getLong(1);
        if (checkPoint != m_checkPoint)
        {
          // A checkpoint of 0 means no checksum has been taken yet. The first run only records the
          // checksum and leaves the cache alone. Later runs clear the cache whenever the checksum
          // changes.
          if (m_checkPoint != 0)
          {
            clearCache();
          } // end if
          m_checkPoint = checkPoint;
        } // end if
      } // end if
    } // end try
    catch (SQLException e)
    {
      m_logger.error(e, e);
    } // end catch
    finally
    {
      JDBCUtil.close(stmt, rset);
    } // end finally
  }

  private static void clearCache()
  {
    synchronized (m_lockCache)
    {
      m_cacheList.clear();
      m_cacheMap.clear();
    } // end synchronized
  }

  private static Object getFromCache(String cacheEntry)
  {
    synchronized (m_lockCache)
    {
      return m_cacheMap.get(cacheEntry);
    } // end synchronized
  }

  private static void addToCache(String cacheEntry, Object obj)
  {
    synchronized (m_lockCache)
    {
      // Do we already have this entry in cache?
      if (m_cacheMap.get(cacheEntry) == null)
      {
        // No ...add it to the cache if possible
        int m = m_cacheList.size();
        if (m >= I_CACHE_MAX)
        {
          // Find the first entry for this type of cache
          int jIndex = cacheEntry.indexOf('.');
          String entryName = cacheEntry.substring(0, jIndex + 1);
          // The scan starts at index 4, so the first four cached entries are never evicted. Only
          // an entry whose type prefix matches (the text up to and including the first '.') is
          // evicted. If none matches, the new entry is still added and the list grows past
          // I_CACHE_MAX.
          for (int i = 4; i < m; i++)
          {
            String cacheEntryName = (String) m_cacheList.get(i);
            if (cacheEntryName.startsWith(entryName))
            {
              // Remove that entry from cache to make room for this one
              m_cacheMap.remove(cacheEntryName);
              m_cacheList.remove(i);
              break;
            } //end if
          } //end for
        } // endif

        m_cacheMap.put(cacheEntry, obj);
        m_cacheList.add(cacheEntry);
      } // endif
    } // end synchronized
  }

  private static ArrayList getTableList(ResultSet rset, String tableName,
      String targetType, String snapshotType)
  {
    boolean bNext = true;
    String columnValue = null;
    String columnText = null;
    String columnIsKey = null;
    String columnType = null;
    String columnOrder = null;
    int numKeys = 0;
    int numAttrs = 0;
    ArrayList columnList = new ArrayList(12);
    ArrayList tableList = new ArrayList(5);
    try
    {
      // This loop reads rows while target type, snapshot type and table name stay the same. It
      // stops on the first row of a different table and does not consume that row, which the
      // caller relies on. The caller's ORDER BY keeps each table's rows together.
      while ((rset != null) && bNext && targetType.equals(rset.getString(1))
          && snapshotType.equals(rset.getString(2))
          && tableName.equals(rset.getString(3)))
      {
        columnValue = rset.getString(4);
        columnText = rset.getString(5);
        columnIsKey = rset.getString(6);
        columnType = rset.getString(7);
        columnOrder = rset.getString(8);

        if ("Y".equals(columnIsKey))
        {
          // Assign key index
          columnList.add(new String[]
          { columnOrder, tableName, columnText, columnValue, columnType, "Y" });
          numKeys++;
        } //end if
        else
        {
          // Assign attribute index
          columnList.add(new String[]
          { columnOrder, tableName, columnText, columnValue, columnType, "N" });
          numAttrs++;
        } //end else
        bNext = rset.next();
      } // end while
    } // end try
    catch (SQLException e)
    {
      m_logger.error(e, e);
    } // end catch
    tableList.add(new Integer(numKeys).toString());
    tableList.add(new Integer(numAttrs).toString());
    tableList.add(columnList);
    tableList.add(targetType);
    tableList.add(snapshotType);
    tableList.add(tableName);
    return tableList;
  }

  public static String getTableCategory(Connection conn,
      String tableName, String targetType, String snapshotType)
  {
    ResultSet rset = null;
    PreparedStatement stmt = null;
    String tableValue = "";
    String tableCategory = null;
    String table_sql = "SELECT tbls.full_table_path "
        + "FROM MGMT_ECM_MD_HIST_TBLS tbls " + "WHERE (tbls.name = ?) "
        + " AND (tbls.target_type = ?) " + " AND (tbls.snapshot_type = ?)";
    try
    {
      stmt = conn.prepareStatement(table_sql);
      stmt.setString(1, tableName);
      stmt.setString(2, targetType);
      stmt.setString(3, snapshotType);
      rset = stmt.executeQuery();
      if ((rset != null) && (rset.next()))
      {
        tableCategory = rset.getString(1);
      } //end if
    } // end try
    catch (SQLException e)
    {
      m_logger.error(e, e);
    } // end catch
    finally
    {
      JDBCUtil.close(stmt, rset);
    } // end finally
    // If no path is found, or the query fails, the plain table name is returned as its category.
    if (tableCategory == null)
      tableCategory = tableName;
    return tableCategory;
  }

  // By default, put "ALL" entry at beginning
  public static ArrayList buildOptionList(ArrayList optionList)
  {
    return buildOptionList(optionList, m_defaultLocale, false);
  }

  // Put passed-in list on top of a "ALL" entry (generate SQL Value/Display pair)
  public static ArrayList buildOptionList(ArrayList optionList,
      Locale clientLocale, boolean sqlFirst)
  {
    ArrayList idSqlPairs = new ArrayList();
    String entry[] =
    { "", getMessage("LBL_ALL", clientLocale) };
    if (sqlFirst)
    {
      idSqlPairs.add(entry);
    }
    else
    {
      idSqlPairs.add(new String[]
      { entry[1], entry[0] });
    }
    if (optionList != null)
    {
      for (int i = 0, m = optionList.size(); i < m; i++)
      {
        if (sqlFirst)
        {
          idSqlPairs.add(optionList.get(i));
        }
        else
        {
          entry = (String[]) optionList.get(i);
          idSqlPairs.add(new String[]
          { entry[1], entry[0] });
        }
      } //end for
    }
    return idSqlPairs;
  }

  public static ArrayList getOperationPairs(Connection conn)
  {
    return getOperationPairs(conn, m_defaultLocale);
  }

  // Get translated operation names as Value/Display pairs
  public static ArrayList getOperationPairs(Connection conn,
      Locale clientLocale)
  {
    ResultSet rset = null;
    PreparedStatement stmt = null;
    ArrayList operationChoices = null;
    String choiceText = "";
    if (clientLocale == null)
    {
      clientLocale = m_defaultLocale;
    }
    String LOCALE = clientLocale.toString();
    String sql =
        "SELECT MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
            + "  'UPDATE','MGMT_DELTA_ENTRY.OPERATION',?,'Change'), "
            + "MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
            + "  'DELETE','MGMT_DELTA_ENTRY.OPERATION',?,'Deleted Item'), "
            + "MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
            + "  'INSERT','MGMT_DELTA_ENTRY.OPERATION',?,'New Item') "
            + "FROM DUAL";

    // 1. Get cache entry
    String cacheEntry = getCacheEntry(S_OPERATION_CHOICES, clientLocale);
    try
    {
      // 2. Retrieve appropriate entry from cache
      operationChoices = (ArrayList) getFromCache(cacheEntry);
      if ((operationChoices != null) || (conn == null))
      {
        return operationChoices;
      }
      operationChoices = new ArrayList(3);
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, LOCALE);
      stmt.setString(2, LOCALE);
      stmt.setString(3, LOCALE);
      rset = stmt.executeQuery();
      if ((rset != null) && (rset.next()))
      {
        choiceText = rset.getString(1);
        operationChoices.add(new String[]
        { "UPDATE", choiceText });
        choiceText = rset.getString(2);
        operationChoices.add(new String[]
        { "DELETE", choiceText });
        choiceText = rset.getString(3);
        operationChoices.add(new String[]
        { "INSERT", choiceText });
        // Operations are shown in the translated, locale-collated order, not as UPDATE, DELETE,
        // INSERT.
        operationChoices = sortDisplayPairs(operationChoices, clientLocale);
      } //end if
    } // end try
    catch (SQLException e)
    {
      m_logger.error(e, e);
    } // end catch
    finally
    {
      JDBCUtil.close(stmt, rset);
    } // end finally
    // Add operationChoices to cache
    addToCache(cacheEntry, operationChoices);
    return operationChoices;
  }

  public static ArrayList getCategoryPairs(Connection conn)
  {
    return getCategoryPairs(conn, m_defaultLocale);
  }

  public static ArrayList getCategoryPairs(Connection conn,
      Locale clientLocale)
  {
    String targetText = "";
    String targetType = "";
    String snapshotText = "";
    String snapshotType = "";
    String tableText = "";
    String tableName = "";
    String parentName = "";
    String choiceIndent = "";
    String choiceCategory = "";
    String choiceText = "";
    String choiceValue = "";
    String choiceTree = "";
    int indent = 0;
    ArrayList categoryChoicesList = null;
    ArrayList categoryChoices = null;
    HashMap categoryMap = null;
    String choiceParent[] = new String[10];
    final String NB_SPACE = "\u00A0";
    final String NB_TAB = NB_SPACE + NB_SPACE + NB_SPACE;

    // 1. Get cache entry
    String cacheEntry = getCacheEntry(S_CATEGORY_CHOICES, clientLocale);

    // 2. Retrieve appropriate entry from cache
    categoryChoices = (ArrayList) getFromCache(cacheEntry);
    // A null connection only reads the cache and returns null on a miss. The category data query
    // needs a live connection.
    if ((categoryChoices != null) || (conn == null))
    {
      return categoryChoices;
    }
    // 3. Categories not currently in cache 

    // Get category data from DB
    categoryChoicesList = getCategoryData(conn, clientLocale);

    int m = categoryChoicesList.size();
    categoryChoices = new ArrayList(m);
    categoryMap = new HashMap(m);
    for (int i = 0; i < m; i++)
    {
      String choices[] = (String[]) categoryChoicesList.get(i);
      choiceIndent = choices[0];
      choiceValue = choices[1];
      choiceText = choices[2];
      targetType = choices[3];
      snapshotType = choices[4];
      tableName = choices[5];
      parentName = choices[6];
      targetText = choices[7];
      snapshotText = choices[8];
      tableText = choices[9];
      indent = parseInt(choiceIndent, 0);
      // choiceParent remembers the text at each depth so the full path can be built, for example
      // "Host: OS: Table". It has room for indents 0 to 9 only; a deeper indent throws
      // ArrayIndexOutOfBoundsException.
      choiceParent[indent] = choiceText;
      choiceTree = "";
      choiceCategory = "";
      for (int j = 0; j < indent; j++)
      {
        // Each indent level adds three non-breaking spaces so the nesting still shows in a
        // rendered option list.
        choiceTree += NB_TAB;
        choiceCategory += choiceParent[j] + ": ";
      } //end for
      categoryChoices.add(new String[]
      { choiceValue, choiceTree + choiceText });
      categoryMap.put(choiceValue, new String[]
      { choiceIndent, choiceText, choiceCategory + choiceText, targetType,
          snapshotType, tableName, parentName, targetText, snapshotText,
          tableText });
    } // end for

    // Add categoryChoices to cache
    addToCache(cacheEntry, categoryChoices);

    // Add categoryMap to cache
    cacheEntry = getCacheEntry(S_CATEGORY_MAP, clientLocale);
    addToCache(cacheEntry, categoryMap);

    return categoryChoices;
  }

  // Return the category list for all target types
  public static ArrayList getCategoryData(Connection conn,
      Locale clientLocale)
  {
    return getCategoryData(conn, clientLocale, (ArrayList) null);
  }

  public static ArrayList getCategoryData(Connection conn,
      Locale clientLocale, ArrayList targetTypes)
  {
    return getCategoryData(conn, clientLocale, targetTypes, I_DECIDE);
  }

  // Build the category hierarchy, optionally restricted to the given target types
  public static ArrayList getCategoryData(Connection conn,
      Locale clientLocale, ArrayList targetTypes, int includeSnapshotTypes)
  {
    ResultSet rset = null;
    PreparedStatement stmt = null;
    String targetType = "";
    String typeDisplayName = "";
    String typeDisplayNLSID = "";
    String typeResourceBundle = "";
    String snapshotType = "";
    String snapshotUiName = "";
    String tableName = "";
    String tableUiName = "";
    String tableCategory = "";
    String parentName = "";
    String isSummary = "";
    String isParentSuffix = "";
    String choiceTargetType = "";
    String targetTypeText = "";
    int snapshotCount = 0;
    int tableCount = 0;
    int childCount = 0;
    int nextEntry = 0;
    int choiceParent = 0;
    int choiceIndent = 0;
    int choiceSnapshotCount = 0;
    int choiceTableCount = 0;
    int choiceChildCount = 0;
    int targetTypesSize = 0;
    boolean excludeTargetType = false;
    ArrayList targetTypeChoices = null;
    ArrayList targetTypeNames = new ArrayList(8);
    HashMap targetTypeMap = new HashMap(8);
    String choiceText[] = new String[3];
    ArrayList categoryChoices = new ArrayList(32);
    if (clientLocale == null)
    {
      clientLocale = m_defaultLocale;
    }
    String LOCALE = clientLocale.toString();
    // Category hierarchy: target types, then their snapshot types,
    // then the history-enabled tables under these snapshot types.
    String sql =
        "SELECT * FROM "
        + // Wrap in subquery to allow friendlier ORDER-BY processing
        "(WITH tbls AS ( "
        + "SELECT  m.metadata_id,  m.target_type,  tt.type_display_name,  tt.type_display_nlsid,  tt.type_resource_bundle,  m.snapshot_type,  m.ui_name AS snap_ui_name,  t.name AS table_name,  t.ui_name AS tab_ui_name,  t.full_table_path,  t.parent_table_name,  t.is_single_row,  ( CASE WHEN EXISTS "
        + "(     SELECT * FROM MGMT_ECM_SNAPSHOT_MD_TABLES chld     WHERE (chld.metadata_id = t.metadata_id)       AND (chld.parent_table_name = t.name) ) "
        + "   THEN '|' ELSE '|L' END) AS is_parent_suffix,  ( SELECT COUNT(chld.name) FROM MGMT_ECM_SNAPSHOT_MD_TABLES chld    WHERE (chld.metadata_id = t.metadata_id)      AND (chld.parent_table_name = t.name) ) AS child_count,  t.tbl_order FROM  MGMT_ECM_SNAPSHOT_METADATA m,  MGMT_ECM_SNAPSHOT_MD_TABLES t,  MGMT_TARGET_TYPES tt WHERE (m.metadata_id = t.metadata_id) "
        + "  AND (m.kind = 'P') "
        + "  AND ((t.history_on = 'Y') AND (t.history_ui_on = 'Y')) "
        + "  AND (m.target_type = tt.target_type)) "
        + // 1. Include *Parent* tables in the list
        "SELECT DISTINCT tab.target_type, tab.type_display_name, "
        + "NULL AS type_display_nlsid, NULL AS type_resource_bundle, "
        + "tab.snapshot_type, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
        + "tab.snapshot_type,tab.target_type,?,NVL(tab.snap_ui_name,tab.snapshot_type)) AS snapshot_ui_name, "
        + "tab.table_name, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
        + "tab.table_name,tab.target_type || '.' || tab.snapshot_type,?,NVL(tab.tab_ui_name,tab.table_name)) AS table_ui_name, "
        + "tab.full_table_path || tab.is_parent_suffix AS table_category, "
        + "p.full_table_path AS parent_category, "
        + "'N' AS is_summary, tab.is_parent_suffix, 0 AS snapshot_count, "
        + "0 AS table_count, tab.child_count, tab.tbl_order "
        + "FROM tbls tab, tbls p "
        + "WHERE (tab.metadata_id = p.metadata_id (+)) "
        + " AND (tab.parent_table_name = p.table_name (+)) "
        + "UNION ALL "
        + // 2. Include *Parent Summary* entries in the list
        "SELECT DISTINCT tab.target_type, tab.type_display_name, "
        + "NULL AS type_display_nlsid, NULL AS type_resource_bundle, "
        + "tab.snapshot_type, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
        + "tab.snapshot_type,tab.target_type,?,NVL(tab.snap_ui_name,tab.snapshot_type)) AS snapshot_ui_name, "
        + "tab.table_name, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
        + "tab.table_name,tab.target_type || '.' || tab.snapshot_type,?,NVL(tab.tab_ui_name,tab.table_name)) AS table_ui_name, "
        + "tab.full_table_path || '|L' AS table_category, "
        + "tab.full_table_path AS parent_category, "
        + "'Y' AS is_summary, '|L' AS is_parent_suffix, "
        + "0 AS snapshot_count, 0 AS table_count, 0 AS child_count, tab.tbl_order "
        + "FROM tbls tab WHERE (tab.is_parent_suffix = '|') "
        + " AND ((tab.is_single_row = 'N') "
        + "       OR EXISTS ( "
        + "            SELECT * FROM MGMT_ECM_SNAPSHOT_MD_COLUMNS col "
        + "             WHERE (col.metadata_id = tab.metadata_id) "
        + "               AND (col.table_name = tab.table_name) "
        + "               AND ((col.history_on = 'Y') AND (col.history_ui_on = 'Y')) "
        + "       )) "
        + // 3. Include target types in the list (select target types in table-set)
        "UNION ALL "
        + "SELECT DISTINCT tab.target_type, tab.type_display_name, "
        + "tab.type_display_nlsid, tab.type_resource_bundle, NULL AS snapshot_type, "
        + "NULL AS snapshot_ui_name, NULL AS table_name, NULL AS table_ui_name, "
        + "NULL AS table_category, NULL AS parent_category, 'N' AS is_summary, '|' AS is_parent_suffix, "
        + "( SELECT COUNT(m.snapshot_type) FROM MGMT_ECM_SNAPSHOT_METADATA m  "
        + " WHERE (m.target_type = tab.target_type) "
        + "    AND (m.kind = 'P') "
        + "    AND ((m.history_on = 'Y') AND (m.history_ui_on = 'Y'))  "
        + ") AS snapshot_count, 0 AS table_count, 0 AS child_count, -1 AS tbl_order "
        + "FROM tbls tab "
        + "UNION ALL "
        + // 4. Include snapshot types in the list (select snapshots in table-set)
        "SELECT DISTINCT tab.target_type, tab.type_display_name, "
        + "NULL AS type_display_nlsid, NULL AS type_resource_bundle, tab.snapshot_type, "
        + "MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING("
        + "tab.snapshot_type,tab.target_type,?,NVL(tab.snap_ui_name,tab.snapshot_type)) AS snapshot_ui_name, "
        + "NULL AS table_name, NULL AS table_ui_name, "
        + "NULL AS table_category, NULL AS parent_category, "
        + "'N' AS is_summary, '|' AS is_parent_suffix, "
        + "0 AS snapshot_count, ( SELECT COUNT(chld.name) FROM MGMT_ECM_SNAPSHOT_MD_TABLES chld  "
        + " WHERE (tab.metadata_id = chld.metadata_id) "
        + "    AND ((chld.history_on = 'Y') AND (chld.history_ui_on = 'Y'))  "
        + ") AS table_count, 0 AS child_count, -1 AS tbl_order "
        + "FROM tbls tab) "
        + "ORDER BY target_type, snapshot_ui_name NULLS FIRST, tbl_order, table_category NULLS FIRST";
    if (targetTypes != null)
      targetTypesSize = targetTypes.size();
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, LOCALE);
      stmt.setString(2, LOCALE);
      stmt.setString(3, LOCALE);
      stmt.setString(4, LOCALE);
      stmt.setString(5, LOCALE);
      rset = stmt.executeQuery();
      while ((rset != null) && (rset.next()))
      {
        targetType = rset.getString(1);
        // When a target-type filter is given, rows for other types are skipped. An empty or null
        // list means all types are included.
        if (targetTypesSize > 0)
        {
          excludeTargetType = true;
          for (int i = 0; i < targetTypesSize; i++)
          {
            if (((String) targetTypes.get(i)).equals(targetType))
            {
              excludeTargetType = false;
              break;
            } //endif
          } //end for
          if (excludeTargetType)
          {
            continue;
          }
        }
        if (!choiceTargetType.equals(targetType))
        {
          // Time to store the last category and start the next
          if (targetTypeChoices != null)
          {
            targetTypeNames.add(new String[]
            { "", targetTypeText });
            targetTypeMap.put(targetTypeText, targetTypeChoices);
          } //end if

          // Start a new targetTypeChoices list with target type category label first
          targetTypeChoices = new ArrayList(16);
          typeDisplayName = rset.getString(2);
          typeDisplayNLSID = rset.getString(3);
          typeResourceBundle = rset.getString(4);
          snapshotCount = rset.getInt(13);
          targetTypeText = getTargetTypeDisplay(targetType, clientLocale,
              typeResourceBundle, typeDisplayNLSID, typeDisplayName);
          choiceIndent = 0;
          choiceText[0] = targetTypeText;
          choiceText[1] = "";
          choiceText[2] = "";
          targetTypeChoices.add(new String[]
          {
              new Integer(choiceIndent).toString(), targetType + "|",
              targetTypeText, targetType, "", "", "", choiceText[0],
              choiceText[1], choiceText[2] });
          choiceSnapshotCount = snapshotCount;
          choiceTargetType = targetType;
          // The first row of each target type is the target-type row itself, because the ORDER BY
          // puts NULL snapshot_ui_name first. It only opens a new group and carries no table data.
          continue;
        } //end if

        // Append entry to list
        snapshotType = rset.getString(5);
        snapshotUiName = rset.getString(6);
        tableName = rset.getString(7);
        tableCount = rset.getInt(14);

        // Is this a snapshot type row?
        if (tableName == null)
        {
          choiceIndent = 1;
          choiceText[1] = snapshotUiName;

          // Show snapshot types when forced, or when there are several and not suppressed
          if ((includeSnapshotTypes == I_ALWAYS)
              || ((choiceSnapshotCount > 1) && (includeSnapshotTypes != I_NEVER)))
          {
            targetTypeChoices.add(new String[]
            {
                new Integer(choiceIndent).toString(),
                targetType + "|" + snapshotType + "|", snapshotUiName,
                targetType, snapshotType, "", "", choiceText[0],
                choiceText[1], choiceText[2] });
            // Tables under a snapshot type that is shown get one extra level of indent. If the
            // snapshot type is hidden, its tables stay at indent 1.
            choiceIndent++;
          } //end if
          choiceTableCount = tableCount;
          continue;
        } //end if

        // Table row
        tableUiName = rset.getString(8);
        tableCategory = rset.getString(9);
        parentName = rset.getString(10);
        if (parentName == null)
          parentName = "";
        isParentSuffix = rset.getString(12);
        childCount = rset.getInt(15);
        // A table row is placed at the current indent when it is a child or summary row (suffix
        // "|L") and the snapshot type has more than one table. A parent row, or the only table of
        // a snapshot type, falls through to the code below.
        if ((!"|".equals(isParentSuffix)) && (choiceTableCount != 1))
        {
          isSummary = rset.getString(11);
          if ("Y".equals(isSummary))
          {
            Object[] args =
            { tableUiName };
            tableUiName = getMessage("HDR_PARENT_SUMMARY", clientLocale, args);

            // Place the Parent Summary right after its parent table entry
            nextEntry = choiceParent;
          } //end if
          else
          {
            nextEntry = targetTypeChoices.size();
          } //end else

          choiceText[2] = tableUiName;
          targetTypeChoices.add(nextEntry, new String[]
          {
              new Integer(choiceIndent).toString(),
              targetType + "|" + snapshotType + "|" + tableCategory,
              tableUiName, targetType, snapshotType, tableName, parentName,
              choiceText[0], choiceText[1], choiceText[2] });

          // Leave the child level after the last child
          if (choiceChildCount > 0)
          {
            // choiceChildCount was set to child_count + 1 for the parent, which counts the summary
            // row as well. The indent is restored once all children and the summary have been
            // added.
            if (--choiceChildCount <= 0)
            {
              choiceIndent--;
            } //end if
          } //end if
          continue;
        } //end if

        // Parent table, or the only table of the snapshot
        choiceText[2] = tableUiName;
        targetTypeChoices.add(new String[]
        {
            new Integer(choiceIndent).toString(),
            targetType + "|" + snapshotType + "|" + tableCategory,
            tableUiName, targetType, snapshotType, tableName, parentName,
            choiceText[0], choiceText[1], choiceText[2] });
        choiceChildCount = childCount;
        if ("|".equals(isParentSuffix))
        {
          // Children and the Parent Summary are indented under this table
          choiceChildCount++;
          choiceIndent++;
          choiceParent = targetTypeChoices.size();
        } //end if
      } // end while
    } // end try
    catch (SQLException e)
    {
      m_logger.error(e, e);
    } // end catch
    finally
    {
      JDBCUtil.close(stmt, rset);
    } // end finally

    // Store the last category in the list
    if (targetTypeChoices != null)
    {
      targetTypeNames.add(new String[]
      { "", targetTypeText });
      targetTypeMap.put(targetTypeText, targetTypeChoices);

      // Now we must sort targetNames entries and build final categoryChoices list
      targetTypeNames = sortDisplayPairs(targetTypeNames, clientLocale);
      int m = targetTypeNames.size();
      for (int i = 0; i < m; i++)
      {
        String[] targetTypeName = (String[]) targetTypeNames.get(i);
        ArrayList targetTypeCategory = (ArrayList) targetTypeMap
            .get(targetTypeName[1]);
        categoryChoices.addAll(targetTypeCategory);
      } //end for
    } //end if

    // Return final category list
    return categoryChoices;
  }

  // For a given target-type, return a display string
  // (1st: bundle msgBundle.<targetType>Msg, 
  //  2nd: bundle msgBundle.<targetType>_ExtMsg, 
  //  3rd: default text)
  private static String getTargetTypeDisplay(String targetType,
      Locale clientLocale, String msgBundle, String msgID, String defaultText)
  {
    String messageText = getResourceString(clientLocale, msgBundle + "."
        + targetType + "Msg", msgID, (String) null);
    if (messageText == null)
    {
      messageText = getResourceString(clientLocale, msgBundle + "."
          + targetType + "_ExtMsg", msgID, defaultText);
    } //end if
    return messageText;
  }

  // Get a locale-specific resource string with predefined message ID 
  private static String getResourceString(Locale clientLocale,
      String msgBundle, String msgID, String defaultText)
  {
    String messageText = defaultText;
    try
    {
      ResourceBundle rb = ResourceBundle.getBundle(msgBundle, clientLocale);
      if (rb != null)
      {
        messageText = rb.getString(msgID);
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch 
    return messageText;
  }

  public static String getCategoryTitle(Connection conn, String category,
      Locale clientLocale)
  {
    ArrayList categoryChoices = getCategoryPairs(conn, clientLocale);
    // getCategoryPairs is called only to make sure the category map is loaded into the cache; its
    // return value is used only as a null check.
    if (categoryChoices != null)
    {
      String cacheEntry = getCacheEntry(S_CATEGORY_MAP, clientLocale);
      HashMap categoryMap = (HashMap) getFromCache(cacheEntry);
      if (categoryMap != null)
      {
        String[] entry = (String[]) categoryMap.get(category);
        if (entry != null)
        {
          category = entry[I_CATEGORY_TEXT];
        } //end if
      } //end if
    } //end if
    return category;
  }

  public static ArrayList getAttributePairs(Connection conn, String tableMapName)
  {
    return getAttributePairs(conn, tableMapName, m_defaultLocale);
  }

  // Get the non-key attributes of the table specified as Value/Display pairs
  public static ArrayList getAttributePairs(Connection conn,
      String tableMapName, Locale clientLocale)
  {
    String choiceText = "";
    String choiceValue = "";
    ArrayList attributeChoices = new ArrayList();
    HashMap tableMap = null;
    if (clientLocale == null)
    {
      clientLocale = m_defaultLocale;
    }
    tableMap = getTableMap(conn, clientLocale);
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        ArrayList columnList = (ArrayList) tableList.get(I_COLUMN_LIST);
        for (int i = 0, m = columnList.size(); i < m; i++)
        {
          String columns[] = (String[]) columnList.get(i);
          if ("N".equals(columns[I_IS_KEY]))
          {
            choiceText = columns[I_COLUMN_TEXT];
            choiceValue = columns[I_COLUMN_VALUE];
            attributeChoices.add(new String[]
            { choiceValue, choiceText });
          } //end if
        } //end for
        attributeChoices = sortDisplayPairs(attributeChoices, clientLocale);
      } //end if
    } //end if
    return attributeChoices;
  }

  // List of items is an array of Value/Display pairs
  public static ArrayList sortDisplayPairs(ArrayList valueDisplayPairs,
      Locale clientLocale)
  {
    String display = null;
    int m = valueDisplayPairs.size();
    ArrayList pairsArray = new ArrayList();
    Collator coll = Collator.getInstance(clientLocale);
    CollationKey[] keys = new CollationKey[m];
    for (int j = 0; j < m; j++)
    {
      display = ((String[]) valueDisplayPairs.get(j))[1];
      // Sorting is case-insensitive: each display text is upper-cased before its collation key is
      // built. A null display text throws NullPointerException.
      keys[j] = coll.getCollationKey(display.toUpperCase());
    } // end for
    final Object[] sortedPairs = valueDisplayPairs.toArray();
    // keys and sortedPairs are reordered together, so every pair stays with its own key.
    SortVector.quickSortItemsByCollKey(keys, sortedPairs);
    for (int j = 0; j < m; j++)
    {
      pairsArray.add((String[]) sortedPairs[j]);
    }
    return pairsArray;
  }

  public static String getOperationTitle(Connection conn, String operation,
      Locale clientLocale)
  {
    ArrayList operationChoices = getOperationPairs(conn, clientLocale);
    if (operationChoices != null)
    {
      for (int i = 0, m = operationChoices.size(); i < m; i++)
      {
        String[] entry = (String[]) operationChoices.get(i);
        // The loop runs to the end without breaking. If there are duplicates, the last match wins.
        // An unknown operation is returned unchanged.
        if ((entry != null) && (entry[0].equals(operation)))
        {
          operation = entry[1];
        } //end if
      } //end for
    } //end if
    return operation;
  }

  public static String getColumnTitle(Connection conn, String tableMapName,
      int index, boolean isKey, Locale clientLocale)
  {
    String colText = null;
    HashMap tableMap = getTableMap(conn, clientLocale);
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        int keyCount = 0;
        int attrCount = 0;
        ArrayList columnList = (ArrayList) tableList.get(I_COLUMN_LIST);
        for (int i = 0, m = columnList.size(); i < m; i++)
        {
          String columns[] = (String[]) columnList.get(i);
          if ("Y".equals(columns[I_IS_KEY]))
          {
            keyCount++;
          } //end if
          else
          {
            attrCount++;
          } //end else
          if (isKey)
          {
            // index counts from 1 among keys or attributes separately, in col_order. For example,
            // index 2 with isKey=false returns the second non-key column. No match gives null.
            if (keyCount == index)
            {
              colText = columns[I_COLUMN_TEXT];
              break;
            } //end if
          } //end if
          else
          {
            if (attrCount == index)
            {
              colText = columns[I_COLUMN_TEXT];
              break;
            } //end if
          } //end else
        } //end for
      } //end if
    } //end if
    return colText;
  }

  public static String getColumnTitle(Connection conn, String tableMapName,
      String colName, Locale clientLocale)
  {
    String colText = colName;
    HashMap tableMap = getTableMap(conn, clientLocale);
    if ((tableMap != null) && (colName.length() > 0))
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        ArrayList columnList = (ArrayList) tableList.get(I_COLUMN_LIST);
        for (int i = 0, m = columnList.size(); i < m; i++)
        {
          String columns[] = (String[]) columnList.get(i);
          if (columns[I_COLUMN_VALUE].equals(colName))
          {
            colText = columns[I_COLUMN_TEXT];
            break;
          } //end if
        } //end for
      } //end if
    } //end if
    return colText;
  }

  public static String getColumnType(Connection conn, String tableMapName,
      String colName, Locale clientLocale)
  {
    // "S" is the type returned when the column or table is not found, or when the map is not
    // cached.
    String colType = "S";
    HashMap tableMap = getTableMap(conn, clientLocale);
    if ((tableMap != null) && (colName.length() > 0))
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        ArrayList columnList = (ArrayList) tableList.get(I_COLUMN_LIST);
        for (int i = 0, m = columnList.size(); i < m; i++)
        {
          String columns[] = (String[]) columnList.get(i);
          if (columns[I_COLUMN_VALUE].equals(colName))
          {
            colType = columns[I_COLUMN_TYPE];
            break;
          } //end if
        } //end for
      } //end if
    } //end if
    return colType;
  }

  public static int getNumKeysFromCategory(String category)
  {
    return getNumKeysFromCategory(category, m_defaultLocale);
  }

  public static int getNumKeysFromCategory(String category, Locale clientLocale)
  {
    String tableMapName = getTableMapName(category);
    return getNumKeys(tableMapName, clientLocale);
  }

  public static int getNumKeys(String tableMapName)
  {
    return getNumKeys(tableMapName, m_defaultLocale);
  }

  public static int getNumKeys(String tableMapName, Locale clientLocale)
  {
    int numKeys = -1;
    HashMap tableMap = getTableMap((Connection) null, clientLocale);
    // With no connection, only the cache is read. If the client locale's map is not cached, the
    // English map is tried. -1 means the table is unknown.
    if ((tableMap == null) && (clientLocale != null))
    {
      tableMap = getTableMap((Connection) null, m_defaultLocale);
    }
    numKeys = getNumKeys(tableMap, tableMapName);
    return numKeys;
  }

  public static int getNumKeys(HashMap tableMap, String tableMapName)
  {
    int numKeys = -1;
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        // The counts are stored as strings in the table list, so they are parsed back here, with
        // -1 if parsing fails.
        numKeys = parseInt((String) tableList.get(I_NUM_KEYS), -1);
      } //end if
    } //end if
    return numKeys;
  }

  public static int getNumAttrsFromCategory(String category)
  {
    return getNumAttrsFromCategory(category, m_defaultLocale);
  }

  public static int getNumAttrsFromCategory(String category,
      Locale clientLocale)
  {
    String tableMapName = getTableMapName(category);
    return getNumAttrs(tableMapName, clientLocale);
  }

  public static int getNumAttrs(String tableMapName)
  {
    return getNumAttrs(tableMapName, m_defaultLocale);
  }

  public static int getNumAttrs(String tableMapName, Locale clientLocale)
  {
    int numAttrs = -1;
    HashMap tableMap = getTableMap((Connection) null, clientLocale);
    if ((tableMap == null) && (clientLocale != null))
    {
      tableMap = getTableMap((Connection) null, m_defaultLocale);
    }
    numAttrs = getNumAttrs(tableMap, tableMapName);
    return numAttrs;
  }

  public static int getNumAttrs(HashMap tableMap, String tableMapName)
  {
    int numAttrs = -1;
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        numAttrs = parseInt((String) tableList.get(I_NUM_ATTRS), -1);
      } //end if
    } //end if
    return numAttrs;
  }

  public static String getTargetType(HashMap tableMap, String tableMapName)
  {
    String targetType = "";
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        targetType = (String) tableList.get(I_TARGET_TYPE);
      } //end if
    } //end if
    return targetType;
  }

  public static String getSnapshotType(HashMap tableMap, String tableMapName)
  {
    String snapshotType = "";
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        snapshotType = (String) tableList.get(I_SNAPSHOT_TYPE);
      } //end if
    } //end if
    return snapshotType;
  }

  public static String getTableName(HashMap tableMap, String tableMapName)
  {
    String tableName = "";
    if (tableMap != null)
    {
      ArrayList tableList = (ArrayList) tableMap.get(tableMapName);
      if (tableList != null)
      {
        tableName = (String) tableList.get(I_TABLE_NAME);
      } //end if
    } //end if
    return tableName;
  }

  public static String getTargetType(String category)
  {
    String targetType = null;
    int sepIndex = category.indexOf("|");
    if (sepIndex != -1)
    {
      targetType = category.substring(0, sepIndex);
    } //end if
    return targetType;
  }

  public static String getSnapshotType(String category)
  {
    String snapshotType = null;
    // The snapshot type is the second "|"-separated segment. If the category has fewer than two
    // separators, the result is null.
    int sepIndex = category.indexOf("|");
    if (sepIndex != -1)
    {
      category = category.substring(sepIndex + 1);
      sepIndex = category.indexOf("|");
      if (sepIndex != -1)
      {
        snapshotType = category.substring(0, sepIndex);
      } //end if
    } //end if
    return snapshotType;
  }

  // Get the table name from any category
  public static String getTableName(String category)
  {
    String tableName = null;

    // Remove leaf notifier if it exists
    if (category.endsWith("|"))
    {
      // Parent or Single Row Table Value
      category = category.substring(0, category.length() - 1);
    } //end if
    else if (category.endsWith("|L"))
    {
      // Child Table Summary Row or Parent Value
      category = category.substring(0, category.length() - 2);
    } //end else
    // For example, "host|os|A|B|L" becomes "host|os|A|B", which gives "B". With no "|" left, the
    // result is null.
    int sepIndex = category.lastIndexOf("|");
    if (sepIndex != -1)
    {
      tableName = category.substring(sepIndex + 1);
    } //end if
    return tableName;
  }

  public static String getTableMapName(String category)
  {
    String tableMapName = getTargetType(category);
    if (tableMapName != null)
    {
      String snapshotType = getSnapshotType(category);
      if (snapshotType != null)
      {
        tableMapName += "|" + snapshotType;
        String tableName = getTableName(category);
        // For a single-table snapshot the table name equals the snapshot type, so the map name
        // stops at "type|snapshot". That short form would match a tableMap key only if a table
        // actually has that name.
        if (!snapshotType.equals(tableName))
        {
          tableMapName += "|" + tableName;
        }
      } //end if
    } //end if
    return tableMapName;
  }

  // Create custom IS and IS_STARTS_WITH operators
  // and wrap them into an operator set
  // that can be applied to ConfigHistory snapshot tables
  public static void createCustomOperatorSet(SearchDescriptor sd)
  {
    HashMap customOprs = new HashMap();
    String def = null;
    Operator opr = null;

    def = "SCP%fCol LIKE 'SCP%fVal%'";
    opr = new Operator(S_OPR_IS_EXACT_STARTS_WITH, "OPR_IS",
        (String) null, 0, def, (String) null, false);
    Operator.registerOperator(customOprs, opr);
    def = "SCP%fCol = 'SCP%fVal'";
    opr = new Operator(S_OPR_IS_EXACT, "OPR_IS",
        (String) null, 0, def, (String) null, false);
    Operator.registerOperator(customOprs, opr);
    sd.addCustomOperators(customOprs);
    ArrayList oprs = new ArrayList(2);
    oprs.add(S_OPR_IS_EXACT_STARTS_WITH);
    oprs.add(S_OPR_IS_EXACT);
    OperatorSet ops = new OperatorSet(S_IS_SET_NAME, oprs);
    sd.addCustomOperatorSet(ops);
  }

  public static Connection getConnection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    return getConnection(request);
  }

  public static Connection getConnection(HttpServletRequest request)
  {
    Connection conn = null;
    ServletContext context = null;
    ConnectionService connSrv = null;
    try
    {
      if (request != null)
      {
        // A failure to get the service or connection is logged and null is returned. The caller
        // owns the connection and must close it.
        context = request.getSession(true).getServletContext();
        connSrv = (ConnectionService) ServiceUtil.getService(context,
            ConnectionService.class.getName());
        conn = connSrv.getConnection(request);
      } //end if
    } //end try
    catch (Throwable t)
    {
      logException(t);
    } //end catch
    return conn;
  }

  // Sets request's error object
  public static void setRequestError(HttpServletRequest request,
      Hashtable errors)
  {
    Hashtable types = new Hashtable();
    String key = "";

    /*
     * Default to "error" messageType if none is specified
     */
    String messageType = (String) errors.get("messageType");
    if ((messageType == null) || (messageType.trim().length() == 0))
    {
      messageType = "error";
    }
    // The messageType entry is removed from the caller's map, which changes that map.
    errors.remove("messageType");

    /*
     * Append any currently set error messages so that all displayed errors will be
     * rendered with the same format. 
     */
    Hashtable currentErrors = (Hashtable) request.getAttribute("errors");
    if (currentErrors == null)
    {
      // When no errors are set yet, the caller's map itself is stored on the request, so later
      // merges also change that map.
      currentErrors = errors;
    }
    else
    {
      currentErrors.putAll(errors);
    }

    /*
     * Prepare messageTypes hashtable (per request) to format all errors identically
     */
    Enumeration theEnum = currentErrors.keys();
    while (theEnum.hasMoreElements())
    {
      key = (String) theEnum.nextElement();
      types.put(key, messageType);
    }

    // Save error details as request attributes
    request.setAttribute("messageType", messageType);
    request.setAttribute("errors", currentErrors);
    // The same map is exposed as both "errors" and "messages", and every key gets the single
    // message type chosen here.
    request.setAttribute("messages", currentErrors);
    request.setAttribute("messageTypes", types);
  }

  // Save a value as attribute for future page references
  public static void setAttribute(HttpServletRequest request,
      String attributeName, String attributeValue)
  {
    setAttribute(request, attributeName, attributeValue, false);
  }

  // Save a value as request or session attribute for future page references
  public static void setAttribute(HttpServletRequest request,
      String attributeName, String attributeValue, boolean toSession)
  {
    if (attributeValue != null)
    {
      if (toSession)
      {
        HttpSession session = request.getSession(true);
        session.setAttribute(
            "oracle.sysman.eml.ecm.history." + attributeName, attributeValue);
      }
      else
      {
        request.setAttribute(attributeName, attributeValue);
      }
    }
  }

  // Search request parameter only
  public static String getParameter(HttpServletRequest request,
      String parameterName)
  {
    return getParameter(request, parameterName, false);
  }

  // First search request parameter followed by session attribute
  public static String getParameter(HttpServletRequest request,
      String parameterName, boolean fromSession)
  {
    String parameterValue = request.getParameter(parameterName);

    // A blank parameter counts as missing, so the session value can take its place.
    if ((parameterValue != null) && (parameterValue.trim().length() == 0))
    {
      parameterValue = null;
    } // end if

    // If Parameter is not found
    if ((parameterValue == null) && (fromSession))
    {
      // Check for the parameter in the session attributes
      HttpSession session = request.getSession(true);
      parameterValue = (String) session
          .getAttribute("oracle.sysman.eml.ecm.history." + parameterName);
      if ((parameterValue != null) && (parameterValue.trim().length() == 0))
      {
        parameterValue = null;
      }
    } // end if
    return parameterValue;
  }

  /*
   * Creates URL with specific return params
   */
  public static String addReturnParams(String url, String params)
  {
    if ((params != null) && (params.trim().length() != 0))
    {
      // Get rid of a leading event parameter from the arguments list
      if (params.startsWith(S_EVENT_PARAM))
      {
        int paramIdx = params.indexOf('&');
        if (paramIdx == -1)
        {
          params = "";
        }
        else
        {
          params = params.substring(paramIdx + 1);
        }
      }
      params = filterReturnParams(params);
      if ((params != null) && (params.trim().length() != 0))
      {
        url += "&" + params;
      }
    }
    return url;
  }

  /*
   * Create filtered URL by replacing event value by prefixed version of itself.
   * This ensures duplicate and/or nested return parameters are properly handled.  
   */
  public static String filterReturnParams(String params)
  {
    if ((params != null) && (params.trim().length() != 0))
    {
      final String EVENT_PARAM = "&" + S_EVENT_PARAM;

      /*
       * Prefix every event parameter name with "process"
       */
      int paramIdx = params.indexOf(EVENT_PARAM);
      while (paramIdx != -1)
      {
        // For example, "&event=x" becomes "&processevent=x". The next search then no longer
        // matches this occurrence, which is why the loop ends. A parameter at position 0 has no
        // leading "&" and is not renamed.
        params = params.substring(0, paramIdx + 1) + "process"
            + params.substring(paramIdx + 1);
        paramIdx = params.indexOf(EVENT_PARAM);
      } //end while

    } //endif
    return params;
  }

  // Build an error map
  public static Hashtable generateErrorMap(HttpServletRequest request,
      String messageType, String messageTitle, String messageText)
  {
    return generateErrorMap(request, messageType, messageTitle, messageText,
        (String) null);
  }

  // Build an error map
  public static Hashtable generateErrorMap(HttpServletRequest request,
      String messageType, String messageTitle, String messageText,
      String messageHeader)
  {
    Locale clientLocale = getClientLocale(request);
    return generateErrorMap(clientLocale, messageType, messageTitle,
        messageText, messageHeader);
  }

  // Build an error map
  public static Hashtable generateErrorMap(Locale clientLocale,
      String messageType, String messageTitle, String messageText)
  {
    return generateErrorMap(clientLocale, messageType, messageTitle,
        messageText, (String) null);
  }

  // Build an error map
  public static Hashtable generateErrorMap(Locale clientLocale,
      String messageType, String messageTitle, String messageText,
      String messageHeader)
  {
    Hashtable errors = new Hashtable(3);

    errors.put("messageType", messageType);

    /*
     * Set title text
     */
    if ((messageTitle != null) && (messageTitle.length() > 0))
    {
      errors.put("titleText",
          getMessage(messageTitle, clientLocale));
    }

    /* 
     * Set message text in the correct format
     */
    if (messageText != null)
    {
      if ((messageHeader != null) && (messageHeader.length() > 0))
      {
        errors.put(
            getMessage(messageHeader, clientLocale),
            messageText);
      }
      else
      {
        errors.put("mainText", messageText);
      }
    }
    return errors;
  }

  // Replace all occurrences of a string with another
  public static String replaceAll(String sourceStr, String searchStr,
      String replaceStr)
  {
    String newValue = sourceStr;
    if ((newValue != null) && (newValue.length() > 0))
    {
      int offset = 0;
      // An empty searchStr matches at every position, and the loop would never terminate.
      int replaceLen = replaceStr.length();
      int searchLen = searchStr.length();
      int sepIndex = newValue.indexOf(searchStr, offset);
      while (sepIndex != -1)
      {
        newValue = newValue.substring(0, sepIndex) + replaceStr
            + newValue.substring(sepIndex + searchLen);
        // When the replacement is shorter than the search text, the offset is not advanced, so the
        // search starts again from the same position. This lets replaceAll("a    b", "  ", " ")
        // collapse runs of spaces down to a single space. If replaceStr contains searchStr and is
        // shorter than it, the loop never ends.
        if (replaceLen >= searchLen)
        {
          offset = sepIndex + replaceLen;
        } //end if
        sepIndex = newValue.indexOf(searchStr, offset);
      } //end while
    } //end if
    return newValue;
  }

  // Convert string to long
  public static long parseLong(String sourceStr, long defaultVal)
  {
    long longValue = defaultVal;
    try
    {
      if ((sourceStr != null) && (sourceStr.trim().length() > 0))
      {
        longValue = Long.parseLong(sourceStr.trim());
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return longValue;
  }

  // Convert string to integer
  public static int parseInt(String sourceStr, int defaultVal)
  {
    int intValue = defaultVal;
    try
    {
      if ((sourceStr != null) && (sourceStr.trim().length() > 0))
      {
        intValue = Integer.parseInt(sourceStr.trim());
      } //end if
    } //end try
    catch (Throwable t)
    {
    } //end catch
    return intValue;
  }
}
