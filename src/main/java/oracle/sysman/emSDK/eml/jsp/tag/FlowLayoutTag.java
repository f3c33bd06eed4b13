package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;

/**
 * Tag that builds a FlowLayoutBean: the nodes of the nested tags laid out one after another.
 */
public class FlowLayoutTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return new FlowLayoutBean();
  }
}
