/*
 * Supplies Brazilian Portuguese text for the screens that list, configure, discover, add and
 * delete monitored targets and upload metric data. The text is stored as key and value pairs and
 * read through the standard ResourceBundle machinery. A caller asks ResourceBundle.getBundle for
 * the EmdConfigMsg base name with the pt_BR locale, and the runtime finds this class by its locale
 * suffix and instantiates it. Each getString call then reads from a table built from getContents.
 * A key not listed here is searched for in the parent bundles of the same base name along the
 * locale chain, and if no bundle has it, a MissingResourceException is thrown.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it must stay public and keep its implicit public
 * no-argument constructor. Renaming the class or its _pt_BR suffix stops the runtime from choosing
 * it for that locale.
 */
public class EmdConfigMsg_pt_BR extends ListResourceBundle {
	
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle calls this once per
	 * bundle instance, at the first key lookup, and copies every pair into an internal hash map.
	 * After that, changes to the array's rows are not seen by a bundle that is already loaded. A
	 * null key or value in any row makes that first lookup fail with NullPointerException, and if
	 * a key appears in two rows, the later row's value wins.
	 */
	public Object[][] getContents() {
		// Values keep their embedded \n line breaks, as in MET_HELP and DEL_TGT_AGT_DN, and their
		// leading or trailing spaces. CONN_SUCCESS starts with a space, and the + " " in
		// CLUSTER_DB_DISCOVERY_TIP is joined at compile time into one constant ending in a space.
		// Some keys share identical text, such as TGT_ERR_INL and TGT_ERR_ACT, or UNCONFIG_TGT and
		// TOT_UNCONF_TGTS, but they are separate rows, so editing one leaves the other unchanged.
		return contents;
	}
	
