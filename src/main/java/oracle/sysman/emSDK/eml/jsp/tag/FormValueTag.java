package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;

/**
 * Tag that builds a FormValueBean: a hidden form field, submitted under the tag's name with the
 * tag's value.
 */
public class FormValueTag extends MutableUINodeTag
{
  String value;

  public UINode createBean()
  {
    return new FormValueBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    FormValueBean bean = (FormValueBean)getBean();
    if (getName() != null)
      bean.setName(getName());
    if (value != null)
      bean.setValue(value);
  }

  public String getValue()                  { return value; }
  public void setValue(String newValue)     { value = newValue; }

  public void releaseBean()
  {
    super.releaseBean();
    value = null;
  }
}
