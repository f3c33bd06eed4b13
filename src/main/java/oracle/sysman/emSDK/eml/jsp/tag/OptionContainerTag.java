/*
 * Abstract base for form-element tags whose beans are OptionContainerBeans. It holds the
 * change-handler and selection attributes, applies them after the FormElementTag step, and clears
 * them after the superclass release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.beans.form.OptionContainerBean;

public abstract class OptionContainerTag extends FormElementTag
{
  String onChange;
  String selectedIndex;
  String selectedValue;

  public String getOnChange()
  {
    return onChange;
  }

  public void setOnChange(String newOnChange)
  {
    onChange = newOnChange;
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

  public void releaseBean()
  {
    super.releaseBean();
    onChange = null;
    selectedIndex = null;
    selectedValue = null;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    // A subclass's createBean must return an OptionContainerBean, or this cast throws
    // ClassCastException.
    OptionContainerBean bean = (OptionContainerBean)getBean();
    if (onChange != null) bean.setOnChange(onChange);
    // The index must be decimal text: "2" gives 2, while "" or "second" throws
    // NumberFormatException.
    if (selectedIndex != null) bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    if (selectedValue != null) bean.setSelectedValue(selectedValue);
  }
}
