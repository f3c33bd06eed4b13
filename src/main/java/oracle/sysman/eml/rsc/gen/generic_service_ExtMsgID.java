/*
 * Defines each generic service message key as a constant whose value is its own name. The bundles
 * in this package use these constants as lookup keys.
 */
package oracle.sysman.eml.rsc.gen;

public class generic_service_ExtMsgID {
  public static final String generic_service_name = "generic_service_name";
  public static final String svc_resp = "svc_resp";
  public static final String svc_resp_stat = "svc_resp_stat";
  /**
   * Changing a value renames the key only in bundles that reference the constant, not in bundles
   * that spell the key as a literal.
   */
  public static final String svc_usage = "svc_usage";
  public static final String svc_usage_metric_name = "svc_usage_metric_name";
  public static final String svc_usage_metric_value = "svc_usage_metric_value";
  public static final String svc_perf = "svc_perf";
  public static final String svc_perf_metric_name = "svc_perf_metric_name";
  public static final String svc_perf_metric_value = "svc_perf_metric_value";
  public static final String svc_business = "svc_business";
  public static final String svc_business_metric_name = "svc_business_metric_name";
  public static final String svc_business_metric_value = "svc_business_metric_value";
}
