/*
 * Produces a sub-tab bar bean, with an optional selected index parsed from its string attribute
 * after the base properties are applied.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.SubTabBarBean;

/**
 * Represents the tag for an array of tabs.
 */
public class SubTabBarTag extends MutableUINodeTag
{ 

  String selectedIndex;
  public UINode createBean()
  {
    return new SubTabBarBean();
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
    SubTabBarBean bean = (SubTabBarBean) getBean();
    if ( selectedIndex != null )
    {
      // "1" selects index 1; a non-numeric value throws NumberFormatException.
      bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    }
  }
  public void releaseBean()
   {
     super.releaseBean();
                  // Clearing the index keeps a reused handler from selecting the previous tab.
                  selectedIndex = null;
   } 
}
