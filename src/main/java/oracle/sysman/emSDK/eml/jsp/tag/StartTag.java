/*
 * Child-container tag that names its slot "start", set after the base properties are initialized.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class StartTag extends NameChildContainerTag
{
  public StartTag()
  {
    super();
  }
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("start");
  }
}
