/*
 * Base menu entry whose getLabel returns null and whose setLabel ignores its argument.
 */
package oracle.sysman.emSDK.topo;

public class MenuObject
{
	public MenuObject()
	{
		super();
	}

	public MenuObject(String label)
	{
		this();
	}

	public String getLabel()
	{
		return null;
	}

	public void setLabel(String label)
	{
		return;
	}
}
