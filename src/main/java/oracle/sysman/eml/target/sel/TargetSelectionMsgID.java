/*
 * Holds the string keys shared by every message bundle in this package. Each bundle pairs these
 * constants with its own text, so a lookup by one constant lands on the matching entry in every
 * locale.
 */
package oracle.sysman.eml.target.sel;

/**
 * Final, with a private constructor, so it only holds constants and is never extended or
 * instantiated.
 */
public final class TargetSelectionMsgID
{
  // Constants for referencing resource strings
  // BEGIN: DO NOT TRANSLATE
    public static final String PAGE_TITLE_MSG = "PAGE_TITLE_MSG"; 
    public static final String TARGET_SEARCH_TIP = "TARGET_SEARCH_TIP"; 
    public static final String DATABASE_NAME = "DATABASE_NAME";
    public static final String LBL_PRODUCTNAME = "LBL_PRODUCTNAME";
    public static final String LBL_HOSTNAME = "LBL_HOSTNAME"; 
    public static final String LBL_SEARCH_CRITERIA = "LBL_SEARCH_CRITERIA";
    public static final String LBL_TARGET_TYPE = "LBL_TARGET_TYPE"; 
    public static final String PAGE_TITLE = "PAGE_TITLE"; 
    public static final String SQL_STATEMENT = "SQL_STATEMENT"; 
    public static final String INSTR_SEARCH = "INSTR_SEARCH"; 
    public static final String BTN_SIMPLE = "BTN_SIMPLE";
    public static final String BTN_ADVANCED = "BTN_ADVANCED";  
    public static final String DISPLAY_NAME = "DISPLAY_NAME"; 
    public static final String EMD_URL = "EMD_URL";  
    public static final String SELECT = "SELECT"; 
    public static final String CANCEL = "CANCEL";  
    public static final String LBL_CHILD_TYPE = "LBL_CHILD_TYPE"; 
    public static final String LBL_CHILDNAME = "LBL_CHILDNAME";  
    public static final String NOSELECTION = "NOSELECTION";	  
    public static final String SELECTBTNDESC = "SELECTBTNDESC";
    public static final String CANCELBTNDESC = "CANCELBTNDESC";	  
  // END: DO NOT TRANSLATE

  private TargetSelectionMsgID() {}
}
