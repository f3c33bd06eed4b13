/*
 * Holds the page path strings for the webapp pages. `WebappLinkFactory` compares these paths
 * against link names to pick breadcrumbs and passes them to `ServletUtil.getServletContextPath` to
 * build destinations. Implementing the interface gives a class the constants without
 * qualification.
 */
package oracle.sysman.eml.webapp;

public interface WebappPageNames
{
    public static final String WEBAPP_HOME_PAGE = "webapp/webappHomepage";
    public static final String WEBAPP_EM2GO_HOME_PAGE = "webapp/em2go/webappHomepage";
    public static final String WEBAPP_COMPONENTS_PAGE = "webapp/webappComponents";
    public static final String WEBAPP_TRANSPERF_PAGE = "webapp/webappTransPerf";
    public static final String WEBAPP_SVRSIDEPERF_PAGE = "webapp/webappServerSidePerf";
    /**
     * Base page for the destination of the URL performance crumb built for the correlate page.
     */
    public static final String WEBAPP_URL_PERF_DETAILS = "webapp/webappURLPerfDetails";
    public static final String WEBAPP_PROCESSING_DETAILS = "webapp/webappURLCallStack";
    /**
     * Link name for which the breadcrumb trail ends in a fixed placeholder crumb.
     */
    public static final String WEBAPP_FILTER_URI_PAGE = "webapp/filterUri";
    public static final String WEBAPP_URLPERF_PAGE = "webapp/webappURLPerf";
    public static final String WEBAPP_URLCOMPPERF_PAGE = "webapp/webappURLComponentPerf";
    public static final String WEBAPP_URLSQLPERF_PAGE = "webapp/webappURLSqlPerf";
    public static final String WEBAPP_COMPPERF_PAGE = "webapp/webappCompPerf";
    /**
     * Link name whose trail gets the URL performance and correlate crumbs.
     */
    public static final String WEBAPP_CORRELATE_PAGE = "webapp/webappCorrelatePerf";
    public static final String WEBAPP_URLPERF_LIST_PAGE = "webapp/webappURLPerfList";
    public static final String WEBAPP_ALL_SERVSIDE_URLS = "webapp/webappAllJ2EEURLs";
    public static final String WEBAPP_REFRESH_PAGE = "webapp/webappRefresh";
    /**
     * `SQL_DB_DETAILS` and `SHOW_SQL_DETAILS` hold the same path, so an equality test on a link
     * name cannot tell them apart.
     */
    public static final String SQL_DB_DETAILS = "webapp/webappSqlDtls";
    public static final String SHOW_SQL_DETAILS = "webapp/webappSqlDtls";
    public static final String SHOW_DB_TRGTS = "webapp/webappFindDBTarget";
    /**
     * Unlike most entries, these paths live under "monitoring/" rather than "webapp/".
     */
    public static final String WEBAPP_DEFINE_AVAILABILITY_PAGE = "monitoring/website/defineAvailability";
    public static final String WEBAPP_EDIT_WATCHLIST_PAGE = "monitoring/watchlistmain";
    public static final String WEBAPP_TOGGLE_CHRONOS_STATE_PAGE = "webapp/toggleChronos";
    public static final String WEBAPP_EDIT_WEBAPP_PROPERTIES_PAGE = "webapp/admin/websiteMain";
    public static final String WEBAPP_ALL_URLS = "monitoring/userPerfTable";
    public static final String WEBSITE_REMOVE_WARNING_PAGE = "webapp/admin/websiteRemoveWarning";

