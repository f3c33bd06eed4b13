/*
 * Holds the French texts for editing a service level rule as key and value pairs that
 * java.util.ListResourceBundle turns into a bundle. ResourceBundle.getBundle loads it by its _fr
 * suffix for the base name oracle.sysman.eml.target.svclvl.SLRuleMesg and a French locale. An
 * instance calls getContents on its first lookup, builds its map from every row, and answers later
 * getString calls from that map. Lookup of a key not in this table passes to the parent bundle;
 * when none holds it, getString throws MissingResourceException.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * Declares only getContents and the table, and relies on the implicit public no-argument
 * constructor that getBundle needs.
 */
public class SLRuleMesg_fr extends ListResourceBundle
{
  
  /**
   * Gives ListResourceBundle the static array itself, with no copy, so all instances read one
   * table; it is called once per instance.
   */
  public Object[][] getContents()
  {
  return contents;
  }
  
  /**
   * Each row is a String key followed by its String value, and a null in either place throws
   * NullPointerException at the first lookup. Accented letters are Unicode escapes, so the values
   * do not depend on the source encoding. The limits inside the SL_ERR_PARAM texts (0 to 100, 1 to
   * 4, hhmm, minute 00 for hour 24) are plain text, so changing a limit means editing the matching
   * row in each locale's table. For example, getString("SL_SUN") returns "Dimanche".
   */
  static final Object[][] contents = {
 { "SL_TITLE_HEADER", "Modifier une r\u00E8gle de niveau de service"},
 { "SL_SPECIFY_MESSAGE", "Le niveau de service est un indicateur de la qualit\u00E9 du service. Il est calcul\u00E9 comme le temps, en pourcentage des heures de bureau, durant lequel un service r\u00E9pond \u00E0 des crit\u00E8res donn\u00E9s de disponibilit\u00E9 et de performances. Le niveau de service r\u00E9el est calcul\u00E9 pour diff\u00E9rentes p\u00E9riodes, mais toujours avec les m\u00EAmes crit\u00E8res." },
 { "SL_SAVE_RULE_TEXT", "OK"},
 { "SL_SERVICE_BREADCRUMB_TEXT", "{0}: {1}"},
 { "SL_BUSINESS_HRS", "Heures de bureau"},
 { "SL_START", "Heure de d\u00E9but"},
 { "SL_END", "Heure de fin"},
 { "SL_TIMES", "Heures"},
 { "SL_SLA_TEXT", "Le niveau de service est calcul\u00E9 en fonction de la disponibilit\u00E9 du service et \u00E9ventuellement de son temps de r\u00E9ponse." },
 { "SL_AVAIL_TEXT", "Indiquez les \u00E9tats de disponibilit\u00E9 dans lesquels le service sera consid\u00E9r\u00E9 comme disponible pour le calcul du niveau de service."},
 { "SL_UP_TIME_TEXT", "Disponible" },
 { "SL_BLACKOUT_TEXT", "Surveillance arr\u00EAt\u00E9e" },
 { "SL_UNKNOWN_TEXT", "Inconnu (en attente, agent impossible \u00E0 joindre, erreur de mesure)" },
 { "SL_PERFORMANCE_METRIC_TEXT", "Eventuellement, s\u00E9lectionnez les mesures de performances qui seront \u00E9valu\u00E9es pour le calcul du niveau de service. Une alerte critique sur l'une des mesures s\u00E9lectionn\u00E9es comptera comme violation du niveau de service." },
 { "SL_EXPECTED_SL_HEADER", "Niveau de service attendu"},
 { "SL_EXPECTED_SL_TEXT", "Indiquez le temps, en pourcentage des heures de bureau, durant lequel le service doit r\u00E9pondre aux crit\u00E8res de disponibilit\u00E9 et de performances d\u00E9crits ci-dessous."},
 { "SL_CANCEL_TEXT", "Annuler"},
 { "SL_SUN", "Dimanche"},
 { "SL_MON", "Lundi"},
 { "SL_TUE", "Mardi"},
 { "SL_WED", "Mercredi"},
 { "SL_THURS", "Jeudi"},
 { "SL_FRI", "Vendredi"},
 { "SL_SAT", "Samedi"},
 { "SL_CRITERIA_TEXT", "Crit\u00E8res"},
 { "SL_AVAILABILITY_TEXT", "Crit\u00E8res de disponibilit\u00E9"},
 { "SL_PERFORMANCE_TEXT", "Crit\u00E8res de performances"},
 { "SL_RES_TEXT", "Inclure le temps de r\u00E9ponse dans les calculs de conformit\u00E9"},
 { "SL_ERR_AUTH", "L'utilisateur n'est pas autoris\u00E9 \u00E0 effectuer cette op\u00E9ration"},
 { "SL_ERR_PARAM1", "Les param\u00E8tres obligatoires svcName ou targetType sont absents"},
 { "SL_ERR_PARAM2", "Des param\u00E8tres obligatoires sont absents"},
 { "SL_ERR_PARAM3", "Le niveau de service attendu doit \u00EAtre un nombre compris entre 0 et 100"},
 { "SL_ERR_PARAM4", "availIncl doit \u00EAtre un entier compris entre 1 et 4"},
 { "SL_ERR_PARAM5", "Les heures de d\u00E9but et de fin doivent avoir le format hhmm"},
 { "SL_ERR_PARAM6", "L'heure de d\u00E9but doit \u00EAtre ant\u00E9rieure \u00E0 l'heure de fin"},
 { "SL_ERR_PARAM7", "Les minutes de fin doivent \u00EAtre 00 pour l'heure de fin 24"},
 { "SL_ERR_PARAM8", "Vous devez choisir au moins un jour comme jour travaill\u00E9"},
 { "SL_SERVICE_LEVEL", "Niveau de service r\u00E9el"},
 { "SL_DAYS", "Jours"},
 { "SL_TIMEZONE", "Fuseau horaire (service)"},
 { "SL_COLON", " : "},
 { "SL_SHUTTLE_LEADING", "Mesures de performances disponibles" },
 { "SL_SHUTTLE_TRAILING", "Mesures de performances s\u00E9lectionn\u00E9es" },
 { "SL_BUS_CRIT_HEADER", "Crit\u00E8res d'activit\u00E9"},
 { "SL_BUS_CRIT_METRIC_TEXT", "Crit\u00E8res d'activit\u00E9"},
 { "SL_BUS_CRIT_TEXT", "Eventuellement, s\u00E9lectionnez les mesures d'activit\u00E9 qui seront \u00E9valu\u00E9es pour le calcul du niveau de service. Une alerte critique sur l'une des mesures s\u00E9lectionn\u00E9es comptera comme violation du niveau de service."},
 { "SL_AVAIL_BUS_MET_TEXT", "Mesures d'activit\u00E9 disponibles" },
 { "SL_SEL_BUS_MET_TEXT", "Mesures d'activit\u00E9 s\u00E9lectionn\u00E9es" }
  };
}
