/*
 * Holds the German texts for the same message keys as HostAdminMsg, which ResourceBundle.getBundle
 * returns for a German locale. The rows follow the base bundle key for key, using the same
 * HostAdminMsgID constants, and each translation keeps the numbered placeholders of its English
 * counterpart so that the same arguments fill either one. HostAdminMsg is the base of the family
 * and becomes this bundle's parent, so a key missing here is answered from the English rows rather
 * than failing.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than HostAdminMsg, so it inherits no English rows
 * through Java inheritance; fallback to English happens only through the ResourceBundle parent
 * chain. getBundle finds this class by the family name plus the _de suffix, so renaming it or
 * moving it out of this package leaves German lookups with the base bundle. A locale such as de_CH
 * also lands here unless a more specific class exists. getBundle tries the JVM default locale
 * before the base bundle, so on a German default a locale with no bundle of its own gets these
 * texts too.
 */
public class HostAdminMsg_de extends ListResourceBundle
{
  /**
   * Returns the same static array on every call; ListResourceBundle reads it on the first
   * getString or getObject and keeps its own map from then on. The rows are loaded into a hash
   * map, so the order below does not affect lookup. Every key is a HostAdminMsgID reference, so a
   * misspelled key is a compile error rather than a silently missing text. A null in any row makes
   * the first lookup throw NullPointerException.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Translations must keep each placeholder number, because arguments are matched by number and
   * not by where they stand in the sentence; word order may change, as in FILE_IS_DIRECTORY, where
   * {0} now opens the sentence. Worked through with /tmp/a.log, edit and 100, FILE_TOO_BIG gives
   * "/tmp/a.log kann nicht für edit geöffnet werden. Dateigröße überschreitet Grenzwert von 100
   * KB." If these strings go through java.text.MessageFormat, any apostrophe added here must be
   * doubled, as in the English partial-contents row, or the placeholders after it would print
   * literally.
   */
  static final Object[][] contents =
  {
    { HostAdminMsgID.TITLE_WITH_USER,            "Oracle Enterprise Manager ({0}) - {1}"},
    { HostAdminMsgID.LOGGED_IN_AS,                        "Host-Benutzer {0}"},
    { HostAdminMsgID.SWITCH_USER,    "Ändern"},
    { HostAdminMsgID.HOST_USER,                         "Benutzer"},
    { HostAdminMsgID.CHANGE_HOST,                       "Host ändern"},
    { HostAdminMsgID.CHANGE,                            "Ändern"},
    { HostAdminMsgID.OPEN,                             "Öffnen"},
    { HostAdminMsgID.NET_SHELL_HEADER,          "Network Shell"},
    { HostAdminMsgID.EXE_CMD_INSTRUCTION,        "Führen Sie einen Befehl aus, der keine Terminal-Eingabe vom Benutzer erfordert."},
    { HostAdminMsgID.CMD_OUTPUT,                         "Befehlsausgabe"},
    { HostAdminMsgID.COMMANDS,               "Befehle"},
    { HostAdminMsgID.NEW_COMMAND,                         "Neuer Befehl"},
    { HostAdminMsgID.NEW_COMMAND_SHORT_DESC,    "Klicken Sie auf das Taschenlampensymbol, um das Host-Dateisystem zu durchsuchen."},
    { HostAdminMsgID.EXECUTE,                            "Ausführen"},
    { HostAdminMsgID.ABORT,                            "Abbruch"},
    { HostAdminMsgID.CLOSE,                            "Schließen"},
    { HostAdminMsgID.PREV_CMDS,             "Vorherige Befehle"},
    { HostAdminMsgID.SELECT_HOST,    "Host auswählen"},
    { HostAdminMsgID.REM_FILE_EDITOR,           "Remote-Datei-Editor"},
    { HostAdminMsgID.OS_CHK_FAILED,      "Das Betriebssystem des Hosts {0} kann nicht bestimmt werden."},
    { HostAdminMsgID.EM_AGENT_DOWN,               "Management Agent ist heruntergefahren"},
    { HostAdminMsgID.SPEC_CREDS_INVALID,                        "Der angegebene Host-Benutzername oder das Kennwort ist leer."},
    { HostAdminMsgID.PREF_CREDS_NOT_FOUND,        "Die angegebenen Hostzugangsdaten sind ungültig. Bevorzugte Zugangsdaten für diesen Host wurden nicht konfiguriert."},
    { HostAdminMsgID.NEW_COMMAND_EMPTY,        "Neuer Befehl muss angegeben werden."},
    { HostAdminMsgID.CONNECTION_TO_HOST_FAILED, "Anmeldung bei Host {0} als Benutzer {1} nicht erfolgreich."},
    { HostAdminMsgID.NOT_SPECIFIED,           "Nicht angegeben"},
    { HostAdminMsgID.NOT_AVAILABLE,               "Nicht verfügbar"},
    { HostAdminMsgID.FILE_NAME,   "Dateiname"},
    { HostAdminMsgID.FILE_NAME_SHORT_DESC,	  "Klicken Sie auf das Taschenlampensymbol, um das Host-Dateisystem zu durchsuchen."},
    { HostAdminMsgID.FILE_CONTENTS,   "Dateiinhalt"},
    { HostAdminMsgID.TARGET,   "Ziel"},
    { HostAdminMsgID.TYPE,   "Typ"},
    { HostAdminMsgID.RFE_DEF_HEADER_EDIT_MODE,	"Remote-Datei-Editor"},
    { HostAdminMsgID.RFE_DEF_HEADER_VIEW_MODE,	"Remote-Datei-Viewer"},
    { HostAdminMsgID.RFE_SELECT_FILE, "Datei auswählen"},
    { HostAdminMsgID.RFE_SAVE_A_COPY, "Kopie speichern"},
    { HostAdminMsgID.RFE_CONTINUE_TO_EDIT, "Mit Bearbeitung fortfahren"},
    { HostAdminMsgID.RFE_ORIGINAL_FILE, "Originaldatei"},
    { HostAdminMsgID.RFE_SAVED_FILE, "Gepeicherte Datei"},
    { HostAdminMsgID.RFE_WITHOUT_A_FILE_NAME, "Ohne einen Dateinamen"},
    { HostAdminMsgID.RFE_WITH_A_FILE_NAME,       "Mit einem Dateinamen"},
    { HostAdminMsgID.SESSION_EXPIRED,		 "Ihre Session ist abgelaufen."},
    { HostAdminMsgID.CACHED_DATA_EXPIRED,        "Bei Ihrer Session ist ein Timeout aufgetreten und die Informationen für den angeforderten Vorgang sind möglicherweise nicht mehr verfügbar. Klicken Sie auf OK, um fortzufahren."},
    { HostAdminMsgID.KEY_NOT_SET,"cacheKey wurde nicht empfangen. Dies ist ein obligatorischer Wert in dem Bean für diese Seite. Integratoren müssen sicherstellen, dass ein eindeutiger Wert pro Integration festgelegt wird. Dabei wird empfohlen, dass der Controller-Name (getClass().getName()) im Rahmen des Schlüssels aufgenommen wird."},

    { HostAdminMsgID.AGENT_VERSION_UNSUPPORTED,    "Diese Seite verwendet Features, die von Management Agents Version 10.2 oder höher unterstützt werden. Der Management Agent, der dieses Ziel aktuell überwacht, hat die Version {0}."},
    { HostAdminMsgID.REMOTE_OP_ABORTED_ON_TIMEOUT,    "Dieser Vorgang hat zu lange gedauert und wurde abgebrochen. Wiederholen Sie den Vorgang."},
    { HostAdminMsgID.NO_MEMBER_HOSTS_FOUND,        "Gruppe {0} enthält kein Member-Ziel vom Typ Host."},
    { HostAdminMsgID.NO_OPER_TO_ABORT,        "Aktuell findet kein Dateivorgang statt, für den ein Abbruch vorgenommen werden kann."},
    { HostAdminMsgID.ABORT_OPER_SUCCESS,        "Vorgang mit Datei {0} erfolgreich abgebrochen."},
    { HostAdminMsgID.PAGE_PROP_EXPECTED,        "Seiteneigenschaft erwartet"},
    { HostAdminMsgID.NO_HOST_SELECTED,        "Wählen Sie einen Member-Host aus der Liste, bevor Sie Network Shell-Vorgänge ausführen."},
    { HostAdminMsgID.FILE_NAME_EMPTY,        "Dateiname muss angegeben werden."},
    { HostAdminMsgID.RFE_EDITING,             "wird bearbeitet"},
    { HostAdminMsgID.RFE_VIEWING,             "wird angezeigt"},
    { HostAdminMsgID.FILE_NAME_NOT_ABSOLUTE,        "Dateiname muss absolut sein. Geben Sie einen vollständigen Namen beginnend mit dem Stammverzeichnis an, z.B. /var/adm/messages oder C:\\demo.txt."},
    { HostAdminMsgID.FILE_IS_DIRECTORY,        "{0} kann nicht für {1} geöffnet werden. Es handelt sich um ein Verzeichnis."},
    { HostAdminMsgID.FILE_DOESNT_EXIST,        "Datei {0} ist nicht vorhanden. Eine neue Datei wurde zur Bearbeitung geöffnet.. Sie wird erst auf Host {1} erstellt, nachdem Sie auf Speichern geklickt haben."},
    { HostAdminMsgID.FILE_DOESNT_EXIST_VIEW_MODE, "Datei {0} ist nicht vorhanden."},
    { HostAdminMsgID.NO_CREATE_PERMISSIONS,        "{0} kann nicht für {1} geöffnet werden. Die Datei ist nicht vorhanden. Außerdem haben Sie keine ausreichenden Berechtigungen, eine neue Datei in diesem Verzeichnis zu erstellen."},
    { HostAdminMsgID.CANT_ACCESS_FILE,        "{0} kann nicht für {1} geöffnet werden. Leseberechtigungen sind nicht verfügbar."},
    { HostAdminMsgID.NON_EDITABLE_FILE_CONTENTS,        "{0} kann nicht für {1} geöffnet werden. Die Datei enthält keinen editierbaren Text."},
    { HostAdminMsgID.NO_WRITE_PERMISSIONS,   "Berechtigungen reichen nicht für das Speichern von {0} aus. Um die Datei unter einem anderen Namen zu speichern, klicken Sie auf Kopie speichern."},
    { HostAdminMsgID.FILE_TOO_BIG,        "{0} kann nicht für {1} geöffnet werden. Dateigröße überschreitet Grenzwert von {2} KB."},
    { HostAdminMsgID.FILE_IS_DIRECTORY_SAVE,        "{0} kann nicht gespeichert werden. Dies ist ein Verzeichnis."},
    { HostAdminMsgID.NEW_FILE_CREATED,        "Eine neue Datei {0} wurde erstellt."},
    { HostAdminMsgID.FILE_DOESNT_EXIST_SAVE,        "{0} kann nicht gespeichert werden. Datei ist nicht vorhanden. Berechtigungen reichen nicht für das Erstellen einer neuen Datei in diesem Verzeichnis aus."},
    { HostAdminMsgID.NO_SAVE_PERMISSIONS,        "{0} kann nicht gespeichert werden. Schreibberechtigungen sind nicht verfügbar."},
    { HostAdminMsgID.FILE_UNCHANGED,        "Datei {0} unverändert. Speichern übersprungen."},
    { HostAdminMsgID.FILE_NAME_UNCHANGED,        "Dateiname {0} unverändert. Speichern übersprungen."},
    { HostAdminMsgID.FILE_CONTENTS_UNCHANGED,        "Dateiinhlt für {0} unverändert. Speichern übersprungen."},
    { HostAdminMsgID.FILE_SAVE_SUCCESS,        "Datei {0} gespeichert."},
    { HostAdminMsgID.FILE_NOT_SAVED,        "Geänderte Datei {0} wurde nicht gespeichert. Klicken Sie auf Speichern, um die Datei zu speichern. Klicken Sie auf Schließen, um die Datei zu schließen, ohne die Änderungen zu speichern."},
    { HostAdminMsgID.RFE_MODIFY_CONF_MESSAGE, "Datei {0} wurde geändert. Möchten Sie die Änderungen speichern?"},
    { HostAdminMsgID.RFE_OVERWRITE_CONF_MESSAGE, "Datei {0} ist schon vorhanden. Soll die bestehende Datei ersetzt werden?"},
    { HostAdminMsgID.RFE_FILE_IS_EMPTY,    "Datei {0} ist leer."},
    { HostAdminMsgID.RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE, "Die letzten {0} Byte der Datei {1} werden angezeigt. Die Datei wächst möglicherweise kontinuierlich. Klicken Sie auf die Schaltfläche Aktualisieren des Browsers, um die neuesten Daten anzuzeigen."}

  };
}
