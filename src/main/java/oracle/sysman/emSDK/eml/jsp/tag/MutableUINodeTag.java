package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

// This tag corresponds to a UINode that allows other UINodes to be added as children.
// So, "addChildNode" method would be an overriden method in sub-classes to complete
// the semantics of adding children nodes to a mutable node
public abstract class MutableUINodeTag extends BodyTagSupport implements CaboBeanTagInterface
{
  /**
   * Set by doStartTag from createBean and cleared by releaseBean; null between uses.
   */
  protected MutableUINode container=null;
  String sName;
  private String rendered = null;

  public abstract UINode createBean();

  // Add the specific own implementation of adding a child node to parent.
  public void addChildNode(String sName, UINode uinode)
  {
    MutableUINode parent=getContainer();
    parent.addIndexedChild(uinode);
  }

  public String getRendered()
  {
    return rendered;
  }

  public void setRendered(String newRendered)
  {
    rendered = newRendered;
  }

  public void setName(String sName)
  {
    this.sName=sName;
  }

  public String getName()
  {
    return sName;
  }

  public MutableUINode getContainer()
  {
    return (MutableUINode)container;
  }

  /**
   * Returns the same object as getContainer, typed as a plain UINode.
   */
  public UINode getBean()
  {
    return container;
  }

  public int doEndTag() throws JspException
  {
    try
    {
        // Properties must be applied before the bean is handed to a parent or rendered, or they
        // would be missing from the output.
        initializeProperties();

        // The nearest enclosing node tag receives this bean as a child; the name passed lets
        // named-child containers choose the slot.
        MutableUINodeTag parent = (MutableUINodeTag)findAncestorWithClass(this, MutableUINodeTag.class);
        if (parent != null)
        {
          parent.addChildNode(getName(), getBean());
        }
        else
        {
          // No enclosing node tag: render this node directly
          RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
          getContainer().render(rctx);
        }
    }
    catch (Exception ex)
    {
      throw new JspException(ex.getLocalizedMessage());
    }

    // Reached only when no exception was thrown.
    return super.doEndTag();
  }

  public void release()
  {
    releaseBean();
    super.release();
  }

  public void initializeProperties()
  {
      // An unparsable value makes Boolean.valueOf give false, which hides the node; the flag is
      // ignored when the container is not a BaseMutableUINode.
      if ((rendered != null) && (container instanceof BaseMutableUINode))
          ((BaseMutableUINode)container).setRendered(Boolean.valueOf(rendered));
  }

  public void releaseBean()
  {
    container=null;
    sName = null;
    rendered = null;
  }

  public int doStartTag() throws JspException
  {
    // The cast requires every subclass's createBean to return a MutableUINode or null; any other
    // type throws ClassCastException here.
    container=(MutableUINode)createBean();

    return super.doStartTag ();
  }

}
