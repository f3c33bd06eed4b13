/*
 * Supplies Japanese text for the ten keys, and getBundle returns it for a ja locale. A key left
 * out here resolves from the default bundle.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle_ja extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * The values are non-ASCII literals, so javac must read the source in the encoding it was
	 * saved in, for example with -encoding UTF-8.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "エージェント・インストール"},
		{INSTALL_AGENT, "エージェントのインストール"},
		{AGENT_INSTALLATION_STATUS, "エージェント・インストールのステータス"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "インストール操作は成功しました。完了した操作の詳細を表示するには、次をクリックしてください。"},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "操作が取り消されました"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "インストール操作は進行中です。次のリンクをクリックして操作のステータスを確認できます。後で上の「ステータス」タブで操作を確認することもできます。" },
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "インストールが失敗しました。詳細は次のリンクをクリックしてください。" },
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "インストール操作の詳細"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "操作のステータス"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "インストール操作の詳細"}
		
	};
}
