package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.UsagePageViewBean;

/**
 * GenSvcUsagePageSegController is the controller for the GenSvcUsagePageSegment.
 */
public class GenSvcUsagePageSegController extends GenSvcAggMetricPageSegController
{
  /**
   * Default ctor.
   */
  public GenSvcUsagePageSegController()
  {
  }


  /**
   * This overriden implementation will get the UsagePageViewBean
   * content for the aggregation metrics table.
   *
   * @param psc The page segment context.
   * @param usePrivateCache true to use private cache.
   * @return The UsagePageViewBean or null if not found.
   */
  protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
  {
    // Mirrors the tests controller, but builds a UsagePageViewBean for the aggregation metrics
    // table.
    HttpServletRequest request = psc.getHttpServletRequest();
    String psType = psc.getPageSegmentType();

    PageViewBean bean = GenSvcUtil.getPageViewBean(request, psType);

    // A cached bean is reused only under private caching. A new bean is cached only when service
    // data exists.
    if (!usePrivateCache || bean == null)
    {
      GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);

      bean = (serviceData != null) ? new UsagePageViewBean(serviceData) : null;

      if (usePrivateCache && bean != null)
        GenSvcUtil.setPageViewBean(request, psType, bean);
    }

    return bean;
  }
}
