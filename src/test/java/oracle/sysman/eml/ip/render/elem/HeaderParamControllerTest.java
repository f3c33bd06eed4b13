/*
 * Posts two headers for one element, first a different one and then the element's own, then checks
 * that a later page with nothing posted shows the element's own header.
 */
package oracle.sysman.eml.ip.render.elem;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.ip.render.reg.IPElement;

import org.junit.Test;

/**
 * An element's header edited on its parameters page.
 */
public class HeaderParamControllerTest
{
  /**
   * Each call stands for one submission: the request returns header only for the header
   * parameter's name, the element's render context is bound to the segment, and a fresh bean is
   * set.
   */
  private static PageSegmentContext posted(ElemRenderContext ctx, String header)
  {
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HeaderParamControllerTest.class.getClassLoader(),
        new Class<?>[] { HttpServletRequest.class },
        (p, m, a) -> m.getName().equals("getParameter") && "oracle.sysman.eml.ip.render.elem.headerParam".equals(a[0]) ? header : null);
    PageSegmentContext ps = new PageSegmentContext(request, null, "headerParam", "headerParam");
    ElemRenderContext.setElemRenderContext(ps, ctx);
    ps.setPageSegmentBean(new HeaderParamBean());
    return ps;
  }

  @Test
  public void aHeaderSetBackToTheElementsOwnIsTheOneShown()
  {
    IPElement elem = new IPElement();
    elem.setDisplayHeader("Alerts");
    ElemRenderContext ctx = new ElemRenderContext(null, null, null, "r1", "e1", "v1", 0, null, elem);
    HeaderParamController controller = new HeaderParamController();
    controller.updateForm(posted(ctx, "Disk alerts"));
    controller.updateForm(posted(ctx, "Alerts"));

    // A null header means nothing is posted, so the bean's header comes from prepareData.
    PageSegmentContext shown = posted(ctx, null);
    controller.prepareData(shown);
    assertEquals("Alerts", ((HeaderParamBean) shown.getPageSegmentBean()).getHeader());
  }
}
