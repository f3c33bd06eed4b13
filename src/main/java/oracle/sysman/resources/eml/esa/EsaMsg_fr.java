/*
 * Supplies the French display text for the security overview, violation statistics, privilege
 * report instructions and security policy settings, stored as key/value pairs that callers look up
 * by string key. When a French locale is requested for the base bundle of the same name without
 * the suffix, Java's ResourceBundle loading picks this class and creates it through the public
 * no-argument constructor. It then calls getContents the first time a key is looked up and keeps
 * the result as its lookup table. Any key not found here is resolved from the parent bundle in the
 * locale chain. Values holding numbered braces are patterns meant to be filled in with
 * MessageFormat.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
 * Inherits handleGetObject and getKeys from ListResourceBundle, which builds them from
 * getContents, so this class only has to supply the pairs. The superclass builds its hash map
 * lazily on the first lookup and then caches it for this instance. A null key or null value in the
 * table would make that load throw NullPointerException. If a key appeared twice, the later pair
 * would silently replace the earlier one in the map.
 */
public class EsaMsg_fr extends ListResourceBundle {
    /**
     * Must remain public and take no arguments, because the bundle loader creates the class
     * reflectively through this constructor. Making it private or giving it only parameterized
     * forms would stop the bundle from being created for French locales. The constructor does no
     * work, since all data comes from the static table.
     */
    public EsaMsg_fr() {
    }

