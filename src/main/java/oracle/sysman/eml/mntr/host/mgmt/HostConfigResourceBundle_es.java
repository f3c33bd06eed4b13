/*
 * Supplies the Spanish display text for the host monitoring configuration and log file alert pages
 * as key/value pairs. ListResourceBundle calls getContents to get the contents table and builds
 * its key map from it the first time a key is looked up or listed. getString then answers from
 * that map. A key not found here is sought in the parent bundle when one is set, and if no bundle
 * has it, getString throws MissingResourceException.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class for the base name plus the _es suffix. It therefore
 * serves any locale whose language is Spanish, such as es_MX when no es_MX bundle exists. It holds
 * the same keys as the French and Italian bundles in this package, so a page can fetch any key in
 * each of the three languages.
 */
public class HostConfigResourceBundle_es extends ListResourceBundle{

   /**
    * Called by ListResourceBundle rather than by page code. Once the map has been built from the
    * table, lookups use that map.
    */
   public Object[][] getContents()
   {
      // Returns the static field itself, not a copy, so every instance of this class hands out the
      // same rows.
      return contents;
   }

   /**
    * Each row is a {key, value} pair of Strings. ListResourceBundle throws NullPointerException on
    * a null key or value, and a repeated key keeps the later value. Keys match case-sensitively
    * and must be used as spelled, REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG included. Values with {n}
    * are MessageFormat patterns: EMD_COMM_EX_ERR_MSG formatted with "E42" and "db01" reads
    * "...(Código de Error: E42) al guardar ... del host db01".
    */
   static final Object[][] contents = {
         {"HEADER","Configuración de Control"}  ,

         {"ITEM_PROPERTY_MAX_SIZE_EXCEEDED","Demasiadas filas, se ha excedido la longitud máxima de la propiedad del elemento {0}, la longitud es {1}"},

         {"EMD_COMM_EX_ERR_MSG","Se ha producido una excepción en la comunicación (Código de Error: {0}) al guardar el elemento de recopilación en el agente del host {1}"} ,

         {"EMD_NO_SUCH_TARGET_EX_ERR_MSG", "No se ha encontrado el destino del host: {0} al guardar el elemento de recopilación en el agente"},

         {"EMD_NO_SUCH_METRIC_EX_ERR_MSG", "No se ha encontrado la métrica necesaria en el archivo de configuración del host del agente para el host {0}"},

         {"EMD_SAX_EX_ERR_MSG", "Se ha producido una excepción de SAX al guardar el elemento de recopilación en el agente del host {0}"},

         {"EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG", "El nombre de la propiedad del elemento no es válido: {0}, se ha encontrado el valor: {1} en el host {3}"},

         {"UNKNOWN_EX_ERR_MSG", "Se ha producido un error interno"},

         {"CONFIG_CHANGES_LOST_EX_ERR_MSG", "Los cambios realizados en la configuración de gestión del host se han perdido de la caché de sesión, vuelva a realizar los cambios"},

         {"REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG", "El campo necesario {0} no tiene ningún valor."}, 

         {"INIT_ERROR_MSG", "Se ha producido un error de inicialización en la página Alertas de Archivos Log"},

         {"LOG_FILE_ALERTS_HEADER", "Alertas de Archivos Log"},

         {"TABLE_ERROR_MSG", "Se ha producido un error al rellenar los datos de la tabla."},

         {"FILE_LIST_ERROR_MSG", "Se ha producido un error al rellenar los nombres de archivos log."},

         {"GETTING_UNCLEARED_ALERTS_ERROR_MSG", "Se ha producido un error al obtener las alertas que no se han limpiado"},

         {"NO_ALERTS_FOR_CLEAR_ERROR_MSG", "No se ha seleccionado ninguna alerta para la limpieza."},

         {"NO_ALERTS_FOR_PURGE_ERROR_MSG", "No se ha seleccionado ninguna alerta para la depuración."},

         {"PURGING_ALL_ALERTS_ERROR_MSG", "Se ha producido un error al depurar todas las alertas"},

         {"PURGING_FAILED_ERROR_MSG", "Se ha producido un error al depurar las alertas."},

         {"CLEAR_PURGE_FAILED_ERROR_MSG", "Se ha producido un error en el proceso de limpieza/depuración."},

         {"SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG", "La alerta seleccionada ya está limpia."},

         {"MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG", "Las alertas seleccionadas ya están limpias."},

         {"INSTRUCTION", "La siguiente tabla muestra todas las alertas generadas mientras se controlaban los archivos log. Para visualizar una lista de todos los archivos controlados, consulte la métrica Patrón de Archivo Log Coincidente con Recuento de Líneas disponible en la página Valores de Métrica y Política. Si ya no necesita una alerta pero desea mantener un registro de la misma, haga clic en Limpiar. Las alertas se mantienen en la tabla hasta que se depuran."},

         {"LOGFILETIP", "Sólo puede depurar las alertas que se hayan limpiado. Para limpiar todas las alertas abiertas a la vez, haga clic en Limpiar Todas las Alertas Abiertas."},

         {"NOINFOTIP", "Puede que alguna información no esté disponible según la plataforma."},

         {"CLEAR_ALL", "Limpiar Todas las Alertas Abiertas"},

         {"PURGE_ALL", "Depurar Todas las Alertas"},

         {"LAST_24_HRS", "Últimas 24 Horas"},

         {"LAST_7_DAYS", "Últimos 7 Días"},

         {"LAST_31_DAYS", "Últimos 31 Días"},

         {"ALL", "Todo"},

         {"NO_ALERTS_MSG", "No hay ninguna alerta"},

         {"CLEAR", "Limpiar"},

         {"PURGE", "Depurar"},

         {"YES", "Sí"},

         {"NO", "No"},

         {"PURGE_CONFIRM_MSG", "¿Seguro que desea depurar todas las alertas limpias seleccionadas?"},

         {"SHOW_OPEN_ALERTS", "Mostrar Alertas Abiertas"},

         {"SHOW_CLEARED_ALERTS", "Mostrar Alertas Limpias"},

         {"PROGRESUTIL_NOTSUPPORTED_INFO", "La página Uso de Recursos del Programa no está disponible para este host. Se debe actualizar el agente a la última versión."},

         {"PROGRESUTIL_NOTSUPPORTED", "La página Uso de Recursos del Programa no está disponible para este host. La actualización del agente a la última versión puede solucionar este problema."},

         {"PROGRESUTIL_NOTAVAILABLE", "La página Uso de Recursos del Programa no está soportada en este host"},

         {"ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG", "Se han perdido las alertas de la caché seleccionadas para la depuración. Vuelva a seleccionar las alertas a depurar."},
         
         {"VIEW_LOG_FILE","Ver Archivo Log"},
         
         {"LOG_FILE_NOT_AVAILABLE","No Disponible"},
         
         {"LOG_FILE_NAME","Archivo Log" },
         
         {"LOG_FILE_ALERT_MATCH_PATTERN","Coincidir Patrón en Perl"},
         
         { "LOG_FILE_ALERT_IGNORE_PATTERN","Ignorar Patrón en Perl"},
         
         {"LOG_FILE_ALERT_TIMESTAMP","Registro de Hora" },
         
         {"LOG_FILE_ALERT_SEVERITY","Gravedad" },
         
         {"LOG_FILE_ALERT_MESSAGE", "Mensaje"}
   };
}
