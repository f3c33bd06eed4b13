/*
 * Supplies the French text for a Linux host patching interface as key/value pairs: labels, hints,
 * validation and error messages, and table summaries covering compliance, patching groups,
 * credentials, emergency patching, undoing patches and channel pages. The type extends
 * java.util.ListResourceBundle, so ResourceBundle.getBundle can choose it by its "_fr" name suffix
 * when a French locale is asked for. Callers then ask getString or getObject for a key. The base
 * class reads the table through getContents and answers from its own map. Keys missing here are
 * looked up in the parent bundles that getBundle links in.
 */
package oracle.sysman.resources.eml.ecm.hostpatch;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because getBundle creates
 * the bundle by reflection from the class name. A private or parameterised-only constructor would
 * make it skip this class and fall back to a parent bundle. Keys are looked up with exact,
 * case-sensitive matching, so a key renamed here no longer answers for that lookup and silently
 * falls back to the parent bundle's text or fails with MissingResourceException.
 */
public class HostPatchResourceBundle_fr extends ListResourceBundle {

    /**
     * Called by ListResourceBundle the first time a key is needed. It loads every row into its own
     * hash map and answers later lookups from that map. Each row must be a two-element pair whose
     * first element is a String key and whose second is a non-null value. A null key or value
     * makes that load throw NullPointerException, and a non-String key makes it throw
     * ClassCastException, so one bad row breaks every lookup in this bundle, not only its own.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy. Anything that changes its
        // rows affects every later reader of this array. Lookups already answered from the base
        // class's map do not see the change.
        return contents;
    }

    /**
     * Rows are key/value pairs in the order shown. Where a key appears more than once, as
     * TOTAL_HOSTS, COMPLIANT_HOSTS, NON_COMPLIANT_HOSTS, VERSION, NAME and PACKAGE do, the map
     * keeps the last row loaded, so only the later copy takes effect if the texts ever differ.
     * Texts with {n} placeholders follow java.text.MessageFormat rules. There a doubled apostrophe
     * yields one literal apostrophe, so GROUP_DELETION_MESSAGE with argument "G1" formats as "Vous
     * avez choisi d'enlever le groupe G1". Texts without placeholders keep single apostrophes and
     * read correctly when returned unformatted. Long texts are joined with +, so each piece must
     * keep its own boundary space. For example, CONTEXTUAL_TEXT joins "du " and "fournisseur."
     * into one sentence. Argument counts must match the placeholders. NUMBER_OF_HOSTS_SELECTED
     * takes three arguments, so "Hôtes", 3 and 10 give "Hôtes (3 hôte(s) sur 10 sélectionné(s))".
     * ULN_CHANNEL_DETAILS takes two arguments.
     */
    static final Object contents[][] = {
        {

          "CONTEXTUAL_TEXT", "Tenir à jour les hôtes Linux avec les mises à jour du " +
            "fournisseur."}, 

    
        {

          "LINUX_HOST_PATCHING_HEADER", "Appliquer un patch à des hôtes Linux"}, 

    
        {

          "COMPLIANCE_SUBTAB", "Conformité"}, 

    
        {

          "GROUPS_SUBTAB", "Groupes"}, 

    
        {

          "PATCHABLE_LINUX_GROUPS", "Groupes Linux pouvant recevoir des patches"}, 

    
        {

          "NONE", "Aucun"}, 

    
        {

          "GROUP",  "Groupe"}, 

    
        {

          "MATURITY", "Maturité"}, 

    
        {

          "PATCHABLE_HOSTS", "Hôtes pouvant recevoir des patches"}, 

    
        {

          "PACKAGE_REPOSITORIES", "Référentiels de packages"}, 

    
        {

          "PATCHING_INFORMATION", "Informations sur l'application de patches"}, 

    
        {

          "REPOSITORIES", "Référentiels"}, 

    
        {

          "MSG_NO_GROUPS_FOUND", "Aucun groupe d'application de patches Linux trouvé"}, 

    
        {

          "GROUP_DELETION_MESSAGE", "Vous avez choisi d''enlever le groupe {0}"}, 

    
        {

          "GROUP_DELETION_CONFIRMATION", "Voulez-vous continuer ?"}, 

    
        {

          "PACKAGES_UPDATE_JOB", "Travail de mise à jour des packages"}, 

    
        {

          "SCHEDULE_NOT_SET", "La programmation n'a pas été définie."}, 

    
        {

          "NO_JOB_FOUND", "Aucun travail trouvé"}, 

    
        {

          "REVIEW", "Récapitulatif"}, 

    
        {

          "ERROR", "Erreur"}, 

    
        {

          "INVALID_EVENT", "Evénement non valide : {0}"}, 

    
        {

          "CREATE_GROUP", "Créer un groupe"}, 

    
        {

          "EDIT_GROUP", "Modifier un groupe"}, 

    
        {

          "PROPERTIES", "Propriétés"}, 

    
        {

          "GROUP_MATURITY", "Niveau de maturité du groupe"}, 

    
        {

          "AVAILABLE_TARGETS", "Hôtes disponibles"}, 

    
        {

          "SELECTED_TARGETS",  "Hôtes sélectionnés"}, 

    
        {

          "GROUP_NAME_IS_EMPTY", "Vous n'avez indiqué aucun nom de groupe."}, 

    
        {

          "SPECIFY_NAME_FOR_GROUP", "Indiquez un nom unique pour ce groupe."}, 

    
        {

          "SPECIFY_UNIQUE_NAME_FOR_GROUP", "Indiquez un nom unique pour ce groupe"}, 

    
        {

          "ALREADY_EXISTING_GROUP_ERR", "Un groupe portant le nom {0} existe déjà."}, 

    
        {

          "NAME", "Nom"}, 

    
        {

          "SEL_TARGET_LIST_IS_EMPTY", "La liste des cibles sélectionnées est vide."}, 

    
        {

          "ATLEAST_ONE_TARGET_SHOULD_BE_SELECTED", "Vous devez sélectionner au moins une cible."}, 

    
        {

          "COMMA_SEPARATED_TIP", "Utilisez des virgules (,) pour séparer les packages dans la liste."}, 

    
        {

          "REGULAR_EXPRESSION_TIP", "Vous pouvez également utiliser des expressions régulières pour " +
                        "indiquer des packages, par exemple kernel-*"}, 

    
        {

          "ADD_ANOTHER_ROW", "Ajouter une autre ligne"}, 

    
        {

          "NO_PKG_REP_PROVIDED", "Aucun référentiel de packages n'a été indiqué."}, 

    
        {

          "AT_LEAST_ONE_REP_MUST_BE_PROVIDED", "Vous devez indiquer au moins un référentiel de packages."}, 

    
        {

          "PKG_REP_URL", "URL de référentiel de packages"}, 

    
        {

          "URL", "URL"}, 

    
        {

          "MALFORMED_URL", "URL mal formée"}, 

    
        {

          "IMPROPER_URL_PROVIDED", "Vous avez indiqué une URL incorrecte."}, 

    
        {

          "MSG_SUPPORTED_PROTOCOLS", "Protocoles pris en charge : HTTP, FTP et protocole de fichier (FILE)"}, 

    
        {

          "UPDATE_SCHEDULE", "Programmer"}, 

    
        {

          "SCHEDULED", "Programmé"}, 

    
        {

          "PRIORITY", "Priorité"}, 

    
        {

          "GROUP_NOT_FOUND", "Groupe introuvable"}, 

    
        {

          "GROUP_CREATION_CFM_MSG", "La création du groupe {0} a réussi. Les travaux suivants " +
                                         "ont été soumis :"}, 

    
        {

          "GROUP_MODIFICATION_CFM_MSG", "La modification du groupe {0} a réussi. Les travaux suivants " +
                                         "ont été soumis"}, 

    
        {

          "GROUP_CREATION_ERR_MSG", "Une erreur s''est produite lors de la création du groupe {0}"}, 

    
        {

          "GROUP_MODIFICATION_ERR_MSG", "Une erreur s''est produite lors de la configuration du groupe {0}"}, 

    
        {

          "CREDENTIALS", "Informations d'identification et de connexion"}, 

    
        {

          "USE_PREFERRED_CREDENTIALS", "Utiliser les infos d'identification et de connexion stockées " +
                                       "dans les préférences"}, 

    
        {

          "OVERRIDE_PREFERRED_CREDENTIALS", "Remplacer les infos d'identification et de connexion stockées " +
                                       "dans les préférences"}, 

    
        {

          "SPECIFY_CREDENTIALS_FOR", "Indiquer des informations d'identification et de connexion pour"}, 

    
        {

          "SPECIFY_CREDENTIALS_FOR_SHORT_DESC", "Indiquer des informations d'identification et de connexion " +
                    "pour tous les hôtes ou pour chaque hôte séparément."}, 

    
        {

          "HOST_CREDENTIALS", "Informations d'identification et de connexion de l'hôte"}, 

    
        {

          "HOST_CREDENTIALS_TYPE", "Type d'information d'identification et de connexion de l'hôte"}, 

    
        {

          "USERNAME", "Nom utilisateur"}, 

    
        {

          "PASSWORD", "Mot de passe"}, 

    
        {

          "CFM_PASSWORD", "Confirmer le mot de passe"}, 

    
        {

          "PREF_NORMAL_HOST_CRED", "Infos d'identification et de connexion d'hôte normales stockées dans " +
                    "les préférences"}, 

    
        {

          "PREF_PRIV_HOST_CRED", "Infos d'identification et de connexion d'hôte privilégiées " +
                       "stockées dans les préférences"}, 

    
        {

          "EXPLICIT_CRED", "Informations d'identification et de connexion entrées explicitement"}, 

    
        {

          "EACH_HOST", "Chaque hôte"}, 

    
        {

          "USERNAME_IS_EMPTY", "Le champ Nom utilisateur est vide."}, 

    
        {

          "USERNAME_CANNOT_BE_EMPTY", "Le nom utilisateur ne peut pas être vide"}, 

    
        {

          "PASSWORD_IS_EMPTY", "Le champ Mot de passe est vide."}, 

    
        {

          "PASSWORD_CANNOT_BE_EMPTY", "Le mot de passe ne peut pas être vide"}, 

    
        {

          "CFM_PASSWORD_IS_EMPTY", "Le champ Confirmer le mot de passe est vide."}, 

    
        {

          "CFM_PASSWORD_CANNOT_BE_EMPTY", "Le champ Confirmer le mot de passe ne peut pas être vide."}, 

    
        {

          "PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL", "Le mot de passe ne correspond pas à celui d'origine."}, 

    
        {

          "SPECIFY_CREDENTIALS_TEXT", "Indiquez les informations d'identification et de connexion à utiliser pour l'application des patches. " +
                    "Vous pouvez choisir d'utiliser les infos d'identification et de connexion stockées " +
                    "dans les préférences de chaque hôte, ou de les remplacer par des informations " +
                    "entrées explicitement. L'utilisateur spécifié ici pour chaque hôte doit " +
                    "être autorisé à utiliser \"sudo\" et à mettre à jour les packages sur l'hôte concerné."}, 

    
        {

          "CREDENTIALS_TYPE", "Type d'informations d'identification et de connexion"}, 

    
        {

          "TARGETS","Cibles"}, 

    
        {

          "PACKAGE_COMPLIANCE","Conformité des packages"}, 

    
        {

          "PKG_REP_URL_TEXT","Ajoutez des URL pour les référentiels de packages pour ce groupe, dans " +
                    "l'ordre décroissant des niveaux de priorité. Pour chaque nouveau référentiel de packages, un travail quotidien " +
                    "intitulé Disponibilité des packages mettra à jour les informations des packages disponibles " +
                    "à partir de ce référentiel."}, 

    
        {

          "PKG_COMPLIANCE_CFG_TEXT","Configurez les paramètres de conformité de l'hôte. Un travail " +
                 "quotidien intitulé Collecte des données de conformité collectera ces informations " +
                 "pour les hôtes de ce groupe. Un package hôte qui ne figure dans aucun des " +
                 "référentiels de packages applicables est dit \"aberrant\"."}, 

    
        {

          "ROGUE_PKG_CHK_BOX_TEXT","Tenir compte des packages aberrants pour déterminer la conformité"}, 

    
        {

          "IGNORE_UNKNOWN_PKGS_TEXT","Ignorer ces packages inconnus"}, 

    
        {

          "HIGHER_VERSION_CHK_BOX_TEXT","Ne pas marquer les packages de version supérieure comme aberrants"}, 

    
        {

          "STRICT_CHECKING_TEXT","Utiliser une vérification stricte pour ces packages"}, 

    
        {

          "NEED_REBOOT_PKGS_TEXT","Indiquer les packages hôte à mettre à jour uniquement lorsque " +
                                  "l'hôte est ré-initialisé."}, 

    
        {

          "SCHEDULE_TEXT","Définissez la programmation pour le travail Mise à jour des packages hôte. " +
                "Ce travail mettra à jour les packages installés sur les hôtes du groupe, afin " +
                "qu'ils soient à jour par rapport aux référentiels de packages de ce groupe."}, 

    
        {

          "CONSIDER_ROGUE_PACKAGES","Tenir compte des packages aberrants"}, 

    
        {

          "MARK_HIGHER_VER_TEXT","Marquer les packages de version supérieure comme aberrants"}, 

    
        {

          "PACKAGES_TO_BE_STRICTLY_CHECKED","Packages à vérifier de manière stricte"}, 

    
        {

          "PACKAGES_TO_BE_IGNORED","Packages inconnus à ignorer"}, 

    
        {

          "ALPHA","alpha"}, 

    
        {

          "BETA","bêta"}, 

    
        {

          "STABLE","stable"}, 

    
    
        
        {

          "EMERGENCY_PATCHING", "Application de patches d'urgence"}, 

    
        {

          "AVAILABLE_PACKAGES", "Packages disponibles"}, 

    
        {

          "SELECTED_PACKAGES",  "Packages sélectionnés"}, 

    
        {

          "SELECT_HOST_SUMMARY", "Sélectionner des hôtes pour l'application de patches d'urgence"}, 

    
        {

          "PACKAGES", "Packages"}, 

    
        {

          "SELECT_HOSTS", "Sélectionner des hôtes"}, 

    
        {

          "GROUPS", "Groupes"}, 

    
        {

          "SEL_PKG_LIST_IS_EMPTY", "La liste des packages sélectionnés est vide."}, 

    
        {

          "ATLEAST_ONE_PKG_SHOULD_BE_SELECTED", "Vous devez sélectionner au moins un package."}, 

    
        {

          "SELECTED_HOSTS",  "Hôtes sélectionnés"}, 

    
        {

          "NO_HOST_SELECTED", "Aucun hôte sélectionné"}, 

    
        {

          "ATLEAST_ONE_HOST_SHOULD_BE_SELECTED", "Vous devez sélectionner au moins un hôte."}, 

    
        {

          "NO_PKG_REPOSITORIES_DEFINED", "Aucun référentiel de packages"}, 

    
        {

          "NUMBER_OF_HOSTS_SELECTED", "{0} ({1} hôte(s) sur {2} sélectionné(s))"}, 

    
        {

          "SELECT_PKGS_TEXT", "Sélectionnez les packages qui doivent être immédiatement " +
                    "mis à jour sur les hôtes sélectionnés."}, 

    
        {

          "SPECIFY_NAME_AND_MATURITY", "Indiquez un nom unique pour le groupe et sélectionnez le niveau " +
                  "de maturité des packages installés sur l'hôte."}, 

    
        {

          "SELECT_HOSTS_TEXT", "Sélectionnez les hôtes sur lesquels les packages sélectionnés doivent " +
                    "être mis à jour immédiatement. Sur chacun de ces hôtes, un travail Application de " +
                    "patches d'urgence mettra à jour les packages sélectionnés."}, 

    
        {

          "EPATCH_JOB_SUBMIT_MSG", "Le travail Application de patches d'urgence suivant a été soumis"}, 

    
        {

          "EPATCH_JOB_SUBMIT_ERROR_MSG", "Erreur lors de la soumission du travail Application de patches d'urgence"}, 

    
        {

          "PKG_LIST_TOO_LONG", "La liste des packages sélectionnés est trop longue"}, 

    
        {

          "DESELECT_PKGS", "Désélectionner des packages à partir de {0}"}, 

    
    
        
        {

          "JOB_STATUS",  "Statut du travail"}, 

    
        {

          "RELATED_LINKS", "Liens associés"}, 

    
        {

          "PATCHABLE_LINUX_HOSTS", "Hôtes Linux pouvant recevoir des patches"}, 

    
        {

          "PROBLEM_EXECUTIONS", "Exécutions problématiques (7 derniers jours)"}, 

    
        {

          "SUSPENDED_EXECUTIONS",  "Exécutions suspendues (7 derniers jours)"}, 

    
        {

          "COMPLIANCE_HISTORY", "Historique de conformité"}, 

    
        {

          "COMPLIANCE_SUMMARY", "Récapitulatif de la conformité"}, 

    
        {

          "JOB_TYPE", "Type de travail"}, 

    
        {

          "PACKAGES_UPDATE", "Mise à jour des packages"}, 

    
        {

          "COMPLIANCE_COLLECTION", "Collecte des données de conformité"}, 

    
        {

          "PACKAGES_AVAILABILITY", "Disponibilité des packages"}, 

    
        {

          "PATCHING_CONFIGURATION", "Configuration de l'application de patches"}, 

    
        {

          "LAST_SEVEN_DAYS", "7 derniers jours"}, 

    
        {

          "LAST_THIRTY_ONE_DAYS", "31 derniers jours"}, 

    
    
        
        {

          "HISTORY", "Historique"}, 

    
        {

          "VIEW_DATA",  "Visualiser les données"}, 

    
        {

          "COMPLIANCE_PERCENTAGE", "Conformité (%)"}, 

    
        {

          "COMPLIANCE", "Conformité"}, 

    
        {

          "HOSTS",  "Hôtes"}, 

    
        {

          "HOSTS_WITH_OUT_OF_DATE_PACKAGES", "Hôtes avec des packages obsolètes"}, 

    
        {

          "HOSTS_WITH_ROGUE_PKGS", "Hôtes avec des packages aberrants"}, 

    
    
        
        {

          "NON_COMPLIANT", "Non conforme"}, 

    
        {

          "PACKAGE", "Package"}, 

    
        {

          "VERSION", "Version"}, 

    
        {

          "STATUS", "Statut"}, 

    
        {

          "NEEDS_REBOOT",  "Ré-initialisation nécessaire"}, 

    
        {

          "ROGUE",  "Aberrant"}, 

    
        {

          "OUT_OF_DATE", "Obsolète"}, 

    
        {

          "YES",  "Oui"}, 

    
        {

          "NO",  "Non"}, 

    
        {

          "NA", "N/A"}, 

    
        {

          "HOST_SUMMARY", "Récapitulatif de l'hôte"}, 

    
        {

          "HOST_NON_COMPLIANCE", "Non-conformité de l''hôte : {0}"}, 

    
        {

          "COMPLIANT", "Conforme"}, 

    
        {

          "TOTAL_PACKAGES", "Nombre total de packages"}, 

    
        {

          "UP_TO_DATE", "A jour"}, 

    
        {

          "MSG_HOST_FULLY_COMPLIANT", "Cet hôte est entièrement conforme"}, 

    
        {

          "UNKNOWN", "Inconnu"}, 

    
        {

          "INVALID_HOST", "Hôte non valide : {0}"}, 

    
        {

          "NO_HOST_SPECIFIED", "Aucun hôte n'a été indiqué"}, 

    
    
        
        {

          "GROUP_DETAILS", "Détails du groupe : {0}"}, 

    
        {

          "HOST",  "Hôte"}, 

    
        {

          "OUT_OF_DATE_PKGS", "Packages obsolètes"}, 

    
        {

          "PKGS_NEEDING_REBOOT",  "Packages mis à jour lors de la ré-initialisation"}, 

    
        {

          "ROGUE_PKGS",  "Packages aberrants"}, 

    
        {

          "MSG_NO_HOSTS_FOUND", "Aucun hôte trouvé"}, 

    
        {

          "TOTAL_HOSTS", "Nombre total d'hôtes"}, 

    
        {

          "INVALID_GROUP", "Groupe non valide : {0}"}, 

    
        {

          "NO_GROUP_SPECIFIED", "Aucun groupe indiqué"}, 

    
        {

          "ALL_HOSTS",  "Tous les hôtes"}, 

    
        {

          "COMPLIANT_HOSTS", "Hôtes conformes"}, 

    
        {

          "NON_COMPLIANT_HOSTS", "Hôtes non conformes"}, 

    
        {

          "COMPLIANCE_UNKNOWN", "Conformité inconnue"}, 

    
        {

          "COMPLIANCE_UNKNOWN_HOSTS", "Hôtes dont la conformité est inconnue"}, 

    
        {

          "INVALID_FILTER", "Filtre non valide : {0}"}, 

    
        {

          "GROUP_NAME", "Groupe"}, 

    
        {

          "TOTAL_HOSTS", "Nombre total d'hôtes"}, 

    
        {

          "COMPLIANT_HOSTS", "Hôtes conformes"}, 

    
        {

          "HOST_NAME", "Hôte"}, 

    
        {

          "OUT_OF_DATE_PACKAGES", "Packages obsolètes"}, 

    
        {

          "ROGUE_PACKAGES", "Packages aberrants"}, 

    
        {

          "NON_COMPLIANT_PACKAGES", "Packages non conformes"}, 

    
        {

          "VERSION", "Version"}, 

    
        {

          "LAST_CHECKED_ON", "Dernière vérification le"}, 

    
    
        
        {

          "NON_COMPLIANT_HOSTS", "Hôtes non conformes"}, 

    
        {

          "NAME", "Nom"}, 

    
        {

          "INSTR_TXT", "Un package obsolète est un package hôte pour lequel une version "
                  + "mise à jour est disponible. Un package aberrant est un package "
                  + "hôte qui n'est pas supposé être installé sur l'hôte."}, 

    
        {

          "PACKAGE", "Package"}, 

    
        {

          "INSUFFICIENT_PRIVILEGES","Privilèges insuffisants pour cette action."}, 

    
        {

          "PREF_CREDS_NOT_SET", "Les infos d'identification et de connexion stockées dans les préférences " +
                      "ne sont pas définies pour les hôtes sélectionnés. Définissez-les pour tous ces hôtes " +
                      "ou utilisez l'option Remplacer les infos d'identification et de " +
                      "connexion stockées dans les préférences."}, 

    
        {

          "SHOW_HOSTS_WITHOUT_NORM_CREDS", "Afficher les hôtes sans infos d'identification et de connexion normales " +
                      "stockées dans les préférences"}, 

    
        {

          "SHOW_HOSTS_WITHOUT_PRIV_CREDS", "Afficher les hôtes sans infos d'identification et de connexion privilégiées " +
                      "stockées dans les préférences"}, 

    
        {

          "HIDE_HOSTS_WITHOUT_NORM_CREDS", "Masquer les hôtes sans infos d'identification et de connexion normales " +
                      "stockées dans les préférences"}, 

    
        {

          "HIDE_HOSTS_WITHOUT_PRIV_CREDS", "Masquer les hôtes sans infos d'identification et de connexion privilégiées " +
                      "stockées dans les préférences"}, 

    
        {

          "SHOW_TRACE", "Afficher les informations de trace supplémentaires"}, 

    
        {

          "HIDE_TRACE", "Masquer les informations de trace supplémentaires"}, 

    
        {

          "SUMMARY","Récapitulatif"}, 

    
        {

          "VIEW","Visualiser"}, 

    
        {

          "VIEW_COMPLIANCE_SCORE", "Visualiser le score de conformité"}, 

    
        {

          "COMPLIANCE_HISTORY_FOR_GROUP", "Historique de conformité du groupe {0}"}, 

    
        {

          "GROUP_REMOVAL_MSG", "La suppression du groupe {0} a réussi"}, 

    
        {

          "LINUX_HOSTS", "Hôtes Linux"}, 

    
    
        {

          "OVERRIDDEN_PREF_CREDS_ALL_HOSTS", "Infos d'identification et de connexion stockées dans les préférences remplacées pour tous les hôtes"}, 

    
        {

          "OVERRIDDEN_PREF_CREDS_EACH_HOST", "Infos d'identification et de connexion stockées dans les préférences remplacées pour chaque hôte"}, 

    
        {

          "SELECTED_LINUX_HOSTS",  "Hôtes Linux sélectionnés"}, 

    
        {

          "COMPLIANCE_HOME_INST_TEXT", "Vous pouvez organiser les hôtes Linux en groupes d'application " +
                           "de patches pour les maintenir à jour et surveiller leur conformité. Un groupe conforme ne contient " +
                           "que des hôtes conformes. Un hôte conforme ne comporte que des packages à jour."}, 

    
        {

          "GROUPS_HOME_INST_TEXT", "Organisez les hôtes Linux en groupes d'application de patches pour les " +
                  "maintenir à jour. Vous devez créer ces groupes dans cette page, car ils sont " +
                  "différents des groupes Enterprise Manager ordinaires."}, 

    
        {

          "COMPLIANCE_ALL_GROUPS_INST_TEXT","Un package obsolète est un package hôte pour lequel une version mise à jour " +
                  "est disponible. Un package \"aberrant\" est un package hôte qui n'est pas supposé être installé sur " +
                  "l'hôte. Un hôte sans aucun package obsolète ou aberrant est déclaré conforme. Un groupe d'application de patches composé uniquement d'hôtes conformes est un groupe " +
                  "conforme."}, 

    
        {

          "COMPLIANCE_ALL_HOSTS_INST_TEXT","Un package obsolète est un package hôte pour lequel une version mise à jour " +
                  "est disponible. Un package \"aberrant\" est un package hôte qui n'est pas supposé être installé sur " +
                  "l'hôte. Un hôte sans aucun package obsolète ou aberrant est déclaré conforme. Un hôte doit être " +
                  "ré-initialisé si une version mise à jour d'un package est disponible et ne peut être appliquée " +
                  "que lors de la ré-initialisation de l'hôte."}, 

    
        {

          "COMPLIANCE_GROUP_INST_TEXT","Un package obsolète est un package hôte pour lequel une version mise " +
                  "à jour est disponible. Un package \"aberrant\" est un package hôte qui n'est pas supposé " +
                  "être installé sur l'hôte. Un hôte sans aucun package obsolète ou aberrant est déclaré " +
                  "conforme. Cliquez sur le bouton de programmation de l'application de patches pour " +
                  "mettre à jour les packages obsolètes."}, 

    
        {

          "COMPLIANCE_HOST_INST_TEXT","Un package obsolète est un package hôte pour lequel une version mise " +
                  "à jour est disponible. Un package \"aberrant\" est un package hôte qui n'est pas supposé " +
                  "être installé sur l'hôte. Certains packages obsolètes ne peuvent être mis à jour que " +
                  "lorsque l'hôte est ré-initialisé. Choisissez le lien d'application de patches d'urgence " +
                  "pour mettre à jour les packages obsolètes. "}, 

    
        {

          "COMPLIANCE_HISTORY_INST_TEXT","Cette page montre comment la conformité d'un groupe d'application de patches " +
                  "a évolué au cours du temps. Le score de conformité d'un groupe d'application de " +
                  "patches est le pourcentage d'hôtes conformes, par rapport au nombre total d'hôtes " +
                  "du groupe."}, 

    
        {

          "SELECT_LINUX_HOSTS_INST_TEXT", "Sélectionnez les hôtes Linux qui doivent faire partie de ce groupe " +
                          "d'application de patches. Un hôte Linux ne peut appartenir qu'à un seul groupe " +
                          "d'application de patches à la fois. Un travail Configuration de l'application " +
                          "de patches sera exécuté sur chaque hôte ajouté au groupe et le travail Annuler " +
                          "la configuration de l'application de patches sera exécuté sur l'hôte lors de sa " +
                          "suppression."}, 

    
        {

          "PATCHING_SCRIPTS", "Scripts d'application de patches"}, 

    
        {

          "PRE_PATCHING_SCRIPT", "Script d'application de patches avant traitement"}, 

    
        {

          "SCRIPT_TXT", "Vous pouvez indiquer si des scripts d'application de patches doivent " +
               "être exécutés avant (ou après) la mise à jour des packages sur un hôte. " +
               "Vous pouvez également spécifier si ces scripts doivent être exécutés sous le " +
               "nom utilisateur root via \"sudo\". En cas d'échec du script de pré-application de patches, " +
               "aucun package n'est mis à jour. En cas d'échec du script de post-application de patches, le travail de mise à jour échoue également."}, 

    
        {

          "PRE_SCRIPT_CHK_BOX_TXT", "Appliquer un script d'application de patches avant traitement"}, 

    
        {

          "SCRIPT_LOCATION_TXT", "Emplacement des scripts"}, 

    
        {

          "PRE_SCRIPT_ROOT_CHK_BOX_TXT","Appliquer sous le nom utilisateur root"}, 

    
        {

          "POST_PATCHING_SCRIPT","Script d'application de patches après traitement"}, 

    
        {

          "POST_SCRIPT_CHK_BOX_TXT", "Appliquer un script d'application de patches après traitement"}, 

    
        {

          "POST_SCRIPT_ROOT_CHK_BOX_TXT", "Appliquer sous le nom utilisateur root"}, 

    
        {

          "SPECIFY_PATH_TIP","Vous pouvez utiliser des propriétés de cible comme %emd_root% (emplacement de l'agent) " +
                   "pour indiquer le chemin des scripts."}, 

    
        {

          "ESCAPE_CHAR_TIP","Vous pouvez utiliser le caractère d'échappement '%' sous la forme '%%'."
           }, 

    
        {

          "NO_PRE_SCRIPT_LOC","L'emplacement du script d'application de patches avant traitement n'a " +
                  "pas été indiqué."}, 

    
        {

          "NO_POST_SCRIPT_LOC","L'emplacement du script d'application de patches après traitement n'a " +
                 "pas été indiqué."}, 

    
      {

          "NO_SCRIPTS_LOC","L'emplacement des scripts n'a pas été indiqué."}, 

    
       {

          "UNDO_PATCHING","Annuler l'application de patches"}, 

    
        {

          "ACTION","Action"}, 

    
        {

          "UNDO_PATCHING_ACTION_TEXT","Vous pouvez désinstaller complètement un package, revenir à une version " +
                  "antérieure ou annuler (rollback) les effets de la dernière session de mise à jour."}, 

    
        {

          "UNDO_PATCHING_ACTION_OPTIONS_TEXT","Sélectionnez l'action à exécuter"}, 

    
        {

          "UNINSTALL_PACKAGES","Désinstaller les packages"}, 

    
        {

          "ROLLBACK_PACKAGES", "Annuler (rollback) les packages"}, 

    
        {

          "ROLLBACK_LAST_UPDATE_SESSION", "Annuler (rollback) la dernière session de mise à jour"}, 

    
        {

          "UNDO_PATCHING_UNINSTALL_PKGS_TEXT", "Sélectionnez les packages qui doivent être désinstallés" +
                                " sur les hôtes sélectionnés."}, 

    
        {

          "UNDO_PATCHING_ROLLBACK_PKGS_TEXT", "Sélectionnez les packages qui doivent être annulés (rollback)" +
                                " sur les hôtes sélectionnés."}, 

    
        {

          "UNDO_PATCHING_EXPLICITLY_SPECIFY_PKGS","Indiquer explicitement les packages à désinstaller"}, 

    
        {

          "MSG_NO_PKGG_FOUND_FOR_ROLLBACK", "Aucun package n'a été trouvé pour l'annulation (rollback)."}, 

    
        {

          "UNDO_PATCHING_SELECT_HOSTS_TEXT", "Sélectionnez les hôtes sur lesquels les packages sélectionnés doivent " +
                    "être désinstallés ou annulés (rollback). Sur chacun de ces hôtes, un travail Annuler l'application de patches " +
                    "désinstallera ou annulera (rollback) les packages sélectionnés."}, 

    
        {

          "UNDO_PATCHING_CREDS_TEXT", "Indiquez les informations d'identification et de connexion à utiliser pour l'exécution du travail " +
                    "Annuler l'application des patches. Vous pouvez choisir d'utiliser les infos d'identification et " +
                    "de connexion stockées dans les préférences de chaque hôte, ou de les remplacer par des " +
                    "informations entrées explicitement. L'utilisateur spécifié ici pour chaque hôte doit " +
                    "être autorisé à utiliser \"sudo\" et à désinstaller les packages sur l'hôte concerné."}, 

    
        {

          "ROLLBACK_TO_VERSION", "Annuler (rollback) jusqu'à la version"}, 

    
        {

          "SELECTED_ACTION",  "Action sélectionnée"}, 

    
        {

          "EXPLICITLY_SPECIFIED_PKGS", "Packages entrés explicitement"}, 

    
        {

          "NO_PKG_SELECTED_FOR_ROLLBACK","Aucun package sélectionné pour l'annulation (rollback)."}, 

    
        {

          "UNDO_HOST_PATCH_JOB_SUBMIT_MSG", "Le travail Annulation de l'application des patches suivant a été soumis"}, 

    
        {

          "UNDO_HOST_PATCH_JOB_SUBMIT_ERROR_MSG", "Erreur lors de la soumission du travail Annuler " +
                          "l'application de patches à l'hôte."}, 

    
        {

          "INVALID_LIST_OF_PKG", "Liste de packages non valide"}, 

    
        {

          "JOBS_STATUS_TABLE_SUMMARY", "Table montrant les exécutions problématiques et celles " +
                  "suspendues au cours des 7 derniers jours pour les travaux d'application de patches " +
                  "aux hôtes"}, 

    
        {

          "COMPLIANCE_ALL_GROUPS_SUMMARY", "Table affichant les informations de conformité de tous " +
                  "les groupes d'application de patches aux hôtes."}, 

    
        {

          "COMPLIANCE_ALL_HOSTS_SUMMARY", "Table contenant les informations de conformité de tous les hôtes."}, 

    
        {

          "COMPLIANCE_HISTORY_SUMMARY", "Table affichant les groupes et le nombre d'hôtes qu'ils " +
                  "contiennent."}, 

    
        {

          "COMPLIANCE_GROUP_SUMMARY", "Table contenant les informations de conformité d'un groupe."}, 

    
        {

          "COMPLIANCE_HOST_SUMMARY", "Table contenant les informations de conformité d'un hôte."}, 

    
        {

          "GROUPS_HOME_TABLE_SUMMARY", "Table contenant les groupes d'application de patches aux hôtes"}, 

    
        {

          "GROUP_REP_TABLE_SUMMARY", "Table permettant d'accepter les URL des référentiels de " +
                  "packages"}, 

    
        {

          "SELECTED_HOSTS_TABLE","Table contenant les hôtes sélectionnés."}, 

    
        {

          "PACKAGE_REP_TABLE", "Table contenant les URL des référentiels de packages à utiliser " +
                  "pour la mise à jour des hôtes."}, 

    
        {

          "SELECTED_PACKAGES_TABLE", "Table contenant les packages sélectionnés."}, 

    
        {

          "HGRID_SEL_HOSTS_SUMMARY", "Table permettant de sélectionner des hôtes."}, 

    
        {

          "SELECT_HOSTS_PKGS", "Sélectionne des hôtes et des packages"}, 

    
        {

          "NO_HOST_PKGS_SELECTED", "Aucun hôte ou package sélectionné."}, 

    
        {

          "ATLEAST_ONE_HOST_PKGS_SHOULD_BE_SELECTED", "Vous devez sélectionner au moins un hôte et un package."}, 

    
        {

          "SELECTED_HOSTS_PACKAGES", "Hôtes et packages"}, 

    
        {

          "HOSTS_PKGS", "Hôtes et packages"}, 

    
        {

          "AUTO_UPD_TEXT", "Cochez la case pour mettre automatiquement à jour les hôtes non conformes."}, 

    
        {

          "AUTO_UPD_CHKBOX", "Mettre automatiquement à jour les hôtes"}, 

    
        {

          "AUTO_UPD_TIP",  "Pour uniquement générer le rapport de conformité, ne cochez pas " +
                 "cette case"}, 

    
        {

          "PATCH_GROUP", "Programmer l'application de patch"}, 

    
        {

          "NUMBER_OF_PKGS_SELECTED", "{0} ({1} sur {2} packages sélectionnés)"}, 

    
        {

          "SELECT_HOSTS_PKGS_TEXT", "Un travail sera programmé immédiatement sur les hôtes sélectionnés " +
                    "pour la mise à jour/l'installation des packages sélectionnés."}, 

    
        {

          "UPD_HOSTS", "Mettre à jour les hôtes"}, 

    
        {

          "DWLD_PKGS",  "Télécharger les packages à partir d'ULN"}, 

    
        {

          "HOST_VER",  "Version d'hôte"}, 

    
        {

          "REPOS_VER",  "Version de référentiel"}, 

    
        {

          "ULN_CHANNELS", "Canaux ULN"}, 

    
        {

          "ULN_CHANNEL_DETAILS", "Détails de canal ULN : {0} : {1}"}, 

    
        {

          "STAGING_SERVER", "Serveur intermédiaire"}, 

    
        {

          "ULN_CHANNEL", "Canal ULN"}, 

    
        {

          "DIRECTORY", "Répertoire"}, 

    
        {

          "CONFIG_FILES", "Fichiers de configuration"}, 

    
        {

          "ULN_CHANNELS_HOME_PAGE_INST_TEXT", "Cette page affiche tous les canaux ULN auxquels vous " +
                                  "êtes abonné."}, 

    
        {

          "ULN_CHANNELS_TABLE_SUMMARY", "Table affichant tous les canaux ULN auxquels vous êtes " +
                            "abonné"}, 

    
        {

          "MSG_NO_CHANNEL_FOUND", "Aucun canal ULN trouvé"}, 

    
        {

          "NO_CHANNEL_SPECIFIED", "Aucun canal indiqué."}, 

    
        {

          "RELEASE", "Version"}, 

    
        {

          "TYPE", "Type"}, 

    
        {

          "SYNOPSIS", "Syntaxe"}, 

    
        {

          "FILENAME", "Nom de fichier"}, 

    
        {

          "OWNER", "Propriétaire"}, 

    
        {

          "PERMISSIONS",  "Droits d'accès"}, 

    
        {

          "REVISION", "Révision"}, 

    
        {

          "BYTES", "Octets"}, 

    
        {

          "LAST_MODIFIED", "Dernière modification"}, 

    
        {

          "ULN_CHANNEL_DETAILS_INST_TXT", "Cette page affiche les packages et les fichiers de " +
                               "configuration associés au canal."}, 

    
        {

          "PKGS_TABLE_INST_TXT", "Les packages associés à la table sont affichés dans cette "
                 + "table. Vous pouvez exclure des packages des mises à jour régulières "
                 + "en les sélectionnant et en cliquant sur Ignorer. Pour enlever les "
                 + "packages du référentiel de canaux et les ajouter à la liste Eléments "
                 + "à ignorer, sélectionnez-les et cliquez sur Enlever. Pour ajouter de "
                 + "nouveaux packages au référentiel de canaux, cliquez sur Ajouter."}, 

    
        {

          "PKGS_TABLE_SUMMARY", "Table affichant la liste des packages associés au canal"}, 

    
        {

          "MSG_NO_PKGS_FOUND", "Aucun package trouvé"}, 

    
        {

          "SKIP", "Ignorer"}, 

    
        {

          "SKIP_LIST", "Eléments à ignorer"}, 

    
        {

          "SKIP_LIST_INST_TXT", "Packages qui ne sont pas extraits du réseau ULN. Pour " +
                    "enlever des packages de la liste Eléments à ignorer, "
                    + "sélectionnez-les et cliquez sur Enlever."}, 

    
        {

          "SKIP_PKGS_TABLE_SUMMARY", "Table affichant les packages ignorés lors de l'extraction "
                     + "de versions plus récentes à partir du réseau ULN"}, 

    
        {

          "CFG_FILES", "Fichiers de configuration"}, 

    
        {

          "CFG_FILES_TABLE_SUMMARY", "Table affichant les fichiers de configuration associés au " +
                         "canal."}, 

    
        {

          "MSG_NO_CFG_FILE_FOUND", "Aucun fichier de configuration trouvé"}, 

    
        {

          "CFG_FILES_TABLE_INST_TXT", "La table affiche les fichiers de configuration associés à ce canal. Pour " +
                    "enlever un fichier du canal, sélectionnez-le et cliquez sur Enlever. Pour " +
                    "déployer un fichier sur un hôte géré, sélectionnez-le et cliquez sur Déployer. " +
                    "Pour associer un fichier de configuration à ce canal, cliquez sur Ajouter."}, 

    
        {

          "DEPLOY", "Déployer"}, 

    
        {

          "DEPLOY_CFG_FILES", "Déployer les fichiers de configuration"}
    };

}
