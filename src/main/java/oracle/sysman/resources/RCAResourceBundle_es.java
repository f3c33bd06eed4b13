/*
 * Supplies the Spanish texts for root cause analysis (RCA): status and error messages, steps of
 * the analysis, page headers, column labels and help paragraphs, each stored under a string key.
 * The class is a java.util.ListResourceBundle, so its only job is to hand over the key/value table
 * from getContents. The JDK bundle machinery then builds its lookup map from that table the first
 * time a key is requested. The _es suffix is the locale part that ResourceBundle.getBundle matches
 * when a Spanish locale is requested, so callers get this table through getBundle rather than by
 * building it themselves.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so lookups such as getString and getObject are answered from the
 * contents table, and a key missing from the table is passed on to the parent bundle chain. If no
 * bundle in the chain has the key, getString throws MissingResourceException. RCAResourceBundleID
 * is also implemented, but nothing in this class calls or overrides anything from it, so it adds
 * no behaviour to the lookups here.
 */
public class RCAResourceBundle_es extends ListResourceBundle implements  RCAResourceBundleID
{
    /**
     * ResourceBundle.getBundle creates locale classes like this one by reflection through a public
     * no-argument constructor. That constructor must therefore stay public and parameterless, or
     * loading the Spanish bundle fails. Construction does no work: the table is static and is read
     * only when the first key is looked up.
     */
    public RCAResourceBundle_es()
    {
    }

