/*
 * Supplies the French text for the shared message keys, and ResourceBundle.getBundle chooses it
 * for a French-language locale. Like the other translations, this class extends ListResourceBundle
 * directly. It gets the base bundle as parent through getBundle's lookup chain, not through
 * inheritance.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_fr extends ListResourceBundle
{
    /**
     * The rows are read once into ListResourceBundle's map.
     */
    public Object[][] getContents() { return contents; }
    /**
     * The host and display-name labels contain a single quote. Read as plain strings that does no
     * harm. MessageFormat, though, treats a lone quote as an escape, so such text would need the
     * quote doubled if it were ever formatted.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "Rechercher et sélectionner : Cibles"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "Seules les cibles disposant du privilège {0} sont affichées"},
         { TargetSelectionMsgID.DATABASE_NAME, "Serveur de base de données"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "Nom de cible"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "Sur l'hôte"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "Sélectionner une cible"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "Type de cible"},
         { TargetSelectionMsgID.PAGE_TITLE, "Recherche des produits Oracle -from TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "Instruction SQL -from TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "Test avec des instructions."},
         { TargetSelectionMsgID.BTN_SIMPLE, "Recherche simple"},
         { TargetSelectionMsgID.BTN_ADVANCED, "Recherche avancée"},
         { TargetSelectionMsgID.DISPLAY_NAME, "Nom d'affichage"},
         { TargetSelectionMsgID.EMD_URL, "URL Emd"},
         { TargetSelectionMsgID.SELECT, "Sélectionner"},
         { TargetSelectionMsgID.CANCEL, "Annuler"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "Type de membre"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "Nom de membre"},
         { TargetSelectionMsgID.NOSELECTION, "Vous devez sélectionner au moins une cible pour effectuer cette action"},
         { TargetSelectionMsgID.SELECTBTNDESC, "Sélectionner des cibles"},
         { TargetSelectionMsgID.CANCELBTNDESC, "Fermer cette page"}
	 };
} // TargetSelectionMsg_fr
