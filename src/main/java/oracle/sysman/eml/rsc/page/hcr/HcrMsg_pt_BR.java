/*
 * Provides the Brazilian Portuguese text for the host-credentials page keys;
 * ResourceBundle.getBundle selects it for the pt_BR locale, while a locale of just pt does not
 * match this class by name.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg_pt_BR extends ListResourceBundle 
{

	public HcrMsg_pt_BR() 
	{
		super();
	}

    /**
     * The rows returned here are read once by ListResourceBundle into its lookup map; keys not
     * listed fall back to the parent bundles, ending at HcrMsg.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Letters such as ç, ã and á are written directly rather than escaped, so the source must be
     * compiled in the encoding it was saved in; getString(HcrMsgID.HOST_PASSWORD) returns "Senha".
     */
    static final Object[][] contents = {
        {HcrMsgID.HOST_CREDS, "Credenciais do Host"},
        {HcrMsgID.PAGE_INSTRUC_DEF, "Especifique as credenciais do host."},
        {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "Especifique as credenciais do host. Utilize credenciais preferenciais ou faça sua sobreposição para esse host."},
        {HcrMsgID.USE_PREF_CRED, "Usar Credenciais Preferenciais"},
        {HcrMsgID.PREF_CRED_TYPE, "Tipo de Credencial"},
        {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "Normal"},
        {HcrMsgID.PREF_CRED_LEVEL_PRIV, "Privilegiada"},
        {HcrMsgID.OVERRIDE_PREF_CRED, "Sobrepor Credenciais Preferenciais"},
        {HcrMsgID.HOST_USERNAME, "Nome do Usuário"},
        {HcrMsgID.HOST_PASSWORD, "Senha"},
        {HcrMsgID.SAVE_AS_PREF_CREDS, "Salvar como Credencial Preferencial"},
        {HcrMsgID.LOGIN, "Log-in"},
        {HcrMsgID.SHOW_PREF_CREDS, "Mostrar Credenciais Preferenciais"},
        {HcrMsgID.EMPTY_USERNAME, "O Nome do Usuário do Host deve ser especificado."},
        {HcrMsgID.EMPTY_PASSWORD, "A Senha do Host deve ser especificada."},
        {HcrMsgID.INVALID_PREF_CREDS, "As credenciais preferenciais não foram configuradas corretamente. O Nome do Usuário do Host e/ou a Senha do Host é nula(o)."},
        {HcrMsgID.CRED_CHK_FAILED, "As credenciais do host especificadas estão incorretas."},
        {HcrMsgID.SAVE_AS_PREF_FAILED, "Falha ao salvar Nome do Usuário do Host e Senha do Host como Credenciais Preferenciais."}
      };
}
