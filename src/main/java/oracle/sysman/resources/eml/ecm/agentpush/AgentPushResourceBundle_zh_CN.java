/*
 * Supplies Simplified Chinese text for the ten keys, and getBundle picks it only for zh_CN.
 * Requests for zh_TW or plain zh fall through to other classes or to the default bundle.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle_zh_CN extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * The values are non-ASCII literals, so the source encoding given to javac must match the
	 * file's.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "代理安装"},
		{INSTALL_AGENT, "安装代理"},
		{AGENT_INSTALLATION_STATUS, "代理安装状态"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "安装操作成功。有关所完成操作的详细资料, 请在下面单击。"},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "操作已取消"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "安装操作正在进行中。要查看操作的状态, 请单击下面的链接, 或稍后在上面的“状态”选项卡中找到该操作。" },
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "安装失败。有关详细资料, 请单击下面的链接。" },
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "安装操作详细资料"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "操作状态"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "安装操作详细资料"}

	};
}
