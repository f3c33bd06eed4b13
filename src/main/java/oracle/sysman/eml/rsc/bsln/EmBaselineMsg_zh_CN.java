package oracle.sysman.eml.rsc.bsln;

import java.util.ListResourceBundle;

/**
 * Chinese (Simplified, China) entries for the baseline pages. ResourceBundle.getBundle picks this
 * class by its _zh_CN suffix for that locale, so the class name must keep the base bundle name
 * plus that suffix. Keys must match the base bundle's keys exactly. A key missing here is looked
 * up in the parent bundle for the broader locale, so an untranslated key shows the fallback text
 * rather than failing.
 */
public class EmBaselineMsg_zh_CN
  extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
   * constructor must stay. Adding parameters, or making it non-public, would stop the bundle from
   * loading for this locale.
   */
  public EmBaselineMsg_zh_CN()
  {
  }

  /**
   * ListResourceBundle calls this when it builds its key lookup and caches the result, so later
   * edits to the array are not guaranteed to show up in an already loaded bundle.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy, so any caller that writes into it
    // changes the table every user of this class sees.
    return s_contents;
  }

  public static final Object[][] s_contents =
  {
    // Page Titles
    { "TITLE_MANAGEBASELINING",     "\u5EA6\u91CF\u57FA\u7EBF"}, //"Metric Baselines"
    { "TITLE_ALLBASELINES",         "\u7BA1\u7406\u9759\u6001\u5EA6\u91CF\u57FA\u7EBF"},  //"Manage Static Metric Baselines"
    { "TITLE_REGISTERDATASOURCES",  "\u6CE8\u518C\u57FA\u7EBF\u5EA6\u91CF"},  //"Register Baseline Metrics"
    { "TITLE_NORMALIZATION",        "\u57FA\u7EBF\u89C4\u8303\u5316\u7684\u5EA6\u91CF"},  //"Baseline Normalized Metrics"
    { "TITLE_NORMALIZEDBASELINE",   "\u57FA\u7EBF\u89C4\u8303\u5316\u7684\u5EA6\u91CF: {0}"},  //"Baseline Normalized Metrics: {0}"
    { "TITLE_CONFIGNORMALIZATION",  "\u914D\u7F6E\u89C4\u8303\u5316\u5EA6\u91CF: {0}"},  //"Configure Normalized Metrics: {0}"
    { "TITLE_CONFIGCUSTOMNNORMALIZATION",  "\u914D\u7F6E\u89C4\u8303\u5316\u65F6\u95F4\u95F4\u9694: {0}"},  //"Configure Normalization Time Interval: {0}"
    
    { "TITLE_CREATEBASELINE",       "\u521B\u5EFA\u9759\u6001\u5EA6\u91CF\u57FA\u7EBF"}, //"Create Static Metric Baseline"
    { "TITLE_VIEWPARAMETERS",       "\u7BA1\u7406\u81EA\u9002\u5E94\u9608\u503C"}, //"Manage Adaptive Thresholds"
    { "TITLE_BASELINETHRESHOLDS",   "\u7BA1\u7406\u81EA\u9002\u5E94\u9608\u503C: {0}"}, //"Manage Adaptive Thresholds: {0}"
    { "TITLE_SUPPLYPARAMETERS",     "\u914D\u7F6E\u81EA\u9002\u5E94\u9608\u503C: {0}"}, //"Configure Adaptive Thresholds: {0}"
    { "TITLE_METRICSTATISTICS",     "\u57FA\u7EBF\u7EDF\u8BA1\u4FE1\u606F\u53EF\u89C6\u5316"}, //"Baseline Statistics Visualization"
    { "TITLE_CREATINGBASELINE",     "\u521B\u5EFA\u9759\u6001\u57FA\u7EBF"}, //"Creating Static Baseline"
    { "TITLE_ACTIVATINGBASELINE",   "\u6FC0\u6D3B\u57FA\u7EBF"}, //"Activating Baseline"

    // Section/card headers
    { "HEADER_BASELINE",            "\u57FA\u7EBF: {0}"}, //"Baseline: {0}"
    { "HEADER_CHANGEACTIVE",        "\u9009\u62E9\u6D3B\u52A8\u57FA\u7EBF"}, //"Select Active Baseline"
    { "HEADER_METRICSELECTION",     "\u5E26\u57FA\u7EBF\u7684\u5EA6\u91CF\u9009\u62E9"}, //"Metric Selection with Baselines"
    { "HEADER_REGISTERED",          "\u5DF2\u6CE8\u518C\u7684\u57FA\u7EBF\u5EA6\u91CF"}, //"Registered Baseline Metrics"
    { "HEADER_UNREGISTERED",        "\u672A\u6CE8\u518C\u7684\u57FA\u7EBF\u5EA6\u91CF"}, //"Unregistered Baseline Metrics"
    { "HEADER_TIMESELECTION",       "\u65F6\u95F4\u9009\u62E9"}, //"Time Selection"
    { "HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY", "\u66F4\u6539\u89C4\u8303\u5316\u7684\u5EA6\u91CF\u503C\u663E\u793A"}, //"Changing Normalized Metric Values Display"
    { "HEADER_CREATEBASELINE_GENERAL",           "\u4E00\u822C\u4FE1\u606F"}, //"General Information"
    { "HEADER_CREATEBASELINE_TIMEPERIOD",        "\u65F6\u6BB5"}, //"Time Period"
    { "HEADER_CREATEBASELINE_TIMEPARTITIONING",  "\u65F6\u95F4\u5206\u7EC4"}, //"Time Partitioning"
    { "HEADER_CREATEBASELINE_SUMMARY",           "\u7EDF\u8BA1\u4FE1\u606F\u9884\u89C8"}, //"Statistics Summary"
    { "HEADER_VIEWEDIT_THRESHOLDS",              "\u7F16\u8F91\u57FA\u7EBF\u9884\u8B66\u53C2\u6570"}, //"View/Edit Baseline Alert Parameters"

    // Miscellaneous tips
    { "TIP_EMPTY_DATE",                          "\u4FDD\u7559\u4E3A\u7A7A\u5219\u4F7F\u7528\u5F53\u524D\u65F6\u95F4"}, //"Leaving empty will use the current time."
    { "TIP_DAYTIME_DEF",                         "\u6BCF\u65E5\u7684\u65F6\u95F4\u4E3A\u4E0A\u5348 7 \u70B9\u5230\u4E0B\u5348 7 \u70B9\u3002"}, //"Daytime is defined as 7a.m. to 7p.m."
    { "TIP_WEEKEND_DEF",                         "\u5468\u672B\u662F\u6307\u661F\u671F\u516D\u548C\u661F\u671F\u65E5\u3002"}, //"Weekends are Saturdays and Sundays."
    { "TIP_MOVING",                              "\u79FB\u52A8\u57FA\u7EBF (\u5EFA\u8BAE) \u9002\u7528\u4E8E\u53D1\u5C55\u53D8\u5316\u7684\u7CFB\u7EDF\u3002"}, //"Moving baselines (recommended) are suited to evolving systems."

    // for the overview page
    { "DESC_BASELINEDEFINITION",            "\u9759\u6001\u57FA\u7EBF\u662F\u4E00\u4E2A\u4E0E\u76EE\u6807\u76F8\u5173\u8054\u7684\u5DF2\u547D\u540D\u56FA\u5B9A\u65F6\u6BB5, \u5B83\u7528\u4F5C\u8BC4\u4F30\u76EE\u6807\u6027\u80FD\u7684\u53C2\u8003\u3002\u7EDF\u8BA1\u4FE1\u606F\u662F\u6839\u636E\u7279\u5B9A\u76EE\u6807\u5EA6\u91CF\u7684\u57FA\u7EBF\u65F6\u6BB5\u8BA1\u7B97\u5F97\u51FA\u7684\u3002\u5982\u679C\u60A8\u7684\u7CFB\u7EDF\u5728\u4E1A\u52A1\u5468\u671F\u7684\u4E0D\u540C\u9636\u6BB5\u5177\u6709\u660E\u663E\u4E0D\u540C\u7684\u4F7F\u7528\u6A21\u5F0F, \u5219\u521B\u5EFA\u591A\u4E2A\u9759\u6001\u57FA\u7EBF\u3002"},     //"A static baseline is a named fixed time period ..."
    { "DEF_BASELINETIMEPERIOD",             "\u9759\u6001\u57FA\u7EBF\u65F6\u6BB5\u662F\u8FC7\u53BB\u7684\u56FA\u5B9A\u65F6\u6BB5, \u957F\u5EA6\u81F3\u5C11\u4E3A 7 \u5929\u3002"},     //"A static baseline time period is a fixed period in the past of at least 7 days."
    { "DESC_BASELINETIMEPERIOD",            "\u9759\u6001\u57FA\u7EBF\u53EF\u4EE5\u6355\u83B7\u548C\u4FDD\u7559\u91CD\u8981\u7684\u65F6\u6BB5, \u4EE5\u4F9B\u5C06\u6765\u8FDB\u884C\u6BD4\u8F83\u3002\u4F8B\u5982, \u9AD8\u5CF0\u8D1F\u8F7D\u5904\u7406\u65F6\u6BB5\u5BF9\u57FA\u7EBF\u53EF\u80FD\u6709\u7528\u3002"},     //"Static baseline capture time periods to ..."
    { "DEF_BASELINEPARTITION",              "\u6839\u636E\u9884\u671F\u7684\u6BCF\u5929\u548C\u6BCF\u5468\u4F7F\u7528\u5468\u671F, \u5C06\u65F6\u6BB5\u5212\u5206\u4E3A\u7EC4\u3002"},     //"Partitions the time period into groups by expected daily and weekly usage cycles."
    { "DESC_BASELINEPARTITION",             "\u65F6\u95F4\u5206\u7EC4\u5141\u8BB8\u8C03\u6574\u57FA\u7EBF\u4EE5\u9002\u5E94\u5468\u671F\u6027\u7684\u6BCF\u5929\u6216\u6BCF\u5468\u4F7F\u7528\u6A21\u5F0F\u3002\u9009\u62E9\u65F6\u95F4\u5206\u7EC4\u5BF9\u9884\u671F\u7684\u4F7F\u7528\u53D8\u5316\u60C5\u51B5\u51E0\u6C47\u805A\u6570\u636E, \u4F8B\u5982\u5DE5\u4F5C\u65E5\u4E0E\u5468\u672B\u7684\u5BF9\u6BD4\u3002\u8F83\u5927\u7684\u5206\u7EC4\u805A\u96C6\u8F83\u591A\u7684\u6570\u636E, \u63D0\u4F9B\u66F4\u4E3A\u51C6\u786E\u7684\u7EDF\u8BA1\u4F30\u8BA1\u3002\u8F83\u5C0F\u7684\u7EC4\u53EF\u4EE5\u5C06\u5EA6\u91CF\u6570\u636E\u66F4\u7EC6\u81F4\u5730\u5212\u5206\u5230\u7EDF\u8BA1\u5B66\u4E0A\u76F8\u4F3C\u7684\u7EC4\u4E2D\u3002"},     //"Time group partitioning is based on time intervals ..."
    { "DESC_BASELINEUSAGE",                 "\u4F7F\u7528\u5019\u9009\u65F6\u6BB5\u548C\u5206\u7EC4\u9009\u9879\u6765\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F, \u4EE5\u786E\u5B9A\u662F\u5426\u6709\u8DB3\u591F\u7684\u6570\u636E\u6765\u914D\u7F6E\u57FA\u672C\u7EDF\u8BA1\u4FE1\u606F\u9884\u8B66\u9608\u503C\u3002\u901A\u8FC7\u5355\u51FB\u201C\u8BE6\u7EC6\u8D44\u6599\u201D\u56FE\u6807\u53EF\u4EE5\u67E5\u770B\u5EA6\u91CF\u503C\u5728\u6240\u9009\u65F6\u95F4\u7EC4\u4E2D\u7684\u5206\u5E03\u60C5\u51B5\u3002\u8FD9\u5BF9\u4E8E\u68C0\u6D4B\u5E94\u5F53\u5728\u65F6\u95F4\u5206\u7EC4\u4E2D\u8003\u8651\u7684\u5468\u671F\u6027\u4F7F\u7528\u6A21\u5F0F\u5F88\u6709\u7528\u3002\u5982\u679C\u6570\u636E\u4E0D\u8DB3, \u8BF7\u6269\u5C55\u65F6\u6BB5\u6216\u91C7\u7528\u66F4\u5927\u7684\u65F6\u95F4\u7EC4, \u4ECE\u66F4\u591A\u6570\u636E\u6837\u672C\u4E2D\u6536\u96C6\u7EDF\u8BA1\u4FE1\u606F\u3002"},     //"Uses the candidate time period and ..."
    { "DESC_BULKSETTHRESHOLDS",             "\u9009\u62E9\u9608\u503C\u7C7B\u578B\u5E76\u4E3A\u6240\u9009\u7684\u5EA6\u91CF\u8BBE\u7F6E\u9608\u503C\u53C2\u6570\u3002"},     //"Select a threshold type and set threshold parameters for the selected metrics."
    { "DESC_METRICVALUEDISTRIBUTION",       "\u5EA6\u91CF\u7684\u767E\u5206\u70B9 (.50, .95 \u548C .99) \u4EE5\u8F83\u9ED1\u7684\u9634\u5F71\u663E\u793A\u3002\u4F30\u7B97\u7684\u767E\u5206\u70B9 (.999 \u548C .9999) \u4EE5\u7070\u8272\u7684\u9634\u5F71\u663E\u793A\u3002"},     //"Percentiles (.50, .95, and .99 ..."
    { "DESC_METRICSELECTION",               "\u4ECE\u6BCF\u4E2A\u7C7B\u522B\u4E2D\u9009\u62E9\u8981\u663E\u793A\u5728\u57FA\u7EBF\u89C4\u8303\u5316\u5EA6\u91CF\u9875\u4E2D\u7684\u4E09\u4E2A\u5EA6\u91CF\u3002"},     //"Select the three metrics from each category to ..."

    // For Actions on the Baseline menu.
    { "ACTION_ENABLECOLLECTION",        "\u542F\u7528\u5EA6\u91CF\u57FA\u7EBF"}, //"Enable Metric Baselines"
    { "ACTION_DISABLECOLLECTION",       "\u7981\u7528\u5EA6\u91CF\u57FA\u7EBF"}, //"Disable Metric Baselines"
    { "ACTION_CHANGEAWRRETENTION",      "(\u66F4\u6539 AWR \u4FDD\u7559)"}, //"(Change AWR Retention)"
    { "ACTION_REGISTERDATASOURCES",     "\u6CE8\u518C\u5EA6\u91CF"}, //"Register Metrics"
    { "ACTION_MANAGESTATIC",            "\u7BA1\u7406\u9759\u6001\u57FA\u7EBF"}, //"Manage Static Baselines"

    // For Buttons on the Baseline pages.
    { "ACTION_RESET",                   "\u8FD8\u539F"  }, //"Reset"
    { "ACTION_REGISTER",                "\u6CE8\u518C"  }, //"Register"
    { "ACTION_DEREGISTER",              "\u6CE8\u9500"  }, //"Deregister"
    { "ACTION_ASSESS",                  "\u5168\u90E8\u6D4B\u8BD5"  }, //"Assess"
    { "ACTION_CREATE",                  "\u521B\u5EFA"  }, //"Create"
    { "ACTION_ACTIVATE",                "\u6FC0\u6D3B"  }, //"Activate"
    { "ACTION_DEACTIVATE",              "\u505C\u7528"  }, //"Deactivate"
    { "ACTION_DROP",                    "\u5220\u9664"    }, //"Drop"
    { "ACTION_EDITPARAMSASGROUP",       "\u7F16\u8F91"      }, //"Edit"
    { "ACTION_EDITTHRESHOLDS",          "\u8BBE\u7F6E\u81EA\u9002\u5E94\u9608\u503C"     }, // "Set Adaptive Thresholds"
    { "ACTION_SETTHRESHOLDS",           "\u8BBE\u7F6E\u9608\u503C"     }, // "Set Thresholds"
    { "ACTION_CLEARTHRESHOLDS",         "\u6E05\u9664"   }, //"Clear"

    { "ACTION_COMPUTESTATISTICS",       "\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F"}, //"Compute Statistics"
    { "ACTION_REVIEWSTATISTICS",        "\u590D\u67E5\u7EDF\u8BA1\u4FE1\u606F"}, //"Review Statistics"

    // For Buttons on the Threshold tables
    { "ACTION_LONG_LEAVETHRESHOLDS",           "\u4FDD\u7559\u4EE5\u524D\u7684\u9608\u503C" }, //"Retain Prior Thresholds"
    { "ACTION_LONG_CLEARTHRESHOLDS",            "\u9690\u85CF\u9884\u8B66" }, //"Hide Alerts"
    { "ACTION_CONFIGURE",                       "\u914D\u7F6E" }, //"Configure"

    // Threshold Do-On Choices
    { "CHOICE_SETTHRESHOLDS",       "\u9608\u503C\u57FA\u4E8E: {0}"},      //"Thresholds based on: {0}"
    { "CHOICE_HIGHDAMP",            "\u9AD8"},       //"High"
    { "CHOICE_MEDIUMDAMP",          "\u4E2D"},       //"Medium"
    { "CHOICE_LOWDAMP",             "\u4F4E"},       //"Low"
    { "CHOICE_NDAYS",               "{0,number,integer} \u5929"},       //"{0,number,integer} days"
    { "CHOICE_MANUAL_REFRESH",      "\u5B9E\u65F6: \u624B\u52A8\u5237\u65B0"},       //"Real Time: Manual Refresh"
    { "CHOICE_ONE_MINUTE_REFRESH",  "\u5B9E\u65F6: 1 \u5206\u949F\u5237\u65B0"},       //"Real Time: 1 minute Refresh"
    { "CHOICE_FIVE_MINUTE_REFRESH", "\u5B9E\u65F6: 5 \u5206\u949F\u5237\u65B0"},       //"Real Time: 5 minute Refresh"
    { "CHOICE_CUSTOM",              "\u5386\u53F2"},
    { "CHOICE_NOTCONFIGURED",       "\u65E0\u6D3B\u52A8\u57FA\u7EBF"},

    // Table summaries
    { "SUMMARY_REGISTEREDMETRICS",       "\u5DF2\u6CE8\u518C\u7684\u5EA6\u91CF"}, //"Registered Metrics"
    { "SUMMARY_UNREGISTEREDMETRICS",     "\u672A\u6CE8\u518C\u7684\u5EA6\u91CF"}, //"Unregistered Metrics"
    { "LINK_NORMALIZEDMETRICS",          "\u89C4\u8303\u5316\u7684\u5EA6\u91CF\u503C"}, //"Normalized Metric Values"

    //Run time messages
    { "MESSAGE_VIEW_DATA",             "\u67E5\u770B\u6570\u636E"},           //"view data"
    { "MESSAGE_TESTWINDOW",            "\u6D4B\u8BD5\u6570\u636E\u7A97\u53E3\u5927\u5C0F"},           //"size of data window to test"
    { "MESSAGE_NONEFOUND",             "\u672A\u627E\u5230\u9759\u6001\u57FA\u7EBF"},           //"no static baselines found"
    { "MESSAGE_NOMETRICSSELECTED",     "\u672A\u9009\u62E9\u5EA6\u91CF"},           //"no metrics selected"
    { "MESSAGE_NOREGISTERED",          "\u6CA1\u6709\u5DF2\u6CE8\u518C\u7684\u5EA6\u91CF"},           //"There are no registered metrics"
    { "MESSAGE_NOUNREGISTERED",        "\u6CA1\u6709\u672A\u6CE8\u518C\u7684\u5EA6\u91CF"},           //"There are no unregistered metrics"
    { "MESSAGE_POPULATESTATISTICS",    "\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F\u4EE5\u7F6E\u5165\u6B64\u8868"},           //"Compute Statistics to populate this table. "
    { "MESSAGE_INVALID_BASELINEDEF",   "\u6B64\u9759\u6001\u57FA\u7EBF\u5B9A\u4E49\u65E0\u6548\u3002"},           //"Invalid baseline definition."
    { "MESSAGE_INVALID_BASELINESEL",    "\u672A\u9009\u62E9\u4EFB\u4F55\u57FA\u7EBF\u3002"},           //"No baseline selected."
    { "MESSAGE_INVALID_THRESHOLDS",    "\u6B64\u9608\u503C\u53C2\u6570\u503C\u7684\u7EC4\u5408\u65E0\u6548\u3002"},           //"Invalid combination of threshold parameter values."
    { "MESSAGE_INVALID_INTERVAL",      "\u6240\u9009\u7684\u65F6\u95F4\u95F4\u9694\u65E0\u6548\u3002"},           //"Invalid time interval selected."

    // Validation messages for creating static baselines
    { "MESSAGE_INLINE_NOEMPTYBASELINENAME",    "\u57FA\u7EBF\u540D\u4E0D\u80FD\u4E3A\u7A7A"},           //"Baseline name cannot be empty"
    { "MESSAGE_INLINE_NONAMESELECTED",         "\u5FC5\u987B\u9009\u62E9\u57FA\u7EBF\u540D\u3002"},           //"Baseline name must be selected."
    { "MESSAGE_INLINE_NONEGATIVEDAYS",         "\u5929\u6570\u5FC5\u987B >= {0}"},           //"Days must be >={0}"
    { "MESSAGE_INLINE_NOINTERVALSELECTED",     "\u5FC5\u987B\u9009\u62E9\u79FB\u52A8\u65F6\u95F4\u95F4\u9694\u3002"},           //"Moving time interval must be selected."
    { "MESSAGE_INLINE_BEGINBEFOREEND",         "\u5F00\u59CB\u65E5\u671F\u5FC5\u987B\u81F3\u5C11\u6BD4\u7ED3\u675F\u65E5\u671F\u65E9 {0} \u5929"},           //"Begin date must precede end date by at least {0} days"
    { "MESSAGE_INLINE_ENDAFTERBEGIN",          "\u7ED3\u675F\u65E5\u671F\u5FC5\u987B\u81F3\u5C11\u6BD4\u5F00\u59CB\u65E5\u671F\u665A {0} \u5929"},           //"End date must follow begin date by at least {0} days"
    { "MESSAGE_INLINE_BEGINFORMAT",            "\u65E0\u6CD5\u5BF9\u5F00\u59CB\u65E5\u671F\u8FDB\u884C\u8BED\u6CD5\u5206\u6790"},           //"Could not parse begin date"
    { "MESSAGE_INLINE_ENDFORMAT",              "\u65E0\u6CD5\u5BF9\u7ED3\u675F\u65E5\u671F\u8FDB\u884C\u8BED\u6CD5\u5206\u6790"},           //"Could not parse end date"
    { "MESSAGE_INLINE_DAYSFORMAT",             "\u65E0\u6CD5\u5BF9\u5929\u6570\u8FDB\u884C\u8BED\u6CD5\u5206\u6790"},           //"Could not parse days"
    { "MESSAGE_INLINE_NOTBOTHNULL",            "\u5FC5\u987B\u81F3\u5C11\u6307\u5B9A\u4E00\u4E2A\u8B66\u544A\u548C\u4E25\u91CD\u7EA7\u522B"},           //"At least one warning and critical level must be specified"
    { "MESSAGE_INLINE_NONEGATIVEPCT",          "\u9608\u503C\u767E\u5206\u6BD4\u4E0D\u80FD\u4E3A\u8D1F\u503C"},           //"Threshold percentages cannot be negative"
    { "MESSAGE_INLINE_POSITIVECNT",            "\u53D1\u751F\u6B21\u6570\u8BA1\u6570\u5FC5\u987B\u4E3A\u6B63\u503C"},           //"Occurrence counts must be positive"
    { "MESSAGE_INLINE_NOTANUMBER",             "\"{0}\" \u662F\u65E0\u6548\u7684\u6570\u5B57\u3002"},           //""{0}" is not a valid number."

    // misc error messages
    { "MESSAGE_INSUFFICIENT_PRIVS",    "\u60A8\u6CA1\u6709\u6267\u884C\u6B64\u64CD\u4F5C\u6240\u9700\u7684\u6743\u9650"},           //"You do not have privileges needed to perform this operation."
    { "MESSAGE_ENABLE_TO_CONFIG1",     "\u5F53\u524D\u5DF2\u4E3A\u6B64\u6570\u636E\u5E93\u5B9E\u4F8B\u7981\u7528\u5EA6\u91CF\u57FA\u7EBF\u3002"},           //"Metric Baselines are currently disabled for this database instance."
    { "MESSAGE_ENABLE_TO_CONFIG2",     "\u542F\u7528\u5EA6\u91CF\u57FA\u7EBF\u5C06\u4F7F\u5F97\u8F83\u5C0F\u7684\u5B9E\u4F8B\u6027\u80FD\u5EA6\u91CF\u96C6\u7EE7\u7EED\u5E94\u7528\u4E8E\u81EA\u52A8\u5DE5\u4F5C\u91CF\u8D44\u6599\u6863\u6848\u5E93\u3002\u73B0\u5728\u5355\u51FB\u201C\u542F\u7528\u5EA6\u91CF\u57FA\u7EBF\u201D\u6309\u94AE\u53EF\u542F\u7528\u6B64\u529F\u80FD\u3002"},           //"Enabling will allow a smaller set of instance performance metrics to continue ..."

    { "MESSAGE_CONF_REGISTER",         "\u5DF2\u7ECF\u4E3A\u6B64\u76EE\u6807\u7684\u57FA\u7EBF\u6CE8\u518C\u4E86\u6240\u9009\u7684\u5EA6\u91CF\u3002"},           //"The selected metrics have been registered for ..."
    { "MESSAGE_CONF_DEREGISTER",       "\u5DF2\u7ECF\u4ECE\u6B64\u76EE\u6807\u7684\u57FA\u7EBF\u6CE8\u9500\u4E86\u6240\u9009\u7684\u5EA6\u91CF\u3002"},           //"The selected metrics have been deregistered from ..."
    { "MESSAGE_CONF_CREATE",           "\u5DF2\u521B\u5EFA\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was created." where "{0}" is the baseline name.
    { "MESSAGE_CONF_ACTIVATE",         "\u5DF2\u6FC0\u6D3B\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was activated." where "{0}" is the baseline name.
    { "MESSAGE_CONF_DEACTIVATE",       "\u5DF2\u505C\u7528\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was deactivated." where "{0}" is the baseline name.
    { "MESSAGE_CONF_DROP",             "\u5DF2\u5220\u9664\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was dropped." where "{0}" is the baseline name.
    { "MESSAGE_CONF_ENABLECOLLECTION", "\u5EA6\u91CF\u57FA\u7EBF\u5DF2\u542F\u7528\u3002"},           //"Metric Baselines were enabled."
    { "MESSAGE_CONF_DISABLECOLLECTION","\u5EA6\u91CF\u57FA\u7EBF\u5DF2\u7981\u7528\u3002"},           //"Metric Baselines were disabled."

    { "MESSAGE_DENY_ACTIVATE",         "\u672A\u6FC0\u6D3B\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was not activated." where "{0}" is the baseline name.
    { "MESSAGE_DENY_DEACTIVATE",       "\u672A\u505C\u7528\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was not deactivated." where "{0}" is the baseline name.
    { "MESSAGE_DENY_DROP",             "\u672A\u5220\u9664\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was not dropped." where "{0}" is the baseline name.
    { "MESSAGE_DENY_ENABLECOLLECTION", "\u5EA6\u91CF\u57FA\u7EBF\u672A\u542F\u7528\u3002"},           //"Metric Baselines were not enabled."
    { "MESSAGE_DENY_DISABLECOLLECTION","\u5EA6\u91CF\u57FA\u7EBF\u672A\u7981\u7528\u3002"},           //"Metric Baselines were not disabled."

    { "MESSAGE_CONF_SETTHRESHOLDS",    "\u5DF2\u66F4\u65B0\u57FA\u7EBF \"{0}\" \u7684\u9608\u503C\u3002"},           //"Threshold updates were accepted for Baseline "{0}"." where "{0}" is the baseline name.
    { "MESSAGE_ERROR_REGISTER",        "\u65E0\u6CD5\u4E3A\u6B64\u76EE\u6807\u7684\u57FA\u7EBF\u6CE8\u518C\u6240\u9009\u5EA6\u91CF\u3002"},           //"Failed to register baseline metrics for ..."
    { "MESSAGE_ERROR_DEREGISTER",      "\u65E0\u6CD5\u4ECE\u6B64\u76EE\u6807\u7684\u57FA\u7EBF\u6CE8\u9500\u6240\u9009\u5EA6\u91CF\u3002"},           //"Failed to deregister baseline metrics from ..."
    { "MESSAGE_ERROR_ASSESS",          "\u65E0\u6CD5\u5B8C\u6210\u5EA6\u91CF\u8BC4\u4F30\u3002"},           //"The metric assessment failed."
    { "MESSAGE_ERROR_COMPUTE",         "\u65E0\u6CD5\u8BA1\u7B97\u6B64\u57FA\u7EBF\u5B9A\u4E49\u7684\u7EDF\u8BA1\u4FE1\u606F\u3002"},           //"The statistics for this baseline definition could not be computed."
    { "MESSAGE_ERROR_CREATE",          "\u65E0\u6CD5\u521B\u5EFA\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" was not created."
    { "MESSAGE_ERROR_ACTIVATE",        "\u65E0\u6CD5\u6FC0\u6D3B\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" could not be activated."
    { "MESSAGE_ERROR_DEACTIVATE",      "\u65E0\u6CD5\u505C\u7528\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" could not be deactivated."
    { "MESSAGE_ERROR_DROP",            "\u65E0\u6CD5\u5220\u9664\u57FA\u7EBF \"{0}\"\u3002"},           //"Baseline "{0}" could not be dropped."
    { "MESSAGE_ERROR_SETTHRESHOLDS",   "\u57FA\u7EBF \"{0}\" \u65E0\u6CD5\u63A5\u53D7\u9608\u503C\u66F4\u65B0\u3002"},           //"Threshold updates could not be accepted for Baseline "{0}"."
    { "MESSAGE_ERROR_ENABLECOLLECTION","\u65E0\u6CD5\u4E3A\u6B64\u76EE\u6807\u542F\u7528\u5EA6\u91CF\u57FA\u7EBF\u3002"},           //"Metric baselines for this target could not be enabled."
    { "MESSAGE_ERROR_DISABLECOLLECTION","\u65E0\u6CD5\u4E3A\u6B64\u76EE\u6807\u7981\u7528\u5EA6\u91CF\u57FA\u7EBF\u3002"},           //"Metric baselines for this target could not be disabled."
    { "MESSAGE_ERROR_PREPARINGPAGE",   "\u51C6\u5907\u6B64\u9875\u7684\u5185\u5BB9\u65F6\u51FA\u73B0\u610F\u5916\u9519\u8BEF\u3002"},           //"An unexpected error occurred preparing the content for this page."
    { "MESSAGE_ERROR_BAD_INTERVAL",    "\u7ED3\u675F\u65E5\u671F\u5FC5\u987B\u665A\u4E8E\u5F00\u59CB\u65E5\u671F\u3002"},           //"The end date must be later than the begin date."

    // Used in Metric Baselines page
    { "MESSAGE_WARNING_ENABLECOLLECTION",  "\u5EA6\u91CF\u57FA\u7EBF\u5DF2\u542F\u7528, \u4F46\u5230\u5B9E\u4F8B\u91CD\u542F\u52A8\u65F6\u5373\u4F1A\u505C\u7528\u3002\u5982\u679C\u5E0C\u671B\u5728\u5B9E\u4F8B\u91CD\u542F\u52A8\u65F6\u4ECD\u4FDD\u6301\u542F\u7528\u5EA6\u91CF\u57FA\u7EBF, \u8BF7\u5207\u6362\u5230 SPFILE \u521D\u59CB\u5316\u6216\u7F16\u8F91 init.ora \u6587\u4EF6\u5907\u6848\u3002"}, //"Metric Baselines are enabled, but only until the instance restarts. ..."
    { "MESSAGE_CONSEQ1_ACTIVATE",      "\u5982\u679C\u6FC0\u6D3B\u57FA\u7EBF, \u5219\u4F1A\u81EA\u52A8\u8BBE\u7F6E\u4F7F\u7528\u57FA\u7EBF\u9884\u8B66\u53C2\u6570\u548C\u57FA\u7EBF\u65F6\u95F4\u7EC4\u7EDF\u8BA1\u4FE1\u606F\u8BA1\u7B97\u5F97\u5230\u7684\u9884\u8B66\u9608\u503C\u3002\u4EE5\u524D\u5904\u4E8E\u6D3B\u52A8\u72B6\u6001\u7684\u57FA\u7EBF\u5C06\u505C\u7528, \u5E76\u4E14\u4F1A\u7ACB\u5373\u8BBE\u7F6E\u57FA\u4E8E\u65B0\u7684\u6D3B\u52A8\u57FA\u7EBF\u7684\u9884\u8B66\u9608\u503C\u3002"},
    { "MESSAGE_CONSEQ2_ACTIVATE",      "\u6FC0\u6D3B\u79FB\u52A8\u7A97\u53E3\u57FA\u7EBF\u5C06\u5BFC\u81F4\u7CFB\u7EDF\u6BCF\u665A\u8BA1\u7B97\u65B0\u7684\u65F6\u95F4\u7EC4\u7EDF\u8BA1\u4FE1\u606F, \u4EE5\u4FBF\u83B7\u5F97\u7B2C\u4E8C\u5929\u7684\u9608\u503C\u3002"},
    { "MESSAGE_CONSEQ1_DEACTIVATE",    "\u505C\u7528\u6D3B\u52A8\u57FA\u7EBF\u5C06\u7EC8\u6B62\u9884\u8B66\u9608\u503C\u7684\u81EA\u52A8\u8BBE\u7F6E\u5E76\u6E05\u9664\u73B0\u6709\u9608\u503C\u3002"}, //"Deactivating the active baseline will terminate the autoconfiguration ..."
    { "MESSAGE_CONSEQ2_DEACTIVATE",    "\u5982\u679C\u505C\u7528\u57FA\u7EBF, \u5C06\u4E0D\u8BA1\u7B97\u79FB\u52A8\u7A97\u53E3\u57FA\u7EBF\u7684\u7EDF\u8BA1\u4FE1\u606F\u3002" }, //"When a baseline is deactivated, statistics for moving window baselines are not computed."

    { "MESSAGE_CONSEQ1_DROP",          "\u4E0D\u80FD\u53D6\u6D88\u5220\u9664\u57FA\u7EBF\u64CD\u4F5C\u3002" }, //"The operation to drop a baseline cannot be undone."
    { "MESSAGE_CONSEQ2_DROP",          "\u5220\u9664\u6D3B\u52A8\u57FA\u7EBF\u5C06\u7EC8\u6B62\u9884\u8B66\u9608\u503C\u7684\u81EA\u52A8\u8BBE\u7F6E\u5E76\u6E05\u9664\u73B0\u6709\u9608\u503C\u3002"},

    { "MESSAGE_CONSEQ1_ENABLECOLLECTION",  "\u542F\u7528\u76EE\u6807\u7684\u5EA6\u91CF\u57FA\u7EBF\u6240\u5E26\u6765\u7684\u7A7A\u95F4\u548C\u5904\u7406\u6210\u672C\u5FAE\u4E4E\u5176\u5FAE\u3002"}, //"Enabling metric baselines for a target will have a small effect ..."
    { "MESSAGE_CONSEQ1_DISABLECOLLECTION", "\u7981\u7528\u76EE\u6807\u7684\u5EA6\u91CF\u57FA\u7EBF\u4F1A\u5173\u95ED\u5EA6\u91CF\u6536\u96C6\u548C\u7EDF\u8BA1\u4FE1\u606F\u8BA1\u7B97\u3002"}, //"Disabling metric baselines for a target turns off metric collection and statistics computation."

    // Used in Create Baseline page
    { "MESSAGE_CREATINGBASELINE",          "\u6B63\u5728\u521B\u5EFA\u9759\u6001\u57FA\u7EBF\u3002"}, //"Creating a static baseline."
    { "MESSAGE_JUSTIFY_CREATINGBASELINE",  "\u521B\u5EFA\u9759\u6001\u57FA\u7EBF\u5305\u62EC\u5373\u65F6\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F\u3002"}, //"Creating a static baseline involves computing statistics immediately."
    { "MESSAGE_ACTIVATINGBASELINE",        "\u6B63\u5728\u6FC0\u6D3B\u57FA\u7EBF\u3002"},//"Activating a baseline."
    { "MESSAGE_JUSTIFY_ACTIVATINGBASELINE","\u6FC0\u6D3B\u57FA\u7EBF\u4F1A\u7ACB\u5373\u8BBE\u7F6E\u9884\u8B66\u9608\u503C\u3002\u79FB\u52A8\u7A97\u53E3\u57FA\u7EBF\u4E5F\u4F1A\u91CD\u65B0\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F\u3002"}, //"Activating a baseline involves computing statistics and setting ..."

    { "MESSAGE_INFO_NOACTIVEBASELINE", "\u5F53\u524D\u6CA1\u6709\u6B64\u76EE\u6807\u7684\u6D3B\u52A8\u57FA\u7EBF\u3002\u4ECE\u201C\u5EA6\u91CF\u57FA\u7EBF\u201D\u9875\u6FC0\u6D3B\u57FA\u7EBF\u4EE5\u4F7F\u7528\u6B64\u663E\u793A\u3002"}, //"There is currently no active baseline ..."

    { "MESSAGE_ERROR_PAGE_UNHANDLED",  "\u5C1A\u672A\u5904\u7406\u9875 {0}\u3002"}, //"The page {0} is not handled."
    { "MESSAGE_ERROR_PAGEVIEW_MALFORMED",  "\u9875\u8BBF\u95EE\u7C7B {0} \u4E0D\u662F {1}\u3002"}, //"The page access class {0} is not an instance of {1}."
    { "MESSAGE_ERROR_EVENT_UNHANDLED", "\u5C1A\u672A\u5904\u7406\u4E8B\u4EF6 {0}\u3002"}, //"The event {0} is not handled."
    { "MESSAGE_ERROR_NOSUCHBASELINE",  "\u57FA\u7EBF \"{0}\" \u5DF2\u4E0D\u5B58\u5728\u3002"}, //"The baseline "{0}" no longer exists."

    { "MESSAGE_INFO_NOACTIVEBASELINE",    "\u5F53\u524D\u6CA1\u6709\u6B64\u76EE\u6807\u7684\u6D3B\u52A8\u57FA\u7EBF\u3002\u4ECE\u201C\u7BA1\u7406\u5EA6\u91CF\u57FA\u7EBF\u201D\u9875\u6FC0\u6D3B\u57FA\u7EBF\u4EE5\u4F7F\u7528\u6B64\u663E\u793A\u3002"}, //"There is currently no active baseline ..."
    { "MESSAGE_INFO_NOSTATISTICS",        "\u6CA1\u6709\u8BA1\u7B97\u6B64\u57FA\u7EBF\u7684\u7EDF\u8BA1\u4FE1\u606F\u3002\u5982\u679C\u662F\u4E0D\u6D3B\u52A8\u7684\u79FB\u52A8\u7A97\u53E3\u57FA\u7EBF, \u53EF\u80FD\u662F\u56E0\u4E3A\u5EA6\u91CF\u7EDF\u8BA1\u4FE1\u606F\u7F3A\u5931; \u5426\u5219, \u53EF\u80FD\u662F\u56E0\u4E3A\u6700\u8FD1\u6CA1\u6709\u8DB3\u591F\u7684\u5EA6\u91CF\u6570\u636E\u3002"},   //"There are no statistics computed for this baseline..."
    { "MESSAGE_INFO_NOMETRICDATA",        "\u5728\u6240\u9009\u7684\u65F6\u6BB5\u5185\u6CA1\u6709\u6B64\u76EE\u6807\u7684\u5EA6\u91CF\u6570\u636E\u3002\u8BF7\u9009\u62E9\u542F\u7528\u4E86\u5EA6\u91CF\u6536\u96C6\u7684\u65F6\u95F4\u7A97\u53E3\u3002"},           //"There is no metric data for this target within the selected time ..."
    { "MESSAGE_INFO_INSUFFICIENTMETRICDATA","\u6307\u5B9A\u65F6\u95F4\u7EC4\u5185\u7684\u5EA6\u91CF\u6570\u636E\u4E0D\u8DB3, \u65E0\u6CD5\u751F\u6210\u6709\u610F\u4E49\u7684\u7EDF\u8BA1\u4FE1\u606F\u3002\u8BF7\u5148\u6269\u5C55\u65F6\u6BB5\u6216\u6307\u5B9A\u8F83\u7C97\u7C92\u5EA6\u7684\u65F6\u95F4\u5206\u7EC4, \u7136\u540E\u518D\u521B\u5EFA\u6B64\u57FA\u7EBF\u3002"},           //"There is not enough metric data within each time group specified ..."

    { "CONFIRM_ACTIVATE",                 "\u662F\u5426\u786E\u5B9E\u8981\u6FC0\u6D3B\u6B64\u57FA\u7EBF?"}, //"Are you sure you want to activate this baseline?"
    { "CONFIRM_DEACTIVATE",               "\u662F\u5426\u786E\u5B9E\u8981\u505C\u7528\u6B64\u57FA\u7EBF?"}, //"Are you sure you want to deactivate this baseline?"
    { "CONFIRM_DROP",                     "\u662F\u5426\u786E\u5B9E\u8981\u5220\u9664\u6B64\u57FA\u7EBF?"}, //"Are you sure you want to drop this baseline?"
    { "CONFIRM_ENABLECOLLECTION",         "\u662F\u5426\u786E\u5B9E\u8981\u542F\u7528\u6B64\u76EE\u6807\u7684\u57FA\u7EBF?"}, //"Are you sure you want to enable metric baselines for this target?"
    { "CONFIRM_DISABLECOLLECTION",        "\u662F\u5426\u786E\u5B9E\u8981\u7981\u7528\u6B64\u76EE\u6807\u7684\u57FA\u7EBF?"}, //"Are you sure you want to disable metric baselines for this target?"

    // status messages
    { "STATUS_COMPUTINGSTATISTICS","\u6B63\u5728\u751F\u6210\u7EDF\u8BA1\u4FE1\u606F\u9884\u89C8\u3002\u8BF7\u7A0D\u5019\u3002"},
    { "STATUS_CREATINGBASELINE",   "\u6B63\u5728\u521B\u5EFA\u57FA\u7EBF\u3002\u8BF7\u7A0D\u5019\u3002"},
    { "STATUS_ACTIVATINGBASELINE", "\u6B63\u5728\u6FC0\u6D3B\u57FA\u7EBF\u3002\u8BF7\u7A0D\u5019\u3002"},

    // Column headings in the Manage Baselines table.
    { "ATTRNAME_NAME",          "\u540D\u79F0"}, //"Name"
    { "ATTRNAME_TYPE",          "\u7C7B\u578B"}, //"Type"
    { "ATTRNAME_INTERVAL",      "\u65F6\u6BB5"}, //"Time Period"
    { "ATTRNAME_INTERVALBEGIN", "\u5F00\u59CB\u65E5\u671F"}, //"Begin Date"
    { "ATTRNAME_INTERVALFROM",  "\u81EA"},//From
    { "ATTRNAME_INTERVALEND",   "\u7ED3\u675F\u65E5\u671F"},//"End Date"
    { "ATTRNAME_INTERVALTO",    "\u81F3"},//To
    { "ATTRNAME_INTERVALDAYS",  "\u5929\u6570"},//Days
    { "ATTRNAME_SUBDIVIDEDBY",  "\u65F6\u95F4\u5206\u7EC4"},//Time Grouping
    { "ATTRNAME_SUBDIVIDEDBYDAY","\u65E5\u671F\u5206\u7EC4"},//Date Grouping
    { "ATTRNAME_SUBDIVIDEDBYWEEK","\u5468\u5206\u7EC4"},//Week Grouping
    { "ATTRNAME_SUBDIVISION",   "\u65F6\u95F4\u7EC4"},//Time Groups
    { "ATTRNAME_ACTIVESTATUS",  "\u72B6\u6001"},//"Status"

    // Used in the "Select Registered Metrics" table.
    { "ATTRNAME_REGISTRATION_STATUS",     "\u72B6\u6001"}, //"Status"
    { "ATTRNAME_TOTALVALUES",             "\u503C\u603B\u8BA1"}, //"Total Values"
    { "ATTRNAME_DISTINCTVALUES",          "\u552F\u4E00\u503C"}, //"Distinct Values"
    { "ATTRNAME_TESTRESULTS",             "\u7ED3\u679C"}, //"Results"
    { "ATTRNAME_METRICNAME",              "\u5EA6\u91CF\u540D"}, //"Metric Name"
    { "ATTRNAME_THRESHOLDTYPE",           "\u9608\u503C\u7C7B\u578B"}, //"Threshold Type"
    { "ATTRNAME_WARNINGLEVEL",            "\u8B66\u544A\u7EA7\u522B"}, //"Warning Level"
    { "ATTRNAME_CRITICALLEVEL",           "\u4E25\u91CD\u7EA7\u522B"}, //"Critical Level"
    { "ATTRNAME_OCCURRENCES",             "\u53D1\u751F\u6B21\u6570"}, //"Occurrences"
    { "ATTRNAME_NODATAACTION",            "\u6570\u636E\u4E0D\u8DB3\u65F6\u7684\u64CD\u4F5C"}, //"Action to Perform with Insufficient Data"
    { "ATTRNAME_DATASUFFICIENCY",         "\u6570\u636E\u5145\u8DB3"}, //"Data Sufficiency"
    { "ATTRNAME_METRICSTATMODELFIT",      "\u6570\u636E\u5145\u8DB3"}, //"Data Sufficiency"
    { "ATTRNAME_METRICSTATDETAILS",       "\u8BE6\u7EC6\u8D44\u6599"}, //"Details"
    { "ATTRNAME_LONG_INSUFFICIENTDATAACTION", "\u6570\u636E\u4E0D\u8DB3\u65F6\u7684\u9608\u503C\u64CD\u4F5C:"}, //"Threshold Action for Insufficient Data:"

    // Additional column headings in the Normalized Baseline Values table.
    { "ATTRNAME_BEGINTIME",               "\u5F00\u59CB\u65F6\u95F4"}, //"Begin Time"
    { "ATTRNAME_ENDTIME",                 "\u7ED3\u675F\u65F6\u95F4"}, //"End Time"
    { "ATTRNAME_DAMPENING",               "\u964D\u4F4E\u566A\u58F0"}, //"Dampening"
    { "ATTRNAME_ACCUMULATION",            "\u7D2F\u79EF\u8DDF\u8E2A\u6570\u636E"}, //"Accumulate Tracking Data"
  };
}
