/*
 * Form element tag that creates a CheckBoxBean and copies text, value, checked state, access key
 * and selected value onto it after the superclass initialization; releaseBean clears all five so a
 * reused handler starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;

public class CheckBoxTag extends FormElementTag
{
  String text;
  String value;
  String checked;
  String accessKey;
  String selectedValue;

  public UINode createBean()
  {
    return (new CheckBoxBean());
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    CheckBoxBean bean = (CheckBoxBean) getBean();
    if (text != null)
      bean.setText(text);
    if (value != null)
      bean.setValue(value);
    // new Boolean(String) is true only for a case-insensitive "true"; any other text, such as
    // "checked" or "yes", leaves the box unchecked.
    if (checked != null)
      bean.setChecked(new Boolean(checked).booleanValue());
    // Only the first character becomes the access key, so "Save" gives 'S'; an empty string throws
    // StringIndexOutOfBoundsException.
    if (accessKey != null)
      bean.setAccessKey(accessKey.charAt(0));
      // Applied only when set, like the other attributes.
      if (selectedValue != null)
      bean.setSelectedValue(selectedValue);
  }

  public String getAccessKey()
  {
    return accessKey;
  }

  public void setAccessKey(String newAccessKey)
  {
    accessKey = newAccessKey;
  }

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

  public String getChecked()
  {
    return checked;
  }

  public void setChecked(String newChecked)
  {
    checked = newChecked;
  }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    value = null;
    checked = null;
    accessKey = null;
    selectedValue = null;
  }

  /**
   * @return the selected value
   */
  public String getSelectedValue()
  {
    return selectedValue;
  }

  /**
   * @param newSelectedValue the selected value
   */
  public void setSelectedValue(String newSelectedValue)
  {
    selectedValue = newSelectedValue;
  }

}
