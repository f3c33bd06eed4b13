/*
 * Gives Korean texts for the aggregate service keys; ResourceBundle.getBundle chooses them for the
 * ko language.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Korean default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_ko extends java.util.ListResourceBundle
{
   /**
    * Six rows hold Unicode-escaped translations, while the six metric-name and metric-value rows
    * carry the same English text as the base bundle. Without a row here, lookups for that key fall
    * back to the base bundle through the parent chain.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "\uC9D1\uACC4 \uC11C\uBE44\uC2A4"},
         {aggregate_service_ExtMsgID.svc_resp,
               "\uC751\uB2F5"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "\uC0C1\uD0DC"},
         {aggregate_service_ExtMsgID.svc_usage,
               "\uC0AC\uC6A9\uB7C9"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "UsageValue"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "\uC131\uB2A5"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "PerformanceValue"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "\uC5C5\uBB34"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "BusinessValue"}
   };

   /**
    * ListResourceBundle calls this once, on the first lookup, and caches the pairs, so later
    * changes to the array are not seen.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
