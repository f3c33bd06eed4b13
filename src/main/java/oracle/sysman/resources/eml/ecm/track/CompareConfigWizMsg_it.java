/*
 * Supplies Italian text for the configuration-comparison assistant. It covers the same headers,
 * titles, step names, buttons, column labels, errors and job templates as the French bundle, under
 * identical keys. ResourceBundle.getBundle selects this class for Italian locales and creates it
 * through the no-argument constructor. ListResourceBundle turns the rows from getContents into its
 * lookup table. Keys not defined here fall back to the parent bundle.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _it suffix attaches this class to the Italian language. Lookup depends on the package and
 * base name matching the other locale variants, so both must change together.
 */
public class CompareConfigWizMsg_it extends ListResourceBundle
{
	/**
	 * The default loader instantiates bundles reflectively, which requires a public constructor
	 * that takes no arguments.
	 */
	public CompareConfigWizMsg_it()
	{
	}

	/**
	 * Hands back the static array directly. ListResourceBundle reads it once, on the first key
	 * request, and caches the pairs in a map, so later lookups never call this method again.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Every row is a String key followed by its Italian value. A null in either position makes
	 * loading fail, and a repeated key would keep only its last value. Entries with {0} and {1}
	 * are templates left unformatted by the bundle. For example, COMPARE_JOBNAME filled with "7"
	 * would read "Job di confronto configurazioni 7". MSG_COMPARE_URL_NOT_FOUND puts the
	 * configuration count in the middle of the sentence. Keeping the keys identical to the French
	 * file lets the calling code fetch any string without knowing which locale is active.
	 */
	static final Object[][] contents =
	{
		{"COMPARE_CONFIGURATIONS_HDR", "Confronta configurazioni"},
		{"COMPARE_FIRST_CONFIG_HDR", "Confronta configurazioni: Prima configurazione"},
		{"COMPARE_SECOND_CONFIG_HDR", "Confronta configurazioni: Seconda configurazione"},
		{"ADDMORE_CONFIGS_HDR", "Confronta configurazioni: Aggiungi configurazioni"},
		{"TITLE_COMPARE_FIRST_CONFIG", "Oracle Enterprise Manager - Confronta configurazioni: Prima configurazione"},
		{"TITLE_COMPARE_SECOND_CONFIG", "Oracle Enterprise Manager - Confronta configurazioni: Seconda configurazione"},
		{"TITLE_ADDMORE_CONFIGS", "Oracle Enterprise Manager - Confronta configurazioni: Aggiungi configurazioni"},
		{"COMPARE_WIZ_FIRSTCONFIG", "Prima configurazione"},
		{"COMPARE_WIZ_COMPARISONCONFIGS", "Configurazioni di confronto"},
		{"COMPARE_WIZ_SCHEDULE", "Pianificazione"},
		{"COMPARE_WIZ_REVIEW", "Revisione"},
		{"CTX_FIRST_CONFIG_TARGET_LBL", "Destinazione prima configurazione"},
		{"CTX_FIRST_CONFIG_TARGET_TYPE_LBL", "Tipo di destinazione prima configurazione"},
		{"CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "Raccolto"},
		{"SEARCH_NO_LBL", ""},
		{"SEARCH_CONFIG_LBL", "Cerca"},
		{"SEARCH_LATEST_CONFIG_LBL", "Configurazioni più recenti"},
		{"SEARCH_SAVED_CONFIG_LBL", "Configurazioni salvate"},
		{"BTN_COMPARE_CONFIGURATION", "Confronta configurazione"},
		{"BTN_COMPARE_CONFIGURATION_JOB", "Confronta con più configurazioni (job)"},
		{"BTN_GO_SEARCH", "Vai"},
		{"BTN_ADD_CONFIGURATIONS", "Aggiungi configurazioni"},
		{"BTN_IMPORT_CONFIG", "Importa"},
		{"MSG_NO_ITEMS_FOUND", "(Nessuna configurazione)"},
		{"MSG_SELECT_ROW", "Seleziona riga"},
		{"MSG_NOT_AVAILABLE", "n/a"},
		{"MSG_ERROR", "Errore"},
		{"MSG_WARNING", "Avvertenza"},
		{"MSG_NOSELECT", "È necessario selezionare almeno una configurazione di confronto per continuare."},
		{"MSGHDR_NOSELECT", "Nessuna configurazione di confronto selezionata"},
		{"MSG_NOSELECT_SINGLE", "È necessario selezionare almeno una configurazione di confronto per eseguire il confronto."},
		{"MSG_SCHEDULE_PAST", "La pianificazione a tempo unico per questo job è passata, selezionare un altro tempo di pianificazione."},
		{"MSGHDR_SCHEDULE_PAST", "Tempo di pianificazione job passato"},
		{"MSG_COMPARE_JOB_CONFIRM", "Sottomissione del job di confronto configurazioni \"{0}\" completata. Fare clic su Ok per continuare a visualizzare i risultati del job."},
		{"LBL_CONFIG_GUID", "GUID configurazione"},
		{"LBL_SNAPSHOT_TYPE", "Tipo di snapshot"},
		{"LBL_DISPLAY_TARGET_NAME", "Nome destinazione"},
		{"LBL_DISPLAY_TARGET_TYPE", "Tipo di destinazione"},
		{"LBL_TARGET_NAME", "Nome destinazione"},
		{"LBL_TARGET_TYPE", "Tipo di destinazione"},
		{"LBL_COLLECTED_TIME", "Raccolto"},
		{"LBL_NAME", "Nome destinazione"},
		{"LBL_TYPE", "Tipo di destinazione"},
		{"LBL_SAVED_TIME", "Salvato nel repository"},
		{"LBL_DESC", "Descrizione"},
		{"LBL_OWNER", "Proprietario"},
		{"LBL_SCHEDULE", "Pianificato"},
		{"LBL_JOBNAME", "Nome job"},
		{"LBL_COLLECTED_BEFORE", "Raccolto prima"},
		{"LBL_COLLECTED_AFTER", "Raccolto dopo"},
		{"LBL_LIST_TARGETS", "Lista di destinazioni"},
		{"LBL_COLL_TIME_LATEST", "Configurazione più recente"},
		{"LBL_COLL_TIME_UNAVAILABLE", "Non disponibile"},
		{"TXT_MULTIPLE_CONFIGS", "<più configurazioni>"},
		{"HDR_TARGET_SEL", "Seleziona destinazioni"},
		{"COMPARED_CONFIGURATION_LABEL", "Configurazione confrontata"},
		{"COMPARISON_RESULT_COLUMN_HDR", "Risultati del confronto"},
		{"CONFIGURATION_FOR_COLUMN_HDR", "Configurazione per"},
		{"MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR", "Riepilogo del confronto delle configurazioni pianificate"},
		{"ALL_TARGETS", "Tutte le destinazioni"},
		{"HOST_TARGET", "Host"},
		{"DATABASE_TARGET", "Database"},
		{"IAS_TARGET", "Application Server"},
		{"COMPARE_JOBNAME", "Job di confronto configurazioni {0}"},
		{"COMPARE_JOBDESC", "Confronta configurazioni: {0} con {1}"},
		{"FIRST_CONFIG_PAGE_INFO", "Selezionare la prima configurazione da confrontare."},
		{"SECOND_CONFIG_PAGE_INFO", "Selezionare la seconda configurazione da confrontare con la prima configurazione."},
		{"COMPARISON_CONFIGS_PAGE_INFO", "Le seguenti configurazioni verranno confrontate con la destinazione Prima configurazione. Fare clic su Aggiungi configurazioni per popolare la lista."},
		{"ADDMORE_CONFIGS_PAGE_INFO", "Cercare e selezionare una o più configurazioni da confrontare con la prima configurazione."},
		{"COMPARISON_CONFIGS_REVIEW_PAGE_INFO", "La prima configurazione verrà pianificata per il confronto con le seguenti configurazioni."},
		{"MSG_NO_JOB_RESULT", "Il job di confronto è stato pianificato. Aggiornare per visualizzare il riepilogo dei risultati del job di confronto."},
		{"MSG_COMPARE_URL_NOT_FOUND", "Confronto per {0} configurazioni completato, ma è impossibile trovare la pagina Risultati del confronto."},
		{"ERROR_MSG_TITLE", "Errore"},
		{"WARNING_MSG_TITLE", "Avvertenza"},
		{"INFO_MSG_TITLE", "Informazioni"},
		{"TITLE_VIEW_URL_MISSING", "Pagina Visualizza configurazione mancante"},
		{"TITLE_COMPARE_URL_MISSING", "Pagina Risultati del confronto mancante"},
		{"MSG_VIEW_URL_MISSING", "Impossibile trovare la pagina dei dettagli di visualizzazione della configurazione per {0}"},
		{"MSG_COMPARE_URL_MISSING", "Impossibile trovare i dettagli del confronto di visualizzazione della configurazione per {0}"},
		{"MSG_FIRST_CONFIG_INFO_ERROR_HDR", "Errore nell'individuazione della prima configurazione nel repository:"},
		{"MSG_FIRST_CONFIG_INFO_ERROR", "Impossibile caricare i dati per la prima configurazione. È possibile che la sessione sia scaduta o che la prima configurazione selezionata sia stata aggiornata o eliminata dal repository. Selezionare di nuovo la prima configurazione o fare clic su Annulla per uscire dal confronto guidato."},
		{"MSG_FIRST_CONFIG_NOSELECT", "Nessuna configurazione selezionata. Selezionare la prima configurazione per continuare con il confronto."},
		{"SUMMARY_SELECTCONFIGITEM", "Questa tabella visualizza una lista di configurazioni dalla quale è possibile effettuare una selezione per il confronto."},
		{"SUMMARY_SELECTEDCONFIGITEMS", "Questa tabella visualizza una lista delle configurazioni di confronto selezionate."},
		{"MSG_REMOVE_ERROR", "La riga selezionata non è più valida."},
		{"REMOVE_ERROR", "Errore durante la rimozione"}
	};
}
