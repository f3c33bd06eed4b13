/*
 * Holds the string keys by which the baselines screens name their localizable messages: page
 * titles, headers, tool-tips, descriptions, button actions, choice labels, confirmations, status
 * texts, error texts and field names. Every member is a public static final String set from a
 * literal, so the class has no mutable state and needs no call order, and callers read the
 * constants directly. Nearly every value repeats its own field name, so a key found in message
 * text leads straight back to the constant that names it.
 */
package oracle.sysman.eml.rsc.bsln;

/**
 * The set of message names use to refer to baseline localizable messages
 */
public final class EmBaselineMsgID
{
    // Protected to prevent creating an instance of this utility class
    protected EmBaselineMsgID()
    {
    }

    // Page titles
    public static final String TITLE_MANAGEBASELINING = "TITLE_MANAGEBASELINING";
    /**
     * Each constant here is a compile-time constant, so javac copies its string into every class
     * that references it. After changing a value, recompile those callers as well, or they keep
     * looking up the old key.
     */
    public static final String TITLE_ALLBASELINES = "TITLE_ALLBASELINES";
    public static final String TITLE_REGISTERDATASOURCES = "TITLE_REGISTERDATASOURCES";
    public static final String TITLE_NORMALIZATION = "TITLE_NORMALIZATION";
    public static final String TITLE_NORMALIZEDBASELINE = "TITLE_NORMALIZEDBASELINE";
    public static final String TITLE_CONFIGNORMALIZATION = "TITLE_CONFIGNORMALIZATION";
    public static final String TITLE_CONFIGCUSTOMNORMALIZATION = "TITLE_CONFIGCUSTOMNNORMALIZATION";
    public static final String TITLE_CREATEBASELINE = "TITLE_CREATEBASELINE";
    public static final String TITLE_VIEWPARAMETERS = "TITLE_VIEWPARAMETERS";
    public static final String TITLE_BASELINETHRESHOLDS = "TITLE_BASELINETHRESHOLDS";
    public static final String TITLE_SUPPLYPARAMETERS = "TITLE_SUPPLYPARAMETERS";
    public static final String TITLE_METRICSTATISTICS = "TITLE_METRICSTATISTICS";
    public static final String TITLE_CREATINGBASELINE = "TITLE_CREATINGBASELINE";
    public static final String TITLE_ACTIVATINGBASELINE = "TITLE_ACTIVATINGBASELINE";

    // Headers
    public static final String HEADER_BASELINE = "HEADER_BASELINE";
    /**
     * A key works only if the message source defines an entry with exactly this text. Renaming the
     * Java field does not affect lookups, but editing the string needs a matching change to the
     * entry.
     */
    public static final String HEADER_CHANGEACTIVE = "HEADER_CHANGEACTIVE";
    public static final String HEADER_METRICSELECTION = "HEADER_METRICSELECTION";
    public static final String HEADER_REGISTERED = "HEADER_REGISTERED";
    public static final String HEADER_UNREGISTERED = "HEADER_UNREGISTERED";
    public static final String HEADER_TIMESELECTION = "HEADER_TIMESELECTION";
    public static final String HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY = "HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY";
    public static final String HEADER_CREATEBASELINE_GENERAL = "HEADER_CREATEBASELINE_GENERAL";
    public static final String HEADER_CREATEBASELINE_TIMEPERIOD = "HEADER_CREATEBASELINE_TIMEPERIOD";
    public static final String HEADER_CREATEBASELINE_TIMEPARTITIONING = "HEADER_CREATEBASELINE_TIMEPARTITIONING";
    public static final String HEADER_CREATEBASELINE_SUMMARY = "HEADER_CREATEBASELINE_SUMMARY";
    public static final String HEADER_VIEWEDIT_THRESHOLDS = "HEADER_VIEWEDIT_THRESHOLDS";

    // Tool-tips
    public static final String TIP_EMPTY_DATE = "TIP_EMPTY_DATE";
    /**
     * The grouping comments in this class create no scope, so tool-tip keys share one namespace
     * with every other group. Each field name must therefore be unique across the whole class, and
     * the compiler enforces this.
     */
    public static final String TIP_DAYTIME_DEF = "TIP_DAYTIME_DEF";
    public static final String TIP_WEEKEND_DEF = "TIP_WEEKEND_DEF";
    public static final String TIP_MOVING = "TIP_MOVING";