	/**
	 * Each row is a two-element array holding a String key and its String value. Keys match
	 * exactly, including case, so INVLAID_OMS_URL must be requested with that same spelling.
	 * Values containing {0} or {1} are returned unformatted. If DEL_TGT is formatted with
	 * java.text.MessageFormat and the arguments "orcl" and "database", the result is "Você optou
	 * por remover orcl (database). Deseja prosseguir?". In DEL_HOST_AGENT_ERR_MSG, both {0}
	 * positions take the same first argument. Under MessageFormat a single quote begins quoted
	 * text, so a literal apostrophe in a formatted value must be doubled.
	 */
	static final Object[][] contents = {
		
				{ "MAIN_HELP", "Se quiser modificar propriedades do alvo, pressione o botão Configurar. Dependendo do tipo de alvo, talvez você possa atualizar credenciais ou escolher níveis de monitoramento, caso o monitoramento tenha sido definido para este tipo de alvo." },				
				{ "MAIN_HEAD", "Alvos Monitorados" },
				{ "HOME_HEAD", "Agente: {0}" },
				{ "MET_HELP", "A Oracle forneceu os níveis de monitoramento default a seguir. Selecione o mais adequado ao seu ambiente. Você pode alterar posteriormente os limites de alerta de métrica default pela homepage do alvo. \nUse Recomendado pela Oracle para monitorar a disponibilidade do alvo, indicadores de desempenho abrangentes e a situação geral do alvo.\nUse Mínimo para monitorar a disponibilidade do alvo e indicadores de desempenho críticos." },				
				{ "MET_DEF", "O Oracle ativou automaticamente a disponibilidade e o desempenho deste alvo; portanto, não é necessária uma configuração mais detalhada. Você pode editar os limites métricos na home page do alvo." },				 
				{ "DIS_HELP", "Os alvos a seguir foram descobertos com sucesso pelo Agente. Clicando no botão OK, todos os alvos do iAS e seus alvos-membros serão adicionados ao monitor automaticamente." },				
				{ "DEL_MET", "Alternando para o nível de monitoramento Mínimo, a métrica a seguir não será mais monitorada. Deseja continuar?" },	
				{ "DEL_HOST", "Há outros alvos monitorados neste host. Antes de remover este alvo, primeiro remova outros alvos." },				
				{ "DEL_HOSTAGENT", "Para deletar este alvo, faça shutdown do agente de gerenciamento primeiro." },				
				{ "DEL_TGT", "Você optou por remover {0} ({1}). Deseja prosseguir?" },				
				{ "DEL_NOPRIV", "Você deverá ter privilégio FULL TARGET para executar esta operação." },				
				{ "CONF_NOPRIV", "Você deve ter o privilégio OPERATOR TARGET para efetuar esta operação." },				
				{ "DEL_TARGET_NOT_EXISTS", "O alvo que você está tentando remover não existe mais." },
				{ "EDIT_TARGET_NOT_EXISTS", "O alvo que você está tentando modificar não existe mais." },
				{ "CONF_GROUP", "Para configurar ou deletar um alvo de grupo, clique em Configuração no início da página e clique em Grupos na barra de navegação vertical." },				
				{ "CRT_NOPRIV", "Você deve ter o privilégio de sistema CREATE TARGET para efetuar esta operação." },				
				{ "EDT_HEADER", "Configuração do Monitoramento" },				
				{ "GEN_HEADER", "Informe um nome que identificará de forma exclusiva este alvo no Enterprise Manager. Os nomes de alvo não podem ser duplicados no mesmo tipo de alvo." },				
				{ "NO_EDITABLE_PROP_TEXT", "Não há propriedades de configuração editáveis para este alvo." },				
				{ "DIS_HEAD", "Localizar Alvos: Resultados" },				
				{ "UNCONFIG_TGT", "Alvos Não Configurados" },				
				{ "PROP_DES", "Propriedades" },				
				{ "NAME", "Nome" },				
				{ "TGTTYPE", "Tipo" },				
				{ "MNTRLVL", "Nível de Monitoramento" },				
				{ "MET_DESC", "Monitoramento" },				
				{ "UNCONF", "Não Configurado" },				
				{ "REM_HEAD", "Remover {0} ({1})" },				
				{ "ADD_HEAD", "Adicionar {0}" },				
				{ "EDIT", "Configurar" },				
				{ "ADD", "Adicionar" },				
				{ "METLVL", "Recomendado" },				
				{ "MISPRO_HEAD", "Propriedades do alvo" },				
				{ "MISPRO", "Faltam os seguintes valores necessários da propriedade de alvo: {0}" },				
				{ "SUC", "Bem-Sucedido" },				
				{ "DBSUCMSG", "O teste de conexão foi bem-sucedido." },				
				{ "FAILED", "Falhou" },				
				{ "AGENTS", "Agentes" },				
				{ "TGTNAME", "Nome do Alvo" },				
				{ "TGT_ERR_INL", "O nome do alvo está vazio" },				
				{"TARGET_DUP_NAME_ERR_INLINE", "{0} com o nome {1} já existe"},	
				{ "TGT_ERR_ACT", "O nome do alvo está vazio" },				
				{ "DB_RESP_HEAD", "Medida de Resposta" },				
				{ "DB_RESP_HELP", "Você pode especificar um bloco PL/SQL que será executado para determinar o valor 'Comando Representativo' para este alvo." },				
				{ "DB_RESP_PROM", "Bloco PL/SQL:" },				
				{ "AGT", "Agente" },				
				{ "MANAGEMENT_AGENT", "Agente de Gerenciamento" },
				{ "MSG", "Mensagem" },				
				{ "LST_CONF_TIME", "Última Alteração de Configuração" },				
				{ "TOT_CONF_TGTS", "Alvos Configurados" },				
				{ "TOT_UNCONF_TGTS", "Alvos Não Configurados" },				
				{ "UNCONF_HELPER", "Estes são os alvos que não são monitorados pelo agente devido a um erro de configuração. Para modificar um alvo, selecione o alvo a seguir." },
				{ "UNAVAIL", "Não disponível" },
				{ "SELHOST", "Para adicionar alvos a serem monitorados pelo Enterprise Manager, primeiro especifique o host em que esses alvos residem." },			
				{ "NO_EMD_ERR", "Não é possível localizar o nome do host informado." },				
				{ "MANY_EMD_ERR", "Há mais de um agente sendo processado neste host. Você deve selecionar um ao qual gostaria de adicionar o alvo." },				
				{ "SEL_HOST_HEADER", "Adicionar {0} Alvo: Especificar Host" },				
				{ "MODIFY_OK", "As alterações de configuração foram salvas." },				
				{ "ADD_OK", "O alvo {0} ({1}) foi adicionado." },
				{"DELETE_TARGET_SUCCEED", "O alvo {0} ({1}) foi deletado."},
				{ "DEL_TGT_AGT_DN", "O Agente que está monitorando este alvo não está disponível no momento.\nSe você souber que o Agente não foi permanentemente removido do serviço, cancele esta operação, inicie o Agente e tente remover o alvo novamente.\n" },				
				{ "HOST_FIELD_INSTRUCTION", "Digite o nome do host ou clique no ícone para selecionar o host." },				
				{ "CASE_SENSITIVE_TIP", "O campo faz distinção entre maiúsculas e minúsculas." },				
				{ "OVERVIEW_HEADER", "Visão Geral" },				
				{ "ADD_TARGET_REASON", "Este processo permite que você adicione bancos de dados, listeners e ASM (Automatic Storage Managers - gerenciadores de armazenamento automático) como alvos monitorados. Um alvo monitorado é uma entidade que você deseja monitorar e administrar usando o Enterprise Manager. O Enterprise Manager pesquisará alvos desses tipos no host especificado." },				
				{ "ADD_TARGET_REQUIREMENT", "Alvos podem ser descobertos por um Agente Oracle na máquina do host ou podem ser identificados manualmente." },
				{ "UPLOAD_HDR", "Upload de Dados de Métrica"},
				{ "UPLOAD_FILE_PEND", "Upload de Dados Pendentes (MB)"},
				{ "UPLOAD_DIR", "Diretório de Upload"},
				{ "UPLOAD_ATTEMPTED", "Última Tentativa de Upload"},
				{ "UPLOAD_LAST_SUC", "Último Upload Bem-Sucedido"},
				{ "UPLOAD_BUTTON", "Upload de Dados Métricos" },
				{ "UPLOAD_HELP", "Upload imediato para o OMS" },
				{ "UPLOAD_SUC_MSG", "Upload do agente concluído com sucesso." },
				{"UPLOAD_ERR_LINK", "Falha em {0}"},
				{"RSC_UTL", "Utilização de Recursos"},
				{"NO_TGT_ERR", "O alvo selecionado para deleção não existe."},	
				{"AGT_DOWN_ERR", "Falha na comunicação do host de Serviço de Gerenciamento Oracle com o host do Agente. Consulte a ajuda para obter detalhes. {0}" },
				{"SFTWRMGMT", "Gerenciamento de Software" },
				{"PATCH", "Patch" },
				{"NO_DELETE", "Operação de deleção não é permitida para este tipo de alvo." },
				{"NO_MODIFY", "Operação de edição não é permitida para este tipo de alvo." },
				{"READONLY_PROP_TIP", "Este valor de propriedade não pode ser alterado após o alvo ser adicionado ao Enterprise Manager."},
				{"INVLAID_OMS_URL", "URL de serviço de gerenciamento especificado é inválido."},
				{"TARGET_LIST_LINK", "Clique aqui para obter a lista de alvos processados neste host."},
				{"ADD_HOST_DESC", "Você não pode adicionar um alvo de host do Enterprise Manager Grid Control." },
				{"ADD_HOST_DESC1", "Para adicionar um alvo de host, instale o Oracle Management Agent no computador host que você deseja gerenciar. Quando o Management Agent começar a se comunicar com o Oracle Management Service, o alvo do Management Agent e o alvo do Host serão exibidos na lista de alvos." },
				{"ADD_HOST_DESC2", "Para obter mais informações, consulte" },
				{"ADD_HOST_LINK", "Adicionando Alvos de Host" },
				{"DEL_HOST_AGENT_ERR_MSG", "Há outros alvos monitorados neste {0}. Antes de remover esse {0}, primeiro remova todos os outros alvos." },
				{"NO_PRIV_ERR_MSG", "Você precisa ter privilégio {0} para executar esta operação." },
				{"MONITOR_PROPS", "Propriedades de Monitoramento" },
				{"GENERAL_PROPS", "Propriedades Gerais" },
				{"SNMP_WARNING1", "O Nome do Host ou o Endereço IP especificado está incorreto" },
				{"SNMP_WARNING2", "O SNMP não pode ser configurado corretamente no Filer de Appliance de Rede." },
				{"SNMP_WARNING3", "O tempo médio de resposta para o Filer de Appliance de Rede é maior que os 3 milissegundos recomendados. Escolha um agente que esteja mais próximo do alvo do Filer de Appliance de Rede. Se um agente mais próximo não estiver disponível para monitoramento, aumente o parâmetro de Timeout de SNMP de forma adequada." },
				{"CLICK_OK_MESSAGE", "Clique no botão OK para adicionar o alvo do Filer de Appliance de Rede de qualquer forma." },
				{"CONN_FAILED_MESSAGE_HEADER", "Falha ao entrar em contato com o alvo a ser adicionado. Isso pode ter ocorrido por uma das razões a seguir. Atualize as propriedades de acordo, tente Testar Conexão para testar as propriedades antes de salvá-las." },
				{"CONN_FAILED_GENERIC_HEADER", "Falha ao entrar em contato com o alvo a ser adicionado. Os erros a seguir foram recebidos ao testar a conexão com o alvo. Atualize as propriedades de acordo, tente Testar Conexão para testar as propriedades antes de salvá-las." },
				{"CONN_FAILED_TIMEOUT_HEADER", "O tempo médio de resposta para o Filer de Appliance de Rede é muito alto. Atualize as propriedades de acordo, tente Testar Conexão para testar as propriedades antes de salvá-las." },
				{"CONN_SUCCESS", " Teste Bem-Sucedido." },
				{"CLUSTER_DB_DISCOVERY_TIP", "Se o host especificado for membro de um alvo de cluster, o processo permitirá que você adicione alvos de bancos de dados de cluster ao cluster." + " "},
				{"CLICK_FOR_HOST", "Clique para encontrar um host" },
	  };
	
	
}
