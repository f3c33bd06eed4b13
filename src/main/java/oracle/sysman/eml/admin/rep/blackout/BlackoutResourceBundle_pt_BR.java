/*
 * Supplies Brazilian Portuguese display text for blackout screens, as a table of key–text pairs
 * that Java's resource-bundle machinery reads through the class's single accessor. A lookup such
 * as ResourceBundle.getBundle with base name
 * oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle and a pt_BR locale resolves to this
 * class by its name suffix. ListResourceBundle then calls getContents, turns the rows into a
 * key-to-text map and answers getString or getObject from that map. The rows cover several kinds
 * of text: status labels, page and table headings, tooltips, schedule descriptions, validation and
 * error messages, retroactive-blackout screens and a list of predefined blackout reasons.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * Holds no instance state; everything is in the static contents table. The inherited
 * handleGetObject and getKeys work on a map that ListResourceBundle builds from getContents. A key
 * missing here is looked up in whatever parent bundle getBundle has chained to this one, and
 * getString throws MissingResourceException only if no bundle in that chain has it. Lookup uses
 * the exact key string and is case-sensitive, so "BLK_STARTED" matches but "blk_started" does not.
 */
public class BlackoutResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * Overrides the protected abstract hook in ListResourceBundle and widens it to public, which
     * Java allows for an override. Other code can therefore call it directly and walk every
     * key–text row, not only fetch single keys through getString.
     */
    @Override
    public Object[][] getContents() 
    {
        // Returns the static table itself, with no per-call copy, so every call and every instance
        // sees the same rows. ListResourceBundle reads this result when it builds its lookup map
        // and checks each row as it goes: it throws NullPointerException if any key or value is
        // null. None are null here. Changing a row through the returned array after that map
        // exists would not change what getString returns, because the map already holds the old
        // entries.
        return contents;
    }
    
    final static Object[][] contents =
    {
        // Blackout Access Page.
        //
        {"BLACKOUT",                            "Blecaute"},
        {"NO_BLACKOUT_DEFINED",                 "Nenhum Blecaute encontrado."},
        {"NEXT_SCHEDULED_DATE",                 "Próxima Data Programada"},
        {"STOPPED_BY_USER",                     "Manualmente interrompido em {0}"},
        {"BLK_SCHEDULED",                       "Programado"},
        {"BLK_START_PROCESSING",                "Iniciar Processamento"},
        {"BLK_START_FAILED",                    "Falha na Inicialização"},
        {"BLK_STARTED",                         "Iniciado"},
        {"BLK_STOP_PARTIAL",                    "Blecaute Parcial - Falha ao Interromper"},
        {"BLK_EDIT_PARTIAL",                    "Blecaute Parcial - Falha ao Editar"},
        {"BLK_STOP_PENDING",                    "Interrupção Pendente"},
        {"BLK_STOP_FAILED",                     "Blecaute Total - Falha ao Interromper"},
        {"BLK_EDIT_FAILED",                     "Blecaute Total - Falha ao Editar"},
        {"BLK_STOPPED",                         "Interrompido"},
        {"BLK_ENDED",                           "Encerrado"},
        {"BLK_ENDED_PARTIAL",                   "Parcialmente Encerrado"},
        {"BLK_MODIFY_PENDING",                  "Modificar Pendente"},
        {"BLK_UNKNOWN_STATE",                   "Desconhecido"},

        // Blackout Main Page.
        //
        {"CREATE_BLACKOUT_HDR",                 "Criar Blecaute: {0}"},
        {"EDIT_BLACKOUT_HDR",                   "Editar Blecaute {0}: {1}"},
        {"VIEW_BLACKOUT_HDR",                   "Exibir Blecaute {0}"},
        {"SCHEDULE",                            "Programação"},
        {"DEPENDENCIES",                        "Alvos dos Membros"},
        {"HOSTS",                               "Alvos no Host"},
        {"HOST_DEPENDENCIES",                   "Dependências do Host"},
        {"NO_REASONS",                          "Nenhuma Razão Definida"},
        {"REASON",                              "Motivo"},
        {"CREATED_BY",                          "Criado Por"},
        {"LAST_UPDATED_BY",                     "Última Atualização Por"},
        {"COMMENTS",                            "Comentários"},
        {"PARENT",                              "Pai"},
        {"SHOW_INCLUDED_TARGETS",               "Mostrar todos os alvos incluídos"},
        {"TARGET",                              "Alvo"},
        {"COMPOSITE",                           "Composto"},
        {"GROUP",                               "Grupo"},
        {"HOST",                                "Host"},
        {"VIEW_BY",                             "Exibir Por"},
        {"BLACKOUT_NAME",                       "Nome do Blecaute"},
        {"TARGETS_BLACKOUT",                    "Alvos em Blecaute"},
        {"SHOW",                                "Mostrar"},
        {"FUTURE_JOBS",                         "Futuro"},
        {"FULL",                                "Blecaute Total"},
        {"MAIN_DESC",                           "Os blecautes permitem que você suspenda o monitoramento em um ou mais alvos para efetuar operações de manutenção. Para fazer blecaute de um alvo, você precisa ter pelo menos privilégios de Operador no alvo."},
        {"BLACKOUT_REASONS_TITLE",              "Gerenciar Razões"},
        {"BLACKOUT_REASONS_DESC",               "Defina uma lista de razões para colocar um alvo em blecaute. A lista definida aqui será disponibilizada para os administradores quando eles criarem blecautes. Você também pode solicitar que uma razão seja selecionada para cada blecaute criado."},
        {"REASONS_REQUIRED",                    "Razões são necessárias para um blecaute."},
        {"NO_REASONS_DEFINED",                  "Nenhuma razão de blecaute foi definida."},
        {"APPLY_CHANGES_INFO",                  "Clique em OK para tornar permanentes suas alterações."},
        {"NEW_BLACKOUT_REASON",                 ""},
        {"DELETE_BLACKOUT_REASON",              "Você optou por deletar a razão do blecaute \"{0}\". Deseja prosseguir?"},
        {"REASON_UNDELETEABLE",                 "A razão do blecaute \"{0}\" está associada aos blecautes a seguir e não pode ser deletada."},
        {"DELETE_REASON_SUCCESS",               "A razão do blecaute \"{0}\" foi deletada com sucesso."},
        {"INVALID_REASON",                      "\"{0}\" é uma razão de blecaute inválida."},
        {"NULL_REASON",                         "A razão do blecaute não tem valor."},
        {"DUPLICATE_REASON",                    "A razão informada é uma duplicata de uma já existente."},
        {"REASON_MANDATORY",                    "Razões são necessárias para um Blecaute. Informe uma Razão."},
        {"ERROR_ADDING_REASONS",                "Corrija os erros a seguir"},
        {"SUBMITTED_GROUP",                     "Submetido ao Grupo"},
        {"SUBMITTED_MEMBER",                    "Submetido a qualquer Membro"},
        
        /* Blackout tooltips */
        { "SHOW_BLKOUT_TIP", "Administradores regulares só podem exibir os blecautes de sua propriedade. SuperAdministradores do Enterprise Manager podem exibir todos os blecautes definidos, independente do proprietário." },

        { "NAME_DESC", "Os nomes de blecaute devem ser exclusivos para um determinado usuário." },
        { "JOB_PROMPT", "Processar jobs durante o blecaute" },

        { "TARGET_SEL_PROMPT", "Selecione os alvos que passarão por blecaute. Você só vê os alvos para os quais possui privilégios de Operador. Agentes não são mostrados pois eles só podem passar por blecaute como parte de um blecaute total do host." },
        { "AGENT_HOST_CHOICE", "Só passará por blecaute se a opção \"Blecaute total\" estiver selecionada." },
        { "MEMBER_TARGET_TIP", "A etapa de Alvos dos Membros só é significativa para alvos compostos." },
        { "HOST_TARGET_TIP", "A etapa de Alvos no Host só será significativa se um Host for selecionado." },

        { "FULL_NO_OPERATOR_TIP", "\"Precisa de privilégio de Operador\" significa que atualmente você não tem privilégio de operador no alvo e, portanto, o alvo não terá blecaute. Se os privilégios forem adicionados antes de o blecaute for iniciado, o alvo terá blecaute." },
        { "MEMBER_NO_OPERATOR_TIP", "\"Precisa de privilégio de Operador\" significa que atualmente você não tem privilégio de operador no alvo e, portanto, não pode selecionar o alvo para blecaute." },
        { "NO_OPERATOR_TIP", "Precisa de privilégio de Operador, consulte a Dica abaixo da tabela." },

        { "NEW_REASON_PROMPT", "Informar uma nova razão" },
        { "REASON_TIP", "A lista de Razões é preenchida por superadministradores." },

        { "DEPENDENCY_PROMPT", "Alvos como grupos, aplicações web e servidores de aplicações possuem alvos dos membros. Especifique os alvos dos membros que devem ser incluídos no blecaute. Agentes que sejam membros serão ignorados e só poderão passar por blecaute como parte de um blecaute total do Host." },
        { "HOSTS_PROMPT", "Especifique os alvos em cada host que deve ser incluído no blecaute. Agentes só podem passar por blecaute como parte de um blecaute total do Host." },

        { "PRESENT_IN_TREE", "Mostrado em outro lugar da Hierarquia." },
        { "CURRENT_TARGETS", "Todos os alvos atuais" },
        { "CASCADE_TARGETS", "Blecaute total (todos os alvos no horário inicial do blecaute)" },
        { "CURRENT_MEMBERS", "Todos os alvos dos membros atuais" },
        { "CASCADE_MEMBERS", "Blecaute total (todos os membros no horário inicial do blecaute)" },
        { "SELECTED_COMPOSITES", "Alvos Compostos Selecionados" },
        { "SELECTED_HOSTS", "Hosts Selecionados" },
        { "SELECTED_MEMBERS", "Alvos dos membros selecionados" },

        // Schedule UI
        //
        {"SCHEDULE_NODE_GEN_FAILED",            "Erro interno que gerou a ui de programação: {0}."},
        {"SCHEDULE_PROMPT",                     "Configure uma programação para o blecaute usando o fuso horário dos alvos. Se os alvos se estenderem a vários fusos horários, você poderá selecionar o fuso horário para a programação, mas o blecaute ocorrerá simultaneamente em todos os alvos."},
        {"SCHEDULE_SUMMARY_PROMPT",             "O blecaute terá efeito no(s) alvo(s) a seguir conforme indicado."},
        // Duration based descriptions
        {"SCHEDULE_DUR_DESC",                   "{0} a {1}"},
        {"SCHEDULE_INDEF_DESC",                 "Início indefinido {0}"},
        {"IMMEDIATE_ENDATE_DESC",               "Começando agora até {0}"},
        {"IMMEDIATE_DURATION_DESC",             "Começando agora por {0} horas e {1} minutos"},
        {"DURATION_DESC",                       "{0} Horas e {1} Minutos"},
        {"DUR_HOURS_DESC",                      "{0} Horas"},
        {"DUR_MINUTES_DESC",                    "{0} Minutos"},
        {"IMMEDIATE_INDEF_DESC",                "Indefinido começando agora"},
        
        {"FREQUENCY_PROMPT",                    "Tipo de Freqüência"},
        {"FREQUENCY_ONE_TIME",                  "Uma vez"},
        {"TARGETS_AND_SCHEDULE",                "Alvos e Programação"},
        {"TARGET_BLKOUT_STATUS",                "Status de Blecaute"},
        {"CASCADE",                             "Blecaute total"},
        {"NOT_IN_BLACKOUT",                     "Não Está em Blecaute"},
        {"IN_BLACKOUT",                         "Em Blecaute"},
        {"DEPENDENT_TARGETS",                   "Alvos Dependentes"},
        {"PARENT_NAME",                         "Nome Pai"},
        {"PARENT_TYPE",                         "Tipo Pai"},
        {"PREV_BLKOUT_MEM_TARGETS",             "Alvos Removidos da Definição do Blecaute"},
        {"PREV_BLKOUT_MEM_TARGETS_DEF",         "Os alvos a seguir foram removidos da definição do blecaute porque o criador do blecaute não tem mais privilégios de Operador neles ou os alvos foram removidos de um dos alvos compostos originalmente selecionados."},

        {"MISSING_VIEW_PRIVS_MSG_OWNER",        "O usuário não tem privilégios de Exibição em um ou mais alvos deste blecaute. Esses alvos não são mostrados na(s) tabela(s) de alvo abaixo. Apenas o(s) superusuário(s) terá(ão) permissão para modificar ou interromper este blecaute."},
        {"MISSING_VIEW_PRIVS_MSG_ALL_USERS",    "O usuário não tem privilégios de Exibição em um ou mais alvos deste blecaute. Esses alvos não são mostrados na(s) tabela(s) de alvo abaixo. "},
        {"TARGETS_TO_BE_REMOVED",               "Alvos a serem removidos"},
        {"DEL_CONFIRM_MSG",                     "Você optou por deletar o blecaute \"{0}\". Deseja prosseguir?"},
        {"STOP_CONFIRM_MSG",                    "Você optou por interromper o blecaute \"{0}\". Deseja prosseguir?"},
        {"STOP_REPEAT_BLKOUT_TIP",              "Isso interromperá todas as execuções futuras desse blecaute."},
        {"STOP_TARGET_CONFIRM_MSG",             "Você optou por interromper o blecaute no alvo \"{0}\". Deseja prosseguir?"},
        {"STOP_MULTIPLE_CONFIRM_MSG",           "O alvo escolhido faz parte do blecaute \"{0}\". A interrupção do blecaute interromperá o blecaute em todos os alvos a seguir. Deseja prosseguir?"},

        // Errors
        {"BLKOUT_NAME",                         "Nome do Blecaute"},
        {"INVALID_BLKOUT_NAME",                 "O Nome do Blecaute é inválido."},
        {"EMPTY_BLKOUT_NAME",                   "O Nome do Blecaute está vazio."},
        {"BLKOUT_NAME_IN_USE",                  "O Nome do Blecaute está em uso no momento."},
        {"EMPTY_BLKOUT_NAME_PROMPT",            "Informar Nome do Blecaute."},
        {"BLKOUT_NAME_LEN_PROMPT",              "O Nome do Blecaute pode ter até 64 caracteres."},
        {"BLKOUT_NAME_ERR_PROMPT",              "O Nome do Blecaute deve iniciar com um caractere alfabético e só pode conter caracteres alfanuméricos, um espaço, '-', '_', '.' ou ':'."},

        {"INVALID_COMMENTS",                    "Os comentários são inválidos"},
        {"BLKOUT_COMMENTS_LEN_PROMPT",          "Os Comentários do Blecaute podem ter no máximo 2.000 caracteres."},

        {"REASON_NOT_SELECTED",                 "A razão não está selecionada."},
        {"REASON_SELECT_PROMPT",                "Selecione uma Razão para o Blecaute."},
        { "NEW_REASON",                         "Nova Razão" },
        { "EMPTY_NEW_REASON",                   "A Nova Razão está vazia." },
        { "INVALID_NEW_REASON",                 "A Nova Razão é inválida." },
        { "VALID_NEW_REASON_PROMPT",            "A razão deve iniciar com um caractere alfabético e pode conter apenas caracteres alfanuméricos, um espaço e pode ter no máximo 64 caracteres." },
        { "REASON_ALREADY_EXISTS",              "A razão já existe." },

        {"INVALID_START_DATE",                  "Data Inicial Inválida."},
        {"START_DATE_ERR_PROMPT",               "Informe uma Data Inicial válida."},
        {"START_DATE_IN_PAST",                  "Data Inicial no passado."},
        {"START_DATE_PAST_ERR_PROMPT",          "Informe uma Data Inicial no futuro."},

        {"INVALID_DURATION",                    "Duração inválida."},
        {"INVALID_DURATION_PROMPT",             "Informe uma duração maior do que zero."},
        {"SHORTER_DURATION",                    "A duração deve ser maior do que o horário final previamente definido."},
        {"SHORTER_DURATION_PROMPT",             "Informe uma duração maior do que o horário final previamente definido."},

        {"INVALID_END_DATE",                    "Data final inválida."},
        {"INVALID_END_DATE_PROMPT",             "Informe uma data final válida."},
        {"END_DATE_BEFORE_START",               "O horário final é anterior ou igual ao horário inicial."},
        {"END_DATE_BEFORE_START_PROMPT",        "Informe um horário final posterior ao horário inicial."},
        {"CACHE_EXPIRED",                       "Cache expirado."},
        {"MISSING_CACHED_DATA",                 "Faltam dados esperados."},
        {"MISSING_CACHED_DATA_PROMPT",          "Repita a operação."},
        {"NO_TIMEZONE",                         "Não foi selecionado um fuso horário"},
        {"NO_TIMEZONE_PROMPT",                  "Selecione um fuso horário"},
        {"SHORTER_END_DATE",                    "O horário final deve ser maior do que o horário final previamente definido."},
        {"SHORTER_END_DATE_PROMPT",             "Informe um horário final maior do que o horário final previamente definido."},

        {"DURATION_IN_HRS_MINUTES",             "A duração deve ser em Horas e Minutos para blecautes repetitivos."},
        {"DURATION_IN_HRS_MINUTES_PROMPT",      "Informe a Duração em Horas e Minutos."},
        {"REPEAT_INTERVAL_END_DATE",            "Repetir Data Final do Intervalo"},

        {"INVALID_FREQUENCY",                   "Freqüência inválida."},
        {"INVALID_FREQUENCY_PROMPT",            "Informe uma freqüência maior do que zero."},
        {"REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT", "Informe uma freqüência maior do que 15 minutos."},
        { "REPEAT_FREQUENCY_MIN_TIP",           "A freqüência de repetição deve ser pelo menos de 15 minutos." },
        {"REPEAT_FREQUENCY_LESS_THAN_DUR",      "A diferença entre os dois blecautes consecutivos é menor do que a duração do blecaute."},
        {"REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT","Informe uma freqüência de repetição maior do que (ou igual a) a duração do blecaute."},
        {"REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN", "A diferença entre dois blecautes consecutivos deve ser pelo menos 5 minutos maior do que a duração do blecaute."},
        {"REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT", "Informe uma freqüência de repetição pelo menos 5 minutos maior do que a duração do blecaute."},

        { "NO_DAYS_OF_WEEK_SELECTED", "Nenhum dia da semana selecionado." },
        { "DAYS_OF_WEEK_SEL_PROMPT", "Selecione pelo menos um dia da semana." },
        { "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR", "A diferença entre um ou mais blecautes consecutivos é menor do que a duração do blecaute."},
        { "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT", "Selecione dias da semana separados por duração maior do que (ou igual a) a duração do blecaute ou reduza a duração do blecaute."},
        { "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "Selecione dias da semana separados por pelo menos 5 minutos mais do que a duração do blecaute ou reduza a duração do blecaute."},

        { "NO_DAYS_OF_MONTH_SELECTED", "Nenhum dia do mês selecionado." },
        { "DAYS_OF_MONTH_SEL_PROMPT", "Selecione pelo menos um dia do mês." },
        { "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT", "Selecione dias do mês separados por período maior do que (ou igual a) a duração do blecaute ou reduza a duração do blecaute."},
        { "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "Selecione dias do mês separados por pelo menos 5 minutos mais do que a duração do blecaute ou reduza a duração do blecaute."},

        { "NO_DAYS_IN_YEAR_SEL",      "Nenhum dia do ano está selecionado." },
        { "NO_DAYS_IN_YEAR_SEL_PROMPT", "Informe pelo menos um dia no ano." },
        { "DUP_DAYS_IN_YEAR_SEL",     "Dois ou mais dias selecionados estão duplicados." },
        { "DUP_DAYS_IN_YEAR_SEL_PROMPT", "Selecione dias exclusivos no ano." },
        { "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT", "Selecione dias no ano separados por período maior do que (ou igual a) a duração do blecaute ou reduza a duração do blecaute."},
        { "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "Selecione dias no ano separados por pelo menos 5 minutos mais do que a duração do blecaute ou reduza a duração do blecaute."},
        { "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL", "Um ou mais dos dias selecionados no ano não ocorrerá no início e no término selecionados do blecaute."},
        { "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT", "Informe dias no ano que estejam entre as datas inicial e final selecionadas."},


        { "REPEAT_INTERVAL_DEF", "A cada {0} {1}"},
        { "REPEAT_INTERVAL_HRS_MIN_DEF", "Todo {0} Horas e {1} Minutos"},
        { "REPEAT_INTERVAL_WEEK_DEF", "Toda semana em {0}" },
        { "REPEAT_INTERVAL_MONTH_DEF", "Todo mês nos seguintes dias: {0}" },
        { "REPEAT_INTERVAL_YEAR_DEF", "Todo ano nos seguintes dias: {0}" },
        { "REPEAT_INTERVAL_SPEC_DATES_DEF", "Nas seguintes datas: {0}" },
        { "REPEAT_TYPE_TIP", "Após um blecaute ter iniciado, o tipo de repetição não poderá ser alterado de repetição para não-repetição e vice-versa." },

        // Main page
        {"NO_MODIFY_PRIVS", "O usuário não tem privilégio para modificar o blecaute \"{0}\"."},
        {"NOT_CREATED_BY", "O usuário não é um superadministrador ou criador do blecaute \"{0}\"."},
        {"AGENT_CREATED", "O blecaute \"{0}\" foi iniciado em um agente e não pode ser modificado a partir da console."},
        {"NO_CRT_LIKE_AGENT_CRTD", "O blecaute \"{0}\" foi iniciado em um agente. A criação como operação está desabilitada para blecautes iniciados em um agente."},
        {"NO_SUCH_BLACKOUT", "O blecaute \"{0}\" não foi encontrado."},
        {"INV_STATE_FOR_MOD", "O blecaute \"{0}\" não pode ser modificado no estado atual."},
        {"INV_STATE_FOR_DEL", "O blecaute \"{0}\" não pode ser deletado no estado atual. Um blecaute só poderá ser deletado se estiver no estado interrompido ou encerrado."},
        {"INV_STATE_FOR_STOP", "O blecaute \"{0}\" não pode ser interrompido no estado atual. Um blecaute só poderá ser interrompido quando não estiver em blecaute ou quando estiver em blecaute completo ou parcial."},
        {"NO_PRIVS_ON_SEL_TARGETS", "O usuário não tem privilégio de OPERADOR em todos os alvos selecionados no blecaute \"{0}\" e não pode modificar esse blecaute de nenhum modo."},
        {"NO_PRIVS_ON_HOST_TARGETS", "O usuário não tem privilégio de OPERADOR para todos os alvos de um ou mais hosts no blecaute \"{0}\" e não pode modificar esse blecaute de modo algum."},
        {"ERR_GETTING_BLACKOUTS", "Erro ao recuperar blecautes."},
        {"ERR_GETTING_BLACKOUT", "Erro ao recuperar blecaute \"{0}\": {1}."},
        {"ERROR_EDITING", "Erro ao editar o blecaute \"{0}\": O criador \"{1}\" deste blecaute não tem privilégios de OPERADOR nos alvos marcados em vermelho abaixo. O usuário não pode modificar este blecaute de forma alguma. Para modificar este blecaute, o criador deverá ter privilégio de OPERADOR nos alvos marcados em vermelho."},
        {"GENERIC_EDITING_ERROR", "Erro ao editar o blecaute  \"{0}\": {1}."},
        {"ERROR_CREATING", "Erro ao criar o blecaute \"{0}\": O usuário não tem privilégio de OPERADOR em todos os alvos selecionados no blecaute e não pode criar este blecaute de forma alguma. Para criar este blecaute, o usuário deverá ter privilégio de OPERADOR em todos os alvos selecionados."},
        {"BLACKOUT_EXISTS", "Erro ao criar o blecaute \"{0}\": já existe um blecaute com este nome para este usuário"},
        {"ERROR_STOPPING", "Erro ao interromper o blecaute \"{0}\": {1}."},
        {"ERROR_STOPPING_BLACKOUT", "Erro ao interromper o blecaute em \"{0}\": {1}."},
        {"ERROR_DELETING", "Erro ao deletar o blecaute \"{0}\": {1}."},
        {"NO_DELETE_PRIVS", "O usuário não tem privilégio para deletar o blecaute \"{0}\"."},
        {"NO_STOP_PRIVS", "O usuário não tem privilégio para interromper o blecaute \"{0}\"."},
        {"AGENT_START_FAILED", "Advertência: No momento não é possível atingir o agente. O processo se repetirá automaticamente quando o agente puder ser atingido."},
        {"AGENT_STOP_FAILED", "Erro: Não foi possível interromper o blecaute devido à indisponibilidade do agente. Repita 'interromper blecaute' quando o agente ficar disponível."},
        {"BLKOUT_CREATE_SUCCESS", "O blecaute \"{0}\" foi criado com sucesso."},
        {"BLKOUT_EDIT_SUCCESS", "O blecaute \"{0}\" foi modificado com sucesso."},
        {"BLKOUT_REP_EDIT_SUCCESS", "O blecaute \"{0}\" foi modificado com sucesso. Como o blecaute já começou, as alterações só terão efeito na próxima ocorrência."},
        {"BLKOUT_REP_MODIFY_TIP", "As alterações em blecautes repetitivos que já começaram só terão efeito na próxima ocorrência."},
        {"BLKOUT_STOP_SUCCESS", "A solicitação para interromper o blecaute \"{0}\" foi processada com sucesso."},
        {"BLKOUT_TARGET_STOP_SUCCESS", "A solicitação para interromper o blecaute em \"{0}\" foi processada com sucesso."},
        {"BLKOUT_DELETE_SUCCESS", "O blecaute \"{0}\" foi deletado com sucesso."},
        {"TARGET_BLKOUT_DESC", "Estes são os blecautes programados no momento ou em andamento para este alvo."},
        {"CANT_EDIT_SCHEDULE_MSG", "Não é possível modificar a programação quando os alvos estiverem sendo removidos após um blecaute ter sido iniciado ou se o blecaute não estiver em estado de Iniciado."},
        {"BLACKOUT_OCCURRENCE_HDR",             "Ocorrência"},
        {"BLACKOUT_HISTORY_HDR",                "Histórico de blecaute"},
        {"BLACKOUT_HISTORY_LIMIT_TIP",          "Somente as linhas mais recentes {0} são mostradas."},
        {"CANT_EDIT_SCHEDULE_MSG1",             "A programação não poderá ser modificada quando alvos estiverem sendo removidos após o início de um blecaute ou se o blecaute não estiver em um estado de blecaute completo."},

        // Time Zone Changes
        {"PREVIOUS_TIMEZONE_DELTA_MSG", "Este Blecaute foi criado com uma versão mais antiga do Enterprise Manager. O fuso horário anterior para este blecaute era {0}. Um novo fuso horário foi selecionado."},
        {"PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS", "Este Blecaute foi criado com uma versão mais antiga do Enterprise Manager. O fuso horário anterior para este blecaute era {0}. Selecione o fuso horário apropriado para este Blecaute."},

        {"BLKOUT_ADD_REASON_SUCCESS", "As Razões do Blecaute foram adicionadas com sucesso."},

        {"NEED_OPERATOR_TIP", "Precisa de privilégio de Operador"},
        { "FULL_NO_OPERATOR_VIEW_TIP", "\"Precisa de privilégio de Operador\" significa que o administrador que submeteu o blecaute atualmente não tem privilégio de operador no alvo e, portanto, o alvo não terá blecaute. Se esse administrador receber o privilégio antes de o blecaute começar, o alvo terá blecaute." },
        { "MEMBER_NO_OPERATOR_VIEW_TIP", "\"Precisa de privilégio de Operador\" significa que o administrador que submeteu o blecaute atualmente não tem privilégio de operador no alvo e, portanto, não pode selecionar o alvo para blecaute." },

        {"SELECT_TARGET_TYPE", "Selecionar um Tipo de Alvo"},
        {"ENTER_TARGET_NAME", "Informar um Nome de Alvo"},
        {"SELECT_PARENT_TYPE", "Selecionar um Tipo de Pai"},
        {"ENTER_PARENT_NAME", "Informar um Nome de Pai"},
        { "NO_JAVASCRIPT_MSG", "Esta página usa JavaScript para executar a lista de pesquisa de valores. Seu browser não suporta o JavaScript ou ele está desativado. Ative o JavaScript ou faça upgrade do browser."},
        { "SELECT_REASON", "Selecionar uma Razão" },
        { "ENTER_COMMENTS", "Informar Comentários para o Blecaute" },
        { "DELETE_CONFIRMATION_SUMMARY", "Alvos em Blecaute " },
        { "COMPOSITESEL_SUMMARY", "Alvos dos Membros" },
        { "ALL_DATE_TIP", "A Data inclui a Data Inicial para Blecautes Ativos, Próxima Data Programada para Futuros Blecautes e Data Final para Blecautes de Histórico." },
        { "NOT_APPLICABLE", "n/d" },
        { "INVALID_TIMEZONE_MSG", "Este Blecaute possui alvo(s) com regiões de fuso horário não suportadas. Selecione um fuso horário apropriado para este Blecaute." },
    
        // Create Retroactive Blackout Access Page
        //
        {"CREATE_RBK_TITLE",                            "Criar Blecaute Retroativo"},
        {"TIME_PERIOD",                                 "Período"},
        {"CREATE_RBK_HDR",                              "Criar Blecaute Retroativo: {0}"},
        {"RBK_TARGET_SEL_PROMPT",                       "O blecaute retroativo só pode ser criado para um período passado. Isso vai alterar os dados de disponibilidade dos alvos selecionados para blecaute. Você só vê os alvos para os quais possui privilégios de Operador. Agentes não são mostrados pois eles só podem passar por blecaute como parte de um blecaute do host."},
        { "RBK_NO_OPERATOR_PRIV_TIP",                   "\"Precisa de privilégio de Operador\" significa que atualmente você não tem privilégio de operador no alvo e, portanto, não pode participar do blecaute retroativo atual. " },
        {"RBK_TIME_PERIOD_PROMPT",                      "Especifique o período para Blecaute Retroativo ou selecione-o na duração do tempo de indisponibilidade existente para os alvos selecionados."},
        {"RBK_END",                                     "Terminar"},
        {"START_DATE_IN_FUTURE",                        "Data inicial no futuro"},
        {"START_DATE_FUTURE_ERR_PROMPT",                "Informe uma Data Inicial no passado."},
        {"END_DATE_IN_FUTURE",                          "Data final no futuro"},
        {"END_DATE_FUTURE_ERR_PROMPT",                  "Informe uma Data Final no passado."},
        {"RBK_CREATE_SUCCESS",                          "Blecaute Retroativo criado com êxito. Foram atualizados os registros de disponibilidade dos alvos especificados. Observação: Os detalhes de blecaute retroativo não são mostrados na tabela a seguir." },
        {"RBK_SUMMARY_PROMPT",                          "Criar Blecaute Retroativo atualizará os dados de disponibilidade dos alvos selecionados, para o período especificado. Observação: As alterações nos dados de disponibilidade dos alvos especificados feitas com o comando Criar Blecaute Retroativo não podem ser desfeitas." },

        // Query Availability Data Screen
        {"SPECIFY_TIME",                        "Especificar Período"},
        {"DOWNTIME_TIME_PERIOD_PROMPT",         "Selecione o alvo na tabela. As informações de tempo de indisponibilidade do alvo selecionado são mostradas na tabela a seguir. O período de indisponibilidade do blecaute retroativo será definido para o período correspondente à linha de período de indisponibilidade selecionada na tabela."},
        {"CUSTOM_TIME_CHOICE",                  "Personalizado"},
        {"AVAIL_DATA_TIME",                     "Duração do Período de Indisponibilidade do Alvo"},
        {"CUSTOM_TIME_PROMPT",                  "Especifique um período para o blecaute retroativo usando o fuso horário dos alvos. Se os alvos se estenderem a vários fusos horários, você poderá selecionar o fuso horário, mas o blecaute ocorrerá simultaneamente em todos os alvos. O horário inicial e o horário final deverão ser anteriores ao horário atual. "},

        // Review Information Tab
        //
        {"NO_REASON_SPEC",                      "Nenhuma Razão especificada."},
        {"RBK_CONFIG_TITLE",                    "Configuração do Blecaute Retroativo"},
        {"RBK_CONFIG_PROMPT",                   "Ativa ou desativa o recurso de Blecaute Retroativo. A ativação deste recurso permitirá que o usuário do EM tenha privilégios apropriados para criar blecaute retroativo. "},
        {"ENABLE_CHECKBOX_TEXT",                      "Ativar recurso de Blecaute Retroativo" },
        {"RBK_CONFIG_ENABLE_SUCCESS",           "Blecaute Retroativo ativado com êxito." },
        {"RBK_CONFIG_DISABLE_SUCCESS",           "Blecaute Retroativo desativado com êxito." },

        // Error
        {"SPECIFY_TARGETS",                     "Selecionar Alvo"},
        {"TARGET_NAME_TYPE_PAIR",               "{0}({1})"},
        {"AVAIL_DATA_TABLE_SUMMARY",            "Dados de período de indisponibilidade para o alvo selecionado"},
        {"NO_AVAIL_DATA_FOR_TAR",               "Não Há Dados de Período de Indisponibilidade do Alvo"},
        {"FROM",                                "De"},
        {"TO",                                  "Até"},
        {"NO_TARGET_AVAIL_DATA_SEL_PROMPT",     "Altere a seleção do alvo e selecione a duração do período de indisponibilidade na tabela a seguir. Ou então, selecione o período como Personalizado e especifique o período."},
        {"NO_TARGET_AVAIL_DATA_SEL",            "Não foi selecionada a duração do Período de Indisponibilidade do Alvo"},
        {"TARGET_DOWNTIME_DURATION",            "Duração do Período de Inatividade do Alvo"},
        {"AVAIL_DATA_ERROR",                    "Dados de Período de Inatividade do Alvo"},
        { "AVAIL_DATA_ERROR_MSG",               "Erro ao extrair o registro de disponibilidade."},
        {"START_BEFORE_AVAIL",                  "Informe o horário inicial novamente. Esse horário deve ser posterior àquele em que os dados de disponibilidade estão presentes em todos os alvos. Os alvos que não têm dados de disponibilidade no horário especificado são mostrados na tabela a seguir."},
        {"START_BEFORE_AVAIL_PROMPT",           "Informe o horário inicial de forma que os dados de disponibilidade estejam presentes em todos os alvos. Consulte a tabela de disponibilidade a seguir."},
        { "UNSUP_CUR_TARGET_STATE",              "Informe o horário final novamente. Este horário deve ser anterior àquele desde o qual todos os alvos estão no momento em estado inatingível, de erro ou de pendência. Os alvos que estão nesse estado no momento são mostrados na tabela a seguir." },
        {"UNSUP_CUR_TARGET_STATE_PROMPT",                "Informe o horário final novamente, de forma que não se sobreponha ao horário desde o qual qualquer alvo esteja no momento em estado inatingível, de erro ou de pendência." },
        {"UNSUP_CUR_TAR_STATE_ERR_HEADER",       "Os alvos que estão no momento em estado inatingível, de erro ou de pendência"},
        { "NO_UNSUP_CUR_TAR_STATE",              "Nenhum alvo no momento está no estado inatingível, de erro ou de pendência"},
        {"TARGET_DOWNTIME_DUR_HEADER",          "Duração do Período de Inatividade do Alvo"},
        {"TARGET_AVAIL_DATA_ERR_HEADER",        "Não há alvos com dados de Disponibilidade presentes para o horário especificado"},
        {"AVAIL_FROM",                          "Dados de disponibilidade presentes desde"},
        {"AVAIL_START_CHECK_ERROR",             "Iniciando Verificação de Dados de Disponibilidade"},

        // Overlapping Blackout 
        {"RBK_BLK_OVL_DUR",                     "{0}, De {1} para {2}"},
        {"NO_BLK_OVL",                          "Não foram encontradas sobreposições de Blecaute com o período especificado"},
        { "BLK_OVL_PROMPT",                     "O alvo {0} apresenta a seguinte sobreposição de duração de blecaute com o período especificado:"},
        {"OVL_BLK_FETCH_ERROR_MSG",             "Erro ao extrair registro de blecaute sobreposto."},
        {"OVL_BLK_FETCH_ERROR_SUM",             "Verificação de Blecaute Sobreposto"},
        {"OVL_BLK_TOOLTIP",                     "Blecaute Sobreposto"},

        // Create retroactive blackout errors
        {"RBK_NO_PRIV_ERR",             "Erro ao criar blecaute retroativo. Os privilégios de alguns dos alvos selecionados foram removidos. Reinicie a operação."},
        {"RBK_TARGET_DOES_NOT_EXIST",   "Erro ao criar blecaute retroativo. Alguns dos alvos selecionados foram removidos. Reinicie a operação."},
        {"RBK_CREATE_GENERIC_ERR",      "Erro ao criar blecaute retroativo."},
        {"RBK_CURRENT_OUTAGE_TIP",      "O blecaute retroativo não se aplica à duração desde a qual o alvo está no momento no estado Inatingível, de Erro ou Desconhecido."},
        {"RBK_ACT_BLK_OVL_DUR", "{0}. No momento em blecaute desde {1}"},
        {"RBK_DISABLED", "Erro ao criar blecaute retroativo. Esse recurso está desativado. Ative-o antes de criar o blecaute retroativo."},
        
        // Predefined blackout reasons
        {"ADDED_VIA_EMCTL_UTILITY_NLSID",               "Adicionado através do utilitário emctl"},           
        {"APPS_NEW_APPLICATION_MONITORING_NLSID",       "Apps: Monitoramento de Nova Aplicação"},
        {"APPS_APPLICATION_DECOMMISSIONING_NLSID",      "Apps: Deposição da Aplicação"},
        {"APPS_APPLICATION_CONFIGURATION_CHANGE_NLSID", "Apps: Alteração da Configuração da Aplicação"},
        {"APPS_APPLICATION_EMERGENCY_NLSID",            "Apps: Emergência da Aplicação"},
        {"APPS_APPLICATION_PASSWORD_CHANGE_NLSID",      "Apps: Alteração de Senha da Aplicação"},
        {"APPS_APPLICATION_PATCH_MAINTENANCE_NLSID",    "Apps: Aplicação de Patch/Manutenção da Aplicação"},
        {"APPS_APPLICATION_UPGRADE_NLSID",              "Apps: Upgrade da Aplicação"},
        {"APPS_APPLICATION_STANDARDIZATION_NLSID",      "Apps: Padronização da Aplicação"},
        {"SLB_LOAD_BALANCER_UPGRADE_NLSID",             "SLB: Upgrade do Balanceador de Carga"},
        {"SLB_LOAD_BALANCER_EMERGENCY_NLSID",           "SLB: Emergência do Balanceador de Carga"},
        {"SLB_LOAD_BALANCER_CONFIGURATION_CHANGE_NLSID","SLB: Alteração da Configuração do Balanceador de Carga"},
        {"SLB_LOAD_BALANCER_PATCH_MAINTENANCE_NLSID",   "SLB: Aplicação de Patch/Manutenção do Balanceador de Carga"},
        {"AS_APPLICATION_SERVER_CONFIGURATION_CHANGE_NLSID","AS: Alteração da Configuração do Servidor de Aplicações"},
        {"AS_APPLICATION_SERVER_EMERGENCY_NLSID",       "AS: Emergência do Servidor de Aplicações"},
        {"AS_APPLICATION_SERVER_PATCH_MAINTENANCE_NLSID","AS: Patch/Manutenção do Servidor de Aplicações"},
        {"AS_APPLICATION_SERVER_UPGRADE_NLSID",         "AS: Upgrade do Servidor de Aplicações"},
        {"AS_APPLICATION_SERVER_BOUNCE_NLSID",          "AS: Devolução do Servidor de Aplicações"},
        {"DB_DATABASE_COLD_BACKUP_NLSID",               "DB: Backup Off-line do Banco de Dados"},
        {"DB_NEW_DATABASE_MONITORING_NLSID",            "DB: Novo Monitoramento do Banco de Dados"},
        {"DB_DATABASE_DECOMMISSIONING_NLSID",           "DB: Deposição do Banco de Dados"},
        {"DB_DATABASE_CONFIGURATION_CHANGE_NLSID",      "DB: Alteração da Configuração do Banco de Dados"},
        {"DB_DATABASE_EMERGENCY_NLSID",                 "DB: Emergência do Banco de Dados"},
        {"DB_DATABASE_PASSWORD_CHANGE_NLSID",           "DB: Alteração da Senha do Banco de Dados"},
        {"DB_DATABASE_PATCH_MAINTENANCE_NLSID",         "DB: Aplicação de Patch/Manutenção do Banco de Dados"},
        {"DB_DISASTER_RECOVERY_NODE_NLSID",             "DB: Nó de Recuperação de Desastres"},
        {"DB_DATABASE_REFRESH_NLSID",                   "DB: Atualização do Banco de Dados"},
        {"DB_DATABASE_UPGRADE_NLSID",                   "DB: Upgrade do Banco de Dados"},
        {"HARDWARE_CONFIGURATION_CHANGE_NLSID",         "Alteração da Configuração do Hardware"},
        {"HARDWARE_EMERGENCY_NLSID",                    "Emergência do Hardware"},
        {"HARDWARE_PATCH_MAINTENANCE_NLSID",            "Aplicação em Patch/Manutenção do Hardware"},
        {"HARDWARE_UPGRADE_NLSID",                      "Upgrade do Hardware"},
        {"HARDWARE_FAILURE_NLSID",                      "Falha de Hardware"},
        {"NETWORK_EMERGENCY_NLSID",                     "Emergência da Rede"},
        {"NETWORK_OUTAGE_NLSID",                        "Paralisações da Rede"},
        {"NETWORK_PATCH_MAINTENANCE_NLSID",             "Aplicação em Patch/Manutenção da Rede"},
        {"NETWORK_CONFIGURATION_CHANGE_NLSID",          "Alteração da Configuração da Rede"},
        {"NETWORK_UPGRADE_NLSID",                       "Upgrade da Rede"},
        {"NETWORK_HARDWARE_FAILURE_NLSID",              "Falha de Hardware da Rede"},
        {"STORAGE_FILER_UPGRADE_NLSID",                 "Upgrade de Filer de Armazenamento"},
        {"SECURITY_PATCH_NLSID",                        "Patch de Segurança"},
        {"TESTING_NLSID",                               "Testando"},
        {"OS_CONFIGURATION_CHANGE_NLSID",               "Alteração de Configuração de SO"},
        {"OS_EMERGENCY_NLSID",                          "Emergência de SO"},
        {"OS_PATCH_MAINTENANCE_NLSID",                  "Aplicação de Patch/Manutenção de SO"},
        {"OS_PASSWORD_CHANGE_NLSID",                    "Alteração da Senha de SO"},
        {"OS_UPGRADE_NLSID",                            "Upgrade de SO"},
        {"SERVER_BOUNCE_NLSID",                         "Devolução do Servidor"},
        {"SERVER_DECOMMISSIONING_NLSID",                "Deposição do Servidor"},
        {"SERVER_PHYSICAL_MOVE_NLSID",                  "Movimentação Física do Servidor"},
        {"OTHER_CUSTOMER_REQUEST_NLSID",                "Outros: Solicitação do Cliente"},
        {"EM_AGENT_CONFIGURATION_CHANGE_NLSID",         "EM: Alteração da Configuração do Agente"},
        {"EM_AGENT_EMERGENCY_NLSID",                    "EM: Emergência do Agente"},
        {"EM_AGENT_PATCH_MAINTENANCE_NLSID",            "EM: Aplicação de Patch/Manutenção do Agente"},
        {"EM_AGENT_UPGRADE_NLSID",                      "EM: Upgrade do Agente"},
        {"EM_OMS_SERVER_MAINTENANCE_NLSID",             "EM: Manutenção do Servidor OMS"},
        {"EM_OMS_SERVER_CONFIGURATION_CHANGE_NLSID",    "EM: Alteração da Configuração do Servidor de OMS"},
        {"EM_OMS_SERVER_EMERGENCY_NLSID",               "EM: Emergência do Servidor de OMS"},
        {"EM_OMS_SERVER_PATCH_MAINTENANCE_NLSID",       "EM: Patch/Manutenção do Servidor OMS"},
        {"EM_OMS_SERVER_UPGRADE_NLSID",                 "EM: Upgrade do Servidor de OMS"}
    };
}
