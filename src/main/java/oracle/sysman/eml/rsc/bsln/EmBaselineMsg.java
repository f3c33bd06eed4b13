/*
 * Supplies the English user-interface text for the metric baseline screens as a list-backed
 * resource bundle: page titles, region headers, tips, action labels, choice values, validation and
 * status messages, confirmations and attribute prompts. ResourceBundle.getBundle finds the class
 * by its fully qualified name, and ListResourceBundle reads getContents to build its key-to-text
 * table. Callers then fetch text by key and may pass it to java.text.MessageFormat to fill
 * placeholders such as {0}. The comment groups inside the array are for readers only: lookup goes
 * by key, so the order of pairs has no effect.
 */
package oracle.sysman.eml.rsc.bsln;

import java.util.ListResourceBundle;

/**
 * A subclass must supply only getContents, since ListResourceBundle does the key lookup and the
 * key enumeration from that array. When a lookup misses, ResourceBundle tries the parent bundle,
 * and a key missing from the whole chain makes getString throw MissingResourceException. Any
 * locale-suffixed sibling class found by getBundle is searched before this one, with this class as
 * its fallback.
 */
public class EmBaselineMsg extends ListResourceBundle
{
	/**
	 * Returns the static array itself, not a fresh copy, so every instance builds its table from
	 * the same pairs. ListResourceBundle calls this method when it first needs its lookup table.
	 * Each row must hold exactly a String key followed by its value, and the values are read back
	 * as Strings by getString.
	 */
	public Object[][] getContents() { return s_contents; }
	
