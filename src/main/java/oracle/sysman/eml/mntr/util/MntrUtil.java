package oracle.sysman.eml.mntr.util;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Static helpers for the monitoring pages: mapping between page type names and time period
 * constants, building metric detail links, localized labels and titles, and reading the raw
 * retention window.
 */
public class MntrUtil
{
  /** Used for logging. */
  private static final Category m_log = Category.getInstance(MntrUtil.class);

  /**
   * Normalize the time period qualifier of a given page to a time period
   * constant.
   *
   * @param pageType  The time period qualifier of the given jsp page.
   * @return The time period constant value, 0 if unknown.
   */
  public static int pageTypeToTimePeriod(String pageType)
  {
    int result = 0;

    // A null pageType throws NullPointerException here; only the listed names map, and comparison
    // is case-sensitive.
    if (pageType.equals("byDay"))
    {
      result = 8;
    }
    else if (pageType.equals("by1hr"))
    {
      result = 2;
    }
    else if (pageType.equals("byWeek"))
    {
      result = 16;
    }
    else if (pageType.equals("byMonth"))
    {
      result = 32;
    }
    else if (pageType.equals("current") || pageType.equals("refreshManual")
             || pageType.equals("refresh30secs") || pageType.equals("refresh1min")
             || pageType.equals("refresh5mins"))
    {
      // All the refresh variants collapse to the same period 1, so converting 1 back yields
      // "refreshManual" rather than the original name.
      result = 1;
    }
    else if (pageType.equals("byCustom"))
    {
      result = 64;
    }
    else
    {
      result = 0;  // unknown
    }
    return result;
  }

  /**
   * To map back to the pageType string used in the JSP page file name from
   * a time period constant.
   */
  public static String timePeriodToPageType(int period)
  {
    String result = null;
    // This is not a full inverse of pageTypeToTimePeriod: both 2 and 4 give "by1hr", 1 gives
    // "refreshManual", and anything else gives null.
    if (period == 8)
    {
      result = "byDay";
    }
    else if (period == 16)
    {
      result = "byWeek";
    }
    else if (period == 32)
    {
      result = "byMonth";
    }
    else if (period == 1)
    {
      result = "refreshManual";
    }
    else if (period == 2)
    {
      result = "by1hr";
    }
    else if (period == 4)
    {
      result = "by1hr";
    }
    else if (period == 64)
    {
      result = "byCustom";
    }
    else
    {
      result = null;  // unknown
    }
    return result;
  }

  /**
   * Get the destination url of metricDetail page from given page info.
   *
   * @param pageInfo valid page info object.
   * @return destnation url of metricDetail page.
   */
  public static String getMetricDetailDest(PageInfo pageInfo)
  {
    Map prop = pageInfo.getProperties();
    return getMetricDetailDest(pageInfo.getServletRequest(), pageInfo.getServletContext(),
        ContextUtil.getContext(prop), (String)prop.get("target"), (String)prop.get("type"),
        (String)prop.get("metric"), (String)prop.get("metricColumn"), (String)prop.get("keyValue"),
        (String)prop.get("pageType"));
  }

  /**
   * Get the destination url of metricDetail page from the given parameters.
   *
   * @param request servlet request object.
   * @param context servlet context.
   * @param map context map, this can be null.
   * @param targetName target name.
   * @param typeName type name.
   * @param metName metric name.
   * @param metColName metric column name.
   * @param keyValue key value, this can be null.
   * @param pageType page type, this can be null.
   * @return destnation url of metricDetail page.
   */
  public static String getMetricDetailDest(HttpServletRequest request, ServletContext context, Map map,
      String targetName, String typeName, String metName, String metColName, String keyValue, String pageType)
  {
    // keyValue, pageType and map may be null; every other argument is required.
    if ((request == null) || (context == null) || (targetName == null) || (typeName == null)
        || (metName == null) || (metColName == null))
    {
      throw new IllegalArgumentException();
    }

    if (pageType == null)
    {
      pageType = "byDay";
    }

    // For example, a console servlet path of "/em/console" gives the destination
    // "/em/console/monitoring/metricDetail".
    String destPage = EMServletUtil.getConsoleServletPath(context) + "/" + "monitoring/metricDetail";

    // create eventParams
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    // create properties
    ArrayMap mdPropMap = null;
    if (map == null)
    {
      mdPropMap = new ArrayMap(8);
    }
    else
    {
      // Sized to hold the copied context entries plus the six metric properties put below.
      mdPropMap = new ArrayMap(10 + map.size());
      ContextUtil.setContext(mdPropMap, map);
    }

    // These puts come after the context copy, so they override any entry with the same key in map.
    mdPropMap.put("target", targetName);
    mdPropMap.put("type", typeName);
    mdPropMap.put("metric", metName);
    mdPropMap.put("metricColumn", metColName);
    mdPropMap.put("pageType", pageType);
    if (keyValue != null)
    {
      mdPropMap.put("keyValue", keyValue);
    }

    return PageUtil.getDestination(destPage, mdPropMap, eventParams);
  }

