package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg_it class is created for internationalization support.
 */
public class TgtSrchMsg_it extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg_it()
	{
	}
	
	
	/**
	 * Returns the shared static table itself, not a copy. Several labels in this table are still
	 * the English text, and keys missing here fall back to the base bundle.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
    
	// Simple Look & Feel Label constants
	static final Object[][] contents =
	{
		{TgtSrchMsgID.LBL_TGT_SRCH, "Ricerca destinazioni" },
		{TgtSrchMsgID.LBL_TGT_NAME, "Nome" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "Tipo" },
		{TgtSrchMsgID.LBL_SRCH, "Cerca" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "Deployment Type" },
		{TgtSrchMsgID.LBL_LOCATION, "Location" },
		{TgtSrchMsgID.LBL_CONTACT, "Contact" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "Line of Business" },
		{TgtSrchMsgID.LBL_COMMENT, "Comment" },		
		{TgtSrchMsgID.PAGE_TITLE, "Pagina di ricerca destinazione di esempio" },
		{TgtSrchMsgID.SQL_STATEMENT, "Istruzione SQL" },		
		{TgtSrchMsgID.BTN_SIMPLE, "Ricerca semplice" },
		{TgtSrchMsgID.BTN_ADVANCED, "Ricerca avanzata" },		
		{TgtSrchMsgID.AGENT_NAME, "Agente" },
		{TgtSrchMsgID.ANY_NAME, "Qualsiasi" },		
		{TgtSrchMsgID.DATABASE_NAME, "Database server" },		
		{TgtSrchMsgID.LBL_BASEVERSION, "Versione di base - da TgtSrchMsg" },
		{TgtSrchMsgID.LBL_COMPNAME, "Nome componente" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "Nome componente - nessun operatore" },
		{TgtSrchMsgID.LBL_HOSTNAME, "Nome host - da TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "Nome prodotto - da TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "Il nome del prodotto NON è al livello superiore" },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "Tipo di destinazione" },
		{TgtSrchMsgID.LBL_USERNAME, "Nome utente" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};
	

}
