/*
 * Supplies the Italian display text for the configuration history pages as key/value pairs that
 * ResourceBundle.getBundle resolves for an Italian locale under the ConfigHistoryMsg base name.
 * getContents passes the static table to ListResourceBundle, which indexes it into a map on the
 * first lookup and then answers getString calls by key. The Spanish and French classes beside this
 * one carry the same keys in the same order, which makes a missing translation easy to spot. A key
 * absent here is sought in the parent bundle chain, and MissingResourceException results if none
 * has it.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * The _it suffix is how ResourceBundle.getBundle matches this class to the Italian locale.
 * Renaming the class or its package breaks that match, and lookups silently fall back to a parent
 * bundle.
 */
public class ConfigHistoryMsg_it extends ListResourceBundle {
  /**
   * Hands back the static array itself rather than a copy. ListResourceBundle asks for it only
   * when its lookup map is first built, so each bundle instance reads the table once.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, value}. A null in either slot makes ListResourceBundle throw
   * NullPointerException on load, and a key repeated later would replace the earlier value. In
   * MSG_DATEINVALID the apostrophe is doubled ("l''intervallo") because java.text.MessageFormat
   * treats one single quote as quoting syntax. Formatting it with "1/2" gives "Modifica trovata:
   * 1/2" followed by " - l'intervallo di date non è valido." Both ghost entries are one
   * non-breaking space, so they render blank while staying non-empty. Letters such as "è" in
   * OPR_IS appear literally, so javac's source encoding must match the file's.
   */
  static final Object[][] contents =
  {
    {"TITLE_CONFIGURATION_HISTORY" ,         "" },
    {"TEXT_CONFIGURATION_HISTORY" ,"Enterprise Manager raccoglie automaticamente informazioni di configurazione per destinazioni quali host e database. Le modifiche apportate a queste configurazioni vengono registrate e possono essere visualizzate in questa pagina."},

    {"TITLE_HISTORY_RECORD_DETAIL" ,         "Dettagli record cronologia" },
    {"TEXT_HISTORY_RECORD_DETAIL" ,"Si sono verificate le seguenti modifiche tra {0} e {1}."},

    {"TITLE_MAX_ROWS_EXCEEDED" ,         "Numero massimo di righe superato" },

    {"TITLE_PROCESSING_SEARCH" ,         "Elaborazione: ricerca della cronologia della configurazione" },
    {"TEXT_PROCESSING_SEARCH"  ,       "Ricerca in corso" },
    {"TEXT_PROCESSING_INFO"    ,       "Attendere il completamento della ricerca. È possibile fare clic sul pulsante Annulla per annullare la ricerca." },
    {"MSG_PROCESS_IN_PROGRESS" ,       "Esecuzione della ricerca" },

    {"HDR_PARENT_SUMMARY"      ,       "{0} (Riepilogo)" },

    // general
    {"LBL_SEARCH_CRITERIA"     ,       "Cerca" },
    {"LBL_SIMPLE_SEARCH_CRITERIA"     ,  "Escludi filtri specifici di categoria" },
    {"LBL_ADVANCED_SEARCH_CRITERIA"   ,  "Includi filtri specifici di categoria" },
    {"LBL_ADVANCED_GROUP_HEADER"      ,  "Filtri specifici di categoria" },
    {"LBL_GHOST_GROUP_HEADER"         ,  "\u00a0" },

    // search criteria
    {"LBL_DELTAGUID"           ,       "GUID voce" },
    {"LBL_TIMEZONE"            ,       "Fuso orario" },
    {"LBL_DELTATIME"           ,       "Modifica trovata" },

    {"LBL_TARGETNAME"          ,       "Nome destinazione" },
    {"LBL_TARGETPROP"          ,       "Proprietà destinazione" },
    {"LBL_TARGETTYPE"          ,       "Tipo di destinazione" },
    {"LBL_HOSTNAME"            ,       "Sull'host" },
    {"LBL_TARGETNAME$"         ,       "Membro di" },

    {"LBL_OPERATION"           ,       "Tipo di modifica" },
    {"LBL_CHANGETYPE"          ,       "Tipo di modifica" },
    {"LBL_CHANGES"             ,       "Record cronologia" },
    {"LBL_ENTRIES"             ,       "Voci cronologia" },
    {"LBL_DESCRIPTOR"          ,       "Descrittore" },
    {"LBL_NAME"                ,       "Nome" },
    {"LBL_VALUE"               ,       "Valore" },
    {"LBL_KEY"                 ,       "Chiave" },
    {"LBL_KEY1"                ,       "Chiave 1" },
    {"LBL_KEY2"                ,       "Chiave 2" },
    {"LBL_KEY3"                ,       "Chiave 3" },
    {"LBL_KEY4"                ,       "Chiave 4" },
    {"LBL_KEY5"                ,       "Chiave 5" },
    {"LBL_KEY6"                ,       "Chiave 6" },
    {"LBL_ATTRIBUTE"           ,       "Attributo" },
    {"LBL_NEWVALUE"            ,       "Nuovo valore" },
    {"LBL_OLDVALUE"            ,       "Vecchio valore" },

    {"LBL_DETAIL"              ,       "Dettagli" },
    {"LBL_DETAIL_DESC"         ,       "Mostra il record dei dettagli della cronologia" },
    {"LBL_CATEGORY"            ,       "Categoria" },
    {"LBL_STARTDATE"           ,       "Modifica trovata" },
    {"LBL_ENDDATE"             ,       "Modifica trovata" },

    // grouping and filtering
    // filters
    {"LBL_GHOST_FILTER"        ,       "\u00a0" },

    {"LBL_LISTTARGETNAME"      ,       "Lista dei nomi destinazione" },
    {"LBL_LISTHOSTNAME"        ,       "Lista dei nomi degli host" },
    {"LBL_LISTGROUPNAME"       ,       "Lista dei nomi dei gruppi" },

    // grouping
    {"LBL_GROUPBY"             ,       "Visualizza record cronologia" },
    {"LBL_GROUPBY_NONE"        ,       "Mostra tutti" },
    {"LBL_GROUPBY_CATEGORY"    ,       "Raggruppati" },
    {"GROUPBY_TYPES"           ,       "Seleziona dalla lista dei tipi di visualizzazione dei record di cronologia" },
    {"CATEGORY_TYPES"          ,       "Seleziona dalla lista dei tipi di categoria"},

    {"LBL_ALL"                 ,       "Tutto" },
    {"LBL_ANY"                 ,       "Qualsiasi" },

    {"LBL_SQL"                 ,       "Istruzione SQL" },
    {"BTN_SEARCHSQL"           ,       "Ricerca utilizzando SQL" },

    // misc buttons
    {"BTN_SAVETOFILE"          , "Salva nel file" },
    {"BTN_CANCEL"              , "Annulla" },
    {"BTN_OK"                  , "OK" },

    // misc messages
    {"NEW_OPTION"              ,       "Nuovo {0}" },
    {"OLD_OPTION"              ,       "Vecchio {0}" },
    {"ATTR_OPTION"             ,       "({0} attributi...)" },
    {"MSG_EMPTYSEARCH"         ,       "(Nessun record di cronologia trovato)" },
    {"MSG_PRESSSEARCH"         ,       "Nessuna ricerca effettuata" },
    {"TBLSUM_RESULTSTABLE"     ,       "Tabella dei risultati della ricerca." },
    {"MSG_SEARCHABORTED"       ,       "La ricerca è stata annullata." },
    {"MSG_NONFOUND"            ,       "Nessun risultato della ricerca trovato corrispondente ai criteri specificati." },
    {"MSG_NOCHANGES"           ,       "Nessun risultato della ricerca da salvare." },
    {"MSG_DATEINVALID"         ,       "\"Modifica trovata: {0}\" - l''intervallo di date non è valido." },
    {"MSG_CHANGES"             ,       "modifiche" },
    {"SQL_ERROR"               ,       "Errore SQL" },
    {"SQL_TOOLONG"               ,     "Lunghezza del parametro superata" },

    // tips
    {"TIP_CATEGORYUSAGE"       ,       "La modifica della categoria cancella tutti i risultati esistenti." },
    {"TIP_DATEUSAGE"           ,       "La visualizzazione della cronologia per più di 7 giorni potrebbe richiedere diverso tempo, in base agli altri filtri." },
    {"TIP_MAXROWSEXCEEDED"     ,       "{0} È possibile che una singola riga della tabella dei risultati riepiloghi più modifiche, pertanto il numero di righe potrebbe essere inferiore a {1}." },

    // partial phrases
    // query search criteria
    {"OPR_IS"                  ,       "è" },

    {"LBL_ALL_TARGET_TYPES"      ,     "Tutti i tipi di destinazione"},

    {"LBL_CHANGES_COUNT" ,               "Modifiche"},
    {"TEXT_CONFIGURATION_CHANGES_FOR_DAYS"           ,      "Modifiche di configurazione rilevate negli ultimi {0} giorni" },

    {"TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE" ,     "Esempio di integrazione del segmento della pagina della cronologia della configurazione" },
    {"TITLE_CONFIGURATION_CHANGES"                   ,      "Modifiche alla configurazione" },
  };
}
