/*
 * JSP tag that lays out its children in a BorderLayoutBean.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.BorderLayoutBean;

public class BorderLayoutTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    return new BorderLayoutBean();
  }

  /**
   * The child name is ignored; each child is appended as an indexed child in arrival order.
   */
  public void addChildNode(String sName, UINode uinode)
  {
    BorderLayoutBean bean = (BorderLayoutBean) getBean();
    bean.addIndexedChild(uinode);
  }
}
