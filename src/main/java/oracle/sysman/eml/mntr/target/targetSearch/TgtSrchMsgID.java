/*
 * Holds the lookup keys for the target search labels in the TgtSrchMsg bundles; each value equals
 * its constant name, so a bundle row keyed by the constant is found by getString with the same
 * text.
 */
package oracle.sysman.eml.mntr.target.targetSearch;

public final class TgtSrchMsgID{
	
	/**
	 * Private so the class is never instantiated; it only carries constants.
	 */
	private TgtSrchMsgID()
	{}


	/**
	 * Label Constants
	 */	
	public static final String LBL_TGT_SRCH = "LBL_TGT_SRCH";
	public static final String LBL_TGT_NAME = "LBL_TGT_NAME";
	public static final String LBL_TGT_TYPE = "LBL_TGT_TYPE";
	public static final String LBL_SRCH = "LBL_SRCH";
	
	/**
	 * Keys through LBL_COMMENT label target property fields such as location and contact in the
	 * search form.
	 */
	public static final String LBL_DEPLOYMENT = "LBL_DEPLOYMENT";
	public static final String LBL_LOCATION = "LBL_LOCATION";
	public static final String LBL_CONTACT = "LBL_CONTACT";
	public static final String LBL_LINE_OF_BUS = "LBL_LINE_OF_BUS";
	public static final String LBL_COMMENT = "LBL_COMMENT";
	
	/**
	 * Keys for the page title, the SQL statement label and the simple and advanced search buttons.
	 */
	public static final String PAGE_TITLE = "PAGE_TITLE";
	public static final String SQL_STATEMENT = "SQL_STATEMENT";
	public static final String BTN_SIMPLE = "BTN_SIMPLE";	
	public static final String BTN_ADVANCED = "BTN_ADVANCED";	
	
	public static final String AGENT_NAME = "AGENT_NAME";	
	public static final String ANY_NAME = "ANY_NAME";	 
	
	public static final String DATABASE_NAME = "DATABASE_NAME";	
	
	public static final String LBL_BASEVERSION = "LBL_BASEVERSION";	
	public static final String LBL_COMPNAME = "LBL_COMPNAME";
	public static final String LBL_COMPNAME_NO_OPR = "LBL_COMPNAME_NO_OPR";
	public static final String LBL_HOSTNAME = "LBL_HOSTNAME";
	
	public static final String LBL_PRODUCTNAME = "LBL_PRODUCTNAME";	
	public static final String LBL_PRODUCTNAME_TOP_IS_NOT = "LBL_PRODUCTNAME_TOP_IS_NOT";
	
	public static final String LBL_SEARCH_CRITERIA = "LBL_SEARCH_CRITERIA";	
	public static final String LBL_TARGET_TYPE = "LBL_TARGET_TYPE";
	public static final String LBL_USERNAME = "LBL_USERNAME";
	
	/**
	 * Keys the last row of each shown bundle, which maps to "" in all of them.
	 */
	public static final String LBL_EMPTY_STRING = "LBL_EMPTY_STRING";	
}
