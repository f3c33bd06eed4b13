/*
 * Supplies the Spanish texts for the host administration screens as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects this class for a Spanish locale,
 * calls getContents to build its key lookup, and then answers getString or getObject by key. Rows
 * are grouped into user heading, popup actions, network shell and remote file editor sections.
 * Keys must match those of the other locale bundles so that a caller can change language without
 * changing its lookups. Values that hold {0}, {1} or {2} are patterns whose arguments the caller
 * fills in by position.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * Spanish resource bundle for the Host Admin messages.
 */
public class HostAdminMsg_es extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this when it first needs the entries, not on every lookup, and
    * copies the returned rows into an internal map keyed by the first column. A null key or value
    * in any row makes that load throw NullPointerException. A key missing from the array is then
    * looked up in the parent bundle, if getBundle attached one. If no bundle has the key,
    * getString throws MissingResourceException.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, with no copy. A caller that wrote into it would
      // change the rows seen by any bundle instance of this class built later in the same class
      // loader.
      return contents;
   }

   
   static final Object[][] contents = 
   {
			 { "TITLE_WITH_USER",      "Oracle Enterprise Manager ({0}) - {1}" },
			 { "LOGGED_IN_AS",         "Usuario de Host {0}" },
             { "SWITCH_USER",          "Cambiar" },
             { "HOST_USER",            "Usuario" },

             /* 
              * Popup Messages 
              */
             { "CHANGE_HOST", "Cambiar Host" },
             { "CHANGE", "Cambiar" },
             { "OPEN", "Abrir" },

			 /*
             * Network Shell
             */
            { "NET_SHELL_HEADER", "Shell de Red" },
            { "EXE_CMD_INSTRUCTION", "Ejecute un comando que no necesite entrada de terminal del usuario." },
            { "CMD_OUTPUT", "Salida del Comando" },
            { "COMMANDS", "Comandos" },
            { "NEW_COMMAND", "Nuevo Comando" },
            { "NEW_COMMAND_SHORT_DESC", "Haga clic en la linterna para examinar el sistema de archivo del host." },
            { "EXECUTE", "Ejecutar" },
            { "ABORT", "Abortar" },
            { "CLOSE", "Cerrar" },
            { "PREV_CMDS", "Comandos Anteriores" },
            { "SELECT_HOST", "Seleccionar Host" },
            { "REM_FILE_EDITOR", "Editor de Archivos Remotos" },
            { "OS_CHK_FAILED", "No se puede determinar el sistema operativo del host {0}." },
            { "EM_AGENT_DOWN", "Agente de Gesti\u00f3n est\u00e1 ca\u00eddo." },
            { "SPEC_CREDS_INVALID", "El nombre de usuario o contrase\u00f1a del host especificado es nulo." },
            { "PREF_CREDS_NOT_FOUND", "Las credenciales especificadas del host no son v\u00e1lidas. No se han configurado las credenciales preferidas de este host." },
            { "NEW_COMMAND_EMPTY", "Se debe especificar el nuevo comando." },
            { "CONNECTION_TO_HOST_FAILED", "Fallo al conectar al host {0} como usuario {1}. " },
            { "NOT_SPECIFIED", "No Especificado" },
            { "NOT_AVAILABLE", "No Disponible" },    

			 /*
             * Remote File Editor (Simple File Editor)
             */
            { "FILE_NAME", "Nombre de Archivo" },
            { "FILE_NAME_SHORT_DESC", "Haga clic en la linterna para examinar el sistema de archivo del host." },
            { "FILE_CONTENTS", "Contenido del Archivo" },
			{ "TARGET", "destino" },
			{ "TYPE", "tipo" },            
            { "RFE_DEF_HEADER_EDIT_MODE", "Editor de Archivos Remotos" },
            { "RFE_DEF_HEADER_VIEW_MODE", "Visor de Archivos Remotos" },              
            { "RFE_SELECT_FILE", "Seleccionar Archivo" },
            { "RFE_SAVE_A_COPY", "Guardar una Copia" },
            { "RFE_CONTINUE_TO_EDIT", "Continuar la Edici\u00f3n" },
            { "RFE_ORIGINAL_FILE", "Archivo Original" },
            { "RFE_SAVED_FILE", "Archivo Guardado" },
            { "RFE_WITHOUT_A_FILE_NAME", "Sin Nombre de Archivo" },
            { "RFE_WITH_A_FILE_NAME", "Con Nombre de Archivo" },  
            { "SESSION_EXPIRED", "La sesi\u00f3n ha vencido." },
            { "CACHED_DATA_EXPIRED", "La sesi\u00f3n ha sufrido un timeout y puede que la informaci\u00f3n de la operaci\u00f3n solicitada ya no est\u00e9 disponible. Haga clic en Aceptar para continuar." },
            { "KEY_NOT_SET", "No se ha recibido cacheKey. Es un valor obligatorio en el bean comprendido por esta p\u00e1gina. Los integradores deben asegurar que se ha definido un valor \u00fanico por integraci\u00f3n. Se recomienda incluir el nombre del controlador (getClass().getName()) como parte de la clave." },
            { "AGENT_VERSION_UNSUPPORTED", "Esta p\u00e1gina utiliza funciones soportadas por la versi\u00f3n 10.2 de Management Agent o posterior. La versi\u00f3n de Management Agent que actualmente controla este destino es {0}." },
            { "REMOTE_OP_ABORTED_ON_TIMEOUT", "Esta operaci\u00f3n ha tardado demasiado tiempo en terminarse y se ha abortado. Vuelva a intentar la operaci\u00f3n." },
            { "NO_MEMBER_HOSTS_FOUND", "El grupo {0} no contiene ning\u00fan destino miembro del tipo Host." },
            { "NO_OPER_TO_ABORT", "No hay ninguna operaci\u00f3n de archivo en curso para abortar." },
            { "ABORT_OPER_SUCCESS", "La operaci\u00f3n de archivo {0} se ha abortado correctamente." },
            { "PAGE_PROP_EXPECTED", " se esperaban propiedades de p\u00e1gina" },
            { "NO_HOST_SELECTED", "Seleccione un host miembro de la lista antes de realizar operaciones de shell de red." },
            { "FILE_NAME_EMPTY", "Debe especificar el nombre del archivo." },
            { "RFE_EDITING", "edici\u00f3n" },    
            { "RFE_VIEWING", "visualizaci\u00f3n" },
            { "FILE_NAME_NOT_ABSOLUTE", "El nombre del archivo debe ser absoluto. Especifique un nombre totalmente cualificado que empiece desde el directorio ra\u00edz, por ejemplo, /var/adm/messages o C:\\demo.txt." },
            { "FILE_IS_DIRECTORY", "No se puede abrir {0} para {1}. Es un directorio." },
            { "FILE_DOESNT_EXIST", "El archivo {0} no existe. Se ha abierto un nuevo archivo para la edici\u00f3n. El archivo se crear\u00e1 en el host {1} s\u00f3lo despu\u00e9s de hacer clic en Guardar." },         
            { "FILE_DOESNT_EXIST_VIEW_MODE", "El archivo {0} no existe." },              
            { "NO_CREATE_PERMISSIONS", "No se puede abrir {0} para {1}. El archivo no existe. No tiene suficientes privilegios para crear un nuevo archivo en este directorio." },
            { "CANT_ACCESS_FILE", "No se puede abrir {0} para {1}. No tiene privilegios de lectura disponibles." },
            { "NON_EDITABLE_FILE_CONTENTS", "No se puede abrir {0} para {1}. El archivo no contiene texto editable." },
            { "NO_WRITE_PERMISSIONS", "No tiene privilegios suficientes para guardar {0}. Para guardar como otro archivo, haga clic en Guardar Copia." },
            { "FILE_TOO_BIG", "No se puede abrir {0} para {1}. El tama\u00f1o del archivo es superior al l\u00edmite de {2} KB." },
            { "FILE_IS_DIRECTORY_SAVE", "No se puede guardar {0}. Es un directorio." },
            { "NEW_FILE_CREATED", "Se ha creado un nuevo archivo {0}." },
            { "FILE_DOESNT_EXIST_SAVE", "No se puede guardar {0}. El archivo no existe. No tiene privilegios suficientes para crear un nuevo archivo en este directorio." },
            { "NO_SAVE_PERMISSIONS", "No se puede guardar {0}. Los privilegios de escritura no est\u00e1n disponibles." },
            { "FILE_UNCHANGED", "Archivo {0} sin cambios. No se ha guardado." },
            { "FILE_NAME_UNCHANGED", "Nombre de archivo {0} sin cambios. No se ha guardado." },
            { "FILE_CONTENTS_UNCHANGED", "Contenido del archivo {0} sin cambios. No se ha guardado." },
            { "FILE_SAVE_SUCCESS", "Se ha guardado el archivo {0}." },              
            { "FILE_NOT_SAVED", "No se ha guardado el archivo con cambios {0}. Haga clic en Guardar para guardar el archivo. Haga clic Cerrar para cerrar el archivo sin guardar los cambios." },
            { "RFE_MODIFY_CONF_MESSAGE", "Se ha modificado el archivo {0}. \u00bfDesea guardar los cambios?" },               
            { "RFE_OVERWRITE_CONF_MESSAGE", "Ya existe el archivo {0}. \u00bfDesea sustituir el archivo existente?" }, 
            { "RFE_FILE_IS_EMPTY", "El archivo {0} est\u00e1 vac\u00edo." },                  
            { "RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE", "Mostrando los \u00faltimos {0} bytes del archivo {1}. Es posible que el archivo aumente constantemente. Haga clic en el bot\u00f3n Refrescar del explorador para ver los datos m\u00e1s recientes." }
     };
}
