/*
 * Holds, as interface constants, the page names of the generic service screens. Each name is a
 * path that is used both as a link name and as a URL destination. GenSvcLinkFactory compares the
 * current link's name against several of these constants to pick breadcrumbs, and
 * GenSvcTargetConfigHandler appends two of them to the servlet path to build its add and modify
 * URLs. A changed value therefore alters both the breadcrumb matching and the generated URLs.
 */
package oracle.sysman.eml.gensvc;

/**
 * Names of the generic service pages.
 */

public interface GenSvcPageNames
{

  /**  Generic Services Related Pages */

  static final String
    GENERIC_SERVICE_CREATE_SERVICE_STEP1_PAGE =
    "gensvc/admin/gensvcCreateServiceStep1";

  /**
   * The create wizard steps share the prefix "gensvc/admin/gensvcCreateService" and differ only by
   * step number, through step 6 and then the review page.
   */
  static final String
    GENERIC_SERVICE_CREATE_SERVICE_STEP2_PAGE =
    "gensvc/admin/gensvcCreateServiceStep2";

  static final String
    GENERIC_SERVICE_CREATE_SERVICE_STEP3_PAGE =
    "gensvc/admin/gensvcCreateServiceStep3";

  static final String
    GENERIC_SERVICE_CREATE_SERVICE_STEP4_PAGE =
    "gensvc/admin/gensvcCreateServiceStep4";

  static final String
    GENERIC_SERVICE_CREATE_SERVICE_STEP5_PAGE =
    "gensvc/admin/gensvcCreateServiceStep5";

  static final String
    GENERIC_SERVICE_CREATE_SERVICE_STEP6_PAGE =
    "gensvc/admin/gensvcCreateServiceStep6";

  static final String
    GENERIC_SERVICE_CREATE_SERVICE_REVIEW_PAGE =
    "gensvc/admin/gensvcCreateServiceReview";


  /**
   * The edit flow has its own page names for steps 1 to 6. Its step pages are distinct from the
   * create wizard's.
   */
  static final String
    GENERIC_SERVICE_EDIT_SERVICE_STEP1_PAGE =
    "gensvc/admin/gensvcEditServiceStep1";

  static final String
    GENERIC_SERVICE_EDIT_SERVICE_STEP2_PAGE =
    "gensvc/admin/gensvcEditServiceStep2";

  static final String
    GENERIC_SERVICE_EDIT_SERVICE_STEP3_PAGE =
    "gensvc/admin/gensvcEditServiceStep3";

  static final String
    GENERIC_SERVICE_EDIT_SERVICE_STEP4_PAGE =
    "gensvc/admin/gensvcEditServiceStep4";

  static final String
    GENERIC_SERVICE_EDIT_SERVICE_STEP5_PAGE =
    "gensvc/admin/gensvcEditServiceStep5";

  static final String
    GENERIC_SERVICE_EDIT_SERVICE_STEP6_PAGE =
    "gensvc/admin/gensvcEditServiceStep6";

  static final String
    GENERIC_SERVICE_EDIT_BUSINESS_METRICS_PAGE =
    "gensvc/admin/gensvcEditBusMetrics";

  static final String
    GENERIC_SERVICE_ADD_TEST_BASED_METRIC_PAGE =
    "gensvc/admin/gensvcTestBasedMetric";

  static final String
    GENERIC_SERVICE_ADD_SYSTEM_BASED_METRIC_PAGE =
    "gensvc/admin/gensvcSystemBasedMetric";

  static final String
    GENERIC_SERVICE_EDIT_TEST_BASED_METRIC_PAGE =
    "gensvc/admin/gensvcEditTestBasedMetric";

  static final String
    GENERIC_SERVICE_EDIT_SYSTEM_BASED_METRIC_PAGE =
    "gensvc/admin/gensvcEditSystemBasedMetric";

  /**
   * Its value equals the literal that GenSvcLinkFactory checks for the create beacon breadcrumbs,
   * so the two must stay the same.
   */
  static final String
    GENERIC_SERVICE_CREATE_BEACON_PAGE              =
      "gensvc/admin/gensvcCreateBeacon";


  /**
   * Its value equals the literal that GenSvcLinkFactory checks for the verify-service-test
   * breadcrumbs.
   */
  static final String
    GENERIC_SERVICE_INTERACTIVE_TEST_PAGE          =
      "gensvc/admin/gensvcInteractiveTest";

  static final String
    GENERIC_SERVICE_TESTS_BCNS_PAGE =
      "gensvc/admin/gensvcTestsBcns";

  static final String
    GENERIC_SERVICE_AVAIL_PAGE =
      "gensvc/admin/gensvcAvail";

  static final String
    GENERIC_SERVICE_TEST_PAGE =
      "gensvc/admin/gensvcTest";

  static final String
    GENERIC_SERVICE_COMP_AVAIL_VIEW_PAGE =
      "gensvc/view/svcCompAvail";

  /**
   * The link factory matches this page and the collection settings page, and uses them as the
   * targets of its "MONITORING_SETTINGS" crumbs.
   */
  static final String
    CONFIG_THRESHOLDS_PAGE =
      "gensvc/test/configThresholds";

  static final String
    CONFIG_COLLECTION_SETTINGS_PAGE =
      "gensvc/test/configCollectionSettings";

  /**
   * The three selection pages share one breadcrumb branch in the link factory. That branch uses
   * the returnUrl attribute to choose which settings crumb comes before the page's own crumb.
   */
  static final String
    SELECT_METRICS_PAGE =
      "gensvc/test/selectMetrics";

  static final String
    SELECT_BEACONS_PAGE =
      "gensvc/test/selectBeacons";

  static final String
    SELECT_PROPERTIES_PAGE =
      "gensvc/test/selectProperties";

  static final String
    GENSVC_HOME_PAGE =
      "gensvc/view/gensvcHome";

  static final String
    GENSVC_CHARTS_PAGE =
      "gensvc/view/gensvcCharts";

  static final String
    GENSVC_TEST_PERF_PAGE =
      "gensvc/view/gensvcTestPerf";

  /**
   * This page name lies under "webapp/" rather than "gensvc/".
   */
  static final String
    GENSVC_COMPS_PAGE =
      "webapp/webappComponents";

  /**
   * GenSvcTargetConfigHandler.getModifyURL sends users to this page.
   */
  static final String
    GENSVC_MNTR_CONF_PAGE =
      "gensvc/view/gensvcMntrConfig";

  static final String
    GENSVC_DEPENDS_PAGE =
      "gensvc/view/gensvcDepends";

  static final String
    GENSVC_PENDING_CHANGES_PAGE =
      "gensvc/test/gensvcPendingChanges";

  /**
   * The link factory adds an "ALERTS" crumb for this page name.
   */
  static final String
    GENSVC_VIEW_ALERTS_PAGE            =
      "gensvc/test/gensvcShowAlerts";

  static final String
    GENSVC_RCA_CONFIG_PAGE =
      "gensvc/admin/gensvcRCAConfig";

  static final String
    GENSVC_ERROR_PAGE =
      "gensvc/gensvcError";

  static final String
    GENSVC_BUILD_SOAP_PAGE =
      "gensvc/admin/buildSoap";

  static final String
    GENSVC_SOAP_PAYLOAD_PAGE =
      "gensvc/admin/soapPayload";
}
