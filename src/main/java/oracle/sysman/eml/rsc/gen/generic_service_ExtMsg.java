/*
 * Base English resource bundle for the generic service. It maps keys for the service name,
 * response, status and the usage, performance and business metric labels to display text.
 * ResourceBundle falls back to this bundle when no closer locale bundle supplies a key.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg
    extends ListResourceBundle {
  /**
   * Returns the rows that ListResourceBundle turns into its key lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The first three keys are literals and the rest are ID constants of equal value.
   */
  static final Object[][] contents = {
      {"generic_service_name", "Generic Service"},
      {"svc_resp", "Response"},
      {"svc_resp_stat", "Status"},
      {generic_service_ExtMsgID.svc_usage, "Usage"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "UsageValue"},
      {generic_service_ExtMsgID.svc_perf, "Performance"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "PerformanceValue"},
      {generic_service_ExtMsgID.svc_business, "Business"},
      {generic_service_ExtMsgID.svc_business_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_business_metric_value, "BusinessValue"}
  };
}
