/*
 * Brazilian Portuguese resource bundle for the generic service, mapping the twelve keys of the
 * base bundle to Portuguese labels.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_pt_BR
    extends ListResourceBundle {
  /**
   * Returns the static table from which ListResourceBundle builds its key lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The pt_BR suffix makes getBundle pick this class for Brazilian Portuguese. Lookups fall back
   * to a pt bundle, if one exists, and then to the base bundle.
   */
  static final Object[][] contents = {
      {"generic_service_name", "Serviço Genérico"},
      {"svc_resp", "Resposta"},
      {"svc_resp_stat", "Status"},
      {generic_service_ExtMsgID.svc_usage, "Uso"},
      {generic_service_ExtMsgID.svc_usage_metric_name, "Nome da Métrica"},
      {generic_service_ExtMsgID.svc_usage_metric_value, "Valor de Uso"},
      {generic_service_ExtMsgID.svc_perf, "Desempenho"},
      {generic_service_ExtMsgID.svc_perf_metric_name, "Nome da Métrica"},
      {generic_service_ExtMsgID.svc_perf_metric_value, "Valor de Desempenho"},
      {generic_service_ExtMsgID.svc_business, "Negócios"},
      {generic_service_ExtMsgID.svc_business_metric_name, "Nome da Métrica"},
      {generic_service_ExtMsgID.svc_business_metric_value,
       "Valor dos Negócios"}
  };
}
