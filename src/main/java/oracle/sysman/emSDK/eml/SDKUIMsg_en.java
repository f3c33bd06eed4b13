package oracle.sysman.emSDK.eml;

/**
 * English(OEM-specific) resource bundle.
 */
public class SDKUIMsg_en extends SDKUIMsg
{
}
