/*
 * Chooses a help topic for a page and passes it to Help.setHelpTopic on the request. A static
 * table built once at class load maps page names to topic suffixes, and a page that is not listed
 * falls back to a home-page or generic test topic. setHelpTopic then adds a prefix chosen by the
 * request's "type" parameter and leaves "rca_" topics bare. setTestHelpTopic always adds the
 * service prefix and, for the generic test topic, appends the lowercased test type. The shorter
 * overloads forward with an empty suffix or a false step flag.
 */
package oracle.sysman.eml.gensvc;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.help.Help;

public final class GenSvcHelp {

  /**
   * Fallback for setHelpTopic when the page, with any suffix, is not in the table.
   */
  private static final String DEFAULT_TOPIC = "_gc_cs_home_page";
  /**
   * Fallback for setTestHelpTopic; only this topic gets the test type appended.
   */
  private static final String DEFAULT_TEST_TOPIC = "_gc_cs_test_";
  private static final String DEFAULT_STEP_TOPIC = "_gc_cs_step_";

  private static final String SERVICE_PREFIX = "generic_service";
  private static final String WEBSITE_PREFIX = "wbsite";
  private static final String FORMS_POSTFIX = "_forms";

  /**
   * Filled once by the static block and only read afterwards.
   */
  private static HashMap s_helpTable;

  /**
   * Each row is a page name and then its topic; several pages share one topic.
   */
  private static final Object[][] helpTopics =
  { { "gensvc/admin/gensvcCreateServiceStep1", "_gc_cs_createsvc_general" },
    { "gensvc/admin/gensvcCreateServiceStep2", "_gc_cs_createsvc_availability" },
    { "gensvc/admin/gensvcCreateServiceStep3", DEFAULT_TEST_TOPIC },
    { "gensvc/admin/gensvcCreateServiceStep4", "_gc_cs_createsvc_beacons" },
    { "gensvc/admin/gensvcCreateServiceStep5", "_gc_cs_performance_metrics" },
    { "gensvc/admin/gensvcCreateServiceStep6", "_gc_cs_usage_metrics" },
    { "gensvc/admin/gensvcCreateServiceReview", "_gc_cs_createsvc_review" },
    { "gensvc/view/gensvcMntrConfig", "_gc_cs_monitoring_configuration" },
    { "gensvc/admin/gensvcEditServiceStep1", "_gc_cs_system_configuration" },
    { "gensvc/admin/gensvcAvail", "_gc_cs_availability_definition" },
    { "gensvc/admin/gensvcEditServiceStep5", "_gc_cs_performance_metrics" },
    { "gensvc/admin/gensvcEditServiceStep6", "_gc_cs_usage_metrics" },
    { "gensvc/admin/gensvcEditBusMetrics", "_gc_cs_business_metrics" },
    { "gensvc/admin/gensvcSystemBasedMetric", "_gc_cs_system_based_performance_metric" },
    { "gensvc/admin/gensvcEditSystemBasedMetric", "_gc_cs_system_based_performance_metric" },
    { "gensvc/admin/gensvcTestBasedMetric", "_gc_cs_test_based_performance_metric" },
    { "gensvc/admin/gensvcEditTestBasedMetric", "_gc_cs_test_based_performance_metric" },
    { "gensvc/admin/gensvcSystemBasedMetricUsage", "_gc_cs_system_based_usage_metric" },
    { "gensvc/admin/gensvcEditSystemBasedMetricUsage", "_gc_cs_system_based_usage_metric" },
    { "gensvc/admin/gensvcSystemBasedMetricBusiness", "_gc_cs_business_metrics_add" },
    { "gensvc/admin/gensvcCreateBeacon", "_gc_cs_beacon_create" },
    { "gensvc/admin/gensvcTestsBcns", "_gc_cs_testsbeacons_page" },
    { "gensvc/view/gensvcHome", DEFAULT_TOPIC },
    { "gensvc/view/gensvcCharts", "_gc_cs_charts" },
    { "gensvc/view/gensvcTestPerf", "_gc_cs_test_performance" },
    { "webapp/webappComponents", "_gc_cs_system" },
    { "gensvc/view/svcCompAvail", "_gc_cs_system_status" },
    { "gensvc/test/gensvcShowAlerts", "_gc_cs_system_keycomponents_alerts" },
    { "gensvc/test/gensvcPendingChanges", "_gc_cs_pending_changes" },
    { "gensvc/test/gensvcPendingChanges_PAST_CHANGES", "_gc_cs_past_changes" },
    { "gensvc/view/gensvcDepends", "_gc_cs_topology_page" },

    // HTTP Transaction Test Pages Start
    { "monitoring/website/txn/txnRecord", "_gc_cs_test_http_record" }, 
    { "monitoring/website/txn/txnUserActionDetails", DEFAULT_TEST_TOPIC },
    { "monitoring/website/txn/txnUserActionGroupDetails", "_gc_cs_test_http_stepgroup" },
    { "monitoring/website/txn/txnGenProps", DEFAULT_TEST_TOPIC },
    { "gensvc/admin/gensvcTest", DEFAULT_TEST_TOPIC },
    { "gensvc/admin/gensvcInteractiveTest", "_gc_cs_test_verify" },
    { "monitoring/website/txn/txnHomepage", "_gc_cs_test_home" },
    { "monitoring/website/txn/txnPerfPage", "_gc_cs_test_performance_test" },
    { "monitoring/website/txn/txnStepPerf", "_gc_cs_test_step_performance" },
    { "monitoring/website/txn/txnGroupPerf", "_gc_cs_test_stepgroup_performance" },
    { "monitoring/website/txn/txnAvailData", "_gc_cs_test_statushistory" },
    // HTTP Transaction Test Pages End

    { "gensvc/test/configThresholds", "_gc_cs_monitor_settings_edit_thresholds" },
    { "gensvc/test/configCollectionSettings", "_gc_cs_monitor_settings_collection_settings" },
    { "gensvc/test/selectMetrics", "_gc_cs_monitor_settings_add_metric" },
    { "gensvc/test/selectBeacons", "_gc_cs_monitor_settings_beacon_overrides" },
    { "gensvc/test/selectProperties", "_gc_cs_monitor_settings_add_colln_property" },

    // RCA Pages Start
    { "rca/defineFaultTests", "rca_gc_cs_component_tests_page" },
    { "rca/defineFaultTests_HOST", "rca_gc_cs_component_host_tests_page" },
    { "rca/selectMetric", "rca_gc_cs_select_metric_page" },
    { "rca/rcaMetric", "rca_gc_cs_set_object_and_threshold_page" },
    { "rca/rcaMetric_EDIT", "rca_gc_cs_edit_component_test_page" },
    { "rca/rcaDetails", "rca_gc_cs_details_page" },
    { "rca/rcaHistory", "rca_gc_cs_history_page" },
    { "rca/rcaServicesImpacted", "rca_gc_cs_services_impacted_page" },
    // RCA Pages End

    { "gensvc/admin/gensvcRCAConfig", "rca_gc_cs_configuration_page" },

    // Forms Pages Start
    { "formsapp/formsRecorderInstruct", "_gc_cs_test_forms_record" },
    // Forms Pages End
  };

