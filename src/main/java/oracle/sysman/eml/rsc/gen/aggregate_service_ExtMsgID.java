/*
 * Holds the twelve lookup keys shared by every aggregate service bundle. Each constant's value is
 * identical to its field name, and the tables reference these constants rather than string
 * literals.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Message keys for the default resource bundle for aggregate service
 * monitoring.
 */

public class aggregate_service_ExtMsgID
{
   /**
    * The keys come in groups: a section label followed by its metric-name and metric-value keys,
    * for usage, performance and business. Response has only a status key.
    */
   public static final String aggregate_service_name = "aggregate_service_name";
   public static final String svc_resp = "svc_resp";
   public static final String svc_resp_stat = "svc_resp_stat";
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
