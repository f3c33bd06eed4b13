/*
 * Supplies French display text for the metric-baseline screens as a ListResourceBundle.
 * ResourceBundle.getBundle can pick this class for a French locale, create it through the public
 * no-argument constructor, and read its key/value pairs through getContents, which hands back the
 * static s_contents table. Keys are grouped by prefix (titles, headers, tips, descriptions,
 * actions, choices, messages, confirmations, status lines, attribute names) and stay as English
 * identifiers, while the values are French. Several values carry java.text.MessageFormat
 * placeholders such as {0}, {1} and {0,number,integer}, which the calling code fills in.
 */
package oracle.sysman.eml.rsc.bsln;

import java.util.ListResourceBundle;

/**
 * Baseline resources (French)
 */

public class EmBaselineMsg_fr extends ListResourceBundle
{
  /**
   * Kept public with no arguments because ResourceBundle.getBundle creates class-based bundles
   * reflectively and needs such a constructor. The body is empty because all content lives in the
   * static table.
   */
  public EmBaselineMsg_fr()
  {
  }

  /**
   * ListResourceBundle calls this to obtain the pairs it serves. Each row must be a two-element
   * array holding a non-null String key and a non-null value, otherwise loading the bundle fails
   * with NullPointerException. A key absent from this table is looked up in the parent bundles
   * that getBundle chains behind this one, and MissingResourceException results when no bundle in
   * the chain has it.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this class
    // exposes the same rows, and a write into any row is seen through all of them.
    return s_contents;
  }

  /**
   * Values that take arguments write an apostrophe as '' because MessageFormat treats a lone ' as
   * the start of a quoted section, which would print the following {0} literally. Values without
   * placeholders use a single ', so adding a placeholder to one of them means doubling its
   * apostrophes. For example, MESSAGE_ERROR_CREATE formatted with the argument B1 yields: La ligne
   * de base "B1" n'a pas pu être créée. The \" escapes put plain double quotes around the
   * argument. CHOICE_NDAYS formats its argument as an integer, so 7 gives "7 jours". Keys are
   * matched exactly and case-sensitively.
   */
  public static final Object s_contents[][] =
  {
    { "TITLE_MANAGEBASELINING", "Lignes de base de mesure" }
    , { "TITLE_ALLBASELINES", "Gérer les lignes de base de mesure statiques" }
    , { "TITLE_REGISTERDATASOURCES", "Inscrire des mesures de ligne de base" }
    , { "TITLE_NORMALIZATION", "Mesures de ligne de base normalisées" }
    , { "TITLE_NORMALIZEDBASELINE", "Mesures de ligne de base normalisées : {0}" }
    , { "TITLE_CONFIGNORMALIZATION", "Configurer les mesures de normalisation : {0}" }
    , { "TITLE_CONFIGCUSTOMNNORMALIZATION", "Configurer un intervalle de normalisation : {0}" }
    , { "TITLE_CREATEBASELINE", "Créer une ligne de base de mesure statique" }
    , { "TITLE_VIEWPARAMETERS", "Gérer les seuils adaptatifs" }
    , { "TITLE_BASELINETHRESHOLDS", "Gérer les seuils adaptatifs : {0}" }
    , { "TITLE_SUPPLYPARAMETERS", "Configurer les seuils adaptatifs : {0}" }
    , { "TITLE_METRICSTATISTICS", "Visualisation des statistiques de ligne de base" }
    , { "TITLE_CREATINGBASELINE", "Création de la ligne de base statique" }
    , { "TITLE_ACTIVATINGBASELINE", "Activation d'une ligne de base" }

    , { "HEADER_BASELINE", "Ligne de base : {0}" }
    , { "HEADER_CHANGEACTIVE", "Sélectionner la ligne de base active" }
    , { "HEADER_METRICSELECTION", "Sélection d'une mesure de ligne de base" }
    , { "HEADER_REGISTERED", "Mesures de ligne de base inscrites" }
    , { "HEADER_UNREGISTERED", "Mesures de ligne de base désinscrites" }
    , { "HEADER_TIMESELECTION", "Sélection de l'heure" }
    , { "HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY", "Modifier l'affichage de la valeur de mesure normalisée" }
    , { "HEADER_CREATEBASELINE_GENERAL", "Général" }
    , { "HEADER_CREATEBASELINE_TIMEPERIOD", "Période" }
    , { "HEADER_CREATEBASELINE_TIMEPARTITIONING", "Découpage en groupes horaires" }
    , { "HEADER_CREATEBASELINE_SUMMARY", "Aperçu des statistiques" }
    , { "HEADER_VIEWEDIT_THRESHOLDS", "Modifier les paramètres d'alerte de ligne de base" }

    , { "TIP_EMPTY_DATE", "Pour utiliser l'heure en cours, laissez ce champ vide" }
    , { "TIP_DAYTIME_DEF", "Les heures du jour sont comprises entre 7 heures et 19 heures." }
    , { "TIP_WEEKEND_DEF", "Le week-end correspond au samedi et au dimanche." }
    , { "TIP_MOVING", "Les lignes de base mobiles (recommandées) conviennent aux systèmes évolutifs." }
    , { "DESC_BASELINEDEFINITION", "Une ligne de base statique est une période fixe nommée associée à une cible et utilisée comme référence pour évaluer les performances de cette cible. Les statistiques sont calculées sur cette période pour des mesures spécifiques. Créez plusieurs lignes de base statiques si votre système possède des modèles d'utilisation distincts pour les différentes phases de votre cycle d'activité." }
    , { "DEF_BASELINETIMEPERIOD", "Une ligne de base statique est une période fixe d'au moins 7 jours, située dans le passé." }
    , { "DESC_BASELINETIMEPERIOD", "Les lignes de base statiques peuvent capturer et stocker les périodes importantes pour comparaison ultérieure. Par exemple, une période ayant connu un pic de charge de traitement peut être utile à la ligne de base." }
    , { "DEF_BASELINEPARTITION", "Divisez la période en groupes selon les cycles d'utilisation quotidienne et hebdomadaire attendus." }
    , { "DESC_BASELINEPARTITION", "Le découpage en groupes horaires permet aux lignes de base de s'adapter à des modèles d'utilisation cyclique, quotidienne ou hebdomadaire. Sélectionnez le découpage en groupes horaires pour agréger les données autour des variations d'utilisation attendues, par exemple, différence entre jours de semaine et week-ends. Les groupes volumineux agrègent davantage de données et fournissent des estimations statistiques plus fiables. Les groupes plus petits permettent de répartir plus précisément les données de mesure en groupes statistiquement similaires." }
    , { "DESC_BASELINEUSAGE", "Calculez des statistiques en testant différentes périodes et options de découpage en groupes horaires, afin de déterminer si la quantité de données suffit pour configurer des seuils d'alerte statistique de base. Vous pouvez cliquer sur l'icône Détails pour visualiser la répartition des valeurs de mesure sur les différents groupes horaires sélectionnés. Cela s'avère utile pour détecter les modèles d'utilisation cyclique devant être représentés lors du découpage en groupes horaires. Si la quantité de données est insuffisante, choisissez une période plus longue ou créez des groupes horaires plus grands, afin d'agréger les statistiques sur des échantillons de données plus volumineux." }
    , { "DESC_BULKSETTHRESHOLDS", "Sélectionnez le type de seuil et définissez les paramètres de seuil des mesures sélectionnées." }
    , { "DESC_METRICVALUEDISTRIBUTION", "Les centiles mesurés (0,50, 0,95 et 0,99) apparaissent dans des couleurs plus foncées. Les centiles estimés (0,999 et 0,9999) sont affichés en nuances de gris." }
    , { "DESC_METRICSELECTION", "Sélectionnez dans chaque catégorie trois mesures à afficher dans la page Mesures de ligne de base normalisées." }

    , { "ACTION_ENABLECOLLECTION", "Activer les lignes de base de mesure" }
    , { "ACTION_DISABLECOLLECTION", "Désactiver les lignes de base de mesure" }
    , { "ACTION_CHANGEAWRRETENTION", "(Modifier la conservation AWR)" }
    , { "ACTION_REGISTERDATASOURCES", "Inscrire des mesures" }
    , { "ACTION_MANAGESTATIC", "Gérer les lignes de base statiques" }
    , { "ACTION_RESET", "Rétablir" }
    , { "ACTION_REGISTER", "Inscrire" }
    , { "ACTION_DEREGISTER", "Désinscrire" }
    , { "ACTION_ASSESS", "Tout tester" }
    , { "ACTION_CREATE", "Créer" }
    , { "ACTION_ACTIVATE", "Activer" }
    , { "ACTION_DEACTIVATE", "Désactiver" }
    , { "ACTION_DROP", "Supprimer" }
    , { "ACTION_EDITPARAMSASGROUP", "Modifier" }
    , { "ACTION_EDITTHRESHOLDS", "Définir des seuils adaptatifs" }
    , { "ACTION_SETTHRESHOLDS", "Définir des seuils" }
    , { "ACTION_CLEARTHRESHOLDS", "Effacer" }
    , { "ACTION_COMPUTESTATISTICS", "Calculer les statistiques" }
    , { "ACTION_REVIEWSTATISTICS", "Passer en revue les statistiques" }
    , { "ACTION_LONG_LEAVETHRESHOLDS", "Conserver le seuil précédent" }
    , { "ACTION_LONG_CLEARTHRESHOLDS", "Supprimer les alertes" }
    , { "ACTION_CONFIGURE", "Configurer" }

    , { "CHOICE_SETTHRESHOLDS", "Seuil basé sur : {0}" }
    , { "CHOICE_HIGHDAMP", "Elevé" }
    , { "CHOICE_MEDIUMDAMP", "Moyen" }
    , { "CHOICE_LOWDAMP", "Faible" }
    , { "CHOICE_NDAYS", "{0,number,integer} jours" }
    , { "CHOICE_MANUAL_REFRESH", "Temps réel : Régénération manuelle" }
    , { "CHOICE_ONE_MINUTE_REFRESH", "Temps réel : Régénération toutes les minutes" }
    , { "CHOICE_FIVE_MINUTE_REFRESH", "Temps réel : Régénération toutes les 5 minutes" }
    , { "CHOICE_CUSTOM", "Historique" }
    , { "CHOICE_NOTCONFIGURED", "Aucune ligne de base active" }

    , { "SUMMARY_REGISTEREDMETRICS", "Mesures inscrites" }
    , { "SUMMARY_UNREGISTEREDMETRICS", "Mesures désinscrites" }
    , { "LINK_NORMALIZEDMETRICS", "Valeurs de mesure normalisées" }
    , { "MESSAGE_VIEW_DATA", "Visualiser les données" }
    , { "MESSAGE_TESTWINDOW", "Tester la taille de la fenêtre de données" }
    , { "MESSAGE_NONEFOUND", "Aucune ligne de base statique trouvée" }
    , { "MESSAGE_NOMETRICSSELECTED", "Aucune mesure sélectionnée" }
    , { "MESSAGE_NOREGISTERED", "Aucune mesure inscrite" }
    , { "MESSAGE_NOUNREGISTERED", "Aucune mesure désinscrite" }
    , { "MESSAGE_POPULATESTATISTICS", "Calculer des statistiques pour remplir cette table" }

    , { "MESSAGE_INVALID_BASELINEDEF", "Cette définition de ligne de base statique n'est pas valide." }
    , { "MESSAGE_INVALID_BASELINESEL", "Aucune ligne de base sélectionnée." }
    , { "MESSAGE_INVALID_THRESHOLDS", "Cette combinaison de valeurs de paramètres de seuil n'est pas valide." }
    , { "MESSAGE_INVALID_INTERVAL", "La période sélectionnée n'est pas valide." }

    , { "MESSAGE_INLINE_NOEMPTYBASELINENAME", "Vous devez indiquer un nom de ligne de base" }
    , { "MESSAGE_INLINE_NONAMESELECTED", "Vous devez sélectionner un nom de ligne de base." }
    , { "MESSAGE_INLINE_NONEGATIVEDAYS", "Le nombre de jours doit être >= {0}" }
    , { "MESSAGE_INLINE_NOINTERVALSELECTED", "Vous devez sélectionner un intervalle mobile." }
    , { "MESSAGE_INLINE_BEGINBEFOREEND", "Le jour de début doit être antérieur d''au moins {0} jours au jour de fin" }
    , { "MESSAGE_INLINE_ENDAFTERBEGIN", "Le jour de fin doit être postérieur d''au moins {0} jours au jour de début" }
    , { "MESSAGE_INLINE_BEGINFORMAT", "Impossible d'analyser le jour de début" }
    , { "MESSAGE_INLINE_ENDFORMAT", "Impossible d'analyser le jour de fin" }
    , { "MESSAGE_INLINE_DAYSFORMAT", "Impossible d'analyser le nombre de jours" }
    , { "MESSAGE_INLINE_NOTBOTHNULL", "Vous devez indiquer au moins un niveau : Avertissement ou Critique" }
    , { "MESSAGE_INLINE_NONEGATIVEPCT", "Les pourcentages de seuil ne peuvent pas être négatifs" }
    , { "MESSAGE_INLINE_POSITIVECNT", "Le nombre d'occurrences doit être positif" }

    , { "MESSAGE_INLINE_NOTANUMBER",                 "\"{0}\" n''est pas un nombre valide." }

    , { "MESSAGE_INSUFFICIENT_PRIVS",       "Vous ne disposez pas des privilèges nécessaires pour effectuer cette opération" }
    , { "MESSAGE_ENABLE_TO_CONFIG1",        "Les lignes de base de mesure sont actuellement désactivées pour cette instance de base de données." }
    , { "MESSAGE_ENABLE_TO_CONFIG2",        "Si vous activez les lignes de base de mesure, un petit ensemble de mesures de performances d'instance deviendra persistant dans le référentiel de charge globale automatique. Pour activer cette fonction maintenant, cliquez sur le bouton Activer les lignes de base de mesure." }
    , { "MESSAGE_CONF_REGISTER",            "Les mesures sélectionnées ont été inscrites pour les lignes de base de cette cible." }
    , { "MESSAGE_CONF_DEREGISTER",          "Les mesures sélectionnées ont été désinscrites des lignes de base de cette cible." }
    , { "MESSAGE_CONF_CREATE",              "Ligne de base \"{0}\" créée." }
    , { "MESSAGE_CONF_ACTIVATE",            "Ligne de base \"{0}\" activée." }
    , { "MESSAGE_CONF_DEACTIVATE",          "Ligne de base \"{0}\" désactivée." }
    , { "MESSAGE_CONF_DROP",                "Ligne de base \"{0}\" supprimée." }
    , { "MESSAGE_CONF_ENABLECOLLECTION",    "L'utilisation des lignes de base de mesure a été activée." }
    , { "MESSAGE_CONF_DISABLECOLLECTION",   "L'utilisation des lignes de base de mesure a été désactivée." }
    , { "MESSAGE_DENY_ACTIVATE",            "Ligne de base \"{0}\" non activée." }
    , { "MESSAGE_DENY_DEACTIVATE",          "Ligne de base \"{0}\" non désactivée." }
    , { "MESSAGE_DENY_DROP",                "Ligne de base \"{0}\" non supprimée." }
    , { "MESSAGE_DENY_ENABLECOLLECTION",    "L'utilisation des lignes de base de mesure n'a pas été activée." }
    , { "MESSAGE_DENY_DISABLECOLLECTION",   "L'utilisation des lignes de base de mesure n'a pas été désactivée." }
    , { "MESSAGE_CONF_SETTHRESHOLDS",       "Les seuils de la ligne de base \"{0}\" ont été mis à jour." }
    , { "MESSAGE_ERROR_REGISTER",           "Les mesures sélectionnées n'ont pas pu être inscrites pour les lignes de base de cette cible." }
    , { "MESSAGE_ERROR_DEREGISTER",         "Les mesures sélectionnées n'ont pas pu être désinscrites pour les lignes de base de cette cible." }
    , { "MESSAGE_ERROR_ASSESS",             "L'évaluation des mesures n'a pas pu être exécutée." }
    , { "MESSAGE_ERROR_COMPUTE",            "Les statistiques de cette définition de ligne de base n'ont pas pu être calculées." }
    , { "MESSAGE_ERROR_CREATE",             "La ligne de base \"{0}\" n''a pas pu être créée." }
    , { "MESSAGE_ERROR_ACTIVATE",           "La ligne de base \"{0}\" n''a pas pu être activée." }
    , { "MESSAGE_ERROR_DEACTIVATE",         "La ligne de base \"{0}\" n''a pas pu être désactivée." }
    , { "MESSAGE_ERROR_DROP",               "La ligne de base \"{0}\" n''a pas pu être supprimée." }
    , { "MESSAGE_ERROR_SETTHRESHOLDS",      "La ligne de base \"{0}\" n''a pas pu accepter les mises à jour de seuils." }
    , { "MESSAGE_ERROR_ENABLECOLLECTION",   "L'utilisation des lignes de base de mesure n'a pas pu être activée pour cette cible." }
    , { "MESSAGE_ERROR_DISABLECOLLECTION",  "L'utilisation des lignes de base de mesure n'a pas pu être désactivée pour cette cible." }
    , { "MESSAGE_ERROR_PREPARINGPAGE",      "Une erreur inattendue s'est produite lors de la préparation du contenu de cette page." }
    , { "MESSAGE_ERROR_BAD_INTERVAL",       "La date de fin doit être postérieure à la date de début." }

    , { "MESSAGE_WARNING_ENABLECOLLECTION", "L'utilisation des lignes de base de mesure ne reste activée que jusqu'au redémarrage de l'instance. Pour qu'elle reste activée malgré les redémarrages des instances, passez en mode d'initialisation avec fichier SPFILE ou modifiez le fichier init.ora selon les instructions." }

    , { "MESSAGE_CONSEQ1_ACTIVATE",         "L'activation d'une ligne de base entraîne celle de la définition automatique des seuils d'alerte calculés d'après les paramètres d'alerte de ligne de base et les statistiques de groupe horaire de ligne de base. La ligne de base active précédente sera désactivée. Les seuils d'alerte basés sur la nouvelle ligne de base active seront définis immédiatement." }
    , { "MESSAGE_CONSEQ2_ACTIVATE",         "L'activation d'une ligne de base de fenêtre mobile entraîne le calcul par le système, tous les soirs, de nouvelles statistiques de groupe horaire pour les seuils du jour suivant." }
    , { "MESSAGE_CONSEQ1_DEACTIVATE",       "La désactivation de la ligne de base active interrompt la définition automatique des seuils d'alerte et efface les seuils existants." }
    , { "MESSAGE_CONSEQ2_DEACTIVATE",       "Les statistiques d'une ligne de base de fenêtre mobile ne seront pas calculées si cette ligne de base est désactivée." }
    , { "MESSAGE_CONSEQ1_DROP",             "La suppression d'une ligne de base est irréversible." }
    , { "MESSAGE_CONSEQ2_DROP",             "La suppression de la ligne de base active interrompt la définition automatique des seuils d'alerte et efface les seuils existants." }
    , { "MESSAGE_CONSEQ1_ENABLECOLLECTION", "L'activation des lignes de base de mesure pour la cible génère un coût en espace et en traitement insignifiant." }
    , { "MESSAGE_CONSEQ1_DISABLECOLLECTION", "La désactivation des lignes de base de mesure pour la cible entraîne celle de la collecte des mesures et du calcul des statistiques." }

    , { "MESSAGE_CREATINGBASELINE", "La ligne de base statique est en cours de création." }
    , { "MESSAGE_JUSTIFY_CREATINGBASELINE", "La création d'une ligne de base statique inclut le calcul immédiat des statistiques." }
    , { "MESSAGE_ACTIVATINGBASELINE", "La ligne de base est en cours d'activation." }
    , { "MESSAGE_JUSTIFY_ACTIVATINGBASELINE", "L'activation d'une ligne de base définit immédiatement des seuils d'alerte. En outre, les lignes de base de fenêtre mobile recalculent les statistiques." }

    , { "MESSAGE_INFO_NOACTIVEBASELINE", "Il n'existe actuellement aucune ligne de base active pour cette cible. Activez une ligne de base à partir de la page Lignes de base de mesure pour utiliser cet affichage." }
    , { "MESSAGE_ERROR_PAGE_UNHANDLED", "La page {0} n''a pas été traitée." }
    , { "MESSAGE_ERROR_PAGEVIEW_MALFORMED", "La classe de vue de page {0} n''est pas {1}." }
    , { "MESSAGE_ERROR_EVENT_UNHANDLED", "L''événement {0} n''a pas été traité." }
    , { "MESSAGE_ERROR_NOSUCHBASELINE", "La ligne de base \"{0}\" n''existe plus." }

    , { "MESSAGE_INFO_NOACTIVEBASELINE", "Il n'existe actuellement aucune ligne de base active pour cette cible. Activez une ligne de base à partir de la page Gérer les lignes de base de mesure pour utiliser cet affichage." }
    , { "MESSAGE_INFO_NOSTATISTICS", "Aucune statistique n'est en cours de calcul pour cette ligne de base. Il manque peut-être des statistiques de mesure pour une ligne de base de fenêtre mobile inactive ou les données de mesure récentes sont insuffisantes." }
    , { "MESSAGE_INFO_NOMETRICDATA", "Il n'existe aucune donnée de mesure pour cette cible sur la période sélectionnée. Choisissez une fenêtre temporelle dans laquelle la collecte de mesures a été activée." }
    , { "MESSAGE_INFO_INSUFFICIENTMETRICDATA", "Les données de mesure contenues dans les groupes horaires indiqués sont insuffisantes pour créer des statistiques explicites. Ne créez pas cette ligne de base sans étendre la période couverte ou sans fournir de découpage en groupes horaires moins détaillé." }

    , { "CONFIRM_ACTIVATE", "Souhaitez-vous activer cette ligne de base ?" }
    , { "CONFIRM_DEACTIVATE", "Souhaitez-vous désactiver cette ligne de base ?" }
    , { "CONFIRM_DROP", "Souhaitez-vous supprimer cette ligne de base ?" }
    , { "CONFIRM_ENABLECOLLECTION", "Souhaitez-vous activer l'utilisation des lignes de base pour cette cible ?" }
    , { "CONFIRM_DISABLECOLLECTION", "Souhaitez-vous désactiver l'utilisation des lignes de base pour cette cible ?" }
    , { "STATUS_COMPUTINGSTATISTICS", "Génération de l'aperçu des statistiques. Veuillez patienter." }
    , { "STATUS_CREATINGBASELINE", "Création de la ligne de base en cours. Veuillez patienter." }
    , { "STATUS_ACTIVATINGBASELINE", "Activation de la ligne de base en cours. Veuillez patienter." }

    , { "ATTRNAME_NAME", "Nom" }
    , { "ATTRNAME_TYPE", "Type" }
    , { "ATTRNAME_INTERVAL", "Période" }
    , { "ATTRNAME_INTERVALBEGIN", "Jour de début" }
    , { "ATTRNAME_INTERVALFROM", "De" }
    , { "ATTRNAME_INTERVALEND", "Jour de fin" }
    , { "ATTRNAME_INTERVALTO", "A" }
    , { "ATTRNAME_INTERVALDAYS", "Nombre de jours" }
    , { "ATTRNAME_SUBDIVIDEDBY", "Découpage en groupes horaires" }
    , { "ATTRNAME_SUBDIVIDEDBYDAY", "Découpage en groupes quotidiens" }
    , { "ATTRNAME_SUBDIVIDEDBYWEEK", "Découpage en groupes hebdomadaires" }
    , { "ATTRNAME_SUBDIVISION", "Groupe horaire" }
    , { "ATTRNAME_ACTIVESTATUS", "Statut" }
    , { "ATTRNAME_REGISTRATION_STATUS", "Statut" }
    , { "ATTRNAME_TOTALVALUES", "Nombre total de valeurs" }
    , { "ATTRNAME_DISTINCTVALUES", "Valeurs distinctes" }
    , { "ATTRNAME_TESTRESULTS", "Résultats" }
    , { "ATTRNAME_METRICNAME", "Nom de mesure" }
    , { "ATTRNAME_THRESHOLDTYPE", "Type de seuil" }
    , { "ATTRNAME_WARNINGLEVEL", "Niveau Avertissement" }
    , { "ATTRNAME_CRITICALLEVEL", "Niveau critique" }
    , { "ATTRNAME_OCCURRENCES", "Occurrences" }
    , { "ATTRNAME_NODATAACTION", "Action en cas de données insuffisantes" }
    , { "ATTRNAME_DATASUFFICIENCY", "Données insuffisantes" }
    , { "ATTRNAME_METRICSTATMODELFIT", "Données suffisantes" }
    , { "ATTRNAME_METRICSTATDETAILS", "Détails" }
    , { "ATTRNAME_LONG_INSUFFICIENTDATAACTION", "Action de seuil en cas de données insuffisantes :" }
    , { "ATTRNAME_BEGINTIME", "Heure de début" }
    , { "ATTRNAME_ENDTIME", "Heure de fin" }
    , { "ATTRNAME_DAMPENING", "Réduction du bruit" }
    , { "ATTRNAME_ACCUMULATION", "Données de fin cumulées" }
  };
}
