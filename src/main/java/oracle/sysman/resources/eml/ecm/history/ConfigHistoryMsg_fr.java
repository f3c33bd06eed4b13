/*
 * Supplies the French display text for the configuration history pages as key/value pairs that
 * ResourceBundle.getBundle returns for a French locale under the ConfigHistoryMsg base name.
 * getContents hands the static table to ListResourceBundle, which turns it into a lookup map on
 * first use. After that, getString or getObject answer each key from that map. The key set mirrors
 * the Spanish and Italian classes beside it, so an added or renamed key belongs in each of them. A
 * key missing here is sought in the parent bundle chain, and MissingResourceException is thrown if
 * no bundle has it.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * ResourceBundle locates this class by the base name followed by _fr. The suffix must stay a valid
 * locale code, or French requests fall through to the parent bundle.
 */
public class ConfigHistoryMsg_fr extends ListResourceBundle {
  /**
   * Hands back the shared static array without copying it. ListResourceBundle invokes this once
   * per bundle instance, when the first key is looked up, and copies the pairs into its own map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows are {key, value} pairs; a null in either slot triggers NullPointerException during
   * loading, and a duplicate key would overwrite the earlier row. The TIP_MAXROWSEXCEEDED
   * apostrophe is doubled ("d''être") because java.text.MessageFormat reads a lone single quote as
   * the start of quoted text, and formatting turns '' back into one apostrophe. getString returns
   * the raw text, so the doubling only matters where a caller formats the string. As an example,
   * formatting TEXT_HISTORY_RECORD_DETAIL with "a" and "b" yields "Les modifications suivantes ont
   * été effectuées entre a et b." Both ghost entries are a single non-breaking space, so they are
   * non-empty but display nothing.
   */
  static final Object[][] contents =
  {
    {"TITLE_CONFIGURATION_HISTORY" ,         "" },
    {"TEXT_CONFIGURATION_HISTORY" ,"Enterprise Manager collecte automatiquement les informations de configuration des cibles telles que les hôtes et les bases de données. Les modifications apportées aux configurations sont enregistrées et peuvent être consultées sur cette page."},

    {"TITLE_HISTORY_RECORD_DETAIL" ,         "Historique - Détails d'enregistrement" },
    {"TEXT_HISTORY_RECORD_DETAIL" ,"Les modifications suivantes ont été effectuées entre {0} et {1}."},

    {"TITLE_MAX_ROWS_EXCEEDED" ,         "Dépassement du nombre maximal de lignes" },

    {"TITLE_PROCESSING_SEARCH" ,         "Traitement : Recherche dans l'historique de configuration" },
    {"TEXT_PROCESSING_SEARCH"  ,       "Recherche en cours" },
    {"TEXT_PROCESSING_INFO"    ,       "Recherche en cours, veuillez patienter... Vous pouvez utiliser le bouton Annuler pour annuler cette recherche." },
    {"MSG_PROCESS_IN_PROGRESS" ,       "Exécution de la recherche" },

    {"HDR_PARENT_SUMMARY"      ,       "{0} (Récapitulatif)" },

    // general
    {"LBL_SEARCH_CRITERIA"     ,       "Rechercher" },
    {"LBL_SIMPLE_SEARCH_CRITERIA"     ,  "Exclure les filtres propres à une catégorie" },
    {"LBL_ADVANCED_SEARCH_CRITERIA"   ,  "Inclure les filtres propres à une catégorie" },
    {"LBL_ADVANCED_GROUP_HEADER"      ,  "Filtres propres à une catégorie" },
    {"LBL_GHOST_GROUP_HEADER"         ,  "\u00a0" },

    // search criteria
    {"LBL_DELTAGUID"           ,       "GUID d'entrée" },
    {"LBL_TIMEZONE"            ,       "Fuseau horaire" },
    {"LBL_DELTATIME"           ,       "Modification repérée" },

    {"LBL_TARGETNAME"          ,       "Nom de cible" },
    {"LBL_TARGETPROP"          ,       "Propriété de cible" },
    {"LBL_TARGETTYPE"          ,       "Type de cible" },
    {"LBL_HOSTNAME"            ,       "Sur l'hôte" },
    {"LBL_TARGETNAME$"         ,       "Membre de" },

    {"LBL_OPERATION"           ,       "Type de modification" },
    {"LBL_CHANGETYPE"          ,       "Type de modification" },
    {"LBL_CHANGES"             ,       "Enregistrements de l'historique" },
    {"LBL_ENTRIES"             ,       "Entrées de l'historique" },
    {"LBL_DESCRIPTOR"          ,       "Descripteur" },
    {"LBL_NAME"                ,       "Nom" },
    {"LBL_VALUE"               ,       "Valeur" },
    {"LBL_KEY"                 ,       "Clé" },
    {"LBL_KEY1"                ,       "Clé 1" },
    {"LBL_KEY2"                ,       "Clé 2" },
    {"LBL_KEY3"                ,       "Clé 3" },
    {"LBL_KEY4"                ,       "Clé 4" },
    {"LBL_KEY5"                ,       "Clé 5" },
    {"LBL_KEY6"                ,       "Clé 6" },
    {"LBL_ATTRIBUTE"           ,       "Attribut" },
    {"LBL_NEWVALUE"            ,       "Nouvelle valeur" },
    {"LBL_OLDVALUE"            ,       "Ancienne valeur" },

    {"LBL_DETAIL"              ,       "Détails" },
    {"LBL_DETAIL_DESC"         ,       "Afficher les détails d'enregistrement de l'historique" },
    {"LBL_CATEGORY"            ,       "Catégorie" },
    {"LBL_STARTDATE"           ,       "Modification repérée" },
    {"LBL_ENDDATE"             ,       "Modification repérée" },

    // grouping and filtering
    // filters
    {"LBL_GHOST_FILTER"        ,       "\u00a0" },

    {"LBL_LISTTARGETNAME"      ,       "Liste des noms de cible" },
    {"LBL_LISTHOSTNAME"        ,       "Liste des noms d'hôte" },
    {"LBL_LISTGROUPNAME"       ,       "Liste des noms de groupe" },

    // grouping
    {"LBL_GROUPBY"             ,       "Visualiser les enregistrements de l'historique" },
    {"LBL_GROUPBY_NONE"        ,       "Tout afficher" },
    {"LBL_GROUPBY_CATEGORY"    ,       "Groupé" },
    {"GROUPBY_TYPES"           ,       "Sélectionner dans la liste de types Visualiser les enregistrements de l'historique" },
    {"CATEGORY_TYPES"          ,       "Sélectionner dans la liste de types Catégorie"},

    {"LBL_ALL"                 ,       "Tout" },
    {"LBL_ANY"                 ,       "Tous" },

    {"LBL_SQL"                 ,       "Instruction SQL" },
    {"BTN_SEARCHSQL"           ,       "Rechercher avec SQL" },

    // misc buttons
    {"BTN_SAVETOFILE"          , "Enregistrer dans un fichier" },
    {"BTN_CANCEL"              , "Annuler" },
    {"BTN_OK"                  , "OK" },

    // misc messages
    {"NEW_OPTION"              ,       "Nouveau {0}" },
    {"OLD_OPTION"              ,       "Ancien {0}" },
    {"ATTR_OPTION"             ,       "(attributs {0}...)" },
    {"MSG_EMPTYSEARCH"         ,       "(Aucun enregistrement d'historique trouvé)" },
    {"MSG_PRESSSEARCH"         ,       "(Aucune recherche effectuée)" },
    {"TBLSUM_RESULTSTABLE"     ,       "Table des résultats de la recherche." },
    {"MSG_SEARCHABORTED"       ,       "Recherche annulée." },
    {"MSG_NONFOUND"            ,       "Aucun résultat de recherche correspondant aux critères indiqués n'a été trouvé." },
    {"MSG_NOCHANGES"           ,       "Aucun résultat de recherche à enregistrer." },
    {"MSG_DATEINVALID"         ,       "\"Modification repérée : {0}\" - plage de dates non valide." },
    {"MSG_CHANGES"             ,       "modifications" },
    {"SQL_ERROR"               ,       "Erreur SQL" },
    {"SQL_TOOLONG"               ,     "Longueur de paramètre dépassée" },

    // tips
    {"TIP_CATEGORYUSAGE"       ,       "Le changement de catégorie efface les résultats existants." },
    {"TIP_DATEUSAGE"           ,       "L'affichage de plus de 7 jours d'historique peut être assez long, en fonction des autres filtres." },
    {"TIP_MAXROWSEXCEEDED"     ,       "{0} Une seule ligne de la table de résultats peut récapituler plusieurs modifications. Par conséquent, le nombre de lignes risque d''être inférieur à {1}." },

    // partial phrases
    // query search criteria
    {"OPR_IS"                  ,       "est" },

    {"LBL_ALL_TARGET_TYPES"      ,     "Tous les types de cible"},

    {"LBL_CHANGES_COUNT" ,               "Modifications"},
    {"TEXT_CONFIGURATION_CHANGES_FOR_DAYS"           ,      "Modifications de configuration détectées au cours des {0} derniers jours" },

    {"TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE" ,     "Page Historique de configuration - Exemple d'intégration de segment" },
    {"TITLE_CONFIGURATION_CHANGES"                   ,      "Modifications de configuration" },
  };
}