    public static final String E2E_TRACE_MAIN_PAGE = "webapp/e2e/trace/mainresults";
    public static final String E2E_TRACE_COMPONENTS_PAGE = "webapp/e2e/trace/tracedetails";
    public static final String E2E_TRACE_COMPONENT_DETAILS_PAGE = "webapp/e2e/trace/traceNodeStack";
    public static final String E2E_TRACE_TREE_PAGE = "webapp/e2e/trace/tracetree";
    public static final String E2E_TRACE_IAS_DMS_LOGIN_PAGE = "webapp/e2e/trace/iasdmsloginpage";
    public static final String SHOW_RESULTS_PAGE = "webapp/e2e/trace/showresults";
    public static final String BROWSER_ONLY_RESULTS = "webapp/e2e/trace/browserresults";
    public static final String E2E_POST_TRACE_RESULTS = "webapp/e2e/trace/postresults";
    /**
     * The label of this page's crumb depends on the `compType` request parameter being "jsp".
     */
    public static final String E2E_OC4J_TOP = "webapp/topServletsJsps";
    /**
     * Also the target of the configuration crumb that Apache pages add, with compType
     * "oracle_webserver".
     */
    public static final String E2E_CONFIG = "webapp/webappURLConf";
    /**
     * `E2E_ADHOC_DIR` is a path prefix of `E2E_ADHOC`.
     */
    public static final String E2E_ADHOC_DIR = "monitoring/website/txn/adhoc";
    public static final String E2E_ADHOC = "monitoring/website/txn/adhoc/adhocTrace";
    /**
     * "webapp/analyze" is a prefix of "webapp/analyzeReports", so these names are matched with
     * equals rather than `startsWith`.
     */
    public static final String EUM_ANALYZE = "webapp/analyze";
    public static final String EUM_ANALYZE_REPORTS_PAGE = "webapp/analyzeReports";
    /**
     * Link name whose trail ends with the end-user response time details header.
     */
    public static final String EUM_REQUEST_COMPONENTS_PAGE = "webapp/requestComponents";
    public static final String EUM_ADV_ANALYZE_REPORTS_PAGE = "webapp/analyzeReportsAdvanced";
    public static final String EUM_ANALYZE_REPORTS_SELECT_PAGE = "webapp/analyzeReportsSelect";
    public static final String EUM_ANALYZE_CUSTOM_PAGE = "webapp/customPeriod";
    /**
     * Prefix rather than a full page: any link name starting with it takes the template branch in
     * `getNavigatorPath`.
     */
    public static final String WEBAPP_TEMPLATE = "webapp/tmpl";
    public static final String CREATE_WEBAPP_TEMPLATE = "webapp/tmpl/createWebappTemplate";
    public static final String APPLY_WEBAPP_TEMPLATE = "webapp/tmpl/applyWebappTemplate";
    /**
     * This value does not start with the `WEBAPP_TEMPLATE` prefix, so a prefix test does not treat
     * it as a template page.
     */
    public static final String CREATE_WEBAPP_TEMPLATE_SEGMENT = "CREATE_TEMPLATE_SEGMENT";
    public static final String CREATE_WEBAPP_TEMPLATE_SEGMENT_VIEW = "webapp/tmpl/viewWebappTemplateSegment";
    public static final String CREATE_WEBAPP_TEMPLATE_SEGMENT_EDIT = "webapp/tmpl/createWebappTemplateSegment";
    public static final String CREATE_WEBAPP_TEMPLATE_SEGMENT_APPLY_OPS = "webapp/tmpl/createWebappTemplateApplyOperations";
    public static final String APPLY_WEBAPP_TEMPLATE_SEGMENT = "webapp/tmpl/applyWebappTemplateSegment";
    public static final String REVIEW_WEBAPP_TEMPLATE_SEGMENT = "webapp/tmpl/reviewWebappTemplateSegment";
    /**
     * Each of these six template pages gets its own crumb text; other template pages get an empty
     * crumb.
     */
    public static final String CREATE_WEBAPP_TEMPLATE_EDIT_BEACONS = "webapp/tmpl/createWebappTemplateEditBeacons";
    public static final String CREATE_WEBAPP_TEMPLATE_EDIT_TRANSACTIONS = "webapp/tmpl/createWebappTemplateEditTransactions";
    public static final String CREATE_WEBAPP_TEMPLATE_ADD_VARIABLE = "webapp/tmpl/createWebappTemplateAddVariable";
    public static final String CREATE_WEBAPP_TEMPLATE_RENAME_VARIABLE = "webapp/tmpl/createWebappTemplateRenameVariable";
    public static final String CREATE_WEBAPP_TEMPLATE_REPLACE_VARIABLE = "webapp/tmpl/createWebappTemplateReplaceVariable";
    public static final String CREATE_WEBAPP_TEMPLATE_REMOVE_VARIABLE = "webapp/tmpl/createWebappTemplateRemoveVariable";
    public static final String END_USER_RESPONSE_TIME = "webapp/endUserResponseTime";
    
    /**
     * All five Apache pages share one branch that adds the E2E configuration crumb and an Apache
     * crumb naming the server.
     */
    public static final String APACHE_CONFIG   = "webapp/apacheConfig";
    public static final String APACHE_CONFIG_URL   = "webapp/apacheConfigURL";
    public static final String APACHE_CONFIG_LOGIN   = "webapp/apacheConfigLogin";
    public static final String APACHE_INSTALL   = "webapp/apacheInstall";
    public static final String APACHE_RESTART   = "webapp/apacheRestart";

}
