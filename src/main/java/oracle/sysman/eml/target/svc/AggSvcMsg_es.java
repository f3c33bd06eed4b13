/*
 * Supplies the Spanish translations of the aggregate-service user interface text as a fixed
 * key/value table for java.util.ResourceBundle. ListResourceBundle pulls the table through
 * getContents and answers getString and getObject calls from it by key. ResourceBundle.getBundle
 * picks this class for a Spanish locale by adding the _es suffix to the base name
 * oracle.sysman.eml.target.svc.AggSvcMsg. It also links the base bundle as parent, so keys not
 * found here fall through to that bundle.
 */
package oracle.sysman.eml.target.svc;

import java.util.ListResourceBundle;

/**
 * Inherits directly from ListResourceBundle rather than from AggSvcMsg, so base entries reach
 * Spanish callers only through the parent bundle that getBundle attaches, never through Java
 * inheritance. Because getBundle locates the class only by its fully qualified name and creates it
 * reflectively, the class must remain public with an accessible no-argument constructor, here the
 * implicit one. Renaming it or moving its package would stop Spanish lookups from finding it.
 */
public class AggSvcMsg_es extends ListResourceBundle {
  /**
   * The superclass calls this to learn every key and value of the bundle; application code reads
   * entries through getString or getObject instead. Each row of the returned array must be a pair
   * with a String key first and its value second.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static field, the same instance on each call, without building anything.
    // All values are Strings, so getString works for every key in the table. A key held neither
    // here nor in a parent bundle ends in MissingResourceException.
    return contents;
  }

  /**
   * Keys are matched exactly as written, case included, so a caller asking for a differently
   * spelled key misses this table and falls back to the parent bundle. Values containing {0} and
   * {1} are message patterns: for HOMEPAGE_CHART_TITLE, "{0} y {1}" formatted through
   * java.text.MessageFormat with arguments A and B gives "A y B". getString alone leaves the
   * braces in place. Text without placeholders, such as SERVICE, is shown as it stands. Rows can
   * appear in any order, since lookup goes by key and not by position.
   */
  static final Object[][] contents = {{"SUBSERVICES","Subservicios"},
                                      {"SUBSERVICE","Subservicio"},
                                      {"SERVICE","Servicio"},
                                      {"PERFORMANCE","Rendimiento"},
                                      {"PERFORMANCE_L","rendimiento"},
                                      {"USAGE","Uso"},
                                      {"USAGE_L","uso"},
                                      {"BUSINESS","Negocio"},
                                      {"ACCESS","Acceso"},
                                      {"TOPOLOGY","Topología"},
                                      {"ALERT_HIST_FOR","Historial de Alertas para: {0}"},
                                      {"EDIT_SVC_DEFN","Editar Servicio"},
                                      {"EDIT_AGG_SVC","Editar Servicio"},
                                      {"EDIT_AGG_SVC_AND_METRIC","Editar Servicio: {0}"},
                                      {"EDIT_AGG_SVC_WITH_TYPE","Editar {0}: {1}"},
                                      {"CREATE_AGG_SVC","Agregar Servicio"},
                                      {"CREATE_AGG_SVC_AND_METRIC","Agregar Servicio: {0}"},
                                      {"CREATE_AGG_SVC_WITH_TYPE","Agregar {0}"},
                                      {"CREATE_SUBSVCS_INSTR","Seleccione los subservicios de los que pueda derivar disponibilidad, rendimiento y uso."},
                                      {"CREATE_AVAIL_INSTR","La disponibilidad de este servicio se calcula sobre la disponibilidad de sus subservicios."},
                                      {"CREATE_AVAIL_INSTR2","Especifique cómo se debe calcular la disponibilidad:"},
                                      {"CREATE_AVAIL_RADIO1","Este servicio está ACTIVO si TODOS sus subservicios están ACTIVOS (AND lógico)"},
                                      {"CREATE_AVAIL_RADIO2","Este servicio está ACTIVO si al menos uno de sus subservicios está ACTIVO (OR lógico)"},
                                      {"CREATE_PERF_INSTR","El rendimiento de este servicio se basa en el rendimiento de sus subservicios. Utilice esta página para agregar y definir métricas de rendimiento para su servicio. Puede editar los valores de umbral por defecto para las alertas críticas y de advertencia. También puede seleccionar la métrica para el gráfico por defecto mostrado en la página inicial de este servicio."},
                                      {"CREATE_USAGE_INSTR","Las métricas de uso miden la demanda de usuario. Utilice esta página para agregar y definir métricas de uso para su servicio. Puede editar los valores de umbral por defecto para las alertas críticas y de advertencia. También puede seleccionar la métrica para el gráfico por defecto mostrado en la página inicial de este servicio."},
                                      {"SHOW_IN_HOME_PAGE","Gráfico Mostrado por Defecto en la Página Inicial"},
                                      {"SHOW_IN_HOME_PAGE_TIP","Seleccione la métrica de rendimiento cuyo gráfico se mostrará en la página inicial del servicio."},
                                      {"SHOW_IN_HOME_PAGE_TIP1","Seleccione la métrica de uso cuyo gráfico se mostrará en la página inicial del servicio."},
                                      {"ADD_PERF_METRIC","Agregar Métrica de Rendimiento"},
                                      {"ADD_USAGE_METRIC","Agregar Métrica de Uso"},
                                      {"ADD_BUSINESS_METRIC","Agregar Métrica de Negocio"},
                                      {"EDIT_PERF_METRIC","Editar Métrica de Rendimiento"},
                                      {"EDIT_USAGE_METRIC","Editar Métrica de Uso"},
                                      {"EDIT_BUSINESS_METRIC","Editar Métrica de Negocio"},
                                      {"SELECT_METRIC","Seleccionar Métrica"},
                                      {"SELECT_METRIC_INSTR","Defina la métrica utilizada para medir {0} para este servicio seleccionando una métrica disponible de uno de los subservicios, o agregando métricas de varios subservicios con una función."},
                                      {"ADD_METRIC_RADIO1","Basado en una métrica de componente de un sólo subservicio"},
                                      {"ADD_METRIC_RADIO2","Basado en una agregación estadística de varios servicios"},
                                      {"AVAILABLE_METRICS","Métricas Disponibles"},
                                      {"ADD_METRIC_PERF_INSTR","Seleccione la métrica de rendimiento del subservicio que desee utilizar también para representar el rendimiento de este servicio."},
                                      {"ADD_METRIC_PERF_INSTR1","Defina una métrica de rendimiento para este servicio combinando estadísticamente cualquier juego de métricas de subservicios."},
                                      {"ADD_METRIC_USAGE_INSTR","Seleccione la métrica de uso del subservicio que desee utilizar también para representar el rendimiento de este servicio."},
                                      {"ADD_METRIC_USAGE_INSTR1","Defina una métrica de uso para este servicio combinando estadísticamente cualquier juego de métricas de subservicios."},
                                      {"ADD_METRIC_BUSINESS_INSTR","Seleccione la métrica de negocio del subservicio que desee utilizar también para representar el rendimiento de este servicio."},
                                      {"ADD_METRIC_BUSINESS_INSTR1","Defina una métrica de negocio para este servicio combinando estadísticamente cualquier juego de métricas de subservicios."},
                                      {"FUNCTION","Función"},
                                      {"MAX","Máximo"},
                                      {"MIN","Mínimo"},
                                      {"AVG","Media"},
                                      {"SUM","Suma"},
                                      {"STD","Mediana"},
                                      {"FUNCTION_TIP","La función estadística seleccionada se aplicará a todas las métricas anteriores."},
                                      {"SERVICE_NAME","Nombre del Servicio"},
                                      {"SERVICE_NAME_INVALID","El nombre del servicio no es válido."},
                                      {"SUBSVCS_EMPTY","La lista de subservicios seleccionados está vacía"},
                                      {"SUBSVCS_EMPTY_INLINE","Se debe seleccionar al menos un subservicio."},
                                      {"METRIC_NAME_INVALID","El nombre de la métrica no es válido. "},
                                      {"METRIC_NAME_PROMPT","El nombre de métrica debe tener entre 1 y 64 caracteres."},
                                      {"METRIC_THRESHOLD_INVALID","{0} en {1} no es un número."},
                                      {"METRIC_THRESHOLD_PROMPT","El umbral de métrica debe ser un número."},
                                      {"METRIC_SEL_INVALID","Se debe seleccionar al menos dos métricas para aplicar la función"},
                                      {"METRIC_DUP_INVALID","Cada nombre de métrica debe ser único. Nombres de métrica duplicados: {0}"},
                                      {"METRIC_DUP_PROMPT","Los nombres de métrica para este servicio deben ser únicos."},
                                      {"TARGET_TYPE_INVALID","El tipo de destino no es válido."},
                                      {"TIME_ZONE_INVALID","La zona horaria no es válida."},
                                      {"TIME_ZONE_PROMPT","Se debe especificar una zona horaria."},
                                      {"NAME_ERR_PROMPT","El nombre debe empezar por un carácter alfabético y sólo puede contener caracteres alfanuméricos, espacio, '-', '_', '.' o ':'."},
                                      {"ACTUAL_SERVICE_LEVEL","Nivel de Servicio Real"},
                                      {"EXPECTED_SERVICE_LEVEL","Nivel de Servicio Esperado"},
                                      {"HOMEPAGE_CHART_TITLE","{0} y {1}"},
                                      {"CHARTS","Gráficos"},
                                      {"NO_CHARTS_DEFINED","No hay ningún gráfico definido para este destino."},
                                      {"STAT_HISTORY_HEADER1","Historial de Disponibilidad y Rendimiento"},
                                      {"STAT_HISTORY_INSTR","Este gráfico muestra el historial de disponibilidad y rendimiento de un servicio. Un 'problema de rendimiento' indica un período durante en cual se ha disparado al menos una alerta de rendimiento."},
                                      {"STAT_HISTORY_HEADER3","Historial de Alertas"},
                                      {"PERFORMANCE_ALERTS","Alertas de Rendimiento"},
                                      {"USAGE_ALERTS","Alertas de Uso"},
                                      {"BUSINESS_ALERTS","Alertas de Negocio"},
                                      {"ALL_SERVICE_ALERTS","Todas las Alertas de Servicio"},
                                      {"NO_SUBSERVICES_SELECTED","No se ha seleccionado ningún subservicio"},
                                      {"METRIC_DEFINITION","Definición de Métrica"},
                                      {"METRIC","Métrica"},
                                      {"DETAILS","Detalles"},
                                      {"TARGET_EXIST","Ya existe un destino con el mismo nombre."},
                                      {"COMMIT_FAILED","Error al realizar la operación del repositorio: {0}"},
                                      {"LOOP_DETECTED","Se ha detectado un bucle. Los miembros recién agregados contienen {0}."},
                                      {"REMOVE_SUBSVCS_WARNING","Si se suprimen los subservicios, también se suprimirán las siguientes métricas."},
                                      {"NO_METRICS_TO_PROMOTE_WARNING","No existe ninguna métrica disponible para los subservicios seleccionados. No puede definir una métrica para este servicio."}};
}
