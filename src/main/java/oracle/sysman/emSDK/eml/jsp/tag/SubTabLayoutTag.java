/*
 * Container tag that produces an empty sub-tab layout bean.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SubTabLayoutBean;

public class SubTabLayoutTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return new SubTabLayoutBean();
  }
}