    // Descriptions
    public static final String DESC_BASELINEDEFINITION = "DESC_BASELINEDEFINITION";
    /**
     * The DEF_ and DESC_ prefixes give separate keys for the same subject, as with
     * DEF_BASELINETIMEPERIOD and DESC_BASELINETIMEPERIOD, so each needs its own message entry.
     */
    public static final String DEF_BASELINETIMEPERIOD = "DEF_BASELINETIMEPERIOD";
    public static final String DESC_BASELINETIMEPERIOD = "DESC_BASELINETIMEPERIOD";
    public static final String DEF_BASELINEPARTITION = "DEF_BASELINEPARTITION";
    public static final String DESC_BASELINEPARTITION = "DESC_BASELINEPARTITION";
    public static final String DESC_BASELINEUSAGE = "DESC_BASELINEUSAGE";
    // Bulk Set Static Thresholds Wizard
    public static final String DESC_BULKSETTHRESHOLDS = "DESC_BULKSETTHRESHOLDS";
    /**
     * The compiler rejects duplicate field names but not duplicate string values. Two constants
     * given the same literal would resolve to one message without any error, so a new key needs a
     * value not used elsewhere in this class.
     */
    public static final String DESC_METRICVALUEDISTRIBUTION = "DESC_METRICVALUEDISTRIBUTION";
    // Supply Parameters wizard page
    public static final String DESC_METRICSELECTION = "DESC_METRICSELECTION";
    
    // whether we Enable data collection 
    public static final String ACTION_ENABLECOLLECTION = "ACTION_ENABLECOLLECTION";
    // whether we Disabled data collection
    public static final String ACTION_DISABLECOLLECTION = "ACTION_DISABLECOLLECTION";
    /**
     * This key sits with the collection keys rather than under the button-action heading below.
     * The position has no effect, because where a constant is declared in the class does not
     * change how it is looked up.
     */
    public static final String ACTION_CHANGEAWRRETENTION = "ACTION_CHANGEAWRRETENTION";
    // Actions provoked by buttons
    public static final String ACTION_REGISTERDATASOURCES = "ACTION_REGISTERDATASOURCES";
    public static final String ACTION_MANAGESTATIC = "ACTION_MANAGESTATIC";
    public static final String ACTION_RESET = "ACTION_RESET";
    public static final String ACTION_REGISTER = "ACTION_REGISTER";
    public static final String ACTION_DEREGISTER = "ACTION_DEREGISTER";
    public static final String ACTION_ASSESS = "ACTION_ASSESS";
    public static final String ACTION_CREATE = "ACTION_CREATE";
    public static final String ACTION_ACTIVATE = "ACTION_ACTIVATE";
    public static final String ACTION_DEACTIVATE = "ACTION_DEACTIVATE";
    public static final String ACTION_DROP = "ACTION_DROP";
    public static final String ACTION_EDITPARAMSASGROUP = "ACTION_EDITPARAMSASGROUP";
    public static final String ACTION_EDITTHRESHOLDS = "ACTION_EDITTHRESHOLDS";
    public static final String ACTION_SETTHRESHOLDS = "ACTION_SETTHRESHOLDS";
    public static final String ACTION_CLEARTHRESHOLDS = "ACTION_CLEARTHRESHOLDS";
    public static final String ACTION_COMPUTESTATISTICS = "ACTION_COMPUTESTATISTICS";
    public static final String ACTION_REVIEWSTATISTICS = "ACTION_REVIEWSTATISTICS";
    /**
     * The LONG_ variants are keys separate from ACTION_CLEARTHRESHOLDS above, so their text can
     * differ without touching the short key.
     */
    public static final String ACTION_LONG_LEAVETHRESHOLDS = "ACTION_LONG_LEAVETHRESHOLDS";
    public static final String ACTION_LONG_CLEARTHRESHOLDS = "ACTION_LONG_CLEARTHRESHOLDS";
    // ACTION CONFIGURE
    public static final String ACTION_CONFIGURE = "ACTION_CONFIGURE";

    // Groups of Choices
    public static final String CHOICE_SETTHRESHOLDS = "CHOICE_SETTHRESHOLDS";

    /**
     * The three dampening choices are independent keys with no numeric level or ordering attached
     * here. Any ranking of high, medium and low exists only in the message text.
     */
    public static final String CHOICE_HIGHDAMP = "CHOICE_HIGHDAMP";
    public static final String CHOICE_MEDIUMDAMP = "CHOICE_MEDIUMDAMP";
    public static final String CHOICE_LOWDAMP = "CHOICE_LOWDAMP";

