package oracle.sysman.emSDK.schl;

/**
 * Shared constants for the schedule segment: type names, frequency codes, time bounds and layout
 * widths.
 */
public class ScheduleSegmentConstants 
{	
	/**
	 * Enumeration for selecting the Start Type when building the Schedule
	 * segment.
	 */
	public static final String START_NOW              = "now";
	public static final String START_LATER            = "later";
	public static final String START_REPEATING        = "repeating";

	/**
	 * Enumeration for selecting the Duration Type when building the 
	 * Schedule segment.
	 */
	public static final String INDEF_DURATION         = "indef_duration";
	public static final String INTERVAL_DURATION      = "interval_duration";
	public static final String END_DATE_DURATION      = "end_date_duration";

	/**
	 * Enumeration for selecting the Frequency Type.
	 */
	public static final int IMMEDIATE_FREQUENCY_CODE  = 0;
	public static final int ONE_TIME_FREQUENCY_CODE   = 1;
	public static final int INTERVAL_FREQUENCY_CODE   = 2;
	public static final int BY_HOURS_FREQUENCY_CODE   = 8;
	public static final int BY_DAYS_FREQUENCY_CODE    = 3;
	public static final int WEEKLY_FREQUENCY_CODE     = 4;
	public static final int MONTHLY_FREQUENCY_CODE    = 5;
	public static final int YEARLY_FREQUENCY_CODE     = 6;
	public static final int ONDEMAND_FREQUENCY_CODE   = 7;
	public static final int BY_WEEKS_FREQUENCY_CODE   = 9;
	public static final int BY_SECONDS_FREQUENCY_CODE = 10;

	/**
	 * Enumeration for selecting the Repeat Until Type.
	 */
	public static final String REPEAT_INDEFINITELY             = "repeatIndefinitely";
	public static final String REPEAT_UNTIL_SPECIFIED_DATE     = "repeatUntilSpecifiedDate";

	/**
	 * Constant values for valid boundaries of Hour/Minutes
	 */
	public static final int MIN_HOUR_VALUE            = 1;
	public static final int MAX_HOUR_VALUE            = 12;
	public static final int MIN_MINUTE_VALUE          = 0;
	public static final int MAX_MINUTE_VALUE          = 59;

	/**
	 * Cell Widths and alignment for the normal layout (right aligned).
	 */
	public static final String SHORT_CELL_WIDTH_NORMAL    = "18%";
	public static final String LONG_CELL_WIDTH_NORMAL     = "82%";
	public static final String CELL_ALIGNMENT_NORMAL      = "right";

	/**
	 * Cell Widths and alignment for the left aligned layout.
	 */
	public static final String SHORT_CELL_WIDTH           = "11%";
	public static final String LONG_CELL_WIDTH            ="89%";
	public static final String CELL_ALIGNMENT             ="left";
}
