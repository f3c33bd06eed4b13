/*
 * Builds an OptionBean from a JSP tag's text, value and selected attributes. It applies them after
 * the superclass step and clears them on release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.OptionBean;

public class OptionTag extends UINodeTag
{
  private String text = null;
  private String selected =null;
  private String value = null;


  public String getText()
  {
    return text;
  }

  public void setText(String newText)
  {
    text = newText;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String newValue)
  {
    value = newValue;
  }

  public String getSelected()
  {
    return selected;
  }

  public void setSelected(String newSelected)
  {
    selected = newSelected;
  }

  public UINode createBean()
  {
    return new OptionBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    OptionBean bean = (OptionBean) getBean();
    if (text != null)
      bean.setText(text);
    // Boolean.valueOf gives TRUE only for "true" in any letter case, so "yes" or "1" sets the
    // option unselected. A null attribute leaves the selection untouched.
    if (selected != null)
      bean.setSelected(Boolean.valueOf(selected));
    if (value != null)
      bean.setValue(value);
  }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    value = null;
    selected = null;
  }
}
