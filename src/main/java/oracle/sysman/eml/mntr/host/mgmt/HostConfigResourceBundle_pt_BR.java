/*
 * Supplies Brazilian Portuguese text for the same host monitoring-configuration and log-file-alert
 * screens as the Korean bundle. It uses the same keys and the same placeholder indexes, so a
 * caller can format a message one way whatever the locale. ResourceBundle.getBundle loads the
 * class by name, calls getContents to fill its lookup table and answers each getString from that
 * table. Keys not defined here are looked up in the parent bundle.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix ties this class to Locale("pt", "BR"): getBundle tries the _pt_BR name first,
 * then _pt, then the base name. A pt_PT locale therefore tries _pt_PT, _pt and the base and never
 * reaches this class. Keys have to match the other bundles character for character, including
 * REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG.
 */
public class HostConfigResourceBundle_pt_BR extends ListResourceBundle {

    /**
     * Hands back the static array directly instead of a copy. ListResourceBundle copies the pairs
     * into a map when it first needs them and serves lookups from that map afterwards.
     */
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Every entry is a {String key, value} pair; a null key or value makes ListResourceBundle
     * throw NullPointerException while it loads the table. Placeholders stay as literal braces
     * until a caller substitutes them. For example, if ITEM_PROPERTY_MAX_SIZE_EXCEEDED receives
     * 4000 and 4120, the text reads "tamanho máximo de propriedade de item 4000 excedido; o
     * tamanho é 4120". In EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG the host name is taken from index
     * 3, so the argument array must reach that position for it to appear. The trailing blanks
     * after some rows lie outside the quoted strings and do not change any value.
     */
    static final Object[][] contents = new Object[][] {
        { "HEADER",  "Configuração do Monitoramento"},
        { "ITEM_PROPERTY_MAX_SIZE_EXCEEDED", "Muitas linhas, tamanho máximo de propriedade de item {0} excedido; o tamanho é {1}"},
        { "EMD_COMM_EX_ERR_MSG",   "Erro de comunicação (Código de Erro: {0}) ocorreu ao salvar item de coleta no agente do host {1}"},
        { "EMD_NO_SUCH_TARGET_EX_ERR_MSG",  "O alvo para o host: {0} não foi encontrado ao salvar item de coleta no agente" },
        { "EMD_NO_SUCH_METRIC_EX_ERR_MSG",  "A Métrica necessária não foi encontrada no arquivo de configuração de host do agente para o host {0}" },
        { "EMD_SAX_EX_ERR_MSG", "Ocorreu uma exceção SAX ao salvar item de coleta no agente do host {0}"},
        { "EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG",  "Nome da Propriedade do Item inválido: {0}, valor: {1} encontrado no host {3}" },
        { "UNKNOWN_EX_ERR_MSG",  "Erro interno"},
        { "CONFIG_CHANGES_LOST_EX_ERR_MSG",  "As alterações feitas na configuração de gerenciamento do host foram perdidas no cache da sessão. Faça novamente as alterações"},
        { "REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG", "O campo obrigatório {0} está vazio."},
        { "INIT_ERROR_MSG","Há um erro de inicialização na Página de Alertas do Arquivo de Log."},
        { "LOG_FILE_ALERTS_HEADER","Alertas do Arquivo de Log"},
        { "TABLE_ERROR_MSG","Ocorreu um erro ao preencher dados de tabela."},
        { "FILE_LIST_ERROR_MSG","Ocorreu um erro ao preencher nomes de arquivo de log."},
        { "GETTING_UNCLEARED_ALERTS_ERROR_MSG","Ocorreu um erro ao obter alertas não removidos."},
        { "NO_ALERTS_FOR_CLEAR_ERROR_MSG","Nenhum alerta foi selecionado para remoção."},
        { "NO_ALERTS_FOR_PURGE_ERROR_MSG","Nenhum alerta foi selecionado para expurgo."},
        { "PURGING_ALL_ALERTS_ERROR_MSG","Ocorreu um erro ao expurgar todos os alertas"},
        { "PURGING_FAILED_ERROR_MSG","Ocorreu um erro ao expurgar o(s) alerta(s)"},
        { "CLEAR_PURGE_FAILED_ERROR_MSG","Ocorreu um erro ao remover/expurgar processo."},
        { "SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG","O alerta selecionado já foi removido."},
        { "MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG","Os alertas selecionados já foram removidos."},
        { "INSTRUCTION","A tabela a seguir exibe todos os alertas gerados durante o monitoramento dos arquivos de log. Para exibir uma lista de todos os arquivos monitorados, exiba a métrica de Contagem de Linhas Correspondentes ao Padrão de Arquivo de Log disponível na página Definições de Métrica e Política. Caso não precise mais de um alerta, mas deseje manter um registro dele, clique em Remover. Os alertas permanecem na tabela até serem expurgados."},
        { "LOGFILETIP","Você só pode expurgar alertas que foram removidos. Para remover todos os alertas abertos de uma única vez, clique em Remover Todos os Alertas Abertos."},
        { "NOINFOTIP","Algumas informações talvez não estejam disponíveis dependendo da plataforma."},
        { "CLEAR_ALL","Remover Todos os Alertas em Aberto"},
        { "PURGE_ALL","Expurgar Todos os Alertas"},
        { "LAST_24_HRS","24 Últimas horas"},
        { "LAST_7_DAYS","7 Últimos Dias"},
        { "LAST_31_DAYS","31 Últimos Dias"},
        { "ALL","Tudo"},
        { "NO_ALERTS_MSG","Nenhum Alerta"},
        { "CLEAR","Limpar"},
        { "PURGE","Expurgar"},
        { "YES","Sim"},
        { "NO","Não"},
        { "PURGE_CONFIRM_MSG","Tem certeza de que deseja expurgar todos os alertas removidos selecionados"},
        { "SHOW_OPEN_ALERTS","Mostrar Alertas Abertos"},
        { "SHOW_CLEARED_ALERTS","Mostrar Alertas Removidos"},
        { "PROGRESUTIL_NOTSUPPORTED_INFO", "A página Utilização de Recursos do Programa não está disponível para este host. O agente precisa sofrer upgrade para a versão mais recente."},
	{ "PROGRESUTIL_NOTSUPPORTED","A página Utilização de Recursos do Programa não está disponível para este host. Fazer o upgrade do agente para a versão mais recente pode resolver o problema."},
	{ "PROGRESUTIL_NOTAVAILABLE","A página Utilização de Recursos do Programa não é suportada neste host."},
        { "ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG","Os seus alertas selecionados para expurgação foram perdidos do cache. Selecione os alertas novamente para expurgação."},
        { "VIEW_LOG_FILE", "Exibir Arquivo de Log"},  
        { "LOG_FILE_NOT_AVAILABLE", "Não disponível"},  
        { "LOG_FILE_NAME", "Arquivo de Log"},  
        { "LOG_FILE_ALERT_MATCH_PATTERN", "Corresponder Padrão em Perl"},  
        { "LOG_FILE_ALERT_IGNORE_PATTERN", "Ignorar Padrão em Perl"},  
        { "LOG_FILE_ALERT_TIMESTAMP", "Timestamp"},  
        { "LOG_FILE_ALERT_SEVERITY", "Severidade"},  
        { "LOG_FILE_ALERT_MESSAGE", "Mensagem"}
    };
}
