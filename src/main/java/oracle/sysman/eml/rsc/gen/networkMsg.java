/*
 * Provides the default English text for the network manager adapter target: metric and column
 * labels for connectivity and RCA correlation, and alert message patterns.
 * ResourceBundle.getBundle treats this base-name class as the final fallback, so German and
 * Spanish lookups resolve here for any key they lack.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg extends ListResourceBundle
{

  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * The EMAGENT_DEFAULT patterns take one to three arguments in order: the value name, then the
   * key when present, then the value. With {0}=Status and {1}=Up, the first reads "The value of
   * Status is Up". Each _clear pattern is its alert pattern with a prefix marking the cleared
   * state.
   */
  final static Object[][] contents = {
  {"EMAGENT_DEFAULT_MESSAGE","The value of {0} is {1}"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","The value of {0} for {1} is {2}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert for {0} is cleared"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert for {0} for {1} is cleared"},
  {"network_name", "Network Manager Adapter"},
  {"network_command_handler","Command Handler"},
  {"network_results_handler","Results Handler"},
  {"network_response","Response"},
  {"network_response_status","Status"},
  {"NetworkConnectivity","Network Connectivity"},
  {"network_connectivity_event_id","Network Event ID"},
  {"network_connectivity_affected_ips","Affected IP Addresses"},
  {"network_connectivity_state","State"},
  {"network_connectivity_certainty","Certainty"},
  {"network_connectivity_launch_url","In-context Launch URL"},
  {"network_connectivity_description","Description"},
  {"network_connectivity_open_timestamp","Open Timestamp"},
  {"network_connectivity_closed_timestamp","Closed Timestamp"},
  {"network_correlation","Network RCA Correlation"},
  {"network_correlation_em_event_id","EM Event ID"},
  {"network_correlation_network_event_list","Correlated Network Events"},
  {"network_command","Network Command"},
  {"Response_Status_alertMessage","{0} adaptor is inaccesible or is connected."},
  {"Response_Status_alertMessage_clear","CLEARED - {0} adaptor is inaccesible or is connected."},
  {"NetworkConnectivity_State_alertMessage","{0}"},
  {"NetworkConnectivity_State_alertMessage_clear","CLEARED - {0}"}
  };

}
