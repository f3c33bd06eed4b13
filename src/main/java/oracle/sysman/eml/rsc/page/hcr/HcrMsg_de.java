/*
 * Gives the German text for the host-credentials page keys, chosen by ResourceBundle.getBundle for
 * German locales by the _de suffix.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg_de extends ListResourceBundle 
{
	public HcrMsg_de() 
	{
		super();
	}

    /**
     * Returns the shared static array; the bundle turns it into its lookup map once, on first use.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Rows reuse the HcrMsgID keys, so getString(HcrMsgID.LOGIN) yields "Anmeldung"; umlauts and
     * the sharp s are written as Unicode escapes so the file stays ASCII and compiles the same
     * under any source encoding. A key removed from here falls back to the base HcrMsg text.
     */
    static final Object[][] contents = {

        {HcrMsgID.HOST_CREDS, "Hostzugangsdaten"},
        {HcrMsgID.PAGE_INSTRUC_DEF, "Geben Sie die Hostzugangsdaten an."},
        {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "Geben Sie die Hostzugangsdaten an. Sie k\u00F6nnen bevorzugte Zugangsdaten verwenden oder sie f\u00FCr diesen Host au\u00DFer Kraft setzen"},
        {HcrMsgID.USE_PREF_CRED, "Bevorzugte Zugangsdaten verwenden"},
        {HcrMsgID.PREF_CRED_TYPE, "Zugangsdatentyp"},
        {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "Normal"},
        {HcrMsgID.PREF_CRED_LEVEL_PRIV, "Privilegiert"},
        {HcrMsgID.OVERRIDE_PREF_CRED, "Bevorzugte Zugangsdaten au\u00DFer Kraft setzen"},
        {HcrMsgID.HOST_USERNAME, "Benutzername"},
        {HcrMsgID.HOST_PASSWORD, "Kennwort"},
        {HcrMsgID.SAVE_AS_PREF_CREDS, "Als bevorzugte Zugangsdaten speichern"},
        {HcrMsgID.LOGIN, "Anmeldung"},
        {HcrMsgID.SHOW_PREF_CREDS, "Bevorzugte Zugangsdaten anzeigen"},
        {HcrMsgID.EMPTY_USERNAME, "Host-Benutzername muss angegeben werden."},
        {HcrMsgID.EMPTY_PASSWORD, "Host-Kennwort muss angegeben werden."},
        {HcrMsgID.INVALID_PREF_CREDS, "Bevorzugte Zugangsdaten wurden nicht richtig konfiguriert. Hostbenutzername oder Hostkennwort ist leer."},
        {HcrMsgID.CRED_CHK_FAILED, "Die angegebenen Hostzugangsdaten sind falsch."},
        {HcrMsgID.SAVE_AS_PREF_FAILED, "Hostbenutzername und Hostkennwort konnten nicht als bevorzugte Zugangsdaten gespeichert werden. "}
	};
}
