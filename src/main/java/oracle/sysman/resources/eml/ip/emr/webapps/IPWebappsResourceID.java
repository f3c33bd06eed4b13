/*
 * Declares a flat set of String constants that other code names instead of writing the key strings
 * out by hand. The interface has no methods and no mutable state. For most fields the value is the
 * field's own name spelled the same way, so the identifier and the string it stands for read
 * alike. A new definition is added by declaring one more field here in the same form, as the
 * Javadoc below asks.
 */
package oracle.sysman.resources.eml.ip.emr.webapps;

/**
 *Use this file to add new definitions and use those definitions name in java code 
 * <OL>
 *	  <LI>Add one or more definitions in this file.</LI>
 * </OL>
 * <p>
 */
public interface IPWebappsResourceID
{	
	/**
	 * Because these fields sit in an interface, each one is implicitly public, static and final.
	 * Each is set from a string literal, which makes it a compile-time constant that the compiler
	 * copies into every class that reads it. If a value here changes, the classes that use it must
	 * be recompiled, or they keep the old string.
	 */
	String SELECT 							= "SELECT";
	String LOV_TITLE 							= "LOV_TITLE";
	String CANCEL 							= "CANCEL";
	String SEARCH 							= "SEARCH";
	String URL 							= "URL";
	String URL_NAMES 							= "URL_NAMES";
	String TRANSACTION_NAME					= "TRANSACTION_NAME";
	String SERVLET_TIME							= "SERVLET_TIME";
	String JSP_TIME							= "JSP_TIME";
	String JDBC_TIME							= "JDBC_TIME";
	String EJB_TIME							= "EJB_TIME";
	String TOTAL_TIME							= "TOTAL_TIME";
	String HITS							= "HITS";
	String NO_E2E_DATA_FOUND							= "NO_E2E_DATA_FOUND";
	String PROCESSING_TIME							= "PROCESSING_TIME";
	String PROCESSING_TIME_PER_HIT							= "PROCESSING_TIME_PER_HIT";
	String PROCESS_TIME_BREAKDOWN							= "PROCESS_TIME_BREAKDOWN";
	String SLOWEST_URLS_TITLE							= "SLOWEST_URLS_TITLE";
	String E2E_CHART_TITLE							= "E2E_CHART_TITLE";
	String TOTAL_HIT_TIME							= "TOTAL_HIT_TIME";
	String URL_PERF_TITLE							= "URL_PERF_TITLE";
	String NO_URL_SELECTED							= "NO_URL_SELECTED";
	String TRANS_PERF_TITLE							= "TRANS_PERF_TITLE";
	String NO_TRANSACTION_SELECTED							= "public static final String ";
	String TRANS_PERF_DET_TITLE							= "TRANS_PERF_DET_TITLE";
	String NO_STEP_DATA_FOUND							= "NO_STEP_DATA_FOUND";
	String NO_GROUP_DATA_FOUND							= "NO_GROUP_DATA_FOUND";
	String NO_TRANSACTION_DATA_FOUND 				= "NO_TRANSACTION_DATA_FOUND";
	String NO_TRANSACTION_SUMMARY_FOUND			= "NO_TRANSACTION_SUMMARY_FOUND";
	String BEACONS							= "BEACONS";
	String TARGET_NAME							= "TARGET_NAME";
	String TARGET_TYPE							= "TARGET_TYPE";
	String TEST_NAME							= "TEST_NAME";
	String TEST_TYPE							= "TEST_TYPE";
	String SERVICE_NAME						= "SERVICE_NAME";
	String SERVICE_TYPE						= "SERVICE_TYPE";
	String SEVERITY							= "SEVERITY";
	String ALERT_TRIGGERED						= "ALERT_TRIGGERED";
	String MESSAGE							= "MESSAGE";
	String SLOWEST_URL_PARAMETERS			= "SLOWEST_URL_PARAMETERS";
	String URL_PERFORMANCE					= "URL_PERFORMANCE";
	String TRANSACTION_PERFORMANCE_DETAILS = "TRANSACTION_PERFORMANCE_DETAILS";
	String TRANSACTION_PERFORMANCE		= "TRANSACTION_PERFORMANCE";
	String PERFORMANCE_AND_USAGE			= "PERFORMANCE_AND_USAGE";
	String PAGE_BY_AXIS_PARAMS				= "PAGE_BY_AXIS_PARAMS";

