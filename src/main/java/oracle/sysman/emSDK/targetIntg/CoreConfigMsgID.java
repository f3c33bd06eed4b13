/*
 * Holds the key strings that every CoreConfigMsg bundle shares; each value equals its constant's
 * name.
 */
package oracle.sysman.emSDK.targetIntg;

/**
 * Log messages IDs used in this package
 */
public
interface CoreConfigMsgID
{
    public static final String INVALID_XML_ENTRY = "INVALID_XML_ENTRY";
    public static final String NO_CONFIG_FILE = "NO_CONFIG_FILE";
    public static final String NO_END_TAG = "NO_END_TAG";
    public static final String ADD_CONSOLE_CONFIG_HELP = "ADD_CONSOLE_CONFIG_HELP";
}
