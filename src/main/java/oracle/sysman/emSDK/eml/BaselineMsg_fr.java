/*
 * Holds the French texts for the baseline message keys, which ResourceBundle.getBundle chooses for
 * French locales such as fr_FR. The table keys its rows by the same BaselineMsgID constants as
 * BaselineMsg and keeps every placeholder index. The word order around a placeholder can still
 * change: ATTRVALFMT_NAMEMOVING puts the number first, so 7 gives "7 jours de fin", while English
 * puts it after "Trailing". The hour and weekday patterns stay "ha" and "EEE", and the formatter's
 * locale supplies the French words.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Utility class for notifications (messages) from the Baseline API classes.
 */
public class BaselineMsg_fr extends ListResourceBundle
{
  /**
   * Kept public and parameterless so getBundle can construct the bundle reflectively. When it is
   * loaded that way, BaselineMsg is its parent and answers any key this table lacks.
   */
  public BaselineMsg_fr()
  {
  }

  /**
   * Returns the contents of this <code>BaselineMsg_fr</code> object.
   *
   * @return array of name/value pairs
   */
  public Object[][] getContents()
  {
    // Gives back the one static table that all instances share. ListResourceBundle reads it lazily
    // into a map, and a key appearing twice would leave only its later row. ATTRVAL_INTERVALSTATIC
    // needs two date arguments, and ATTRVAL_INTERVALROLLING with 30 becomes "30 jours" once
    // MessageFormat fills it.
    return s_contents;
  }

  /** array of name/value pairs */
  public static final Object[][] s_contents = {
    { BaselineMsgID.CHART_METRICVALUEDISTRIBUTION, "{0} valeurs de centile par groupe horaire de ligne de base" },
    { BaselineMsgID.CATEGORY_ALL, "Toutes les mesures applicables" },
    { BaselineMsgID.CATEGORY_REGISTERED, "Toutes les mesures inscrites" },
    { BaselineMsgID.CATEGORY_PERFORMANCE, "Mesures de performances" },
    { BaselineMsgID.CATEGORY_WORKLOAD, "Mesures de type de charge globale" },
    { BaselineMsgID.CATEGORY_DEMAND, "Mesures de volume de charge globale" },
    { BaselineMsgID.CATEGORY_USAGE, "Mesures d'utilisation" },
    { BaselineMsgID.CATEGORY_OTHER, "Autres mesures" },
    { BaselineMsgID.TIP_EXAMPLE_DATE, "(exemple : {0,date,medium})" },
    { BaselineMsgID.ATTRVAL_STATIC, "Ligne de base de mesure statique" },
    { BaselineMsgID.ATTRVAL_ROLLING, "Ligne de base de fen\u00EAtre mobile" },
    { BaselineMsgID.ATTRVALFMT_NAMEMOVING, "{0,number,integer} jours de fin" },
    { BaselineMsgID.ATTRVAL_NONE, "Aucun" },
    { BaselineMsgID.ATTRVAL_NOTAPPLICABLE, "N/A" },
    { BaselineMsgID.ATTRVAL_BYHOUR, "Heure du jour" },
    { BaselineMsgID.ATTRVAL_BYDAY, "Jour de la semaine" },
    { BaselineMsgID.ATTRVAL_BYHOURxDAY, "Heure du jour de la semaine" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYvEND, "Jour de semaine/week-end" },
    { BaselineMsgID.ATTRVAL_BYHOURxWEEKDAYvEND, "Heure du jour de semaine/week-end" },
    { BaselineMsgID.ATTRVAL_ALLHOURS, "Aucun" },
    { BaselineMsgID.ATTRVAL_BYEACHHOUR, "Par heure du jour" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxDAY, "Par heure du jour, par jour de la semaine" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxWEEKDAY, "Par heure du jour, les jours de la semaine et le week-end" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHT, "Par jour et nuit" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxDAY, "Le jour et la nuit, par jour de la semaine" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxWEEKDAY, "Le jour et la nuit, les jours de la semaine et le week-end" },
    { BaselineMsgID.ATTRVAL_ALLDAYS, "Aucun" },
    { BaselineMsgID.ATTRVAL_BYEACHDAY, "Par jour de la semaine" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYWEEKEND, "Par jour de semaine et week-end" },
    { BaselineMsgID.ATTRVAL_ACTIVE, "Actif" },
    { BaselineMsgID.ATTRVAL_INACTIVE, "Inactif" },
    { BaselineMsgID.ATTRVAL_INTERVALSTATIC, "De {0,date,medium} \u00E0 {1,date,medium}" },
    { BaselineMsgID.ATTRVAL_INTERVALROLLING, "{0,number,integer} jours" },
    { BaselineMsgID.ATTRVAL_ACCUMULATION, "{0,number,integer} jours" },
    { BaselineMsgID.ATTRVAL_RETENTION, "(sur {0,number,integer} jours de conservation AWR)" },
    { BaselineMsgID.ATTRVAL_HIGH, "Elev\u00E9" },
    { BaselineMsgID.ATTRVAL_VERYHIGH, "Tr\u00E8s \u00E9lev\u00E9" },
    { BaselineMsgID.ATTRVAL_SEVERE, "Grave" },
    { BaselineMsgID.ATTRVAL_EXTREME, "Extr\u00EAme" },
    { BaselineMsgID.ATTRVAL_ALLOW, "Conserver" },
    { BaselineMsgID.ATTRVAL_SUPPRESS, "Supprimer" },
    { BaselineMsgID.ATTRVAL_SIGLVL, "Niveau d'importance" },
    { BaselineMsgID.ATTRVAL_PCTMAX, "Pourcentage de valeurs maximales" },
    { BaselineMsgID.ATTRVAL_REGISTERED, "Inscrit" },
    { BaselineMsgID.ATTRVAL_UNREGISTERED, "Non inscrit" },
    { BaselineMsgID.PATTERN_HOUROFDAY, "ha" },
    { BaselineMsgID.PATTERN_DAYOFWEEK, "EEE" },
    { BaselineMsgID.LABEL_TIME_ALL, "P\u00E9riode compl\u00E8te" },
    { BaselineMsgID.LABEL_TIME_HOUR, "Heure du jour" },
    { BaselineMsgID.LABEL_TIME_DAY, "Jour de la semaine" },
    { BaselineMsgID.LABEL_TIME_DAYxHOUR, "Heure du jour de la semaine" }
  };

}
