/*
 * Builds a MultipleSelectionBean for a JSP tag, with text, disabled and selected attributes. Its
 * end-tag handling replaces the inherited one. Inside a TableTag, the bean is handed to that table
 * as its selection. With no table around it, the bean is rendered at once. Unlike the base
 * behavior, the bean is never added as a child of another node tag.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;

public class MultipleSelectionTag extends MutableUINodeTag
{
  String text;
  String disabled;
  String selected;

  public UINode createBean()
  {
    return new MultipleSelectionBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    MultipleSelectionBean bean = (MultipleSelectionBean)getBean();
    if (text != null) bean.setText(text);
    // equalsIgnoreCase makes "TRUE" or "true" set the flag; any other text, such as "yes" or "1",
    // sets it false.
    if (disabled != null) bean.setDisabled(disabled.equalsIgnoreCase("true"));
    if (selected != null) bean.setSelected(selected.equalsIgnoreCase("true"));
  }

  public String getText()
  {
    return text;
  }

  public void setText(String newText)
  {
    text = newText;
  }


  public String getDisabled()
  {
    return disabled;
  }

  public void setDisabled(String newDisabled)
  {
    disabled = newDisabled;
  }

  public String getSelected()
  {
    return selected;
  }

  public void setSelected(String newSelected)
  {
    selected = newSelected;
  }

  public int doEndTag() throws JspException
  {
    try
    {
      initializeProperties();
      // Only a TableTag ancestor is looked for. Inside one, the table's bean takes this bean as
      // its selection rather than as an indexed child.
      TableTag parent = (TableTag)findAncestorWithClass(this, TableTag.class);
      if (parent != null)
      {
        TableBean table=(TableBean)parent.getBean();
        table.setTableSelection(getBean());
      }
      else
      {
        // With no table ancestor, the bean is rendered right away with the page's rendering
        // context.
        RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
        getContainer().render(rctx);
      }
      return EVAL_PAGE;
    }
    catch (Exception ex)
    {
      // Any exception from setup, ancestor lookup or rendering reaches the page as a JspException
      // built from its localized message.
      throw new JspException(ex.getLocalizedMessage());
    }
  }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    disabled = null;
    selected = null;
  }
}
