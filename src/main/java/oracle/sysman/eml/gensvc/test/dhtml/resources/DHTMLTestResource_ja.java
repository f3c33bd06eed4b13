/*
 * Supplies the Japanese display text for the DHTML test objects through Java's resource-bundle
 * lookup. ResourceBundle.getBundle picks this class by its _ja suffix for a Japanese locale.
 * ListResourceBundle then calls getContents once and builds a key-to-text table that serves every
 * later getString call. Keys not found here are looked up in the parent bundle.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * <p>Contains the Japanese localized strings for the display of the DHTML
 * test objects.
 */
public class DHTMLTestResource_ja extends ListResourceBundle
{
    /**
     * This is the hook ListResourceBundle calls on the first key lookup. It is not called again
     * for each getString.
     */
    @Override
    public Object[][] getContents() {
      // Returns the static array itself, not a copy.
      return contents;
    }

    /**
     * Each row pairs a String key with its Japanese text. The keys must be spelled exactly like
     * the ones callers pass and the other language bundles use. A null key or value makes the
     * first lookup throw NullPointerException.
     */
    static final Object[][] contents = {
	
	{"DHTML", "Webトランザクション(ブラウザ)"},
	{"DHTML_INPUT_VALUES", "入力パラメータ"},
	{"DHTML_ACTIONS_GROUP", "アクション"},
	{"DHTML_VALIDATION", "検証"},
	{"DHTML_METRIC_COLL", "メトリック収集"},
	{"DHTML_MISC", "その他"},
	{"DHTML_SENSITIVE_VALUES", "機密パラメータ"},
	{"DHTML_SENSITIVE_VALUES_TIP", "値がマスクされています。"},
	{"DHTML_SUCCESS_STRING", "成功文字列"},
	{"DHTML_SUCCESS_STRING_TIP", "トランザクション内で成功文字列が少なくとも1回表示された場合、トランザクションは稼働しています。バージョン10.2.0.4以上のビーコンでは、正規表現モードがサポートされています。"},
	{"DHTML_SUCCESS_STRING_MODES", "成功文字列モード"},
	{"DHTML_FAILURE_STRING", "障害文字列"},
	{"DHTML_FAILURE_STRING_TIP", "トランザクション内で障害文字列が表示された場合、トランザクションは停止しています。バージョン10.2.0.4以上のビーコンでは、正規表現モードがサポートされています。"},
	{"DHTML_FAILURE_STRING_MODES", "障害文字列モード"},
	{"DHTML_TIMEOUT", "トランザクション・タイムアウト(ミリ秒)"},
	{"DHTML_CONN_TIMEOUT", "接続タイムアウト(ミリ秒)"},
	{"DHTML_READ_TIMEOUT", "読取りタイムアウト(ミリ秒)"},
	{"DHTML_RETRIES", "失敗時の再試行回数"},
	{"DHTML_RETRY_INTERVAL", "再試行間隔(ミリ秒)"},
	{"DHTML_GRANULARITY", "収集の粒度"},
	{"DHTML_GRANULARITY_TIP", "エージェントにより収集されるデータの量。データの収集量は、ステップ・モードが最大、トランザクション・モードが最小です。"},
	{"DHTML_TRANSACTION", "トランザクション"},
	{"DHTML_UAGROUP", "ステップ・グループ"},
	{"DHTML_PAGE", "ステップ"},
	{"DHTML_YES", "はい"},
	{"DHTML_NO", "いいえ"},
	
	{"DHTML_NONSENSITIVE_VALUES", "非機密パラメータ"},
	{"DHTML_NONSENSITIVE_VALUES_TIP", "例: 名前 = USR、値 = jsmith。再生中に、「URL」または「データのポスト」フィールドの\"[USR]\"が\"jsmith\"に置き換えられます。"},
	{"DHTML_REC_VERSION", "レコーダ・バージョン"},
	{"DHTML_ACTIONS", "DHTMLスクリプト"},
	{"DHTML_REGULAR_TEXT", "標準テキスト"},
	{"DHTML_REGULAR_EXPRESSION", "正規表現"},
	
    {"DHTML_VISIBLE", "ブラウザの可視性"},
    {"DHTML_VISIBLE_TIP","このパラメータが「はい」に設定され、サービスとデスクトップの相互作用を許可するオプションをチェックして、管理エージェントがローカル・システム・アカウントとして実行されている場合、トランザクションの再生中にブラウザが表示されます。"},
    
    {"DHTML_PASSWORD","パスワード"},
    };
    
}
