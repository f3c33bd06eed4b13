/*
 * Supplies the Spanish text for the same scheduling form as a table of key and text pairs, with
 * one entry for each key the German table defines. The entries cover schedule types, frequencies,
 * intervals, days of week, month and year, end conditions and validation messages.
 * ListResourceBundle builds its lookup from getContents, so getString("FREQUENCY_WEEKLY") here
 * yields "Semanalmente". Placeholders such as {0} and {1} are returned unformatted for the caller
 * to fill.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Under ResourceBundle.getBundle naming, the _es suffix ties this class to Spanish locales. Keys
 * absent here are searched for in the parent bundle that getBundle links in.
 */
public class scheduleMsg_es extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the rows it indexes. Each row is a key then its value, and neither
   * part may be null, or building the lookup throws.
   */
  public Object[][] getContents() {
    // Returns the one static array each time; nothing is copied here.
    return contents;
  }

  /**
   * Holds every Spanish entry; keys do not repeat, so row order does not change any lookup.
   * Trailing spaces are part of the value and come back with it: FREQUENCY_TYPE_HEADER gives "Tipo
   * de Frecuencia: " and DAY gives "Día ", so text placed after them needs no added space.
   * Formatting REPEAT_INTERVAL_OUT_OF_RANGE with java.text.MessageFormat and the arguments 1 and
   * 60 gives "...mayor o igual que 1 y menor o igual que 60." The \" escapes in INVALID_DATE put
   * literal double quotes around the date format.
   */
  static final Object[][] contents = { { "IMMEDIATELY", "Una Vez (Inmediatamente)" } , 
    { "LATER", "Una Vez (Más tarde)" } , 
    { "DATE", "Fecha" } , 
    { "TIME", "Tiempo" } , 
    { "HOURS", "Horas" } , 
    { "MINUTES", "Minutos" } , 
    { "AM_LABEL", "a.m." } , 
    { "PM_LABEL", "p.m." } , 
    { "START_DATE", "Fecha de Inicio" } , 
    { "START", "Iniciar" } , 
    { "START_TIME", "Hora de Inicio" } , 
    { "END_DATE", "Fecha de Finalización" } , 
    { "REPEAT_UNTIL_DATE", "Fecha de Finalización de Repetición" } , 
    { "REPEAT_UNTIL", "Repetir hasta" } , 
    { "FREQUENCY_TYPE", "Tipo de Frecuencia" } , 
    { "FREQUENCY_TYPE_HEADER", "Tipo de Frecuencia: " } , 
    { "FREQUENCY_ONE_TIME_ONLY", "Sólo Una Vez" } , 
    { "FREQUENCY_BY_MINUTES", "Por Minutos" } , 
    { "FREQUENCY_HOURLY", "Por Horas" } , 
    { "FREQUENCY_DAILY", "Por Días" } , 
    { "FREQUENCY_WEEKLY", "Semanalmente" } , 
    { "FREQUENCY_MONTHLY", "Mensualmente" } , 
    { "FREQUENCY_YEARLY", "Anualmente" } , 
    { "DURATION", "Duración" } , 
    { "TIME_ZONE", "Zona Horaria" } , 
    { "GRACE_PERIOD", "Período de Gracia" } , 
    { "INDEFINITE", "Indefinido" } , 
    { "END_AFTER", "Terminar después" } , 
    { "END_BY", "Terminar por" } , 
    { "SPECIFIED_DATE", "Fecha Especificada" } , 
    { "ONGOING", "En Curso" } , 
    { "INTERVAL_MINUTES", "Minutos" } , 
    { "INTERVAL_HOURS", "Horas" } , 
    { "INTERVAL_DAYS", "Días" } , 
    { "INTERVAL_WEEKS", "Intervalo (Semanas)" } , 
    { "INTERVAL_MONTHS", "Intervalo (Meses)" } , 
    { "INTERVAL_YEARS", "Intervalo (Años)" } , 
    { "DAYS_OF_WEEK", "Días de la Semana" } , 
    { "DAYS_OF_MONTH", "Días del Mes" } , 
    { "DAYS_OF_YEAR", "Días del Año" } , 
    { "LAST_DAY_OF_MONTH", "Último Día del Mes" } , 
    { "LAST", "Último" } , 
    { "MONTH", "Mes" } , 
    { "DAY", "Día " } , 
    { "REMOVE", "Eliminar" } , 
    { "SELECT_MONTH_PROMPT", "Seleccionar un mes" } , 
    { "FEBRUARY_TIP", "Si se especifica Último para el mes de febrero, se tratará como el día 29 en años bisiestos y, si no, como 28" } , 
    { "DAYS_OF_WEEK_TIP", "Los días de la semana sólo se pueden especificar si el intervalo es 1 (repitiendo cada semana)" } , 
    { "DAYS_OF_MONTH_TIP", "Los días del mes sólo se pueden especificar si el intervalo es 1 (repitiendo cada mes)" } , 
    { "DAYS_OF_YEAR_TIP", "Los días del año sólo se pueden especificar si el intervalo es 1 (repitiendo cada año)" } , 
    { "DATE_INPUT_TIP_CUSTOM", "(ejemplo: {0})" } , 
    { "INVALID_DATE", "Fecha no válida: Introduzca una fecha con el formato: \"mon dd, yyyy\"" } , 
    { "INVALID_HOURS", "Horas no válidas. Introduzca un valor numérico válido para Horas." } , 
    { "INVALID_MINUTES", "Minutos no válidos. Introduzca un valor numérico válido para Minutos." } , 
    { "ZERO_MINUTES", "Minutos no válidos. Introduzca un valor mayor que 0 minutos y menor que 60 minutos." } , 
    { "INVALID_MONTH", "Mes no válido. Introduzca un valor válido para Mes." } , 
    { "INVALID_REPEAT_INTERVAL", "Intervalo de frecuencia no válido. Especifique un valor numérico válido para el intervalo de frecuencia." } , 
    { "FREQUENCY_INTERVAL", "Intervalo de Frecuencia" } , 
    { "REPOSITORY", "Repositorio" } , 
    { "INVALID_MINIMUM_GRACE_PERIOD", "Período de gracia no válido. Introduzca un período de gracia de al menos {0} minutos." } , 
    { "INVALID_GRACE_PERIOD", "Período de gracia no válido. El período de gracia debe ser menor que el intervalo de repetición." } , 
    { "INVALID_MAX_MIN_GRACE_PERIOD", "Período de gracia no válido. El período de gracia debe ser mayor de 0 minutos y menor de 24 horas." } , 
    { "NEGATIVE_HOURS", "Horas no válidas. Introduzca al menos 0 horas." } , 
    { "ZERO_REPEAT_INTERVAL", "Intervalo no válido. Introduzca un valor mayor que 0." } , 
    { "SELECT_A_WEEK_DAY_VALUE", "Seleccione al menos un día de la semana." } , 
    { "SELECT_A_MONTH_DAY_VALUE", "Seleccione al menos un día del mes." } , 
    { "SELECT_A_YEAR_DAY_VALUE", "Seleccione al menos un día del año." } , 
    { "REPEATING", "Repetición" } , 
    { "REPEAT_EVERY", "Repetir cada" } , 
    { "END_ON_SPECIFIC_DATE_TIME", "Terminar en Fecha y Hora Específicas" } , 
    { "SPECIFIC_DATE_TIME", "Fecha y Hora Específicas" } , 
    { "INVALID_START_HOUR", "Horas de Inicio" } , 
    { "INVALID_START_MINUTE", "Minutos de Inicio" } , 
    { "INVALID_DURATION_END_HOUR", "Horas de Duración" } , 
    { "INVALID_DURATION_END_MINUTE", "Minutos de Duración" } , 
    { "INVALID_REPEAT_UNTIL_HOUR", "Repetir hasta Horas" } , 
    { "INVALID_REPEAT_UNTIL_MINUTE", "Repetir hasta Minutos" } , 
    { "INVALID_HOURS_SHORT", "Horas no Válidas" } , 
    { "INVALID_MINUTES_SHORT", "Minutos no Válidos" } , 
    { "INVALID_DATE_SHORT", "Fecha no Válida" } , 
    { "TYPE", "Tipo" } , 
    { "INVALID_FREQUENCY_SHORT", "Frecuencia no Válida" } , 
    { "TIME_SEPERATOR", ":" } , 
    { "BY_WEEKS", "Por Semanas" } , 
    { "BY_SECONDS", "Por Segundos" } , 
    { "WEEKS", "Semanas" } , 
    { "SECONDS", "Segundos" } , 
    { "AGENT_TIMEZONE", "Zona Horaria de Cada Destino" } , 
    { "REPEAT_INTERVAL_OUT_OF_RANGE", "Intervalo de frecuencia no válido. Introduzca un valor mayor o igual que {0} y menor o igual que {1}." } , 
    { "INVALID_REPEAT_UNTIL_DATE", "Repetir hasta que la hora de finalización sea mayor que la hora de inicio." } };
}
