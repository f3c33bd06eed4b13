package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ListBean;

/**
 * Tag that builds a ListBean (a list box); the options come from nested option tags or are
 * added by a subclass. The tag's name is the name the list is submitted under.
 */
public class ListTag extends OptionContainerTag
{
  public UINode createBean()
  {
    return new ListBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (getName() != null)
      ((ListBean)getBean()).setName(getName());
  }
}
