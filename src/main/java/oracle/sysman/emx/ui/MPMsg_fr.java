/*
 * Supplies the French text for the management plugin pages as a ListResourceBundle, where one
 * static table pairs each message key with its translated string. ResourceBundle.getBundle finds
 * this class through the _fr suffix on the base name oracle.sysman.emx.ui.MPMsg when a French
 * locale is requested, creates it with the public no-argument constructor, and reads the table
 * through getContents on the first lookup. Callers then ask for strings by key. Values holding {0}
 * or {1} are java.text.MessageFormat patterns, which get names, versions or counts filled in when
 * they are displayed.
 */
package oracle.sysman.emx.ui;

import java.util.ListResourceBundle;

/**
 * Only the table is defined here; key lookup, key listing and fallback to a parent bundle come
 * from ListResourceBundle and ResourceBundle. Keys match exactly and are case-sensitive, so
 * getString throws MissingResourceException for a key that neither this table nor any parent
 * bundle holds. Accented letters are written as Unicode escapes, which the Java compiler turns
 * into the characters, so the source file itself stays plain ASCII.
 */
public class MPMsg_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public constructor
   * that takes no arguments. This constructor must keep that form: adding parameters or narrowing
   * its access stops getBundle from creating the class.
   */
  public MPMsg_fr() {
  }

  /**
   * ListResourceBundle calls this when the first key is looked up and reads the pairs into a
   * lookup table at that point; later lookups use that table. Each row must be a two-element pair
   * with a String key first and a non-null value second, or building the table fails with an
   * exception. For example, looking up GROUP_DETAILS_TITLE returns the pattern Groupe : {0}, and
   * MessageFormat.format with the argument Web gives Groupe : Web.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, so every instance of this bundle sees the same
    // pairs. In MessageFormat patterns a single quote starts quoted text, so entries that carry
    // placeholders write each apostrophe twice. For example, formatting DETAILS_TITLE with the
    // arguments Foo and 2 gives Module d'extension de gestion : Foo, Version 2, with one
    // apostrophe. Entries without placeholders, such as EDIT_GROUP_TT, keep a single apostrophe as
    // written.
    return contents;
  }
  
  /**
   * This is the translatable info for localization, specific to management plugins pages
   *
   */
  static final Object[][] contents =
  {
    { "EXPORT",                     "Exporter" },
    { "DELETE",                     "Supprimer" },
    { "EDIT",                       "Modifier" },
    { "IMPORT",                     "Importer" },
    { "LIST_ARCHIVE",              "Archive de liste" },
    { "CREATE",                     "Cr\u00e9er un groupe" },
    { "CREATE_GROUP_TT",            "Cr\u00e9e un groupe \u00e0 l'aide des modules d'extension de gestion s\u00e9lectionn\u00e9s" },
    { "ADD_MPS",                    "Ajouter" },
    { "REMOVE_MPS",                 "Enlever" },
    { "SUBMIT",                     "Soumettre les modifications" },
    { "ADD_MPS_TT",                 "Ajouter des modules d'extension de gestion au groupe" },
    { "REMOVE_MPS_TT",              "Enlever les modules d'extension de gestion s\u00e9lectionn\u00e9s du groupe" },
    { "SUBMIT_GE_TT",               "Soumettre les modifications apport\u00e9es \u00e0 la d\u00e9finition de groupe" },
    { "CANCEL_GE_TT",               "Annuler toutes les modifications apport\u00e9es \u00e0 la d\u00e9finition de groupe" },
    { "EDIT_GROUP_TT",              "Modifier la d\u00e9finition de groupe" },
    { "REMOVE_GROUP_TT",            "Enlever la d\u00e9finition de groupe" },
    { "NO_TARGETS_FOUND",           "(Aucun module d'extension de gestion trouv\u00e9)" },
    { "NO_GROUPS_FOUND",            "(Aucun groupe de modules d'extension trouv\u00e9)" },
    { "ERR_OCCUR",                  "Une erreur s'est produite." },
    { "NO_DATA",                    "(Aucune donn\u00e9e n'a \u00e9t\u00e9 trouv\u00e9e.)" },
    { "NO_DATA_STR",                "Aucune donn\u00e9e" },
    { "NO_DATA_CUSTOM",             "(Aucun(e) {0} trouv\u00e9(e))" },
    { "MPS",                        "Modules d'extension de gestion" },
    { "GROUPS",                     "groupes" },
    { "ALL_GROUP_MEMBERS",          "Tous les membres" },
    { "APPLICABLE_GROUP_MEMBERS",   "Membres applicables" },
    { "DEPLOYS",                    "d\u00e9ploiements" },
    { "ERRS",                       "erreurs" },
    { "AGENTS",                     "agents" },
    { "DEP_AGENTS",                 "agents d\u00e9ploy\u00e9s" },
    { "TOOL_CENTER_TITLE",          "Modules d'extension de gestion" },
    { "GROUPS_TABLE_TITLE",         "Groupes de modules d'extension" },
    { "DETAILS_TITLE",              "Module d''extension de gestion : {0}, Version {1}" },
    { "GROUP_DETAILS_TITLE",        "Groupe : {0}" },
    { "GROUP_DETAILS_ERROR_TITLE",  "Groupe :" },
    { "DETAILS_ERROR_TITLE",        "Module d'extension de gestion :" },
    { "CONFIRM_DELETE_TITLE",       "Confirmation" },
    { "CONFIRM_EXPORT_TITLE",       "Exporter les modules d'extension et les groupes de modules d'extension de gestion" },
    { "IMPORT_TITLE",               "Importer des modules d'extension de gestion" },
    { "DEPLOY_TITLE",               "D\u00e9ployer un module d'extension de gestion" },
    { "DEPLOY_RESULTS_TITLE",       "Statut du d\u00e9ploiement" },
    { "DEPLOY_ERRORS_TITLE",        "D\u00e9ploiement - Erreurs et avertissements" },
    { "DEPLOY_PLAN_TITLE",          "D\u00e9tails du plan de d\u00e9ploiement" },
    { "GROUP_EDIT_TITLE",           "Modifier le groupe {0}" },
    { "GROUP_CREATE_TITLE",         "Cr\u00e9er un groupe de modules d'extension" },

    { "DEPLOY_TITLE_BASE",          "D\u00e9ployer un module d''extension de gestion : {0}" },
    { "DEPLOY_STEP_1",              "S\u00e9lectionner des cibles" },
    { "DEPLOY_STEP_2",              "V\u00e9rification du d\u00e9ploiement" },
    { "DEPLOY_STEP_3",              "R\u00e9capitulatif" },
    { "UNDEPLOY_TITLE",             "Annuler le d\u00e9ploiement d'un module d'extension de gestion" },
    { "REFRESH_DATA",               "R\u00e9g\u00e9n\u00e9rer les donn\u00e9es" },
    { "FILES",                      "Fichiers" },
    { "IMPORT_SELECT_HEADER",       "S\u00e9lectionner une archive de module d'extension de gestion" },
    { "IMPORT_LIST_HEADER",         "Modules d''extension de gestion \u00e0 archiver : {0}" },
    { "IMPORT_GROUP_HEADER",        "Groupes \u00e0 archiver : {0}" },
    { "IMPORT_NO_OMS_VERSION",      "aucun" },

    { "TC_SUMMARY",                 "Un module d'extension de gestion est un type de cible fourni par l'utilisateur ou par un tiers pour \u00e9tendre un ensemble de types de cible pr\u00e9d\u00e9finis Enterprise Manager. Cette page permet de d\u00e9finir de nouveaux modules d'extension de gestion, d'en importer depuis une archive de modules d'extension de gestion ou d'en exporter vers une archive, ou d'en d\u00e9ployer vers votre syst\u00e8me." },
    { "GROUPS_TABLE_INSTRUCTION_SUMMARY", "Vous pouvez utiliser un groupe de modules d'extension pour effectuer une seule op\u00e9ration sur plusieurs modules d'extension. Pour cr\u00e9er un groupe, s\u00e9lectionnez des modules d'extension dans la table ci-dessus et cliquez sur Cr\u00e9er un groupe." },
    { "DETAILS_SUMMARY",            "Cette page dresse la liste compl\u00e8te des exigences de description et de d\u00e9ploiement pour un module d'extension de gestion. L'acc\u00e8s au r\u00e9capitulatif succinct des r\u00e9sultats de d\u00e9ploiement de ce module est fourni, ainsi qu'un lien contextuel vers la page de r\u00e9sultats du d\u00e9ploiement de ce module d'extension de gestion." },
    { "GROUP_DETAILS_SUMMARY",      "Cette page dresse la liste compl\u00e8te des descriptions et des membres pour un groupe de modules d'extension de gestion particulier." },
    { "DETAILS_ERROR_SUMMARY",      "Aucun module d'extension ou groupe de modules d'extension de gestion s\u00e9lectionn\u00e9 pour affichage des d\u00e9tails." },
    { "DETAILS_ERROR",              "Erreur lors de l''extraction des donn\u00e9es pour la version s\u00e9lectionn\u00e9e ({1}) du module d''extension de gestion {0}." },
    { "GROUP_DETAILS_ERROR",        "Erreur lors de l''extraction des donn\u00e9es pour le groupe de modules d''extension s\u00e9lectionn\u00e9 {0}." },
    { "IMPORT_SUMMARY",             "Sp\u00e9cifiez le fichier d'archive de modules d'extension de gestion qui contient les modules, cliquez sur Archive de liste, puis s\u00e9lectionnez le module \u00e0 importer. Vous ne pouvez choisir que des modules d'extension de gestion compatibles avec la version en cours d'OMS." },
    { "DEPLOY_SUMMARY",             "Les modules d'extension de gestion se composent d'un ensemble de fichiers impl\u00e9mentant un nouveau type de cible. Pour qu'un agent puisse utiliser un module d'extension de gestion, certains fichiers de ce module doivent \u00eatre d\u00e9ploy\u00e9s vers le noeud de cet agent. Lors de cette \u00e9tape, vous s\u00e9lectionnez des agents (ou des groupes contenant des agents) en vue du d\u00e9ploiement." },
    { "DEPLOY_VERIFY_SUMMARY",      "A titre de v\u00e9rification pr\u00e9liminaire, un plan de d\u00e9ploiement est g\u00e9n\u00e9r\u00e9 pour chaque agent de d\u00e9ploiement. Ce plan indique si le module d'extension de gestion est totalement compatible avec un agent de d\u00e9ploiement donn\u00e9. Dans le cas contraire, l'agent de d\u00e9ploiement appara\u00eet dans la table ci-dessous. Passez en revue les messages d'erreur pour chaque agent. Ne poursuivez pas l'op\u00e9ration de d\u00e9ploiement sur un agent, sauf si vous \u00eates s\u00fbr que le message d'erreur ne signale rien d'important. Le fait de s\u00e9lectionner un agent dans cette table peut g\u00e9n\u00e9rer des erreurs de d\u00e9ploiement."},
    { "DEPLOY_PLAN_SUMMARY",        "Les incompatibilit\u00e9s potentielles entre le module d'extension de gestion et l'agent vers lequel il sera d\u00e9ploy\u00e9 sont r\u00e9pertori\u00e9es ci-apr\u00e8s." },
    { "DEPLOY_REVIEW_SUMMARY",      "D\u00e9ployer un module d'extension de gestion consiste \u00e0 installer des fichiers sur diff\u00e9rents niveaux dans le syst\u00e8me Enterprise Manager. Le d\u00e9ploiement vers les agents s\u00e9lectionn\u00e9s installe des fichiers qui permettent aux agents de collecter le nouveau type de cible repr\u00e9sent\u00e9 par le module d'extension de gestion. Ce module peut \u00e9galement comporter des fichiers qui doivent \u00eatre install\u00e9s dans le r\u00e9f\u00e9rentiel. Le nombre et le type des fichiers install\u00e9s d\u00e9pend de la complexit\u00e9 du module d'extension de gestion." },
    { "DEPLOY_REVIEW_SUMMARY_2",    "Une fois d\u00e9ploy\u00e9, le module d'extension de gestion peut \u00eatre mis \u00e0 jour avec une nouvelle version du m\u00eame module (ou vous pouvez en r\u00e9tablir une ancienne version), ou son d\u00e9ploiement peut \u00eatre annul\u00e9 sur un syst\u00e8me particulier." },
    { "DEPLOY_REVIEW_SUMMARY_3",    "L'op\u00e9ration de d\u00e9ploiement utilise les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences, d\u00e9finies pour les instances de cible de type agent indiqu\u00e9es. Si ces informations ne sont pas d\u00e9finies, le syst\u00e8me utilise les informations d'identification et de connexion par d\u00e9faut fournies pour toutes les cibles de type agent." },
    { "DEPLOY_RESULTS_SUMMARY",     "Cette page affiche le statut de tous les d\u00e9ploiements sur tous les agents." },
    { "DEPLOY_ERRORS_SUMMARY",      "Cette page affiche tous les avertissements et erreurs li\u00e9s au d\u00e9ploiement du module d'extension de gestion pour cet agent. Apr\u00e8s avoir r\u00e9solu les probl\u00e8mes signal\u00e9s par ces erreurs ou avertissements, vous devez proc\u00e9der \u00e0 un nouveau d\u00e9ploiement ou annuler le d\u00e9ploiement pour enlever les traces du d\u00e9ploiement ayant \u00e9chou\u00e9." },
    { "UNDEPLOY_SUMMARY",           "Vous pouvez annuler le d\u00e9ploiement d'un module d'extension de gestion \u00e0 partir de chaque agent. Avant cette op\u00e9ration, vous devez enlever de l'agent toutes les instances cible. (Pour ce faire, utilisez l'option Enlever sur la page de l'agent.) Un module d'extension de gestion n'est enlev\u00e9 du syst\u00e8me Enterprise que si son d\u00e9ploiement est annul\u00e9 sur chaque agent du syst\u00e8me." },
    
    { "FINISH",                     "Fin" },
    { "OK",                         "OK" },
    { "CANCEL",                     "Annuler" },
    { "GO",                         "Ex\u00e9cuter" },
    { "RETURN",                     "Retour" },
    { "ADD_AGENTS",                 "Ajouter des agents" },
    { "NO",                         "Non" },
    { "YES",                        "Oui" },
    { "YES_INCL",                   "Oui, membres inclus" },
    
    { "TYPE",                       "Type de cible" },
    { "NAME",                       "Nom" },
    { "VERSION",                    "Version" },
    { "MP_VERSION",                 "Version du module d''extension de gestion" },
    { "OMS_VERSION",                "Version minimale d'OMS" },
    { "DEPLOYED_AGENTS",            "Agents d\u00e9ploy\u00e9s" },
    { "DESCRIPTION",                "Description" },
    { "DEPLOY_REQS",                "Exigences de d\u00e9ploiement" },
    { "DEPLOY",                     "D\u00e9ployer" },
    { "UNDEPLOY",                   "Annuler le d\u00e9ploiement" },
    { "WARNINGS",                   "Avertissements" },
    { "ERRORS",                     "Erreurs" },
    { "SUCC_DEPLOYMENTS",           "D\u00e9ploiements r\u00e9ussis" },
    { "SEARCH",                     "Rechercher" },
    { "DATE",                       "Date" },
    { "AGENT",                      "Agent" },
    { "DEPLOYMENT_AGENTS",          "Agents de d\u00e9ploiement" },
    { "STATUS",                     "Statut" },
    { "ALL",                        "Tout" },
    { "SCHEDULED",                  "Programm\u00e9" },
    { "SUCCESS",                    "D\u00e9ploy\u00e9" },
    { "ERROR",                      "Erreur" },
    { "WARNING",                    "Avertissement" },
    { "NOT_APPLICABLE",             "N/A" },
    { "EMPTY_DESCRIPTION",          "(aucune description)" },
    
    { "EXPORT_BUTTON_USAGE",        "Pour effectuer un export vers un fichier d'archive .jar, commencez par s\u00e9lectionner des modules d'extension et des groupes, puis cliquez sur Exporter" },
    { "EXPORT_TYPE_MP",             "Module d'extension de gestion" },
    { "EXPORT_TYPE_GROUP",          "Groupe de modules d'extension" },
    { "EXPORT_TYPE",                "Type" },
    
    { "SELECTOR_TITLE",             "Rechercher et s\u00e9lectionner : Agents" },
    { "SELECT_TARGETS",             "S\u00e9lectionner des cibles" },
    { "DEPLOY_VERIFICATION",        "V\u00e9rification du d\u00e9ploiement" },
    { "REVIEW",                     "R\u00e9capitulatif" },
    { "DEPLOY_CONFIRM",             "Ce module d'extension de gestion a \u00e9t\u00e9 soumis pour d\u00e9ploiement. Les r\u00e9sultats du d\u00e9ploiement et des d\u00e9ploiements pr\u00e9c\u00e9dents sont r\u00e9pertori\u00e9s ci-dessous." },
    { "DEPLOY_MESSAGE_BOX",         "Op\u00e9ration de d\u00e9ploiement termin\u00e9e. Le statut du d\u00e9ploiement est indiqu\u00e9 sur la page Statut du d\u00e9ploiement, accessible via l'option Lien associ\u00e9, au bas de cette page." },
    { "DEPLOY_NO_TARGETS_ERROR",    "Aucun agent de d\u00e9ploiement n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9. Vous devez en ajouter au moins un pour continuer." },
    { "DEPLOY_VER_NO_TARGETS_ERROR", "Aucun agent de d\u00e9ploiement n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9 ci-dessous et aucun autre agent de d\u00e9ploiement valide n'\u00e9tait s\u00e9lectionn\u00e9 sur la page S\u00e9lectionner des cibles. Cliquez sur Pr\u00e9c\u00e9dent pour s\u00e9lectionner d'autres agents de d\u00e9ploiement ou sur Annuler pour fermer l'assistant D\u00e9ployer un module d'extension de gestion."},
    { "DEPLOY_PLAN_OK",             "Plan de d\u00e9ploiement - OK" },
    { "DEPLOY_PLAN_INVALID",        "Plan de d\u00e9ploiement - Non valide" },
    { "DEPLOY_VERIFICATION_TIP",    "L'\u00e9tape V\u00e9rification du d\u00e9ploiement est ignor\u00e9e si aucune erreur de d\u00e9ploiement n'est d\u00e9tect\u00e9e." },
    { "ALL_MESSAGES",               "(Tous les messages)" },

    { "DELETE_MPS",                 "Supprimer des modules d'extension de gestion" },
    { "DELETE_MEMBERS",             "Supprimer des membres de groupe" },
    { "DELETE_GROUP",               "Supprimer un groupe de modules d'extension" },
    { "DELETE_GROUP_INCL",          "Supprimer un groupe de modules d'extension, y compris les membres" },
    { "EXPORT_MPS",                 "Exporter des modules d'extension de gestion" },
    { "DELETE_GROUPS",              "Supprimer des d\u00e9finitions de groupe" },
    { "EXPORT_GROUPS",              "Exporter un groupe (et ses modules d'extension de gestion)" },
    { "NOT_APPL",                   "Jamais" },
    { "DEPLOYMENTS",                "D\u00e9ploiements" },
    { "MP_DEPLOYMENTS",             "D\u00e9ploiements de modules d'extension de gestion" },
    { "MOST_RECENT",                "Plus r\u00e9cent" },
    { "SUCCESSFUL",                 "R\u00e9ussi" },
    { "FAILED",                     "En \u00e9chec" },
    { "DELETE_MP",                  "Supprimer un module d'extension de gestion" },
    { "EXPORT_MP",                  "Exporter un module d'extension de gestion" },
    { "RELATED_LINK",               "Lien associ\u00e9" },
    { "MEMBERS",                    "Membres" },
    { "NO_SEARCH",                  "(Aucune recherche effectu\u00e9e)" },
    { "NO_DEPLOYS_FOUND",           "(Aucun d\u00e9ploiement trouv\u00e9)" },
    { "SEVERITY",                   "Gravit\u00e9" },
    { "MESSAGE",                    "Message" },
    
    { "CONFIRM_EXPORT",             "Les modules d'extension et les groupes de modules d'extension de gestion suivants seront export\u00e9s :"},
    { "EXPORT_TIMEOUT",             "Temporisation de l'export." },
    

    { "CONFIRM_DELETE",             "Souhaitez-vous supprimer le module d'extension de gestion suivant ?"},
    { "CONFIRM_DELETE_MEMBERS",     "Voulez-vous enlever ces membres du groupe suivant ?"},
    { "CONFIRM_DELETE_GROUP",       "Voulez-vous supprimer les d\u00e9finitions de groupe suivantes ?"},

    { "DELETE_NO_SELECTION",        "Aucun module d'extension de gestion s\u00e9lectionn\u00e9 \u00e0 supprimer." },
    { "DELETE_GROUPS_NO_SELECTION", "Aucun groupe de modules d'extension s\u00e9lectionn\u00e9 pour suppression." },
    { "DELETE_ERROR_MESSAGE",       "Echec de la suppression de certains modules d'extension de gestion s\u00e9lectionn\u00e9s :" },
    { "DELETE_SQL_ERROR_MESSAGE",   "Echec de la suppression des modules d'extension de gestion s\u00e9lectionn\u00e9s : aucune connexion au r\u00e9f\u00e9rentiel. V\u00e9rifiez le statut du syst\u00e8me de gestion." },
    { "DELETE_DEPLOYED_ERROR_MESSAGE", "Echec de la suppression de {0} : ces modules d''extension de gestion sont encore d\u00e9ploy\u00e9s." },
    { "DELETE_FAILED_ERROR_MESSAGE", "Echec de la suppression de {0} pour d''autres raisons. V\u00e9rifiez le statut du syst\u00e8me de gestion." },
    { "DELETE_SUCCESS_MESSAGE",     "La suppression des modules d''extension de gestion {0} a r\u00e9ussi." },
    { "DELETE_SUCCESS_ONE_MESSAGE", "La suppression d'un seul module d'extension de gestion a r\u00e9ussi." },
    { "DELETE_NO_MPS",              "Aucun module d'extension de gestion \u00e0 supprimer." },
    { "DELETE_TIMED_OUT",           "Temporisation de la confirmation de suppression. Vous devrez de nouveau s\u00e9lectionner les donn\u00e9es \u00e0 supprimer." },
    { "GROUP_DELETE_ERROR_MESSAGE", "Echec de la suppression de certains groupes s\u00e9lectionn\u00e9s :" },
    { "GROUP_DELETE_SUCCESS_MESSAGE", "Les groupes de modules d'extension ont \u00e9t\u00e9 supprim\u00e9s." },
    { "GROUP_DELETE_INCL_SUCCESS_MESSAGE", "Les groupes de modules d'extension et de leurs membres ont \u00e9t\u00e9 supprim\u00e9s." },
    
    { "EXPORT_INFO",                "L'export des modules d'extension de gestion suivants a \u00e9t\u00e9 lanc\u00e9." },
    { "EXPORT_NO_SELECTION",        "Aucun module d'extension de gestion ou groupe de modules d'extension de gestion s\u00e9lectionn\u00e9 pour l'export." },
    { "EXPORT_ERROR_MESSAGE",       "Echec de l'export des modules d'extension de gestion." },

    { "MANAGEMENT_PLUGIN_ARCHIVE",  "Archive de module d'extension de gestion" },
    { "IMPORT_ERROR_TIMEOUT",       "Temporisation de l'import de donn\u00e9es. Vous devez de nouveau t\u00e9l\u00e9charger l'archive de module d'extension de gestion." },
    { "IMPORT_ERROR_BACKBUTTON",    "Page d'import atteinte via le bouton Pr\u00e9c\u00e9dente du navigateur Web. Utilisez plut\u00f4t le bouton Importer sur cette page pour acc\u00e9der \u00e0 la page d'import." },
    { "IMPORT_ERROR_NO_SELECTIONS", "Aucun module d'extension de gestion ou groupe de modules d'extension de gestion s\u00e9lectionn\u00e9 pour l'import." },
    { "IMPORT_ERROR_ALL_FAILED",    "Erreur lors de l'import. Aucun module d'extension de gestion ou groupe de modules d'extension n'a \u00e9t\u00e9 import\u00e9." },
    { "IMPORT_SUCCESS_ONE_MESSAGE", "Un seul module d'extension de gestion ou groupe de modules d'extension de gestion a \u00e9t\u00e9 import\u00e9." },
    { "IMPORT_SUCCESS_MESSAGE",     "{0} modules d''extension de gestion ou groupes de modules d''extension de gestion ont \u00e9t\u00e9 import\u00e9s." },
    { "IMPORT_FAILED_ONE_SUCCESS_MESSAGE", "Le module d''extension de gestion ou le groupe de modules d''extension suivant a \u00e9t\u00e9 import\u00e9 : {0}." },
    { "IMPORT_FAILED_SUCCESS_MESSAGE", "Les modules d''extension de gestion ou les groupes de modules d''extension suivants ont \u00e9t\u00e9 import\u00e9s : {0}." },
    { "IMPORT_FAILED_ONE_DUP_MESSAGE", "Echec de l''import du module d''extension de gestion ou du groupe de modules d''extension suivant car il a d\u00e9j\u00e0 \u00e9t\u00e9 import\u00e9 : {0}." },
    { "IMPORT_FAILED_DUP_MESSAGE", "Echec de l''import des modules d''extension de gestion ou des groupes de modules d''extension suivants car ils ont d\u00e9j\u00e0 \u00e9t\u00e9 import\u00e9s : {0}." },
    { "IMPORT_FAILED_ONE_OTHER_MESSAGE", "Echec de l''import du module d''extension de gestion ou groupe de modules d''extension de gestion suivant : {0}." },
    { "IMPORT_FAILED_OTHER_MESSAGE", "Echec de l''import des modules d''extension de gestion ou des groupes de modules d''extension de gestion suivants : {0}." },
    { "IMPORT_UPLOAD_ERROR_MESSAGE", "Erreur lors du t\u00e9l\u00e9chargement de l'archive de module d'extension de gestion" },

    { "LIST_MPA", "R\u00e9pertorier les modules d'extension de gestion figurant dans l'archive" },
    { "IMPORT_WARNING", "Seuls les modules d'extension de gestion fournis par Oracle via un m\u00e9canisme s\u00e9curis\u00e9 doivent \u00eatre import\u00e9s." },
    
    { "GROUP_EDIT_TIMED_OUT",       "Temporisation de la cr\u00e9ation d'un groupe. Vous devrez r\u00e9appliquer les modifications." },
    { "GROUP_EDIT_EMPTY_GROUP",     "Le groupe est vide, ajoutez au moins un membre." },
    { "GROUP_EDIT_GROUP_EXISTS",    "Un groupe du m\u00eame nom existe d\u00e9j\u00e0." },
    { "GROUP_EDIT_FATAL_ERROR",     "Erreur fatale lors de l'enregistrement de la d\u00e9finition de groupe. Reportez-vous au fichier journal." },
    { "GROUP_EDIT_INVALID_VERSION", "La version de module d''extension de gestion \"{0}\" n''est pas valide." },
    { "GROUP_EDIT_NO_GROUP_NAME",   "Le nom du groupe ne peut pas \u00eatre vide." },
    { "GROUP_EDIT_EMPTY_PLUGIN_NAME", "Le nom du membre ne peut pas \u00eatre vide" },
    { "GROUP_EDIT_DUPLICATE_MEMBERS", "Vous ne pouvez pas d\u00e9signer plusieurs versions du m\u00eame module d'extension de gestion en tant que membres du groupe." },

    { "GROUP_MEMBER_VERSION",       "Lors du d\u00e9ploiement ou de l''annulation d''un d\u00e9ploiement, utiliser cette version sp\u00e9cifique ({0})." },
    { "GROUP_MEMBER_ANY",           "Lors du d\u00e9ploiement, utiliser la version la plus r\u00e9cente. Lors de l'annulation du d\u00e9ploiement, utiliser n'importe quelle version pr\u00e9sente." },
    
    { "NO_DEPLOYS",                 "Aucun agent d\u00e9ploy\u00e9." },
    
    { "UNDEPLOY_MESSAGE_BOX",       "Op\u00e9ration d'annulation de d\u00e9ploiement termin\u00e9e." },
    { "UNDEPLOY_NO_TARGETS_ERROR",  "Aucune cible s\u00e9lectionn\u00e9e pour l'annulation du d\u00e9ploiement." },
    { "NO_DEPLOY_TARGETS_ERROR",    "Il n'existe aucun agent sur lequel ce module d'extension de gestion a \u00e9t\u00e9 d\u00e9ploy\u00e9." },
    { "GROUP_NO_MPS_FOR_DEPLOY_ERROR", "Aucun membre de groupe ne peut \u00eatre d\u00e9ploy\u00e9. Aucun module d'extension de gestion de ce groupe n'existe dans le r\u00e9f\u00e9rentiel." },
    { "GROUP_NO_MPS_FOR_UNDEPLOY_ERROR", "Le d\u00e9ploiement ne peut \u00eatre annul\u00e9 pour aucun membre du groupe. Aucun module d'extension de gestion de ce groupe n'existe dans le r\u00e9f\u00e9rentiel." },

    { "SEARCH_MP",                  "Modules d'extension de gestion" },
    { "SEARCH_MP_HOMEPAGE",         "Modules d'extension" },
    { "SEARCH_MP_DEPLOY",           "Rechercher des d\u00e9ploiements de modules d'extension de gestion" },
    { "DATE_TIP",                   "(exemple : {0})" },
    
    { "DEPLOY_PROCESSING_TITLE",    "D\u00e9ploiement d'un module d'extension de gestion" },
    { "DEPLOY_PROCESSING_TIP",      "Le d\u00e9ploiement n'est pas r\u00e9ellement termin\u00e9 tant que la derni\u00e8re op\u00e9ration de d\u00e9ploiement n'est pas finie." },
    { "UNDEPLOY_PROCESSING_TIP",    "L'annulation de d\u00e9ploiement n'est pas r\u00e9ellement termin\u00e9e tant que la derni\u00e8re op\u00e9ration d'annulation de d\u00e9ploiement n'est pas finie." },
    { "UNDEPLOY_PROCESSING_TITLE",  "Annulation du d\u00e9ploiement d'un module d'extension de gestion" },
    { "DEPLOY_PROCESSING_TEXT",     "{0} agents sur {1} d\u00e9ploy\u00e9s partiellement." },
    { "UNDEPLOY_PROCESSING_TEXT",   "{0} agents sur {1} ont vu leur d\u00e9ploiement partiellement annul\u00e9." },
    
    { "NO_RECORD",                  "Aucun enregistrement" },
    { "LBL_MP_NAME",                "Nom" },
    { "LBL_MP_VERSION",             "Version" },
    { "LBL_AGENT",                  "Agent" },
    { "LBL_DEPLOY_DATE",            "Date de d\u00e9but" },
    { "LBL_DEPLOY_DATE_END",        "Date de fin" },
    { "LBL_STATUS",                 "Statut" },
    { "LBL_ANY_NAME",               "Tout" },
    { "LBL_SUCCESS",                "D\u00e9ploy\u00e9" },
    { "LBL_ERROR",                  "Erreur" },
    { "ERROR_RETRIEVING_MPS",       "Erreur lors de l'extraction des donn\u00e9es du module d'extension de gestion." },
    { "ERROR_RETRIEVING_gROUPS",    "Erreur lors de l'extraction des donn\u00e9es du groupe." },
    
    { "TABLE_SELECTION_TIP",        "Les options Tout s\u00e9lectionner et Ne rien s\u00e9lectionner s''appliquent \u00e0 tous les modules d''extension de gestion ({0})" },
    { "UNDEPLOY_SELECTION_TIP",     "Les options Tout s\u00e9lectionner et Ne rien s\u00e9lectionner s''appliquent \u00e0 tous les agents ({0})" },
   
    { "INVALID_DATE_ERROR",         "La date sp\u00e9cifi\u00e9e n'est pas valide. Entrez une date correctement format\u00e9e et r\u00e9ex\u00e9cutez votre recherche." },
    { "CACHE_TIMED_OUT",            "Temporisation du cache de donn\u00e9es. L'op\u00e9ration demand\u00e9e est impossible pour l'instant." },
    { "ERROR_BEGIN_END_DATE",       "La date de d\u00e9but ne doit pas \u00eatre post\u00e9rieure \u00e0 celle de fin dans la recherche." },
    { "ERROR_BEGIN_DATE",           "La date de d\u00e9but n'a pas un format de date valide." },
    { "ERROR_END_DATE",             "La date de fin n'a pas un format de date valide." },

    // accessibility info (table summaries...)
    { "DEPLOY_PLAN_TABLE_SUMMARY",     "Cette table r\u00e9pertorie les incompatibilit\u00e9s potentielles lors du d\u00e9ploiement du module d'extension de gestion choisi vers l'agent s\u00e9lectionn\u00e9." },
    { "DEPLOY_STATUS_TABLE_SUMMARY",   "Cette table r\u00e9pertorie le statut des d\u00e9ploiements de module d'extension de gestion." },
    { "DEPLOY_ERRORS_TABLE_SUMMARY",   "Cette table r\u00e9pertorie les erreurs de d\u00e9ploiement du module d'extension de gestion s\u00e9lectionn\u00e9." },
    { "TOOLCENTER_TABLE_SUMMARY",      "Cette table r\u00e9pertorie les modules d'extension de gestion import\u00e9s vers le r\u00e9f\u00e9rentiel Enterprise Manager." },
    { "GROUPS_TABLE_SUMMARY",          "Cette table r\u00e9pertorie tous les groupes import\u00e9s ou cr\u00e9\u00e9s." },
    { "DEPLOY_TABLE_SUMMARY",          "Cette table r\u00e9pertorie les agents s\u00e9lectionn\u00e9s vers lesquels d\u00e9ployer le module d'extension de gestion." },
    { "UNDEPLOY_TABLE_SUMMARY",        "Cette table r\u00e9pertorie les agents vers lesquels le module d'extension de gestion s\u00e9lectionn\u00e9 a \u00e9t\u00e9 d\u00e9ploy\u00e9." },
    { "DEPLOY_VERIFY_TABLE_SUMMARY",   "Cette table r\u00e9pertorie les agents vers lesquels le module d'extension de gestion s\u00e9lectionn\u00e9 sera d\u00e9ploy\u00e9." },
    { "IMPORT_TABLE_SUMMARY",          "Cette table r\u00e9pertorie les modules d'extension de gestion contenus dans l'archive de modules d'extension de gestion t\u00e9l\u00e9charg\u00e9e." },
    
    { "EMPTY_GROUP_TIP",            "aucun membre" },

    { "GROUP_OPERATION_FAILED",     "Echec de l''op\u00e9ration de groupe pour les modules d''extension de gestion suivants : {0}. Reportez-vous au statut de d\u00e9ploiement de ces modules d''extension." },
    
  };

}
