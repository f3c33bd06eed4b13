package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg_de class is created for internationalization support.
 */
public class TgtSrchMsg_de extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg_de()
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
		{TgtSrchMsgID.LBL_TGT_SRCH, "Suchziele" },
		{TgtSrchMsgID.LBL_TGT_NAME, "Name" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "Typ" },
		{TgtSrchMsgID.LBL_SRCH, "Suche" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "Deployment-Art" },
		{TgtSrchMsgID.LBL_LOCATION, "Speicherort" },
		{TgtSrchMsgID.LBL_CONTACT, "Kontaktperson" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "Geschäftsbereich" },
		{TgtSrchMsgID.LBL_COMMENT, "Kommentar" },		
		{TgtSrchMsgID.PAGE_TITLE, "Seite Beispiel-Zielsuche" },
		{TgtSrchMsgID.SQL_STATEMENT, "SQL-Anweisung" },
		{TgtSrchMsgID.BTN_SIMPLE, "Einfache Suche" },
		{TgtSrchMsgID.BTN_ADVANCED, "Erweiterte Suche" },		
		{TgtSrchMsgID.AGENT_NAME, "Agent" },
		{TgtSrchMsgID.ANY_NAME, "Beliebig" },		
		{TgtSrchMsgID.DATABASE_NAME, "Datenbank-Server" },		
		{TgtSrchMsgID.LBL_BASEVERSION, "Basisversion -from TgtSrchMsg" },
		{TgtSrchMsgID.LBL_COMPNAME, "Komponentenname" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "Komponentenname - kein Operator" },
		{TgtSrchMsgID.LBL_HOSTNAME, "Host-Name -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "Produktname -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "Produkt-Name steht NICHT am Anfang" },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "Zieltyp" },
		{TgtSrchMsgID.LBL_USERNAME, "Benutzername" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};
	

}
