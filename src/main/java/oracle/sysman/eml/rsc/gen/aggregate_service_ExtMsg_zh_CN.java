/*
 * Gives Simplified Chinese texts for the aggregate service keys. getBundle selects them for
 * language zh with country CN, while zh_TW has its own class, and a zh locale with another country
 * does not reach this class.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Chinese (Simplified) default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_zh_CN extends java.util.ListResourceBundle
{
   /**
    * Every key is translated, with all values Unicode-escaped. Looking up a key that is in neither
    * this table nor the base bundle ends in MissingResourceException from getString.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "\u805A\u96C6\u670D\u52A1"},
         {aggregate_service_ExtMsgID.svc_resp,
               "\u54CD\u5E94"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "\u72B6\u6001"},
         {aggregate_service_ExtMsgID.svc_usage,
               "\u4F7F\u7528\u60C5\u51B5"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "\u5EA6\u91CF\u540D"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "\u4F7F\u7528\u60C5\u51B5\u503C"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "\u6027\u80FD"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "\u5EA6\u91CF\u540D"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "\u6027\u80FD\u503C"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "\u4E1A\u52A1"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "\u5EA6\u91CF\u540D"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "\u4E1A\u52A1\u503C"}
   };

   /**
    * Returns the static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
