/*
 * Caches the result of a ConditionBean for each pass through the tag and always includes the tag's
 * body. doStartTag clears the cached result, and the first isConditionMet call afterwards computes
 * and stores it, so later calls in the same pass return the same answer without calling getValue
 * again.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Category;

public class IfTag extends TagSupport
{
  private static final Category m_log =
    Category.getInstance(IfTag.class);
  private ConditionBean condition;
  private Boolean result;

  private void init ()
  {
    condition = null;
    result = null;
  }

  public IfTag ()
  {
    init ();
  }

  public void release ()
  {
    super.release ();
    init ();
  }

  public int doStartTag () throws JspException
  {
    // Clearing here makes a reused handler re-evaluate the condition instead of returning the
    // answer from its previous use.
    result = null;
    return EVAL_BODY_INCLUDE;
  }

  public void setCondition (ConditionBean condition)
  {
    this.condition = condition;
  }

  public boolean isConditionMet () throws JspException
  {
    if (condition == null)
      throw new JspException ("condition not specified");

    // If getValue throws, the error is logged and rethrown as a JspException.
    if (result == null)
      try
      {
        result = new Boolean (condition.getValue ());
      }
      catch(Exception e)
      {
        m_log.error("Exception message: " + e.getMessage(), e);
        throw new JspException (e.getMessage (), e);
      }

    return result.booleanValue ();
  }
}
