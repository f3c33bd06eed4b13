/*
 * Supplies the default text for the host-credentials page as a list resource bundle: each row of
 * contents pairs an HcrMsgID key with its message, and the locale classes beside it hold the same
 * keys. ResourceBundle.getBundle picks a class by locale suffix and falls back to this one, so a
 * key missing from a locale class resolves here.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg extends ListResourceBundle 
{
	public HcrMsg()
	{
		super();
	}

    /**
     * ListResourceBundle calls this on first lookup and builds its key map from the returned rows;
     * a null key or value there makes that load throw.
     */
    public Object[][] getContents(){
        return contents;
    }
    
    /**
     * Values are plain strings, so getString(HcrMsgID.LOGIN) returns "Login".
     */
    static final Object[][] contents = {
        {HcrMsgID.HOST_CREDS, "Host Credentials"},
        {HcrMsgID.PAGE_INSTRUC_DEF, "Specify the host credentials."},
        {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "Specify the host credentials. Use preferred credentials, or override them for this host."},
        {HcrMsgID.USE_PREF_CRED, "Use Preferred Credentials"},
        {HcrMsgID.PREF_CRED_TYPE, "Credential Type"},
        {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "Normal"},
        {HcrMsgID.PREF_CRED_LEVEL_PRIV, "Privileged"},
        {HcrMsgID.OVERRIDE_PREF_CRED, "Override Preferred Credentials"},
        {HcrMsgID.HOST_USERNAME, "User Name"},
        {HcrMsgID.HOST_PASSWORD, "Password"},
        {HcrMsgID.SAVE_AS_PREF_CREDS, "Save as Preferred Credential"},
        {HcrMsgID.LOGIN, "Login"},
        {HcrMsgID.SHOW_PREF_CREDS, "Show Preferred Credentials"},
        {HcrMsgID.EMPTY_USERNAME, "Host User Name must be specified."},
        {HcrMsgID.EMPTY_PASSWORD, "Host Password must be specified."},
        {HcrMsgID.INVALID_PREF_CREDS, "Preferred credentials have not been configured correctly. Host User Name or Host Password is null."},
        {HcrMsgID.CRED_CHK_FAILED, "Specified host credentials are incorrect."},
        {HcrMsgID.SAVE_AS_PREF_FAILED, "Failed to save Host User Name and Host Password as Preferred Credentials."}
      };
}
