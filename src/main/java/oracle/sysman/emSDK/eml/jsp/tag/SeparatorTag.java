/*
 * Leaf tag that produces a new separator bean and has no attributes of its own.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SeparatorBean;

public class SeparatorTag extends UINodeTag
{
  public SeparatorTag()
  {
    super();
  }
  public UINode createBean()
  {
    return new SeparatorBean();
  }

}
