/*
 * Forces the name to "top" after inherited initialization, replacing any earlier name.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class TopTag extends NameChildContainerTag
{
	public void initializeProperties()
	{
		super.initializeProperties();

		setName("top");
	}
}
