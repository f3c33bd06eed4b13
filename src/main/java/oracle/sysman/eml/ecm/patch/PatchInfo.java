/*
 * Holds a component name and its version, both set once by the constructor and then only read.
 */
package oracle.sysman.eml.ecm.patch;

public class PatchInfo
{
	private String _componentName;
	private String _version;

	public PatchInfo(String componentName, String version)
	{
		_componentName = componentName;
		_version = version;
	}

	public String getComponentName()
	{
		return _componentName;
	}

	public String getVersion()
	{
		return _version;
	}

}
