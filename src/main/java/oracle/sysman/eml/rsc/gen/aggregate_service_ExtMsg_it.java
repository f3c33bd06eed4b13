/*
 * Gives Italian texts for the aggregate service keys, used by getBundle for the it language.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Italian default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_it extends java.util.ListResourceBundle
{
   /**
    * Five rows carry Italian text, while the business label and the six metric-name and
    * metric-value rows hold the same text as the base bundle. Listing them here means later edits
    * to the base bundle do not change what an Italian lookup returns.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "Servizio aggregato"},
         {aggregate_service_ExtMsgID.svc_resp,
               "Risposta"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "Stato"},
         {aggregate_service_ExtMsgID.svc_usage,
               "Uso"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "UsageValue"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "Prestazioni"},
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
    * ListResourceBundle reads this on the first lookup and keys the pairs into a map.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
