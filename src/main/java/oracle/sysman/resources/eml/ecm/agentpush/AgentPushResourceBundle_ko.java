/*
 * Supplies Korean text for the ten keys, and getBundle returns it for a ko locale. Lookups for
 * absent keys continue to the default bundle.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle_ko extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * The values are non-ASCII literals, so the source encoding given to javac must match the
	 * file's. As in the other bundles, the SUCCEEDED and FAILED link texts share one string.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "에이전트 설치"},
		{INSTALL_AGENT, "에이전트 설치"},
		{AGENT_INSTALLATION_STATUS, "에이전트 설치 상태"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "설치 작업을 성공했습니다. 완료된 작업의 세부 정보를 보려면 아래를 누르십시오."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "취소된 작업"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "설치 작업이 진행 중입니다. 아래 링크를 누르거나 나중에 위의 [상태] 탭에서 작업을 찾아 작업 상태를 확인할 수 있습니다." },
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "설치를 실패했습니다. 자세한 내용을 보려면 아래 링크를 누르십시오." },
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "설치 작업 세부 정보"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "작업 상태"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "설치 작업 세부 정보"}
		
	};

}
