// Stand-in for the web UI framework's ChoiceBean: the "choice" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;

public class ChoiceBean extends OptionContainerBean
{
  public ChoiceBean()
  {
  }

  public ChoiceBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public static void setSelectedValue(MutableUINode choice, String value)
  {
    choice.setAttributeValue(SELECTED_VALUE_ATTR, value);
  }
}
