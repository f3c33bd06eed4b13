/*
 * Gives Japanese texts for the aggregate service keys. ResourceBundle.getBundle finds this class
 * by name when the requested language is ja, so the _ja suffix must stay.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Japanese default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_ja extends java.util.ListResourceBundle
{
   /**
    * Every value is written entirely in Unicode escapes, which the Java compiler turns into
    * characters before parsing, so the file reads the same under any source encoding. All twelve
    * keys are translated, and the three metric-name rows share one value.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "\u96C6\u7D04\u30B5\u30FC\u30D3\u30B9"},
         {aggregate_service_ExtMsgID.svc_resp,
               "\u30EC\u30B9\u30DD\u30F3\u30B9"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "\u30B9\u30C6\u30FC\u30BF\u30B9"},
         {aggregate_service_ExtMsgID.svc_usage,
               "\u4F7F\u7528\u72B6\u6CC1"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "\u30E1\u30C8\u30EA\u30C3\u30AF\u540D"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "\u4F7F\u7528\u72B6\u6CC1\u306E\u5024"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "\u30E1\u30C8\u30EA\u30C3\u30AF\u540D"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u5024"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "\u30D3\u30B8\u30CD\u30B9"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "\u30E1\u30C8\u30EA\u30C3\u30AF\u540D"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "\u30D3\u30B8\u30CD\u30B9\u5024"}
   };

   /**
    * Returns the table unchanged.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
