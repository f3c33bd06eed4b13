/*
 * Supplies Brazilian Portuguese display text for the jobs pages as one fixed table of key and text
 * pairs. Callers never read the table directly: java.util.ResourceBundle picks this class for the
 * pt_BR locale by its name suffix and, through ListResourceBundle, turns the array returned by
 * getContents into a lookup map on first use. Many values are java.text.MessageFormat patterns
 * whose {n} slots are filled by the caller. Keys are matched exactly and case-sensitively. A key
 * that is absent here is looked up in the parent bundles, and if none of them has it, a
 * MissingResourceException is raised.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it needs to stay public with the
 * implicit public no-argument constructor. It must also keep the base-name-plus-locale suffix
 * naming, or the pt_BR lookup will skip it and fall back to a parent bundle. It holds no instance
 * state. The whole bundle is the static table below, and the superclass does all caching and key
 * lookup. Every value in the table is a String, so getString and getObject both work for any key.
 * getStringArray would fail with a ClassCastException on every one of them.
 */
public class JobsResource_pt_BR extends ListResourceBundle
{

    /**
     * ListResourceBundle calls getContents when it builds its lookup map, on the first getObject
     * or getKeys call for this bundle, and caches the resulting map. Each inner array must be a
     * pair: element 0 is the String key and element 1 is the value. If a key or value is null,
     * that map build fails with a NullPointerException. When a key occurs twice, the later pair
     * replaces the earlier one. LINK_EDIT_JOB_FMT, ORA-20437 and MULTI_TASK_JOB_TYPE each appear
     * twice with identical text, so the shown text is what callers get either way.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy. Every bundle instance, and
        // any code in the same package, sees the same element objects. A change made to an entry
        // before the superclass builds its map would therefore show up in the text of every later
        // lookup. Once the map has been built, later edits to the array are not seen through
        // getObject. The order of the pairs does not affect lookups, except that a later duplicate
        // key wins.
        return contents;
    }
    /**
     * Text that carries slots is formatted by index, not by position in the sentence. For example,
     * SUMMARY_DAYS_HRS_MINS_SECS_FMT4 with arguments (5, 4, 3, 2) gives "2 dias, 3 horas, 4
     * minutos, 5 segundos", because {0} is always seconds and {3} is days. In MessageFormat a
     * doubled single quote prints one apostrophe: LINK_CREATE_JOB_FMT with "Backup" becomes "Criar
     * Job 'Backup'". A lone quote starts a quoted run instead. Leading and trailing spaces are
     * returned as written, for example in CONFIRM and PREF_CRED_NOTSET_INSTRUCTION. Keys such as
     * JOBS_TABLE_SUSPEND_All_BUTTON must be looked up with the same mixed case.
     */
    static final Object[][] contents = {
        { "JOBS_ADMINISTRATORS_AND_ROLES",          "Administradores ou Atribuições" },        

        { "JOBS_TABLE_HEADER",    "Jobs" },
        { "JOBS_TABLE_HEADER_ALL",    "Atividade de Job" },
        { "JOBS_TABLE_HEADER_ACTIVE", "Jobs Ativos" },
        { "JOBS_TABLE_HEADER_HISTORY",    "Histórico de Jobs" },
        { "JOBS_TABLE_HEADER_LIBRARY",    "Biblioteca de Jobs" },
        { "JOBS_TABLE_HEADER_CA_LIBRARY",    "Biblioteca de Ações Corretivas" },
        { "JOBS_ADV_SEARCH_HEADER",    "Pesquisa Avançada" },
        { "JOBS_ADV_RESULTS_HEADER",    "Resultados" },
        { "JOBS_SUBTAB_ALL",  "Atividade de Job" },
        { "JOBS_SUBTAB_ACTIVE",        "Ativo" },
        { "JOBS_SUBTAB_HISTORY",     "Histórico" },
        { "JOBS_SUBTAB_LIBRARY", "Biblioteca de Jobs" },
        { "JOBS_SUBTAB_CA_LIBRARY", "Biblioteca de Ações Corretivas" },
        { "JOBS_SUBTAB_BROKEN_CA",   "Ações Corretivas Interrompidas" },
        { "LBL_BROKEN_CA", "Ações Corretivas Interrompidas" },
        { "SHORTDESC_BROKEN_CA",  "Ações Corretivas Interrompidas {0}" },
        { "BROKEN_CA_APPLIES_TO",       "Aplica-se a" },        
        { "LBL_POLICYRULE",  "Regra da Política" },
        { "LBL_KEYVALUE",  "Chave" },


        { "JOBS_TABLE_HEADER_TYPE_FMT",           "{0} Jobs" },
        { "JOBS_TABLE_ALL_TYPE",             "Tudo" }, 
        { "JOBS_TABLE_NO_JOBS",             "Nenhum Job Encontrado" },
        { "JOBS_TABLE_NO_TYPE_JOBS_FMT",           "Sem {0} Jobs" },

        /* TABLE COMMON */
        { "JOBS_TABLE_FILTER",  "Pesquisa" },        
        { "JOBS_TABLE_CREATE", "Criar Job" },
        { "JOBS_TABLE_GO_BUTTON", "Ir" },        
        { "JOBS_TABLE_ADV_SEARCH_BUTTON", "Pesquisa Avançada" },
        { "JOBS_TABLE_SEARCH_BUTTON", "Pesquisa" },
        { "JOBS_TABLE_SIMPLE_SEARCH_BUTTON", "Pesquisa Simples" },

        /* TABLE SUB TAB */
        { "JOBS_TABLE_DELETE_BUTTON",              "Deletar" },
        { "JOBS_TABLE_DELETE_ALL_BUTTON",      "Deletar Todas as Ocorrências" },
        { "JOBS_TABLE_STOP_BUTTON",                "Interromper" },
        { "JOBS_TABLE_STOP_DELETE_BUTTON", "Interromper e Deletar" },
        { "JOBS_TABLE_SUSPEND_BUTTON",          "Suspender" },
        { "JOBS_TABLE_RESUME_BUTTON",           "Retomar" },
        { "JOBS_TABLE_RETRY_BUTTON",               "Repetir" },
        { "JOBS_TABLE_CREATE_LIKE_BUTTON", "Criar Como" },
        { "JOBS_TABLE_VIEW_BUTTON",            "Exibir Definição" },
        { "JOBS_TABLE_EDIT_BUTTON",                "Editar" },
        { "JOBS_TABLE_DETALS_BUTTON",           "Exibir Resultados" },
        { "JOBS_TABLE_DELETE_RUN_BUTTON",      "Deletar Processamento" },
        { "JOBS_TABLE_SUSPEND_All_BUTTON",    "Suspender Job" },
        { "JOBS_TABLE_SUSPEND_EXEC_BUTTON",    "Suspender Execução" },
        { "JOBS_TABLE_STOP_ALL_BUTTON",           "Interromper Todas as Execuções" },        
        { "JOBS_TABLE_RESUME_JOB_BUTTON",           "Retomar Job" },     
        { "JOBS_TABLE_STOP_JOB_BUTTON",           "Interromper Job" },        

        { "JOBS_TABLE_COPY_LIB_BUTTON",        "Copiar Para Biblioteca" },

        { "JOBS_TABLE_FILTER_TYPE",              "Tipo" },
        { "JOBS_TABLE_FILTER_NAME",             "Nome" },
        { "JOBS_TABLE_FILTER_OWNER",              "Proprietário" },
        { "JOBS_TABLE_FILTER_STATUS",             "Status" },
        { "JOBS_TABLE_FILTER_TIMEFRAME",            "Início Programado" },
        { "JOBS_TABLE_FILTER_TARGET_TYPE",         "Tipo de Alvo" },       
        { "JOBS_TABLE_FILTER_TARGET_NAME",         "Nome do Alvo" },        
        {"DATAPUMP_JOB_STATUS_TIP",         "Se um job de Importação ou Exportação de um banco de dados 10g for suspenso, o status nessa página será mostrado como \"Com Falha\". Consulte a Ajuda para obter mais informações."},            
        {"GRP_NO_JOB_TYPES_AVAILABLE_TIP",         "Nenhum tipo de job apropriado foi encontrado para este alvo e para seus membros."},            

        { "JOBS_TABLE_RUNS_OR_EXEC",     "Exibir" },
        { "JOBS_TABLE_RUNS",                     "Processamentos" },
        { "JOBS_TABLE_EXECUTIONS",          "Execuções" },


        { "JOBS_STATUS_BUCKET_PROBLEM",                  "Problema" },
        { "JOBS_STATUS_BUCKET_SUSPENDED",          "Suspenso" },
        { "JOBS_STATUS_BUCKET_RUNNING",              "Processando" },
        { "JOBS_STATUS_BUCKET_SUCCEEDED",         "Bem-sucedido" },
        { "JOBS_STATUS_BUCKET_SCHEDULED",         "Programado" },

        {"FAILED_RETRY_TIP",         "A operação Repetir será processada imediatamente e poderá ignorar etapas já concluídas com sucesso."},            
        {"EXECUTING_STOP_AND_SUSPEND_TIP",         "As operações Interromper e Suspender aguardarão a conclusão da etapa atual. Um job suspenso pode ser retomado posteriormente, na etapa seguinte."},            
        {"SCHEDULED_SUSPEND_TIP",         "A operação Suspender impedirá que o job seja processado no horário programado. Um job suspenso poderá ser retomado posteriormente."},            
        {"RUN_DETAILS_OPERATION_TIP",         "Uma execução de job é constituída de uma ou mais execuções. Uma execução contém zero ou mais alvos. A operação Repetir será processada imediatamente e poderá ignorar etapas já concluídas com sucesso. As operações Interromper e Suspender aguardarão até a conclusão da etapa atual da execução de um processamento. A operação Suspender impedirá que uma execução programada entre em processamento no horário programado. Um job suspenso poderá ser retomado posteriormente."},            


        { "JOBS_TABLE_TIMEFRAME_DAY", "24 últimas horas" },
        { "JOBS_TABLE_TIMEFRAME_WEEK", "7 últimos dias" },
        { "JOBS_TABLE_TIMEFRAME_MONTH", "31 últimos dias" },
        


        /* TABLE MESSAGES */
        { "JOBS_TABLE_JOB_CREATED", "O job foi criado com sucesso" },
        { "JOBS_TABLE_JOB_MODIFIED", "O job foi modificado com sucesso" },
        { "JOBS_TABLE_JOB_RETRIED", "O job foi recuperado com sucesso" },
        { "JOBS_TABLE_JOB_RETRIED_SUM", "O job foi recuperado com sucesso. Clique no link 'Nova Tentativa' a seguir para exibir o Resumo da instância recuperada desse job. Nesta página, clique em 'Tentativa Anterior' para retornar a esse Resumo." },

        { "JOBS_TABLE_JOB_SUSPENDED",    "O job foi suspenso com sucesso. Atualmente, não é possível processar etapas suspensas" },
        { "JOBS_TABLE_JOB_EXEC_SUSPENDED",    "A execução do job foi suspensa com sucesso. Atualmente, não é possível suspender etapas em processamento." },
        { "JOBS_TABLE_JOB_RESUMED",  "O job foi retomado pelo com sucesso" },   
        { "JOBS_TABLE_JOB_EXEC_RESUMED",  "A execução do job foi retomada com sucesso" },                
        { "JOBS_TABLE_JOB_STOPPED",  "Todas as execuções do job foram interrompidas com sucesso. As etapas atualmente em processamento não serão interrompidas." },        
        { "JOBS_TABLE_JOB_RUN_STOPPED",  "O processamento do job foi interrompido com sucesso. No momento, não é possível interromper etapas em processamento." },         
        { "JOBS_TABLE_JOB_EXEC_STOPPED",  "A execução do job foi interrompida com sucesso. No momento, não é possível interromper etapas em processamento." },         


        { "JOBS_TABLE_JOB_DELETED",   "O job foi deletado com sucesso" },
        { "JOBS_TABLE_JOB_RUN_DELETED",   "O processamento do job foi deletado com sucesso" },        
        { "JOBS_TABLE_JOB_RUN_DEL_SCHED",   "O processamento do job foi deletado com sucesso e o próximo processamento foi programado" },        
        { "JOBS_TABLE_JOB_ALL_DELETED",   "Todas as ocorrências do job foram deletadas com sucesso" },               


        { "JOBS_TABLE_NO_JOBS_ERROR",  "Não é possível recuperar a lista de jobs. Verifique o arquivo de log para saber detalhes do erro."},
        { "JOBS_TABLE_HEADER_NAME",               "Nome" },
        { "JOBS_TABLE_HEADER_JOB_TYPE",           "Tipo de Job" },
        { "JOBS_TABLE_HEADER_STATUS",             "Status" },
        { "JOBS_TABLE_HEADER_OWNER",              "Proprietário" },
        { "JOBS_TABLE_HEADER_SCHEDULED",            "Programado" },
        { "JOBS_TABLE_HEADER_ENDED",             "Encerrado" },
        { "JOBS_TABLE_HEADER_TARGET",            "Alvos" },
        { "JOBS_TABLE_HEADER_TARGET_TYPE",        "Tipo de Alvo" },
        { "JOBS_TABLE_HEADER_REPEATING",         "Repetição" },
        { "JOBS_TABLE_HEADER_SUBMITTED_TO",         "Submetido a" },
        { "JOBS_TABLE_HEADER_NEXT_SCHEDULED",             "Próximo Programado" },
        
        /* LINK EXECUTIONS TO OTHER PAGES - RUN DETAILS */
        { "RUN_DETAILS_SUMMARY",                  "Processar Resumo" },
        { "RUN_DETAILS_EXEC_LIST",                "Execuções" },
        { "RUN_DETAILS_NO_EXECS",                "Nenhuma execução encontrada" },

        /* JOB RUN DETAILS 2ND LEVEL TABS */
        { "SUMMARY_RESULTS_LINK",               "Resultados" },
        { "SUMMARY_SUMMARY_LINK",               "Resumo" },
        { "SUMMARY_LOGS_LINK",               "Etapas" },

        { "SUMMARY_JOB",               "Job" },
        { "SUMMARY_JOB_TYPE",          "Tipo" },
        { "SUMMARY_JOB_OWNER",         "Proprietário" },
        { "SUMMARY_JOB_DESC",          "Descrição" },
        
        { "SUMMARY_JOB_RETRY_PREV_EXEC",   "Tentativa Anterior" }, 
        { "SUMMARY_JOB_RETRY_NEXT_EXEC", "Nova Tentativa" },
        
        { "SUMMARY_JOB_TARGETS",       "Alvos" },
        { "SUMMARY_JOB_N_TARGETS_FMT",          "{0} alvos" },
        { "SUMMARY_JOB_N_STEPS_FMT",            "{0} etapas" },

        { "SUMMARY_STATUS",           "Status" },
        { "SUMMARY_SCHEDULED",  "Programado" },
        { "SUMMARY_REPEATING",  "Repetição" },
        
        { "SUMMARY_START_DELAYED",  "Início Atrasado" },
        { "SUMMARY_RUNNING_TIME",  "Tempo Decorrido" },
        { "SUMMARY_STEP_RUNNING_TIME",  "Tempo Decorrido por Etapa" },
                        
        { "SUMMARY_SEC_DELAY_FMT",       "[{0} segundos atrasado]" },
        { "SUMMARY_SEC_DURATION_FMT",       "[{0} segundos]" },
        { "SUMMARY_SECONDS_FMT",       "{0} segundos" },
        { "SUMMARY_MINS_AND_SECS_FMT2",       "{1} minutos, {0} segundos" },
        { "SUMMARY_HRS_MINS_SECS_FMT3",       "{2} horas, {1} minutos, {0} segundos" },
        { "SUMMARY_DAYS_HRS_MINS_SECS_FMT4",       "{3} dias, {2} horas, {1} minutos, {0} segundos" },

        { "SUMMARY_STARTED",  "Iniciado" },
        { "SUMMARY_STEPS_COMPLETED",  "Etapas Concluídas" },
        
        { "SUMMARY_IN_STATUS_STEPS_FMT",      "{0} Etapas" },

        { "SUMMARY_GROUP",    "Submetido a {0}" },
        { "SUMMARY_MEMBER",    "Submeter a qualquer membro" },
        { "SUMMARY_PARAMETERS_HEADER",    "Parâmetros" },


        /* STEP LOGOUTPUT PAGE */
        
        { "LOG_TABLE_NAME_COLUMN",         "Nome" },
        { "LOG_TABLE_TARGETS_COLUMN",         "Alvos" },
        { "LOG_TABLE_STATUS_COLUMN",         "Status" },
        { "LOG_TABLE_STARTED_COLUMN",         "Iniciado" },
        { "LOG_TABLE_RUNNING_TIME_COLUMN",         "Tempo Decorrido por Etapa (segundos)" },
        { "EXEC_TABLE_RUNNING_TIME_COLUMN",         "Tempo Decorrido (segundos)" },
        { "LOG_TABLE_NO_STEPS",         "Não foram encontradas etapas" },
        { "LOG_TABLE_NO_STEPS_YET",         "Ainda não foram encontradas etapas" },
        
        
        { "STEP_LOG_STEPSET_HEADER_FMT",         "{0} Info" },
        { "STEP_LOG_STEP_ID",         "ID da Etapa" },
        { "STEP_LOG_EXIT_CODE",         "Código de Saída" },
        { "STEP_LOG_ITERATE_PARAM",         "Iterar Parâm." },
        { "STEP_LOG_ITERATE_PARAM_INDEX",         "Iterar Índice de Parâm." },
        { "STEP_LOG_COMMAND",         "Comando" },
        
        { "STEP_LOG_COMMAND_BLOCKS",         "Blocos de Comandos" },

        { "STEP_LOG_SHOW_MORE",         "Mostrar mais" },
        { "FIRST_N_LINES_NOT_SHOWN",         "----- Primeiras {0} linhas não mostradas -----" },
        { "STEP_LOG_NO_OUTPUT",         "Nenhuma Saída para esta etapa" },
        { "STEP_LOG_NO_OUTPUT_YET",         "Aguardando Saída" },
        { "STEP_LOG_OUTPUT_HEADER",         "Log de Saída" },
        { "STEP_LOG_ERROR_HEADER",         "Log de Erros" },

        { "STEP_LOG_KILL_STEP_BUTTON",         "Eliminar Etapa" },

        { "STEP_LOG_KILL_INFO_MISSING_ERR",         "Falha ao recuperar todas as informações necessárias para eliminar a etapa." },
        { "STEP_LOG_KILL_AGENT_UNSUPPORTED_ERR",         "Esta operação não é suportada pelo agente que está processando esta etapa." },
        { "STEP_LOG_KILL_AGENT_COMM_ERR",         "Houve um problema na comunicação com o agente. Erro: {0}" },
        { "STEP_LOG_KILL_OPERATION_ERR",         "Falha ao eliminar a etapa. Erro: {0}" },
        { "STEP_LOG_KILL_SUCCESSFUL",         "A etapa foi eliminada com sucesso." },
        { "STEP_LOG_KILL_ALREADY_COMPLETED",         "A etapa não foi eliminada porque já foi incluída." },

        

        
        { "COMMAND_BLOCK_COMMAND_BLOCK",         "Bloco de Comandos" },
        { "COMMAND_BLOCK_STATUS",         "Status do Bloco de Comandos" },
        { "COMMAND_BLOCK_TEXT_ID",         "ID do Texto do Comando" },
        { "COMMAND_BLOCK_TEXT_HEADER",         "Texto do Comando" },
        { "COMMAND_BLOCK_ERROR_HEADER",         "Mensagem de Erro" },
        

        
        { "LINK_JOB_RUN_DETAILS_LINK_FMT",         "Processamento do Job: {0}"  },
        { "LINK_JOB_RESULTS_LINK_FMT",         "Execução: {0}"  },
        { "TEST_5091767_RESULTS_LINK_FMT",         "Execução do Teste 5091767: {0}"  },
        { "LINK_JOB_RESULTS_LINK",   "Execução"},
        { "TEST_5091767_RESULTS_LINK",         "Execução do Teste 5091767"  },
        { "LINK_CA_RESULTS_LINK_FMT",         "Execução de Ação Corretiva: {0}"  },
        { "LINK_JOB_TASK_LINK_FMT",         "Tarefa: {0}"  },
        { "LINK_JOB_STEP_LINK_FMT",         "Etapa: {0}"  },
        { "LINK_JOB_SUMMARY_LINK_FMT",         "{0} : Resumo"  },        
        { "LINK_JOB_LOG_LINK_FMT",         "{0} : Logs"  },        
        { "LINK_STEP_LOG_FMT",         "Etapa: {0}" },
        { "LINK_COMMAND_BLOCK_FMT",         "Bloco de Comandos: {0}"  },
        

        
        { "LINK_CREATE_JOB_FMT",         "Criar Job ''{0}''" },
        { "LINK_CREATE_JOB_SCHEDULE_FMT",         "Criar Job ''{0}'': Programação" },
        { "LINK_CREATE_JOB_ACCESS_FMT",         "Criar ''{0}'' Job : Acesso" },
       
        { "LINK_CREATE_JOB_ADD_ACCESS_FMT",         "Criar ''{0}'' Job : Adicionar Administradores e Atribuições" },
        
        { "LINK_VIEW_JOB_FMT",         "Exibir Job {0}" },
        { "LINK_VIEW_JOB_SCHEDULE_FMT",         "Exibir Job {0} : Programar" },
        { "LINK_VIEW_JOB_ACCESS_FMT",         "Exibir Job {0} : Acesso" },
        { "LINK_VIEW_JOB_ADD_ACCESS_FMT",         "Exibir Job {0} : Adicionar Administradores e Atribuições" },
        
        { "LINK_EDIT_JOB_FMT",         "Editar Job {0}" },               
        { "LINK_EDIT_JOB_FMT",         "Editar Job {0}" },        
        { "LINK_EDIT_JOB_SCHEDULE_FMT",         "Editar Job {0} : Programar" },
        { "LINK_EDIT_JOB_ACCESS_FMT",         "Editar Job {0} : Acesso" },
        { "LINK_EDIT_JOB_ADD_ACCESS_FMT",         "Editar Job {0} : Adicionar Administradores e Atribuições" },
       

        { "HEADER_CREATE_JOB",         "Criar Job ''{0}''" },
        { "HEADER_CREATE_LIB_JOB",         "Criar ''{0}'' Job de Biblioteca" },
        { "HEADER_CREATE_COPY_LIB_JOB",         "Criar Job de Biblioteca ''{0}'' do Job ''{1}''" },
        { "HEADER_CREATE_SUBMIT_LIB_JOB",         "Submeter Job ''{0}'' do Job de Biblioteca ''{1}''" },
        { "HEADER_CREATE_SUBMIT_LIB_JOB_2",         "Criar Job ''{0}'' do Job de Biblioteca ''{1}''" },
        
        { "HEADER_CREATE_CA",         "Criar ''{0}'' Ação Corretiva" },        
        { "HEADER_EDIT_JOB",         "Editar ''{0}'' Job: {1}" },        
        { "HEADER_EDIT_LIB_JOB",         "Editar ''{0}'' Job de Biblioteca: {1}" },   
        { "HEADER_EDIT_CA",         "Editar ''{0}'' Ação Corretiva: {1}" },        
        { "HEADER_VIEW_JOB",         "Exibir ''{0}'' Job: {1}" },  
        { "HEADER_VIEW_CA",         "Exibir ''{0}'' Ação Corretiva: {1}" },  
        { "HEADER_CREATE_TASK",         "Adicionar ''{0}'' Tarefa" },  
        { "HEADER_EDIT_TASK",         "Editar ''{0}'' Tarefa: {1}" },       
        { "HEADER_VIEW_TASK",         "Exibir ''{0}'' Tarefa: {1}" },     
        
        { "HEADER_CREATE_ABORT_TASK",         "Adicionar ''{0}'' Tarefa de Handler de Erro de Inicialização" },  
        { "HEADER_EDIT_ABORT_TASK",         "Editar ''{0}'' Tarefa de Handler de Erro de Inicialização: {1}" },       
        { "HEADER_VIEW_ABORT_TASK",         "Exibir ''{0}'' Tarefa de Handler de Erro de Inicialização: {1}" },     

        
        /* CREATE JOB BUTTONS */
        { "CREATE_JOB_CLOSE_BUTTON",         "Fechar" },
        { "CREATE_JOB_CANCEL_BUTTON",         "Cancelar" },
        { "CREATE_JOB_OK_BUTTON",         "OK" },
        { "CREATE_JOB_CONTINUE_BUTTON",         "Continuar" },                

        { "CREATE_JOB_DEFINITION_LINK", "Geral"},
        { "CREATE_JOB_PARAMETERS_LINK", "Parâmetros"},
        { "CREATE_JOB_CREDENTIALS_LINK", "Credenciais"},
        { "CREATE_JOB_SCHEDULE_LINK", "Programação" },
        { "CREATE_JOB_ACCESS_LINK", "Acessar" },
        { "CREATE_JOB_TASKS_LINK", "Tarefas" },
            
        
        /* CREATE JOB TAB*/
        { "CREATE_JOB_SQL_SCRIPT",    "Script SQL" },
        { "CREATE_JOB_SQL_SCRIPT_TIP",    "Informe a SQL ou um nome de script totalmente qualificado nos hosts remotos, por exemplo, \"@script\"" },

        { "CREATE_JOB_SQL_PARAMETERS_TIP",    "Informe parâmetros opcionais para SQL*Plus." },

        { "CREATE_JOB_DB_GROUP_TARGET",        "Grupo de Bancos de Dados" },
        { "CREATE_JOB_RAC_TARGET",             "Bancos de Dados de Cluster" },
        { "CREATE_JOB_DB_TARGET",              "Bancos de Dados" },
        { "CREATE_JOB_DB_TARGET_TIP",          "Adicione ou Remova bancos de dados nos quais deseja processar este job. Todos os bancos de dados listados serão usados para este job. Para remover um banco de dados, selecione-o e pressione 'Remover'." },

        { "CREATE_JOB_NAME",     "Nome do Job" },
        { "CREATE_JOB_DESCRIPTION",     "Descrição" },
        
        { "CREATE_JOB_IMPORT",  "Importar" },
        { "CREATE_JOB_PARAMETERS",  "Parâmetros" }, 
        
        /* CREDENTIALS TAB */
        { "CREATE_JOB_HOST_CREDENTIALS",  "Credenciais do Host" },
        { "CREATE_JOB_HOST_CREDENTIALS_TIP",  "Essas credenciais serão usadas para todos os hosts" },
        { "CREATE_JOB_DB_CREDENTIALS",  "Credenciais do Banco de Dados" },
        { "CREATE_JOB_DB_CREDENTIALS_TIP",  "Essas credenciais serão usadas para todos os bancos de dados" },
        { "CREATE_JOB_USERNAME",  "Nome do usuário" },
        { "CREATE_JOB_PASSWORD",  "Senha" },
        { "CREATE_JOB_ROLE",  "Atribuição" },

        /* OS COMMAND TAB */
        { "CREATE_JOB_OS_COMMAND",  "Comando" },
        { "CREATE_JOB_OS_COMMAND_TIP",  "Informe o comando completo, incluindo parâmetros." },
        { "CREATE_JOB_OS_PARAMETERS_TIP",  "Os parâmetros do comando são opcionais e separados por vírgulas (,)" },

        
        { "CREATE_JOB_HOST_GROUP_TARGET", "Grupo de Hosts" },
        { "CREATE_JOB_CLUSTER_TARGET", "Clusters" },
        { "CREATE_JOB_HOST_TARGET", "Hosts" },
        { "CREATE_JOB_TARGET", "Alvos" },
        { "CREATE_JOB_TARGET_TIP",          "Adicione ou remova alvos nos quais processará este job. Todos os alvos listados serão usados para esse job. Para remover um alvo, selecione-o e pressione 'Remover'." },
        { "CREATE_JOB_HEADER_TARGET_NAME",          "Nome do Alvo" },
        { "CREATE_JOB_HEADER_TARGET_TYPE",          "Tipo de Alvo" },
        { "CREATE_JOB_HEADER_TARGET_HOST",          "Host" },
        { "CREATE_JOB_NO_TARGETS_SELECTED",          "Nenhum alvo selecionado no momento." },
        { "CREATE_JOB_NO_TASKS_ADDED",          "Nenhuma tarefa adicionada." },

        { "CREATE_JOB_OS_SCRIPT", "Script do Sistema Operacional" },
        { "CREATE_JOB_OS_SCRIPT_TIP",  "Informar Script." },


        { "CREATE_JOB_ADD_TARGETS",  "Adicionar Alvos" },
        
        { "CREATE_JOB_ADD_GROUP",  "Adicionar Grupo" },

        { "CREATE_JOB_TARGETS_OR_GROUP",  "Selecione um único grupo ou um conjunto de alvos como o destino deste job. Se um grupo for o destino do job, ele deverá ser o único destino."},
        { "CREATE_JOB_NO_SELECTION_ERROR",  "Nenhum job selecionado"},
        { "CREATE_JOB_MAYBE_MORE_EXECS",  "O job está sendo executado. Se esta for a última execução; as edições serão ignoradas."},
        { "CREATE_JOB_NO_MORE_EXECS",  "Nenhuma execução programada - este job não pode ser modificado."},
        { "CREATE_JOB_NO_MORE_EX_EXCPT_ACC",  "Nenhuma execução programada. Este job não pode ser modificado, exceto para acesso."},
        { "CREATE_JOB_NO_VIEW_ALL_TARGETS",  "Não é possível editar o job pois você não possui VIEW ou o privilégio acima sobre todos os alvos para os quais esse job foi submetido."},
        { "CREATE_JOB_RETRY_IGNORES_CHGS",  "Se este job for repetido, as alterações feitas serão ignoradas e os parâmetros originais do job serão usados. Processe o recurso Criar Como e processe novamente o job para usar novos parâmetros."},
        
        { "CREATE_JOB_NO_JOB_DATA_ERROR",  "Não é possível obter dados para este job.  "},
        { "CREATE_JOB_REASSIGNED_ERROR",  "Este job foi redesignado ao proprietário atual mediante a deleção do proprietário anterior. Acesse a página Credenciais e especifique as credenciais que o job deverá usar."},
        { "CREATE_JOB_MT_REASSIGNED_ERROR",  "Este job foi redesignado ao proprietário atual mediante a deleção do proprietário anterior. Acesse a página Credenciais de cada tarefa e especifique as credenciais que cada tarefa deverá usar."},
        
        { "CREATE_JOB_OPERATION_NOT_PERMITTED",  "Esta operação não é permitida."},

        { "RETRY_CONFIRM_WARN_FMT",  "Repetir esta execução do job: {0}?"},
        { "RESUME_CONFIRM_WARN_FMT",  "Apenas esta execução não pode ser retomada porque o job inteiro foi suspenso. Deseja retomar o job: {0}?"},

        { "RETRY_CONFIRM_WARN2",  "O Job Repetir será processado imediatamente. As etapas concluídas com sucesso são normalmente ignoradas."}, 
        { "STOP_DELETE_CONFIRM_WARN_FMT",  "Deseja interromper e deletar o job: {0}"},
        { "STOP_DELETE_RUN_CONFIRM_WARN2",  "O processamento deste job tem execuções programadas, em andamento ou suspensas, e deverá ser interrompido caso você deseje deletá-lo."},
        { "STOP_DELETE_CONFIRM_WARN2",  "Este job tem execuções programadas, ainda em execução ou suspensas, e deverá ser interrompido caso você deseje deletá-lo."},        

        { "DELETE_CONFIRM_FMT",  "Deletar job: {0}"},
        { "DELETE_ALL_CONFIRM_FMT",  "Deletar apenas esse processamento ou todos os processamentos do job: {0}"},
        { "DELETE_ALL_REPEAT_CONFIRM",  "Este job tem uma programação repetida."},
        { "DELETE_ALL_REPEAT_DONE_CONFIRM",  "Este job tem uma programação repetida e todos os processamentos foram programados."},
        
        { "STOP_CONFIRM_FMT",  "Interromper todas as execuções deste job: {0}?"},
        { "STOP_CONFIRM_ALL_TGT_FMT",  "Interromper todas as execuções deste job: {0} em todos os {1} alvos?"},
        { "STOP_CONFIRM_TGT_FMT",  "Interromper todas as execuções deste job: {0} no alvo: {1}?"},

        { "SUSPEND_CONFIRM_FMT",  "Suspender job {0}"},
        { "SUSPEND_CONFIRM_ALL_TGT_FMT",  "Suspender o job: {0} em todos os {1} alvos?"},
        { "SUSPEND_CONFIRM_TGT_FMT",  "Suspender o job: {0} no alvo: {1}?"},

        { "RETRY_JOB_TITLE_FMT",  "Repetir Job {0}"},
        { "DELETE_JOB_TITLE_FMT",  "Deletar Job {0}"},
        { "STOP_JOB_TITLE_FMT",  "Interromper Job {0}"},
        { "SUSPEND_JOB_TITLE_FMT",  "Suspender Job {0}"}, 
        
        { "DELETE_JOB_GENERIC_ERROR",  "Ocorreu um erro durante a suspensão, interrupção ou deleção do job"},
        { "RETRY_JOB_GENERIC_ERROR",  "Ocorreu um erro durante a repetição do job"},

        { "SUSPEND_CONFIRM2",  "Se o job inteiro for suspenso, quaisquer novas execuções também serão suspensas"},
        { "STOP_ONE_EXEC_CONFIRM_FMT",  "Deseja interromper esta execução do job: {0}?"}, 

        { "RETRY_All_CONFIRM_WARN_FMT",  "Repetir apenas essa execução ou todas as execuções com falha neste processamento do job: {0}?"},
        { "SUSPEND_ALL_CONFIRM_FMT",  "Suspender o job inteiro ou apenas esta execução do job: {0}?"},
        { "SUSPEND_CONFIRM_EXEC_FMT",  "Suspender esta execução do job: {0}?"},
        
      
        { "CREATE_UNSUPPORTED_ERROR",  "Operação para criar não é suportada para este tipo de job"}, 
        { "CREATE_LIKE_UNSUPPORTED_ERROR",  "A operação Criar Como não é suportada para este tipo de job."}, 
        { "CREATE_COPY_LIB_UNSUPPORTED_ERROR",  "A operação Copiar para Biblioteca não é suportada para este tipo de job."}, 
        { "EDIT_UNSUPPORTED_WARNING",  "A operação de edição não é suportada para este tipo de job; apenas informações gerais sobre o job podem ser atualizadas"}, 
        { "VIEW_UNSUPPORTED_WARNING",  "A operação de criação de view não é suportada para este tipo de job; apenas informações gerais sobre o job podem ser exibidas"}, 

        { "NO_SUCH_JOB_ERROR",  "O job não existe mais ou você não tem acesso a ele."}, 
        { "EDIT_UNSUPPORTED_ERROR",  "A operação Editar não é suportada para este tipo de job."}, 
        { "RETRY_UNSUPPORTED_ERROR",  "A operação Repetir não é suportada para este tipo de job."}, 
        { "SUSPEND_UNSUPPORTED_ERROR",  "As operações Suspender e Retomar não são suportadas para este tipo de job."}, 
        { "NO_PRIVILEGE_FOR_MODIFY_INFO",  "Você só pode exibir este job."}, 
        { "MODIFY_JOB_PAGES_INFO",  "Você pode editar apenas o seguinte neste job: {0}"}, 
        
        { "STOP_DELETE_RUN_OPTION",  "Interrompa e Delete apenas este processamento do job."}, 
        { "STOP_DELETE_ALL_RUN_OPTION",  "Interromper e Deletar todas os processamentos do job"}, 
        { "DELETE_RUN_OPTION",  "Deletar apenas este processamento do job"}, 
        { "DELETE_ALL_RUN_OPTION",  "Deletar todos os processamentos do job"}, 
        
        { "ONE_TYPE_RESTRICTION",  "Bancos de Dados e Real Application Clusters podem ser adicionados ou Hosts e Clusters podem ser adicionados, mas não é possível selecionar alvos de todos os quatro tipos juntos. Para selecionar alvos desse tipo, remova todos os alvos selecionados no momento."}, 
        
        { "LINK_CREATE_JOB_ACCESS_LIB_FMT",  "Criar ''{0}'' Job de Biblioteca: Acesso"},
        { "LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT",  "Criar ''{0}'' Job de Biblioteca : Adicionar Administradores e Atribuições"},
        { "LINK_VIEW_JOB_ACCESS_LIB_FMT",  "Exibir Job de Biblioteca {0} : Acesso"},
        { "LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT",  "Exibir Job de Biblioteca {0} : Adicionar Administradores e Atribuições"},
        { "LINK_EDIT_JOB_ACCESS_LIB_FMT",  "Editar Job de Biblioteca {0} : Acesso"},
        { "LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT",  "Editar Job de Biblioteca {0} : Adicionar Administradores e Atribuições"},

        { "SEARCHTEXT_ADDACCESSPAGE",  "Para encontrar seu item, digite uma palavra no campo de texto e/ou selecione uma no campo de tipo. Em seguida, clique em Ir. Para ver uma lista de todos os itens, limpe a caixa de pesquisa e clique em Ir." }, 
        
        { "TIP_ACCESS_PAGE1", "Esta tabela contém Administradores e Atribuições com acesso a este job." },
        { "NAME", "Nome" },
        { "TYPE", "Tipo" },
        { "ACCESS_TO_ALL_TARGETS",  "Acesso a Todos os Alvos" },
        { "ADD",                    "Adicionar" }, 
        { "ACCESS_LEVEL", "Nível de Acesso" },     
        { "VIEW", "Exibir" },                
        { "FULL", "Completo" },
        { "SUPERADMINISTRATOR", "SuperAdministrador" },
        { "ADMINISTRATOR", "Administrador" },
        { "ROLE", "Atribuição" },
        { "OWNER", "Proprietário" },

        { "ALL", "Administrador e Atribuição" },
       
        { "SEARCH",             "Pesquisa" },
		{ "RESULTS",            "Resultados" },
		{ "ACCESS_USER_LIST_SPECIFIED",       "Especifique lista de usuários a adicionar separados por ponto-e-vírgula" },
		{ "NEW",                "Novo" },
		{ "REMOVE",             "Remover" },
		{ "REMOVE_ALL",         "Remover Tudo" },
		{ "ADD_BUTTON",         "Adicionar" }, 
		{ "NO_ITEMS_FOUND",     "Nenhum item encontrado" },		
		{ "DUPLICATE_ROWS",    "Alguns administradores ou atribuições não foram adicionados porque já estavam na tabela." }, 
		{ "NO_SELECTION_ADD",        "Faça uma seleção e clique em Adicionar ou Cancelar." }, 
		{ "ZERO_SELECTION",                 "Para adicionar administradores ou atribuições, especifique critérios de pesquisa, clique em IR, selecione um ou mais administradores ou atribuições nos resultados e clique em Adicionar." }, 
        { "WARNING",		         "Informações" },
        { "ERROR",        "Erro" },
                    
        { "CREATE_JOB_SUBMIT_BUTTON",				 "Submeter" },
        { "SAVE_TO_LIBRARY_BUTTON",    "Salvar em Biblioteca" },
        { "CREATE_JOB_SAVE_TO_LIBRARY_BUTTON",		 "Submeter e Salvar" },

        { "LIB_JOBS_TABLE_ACCESS",        "Acessar" },
        
        { "JOBS_TABLE_NO_LIB_JOBS",             "Nenhum Job de Biblioteca Encontrado" },
        
        { "LIB_JOBS_TABLE_CREATE", "Criar Job de Biblioteca" },
        { "LINK_CREATE_LIB_JOB_FMT",         "Criar ''{0}'' Job de Biblioteca" },
        
        { "LINK_CREATE_LIB_JOB_SCHEDULE_FMT",         "Criar ''{0}'' Job de Biblioteca: Programação" },
        
        { "LINK_VIEW_LIB_JOB_FMT",         "Exibir Job de Biblioteca {0}" },        
        { "LINK_VIEW_LIB_JOB_SCHEDULE_FMT",         "Exibir Job de Biblioteca {0} : Programação" },
        
        { "LINK_EDIT_LIB_JOB_FMT",         "Editar Job de Biblioteca {0}" },        
        { "LINK_EDIT_LIB_JOB_SCHEDULE_FMT",         "Editar Job de Biblioteca {0} : Programação" },
        
        { "DELETE_LIB_JOB_TITLE_FMT",  "Deletar Job de Biblioteca {0}"},
        { "LIB_DELETE_CONFIRM_FMT",  "Deletar job de biblioteca: {0}?"},
        { "LIB_SUBMIT_CONFIRM_FMT",  "Submeter job de biblioteca: {0}?"},
        { "LIB_SUBMIT_JOB_TITLE_FMT",  "Submeter Job de Biblioteca: {0}"},
        { "LIB_SUBMIT_JOB_NAME_TIP",  "Forneça um nome exclusivo para o job a ser submetido."},
        
        { "LIB_JOB_CREATED", "Job de biblioteca criado com sucesso" },
        { "LIB_JOB_MODIFIED", "Job de biblioteca modificado com sucesso" },
        { "LIB_JOB_DELETED",   "Job de biblioteca deletado com sucesso" },
        { "LIB_JOB_SUBMITTED",   "O job foi submetido da biblioteca com sucesso" }, 
                

        { "SEARCH_TIP_TEXT",  "Informar \"backup\" retornará todos os jobs com um nome que começa com \"backup\" (distinção entre maiúsculas/minúsculas)."},

        { "LIB_JOB_INTRO",  "Jobs de biblioteca são modelos de definição de jobs que podem ser reutilizados entre administradores."},
        
        { "GROUP_NAME_NOT_UNIQUE",  "Especifique exatamente um Grupo, Cluster ou Banco de Dados do Cluster."}, 
        
        { "ORA-20200",                      "Nome de usuário inválido - deve ter menos de 31 caracteres, começar por alfa e conter apenas alfanuméricos ou sublinhados"} , 
        { "ORA-20201",                      "Senha inválida - deve ter menos de 31 caracteres, começar por alfa e conter apenas alfanuméricos e sublinhados"} ,
        { "ORA-20203",                      "Nome de atribuição inválido - deve ter menos de 26 caracteres, começar por alfa e conter apenas alfanuméricos e sublinhados"} ,
        { "ORA-20206",                      "Não foram encontrados alvos que correspondam aos critérios de pesquisa." } ,
        { "ORA-20207",       "Descrição inválida - não pode ultrapassar 64 caracteres" },
                   
        { "ORA-20217",       "Falha ao modificar" },
        { "ORA-20219",       "Falha ao conceder" },

        { "ORA-20221",                      "Você não tem acesso suficiente para executar esta operação."},
        
        { "ORA-20426",                      "Não é possível suspender o job: não há execuções ativas a serem suspensas." },
        { "ORA-20427",                      "tipo de job marcado como impossível de ser suspenso." },
        { "ORA-20428",                      "Não é possível suspender a execução: job está suspenso." },
        { "ORA-20429",                      "Não é possível suspender execuções finalizadas." },
        { "ORA-20430",                      "Não é possível suspender a execução: a execução está suspensa no momento." }, 
        { "ORA-20437",                      "Não é possível suspender o job: job está sendo redesignado." },
        { "ORA-20437",                      "Não é possível suspender o job: job está sendo redesignado." },
        { "ORA-20438",                      "Não é possível suspender a execução: job está sendo redesignado." },
        { "ORA-20431",                      "Não é possível retomar job: o job não foi suspenso, mas as execuções poderão ser. Se uma ou mais execuções forem suspensas, retome cada uma individualmente." },
        { "ORA-20432",                      "Não é possível retomar execução: o job está atualmente suspenso, mas as execuções não poderão ser suspensas. Para retomar o job, retome o processamento do job." },
        { "ORA-20433",                      "Não é possível retomar a execução: a execução não está suspensa no momento."},
        
    
        /* SUBMIT PAGE ERRORS */
        { "ORA-20233",    "A lista de alvo do job está vazia ou a programação fornecida possuía horários de início e término inválidos."}, 
        { "ORA-20401",        "Já existe um job com o nome especificado. Forneça outro nome."}, 
        { "ORA-20400",        "O tipo de job especificado não existe."},
        { "ORA-20402",        "Um ou mais parâmetros de job necessários não foram encontrados."},
        { "ORA-20403",        "O job não existe mais ou você não tem acesso a ele."},
        { "ORA-20404",        "Um ou mais parâmetros de origem para o job especificado não foram encontrados ou são inválidos."},
        { "ORA-20405",        "A origem do parâmetro SQL encontrou um erro ao executar uma instrução SQL."}, 
        { "ORA-20406",        "Um ou mais alvos são inválidos ao submeter um job."},
        { "ORA-20407",        "Há um ou mais valores de parâmetros incorretos."},
        { "ORA-20408",        "O job especificado já terminou a execução e não pode ser suspenso."},
        { "ORA-20409",        "O job especificado não pode ser submetido novamente. Ele possui execuções ativas ou não possui execuções com falha."},
        { "ORA-20410",        "A programação especificada para o job é inválida."},
        { "ORA-20411",        "Um ou mais parâmetros de job estão especificados incorretamente."},        
        { "ORA-20413",        "Um ou mais parâmetros de segurança para o job são inválidos."},
        { "ORA-20414",        "O job especificado, o processamento ou a execução do job ainda está ativa. Deve-se concluir seu processamento ou interrompê-lo antes de deletá-lo. Filtre pelo status 'Ativo' para ver execuções ativas." },
        { "ORA-20415",        "A execução especificada não existe ou é uma origem para uma ou mais execuções."},
        { "ORA-20418",        "Um ou mais parâmetros são inválidos para o evento especificado."},
        { "ORA-20419",        "Não é possível obter bloqueios globais ou exclusivos para a execução especificada."},
        { "ORA-20422",        "Não é possível suspender o job: job já está suspenso."},
        { "ORA-20423",        "A execução do job especificado já foi reiniciada."},
        { "ORA-20434",        "A etapa especificada não existe."},
        { "ORA-20439",        "Há execuções programadas além do horário de término especificado."},
        { "ORA-20441",        "A lista de alvos está vazia ou o composto selecionado não possui alvos do tipo necessário."},
        { "ORA-20442",        "O horário inicial/de término é inválido."},
        { "ORA-20443",        "Esta execução não pode ser recuperada. O job ou o tipo de job foi marcado como não reiniciável."},
        { "ORA-20444",        "Esta execução não pode ser repetida. Um ou mais alvos em que a execução foi deletada."},        
        { "ORA-20451",        "Um Grupo deve ser o único alvo na lista."},
        { "ORA-20452",        "Só é possível selecionar um alvo para esta operação."},
        { "ORA-20453",        "Essa operação não é permitida neste tipo de job."},        
        { "ORA-20454",        "A etapa está não sendo processada."},
        { "ORA-20455",        "Você não tem acesso para eliminar a etapa."},
        { "ORA-20456",        "Esta etapa não pode ser eliminada."},
 
        /* LIBRARY ERR MESSAGES */                
        { "LIB_ORA_20233",  "Nenhum alvo está selecionado no momento para o job de biblioteca {0}. Edite o job de biblioteca, selecione pelo menos um alvo ou use o job de biblioteca Criar Como."}, 
            
        
        /*  Credentials */
        { "CREATE_JOB_HOST_PREFCRED_TIP",         "Especifique as credenciais do Host a serem usadas para o job. Você pode usar credenciais preferenciais ou sobrepô-las para todos os alvos." },                
        { "CREATE_JOB_HOSTDB_PREFCRED_TIP",         "Especifique as credenciais do Host e do Banco de Dados a serem usadas para o job. Você pode usar credenciais preferenciais ou sobrepô-las para todos os alvos." },                
        { "HOST_DATABASE_CREDENTIALS", "Credenciais do Host e do Banco de Dados" },
        { "USE_PREF_CRED",   "Usar Credenciais Preferenciais" },
        { "OVERRIDE_PREF_CRED",         "Sobrepor Credenciais Preferenciais" },
        { "PREF_CRED_TYPE",     "Tipo de Credencial" },
        { "PREF_CRED_LEVEL_NORMAL",     "Normal" },
        { "PREF_CRED_LEVEL_PRIV",     "Privilegiada" },
        { "HOST_USERNAME", "Nome do Usuário do Host" },
        { "HOST_PASSWORD", "Senha do Host" },
        { "DATABASE_USERNAME", "Nome do Usuário do Banco de Dados" },
        { "DATABASE_PASSWORD", "Senha do Banco de Dados" },
        { "DATABASE_ROLE", "Atribuição de Banco de Dados" },
        { "REENTER_HOST_PASSWORD", "Confirmar Senha do Host" },
        { "REENTER_DB_PASSWORD", "Confirmar Senha do Banco de Dados" },
        { "JOB_CRED_INSTR",         "O {0} usará as seguintes credenciais:" },                
        { "SHOW_LINK",   "Mostrar" },
        { "RELATED_LINK",   "Links Relacionados" },
        { "SHOW_PREF_CREDS",   "Mostrar Credenciais Preferenciais" },
        { "PREFERRED_CREDENTIALS",   "Credenciais Preferenciais" },
        { "INVALID_CREDS",   "Credenciais Inválidas." },
        { "INVALID_HOST_CREDS_USERNAME",   "O nome de usuário do host deve ser especificado." },
        { "INVALID_HOST_CREDS_PASSWORD",   "A senha do host deve ser especificada." },
        { "INVALID_HOST_PASSWORD_REENTER",   "A senha do host informada novamente não coincide com a original." },
        { "INVALID_DB_CREDS_USERNAME",   "O nome de usuário do banco de dados deve ser especificado." },
        { "INVALID_DB_CREDS_PASSWORD",   "A senha do banco de dados deve ser especificada." },
        { "INVALID_DB_PASSWORD_REENTER",   "A senha do banco de dados informada novamente não coincide com a original." },
        { "PREF_CRED_UNSUPPORTED",   "O uso de credenciais preferenciais não é suportado por este job." },
        { "PREF_CRED_UNSUPPORTED_KEY",   "Credenciais Preferenciais Não Suportadas" },
        { "TARGET_PREF_CRED_NOTSET",   "Estas credenciais preferenciais não foram definidas:{0}. Defina credenciais preferenciais para esses alvos ou sobreponha credenciais preferenciais{1}." },
        { "TARGET_PREF_CRED_NOTSET_COUNT",   "Não estão definidas credenciais preferenciais para os alvos {0}." },
        { "PREF_CRED_NOTSET_INSTRUCTION",   " Defina credenciais preferenciais para todos os alvos selecionados ou use Sobrepor Credenciais Preferenciais." },
        
        { "SHOW_ONLY_ACCESS",   "Mostrar todos os jobs no alvo especificado, independentemente de meu acesso aos jobs" },
        { "SHOW_ONLY_ONECKBOX_TIP",   "Aplicável quando exatamente um alvo for especificado." },
        { "SHOW_ONLY_ONECKBOX_TIP_2",   "Não será possível exibir os resultados dos jobs aos quais você não tem acesso." },


        { "OBSOLETE_AVAILABLE_PROPERTIES",   "Propriedades Disponíveis de OBSOLETE_" },
        { "SHOW_AVAILABLE_PROPERTIES",   "Mostrar Propriedades de Alvo Disponíveis" },
        { "HIDE_AVAILABLE_PROPERTIES",   "Ocultar Propriedades de Alvo Disponíveis" },

        { "AVAILABLE_PROPERTIES_SUMMARY",   "Esta tabela lista as propriedades que podem ser especificadas para o job." },
        { "PROP_NAME",   "Nome" },
        { "PROP_DESC",   "Descrição" },
        { "PROP_EMD_ROOT_DESC",   "localização de Agente" },
        { "PROP_PERLBIN_DESC",   "localização de binário Perl usado por Agente" },
        { "PROP_SCRIPTSDIR_DESC",   "localização de scripts usados por Agente" },
        { "PROP_NAME_DESC",   "nome de alvo" },
        { "PROP_TYPE_DESC",   "tipo de alvo" },
        { "PROP_OS_DESC",   "sistema operacional" },
        { "PROP_VERSION_DESC",   "versão do sistema operacional" },
        { "PROP_PLATFORM_DESC",   "plataforma de hardware do host" },
        { "PROP_MACHINENAME_DESC",   "nome do host" },
        { "PROP_MACHINELIST_DESC",   "lista de hosts no cluster" },
        { "PROP_PORT_DESC",   "porta de listener" },
        { "PROP_SID_DESC",   "Oracle SID" },
        { "PROP_INSTANCENAME_DESC",   "nome de instância do banco de dados" },
        { "PROP_ORACLEHOME_DESC",   "diretório em que o banco de dados está instalado" },
        { "PROP_DBVERSION_DESC",   "versão do banco de dados" },
        { "PROP_RACOPTION_DESC",   "indica se o banco de dados está com cluster" },
        { "PROP_CONNECTSTRING_DESC",   "lista de endereços completos para conexão do Banco de Dados com Cluster" },
        { "PROP_CLUSTER_DESC",   "nome do cluster" },
        { "PROP_DATABASE_DESC",   "nome do banco de dados" },

        
        { "PROPS_TIP",   "Os nomes de propriedades fazem distinção entre maiúsculas/minúsculas." },

        /*  error msgs */
        { "INVALID_PROPERTY_ERROR",   "A propriedade a seguir está incorretamente especificada. Verifique se os nomes da propriedade estão escritos corretamente, se estão com maiúsculas e minúsculas apropriadas e se estão entre sinais de percentagem. {0}" },
        { "INVALID_PROPERTY_LINK",   "Propriedade Inválida" },

        { "DEFAULT_FILTER_JOB_TYPES",   "Todos os Tipos de Job" },
        { "NO_SEARCH_CONDUCTED",   "(Nenhuma pesquisa conduzida)" },
        
        
        
        { "ADD_ADMIN_AND_ROLES",    "Adicionar Administradores e Atribuições" },
        { "JOBS_TABLE_HEADER_STATUS_EXEC",    "Status (Execuções)" },
        { "ALL_TARGETS", "Todos os Alvos" },
        { "ALL_GROUPS", "Todos os Grupos" },
        { "ALL_EXECUTED_TARGETS", "Todos os Tipos de Alvos para os quais os jobs foram executados" },
        { "ALL_SUBMITTED_TARGETS", "Todos os Tipos de Alvos para os quais os jobs foram submetidos" },
        { "ALL_TARGET_IN_GROUP", "Todos os Alvos dos Membros do Alvo Nomeado a Seguir" },
        { "ALL_TARGETLESS", "Sem alvo" },
        
        { "AGENT_TIMEZONE", "Agente" },
        
        { "AVAILABLE_PROPERTIES_OSCOMMAND_HINT",    "Propriedades do Alvo podem ser usadas em Comando" },        
        { "AVAILABLE_PROPERTIES_SQLSCRIPT_HINT",    "Propriedades de Alvo podem ser usadas em Parâmetros" },

        { "DELETE_ALL_RUN_CONFIRM",    "Este job faz parte de um processamento e há várias execuções." },
        { "WITHIN_24_HOURS",    "Em 24 horas." },
        { "WITHIN_7_DAYS",    "Em 7 dias." },
        { "WITHIN_31_DAYS",    "Em 31 dias." },
                        
        { "NOT_ALL_ITEMS_DISPLAYED_TIP",    "Apenas os primeiros {0} itens são exibidos. Talvez você queira utilizar critérios de pesquisa diferentes para refinar os resultados." },
        { "TYPE_LIMITTED_TIP",  "Os tipos se limitam àqueles para os quais você tem acesso a pelo menos um alvo" },        

		{ "MEMBER_TYPE",        "Tipo de Membro" },
		{ "MEMBER_NAME",        "Nome do Membro" },
		{ "MEMBER_TYPE_TIP",  "Resultados de filtros para grupos com pelo menos um alvo do tipo de membro selecionado" },        
		{ "MEMBER_NAME_TIP",  "Resultados de filtros para grupos com pelo menos um alvo do nome de membro especificado" },        
       
        { "SCHEDULED_START_LAST_WEEK_HINT",  "Jobs programados para iniciar no máximo 7 dias atrás" },
        { "SCHEDULED_START_FILTER_HINT",  "Mostra jobs programados para iniciar durante ou após o período selecionado." },
        { "EXEC_SCHEDULED_START_LAST_WEEK_HINT",  "Execuções de job programadas para iniciar no máximo 7 dias atrás" },
                
        { "SUMMARY_SUSPENDED_LAST_WEEK",  "Execuções Suspensas (7 últimos dias)" },        

        { "OMS_NAME",  "Serviço de Gerenciamento" },
        { "OMS_NAME_MSG",  "Serviço de Gerenciamento do qual a etapa do job foi despachada." },
        { "NOT_APPLICABLE",  "n/d" },        
        { "CRED_INSTR_TEXT",  "Se você escolher Credenciais Preferenciais, o {0} usará suas credenciais preferenciais para cada alvo no momento em que {0} estiver em processamento; por isso, é necessário o uso de credenciais para a definição de todos os alvos. Se você escolher sobrepor as credenciais preferenciais, um conjunto de credenciais será usado para todos os alvos de cada tipo." },                
        { "NO_CRED_INSTR_TEXT",  "Este {0} não requer credenciais." },                
        { "TEMPLATE_MS_CRED_INSTR_TEXT",  "Os administradores que aplicam modelos com ações corretivas devem ter como pré-requisito credenciais preferenciais do alvo. O Enterprise Manager utiliza as credenciais preferenciais do alvo do administrador que aplicou o modelo ao executar a ação corretiva. A ação corretiva será marcada como interrompida para os alvos em que as credenciais preferenciais do alvo não foram definidas." }, 
        { "COMMAND_OR_SCRIPT",  "Script/Comando" },
        { "RESPONSE_ACTION_TIP",  ": Esta ação de resposta do Agente será processada se um evento Crítico ou de Advertência for detectado." },
        { "COMMAND_TIP",  "Forneça o comando/script executável. Você pode usar valores da tabela Propriedades Disponíveis a seguir. Por exemplo: %perlBin%perl%scriptsDir%/myScript.pl" },
        { "ASSOCIATE_WITH_METRIC",  "Associar com Métrica" },
        { "NO_DATA_FOUND",  "Nenhum Dado Encontrado" },
        { "FIX_CA",  "Ações Corretivas Interrompidas" },
        
        { "AGENT_SIDE_RESPONSE_ACTION",  "Ação de Resposta do Lado do Agente" },        
        
        { "JOB_LOWER",  "job" },        
        { "JOB_UPPER",  "Job" },        
        { "TASK_LOWER",  "tarefa" },        
        { "TASK_UPPER",  "Tarefa" },        
        { "CORRECTIVE_ACTION_LOWER",  "ação corretiva" },        
        { "CORRECTIVE_ACTION_UPPER",  "Ação Corretiva" },        
        { "LINK_CA_RUN_DETAILS_LINK_FMT",         "Processamento de Ação Corretiva: {0}" },
        
        { "NAME_EMPTY_ERROR",         "O Nome está vazio." },
        { "NAME_TOO_LONG_ERROR",         "O nome não pode ter mais de 64 caracteres." },
        { "FIELD_EMPTY_ERROR",         "{0} não pode ficar vazio." },
        { "CONFIRM_PASSWORD_NOT_MATCH_MSG",         "{0} não coincide com o original." },
        { "CONFIRM",         "Confirmar " },
        { "PARAMETERS_REQUIRED_ERROR",         "Alguns dos parâmetros necessários não foram especificados." },
        { "CREDENTIALS_REQUIRED_ERROR",         "Algumas das credenciais não foram especificadas." },
        { "TEMPLATE_CA_CREDENTIALS_ERROR",         "A sobreposição de credenciais não é permitida em uma Ação Corretiva de Modelo." },

        { "TARGET_TYPE_TABLE_HEADER",         "Propriedades do Alvo" },
        { "TARGET_TYPE_TABLE_COLUMN_NAME",         "Nome" },
        { "TARGET_TYPE_TABLE_COLUMN_DESCRIPTION",         "Descrição" },

    
        { "TARGET_TYPE_TABLE_TIP",  "Nomes de propriedades fazem distinção entre maiúsculas e minúsculas. Para identificar '%' como escape, use '%%'." },  
        
        { "TARGET_TYPE_TABLE_INSTRUCTION_TEXT",         "Propriedades de alvo podem ser usadas em parâmetros" },
        { "NO_PARAMETERS_SPECIFIED",         "Este {0} não requer parâmetros." },
        { "INVALID_TARGET_PROPERTY_ERROR",         "A propriedade a seguir foi especificada incorretamente: {0} " },
        { "REQUIRED_PARAMETER_EMPTY_ERROR",         "Um campo obrigatório não pode ficar vazio." },

        { "CA_LIB_JOBS_TABLE_CREATE", "Criar Ação Corretiva de Biblioteca" },
        { "JOBS_TABLE_NO_LIB_CAS",  "Nenhuma Ação Corretiva de Biblioteca Encontrada" },

        { "MS_CACHE_ERROR",  "Nenhum cache de Definição de Monitoramento encontrado" },

        { "FIX_CRED_INSTR",  "As Ações Corretivas a seguir não possuem credenciais válidas e não serão processadas caso sejam acionadas por condições de eventos correspondentes. Quando processadas, as Ações Corretivas usam credenciais preferenciais para alvos especificados ou credenciais sobrepostas válidas."}, 
        { "FIX_CRED_INSTR2",  "Defina credenciais preferenciais para cada alvo via Credenciais Preferenciais na seção Links Relacionados ou edite a Ação Corretiva para especificar credenciais sobrepostas válidas."},

        { "PREVIOUS_OWNER", "Proprietário Anterior"},
        { "CURRENT_OWNER",  "Proprietário Atual"},

        { "SEVERITY", "Severidade" },
        { "METRIC", "Métrica" },
        { "REASON", "Motivo" },
        { "RELATED_LINKS", "Links Relacionados" },
        { "SELECT_TARGETS_MODE_INSTR_CA", "A alteração da seleção atual fará que todas as Tarefas atualmente definidas sejam removidas." },
        { "CREATE_CA_TARGETS_SELECTED", "Nenhum alvo deve ser selecionado para uma ação corretiva." },
        { "CREATE_CA_TARGET_TYPE_EMPTY", "O tipo de alvo deve ser selecionado para uma ação corretiva." },
        { "CREATE_CA_INVALID_FOR_TEMPLATE", "Ações corretivas multitarefa com diferentes alvos para diferentes tarefas não podem ser associadas a um modelo de gerenciamento."},
        { "JOB_INTERNAL_ERROR",  "Ocorreu um erro interno."},
        { "LIB_CA_DELETE_CONFIRM_FMT",  "Deletar ação corretiva de biblioteca: {0}?"},
        
        { "LIB_CA_CREATED", "A ação corretiva de biblioteca foi criada com sucesso" },
        { "LIB_CA_MODIFIED", "A ação corretiva de biblioteca foi modificada com sucesso" },
        { "LIB_CA_DELETED",   "A ação corretiva de biblioteca foi deletada com sucesso" },
                        
        { "BROKEN_CA_FIXED",   "Credenciais Interrompidas definidas com sucesso" },
        
        { "BROKEN_CA_ALERTS", "Alertas"},
        { "BROKEN_CA_POLICY_VIOLATIONS",   "Violações de Política" },
        
        { "CA_ASSOCIATE_BUTTON",                  "Associar com Métrica" },
        { "CA_SAVE_TO_LIBRARY_BUTTON",                  "Salvar em Biblioteca" },
        { "CA_SAVE_AND_ASSOCIATE_BUTTON",                  "Associar e Salvar" },        
        
        { "RA_CONFIRM_QUESTION",  "Remover Ação Corretiva Anterior"},
        { "RA_CONFIRM_TEXT",  "Se você definir esta ação de resposta, a ação corretiva que você havia configurado para esta métrica será removida. Tem certeza de que deseja fazer isso?"},

        { "ADD_CA_TITLE",        "Adicionar Ação Corretiva"},
        { "ADD_CA_INSTR", "Crie uma nova ação corretiva, reutilize uma já definida neste {0} ou aplique uma da sua biblioteca."},                
        { "REUSE_ACTION", "Reutilizar Ação"},
        { "REUSE_ACTION_INSTR",  "Selecione uma das ações corretivas já definidas para {0}."},                
        { "FROM_LIBRARY", "Na Biblioteca"},
        { "FROM_LIBRARY_INSTR",  "Selecione uma ação corretiva na biblioteca a ser usada como base para criar uma ação corretiva neste {0}. Clique em Continuar para especificar um nome e modificar definições para a ação corretiva."},

        { "CA_SCOPE_TARGET",  "alvo"},                
        { "CA_SCOPE_TEMPLATE",  "modelo" },                
        

        { "PROP_METRIC_DESC",   "métrica para a qual o alerta foi acionado" },
        { "PROP_METRIC_VALUE_DESC",   "valor da métrica para o qual o alerta foi acionado" },
        { "PROP_METRIC_NAME_DESC",   "nome interno da métrica (consulte a ajuda on-line para obter mais informações)" },
        { "PROP_COLUMN_NAME_DESC",   "nome interno da coluna de métrica (consulte a ajuda on-line para obter mais informações)" },
        { "PROP_POLICY_NAME_DESC",   "regra de política para a qual a violação foi acionada" },
        { "PROP_TIMESTAMP_DESC",   "horário do alerta ou violação; o formato é DD-MON-YY HH24:MM (14-Jun-05 13:50)" },
        { "PROP_SEVERITY_DESC",   "nível de severidade do alerta ou violação" },
        { "PROP_KEY_VALUE_DESC",   "objetos monitorado para o qual o alerta ou violação foi acionado" },
        { "PROP_CONTEXT_VALUE_DESC",   "valor de uma métrica relacionada no contexto do alerta ou violação" },

        { "TIMEZONE",    "Fuso Horário" },

        { "CHANGE_TARGET_TYPE",    "Alterar Tipo de Alvo" },
        
        { "SELECT_TARGET_TYPE_INSTR", "A alteração do tipo de alvo fará com que os Alvos, Parâmetros e Tarefas especificados sejam removidos." },
        { "SELECT_MT_TARGET_TYPE_INSTR", "A alteração do tipo de alvo fará que qualquer Alvo e Tarefa sejam removidos." },
        { "SELECT_TARGET_TYPE_INSTR_CA", "A alteração do tipo de alvo fará com que os Parâmetros e Credenciais especificados sejam removidos." },
        { "SELECT_MT_TARGET_TYPE_INSTR_CA", "A alteração do tipo de alvo fará que qualquer Tarefa especificada seja removidas." },
        { "CHANGE",    "Alterar" },
        { "TARGETS_TABLE_INSTR", "Adiciona alvos individuais ou um alvo composto, como um Grupo." },
        { "TARGET_TYPE_CHANGE_FAILED", "Falha ao alterar tipo de alvo. Erro: {0}" },
        { "SAME_TARGETS_FOR_TASKS", "Alvos iguais para todas as tarefas" },
        { "THIS_TARGET_FOR_TASKS", "Este alvo para todas as tarefas" },
        { "DIFFERENT_TARGETS_FOR_TASKS", "Alvos diferentes para tarefas diferentes" },
        { "CHANGE_TARGETS_MODE", "Alterar Modo de Alvo" },
        { "SELECT_TARGETS_MODE_INSTR", "A alteração da seleção atual fará que os Alvos do nível de job e as Tarefas atualmente definidas sejam removidos." },
        { "JOB_ACTIVITY_HEADER", "Atividade de Job" },

        { "CONFIRM_TASK_DELETE",    "Remover a tarefa {0} e todas as tarefas dependentes?" },
        { "CONFIRM_ABORT_TASK_DELETE",    "Remover Tarefa do Handler de Erro de Inicialização {0}?" },
        { "ABORT_TASK_HEADER",    "Tarefa de Handler de Erro de Inicialização" },
        { "ABORT_TASK_INSTRUCTION_TEXT",    "Defina uma Tarefa para processar se alguma tarefa acima causar um Erro de Inicialização. Essa tarefa será processada se possível. Não há garantia de sucesso. Após essa tarefa, nenhuma outra será processada." },

        { "TASK_INSTRUCTION_TEXT",    "As Tarefas são processadas em seqüência." },
        { "ALWAYS",    "Sempre" },
        { "ON_SUCCESS",    "Bem-Sucedido" },
        { "ON_FAILURE",    "Com Falha" },
        { "CONDITION",    "Condição" },
        { "DEPENDS_ON",    "Depende De" },
                                
        { "TARGETS_PARAMS_NOT_SPECIFIED",    "Tarefa {0}: Parâmetros necessários não especificados. Alvos não especificados." },
        { "PARAMS_NOT_SPECIFIED",    "Tarefa {0}: Parâmetros necessários não especificados." },
        { "TARGETS_NOT_SPECIFIED",    "Tarefa {0}: Alvos não especificados." },

        { "NO_TASKS_FOR_MULTITASK_ERR",    "Não há tarefas para este job multitarefa. Visite a página Tarefas para adicionar tarefas a esse job." },
        { "EXECUTES_ON_SUCCESS",    "Executa em Caso de Êxito de " },
        { "EXECUTES_ON_FAILURE",    "Executa em Caso de Falha de " },
        { "TASK_INIT_INFO_ERROR",    "Informações sobre inicialização de tarefa não disponíveis." },
        { "DUPLICATE_TASK_ERROR",    "Já existe uma tarefa com o mesmo nome." },
        
        { "MULTI_TASK_JOB_TYPE",    "Multitarefa" },
        { "NO_ABORT_TEXT",    "Nenhuma tarefa de Handler de Erro de Inicialização foi definida para este {0}." },
        { "SUBMIT_LIB_ERROR",    "Os erros a seguir ocorreram durante a submissão do job de biblioteca. Edite o job de biblioteca ou use Criar Como job de biblioteca." },
        { "MULTI_TASK_JOB_TYPE",    "Multitarefa" },
        { "TASK_CANNOT_MOVE_UP",    "Não é possível mover para cima tarefa ''{0}''." },
        { "TASK_CANNOT_MOVE_DOWN",    "Não é possível mover para baixo a tarefa ''{0}''." },
        { "ALL_EXECUTIONS",    "Todas as Execuções" },
        
        { "TASK",    "Tarefa" },
        { "STEP",    "Etapa" },
        
        { "STEPLOG_PAGE_MORE_LINK",    "Exibir Saída Completa..." },        
        { "BROKEN_USER_REASSIGN",    "Proprietário anterior deletado" },
        { "BROKEN_NO_CREDS",    "Sem credenciais" },   
        { "BROKEN_NO_PRIVS",    "O proprietário tem privilégios insuficientes" }, 
        { "BROKEN_TARGET_DELETED",    "Um ou mais alvos especificados na Ação Corretiva foi(ram) deletado(s)" }, 
                        
        { "RESULTS_TARGETS_LOWER_FMT",         "{0} alvos" },
        
        { "HOST_COMMAND_COMMAND_TYPE", "Tipo de Comando" },                
        { "HOST_COMMAND_OPT_COMMAND", "Operação Única" },                
        { "HOST_COMMAND_OPT_SCRIPT", "Script" },                
        { "HOST_COMMAND_INTERPRETER", "Interpretador" },                
        { "HOST_COMMAND_INTERPRETER_DESC",         "Se você alterar o intérprete a ser usado no host, em vez do default, recomenda-se fornecer o caminho completo (Por exemplo, %perlbin%/perl)" },                

        { "JOBS_NOTIF_SCHEDULED",         "Programado" },                
        { "JOBS_NOTIF_RUNNING",       "Processando" },       
        { "JOBS_NOTIF_SUSPENDED",       "Suspenso" }, 
        { "JOBS_NOTIF_COMPLETED",         "Concluído" },                
        { "JOBS_NOTIF_PROBLEMS",       "Problemas" },        
        { "JOBS_NOTIF_HEADER",         "Notificação de E-mail para o Proprietário" },                
        { "JOBS_NOTIF_DESC",         "Uma regra de notificação pode ser usada por um Administrador para receber notificações sobre este job. O proprietário pode optar por receber notificações de e-mail com base em um dos valores de status selecionados abaixo. Um e-mail será enviado com base na programação de notificação do Proprietário." },                

        { "INFO_MSG",                "Informações" },                
        { "WARNING_MSG",             "Advertência" },                

        { "SKIPPED_REASON",           "Motivo Ignorado" },
        { "SKIPPED_USER_SUSPEND",   "Uma execução em um processamento atual ou um dos processamentos anteriores foi suspensa por um usuário." },
        { "SKIPPED_SYSTEM_SUSPEND", "Uma execução em um processamento atual ou um dos processamentos anteriores foi suspensa pelo sistema." },
        { "SKIPPED_RUNNING",   "Uma execução em um dos processamentos anteriores do job ainda estava em andamento." },
        { "SKIPPED_EXPIRY",   "O período de tolerância expirou." },
        { "SKIPPED_USER",   "Escolha explícita do usuário." },
        { "SKIPPED_SYSTEM",   "Um problema no sistema de gerenciamento (por exemplo, o oms e/ou o repositório estava inativo, o que impediu a execução de entrar em processamento)." },
        { "SKIPPED_REASSIGNED",   "Proprietário anterior deletado." },
		
        { "JOBS_NOTIF_NO_EMAIL_ADDRESS",    "Nenhum endereço de E-mail foi encontrado." },
        { "JOBS_NOTIF_SET_EMAIL_ADDRESS",    "Adicionar endereços de E-mail." },
        { "JOBS_NOTIF_NO_SCHEDULE",    "A programação de notificação não foi definida." },
        { "JOBS_NOTIF_SET_SCHEDULE",    "Definir programação de definição." },
        { "JOBS_NOTIF_NON_JOB_OWNER",    "Outras pessoas que não os proprietários devem usar uma regra de notificação para obter notificações sobre este job." },
       
        { "INVALID_TIMEZONE_VIEW_MODE_REPOSITORY",    "O fuso horário ''{0}'' especificado na programação do job não é mais suportado. No entanto, o job continuará com este fuso horário até ser editado. Se você salvar o job na biblioteca, o fuso horário especificado na página Programar será usado." },
        { "INVALID_TIMEZONE_VIEW_MODE_OFFSET",    "O deslocamento de fuso horário ''{0}'' especificado na programação do job não é mais suportado. No entanto, o job continuará com este fuso horário até ser editado. Se você salvar o job na biblioteca, o fuso horário especificado na página Programar será usado." },
        { "INVALID_TIMEZONE_EDIT_MODE_REPOSITORY",    "O fuso horário ''{0}'' especificado na programação do job não é mais suportado. Visite a página Programar para especificar um novo fuso horário." },
        { "INVALID_TIMEZONE_EDIT_MODE_OFFSET",    "O deslocamento de fuso horário ''{0}'' especificado na programação do job não é mais suportado. Visite a página Programar para especificar um novo fuso horário." },
        
        { "EXECUTION_NOT_SCHEDULED_FMT",    "{0} execuções a serem programadas. Elas serão programadas quando o processamento anterior for concluído." },                
        
        { "MIXED_TARGET_TYPE",    "Misto" },
        { "ON_TASKS",    "em tarefas" }, 
        { "ON_TARGETS",    "em alvos" },         

        { "SHOW_NONE",    "<nenhum>" },   
        { "SELECT_TASK_TYPE_TITLE",    "Selecionar Tipo de Tarefa" },
        { "SELECT_TASK_TYPE",    "Selecione o Tipo de Tarefa e clique em Continuar" },
        { "TASK_TYPE",    "Tipo de Tarefa" },
        { "SELECTED_TARGETS",    "Alvos Selecionados" },
       
        
        { "SELECT_CREDENTIAL_SET",    "Selecionar Conjunto de Credenciais" }, 
        { "SELECT_ACCESS_LEVEL",    "Selecionar Nível de Acesso" }, 
 		{ "SELECTED_ADMIN_AND_ROLES",    "Administradores e Atribuições Selecionados" },                
        { "JOB_RUNS_TABLE",    "Tabela de Processamentos do Job" },
        { "JOB_EXEC_TABLE",    "Tabela de Execuções de Job" },
        { "JOBS_LIBRARY_TABLE",    "Tabela de Biblioteca de Job" },
        { "CA_LIBRARY_TABLE",  "Tabela de Biblioteca de Ações Corretivas" },
        { "TASKS_TABLE",    "Tabela de Tarefas" },
        { "CA_TABLE",    "Tabela de Ações Corretivas" },
        { "ACCESS_TABLE",    "Tabela de Atribuições e Administradores de Job" },
        { "TARGET_PROP_ON_TARGETS",    "{0} em {1}" },
        { "TARGET_PROP_NOT_EXIST",    "As seguintes propriedades do alvo não foram definidas: {0}. O job poderá apresentar um comportamento inesperado durante seu processamento. Tem certeza de que deseja continuar?" },
        { "TARGET_PROP_NOT_EXIST_MSG",    "As seguintes propriedades do alvo não foram definidas: {0}. O job poderá apresentar um comportamento inesperado durante seu processamento." },
        { "DELETED_TARGET",    "(Alvo Deletado)" }, 
        { "INSUFFICIENT_PRIVILEGES",    "(Privilégios Insuficientes)" }, 
        { "DELETED_TARGET_INSTRUCTION_TEXT",    "Alguns alvos foram deletados. É possível que não veja todas as informações." },
        { "INSUFFICIENT_PRIVILEGES_INSTRUCTION_TEXT",    "Você não tem o privilégio VIEW em alguns alvos. Algumas informações sobre o alvo não estarão disponíveis." },   
        { "PDP_TYPE_SUDO",    "Sudo" },
        { "PDP_TYPE_POWERBROKER",    "Broker de Potência" },
        { "PDP_TYPE_NONE",    "Nenhum" },                
        { "PDP_COLUMN_RUNAS",    "Executar como" },
        { "PDP_COLUMN_PROFILE",    "Perfil" },
        
        { "PDP_REQUIRED_COL_MISSING",    "Valor necessário não encontrado." },
        { "ERROR_GETTING_VALUE_FOR_LARGE_PARAMETER",    "Erro ao obter valor do parâmetro grande." },
        { "ERROR_GETTING_EXECUTION_LEVEL_ERRORS",    "Erro ao obter erros em nível de execução." },
        { "ERROR_GETTING_VALUE_FOR_PARAMETER",    "Erro ao obter valor do parâmetro." },
        { "CREDS_PDP_TOOLTIP",         "As definições de privilégio já deverão estar definidas para os alvos deste job se a opção Sudo/Powerbroker estiver selecionada." },                
        { "CREDS_RUN_AS_TOOLTIP",         "(exemplo: root)" },                
        { "CREDS_PROFILE_TOOLTIP",         "(exemplo: admin)" },                
} ;
}
