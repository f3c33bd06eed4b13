/*
 * Gives Traditional Chinese texts for the aggregate service keys, picked by getBundle for language
 * zh with country TW.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Chinese (Traditional) default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_zh_TW extends java.util.ListResourceBundle
{
   /**
    * The service name, the status label and the four section labels are Unicode-escaped
    * translations. The metric-name and metric-value rows keep the base bundle's English text, so
    * translating them means editing only the second element of those rows.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "\u805A\u7E3D\u670D\u52D9"},
         {aggregate_service_ExtMsgID.svc_resp,
               "\u56DE\u61C9"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "\u72C0\u614B"},
         {aggregate_service_ExtMsgID.svc_usage,
               "\u4F7F\u7528\u72C0\u6CC1"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "UsageValue"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "\u6548\u80FD"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "PerformanceValue"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "\u5546\u696D"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "BusinessValue"}
   };

   /**
    * Returns the one static table, so every call sees the same rows.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