	 /**
	  * A class that implements this interface can use these names without qualification. Other
	  * code has to write them as IPWebappsResourceID.EUM_ELEMENT and so on. The deeper indentation
	  * from here on has no meaning to the compiler.
	  */
	 String EUM_ELEMENT				= "EUM_ELEMENT";
	 String PRINTABLE_PAGE                                                = "PRINTABLE_PAGE";
	 String SUBMIT                                                        = "SUBMIT";
         String USE_DATE_RANGE                                                = "USE_DATE_RANGE";
	 String START_DATE                                                = "START_DATE";
	 String END_DATE                                                = "END_DATE";
	 String USE_TIME_PERIODS                                                = "USE_TIME_PERIODS";
	 String TIME_PERIOD                                                = "TIME_PERIOD";
	 String WRONG_DATE_INPUTS_ERRORS                                                = "WRONG_DATE_INPUTS_ERRORS";
	 String HITS_LEGEND_TITLE                                                = "HITS_LEGEND_TITLE";
	 String TIMETAKEN_LEGEND_TITLE                                                = "TIMETAKEN_LEGEND_TITLE";
	 String PRCVD_SLOWEST_PG_TM                                                = "PRCVD_SLOWEST_PG_TM";
	 String PRCVD_TM_PER_PG                                                = "PRCVD_TM_PER_PG";
	 String BROWSER_TIME                                                = "BROWSER_TIME";
	 String BROWSER_TIME_PER_PG                                                = "BROWSER_TIME_PER_PG";
	 String TOT_TIME_COL_HDR                                                = "TOT_TIME_COL_HDR";
	 String SLOWEST_PAGE_TIME                                                = "SLOWEST_PAGE_TIME";
	 String FIRST_BYTE_TIME                                                = "FIRST_BYTE_TIME";
	 String HTML_TIME                                                = "HTML_TIME";
	 String REDIRECT_TIME                                                = "REDIRECT_TIME";
	 String CONTENT_TIME                                                = "CONTENT_TIME";
	 String CONNECT_TIME                                                = "CONNECT_TIME";
	 String TRANSACTIONS                                                = "TRANSACTIONS";
	 String BEACON                                                = "BEACON";
	 String STEP_NAME                                                = "STEP_NAME";
	 String GROUP_NAME                                                = "GROUP_NAME";
	 String TYPE                                                = "TYPE";
	 String VIEW_BY                                                = "VIEW_BY";
	 String KEY_TYPES                                                = "KEY_TYPES";
	 String REFRESH_TRANSACTIONS                                                = "REFRESH_TRANSACTIONS";
	 String TRANSACTION_PERFORMANCE_HDR                                                = "TRANSACTION_PERFORMANCE_HDR";
	 String TRANSACTION                                                = "TRANSACTION";
	 String ALL_METRICS                                                = "ALL_METRICS";
	 String CUMULATIVE_TIME                                                = "CUMULATIVE_TIME";
	 String STEP_GROUP_PERF                                                = "STEP_GROUP_PERF";
	 String STEP_PERF                                                = "STEP_PERF";
	 String URL_NAME                                                = "URL_NAME";
	 String REFRESH_URLS                                                = "REFRESH_URLS";
	 String MINIMUM_HITS                                                = "MINIMUM_HITS";
	 /**
	  * The value keeps the lowercase trailing s exactly as the field name does. Java string
	  * equality is case-sensitive, so any entry matched against this key by string comparison must
	  * use the same spelling, and the same holds for the next line.
	  */
	 String COMPLETE_PAGE_LOADs                                                = "COMPLETE_PAGE_LOADs";
	 String INCOMPLETE_PAGE_LOADs                                                = "INCOMPLETE_PAGE_LOADs";
	 String RESPONSE_TIME_DETAILS                                                = "RESPONSE_TIME_DETAILS";
	 String TOP_5_MOST_POPULAR_PAGES                                                = "TOP_5_MOST_POPULAR_PAGES";
	 String SLOWEST_5_PAGES                                                = "SLOWEST_5_PAGES";
	 String BY_DOMAIN                                                = "BY_DOMAIN";
	 String BY_REGION                                                = "BY_REGION";
	 String BY_VISITOR                                                = "BY_VISITOR";
	 String BY_WEB_CACHE                                                = "BY_WEB_CACHE";
	 String FOR_24_HOURS                                                = "FOR_24_HOURS";
	 String FOR_7_DAYS                                                = "FOR_7_DAYS";
	 String FOR_31_DAYS                                                = "FOR_31_DAYS";
	 String TOP_10_SLOWEST_PAGES                                                = "TOP_10_SLOWEST_PAGES";
	 String TOP_10_MOST_POPULAR_PAGES                                                = "TOP_10_MOST_POPULAR_PAGES";
	 String TOP_5_SLOWEST_VISITOR_REGIONS                                                = "TOP_5_SLOWEST_VISITOR_REGIONS";
	 String TOP_5_MOST_ACTIVE_REGIONS                                                = "TOP_5_MOST_ACTIVE_REGIONS";
	 String AVG_RESPONSE_TIME                                                = "AVG_RESPONSE_TIME";
	 String AVG_RESPONSE_TIME_CHART                                                = "AVG_RESPONSE_TIME_CHART";
	 String PAGE                                                = "PAGE";
	 String COMPLETE_COLUMN                                                = "COMPLETE_COLUMN";
	 String INCOMPLETE_COLUMN                                                = "INCOMPLETE_COLUMN";
	 String SAMPLES                                                = "SAMPLES";
	 String AVERAGE_RESPONSE_TIME                                                = "AVERAGE_RESPONSE_TIME";
	 String AVERAGE_SERVER_TIME                                                = "AVERAGE_SERVER_TIME";
	 String AVERAGE_NON_SERVER_TIME                                                = "AVERAGE_NON_SERVER_TIME";
	 String AVERAGE_DB_SERVER_TIME                                                = "AVERAGE_DB_SERVER_TIME";
	 String AVERAGE_OTHER_SERVER_TIME                                                = "AVERAGE_OTHER_SERVER_TIME";
	 String RESPONSE_TIME_BREAKDOWN                                                = "RESPONSE_TIME_BREAKDOWN";
	 String HIT_COUNT                                                = "HIT_COUNT";
	 String AVERAGE_TIME                                                = "AVERAGE_TIME";
	 String INCOMP_AVERAGE_TIME                                                = "INCOMP_AVERAGE_TIME";
	 String INCOMP_HIT_COUNT                                                = "INCOMP_HIT_COUNT";
	 String COMPLETE_PAGE_LOAD_SERVER_TIME                                                = "COMPLETE_PAGE_LOAD_SERVER_TIME";
	 String COMPLETE_PAGE_LOAD_TIME                                                = "COMPLETE_PAGE_LOAD_TIME";
	 String INCOMPLETE_PAGE_LOAD_TIME                                                = "INCOMPLETE_PAGE_LOAD_TIME";
	 String ALL_SYSTEM_ALERTS                                                = "ALL_SYSTEM_ALERTS";
	 String SERVICE_ALERTS                                                = "SERVICE_ALERTS";
	 String PERFORMANCE_ALERTS                                                = "PERFORMANCE_ALERTS";
	 String USAGE_ALERTS                                                = "USAGE_ALERTS";
	 String USAGE_ALERTS_NO_DATA                                                = "USAGE_ALERTS_NO_DATA";
	 String ALL_TEST_ALERTS                                                = "ALL_TEST_ALERTS";
	 String KEY_TEST_ALERTS                                                = "KEY_TEST_ALERTS";
	 String NO_ALL_SYSTEM_ALERTS                                                = "NO_ALL_SYSTEM_ALERTS";
	 String NO_SERVICE_ALERTS                                                = "NO_SERVICE_ALERTS";
	 String NO_PERFORMANCE_ALERTS                                                = "NO_PERFORMANCE_ALERTS";
	 String NO_USAGE_ALERTS                                                = "NO_USAGE_ALERTS";
	 String NO_ALL_TEST_ALERTS                                                = "NO_ALL_TEST_ALERTS";
	 String NO_KEY_TEST_ALERTS                                                = "NO_KEY_TEST_ALERTS";
	 String URL_WATCHLIST                                                = "URL_WATCHLIST";
	 String NO_PAGE_DATA_FOUND                                                = "NO_PAGE_DATA_FOUND";
	 String NO_VISITOR_REGION_DATA_FOUND                                                = "NO_VISITOR_REGION_DATA_FOUND";
	 String NO_ACTIVE_REGION_DATA_FOUND                                                = "NO_ACTIVE_REGION_DATA_FOUND";
	 String NO_URLS_ON_THE_WATCH_LIST                                                = "NO_URLS_ON_THE_WATCH_LIST";
	 String NO_DOMAIN_DATA_FOUND                                                = "NO_DOMAIN_DATA_FOUND";
	 String NO_REGION_DATA_FOUND                                                = "NO_REGION_DATA_FOUND";
	 String NO_VISITOR_DATA_FOUND                                                = "NO_VISITOR_DATA_FOUND";
	 String NO_WEBCACHE_DATA_FOUND                                                = "NO_WEBCACHE_DATA_FOUND";
	 String SYSTEM_ALERTS_HDR                                                = "SYSTEM_ALERTS_HDR";
	 String PERFORMANCE                                                = "PERFORMANCE";
	 String USAGE                                                = "USAGE";
	 String BY_BEACON                                                = "BY_BEACON";
	 String BY_TRANSACTION                                                = "BY_TRANSACTION";
	 String DOMAIN                                                = "DOMAIN";
	 String REGION                                                = "REGION";
	 String VISITOR                                                = "VISITOR";
	 String WEB_SERVER                                                = "WEB_SERVER";
	 String DETAILS                  = "DETAILS";
	 String SLOWEST_URL_SUMMARY_EJB               = "SLOWEST_URL_SUMMARY_EJB";
	 String SLOWEST_URL_SUMMARY_JSP              = "SLOWEST_URL_SUMMARY_JSP";
	 String SLOWEST_URL_SUMMARY_JDBC             = "SLOWEST_URL_SUMMARY_JDBC";
	 String SLOWEST_URL_SUMMARY_TOTAL_TIME = "SLOWEST_URL_SUMMARY_TOTAL_TIME";
	 String SLOWEST_URL_SUMMARY_HITS  = "SLOWEST_URL_SUMMARY_HITS";
	 String SLOWEST_URL_SUMMARY_SERVLET = "SLOWEST_URL_SUMMARY_SERVLET";
	 String TRANSACTION_PERF_SUMMARY = "TRANSACTION_PERF_SUMMARY";
	 String BEACON_PERF_SUMMARY = "BEACON_PERF_SUMMARY";
	 String TXN_PERF_DET_TXN_AM_SUMMARY = "TXN_PERF_DET_TXN_AM_SUMMARY";
	 String TXN_PERF_DET_TXN_CU_SUMMARY = "TXN_PERF_DET_TXN_CU_SUMMARY";
	 String TXN_PERF_DET_STEP_AM_SUMMARY = "TXN_PERF_DET_STEP_AM_SUMMARY";
	 String TXN_PERF_DET_STEP_GRP_AM_SUMMARY = "TXN_PERF_DET_STEP_GRP_AM_SUMMARY";
	 String TXN_PERF_DET_STEP_CU_SUMMARY = "TXN_PERF_DET_STEP_CU_SUMMARY";
	 String TXN_PERF_DET_STEP_GRP_CU_SUMMARY = "TXN_PERF_DET_STEP_GRP_CU_SUMMARY";
	 String TOP_N_SLOWEST_PAGES_REG_SUMMARY = "TOP_N_SLOWEST_PAGES_REG_SUMMARY";
	 String TOP_N_ACTIVE_REG_SUMMARY = "TOP_N_ACTIVE_REG_SUMMARY";
	 String TOP_N_SLOWEST_PAGES_SUMMARY = "TOP_N_SLOWEST_PAGES_SUMMARY";
	 String TOP_N_MOST_POPULAR_URL_SUMMARY = "TOP_N_MOST_POPULAR_URL_SUMMARY";
	 String URL_WATCH_LIST_SUMMARY = "URL_WATCH_LIST_SUMMARY";
	 String SLOWEST_N_PAGES_BY_DOM_SUMMARY = "SLOWEST_N_PAGES_BY_DOM_SUMMARY";
	 String SLOWEST_N_PAGES_BY_REG_SUMMARY = "SLOWEST_N_PAGES_BY_REG_SUMMARY";
	 String SLOWEST_N_PAGES_BY_VIS_SUMMARY = "SLOWEST_N_PAGES_BY_VIS_SUMMARY";
	 String SLOWEST_N_PAGES_BY_WC_SUMMARY = "SLOWEST_N_PAGES_BY_WC_SUMMARY";
	 String TOP_N_POPULAR_PAGES_DOM_SUMMARY = "TOP_N_POPULAR_PAGES_DOM_SUMMARY";
	 String TOP_N_POPULAR_PAGES_REG_SUMMARY = "TOP_N_POPULAR_PAGES_REG_SUMMARY";
	 String TOP_N_POPULAR_PAGES_VIS_SUMMARY = "TOP_N_POPULAR_PAGES_VIS_SUMMARY";
	 String TOP_N_POPULAR_PAGES_WC_SUMMARY = "TOP_N_POPULAR_PAGES_WC_SUMMARY";
	 String PERFORMACE_ALERTS_SUMMARY = "PERFORMACE_ALERTS_SUMMARY";
	 String USAGE_ALERTS_SUMMARY = "USAGE_ALERTS_SUMMARY";
	 String SYSTEM_ALERTS_SUMMARY = "SYSTEM_ALERTS_SUMMARY" ;
	 String ALL_TEST_ALERTS_SUMMARY = "ALL_TEST_ALERTS_SUMMARY"; 
	 String ALL_KEY_TEST_ALERTS_SUMMARY = "ALL_KEY_TEST_ALERTS_SUMMARY";
	 String URL_PERF_ALT_TEXT = "URL_PERF_ALT_TEXT";
	 String WEBAPP_PERF_ALT_TEXT = "WEBAPP_PERF_ALT_TEXT";
	 String WEBAPP_USAGE_ALT_TEXT = "WEBAPP_USAGE_ALT_TEXT";
	 /**
	  * This key and the IPMSG_ keys after it also hold their own field name as the value. Renaming
	  * one of these fields without changing its literal leaves the string unchanged, so code that
	  * matches on the string keeps working while Java references must follow the new name.
	  */
	 String IPMSG_WEBAPP_ALERTS_REPORT = "IPMSG_WEBAPP_ALERTS_REPORT";

