/*
 * Supplies the Italian text for the missing-target and host configuration collection pages, and
 * ResourceBundle.getBundle selects it for Italian-language locales. It keeps the English base
 * MissingTargetMsg's key set and order with translated values, so the MissingTargetMsgID constants
 * apply unchanged. getBundle makes the English base this bundle's parent for any key the table
 * lacks. Accented vowels appear as Unicode escapes, keeping the strings intact regardless of
 * source encoding.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Under an Italian locale, a lookup of "ALL" returns "Tutto" from this table. A key this table
 * lacked would be answered by the English base, never by another translated bundle, because this
 * class extends ListResourceBundle directly.
 */
public class MissingTargetMsg_it extends ListResourceBundle

{
    // Get the content
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy. The superclass loads it into a
        // lookup map on the first request, throwing NullPointerException for a null key or value,
        // and a repeated key leaves only its later row.
        return contents;
    }

    //The contents
    static final Object[][] contents = {

        {"TITLE_COLLECTION_STATUS", "Problemi di raccolta della configurazione host"},
        {"HDR_COLLECTION_STATUS", "Problemi di raccolta della configurazione host"},
        {"MSG_COLLECTION_STATUS",
         "Le informazioni di configurazione vengono raccolte per impostazione predefinita una volta al giorno. Fare clic su ? per ulteriori dettagli."},
        {"HDR_MISSING_TARGET", "Destinazioni software senza inventario"},
        {"MSG1_MISSING_TARGET", "Questa tabella elenca tutte le destinazioni software che non hanno l'inventario."},
        {"MSG2_MISSING_TARGET", "Le destinazioni compaiono nella tabella se:"},
        {"MSG3_MISSING_TARGET", " -Enterprise Manager non \u00E8 riuscito a recuperare l'inventario software Oracle."},
         {"MSG4_MISSING_TARGET", " -Enterprise Manager non \u00E8 riuscito a far corrispondere la Oracle home della destinazione con nessuna Oracle home nell'inventario software Oracle raccolto nell'ambito della configurazione host."},
         {"MSG_NO_ITEMS_FOUND", "(nessuna destinazione mancante)"},
         {"MISSING_TARGET_TIP", "Per analizzare ulteriormente il problema per qualsiasi destinazione nella tabella, \u00E8 possibile seguire il collegamento alla home page dell'host e quindi accedere alla scheda secondaria Configurazione per controllare quale inventario software Oracle sia stato raccolto e se si siano verificati problemi durante la raccolta."},
         {"LBL_TARGET_NAME", "Nome destinazione"},
         {"LBL_TARGET_TYPE", "Tipo di destinazione"},
         {"LBL_HOST_NAME", "Host"},
         {"LBL_DIAGNOSTIC", "Diagnostica"},
         {"LBL_ORACLE_HOME", "Oracle home"},
         {"LBL_PAGE_REFRESHED_AT", "Pagina aggiornata"},
         {"LBL_DATA_RETRIEVED_AT", "Dati recuperati"},
         {"MSG_ERROR", "Errore"},
         {"MSG_WARNING", "Avvertenza"},
         {"MSG_NOT_AVAILABLE", "N/A"},
         {"HDR_RELATED_LINKS", "Collegamenti correlati"},
         {"LNK_LOADER_ERRORS", "Errori di sistema"},
         {"LNK_METRIC_ERRORS", "Errori di metrica"},
         {"COLLECTION_ERROR_WARNING", "Informazioni di configurazione mancanti"},
         {"ALL", "Tutto"},
         {"DATABASE", "Database"},
         {"APPSERVER", "Application Server"},
         {"Group", "Gruppo"},
         {"Cluster Database", "Database cluster" },
         {"LBL_SEARCH_CRITERIA", "Cerca"},
         {"BTN_SIMPLE", "Pulsante semplice" },
         {"LBL_GROUP_NAME", "Gruppo" },
         {"LBL_TARGET_TYPE_DISPLAY_NAME", "Nome visualizzato del tipo" },
         {"LBL_SW_TYPE", "Tipo di software"},
         {"LBL_TARGETS", "Destinazione"},
         {"LBL_GRP_NAME", ""},
         {"ALLTARGETS", "Tutte le destinazioni"},
   	     {"LBL_TARGET_NAME$","Membro di"},
         {"LBL_LIST_GROUPS", "Lista di gruppi" },
         {"LBL_LIST_TARGETS", "Lista di destinazioni" },
         {"SUMMARY_MISSINGTARGETINFO", "Questa tabella visualizza le informazioni relative alle destinazioni mancanti."}
    };

}
