/*
 * Maps fixed string keys to Brazilian Portuguese display texts for a monitoring console: alerts,
 * availability, metric thresholds, user-defined metrics, metric snapshots, collection settings and
 * key configuration. The class is a java.util.ListResourceBundle. ResourceBundle.getBundle finds
 * it by its base name plus the pt_BR suffix and creates it through the public no-argument
 * constructor. On the first key lookup, ListResourceBundle calls getContents once, copies every
 * key/value pair into its own lookup table, and answers getString/getObject from that table.
 * Values containing {0}, {1} and so on use java.text.MessageFormat placeholder syntax, and the
 * caller supplies the arguments.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its exact name, because getBundle builds the class name from
 * the base name plus "_pt_BR" and loads it by reflection. Keys not listed here are looked up in
 * whatever parent bundle getBundle chains for the less specific locales, if one exists.
 */
public class MntrResourceBundle_pt_BR extends ListResourceBundle 
{
  /**
   * getBundle creates the bundle through this public no-argument constructor; removing it or
   * adding parameters would stop the bundle from loading for the pt_BR locale. Creating the bundle
   * does no work, because the table is read only at the first lookup.
   */
  public MntrResourceBundle_pt_BR()
  {
      // Runs ListResourceBundle's own constructor, which leaves the lookup table unset until the
      // first getObject or handleGetObject call fills it from getContents.
      super();
  }

