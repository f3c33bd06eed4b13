/*
 * Supplies the Italian texts for the custom audit attribute pages as key and value pairs.
 * ResourceBundle.getBundle picks this class by the _it suffix on the base name. ListResourceBundle
 * then calls getContents once to fill its lookup table.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_it extends ListResourceBundle
{


	/**
	 * getBundle creates the bundle through this public no-argument constructor, so it must stay
	 * public and take no parameters.
	 */
	public CustomAuditAttrResourceBundle_it()
	{
	}

	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is a key followed by its text, and the keys match those in the other locale
	 * bundles. A key missing here is looked up in the parent bundle, if one exists. A null key or
	 * value makes ListResourceBundle throw NullPointerException when it builds its lookup.
	 */
	static final Object contents[][] = {
			{"CUSTOM_AUDIT_GLOBAL_HEADER"	,"Attributi di audit"},
            {"CUSTOM_AUDIT_PAGE_HEADER"	,"Attributi di audit personalizzati"},
            {"CUSTOM_AUDIT_AFTER_LOGIN_PROMPT", "La connessione a Enterprise Manager è riuscita. Per proseguire è necessario specificare i valori degli attributi personalizzati obbligatori."},
                    {"OVERVIEW","Panoramica"},
                    {"OVERVIEW_DETAIL_PART1"	,"La struttura di audit EM genera e memorizza i record di audit delle azioni degli utenti di Enterprise Manager predefiniti all'interno dello struttura. Ogni record di audit contiene i dettagli registrati nella struttura di audit."},
                    {"OVERVIEW_DETAIL_PART2"	,"Oltre al set di attributi di audit predefinito acquisito con ogni record di audit, è possibile acquisire alcuni altri attributi. Questi attributi possono essere impostati in fase di esecuzione preferibilmente con record di audit correlati."},
                    {"CUSTOM_AUDIT_PREF_PROMPT"	,"Gli attributi personalizzati vengono memorizzati con i record di audit predefiniti per Enterprise Manager. Da qui è possibile modificare i valori di ognuno degli attributi personalizzati."},
                    {"CONF_MSG"					,"Salvataggio degli attributi di audit personalizzati riuscito."},
                    {"GEN_ERROR_MSG"			,"Errore durante il salvataggio degli attributi di audit personalizzati. Consultare i file di log per i dettagli."},

                    {"COMP_LENGTH_ERROR", "Lunghezza massima superata. La lunghezza massima consentita è di {0} caratteri."},
                    {"GEN_COMP_ERR_MSG", "Correggere i seguenti errori:"},
                    {"COMP_ERR_INST_MSG", "Immettere valori inferiori alla lunghezza massima consentita"}

	};
}
