/*
 * Shared string and integer constants for the template compare and apply screens. They cover keys
 * for column metadata and for request or view properties, filter values for showing all rows or
 * only differing ones, and a status code for each compared setting along with the image that
 * displays it. They also hold the option numbers for applying a template. The class has only
 * static final fields, so pages and handlers use the same literal values instead of repeating
 * them.
 */
package oracle.sysman.eml.metrics.template;

public class CompareSettingsUIConstants
{
    /**
     * Keys that describe a table column (header, key, width, format) and its column groups.
     */
    public static final String HEADER = "HEADER";
    public static final String KEY = "KEY";
    public static final String WIDTH = "WIDTH";    
    public static final String FORMAT = "FORMAT";
    public static final String GRPS = "GRPS";
    public static final String COL_GRP_NAME = "COL_GRP_NAME";
    public static final String COL_GRP_HEADER = "COL_GRP_HEADER";
    
    public static final String COL_GROUP =    "ColGrp";

	/**
	 * Constant Values representing Controls.
	 */
	
    public static final String ALL_METRICS  = "allMetrics";
	/**
	 * diffMetrics and diffTargets narrow the comparison to rows that differ; the "all" variants
	 * show every row.
	 */
	public static final String DIFF_METRICS = "diffMetrics";
    public static final String ALL_TARGETS  = "allTargets";
	public static final String DIFF_TARGETS = "diffTargets";
    /**
     * Values that switch the comparison view between metric settings and policy settings.
     */
    public static final String METRIC_VALUE = "metrics";
    public static final String POLICY_VALUE = "policies";
	public static final String SHOW_UI_MODE = "showMetrics";
	public static final String METRIC_POLICY_EVENT = "fromMetricPolicy";
	public static final String REPORT_ID			= "reportID";
	public static final String ACTION				= "action";
	public static final String GENERATE_ACTION		= "generate";
	public static final String EVENT				= "event";
	/**
	 * Request keys naming the destination and source monitoring objects being compared.
	 */
	public static final String DEST_MNTR_OBJ		= "destMntrObj";
	public static final String SOURCE_MNTR_OBJ		= "sourceMntrObj";
	/** 
	 * Difference 
	 */
	public static final String DIFF_VALUE	= "diff";


 	/** 
	 * Same 
	 */
	public	static final String SAME_VALUE	= "same";

	public	static final String DISPLAY_TIP	= "displayTip";
	public static final String TEMPLATE	= "template";
	public static final String TARGET		= "target";
	public static final String SOURCE		= "source";
	public static final String DESTINATION	= "dest";
	public static final String SOURCE_CONTEXT	 = "sourceContext";
	public static final String DESTINATION_CONTEXT ="destContext";
	
    /**
     * Property names for values passed between compare pages; TARGET_NAME_PROP and TARGET_NAME
     * below share the value targetName, so both address the same entry.
     */
    public static final String FINAL_DEST_TARGETS_MAP = "finalDestTargetsMap";	
    public static final String NUMBER_OF_DESTINATION_TARGETS= "numberOfDestinationTargets";	
    public static final String TARGETS_LIST_PROP = "targetsList";
    public static final String RETURN_URL_PROP = "returnURL";
    public static final String LOCALIZED_TARGET_TYPE_PROP = "localizedTargetType";
    public static final String TEMPLATE_OWNER_PROP = "templateOwner";
    public static final String TARGET_NAME_PROP = "targetName";
    public static final String TEMPLATE_NAME_PROP = "templateName";
    public static final String TEMPLATE_METRIC_NAME_PROP = "templateMetricName";
    public static final String TEMPLATE_METRIC_COLUMN_PROP = "templateMetricColumn";
    public static final String TARGET_METRIC_NAME_PROP = "targetMetricName";
    public static final String TARGET_METRIC_COLUMN_PROP = "targetMetricColumn";
    public static final String COLLECTION_NAME_PROP = "collectionName";
    public static final String TEMPLATE_TARGET_TYPE_PROP = "templateTargetType";
    /**
     * currentViewMode is the property name; CURRENT_VIEW_MODE below is a different key,
     * currentViewModeFilter.
     */
    public static final String CURRENT_MODE_PROP = "currentViewMode";
    public static final String SHOW_DETAILS_PROP = "showdetails";
    public static final String SHOW_MUTLI_KEY_ATTRIBUTE_PROP = "showMutliKeyAttribute";

