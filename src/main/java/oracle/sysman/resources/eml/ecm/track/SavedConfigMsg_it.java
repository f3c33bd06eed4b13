/*
 * Italian texts for the saved-configuration pages, under the same keys as the German, Spanish and
 * French bundles. ResourceBundle.getBundle chooses this class for an Italian locale by the _it
 * suffix, and keys absent here resolve in the parent bundle.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Has no fields or constructors of its own, so the implicit public no-argument constructor that
 * ResourceBundle needs for reflective loading is present.
 */
public class SavedConfigMsg_it extends ListResourceBundle {


  /**
   * ListResourceBundle reads this array once, lazily, into a map. Keys must be non-null Strings
   * and values non-null, or that load fails.
   */
  public Object[][] getContents() {
    // Returns the shared static array, not a copy.
    return contents;
  }

  /**
   * Each text that takes arguments uses the same {n} numbers as its German, Spanish and French
   * counterparts, so the same arguments fill the same slots in every language. With MessageFormat,
   * CONFIG_MULTIPLE_DELETION_MESSAGE and "3" give "Si è certi di voler eliminare le 3
   * configurazioni salvate selezionate?", while SAVED_CONFIG_DELETE_SUCCESS has no argument and
   * comes back as written.
   */
  static final Object[][] contents = {
      {"TITLE_SAVED_CONFIG", "Oracle Enterprise Manager - Configurazioni salvate"},

      {"HDR_SEARCH", "Cerca"},
      {"HDR_SAVED_CONFIG", "Configurazioni salvate"},

      {"MSG_NOT_AVAILABLE", "N/A"},
      {"MSG_ERROR", "Errore"},
      {"MSG_WARNING", "Avvertenza"},
      {"MSG_SELECT_ROW", "Seleziona riga"},
      {"MSG_NO_ITEMS_FOUND", "Nessuna configurazione salvata trovata"},
      {"LBL_COLLECTED_TIME", "Raccolto"},
      {"LBL_NAME", "Nome destinazione"},
      {"LBL_TYPE", "Tipo di destinazione"},
      {"LBL_SAVED_TIME", "Salvato nel repository"},
      {"LBL_DESC", "Descrizione"},
      {"LBL_OWNER", "Proprietario"},
      {"LBL_REMOVE", "Rimuovi"},

      {"BTN_GO_SEARCH", "Vai"},
      {"BTN_EXPORT_CONFIG", "Esporta"},
      {"BTN_IMPORT_CONFIG", "Importa"},
      {"BTN_MULTIPLE_DELETE_CONFIG", "Eliminazione multipla"},
      {"BTN_VIEW_SAVED_CONFIG", "Visualizza"},
      {"BTN_COMPARE_CONFIG", "Confronta"},
      {"BTN_COMPARE_MULTIPLE_CONFIG", "Confronto multiplo"},

      {"ERROR_MSG_TITLE", "Errore"},
      {"WARNING_MSG_TITLE", "Avvertenza"},
      {"INFO_MSG_TITLE", "Informazioni"},
      {"CONFIRM_MSG_TITLE", "Conferma"},
      {"MSG_SAVE_SINGLE_SUCCESS", "Salvataggio della configurazione per la destinazione {0} completato."},
      {"MSG_COMPARISON_OFF", "La funzione di confronto delle configurazioni non \u00e8 abilitata per uno snapshot di tipo {0} per la destinazione {1} selezionata."},
      {"MSG_VIEW_URL_NOT_FOUND", "Impossibile trovare la pagina di visualizzazione della configurazione per la configurazione {0}."},
      {"CONFIG_DELETION_MESSAGE", "Si \u00e8 certi di voler eliminare la configurazione salvata per {0} {1} raccolto il {2}?"},
      {"CONFIG_MULTIPLE_DELETION_MESSAGE", "Si \u00e8 certi di voler eliminare le {0} configurazioni salvate selezionate?"},
      {"HDR_NO_CONFIG_TO_DELETE", "Nessuna configurazione selezionata"},
      {"MSG_NO_CONFIG_TO_DELETE", "Nessuna configurazione selezionata. Selezionare almeno una configurazione da eliminare o annullare per tornare alla pagina Configurazioni salvate."},
      {"BTN_DELETE_CONFIG", "Elimina"},

      {"MSG_SAVED_CONFIG", "Enterprise Manager gestisce automaticamente le informazioni di configurazione per destinazioni quali host, database e application server. Facoltativamente \u00e8 possibile salvare una configurazione come record storico point in time da utilizzare in futuro. Tutte le configurazioni salvate possono essere visualizzate da questa pagina."},
      {"MSG_SAVE_PROGRESS_ERR", "Impossibile salvare la configurazione. Si \u00e8 verificato un errore durante il salvataggio della configurazione. {0}"},
      {"SAVED_CONFIG_DELETE_SUCCESS", "La configurazione salvata selezionata \u00e8 stata eliminata."},
      {"SAVED_CONFIG_MULTI_DELETE_SUCCESS", "La configurazione o le configurazioni salvate selezionate sono state eliminate."},

      {"TITLE_MULTIDELETE_SAVED_CONFIG", "Oracle Enterprise Manager - Elimina pi\u00f9 configurazioni salvate"},
      {"HDR_MULTIDELETE_SAVED_CONFIG", "Elimina pi\u00f9 configurazioni salvate"},
      {"SUMMARY_SAVEDCONFIG", "In questa tabella vengono visualizzate le configurazioni salvate."},
      {"ROW_SELECT_DATA_NOT_FOUND", "Impossibile trovare i dati per la riga selezionata. \u00c8 possibile che la sessione sia scaduta o che i risultati della ricerca non siano pi\u00f9 validi. Per continuare, rieseguire la ricerca."},

      };
}
