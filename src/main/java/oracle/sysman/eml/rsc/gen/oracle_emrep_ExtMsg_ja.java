/*
 * Supplies Japanese display text for monitoring and security-compliance labels by mapping string
 * keys to translated strings through the standard ListResourceBundle lookup. The bundle framework
 * calls getContents and copies the key/value pairs from the static contents array into its own
 * lookup table. It then answers getString or getObject calls from that table. Callers reach this
 * class through ResourceBundle.getBundle, which picks it when the requested locale is Japanese and
 * the base name matches the class name without the _ja suffix.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its name ending in _ja, because getBundle builds candidate
 * class names from the base name plus the locale suffix and loads them by reflection. For a
 * Japanese locale with base name oracle.sysman.eml.rsc.gen.oracle_emrep_ExtMsg, it tries this
 * class. A key missing here is looked up in any parent bundle that getBundle chained above it, and
 * MissingResourceException is thrown only if no bundle in the chain has the key.
 */
public class oracle_emrep_ExtMsg_ja extends ListResourceBundle
{
  /**
   * getBundle creates the bundle by calling this public no-argument constructor reflectively, so
   * removing it or narrowing its access makes loading this class fail.
   */
  public oracle_emrep_ExtMsg_ja()
  {}

  /**
   * Returns the shared array itself rather than a copy. ListResourceBundle reads it lazily, on the
   * first key lookup or key-set request, and from then on its pairs are the bundle's answers.
   */
  public Object[][] getContents()
  {
    // Because the array is handed out uncopied, code in the same package that writes into contents
    // before the first lookup changes what the bundle reports. Writes made after that are not
    // seen, since lookups then use the table already built. Every value is a String, so getString
    // succeeds for each key here; getString casts the stored object and would throw
    // ClassCastException for any other value type.
    return contents;
  }

