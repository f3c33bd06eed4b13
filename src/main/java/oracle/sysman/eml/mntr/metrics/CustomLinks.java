package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * The values addHostLink saves for addMetricLink are kept on the request, so each request builds
 * its links from its own target and metric.
 */
public class CustomLinks
{
  private static final Category m_log              = Category.getInstance(CustomLinks.class);
  
  private static final String   LINK_VALUES        = CustomLinks.class.getName() + ".linkValues";
  private static ResourceBundle mntrBundle         = null;
  
  /**
   * Method addHostLink
   * Stores the metric properties for later links and adds the target links. 
   *
   * @param prop
   * @param context
   * @param request
   * @param link
   * @param vect
   * 
   */
  public static void addHostLink(Map prop, ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    // The returned session is not used; the call only creates one if none exists.
    request.getSession();
    String targetName = (String) prop.get("target");
    String targetType = (String) prop.get("type");
    String ctxType = (String) prop.get("ctxType");
    String metricName = (String) prop.get("metric");
    String metricColumn = (String) prop.get("metricColumn");
    String pageType = (String) prop.get("pageType");
    String keyValue = (String) prop.get("keyValue");
    String compareTargets = (String) prop.get("compareTargets");
    String compareKeys = (String) prop.get("compareKeys");
    // returnUrl is the one value left null when absent; addMetricLink checks it for null.
    String returnUrl = (String) prop.get("returnUrl");
    
    // Missing properties become empty strings, so the links built later never carry null values.
    if (targetName == null) targetName = "";
    if (targetType == null) targetType = "";
    if (ctxType == null)    ctxType = "";
    if (metricName == null) metricName = "";
    if (metricColumn == null) metricColumn = "";
    if (pageType == null) pageType = "";
    if (keyValue == null) keyValue = "";
    if (compareTargets == null) compareTargets = "";
    if (compareKeys == null) compareKeys = "";
    
    // Only target, type and context type go on the incoming link before the target links are
    // added; the rest are saved for addMetricLink.
    link.setProperty("target", targetName);
    link.setProperty("type", targetType);
    link.setProperty("ctxType", ctxType);
    TargetUtil.addTargetLinks(context, request, link, vect);
    request.setAttribute(LINK_VALUES, new String[] {targetName, targetType, ctxType, metricName, metricColumn,
      pageType, keyValue, compareTargets, compareKeys, returnUrl});
    
  }
  
  /**
   * Method addMetricLink
   *
   * @param header
   * @param context
   * @param request
   * @param response
   * @param link
   * @param vect
   * @param m_queryParams
   */
  public static void addMetricLink(String header, ServletContext context, HttpServletRequest request,
    HttpServletResponse response, Link link, Vector vect, Map m_queryParams)
  {
    String linkName = link.getName();
    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();
    
    // This path is only written to the debug log; the destination below is built from the servlet
    // path instead.
    String metricDetailPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");
    // A null header becomes "-" so the link text is never null.
    if (header == null) header = "-";
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside addMetricLink of CustomLinks");
      m_log.debug("map =" + map.toString());
      m_log.debug("MetricDetailPage =" + metricDetailPage);
      m_log.debug("header =" + header);
    }
    
    // Copies the link's context, then overwrites the shared keys with the values saved by the last
    // addHostLink on this request. Before any such call these values are null.
    String[] values = (String[]) request.getAttribute(LINK_VALUES);
    if (values == null) values = new String[10];
    String targetName = values[0], targetType = values[1], ctxType = values[2], metricName = values[3],
      metricColumn = values[4], pageType = values[5], keyValue = values[6], compareTargets = values[7],
      compareKeys = values[8], returnUrl = values[9];
    HashMap params = new HashMap(map);
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("ctxType", ctxType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("pageType", pageType);
    params.put("keyValue", keyValue);
    params.put("compareTargets", compareTargets);
    params.put("compareKeys", compareKeys);
    
    String dest = null;
    // Only this exact return URL selects the database detail page; any other value, including
    // null, uses the general monitoring page.
    if(returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
   		dest = URLUtil.getUixURL(request, response, context, request.getContextPath()
        + request.getServletPath() + "/" + "database/monitoring/metricDetail", params,
        m_queryParams);
    else
    	dest = URLUtil.getUixURL(request, response, context, request.getContextPath()
        + request.getServletPath() + "/" + "monitoring/metricDetail", params,
        m_queryParams);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    tmpLink.setText(header);
    if (m_log.isDebugEnabled()) m_log.debug("dest =" + dest);
    vect.addElement(tmpLink);
    
  }
  
  /**
   * Method addCustomPeriodLink
   * Adds a Custom Time Period link, without a destination, to the given vector. 
   * @param context
   * @param request
   * @param link
   * @param vect
   * 
   */
  public static void addCustomPeriodLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    // The bundle is looked up again on each call for the request's locale and kept in a local
    // variable.
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String linkName = link.getName();
    Link tmpLink = new Link();
    tmpLink.setName(linkName);
    // The resource key is "CUSTOM_TIME_PERIOD_KEY".
    String text = mntrBundle.getString("CUSTOM_TIME_PERIOD" + "_KEY");
    tmpLink.setText(text);
    vect.addElement(tmpLink);
    
  }
}
