/*
 * Provides the French labels, headings and messages for a screen reporting hosts whose
 * configuration collection failed or is incomplete, each tied to the same keys as the other
 * language bundles. ResourceBundle.getBundle chooses this class for French locales from its _fr
 * suffix. ListResourceBundle turns the rows returned by getContents into a key map, and getString
 * reads from that map.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Renaming the class or moving it to another package breaks the suffix-based lookup. Keys missing
 * here are resolved through the parent bundle instead.
 */
public class MissingConfigMsg_fr extends ListResourceBundle {

    public Object[][] getContents() {
        // The static table is handed out directly, so the bundle and any caller share the same
        // array.
        return contents;

    }

    /**
     * The \' escapes used in the last row give the same character as a bare apostrophe in a Java
     * string literal, so both spellings yield identical text. Only MSG_COLLECTION_OF carries a {0}
     * placeholder meant for MessageFormat. That formatter treats a single apostrophe as a quote
     * mark, so any apostrophe added to that entry would have to be doubled to survive formatting.
     * Texts read with plain getString are unaffected. The help text under
     * MSG_MISSING_CONFIGURATION names the BTN_REFRESH_HOST_CONFIGURATION label, so the two should
     * change together. Each row must stay a two-element {key, value} pair with non-null members.
     */
    static final Object[][] contents = {

   
        {"TITLE_COLLECTION_STATUS",	"Problèmes de collecte de la configuration d'hôte" },
        {"HDR_COLLECTION_STATUS","Problèmes de collecte de la configuration d'hôte" },
        {"MSG_COLLECTION_STATUS","Par défaut, les informations de configuration sont collectées une fois par jour. Pour plus de détails, cliquez sur Aide." }, 
        {"HDR_MISSING_CONFIGURATION", "Informations de configuration absentes"},
        {"MSG_NO_ITEMS_FOUND", "(Aucune erreur de collecte)" },
        {"BTN_REFRESH_HOST_CONFIGURATION","Régénérer l'hôte" }, 
        {"BTN_REFRESH_ALL_HOSTS","Régénérer plusieurs hôtes" },
        {"HDR_RELATED_LINKS", "Liens associés" }, 
        {"LNK_LOADER_ERRORS","Erreurs système" },
        {"LNK_METRIC_ERRORS", "Erreurs de mesure"}, 
        {"LBL_FIX_INVENTORY","Corriger l'inventaire"},         
        {"LBL_MISSING_INVT_TARGETS","Exécuter sur l'hôte distant" }, 
        {"LBL_REMOTE_SCRIPT_HOST", "Exécuter un script" },
        {"TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - Détails de l'erreur" }, 
        {"HDR_ERROR_DETAILS", "Détails de l'erreur"},
        {"TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - Détails de l'avertissement" }, 
        {"HDR_WARNING_DETAILS", "Détails de l'avertissement" }, 
        {"LBL_NAME", "Hôte" },
        {"LBL_PROBLEM_TYPE","Type de problème"},
        {"LBL_TIME", "Collecté"},
        {"LBL_MESSAGE","Message" },
        {"LBL_PAGE_REFRESHED_AT","Page régénérée" },
        {"LBL_DATA_RETRIEVED_AT", "Données extraites"},
        {"MSG_HOST_NOT_FOUND","Configuration d'hôte introuvable" }, 
        {"MSG_ERROR", "Erreur"},
        {"MSG_WARNING","Avertissement" },
        {"MSG_CONFIRMATION","Confirmation" }, 
        {"MSG_COLLECTION_OF", " lors de la collecte de {0}"},
        {"MSG_INTERNAL_NAME", "(nom interne)" },
        {"MSG_NOT_AVAILABLE","N/A" }, 
        {"MSG_SELECT_ROW","Sélectionner une ligne"},
        {"MSG_NO_ITEMS_SELECTED", "Vous devez sélectionner un hôte pour régénérer la configuration d'hôte."},
        {"MSG_MISSING_CONFIGURATION", "Cette table répertorie tous les hôtes de votre système Entreprise pour lesquels des informations de configuration sont manquantes. Vous pouvez sélectionner un hôte, puis cliquer sur Régénérer l'hôte pour collecter les informations de configuration correspondantes. Cette table risque de ne pas afficher les configurations obsolètes."},
        {"COLLECTION_ERROR_WARNING", "Informations de configuration absentes"},
        {"MISSING_TARGET", "Cibles logicielles sans inventaire"},
        {"LBL_TARGET_NAME", "Nom de cible"},
        {"ALL", "Tout" },
        {"MISSING_OS", "Système d'exploitation manquant"}, 
        {"MISSING_HARDWARE","Matériel manquant"},
        {"MISSING_ORACLESW", "Logiciel Oracle manquant"}, 
        {"ALLHARDWAREPROB", "Tous les problèmes de matériel"},
        {"ALLOSPROB","Tous les problèmes de système d'exploitation" }, 
        {"ALLORACLESWPROB", "Tous les problèmes de logiciel Oracle"},
        {"LBL_SEARCH_CRITERIA","Rechercher"},
        {"BTN_SIMPLE","Bouton simple"},
        {"LBL_GROUP_NAME","Groupe"},
        {"LBL_VIEW","Visualiser" },
        {"Group", "Groupe" },
        {"Cluster Database","Base de données de cluster" },
        {"ALLTARGETS", "Toutes les cibles"},
        {"LBL_COLLECTION_ERROR", "Type de problème" },
        {"LBL_TARGETS","Cible"},
        {"LBL_GRP_NAME",""},
        {"LBL_COMP_PROB_TYPE","Type de problème"},
        {"LBL_TARGET_NAME$","Membre de"},
        {"LBL_LIST_GROUPS", "Liste des groupes"},
        {"COMP_TYPE_COMPARISON", "est"},
        {"LBL_LIST_TARGETS", "Liste des cibles"},
        {"SUMMARY_MISSINGCONFIGINFO", "Cette table affiche les informations de configuration manquantes."},    
        {"MSG_REFRESH_HOST_SUCCESS", "La régénération de la configuration de l'hôte sélectionné a réussi."},
        {"MSG_REFRESH_HOST_ERROR", "Une erreur s\'est produite lors de la régénération de la configuration de l\'hôte sélectionné."}
    };    
}
