/*
 * Supplies the German texts for a page listing hosts whose configuration is missing or failed to
 * collect: titles, headers, button and link labels, column labels, filter choices and status
 * messages, each under a fixed key. ResourceBundle.getBundle picks this class for German locales
 * by its _de suffix. ListResourceBundle then calls getContents, builds a key map from the rows and
 * answers getString or getObject from that map. The Spanish, French and Italian bundles hold the
 * same keys in the same order, so callers use one key set for every language.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The class must keep this exact name and package, since getBundle finds it by adding the locale
 * suffix to the base name. A key not found here is looked up in the parent bundle, and getString
 * throws MissingResourceException if no bundle in the chain has it.
 */
public class MissingConfigMsg_de extends ListResourceBundle {

    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance and every caller
        // see the same rows.
        return contents;

    }

    /**
     * Each row is one {key, value} pair, and row order has no effect on lookup. Keys are
     * case-sensitive, so "Group" and "Cluster Database" are separate from the upper-case keys, and
     * "LBL_TARGET_NAME$" is a different key from "LBL_TARGET_NAME". A null key or value makes
     * ListResourceBundle throw NullPointerException while building its map. A repeated key keeps
     * only the later row. The help text under MSG_MISSING_CONFIGURATION quotes the
     * BTN_REFRESH_HOST_CONFIGURATION label, so renaming that button means editing both entries.
     */
    static final Object[][] contents = {

   
        {"TITLE_COLLECTION_STATUS",	"Probleme bei der Erfassung der Host-Konfiguration" },
        {"HDR_COLLECTION_STATUS","Probleme bei der Erfassung der Host-Konfiguration" },
        {"MSG_COLLECTION_STATUS","Konfigurationsinformationen werden standardmäßig einmal täglich erfasst. Für weitere Einzelheiten klicken Sie auf Hilfe." }, 
        {"HDR_MISSING_CONFIGURATION", "Fehlende Konfigurationsinformationen"},
        {"MSG_NO_ITEMS_FOUND", "(Keine Erfassungsfehler)" },
        {"BTN_REFRESH_HOST_CONFIGURATION","Host aktualisieren" }, 
        {"BTN_REFRESH_ALL_HOSTS","Mehrere Hosts aktualisieren" },
        {"HDR_RELATED_LINKS", "Zugehörige Links" }, 
        {"LNK_LOADER_ERRORS","Systemfehler" },
        {"LNK_METRIC_ERRORS", "Metrikfehler"}, 
        {"LBL_FIX_INVENTORY","Fix-Bestandsverzeichnis"},         
        {"LBL_MISSING_INVT_TARGETS","Auf Remote-Host ausführen" }, 
        {"LBL_REMOTE_SCRIPT_HOST", "Skript ausführen" },
        {"TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - Fehler-Details" }, 
        {"HDR_ERROR_DETAILS", "Fehler-Details"},
        {"TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - Warnungs-Details" }, 
        {"HDR_WARNING_DETAILS", "Warnungs-Details" }, 
        {"LBL_NAME", "Host" },
        {"LBL_PROBLEM_TYPE","Problemtyp"},
        {"LBL_TIME", "Erfasst"},
        {"LBL_MESSAGE","Meldung" },
        {"LBL_PAGE_REFRESHED_AT","Seite aktualisiert" },
        {"LBL_DATA_RETRIEVED_AT", "Daten abgerufen"},
        {"MSG_HOST_NOT_FOUND","Host-Konfiguration nicht gefunden" }, 
        {"MSG_ERROR", "Fehler"},
        {"MSG_WARNING","Warnung" },
        {"MSG_CONFIRMATION","Bestätigung" }, 
        {"MSG_COLLECTION_OF", " während Erfassung von {0}"},
        {"MSG_INTERNAL_NAME", "(interner Name)" },
        {"MSG_NOT_AVAILABLE","N/A" }, 
        {"MSG_SELECT_ROW","Zeile auswählen"},
        {"MSG_NO_ITEMS_SELECTED", "Host muss ausgewählt werden, um die Host-Konfiguration zu aktualisieren."},
        {"MSG_MISSING_CONFIGURATION", "In dieser Tabelle werden alle Hosts in Ihrem Unternehmen aufgeführt, für die Konfigurationsinformationen fehlen. Sie können einen Host auswählen und auf \'Host aktualisieren\' klicken, um Konfigurationsinformationen für den Host zu erfassen. Möglicherweise werden in der Tabelle veraltete Konfigurationen nicht angezeigt. "},
        {"COLLECTION_ERROR_WARNING", "Fehlende Konfigurationsinformationen"},
        {"MISSING_TARGET", "Software-Ziele ohne Bestandsverzeichnis"},
        {"LBL_TARGET_NAME", "Zielname"},
        {"ALL", "Alle" },
        {"MISSING_OS", "Fehlendes Betriebssystem"}, 
        {"MISSING_HARDWARE","Fehlende Hardware"},
        {"MISSING_ORACLESW", "Fehlende Oracle-Software"}, 
        {"ALLHARDWAREPROB", "Alle Hardware-Probleme"},
        {"ALLOSPROB","Alle Betriebssystemprobleme" }, 
        {"ALLORACLESWPROB", "Alle Oracle-Software-Probleme"},
        {"LBL_SEARCH_CRITERIA","Suchen"},
        {"BTN_SIMPLE","Schaltfläche Einfach"},
        {"LBL_GROUP_NAME","Gruppe"},
        {"LBL_VIEW","Anzeigen" },
        {"Group", "Gruppe" },
        {"Cluster Database","Cluster-Datenbank" },
        {"ALLTARGETS", "Alle Ziele"},
        {"LBL_COLLECTION_ERROR", "Problemtyp" },
        {"LBL_TARGETS","Ziel"},
        {"LBL_GRP_NAME",""},
        {"LBL_COMP_PROB_TYPE","Problemtyp"},
        {"LBL_TARGET_NAME$","Mitglied von"},
        {"LBL_LIST_GROUPS", "Liste mit Gruppen"},
        {"COMP_TYPE_COMPARISON", "ist"},
        {"LBL_LIST_TARGETS", "Liste mit Zielen"},
        {"SUMMARY_MISSINGCONFIGINFO", "In dieser Tabelle werden fehlende Konfigurationsinformationen angezeigt."},    
        {"MSG_REFRESH_HOST_SUCCESS", "Die Host-Konfiguration des ausgewählten Hosts wurde erfolgreich aktualisiert."},
        {"MSG_REFRESH_HOST_ERROR", "Beim Aktualsiieren der Host-Konfiguration des ausgewählten Hosts ist ein Fehler aufgetreten."}
    };    
}
