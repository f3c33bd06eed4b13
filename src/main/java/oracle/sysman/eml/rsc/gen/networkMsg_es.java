/*
 * Provides Spanish text for the same 26 keys as the English networkMsg bundle, selected by
 * ResourceBundle.getBundle for Spanish locales.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle rather than networkMsg. The parent link that getBundle sets still
 * routes any key missing here to the base English bundle.
 */
public class networkMsg_es extends ListResourceBundle
{


  /**
   * Called once by the base class to build its lookup. Keys must be Strings and values non-null,
   * or loading throws.
   */
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Placeholders may move within a sentence but keep their numbers. In "No se puede acceder al
   * adaptador {0} o está conectado." the adapter name still fills {0}, matching the English
   * pattern that leads with it.
   */
  final static Object[][] contents = {
  {"EMAGENT_DEFAULT_MESSAGE","El valor de {0} es {1}"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","El valor de {0} para {1} es {2}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Se ha limpiado la alerta para {0}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Se ha limpiado la alerta para {0} de {1}"},
  {"network_name", "Adaptador del Gestor de Red"},
  {"network_command_handler","Manejador de Comandos"},
  {"network_results_handler","Manejador de Resultados"},
  {"network_response","Respuesta"},
  {"network_response_status","Condición"},
  {"NetworkConnectivity","Conectividad de Red"},
  {"network_connectivity_event_id","Identificador de Evento de Red"},
  {"network_connectivity_affected_ips","Direcciones IP Afectadas"},
  {"network_connectivity_state","Estado"},
  {"network_connectivity_certainty","Seguridad"},
  {"network_connectivity_launch_url","URL de Inicio En Contexto"},
  {"network_connectivity_description","Descripción"},
  {"network_connectivity_open_timestamp","Registro de Hora Abierto"},
  {"network_connectivity_closed_timestamp","Registro de Hora Cerrado"},
  {"network_correlation","Correlación de RCA de Red"},
  {"network_correlation_em_event_id","Identificador de Evento EM"},
  {"network_correlation_network_event_list","Eventos de Red Correlacionados"},
  {"network_command","Comando de Red"},
  {"Response_Status_alertMessage","No se puede acceder al adaptador {0} o está conectado."},
  {"Response_Status_alertMessage_clear","LIMPIADO: No se puede acceder al adaptador {0} o está conectado."},
  {"NetworkConnectivity_State_alertMessage","{0}"},
  {"NetworkConnectivity_State_alertMessage_clear","CLEARED - {0}"}
  };


}
