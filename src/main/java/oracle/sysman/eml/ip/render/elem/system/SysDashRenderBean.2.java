package oracle.sysman.eml.ip.render.elem.system;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.grps.GroupUtil;

import org.apache.log4j.Category;

public class SysDashRenderBean {
  private static final Category m_log;

  protected String              m_consoleServletPath = null;
  private String                beanID               = null;
  private String                reportTitle          = null;
  private String                m_userName           = null;

  private String                m_timeStamp          = null;
  private String                m_subString          = null;

  private String                m_WarningDest        = null;
  private String                m_DownDest           = null;

  private String                m_CriticalDest       = null;
  private String                m_targetHomePage     = null;

  private int                   criticalct           = 0;
  private int                   warningct            = 0;
  private int                   downct               = 0;
  private ResourceBundle        sdkRB                = null;
  private ResourceBundle        sdrb                 = null;

  public DataObject             m_availableAlertTableData = null;
  private GenDataObjectList     m_alertColumnFormatsData  = null;
  public String                 overallHeader        = null;
  private HashMap               m_typeLabels         = new HashMap();

  private String                m_property           = null;
  private String                m_targetTypeReqd     = null;
  private String                m_targetString       = null;
  private String                m_ctxType            = null;
  private String                m_sDashCaller        = null;
  private String                m_sDashView          = null;

  private String                m_sDashTargetType    = null;

  private String                m_overallHeader      = null;

