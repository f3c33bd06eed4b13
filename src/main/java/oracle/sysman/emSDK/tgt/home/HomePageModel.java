package oracle.sysman.emSDK.tgt.home;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class handles the model for the homepage
 *
 */
public class HomePageModel
{
  private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance(HomePageModel.class);

  private PageInfo m_pageInfo;// property of the page that triggered the
  // creation of this object
  private String m_targetName; // composite target name
  private String m_targetType; // composite target type
  private String m_contextType; // context target type
  private String m_hostName; // composite target hostname
  private int m_remotelyMonitored; // 1 if remote agent/target
  private int m_emManagedHost; // 1 if host is managed by EM

  private String m_targetDisplayName; // target type label followed by the
  // target display name
  private int m_currentStatus; // current status of target
  private String m_currentStatusImage; // image corresponding to the
  // current
  // status of the target
  private String m_currentStatusString; // localized string for current
  // status of the target
  private int m_percentAvailable; // percentage available
  private String m_availabilityImage; // DOWN image, UP image, etc.

  // For group homepage
  private boolean m_isGroup = false; // true if a group/composite
  private boolean m_mayEditGroup = false; // false - cannot modify the
  // group def
  // true - can modify the group definition

  private String m_standaloneURL; // To link the standalone URL
  private String m_iasInstance;
  private String m_version;

  // CONSTANTS
  public static final String REDIRECT_PATH = "/emd/redirect";
  public static final String T13PLUS_IAS_REDIRECT_PATH = "/console/ias/cluster/appServer";
  public static final String REDIRECT_PAGE_TYPE = "TARGET_HOMEPAGE";
  public static final String IAS_TYPE = "oracle_ias";

  // For Group homepage
  private int m_numMembers;
  private int m_numMembersUp;
  private int m_numMembersDown;
  private int m_numMembersAgentDown;
  private int m_numMembersBlackout;
  private int m_numMembersUnreachable;
  private int m_numMembersInError;
  private int m_numMembersUnknown;
  private String m_summaryChartDest;
  private String m_groupMemberType;

  private static final String TARGET_NAME_KEY = "targetName";
  private static final String TARGET_DEST_KEY = "targetDest";
  private static final String AVAIL_NAME_KEY = "availName";
  private static final String AVAIL_DEST_KEY = "availDest";
  private static final String AVAIL_SHORT_DESC_KEY = "availShortDesc";
  private static final String AVAIL_LABEL_KEY = "availLabel";
  private static final String HAS_AVAIL__KEY = "hasAvailability";
  private static final String TYPE_NAME_KEY = "typeName";
  private static final String STATUS_SRC_KEY = "statusSrc";
  private static final String STATUS_DEST_KEY = "statusDest";
  private static final String STATUS_WARNING_DEST_KEY = "statusWarningDest";
  private static final String STATUS_CRITICAL_DEST_KEY = "statusCriticalDest";
  private static final String CURRENT_STATUS_CODE = "currentStatusCode";
  private static final String CURRENT_STATUS_SRC_KEY = "currentStatusSrc";

  private static final String WARNING_COUNT_NAME_KEY = "warningCountName";
  private static final String CRITICAL_COUNT_NAME_KEY = "criticalCountName";
  private static final String WARNING_SHORT_DESC_KEY = "warningCountShortDesc";
  private static final String CRITICAL_SHORT_DESC_KEY = "criticalCountShortDesc";
  private static final String COMP_MEMBER_LIST_KEY = "compositeMemberTableData";
  private static final String COMP_MEMBER_COL1_KEY = "compositeMemberCol1Data";
  private static final String COMP_MEMBER_COL2_KEY = "compositeMemberCol2Data";
  private static final String COMP_MEMBER_COL3_KEY = "compositeMemberCol3Data";
  private static final String COMP_MEMBER_SHOW_COL1_KEY = "compositeMemberShowCol1";
  private static final String COMP_MEMBER_SHOW_COL2_KEY = "compositeMemberShowCol2";
  private static final String COMP_MEMBER_SHOW_COL3_KEY = "compositeMemberShowCol3";
  private static final String COLUMN_NAME_KEY = "value";
  private static final String COMPOSITE_MEMBER_DETAILS_KEY = "compositeMemberDetails";

  private static final String ADMIN_URL_USERNAME = "ias_admin:badpassword@";

