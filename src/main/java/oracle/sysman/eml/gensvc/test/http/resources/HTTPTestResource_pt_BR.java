/*
 * Supplies Brazilian Portuguese text for the labels, tooltips and choice names of the HTTP
 * web-transaction test, in the form of a ListResourceBundle. ResourceBundle.getBundle picks the
 * class by its _pt_BR suffix and calls getContents to fill its key lookup, then answers getString
 * by key. A key absent here is sought up the parent bundle chain. The only state is the static
 * contents array, which every instance shares.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * Localized resource bundle for the HTTP test.
 */
public class HTTPTestResource_pt_BR extends ListResourceBundle
{ 

	/**
	 * ListResourceBundle calls this, not application code, and builds its lookup table from the
	 * returned rows. It reads column 0 of each row as a String key and column 1 as its display
	 * value. A row with a null key or value makes that load fail with a NullPointerException. A
	 * repeated key leaves only one of its values reachable.
	 */
	public Object[][] getContents()
	{ 
		// Hands back the static array itself, not a copy, so a caller that writes into it changes
		// the rows that every instance of this class returns.
		return contents; 
	} 

	/**
	 * Each key pairs with a Portuguese value. Keys ending in _TIP hold sentence-length help text
	 * beside the short label with the same stem, for example HTTP_REALM and HTTP_REALM_TIP. The
	 * keys and their order match the zh_CN bundle, so every key resolves in both locales. The
	 * accented letters are written directly, so the compiler must read the file in the encoding it
	 * was saved in, or they come out garbled. In HTTP_NONSENSITIVE_VALUES_TIP the backslash
	 * escapes put literal quotes around [USR] and jsmith. [USR] stays untranslated because it is
	 * the placeholder syntax that the tip describes.
	 */
	static final Object[][] contents =
	{{"HTTP","Transação Web"},
	{"HTTP_INPUT_VALUES","Parâmetros de Entrada"},
	{"HTTP_ACTIONS_GROUP","Ações"},
	{"HTTP_REQUEST","Solicitação"},
	{"HTTP_INTERVAL","Intervalo"},
	{"HTTP_VALIDATION","Validação"},
	{"HTTP_BASIC_AUTH","Autenticação Básica"},
	{"HTTP_COLLECTION","Coleta de Métrica"},
	{"HTTP_MISC","Diversos"},
	{"HTTP_URL","URL"},
	{"HTTP_METHOD","Método HTTP"},
	{"HTTP_GET","GET"},
	{"HTTP_POST","POST"},
	{"HTTP_HEAD","HEAD"},
	{"HTTP_HEADERS","Cabeçalhos HTTP"},
	{"HTTP_POST_DATA","Dados de POST"},
	{"HTTP_REQUEST_MODE","Modo de Solicitação"},
	{"HTTP_USER_ACTION","Ação do Usuário"},
	{"HTTP_REDIRECT","302 Redirecionar"},
	{"HTTP_META_REDIRECT","Redirecionamento de Meta 302"},
	{"HTTP_SCRIPT_REDIRECT","Redirecionamento de Javascript"},
	{"HTTP_ONLOAD_SUBMIT","Submissão de Carga de Javascript"},
	{"HTTP_FRAME","Quadro"},
	{"HTTP_TARGET_FRAME","Quadro do Alvo"},
	{"HTTP_COLLECTION_INTERVAL","Intervalo de Coleta (minutos)"},
	{"HTTP_SUCCESS_STRING","Strings Bem-Sucedidas"},
	{"HTTP_SUCCESS_STRING_TIP","Uma transação está ativa quando cada string bem-sucedida aparece pelo menos uma vez dentro da transação. O modo Expressão Regular é suportado por beacons da versão 10.2.0.4 ou mais recentes."},
	{"HTTP_SESSION_PARAMETERS","Parâmetros da Sessão"},
	{"HTTP_SESSION_PARAMETERS_TIP","Uma lista de parâmetros de consulta separados por vírgulas, cujos valores são exclusivos e consistentes em toda a sessão."},
	{"HTTP_FAILURE_STRING","Strings de Falha"},
	{"HTTP_FAILURE_STRING_TIP","Uma transação está inativa quando alguma string de falha aparece dentro da transação. O modo Expressão Regular é suportado por beacons da versão 10.2.0.4 ou mais recentes."},
	{"HTTP_REALM","Realm de Autenticação"},
	{"HTTP_REALM_TIP","O realm pode ser encontrado no alto da caixa de diálogo de autenticação básica."},
	{"HTTP_USER","Usuário"},
	{"HTTP_PASSWORD","Senha"},
	{"HTTP_ANCHOR_HINT","Dica de Âncora"},
	{"HTTP_HIDDEN_INPUT_HINT","Dica de Entrada Oculta"},
	{"HTTP_IGNORE_HIDDEN_INPUT_HINT","Ignorar Dica de Entrada Oculta para"},
	{"HTTP_TIMEOUT","Timeout da Transação (ms)"},
	{"HTTP_CONN_TIMEOUT","Timeout de Conexão (ms)"},
	{"HTTP_READ_TIMEOUT","Timeout de Leitura (ms)"},
	{"HTTP_RETRIES","Número de Repetições em Caso de Falha"},
	{"HTTP_RETRY_INTERVAL","Tempo Entre Repetições (ms)"},
	{"HTTP_GRANULARITY","Granularidade da Coleta"},
	{"HTTP_GRANULARITY_TIP","O volume de dados coletados pelo Agente. O modo Etapa coleta a maior parte do volume de dados e o modo Transação coleta o mínimo volume de dados."},
	{"HTTP_TRANSACTION","Transação"},
	{"HTTP_UAGROUP","Grupo de Etapas"},
	{"HTTP_PAGE","Etapa"},
	{"HTTP_MATCH_STRINGS_IN_HEADER","Fazer Correspondência de Strings no Cabeçalho"},
	{"HTTP_PAGE_DATA_ON_FAILURE","Dados de Página em Caso de Falha"},
	{"HTTP_CHARSET","Conjunto de Caracteres"},
	{"HTTP_USE_CACHE","Usar Cache"},
	{"HTTP_YES","Sim"},
	{"HTTP_NO","Não"},
	{"HTTP_TIME_ZONE","Fuso Horário"},
	{"HTTP_TIME_ZONE_REGION","Região do Fuso Horário"},
	{"HTTP_NUM_THREADS","Número de Threads Simulados do Browser"},
	{"HTTP_STEP_NAME","Nome da Etapa"},
	{"HTTP_ACCEPT_LANGUAGE","Cabeçalho para Aceitação de Idioma"},
	{"HTTP_USER_AGENT","Cabeçalho do Agente do Usuário"},
	{"HTTP_USER_AGENT_TIP","por exemplo: Mozilla/4.0 (compatível; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0"},
	{"HTTP_CONTENT","Obter Imagens e Javascript"},
	{"HTTP_CERTIFICATES","Autenticar Certificados SSL"},
	{"HTTP_REGEX_VARIABLES","Variáveis de Expressão Regular"},
	{"HTTP_CONST_VARIABLES","Variáveis Constantes"},
	{"HTTP_WINDOW_ID","Identificador de Janela"},
	{"HTTP_COMPONENTS","Validar Componentes de Página (.js, .css)"},
	{"HTTP_MAX_DOWNLOAD","Tamanho Máximo do Buffer de Download (bytes)"},
	{"HTTP_SENSITIVE_VALUES","Parâmetros Que Diferenciam Maiúsculas e Minúsculas"},
	{"HTTP_SENSITIVE_VALUES_TIP","Os valores são mascarados."},
	{"HTTP_FORM_SUBMIT","Submissão de Form"},
	{"HTTP_SUCCESS_STRING_MODES","Modos de String Bem-Sucedida"},
	{"HTTP_FAILURE_STRING_MODES","Modos de String com Falha"},
	{"HTTP_VARIABLES_MODES","Modos para Variáveis de Expressão Regular"},
	{"HTTP_REGULAR_TEXT","Texto Normal"},
	{"HTTP_REGULAR_EXPRESSION","Expressão Regular"},
	{"HTTP_URL_ENCODE","Codificação de URL"},
	{"HTTP_RAW_TEXT","Texto Bruto"},
	{"HTTP_CHAR_REF_DECODE","Decodificação de Referência de Caractere"},
	{"HTTP_CHAR_REF_URL_ENCODE","Decodificação de Ref de Caracteres, Codificação de URL"},
	{"HTTP_NONSENSITIVE_VALUES","Parâmetros Que Não Distinguem Maiúsculas de Minúsculas"},
	{"HTTP_NONSENSITIVE_VALUES_TIP","por exemplo: Name = USR, Value = jsmith. Durante a reprodução, \"[USR]\" nos campos de dados URL ou POST serão substituídos por \"jsmith\"."},
	{"HTTP_PLAYBACK_MODE","Modo de Reprodução"},
	{"HTTP_ACTIONS_PLAYBACK","Script DHTML"},
	{"HTTP_REQUEST_SIMULATION_PLAYBACK","Solicitar Simulação"},
	{"HTTP_REC_VERSION","Versão do Gravador"},
	{"HTTP_ACTIONS","Script DHTML"},
	{"HTTP_ACTIONS_TIP","Esta seção é somente para fins informativos. Ela só é usada no Modo de Simulação de Browser."},
	{"HTTP_QUERY_PARAM","Parâmetro de Consulta Gravado"},
	{"HTTP_QUERY_PARAM_TIP","Ele é usado por beacons da versão 10.2.0.3 ou mais antigos."}
	};

};