    public static final String TEXT = "text";
    public static final String VALUE = "value";
    public static final String CURRENT_VIEW_MODE = "currentViewModeFilter";
    public static final String TARGET_NAME = "targetName";
	/**
	 * Upper-case names for the components and tables on the compare page.
	 */
	public static final String TARGETS_LIST = "TARGETS_LIST";
	public static final String TEMPLATE_OWNER = "TEMPLATE_OWNER";
	public static final String LOCALIZED_TEMPLATE = "LOCALIZED_TEMPLATE";
	public static final String SELECTED_TEMPLATE = "SELECTED_TEMPLATE";
	public static final String SELECTED_TARGET = "SELECTED_TARGET";
	public static final String SETTINGS_TABLE = "SETTINGS_TABLE";
	public static final String LEGEND_TABLE = "LEGEND_TABLE";
	public static final String COMPARE_UI_POLICY_TABLE = "COMPARE_UI_POLICY_TABLE";
	public static final String COMPARE_UI_METRICS_TABLE = "COMPARE_UI_METRICS_TABLE";

    /**
     * Short codes for the compared columns: schedule, policy enabled, warning and critical
     * thresholds, occurrences and frequency. The longer names that follow cover the same settings
     * plus command, output, metric type and alert message.
     */
    public static final String SCHEDULE = "Sched";
    public static final String POLICY_EVAL = "PolcyEnbld";    
    public static final String WARN = "Warn";
    public static final String CRITICAL = "Crit";    
    public static final String NUM_OCC = "NumOcc";
    public static final String COLL_FREQ = "CollFreq"; 
    public static final String WARNING_THRESHOLD = "WarningThreshold";
    public static final String CRITICAL_THRESHOLD = "CriticalThreshold";
    public static final String NUM_OCCURANCES = "NumOccurances";
    public static final String COLLECTION_SCHEDULE = "CollectionSchedule";
    public static final String IS_ENABLED = "IsEnabled";
    public static final String COMMAND_STATEMENT = "CmdStmt";
    public static final String OUTPUT = "Output";
    public static final String METRIC_TYPE = "MetricType";
    public static final String ALERT_MESSAGE = "AlertMessage";    

    /**
     * Status codes for special cases; each of these four has a matching icon path below.
     */
    public static final String META_VER_MISMATCH = "MetaVerMismatch";    
	public static final String TEMPLATE_OVERRIDE = "TemplateOverride";
	public static final String UDM_TYPE_MISMATCH = "UDMMismatch";
	public static final String UDM_MARKED_FOR_DELETE = "UDMDelete";
	/** 
	 * Created space at the metric name position to form comparison table 
	 */
	public static final String OFFSET_SPACE = "offsetMetricLabel";

	public static final String DESTINATION_BINDING	= "destination";

    /**
     * NA is shown with NOT_APPLICABLE_ICON.
     */
    public static final String NOT_APPLICABLE = "NA";

	/** 
	 * Setting is different 
	 */
	public static final String DIFFERENT_AND_CHANGE = "Diff";

	/**
	 * Setting is different and No change in setting value
	 */
	public static final String DIFFERENT_AND_NOCHANGE = "DiffNoChange";

    /**
	 * Setting is additional
	 */
	public static final String ADDITIONAL = "Add";

	/**
	 * Setting is missing
	 */

	public static final String MISSING = "Miss";
	public static final String OVERRIDE = "OverRide";

    /**
     * Icon paths are server-relative; DIFFERENT_AND_CHANGE_ICON sits under /em/ecm/images/compare,
     * and the rest sit under /em/images.
     */
    public static final String ADDED_ICON = "/em/images/addedMetricStatus.gif";
    public static final String MISSING_ICON = "/em/images/missingMetricStatus.gif";
    public static final String DIFFERENT_AND_CHANGE_ICON = "/em/ecm/images/compare/different_status.gif";
    public static final String NOT_APPLICABLE_ICON = "/em/images/notApplicableStatus.gif";
    public static final String DIFFERENT_AND_NOCHANGE_ICON = "/em/images/noValueChangeStatus.gif";
	public static final String META_VER_MISMATCH_ICON = "/em/images/versionMismatchStatus.gif";
	public static final String TEMPLATE_OVERRIDE_ICON = "/em/images/preventOverrideStatus.gif";
	public static final String UDM_MARKED_FOR_DELETE_ICON = "/em/images/markedForDeleteStatus.gif";
	public static final String UDM_TYPE_MISMATCH_ICON = "/em/images/udmMismatchStatus.gif";
    
    /**
     * View path of the compare confirmation page, given without a file extension.
     */
    public static final String COMPARE_CONFIRMATION_PAGE = "metrics/template/confirmTemplateCompare";
    public static final String MGMT_TARGET_ARRAY = "MGMT_TARGET_ARRAY";
    
    /**
     * Identifier of the general page of the apply-template flow.
     */
    public static final String APPLY_TEMPLATE_GENERAL_PAGE = "ApplyTemplateGeneralPage";
    /**
     * Apply option numbers 0, 1 and 2; ApplyTemplateSettings starts at 2 and sends the chosen
     * number to the stored procedure once per target.
     */
    public static final int COMMON = 1; 
    public static final int DUPLICATE_SETTINGS = 0;
    public static final int DUPLICATE_SETTINGS_WITH_RETAIN_OPTION = 2;
	
}
