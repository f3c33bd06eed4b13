// Stand-in for the web UI framework's BajaRenderingContext: the rendering context of a page that
// UIXServlet shows, which knows the request's BajaContext and the page.
package oracle.cabo.servlet.ui;

import javax.servlet.ServletConfig;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

public class BajaRenderingContext extends ServletRenderingContext
{
  public BajaRenderingContext(BajaContext context, Page page)
  {
    super(context.getServletRequest(), context.getServletResponse(),
          (ServletConfig)context.getService(ServletConfig.class, null));
    _context = context;
    _page = page;
    setLocaleContext(context.getLocaleContext());
  }

  /** The BajaContext of a page's rendering context; null for other rendering contexts. */
  public static BajaContext getBajaContext(RenderingContext context)
  {
    return (context instanceof BajaRenderingContext) ? ((BajaRenderingContext)context)._context : null;
  }

  public static Page getPage(RenderingContext context)
  {
    return (context instanceof BajaRenderingContext) ? ((BajaRenderingContext)context)._page : null;
  }

  private final BajaContext _context;
  private final Page _page;
}
