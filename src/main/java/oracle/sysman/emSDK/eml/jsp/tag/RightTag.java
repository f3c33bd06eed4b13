/*
 * Child-container tag that names its slot "right", set after the base properties are initialized.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class RightTag extends NameChildContainerTag
{
  public RightTag()
  {
    super();
  }
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("right");
  }
}
