/*
 * Supplies a UserChartRenderBean built from the current request as each segment's bean; all other
 * behaviour comes from ChartRenderController.
 */
package oracle.sysman.eml.ip.render.elem;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;

/**
 * Controller for <code>UserChartRenderBean</code>. This provides <code>View</code> Access.
 */
public class UserChartRenderController extends ChartRenderController
{

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean create)
  {
    return new UserChartRenderBean(pageSegmentContext.getHttpServletRequest());
  }

}
