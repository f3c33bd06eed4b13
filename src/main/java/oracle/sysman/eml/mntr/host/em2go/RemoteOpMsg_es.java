/*
 * Spanish texts for the message keys of RemoteOpMsg, chosen by ResourceBundle.getBundle for
 * Spanish locales such as es, es_ES or es_MX when no more specific class exists, with RemoteOpMsg
 * as the parent that answers any key not listed here. For errors raised before the remote call,
 * such as a missing URL giving ERR_NOURL, the third element of the list that runPerlScript returns
 * is one of these strings when the caller passes a Spanish locale.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Links message IDs and message strings.
 */
public class RemoteOpMsg_es extends ListResourceBundle
{
   /**
    * The returned array is read once into the bundle's map, and a repeated key would silently
    * replace the earlier entry during that load, so keep each ID once.
    */
   public Object[][] getContents()
   {
      // ERR_FAILEDFORK and ERR_FAILEDEXEC carry the same text, as in the base bundle, so the
      // message alone does not tell exit codes 9 and 10 apart; the exit value RemoteOp sets still
      // differs, 2057 versus 2058 (D_WARNING plus 9 or 10).
      return contents;
   }

   // ========================
   // Maps message IDs and messages
   // Each line contains paired message ID and message value
   // ========================
   static final Object[][] contents =
   {

     // Error messages
     {"ERR_NOREPCON","No se ha definido el argumento de conexi\u00f3n al repositorio."}
   , {"ERR_NOTARGET","No se ha definido el nombre del destino ni los argumentos de tipo."}
   , {"ERR_NOCREDENTIALS","No se ha definido el argumento de credencial."}
   , {"ERR_NOFILE","No se ha definido el argumento de nombre de archivo."}
   , {"ERR_NODIR","No se ha definido el argumento de nombre de directorio."}
   , {"ERR_NOURL","No se ha podido recuperar la direcci\u00f3n URL del repositorio. Compruebe el nombre de destino especificado y su tipo de destino correspondiente. Otras causas posibles: El EMD remoto no apunta al servidor Web o no se ha cargado la informaci\u00f3n de destino remoto."}
   , {"ERR_NOCLIENT","No se ha podido crear el cliente EMD remoto."}
   , {"ERR_REMOTEOPS","La operaci\u00f3n remota ha fallado. Causas posibles: Fallo en la ejecuci\u00f3n del archivo de comandos Perl remoto."}
   , {"ERR_COMMEXCEPTION","Una operaci\u00f3n remota ha devuelto una excepci\u00f3n. Causas posibles: No se puede acceder al EMD remoto."}
   , {"ERR_EXTERNAL","Error del proceso externo."}
   , {"ERR_NON_EXTERNAL","Error del proceso no externo."}
   , {"ERR_NOSETUID","El proceso de comando no era setuid para root."}
   , {"ERR_NOSUCHUSER","El usuario especificado no existe en este sistema."}
   , {"ERR_BADPASSWORD","Verifique que el nombre de usuario y la contrase\u00f1a son correctos."}
   , {"ERR_FAILEDRUN","Ha especificado un nombre de usuario y una contrase\u00f1a v\u00e1lidos para el host, pero se ha producido un fallo en el proceso de conexi\u00f3n por un motivo desconocido."}
   , {"ERR_FAILEDFORK","No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."}
   , {"ERR_FAILEDEXEC","No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."}
   , {"ERR_INTERRUPTED","Algo, probablemente la intervenci\u00f3n del usuario, ha parado el comando remoto antes de terminar en el sistema remoto."}
   , {"ERR_CONNUNKNOWN","La operaci\u00f3n remota ha fallado debido a un motivo desconocido."}

   , {"ERR_ARCHIVE_DIR_ACCESS","Para clonar una base de datos de RAC, todos los threads deben compartir un \u00fanico destino de archive log local o los destinos de archive log locales de cada thread deben ser accesibles desde todas las instancias.\n\nSalga del asistente, vuelva a configurar la base de datos para cumplir este requisito e intente la operaci\u00f3n de clonaci\u00f3n de nuevo."}

   };
}
