/*
 * Holds Brazilian Portuguese text for the network adapter's alerts and labels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle matches it to a locale with language pt
 * and country BR through the _pt_BR suffix of the class name. getContents supplies the key/text
 * table, from which the base class builds its lookup on first access. Keys have to stay identical
 * to the other locale bundles, since a key found in no bundle of the chain makes getString throw
 * MissingResourceException.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_pt_BR extends ListResourceBundle
{

  /**
   * Placeholder entries are MessageFormat patterns filled by argument index. The _WITH_KEY clear
   * message with CPU and host1 gives O alerta para CPU e host1 foi removido, and the value message
   * with CPU, host1 and 90 gives O valor de CPU para host1 é 90.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"O valor de {0} é {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"O valor de {0} para {1} é {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"O alerta para {0} foi removido"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"O alerta para {0} e {1} foi removido"
    },
    {
      "network_name"
     ,"Adaptador do Gerenciador de Rede"
    },
    {
      "network_command_handler"
     ,"Handler de Comando"
    },
    {
      "network_results_handler"
     ,"Handler de Resultados"
    },
    {
      "network_response"
     ,"Resposta"
    },
    {
      "network_response_status"
     ,"Status"
    },
    {
      "NetworkConnectivity"
     ,"Conectividade de Rede"
    },
    {
      "network_connectivity_event_id"
     ,"ID de Evento de Rede"
    },
    {
      "network_connectivity_affected_ips"
     ,"Endereços IP Afetados"
    },
    {
      "network_connectivity_state"
     ,"Estado"
    },
    {
      "network_connectivity_certainty"
     ,"Certeza"
    },
    {
      "network_connectivity_launch_url"
     ,"URL de Acionamento em contexto"
    },
    {
      "network_connectivity_description"
     ,"Descrição"
    },
    {
      "network_connectivity_open_timestamp"
     ,"Timestamp Aberto"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"Timestamp Fechado"
    },
    {
      "network_correlation"
     ,"Correlação RCA de Rede"
    },
    {
      "network_correlation_em_event_id"
     ,"ID do Evento EM"
    },
    {
      "network_correlation_network_event_list"
     ,"Eventos de Rede Correlacionados"
    },
    {
      "network_command"
     ,"Comando de Rede"
    },
    {
      "Response_Status_alertMessage"
     ,"{0} o adaptador não está acessível ou está conectado."
    },
    {
      "Response_Status_alertMessage_clear"
     ,"CLEARED - {0} o adaptador não está acessível ou está conectado."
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
   * getBundle creates bundles reflectively, which needs this public no-argument constructor.
   */
  public networkMsg_pt_BR()
  {
  }

  /**
   * Returns the static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
