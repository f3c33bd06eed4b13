/*
 * Names each key of the networkMsg bundles as a String constant whose value is identical to its
 * own name, giving code a compile-checked name per key. The bundles use the literal strings, not
 * these fields. Changing a value here without changing every bundle row makes getString throw
 * MissingResourceException.
 */
package oracle.sysman.eml.rsc.gen;

public class networkMsgID
{
  /**
   * Matches the two-argument default pattern, name then value. The _WITH_KEY variant below puts
   * the row key between them.
   */
  public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";

  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";

  /**
   * Selects the cleared-alert text that takes just the metric name. The _WITH_KEY form adds the
   * key as its second argument.
   */
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";

  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

  public static final String network_name = "network_name";

  public static final String network_command_handler = "network_command_handler";

  public static final String network_results_handler = "network_results_handler";

  public static final String network_response = "network_response";

  public static final String network_response_status = "network_response_status";

  public static final String NetworkConnectivity = "NetworkConnectivity";

  public static final String network_connectivity_event_id = "network_connectivity_event_id";

  public static final String network_connectivity_affected_ips = "network_connectivity_affected_ips";

  public static final String network_connectivity_state = "network_connectivity_state";

  public static final String network_connectivity_certainty = "network_connectivity_certainty";

  public static final String network_connectivity_launch_url = "network_connectivity_launch_url";

  public static final String network_connectivity_description = "network_connectivity_description";

  public static final String network_connectivity_open_timestamp = "network_connectivity_open_timestamp";

  public static final String network_connectivity_closed_timestamp = "network_connectivity_closed_timestamp";

  public static final String network_correlation = "network_correlation";

  public static final String network_correlation_em_event_id = "network_correlation_em_event_id";

  public static final String network_correlation_network_event_list = "network_correlation_network_event_list";

  public static final String network_command = "network_command";

  /**
   * In every shown bundle its value is a one-argument pattern filled with the adapter name. The
   * _clear constant pairs it with a prefixed cleared version.
   */
  public static final String Response_Status_alertMessage = "Response_Status_alertMessage";

  public static final String Response_Status_alertMessage_clear = "Response_Status_alertMessage_clear";

  /**
   * Maps to the pattern "{0}", which passes its single argument through as the whole message.
   */
  public static final String NetworkConnectivity_State_alertMessage = "NetworkConnectivity_State_alertMessage";

  public static final String NetworkConnectivity_State_alertMessage_clear = "NetworkConnectivity_State_alertMessage_clear";

}
