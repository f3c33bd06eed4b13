/*
 * Stores the nested tag's bean in the enclosing node under the child name "productBranding".
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class ProductBrandingTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("productBranding");
  }
}
