/*
 * Presentation bean for the aggregate service pages. ServiceViewController.prepareData builds it
 * once per request from a PageInfo, calls getSubTabs, getSubTabSelectedIndex, setPageHeader and
 * additionalRelatedLinks, then stores it as the "aggSvcView" request attribute. The status getters
 * read the "status" request attribute, which prepareData sets from the general segment bean before
 * this bean is created. The time, refresh and icon getters build display values from the request
 * and the cached paths.
 */
package oracle.sysman.eml.target.svc;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rca.RcaUtil;
import oracle.sysman.eml.target.svclvl.SLRuleMesg;
import oracle.sysman.eml.target.svclvl.SLRuleUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class AggSvcViewBean
{
  /**
   * Logs under the ServiceViewController category, so this bean's debug output follows that
   * class's logger settings.
   */
  private static final Category m_log = Category.getInstance(ServiceViewController.class);

  /**
   * The ServletContext.
   */
  private ServletContext m_context = null;

  /**
   * The HttpServletRequest.
   */
  private HttpServletRequest m_request = null;

  /**
   * Context path.
   */
  private String m_contextPath = null;

  /**
   * Console servlet path.
   */
  private String m_consoleServletPath = null;

  /**
   * The fileName of displayed page.
   */
  private String m_fileName = null;

  // header text of the page, set by setPageHeader()
  private String m_pageHeader = null;

  /**
   * Map of URL parameters.
   */
  private Map m_prop = null;

  /**
   * general Resource bundle.
   */
  private ResourceBundle m_mntrBundle = null;

  /**
   * Service View status Resource bundle.
   */
  private ResourceBundle m_aggSvcMsg = null;

  public AggSvcViewBean(PageInfo pageInfo)
  {
    //initialize the common data.
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    // Both paths get a trailing slash, so getRefreshIcon can append "images/refresh.gif" directly.
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_fileName = pageInfo.getFileName();
    m_prop = pageInfo.getProperties();

    //resource bundles as well
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        m_request);
    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
  }

  public String getPageHeader()
  {
    return m_pageHeader;
  }

  /**
   * Checks the "target" and "type" parameters and builds the header as "<localized type label> :
   * <target>". If either parameter is missing, or validateTargetNameType returns no GUID, the
   * header stays null. In that case one ERR_TARGET_DOES_NOT_EXIST error naming the target is
   * stored under the "errors" request attribute.
   */
  public void setPageHeader()
  {
    String target = m_request.getParameter("target");
    String type = m_request.getParameter("type");

    boolean isValid = true;

    ArrayList errorList = new ArrayList();

    if (target != null && type != null)
    {
      String targetGuid = AggSvcUtil.validateTargetNameType(m_request,
          m_context, target, type, "is_service");

      if (targetGuid == null)
      {
        isValid = false;
      }
      else
      {
        //get and set page header in View Bean
        m_pageHeader = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request,
            type)
            + " : " + target;
      }
    }
    else
    {
      isValid = false;
    }

    if (!isValid)
    {
      // build error data
      ErrorData error = new ErrorData(false, "", MessageFormat.format(
          m_mntrBundle.getString("ERR_TARGET_DOES_NOT_EXIST"),
          new Object[]
          { target }), "", "", "", "", "error");

      errorList.add(error);
      m_request.setAttribute("errors", AggSvcUtil.getErrorData(errorList));

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Target [" + target + "(" + type + ")]"
            + "is not a vaild service target.");
      }
    }
    return;
  }

  /**
   * Create an instance subtab component for replacing the default SubTabs
   */
  public SubTabs getSubTabs(PageInfo pageInfo)
  {
    SubTabs subtabs = new AggSvcViewSubTabs(pageInfo);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("calling getSubTab");
    }
    return subtabs;
  }

  /**
   * True only when "status" parses to 0. A missing attribute gives false, and a non-numeric value
   * throws NumberFormatException.
   */
  public boolean getIsTargetDown()
  {
    String status = (String) m_request.getAttribute("status");
    if (status != null)
    {
      int currentStatus = new Integer(status).intValue();
      if (0 == currentStatus)
      {
        return Boolean.TRUE;
      }
    }
    return Boolean.FALSE;

  }

  /**
   * Exact complement of getIsTargetDown: false only for status 0, and true when the attribute is
   * absent or holds any other number, such as "1".
   */
  public boolean getIsTargetUp()
  {
    String status = (String) m_request.getAttribute("status");
    if (status != null)
    {
      int currentStatus = new Integer(status).intValue();
      if (0 == currentStatus)
      {
        return Boolean.FALSE;
      }
    }
    return Boolean.TRUE;

  }

  /**
   * Writes event=Refresh into m_prop itself before building the URL, so the entry stays in that
   * map for any later call on this bean that reads m_prop.
   */
  public String getRefreshDestination()
  {
    m_prop.put("event", "Refresh");
    return AggSvcUtil.getRefreshDestination(m_context, m_fileName, m_prop);

  }

  //add the additional related links into the vector
  public Vector additionalRelatedLinks()
  {
    // Links are collected in this order: edit definition, then service level rule, then any RCA
    // configuration links that RcaUtil appends to the same vector. The controller adds them to the
    // page in that order.
    Vector vect = new Vector();
    Link link = new Link();

    String target = m_request.getParameter("target");
    String type = m_request.getParameter("type");

    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(m_context);
    TargetConfigHandler handler = chm.getConfigHandler(type);

    //prepare parameters to pass to the Defnition page of Agg Svc Target
    HashMap properties = new HashMap();

    //set a returnUrl for my parent page's destination.
    String returnUrl = URLUtil.getURL(m_fileName, m_prop, null);
    properties.put("returnUrl", returnUrl);

    properties.put("target", target);
    properties.put("type", type);

    //get the destination and populate the Link object
    String dest = handler.getModifyURL(m_context, m_request, properties);
    link.setName("Edit Service Definition");
    link.setDestination(dest);

    // No text is set on this link. The bundle class and the key EDIT_SVC_DEFN are attached as
    // properties, whereas the rule link below gets its text directly from SLRuleMesg.
    link.setProperty("bundleClass", AggSvcMsg.class.getName());
    link.setProperty("textKey", "EDIT_SVC_DEFN");

    link.setLocale(NLSUtil.getClientLocale(m_request));
    vect.add(link);

    //================== Link for the SL Rule ======================

    //get the destination and populate the Link object
    dest = SLRuleUtil.getSLRuleURL(m_request, target, type, SLRuleUtil
        .getURL(m_request));
    ResourceBundle resBundle = NLSUtil.getBundle(SLRuleMesg.class.getName(),
        m_request);
    // A new Link is needed because the first one is already in the vector, and changing it would
    // overwrite the edit-definition entry.
    link = new Link();
    link.setName("Edit Service Level Rule");
    link.setDestination(dest);
    link.setText(resBundle.getString("SL_TITLE_HEADER"));
    link.setLocale(NLSUtil.getClientLocale(m_request));

    vect.add(link);

    //==============================================================
    // Add "RCA Configuration" link
    //==============================================================
    RcaUtil.addRcaConfigLink(m_context, m_request, properties, vect);

    return vect;
  }

  //the last Update time of the page
  public String getLastUpdateTime()
  {
    //format the current date
    return NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(m_request),
        new Date(), TimeZone.getDefault().getID(), DateFormat.FULL);

  }
  /**
   * Same as getLastUpdateTime, but in DateFormat.LONG style instead of FULL. Both format the
   * current time in the client's locale with the server JVM's default time zone ID.
   */
  public String getLastUpdateTimeLong()
  {
    //format the current date
    return NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(m_request),
        new Date(), TimeZone.getDefault().getID(), DateFormat.LONG);

  }

  public String getRefreshIcon()
  {
    return m_contextPath + "images/refresh.gif";
  }

  /**
   * @param tabs
   * @param pageName
   * @return the index
   *   Get current page subtab index
   */

  public static int getSubTabSelectedIndex(SubTabs tabs, String pageName)
  {
    List subTabs = tabs.getSubTabs();
    for (int i = 0; i < subTabs.size(); i++)
    {
      Map map = (Map) subTabs.get(i);
      String dest = (String) map.get("link");
      // Substring match on each tab's "link" value, with the first hit winning. If the Charts URL
      // contains "target/svc/aggSvcViewCharts", that page gets index 1. When no tab matches, the
      // result is -1, which the controller passes unchanged to addToServletRequest.
      if (dest.indexOf(pageName) >= 0)
      {
        return i;
      }
    }
    return -1;
  }

}