	 String IPMSG_WEBAPP_TRANS_DETAILS_REPORT = "IPMSG_WEBAPP_TRANS_DETAILS_REPORT";
	 String IPMSG_WEBAPP_URLPERF_INOC4J_REPORT = "IPMSG_WEBAPP_URLPERF_INOC4J_REPORT";
	 String IPMSG_WEBAPP_AVLBL_REPORT = "IPMSG_WEBAPP_AVLBL_REPORT";
	 String IPMSG_WEBAPP_PERFUSAGE_REPORT = "IPMSG_WEBAPP_PERFUSAGE_REPORT";
	 String IPMSG_WEBAPP_SLOWEST_BYCAT_REPORT = "IPMSG_WEBAPP_SLOWEST_BYCAT_REPORT";
	 String IPMSG_WEBAPP_TOP5PAGE_BYCAT_REPORT = "IPMSG_WEBAPP_TOP5PAGE_BYCAT_REPORT";
	 String IPMSG_WEBAPP_TOP5SLOWESTREG_REPORT = "IPMSG_WEBAPP_TOP5SLOWESTREG_REPORT";
	 String IPMSG_RCAIMPACTS_REPORT_HELP = "IPMSG_RCAIMPACTS_REPORT_HELP";
	 String IPMSG_RCAIMPACTS_REPORT_ST_HELP = "IPMSG_RCAIMPACTS_REPORT_ST_HELP";
	 String IPMSG_WEBAPP_DSP_TRANSPERF_DTLS_TEXT = "IPMSG_WEBAPP_DSP_TRANSPERF_DTLS_TEXT";
	 String IPMSG_DSPL_SYS_DET_TEXT = "IPMSG_DSPL_SYS_DET_TEXT";
	 String IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP = "IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP";
	 String IPMSG_SERV_TESTSUMM_REPORT_HELP = "IPMSG_SERV_TESTSUMM_REPORT_HELP";
	 String SERVICE_OUTAGES = "SERVICE_OUTAGES";
	 String AVAILABILTY_PERCENT = "AVAILABILTY_PERCENT";
	 String OUTAGE_CHART = "OUTAGE_CHART";
	 String OUTAGE_TIME = "OUTAGE_TIME";
	 /**
	  * Here the string value is not the field name. Code that reads NO_SIGNIFICANT_CAUSES_FOUND
	  * gets the string NO_SIGNIFICANT_IMPACTS_FOUND, so any table or lookup keyed by this constant
	  * has to use that second spelling.
	  */
	 String NO_SIGNIFICANT_CAUSES_FOUND = "NO_SIGNIFICANT_IMPACTS_FOUND";


