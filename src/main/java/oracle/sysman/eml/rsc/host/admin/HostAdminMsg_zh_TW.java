/*
 * Supplies Traditional Chinese (Taiwan) text for the host administration screens. These cover the
 * network shell that runs commands, the host and credential checks, and the remote file editor and
 * viewer. ResourceBundle.getBundle picks this class for the zh_TW locale by its name suffix, and a
 * key missing here is looked up in the parent bundle. Callers fetch each message by its string key
 * and fill in its numbered placeholders themselves.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from getContents on first use, so the class needs no
 * other code.
 */
public class HostAdminMsg_zh_TW extends ListResourceBundle{

    /**
     * Returns the static array itself rather than a copy, so every instance of this bundle reads
     * the same rows.
     */
    public Object[][] getContents(){
        return contents;
    }

    /**
     * Each row is a String key followed by its message, and ListResourceBundle rejects a null key
     * or value when it loads them. Placeholder numbers follow argument order, not word order.
     * CONNECTION_TO_HOST_FAILED takes the host as {0} and the user as {1}, and
     * RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE takes a byte count and then a file name. FILE_TOO_BIG
     * needs a third argument, {2}, for the size limit in KB. In FILE_NAME_NOT_ABSOLUTE the Java
     * escape \\ yields one backslash, so users see C:\demo.txt.
     */
    static final Object[][] contents = {
        {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
        {"LOGGED_IN_AS",    "主機使用者 {0}"},
        {"SWITCH_USER",     "變更"},
        {"HOST_USER",       "使用者"},
        {"CHANGE_HOST",     "變更主機"},
        {"CHANGE",          "變更"},
        {"OPEN",            "開啟"},
        {"NET_SHELL_HEADER", "網路 Shell"},
        {"EXE_CMD_INSTRUCTION", "執行不需要使用者終端輸入的命令."},
        {"CMD_OUTPUT",      "命令輸出"},
        {"COMMANDS",        "命令"},
        {"NEW_COMMAND",     "新命令"},
        {"NEW_COMMAND_SHORT_DESC","按一下手電筒圖示來瀏覽主機檔案系統."},
        {"EXECUTE",         "執行"},
        {"ABORT",           "中止"},
        {"CLOSE",           "關閉"},
        {"PREV_CMDS",       "上一個命令"},
        {"SELECT_HOST",     "選取主機"},
        {"REM_FILE_EDITOR", "遠端檔案編輯器"},
        {"OS_CHK_FAILED",   "無法判斷主機 {0} 的作業系統."},
        {"EM_AGENT_DOWN",   "管理代理程式已經停止."},
        {"SPEC_CREDS_INVALID", "指定的主機使用者名稱或密碼是空值."},
        {"PREF_CREDS_NOT_FOUND", "指定的主機證明資料無效.  尚未設定此主機的「偏好的證明資料」."},
        {"NEW_COMMAND_EMPTY", "必須指定新命令."},
        {"CONNECTION_TO_HOST_FAILED", "以使用者 {1} 身分連線主機 {0} 失敗."},
        {"NOT_SPECIFIED",   "未指定"},
        {"NOT_AVAILABLE",   "無法使用"},
        {"FILE_NAME",       "檔案名稱"},
        {"FILE_NAME_SHORT_DESC","按一下手電筒圖示來瀏覽主機檔案系統."},
        {"FILE_CONTENTS",   "檔案內容"},
        {"TARGET",          "目標"},
        {"TYPE",            "類型"},
        {"RFE_DEF_HEADER_EDIT_MODE", "遠端檔案編輯器"},
        {"RFE_DEF_HEADER_VIEW_MODE", "遠端檔案檢視器"},
        {"RFE_SELECT_FILE", "選取檔案"},
        {"RFE_SAVE_A_COPY", "儲存複本"},
        {"RFE_CONTINUE_TO_EDIT", "繼續編輯"},
        {"RFE_ORIGINAL_FILE", "原始檔案"},
        {"RFE_SAVED_FILE", "儲存的檔案"},
        {"RFE_WITHOUT_A_FILE_NAME", "沒有檔案名稱"},
        {"RFE_WITH_A_FILE_NAME", "有檔案名稱"},
        {"SESSION_EXPIRED",  "您的階段作業已經過期."},
        {"CACHED_DATA_EXPIRED",  "階段作業已經逾時, 所要求的作業資訊可能無法再使用. 請按一下「確定」繼續."},        
        {"KEY_NOT_SET",  "未收到 cacheKey. 它是此頁面所知的 Bean 之必要值. 整合者應確保每一整合都已設定唯一的值. 建議將控制器名稱 (getClass().getName()) 包括在索引鍵的一部份."},        
        {"AGENT_VERSION_UNSUPPORTED",  "此頁面使用「管理代理程式」版本 10.2 或更新版本支援的功能. 目前監督此目標之「管理代理程式」的版本為 {0}."},
        {"REMOTE_OP_ABORTED_ON_TIMEOUT", "這項作業經過很長的時間都還未完成, 因此已經中止. 請重試作業."},
        {"NO_MEMBER_HOSTS_FOUND", "群組 {0} 未包含「主機」類型的任何成員目標."},
        {"NO_OPER_TO_ABORT", "目前沒有要終止的檔案作業."},
        {"ABORT_OPER_SUCCESS", "已順利終止檔案 {0} 作業."},
        {"PAGE_PROP_EXPECTED", " 應該是頁面特性"},
        {"NO_HOST_SELECTED", "執行「網路 Shell」作業之前, 先從清單選取一個成員主機."},
        {"FILE_NAME_EMPTY", "必須指定檔案名稱."},
        {"RFE_EDITING", "編輯"},
        {"RFE_VIEWING", "檢視"},
        {"FILE_NAME_NOT_ABSOLUTE", "檔案名稱必須是絕對的. 請指定從根目錄開始的完整名稱, 例如, /var/adm/messages or C:\\demo.txt."},
        {"FILE_IS_DIRECTORY", "無法開啟 {0} 來 {1}. 它是一個目錄."},
        {"FILE_DOESNT_EXIST", "檔案 {0} 不存在. 已開啟新檔案來編輯. 必須按下「儲存」按鈕後, 才會在主機 {1} 建立該檔案."},
        {"FILE_DOESNT_EXIST_VIEW_MODE", "檔案 {0} 不存在."},
        {"NO_CREATE_PERMISSIONS", "無法開啟 {0} 來 {1}.  檔案不存在. 權限不足, 無法在此目錄建立新檔案."},
        {"CANT_ACCESS_FILE", "無法開啟 {0} 來 {1}. 沒有讀取權限."},
        {"NON_EDITABLE_FILE_CONTENTS", "無法開啟 {0} 來 {1}.  檔案未包含可編輯的文字."},
        {"NO_WRITE_PERMISSIONS", "權限不足, 無法儲存 {0}. 若要儲存為其他檔案, 請按一下「儲存複本」."},
        {"FILE_TOO_BIG", "無法開啟 {0} 來 {1}. 檔案大小超過 {2} KB 的限制."},
        {"FILE_IS_DIRECTORY_SAVE", "無法儲存 {0}, 它是一個目錄."},
        {"NEW_FILE_CREATED", "已經建立新檔案 {0}."},
        {"FILE_DOESNT_EXIST_SAVE", "無法儲存 {0}. 檔案不存在. 權限不足, 無法在此目錄建立新檔案."},
        {"NO_SAVE_PERMISSIONS", "無法儲存 {0}. 沒有寫入權限."},
        {"FILE_UNCHANGED", "檔案 {0} 未變更. 已略過儲存."},
        {"FILE_NAME_UNCHANGED", "檔案名稱 {0} 未變更. 已略過儲存."},
        {"FILE_CONTENTS_UNCHANGED", "{0} 的檔案內容未變更. 已略過儲存."},
        {"FILE_SAVE_SUCCESS", "已儲存檔案 {0}."},
        {"FILE_NOT_SAVED", "尚未儲存變更的檔案 {0}. 請按一下「儲存」來儲存檔案. 按一下「關閉」可關閉檔案而不儲存變更."},
        {"RFE_MODIFY_CONF_MESSAGE",  "檔案 {0} 已經修改過. 要儲存變更?"},
        {"RFE_OVERWRITE_CONF_MESSAGE",  "檔案 {0} 已經存在. 要取代現有檔案?"},
        {"RFE_FILE_IS_EMPTY",  "檔案 {0} 是空的."},
        {"RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE",  "顯示檔案 {1} 的最後 {0} 個位元組. 檔案可能會持續增大. 按一下瀏覽器的「重新整理」按鈕, 可檢視最新的資料."}
    };

}
