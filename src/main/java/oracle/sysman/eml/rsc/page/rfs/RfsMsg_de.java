/*
 * Provides the German strings for the remote file browse-and-select page. ResourceBundle.getBundle
 * picks this class for a German locale and gives it RfsMsg as its parent, which answers any key
 * not found here.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle directly rather than RfsMsg, so its contents stand alone.
 * The link to RfsMsg comes only from the parent chain that getBundle builds.
 */
public class RfsMsg_de extends ListResourceBundle {
   /**
    * ListResourceBundle takes this table once and builds its key map from the rows on the first
    * lookup.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Keys mirror RfsMsgID. The {0} in LAST_MODIFIED, MAX_FILES_LIMIT_HIT and DIR_DOESNT_EXIST
    * takes the same single argument as the base text, so any edited translation must keep it.
    */
   static final Object[][] contents = {{"DEF_HEADER", "Durchsuchen und Ausw\u00e4hlen: Datei oder Verzeichnis"}, {"PATH", "Pfad"}, {"FILE_NAME", "Name"}, {"OWNER", "Eigent\u00fcmer"}, {"GROUP", "Gruppe"}, {"SIZE", "Gr\u00f6\u00dfe (KB)"}, {"LAST_MODIFIED", "Zuletzt ge\u00e4ndert {0}"}, {"WINDOWS_MY_COMPUTER", "Mein Rechner"}, {"FILE_TYPE_FOLDER_UNIX", "Verzeichnis"}, {"FILE_TYPE_FOLDER_WINDOWS", "Dateiordner"}, {"FILE_TYPE_DEFAULT", "Datei"}, {"FILE_TYPE_DOC", "Microsoft Word-Dokument"}, {"FILE_TYPE_HTML", "HTML-Datei"}, {"FILE_TYPE_JPG", "Bild"}, {"FILE_TYPE_LINK", "Link"}, {"FILE_TYPE_PDF", "Adobe Acrobat-Dokument"}, {"FILE_TYPE_PPT", "Microsoft PowerPoint-Pr\u00e4sentation"}, {"FILE_TYPE_TXT", "Textdokument"}, {"FILE_TYPE_XLS", "Microsoft Excel-Arbeitsblatt"}, {"FILE_TYPE_ZIP", "Komprimiertes Archiv"}, {"SPEC_CREDS_INVALID", "Die angegebenen Hostzugangsdaten sind ung\u00fcltig. Bevorzugte Zugangsdaten werden f\u00fcr diesen Host benutzt."}, {"PREF_CREDS_NOT_FOUND", "Die angegebenen Hostzugangsdaten sind ung\u00fcltig. Bevorzugte Zugangsdaten wurden f\u00fcr diesen Host nicht konfiguriert."}, {"NO_DIRS_FOUND", "(Keine Verzeichnisse gefunden)"}, {"NO_FILES_OR_DIRS_FOUND", "(Keine Dateien oder Verzeichnisse gefunden.)"}, {"MAX_FILES_LIMIT_HIT", "Mehr als {0} Dateien werden angezeigt. Verfeinern Sie die Liste mit \"Suchen\"."}, {"SEARCH_TIP", "Verwenden Sie *, % oder _ als Platzhalterzeichen"}, {"CLICK_OK_AND_RELAUNCH", "Klicken Sie auf OK. Aktualisieren Sie die aufrufende Seite, bevor Sie die Seite zur Auswahl von Remote-Dateien erneut aufrufen."}, {"OPERATION_TIMED_OUT", "Timeout bei Vorgang. M\u00f6gliche Ursachen: 1) Verzeichnis zeigt auf ein veraltetes NFS Mount. 2) Verzeichnis enth\u00e4lt sehr gro\u00dfe Anzahl von Dateien (mehr als 100.000 Dateien)."}, {"DIR_DOESNT_EXIST", "Verzeichnis {0} ist nicht vorhanden. Es wurde m\u00f6glicherweise gel\u00f6scht, seit diese Seite das letzte Mal angezeigt wurde."}};
}
