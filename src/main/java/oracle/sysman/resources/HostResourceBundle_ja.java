/*
 * Provides Japanese text for the twenty host-view keys of the default host bundle, used by
 * getBundle for Japanese-language locales with the default bundle as parent.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Values are literal Japanese characters, so the source must be compiled with its saved
   * encoding, for example javac -encoding UTF-8, or the returned labels come out garbled.
   */
  static final Object[][] contents = {
      {"MOST_ACTIVE_HOSTS_BY_CPU",
       "CPU使用率別の最もアクティブなホスト"},

      {"MOST_ACTIVE_HOSTS_BY_MEM",
       "メモリー使用量別の最もアクティブなホスト"},

      {"MOST_ACTIVE_HOSTS_BY_IO",
       "I/O別の最もアクティブなホスト"},

      {"LEAST_AVAILABLE_HOSTS",
       "空き領域が最も少ないホスト"},

      {"CPU_UTILIZATION",
       "CPU使用率" },

      {"DISK_IO_USAGE",
       "ディスクI/O使用率" },

      {"MEMORY_USAGE",
       "メモリー使用量" },

      {"PROBLEM_FILESYSTEMS",
       "問題のファイルシステム" },

      {"HARDWARE","ハードウェア"},

      {"OPERATING_SYSTEM","オペレーティング・システム"},

      {"LIST_OF_HOSTS","ホスト・リスト" },

      {"NO_OF_HOSTS", "ホスト" },

      {"HOST","ホスト"},

      {"HOST_GROUP","ホスト・グループ"},

      {"HOSTS_UP", "ホスト稼働中"},

      {"HOSTS_UNREACHABLE_AGENTS","エージェント使用不可のホスト" },

      {"HOSTS_IN_BLACKOUT", "ブラックアウトのホスト"},

      {"HOSTS_STATUS_PENDING","保留中ステータスのホスト"},

      {"TOTAL_HOSTS","合計ホスト"},

      {"NO_HOST_DETAILS",
       "データベースから取得されたホスト詳細はありません。"}
  };
}