    public static final String CHOICE_NDAYS = "CHOICE_NDAYS";
    
    /**
     * Each refresh choice carries only a display key, not a period. The one-minute and five-minute
     * intervals are not stored as numbers anywhere in this class.
     */
    public static final String CHOICE_MANUAL_REFRESH = "CHOICE_MANUAL_REFRESH";
    public static final String CHOICE_ONE_MINUTE_REFRESH = "CHOICE_ONE_MINUTE_REFRESH";
    public static final String CHOICE_FIVE_MINUTE_REFRESH = "CHOICE_FIVE_MINUTE_REFRESH";
    public static final String CHOICE_CUSTOM = "CHOICE_CUSTOM";
    public static final String CHOICE_NOTCONFIGURED = "CHOICE_NOTCONFIGURED";

    // Summaries
    public static final String SUMMARY_REGISTEREDMETRICS = "SUMMARY_REGISTEREDMETRICS";
    public static final String SUMMARY_UNREGISTEREDMETRICS = "SUMMARY_UNREGISTEREDMETRICS";
    
    // Links for histogram display
    public static final String LINK_NORMALIZEDMETRICS = "LINK_NORMALIZEDMETRICS";

    // Tabular messages
    public static final String MESSAGE_VIEW_DATA = "MESSAGE_VIEW_DATA";
    public static final String MESSAGE_TESTWINDOW = "MESSAGE_TESTWINDOW";
    public static final String MESSAGE_NONEFOUND = "MESSAGE_NONEFOUND";
    public static final String MESSAGE_NOMETRICSSELECTED = "MESSAGE_NOMETRICSSELECTED";
    public static final String MESSAGE_NOREGISTERED = "MESSAGE_NOREGISTERED";
    public static final String MESSAGE_NOUNREGISTERED = "MESSAGE_NOUNREGISTERED";
    public static final String MESSAGE_POPULATESTATISTICS = "MESSAGE_POPULATESTATISTICS";

    // Invalid input messages
    public static final String MESSAGE_INVALID_BASELINEDEF = "MESSAGE_INVALID_BASELINEDEF";
    /**
     * Each invalid-input key names a whole category, such as the baseline definition, the
     * selection, the thresholds or the interval. The inline keys below each name a single rule.
     */
    public static final String MESSAGE_INVALID_BASELINESEL = "MESSAGE_INVALID_BASELINESEL";
    public static final String MESSAGE_INVALID_THRESHOLDS = "MESSAGE_INVALID_THRESHOLDS";
    public static final String MESSAGE_INVALID_INTERVAL = "MESSAGE_INVALID_INTERVAL";

    // Inline error messages
    public static final String MESSAGE_INLINE_NOEMPTYNAME = "MESSAGE_INLINE_NOEMPTYBASELINENAME";
    /**
     * The constant just above this one does not follow the name-equals-value pattern: its value
     * adds BASELINE to the field name. Search the message source for that longer string, not for
     * the field name.
     */
    public static final String MESSAGE_INLINE_NONAMESELECTED = "MESSAGE_INLINE_NONAMESELECTED";
    public static final String MESSAGE_INLINE_NONEGATIVEDAYS = "MESSAGE_INLINE_NONEGATIVEDAYS";
    public static final String MESSAGE_INLINE_NOINTERVALSELECTED = "MESSAGE_INLINE_NOINTERVALSELECTED";
    public static final String MESSAGE_INLINE_BEGINBEFOREEND = "MESSAGE_INLINE_BEGINBEFOREEND";
    public static final String MESSAGE_INLINE_ENDAFTERBEGIN = "MESSAGE_INLINE_ENDAFTERBEGIN";
    public static final String MESSAGE_INLINE_BEGINFORMAT = "MESSAGE_INLINE_BEGINFORMAT";
    public static final String MESSAGE_INLINE_ENDFORMAT = "MESSAGE_INLINE_ENDFORMAT";
    public static final String MESSAGE_INLINE_DAYSFORMAT = "MESSAGE_INLINE_DAYSFORMAT";
    public static final String MESSAGE_INLINE_NOTBOTHNULL = "MESSAGE_INLINE_NOTBOTHNULL";
    public static final String MESSAGE_INLINE_NONEGATIVEPCT = "MESSAGE_INLINE_NONEGATIVEPCT";
    public static final String MESSAGE_INLINE_POSITIVECNT = "MESSAGE_INLINE_POSITIVECNT";
    public static final String MESSAGE_INLINE_NOTANUMBER = "MESSAGE_INLINE_NOTANUMBER";

