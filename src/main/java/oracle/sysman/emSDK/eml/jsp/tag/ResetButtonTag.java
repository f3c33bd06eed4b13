/*
 * Produces a reset-button bean. The label is fixed when the bean is constructed, and the form name
 * is copied in initializeProperties before the base properties. releaseBean restores both fields
 * to their defaults for handler reuse.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ResetButtonBean;

public class ResetButtonTag extends ButtonTag
{

  String formname;
  /**
   * Default label, used when no label attribute is given; releaseBean resets it to this value.
   */
  String label = "Reset";	

  public String getFormName()
  {
    return formname;		
  }
  public void setFormName(String newFormname)
  {
    formname = newFormname;
  }

  /**
   * @methodtype get
   */
  public String getLabel()
  {
    return label;
  }
  /**
   * @methodtype set
   */
  public void setLabel(String newLabel)
  {
    label = newLabel;
  }


  public UINode createBean()
  {
    // The label goes into the constructor, so it must be set before the bean is created.
    return new ResetButtonBean(label);
  }

  public void initializeProperties()
  {
    ResetButtonBean bean = (ResetButtonBean) getBean();
    if ( formname != null )
    {
      bean.setFormName(formname);
    }
    super.initializeProperties();
  }

  public void releaseBean()
  {
    super.releaseBean();
    formname = null;
    label = "Reset";	
  }

}
