package oracle.sysman.eml.gensvc.test.ctrl;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.test.data.ui.SLMBeaconsRenderBean;
import oracle.sysman.eml.ip.render.elem.TableRenderController;

/**
 * Beacons table render controller.
 * 
 * This implementation returns a new instance of SLMBeaconsRenderBean as the
 * page segment bean for each page segment context.
 *
 * @see SLMBeaconsRenderBean
 * 
 */
public class SLMBeaconsRenderController extends TableRenderController
{

  @Override
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean usePrivateCache)
  {
    // No caching: each call builds a new bean named after the segment instance.
    return new SLMBeaconsRenderBean(pageSegmentContext.getPageSegmentInstanceName());
  }

}
