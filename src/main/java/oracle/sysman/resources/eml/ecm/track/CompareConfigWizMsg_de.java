/*
 * Supplies the German text for the configuration comparison wizard: page headers, window titles,
 * step names, field and column labels, button captions, table summaries, and error, warning and
 * confirmation messages. As a java.util.ListResourceBundle it is chosen by
 * ResourceBundle.getBundle for a German locale, and every string is looked up by key in the table
 * that getContents returns. Keys this class does not hold are looked up in the parent bundle
 * instead. Some values carry numbered placeholders such as {0} and {1}, which stay unfilled here
 * until the looked-up text is formatted with arguments.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Keeps no state beyond the static table. The class has to stay public and keep a public
 * no-argument constructor, here the implicit one, because ResourceBundle.getBundle creates it by
 * reflection from the base name plus the _de suffix. Renaming the class or the suffix would make
 * German lookups quietly fall back to another bundle.
 */
public class CompareConfigWizMsg_de extends ListResourceBundle

{

  /**
   * ListResourceBundle calls this once, when it first builds its key lookup, and caches the result
   * rather than calling it on every getString. It hands back the shared static array itself, not a
   * copy, so the rows present at that moment are the ones the bundle serves from then on. Every
   * row must be a two-element pair with a non-null String key and a non-null value, or building
   * the lookup fails with NullPointerException.
   */
  public Object[][] getContents()

  {

    return contents;

  }

