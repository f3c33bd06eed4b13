/*
 * Holds the lookup keys for the inventory and patch page texts; each constant's value is the same
 * string as its own name, and each is the first element of a row in the contents arrays of
 * EcmInvResourceBundle and its _de and _es variants. Because those bundles refer to the constants
 * rather than to literals, changing a value renames the key in all three bundles at once, while
 * any lookup written with the literal string would stop matching. The class holds only constants
 * and cannot be instantiated.
 */
package oracle.sysman.eml.ecm.inv;

public final class EcmInvMsgID
{

  //-- Cabo Title message id -- 
  public static final String COMPOSITE_TARGET_DRILL_ID_MSG = "COMPOSITE_TARGET_DRILL_ID_MSG";
  /**
   * The bolded variant differs only in wrapping the {0} name in <b> tags; in every shown bundle
   * both texts begin with a space, so they read correctly when appended directly after another
   * label.
   */
  public static final String COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED = "COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED";

   // Patches Table   
  public static final String PATCHES_LBL_STRING = "PATCHES_LBL_STRING";
  /**
   * Expects four arguments, since every bundle's text uses {0} through {3}; {2} and {3} are
   * written with no space between them, so any separator must come inside the fourth value.
   */
  public static final String OS_LABEL = "OS_LABEL";
  public static final String OS_PATCHES_LBL= "OS_PATCHES_LBL";
  /**
   * Takes three arguments, {0} to {2}, again with the last two adjacent: "x86", "64-bit" and ""
   * give "Hardware: x86 64-bit".
   */
  public static final String HW_LABEL = "HW_LABEL";
  public static final String OS_WITH_PATCH = "OS_WITH_PATCH";
  public static final String OS_NO_PATCH = "OS_NO_PATCH";
  /**
   * The bundle texts for this key and SW_NO_PATCH_HEADER take no argument, so the patch identifier
   * is presumably appended by the caller. The English text and its translations keep a trailing
   * space before the appended value.
   */
  public static final String SW_PATCH_HEADER = "SW_PATCH_HEADER"; 
  public static final String SW_NO_PATCH_HEADER = "SW_NO_PATCH_HEADER"; 
  public static final String SW_WITH_PATCH = "SW_WITH_PATCH";
  public static final String SW_NO_PATCH = "SW_NO_PATCH";
  /**
   * In every shown bundle the three column header keys carry the same text as the matching
   * pulldown label keys, yet each is a separate key and has its own row in each bundle.
   */
  public static final String DB_COL_HEADER = "DB_COL_HEADER" ; 
  public static final String IAS_COL_HEADER = "IAS_COL_HEADER" ; 
  public static final String OCS_COL_HEADER = "OCS_COL_HEADER" ; 
  public static final String HW_PULLDOWN_LABEL = "HW_PULLDOWN_LABEL" ;  
  public static final String DB_PULLDOWN_LABEL = "DB_PULLDOWN_LABEL" ;
  public static final String OS_PULLDOWN_LABEL = "OS_PULLDOWN_LABEL" ;
  public static final String IAS_PULLDOWN_LABEL = "IAS_PULLDOWN_LABEL" ;
  public static final String OCS_PULLDOWN_LABEL = "OCS_PULLDOWN_LABEL" ;
  
  
  // Critical Patch Advisories Table
  public static final String CRITICAL_PATCH_NOT_AVAIL = "CRITICAL_PATCH_NOT_AVAIL";
  public static final String CONFIGURE = "CONFIGURE";
  public static final String CRITICAL_PATCH_COUNT = "CRITICAL_PATCH_COUNT";
  public static final String CRITICAL_PATCH_HOMES = "CRITICAL_PATCH_HOMES";
  public static final String NO_CRITICAL_PATCHES = "NO_CRITICAL_PATCHES";
  
  // Interim Patches Table
  public static final String INTERIM_PATCHES_APPLIED = "INTERIM_PATCHES_APPLIED";
  public static final String INTERIM_PATCH_EXPLANATION = "INTERIM_PATCH_EXPLANATION";
  public static final String NAME = "NAME";
  public static final String HOST = "HOST";
  public static final String OS = "OS"; 
  public static final String HARDWARE = "HARDWARE";
  public static final String DETAILS = "DETAILS";
  public static final String NUM_HOSTS_INSTALLED = "NUM_HOSTS_INSTALLED";
  public static final String NUM_HOSTS_NOT_INSTALLED = "NUM_HOSTS_NOT_INSTALLED";
  
  public static final String OS_PATCHES_HEADER = "OS_PATCHES_HEADER";
  public static final String PATCHES_INSTALLED_HEADER = "PATCHES_INSTALLED_HEADER";
  public static final String PATCHES_NOT_INSTALLED_HEADER = "PATCHES_NOT_INSTALLED_HEADER";
  
  public static final String CRITICAL_PATCHES_WARNING_MSG = "CRITICAL_PATCHES_WARNING_MSG";//$NON-NLS-1$
  public static final String CRITICAL_PATCHES_WARNING_LABEL = "CRITICAL_PATCHES_WARNING_LABEL";//$NON-NLS-1$

  public static final String APPLY_PATCH = "APPLY_PATCH";
  public static final String NO = "NO";
  public static final String INTERIM_PATCHES_APPLIED_COL = "INTERIM_PATCHES_APPLIED_COL";

  public static final String ARU_JOB_FAILED = "ARU_JOB_FAILED";
  public static final String RUN_JOB_LBL = "RUN_JOB_LBL"; 
  
  public static final String CLASS_NOT_REGISTERED = "CLASS_NOT_REGISTERED";
  public static final String TABLE_CREATION_FAILED = "TABLE_CREATION_FAILED";

  // private constructor to prevent from external instantiation
  private EcmInvMsgID()
  {
      
  }
}
