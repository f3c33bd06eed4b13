/*
 * French resource bundle for the generic service, mapping the same twelve keys as the base bundle
 * to display text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_fr
    extends ListResourceBundle {
  /**
   * Returns the static table, and ListResourceBundle looks keys up in the map it builds from these
   * rows.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Row order has no effect on lookup, because only the key strings matter.
   */
  static final Object[][] contents = {
      {"generic_service_name", "Service générique"},
      {"svc_resp", "Réponse"},
      {"svc_resp_stat", "Statut"},
      {generic_service_ExtMsgID.svc_usage, "Utilisation"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "UsageValue"},
      {generic_service_ExtMsgID.svc_perf, "Performances"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "PerformanceValue"},
      {generic_service_ExtMsgID.svc_business, "Activités"},
      {generic_service_ExtMsgID.svc_business_metric_name, "MetricName"},
      {generic_service_ExtMsgID.svc_business_metric_value,
       "BusinessValue"}
  };
}