	 String IP_PARAMETERS_ERROR                                             = "IP_PARAMETERS_ERROR";;
	 String MSI_PARAMS_HEADER                                             = "MSI_PARAMS_HEADER";
	 String IMPACTS = "IMPACTS";
	 String IMPACT_DURATION = "IMPACT_DURATION";
	 String SVC_TEST_DAT_ERR = "SVC_TEST_DAT_ERR";
	 String NO_SVC_TESTS_MSG = "NO_SVC_TESTS_MSG";
	 String SVC_TEST_ALT_TXT = "SVC_TEST_ALT_TXT";
	 String SVC_TEST_SUMM_MSG = "SVC_TEST_SUMM_MSG";
	 String SVC_LICENSE_REP_MSG = "SVC_LICENSE_REP_MSG";
	 /**
	  * The two license expiry keys differ only in their trailing digit. They are separate
	  * constants, so each needs its own matching entry wherever the keys are resolved.
	  */
	 String SVC_LICENSE_REP_EXP_MSG1 = "SVC_LICENSE_REP_EXP_MSG1";
	 String SVC_LICENSE_REP_EXP_MSG2 = "SVC_LICENSE_REP_EXP_MSG2";
	 String TEST_COUNT = "TEST_COUNT";
	 String TESTS_PERFORMED = "TESTS_PERFORMED";
	 String TESTS_CONFIGURED = "TESTS_CONFIGURED";
	 String BEACON_NAME = "BEACON_NAME";
	 String ACTIVATION_TIME = "ACTIVATION_TIME";
	 String HOST_NAME = "HOST_NAME";
	 String NAME = "NAME";
	 String PL_SQL_ERROR = "PL_SQL_ERROR";
	 String WEB_CACHE  = "WEB_CACHE";
	 String SD_RESPONSE_TIME = "SD_RESPONSE_TIME";
	 String SD_SERVER_TIME = "SD_SERVER_TIME";
	 String MAX_RESPONSE_TIME = "MAX_RESPONSE_TIME";
	 String MAX_SERVER_TIME = "MAX_SERVER_TIME";
	 String AVG_RESPONSE_TIME_MS = "AVG_RESPONSE_TIME_MS";
	 String AVG_SERVER_TIME = "AVG_SERVER_TIME";
	 String DHTML = "DHTML";
	 String HTTP = "HTTP";
}
