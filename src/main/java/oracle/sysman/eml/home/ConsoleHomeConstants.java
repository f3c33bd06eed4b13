/*
 * Shared keys and display values for the console home page: the session cache name, form input
 * keys, availability state indices with matching message-id and color-key arrays, configuration
 * type names and request attribute keys for search error messages.
 */
package oracle.sysman.eml.home;

import java.awt.Color;

public final class ConsoleHomeConstants
{
	// Session cache name
	public static final String CACHE_NAME        = "home";

	// Keys for form input values
	public static final String TARGET_TYPE       = "targetType";
	public static final String TGT_SRCH          = "tgtSrch";
	public static final String CONFIG_TYPE       = "configType";
	public static final String SORT_VALUE        = "sortValue";
	public static final String SORT_STATE        = "sortState";
	public static final String VALUE             = "value";

	// Availability states
	public static final int    NUM_AVAIL_STATES  = 4;
	/**
	 * These indices are positions in both AVAIL_MSG_IDS and AVAIL_COLORS, so the entry order in
	 * each array must follow them; for example, index 2 picks "AVAIL_BLACKOUT" and
	 * "blackoutColor". NUM_AVAIL_STATES must stay equal to the array length of 4.
	 */
	public static final int    AVAIL_DOWN_IDX    = 0;
	public static final int    AVAIL_COMBINED_UNKNOWN_IDX   = 1;
	public static final int    AVAIL_BLACKOUT_IDX   = 2;
	public static final int    AVAIL_UP_IDX      = 3;
	public static final String AVAIL_MSG_IDS[]   = {
	                                               "AVAIL_DOWN",
	                                               "AVAIL_COMBINED_UNKNOWN",
	                                               "AVAIL_BLACKOUT",
	                                               "AVAIL_UP",
	                                              };
	public static final String AVAIL_COLORS[]    = {
	                                               "downColor",
	                                               "unknownColor",
	                                               "blackoutColor",
	                                               "upColor",
	                                              };
	
	// Home page background color
	public static final Color  BACKGROUND_COLOR  = new Color (247, 247, 231);

	// Configuration types
	public static final String DB_APP_SOFTWARE   = "db_app_software";
	public static final String OPERATING_SYSTEMS = "operating_systems";
	public static final String HARDWARE          = "hardware";

	// For parse key for custom messages to show for hit list
	public static final String	SEARCH_NAME_EMPTY_ERROR	= "seachNameEmptyError";
	/**
	 * ConsoleHomeController sets this request attribute to Boolean.TRUE when a search event finds
	 * no matching target.
	 */
	public static final String	TARGET_NOT_FOUND_ERROR	= "targetNotFoundError";
}
