/*
 * Supplies the default English display texts for the baseline screens as a ListResourceBundle.
 * s_contents pairs each BaselineMsgID key with a string, and getContents hands that table to the
 * ResourceBundle machinery, which reads it into a lookup map on first use. Many values are
 * java.text.MessageFormat patterns that the caller fills in; for example, ATTRVALFMT_NAMEMOVING
 * with 7 gives "Trailing 7 days". PATTERN_HOUROFDAY and PATTERN_DAYOFWEEK are SimpleDateFormat
 * patterns instead. BaselineMsg_en inherits this table unchanged, and the German, Spanish and
 * French bundles repeat the same keys.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Utility class for notifications (messages) from the Baseline API classes.
 */
public class BaselineMsg extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle builds the bundle reflectively through a public no-argument
   * constructor, and BaselineMsg_en's constructor calls this one, so it has to stay public and
   * parameterless.
   */
  public BaselineMsg()
  {
  }

  /**
   * Returns the contents of this <code>BaselineMsg</code> object.
   * This is the default variant.
   *
   * @return array of name/value pairs
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, so every instance shares one table. ListResourceBundle
    // copies the rows into a hash map when it is first asked for a key. A null key or value there
    // raises NullPointerException, and if a key appeared twice the later row would win. Pattern
    // texts come back unformatted: {0,number,integer} given 7.6 becomes "8" only after
    // MessageFormat fills it.
    return s_contents;
  }

  /** array of name/value pairs */
  public static final Object[][] s_contents = {
    { BaselineMsgID.CHART_METRICVALUEDISTRIBUTION, "{0} Percentile Values by Baseline Time Group" },
    { BaselineMsgID.CATEGORY_ALL, "All Eligible Metrics" },
    { BaselineMsgID.CATEGORY_REGISTERED, "All Registered Metrics" },
    { BaselineMsgID.CATEGORY_PERFORMANCE, "Performance Metrics" },
    { BaselineMsgID.CATEGORY_WORKLOAD, "Workload Type Metrics" },
    { BaselineMsgID.CATEGORY_DEMAND, "Workload Volume Metrics" },
    { BaselineMsgID.CATEGORY_USAGE, "Usage Metrics" },
    { BaselineMsgID.CATEGORY_OTHER, "Other Metrics" },
    { BaselineMsgID.TIP_EXAMPLE_DATE, "(example: {0,date,medium})" },
    { BaselineMsgID.ATTRVAL_STATIC, "Static metric baseline" },
    { BaselineMsgID.ATTRVAL_ROLLING, "Moving window baseline" },
    { BaselineMsgID.ATTRVALFMT_NAMEMOVING, "Trailing {0,number,integer} days" },
    { BaselineMsgID.ATTRVAL_NONE, "None" },
    { BaselineMsgID.ATTRVAL_NOTAPPLICABLE, "N/A" },
    { BaselineMsgID.ATTRVAL_BYHOUR, "Hour of Day" },
    { BaselineMsgID.ATTRVAL_BYDAY, "Day of Week" },
    { BaselineMsgID.ATTRVAL_BYHOURxDAY, "Hour of Day of Week" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYvEND, "Weekday/Weekend" },
    { BaselineMsgID.ATTRVAL_BYHOURxWEEKDAYvEND, "Hour of Weekday/Weekend" },
    { BaselineMsgID.ATTRVAL_ALLHOURS, "None" },
    { BaselineMsgID.ATTRVAL_BYEACHHOUR, "By Hour of Day" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxDAY, "By Hour of Day, per Day of Week" },
    { BaselineMsgID.ATTRVAL_BYEACHHOURxWEEKDAY, "By Hour of Day, over Weekdays and Weekend" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHT, "By Day and Night" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxDAY, "By Day and Night, per Day of Week" },
    { BaselineMsgID.ATTRVAL_BYDAYNIGHTxWEEKDAY, "By Day and Night, over Weekdays and Weekend" },
    { BaselineMsgID.ATTRVAL_ALLDAYS, "None" },
    { BaselineMsgID.ATTRVAL_BYEACHDAY, "By Day of Week" },
    { BaselineMsgID.ATTRVAL_BYWEEKDAYWEEKEND, "By Weekdays and Weekend" },
    { BaselineMsgID.ATTRVAL_ACTIVE, "Active" },
    { BaselineMsgID.ATTRVAL_INACTIVE, "Inactive" },
    { BaselineMsgID.ATTRVAL_INTERVALSTATIC, "From {0,date,medium} to {1,date,medium}" },
    { BaselineMsgID.ATTRVAL_INTERVALROLLING, "{0,number,integer} days" },
    { BaselineMsgID.ATTRVAL_ACCUMULATION, "{0,number,integer} days" },
    { BaselineMsgID.ATTRVAL_RETENTION, "(of {0,number,integer} day AWR retention)" },
    { BaselineMsgID.ATTRVAL_HIGH, "High" },
    { BaselineMsgID.ATTRVAL_VERYHIGH, "Very High" },
    { BaselineMsgID.ATTRVAL_SEVERE, "Severe" },
    { BaselineMsgID.ATTRVAL_EXTREME, "Extreme" },
    { BaselineMsgID.ATTRVAL_ALLOW, "Preserve" },
    { BaselineMsgID.ATTRVAL_SUPPRESS, "Suppress" },
    { BaselineMsgID.ATTRVAL_SIGLVL, "Significance Level" },
    { BaselineMsgID.ATTRVAL_PCTMAX, "Percentage of Maximum" },
    { BaselineMsgID.ATTRVAL_REGISTERED, "Registered" },
    { BaselineMsgID.ATTRVAL_UNREGISTERED, "Not Registered" },
    { BaselineMsgID.PATTERN_HOUROFDAY, "ha" },
    { BaselineMsgID.PATTERN_DAYOFWEEK, "EEE" },
    { BaselineMsgID.LABEL_TIME_ALL, "Entire Period" },
    { BaselineMsgID.LABEL_TIME_HOUR, "Hour of Day" },
    { BaselineMsgID.LABEL_TIME_DAY, "Day of Week" },
    { BaselineMsgID.LABEL_TIME_DAYxHOUR, "Hour of Day of Week" }
  };

}
