/*
 * Child container tag that names itself "bottom" once the superclass has initialized its
 * properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class BottomTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("bottom");
  }

}