    /**
     * Called by ListResourceBundle when it first needs the table, not on every lookup. Each row is
     * read as a key at index 0 and a value at index 1 and copied into the bundle's internal map.
     * If a key or value is null, that loading step throws NullPointerException. If a key appeared
     * twice, the later row would replace the earlier one in the map.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy. Every call, and every
        // instance, therefore sees the same rows.
        return contents;
    }

    /**
     * Each row pairs a key with its Spanish text, and keys are matched exactly and
     * case-sensitively, so a key must be spelled just as callers request it. The order of rows
     * does not affect lookup; the blank lines and inline comments only group the rows. Numbered
     * braces such as {0} and {1} are positional arguments in java.text.MessageFormat pattern
     * syntax. In that syntax a single quote starts a quoted section, so any text added here that
     * contains an apostrophe would need it doubled if it is passed through MessageFormat. The
     * percent sign in CONF_LOW, as in "Baja ({0}%)", is not special to MessageFormat: formatting
     * it with 40 gives "Baja (40%)".
     */
    static final Object contents[][] = {
        {"SMARTS_ADAPTER_HELP", "El manejador de comandos se debe instalar y debe ser ejecutable en el directorio de archivos de comandos del agente para que funcione correctamente."},
        {"TEST_EVAL_STATUS_SUCCESS", "Se ha evaluado la prueba de {0} y no tiene fallos."},
        {"TEST_EVAL_STATUS_FAIL", "Se ha evaluado la prueba de {0} y se ha detectado un fallo: {1}"},
        {"ON_DEMAND_NOT_SUPPORTED", "La recopilación a petición de {0} no está soportada."},
        {"NO_VALUE_IN_METRIC_RESULT", "No hay ningún valor actual disponible para {0}."},
        {"TEST_DISPLAY_STRING", "{0} {1} {2}"},
        {"SHORT_TEST_DISPLAY_STRING", "{0} {1}"},
        {"NO_VALUE_IN_REPOSITORY", "No se ha encontrado ningún valor actual para {0} en el repositorio de gestión."},
        {"INCOMPLETE_INTERACTIVE_ANALYSIS", "No se han podido almacenar los resultados del análisis de causa raíz para {0}. El análisis no estaba completo."},
        {"TARGET_NOT_CURRENTLY_DOWN", "El análisis de causa raíz no se puede realizar para {0}; el destino no está actualmente caído."},
        {"TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA", "El análisis de causa raíz a petición no se puede realizar para {0}; se ha desactivado para este destino."},
        {"CIRCULAR_DEPENDENCY_EXC", "El análisis de causa raíz no puede continuar para {0}; se ha encontrado una dependencia circular."},
        {"COLLECTION_ERROR", "Se ha producido un error al intentar recopilar los datos para {0}: {1}"},
        {"RCA_DISPATCH_COMPLETE", "El análisis de causa raíz se ha iniciado y se actualizará regularmente durante la interrupción."},
        {"RCA_DISPATCH_INCOMPLETE", "Se ha producido un error al iniciar el análisis de causa raíz"},
        {"NO_RCA_RESULTS", "No se han encontrado los resultados del análisis de causa raíz en el repositorio de gestión para el fallo actual de {0}."},
        {"TARGET_DOESNT_SUPPORT_RCA", "No se puede realizar el análisis de causa raíz para {0}; se ha desactivado para este destino."},
        {"TARGET_AT_FAULT", "El análisis de causa raíz ha determinado que el destino {0} tiene fallos."},
        {"TARGET_NOT_AT_FAULT", "El análisis de causa raíz ha determinado que el destino {0} no tiene fallos."},
        {"NO_THRESHOLD_FOR_TEST", "El análisis de causa raíz no ha podido evaluar la prueba de {0}. No se ha definido un umbral de gravedad crítico para esta métrica."},
        {"NO_THRESHOLD_FOR_TEST_WO_METRIC", "El análisis de causa raíz no ha podido evaluar la prueba. No se ha definido un umbral de gravedad crítico para esta métrica."},
        {"OPERATOR_NO_SUPPORTED", "El análisis de causa raíz no ha podido evaluar la prueba de {0}. El operador de comparación {1} no está soportado."},
        {"NON_NUMERIC_THRESHOLD", "El análisis de causa raíz no ha podido evaluar la prueba de {0}. El umbral \"{1}\" no es un número válido."},
        {"TEST_VALUES_MISSING", "El análisis de causa raíz no ha podido evaluar la prueba de {0}. Los valores actuales de la métrica no están disponibles."},
        {"NO_RCA_FOR_TARGET_STATUS", "El análisis de causa raíz no ha podido evaluar el destino {0}. El destino está actualmente {1}."},
        {"NO_RCA_FOR_TARGET_STATUS_WO_TARGET", "El análisis de causa raíz no ha podido evaluar el destino. El destino está actualmente {0}."},
        {"NO_EVENT_RECORD", "El análisis de causa raíz no ha encontrado un registro para el evento que ha iniciado el análisis: {0}"},
        {"NO_SERVICE_FOUND", "El análisis de causa raíz no ha podido continuar.  La información de destino no estaba disponible para {0}."},

        {"RCA_GENERIC_MSG_STATUS", "{0} está caído."},
        {"RCA_GENERIC_MSG_KEY", "{0} para {1} es {2}; se ha cruzado el umbral de prueba del componente ({3})."},
        {"RCA_GENERIC_MSG_NOKEY", "{0} es {1}; se ha cruzado el umbral de prueba del componente ({2})."},
        {"GEN_MSG_KEY_GT", "{0} para {1} es {2}; se ha excedido el umbral de prueba del componente ({3})."},
        {"GEN_MSG_NOKEY_GT", "{0} es {1}; se ha excedido el umbral de prueba del componente ({2})."},
        {"GEN_MSG_KEY_LT", "{0} para {1} es {2}, valor por debajo del umbral de prueba del componente ({3})."},
        {"GEN_MSG_NOKEY_LT", "{0} es {1}, valor por debajo del umbral de prueba del componente ({2})."},
        {"GEN_MSG_KEY_EQ", "{0} para {1} es {2}, igual al umbral de prueba del componente ({3})."},
        {"GEN_MSG_NOKEY_EQ", "{0} es {1}, igual al umbral de prueba del componente ({2})."},
        {"GEN_MSG_KEY_NE", "{0} para {1} es {2}, distinto del umbral de prueba del componente ({3})."},
        {"GEN_MSG_NOKEY_NE", "{0} es {1}, distinto del umbral de prueba del componente ({2})."},
        {"GEN_MSG_KEY_CONT", "{0} para {1} es {2}, contiene la cadena ({3})."},
        {"GEN_MSG_NOKEY_CONT", "{0} es {1}, contiene la cadena ({2})."},
        {"GEN_MSG_KEY_MAT", "{0} para {1} coincide con la cadena ({2})."},
        {"GEN_MSG_NOKEY_MAT", "{0} coincide con la cadena ({1})."},
        {"TEST_SUCCEEDED", "Limpiar"},
        {"TEST_PENDING_COLLECTION", "Recopilación Pendiente"},
        {"ON_DEMAND_NOT_SUPP_SHORT", "A Petición No Soportado"},
        {"COLLECTION_ERROR_SHORT", "Error de Recopilación"},
        {"RUNTIME_ERROR", "Error Grave"},
        {"NO_REPOS_DATA", "No hay datos disponibles"},
        {"NO_RCA_FOR_TARGET_STATUS_SHORT", "El destino es {0}"},

        // Status messages for interactive RCA
        {"UNEXPECTED_RCA_ERROR", "Se ha producido un error inesperado al realizar el análisis de causa raíz: "},
        {"UNDEFINED_STEP", "Paso RCA No Especificado"},
        {"GET_CONNECTION", "Obtener conexión al repositorio de gestión."},
        {"INIT_CONTEXT", "Buscar servicio e información de gravedad."},
        {"LOOKUP_SEVERITY", "Buscar la información de gravedad del fallo del servicio."},
        {"CLOSE_RCA", "Marcar el análisis como cerrado para esta gravedad."},
        {"LOOKUP_RCA_BY_SEV", "Buscar los resultados anteriores del análisis."},
        {"ANALYZE", "Realizar el análisis."},
        {"LOOKUP_IN_PROGRESS", "Buscar otros análisis que se estén ejecutando actualmente para esta alerta."},
        {"COLLECT_TEST_REP", "Obtener los datos actuales de esta prueba del repositorio de gestión."},
        {"COLLECT_TEST_EMD", "Obtener los datos actuales de esta prueba del Agente de Gestión."},
        {"STORE_RESULTS", "Almacenar los resultados de este análisis en el Repositorio de Gestión."},
        {"EVALUATE_TEST", "Evaluar la prueba de {0}."},
        {"TEST_CURRENT_VALUE", "Probar el valor actual de {0}."},
        {"TEST_LAST_VALUE", "Probar el último valor de {0} del Repositorio de Gestión"},
        {"GET_THRESHOLDS", "Buscar los umbrales utilizados para {0}."},
        {"WAIT_FOR_DEPENDENT", "Esperar hasta que se termine el análisis que se está ejecutando actualmente."},
        {"ANALYZE_DEPENDENTS", "Realizar análisis de los componentes clave."},
        {"ANALYZE_COMPONENT_HOST", "Realizar el análisis del host en el que está el componente."},
        {"ANALYZE_TARGET", "Realizar análisis de {0}."},
        {"COLLECT_ON_DEMAND", "Recopilar datos para {0} a través del Agente de Gestión."},
        {"GET_DEPENDENTS", "Obtener la lista de componentes clave de {0}."},
        {"GET_PREVIOUS_FAULTS", "Obtener la lista de fallos anteriormente almacenados para este análisis."},
        {"GET_TESTS", "Obtener la lista de pruebas de componentes especificados para {0}."},
        {"TEST_SERVICE", "Probar el estado de {0}."},
        {"TEST_TARGET_STATUS", "Probar el estado de {0}."},
        {"CHECK_TOPOLOGY_DATE", "Comprobar si se ha modificado la topología del servicio. "},
        {"DONE", "Completo"},
        {"CAUSE_STATUS_LABEL", "Análisis de Causas Raíz del Fallo del Sistema"},
        {"CAUSE_COUNT", "Terminado, {0} Causas Encontradas"},
        {"NOTIF_TARGET", "{0} {1}"},
        {"CAUSE_WITH_TARGET", "{0}: {1}"},
        {"CAUSE_WITH_TARGET_AND_TYPE", "{0} {1}: {2}"},
        {"ANALYZE_SERVICE", "Analizar fallo del servicio en busca de posibles causas."},
        {"ANALYSIS_NOT_COMPLETE", "No se han podido identificar las causas ya que no se ha terminado el análisis."},
        {"CONF_LOW", "Baja ({0}%)"},
        {"CONF_MED", "Media ({0}%)"},
        {"CONF_HIGH", "Alta ({0}%)"},
        {"CONF_LOW_NOSCORE", "Baja"},
        {"CONF_MED_NOSCORE", "Media"},
        {"CONF_HIGH_NOSCORE", "Alta"},

        // Interface labels
        {"SERVICE_IMPACTED_HEADER", "Servicios Afectados por Componente"},
        {"IMPACT_EVENTS_HEADER", "Servicios Afectados por Eventos"},
        {"NO_IMPACT_EVENTS", "Sin Eventos"},
        {"SHOW_IMPACTED_SERVICES", "Mostrar Servicios Afectados"},
        {"NO_IMPACTS", "No hay servicios afectados"},
        {"IMPACT_HEADER", "Interrupciones del Servicio para {0}"},
        {"ERR_LOADING_IMPACTS", "No se ha podido cargar la lista de servicios afectados: {0}"},
        {"RCA_STATUS", "Estado"},
        {"RCA_STATUS_OPEN", "Abrir"},
        {"RCA_STATUS_CLOSED", "Cerrado"},
        {"ALERT_DETAILS", "Mostrar Detalles de Alerta"},
        {"SERVICE_IMPACT_INSTR", "Este destino se ha identificado como una posible causa raíz de las siguientes interrupciones del servicio que se han producido durante el período de tiempo seleccionado. Las interrupciones actuales muestran únicamente los fallos del servicio actualmente abiertos."},
        {"INTERACTIVE_INSTR", "Este servicio está actualmente configurado para que el análisis de causa raíz no se realice de forma automática cuando falle el servicio. Puede modificar esta configuración mediante el enlace de configuración de causa raíz que aparece a continuación. También puede realizar un análisis de causa raíz ahora. En este caso, puede ver los resultados del análisis aunque éstos no se guardarán en el repositorio de gestión."},
        {"DO_INTERACTIVE", "Realizar Análisis"},

        {"RCA_CONFIG", "Configuración de Análisis de Causa Raíz"},

        {"INTER_PAGE_HEADER", "Análisis de Causa Raíz"},
        {"INTER_HEADER", "Servicio {0}"},

        {"MISSING_CACHED_RCA", "Error al mostrar los detalles del análisis de causa raíz. No se han encontrado los resultados del análisis de causa raíz para {0}."},
        {"NO_RCA_RESULTS_YET", "No se ha terminado el análisis de causa raíz para este fallo del servicio. Espere y refresque esta página para ver los resultados. Si aún no están disponibles los resultados, póngase en contacto con el administrador del sistema para obtener ayuda."},
        {"NO_RCA_SERVICE_NOT_DOWN", "El análisis de causa raíz no se realizará para este servicio en este momento. El servicio no tiene actualmente el estado Caído."},

        {"COMPONENT_HOST_TEST_HDR", "Pruebas de Host de Componente"},
        {"HOST_LABEL", "Host"},
        {"HOST_TEST_LABEL", "Pruebas"},
        {"COMPONENT_HOST_HELP", "Si este componente clave se ha identificado como causa del fallo del servicio, el host del componente se analizará para determinar si es una causa del fallo del componente y, por tanto, del fallo del servicio. Parecido al componente clave, puede definir condiciones adicionales para determinar si el host es la causa raíz del fallo."},
        {"COMPONENT_HOST_HELP_HDR", "Si este componente clave se ha identificado como causa del fallo del servicio, se probarán las siguientes condiciones para el host del componente. Si cualquiera de estas condiciones no es verdadera, se considerará al host como causa de los fallos del componente y del servicio."},
        {"RCA_CAUSES_HEADER", "Causas del Fallo"},
        {"RCA_AFECTS_HEADER", "Servicios Afectados por Fallo"},
        {"RCA_CAUSES_NOT_FOUND", "(No se ha encontrado ninguna causa raíz)"},
        {"RCA_AFECTS_NOT_FOUND", "(No se ha encontrado ningún servicio afectado)"},
        {"RCA_ANALYSIS_NOT_FOUND", "(No se ha encontrado rastreo de este análisis)"},
        {"RCA_FAULT_TESTS_NOT_FOUND", "(No se ha encontrado ninguna prueba de componente)"},
        {"RCA_METRICS_NOT_FOUND", "(No se ha encontrado ninguna métrica)"},
        {"RCA_ANALYSIS_STEPS", "Pasos del Análisis"},
        {"RCA_SERVICES_AFFECTED_BY_METRIC", "Servicios Afectados"},
        // Metric time intervals
        {"DAY", "24 Horas"},
        {"WEEK", "7 Días"},
        {"MONTH", "31 Días"},
        // Column labels
        {"TIME_STAMP", "Registro de Hora"},
        {"TIME_STAMP_TZ", "Registro de Hora ({0})"},
        {"TARGET_NAME", "Nombre del Destino"},
        {"TARGET_TYPE", "Tipo de Destino"},
        {"MESSAGE", "Mensaje"},
        {"DETAILS", "Detalles"},
        {"STEP", "Paso"},
        {"METRIC", "Métrica"},
        {"METRIC_TYPE", "Tipo de Métrica"},
        {"NOTES", "Notas"},
        {"OBJECT", "Objeto"},
        {"COMPARISON_OPERATOR", "Operador de Comparación"},
        {"THRESHOLD", "Umbral"},
        {"DESCRIPTION", "Descripción"},
        {"THRESHOLD_TIP", "(el umbral de gravedad crítico es {0})"},
        {"THRESHOLD_SEV_MESSAGE", "Utilizar umbral de gravedad crítico"},
        {"THRESHOLD_ALT_MESSAGE", "Utilizar umbral alternativo"},
        {"KEY", "Objeto"},

        {"RCA_DOWN_STATUS", "Análisis de Causa Raíz del Fallo del Servicio"},
        {"RCA_SERV_IMPACTED_BY_DOWN_STATUS", "Servicios Afectados"},
        {"RCA_CAUSES_MESSAGE", "Grid Control ha evaluado el estado de los componentes de los que depende este servicio; los siguientes elementos son posibles causas de este fallo del servicio. Haga clic en Detalles del Análisis de Causa Raíz para ver todos los resultados de este análisis."},
        {"RCA_AFFECTS_MESSAGE", "Grid Control ha evaluado el estado de los servicios que dependen de este componente; puede que la causa de los siguientes fallos del servicio sea este destino."},

        {"RCA_DEFINE_TESTS_MESSAGE", "Durante el análisis de causa raíz, se probará la disponibilidad de este componente clave además de las condiciones especificadas como pruebas del componente. Si el componente no está disponible o si cualquiera de estas condiciones no son verdaderas, se considerará que este componente es causa del fallo del servicio."},
        {"RCA_SELECT_TEST_METRIC_MESSAGE", "Seleccione la métrica que se debe evaluar para este componente clave en caso de fallo del servicio."},
        {"RCA_METRIC_NOT_FOUND_MSG", "(No hay disponible ningún umbral de gravedad; la prueba no se evaluará.)"},
        {"KEYS_NOT_FOUND_MSG", "Los siguientes objetos no están actualmente disponibles en el repositorio de gestión de Grid Control para esta métrica. ¿Seguro que desea crear esta prueba de componente?: {0}"},
        {"DELETE_METRIC_TEST_CONFIRM_MSG", "¿Seguro que desea suprimir la prueba de componente de {0} {1}?"},
        {"PAGE_TIMEOUT_MSG", "La sesión ha vencido. Inicie desde la página Prueba de Componente de nuevo."},
        {"RCA_DUPLICATE_METRIC_MSG", "Ya existe una prueba de componente para la métrica y objeto especificados."},
        {"RCA_FAILED_CREATION_METRIC_MSG", "Fallo de creación de la prueba de componente."},
        {"RCA_FAILED_UPDATE_METRIC_MSG", "La prueba de componente no se ha podido actualizar correctamente."},
        {"RCA_ERROR_KEYS_CHECK_MSG", "Se ha producido un error desconocido al comprobar la disponibilidad de objetos para esta métrica."},
        {"RCA_REQD_THRSHLD_VAL_MSG", "Se debe especificar un valor para un umbral alternativo."},
        {"RCA_KEY_VAL_MSG", "Especifique un valor para {0}."},
        {"RCA_KEY_VAL_HDR_MSG", "Los valores de objeto no pueden estar vacíos."},
        {"RCA_KET_NOT_EXISTS_MSG", "El objeto introducido para esta prueba no se corresponde con ningún objeto de ese tipo actualmente encontrado en el repositorio de gestión. ¿Desea continuar agregando la prueba?"},
        {"RCA_SEV_THRESH_NOT_EXITS", "Advertencia: No se ha definido un umbral de gravedad crítico para esta métrica. Puede continuar y agregar esta prueba aunque ésta no se evaluará durante un fallo del servicio hasta que se haya definido un umbral de gravedad crítico. ¿Desea continuar y crear la prueba de componente?"},
        {"RCA_ERROR_SEV_THRESH_CHECK_MSG", "Se ha producido un error desconocido al comprobar el umbral de gravedad."},
        {"RCA_ERROR_NUMERIC_THRESH_MSG", "El umbral introducido no es válido. El tipo de umbral es un número y no acepta valores de caracteres."},
        {"RCA_UNKNOWN_ERROR_MSG", "Se ha producido un error desconocido al obtener los datos. Compruebe el siguiente mensaje:"},
        {"NO_PERMISSIONS_SERVICE_MSG", "No tiene permisos suficientes para modificar este servicio."},
        {"NO_PERMISSIONS_TARGET_MSG", "No tiene permisos suficientes para modificar este destino."},
        {"NO_PERMISSIONS_SERV_TARGET_MSG", "No tiene permisos suficientes para modificar el destino o el servicio."},
        {"RCA_SET_THRESHOLD_MESSAGE", "La métrica especificada se probará para este componente durante el análisis de causa raíz si se producen fallos en el servicio. Especifique el objeto (si es aplicable) y el umbral que debe utilizar para la prueba. Puede utilizar el umbral de alerta crítica para esta métrica o especificar un umbral alternativo para utilizarlo para el análisis de causa raíz. Si se excede, el umbral que especifique debe indicar una condición de fallo de este destino como componente clave del servicio especificado."},

        {"DEFINE_FAULT_TESTS_HEADER", "Pruebas de Componente"},
        {"DEFINE_HOST_TESTS_HEADER", "Pruebas de Host de Componente"},
        {"RCA_SELECT_METRIC_HEADER", "Agregar Prueba de Componente: Seleccionar Métrica"},
        {"RCA_METRIC_HEADER", "Métrica"},
        {"RCA_SET_THRESHOLD_KEY_HEADER", "Agregar Prueba de Componente: Definir Objeto y Umbral"},
        {"RCA_SET_THRESH_NO_KEY_HEADER", "Agregar Prueba de Componente: Definir Umbral"},
        {"RCA_SET_THRESH_KEY_HEADER", "Agregar Prueba de Componente: Definir {0} y Umbral"},
        {"RCA_SET_THRESHOLD_HEADER", "Agregar Prueba de Componente: Definir Umbral"},
        {"RCA_EDIT_FAULT_TEST_HEADER", "Editar Prueba de Componente"},
        {"SEARCH_KEYS_HEADER", "Buscar Objeto"},

        {"RCA_DETAIL_HEADER", "Detalles del Análisis de Causa Raíz"},
        {"RCA_HISTORY_HEADER", "Actualizaciones Anteriores de Análisis de Causa Raíz"},
        {"RCA_DOWN_STATUS_MSG", "Terminado, {0} Causas Identificadas"},
        {"RCA_DOWN_STATUS_NO_CAUSES_MSG", "Terminado, Ninguna Causa Identificada"},
        {"RCA_PENDING", "Pendiente"},
        {"ROOT_CAUSE_ANAL_DETAILS", "Detalles del Análisis de Causa Raíz"},
        {"ERROR_PAGE_HEADER", "Página de Errores"},

        {"ALERT_SUMMARY", "Resumen de Alertas"},
        {"ANALYSIS_SUMMARY", "Resumen de Análisis"},
        {"UPDATE_NUMBER", "Número de Actualización"},
        {"CONFIDENCE", "Confianza"},
        {"EXCEPTIONS", "Excepciones"},
        {"CAUSES_FOUND", "Causas Encontrados"},
        {"ANALYSIS_TIME", "Tiempo de Actualización de Análisis"},
        {"TOTAL_UPDATE", "Actualizaciones Totales"},
        {"MOST_RECENT_UPDATE", "Actualización Más Reciente"},
        {"ANALYSIS_UPDATE_HISTORY", "Historial de Actualizaciones de Análisis"},
        {"ANALYSIS_CONFIDENCE", "Confianza de Análisis"},
        {"ANALYSIS_CONFIDENCE_LNK_TXT", "Más Información sobre Análisis de Causa Raíz"},
        {"ANALYSIS_CONFIDENCE_MESSAGE", "El análisis de causa raíz para un fallo del servicio se actualiza continuamente a medida que la información nueva relacionada con la interrupción del servicio está disponible. La confianza asociada a cada actualización del análisis indica la precisión y disponibilidad de la información necesaria para realizar el análisis."},
        {"ANALYSIS_STATUS", "Estado del Análisis"},
        {"ANALYSIS_STATUS_MSG", "Terminado, No Hay Actualizaciones Pendientes"},
        {"NO_CAUSES", "Causas Encontrados"},
        {"NO_EXCEPTIONS", "Excepciones"},
        {"NO_ALERT_ANALYSIS_MSG", "No se ha encontrado información de la alerta."},
        {"NO_RCA_ANALYSIS_MSG", "No se ha encontrado información del análisis."},
        {"ANALYSIS_MESSAGE", "{0}: {1}"},
        {"STATUS", "Estado"},
        {"NO_ANALYSIS_DETAIL_FOUND", "No se han encontrado detalles de análisis."},
        {"NO_RCA_HISTORY_MSG", "No se ha encontrado ningún historial de análisis de causa raíz."},
        {"NO_VIEW_PERMISSIONS_MSG", "Para ver la información de este servicio se necesita un permiso de visualización."},
        {"POSSIBLE_ROOT_CAUSES", "Posibles Causas del Fallo del Servicio"},
        {"POSSIBLE_CAUSES_MESSAGE", "Grid Control ha realizado un análisis de causa raíz para este fallo de servicio y ha identificado las siguientes posibles causas. Haga clic en Detalles del Análisis de Causa Raíz para ver los detalles relacionados con este análisis."},
        {"ANALYSIS_COMPLETED", "Análisis Terminado"},
        {"SERVICES_IMPACTED", "Servicios Afectados"},

        {"REMOVED_FAULT_TEST_CONF_MSG", "La prueba de componente {0} {1} se ha eliminado correctamente."},
        {"FAULT_TEST_CONF_MSG", "La prueba de componente {0} {1} se ha creado."},
        {"FAUT_TEST_CONF_MSG_UPD", "Se ha actualizado la prueba de componente de {0} {1}."},
        {"NO_KEY_AVAILABLE", "Ningún objeto {0} está actualmente registrado en el repositorio de este componente."},
        {"PREVIOUS_UPDATES", "Actualizaciones Anteriores"},
        {"PREVIOUS_UPDATE_HEADER", "Actualización Anterior"},

        // Status for RCA Analysis
        {"RCA_STATUS_COMPLETED", "Terminado, se ha limpiado la alerta original."},
        {"RCA_STATUS_PENDING", "Abierto, las actualizaciones continuarán hasta que se limpie la alerta."},
        {"RCA_STATUS_ERROR", "Abierto con Error, las actualizaciones continuarán hasta que se limpie la alerta."},
        {"RCA_STATUS_UNKNOWN", "Desconocido"},
        {"METRIC_TYPE_NOT_SUPPORTED", "El análisis de causa raíz no puede evaluar la prueba de {0}. El tipo de métrica ({1}) no está soportado."},
        {"LAST_ANALYSIS", "Último Análisis"},
        {"SEVERITY", "Gravedad"},
        {"STEP_KEY", "Clave de Icono de Paso de Análisis"},
        {"STEP_KEY_FAULT", "El análisis de causa raíz ha determinado que la prueba o componente especificado en este paso ha fallado y que es una posible causa raíz."},
        {"STEP_KEY_ERROR", "El análisis de causa raíz no ha podido evaluar la prueba o componente, normalmente como resultado de un fallo de recopilación o estado de componente desconocido."},
        {"STEP_KEY_CLEAR", "El análisis de causa raíz ha evaluado la prueba o componente y ha determinado que el elemento no es una posible causa raíz."},

        {"START_TIME", "Hora de Inicio"},
        {"END_TIME", "Hora de Finalización"},
        {"DURATION", "Duración (minutos)"},
        {"CURRENTLY_OPEN", "Abierto Actualmente"}
    };
}
