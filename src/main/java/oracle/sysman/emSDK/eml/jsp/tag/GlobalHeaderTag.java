package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;

/**
 * Tag that builds a GlobalHeaderBean holding the links of the nested tags or of a subclass;
 * selectedIndex, when set, is the index of the selected link.
 */
public class GlobalHeaderTag extends MutableUINodeTag
{
  String selectedIndex;

  public UINode createBean()
  {
    return new GlobalHeaderBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    if (selectedIndex != null)
      getContainer().setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"),
                                       Integer.valueOf(selectedIndex));
  }

  public String getSelectedIndex()                    { return selectedIndex; }
  public void setSelectedIndex(String newIndex)       { selectedIndex = newIndex; }

  public void releaseBean()
  {
    super.releaseBean();
    selectedIndex = null;
  }
}
