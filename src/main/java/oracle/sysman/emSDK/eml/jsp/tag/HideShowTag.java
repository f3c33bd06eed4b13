package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HideShowBean;

/**
 * Tag that builds a HideShowBean: the nodes of the nested tags, shown or hidden by a link. The
 * tag's name names the bean; disclosed is "true" or "false"; destination, when set, is where the
 * link goes instead of toggling in place.
 */
public class HideShowTag extends MutableUINodeTag
{
  String disclosed;
  String destination;

  public UINode createBean()
  {
    return new HideShowBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    HideShowBean bean = (HideShowBean)getBean();
    if (getName() != null)
      bean.setAttributeValue(UIConstants.NAME_ATTR, getName());
    if (disclosed != null)
      bean.setDisclosed(Boolean.valueOf(disclosed).booleanValue());
    if (destination != null)
      bean.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public String getDisclosed()                    { return disclosed; }
  public void setDisclosed(String newDisclosed)   { disclosed = newDisclosed; }

  public String getDestination()                  { return destination; }
  public void setDestination(String newDest)      { destination = newDest; }

  public void releaseBean()
  {
    super.releaseBean();
    disclosed = null;
    destination = null;
  }
}
