package oracle.sysman.emSDK;

/**
 * This interface contains technology-oriented constants related to the EM Database repository schema.
 */ 
public interface SqlConstants
{
	// ---------------------- Immutable Repository Metric Types ------------------------
	// ---------------------------------------------------------------------------------

	/** Designation for the Availability metric. */
  final static String AVAIL_METRIC_NAME = "Response";
  /** Name of the Availability metric column. */
  final static String AVAIL_METRIC_COLUMN = "Status";
  
	// ----------------------- Database Array Definitions ------------------------------
	// ---------------------------------------------------------------------------------

	/** Database Array of strings */
	final static String STRING_ARRAY="SMP_EMD_STRING_ARRAY";
	/** Database Array of integers */
	final static String INTEGER_ARRAY="SMP_EMD_INTEGER_ARRAY";


	//------------------------------ Privilege Constants -----------------------------------------
	//--------------------------------------------------------------------------------------------

	//----------------- System Privileges --------------------------
	final static String MANAGE_ANY_USER_PRIV="MANAGE_ANY_USER";
	/**
	 * These privilege names are plain strings stored in the repository. Each value is its constant
	 * name minus the "_PRIV" suffix.
	 */
	final static String CREATE_ANY_ROLE_PRIV="CREATE_ANY_ROLE";
	final static String CREATE_ANY_PRIVILEGE_PRIV="CREATE_ANY_PRIVILEGE";
	final static String MANAGE_CREDENTIAL_GROUP_PRIV="MANAGE_CREDENTIAL_GROUP";
	final static String CREATE_TARGET_PRIV="CREATE_TARGET";
	final static String EM_MONITOR_PRIV="EM_MONITOR";
	final static String DELETE_ANY_TARGET_PRIV="DELETE_ANY_TARGET";
	final static String VIEW_ANY_TARGET_PRIV="VIEW_ANY_TARGET";
	final static String USE_ANY_BEACON_PRIV="USE_ANY_BEACON";
	final static String SUPER_USER_PRIV="SUPER_USER";

	//----------------- Target Privileges --------------------------
	final static String VIEW_TARGET_PRIV="VIEW_TARGET";
	final static String OPERATOR_TARGET_PRIV="OPERATOR_TARGET";
	final static String MAINTAIN_TARGET_PRIV="MAINTAIN_TARGET";
	final static String CLONE_FROM_TARGET_PRIV="CLONE_FROM_TARGET";
	final static String FULL_TARGET_PRIV="FULL_TARGET";

	//----------------- Target Group Privileges --------------------------
	final static String CREATE_TARGET_IN_GROUP_PRIV="CREATE_TARGET_IN_GROUP";
	final static String MANAGE_TARGET_GROUP_PRIV="MANAGE_TARGET_GROUP";

	//----------------- Job Privileges --------------------------
	final static String VIEW_JOB_PRIV="VIEW_JOB";
	final static String FULL_JOB_PRIV="FULL_JOB";

	//----------------------------- Generic SQL Syntax Definitions ---------------------------------
	//----------------------------------------------------------------------------------------------
	final static String ASC="ASC";
	final static String DESC="DESC";

	// ------------------------------ Column Names ----------------------------------------------
	// ------------------------------------------------------------------------------------------
	final static String TARGET_NAME="target_name";
	final static String TARGET_TYPE="target_type";
	final static String EMD_URL="emd_url";
	/**
	 * The availability column is current_status, which is different from the AVAIL_METRIC_COLUMN
	 * "Status" above.
	 */
	final static String AVAILABILITY = "current_status";


	// ------------------------------ User Types ------------------------------------------------
	// ------------------------------------------------------------------------------------------
	final static int EM_USER=0;
	/**
	 * User type codes run 0 to 3. They overlap numerically with the privilege type codes, so the
	 * kind of code must be known from context.
	 */
	final static int SYSTEM_USER=1;
	final static int SSO_USER=2;
	final static int ENTERPRISE_USER=3;

	// --------------- Privilege Types -------------------------------------------------------------
	// ----------------------------------------------------------------------------------------------
	/** Privilege is a "system-wide" privilege that is not specific to any particular target or target type. */
	final static int SYSTEM_PRIV=0;
	/** Privilege is targeted to a specific target instance, but not specific to a target type. */
	final static int TARGET_PRIV=1;
	/** Privilege is specific to a target group. */
	final static int TARGET_GROUP_PRIV=2;
	/** Privilege is specific to an EM job. */
	final static int JOB_PRIV=3;

