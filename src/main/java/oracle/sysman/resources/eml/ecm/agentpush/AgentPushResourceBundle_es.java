/*
 * Supplies Spanish text for the ten keys, and getBundle returns it for a Spanish locale. A
 * regional request such as es_MX falls back to this class when no es_MX class is found. Any key
 * not listed here resolves from the default bundle through the parent chain that getBundle sets
 * up.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle_es extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * The SUCCEEDED and FAILED link texts are the same string, so both outcomes show one label on
	 * their details link. The CANCELLED outcome has a message key but no link-text key.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "Instalación de Agente"},
		{INSTALL_AGENT, "Instalar Agente"},
		{AGENT_INSTALLATION_STATUS, "Estado de Instalación de Agente"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "La operación de instalación se ha realizado correctamente. Haga clic a continuación para ver los detalles de la operación terminada."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "Operación Cancelada"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "Operación de instalación en curso. Puede comprobar el estado de la operación haciendo clic en el siguiente enlace o más tarde buscando la operación en el separador Estado anterior." },
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "Fallo de instalación. Haga clic en el siguiente enlace para obtener más información." },
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "Detalles de la Operación de Instalación"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "Estado de la Operación"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "Detalles de la Operación de Instalación"}
		
	};
}
