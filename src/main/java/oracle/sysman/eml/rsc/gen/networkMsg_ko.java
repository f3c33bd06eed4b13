/*
 * Provides Korean text for the network adapter's alert messages and labels as a
 * java.util.ListResourceBundle, chosen by ResourceBundle.getBundle for a Korean locale via the _ko
 * suffix. getContents returns the key/text pairs, and the base class indexes them on first lookup.
 * Keys must match those of the other locale bundles.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_ko extends ListResourceBundle
{

  /**
   * Placeholders bind by index, not by order in the text. The _WITH_KEY value message with CPU,
   * host1 and 90 gives host1에 대한 CPU의 값은 90입니다, with host1 placed first.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"{0}의 값은 {1}입니다."
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"{1}에 대한 {0}의 값은 {2}입니다."
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"{0}의 경보가 해제되었습니다."
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"{1}에 대한 {0}의 경보가 해제되었습니다."
    },
    {
      "network_name"
     ,"네트워크 관리자 어댑터"
    },
    {
      "network_command_handler"
     ,"명령 처리기"
    },
    {
      "network_results_handler"
     ,"결과 처리기"
    },
    {
      "network_response"
     ,"응답"
    },
    {
      "network_response_status"
     ,"상태"
    },
    {
      "NetworkConnectivity"
     ,"네트워크 접속"
    },
    {
      "network_connectivity_event_id"
     ,"네트워크 이벤트 ID"
    },
    {
      "network_connectivity_affected_ips"
     ,"영향을 받는 IP 주소"
    },
    {
      "network_connectivity_state"
     ,"상태"
    },
    {
      "network_connectivity_certainty"
     ,"확실성"
    },
    {
      "network_connectivity_launch_url"
     ,"컨텍스트 내 실행 URL"
    },
    {
      "network_connectivity_description"
     ,"설명"
    },
    {
      "network_connectivity_open_timestamp"
     ,"열린 시간 기록"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"닫힌 시간 기록"
    },
    {
      "network_correlation"
     ,"네트워크 RCA 상관"
    },
    {
      "network_correlation_em_event_id"
     ,"EM 이벤트 ID"
    },
    {
      "network_correlation_network_event_list"
     ,"상관된 네트워크 이벤트"
    },
    {
      "network_command"
     ,"네트워크 명령"
    },
    {
      "Response_Status_alertMessage"
     ,"{0} 어댑터에 액세스할 수 없거나 접속되어 있습니다."
    },
    {
      "Response_Status_alertMessage_clear"
     ,"처리 - {0} 어댑터에 액세스할 수 없거나 접속되어 있습니다."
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

  public networkMsg_ko()
  {
  }

  /**
   * Returns the shared static array itself, not a copy, for the base class to index.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
