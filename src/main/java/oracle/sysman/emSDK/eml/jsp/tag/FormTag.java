package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormBean;

/**
 * Tag that builds a FormBean holding the nodes of the nested tags; the tag's name is the form's
 * name and the destination is where the form is submitted.
 */
public class FormTag extends MutableUINodeTag
{
  String destination;

  public UINode createBean()
  {
    return new FormBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    FormBean bean = (FormBean)getBean();
    if (getName() != null)
      bean.setAttributeValue(UIConstants.NAME_ATTR, getName());
    if (destination != null)
      bean.setDestination(destination);
  }

  public String getDestination()                  { return destination; }
  public void setDestination(String newDest)      { destination = newDest; }

  public void releaseBean()
  {
    super.releaseBean();
    destination = null;
  }
}
