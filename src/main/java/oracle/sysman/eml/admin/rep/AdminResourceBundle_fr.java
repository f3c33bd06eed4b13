/*
 * Supplies the French texts for the administration screens as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle can pick this class when the base name AdminResourceBundle is requested
 * for a French locale. The only data is the static key/value table; getContents hands that table
 * to the ListResourceBundle machinery, which looks texts up by their String keys. Keys not listed
 * here fall back to the parent bundles that ResourceBundle.getBundle chains above this one. The
 * entries cover user and role wizards, privilege pages, group definitions, repository and agent
 * status pages, job privileges and error messages.
 */
package oracle.sysman.eml.admin.rep;

/**
 * Contains the translatable terms.
 */

public class AdminResourceBundle_fr extends java.util.ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it first needs a lookup, not by the screens directly;
   * screens call getString or getObject with a key and the superclass searches the pairs returned
   * here. Each row must be a two-element array whose first element is the String key, because the
   * superclass reads element 0 as the key and element 1 as the value.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // class sees the same rows.
    return contents;
  }

  /**
   * Each row is a key and its French text; a text is changed by editing the value while leaving
   * the key alone, because code elsewhere finds texts only by key. Several keys appear more than
   * once, for example SYS_PRIV_1, NO_SEARCH and JOB_PRIV_1, and lookup yields one value per key,
   * so edit every row that carries the key. Values containing {0} or {1} follow
   * java.text.MessageFormat pattern rules, where a doubled apostrophe prints as one: "La cible {0}
   * n''existe pas." formatted with db1 gives "La cible db1 n'existe pas." In that syntax a single
   * apostrophe starts quoted text, so texts without placeholders that are shown unformatted keep
   * single apostrophes. Some values embed \n to split a label over several lines, as in
   * TARGET_PRIV_6.
   */
  static final Object[][] contents =
      {
        { "CONFIRMATION", "Confirmation" },
        { "WARNING", "Avertissement" },
        { "TARGET_ALREADY_EXISTS", "Une cible nommée {0} existe déjà." },
        { "TARGET_DOES_NOT_EXIST", "La cible {0} n''existe pas." },
        { "ADD_ROLE_CONFIRMATION_HEADER", "Créer un groupe cible" },
        { "UPDATE_ROLE_CONFIRMATION_HEADER", "Mettre à jour les résultats de rôle" },
        { "ADD_USER_CONFIRMATION_HEADER", "Créer des résultats administrateur" },
        { "UPDATE_USER_CONFIRMATION_HEADER", "Mettre à jour les résultats administrateur" },
        { "ROLE_NAME_NOT_SPECIFIED", "Le nom du rôle n'a pas été indiqué" },
        { "USER_NAME_NOT_SPECIFIED", "Le nom de l'administrateur n'a pas été indiqué" },
        { "USER_NAME", "Nom" },
        { "ROLE_NAME", "Nom" },
        { "ROLE_DESC", "Description" },
        { "SELECT", "Sélectionner" },
        { "SETUP_ADMIN_HEADER", "Configuration" },
        { "USER_ADMIN_TITLE", "Administrateurs" },
        { "USER_ADMIN_TITLE_BAR", " Administrateurs" },
        { "TABLE_DOES_NOT_EXIST", "Table inexistante" },
        { "SYSTEM", "Informations sur le référentiel" },
        { "AGENT", "Agent" },
        { "AGENTS", "Agents" },
        { "MANAGE_USERS", "Administrateurs" },
        { "MANAGE_ACCESS_LEVELS", "Groupes" },
        { "NOTIF_DEVICES_SETUP", "Méthodes de notification" },
        { "NOTIF_PREFERENCES", "Configuration du serveur de messagerie" },
        { "SNMP_TRAP_SETUP", "Configuration de l'interruption SNMP" },
        { "MONITORING_TEMPLATES", "Modèles de surveillance" },
        { "TARGET_EXTENSIONS", "Modules d'extension de gestion" },
        { "MANAGEMENT_CONNECTOR", "Connecteurs de gestion" },
        { "PROGRAM_NOTIF_DEVICE_SETUP", "Scripts des règles de notification" },

        { "USER_MANAGER_DESCRIPTION", "Les administrateurs sont des utilisateurs de base de données définis dans le " +
                                      "référentiel de gestion, qui peuvent se connecter à Enterprise Manager pour effectuer " +
                                      "des tâches de gestion. La liste des tâches de gestion disponibles dans Enterprise Manager " +
                                      "dépend des privilèges et des rôles attribués aux administrateurs." },
        { "USER_MANAGER_DESCRIPTION_EMBEDDEDDB", "Les administrateurs sont des utilisateurs de base de données qui " +
                                                 "peuvent se connecter à Enterprise Manager pour effectuer des tâches de gestion, comme la définition d'arrêts de la " +
                                                 "surveillance ou de programmes de notifications par courrier électronique." },

        { "ROLE_MANAGER_DESCRIPTION", "A partir de cette page, vous pouvez créer, modifier ou supprimer des groupes " +
                                      "définis par l'utilisateur. " },
        { "ROLE_PRIVS_ROLE_DESCRIPTION", "Vous pouvez inclure des rôles existants dans ce " +
                                         "rôle." },

        { "ROLE_PRIVS_SYS_PRIV_DESCRIPTION", "Sélectionnez les " +
                                             "privilèges système à accorder à ce rôle Enterprise Manager. Ils donnent à l'administrateur le " +
                                             "droit d'effectuer des actions de gestion spécifiques." },

        { "ROLE_PRIVS_USER_DESCRIPTION", "Sélectionnez les administrateurs " +
                                         "auxquels vous souhaitez attribuer ce rôle Enterprise Manager." },

        { "ROLE_PRIVS_TARGET_DESCRIPTION", "Pour ce rôle, vous pouvez inclure des privilèges " +
                                           "propres à une cible donnée. Sélectionnez les " +
                                           "cibles dont les privilèges doivent être pris en compte pour ce rôle." },
        { "ROLE_PRIVS_TARGET_PRIV_DESCRIPTION", "Sélectionnez les privilèges d'accès aux cibles " +
                                                "à accorder à ce rôle Enterprise Manager. Ils donnent à l'administrateur le droit d'effectuer des actions " +
                                                "spécifiques sur les cibles sélectionnées dans la page précédente." },
        { "EDIT_USER_ROLE_DESCRIPTION", "L'attribution de rôles est un moyen pratique d'accorder des privilèges à cet " +
                                        "administrateur." },
        { "EDIT_USER_TARGET_DESCRIPTION", "Pour cet administrateur, vous pouvez inclure des " +
                                          "privilèges propres à une cible donnée. Sélectionnez les " +
                                          "cibles dont les privilèges doivent être pris en compte pour cet administrateur." },

        { "ROLE_PRIVS_MANAGER_DESCRIPTION", "Les rôles vous permettent de regrouper des privilèges d'accès " +
                                            "aux cibles et des privilèges système Enterprise Manager, et de les accorder aux " +
                                            "administrateurs ou aux autres rôles. Ces privilèges donnent à l'administrateur " +
                                            "certains droits pour effectuer des actions de gestion dans Enterprise Manager." },
        { "HOST_INCLUDE", "Toutes les cibles incluent des droits d'accès Visualiser (VIEW) sur l'hôte " +
                          "de la cible." },
        { "EDIT", "Modifier" },
        { "ASSIGN_RULES", "Abonner à des règles" },
        { "DELETE", "Supprimer" },
        { "VIEW", "Afficher" },
        { "REFRESH", "Régénérer" },
        { "TARGET_NAME", "Nom" },
        { "AGENT_NAME", "Nom de l'agent" },
        { "ROLE", "Rôle" },
        { "TARGET_TYPE", "Type" },
        { "ASSIGN_USERS", "Affecter des administrateurs" },
        { "CREATE_NEW_USER", "Créer" },
        { "CREATE_NEW_ROLE", "Créer un groupe" },

        { "CREATE_NEW_PRIV_ROLE_HEADER_1", "Créer le rôle {0} : Privilèges système" },
        { "EDIT_ROLE_PRIV_HEADER_1", "Modifier le rôle {0} : Privilèges système" },

        { "CREATE_NEW_PRIV_ROLE_HEADER", "Créer un rôle : Propriétés" },
        { "CREATE_NEW_PRIV_ROLE", "Créer" },
        { "EDIT_ROLE_HEADER", "Modifier un groupe cible : {0}" },
        { "VIEW_ROLE_HEADER", "Visualiser un groupe cible : {0}" },
        { "USER_INFORMATION", "Propriétés" },
        { "GRANT_ACCESS", "Autoriser l'accès" },
        { "SUMMARY", "Récapitulatif" },
        { "CREATE_USER_STEP_0_HEADER", "Créer un administrateur : Propriétés" },
        { "CREATE_USER_LIKE_STEP_0_HEADER", "Créer un administrateur comme {0} : Privilèges système" },
        { "CREATE_USER_LIKE_STEP_0A_HEADER", "Créer un administrateur comme {0} : Général" },
        { "CREATE_USER_STEP_2_HEADER", "Créer l''administrateur {0} : Privilèges système" },
        { "EDIT_USER_STEP_2_HEADER", "Modifier l''administrateur {0} : Privilèges système" },
        { "CREATE_USER_STEP_2A_HEADER", "Créer l''administrateur {0} : Privilèges d''administration de rôles" },
        { "EDIT_USER_STEP_2A_HEADER", "Modifier l''administrateur {0} : Privilèges d''administration de rôles" },
        { "CREATE_USER_STEP_3A_HEADER", "Créer l''administrateur {0} : Cibles" },
        { "EDIT_USER_STEP_3A_HEADER", "Modifier l''administrateur {0} : Cibles" },
        { "CREATE_USER_STEP_5_HEADER", "Créer l''administrateur {0} : Privilèges sur les travaux" },
        { "CREATE_USER_STEP_5_HEADER_DRILLDOWN", "Créer l''administrateur {0} : Privilèges sur les travaux : Sélectionner des travaux" },
        { "EDIT_USER_STEP_5_HEADER", "Modifier l''administrateur {0} : Privilèges sur les travaux" },
        { "EDIT_USER_STEP_5_HEADER_DRILLDOWN", "Modifier l''administrateur {0} : Privilèges sur les travaux : Sélectionner des travaux" },
        { "CREATE_USER_STEP_3_HEADER", "Créer l''administrateur {0} : Privilèges d''accès aux cibles" },
        { "CREATE_USER_STEP_1A_HEADER", "Créer l''administrateur {0} : Rôles" },
        { "CREATE_USER_STEP_1B_HEADER", "Créer l''administrateur {0} : Récapitulatif" },
        { "CREATE_USER_STEP_0_PROMPT", "Sélectionnez les privilèges " +
                                       "système à accorder à cet administrateur Enterprise Manager. Ils lui donnent le droit d'effectuer des " +
                                       "actions de gestion spécifiques." },
        { "EDIT_USER_STEP_0_HEADER", "Modifier l''administrateur {0} : Propriétés" },
        { "EDIT_USER_STEP_3_HEADER", "Modifier l''administrateur {0} : Privilèges d''accès aux cibles" },
        { "EDIT_USER_STEP_1A_HEADER", "Modifier l''administrateur {0} : Rôles" },
        { "CREATE_LIKE", "Créer comme" },
        { "EDIT_USER_STEP_1A_HEADER_ALL", "Modifier l''administrateur {0} : Autoriser l''accès en tant que superadministrateur" },
        { "EDIT_USER_STEP_1B_HEADER", "Modifier l'administrateur : Récapitulatif" },
        { "EDIT_USER_STEP_0_PROMPT", "Sélectionnez les privilèges " +
                                     "système à accorder à cet administrateur Enterprise Manager. Ils lui donnent le droit d'effectuer des " +
                                     "actions de gestion spécifiques." },

        { "ACCESS_ALL", "Superadministrateur" },
        { "ACCESS_NONE", "Aucun accès" },
        { "ACCESS_USER_DEFINED", "Administrateur" },
        { "NEXT", "Suivant" },
        { "CANCEL", "Annuler" },
        { "OK", "OK" },
        { "AVAILABLE_ROLES", "Rôles disponibles" },
        { "SELECTED_ROLES", "Rôles sélectionnés" },
        { "AVAILABLE_USERS", "Administrateurs disponibles" },
        { "SELECTED_USERS", "Administrateurs sélectionnés" },
        { "AVAILABLE_TARGETS", "Cibles disponibles" },
        { "MEMBER_TARGETS", "Cibles sélectionnées" },
        { "SELECTED_TARGETS", "Cibles sélectionnées" },
        { "AVAILABLE_TYPE_ROLES", "Types de cible disponibles" },
        { "SELECT_TARGET_TYPE", "Type de cible sélectionné" },
        { "NO_SELECTED_TARGETS", "Aucune cible sélectionnée" },
        { "NO_TARGET_PRIVILEGES", "Aucun privilège n'est octroyé sur la cible" },
        { "SELECT_TARGET", "Sélectionner une cible" },
        { "SELECT_METRIC", "Sélectionner une mesure" },
        { "SELECTED_TYPE_ROLES", "Types de cible sélectionnés" },
        { "ALL_TARGET_TYPE", "Tous les types de cible" },
        { "SELECT_ROLES", "Sélectionnez les rôles d'accès à octroyer à cet " +
                          "administrateur d'Enterprise Manager" },
        { "SELECT_USERS", "Sélectionnez les utilisateurs auxquels octroyer ce " +
                          "groupe de cibles." },
        { "SUMMARY_INFO", "Vous avez indiqué les informations suivantes pour la " +
                          "création d'un administrateur Enterprise Manager.\n" +
                          "Vérifiez qu'elles sont correctes, puis cliquez sur le bouton Fin pour créer " +
                          "l'administrateur." },
        { "ACCESS_TO_ALL_TARGETS", "Accès à toutes les cibles" },
        { "NAME", "Nom" },
        { "PASSWORD", "Mot de passe" },
        { "CONFIRM_PASSWORD", "Confirmer le mot de passe" },
        { "TARGET_ACCESS_LEVEL", "Groupe cible" },
        { "ASSIGN_ACCESS_LEVEL", "Affecter le groupe cible {0} aux utilisateurs" },
        { "CREATE", "Créer" },
        { "BACK", "Précédent" },
        { "FINISH", "Fin" },
        { "CREATE_USER_BUTTON", "Créer" },
        { "EDIT_USER_BUTTON", "Modifier un administrateur" },
        { "CREATE_TARGET_BUTTON", "Créer une cible" },
        { "EDIT_TARGET_BUTTON", "Modifier une cible" },
        { "ADD_USER_SUCCESS_MESSAGE", "Administrateur créé..." },
        { "UPDATE_USER_SUCCESS_MESSAGE", "Administrateur mis à jour..." },
        { "CREATE_USER_SUCCESS_MSG", "La création de l''administrateur {0} a réussi" },
        { "EDIT_USER_SUCCESS_MSG", "La modification de l''administrateur {0} a réussi" },
        { "DELETE_USER_SUCCESS_MSG", "La suppression de l''administrateur {0} a réussi" },
        { "CREATE_ROLE_SUCCESS_MSG", "La création du rôle {0} a réussi" },
        { "EDIT_ROLE_SUCCESS_MSG", "La modification du rôle {0} a réussi" },
        { "DELETE_ROLE_SUCCESS_MSG", "La suppression du rôle {0} a réussi" },
        { "ADD_ROLE_SUCCESS_MESSAGE", "Groupe cible créé..." },
        { "UPDATE_ROLE_SUCCESS_MESSAGE", "Groupe cible mis à jour..." },
        { "ERROR_MESSAGE", "Une erreur s'est produite." },
        { "ERROR_MESSAGE_1", "Une erreur s'est produite : " },
        { "TYPE_SELECTION_INFO", "Sélectionnez les types de cible auxquels " +
                                 "l'administrateur aura accès." },
        { "USER_SELECTION_INFO", "Sélectionnez les groupes cible définis par l'utilisateur " +
                                 "que vous souhaitez attribuer à cet administrateur." },
        { "TARGET_SELECTION_INFO", "Sélectionnez les cibles à affecter à ce groupe cible." },
        { "SYSTEM_PRIVS_SELECTION_INFO", "Sélectionnez les privilèges système à affecter à ce rôle." },
        { "USER_ROLE_SELECTION_INFO", "Sélectionnez les utilisateurs à affecter à ce groupe cible." },
        { "USER_DELETE_CONFIRM_MESSAGE", "Vous avez choisi de supprimer l''administrateur {0}. Voulez-vous continuer ?" },
        { "USER_DELETE_TITLE", "Confirmation de la suppression de l''administrateur {0}" },
        { "ROLE_DELETE_CONFIRM_MESSAGE", "Vous avez choisi de supprimer le rôle {0}. Voulez-vous continuer ?" },
        { "ROLE_DELETE_TITLE", "Confirmation de la suppression du rôle {0}" },
        { "ERROR_SYSMAN_DELETE", "Vous ne pouvez pas supprimer le propriétaire du référentiel." },
        { "ERROR_SYS_DELETE", "Vous ne pouvez pas supprimer les utilisateurs système." },
        { "ERROR_SYSMAN_EDIT", "Vous ne pouvez pas modifier ou dupliquer le propriétaire du référentiel. Il possède des " +
                               "privilèges système uniques et est créé lors de l'installation. Il ne peut y avoir qu'un seul " +
                               "propriétaire de référentiel pour chaque installation Enterprise Manager." },
        { "ERROR_SYSMAN_VIEW", "Vous ne pouvez pas visualiser les informations relatives au propriétaire du référentiel. Seul cette " +
                               "personne peut les consulter" },
        { "ERROR_SELF_DELETE", "Vous ne pouvez pas supprimer votre propre nom via la page Administrateurs." },
        { "ERROR_SELF_EDIT", "Vous ne pouvez pas modifier vos propres informations via la page Administrateurs. Cliquez " +
                             "sur le lien Préférences pour modifier vos préférences." },
        { "UNKNOWN_ERROR_MESSAGE", "Erreur inconnue" },
        { "ERROR_NO_NAME", "Le champ Nom ne doit pas rester vide" },
        { "ERROR_NO_OPERATION", "Opération non valide. L'URL est peut-être endommagée" },
        { "ERROR_NO_PASSWORD", "Le champ Mot de passe ne doit pas rester vide" },
        { "ERROR_NO_PASSWORD_VERIFY", "Vous devez confirmer le mot de passe" },
        { "ERROR_PASSWORD_DOESNT_MATCH", "Les mots de passe ne concordent pas. Vérifiez le mot de passe." },
        { "ERROR_DUPLICATE_ROLENAME", "Le groupe cible {0} existe déjà. Sélectionnez un autre nom de groupe cible" },
        { "ERROR_DUPLICATE_USERNAME", "Le nom d''administrateur {0} existe déjà. Sélectionnez un autre nom" },
        { "ERROR_USERNAME_TOO_LONG", "Le nom d''administrateur {0} est trop long. Sélectionnez un nom d''administrateur ne dépassant " +
                                     "pas {1} caractères" },
        { "ERROR_PASSWORD_TOO_LONG", "Le mot de passe est trop long. Sélectionnez un mot de " +
                                     "passe comportant au maximum 30 caractères" },
        { "ERROR_VERIFY_PASSWORD_TOO_LONG", "Mot de passe trop long. Sélectionnez un mot de " +
                                            "passe de vérification ne dépassant pas " +
                                            "30 caractères" },
        { "ERROR_ROLENAME_TOO_LONG", "Le nom du groupe cible {0} est trop long. Sélectionnez un " +
                                     "nom de groupe cible comportant au maximum 25 caractères" },
        { "ERROR_NO_SELECTED_TARGETS", "Vous devez sélectionner au moins une cible dans le groupe cible." },
        { "ERROR_DESCRIPTION_TOO_LONG", "La description est trop longue. Entrez une description comportant au maximum 256 " +
                                        "caractères" },
        { "ERROR_NAME_INVALID", "Nom {0} non valide. Les noms doivent commencer " +
                                "par une lettre, et contenir uniquement des caractères alphanumériques, le point (.) ou le caractère souligné " +
                                "(_)" },
        { "ERROR_PASSWORD_INVALID", "Mot de passe non valide. Les mots de passe doivent commencer " +
                                    "par une lettre, et contenir uniquement des caractères alphanumériques ou le caractère souligné " +
                                    "(_)" },
        { "NULL_CONNECTION", "Erreur système. Impossible d'établir une connexion avec le référentiel" },
        { "SQL_ERROR", "Erreur SQL {0}" },
        { "USER_CREATE_ERR", "Erreur lors de la création de l'utilisateur" },
        { "TARGET_ERR", "Cible non valide" },
        { "SYSTEM_ERROR", "Erreur système {0}" },
        { "DESCRIPTION", "Description" },
        { "YES", "Oui" },
        { "NO", "Non" },
        { "CANCEL_BUTTON", "Annuler" },
        { "OK_BUTTON", "OK" },
        { "ALL_TARGETS_DESCRIPTION", "Permet à un administrateur d'accéder à toutes les " +
                                     "cibles" },
        { "ALL_TARGETS_EDIT_MESSAGE", "Ce groupe est un groupe cible prédéfini qui permet " +
                                      "d'accéder à n'importe quelle cible. Ce groupe ne peut être ni modifié ni supprimé" },
        { "ALL_TARGETS_HEADER", "Accéder à toutes les cibles" },
        { "SPLATS", "******" },

        /*
         * Oracle Enterprise Manager Global Event Management strings are following
         */
        { "ROLE_ADMIN_HEADER", "Administration de rôles - Administration Enterprise Manager" },
        { "UPDATE_TIME", "Heure de la dernière mise à jour :" },
        { "TOTAL_AGENTS", "Nombre total d'agents" },
        { "TOTAL_TARGETS", "Nombre total de cibles" },
        { "TOTAL_METRICS", "Nombre total de mesures" },
        { "LOADER_ERRNO", "Nombre d'erreurs du programme de chargement" },
        { "LOADER_DIR", "Répertoire des mesures du programme de chargement" },
        { "LOADER_STATUS", "Statut du programme de chargement des mesures" },
        { "LOADER_NO_JOBS", "aucun travail du programme de chargement" },
        { "UP", "démarré" },
        { "DOWN", "arrêté" },
        { "MAIN_DESC", "Ce site vous permet de vérifier l'état général des composants du système Enterprise Manager." },
        { "REP_SIZE", "Taille du référentiel" },
        { "LOADER_THROUGHOUT", "Débit du programme de chargement" },
        { "UNKNOWN", "Inconnu" },
        { "REC_PER_SEC", " enregistrements/seconde" },
        { "REP_DB", "Base de données du référentiel" },
        { "REP_HOST", "Hôte du référentiel" },
        { "REP_USER", "Utilisateur du référentiel" },
        { "DB_UP", "Base de données du référentiel active depuis :" },
        { "NO_FILES_PENDING", "Nombre de fichiers dont le chargement est en suspens" },
        { "OLDEST_PENDING", "Fichier le plus ancien dont le chargement est en suspens" },
        { "MILLISECONDS", "{0} millisecondes" },
        { "SECONDS", "{0} secondes" },
        { "MINUTES", "{0} minutes" },
        { "HOURS", "{0} heures " },
        { "DAYS", "{0} jours " },
        { "FILES_WAITING", "Fichiers en attente de chargement" },
        { "LONGEST_WAIT", "Attente la plus longue" },
        { "NO_DAEMONS", "Aucun agent trouvé." },
        { "AGENT_HOST", "Hôte de l'agent" },
        { "NO_TARGETS", "Nombre de cibles" },
        { "LAST_LOAD", "Dernier chargement réussi" },
        { "GENERAL", "Configuration" },
        { "STATUS", "Statut" },
        { "DATABASE_JOB", "Travaux de référentiel" },
        { "METRICS_LOADER", "Performances" },
        { "ADMINISTRATION", "Administration" },
        { "ERROR_LOG", "Journal des erreurs" },
        { "ERROR_HEADER", "Journal des erreurs du programme de chargement pour " },
        { "NO_LOAD_ERR", "Il n'existe aucune erreur." },
        { "OTHER", "Autre" },
        { "XML_PARSER", "Analyseur XML" },
        { "REPOSITORY", "Référentiel" },
        { "TIMESTAMP", "Horodatage" },
        { "LOAD_FILENAME", "Charger le nom du fichier" },
        { "ERROR_TYPE", "Type d'erreur" },
        { "ERROR_TEXT", "Texte de l'erreur" },
        { "LOADER_TIP", "Si vous ne savez pas comment corriger une " +
                        "erreur, cliquez sur un" +
                        "\nlien de la colonne Type d'erreur afin d'obtenir des conseils." },
        { "ROLLUP_AVG_REC", "Nombre moyen d'enregistrements traités, par cumul de mesures" },
        { "ROLLUP_AVG_TIME", "Temps de traitement moyen, par cumul de mesures" },
        { "CHRONOS_ROLLUP_AVG_REC", "Nombre moyen d'enregistrements traités, par cumul pour la fonction Chronos" },
        { "CHRONOS_ROLLUP_AVG_TIME", "Temps de traitement moyen, par cumul pour la fonction Chronos" },

        { "ALL_TARGETS_ROLE_ERR", "Le rôle All Targets (Toutes les cibles) ne peut pas être modifié ou " +
                                  "supprimé" },
        { "ADMIN_ROLE_HEADER", "Administration de rôles - Administration Enterprise Manager" },

        /*
         * Oracle Enterprise Manager Website Monitor strings are following
         */
        { "MANAGE_WEBSITE", "Applications Web" },
        { "COMPOSITE_TARGET_NAME", "Groupe" },
        { "METRIC", "Mesure" },
        { "TYPE", "Type" },
        { "CHART_DISPLAY", "Afficher le graphique sur la page d'accueil" },
        { "MANAGE_COMPOSITE_TARGETS", "Groupes" },
        { "COMPOSITE_TARGETS_SUMMARY_HEADER", "Récapitulatif du groupe" },
        { "COMPOSITE_TARGETS_HOST_SUMMARY_HEADER", "Récapitulatif des hôtes du groupe" },
        { "COMPOSITE_MANAGER_DESCRIPTION", "Les groupes permettent de regrouper des cibles. Un groupe est " +
                                           "considéré comme arrêté si les cibles qui en sont membres ne sont pas démarrées." },
        { "NO_COMPOSITE_TARGETS_FOUND", "Aucun groupe trouvé." },
        { "NO_TARGETS_AVAILABLE", "Aucune cible disponible." },
        { "NO_TARGETS_SELECTED", "Aucune cible sélectionnée." },
        { "GENERAL_PROPERTIES", "Propriétés" },
        { "SELECT_TARGETS", "Cibles" },
        { "PERFORMANCE", "Performances" },
        { "MONITOR", "Surveiller" },
        { "AVAILABILITY", "Disponibilité" },
        { "SELECT_PERF_METRICS", "Mesures de performances" },
        { "DEFINE_PERFORMANCE", "Définition des performances" },
        { "DEFINE_AVAILABILITY", "Définition des disponibilités" },
        { "COMPOSITE_AVAILABILITY", "Disponibilité du groupe" },
        { "COMP_TARGET_CREATE_PROMPT", "Sélectionnez le type de groupe à créer." },
        { "COMP_TARGET_NAME_PROMPT", "Indiquez le nom de ce groupe" },
        { "COMP_TARGET_NAME_LENGTH_PROMPT", "Indiquez un nom de groupe comportant {0} caractères maximum" },
        { "COMP_TARGET_NAME_INVALID_PROMPT", "Le nom du groupe doit commencer par une lettre et ne contenir que " +
                                             "des caractères alphanumériques, un espace, ou les caractères '-', '_', '.' ou ':'" },
        { "COMP_TARGET_NAME_ERROR", "Le nom du groupe est vide" },
        { "COMP_TARGET_NAME_INVALID_ERROR", "Le nom du groupe n'est pas valide" },
        { "COMP_TARGET_NAME_LENGTH_ERROR", "Le nom du groupe comporte plus de {0} caractères" },
        { "SELECT_TARGETS_ERROR", "La liste des cibles sélectionnées est vide" },
        { "SELECT_TARGETS_HELP", "Pour remplir la liste Cibles disponibles, sélectionnez un type de " +
                                 "cible dans la liste déroulante." },
        { "SELECT_TARGETS_PROMPT", "Vous devez sélectionner au moins une cible." },
        { "SELECT_PERF_METRICS_PROMPT", "Sélectionnez les mesures qui "
                                        + "serviront à déterminer les performances de ce groupe. Vous devez sélectionner la mesure d'au moins un "
                                        + "type de cible." },
        { "SELECT_PERF_METRICS_HEADER", "Mesures de performances par type de cible" },
        { "SELECT_PERF_METRICS_HELP", " Choisissez des mesures ayant un impact " +
                                      "significatif sur les performances globales du groupe." },
        { "PERF_METRICS_ERROR_PROMPT", "Aucune mesure de performances sélectionnée." },
        { "SELECT_PERF_METRICS_ERROR", "Vous " +
                                       "devez sélectionner au moins une mesure." },
        { "NO_PERF_METRICS_FOUND", "Aucune mesure trouvée" },
        { "SELECT_DISPLAY_CHOICE_PROMPT", "Sélectionnez le type de " +
                                          "cible dont vous souhaitez afficher la mesure de performances (sélectionnée ci-avant) par défaut sur " +
                                          "la page d'accueil du groupe. Pour visualiser les mesures de performances d'un autre type de cible, " +
                                          "sélectionnez le type en question." },
        { "SELECT_DISPLAY_CHOICE_ERROR", "Sélectionnez le type de cible " +
                                         "dont la mesure de performances a été sélectionnée ci-dessus." },
        { "DISPLAY_CHOICE_ERROR_PROMPT", "Le type de cible sélectionné " +
                                         "n'est associé à aucune mesure de performances." },
        { "DEFINE_PERF_PROMPT", "Sélectionnez la méthode permettant de " +
                                "déterminer à quel moment le groupe se trouve en dessous de son seuil de performances." },
        { "INVALID_PCT_ERROR", "La valeur de pourcentage saisie n'est pas " +
                               "valide." },
        { "INVALID_PCT_ERROR_PROMPT", "Entrez un pourcentage supérieur à " +
                                      "0 et inférieur à 100." },
        { "INVALID_SEL_ERROR", "Vous devez sélectionner au moins une " +
                               "cible/un type de cible." },
        { "DEF_PERF_ALL_TARGETS_PROMPT", "Toutes les cibles en dessous des " +
                                         "seuils de performances" },
        { "DEF_PERF_NUM_TARGETS_PROMPT", "Nombre de cibles en dessous des " +
                                         "seuils de performances " },
        { "DEF_PERF_PCT_TARGETS_PROMPT", "Pourcentage de cibles en dessous " +
                                         "des seuils de performances " },
        { "DEF_PERF_SEL_TARGETS_PROMPT_1", "Cibles sélectionnées en dessous " +
                                           "des seuils de performances " },
        { "DEF_PERF_SEL_TARGETS_PROMPT", "Les cibles suivantes sont en dessous " +
                                         "des seuils de performances " },
        { "DEFINE_AVAIL_PROMPT", "Sélectionnez la méthode permettant de " +
                                 "déterminer la disponibilité de ce groupe." },
        { "DEF_AVAIL_ALL_TARGETS_PROMPT", "Toutes les cibles sont " +
                                          "disponibles" },
        { "DEF_AVAIL_NUM_TARGETS_PROMPT", "Nombre de cibles disponibles " },
        { "DEF_AVAIL_PCT_TARGETS_PROMPT", "Pourcentage de cibles " +
                                          "disponibles " },
        { "DEF_AVAIL_SEL_TARGETS_PROMPT", "Les cibles suivantes sont " +
                                          "disponibles " },
        { "DEF_AVAIL_SEL_TARGETS_PROMPT_1", "Les cibles suivantes sont " +
                                            "disponibles " },

        { "SAVE_FAILED_HEADER", "Echec de l'enregistrement dans le " +
                                "référentiel. Raison : " },
        { "NO_PERFORMANCE_DEFINED", "Aucune performance définie" },
        { "PERF_SUMMARY_PROMPT", "Ce groupe est considéré comme étant en " +
                                 "dessous de son seuil de performances si " },
        { "PERF_CHOICE_ALL_TARGETS", "Ce groupe est considéré comme étant en " +
                                     "dessous de son seuil de performances si l'ensemble de ses cibles se trouvent en dessous " +
                                     "de leurs seuils de performances respectifs." },
        { "PERF_CHOICE_PCT_TARGETS", "% de ses cibles sont en dessous de " +
                                     "leurs seuils de performances respectifs." },
        { "PERF_CHOICE_NUM_TARGETS", " de ses cibles sont en dessous de " +
                                     "leurs seuils de performances respectifs." },
        { "PERF_CHOICE_SEL_TARGETS", "Ce groupe est considéré comme étant " +
                                     "en dessous de son seuil de performances si les cibles suivantes se trouvent en dessous de " +
                                     "leurs seuils de performances respectifs." },
        { "PERF_DISPLAY_CHOICE", "Mesure de performances par défaut à " +
                                 "afficher sur la page d'accueil" },
        { "NO_AVAILABILITY_DEFINED", "Aucune disponibilité définie" },
        { "AVAIL_SUMMARY_PROMPT", "Ce groupe est considéré comme " +
                                  "disponible si " },
        { "AVAIL_CHOICE_ALL_TARGETS", "Ce groupe est considéré comme " +
                                      "disponible si l'ensemble de ses cibles sont disponibles." },
        { "AVAIL_CHOICE_PCT_TARGETS", "% de ses cibles sont disponibles." },
        { "AVAIL_CHOICE_NUM_TARGETS", " de ses cibles sont disponibles." },
        { "AVAIL_CHOICE_SEL_TARGETS", "Ce groupe est considéré comme " +
                                      "disponible si toutes les cibles suivantes sont disponibles." },
        { "WEBSITE_DEL_FAILURE_PROMPT1", "La cible de type application Web " },
        { "COMP_DEL_FAILURE_PROMPT1", "Le groupe " },
        { "COMP_DEL_FAILURE_PROMPT2", " ne peut pas être supprimée pour la " +
                                      "raison suivante :" },
        { "COMP_DEL_CONFIRM_PROMPT1", "Vous avez choisi d''enlever le/la {0} " },
        { "COMP_DEL_CONFIRM_PROMPT2", "Voulez-vous continuer ?" },
        { "WEBSITE_DEL_CONFIRM_PROMPT1", "Vous avez choisi d'enlever la cible de type application Web  " },

        { "EDIT_COMPOSITE_HEADER", "Modifier le groupe {0}:{1}" },
        { "EDIT_COMPOSITE_HEADER2", "Modifier le groupe {0}" },
        { "VIEW_COMPOSITE_HEADER", "Visualiser le groupe {0}" },
        { "VIEW_GROUP_HEADER", "Visualiser {0} {1}" },
        { "VIEW_COMPOSITE_DEFINITION", "Définition de vue" },
        { "CREATE_COMPOSITE_HEADER", "Créer un groupe : {0}" },
        { "CREATE_COMPOSITE_HEADER2", "Créer un groupe" },

        //Cache error and Expiration handling  strings
        { "CACHE_ERROR_HEADER", "Avertissement : les données mises en mémoire cache sont arrivées à expiration." },
        { "CACHE_ERROR_CONTINUE_MSG", "Cliquez ici pour continuer." },
        { "CACHE_EXPIRED_MSG", "La page demandée attend des informations mises en mémoire cache, qui ne sont " +
                               "actuellement pas disponibles. Les données son peut-être arrivées à expiration dans le cache en raison de " +
                               "l'inactivité." },
        { "ERROR_COMP_REP_SAVE_FAILED", "Echec de l'enregistrement des données du groupe dans le référentiel." },
        { "ERROR_COMP_DEL_CHECK_FAILED", "Erreur lors de la vérification des conditions préalables à la suppression. Réessayez." },
        { "ERROR_COMP_TARGET_GET_FAILED", "Erreur lors de l''extraction des données cible : {0}" },
        { "ERROR_COMP_TARGET_GET_HEADER", "Erreur lors de l'extraction des données cible" },
        { "ERROR_TARGET_DOES_NOT_EXIST", "La cible n'existe pas" },
        { "ERROR_ACCESS_DENIED", "Accès refusé" },
        { "ERROR_TARGET_DOES_NOT_EXIST_MSG", "La cible {0} n''existe pas" },
        { "ERROR_INSUFFICIENT_ACCESS_PRIVS", "Les privilèges d''accès de l''utilisateur sont insuffisants pour exécuter " +
                                             "l''opération demandée pour la cible {0}. Pour plus de détails, consultez le journal." },
        { "ERROR_DEL_INSUFFICIENT_ACCESS_PRIVS", "Les privilèges d'accès de l'utilisateur sont insuffisants pour exécuter " +
                                                 "l'opération demandée" },

        { "ERROR_ACCESS_DENIED_MSG", "L''utilisateur ne dispose pas de privilèges de modification pour {0}" },
        { "ERROR_COMP_TARGET_DEL_FAILED", "Erreur lors de la suppression de la cible. Réessayez." },
        { "ERROR_COMP_TARGET_DEL_NOT_EXIST", "La cible n'existe pas." },

        { "GEN_ERROR_HEADER", "Corrigez les erreurs suivantes" },

        //Agent install strings
        { "SSL_SETUP", "Configuration SSL" },
        { "REGISTRATION_PASSWORDS", "Mots de passe d'inscription" },
        //synthetic metric strings
        { "NO_METRICS_DEFINED", "Aucune mesure définie." },
        { "ADD_NEW_METRIC", "Ajouter une nouvelle mesure" },
        { "DEFINE_NEW_METRICS", "Définition des mesures synthétiques" },
        { "INVALID_NEW_METRIC_ERROR", "Plusieurs mesures " +
                                      "synthétiques définies pour une mesure." },
        { "INVALID_NEW_METRIC_ERROR_PROMPT", "Définissez une seule mesure " +
                                             "synthétique pour une mesure donnée." },
        { "INVALID_NEW_METRIC_NAME_ERROR", "Les noms de mesure doivent être " +
                                           "uniques." },
        { "INVALID_NEW_METRIC_NAME_ERROR_PROMPT", "Utilisez des noms de mesure " +
                                                  "uniques." },
        { "NO_SUMMARY_METRICS_MESSAGE", "Aucune mesure synthétique n'a été " +
                                        "trouvée pour les cibles sélectionnées dans ce groupe." },
        { "DEFINE_NEW_METRICS_PROMPT", "Les données maximales, minimales et " +
                                       "moyennes sont collectées pour toutes les cibles d'un type particulier pour la mesure sélectionnée. " +
                                       "Sélectionnez les mesures à récapituler pour un type particulier de cible membre de ce groupe." },
        { "DEFINE_NEW_METRICS_HEADER", "Mesures synthétiques" },
        { "DEFINE_NEW_METRICS_HELP", " Choisissez des mesures qui, une fois " +
                                     "synthétisées en valeurs moyenne, maximale et minimale, fournissent une vue globale." },
        { "INSTALL_AGENT_LABEL", "Installer l'agent" },
        { "ERRORS", "Erreurs" },
        { "PRIVILEGES", "Privilèges :" },
        { "SYSTEM_PRIVILEGES", "Privilèges système" },
        { "TARGET_PRIVILEGES", "Privilèges sur la cible" },
        { "EDIT_ROLE_STEP_2_HEADER", "Affecter des privilèges système à {0}" },
        { "EDIT_ROLE_STEP_3_HEADER", "Modifier le rôle {0} : Cibles" },
        { "CREATE_ROLE_STEP_3_HEADER", "Créer le rôle {0} : Cibles" },
        { "EDIT_ROLE_STEP_4_HEADER", "Modifier le rôle {0} : Privilèges sur la cible" },
        { "CREATE_ROLE_STEP_4_HEADER", "Créer le rôle {0} : Privilèges d''accès aux cibles" },
        { "EDIT_USER_STEP_4_HEADER", "Modifier l''administrateur {0} : Privilèges d''accès aux cibles" },
        { "CREATE_ROLE_STEP_5_HEADER", "Créer le rôle {0} : Privilèges sur les travaux" },
        { "CREATE_ROLE_STEP_5_HEADER_DRILLDOWN", "Créer le rôle {0} : Privilèges sur les travaux : Sélectionner des travaux" },
        { "EDIT_ROLE_STEP_5_HEADER", "Modifier le rôle {0} : Privilèges sur les travaux" },
        { "EDIT_ROLE_STEP_5_HEADER_DRILLDOWN", "Modifier le rôle {0} : Privilèges sur les travaux : Sélectionner des travaux" },
        { "MANAGE_ROLES", "Rôles" },
        { "MANAGE_ROLES_TITLE_BAR", " Rôles" },
        { "MANAGE_ROLES_HEADER", "Rôles" },
        { "ROLE_PRIVILEGES", "Rôles" },
        { "ROLE_PRIVILEGES_B", "Cibles" },

        { "TARGET_PRIVILEGES_TIP", "L'option VIEW donne le droit à l'administrateur de visualiser la cible. L'option OPERATOR permet de réaliser des opérations sur la cible, à l'exception de la suppression. " +
                                   "L'option FULL permet à l'administrateur de réaliser toutes les opérations, même la suppression. " +
                                   "L'option CREATE TARGET IN GROUP ajoute automatiquement les cibles créées par l'utilisateur au groupe indiqué." },

        { "TARGET_PRIVILEGES_DESCRIPTION", "Sélectionnez les privilèges d'accès " +
                                           "aux cibles à accorder à cet administrateur Enterprise Manager. Ils lui donnent le droit d'effectuer des " +
                                           "actions spécifiques sur les cibles sélectionnées dans la page précédente." },
        { "EDIT_ROLE_PRIVS_USERS_HEADER", "Modifier le rôle {0} : Administrateurs" },
        { "VIEW_ROLE_PRIVS_HEADER", "Visualiser le rôle : {0}" },
        { "VIEW_USER_HEADER", "Visualiser l''administrateur : {0}" },
        { "VIEW_USERS_BREADCRUMB", "Visualiser l'administrateur" },
        { "VIEW_ROLE_PRIVS_BREADCRUMB", "Visualiser le rôle" },

        { "CREATE_ROLE_PRIVS_USERS_HEADER", "Créer le rôle {0} : Administrateurs" },
        { "EDIT_ROLE_PRIVS_SUMMARY_HEADER", "Modifier le rôle {0} : Récapitulatif" },
        { "CREATE_ROLE_PRIVS_SUMMARY_HEADER", "Créer le rôle {0} : Récapitulatif" },
        { "EDIT_USER_SUMMARY_HEADER", "Modifier l''administrateur {0} : Récapitulatif" },
        { "CREATE_USER_SUMMARY_HEADER", "Créer l''administrateur {0} : Récapitulatif" },
        { "ROLE_PRIVILEGES_A", "Privilèges de rôle" },

        { "ROLE_PRIVS_ROLE_CREATE_HEADER", "Créer le rôle {0} : Rôles" },
        { "ROLE_PRIVS_ROLE_EDIT_HEADER", "Modifier le rôle {0} : Rôles" },

        { "EDIT_ROLE_PRIV_SYS_HEADER", "Modifier le rôle {0}" },
        { "CREATE_LIKE_ROLE_PRIV_SYS_HEADER", "Créer un rôle comme {0}" },
        { "CREATE_LIKE_USER_PRIV_SYS_HEADER", "Créer un administrateur comme {0}" },
        { "SELECT_SYSTEM_PRIVILEGES", "Sélectionner les privilèges système" },

        { "SYS_PRIV_1", "Privilège système" },
        { "SYS_PRIV_2", "Description" },

        { "EMAIL_ADDRESS", "Adresse électronique" },
        { "SELECT_ROLE_ADMIN", "Sélectionnez les rôles auxquels affecter des privilèges d'administration." },

        // Target Privileges Page
        { "SELECT_ALL", "Tout sélectionner" },
        { "ALL_SELECTED", "allSelected" },
        { "TARGET_PRIV_1", "VIEW" },
        { "TARGET_PRIV_2", "OPERATOR" },
        { "TARGET_PRIV_3", "MAINTAIN" },
        { "TARGET_PRIV_4", "CLONE" },
        { "TARGET_PRIV_5", "FULL" },
        { "TARGET_PRIV_6", "CREER UNE\nCIBLE DANS\nLE GROUPE" },

        { "TARGET_PRIV_6A", "CREATE TARGET IN GROUP" },
        { "TARGET_PRIV_7", "MANAGE \nGROUP" },

        { "TARGET_PRIV_1_M", "Afficher" },
        { "TARGET_PRIV_2_M", "Opérateur" },
        { "TARGET_PRIV_5_M", "Complet" },
        { "TARGET_PRIV_7_M", "Gérer le groupe" },

        // System Privileges Page
        { "SYS_PRIV_1", "VIEW ANY TARGET" },
        { "SYS_PRIV_2", "ADD ANY TARGET" },
        { "SYS_PRIV_3", "USE ANY BEACON" },
        { "SYS_PRIV_4", "MONITOR ENTERPRISE MANAGER" },
        { "SYS_PRIV_5", "GRANT ANY REPORT VIEWER" },
        { "SYS_PRIV_DESC_1", "Visualiser toutes les cibles repérées dans l'environnement (y compris les cibles de type Agent, "
                             + "Service de gestion et Référentiel). Ce privilège système inclut automatiquement le privilège système MONITOR ENTERPRISE MANAGER. " },

        { "SYS_PRIV_DESC_2", "Ajouter une cible dans Enterprise Manager" },
        { "SYS_PRIV_DESC_3", "Utiliser un indicateur sur un hôte surveillé afin de surveiller les transactions, les URL et les composants réseau. "
                             + "L'indicateur est installé avec l'agent Oracle. " },

        { "SYS_PRIV_DESC_4", "Surveiller les performances d'Enterprise Manager. Ces performances sont déterminées par l'efficacité de l'exécution "
                             + "et du traitement des services de gestion et de leurs composants, et par la manière dont sont exécutés les travaux SGBD gérant la "
                             + "maintenance et la surveillance d'Enterprise Manager. " },
        { "SYS_PRIV_DESC_5", "Autoriser la visualisation des rapports par tous les utilisateurs, y compris les non-administrateurs. Les administrateurs disposant de ce privilège "
                             + "système peuvent utiliser la fonction de création de rapport Autoriser la visualisation sans connexion à Enterprise Manager." },

        { "ROLE_PRIVS_SUMMARY", "Récapitulatif" },
        { "EDIT_USER_SUMMARY", "Récapitulatif" },
        { "ROLE_TABLE_DOES_NOT_EXIST", "Aucun rôle n'est disponible." },
        { "USER_TABLE_DOES_NOT_EXIST", "Aucun administrateur n'est disponible." },
        { "TARGET_TABLE_DOES_NOT_EXIST", "Aucune cible n'est disponible." },
        { "TARGET_PRIVS_TABLE_DOES_NOT_EXIST", "Aucun privilège ne peut être défini sur la cible." },
        { "NO_DESCRIPTION", "Aucune description n'a été définie pour ce rôle." },
        { "NO_ROLES", "Aucun rôle n'est attribué." },
        { "NO_EMAIL", "Aucune adresse électronique n'est définie pour cet administrateur." },
        { "NO_SYS_PRIV", "Aucun privilège système n'est accordé." },
        { "NO_TARGET_PRIV", "Aucun privilège n'est accordé sur la cible." },
        { "NO_JOB_PRIV", "Aucun privilège octroyé sur le travail." },
        { "NO_FULL_JOB_PRIV", "Aucun privilège d'accès complet n'est octroyé sur le travail." },
        { "NO_USERS", "Aucun administrateur n'est associé à ce rôle." },
        { "NO_JOB_PRIV", "Aucun privilège octroyé sur le travail." },
        { "SUPER_USER_INFO", "Privilèges de superadministrateur avec accès Complet à toutes les cibles, accès en visualisation à tous les travaux et accès Complet aux travaux octroyé par le propriétaire des travaux." },
        { "DB_SYS_PRIV_GRANTED", "Privilège système de base de données : {0}" },
        { "DB_ROLE_GRANTED", "Rôle de base de données : {0}" },
        { "PATCH_PARAMS", "Configuration de l'application de patches" },
        { "SUBMIT_BUTTON", "Soumettre et exécuter un script" },
        { "SKIP_BUTTON", "Ignorer" },
        { "CONFIG_BUTTON", "Configurer" },
        { "PING_BUTTON", "Envoyer une commande Ping à l'agent" },
        { "BLACKOUT_TITLE", "Arrêts de surveillance" },
        { "SEARCH", "Rechercher" },
        { "DB_USER_SELECT_SHORT_DESC", "Cliquer pour sélectionner un utilisateur non-EM dans la base de données" },

        { "DB_USER_TITLE", "Utilisateur de base de données" },
        { "SELECT_DB_USER_TITLE", "Sélectionner un utilisateur de base de données" },

        { "AGENT_HELPER_TEXT", "Si vous devez ajouter une cible ou en modifier les propriétés, sélectionnez l'agent de gestion résidant sur le même ordinateur que la cible. " },

        { "TOTAL_CONFIGURED", "Nombre total de cibles configurées" },
        { "TOTAL_UNCONFIGURED", "Nombre total de cibles non configurées" },
        { "UPLOAD_SECURE", "Téléchargement sécurisé" },
        { "TGT_CONFIG", "Cibles configurées" },
        { "TGT_UNCONFIG", "Cibles non configurées" },
        { "CPU_USAGE", "Utilisation de l'UC (%)" },
        { "MEMORY_USAGE", "Utilisation de la mémoire virtuelle (Mo)" },
        { "NUM_FILES_OPEN", "Fichiers standard ouverts" },
        { "FILE_HANDLES", "Descripteurs de fichier ouverts" },
        { "NUM_THREAD", "Threads créés" },

        // SSO Integration
        { "CHOOSE_USER_AUTHENTICATION", "Créer un administrateur : Authentification" },
        { "SELECT_USER", "Authentification" },
        { "CREATE_USER_AUTHENTICATE_USING", "Authentifier l'administrateur Enterprise Manager à l'aide des éléments suivants :" },
        { "CREATE_USER_SELECT_DIRECTORY_TEXT", "Répertoire Oracle Internet Directory" },
        { "CREATE_USER_SELECT_REPO_TEXT", "Référentiel Enterprise Manager" },
        { "CREATE_USER_SELECT_SSO_DESC", "Dans le répertoire, choisissez l'utilisateur qui doit devenir le nouvel administrateur Enterprise Manager. Le mot de passe de cet utilisateur est géré dans le répertoire." },
        { "CREATE_USER_SELECT_EUSER_DESC", "Dans le répertoire, choisissez l'utilisateur qui doit devenir le nouvel administrateur Enterprise Manager. Cet utilisateur pourra alors se connecter à Enterprise Manager et aux bases de données cible à l'aide de son mot de passe géré dans le répertoire." },
        { "CREATE_USER_SELECT_REPO_DESC", "Créez un utilisateur dans le référentiel Enterprise Manager. L'authentification ne requiert pas qu'Oracle Internet Directory soit disponible." },

        { "SSO_USER_SELECT_SHORT_DESC", "Cliquez ici pour sélectionner un utilisateur de la base de données SSO" },
        { "SSO_USER_DELETE_CONFIRM_MESSAGE", "Vous avez choisi de supprimer l''administrateur {0}. " +
                                             "Il ne sera plus reconnu par Enterprise Manager. L''utilisateur SSO (accès avec connexion unique) ne sera pas "
                                             + "enlevé d''Oracle Internet Directory. Voulez-vous continuer ?" },

        //  EUS Authentication strings
        { "EUSER_USER_SELECT_SHORT_DESC", "Cliquez ici pour sélectionner un utilisateur dans la base de données des "
                                          + "utilisateurs Enterprise" },

        { "EUSER_USER_DELETE_CONFIRM_MESSAGE", "Vous avez choisi de supprimer " +
                                               "l''administrateur {0}. Il ne sera plus reconnu par Enterprise Manager. L''utilisateur ne sera pas "
                                               + "enlevé d''Oracle Internet Directory. Voulez-vous continuer ?" },

        { "CHANGE_SSO_PASSWORD", "Modifier le mot de passe d'accès avec connexion unique (SSO)" },
        { "AUTHENTICATION_SSO", "Authentifiez l'administrateur Enterprise Manager à l'aide d'Oracle Internet Directory." },
        { "AUTHENTICATION_EUSER", "Authentifiez l'administrateur Enterprise Manager à l'aide d'Oracle Internet Directory." },
        { "AUTHENTICATION_OMS", "Authentifiez l'administrateur Enterprise Manager à l'aide du référentiel Enterprise Manager." },
        { "PASSWORD_IN_DIRECTORY", "Le mot de passe est mis à jour dans Oracle Internet Directory." },
        // Alert page
        { "FOR", " pour " },
        { "ALERT_METRIC_NAME", "Nom de mesure" },
        { "ALERT_SEVERITY", "Gravité" },
        { "ALERT_TRIGGERED", "Alerte déclenchée" },
        { "ALERT_VALUE", "Valeur" },
        { "ALERT_MESSAGE", "Message" },
        { "ALERT_LAST_CHECKED", "Dernière vérification" },
        { "NO_ALERTS", "Aucune alerte ou avertissement en cours" },

        { "UPLOAD_COMBO_MSG_1", "Données en attente de téléchargement" },
        { "UPLOAD_COMBO_MSG_2", "{0} Mo dans {1} fichiers" },
        { "UPLOAD_COMBO_MSG_3", "{0} Mo dans 1 fichier" },
        { "UPLOAD", "Télécharger" },
        { "OP_SYS_OWNER", "Propriétaire du système d'exploitation" },
        { "METRIC_ERRORS", "Erreurs de collecte de mesure" },
        { "METRIC_ERRORS_1", "Erreurs de collecte de mesure : {0}" },
        { "UPLOAD_KB", "Données téléchargées ({0} - dernière heure)" }, // Handle {0}
        { "KB", "ko" },
        { "MB", "Mo" },
        { "AGENTS_FOR_TARGETS", "Rechercher des agents pour les cibles" },
        { "NO_SEARCH", "Aucune recherche effectuée" },
        { "JOBS", "Travaux" },
        { "ASSIGN_JOBS", "Privilèges sur le travail" },
        { "JOB_PRIVILEGES", "Privilèges sur le travail" },
        { "OWNER", "Propriétaire" },
        { "REP_OWNER", "Propriétaire du référentiel" },
        { "ALL_JOB_TYPES", "Tous les types de travail" },
        { "NO_JOBS", "Aucun travail sélectionné" },
        { "JOB_NAME", "Nom" },
        { "JOB_TYPE", "Type" },
        { "JOB_OWNER", "Propriétaire" },
        { "JOB_ISLIB", "Travail de la bibliothèque" },
        { "JOB_PRIV_1", "Visualiser le travail" },
        { "JOB_PRIV_2", "Accès Complet" },
        { "JOB_DELETE", "Supprimer" },
        { "ADD", "Ajouter" },
        { "SELECT_JOBS", "Sélectionner des travaux" },
        { "RESULTS", "Résultats" },
        { "NEW_OWNER", "Nouveau propriétaire" },
        { "SELECT_ADMIN", "Cliquez ici pour sélectionner un nouveau propriétaire" },

        { "JOB_PRIV_VIEW_ROLE_MESSAGE", "Ce rôle a été doté du privilège de visualisation pour les travaux suivants :" },
        { "JOB_PRIV_VIEW_USER_MESSAGE", "Cet utilisateur a été doté du privilège de visualisation ou d'accès Complet pour les travaux suivants :" },

        { "JOB_PRIV_ROLE_MESSAGE", "Ce rôle sera doté du privilège de visualisation pour les travaux sélectionnés." },
        { "JOB_SELECT_ROLE_MESSAGE", "Sélectionnez les travaux auxquels affecter le privilège de visualisation des travaux." },
        { "JOB_PRIV_USER_MESSAGE", "Cet administrateur se verra octroyer le privilège de visualisation pour les travaux sélectionnés. " +
                                   "Si vous êtes propriétaire d'un travail et que vous cochez la colonne Accès Complet, vous autorisez la réalisation " +
                                   "de toutes les opérations sur le travail, à l'exception des modifications des privilèges d'accès." },
        { "JOB_SELECT_USER_MESSAGE", "Sélectionnez les travaux auxquels affecter des privilèges." },
        { "NO_SEARCH", "(Aucune recherche n'a été effectuée)" },
        { "NO_JOBS_FOUND", "(Aucun travail n'a été trouvé)" },
        { "JOBS", "Travaux" },
        { "ASSIGN_JOBS", "Privilèges sur le travail" },
        { "JOB_PRIVILEGES", "Privilèges sur le travail" },
        { "ALL_JOB_TYPES", "Tous les types de travail" },
        { "NO_JOBS", "Aucun travail sélectionné" },
        { "JOB_NAME", "Nom" },
        { "JOB_TYPE", "Type" },
        { "JOB_ISLIB", "Travail de la bibliothèque" },
        { "JOB_ACTIVE_OR_LIB", "Travail actif ou travail de la bibliothèque" },
        { "JOB_PRIV_1", "Accès de visualisation" },
        { "JOB_PRIV_2", "Accès Complet" },
        { "JOB_DELETE", "Supprimer" },
        { "JOB_DELETING", "(Suppression)" },
        { "ADD", "Ajouter" },
        { "SELECT_JOBS", "Sélectionner des travaux" },
        { "RESULTS", "Résultats" },
        { "JOB_PRIV_ROLE_MESSAGE", "Le privilège VIEW_JOB sera octroyé à ce " +
                                   "rôle pour les travaux sélectionnés." },
        { "JOB_SELECT_ROLE_MESSAGE", "Sélectionnez les travaux pour " +
                                     "lesquels le rôle sera doté du privilège VIEW_JOB." },
        { "JOB_PRIV_USER_MESSAGE_1", "Le privilège VIEW_JOB sera octroyé à " +
                                     "cet administrateur pour les travaux sélectionnés." },
        { "JOB_PRIV_USER_MESSAGE_2", "Si vous êtes propriétaire d'un " +
                                     "travail, vous pouvez octroyer le privilège FULL_JOB via l'activité d'administration des travaux." },
        { "JOB_SELECT_USER_MESSAGE", "Sélectionnez les travaux pour lesquels " +
                                     "l'administrateur se verra octroyer des privilèges." },

        { "ACTIVE", "Actif" },
        { "LIBRARY", "Bibliothèque" },
        { "DELETE_USER_PENDING", "(Suppression en attente)" },
        { "DELETE_USER_JOB_LIST", "Travaux appartenant à {0} :" },
        { "DELETE_USER_HAS_JOBS", "L'administrateur à supprimer est " +
                                  "propriétaire de travaux. Si vous le supprimez, les travaux qui lui appartiennent seront également supprimés." },
        //  LOC: require parameter
        { "DELETE_PENDING_NEW_USER", "Il existe toujours un administrateur " +
                                     "portant le nom {0}, mais il présente l''état Suppression en attente. Vous pouvez renommer " +
                                     "ce nouvel administrateur ou renouveler l''opération une fois l''administrateur {0} supprimé." },

        { "PRIV_BATCH_BUTTON_1", "Affecter" },
        { "PRIV_BATCH_BUTTON_2", "Effacer" },
        { "PRIV_BATCH", "Affectation en batch" },
        { "PRIV_BATCH_INSTRUCTION", "Ajoutez ou enlevez des privilèges pour " +
                                    "toutes les cibles d'un type donné." },
        { "PRIV_BATCH_INSTRUCTION_1", "Ajoutez ou enlevez des privilèges pour " +
                                      "toutes les cibles d'un type donné ou pour toutes les cibles présentes sur un hôte précis." },
        { "PRIV_BATCH_INSTRUCTION_2", "Affectez un privilège à toutes les " +
                                      "cibles ci-dessous." },
        { "PRIV_BATCH_MULTI_TIP", "Maintenez la touche Ctrl enfoncée pour " +
                                  "sélectionner plusieurs types de cible." },
        { "PRIV_BATCH_MULTI_TIP_1", "Les privilèges sélectionnés ci-dessous " +
                                    "seront appliqués à tous les types de cible sélectionnés." },
        { "PRIV_BATCH_MULTI_TIP_2", "Les privilèges sélectionnés ci-dessous " +
                                    "seront appliqués aux cibles visibles sur l'hôte sélectionné." },
        { "PRIV_BATCH_CLEAR_CONFIRM", "Vous allez enlever tous les privilèges des types de cible sélectionnés. Souhaitez-vous continuer ?" },

        { "MANAGE_TARGET_GROUP_TIP", "Pour ajouter ou enlever des cibles d'un groupe, vous devez disposer du privilège de gestion de groupes (Manage Groups)." },
        { "GROUP_ABOUT_JOB_TIP", "Si vous ajoutez ou déplacez une cible, elle sera "
                                 + "affectée par les arrêts de surveillance ou les travaux existants programmés pour ce groupe. Pour plus d'informations, reportez-vous à "
                                 + "l'aide." },
        { "NO_WIZARD_CONTEXT", "" },
        { "ADMIN_TYPE", "Accès" },
        { "RESTART_COUNT", "Nombre de redémarrages (24 dernières heures)" },

        { "INVALID_USER", "Non valide" },
        { "INVALID_USER_TIP", "Des utilisateurs non valides ont pu être supprimés manuellement de la table des utilisateurs de base de données. Ils doivent également être supprimés d'Enterprise Manager avant que leur nom puisse être réutilisé." },

        { "MISSING_SEC_PROP", "Entrée emoms.property manquante. Les trois propriétés suivantes doivent être définies dans le fichier emoms.properties :\n 1)oracle.sysman.emSDK.sec.Domain\n 2)oracle.sysman.emSDK.sec.DASHostUrl\n 3)oracle.sysman.emSDK.sec.DirectoryAuthenticationType" },

        { "EM_CONFIG", "Configuration d'Enterprise Manager" },
        { "EM_CONFIG_HEADER", "Aperçu de la configuration" },
        { "EM_CONFIG_TIP_1a", "L'organisation du système vous permet d'accéder aux fonctions générales de surveillance "
                              + "du système et de configuration d'Enterprise Manager. Selon les privilèges système et cible accordés, vous "
                              + "pouvez accéder aux fonctions de configuration liées aux fonctions d'administration suivantes :" },
        { "EM_CONFIG_TIP_2a", "Configuration d'Enterprise Manager : " },
        { "EM_CONFIG_TIP_2b", "Permet d'effectuer des opérations d'administration "
                              + "comme l'ajout de nouveaux administrateurs, la gestion de modèles de surveillance et l'établissement d'arrêts "
                              + "de la surveillance. Vos privilèges administrateur déterminent les opérations de configuration affichées. "
                              + "Reportez-vous à " },
        { "EM_CONFIG_TIP_2c", " pour plus d'informations." },
        { "EM_CONFIG_TIP_2_LINK", "Présentation de la configuration d'Enterprise Manager" },
        { "EM_CONFIG_TIP_3a", "Services de gestion et référentiel : " },
        { "EM_CONFIG_TIP_3b", "Permet de surveiller les performances système, et d'accéder à "
                              + "des informations de diagnostic des services Oracle Management Services et du référentiel de gestion. Vous pouvez visualiser :" },
        { "EM_CONFIG_TIP_3c", "l'état général d'Enterprise Manager ;" },
        { "EM_CONFIG_TIP_3d", "le statut et les performances des travaux SGBD du référentiel "
                              + "qui gèrent les fonctionnalités de maintenance et de surveillance d'Enterprise Manager ;" },
        { "EM_CONFIG_TIP_3e", "l'état et la configuration de tous les services de gestion ;" },
        { "EM_CONFIG_TIP_3f", "les erreurs de performances des travaux SGBD et des composants "
                              + "des services de gestion (Mesures du référentiel)." },
        { "EM_CONFIG_TIP_3g", "Reportez-vous à " },
        { "EM_CONFIG_TIP_3h", " pour plus d'informations." },
        { "EM_CONFIG_TIP_3_LINK", "Surveillance du système de gestion" },
        { "EM_CONFIG_TIP_4a", "Agents : " },
        { "EM_CONFIG_TIP_4b", "Permet de visualiser des informations générales sur la "
                              + "configuration, le statut et les performances des agents de gestion Oracle installés et configurés pour les hôtes "
                              + "gérés. Reportez-vous à  " },
        { "EM_CONFIG_TIP_4c", " pour plus d'informations." },
        { "EM_CONFIG_TIP_4_LINK", "A propos des agents de gestion Oracle" },
        { "EM_CONFIG_TIP_5a", "Seuls les superadministrateurs peuvent accéder aux " +
                              "fonctions de configuration pour toutes les fonctions administratives." },

        { "NO_EMAIL_ADDRESS_MSG", "L''administrateur {0} ne possède aucune adresse électronique." },

        { "VIEW_TARGET", "Afficher" },
        { "OPERATOR_TARGET", "Opérateur" },
        { "FULL_TARGET", "Complet" },
        { "PRIVILEGE", "Privilège" },
        { "USER", "Utilisateur" },

        { "ASSIGN_PRIV_ERROR_MSG", "Sélectionnez au moins un administrateur ou un rôle." },
        { "ASSIGN_PRIV_ERROR_HEADER", "Erreur" },
        { "SELECT_USER_ROLE_HEADER", "Rechercher et sélectionner un administrateur ou un rôle" },

        { "SEARCH_NAME_NOT_FOUND", "Aucune donnée trouvée" },
        { "NONE", "Aucun" },
        { "SUPER_ADMIN", "Superadministrateur" },
        { "ADMIN", "Administrateur" },

        { "VIEW_OBJECTS", "Visualiser les objets" },
        { "OBJ_CONFLICT_MSG", "Impossible de supprimer l'administrateur. Des conflits ont été détectés dans les objets suivants." },
        { "DEL_USER_SUCCESS_MESSAGE", "La suppression de l'administrateur a réussi" },
        { "OBJECT_TYPE", "Type" },
        { "OBJECT_NAME", "Nom" },
        { "DEL_CASCADE_INFO", "Cette opération va supprimer l'administrateur, ainsi que tous les types de travail, les travaux, les actions correctives, les définitions de rapport, les rapports et les modèles associés. Les arrêts de surveillance ne seront pas supprimés." },
        { "DEL_USER_REASSIGN_INFO", "Cette opération va affecter les objets de l'administrateur à un autre administrateur. Les informations d'identification et de connexion appartenant à l'administrateur seront supprimées du référentiel avant toute réaffectation." },
        { "DEL_USER_OBJ", "Supprimer des objets d'administrateur" },
        { "REASSIGN_USER_OBJ", "Réaffecter des objets d'administrateur" },
        { "DEL_USER_HEADER", "Supprimer l'administrateur :  " },
        { "NEW_USER_NAME", "Entrez le nom du nouveau propriétaire" },
        { "REASSIGN_SAME_USER_ERR", "L'administrateur supprimé et le nouveau propriétaire doivent être différents" },
        { "NOT_VALID_USER", "{0} n''est pas un administrateur valide" },
        { "VIEW_OBJECT_HEADER", " Objets appartenant à {0}" },
        { "VIEW_OBJECT_MSG", " Visualiser la liste des objets possédés" },
        { "DELETE_CONFIRM_MSG", "Cette opération va supprimer l''administrateur {0}. Voulez-vous continuer ?" },

        // Target Privileges Tips
        { "TARGET_HOME_TIP", "Le propriétaire dispose de privilèges d'accès complet sur la cible. Les superadministrateurs disposent d'un accès complet à l'ensemble des cibles." },
        { "ACCESS_PAGESEG_TABLE_SUMMARY", "La table suivante affiche les privilèges accordés aux utilisateurs sur cette cible. Cliquez sur le bouton OK pour valider ces privilèges. Pour enlever tous les privilèges octroyés à un utilisateur, sélectionnez cet utilisateur, cliquez sur le bouton Enlever, puis sur OK. Pour modifier les privilèges d'un administrateur, sélectionnez le privilège approprié dans la liste déroulante, puis cliquez sur OK." },
        { "SELECT_USER_ROLE_TABLE_SUMMARY", "La table suivante affiche les utilisateurs et les rôles. Sélectionnez un utilisateur et cliquez sur OK pour l'ajouter à la liste de privilèges pour cette cible." },
        { "USER_PRIVILEGE", "Privilège d'administration " },
        { "USER_PRIVILEGE_DESC", "Privilège d'administration" },
        { "VIEW_ANY_TARGET", "Privilège de visualisation sur toutes les cibles" },
        { "FULL_ANY_TARGET", "Privilèges complets sur toutes les cibles" }, // LOC: Same as "FULL_ANY_TARGET_SUM"
        { "FULL_ANY_TARGET_SUM", "FULL ANY TARGET" },
        { "FULL_ANY_TARGET_DESC", "Privilèges complets sur toutes les cibles disponibles dans le système." },

        { "GRANT_SELECT_CATALOG_ROLE", "Octroyer le rôle SELECT_CATALOG_ROLE" },
        { "GRANT_SELECT_CATALOG_ROLE_DESC", "Octroyer le rôle SELECT_CATALOG_ROLE" },

        { "INS_PRIV_CREATE_USER_ERR", "L''utilisateur {0} n''existe pas dans la base de données. Vous pouvez " +
                                      "faire des utilisateurs de base de données existants des utilisateurs Enterprise Manager, mais vous ne pouvez pas "
                                      +
                                      "créer d''utilisateurs sur la base de données." },
        { "REALM_VOILATION_ERR", "Violation de domaine pour l'opération GRANT pour le rôle SELECT_CATALOG_ROLE. L'utilisateur en cours n'est pas autorisé à octroyer le rôle SELECT_CATALOG_ROLE" },
      };
}
