/*
 * Supplies the Italian text for the management plugin pages: labels, titles, help summaries,
 * confirmation prompts and error messages, each stored under a fixed string key. The class extends
 * ListResourceBundle, so it only has to hand over its key/value table through getContents, and the
 * base class builds the lookup from it. The "_it" suffix on the class name follows the
 * ResourceBundle naming convention, so ResourceBundle.getBundle with the base name
 * oracle.sysman.emx.ui.MPMsg and an Italian locale can pick this class. Callers then fetch text by
 * key, for example getString("CANCEL") returns "Annulla".
 */
package oracle.sysman.emx.ui;

import java.util.ListResourceBundle;

/**
 * A key that is not in this table is looked up in the parent bundles of the locale chain. If no
 * bundle in the chain has the key, getString throws MissingResourceException. Because of this, a
 * key added to the base bundle but left out here still resolves, just not in Italian. A key added
 * only here is invisible under other locales.
 */
public class MPMsg_it extends ListResourceBundle {

  /**
   * ListResourceBundle calls this when it needs to build its key-to-value lookup and reads each
   * inner array as a key followed by its value. So every entry must be exactly a two-element array
   * whose first element is a String key.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static table directly, so the text comes from the single array built when
    // the class is initialised.
    return contents;
  }

  /**
   * Each row is {key, text}, and the keys must match, case-sensitively, the keys the UI code
   * passes to getString. Texts containing {0} or {1} are MessageFormat patterns. The index picks
   * the argument, not the position in the sentence. DETAILS_ERROR puts {1} before {0}, so with
   * arguments ("X", "2.0") it reads "...versione selezionata 2.0 del plugin di gestione X.",
   * matching DETAILS_TITLE where {0} is the name and {1} the version. In these patterned texts a
   * literal apostrophe is written as two, since a single quote starts a quoted section in
   * MessageFormat. Formatting "L''importazione ... : {0}." with "X" yields "L'importazione ... :
   * X.". Texts without placeholders, such as GROUP_MEMBER_ANY, use a single apostrophe. Keep that
   * split when editing, or apostrophes and arguments can vanish from the output. Long texts are
   * split into pieces joined with + at compile time. The trailing space inside each piece is what
   * separates the words across the joins, so dropping it runs two words together.
   */
  static final Object[][] contents = {

    // Common
    {"EXPORT", "Esporta"},
    {"DELETE", "Elimina"},
    {"EDIT", "Modifica"},
    {"IMPORT", "Importa"},
    {"LIST_ARCHIVE", "Elenca archivio"},
    {"CREATE", "Crea gruppo"},
    {"CREATE_GROUP_TT", "Crea un nuovo gruppo con i plugin di gestione selezionati."},
    {"ADD_MPS", "Aggiungi"},
    {"REMOVE_MPS", "Rimuovi"},
    {"SUBMIT", "Sottometti modifiche"},
    {"ADD_MPS_TT", "Aggiunge plugin di gestione al gruppo"},
    {"REMOVE_MPS_TT", "Rimuove i plugin di gestione selezionati dal gruppo"},
    {"SUBMIT_GE_TT", "Sottomette le modifiche apportate alla definizione del gruppo"},
    {"CANCEL_GE_TT", "Annulla tutte le modifiche apportate alla definizione del gruppo"},
    {"EDIT_GROUP_TT", "Modifica definizione gruppo"},
    {"REMOVE_GROUP_TT", "Rimuovi definizione gruppo"},
    {"NO_TARGETS_FOUND", "(nessun plugin di gestione trovato)"},
    {"NO_GROUPS_FOUND", "(Nessun gruppo di plugin trovato)"},
    {"ERR_OCCUR", "Si è verificato un errore."},
    {"NO_DATA", "Nessun dato trovato"},
    {"NO_DATA_STR", "Nessun dato"},
    {"NO_DATA_CUSTOM", "({0}: nessuna corrispondenza)"},
    {"MPS", "Plugin di gestione"},
    {"GROUPS", "gruppi"},
    {"ALL_GROUP_MEMBERS", "Tutti i membri"},
    {"APPLICABLE_GROUP_MEMBERS", "Membri applicabili"},
    {"DEPLOYS", "distribuzioni"},
    {"ERRS", "errori"},
    {"AGENTS", "agenti"},
    {"DEP_AGENTS", "agenti distribuiti"},

    // Titles
    {"TOOL_CENTER_TITLE", "Plugin di gestione"},
    {"GROUPS_TABLE_TITLE", "Gruppi di plugin"},
    {"DETAILS_TITLE", "Plugin di gestione {0}, versione {1}"},
    {"GROUP_DETAILS_TITLE", "Gruppo: {0}"},
    {"GROUP_DETAILS_ERROR_TITLE", "Gruppo:"},
    {"DETAILS_ERROR_TITLE", "Plugin di gestione:"},
    {"CONFIRM_DELETE_TITLE", "Conferma"},
    {"CONFIRM_EXPORT_TITLE", "Esporta plugin e gruppi di plugin di gestione"},
    {"IMPORT_TITLE", "Importa plugin di gestione"},
    {"DEPLOY_TITLE", "Distribuisci plugin di gestione"},
    {"DEPLOY_RESULTS_TITLE", "Stato distribuzione"},
    {"DEPLOY_ERRORS_TITLE", "Errori e avvertenze di distribuzione"},
    {"DEPLOY_PLAN_TITLE", "Dettagli piano di distribuzione"},
    {"GROUP_EDIT_TITLE", "Modifica gruppo {0}"},
    {"GROUP_CREATE_TITLE", "Crea gruppo di plugin"},
    {"DEPLOY_TITLE_BASE", "Distribuisci plugin di gestione: {0}"},
    {"DEPLOY_STEP_1", "Seleziona destinazioni"},
    {"DEPLOY_STEP_2", "Verifica distribuzione"},
    {"DEPLOY_STEP_3", "Revisione"},
    
    {"UNDEPLOY_TITLE", "Annulla distribuzione del plugin di gestione"},
    {"REFRESH_DATA", "Aggiorna dati"},
    {"FILES", "File"},
    {"IMPORT_SELECT_HEADER", "Seleziona archivio di plugin di gestione"},
    {"IMPORT_LIST_HEADER", "Plugin di gestione da archiviare: {0}"},
    {"IMPORT_GROUP_HEADER", "Gruppi da archiviare: {0}"},
    {"IMPORT_NO_OMS_VERSION", "nessuno"},
    

    // Summaries/descriptions
    {"TC_SUMMARY",
     "Un plugin di gestione è un tipo di destinazione fornito da un utente o " +
     "da terzi per estendere il set di tipi di destinazioni predefiniti di " +
     "Enterprise Manager. In questa pagina è possibile definire nuovi " +
     "plugin di gestione, importarli o esportarli da un archivio o " +
     "distribuire un plugin di gestione nel sistema."},

    {"GROUPS_TABLE_INSTRUCTION_SUMMARY",
     "Un gruppo di plugin può essere utilizzato per eseguire una singola " +
     "operazione su più plugin. " + 
     "Per creare un gruppo, selezionare i plugin interessati dalla tabella " +
     "Plugin precedente e scegliere Crea gruppo."},
     

    {"DETAILS_SUMMARY",
     "Questa pagina visualizza un elenco completo delle descrizioni e dei " +
     "requisiti di distribuzione di un determinato plugin di gestione. È " +
     "possibile vedere un breve riepilogo dei risultati di distribuzione per " +
     "questo plugin di gestione. Inoltre, è disponibile un collegamento " +
     "correlato alla pagina dei risultati di distribuzione del plugin di " +
     "gestione."},

    {"GROUP_DETAILS_SUMMARY",
     "Questa pagina visualizza un elenco completo delle descrizioni e dei " +
     "membri di un determinato gruppo di plugin."},

    {"DETAILS_ERROR_SUMMARY",
     "Non è stato selezionato alcun plugin di gestione o gruppo di plugin di " +
     "cui visualizzare i dettagli."},

    {"DETAILS_ERROR",
     "Errore durante il recupero dei dati per la versione selezionata {1} del " +
     "plugin di gestione {0}."},

    {"GROUP_DETAILS_ERROR",
     "Errore durante il recupero dei dati per il gruppo di plugin selezionato " +
     "{0}."},
     
    {"IMPORT_SUMMARY",
     "Specificare un file di archivio che contenga uno o più plugin di gestione, " +
     "quindi fare clic su Elenca archivio e selezionare il plugin di gestione da importare. È " +
     "possibile selezionare solo i plugin di gestione compatibili con la " +
     "versione OMS corrente."},

    {"DEPLOY_SUMMARY",
     "I plugin di gestione sono composti da un set di file che implementano " +
     "un nuovo tipo di destinazione. Affinché un agente possa utilizzare un " +
     "plugin di gestione, alcuni file dei plugin di gestione devono essere " +
     "distribuiti sul nodo dell'agente. " +
     "In questo passo, vengono selezionati " +
     "gli agenti (o gruppi contenenti agenti) per la distribuzione."},

    {"DEPLOY_VERIFY_SUMMARY",
     "Come controllo preliminare, viene generato un piano " +
     "di distribuzione per ogni agente di distribuzione. Il piano di " +
     "distribuzione mostra se il plugin di gestione ha eventuali " +
     "incompatibilità con un agente di distribuzione. " +
     "In questo caso, l'agente di distribuzione viene visualizzato " +
     "nella tabella in basso. Vedere i messaggi di errore per ogni agente. " +
     "Non proseguire con la distribuzione su un agente se non si è sicuri " +
     "che il messaggio di errore non indica un problema. Selezionare un " +
     "agente in questa tabella potrebbe causare a errori di distribuzione."},

    {"DEPLOY_PLAN_SUMMARY",
     "Di seguito vengono mostrate le possibili incompatibilità tra il plugin " +
     "di gestione e l'agente su cui verrà distribuito."},

    {"DEPLOY_REVIEW_SUMMARY",
     "La distribuzione di un plugin di gestione prevede l'installazione di file " +
     "su diversi livelli nel sistema Enterprise Manager. La distribuzione degli agenti selezionati " +
     "installa i file che consentono agli agenti di raccogliere il nuovo tipo " +
     "di destinazione rappresentato dal plugin di gestione, " +
     "che a sua volta può anche avere file che devono essere installati " +
     "nel repository. " +
     "Il numero e il tipo di file installati dipendono dalla complessità " +
     "del plugin di gestione."},

    {"DEPLOY_REVIEW_SUMMARY_2",
     "Una volta distribuito, il plugin di gestione può essere caricato con una versione più recente " +
     "o precedente dello stesso plugin di gestione oppure è possibile " +
     "annullarne la distribuzione dal sistema."},

    {"DEPLOY_REVIEW_SUMMARY_3",
     "L'operazione di distribuzione utilizza le credenziali preferenziali impostate per le istanze specificate di destinazione agente. Se non sono impostate, la distribuzione utilizza le credenziali predefinite specificate per ogni destinazione agente."},

    {"DEPLOY_RESULTS_SUMMARY",
     "Questa pagina mostra lo stato di tutte le distribuzioni su tutti gli agenti."},
     
    {"DEPLOY_ERRORS_SUMMARY",
     "Questa pagina mostra tutti gli errori e le avvertenze per la distribuzione " +
     "del plugin di gestione per l'agente. Dopo aver risolto gli errori o le " +
     "avvertenze, è necessario eseguire di nuovo la distribuzione, o annullarla, " +
     "per rimuovere qualsiasi traccia della distribuzione non riuscita."},
     

    {"UNDEPLOY_SUMMARY",
     "È possibile annullare la distribuzione di un plugin di gestione da ogni " +
     "agente. Prima di annullare la distribuzione da un agente, è " +
     "necessario che non vi siano istanze di destinazioni per l'agente. Per " +
     "rimuovere l'istanza di una destinazione, utilizzare la funzione di " +
     "rimozione dalla pagina dell'agente. Un plugin di gestione viene " +
     "rimosso completamente dall'enterprise solo se ne viene annullata la " +
     "distribuzione da ogni agente nel sistema."},
     

    // Button labels
    {"FINISH", "Fine"},
    {"OK", "OK"},
    {"CANCEL", "Annulla"},
    {"GO", "Vai"},
    {"RETURN", "Ritorna"},
    {"ADD_AGENTS", "Aggiungi agenti"},

    // LOV
    {"NO", "No"},
    {"YES", "Sì"},
    {"YES_INCL", "Sì all'inclusione di membri"},
    

    // Table Header
    {"TYPE", "Tipo di destinazione"},
    {"NAME", "Nome"},
    {"VERSION", "Versione"},
    {"MP_VERSION", "Versione plugin di gestione"},
    {"OMS_VERSION", "Versione minima OMS"},
    {"DEPLOYED_AGENTS", "Agenti distribuiti"},
    {"DESCRIPTION", "Descrizione"},
    {"DEPLOY_REQS", "Requisiti di distribuzione"},
    {"DEPLOY", "Distribuisci"},
    {"UNDEPLOY", "Annulla distribuzione"},
    {"WARNINGS", "Avvertenze"},
    {"ERRORS", "Errori"},
    {"SUCC_DEPLOYMENTS", "Distribuzioni completate"},

    {"SEARCH", "Cerca"},
    {"DATE", "Data"},
    {"AGENT", "Agente"},
    {"DEPLOYMENT_AGENTS", "Agenti di distribuzione"},
    {"STATUS", "Stato"},
    {"ALL", "Tutti"},
    {"SCHEDULED", "Pianificato"},
    {"SUCCESS", "Distribuito"},
    {"ERROR", "Errore"},
    {"WARNING", "Avvertenza"},
    {"NOT_APPLICABLE", "N/A"},
    {"EMPTY_DESCRIPTION", "(nessuna descrizione)"},
    {"EXPORT_BUTTON_USAGE", "Per esportare un file di archivio .jar, selezionare in primo " +
			    "luogo uno o più plugin e uno o più gruppi, quindi fare clic su " +
			    "Esporta."},

    {"EXPORT_TYPE_MP", "Plugin di gestione"},
    {"EXPORT_TYPE_GROUP", "Gruppo di plugin"},

    {"EXPORT_TYPE", "Tipo"},
    {"SELECTOR_TITLE", "Cerca e seleziona: agenti"},
    {"SELECT_TARGETS", "Seleziona destinazioni"},
    {"DEPLOY_VERIFICATION", "Verifica distribuzione"},
    {"REVIEW", "Rivedi"},
    {"DEPLOY_CONFIRM", 
     "Questo plugin di gestione è stato sottomesso per la distribuzione. Di seguito sono elencati i risultati della " +
     "distribuzione corrente e di quelle precedenti."},
    {"DEPLOY_MESSAGE_BOX",
     "Distribuzione completata. Lo stato della distribuzione si trova nella " +
     "pagina Stato distribuzione nella sezione Collegamento correlato in fondo alla pagina."},

    {"DEPLOY_NO_TARGETS_ERROR",
     "Non è stato selezionato nessun agente di distribuzione. " +
     "Aggiungere almeno un agente di distribuzione per continuare."},

    {"DEPLOY_VER_NO_TARGETS_ERROR",
     "Di seguito non è stato selezionato nessun agente di distribuzione. " +
     "Inoltre, non esistono altri agenti di distribuzione validi selezionati " +
     "nella pagina di selezione delle destinazioni. " +
     "Fare clic su Indietro per selezionare altri agenti di distribuzione o " +
     "fare clic su Annulla per chiudere la procedura guidata della " +
     "distribuzione del plugin di gestione."},

    {"DEPLOY_PLAN_OK", "Piano di distribuzione OK"},
    {"DEPLOY_PLAN_INVALID", "Piano di distribuzione non valido"},

    {"DEPLOY_VERIFICATION_TIP", "Il passo Verifica distribuzione viene saltato se non vengono rilevati errori di distribuzione."},
    

    {"ALL_MESSAGES", "(tutti i messaggi)"},

    // Confirmation Messages
    {"DELETE_MPS", "Elimina plugin di gestione"},
    {"DELETE_MEMBERS", "Elimina membri gruppo"},
    {"DELETE_GROUP", "Elimina gruppo di plugin"},
    {"DELETE_GROUP_INCL", "Elimina gruppo di plugin membri compresi"},
    {"EXPORT_MPS", "Esporta plugin di gestione"},
    {"DELETE_GROUPS", "Elimina definizioni gruppi"},
    {"EXPORT_GROUPS", "Esporta gruppo (con MP)"},
    {"NOT_APPL", "Mai"},
    {"DEPLOYMENTS", "Distribuzioni"},
    {"MP_DEPLOYMENTS", "Distribuzioni plugin di gestione"},
    {"MOST_RECENT", "Più recenti"},
    {"SUCCESSFUL", "Operazione completata"},
    {"FAILED", "Non riuscite"},
    {"DELETE_MP", "Elimina plugin di gestione"},
    {"EXPORT_MP", "Esporta plugin di gestione"},
    {"RELATED_LINK", "Collegamento correlato"},

    {"MEMBERS", "Membri"},
    {"NO_SEARCH", "Nessuna ricerca effettuata"},
    {"NO_DEPLOYS_FOUND", "(nessuna distribuzione trovata)"},


    // Table Header


    {"SEVERITY", "Severità"},

    {"MESSAGE", "Messaggio"},

    {"CONFIRM_EXPORT", "Verranno esportati i plugin e i gruppi di plugin di gestione " +
		       "seguenti:"},

    {"EXPORT_TIMEOUT", "Timeout dell'operazione di esportazione."},


    {"CONFIRM_DELETE", "Si è certi di voler eliminare i seguenti plugin di gestione?"},
    
    {"CONFIRM_DELETE_MEMBERS", "Si è certi di voler eliminare i membri del gruppo " +
			       "riportato di seguito?"},
    {"CONFIRM_DELETE_GROUP", "Si è certi di voler eliminare le definizioni di gruppo " +
                             "riportate di seguito?"},
    {"DELETE_NO_SELECTION", "Non è stato selezionato nessun plugin di gestione da eliminare."},
    {"DELETE_GROUPS_NO_SELECTION", "Nessun gruppo di plugin selezionato per l'eliminazione."},
    {"DELETE_ERROR_MESSAGE", "Eliminazione di alcuni dei plugin di gestione selezionati " +
		 "non riuscita:"},
    {"DELETE_SQL_ERROR_MESSAGE", "Eliminazione del plugin di gestione selezionato non riuscita poiché non vi è " +
                                 "nessuna connessione al repository. Controllare lo stato del sistema di " +
                                 "gestione."},
  
    {"DELETE_DEPLOYED_ERROR_MESSAGE", "Eliminazione di {0} non riuscita. Questi plugin di " +
                                      "gestione sono ancora distribuiti."},
  
    {"DELETE_FAILED_ERROR_MESSAGE", "Eliminazione di {0} non riuscita per altri motivi. " +
                                    "Controlla lo stato del sistema di gestione."},
  
    {"DELETE_SUCCESS_MESSAGE", "Eliminazione del plugin di gestione {0} completata."},
    {"DELETE_SUCCESS_ONE_MESSAGE", "Eliminazione di un plugin di gestione completata."},
    {"DELETE_NO_MPS", "Nessun plugin di gestione da eliminare."},
    {"DELETE_TIMED_OUT", "Timeout della conferma dell'eliminazione. Selezionare di nuovo i dati da eliminare."},

    {"GROUP_DELETE_ERROR_MESSAGE", "Eliminazione di alcuni dei gruppi selezionati non " +
                             "riuscita:"},

    {"GROUP_DELETE_SUCCESS_MESSAGE", "Eliminazione dei gruppi di plugin riuscita."},

    {"GROUP_DELETE_INCL_SUCCESS_MESSAGE", "Eliminazione dei gruppi di plugin e dei " +
					  "rispettivi membri riuscita."},
    

    {"EXPORT_INFO", "È iniziata l'esportazione dei seguenti plugin di gestione."},
    {"EXPORT_NO_SELECTION", "Nessun plugin o gruppo di plugin di gestione selezionato per l'esportazione."},
    {"EXPORT_ERROR_MESSAGE", "Esportazione del plugin di gestione non riuscita."},
    {"MANAGEMENT_PLUGIN_ARCHIVE", "Archivio plugin di gestione"},
    {"IMPORT_ERROR_TIMEOUT", "Timeout dei dati di importazione. Ricaricare l'archivio di " +
		"plugin di gestione."},
    {"IMPORT_ERROR_BACKBUTTON", "La pagina di importazione è stata raggiunta utilizzando il " +
		"pulsante INDIETRO del browser. Utilizzare il pulsante 'Importa' " +
		"in questa pagina per andare alla pagina di importazione."},
    {"IMPORT_ERROR_NO_SELECTIONS", "Nessun plugin o gruppo di plugin di gestione selezionato " +
		"per l'importazione."},
    {"IMPORT_ERROR_ALL_FAILED", "Errore durante l'importazione. Nessun plugin o gruppo di " +
		"plugin di gestione importato."},
    {"IMPORT_SUCCESS_ONE_MESSAGE",
     "Importazione di un plugin o di un gruppo di plugin di gestione riuscita."},
    {"IMPORT_SUCCESS_MESSAGE",
     "Importazione di {0} plugin o gruppi di plugin di gestione riuscita."},
    {"IMPORT_FAILED_ONE_SUCCESS_MESSAGE",
     "L''importazione del plugin o del gruppo di plugin di gestione seguente è riuscita: {0}."},
    {"IMPORT_FAILED_SUCCESS_MESSAGE",
     "L''importazione dei plugin o dei gruppi di plugin di gestione seguenti è riuscita: {0}."},
    {"IMPORT_FAILED_ONE_DUP_MESSAGE",
     "L''importazione del plugin o del gruppo di plugin di gestione seguente non è riuscita " +
     "poiché l''elemento è già stato importato: {0}."},
    {"IMPORT_FAILED_DUP_MESSAGE",
     "L''importazione dei plugin o dei gruppi di plugin di gestione seguenti non è riuscita " +
     "poiché gli elemento sono già stati importati: {0}."},
    {"IMPORT_FAILED_ONE_OTHER_MESSAGE",
     "L''importazione del plugin o del gruppo di plugin di gestione seguente non è riuscita: " +
     "{0}."},
    {"IMPORT_FAILED_OTHER_MESSAGE",
     "L''importazione dei plugin o dei gruppi di plugin di gestione seguenti non è riuscita: " +
     "{0}."},
    {"IMPORT_UPLOAD_ERROR_MESSAGE",
     "Errore durante il caricamento dell'archivio dei plugin di gestione"},
    {"LIST_MPA", "Elenca plugin di gestione nell'archivio"},
    {"IMPORT_WARNING", "È consigliabile importare solo i plugin di gestione consegnati da Oracle tramite un meccanismo sicuro."},

    {"GROUP_EDIT_TIMED_OUT", "Timeout della creazione del gruppo. Effettuare di nuovo l'operazione."},
    {"GROUP_EDIT_EMPTY_GROUP", "Il gruppo è vuoto, Aggiungere almeno un membro."},
    {"GROUP_EDIT_GROUP_EXISTS", "Un gruppo con lo stesso nome esiste già."},
    {"GROUP_EDIT_FATAL_ERROR", "Errore irreversibile durante il salvataggio della definizione del gruppo. Consultare " +
      "il file di log."},
    {"GROUP_EDIT_INVALID_VERSION", "\"{0}\" non è una versione di plugin di gestione valida."},
    {"GROUP_EDIT_NO_GROUP_NAME", "Il campo del nome del gruppo non può essere vuoto."},
    {"GROUP_EDIT_EMPTY_PLUGIN_NAME", "Il campo del nome del membro non può essere vuoto."},
    {"GROUP_EDIT_DUPLICATE_MEMBERS", "Non è consentito specificare più versioni dello stesso plugin di gestione " +
                               "come membri di un gruppo."},
    {"GROUP_MEMBER_VERSION", "Per la distribuzione o l''annullamento della distribuzione, usare questa " +
                               "versione specifica ({0})."},
    {"GROUP_MEMBER_ANY", "Per la distribuzione usare la versione più recente. Per l'annullamento della " +
                               "distribuzione usare una versione disponibile qualsiasi."},
    {"NO_DEPLOYS", "Nessun agente distribuito."},

    {"UNDEPLOY_MESSAGE_BOX", "Annullamento della distribuzione completato."},
    {"UNDEPLOY_NO_TARGETS_ERROR", "Nessuna destinazione selezionata per l'annullamento della distribuzione."},
    {"NO_DEPLOY_TARGETS_ERROR", "Non esistono agenti nella posizione in cui è stato distribuito questo " +
     "plugin di gestione."},
    {"GROUP_NO_MPS_FOR_DEPLOY_ERROR", "Non esistono membri di gruppo distribuibili. Il repository non " +
      "contiene nessuno dei plugin di gestione di questo gruppo."},
    {"GROUP_NO_MPS_FOR_UNDEPLOY_ERROR", "Non esistono membri di gruppo di cui è possibile annullare la " +
      "distribuzione. Il repository non " +
      "contiene nessuno dei plugin di gestione di questo gruppo."},

    {"SEARCH_MP", "Plugin di gestione"},
    {"SEARCH_MP_HOMEPAGE", "Plugin"},
    {"SEARCH_MP_DEPLOY", "Cerca distribuzioni di plugin di gestione"},

    {"DATE_TIP", "(esempio: {0})"},

    {"DEPLOY_PROCESSING_TITLE", "Distribuzione del plugin di gestione"},
    {"DEPLOY_PROCESSING_TIP", "La distribuzione non è completa finché non viene " +
     "completata la distribuzione finale."},
    {"UNDEPLOY_PROCESSING_TIP", "L'annullamento della distribuzione non è completo finché non viene " +
      "completato l'annullamento della distribuzione finale."},
    {"UNDEPLOY_PROCESSING_TITLE", "Annullamento distribuzione del plugin di gestione"},
    {"DEPLOY_PROCESSING_TEXT",
      "{0} agenti su {1} distribuiti parzialmente."},
    {"UNDEPLOY_PROCESSING_TEXT",
      "Annullamento parziale della distribuzione di {0} agenti su {1} ."},


    {"NO_RECORD", "Nessun record"},


    // LIST OF VALUES
    {"LBL_MP_NAME", "Nome"},
    {"LBL_MP_VERSION", "Versione"},
    {"LBL_AGENT", "Agente"},
    {"LBL_DEPLOY_DATE", "Data di inizio"},
    {"LBL_DEPLOY_DATE_END", "Data di fine"},
    {"LBL_STATUS", "Stato"},
    {"LBL_ANY_NAME", "Tutti"},
    {"LBL_SUCCESS", "Distribuito"},
    {"LBL_ERROR", "Errore"},

    // Error messages
    {"ERROR_RETRIEVING_MPS", "Errore durante il recupero dei dati del plugin di gestione."},
    {"ERROR_RETRIEVING_gROUPS", "Errore durante il recupero dei dati del gruppo."},

    {"TABLE_SELECTION_TIP", "Le opzioni Seleziona tutto e Nessuna selezione sono valide per " +
                            "tutti i {0} plugin di gestione"},
    {"UNDEPLOY_SELECTION_TIP", "Le opzioni Seleziona tutto e Nessuna selezione sono valide per " +
                            "tutti i {0} agenti"},
                                                                                
    {"INVALID_DATE_ERROR", "La data specificata non è valida. Immettere una data nel formato " +
		"corretto ed eseguire di nuovo la ricerca."},
    {"CACHE_TIMED_OUT", "Si è verificato il timeout della cache dei dati. Impossibile eseguire " +
		"l'operazione richiesta in questo momento."},
    {"ERROR_BEGIN_END_DATE", "La data di inizio non deve essere successiva alla data di fine nella ricerca."},
    {"ERROR_BEGIN_DATE", "Il formato della data di inizio non è valido."},
    {"ERROR_END_DATE", "Il formato della data di fine non è valido."},                            

    // Summaries for all the tables.
    {"DEPLOY_PLAN_TABLE_SUMMARY",
     "Questa tabella elenca le possibili incompatibilità durante la " +
     "distribuzione del plugin di gestione selezionato nell'oggetto " +
     "selezionato."},
    {"DEPLOY_STATUS_TABLE_SUMMARY",
     "Questa tabella elenca lo stato delle distribuzioni del plugin di gestione."},
    {"DEPLOY_ERRORS_TABLE_SUMMARY",
     "Questa tabella elenca gli errori di distribuzione per il plugin di gestione selezionato."},
    {"TOOLCENTER_TABLE_SUMMARY",
     "Questa tabella elenca i plugin di gestione importati nel repository di " +
     "Enterprise Manager."},
    {"GROUPS_TABLE_SUMMARY", "Questa tabella elenca i gruppi importati o creati."},
    {"DEPLOY_TABLE_SUMMARY",
     "Questa tabella elenca gli agenti selezionati in cui distribuire il plugin di gestione."},
    {"UNDEPLOY_TABLE_SUMMARY",
     "Questa tabella elenca gli agenti in cui è stato distribuito il plugin di gestione selezionato."},
    {"DEPLOY_VERIFY_TABLE_SUMMARY",
     "Questa tabella elenca gli agenti in cui verrà distribuito il plugin di gestione selezionato."},
    {"IMPORT_TABLE_SUMMARY",
     "Questa tabella elenca i plugin di gestione contenuti nell'archivio di plugin di gestione caricato."},
     {"EMPTY_GROUP_TIP","nessun membro"},
     {"GROUP_OPERATION_FAILED", "Operazione di gruppo non riuscita per i plugin di gestione seguenti: {0}. Controllare lo stato di distribuzione di questi plugin di gestione."}


  };
}
