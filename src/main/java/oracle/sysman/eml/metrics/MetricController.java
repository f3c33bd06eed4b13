/*
 * Serves the metric pages by branching on the page file name: "metrics/allMetrics" and
 * "metrics/metricData" get extra handling, and every page still goes through the PageHandler base
 * methods. For the all-metrics page, handleEvent turns HGrid request parameters into a proxy
 * stored under "proxy", and prepareData stores an AllMetrics model. For the metric-data page,
 * prepareData derives a help topic and stores a MetricData model. getPageHeader reads those models
 * back from the request, so prepareData must run first in the same request.
 */
package oracle.sysman.eml.metrics;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

public class MetricController extends PageHandler
{
  private static final Category m_log = Category.getInstance(MetricController.class);
  
  /**
   * Only the metric-data page gets the extra filtering; every other page name gets the base
   * filtering unchanged.
   */
  public Map filterPageProperties(String pageName, Map pageProperties) throws IllegalArgumentException
  {
    Map newProps = null;
    
    if (pageName.equals("metrics/metricData"))
    {
      newProps = filterMetricDataPageProperties(pageName, pageProperties);
    }
    else
    {
      newProps = super.filterPageProperties(pageName, pageProperties);
    }
    
    return newProps;
  }
  
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    return super.validate(pageInfo);
  }
  
  /**
   * Handles events for the metric pages; the all-metrics page sets up
   * its HGrid proxy here.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = pageInfo.getFileName();
    
    // HGrid events are handled only for the all-metrics page, and the base handler still runs
    // afterwards for every page, this one included.
    if (pageName.equals("metrics/allMetrics"))
    {
      handleAllMetricsEvent(request);
    }
    
    return super.handleEvent(pageInfo);
  }

  /**
   * Prepares the necessary data for all metric pages.
   * Sets the model attributes which are necessary for the pages to work.
   * 
   * @param pageInfo PageInfo
   * @throws ServletException Servlet Exception
   * @throws IOException
   **/
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = pageInfo.getFileName();
    Map prop = pageInfo.getProperties();
    // When the page was requested without a "type" property this is null, and the help topic below
    // is skipped.
    String type = (String)prop.get("type");
    
    if (pageName.equals("metrics/allMetrics"))
    {
      request.setAttribute("allMetrics", new AllMetrics(pageInfo));
      
      addIntegratedRelatedLinks(pageInfo, "ALL_METRICS");
      
      Help.setHelpTopic(request, "oemtop_cs_all_metrics_page");
    }
    else if (pageName.equals("metrics/metricData"))
    {
      if (type!=null)
      {
        String metric = (String)prop.get("metric");
        
        if (metric != null)
        {
          // Example: type "host" and metric "CPU Usage" give "host_CPU Usage", which becomes
          // "host_cpu_usage" once spaces turn into underscores and the string is lowercased.
          String helpID = type + "_" + metric;
          helpID = helpID.replace(' ','_').toLowerCase();
          Help.setHelpTopic(request, helpID);
        }
      }
      // The model is stored whether or not a help topic could be derived.
      request.setAttribute("metricData", new MetricData(pageInfo));
    }
    
    return super.prepareData(pageInfo);
  }

  /**
   * Sets the page header.
   * 
   * @param pageInfo PageInfo
   **/
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String pageName = pageInfo.getFileName();
    String header = null;
    
    if (pageName.equals("metrics/allMetrics"))
    {
      // Reads the model stored by prepareData; if that attribute is absent, getAttribute returns
      // null and the getHeader call throws.
      AllMetrics allMetrics = (AllMetrics)request.getAttribute("allMetrics");
      
      header = allMetrics.getHeader();
      // Publishing the header as "header" lets MetricLinkFactory use it as the text of the last
      // metric-data breadcrumb entry.
      request.setAttribute("header", header);
    }
    else if (pageName.equals("metrics/metricData"))
    {
      MetricData metricData = (MetricData)request.getAttribute("metricData");
      header = metricData.getHeader();
      request.setAttribute("header", header);
    }
    
    // Null for any page other than the two handled above.
    return header;
  }

  private void handleAllMetricsEvent(HttpServletRequest request)
  {
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    
    // A missing "root" parameter falls back to "_root".
    if (root == null)
    {
      root = request.getParameter("_root");
    }
    
    HGridDataProxy proxy = null;

    // The event picks the proxy constructor; a missing or unrecognised event gets the no-argument
    // proxy, which ignores state, root and node.
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else
    {
      proxy = new ClientStateHGridDataProxy();
    }
   
    // Hide the breadcrumbs
    ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    // The page renders its HGrid from this "proxy" attribute.
    request.setAttribute("proxy", proxy);
  }

  private Map filterMetricDataPageProperties(String pageName, Map pageProperties) throws IllegalArgumentException
  {
    // Starts from the base-filtered map and copies "metric" from the raw properties only when it
    // is non-null and non-empty, so a blank metric is not added here.
    Map newProps = super.filterPageProperties(pageName, pageProperties);

    String value;

    value = (String)pageProperties.get("metric");
    if ((value != null) && (value.length() > 0))
    {
      newProps.put("metric", value);
    }
    
    return newProps;
  }
}
