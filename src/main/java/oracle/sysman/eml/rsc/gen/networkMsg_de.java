/*
 * Provides German text for the same 26 keys as the English networkMsg bundle, chosen by
 * ResourceBundle.getBundle for German locales.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Not a subclass of networkMsg, but getBundle still links networkMsg as its parent. A key dropped
 * from this table would therefore resolve to the English text instead of throwing.
 */
public class networkMsg_de extends ListResourceBundle
{


  /**
   * Returns the shared static table, which the base class reads once to build its key map.
   */
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Argument slots keep the English numbering, so callers pass the same arguments for every
   * locale. For example, {0}=Status and {1}=Up yields "Der Wert von Status ist Up".
   */
  final static Object[][] contents = {
  {"EMAGENT_DEFAULT_MESSAGE","Der Wert von {0} ist {1}"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Der Wert von {0} für {1} ist {2}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert für {0} ist zurückgesetzt"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert für {0} für {1} ist zurückgesetzt"},
  {"network_name", "Network Manager-Adapter"},
  {"network_command_handler","Befehls-Handler"},
  {"network_results_handler","Ergebnis-Handler"},
  {"network_response","Antwort"},
  {"network_response_status","Status"},
  {"NetworkConnectivity","Netzwerkkonnektivität"},
  {"network_connectivity_event_id","Netzwerkereignis-ID"},
  {"network_connectivity_affected_ips","Betroffene IP-Adressen"},
  {"network_connectivity_state","Status"},
  {"network_connectivity_certainty","Gewissheit"},
  {"network_connectivity_launch_url","In-context Launch URL"},
  {"network_connectivity_description","Beschreibung"},
  {"network_connectivity_open_timestamp","Offener Zeitstempel"},
  {"network_connectivity_closed_timestamp","Geschlossener Zeitstempel"},
  {"network_correlation","Netzwerk-RCA-Korrelation"},
  {"network_correlation_em_event_id","EM-Ereignis-ID"},
  {"network_correlation_network_event_list","Korrelierte Netzwerkereignisse"},
  {"network_command","Netzwerkbefehl"},
  {"Response_Status_alertMessage","{0} Adapter ist nicht zugänglich oder ist verbunden."},
  {"Response_Status_alertMessage_clear","GELÖST - {0} Adapter ist nicht zugänglich oder ist verbunden."},
  {"NetworkConnectivity_State_alertMessage","{0}"},
  {"NetworkConnectivity_State_alertMessage_clear","CLEARED - {0}"}
  };


}
