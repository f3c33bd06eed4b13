/*
 * Holds two public string constants for use across this package.
 */
package oracle.sysman.eml.target.properties;

public class PropertiesConstants
{

	// -- Public constants
	static public final String INSTANCE_TYPE = "INSTANCE";
	static public final String ERR_MSG = "ERR_MSG";
}
