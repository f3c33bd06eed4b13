/*
 * Japanese resource bundle for the generic service, mapping the twelve keys of the base bundle to
 * Japanese labels.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class generic_service_ExtMsg_ja
    extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Every key here is a literal, so each one must be kept equal to its generic_service_ExtMsgID
   * constant by hand.
   */
  static final Object[][] contents = {
      {"generic_service_name", "汎用サービス"},
      {"svc_resp", "レスポンス"},
      {"svc_resp_stat", "ステータス"},
      {"svc_usage", "使用状況"},
      {"svc_usage_metric_name", "メトリック名"},
      {"svc_usage_metric_value", "使用状況の値"},
      {"svc_perf", "パフォーマンス"},
      {"svc_perf_metric_name", "メトリック名"},
      {"svc_perf_metric_value", "パフォーマンス値"},
      {"svc_business", "ビジネス"},
      {"svc_business_metric_name", "メトリック名"},
      {"svc_business_metric_value", "ビジネス値"}
  };
}
