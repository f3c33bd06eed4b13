/*
 * Supplies Brazilian Portuguese text for the web-application monitoring report screens: column
 * headings, chart titles, "no data" messages, alert labels and longer report help texts. The class
 * plugs into the standard java.util.ResourceBundle lookup. That lookup picks it for the pt_BR
 * locale by its name suffix and asks getContents for the key/value table the first time a string
 * is requested. The keys are the constants inherited from IPWebappsResourceID, so each row pairs
 * one of those identifiers with its translated text. Values containing {0} are patterns whose
 * argument the caller fills in; the bundle does not.
 */
package oracle.sysman.resources.eml.ip.emr.webapps;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; the superclass turns the
 * array into a lookup map and answers getString and getObject from it. Implementing the ID
 * interface lets the table name the key constants without qualification. A key absent from this
 * table is searched for in the parent bundles of the locale chain, such as a plain pt or base-name
 * bundle. Only if none of them has it does getString throw MissingResourceException. Adding a new
 * string means adding its constant to the interface and a row to the table below.
 */
public class IPWebappsResource_pt_BR extends ListResourceBundle
  implements IPWebappsResourceID
{
  /**
   * ListResourceBundle calls this when it first builds its lookup map for this bundle instance,
   * not on every getString call. Rows changed in the array after that point are therefore not seen
   * by an instance that has already loaded. Any row whose key is not a String makes that first
   * load fail with ClassCastException, so keys must stay String constants.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the single shared static array itself, the same reference on every call and for
    // every instance, rather than building a new table each time.
    return contents;
  }
  /**
   * Each inner array is a two-element row: index 0 is the key and index 1 is the localized value.
   * When the superclass loads the rows it walks them in order and puts each one into a map, so a
   * key that appears twice keeps the text of its last row. The repeated ALL_METRICS and
   * CUMULATIVE_TIME rows carry identical words, so which one wins does not change the output. A
   * null key or value in any row makes the load throw NullPointerException. Text is returned
   * verbatim, including the leading and trailing spaces in some period labels and the unit
   * suffixes such as (ms), (seg) or (s) in headings. Placeholders like the one in
   * TRANS_PERF_DET_TITLE are filled by the caller. For example, MessageFormat.format with the
   * pattern "Transação: {0}" and a transaction name yields "Transação: " followed by that name.
   */
  static final Object[][] contents = {

  {SELECT         ,"Selecionar"},

  {LOV_TITLE      , "Pesquisar e Selecionar: {0}"},
  {CANCEL         ,"Cancelar"},
  {SEARCH         ,"Pesquisar"},

  {URL                         ,"URL"},
  {URL_NAMES                   ,"Nomes de Urls"},
  {TRANSACTION_NAME            ,"Nome da Transação"},
  {SERVLET_TIME                ,"Tempo do Servlet (ms)"},
  {JSP_TIME                    ,"Tempo de JSP (ms)"},
  {JDBC_TIME                   ,"Tempo de JDBC (ms)"},
  {EJB_TIME                    ,"Tempo de EJB (ms)"},
  {TOTAL_TIME                  ,"Tempo Total (ms)"},
  {HITS                        ,"Hits"},
  {NO_E2E_DATA_FOUND           ,"Dados de URLs  Mais Lentos não encontrados."},

  {PROCESSING_TIME             ,"Tempo de Processamento (ms)"},
  {PROCESSING_TIME_PER_HIT     ,"Tempo de Processamento por Hit (ms)"},
  {PROCESS_TIME_BREAKDOWN      ,"Divisão do Tempo de Processamento"},
  {ALL_METRICS                 ,"Todas as Métricas"},
  {CUMULATIVE_TIME             ,"Tempo Cumulativo"},

  {URL_PERF_TITLE              ,"URL:   {0}"},
  {NO_URL_SELECTED             ,"Nenhum URL Selecionado"},

  {"public static final String " ,"Nenhuma Transação Selecionada"},
  {TRANS_PERF_DET_TITLE        ,"Transação: {0}"},

  {E2E_CHART_TITLE                  ,"Tempo de Processamento e Carga"},

  {BEACONS                        , "Beacons"},
  {TRANSACTIONS                   ,"Testes"},

  {TARGET_TYPE                    , "Tipo de Alvo"},
  {TARGET_NAME                    , "Nome do Alvo"},
  {SERVICE_TYPE                   , "Tipo de Serviço"},
  {SERVICE_NAME                   , "Nome do Serviço"},
  {TEST_TYPE                      , "Tipo de Teste"},
  {TEST_NAME                      , "Nome do Teste"},
  {SEVERITY                       , "Severidade"},
  {ALERT_TRIGGERED                , "Alerta Disparado"},
  {MESSAGE                        , "Mensagem"},
  {BEACON                         ,"Beacon"},
  {STEP_NAME                      ,"Nome da Etapa"},
  {NO_STEP_DATA_FOUND             ,"Nenhuma Etapa encontrada."},
  {GROUP_NAME                     ,"Nome do Grupo (Etapas)"},
  {NO_GROUP_DATA_FOUND            ,"Nenhum dado de Grupo encontrado."},

  {NO_TRANSACTION_DATA_FOUND    ,"Nenhum dado de Transação encontrado."},
  {NO_TRANSACTION_SUMMARY_FOUND ,"Nenhum resumo de Transação encontrado."},

  {SLOWEST_URL_PARAMETERS         ,"Parâmetros Mais Lentos de URL"},

  {URL_PERFORMANCE                ,"Desempenho do URL"},
  {TRANSACTION_PERFORMANCE_DETAILS,"Detalhes do Desempenho de Transação"},
  {TRANSACTION_PERFORMANCE        ,"Desempenho da Transação"},

  {PERFORMANCE_AND_USAGE          ,"Gráfico"},
  {PAGE_BY_AXIS_PARAMS            ,"Desempenho da Página"},
  {EUM_ELEMENT                    ,"Desempenho da Página"},
  {TYPE                           ,"Tipo"},
  {VIEW_BY                        ,"Exibir Por"},
  {KEY_TYPES                      ,"Tipos de chave"},
  {REFRESH_TRANSACTIONS           ,"Atualizar Transações"},
  {TRANSACTION_PERFORMANCE_HDR    ,"Desempenho da Transação"},
  {TRANSACTION                    ,"Transação"},
  {ALL_METRICS                    ,"Todas as Métricas"},
  {CUMULATIVE_TIME                ,"Tempo Cumulativo"},
  {STEP_GROUP_PERF                ,"Desempenho do Grupo de Etapas"},
  {STEP_PERF                      ,"Desempenho da Etapa"},
  {URL_NAME                       ,"Nome do Url"},
  {REFRESH_URLS                   ,"Atualizar Urls"},
  {MINIMUM_HITS                   ,"Hits mínimos"},
  {TOTAL_HIT_TIME                 ,"Tempo Total de Ocorrências (ms)"},

  {TOP_5_MOST_POPULAR_PAGES       ,"As 5 Principais Páginas Mais Populares"},
  {SLOWEST_5_PAGES                ,"As 5 Páginas Mais Lentas"},
  {BY_DOMAIN                      ,"Por Domínio"},
  {BY_VISITOR                     ,"Por Visitante"},
  {BY_REGION                      ,"Por Região"},
  {BY_WEB_CACHE                   ,"Por Web Cache"},
  {FOR_24_HOURS                   ,"(24 Últimas Horas) "},
  {FOR_7_DAYS                     ," (7 Últimos Dias)"},
  {FOR_31_DAYS                    ," (31 Últimos Dias)"},

  {TOP_10_SLOWEST_PAGES           ,"As 10 Principais Páginas Mais Lentas"},
  {NO_PAGE_DATA_FOUND             ,"Nenhum dado de Página encontrado."},

  {TOP_10_MOST_POPULAR_PAGES      ,"As 10 Principais Páginas Mais Populares"},

  {TOP_5_SLOWEST_VISITOR_REGIONS  ,"As 5 Principais Regiões de Visitantes Mais Lentas"},
  {NO_VISITOR_REGION_DATA_FOUND   ,"Nenhum dado de Região de Visitante encontrado."},
  {TOP_5_MOST_ACTIVE_REGIONS      ,"As 5 Principais Regiões Mais Ativas"},
  {NO_ACTIVE_REGION_DATA_FOUND    ,"Nenhum dado de Região Ativa encontrado."},

  {URL_WATCHLIST                  ,"Lista de Controle de Página"},
  {NO_URLS_ON_THE_WATCH_LIST      ,"Não Há URLs na Lista de Controle."},

  {AVG_RESPONSE_TIME              ,"Tempo Médio de Resposta (seg)" },
  {AVG_RESPONSE_TIME_CHART        ,"Tempo Médio de Resposta" },
  {PAGE                           , "Página"},
  {COMPLETE_COLUMN                , "Coluna Concluída" },

  {COMPLETE_PAGE_LOADs            , "Cargas de Páginas Concluídas"},
  {INCOMPLETE_PAGE_LOADs          , "Cargas de Páginas Não Concluídas"},


  {RESPONSE_TIME_DETAILS          , "Detalhes do Tempo de Resposta"},
  {DETAILS                        , "Detalhes"},
  {SAMPLES                        , "Amostras"},

  {AVERAGE_RESPONSE_TIME          ,"Tempo Médio de Resposta (seg)"},
  {AVERAGE_SERVER_TIME            ,"Tempo Médio do Servidor (seg)"},
  {AVERAGE_NON_SERVER_TIME        ,"Tempo Médio do Não-Servidor (seg)"},
  {AVERAGE_DB_SERVER_TIME         ,"Tempo Médio do Servidor do Banco de Dados (s)"},
  {AVERAGE_OTHER_SERVER_TIME      ,"Tempo Médio do Outro Servidor (s)"},
  {INCOMPLETE_COLUMN              ,"Coluna Não Concluída"},
  {AVERAGE_TIME                   ,"Tempo Médio (s)"},

  {INCOMP_AVERAGE_TIME            ,"Tempo Médio Não Concluído (s)"},

  {RESPONSE_TIME_BREAKDOWN        ,"Detalhamento do Tempo de Resposta (s)"},
  {HIT_COUNT                      ,"Contagem de Ocorrências"},

  {INCOMP_HIT_COUNT             ,"Contagem de Ocorrências Não Concluída"},

  {COMPLETE_PAGE_LOAD_SERVER_TIME,"Tempo do Servidor de Cargas de Páginas Concluídas (s) "},
  {COMPLETE_PAGE_LOAD_TIME      ,"Tempo do Não-Servidor de Cargas de Páginas Concluídas (s) "},
  {INCOMPLETE_PAGE_LOAD_TIME    ,"Tempo do Servidor de Cargas de Páginas Não Concluídas (s) "},

  {ALL_SYSTEM_ALERTS               ,"Todos os Alertas do Sistema"},
  {PERFORMANCE_ALERTS           ,"Alertas de Desempenho"},
  {USAGE_ALERTS                 ,"Alertas de Uso"},
  {SERVICE_ALERTS               ,"Todos os Alertas de Serviços"},
  {ALL_TEST_ALERTS                ,"Todos os Alertas de Testes"},
  {KEY_TEST_ALERTS              ,"Alertas de Testes-Chave"},

  {NO_ALL_SYSTEM_ALERTS            ,"Nenhum Alerta do Sistema"},
  {NO_PERFORMANCE_ALERTS        ,"Nenhuma Alerta de Desempenho"},
  {NO_USAGE_ALERTS              ,"Nenhum Alerta de Uso"},
  {NO_SERVICE_ALERTS            ,"Nenhum Alerta de Serviço"},
  {NO_ALL_TEST_ALERTS              ,"Nenhum Alerta de Teste"},
  {NO_KEY_TEST_ALERTS           ,"Nenhum Alerta de Teste-Chave"},


  {NO_DOMAIN_DATA_FOUND         ,"Dados de Domínio não encontrados"},
  {NO_REGION_DATA_FOUND         ,"Dados de Região não encontrados"},
  {NO_VISITOR_DATA_FOUND        ,"Dados de Visitante não encontrados"},
  {NO_WEBCACHE_DATA_FOUND       ,"Dados de Web Cache não encontrados"},

  {SYSTEM_ALERTS_HDR            ,"Alertas do Sistema: {0}"},
  {PERFORMANCE                  ,"Desempenho"},
  {USAGE                        ,"Uso"},
  {BY_BEACON                    ,"Por Beacon"},
  {BY_TRANSACTION               ,"Por Transação"},

  {DOMAIN                       ,"Domínio"},
  {VISITOR                      ,"Visitante"},
  {REGION                       ,"Região"},
  {WEB_SERVER                   ,"Servidor Web"},

  {SLOWEST_URL_SUMMARY_EJB      ,"Exibe o detalhamento da camada do servidor de solicitações de URL de uma aplicação web, ordenadas por Tempo de EJB."},
  {SLOWEST_URL_SUMMARY_JSP      ,"Exibe o detalhamento da camada do servidor de solicitações de URL de uma aplicação web, ordenadas por Tempo de JSP."},
  {SLOWEST_URL_SUMMARY_JDBC     ,"Exibe o detalhamento da camada do servidor de solicitações de URL de uma aplicação web, ordenadas por Tempo de JDBC."},
  {SLOWEST_URL_SUMMARY_TOTAL_TIME,"Exibe o detalhamento da camada do servidor de solicitações de URL de uma aplicação web, ordenadas por Tempo Total."},
  {SLOWEST_URL_SUMMARY_HITS     ,"Exibe o detalhamento da camada do servidor de solicitações de URL de uma aplicação web, ordenadas por número de ocorrências."},
  {SLOWEST_URL_SUMMARY_SERVLET  ,"Exibe o detalhamento da camada do servidor de solicitações de URL de uma aplicação web, ordenadas por Tempo de Servlet."},
  {TRANSACTION_PERF_SUMMARY     ,"Exibe informações do desempenho de transações agrupadas por transação."},
  {BEACON_PERF_SUMMARY          ,"Exibe informações do desempenho de transações agrupadas por beacon."},
  {TXN_PERF_DET_TXN_AM_SUMMARY  ,"Exibe o desempenho da transação de uma transação específica de uma aplicação web. Todas as métricas de tempo da transação inteira são mostradas."},
  {TXN_PERF_DET_TXN_CU_SUMMARY  ,"Exibe o desempenho da transação de uma transação específica de uma aplicação web. O detalhamento dos tempos de resposta individuais são mostrados em relação ao tempo de resposta total de toda a transação."},
  {TXN_PERF_DET_STEP_AM_SUMMARY ,"Exibe o desempenho por etapa de uma transação específica. Todas as métricas de tempo para cada etapa são mostradas aqui"},
  {TXN_PERF_DET_STEP_GRP_AM_SUMMARY,"Exibe o desempenho do grupo de etapas de uma transação específica. Todas as métricas de tempo para cada grupo de etapas são mostradas aqui"},
  {TXN_PERF_DET_STEP_CU_SUMMARY ,"Exibe o desempenho das etapas de uma transação específica. O detalhamento de tempos de respostas individuais são mostrados em relação ao tempo de resposta total de cada etapa."},
  {TXN_PERF_DET_STEP_GRP_CU_SUMMARY ,"Exibe o desempenho do grupo de etapas de uma transação específica. O detalhamento de tempos de respostas individuais são mostrados em relação ao tempo de resposta total de cada grupo de etapas."},
  {TOP_N_SLOWEST_PAGES_REG_SUMMARY ,"Exibe os detalhes do tempo de resposta das 5 páginas mais lentas por região de uma aplicação web."},
  {TOP_N_ACTIVE_REG_SUMMARY     ,"Exibe os detalhes do tempo de resposta das 5 principais regiões com o maior número de ocorrências."},
  {TOP_N_SLOWEST_PAGES_SUMMARY  ,"Exibe os detalhes do tempo de resposta das 10 páginas mais lentas de uma aplicação web."},
  {TOP_N_MOST_POPULAR_URL_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 10 páginas mais populares de uma aplicação web."},
  {URL_WATCH_LIST_SUMMARY    ,"Exibe os detalhes do tempo de resposta de páginas em uma lista de controle de página de uma aplicação web."},
  {SLOWEST_N_PAGES_BY_DOM_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 páginas mais lentas por domínio de uma aplicação web."},
  {SLOWEST_N_PAGES_BY_REG_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 páginas mais lentas por região de uma aplicação web."},
  {SLOWEST_N_PAGES_BY_VIS_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 páginas mais lentas por visitante de uma aplicação web."},
  {SLOWEST_N_PAGES_BY_WC_SUMMARY    ,"Exibe os detalhes do tempo de resposta das 5 páginas mais lentas por web cache de uma aplicação web."},
  {TOP_N_POPULAR_PAGES_DOM_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 principais páginas por domínio de uma aplicação web."},
  {TOP_N_POPULAR_PAGES_REG_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 principais páginas por região de uma aplicação web."},
  {TOP_N_POPULAR_PAGES_VIS_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 principais páginas por visitante de uma aplicação web."},
  {TOP_N_POPULAR_PAGES_WC_SUMMARY   ,"Exibe os detalhes do tempo de resposta das 5 principais páginas por web cache de uma aplicação web."},
  {PERFORMACE_ALERTS_SUMMARY    ,"Exibe todos os alertas de desempenho de uma aplicação web pendentes."},
  {USAGE_ALERTS_SUMMARY         ,"Exibe todos os alertas de uso de uma aplicação web pendentes."},
  {SYSTEM_ALERTS_SUMMARY        ,"Exibe todos os alertas de sistema de uma aplicação web pendentes."},
  {ALL_TEST_ALERTS_SUMMARY         ,"Exibe todos os alertas de teste de uma aplicação web pendentes."},
  {ALL_KEY_TEST_ALERTS_SUMMARY  ,"Exibe apenas alertas-chave de teste de uma aplicação web."},

  {URL_PERF_ALT_TEXT      ,"Vários gráficos de séries de tempo que mostram o detalhamento da camada do servidor relativo ao desempenho do URL de componentes individuais."},

  {WEBAPP_PERF_ALT_TEXT   ,"Gráfico de séries de tempo que mostra o desempenho da métrica {0}."},
  {WEBAPP_USAGE_ALT_TEXT  ,"Gráfico de séries de tempo que mostra o uso da métrica {0}."},

  {IPMSG_WEBAPP_ALERTS_REPORT                      ,"Exibe todos os alertas pendentes de sistema/desempenho/uso/serviço/teste de uma aplicação web."},
  {IPMSG_WEBAPP_TRANS_DETAILS_REPORT               ,"Exibe o desempenho de uma transação, de uma etapa e de um grupo de etapas de uma transação de disponibilidade de uma aplicação web."},
  {IPMSG_WEBAPP_URLPERF_INOC4J_REPORT              ,"Exibe o detalhamento do tempo de processamento de URL por subsistema do OC4J."},
  {IPMSG_WEBAPP_AVLBL_REPORT                       ,"Exibe o histórico de disponibilidade de uma aplicação web."},
  {IPMSG_WEBAPP_PERFUSAGE_REPORT                     ,"Exibe gráficos de métricas de uso e desempenho de uma aplicação web."},

  {IPMSG_WEBAPP_SLOWEST_BYCAT_REPORT              ,"Exibe as 5 páginas mais lentas de uma aplicação web por domínio/região/web cache/visitante."},

  {IPMSG_WEBAPP_TOP5PAGE_BYCAT_REPORT
             ,"Exibe estatísticas do tempo de resposta das 5 principais páginas mais populares por domínio/região/web cache/visitante."},
  {IPMSG_WEBAPP_TOP5SLOWESTREG_REPORT
             ,"Exibe detalhes do tempo de resposta das 5 regiões de visitantes mais lentas."},

  {SERVICE_OUTAGES                          , "No. de Paralisações de Serviço"},
  {AVAILABILTY_PERCENT                     , "Disponibilidade %"},
  {OUTAGE_CHART                             , "Horário de Paralisação do Sistema"},
  {NO_SIGNIFICANT_CAUSES_FOUND              , "Nenhuma causa de problemas significativa identificada."},
  {OUTAGE_TIME                              , "Tempo de Paralisação do Sistema (Min)"},
  {IPMSG_RCAIMPACTS_REPORT_HELP             , "Este relatório mostra os impactos de componentes mais significativos para cada componente de causa de problemas identificado pelo sistema rca. A primeira tabela mostra impactos significativos por contagem de impacto; a segunda tabela mostra os impactos significativos com tempo de paralisação do sistema. Este relatório serve para todos os alvos."},
  {IPMSG_RCAIMPACTS_REPORT_ST_HELP              , "Este relatório mostra os impactos de componentes mais significativos para cada componente de causa de problemas identificado pelo sistema rca. A primeira tabela mostra impactos significativos por contagem de impacto; a segunda tabela mostra os impactos significativos por tempo de paralisação do sistema."},

  {IPMSG_WEBAPP_DSP_TRANSPERF_DTLS_TEXT           , "Exibe os detalhes do desempenho de transação de uma Aplicação Web."},
  {IPMSG_DSPL_SYS_DET_TEXT                               , "Exibe os detalhes do sistema da aplicação web."},

  {IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP , "Este relatório mostra todos os impactos de componentes de um componente de causa de problemas específico."},
  {IPMSG_SERV_TESTSUMM_REPORT_HELP , "Este relatório sumariado mostra os tempos de resposta dos testes de serviço definidos para um alvo em relação a cada beacon."},
  {IP_PARAMETERS_ERROR                      , "Nenhum parâmetro especificado para os relatórios."},
  {MSI_PARAMS_HEADER                        , "Tipos de Impactos Mais Significativos"},
  {IMPACTS                                  , "Exibir Por Contagem de Impacto"},
  {IMPACT_DURATION                          , "Exibir Por Duração de Impacto"},
  {SVC_TEST_DAT_ERR                         ,"Erro ao obter tipos de teste de serviço."},
  {NO_SVC_TESTS_MSG                         , "Não há testes definidos para {0}"},
  {SVC_TEST_ALT_TXT                         , "Não há dados de tempo de resposta para o tipo {0}."},
  {SVC_TEST_SUMM_MSG                        , "Exibe {0} tempos de resposta para o tipo de teste do serviço."},
  {SVC_LICENSE_REP_MSG                      , "O Gerenciamento do Nível de Serviço monitora e reporta ativamente a disponibilidade e o desempenho de serviços, usando transações sintéticas (Teste de Serviço) executadas em sites remotos (Beacons). Este relatório exibe informações sobre o uso de testes de serviços e beacons."},
  {SVC_LICENSE_REP_EXP_MSG1                 , "Dependendo do tipo, um teste de serviço pode efetuar um, ou vários, testes reais. A licença Level Management Pack se aplica ao número de testes reais desempenhados."},
  {SVC_LICENSE_REP_EXP_MSG2                 , ""},
  {TEST_COUNT                               , "Contagem"},
  {TESTS_PERFORMED                          , "Testes Desempenhados"},
  {TESTS_CONFIGURED                         , "Testes Configurados"},
  {BEACON_NAME                              , "Beacon"},
  {ACTIVATION_TIME                          , "Timestamp de Ativação"},
  {HOST_NAME                                , "Host"},
  {NAME                                     , "Nome"},


  {PL_SQL_ERROR                              , "Erro PL/SQL"},
  {WEB_CACHE                                 , "Web Cache"},
  {SD_RESPONSE_TIME                          , "Tempo de Resposta SD (ms)"},
  {SD_SERVER_TIME                            , "Tempo do Servidor SD (ms)"} ,
  {MAX_RESPONSE_TIME                         , "Tempo Máx. de Resposta (ms)"} ,
  {MAX_SERVER_TIME                           , "Tempo Máx. do Servidor (ms)"} ,
  {AVG_RESPONSE_TIME_MS                      , "Tempo Médio de Resposta (ms)"},
  {AVG_SERVER_TIME                           , "Tempo Médio do Servidor (ms)"} ,
  {DHTML                                     , "DHTML"} ,
  {HTTP                                      , "HTTP" }
};
}
