/*
 * Builds a RadioGroupBean from the change handler, required, selection and type attributes. It
 * then publishes the bean in page scope under the tag's id, so other code on the page can look it
 * up. releaseBean clears the five attributes after the superclass release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioGroupBean;

public class RadioGroupTag extends FormElementTag
{
  String onChange;
  String required;
  String selectedIndex;
  String selectedValue;
  String type;

  public UINode createBean()
  {
    return new RadioGroupBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    RadioGroupBean bean = (RadioGroupBean)getBean();
    if (onChange != null) bean.setOnChange(onChange);
    if (required != null) bean.setRequired(required);
    // The index must be decimal text: "0" picks the first entry, while "" or "first" throws
    // NumberFormatException.
    if (selectedIndex != null) bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    if (selectedValue != null) bean.setSelectedValue(selectedValue);
    if (type != null) bean.setType(type);

    // Make bean accessible to children.
    pageContext.setAttribute(getId(),
                             bean);
  }

  public String getOnChange()
  {
    return onChange;
  }

  public void setOnChange(String newOnChange)
  {
    onChange = newOnChange;
  }

  public String getRequired()
  {
    return required;
  }

  public void setRequired(String newRequired)
  {
    required = newRequired;
  }

  public String getSelectedIndex()
  {
    return selectedIndex;
  }

  public void setSelectedIndex(String newSelectedIndex)
  {
    selectedIndex = newSelectedIndex;
  }

  public String getSelectedValue()
  {
    return selectedValue;
  }

  public void setSelectedValue(String newSelectedValue)
  {
    selectedValue = newSelectedValue;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String newType)
  {
    type = newType;
  }

  public void releaseBean()
  {
    super.releaseBean();
    onChange = null;
    required = null;
    selectedIndex = null;
    selectedValue = null;
    type = null;
  }
}
