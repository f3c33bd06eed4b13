/*
 * Provides the Spanish text for the host-credentials page keys; ResourceBundle.getBundle selects
 * it for Spanish locales by the _es suffix.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg_es extends ListResourceBundle 
{
	public HcrMsg_es() 
	{
		super();
	}

    /**
     * Called by ListResourceBundle when it first needs a value; the returned rows become the
     * bundle's key map, and any key not listed is resolved through the parent bundle chain, ending
     * at HcrMsg.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        {HcrMsgID.HOST_CREDS, "Credenciales de Host"},
        {HcrMsgID.PAGE_INSTRUC_DEF, "Especifique las credenciales de host."},
        {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "Especifique las credenciales de host. Puede utilizar las credenciales preferidas o sustituirlas para este host."},
        {HcrMsgID.USE_PREF_CRED, "Usar Credenciales Preferidas"},
        {HcrMsgID.PREF_CRED_TYPE, "Tipo de Credencial"},
        {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "Normal"},
        {HcrMsgID.PREF_CRED_LEVEL_PRIV, "Con Privilegios"},
        {HcrMsgID.OVERRIDE_PREF_CRED, "Sustituir Credenciales Preferidas"},
        {HcrMsgID.HOST_USERNAME, "Usuario"},
        {HcrMsgID.HOST_PASSWORD, "Contrase\u00f1a"},
        {HcrMsgID.SAVE_AS_PREF_CREDS, "Guardar como Credencial Preferida"},
        {HcrMsgID.LOGIN, "Conectar"},
        {HcrMsgID.SHOW_PREF_CREDS, "Mostrar Credenciales Preferidas"},
        {HcrMsgID.EMPTY_USERNAME, "Se debe especificar el nombre de usuario de host."},
        {HcrMsgID.EMPTY_PASSWORD, "Se debe especificar la contrase\u00f1a de host."},
        {HcrMsgID.INVALID_PREF_CREDS, "Las credenciales preferidas no se han configurado correctamente. El nombre de usuario de host o la contrase\u00f1a de host son nulos."},
        {HcrMsgID.CRED_CHK_FAILED, "Las credenciales del host especificado son incorrectas."},
        {HcrMsgID.SAVE_AS_PREF_FAILED, "Fallo al guardar el nombre de usuario de host y la contrase\u00f1a de host como credenciales preferidas."}
	};
}
