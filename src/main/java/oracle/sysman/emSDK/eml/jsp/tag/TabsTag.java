/*
 * Forces the name to "tabs" after inherited initialization, replacing any earlier name.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class TabsTag extends NameChildContainerTag
{
	public void initializeProperties()
	{
		super.initializeProperties();

		setName("tabs");
	}
}
