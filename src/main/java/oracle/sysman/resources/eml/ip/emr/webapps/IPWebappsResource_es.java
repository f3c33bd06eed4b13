/*
 * Supplies the Spanish text for the web application monitoring screens and reports, as
 * key-to-string pairs that the ResourceBundle machinery looks up by key. ResourceBundle.getBundle
 * loads this class for a Spanish locale. On first key access the inherited ListResourceBundle code
 * calls getContents once and builds its lookup table from the static contents array. After that,
 * getString and getObject answer from that table. A key that is not found here is passed on to the
 * parent bundle chain, and MissingResourceException is thrown if no bundle in the chain has it.
 */
package oracle.sysman.resources.eml.ip.emr.webapps;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix to the base name and
 * creating it by reflection. That works only because the class is public and has the implicit
 * public no-argument constructor, so adding a constructor with parameters, or one that is not
 * public, would stop the bundle from loading. The implemented interface adds nothing to the
 * lookup, which depends only on the contents array.
 */
public class IPWebappsResource_es extends ListResourceBundle implements IPWebappsResourceID
{
    /**
     * Returns the table that ListResourceBundle turns into its key lookup. Each row must hold
     * exactly a String key followed by its value, and keys are matched case-sensitively, so
     * COMPLETE_PAGE_LOADs must be requested with that exact mix of cases. When two rows share a
     * key, the row read later replaces the earlier one. ALL_METRICS and CUMULATIVE_TIME each
     * appear twice with identical text, so lookups give the same result either way.
     */
    public Object[][]
    getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance and caller sees
        // the same rows. Because the lookup table is built from the array only on first access, a
        // later change to an array element would not show up in values already loaded by that
        // bundle instance.
        return contents;
    }

    /**
     * The final modifier fixes only the array reference, so the rows inside it can still be
     * changed by code in this package. Every value is a String, which lets getString return it
     * without a ClassCastException. Accented letters are written as Java Unicode escapes, which
     * the compiler turns into characters, so the text is correct whatever the source file
     * encoding. Values containing {0}, such as LOV_TITLE or SYSTEM_ALERTS_HDR, use
     * java.text.MessageFormat placeholder syntax. getString returns them with the placeholder
     * still in place, so the argument appears only if the caller passes the text through
     * MessageFormat.
     */
    static final Object[][] contents = {

                                           {"SELECT", "Seleccionar"
                                           },

                                           {"LOV_TITLE", "Buscar y Seleccionar: {0}"
                                           },

                                           {"CANCEL", "Cancelar"
                                           },

                                           {"SEARCH", "Buscar"
                                           },

                                           {"URL", "URL"
                                           },

                                           {"URL_NAMES", "Nombres de URL"
                                           },

                                           {"TRANSACTION_NAME", "Nombre de la Transacci\u00f3n"
                                           },

                                           {"SERVLET_TIME", "Tiempo de Servlet (ms)"
                                           },

                                           {"JSP_TIME", "Tiempo de JSP (ms)"
                                           },

                                           {"JDBC_TIME", "Tiempo de JDBC (ms)"
                                           },

                                           {"EJB_TIME", "Tiempo de EJB (ms)"
                                           },

                                           {"TOTAL_TIME", "Tiempo Total (ms)"
                                           },

                                           {"HITS", "Aciertos"
                                           },

                                           {"NO_E2E_DATA_FOUND", "No se ha encontrado ning\u00fan dato de la direcci\u00f3n URL m\u00e1s lenta."
                                           },

                                           {"PROCESSING_TIME", "Tiempo de Procesamiento (milisegundos)"
                                           },

                                           {"PROCESSING_TIME_PER_HIT",
                                            "Tiempo de Procesamiento por Acierto (ms)"
                                           },

                                           {"PROCESS_TIME_BREAKDOWN",
                                            "Desglose del Tiempo de Procesamiento"
                                           },

                                           {"ALL_METRICS", "Todas las M\u00e9tricas"
                                           },

                                           {"CUMULATIVE_TIME", "Tiempo Acumulativo"
                                           },

                                           {"URL_PERF_TITLE", "URL:   {0}"
                                           },

                                           {"NO_URL_SELECTED", "Ninguna URL Seleccionada"
                                           },

                                           {"public static final String ",
                                            "Ninguna Transacci\u00f3n Seleccionada"
                                           },

                                           {"TRANS_PERF_DET_TITLE",
                                            "Transacci\u00f3n:   {0}"
                                           },

                                           {"E2E_CHART_TITLE", "Tiempo de Procesamiento y Carga"
                                           },

                                           {"BEACONS", "Indicadores"
                                           },

                                           {"TRANSACTIONS", "Pruebas"
                                           },

                                           {"TARGET_TYPE", "Tipo de Destino"
                                           },

                                           {"TARGET_NAME", "Nombre del Destino"
                                           },

                                           {"SERVICE_TYPE", "Tipo de Servicio"
                                           },

                                           {"SERVICE_NAME", "Nombre del Servicio"
                                           },

                                           {"TEST_TYPE", "Tipo de Prueba"
                                           },

                                           {"TEST_NAME", "Nombre de la Prueba"
                                           },

                                           {"SEVERITY", "Gravedad"
                                           },

                                           {"ALERT_TRIGGERED", "Alerta Disparada"
                                           },

                                           {"MESSAGE", "Mensaje"
                                           },

                                           {"BEACON", "Indicador"
                                           },

                                           {"STEP_NAME", "Nombre del Paso"
                                           },

                                           {"NO_STEP_DATA_FOUND", "No se ha encontrado ning\u00fan dato del paso."
                                           },

                                           {"GROUP_NAME", "Nombre del Grupo (Pasos)"
                                           },

                                           {"NO_GROUP_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato del grupo."
                                           },

                                           {"NO_TRANSACTION_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de la transacci\u00f3n."
                                           },

                                           {"NO_TRANSACTION_SUMMARY_FOUND",
                                            "No se ha encontrado ning\u00fan resumen de la transacci\u00f3n."
                                           },

                                           {"SLOWEST_URL_PARAMETERS",
                                            "Par\u00e1metros de URL m\u00e1s Lenta"
                                           },

                                           {"URL_PERFORMANCE", "Rendimiento de URL"
                                           },

                                           {"TRANSACTION_PERFORMANCE_DETAILS",
                                            "Detalles de Rendimiento de Transacci\u00f3n"
                                           },

                                           {"TRANSACTION_PERFORMANCE",
                                            "Rendimiento de Transacci\u00f3n"
                                           },

                                           {"PERFORMANCE_AND_USAGE",
                                            "Gr\u00e1fico"
                                           },

                                           {"PAGE_BY_AXIS_PARAMS",
                                            "Rendimiento de P\u00e1gina"
                                           },

                                           {"EUM_ELEMENT", "Rendimiento de P\u00e1gina"
                                           },

                                           {"TYPE", "Tipo"
                                           },

                                           {"VIEW_BY", "Ver por"
                                           },

                                           {"KEY_TYPES", "Tipos de Clave"
                                           },
                                           {"REFRESH_TRANSACTIONS",
                                            "Refrescar Transacciones"
                                           },
                                           {"TRANSACTION_PERFORMANCE_HDR",
                                            "Rendimiento de Transacci\u00f3n"
                                           },
                                           {"TRANSACTION", "Transacci\u00f3n"
                                           },
                                           {"ALL_METRICS", "Todas las M\u00e9tricas"
                                           },
                                           {"CUMULATIVE_TIME", "Tiempo Acumulativo"
                                           },
                                           {"STEP_GROUP_PERF", "Rendimiento de Grupo de Pasos"
                                           },
                                           {"STEP_PERF", "Rendimiento de Paso"
                                           },
                                           {"URL_NAME", "Nombre de URL"
                                           },
                                           {"REFRESH_URLS", "Refrescar URL"
                                           },
                                           {"MINIMUM_HITS", "M\u00ednimo de Aciertos"
                                           },
                                           {"TOTAL_HIT_TIME", "Tiempo Total de Aciertos (ms)"
                                           },
                                           {"TOP_5_MOST_POPULAR_PAGES",
                                            "5 P\u00e1ginas Principales m\u00e1s Utilizadas"
                                           },
                                           {"SLOWEST_5_PAGES", "5 P\u00e1ginas m\u00e1s Lentas"
                                           },
                                           {"BY_DOMAIN", "Por Dominio"
                                           },
                                           {"BY_VISITOR", "Por Visitante"
                                           },
                                           {"BY_REGION", "Por Regi\u00f3n"
                                           },
                                           {"BY_WEB_CACHE", "Por Cach\u00e9 de Web"
                                           },
                                           {"FOR_24_HOURS", " (\u00daltimas 24 Horas) "
                                           },
                                           {"FOR_7_DAYS", " (\u00daltimos 7 D\u00edas)"
                                           },
                                           {"FOR_31_DAYS", " (\u00daltimos 31 D\u00edas)"
                                           },
                                           {"TOP_10_SLOWEST_PAGES",
                                            "10 P\u00e1ginas Principales m\u00e1s Lentas"
                                           },
                                           {"NO_PAGE_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de la p\u00e1gina."
                                           },
                                           {"TOP_10_MOST_POPULAR_PAGES",
                                            "10 P\u00e1ginas Principales m\u00e1s Utilizadas"
                                           },
                                           {"TOP_5_SLOWEST_VISITOR_REGIONS",
                                            "5 Regiones Principales de Visitantes m\u00e1s Lentos"
                                           },
                                           {"NO_VISITOR_REGION_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de regi\u00f3n de visitante."
                                           },
                                           {"TOP_5_MOST_ACTIVE_REGIONS",
                                            "5 Regiones Principales m\u00e1s Activas"
                                           },
                                           {"NO_ACTIVE_REGION_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de regi\u00f3n activa."
                                           },
                                           {"URL_WATCHLIST", "Lista de Comprobaciones de P\u00e1gina"
                                           },
                                           {"NO_URLS_ON_THE_WATCH_LIST",
                                            "No Hay Direcciones URL en la Lista de Comprobaciones."
                                           },
                                           {"AVG_RESPONSE_TIME", "Tiempo Medio de Respuesta (seg)"
                                           },
                                           {"AVG_RESPONSE_TIME_CHART",
                                            "Tiempo Medio de Respuesta"
                                           },
                                           {"PAGE", "P\u00e1gina"
                                           },
                                           {"COMPLETE_COLUMN", "Columna Completa"
                                           },
                                           {"COMPLETE_PAGE_LOADs",
                                            "Cargas Completas de P\u00e1ginas"
                                           },
                                           {"INCOMPLETE_PAGE_LOADs",
                                            "Cargas Incompletas de P\u00e1ginas"
                                           },
                                           {"RESPONSE_TIME_DETAILS",
                                            "Detalles de Tiempo de Respuesta"
                                           },
                                           {"DETAILS", "Detalles"
                                           },
                                           {"SAMPLES", "Ejemplos"
                                           },
                                           {"AVERAGE_RESPONSE_TIME",
                                            "Tiempo Medio de Respuesta (seg)"
                                           },
                                           {"AVERAGE_SERVER_TIME",
                                            "Tiempo Medio de Servidor (seg)"
                                           },
                                           {"AVERAGE_NON_SERVER_TIME",
                                            "Tiempo Medio No de Servidor (seg)"
                                           },
                                           {"AVERAGE_DB_SERVER_TIME",
                                            "Tiempo Medio de Servidor de Base de Datos (seg)"
                                           },
                                           {"AVERAGE_OTHER_SERVER_TIME",
                                            "Tiempo Medio de Otro Servidor (seg)"
                                           },
                                           {"INCOMPLETE_COLUMN",
                                            "Columna Incompleta"
                                           },
                                           {"AVERAGE_TIME", "Tiempo Medio (seg)"
                                           },
                                           {"INCOMP_AVERAGE_TIME",
                                            "Tiempo Medio Incompleto (seg)"
                                           },
                                           {"RESPONSE_TIME_BREAKDOWN",
                                            "Desglose de Tiempo de Respuesta (seg)"
                                           },
                                           {"HIT_COUNT", "Recuento de Aciertos"
                                           },
                                           {"INCOMP_HIT_COUNT", "Recuento de Aciertos Incompleto"
                                           },
                                           {"COMPLETE_PAGE_LOAD_SERVER_TIME",
                                            "Tiempo de Servidor de Cargas Completas de P\u00e1ginas (seg) "
                                           },
                                           {"COMPLETE_PAGE_LOAD_TIME",
                                            "Tiempo No de Servidor de Cargas Completas de P\u00e1ginas (seg) "
                                           },
                                           {"INCOMPLETE_PAGE_LOAD_TIME",
                                            "Tiempo de Servidor de Cargas Incompletas de P\u00e1ginas (seg) "
                                           },
                                           {"ALL_SYSTEM_ALERTS",
                                            "Todas las Alertas de Sistema"
                                           },
                                           {"PERFORMANCE_ALERTS",
                                            "Alertas de Rendimiento"
                                           },
                                           {"USAGE_ALERTS", "Alertas de Uso"
                                           },
                                           {"SERVICE_ALERTS", "Todas las Alertas de Servicio"
                                           },
                                           {"ALL_TEST_ALERTS", "Todas las Alertas de Prueba"
                                           },
                                           {"KEY_TEST_ALERTS", "Alertas de Prueba Clave"
                                           },
                                           {"NO_ALL_SYSTEM_ALERTS",
                                            "Ninguna Alerta de Sistema"
                                           },
                                           {"NO_PERFORMANCE_ALERTS",
                                            "Ninguna Alerta de Rendimiento"
                                           },
                                           {"NO_USAGE_ALERTS", "Ninguna Alerta de Uso"
                                           },
                                           {"NO_SERVICE_ALERTS",
                                            "Ninguna Alerta de Servicio"
                                           },
                                           {"NO_ALL_TEST_ALERTS",
                                            "Ninguna Alerta de Prueba"
                                           },
                                           {"NO_KEY_TEST_ALERTS",
                                            "Ninguna Alerta de Prueba Clave"
                                           },

                                           {"NO_DOMAIN_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de dominio"
                                           },
                                           {"NO_REGION_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de regi\u00f3n"
                                           },
                                           {"NO_VISITOR_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de visitante"
                                           },
                                           {"NO_WEBCACHE_DATA_FOUND",
                                            "No se ha encontrado ning\u00fan dato de cach\u00e9 de Web"
                                           },

                                           {"SYSTEM_ALERTS_HDR", "Alertas de Sistema: {0}"
                                           },
                                           {"PERFORMANCE", "Rendimiento"
                                           },
                                           {"USAGE", "Uso"
                                           },

                                           {"BY_BEACON", "Por Indicador"
                                           },
                                           {"BY_TRANSACTION", "Por Transacci\u00f3n"
                                           },
                                           {"DOMAIN", "Dominio"
                                           },

                                           {"VISITOR", "Visitante"
                                           },
                                           {"REGION", "Regi\u00f3n"
                                           },

                                           {"WEB_SERVER", "Servidor Web"
                                           },
                                           {"SLOWEST_URL_SUMMARY_EJB",
                                            "Muestra el desglose de las capas del servidor para las solicitudes de direcciones URL de una aplicaci\u00f3n Web, ordenadas por tiempo de EJB."
                                           },
                                           {"SLOWEST_URL_SUMMARY_JSP",
                                            "Muestra el desglose de las capas del servidor para las solicitudes de direcciones URL de una aplicaci\u00f3n Web, ordenadas por tiempo de JSP."
                                           },
                                           {"SLOWEST_URL_SUMMARY_JDBC",
                                            "Muestra el desglose de las capas del servidor para las solicitudes de direcciones URL de una aplicaci\u00f3n Web, ordenadas por tiempo de JDBC."
                                           },
                                           {"SLOWEST_URL_SUMMARY_TOTAL_TIME",
                                            "Muestra el desglose de las capas del servidor para las solicitudes de direcciones URL de una aplicaci\u00f3n Web, ordenadas por tiempo total."
                                           },
                                           {"SLOWEST_URL_SUMMARY_HITS",
                                            "Muestra el desglose de las capas del servidor para las solicitudes de direcciones URL de una aplicaci\u00f3n Web, ordenadas por n\u00famero de aciertos."
                                           },
                                           {"SLOWEST_URL_SUMMARY_SERVLET",
                                            "Muestra el desglose de las capas del servidor para las solicitudes de direcciones URL de una aplicaci\u00f3n Web, ordenadas por tiempo de servlet."
                                           },
                                           {"TRANSACTION_PERF_SUMMARY",
                                            "Muestra la informaci\u00f3n de rendimiento de la transacci\u00f3n agrupada por transacci\u00f3n."
                                           },
                                           {"BEACON_PERF_SUMMARY",
                                            "Muestra la informaci\u00f3n de rendimiento de la transacci\u00f3n agrupada por indicador."
                                           },
                                           {"TXN_PERF_DET_TXN_AM_SUMMARY",
                                            "Muestra el rendimiento de transacci\u00f3n de una transacci\u00f3n determinada de una aplicaci\u00f3n Web. Se muestran todas las m\u00e9tricas de la transacci\u00f3n."
                                           },
                                           {"TXN_PERF_DET_TXN_CU_SUMMARY",
                                            "Muestra el rendimiento de transacci\u00f3n de una transacci\u00f3n determinada de una aplicaci\u00f3n Web. El desglose de los tiempos de respuesta individuales se muestra en el tiempo total de respuesta de toda la transacci\u00f3n."
                                           },
                                           {"TXN_PERF_DET_STEP_AM_SUMMARY",
                                            "Muestra el rendimiento de paso de una transacci\u00f3n determinada. Aqu\u00ed se muestran todas las m\u00e9tricas de tiempo de cada paso"
                                           },
                                           {"TXN_PERF_DET_STEP_GRP_AM_SUMMARY",
                                            "Muestra el rendimiento de grupo de pasos de una transacci\u00f3n determinada. Aqu\u00ed se muestran todas las m\u00e9tricas de tiempo de cada grupo de pasos"
                                           },
                                           {"TXN_PERF_DET_STEP_CU_SUMMARY",
                                            "Muestra el rendimiento de paso de una transacci\u00f3n determinada. El desglose de los tiempos de respuesta individuales se muestra en el tiempo total de cada paso."
                                           },
                                           {"TXN_PERF_DET_STEP_GRP_CU_SUMMARY",
                                            "Muestra el rendimiento de grupo de pasos de una transacci\u00f3n determinada. El desglose de los tiempos de respuesta individuales se muestra en el tiempo de respuesta total de cada grupo de pasos."
                                           },
                                           {"TOP_N_SLOWEST_PAGES_REG_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas m\u00e1s lentas por regi\u00f3n de una aplicaci\u00f3n Web."
                                           },
                                           {"TOP_N_ACTIVE_REG_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 regiones principales con el mayor n\u00famero de aciertos."
                                           },
                                           {"TOP_N_SLOWEST_PAGES_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 10 p\u00e1ginas m\u00e1s lentas de una aplicaci\u00f3n Web."
                                           },
                                           {"TOP_N_MOST_POPULAR_URL_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 10 p\u00e1ginas m\u00e1s utilizadas de una aplicaci\u00f3n Web."
                                           },
                                           {"URL_WATCH_LIST_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las p\u00e1ginas de una lista de comprobaciones de p\u00e1gina de aplicaci\u00f3n Web."
                                           },
                                           {"SLOWEST_N_PAGES_BY_DOM_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas m\u00e1s lentas por dominio de una aplicaci\u00f3n Web."
                                           },
                                           {"SLOWEST_N_PAGES_BY_REG_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas m\u00e1s lentas por regi\u00f3n de una aplicaci\u00f3n Web."
                                           },
                                           {"SLOWEST_N_PAGES_BY_VIS_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas m\u00e1s lentas por visitante de una aplicaci\u00f3n Web."
                                           },
                                           {"SLOWEST_N_PAGES_BY_WC_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas m\u00e1s lentas por cach\u00e9 de Web de una aplicaci\u00f3n Web."
                                           },
                                           {"TOP_N_POPULAR_PAGES_DOM_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas principales por dominio de una aplicaci\u00f3n Web."
                                           },
                                           {"TOP_N_POPULAR_PAGES_REG_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas principales por regi\u00f3n de una aplicaci\u00f3n Web."
                                           },
                                           {"TOP_N_POPULAR_PAGES_VIS_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas principales por visitante de una aplicaci\u00f3n Web."
                                           },
                                           {"TOP_N_POPULAR_PAGES_WC_SUMMARY",
                                            "Muestra los detalles del tiempo de respuesta de las 5 p\u00e1ginas principales por cach\u00e9 de Web de una aplicaci\u00f3n Web."
                                           },
                                           {"PERFORMACE_ALERTS_SUMMARY",
                                            "Muestra todas las alertas de rendimiento pendientes de una aplicaci\u00f3n Web."
                                           },
                                           {"USAGE_ALERTS_SUMMARY",
                                            "Muestra todas las alertas de uso pendientes de una aplicaci\u00f3n Web."
                                           },
                                           {"SYSTEM_ALERTS_SUMMARY",
                                            "Muestra todas las alertas de sistema pendientes de una aplicaci\u00f3n Web."
                                           },
                                           {"ALL_TEST_ALERTS_SUMMARY",
                                            "Muestra todas las alertas de prueba pendientes de una aplicaci\u00f3n Web."
                                           },
                                           {"ALL_KEY_TEST_ALERTS_SUMMARY",
                                            "Muestra s\u00f3lo las alertas de prueba clave de una aplicaci\u00f3n Web."
                                           },
                                           {"URL_PERF_ALT_TEXT",
                                            "Varios gr\u00e1ficos de serie temporales que muestran el desglose del servidor para el rendimiento de la direcci\u00f3n URL de componentes individuales."
                                           },
                                           {"WEBAPP_PERF_ALT_TEXT",
                                            "Gr\u00e1fico de serie temporal que muestra el rendimiento de la m\u00e9trica {0}."
                                           },
                                           {"WEBAPP_USAGE_ALT_TEXT",
                                            "Gr\u00e1fico de serie temporal que muestra el uso de la m\u00e9trica {0}."
                                           },
                                           {"IPMSG_WEBAPP_ALERTS_REPORT",
                                            "Muestra todas las alertas de sistema/rendimiento/uso/servicio/prueba pendientes de una aplicaci\u00f3n Web."
                                           },
                                           {"IPMSG_WEBAPP_TRANS_DETAILS_REPORT",
                                            "Muestra el rendimiento de la transacci\u00f3n, del paso y del grupo de pasos para la disponibilidad de la transacci\u00f3n de una aplicaci\u00f3n Web."
                                           },
                                           {"IPMSG_WEBAPP_URLPERF_INOC4J_REPORT",
                                            "Muestra el desglose de tiempo de procesamiento de direcci\u00f3n URL por subsistema de OC4J."
                                           },
                                           {"IPMSG_WEBAPP_AVLBL_REPORT",
                                            "Muestra el historial de disponibilidad de una aplicaci\u00f3n Web."
                                           },
                                           {"IPMSG_WEBAPP_PERFUSAGE_REPORT",
                                            "Muestra gr\u00e1ficos de m\u00e9tricas de uso y rendimiento de una aplicaci\u00f3n Web."
                                           },
                                           {"IPMSG_WEBAPP_SLOWEST_BYCAT_REPORT",
                                            "Muestra las 5 p\u00e1ginas m\u00e1s lentas de una aplicaci\u00f3n Web por dominio/regi\u00f3n/cach\u00e9 de Web/visitante."
                                           },
                                           {"IPMSG_WEBAPP_TOP5PAGE_BYCAT_REPORT",
                                            "Muestra las estad\u00edsticas de tiempo de respuesta de las 5 p\u00e1ginas principales m\u00e1s utilizadas por dominio/regi\u00f3n/cach\u00e9 de Web/visitante."
                                           },
                                           {"IPMSG_WEBAPP_TOP5SLOWESTREG_REPORT",
                                            "Muestra los detalles del tiempo de respuesta de las 5 regiones de visitantes m\u00e1s lentos."
                                           },
                                           {"SERVICE_OUTAGES",
                                            "N\u00famero de Interrupciones del Servicio"
                                           },
                                           {"AVAILABILTY_PERCENT",
                                            "Porcentaje de Disponibilidad"
                                           },
                                           {"OUTAGE_CHART",
                                            "Indicador de Tiempo Restante"
                                           },
                                           {"NO_SIGNIFICANT_IMPACTS_FOUND",
                                            "No se ha identificado ninguna causa ra\u00edz significativa."
                                           },
                                           {"OUTAGE_TIME",
                                            "Tiempo de Interrupci\u00f3n (Min)"
                                           },
                                           {"IPMSG_RCAIMPACTS_REPORT_HELP",
                                            "Este informe muestra los impactos de componente m\u00e1s significativos de cada componente de causa ra\u00edz identificado por el sistema de RCA. La primera tabla muestra impactos significativos por recuento de impactos y la segunda muestra los impactos significativos con el tiempo de interrupci\u00f3n. Este informe es para todos los destinos."
                                           },
                                           {"IPMSG_RCAIMPACTS_REPORT_ST_HELP",
                                            "Este informe muestra los impactos de componente m\u00e1s significativos de cada componente de causa ra\u00edz identificado por el sistema de RCA. La primera tabla muestra impactos significativos por recuento de impactos y la segunda muestra los impactos significativos por tiempo de interrupci\u00f3n."
                                           },
                                           {"IPMSG_WEBAPP_DSP_TRANSPERF_DTLS_TEXT",
                                            "Muestra los detalles de rendimiento de la transacci\u00f3n de una aplicaci\u00f3n Web."
                                           },
                                           {"IPMSG_DSPL_SYS_DET_TEXT",
                                            "Muestra los detalles de sistema de la aplicaci\u00f3n Web."
                                           },
                                           {"IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP",
                                            "Este informe muestra todos los impactos de componente de un componente de causa ra\u00edz determinado."
                                           },
                                           {"IPMSG_SERV_TESTSUMM_REPORT_HELP",
                                            "Este informe de resumen muestra los tiempos de respuesta de las pruebas de servicio definidas para un destino en cada indicador."
                                           },
                                           {"IP_PARAMETERS_ERROR", "No se ha especificado ning\u00fan par\u00e1metro para los informes."
                                           },
                                           {"MSI_PARAMS_HEADER", "Tipo de Impactos M\u00e1s Significativos"
                                           },
                                           {"IMPACTS", "Ver por Recuento de Impactos"
                                           },
                                           {"IMPACT_DURATION", "Ver por Duraci\u00f3n de Impacto"
                                           },
                                           {"SVC_TEST_DAT_ERR","Error al obtener los tipos de prueba de servicio."
                                           },
                                           {"NO_SVC_TESTS_MSG","No se ha definido ninguna prueba para el servicio {0}"
                                           },
                                           {"SVC_TEST_ALT_TXT","No se han encontrado datos de tiempo de respuesta del tipo {0}."
                                           },
                                           {"SVC_TEST_SUMM_MSG","Muestra los tiempos de respuesta de tipo de prueba {0} para el servicio."
                                           },
                                          {"SVC_LICENSE_REP_MSG","Service Level Management Pack controla e informa activamente sobre la disponibilidad y el rendimiento de los servicios con transacciones sint\u00e9ticas (Pruebas de Servicio) ejecutadas desde ubicaciones remotas (Indicadores). Este informe muestra informaci\u00f3n sobre el uso de las pruebas de servicio y los indicadores."
                                          },
                                          {"SVC_LICENSE_REP_EXP_MSG1","Seg\u00fan el tipo, una prueba de servicio puede realizar una o varias pruebas reales. La licencia de Service Level Management Pack se aplica al n\u00famero de pruebas reales realizadas."
                                          },
                                          {"SVC_LICENSE_REP_EXP_MSG2",""
                                          },
                                          {"TEST_COUNT","Recuento"
                                          },
                                          {"TESTS_PERFORMED","Pruebas Realizadas"
                                          },
                                          {"TESTS_CONFIGURED","Pruebas Configuradas"
                                          },
                                          {"BEACON_NAME","Indicador"
                                          },
                                          {"ACTIVATION_TIME","Registro de Hora de Activaci\u00f3n"
                                          },
                                          {"HOST_NAME","Host"
                                          },
                                          {"NAME","Nombre"
                                          },
                                          {"PL_SQL_ERROR","Error PL/SQL"
                                          },
                                          {"WEB_CACHE","Web Cache"
                                          },

                                           {"SD_RESPONSE_TIME","Desviaci\u00f3n Est\u00e1ndar de Tiempo de Respuesta (ms)"
                                               },
                                           {"SD_SERVER_TIME","Desviaci\u00f3n Est\u00e1ndar Tiempo de Servidor (ms)"
                                               },
                                           {"MAX_RESPONSE_TIME","Tiempo M\u00e1ximo de Respuesta (ms)"
                                               },
                                           {"MAX_SERVER_TIME","Tiempo M\u00e1ximo de Servidor (ms)"},
                                           {"AVG_RESPONSE_TIME_MS","Tiempo Medio de Respuesta (ms)"},
                                           {"AVG_SERVER_TIME","Tiempo Medio de Servidor (ms)"},
                                           {"DHTML", "DHTML"},
                                           {"HTTP", "HTTP"}
                                   };
}