  // Target Homepage Metadata
  private static String _sTARGET_ID = "_targetId";
  private static String _sTYPE_ID = "_typeId";

  public HomePageModel(PageInfo pPageInfo)
  {
    Map properties = pPageInfo.getProperties();
    m_pageInfo = pPageInfo;
    m_targetName = (String) properties.get("target");
    m_targetType = (String) properties.get("type");
    m_contextType = (String) properties.get("ctxType");
    // placeholders until the header data has been loaded
    m_targetDisplayName = NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo
        .getServletRequest()).getString("UNAVAILABLE");
    m_hostName = NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo
        .getServletRequest()).getString("UNAVAILABLE");
    // -1 marks the status as not yet loaded until the header data is read or taken from the cache.
    m_currentStatus = -1;
    m_currentStatusString = null;
    m_currentStatusImage = null;
  }

  /**
   * Subclasses may return null, in which case prepareGeneralMetrics falls back to a plain
   * GeneralMetrics.
   */
  protected GeneralMetrics getGeneralMetrics(PageInfo pPageInfo)
  {
    // Extensions should implement this method to return a GeneralMetrics
    // object.
    // If the extension does not need the GeneralMetrics class, return null.

    return null;
  }

  protected ArrayList getKeyColumns(PageInfo pPageInfo, String[] pKeyPart)
  {
    return null;
  }

  protected void prepareDataByPage(
      PageInfo pPageInfo, OracleConnection conn, int pagePosition)
      throws Exception
  {
  }

  /**
   * Build metric to return host information as a general metric link
   *
   * @param pPageInfo
   *          PageInfo object for this page
   * @return A map with host information
   */
  protected Map getHostGeneralMetric(PageInfo pPageInfo)
  {
    // Extensions should implement this method to return a general metric
    // that will display information about the hosts on which the target
    // is running.
    // If the extension does not need the general metric, return null.

    Map host = null;

    // No host metric is shown for remotely monitored targets or hosts not managed by EM. Both
    // flags are filled in by prepareHeaderData, so before that runs they read as false and not
    // remote.
    if (getRemotelyMonitored() || !getEmManagedHost())
      return null;

    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo.getServletRequest());

    host = GeneralMetrics.createMetric(rb.getString("HOST"),
        getHostName(), getHostNameLink(), null, null);

    return host;
  }

  protected RelatedLinks getRelatedLinks(PageInfo pPageInfo)
  {
    return getDefaultRelatedLinks(pPageInfo);
  }

  protected SubTabs getSubTabs(PageInfo pPageInfo)
  {
    SubTabs subTabs = new SubTabs(pPageInfo);

    subTabs.addSubTab(NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo.getServletRequest()).getString("12"),
        HomeUtil.getHomePageLink(pPageInfo));
    return subTabs;
  }

  protected RelatedTargets getRelatedTargets(PageInfo pPageInfo)
  {
    return getDefaultRelatedTargets(pPageInfo);
  }

  /**
   * Returns 0 by default. privTargetWidth maps 0 to a target width of 25%.
   */
  protected int getPluginWidth()
  {
    return 0;
  }

  private String getTargetsFolderName(PageInfo pPageInfo, String pGroupType)
  {
    String rVal;
    ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo.getServletRequest());
    rVal = bundle.getString("COMPONENTS");
    return rVal;
  }

  // Add a target status code to the "general metrics"; the count links to
  // the status page only if it is non-zero.
  private void addAvailMetric(
      PageInfo pPageInfo, GeneralMetrics pMetrics, int pTargetCount,
      int pAvailCode)
  {
    HttpServletRequest req = pPageInfo.getServletRequest();
    if (EMServletUtil.isEm2goApp(req)) {
      pMetrics.addGeneralMetric(
          MetricUtil.getAvailabilityLabel(pPageInfo.getServletRequest(), pAvailCode),
          Integer.toString(pTargetCount), (pTargetCount > 0) ? HomeUtil
              .getStatusEm2goLink(pPageInfo, getTargetName(), getTargetType(),
                  pAvailCode) : null, MetricUtil.getAvailShortIconDest(
              pPageInfo.getServletRequest(), pAvailCode));
    } else {
      pMetrics.addGeneralMetric(
          MetricUtil.getAvailabilityLabel(pPageInfo.getServletRequest(), pAvailCode),
          Integer.toString(pTargetCount), (pTargetCount > 0) ? HomeUtil
              .getStatusLink(pPageInfo, getTargetName(), getTargetType(),
                  pAvailCode) : null, MetricUtil.getAvailShortIconDest(
              pPageInfo.getServletRequest(), pAvailCode));
    }
  }

  /**
   * Returns true if this is the homepage for a group.
   *
   * @return True if homepage is for a group
   */
  public final boolean isGroup()
  {
    return m_isGroup;
  }

  protected final RelatedTargets getDefaultRelatedTargets(PageInfo pPageInfo)
  {
    RelatedTargets targets = new RelatedTargets(pPageInfo);
    targets.setHostOnly(true);
    addHostRelatedTarget(targets);
    return targets;
  }

  /**
   * Fill in the launchers based on the integration Link config.
   *
   * @return populated RelatedLinks object
   */
  protected final RelatedLinks getDefaultRelatedLinks(PageInfo pPageInfo)
  {
    ServletContext context = pPageInfo.getServletContext();
    HttpServletRequest request = pPageInfo.getServletRequest();
    Map props = pPageInfo.getProperties();

    Link[] links;
    URLGenerator ug = null;
    RelatedLinks relLinks;

    IntegrationManager im = IntegrationManager.getInstance(context);

    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // Compute the admin URL
    relLinks = new RelatedLinks(pPageInfo);
    Link link = null;
    HashMap prop = new HashMap();
    prop.put("target", getTargetName());
    prop.put("type", getTargetType());
    if (m_standaloneURL != null) {
      String admName = NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo
          .getServletRequest()).getString("ADMINISTER");
      String admDesc = NLSUtil.getBundle(SDKUIMsg.class.getName(), pPageInfo
              .getServletRequest()).getString("ADMINISTER");
      // An administration link for this standalone IAS usually
      // contains the string, "/emd/console" e.g.:
      // "https://hostname:7201/emd/console/cloudhome?target=hostname&type=cloudhome"
      // We peel off the substring before "/emd/console" (or keep the
      // whole URL if it is missing), append the redirect path, and tag on
      // the target parameters. This will redirect the
      // user through EM to the appropriate page
      // on the backend box where this IAS is running.
      //
      int ind = m_standaloneURL.lastIndexOf("/emd/console");
      // With no "/emd/console" in the URL, ind becomes the full length, so substring(0, ind) keeps
      // the whole URL and the redirect path is appended to it.
      if (ind < 0) {
        ind = m_standaloneURL.length();
      }
      // we now have to build the administration URL, for which we prepare the Map
      HashMap thePrm = new HashMap();
      String theURL = null;
      // m_version must be non-null here. getStandaloneURL returns null whenever the version is
      // null or empty, and m_standaloneURL is only non-null when that method returns a URL.
      if (!m_version.equalsIgnoreCase("1013plus")) {
        thePrm.put("pageType", REDIRECT_PAGE_TYPE);
        String targetType = getTargetType();
        thePrm.put("targetType", targetType);
        thePrm.put("targetName", getTargetName());
        // if context target is not IAS, adds the context target parameters
        if (!IAS_TYPE.equals(targetType)) {
          thePrm.put("ctxName1", m_iasInstance);
          thePrm.put("ctxType1", IAS_TYPE);
        }
        theURL = URLUtil.getURL(m_standaloneURL.substring(0, ind)
               + REDIRECT_PATH, null, thePrm, true);
      } else {
        // adds IAS instance if explicitly set, otherwise,
        // the ias name is set to the target name
        String ias = null;
        if (m_iasInstance != null) {
          ias = m_iasInstance;
        } else {
          ias = getTargetName();
        }
        thePrm.put("ias", ias);
        theURL = URLUtil.getURL(m_standaloneURL.substring(0, ind)
               + T13PLUS_IAS_REDIRECT_PATH, null, thePrm, true);
      }
      // The URL is passed as a string argument to openWindow, wrapped in an anonymous Function.
      // Passing it unescaped would let a quote in the stored console URL break out of the literal.
      String admURL = "javascript:(new Function('a', 'b', 'openWindow(a, b)'))(top, '"
                    + escapeJsString(theURL) + "')";
      relLinks.addRelatedLink(admName, admDesc, admURL);
    }
    // Add the other default links
    links = IntegrationManager.getRelatedLinks(context, request,
        "default_homepage", prop);
    // A null link array is treated the same as an empty one.
    int size = (links == null) ? 0 : links.length;
    for (int i = 0; i < size; ++i) {
      link = links[i];
      String text = link.getText();
      relLinks.addRelatedLink(text, text, link.getDestination());
    }
    return (relLinks);
  }

  /**
   * Escapes a value for use inside a single-quoted JavaScript string
   * literal within a javascript: URL.
   */
  private static String escapeJsString(String pValue)
  {
    // String.valueOf turns a null argument into the four characters "null" rather than throwing.
    String value = String.valueOf(pValue);
    StringBuffer sb = new StringBuffer(value.length() + 16);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Only letters, digits and the listed URL punctuation pass through unchanged. The single
      // quote and the backslash are not in the list, so they are always escaped.
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
          || (c >= '0' && c <= '9') || "/:.?=&-_~,;+#@".indexOf(c) >= 0) {
        sb.append(c);
      } else {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int j = hex.length(); j < 4; j++) {
          sb.append('0');
        }
        sb.append(hex);
      }
    }
    return sb.toString();
  }

  /**
   * run the queries in this function for target metric data
   *
   * @param pPageInfo
   *          PageInfo object for this page
   * @param conn
   *          database connection
   * @param pagePosition
   *          index of the page being prepared
   */
  public final void prepareSingleTargetData(
      PageInfo pPageInfo, OracleConnection conn, int pagePosition)
  {
    HttpServletRequest request = pPageInfo.getServletRequest();

    // Related data, general metrics, the standalone URL and the related links are built only for
    // the first page position. Later positions do nothing here.
    if (pagePosition == 0) {

      // fill in all the common data for both group and non-group targets
      RelatedTargets rts = getRelatedTargets(pPageInfo);
      // Falls back to the default host-only list when an override returns nothing usable.
      if (rts == null || rts.getRelatedTargets() == null)
        rts = getDefaultRelatedTargets(pPageInfo);
      HomeUtil.prepareDataForHomePageAlerts(this,conn, pPageInfo, rts, HomeUtil.SINGLE_TARGET_TYPE);
      prepareGeneralMetrics(pPageInfo);
      // The standalone URL must be looked up before getRelatedLinks runs, because
      // getDefaultRelatedLinks adds the administer link only when m_standaloneURL is set.
      m_standaloneURL = getStandaloneURL(conn, getTargetType(), getTargetName());
      RelatedLinks links = getRelatedLinks(pPageInfo);
      if (links != null)
        links.addToServletRequest(pPageInfo);

      if (Help.getHelpTopic(request) == null)
        Help.setHelpTopic(request, "oem_admin_cs_default_home");
    }
  }

  private void prepareGeneralMetrics(PageInfo pPageInfo)
  {
    GeneralMetrics metrics = getGeneralMetrics(pPageInfo);
    if (metrics == null)
      metrics = new GeneralMetrics(pPageInfo);

    metrics.prepare(this, pPageInfo);
  }
