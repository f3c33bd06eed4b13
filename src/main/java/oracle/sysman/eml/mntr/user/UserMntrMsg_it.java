/*
 * Supplies Italian display text for pages that report web response times, samples, filters and
 * alerts, as a fixed table of string keys and translated values. The class extends
 * ListResourceBundle, so its only code is getContents, which hands back one static two-column
 * array. The library reads that array the first time a key is looked up, then answers getString or
 * getObject calls from the table it builds. Nothing here changes after class initialization, and
 * the code needs no particular order of calls. The values are labels, column headings, chart
 * titles, tooltips and messages, and a few of them carry a {0} placeholder.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * The _it suffix follows the ResourceBundle naming scheme. When getBundle is asked for the base
 * name without the suffix under an Italian locale, this class is the candidate it loads. A key
 * missing here is looked up next in whatever parent bundle getBundle links. Keys are compared
 * exactly and case-sensitively, so every key here has to match the one callers pass and the ones
 * in the other locale variants. Renaming a key in this class alone makes lookups for it fall
 * through to the parent. If no bundle in the chain holds the key, getString throws
 * MissingResourceException.
 */
public class UserMntrMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method when it builds its lookup table, which it does lazily on
   * the first key access rather than when the bundle is constructed. Each inner array is read as a
   * pair, with element 0 as the String key and element 1 as the value. A null key or a null value
   * in any pair makes that load fail with a NullPointerException, so every row needs both parts.
   * Because the values are plain Strings, callers get them back through getString as well as
   * getObject.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned rather than a copy. Every instance of this class
    // therefore shares one table, and a write into it by any caller would change that shared data.
    return contents;
  }

 

  /**
   * Each row is a key/value pair, and the banner comments only group rows for reading. Row order
   * does not matter to lookup, which goes by key, and a repeated key would leave only one of its
   * values reachable. Values with {0}, such as "Dettagli: {0}", use the java.text.MessageFormat
   * placeholder form, in which an apostrophe must be doubled to appear. The Unicode escapes for ù,
   * è and à become those letters at compile time, which keeps the source ASCII. Spaces and colons
   * at the ends of values, as in "Oracle Enterprise Manager - ", are part of the returned text.
   * The 25 in several labels is literal text, not a placeholder.
   */
  static final Object[][] contents =
    {
      // LABELS----------------------------------------------------------------
      { "MAIN_PAGE_HEADER", "Pagina principale" },

      // Tab M E T R I C I --------------------------------------------------------------
      { "PERFORMANCE_HEADER", "Prestazioni" },
      { "RESPONSE_HEADER", "Risposta" },
      { "WATCH_LIST_HEADER", "Lista di controllo URL" },
      { "EDIT", "Modifica" },
      { "UNITS_SEC", "Sec" },
      { "SLOWEST_URLS", "25 URL pi\u00f9 lenti" },
      { "TOP_URLS", "25 URL pi\u00f9 popolari" },
      { "SLOWEST_DOMAINS", "25 domini pi\u00f9 lenti" },
      { "TOP_DOMAINS", "25 domini principali" },
      { "SLOWEST_REGIONS", "25 aree pi\u00f9 lente" },
      { "TOP_REGIONS", "25 aree principali" },
      { "SLOWEST_VISTORS", "25 visitatori pi\u00f9 lenti" },
      { "TOP_VISITORS", "25 visitatori principali" },
      { "ALL_ROWS", "Tutte le righe" },
      { "ALL_URLS", "Tutti gli URL" },
      { "ALL_DOMAINS", "Tutti i domini" },
      { "ALL_REGIONS", "Tutte le aree" },
      { "ALL_VISITORS", "Tutti i visitatori" },
      { "APPLY_FILTER", "Applica filtro" },
      { "URL_METRICS", "Metriche degli URL" },
      { "DET_BY_URL", "URL" },
      { "DET_BY_FORMS_ACTION", "Azione Forms" },
      { "DOMAIN_METRICS", "Metriche dei domini" },
      { "DET_BY_DOMAIN", "Dominio" },
      { "DEFAULT_STRING", "*" },
      { "REGION_METRICS", "Metriche delle aree" },
      { "DET_BY_REGION", "Area" },
      { "VISITOR_METRICS", "Metriche dei visitatori" },
      { "DET_BY_VISITOR", "Visitatore" },
      { "WEBSERVER_METRICS", "Metriche del Web server" },
      { "DET_BY_WEBSERVER", "Web server" },
      { "URL_FILTER_STRING", "Stringa del filtro dell'URL" },
      { "FORMS_ACTION_FILTER_STRING", "Stringa di filtro delle azioni Forms" },
      { "URL_MIN_HITS_FILTER", "Numero minimo di esempi per URL." },
      { "DOMAIN_FILTER_STRING", "Stringa del filtro del dominio" },
      { "DOMAIN_MIN_HITS_FILTER", "Numero minimo di esempi per dominio" },
      { "REGION_FILTER_STRING", "Stringa del filtro dell'area" },
      { "REGION_MIN_HITS_FILTER", "Numero minimo di esempi per area" },
      { "VISITOR_FILTER_STRING", "Stringa del filtro IP visitatore" },
      { "VISITOR_MIN_HITS_FILTER", "Numero minimo di esempi per visitatore" },
      { "FILTER_STRING", "Stringa del filtro" },
      { "MIN_HITS_FILTER", "Numero minimo di esempi" },
      { "MIN_SAMPLES_URL_TIP", "I tempi di risposta si basano sugli URL caratterizzati dal numero minimo di esempi specificato per caricamenti di pagina completati." },
      { "MIN_SAMPLES_FORMS_ACTION_TIP", "I tempi di risposta si basano sulle azioni Forms caratterizzate dal numero minimo di esempi specificato." },
      { "MIN_SAMPLES_DOMAIN_TIP", "I tempi di risposta si basano sui domini caratterizzati dal numero minimo di esempi specificato." },
      { "MIN_SAMPLES_REGION_TIP", "I tempi di risposta si basano sulle aree caratterizzate dal numero minimo di esempi specificato." },
      { "MIN_SAMPLES_VISITOR_TIP", "I tempi di risposta si basano sui visitatori caratterizzati dal numero minimo di esempi specificato." },
      { "FILTERING_OPTION", "Opzione applicazione dei filtri" },
      { "FILTER_CONTAIN_STRING", "Mostra tutti i risultati che contengono la stringa del filtro" },
      { "FILTER_BEGIN_STRING", "Mostra tutti i risultati che iniziano con la stringa del filtro" },
      { "FILTER_END_STRING", "Mostra tutti i risultati che terminano con la stringa del filtro" },
      { "FILTER_MAX_ROWS", "Numero massimo di righe" },
      { "SHOW_RESULTS", "Mostra risultati" },
      { "SHOW_TOP_URLS", "Mostra i primi 25 URL con" },
      { "SELECT_WEBSITE_TARGETS", "da" },
      { "SELECT_WEBSITE_TIMEPERIOD", "sito/i Web in" },

      { "WEBSERVER_COL", "Web server" },
      { "OVERALL_AVG_COL", "Tempo medio di risposta (sec)" },
      { "OVERALL_HITS_COL", "Esempi" },
      { "DOMAIN_COL", "Dominio" },
      { "REGION_COL", "Area" },
      { "VISITOR_COL", "Visitatore" },
      { "NAME_COL", "URL" },
      { "FORM_URL_COL", "Azione Forms" },
      { "HITS_COL", "Esempi" },
      { "AVG_RESPONSE_COL", "Tempo medio di risposta" },
      { "NUM_HITS_COL", "Numero di accessi" },
      { "THRESHOLD_COL", "Soglia (sec)" },
      { "AVG_VS_THRESHOLD_COL", "Media rispetto a soglia" },
      { "TOTAL_TIME_SEC_COL", "Totale tempo tra esempi (mm:ss)" },
      { "TOTAL_TIME_COL", "Tempo totale" },
      { "RESPONSE_TIME_DETAILS_COL", "Dettagli tempo di risposta" },
      { "INCOMPLETE_LOADS_COL", "Esempi" },
      { "INCOMPLETE_TIME_COL", "Tempo medio del server (sec)" },
      { "COMPLETE_LOADS_COL_GRP", "Caricamenti pagina completi" },
      { "INCOMPLETE_LOADS_COL_GRP", "Caricamenti pagina incompleti" },
      { "COMPLETE_LOADS_SERVER_TIME", "Tempo del server per caricamenti pagina completi (sec)" },
      { "COMPLETE_LOADS_NONSERVER_TIME", "Tempo non del server per caricamenti pagina completi (sec)" },
      { "INCOMPLETE_LOADS_SERVER_TIME", "Tempo del server per caricamenti pagina incompleti (sec)" },

      // T I T L E S------------------------
      { "EM_TITLE", "Oracle Enterprise Manager - " },
      { "OVERALL_PERF_BY_WEBSERVER_TITLE", "Prestazioni globali per Web server" },
      { "LOAD_BY_WEBSERVER_TITLE", "Caricamento per Web server" },
      { "PERF_BY_WEBSERVER_TITLE", "Prestazioni per Web server" },
      { "SLOWEST_RESPONSE_TITLE", "Tempo medio di risposta pi\u00f9 lento" },
      { "SLOWEST_TOTAL_RESPONSE_TITLE", "Tempo massimo totale" },
      { "METRIC_DETAIL_VIEW_TITLE", "Dettagli: {0}" },
      { "MOST_HITS_TITLE", "Conteggio esempi pi\u00f9 elevato" },
      { "DAILY_RESPONSE_TITLE",  "Risposta e carico al giorno" },
      { "HOURLY_RESPONSE_TITLE", "Risposta e carico ogni ora" },
      { "DAILY_WEBSERVER_RESPONSE_TITLE", "Risposta media al giorno per Web server" },
      { "HOURLY_WEBSERVER_RESPONSE_TITLE", "Risposta media ogni ora per Web server" },
      { "DAILY_HITS_TITLE", "Numero di esempi per giorno" },
      { "HOURLY_HITS_TITLE", "Numero di esempi per ora" },
      { "DAILY_WEBSERVER_HITS_TITLE", "Numero di esempi per giorno per Web server" },
      { "HOURLY_WEBSERVER_HITS_TITLE", "Numero di esempi per ora per Web server" },
      { "RESPONSE_DIST_TITLE", "Distribuzione tempo di risposta" },
      { "WEBSITE_PERFORMANCE_TITLE", "Controllo delle prestazioni del sito Web" },

      // T O O L T I P S----------------------------
      { "NO_DATA_ALT_TEXT", "Nessun dato disponibile: provare a scegliere un altro periodo di tempo. In alternativa, controllare l'ora dell'ultimo aggiornamento visualizzata nella parte superiore della pagina per verificare quando \u00e8 avvenuta l'ultima elaborazione dei dati per questa destinazione."},
      { "VISIT_PAGE_TIP", "Visita questa pagina" },
      { "DRILL_TO_DETAILS_TIP", "Espande i dettagli delle prestazioni" },

      // P A G E A R E A------------------------
      { "COMPONENT_NAME", "Nome componente" },
      { "AVAILABILITY", "Disponibilit\u00e0" },
      { "ALERTS", "Alert" },
      { "TYPE", "Tipo" },
      { "TOTAL_ALERTS", "Alert totali" },
      { "GENERAL", "Generale" },
      { "ERROR_TEXT", "Errore: " },
      { "COMP_ALT_TEXT", "Nessun componente trovato." },
      { "NO_RESULTS_ALT_TEXT", "Nessun risultato trovato." },
      { "COMP_HEADER", "Componenti" },
      { "RELATED_LINKS_TEXT", "Tutte le metriche" },
      { "MNG_TRANS_DESCRIPTION", "Descrizione" },
      { "SORT_BY_TEXT", "Ordina per" },
      { "WEBSITE_TEXT", "Sito Web" },
      { "MANAGE_REGIONS_TEXT", "Gestisci aree" },
      { "INTERNAL_ERROR_MSG", "Errore interno: impossibile recuperare i dati." },
      { "HIT_DETAILS_HEADER", ": dettagli esempi" },
      { "TIME_ACCESSED_COL", "Ora di accesso" },
      { "OS_COL", "Sistema operativo" },
      { "BROWSER_COL", "Browser" },
      { "SLOWEST_25_HIST_TEXT", "25 esempi pi\u00f9 lenti" },
      { "ALL_HIST_BY_SLOWEST_TEXT", "Tutti gli esempi ordinati per tempo medio di risposta" },
      { "MOST_RECENT_25_HITS_TEXT", "25 esempi pi\u00f9 recenti" },
      { "MOST_RECENT_ALL_HITS_TEXT", "Tutti gli esempi ordinati per ora di accesso" },
      { "SLOWEST_HITS_FOR_TEXT", "Esempi pi\u00f9 lenti per " },
      { "MOST_RECENT_HITS_FOR_TEXT", "Esempi pi\u00f9 recenti per " },
      { "ONE_DAY_VIEW_TEXT", " (Vista 24 ore)" },
      { "WATCHLIST_NAME_TEXT", "Nome" },
      { "DESCRIPTION_TEXT", "Descrizione" },
      { "WATCHLIST_ITEM_TIP_TEXT", "Gli URL non possono contenere il protocollo, il nome dell'host o la porta. Esempio: /index.html" },
      { "PERF_SUFF_HEADER", ": prestazioni" },
      { "PAGE_PERF_HEADER", "Pagina: {0}" },
      { "FORMS_ACTION_PERF_HEADER", "Azione Forms: {0}" },
      { "DOMAIN_PERF_HEADER", "Dominio: {0}" },
      { "VISITOR_PERF_HEADER", "Visitatore: {0}" },
      { "REGION_PERF_HEADER", "Area: {0}" },
      { "RESP_AND_LOAD_HDR", "Risposta e carico" },
      { "HIT_METRICS_HDR", "Dettagli di esempio" },
      { "WEBFARM_DETAILS_HDR", "Dettagli insieme Web" },
      { "HIT_METRICS_TIP_TEXT", "Seguire questi collegamenti per ulteriori informazioni sui dettagli degli esempi raccolti" },
      { "VIEW_TEXT", "Visualizza" },
      { "RESP_TIME_HIST_TEXT", "Cronologia del tempo di risposta" },
      { "RESP_DIST_TEXT", "Distribuzione della risposta" },
      { "RESP_BY_WEBSERV_TEXT", "Risposta per Web server" },
      { "LOAD_BY_WEBSERV_TEXT", "Caricamento per Web server" },
      { "ALL_CHARTS_TEXT", "Tutti i grafici" },

      { "HITS_TEXT", "Esempi" },
      { "SLOWEST_SERVER_TIME", "Tempo medio del server pi\u00f9 lento" },
      { "RELATIVE_URL", "URL relativo" },
      { "NO_WATCHLIST_URLS", "Nessun elemento nella lista di controllo" },

      { "SERVER_RESP_TEXT", "Tempo del server (sec)" },
      { "DATABASE_RESP_TEXT", "Tempo del database (sec)" },
      { "AVERAGE_RESPONSE_TEXT", "Tempo medio di risposta (sec)" },
      { "RESPONSE_TIME_TEXT", "Tempo di risposta (sec)" },
      { "MAX_RESPONSE_TEXT", "Tempo di risposta massimo (sec)" },
      { "MIN_RESPONSE_TEXT", "Tempo di risposta minimo (sec)" },
      { "STD_DEV_RESP_TXT", "Deviazione standard tempo di risposta (sec)" },
      { "AVG_SERVER_RESP_TEXT", "Tempo medio del server (sec)" },
      { "AVG_OTHER_SERVER_RESP_TEXT", "Tempo medio dell'altro server (sec)" },
      { "AVG_CLIENT_RESP_TEXT", "Tempo medio non del server (sec)" },
      { "MAX_SERVER_RESP_TEXT", "Tempo del server massimo (sec)" },
      { "STDDEV_SERVER_RESP_TEXT", "Deviazione standard tempo del server (secondi)" },
      { "AVG_DATABASE_RESP_TEXT", "Tempo medio del database (sec)" },
      { "MAX_DATABASE_RESP_TEXT", "Tempo del database massimo (sec)" },
      { "STDDEV_DATABASE_RESP_TEXT", "Deviazione standard tempo del database (sec)" },

      { "AVERAGE_TEXT", "Tempo medio di risposta (sec)" },
      { "MAX_SEC_TEXT", "Tempo di risposta massimo (sec)" },
      { "STDDEV_SEC_COL", "Deviazione standard (sec)" },
      { "RESPONSE_TIME", "Tempo di risposta" },
      { "DATABASE_TIME", "Tempo del database" },
      { "SERVER_TIME_HDR", "Tempo del server" },
      { "AVG", "Media (sec)" },
      { "MAX", "Massimo (sec)" },
      { "NO_REPORT_TXT", "(Non \u00e8 stato eseguito alcun report.)" },

      { "AVG_SERVER_TIME", "Tempo medio del server (sec)" },
      { "STDDEV_SERVER_TIME", "Deviazione standard tempo del server (secondi)" },
      { "MAX_SERVER_TIME", "Tempo del server massimo (sec)" },
      { "AVG_DATABASE_TIME", "Tempo medio del database (sec)" },
      { "STDDEV_DATABASE_TIME", "Deviazione standard tempo del database (sec)" },
      { "MAX_DATABASE_TIME", "Tempo del database massimo (sec)" },

      // T A B Titles----------------------
      { "HOME_TAB_TEXT", "Home" },
      { "REQUEST_TAB_TEXT", "Richieste componenti" },

      { "FORMS_ACTION", "Azione Forms" },
    };
}
