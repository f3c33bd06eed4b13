/*
 * German resource bundle for the generic service, holding the same twelve keys as the base bundle
 * with German display text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_de
    extends ListResourceBundle {
  /**
   * Returns the shared static table that ListResourceBundle indexes by key.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The first three keys are literals and the rest are ID constants, and both forms resolve to the
   * same key strings.
   */
  static final Object[][] contents = {
      {"generic_service_name", "Allgemeiner Service"},
      {"svc_resp", "Antwort"},
      {"svc_resp_stat", "Status"},
      {generic_service_ExtMsgID.svc_usage, "Verwendung"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "UsageValue"},
      {generic_service_ExtMsgID.svc_perf, "Performance"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "PerformanceValue"},
      {generic_service_ExtMsgID.svc_business, "Geschäft"},
      {generic_service_ExtMsgID.svc_business_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_business_metric_value, "BusinessValue"}
  };
}
