/*
 * Drives the page segment for a template separator, backed by a SeparatorRenderBean and the JSP at
 * pagePath. prepareData gathers the servlet context, request and element parameters and hands them
 * to the bean. The store methods pass straight through to the bean as well. In SeparatorRenderBean
 * the prepare and restore calls do nothing, and the stored data is a fixed string.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

/**
 * Implements the ElemController for the SeparatorRender type (IP template
 * separator)
 */
public class SeparatorRenderController extends ElemController
{
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
                                   boolean isBasePage)
  {
    // Each call builds a new bean; the separator keeps no state, so nothing needs carrying over.
    return new SeparatorRenderBean();
  }

  public PageForward prepareData(final PageSegmentContext pageSegmentContext)
  {
    final ElemRenderContext renderCtx = ElemRenderContext
        .getElemRenderContext(pageSegmentContext);
    final SeparatorRenderBean bean = (SeparatorRenderBean) pageSegmentContext
                                                               .getPageSegmentBean();
    final HttpServletRequest request = pageSegmentContext
                                           .getHttpServletRequest();
    // Per the servlet API, getSession() creates a session if none exists; only its servlet context
    // is used here.
    final HttpSession session = request.getSession();
    final ServletContext context = session.getServletContext();
    final HashMap params = renderCtx.getParameters();

    bean.prepareData(context, request, params);

    return null;
  }

  public Serializable getDataToStore(final PageSegmentContext pageSegmentContext)
  {
    final SeparatorRenderBean bean = (SeparatorRenderBean) pageSegmentContext
                                                               .getPageSegmentBean();
    // The stored value is a constant marker string, not element settings, and setDataFromStore
    // ignores whatever comes back.
    return bean.getDataToStore();
  }

  public void setDataFromStore(final PageSegmentContext pageSegmentContext,
                               final Object dataObj)
  {
    final SeparatorRenderBean bean = (SeparatorRenderBean) pageSegmentContext
                                                               .getPageSegmentBean();
    bean.setDataFromStore(dataObj);
  }

  public String getPagePath()
  {
    return pagePath;
  }

  // -----------------------------------------------------------------
  private static Category     s_log        = Category
                                               .getInstance(SeparatorRenderController.class);
  private static final String pagePath     = "/ip/render/elem/separatorRender.jsp";

  // -----------------------------------------------------------------
}
