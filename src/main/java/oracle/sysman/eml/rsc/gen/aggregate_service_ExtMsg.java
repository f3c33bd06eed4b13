/*
 * Supplies the base English texts for aggregate service monitoring as key and text pairs to the
 * Java resource bundle machinery, keyed by the constants in aggregate_service_ExtMsgID. The
 * locale-specific bundles are found by ResourceBundle.getBundle, and they fall back to these
 * entries through the parent chain for any key they lack.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for aggregate service monitoring.
 */

public class aggregate_service_ExtMsg extends java.util.ListResourceBundle
{
   /**
    * Contents of the resource bundle.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "Aggregate Service"},
         {aggregate_service_ExtMsgID.svc_resp,
               "Response"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "Status"},
         {aggregate_service_ExtMsgID.svc_usage,
               "Usage"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "UsageValue"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "Performance"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "PerformanceValue"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "Business"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "BusinessValue"}
   };

   /**
    * ListResourceBundle calls this to build its lookup table. Each row is a {key, text} pair, and
    * the same static array is returned on every call, not a copy.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
