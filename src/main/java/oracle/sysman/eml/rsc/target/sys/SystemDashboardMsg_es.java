/*
 * Supplies the Spanish text for a system dashboard. Each string is stored under a fixed key:
 * labels for target states and metric severities, legend headings, and the longer paragraphs that
 * describe the dashboard tables. The class is a ListResourceBundle. ResourceBundle.getBundle
 * selects it for a Spanish locale by the _es suffix on the shared base name and creates it through
 * its public no-argument constructor. On the first key lookup, it reads the pairs returned by
 * getContents into a map. Later lookups return the stored String, and a key absent here is
 * searched for in the parent bundle, if the lookup chain has one.
 */
package oracle.sysman.eml.rsc.target.sys;

import java.util.ListResourceBundle;

/**
 * The class must be public and extend ListResourceBundle so the default ResourceBundle loader can
 * instantiate it by name. The locale is taken only from the class name, so renaming the class or
 * changing the _es suffix breaks the match for Spanish.
 */
public class SystemDashboardMsg_es extends ListResourceBundle
{
  /**
   * Each row is a two-element pair: a String key, then its value. The French and Italian bundles
   * use the same keys, so one lookup finds the matching translation in each. ListResourceBundle
   * throws NullPointerException on a null key or value, and if a key appeared twice the later row
   * would replace the earlier one. The comma after the last row is legal Java and adds no empty
   * row. TARGET_HEADER_ADDITION holds MessageFormat-style placeholders: formatted with "Host" and
   * "srv1", it becomes " > Host srv1", keeping the leading space and the arrow.
   */
  static final Object[][] contents = 
      {
         {"LEGEND_HEADER", "Leyenda de Panel de Control"},
         {"INFORMATION", "Información"},
         {"NO_ALERTS", "Sin Alertas"},
         {"CRITICAL_VIOLATIONS", "Violaciones Críticas"},
         {"WARNING_VIOLATIONS", "Violaciones de Advertencia"},
         {"INFORM_VIOLATIONS", "Violaciones de Información"},
         {"ALL_ALERTS", "Todas las Alertas"},
         {"SYSTEM_DASHBOARD", "Panel de Control"},
         {"SYSTEM_MONITORING_DASHBOARD", "Panel de Control del Sistema"},
         {"LATEST_COMMENT", "Último Comentario"},
         {"ALERTS_TIP", "Resumen de todas las alertas actuales en este destino"},
         {"TARGET_DOWN_DESC", "Destino Caído"},
         {"TARGET_UP_DESC", "Destino Activo"},
         {"TARGET_UNREACHABLE", "Inaccesible"},
         {"TARGET_UNDER_BLACKOUT_DESC", "Destino Interrumpido"},
         {"TARGET_STATUS_UNKNOWN_DESC", "Estado de Destino Desconocido"},
         {"INVALID_STATUS", "INVALID AVAILABILITY STATUS CODE"},
         {"DOWN_DESC", "Indica que el destino está caído."},
         {"UNKNOWN_DESC", "Indica que no se puede determinar la disponibilidad del destino. " +
                  "Las causas posibles para un estado de destino desconocido son: Problemas de " +
                  "red entre Oracle Management Server y el agente que controla el destino " +
                  "(Agente Inaccesible), existen problemas con el host, el agente que controla " +
                  "el destino está caído o el estado del destino es pendiente."},
         {"UNREACH_DESC", "Indica que el estado del agente es desconocido porque la red " +
                   "está caída, el agente no está disponible o el host en el que reside el " +
                   "destino no está disponible."},
         {"BLKOUT_DESC", "Indica que el control de ese destino se ha suspendido " +
                   "temporalmente porque se ha puesto en interrupción. Los administradores " +
                   "suelen poner destinos en interrupción para realizar el mantenimiento " +
                   "planificado. Los períodos de interrupción se excluyen al calcular la " +
                   "disponibilidad del destino (%)."},
         {"UP_DESC", "Indica que el destino está activo."},
         {"MET_ERR_DESC", "Indica que se han producido problemas al evaluar el estado " +
                    "del destino. Las causas posibles son problemas de entorno o configuración."},
         {"CR_DESC", "Indica que la métrica ha excedido su umbral de alerta crítica." +
          " Una alerta crítica suele necesitar una investigación inmediata."},
         {"WAR_DESC", "Indica que la métrica ha excedido su umbral de advertencia. " +
                    "La alerta de advertencia advierte de problemas serios potenciales si " +
                    "no se tratan de manera adecuada."},
         {"UNKNW_DESC", " Indica una de las tres condiciones posibles: El agente está " +
                  "inaccesible, el estado de destino o host es pendiente o existen errores de " +
                  "recopilación de métricas."},
         {"COLL_ERR_DESC", "Indica que se ha encontrado un error durante la recopilación " +
                            "del valor de la métrica."},
         {"THRSH_NOT_SET_DESC", "Recopilando datos pero sin juego de métricas."},
         {"CLEAR_DESC", "Indica que el valor de la métrica está en un rango aceptable (dentro " +
                  "de los valores de umbral). Un estado de métrica Limpiar también se aplica a " +
                  "métricas en las que no se han definido umbrales de alerta. Coloque el puntero " +
                  "del mouse sobre el icono de estado para mostrar información adicional que " +
                  "identifique cuáles de estas condiciones se aplican a la métrica."},
         {"NO_APPL_DESC", "Indica que la métrica no se aplica al destino (p. ej. una métrica" +
                  " de servidor de aplicaciones no se aplica a una base de datos)."},
         {"CLOSE_LEGEND", "Cerrar"},
         {"LAST_KNOWN_VALUE", "Último Valor Conocido"},
         {"TARGET_STATUS", "Estado de Destino"},
         {"METRIC_STATUS", "Gravedad de la Métrica"},
         {"CUSTOMIZE", "Personalizar"},
         {"TARGET_HEADER_ADDITION", " > {0} {1}"},
         {"METRIC_THRESHOLD_NOT_SET", "Umbral de Métrica no Definido"},
         {"TARGETS_TABLE_DESC", "Esta tabla presenta al usuario el estado de los " +
                    "destinos gestionados dentro del destino compuesto. Con iconos y gráficos " +
                    "intuitivos se muestra una imagen clara de los estados, alertas y métricas de " +
                    "cada destino del compuesto. Esto permite al usuario detectar cambios recientes " +
                    "e identificar rápidamente y responder a los problemas. "},
         {"ROLLUP_TABLE_DESC", "Esta tabla muestra información de los destinos basada en los " +
                    "tipos de destino concretos presentes en el compuesto. Los estados y alertas " +
                    "que se muestran se resumen para los destinos de ese tipo de destino concreto. " +
                    "Las alertas son una suma de alertas asociadas a los destinos que pertenecen al " +
                    "tipo de destino indicado por la fila. La columna Estado proporciona información " +
                    "del estado de todos los destinos que pertenecen a ese tipo de destino."},
         {"ALERTS_TABLE_DESC", "Esta tabla muestra información relacionada con las alertas " +
                    "críticas, de caída y de advertencia (las últimas 2000) de todos destinos " +
                    "gestionados dentro del destino compuesto. Correspondiéndose con las alertas " +
                    "activadas, el tipo de alerta se activa mediante un icono intuitivo y aparece " +
                    "el mensaje de destino y de alerta cuya alerta se dispara. Si un usuario ha " +
                    "especificado un comentario para cualquier alerta, esto también se muestra."},
         {"TARGET_LEGEND", "Esta tabla describe los estados del destino, que se indican " +
          "mediante iconos intuitivos en el panel de control del sistema."},
         {"METRIC_LEGEND", "Esta tabla describe la gravedad de cada métrica, que se indica " +
          "mediante los iconos intuitivos del panel de control del sistema."},

      };

  /**
   * ResourceBundle.getBundle creates bundles reflectively, which needs a public constructor with
   * no parameters. If only constructors taking arguments were declared here, loading the Spanish
   * bundle would fail.
   */
  public SystemDashboardMsg_es()
  {
    // This explicit call does the same as the implicit one the compiler would insert. No strings
    // are read at construction; the pairs are read on the first lookup.
    super();
  }

  /**
   * ListResourceBundle reads this array when its lookup map is first needed and copies the pairs
   * into that map. Later edits to the array therefore do not reach an already loaded instance. The
   * method hands out the shared static array itself, not a copy.
   */
  public Object[][] getContents() { return contents; }
}
