/*
 * Forces the name to "trailing" after inherited initialization, replacing any earlier name.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class TrailingTag extends NameChildContainerTag
{
	public void initializeProperties()
	{
		super.initializeProperties();

		setName("trailing");
	}
}
