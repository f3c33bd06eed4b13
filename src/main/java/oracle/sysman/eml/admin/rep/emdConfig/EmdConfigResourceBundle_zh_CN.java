package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * The loader reaches this class only through its _zh_CN name suffix. It keeps the public modifier
 * and the implicit no-argument constructor that ResourceBundle needs to create it by reflection.
 */
public class EmdConfigResourceBundle_zh_CN extends ListResourceBundle {
    static final Object[][] contents = {
        {"ADD_DB_USER_TIP_TEXT","\u586B\u5199\u5B57\u6BB5, \u4EE5\u767B\u5F55\u5230\u60A8\u8981\u6DFB\u52A0\u7684\u6570\u636E\u5E93\u3002\u60A8\u5FC5\u987B\u4F5C\u4E3A\u5177\u6709 sysdba \u7CFB\u7EDF\u6743\u9650\u7684\u7528\u6237\u767B\u5F55, \u7136\u540E\u5355\u51FB\u201C\u63D0\u4EA4\u548C\u8FD0\u884C\u811A\u672C\u201D\u6309\u94AE\u6765\u521B\u5EFA\u76D1\u89C6\u7528\u6237"},
        {"CANCEL_BUTTON","\u53D6\u6D88"},
        {"CONTINUE_BUTTON","\u7EE7\u7EED"},
        {"BACK_BUTTON","\u4E0A\u4E00\u6B65"},
        {"REMOVE_BUTTON","\u5220\u9664"},
        {"INSTALL_AGENT_LABEL","\u5B89\u88C5\u4EE3\u7406"},
        {"INSTALL_AGENT_TITLE","Oracle Enterprise Manager - \u5B89\u88C5\u4EE3\u7406"},
        {"INSTALL_AGENT_HEADER","\u5B89\u88C5\u4EE3\u7406"},
        {"INSTALL_AGENT_DESC","\u4E0B\u8F7D, \u5B89\u88C5\u548C\u914D\u7F6E\u4EE3\u7406\u65F6\u9700\u8981\u4E0B\u9762\u7684\u4FE1\u606F\u3002"},
        {"DOWNLOAD_AGENT_LABEL","\u4E0B\u8F7D\u4EE3\u7406"},
        {"DOWNLOAD_AGENT_TITLE","Oracle Enterprise Manager - \u4E0B\u8F7D\u4EE3\u7406\u6587\u4EF6"},
        {"DOWNLOAD_AGENT_HEADER","\u4E0B\u8F7D"},
        {"DOWNLOAD_AGENT_DESC","\u6309\u7167\u4EE5\u4E0B\u987A\u5E8F\u4F9D\u6B21\u6267\u884C\u6307\u4EE4, \u4EE5\u4E0B\u8F7D, \u5B89\u88C5\u548C\u914D\u7F6E\u4EE3\u7406\u3002"},
        {"MACHINE_NAME","\u8BA1\u7B97\u673A\u540D"},
        {"HOST_NAME","\u4E3B\u673A\u540D"},
        {"HOST_NAME_ERR_MSG","\u4E3B\u673A\u540D\u4E3A\u7A7A"},
        {"HOST_NAME_ERR_ACTION","\u6307\u5B9A\u4E3B\u673A\u540D ..."},
        {"OPERATING_SYSTEM","\u64CD\u4F5C\u7CFB\u7EDF"},
        {"OPERATING_SYSTEM_ERR_MSG","\u672A\u9009\u62E9\u64CD\u4F5C\u7CFB\u7EDF"},
        {"OPERATING_SYSTEM_ERR_ACTION","\u9009\u62E9\u4E00\u4E2A\u6709\u6548\u7684\u64CD\u4F5C\u7CFB\u7EDF ..."},
        {"ORACLE_HOME","Oracle \u4E3B\u76EE\u5F55"},
        {"SELECT_OS_DESC_BAK","\u9009\u62E9\u5C06\u7528\u4E8E\u5B89\u88C5 EMD \u7684\u8BA1\u7B97\u673A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u3002"},
        {"SELECT_OS_DESC","\u8981\u4E0B\u8F7D\u7279\u5B9A\u4E8E\u5E73\u53F0\u7684\u4EE3\u7406, \u8BF7\u9009\u62E9\u5C06\u8981\u5B89\u88C5\u6B64\u4EE3\u7406\u7684\u8BA1\u7B97\u673A\u7684\u64CD\u4F5C\u7CFB\u7EDF, \u7136\u540E\u5355\u51FB\u4E0B\u9762\u7684\u201C\u7EE7\u7EED\u201D\u6309\u94AE\u3002"},
        {"SELECT_OS_INST", "<Select Operating System>"},
        {"PAGE_ACCESS_ERR_MSG","\u8BBF\u95EE\u9875\u9762\u65F6\u51FA\u9519!"},
        {"INSTALL_AGENT_PRIV_ERR_MSG","\u60A8\u6CA1\u6709\u8BBF\u95EE\u6B64\u9875\u9762\u7684\u6743\u9650 (\u521B\u5EFA\u76EE\u6807\u6743\u9650)\u3002\u8BF7\u4F5C\u4E3A\u5177\u6709\u9002\u5F53\u6743\u9650\u7684\u7528\u6237\u767B\u5F55, \u4EE5\u8BBF\u95EE\u6B64\u9875\u9762\u3002"},
        {"RETURN_TO_AGENTS_PAGE_MSG","\u8FD4\u56DE\u5230\u201C\u4EE3\u7406\u201D\u9875"},
        {"DOWNLOAD_AGENT_INSTR_TEXT","\u4E0B\u8F7D\u548C\u5B89\u88C5\u6307\u4EE4:"},
        {"DOWNLOAD_AGENT_ERR_MSG","\u5355\u51FB\u201C\u4E0A\u4E00\u6B65\u201D\u6309\u94AE\u5E76\u91CD\u8BD5\u3002"},
        {"INSUFFICIENT_DATA_MSG","\u6570\u636E\u4E0D\u8DB3"},
        {"ERR_MISSING_PROP","\u7F3A\u5C11\u5C5E\u6027\u3002"},
        {"ERROR","\u9519\u8BEF"},
        {"FILE_DOWNLOAD_ERR_MSG","\u6587\u4EF6\u4E0B\u8F7D\u9519\u8BEF!"},
        {"FILE_NOT_FOUND_ERR_MSG","\u672A\u627E\u5230\u6587\u4EF6: "},
        {"CORRECT_THE_ERROR_MSG","\u66F4\u6B63\u4EE5\u4E0B\u9519\u8BEF"},
        {"INSTALL_AGENT_MSG","\u60A8\u5E0C\u671B\u5C06\u6B64\u4EE3\u7406\u5B89\u88C5\u5728\u4F55\u5904?"},
        {"DOWNLOAD_INSTR_MSG_1_P1","\u4E0B\u8F7D, \u65B9\u6CD5\u662F\u5355\u51FB"},
        {"DOWNLOAD_INSTR_MSG_1_P2","\u6B64\u5904"},
        {"DOWNLOAD_INSTR_MSG_2","\u5C55\u5F00\u4E0B\u8F7D\u7684\u6587\u4EF6"},
        {"DOWNLOAD_INSTR_MSG_3","\u8FD0\u884C\u8BBE\u7F6E"},
        {"DOWNLOAD_INSTR_MSG_4_P1","\u5355\u51FB "},
        {"DOWNLOAD_INSTR_MSG_4_P2","\u6B64\u5904"},
        {"DOWNLOAD_INSTR_MSG_4_P3","\u4E3A\u7EC8\u6B62\u5B89\u88C5"},
        {"AGENT_TO_OMS_TIME","\u7BA1\u7406\u670D\u52A1\u4EE3\u7406\u7684\u54CD\u5E94\u65F6\u95F4 (\u6BEB\u79D2)"}
};
    /**
     * ListResourceBundle builds its lookup from these pairs when it first needs a value. Row order
     * therefore changes nothing except which row wins for a duplicated key.
     */
    public Object[][] getContents() {
        // Hands back the shared static array directly, so a change made through the returned
        // reference is seen by every holder of it.
        return contents;
    }
}
