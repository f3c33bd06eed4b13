/*
 * Prepares the chart segment of a service home page. It requires the target and type request
 * parameters and builds a SvcHomepageChartSegmentViewBean for the request. The bean goes to the
 * segment context, the chart map goes into the request as chartSegBean, and then the base handler
 * takes over.
 */
package oracle.sysman.eml.target.svc;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class SvcHomepageChartSegmentHandler extends PageSegmentHandler
{

  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    request.getSession().getServletContext();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    request.getParameter("isDataSet");
    request.getParameter("event");
    NLSUtil.getBundle(AggSvcMsg.class.getName(), request);
    
    psc.setFileName("target/svc/svcHomeChartSegment");
    
    // The segment file name is already set when this check runs, so a missing target or type
    // throws IllegalArgumentException with the context pointing at the chart page.
    if (target == null || type == null)
      throw new IllegalArgumentException(
          "service general segment:  target name and/or target type cannot be null");
    
    Map chartMap = null;

    SvcHomepageChartSegmentViewBean genSegBean = new SvcHomepageChartSegmentViewBean(request);
    chartMap = genSegBean.getHomePageChart();

    psc.setPageSegmentBean(genSegBean);
    request.setAttribute("chartSegBean", chartMap);
    
    return super.prepareData(psc);
  }

  protected PageForward handleEvent(PageSegmentContext psc)
  {
    return super.handleEvent(psc);
  }      
  
  private static final Category m_log = 
    Category.getInstance(SvcHomepageChartSegmentHandler.class);

}
