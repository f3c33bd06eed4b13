/*
 * Supplies Italian text for the network adapter's alerts and labels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects it for an Italian locale through
 * the _it suffix of the class name. getContents exposes the key/text table, and the base class
 * turns it into its lookup map the first time a key is requested. Every key string has to stay
 * identical to those in the sibling locale bundles, or lookups for it miss.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_it extends ListResourceBundle
{

  /**
   * Each row is a key followed by its text, and a null key or value makes the base class throw
   * NullPointerException when it loads the table. Placeholders take arguments by index: the
   * _WITH_KEY value message with CPU, host1 and 90 gives Il valore di CPU per host1 è 90.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"Il valore di {0} è {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"Il valore di {0} per {1} è {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"Alert per {0} cancellato"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"Alert per {0} per {1} cancellato"
    },
    {
      "network_name"
     ,"Adattatore Network Manager"
    },
    {
      "network_command_handler"
     ,"Handler dei comandi"
    },
    {
      "network_results_handler"
     ,"Handler dei risultati"
    },
    {
      "network_response"
     ,"Risposta"
    },
    {
      "network_response_status"
     ,"Stato"
    },
    {
      "NetworkConnectivity"
     ,"Connettività di rete"
    },
    {
      "network_connectivity_event_id"
     ,"ID evento di rete"
    },
    {
      "network_connectivity_affected_ips"
     ,"Indirizzi IP interessati"
    },
    {
      "network_connectivity_state"
     ,"Stato"
    },
    {
      "network_connectivity_certainty"
     ,"Certezza"
    },
    {
      "network_connectivity_launch_url"
     ,"URL di avvio nel contesto"
    },
    {
      "network_connectivity_description"
     ,"Descrizione"
    },
    {
      "network_connectivity_open_timestamp"
     ,"Indicatore orario aperto"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"Indicatore orario chiuso"
    },
    {
      "network_correlation"
     ,"Correlazione RCA di rete"
    },
    {
      "network_correlation_em_event_id"
     ,"ID evento EM"
    },
    {
      "network_correlation_network_event_list"
     ,"Eventi di rete correlati"
    },
    {
      "network_command"
     ,"Comando di rete"
    },
    {
      "Response_Status_alertMessage"
     ,"L''adattatore {0} è inaccessibile o connesso."
    },
    {
      "Response_Status_alertMessage_clear"
     ,"CANCELLATO - L''adattatore {0} è inaccessibile o connesso."
    },
    {
      "NetworkConnectivity_State_alertMessage"
     ,"{0}"
    },
    {
      "NetworkConnectivity_State_alertMessage_clear"
     ,"CLEARED - {0}"
    }
  };

  /**
   * getBundle instantiates the class reflectively, so this public no-argument constructor must
   * remain.
   */
  public networkMsg_it()
  {
  }

  /**
   * Returns the shared static array itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
