/*
 * Simplified Chinese resource bundle for the generic service, mapping the twelve keys of the base
 * bundle to Chinese labels.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_zh_CN
    extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * All keys are literals that must equal the generic_service_ExtMsgID values, and the three
   * metric-name keys share one label.
   */
  static final Object[][] contents = {
      {"generic_service_name", "一般服务"},
      {"svc_resp", "响应"},
      {"svc_resp_stat", "状态"},
      {"svc_usage", "使用情况"},
      {"svc_usage_metric_name", "度量名"},
      {"svc_usage_metric_value", "使用情况值"},
      {"svc_perf", "性能"},
      {"svc_perf_metric_name", "度量名"},
      {"svc_perf_metric_value", "性能值"},
      {"svc_business", "业务"},
      {"svc_business_metric_name", "度量名"},
      {"svc_business_metric_value", "业务值"}
  };
}