    // Insufficient privileges messages.
    public static final String MESSAGE_INSUFFICIENT_PRIVS = "MESSAGE_INSUFFICIENT_PRIVS";
    /**
     * CONFIG1 and CONFIG2 are two separate keys, and this class sets no order between them and
     * does not join them.
     */
    public static final String MESSAGE_ENABLE_TO_CONFIG1 = "MESSAGE_ENABLE_TO_CONFIG1";
    public static final String MESSAGE_ENABLE_TO_CONFIG2 = "MESSAGE_ENABLE_TO_CONFIG2";
    public static final String MESSAGE_CONF_REGISTER = "MESSAGE_CONF_REGISTER";
    public static final String MESSAGE_CONF_DEREGISTER = "MESSAGE_CONF_DEREGISTER";
    public static final String MESSAGE_CONF_CREATE = "MESSAGE_CONF_CREATE";
    public static final String MESSAGE_CONF_ACTIVATE = "MESSAGE_CONF_ACTIVATE";
    public static final String MESSAGE_CONF_DEACTIVATE = "MESSAGE_CONF_DEACTIVATE";
    public static final String MESSAGE_CONF_DROP = "MESSAGE_CONF_DROP";
    public static final String MESSAGE_CONF_SETTHRESHOLDS = "MESSAGE_CONF_SETTHRESHOLDS";
    public static final String MESSAGE_CONF_ENABLECOLLECTION = "MESSAGE_CONF_ENABLECOLLECTION";
    public static final String MESSAGE_CONF_DISABLECOLLECTION = "MESSAGE_CONF_DISABLECOLLECTION";
    
    /**
     * DENY keys exist for only five actions: activate, deactivate, drop, enable collection and
     * disable collection. Register, deregister, create and set thresholds have CONF and ERROR keys
     * but no DENY key.
     */
    public static final String MESSAGE_DENY_ACTIVATE = "MESSAGE_DENY_ACTIVATE";
    public static final String MESSAGE_DENY_DEACTIVATE = "MESSAGE_DENY_DEACTIVATE";
    public static final String MESSAGE_DENY_DROP = "MESSAGE_DENY_DROP";
    public static final String MESSAGE_DENY_ENABLECOLLECTION = "MESSAGE_DENY_ENABLECOLLECTION";
    public static final String MESSAGE_DENY_DISABLECOLLECTION = "MESSAGE_DENY_DISABLECOLLECTION";

    // Error messages
    public static final String MESSAGE_ERROR_REGISTER = "MESSAGE_ERROR_REGISTER";
    /**
     * The ERROR group is the widest action group. It adds ASSESS and COMPUTE, which have no CONF
     * key.
     */
    public static final String MESSAGE_ERROR_DEREGISTER = "MESSAGE_ERROR_DEREGISTER";
    public static final String MESSAGE_ERROR_ASSESS = "MESSAGE_ERROR_ASSESS";
    public static final String MESSAGE_ERROR_COMPUTE = "MESSAGE_ERROR_COMPUTE";
    public static final String MESSAGE_ERROR_CREATE = "MESSAGE_ERROR_CREATE";
    public static final String MESSAGE_ERROR_ACTIVATE = "MESSAGE_ERROR_ACTIVATE";
    public static final String MESSAGE_ERROR_DEACTIVATE = "MESSAGE_ERROR_DEACTIVATE";
    public static final String MESSAGE_ERROR_DROP = "MESSAGE_ERROR_DROP";
    public static final String MESSAGE_ERROR_SETTHRESHOLDS = "MESSAGE_ERROR_SETTHRESHOLDS";
    public static final String MESSAGE_ERROR_ENABLECOLLECTION = "MESSAGE_ERROR_ENABLECOLLECTION";
    public static final String MESSAGE_ERROR_DISABLECOLLECTION = "MESSAGE_ERROR_DISABLECOLLECTION";
    
