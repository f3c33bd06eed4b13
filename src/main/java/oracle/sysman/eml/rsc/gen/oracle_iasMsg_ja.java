/*
 * Supplies Japanese text for Application Server monitoring labels and alert messages as a
 * ListResourceBundle. The static contents table pairs each string key with its display text, and
 * getContents hands that table to the ListResourceBundle machinery, which builds its key lookup
 * from it on first use. Keys ending in _iprop name instance properties, and keys ending in
 * _col_label or _col_desc name metric columns. Each alert text has a _clear twin prefixed CLEARED.
 * Numbered markers such as {0} are argument slots that callers fill; the bundle only stores the
 * patterns.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _ja suffix lets ResourceBundle.getBundle select this class for a Japanese locale when the
 * base name oracle.sysman.eml.rsc.gen.oracle_iasMsg is requested.
 */
public class oracle_iasMsg_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
	// Returns the same static array on every call without copying it, so every instance of this
	// bundle shares one table.
	return contents;
  }

   /**
    * Each row is a two-element {key, value} pair, and ListResourceBundle rejects a null key or
    * value with NullPointerException. In EMAGENT_DEFAULT_MESSAGE_WITH_KEY the slots are placed in
    * Japanese word order, with {1} (the key) written before {0} (the name). A caller passing name,
    * key and value in that order therefore sees the key first in the text.
    */
   static final Object[][] contents =
   {
      {"EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です"},

      {"ias_name", "Oracle Application Server"},
      {"ias_name2", "Oracle Application Server"},
      {"ias_name3", "Application Serverインスタンス"},	
      {"ias_name4", "Oracle Application Serverインスタンス"},
      {"OracleHome_iprop", "Oracleホーム"},
      {"OracleBinaryHome_iprop", "Oracleバイナリ・ホーム"},

      {"host_iprop", "ホスト"},
      {"StatusURL_iprop", "アプリケーション・レスポンスを測定するためのURL"},

      {"useProxy_iprop", "デフォルトのプロキシを使用"},
      {"proxyHost_iprop", "プロキシ・ホストの上書き"},
      {"proxyPort_iprop", "プロキシ・ポートの上書き"},

      {"StandaloneConsoleURL_iprop","Application Server ControlのURL"},
      {"dms_OPMNPort","OPMNポート番号"},
      {"dms_authRealm_iprop","Basic認証用レルム"},
      {"dms_authUser_iprop","Basic認証用ユーザー名"},
      {"dms_authPasswd_iprop","Basic認証用パスワード"},

      {"ias_response", "レスポンス"},
      {"ias_resp_updown_stat", "稼働/停止ステータス"},
      {"ias_app_response", "アプリケーション・レスポンス"},
      {"ias_resp_url_stat", "アプリケーションURLステータス"},
      {"DownloadTime_col_label","アプリケーションURLレスポンス時間(秒)"},
      {"DownloadTime_col_desc","指定URLにアクセスする秒数"},

      {"other_ResourceUsage", "その他のリソース使用率"},


      {"other_resource_name", "名前"},

      {"opmn_process_metrics", "OPMNプロセス・メトリック"},
      {"name_col_label", "名前"},
      {"name_col_sname", "名前"},
      {"name_col_desc", "インスタンス名"},

      {"opmn_process_info_metrics", "OPMNプロセス情報メトリック"},
      {"comp_name_col_label", "コンポーネント名"},
      {"cpu_component_col_label", "コンポーネントCPU使用率(%)"},
      {"cpu_idle_col_label", "アイドルCPU時間(%)"},
      {"memory_component_col_label", "コンポーネント・メモリー使用量(MB)"},
      {"memoryPercentage_component_col_label", "コンポーネント・メモリー使用率(%)"},
      {"memory_free_col_label", "空きメモリー(MB)"},
      {"memoryPercentage_free_col_label", "空きメモリー(%)"},
      {"memory_total_col_label", "メモリー合計(MB)"},
      {"startTime_component_col_label", "コンポーネント開始時間(ミリ秒/Epoch以降)"},
      {"upTime_component_col_label", "コンポーネント起動時間(ミリ秒)"},
      {"status_col_label", "コンポーネント稼働中/停止ステータス"},

      {"ias_ResourceUsage", "リソース使用率"},
      {"ias_resource_cpu_component", "CPU使用率(%)"},
      {"ias_resource_cpu_other", "その他のCPU使用率(%)"},
      {"ias_resource_cpu_idle", "CPUアイドル時間(%)"},
      {"ias_resource_memory_component", "メモリー使用量(MB)"},
      {"ias_resource_memoryPercentage_component", "メモリー使用率(%)"},
      {"ias_resource_memory_other", "その他のメモリー使用量(MB)"},
      {"ias_resource_memoryPercentage_other", "その他のメモリー使用率(%)"},
      {"ias_resource_memory_free", "空きメモリー(MB)"},
      {"ias_resource_memoryPercentage_free", "空きメモリー(%)"},
      {"ias_resource_memory_total", "メモリー合計(MB)"},

      {"opmn_host_statistics_table", "ホスト・レベル・メトリック"},
      {"opmn_process_type_table", "RAW OPMNプロセス・タイプ・メトリック"},
      {"fullname_col_label", "完全名"},
      {"fullname_col_sname", "完全名"},
      {"fullname_col_desc", "完全インスタンス名"},

      {"opmn_process_set_table", "RAW OPMNプロセス・セット・メトリック"},

      {"Response_Status_down", "アプリケーション・サーバー・インスタンスが停止しています"},
      {"Response_Status_down_clear", "CLEARED - アプリケーション・サーバー・インスタンスが稼働中です"},

      {"ApplicationResponse_Timing_sec","アプリケーションURLの平均レスポンス時間は{0}秒です"},
      {"ApplicationResponse_Timing_sec_clear","CLEARED - アプリケーションURLの平均レスポンス時間は{0}秒です"},

      {"opmn_process_info_cpu_component","{0}のCPU使用率は{1}%です"},
      {"opmn_process_info_cpu_component_clear","CLEARED - {0}のCPU使用率は{1}%です"},
      {"opmn_process_info_memoryPercentage_component","{0}のメモリー使用率は{1}%です"},
      {"opmn_process_info_memoryPercentage_component_clear","CLEARED - {0}のメモリー使用率は{1}%です"},

      {"ResourceUsage_cpu_component","CPU使用率は{0}%です"},
      {"ResourceUsage_cpu_component_clear","CLEARED - CPU使用率は{0}%です"},
      {"ResourceUsage_memoryPercentage_component","メモリー使用率は{0}%です"},
      {"ResourceUsage_memoryPercentage_component_clear","CLEARED - メモリー使用率は{0}%です"},


	};
}
