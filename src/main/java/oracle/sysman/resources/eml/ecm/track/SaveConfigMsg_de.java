/*
 * Supplies the German text for the save-configuration and configuration-collection pages as a
 * ListResourceBundle, which ResourceBundle.getBundle picks for a German locale and turns into a
 * key lookup map on first use. Callers ask by key. A key missing here falls back to the parent
 * bundle of the SaveConfigMsg family. The {n} markers are slots in java.text.MessageFormat syntax,
 * filled in when the string is formatted.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

public class SaveConfigMsg_de extends ListResourceBundle
{
  /**
   * Public and argument-free because ResourceBundle.getBundle creates the bundle by reflection
   * through such a constructor.
   */
  public SaveConfigMsg_de()
  {
    super();
  }

  /**
   * ListResourceBundle calls this when it first builds its key map, not page code. It hands back
   * the shared static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
      return contents;
  }

   static final Object[][] contents =
  {
  {  "TITLE_SAVECONFIG", "Oracle Enterprise Manager - Konfiguration speichern" },
  {  "HDR_SAVECONFIG", "Konfiguration speichern" },
  {  "MSG_SAVECONFIG", "Eine gespeicherte Konfiguration dient als historische Point in Time-Aufzeichnung, die in Zukunft zur Anzeige oder zum Vergleich referenziert werden kann." },
  { "MSG_SAVE_COMPOSITE_CONFIG", "Auch die Konfigurationen f\u00fcr alle {0} von {1} speichern"},
  {  "HDR_CONFIRMATION", "Best\u00e4tigung" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM", "Konfigurationen f\u00fcr {0} von {1} {2} von {3} {4} erfolgreich gespeichert" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_ERROR", "Konfigurationen f\u00fcr {0} von {1} {2} von {3} {4} wurden wegen verschiedener Fehler nicht gespeichert" },
  { "TXT_SHOW_DETAILS", "Details anzeigen"},
  { "TXT_HIDE_DETAILS", "Details verbergen"},
  {  "MSG_SAVECONFIG_TOREPOS", "In Enterprise Manager Repository speichern" },
  {  "MSG_SAVECONFIG_TOREPOS1", "Erm\u00f6glicht die gemeinsame Benutzung mit anderen Administratoren und kann sp\u00e4ter mit der Seite Gespeicherte Konfigurationen referenziert werden." },
  {  "MSG_SAVECONFIG_TOFILE", "In Datei exportieren" },
  {  "MSG_SAVECONFIG_TOFILE1", "Erm\u00f6glicht die gemeinsame Benutzung der Konfiguration mit anderen Enterprise Manager-Umgebungen, die ein anderes Repository verwenden." },
  { "ALL_COUNT_MSG" , "Alle"},
  { "NONE_COUNT_MSG" , "Keine"},
  { "MSG_DESCRIPTION" , "Beschreibung"},
  { "DEFAULT_MEMBERS_STRING" , "Member"},
  { "COL_TARGET_NAME" , "Zielname"},
  { "COL_TARGET_TYPE" , "Zieltyp"},
  { "COL_COLLECTION_TIME" , "Erfasst"},
  { "COL_ERROR_MSG" , "Meldung"},
  {  "SAVE_CONFIG_PROGRESS_MESSAGE" , "Speichern von Konfigurationen erfolgt"},
  {  "SAVE_CONFIG_PROGRESS_PAGE_HEADER" , "{0} Konfiguration wird gespeichert"},
  {  "SAVE_CONFIG_UI_ERROR" , "Fehler beim Speichern von Konfiguration"},
  {"SQL_ERROR_CODE", "SQL-Fehlercode: {0} "},
  { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "Die{0} Konfiguration wird jetzt gespeichert."},
  { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Dieser Vorgang kann etwas l\u00e4nger dauern, je nach Umfang der Konfigurationsinformationen, die gespeichert werden m\u00fcssen."},
  {  "REFRESH_CONFIG_PROGRESS_MESSAGE" , "Erfassen der Konfiguration erfolgt"},
  {  "REFRESH_CONFIG_PROGRESS_PAGE_HEADER" , "{0} Konfiguration wird erfasst"},
  {  "REFRESH_CONFIG_UI_ERROR" , "Fehler beim Erfassen von Konfigurationsinformationen f\u00fcr {0}."},
  { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "Die {0} Konfiguration wird jetzt erfasst."},
  { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Dieser Vorgang kann etwas l\u00e4nger dauern, je nach Umfang der Konfigurationsinformationen, die erfasst werden m\u00fcssen."},
  };

}
