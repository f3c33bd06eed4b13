/*
 * Holds the string keys used to look text up in the MissingTargetMsg resource bundles, so callers
 * pass a named constant to ResourceBundle.getString instead of a literal. Most constants carry
 * their own name as their value. GROUP and CLUSTERDB instead hold the display-style keys "Group"
 * and "Cluster Database" that the bundles use. There is no state and no method. A constant added
 * here needs a matching row in each locale table. Otherwise the lookup falls back to the English
 * base bundle and, if the key is absent there too, throws MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.track;

/**
 * Every field is a compile-time String constant, so javac copies the value into each class that
 * uses it, and changing a value means recompiling those callers too.
 */
public class MissingTargetMsgID
{

    // Message ID

    public final static String TITLE_COLLECTION_STATUS = "TITLE_COLLECTION_STATUS";
    public final static String HDR_COLLECTION_STATUS = "HDR_COLLECTION_STATUS";
    public final static String MSG_COLLECTION_STATUS = "MSG_COLLECTION_STATUS";
    public final static String HDR_MISSING_TARGET = "HDR_MISSING_TARGET";
    public final static String MSG1_MISSING_TARGET = "MSG1_MISSING_TARGET";
    public final static String MSG2_MISSING_TARGET = "MSG2_MISSING_TARGET";
    public final static String MSG3_MISSING_TARGET = "MSG3_MISSING_TARGET";
    public final static String MSG4_MISSING_TARGET = "MSG4_MISSING_TARGET";
    public final static String MSG_NO_ITEMS_FOUND = "MSG_NO_ITEMS_FOUND";
    public final static String MISSING_TARGET_TIP = "MISSING_TARGET_TIP";
    public final static String LBL_TARGET_NAME = "LBL_TARGET_NAME";
    public final static String LBL_TARGET_TYPE = "LBL_TARGET_TYPE";
    public final static String LBL_HOST_NAME = "LBL_HOST_NAME";
    public final static String LBL_DIAGNOSTIC = "LBL_DIAGNOSTIC";
    public final static String LBL_ORACLE_HOME = "LBL_ORACLE_HOME";
    public final static String LBL_PAGE_REFRESHED_AT = "LBL_PAGE_REFRESHED_AT";
    public final static String LBL_DATA_RETRIEVED_AT = "LBL_DATA_RETRIEVED_AT";
    public final static String MSG_ERROR = "MSG_ERROR";
    public final static String MSG_WARNING = "MSG_WARNING";
    public final static String MSG_NOT_AVAILABLE = "MSG_NOT_AVAILABLE";
    public final static String HDR_RELATED_LINKS = "HDR_RELATED_LINKS";
    public final static String LNK_LOADER_ERRORS = "LNK_LOADER_ERRORS";
    public final static String LNK_METRIC_ERRORS = "LNK_METRIC_ERRORS";
    public final static String COLLECTION_ERROR_WARNING = "COLLECTION_ERROR_WARNING";
    public final static String ALL = "ALL";
    public final static String DATABASE = "DATABASE";
    public final static String APPSERVER = "APPSERVER";
    /**
     * The value differs from the field name because the bundles' key is the literal "Group", and
     * since keys are case-sensitive, a lookup with "GROUP" would not match it.
     */
    public final static String GROUP = "Group";
    /**
     * Likewise the value is the bundles' key "Cluster Database" with its space, not the field
     * name.
     */
    public final static String CLUSTERDB = "Cluster Database";
    public final static String LBL_SEARCH_CRITERIA = "LBL_SEARCH_CRITERIA";
    public final static String BTN_SIMPLE = "BTN_SIMPLE";
    public final static String LBL_GROUP_NAME = "LBL_GROUP_NAME";
    public final static String LBL_TARGET_TYPE_DISPLAY_NAME = "LBL_TARGET_TYPE_DISPLAY_NAME";
    public final static String LBL_SW_TYPE = "LBL_SW_TYPE";
    public final static String LBL_TARGETS = "LBL_TARGETS";
    public final static String LBL_NAME = "LBL_NAME";
    public final static String ALLTARGETS = "ALLTARGETS";
    public final static String LBL_GRP_NAME  = "LBL_GRP_NAME";
    public final static String SUMMARY_MISSINGTARGETINFO = "SUMMARY_MISSINGTARGETINFO";
    /**
     * The dollar sign is a legal Java identifier character and is also part of the bundle key, so
     * both spellings must stay exactly as they are for the "Member of" label to be found.
     */
    public final static String LBL_TARGET_NAME$ = "LBL_TARGET_NAME$";
	public final static String LBL_LIST_GROUPS  = "LBL_LIST_GROUPS";
    public final static String LBL_LIST_TARGETS  = "LBL_LIST_TARGETS";


}
