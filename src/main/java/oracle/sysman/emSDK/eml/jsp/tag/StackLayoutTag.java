/*
 * Container tag that produces an empty stack layout bean.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;

/**
 * Tag constructs a StackLayoutBean.
 */
public class StackLayoutTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return new StackLayoutBean();
  }
}