  static {
    s_helpTable = new HashMap();
    for (int i = 0; i < helpTopics.length; i++) {
      // put overwrites, so a page name listed twice would keep its later topic.
      s_helpTable.put(helpTopics[i][0], helpTopics[i][1]);
    }
  }

  public final static void setHelpTopic(HttpServletRequest request, String pageName) {
    // An empty suffix makes the lookup use pageName alone.
    setHelpTopic(request, pageName, "");
  }

  public final static void setHelpTopic(HttpServletRequest request, String pageName,
      String appendToPageName) {
    // A null page returns without calling Help.setHelpTopic.
    if (pageName == null)
      return;
    if (appendToPageName == null)
      appendToPageName = "";

    // The suffix selects variant rows, e.g. page "gensvc/test/gensvcPendingChanges" with suffix
    // "_PAST_CHANGES" finds "_gc_cs_past_changes".
    String topic = (String) s_helpTable.get(pageName + appendToPageName);

    if (topic == null)
      topic = DEFAULT_TOPIC;

    // RCA topics are used without a target type prefix
    if (!topic.startsWith("rca_")) {
      // A missing "type" parameter is null and takes the service branch below.
      String targetType = request.getParameter("type");
      // E.g. page "gensvc/view/gensvcHome" for a website gives "wbsite_gc_cs_home_page".
      if ("website".equals(targetType))
        topic = WEBSITE_PREFIX + topic;
      else {
        topic = SERVICE_PREFIX + topic;
        // Only the monitoring configuration page of a formsapp target gets the suffix, giving
        // "generic_service_gc_cs_monitoring_configuration_forms".
        if ("gensvc/view/gensvcMntrConfig".equals(pageName) && "formsapp".equals(targetType))
          topic += FORMS_POSTFIX;
      }
    }

    Help.setHelpTopic(request, topic);
  }

  public final static void setTestHelpTopic(HttpServletRequest request, String pageName,
      String testType) {
    // Forwards with isStepStatus false, so no "_step" is appended.
    setTestHelpTopic(request, pageName, testType, false);
  }

  public final static void setTestHelpTopic(HttpServletRequest request, String pageName,
      String testType, boolean isStepStatus) {
    // Only a null test type stops here; a null pageName is allowed, because HashMap.get(null)
    // returns null and the default test topic is used.
    if (testType == null)
      return;

    String topic = (String) s_helpTable.get(pageName);
    if (topic == null)
      topic = DEFAULT_TEST_TOPIC;

    // special case: add web app test topic
    if ("gensvc/admin/gensvcCreateServiceStep3".equals(pageName) && 
          ("HTTP".equals(testType) || "DHTML".equals(testType)))
      topic = "_gc_cs_test_http_basic";

    // E.g. testType "DHTML" with isStepStatus true builds "generic_service_gc_cs_test_dhtml_step".
    if (DEFAULT_TEST_TOPIC.equals(topic)) {
      StringBuffer sb = new StringBuffer();
      sb.append(SERVICE_PREFIX);
      sb.append(topic);
      sb.append(testType.toLowerCase());
      if (isStepStatus)
        sb.append("_step");
      topic = sb.toString();
    } else
      topic = SERVICE_PREFIX + topic;

    Help.setHelpTopic(request, topic);
  }

}
