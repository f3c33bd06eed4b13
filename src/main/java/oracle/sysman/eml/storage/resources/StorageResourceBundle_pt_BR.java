/*
 * Supplies Brazilian Portuguese text for the storage management pages, keyed by the same string
 * identifiers the pages look up, covering host and group storage details, history, refresh jobs,
 * error and action messages, and agent configuration errors. The class hands the whole table to
 * java.util.ListResourceBundle through getContents, and that base class turns it into a lookup map
 * the first time a key is requested. Many values are java.text.MessageFormat patterns whose {0},
 * {1}, {2}, {3} slots are filled by the caller. The table is static and shared by every instance,
 * and nothing in the class writes to it after initialization.
 */
package oracle.sysman.eml.storage.resources;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix on the class name is what makes ResourceBundle.getBundle choose this bundle
 * for the pt_BR locale. Keys that are not in this table are resolved through the parent bundles
 * that getBundle links in. The class adds no state of its own: all lookups, caching and key
 * enumeration come from ListResourceBundle, which reads getContents once when it builds its map.
 * Because of this, the class needs no constructor and no synchronization beyond what the base
 * class already provides.
 */
public class StorageResourceBundle_pt_BR extends ListResourceBundle {

    /**
     * Each inner array must hold a String key at index 0 and a non-null value at index 1;
     * otherwise the first lookup fails with a ClassCastException or NullPointerException. A
     * trailing comma inside an inner array, as in the STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE row,
     * is legal Java and still yields two elements. When a key repeats, the later row overwrites
     * the earlier one in the map. STORAGE first maps to a plain label and later to Armazenamento
     * ({0}), so a lookup returns the form with the placeholder. Placeholders follow argument
     * order: formatting GROUP_RELATED_ERRORS_SHORT_DESC with 2, 1, 0, 3 gives 2 collection errors,
     * 1 mapping issue, 0 missing hosts and 3 without collection.
     */
    static final Object[][] contents = {
            /* session data expiration */
            {"SESSION_EXPIRATION_MESSAGE", "Os dados armazenados na sua sessão para executar a operação expiraram. Execute a operação novamente."},
            {"CACHED_DATA_EXPIRED", "Os dados armazenados na sua sessão para executar a operação solicitada expiraram. Clique em OK para continuar."},

            /* land page */
            {"NOT_APPLICABLE", "n/d"},
            {"UNKNOWN", "desconhecido"},
            {"YES", "Y"}, // yes (as in yes/no prompt for confirmation)
            {"NO", "N"}, // no (as in yes/no prompt for confirmation)
            {"STORAGE", "Armazenamento"},
            {"OS_DISK","Discos"},
            {"HOST_NAME", "Host"},
            {"USED","Utilizado ({0})"},
            {"ALLOCATED","Alocado ({0})"},
            {"SIZE","Tamanho ({0})"},
            {"UNALLOCATED","Não Alocado ({0})"},
            {"FREE","Livre ({0})"},
            {"TOTAL_ALLOCATABLE", "Total Alocável ({0})"},
            {"STORAGE_MGMT_OVERHEAD", "Overhead ({0})"},
            {"HOST_VISIBLE", "Host Visível ({0})"},
            {"VOLUMES","Volumes"},
            {"DISKS","Discos"},
            {"CONFIGURATION","Configuração"},
            {"DISK_GROUP","Grupo de Discos"},
            {"OS_PATH", "Caminho do SO"},
            {"ASM", "ASM"},
            {"RELATED_ERRORS", "Erros Relacionados"},
            {"RELATED_ERRORS_TEXT1",  "Ocorreram alguns erros durante a coleta dos dados de armazenamento."},
            {"RELATED_ERRORS_TEXT", "Ocorreram alguns erros durante a coleta dos dados de armazenamento; portanto, os dados vistos na página Detalhes de Armazenamento talvez não sejam totalmente precisos."},

            {"HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR", "{0} Erros de coleta de métrica de armazenamento"},
            {"HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE", "{0} Problemas de mapeamento de armazenamento"},

            // Used for group storage UI, {0} = number of members with collection errors; {1} = number of members with mapping issues; {2} = number of members whose old data is missing; {3} = number of members with no collection
            {"GROUP_RELATED_ERRORS_SHORT_DESC", "{0} Erros de coleta de métricas de armazenamento + {1} Problemas de mapeamentos de armazenamento + {2} Hosts com dados de armazenamento não encontrados + {3} Hosts sem nenhuma coleta de dados de armazenamento definida"},
            {"GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR", "{0} Erros de coleta de métrica de armazenamento"},
            {"GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE", "{0} Problemas de mapeamento de armazenamento"},
            {"GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP", "{0} Hosts com dados de armazenamento não encontrados"},
            {"GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED", "{0} Hosts sem coleta de dados de armazenamento definida"},

            /* storage details */
            {"STORAGE_DETAILS","Detalhes do Armazenamento"},
            {"STORAGE_MAPPING_MESSAGE","Problema"},
            {"STORAGE_MAPPING_ISSUES_HEADER", "Problemas de Mapeamentos de Armazenamento"},
            {"STORAGE_MAPPING_ACTION", "Ação"},

            /* host storage details */
            {"HOST_STORAGE_DETAILS", "Detalhes do Armazenamento do Host"},
            {"HOST_STORAGE_ERRORS",  "Erro Relacionados de Armazenamento do Host"},
            {"STORAGE_HISTORY", "Histórico do Armazenamento"},
            {"ALLOCATION_SUMMARY", "Resumo do Provisionamento"},
            {"USAGE_SUMMARY", "Resumo do Consumo"},
            {"FILE_SYSTEMS", "Sistemas de Arquivos"},
            {"DATABASES", "Bancos de Dados"},
            {"VENDOR_DISTRIBUTION", "Distribuição do Fornecedor"},
            {"UTILIZATION_SUMMARY", "Utilização Geral"},
            {"UNALLOCATED_STORAGE_DISTRIBUTION", "Distribuição do Armazenamento Não Alocado"},

            /* database usage table */
            {"DB_USAGE_HEADER","Banco de Dados"},
            /* header for allocation source for databases */
            {"DB_STORAGE_SOURCE_HEADER", "Origem do Armazenamento do Banco de Dados"},

            {"DB_ON_LOCAL_DISKS_HEADER","De Discos: {0}"},
            {"DB_ON_VOLUMES_HEADER","De Volumes: {0}"},
            {"DB_ON_ASM_HEADER","De ASM: {0}"},
            {"DB_ON_LOCAL_FS_HEADER", "De Sistemas de Arquivos Locais: {0}"},
            {"DB_ON_WRITEABLE_NFS_HEADER", "De NFS Gravável: {0}"},

            /* local FS usage table */
            {"LOCAL_FS_USAGE_HEADER","Sistemas de Arquivos Locais"},
            /* header for allocation source for local FS */
            {"LOCAL_FS_STORAGE_SOURCE_HEADER", "Origem de Sistemas de Arquivos Locais"},

            {"LOCAL_FS_ON_LOCAL_DISKS_HEADER","De Discos: {0}"},
            {"LOCAL_FS_ON_VOLUMES_HEADER","De Volumes: {0}"},

            /* writeable NFS usage table */
            {"WRITEABLE_NFS_USAGE_HEADER", "NFS Gravável"},

            /* allocation headers */
            {"ALLOCATED_FROM", "Alocado De"},
            {"RAW_SIZE", "Tamanho Bruto"},
            {"ALLOCATABLE", "Alocável"},

            {"RAW_SIZE_HEADER", "Tamanho Bruto ({0})"},
            {"ALLOCATABLE_HEADER", "Alocável ({0})"},
            {"RAW_SIZE", "Tamanho Bruto"},
            {"ALLOCATABLE", "Alocável"},

            {"COLLECTION_ERRORS",  "Erros de Coleta"},
            {"RELATED_LINKS", "Links Relacionados"},

            /* host storage ui related messages */
            {"GET_CONNECTION_FAILED", "Falha ao obter conexão com o repositório"},
            {"HOST_STORAGE_UI_ERROR", "Falha ao converter UI de armazenamento do host. "},
            {"SHOW_ADDITIONAL_TRACE_INFO", "Mostrar Informações Adicionais de Rastreamento"},
            {"HIDE_ADDITIONAL_TRACE_INFO", "Ocultar Informações Adicionais de Rastreamento"},
            {"SQL_ERROR_CODE", "Código de Erro SQL: {0} "},
            {"HOST_STORAGE_NO_SNAPSHOT_ERROR", "Nenhum dado de armazenamento encontrado no host {0}. Clique em Atualizar para obter os dados."},

            /* top level header fields */
            {"ASM", "ASM"},

            // table headers
            {"VOLUMES_EXCL_ASM_HEADER", "Volumes (excluindo ASM)"},
            {"VOLUMES_HEADER", "Volumes"},
            {"DISKS_EXCL_VOLUMES_ASM_HEADER", "Discos (excluindo Volumes, ASM)"},
            {"DISKS_HEADER", "Discos"},
            {"DISKS_EXCL_VOLUMES_HEADER", "Discos (excluindo Volumes)"},
            {"DISKS_EXCL_ASM_HEADER", "Discos (excluindo ASM)"},
            {"WRITEABLE_NFS_HEADER", "NFS Gravável"},
            {"WRITEABLE_NFS_ALLOCATED", "NFS Gravável Alocado ({0})"},
            {"DB_USED_HEADER","Banco de Dados Usado"},
            {"DB_FREE_HEADER","Banco de Dados Livre"},
            {"LOCAL_FS_USED_HEADER", "FS Local Usado"},
            {"LOCAL_FS_FREE_HEADER", "FS Local Livre"},
            {"WRITEABLE_NFS_USED_HEADER", "NFS Gravável Usado"},
            {"WRITEABLE_NFS_FREE_HEADER", "NFS Gravável Livre"},
            {"TOTAL_HEADER", "Total"},
            {"RESOURCE_NAME_HEADER", "Nome do Recurso"},
            {"RESOURCE_TYPE_HEADER", "Tipo de Recurso"},
            {"DEVICE_TYPE_HEADER", "Tipo de Dispositivo"},
            {"MOUNT_POINT", "Ponto de Montagem"},
            {"WRITEABLE", "Gravável"},
            {"VENDOR_HEADER", "Fornecedor"},
            {"STORAGE_TYPE", "Tipo de Armazenamento"},
            {"PRODUCT", "Produto"},
            {"SHARED_COUNT_HEADER", "Compartilhado"},
            {"STORAGE_UNIT", "Unidade de Armazenamento"},
            {"ALL", "Tudo"},
            {"VIEW", "Exibir Dados"},
            {"HISTORY", "Histórico"},
            {"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE", "Recurso compartilhado: {0}"},
            {"HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT", "Esta página exibe uma lista de hosts configurados para acessar este recurso."},
            /* host history page */
            {"HOST_STORAGE_HISTORY", "Histórico de Armazenamento do Host"},
            {"SUMMARY", "Utilização Geral"},
            {"LOCAL_FILE_SYSTEMS", "Sistemas de Arquivos Locais"},
            {"WRITEABLE_NFS", "NFS Gravável"},
            {"STORAGE_SOURCE", "O colapso da origem de armazenamento subjacente é: "},
            {"STORAGE_ATTRIBUTE", "Atributo de Armazenamento"},
            {"ALLOCATED_STORAGE_ATTRIBUTE", "Alocado"},
            {"UNALLOCATED_STORAGE_ATTRIBUTE", "Não Alocado"},
            {"USED_STORAGE_ATTRIBUTE", "Usado"},
            {"FREE_STORAGE_ATTRIBUTE", "Livre"},
            {"OVERHEAD_STORAGE_ATTRIBUTE", "Overhead"},
            {"AVERAGE", "Média ({0})"},
            {"MAXIMUM", "Máximo ({0})"},
            {"MINIMUM", "Mínimo ({0})"},
            {"LAST_KNOWN_VALUE", "Último Valor Conhecido ({0})"},
            {"LAST_MONTH", "Mês Passado"},
            {"LAST_THREE_MONTHS", "Últimos 3 Meses"},
            {"LAST_YEAR", "Ano Passado"},
            {"HISTORY_STATISTICS_HEADER", "Estatísticas para o {0}"},
            {"HISTORY_UTILIZATION_HEADER", "Valores de Média Diária para {0}"},
            {"STORAGE", "Armazenamento ({0})"},

            /*
            * group storage UI
            */
            {"DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE", "A recuperação dos dados de armazenamento do alvo está andamento."},
            {"DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE", "Os dados de armazenamento do alvo {0} estão sendo recuperados."},
            {"DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE", "Esta operação pode demorar um pouco."},
            {"DISPLAY_GROUP_STORAGE_PAGE_HEADER", "Exibir Armazenamento do Alvo"},
            {"DISPLAY_GROUP_STORAGE_ERROR_MESSAGE", "Houve um ou mais erros durante a recuperação dos dados de armazenamento do alvo {0}. Clique no link {1} para obter detalhes."},

            /*
             * Enable history
             */
            {"ENABLE_HISTORY_AND_RUN_COLL_MESSAGE", "Ativação do histórico de armazenamento do alvo em andamento."},
            {"ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE", "O histórico de armazenamento do alvo {0} está sendo ativado."},
            {"UNKNOWN_DELAY_MESSAGE", "Esta operação pode demorar um pouco."},
            {"ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER", "Ativar Cálculo do Histórico de Armazenamento do Alvo"},

            /* group storage details page buttons */
            { "REFRESH_JOB", "Submeter Job de Atualização"},
            { "REFRESH_JOB_BUTTON_DESC", "Submeta um job que atualiza os dados de armazenamento de todos os hosts associados a este alvo."},
            { "ENABLE_GROUP_STORAGE_HISTORY", "Ativar Histórico de Armazenamento"},
            { "DISABLE_GROUP_STORAGE_HISTORY", "Desativar Histórico de Armazenamento"},

            /*
            * refresh host storage data
            */
            {"REFRESH_HOST_STORAGE_STEP_MESSAGE", "Atualização de armazenamento do host em andamento."},
            {"REFRESH_HOST_STORAGE_PRIMARY_MESSAGE", "Os dados de armazenamento do host {0} estão sendo atualizados."},
            {"REFRESH_HOST_STORAGE_SECONDARY_MESSAGE", "Esta operação pode demorar um pouco."},
            {"REFRESH_HOST_STORAGE_PAGE_HEADER", "Atualizar Armazenamento do Host"},

            /*
            * group storage UI strings
            */
            {"STORAGE", "Armazenamento ({0})"},
            {"HISTORY_OF", "Exibir"},

            {"OVERHEAD_TEXT",  "Informações sobre overhead não disponíveis para Discos e NFS Gravável."},

            /* refresh storage metrics error messages */
            {"REFRESH_ERROR_MESSAGE", "Houve um ou mais erros durante a atualização dos dados de armazenamento dos alvos a seguir - {0} no host {1}. Clique no link {2} para obter detalhes."},
            {"TARGET_NAME", "Nome do Alvo"},
            {"CLUSTER_NAME", "Nome do Cluster"},
            {"NAME", "Nome"},
            {"TARGET_TYPE", "Tipo de Alvo"},
            {"METRIC_NAME", "Métrica"},
            {"METRIC_COLLECTION_ERROR_MESSAGE", "Mensagem"},
            {"METRIC_COLLECTION_ERROR_HEADER", "Erros de Coleta de Métrica de Armazenamento"},
            {"COLLECTION_TIMESTAMP", "Timestamp da Coleta"},

            {"ERROR_INST_PROCESSING", "Erro de Instrumentação - Falha ao instrumentar métricas de armazenamento do host."},
            {"ERROR_INST_MAPPING","Erro de Instrumentação - Falha ao mapear a entidade de armazenamento {0}. Isso pode resultar em erros no relatório de armazenamento."},
            {"ERROR_INST_INVALID_SIZE","Erro de Instrumentação - Há um erro no tamanho. Valores de bytes usados e livres instrumentados para a entidade de armazenamento {0}."},
            {"ERROR_INST_NO_GID", "Erro de Instrumentação - Falha ao gerar um identificador exclusivo global para {0}. Isso pode resultar em uma contabilidade imprecisa do armazenamento compartilhado."},
            {"ERROR_INST_NO_TARGET_ID", "Erro de Instrumentação - Falha ao obter o nome do host ou o EM target_guid do alvo do host."},
            {"ACTION_INST_CHECK_AGENT_LOG", "Verifique o log de erros do Agente do EM para obter a mensagem de erro detalhada."},
            {"ACTION_INST_RESOLV_ISSUE", "As etapas a seguir podem ajudar a resolver este problema (a) Verifique o log de erros de coleta de métrica para obter a mensagem de erro detalhada (b) Verifique se a configuração de armazenamento deste host está desatualizada (c) Atualize as métricas de armazenamento deste host. Entre em contato com o Suporte Técnico Oracle se o problema continuar por alguns dias."},
            {"ERROR_REP_FETCH_NFS_DATA","Erro ao obter dados de armazenamento de NFS. {0}"},
            {"ERROR_REP_PROC_NFS_FS", "Erro ao contabilizar armazenamento fornecido pelo Sistema de Arquivos NFS {0}"},
            {"ERROR_REP_PROC_NFS",  "Erro ao contabilizar armazenamento fornecido por NFS {0}"},
            {"ERROR_REP_PROC_DB_ENTITY", "Erro ao contabilizar armazenamento alocado para a entidade de armazenamento de banco de dados {0} para {1}"},
            {"ERROR_REP_PROC_DB", "Erro ao contabilizar armazenamento alocado para o banco de dados {0}"},
            {"ERROR_REP_GET_DB_TARGETS", "Erro ao obter os alvos do banco de dados do host {0}"},
            {"ERROR_REP_GET_DB_ENTITY", "Erro ao obter entidades de armazenamento do SO do alvo {0}"},
            {"ERROR_REP_TGT_NOT_MNTRD",  "O Servidor NFS {0} não é monitorado pelo Oracle Enterprise Manager. Isso pode resultar em uma contabilidade imprecisa do armazenamento compartilhado"},
            {"ERROR_REP_INST_MAPPING", "Erro de Instrumentação - Falha ao mapear {0} a entidade de armazenamento {1} para hospedar dados de armazenamento"},
            {"ERROR_REP_INST_MULT_MATCH", "Erro de Instrumentação - Vários {0} correspondentes para {1}"},
            {"ERROR_REP_DATA_MULT_MATCH", "Erro de Dados - Vários {0} encontrados para {1}"},
            {"ERROR_REP_DATA_NOT_FOUND", "Erro de Dados - Nenhum {0} encontrado para {1}"},
            {"ERROR_REP_DATA_MISSING", "Erro de Dados - Os dados esperados {0} não foram encontrados {1}"},
            {"ERROR_REP_COLL_NO_METRICS", "Erro de Coleta - {0} Não encontrados para {1}"},
            {"ERROR_REP_COLL_METR_COL_NULL", "Erro de Coleta - {0} é nulo para {1} para {2}"},
            {"ERROR_REP_NFS_NO_FILESYSTEM", "O sistema de arquivos {0} não foi encontrado na lista de sistemas de arquivos exportados do servidor NFS {1}. Isso pode resultar em erros no relatório de armazenamento"},
            {"ERROR_REP_UPD_NFS_GID", "Erro ao Atualizar o ID Exclusivo Global para o Sistema de Arquivos NFS {0}"},
            {"ERROR_REP_UPD_DB_QFLG", "Erro ao Marcar {0} como Alocado para {1}"},
            {"ERROR_REP_NFS_TGT_UNSUP", "O alvo NFS do tipo {0} não é suportado pelo sistema de arquivos {1}. Isso pode resultar em erros no relatório de armazenamento"},
            {"ERROR_REP_FETCH_FILESYSTEMS", "Erro ao obter os Sistemas de Arquivos do servidor NFS {0}"},
            {"ACTION_REP_ORACLE_SUPPORT", "Entre em contato com o Suporte Técnico Oracle para resolver este problema"},
            {"ACTION_REP_CONF_VALUE_UNIQUE", "Certifique-se de que {0} para {1} seja exclusivo"},
            {"ACTION_REP_COLL_NFS_HOST", "As ações a seguir podem resolver este problema. (a) Certifique-se de que não haja erros de coleta de métrica no host do servidor nfs {0} e neste host {1}. (b) Verifique se não há um backlog de carregador no Repositório de Gerenciamento. (c) Execute a operação de Atualização de Armazenamento no host do servidor nfs {0} e neste host {2}."},
            {"ACTION_REP_COLL_NETAP", "Certifique-se de que não haja problemas de coleta de métrica no Netapp Filer {0} e nem backlog de carregador no Repositório de Gerenciamento. Uma vez descartados esses problemas, o erro deve desaparecer em menos de uma hora."},
            {"ACTION_REP_COLL_DATABASE", "As ações a seguir podem resolver este problema. (a) Certifique-se de que não haja erros de coleta de métrica para {0} e neste host {1}. (b) Verifique se não há um backlog de carregador no Repositório de Gerenciamento. (c) Se o timestamp da última coleta de configuração do Banco de Dados para {0} for mais recente que o timestamp de coleta de Armazenamento exibido nesta página, a execução de uma operação de Atualização de Armazenamento no host {1} poderá ajudá-lo com este problema."},
            {"ACTION_REP_NFS_SVR_TGT_NMNTRD", "Monitore {0} com o Oracle Enterprise Manager. Se já estiver sendo monitorado por mais de um dia, as ações a seguir poderão ajudar a resolver este problema (a) Certifique-se de que não haja erros de coleta de métrica para {0} e neste host {1} (b) Verifique se não há um backlog de carregador no Repositório de Gerenciamento c) Se o servidor NFS {0} for um host, execute as operações de Configuração de Host e de Atualização de Armazenamento em {0} (d) Execute a operação de Atualização de Armazenamento de Host em {1}. Entre em contato com o Suporte Técnico Oracle se o problema continuar por alguns dias."},

            /* host storage details page */
            {"_BLOCKSPECIAL", "Bloco"},
            {"_CHARACTERSPECIAL", "Caractere"},

            /* group storage details page */
            {"GROUP_ALLOCATION_SUMMARY_BY_HOST", "Resumo de Provisionamento por Host"},
            {"GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST", "Resumo de Consumo por Host"},
            {"GROUP_BEING_REFRESHED_MESSAGE", "Um job foi submetido para atualizar as informações de armazenamento para todos os membros do grupo. Clique no link a seguir para ver o status do job. Ao concluir o job, clique no botão Atualizar no browser, que exibirá as últimas informações de armazenamento."},
            {"GROUP_ALREADY_BEING_REFRESHED_MESSAGE", "Um job \"{0}\" já havia sido submetido para atualizar o armazenamento do grupo {1}. Consulte a página ''Atividade de Job'' na tab ''Jobs'' para obter o status do job. Retorne a essa página para consultar os dados mais recentes quando o job estiver concluído. O status atual do job é {2}."},
            {"CONFIRM_ENABLE_HISTORY_TEXT", "A coleta de histórico de armazenamento deste alvo está desativada. A ativação do histórico de armazenamento para o alvo pode ter alto custo em termos de recursos do banco de dados. O volume de recursos do banco de dados consumido para calcular dados históricos depende principalmente do número de hosts associados ao alvo e ao volume de dados de armazenamento associados aos hosts. Se quiser ativar a coleta de histórico de armazenamento para este alvo, pressione Sim. Caso contrário, pressione Não."},
            {"CONFIRM_DISABLE_HISTORY_TEXT", "A coleta do histórico de armazenamento deste alvo está ativada. Se quiser desativar a coleta de histórico de armazenamento para este alvo, pressione Sim; caso contrário, pressione Não."},
            {"CONFIRMATION", "Confirmação"},
            {"CLICK_TO_VIEW_HISTORY", "Clique para exibir o histórico de armazenamento."},
            {"HISTORY_NOT_ENABLED", "As informações do histórico de armazenamento para {0} não estão disponíveis porque não foram ativadas."},
            {"CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE", "O cálculo do histórico de armazenamento {0} foi ativado."},
            {"CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE", "O cálculo do histórico de armazenamento de {0} foi desativado. Os antigos dados do histórico não serão afetados por esta ação."},
            {"HOSTS_WITH_MISSING_SNAPSHOTS", "Hosts com Dados de Armazenamento Não Encontrados"},
            {"HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED", "Hosts com Coleta de Dados Sem Armazenamento Definida"},
            {"HOSTS_WITH_DISABLED_COLLECTIONS", "Hosts com Coleta de Dados de Armazenamento Desativada"},
            {"DATA_COLLECTION_AND_COMPUTATION_ERRORS", "Erros de Coleta de Métrica de Armazenamento e Problemas de Mapeamento"},

            /* UI regarding host storage not available */
            {"HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG", "Detalhes de Armazenamento deste host não estão disponíveis. A razão pode ser uma antiga versão do agente instalada nesse host ou o fato de este recurso não ser suportado no sistema operacional do host."},
            {"HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG", "Os detalhes de armazenamento deste host não estão disponíveis porque a coleta de armazenamento (nome da coleta: host_storage) foi desativada."},
            {"HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG", "As informações sobre armazenamento deste host podem estar antigas, já que a coleta de armazenamento (host_storage) desse host não existe mais."},
            {"HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG", "As informações sobre armazenamento deste host podem estar antigas, já que a coleta de armazenamento (host_storage) desse host foi desativada."},

            /* UI regarding group storage not available   */
            {"GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG", "Os dados de armazenamento deste alvo não estão disponíveis, pois nenhum dos hosts neste alvo suporta coleta de dados de armazenamento. A razão pode ser uma antiga versão do agente instalada nesses hosts ou o fato de este recurso não ser suportado no sistema operacional do host."},
            {"GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG", "Os dados de armazenamento deste alvo não estão disponíveis, pois nenhum dos hosts deste grupo possui coleta de armazenamento (host_storage) ativada. "},

            /* UI regarding storage data not yet available */
            {"HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG", "Os dados de armazenamento deste alvo não estão disponíveis no momento. Clique em 'Erros Relacionados' para exibir os problemas atuais. Clique em 'Atualizar' para extrair os dados de armazenamento novamente."},
            {"GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG", "Os dados de armazenamento deste alvo não estão disponíveis no momento. Clique em 'Erros Relacionados' para exibir os problemas atuais. Clique em 'Submeter Job de Atualização' para extrair os dados de armazenamento novamente."},
           
            /* UI group instructional text */
            {"GROUP_UI_INSTRUCTION_TEXT", "Esta página exibe detalhes de armazenamento de hosts-membro e hosts associados aos alvos-membro deste alvo. Não há informações de overhead disponíveis para Discos e NFS Graváveis."},

            /* UI group storage history disabled */
            {"GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE", "O histórico de armazenamento deste alvo está desativado. Portanto, talvez você esteja verificando históricos de dados desatualizados."},
            {"RELATED_ERROR_INSTRUCTION_TEXT", " Houve alguns erros durante a coleta dos dados."},
            
            /* UI strings for storage history */
            {"STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE", "Observe que o histórico de Armazenamento não é aplicável para este tipo de alvo.",},
            /* disk type labels */
            {"STORAGE_DISK_ALL","Tudo"},
            {"STORAGE_DISK_DISK", "Disco"},
            {"STORAGE_DISK_PARTITION", "Partição do Disco"},
            
            /* parser config file error messages*/
            {"DISK_LIMIT_ERR",  "O número de discos monitorados é maior que o limite superior especificado no arquivo de configuração. Configure o arquivo $ORACLE_HOME/sysman/emd/emagent_storage.config para listar somente os discos que você deseja monitorar."},
            {"FILESYSTEM_LIMIT_ERR", "O número dos sistemas de arquivos monitorados é maior que o limite superior especificado no arquivo de configuração. Configure o arquivo $ORACLE_HOME/sysman/emd/emagent_storage.config para listar somente os sistemas de arquivo que você deseja monitorar."},
            {"VOLUME_LIMIT_ERR", "O número de volumes monitorados é maior que o limite superior especificado no arquivo de configuração. Configure o arquivo $ORACLE_HOME/sysman/emd/emagent_storage.config para listar somente os volumes que você deseja monitorar."},
            {"NMHS_ERR", "O usuário não tem privilégios para executar a ferramenta nmhs. Execute o script $AGENT_HOME/sysman/admin/scripts/setupnmhs para conceder o privilégio ao usuário."},
            {"OS_SUPPORT_ERR", "O Sistema Operacional não é suportado pelo módulo Armazenamento de Host."}
    };

    /**
     * Returns an array of Objects.
     * <P>
     * Each Object is an array where:
     * <UL TYPE="square">
     * <LI>element 0 is a key
     * <LI>element 1 is the key's message text.
     * </UL>
     *
     * @return an Object[][] array containing message numbers/keys and message text.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every caller sees the same
        // rows. ListResourceBundle calls this method while building its lookup map on first use
        // and keeps the map afterwards. Any edit made to the rows after that point therefore does
        // not change what getString returns. If a value is passed through MessageFormat, a doubled
        // single quote prints as one quote, so ''Jobs'' appears as 'Jobs'. YES and NO are single
        // letters, Y and N, for confirmation prompts.
        return contents;
    }
}
