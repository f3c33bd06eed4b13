package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg class is created for internationalization support.
 */
public class TgtSrchMsg extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg()
	{
	}
	
	
	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
    
	// Simple Look & Feel Label constants
	static final Object[][] contents =
	{
		{TgtSrchMsgID.LBL_TGT_SRCH, "Search Targets" },
		{TgtSrchMsgID.LBL_TGT_NAME, "Name" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "Type" },
		{TgtSrchMsgID.LBL_SRCH, "Search" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "Deployment Type" },
		{TgtSrchMsgID.LBL_LOCATION, "Location" },
		{TgtSrchMsgID.LBL_CONTACT, "Contact" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "Line of Business" },
		{TgtSrchMsgID.LBL_COMMENT, "Comment" },		
		{TgtSrchMsgID.PAGE_TITLE, "Sample Target Search Page" },
		{TgtSrchMsgID.SQL_STATEMENT, "SQL Statement" },
		{TgtSrchMsgID.BTN_SIMPLE, "Simple Search" },
		{TgtSrchMsgID.BTN_ADVANCED, "Advanced Search" },		
		{TgtSrchMsgID.AGENT_NAME, "Agent" },
		{TgtSrchMsgID.ANY_NAME, "Any" },		
		{TgtSrchMsgID.DATABASE_NAME, "Database Server" },		
		{TgtSrchMsgID.LBL_BASEVERSION, "Base Version -from TgtSrchMsg" },
		{TgtSrchMsgID.LBL_COMPNAME, "Component name" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "Component name - no operator" },
		{TgtSrchMsgID.LBL_HOSTNAME, "Host Name -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "Product Name -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "Product Name IS NOT on top" },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "Target Type" },
		{TgtSrchMsgID.LBL_USERNAME, "User Name" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};
	

}
