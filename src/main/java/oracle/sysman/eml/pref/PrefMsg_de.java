/*
 * Gives the German texts for the preference message keys. ResourceBundle.getBundle picks this
 * class by its _de suffix for German locales, and any key absent here is resolved through the
 * parent PrefMsg bundle.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg_de extends ListResourceBundle
{
   /**
    * Returns the static table directly; ListResourceBundle turns the key and text pairs into its
    * lookup, and a null key or value in the table causes an exception there.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * One pair per PrefMsgID key, in the same order as the English bundle. A value may equal the
    * English one, as with Hosts and Services, and it is still returned from here rather than from
    * the parent.
    */
   static final Object[][] contents = {

{PrefMsgID.ALL_TARGETS_FOLDER_NAME,                "Alle Ziele"},
{PrefMsgID.GROUPS_FOLDER_NAME,                     "Gruppen"},
{PrefMsgID.HOSTS_FOLDER_NAME,                      "Hosts"},
{PrefMsgID.DATABASES_FOLDER_NAME,                  "Datenbanken"},
{PrefMsgID.WEBAPPS_FOLDER_NAME,                    "Web-Anwendungen"},
{PrefMsgID.SERVICES_FOLDER_NAME,                   "Services"},
{PrefMsgID.SYSTEM,                                 "System"},
{PrefMsgID.CUSTOMIZE_TARGETS_TAB,                  "Register Ziele anpassen"},
{PrefMsgID.AVAILABLE_FOLDERS,                      "Verfügbare Ziel-Unterregister"},
{PrefMsgID.SELECTED_FOLDERS,                       "Ausgewählte Ziel-Unterregister"},
{PrefMsgID.FOLDER_DESC,                            "Mit Ziel-Unterregistern können Sie die Kategorien anpassen, die im Register Ziele angezeigt werden."},
{PrefMsgID.NO_FOLDERS_SELECTED,                    "Keine Ziel-Unterregister ausgewählt"},
{PrefMsgID.FOLDERS_SHOULD_SELECTED,                "Mindestens ein Ziel-Unterregister muss ausgewählt sein."},
{PrefMsgID.ERROR_SAVE_DATA,                        "Fehler beim Speichern von Daten im Repository"},
{PrefMsgID.TRY_AGAIN,                              "Versuch später wiederholen"},
{PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED,        "Unterregister Alle Ziele ist nicht ausgewählt"},
{PrefMsgID.ALL_TARGETS_FOLDER_SELECTED,            "Unterregister Alle Ziele muss immer ausgewählt sein"},
{PrefMsgID.CUSTOMIZE_COLUMNS_DESC,                 "Benutzer können die Spalten konfigurieren, die in den Unterregistern von Enterprise Manager angezeigt werden sollen. Diese Spalten können Metriken, Eigenschaften und Dringlichkeiten umfassen. Sie können diese Spalten unten auswählen und anordnen."},
{PrefMsgID.CUSTOMIZE_COLUMNS_TIP,                  "Wählen Sie einen Ordner, für den Spalten angepasst werden sollen."},

  //enter your messages here.             
  //please use standardized prefix for key like the ones used above.           
   //  key                                      // german message
};

}
