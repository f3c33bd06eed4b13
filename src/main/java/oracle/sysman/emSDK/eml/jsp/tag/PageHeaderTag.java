/*
 * Stores the nested tag's bean in the enclosing node under the child name "pageHeader".
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class PageHeaderTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("pageHeader");
  }
}
