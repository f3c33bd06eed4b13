/*
 * Names the lookup keys of the scheduling form's bundle as String constants, each set to its own
 * name and each matching a key in the scheduleMsg table. Callers pass a constant to ResourceBundle
 * lookups instead of typing the key, so a misspelt constant fails at compile time, while a
 * misspelt literal fails only at lookup. These are compile-time constants, so their values are
 * copied into the classes that use them, and changing a value needs those callers rebuilt.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

/**
 * A key renamed here must also be renamed in scheduleMsg and in any localized bundle, or lookups
 * of it throw MissingResourceException.
 */
public class scheduleMsgID
{  
	/**
	 * Keys for the two one-time run choices, which sit alongside the repeating frequency types
	 * below.
	 */
	public static final String IMMEDIATELY = "IMMEDIATELY";
 	public static final String LATER = "LATER";
	public static final String DATE = "DATE";
	public static final String TIME = "TIME";
	/**
	 * Labels for hour and minute inputs and the AM and PM markers used with them.
	 */
	public static final String HOURS = "HOURS";
	public static final String MINUTES = "MINUTES";
	public static final String AM_LABEL = "AM_LABEL";
	public static final String PM_LABEL = "PM_LABEL";
	public static final String START_DATE = "START_DATE";
	public static final String END_DATE = "END_DATE";
	public static final String REPEAT_UNTIL_DATE = "REPEAT_UNTIL_DATE";
	/**
	 * Its text holds a {0} slot for a sample date, so it must be formatted with one argument
	 * before display.
	 */
	public static final String DATE_INPUT_TIP_CUSTOM = "DATE_INPUT_TIP_CUSTOM";
	/**
	 * Frequency types, listed from one-time to yearly; FREQUENCY_HOURLY's English text reads By
	 * Hours, so the key name and the shown label differ.
	 */
	public static final String FREQUENCY_ONE_TIME_ONLY = "FREQUENCY_ONE_TIME_ONLY";
	public static final String FREQUENCY_BY_MINUTES = "FREQUENCY_BY_MINUTES";
	public static final String FREQUENCY_HOURLY = "FREQUENCY_HOURLY";
	public static final String FREQUENCY_DAILY = "FREQUENCY_DAILY";
	public static final String FREQUENCY_WEEKLY = "FREQUENCY_WEEKLY";
      	public static final String FREQUENCY_MONTHLY = "FREQUENCY_MONTHLY";
	public static final String FREQUENCY_YEARLY = "FREQUENCY_YEARLY";
	public static final String DURATION = "DURATION";
	public static final String GRACE_PERIOD = "GRACE_PERIOD";
      	public static final String TIME_ZONE = "TIME_ZONE";
	public static final String INDEFINITE = "INDEFINITE";
	public static final String ONGOING = "ONGOING";
	/**
	 * Unit labels for the repeat interval; the minute, hour and day ones are bare units, while the
	 * week, month and year ones include the word Interval.
	 */
	public static final String INTERVAL_MINUTES = "INTERVAL_MINUTES";
	public static final String INTERVAL_HOURS = "INTERVAL_HOURS";
	public static final String INTERVAL_DAYS = "INTERVAL_DAYS";
	public static final String INTERVAL_WEEKS = "INTERVAL_WEEKS";
	public static final String INTERVAL_MONTHS = "INTERVAL_MONTHS";
	public static final String INTERVAL_YEARS = "INTERVAL_YEARS";
	public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
	public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
	public static final String DAYS_OF_YEAR = "DAYS_OF_YEAR";
      	/**
      	 * Hint texts; the three DAYS_OF_*_TIP keys state that picking days applies only when the
      	 * interval is 1.
      	 */
      	public static final String FEBRUARY_TIP = "FEBRUARY_TIP";
        public static final String DAYS_OF_WEEK_TIP = "DAYS_OF_WEEK_TIP";
        public static final String DAYS_OF_MONTH_TIP = "DAYS_OF_MONTH_TIP";
        public static final String DAYS_OF_YEAR_TIP = "DAYS_OF_YEAR_TIP";
	public static final String LAST = "LAST";
	public static final String LAST_DAY_OF_MONTH = "LAST_DAY_OF_MONTH";
	public static final String MONTH = "MONTH";
	public static final String DAY = "DAY";
      	public static final String REMOVE = "REMOVE";
      	public static final String SELECT_MONTH_PROMPT = "SELECT_MONTH_PROMPT";
	/**
	 * First of the validation messages shown when a schedule field fails its check.
	 */
	public static final String INVALID_DATE = "INVALID_DATE";
	public static final String INVALID_MONTH = "INVALID_MONTH";
	public static final String INVALID_HOURS = "INVALID_HOURS";
	public static final String INVALID_MINUTES = "INVALID_MINUTES";
	/**
	 * Its text asks for a value greater than 0 and less than 60 minutes.
	 */
	public static final String ZERO_MINUTES = "ZERO_MINUTES";
        public static final String INVALID_REPEAT_INTERVAL = "INVALID_REPEAT_INTERVAL";
        public static final String FREQUENCY_INTERVAL = "FREQUENCY_INTERVAL";
	public static final String FREQUENCY_TYPE = "FREQUENCY_TYPE";
        public static final String FREQUENCY_TYPE_HEADER = "FREQUENCY_TYPE_HEADER";
	public static final String REPEAT_UNTIL = "REPEAT_UNTIL";
	public static final String SPECIFIED_DATE = "SPECIFIED_DATE";
        public static final String START = "START";
 	public static final String END_AFTER = "END_AFTER";
	public static final String END_BY = "END_BY";
        public static final String REPOSITORY = "REPOSITORY"; 
        /**
         * Its text takes one argument, the minimum grace period in minutes; formatted with 5, it
         * asks for a grace period of at least 5 minutes.
         */
        public static final String INVALID_MINIMUM_GRACE_PERIOD = "INVALID_MINIMUM_GRACE_PERIOD";
        public static final String INVALID_GRACE_PERIOD = "INVALID_GRACE_PERIOD";
        /**
         * Its text bounds the grace period to more than 0 minutes and less than 24 hours, which is
         * less than 1440 minutes.
         */
        public static final String INVALID_MAX_MIN_GRACE_PERIOD = "INVALID_MAX_MIN_GRACE_PERIOD";
	public static final String NEGATIVE_HOURS = "NEGATIVE_HOURS";
        public static final String ZERO_REPEAT_INTERVAL = "ZERO_REPEAT_INTERVAL";
	public static final String SELECT_A_WEEK_DAY_VALUE = "SELECT_A_WEEK_DAY_VALUE";
	public static final String SELECT_A_MONTH_DAY_VALUE = "SELECT_A_MONTH_DAY_VALUE";
	public static final String SELECT_A_YEAR_DAY_VALUE = "SELECT_A_YEAR_DAY_VALUE";
        public static final String REPEATING = "REPEATING";
	public static final String START_TIME = "START_TIME";
	public static final String REPEAT_EVERY = "REPEAT_EVERY";
	public static final String END_ON_SPECIFIC_DATE_TIME = "END_ON_SPECIFIC_DATE_TIME";
        public static final String SPECIFIC_DATE_TIME = "SPECIFIC_DATE_TIME";
	/**
	 * These six keys map to field names such as Start Hours, not to full error sentences.
	 */
	public static final String INVALID_START_HOUR = "INVALID_START_HOUR";
	public static final String INVALID_START_MINUTE = "INVALID_START_MINUTE";
	public static final String INVALID_DURATION_END_HOUR = "INVALID_DURATION_END_HOUR";
	public static final String INVALID_DURATION_END_MINUTE = "INVALID_DURATION_END_MINUTE";
	public static final String INVALID_REPEAT_UNTIL_HOUR = "INVALID_REPEAT_UNTIL_HOUR";
	public static final String INVALID_REPEAT_UNTIL_MINUTE = "INVALID_REPEAT_UNTIL_MINUTE";
	/**
	 * Short forms of the hour and minute errors; the matching date one, INVALID_DATE_SHORT, is
	 * declared further down.
	 */
	public static final String INVALID_HOURS_SHORT = "INVALID_HOURS_SHORT";
	public static final String INVALID_MINUTES_SHORT = "INVALID_MINUTES_SHORT";
	public static final String TYPE = "TYPE";
	/**
	 * Maps to a single colon; the key keeps the spelling SEPERATOR, so lookups must use it exactly
	 * as written.
	 */
	public static final String TIME_SEPERATOR = "TIME_SEPERATOR";
	public static final String INVALID_FREQUENCY_SHORT = "INVALID_FREQUENCY_SHORT";
	/**
	 * Extra frequency and unit labels for week-based and second-based schedules.
	 */
	public static final String BY_WEEKS = "BY_WEEKS";
	public static final String BY_SECONDS = "BY_SECONDS";
	public static final String WEEKS = "WEEKS";
	public static final String SECONDS = "SECONDS";
	public static final String INVALID_DATE_SHORT = "INVALID_DATE_SHORT";
	/**
	 * Its text offers each target's own time zone as a time zone choice.
	 */
	public static final String AGENT_TIMEZONE = "AGENT_TIMEZONE";
	/**
	 * Takes two arguments, the lowest and highest allowed interval; with 1 and 60, the text asks
	 * for a value from 1 to 60 inclusive.
	 */
	public static final String REPEAT_INTERVAL_OUT_OF_RANGE = "REPEAT_INTERVAL_OUT_OF_RANGE";
	/**
	 * Its text requires the repeat-until time to be later than the start time.
	 */
	public static final String INVALID_REPEAT_UNTIL_DATE = "INVALID_REPEAT_UNTIL_DATE";
}
