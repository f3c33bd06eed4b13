/*
 * Makes its nested tag's bean a named child of the nearest enclosing MutableUINodeTag's bean, and
 * creates no bean itself. getContainer forwards to that ancestor, and doEndTag neither adds nor
 * renders anything.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

public class NameChildContainerTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return null;
  }

  public void addChildNode(String sName, UINode uinode)
  {
    // This runs first so that a subclass can set the child name before getName reads it.
    initializeProperties();
    MutableUINodeTag parent=(MutableUINodeTag)findAncestorWithClass(this, MutableUINodeTag.class);

    parent.getContainer().setNamedChild(getName(), uinode);
  }

  public int doEndTag() throws JspException
  {
    return EVAL_PAGE;
  }

  public MutableUINode getContainer()
  {
    MutableUINodeTag parent= (MutableUINodeTag)findAncestorWithClass(this, MutableUINodeTag.class);

    if (parent != null)
      return parent.getContainer();
    else
      return super.getContainer();
  }
}
