package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.LovFieldBean;

/**
 * Tag that builds a LovFieldBean: a text input with a link that opens a list of values. The
 * destination is where the link goes; onClick is the script it runs.
 */
public class LovFieldTag extends TextInputTag
{
  String destination;
  String onClick;

  public UINode createBean()
  {
    return new LovFieldBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (destination != null)
      getContainer().setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
    if (onClick != null)
      getContainer().setAttributeValue(UIConstants.ON_CLICK_ATTR, onClick);
  }

  public String getDestination()                  { return destination; }
  public void setDestination(String newDest)      { destination = newDest; }

  public String getOnClick()                      { return onClick; }
  public void setOnClick(String newOnClick)       { onClick = newOnClick; }

  public void releaseBean()
  {
    super.releaseBean();
    destination = null;
    onClick = null;
  }
}
