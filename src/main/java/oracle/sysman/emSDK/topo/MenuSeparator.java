/*
 * Menu entry with no label, keeping MenuObject's null label.
 */
package oracle.sysman.emSDK.topo;

public class MenuSeparator extends MenuObject
{
	public MenuSeparator()
	{
		super();
	}
}
