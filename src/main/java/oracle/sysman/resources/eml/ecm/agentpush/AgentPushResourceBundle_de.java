/*
 * Supplies German text for the same ten keys as the default bundle. ResourceBundle.getBundle picks
 * it for a German locale such as de_DE when no de_DE class is found. Any key missing here is
 * looked up in the default bundle as parent, so a missing row shows English text instead of
 * throwing MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle_de extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * The rows are read into a map on the first lookup, and if a key appears twice the later row
	 * wins.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "Agent-Installation"},
		{INSTALL_AGENT, "Agent installieren"},
		{AGENT_INSTALLATION_STATUS, "Status der Agent-Installation"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "Installationsvorgang erfolgreich. Für Details zu dem abgeschlossenen Vorgang klicken Sie unten."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "Vorgang abgebrochen"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "Installationsvorgang läuft. Sie können den Status des Vorgangs überprüfen, indem Sie auf den Link unten klicken. Später können Sie den Status im Register Status oben überprüfen."},
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "Installation nicht erfolgreich. Klicken Sie auf den Link unten für weitere Einzelheiten."},
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "Details zu Installationsvorgang"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "Vorgangsstatus"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "Details zu Installationsvorgang"}
		
	};
}