    public static final String MESSAGE_ERROR_PREPARINGPAGE = "MESSAGE_ERROR_PREPARINGPAGE";
    public static final String MESSAGE_ERROR_BAD_INTERVAL = "MESSAGE_ERROR_BAD_INTERVAL";
    public static final String MESSAGE_WARNING_ENABLECOLLECTION = "MESSAGE_WARNING_ENABLECOLLECTION";
    // Diagnostic (consequence) messages
    public static final String MESSAGE_CONSEQ1_ACTIVATE = "MESSAGE_CONSEQ1_ACTIVATE";
    /**
     * Consequence keys come in two numbered parts for activate, deactivate and drop, while enable
     * and disable collection have only a first part. Adding a second part means adding both a
     * constant and a message entry.
     */
    public static final String MESSAGE_CONSEQ2_ACTIVATE = "MESSAGE_CONSEQ2_ACTIVATE";
    public static final String MESSAGE_CONSEQ1_DEACTIVATE = "MESSAGE_CONSEQ1_DEACTIVATE";
    public static final String MESSAGE_CONSEQ2_DEACTIVATE = "MESSAGE_CONSEQ2_DEACTIVATE";
    public static final String MESSAGE_CONSEQ1_DROP = "MESSAGE_CONSEQ1_DROP";
    public static final String MESSAGE_CONSEQ2_DROP = "MESSAGE_CONSEQ2_DROP";
    public static final String MESSAGE_CONSEQ1_ENABLECOLLECTION = "MESSAGE_CONSEQ1_ENABLECOLLECTION";
    public static final String MESSAGE_CONSEQ1_DISABLECOLLECTION = "MESSAGE_CONSEQ1_DISABLECOLLECTION";

    // Progress page messages
    public static final String MESSAGE_CREATINGBASELINE = "MESSAGE_CREATINGBASELINE";
    /**
     * Each progress message for creating and for activating has a paired JUSTIFY key, and the two
     * keys of a pair are looked up independently.
     */
    public static final String MESSAGE_JUSTIFY_CREATINGBASELINE = "MESSAGE_JUSTIFY_CREATINGBASELINE";
    public static final String MESSAGE_ACTIVATINGBASELINE = "MESSAGE_ACTIVATINGBASELINE";
    public static final String MESSAGE_JUSTIFY_ACTIVATINGBASELINE = "MESSAGE_JUSTIFY_ACTIVATINGBASELINE";

    public static final String MESSAGE_ERROR_PAGE_UNHANDLED = "MESSAGE_ERROR_PAGE_UNHANDLED";
    public static final String MESSAGE_ERROR_PAGEVIEW_MALFORMED = "MESSAGE_ERROR_PAGEVIEW_MALFORMED";
    public static final String MESSAGE_ERROR_EVENT_UNHANDLED = "MESSAGE_ERROR_EVENT_UNHANDLED";

    /**
     * Only NOSUCHBASELINE in this block carries the ERROR infix, while the other four use INFO.
     * The infix is part of the key text, so it must appear in the message entry.
     */
    public static final String MESSAGE_ERROR_NOSUCHBASELINE = "MESSAGE_ERROR_NOSUCHBASELINE";
    public static final String MESSAGE_INFO_NOACTIVEBASELINE = "MESSAGE_INFO_NOACTIVEBASELINE";
    public static final String MESSAGE_INFO_NOSTATISTICS = "MESSAGE_INFO_NOSTATISTICS";
    public static final String MESSAGE_INFO_NOMETRICDATA = "MESSAGE_INFO_NOMETRICDATA";
    public static final String MESSAGE_INFO_INSUFFICIENTMETRICDATA = "MESSAGE_INFO_INSUFFICIENTMETRICDATA";

    // Confirmation messages
    public static final String CONFIRM_ACTIVATE = "CONFIRM_ACTIVATE";
    /**
     * The CONFIRM keys cover the same five actions as the DENY keys above.
     */
    public static final String CONFIRM_DEACTIVATE = "CONFIRM_DEACTIVATE";
    public static final String CONFIRM_DROP = "CONFIRM_DROP";
    public static final String CONFIRM_ENABLECOLLECTION = "CONFIRM_ENABLECOLLECTION";
    public static final String CONFIRM_DISABLECOLLECTION = "CONFIRM_DISABLECOLLECTION";

    // Status messages
    public static final String STATUS_COMPUTINGSTATISTICS = "STATUS_COMPUTINGSTATISTICS";
    /**
     * The creating and activating status keys parallel the progress-page messages and the
     * TITLE_CREATINGBASELINE and TITLE_ACTIVATINGBASELINE keys. Each is a separate entry, so
     * rewording one leaves the others unchanged.
     */
    public static final String STATUS_CREATINGBASELINE = "STATUS_CREATINGBASELINE";
    public static final String STATUS_ACTIVATINGBASELINE = "STATUS_ACTIVATINGBASELINE";

