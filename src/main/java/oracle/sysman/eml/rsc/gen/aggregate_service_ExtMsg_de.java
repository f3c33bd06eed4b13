/*
 * Gives German texts for the aggregate service keys. It extends ListResourceBundle directly rather
 * than the base bundle, but keys absent here are still resolved through the parent chain that
 * ResourceBundle.getBundle sets up.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * German default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_de extends java.util.ListResourceBundle
{
   /**
    * Covers the same twelve keys as the base bundle. The metric-name and metric-value rows, plus
    * the status and performance labels, carry the same text as the base bundle.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "Aggregat-Service"},
         {aggregate_service_ExtMsgID.svc_resp,
               "Antwort"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "Status"},
         {aggregate_service_ExtMsgID.svc_usage,
               "Verwendung"},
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
               "Gesch\u00E4ft"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "BusinessValue"}
   };

   /**
    * Returns the shared static table itself.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
