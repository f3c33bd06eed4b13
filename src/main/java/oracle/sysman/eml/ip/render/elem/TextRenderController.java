/*
 * Drives TextRenderBean for one page segment. It creates a fresh bean, fills it from the element's
 * render-context parameters and targets, sets print mode from whether the page is printable, and
 * names the text JSP for output. Store calls go straight to the bean.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.reg.IPTarget;

import org.apache.log4j.Category;

public class TextRenderController extends ElemController
{
  public TextRenderController()
  {
  }

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean create)
  {
    // The create flag is ignored; each call returns a new, empty bean.
    return new TextRenderBean();
  }


  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    TextRenderBean bean = (TextRenderBean)pageSegmentContext.getPageSegmentBean();

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    // getSession() creates a session if the request has none; here it is only used to reach the
    // servlet context.
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();

    HashMap params = renderCtx.getParameters();

    IPTarget[] targets = renderCtx.getTargets();

    bean.prepareData(context, request, params, targets);
    // bean.prepareData leaves print mode unchanged, so this flag alone decides what
    // getDisplayDestination returns.
    bean.setPrintMode(renderCtx.isPrintablePage());

    return null;
  }

  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {
    TextRenderBean bean = (TextRenderBean)pageSegmentContext.getPageSegmentBean();
    return bean.getDataToStore();
  }

  public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj)
  {
    TextRenderBean bean = (TextRenderBean)pageSegmentContext.getPageSegmentBean();
    bean.setDataFromStore(obj);
  }

  public String getPagePath()
  {
    return pagePath;
  }

  private static final String pagePath = "/ip/render/elem/textRender.jsp";
  private static Category s_log = Category.getInstance(TextRenderController.class);

}
