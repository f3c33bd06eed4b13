/*
 * Supplies the French text for the missing-target and host configuration collection pages, chosen
 * by ResourceBundle.getBundle for French-language locales. The table mirrors the English base
 * MissingTargetMsg key for key and in the same order, so MissingTargetMsgID constants resolve the
 * same way in French. Any key not present here is looked up in the English parent. Accented
 * characters such as the circumflex in the word for host are written as Unicode escapes, so the
 * source is independent of the compiler's file encoding.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * For a locale such as fr_CA, getBundle first tries MissingTargetMsg_fr_CA, finds no such class,
 * then loads this one and links MissingTargetMsg as its parent. Because it extends
 * ListResourceBundle directly, that parent link is the only route to the English text.
 */
public class MissingTargetMsg_fr extends ListResourceBundle

{
    // Get the content
    public Object[][] getContents()
    {
        // The same static array is returned on every call and read once by the superclass into its
        // lookup map. A null in either column of a row makes that first lookup throw
        // NullPointerException, so each row needs both a key and a value.
        return contents;
    }

    //The contents
    static final Object[][] contents = {

        {"TITLE_COLLECTION_STATUS", "Probl\u00E8mes de collecte de la configuration d'h\u00F4te"},
        {"HDR_COLLECTION_STATUS", "Probl\u00E8mes de collecte de la configuration d'h\u00F4te"},
        {"MSG_COLLECTION_STATUS",
         "Par d\u00E9faut, les informations de configuration sont collect\u00E9es une fois par jour. Pour plus de d\u00E9tails, cliquez sur Aide."},
        {"HDR_MISSING_TARGET", "Cibles logicielles sans inventaire"},
        {"MSG1_MISSING_TARGET", "Cette table r\u00E9pertorie toutes les cibles logicielles dont l'inventaire est manquant."},
        {"MSG2_MISSING_TARGET", "Les cibles apparaissent dans la table dans l'un des cas suivants :"},
        {"MSG3_MISSING_TARGET", " - Enterprise Manager n'a pas pu collecter l'inventaire des logiciels Oracle."},
         {"MSG4_MISSING_TARGET", " - Enterprise Manager n'a pas pu mettre en correspondance le r\u00E9pertoire d'origine Oracle Home de la cible avec un r\u00E9pertoire d'origine Oracle Home dans l'inventaire des logiciels Oracle collect\u00E9 avec la configuration d'h\u00F4te."},
         {"MSG_NO_ITEMS_FOUND", "(Aucune cible manquante)"},
         {"MISSING_TARGET_TIP", "Pour examiner plus pr\u00E9cis\u00E9ment le probl\u00E8me pour une cible de la table, vous pouvez cliquer sur le lien vers la page d'accueil de l'h\u00F4te correspondante, puis utiliser le sous-onglet Configuration pour conna\u00EEtre l'inventaire de logiciels Oracle qui a \u00E9t\u00E9 collect\u00E9 et si des probl\u00E8mes se sont produits \u00E0 ce moment-l\u00E0."},
         {"LBL_TARGET_NAME", "Nom de cible"},
         {"LBL_TARGET_TYPE", "Type de cible"},
         {"LBL_HOST_NAME", "H\u00F4te"},
         {"LBL_DIAGNOSTIC", "Diagnostic"},
         {"LBL_ORACLE_HOME", "R\u00E9pertoire d'origine Oracle Home"},
         {"LBL_PAGE_REFRESHED_AT", "Page r\u00E9g\u00E9n\u00E9r\u00E9e"},
         {"LBL_DATA_RETRIEVED_AT", "Donn\u00E9es extraites"},
         {"MSG_ERROR", "Erreur"},
         {"MSG_WARNING", "Avertissement"},
         {"MSG_NOT_AVAILABLE", "N/A"},
         {"HDR_RELATED_LINKS", "Liens associ\u00E9s"},
         {"LNK_LOADER_ERRORS", "Erreurs syst\u00E8me"},
         {"LNK_METRIC_ERRORS", "Erreurs de mesure"},
         {"COLLECTION_ERROR_WARNING", "Informations de configuration manquantes"},
         {"ALL", "Tout"},
         {"DATABASE", "Base de donn\u00E9es"},
         {"APPSERVER", "Serveur d'applications"},
         {"Group", "Groupe"},
         {"Cluster Database", "Base de donn\u00E9es de cluster" },
         {"LBL_SEARCH_CRITERIA", "Rechercher"},
         {"BTN_SIMPLE", "Bouton simple" },
         {"LBL_GROUP_NAME", "Groupe" },
         {"LBL_TARGET_TYPE_DISPLAY_NAME", "Nom d'affichage de type" },
         {"LBL_SW_TYPE", "Type de logiciel"},
         {"LBL_TARGETS", "Cible"},
         {"LBL_GRP_NAME", ""},
         {"ALLTARGETS", "Toutes les cibles"},
   	     {"LBL_TARGET_NAME$","Membre de"},
         {"LBL_LIST_GROUPS", "Liste des groupes" },
         {"LBL_LIST_TARGETS", "Liste des cibles" },
         {"SUMMARY_MISSINGTARGETINFO", "Cette table affiche les informations de cible manquantes."}
    };

}
