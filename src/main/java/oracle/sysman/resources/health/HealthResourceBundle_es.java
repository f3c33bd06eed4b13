/*
 * Supplies the Spanish text for the management-system health pages. It covers page titles,
 * descriptions, table headers, chart labels, tips, confirmation prompts and error messages. Each
 * row of one static key/value array pairs a lookup key with its Spanish string, and getContents
 * hands that array to the ListResourceBundle machinery. The base class turns the array into a key
 * map the first time any key is looked up. After that, getString and getObject read from that map,
 * so this class holds no other state and needs no particular call order.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class by its _es suffix when the requested locale's
 * language is Spanish. Its keys are resolved here first. A key missing from the array is looked up
 * in the parent bundle, if getBundle linked one, and otherwise getString throws
 * MissingResourceException. Because the class body only declares data, adding or renaming a key
 * means editing the contents array and keeping the same key in the other locale bundles callers
 * rely on.
 */
public class HealthResourceBundle_es extends ListResourceBundle {

   /**
    * Returns the shared static array itself, not a copy, so every call yields the same object.
    * ListResourceBundle calls this when it first builds its lookup map, not on every getString.
    * Changes made to the array after that first lookup are therefore not seen through the bundle.
    */
   public Object[][] getContents()
   {

   // ListResourceBundle reads each row as element 0 cast to String for the key and element 1 as
   // the value. A null key or value makes that first load fail with NullPointerException, so every
   // row must hold two non-null entries.
   return contents;

  }

