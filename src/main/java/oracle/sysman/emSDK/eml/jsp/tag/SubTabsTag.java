package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Represents the tag for an array of tabs.
 */
public class SubTabsTag extends NameChildContainerTag 
{
  public SubTabsTag()
  {
    super();
  }
  public void initializeProperties()
  {
    super.initializeProperties();
    // Set after the superclass step, so the child name is always "subTabs".
    setName("subTabs");
  }
}
