/*
 * Provides the Italian strings for the remote file browse-and-select page, chosen by
 * ResourceBundle.getBundle for an Italian locale. Keys absent here resolve from the parent RfsMsg.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle directly, so it shares no table with RfsMsg beyond the
 * bundle parent link.
 */
public class RfsMsg_it extends ListResourceBundle {
   /**
    * Returns the static table, read once by ListResourceBundle into its cached key map.
    */
   public Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = {{"DEF_HEADER", "Sfoglia e seleziona: file o directory"}, {"PATH", "Percorso"}, {"FILE_NAME", "Nome"}, {"OWNER", "Proprietario"}, {"GROUP", "Gruppo"}, {"SIZE", "Dimensione (KB)"}, {"LAST_MODIFIED", "Ora ultima modifica {0}"}, {"WINDOWS_MY_COMPUTER", "Computer personale"}, {"FILE_TYPE_FOLDER_UNIX", "Directory"}, {"FILE_TYPE_FOLDER_WINDOWS", "Cartella di file"}, {"FILE_TYPE_DEFAULT", "File"}, {"FILE_TYPE_DOC", "Documento Microsoft Word"}, {"FILE_TYPE_HTML", "File HTML"}, {"FILE_TYPE_JPG", "Immagine"}, {"FILE_TYPE_LINK", "Collegamento"}, {"FILE_TYPE_PDF", "Documento Adobe Acrobat"}, {"FILE_TYPE_PPT", "Presentazione Microsoft PowerPoint"}, {"FILE_TYPE_TXT", "Documento di testo"}, {"FILE_TYPE_XLS", "Foglio di lavoro Microsoft Excel"}, {"FILE_TYPE_ZIP", "Archivio compresso"}, {"SPEC_CREDS_INVALID", "Le credenziali host specificate non sono valide. Per questo host si utilizzano le credenziali preferenziali."}, {"PREF_CREDS_NOT_FOUND", "Le credenziali host specificate non sono valide e le credenziali preferenziali per questo host non sono state configurate."}, {"NO_DIRS_FOUND", "(Nessuna directory trovata)"}, {"NO_FILES_OR_DIRS_FOUND", "(Nessun file o directory trovata)"}, {"MAX_FILES_LIMIT_HIT", "Più di {0} file visualizzati. Utilizzare \"Cerca\" per definire meglio la lista."}, {"SEARCH_TIP", "Utilizzare *, % o _ come caratteri jolly"}, {"CLICK_OK_AND_RELAUNCH", " Fare clic su OK per chiudere la finestra. Aggiornare la pagina di richiamo prima di accedere nuovamente alla pagina di selezione dei file remoti."}, {"OPERATION_TIMED_OUT", "Timeout dell'operazione. Possibili cause: 1) La directory punta a un accesso NFS non più valido. 2) La directory contiene un numero elevato di file (superiore a 100.000 file)."}, {"DIR_DOESNT_EXIST", "La directory {0} non esiste. È possibile che sia stata eliminata dall''ultima volta che questa pagina è stata visualizzata."}};
}
