/*
 * Names page segment types as interface constants, which are implicitly public, static and final.
 * Most values are slash-separated keys grouped by feature prefix, such as "jobs/main/",
 * "target/groups/", "gensvc/test/segments/" and "webapp/tmpl/". Callers compare or pass these
 * exact strings, so editing a value changes which segment the key refers to.
 */
package oracle.sysman.eml;

public interface PageSegmentTypes {

  /**
   * Job editor segments all share the "jobs/main/" prefix. JOBS_MT_TASKS_TYPE uses the same
   * prefix.
   */
  String JOBS_MAIN_GENERAL_TYPE     = "jobs/main/general";
  String JOBS_MAIN_PARAMETERS_TYPE  = "jobs/main/parameters";
  String JOBS_MAIN_CREDENTIALS_TYPE = "jobs/main/credentials";
  String JOBS_MAIN_SCHEDULE_TYPE    = "jobs/main/schedule";
  String JOBS_MAIN_ACCESS_TYPE      = "jobs/main/access";
  String JOBS_MT_TASKS_TYPE         = "jobs/main/tasks";

  /**
   * Metric thresholds and policies segments both sit under "metrics/target/".
   */
  String METRIC_THRESHOLDS_TYPE     = "metrics/target/metricThresholdsSegment";

  String GENERIC_CHART              = "monitoring/website/genericChart";
  String GENERIC_TABLE              = "monitoring/website/genericTable";
  
  String POLICIES_SEGMENT_TYPE      = "metrics/target/policiesSegment";
  
  // Groups
  String SYS_ADMIN_TOPO_SEGMENT = "target/groups/admin/topoSysAdminSegment";
  String GROUPS_ADMIN_MEMBERSHIP_SEGMENT = "target/groups/admin/membership";
  String GROUPS_TEXTUAL_ASSOCIATION_SEGMENT = "target/groups/admin/editAssociationsSegment";
  String GROUPS_TOPO_TEXT_VIEW_SEGMENT = "target/groups/topoTextViewSegment";

  // Command
  String HOST_OPERATIONS_SEGMENT = "command/target/hostOperationsSegment";
  
  // RCA
  String RCA_CAUSES_SEGMENT = "rca/rcaCausesSegment";
  String RCA_SERVICES_IMPACTED_SEGMENT = "rca/rcaSvcsImpactedSegment";

  // GenSvc
  String SERVICE_TOPO_SEGMENT = "gensvc/view/svcTopoSegment";  
  /**
   * Service test settings segments all share the "gensvc/test/segments/" prefix.
   */
  String GENSVC_TXN_THRESHOLD_TYPE = "gensvc/test/segments/txnThreshold";
  String GENSVC_UAGROUP_THRESHOLD_TYPE = "gensvc/test/segments/uaGroupThreshold";
  String GENSVC_COLLECTION_FREQUENCY_TYPE = "gensvc/test/segments/collectionFrequency";
  String GENSVC_COLLECTION_PROPERTIES_TYPE = "gensvc/test/segments/collectionProperties";
  String GENSVC_MONITORING_SETTINGS_TESTS_SEGMENT = "gensvc/test/segments/monitoringTests";
  
  /**
   * These two values are not slash paths; each string equals its own constant name, spelling
   * included.
   */
  String SVC_AVAIL_HISTORY_HGRID_SEGEMENT = "SVC_AVAIL_HISTORY_HGRID_SEGEMENT";
  String GROUPS_AVAIL_HISTORY_SEGMENT = "GROUPS_AVAIL_HISTORY_SEGMENT";
  
  /**
   * Transaction segments for the website area sit under "monitoring/website/txn/", alongside
   * TXN_ALERTS_SEGMENT at the end.
   */
  String TXN_BCN_AVAIL_TABLE_SEGMENT = "monitoring/website/txn/txnBcnAvailSegment";
  
  // Web application templates
  String CREATE_WEBAPP_TEMPLATE_SEGMENT      = "webapp/tmpl/createWebappTemplateSegment";
  String APPLY_WEBAPP_TEMPLATE_SEGMENT       = "webapp/tmpl/applyWebappTemplateSegment";
  String REVIEW_WEBAPP_TEMPLATE_SEGMENT      = "webapp/tmpl/reviewWebappTemplateSegment";
  
  String JOBS_CREATE_NOTIF_SEGMENT_TYPE = "jobs/main/jobCreateNotif";
  
  //Generic properties segment type
  String GENERIC_PROPS_SEGMENT_TYPE = "properties/genPropsSgmnt";  
  
  String TXN_ALERTS_SEGMENT = "monitoring/website/txn/txnAlerts";
}
