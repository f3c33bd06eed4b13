/*
 * Gives French texts for the aggregate service keys to ListResourceBundle; getBundle selects them
 * for the fr language.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * French default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_fr extends java.util.ListResourceBundle
{
   /**
    * The second element of a row may be any Object, but ResourceBundle.getString casts it to
    * String and otherwise throws ClassCastException. Six rows are translated, with accented
    * letters as Unicode escapes, and the six metric rows keep the base English text.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "Service composite"},
         {aggregate_service_ExtMsgID.svc_resp,
               "R\u00E9ponse"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "Statut"},
         {aggregate_service_ExtMsgID.svc_usage,
               "Utilisation"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "UsageValue"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "Performances"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "PerformanceValue"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "Activit\u00E9s"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "MetricName"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "BusinessValue"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
