/*
 * Provides Simplified Chinese text for the network adapter's alert messages and labels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects it for a zh_CN locale by the
 * class name suffix. The base class builds its key lookup from the pairs that getContents returns.
 * Keys must match the sibling locale bundles exactly.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_zh_CN extends ListResourceBundle
{

  /**
   * Placeholders bind by argument index. So the _WITH_KEY value message with CPU, host1 and 90
   * yields host1 的 CPU 值为 90, even though {1} comes first in the text.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"{0} 的值为 {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"{1} 的 {0} 值为 {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"{0} 的预警已清除"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"{1} 的 {0} 的预警已清除"
    },
    {
      "network_name"
     ,"网络管理器适配器"
    },
    {
      "network_command_handler"
     ,"命令处理程序"
    },
    {
      "network_results_handler"
     ,"结果处理程序"
    },
    {
      "network_response"
     ,"响应"
    },
    {
      "network_response_status"
     ,"状态"
    },
    {
      "NetworkConnectivity"
     ,"网络连接"
    },
    {
      "network_connectivity_event_id"
     ,"网络事件 ID"
    },
    {
      "network_connectivity_affected_ips"
     ,"受影响的 IP 地址"
    },
    {
      "network_connectivity_state"
     ,"状态"
    },
    {
      "network_connectivity_certainty"
     ,"确定性"
    },
    {
      "network_connectivity_launch_url"
     ,"上下文中的启动 URL"
    },
    {
      "network_connectivity_description"
     ,"说明"
    },
    {
      "network_connectivity_open_timestamp"
     ,"打开的时间戳"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"关闭的时间戳"
    },
    {
      "network_correlation"
     ,"网络 RCA 关联"
    },
    {
      "network_correlation_em_event_id"
     ,"EM 事件 ID"
    },
    {
      "network_correlation_network_event_list"
     ,"关联的网络事件"
    },
    {
      "network_command"
     ,"网络命令"
    },
    {
      "Response_Status_alertMessage"
     ,"{0} 适配器无法访问或已连接。"
    },
    {
      "Response_Status_alertMessage_clear"
     ,"CLEARED - {0} 适配器无法访问或已连接。"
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

  public networkMsg_zh_CN()
  {
  }

  /**
   * Returns the shared static table, not a copy, for the base class to index once.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
