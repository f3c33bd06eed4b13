/*
 * Holds the Spanish texts for the baseline message keys, which ResourceBundle.getBundle picks for
 * Spanish locales such as es_ES. The rows follow the BaselineMsgID keys of BaselineMsg one for
 * one. Placeholders keep their indexes, so a caller passes the same argument list as for English
 * while the translation puts each placeholder where Spanish word order needs it. For example, the
 * Spanish ATTRVAL_RETENTION text places {0} near its end, whereas the English one places it right
 * after "of". Accented letters appear as Unicode escapes.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Utility class for notifications (messages) from the Baseline API classes.
 */
public class BaselineMsg_es extends ListResourceBundle
{
  /**
   * getBundle instantiates this class through its public no-argument constructor. It also links
   * BaselineMsg as the parent, so a key missing here falls back to the English text instead of
   * throwing MissingResourceException.
   */
  public BaselineMsg_es()
  {
  }

  /**
   * Returns the contents of this <code>BaselineMsg_es</code> object.
   *
   * @return array of name/value pairs
   */
  public Object[][] getContents()
  {
    // Passes the static array straight to ListResourceBundle, which indexes it once into a map on
    // first lookup. A null entry in any row would make that indexing fail with
    // NullPointerException. ATTRVAL_ACCUMULATION with 3 formats to a Spanish "3 days" text only
    // after MessageFormat applies the integer style.
    return s_contents;
  }

  /** array of name/value pairs */
  public static final Object[][] s_contents = {
    { BaselineMsgID.CHART_METRICVALUEDISTRIBUTION, "{0} Valores de Percentil por Grupo de Tiempo de L\u00EDnea Base" },
    { BaselineMsgID.CATEGORY_ALL, "Todas las M\u00E9tricas Seleccionables" },
    { BaselineMsgID.CATEGORY_REGISTERED, "Todas las M\u00E9tricas Registradas" },
    { BaselineMsgID.CATEGORY_PERFORMANCE, "M\u00E9tricas de Rendimiento" },
    { BaselineMsgID.CATEGORY_WORKLOAD, "M\u00E9tricas de Tipo de Carga de Trabajo" },
    { BaselineMsgID.CATEGORY_DEMAND, "M\u00E9tricas de Volumen de Carga de Trabajo" },
    { BaselineMsgID.CATEGORY_USAGE, "M\u00E9tricas de Uso" },
    { BaselineMsgID.CATEGORY_OTHER, "Otras M\u00E9tricas" },
    { BaselineMsgID.TIP_EXAMPLE_DATE, "(ejemplo: {0,date,medium})" },
    { BaselineMsgID.ATTRVAL_STATIC, "L\u00EDnea base de m\u00E9trica est\u00E1tica" },
    { BaselineMsgID.ATTRVAL_ROLLING, "L\u00EDnea base de ventana m\u00F3vil" },
    { BaselineMsgID.ATTRVALFMT_NAMEMOVING, "\u00DAltimos {0,number,integer} d\u00EDas" },
    { BaselineMsgID.ATTRVAL_NONE, "Ninguno" },
    { BaselineMsgID.ATTRVAL_NOTAPPLICABLE, "N/A" },
    { BaselineMsgID.ATTRVAL_BYHOUR, "Hora del D\u00EDa" },
    { BaselineMsgID.ATTRVAL_BYDAY, "D\u00EDa de la Semana" },
    { BaselineMsgID.ATTRVAL_BYHOURxDAY, "Hora del D\u00EDa de la Semana" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYvEND, "D\u00EDa de la Semana/Fin de Semana" },
    { BaselineMsgID.ATTRVAL_BYHOURxWEEKDAYvEND, "Hora de D\u00EDa de la Semana/Fin de Semana" },
    { BaselineMsgID.ATTRVAL_ALLHOURS, "Ninguno" },
    { BaselineMsgID.ATTRVAL_BYEACHHOUR, "Por Hora del D\u00EDa" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxDAY, "Por Hora del D\u00EDa, por D\u00EDa de la Semana" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxWEEKDAY, "Por Hora del D\u00EDa, en D\u00EDas de la Semana y Fin de Semana" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHT, "Por D\u00EDa y Noche" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxDAY, "Por D\u00EDa y Noche, por D\u00EDa de la Semana" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxWEEKDAY, "Por D\u00EDa y Noche, en D\u00EDas de la Semana y Fin de Semana" },
    { BaselineMsgID.ATTRVAL_ALLDAYS, "Ninguno" },
    { BaselineMsgID.ATTRVAL_BYEACHDAY, "Por D\u00EDa de la Semana" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYWEEKEND, "Por D\u00EDas de la Semana y Fin de Semana" },
    { BaselineMsgID.ATTRVAL_ACTIVE, "Activo" },
    { BaselineMsgID.ATTRVAL_INACTIVE, "Inactivo" },
    { BaselineMsgID.ATTRVAL_INTERVALSTATIC, "De {0,date,medium} a {1,date,medium}" },
    { BaselineMsgID.ATTRVAL_INTERVALROLLING, "{0,number,integer} d\u00EDas" },
    { BaselineMsgID.ATTRVAL_ACCUMULATION, "{0,number,integer} d\u00EDas" },
    { BaselineMsgID.ATTRVAL_RETENTION, "(de retenci\u00F3n de AWR de {0,number,integer} d\u00EDas)" },
    { BaselineMsgID.ATTRVAL_HIGH, "Alta" },
    { BaselineMsgID.ATTRVAL_VERYHIGH, "Muy Alta" },
    { BaselineMsgID.ATTRVAL_SEVERE, "Grave" },
    { BaselineMsgID.ATTRVAL_EXTREME, "Extrema" },
    { BaselineMsgID.ATTRVAL_ALLOW, "Mantener" },
    { BaselineMsgID.ATTRVAL_SUPPRESS, "Suprimir" },
    { BaselineMsgID.ATTRVAL_SIGLVL, "Nivel de Importancia" },
    { BaselineMsgID.ATTRVAL_PCTMAX, "Porcentaje del M\u00E1ximo" },
    { BaselineMsgID.ATTRVAL_REGISTERED, "Registrado" },
    { BaselineMsgID.ATTRVAL_UNREGISTERED, "No Registrado" },
    { BaselineMsgID.PATTERN_HOUROFDAY, "ha" },
    { BaselineMsgID.PATTERN_DAYOFWEEK, "EEE" },
    { BaselineMsgID.LABEL_TIME_ALL, "Per\u00EDodo Completo" },
    { BaselineMsgID.LABEL_TIME_HOUR, "Hora del D\u00EDa" },
    { BaselineMsgID.LABEL_TIME_DAY, "D\u00EDa de la Semana" },
    { BaselineMsgID.LABEL_TIME_DAYxHOUR, "Hora del D\u00EDa de la Semana" }
  };

}
