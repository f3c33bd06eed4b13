/*
 * Produces a side navigation bean, with an optional selected index parsed from its string
 * attribute after the base properties are applied.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.SideNavBean;

public class SideNavTag extends MutableUINodeTag
{
  String selectedIndex;

  @Override
  public UINode createBean()
  {
    return new SideNavBean();
  }
  /**
   * @methodtype get
   */
  public String getSelectedIndex()
  {
    return selectedIndex;
  }
  /**
   * @methodtype set
   */
  public void setSelectedIndex(String newSelectedIndex)
  {
    selectedIndex = newSelectedIndex;
  }
  public void initializeProperties()
  {
    super.initializeProperties();
    SideNavBean bean = (SideNavBean) getBean();
    if ( selectedIndex != null )
    {
      // "2" selects index 2; a non-numeric value throws NumberFormatException from
      // Integer.parseInt.
      bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    }
  }
  @Override
  public void releaseBean() {
    super.releaseBean();
    selectedIndex = null;
  }
}