  /**
   * Each row is a two-element pair with the key first, and both elements must be non-null or
   * building the lookup table throws NullPointerException. Keys are compared exactly, so "Status"
   * and "status", or "Message" and "message", are separate entries with different texts. Callers
   * must use the exact spelling, including suffixes such as _descr versus _desc. Several keys
   * share one translation, for example jobthroughput and notificationthroughput, so editing one
   * row leaves the other unchanged. If a key appeared twice, the later row would replace the
   * earlier one in the lookup table.
   */
  static final Object[][] contents = { { "Response", "レスポンス" }, 
                                       { "Status", "ステータス" }, 
                                       { "Message", "メッセージ" }, 
                                       { "Management_Servlet_Status", "アクティブな管理サーブレット" }, 
                                       { "servicename", "管理サービス名" }, 
                                       { "since", "ステータスの開始" }, 
                                       { "status", "管理サービスのステータス" }, 
                                       { "loaderror", "最新ロード・エラー" }, 
                                       { "load_backlog", "ロードを保留中のファイル" }, 
                                       { "load_directory", "ローダー・ディレクトリ" }, 
                                       { "load_oldestfile", "最も古いローダー・ファイル" }, 
                                       { "notification_count", "処理された通知" }, 
                                       { "DBMS_Job_Status", "DBMSジョブ・ステータス" }, 
                                       { "jobName", "DBMSジョブ名" }, 
                                       { "jobUpDown", "DBMSジョブの稼働/停止" }, 
                                       { "jobInvalidTime", "DBMSジョブ無効スケジュール" }, 
                                       { "jobprocessing", "DBMSジョブ処理時間(最近1時間の割合)" }, 
                                       { "jobthroughput", "スループット/秒" }, 
                                       { "scheduled", "次のスケジュールされたランタイム" }, 
                                       { "lasterror", "最後のエラー" }, 
                                       { "Notification_Performance", "通知パフォーマンス" }, 
                                       { "notificationUpDown", "通知の稼働/停止" }, 
                                       { "notificationprocessing", "通知処理時間(最近1時間の割合)" }, 
                                       { "notificationthroughput", "スループット/秒" }, 
                                       { "waiting", "通知待機" }, 
                                       { "delivery_avg", "通知配信時間" }, 
                                       { "Job_Dispatcher_Performance", "ジョブ・ディスパッチャ・パフォーマンス" }, 
                                       { "joburl", "ジョブ・ディスパッチャ管理サービス" }, 
                                       { "processing", "ジョブ・ディスパッチャ処理時間(最近1時間の割合)" }, 
                                       { "throughput", "ステップ数/秒" }, 
                                       { "backlog", "ジョブ・ディスパッチャのジョブ・ステップ平均バックログ" }, 
                                       { "Configuration", "構成" }, 
                                       { "targetCount", "ターゲット数" }, 
                                       { "userCount", "管理者数" }, 
                                       { "roleCount", "ロール数" }, 
                                       { "groupCount", "グループ数" }, 
                                       { "totalRepSpace", "リポジトリ表領域の合計" }, 
                                       { "usedRepSpace", "使用リポジトリ表領域" }, 
                                       { "targetAdditionRate", "ターゲットの追加率(過去1時間)" }, 
                                       { "userAdditionRate", "ユーザーの追加率(過去1時間)" }, 
                                       { "Targets_not_uploading", "データを提供しないターゲット" }, 
                                       { "targets", "データを提供しないターゲット" }, 
                                       { "message", "メッセージ" }, 
                                       { "Repository_sessions", "リポジトリ・セッション" }, 
                                       { "omsName", "管理サービス名" }, 
                                       { "sessionCount", "セッション件数" }, 
                                       { "Duplicate_targets", "重複したターゲット" }, 
                                       { "target_Count", "ターゲット数" }, 
                                       { "Management_Loader_Status", "アクティブ・ローダーのステータス" }, 
                                       { "loadername", "ローダー名" }, 
                                       { "loader_processing_hour", "ローダー・スループット(行/時間)" }, 
                                       { "load_run", "最近1時間での合計ローダー・ランタイム(秒)" }, 
                                       { "load_processing", "ローダー・スループット(行/秒)" }, 
                                       { "Repository_Job_Dispatcher", "リポジトリ・ジョブ・ディスパッチャ" }, 
                                       { "repository_job_backlog", "ジョブ・ディスパッチャのジョブ・ステップ平均バックログ" }, 
                                       { "No_Agents", "アクティブ・エージェント" }, 
                                       { "agent_Count", "アクティブなエージェントの数" }, 
                                       { "Agent_Status", "エージェント・ステータス" }, 
                                       { "agent_name", "エージェント名" }, 
                                       { "restart_count", "再起動回数" }, 
                                       { "Notification_Method_Performance", "通知メソッドのパフォーマンス" }, 
                                       { "method_type", "メソッド・タイプ" }, 
                                       { "notifications_queued", "通知待機" }, 
                                       { "delivery_time", "平均配信時間(ミリ秒)" }, 
                                       { "total_delivery_time", "平均配信時間(ミリ秒)" }, 
                                       { "Repo_Collection_Performance", "リポジトリ収集パフォーマンス" }, 
                                       { "repo_taskclass", "タスク・クラス" }, 
                                       { "repo_throughput", "ワーカー間の合計スループット" }, 
                                       { "repo_workers", "ワーカー数" }, 
                                       { "repo_waiting", "実行待機中の収集" }, 
                                       { "repo_processing", "処理された収集" }, 
                                       { "repo_duration", "収集継続時間(秒)" }, 
                                       { "oracle_emrep_tgt_sec_comp", "ターゲット・セキュリティ・コンプライアンス" }, 
                                       { "oracle_emrep_tgt_sec_comp_descr", "ターゲット・セキュリティ・ポリシー・コンプライアンスを一定期間測定します。" }, 
                                       { "oracle_emrep_grp_sec_comp", "グループ・セキュリティ・コンプライアンス" }, 
                                       { "oracle_emrep_grp_sec_comp_descr", "グループのターゲット・セキュリティ・ポリシー・コンプライアンスを一定期間測定します。" }, 
                                       { "oracle_emrep_tgt_sec_viol_new", "新規ターゲット・セキュリティ違反" }, 
                                       { "oracle_emrep_tgt_sec_viol_new_descr", "新規ターゲット・セキュリティ・ポリシー違反数を一定期間計算します。" }, 
                                       { "oracle_emrep_tgt_sec_viol_clrd", "クリアターゲット・セキュリティ違反" }, 
                                       { "oracle_emrep_tgt_sec_viol_clrd_descr", "クリアターゲット・セキュリティ・ポリシー違反数を一定期間計算します。" }, 
                                       { "oracle_emrep_grp_sec_viol_new", "新規グループ・セキュリティ違反" }, 
                                       { "oracle_emrep_grp_sec_viol_new_descr", "グループに対する新規セキュリティ・ポリシー違反数を一定期間計算します。" }, 
                                       { "oracle_emrep_grp_sec_viol_clrd", "クリアグループ・セキュリティ違反" }, 
                                       { "oracle_emrep_grp_sec_viol_clrd_descr", "グループに対するクリアセキュリティ・ポリシー違反数を一定期間計算します。" }, 
                                       { "oracle_emrep_object_target_guid", "オブジェクト・ターゲットGUID" }, 
                                       { "oracle_emrep_object_target_guid_desc", "メトリックがEMリポジトリ・ターゲットにあるため、メトリックのターゲットを識別します。" }, 
                                       { "oracle_emrep_compliance_score", "コンプライアンス・スコア" }, 
                                       { "oracle_emrep_compliance_score_desc", "コンプライアンス・スコア。" }, 
                                       { "oracle_emrep_violation_level", "違反レベル" }, 
                                       { "oracle_emrep_violation_level_desc", "違反レベル。" }, 
                                       { "oracle_emrep_new_violations", "新規違反" }, 
                                       { "oracle_emrep_new_violations_desc", "新規違反。" }, 
                                       { "oracle_emrep_cleared_violations", "クリア済違反" }, 
                                       { "oracle_emrep_cleared_violations_desc", "クリア済違反。" }, 
                                       { "oracle_emrep_grp_tgt_guid", "グループ・ターゲットGUID" }, 
                                       { "oracle_emrep_grp_tgt_guid_desc", "メトリックがEMリポジトリ・ターゲットにあるため、メトリックのグループ・ターゲットを識別します。" }, 
                                       { "oracle_emrep_mem_tgt_type", "メンバー・ターゲット・タイプ" }, 
                                       { "oracle_emrep_mem_tgt_type_desc", "メンバーのターゲット・タイプを識別します。" } };
}