  protected static final String getDownStatusLink(HttpServletRequest request, HttpServletResponse response,
    String name, String type, String childTargetType, int aggregate_decision)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    String contextType = "";
    String destPage = "monitoring/availCurrent";
    HashMap propsMap = new HashMap(5);
    // curStatus "0" is the same code that convertTargetStatus shows as down, so the page opens
    // filtered to down targets.
    propsMap.put("curStatus", "0");
    propsMap.put("target", name);
    propsMap.put("type", type);
    if (contextType != null)
      propsMap.put("ctxType", contextType);
    // Any aggregate value other than 1 limits the availability page to the named target itself.
    if (aggregate_decision != 1)
      propsMap.put("recursive", "targetonly");
    if (childTargetType != null)
      propsMap.put("mbrTgtType", childTargetType);
    return (new StringBuilder()).append(request.getContextPath()).append(request.getServletPath()).append("/")
      .append(URLUtil.getUixURL(request, response, context, destPage, propsMap, null)).toString();
  }

  private String getPolicyViolDestination(String destPage, String targetName, String targetType, String status,
    int aggregate)
  {
    HashMap propMap = new HashMap();
    // With aggregate 1 the page searches by group name only, and the target type is not sent.
    if (aggregate == 1)
    {
      propMap.put("groupName", targetName);
    } else
    {
      propMap.put("target", targetName);
      propMap.put("type", targetType);
    }
    propMap.put("severityType", status);
    propMap.put("event", "doSearch");
    // Builds a javascript: handler that opens the violation search in a new window with an empty
    // window name. The closing "return false" stops the link's own navigation.
    String policyViolURL = (new StringBuilder())
      .append("javascript:window.open(\"")
      .append(URLUtil.getURL(destPage, propMap))
      .append("\"")
      .append(",")
      .append("\"")
      .append("")
      .append("\"")
      .append(",\"width=900,")
      .append("height=800,status=yes,menubar=yes,scrollbars=yes,toolbar=yes,")
      .append("location=yes,resizable=yes,fullscreen=yes,")
      .append("left = 62,top = 34\"")
      .append(");return false;")
      .toString();
    return policyViolURL;
  }

  private static CSSStyle getWarningStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff9900");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  private static CSSStyle getCriticalStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff0000");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  private static CSSStyle getTempWarningStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#f7f7f7");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  public static CSSStyle getInformationStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#6699cc");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  /**
   * Depends on criticalct, m_property, m_targetTypeReqd and m_sDashTargetType already being set. A
   * count of zero gives no link, so the view can leave the count unlinked.
   */
  public void setCriticalDest(HttpServletRequest request)
  {
    if (criticalct == 0)
      m_CriticalDest = null;
    else
      m_CriticalDest = getAlertDestination(request, m_property, m_targetTypeReqd, m_sDashTargetType, "critical",
        1);
  }

  public String getCriticalDest()
  {
    return m_CriticalDest;
  }

  public void setWarningDest(HttpServletRequest request)
  {
    if (warningct == 0)
      m_WarningDest = null;
    else
      m_WarningDest = getAlertDestination(request, m_property, m_targetTypeReqd, m_sDashTargetType, "warning", 1);
  }

  public String getWarningDest()
  {
    return m_WarningDest;
  }

  /**
   * Aggregate is passed as 1, so getDownStatusLink leaves out "recursive=targetonly" and the link
   * covers member targets too.
   */
  public void setDownDest(HttpServletRequest request, HttpServletResponse response)
  {
    if (downct == 0)
      m_DownDest = null;
    else
      m_DownDest = getDownStatusLink(request, response, m_property, m_targetTypeReqd, m_sDashTargetType, 1);
  }

  public String getDownDest()
  {
    return m_DownDest;
  }

  /**
   * Precedence is down, then critical, then warning. A group with any down target gets the down
   * style however many alerts it has.
   */
  public String getTargetHeaderBackground()
  {
    if (downct != 0)
      return "OraEmDashboardGroupHeaderDown";
    if (criticalct != 0)
      return "OraEmDashboardGroupHeaderCritical";
    if (warningct != 0)
      return "OraEmDashboardGroupHeaderWarning";
    else
      return "OraEmDashboardGroupHeaderNormal";
  }

  /**
   * Follows the same down, critical, warning precedence as getTargetHeaderBackground, so header
   * and line styles match.
   */
  public String getTargetHeaderBackgroundLine()
  {
    if (downct != 0)
      return "OraEmDashboardGroupHeaderDownLine";
    if (criticalct != 0)
      return "OraEmDashboardGroupHeaderCriticalLine";
    if (warningct != 0)
      return "OraEmDashboardGroupHeaderWarningLine";
    else
      return "OraEmDashboardGroupHeaderNormalLine";
  }

  public String getTargetHeader()
  {
    return m_targetString;
  }

  public String setTargetHeader(HttpServletRequest request)
  {
    String primaryString = null;
    primaryString = (new StringBuilder()).append(convertTargetType(m_targetTypeReqd, request)).append(": ")
      .append(m_property).toString();

    m_targetString = primaryString;
    return m_targetString;
  }

  public String getTargetHeaderAddition()
  {
    return m_subString;
  }

  /**
   * The suffix is only added when a dashboard target-type filter is set. Otherwise the addition is
   * null.
   */
  public String setTargetHeaderAddition(HttpServletRequest request)
  {
    m_subString = null;
    if (m_sDashTargetType != null && m_sDashTargetType.length() > 0)
    {
      m_subString = MessageFormat.format(sdrb.getString("TARGET_HEADER_ADDITION"), new Object[] {
        convertTargetType(m_sDashTargetType, request), sdkRB.getString("6") });
    }
    return m_subString;
  }

  public void setTargetHomePage(HttpServletRequest request, ServletContext context)
  {
    HashMap propMap = new HashMap();

    // ctxType is only forwarded when the required type is among the group or system types.
    // Otherwise the home page link carries just type and target.
    if ("Groups".equals(m_ctxType))
    {
      Object grptargetTypes[] = GroupUtil.getGroupTypes(request);
      for (int i = 0; grptargetTypes != null && i < grptargetTypes.length; i++)
        if (m_targetTypeReqd.equals((String) grptargetTypes[i]))
        {
          propMap.put("ctxType", "Groups");
          break;
        }
    } else if ("Systems".equals(m_ctxType))
    {
      Object systemTypes[] = GroupUtil.getSystemTypes(request);
      for (int i = 0; systemTypes != null && i < systemTypes.length; i++)
        if (m_targetTypeReqd.equals((String) systemTypes[i]))
        {
          propMap.put("ctxType", "Systems");
          break;
        }
    }
    propMap.put("type", m_targetTypeReqd);
    propMap.put("target", m_property);
    m_targetHomePage = IntegrationManager.getTargetHomepageURL(context, request, m_targetTypeReqd, propMap);
  }

  public String getTargetHomePage()
  {
    return m_targetHomePage;
  }

  /**
   * A null view defaults to "Full" and stays set for later calls.
   */
  public String getSelectedView()
  {
    if (m_sDashView == null)
      m_sDashView = "Full";
    if (m_log.isDebugEnabled())
      m_log.debug((new StringBuilder()).append("The dashboard view status : ").append(m_sDashView).toString());
    return m_sDashView;
  }

  /**
   * A null status throws NullPointerException, since equals is called on it.
   */
  private String convertMetricStatus(String status)
  {
    // Known states are localized; any other value (such as a metric's
    // display name) is returned unchanged
    String returnStatus = "";
    if (status.equals("Unknown"))
      returnStatus = sdkRB.getString("UNKNOWN");
    else if (status.equals("Not Applicable"))
      returnStatus = sdkRB.getString("NOT_APPLICABLE");
    else if (status.equals("Critical"))
      returnStatus = sdkRB.getString("SEV_CRITICAL");
    else if (status.equals("Warning"))
      returnStatus = sdkRB.getString("SEV_WARNING");
    else if (status.equals("Clear"))
      returnStatus = sdkRB.getString("SEV_CLEAR");
    else if (status.equals("Metric Collection Error"))
      returnStatus = sdkRB.getString("METRIC_COLLECTION_ERRORS");
    else if (status.equals("Metric Threshold Not Set"))
      returnStatus = sdrb.getString("METRIC_THRESHOLD_NOT_SET");
    else
      returnStatus = status;

    return returnStatus;
  }

  /**
   * Codes outside 0-6 and 100 give an empty string, not an error.
   */
  private String convertTargetStatus(int status)
  {
    String returnStatus = "";
    switch (status)
    {
    case 0:
      returnStatus = sdkRB.getString("AVAIL_DOWN");
      break;

    case 1:
      returnStatus = sdkRB.getString("AVAIL_UP");
      break;

    case 2:
      returnStatus = sdkRB.getString("AVAIL_ERROR");
      break;

    case 3:
      returnStatus = sdkRB.getString("AVAIL_AGENT_DOWN");
      break;

    case 4:
      returnStatus = sdrb.getString("TARGET_UNREACHABLE");
      break;

    case 5:
      returnStatus = sdkRB.getString("AVAIL_BLACKOUT");
      break;

    case 6:
      returnStatus = sdkRB.getString("AVAIL_COMBINED_UNKNOWN");
      break;

    case 100:
      returnStatus = sdkRB.getString("UNKNOWN");
      break;
    }
    return returnStatus;
  }

  private String convertTargetType(String targetType, HttpServletRequest request)
  {
    String returnTargetType = getToolTip(targetType, request);
    return returnTargetType;
  }

  private String getToolTip(String targetType, HttpServletRequest request)
  {
    // Labels are cached per bean, and an empty cached label counts as a miss and is looked up
    // again. A null lookup falls back to the raw type name and is then cached.
    String localizedDisplayType = (String) m_typeLabels.get(targetType);
    if (localizedDisplayType == null || "".equals(localizedDisplayType))
    {
      localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      localizedDisplayType = localizedDisplayType == null ? targetType : localizedDisplayType;
      m_typeLabels.put(targetType, localizedDisplayType);
    }
    return localizedDisplayType;
  }

  public String getTimestamp()
  {
    return m_timeStamp;
  }

  /**
   * Formats the current time in the client's locale but in the server's default time zone.
   */
  private String setTimeStamp(HttpServletRequest request)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    String timezone = TimeZone.getDefault().getID();
    String strDateTime = NLSUtil.getFormattedDateWithTZ(locale, new Date(), timezone);
    m_timeStamp = strDateTime;
    return strDateTime;
  }

  private String getMetricDestination(String target, String ctxType, String event, String targetType)
  {
    HashMap propMap = new HashMap();
    propMap.put("type", targetType);
    propMap.put("target", target);
    propMap.put("ctxType", ctxType);
    propMap.put("event", event);
    String url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("metrics/allMetrics")
      .toString(), propMap);

    return url;
  }

  /**
   * "EM" callers get the interactive dashboard URL, a null caller gets the report render URL, and
   * any other caller gets null.
   */
  private String getDashboardDestTargetType_Status(String sDashCaller, String type, String target,
    String ctxType, String sDashView, String status, String targetType, String instanceName)
  {
    String url = null;
    if (sDashCaller != null && sDashCaller.equals("EM"))
    {
      HashMap propMap = new HashMap();
      propMap.put("sDashCaller", sDashCaller);
      propMap.put("type", type);
      propMap.put("target", target);
      propMap.put("ctxType", ctxType);
      propMap.put("sDashView", sDashView);
      if (targetType != null)
        propMap.put("sDashTargetTypes", targetType);
      if (status != null)
        propMap.put("sDashTargetStatus", status);
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("target/system/systemDashboard")
        .toString(), propMap);
    } else if (sDashCaller == null)
    {
      HashMap pageProps = new HashMap();
      pageProps.put("reportID", beanID);
      pageProps.put("type", type);
      pageProps.put("title", reportTitle);
      // Unlike the "EM" branch, null targetType and status are put into the map as they are, not
      // skipped.
      pageProps.put("sDashTargetTypes", targetType);
      pageProps.put("target", target);
      pageProps.put("sDashTargetStatus", status);
      pageProps.put("sDashView", "Full");
      pageProps.put("instanceInvolved", instanceName);
      pageProps.put("action", "generate");
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("reports/render")
        .toString(), pageProps, null);
    }
    return url;
  }

  /**
   * Report callers with m_userName set pass type and target. Without a user name the target is
   * instead named by keyNo and fromGroupName.
   */
  private String getDashboardDestTargetType_Status(String sDashCaller, String type, String target,
    String ctxType, String sDashView, String status, String targetType, String instanceName, String keyNo,
    String fromGroupName)
  {
    String url = null;
    if (sDashCaller != null && sDashCaller.equals("EM"))
    {
      HashMap propMap = new HashMap();
      propMap.put("sDashCaller", sDashCaller);
      propMap.put("type", type);
      propMap.put("target", target);
      propMap.put("ctxType", ctxType);
      propMap.put("sDashView", sDashView);
      if (targetType != null)
        propMap.put("sDashTargetTypes", targetType);
      if (status != null)
        propMap.put("sDashTargetStatus", status);
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("target/system/systemDashboard")
        .toString(), propMap);
    } else if (sDashCaller == null)
    {
      boolean hasUserName = m_userName != null;
      HashMap pageProps = new HashMap();
      pageProps.put("reportID", beanID);
      if (hasUserName)
      {
        pageProps.put("type", type);
        pageProps.put("target", target);
      } else
      {
        pageProps.put("keyNo", keyNo);
        pageProps.put("fromGroupName", fromGroupName);
      }
      pageProps.put("title", reportTitle);
      pageProps.put("sDashTargetTypes", targetType);
      pageProps.put("sDashTargetStatus", status);
      pageProps.put("sDashView", "Full");
      pageProps.put("instanceInvolved", instanceName);
      pageProps.put("action", "generate");
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("reports/render")
        .toString(), pageProps, null);
    }
    return url;
  }

  public String setOverallPageHeader(HttpServletRequest request)
  {
    String criHeader, warnHeader, downHeader, subWarnHeader, subCriHeader, subDownHeader;
    String l_subString = "";
    String subHeader = sdrb.getString("SYSTEM_MONITORING_DASHBOARD");

    if (m_sDashCaller != null && m_sDashCaller.equals("EM"))
    {

      String groupName = m_property;
      warnHeader = "!";
      criHeader = "X";
      downHeader = "#";
      subWarnHeader = "";
      subCriHeader = "";
      subDownHeader = "";

      if (criticalct != 0)
        subCriHeader = criHeader + "" + criticalct + " ";
      else
        subCriHeader = "";

      if (warningct != 0)
        subWarnHeader = warnHeader + "" + warningct + " ";
      else
        subWarnHeader = "";

      if (downct != 0)
        subDownHeader = downHeader + "" + downct + " ";
      else
        subDownHeader = "";

      if (m_sDashTargetType != null && m_sDashTargetType.length() > 0)
      {
        l_subString = MessageFormat.format(sdrb.getString("TARGET_HEADER_ADDITION"), new Object[] {
          convertTargetType(m_sDashTargetType, request), sdkRB.getString("6") });
      }
      // Markers go in down, critical, warning order, and each is a symbol, the count and a space.
      // Down 1, critical 2, no warnings and group "G" give "#1 X2 G" before any target-type
      // suffix.
      overallHeader = subDownHeader + subCriHeader + subWarnHeader + groupName + l_subString;
    }

    // For any caller other than "EM", overallHeader is not rebuilt here. It keeps whatever
    // setBrowserHeader or a direct write last set, and if neither ran it is null and joins as the
    // text "null".
    m_overallHeader = overallHeader + " - " + subHeader;

    return m_overallHeader;
  }

  public String getHeader()
  {
    return m_overallHeader;
  }

  public void setBrowserHeader(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    ServletContext context = request.getSession().getServletContext();
    int subCriHeader = 0;
    int subWarnHeader = 0;
    int subDownHeader = 0;
    String subgroupName = null;
    String warnHeader = "";
    String criHeader = "";
    String downHeader = "";
    String l_subString = "";

    if (m_sDashTargetType != null && m_sDashTargetType.length() > 0)
    {
      l_subString = MessageFormat.format(sdrb.getString("TARGET_HEADER_ADDITION"), new Object[] {
        convertTargetType(m_sDashTargetType, request), sdkRB.getString("6") });
    }

    CacheManager cacheManager = (CacheManager) ServiceUtil
      .getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData = null;

    // The cache key is "headingInfo" plus beanID, so every bean in one session with the same
    // beanID adds into one running total. Each call adds this bean's counts and appends ", " plus
    // its m_property to the stored group names.
    cacheData = (HashMap) cacheManager.getCachedObject(session, (new StringBuilder()).append("headingInfo")
      .append(beanID).toString());
    if (cacheData != null)
    {

      HashMap headingInfoMap = (HashMap) cacheData.get("headingInfo");
      // A missing count keeps its start value of 0. A present value that is not an integer makes
      // Integer.parseInt throw NumberFormatException.
      if (((String) headingInfoMap.get("subCriHeader")) != null)
        subCriHeader = Integer.parseInt((String) headingInfoMap.get("subCriHeader"));
      if (((String) headingInfoMap.get("subWarnHeader")) != null)
        subWarnHeader = Integer.parseInt((String) headingInfoMap.get("subWarnHeader"));
      if (((String) headingInfoMap.get("subDownHeader")) != null)
        subDownHeader = Integer.parseInt((String) headingInfoMap.get("subDownHeader"));
      subgroupName = (String) headingInfoMap.get("subgroupName");
      // Stored values are strings, so they are parsed before the add. Stored critical "2" plus
      // criticalct 1 is saved back as "3" for the next bean to build on.
      subCriHeader += criticalct;
      subWarnHeader += warningct;
      subDownHeader += downct;
      subgroupName = (new StringBuilder()).append(subgroupName).append(", ").append(m_property).append(l_subString)
        .toString();
      HashMap tempMap = new HashMap();
      tempMap.put("subCriHeader", Integer.toString(subCriHeader));
      tempMap.put("subWarnHeader", Integer.toString(subWarnHeader));
      tempMap.put("subDownHeader", Integer.toString(subDownHeader));
      tempMap.put("subgroupName", subgroupName);
      cacheData.put("headingInfo", tempMap);
      // Long.MAX_VALUE is passed as the cache time, and the whole map is written back under the
      // same key so later calls see the new totals.
      cacheManager.setCachedObject(session, (new StringBuilder()).append("headingInfo").append(beanID).toString(),
        cacheData, 0x7fffffffffffffffL);

    } else
    {
      subCriHeader = criticalct;
      subWarnHeader = warningct;
      subDownHeader = downct;
      subgroupName = (new StringBuilder()).append(m_property).append(l_subString).toString();

      cacheData = new HashMap();
      HashMap tempMap = new HashMap();
      tempMap.put("subCriHeader", Integer.toString(subCriHeader));
      tempMap.put("subWarnHeader", Integer.toString(subWarnHeader));
      tempMap.put("subDownHeader", Integer.toString(subDownHeader));
      tempMap.put("subgroupName", subgroupName);
      cacheData.put("headingInfo", tempMap);
      cacheManager.setCachedObject(session, (new StringBuilder()).append("headingInfo").append(beanID).toString(),
        cacheData, 0x7fffffffffffffffL);
    }
    if (subCriHeader != 0)
      criHeader = "X" + subCriHeader + " ";
    if (subWarnHeader != 0)
      warnHeader = "!" + subWarnHeader + " ";
    if (subDownHeader != 0)
      downHeader = "#" + subDownHeader + " ";
    // Both cache branches leave subCriHeader, subWarnHeader and subDownHeader as the totals to
    // show, so a count of zero drops its marker from the title. For example, stored critical 2
    // plus this bean's 1 gives "X3 ", and a zero warning total adds nothing.
    overallHeader = downHeader + criHeader + warnHeader + subgroupName;
  }

  /**
   * Utility method for obtaining the path to the metric icon for the system
   * dashboard.
   * 
   * @param request
   *          http servlet request object
   * @param state
   *          metric state the icon stands for
   * @return the icon path prefixed with the request's context path
   */
  private String getSystemDashboardMetricIconDest(HttpServletRequest request, String state)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(request.getContextPath());
    sb.append(getSystemDashboardMetricIconSource(state));
    return sb.toString();
  }

  /**
   * Threshold-not-set shares the clear icon and collection errors share the unknown icon. An
   * unlisted state gives "/null".
   */
  private String getSystemDashboardMetricIconSource(String state)
  {
    String imageName = null;

    if ("Clear".equals(state))
    {
      imageName = "images/sysdash_clear.gif";
    } else if ("Critical".equals(state))
    {
      imageName = "images/sysdash_critical.gif";
    } else if ("Not Applicable".equals(state))
    {
      imageName = "images/sysdash_notappl.gif";
    } else if ("Unknown".equals(state))
    {
      imageName = "images/sysdash_unknown.gif";
    } else if ("Warning".equals(state))
    {
      imageName = "images/sysdash_warning.gif";
    } else if ("Metric Threshold Not Set".equals(state))
    {
      imageName = "images/sysdash_clear.gif";
    } else if ("Metric Collection Error".equals(state))
    {
      imageName = "images/sysdash_unknown.gif";
    }

    StringBuffer sb = new StringBuffer();
    sb.append("/");
    sb.append(imageName);
    return sb.toString();
  }

  public long getMinValue()
  {
    return 1L;
  }

  public DataObject getAlertTableData()
  {
    return m_availableAlertTableData;
  }

  public void setAlertTableData(DataObject dataObject)
  {
    m_availableAlertTableData = dataObject;
  }

  public String getAlertHeader()
  {
    return sdkRB.getString("ALERTS");
  }

  /**
   * Built once and reused. There are five columns in order: icon button, text, date, then two text
   * columns that may wrap.
   */
  public DataObjectList getAlertColumnFormats()
  {
    if (m_alertColumnFormatsData == null)
    {
      m_alertColumnFormatsData = new GenDataObjectList(false);

      DictionaryData column = new DictionaryData();

      column.put("columnDataFormat", "iconButtonFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "dateFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.FALSE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.FALSE);
      m_alertColumnFormatsData.addItem(column);
    }

    return m_alertColumnFormatsData;
  }

  /**
   * With no table data the maximum is 1, the same as getMinValue, so the range is never empty. The
   * data under "tableDataKey" must be a GenDataObjectList.
   */
  public long getMaxAlertValue()
  {
    if (m_availableAlertTableData == null)
      return 1L;
    GenDataObjectList list = (GenDataObjectList) m_availableAlertTableData.selectValue(null, "tableDataKey");

    return list.getMax();
  }

  static
  {
    m_log = Category.getInstance(oracle.sysman.eml.ip.render.elem.system.SysDashRenderBean.class);
  }
}
