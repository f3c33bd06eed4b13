/*
 * Holds the Italian text for the host-credentials page keys, picked by ResourceBundle.getBundle
 * for Italian locales by the _it suffix; any key left out here resolves through the parent chain
 * to HcrMsg.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg_it extends ListResourceBundle 
{
	public HcrMsg_it() 
	{
		super();
	}

    /**
     * ListResourceBundle calls this on first lookup and keeps the rows as its key map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {

        {HcrMsgID.HOST_CREDS, "Credenziali host"},
        {HcrMsgID.PAGE_INSTRUC_DEF, "Specificare le credenziali host."},
        {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "Specificare le credenziali host. Utilizzare le credenziali preferenziali o sostituirle per questo host."},
        {HcrMsgID.USE_PREF_CRED, "Usa credenziali preferenziali"},
        {HcrMsgID.PREF_CRED_TYPE, "Tipo di credenziale"},
        {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "Normale"},
        {HcrMsgID.PREF_CRED_LEVEL_PRIV, "Privilegiata"},
        {HcrMsgID.OVERRIDE_PREF_CRED, "Sostituisci credenziali preferenziali"},
        {HcrMsgID.HOST_USERNAME, "Nome utente"},
        {HcrMsgID.HOST_PASSWORD, "Password"},
        {HcrMsgID.SAVE_AS_PREF_CREDS, "Salva come credenziale preferenziale"},
        {HcrMsgID.LOGIN, "Login"},
        {HcrMsgID.SHOW_PREF_CREDS, "Mostra credenziali preferenziali"},
        {HcrMsgID.EMPTY_USERNAME, "\u00C8 necessario specificare il nome utente host."},
        {HcrMsgID.EMPTY_PASSWORD, "\u00C8 necessario specificare la password host."},
        {HcrMsgID.INVALID_PREF_CREDS, "Credenziali preferenziali non configurate correttamente. Nome utente host o password host nulli."},
        {HcrMsgID.CRED_CHK_FAILED, "Le credenziali host specificate sono errate."},
        {HcrMsgID.SAVE_AS_PREF_FAILED, "Salvataggio del nome utente host e della password host come credenziali preferenziali non riuscito."}
	};
}