	/**
	 * Each row is {key, text}. A text with {n} placeholders is a MessageFormat pattern:
	 * MESSAGE_CONF_CREATE formatted with "Nightly" gives Baseline "Nightly" created., and
	 * CHOICE_NDAYS formatted with 7 gives "7 days" because the integer style prints no decimals.
	 * The \" sequences are Java string escapes that produce literal double quotes, which
	 * MessageFormat leaves alone; a single quote would instead start a quoted section and hide the
	 * placeholders that follow it. Texts without placeholders, such as ACTION_CREATE, can be shown
	 * as they are. MESSAGE_INFO_NOACTIVEBASELINE appears twice. ListResourceBundle stores the
	 * pairs in order, so the later one, under the banding-display group, is the text a lookup
	 * returns.
	 */
	public static final Object[][] s_contents = new Object[][] 
	{
		// Page titles
		{"TITLE_MANAGEBASELINING",        "Metric Baselines"},
		{"TITLE_ALLBASELINES",            "Manage Static Metric Baselines"},
		{"TITLE_REGISTERDATASOURCES",     "Register Baseline Metrics"},
		{"TITLE_NORMALIZATION",           "Baseline Normalized Metrics"},
		{"TITLE_NORMALIZEDBASELINE",      "Baseline Normalized Metrics: {0}"},
		{"TITLE_CONFIGNORMALIZATION",     "Configure Normalization Metrics: {0}"},
                {"TITLE_CONFIGCUSTOMNNORMALIZATION", "Configure Normalization Interval: {0}"},
		{"TITLE_CREATEBASELINE",          "Create Static Metric Baseline"},
		{"TITLE_VIEWPARAMETERS",          "Manage Adaptive Thresholds"},
		{"TITLE_BASELINETHRESHOLDS",      "Manage Adaptive Thresholds: {0}"},
		{"TITLE_SUPPLYPARAMETERS",        "Configure Adaptive Thresholds: {0}"},
		{"TITLE_METRICSTATISTICS",        "Baseline Statistics Visualization"},
		{"TITLE_CREATINGBASELINE",        "Creating Static Baseline"},
		{"TITLE_ACTIVATINGBASELINE",      "Activating Baseline"},
		
		// Region headers
		{"HEADER_BASELINE",                            "Baseline: {0}"},
		{"HEADER_CHANGEACTIVE",                        "Select Active Baseline"},
		{"HEADER_METRICSELECTION",                     "Baselined Metric Selection"},
		{"HEADER_REGISTERED",                          "Registered Baseline Metrics"},
		{"HEADER_UNREGISTERED",                        "Unregistered Baseline Metrics"},
                {"HEADER_TIMESELECTION",                       "Time Selection"},
                {"HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY",    "Change Normalized Metric Value Display"},
		{"HEADER_CREATEBASELINE_GENERAL",              "General"},
		{"HEADER_CREATEBASELINE_TIMEPERIOD",           "Time Period"},
		{"HEADER_CREATEBASELINE_TIMEPARTITIONING",     "Time Grouping"},
		{"HEADER_CREATEBASELINE_SUMMARY",              "Statistics Preview"},
		{"HEADER_VIEWEDIT_THRESHOLDS",                 "Edit Baseline Alert Parameters"},

		// Control tips and choice features
		{"TIP_EMPTY_DATE",    "Leave blank to use the current time"},
		{"TIP_DAYTIME_DEF",   "Day hours are from 7AM to 7PM."},
		{"TIP_WEEKEND_DEF",   "Weekend is Saturday and Sunday."},
		{"TIP_MOVING",     	  "Moving baselines (recommended) accommodate evolving systems."},
		
		// Section descriptions
		{"DESC_BASELINEDEFINITION",    "A static baseline is a named, fixed period of time associated with a target and used as a reference for evaluating target performance.  Statistics are computed over the baseline period for specific target metrics.  Create multiple static baselines if your system has distinctly different usage patterns for various phases of your business cycle."},
		{"DEF_BASELINETIMEPERIOD",     "A static baseline period is a fixed period in the past that is at least 7 days long."},
		{"DESC_BASELINETIMEPERIOD",    "Static baselines can capture and preserve important time periods for future comparison. For instance, a time period of peak load processing may be useful to baseline."},	
		{"DEF_BASELINEPARTITION",      "Divide the time period into groups according to expected daily and weekly usage cycles."},	
		{"DESC_BASELINEPARTITION",     "Time grouping allows baselines to adjust for cyclic daily or weekly usage patterns.  Select time grouping to aggregate data around expected usage variations, for example by weekdays vs. weekends. Larger groups aggregate more data and give stronger statistical estimates.  Smaller groups enable finer-grained separation of metric data into statistically similar groups."},
		{"DESC_BASELINEUSAGE",         "Compute statistics using candidate time period and grouping options to determine if there is sufficient data to configure basic statistical alert thresholds.  Distribution of metric values across selected time groups can be viewed by clicking the Details icon.  This is useful for detecting cyclic usage patterns that should be accounted for in time grouping.  If there is insufficient data, extend the time period or make time groups larger to aggregate statistics across larger data samples."},
		{"DESC_BULKSETTHRESHOLDS",     "Select the threshold type and set threshold parameters for the selected metrics."},
        {"DESC_METRICVALUEDISTRIBUTION", "Measured percentiles (.50, .95 and .99) are displayed in darker shades.  Estimated percentiles (.999 and .9999) are displayed in shades of grey."},
        {"DESC_METRICSELECTION",       "Select three metrics from each category to display in the baseline normalized metrics page."},
                
		// Action Names
		{"ACTION_ENABLECOLLECTION",      "Enable Metric Baselines"},
		{"ACTION_DISABLECOLLECTION",     "Disable Metric Baselines"},
		{"ACTION_CHANGEAWRRETENTION",    "(Change AWR Retention)"},
		{"ACTION_REGISTERDATASOURCES",   "Register Metrics"},
		{"ACTION_MANAGESTATIC",          "Manage Static Baselines"},
		{"ACTION_RESET",                 "Revert"},
		{"ACTION_REGISTER",              "Register"},
		{"ACTION_DEREGISTER",            "Deregister"},
		{"ACTION_ASSESS",                "Test All"},
		{"ACTION_CREATE",                "Create"},
		{"ACTION_ACTIVATE",              "Activate"},
		{"ACTION_DEACTIVATE",            "Deactivate"},
		{"ACTION_DROP",                  "Delete"},
		{"ACTION_EDITPARAMSASGROUP",     "Edit"},
		{"ACTION_EDITTHRESHOLDS",        "Set Adaptive Thresholds"},
		{"ACTION_SETTHRESHOLDS",         "Set Thresholds"},
		{"ACTION_CLEARTHRESHOLDS",       "Clear"},
		{"ACTION_COMPUTESTATISTICS",     "Compute Statistics"},
		{"ACTION_REVIEWSTATISTICS",      "Review Statistics"},
		{"ACTION_LONG_LEAVETHRESHOLDS",  "Preserve prior threshold"},
		{"ACTION_LONG_CLEARTHRESHOLDS",  "Suppress alerts"},
		{"ACTION_CONFIGURE",             "Configure"},
		
		// Choice values
		{"CHOICE_SETTHRESHOLDS",         "Threshold based on: {0}"},
		{"CHOICE_HIGHDAMP",              "High"},
		{"CHOICE_MEDIUMDAMP",            "Medium"},
		{"CHOICE_LOWDAMP",               "Low"},
		{"CHOICE_NDAYS",                 "{0,number,integer} days"},
		{"CHOICE_MANUAL_REFRESH",        "Real Time: Manual Refresh"},
		{"CHOICE_ONE_MINUTE_REFRESH",    "Real Time: 1 Minute Refresh"},
		{"CHOICE_FIVE_MINUTE_REFRESH",   "Real Time: 5 Minute Refresh"},
		{"CHOICE_CUSTOM",                "Historical"},
		{"CHOICE_NOTCONFIGURED",         "No active baseline"},
		
		// Summary labels
		{"SUMMARY_REGISTEREDMETRICS",    "Registered Metrics"},
		{"SUMMARY_UNREGISTEREDMETRICS",  "Unregistered Metrics"},
        {"LINK_NORMALIZEDMETRICS",       "Normalized Metric Values"},		
		
		// Hyperlinks
		{"MESSAGE_VIEW_DATA",      "View Data"},
		{"MESSAGE_TESTWINDOW",     "Test Data Window Size"},
		{"MESSAGE_NONEFOUND",      "No static baselines found"},
		{"MESSAGE_NOMETRICSSELECTED", "No metrics selected"},
		{"MESSAGE_NOREGISTERED",      "No registered metrics"},
		{"MESSAGE_NOUNREGISTERED",    "No unregistered metrics"},
		{"MESSAGE_POPULATESTATISTICS","Compute Statistics to populate this table"},

		// Inline messages
		{"MESSAGE_INVALID_BASELINEDEF",         "This static baseline definition is not valid."},
		{"MESSAGE_INVALID_BASELINESEL",         "No baseline was selected."},
		{"MESSAGE_INVALID_THRESHOLDS",          "This combination of threshold parameter values is not valid."},
        {"MESSAGE_INVALID_INTERVAL",            "The time interval selected is not valid."},
        {"MESSAGE_INLINE_NOEMPTYBASELINENAME",  "Baseline Name cannot be empty"},
        {"MESSAGE_INLINE_NONAMESELECTED",       "A Baseline Name must be selected."},
        {"MESSAGE_INLINE_NONEGATIVEDAYS",       "Number of Days must be >= {0}"},
        {"MESSAGE_INLINE_NOINTERVALSELECTED",   "A moving interval must be selected."},
        {"MESSAGE_INLINE_BEGINBEFOREEND",       "Begin Day must be at least {0} days before End Day"},
        {"MESSAGE_INLINE_ENDAFTERBEGIN",        "End Day must be at least {0} days after Begin Day"},
        {"MESSAGE_INLINE_BEGINFORMAT",          "Begin Day cannot be parsed"},
        {"MESSAGE_INLINE_ENDFORMAT",            "End Day cannot be parsed"},
        {"MESSAGE_INLINE_DAYSFORMAT",           "Number of Days cannot be parsed"},
        {"MESSAGE_INLINE_NOTBOTHNULL",          "At least one of the Warning and Critical Level must be specified"},
        {"MESSAGE_INLINE_NONEGATIVEPCT",        "Threshold percentages cannot be negative"},
        {"MESSAGE_INLINE_POSITIVECNT",          "Count of occurrences must be positive"},
		{"MESSAGE_INLINE_NOTANUMBER",           "\"{0}\" is not a valid number."},
	
		// Page and Process messages
		{"MESSAGE_INSUFFICIENT_PRIVS",           "You do not have necessary privileges to perform this operation"},
		{"MESSAGE_ENABLE_TO_CONFIG1",            "Metric Baselines are currently disabled for this database instance."},
		{"MESSAGE_ENABLE_TO_CONFIG2",            "Enabling metric baselines causes a small set of instance performance metrics to be persisted to the Automatic Workload Repository.  Click the Enable Metric Baselines button to enable this feature now."},
		{"MESSAGE_CONF_REGISTER",                "The selected metrics have been registered for this target's baseline(s)."},
		{"MESSAGE_CONF_DEREGISTER",              "The selected metrics have been deregistered from this target's baseline(s)."},
		{"MESSAGE_CONF_CREATE",                  "Baseline \"{0}\" created."},
		{"MESSAGE_CONF_ACTIVATE",                "Baseline \"{0}\" activated."},
		{"MESSAGE_CONF_DEACTIVATE",              "Baseline \"{0}\" deactivated."},
		{"MESSAGE_CONF_DROP",                    "Baseline \"{0}\" dropped."},
		{"MESSAGE_CONF_ENABLECOLLECTION",        "Metric baselining enabled."},
		{"MESSAGE_CONF_DISABLECOLLECTION",       "Metric baselining disabled."},
		{"MESSAGE_DENY_ACTIVATE",                "Baseline \"{0}\" not activated."},
		{"MESSAGE_DENY_DEACTIVATE",              "Baseline \"{0}\" not deactivated."},
		{"MESSAGE_DENY_DROP",                    "Baseline \"{0}\" not dropped."},
		{"MESSAGE_DENY_ENABLECOLLECTION",        "Metric baselining not enabled."},
		{"MESSAGE_DENY_DISABLECOLLECTION",       "Metric baselining not disabled."},
		{"MESSAGE_CONF_SETTHRESHOLDS",           "Baseline \"{0}\" thresholds updated."},
		{"MESSAGE_ERROR_REGISTER",               "The selected metrics could not be registered for this target's baseline(s)."},
		{"MESSAGE_ERROR_DEREGISTER",             "The selected metrics could not be deregistered from this target's baseline(s)."},
		{"MESSAGE_ERROR_ASSESS",                 "The metric assessment could not be completed."},
		{"MESSAGE_ERROR_COMPUTE",                "Statistics for this baseline definition could not be computed."},
		{"MESSAGE_ERROR_CREATE",                 "Baseline \"{0}\" could not be created."},
		{"MESSAGE_ERROR_ACTIVATE",               "Baseline \"{0}\" could not be activated."},
		{"MESSAGE_ERROR_DEACTIVATE",             "Baseline \"{0}\" could not be deactivated."},
		{"MESSAGE_ERROR_DROP",                   "Baseline \"{0}\" could not be dropped."},
		{"MESSAGE_ERROR_SETTHRESHOLDS",          "Baseline \"{0}\" could not accept threshold updates."},
		{"MESSAGE_ERROR_ENABLECOLLECTION",       "Metric baselining could not be enabled for this target."},
		{"MESSAGE_ERROR_DISABLECOLLECTION",      "Metric baselining could not be disabled for this target."},
		{"MESSAGE_ERROR_PREPARINGPAGE",          "An unexpected error occurred while preparing the contents of this page."},
		{"MESSAGE_ERROR_BAD_INTERVAL",           "The End Date must be after Begin Date."},
		{"MESSAGE_WARNING_ENABLECOLLECTION",     "Metric baselining is enabled but only until instance restart.  To enable metric baselining across instance restarts switch to SPFILE initialization or edit the init.ora file as documented."},
		
		// Action consequences and justifications
		{"MESSAGE_CONSEQ1_ACTIVATE",             "Activating a baseline enables automated setting of alert thresholds computed using baseline alert parameters and baseline time group statistics. The previous active baseline will be deactivated. Alert thresholds based on the new active baseline will be set immediately."},
		{"MESSAGE_CONSEQ2_ACTIVATE",             "Activating a moving window baseline will cause the system to compute new time group statistics every night for the next day's thresholds."},
		{"MESSAGE_CONSEQ1_DEACTIVATE",           "Deactivating the active baseline will terminate automatic setting of alert thresholds and clear existing thresholds."},
		{"MESSAGE_CONSEQ2_DEACTIVATE",           "Statistics for a moving window baseline will not be computed if the baseline is deactivated."},
		{"MESSAGE_CONSEQ1_DROP",                 "Dropping a baseline is irreversible."},
		{"MESSAGE_CONSEQ2_DROP",                 "Dropping the active baseline will terminate automatic setting of alert thresholds and clear existing thresholds."},
		{"MESSAGE_CONSEQ1_ENABLECOLLECTION",     "Enabling metric baselines for the target introduces negligible space and processing cost."},
		{"MESSAGE_CONSEQ1_DISABLECOLLECTION",    "Disabling metric baselines for the target turns off metric collection and statistics computation."},
		{"MESSAGE_CREATINGBASELINE",             "The static baseline is being created."},
		{"MESSAGE_JUSTIFY_CREATINGBASELINE",     "Creating a static baseline includes immediate computation of statistics."},		
		{"MESSAGE_ACTIVATINGBASELINE",           "The baseline is being activated."},
		{"MESSAGE_JUSTIFY_ACTIVATINGBASELINE",   "Activating a baseline immediately sets alert thresholds. Moving window baselines recompute statistics as well."},	
				
		{"MESSAGE_INFO_NOACTIVEBASELINE",        "There is currently no active baseline for this target.  Activate a baseline from the Metric Baselines page to use this display."},
				
		// Logic errors
		{"MESSAGE_ERROR_PAGE_UNHANDLED",         "The page {0} is not be handled."},
		{"MESSAGE_ERROR_PAGEVIEW_MALFORMED",     "The page view class {0} is not a {1}."},
		{"MESSAGE_ERROR_EVENT_UNHANDLED",        "The event {0} is not be handled."},
		{"MESSAGE_ERROR_NOSUCHBASELINE",         "The baseline \"{0}\" no longer exists."},

        // Metric value banding displays
        {"MESSAGE_INFO_NOACTIVEBASELINE",        "There is currently no active baseline for this target.  Activate a baseline from the Manage Metric Baselines page to use this display."},
        {"MESSAGE_INFO_NOSTATISTICS",            "Statistics are not being computed for this baseline.  Metric statistics may be missing for an inactive, moving window baseline or if recently there has been insufficient metric data."},
        {"MESSAGE_INFO_NOMETRICDATA",            "There is no metric data for this target within the selected time period.  Please select a time window during which metric collection was enabled."},
        {"MESSAGE_INFO_INSUFFICIENTMETRICDATA",  "There is insufficent metric data within the specified time groups to produce meaningful statistics.  Do not create this baseline without widening the time period or specifying coarser-grained time grouping."},
        		
		// Confirmation messages
		{"CONFIRM_ACTIVATE",         "Are you sure you want to activate this baseline?"},
		{"CONFIRM_DEACTIVATE",       "Are you sure you want to deactivate this baseline?"},
		{"CONFIRM_DROP",             "Are you sure you want to drop this baseline?"},
		{"CONFIRM_ENABLECOLLECTION", "Are you sure you want to enable baselining of this target?"},
		{"CONFIRM_DISABLECOLLECTION","Are you sure you want to disable baselining of this target?"},		
		
		// Progess status messages
		{"STATUS_COMPUTINGSTATISTICS", "Generating statistical preview.  Please wait."},
		{"STATUS_CREATINGBASELINE",    "Baseline creation in progress.  Please wait."},
		{"STATUS_ACTIVATINGBASELINE",  "Baseline activation in progress.  Please wait."},
				
		// Prompts and summary attributes
		{"ATTRNAME_NAME",                 "Name"},
		{"ATTRNAME_TYPE",                 "Type"},
		{"ATTRNAME_INTERVAL",             "Time Period"},
		{"ATTRNAME_INTERVALBEGIN",        "Begin Day"},
		{"ATTRNAME_INTERVALFROM",         "From"},
		{"ATTRNAME_INTERVALEND",          "End Day"},
		{"ATTRNAME_INTERVALTO",           "To"},
		{"ATTRNAME_INTERVALDAYS",         "Number of Days"},
		{"ATTRNAME_SUBDIVIDEDBY",         "Time Grouping"},
		{"ATTRNAME_SUBDIVIDEDBYDAY",      "Day Grouping"},
		{"ATTRNAME_SUBDIVIDEDBYWEEK",     "Week Grouping"},
		{"ATTRNAME_SUBDIVISION",          "Time Group"},
		{"ATTRNAME_ACTIVESTATUS",         "Status"},
		{"ATTRNAME_REGISTRATION_STATUS",  "Status"},
		{"ATTRNAME_TOTALVALUES",          "Total Values"},
		{"ATTRNAME_DISTINCTVALUES",       "Distinct Values"},
		{"ATTRNAME_TESTRESULTS",          "Results"},
		{"ATTRNAME_METRICNAME",           "Metric Name"},
		{"ATTRNAME_THRESHOLDTYPE",        "Threshold Type"},
		{"ATTRNAME_WARNINGLEVEL",         "Warning Level"},
		{"ATTRNAME_CRITICALLEVEL",        "Critical Level"},
		{"ATTRNAME_OCCURRENCES",          "Occurrences"},
		{"ATTRNAME_NODATAACTION",         "Insufficient Data Action"},
		{"ATTRNAME_DATASUFFICIENCY",      "Data Sufficiency"},
		{"ATTRNAME_METRICSTATMODELFIT",   "Sufficient Data"},
                {"ATTRNAME_METRICSTATDETAILS",    "Details"},
		{"ATTRNAME_LONG_INSUFFICIENTDATAACTION", "Threshold action for insufficient data:"},
		{"ATTRNAME_BEGINTIME",              "Begin Time"},
		{"ATTRNAME_ENDTIME",                "End Time"},
		{"ATTRNAME_DAMPENING",              "Noise Reduction"},
		{"ATTRNAME_ACCUMULATION",           "Accumulated trailing data"},
	};

}