    // Field names
    public static final String ATTRNAME_NAME = "ATTRNAME_NAME";
    public static final String ATTRNAME_TYPE = "ATTRNAME_TYPE";
    public static final String ATTRNAME_INTERVAL = "ATTRNAME_INTERVAL";
    public static final String ATTRNAME_INTERVALBEGIN = "ATTRNAME_INTERVALBEGIN";
    /**
     * INTERVALBEGIN and INTERVALFROM are distinct keys, as are INTERVALEND and INTERVALTO, so each
     * of the four needs its own entry.
     */
    public static final String ATTRNAME_INTERVALFROM = "ATTRNAME_INTERVALFROM";
    public static final String ATTRNAME_INTERVALEND = "ATTRNAME_INTERVALEND";
    public static final String ATTRNAME_INTERVALTO = "ATTRNAME_INTERVALTO";
    public static final String ATTRNAME_INTERVALDAYS = "ATTRNAME_INTERVALDAYS";
    public static final String ATTRNAME_SUBDIVIDEDBY = "ATTRNAME_SUBDIVIDEDBY";
    /**
     * The day and week subdivision keys stand beside the general SUBDIVIDEDBY key and do not
     * replace it.
     */
    public static final String ATTRNAME_SUBDIVIDEDBYDAY = "ATTRNAME_SUBDIVIDEDBYDAY";
    public static final String ATTRNAME_SUBDIVIDEDBYWEEK = "ATTRNAME_SUBDIVIDEDBYWEEK";
    public static final String ATTRNAME_SUBDIVISION = "ATTRNAME_SUBDIVISION";
    public static final String ATTRNAME_ACTIVESTATUS = "ATTRNAME_ACTIVESTATUS";
    /**
     * The value has an underscore before STATUS that the field name lacks, so the message entry
     * must be keyed ATTRNAME_REGISTRATION_STATUS, and searching for the field name will not find
     * it.
     */
    public static final String ATTRNAME_REGISTRATIONSTATUS = "ATTRNAME_REGISTRATION_STATUS";
    public static final String ATTRNAME_TOTALVALUES = "ATTRNAME_TOTALVALUES";
    public static final String ATTRNAME_DISTINCTVALUES = "ATTRNAME_DISTINCTVALUES";
    public static final String ATTRNAME_TESTRESULTS = "ATTRNAME_TESTRESULTS";
    public static final String ATTRNAME_METRICNAME = "ATTRNAME_METRICNAME";
    public static final String ATTRNAME_THRESHOLDTYPE = "ATTRNAME_THRESHOLDTYPE";
    public static final String ATTRNAME_WARNINGLEVEL = "ATTRNAME_WARNINGLEVEL";
    public static final String ATTRNAME_CRITICALLEVEL = "ATTRNAME_CRITICALLEVEL";
    public static final String ATTRNAME_OCCURRENCES = "ATTRNAME_OCCURRENCES";
    public static final String ATTRNAME_NODATAACTION = "ATTRNAME_NODATAACTION";
    public static final String ATTRNAME_DATASUFFICIENCY = "ATTRNAME_DATASUFFICIENCY";
    public static final String ATTRNAME_METRICSTATMODELFIT = "ATTRNAME_METRICSTATMODELFIT";
    public static final String ATTRNAME_METRICSTATDETAILS = "ATTRNAME_METRICSTATDETAILS";
   
    // Long
    public static final String ATTRNAME_LONG_INSUFFICIENTDATAACTION = "ATTRNAME_LONG_INSUFFICIENTDATAACTION";

    // Field names
    public static final String ATTRNAME_BEGINTIME = "ATTRNAME_BEGINTIME";
    /**
     * These field-name keys come after a second Field names heading but share the same namespace.
     * BEGINTIME and ENDTIME are separate from INTERVALBEGIN and INTERVALEND above.
     */
    public static final String ATTRNAME_ENDTIME = "ATTRNAME_ENDTIME";
    public static final String ATTRNAME_DAMPENING = "ATTRNAME_DAMPENING";
    public static final String ATTRNAME_ACCUMULATION = "ATTRNAME_ACCUMULATION";
   
    
    
}
