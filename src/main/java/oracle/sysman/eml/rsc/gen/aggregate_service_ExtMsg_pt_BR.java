/*
 * Gives Brazilian Portuguese texts for the aggregate service keys. getBundle uses them only for a
 * locale with language pt and country BR, because a plain pt locale looks for a pt class, not
 * pt_BR.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Portuguese (Brazil) default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_pt_BR extends java.util.ListResourceBundle
{
   /**
    * Eleven rows differ from the base text, and only the status row matches it. Non-ASCII letters
    * are Unicode escapes. Keys must stay unique, since ListResourceBundle keeps only the last
    * value loaded for a repeated key.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "Servi\u00E7o Agregado"},
         {aggregate_service_ExtMsgID.svc_resp,
               "Resposta"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "Status"},
         {aggregate_service_ExtMsgID.svc_usage,
               "Uso"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "Nome da M\u00E9trica"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "Valor de Uso"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "Desempenho"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "Nome da M\u00E9trica"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "Valor de Desempenho"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "Neg\u00F3cios"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "Nome da M\u00E9trica"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "Valor dos Neg\u00F3cios"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
