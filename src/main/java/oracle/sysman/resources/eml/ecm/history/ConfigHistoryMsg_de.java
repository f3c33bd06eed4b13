/*
 * Supplies German text for the configuration history pages under the same keys as
 * ConfigHistoryMsg. ResourceBundle.getBundle picks this class for a German locale and makes
 * ConfigHistoryMsg its parent, so a key missing here is answered with the English text instead of
 * failing. Every row here is keyed through a ConfigHistoryMsgID constant, while the base bundle
 * mostly uses literals, so changing a constant's value moves the key here but not there and leaves
 * the two bundles out of step.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * The German version of Error and Message text.
 *
 */
public class ConfigHistoryMsg_de extends ListResourceBundle {

    /**
     * Hands ListResourceBundle the German table itself; it is read once, on first lookup, into the
     * bundle's own map, where a null in any row raises NullPointerException and a repeated key
     * keeps its last text. getKeys on this bundle also yields the parent's keys, each once, so an
     * enumeration covers English-only keys as well.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Rows follow the base file's order and grouping, which makes a missing key easy to spot side
     * by side. MSG_NONEFOUND stores its text under MSG_NONFOUND, the same key as the literal in
     * the base bundle. Translations keep their placeholders, since each key's slots are filled the
     * same way for every locale: TEXT_HISTORY_RECORD_DETAIL still has {0} before {1}, and
     * TIP_MAXROWSEXCEEDED still opens with {0} and ends with {1}. Quotes inside a text, as in
     * GROUPBY_TYPES and MSG_DATEINVALID, are escaped as \" so the literal stays one string.
     */
    static final Object[][]  contents = {
    
        // ------------------------ Start -----------------------------
        // Page Titles
        // -------------------- German Translation ----------------------
    
       { ConfigHistoryMsgID.TITLE_CONFIGURATION_HISTORY, "" },
    
       { ConfigHistoryMsgID.TEXT_CONFIGURATION_HISTORY,  "Enterprise Manager erfasst Konfigurationsinformationen automatisch für Ziele, wie z.B. Hosts und Datenbanken. Änderungen an diesen Konfigurationen werden aufgezeichnet und können aus dieser Seite angezeigt werden." },
    
       { ConfigHistoryMsgID.TITLE_HISTORY_RECORD_DETAIL, "Details zu Historienaufzeichnung" },
    
       { ConfigHistoryMsgID.TEXT_HISTORY_RECORD_DETAIL, "Die folgenden Änderungen sind zwischen {0} und {1} aufgetreten." },
    
       { ConfigHistoryMsgID.TITLE_MAX_ROWS_EXCEEDED, "Maximale Zeilen überschritten" },
    
       { ConfigHistoryMsgID.TITLE_PROCESSING_SEARCH, "Verarbeitung: Konfigruationshistorie durchsuchen" },
    
       { ConfigHistoryMsgID.TEXT_PROCESSING_SEARCH, "Suche wird durchgeführt" },
    
       { ConfigHistoryMsgID.TEXT_PROCESSING_INFO, "Warten Sie, während die Suche durchgeführt wird. Mit der Schaltfläche Abbrechen können Sie diesen Suchvorgang abbrechen. " },
    
        // ---------------------- Messages ----------------------------
        // General text
        // ------------------------------------------------------------
    
       { ConfigHistoryMsgID.MSG_PROCESS_IN_PROGRESS,      "Suche wird ausgeführt" },
    
        // ---------------------- Headers -----------------------------
        // Search Results Table headings and hierarchical table headers
        // ------------------------------------------------------------
    
       { ConfigHistoryMsgID.HDR_PARENT_SUMMARY,       "{0} (Zusammenfassung)" },
    
        // ------------------- Page Section Labels --------------------
        // Section labels for the configuration history page
        // ------------------------------------------------------------
    
       { ConfigHistoryMsgID.LBL_SEARCH_CRITERIA,          "Suchen" },
       { ConfigHistoryMsgID.LBL_SIMPLE_SEARCH_CRITERIA,   "Kategorie-spezifische Filter ausschließen" },
       { ConfigHistoryMsgID.LBL_ADVANCED_SEARCH_CRITERIA, "Kategorie-spezifische Filter aufnehmen" },
       { ConfigHistoryMsgID.LBL_ADVANCED_GROUP_HEADER,    "Kategorie-spezifische Filter" },
       { ConfigHistoryMsgID.LBL_GHOST_GROUP_HEADER,       "\u00a0" },
    
        // ---------------------- Search Criteria Labels --------------
        // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.LBL_DELTAGUID,        "GUID von Eintrag" },
        { ConfigHistoryMsgID.LBL_TIMEZONE,         "Zeitzone" },
        { ConfigHistoryMsgID.LBL_DELTATIME,        "Änderung erkannt" },
        { ConfigHistoryMsgID.LBL_TARGETNAME,       "Zielname" },
        { ConfigHistoryMsgID.LBL_TARGETPROP,       "Zieleigenschaft" },
        { ConfigHistoryMsgID.LBL_TARGETTYPE,       "Zieltyp" },
        { ConfigHistoryMsgID.LBL_HOSTNAME,         "Auf Host" },
        { ConfigHistoryMsgID.LBL_TARGETNAME$,      "Mitglied von" },
        { ConfigHistoryMsgID.LBL_OPERATION,        "Art der Änderung" },
        { ConfigHistoryMsgID.LBL_CHANGETYPE,       "Art der Änderung" },
        { ConfigHistoryMsgID.LBL_CHANGES,          "Historienaufzeichnungen"},
        { ConfigHistoryMsgID.LBL_ENTRIES,          "Historieneinträge"},
        { ConfigHistoryMsgID.LBL_DESCRIPTOR,       "Deskriptor" },
        { ConfigHistoryMsgID.LBL_NAME,             "Name" },
        { ConfigHistoryMsgID.LBL_VALUE,            "Wert" },
        { ConfigHistoryMsgID.LBL_KEY,              "Schlüssel" },
        { ConfigHistoryMsgID.LBL_KEY1,             "Schlüssel 1" },
        { ConfigHistoryMsgID.LBL_KEY2,             "Schlüssel 2" },
        { ConfigHistoryMsgID.LBL_KEY3,             "Schlüssel 3" },
        { ConfigHistoryMsgID.LBL_KEY4,             "Schlüssel 4" },
        { ConfigHistoryMsgID.LBL_KEY5,             "Schlüssel 5" },
        { ConfigHistoryMsgID.LBL_KEY6,             "Schlüssel 6" },
        { ConfigHistoryMsgID.LBL_ATTRIBUTE,        "Attribut" },
        { ConfigHistoryMsgID.LBL_NEWVALUE,         "Neuer Wert" },
        { ConfigHistoryMsgID.LBL_OLDVALUE,         "Alter Wert" },
        { ConfigHistoryMsgID.LBL_DETAIL,           "Details" },
        { ConfigHistoryMsgID.LBL_DETAIL_DESC,      "Detail zu Historienaufzeichnung anzeigen" },
        { ConfigHistoryMsgID.LBL_CATEGORY,         "Kategorie" },
        { ConfigHistoryMsgID.LBL_STARTDATE,        "Änderung erkannt" },
        { ConfigHistoryMsgID.LBL_ENDDATE,          "Änderung erkannt" },
        { ConfigHistoryMsgID.LBL_GHOST_FILTER,     "\u00a0" },
    
         // ---------------------- Lookup Field Labels -----------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.LBL_LISTTARGETNAME,    "Liste mit Zielnamen" },
        { ConfigHistoryMsgID.LBL_LISTHOSTNAME,      "Liste mit Host-Namen" },
        { ConfigHistoryMsgID.LBL_LISTGROUPNAME,     "Liste mit Gruppennamen" },
    
        { ConfigHistoryMsgID.LBL_GROUPBY,           "Historienaufzeichnungen anzeigen" },
        { ConfigHistoryMsgID.LBL_GROUPBY_NONE,      "Alle anzeigen" },
        { ConfigHistoryMsgID.LBL_GROUPBY_CATEGORY,  "Gruppiert" },
    
        { ConfigHistoryMsgID.GROUPBY_TYPES,         "Aus Liste mit \"Historienaufzeichnungen anzeigen\" auswählen" },
        { ConfigHistoryMsgID.CATEGORY_TYPES,        "Aus Liste mit Kategorietypen auswählen" },
    
         // ---------------------- Search Data -------------------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.LBL_ALL,               "Alle" },
        { ConfigHistoryMsgID.LBL_ANY,               "Beliebige" },
        { ConfigHistoryMsgID.LBL_SQL,               "SQL-Anweisung"},
    
         // ---------------------- Buttons -----------------------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.BTN_SEARCHSQL,         "Suche mit SQL"},
        { ConfigHistoryMsgID.BTN_SAVETOFILE,        "In Datei speichern"},
        { ConfigHistoryMsgID.BTN_CANCEL,            "Abbrechen"},
        { ConfigHistoryMsgID.BTN_OK,                "OK"},
    
         // ---------------------- Table Rows Labels -------------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.NEW_OPTION,            "Neu {0}"},
        { ConfigHistoryMsgID.OLD_OPTION,            "Alt {0}"},
        { ConfigHistoryMsgID.ATTR_OPTION,           "({0} Attribute...)"},
    
         // --------------------- Messages -----------------------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.MSG_EMPTYSEARCH,       "(Keine Historienaufzeichnungen gefunden)"},
        { ConfigHistoryMsgID.MSG_PRESSSEARCH,       "(Keine Suche durchgeführt)"},
        { ConfigHistoryMsgID.TBLSUM_RESULTSTABLE,   "Tabelle mit Suchergebnissen"},
        { ConfigHistoryMsgID.MSG_SEARCHABORTED,     "Suche wurde abgebrochen"},
        { ConfigHistoryMsgID.MSG_NONEFOUND,         "Keine Suchergebnisse gefunden, die den angegebenen Kriterien entsprechen."},
        { ConfigHistoryMsgID.MSG_NOCHANGES,         "Keine Suchergebnisse zur Speicherung."},
        { ConfigHistoryMsgID.MSG_DATEINVALID,       "\"Änderung erkannt: {0}\" - Datumsbereich ist ungültig."},
        { ConfigHistoryMsgID.MSG_CHANGES,           "Änderungen"},
    
         // ------------------- Error Messages -------------------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.SQL_ERROR,             "SQL-Fehler" },
        { ConfigHistoryMsgID.SQL_TOOLONG,           "Parameterlänge überschritten" },
    
         // ------------------------- Input tips -----------------------
         // ------------------------------------------------------------
    
        { ConfigHistoryMsgID.TIP_CATEGORYUSAGE,     "Durch Änderung der Kategorie werden die bestehenden Ergebnisse gelöscht." },
        { ConfigHistoryMsgID.TIP_DATEUSAGE,         "Wenn die Historie für mehr als 7 Tage angezeigt wird, kann dies, je nach anderen Filtern, lange dauern. " },
        { ConfigHistoryMsgID.TIP_MAXROWSEXCEEDED,   "{0} Beachten Sie, dass mehrere Änderungen in einer einzelnen Zeile in der Ergebnistabelle zusammengefasst werden können, sodass die Anzahl von Zeilen kleiner als {1} sein kann." },
    
         // --------------------------- Other --------------------------
         // ------------------------------------------------------------
        { ConfigHistoryMsgID.OPR_IS,                "ist" },
    
        { ConfigHistoryMsgID.LBL_ALL_TARGET_TYPES,  "Alle Zieltypen" },
    
        { ConfigHistoryMsgID.LBL_CHANGES_COUNT,     "Änderungen" },
        
        { ConfigHistoryMsgID.TEXT_CONFIGURATION_CHANGES_FOR_DAYS, "Konfigurationsänderungen, die für die letzten {0} Tage erkannt wurden" },
       
        { ConfigHistoryMsgID.TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE,  "Beispiel für Integration von Seitensegment von Konfigurationshistorie" },
    
        { ConfigHistoryMsgID.TITLE_CONFIGURATION_CHANGES,                    "Konfigurationsänderungen" },
    
        // ------------------------- End ------------------------------
    
      };        
}
