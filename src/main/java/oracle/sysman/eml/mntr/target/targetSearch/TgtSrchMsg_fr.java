package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg_fr class is created for internationalization support.
 */
public class TgtSrchMsg_fr extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg_fr()
	{
	}
	
	
	/**
	 * Returns the shared static table itself, not a copy. Keys are missing from this table fall
	 * back to the base TgtSrchMsg bundle through the normal parent-bundle lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
    
	// Simple Look & Feel Label constants
	static final Object[][] contents =
	{
		{TgtSrchMsgID.LBL_TGT_SRCH, "Recherche - Cibles" },
		{TgtSrchMsgID.LBL_TGT_NAME, "Nom" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "Type" },
		{TgtSrchMsgID.LBL_SRCH, "Rechercher" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "Type de déploiement" },
		{TgtSrchMsgID.LBL_LOCATION, "Emplacement" },
		{TgtSrchMsgID.LBL_CONTACT, "Contact" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "Secteur d'activité" },
		{TgtSrchMsgID.LBL_COMMENT, "Commentaire" },		
		{TgtSrchMsgID.PAGE_TITLE, "Exemple de page de recherche de cible" },
		{TgtSrchMsgID.SQL_STATEMENT, "Instruction SQL" },		
		{TgtSrchMsgID.BTN_SIMPLE, "Recherche simple" },
		{TgtSrchMsgID.BTN_ADVANCED, "Recherche avancée" },		
		{TgtSrchMsgID.AGENT_NAME, "Agent" },
		{TgtSrchMsgID.ANY_NAME, "Tous" },		
		{TgtSrchMsgID.DATABASE_NAME, "Serveur de base de données" },		
		{TgtSrchMsgID.LBL_BASEVERSION, "Version de base -from TgtSrchMsg" },
		{TgtSrchMsgID.LBL_COMPNAME, "Nom de composant" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "Nom de composant - aucun opérateur" },
		{TgtSrchMsgID.LBL_HOSTNAME, "Nom d'hôte -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "Nom de produit -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "Le nom de produit N'EST PAS en haut" },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "Type de cible" },
		{TgtSrchMsgID.LBL_USERNAME, "Nom utilisateur" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};
	
}
