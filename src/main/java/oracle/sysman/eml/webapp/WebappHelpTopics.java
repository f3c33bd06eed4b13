/*
 * Looks up the online help topic ID for a page name and stores it on the servlet request so the
 * help link for that page opens the matching topic. A static two-column table pairs page names
 * with topic IDs and is copied into a map the first time any lookup runs. The setter methods
 * resolve the page name through that map, fall back to an empty topic when nothing matches, and
 * hand the result to the help utility. A command-line entry point prints the raw table for
 * inspection.
 */
package oracle.sysman.eml.webapp;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.PageNames;
import oracle.sysman.eml.formsapp.FormsappPageNames;

/**
 * Maps page names to their online help topic IDs.
 */
public class WebappHelpTopics implements PageNames, WebappPageNames, FormsappPageNames {

    /**
     * Each row holds exactly two strings, the page name key and the help topic ID, and the lookup
     * map is built from these rows in order. An empty topic ID means the page has no help topic.
     * Several pages deliberately share one topic, for example both URL metrics pages map to the
     * same ID. A key appearing twice would resolve to its later row, because the map overwrites
     * earlier entries.
     */
    static final Object[][] helpTopics = {
	// PageNames => Help Topic ID
	{ "webapp/webappTransPerf",			"wbsite_cs_trans_performance_page" },
	{ "webapp/webappComponents",				"wbsite_cs_components_page" },

	{ "monitoring/website/defineAvailability",			"wbsite_cs_define_availability" },
	{ "monitoring/watchlistmain",				"wbsite_cs_manage_watch_list" },
	{ "monitoring/watchlistdetail",				"wbsite_cs_watch_list_detail" },

	{ "monitoring/userPerfDetail",				"wbsite_cs_url_performance" },
	{ "monitoring/userUrlHits",					"wbsite_cs_hit_details" },
	{ "monitoring/userFilter",					"wbsite_cs_apply_filter" },
	{ "monitoring/userPerfWebserver",			"wbsite_cs_wbsite_metrics" },

	{ "monitoring/regionmain",					"wbsite_cs_manage_regions" },
	{ "monitoring/regiondetail",					"wbsite_cs_add_modify_regions" },

	{ "monitoring/userPerfBybyUrl",				"wbsite_cs_url_metrics" },
	{ "monitoring/userPerfBybyDom",				"wbsite_cs_domain_metrics" },
	{ "monitoring/userPerfBybyReg",				"wbsite_cs_region_metrics" },
	{ "monitoring/userPerfBybyIp",				"wbsite_cs_visitor_metrics" },

	{ "monitoring/userPerfTablebyUrl",			"wbsite_cs_url_metrics" },
	{ "monitoring/userPerfTablebyDom",			"wbsite_cs_domain_metrics" },
	{ "monitoring/userPerfTablebyReg",			"wbsite_cs_region_metrics" },
	{ "monitoring/userPerfTablebyIp",		"wbsite_cs_visitor_metrics" },
	{ "webapp/analyzeReports",				"wbsite_cs_analyze_page" },
	{ "webapp/analyzeReportsAdvanced",		"wbsite_cs_advanced_analysis_page" },

	{ "monitoring/website/txnDataDisplaybcn",						"wbsite_cs_beacon_data" },
	{ "monitoring/website/txnDataDisplaytxn",					"wbsite_cs_transaction_data" },

	{ "monitoring/website/txn/txnGenProps",				    "wbsite_cs_create_trans_wiz_general" },
	{ "monitoring/website/txn/txnRecord",				"wbsite_cs_create_trans_wiz_record" },

	{ "monitoring/beacon/beaconPing",					"wbsite_cs_network_test" },
	{ "monitoring/beacon/IPtransaction",				"wbsite_cs_add_network_watchlist_item" },
	{ "monitoring/beacon/URLtransaction",				"wbsite_cs_add_url_watchlist_item" },
	{ "monitoring/beacon/beaconPingHttp",				"wbsite_cs_url_test" },
	{ "monitoring/beacon/transactionDeletionStatus",			""},
	{ "monitoring/beacon/beaconInteractiveevent_ping",			"wbsite_cs_test_response" },
	{ "monitoring/beacon/beaconInteractiveevent_traceroute",		"wbsite_cs_test_route" },
	{ "monitoring/beacon/beaconInteractiveevent_http_ping",		"wbsite_cs_response_url" },

	{ "monitoring/beacon/beaconHomePg",				   "wbsite_cs_beacon_home_page" },
	{ "monitoring/beacon/beaconPerfPage",				   "wbsite_cs_beacon_perf_page" },
	{ "monitoring/beacon/beaconWebsitesPage",          "wbsite_cs_beacon_targets_page" },

	{ "webapp/admin/websiteSummary",				"oem_admin_cs_webapplication_summary" },
	{ "webapp/admin/websiteRemoveConfirmation",			"" },

	//e2e
	{ "webapp/e2e/trace/showresults",				"wbsite_cs_transaction_playback" },
	{ "monitoring/website/txn/playbackresults",				"wbsite_cs_trace_results_response_time" },
	{ "webapp/e2e/trace/browserresults",		"wbsite_cs_trace_results_response_time" },
	{ "webapp/e2e/trace/iasdmsloginpage",				"wbsite_cs_appserver_credentials" },
	{ "webapp/e2e/trace/mainresults",				"wbsite_cs_trace_results_overview" },
	{ "webapp/e2e/trace/tracedetails",				"wbsite_cs_trace_results_comps" },
	{ "webapp/e2e/trace/traceNodeStack",					"wbsite_cs_trace_results_comps_detail" },


	{ "webapp/webappURLPerf",				"wbsite_cs_performance_page" },
	{ "webapp/webappURLConforacle_webserver",			"wbsite_cs_manage_webserver" },
	{ "webapp/webappURLConfoc4j",			"wbsite_cs_config_webapp_oc4js" },
	{ "webapp/topServletsJspsservlet",		"wbsite_cs_servlet_performance" },
	{ "webapp/topServletsJspsjsp",				"wbsite_cs_jsp_performance" },
	{ "webapp/webappCorrelatePerfoc4j",			"wbsite_cs_oc4j_performance" },
	{ "webapp/webappURLPerfDetailscombined",			"wbsite_cs_url_mid_tier_perf_j2ee_database" },
	{ "webapp/webappURLPerfDetailsdb_tier",		"wbsite_cs_url_mid_tier_perf_database" },
	{ "webapp/webappFindDBTarget",			"wbsite_cs_url_mid_tier_perf_database_target" },
	{ "webapp/webappURLPerfDetailsj2ee_tier",		"wbsite_cs_url_mid_tier_perf_j2ee" },
	{ "webapp/webappURLPerfList",			"wbsite_cs_midtier_comp_perf" },
	{ "webapp/webappAllJ2EEURLs",			"wbsite_cs_all_mid_tier_urls" },
	{ "webapp/webappServerSidePerf",			"wbsite_cs_req_performance" },
	{ "webapp/webappURLComponentPerf",		"wbsite_cs_midtier_invocation_details" },
	{ "webapp/webappURLSqlPerf",				"wbsite_cs_midtier_invocation_details" },
	{ "webapp/webappURLCallStack",			"wbsite_cs_url_process_call_stack" },
	{ "webapp/webappCorrelatePerf",			"wbsite_cs_correlate_app_perf" },
	{ "webapp/requestComponents",			"wbsite_cs_component_request" },

	{ "webapp/apacheConfig",					"wbsite_cs_configure_webserver" },
	{ "webapp/apacheConfigURL",				"wbsite_cs_seturls_monitor" },

	// Template Related
	{ "metrics/target/tests",				"wbsite_gc_cs_monitoring_templates_tests" },
	{ "webapp/tmpl/createWebappTemplateAddVariable",		"wbsite_gc_cs_monitoring_templates_tests" },
	{ "webapp/tmpl/createWebappTemplateRenameVariable",		"wbsite_gc_cs_monitoring_templates_tests" },
	{ "webapp/tmpl/createWebappTemplateReplaceVariable",		"wbsite_gc_cs_monitoring_templates_tests" },
	{ "webapp/tmpl/createWebappTemplateRemoveVariable",		"wbsite_gc_cs_monitoring_templates_tests" },
	{ "webapp/tmpl/createWebappTemplateEditTransactions",				"wbsite_gc_cs_monitoring_templates_tests" },
	{ "webapp/tmpl/createWebappTemplateEditBeacons",			"wbsite_gc_cs_monitoring_templates_tests" },
	{ "metrics/template/applyTests",			"wbsite_gc_cs_monitoring_templates_apply" },
	{ "metrics/template/applyReview",		"wbsite_gc_cs_monitoring_templates_review" },

	// Forms Related Pages
	{ "webapp/webappURLPerfForms",		    "generic_service_gc_cs_forms_performance_page" },
	{ "monitoring/userPerfBybyUrlForms",			"generic_service_gc_cs_forms_metrics" },
	{ "monitoring/userPerfBybyDomForms",			"generic_service_gc_cs_domain_metrics_forms" },
	{ "monitoring/userPerfBybyRegForms",			"generic_service_gc_cs_region_metrics_forms" },
	{ "monitoring/userPerfBybyIpForms",		"generic_service_gc_cs_visitor_metrics_forms" },
	{ "monitoring/userPerfTablebyUrlForms",		"generic_service_gc_cs_forms_metrics" },
	{ "monitoring/userPerfTablebyDomForms",		"generic_service_gc_cs_domain_metric_forms" },
	{ "monitoring/userPerfTablebyRegForms",		"generic_service_gc_cs_region_metrics_forms" },
	{ "monitoring/userPerfTablebyIpForms",	"generic_service_gc_cs_visitor_metrics_forms" },
	{ "monitoring/userPerfDetailForms",          "generic_service_gc_cs_forms_performance_details" },
	{ "monitoring/userUrlHitsForms",				"generic_service_gc_cs_hit_details" },

	{ "monitoring/regionmainForms",				"generic_service_gc_cs_manage_regions_forms" },

	{ "formsapp/formsEUMConfigSection",		"generic_service_gc_cs_forms_configure_formserver" },

	{ "formsapp/formsApacheConfig",            "generic_service_gc_cs_forms_manage_http_server" },

	{ "webapp/webappURLConforacle_webserverForms",		"generic_service_gc_cs_manage_webserver_forms" },

	{ "formsapp/formsConf",					"generic_service_gc_cs_forms_manage_formserver" },

	{ "monitoring/watchlistmainForms",			"generic_service_gc_cs_manage_watchlist_forms" },
	{ "monitoring/watchlistdetailForms",			"generic_service_gc_cs_add_modify_watchlist_forms" },
    { "webapp/analyzeReportsForms",	        "generic_service_gc_cs_analyze_forms" },
    { "webapp/analyzeReportsAdvancedForms",	"generic_service_gc_cs_advanced_analysis_forms" },
    { "monitoring/regiondetailForms",			"generic_service_gc_cs_add_regions" },

	// Obsolete or unmapped
	{ "OBSOLETE?",					"********* The Remainder Are PageNames that Are Not Directly Accessible *********" },
	{ "monitoring/beacon/beaconHomePage",				"" },
	{ "monitoring/beacon/targetBeacons",				"" },
	{ "monitoring/website/systemComponents",				"" },
	{ "webapp/admin/websiteThresholds",			"" },
	{ "webapp/admin/websiteView",					"" },
	{ "monitoring/website/txn/playbackdata",					"" },
	{ "monitoring/website/txn/txnRecorder",					"" },
	{ "monitoring/website/txnResponseChart",				"" },
	{ "monitoring/website/repTxnPerfDetails",			"" },
	{ "monitoring/website/csmPerfLinks",					"" },
	{ "monitoring/website/watchListPerfTable",			"" },

    };

