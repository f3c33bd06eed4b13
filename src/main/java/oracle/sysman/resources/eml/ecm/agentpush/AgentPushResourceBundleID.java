/*
 * Defines the string keys that every bundle class in this package uses to look up a message. Each
 * constant's value equals its own name, so a plain string such as "INSTALL_AGENT" in a getString
 * call matches the same entry as the constant. Changing a value changes the key in every bundle at
 * once, because all of them refer to these constants.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

public final class AgentPushResourceBundleID {
	
	
   public static final String AGENT_INSTALLATION="AGENT_INSTALLATION";

   public static final String INSTALL_AGENT="INSTALL_AGENT";

   public static final String AGENT_INSTALLATION_STATUS="AGENT_INSTALLATION_STATUS";

   public static final String AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED="AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED";

   public static final String AGENT_PUSH_STATUS_MESSAGE_CANCELLED="AGENT_PUSH_STATUS_MESSAGE_CANCELLED";

   public static final String AGENT_PUSH_STATUS_MESSAGE_RETURN="AGENT_PUSH_STATUS_MESSAGE_RETURN";
   
   public static final String AGENT_PUSH_STATUS_MESSAGE_FAILED="AGENT_PUSH_STATUS_MESSAGE_FAILED";

   public static final String AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED="AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED";

   public static final String AGENT_PUSH_STATUS_LINKTEXT_RETURN="AGENT_PUSH_STATUS_LINKTEXT_RETURN";
   
   public static final String AGENT_PUSH_STATUS_LINKTEXT_FAILED="AGENT_PUSH_STATUS_LINKTEXT_FAILED";

	
	/**
	 * Private, so the class cannot be instantiated and serves only as a holder of constants.
	 */
	private AgentPushResourceBundleID() {	
	}
}
