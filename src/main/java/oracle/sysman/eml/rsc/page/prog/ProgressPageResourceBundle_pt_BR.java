/*
 * Gives the Brazilian Portuguese text for the eight progress page keys. ResourceBundle.getBundle
 * selects it only for a locale with language pt and country BR, then falls back to the unsuffixed
 * bundle. Accented characters are written unescaped, so the source encoding must match what the
 * compiler expects.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_pt_BR extends ListResourceBundle
{
	/**
	 * Returns the static table, which ListResourceBundle copies into its own map on first lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Holds all eight keys. PAGE_HEADER carries the single {0} slot, and every other value is
	 * plain text meant to be shown as it is.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP, "Não é possível cancelar esta operação. Ela continuará mesmo se a janela do browser estiver fechada."}, 
       { ProgressPageResourceBundleID.PAGE_HEADER,        "Processando: {0}" },
       { ProgressPageResourceBundleID.CANCELING_MESSAGE,  "O processamento será cancelado após a conclusão da etapa atual." },
       { ProgressPageResourceBundleID.RETURN_BUTTON,      "Retornar" },
       { ProgressPageResourceBundleID.RETURN_TIP,         "Não é possível cancelar esta operação. Ela continuará mesmo se a janela do browser estiver fechada ou o se o botão retornar for pressionado."},
       { ProgressPageResourceBundleID.PAGE_EXPIRED,       "Esta página expirou. Provavelmente, você acessou esta página utilizando o botão Voltar do browser."}, 
       { ProgressPageResourceBundleID.FINISHED,           "O processamento já foi finalizado." },
       { ProgressPageResourceBundleID.CANCELED,           "O processamento foi cancelado." },
			
       
	};
}
