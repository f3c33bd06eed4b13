/*
 * Configures a NavigationBarBean from string attributes of a JSP tag. The setters only store text.
 * initializeProperties turns block size, min, max and value into ints and the form-submitted flag
 * into a boolean. It copies the other strings as they are, skips any null attribute, and then runs
 * the superclass step. releaseBean clears all eight fields after the superclass release, so a
 * reused instance starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.NavigationBarBean;

public class NavigationBarTag extends UINodeTag
{
  String blocksize;
  String destination;
  String maxvalue;
  String minvalue;
  String name;
  String value;
  String formSubmitted = null;
  String formName = null;

  public String getBlockSize()
  {
    return blocksize;
  }

  public void setBlockSize(String newBlocksize)
  {
    blocksize = newBlocksize;
  }

  public String getDestination()
  {
    return destination;
  }

  public void setDestination(String newDestination)
  {
    destination = newDestination;
  }

  public String getMaxValue()
  {
    return maxvalue;
  }

  public void setMaxValue(String newMaxvalue)
  {
    maxvalue = newMaxvalue;
  }

  public String getMinValue()
  {
    return minvalue;
  }

  public void setMinValue(String newMinvalue)
  {
    minvalue = newMinvalue;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String newName)
  {
    name = newName;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String newValue)
  {
    value = newValue;
  }

  public String getFormSubmitted()
  {
    return formSubmitted;
  }

  public void setFormSubmitted(String formSubmitted)
  {
    this.formSubmitted = formSubmitted;
  }

  public String getFormName()
  {
    return formName;
  }

  public void setFormName(String formName)
  {
    this.formName = formName;
  }


  public UINode createBean()
  {
    return new NavigationBarBean();
  }

  public void initializeProperties()
  {
    NavigationBarBean bean = (NavigationBarBean)getBean();
    // Integer.parseInt accepts plain decimal text such as "10" or "-3". Text such as "" or "ten"
    // throws NumberFormatException, and the same holds for min, max and value below.
    if (blocksize != null) bean.setBlockSize(Integer.parseInt(blocksize));
    if (minvalue != null) bean.setMinValue(Integer.parseInt(minvalue));
    if (maxvalue != null) bean.setMaxValue(Integer.parseInt(maxvalue));
    if (name != null) bean.setName(name);
    if (value != null) bean.setValue(Integer.parseInt(value));
    if (destination != null) bean.setDestination(destination);
    // Only "true" in any letter case gives true; any other text gives false.
    if (formSubmitted != null) bean.setFormSubmitted(formSubmitted.equalsIgnoreCase("true"));
    if (formName != null) bean.setFormName(formName);
    // The superclass step runs after all the fields above are applied.
    super.initializeProperties();
  }

  public void releaseBean()
  {
    super.releaseBean();
    blocksize = null;
    destination = null;
    maxvalue = null;
    minvalue = null;
    name = null;
    value = null;
    formSubmitted = null;
    formName = null;
  }
}
