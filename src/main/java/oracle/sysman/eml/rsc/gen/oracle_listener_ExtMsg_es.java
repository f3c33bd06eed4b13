/*
 * Supplies Spanish display text for listener and network-configuration security checks as a fixed
 * key-to-string table, which the standard ResourceBundle lookup serves when a Spanish locale is
 * requested. The class keeps no state beyond one static two-dimensional array, which
 * ListResourceBundle reads through getContents when the bundle's lookup map is first built. Keys
 * come in groups that share a stem: a _COL column heading, a METRIC_LABEL and METRIC_DESC naming a
 * collected metric, and a _MESG text reporting the insecure state found. A key absent here is
 * looked up in the parent bundle, if the lookup set one.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _es suffix to the requested base name
 * for a Spanish locale. The class name and package must therefore match the base name that callers
 * pass, or the lookup skips this bundle. Extending ListResourceBundle means only getContents has
 * to be written, because key lookup, caching of the built map and parent fallback all come from
 * the superclass.
 */
public class oracle_listener_ExtMsg_es extends ListResourceBundle
{
  /**
   * Returns the same static array on every call rather than a copy. ListResourceBundle reads only
   * the first two elements of each row, key then value. A row with a null key or a null value
   * makes that load throw NullPointerException, so every added row must be a complete pair with
   * neither element null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order does not affect lookup, but keys must be unique: when a key repeats, the later row's
   * value replaces the earlier one in the built map. Keys match case-sensitively, so a mixed-case
   * key such as Ssl_Server_DN_Match_MESG must be requested exactly as written. Placeholders are
   * positional, and their order differs between related messages. In LSNR_LOG_FILE_PERM_MESG, {0}
   * is the log file and {1} the permission, while in LSNR_LOG_FILE_NT_PERM_MESG, {0} is the user
   * list and {1} the file. Callers must therefore pass arguments in the order each text expects.
   */
  static final Object[][] contents =
  {
    {"CREDS_LISTENER_PASSWORD", "Contraseña del Listener"},
    {"ADMIN_STATUS_COL", "Estado de Administración Directa"},
    {"LSNR_DIRECT_ADMIN_METRIC_LABEL", "Administración Directa del Listener"},
    {"LSNR_DIRECT_ADMIN_METRIC_DESC",
        "Recopilar el parámetro de administración directa del listener"},
    {"LSNR_DIRECT_ADMIN_MESG",
        "El listener está en un estado no seguro. La administración directa está activada."},
    {"HOST_NAME_COL", "Nombre del Host"},
    {"LSNR_HOST_NAME_METRIC_LABEL", "Nombre del Host del Listener"},
    {"LSNR_HOST_NAME_METRIC_DESC", "Recopilar el parámetro del nombre del host del listener"},
    {"LSNR_HOST_NAME_MESG",
        "El host no se ha especificado como una dirección IP en listener.ora."},
    {"FILE_OWNER_COL", "Propietario de Archivo"},
    {"LOG_FILE_NAME_COL", "Archivo Log"},
    {"LOG_FILE_USERS_COL", "Usuarios del Archivo Log"},
    {"LSNR_LOG_FILE_OWN_METRIC_LABEL", "Propietario del Archivo Log del Listener"},
    {"LSNR_LOG_FILE_OWN_METRIC_DESC", "Propietario del archivo log del listener"},
    {"LSNR_LOG_FILE_OWN_MESG",
        "El listener está en un estado no seguro. El archivo log {0} del listener pertenece a {1}."},
    {"LOG_FILE_PER_COL", "Permiso de Archivo Log"},
    {"LSNR_LOG_FILE_PERM_METRIC_LABEL", "Permiso de Archivo Log del Listener"},
    {"LSNR_LOG_FILE_PERM_METRIC_DESC", "Permiso de archivo log del listener"},
    {"LSNR_LOG_FILE_PERM_MESG",
        "El listener está en un estado no seguro. El archivo log {0} del listener tiene permiso {1}."},
    {"LSNR_LOG_FILE_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el archivo log del listener {1}."},
    {"TRC_DIR_PERM_COL", "Permiso de Directorio de Rastreo"},
    {"TRC_DIR_NAME_COL", "Directorio de Rastreo"},
    {"TRC_DIR_USERS_COL", "Usuarios de Directorio de Rastreo"},
    {"LSNR_TRACE_DIR_PERM_METRIC_LABEL", "Permiso de Directorio de Rastreo del Listener"},
    {"LSNR_TRACE_DIR_PERM_METRIC_DESC", "Recopilar el permiso de directorio de rastreo del listener"},
    {"LSNR_TRACE_DIR_PERM_MESG",
        "El listener está en un estado no seguro. El directorio de rastreo {0} del listener tiene permiso {1}."},
    {"LSNR_TRACE_DIR_NT_PERM_MESG",
        "Es listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el directorio de rastreo del listener {1}."},
    {"TRC_DIR_OWNER_COL", "Propietario de Directorio de Rastreo"},
    {"LSNR_TRACE_DIR_OWN_METRIC_LABEL", "Propietario de Directorio de Rastreo del Listener"},
    {"LSNR_TRACE_DIR_OWN_METRIC_DESC", "Recopilar el propietario de directorio de rastreo del listener"},
    {"LSNR_TRACE_DIR_OWN_MESG",
        "El listener está en un estado no seguro. El directorio de rastreo {0} del listener pertenece a {1}."},
    {"TRC_FILE_OWNER_COL", "Propietario de Archivo de Rastreo"},
    {"TRC_FILE_NAME_COL", "Archivo de Rastreo"},
    {"TRC_FILE_USERS_COL", "Usuarios de Archivo de Rastreo"},
    {"LSNR_TRACE_FILE_OWN_METRIC_LABEL", "Propietario de Archivo de Rastreo del Listener"},
    {"LSNR_TRACE_FILE_OWN_METRIC_DESC", "Recopilar el propietario del archivo de rastreo del listener"},
    {"LSNR_TRACE_FILE_OWN_MESG",
        "El listener está en un estado no seguro. El archivo de rastreo {0} del listener pertenece a {1}."},
    {"TRC_FILE_PERM_COL", "Permiso de Archivo de Rastreo"},
    {"LSNR_TRACE_FILE_PERM_METRIC_LABEL", "Permisos de Archivo de Rastreo del Listener"},
    {"LSNR_TRACE_FILE_PERM_METRIC_DESC", "Recopilar permiso del archivo de rastreo del listener"},
    {"LSNR_TRACE_FILE_PERM_MESG",
        "El listener está en un estado no seguro. El archivo de rastreo {0} del listener tiene permiso {1}."},
    {"LSNR_TRACE_FILE_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el archivo de rastreo del listener {1}."},
    {"LSNR_PWD_STATUS_COL", "Estado de Contraseña del Listener"},
    {"LSNR_PASSWD_METRIC_LABEL", "Contraseña del Listener"},
    {"LSNR_PASSWD_METRIC_DESC", "Recopilar parámetro de contraseña del listener"},
    {"LSNR_PASSWD_MESG",
        "El listener está en un estado no seguro. Se está ejecutando sin protección por contraseña."},
    {"LSNR_LOG_STATUS_COL", "Estado de Registro"},
    {"LSNR_LOG_STATUS_METRIC_LABEL", "Estado de Log del Listener"},
    {"LSNR_LOG_STATUS_METRIC_DESC", "Recopilar parámetro de estado del log del listener"},
    {"LSNR_LOG_STATUS_MESG", "El listener está en un estado no seguro. El registro no está activado."},
    {"LSNR_NAME_COL", "Nombre del Listener"},
    {"LSNR_DFLT_NAME_METRIC_LABEL", "Nombre por Defecto del Listener"},
    {"LSNR_DFLT_NAME_METRIC_DESC", "Recopilar parámetro de nombre por defecto del listener"},
    {"LSNR_DFLT_NAME_MESG",
        "El listener está en un estado no seguro. El listener se denomina por su nombre por defecto."},
    {"LSNRORA_PERM_COL", "Permiso de Archivo listener.ora"},
    {"LSNR_ORA_FILE_COL", "Archivo listener.ora"},
    {"LSNR_ORA_PERM_METRIC_LABEL", "Permisos listener.ora"},
    {"LSNR_ORA_PERM_METRIC_DESC", "Recopilar los permisos del archivo listener.ora"},
    {"LSNR_ORA_PERM_MESG",
        "El listener está en un estado no seguro. Los permisos de listener.ora no están limitados al juego de Oracle."},
    {"LSNR_ORA_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los permisos de listener.ora no están limitados al juego de Oracle."},
    {"CLIENT_LOG_DIR_COL", "Directorio Log del Cliente (Ruta de Acceso Absoluta)"},
    {"CLIENT_LOG_DIR_PERM_METRIC_LABEL", "Permisos del Directorio Log del Cliente"},
    {"CLIENT_LOG_DIR_PERM_METRIC_DESC", "Recopila el permiso de los directorios log del cliente"},
    {"CLIENT_LOG_DIR_PERM_MESG",
        "El listener está en un estado no seguro. El directorio log del cliente {0} tiene el permiso {1}."},
    {"CLIENT_LOG_DIR_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el directorio log del cliente {1}."},
    {"CLIENT_LOG_DIR_OWN_METRIC_LABEL", "Propietario del Directorio Log del Cliente"},
    {"CLIENT_LOG_DIR_OWN_METRIC_DESC", "Recopila el propietario del directorio log del cliente"},
    {"CLIENT_LOG_DIR_OWN_MESG",
        "El listener está en un estado no seguro. El directorio log del cliente {0} es propiedad de {1}."},
    {"ALLOWED_LOGON_VERSION_MESSAGE",
        "El listener está en un estado no seguro. El parámetro SQLNET.ALLOWED_LOGON_VERSION está definido en {0}."},
    {"SERV_LOG_DIR_COL", "Directorio Log de Servidor (Ruta de Acceso Absoluta)"},
    {"SERV_LOG_DIR_PERM_METRIC_LABEL", "Permisos del Directorio Log de Servidor"},
    {"SERV_LOG_DIR_PERM_METRIC_DESC", "Recopila los permisos del directorio log de servidor"},
    {"SERV_LOG_DIR_PERM_MESG",
        "El listener está en un estado no seguro. El directorio log de servidor {0} tiene el permiso {1}."},
    {"SERV_LOG_DIR_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el directorio log del servidor {1}."},
    {"SERV_LOG_DIR_OWN_METRIC_LABEL", "Propietario del Directorio Log de Servidor"},
    {"SERV_LOG_DIR_OWN_METRIC_DESC", "Recopila el propietario del directorio log de servidor"},
    {"SERV_LOG_DIR_OWN_MESG",
        "El listener está en un estado no seguro. El directorio log de servidor {0} es propiedad de {1}."},
    {"CLIENT_TRC_DIR_COL", "Directorio de Rastreo del Cliente (Ruta de Acceso Absoluta)"},
    {"CLIENT_TRC_DIR_PERM_METRIC_LABEL", "Permisos del Directorio de Rastreo del Cliente"},
    {"CLIENT_TRC_DIR_PERM_METRIC_DESC", "Recopila el permiso del directorio de rastreo del cliente"},
    {"CLIENT_TRC_DIR_PERM_MESG",
        "El listener está en un estado no seguro. El directorio de rastreo del cliente {0} tiene el permiso {1}."},
    {"CLIENT_TRC_DIR_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el directorio de rastreo del cliente {1}."},
    {"CLIENT_TRC_DIR_OWN_METRIC_LABEL", "Propietario del Directorio de Rastreo del Cliente"},
    {"CLIENT_TRC_DIR_OWN_METRIC_DESC", "Recopila el propietario de los directorios de rastreo del cliente"},
    {"CLIENT_TRC_DIR_OWN_MESG",
       "El listener está en un estado no seguro. El directorio de rastreo del cliente {0} es propiedad de {1}."},
    {"SERV_TRC_DIR_COL", "Directorio de Rastreo del Servidor (Ruta de Acceso Absoluta)"},
    {"SERV_TRC_DIR_PERM_METRIC_LABEL", "Permisos del Directorio de Rastreo del Servidor"},
    {"SERV_TRC_DIR_PERM_METRIC_DESC", "Recopila los permisos de los directorios de rastreo del servidor"},
    {"SERV_TRC_DIR_PERM_MESG",
        "El listener está en un estado no seguro. El directorio de rastreo del servidor {0} tiene el permiso {1}."},
    {"SERV_TRC_DIR_NT_PERM_MESG",
        "El listener está en un estado no seguro. Los usuarios {0} tienen permisos críticos en el directorio de rastreo del servidor {1}."},
    {"SERV_TRC_DIR_OWN_METRIC_LABEL", "Propietario del Directorio de Rastreo del Servidor"},
    {"SERV_TRC_DIR_OWN_METRIC_DESC", "Recopila el propietario de los directorios de rastreo del servidor"},
    {"SERV_TRC_DIR_OWN_MESG",
        "El listener está en un estado no seguro. El directorio de rastreo del servidor {0} es propiedad de {1}."},
    {"SQLNET_PERM_METRIC_LABEL", "Permisos de SqlnetOra"},
    {"SQLNET_PERM_METRIC_DESC", "Recopila la información de permiso del archivo sqlnet.ora"},
    {"SQLNET_PERM_NT_MESG", "El listener está en un estado no seguro. El archivo sqlnet.ora tiene el permiso {0}."},
    {"SQLNET_PERM_MESG", "El listener está en un estado no seguro. Los siguientes usuarios tienen privilegios críticos en el archivo sqlnet.ora: {1}."},
    {"SQLNET_ORA_INBOUND_TIMEOUT_COL", "Sqlnet.Inbound_Connect_Timeout"},
    {"SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Inbound_Connect_Timeout de Sqlnet.ora "},
    {"SQLNETORA_INBOUND_CONNECT_METRIC_DESC", "Recopila el parámetro inbound_connect_timeout del archivo sqlnet.ora"},
    {"Sqlnetora_Inbound_Connect_Timeout_MESG", "La base de datos está en un estado no seguro. El parámetro SQLNET.INBOUND_CONNECT_TIMEOUT es suficientemente alto para ataques de denegación de servicio"},
    {"LSNR_ORA_INBOUND_TIMEOUT_COL", "Inbound_Connect_Timeout"},
    {"LSNRORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Inbound_Connect_Timeout de Listener.ora"},
    {"LSNRORA_INBOUND_CONNECT_METRIC_DESC", "Recopila el parámetro inbound_connect_timeout del archivo listener.ora"},
    {"Lsnrora_Inbound_Connect_Timeout_MESG", "La base de datos está en un estado no seguro. El parámetro INBOUND_CONNECT_TIMEOUT_listener es suficientemente alto para ataques de denegación de servicio"},
    {"SSL_SERVER_DN_MATCH_COL", "Ssl_Server_DN_Match "},
    {"SSL_SERVER_DN_MATCH_LABEL", "Ssl_Server_DN_Match "},
    {"SSL_SERVER_DN_MATCH_DESC", "Recopila el parámetro ssl_server_dn_match del archivo sqlnet.ora"},
    {"Ssl_Server_DN_Match_MESG", "La base de datos está en un estado no seguro. El parámetro ssl_server_dn_match está desactivado."}
  };
}
