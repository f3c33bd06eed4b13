/*
 * Holds the string keys shared by GenericUIMsg and its locale subclasses. Every bundle row and
 * every lookup, such as ConfigLinksBean's getString(GenericUIMsgID.VIEW_CONFIGURATION), refers to
 * one constant instead of a repeated literal.
 */
package oracle.sysman.eml.ecm.generic;

/**
 * Final, with a private constructor, so it serves only as a namespace for constants and cannot be
 * subclassed or instantiated from outside.
 */
public final class GenericUIMsgID
{
   // private constructor - don't create instance of this class
   private GenericUIMsgID() {}
   
   /**
    * The key text differs from the constant's name. Bundles and callers must go through the
    * constant, because getString with the literal COMPARE_MULTI throws MissingResourceException.
    */
   public static final String COMPARE_MULTI = "COMPARE_MULTIPLE";
   public static final String VIEW_HDR = "VIEW_HDR";
   public static final String NO_DATA = "NO_DATA";
   public static final String HISTORY_DESC = "HISTORY_DESC";
   public static final String NO_DISPLAYABLE_DATA = "NO_DISPLAYABLE_DATA";
   public static final String LATEST = "LATEST";
   public static final String COLLECTED = "COLLECTED";
   public static final String COLL_GONE = "COLL_GONE";
   public static final String COMPARE_HDR = "COMPARE_HDR";
   public static final String COMP_DRILL_HDR = "COMP_DRILL_HDR";
   public static final String FIRST_TARGET = "FIRST_TARGET";
   public static final String SECOND_TARGET = "SECOND_TARGET";
   public static final String RESULT_COL = "RESULT_COL";
   public static final String ATTR_COL = "ATTR_COL";
   public static final String KEY_COL = "KEY_COL";
   public static final String COMP_TABLE_SUMMARY = "COMP_TABLE_SUMMARY";
   public static final String SHOW_DIFFS = "SHOW_DIFFS";
   public static final String SHOW_ALL = "SHOW_ALL";
   public static final String SAME = "SAME";
   public static final String DIFFERENT = "DIFFERENT";
   public static final String LEFT_ONLY = "LEFT_ONLY";
   public static final String RIGHT_ONLY = "RIGHT_ONLY";
   public static final String SUMMARY = "SUMMARY";
   public static final String NO_MORE_ATTRS = "NO_MORE_ATTRS";
   public static final String NO_DIFFS = "NO_DIFFS";
   public static final String TABLE_SUMMARY = "TABLE_SUMMARY";
   public static final String RETURN_TOP = "RETURN_TOP";
   public static final String TOP_TIP = "TOP_TIP";
   public static final String VIEW_CONFIGURATION = "VIEW_CONFIGURATION";
   public static final String COMP_CONFIG = "COMP_CONFIG";
   public static final String CONFIG_MGMT = "CONFIG_MGMT";
   public static final String CONFIG_REFRESHED = "CONFIG_REFRESHED";
   public static final String VIEW_ERROR = "VIEW_ERROR";
   public static final String VIEW_TABLE_ERROR = "VIEW_TABLE_ERROR";
   public static final String REPOS_ERROR = "REPOS_ERROR";
   public static final String CONNECT_ERROR = "CONNECT_ERROR";
   public static final String NO_LATEST_CONFIG = "NO_LATEST_CONFIG";
   public static final String NO_SUCH_SNAPSHOT = "NO_SUCH_SNAPSHOT";
   public static final String COMPARE_ERROR = "COMPARE_ERROR";
   public static final String EVENT_ERROR = "EVENT_ERROR";
   public static final String FORM_ERROR = "FORM_ERROR";
   /**
    * ConfigLinksBean passes the literal CONFIG_LINK_ERR to Util.getString rather than this
    * constant, so changing this value would not change that literal.
    */
   public static final String CONFIG_LINK_ERR = "CONFIG_LINK_ERR";
   public static final String MSG_ERROR = "MSG_ERROR";
   public static final String DETAIL = "DETAIL";
   public static final String REL_DETAILS = "REL_DETAILS";
   /**
    * Each value must stay distinct from the others. Two constants with the same text would make
    * their bundle rows collide, and one message would silently replace the other.
    */
   public static final String VIEW_SESSION_EXP_ERROR = "VIEW_SESSION_EXP_ERROR";
   public static final String COMPARE_SESSION_EXP_ERROR = "COMPARE_SESSION_EXP_ERROR";
}