    /**
     * Used when a page name is absent from the table, so unmapped pages end up with the same empty
     * topic as rows listed with an empty ID.
     */
    private static final String DEFAULT_TOPIC = "";
    /**
     * Starts null and is filled on the first lookup. Being volatile, a thread that sees it
     * non-null also sees every entry that was put into the map before the assignment.
     */
    private static volatile HashMap s_helpTable;

    /*
     * 
     *  Public
     * 
     */
    public static final String getHelpTopic(String pageId) {
	// Returns null for a page name not in the table but an empty string for rows listed with an
	// empty ID. For example, "webapp/webappComponents" gives "wbsite_cs_components_page", while an
	// unknown name gives null.
	return (String) getHelpTable().get(pageId);
    }

    public static final void setHelpTopic(PageInfo pageInfo, String pageId) {
	// Delegates to the request-based overload, so both entry points share the same lookup and
	// fallback.
	setHelpTopic(pageInfo.getServletRequest(), pageId);
    }

    public static final void setHelpTopic(HttpServletRequest request, String pageId) {
	String topic = getHelpTopic(pageId);
	// Turns a missing mapping into the empty default so the help utility always receives a
	// non-null string.
	if (topic == null) topic = DEFAULT_TOPIC;
	// Whatever the help utility does with the topic is tied to this request, so the call must run
	// while the request is being handled.
	Help.setHelpTopic(request, topic);
    }

