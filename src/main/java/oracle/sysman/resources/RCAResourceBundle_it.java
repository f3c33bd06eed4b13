/*
 * Supplies the Italian texts for a root-cause-analysis feature as a java.util.ListResourceBundle
 * keyed by string identifiers, covering analysis steps, status and error messages, and screen
 * labels. The class's one method hands the static key/value table to the ListResourceBundle
 * machinery, which builds its lookup map from it. By the standard bundle naming rule, the _it
 * suffix makes ResourceBundle.getBundle pick this class for Italian locales when the base name is
 * oracle.sysman.resources.RCAResourceBundle. A key absent here is looked up in the parent bundle,
 * and MissingResourceException is thrown if no bundle in the chain has it. Many values are
 * java.text.MessageFormat-style patterns with numbered {n} arguments that callers fill in.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Adds no state or behaviour beyond the table. ListResourceBundle calls getContents when the first
 * key is looked up and caches the resulting map, so changes to the table made after that point are
 * not seen by lookups.
 */
public class RCAResourceBundle_it extends ListResourceBundle implements RCAResourceBundleID

{ 
 
  /**
   * Returns the static array itself rather than a copy, so every instance shares the same rows and
   * any caller that writes into the returned array alters that shared table. ListResourceBundle
   * requires each row to be a non-null key followed by a non-null value and throws
   * NullPointerException while loading if either is null.
   */
  @Override
  public Object[][] getContents() { return contents;}
 
