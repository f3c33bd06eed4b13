package oracle.sysman.eml.target.svc;

/**
 * This interface contains the global constants for the aggregate service pages.
 */
public interface AggSvcConstants
{
	// Name of the metric column used in the selection tables
	public static final String METRIC_NAME_COLUMN = "metricNameColumn";

	//Generic constants 
	public static final String TARGET_NAME = "TARGET_NAME";
	public static final String TARGET_TYPE = "TARGET_TYPE";
	/**
	 * Fallback type used when a link carries no type property.
	 */
	public static final String DEFAULT_AGGSVC_TYPE = "aggregate_service";
	public static final String DEFAULT_LEAFSVC_TYPE = "generic_service";

	//Constants to save bean in the session
	public static final String MODEL_BEAN_CACHE = "modelBeanCache";
	
	public static final String ERRORS = "errors";
	//Constants for Metric selection 
	public static final String PERF_TYPE = "perfType";
	public static final String USAGE_TYPE = "usageType";
	public static final String BUSINESS_TYPE = "businessType";
	/**
	 * The three metric names double as the category names declared below, so the two sets must
	 * stay equal.
	 */
	public static final String PEFORMANCE_METRIC_NAME = "Performance";
	public static final String USAGE_METRIC_NAME = "Usage";
	public static final String BUSINESS_METRIC_NAME = "Business";
	public static final String PERF_VALUE_COL_NAME = "PerformanceValue";
	public static final String USAGE_VALUE_COL_NAME = "UsageValue";
	public static final String BUSINESS_VALUE_COL_NAME = "BusinessValue";
	
	//Constants for PageFlow	
	public static final String SERVICE_METRIC_CACHE = "serviceMetricCache";
	/**
	 * Evaluation function named when a service metric is created without another one.
	 */
	public static final String DEFAULT_EVAL_FUNC = "MGMT_METRIC_HELPER.copy_value";
	public static final String SELECT_SUBSVCS_CACHE = "selectedSubsvcsCache";
	public static final String CREATE_GLOBAL_CACHE = "createGlobalCache";
	
	public static final String IS_SERVICE = "is_service";
	public static final String IS_AGGREGATE_SERVICE = "is_aggregate_service";
	
	public static final String IS_DATA_SET = "isDataSet";
	
	//Constants for Categories
	public static final String USAGE_CATEGORY = "Usage";	
	public static final String PERFORMANCE_CATEGORY = "Performance";	
	public static final String BUSINESS_CATEGORY = "Business";
	
	public static final String G_SVC_HAS_BUSINESS = "SVC_HAS_BUSINESS_PROP";
	
	// Constants for the alerts
	public static final String ALERTS_SEG_CHOICE_EVENT = "alertsSegForm_alertsChoice";
	
	// Constants for chart types
	public static final String TIMESERIES_CHART_TYPE = "Timeseries";
	public static final String BAR_CHART_TYPE = "Bar";
	
	/**
	 * Time period code passed to charts, not an hour count.
	 */
	public static final int LAST_24_HRS = 1;

	//Constants for alerts segment
	public final static String ALERTS_CHOICE = "alertsChoice";
	public final static String ALERTS_TABLE = "alertsTable";	
}
