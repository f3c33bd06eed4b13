/*
 * Carries the Italian texts for the host-configuration collection problem page, under the same
 * keys and in the same order as the German, Spanish and French bundles. ResourceBundle.getBundle
 * loads this class for Italian locales because of its _it suffix. ListResourceBundle builds its
 * lookup map from getContents, and each getString or getObject call returns the value stored for
 * the requested key.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _it suffix on the base name is how the bundle is located, so the name and package must not
 * change. A key this table lacks falls back to the parent bundle, and a key found in no bundle
 * makes getString throw MissingResourceException.
 */
public class MissingConfigMsg_it extends ListResourceBundle {

    public Object[][] getContents() {
        // Returns the one shared static array rather than a fresh copy.
        return contents;

    }

    /**
     * Values such as "Configurazione dell\'host" use the \' escape, which is the same character as
     * a plain apostrophe in a string literal. That only matters if such a text is ever passed
     * through MessageFormat, which would treat the apostrophe as a quote. MSG_COLLECTION_OF, the
     * one entry with a {0} slot, has none. Accented characters such as "è" are written directly,
     * so the source encoding given to the compiler must match the file. The key "LBL_TARGET_NAME$"
     * is distinct from "LBL_TARGET_NAME", and a repeated key would keep only its later row.
     */
    static final Object[][] contents = {

   
        {"TITLE_COLLECTION_STATUS",	"Problemi di raccolta della configurazione host" },
        {"HDR_COLLECTION_STATUS","Problemi di raccolta della configurazione host" },
        {"MSG_COLLECTION_STATUS","Le informazioni di configurazione vengono raccolte per impostazione predefinita una volta al giorno. Fare clic su ? per ulteriori dettagli." }, 
        {"HDR_MISSING_CONFIGURATION", "Informazioni di configurazione mancanti"},
        {"MSG_NO_ITEMS_FOUND", "(nessun errore di raccolta)" },
        {"BTN_REFRESH_HOST_CONFIGURATION","Aggiorna host" }, 
        {"BTN_REFRESH_ALL_HOSTS","Aggiorna più host" },
        {"HDR_RELATED_LINKS", "Collegamenti correlati" }, 
        {"LNK_LOADER_ERRORS","Errori di sistema" },
        {"LNK_METRIC_ERRORS", "Errori di metrica"}, 
        {"LBL_FIX_INVENTORY","Correggi inventario"},         
        {"LBL_MISSING_INVT_TARGETS","Esegui su host remoto" }, 
        {"LBL_REMOTE_SCRIPT_HOST", "Esegui script" },
        {"TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - Dettagli errore" }, 
        {"HDR_ERROR_DETAILS", "Dettagli errore"},
        {"TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - Dettagli avvertenza" }, 
        {"HDR_WARNING_DETAILS", "Dettagli avvertenza" }, 
        {"LBL_NAME", "Host" },
        {"LBL_PROBLEM_TYPE","Tipo di problema"},
        {"LBL_TIME", "Raccolti"},
        {"LBL_MESSAGE","Messaggio" },
        {"LBL_PAGE_REFRESHED_AT","Pagina aggiornata" },
        {"LBL_DATA_RETRIEVED_AT", "Dati recuperati"},
        {"MSG_HOST_NOT_FOUND","Configurazione dell\'host non trovata" }, 
        {"MSG_ERROR", "Errore"},
        {"MSG_WARNING","Avvertenza" },
        {"MSG_CONFIRMATION","Conferma" }, 
        {"MSG_COLLECTION_OF", " durante la raccolta di {0}"},
        {"MSG_INTERNAL_NAME", "(nome interno)" },
        {"MSG_NOT_AVAILABLE","N/A" }, 
        {"MSG_SELECT_ROW","Seleziona riga"},
        {"MSG_NO_ITEMS_SELECTED", "L\'host deve essere selezionato per aggiornarne la configurazione."},
        {"MSG_MISSING_CONFIGURATION", "Questa tabella elenca tutti gli host nella configurazione enterprise a cui mancano informazioni di configurazione. È possibile selezionare un host e fare clic su Aggiorna host per raccogliere le informazioni per l\'host. È inoltre possibile che la tabella non mostri le configurazioni obsolete."},
        {"COLLECTION_ERROR_WARNING", "Informazioni di configurazione mancanti"},
        {"MISSING_TARGET", "Destinazione software senza inventario"},
        {"LBL_TARGET_NAME", "Nome destinazione"},
        {"ALL", "Tutti" },
        {"MISSING_OS", "Sistema operativo mancante"}, 
        {"MISSING_HARDWARE","Hardware mancante"},
        {"MISSING_ORACLESW", "Software Oracle mancante"}, 
        {"ALLHARDWAREPROB", "Tutti i problemi hardware"},
        {"ALLOSPROB","Tutti i problemi del sistema operativo" }, 
        {"ALLORACLESWPROB", "Tutti i problemi relativi al software Oracle"},
        {"LBL_SEARCH_CRITERIA","Cerca"},
        {"BTN_SIMPLE","Pulsante semplice"},
        {"LBL_GROUP_NAME","Gruppo"},
        {"LBL_VIEW","Visualizza" },
        {"Group", "Gruppo" },
        {"Cluster Database","Database cluster" },
        {"ALLTARGETS", "Tutte le destinazioni"},
        {"LBL_COLLECTION_ERROR", "Tipo di problema" },
        {"LBL_TARGETS","Destinazione"},
        {"LBL_GRP_NAME",""},
        {"LBL_COMP_PROB_TYPE","Tipo di problema"},
        {"LBL_TARGET_NAME$","Membro di"},
        {"LBL_LIST_GROUPS", "Lista di gruppi"},
        {"COMP_TYPE_COMPARISON", "è"},
        {"LBL_LIST_TARGETS", "Lista di destinazioni"},
        {"SUMMARY_MISSINGCONFIGINFO", "In questa tabella sono visualizzate le informazioni di configurazione mancanti."},    
        {"MSG_REFRESH_HOST_SUCCESS", "Aggiornamento della configurazione dell\'host selezionato completata."},
        {"MSG_REFRESH_HOST_ERROR", "Si è verificato un errore durante l\'aggiornamento della configurazione dell\'host selezionato."}
    };    
}
