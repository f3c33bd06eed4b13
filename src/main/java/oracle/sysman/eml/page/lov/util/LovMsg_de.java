/*
 * Supplies German display text for the search-and-select (list of values) pages through the
 * standard ListResourceBundle mechanism. ResourceBundle.getBundle chooses this class when the
 * requested locale is German and the base name matches. On the first lookup the class calls
 * getContents once and indexes the pairs by key. Each key is a string constant that also appears
 * in the Spanish bundle, and each value is a translated title, column label, button caption or
 * message. A key not found here is passed on to whatever parent bundle getBundle has chained in.
 */
package oracle.sysman.eml.page.lov.util;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table below. Instances are created and cached by
 * ResourceBundle.getBundle through the implicit public no-argument constructor, so that
 * constructor must stay reachable.
 */
public class LovMsg_de extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when the lookup table is first built. Every inner array must be a
   * pair of a String key and a non-null value. A null key or value makes the build throw
   * NullPointerException, and a non-String key makes it throw ClassCastException.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, so every instance of this bundle reads the same single
    // table.
    return contents;
  }

  /**
   * Order has no effect on lookup because the table is indexed by key. If a key were repeated, the
   * later pair would replace the earlier one. Entries use a leading-comma layout, so a new pair is
   * added by appending one line that starts with a comma. STATUS and STATE map to the same word
   * but are separate keys, so editing one does not change the other. MSG_TEXT_SEARCH_ITEM quotes
   * the button caption with escaped double quotes, and that caption matches the BUTTON_GO value,
   * so renaming the button means updating both entries.
   */
  static final Object[][] contents =
  {
     {"TITLE_GENERIC", "Suchen und Auswählen"}
    ,{"TITLE_FACT_SCHEMA", "Suchen und Auswählen: Faktenschema"}
    ,{"TITLE_FACT_TABLE", "Suchen und Auswählen: Faktentabelle"}
    ,{"TITLE_SCHEMA", "Suchen und Auswählen: Schema"}
    ,{"TITLE_SCHEMA_TABLE", "Suchen und Auswählen: Schema und Tabelle"}
    ,{"TITLE_TABLESPACE", "Suchen und Auswählen: Tablespace"}
    ,{"TITLE_SCHEMA_TRANSFORMATION", "Suchen und Auswählen: Transformation"}
    ,{"TITLE_SCHEMA_DBLINK", "Suchen und Auswählen: Datenbank-Link"}
    ,{"TITLE_SCHEMA_QTABLE", "Suchen und Auswählen: Queue-Tabelle"}
    ,{"EXTENT_MANAGEMENT", "Extent-Verwaltung"}
    ,{"FACT_SCHEMA", "Faktenschema"}
    ,{"FACT_TABLE", "Faktentabelle"}
    ,{"FACT_TYPE", "Faktentyp"}
    ,{"SCHEMA", "Schema"}
    ,{"SEGMENT_MANAGEMENT", "Segment-Verwaltung"}
    ,{"STATUS", "Status"}
    ,{"TABLE", "Tabelle"}
    ,{"TABLE_NAME", "Tabellenname"}
    ,{"TABLESPACE", "Tablespace"}
    ,{"TABLESPACE_NAME", "Tablespace-Name"}
    ,{"TYPE", "Typ"}
    ,{"TRANSFORMATION", "Transformation"}
    ,{"DBLINK", "Datenbank-Link"}
    ,{"QTABLE", "Queue-Tabelle"}
    ,{"BUTTON_GO", "Los"}
    ,{"BUTTON_CANCEL", "Abbrechen"}
    ,{"BUTTON_SELECT", "Auswählen"}
    ,{"MSG_NO_ITEMS_FOUND", "Keine Elemente gefunden."}
    ,{"MSG_TEXT_SEARCH_ITEM", "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und wählen dann die Schaltfläche \"Los\". Um eine Liste aller Elemente anzuzeigen, löschen Sie den Inhalt des Suchen-Feldes und klicken dann auf die Schaltfläche \"Los\"."}
    ,{"SEARCH_FOR", "Suchen nach"}
    ,{"SEARCH_FOR_FACT_SCHEMA", "Nach Faktenschema suchen"}
    ,{"SEARCH_FOR_FACT_TABLE", "Nach Faktentabelle suchen"}
    ,{"SEARCH_FOR_SCHEMA", "Nach Schema suchen"}
    ,{"SEARCH_FOR_TABLESPACE", "Nach Tablespace suchen"}
    ,{"SEARCH", "Suchen"}
    ,{"SELECT", "Auswählen"}
    ,{"RESULT", "Ergebnis"}
    ,{"SEARCH_SELECT_DISKGROUP", "Suchen und Auswählen: Plattengruppe"}
    ,{"SEARCH_DISKGROUP", "Nach Plattengruppe suchen"}
    ,{"DISK_GROUP_NAME", "Plattengruppe"}
    ,{"STATE", "Status"}
    ,{"REDUNDANCY", "Redundanz"}
    ,{"SIZE_MB", "Größe (MB)"}
    ,{"PHYSICAL_FREE", "Physisch frei (MB)"}
    ,{"LOGICAL_FREE", "Logisch frei (MB)"}
    ,{"SEARCH_SELECT_DIRECTORY_OBJECT", "Suchen und Auswählen: Directory-Objekt"}
    ,{"SEARCH_DIRECTORY_OBJECT", "Nach Directory-Objekt suchen"}
    ,{"DIRECTORY_NAME", "Directory-Name"}
    ,{"DIRECTORY_PATH", "Directory-Pfad"}
    ,{"SEARCH_SELECT_DATABASE", "Suchen und Auswählen: Datenbank"}
    ,{"SEARCH_DATABASE", "Nach Datenbank suchen"}
    ,{"DATABASE", "Datenbank"}
    ,{"HOST", "Host"}
    ,{"DATABASE_VERSION", "Datenbankversion"}
    ,{"ARCHIVELOG", "Archive Log"}
    ,{"OS", "Betriebssystem"}
    ,{"OS_VERSION", "Betriebssystemversion"}
    ,{"SEARCH_SELECT_OS", "Suchen und Auswählen: Client-Betriebssysteme"}
    ,{"SEARCH_CSA_OS", "Nach Client-Betriebssystem suchen"}
    ,{"SEARCH_SELECT_HOST", "Suchen und Auswählen: Host"}
    ,{"SEARCH_HOST", "Nach Host suchen"}
    ,{"SEARCH_SELECT_HISTORY_TARGET", "Suchen und Auswählen: Ziele"}
    ,{"SEARCH_HISTORY_TARGET", "Nach Ziel suchen"}
    ,{"NAME", "Name"}
    ,{"AGENT", "Agent"}
    ,{"SEARCH_SELECT_HISTORY_GROUP", "Suchen und Auswählen: Gruppen"}
    ,{"SEARCH_HISTORY_GROUP", "Nach Gruppe suchen"}
    ,{"SEARCH_SELECT_POLICY_RULE", "Suchen und Auswählen: Policy-Regeln"}
    ,{"CATEGORY", "Kategorie"}
    ,{"ERROR_LOV_DESC", "Ungültige LOV-Collection"}
    ,{"SQL_ERROR", "SQL-Fehler"}
    ,{"LOV_ERROR", "Wertelistenfehler"}
    ,{"CSA_COLLECTOR", "CSA Collector-Ziel"}
    ,{"SEARCH_SELECT_CSA_COLLECTOR", "Suchen und Auswählen: CSA Collector"}
    ,{"SEARCH_CSA_COLLECTOR", "Nach CSA Collector suchen"}
    ,{"CSA_APPID", "CSA Collection Tag"}
    ,{"SEARCH_SELECT_CSA_APPID", "Suchen und Auswählen: CSA Collection Tag"}
    ,{"SEARCH_CSA_APPID", "Nach CSA Collection Tag suchen"}
    ,{"CSA_MA", "Rechnerarchitektur"}
    ,{"SEARCH_SELECT_CSA_MA", "Suchen und Auswählen: Rechnerarchitektur"}
    ,{"SEARCH_CSA_MA", "Nach Rechnerarchitektur suchen"}
    ,{"CSA_PROVIDER", "Hardware-Hersteller"}
    ,{"SEARCH_SELECT_CSA_PROVIDER", "Suchen und Auswählen: Hardware-Hersteller"}
    ,{"SEARCH_CSA_PROVIDER", "Nach Hardware-Hersteller suchen"}
    ,{"CSA_AGENT", "Agent"}
    ,{"SEARCH_SELECT_CSA_AGENT", "Suchen und Auswählen: Agent"}
    ,{"SEARCH_CSA_AGENT", "Nach Agent suchen"}
    ,{"CSA_AS", "Application Server"}
    ,{"SEARCH_SELECT_CSA_AS", "Suchen und Auswählen: Application Server"}
    ,{"SEARCH_CSA_AS", "Nach Application Server suchen"}
    ,{"SEARCH_SELECT_APP_SERVER", "Suchen und Auswählen: Application Server"}
    ,{"SEARCH_SELECT_OC4J", "Suchen und Auswählen: OC4Js"}
    ,{"SEARCH_SELECT_HTTP_SERVER", "Suchen und Auswählen: HTTP-Server"}
    ,{"SEARCH_SELECT_WEBCACHE", "Suchen und Auswählen: Web Caches"}
    ,{"SEARCH_SELECT_APP_SERVER_COMPONENT", "Suchen und Auswählen: Application Server und Komponenten"}
  };
}
