/*
 * Provides the Spanish strings for the remote file browse-and-select page, chosen by
 * ResourceBundle.getBundle for a Spanish locale. Keys absent here resolve from the parent RfsMsg.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * This class subclasses ListResourceBundle rather than RfsMsg, so it inherits no strings as a
 * class. English text can appear only through the bundle parent chain.
 */
public class RfsMsg_es extends ListResourceBundle {
   /**
    * Returns the static table, which ListResourceBundle reads into its key map on first lookup and
    * then caches.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Rows are {key, translated text}. The {0} in LAST_MODIFIED, MAX_FILES_LIMIT_HIT and
    * DIR_DOESNT_EXIST is filled with one caller-supplied value, as in RfsMsg, and
    * CLICK_OK_AND_RELAUNCH keeps the leading space of the base text.
    */
   static final Object[][] contents = {{"DEF_HEADER", "Examinar y Seleccionar: Archivo o Directorio"}, {"PATH", "Ruta de Acceso"}, {"FILE_NAME", "Nombre"}, {"OWNER", "Propietario"}, {"GROUP", "Grupo"}, {"SIZE", "Tama\u00f1o (KB)"}, {"LAST_MODIFIED", "Hora de la \u00daltima Modificaci\u00f3n {0}"}, {"WINDOWS_MY_COMPUTER", "Mi Computadora"}, {"FILE_TYPE_FOLDER_UNIX", "Directorio"}, {"FILE_TYPE_FOLDER_WINDOWS", "Carpeta de Archivos"}, {"FILE_TYPE_DEFAULT", "Archivo"}, {"FILE_TYPE_DOC", "Documento de Microsoft Word"}, {"FILE_TYPE_HTML", "Archivo HTML"}, {"FILE_TYPE_JPG", "Imagen"}, {"FILE_TYPE_LINK", "Enlace"}, {"FILE_TYPE_PDF", "Documento de Adobe Acrobat"}, {"FILE_TYPE_PPT", "Presentaci\u00f3n en Microsoft PowerPoint"}, {"FILE_TYPE_TXT", "Documento de Texto"}, {"FILE_TYPE_XLS", "Hoja de Trabajo de Microsoft Excel"}, {"FILE_TYPE_ZIP", "Archivo Comprimido"}, {"SPEC_CREDS_INVALID", "Las credenciales especificadas del host no son v\u00e1lidas. Se est\u00e1n utilizando las credenciales preferidas para este host."}, {"PREF_CREDS_NOT_FOUND", "Las credenciales especificadas del host no son v\u00e1lidas. No se han configurado las credenciales preferidas de este host."}, {"NO_DIRS_FOUND", "(No se ha encontrado ning\u00fan directorio.)"}, {"NO_FILES_OR_DIRS_FOUND", "(No se ha encontrado ning\u00fan archivo o directorio.)"}, {"MAX_FILES_LIMIT_HIT", "Hay m\u00e1s archivos que los {0} mostrados. Utilice \"Buscar\" para refinar la lista."}, {"SEARCH_TIP", "Utilice *, % o _ como caracteres comod\u00edn"}, {"CLICK_OK_AND_RELAUNCH", " Haga clic en Aceptar para cerrar la ventana. Refresque la p\u00e1gina de llamada antes de volver a acceder a la p\u00e1gina del selector de archivos remotos."}, {"OPERATION_TIMED_OUT", "Timeout de la operaci\u00f3n. Motivos posibles: 1) El directorio apunta a un montaje NFS anticuado. 2) El directorio contiene un n\u00famero de archivos muy grande (mayor que 100.000 archivos)."}, {"DIR_DOESNT_EXIST", "No existe el directorio {0}. Puede que se haya suprimido desde la \u00faltima vez que se mostr\u00f3 esta p\u00e1gina."}};
}
