/*
 * Supplies the German texts for the saved-configuration pages: titles, headers, column labels,
 * button captions, message-box titles, and confirmation, success and error messages. When loaded
 * through ResourceBundle.getBundle with a German locale, the _de suffix picks this class, and
 * getString with a key below returns its text. A key absent here is sought in the parent bundle
 * that getBundle links in.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Keep the class public with its implicit no-argument constructor, because ResourceBundle
 * instantiates bundle classes reflectively and cannot load one it cannot construct.
 */
public class SavedConfigMsg_de extends ListResourceBundle {


  /**
   * ListResourceBundle calls this lazily, on the first key lookup, and copies every pair into its
   * own lookup map. A null key or value in the table makes that load throw NullPointerException.
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself, so all instances read the same rows, and a caller
    // that writes into it changes them for everyone.
    return contents;
  }

  /**
   * Each row is a {key, value} pair with a String key; row order does not matter, and if a key
   * appeared twice the later row would win. If formatted with java.text.MessageFormat, the {n}
   * markers take arguments: CONFIG_DELETION_MESSAGE with "a", "b", "c" ends "für a b wirklich
   * löschen, die auf c erfasst wurde?"
   */
  static final Object[][] contents = {
      {"TITLE_SAVED_CONFIG", "Oracle Enterprise Manager - Gespeicherte Konfigurationen"},

      {"HDR_SEARCH", "Suchen"},
      {"HDR_SAVED_CONFIG", "Gespeicherte Konfigurationen"},

      {"MSG_NOT_AVAILABLE", "N/A"},
      {"MSG_ERROR", "Fehler"},
      {"MSG_WARNING", "Warnung"},
      {"MSG_SELECT_ROW", "Zeile ausw\u00e4hlen"},
      {"MSG_NO_ITEMS_FOUND", "(Keine gespeicherten Konfigurationen gefunden)"},
      {"LBL_COLLECTED_TIME", "Erfasst"},
      {"LBL_NAME", "Zielname"},
      {"LBL_TYPE", "Zieltyp"},
      {"LBL_SAVED_TIME", "In Repository gespeichert"},
      {"LBL_DESC", "Beschreibung"},
      {"LBL_OWNER", "Eigent\u00fcmer"},
      {"LBL_REMOVE", "Entfernen"},

      {"BTN_GO_SEARCH", "Los"},
      {"BTN_EXPORT_CONFIG", "Exportieren"},
      {"BTN_IMPORT_CONFIG", "Importieren"},
      {"BTN_MULTIPLE_DELETE_CONFIG", "Mehrere l\u00f6schen"},
      {"BTN_VIEW_SAVED_CONFIG", "Anzeigen"},
      {"BTN_COMPARE_CONFIG", "Vergleichen"},
      {"BTN_COMPARE_MULTIPLE_CONFIG", "Mit mehreren vergleichen"},

      {"ERROR_MSG_TITLE", "Fehler"},
      {"WARNING_MSG_TITLE", "Warnung"},
      {"INFO_MSG_TITLE", "Informationen"},
      {"CONFIRM_MSG_TITLE", "Best\u00e4tigung"},
      {"MSG_SAVE_SINGLE_SUCCESS", "Konfiguration f\u00fcr {0} Ziel wurde erfolgreich gespeichert."},
      {"MSG_COMPARISON_OFF", "Das Feature Konfigurationsvergleich ist f\u00fcr Snapshots vom Typ {0} f\u00fcr das ausgew\u00e4hlte {1} Ziel nicht aktiviert."},
      {"MSG_VIEW_URL_NOT_FOUND", "Seite Konfiguration anzeigen f\u00fcr die {0} Konfiguration kann nicht gefunden werden."},
      {"CONFIG_DELETION_MESSAGE", "M\u00f6chten Sie die gespeicherte Konfiguration f\u00fcr {0} {1} wirklich l\u00f6schen, die auf {2} erfasst wurde?"},
      {"CONFIG_MULTIPLE_DELETION_MESSAGE", "M\u00f6chten Sie die ausgew\u00e4hlten gespeicherten {0} Konfigurationen wirklich l\u00f6schen?"},
      {"HDR_NO_CONFIG_TO_DELETE", "Keine Konfigurationen ausgew\u00e4hlt."},
      {"MSG_NO_CONFIG_TO_DELETE", "Keine Konfigurationen ausgew\u00e4hlt. W\u00e4hlen Sie mindestens eine Konfiguration, die gel\u00f6scht oder abgebrochen werden soll, um zu der Seite Gespeicherte Konfigurationen zur\u00fcckzugehen."},
      {"BTN_DELETE_CONFIG", "L\u00f6schen"},
      {"MSG_SAVED_CONFIG", "Enterprise Manager verwaltet Konfigurationsinformationen automatisch f\u00fcr Ziele, wie z.B. Hosts, Datenbanken und Application Server. Sie k\u00f6nnen optional eine Konfiguration als historische Point in Time-Aufzeichnung f\u00fcr den sp\u00e4teren Gebrauch speichern. Alle gespeicherten Konfigurationen k\u00f6nnen aus dieser Seite angezeigt werden."},
      {"MSG_SAVE_PROGRESS_ERR", "Konfiguration konnte nicht gespeichert werden. Fehler beim Speichern der Konfiguration. {0}"},
      {"SAVED_CONFIG_DELETE_SUCCESS", "Die ausgew\u00e4hlte gespeicherte Konfiguration wurde gel\u00f6scht."},
      {"SAVED_CONFIG_MULTI_DELETE_SUCCESS", "Die ausgew\u00e4hlten gespeicherten Konfigurationen wurden gel\u00f6scht."},

      {"TITLE_MULTIDELETE_SAVED_CONFIG", "Oracle Enterprise Manager - Mehrere gespeicherte Konfigurationen l\u00f6schen"},
      {"HDR_MULTIDELETE_SAVED_CONFIG", "Mehrere gespeicherte Konfigurationen l\u00f6schen"},

      {"SUMMARY_SAVEDCONFIG", "In dieser Tabelle werden gespeicherte Konfigurationen angezeigt."},
      {"ROW_SELECT_DATA_NOT_FOUND", "Daten f\u00fcr die ausgew\u00e4hlte Zeile k\u00f6nnen nicht gefunden werden. Die Session ist m\u00f6glicherweise abgelaufen oder Suchergebnisse sind nicht mehr g\u00fcltig. F\u00fchren Sie die Suche erneut aus, um fortzufahren."},
      };
}
