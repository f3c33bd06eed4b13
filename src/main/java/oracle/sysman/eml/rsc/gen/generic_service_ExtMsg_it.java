/*
 * Italian resource bundle for the generic service, covering the twelve keys of the base bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_it
    extends ListResourceBundle {
  /**
   * Supplies the rows for ListResourceBundle's lookup, and a key missing here would fall back to a
   * parent bundle.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows after the first three use generic_service_ExtMsgID constants as their keys.
   */
  static final Object[][] contents = {
      {"generic_service_name", "Servizio generico"},
      {"svc_resp", "Risposta"},
      {"svc_resp_stat", "Stato"},
      {generic_service_ExtMsgID.svc_usage, "Uso"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "UsageValue"},
      {generic_service_ExtMsgID.svc_perf, "Prestazioni"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "PerformanceValue"},
      {generic_service_ExtMsgID.svc_business, "Business"},
      {generic_service_ExtMsgID.svc_business_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_business_metric_value, "BusinessValue"}
  };
}
