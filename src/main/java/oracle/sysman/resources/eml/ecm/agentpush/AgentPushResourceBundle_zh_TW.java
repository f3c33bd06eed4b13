/*
 * Supplies Traditional Chinese (zh_TW) text for the agent installation screens as a
 * ListResourceBundle whose getContents returns one static table of ten key/text pairs.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

public class AgentPushResourceBundle_zh_TW extends ListResourceBundle
{
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * The comma after the last row is legal Java and adds no row; a null key or text in any row
     * would make the first lookup throw NullPointerException.
     */
    static final Object[][] contents = {
        { "AGENT_INSTALLATION", "代理程式安裝" },
        { "INSTALL_AGENT", "安裝代理程式" },
        { "AGENT_INSTALLATION_STATUS", "代理程式安裝狀態" },
        { "AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED", "安裝作業成功. 請按一下下面, 查看完成的作業詳細資訊." },
        { "AGENT_PUSH_STATUS_MESSAGE_CANCELLED", "作業已取消" },
        { "AGENT_PUSH_STATUS_MESSAGE_RETURN", "安裝作業進行中. 您可以按一下下面的連結, 或稍後從上面的「狀態」頁籤尋找作業, 來查看作業的狀態." },
        { "AGENT_PUSH_STATUS_MESSAGE_FAILED", "安裝失敗. 請按一下下面的連結, 瞭解詳細資訊." },
        { "AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED", "安裝作業詳細資訊" },
        { "AGENT_PUSH_STATUS_LINKTEXT_RETURN", "作業狀態" },
        { "AGENT_PUSH_STATUS_LINKTEXT_FAILED", "安裝作業詳細資訊" },
    };
}
