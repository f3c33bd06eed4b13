/*
 * Supplies French text for the network adapter's alert messages and display labels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for a French locale by
 * the _fr suffix of its name. The contents table pairs each key with its text, and getContents
 * hands that table to the base class, which builds its key lookup from it on first use. Keys must
 * match the other locale bundles exactly, because a key missing here and in every parent bundle
 * makes getString throw MissingResourceException.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_fr extends ListResourceBundle
{

  /**
   * Entries with {n} placeholders are MessageFormat patterns, so their apostrophes are doubled.
   * With CPU as the argument, the NO_ROW_CLEAR message yields L'alerte pour CPU a été effacée.
   * With CPU, host1 and 90, the _WITH_KEY value message yields La valeur de CPU pour host1 est 90.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"La valeur de {0} est {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"La valeur de {0} pour {1} est {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"L''alerte pour {0} a été effacée"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"L''alerte de {0} pour {1} a été effacée"
    },
    {
      "network_name"
     ,"Adaptateur de gestionnaire de réseau"
    },
    {
      "network_command_handler"
     ,"Gestionnaire de commande"
    },
    {
      "network_results_handler"
     ,"Gestionnaire de résultats"
    },
    {
      "network_response"
     ,"Réponse"
    },
    {
      "network_response_status"
     ,"Statut"
    },
    {
      "NetworkConnectivity"
     ,"Connectivité réseau"
    },
    {
      "network_connectivity_event_id"
     ,"ID d'événement réseau"
    },
    {
      "network_connectivity_affected_ips"
     ,"Adresses IP affectées"
    },
    {
      "network_connectivity_state"
     ,"Etat"
    },
    {
      "network_connectivity_certainty"
     ,"Certitude"
    },
    {
      "network_connectivity_launch_url"
     ,"URL de lancement en contexte"
    },
    {
      "network_connectivity_description"
     ,"Description"
    },
    {
      "network_connectivity_open_timestamp"
     ,"Horodatage d'ouverture"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"Horodatage de fermeture"
    },
    {
      "network_correlation"
     ,"Corrélation RCA réseau"
    },
    {
      "network_correlation_em_event_id"
     ,"ID d'événement EM"
    },
    {
      "network_correlation_network_event_list"
     ,"Evénements réseau corrélés"
    },
    {
      "network_command"
     ,"Commande réseau"
    },
    {
      "Response_Status_alertMessage"
     ,"L''adaptateur {0} est inaccessible ou est connecté."
    },
    {
      "Response_Status_alertMessage_clear"
     ,"CLEARED - L''adaptateur {0} est inaccessible ou est connecté."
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

  public networkMsg_fr()
  {
  }

  public Object[][] getContents()
  {
    return contents;
  }
}
