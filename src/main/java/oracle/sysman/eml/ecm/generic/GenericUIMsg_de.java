/*
 * Provides the German text for the same keys as GenericUIMsg. When the client locale is German,
 * ConfigLinksBean's getBundle call resolves to this class. ResourceBundle makes GenericUIMsg its
 * parent, so any key missing here is answered with the base English text instead of failing.
 * Non-ASCII letters are written as Unicode escapes, which the compiler turns into the accented
 * characters shown in the UI. A new key added to GenericUIMsgID and the base table needs a
 * matching row here to appear in German.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * Generic UI strings - translatable.
 */
public class GenericUIMsg_de extends ListResourceBundle
{   
   /**
    * Implements abstract method to get Object list of contents.
    * ListResourceBundle uses the keys and values to retrieve locale strings
    * based on a key.
    */
   public Object[][] getContents()
   {
      // Returns only this class's own table. Keys not in it are resolved through the parent
      // bundle, not through this method.
      return contents;
   }

   /**
    * Rows cover the base table key for key, though their order need not match. Each translation
    * keeps the same numbered placeholders as its English row; for example, COMP_DRILL_HDR keeps
    * both {0} and {1}. The quotes inside the last entry are escaped with backslashes, as Java
    * string syntax requires, so they appear literally in the message.
    */
   static final Object[][] contents =
                            {
      {GenericUIMsgID.COMPARE_MULTI, "Mehrere Konfigurationen vergleichen"},
      {GenericUIMsgID.VIEW_HDR, "Konfiguration anzeigen: {0}"},
      {GenericUIMsgID.NO_DATA, "Keine Daten gefunden"},
      {GenericUIMsgID.HISTORY_DESC, "{0} Historie"},
      {GenericUIMsgID.NO_DISPLAYABLE_DATA, "Diese Daten k\u00f6nnen nicht als Text angezeigt werden."},
      {GenericUIMsgID.LATEST, "Neueste Konfiguration"},
      {GenericUIMsgID.COLLECTED, "Erfasst"},
      {GenericUIMsgID.COLL_GONE, "Die Erfassung ist nicht mehr verf\u00fcgbar"},
      {GenericUIMsgID.COMPARE_HDR, "Vergleichen: {0}"},
      {GenericUIMsgID.COMP_DRILL_HDR, "Vergleichen: {0} Details: {1}"},
      {GenericUIMsgID.FIRST_TARGET, "Erstes"},
      {GenericUIMsgID.SECOND_TARGET, "Zweites"},
      {GenericUIMsgID.RESULT_COL, "Ergebnis"},
      {GenericUIMsgID.ATTR_COL, "Attribut"},
      {GenericUIMsgID.KEY_COL, "Schl\u00fcssel"},
      {GenericUIMsgID.COMP_TABLE_SUMMARY, "Vergleich von {0} Konfigurationsdaten"},
      {GenericUIMsgID.SHOW_DIFFS, "Differenzen"},
      {GenericUIMsgID.SHOW_ALL, "Alle"},
      {GenericUIMsgID.DIFFERENT, "Unterschiedlich"},
      {GenericUIMsgID.SAME, "Identisch"},
      {GenericUIMsgID.LEFT_ONLY, "Fehlt in zweiter"},
      {GenericUIMsgID.RIGHT_ONLY, "Fehlt in erster"},
      {GenericUIMsgID.SUMMARY, "Zusammenfassung"},
      {GenericUIMsgID.NO_MORE_ATTRS, "(Keine zus\u00e4tzlichen Attribute)"},
      {GenericUIMsgID.NO_DIFFS, "Keine Differenzen gefunden"},
      {GenericUIMsgID.TABLE_SUMMARY, "{0} Konfigurationsdaten f\u00fcr Ziel {1}"},
      {GenericUIMsgID.RETURN_TOP, "Zur\u00fcck zum Anfang"},
      {GenericUIMsgID.TOP_TIP, "Ausw\u00e4hlen, um an den Anfang der Seite zu springen"},
      {GenericUIMsgID.VIEW_CONFIGURATION, "Konfiguration anzeigen"},
      {GenericUIMsgID.COMP_CONFIG, "Konfiguration vergleichen"},
      {GenericUIMsgID.CONFIG_MGMT, "Konfigurations-Management"},
      {GenericUIMsgID.CONFIG_REFRESHED, "Konfiguration wurde erfolgreich aktualisiert"},
      {GenericUIMsgID.VIEW_ERROR, "Fehler bei der Anzeige der Konfiguration: {0}"},
      {GenericUIMsgID.VIEW_TABLE_ERROR, "Fehler bei der Anzeige der Tabelle {0}: {1}"},
      {GenericUIMsgID.REPOS_ERROR, "Fehler beim Abrufen von Konfigurationsdaten aus dem Repository: {0}"},
      {GenericUIMsgID.CONNECT_ERROR, "Fehler bei der Anmeldung bei dem Repository: {0}."},
      {GenericUIMsgID.NO_LATEST_CONFIG, "Neueste Konfigurationsdaten f\u00fcr Konfigurationstyp {0} nicht gefunden. Die Daten wurden nicht erfasst. Wenn Sie auf Aktualisieren klicken, wird die Datenerfassung aktualisiert."},
      {GenericUIMsgID.NO_SUCH_SNAPSHOT, "Konfigurationsdaten sind f\u00fcr Konfigurations-ID {0} nicht mehr vorhanden"},
      {GenericUIMsgID.COMPARE_ERROR, "Fehler bei der Anzeige des Konfigurationsvergleichs: {0}"},
      {GenericUIMsgID.EVENT_ERROR, "Fehler bei der Verarbeitung des Ereignisses {0}"},
      {GenericUIMsgID.FORM_ERROR, "Fehler beim Aktualisieren des Formulars"},
      {GenericUIMsgID.CONFIG_LINK_ERR, "Fehler beim Erstellen von Konfigurations-Links"},
      {GenericUIMsgID.MSG_ERROR, "Fehler:"},
      {GenericUIMsgID.DETAIL, "Zugeh\u00f6rige Details"},
      {GenericUIMsgID.REL_DETAILS, "{0} Zugeh\u00f6rige Details"},
      {GenericUIMsgID.COMPARE_SESSION_EXP_ERROR, "Vergleichsdaten sind nicht mehr verf\u00fcgbar. Die Session ist m\u00f6glicherweise abgelaufen oder die Vergleichsdaten wurden m\u00f6glicherweise aus dem Repository gel\u00f6scht."},
      {GenericUIMsgID.VIEW_SESSION_EXP_ERROR, "Daten f\u00fcr \"Konfiguration anzeigen\" sind nicht mehr verf\u00fcgbar. Die Session ist m\u00f6glicherweise abgelaufen oder die Konfigurationsdaten wurden m\u00f6glicherweise aus dem Repository gel\u00f6scht."}
   };

}
