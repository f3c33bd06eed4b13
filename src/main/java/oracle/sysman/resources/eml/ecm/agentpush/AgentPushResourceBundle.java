/*
 * Holds the default text for the agent install pages as key/value rows that
 * ResourceBundle.getBundle uses when no class matches the requested or default locale. The locale
 * bundles loaded through getBundle get it as their parent, so a key one of them lacks resolves
 * here. Keys are the AgentPushResourceBundleID constants, so all shown bundles share one set of
 * identifiers.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * Each row is {key, text}, and a null in either slot makes the first lookup throw
	 * NullPointerException.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "Agent Installation"},
		{INSTALL_AGENT, "Install Agent"},
		{AGENT_INSTALLATION_STATUS, "Agent Installation Status"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "Install operation succeeded. Click below to see details of completed operation."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "Operation Cancelled"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "Install operation in progress. You can check on the status of the operation by clicking the link below., or later by finding the operation in Status tab above."},
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "Installation Failed. Click the link below for details."},
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "Install Operation Details"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "Operation Status"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "Install Operation Details"}
		
	};
}
