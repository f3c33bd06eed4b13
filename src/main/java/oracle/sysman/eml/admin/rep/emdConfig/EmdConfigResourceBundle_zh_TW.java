/*
 * Supplies Traditional Chinese text for the emdConfig screens as a static table of string keys and
 * values. ResourceBundle.getBundle loads it for the zh_TW locale through getContents.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Must keep the _zh_TW suffix and stay public so the bundle loader can find and create it.
 */
public class EmdConfigResourceBundle_zh_TW extends ListResourceBundle {
    /**
     * Unlike the other tables, these values are written as literal characters, so javac must read
     * the source in an encoding that holds them, set with -encoding. Otherwise the strings are
     * compiled into the wrong characters. Each row is still a {key, value} pair with a non-null
     * value.
     */
    static final Object[][] contents = {

        {"ADD_DB_USER_TIP_TEXT","請在欄位中輸入資料, 以便登入您要新增的資料庫. 您必須以具有 sysdba 系統權限的使用者身分登入, 然後按一下「送出並執行命令檔」按鈕來建立監督使用者."},
        {"CANCEL_BUTTON","取消"},
        {"CONTINUE_BUTTON","繼續"},
        {"BACK_BUTTON","上一步"},
        {"REMOVE_BUTTON","移除"},
        {"INSTALL_AGENT_LABEL","安裝代理程式"},
        {"INSTALL_AGENT_TITLE","Oracle Enterprise Manager - 安裝代理程式"},
        {"INSTALL_AGENT_HEADER","安裝代理程式"},
        {"INSTALL_AGENT_DESC","需要以下資訊才能下載, 安裝和設定代理程式."},
        {"DOWNLOAD_AGENT_LABEL","下載代理程式"},
        {"DOWNLOAD_AGENT_TITLE","Oracle Enterprise Manager - 下載代理程式檔案"},
        {"DOWNLOAD_AGENT_HEADER","下載"},
        {"DOWNLOAD_AGENT_DESC","按照以下簡要的指示依序下載, 安裝和設定代理程式."},
            {"MACHINE_NAME","機器名稱"},
        {"HOST_NAME","主機名稱"},
        {"HOST_NAME_ERR_MSG","主機名稱是空的"},
        {"HOST_NAME_ERR_ACTION","指定主機名稱 ..."},
        {"OPERATING_SYSTEM","作業系統"},
        {"OPERATING_SYSTEM_ERR_MSG","未選取作業系統"},
        {"OPERATING_SYSTEM_ERR_ACTION","選取有效的作業系統 ..."},
        {"ORACLE_HOME","Oracle 本位目錄"},
        {"SELECT_OS_DESC_BAK","選取要安裝 EMD 的機器作業系統."},
        {"SELECT_OS_DESC","若要下載特定平台的代理程式, 請選取要安裝代理程式的機器作業系統, 然後按以下的「繼續」按鈕."},
        {"SELECT_OS_INST", "<選取作業系統>"},
        {"PAGE_ACCESS_ERR_MSG","頁面存取錯誤!"},
        {"INSTALL_AGENT_PRIV_ERR_MSG","您沒有存取此頁面的權限 (建立目標權限). 請以具有適當權限的使用者身分登入, 才能存取此頁面."},
        {"RETURN_TO_AGENTS_PAGE_MSG","返回代理程式頁面"},
        {"DOWNLOAD_AGENT_INSTR_TEXT","下載與安裝指示:"},
        {"DOWNLOAD_AGENT_ERR_MSG","按一下「上一步」按鈕, 然後重試."},
        {"INSUFFICIENT_DATA_MSG","資料不足"},
        {"ERR_MISSING_PROP","遺漏特性."},
        {"ERROR","錯誤"},
        {"FILE_DOWNLOAD_ERR_MSG","檔案下載錯誤!"},
        {"FILE_NOT_FOUND_ERR_MSG","找不到檔案: "},
        {"CORRECT_THE_ERROR_MSG","更正下列錯誤"},
        {"INSTALL_AGENT_MSG","要將代理程式安裝在何處?"},
        {"DOWNLOAD_INSTR_MSG_1_P1","要下載, 按一下 "},
        {"DOWNLOAD_INSTR_MSG_1_P2","此處"},
        {"DOWNLOAD_INSTR_MSG_2","展開下載檔案"},
        {"DOWNLOAD_INSTR_MSG_3","執行安裝程式"},
        {"DOWNLOAD_INSTR_MSG_4_P1","按一下 "},
        {"DOWNLOAD_INSTR_MSG_4_P2","此處"},
        {"DOWNLOAD_INSTR_MSG_4_P3","結束安裝"},
        {"AGENT_TO_OMS_TIME","代理程式至管理服務的回應時間 (毫秒)"}
};
    /**
     * Returns the shared static array itself, from which ListResourceBundle builds its lookup.
     */
    public Object[][] getContents() {
        return contents;
    }
}
