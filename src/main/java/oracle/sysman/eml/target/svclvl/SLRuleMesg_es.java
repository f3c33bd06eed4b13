/*
 * Holds the Spanish texts for editing a service level rule as a key to string table that
 * java.util.ListResourceBundle serves as a bundle. ResourceBundle.getBundle chooses it by the _es
 * suffix for the base name oracle.sysman.eml.target.svclvl.SLRuleMesg under a Spanish locale. The
 * table is read once, through getContents, when an instance first looks up a key. Later lookups
 * use the built map, and a key missing here goes on to the parent bundle.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * Has no explicit constructor; the implicit public no-argument one is what getBundle calls when it
 * instantiates the class.
 */
public class SLRuleMesg_es extends ListResourceBundle
{
  
  /**
   * Hands back the shared static array, not a copy; ListResourceBundle calls it once per instance
   * to build its lookup.
   */
  public Object[][] getContents()
  {
  return contents;
  }
  
  /**
   * Rows are a key and then a value, both Strings, and neither may be null or the first lookup
   * throws NullPointerException. Unlike the escaped German and French tables, the accents here are
   * literal characters, so javac must read the file in the encoding it was saved in, or values
   * like "Miércoles" come out garbled. For example, getString("SL_WED") yields "Miércoles". The
   * {0} and {1} in SL_SERVICE_BREADCRUMB_TEXT are left for the caller to fill.
   */
  static final Object[][] contents = {
 { "SL_TITLE_HEADER", "Editar Regla de Nivel de Servicio"},
 { "SL_SPECIFY_MESSAGE", "El nivel de servicio es una medida de la calidad del servicio. El nivel de servicio se calcula como un porcentaje de tiempo en horas laborables en el que un servicio cumple con los criterios de disponibilidad y rendimiento especificados. El nivel de servicio real se calcurará para diferentes períodos de tiempo, pero se aplicarán los mismos criterios para todos." },
 { "SL_SAVE_RULE_TEXT", "Aceptar"},
 { "SL_SERVICE_BREADCRUMB_TEXT", "{0}: {1}"},
 { "SL_BUSINESS_HRS", "Horas Laborables"},
 { "SL_START", "Hora de Inicio"},
 { "SL_END", "Hora de Finalización"},
 { "SL_TIMES", "Horas"},
 { "SL_SLA_TEXT", "El nivel de servicio se calcula en función de la disponibilidad del servicio y, opcionalmente, del tiempo de respuesta del servicio."},
 { "SL_AVAIL_TEXT", "Para cálculos del nivel de servicio, especifique los estados de disponibilidad durante los cuales el servicio se considerará ACTIVO."},
 { "SL_UP_TIME_TEXT", "Activo" },
 { "SL_BLACKOUT_TEXT", "Interrumpido" },
 { "SL_UNKNOWN_TEXT", "Desconocido (Pendiente, Agente Inaccesible, Error de Métrica)" },
 { "SL_PERFORMANCE_METRIC_TEXT", "Puede seleccionar las métricas de rendimiento que serán evaluadas al calcular el nivel de servicio. Una alerta crítica en cualquiera de las métricas seleccionadas contará como violación del nivel de servicio." },
 { "SL_EXPECTED_SL_HEADER", "Nivel de Servicio Esperado"},
 { "SL_EXPECTED_SL_TEXT", "Especifique el porcentaje de tiempo en horas laborables en el que considera que su servicio cumplirá con los criterios de disponibilidad y rendimiento que se describen a continuación."},
 { "SL_CANCEL_TEXT", "Cancelar"},
 { "SL_SUN", "Domingo"},
 { "SL_MON", "Lunes"},
 { "SL_TUE", "Martes"},
 { "SL_WED", "Miércoles"},
 { "SL_THURS", "Jueves"},
 { "SL_FRI", "Viernes"},
 { "SL_SAT", "Sábado"},
 { "SL_CRITERIA_TEXT", "Criterios"},
 { "SL_AVAILABILITY_TEXT", "Criterios de Disponibilidad"},
 { "SL_PERFORMANCE_TEXT", "Criterios de Rendimiento"},
 { "SL_RES_TEXT", "Incluye Tiempo de Respuesta en Cálculos de Cumplimiento"},
 { "SL_ERR_AUTH", "El usuario no está autorizado para realizar esta operación"},
 { "SL_ERR_PARAM1", "No están los parámetros necesarios svcName o targetType"},
 { "SL_ERR_PARAM2", "No están los parámetros necesarios"},
 { "SL_ERR_PARAM3", "El nivel de servicio esperado debe ser un número entre 0 y 100"},
 { "SL_ERR_PARAM4", "availIncl debe ser un entero entre 1 y 4"},
 { "SL_ERR_PARAM5", "Las horas de inicio y finalización deben estar en formato hhmm"},
 { "SL_ERR_PARAM6", "La hora de inicio debe ser anterior a la hora de finalización"},
 { "SL_ERR_PARAM7", "El minuto de finalización debe ser 00 y la hora 24"},
 { "SL_ERR_PARAM8", "Se debe seleccionar al menos un día como día laborable"},
 { "SL_SERVICE_LEVEL", "Nivel de Servicio Real"},
 { "SL_DAYS", "Días"},
 { "SL_TIMEZONE", "Zona Horaria de Servicio"},
 { "SL_COLON", " : "},
 { "SL_SHUTTLE_LEADING", "Métricas de Rendimiento Disponibles" },
 { "SL_SHUTTLE_TRAILING", "Métricas de Rendimiento Seleccionadas" },
 { "SL_BUS_CRIT_HEADER", "Criterios de Negocio"},
 { "SL_BUS_CRIT_METRIC_TEXT", "Criterios de Negocio"},
 { "SL_BUS_CRIT_TEXT", "Puede seleccionar las métricas de negocio que serán evaluadas al calcular el nivel de servicio. Una alerta crítica en cualquiera de las métricas seleccionadas contará como violación del nivel de servicio."},
 { "SL_AVAIL_BUS_MET_TEXT", "Métricas de Negocio Disponibles" },
 { "SL_SEL_BUS_MET_TEXT", "Métricas de Negocio Seleccionadas" }
  };
}
