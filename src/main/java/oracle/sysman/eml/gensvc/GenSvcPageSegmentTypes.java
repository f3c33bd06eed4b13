/*
 * Holds, as interface constants, the path names of the generic service page segments. The prefix
 * of each name groups it with the screens it belongs to: "gensvc/admin/segments" for service and
 * test configuration, "gensvc/test/segments" for test monitoring, and "gensvc/view" for the
 * viewing pages. Each value is a plain string that is compared or looked up as a whole, so a
 * changed value no longer matches any segment registered under the old name.
 */
package oracle.sysman.eml.gensvc;

/**
 * Names of the generic service page segments.
 */

public interface GenSvcPageSegmentTypes
{

  /**  Generic Services Related Segments */

  static final String
    GENERIC_SERVICE_GENERAL =
      "gensvc/admin/segments/general";

  /**
   * The admin segments cover general settings, system association, availability, tests, beacons,
   * usage, performance and business metrics for a service.
   */
  static final String
    GENERIC_SERVICE_SYSTEM_ASSOCIATION =
      "gensvc/admin/segments/systemAssoc";

  static final String
    GENERIC_SERVICE_AVAILABILITY =
      "gensvc/admin/segments/availability";


  static final String
    GENERIC_SERVICE_TESTS =
      "gensvc/admin/segments/tests";

  static final String
    GENERIC_SERVICE_TEST =
      "gensvc/admin/segments/test";

  static final String
    GENERIC_SERVICE_BEACON =
      "gensvc/admin/segments/beacon";

  static final String
    GENERIC_SERVICE_BEACONS =
      "gensvc/admin/segments/beacons";

  static final String
    GENERIC_SERVICE_USAGE =
      "gensvc/admin/segments/usage";

  static final String
    GENERIC_SERVICE_PERF =
      "gensvc/admin/segments/performance";


  static final String
    GENERIC_SERVICE_BUSINESS_METRICS                       =
      "gensvc/admin/segments/busMetrics";

  /**
   * Test-based and system-based metrics each have their own segment, which matches the separate
   * add and edit pages listed in GenSvcPageNames.
   */
  static final String
    GENERIC_SERVICE_TEST_BASED_METRIC =
      "gensvc/admin/segments/testBasedMetric";


  static final String
    GENERIC_SERVICE_SYSTEM_BASED_METRIC =
      "gensvc/admin/segments/systemBasedMetric";


  /**
   * Names an admin segment whose path ends in "empty".
   */
  static final String
    GENERIC_SERVICE_EMPTY =
      "gensvc/admin/segments/empty";



  /**
   * Unlike the admin group, these names are under "gensvc/test/segments".
   */
  static final String
    GENERIC_SERVICE_PENDING_CHANGES =
      "gensvc/test/segments/pendingChanges";

  static final String
    GENERIC_SERVICE_SYNC_BEACON                           =
      "gensvc/test/segments/syncBeacon";

  /**
   * These view segment names start with a capital "GenSvc" after "gensvc/view/", while the other
   * view segments below use "gensvc/view/segments/" or a lower-case name.
   */
  static final String
    GENERIC_SERVICE_VIEW_TEST_SUMMARY                             =
      "gensvc/view/GenSvcTestSummary";

  static final String
    GENERIC_SERVICE_VIEW_COMP_SUMMARY                             =
      "gensvc/view/GenSvcKeyCompSummary";

  static final String
    GENERIC_SERVICE_VIEW_HOME_ALERTS =
      "gensvc/view/GenSvcHomeAlerts";

  static final String
    GENERIC_SERVICE_VIEW_KEY_TEST =
      "gensvc/view/GenSvcKeyTest";

  static final String
    GENERIC_SERVICE_VIEW_TEST_HGRID =
      "gensvc/view/GenSvcTestHGrid";

  static final String
    GENSVC_VIEW_HISTORICAL_ALERTS =
      "gensvc/view/gensvcAvailAlerts";

  static final String
    SELF_AVAIL_SEGMENT=
      "gensvc/view/segments/selfAvail";

  static final String
    TXN_BCN_AVAIL_SEGMENT=
      "gensvc/view/segments/txnBcnAvail";

  static final String
    COMP_AVAIL_TABLE_SEGMENT=
      "gensvc/view/segments/svcCompTable";

  static final String
    GENSVC_TEST_GENERAL =
      "gensvc/admin/segments/testGeneral";

  static final String
    GENSVC_TEST_PROPS=
      "gensvc/admin/segments/testProps";

  static final String
    GENSVC_STEP_PROPS=
      "gensvc/admin/segments/stepProps";

  static final String
    GENSVC_TEST_METRICS =
      "gensvc/admin/segments/testMetrics";

  static final String
    GENSVC_HTTP_TEST_PROPS =
      "gensvc/admin/segments/httpTestProps";

  static final String
    GENSVC_SOAP_TEST_PROPS=
      "gensvc/admin/segments/soapTestProps";

  /**
   * Although its prefix is GENSVC_TEST like its neighbours, this value lies under
   * "gensvc/test/segments", not "gensvc/admin/segments".
   */
  static final String
    GENSVC_TEST_BEACONS=
      "gensvc/test/segments/beaconsSummary";

  static final String
    GENSVC_FORMS_TEST_PROPS=
      "gensvc/admin/segments/formsTestProps";

  static final String
    GENSVC_SIEBEL_TEST_PROPS=
      "gensvc/admin/segments/siebelTestProps";

  static final String
    GENSVC_TEST_TXN_SEGMENT =
      "gensvc/admin/segments/testTxn";
}
