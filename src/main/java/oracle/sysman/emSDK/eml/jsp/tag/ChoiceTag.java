package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ChoiceBean;

/**
 * Tag that builds a ChoiceBean (a drop-down list); the options come from nested option tags or
 * are added by a subclass. The tag's name is the name the choice is submitted under.
 */
public class ChoiceTag extends OptionContainerTag
{
  public UINode createBean()
  {
    return new ChoiceBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (getName() != null)
      ((ChoiceBean)getBean()).setName(getName());
  }
}
