package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.PageContext;

import oracle.cabo.share.url.ServletURLEncoder;
import oracle.sysman.emSDK.eml.jsp.tag.JSPRenderingContext;

/**
 * The rendering context InitPageTag makes for a console page: the page's JSP rendering context,
 * whose default destination (where forms and links without one of their own go) can be set.
 */
public class EMServletRenderingContext extends JSPRenderingContext
{
  public EMServletRenderingContext(PageContext pageContext)
  {
    super(pageContext);
  }

  public void setDefaultDestination(String destination)
  {
    setURLEncoder(new ServletURLEncoder(getServletResponse(), destination));
  }
}