    /*
     * 
     *  Private
     * 
     */
    private static final HashMap getHelpTable() {
	// Two threads may both find the field null and each build a table. The later assignment wins,
	// and since both maps are built from the same rows, callers see the same entries either way.
	if (s_helpTable == null) initHelpTable();
	return s_helpTable;
    }

    private static final void initHelpTable() {
	// The map is filled first and only then assigned, so another thread never sees a partly
	// filled table.
	HashMap table = new HashMap();
	if (helpTopics == null) { s_helpTable = table; return; }
	// Copies every row in order, including rows whose value is empty, so those page names return
	// "" rather than null from the lookup.
	for (int i=0; i<helpTopics.length; i++) {
	    table.put( helpTopics[i][0], helpTopics[i][1] );
	}
	// Assigns only after the loop has finished, so a reader that sees the new field value gets the
	// completed map.
	s_helpTable = table;
    }

    /**
     * Prints every row of the static table, not the built map, so duplicate keys or empty IDs
     * appear exactly as written.
     */
    public static final void main(String[] args) {
	String pad = "                                                                 ";
	int plen = 0;
	System.out.println("WebappHelpTopics Dump");
	for (int i=0; i<helpTopics.length; i++) {
	    // Pads each key so the arrow lines up after column 60. For example,
	    // "webapp/webappComponents" has 23 characters, which gives plen 37, and 23 plus 37 is 60.
	    // A key longer than 60 characters would make plen negative, and substring would then
	    // throw.
	    plen = 60-((String)helpTopics[i][0]).length();
	    System.out.println( (String)helpTopics[i][0] + pad.substring(0,plen) + " => " + (String)helpTopics[i][1]);
	}
	// Ends the JVM explicitly once the dump is printed, with status zero.
	System.exit(0);
    }

}
