/*
 * When the tag starts, renders the shared style sheet bean into the page through the page's
 * rendering context.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyleSheetBean;

public class StyleSheetTag extends TagSupport
{

  public StyleSheetTag()
  {
    super();
  }
  public int doStartTag() throws JspException
  {
    try
    {
      RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext,this);
      // One shared instance serves every use of the tag.
      UINode styleBean=StyleSheetBean.sharedInstance();
      styleBean.render(rctx);
    }
    catch (Exception ex)
    {
      // Any failure is rethrown as a JspException carrying only the localized message.
      throw new JspException(ex.getLocalizedMessage());
    }
    return super.doStartTag();
  }
}
