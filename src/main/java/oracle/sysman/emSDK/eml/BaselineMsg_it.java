/*
 * Maps fixed message keys to Italian display strings for baseline and metric labels: category
 * names, baseline kinds, time-grouping choices, threshold levels and status words. ResourceBundle
 * lookups reach getContents, which hands back the static key/value table, and ListResourceBundle
 * builds its own lookup map from those rows the first time a key is requested. Values containing
 * {n} are MessageFormat patterns that callers fill with dates or numbers, while the PATTERN_
 * entries are SimpleDateFormat patterns.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Italian BaselineMsg resource bundle
 */
public class BaselineMsg_it extends ListResourceBundle{

  /**
   * Called by ListResourceBundle rather than by application code; every row must be a two-element
   * {String key, value} pair, and a null key or value makes the bundle's load throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy, so every instance of this bundle reads the same
    // rows.
    return s_contents;
  }

  /**
   * Keys must match the names callers request exactly, and a key missing here falls through to a
   * parent bundle if ResourceBundle.getBundle found one. In MessageFormat patterns a literal
   * apostrophe, common in Italian, must be written twice or it opens a quoted span. For example,
   * ATTRVALFMT_NAMEMOVING with the argument 7.6 yields "Ultimi 8 giorni" because the integer style
   * rounds, and PATTERN_HOUROFDAY formats hour 14 as 2 followed by the locale's PM marker.
   */
  public static final Object[][] s_contents = {
        {"CHART_METRICVALUEDISTRIBUTION",  "{0} valori in percentile in base al gruppo di periodi di tempo della baseline"},
        {"CATEGORY_ALL",                   "Tutte le metriche idonee"},
        {"CATEGORY_REGISTERED",            "Tutte le metriche registrate"},
        {"CATEGORY_PERFORMANCE",           "Metriche delle prestazioni"},
        {"CATEGORY_WORKLOAD",              "Metriche del tipo del carico di lavoro"},
        {"CATEGORY_DEMAND",                "Metriche del volume del carico di lavoro"},
        {"CATEGORY_USAGE",                 "Metriche uso"},
        {"CATEGORY_OTHER",                 "Altre metriche"},

        {"TIP_EXAMPLE_DATE",               "(esempio: {0,date,medium})"},
        {"ATTRVAL_STATIC",                 "Baseline della metrica statica"},
        {"ATTRVAL_ROLLING",                "Baseline finestra mobile"},

        {"ATTRVALFMT_NAMEMOVING",          "Ultimi {0,number,integer} giorni"},

        {"ATTRVAL_NONE",                   "Nessuno"},
        {"ATTRVAL_NOTAPPLICABLE",          "N/A"},
        {"ATTRVAL_BYHOUR",                 "Ora del giorno"},
        {"ATTRVAL_BYDAY",                  "Giorno della settimana"},
        {"ATTRVAL_BYHOURxDAY",             "Ora giorno della settimana"},
        {"ATTRVAL_BYWEEKDAYvEND",          "Giorno feriale/Fine settimana"},
        {"ATTRVAL_BYHOURxWEEKDAYvEND",     "Ora giorno feriale/Fine settimana"},
        {"ATTRVAL_ALLHOURS",               "Nessuno"},
        {"ATTRVAL_BYEACHHOUR",             "Per ora del giorno"},
        {"ATTRVAL_BYEACHHOURxDAY",         "Per ora del giorno, ogni giorno della settimana"},
        {"ATTRVAL_BYEACHHOURxWEEKDAY",     "Per ora del giorno, nei giorni della settimana e fine settimana"},
        {"ATTRVAL_BYDAYNIGHT",             "Per giorno e notte"},
        {"ATTRVAL_BYDAYNIGHTxDAY",         "Per giorno e notte, ogni giorno della settimana"},
        {"ATTRVAL_BYDAYNIGHTxWEEKDAY",     "Per giorno e notte, nei giorni della settimana e fine settimana"},
        {"ATTRVAL_ALLDAYS",                "Nessuno"},
        {"ATTRVAL_BYEACHDAY",              "Per giorno della settimana"},
        {"ATTRVAL_BYWEEKDAYWEEKEND",       "Per giorni della settimana e fine settimana"},

        {"ATTRVAL_ACTIVE",                 "Attiva"},
        {"ATTRVAL_INACTIVE",               "Non attiva"},

        {"ATTRVAL_INTERVALSTATIC",         "Da {0,date,medium} a {1,date,medium}"},
        {"ATTRVAL_INTERVALROLLING",        "{0,number,integer} giorni"},
        {"ATTRVAL_ACCUMULATION",           "{0,number,integer} giorni"},
        {"ATTRVAL_RETENTION",              "(di {0,number,integer} giorni di conservazione AWR)"},

        {"ATTRVAL_HIGH",                   "Alto"},
        {"ATTRVAL_VERYHIGH",               "Molto alto"},
        {"ATTRVAL_SEVERE",                 "Grave"},
        {"ATTRVAL_EXTREME",                "Estremo"},
        {"ATTRVAL_ALLOW",                  "Conservazione"},
        {"ATTRVAL_SUPPRESS",               "Elimina"},
        {"ATTRVAL_SIGLVL",                 "Livello di importanza"},
        {"ATTRVAL_PCTMAX",                 "Percentuale massima"},
        {"ATTRVAL_REGISTERED",             "Registrato"},
        {"ATTRVAL_UNREGISTERED",           "Non registrato"},

        // Patterns
        {"PATTERN_HOUROFDAY",              "ha"},
        {"PATTERN_DAYOFWEEK",              "EEE"},

        {"LABEL_TIME_ALL",                 "Periodo intero"},
        {"LABEL_TIME_HOUR",                "Ora del giorno"},
        {"LABEL_TIME_DAY",                 "Giorno della settimana"},
        {"LABEL_TIME_DAYxHOUR",            "Ora giorno della settimana"},
       };



}
