/*
 * Supplies Brazilian Portuguese text for the ten keys, and getBundle picks it for pt_BR. Requests
 * for plain pt or for pt_PT never reach it, because its name carries the country. Those requests
 * go to a pt class if one is found, otherwise to the default bundle.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

import java.util.ListResourceBundle;

import static oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundleID.*;

public class AgentPushResourceBundle_pt_BR extends ListResourceBundle {

	public Object[][] getContents() {
	
		return contents;
	}

	/**
	 * Each row pairs a key with its text. Lookup goes through a map, so the order of rows does not
	 * matter.
	 */
	final static Object[][] contents = new Object[][] {
	
		{AGENT_INSTALLATION, "Instalação do Agente"},
		{INSTALL_AGENT, "Instalar Agente"},
		{AGENT_INSTALLATION_STATUS, "Status da Instalação do Agente"},
		{AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED, "Operação de instalação bem-sucedida. Clique abaixo para ver os detalhes da operação concluída."},
		{AGENT_PUSH_STATUS_MESSAGE_CANCELLED, "Operação Cancelada"},
		{AGENT_PUSH_STATUS_MESSAGE_RETURN, "Operação de instalação em andamento. Você pode verificar o status da operação clicando no link abaixo ou localizando a operação na tab status posteriormente."},
		{AGENT_PUSH_STATUS_MESSAGE_FAILED, "Instalação Falhou. Clique no link abaixo para detalhes."},
		{AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED, "Detalhes da Operação de Instalação"},
		{AGENT_PUSH_STATUS_LINKTEXT_RETURN, "Status da Operação"},
		{AGENT_PUSH_STATUS_LINKTEXT_FAILED, "Detalhes da Operação de Instalação"}
		
	};
}
