/*
 * Stores the nested tag's bean in the enclosing node under the child name "quickSearch".
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class QuickSearchTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("quickSearch");
  }
}
