/*
 * Provides Brazilian Portuguese display strings for baseline and metric labels, looked up by fixed
 * message keys through the ListResourceBundle mechanism. ListResourceBundle calls getContents once
 * the bundle first needs its keys and copies the rows into its lookup map.
 * ResourceBundle.getBundle picks this class only for a locale with language pt and country BR; a
 * plain pt locale does not select it. Values with {n} are MessageFormat patterns, and the PATTERN_
 * entries are SimpleDateFormat patterns.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese BaselineMsg resource bundle
 *
 **/
public class BaselineMsg_pt_BR extends ListResourceBundle{

  /**
   * Used by ListResourceBundle during loading rather than by application code; every row must be a
   * {String key, value} pair, and a null key or value makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so all instances of this bundle read the
    // same rows.
    return s_contents;
  }

  public static final Object[][] s_contents = {
        {"CHART_METRICVALUEDISTRIBUTION",  "{0} Valores de Percentil por Grupo de Hor\u00e1rios de Linha de Base"},
        {"CATEGORY_ALL",                   "Todas as M\u00e9tricas Eleg\u00edveis"},
        {"CATEGORY_REGISTERED",            "Todas as M\u00e9tricas Registradas"},
        {"CATEGORY_PERFORMANCE",           "M\u00e9tricas de Desempenho"},
        {"CATEGORY_WORKLOAD",              "M\u00e9tricas de Tipo de Carga de Trabalho"},
        {"CATEGORY_DEMAND",                "M\u00e9tricas de Volume de Carga de Trabalho"},
        {"CATEGORY_USAGE",                 "M\u00e9tricas de Uso"},
        {"CATEGORY_OTHER",                 "Outras M\u00e9tricas"},

        {"TIP_EXAMPLE_DATE",               "(exemplo: {0,date,medium})"},
        {"ATTRVAL_STATIC",                 "Linha de base de m\u00e9trica est\u00e1tica"},
        {"ATTRVAL_ROLLING",                "Movendo linha de base de janela"},

        {"ATTRVALFMT_NAMEMOVING",          "{0,number,integer} \u00faltimos dias"},

        {"ATTRVAL_NONE",                   "Nenhum"},
        {"ATTRVAL_NOTAPPLICABLE",          "N/A"},
        {"ATTRVAL_BYHOUR",                 "Hora do Dia"},
        {"ATTRVAL_BYDAY",                  "Dia da Semana"},
        {"ATTRVAL_BYHOURxDAY",             "Hora do Dia da Semana"},
        {"ATTRVAL_BYWEEKDAYvEND",          "Dia \u00datil/Final de Semana"},
        {"ATTRVAL_BYHOURxWEEKDAYvEND",     "Hora de Dia \u00datil/do Final de Semana"},
        {"ATTRVAL_ALLHOURS",               "Nenhum"},
        {"ATTRVAL_BYEACHHOUR",             "Por Hora do Dia"},
        {"ATTRVAL_BYEACHHOURxDAY",         "Por Hora do Dia da Semana, por Dia da Semana"},
        {"ATTRVAL_BYEACHHOURxWEEKDAY",     "Por Hora, em Dias \u00dateis e Finais de Semana"},
        {"ATTRVAL_BYDAYNIGHT",             "Por Dia e Noite"},
        {"ATTRVAL_BYDAYNIGHTxDAY",         "Por Dia e Noite, por Dia da Semana"},
        {"ATTRVAL_BYDAYNIGHTxWEEKDAY",     "Por Dia e Noite, em Dias \u00dateis e Finais de Semana"},
        {"ATTRVAL_ALLDAYS",                "Nenhum"},
        {"ATTRVAL_BYEACHDAY",              "Por Dia da Semana"},
        {"ATTRVAL_BYWEEKDAYWEEKEND",       "Por Dias da Semana e Final de Semana"},

        {"ATTRVAL_ACTIVE",                 "Ativo"},
        {"ATTRVAL_INACTIVE",               "Inativo"},

        {"ATTRVAL_INTERVALSTATIC",         "De {0,date,medium} at\u00e9 {1,date,medium}"},
        {"ATTRVAL_INTERVALROLLING",        " {0,number,integer} dias"},
        {"ATTRVAL_ACCUMULATION",           " {0,number,integer} dias"},
        {"ATTRVAL_RETENTION",              "(de {0,number,integer} dias de reten\u00e7\u00e3o de AWR)"},
        {"ATTRVAL_HIGH",                   "Alto"},
        {"ATTRVAL_VERYHIGH",               "Muito Alta"},
        {"ATTRVAL_SEVERE",                 "Grave"},
        {"ATTRVAL_EXTREME",                "Extremo"},
        {"ATTRVAL_ALLOW",                  "Preservar"},
        {"ATTRVAL_SUPPRESS",               "Suprimir"},
        {"ATTRVAL_SIGLVL",                 "N\u00edvel de Significado"},
        {"ATTRVAL_PCTMAX",                 "Porcentagem do M\u00e1ximo"},
        {"ATTRVAL_REGISTERED",             "Registrado"},
        {"ATTRVAL_UNREGISTERED",           "N\u00e3o Registrado"},

        // Patterns
        {"PATTERN_HOUROFDAY",              "ha"},
        {"PATTERN_DAYOFWEEK",              "EEE"},

        {"LABEL_TIME_ALL",                 "Per\u00edodo Inteiro"},
        {"LABEL_TIME_HOUR",                "Hora do Dia"},
        {"LABEL_TIME_DAY",                 "Dia da Semana"},
        {"LABEL_TIME_DAYxHOUR",            "Hora do Dia da Semana"},
      };
 }