  /**
   * Each row is a {key, Italian text} pair, and the // lines only group the rows for readers.
   * Values that take arguments write each apostrophe as '' because MessageFormat reads a lone ' as
   * the start of quoted text, which would leave later placeholders such as {0} printed literally.
   * Rows without placeholders keep a single apostrophe. So anyone who adds a {n} to such a row
   * must also double its apostrophes. For example, TARGET_AT_FAULT with argument "db1" yields
   * "L'analisi causa principale ha determinato che la destinazione db1 è in errore." The
   * GEN_MSG_KEY_* patterns take four arguments and the GEN_MSG_NOKEY_* ones take three, so
   * GEN_MSG_NOKEY_LT with "X", "5", "10" gives "X è 5, al di sotto della soglia di test del
   * componente (10)." With MessageFormat, CONF_HIGH given 90 renders as "Alta (90%)".
   */
  static final Object[][] contents =
  {
    { "SMARTS_ADAPTER_HELP", "L'handler dei comandi deve essere installato ed eseguibile nella directory degli script dell'agente per poter funzionare correttamente." },  
    { "TEST_EVAL_STATUS_SUCCESS", "Il test di {0} è stato valutato come non in errore." },
    { "TEST_EVAL_STATUS_FAIL", "Il test di {0} è stato valutato e non è riuscito: {1}" },
    { "ON_DEMAND_NOT_SUPPORTED", "Raccolta di {0} su richiesta non supportata." },
    { "NO_VALUE_IN_METRIC_RESULT", "Nessun valore corrente disponibile per {0}." },
    { "TEST_DISPLAY_STRING", "{0} {1} {2}" },
    { "SHORT_TEST_DISPLAY_STRING", "{0} {1}" },
    { "NO_VALUE_IN_REPOSITORY", "Impossibile individuare un valore corrente per {0} nel repository di gestione." },
    { "INCOMPLETE_INTERACTIVE_ANALYSIS", "Impossibile memorizzare i risultati dell''analisi causa principale per {0}. Analisi incompleta." },
    { "TARGET_NOT_CURRENTLY_DOWN", "Impossibile eseguire l''analisi causa principale per {0}: la destinazione non è attualmente inattiva." },
    { "TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA", "Impossibile eseguire l''analisi causa principale su richiesta per {0}: è stata disabilitata per questa destinazione." },
    { "CIRCULAR_DEPENDENCY_EXC", "Impossibile continuare l''analisi causa principale per {0}: trovata dipendenza circolare." },
    { "COLLECTION_ERROR", "Errore durante il tentativo di ottenere di raccogliere dati per {0}: {1}" },
    
    // RCA STATUS MESSAGES
       
    { "RCA_DISPATCH_COMPLETE", "L'analisi causa principale è stata avviata e verrà aggiornata regolarmente durante l'indisponibilità." },
    { "RCA_DISPATCH_INCOMPLETE", "Errore durante l'avvio dell'analisi causa principale" },
    { "NO_RCA_RESULTS", "Impossibile individuare i risultati dell''analisi causa principale nel repository di gestione per l''errore corrente di {0}." },
    { "TARGET_DOESNT_SUPPORT_RCA", "Impossibile eseguire l''analisi causa principale per {0}: è stata disabilitata per questa destinazione." },
    { "TARGET_AT_FAULT", "L''analisi causa principale ha determinato che la destinazione {0} è in errore." },
    { "TARGET_NOT_AT_FAULT", "L''analisi causa principale ha determinato che la destinazione {0} non è in errore." },
    

    // RCA ANALYSIS MESSAGES
    
    { "NO_THRESHOLD_FOR_TEST", "L''analisi causa principale non è stata in grado di valutare il test di {0}. Soglia di severità critica non definita per questa metrica." },
    { "NO_THRESHOLD_FOR_TEST_WO_METRIC", "L'analisi causa principale non è stata in grado di valutare il test. Soglia di severità critica non definita per questa metrica." },
    { "OPERATOR_NO_SUPPORTED", "L''analisi causa principale non è stata in grado di valutare il test di {0}. L''operatore di confronto {1} non è supportato." },
    { "NON_NUMERIC_THRESHOLD", "L''analisi causa principale non è stata in grado di valutare il test di {0}. La soglia \"{1}\" non è un numero valido." },
    { "TEST_VALUES_MISSING", "L''analisi causa principale non è stata in grado di valutare il test di {0}. I valori correnti per la metrica non sono disponibili." },
    { "NO_RCA_FOR_TARGET_STATUS", "L''analisi causa principale non è stata in grado di valutare la destinazione {0}. Attualmente la destinazione è {1}." },
    { "NO_RCA_FOR_TARGET_STATUS_WO_TARGET", "L''analisi causa principale non è stata in grado di valutare la destinazione. Attualmente la destinazione è {0}." },
    { "NO_EVENT_RECORD", "L''analisi causa principale non è stata in grado di individuare un record per l''evento che ha avviato l''analisi: {0}" },
    { "NO_SERVICE_FOUND", "L''analisi causa principale non è stata in grado di procedere. Informazioni sulla destinazione non disponibili per {0}." },
    
    // GENERIC CAUSE MESSAGES
    
    { "RCA_GENERIC_MSG_STATUS", "{0} non disponibile." },
    { "RCA_GENERIC_MSG_KEY", "{0} per {1} è {2}, superata la soglia di test del componente ({3})." },
    { "RCA_GENERIC_MSG_NOKEY", "{0} è {1}, superata la soglia di test del componente ({2})." },
    { "GEN_MSG_KEY_GT", "{0} per {1} è {2}, superata la soglia di test del componente ({3})." },
    { "GEN_MSG_NOKEY_GT", "{0} è {1}, superata la soglia di test del componente ({2})." },
    { "GEN_MSG_KEY_LT", "{0} per {1} è {2}, al di sotto della soglia di test del componente ({3})." },
    { "GEN_MSG_NOKEY_LT", "{0} è {1}, al di sotto della soglia di test del componente ({2})." },
    { "GEN_MSG_KEY_EQ", "{0} per {1} è {2}, uguale alla soglia di test del componente ({3})." },
    { "GEN_MSG_NOKEY_EQ", "{0} è {1}, uguale alla soglia di test del componente ({2})." },
    { "GEN_MSG_KEY_NE", "{0} per {1} è {2}, diverso dalla soglia di test del componente ({3})." },
    { "GEN_MSG_NOKEY_NE", "{0} è {1}, diverso dalla soglia di test del componente ({2})." },
    { "GEN_MSG_KEY_CONT", "{0} per {1} è {2}, contiene la stringa ({3})." },
    { "GEN_MSG_NOKEY_CONT", "{0} è {1}, contiene la stringa ({2})." },
    { "GEN_MSG_KEY_MAT", "{0} per {1} corrisponde alla stringa ({2})." },
    { "GEN_MSG_NOKEY_MAT", "{0} corrisponde alla stringa ({1})." },
        
    // RCA STATUS SHORT MESSAGES
    
    { "TEST_SUCCEEDED", "Cancella" },
    { "TEST_PENDING_COLLECTION", "Raccolta in sospeso" },
    { "ON_DEMAND_NOT_SUPP_SHORT", "Su richiesta non supportata" },
    { "COLLECTION_ERROR_SHORT", "Errore di raccolta" },
    { "RUNTIME_ERROR", "Errore grave" },
    { "NO_REPOS_DATA", "Nessun dato disponibile" },
    { "NO_RCA_FOR_TARGET_STATUS_SHORT", "La destinazione è {0}" },
    
    // GENERIC ERROR MESSAGES

    { "UNEXPECTED_RCA_ERROR", "Si è verificato un errore imprevisto durante l'esecuzione dell'analisi causa principale: " },

    // RCA STEP MESSAGES
    { "UNDEFINED_STEP", "Passo RCA non specificato" },
    { "GET_CONNECTION", "Ottenere la connessione al repository di gestione." },
    { "INIT_CONTEXT", "Individuare le informazioni su servizio e severità." },
    { "LOOKUP_SEVERITY", "Individuare le informazioni sulla severità dell'errore di servizio." },
    { "CLOSE_RCA", "Contrassegnare l'analisi come chiusa per questa severità." },    
    { "LOOKUP_RCA_BY_SEV", "Individuare i risultati dell'analisi precedente." },
    { "ANALYZE", "Eseguire l'analisi." },
    { "LOOKUP_IN_PROGRESS", "Individuare altre analisi attualmente in esecuzione per questo alert." },
    { "COLLECT_TEST_REP", "Ottenere i dati correnti per questo test dal repository di gestione." },
    { "COLLECT_TEST_EMD", "Ottenere i dati correnti per questo test dal Management Agent." },
    { "STORE_RESULTS", "Memorizzare i risultati di questa analisi nel repository di gestione." },
    { "EVALUATE_TEST", "Valutare il test di {0}." },
    { "TEST_CURRENT_VALUE", "Eseguire il test del valore corrente di {0}." },
    { "TEST_LAST_VALUE", "Eseguire il test dell''ultimo valore di {0} dal repository di gestione" },
    { "GET_THRESHOLDS", "Individuare le soglie utilizzate per {0}." },
    { "WAIT_FOR_DEPENDENT", "Attendere il completamento di un'analisi attualmente in esecuzione." },
    { "ANALYZE_DEPENDENTS", "Eseguire l'analisi dei componenti chiave." },
    { "ANALYZE_COMPONENT_HOST", "Eseguire l'analisi dell'host su cui si trova il componente." },
    { "ANALYZE_TARGET", "Eseguire l''analisi di {0}." },
    { "COLLECT_ON_DEMAND", "Raccogliere i dati per {0} tramite il Management Agent." },
    { "GET_DEPENDENTS", "Ottenere la lista dei componenti chiave di {0}." },
    { "GET_PREVIOUS_FAULTS", "Ottenere la lista degli errori precedentemente memorizzati per questa analisi." },
    { "GET_TESTS", "Ottenere la lista dei test dei componenti specificati per {0}." },
    { "TEST_SERVICE", "Eseguire il test dello stato di {0}." },
    { "TEST_TARGET_STATUS", "Eseguire il test dello stato di {0}." },
    { "CHECK_TOPOLOGY_DATE", "Verificare se la topologia del servizio è stata modificata. " },
    { "DONE", "Completo" },

    // CAUSE STATUS MESSAGES
    
    { "CAUSE_STATUS_LABEL", "Analisi causa principale dell'errore del servizio" },
    { "CAUSE_COUNT", "Completata, {0} cause trovate" },
    { "NOTIF_TARGET", "{0} {1}" },
    { "CAUSE_WITH_TARGET", "{0}: {1}" },
    { "CAUSE_WITH_TARGET_AND_TYPE", "{0} {1}: {2}" },
    { "ANALYZE_SERVICE", "Analizzare l'errore del servizio per identificare le possibili cause." },
    { "ANALYSIS_NOT_COMPLETE", "Impossibile identificare le cause. L'analisi non è stata completata." },
    { "CONF_LOW", "Bassa ({0}%)" },
    { "CONF_MED", "Media ({0}%)" },
    { "CONF_HIGH", "Alta ({0}%)" },
    { "CONF_LOW_NOSCORE", "Bassa" },
    { "CONF_MED_NOSCORE", "Media" },
    { "CONF_HIGH_NOSCORE", "Alta" },
    
    // SERVICES IMPACTED BY COMPONENT MESSAGES
    
    { "SERVICE_IMPACTED_HEADER", "Servizi interessati dal componente" },
    { "IMPACT_EVENTS_HEADER", "Eventi che interessano i servizi" },
    { "NO_IMPACT_EVENTS", "Nessun evento" },
    { "SHOW_IMPACTED_SERVICES", "Mostra servizi interessati" },
    { "NO_IMPACTS", "Nessun servizio interessato" },
    { "IMPACT_HEADER", "Indisponibilità dei servizi per {0}" },
    { "ERR_LOADING_IMPACTS", "Impossibile caricare la lista di servizi interessati: {0}" },
    
    // INTERACTIVE SCREEN MESSAGES
    
    { "RCA_STATUS", "Stato" },
    { "RCA_STATUS_OPEN", "Aperto" },
    { "RCA_STATUS_CLOSED", "Chiuso" },
    { "ALERT_DETAILS", "Mostra dettagli alert" },
    { "SERVICE_IMPACT_INSTR", "Questa destinazione è stata identificata come possibile causa principale delle seguenti indisponibilità dei servizi che si sono verificate durante il periodo di tempo selezionato. Le indisponibilità correnti mostrano solo gli errori dei servizi attualmente aperti." },
    { "INTERACTIVE_INSTR", "Questo servizio è attualmente configurato, quindi l'analisi causa principale non verrà eseguita automaticamente quando il servizio non riesce. È possibile modificare questa configurazione utilizzando il collegamento Configurazione analisi causa principale riportato di seguito. È anche possibile eseguire immediatamente l'analisi causa principale. In questo caso, i risultati dell'analisi potranno essere visualizzati ma non salvati nel repository di gestione." },
    { "DO_INTERACTIVE", "Esegui analisi" },
    { "RCA_CONFIG", "Configurazione analisi causa principale" },
    { "INTER_PAGE_HEADER", "Analisi causa principale" },
    { "INTER_HEADER", "Servizio {0}" },
    { "MISSING_CACHED_RCA", "Errore durante la visualizzazione dei dettagli dell''analisi causa principale. Impossibile individuare i risultati dell''analisi causa principale per {0}." },
    { "NO_RCA_RESULTS_YET", "L'analisi causa principale non è stata completata per questo errore del servizio. Attendere e aggiornare questa pagina per visualizzare i risultati. Se i risultati non sono ancora disponibili, contattare l'amministratore del sistema per assistenza." },
    { "NO_RCA_SERVICE_NOT_DOWN", "Al momento, l'analisi causa principale non verrà eseguita per questo servizio. Il servizio non è attualmente in stato inattivo." },
    
    // CONFIGURATION SCREEN LABELS AND MESSAGES
    
    { "COMPONENT_HOST_TEST_HDR", "Test host componenti" },
    { "HOST_LABEL", "Host" },
    { "HOST_TEST_LABEL", "Test" },
    { "COMPONENT_HOST_HELP", "Se questo componente chiave è stato identificato come causa dell'errore del servizio, l'host del componente verrà analizzato per determinare se rappresenta una causa dell'errore del componente e quindi dell'errore del servizio. Analogamente al componente chiave, è possibile definire ulteriori condizioni per determinare se l'host è la causa principale dell'errore." },
    { "COMPONENT_HOST_HELP_HDR", "Se questo componente chiave è stato identificato come causa dell'errore del servizio, verrà eseguito il test delle condizioni riportate di seguito per l'host del componente. Se una di queste condizioni non viene soddisfatta, l'host verrà considerato la causa degli errori del componente e del servizio." },
    { "RCA_CAUSES_HEADER", "Cause dell'errore" },
    { "RCA_AFECTS_HEADER", "Servizi interessati dall'errore" },
    { "RCA_CAUSES_NOT_FOUND", "(Nessuna causa principale trovata)" },
    { "RCA_AFECTS_NOT_FOUND", "(Nessun servizio interessato trovato)" },
    { "RCA_ANALYSIS_NOT_FOUND", "(Nessun trace analisi trovato)" },
    { "RCA_FAULT_TESTS_NOT_FOUND", "(Nessun test componente trovato)" },
    { "RCA_METRICS_NOT_FOUND", "Nessuna metrica trovata" },    
    { "RCA_ANALYSIS_STEPS", "Passi di analisi" },
    { "RCA_SERVICES_AFFECTED_BY_METRIC", "Servizi interessati" },
    { "DAY", "24 ore" },
    { "WEEK", "7 giorni" },
    { "MONTH", "31 giorni" },
    { "TIME_STAMP", "Indicatore orario" },
    { "TIME_STAMP_TZ", "Indicatore orario ({0})" },
    { "TARGET_NAME", "Nome destinazione" },
    { "TARGET_TYPE", "Tipo di destinazione" }, 
    { "MESSAGE", "Messaggio" },    
    { "DETAILS", "Dettagli" },
    { "STEP", "Passo" },
    { "METRIC", "Metrica" },
    { "METRIC_TYPE", "Tipo di metrica" },
    { "NOTES", "Note" },
    { "OBJECT", "Oggetto" },
    { "COMPARISON_OPERATOR", "Operatore di confronto" },
    { "THRESHOLD", "Soglia" },
    { "DESCRIPTION", "Descrizione" },
    { "THRESHOLD_TIP", "(la soglia di severità critica è {0})" },
    { "THRESHOLD_SEV_MESSAGE", "Usa soglia di severità critica" },
    { "THRESHOLD_ALT_MESSAGE", "Usa soglia alternativa" },
    { "KEY", "Oggetto" },
    { "RCA_DOWN_STATUS", "Analisi causa principale dell'errore del servizio" },
    { "RCA_SERV_IMPACTED_BY_DOWN_STATUS", "Servizi interessati" },
    { "RCA_CAUSES_MESSAGE", "Grid Control ha valutato lo stato dei componenti da cui dipende questo servizio. Gli elementi riportati di seguito rappresentano possibili cause di questo errore del servizio. Fare clic su Dettagli analisi causa principale per visualizzare i risultati completi di questa analisi." },
    { "RCA_AFFECTS_MESSAGE", "Grid Control ha valutato lo stato dei servizi che dipendono da questo componente. La causa dei seguenti errori dei servizi potrebbe essere questa destinazione." },
    { "RCA_DEFINE_TESTS_MESSAGE", "Durante l'analisi causa principale, la disponibilità di questo componente chiave verrà sottoposta a test in aggiunta alle eventuali condizioni specificate come test del componente. Se il componente non è disponibile, o se una di queste condizioni non viene soddisfatta, il componente verrà considerato la causa dell'errore del servizio." },
    { "RCA_SELECT_TEST_METRIC_MESSAGE", "Selezionare la metrica da valutare per questo componente chiave al momento dell'errore del servizio." },   
    { "RCA_METRIC_NOT_FOUND_MSG", "(Nessuna soglia di severità critica disponibile: il test non verrà valutato.)" },
    { "KEYS_NOT_FOUND_MSG", "Gli oggetti riportati di seguito non sono attualmente disponibili nel repository di gestione di Grid Control per questa metrica. Si è certi di voler creare il test di questo componente?: {0}" },
    { "DELETE_METRIC_TEST_CONFIRM_MSG", "Si è certi di voler eliminare il test del componente di {0} {1}?" },
    { "PAGE_TIMEOUT_MSG", "La sessione è scaduta. Ricominciare dalla pagina di test del componente." },
    { "RCA_DUPLICATE_METRIC_MSG", "Un test del componente esiste già per la metrica e l'oggetto specificati." },
    { "RCA_FAILED_CREATION_METRIC_MSG", "Creazione del test del componente non riuscita." },
    { "RCA_FAILED_UPDATE_METRIC_MSG", "Impossibile aggiornare il test del componente."},
    { "RCA_ERROR_KEYS_CHECK_MSG", "Si è verificato un errore sconosciuto durante il controllo della disponibilità dell'oggetto per questa metrica." },
    { "RCA_REQD_THRSHLD_VAL_MSG", "Specificare un valore per la soglia alternativa." },
    { "RCA_KEY_VAL_MSG", "Specificare un valore per {0}." },
    { "RCA_KEY_VAL_HDR_MSG", "I valori dell'oggetto non possono essere vuoti." },
    { "RCA_KET_NOT_EXISTS_MSG", "L'oggetto immesso per questo test non corrisponde ad alcun oggetto dello stesso tipo attualmente trovato nel repository di gestione. Continuare ad aggiungere il test?" },
    { "RCA_SEV_THRESH_NOT_EXITS", "Avvertenza. Nessuna soglia di severità critica definita per questa metrica. È possibile continuare e aggiungere questo test, tuttavia il test verrà valutato durante un errore del servizio solo dopo che è stata definita una soglia di severità critica. Continuare e creare il test del componente?" },
    { "RCA_ERROR_SEV_THRESH_CHECK_MSG", "Si è verificato un errore sconosciuto durante il controllo della soglia di severità." }, 
    { "RCA_ERROR_NUMERIC_THRESH_MSG", "La soglia immessa non è valida. Il tipo di soglia è numerico e non accetta valori di caratteri." },  
    { "RCA_UNKNOWN_ERROR_MSG", "Si è verificato un errore sconosciuto durante il recupero dei dati. Controllare il messaggio riportato di seguito:" },
    { "NO_PERMISSIONS_SERVICE_MSG", "Non si dispone di autorizzazioni sufficienti per modificare questo servizio."},
    { "NO_PERMISSIONS_TARGET_MSG", "Non si hanno autorizzazioni sufficienti per modificare questa destinazione." },
    { "NO_PERMISSIONS_SERV_TARGET_MSG", "Non si hanno autorizzazioni sufficienti per modificare la destinazione o il servizio." },
    { "RCA_SET_THRESHOLD_MESSAGE", "La metrica specificata verrà sottoposta a test per questo componente durante l'analisi causa principale al momento dell'errore del servizio. Specificare la destinazione (se applicabile) e la soglia da utilizzare per il test. È possibile utilizzare la soglia di alert critica per questa metrica oppure specificare una soglia alternativa da usare per l'analisi causa principale. La soglia specificata, se superata, deve indicare una condizione di errore per questa destinazione come componente chiave del servizio specificato." },
    { "DEFINE_FAULT_TESTS_HEADER", "Test componenti" },
    { "DEFINE_HOST_TESTS_HEADER", "Test host componenti" },
    { "RCA_SELECT_METRIC_HEADER", "Aggiungi test componente: Seleziona metrica" },
    { "RCA_METRIC_HEADER", "Metrica" },
    { "RCA_SET_THRESHOLD_KEY_HEADER", "Aggiungi test componente: Imposta oggetto e soglia" },
    { "RCA_SET_THRESH_NO_KEY_HEADER", "Aggiungi test componente: Imposta soglia" },
    { "RCA_SET_THRESH_KEY_HEADER", "Aggiungi test componente: Imposta {0} e soglia" },  
    { "RCA_SET_THRESHOLD_HEADER", "Aggiungi test componente: Imposta soglia" },
    { "RCA_EDIT_FAULT_TEST_HEADER", "Modifica test componente" },

    { "SEARCH_KEYS_HEADER", "Cerca oggetto" },
    { "RCA_DETAIL_HEADER", "Dettagli analisi causa principale" },
    { "RCA_HISTORY_HEADER", "Aggiornamenti precedenti analisi causa principale" },
    { "RCA_DOWN_STATUS_MSG", "Completata, {0} cause identificate" },
    { "RCA_DOWN_STATUS_NO_CAUSES_MSG", "Completata, nessuna causa identificata" },
    { "RCA_PENDING", "In sospeso" },
    { "ROOT_CAUSE_ANAL_DETAILS", "Dettagli analisi causa principale" },
    
    { "ERROR_PAGE_HEADER", "Pagina di errore" },   
    { "ALERT_SUMMARY", "Riepilogo alert" },    
    { "ANALYSIS_SUMMARY", "Riepilogo dell'analisi" },
    { "UPDATE_NUMBER", "Numero dell'aggiornamento" },
    { "CONFIDENCE", "Confidenza" },
    { "EXCEPTIONS", "Eccezioni" },
    { "CAUSES_FOUND", "Cause trovate" },
    { "ANALYSIS_TIME", "Tempo di aggiornamento analisi" },
    { "TOTAL_UPDATE", "Totale aggiornamenti" },
    { "MOST_RECENT_UPDATE", "Aggiornamento più recente" },
    { "ANALYSIS_UPDATE_HISTORY", "Cronologia aggiornamenti analisi" },
    { "ANALYSIS_CONFIDENCE", "Confidenza analisi" },
    { "ANALYSIS_CONFIDENCE_LNK_TXT", "Ulteriori informazioni sull'analisi causa principale" },
    { "ANALYSIS_CONFIDENCE_MESSAGE", "L'analisi causa principale per un errore del servizio viene aggiornata continuamente man mano che diventano disponibili nuove informazioni relative all'indisponibilità del servizio. La confidenza associata a ciascun aggiornamento dell'analisi indica l'accuratezza e la disponibilità delle informazioni necessarie per eseguire l'analisi." },
    { "ANALYSIS_STATUS", "Stato dell'analisi" },
    { "ANALYSIS_STATUS_MSG", "Completata, nessun aggiornamento in sospeso" },
    { "NO_CAUSES", "Cause trovate" },
    { "NO_EXCEPTIONS", "Eccezioni" },
    { "NO_ALERT_ANALYSIS_MSG", "Nessuna informazione sull'alert trovata." },
    { "NO_RCA_ANALYSIS_MSG", "Nessuna informazione sull'analisi trovata." },
    { "ANALYSIS_MESSAGE", "{0}: {1}" },
    { "STATUS", "Stato" },
    { "NO_ANALYSIS_DETAIL_FOUND", "Nessun dettaglio dell'analisi trovato." },
    { "NO_RCA_HISTORY_MSG", "Nessuna cronologia dell'analisi causa principale trovata." },
    { "NO_VIEW_PERMISSIONS_MSG", "Per visualizzare le informazioni di questo servizio, è necessaria l'apposita autorizzazione." },
    { "POSSIBLE_ROOT_CAUSES", "Possibili cause dell'errore del servizio" },
    { "POSSIBLE_CAUSES_MESSAGE", "Grid Control ha eseguito l'analisi causa principale per questo errore del servizio e ha identificato le possibili cause riportate di seguito. Fare clic su Dettagli analisi causa principale per visualizzare i dettagli relativi a questa analisi." },
    { "ANALYSIS_COMPLETED", "Analisi completata" },
    { "SERVICES_IMPACTED", "Servizi interessati" },
    
    // Confirmation messages
    
    { "REMOVED_FAULT_TEST_CONF_MSG", "Rimozione del test del componente di {0} {1} completata." },
    { "FAULT_TEST_CONF_MSG", "Creazione del test del componente di {0} {1} completata." },
    { "FAUT_TEST_CONF_MSG_UPD", "Aggiornamento del test del componente di {0} {1} completato." },    
    { "NO_KEY_AVAILABLE", "Nessun oggetto {0} attualmente registrato nel repository per questo componente." },
    { "PREVIOUS_UPDATES", "Aggiornamenti precedenti" },
    { "PREVIOUS_UPDATE_HEADER", "Aggiornamento precedente" },
    { "RCA_STATUS_COMPLETED", "Completato, alert originale cancellato." },
    { "RCA_STATUS_PENDING", "Aperto, gli aggiornamenti continueranno fino alla cancellazione dell'alert." },
    { "RCA_STATUS_ERROR", "Aperto con errore, gli aggiornamenti continueranno fino alla cancellazione dell'alert." },
    { "RCA_STATUS_UNKNOWN", "Sconosciuto" },
    { "METRIC_TYPE_NOT_SUPPORTED", "L''analisi causa principale non è in grado di valutare il test di {0}. Il tipo di metrica ({1}) non è supportato." },
    { "LAST_ANALYSIS", "Ultima analisi" },
    { "SEVERITY", "Severità" },
    
    // Step color key
    { "STEP_KEY", "Spiegazione icone passo di analisi" },
    { "STEP_KEY_FAULT", "L'analisi causa principale ha rilevato che il test o il componente specificato in questo passo non è riuscito e rappresenta una possibile causa principale." },
    { "STEP_KEY_ERROR", "L'analisi causa principale non è stata in grado di valutare il test o il componente, probabilmente a causa di un errore di raccolta o dello stato sconosciuto del componente." },
    { "STEP_KEY_CLEAR", "L'analisi causa principale ha valutato il test o il componente e ha rilevato che l'elemento non è una possibile causa principale." },
    
    { "START_TIME", "Ora di inizio" },
    { "END_TIME", "Ora di fine" },
    { "DURATION", "Durata (minuti)" },
    { "CURRENTLY_OPEN", "Attualmente aperti" }

  };

}
