/*
 * Holds the French strings for the same configuration view and comparison screens, keyed exactly
 * as in the other language bundles so that one key set serves every locale. getBundle picks this
 * class for a French locale, and ListResourceBundle reads getContents once to build its lookup
 * table. Keys not found here fall through to the parent bundle.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is the locale match getBundle relies on. The class must stay public with a public
 * no-argument constructor, here the implicit one, for getBundle to instantiate it.
 */
public class GenericUIMsg_fr extends ListResourceBundle
{
  /**
   * Hands back the static array itself, which every instance shares, so a change to one of its
   * elements would show in all of them.
   */
  public Object[][] getContents() { return contents; }

    /**
     * Strings meant for MessageFormat write an apostrophe as two, because a single apostrophe
     * starts a quoted section: "l''événement {0}" formatted with "X" prints "l'événement X". Text
     * read through getString alone is returned exactly as stored, apostrophes included. Positions
     * {0} and {1} map to the first and second arguments, so VIEW_TABLE_ERROR with "T" and "E"
     * gives "Erreur lors de la visualisation de la table T : E".
     */
    final static Object[][] contents =
    { {"COMPARE_MULTIPLE", "Comparer plusieurs configurations"},

      {"VIEW_HDR",                  "Visualiser la configuration : {0}"},

      {"NO_DATA",                   "Aucune donnée n'a été trouvée"},

      {"HISTORY_DESC",              "Historique - {0}"}, 

      {"NO_DISPLAYABLE_DATA",        "Ces données ne peuvent pas être affichées au format Texte."},

      {"LATEST",                    "Dernière configuration"},

      {"COLLECTED",                        "Collecté"},

      {"COLL_GONE",                 "Cet ensemble d'objets collectés n'est plus disponible"},

      {"COMPARE_HDR",               "Comparer : {0}"}, 

      {"COMP_DRILL_HDR",            "Comparer : {0} Détails : {1}"},

      {"FIRST_TARGET",              "Premier"},

      {"SECOND_TARGET",             "Deuxième"},

      {"RESULT_COL",                "Résultat"},

      {"ATTR_COL",                   "Attribut"},

      {"KEY_COL",                    "Clés"},

      {"COMP_TABLE_SUMMARY",       "Comparaison des données de configuration {0}"},

      {"SHOW_DIFFS",               "Différences"},

      {"SHOW_ALL",                 "Tout"},

      {"DIFFERENT",                "Différent"},

      {"SAME",                     "Identique"},

      {"LEFT_ONLY",                "Manquant dans le deuxième"},

      {"RIGHT_ONLY",               "Manquant dans le premier"},

      {"SUMMARY",                   "Récapitulatif"},

      {"NO_MORE_ATTRS",             "(Aucun attribut supplémentaire)"},

      {"NO_DIFFS",                  "Aucune différence trouvée"},

      {"TABLE_SUMMARY",             "données de configuration {0} pour la cible {1}"},

      {"RETURN_TOP",                "Revenir au début"},

      {"TOP_TIP",                   "Accéder au début de la page"},

      {"VIEW_CONFIGURATION",                "Visualiser la configuration"},
      {"COMP_CONFIG",                  "Comparer la configuration"},
      {"CONFIG_MGMT",               "Gestion de la configuration"},
      {"CONFIG_REFRESHED",          "La configuration a été régénérée"},
      {"VIEW_ERROR",                "Erreur lors de la visualisation de la configuration : {0}"},
      {"VIEW_TABLE_ERROR",          "Erreur lors de la visualisation de la table {0} : {1}"},
      {"REPOS_ERROR",               "Erreur lors de l''extraction des données de configuration à partir du référentiel : {0}"},
      {"CONNECT_ERROR",             "Erreur lors de la connexion au référentiel : {0}."},
      {"NO_LATEST_CONFIG",          "Les dernières données de configuration sont introuvables pour le type de configuration {0}.  Les données n''ont pas été collectées. Cliquer sur Régénérer entraîne une collecte forcée des données."},
      {"NO_SUCH_SNAPSHOT",          "Les données de configuration n''existent plus pour la configuration ayant l''ID {0}"},
      {"COMPARE_ERROR",             "Erreur lors de la visualisation de la comparaison de configurations : {0}"},
      {"EVENT_ERROR",               "Erreur lors de la gestion de l''événement {0}"},
      {"FORM_ERROR",                "Erreur lors de la mise à jour du panneau"},
      {"CONFIG_LINK_ERR",           "Erreur lors de la création des liens de configuration"},
      {"MSG_ERROR",                 "Erreur :"},
      {"DETAIL",                    "Détails associés"},
      {"REL_DETAILS",               "{0} - Détails associés"},
      {"COMPARE_SESSION_EXP_ERROR", "Les données de comparaison ne sont plus disponibles. Votre session est arrivée à expiration ou ces données ont été purgées du référentiel."},
      {"VIEW_SESSION_EXP_ERROR",    "Il n'est plus possible de visualiser les données de configuration. Votre session est arrivée à expiration ou ces données ont été purgées du référentiel."}

    };
}
