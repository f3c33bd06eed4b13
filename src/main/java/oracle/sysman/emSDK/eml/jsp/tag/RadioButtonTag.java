/*
 * Builds a RadioButtonBean from the tag's text, selected, value and access-key attributes. It
 * applies them after the FormElementTag step and clears them after the superclass release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;

public class RadioButtonTag extends FormElementTag
{
  String accessKey;
  String text;
  String selected;
  String value;

  public String getText()
  {
    return text;
  }

  public void setText(String newText)
  {
    text = newText;
  }

  public String getSelected()
  {
    return selected;
  }

  public void setSelected(String newSelected)
  {
    selected = newSelected;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String newValue)
  {
    value = newValue;
  }

  public UINode createBean()
  {
    return new RadioButtonBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    RadioButtonBean bean=(RadioButtonBean) getBean();
    if (text != null)
      bean.setText(text);
    // Boolean.valueOf selects the button only for "true" in any letter case; other text leaves it
    // unselected.
    if (selected != null)
      bean.setSelected(Boolean.valueOf(selected));
    if (value != null)
      bean.setValue(value);
    // Only the first character is used, so "Save" gives the access key 'S'. An empty string throws
    // StringIndexOutOfBoundsException.
    if (accessKey != null)
      bean.setAccessKey(accessKey.charAt(0));
  }

  public String getAccessKey()
  {
    return accessKey;
  }

  public void setAccessKey(String newAccessKey)
  {
    accessKey = newAccessKey;
  }

  public void releaseBean()
  {
    super.releaseBean();
    accessKey = null;
    text = null;
    selected = null;
    value = null;
  }
}
