/*
 * Supplies the Italian text for the aggregate service pages, using the same mechanism as the
 * French bundle in this document. ResourceBundle.getBundle selects this class through its _it
 * suffix for any Italian locale, such as it_IT or it_CH, and reads getContents once to fill its
 * lookup map. Callers fetch each label, instruction or error message by its String key. Messages
 * with numbered placeholders are then passed through MessageFormat with the arguments in index
 * order. Keys missing here are resolved through the parent bundle chain that ResourceBundle sets
 * up, and lookup fails with MissingResourceException when no bundle in the chain defines them.
 */
package oracle.sysman.eml.target.svc;

import java.util.ListResourceBundle;

/**
 * Its lookup depends on the exact class name, the _it suffix and the package, because the loader
 * builds the class name from the base name and the locale. For the same reason the class must stay
 * public with an accessible no-argument constructor, currently the implicit default. Inheriting
 * from ListResourceBundle means only getContents has to be provided. Key enumeration and parent
 * fallback come from the superclass.
 */
public class AggSvcMsg_it extends ListResourceBundle 
{   
  /**
   * Called by ListResourceBundle only when the first key is looked up, after which its result is
   * cached as a HashMap inside that bundle instance. A pair whose key or value is null makes that
   * lookup throw NullPointerException. A repeated key keeps the value from its last occurrence in
   * the array.
   */
  @Override
  public Object[][] getContents()
  {
    // The array is returned as it stands, so its contents at the time of the first lookup are what
    // every later lookup sees for this instance.
    return contents;
  }
  
