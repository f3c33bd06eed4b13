/*
 * Holds the Italian display text for the DHTMLTestResourceID keys, used by
 * ResourceBundle.getBundle for Italian locales. The table covers the same 35 keys in the same
 * order as the root bundle, and that root is the parent consulted for any key this table lacks.
 * The texts are stored as constants, and nothing here formats or changes them at lookup time.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * getBundle ties this class to Italian through its _it suffix.
 */
public class DHTMLTestResource_it extends ListResourceBundle
 {
  
  static final Object [][] contents =
  {
    { DHTMLTestResourceID.DHTML, "Transazione Web (browser)" },
    { DHTMLTestResourceID.DHTML_INPUT_VALUES, "Parametri di input" },
    { DHTMLTestResourceID.DHTML_ACTIONS_GROUP, "Azioni" },
    { DHTMLTestResourceID.DHTML_VALIDATION, "Convalida" },
    { DHTMLTestResourceID.DHTML_METRIC_COLL, "Raccolta di metriche" },
    { DHTMLTestResourceID.DHTML_MISC, "Varie" },
    { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES, "Parametri riservati" },
    { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES_TIP, "I valori sono nascosti." },
    { DHTMLTestResourceID.DHTML_SUCCESS_STRING, "Stringhe di operazione riuscita" },
    { DHTMLTestResourceID.DHTML_SUCCESS_STRING_TIP, "Una transazione \u00E8 attiva se ogni stringa di operazione riuscita vi appare almeno una volta. La modalit\u00E0 Espressione regolare \u00E8 supportata dai beacon versione 10.2.0.4 o successiva." },
    { DHTMLTestResourceID.DHTML_SUCCESS_STRING_MODES, "Modalit\u00E0 stringa di operazione riuscita" },
    { DHTMLTestResourceID.DHTML_FAILURE_STRING, "Stringhe di errore" },
    { DHTMLTestResourceID.DHTML_FAILURE_STRING_TIP, "Una transazione \u00E8 inattiva se vi appare una stringa di errore qualsiasi. La modalit\u00E0 Espressione regolare \u00E8 supportata dai beacon versione 10.2.0.4 o successiva." },
    { DHTMLTestResourceID.DHTML_FAILURE_STRING_MODES, "Modalit\u00E0 stringa di errore" },
    { DHTMLTestResourceID.DHTML_TIMEOUT, "Timeout transazione (ms)" },
    { DHTMLTestResourceID.DHTML_CONN_TIMEOUT, "Timeout connessione (ms)" },
    { DHTMLTestResourceID.DHTML_READ_TIMEOUT, "Timeout lettura (ms)" },
    { DHTMLTestResourceID.DHTML_RETRIES, "Numero di nuovi tentativi in caso di errore" },
    { DHTMLTestResourceID.DHTML_RETRY_INTERVAL, "Tempo tra nuovi tentativi (ms)" },
    { DHTMLTestResourceID.DHTML_GRANULARITY, "Granularit\u00E0 raccolta" },
    { DHTMLTestResourceID.DHTML_GRANULARITY_TIP, "La quantit\u00E0 di dati raccolti dall'agente. La modalit\u00E0 Passo consente di raccogliere la quantit\u00E0 di dati maggiore, mentre la modalit\u00E0 Transazione consente di raccoglierne la quantit\u00E0 minore." },
    { DHTMLTestResourceID.DHTML_TRANSACTION, "Transazione" },
    { DHTMLTestResourceID.DHTML_UAGROUP, "Gruppo di passi" },
    { DHTMLTestResourceID.DHTML_PAGE, "Passo" },
    { DHTMLTestResourceID.DHTML_YES, "S\u00EC" },
    { DHTMLTestResourceID.DHTML_NO, "No" },
    { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES, "Parametri non riservati" },
    { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES_TIP, "Ad esempio Name = USR, Value = jsmith. Durante il playback, \"[USR]\" verr\u00E0 sostituito con \"jsmith\" nel campo URL o Dati POST." },
    { DHTMLTestResourceID.DHTML_REC_VERSION, "Versione registratore" },
    { DHTMLTestResourceID.DHTML_ACTIONS, "Script DHTML" },
    { DHTMLTestResourceID.DHTML_REGULAR_TEXT, "Testo normale" },
    { DHTMLTestResourceID.DHTML_REGULAR_EXPRESSION, "Espressione regolare" },
    { DHTMLTestResourceID.DHTML_VISIBLE, "Visibilit\u00E0 browser" },
    { DHTMLTestResourceID.DHTML_VISIBLE_TIP, "Se questo parametro \u00E8 impostato su S\u00EC e il Management Agent viene eseguito come account di sistema locale, con l'opzione che consente al servizio di interagire con il desktop selezionata, il browser sar\u00E0 visibile durante il playback della transazione." },
    { DHTMLTestResourceID.DHTML_PASSWORD, "Password" }

  };
 
  /**
   * Supplies the Italian table to ListResourceBundle when it first loads its key map.
   */
  public Object [][] getContents()
  {
    // The same static array goes to every caller.
    return contents;
  }
}
