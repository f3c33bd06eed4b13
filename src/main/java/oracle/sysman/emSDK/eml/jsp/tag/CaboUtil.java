/*
 * Static helpers that keep a Cabo rendering context per JSP page in the page-scope attribute
 * "cabo_context". getCaboRenderingContext creates and stores it on first use, attaches a
 * URLEncoder found in request scope, and gives nested tags a proxy writing to the current JSP
 * output.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.io.PrintWriter;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

public class CaboUtil
{
  /**
   * Reports whether a context has already been stored for this page.
   */
  public static boolean isRenderingContextDefinied(PageContext pageContext)
  {
    ServletRenderingContext rctx = (ServletRenderingContext) 
                                    pageContext.getAttribute( "cabo_context",
                                    PageContext.PAGE_SCOPE);
    if (rctx == null)
    {
      return false;
    }
    return true;
  }

  public static RenderingContext getCaboRenderingContext(
      PageContext pageContext, TagSupport tag)
  {

    RenderingContext rctx = (RenderingContext) pageContext.getAttribute("cabo_context",
                                                                  PageContext.PAGE_SCOPE);
    if (rctx == null)
    {
      rctx = new JSPRenderingContext(pageContext);
      // Storing it here lets later tags on the same page reuse this context instead of building
      // another.
      CaboUtil.setupCaboRenderingContext(pageContext, (RenderingContext) rctx);

      Object obj = pageContext.getAttribute(URLEncoder.class.getName(),
                    PageContext.REQUEST_SCOPE);
      URLEncoder uc = (URLEncoder) obj;
      // The encoder is looked up under the URLEncoder class name in request scope; when absent, no
      // encoder is set.
      if (uc != null)
      {
        ((ServletRenderingContext) rctx).setURLEncoder(uc);
      }
    }
    // A tag nested inside another tag gets a proxy around the shared context that writes through a
    // PrintWriter on pageContext.getOut(); a top-level tag gets the shared context itself.
    if (tag.getParent() != null)
    {
      rctx = new JSPRenderingContextProxy(rctx, new PrintWriter(
          pageContext.getOut()));
    }
    return rctx;

  }

  public static void setupCaboRenderingContext(PageContext pageContext,
      RenderingContext rctx)
  {
    pageContext.setAttribute("cabo_context", rctx, PageContext.PAGE_SCOPE);
  }

}