  /**
   * Pairs are key then value, and the keys are case-sensitive Strings that must match the caller
   * exactly. Values with {n} markers are MessageFormat patterns, and their apostrophes are
   * doubled: COMMIT_FAILED with the argument "timeout" renders as "Errore durante l'esecuzione
   * dell'operazione del repository: timeout.". The order of the arguments follows the index, not
   * the position in the sentence. METRIC_THRESHOLD_INVALID with the arguments "Critico" and
   * "Tempo" gives "Critico in Tempo non è un numero.". HOMEPAGE_CHART_TITLE with "Prestazioni" and
   * "Uso" gives "Prestazioni e Uso". Entries without markers, such as MAX or STD, are plain labels
   * returned unchanged by getString.
   */
  static final Object[][] contents = {
  {   "SUBSERVICES", "Servizi secondari"},
  {   "SUBSERVICE", "Servizio secondario"},
  {   "SERVICE", "Servizio"},
  {   "PERFORMANCE", "Prestazioni"},
  {   "PERFORMANCE_L", "prestazioni"},
  {   "USAGE", "Uso"},
  {   "USAGE_L", "uso"},
  {   "BUSINESS", "Business"},
  {   "ACCESS", "Accesso"},
  {   "TOPOLOGY", "Topologia"},
  {   "ALERT_HIST_FOR",
         "Cronologia alert per {0}"},
  {   "EDIT_SVC_DEFN", "Modifica servizio"},
  {   "EDIT_AGG_SVC", "Modifica servizio"},
  {   "EDIT_AGG_SVC_AND_METRIC", "Modifica servizio: {0}"},
  {   "EDIT_AGG_SVC_WITH_TYPE", "Modifica {0}: {1}"},
  {   "CREATE_AGG_SVC", "Aggiungi servizio"},
  {   "CREATE_AGG_SVC_AND_METRIC", "Aggiungi servizio: {0}"},
  {   "CREATE_AGG_SVC_WITH_TYPE", "Aggiungi {0}"},
  {   "CREATE_SUBSVCS_INSTR",
         "Selezionare i servizi secondari dai quali derivare la disponibilità, le prestazioni e l'uso."},
  {   "CREATE_AVAIL_INSTR",
         "La disponibilità di questo servizio verrà calcolata in base alla disponibilità dei relativi servizi secondari."},
  {   "CREATE_AVAIL_INSTR2",
         "Specificare la modalità di calcolo della disponibilità:"},
  {   "CREATE_AVAIL_RADIO1",
      "Questo servizio è ATTIVO se TUTTI i servizi secondari sono ATTIVI (AND logico)"},                          
  {   "CREATE_AVAIL_RADIO2",
      "Questo servizio è ATTIVO se almeno un servizio secondario è ATTIVO (OR logico)"},                                                          
  {   "CREATE_PERF_INSTR",
      "Le prestazioni di questo servizio si basano sulle prestazioni dei relativi servizi secondari. Utilizzare questa pagina per aggiungere e definire le metriche delle prestazioni del servizio. È possibile modificare i valori di soglia predefiniti per gli alert di avvertenza e critici. È possibile anche selezionare la metrica per il grafico predefinito sulla home page per questo servizio."},
  {   "CREATE_USAGE_INSTR",
       "Le metriche relative all'uso misurano la richiesta. Utilizzare questa pagina per aggiungere e definire le metriche per il servizio. È possibile modificare i valori di soglia predefiniti per gli alert di avvertenza e critici. È possibile anche selezionare la metrica per il grafico predefinito sulla home page per questo servizio."},
  {   "SHOW_IN_HOME_PAGE",
         "Grafico predefinito visualizzato nella home page"},
  {   "SHOW_IN_HOME_PAGE_TIP",
      "Selezionare la metrica relativa alle prestazioni in base alla quale il grafico verrà visualizzato nella home page del servizio."},
  {   "SHOW_IN_HOME_PAGE_TIP1",
      "Selezionare la metrica relativa all'uso in base alla quale il grafico verrà visualizzato nella home page del servizio."},
  {   "ADD_PERF_METRIC", "Aggiungi metrica prestazioni"},
  {   "ADD_USAGE_METRIC", "Aggiungi metrica uso"},
  {   "ADD_BUSINESS_METRIC", "Aggiungi metrica business"},
  {   "EDIT_PERF_METRIC", "Modifica metrica prestazioni"},
  {   "EDIT_USAGE_METRIC", "Modifica metrica uso"},
  {   "EDIT_BUSINESS_METRIC", "Modifica metrica business"},
  {   "SELECT_METRIC", "Seleziona metrica"},
  {   "SELECT_METRIC_INSTR", 
      "Per definire la metrica utilizzata per misurare {0} per questo servizio, scegliere una metrica disponibile da un servizio secondario o aggregare le metriche di più servizi secondari utilizzando una funzione."},
  {   "ADD_METRIC_RADIO1",
      "In base a metrica del componente da un singolo servizio secondario"},
  {   "ADD_METRIC_RADIO2",
      "In base ad aggregazione statistica da più servizi secondari"},
  {   "AVAILABLE_METRICS", "Metriche disponibili"},
  {   "ADD_METRIC_PERF_INSTR",
      "Selezionare la metrica relativa alle prestazioni di un servizio secondario che verrà utilizzata per rappresentare le prestazioni di questo servizio."},
  {   "ADD_METRIC_PERF_INSTR1", 
      "Definire una metrica relativa alle prestazioni per questo servizio mediante la combinazione statistica di un set di metriche qualsiasi dai servizi secondari."},
  {   "ADD_METRIC_USAGE_INSTR",
      "Selezionare la metrica relativa all'uso di un servizio secondario che verrà utilizzata anche per rappresentare le prestazioni di questo servizio."},
  {   "ADD_METRIC_USAGE_INSTR1",
      "Definire una metrica relativa all'uso per questo servizio mediante la combinazione statistica di un set di metriche qualsiasi dai servizi secondari."},
  {   "ADD_METRIC_BUSINESS_INSTR",
      "Selezionare la metrica business di un servizio secondario che verrà utilizzata per rappresentare le prestazioni di questo servizio."},
  {   "ADD_METRIC_BUSINESS_INSTR1", 
      "Definire una metrica business per questo servizio mediante la combinazione statistica di un set di metriche qualsiasi dai servizi secondari."},
  {   "FUNCTION", "Funzione"},
  {   "MAX", "Massimo"},
  {   "MIN", "Minimo"},
  {   "AVG", "Media"},
  {   "SUM", "Somma"},
  {   "STD", "Mediana"},
  {   "FUNCTION_TIP",
      "La funzione statistica selezionata verrà applicata a tutte le precedenti metriche."},
  {   "SERVICE_NAME", "Nome servizio"},
  {   "SERVICE_NAME_INVALID", "Nome del servizio non valido."},
  {   "SUBSVCS_EMPTY", "La lista dei servizi secondari selezionati è vuota."},
  {   "SUBSVCS_EMPTY_INLINE",
      "È necessario selezionare almeno un servizio secondario."},
  {   "METRIC_NAME_INVALID", "Nome della metrica non valido. "},
  {   "METRIC_NAME_PROMPT",
      "Il nome della metrica deve avere una lunghezza compresa tra 1 e 64 caratteri."},
  {   "METRIC_THRESHOLD_INVALID",
      "{0} in {1} non è un numero."},
  {   "METRIC_THRESHOLD_PROMPT", "Il valore Soglia della metrica deve essere numerico."},
  {   "METRIC_SEL_INVALID",
      "È necessario selezionare almeno due metriche per applicare la funzione"},
  {   "METRIC_DUP_INVALID",
      "Ogni nome di metrica deve essere univoco. Nomi di metrica duplicati: {0}"},
  {   "METRIC_DUP_PROMPT",
      "Il nome della metrica deve essere univoco per il servizio."},
  {   "TARGET_TYPE_INVALID", "Tipo di destinazione non valido."},
  {   "TIME_ZONE_INVALID", "Fuso orario non valido."},
  {   "TIME_ZONE_PROMPT",
      "Specificare un fuso orario."},
  {   "NAME_ERR_PROMPT",
      "Il nome della sospensione deve iniziare con un carattere alfabetico e può contenere solo caratteri alfanumerici, uno spazio, '-', '_', '.' o ':'."},
  {   "ACTUAL_SERVICE_LEVEL", "Livello di servizio effettivo"},
  {   "EXPECTED_SERVICE_LEVEL", "Livello di servizio previsto"},
  {   "HOMEPAGE_CHART_TITLE", "{0} e {1}"},
  {   "CHARTS", "Grafici"},
  {   "NO_CHARTS_DEFINED", "Nessun grafico definito per questa destinazione."},
  {   "STAT_HISTORY_HEADER1", "Cronologia disponibilità e prestazioni"},
  {   "STAT_HISTORY_INSTR", 
      "Questo grafico mostra la cronologia della disponibilità e delle prestazioni di questo servizio. Un periodo che mostra 'problemi di prestazioni' indica un periodo nel quale si è verificato almeno un alert critico sulle prestazioni."},
  {   "STAT_HISTORY_HEADER3", "Cronologia alert"},
  {   "PERFORMANCE_ALERTS", "Alert su prestazioni"},
  {   "USAGE_ALERTS", "Alert uso"},
  {   "BUSINESS_ALERTS", "Alert business"},
  {   "ALL_SERVICE_ALERTS", "Tutti gli alert del servizio"},
  {   "NO_SUBSERVICES_SELECTED", "Nessun servizio secondario selezionato"},
  {   "METRIC_DEFINITION", "Definizione della metrica"},
  {   "METRIC", "Metrica"},
  {   "DETAILS", "Dettagli"},
  {   "TARGET_EXIST", "Una destinazione con lo stesso nome esiste già."},
  {   "COMMIT_FAILED", "Errore durante l''esecuzione dell''operazione del repository: {0}."},
  {   "LOOP_DETECTED", "È stato rilevato un loop. Il nuovo o i nuovi membri aggiunti contengono {0}."},
  {   "REMOVE_SUBSVCS_WARNING", "Rimuovendo questo servizio secondario, verranno rimosse anche le metriche riportate di seguito."},
  {   "NO_METRICS_TO_PROMOTE_WARNING", "Non è disponibile nessuna metrica per il servizio o i servizi secondari selezionati. Impossibile definire una metrica per questo servizio."}
 };
}
