/*
 * Spanish resource bundle for the generic service with the same twelve keys as the base bundle,
 * each given a Spanish label.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_es
    extends ListResourceBundle {
  /**
   * ListResourceBundle builds its key lookup from this table, and every key in it must be a
   * String.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its label, and the three metric-name keys share one label.
   */
  static final Object[][] contents = {
      {"generic_service_name", "Servicio Genérico"},
      {"svc_resp", "Respuesta"},
      {"svc_resp_stat", "Estado"},
      {generic_service_ExtMsgID.svc_usage, "Uso"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "Nombre de la Métrica"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "Valor de Uso"},
      {generic_service_ExtMsgID.svc_perf, "Rendimiento"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "Nombre de la Métrica"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "Valor de Rendimiento"},
      {generic_service_ExtMsgID.svc_business, "Negocio"},
      {generic_service_ExtMsgID.svc_business_metric_name, "Nombre de la Métrica"},
      {generic_service_ExtMsgID.svc_business_metric_value, "Valor de Negocio"}
  };
}