  /**
   * ListResourceBundle calls this hook when it first needs its lookup table, and the base class
   * expects every row to be a two-element {String key, Object value} pair. A row with a null key
   * or null value makes table building fail with a NullPointerException on that first lookup, not
   * when the class is created.
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself, with no copy, so every instance of this bundle
      // reads the same rows. After the base class has built its table, changes to the array are no
      // longer seen through getString, because lookups go to that table and not to the array.
      return(contents);
  }

  /**
   * Each row is {key, text}, and keys must match the caller's lookup strings exactly, including
   * oddities such as the space-separated "VALUE TYPE MISMATCH". When a key appears twice, as
   * AVERAGE, CRITICAL, UP_STATUS and DOWN_STATUS do, the later row replaces the earlier one while
   * the table is built. Here the repeated texts are identical, so the result does not change.
   * Placeholders are positional: COMPARE_METRIC_INDICES_PROMPT takes four arguments, {0} through
   * {3}, and HOST_MOUNT_DELETE_CONFIRMATION takes three. Java escapes apply inside the literals:
   * the text of KEY_TIP_4 displays 'c:\\\\temp' as 'c:\\temp', \n in the key-configuration
   * messages becomes a line break, and texts such as NOT_SUPPORTED_CA carry HTML like <br> and
   * &lt;. Any text that is passed through MessageFormat treats a single quote as a quoting
   * character, so a literal apostrophe must be written as two quotes there.
   */
  static final Object[][] contents = 
  {
    {"CONSOLE_HOMEPAGE_HEADER", "Home Page da Console do Oracle Enterprise Manager"}, 
    {"NO_DATA", "(Nenhum dado encontrado.)"}, 
    {"NO_DATA_STR", "Não há dados"}, 
    {"NO_OPERATING_SYSTEM", "(Nenhuma informação encontrada sobre o Sistema Operacional.)"}, 
    {"NO_HARDWARE", "(Nenhuma informação encontrada sobre o Hardware.)"}, 
    {"DATA_RETRIEVED", "Dados Recuperados"}, 
    {"ENTERPRISE_INVENTORY", "Inventário do Enterprise"}, 
    {"ENTERPRISE_CONFIGURATION", "Resumo de Disponibilizações"}, 
    {"TOTAL_MONITORED_TARGETS", "Total de Alvos {0} Monitorados"}, 
    {"GROUPS", "Grupos"}, 
    {"MONITORED_TARGETS", "Total de Alvos Monitorados"},
    {"NOT_CONFIGURED", "Não configurado"}, 
    {"UNCONFIGURED_TARGETS", "Alvos Não Configurados"}, 
    {"NO_SUMMARY_METRICS", "Não há métrica de resumo definida para este grupo"}, 
    {"CONFIG_TYPES", "Tipos de Config."}, 
    {"TARGET_SEARCH", "Pesquisa de Alvo"}, 
    {"RESOURCE_CENTER", "Centro de Recursos"}, 
    {"DOCUMENTATION", "Documentação"}, 
    {"RELEASE_NOTES", "Notas da Versão"}, 
    {"SUPPORT", "Suporte"}, 
    {"ORACLE_TECHNOLOGY_NETWORK", "Oracle Technology Network"}, 
    {"SEARCH_NAME_EMPTY", "Informe o nome do alvo"}, 
    {"SEARCH_NAME_NOT_FOUND", "Nenhum alvo encontrado"}, 
    {"TARGET_TYPE_AVAILABILITY", "{0} Disponibilidade"}, 
    {"TARGET_TYPE_ALERTS", "{0} Alertas"}, 
    {"TARGET_TYPE_STATUS", "Status de {0}"}, 
    {"TARGET_TYPE_POLICY_VIOLATIONS", "{0} Violações de Política"}, 
    {"METRIC_INDEX_NOT_PRESENT_IN_RESULT", "No momento, não há dados em tempo real disponíveis para este Índice Métrico."}, 
    {"METRIC_UNAVAILABLE", "Métrica não disponível"},  
        
    {"NO_DATA_24_HOUR", "Não foram encontrados dados para o período especificado (24 Últimas Horas)."}, 

    {"NO_DATA_7_DAYS", "Não foram encontrados dados para o período especificado (7 últimos dias)."}, 

    {"NO_DATA_31_DAYS", "Não foram encontrados dados para o período especificado (31 últimos dias)."},  

    {"NO_DATA_CUSTOM_DAYS", "Não foram encontrados dados para o período especificado."},  

    {"START_DATE_INVALID", "A Data Final não pode ser anterior à Data Inicial."}, 

    {"METRIC_DATE_INVALID", "Esta métrica está disponível apenas para o período especificado"}, 

    {"AVAILABILE_BEFORE", "Esta métrica está disponível até "},  

    {"AVAILABILE_AFTER", "Esta métrica está disponível de "},  

    {"CUSTOM_TIME_PERIOD_KEY", "Período Personalizado"}, 

    {"METRIC_INDEX", "Índice Métrico"}, 

    {"SELECTED_METRIC_INDICES", "Índices Métricos Selecionados"}, 

    {"AVAILABLE_METRIC_INDICES", "Índices de Métrica Disponíveis"}, 

    {"COMPARE_METRIC_INDICES", "Comparar Índices Métricos"},
    
    {"AVAILABLE_OBJECTS", "Objetos Disponíveis"}, 

    {"SELECTED_OBJECTS", "Objetos Selecionados"}, 
        
    {"COMPARE_OBJECTS", "Comparar Objetos {0}"}, 
        
    {"COMPARE_METRIC_INDICES_PROMPT", "Para a métrica {0}, selecione outros {1} objetos no alvo {2} para comparar com o valor de {3}."}, 

    {"COMPARE_TARGETS_PROMPT", "Selecione alvos para comparar com os detalhes da métrica do alvo {0} para a métrica {1}"}, 

    {"COMPARE_TARGETS_WITH_INDEX_PROMPT", "Para a métrica {0}, selecione outros alvos para comparar com o valor de {1}."}, 
    
    {"COMPARE_TARGETS", "Comparar Alvos"},    

    {"TRUNC_SELECTION_TIP_TEXT", "Apenas os cinco primeiros itens serão usados para comparação."}, 
    
    {"TRUNC_SELECTION_TIP_TEXT_4", "Apenas os 4 primeiros itens selecionados serão usados para comparação."},
    
    {"GROUP_OVERVIEW", "Visão Geral"}, 

    {"LIST_OF_MEMBERS", "Lista de Membros"}, 

    {"VIEW_LIST_OF_TARGETS", "Exibir Lista de Alvos"}, 

    {"TOTAL_MEMBER_TARGETS", "Total de Alvos dos Membros"}, 

    {"TOTAL_TARGETS_DOWN", "Total de Alvos Inativos"}, 

    {"TOTAL_CRITICAL_ALERTS", "Total de Alertas Críticos"}, 

    {"TOTAL_WARNING_ALERTS", "Total de Alertas de Advertência"}, 

    {"ALERT_TRIGGERED", "Alerta Disparado"}, 

    {"VALUE", "Valor"}, 

    {"LAST_CHECKED", "Última Verificação"}, 

    {"AVAILABILITY_HEADER", "Disponibilidade: "}, 
    
    {"AVAILABILITY_STATUS_HISTORY_HEADER", "Disponibilidade (Histórico de Status): {0}"}, 

    {"AVAILABILITY_LEGEND", "Legenda de Disponibilidade:  "}, 

    {"AVAILABILITY_PERCENT", "Disponibilidade (%)"}, 
    
    {"TARGETS_AVAIL_FORMULA", "Disponibilidade (%) = Tempo de Funcionamento/(Tempo de Funcionamento + Período de inatividade do Alvo + Período de Indisponibilidade do Agente)"}, 
    
    {"TARGETS_AVAIL_AGENT_FORMULA", "Disponibilidade (%) = Tempo de Funcionamento/(Tempo de Funcionamento + Período de Indisponibilidade do Alvo) "}, 
    
    {"TARGETS_AVAIL_HOST_FORMULA", "Disponibilidade (%) = Tempo de Disponibilidade/(Tempo de Disponibilidade + Tempo de Indisponibilidade do Agente)"}, 

    {"TARGETS_AVAIL_FORMULA1", "Disponibilidade (%) = 1 - (Tempo de Indisponibilidade do Alvo/Período sob consideração)"}, 
    
    {"TARGETS_AVAIL_HOST_FORMULA1", "Disponibilidade (%) = 1 - (Tempo de Indisponibilidade do Agente/Período sob consideração)"}, 

    {"METRIC_STATUS_LEGEND", "Legenda do Status Métrico:  "}, 

    {"NO_MESSAGE_AVAILABLE", "Não há uma mensagem disponível"}, 

    {"THRESHOLD_LEGEND", "Legenda de Limite:  "}, 

    {"UP_STATUS", "Ativo"}, 

    {"DOWN_STATUS", "Inativo"}, 

    {"BLACKOUT_STATUS", "Sob blecaute"}, 

    {"UNKNOWN_STATUS", "Desconhecido"}, 

    {"ERROR_STATUS", "Erro do Sistema"}, 

    {"AGENT_DOWN_STATUS", "Agente Inativo"}, 

    {"UNREACHABLE_STATUS", "Inacessível"}, 

    {"STATUS_PENDING_STATUS", "Status Pendente"}, 

    {"BLACKED_OUT", "Com Blecaute"}, 

    {"UNKNOWN_AVAILABILITY", "Disponibilidade Desconhecida"}, 

    {"NOTUP_STATUS", "Não Ativo"}, 

    {"TOTAL_UP_TIME", "Tempo de Funcionamento (minutos)"}, 

    {"TOTAL_DOWN_TIME", "Período de Indisponibilidade (minutos)"}, 
    
    {"TOTAL_BLACKOUT_TIME", "Tempo de Blecaute (minutos)"}, 
    
    {"TOTAL_UNKNOWN_TIME", "Tempo Desconhecido (minutos)"}, 
    
    {"TOTAL_UNMONITORED_TIME", "Tempo sem monitoramento (minutos)"}, 
    
    {"TOTAL_UNAVAILABLE_TIME", "Tempo Não-disponível (minutos)"}, 
    
    {"TOTAL_METRIC_ERROR_TIME", "Tempo de Erro do Sistema (minutos)"}, 
    
    {"TOTAL_AGENT_DOWN_TIME", "Período de Indisponibilidade do Agente (minutos)"}, 
    
    {"TOTAL_UNREACHABLE_TIME", "Tempo Inacessível (minutos)"}, 
    
    {"TOTAL_STATUS_PENDING_TIME", "Status Pendente (minutos)"}, 

    {"NO_OF_TIMES_UNAVAILABLE", "Número de Vezes Não-disponível"}, 
    
    {"AVG_REPAIR_TIME", "Tempo Médio para Reparo (minutos)"}, 
    
    {"LONGEST_DOWN_TIME", "Período de Inatividade Mais Longo (minutos)"}, 

    {"UP_TIME", "Período de Disponibilidade"}, 

    {"DOWN_TIME", "Período de Indisponibilidade"}, 
    
    {"BLACKOUT_TIME", "Tempo de Blecaute"}, 
    
    {"UNKNOWN_TIME", "Status - Tempo Pendente"}, 
    
    {"UNMONITORED_TIME", "Período de Indisponibilidade do Agente"}, 
    
    {"UNREACHABLE_TIME", "Tempo Inacessível"}, 
    
    {"ERROR_TIME", "Horário do Erro no Sistema"}, 

    {"NO_OUTAGES_MSG", "Não há paralisações do sistema neste período."}, 

    {"SCHED_OUTAGE_MSG", "Detalhes do Blecaute"}, 

    {"AVAILABILITY_DETAILS_MSG", "Detalhes da Disponibilidade"},     

    {"UNSCHED_OUTAGE_MSG", "Detalhes da Indisponibilidade "}, 

    {"OVERALL_AVAIL_MSG", "Disponibilidade Geral"}, 
    
    {"DOWNTIME_DETAILS_MSG", "Detalhes do Período de Indisponibilidade"}, 

    {"USER_NAME", "Nome do Usuário"},

    {"USERNAME", "Nome do usuário"},

    {"ADMINISTRATOR", "Administrador"}, 

    {"OS_CREDENTIALS", "Credenciais do Sistema Operacional"}, 

    {"OS_USER_NAME", "Nome do Usuário no Sistema Operacional"}, 

    {"PASSWORD", "Senha"}, 

    {"LOGON", "Log-in"}, 

    {"LOGOUT", "Log-out"}, 

    {"CONFIGURATION", "Configuração"}, 

    {"PREFERENCES", "Preferências"}, 

    {"NO_TARGETS_FOUND", "Não Foram Encontrados Alvos."}, 

    {"NO_TARGETS_SELECTED", "Não Foram Selecionados Alvos."}, 

    {"NO_TARGETS_AVAILABLE", "Não Há Alvos Disponíveis."}, 

    {"SELECTED_TARGETS", "Alvos Selecionados"}, 

    {"AVAILABLE_TARGETS", "Alvos Disponíveis"}, 

    {"ALL_TARGETS", "Todos os Alvos"}, 
    
    {"ALL_METRICS", "Todas as Métricas"}, 
    
    {"NO_METRICS_FOUND", "Não Foram Encontradas Métricas."}, 
    
    {"NO_METRICS_SELECTED", "Não Há Métricas Selecionadas."}, 
    
    {"NO_METRICS_AVAILABLE", "Não Há Métricas Disponíveis."}, 
    
    {"SELECTED_METRICS", "Métricas Selecionadas"}, 
    
    {"AVAILABLE_METRICS", "Métricas Disponíveis"}, 
    
    {"SELECT_METRICS", "Selecionar Métricas"}, 
    
    {"SELECTED_COLUMNS", "Colunas Selecionadas"}, 
    
    {"AVAILABLE_COLUMNS", "Colunas Disponíveis"}, 
    
    {"NO_METRICS_SELECT", "Nenhuma métrica selecionada"}, 
    
    {"AT_LEAST_ONE_METRIC_SHOULD_SELECTED", "Pelo menos uma métrica deve ser selecionada"}, 
    
    {"SAVE_METRICS", "Salvar Métricas"}, 
    
    {"SAVE_REPOSITORY_FAIL", "Falha ao salvar em repositório."}, 
    
    {"TRY_OPERATION_LATER", "Tente a operação mais tarde"}, 
    
    {"TARGETS", "Alvos"},

    {"ALL_ALERTS", "Todos os Alertas"}, 

    {"ALL_METRIC_ERRORS", "Todos os Erros Métricos"},       

    {"ALL_METRIC_ERRORS_SEARCH", "{0} com o nome de alvo contendo \"{1}\""},       

    {"NO_METRIC_ERRORS", "Não há erros!"}, 

    {"ERROR_DETAILS", "Detalhes do Erro"}, 

    {"ERROR_TYPE", "Tipo de Erro"}, 

    {"COLLECTION_PROBLEM", "Problema de Coleta"}, 

    {"COLLECTION_FAILURE", "Falha na Coleta"}, 

    {"ALERTS", "Alertas"},

    {"ALERT", "Alerta"}, 

    {"CRITICAL", "Crítico"}, 

    {"FOR_KEY", "{0} para {1}"},  

    {"WARNING", "Advertência"},

    {"CLEAR", "Limpar"},

    {"ERRORS", "Erros"}, 

    {"HISTORY", "Histórico"}, 

    {"OPEN_ALERTS", "Alertas Abertos"}, 

    {"ALERT_HISTORY", "Histórico de Alerta"},
    
    {"ALERT_HISTORY_TITLE", "Histórico de Alertas: {0}"}, 

    {"ALERT_LEGEND", "Legenda de Alerta: "}, 

    {"NO_ALERT_FOUND", "Nenhum alerta encontrado"}, 

    {"NO_ALERT_FOUND_MSG", "Não foram encontrados alertas durante o período especificado."}, 

    {"CURRENTLY_OPEN", "Aberto no momento"}, 

    {"LATEST", "Mais recente"}, 

    {"AVERAGE", "Média"},
  
    {"HIGH_WATERMARK", "Marca D'água Superior"},

    {"LOW_WATERMARK", "Marca D'água Inferior"},  

    {"AVERAGE", "Média"}, 

    {"TARGETS_DOWN", "Alvos Inativos"}, 

    {"TARGETS_UP", "Alvos Ativos"}, 

    {"TARGETS_UNKNOWN", "Alvos Desconhecidos"}, 

    {"TARGETS_UNMONITORED", "Alvos Não Monitorados"},
    
    {"TARGETS_BLACKOUT", "Blecaute de Alvos"}, 
    
    {"CRITICAL", "Crítico"}, 

    {"NAME", "Nome"}, 

    {"TARGET", "Alvo"},  
    
    {"TYPE", "Tipo"}, 

    {"TARGET_NAME", "Nome do Alvo"},

    {"TARGET_TYPE", "Tipo de Alvo"}, 
    
    {"TARGET_TYPES", "Tipos de Alvo"},

    {"METRIC", "Métrica"}, 

    {"SEVERITY", "Severidade"}, 

    {"START_TIME", "Horário de Início"}, 

    {"END_TIME", "Horário de Término"}, 

    {"OUTAGE_TYPE", "Tipo de Paralisação do Sistema"}, 

    {"DURATION", "Duração (minutos)"}, 

    {"SINCE", "Desde"}, 

    {"UP_SINCE", "Ativo Desde"}, 
    
    {"TIME_ZONE", "Fuso Horário"}, 

    {"DOWN_SINCE", "Inativo Desde"}, 
    
    {"ERROR_SINCE", "Com Erro Desde"}, 
    
    {"AGENT_DOWN_SINCE", "Agente Inativo Desde"}, 
    
    {"AVAIL_UNREACHABLE_SINCE", "Inacessível Desde"}, 
    
    {"UNREACHABLE_SINCE", "Agente Inacessível Desde"},  
    
    {"BLACKED_OUT_SINCE", "Com Blecaute Desde"}, 
    
    {"UNKNOWN_SINCE", "Status Pendente Desde"}, 
    
    {"OPEN_SINCE", "Aberto Desde"}, 

    {"OUTSTANDING_ALERTS", "Alertas Pendentes"}, 

    {"CURRENT_STATUS", "Status Atual"}, 

    {"STATUS", "Status"}, 

    {"MESSAGE", "Mensagem"}, 

    {"ACKNOWLEDGED", "Confirmado"}, 

    {"ACKNOWLEDGED_BY", "Confirmado por"}, 

    {"ACKNOWLEDGE", "Confirmar"}, 

    {"ACKNOWLEDGE_TIP", "A confirmação de um alerta impedirá o envio de qualquer notificação de repetição aplicável."}, 

    {"COMMENTS", "Comentários"}, 

    {"LAST_COMMENT", "Último Comentário"}, 

    {"COMMENT", "Comentário"}, 

    {"ADD_COMMENT", "Adicionar Comentário"}, 

    {"ADD_COMMENT_SUC1", "Comentário adicionado com sucesso."}, 

    {"ADD_COMMENT_SUC2", "Comentário adicionado com sucesso. Você pode clicar no ícone de detalhes para ver os comentários do usuário e as notificações do sistema."}, 

    {"AVAIL", "Disponibilidade"},
    
    {"AVAILABILITY", "Disponibilidade"},

    {"AVAILABILITY_PCT", "Disponibilidade (%)"}, 

    {"AVAILABILITY_REPORT", "Relatório de Disponibilidade"}, 
    
    {"STATUS_FOR", "Status do Membro para {0} ({1})"}, 
    
    {"COMPONENT_STATUS_FOR", "Status do Componente para {0} ({1})"}, 

    {"GENERAL_HDR", "Geral"}, 
    
    {"PERFORMANCE", "Desempenho"},
    
    {"ADMINISTRATION", "Administração"}, 
    
    {"RESPONSE", "Resposta"}, 
        
    {"CURRENT_PERFORMANCE", "Desempenho Atual"}, 
    
    {"MONITORING", "Monitoramento"}, 
    
    {"MONITOR", "Monitorar"}, 
        
    {"SEVERITIES", "Severidades"}, 
    
    {"STATISTICS", "Estatísticas"}, 
    
    {"TIMESERIES", "Séries de Tempo"}, 
 
    {"AVG_LINE", "Média"}, 

    {"MIN_MAX_AVG_LINE", "Mín./Máx./Méd."}, 
    
    {"SYSTEM_COMPONENTS", "Componentes"}, 
    
    {"REAL_TIME", "Tempo Real"}, 

    {"LAST_HOUR", "Última 1 hora"}, 

    {"LAST_DAY", "24 Últimas horas"}, 

    {"LAST_WEEK", "7 últimos dias"}, 

    {"LAST_MONTH", "31 últimos dias"}, 

    {"VIEW_DATA", "Exibir Dados"}, 

    {"REFRESH", "Atualizar"}, 
    
    {"LAST_UPDATED", "Última Atualização"}, 

    {"LAST_REFRESHED", "Atualizado em"},
  
    {"REFRESHED_AT", "Renovada em {0}"}, 
    
    {"COLLECTED_FROM_TARGET", "Coletado do Alvo"}, 

    {"LATEST_DATA_COLLECTED_FROM_TARGET", "Dados Mais Recentes Coletados do Alvo"}, 

    {"PAGE_REFRESHED", "Página Atualizada"}, 

    {"DATE_RETRIEVED", "Dados Recuperados"},

    {"MANUALLY", "Manualmente"}, 

    {"AUTOMATICALLY", "Automaticamente (30 seg.)"}, 

    {"REFRESH_FREQUENCY", "Freqüência de Atualização"}, 
    
    {"TIMESTAMP", "Timestamp"}, 
    
    {"COLLECTION_TIMESTAMP", "Timestamp da Coleta"}, 
    
    {"CURRENT", "Atual"}, 
    
    {"THRESHOLD_OCCURENCES", "Ocorrências Depois do Alerta"}, 
    
    {"THRESHOLD_VIOLATIONS", "Violações de Limite"}, 

    {"STATISTICS_FOR_LAST_DAY", "Estatísticas para as 24 Últimas Horas "}, 

    {"STATISTICS_FOR_LAST_WEEK", "Estatísticas para os 7 Últimos Dias"}, 

    {"STATISTICS_FOR_LAST_MONTH", "Estatísticas para os 31 Últimos Dias"}, 

    {"REAL_TIME_STATISTICS", "Estatísticas em Tempo Real"}, 

    {"LAST_KNOWN_VALUE", "Último Valor Conhecido"}, 

    {"CURRENT_VALUE", "Valor Atual"}, 
 
    {"METRIC_VALUE", "Valor"}, 

    {"AVERAGE_VALUE", "Valor Médio"}, 
    
    {"HIGH_VALUE", "Valor Alto"}, 
    
    {"LOW_VALUE", "Valor Baixo"}, 

    {"WARNING_THRESHOLD", "Limite de Advertência"}, 

    {"CRITICAL_THRESHOLD", "Limite Crítico"}, 

    {"METRIC_VALUE_HISTORY", "Histórico de Valores Métricos"}, 
    
    {"METRIC_VALUE_FROM_REPOSITORY", "Valor da Métrica, Do Repositório"}, 

    {"METRIC_VAL", "Valor da Métrica"}, 
 
    {"ALERT_HISTORY_FOR_LAST_DAY", "Histórico de Alertas nas 24 Últimas Horas"}, 

    {"ALERT_HISTORY_FOR_LAST_WEEK", "Histórico de Alertas nos 7 Últimos Dias"}, 

    {"ALERT_HISTORY_FOR_LAST_MONTH", "Histórico de Alertas nos 31 Últimos Dias"}, 

    {"METRIC_SEVERITY_HISTORY", "Histórico de Severidade Métrica"}, 

    {"METRIC_STATUS_HISTORY", "Histórico de Status Métrico"}, 

    {"RECOMMENDATIONS", "Recomendações"}, 

    {"RECOMMENDED_ACTION", "Ação Recomendada"},

    {"ADVICE", "Dica"}, 

    {"ADDITIONAL_ADVICE", "Dica Adicional"}, 
    
    {"CLEAR_ALERT", "Remover Alerta"}, 
    
    {"CLEAR_OPEN_ALERT", "Remover Alerta em Aberto"}, 
    
    {"ALERT_MANUALLY_CLEARED", "Alerta removido manualmente."}, 

    {"MODIFY", "Modificar"}, 

    {"STATUS_HISTORY", "Histórico de Status"},

    {"AVAILABILITY_STATUS_HISTORY", "Histórico de Status de Disponibilidade"},
  
    {"AVAILABILITY_HISTORY", "Histórico de Disponibilidade"},

    {"AVAILABILITY_DOWNTIME_HISTORY", "Histórico de Períodos de Indisponibilidade"},
  
    {"SHOW_ALL_AVAILABILITY_HISTORY", "Mostrar Todo o Histórico de Disponibilidade"},
  
    {"SHOW_DOWNTIME_HISTORY", "Mostrar Histórico de Período de Indisponibilidade"},
  
    {"DOWNTIME_HISTORY", "Histórico de Períodos de Indisponibilidade"},

    {"ALL_AVAILABILITY_HISTORY", "Todos os Históricos de Disponibilidade"},
  
    {"ALL_HISTORY", "Todos os Históricos"},
    
    {"DOWNTIME_HISTORY_FOR_LAST_DAY", "Histórico de Período de Indisponibilidade nas 24 Últimas Horas"},

    {"DOWNTIME_HISTORY_FOR_LAST_WEEK", "Histórico do Período de Indisponibilidade nos 7 Últimos Dias"}, 
  
    {"DOWNTIME_HISTORY_FOR_LAST_MONTH", "Histórico do Período de Indisponibilidade nos 31 Últimos Dias"}, 
  
    {"AVAILABILITY_HISTORY_FOR_LAST_DAY", "Histórico de Disponibilidade nas 24 Últimas Horas"}, 

    {"AVAILABILITY_HISTORY_FOR_LAST_WEEK", "Histórico de Disponibilidade nos 7 Últimos Dias"}, 

    {"AVAILABILITY_HISTORY_FOR_LAST_MONTH", "Histórico de Disponibilidade nos 31 Últimos Dias"}, 

    {"DETAILS", "Detalhes"}, 

    {"SHOW_DETAILS", "Mostrar Detalhes"},

    {"HIDE_DETAILS", "Ocultar Detalhes"},

    {"CURRENT_METRIC_SEVERITY", "Severidade Métrica Atual"}, 

    {"CURRENT_SEVERITY", "Severidade Atual"}, 

    {"CURRENT_ALERT", "Alerta Atual"}, 

    {"ALERT_DETAILS", "Detalhes de Alerta"}, 

    {"ERR_OCCUR", "Ocorreu um erro!"},

    {"NO_ALERTS_ALT", "(Não há alertas)"}, 
 
    {"NO_ALERT_DETAILS_ALT", "(Não há detalhes de alertas)"}, 

    {"NO_VALUES_ALT", "Não há outros valores disponíveis."}, 

    {"ID", "ID"},

    {"RELATED_LINKS", "Links Relacionados"}, 

    {"RELATED_LINK", "Link Relacionado"}, 

    {"NO_OF_SYSTEMS", "# de Sistemas"},
    
    {"VERSION", "Versão"}, 
    
    {"OTHER_ALERTS", "Outros Alertas"}, 
    
    {"CUSTOMIZE_COLUMNS", "Personalizar Colunas de Tabela"}, 
        
    {"LAST_KNOWN_STATE", "Último Estado Conhecido"}, 

    {"NOT_AVAILABLE", "Não disponível"}, 
    
    {"OVERVIEW", "Visão Geral do {0}"}, 

    {"PERFORMANCE_OVERVIEW", "Resumo do Desempenho"}, 

    {"CPU_OVERVIEW", "Resumo do Desempenho da CPU"}, 
    
    {"MEMORY_OVERVIEW", "Resumo do Desempenho da Memória"}, 
 
    {"DISK_IO_OVERVIEW", "Resumo do Desempenho de ES no Disco"}, 
  
    {"FILESYSTEM_OVERVIEW", "Resumo do Desempenho do Sistema de Arquivos"}, 
 
    {"MONITORED_PROGRAM", "Utilização de Recursos do Programa"}, 

    {"TIP_MONITORED_PROGRAM", "Para definir limites para cada combinação de Nome e Proprietário do Programa acima,"}, 
        
    {"HOME", "Home"}, 
    
    {"SHOW", "Mostrar"}, 
    
    {"OVER", "sobre"}, 
    
    {"UNKNOWN", "Desconhecido"}, 
    
    {"NOT_DEFINED", "Não Definido"}, 
    
    {"NOT_APPLICABLE", "Não Aplicável"}, 
    
    {"LEAST_AVAILABLE", "Menos Disponível"}, 
    
    {"ERR_EXECUTING_QUERY", "Erro ao executar consulta PL/SQL. Exceção: {0}"}, 
    
    {"ERR_RETRIEVING", "Erro ao recuperar informações do banco de dados. Exceção: {0}"}, 

    {"ERR_OBTAIN_EMD_URL", "Não é possível obter o URL do EMD para o alvo {0}."}, 
    
    {"ERR_OBTAIN_METRIC_METADATA", "Não é possível obter definição para a métrica {0}."}, 

    {"ERR_OBTAIN_METRIC_DATA", "Não é possível obter dados para a métrica {0}."}, 

    {"NO_REALTIME_METRIC_DATA", "Dados em tempo real não disponíveis para a métrica {0}."}, 

    {"NO_REALTIME_METRIC_DATA_MISSING_INPUT", "Você tentou acessar dados em tempo real da métrica {0}. Essa ação não é suportada. A obtenção de dados métricos em tempo real requer informações sobre a coleta que não estão disponíveis atualmente no Repositório do Enterprise Manager. Esse problema não afeta a coleta de dados e você pode continuar a acessar dados históricos dessa métrica."}, 

    {"NO_REALTIME_REP_METRIC_DATA", "Você tentou acessar dados em tempo real de uma métrica de repositório. Essa ação não é suportada. Esse problema não afeta a coleta de dados e você pode continuar a acessar dados históricos dessa métrica."}, 

    {"NO_REALTIME_REMOTE_METRIC_DATA", "Você tentou acessar dados em tempo real para uma métrica de teste de serviço. Essa ação não é suportada. Esse problema não afeta a coleta de dados e você pode continuar a acessar dados históricos dessa métrica."}, 

    {"NO_REALTIME_UDM_DATA", "Você tentou obter informações métricas Definidas pelo Usuário em tempo real por meio de um ou mais scripts. A exibição de dados em tempo real para scripts não é suportada. No entanto, você pode exibir dados históricos para uma métrica específica Definida pelo Usuário expandindo-a na página Todas as Métricas e seguindo os links específicos dessa métrica."}, 

    {"OPERATION_NOT_SUPPORTED", "Operação Não Suportada"}, 

    {"ERR_OBTAIN_EMD_DATA", "Não é possível obter dados para o alvo {0}. O alvo pode estar inativo."}, 

    {"ERR_SWITCH_24H_VIEW", "Alternando para a view das 24 últimas horas."}, 

    {"ERR_GET_DATA", "Erro ao obter dados para o alvo {0}. Exceção: {1}"}, 
    
    {"ERR_QUERY_RESULTS", "Erro ao obter resultados de consulta PL/SQL. Exceção: {0}"}, 

    {"ERR_GET_DATA_FROM_REPOS", "Erro ao obter dados do repositório para o alvo {0}. Exceção: {1}"}, 

    {"ERR_TARGET_DOES_NOT_EXIST", "Erro ao localizar alvo {0} no repositório. O alvo não existe ou talvez você não tenha acesso a ele."}, 

    {"ERR_METRIC_DOES_NOT_EXIST", "Erro ao localizar métrica {0} para o alvo {1} no repositório. Verifique a métrica de nome e/ou o nome e o tipo do alvo."}, 
    
    {"ERR_AVAIL_METRIC_DOES_NOT_EXIST", "Métrica de disponibilidade para o alvo {0} não existe."}, 
    
    {"ERR_NO_FOLDERS", "Nenhuma subtab de alvo visível está selecionada. Os alvos do grupo selecionado podem ter sido deletados ou talvez você não tenha acesso aos alvos. Clique no link a seguir para selecionar as subtabs de alvo."},

    {"ERROR_MESSAGE", "Mensagem de Erro"}, 

    {"NOTIFICATION_RULES", "Regras de Notificação"}, 

    {"MY_NOTIFICATION_RULES", "Minhas Regras de Notificação"}, 

    {"PUBLIC_NOTIFICATION_RULES", "Regras de Notificação Públicas"}, 

    {"NOTIFICATION", "Notificação"}, 

    {"RULES", "Regras"}, 

    {"MY_RULES", "Minhas Regras"}, 

    {"PUBLIC_RULES", "Regras Públicas"}, 

    {"FOLDERS", "Subtabs de Alvo"}, 

    {"SELECT_FOLDERS", "Selecionar Subtabs de Alvo"}, 

    {"CUSTOMIZE_DENSE_UI", "Personalizar Colunas de Tabela"}, 

    {"UP_STATUS", "Ativo"}, 

    {"DOWN_STATUS", "Inativo"}, 
    
    {"UNMONITORED_STATUS", "Não monitorado"}, 
    
    {"HOST_OVERVIEW", "Host: {0} {1}"}, 
    
    {"HOST_SUMMARY", "Host: {0}"}, 
    
    {"HOST_BOOT_INFO", "Antes de {0} Dias {1} Horas ( {2} )"}, 
    
    {"USER_DEFINED_METRICS", "Métricas Definidas pelo Usuário"}, 
    
    {"USER_DEFINED_SQL_METRICS", "Métricas SQL Definidas pelo Usuário"}, 

    {"COLLECTION_CURRENTLY_DISABLED_1", "Coleta Desativada"}, 

    {"COLLECTION_CURRENTLY_DISABLED_2", "{0} (Coleta Desativada)"}, 
    
    {"COLLECTION_ERROR_1", "Erro de Coleta"}, 

    {"COLLECTION_ERROR_2", "{0} (Erro de Coleta)"}, 

    {"EMPTY_RESULTS", "Resultados Vazios"}, 

    {"CREATE_USER_DEFINED_METRIC", "Criar Métrica Definida pelo Usuário"}, 

    {"UDM_DELETE_CONFIRMATION", "Você optou por deletar a métrica {0} definida pelo usuário. Deseja prosseguir?"}, 
  
    {"HOST_LOOKUP_DELETE_CONFIRMATION", "Você optou por deletar a entrada {0} ({1}) da tabela de pesquisa. Deseja prosseguir?"}, 
    
    {"HOST_ROUTING_DELETE_CONFIRMATION", "Você optou por deletar a entrada da tabela de roteamento do destino {0}. Deseja prosseguir?"}, 
    
    {"HOST_MOUNT_DELETE_CONFIRMATION", "Você optou por deletar a montagem {0} ({1}) montada em {2} no servidor local. Deseja prosseguir?"}, 
    
    {"HOST_OSSERVICES_STOP_CONFIRMATION", "Você optou por interromper o serviço {0}. Deseja continuar?"}, 
    
    {"HOST_OSSERVICES_RESTART_CONFIRMATION", "Você optou por reiniciar o serviço {0}. Deseja continuar?"}, 
    
    {"HOST_USER_DELETE_CONFIRMATION", "Você optou por deletar o Usuário \"{0}\" (ID do Usuário {1}). Deseja prosseguir?"}, 
    
    {"HOST_GROUP_DELETE_CONFIRMATION", "Você optou por deletar o Grupo {0} (ID do Grupo {1}). Deseja prosseguir?"}, 
    
    {"LOOKUP_DEL_RESULT", "Entrada de Pesquisa de Host {0} ({1}) deletada com êxito."}, 
    
    {"LOOKUP_ADD_RESULT", "Entrada de Pesquisa de Host {0} ({1}) adicionada com êxito."}, 
    
    {"LOOKUP_UPDATE_RESULT", "Entrada de Pesquisa de Host {0} ({1}) atualizada com êxito."}, 
    
    {"UDM_DELETE_SUCCESS", "A Métrica Definida pelo Usuário \"{0}\" foi deletada."}, 

    {"UDM_CREATE_SUCCESS", "A Métrica Definida pelo Usuário \"{0}\" foi criada."}, 

    {"UDM_EDIT_SUCCESS", "A Métrica Definida pelo Usuário \"{0}\" foi modificada."}, 

    {"UDM_DEFINITION", "Definição do UDM"}, 

    {"AGENT_DOWN_ERROR_MSG", "Não foi possível se comunicar com o agente. O agente pode estar inativo"}, 

    {"AGENT_COMM_ERROR_MSG", "Ocorreu um erro durante a comunicação com o agente: {0}"}, 

    {"TOTAL_KEYS_FOR_METRIC", "Total de Chaves para Métrica"}, 

    {"DEFINITION", "Definição"}, 

    {"THRESHOLDS", "Limites"}, 

    {"METRIC_TYPE", "Tipo de Métrica"}, 

    {"METRIC_NAME", "Nome da Métrica"}, 

    {"NUMBER", "Número"}, 

    {"STRING", "String"}, 

    {"SQL_QUERY_OUTPUT", "Saída da Consulta SQL"}, 

    {"SINGLE_VALUE", "Valor Único"}, 

    {"TWO_COLUMNS", "Duas Colunas"}, 

    {"SINGLE_VALUE_TIP", "A consulta é (1) uma instrução SELECT que retorna um único valor (por exemplo,: SELECT sal FROM emp WHERE empno=7369) ou (2) uma chamada de function (por exemplo, myfunc(123, 'abc') )"}, 

    {"TWO_COLUMNS_TIP", "A consulta é uma instrução SELECT que retorna duas colunas (por exemplo:  SELECT ename, sal FROM emp). Cada entrada da primeira coluna (a coluna-chave) deve ser uma string exclusiva. A segunda coluna (a coluna de valores) deve ter o Tipo de Métrica selecionado."},
    
    {"SQL_SCRIPT_TIP", "O tamanho máximo da Instrução SQL pode ser de {0} caracteres."}, 
    
    {"SINGLE_VALUE_NOT_APPLICABLE", "Os detalhes não são aplicáveis a Métricas Definidas pelo Usuário com um único valor."}, 

    {"KEY", "Chave"}, 

    {"SCRIPT_ERROR", "Um alerta será gerado com este valor se o script falhar. Certifique-se de que ele segue a especificação de Limite acima."}, 

    {"SCRIPT_ERROR_VALUE", "Valor de Erro do Script"}, 

    {"START", "Iniciar"}, 

    {"DATE", "Data"}, 

    {"TIME", "Horário"}, 

    {"CREATE", "criar um(a)"},

    {"CREATE_LIKE", "criar uma métrica como"},

    {"EDIT", "editar"},
  
    {"DELETE", "deletar"},
  
    {"CREATE_LIKE_USER_DEFINED_METRIC", "Criar Métrica Definida pelo Usuário como: {0}"}, 

    {"EDIT_USER_DEFINED_METRIC", "Editar Métrica Definida pelo Usuário: {0}"}, 

    {"VIEW_USER_DEFINED_METRIC", "Exibir Métrica Definida pelo Usuário: {0}"}, 

    {"VIEW_DEFINITION", "Exibir Definição"}, 

    {"EDIT_DEFINITION", "Editar Definição"}, 

    {"CORRECT_ERRORS_BROWSER_TITLE", "Corrigir Erros"}, 
    
    {"USER_DEFINED_METRICS_ALTERNATE_TEXT", "Não há Métrica Definida pelo Usuário para este host."}, 

    {"USER_DEFINED_METRICS_INFORMATIVE_TEXT", "A Métrica Definida pelo Usuário permite que você estenda o monitoramento do seu ambiente definindo novas métricas a serem monitoradas. Novas métricas são definidas especificando seus scripts personalizados."}, 

    {"USER_DEFINED_METRICS_INFORMATIVE_TEXT_SQL", "As Métricas SQL Definidas pelo Usuário permitem que você estenda o monitoramento do seu ambiente definindo novas métricas a serem monitoradas. Novas métricas são definidas especificando suas próprias instruções SQL."},
    
    {"USER_DEFINED_METRICS_ABORTED", "Falha na tentativa de criar ou modificar UDM. Verifique se o agente está ativo e se o espaço em disco no host do agente está disponível."}, 

    {"PERL_BIN_DESC", "localização do binário perl"}, 

    {"SCRIPTS_DIR_DESC", "diretório no qual scripts são armazenados"},

    {"TARGET_INSTANCE_DESC", "nome da instância de alvo"}, 

    {"TARGET_TYPE_DESC", "tipo de alvo"}, 

    {"INSTANCE_DISPLAY_DESC", "nome para exibição da instância de alvo"}, 

    {"TYPE_DISPLAY_DESC", "nome para exibição do tipo de alvo"}, 
  
    {"DEFINITION_INFORMATIVE_TEXT", "Defina uma métrica especificando o script que calculará o valor da métrica, o tipo de métrica (número ou string) as credenciais do SO a serem usadas para processar o script."},

    {"SQL_INFO_AND_EXAMPLES", "Informe: (1) uma instrução de seleção de SQL que retorne um único valor, (2) uma instrução de seleção de SQL que retorne duas colunas (uma coluna-chave, uma coluna de valor) ou (3) uma chamada de função. (Exemplo 1) SELECT sal FROM emp WHERE empno=7369  (Exemplo 2) SELECT ename, sal FROM emp (Exemplo 3) myfunc(123, 'abc')"},

    {"CREDENTIALS_INFORMATIVE_TEXT", "Estas credenciais serão usadas para processar o script de monitoramento e qualquer script de Ação de Resposta especificado a seguir."}, 

    {"MONITORING_CREDENTIALS_TIP", "Use as atuais credenciais de monitoramento deste banco de dados."}, 

    {"THRESHOLDS_INFORMATIVE_TEXT", "Você pode fazer a comparação da métrica com os limites especificados. Se os limites forem ultrapassados, um alerta será gerado e uma Ação de Resposta poderá ser efetuada."}, 
    
    {"THRESHOLDS_INFORMATIVE_TEXT_2", "Você pode comparar a métrica a limites especificados. Se os limites forem ultrapassados, um alerta será gerado."}, 

    {"THRESHOLDS_INFORMATIVE_TEXT_3", "Você pode comparar a métrica com os limites especificados. Se os limites forem ultrapassados, será gerado um alerta e uma Ação de Resposta opcional poderá ser efetuada. Somente administradores com privilégios de Superusuário podem editar Ações de Resposta."}, 

    {"WARNING_KEYSTRING_INFORMATIVE_TEXT", "Use o formato: chave1:advertência1;chave2:advertência2;...  (Exemplo) SMITH:100;JONES:200;CLARK:500"}, 
    
    {"CRITICAL_KEYSTRING_INFORMATIVE_TEXT", "Use o formato: chave1:crítico1;chave2:crítico2;...  (Exemplo) SMITH:250;JONES:400;CLARK:900"}, 

    {"SCHEDULE_INFORMATIVE_TEXT", "Especifique a freqüência com que um script será processado."}, 
    
    
    {"SCHEDULE_INFORMATIVE_TEXT_2", "Especifique a freqüência com que a métrica será avaliada."}, 

    {"SCHEDULE", "Programação"}, 
    
    {"RESPONSE_ACTION", "Ação de Resposta"}, 

    {"ALERT_MESSAGE", "Mensagem de Alerta"}, 

    {"ALERT_MESSAGE_TIP", "Você pode usar %Key% e %value% como variáveis na mensagem de alerta."}, 

    {"UDM_ALERT_MESSAGE", "Alerta UDM: chave = {0}, valor = {1}"}, 
 
    {"SCRIPT", "Linha de Comandos"}, 
 
    {"SCRIPT_TIP", "Forneça o comando executável. Você pode usar valores da caixa Propriedades Disponíveis. Por exemplo: %perlBin%/perl %scriptsDir%/myScript.pl. O tamanho máximo da Linha de comandos pode ser de {0} caracteres."}, 
  
    {"RESPONSE_ACTION_USAGE_TIP", "Forneça o comando executável. Você pode usar valores da caixa Propriedades Disponíveis. Por exemplo: %perlBin%/perl %scriptsDir%/myScript.pl."}, 
        
    {"SCRIPT_ARGUMENTS", "Ambiente"}, 

    {"SCRIPT_ARGUMENTS_TIP", "Consulte a caixa Propriedades Disponíveis para obter os valores que você pode designar a variáveis de ambiente. Informe-as como uma lista separada por espaços: var1=prop1 var2=prop2"},

    {"AVAILABLE_PROPERTIES", "Propriedades Disponíveis"}, 

    {"COMPARISON_OPERATOR", "Operador de Comparação"}, 

    {"THRESHOLD_TIP", "Somente um entre Advertência e Crítico é necessário."}, 

    {"OCCURRENCES", "Notificação Antes de Ocorrências Consecutivas"}, 
  
    {"ENTER_RESPONSE_ACTION_COMMAND", "Informe o comando de Ação de Resposta:"}, 

    {"IMMEDIATE_REGISTRATION", "Imediatamente após a criação"},

    {"DATE_FORMAT_TIP", "M/D/YY"}, 

    {"DAYS_OF_MONTH_TIP", "Informe dias separados por vírgulas. Utilize ÚLTIMO para o último dia do mês. Exemplo: 1,4,ÚLTIMO"}, 

    {"FREQUENCY", "Freqüência"},  

    {"INTERVAL", "Intervalo"},  

    {"EVERY", "Repetir a cada"},  

    {"WEEKLY_ON", "Semanalmente em"},  

    {"MONTHLY_ON", "Mensalmente em"}, 

    {"WEEKS", "Semana(s)"},  

    {"MONTHS", "Mês(es)"},  

    {"DAYS_OF_WEEK", "Dias da Semana"},  

    {"DAYS_OF_MONTH", "Dias do Mês"},  

    {"HOURS", "Hora(s)"},  

    {"MINUTES", "Minuto(s)"},  

    {"MONDAY", "Segunda-feira"},  

    {"TUESDAY", "Terça-feira"},  

    {"WEDNESDAY", "Quarta-feira"},  

    {"THURSDAY", "Quinta-feira"},  

    {"FRIDAY", "Sexta-feira"},  

    {"SATURDAY", "Sábado"},  

    {"SUNDAY", "Domingo"}, 

    {"AGENT_TIME_ZONE", "Fuso Horário: Agente"}, 

    {"CORRECT_ERRORS", "Corrija os seguintes erros:"}, 

    {"NO_METRIC_NAME_ENTERED", "Nenhum nome foi informado"},

    {"ENTER_VALID_METRIC_NAME", "Informe um nome de métrica válido"},

    {"DUPLICATE_METRIC_NAME_ENTERED", "Nome duplicado informado"}, 

    {"LONG_COMMAND_ENTERED", "A Linha de Comandos informada tem mais do que {0} caracteres."}, 

    {"LIMIT_COMMAND_ENTERED", "Sua Linha de Comandos tem {0} caracteres e ultrapassa o limite de {1}. Reduza o tamanho ou use um script. Consulte o Enterprise Manager Advanced Configuration Guide para obter mais informações."}, 
    
    {"LONG_SQL_ENTERED", "O SQL informado tem mais do que {0} caracteres"}, 

    {"LIMIT_SQL_ENTERED", "Sua consulta SQL tem {0} caracteres e ultrapassa o limite de {1}. Reduza o tamanho ou converta-a para uma rotina PL/SQL. Consulte o Enterprise Manager Advanced Configuration Guide para obter mais informações."}, 
    
    {"NO_USER_NAME_ENTERED", "Nenhum nome de usuário"}, 

    {"ENTER_VALID_USER_NAME", "Informe um nome de usuário válido"}, 

    {"NO_USER_PASSWORD_ENTERED", "Nenhuma senha foi informada"}, 

    {"ENTER_VALID_USER_PASSWORD", "Informe uma senha válida"}, 
    
    {"FIVE_MINUTE_INTERVAL", "O intervalo deve ser pelo menos 5 minutos"}, 

    {"FIFTEEN_MINUTE_INTERVAL", "O intervalo deve ser pelo menos 15 minutos"}, 

    {"NO_SCRIPT_ENTERED", "Nenhum script foi informado"}, 

    {"CARDINALITY_SCRIPT_MISMATCH", "O número de colunas especificadas em \"Consulta SQL\" não corresponde ao valor especificado em \"Saída da Consulta SQL\" "}, 
        
    {"ENTER_VALID_SCRIPT", "Informe um script válido"}, 

    {"WARNING_THRESHOLDS_BY_KEY", "Limites de Advertência por Chave"}, 

    {"CRITICAL_THRESHOLDS_BY_KEY", "Limites Críticos por Chave"}, 

    {"KEYLESS_METRIC", "A métrica não contém chaves."}, 

    {"REMOVE_KEYED_THRESHOLDS", "Deixe este campo em branco para métricas sem chaves."}, 

    {"FORMAT_ERROR", "Formato incorreto de limite."}, 
        
    {"FOLLOW_FORMAT", "Cada entrada deve ter uma chave, dois pontos (:) e um valor. As entradas são separadas por ponto-e-vírgula (;)."},  

    {"VALUE TYPE MISMATCH", "O valor do limite não corresponde ao tipo de métrica."}, 

    {"VALUE_TYPE_MUST_MATCH", "Informe valores de limites correspondentes ao tipo de métrica"}, 

    {"NO_DATE_ENTERED", "Nenhuma data foi informada"}, 
    
    {"ENTER_VALID_DATE", "Informe uma data inicial válida"}, 

    {"NO_INTERVAL_ENTERED", "Nenhum valor de intervalo foi informado"}, 
        
    {"INVALID_INTERVAL_ENTERED", "Valor de intervalo inválido informado"}, 

    {"ENTER_VALID_INTERVAL", "Informe um valor de intervalo válido"}, 

    {"ENTER_POSITIVE_INTEGER", "Informe um valor inteiro positivo"}, 

    {"NO_WEEK_DAYS_CHECKED", "Nenhum dia da semana foi marcado"}, 

    {"CHECK_WEEK_DAYS", "Marque pelo menos um dia da semana"}, 

    {"NO_DAYS_OF_MONTH_ENTERED", "Nenhum dia do mês foi informado"}, 

    {"INVALID_DAYS_OF_MONTH_ENTERED", "Valor mensal inválido informado."}, 

    {"ENTER_DAYS_OF_MONTH", "Informe pelo menos um dia do mês"}, 
        
    {"ENTER_VALID_DAYS_OF_MONTH", "Informe uma lista separada por vírgulas na qual cada item é um inteiro entre 1 e 31 ou a palavra LAST."}, 
        
    {"ENTER_THRESHOLD_INFO", "Escolha o operador e o(s) limite(s) apropriado(s) para o tipo de métrica."}, 

    {"OPERATOR_THRESHOLD_MISMATCH", "As informações de limite não correspondem ao tipo de métrica"}, 

    {"ARGUMENT_FORMAT_ERROR", "Os argumentos do script não estão no formato obrigatório"}, 

    {"ENTER_CORRECT_FORMAT", "Cada item da lista deve conter um sinal de igual (=). Utilize um espaço entre os itens."}, 

    {"ARGUMENT_NOT_AVAILABLE", "Propriedade não disponível: "},

    {"ENTER_AVAILABLE_ARGUMENT", "Propriedades que começam e terminam com % devem estar na caixa Propriedades Disponíveis."},

    {"INVALID_OCCURRENCES", "O valor informado não é válido."},

    {"ENTER_VALID_OCCURRENCES", "Informe um número inteiro positivo."}, 

    {"NO_THRESHOLD", "Não foi informado um valor para o limite."},

    {"ENTER_THRESHOLD", "A mensagem de Advertência ou Crítica deve ter um valor."}, 

    {"SCRIPT_ERROR_VALUE_TYPE_MISMATCH", "O valor inserido não ultrapassa nenhum limite."},

    {"ENTER_VALID_SCRIPT_ERROR_VALUE", "Informe um valor que causará um alerta de Advertência ou Crítico."},

    {"INVALID_SQL_MESSAGE", "Instruções SQL ou credenciais inválidas: A Instrução SQL deve retornar uma ou duas colunas. Se uma coluna for retornada, pelo menos uma linha deverá ser retornada. Se duas colunas forem retornadas, cada valor na primeira coluna deverá ser exclusivo."}, 

    {"SINGLE_VALUE_R1_MESSAGE", "Apenas consultas com um só valor são permitidas em agentes da versão 10.1."}, 

    {"HOST_DOWN_INFORMATION_MESSAGE", "Você só será capaz de exibir as Métricas Definidas pelo Usuário porque {0} não está disponível no momento."},

    {"HOST_BLACKOUT_INFORMATION_MESSAGE", "O Host {0} está sob blecaute no momento. As alterações feitas nas Métricas do Usuário (por meio das opções Deletar, Criar, Criar Como, Editar e Deletar) só terão efeito quando o blecaute terminar."},
    
    {"HOST_DOWN_INFORMATION_MESSAGE_CONFIRM", "Você não pode {0} a Métrica {1} Definida pelo Usuário porque {2} não está disponível no momento. Tente novamente mais tarde quando ele estiver disponível."}, 

    {"HOST_DOWN_CREATE_INFORMATION_MESSAGE", "Você não pode criar uma Métrica Definida pelo Usuário porque {0} não está disponível no momento. Tente novamente mais tarde quando ele estiver disponível."}, 

    {"PRIVILEGES_INFORMATION_MESSAGE", "Você só poderá exibir Métricas Definidas pelo usuário porque não tem privilégios de Operador em {0}."}, 

    {"PRIVILEGES_INFORMATION_MESSAGE_CONFIRM", "Você precisará ter, no mínimo, privilégios de Operador em {0} para {1} a Métrica {2} Definida pelo Usuário. Um superusuário do Enterprise Manager pode conceder esse privilégio a você por meio da opção Administradores do menu Configuração."},
    
    {"PRIVILEGES_CREATE_INFORMATION_MESSAGE", "Você precisa ter, no mínimo, privilégios de Operador em {0} para criar uma Métrica Definida pelo Usuário. Um superusuário do Enterprise Manager pode conceder esse privilégio a você por meio da opção Administradores do menu Configuração."}, 
    
    {"STATUS_REPORT", "Relatório de Status"}, 

    {"MESSAGE_NOT_DEFINED", "Mensagem não foi definida"}, 

    {"SEVERITY_DURATION_MI", "Duração da Severidade(Min)"},  

    {"STATUS_REPORT_ALERT", "Relatório de Status - {0}"}, 

    {"STATUS_REPORT_NO_OPEN", "Relatório de Status : {0}"}, 

    {"STATUS_REPORT_NO_OPEN_ALERT", "Relatório de Status - {0}: {1}"},     

    {"CRITICAL_ALERTS", "Alertas Críticos"}, 

    {"WARNING_ALERTS", "Alertas de Advertência"},

    {"NO_EVENTS_OPEN", "Não há eventos abertos no momento"}, 

    {"ALERT_CLEAR_DESC1", "Tem certeza de que deseja deletar esses alertas?"},

    {"ALERT_CLEAR_DESC2", "Opcionalmente, você pode especificar uma mensagem para acompanhar esta ação."},

    {"ALERT_CLEAR_CACHE_EXPIRED", "Os dados do cache estão expirados. Pressione OK para continuar."},

    {"ALERT_CLEAR_DESC3", "Somente {0} dos alertas selecionados pode ser limpo manualmente. Tem certeza de que deseja limpar esses {1} alertas?"}, 

    {"ALERT_ACKNOWLEDGE_DESC1", "O alerta foi confirmado. Qualquer notificação de repetição aplicável não será mais enviada."}, 

    {"ALERT_ACKNOWLEDGE_DESC2", "O alerta já foi confirmado."}, 

    {"ALERT_ACKNOWLEDGE_DESC3", "Confirmado por {0} em {1}"}, 

    {"ALERT_ACKNOWLEDGE_NA", "Você pode confirmar somente o alerta atual aberto"}, 

    {"NO_ALERT_SELECTED_ERR", "Você deve selecionar pelo menos um registro para executar esta ação."}, 

    {"CANNOT_CLEAR_ALERT_ERR", "O(s) alerta(s) selecionado(s) não pode ser limpo manualmente. Ele(s) será(ão) limpo(s) automaticamente quando a métrica não estiver mais em um estado crítico ou de advertência."}, 

    {"OTHER_SW_ROWS", "Outras Linhas de Software."},

    {"ORACLE_SW_DISPLAY", "Display de Software Oracle."},

    {"JOB_SCHEDULED", "Programado"}, 

    {"JOB_EXECUTING", "Executando"}, 

    {"JOB_ABORTED", "Abortado"},

    {"JOB_FAILED", "Falhou"},

    {"JOB_COMPLETED", "Concluído"}, 

    {"JOB_SUSPENDED", "Suspenso"}, 
        
    {"BASELINES", "Snapshots"},

    {"METRIC_BASELINES", "Snapshots de Métrica"}, 
    
    {"VIEW_DETAILS_HEADER", "Exibir Detalhes"}, 
    
    {"METRIC_INDEX_ADDITIONS_HEADER", "Várias Adições de Limites"}, 
    
    {"METRIC_INDEX_DELETIONS_HEADER", "Várias Deleções de Limites"}, 
    
    {"SELECT_TARGETS_HEADER", "Selecionar Alvos"}, 
    
    {"SEARCH_TARGETS_HEADER", "Pesquisar Alvos"}, 
    
    {"SEARCH_FOR_TARGETS_HEADER", "Procurar alvos"}, 
    
    {"AVAILABLE_TARGETS_HEADER", "Alvos Disponíveis"}, 
    
    {"MANAGE_METRICS_HEADER", "Gerenciar Métricas"}, 

    {"EDIT_METRIC_THRESHOLDS_HEADER", "Editar Limites"},
    
    {"KEY_ONLY_METRICS_EDIT_THRESHOLDS_TIP", "Algumas métricas não permitem um conjunto default de limites para todos os seus objetos monitorados. Clique em \"Especificar Vários Limites\" para definir os limites de objetos especificados."},
    
    {"USE_BASELINE_HEADER", "Usar Snapshot de Métrica"}, 

    {"SELECT_CREATE_BASELINES_HEADER", "Selecionar/Criar Snapshots de Métrica"}, 
    
    {"CREATE_BASELINE_HEADER", "Criar Snapshot de Métrica"}, 
    
    {"EDIT_BASELINE_HEADER", "Editar Snapshot de Métrica"}, 
    
    {"VIEW_BASELINE_HEADER", "Exibir Snapshot de Métrica"}, 

    {"CREATE_BASELINE_HEADER_TEXT", "Crie um snapshot de métrica especificando a data cujos dados de métrica de desempenho serão usados como base para calcular limites. Se você quiser, os limites de Advertências e Crítico serão calculados com base nos percentuais especificados."},
        
    {"EDIT_BASELINE_HEADER_TEXT", "Edite um snapshot de métrica especificando a data cujos dados de métrica de desempenho serão usados como base para calcular limites. Se você quiser, os limites de Advertências e Crítico serão calculados com base nos percentuais especificados."}, 
                
    {"VIEW_BASELINE_HEADER_TEXT", "Snapshots de métricas são dados de métricas coletados em um determinado ponto no tempo."},
    
    {"MANAGE_METRICS", "Gerenciar Métricas"},
    
    {"EDIT_METRIC_THRESHOLDS", "Editar Limites"},
    
    {"USE_BASELINE", "Usar Snapshot de Métrica"},
    
    {"SELECT_CREATE_BASELINES", "Selecionar/Criar Snapshots de Métrica"},
    
    {"OEM_TITLE_STRING", "Oracle Enterprise Manager"}, 
    
    {"FIXIT_JOB_NOT_SET_TEXT", "Não Definido"}, 
    
    {"EDIT_METRIC_THRESHOLDS_DB_ERR", "Ocorreu um erro durante a obtenção de dados de limites: "},  

    {"EDIT_METRIC_THR_HEADER_SUPER_USER_TEXT", "Você pode definir um limite de advertências e crítico para cada métrica a seguir. Quando um limite for alcançado, um alerta será gerado e a ação de resposta, se especificada, executada. A resposta de ação pode ser qualquer comando ou script, com um caminho totalmente qualificado, acessível ao Agente de Gerenciamento."},
    
    {"EDIT_METRIC_THR_HEADER_NON_SUPER_USER_TEXT", "Você pode definir um limite de advertências e crítico para cada métrica a seguir. Quando um limite for alcançado, um alerta será gerado e uma ação de resposta, se especificada, executada. Somente usuários com privilégios de SuperUsuário podem definir ações de resposta."},

    {"EDIT_METRIC_THR_HEADER_TEXT", "Você pode definir um limite de advertências e crítico para cada métrica a seguir. Quando um limite for alcançado, um alerta será gerado e a ação de resposta, se especificada, executada. A resposta de ação pode ser qualquer comando ou script, com um caminho totalmente qualificado, acessível ao Agente de Gerenciamento."}, 

    {"BASELINES_HEADER_TEXT", "Snapshots de métrica são snapshots nomeados do desempenho passado de um alvo. Você pode usar snapshots de métrica para calcular limites com base nos desvios deste desempenho passado."}, 

    {"COPY_THRESHOLDS_FROM_BASELINE_HEADER_TEXT", "Selecione o snapshot de métrica do qual copiar limites."}, 
    
    {"COPY_THRESHOLDS_FROM_BASELINE", "Copiar Limites do Snapshot de Métrica"},

    {"BASELINES_SUBHEADER1_TEXT", "Selecionar ou criar Snapshot de Métrica"}, 
    
    {"BASELINES_SUBHEADER2_TEXT", "Dados métricos"}, 
        
    {"BASELINES_SUBHEADER2_FROM_TEXT", "Dados métricos de "}, 
    
    {"RETRIEVE_METRIC_DATA_BUTTON_TEXT", "Recuperar Dados de Métrica"},

    {"SELECT_BASELINE_MSG", "Selecionar Snapshot de Métrica"}, 
    
    {"CREATE_BASELINE_MSG", "Criar novo Snapshot de Métrica"},
    
    {"METRIC_COLHDR_LABEL", "Métrica"}, 
    
    {"METRIC_CATEGORY_COLHDR_LABEL", "Categoria da Métrica"}, 

    {"METRIC_NAME_COLHDR_LABEL", "Nome da Métrica"},  
    
    {"METRIC_VALUE_COLHDR_LABEL", "Faixa de Valores Métricos"}, 
    
    {"LOW_VALUE_COLHDR_LABEL", "Valor Baixo"}, 
    
    {"HIGH_VALUE_COLHDR_LABEL", "Valor Alto"}, 
    
    {"ADD_FILTERS_COLHDR_LABEL", "Especificar Vários Limites"}, 
 
    {"COMPARISION_OP_COLHDR_LABEL", "Operador de Comparação"}, 

    {"AVAIL_COMPARISON", "Comparação de Disponibilidade"}, 
    
    {"GROUP_METRICS_COMPARISON", "Grupo: {0} : Comparação Métrica"}, 
    
    {"METRICS_COMPARISON", "Comparação Métrica"},
    
    {"WARNING_THRESHOLD_COLHDR_LABEL", "Limite de Advertência"}, 

    {"CRITICAL_THRESHOLD_COLHDR_LABEL", "Limite Crítico"}, 

    {"CALCULATED_WARN_THR_COLHDR_LABEL", "Limite de Advertências Calculados"}, 

    {"CALCULATED_CRIT_THR_COLHDR_LABEL", "Limite Crítico Calculado"}, 
            
    {"FIXIT_JOB_COLHDR_LABEL", "Ação de Resposta"},
    
    {"FIXIT_JOB_TIP_MESSAGE", "A Ação de Resposta é um script ou um comando de sistema executado quando a métrica ultrapassa o limite. A Ação de Resposta deve estar localizada em uma máquina na qual o Enterprise Manager Agent estiver em processamento. O nome da Ação de Resposta deve ser totalmente qualificado, incluindo a localização da Ação de Resposta no repositório."}, 
    
    {"RESPONSE_ACTION_TIP", "Uma ação de resposta é um comando ou um script especificado pelo usuário e executado automaticamente pelo Agente de Gerenciamento quando a métrica alcança o estado de advertência ou crítico. O comando ou o script especificado deve incluir um caminho totalmente qualificado e deve estar acessível ao Agente de Gerenciamento. Somente usuários com privilégios de SuperUsuário podem definir ações de resposta."}, 

    {"RESPONSE_TARGET_DOWN", "Resposta ao Alvo Desativada"},    

    {"AVAIL_RESPONSE_ACTION_SUPER_USER_TEXT", "A ação de resposta a seguir será executada automaticamente pelo Agente de Gerenciamento quando {0} ficar inativo. Pode ser um comando ou um script, com um caminho totalmente qualificado, acessível ao Agente de Gerenciamento."},
    
    {"AVAIL_RESPONSE_ACTION_NON_SUPER_USER_TEXT", "A ação de resposta a seguir será executada automaticamente pelo Agente de Gerenciamento quando {0} ficar inativo."},

    {"AVAIL_RESPONSE_ACTION", "Uma Ação de Resposta é um comando ou script especificado pelo usuário e executado automaticamente pelo Agente de Gerenciamento quando um alvo fica inativo. O comando ou script especificado deve incluir um caminho totalmente qualificado e deve estar acessível ao Agente de Gerenciamento."}, 

    {"AVAIL_RESPONSE_ACTION_HOST_INFO", "Não é possível especificar uma Ação de Resposta a um \"alvo inativo\" para um alvo de host."}, 
    
    {"AVAIL_RESPONSE_ACTION_HOST1", "Uma Ação de Resposta é um comando ou script especificado pelo usuário e executado automaticamente pelo Agente de Gerenciamento quando um alvo fica inativo. O conceito de Ação de Resposta não é aplicável quando um host está inativo (conforme medido pela métrica de disponibilidade de host), uma vez que é necessário um Agente ativo para executar o comando/script, e, caso o host esteja inativo, o Agente também estará."},

    {"AVAIL_RESPONSE_ACTION_HOST2", "No entanto, você pode continuar a receber notificações sobre hosts que ficam inativos criando uma regra de notificação que se aplique a hosts cujo estado de disponibilidade seja \"Inacessível\"."},

    {"AVAIL_RESPONSE_ACTION_AGENT_INFO", "Não é possível especificar uma Ação de Resposta a um \"alvo inativo\" para um alvo do Agente de Gerenciamento."},
    
    {"AVAIL_RESPONSE_ACTION_AGENT1", "Uma Ação de Resposta é um comando ou script especificado pelo usuário e executado automaticamente pelo Agente de Gerenciamento quando um alvo fica inativo. O conceito de Ação de Resposta não é aplicável ao monitoramento de um Agente de Gerenciamento, uma vez que é necessário um Agente ativo para executar o comando/script."},

    {"AVAIL_RESPONSE_ACTION_AGENT2", "No entanto, você pode continuar a receber notificações sobre Agentes de Gerenciamento que ficam inativos criando uma regra de notificação que se aplique a Agentes cujo estado de disponibilidade seja \"Inacessível\"."},

    {"AVAIL_RESPONSE_ACTION_HELP", "Ajuda On-line do Enterprise Manager sobre regras de notificação"},
    
    {"RESPONSE_ACTION_HINT", "Forneça o comando/script do executável. Você pode usar valores da tabela Propriedades Disponíveis. Por exemplo: %perlBin%/perl %scriptsDir%/myScript.pl"},
    
    {"RESPONSE_ACTION_INSUFFICIENT_PRIV_MSG", "Você não tem privilégios suficientes para editar a ação de resposta, por isso ela aparece como somente para leitura."}, 

    {"NO_TARGET_COLLECTION_ERR", "Nenhuma coleta de alvo encontrada ao salvar os dados no agente."}, 

    {"NO_COLLECTION_ITEM_ERR", "Nenhum item de coleta encontrado ao salvar os dados no agente."}, 

    {"NO_METRIC_COLLECTION_ERR", "Nenhuma coleta de métrica encontrada ao salvar os dados no agente."}, 

    {"NO_CONDITION_ERR", "Nenhuma condição encontrada ao salvar os dados no agente."}, 
        
    {"NAME_COLHDR_LABEL", "Nome"}, 

    {"DESCRIPTION_COLHDR_LABEL", "Descrição"}, 

    {"DATE_COLHDR_LABEL", "Data"}, 

    {"ACTIVE_COLHDR_LABEL", "Ativo"}, 
    
    {"NO_METRICS_MSG", "Não há métricas disponíveis"}, 
    
    {"NO_DATA_MSG", "Não há dados disponíveis"}, 
    
    {"RANGE_AVAILABLE_MSG", "{0} a {1}"}, 
    
    {"DATA_AVAILABLE_MSG", "Dados Disponíveis"},
    
    {"NO_METRIC_DATA_FOUND_MSG", "Não foram encontrados dados métricos"}, 
    
    {"SELECT_AND_EDIT_MSG", "Selecionar e editar..."}, 
    
    {"EDIT_METRIC_MSG", "Editar Métrica"},
  
    {"ERROR_OCCURRED_MSG", "Ocorreu um erro!"}, 

    {"METRIC_CONTAINS_COMPARISION_OP", "Contém"}, 
    
    {"METRIC_MATCHES_COMPARISION_OP", "Valores Correspondentes"},
    
    {"METRIC_NO_ALERTS_COMPARISION_OP", "Nenhum alerta definido"},
    
    {"METRIC_MULTIPLE_ALERTS_COMPARISION_OP", "Vários alertas definidos"},
    
    {"EDIT_METRIC_THRESHOLDS_BUTTON", "Editar Limites"},  
    
    {"COPY_METRIC_THRESHOLDS_BUTTON", "Copiar Limites"},
    
    {"COPY_METRIC_THRESHOLDS_FROM_TARGET_BUTTON", "Copiar Limites do Alvo"},

    {"COPY_METRIC_THRESHOLDS_FROM_BASELINE_BUTTON", "Copiar Limites do Snapshot de Métrica"},

    {"PENDING_CHANGES_LINK", "Alterações Pendentes"},

    {"PAST_CHANGES_LINK", "Alterações Passadas"},

    {"ADD_FILTERS_BUTTON", "Especificar Vários Limites"},
    
    {"USE_BASELINE_BUTTON", "Usar Snapshot de Métrica"},
    
    {"REVERT_BUTTON", "Reverter"},

    {"REFRESH_BUTTON", "Atualizar"},
    
    {"APPLY_BUTTON", "Aplicar"}, 
        
    {"SUBMIT_BUTTON", "Submeter"},
    
    {"GO_BUTTON", "Ir"}, 
    
    {"CANCEL_BUTTON", "Cancelar"},
    
    {"DELETE_BUTTON", "Deletar"}, 

    {"SAVE_BUTTON", "Salvar"}, 
    
    {"SAVE_USE_BUTTON", "Salvar e usar para limites"}, 

    {"OK_BUTTON", "OK"},
    
    {"VIEW_BUTTON", "Exibir"}, 

    {"EDIT_BUTTON", "Editar"},
    
    {"USE_FOR_BUTTON", "Usar para Limites"},
    
    {"CREATE_BUTTON", "Criar"},

    {"YES_BUTTON", "Sim"},

    {"NO_BUTTON", "Não"}, 
    
    {"TEST_BUTTON", "Testar"}, 
    
    {"RETURN_BUTTON", "Retornar"},
    
    {"TEST_RESULTS", "Resultados do Teste"}, 
    
    {"FIRST_ROWS_SHOWN", "10 de {0} linhas mostradas"}, 
    
    {"NO_KEY", "(Nenhuma Chave)"}, 
    
    {"REARRANGE_FILTERS_BUTTON", "Reordenar Índices de Métrica"}, 
    
    {"METRIC_HGRID_ROOT_LABEL", "Raiz"}, 
    
    {"ALL_LABEL", "Tudo"}, 
    
    {"ALL_OTHERS_LABEL", "Todos os outros"}, 

    {"NAME_LABEL", "Nome"}, 

    {"DESCRIPTION_LABEL", "Descrição"},
    
    {"SELECT_DATE_LABEL", "Data"}, 
    
    {"PERCENTAGE_LABEL", "Percentual"}, 

    {"WARNING_PERCENTAGE_LABEL", "Percentual de Advertência"},
    
    {"CRITICAL_PERCENTAGE_LABEL", "Percentual Crítico"},
    
    {"ACTIVE_LABEL", "Ativo"}, 

    {"EDIT_BASELINES_DB_ERR", "Ocorreu um erro ao obter dados de snapshots de métrica: "}, 
    
    {"DELETE_BASELINES_DB_ERR", "Ocorreu um erro ao deletar o snapshot de métrica"}, 
    
    {"BASELINE_NAME", "Nome"}, 
    
    {"BASELINE_NAME_ERR_MSG", "Nome é vazio"}, 
    
    {"BASELINE_NAME_ERR_ACTION", "Informe um nome não vazio"}, 
    
    {"DUPLICATE_BASELINE_NAME_ERR_MSG", "Duplicar nome de snapshot de métrica"}, 
    
    {"DUPLICATE_BASELINE_NAME_ERR_ACTION", "Já existe um snapshot de métrica com este nome para o alvo. Escolha outro nome de snapshot de métrica que seja exclusivo"}, 
        
    {"BASELINE_DATE", "Data"}, 
    
    {"BASELINE_DATE_ERR_MSG", "A data é inválida"},
    
    {"BASELINE_DATE_ERR_ACTION", "Informe uma data válida. Por exemplo: DD-MM-AAAA"}, 
        
    {"BASELINE_HOUR", "Hora do dia"},
    
    {"BASELINE_HOUR_ERR_MSG", "A hora do dia é inválida"},    

    {"BASELINE_HOUR_ERR_ACTION", "Informe uma hora válida para o dia. Exemplo: um inteiro entre 0 e 23"},
    
    {"BASELINE_PCT", "Percentual"},
    
    {"BASELINE_PCT_ERR_MSG", "O percentual é inválido"},
    
    {"BASELINE_PCT_ERR_ACTION", "Informe um percentual válido. Exemplo: um inteiro maior que ou igual a 0"},
            
    {"BASELINE_WARN_PCT", "Percentual de Advertência"},

    {"BASELINE_WARN_PCT_ERR_MSG", "Percentual de advertência é inválido"},
    
    {"BASELINE_WARN_PCT_ERR_ACTION", "Informe um percentual válido. Exemplo: um inteiro maior que ou igual a 0"},

    {"BASELINE_CRIT_PCT", "Percentual Crítico"},
    
    {"BASELINE_CRIT_PCT_ERR_MSG", "Percentual Crítico inválido"},
    
    {"BASELINE_CRIT_PCT_ERR_ACTION", "Informe um percentual válido. Exemplo: um inteiro maior que ou igual a 0"},
      
    {"BASELINE_EMPTY_DATA", "Dados métricos"},
    
    {"BASELINE_EMPTY_DATA_ERR_MSG", "Os dados de métrica estão vazios"},
    
    {"BASELINE_EMPTY_DATA_ERR_ACTION", "Não é possível criar ou editar um snapshot de métrica com dados de métrica vazios ou com nenhuma métrica selecionada. Escolha uma data, obtenha os dados da métrica primeiro e selecione pelo menos uma métrica."},
  
    {"BASELINE_DATE_FORMAT_MSG", "(Especifique uma data na qual o desempenho foi aceitável para este alvo.)"},
        
    {"BASELINE_HOUR_FORMAT_MSG", "(Exemplo: Informe um inteiro entre 0 e 23.)"},        
   
    {"INTERNAL_ERR_MSG", "Erro interno."}, 
    
    {"TARGET_DOES_NOT_EXIST_ERR_MSG", "Alvo não existe"},    
  
    {"TARGET_BASELINES_RETURN_MSG", "Retornar à página anterior sem transferir dados de snapshot de métrica"}, 
    
    {"NO_BASELINES_MSG", "Não há snapshots de métrica definidos."}, 
  
    {"CORRECT_ERRORS_MSG", "Corrija os erros a seguir."}, 
    
    {"BASELINE_CREATE_ERR_MSG", "Ocorreu um erro ao criar o snapshot de métrica"}, 
    
    {"BASELINE_EDIT_ERR_MSG", "Ocorreu um erro ao editar o snapshot de métrica"},
    
    {"INSUFFICIENT_PRIVILEGES_ERR_MSG","Privilégios insuficientes para criar/editar o snapshot de métrica"},
    
    {"DUPLICATE_BASELINE_NAME_ERROR_MSG", "Já existe um snapshot de métrica com este nome para o alvo. Escolha outro nome de snapshot de métrica que seja exclusivo"}, 
    
    {"BASELINE_DOES_NOT_EXIST_ERR_MSG", "O snapshot de métrica não existe"},
    
    {"CONFIRMATION_MSG", "Confirmação"},
    
    {"CONFIRMATION_MSG_1", "Você escolheu deletar o snapshot de métrica {0}. Deseja continuar?"},
  
    {"BASELINE_WARN_CRIT_PCT_HELP_MSG", "Os percentuais críticos e de advertência não fazem parte da definição do snapshot de métrica. Esses valores atuam como auxiliares no cálculo de valores de advertência e limite."},    
 
    {"NOT_AVAILABLE_MSG", "Não disponível"},
        
    {"HOUR_OF_DAY", "Hora do dia"},
    
    {"THRESHOLDS_PERCENTAGE_INLINE_MSG", "(Os percentuais Críticos e de Advertência serão comparados aos Valores Inferiores E Superiores de snapshot de métrica para calcular limites de métrica. Consulte a ajuda para obter detalhes.)"},
    
    {"NO_MSG", "Não"},

    {"YES_MSG", "Sim"},

    {"JANUARY_MONTH", "Jan"},

    {"FEBRUARY_MONTH", "Fev"},

    {"MARCH_MONTH", "Mar"},

    {"APRIL_MONTH", "Abr"},

    {"MAY_MONTH", "Maio"},

    {"JUNE_MONTH", "Jun"},

    {"JULY_MONTH", "Jul"},

    {"AUGUST_MONTH", "Ago"},

    {"SEPTEMBER_MONTH", "Set"},

    {"OCTOBER_MONTH", "Out"},

    {"NOVEMBER_MONTH", "Nov"},

    {"DECEMBER_MONTH", "Dez"},

    {"HOUR_12AM", "12 AM"},
    
    {"HOUR_1AM", "1 AM"},

    {"HOUR_2AM", "2 AM"},

    {"HOUR_3AM", "3 AM"},

    {"HOUR_4AM", "4 AM"},
    
    {"HOUR_5AM", "5 AM"},
    
    {"HOUR_6AM", "6 AM"},

    {"HOUR_7AM", "7 AM"},

    {"HOUR_8AM", "8 AM"},

    {"HOUR_9AM", "9 AM"},

    {"HOUR_10AM", "10 AM"},

    {"HOUR_11AM", "11 AM"},

    {"HOUR_12PM", "12 PM"},

    {"HOUR_1PM", "1 PM"},

    {"HOUR_2PM", "2 PM"},

    {"HOUR_3PM", "3 PM"},

    {"HOUR_4PM", "4 PM"},
    
    {"HOUR_5PM", "5 PM"},
    
    {"HOUR_6PM", "6 PM"},

    {"HOUR_7PM", "7 PM"},

    {"HOUR_8PM", "8 PM"},

    {"HOUR_9PM", "9 PM"},

    {"HOUR_10PM", "10 PM"},

    {"HOUR_11PM", "11 PM"},  
    
    {"EDIT_KEY_COLUMN_HEADER_TEXT", "Esta métrica monitora todos os objetos {0} em {1}. Você pode especificar diferentes limites para cada {0}."},
    
    {"NO_KEY_COLUMN_DATA_MSG", "Não foram encontrados dados para a coluna-chave."},
    
    {"ADD_FILTER_LABEL", "Adicionar Outra Linha"},

    {"REMOVE_FILTER_LABEL", "Remover"},  
    
    {"ADD_FILTERS_ERR_MSG", "Ocorreu um erro ao adicionar um conjunto de limites à métrica {0}."},
   
    {"SAVE_FILTERS_ERR_MSG", "Ocorreu um erro ao salvar vários limites para a métrica {0}."},

    {"CANNOT_ADD_FILTER_ERR_MSG", "Um conjunto de limites não pode ser adicionado à métrica {0}."},

    {"SAVE_FILTERS_CACHE_LOSS_ERR_MSG", "Ocorreu uma perda de dados do cache. Não é possível salvar vários limites especificados para a métrica {0}."},

    {"ADD_FILTERS_HEADER", "Especificar Vários Limites"},
    
    {"CACHE_LOSS_ERROR_HEADER_MSG", "Erro: Dados no cache expirados."}, 

    {"CACHE_LOSS_ERROR_MSG", "A página solicitada espera algumas informações no cache que não estão disponíveis no momento. Os dados podem ter expirado no cache por causa da ausência de atividade."}, 

    {"CACHE_LOSS_ERROR_CONTINUE_MSG", "Clique aqui para continuar."}, 

    {"REARRANGE_KEY_COLUMNS_HEADER_TEXT", "O usuário pode ordenar os índices de métrica por esta página."}, 
    
    {"AVAILABLE_FILTERS_MSG", "Índices de Métrica Disponíveis"}, 
    
    {"REARRANGE_FILTERS_HEADER", "Reordenar Índices de Métrica"}, 

    {"EDIT_THRESHOLDS_ERR_MSG", "Ocorreu um erro durante a edição dos limites métricos."},  
    
    {"EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG", "Ocorreu uma exceção de comunicação durante o salvamento da data de limites para o emd."},  
    
    {"EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG", "Ocorreu uma exceção de alvo não encontrado durante o salvamento dos dados de limites no emd."},

    {"EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG", "Ocorreu uma exceção SAX durante o salvamento dos dados de limites no emd."},   
        
    {"EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG", "Ocorreu uma exceção durante o salvamento dos dados de coleta de alvo no emd."}, 

    {"COPY_METRIC_THRESHOLDS", "Copiar Limites"}, 

    {"COPY_METRIC_THRESHOLDS_HEADER", "Copiar Limites"},
    
    {"COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET", "Copiar Limites para Alvo Atual"},

    {"COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP", "Copiar Limites para Alvo Atual: Alvo de Origem"},  
    
    {"COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP", "Copiar Limites para Alvo Atual: Verificar"},
            
    {"COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET", "Copiar Limites do Alvo Atual"},   
        
    {"COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP", "Copiar Limites do Alvo Atual: Alvos de Destino "},
    
    {"COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP", "Copiar Limites do Alvo Atual: Verificar"},      
    
    {"COPY_FROM_TARGET", "Copiar do Alvo"},
    
    {"COPY_TO_TARGET", "Copiar para o Alvo"}, 
    
    {"COPY_FROM_TARGET_HEADER_TXT", "Copie os limites de métrica de outro alvo para este. Copiar limites só é possível entre alvos do mesmo tipo."}, 
    
    {"COPY_TO_TARGET_HEADER_TXT", "Copie os limites de métrica deste alvo para outros. A cópia de limites só é possível entre alvos do mesmo tipo."}, 
    
    {"SOURCE_TARGET", "Alvo de Origem"}, 
    
    {"DESTINATION_TARGET", "Alvo de Destino"}, 
        
    {"DESTINATION_TARGETS", "Alvos de Destino"}, 
   
    {"COPY_THRESHOLDS_ERR_MSG", "Erro ao copiar os limites de métrica."},   
    
    {"COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG", "Ocorreu perda de dados do cache. Não é possível copiar os limites ..."}, 
    
    {"COPY_THRESHOLDS_EMD_COMM_EX_ERR_MSG", "Ocorreu exceção de comunicação ao copiar os dados de limite para o emd."},
    
    {"COPY_THRESHOLDS_EMD_NST_EX_ERR_MSG", "Ocorreu exceção de alvo não encontrado ao copiar os dados de limite para o emd."},
    
    {"COPY_THRESHOLDS_EMD_SAX_EX_ERR_MSG", "Ocorreu exceção SAX ao copiar os dados de limite para o emd."},  
        
    {"COPY_THRESHOLDS_EMD_SC_EX_ERR_MSG", "Ocorreu uma exceção durante o salvamento dos dados de coleta de alvo no emd."}, 
 
    {"COPY_METRIC_THRESHOLDS_SUMMARY", "Alterações de Índices de Métrica"}, 
    
    {"COPY_METRIC_THRESHOLDS_DETAILS", "Copiar Detalhes de Limites"}, 
 
    {"COPY_METRIC_THRESHOLDS_DETAILS_HEADER", "Copiar Detalhes de Limites"}, 
        
    {"COPY_METRIC_THRESHOLDS_DIFF_COPY_TO_SUMMARY_TEXT", "Esta tabela resume as adições e deleções para todos os alvos de destino."},
    
    {"COPY_METRIC_THRESHOLDS_DIFF_COPY_FROM_SUMMARY_TEXT", "Esta tabela resume as adições e deleções para o alvo de destino." },    
 
    {"NON_APPLICABLE_METRICS", "As seguintes métricas do alvo de origem não se aplicam ao alvo de destino e, portanto, os limites dessa métrica não foram copiados."}, 
    
    {"COPY_THRESHOLDS_FROM_PROMPT_MSG", "Os limites do alvo selecionado foram copiados para este alvo, mas não foram salvos no repositório. Você pode fazer outras alterações nos limites e clicar no botão OK para salvar os dados."},
              
    {"COPY_METRIC_THRESHOLDS_CONF", "Copiar Confirmação de Limites"},     
  
    {"COPY_METRIC_THRESHOLDS_CONF_HEADER", "Copiar Confirmação de Limites"},    
    
    {"METRICS_ONLY_ON_SOURCE_HEADER", "Métricas Somente na Origem"},
  
    {"METRICS_ONLY_ON_DESTINATION_HEADER", "Métricas Somente no Destino (A Ser Sobrescrito)"},
    
    {"COMMON_METRIC_INDEXES_HEADER", "Métricas Comuns"}, 
    
    {"SOURCE_TARGET_ONLY_METRIC_LIST_MSG", "No alvo de origem {0}, algumas métricas foram personalizadas para monitorar diferentes objetos em diferentes limites. Essas métricas e os objetos monitorados que têm seus próprios limites são especificados a seguir. Esses limites e as ações de resposta associadas só existem no alvo de origem e serão adicionados ao alvo de destino {1}."},
       
    {"DEST_TARGET_ONLY_METRIC_LIST_MSG", "No alvo de destino {0}, algumas métricas foram personalizadas para monitorar diferentes objetos em diferentes limites. Essas métricas e os objetos monitorados que têm seus próprios limites são especificados a seguir. Esses limites e as ações de resposta associadas só existem no alvo de destino {1} e serão deletados."},

    {"COMMON_METRIC_LIST_MSG", "As métricas a seguir são comuns tanto ao alvo de origem {0} quanto ao alvo de destino {1}. As definições para essas métricas serão copiadas do alvo de origem para o alvo de destino."}, 
    
    {"COPY_METRIC_THRESHOLDS_CONF_SUMMARY_MSG", "Se você aceitar, os índices de métrica que só existem no alvo de origem serão adicionados ao alvo de destino e os índices de métrica que só existem no alvo de destino serão removidos do alvo de destino. Se você não aceitar, somente os índices de métrica comuns aos alvos de origem e destino serão copiados."},
    
    {"USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG", "Os dados dos limites deste alvo foram modificados, mas não foram salvos no repositório. Você pode fazer outras alterações nos limites e clicar no botão OK para salvar os dados."},   

    {"ADD_FILTERS_FOR_EDIT_THR_PROMPT_MSG", "Os dados dos limites deste alvo foram modificados, mas não foram salvos no repositório. Você pode fazer outras alterações nos limites e clicar no botão OK para salvar os dados."},   
    
    {"COPY_THRESHOLDS_MSG", "Copiar Limites"}, 
    
    {"FROM_CURRENT_TARGET_MSG", "Do Alvo Atual"},
    
    {"TO_CURRENT_TARGET_MSG", "Para o Alvo Atual"}, 
    
    {"FROM_BASELINE_MSG", "Do Snapshot de Métrica"},  
        
    {"COPY_OPTIONS", "Opções de Cópia"}, 
    
    {"COPY_OPTION", "Opção de Cópia"}, 
    
    {"COMMON_THRESHOLDS", "Limites Comuns"}, 
    
    {"ALL_THRESHOLDS", "Todos os Limites"}, 
    
    {"COPY_ALL_THRESHOLDS", "Copiar todos os limites"}, 
    
    {"COPY_COMMON_THRESHOLDS", "Copiar limites comuns"}, 
 
    {"DATA_NOT_AVAILABLE_STRING", "n/d"}, 
        
    {"COPY_THR_FOR_ALL_METRICS", "Copiar todos os limites de métrica"}, 
    
    {"COPY_THR_FOR_COMMON_METRICS", "Copiar limites de métrica comuns"}, 
        
    {"COPY_OPTIONS_DESCRIPTION", "Descrição das opções de cópia"},  
    
    {"COPY_COMMON_DESC", "\"Copiar limites comuns\" copiará definições de métricas (limites e ações de resposta) do alvo de origem para o alvo de destino. Somente as definições de métricas comuns tanto ao alvo de origem quanto ao alvo de destino serão copiadas."}, 
    
    {"COPY_ALL_DESC", "\"Copiar todos os limites\" tornará as definições da métrica (limites e ações de resposta) do alvo de destino essencialmente iguais às do alvo de origem. Se uma métrica do alvo de origem tiver sido personalizada para monitorar diferentes objetos em diferentes limites (como o monitoramento de diferentes tablespaces em diferentes limites), essas definições serão adicionadas ao alvo de destino. Entretanto, se vários limites de uma métrica existirem somente no alvo de destino, esses limites serão deletados."}, 
     
    {"COPY_COMMON_ALT_DESC", " envolve a cópia de limites (do alvo de origem para os alvos de destino) dessas métricas que são comuns tanto ao alvo de origem quanto ao alvo de destino."}, 
    
    {"COPY_ALL_ALT_DESC", "envolve a cópia de limites de todas as métricas do alvo de origem para os alvos de destino. Como parte dessa cópia, os índices de métrica que existem somente no alvo de origem são adicionados (e os limites copiados) aos alvos de destino. Os índices de métrica que existem somente nos alvos de destino são removidos (junto com os limites) dos alvos de destino."}, 
    
    {"UPDATE_FAILED_MESSAGE", "Falha na atualização."}, 
    
    {"UPDATE_SUCCEEDED_MESSAGE", "Atualização bem-sucedida."}, 
    
    {"SELECT_BASELINE_METRICS_MSG", "Somente as métricas selecionadas na tabela de dados de métrica serão salvas como parte do snapshot de métrica. Se uma métrica tiver sido personalizada para monitorar diferentes objetos em diferentes limites, essas definições também serão salvas no snapshot de métrica."}, 
    
    {"MANAGE_METRIC_INDEX_COMP_KEY_MSG", "Esta métrica tem um índice composto: {0}. Especifique valores para o índice composto na forma de lista de valores separados por \"{1}\"(por exemplo, {2})."},
    
    {"INSUFFICIENT_PRIVILEGE", "Privilégio Insuficiente"}, 
    
    {"INSUFFICIENT_PRIVILEGES", "Privilégios Insuficientes"}, 
        
    {"TARGET_INSUFFICIENT_PRIVILEGES", "Privilégios Insuficientes para o alvo {0}"}, 
        
    {"EDIT_THRESHOLDS_INSUFFICIENT_PRIV_MSG", "Você não tem privilégios suficientes para editar os limites de métrica; portanto, eles são somente leitura."},
    
    {"EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG", "Você não tem privilégios suficientes para executar esta operação."},
    
    {"COPY_THRESHOLDS_SELECT_ONE_TARGET", "Selecione um alvo."},  
    
    {"COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET", "Selecione pelo menos um alvo."},  
    
    {"METRIC_THRESHOLDS_PENDING_CHANGES_HEADER", "Alterações Pendentes de Limites de Métrica"}, 
        
    {"METRIC_THRESHOLDS_PAST_CHANGES_HEADER", "Alterações Passadas de Limites de Métrica"},  
    
    {"METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_HEADER", "Alterações Pendentes de Limites de Métrica para {0}"},
    
    {"METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_HEADER", "Alterações Pendentes de Limites de Métrica de {0}"},
    
    {"METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_TEXT", "Os jobs a seguir atualizarão os limites de métrica de {0} com dados dos alvos de origem especificados."},
    
    {"METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_TEXT", "Os jobs a seguir atualizarão os limites de métrica dos alvos de destino especificados com dados de {0}."},
        
    {"METRIC_THRESHOLDS_PAST_CHANGES_TEXT", "Aqui está uma lista de todas as alterações prévias submetidas em relação a este alvo."},
    
    {"START_DATE", "Data Inicial"}, 
    
    {"RUN_STATUS", "Status de Processamento"},
    
    {"OWNER", "Proprietário"},
    
    {"AGENT", "Agente"}, 
    
    {"NUMBER_OF_PENDING_CHANGES", "Alterações pendentes:"},
    
    {"SUBMITTED_BY", "Submetido por"},
        
    {"THRESHOLD_DATA_PENDING_FROM_TEXT", "O agente {0} do alvo {1} será atualizado com os seguintes dados de limites:"},
    
    {"THRESHOLD_DATA_PENDING_TO_TEXT", "O agente {0} do alvo {1} será atualizado com os seguintes dados de limites:"},

    {"THRESHOLD_DATA_PAST_TEXT", "O agente {0} do alvo {1} foi atualizado com sucesso com os seguintes dados de limites:"}, 
    
    {"GROUP_MEMBER_SUMMARY", "{0} Resumo de Alvo"}, 
    
    {"COMPARISON_CHART", "Gráfico de Comparação"}, 
    
    {"METRIC_COLON", "Métrica:"}, 
    
    {"NO_CHART_SELECTED", "Não Há Gráfico Selecionado"}, 
    
    {"CHART_THIS_SECTION", "Represente esta seleção como um gráfico"}, 
    
    {"CHART", "Gráfico"}, 
    
    {"SUMMARY_METRIC", "Métrica de Resumo"}, 
    
    {"SELECT_METRIC", "Selecionar Métrica"}, 
    
    {"SELECT_CHART_TYPE", "Selecione o tipo de gráfico"}, 

    {"FIRST_5_TARGETS", "Os 5 primeiros alvos"}, 

    {"PEAK_TARGETS", "Alvos de Pico"}, 

    {"TARGETS_HIGHEST_AVG", "Alvos com a média mais alta"}, 

    {"TARGETS_LOWEST_AVG", "Alvos com a média mais baixa"}, 

    {"TARGETS_TRUNCATED_5", "O número de alvos selecionados será truncado para 5."},  

    {"COMPARE_METRICS", "Comparar Métricas"}, 

    {"SPACE_OF_SPACE", " de "},

    {"LEAST_AVAIL_TARGETS", "Alvos Menos Disponíveis"}, 

    {"ALL_METRICS_HEADER", "Todas as Métricas: {0}"}, 

    {"METRICS", "Métricas"},
    
    {"COLLECTION_STATUS", "Status da Coleta"},

    {"THR_NONE", "Nenhum"},
    {"THR_SOME", "Algum"},
    {"THR_ALL", "Tudo"},
    {"THR_NOT_SET", "Não Definido"},
    {"THR_SET", "Definir"},

    {"STS_NOT_COLLECTED", "Não Coletado"},
    {"STS_LAST_COLLECTED", "Última Coleta {0}"},
    {"STS_COLLECTION_ERROR", "Erro de Coleta {0}"},
    {"STS_SERVER_GENERATED", "Servidor Gerado"},

    {"ALL_METRICS_ALT_TEXT", "Nenhuma métrica foi encontrada"}, 

    {"ALL_METRICS_SUMMARY", "Tabela de Todas as Métricas"}, 
    
    {"LAST_UPLOAD", "Último Upload"},
    {"REALTIME_ONLY", "Somente em Tempo Real"},
    {"BEACON_COLLECTED", "Beacon Coletado"},
    {"NOT_SCHEDULED", "Não Programado"},
    {"ON_ALERT", "Mediante Alerta"},
    {"EVERY_COLLECTION", "Todas as Coletas"},
    {"EVERY_COLLECTIONS", "A Cada {0} Coletas"},
    {"COLLECTION_ERROR", "Erro de Coleta"},

    {"METRIC_THRESHOLDS", "Limites de Métrica"}, 

    {"POLICIES", "Políticas"},
    
    {"COLLECTIONS", "Coletas"}, 

    {"TESTS", "Testes"}, 

    {"METRIC_THRESHOLDS_LINKS", "Links de Limites de Métrica"}, 
        
    {"EDIT_ADVANCED_SETTINGS", "Editar Definições Avançadas"}, 
        
    {"VIEW_ADVANCED_SETTINGS", "Exibir Definições Avançadas"}, 
        
    {"MONITORED_OBJECTS", "Objetos Monitorados"}, 
    
    {"MONITORED_OBJECTS_INSTRUCTION", "A tabela lista todos os {0} objetos monitorados para esta métrica. Você pode especificar outras definições de limite para cada objeto {1}."}, 

    {"UDM_MONITORED_OBJECTS_INSTRUCTION", "A tabela lista todas as chaves monitoradas para esta Métrica Definida pelo Usuário. Você pode especificar outras definições de limite para cada chave."}, 
        
    {"MONITORED_OBJECTS_TIP", "Opcionalmente, você pode usar o caractere-curinga \"%\" no nome do objeto e o caractere de escape \"\\\" para caracteres-curinga de escape.<br>Para ter um equivalente de curinga para um valor de chave, um caractere \"\\\" tem de ser seguido por outro \"\\\" ou \"%\"."}, 
     
    {"CORRECTIVE_ACTION", "Ação Corretiva"},
    
    {"CORRECTIVE_ACTIONS", "Ações Corretivas"},
    
    {"BROKEN_CORRECTIVE_ACTIONS", "Ações Corretivas Interrompidas"}, 
    
    {"NO_CA", "Não Há Ação definida"}, 
    
    {"SAME_AS_WARNING", "Como Advertência"}, 
    
    {"SAME_AS_CRITICAL", "Como Crítico"}, 
    
    {"REUSE_ACTION", "Reutilizar Ação..."}, 
    
    {"MULTIPLE_CAS_EXEC_INSTR", "Só é possível processar uma ação corretiva para esta métrica em determinado momento"}, 
    
    {"FROM_LIBRARY", "Da Biblioteca..."}, 
    
    {"AGENT_RESPONSE_ACTION", "Ação de Resposta do Agente"}, 
    
    {"CACHE_EXPIRE_MESSAGE", "A página solicitada espera algumas informações em cache que não estão disponíveis no momento. Os dados podem ter expirado no cache devido à ausência de atividade."}, 

    {"NO_METRIC_ERR", "Não é possível encontrar a métrica. O repositório pode estar inativo ou a métrica não existe."},    
    
    {"NO_METRIC_DATA_ERR", "Não foi possível encontrar os dados da métrica."},    

    {"THRESHOLD_VALUES", "Valores-limite"},   

    {"FORMAT_INCORRECT", "O formato dos valores-limite não está correto."},    
    
    {"ENTER_VALUES_CORRECT_FORMAT", "Informe os valores-limite no formato correto."}, 

    {"OBJECT_NAMES", "Nomes de Objetos"},   

    {"OBJECT_NAME_EXIST", "O nome do objeto {0} já existe."},    
    
    {"ENTER_OBJECT_NAME", "Informe um nome de objeto exclusivo."}, 

    {"COMBINED_MESSAGE", "1. {0} 2. {1}"},        
    
    {"DEFAULT_OBJECT", "Objetos Monitorados Default (Todos os outros)"},

    {"REMOVE_DEFAULT_OBJECT", "Você não pode remover o objeto monitorado default. Para interromper o monitoramento deste objeto, remova os valores de limite Crítico e de Advertência e clique em Continuar."},
        
    {"CHOOSE_OBJECT_REMOVE", "Escolha outro objeto para remoção."},        
    
    {"LAST_OBJECT", "Último Objeto Monitorado"},

    {"REMOVE_LAST_OBJECT", "Você não pode remover o último objeto monitorado desta métrica. As métricas de modelo de monitoramento só podem ser removidas da página Limites Métricos."},

    {"REMOVE_LAST_OBJECT_FROM", "Você pode remover a métrica da página Limites Métricos."},
    
    {"EMPTY_OBJECT", "Objeto Vazio"},

    {"EDIT_EMPTY_OBJECT", "Não é possível editar um objeto vazio."},
        
    {"CHOOSE_OBJECT_EDIT", "Escolha outro objeto para edição."},        
    
    {"EMPTY_OBJECTS", "Objetos Vazios"},
    
    {"HAS_EMPTY_OBJECTS", "Ainda há objetos vazios."},
    
    {"REMOVE_SPECIFY_OBJECTS", "Remova objetos vazios ou especifique nomes de objetos."},    

    {"WILD_CARD_CHARACTER", "Caracteres Curingas Encontrados"},

    {"HAS_WILD_CARD_STR", "Valores-chave contêm Caracteres Curingas."},
    
    {"REMOVE_WILD_CARD_STR", "Remova caracteres Curingas  \"*\" ou \"%\"."},
    
    {"DB_KEY_METRICS_TIP", "Se o valor de chave que contém os caracteres curingas típicos \"*\" ou \"%\" forem aplicados a um banco de dados 10g (ou versão mais recente), os resultados podem não ser os esperados.<br>Para ter um equivalente de curinga para um valor de chave, um caractere \"\\\" tem de ser seguido por outro \"\\\" ou \"%\"."},

    {"DB_KEY_METRICS_TIP_WITH_SPECIFICS", "O valor de chave que você adicionar deve ser um equivalente exato \"que distingue maiúsculas de minúsculas\" da chave correspondente no alvo."},    

    {"IMPROPER_WILD_CARD_CHARACTER", "Correspondência incorreta de curinga"},

    {"IMPROPER_WILD_CARD_STR", "Para ter um equivalente de curinga para um valor de chave, um caractere \"\\\" tem de ser seguido por outro \"\\\" ou \"%\"."},    

    {"ADD_IMPR_WILD_CARD_STR", "Um caractere \"\\\" tem de ser seguido por outro \"\\\" ou \"%\"."},    

    {"EMPTY_METRIC_THRESHOLDS_TIP", "Limites Vazios desativam alertas dessa métrica."},

    {"REORDER_OBJECTS", "Reordenar Objetos"},

    {"REORDER_OBJECTS_INSTRUCTION", "Você pode reordenar os objetos a seguir em uma determinada ordem que será usada pelo Agente para avaliar as condições de alerta."},
 
    {"ADVANCED_THRESHOLD_SETTINGS", "Definições de Limite Avançadas"},
    
    {"NUMBER_OF_OCCURRENCES", "Número de Ocorrências"},
        
    {"NUMBER_OF_OCCURRENCES_INSTRUCTION", "O Número de Ocorrências determina o período de tempo que um valor métrico coletado deverá ser superior a um valor-limite do alerta correspondente a ser acionado. Por exemplo, se a métrica for coletada atualmente a cada 5 minutos e o Número de Ocorrências for 6, a freqüência de alertas será de 30 minutos, ou seja, o valor da métrica deverá estar acima de um valor-limite de 30 minutos antes de um alerta ser acionado."},
                
    {"TEMPLATE_OVERRIDE", "Sobreposição de Modelo"},

    {"PREVENT_TEMPLATE_OVERRIDE", "Impeça que as definições métricas desta página sejam alteradas quando um modelo de monitoramento for aplicado ao alvo."}, 
            
    {"FORMAT_WARNING_INCORRECT", "O formato do limite de advertência não está correto."},
    
    {"FORMAT_CRITICAL_INCORRECT", "O formato do limite crítico não está correto."},
    
    {"FORMAT_NUM_OCCURRENCES_INCORRECT", "O formato do número de ocorrências não está correto."},

    {"NUM_OCCURRENCES_EMPTY", "O valor do número de ocorrências está vazio."},

    {"NUM_OCCURRENCES_VALUE_INCORRECT", "O valor do número de ocorrências deve ser pelo menos 1."},

    {"ENTER_WARNING_CORRECT_FORMAT", "Informe o limite de advertência no formato correto."},

    {"ENTER_CRITICAL_CORRECT_FORMAT", "Informe o limite crítico no formato correto."},

    {"ENTER_NUM_OCCURRENCES_CORRECT_FORMAT", "Informe o número de ocorrências no formato correto."},

    {"ENTER_NUM_OCCURRENCES_NONEMPTY", "Informe um valor não vazio do número de ocorrências."},

    {"ENTER_NUM_OCCURRENCES_CORRECT_VALUE", "Informe um valor correto do número de ocorrências."},

    {"SETTINGS_CHANGE_MESSAGE", "As ações foram modificadas, mas não foram salvas no repositório. Você pode fazer outras alterações nas definições e clicar no botão OK para salvar os dados."},

    {"AGENT_UNREACHABLE_MESSAGE", "O Agente de Gerenciamento que está monitorando este alvo não pode ser acessado. O Agente de Gerenciamento deverá estar acessível para que seja possível salvar alterações nos limites métricos e em definições de política."}, 

    {"AGENT_UNREACHABLE_ERROR", "O Agente de Gerenciamento não pode ser acessado. Não é possível salvar informações no Repositório de Gerenciamento."},   

    {"TARGET_PENDING_UPDATE_MESSAGE", "Se alterar as definições de limite métrico para este alvo, você cancelará as alterações pendentes relativas a definições de monitoramento do alvo. As alterações pendentes relativas a definições de monitoramento de alvo são modificações anteriores referentes a definições de política ou de limite de métrica que ainda não foram aplicadas no nível do Agente de Gerenciamento."},       

    {"EDIT_COLLECTION_SETTINGS", "Editar Definições de Coleta"},        
    
    {"VIEW_COLLECTION_SETTINGS", "Exibir Definições de Coleta"},
     
    {"COLLECTION_SETTINGS_INSTRUCTION", "A edição de definições de coleta de uma métrica ou de uma política também pode afetar as definições de coleta de outras métricas e políticas baseadas nessas métricas. As métricas e políticas afetadas são listadas nas seções Métricas Afetadas e Políticas Afetadas."},
    
    {"COLLECTION_SERVER_MANAGED_METRIC", "Alterar a freqüência desta métrica não afeta a freqüência de coleta ou o volume de dados no servidor, mas apenas a freqüência com que os dados serão carregados por upload para o repositório."},    

    {"COLLECTION_SERVER_GENERATED_ALERT", "Desativar a coleta desta métrica desativará apenas o upload de dados, mas não afetará a geração de alertas no servidor."},    

    {"AFFECTED_METRICS", "Métricas Afetadas"},    

    {"AFFECTED_POLICIES", "Políticas Afetadas"},    

    {"NO_METRICS_ALT", "(Nenhuma métrica encontrada.)"},    

    {"NO_POLICIES_ALT", "(Nenhuma política encontrada.)"},    
        
    {"COLLECTION_SCHEDULE", "Programação de Coleta"},
    
    {"DATA_COLLECTION", "Coleta de Dados"},
    
    {"ENABLE", "Ativar"},

    {"DISABLE", "Desativar"},

    {"REQUIRED_COLLECTION_HINT", "A coleta não pode ser desativada porque é obrigatória."}, 

    {"USE_OF_METRIC_DATA", "Uso de Dados Métricos"},

    {"ALERTING_HISTORICAL_TRENDING", "Alertas e Tendência Histórica"},

    {"ALERTING_HISTORICAL_TRENDING_HINT", "Quando um alerta é detectado, os dados são colocados por upload imediatamente no repositório."},

    {"ALERTING_ONLY", "Alerta Somente"}, 
    
    {"ALERTING_ONLY_HINT", "Histórico de alertas será salvo."},

    {"UPLOAD_INTERVAL", "Intervalo de Upload"},
            
    {"ONLY_ON_ALERT", "Somente Sobre Alerta"},

    {"UPLOAD_FREQUENCY", "Freqüência de Upload"},
    
    {"UPLOAD_INTERVAL_INSTRUCTION", "O Intervalo de Upload determina a freqüência de upload do valor métrico no repositório. Por exemplo, se o valor métrico for coletado a cada 5 minutos e o Intervalo de Upload for 6 (a cada sexta coleta), o valor métrico terá upload a cada 30 minutos."},

    {"COLLECTION_FREQUENCY", "Freqüência da Coleta"},
    
    {"FORMAT_UPLOAD_INTERVAL_INCORRECT", "O formato do intervalo de upload não está correto."}, 

    {"UPLOAD_INTERVAL_EMPTY", "O valor do intervalo de upload está vazio."},
 
    {"UPLOAD_INTERVAL_VALUE_INCORRECT", "O valor do intervalo de upload deve ser pelo menos 1."}, 

    {"ENTER_UPLOAD_INTERVAL_CORRECT_FORMAT", "Informe o intervalo de upload no formato correto."}, 

    {"ENTER_UPLOAD_INTERVAL_NONEMPTY", "Informe um valor não vazio do intervalo de upload."}, 

    {"ENTER_UPLOAD_INTERVAL_CORRECT_VALUE", "Informe um valor correto do intervalo de upload."},  

    {"ENABLED", "Ativado"},

    {"DISABLED", "Desativado"},

    {"EVERY_INTERVAL_SECOND", "A Cada {0} Segundo"},
    {"EVERY_INTERVAL_SECONDS", "A Cada {0} Segundos"},
    {"EVERY_INTERVAL_MINUTE", "A cada {0} Minuto"},
    {"EVERY_INTERVAL_MINUTES", "A Cada {0} Minutos"},
    {"EVERY_INTERVAL_HOUR", "A Cada {0} Hora"},
    {"EVERY_INTERVAL_HOURS", "A Cada {0} Horas"},
    {"EVERY_INTERVAL_DAY", "A Cada {0} Dia"},
    {"EVERY_INTERVAL_DAYS", "A Cada {0} Dias"},
    {"HOST_STATUS_COLL_SCHEDULE", "Baseado no ping do Agente de Gerenciamento"},
    {"EVENT_DRIVEN", "Baseado em Eventos"},
    {"COLL_SCHEDULE_CONFLICT", "Cada métrica nos grupos de métricas a seguir deve ter a mesma programação de coleta dentro do mesmo grupo."},

    {"MONITORING_TEMPLATES_TEMPLATE_NAME_PROMPT", "Nome do Modelo"}, 
    
    {"MTMPL_POLICY", "Nome da Política"},
    
    {"MTMPL_POLICY_LIST", "Lista de Políticas"},

    {"MTMPL_OPR_NOT_IS_EXACTLY", "não é exatamente"}, 
    
    {"LSN_STATUS_CHANGE_STOP", "Interromper"},

    {"LSN_STATUS_CHANGE_START", "Iniciar"},

    {"LSN_STATUS_CHANGE_RESTART", "Reiniciar"}, 
    
    {"METRIC_CONFIRMATION", "A atualização em tempo real continuou para mais de 6 horas. Pressione OK para continuar."}, 
    
    {"ENTER_NEW_COMMENT", "Informe um Novo Comentário"}, 
    
    {"NEW_COMMENT", "Novo Comentário"}, 
    
    {"COMMENT_MOST_RECENT_ALERT", "Comentário sobre o Alerta Mais Recente"}, 
    
    {"COMMENT_IS_EMPTY", "Comentário está vazio"}, 
    
    {"ENTER_NONEMPTY_COMMENT", "Informe um comentário não-vazio"},  
    
    {"COMMENT_TOO_LONG", "Comentário é muito longo"},  

    {"ENTER_VALID_COMMENT", "Informe um comentário entre 0 e 4000 caracteres"},   

    {"SAVE_COMMENT_ERROR", "Erro ao salvar comentário"}, 

    {"TRY_AGAIN", "Tente novamente mais tarde"}, 
   
    {"ALERT_TABLE_TIP", "Clique no ícone Detalhes para obter os comentários de usuário e as notificações do sistema."},
    
    {"ALERT_TABLE_AGENT_TIP", "Os detalhes do Agente não podem ser acessados porque você não tem o privilégio View no Agente." },
    
    {"VIEW_MORE_DETAILS", "Exibir Mais Detalhes"},

    {"NO_DOWNTIME_DETAILS_DATA", "Não há dados de Detalhes para o Período de Indisponibilidade."}, 
    
    {"NO_AVAIL_STATUS_DATA", "Não há dados do Histórico de Status de Disponibilidade."}, 

    {"TARGET_NOT_MONITORED_MSG", "De {0} a {1}, o alvo não foi monitorado."}, 
    
    {"TARGET_AVAIL_UNDETERMINED_MSG", "De {0} até o presente, a disponibilidade do alvo não pôde ser determinada."}, 
    
    {"TARGET_STATES_NOT_APPEAR_MSG", "Os estados do alvo com uma duração com menos de {0} minutos não aparecerão no gráfico de linha de tempo abaixo."}, 

    {"DATA_NOT_AVAILABLE", "Dados não disponíveis."}, 

    {"NO_ALERTS_CURRENTLY_OPEN", "Não há {0} aberto no momento."}, 
    
    {"ALERTS_WITH_SEARCH_CURRENTLY_OPEN", "{0} com nome de alvo contendo \"{1}\"."}, 

    {"TARGETS_DOWN_ALERT_TAB_HEADER_MSG", "Seus alvos gerenciados listados abaixo não estão disponíveis."}, 

    {"UNREACHABLE_ALERT_TAB_HEADER_MSG", "Seus alvos gerenciados listados a seguir não estão disponíveis devido a problemas na rede, no agente ou no host, ou ainda por erros de avaliação de métrica. Os alvos que estão temporariamente no status pendente também não estão disponíveis."}, 
    
    {"BLACKEDOUT_ALERT_TAB_HEADER_MSG", "Seus alvos listados abaixo estão sob Blecaute no momento."}, 
    
    {"WARNING_ALERT_TAB_HEADER_MSG", "Seus alvos gerenciados listados abaixo têm severidades métricas que estão no status Advertência."}, 

    {"CRITICAL_ALERT_TAB_HEADER_MSG", "Seus alvos gerenciados listados abaixo têm severidades métricas que estão em um status Crítico."}, 

    {"ALL_ALERTS_ALERT_TAB_HEADER_MSG", "Seus alvos gerenciados têm severidades métricas que estão em um status Advertência ou Crítico."}, 

    {"ERRORS_ALERT_TAB_HEADER_MSG", "Seus alvos gerenciados encontraram erros de avaliação métrica. Em geral, esses erros são decorrentes de problemas de instalação ou configuração."},

    {"TARGET_ERRORS_PAGE_HEADER_MSG", "Seu alvo gerenciado encontrou erros de avaliação de métrica. Esses erros normalmente se devem a problemas de instalação ou configuração."},

    {"TARGETS_DOWN_MSG", "O alvo está inativo."}, 
    
    {"UNREACHABLE_MSG", "O agente deste alvo não está acessível."}, 
    
    {"BLACKEDOUT_MSG", "O alvo está passando por um blecaute."}, 

    {"ERROR_MSG", "Alvo encontrou erros de avaliação métrica."}, 
    
    {"STATUS_PENDING_MSG", "O alvo está temporariamente em um estado pendente."}, 
 
    {"AGENT_DOWN_MSG", "O agente deste alvo está inativo."},  
   
    {"LSN_TNS_ADMINISTRATION", "Administração"},
    
    {"LSN_TNS_ADMIN_LOC", "Localização de LISTENER.ORA"},

    {"LSN_TNS_ADDRESS", "Endereço TNS"},

    {"LSN_ALIAS", "Apelido"},
    
    {"LSN_HOST", "Host"},
    
    {"LSN_TNS_PING_MS", "Ping do TNS (ms)"}, 
 
    {"LSN_EST_CONN_MIN", "Conexões Estabelecidas por minuto"}, 
    
    {"LSN_REFUSE_CONN_MIN", "Conexões Recusadas por minuto"}, 
    
    {"LSN_OUTSTANDING_ALERTS", "Total de Alertas Pendentes"}, 
    
    {"LSN_SERVICED_DBS", "Banco(s) de Dados Atendido(s)"}, 
   
    {"NUM_CPU", "Número de CPUs"}, 
    {"CPUS", "CPUs"},
    {"DISK_SPACE", "Sistemas de Arquivos Locais (GB)"},
    {"MEMORY_SIZE", "Tamanho da Memória (MB)"},
    {"CPU_SPEED", "Velocidade da CPU (Mhz)"},
    {"LAST_LOAD_TIME", "Horário da Última Carga"},
    {"METRIC_COLLECTION_ERR", "Erros de Coleta de Métrica"},
    {"CONTEXT_INIT_NOT_COMPLETE", "O serviço ainda não foi totalmente inicializado."},
    {"CONTEXT_INIT_COMPLETE_INVALID_CONN_SVC", "O serviço não foi inicializado corretamente. Verifique se as informações de conexão do repositório fornecidas estão corretas."},
    {"CONTEXT_INIT_COMPLETE_INVALID_REPOS_VER", "O serviço não foi inicializado corretamente. A versão do OMS {0} não é compatível com a versão do repositório {1}."},
    {"CONTEXT_INIT_COMPLETE_MISMATCH_REPOS_MODE", "O serviço não foi inicializado corretamente. O modo do OMS é {0}, o modo do repositório é {1}."},
    {"CONTEXT_INIT_COMPLETE_MISSING_EM_KEY", "O serviço não foi inicializado corretamente. A chave do EM não foi encontrada."},
    {"CONTEXT_INIT_COMPLETE_INVALID_EM_KEY", "O serviço não foi inicializado corretamente A chave do EM é inválida."},
    {"CONTEXT_INIT_COMPLETE_EM_KEY_ERROR", "O serviço não foi inicializado corretamente. A chave do Em não está configurada da forma adequada. Processe \"emctl status emkey\" para obter mais detalhes."},
    {"EMKEY_STATUS_OK", "A chave do Em está configurada da forma adequada."},
    {"EMKEY_STATUS_ERROR", "A chave do Em não está configurada da forma adequada ou foi danificada no sistema de arquivos e não existe no Repositório de Gerenciamento. Para corrigir o problema:\n1) Copie o arquivo emkey.ora de outro OMS ou de uma máquina backup para o diretório OH/sysman/config directory.\n2) Configure o arquivo emkey.ora file processando \"emctl config emkey -emkeyfile <emkey.ora file location>\"."},
    {"EMKEY_STATUS_IN_REPOS", "A chave do Em existe no Repositório de Gerenciamento, mas não está configurada da forma adequada ou está danificada no sistema de arquivos.\nConfigure a Chave do Em processando \"emctl config emkey -repos\"."},
    {"EMKEY_STATUS_UNSECURE", "A Chave do Em está configurada corretamente, mas não é segura. Proteja a Chave do Em processando \"emctl config emkey -remove_from_repos\"."},
    {"EMKEY_CONFIG_DONE", "A Chave do Em foi configurada com sucesso."},
    {"EMKEY_CONFIG_FILE_ERROR", "Não foi possível configurar a Chave do Em. Não é possível acessar o arquivo {0}."},
    {"EMKEY_CONFIG_FILE_EMKEY_ERROR", "Não foi possível configurar a Chave do Em. {0} está danificado ou contém uma Chave do Em inválida."},
    {"EMKEY_CONFIG_EMKEY_ERROR", "Não foi possível configurar a Chave do Em. A Chave do Em fornecida era inválida."},
    {"EMKEY_CONFIG_REPOS_ERROR", "Não foi possível configurar a Chave do Em. A Chave do Em não foi encontrada no Repositório de Gerenciamento."},
    {"EMKEY_CONFIG_FORCE_ERROR", "A chave do Em já está configurada. Para sobrepor a configuração atual, processe \"emctl config  emkey {0} -force\"."},
    {"EMKEY_CONFIG_FAILED", "Não foi possível configurar a Chave do Em."},
    {"REMOVE_EMKEY_DONE", "A chave do Em foi removida do Repositório de Gerenciamento.\nCrie uma cópia de backup do arquivo OH/sysman/config/emkey.ora e armazene-o em outra máquina.\nADVERTÊNCIA: Os dados criptografados no Enterprise Manager não poderão mais ser utilizados se o arquivo emkey.ora se perder ou for danificado."},
    {"REMOVE_EMKEY_ERROR", "A Chave do Em não foi configurada corretamente ou está danificada no sistema de arquivos. Processe \"emctl status emkey\" para obter mais detalhes.\nProcesse novamente esse comando após configurar a Chave do Em no sistema de arquivos."},
    {"EMKEY_ALREADY_REMOVED", "A Chave do Em já foi removida do Repositório de Gerenciamento."},
    {"COPY_EMKEY_DONE", "A Chave do Em foi copiada para o Repositório de Gerenciamento. Essa operação fará que a Chave do Em fique desprotegida.\nApós a operação necessária ser concluída, proteja a Chave do Em processando \"emctl config emkey -remove_from_repos\"."},
    {"COPY_EMKEY_ERROR", "Não foi possível copiar a Chave do Em para o Repositório de Gerenciamento porque não foi configurada corretamente ou está danificada no sistema de arquivos.\nProcesse \"emctl status emkey\" para obter mais detalhes."},
    {"EMKEY_ALREADY_COPIED", "A Chave do Em já existe no Repositório de Gerenciamento."},
    {"EMKEY_SECURE_BACKUP", "A chave do Em foi removida do Repositório de Gerenciamento.\nCrie uma cópia de backup do arquivo OH/sysman/config/emkey.ora e armazene-o em outra máquina.\nADVERTÊNCIA: Os dados criptografados no Enterprise Manager não poderão mais ser utilizados se o arquivo emkey.ora se perder ou for danificado."},
    {"EMKEY_SECURE_ERROR", "A Chave do Em não foi configurada corretamente ou está danificada no sistema de arquivos. Processe \"emctl status emkey\" para obter mais detalhes.\nProcesse novamente esse comando após configurar a Chave do Em no sistema de arquivos."},
    {"EMKEY_PREPARE_NEW_OMS_INSTALL", "O Repositório de Gerenciamento foi preparado para uma nova instalação do OMS. Essa operação fará com que a chave do Em se torne insegura.\nApós a instalação do Em, torne a chave do Em segura processando \"emctl secure emkey\"."},
    {"EMKEY_PREPARE_REPOS_UPGRADE", "O Repositório de Gerenciamento foi preparado para upgrade. Esta operação fará com que a chave do Em se torne insegura.\nApós o upgrade do Repositório de Gerenciamento, torne a chave do Em segura processando \"emctl secure emkey\"."},    

    {"GROUP_TYPE", "Grupo"},
    {"GENERIC_REDUNDANCY_GROUP_TYPE", "Grupo de Redundâncias"},
    {"DB_GROUP_TYPE", "Grupo de Bancos de Dados"},
    {"HOST_GROUP_TYPE", "Grupo de Hosts"},
    {"IAS_TYPE", "Servidor de Aplicações"},
    {"DB_TYPE", "Banco de Dados"},
    {"RAC_TYPE", "Banco de Dados Rac"},
    {"VIEW", "Exibir"},
    {"REFRESH_OPTION", "Opção de Atualização"},
    {"BOOT_TIME", "Horário de Inicialização"},
    {"LAST_BOOT_TIME", "Última Reinicialização"},
    {"CONFIG_ADVICE_SHORT", "Dica de Configuração"},
    {"POLICY_VIOLATIONS", "Violações de Política"},
    {"POLICY_COMPLIANCE_SCORE", "Pontuação de Conformidade (%)"},
    {"CRITICAL_PATCH", "Recomendações de Patch Crítico para Oracle Homes"},
    {"TARGET_SEARCH_TIP", "Somente os alvos para os quais você tenha pelo menos o privilégio {0} serão exibidos"},
    {"MAX_ROW_FETCHED_WARNING", "Mais de 200 registros são compatíveis com a pesquisa, apenas 200 foram retornados. Refine sua consulta para reduzir o conjunto de resultados."},
    {"TARGET_TYPE_ACCESS_MSG", "Mostra somente os tipos de alvo aos quais você tem acesso a pelo menos um alvo"},
    {"CUR_ALERT", "Alerta Atual"},
    {"OBJ_TYPE", "Tipo de Objeto"},
    {"VIEW_LATEST_PER_FINDINGS", "Exibir Descobertas de Desempenho Mais Recentes"},
    {"EDIT_TABLESPACE", "Editar Tablespace"},
    {"VIEW_SUSPENDED_SESSIONS", "Exibir Sessões Suspensas"},
    {"ADD_DISK_SPACE", "Aumentar Cota de Área de Recuperação"},
    {"BACKUP_FILES_TO_TERITARY_DEV", "Arquivos de Backup em Dispositivo Terciário"},
    {"CHG_RMAN_RETENTION_POLICY", "Alterar Política de Retenção"},
    {"DELETE_FILES_FROM_RECOVERY_AREA", "Deletar Arquivos da Área de Recuperação"},
    {"RUN_ADDM_TO_GET_ANALYSIS" , "Processe o ADDM para obter mais análises de desempenho sobre seu sistema."},
    {"ACTION", "Ação"},
    {"TEXT", "Texto"},
    {"DEL_DESC1", "Alguns alvos não podem ser removidos."},
    {"DEL_NO_PRIV", "Esses alvos só serão removidos quando você tiver concedido privilégios FULL a eles:"},
    {"DEL_CLEANUP", "Esses alvos não serão removidos porque requerem operações especiais de limpeza. Você vai precisar removê-los um de cada vez:"},
    {"DEL_OK_REMOVE", "Esses alvos serão removidos:"},
    {"DEL_CONFIRM", "Tem certeza de que deseja prosseguir?"},
    {"DEL_ONE_AGT_DOWN", "O Agente que está monitorando esses alvos não está disponível no momento. Se você souber que o Agente não foi removido permanentemente do serviço, cancele esta operação, inicie o Agente e tente remover os alvos novamente."},
    {"DEL_AGTS_DOWN", "Os Agentes {0} que estão monitorando esses alvos não estão disponíveis no momento. Se você souber que os Agentes não foram removidos permanentemente do serviço, cancele esta operação, inicie os Agentes e tente remover os alvos novamente."},
    {"DEL_RESULT", "{0} de {1} alvos foram removidos com sucesso."},
    {"TGT_SEL_TIP", "Mostra apenas os tipos de alvo nos quais você tem acesso a pelo menos um alvo."},
    {"UDM_OS_CREDENTIAL", "Credenciais do Sistema Operacional"},
    {"UDM_SCRIPT_ARG", "Argumentos do Script"},
    {"UDM_OCCURRENCES", "Ocorrências"},
    {"UDM_SCRIPT_ERR", "Erro do Script"},
    {"MONITORED_SINCE", "Monitorado Desde"},

    {"STATISTICS_FOR_LAST_HOUR", "Estatísticas para a Última 1 Hora"},
    {"ALERT_HISTORY_FOR_LAST_HOUR", "Histórico de Alertas da Última 1 Hora"},
    {"NO_DATA_1_HOUR", "Não foram encontrados dados para o período especificado (Última 1 hora)."},
    {"RECOVERY_CATALOGS_LINK", "Catálogos de Recuperação"},
    {"ORACLE_BACKUP_LINK", "Backup Oracle"},
    {"METADATA_BASELINES", "Linhas de Base de Metadados"},
    {"METADATA_COMPARISONS", "Comparações de Metadados"},
    {"CONSOLE_DISABLED", "O serviço está desativado"},
    {"PERF_ALERTS", "Alertas de Desempenho"},
    {"USAGE_ALERTS", "Alertas de Uso"},
    {"SYSTEM_KEY_COMPONENTS", "Sistema (Componentes-Chave)"},
    {"SYSTEM", "Sistema"},
    {"USER_ACTION", "Ação do Usuário"},
    {"KEY_COMPONENTS", "Componentes-Chave"},
    {"SYSTEM_KEY_TESTS", "Testes-Chave"},
    {"MORE", "mais..."},
    {"KEY_COMP_FOR_SERVICE", "Status do Componente-Chave para {0} ({1})"},
    {"PROPERTIES_LINK_NAME", "Propriedades"},
    {"CUSTOM_PERIOD_TIP", "Dados Métricos para Período de Tempo Personalizado só podem ser vistos quando há pelo menos uma hora de dados disponível."},
    {"ALERTS_UP_STATUS_TIP", "Alertas são listados apenas para alvos ativos."},
    {"CONSOLE_PERF_STRING", "Algumas informações de sumarização não serão mostradas porque você tem uma grande empresa."},
    {"CONSOLE_PERF_STRING1", "Clique nos links abaixo para verificar informações de sumarização específicas."},
    {"CONSOLE_PERF_STRING2", "Algumas informações de sumarização não serão mostradas porque há mais de {0} alvos."},
    {"CONSOLE_PERF_STRING3", "Para otimizar o desempenho desta página, por causa do tamanho da sua empresa, algumas informações de desempenho não serão mostradas."}, 
    {"OBJECT", "Objeto"},
    {"DELETE_UDM", "Deletar Métricas Definidas pelo Usuário"},
    {"DELETE_UDM_TOOLTIP_VIEW", "A métrica definida pelo usuário é Marcada para Deleção no Modelo"},
    {"NO_DELETE_UDM_TOOLTIP_VIEW", "As métricas serão aplicadas"},
    {"DELETE_UDM_TOOLTIP", "Selecionar para deletar a métrica definida pelo usuário."},
    {"MARKED_FOR_DELETE", "Marcar para Deletar"},
    {"DELETE_UDM_INFO_TEXT", "A métrica definida pelo usuário é marcada para deleção."},
    {"DELETE_UDM_TIP_TEXT", "Se qualquer uma das chaves em uma métrica definida pelo usuário tiver a opção 'Impedir Sobreposição do Modelo' ativada no alvo de destino para o qual esse modelo deve ser aplicado, a métrica definida pelo usuário não será deletada ou modificada. Ela será aplicada no alvo somente se a opção 'Tipo da Métrica' do modelo corresponder a do alvo."},
    {"NOT_SUPPORTED_CA", "A Ação Corretiva do tipo \"Ação de Resposta do Agente\" não é suportada para essa métrica.<br>Substitua-a por outra ação corretiva de um tipo diferente."},
    {"NOT_SUPPORTED_CA_REG_USER", "A Ação Corretiva do tipo \"Ação de Resposta do Agente\" não é suportada para esta métrica. <br>SuperAdministradores do Enterprise Manager podem substituí-la por outra ação corretiva de um tipo diferente."},
    {"WARN_CRIT_TIP", "A \"combinação limite de advertência e crítico\" deve ser (0,0), (NULL, NULL) ou (0 &lt; limite de advertência &lt; 100, 0 &lt; limite crítico &lt; 100, limite de advertência &lt; limite crítico)."},
    {"KEY_TIP_1", "Especifique nomes de objeto usando a mesma caixa (maiúscula, minúscula, caixa  mista) conforme estiver definido no banco de dados." },
    {"KEY_TIP_2", "Caracteres curinga para nomes de objeto não são suportados." },
    {"KEY_TIP_3", "Opcionalmente, você pode usar o caractere-curinga \"%\" para representar vários objetos. (Exemplo: /u1% representa /u11, /u12 etc)" },
    {"KEY_TIP_4", "Se o nome do objeto contiver \"%\" ou \"\\\", especifique-o como \"\\%\" ou \"\\\\\" (Exemplo: 'c:\\temp' precisa ser inserido como 'c:\\\\temp')" },
    {"ALERTLOG_CONFIG_PROPERTY_HEADER", "Filtragem de Log de Alerta"},
    {"ALERTLOG_CONFIG_IGNORE_LABEL", "Expressão de Filtro do Log de Alerta"},
    {"ALERTLOG_CONFIG_IGNORE_DESC", "Se houver um erro ORA- ocorrendo no log de alerta que não deva ser considerado um Erro Genérico do Log de Alerta, ele poderá ser filtrado com uma Expressão de Filtro. Quando a pilha de erros ORA- corresponde totalmente a essa expressão, o Oracle Enterprise Manager ignora o erro ORA-."},
    {"ALERTLOGCONFIG_IGNORETIP", "Essa deve ser uma expressão regular em estilo Perl e somente uma correspondência exata do padrão causa supressão." },
    {"EXAMPLE", "Exemplo"},
    {"ALERTLOGCONFIG_IGNORE_EXAMPLE", "Para corresponder a \"ORA-00600: código de erro interno, argumentos [qerfxFetch_01], [], [], [], [], [], []\" você pode fornecer o padrão \".*ORA-00600:.*\\[qerfxFetch[^\\]]*\\].*\"" },
   };
}
