/*
 * Gives Spanish texts for the twelve aggregate service keys. ListResourceBundle reads them through
 * getContents when ResourceBundle.getBundle selects the es language.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Spanish default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_es extends java.util.ListResourceBundle
{
   /**
    * Every key is given a translated value here, and the three metric-name rows share one text.
    * Non-ASCII letters are written as Unicode escapes, so the source stays ASCII.
    */
   static final Object[][] contents =
   {
         {aggregate_service_ExtMsgID.aggregate_service_name,
               "Servicio Agregado"},
         {aggregate_service_ExtMsgID.svc_resp,
               "Respuesta"},
         {aggregate_service_ExtMsgID.svc_resp_stat,
               "Estado"},
         {aggregate_service_ExtMsgID.svc_usage,
               "Uso"},
         {aggregate_service_ExtMsgID.svc_usage_metric_name,
               "Nombre de la M\u00E9trica"},
         {aggregate_service_ExtMsgID.svc_usage_metric_value,
               "Valor de Uso"},
         
         {aggregate_service_ExtMsgID.svc_perf,
               "Rendimiento"},
         {aggregate_service_ExtMsgID.svc_perf_metric_name,
               "Nombre de la M\u00E9trica"},
         {aggregate_service_ExtMsgID.svc_perf_metric_value,
               "Valor de Rendimiento"},
         
         {aggregate_service_ExtMsgID.svc_business,
               "Negocio"},
         {aggregate_service_ExtMsgID.svc_business_metric_name,
               "Nombre de la M\u00E9trica"},
         {aggregate_service_ExtMsgID.svc_business_metric_value,
               "Valor de Negocio"}
   };

   /**
    * Hands back the same static array on every call. ListResourceBundle loads it into its lookup
    * map, and a null key or value there would make that load throw NullPointerException.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
