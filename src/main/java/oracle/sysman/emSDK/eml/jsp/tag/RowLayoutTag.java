/*
 * Produces a row layout bean and copies the horizontal alignment, vertical alignment and width
 * attributes onto it when they are present.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.RowLayoutBean;

public class RowLayoutTag extends MutableUINodeTag
{
  /**
   * All three attributes are kept as strings and passed to the bean unchanged.
   */
  String halign;
  String valign;
  String width;
  
  public String getHAlign()
  {
    return halign;
  }
  public void setHAlign(String newHalign)
  {
    halign = newHalign;             
  }
  public String getVAlign()
  {
    return valign;
  }
  public void setVAlign(String newValign)
  {
    valign = newValign;
  }
  public String getWidth()
  {
    return width;
  }
  public void setWidth(String newWidth)
  {
    width = newWidth;
  }
  public UINode createBean()
  {
    return new RowLayoutBean();
  }
  public void initializeProperties()
  {
    // Each attribute is copied only when set, before the base properties are applied.
    RowLayoutBean bean = (RowLayoutBean) getBean();
    if ( halign != null )
    {
      bean.setHAlign(halign); 
    }
    if ( valign != null )
    {
      bean.setVAlign(valign);
    }    
    if ( width != null )
    {
      bean.setWidth(width);      
    }
    super.initializeProperties();
  }
  public void releaseBean()
  {
    // The base release runs first; then the attributes are cleared so a reused handler starts with
    // none set.
    super.releaseBean();
    halign = null;
    valign = null;
    width = null;
  }
}
