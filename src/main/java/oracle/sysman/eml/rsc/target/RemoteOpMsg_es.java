/*
 * Supplies Spanish texts for the remote-operation error keys shared with the other locale bundles
 * here, as a ListResourceBundle. ResourceBundle.getBundle chooses it for a Spanish locale through
 * the _es suffix and calls getContents when the bundle is first used. The rows become a
 * key-to-message map, and any key not listed falls through to the parent bundle that getBundle
 * attaches. If no bundle in that chain has the key, getString throws MissingResourceException.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class RemoteOpMsg_es extends ListResourceBundle
{
    /**
     * Hands out the static table directly; it is read when the bundle is first queried rather than
     * on each lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Long messages are literals joined by +, which inserts no separator, so a piece ending
     * mid-sentence keeps its own trailing space; for example, "repositorio. " plus "Compruebe"
     * reads correctly only because of that space. ERR_FAILEDFORK and ERR_FAILEDEXEC share
     * identical text, and "\n\n" leaves a blank line between the two parts of
     * ERR_ARCHIVE_DIR_ACCESS.
     */
    static final Object[][] contents =
    {
        {"ERR_NOREPCON","No se ha definido el argumento de conexión al repositorio."},
        {"ERR_NOTARGET","No se ha definido el nombre del destino ni los argumentos de tipo."},
        {"ERR_NOCREDENTIALS","No se ha definido el argumento de credencial."},
        {"ERR_NOFILE","No se ha definido el argumento de nombre de archivo."},
        {"ERR_NODIR","No se ha definido el argumento de nombre de directorio."},
        {"ERR_NOURL","No se ha podido recuperar la dirección URL del repositorio. "
         +"Compruebe el nombre de destino especificado y su tipo de destino "
         +"correspondiente. Otras causas posibles: El EMD remoto "
         +"no apunta al servidor Web o no se ha cargado la información de destino remoto."
         },
        {"ERR_NOCLIENT","No se ha podido crear el cliente EMD remoto."},
        {"ERR_REMOTEOPS","La operación remota ha fallado. "
                        +"Causas posibles: Fallo en la ejecución del archivo de comandos Perl remoto."},
        {"ERR_COMMEXCEPTION","Una operación remota ha devuelto una excepción. "
                            +"Causas posibles: No se puede acceder al EMD remoto."},
        {"ERR_EXTERNAL", "Error del proceso externo."},
        {"ERR_NON_EXTERNAL", "Error del proceso no externo."},

        {"ERR_NOSETUID",     "El proceso de comando no era setuid para root."},
        {"ERR_NOSUCHUSER",   "El usuario especificado no existe en este sistema."},
        {"ERR_BADPASSWORD",  "Verifique que el nombre de usuario y la contraseña son correctos."},
        {"ERR_FAILEDRUN",    "Ha especificado un nombre de usuario y una contraseña válidos "
                             +"para el host, pero se ha producido un fallo en el proceso de conexión por un motivo desconocido."},
        {"ERR_FAILEDFORK",   "No hay suficientes procesos disponibles para ejecutar el comando "
                             +"en el host remoto."},
        {"ERR_FAILEDEXEC",   "No hay suficientes procesos disponibles para ejecutar el comando "
                             +"en el host remoto."},
        {"ERR_INTERRUPTED",  "Algo, probablemente la intervención del usuario, ha parado el comando remoto "
                             +"antes de terminar en el sistema remoto."},
        {"ERR_CONNUNKNOWN",  "La operación remota ha fallado debido a un motivo desconocido."},

        {"ERR_ARCHIVE_DIR_ACCESS","Para clonar una base de datos de RAC, todos los threads deben "
                          +"compartir un único destino de archive log local o los destinos de archive log locales "
                          +"de cada thread deben ser accesibles desde todas las instancias."
                          +"\n\n"
                          +"Salga del asistente, vuelva a configurar la base de datos para cumplir este requisito "
                          +"e intente la operación de clonación de nuevo."
        }
    };
}
