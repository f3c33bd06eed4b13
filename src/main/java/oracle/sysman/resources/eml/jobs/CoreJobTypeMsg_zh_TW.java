/*
 * Supplies Traditional Chinese display text for the operating-system command and SQL script job
 * types as a list resource bundle. ResourceBundle.getBundle selects this class for the zh_TW
 * locale by its class-name suffix, and ListResourceBundle reads the static key/value table through
 * getContents to answer lookups.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_zh_TW
        extends ListResourceBundle
{
    public CoreJobTypeMsg_zh_TW() { }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are case-sensitive, so OSCommand_command and OSCommand_Command are separate entries
     * with different text. Each _hint key holds input guidance for the field whose key comes
     * before that suffix.
     */
    static final Object[][] contents = {
        {"OSCommand_OSCommand", "作業系統命令"},
        { "OSCommand_user_command", "命令" },
        {
            "OSCommand_command", "代理程式命令"
        },
        { "OSCommand_args", "代理程式參數" },
        { "OSCommand_script", "命令檔" },
        { "OSCommand_os_script", "作業系統命令檔" },
        { "OSCommand_username", "使用者名稱" },
        { "OSCommand_password", "密碼" },
        { "OSCommand_Command", "作業系統命令" },
        { "OSCommand_user_command_hint", "輸入完整命令, 包括參數." },
        { "OSCommand_os_script_hint", "輸入要用於以上命令的「命令檔」." },
        { "SQLScript_SQLScript", "SQL 命令檔" }, {
            "SQLScript_sql_script", "SQL 命令檔"
        }, { "SQLScript_sqlplus_args", "參數" },
        { "SQLScript_db_username", "資料庫使用者名稱" }, {
            "SQLScript_db_password", "資料庫密碼"
        }, { "SQLScript_db_role_suffix", "資料庫角色" },
        { "SQLScript_host_username", "使用者名稱" }, {
            "SQLScript_host_password", "密碼"
        }, { "SQLScript_Command", "SQL 命令檔" },
        { "SQLScript_sql_script_hint", "在遠端主機輸入 SQL 或完整的命令檔名稱, 例如 \"@script\"." },
        { "SQLScript_sqlplus_args_hint", "輸入 SQL*Plus 的選擇性參數." }
    };
}
