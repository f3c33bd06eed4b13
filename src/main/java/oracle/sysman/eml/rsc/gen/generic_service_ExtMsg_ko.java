/*
 * Korean resource bundle for the generic service, covering the twelve keys of the base bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_ko
    extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The first four keys are literals and the rest are ID constants. The metric name and value
   * labels match the English text of the base bundle.
   */
  static final Object[][] contents = {
      {"generic_service_name", "일반 서비스"},
      {"svc_resp", "응답"},
      {"svc_resp_stat", "상태"},
      {"svc_usage", "사용량"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "UsageValue"},
      {generic_service_ExtMsgID.svc_perf, "성능"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "PerformanceValue"},
      {generic_service_ExtMsgID.svc_business, "업무"},
      {generic_service_ExtMsgID.svc_business_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_business_metric_value, "BusinessValue"}
  };
}
