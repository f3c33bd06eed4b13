/*
 * Gives the Japanese texts for the single-target host command screens, chosen by getBundle for the
 * ja locale and backed by the English base bundle for any key absent here.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class SingleTargetMsg_ja
    extends ListResourceBundle
{
    /**
     * The fourteen literal keys equal the SingleTargetMsgID values. If one stops matching, the
     * lookup raises no error and returns the English text from the parent, as long as the base
     * bundle still holds that key.
     */
    static final Object[][] contents = {
    {  "COMMAND"                            , "コマンド"                     },
    {  "OUTPUT"                             , "出力"                         },
    {  "EXECUTE"                            , "実行"                         },
    {  "ABORT"                              , "中断"                         },
    {  "CLEAR"                              , "クリア"                       },
    {  "CHANGE"                             , "変更"                         },
    {  "SAVE"                               , "保存"                         },
    {  "HOST"                               , "ホスト"                       },
    {  "CREDENTIALS"                        , "資格証明"                     },
    {  "SWITCH_TO_ADVANCED"                 , "複数ターゲット・モードに切替え"     },
    {  "EXECUTE_HOST_COMMAND"               , "ホスト・コマンドの実行"         },
    {  "EXECUTE_HOST_COMMAND_SIMPLE"        , "ホスト・コマンドの実行 - 単一ターゲット・モード"},
    {  "ENTER_FULL_COMMAND"                 , "パラメータを含む完全なコマンドを入力してください。"},
    {  "ABORT_SUCCESSFULLY"                 , "コマンド実行は正常に中断されました。"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
