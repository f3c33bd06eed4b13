/*
 * Maps status, severity and console action icons to relative GIF paths, as String fields on an
 * interface, so each is implicitly public, static and final. Each is a compile-time constant that
 * Java copies into every class reading it, so a changed path reaches callers only once they are
 * recompiled. Most states come as a pair: a plain image plus a _CLICKABLE or ACTIVEIMG image whose
 * file ends in _active. Several names share one path, so editing one path can change the icon for
 * more than one state.
 */
package oracle.sysman.emSDK;

public interface ImageNames
{
	// Availability Traffic
	static final public String AVAIL_TRAFFIC_UP="images/40up.gif";
	/**
	 * The unknown traffic state uses the in-progress image, not a file named unknown, unlike
	 * AVAIL_STATUS_UNKNOWN in the next group.
	 */
	static final public String AVAIL_TRAFFIC_UNKNOWN="images/40inprogress.gif";
	static final public String AVAIL_TRAFFIC_DOWN="images/40down.gif";
	static final public String AVAIL_TRAFFIC_BLACKOUT="images/40blackout.gif";
	static final public String AVAIL_TRAFFIC_UNREACHABLE="images/40unreachable.gif";
	static final public String AVAIL_TRAFFIC_AGENT_DOWN="images/40agentsdown.gif";
	static final public String AVAIL_TRAFFIC_ERROR="images/40errorinmetric.gif";

	// Availability Status
	static final public String AVAIL_STATUS_UP="images/up.gif";
	/**
	 * Each _CLICKABLE constant shares its state with the constant just above it, and it points at
	 * an _active file instead of a plain one.
	 */
	static final public String AVAIL_STATUS_UP_CLICKABLE="images/up_active.gif";
	static final public String AVAIL_STATUS_DOWN="images/down.gif";
	static final public String AVAIL_STATUS_DOWN_CLICKABLE="images/down_active.gif";
	static final public String AVAIL_STATUS_UNKNOWN="images/unknown.gif";
	/**
	 * File stems within a pair do not always match: unknown.gif pairs with
	 * statuspending_active.gif, and unreachable.gif pairs with agentunreachable_active.gif. Edit
	 * pairs by constant name, not by file name pattern.
	 */
	static final public String AVAIL_STATUS_UNKNOWN_CLICKABLE="images/statuspending_active.gif";
	static final public String AVAIL_STATUS_UNREACHABLE="images/unreachable.gif";
	static final public String AVAIL_STATUS_UNREACHABLE_CLICKABLE="images/agentunreachable_active.gif";
	/**
	 * agentDown.gif has an upper-case D while its partner is all lower case; where files are
	 * matched by case, the path must keep the exact spelling of the stored file.
	 */
	static final public String AVAIL_STATUS_AGENT_DOWN="images/agentDown.gif";
	static final public String AVAIL_STATUS_AGENT_DOWN_CLICKABLE="images/agentdown_active.gif";
	static final public String AVAIL_STATUS_BLACKOUT="images/blackout.gif";
	static final public String AVAIL_STATUS_BLACKOUT_CLICKABLE="images/blackout_active.gif";
	static final public String AVAIL_STATUS_ERROR="images/metricError.gif";
	static final public String AVAIL_STATUS_ERROR_CLICKABLE="images/metriccollectionerror_active.gif";

	// Events Severity
	static final public String SEV_COMMENT="images/smallTextDetails.gif";
	/**
	 * images/ok.gif also backs SEV_BLACKOUT_END and SEV_METRIC_ERROR_CLEAR. SEV_UNREACHABLE_CLEAR
	 * and SEV_CLEAR_NOCLICK use okind_status.gif, so two files stand for a cleared state.
	 */
	static final public String SEV_CLEAR="images/ok.gif";
	static final public String SEV_CLEAR_CLICKABLE="images/okind_active.gif";
	static final public String SEV_INFORMATIONAL="images/infoseverityind_status.gif";
	static final public String SEV_INFORMATIONAL_CLICKABLE="images/infoseverityind_active.gif";
	static final public String SEV_WARNING="images/warningind_status.gif";
	static final public String SEV_WARNING_CLICKABLE="images/warningind_active.gif";
	static final public String SEV_CRITICAL="images/criticalind_status.gif";
	static final public String SEV_CRITICAL_CLICKABLE="images/criticalind_active.gif";