  /**
   * Each row is a pair of key and German text. Only the second element is translated; the keys
   * must match exactly the strings the calling code asks for. If a key appears twice, the later
   * row's text is the one returned. {0} and {1} are positional arguments in MessageFormat style:
   * COMPARE_JOBDESC formatted with A and B gives "Konfigurationen vergleichen: A mit B", and
   * MSG_COMPARE_URL_NOT_FOUND with 3 begins "Vergleich für 3 Konfigurationen". A translation may
   * move these placeholders but must not drop or renumber them. Quotes inside a value are escaped
   * as \" in the Java literal.
   */
  static final Object contents[][] = { {"COMPARE_CONFIGURATIONS_HDR", "Konfigurationen vergleichen"},

      {"COMPARE_FIRST_CONFIG_HDR", "Konfigurationen vergleichen: Erste Konfiguration"},

      {"COMPARE_SECOND_CONFIG_HDR", "Konfigurationen vergleichen: Zweite Konfiguration"},

      {"ADDMORE_CONFIGS_HDR", "Konfigurationen vergleichen: Konfigurationen hinzufügen"},

      {"TITLE_COMPARE_FIRST_CONFIG",

       "Oracle Enterprise Manager - Konfigurationen vergleichen: Erste Konfiguration"},

      {"TITLE_COMPARE_SECOND_CONFIG",

       "Oracle Enterprise Manager - Konfigurationen vergleichen: Zweite Konfiguration"},

      {"TITLE_ADDMORE_CONFIGS",

       "Oracle Enterprise Manager - Konfigurationen vergleichen: Konfigurationen hinzufügen"},

      {"COMPARE_WIZ_FIRSTCONFIG", "Erste Konfiguration"},

      {"COMPARE_WIZ_COMPARISONCONFIGS",

       "Vergleichkonfigurationen"},

      {"COMPARE_WIZ_SCHEDULE", "Ausführungsplan"},

      {"COMPARE_WIZ_REVIEW", "Überprüfen"},

      {"CTX_FIRST_CONFIG_TARGET_LBL", "Erstes Konfigurationsziel"},

      {"CTX_FIRST_CONFIG_TARGET_TYPE_LBL",

       "Erster Konfigurationszieltyp"},

      {"CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "Erfasst"},

      {"SEARCH_NO_LBL", ""},

      {"SEARCH_CONFIG_LBL", "Suchen"},

      {"SEARCH_LATEST_CONFIG_LBL", "Neueste Konfigurationen"},

      {"SEARCH_SAVED_CONFIG_LBL", "Gespeicherte Konfigurationen"},

      {"BTN_COMPARE_CONFIGURATION", "Konfiguration vergleichen"},

      {"BTN_COMPARE_CONFIGURATION_JOB",

       "Mit mehreren Konfigurationen vergleichen (Job)"},

      {"BTN_GO_SEARCH", "Weiter"},

      {"BTN_ADD_CONFIGURATIONS", "Konfigurationen hinzufügen"},

      {"BTN_IMPORT_CONFIG", "Importieren"},

      {"MSG_NO_ITEMS_FOUND", "(Keine Konfigurationen)"},

      {"MSG_SELECT_ROW", "Zeile auswählen"},

      {"MSG_NOT_AVAILABLE", "n/a"},

      {"MSG_ERROR", "Fehler"},

      {"MSG_WARNING", "Warnung"},

      {"MSG_NOSELECT",

       "Sie müssen mindestens eine Vergleichskonfiguration auswählen, um fortzufahren."},

      {"MSGHDR_NOSELECT",

       "Keine Vergleichskonfiguration ausgewählt"},

      {"MSG_NOSELECT_SINGLE",

       "Sie müssen eine Vergleichskonfiguration für den Vergleich auswählen."},

      {"MSG_SCHEDULE_PAST",

       "Einmaliger Ausführungsplan für diesen Job liegt in der Vergangenheit. Wählen Sie einen anderen Zeitpunkt für den Ausführungsplan."},

      {"MSGHDR_SCHEDULE_PAST",

       "Zeitpunkt für die Job-Ausführung liegt in der Vergangenheit"},

      {"MSG_COMPARE_JOB_CONFIRM",

       "Konfigurationsvergleichs-Job \"{0}\" erfolgreich weitergeleitet. Klicken Sie auf OK, um mit der Anzeige von Jobergebnissen fortzufahren."},

      {"LBL_CONFIG_GUID", "Konfigurations-Guid"},

      {"LBL_SNAPSHOT_TYPE", "Snapshot-Typ"},

      {"LBL_DISPLAY_TARGET_NAME", "Zielname"},

      {"LBL_DISPLAY_TARGET_TYPE", "Zieltyp"},

      {"LBL_TARGET_NAME", "Zielname"},

      {"LBL_TARGET_TYPE", "Zieltyp"},

      {"LBL_COLLECTED_TIME", "Erfasst"},

      {"LBL_NAME", "Zielname"},

      {"LBL_TYPE", "Zieltyp"},

      {"LBL_SAVED_TIME", "In Repository gespeichert"},

      {"LBL_DESC", "Beschreibung"},

      {"LBL_OWNER", "Eigentümer"},

      {"LBL_SCHEDULE", "Geplant"},

      {"LBL_JOBNAME", "Job-Name"},

      {"LBL_COLLECTED_BEFORE", "Erfasst vor"},

      {"LBL_COLLECTED_AFTER", "Erfasst nach"},

      {"LBL_LIST_TARGETS", "Liste mit Zielen"},

      {"LBL_COLL_TIME_LATEST", "Neueste Konfiguration"},

      {"LBL_COLL_TIME_UNAVAILABLE", "Nicht verfügbar"},

      {"TXT_MULTIPLE_CONFIGS", "<mehrere Konfigurationen>"},

      {"HDR_TARGET_SEL", "Ziele auswählen"},

      {"COMPARED_CONFIGURATION_LABEL", "Verglichene Konfiguration"},

      {"COMPARISON_RESULT_COLUMN_HDR", "Vergleichsergebnis"},

      {"CONFIGURATION_FOR_COLUMN_HDR", "Konfiguration für"},

      {"MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR",

       "Zusammenfassung des geplanten Konfigurationsvergleichs"},

      // Target filter choices

      {"ALL_TARGETS", "Alle Ziele"},

      {"HOST_TARGET", "Host"},

      {"DATABASE_TARGET", "Datenbank"},

      {"IAS_TARGET", "Application Server"},

      {"COMPARE_JOBNAME",

       "Konfigurationsvergleichs-Job {0}"},

      {"COMPARE_JOBDESC",

       "Konfigurationen vergleichen: {0} mit {1}"},

      {"FIRST_CONFIG_PAGE_INFO", "Wählen Sie die erste zu vergleichende Konfiguration."},

      {"SECOND_CONFIG_PAGE_INFO",

       "Wählen Sie die zweite Konfiguration, die mit der ersten Konfiguration verglichen werden soll."},

      {"COMPARISON_CONFIGS_PAGE_INFO",

       "Die folgenden Konfigurationen werden mit dem ersten Konfigurationsziel verglichen. Klicken Sie auf Konfigurationen hinzufügen, um die Liste auszufüllen."},

      {"ADDMORE_CONFIGS_PAGE_INFO",

       "Suchen und wählen Sie eine oder mehrere Konfigurationen, die mit der ersten Konfiguration verglichen werden müssen."},

      {"COMPARISON_CONFIGS_REVIEW_PAGE_INFO",

       "Die erste Konfiguration wird zum Vergleich mit den folgenden Konfigurationen geplant."},

      {"MSG_NO_JOB_RESULT",

       "Vergleichs-Job wurde geplant. Nehmen Sie eine Aktualisierung vor, um die Zusammenfassung der Ergebnisse des Vergleichs-Jobs anzuzeigen."},

      {"MSG_COMPARE_URL_NOT_FOUND", "Vergleich für {0} Konfigurationen erfolgreich abgeschlossen, die Seite mit Vergleichsergebnissen konnte jedoch nicht gefunden werden."},

      {"ERROR_MSG_TITLE", "Fehler"},

      {"WARNING_MSG_TITLE", "Warnung"},

      {"INFO_MSG_TITLE", "Informationen"},

      {"TITLE_VIEW_URL_MISSING", "Seite Konfiguration anzeigen fehlt"},

      {"TITLE_COMPARE_URL_MISSING", "Seite Vergleichsergebnis fehlt"},

      {"MSG_VIEW_URL_MISSING", "Seite Konfigurationsdetails anzeigen für {0} kann nicht gefunden werden"},

      {"MSG_COMPARE_URL_MISSING", "Seite Konfigurationsvergleichs-Details anzeigen für {0} kann nicht gefunden werden"},

      {"MSG_FIRST_CONFIG_INFO_ERROR_HDR",

       "Fehler bei der Suche nach der ersten Konfiguration im Repository."},

      {"MSG_FIRST_CONFIG_INFO_ERROR",

       "Daten für erste Konfiguration können nicht geladen werden. Session ist möglicherweise abgelaufen, oder die ausgewählte erste Konfiguration wurde möglicherweise aktualisiert oder aus dem Repository gelöscht. Wählen Sie die erste Konfiguration erneut, oder klicken Sie auf Abbrechen, um den Vergleichsassistenten zu beenden."},

      {"MSG_FIRST_CONFIG_NOSELECT",

       "Keine Konfiguration ausgewählt. Wählen Sie die erste Konfiguration, um mit dem Vergleich fortzufahren."},

      {"SUMMARY_SELECTCONFIGITEM", "In dieser Tabelle wird eine Liste der Konfigurationen angezeigt, aus denen Sie für den Vergleich wählen können."},

      {"SUMMARY_SELECTEDCONFIGITEMS", "In dieser Tabelle wird eine Liste der ausgewählten Vergleichskonfigurationen angezeigt."},

      {"MSG_REMOVE_ERROR",

       "Ausgewählte Zeile ist nicht mehr gültig."},

      {"REMOVE_ERROR",

       "Fehler beim Entfernen"}

  };

}
