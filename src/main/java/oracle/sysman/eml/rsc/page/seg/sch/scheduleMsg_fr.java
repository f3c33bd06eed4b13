/*
 * Supplies the French wording for a scheduling form as key/value pairs that
 * java.util.ResourceBundle selects for French locales because of the _fr suffix on the class name.
 * ResourceBundle.getBundle creates the class, ListResourceBundle reads getContents to build its
 * lookup table, and getString then turns keys such as START_DATE or INVALID_DATE into the text
 * below. A key that is not found here is looked up in the parent bundles that getBundle chains
 * behind this one. The entries are field labels, tips and validation messages, and a few of them
 * contain {0} or {1} slots to be filled by java.text.MessageFormat.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * The implicit public no-argument constructor is required, because ResourceBundle.getBundle
 * creates the bundle by reflection and fails on a class it cannot construct.
 */
public class scheduleMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method when it first needs a lookup, and it reads each row as
   * element 0 for the key and element 1 for the value.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself and not a copy, so every instance of this bundle
    // serves the same rows.
    return contents;
  }

  static final Object[][] contents = {
    { "IMMEDIATELY"     , "Une seule fois (imm\u00E9diatement)" },
    { "LATER"           , "Une seule fois (ult\u00E9rieurement)" },
    { "DATE"            , "Date" },
    { "TIME"            , "Heure" },
    { "HOURS"           , "Heures" },
    { "MINUTES"         , "Minutes" },

    { "AM_LABEL"        , "AM" },
    { "PM_LABEL"        , "PM" },
    { "START_DATE"      , "Date de d\u00E9but" },
    { "START"           , "D\u00E9but" },
    { "START_TIME"      , "Heure de d\u00E9but" },
    { "END_DATE"        , "Date de fin" },

    { "REPEAT_UNTIL_DATE" , "Date de fin des r\u00E9p\u00E9titions" },
    { "REPEAT_UNTIL"    , "Fin des r\u00E9p\u00E9titions" },
    { "FREQUENCY_TYPE"  , "Type de fr\u00E9quence" },
    { "FREQUENCY_TYPE_HEADER"  , "Type de fr\u00E9quence : " },
    { "FREQUENCY_ONE_TIME_ONLY", "Une seule fois" },
    { "FREQUENCY_BY_MINUTES"   , "Toutes les n minutes" },
    { "FREQUENCY_HOURLY"       , "Toutes les n heures" },
    { "FREQUENCY_DAILY"        , "Tous les n jours" },
    { "FREQUENCY_WEEKLY"       , "Hebdomadaire" },
    { "FREQUENCY_MONTHLY"      , "Mensuel" },
    { "FREQUENCY_YEARLY"       , "Annuel" },
    { "DURATION"        , "Dur\u00E9e" },
    { "TIME_ZONE"       , "Fuseau horaire" },
    { "GRACE_PERIOD"    , "D\u00E9lai de gr\u00E2ce" },
    { "INDEFINITE"      , "Ind\u00E9fini" },
    { "END_AFTER"       , "Fin apr\u00E8s" },
    { "END_BY"          , "Fin le" },
    { "SPECIFIED_DATE"  , "Date sp\u00E9cifi\u00E9e" },
    { "ONGOING"         , "Permanent" },
    { "INTERVAL_MINUTES", "Minutes" },
    { "INTERVAL_HOURS"  , "Heures" },
    { "INTERVAL_DAYS"   , "Jours" },
    { "INTERVAL_WEEKS"  , "Intervalle (semaines)" },
    { "INTERVAL_MONTHS" , "Intervalle (mois)" },
    { "INTERVAL_YEARS"  , "Intervalle (ann\u00E9es)" },
    { "DAYS_OF_WEEK"    , "Jours de la semaine" },
    { "DAYS_OF_MONTH"   , "Jours du mois" },
    { "DAYS_OF_YEAR"    , "Jours de l'ann\u00E9e" },
    { "LAST_DAY_OF_MONTH" , "Dernier jour du mois" },
    { "LAST",     "Dernier" },
    { "MONTH"           , "Mois" },
    { "DAY"           , "Jour" },
    { "REMOVE"          , "Enlever" },
    { "SELECT_MONTH_PROMPT", "S\u00E9lectionner un mois" },
    { "FEBRUARY_TIP"    , "Si la valeur Dernier est indiqu\u00E9e pour le mois de f\u00E9vrier, elle sera trait\u00E9e comme indiquant le 29 (les ann\u00E9es bissextiles) ou le 28 (les autres ann\u00E9es)" },
    { "DAYS_OF_WEEK_TIP", "Les jours de la semaine ne peuvent \u00EAtre indiqu\u00E9s que si l'intervalle est 1 (r\u00E9p\u00E9tition chaque semaine)" },
    { "DAYS_OF_MONTH_TIP", "Les jours du mois ne peuvent \u00EAtre indiqu\u00E9s que si l'intervalle est 1 (r\u00E9p\u00E9tition chaque mois)" },
    { "DAYS_OF_YEAR_TIP", "Les jours de l'ann\u00E9e ne peuvent \u00EAtre indiqu\u00E9s que si l'intervalle est 1 (r\u00E9p\u00E9tition chaque ann\u00E9e)" },
    { "DATE_INPUT_TIP_CUSTOM" , "(exemple : {0})" },
    { "INVALID_DATE", "Date non valide. Entrez une date au format \"mon dd, yyyy\"." },
    { "INVALID_HOURS"   , "Heures non valides. Entrez une valeur num\u00E9rique valide pour les heures." },
    { "INVALID_MINUTES"   , "Minutes non valides. Entrez une valeur num\u00E9rique valide pour les minutes." },
    { "ZERO_MINUTES", "Minutes non valides. Entrez une valeur comprise entre 0 et 60 minutes." },
    { "INVALID_MONTH"   , "Mois non valide. S\u00E9lectionnez une valeur valide pour le mois." },
    { "INVALID_REPEAT_INTERVAL", "Fr\u00E9quence non valide. Indiquez une valeur num\u00E9rique valide pour la fr\u00E9quence." },
    { "FREQUENCY_INTERVAL", "Fr\u00E9quence" },
    { "REPOSITORY", "R\u00E9f\u00E9rentiel"},
    { "INVALID_MINIMUM_GRACE_PERIOD", "D\u00E9lai de gr\u00E2ce non valide. Entrez un d\u00E9lai de gr\u00E2ce d''au moins {0} minutes." },
    { "INVALID_GRACE_PERIOD"	, "D\u00E9lai de gr\u00E2ce non valide. Le d\u00E9lai de gr\u00E2ce doit \u00EAtre inf\u00E9rieur \u00E0 l'intervalle de r\u00E9p\u00E9tition." },
    { "INVALID_MAX_MIN_GRACE_PERIOD"  , "D\u00E9lai de gr\u00E2ce non valide. Le d\u00E9lai de gr\u00E2ce doit \u00EAtre sup\u00E9rieur \u00E0 0 minute et inf\u00E9rieur \u00E0 24 heures." },
    { "NEGATIVE_HOURS"  , "Heures non valides. Entrez au moins 0 heure." },
    { "ZERO_REPEAT_INTERVAL"  , "Intervalle non valide. Entrez une valeur sup\u00E9rieure \u00E0 0." },
    { "SELECT_A_WEEK_DAY_VALUE", "S\u00E9lectionnez au moins un jour de la semaine." },
    { "SELECT_A_MONTH_DAY_VALUE", "S\u00E9lectionnez au moins un jour du mois." },
    { "SELECT_A_YEAR_DAY_VALUE", "S\u00E9lectionnez au moins un jour de l'ann\u00E9e." },
    { "REPEATING",  "P\u00E9riodique" },
    { "REPEAT_EVERY", "R\u00E9p\u00E9ter tou(te)s les" },
    { "END_ON_SPECIFIC_DATE_TIME", "Fin \u00E0 une date et une heure sp\u00E9cifiques"},
    { "SPECIFIC_DATE_TIME", "Date et heure sp\u00E9cifiques"},
    { "INVALID_START_HOUR", "D\u00E9but - Heures"},
    { "INVALID_START_MINUTE", "D\u00E9but - Minutes"},
    { "INVALID_DURATION_END_HOUR", "Dur\u00E9e - Heures"},
    { "INVALID_DURATION_END_MINUTE", "Dur\u00E9e - Minutes"},
    { "INVALID_REPEAT_UNTIL_HOUR", "R\u00E9p\u00E9ter jusqu'\u00E0 - Heures"},
    { "INVALID_REPEAT_UNTIL_MINUTE", "R\u00E9p\u00E9ter jusqu'\u00E0 - Minutes"},
    { "INVALID_HOURS_SHORT", "Heures non valides"},
    { "INVALID_MINUTES_SHORT", "Minutes non valides"},
    { "INVALID_DATE_SHORT", "Date non valide"},
    { "TYPE", "Type" },
    { "INVALID_FREQUENCY_SHORT", "Fr\u00E9quence non valide" },
    { "TIME_SEPERATOR", ":" },

    { "BY_WEEKS"            ,   "Toutes les n semaines" },
    { "BY_SECONDS"        ,     "Toutes les n secondes" },
    { "WEEKS" ,                 "Semaines" },
    { "SECONDS",                "Secondes" },
    { "AGENT_TIMEZONE", "Fuseau horaire de chaque cible" },
    { "REPEAT_INTERVAL_OUT_OF_RANGE", "Fr\u00E9quence non valide. Entrez une valeur sup\u00E9rieure ou \u00E9gale \u00E0 {0}, et inf\u00E9rieure ou \u00E9gale \u00E0 {1}." },
    { "INVALID_REPEAT_UNTIL_DATE", "La valeur Heure de fin des r\u00E9p\u00E9titions doit \u00EAtre sup\u00E9rieure \u00E0 l'heure de d\u00E9but." }
  };
}