	// Events Duration
	static final public String SEV_UNREACHABLE_CLEAR="images/okind_status.gif";
	static final public String SEV_UNREACHABLE_CLEAR_CLICKABLE="images/okind_active.gif";
	/**
	 * The start images reuse availability paths. This pair equals AVAIL_STATUS_UNREACHABLE and its
	 * clickable, and the blackout and metric error start pairs below equal AVAIL_STATUS_BLACKOUT
	 * and AVAIL_STATUS_ERROR with their partners.
	 */
	static final public String SEV_UNREACHABLE_START="images/unreachable.gif";
	static final public String SEV_UNREACHABLE_START_CLICKABLE="images/agentunreachable_active.gif";
	static final public String SEV_BLACKOUT_END="images/ok.gif";
	static final public String SEV_BLACKOUT_END_CLICKABLE="images/okind_active.gif";
	static final public String SEV_BLACKOUT_START="images/blackout.gif";
	static final public String SEV_BLACKOUT_START_CLICKABLE="images/blackout_active.gif";
	static final public String SEV_METRIC_ERROR_CLEAR="images/ok.gif";
	static final public String SEV_METRIC_ERROR_CLEAR_CLICKABLE="images/okind_active.gif";
	static final public String SEV_METRIC_ERROR_START="images/metricError.gif";
	static final public String SEV_METRIC_ERROR_START_CLICKABLE="images/metriccollectionerror_active.gif";

	static final public String CONFIRMATION_IMAGE="images/confirmation.gif";



	// EM Console Images
	static final public String SEV_CLEAR_NOCLICK="images/okind_status.gif";
	static final public String SEV_WARNING_NOCLICK="images/warning.gif";
	static final public String SEV_CRITICAL_NOCLICK="images/criticalind_status.gif";

	static final public String REMOVE_ENABLED="images/remove_enabled.gif";
	static final public String REMOVE_DISABLED="images/remove_disabled.gif";

	static final public String ADD_ENABLED="images/addicon_enabled.gif";
	static final public String CONFIG_ENABLED="images/configure_enabled.gif";


	static final public String ON_FAILURE ="images/on_failure.gif";
	static final public String ON_SUCCESS ="images/on_success.gif";
	static final public String INFO_STATUS ="images/infoicon_status.gif";

	//EM2GO Images
	static final public String PDA_ORACLE_LOGO = "images/em2go/pdaOracle.gif";
	static final public String PDA_HOME_LOGO = "images/em2go/home.gif";
	static final public String PDA_HELP_LOGO = "images/em2go/help.gif";
	static final public String PDA_LOGOUT_LOGO = "images/em2go/logout.gif";
	
	// EM Console Images
	static final public String INHERITED="sdk/images/inherited.gif";
	static final public String LOCAL="sdk/images/local.gif";
	static final public String TAKEACTION_ENABLED ="sdk/images/takeaction_enabled.gif";
	static final public String MOVE_DOWN_ENABLED = "sdk/images/movedown_enabled.gif";
	static final public String MOVE_DOWN_DISABLED = "sdk/images/movedown_disabled.gif";
	static final public String MOVE_UP_ENABLED = "sdk/images/moveup_enabled.gif";
	static final public String MOVE_UP_DISABLED = "sdk/images/moveup_disabled.gif";

	static final public String UNKNOWN_ACTIVE = "sdk/images/unknown_active.gif";
	static final public String UNKNOWN_STATUS = "sdk/images/unknown_status.gif";

	/**
	 * These images/ paths use _clickable and _not_clickable names. The similarly named LHSONLY_
	 * and RHSONLY_ constants below point at other files under sdk/images, so LHS_ONLY and
	 * LHSONLY_NOTCLICKABLE are not interchangeable.
	 */
	static final public String NOT_EQUAL_CLICKABLE = "images/not_equals_clickable.gif";
	static final public String NOT_EQUAL = "images/not_equals_not_clickable.gif";
	static final public String LHS_ONLY_CLICKABLE = "images/lhs_only_clickable.gif";
	static final public String LHS_ONLY = "images/lhs_only_not_clickable.gif";
	static final public String RHS_ONLY_CLICKABLE = "images/rhs_only_clickable.gif";
	static final public String RHS_ONLY = "images/rhs_only_not_clickable.gif";
	//Compliance Change Advisor Images
	static final public String EXISTSLHSRHS_ACTIVEIMG = "sdk/images/trueind_active.gif";
	static final public String EXISTSLHSRHS_NOTCLICKABLE = "sdk/images/trueind_status.gif";
	static final public String EQUAL_ACTIVEIMG = "sdk/images/same_active.gif";
	static final public String EQUAL_NOTCLICKABLE = "sdk/images/same_status.gif";
	static final public String LHSONLY_ACTIVEIMG = "sdk/images/exists_left_active.gif";
	static final public String LHSONLY_NOTCLICKABLE = "sdk/images/exists_left_status.gif";
	static final public String RHSONLY_ACTIVEIMG = "sdk/images/exists_right_active.gif";
	static final public String RHSONLY_NOTCLICKABLE = "sdk/images/exists_right_status.gif";
	static final public String DIFF_ACTIVEIMG = "sdk/images/different_active.gif";
	static final public String DIFF_NOTCLICKABLE = "sdk/images/different_status.gif";

	static final public String SEARCH_ENABLED = "sdk/images/searchicon_enabled.gif";

}