   /**
    * Rows are loaded in array order into a map, so a key listed twice keeps its last value.
    * OMS_DETAILS, METRIC_NOT_AVAILABLE and HOME_ERROR_LABEL each appear twice here with identical
    * text. Their result is unchanged today, but editing only the first copy would have no effect.
    * Values with numbered slots expect the caller to supply arguments. For example,
    * CONFIRM_MESSAGE_5 uses {0} through {3} and ERROR_DUP_TARGET_COMMON_MSG uses {0} through {4}.
    * If such text is formatted with java.text.MessageFormat, a single quote starts a quoted
    * section, so the quotes in NOTIF_METHODS_TABLE_TIP would be dropped on output. Several values
    * keep deliberate leading or trailing spaces, such as " de ", " segundos" or "Ordenar ", and
    * these are returned exactly as written. Long values are joined with + at compile time into one
    * constant string.
    */
   static final Object[][] contents = 
   {


      {"OMS_AND_REP", "Servicio y Repositorio de Gestión "},
      {"HOME", "Visión General"},
      {"REP_OP", "Operaciones del Repositorio"},
      {"MGMT_SERV", "Servicios de Gestión"},
      {"MGMT_SERVICE", "Servicio de Gestión:"},
      {"MGMT_SERVICE_LABEL", "Servicios de Gestión"},
      {"SYSTEM_ERROR", "Errores"},
      {"AGENTS", "Agentes"},
      {"TAB_LABEL", "Sistema de Gestión"},
      {"DUP_TARGET_LABEL", "Destinos Duplicados"},
      {"METRIC_ERROR_LABEL", "Errores de Métrica"},
      {"OMS_DETAIL_LINK", "Detalles sobre OMS"},
      {"OMS_DETAILS", "{0} Detalles sobre OMS"},
      {"METRIC_NOT_AVAILABLE", "Métrica no disponible"},
      {"NO_OEMREP_TARGET", "No hay ningún destino de repositorio de Enterprise Manager definido"},

      {"HOME_DESCRIPTION", "Esta página muestra una visión general del estado de Enterprise " +
                           "Manager."},

      {"REP_OPS_DESCRIPTION", "Esta página muestra el estado y el rendimiento de los trabajos de " +
                                "DBMS del repositorio."},

      {"SERVICES_DESCRIPTION", "Esta página muestra el estado y el rendimiento del servicio de " +
                                "gestión y sus componentes."},

      {"OMS_DETAILS_DESCRIPTION", "Esta página muestra información detallada sobre el servicio de " +
                                  "gestión seleccionado."},

      {"DUP_TARGET_DESCRIPTION", "Para resolver errores de destino duplicado, debe cambiar el " +
                                 "nombre del destino en el agente en conflicto. Al hacer clic en " +
                                 "el enlace 'Agente en Conflicto', accederá al agente para que " +
                                 "pueda realizar los cambios necesarios. Si el destino en " +
                                 "conflicto es un agente, entonces deberá editar el agente " +
                                 "duplicado para utilizar un puerto o nombre de host diferente"},

      {"OMS_DETAILS_ERROR_LABEL", "Errores de Servicio de Gestión {0}"},
      {"REP_OP_ERROR_LABEL", "Errores de Trabajos de DBMS"},
      {"HOME_ERROR_LABEL", "Errores"},

      {"AVAILABILITY", "Disponibilidad (%)"},
      {"AVAILABILITY_TIP", "(Últimas 24 horas)"},

      {"OF", " de "},


      {"ERROR_INVALID_NUMBER", "Formato numérico no válido"},
      {"ERROR_INVALID_OMS", "OMS {0} no existe"},

      {"JOBS_TABLE_HEADER_1", "Nombre del Trabajo de DBMS"},
      {"JOBS_TABLE_HEADER_2", "Estado"},
      {"JOBS_TABLE_HEADER_3", "Último Error"},
      {"JOBS_TABLE_HEADER_4", "Rendimiento Global"},
      {"JOBS_TABLE_HEADER_5", "Tiempo de Procesamiento (%) (Última Hora)"},
      {"JOBS_TABLE_HEADER_6", "Siguiente Ejecución Planificada"},
      {"JOBS_TABLE_HEADER_7", "Última Ejecución Planificada"},


      {"OMS_TABLE_HEADER_1", "Nombre"},
      {"OMS_TABLE_HEADER_2", "Estado"},
      {"OMS_TABLE_HEADER_3", "Último Error"},
      {"OMS_TABLE_HEADER_4", "Rendimiento Global del Cargador"},
      {"OMS_TABLE_HEADER_5", "Total de Tiempo de Ejecución de Cargador (Última Hora)"},
      {"OMS_TABLE_HEADER_6", "Archivos Pendientes de Carga"},
      {"OMS_TABLE_HEADER_7", "Directorio de Carga"},
      {"OMS_TABLE_HEADER_8", "Archivo más Antiguo para Cargar (minutos)"},

      {"HOME_NOTIF_HEADER_1", "Método de Notificación"},
      {"HOME_NOTIF_HEADER_2", "En Cola"},
      {"HOME_NOTIF_HEADER_3", "Tiempo Medio de Entrega (ms)"},
      {"HOME_NOTIF_HEADER_4", "Tiempo Medio Total de Entrega (ms)"},
      {"HOME_NOTIF_HEADER_5", "Atrasos"},

      {"HOME_ALERTS_HEADER_1", "Nombre del Destino"},
      {"HOME_ALERTS_HEADER_2", "Tipo de Destino"},
      {"HOME_ALERTS_HEADER_3", "Nombre de la Métrica"},
      {"HOME_ALERTS_HEADER_4", "Gravedad"},
      {"HOME_ALERTS_HEADER_5", "Alerta Disparada"},
      {"HOME_ALERTS_HEADER_6", "Valor"},
      {"HOME_ALERTS_HEADER_7", "Última Comprobación"},

      {"HOME_ERRORS_HEADER_1", "Tipo de Componente"},
      {"HOME_ERRORS_HEADER_2", "Agente"},
      {"HOME_ERRORS_HEADER_3", "Registro de Hora"},
      {"HOME_ERRORS_HEADER_4", "Nivel"},
      {"HOME_ERRORS_HEADER_5", "Texto de Error"},

      {"DUP_TARGET_HEADER_1", "Nombre de Destino Interno"},
      {"DUP_TARGET_HEADER_2", "Tipo de Destino Interno"},
      {"DUP_TARGET_HEADER_3", "Nombre Mostrado de Destino"},
      {"DUP_TARGET_HEADER_4", "Tipo Mostrado de Destino"},
      {"DUP_TARGET_HEADER_5", "Agente de Control"},
      {"DUP_TARGET_HEADER_6", "Agente en Conflicto"},
      {"DUP_TARGET_HEADER_7", "Hora de Detección"},
      {"DUP_TARGET_HEADER_8", "Hora de Resolución"},

      {"METRIC_ERRORS_HEADER_1", "Destino"},
      {"METRIC_ERRORS_HEADER_2", "Tipo"},
      {"METRIC_ERRORS_HEADER_3", "Métrica"},
      {"METRIC_ERRORS_HEADER_4", "Registro de Hora de Recopilación"},
      {"METRIC_ERRORS_HEADER_5", "Mensaje"},



/* HEALTH STRINGS */

      {"OMS_DETAILS", "{0} Detalles sobre OMS"},
      {"UNKNOWN_OMS", "Servicio de Gestión Desconocido"},
      {"TOTAL_ERRORS", "Total de Errores"},
      {"REPOSITORY_HOST", "Host del Repositorio"},
      {"REPOSITORY_HOSTS", "Hosts del Repositorio"},
      {"HOST", "Host"},
      {"HOSTS", "Hosts"},
      {"REPOSITORY_SIZE", "Tamaño del Repositorio"},
      {"NUMBER_OF_TARGETS", "Destinos"},
      {"NUMBER_OF_ADMINISTRATORS", "Administradores"},
      {"OUTSTANDING_ALERTS", "Alertas"},
      {"RELATED_ALERTS", "Alertas Relacionadas"},
      {"RELATED_ERRORS", "Errores de Métrica Relacionados"},
      {"GENERAL", "General"},
      {"STATUS", "Estado"},
      {"LOADER", "Cargador"},
      {"LOADER_THROUGHPUT", "Rendimiento Global del Cargador (registros por segundo)"},
      {"LOADER_PROCESSING", "Procesamiento del Cargador"},
      {"LOADER_DIRECTORY", "Directorio del Cargador"},
      {"DATA_PENDING_LOAD", "Archivos Pendientes de Carga"},
      {"OLDEST_FILE", "Archivo más Antiguo para Cargar"},
      {"NOTIFICATION_BACKLOG", "Media de Notificaciones Atrasadas"},
      {"NOTIFICATIONS_DELIVERED", "Notificaciones Entregadas"},
      {"NOTIFICATIONS_DELIVERED_TIP", "En los últimos 10 minutos"},
      {"AVERAGE_TIP", "Media obtenida en los últimos 10 minutos"},
      {"REP_OP_TIP", "La media del rendimiento global se obtiene en la última hora, con ejemplos de " +
                     "10 minutos. El tiempo de procesamiento es la cantidad de tiempo de ejecución " +
                     "del trabajo durante la última hora, con ejemplos de 10 minutos."},
      {"NOTIFICATION_DELIVERY", "Tiempo Medio de Entrega de Notificación "},
      {"START_TIME", "Hora de Inicio"},
      {"BACKLOG", "Atrasos"},
      {"PROCESSING", "Procesando"},
      {"THROUGHPUT", "Rendimiento Global por Segundo"},
      {"FILES", " archivos"},
      {"SECONDS", " segundos"},
      {"MINUTES", " minutos"},
      {"HOURS", " horas"},
      {"RECORDS_PER_SECOND", " registros por segundo"},
      {"REPOSITORY_DATABASE", "Base de Datos del Repositorio"},
      {"REPOSITORY_DATABASES", "Bases de Datos del Repositorio"},
      {"DATABASE", "Base de Datos"},
      {"DATABASES", "Bases de Datos"},
      {"METRIC_NOT_AVAILABLE", "Métrica no disponible"},
      {"JOB_DISPATCHER", "Distribuidor de Trabajos"},
      {"STEPS_PER_SEC", " pasos por segundo"},
      {"STEPS", " pasos"},
      {"LOADER_DESCRIPTION", "El cargador es la parte del Servicio de Gestión que procesa los " +
                             "datos de métrica entrantes del Agente de Gestión y los carga en el " +
                             "Repositorio de Gestión."},

      {"DISPATCHER_DESCRIPTION", "El distribuidor de trabajos delega las tareas de trabajos a los " +
                                 "diferentes agentes"},

      {"HOME_ERROR_LABEL", "Errores"},
      {"NO_ERRORS", "No se ha encontrado ningún error"},
      {"NO_ALERTS", "No hay alertas críticas o de advertencia actuales"},
      {"FOR", " para "},
      {"SORT", "Ordenar "},
      {"REFRESH", "Refrescar "},
      {"SEARCH", "Buscar "},
      {"VIEW_ALL_METRICS", "Ver Todas las Métricas"},
      {"EDIT_METRIC_THRESHOLDS", "Editar Umbrales de Métricas"},

      {"LOAD_DIR_TIP", "Para cambiar el directorio del cargador, defina o cambie la entrada " +
                       "ReceiveDir en " +
                       "$ORACLE_HOME/sysman/config/emoms.properties en la máquina que ejecuta el " +
                       "servicio de gestión."},
      {"IAS", "Servidor de Aplicaciones"},
      {"OC4J", "Instancia de OC4J"},


      {"TARGET_DEL_TIP", "Sólo puede seleccionar \"Forzar Supresión\" en destinos cuyos agentes no " +
                         "se puedan contactar. Sólo se debe utilizar cuando el agente deje de estar " +
                         "operativo y no se pueda terminar la supresión del destino."},
      {"OMS_DEL_TIP", "Sólo puede suprimir los servicios de gestión que tengan el estado Caído. " +
                      "Para cerrar un servicio de gestión, conéctese a la máquina que lo ejecuta " +
                      "y utilice el comando \"emctl stop oms\"."},


      {"OOB_TIP", "Se enviará una notificación si todos los servicios de gestión o la base de " +
                  "datos del repositorio están caídos. Por defecto, se envía un correo " +
                  "electrónico a la dirección especificada para la cuenta SYSMAN, pero este " +
                  "comportamiento se puede personalizar según sea necesario."},

      {"RELATED_LINK", "Enlace Relacionado "},
      {"TABLESPACES", "Tablespaces"},
      {"REP_DETAILS", "Detalles del Repositorio"},
      {"SPACE_USED", "Espacio Usado"},
      {"TOTAL_SPACE", "Espacio Total"},
      {"DELETE", "Suprimir"},
      {"FORCE_DELETE", "Forzar Supresión"},
      {"CPU_USE", "Uso de CPU (%)"},
      {"MEMORY_USE", "Uso de Memoria (MB)"},
      {"JAVA_MEM_USE", "Uso de Pila (MB)"},
      {"UPLOAD_SPACE", "Espacio de Directorio de Carga Disponible (%)"},
      {"LOADER_PROC", "Procesamiento del Cargador (segundos en la última hora)"},
      {"JOB_BACKLOG", "Trabajo Atrasado (pasos)"},
      {"JOB_THROUGHPUT", "Rendimiento Global (pasos por segundo)"},
      {"METRIC_COL_ERR", "Errores de Recopilación de Métricas"},
      {"LOADER_GRAPH_LABEL", "Rendimiento Global del Cargador (registros por segundo)"},
      {"LOADER_GRAPH_Y_AXIS_LABEL", "Registros por Segundo"},
      {"LOADER_BACKLOG_GRAPH_LABEL", "Atrasos del Cargador (archivos)"},
      {"NOTIF_GRAPH_Y_AXIS_LABEL", "Notificaciones"},
      {"NOTIF_GRAPH_LABEL", "Notificaciones Atrasadas (notificaciones)"},
      {"LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "Archivos"},
      {"MILLISECONDS", "Milisegundos"},
      {"RECORDS", "Registros"},



      {"WEBSITE_MINING", "Recopilación de Tiempo de Respuesta de Usuario Final"},
      {"WEB_CACHE", "Web Cache"},
      {"WEB_SITES", "Aplicaciones Web"},
      {"NO_WEBSITES", "Ninguna dirección Web controlada por este agente utiliza esta caché"},
      {"WEBSITE_MINING_DESC", "Estos datos representan el uso de recursos y los tiempos de " +
                              "respuesta de usuario final de las aplicaciones Web. La tabla " +
                              "contiene los últimos datos recopilados para las aplicaciones Web " +
                              "controladas por este agente."},
      {"WEBCACHE_AGENTS_TABLE_HEADER_1", "Web Cache"},
      {"WEBCACHE_AGENTS_TABLE_HEADER_2", "Aplicaciones Web"},

      {"WEBCACHE_AGENTS_TABLE_HEADER_3", "Recuento de Líneas Log"},
      {"WEBCACHE_AGENTS_TABLE_HEADER_4", "Recuento de Líneas de Salida"},
      {"WEBCACHE_AGENTS_TABLE_HEADER_5", "Recuento de Páginas de Salida"},
      {"WEBCACHE_AGENTS_TABLE_HEADER_6", "Recuento Total de Páginas"},

      {"WEBCACHE_AGENTS_TABLE_HEADER_7", "Hora de Inicio de Ejecución"},
      {"WEBCACHE_AGENTS_TABLE_HEADER_8", "Hora de Finalización de Ejecución"},

      {"WEBCACHE_AGENTS_TABLE_HEADER_9", "Hora de Inicio de Log"},
      {"WEBCACHE_AGENTS_TABLE_HEADER_10", "Hora de Finalización de Log"},

      {"WEBCACHE_AGENTS_TABLE_HEADER_11", "Tiempo de Uso de CPU (seg)"},

      {"RELATED_LINKS", "Enlaces Relacionados"},

      {"PURGE_ERRORS_BUTTON_LABEL", "Suprimir Todos los Errores"},
      {"CONFIRM_HEADER_1", "Confirmar Supresión de Todos los Errores"},
      {"CONFIRM_MESSAGE_1", "¿Seguro que desea suprimir todos los mensajes de error? Esta acción " +
                            "es irreversible; los errores se suprimirán de forma permanente."},
      {"CONFIRM_HEADER_2", "Confirmar Supresión de {0} Errores"},
      {"CONFIRM_MESSAGE_2", "¿Seguro que desea suprimir estos mensajes de error? Esta acción es " +
                            "irreversible; los errores se suprimirán de forma permanente."},
      {"CONFIRM_HEADER_3", "Confirmar Supresión de Servicio de Gestión {0}"},
      {"CONFIRM_MESSAGE_3", "¿Seguro que desea suprimir este Servicio de Gestión? Esta acción es " +
                            "irreversible; el servicio de gestión se suprimirá de forma permanente."},
      {"CONFIRM_HEADER_4", "Confirmar Nombre de Destino a Suprimir: {0} Tipo: {1}"},
      {"CONFIRM_MESSAGE_4", "¿Seguro que desea forzar la supresión de este destino?"},

      {"CONFIRM_HEADER_5", "Confirmar Cambio de Agente de Control"},
      {"CONFIRM_MESSAGE_5", "¿Desea cambiar el agente de control de {0} a {1} para {2} ({3})?"},
      {"CONFIRM_RELOCATE_TARGETS_5", "Esta operación reubicará los siguientes destinos de {0} a {1}: {2}."},


      {"LOADER_DIR_SPACE", "Espacio de Directorio de Carga Disponible (%)"},
      {"SESSION_COUNT", "Sesiones de Repositorio Activas"},
      {"CLIENT_SESSION_COUNT", "Sesiones de Repositorio de Servicio de Gestión Activas"},
      {"UPLOAD_PORT", "Puerto de Carga"},
      {"UPLOAD_PORT_UNDEFINED", "No se ha definido el puerto de carga"},
      {"SECURE_UPLOAD_PORT", "Puerto de Carga Seguro"},
      {"SECURE_UPLOAD_PORT_UNDEFINED", "No se ha definido el puerto de carga seguro"},




      {"ERROR", "Error"},
      {"WARN", "Advertencia"},
      {"INFO", "Informativo"},
      {"DEBUG", "Información de Depuración"},



      {"NA", "N/A"},


      {"RELATED_ALERT_TIP", "Éstas son alertas de cualquiera de los siguientes destinos: hosts " +
                            "de servicio de gestión, la base de datos que contiene el " +
                            "repositorio, el servidor de aplicaciones y las instancias de OC4J que " +
                            "contienen los servicios de gestión y el agente de gestión que controla " +
                            "el repositorio."},

      {"RELATED_ERRORS_TIP", "Éstos son errores de métrica de cualquiera de los siguientes destinos: " +
                             "hosts de servicio de gestión, la base de datos que contiene el " +
                             "repositorio, el servidor de aplicaciones y las instancias de OC4J que " +
                             "contienen los servicios de gestión y agente de gestión que controla el " +
                             "repositorio."},

      {"ANALYZE", "Mantenimiento (Análisis)"},
      {"ROLLUP", "Acumulación"},
      {"PERF_ROLLUP", "Acumulación de Rendimiento de Usuario Final"},
      {"SET_ADAPTIVE_THRESHOLDS", "Definir Umbrales de Métrica Adaptativos"},
      {"COMPUTE_METRIC_BASELINE_STATISTICS", "Calcular Estadísticas de Línea Base de Métrica"},
      {"BCN_AVAIL", "Cálculo de Disponibilidad de Indicador"},
      {"RTROLLUP", "Acumulación de Datos de Usuario Final de Aplicación Web"},
      {"EMD_COLLECTION", "Métricas del Repositorio"},
      {"JOB_PURGE", "Trabajo de Depuración"},
      {"PURGE_POLICIES", "Depurar Políticas"},
      {"EMD_NOTIFICATION_SEVERITIES", "Comprobación de Notificación"},
      {"EMD_NOTIFICATION_DELIVERY", "Entrega de Notificación"},
      {"AGENT_STATUS_MARKER", "Ping a Agente"},
      {"SQL_EVAL", "Evaluación SQL"},
      {"SEV_EVAL", "Cálculo de Disponibilidad de Destino Compuesto"},
      {"END_TO_END", "Acumulación de Datos de OC4J de Aplicación Web"},
      {"RCA_PURGE", "Depuración de Análisis de Causa Raíz"},
      {"CLEAR_EXPIRED_SUPPRESSIONS", "Limpiar Supresiones Vencidas"},




      {"DELETED_TARGETS_LABEL", "Destinos Suprimidos"},
      {"DELETED_TARGETS_HEADER_1", "Nombre del Destino"},
      {"DELETED_TARGETS_HEADER_2", "Tipo de Destino"},
      {"DELETED_TARGETS_HEADER_3", "URL del Agente"},
      {"DELETED_TARGETS_HEADER_4", "Hora de Supresión Ejecutada"},
      {"DELETED_TARGETS_HEADER_5", "Hora de Supresión Terminada"},
      {"DELETED_TARGETS_HEADER_6", "Hora de Última Actualización"},
      {"DELETED_TARGETS_DESCRIPTION", "Se están suprimiendo estos destinos. No se puede volver a " +
                                      "utilizar el nombre/tipo de destino hasta que termine la supresión."},

      {"TARGETS_NOT_UPLOADING_LABEL", "Destinos que no Cargan Datos"},
      {"TARGETS_NOT_UPLOADING_HEADER_1", "Nombre del Destino"},
      {"TARGETS_NOT_UPLOADING_HEADER_2", "Tipo de Destino"},
      {"TARGETS_NOT_UPLOADING_HEADER_3", "URL del Agente"},
      {"TARGETS_NOT_UPLOADING_HEADER_4", "Hora de Última Carga"},
      {"TARGETS_NOT_UPLOADING_DESCRIPTION", "Estos destinos no han cargado datos durante al menos " +
                                            "las dos últimas horas."},

      {"NOT_COMPLETED", "La supresión no ha terminado"},
      {"NO_DELETED_TARGETS", "No se está suprimiendo ningún destino actualmente"},
      {"NO_UNRESPONSIVE_TARGETS", "No hay ningún destino que no responda"},
      {"INFO_NOT_AVAILABLE", "Información no disponible"},

      {"NOT_RESOLVED", "Sin Resolver"},



      {"ALL_LEVELS", "Todos los Niveles"},
      {"ALL_COMPONENTS", "Todos los Componentes"},
      {"SEVERITY_GRAPH_LABEL", "Notificaciones Comprobadas"},
      {"SEVERITY_GRAPH_Y_AXIS_LABEL", "Registros por Segundo"},
      {"REP_OPS_TABLE_HEADER", "Estado de Trabajo de DBMS de Repositorio"},


      {"UI_LOAD_GRAPH_LABEL", "Aciertos de Páginas de Enterprise Manager"},
      {"UI_LOAD_GRAPH_Y_AXIS_LABEL", "Aciertos de Páginas (Hora)"},



      {"SESSIONS_GRAPH_LABEL", "Sesiones de Repositorio"},
      {"SESSIONS_GRAPH_Y_AXIS_LABEL", "Recuento"},
      {"SESSIONS_GRAPH_TIP", "Ejemplos a Intervalos de 10 Minutos"},

      {"EMAIL", "Correo Electrónico"},
      {"OSCMD", "Comando del Sistema Operativo"},
      {"PLSQL", "Procedimiento PL/SQL"},
      {"SNMP", "Interrupción SNMP"},
      {"JAVA", "Rellamada de JAVA"},
      {"RCA", "Tarea RCA"},
      {"NOTIF_METHODS_TABLE_HEADER", "Rendimiento de Método de Notificación"},
      {"NOTIF_METHODS_TABLE_TIP", "El 'Tiempo de Entrega' es el tiempo de procesamiento de oms y del repositorio. 'Tiempo de Entrega Total' es el tiempo total desde que el agente recopila los datos hasta que oms y el repositorio terminan de procesarlos."},

      {"DUP_TARGET_RELOCATE", "Cambiar Agente de Control"},
      {"ERROR_DUP_TARGET_COMMON_MSG", "Error al reubicar {0}({1}) de {2} a {3}. {4}"},
      {"ERROR_DUP_TARGET_RELOCATE", "Error al cambiar el agente de control de {0} a {1} para {2} ({3})."},
      {"SUCC_DUP_TARGET_RELOCATE", "El agente de control se ha cambiado correctamente a {0} para {1} ({2})."},
      {"ERR_DUP_SOURCE_SAME_AS_TARGET", "El agente de origen {0} es el mismo que el agente de destino {1}."},
      {"ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET", "El agente de origen {0} no controla {1}"},
      {"ERR_DUP_NO_PRIV_TO_RELOCATE", "Se necesita el privilegio OPERATOR para realizar esta operación."},
      {"ERR_DUP_AGENT_VERSION_INCOMPATIBLE", "El agente {0} no es compatible con {1}."},
      {"ERR_DUP_CLUSTER_TARGET", "El destino {0} está controlado por varios agentes y no se puede reubicar."},
      {"ERR_DUP_SAVE_TGT_ERR", "No se ha podido guardar el destino en {0}. Asegúrese de que el agente está activo."},
      {"ERR_DUP_MOVE_BLKOUT_ERR", "No se han podido transferir interrupciones a {0}. Asegúrese de que el agente está activo."},
      {"ERR_DUP_MOVE_COLLECTIONS_ERR", "No se han podido transferir recopilaciones a {0}. Asegúrese de que el agente está activo."},
      {"ERR_COMM_ERR", "Se ha producido un error de comunicaciones al reubicar {0}({1}) de {2} a {3}. Asegúrese de que el agente de destino está activo."},

      {"ALERTS_TABLE_SUMMARY","Tabla de Alertas"},
      {"RELATED_ALERTS_TABLE_SUMMARY","Tabla de Alertas Relacionadas"},
      {"ERRORS_TABLE_SUMMARY","Tabla de Errores "}
      
    };


}