    /**
     * Called by ListResourceBundle when it first needs a key, not by application code. The
     * superclass expects every inner array to hold exactly two elements: a String key first and
     * the value second. A non-String key would fail with a ClassCastException while the lookup map
     * is being built.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy. The superclass copies the
        // pairs into its own map during the first lookup, so later lookups on the same instance
        // never read this array again. For example, getString with the key LBL_TIME_PERIOD_IN_DAYS
        // returns the raw pattern, and formatting that pattern with 7 yields 7 derniers jours.
        return contents;
    }

    static final Object[][] contents = {
            {"SECURITY", "Sécurité"},
            {"SECURITY_AT_A_GLANCE", "Vue d'ensemble de la sécurité"},
            {"ENT_SECURITY_AT_A_GLANCE", "Vue d'ensemble de la sécurité Enterprise"},
            {"LAST_24_HRS", "24 dernières heures"},
            {"LAST_7_DAYS", "7 derniers jours"},
            {"LAST_31_DAYS", "31 derniers jours"},
            {"VIOL_FLUX_GRAPH_LABEL", "Nombre de violations"},
            {"COMPL_SCORE_GRAPH_LABEL", "Score de conformité (%)"},
            {"COMPL_SCORE_HDR", "Score de conformité (%)"},
            {"VIOL_FLUX_HDR", "Flux de violations"},
            {"FILTER_BY_HDR", "Filtre"},
            {"SEVERITY_LBL", "Gravité"},
            {"SEVERITY_CRIT_LBL", "Critique"},
            {"SEVERITY_WARN_LBL", "Avertissement"},
            {"SEVERITY_INFO_LBL", "Information"},
            {"SEC_VIOL_SINCE_LBL", "Visualiser les données"},
            {"NEW_VIOL_IN_LAST_24_HRS", "Nouveau, ces 24 dernières heures"},
            {"POLICY_VIOLATIONS", "Violations de règle"},
            {"SEC_POLICY_VIOLATIONS", "Violations des règles de sécurité"},
            {"TGT_GRP_LBL", "Groupe cible"},
            {"REL_LINKS_HDR", "Liens associés"},
            {"FIXED_LBL", "Effacé"},
            {"NEW_LBL", "Nouveau"},
            {"ALL", "Tout"},
            {"MEMBER", "Membre"},
            {"TOP_VIOL_TARGETS_HDR", "{0} cibles violant des règles"},
            {"TOP_VIOL_MEMBER_TARGETS_HDR", "Cibles membres violant des règles"},
            {"TOP_VIOL_ALL_TARGETS_HDR", "Toutes les cibles violant des règles"},
            {"ALL_TARGETS", "Toutes les cibles"},
            {"VIOL_SUMM_BY_SEVERITY_HDR", "Statistiques sur la gravité"},
            {"CRIT_SEC_PATCH_ADV_HDR", "Conseils sur les patches de sécurité critiques"},
            {"CRIT_PATCH_ADV_HDR", "Conseils sur les patches critiques"},
            {"MANAGE_POLICY_LIB_LINK", "Gérer la bibliothèque de règles"},
            {"POLICY_VIOLATIONS_LINK", "Violations de règle"},
            {"TREND_OVW_LINK", "Aperçu de la tendance"},
            {"CRIT_IMG_SHRT_DESC", "Violations de sécurité avec erreur critique"},
            {"WARN_IMG_SHRT_DESC", "Violations de sécurité avec avertissement"},
            {"INFO_IMG_SHRT_DESC", "Violations de sécurité avec message d'information"},
            {"CRIT_RULE_IMG_SHRT_DESC", "Règles de sécurité violées avec erreur critique"},
            {"WARN_RULE_IMG_SHRT_DESC", "Règles de sécurité violées avec avertissement"},
            {"INFO_RULE_IMG_SHRT_DESC", "Règles de sécurité violées avec message d'information"},
            {"VIOL_FLUX_SHRT_DESC", "Graphique du flux de violations"},
            {"COMPL_SCORE_SHRT_DESC", "Graphique du score de conformité"},
            {"CURRENT_VIOLATIONS", "En cours"},
            {"RULES_VIOLATED", "Règles violées distinctes"},
            {"SEV_SEL_ERR", "Vous devez sélectionner au moins un niveau de gravité"},
            {"LAST_SEC_EVAL", "Dernière évaluation de la sécurité"},
            {"LOCKED_IMG_SHRT_DESC", "Aucune violation de règle de sécurité : conformité de 100 %"},
            {"UNLOCKED_IMG_SHRT_DESC", "Il y a {0} violations de sécurité avec erreur critique, {1} violations de sécurité avec avertissement et {2} violations de sécurité avec message d''information"},
            {"NO_VIOLATIONS_FOUND", "(Aucune violation de règle trouvée)"},
            {"LBL_TARGETNAME", "Nom"},
            {"LBL_VIOLATIONCOUNT", "En cours"},
            {"LBL_CLEARED", "Effacé"},
            {"LBL_NEW", "Nouveau"},
            {"LBL_POLICY_VIOLATED", "Règles violées distinctes"},
            {"LBL_TARGETTYPE", "Type"},
            {"LBL_SEVERITY", "Gravité"},
            {"LBL_TIME_PERIOD_IN_DAYS", "{0} derniers jours"},
            {"LBL_TIME_PERIOD_IN_HRS", "{0} dernières heures"},

            {"POW_PRIV_INSTR_TEXT", "Ce rapport affiche les utilisateurs et rôles ayant des privilèges CREATE, ceux ayant accès à tous les dictionnaires, ceux ayant des privilèges ANY, puis les utilisateurs et rôles dotés d'un privilège ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE ou CREATE LIBRARY sur la base de données cible sélectionnée. Par exemple, si le privilège ALTER SESSION a été octroyé à l'utilisateur ADAMS via le rôle CONNECT, l'entrée ALTER SESSION->CONNECT->ADAMS apparaît."},
            {"DIR_PRIV_INSTR_TEXT", "Ce rapport affiche les utilisateurs qui ont des privilèges sur la base de données cible sélectionnée, accordés directement plutôt que par le biais d'un rôle. Le graphique ne contient que les 15 privilèges principaux."},
            {"ALL_PRIV_INSTR_TEXT", "Ce rapport affiche les utilisateurs et les rôles ayant des privilèges GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY et BECOME USER sur la base de données cible sélectionnée. Par exemple, si le privilège GRANT ANY PRIVILEGE a été octroyé à l'utilisateur ADAMS via le rôle DBA, l'entrée GRANT ANY PRIVILEGE->DBA->SYS apparaît."},
            {"PUB_EXE_INSTR_TEXT", "Ce rapport affiche les packages système dans lesquels PUBLIC dispose de privilèges Exécuter (Execute) sur la base de données cible sélectionnée."},
            {"CONN_RES_INSTR_TEXT", "Ce rapport contient les utilisateurs et rôles ayant un rôle CONNECT ou RESOURCE, ceux avec un rôle comme '%CATALOG%' ou avec le rôle DBA sur la base de données cible sélectionnée. Par exemple, si le privilège CONNECT est accordé à l'utilisateur DBSNMP via le rôle OEM_MONITOR, l'entrée CONNECT->OEM_MONITOR->DBSNMP apparaît."},
            {"TABSP_OWN_INSTR_TEXT", "Ce rapport affiche les tablespaces de la base de données cible sélectionnée, ainsi que leurs propriétaires."},
            {"WITH_GRANT_INSTR_TEXT", "Ce rapport affiche les privilèges de base de données qui ont été octroyés avec l'option WITH GRANT ou WITH ADMIN sur la base de données cible sélectionnée. Les graphiques ne contiennent que les 15 privilèges principaux."},
            {"DBA_GRP_INSTR_TEXT", "Ce rapport affiche les utilisateurs du système d'exploitation qui font partie du groupe d'utilisateurs DBA."},
            {"ORAHOME_OWN_INSTR_TEXT", "Ce rapport affiche les propriétaires des fichiers du répertoire d'origine Oracle Home et les droits d'accès à ces fichiers, ainsi que les droits d'accès aux fichiers trace et d'audit de la base de données cible sélectionnée."},
            {"PUB_PERM_INSTR_TEXT", "Ce rapport affiche les privilèges de base de données accordés à Public sur la base de données cible sélectionnée."},
            {"KEY_OBJ_INSTR_TEXT", "Ce rapport affiche les utilisateurs ayant accès aux tables AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS et USER_ROLE_PRIVS de la base de données cible sélectionnée."},
            {"ALL_POW_PRIV_INSTR_TEXT", "Ce rapport affiche les utilisateurs et rôles ayant le privilège CREATE, ceux ayant accès à tous les dictionnaires, ceux avec le privilège ANY, puis les utilisateurs et rôles dotés d'un privilège ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE ou CREATE LIBRARY sur toutes les bases de données cible sélectionnées. Par exemple, si le privilège ALTER SESSION a été octroyé à l'utilisateur ADAMS via le rôle CONNECT, l'entrée ALTER SESSION->CONNECT->ADAMS apparaît."},
            {"ALL_DIR_PRIV_INSTR_TEXT", "Ce rapport affiche les utilisateurs avec des privilèges sur toutes les bases de données cible, accordés directement plutôt que par le biais d'un rôle."},
            {"ALL_ALL_PRIV_INSTR_TEXT", "Ce rapport affiche les utilisateurs et les rôles avec des privilèges GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY et BECOME USER sur toutes les bases de données cible. Par exemple, si le privilège GRANT ANY PRIVILEGE a été octroyé à l'utilisateur SYS via le rôle DBA, l'entrée GRANT ANY PRIVILEGE->DBA->SYS apparaît."},
            {"ALL_PUB_EXE_INSTR_TEXT", "Ce rapport affiche les packages système dans lesquels PUBLIC dispose de privilèges Exécuter (Execute) sur toutes les bases de données cible."},
            {"ALL_CONN_RES_INSTR_TEXT", "Ce rapport contient les utilisateurs et rôles avec un rôle CONNECT ou RESOURCE, avec un rôle comme '%CATALOG%' ou avec le rôle DBA sur toutes les bases de données cible. Par exemple, si le privilège CONNECT a été octroyé à l'utilisateur DBSNMP via le rôle OEM_MONITOR, l'entrée CONNECT->OEM_MONITOR->DBSNMP apparaît."},
            {"ALL_WITH_GRANT_INSTR_TEXT", "Ce rapport affiche les privilèges de base de données octroyés avec l'option WITH GRANT ou WITH ADMIN sur toutes les bases de données cible."},
            {"ALL_DBA_GRP_INSTR_TEXT", "Ce rapport affiche les utilisateurs du système d'exploitation qui font partie du groupe d'utilisateurs DBA."},
            {"ALL_ORAHOME_OWN_INSTR_TEXT", "Ce rapport affiche les propriétaires des fichiers du répertoire d'origine Oracle Home et les droits d'accès à ces fichiers, ainsi que les droits d'accès aux fichiers trace et d'audit de toutes les bases de données cible."},
            {"ALL_TABSP_OWN_INSTR_TEXT", "Ce rapport affiche les tablespaces de toutes les bases de données cible, ainsi que leurs propriétaires."},
            {"ALL_PUB_PERM_INSTR_TEXT", "Ce rapport affiche les privilèges de base de données octroyés à Public sur toutes les bases de données cible."},
            {"ALL_KEY_OBJ_INSTR_TEXT", "Ce rapport affiche les utilisateurs ayant accès aux tables AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS et USER_ROLE_PRIVS de toutes les bases de données cible."},
            {"VIOL_FLUX_INSTR_TEXT", "Ce rapport affiche un graphique comparant les violations de sécurité nouvelles et effacées, pour toutes les cibles, sur la période sélectionnée."},
            {"SEC_COMPL_INSTR_TEXT", "Ce rapport affiche un graphique qui trace le score de conformité aux règles de sécurité de toutes les cibles sur la période sélectionnée."},

            {"USER_OR_ROLE", "Privilèges, rôles et utilisateurs"},

            {"PRIV_OR_ROLE", "Privilège ou rôle"},
            {"USER_ID", "Utilisateur"},
            {"PRIVILEGE_ID", "Privilège"},
            {"PACKAGE_ID", "Package"},
            {"GRANTED_ROLE", "Rôle octroyé"},
            {"TABSP_ID", "Tablespace"},
            {"OS_USER_ID", "Utilisateur du système d'exploitation"},
            {"FILE_ID", "Fichier"},
            {"OWNER_ID", "Propriétaire"},
            {"PERMISSION_ID", "Droit d'accès"},
            {"PURPOSE_ID", "Objectif"},
            {"OBJECT_ID", "Objet"},
            {"OBJECT_NAME_ID", "Nom d'objet"},
            {"DB_TGT_NAME", "Nom de base de données cible"},
            {"ESAPROP_JOB_TYPE", "Configuration des règles de sécurité"},
            {"ESAPROP_MAX_COUNT", "Nombre max. de lignes"},
            {"ESAPROP_MAX_COUNT_HINT", "Entrer le nombre maximal de lignes (ou 'All' pour l'ensemble des lignes) pouvant être téléchargé depuis la mesure côté agent associée à la règle sélectionnée."},
            {"SEC_POL_LBL", "Règle de sécurité"},
            {"NO_POL_INFO_MSG", "Aucune règle de sécurité n'est définie pour le type de cible sélectionné"},
            {"VALIDATE_ERROR_MSG", "Champ obligatoire - La valeur doit être un entier positif ou Toutes"}
    };
}
