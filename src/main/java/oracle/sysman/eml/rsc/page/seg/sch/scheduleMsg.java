/*
 * Holds the English texts for a scheduling form: one-time versus repeating choices, frequency
 * types and interval units, start, end and grace period fields, hints and validation messages. Its
 * keys match the String constants in scheduleMsgID, so code can fetch a text by constant instead
 * of by a typed key. Its name has no locale suffix, so it is the base bundle that
 * ResourceBundle.getBundle falls back to when no more specific bundle supplies a key.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Lookups through this bundle are read-only; asking ResourceBundle for a key found neither here
 * nor in a more specific bundle throws MissingResourceException.
 */
public class scheduleMsg extends ListResourceBundle
{
  
        /**
         * Rows pair a key with its English text. Values containing {0} or {1} are patterns.
         * DATE_INPUT_TIP_CUSTOM and INVALID_MINIMUM_GRACE_PERIOD take one argument, and
         * REPEAT_INTERVAL_OUT_OF_RANGE takes two, so formatting it with 1 and 60 asks for a value
         * from 1 to 60 inclusive. INVALID_START_HOUR, INVALID_START_MINUTE and the four duration
         * and repeat-until INVALID_* keys map only to field names, not sentences. TIME_SEPERATOR
         * maps to a single colon. INVALID_DATE embeds escaped double quotes around the expected
         * date layout.
         */
        static final Object contents[][] = {
		{"IMMEDIATELY", "One Time (Immediately)"}, 
		{"LATER", "One Time (Later)"},
		{"DATE", "Date"}, 
		{"TIME", "Time"},
		{"HOURS", "Hours"}, 
		{"MINUTES", "Minutes"}, 
		{"AM_LABEL", "AM"}, 
		{"PM_LABEL", "PM"},
		{"START_DATE", "Start Date"}, 
     	{"START", "Start"}, 
		{"START_TIME", "Start Time"},
		{"END_DATE", "End Date"},
    		{"REPEAT_UNTIL_DATE", "Repeat Until Date"}, 
            	{"REPEAT_UNTIL", "Repeat Until"}, 
		{"FREQUENCY_TYPE", "Frequency Type"}, 
     		{"FREQUENCY_TYPE_HEADER", "Frequency Type: "}, 
     		{"FREQUENCY_ONE_TIME_ONLY", "One Time Only"},
     		{"FREQUENCY_BY_MINUTES", "By Minutes"}, 
     		{"FREQUENCY_HOURLY", "By Hours"}, 
     		{"FREQUENCY_DAILY", "By Days"}, 
     		{"FREQUENCY_WEEKLY", "Weekly"}, 
     		{"FREQUENCY_MONTHLY", "Monthly"}, 
     		{"FREQUENCY_YEARLY","Yearly"},
     		{"DURATION", "Duration"}, 
     		{"TIME_ZONE", "Time Zone"}, 
     		{"GRACE_PERIOD", "Grace Period"}, 
     		{"INDEFINITE", "Indefinite"}, 
     		{"END_AFTER", "End After"}, 
     		{"END_BY", "End By"}, 
        	{"SPECIFIED_DATE", "Specified Date"},
        	{"ONGOING", "OnGoing"},
   		{"INTERVAL_MINUTES", "Minutes"}, 
   		{"INTERVAL_HOURS", "Hours"}, 
   		{"INTERVAL_DAYS", "Days"}, 
   		{"INTERVAL_WEEKS", "Interval (Weeks)"}, 
   		{"INTERVAL_MONTHS", "Interval(Months)"}, 
   		{"INTERVAL_YEARS", "Interval (Years)"},
   		{"DAYS_OF_WEEK", "Days of Week"}, 
   		{"DAYS_OF_MONTH", "Days of Month"}, 
		{"DAYS_OF_YEAR", "Days of the Year"},
		{"LAST_DAY_OF_MONTH", "Last day of month"},
		{"LAST", "Last"},
		{"MONTH","Month"},
		{"DAY", "Day"},
		{"REMOVE", "Remove"}, 
        	{"SELECT_MONTH_PROMPT", "Select a month"},
    		{"FEBRUARY_TIP", "If Last is specified for the month of February, this will be treated as the 29th in leap years and 28th otherwise"},
		{"DAYS_OF_WEEK_TIP", "Days of Week can be specified only if Interval is 1 (repeating every week)"},
		{"DAYS_OF_MONTH_TIP", "Days of Month can be specified only if Interval is 1 (repeating every month)"},
		{"DAYS_OF_YEAR_TIP", "Days of Year can be specified only if Interval is 1 (repeating every year)"}, 
		{"DATE_INPUT_TIP_CUSTOM", "(example: {0})"},
		{"INVALID_DATE", "Invalid Date. Enter date in \"mon dd, yyyy\" format."}, 
		{"INVALID_HOURS", "Invalid Hours. Enter a valid numeric value for Hours."},
		{"INVALID_MINUTES", "Invalid Minutes. Enter a valid numeric value for Minutes."},
		{"ZERO_MINUTES", "Invalid Minutes. Enter a value greater than 0 minutes and less than 60 minutes."},
		{"INVALID_MONTH", "Invalid Month. Select a valid value for month."},
		{"INVALID_REPEAT_INTERVAL", "Invalid frequency interval. Specify a valid numeric value for frequency interval."},
		{"FREQUENCY_INTERVAL", "Frequency Inteval"},
        	{"REPOSITORY", "Repository"},
        	{"INVALID_MINIMUM_GRACE_PERIOD", "Invalid Grace Period. Enter a Grace period of atleast {0} minutes."},
        	{"INVALID_GRACE_PERIOD", "Invalid Grace Period. Grace period must be less than repeat interval."},
        	{"INVALID_MAX_MIN_GRACE_PERIOD", "Invalid Grace Period. Grace period must be greater than 0 minutes and less than 24 hours."},
        	{"NEGATIVE_HOURS", "Invalid Hours. Enter atleast 0 hour."},
        	{"ZERO_REPEAT_INTERVAL", "Invalid Interval. Enter a value greater then 0 ."},
		{"SELECT_A_WEEK_DAY_VALUE","Select atleast one Day of Week."},
		{"SELECT_A_MONTH_DAY_VALUE","Select atleast one Day of Month."},
		{"SELECT_A_YEAR_DAY_VALUE","Select atleast one Day of Year."},
	        {"REPEATING", "Repeating"}, 
		{"REPEAT_EVERY", "Repeat Every"},
        	{"END_ON_SPECIFIC_DATE_TIME","End on Specific Date and Time"}, 
	        {"SPECIFIC_DATE_TIME", "Specific Date and Time"}, 
		{"INVALID_START_HOUR", "Start Hours"},
	        {"INVALID_START_MINUTE", "Start Minutes"},
		{"INVALID_DURATION_END_HOUR", "Duration Hours"},
	        {"INVALID_DURATION_END_MINUTE", "Duration Minutes"},
		{"INVALID_REPEAT_UNTIL_HOUR", "Repeat Until Hours"},
	        {"INVALID_REPEAT_UNTIL_MINUTE", "Repeat Until Minutes"},
		{"INVALID_HOURS_SHORT","Invalid Hours"},
		{"INVALID_MINUTES_SHORT","Invalid Minutes"},
		{"INVALID_DATE_SHORT","Invalid Date"},
        	{"TYPE", "Type"},
	        {"INVALID_FREQUENCY_SHORT","Invalid Frequency"},
		{"TIME_SEPERATOR", ":"},
   		{"BY_WEEKS", "By Weeks"}, 
		{"BY_SECONDS", "By Seconds"}, 
		{"WEEKS", "Weeks"},
		{"SECONDS", "Seconds"},
		{"AGENT_TIMEZONE", "Each target's timezone"},
		{"REPEAT_INTERVAL_OUT_OF_RANGE", "Invalid frequency interval. Enter a value greater than or equal to {0} and less than or equal to {1}."},
		{"INVALID_REPEAT_UNTIL_DATE", "Repeat until time must be greater than start time."},
	};

  /**
   * Returns the one shared static table to ListResourceBundle for building its key lookup; the
   * same array object comes back on each call, not a copy.
   */
  public Object[][] getContents()
  {
  	return contents;
  }


}
