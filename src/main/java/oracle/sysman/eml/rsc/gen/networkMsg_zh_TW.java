/*
 * Provides Traditional Chinese text for the network adapter's alert messages and labels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects it for a zh_TW locale by the
 * class name suffix. getContents yields the key/text pairs that the base class indexes on first
 * lookup. Keys must stay identical across locale bundles.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_zh_TW extends ListResourceBundle
{

  /**
   * Placeholder numbers pick arguments by index. So the NO_ROW_CLEAR _WITH_KEY message with CPU
   * and host1 yields 已清除 host1 之 CPU 的警示, with host1 ahead of CPU.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"{0} 的值為 {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"{1} 之 {0} 的值為 {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"已清除 {0} 的警示"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"已清除 {1} 之 {0} 的警示"
    },
    {
      "network_name"
     ,"網路管理程式轉接器"
    },
    {
      "network_command_handler"
     ,"命令處理程式"
    },
    {
      "network_results_handler"
     ,"結果處理程式"
    },
    {
      "network_response"
     ,"回應"
    },
    {
      "network_response_status"
     ,"狀態"
    },
    {
      "NetworkConnectivity"
     ,"網路連線"
    },
    {
      "network_connectivity_event_id"
     ,"網路事件 ID"
    },
    {
      "network_connectivity_affected_ips"
     ,"影響的 IP 位址"
    },
    {
      "network_connectivity_state"
     ,"狀態"
    },
    {
      "network_connectivity_certainty"
     ,"確定性"
    },
    {
      "network_connectivity_launch_url"
     ,"相關資訊環境中的啟動 URL"
    },
    {
      "network_connectivity_description"
     ,"說明"
    },
    {
      "network_connectivity_open_timestamp"
     ,"開啟的時戳"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"關閉的時戳"
    },
    {
      "network_correlation"
     ,"網路 RCA 關聯"
    },
    {
      "network_correlation_em_event_id"
     ,"EM 事件 ID"
    },
    {
      "network_correlation_network_event_list"
     ,"關聯的網路事件"
    },
    {
      "network_command"
     ,"網路命令"
    },
    {
      "Response_Status_alertMessage"
     ,"{0} 轉接器無法存取或已連線."
    },
    {
      "Response_Status_alertMessage_clear"
     ,"已清除 - {0} 轉接器無法存取或已連線."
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

  public networkMsg_zh_TW()
  {
  }

  /**
   * Returns the shared static table itself, not a copy, to the base class.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
