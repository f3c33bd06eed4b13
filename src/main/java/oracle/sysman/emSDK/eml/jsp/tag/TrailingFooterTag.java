/*
 * Forces the name to "trailingFooter" after inherited initialization, replacing any earlier name.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class TrailingFooterTag extends NameChildContainerTag
{
	public void initializeProperties()
	{
		super.initializeProperties();

		setName("trailingFooter");
	}
}
