/*
 * Holds the keys of the search-info message bundles as String constants. Each constant's value
 * equals its own name and matches a key in SiMsg's contents, so code can look up SiMsg text
 * without repeating string literals.
 */
package oracle.sysman.eml.ecm.test.testSi;

/**
 *  Constants related to Message Strings
 */
public final class SiMsgID
{
  /**
   * Private and empty, so no instance can be made from outside and the class serves only its
   * static constants.
   */
  private SiMsgID()
  {
  }

  /* Operation IDs */
  public static final String OP_HOURS	  		= "OP_HOURS";
  public static final String OP_MINS  			= "OP_MINS";
  public static final String OP_DAYS  			= "OP_DAYS";

  /* MISC IDs */
  public static final String LBL_DATE			= "LBL_DATE";
  public static final String LBL_TIME			= "LBL_TIME";
  public static final String LBL_TOP_LEVEL		= "LBL_TOP_LEVEL";
  public static final String LBL_TOP_LEVEL_IH		= "LBL_TOP_LEVEL_IH";
  public static final String LBL_CHECKBOX		= "LBL_CHECKBOX";

  /* Target Type IDs */
  public static final String RDBMS_NAME			= "RDBMS_NAME";
  public static final String ANY_NAME			= "ANY_NAME";
  public static final String DATABASE_NAME		= "DATABASE_NAME";

  /* Labels IDs */
  public static final String LBL_BASEVERSION		= "LBL_BASEVERSION";
  public static final String LBL_COMPNAME		= "LBL_COMPNAME";
  public static final String LBL_COMPNAME_NO_OPR	= "LBL_COMPNAME_NO_OPR";
  public static final String LBL_EXACT_HOSTNAME     = "LBL_EXACT_HOSTNAME";
/**
 * Java identifiers may contain $, so these keys keep the exact $ spelling used in SiMsg; changing
 * either side alone makes the lookup miss the key.
 */
public static final String LBL_HOSTNAME$$host$          = "LBL_HOSTNAME$$host$";
  public static final String LBL_HOSTNAME$  		= "LBL_HOSTNAME$";
  public static final String LBL_HOSTNAME$LBL_TARGET_TYPE  	= "LBL_HOSTNAME$LBL_TARGET_TYPE";
  public static final String LBL_HOSTNAME		= "LBL_HOSTNAME";
  public static final String LBL_HOSTNAME_DYNAMIC = "LBL_HOSTNAME_DYNAMIC";
  public static final String LBL_INSTALLED_WITHIN	= "LBL_INSTALLED_WITHIN";
  public static final String LBL_PRODUCTNAME		= "LBL_PRODUCTNAME";
  public static final String LBL_PRODUCTNAME_TOP_IS_NOT	= "LBL_PRODUCTNAME_TOP_IS_NOT";
  public static final String LBL_SEARCH_CRITERIA	= "LBL_SEARCH_CRITERIA";
  public static final String LBL_TARGET_TYPE		= "LBL_TARGET_TYPE";
  public static final String LBL_USERNAME		= "LBL_USERNAME";

  public static final String OPR_CONTAINS_EXACT	        = "OPR_CONTAINS_EXACT";
  public static final String OPR_NOT_CONTAINS_EXACT	= "OPR_NOT_CONTAINS_EXACT";
  public static final String OPR_IS_EXACT	        = "OPR_IS_EXACT";
  public static final String OPR_NOT_IS_EXACT		= "OPR_NOT_IS_EXACT";

  public static final String PAGE_TITLE			= "PAGE_TITLE";

  public static final String SQL_STATEMENT		= "SQL_STATEMENT";
  public static final String INSTR_SEARCH       = "INSTR_SEARCH";

  public static final String BTN_SIMPLE			= "BTN_SIMPLE";
  public static final String BTN_ADVANCED		= "BTN_ADVANCED";
  public static final String LBL_SHOWADV		= "LBL_SHOWADV";
  public static final String LBL_HIDEADV		= "LBL_HIDEADV";
  public static final String HDR_GROUPHEADER		= "HDR_GROUPHEADER";

  public static final String LBL_DB_LOV                 = "LBL_DB_LOV";
  public static final String LBL_LIST_MANAGED_DATABASE	= "LBL_LIST_MANAGED_DATABASE";
  public static final String LBL_SCHEMANAME             = "LBL_SCHEMANAME";
  public static final String LBL_LISTSCHEMANAME         = "LBL_LISTSCHEMANAME";

  public static final String LBL_INSTALL_DATE		= "LBL_INSTALL_DATE";
  public static final String LBL_INSTALL_DATE_NO_OPR= "LBL_INSTALL_DATE_NO_OPR";

  public static final String LBL_SOME_NUMBER        = "LBL_SOME_NUMBER";
  /**
   * The spelling ALPHAUMERIC is part of the key in both this class and SiMsg, so it must stay
   * identical in both places.
   */
  public static final String LBL_ALPHAUMERIC		= "LBL_ALPHAUMERIC";

  public static final String LBL_TARGET_PROP		= "LBL_TARGET_PROP";
  public static final String LBL_TARGET_PROP_HOST	= "LBL_TARGET_PROP_HOST";
  public static final String LBL_TARGET_PROP_ANY	= "LBL_TARGET_PROP_ANY";
  
  /**
   * Each key added here also needs an entry in SiMsg, or ResourceBundle.getString throws
   * MissingResourceException for it.
   */
  public static final String LBL_TARGET_PICKER       = "LBL_TARGET_PICKER";
  public static final String LBL_LIST_TARGETS       = "LBL_LIST_TARGETS";
}
