/*
 * Supplies the English text for the service-level rule pages as a list resource bundle keyed by
 * the SLRuleMesgID constants. SLRuleController loads it through NLSUtil by this class's name and
 * reads its error messages from here; the other entries hold labels and explanatory text. Every
 * lookup goes through getContents, which returns the single static table.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 *  Message Resource Bundle for Service Level Rule Pages
 * 
 */
public class SLRuleMesg extends ListResourceBundle {
    /**
     * ListResourceBundle reads this array to build its lookup table, each row being a key followed
     * by its text. A key missing from the table makes getString throw MissingResourceException
     * unless a parent bundle supplies it.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key constant with its text, so the bundle key is the constant's value, not
     * its name. For example, SL_PLANNED_BLACKOUT_TEXT is stored under "SL_BLACKOUT_TEXT"; both
     * this table and the callers use the constant, so they agree. The breadcrumb entry holds {0}
     * and {1} placeholders for a caller to fill. The SL_ERR_PARAM texts match the checks in
     * SLRuleController.validate: PARAM3 for the expected level, PARAM4 for availIncl, PARAM5 to
     * PARAM7 for the hhmm times, and PARAM8 for the business days.
     */
    static final Object[][] contents =
    {

            {  SLRuleMesgID.SL_TITLE_HEADER,
              "Edit Service Level Rule"
            },
            {  SLRuleMesgID.SL_SPECIFY_MESSAGE,
              "Service Level is a measure of service quality." +
              "Service Level is calculated as percentage " +
              "of time during business hours a service meets specified availability and performance criteria. " +
              "The actual Service Level will be calculated for different time periods, but " + "" +
              "the same criteria will apply for all these time periods." 
            },
            {  SLRuleMesgID.SL_SAVE_RULE_TEXT,
               "OK"
            },
            {  SLRuleMesgID.SL_SERVICE_BREADCRUMB_TEXT,
              "{0}: {1}"
            },
            {  SLRuleMesgID.SL_BUSINESS_HRS,
              "Business Hours"
            },
            {  SLRuleMesgID.SL_START,
              "Start Time"
            },
            {  SLRuleMesgID.SL_END,
              "End Time"
            },
            {  SLRuleMesgID.SL_TIMES,
              "Times"
            },
            {  SLRuleMesgID.SL_SLA_TEXT,
              "Service Level is calculated based on Service Availability and optionally Service Response Time."
            },
            {  SLRuleMesgID.SL_AVAIL_TEXT,
              "For Service Level calculations, specify the availability states during which the Service will be considered UP."
            },
            {  SLRuleMesgID.SL_UP_TIME_TEXT,
              "Up"
            },
            {  SLRuleMesgID.SL_PLANNED_BLACKOUT_TEXT,
              "Under Blackout"
            },
            {  SLRuleMesgID.SL_UNKNOWN_TEXT,
              "Unknown (Pending, Agent Unreachable, Metric Error)"
            },
            {  SLRuleMesgID.SL_PERFORMANCE_METRIC_TEXT,
              "Optionally select performance metrics that will be evaluated when computing Service Level." +
              " A critical alert on any of the selected metrics will count as a Service Level violation."
            },
            {  SLRuleMesgID.SL_EXPECTED_SL_HEADER,
              "Expected Service Level"
            },
            {  SLRuleMesgID.SL_EXPECTED_SL_TEXT,
              "Specify the percentage of time during business hours that you expect your service to meet the availability and performance criteria described below." 
            },           
            {  SLRuleMesgID.SL_CANCEL_TEXT,
              "Cancel"
            },
            {  SLRuleMesgID.SL_SUN,
              "Sunday"
            },
            {  SLRuleMesgID.SL_MON,
              "Monday"
            },
            {  SLRuleMesgID.SL_TUE,
              "Tuesday"
            },
            {  SLRuleMesgID.SL_WED,
              "Wednesday"
            },
            {  SLRuleMesgID.SL_THURS,
              "Thursday"
            },
            {  SLRuleMesgID.SL_FRI,
              "Friday"
            },
            {  SLRuleMesgID.SL_SAT,
              "Saturday"
            },
            {  SLRuleMesgID.SL_CRITERIA_TEXT,
              "Criteria"
            },
            {  SLRuleMesgID.SL_AVAILABILITY_TEXT,
              "Availability Criteria"
            },
            {  SLRuleMesgID.SL_PERFORMANCE_TEXT,
              "Performance Criteria"
            },
            {  SLRuleMesgID.SL_RES_TEXT,
              "Include Response Time in Compliance Calculations"
            },
            {  SLRuleMesgID.SL_ERR_AUTH,
              "The User is not authorized to perform this Operation"
            },
            {  SLRuleMesgID.SL_ERR_PARAM1,
              "Required params svcName or targetType not there"
            },
            {  SLRuleMesgID.SL_ERR_PARAM2,
              "Required params are not there"
            },
            {  SLRuleMesgID.SL_ERR_PARAM3,
              "Expected Service Level must be a number from 0 and 100"
            },
            {  SLRuleMesgID.SL_ERR_PARAM4,
              "availIncl must be an integer from 1 to 4"
            },
            {  SLRuleMesgID.SL_ERR_PARAM5,
              "Start and end time must be of the format hhmm"
            },
            {  SLRuleMesgID.SL_ERR_PARAM6,
              "Start time must be before end time"
            },
            {  SLRuleMesgID.SL_ERR_PARAM7,
              "End minute must be 00 for end hour 24"
            },
            {  SLRuleMesgID.SL_ERR_PARAM8,
              "Atleast one day must be chosen as business day"
            },
            {  SLRuleMesgID.SL_SERVICE_LEVEL,
              "Actual Service Level"
            },
            {  SLRuleMesgID.SL_DAYS,
              "Days"
            },
            {  SLRuleMesgID.SL_TIMEZONE,
              "Service Time Zone"
            },
            {  SLRuleMesgID.SL_COLON,
              " : "
            },
             
            {  SLRuleMesgID.SL_SHUTTLE_LEADING,
              "Available Performance Metrics"
            },
            {  SLRuleMesgID.SL_SHUTTLE_TRAILING,
              "Selected Performance Metrics"
            },
            // Messages for SDB Criteria
            {  SLRuleMesgID.SL_BUS_CRIT_HEADER,
              "Business Criteria"
            },            
            {  SLRuleMesgID.SL_BUS_CRIT_METRIC_TEXT,
              "Business Criteria"
            },
            {  SLRuleMesgID.SL_BUS_CRIT_TEXT,
              "Optionally select business metrics that will be evaluated when computing Service Level." +
              " A critical alert on any of the selected metrics will count as a Service Level violation."
            },
            {  SLRuleMesgID.SL_AVAIL_BUS_MET_TEXT,
              "Available Business Metrics"
            },
            {  SLRuleMesgID.SL_SEL_BUS_MET_TEXT,
              "Selected Business Metrics"
            }
    };
}
