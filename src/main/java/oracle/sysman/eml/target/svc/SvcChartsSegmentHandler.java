package oracle.sysman.eml.target.svc;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class SvcChartsSegmentHandler extends PageSegmentHandler
{
  /**
   * The logger is registered under SvcGeneralSegmentHandler, so its output appears under that
   * category.
   */
  private static final Category m_log = Category.getInstance(SvcGeneralSegmentHandler.class);


  /**
   * Populates the service charts segment with the appropriate data.
   *
   * @param psc The <code>PageSegmentContext</code>.
   *
   * @return nextForward The next <code>PageForward</code> to forward/include into.
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {

    // Partial refresh of both chart areas when the droplist changes
    FirePartialAction myPartialAction = new FirePartialAction("", true, new String[]{"chartsarea1", "chartsarea2"});
          
    // The partial action is stored before any check so the droplist refreshes both chart areas
    // together.
    final HttpServletRequest request = psc.getHttpServletRequest();
    request.setAttribute("onChangeDroplist", myPartialAction);
    
    final ServletContext servletContext = request.getSession()
                                                 .getServletContext();
    final String tName = request.getParameter("target");
    final String tType = request.getParameter("type");
    NLSUtil.getBundle(AggSvcMsg.class.getName(), request);

    // Set segment to JSP associated with this handler
    psc.setFileName("target/svc/svcChartsSegment");

    // A chart segment is meaningless without a target, so a missing name or type fails at once.
    if (tName == null || tType == null)
    {
      throw new IllegalArgumentException("service general segment:  target name and/or target type cannot be null");
    }

    // Handle segment data population
    SvcChartsSegmentViewBean chartsSegBean = (SvcChartsSegmentViewBean) psc.getPageSegmentBean();
    // A new bean is built when none is stored; it is not cached, so it lasts only for this
    // request.
    if (chartsSegBean == null)
    {
      chartsSegBean = new SvcChartsSegmentViewBean(request);
    }



    // get the number of charts per data object list
    DataObjectList perfCharts = chartsSegBean.getPerformanceCharts();
    DataObjectList usageCharts = chartsSegBean.getUsageCharts();
    DataObjectList businessCharts = null;
    int numPerfCharts = perfCharts.getLength();
    int numUsageCharts = usageCharts.getLength();
    int numBusinessCharts = 0;

    //Determine if service has business tab by checking customizations
    Boolean hasBusiness = AggSvcUtil.getHasBusinessPageCustmzn(request, servletContext,
                                                         tName, tType, "SERVICE_CHARTS_PAGE");
    request.setAttribute("hasBusiness", hasBusiness);
    // The Boolean is unboxed here, so a null result from getHasBusinessPageCustmzn would throw;
    // business charts are read only when the page has that customization.
    if (hasBusiness)
    {
      businessCharts = chartsSegBean.getBusinessCharts();
      numBusinessCharts = businessCharts.getLength();
    }
    
    // The total covers the business charts only when they were loaded, for example 3 performance,
    // 2 usage and 0 business charts give 5.
    int numCharts = numPerfCharts + numUsageCharts + numBusinessCharts;

    // needed jsp's accessibility
    psc.setAttribute("numCharts", numCharts + "");
    // The counts are passed as strings for the JSP.
    psc.setAttribute("numPerfCharts", numPerfCharts + "");
    psc.setAttribute("numUsageCharts", numUsageCharts + "");
    psc.setAttribute("numBusinessCharts", String.valueOf(numBusinessCharts));

    request.setAttribute("chartsSegBean", chartsSegBean);

    //Do this last
    return super.prepareData(psc);

  }


  /**
   * 
   * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {

    return super.handleEvent(psc);
  }

}
