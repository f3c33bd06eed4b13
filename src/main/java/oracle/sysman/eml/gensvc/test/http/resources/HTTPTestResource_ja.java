/*
 * Japanese display text for an HTTP web-transaction test, served through Java's ListResourceBundle
 * mechanism. The "_ja" suffix follows the ResourceBundle naming rule, so a getBundle call for this
 * family with a Japanese locale resolves to this class. ListResourceBundle calls getContents on
 * the first lookup and copies every key/value row into an internal map. Later getString or
 * getObject calls read from that map. Keys that are absent here are looked up in the parent bundle
 * of the same family. If no bundle in the chain has the key, a MissingResourceException is thrown.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, because all text lives in the static contents table. Instances are
 * created by the ResourceBundle loader through the public no-argument constructor, which Java
 * supplies here by default.
 */
public class HTTPTestResource_ja extends ListResourceBundle
{
   /**
    * The superclass calls this once, when it first builds its lookup map. Rows are stored in the
    * order they are returned. If two rows share a key, the later row replaces the earlier one. A
    * null key or value makes that first lookup fail with a NullPointerException.
    */
   public Object[][] getContents()
   {
      // Returns the shared static table itself, so every instance of the bundle serves the same
      // strings.
      return contents;
   }

   /**
    * Each row must hold exactly two elements: a String key, then its value. The superclass reads
    * index 0 of a row as the key and index 1 as the value. Keys ending in _TIP hold longer
    * explanatory sentences, while the other keys hold short labels or option names. The Japanese
    * values are visible text, so any characters placed inside them, such as escaped double quotes
    * or leading spaces, are returned unchanged to the caller.
    */
   static final Object[][] contents =
   {
         { "HTTP", "Webトランザクション" },
         { "HTTP_INPUT_VALUES", "入力パラメータ" },
         { "HTTP_ACTIONS_GROUP", "アクション" },
         { "HTTP_REQUEST", "リクエスト" },
         { "HTTP_INTERVAL", "間隔" },
         { "HTTP_VALIDATION", "検証" },
         { "HTTP_BASIC_AUTH", "Basic認証" },
         { "HTTP_COLLECTION", "メトリック収集" },
         { "HTTP_MISC", "その他" },

         { "HTTP_URL", "URL" },
         { "HTTP_METHOD", "HTTPメソッド" },
         { "HTTP_GET", "GET" },
         { "HTTP_POST", "POST" },
         { "HTTP_HEAD", "HEAD" },
         { "HTTP_HEADERS", "HTTPヘッダー" },
         { "HTTP_POST_DATA", "データのポスト" },
         { "HTTP_REQUEST_MODE", "リクエスト・モード" },
         { "HTTP_USER_ACTION", "ユーザー処理" },
         { "HTTP_REDIRECT", "302 リダイレクト" },
         { "HTTP_META_REDIRECT", "メタ302リダイレクト" },
         { "HTTP_SCRIPT_REDIRECT", "Javascriptリダイレクト" },
         { "HTTP_ONLOAD_SUBMIT", "Javascriptオンロード発行" },
         { "HTTP_FRAME", "フレーム" },
         { "HTTP_TARGET_FRAME", "ターゲット・フレーム" },
         { "HTTP_COLLECTION_INTERVAL", "収集間隔(分)" },
         { "HTTP_SUCCESS_STRING", "成功文字列" },
         {
               "HTTP_SUCCESS_STRING_TIP",
               "トランザクション内で成功文字列が少なくとも1回表示された場合、トランザクションは稼働しています。バージョン10.2.0.4以上のビーコンでは、正規表現モードがサポートされています。" },
         { "HTTP_SESSION_PARAMETERS", "セッション・パラメータ" },
         {
               "HTTP_SESSION_PARAMETERS_TIP",
               "一意でありセッション全体で一貫性のある値を持つ問合せパラメータのカンマ区切りリスト。" },
         { "HTTP_FAILURE_STRING", "障害文字列" },
         {
               "HTTP_FAILURE_STRING_TIP",
               "トランザクション内で障害文字列が表示された場合、トランザクションは停止しています。バージョン10.2.0.4以上のビーコンでは、正規表現モードがサポートされています。" },
         { "HTTP_REALM", "認証レルム" },
         { "HTTP_REALM_TIP",
               "レルムは「Basic認証」ダイアログ・ボックスの上部にあります。" },
         { "HTTP_USER", "ユーザー" },
         { "HTTP_PASSWORD", "パスワード" },
         { "HTTP_ANCHOR_HINT", "ヒントの固定" },
         { "HTTP_HIDDEN_INPUT_HINT", "非表示の入力のヒント" },
         { "HTTP_IGNORE_HIDDEN_INPUT_HINT", "非表示の入力のヒントを無視" },
         { "HTTP_TIMEOUT", "トランザクション・タイムアウト(ms)" },
         { "HTTP_CONN_TIMEOUT", "接続タイムアウト(ミリ秒)" },
         { "HTTP_READ_TIMEOUT", "読取りタイムアウト(ミリ秒)" },
         { "HTTP_RETRIES", "失敗時の再試行回数" },
         { "HTTP_RETRY_INTERVAL", "再試行間隔(ミリ秒)" },
         { "HTTP_GRANULARITY", "収集の粒度" },
         {
               "HTTP_GRANULARITY_TIP",
               "エージェントにより収集されるデータの量。データの収集量は、ステップ・モードが最大、トランザクション・モードが最小です。" },
         { "HTTP_TRANSACTION", "トランザクション" },
         { "HTTP_UAGROUP", "ステップ・グループ" },
         { "HTTP_PAGE", "ステップ" },
         { "HTTP_MATCH_STRINGS_IN_HEADER", "ヘッダーの文字列の一致" },
         { "HTTP_PAGE_DATA_ON_FAILURE", "失敗時のページ・データ" },
         { "HTTP_CHARSET", "キャラクタ・セット" },
         { "HTTP_USE_CACHE", "キャッシュの使用" },
         { "HTTP_YES", "はい" },
         { "HTTP_NO", "いいえ" },
         { "HTTP_TIME_ZONE", "タイムゾーン" },
         { "HTTP_TIME_ZONE_REGION", "タイムゾーン・リージョン" },
         { "HTTP_NUM_THREADS", "シミュレートされたブラウザ・スレッド数" },
         { "HTTP_STEP_NAME", "ステップ名" },
         { "HTTP_ACCEPT_LANGUAGE", "Accept-Languageヘッダー" },
         { "HTTP_USER_AGENT", "User-Agentヘッダー" },
         { "HTTP_USER_AGENT_TIP",
               "例: Mozilla/4.0 (互換; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0" },
         { "HTTP_CONTENT", "イメージとJavascriptのフェッチ" },
         { "HTTP_CERTIFICATES", "SSL証明書の認証" },
         { "HTTP_REGEX_VARIABLES", "正規表現の変数" },
         { "HTTP_CONST_VARIABLES", "定数変数" },
         { "HTTP_WINDOW_ID", "ウィンドウ識別子" },
         { "HTTP_COMPONENTS",
               "ページ・コンポーネントの検証(.js、.css)" },
         { "HTTP_MAX_DOWNLOAD", "最大ダウンロード・バッファ・サイズ(バイト)" },
         { "HTTP_SENSITIVE_VALUES", "機密パラメータ" },
         { "HTTP_SENSITIVE_VALUES_TIP", "値がマスクされています。" },
         { "HTTP_FORM_SUBMIT", "フォームの送信" },
         { "HTTP_SUCCESS_STRING_MODES", "成功文字列モード" },
         { "HTTP_FAILURE_STRING_MODES", "障害文字列モード" },
         { "HTTP_VARIABLES_MODES", "正規表現の変数のモード" },
         { "HTTP_REGULAR_TEXT", "標準テキスト" },
         { "HTTP_REGULAR_EXPRESSION", "正規表現" },
         { "HTTP_URL_ENCODE", "URLエンコード" },
         { "HTTP_RAW_TEXT", "RAWテキスト" },
         { "HTTP_CHAR_REF_DECODE", " 文字参照デコード" },
         { "HTTP_CHAR_REF_URL_ENCODE", "文字参照デコード、URLエンコード" },
         { "HTTP_NONSENSITIVE_VALUES", "非機密パラメータ" },
         {
               "HTTP_NONSENSITIVE_VALUES_TIP",
               "例: 名前 = USR、値 = jsmith。再生中に、「URL」または「データのポスト」フィールドの\"[USR]\"が\"jsmith\"に置き換えられます。" },
         { "HTTP_PLAYBACK_MODE", "再生モード" },
         { "HTTP_ACTIONS_PLAYBACK", "DHTMLスクリプト" },
         { "HTTP_REQUEST_SIMULATION_PLAYBACK", "リクエスト・シミュレーション" },
         { "HTTP_REC_VERSION", "レコーダ・バージョン" },
         { "HTTP_ACTIONS", "DHTMLスクリプト" },
         { "HTTP_ACTIONS_TIP",
               "このセクションは情報としての目的にのみ提供され、ブラウザ・シミュレーション・モードでのみ使用されます。" },
         { "HTTP_QUERY_PARAM", "記録された問合せパラメータ" },
         {
               "HTTP_QUERY_PARAM_TIP",
               "これはバージョン10.2.0.3以上のビーコンで使用されます。" } };
}
