/*
 * Supplies French text for the ten keys, and getBundle returns it for a French locale. Any key
 * missing here resolves from the default bundle.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

/**
 * Extends ListResourceBundle directly rather than the default bundle, so it shares only the keys
 * and not the rows. Its parent is assigned by getBundle when the class is loaded.
 */
public class AgentPushResourceBundle_fr extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * The values contain no {n} placeholders, and each key appears exactly once.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "Installation de l'agent"},
		{INSTALL_AGENT, "Installer l'agent"},
		{AGENT_INSTALLATION_STATUS, "Statut d'installation de l'agent"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "L'opération d'installation a réussi. Cliquez ci-dessous pour voir les détails de l'opération terminée."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "Opération annulée"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "L'opération d'installation est en cours... Vous pouvez vérifier son statut en cliquant sur le lien ci-dessous ou le faire ultérieurement en recherchant l'opération dans l'onglet Statut ci-dessus."},
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "Echec de l'installation. Pour plus de détails, cliquez sur le lien ci-dessous."},
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "Détails de l'opération d'installation"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "Statut de l'opération"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "Détails de l'opération d'installation"}
		
	};
}
