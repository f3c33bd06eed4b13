/*
 * Supplies Italian labels and messages for the configuration viewing and comparison pages, loaded
 * through ResourceBundle.getBundle when the locale's language is Italian. ListResourceBundle turns
 * the two-column array into a key lookup the first time a value is requested. After that,
 * getString returns the matching text or defers to the parent bundle for an absent key.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * Only the _it suffix links this class to Italian. A locale such as it_CH also lands here when no
 * more specific class exists, since getBundle drops the country part while searching.
 */
public class GenericUIMsg_it extends ListResourceBundle
{
  /**
   * Exposes the shared array. ListResourceBundle requires every key and value in it to be non-null
   * and throws NullPointerException while building its table otherwise.
   */
  public Object[][] getContents() { return contents; }

    /**
     * Keys are matched exactly and case-sensitively, so "LEFT_ONLY" and "left_only" would be
     * different entries. Under MessageFormat a doubled apostrophe, as in "l''ID {0}", prints as
     * one, while getString itself returns every string exactly as written. REL_DETAILS formatted
     * with "Host" yields "Dettagli correlati Host".
     */
    final static Object[][] contents =
    { {"COMPARE_MULTIPLE", "Confronta più configurazioni"},

      {"VIEW_HDR",                  "Visualizza configurazione: {0}"},

      {"NO_DATA",                   "Nessun dato trovato"},

      {"HISTORY_DESC",              "Cronologia {0}"}, 

      {"NO_DISPLAYABLE_DATA",        "Impossibile visualizzare questi dati in formato testo."},

      {"LATEST",                    "Configurazione più recente"},

      {"COLLECTED",                        "Raccolto"},

      {"COLL_GONE",                 "Raccolta non più disponibile"},

      {"COMPARE_HDR",               "Confronto: {0}"}, 

      {"COMP_DRILL_HDR",            "Confronto: {0} Dettagli: {1}"},

      {"FIRST_TARGET",              "Primo"},

      {"SECOND_TARGET",             "Secondo"},

      {"RESULT_COL",                "Risultato"},

      {"ATTR_COL",                   "Attributo"},

      {"KEY_COL",                    "Chiavi"},

      {"COMP_TABLE_SUMMARY",       "Confronto dei dati di configurazione {0}"},

      {"SHOW_DIFFS",               "Differenze"},

      {"SHOW_ALL",                 "Tutto"},

      {"DIFFERENT",                "Diverso"},

      {"SAME",                     "Uguale"},

      {"LEFT_ONLY",                "Mancante nel secondo risultato"},

      {"RIGHT_ONLY",               "Mancante nel primo risultato"},

      {"SUMMARY",                   "Riepilogo"},

      {"NO_MORE_ATTRS",             "Nessun attributo aggiuntivo"},

      {"NO_DIFFS",                  "Nessuna differenza trovata"},

      {"TABLE_SUMMARY",             "Dati di configurazione {0} per la destinazione {1}"},

      {"RETURN_TOP",                "Torna all'inizio"},

      {"TOP_TIP",                   "Selezionare per spostarsi all'inizio della pagina"},

      {"VIEW_CONFIGURATION",                "Visualizza configurazione"},
      {"COMP_CONFIG",                  "Confronta configurazione"},
      {"CONFIG_MGMT",               "Gestione configurazione"},
      {"CONFIG_REFRESHED",          "Aggiornamento configurazione completato"},
      {"VIEW_ERROR",                "Errore durante la visualizzazione della configurazione: {0}"},
      {"VIEW_TABLE_ERROR",          "Errore durante la visualizzazione della tabella {0}: {1}"},
      {"REPOS_ERROR",               "Errore durante il recupero tramite fetch dei dati di configurazione dal repository: {0}"},
      {"CONNECT_ERROR",             "Errore durante la connessione al repository: {0}"},
      {"NO_LATEST_CONFIG",          "Dati di configurazione più recente non trovati per il tipo di configurazione {0}. I dati non sono stati raccolti. Fare clic su Aggiorna per forzare la raccolta dei dati."},
      {"NO_SUCH_SNAPSHOT",          "Non esistono più dati di configurazione per l''ID configurazione {0}"},
      {"COMPARE_ERROR",             "Errore durante la visualizzazione del confronto delle configurazioni: {0}"},
      {"EVENT_ERROR",               "Errore durante la gestione dell''evento {0}"},
      {"FORM_ERROR",                "Errore durante l'aggiornamento del form"},
      {"CONFIG_LINK_ERR",           "Errore durante la creazione dei collegamenti di configurazione"},
      {"MSG_ERROR",                 "Errore:"},
      {"DETAIL",                    "Dettagli correlati"},
      {"REL_DETAILS",               "Dettagli correlati {0}"},
      {"COMPARE_SESSION_EXP_ERROR", "Dati di confronto non più disponibili. È possibile che la sessione sia scaduta o che i dati di confronto siano stati rimossi dal repository."},
      {"VIEW_SESSION_EXP_ERROR",    "Dati di visualizzazione della configurazione non più disponibili. È possibile che la sessione sia scaduta o che i dati di configurazione siano stati rimossi dal repository."}

    };
}
