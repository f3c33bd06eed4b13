package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.ServletRenderingContext;

/**
 * The rendering context of a JSP page: the page's request and response, writing to the page's
 * current output. CaboUtil keeps one per page.
 */
public class JSPRenderingContext extends ServletRenderingContext
{
  public JSPRenderingContext(PageContext pageContext)
  {
    super(pageContext);
  }
}
