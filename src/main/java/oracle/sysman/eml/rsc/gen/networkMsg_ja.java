/*
 * Provides Japanese text for the network adapter's alert messages and labels as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle chooses it for a Japanese locale from the
 * _ja suffix of the class name. The base class reads the key/text pairs that getContents returns
 * and answers getString lookups from them. Keys must stay identical across all locale bundles.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class networkMsg_ja extends ListResourceBundle
{

  /**
   * The number in a placeholder binds it to an argument position, not to where it sits in the
   * text. So the reordered _WITH_KEY pattern, given CPU, host1 and 90, still yields
   * host1のCPUの値は90です.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE"
     ,"{0}の値は{1}です"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     ,"{1}の{0}の値は{2}です"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
     ,"{0}に対するアラートはクリアされました"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
     ,"{1}の{0}に対するアラートはクリアされました"
    },
    {
      "network_name"
     ,"ネットワーク・マネージャ・アダプタ"
    },
    {
      "network_command_handler"
     ,"コマンド・ハンドラ"
    },
    {
      "network_results_handler"
     ,"結果ハンドラ"
    },
    {
      "network_response"
     ,"レスポンス"
    },
    {
      "network_response_status"
     ,"ステータス"
    },
    {
      "NetworkConnectivity"
     ,"ネットワークの接続性"
    },
    {
      "network_connectivity_event_id"
     ,"ネットワーク・イベントID"
    },
    {
      "network_connectivity_affected_ips"
     ,"影響を受けるIPアドレス"
    },
    {
      "network_connectivity_state"
     ,"状態"
    },
    {
      "network_connectivity_certainty"
     ,"確実性"
    },
    {
      "network_connectivity_launch_url"
     ,"コンテキスト内起動URL"
    },
    {
      "network_connectivity_description"
     ,"説明"
    },
    {
      "network_connectivity_open_timestamp"
     ,"オープンのタイムスタンプ"
    },
    {
      "network_connectivity_closed_timestamp"
     ,"クローズのタイムスタンプ"
    },
    {
      "network_correlation"
     ,"ネットワークRCA相関"
    },
    {
      "network_correlation_em_event_id"
     ,"EMイベントID"
    },
    {
      "network_correlation_network_event_list"
     ,"相関ネットワーク・イベント"
    },
    {
      "network_command"
     ,"ネットワーク・コマンド"
    },
    {
      "Response_Status_alertMessage"
     ,"{0}アダプタはアクセス不可能か、または接続されています。"
    },
    {
      "Response_Status_alertMessage_clear"
     ,"CLEARED - {0}アダプタはアクセス不可能か、または接続されています。"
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

  public networkMsg_ja()
  {
  }

  /**
   * Hands the base class the shared static table, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
