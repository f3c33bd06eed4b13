/*
 * Traditional Chinese resource bundle for the generic service, covering the twelve keys of the
 * base bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_zh_TW
    extends ListResourceBundle {
  /**
   * Returns the shared static table for ListResourceBundle to index.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The service name, response, status and the usage, performance and business headings use
   * literal keys. The metric name and value rows use ID constants.
   */
  static final Object[][] contents = {
      {"generic_service_name", "一般服務"},
      {"svc_resp", "回應"},
      {"svc_resp_stat", "狀態"},
      {"svc_usage", "使用狀況"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "UsageValue"},
      {"svc_perf", "效能"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "PerformanceValue"},
      {"svc_business", "商業"},
      {generic_service_ExtMsgID.svc_business_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_business_metric_value, "BusinessValue"}
  };
}
