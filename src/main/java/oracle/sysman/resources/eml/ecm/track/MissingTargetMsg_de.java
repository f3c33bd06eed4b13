/*
 * Supplies the German text for the missing-target and host configuration collection pages, and
 * ResourceBundle.getBundle selects it when the requested locale's language is German. Its table
 * has the same keys, in the same order, as the English base MissingTargetMsg, with only the values
 * translated. getBundle links the base class as its parent, so a key absent here is answered in
 * English. Non-ASCII letters are written as backslash-u Unicode escapes, so the source compiles
 * identically under any file encoding.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than the English class, so it inherits no entries
 * through subclassing and its English fallback comes only from the parent link that getBundle
 * sets.
 */
public class MissingTargetMsg_de extends ListResourceBundle

{
    // Get the content
    public Object[][] getContents()
    {
        // Returns the shared static table without copying it. The superclass reads it once into a
        // lookup map the first time any key is requested. A null key or value makes that load
        // throw NullPointerException, and a repeated key keeps the later row.
        return contents;
    }

    //The contents
    static final Object[][] contents = {

        {"TITLE_COLLECTION_STATUS", "Probleme bei der Erfassung der Host-Konfiguration"},
        {"HDR_COLLECTION_STATUS", "Probleme bei der Erfassung der Host-Konfiguration"},
        {"MSG_COLLECTION_STATUS",
         "Konfigurationsinformationen werden standardm\u00E4\u00DFig einmal t\u00E4glich erfasst. F\u00FCr weitere Einzelheiten klicken Sie auf Hilfe."},
        {"HDR_MISSING_TARGET", "Software-Ziele ohne Bestandsverzeichnis"},
        {"MSG1_MISSING_TARGET", "In dieser Tabelle werden alle Software-Ziele aufgef\u00FChrt, bei denen Bestandsverzeichnisse fehlen."},
        {"MSG2_MISSING_TARGET", "Ziele werden in der Tabelle angezeigt, wenn:"},
        {"MSG3_MISSING_TARGET", " - Enterprise Manager das Oracle-Software-Bestandsverzeichnis nicht erfassen konnte."},
         {"MSG4_MISSING_TARGET", " - Enterprise Manager keine \u00DCbereinstimmung zwischen dem Oracle-Standardverzeichnis des Ziels und einem der Oracle-Standardverzeichnisse in dem Oracle-Software-Bestandsverzeichnis finden konnte, die im Rahmen der Host-Konfiguration erfasst wurden."},
         {"MSG_NO_ITEMS_FOUND", "(Keine fehlenden Ziele)"},
         {"MISSING_TARGET_TIP", "Um das Problem f\u00FCr ein beliebiges Ziel in der Tabelle weiter zu untersuchen, k\u00F6nnen Sie dem Host-Link zu der Host-Homepage folgen und dann eine Aufgliederung zu dem Unterregister Konfiguration vornehmen, um zu sehen, welches Oracle-Software-Bestandsverzeichnis erfasst wurde und ob Probleme bei der Erfassung aufgetreten sind."},
         {"LBL_TARGET_NAME", "Zielname"},
         {"LBL_TARGET_TYPE", "Zieltyp"},
         {"LBL_HOST_NAME", "Host"},
         {"LBL_DIAGNOSTIC", "Diagnose"},
         {"LBL_ORACLE_HOME", "Oracle-Standardverzeichnis"},
         {"LBL_PAGE_REFRESHED_AT", "Seite aktualisiert"},
         {"LBL_DATA_RETRIEVED_AT", "Daten abgerufen"},
         {"MSG_ERROR", "Fehler"},
         {"MSG_WARNING", "Warnung"},
         {"MSG_NOT_AVAILABLE", "N/A"},
         {"HDR_RELATED_LINKS", "Zugeh\u00F6rige Links"},
         {"LNK_LOADER_ERRORS", "Systemfehler"},
         {"LNK_METRIC_ERRORS", "Metrikfehler"},
         {"COLLECTION_ERROR_WARNING", "Fehlende Konfigurationsinformationen"},
         {"ALL", "Alle"},
         {"DATABASE", "Datenbank"},
         {"APPSERVER", "Application Server"},
         {"Group", "Gruppe"},
         {"Cluster Database", "Cluster-Datenbank"},
         {"LBL_SEARCH_CRITERIA", "Suchen"},
         {"BTN_SIMPLE", "Schaltfl\u00E4che Einfach"},
         {"LBL_GROUP_NAME", "Gruppe"},
         {"LBL_TARGET_TYPE_DISPLAY_NAME", "Anzeigename eingeben"},
         {"LBL_SW_TYPE", "Software-Typ"},
         {"LBL_TARGETS", "Ziel"},
         {"LBL_GRP_NAME", ""},
         {"ALLTARGETS", "Alle Ziele"},
         {"LBL_TARGET_NAME$","Mitglied von"},
         {"LBL_LIST_GROUPS", "Liste mit Gruppen" },
         {"LBL_LIST_TARGETS", "Liste mit Zielen" },
         {"SUMMARY_MISSINGTARGETINFO", "In dieser Tabelle werden fehlende Zielinformationen angezeigt."}
    };

}
