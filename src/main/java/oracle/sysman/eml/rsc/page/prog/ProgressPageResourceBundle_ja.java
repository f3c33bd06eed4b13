/*
 * Gives the Japanese text for the eight progress page keys. ResourceBundle.getBundle selects it by
 * the _ja suffix and uses the unsuffixed bundle as parent. The text is stored as literal
 * characters, not escapes, so it survives only if the file is compiled with its own encoding.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_ja extends ListResourceBundle
{
	/**
	 * Returns the static table, which ListResourceBundle copies into its lookup map the first time
	 * a key is requested.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * All eight keys from ProgressPageResourceBundleID are listed. PAGE_HEADER keeps the {0} slot
	 * for the caller to substitute.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP,	"この操作は取消しできません。ブラウザ・ウィンドウを閉じても続行されます。"},                  
	      { ProgressPageResourceBundleID.PAGE_HEADER,       	"処理中: {0}" },                                
	      { ProgressPageResourceBundleID.CANCELING_MESSAGE, "現在のステップが完了した後で、プロセスが取り消されます。" },                                 
	      { ProgressPageResourceBundleID.RETURN_BUTTON,     "戻る" },                                 
	      { ProgressPageResourceBundleID.RETURN_TIP,		"この操作は取消しできません。ブラウザ・ウィンドウを閉じても、「戻る」ボタンを押しても続行されます。" },
	      { ProgressPageResourceBundleID.PAGE_EXPIRED,      "このページは期限切れです。ブラウザの「戻る」ボタンを押したため、このページが表示されたようです。"},                  
	      { ProgressPageResourceBundleID.FINISHED,          "処理はすでに終了しています。" },
	      { ProgressPageResourceBundleID.CANCELED,          "処理は取り消されました。" },
			
	};
}
