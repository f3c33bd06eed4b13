/*
 * Japanese variant of the CoreConfigMsg texts, selected by ResourceBundle lookup for Japanese
 * locales, with CoreConfigMsg as its parent.
 */
package oracle.sysman.emSDK.targetIntg;

import java.util.ListResourceBundle;

public
class CoreConfigMsg_ja extends ListResourceBundle
{
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Word order differs, for example {0} opens NO_CONFIG_FILE, yet each placeholder still binds
     * to its numbered argument.
     */
    static final Object[][] contents = {
        {CoreConfigMsgID.INVALID_XML_ENTRY, 
                    "無効なXMLエントリ{0}"},
        {CoreConfigMsgID.NO_CONFIG_FILE, 
                    "{0}にコンソール構成ファイルがありません"},
        {CoreConfigMsgID.NO_END_TAG, 
                    "XML終了タグ: {0}がファイル{1}に見つかりません"},
        {CoreConfigMsgID.ADD_CONSOLE_CONFIG_HELP, "addToConsoleConfigヘルプ"}, 
    };
}
