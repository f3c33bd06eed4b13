/*
 * Produces a spacer bean and copies the width and height attributes onto it, as strings, when they
 * are set.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SpacerBean;

public class SpacerTag extends MutableUINodeTag
{
  // Defined Properties
  String width;
  /**
   * Width and height are passed to the bean unchanged, without numeric parsing.
   */
  String height;
  /**
   * @methodtype get
   */
  public String getWidth()
  {
    return width;
  }
  /**
   * @methodtype set
   */
  public void setWidth(String newWidth)
  {
    width = newWidth;
  }
  /**
   * @methodtype get
   */
  public String getHeight()
  {
    return height;
  }
  /**
   * @methodtype set
   */
  public void setHeight(String newHeight)
  {
    height = newHeight;
  }
  public UINode createBean()
  {
    return new SpacerBean();
  }

  public void initializeProperties()
  {
    // Size attributes are copied before the base properties are applied.
    SpacerBean bean = (SpacerBean) getBean();
    if ( width != null )
    {
      bean.setWidth(width);      
    }
    if ( height != null )
    {
      bean.setHeight(height);      
    }
     
    super.initializeProperties();
  }
  public void releaseBean()
  {
    // The base release runs first; then the dimensions are cleared for handler reuse.
    super.releaseBean();
    width = null;
    height = null;
  }
}
