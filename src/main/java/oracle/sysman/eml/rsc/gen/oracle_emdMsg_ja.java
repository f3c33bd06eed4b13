/*
 * Supplies the Japanese texts for the agent's metric labels, threshold alert messages and default
 * alert messages as a ListResourceBundle. ResourceBundle.getBundle picks this class when the base
 * name oracle_emdMsg is requested with a Japanese locale, because the class name carries the "_ja"
 * suffix. It then reads the static contents table through getContents and returns each string by
 * its key. Keys missing here are looked up in the parent bundle of the lookup chain.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The class must stay public with its implicit no-argument constructor, because
 * ResourceBundle.getBundle creates it by reflection from the class name.
 */
public class oracle_emdMsg_ja extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy. ListResourceBundle loads it into its own lookup
    // map the first time the bundle is queried, so later edits to the array would not be seen.
    return contents;
  }

  /**
   * Each row pairs a lookup key with its text. A key listed twice leaves only the later row in
   * effect, because loading puts rows into the map in order. The numbered placeholders stand for
   * argument positions, not word order. In EMAGENT_DEFAULT_MESSAGE_WITH_KEY the key stays {1} and
   * the value stays {2}, even though the Japanese sentence names the key first.
   */
  static final Object[][] contents =
  {
    {"EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です"},

    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です"},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}に対するアラートはクリアされました"},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}の{0}に対するアラートはクリアされました"},

    {"oracle_emd_name", "エージェント"},
    {"emd_resp", "レスポンス"},
    {"emd_resp_stat", "ステータス"},
    {"emd_resp_stat_short", "ステータス"},
    {"emd_nmo_stat", "Nmo Setuidステータス"},
    {"emd_nmo_stat_short", "Nmoステータス"},
    {"emd_ulimit", "ユーザー制限情報"},
    {"emd_ulimit_time", "時間(秒)"},
    {"emd_ulimit_file", "ファイル(ブロック)"},
    {"emd_ulimit_data", "データ(KB)"},
    {"emd_ulimit_stack", "スタック(KB)"},
    {"emd_ulimit_coredump", "コアダンプ(ブロック)"},
    {"emd_ulimit_nofiles", "ファイルなし(記述子)"},
    {"emd_ulimit_vmemory", "仮想メモリー(KB)"},
    {"emd_hostinfo", "エージェント・プロセス統計"},
    {"emd_hostinfo_pid", "プロセスID"},
    {"emd_hostinfo_pid_short", "プロセスID"},
    {"emd_hostinfo_cpu", "CPU使用率(%)"},
    {"emd_hostinfo_cpu_short", "CPU使用率"},
    {"em__sys__standard_percent", "%"},
    {"emd_hostinfo_vsz", "仮想メモリー使用量(KB)"},
    {"emd_hostinfo_vsz_short", "仮想メモリー(KB)"},
    {"emd_hostinfo_asz", "常駐メモリー使用量(KB)"},
    {"emd_hostinfo_asz_short", "常駐メモリー"},
    {"emd_hostinfo_szp", "常駐メモリー使用率(%)"},
    {"emd_hostinfo_szp_short", "常駐メモリー率(%)"},
    {"emd_hostinfo_regf", "開いているファイル数"},
    {"emd_hostinfo_regf_short", "開いているファイル"},
    {"emd_hostinfo_regh", "開いているハンドル数"},
    {"emd_hostinfo_regh_short", "開いているハンドル"},
    {"emd_hostinfo_numt", "作成されるスレッド数"},
    {"emd_hostinfo_numt_short", "スレッド数"},
    {"agent_info_vsz", "エージェントの仮想メモリー使用量(KB)"},
    {"agent_info_vsz_short", "エージェントの仮想メモリー(KB)"},
    {"agent_info_res", "エージェントの常駐メモリー使用量(KB)"},
    {"agent_info_res_short", "エージェントの常駐メモリー(KB)"},
    {"emd_hostinfo_vszg", "仮想メモリー使用増加率(%)"},
    {"emd_hostinfo_vszg_short", "仮想メモリーの増加(%)"},
    {"em__sys__generic_percent", "%"},
    {"emd_id", "ユーザーID"},
    {"emd_username", "ユーザー名"},
    {"emd_groupname", "グループ名"},
    {"emd_groups", "その他のグループ"},
    {"emd_location", "ロケーション"},
    {"emd_uploadstats", "アップロード統計"},
    {"emd_upoloadstats_ftu", "アップロードするファイル数"},
    {"emd_uploadstats_stu", "アップロードするファイルのサイズ(MB)"},
    {"emd_uploadstats_ut", "最後に成功したアップロード"},
    {"emd_uploadedsofar", "これまでにアップロードされたKB"},
    {"emd_uploadstats_ur", "アップロード速度(KB/秒)"},
    {"emd_hostinfo_vszg_cond", "エージェントの仮想メモリーの増加率は{0}%です"},
    {"emd_hostinfo_vszg_cond_clear", "CLEARED - エージェントの仮想メモリーの増加率は{0}%です"},
    {"emd_hostinfo_cpu_cond", "エージェントのCPU消費率は{0}%です"},
    {"emd_hostinfo_cpu_cond_clear", "CLEARED - エージェントのCPU消費率は{0}%です"},
    {"emd_hostinfo_regf_cond", "エージェントによって開かれるファイル数は{0}です"},
    {"emd_hostinfo_regf_cond_clear", "CLEARED - エージェントによって開かれるファイル数は{0}です"},
    {"emd_hostinfo_sza_cond", "エージェントの常駐メモリー使用量(KB)は{0}です"},
    {"emd_hostinfo_sza_cond_clear", "CLEARED - エージェントの常駐メモリー使用量(KB)は{0}です"},
    {"emd_hostinfo_szp_cond", "エージェントの常駐メモリー使用率は{0}%です"},
    {"emd_hostinfo_szp_cond_clear", "CLEARED - エージェントの常駐メモリー使用率は{0}%です"},
  };
}