public final void prepareGroupTargetData(
			PageInfo pPageInfo, OracleConnection conn, int pagePosition)
					{

					}

  public final void prepareHeaderData(
      PageInfo pPageInfo, OracleConnection conn, int pagePosition)
  {
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    m_availabilityImage = "";

    // Use the cached header when the page data is being refreshed
    if (pagePosition > 0) {
      HomePageTargetHeader cachedTargetHeader = HomePageTargetHeader
          .getCachedTargetHeader(pPageInfo);

      // If the target name and type match, take the header data from the
      // cache
      if ((cachedTargetHeader != null)
          && cachedTargetHeader.equals(getTargetName(), getTargetType())) {
        m_targetDisplayName = cachedTargetHeader._displayName;
        m_hostName = cachedTargetHeader._hostName;

        m_currentStatus = cachedTargetHeader._currentStatus;
        m_currentStatusString = MetricUtil.getAvailabilityLabel(pPageInfo
            .getServletRequest(), m_currentStatus);
        m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(pPageInfo
            .getServletRequest(), m_currentStatus);
        return;
      }
    }

    try {
      stmt = (OracleCallableStatement) conn
          .prepareCall("begin em_default_home.get_general_data(?,?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.execute();
      // The percentage is read before the cursor. getPercentAvailable treats a negative value as
      // "not applicable".
      m_percentAvailable = stmt.getInt(3);
      rs = (ResultSet) stmt.getCursor(4);
      // Only the first row is used. If no row comes back, the constructor's placeholder values
      // ("UNAVAILABLE", status -1) stay in place.
      if (rs.next()) {

        m_currentStatus = rs.getInt("current_status");
        m_currentStatusString = MetricUtil.getAvailabilityLabel(pPageInfo
            .getServletRequest(), m_currentStatus);
        m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(pPageInfo
            .getServletRequest(), m_currentStatus);
        String type = rs.getString("type_display_name");
        String nlsType = TargetMetricUtil.getLocalizedTargetTypeLabel(pPageInfo
            .getServletRequest(), getTargetType());
        if (nlsType != null)
          type = nlsType;

        m_targetDisplayName = type + ": " + rs.getString("display_name");
        m_hostName = rs.getString("host_name");
        m_remotelyMonitored = rs.getInt("remotely_monitored");
        m_emManagedHost = rs.getInt("host_managed_by_em");
      }

    } catch (SQLException e) {
      s_log.error("Unable to get homepage data for " + m_targetName + ", "
          + m_targetType + " because of ", e);
    } finally {
      // The statement, the cursor and the unused rs1 are all closed. The cursor is null if the
      // call failed before it was read.
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
      JDBCUtil.close(rs1);
    }

    // Cache target header data for speeding up subsequent refresh cycles
    HomePageTargetHeader targetHeaderToCache = new HomePageTargetHeader();
    targetHeaderToCache._name = getTargetName();
    targetHeaderToCache._type = getTargetType();
    targetHeaderToCache._hostName = m_hostName;
    targetHeaderToCache._displayName = m_targetDisplayName;
    targetHeaderToCache._currentStatus = m_currentStatus;
    HomePageTargetHeader.setCachedTargetHeader(pPageInfo,
        targetHeaderToCache);

  }

  /**
   * This function adds only the host as the related target for this composite
   * target.
   *
   * @param targets
   *          RelatedTargets to add to
   */
  protected final void addHostRelatedTarget(RelatedTargets targets)
  {
    targets.addTarget(getHostName(), "host");
  }

  /**
   * Builds the cache key from the page file name, the target name and the
   * target type, separated by "|".
   *
   * @param page
   *          page of interest
   *
   * @return key string
   */
  private static String getCacheName(PageInfo page)
  {
    String compTargetId = null;
    String compTypeId = null;
    String name = page.getFileName();
    Map props = page.getProperties();
    compTargetId = (String) props.get("target");
    compTypeId = (String) props.get("type");

    // The key joins page file name, target and type with "|". For example,
    // "home.jsp|db1|oracle_database". A missing property shows up as "null" in the key.
    return name + "|" + compTargetId + "|" + compTypeId;

  }

  // ACCESSORS
  /**
   * Gets PageInfo object.
   *
   * @return PageInfo object.
   */
  protected final PageInfo getPageInfo()
  {
    return (m_pageInfo);
  }

  /**
   * Gets target name.
   *
   * @return target name
   */
  public String getTargetName()
  {
    return (m_targetName);
  }

  /**
   * Gets target type.
   *
   * @return target type
   */
  public String getTargetType()
  {
    return (m_targetType);
  }

  /**
   * Gets available percentage.
   *
   * @return Percentage Available String or Not Applicable
   */
  public String getPercentAvailable(HttpServletRequest pRequest)
  {
    // Zero is a real value here. Only negative percentages show the localized NOT_APPLICABLE text.
    if (m_percentAvailable >= 0) {
      return (Integer.toString(m_percentAvailable));
    } else {
      return (NLSUtil.getBundle(SDKUIMsg.class.getName(), pRequest).getString(
          "NOT_APPLICABLE"));
    }
  }

  /**
   * Gets host name.
   *
   * @return Host name
   */
  public String getHostName()
  {
    return (m_hostName);
  }

  /**
   * Gets whether target is remotely monitored or local.
   *
   * @return Whether target is remotely monitored or local
   */
  public boolean getRemotelyMonitored()
  {
    // Only the value 1 counts as true. Any other stored number means false.
    return (m_remotelyMonitored == 1);
  }

  /**
   * Gets whether host is managed by EM or not
   *
   * @return Whether host is managed by EM or not
   */
  public boolean getEmManagedHost()
  {
    return (m_emManagedHost == 1);
  }

  /**
   * gets current status icon destination url
   *
   * @return status icon destination url
   */
  public String getStatusImage()
  {
    return m_currentStatusImage;
  }

  /**
   * gets localized string of current target status
   *
   * @return status string
   */
  public String getStatusString()
  {
    return m_currentStatusString;
  }

  /**
   * gets display name of a target, e.g., targettypelabel: name
   *
   * @return display name
   */
  public String getTargetDisplayName()
  {
    return m_targetDisplayName;
  }

  /**
   * Gets the link for the refresh button being clicked.
   *
   * @return Url for refresh page
   */
  public String getRefreshLink()
  {
    return HomeUtil.getURL(getPageInfo(), getPageInfo().getPath(), getPageInfo().getProperties());
  }

  /**
   * Returns the localized date and time at which the page was last refreshed.
   *
   *
   * @return String last update time
   */
  public String getLastUpdateTime()
  {
    Locale locale = NLSUtil.getClientLocale(m_pageInfo.getServletRequest());

    return (NLSUtil.getFormattedDateWithTZ(locale, new java.util.Date(), null));
  }

  /**
   * To get the host name link
   *
   * @return String host name url
   */
  public String getHostNameLink()
  {
    ServletContext context = m_pageInfo.getServletContext();
    HttpServletRequest request = m_pageInfo.getServletRequest();

    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug = im.getTargetURLGenerator("host");

    HashMap paramsMap = new HashMap(2);
    paramsMap.put("target", m_hostName);
    paramsMap.put("type", "host");

    // This assumes a URL generator is registered for type "host", because the result of
    // getTargetURLGenerator is used without a null check.
    return ug.getURL(context, request, paramsMap);
  }

  public String getGeneralWidth()
  {
    // The general area takes whatever the target area leaves. For example, a plugin width of 80
    // gives a target width of 50 and a general width of 50.
    return (new String(100 - privTargetWidth() + "%"));
  }

  public String getTargetWidth()
  {
    return (new String(privTargetWidth() + "%"));
  }

  /**
   * A plugin width above 75 maps to 50. Every other value, including 0 and negatives, maps to 25.
   */
  private int privTargetWidth()
  {
    int targetWidth = getPluginWidth();
    if (targetWidth > 75)
      targetWidth = 50;
    else if (targetWidth < 25 && targetWidth != 0)
      targetWidth = 25;
    else
      targetWidth = 25;
    return targetWidth;
  }

  public String getAvailabilityLink()
  {
    return getAvailabilityLink(getTargetName(), getTargetType());
  }

  public String getAvailabilityLinkEm2go()
  {
    return getAvailabilityLinkEm2go(getTargetName(), getTargetType());
  }

  public String getAvailabilityLink(String targName, String targType)
  {

    String url = HomeUtil.getAvailabilityLink(m_pageInfo, targName, targType,
        m_contextType);

    return url;
  }

  public String getAvailabilityLinkEm2go(String targName, String targType)
  {
    return HomeUtil.getAvailabilityEm2goLink(m_pageInfo, targName, targType,
        m_contextType);
  }

  public String getAvailabilityImage()
  {
    return m_availabilityImage;
  }

  public Boolean getShowEditGroupDef()
  {
	 return Boolean.FALSE;
  }

  public String getEditGroupLink()
  {
    ServletContext context = m_pageInfo.getServletContext();
    HttpServletRequest request = m_pageInfo.getServletRequest();

    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
    TargetConfigHandler handler = chm.getConfigHandler(getTargetType());

    HashMap props = new HashMap();
    props.put("target", getTargetName());
    props.put("type", getTargetType());
    props.put("ctxType", m_contextType);
    // request.getQueryString() can return null, which makes the string end in "?null". The
    // concatenated string itself is never null.
    String groupHomePageDest = m_pageInfo.getFileName() + "?" + request.getQueryString();
    if (groupHomePageDest != null)
      props.put("returnUrl", groupHomePageDest);

    // This assumes a config handler is registered for the target type, because the result of
    // getConfigHandler is dereferenced directly.
    return handler.getModifyURL(context, request, props);
  }

  public String getRefreshImage()
  {
    return HomeUtil.getContextPath(getPageInfo(), "images/refresh.gif");
  }

  public String getWarningImage()
  {
    return HomeUtil.getContextPath(getPageInfo(), "images/warning.gif");
  }

  public String getMetricErrorImage()
  {
    return HomeUtil.getContextPath(getPageInfo(), "images/collectionError.gif");
  }

  public String getCriticalImage()
  {
    return HomeUtil.getContextPath(getPageInfo(), "images/critical.gif");
  }

  /**
   * Sets m_iasInstance and m_version as side effects. For an oracle_ias target, the instance is
   * the target itself. For any other target, it is the first IAS that lists the target as a
   * member.
   */
  private final String getStandaloneURL(OracleConnection conn, String ttype, String tname)
  {
    String version = null;
    String URL = null;
    if (ttype.equals("oracle_ias")) {
      m_iasInstance = tname;
      String versionQuery = "SELECT property_name, property_value FROM mgmt_target_properties NATURAL JOIN mgmt_targets WHERE target_name = ? AND target_type = 'oracle_ias' AND (property_name = 'VersionCategory' OR property_name = 'StandaloneConsoleURL')";
      OraclePreparedStatement ps = null;
      OracleResultSet rs = null;

      try {
        ps = (OraclePreparedStatement) conn.prepareStatement(versionQuery);
        ps.clearParameters();
        ps.setString(1, m_iasInstance);
        rs = (OracleResultSet) ps.executeQuery();
        // Each property arrives as its own row. The loop stops as soon as both the version and the
        // URL have been seen.
        while (rs.next()) {
          String propname = rs.getString(1);
          if ("VersionCategory".equals(propname)) {
            version = rs.getString(2);
          } else if ("StandaloneConsoleURL".equals(propname)) {
            URL = rs.getString(2);
          }
          if (version != null && URL != null) {
            break;
          }
        }
      } catch (SQLException e) {
        s_log.error("Unable to get version of " + tname + ", "
            + ttype + " because of ", e);
      } finally {
        JDBCUtil.close(ps, rs);
      }
    } else {
      // look up the IAS instance the target belongs to
      String query = "SELECT instances.target_name, url.property_value AS url, " +
          "version.property_value AS version FROM mgmt_targets tgts, mgmt_flat_target_assoc assocs, "
          + "mgmt_targets instances, mgmt_target_properties url, mgmt_target_properties version "
          + "WHERE tgts.target_name = ? AND  tgts.target_type = ? AND  assocs.assoc_target_guid = tgts.target_guid "
          + "AND  assocs.is_membership = 1 AND  instances.target_guid = assocs.source_target_guid AND  "
          + "instances.target_type = 'oracle_ias' AND  version.target_guid (+) = instances.target_guid "
          + "AND  version.property_name (+) = 'VersionCategory' AND  url.target_guid (+) = instances.target_guid "
          + "AND  url.property_name (+) = 'StandaloneConsoleURL'";
      OraclePreparedStatement ps = null;
      OracleResultSet rs = null;

      try {
        ps = (OraclePreparedStatement) conn.prepareStatement(query);
        ps.clearParameters();
        ps.setString(1, tname);
        ps.setString(2, ttype);
        rs = (OracleResultSet) ps.executeQuery();
        // Only the first IAS association is used. The outer joins let rows through where the URL
        // or version is null.
        if (rs.next()) {
          m_iasInstance = rs.getString(1);
          URL = rs.getString(2);
          version = rs.getString(3);
        }
      } catch (SQLException e) {
        s_log.error("Unable to get IAS parent of " + tname + ", "
            + ttype + " because of ", e);
      } finally {
        JDBCUtil.close(ps, rs);
      }

    }

    m_version = version;

    // if there is no IAS instance, or the version is empty or 900, disable the link
    if ((m_iasInstance == null) || (m_iasInstance.length() == 0)) {
      return null;
    }
    else if ((version == null) || (version.length() == 0)) {
      return null;
    }
    else if (version.equals("900")) {
      return null;
    }
    return URL;
  }

  public void setCurrentStatusValue(int value)
  {
    m_currentStatus = value;
  }

  public int getCurrentStatusValue()
  {
    return m_currentStatus;
  }
}
