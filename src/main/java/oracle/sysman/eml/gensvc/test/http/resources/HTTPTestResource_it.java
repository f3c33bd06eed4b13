/*
 * Supplies the Italian text for the HTTP web-transaction test screens as a table of key and
 * translated-string pairs. Labels, option names and the longer help texts under keys ending in
 * _TIP all come from one static array. ResourceBundle.getBundle picks this class by its _it suffix
 * for an Italian locale. When a key is asked for, the bundle reads the array through getContents
 * on first use and answers from it. A key missing here is then looked up in the parent bundle, if
 * one has been chained. Key text must match what callers request exactly, including case.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied, because the base class
 * builds the key lookup and the key enumeration from that array. The public class name, including
 * its _it locale suffix, is how the bundle loader finds it, so renaming the class or moving its
 * package stops Italian lookups from reaching it.
 */
public class HTTPTestResource_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, on the first getObject or getKeys for this bundle, and
   * copies each row into its own lookup map. Edits to the array after that first load are
   * therefore not seen by that bundle instance. A row whose key or value is null makes that load
   * throw NullPointerException. A key that is not a String makes it throw ClassCastException.
   */
  public Object[][] getContents () { return contents; }

  /**
   * Each row is {key, Italian value}, and both entries must be non-null. If a key appeared twice,
   * the later row would overwrite the earlier one in the lookup map, so each key should stay
   * unique. Distinct keys may share a value, as HTTP_ACTIONS and HTTP_ACTIONS_PLAYBACK both map to
   * "Script DHTML". Values are returned exactly as written. For example, the escaped \" in
   * HTTP_NONSENSITIVE_VALUES_TIP yields literal double quotes around [USR], and the version
   * numbers inside the tooltip strings are plain text. Because the array is static, every instance
   * of this bundle shares the same rows. The comma after the last row is legal in a Java array
   * initializer and adds no element.
   */
  static final Object[][] contents =
  {
      {"HTTP",                              "Transazione Web"},
      {"HTTP_INPUT_VALUES",                 "Parametri di input"},
      {"HTTP_ACTIONS_GROUP",                "Azioni"},
      {"HTTP_REQUEST",                      "Richiesta"},
      {"HTTP_INTERVAL",                     "Intervallo"},
      {"HTTP_VALIDATION",                   "Convalida"},
      {"HTTP_BASIC_AUTH",                   "Autenticazione di base"},
      {"HTTP_COLLECTION",                   "Raccolta di metriche"},
      {"HTTP_MISC",                         "Varie"},
      {"HTTP_URL",                          "URL"},
      {"HTTP_METHOD",                       "Metodo HTTP"},
      {"HTTP_GET",                          "GET"},
      {"HTTP_POST",                         "POST"},
      {"HTTP_HEAD",                         "HEAD"},
      {"HTTP_HEADERS",                      "Intestazioni HTTP"},
      {"HTTP_POST_DATA",                    "Dati POST"},
      {"HTTP_REQUEST_MODE",                 "Modalità di richiesta"},
      {"HTTP_USER_ACTION",                  "Azione utente"},
      {"HTTP_REDIRECT",                     "302 Reindirizza"},
      {"HTTP_META_REDIRECT",                "Meta 302 Redirect"},
      {"HTTP_SCRIPT_REDIRECT",              "Javascript Redirect"},
      {"HTTP_ONLOAD_SUBMIT",                "Javascript Onload Submit"},
      {"HTTP_FRAME",                        "Frame"},
      {"HTTP_TARGET_FRAME",                 "Frame di destinazione"},
      {"HTTP_COLLECTION_INTERVAL",          "Intervallo di raccolta (minuti)"},
      {"HTTP_SUCCESS_STRING",               "Stringhe di operazione riuscita"},
      {"HTTP_SUCCESS_STRING_TIP",           "Una transazione è attiva se ogni stringa di operazione riuscita vi appare almeno una volta. La modalità Espressione regolare è supportata dai beacon versione 10.2.0.4 o successiva."},
      {"HTTP_SESSION_PARAMETERS",           "Parametri sessione"},
      {"HTTP_SESSION_PARAMETERS_TIP",       "Lista separata da virgole di parametri di query con valori univoci e coerenti per l'intera sessione."},
      {"HTTP_FAILURE_STRING",               "Stringhe di errore"},
      {"HTTP_FAILURE_STRING_TIP",           "Una transazione è inattiva se vi appare una stringa di errore qualsiasi. La modalità Espressione regolare è supportata dai beacon versione 10.2.0.4 o successiva."},
      {"HTTP_REALM",                        "Realm di autenticazione"},
      {"HTTP_REALM_TIP",                    "Il realm può essere individuato nella parte superiore della finestra di dialogo Autenticazione di base."},
      {"HTTP_USER",                         "Utente"},
      {"HTTP_PASSWORD",                     "Password"},
      {"HTTP_ANCHOR_HINT",                  "Suggerimento per Anchor"},
      {"HTTP_HIDDEN_INPUT_HINT",            "Suggerimento per Hidden Input"},
      {"HTTP_IGNORE_HIDDEN_INPUT_HINT",     "Ignora suggerimento per Hidden Input per"},
      {"HTTP_TIMEOUT",                      "Timeout transazione (ms)"},
      {"HTTP_CONN_TIMEOUT",                 "Timeout connessione (ms)"},
      {"HTTP_READ_TIMEOUT",                 "Timeout lettura (ms)"},
      {"HTTP_RETRIES",                      "Numero di nuovi tentativi in caso di errore"},
      {"HTTP_RETRY_INTERVAL",               "Tempo tra nuovi tentativi (ms)"},
      {"HTTP_GRANULARITY",                  "Granularità raccolta"},
      {"HTTP_GRANULARITY_TIP",              "La quantità di dati raccolti dall'agente. La modalità Passo consente di raccogliere la quantità di dati maggiore, mentre la modalità Transazione consente di raccoglierne la quantità minore."},
      {"HTTP_TRANSACTION",                  "Transazione"},
      {"HTTP_UAGROUP",                      "Gruppo di passi"},
      {"HTTP_PAGE",                         "Passo"},
      {"HTTP_MATCH_STRINGS_IN_HEADER",      "Corrispondenza stringhe in intestazione"},
      {"HTTP_PAGE_DATA_ON_FAILURE",         "Paging di dati in caso di errore"},
      {"HTTP_CHARSET",                      "Set di caratteri"},
      {"HTTP_USE_CACHE",                    "Utilizza cache"},
      {"HTTP_YES",                          "Sì"},
      {"HTTP_NO",                           "No"},
      {"HTTP_TIME_ZONE",                    "Fuso orario"},
      {"HTTP_TIME_ZONE_REGION",             "Area fuso orario"},
      {"HTTP_NUM_THREADS",                  "Numero di thread del browser simulati"},
      {"HTTP_STEP_NAME",                    "Nome passo"},
      {"HTTP_ACCEPT_LANGUAGE",              "Intestazione Accept-Language"},
      {"HTTP_USER_AGENT",                   "Intestazione User-Agent"},
      {"HTTP_USER_AGENT_TIP",               "Ad esempio Mozilla/4.0 (compatibile; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0"},
      {"HTTP_CONTENT",                      "Recupera immagini e Javascript tramite FETCH"},
      {"HTTP_CERTIFICATES",                 "Autentica certificati SSL"},
      {"HTTP_REGEX_VARIABLES",              "Variabili espressione regolare"},
      {"HTTP_CONST_VARIABLES",              "Variabili costanti"},
      {"HTTP_WINDOW_ID",                    "Identificativo delle finestre"},
      {"HTTP_COMPONENTS",                   "Convalida componenti della pagina (.js, .css)"},
      {"HTTP_MAX_DOWNLOAD",                 "Dimensione massima buffer di scaricamento (byte)"},
      {"HTTP_SENSITIVE_VALUES",             "Parametri riservati"},
      {"HTTP_SENSITIVE_VALUES_TIP",         "I valori sono nascosti."},
      {"HTTP_FORM_SUBMIT",                  "Sottomissione form"},
      {"HTTP_SUCCESS_STRING_MODES",         "Modalità stringa di operazione riuscita"},
      {"HTTP_FAILURE_STRING_MODES",         "Modalità stringa di errore"},
      {"HTTP_VARIABLES_MODES",              "Modalità per variabili espressione regolare"},
      {"HTTP_REGULAR_TEXT",                 "Testo normale"},
      {"HTTP_REGULAR_EXPRESSION",           "Espressione regolare"},
      {"HTTP_URL_ENCODE",                   "Codifica URL"},
      {"HTTP_RAW_TEXT",                     "Testo RAW"},
      {"HTTP_CHAR_REF_DECODE",              "Decodifica riferimento a carattere"},
      {"HTTP_CHAR_REF_URL_ENCODE",          "Decodifica riferimento a carattere, codifica URL"},
      {"HTTP_NONSENSITIVE_VALUES",          "Parametri non riservati"},
      {"HTTP_NONSENSITIVE_VALUES_TIP",      "Ad esempio Name = USR, Value = jsmith. Durante il playback, \"[USR]\" verrà sostituito con \"jsmith\" nel campo URL o Dati POST."},
      {"HTTP_PLAYBACK_MODE",                "Modalità playback"},
      {"HTTP_ACTIONS_PLAYBACK",             "Script DHTML"},
      {"HTTP_REQUEST_SIMULATION_PLAYBACK",  "Simulazione richieste"},
      {"HTTP_REC_VERSION",                  "Versione registratore"},
      {"HTTP_ACTIONS",                      "Script DHTML"},
      {"HTTP_ACTIONS_TIP",                  "Lo scopo di questa sezione è esclusivamente informativo. Quanto indicato viene utilizzato solo in modalità Simulazione browser."},
      {"HTTP_QUERY_PARAM",                  "Parametro query registrato"},
      {"HTTP_QUERY_PARAM_TIP",              "Utilizzato dai beacon versione 10.2.0.3 o precedente."},
  };
}
