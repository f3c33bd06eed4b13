/*
 * Stores the nested tag's bean in the enclosing node under the child name "privacy".
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class PrivacyTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("privacy");
  }
}