	// --------------- Privilege Subtypes -------------------------------------------------------------
	// ----------------------------------------------------------------------------------------------
	final static int SYSTEM_DEFINED_PRIV=0;
	final static int USER_DEFINED_PRIV=1;

	// --------------- Advanced Search Operators -------------------------------------------------
	// ---------------------------------------------------------------------------------------------------------
	final static int GT=0;
	/**
	 * Operator codes are not in a natural order: GT is 0 and NE is 6. Compare by constant, never
	 * by numeric range.
	 */
	final static int EQ=1;
	final static int LT=2;
	final static int LE=3;
	final static int GE=4;
	final static int CONTAINS=5;
	final static int NE=6;

	// ------------------------------------ Severity Codes -------------------------------------------------
	// -----------------------------------------------------------------------------------------------------

	//------------- Alerts -------------------
	final static int SEV_INFORMATIONAL=18;
	/**
	 * These codes are not listed in ascending order. Sorted, the order is comment 10, clear 15,
	 * informational 18, warning 20, critical 25.
	 */
	final static int SEV_CRITICAL=25;
	final static int SEV_WARNING=20;
	final static int SEV_CLEAR=15;
	final static int SEV_COMMENT=10;

	//------------ Availability --------------------
	/** Target switched from agent unreachable to normal. */
	final static int SEV_UNREACHABLE_CLEAR=115;
	/** Target switched from normal to agent unreachable. */
	final static int SEV_UNREACHABLE_START=125;

	/** Target switched from blackout to normal. */
	final static int SEV_BLACKOUT_END=215;
	/** Target switched from normal to blackout. */
	final static int SEV_BLACKOUT_START=225;

	/** Metric collection error switched from error back to normal. */
	final static int SEV_ERROR_END=315;
	/** Metric collection error occured, normal to error state. */
	final static int SEV_ERROR_START=325;

	/** No Beacons reachable alert. */
	final static int SEV_NO_BEACONS=425;

	// ------------------------------ Alert Definition Types -------------------------------------------------
	// -----------------------------------------------------------------------------------------------------
	final static int TYPE_THRESHOLD_METRIC=1;
	/**
	 * Alert definition types start at 1, not 0.
	 */
	final static int TYPE_POLICY=2;

	// --------------------- Target Scopes --------------------------------------------------------
	// --------------------------------------------------------------------------------------------

	/** Thres. Def. is applied to a single target. */
	final static int CA_SCOPE_TARGET=1;
	/** Thres. Def. is applied to a template target. */
	final static int CA_SCOPE_TEMPLATE=2;
	/** Thres. Def. is applied to all targets of a target type. */
	final static int CA_SCOPE_TARGET_TYPE=3;
	
	/** Indicates that a list of users is passed in. */
	final static int CA_SCOPE_USER=4;

	// -------------------- Job Broken Causes ----------------------------------------------------- 
	// -------------------------------------------------------------- 

	/** Broken because of a job user reassignment. */
	final static int JOB_BROKEN_USER_REASSIGN=1;

	/** Broken because of missing credentials. */
	final static int JOB_BROKEN_NO_CREDS=2;

	/** Broken because of missing privileges. */
	final static int JOB_BROKEN_NO_PRIVS=3;

	/** Broken because a target was deleted. */
	final static int JOB_BROKEN_TARGET_DELETED=4;
	
	// Constant to be used as Broken Reason for non-broken change advisors.
	final static int CA_BROKEN_NO_REASON=-1;
	
	// Constant for none selected
	final static int CA_NONE=-1;
	
	// Constants for email alerts
	final static int CA_WARNING_ONLY = 0;
	/**
	 * Email alert choices are 0 to 2, with CA_NONE (-1) meaning nothing is selected.
	 */
	final static int CA_CRITICAL_ONLY = 1;
	final static int CA_WARNING_CRITICAL_BOTH = 2;
	
	// Constant for null GUID
	final static byte[] NULL_GUID = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	
	// Constant related to group membership
	final static int IS_MEMBERSHIP=1;
  
}
