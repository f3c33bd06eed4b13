/*
 * Supplies Italian text for the ten keys, and getBundle returns it for an Italian locale such as
 * it_IT or it_CH. Anything missing here falls back to the default bundle.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

/**
 * getBundle creates it through its public no-argument constructor, which Java supplies because
 * none is declared here.
 */
public class AgentPushResourceBundle_it extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * ListResourceBundle builds its map from these rows on first use. A null key or value would
	 * therefore throw NullPointerException at the first lookup, not when the class loads.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "Installazione dell'agente"},
		{INSTALL_AGENT, "Installa agente"},
		{AGENT_INSTALLATION_STATUS, "Stato dell'installazione dell'agente"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "Operazione di installazione completata. Fare clic sul collegamento in basso per visualizzare i dettagli dell'operazione completata."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "Operazione annullata"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "Operazione di installazione in corso. Per controllare lo stato dell'operazione, fare clic sul collegamento in basso. Per eseguire questo controllo in seguito, individuare l'operazione desiderata nella scheda Stato in alto."},
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "Installazione non riuscita. Per ulteriori informazioni, fare clic sul collegamento in basso."},
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "Dettagli dell'operazione di installazione"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "Stato dell'operazione"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "Dettagli dell'operazione di installazione"}
		
	};
}
