/*
 * Connects page segments to MetDetRenderBean: a new bean is made from each segment's request, fed
 * the element's targets and parameters, and asked to prepare its data. Stored chart rows pass in
 * and out through the bean for saved reports, and rendering uses metdetRender.jsp.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

public class MetDetRenderController extends ElemController {
  private static Category s_log = Category.getInstance(MetDetRenderController.class);

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean cache) {
    return new MetDetRenderBean(pageSegmentContext.getHttpServletRequest());
  }

  public PageForward prepareData(PageSegmentContext pageSegmentContext) {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    MetDetRenderBean  rb = (MetDetRenderBean)pageSegmentContext.getPageSegmentBean();

    // Without a render context, the bean keeps its defaults and an empty target list, so its
    // prepareData reports missing parameters.
    if(renderCtx != null)
      rb.setParameters(renderCtx.getTargets(),
                       renderCtx.getParameters(),
                       renderCtx.getElementNumber());
     rb.prepareData(pageSegmentContext.getHttpServletRequest().getSession().
                    getServletContext(), pageSegmentContext.getHttpServletRequest());
     return null;
  }

  public Serializable getDataToStore(PageSegmentContext pageSegmentContext) {
    MetDetRenderBean rb = (MetDetRenderBean)pageSegmentContext.getPageSegmentBean();
    return rb.getDataToStore();
  }
  public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj) {
    MetDetRenderBean rb = (MetDetRenderBean)pageSegmentContext.getPageSegmentBean();
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);

    // The saving time zone comes from the render context, so the restored timestamps are shifted
    // into that zone.
    rb.setDataFromStore(obj, renderCtx.getSavingOMSTimezone());
  }

  public String getPagePath() { return "/ip/render/elem/metdetRender.jsp"; }
}
