/*
 * Holds the German texts for the baseline message keys, which ResourceBundle.getBundle selects for
 * German locales such as de_DE. The table has the same BaselineMsgID rows as BaselineMsg.
 * Placeholders such as {0,number,integer} and {1,date,medium} are left untouched, so callers pass
 * identical arguments whatever the language. Non-ASCII letters are written as Unicode escapes,
 * which keeps the source file in plain ASCII.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Utility class for notifications (messages) from the Baseline API classes.
 */
public class BaselineMsg_de extends ListResourceBundle
{
  /**
   * Must stay public and argument-free because getBundle creates the bundle reflectively. When it
   * is loaded that way, BaselineMsg becomes its parent, so a key left out of this table resolves
   * to the English text.
   */
  public BaselineMsg_de()
  {
  }

  /**
   * Returns the contents of this <code>BaselineMsg_de</code> object.
   *
   * @return array of name/value pairs
   */
  public Object[][] getContents()
  {
    // Returns the shared static table, not a copy. Its pattern strings still need MessageFormat:
    // ATTRVAL_INTERVALROLLING with 14 becomes "14 Tage", and ATTRVAL_INTERVALSTATIC needs two date
    // arguments, start at index 0 and end at index 1.
    return s_contents;
  }

  /** array of name/value pairs */
  public static final Object[][] s_contents = {
    { BaselineMsgID.CHART_METRICVALUEDISTRIBUTION, "{0} Perzentile-Werte nach Baseline-Zeitgruppe" },
    { BaselineMsgID.CATEGORY_ALL, "Alle Metriken, die verwendet werden k\u00F6nnen" },
    { BaselineMsgID.CATEGORY_REGISTERED, "Alle registrierten Metriken" },
    { BaselineMsgID.CATEGORY_PERFORMANCE, "Performance-Metriken" },
    { BaselineMsgID.CATEGORY_WORKLOAD, "Workload-Typmetriken" },
    { BaselineMsgID.CATEGORY_DEMAND, "Workloadvolumen-Metriken" },
    { BaselineMsgID.CATEGORY_USAGE, "Verwendungsmetriken" },
    { BaselineMsgID.CATEGORY_OTHER, "Andere Metriken" },
    { BaselineMsgID.TIP_EXAMPLE_DATE, "(Beispiel: {0,date,medium})" },
    { BaselineMsgID.ATTRVAL_STATIC, "Statische Metrik-Baseline" },
    { BaselineMsgID.ATTRVAL_ROLLING, "Baseline mit gleitenden Bezugsdaten" },
    { BaselineMsgID.ATTRVALFMT_NAMEMOVING, "Angeh\u00E4ngte {0,number,integer} Tage" },
    { BaselineMsgID.ATTRVAL_NONE, "Kein" },
    { BaselineMsgID.ATTRVAL_NOTAPPLICABLE, "N/A" },
    { BaselineMsgID.ATTRVAL_BYHOUR, "Stunde des Tages" },
    { BaselineMsgID.ATTRVAL_BYDAY, "Tag der Woche" },
    { BaselineMsgID.ATTRVAL_BYHOURxDAY, "Stunde des Tages in der Woche" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYvEND, "Wochentag/Wochenende" },
    { BaselineMsgID.ATTRVAL_BYHOURxWEEKDAYvEND, "Stunde des Wochentages/Wochenendes" },
    { BaselineMsgID.ATTRVAL_ALLHOURS, "Kein" },
    { BaselineMsgID.ATTRVAL_BYEACHHOUR, "Nach Stunde des Tages" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxDAY, "Nach Stunde des Tages, pro Tag der Woche" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxWEEKDAY, "Nach Stunde des Tages, \u00FCber Wochentage und Wochenende" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHT, "Nach Tag und Nacht" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxDAY, "Nach Tag und Nacht, pro Tag der Woche" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxWEEKDAY, "Nach Tag und Nacht, \u00FCber Wochentage und Wochenende" },
    { BaselineMsgID.ATTRVAL_ALLDAYS, "Kein" },
    { BaselineMsgID.ATTRVAL_BYEACHDAY, "Nach Wochentag" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYWEEKEND, "Nach Wochentagen und Wochenende" },
    { BaselineMsgID.ATTRVAL_ACTIVE, "Aktiv" },
    { BaselineMsgID.ATTRVAL_INACTIVE, "Inaktiv" },
    { BaselineMsgID.ATTRVAL_INTERVALSTATIC, "Von {0,date,medium} bis {1,date,medium}" },
    { BaselineMsgID.ATTRVAL_INTERVALROLLING, "{0,number,integer} Tage" },
    { BaselineMsgID.ATTRVAL_ACCUMULATION, "{0,number,integer} Tage" },
    { BaselineMsgID.ATTRVAL_RETENTION, "(von {0,number,integer} AWR-Erhaltung in Tagen)" },
    { BaselineMsgID.ATTRVAL_HIGH, "Hoch" },
    { BaselineMsgID.ATTRVAL_VERYHIGH, "Sehr hoch" },
    { BaselineMsgID.ATTRVAL_SEVERE, "Schwerwiegend" },
    { BaselineMsgID.ATTRVAL_EXTREME, "Extrem" },
    { BaselineMsgID.ATTRVAL_ALLOW, "Beibehalten" },
    { BaselineMsgID.ATTRVAL_SUPPRESS, "Unterdr\u00FCcken" },
    { BaselineMsgID.ATTRVAL_SIGLVL, "Signifikanzebene" },
    { BaselineMsgID.ATTRVAL_PCTMAX, "Prozentsatz von H\u00F6chstwert" },
    { BaselineMsgID.ATTRVAL_REGISTERED, "Registriert" },
    { BaselineMsgID.ATTRVAL_UNREGISTERED, "Nicht registriert" },
    { BaselineMsgID.PATTERN_HOUROFDAY, "ha" },
    { BaselineMsgID.PATTERN_DAYOFWEEK, "EEE" },
    { BaselineMsgID.LABEL_TIME_ALL, "Ganzer Zeitraum" },
    { BaselineMsgID.LABEL_TIME_HOUR, "Stunde des Tages" },
    { BaselineMsgID.LABEL_TIME_DAY, "Tag der Woche" },
    { BaselineMsgID.LABEL_TIME_DAYxHOUR, "Stunde des Tages in der Woche" }
  };

}
