package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.validate.ClientValidater;

import org.apache.log4j.Category;

/**
 * This is a base tag for creating client validaters. It is intended to simplify
 * the process for adding validater tag library support. The most common case
 * should be supportable by simply implementing the "createValidater" method.
 * 
 * 
 */
public abstract class BaseValidaterTag extends TagSupport
{
  
  /** base class logger */
  private static final Category m_log = Category.
                                        getInstance(BaseValidaterTag.class);
  
  /**
   * This method should be implemented by subclasses to create the client side
   * validater that will be installed in the nearest enclosing
   * ValidaterContainerTag.
   */
  protected abstract ClientValidater createValidater();

  public BaseValidaterTag()
  {
    super();
  }

  /**
   * The validater is created only when the tag is nested in a ValidaterContainerTag; otherwise the
   * tag has no effect.
   */
  public int doEndTag() throws JspException
  {
    try
    {
      ValidaterContainerTag parent = (ValidaterContainerTag) findAncestorWithClass(
                                                                                   this,
                                                                                   ValidaterContainerTag.class);
      if (parent != null)
      {
        ClientValidater validater = createValidater();
        parent.setValidater(validater);
      }
    }
    catch (Exception ex)
    {
      // Failures are logged and not rethrown, so page rendering continues without the validater.
      m_log.error("Exception message: "+ex.getMessage(), ex);
    }
    return super.doEndTag();
  }

}
