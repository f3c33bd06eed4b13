package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyleSheetBean;

/**
 * This tag may be called by a site to install the stylesheetbean.
 * If called, the site needs to ensure that it is defined withint the /div tag
 * e.g.
 * <div style="behavior:url(#default#styleSheet)" id="cabo_css">
 * <EM:selectstylesheet/>
 * </div>
 * This is an optional tag - it is only if the site wishes to dynamically load/unload
 * stylesheets.
 */
public class SelectStyleSheetTag extends TagSupport
{
  public SelectStyleSheetTag()
  {
    super();
  }
    
  public int doStartTag() throws JspException
  {
    try
    {	      
      // A new context is built from the page and stored under "cabo_context" in page scope, not
      // through CaboUtil as the other tags do.
      ServletRenderingContext rctx = new ServletRenderingContext(pageContext);
      pageContext.setAttribute("cabo_context", rctx);	      
	    // The shared stylesheet bean renders straight into the page when the tag starts.
	    UINode styleBean=StyleSheetBean.sharedInstance();
	    styleBean.render(rctx);
    } catch (Exception ex) {
    	throw new JspException(ex.getLocalizedMessage());
    }
    return super.doStartTag();
	}
}
