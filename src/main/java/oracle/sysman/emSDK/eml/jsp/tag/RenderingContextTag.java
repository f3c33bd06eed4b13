/*
 * Fetches the page's rendering context when the tag starts and publishes it in request scope under
 * the tag's id, so later code in the same request can look it up by that name.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.RenderingContext;

public class RenderingContextTag extends TagSupport
  {
  protected RenderingContext context = null;
  public int doStartTag()
    throws JspException
  {
    context = CaboUtil.getCaboRenderingContext(pageContext, this);
    // The tag's id attribute is the request-scope key.
    pageContext.setAttribute(getId(), context, PageContext.REQUEST_SCOPE);
    return super.doStartTag();
  }

  public void release() 
  {
    context = null;
    super.release();
  }
}