  /**
   * Retrieve the Available Since Label Notation from the
   * MntrResourceBundle.
   *
   * @param request servlet request object.
   * @param state The state used to lookup the key: UP, DOWN, etc.
   * @return The formatted Available Since Label String.
   */
  public static String getAvailableSinceLabel(HttpServletRequest request, int state)
  {
    ResourceBundle bundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Only states 0 to 6 have a label; any other value throws IllegalArgumentException.
    if(state == 0)
      return bundle.getString("DOWN_SINCE");
    if(state == 1)
      return bundle.getString("UP_SINCE");
    if(state == 2)
      return bundle.getString("ERROR_SINCE");
    if(state == 3)
      return bundle.getString("AGENT_DOWN_SINCE");
    if(state == 4)
      return bundle.getString("UNREACHABLE_SINCE");
    if(state == 5)
      return bundle.getString("BLACKED_OUT_SINCE");
    if(state == 6)
      return bundle.getString("UNKNOWN_SINCE");

    // Throw an illegal argumet exception when invalid state is passed in
    throw new IllegalArgumentException("Invalid Availability State");
  }

  /**
   * Get formatted page title, including the user name in database
   * standalone, embedded database console and enterprise modes.
   *
   * @param request servlet request object.
   * @param title Specific part of page title.
   * @return Perfectly formatted page title.
   */
  public static String getFormattedPageTitle(HttpServletRequest request, String title)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    ResourceBundle sdkBundle =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // Only these three modes show the user name; TITLE_WITH_USER takes the user as {0} and the
    // title as {1}.
    if (EMServletUtil.isDBStandaloneMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context) ||
        EMServletUtil.isEnterpriseMode(context))
    {
      return MessageFormat.format(sdkBundle.getString("TITLE_WITH_USER"),
      new Object[] {LoginUtil.getUserName(request), title});
    }
    else
    {
      return MessageFormat.format(sdkBundle.getString("TITLE"),
      new Object[] {title});
    }
  }

  /**
   * Returns a nls-enabled standard date value.
   *
   * @param request servlet request object.
   */
  public static String getStandardNLSDate(HttpServletRequest request)
  {
    Calendar calendar = Calendar.getInstance();
    // The month argument is zero-based, so 11 is December; the time of day stays at the current
    // time, but MEDIUM date format does not show it.
    calendar.set(2003, 11, 15); // December 15, 2003
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
    return dateFormat.format(calendar.getTime());
  }

  /**
  * Returns the raw retention window as reported by
  * emd_loader.get_raw_retention_window, or 0 on error.
  */
  public static int getRawRetentionWindow(HttpServletRequest request, ServletContext servletContext)
  {

        // Stays 0 if the call fails, so callers cannot tell a failure from a real window of 0.
        int raw_window = 0;
    // Find the connection service
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
              ConnectionService.class.getName());
    OracleConnection conn = null;
        OracleCallableStatement stmt = null;

          String query = "begin ? := emd_loader.get_raw_retention_window; end; ";

    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
               stmt = (OracleCallableStatement)conn.prepareCall(query);
         stmt.clearParameters();
      stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
      stmt.execute();
          raw_window = stmt.getInt(1);
          if(m_log.isDebugEnabled())
      m_log.debug("raw_window :=  "+raw_window);
    }
      catch(SQLException e)
      {
      m_log.error(e.getMessage(), e);
      return raw_window;
      }
      finally
      {
        // Runs on both the success path and the error path, so the connection and statement are
        // always released.
        JDBCUtil.close(conn, stmt);
      }
      return raw_window;
  }


}
