/*
 * Holds the German texts for editing a service level rule as a key to string table that
 * java.util.ListResourceBundle serves as a bundle. ResourceBundle.getBundle picks this class by
 * its _de suffix for the base name oracle.sysman.eml.target.svclvl.SLRuleMesg and a German locale.
 * On its first lookup an instance reads getContents once and builds its map from the rows. A key
 * absent here goes to the parent bundle, and a key that no bundle holds ends in
 * MissingResourceException.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * Declares no constructor, so getBundle creates instances through the implicit public no-argument
 * constructor.
 */
public class SLRuleMesg_de extends ListResourceBundle
{
  
  /**
   * Returns the static array itself rather than a copy, so all instances share the same rows;
   * ListResourceBundle calls it once per instance, not once per key.
   */
  public Object[][] getContents()
  {
  return contents;
  }
  
  /**
   * Each row pairs a String key with its String value, and a null in either makes the first lookup
   * throw NullPointerException. Accents are written as Unicode escapes, which the compiler
   * resolves the same way under any source encoding. For example, getString("SL_SUN") yields
   * "Sonntag", SL_SPECIFY_MESSAGE keeps its trailing blank, and SL_COLON returns " : " with both
   * spaces.
   */
  static final Object[][] contents = {
 { "SL_TITLE_HEADER", "Service Level-Regel bearbeiten"},
 { "SL_SPECIFY_MESSAGE", "Service Level ist ein Maß f\u00FCr die Service-Qualit\u00E4t. Der Service Level wird in Prozent der Zeit gemessen, die ein Service die angegebenen Verf\u00FCgbarkeits- und Performance-Kriterien w\u00E4hrend der Gesch\u00E4ftszeiten erf\u00FCllt. Der tats\u00E4chliche Service Level wird f\u00FCr unterschiedliche Zeitr\u00E4ume berechnet, f\u00FCr alle Zeitr\u00E4ume gelten jedoch dieselben Kriterien. " },
 { "SL_SAVE_RULE_TEXT", "OK"},
 { "SL_SERVICE_BREADCRUMB_TEXT", "{0}: {1}"},
 { "SL_BUSINESS_HRS", "Gesch\u00E4ftszeiten"},
 { "SL_START", "Startzeit"},
 { "SL_END", "Endzeit"},
 { "SL_TIMES", "Zeiten"},
 { "SL_SLA_TEXT", "Service Level wird basierend auf Service-Verf\u00FCgbarkeit und optional Service-Antwortzeit berechnet. "},
 { "SL_AVAIL_TEXT", "F\u00FCr Berechnungen des Service Levels geben Sie die Verf\u00FCgbarkeitsstatus an, w\u00E4hrend denen der Service als hochgefahren betrachtet wird."},
 { "SL_UP_TIME_TEXT", "Hochgefahren" },
 { "SL_BLACKOUT_TEXT", "Blackout festgelegt" },
 { "SL_UNKNOWN_TEXT", "Unbekannt (Ausstehend, Auf Agent kann nicht zugegriffen werden, Metrik-Fehler)" },
 { "SL_PERFORMANCE_METRIC_TEXT", "Optional w\u00E4hlen Sie Performance-Metriken, die bei der Berechnung des Service Levels ausgewertet werden. Ein kritischer Alert bei einer der ausgew\u00E4hlten Metriken wird als Service Level-Verletzung gewertet." },
 { "SL_EXPECTED_SL_HEADER", "Erwarteter Service Level"},
 { "SL_EXPECTED_SL_TEXT", "Geben Sie die Zeit in Prozent an, die der Service erwartungsgem\u00E4\u00DF die unten beschriebenen Verf\u00FCgbarkeits- und Performance-Kriterien w\u00E4hrend der Gesch\u00E4ftszeiten erf\u00FCllen muss.  "},
 { "SL_CANCEL_TEXT", "Abbrechen"},
 { "SL_SUN", "Sonntag"},
 { "SL_MON", "Montag"},
 { "SL_TUE", "Dienstag"},
 { "SL_WED", "Mittwoch"},
 { "SL_THURS", "Donnerstag"},
 { "SL_FRI", "Freitag"},
 { "SL_SAT", "Samstag"},
 { "SL_CRITERIA_TEXT", "Kriterien"},
 { "SL_AVAILABILITY_TEXT", "Verf\u00FCgbarkeitskriterien"},
 { "SL_PERFORMANCE_TEXT", "Performance-Kriterien"},
 { "SL_RES_TEXT", "Antwortzeit in Konformit\u00E4tsberechnungen aufnehmen"},
 { "SL_ERR_AUTH", "Der Benutzer ist nicht berechtigt, diesen Vorgang auszuf\u00FChren"},
 { "SL_ERR_PARAM1", "Erforderliche Parameter svcName oder targetType sind nicht vorhanden"},
 { "SL_ERR_PARAM2", "Erforderliche Parameter sind nicht vorhanden"},
 { "SL_ERR_PARAM3", "Erwarteter Service Level muss eine Zahl von 0 bis 100 sein"},
 { "SL_ERR_PARAM4", "availIncl muss eine Ganzzahl von 1 bis 4 sein"},
 { "SL_ERR_PARAM5", "Start- und Endzeit muss das Format hhmm haben"},
 { "SL_ERR_PARAM6", "Startzeit muss vor der Endzeit liegen"},
 { "SL_ERR_PARAM7", "Endminute muss 00 f\u00FCr Endstunde 24 sein"},
 { "SL_ERR_PARAM8", "Mindestens ein Tag muss als Gesch\u00E4ftstag ausgew\u00E4hlt sein."},
 { "SL_SERVICE_LEVEL", "Aktueller Service Level"},
 { "SL_DAYS", "Tage"},
 { "SL_TIMEZONE", "Service-Zeitzone"},
 { "SL_COLON", " : "},
 { "SL_SHUTTLE_LEADING", "Verf\u00FCgbare Performance-Metriken" },
 { "SL_SHUTTLE_TRAILING", "Ausgew\u00E4hlte Performance-Metriken" },
 { "SL_BUS_CRIT_HEADER", "Gesch\u00E4ftskriterien"},
 { "SL_BUS_CRIT_METRIC_TEXT", "Gesch\u00E4ftskriterien"},
 { "SL_BUS_CRIT_TEXT", "Optional w\u00E4hlen Sie Gesch\u00E4ftsmetriken, die bei der Berechnung des Service Levels ausgewertet werden. Ein kritischer Alert bei einer der ausgew\u00E4hlten Metriken wird als Service Level-Verletzung gewertet."},
 { "SL_AVAIL_BUS_MET_TEXT", "Verf\u00FCgbare Gesch\u00E4ftsmetriken" },
 { "SL_SEL_BUS_MET_TEXT", "Ausgew\u00E4hlte Gesch\u00E4ftsmetriken" }
  };
}
