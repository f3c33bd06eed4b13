/*
 * Supplies the Brazilian Portuguese display text for a web application monitoring console: page
 * titles, column headings, button captions, tips, validation messages, HTTP and browser error
 * texts, and recorder and playback messages. Each text is looked up by a string key. The class
 * hands one static key/value table to the standard ListResourceBundle machinery. That machinery
 * turns the table into a lookup map the first time any key is asked for. The class keeps no state
 * beyond that table, and callers need no particular order of calls; they only ask for keys,
 * usually through getString or MessageFormat.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix follows ResourceBundle's naming for candidate bundles.
 * ResourceBundle.getBundle with this base name and a Brazilian Portuguese locale will pick this
 * class, and the class must stay public with its implicit no-argument constructor so getBundle can
 * create it. Lookup goes from the most specific locale to the least: for pt_BR it tries this
 * class, then a _pt bundle, then the base bundle, provided those exist. So a key left out here is
 * still answered by a less specific bundle, and MissingResourceException comes only when no bundle
 * in that chain has the key.
 */
public class WebsiteResourceBundle_pt_BR extends ListResourceBundle
    implements WebsiteResourceBundleID
{

    /**
     * Called by ListResourceBundle itself, not by application code, the first time the bundle
     * needs its lookup map. Every row must be a two-element array with a String key first and a
     * non-null value second. A null key or value makes loading fail with NullPointerException. A
     * non-String key fails with ClassCastException. Because every value in the table is a String,
     * getString works for each key and never meets a value of another type.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy. ListResourceBundle reads it once per
        // bundle instance to fill its internal map, and getBundle caches bundle instances. So the
        // texts a caller sees are those present when the bundle was first loaded.
        return contents;
    }

    /**
     * Order does not matter for lookup, but a repeated key is not rejected: the map keeps the
     * value of the last row with that key. TXN_NO_USER_ACTION_ERR_MSG appears twice, with the
     * same text both times. The accented letters are written as octal escapes, each at most \377,
     * so the source stays ASCII no matter what encoding it is compiled with. Keep that style when
     * editing. Some values carry leading or trailing spaces, a trailing colon or a trailing "\n".
     * Callers join these with other text, as with TXN_SYSTEM_ERR_MSG_PART_1 and _PART_2 on either
     * side of a cause, so that spacing must be kept. Values holding {0}, {1} or {2} are patterns
     * whose argument numbers must match what the caller supplies; reordering words is fine as long
     * as each index stays. Plain codes such as GET, POST, HEAD and URL are kept unchanged on
     * purpose. HTTP_ERROR_nnn and BROWSER_ERROR_n keys are numbered by the error code that picks
     * them.
     */
    static final Object contents[][] = {
        {
            "TXN_WIZ_GEN_PROPS_PAGE", "Geral"
        }, {
            "TXN_WIZ_RECORD_PAGE", "Grava\347\343o"
        }, {
            "TXN_WIZ_REC_RES_PAGE", "Resultados da Grava\347\343o"
        }, {
            "TXN_WIZ_DEF_COLL_PAGE", "Defini\347\365es"
        }, {
            "TXN_WIZ_SUMMARY_PAGE", "Resumo"
        }, {
            "CANCEL_TEXT", "Cancelar"
        }, {
            "FINISH_TEXT", "Finalizar"
        }, {
            "EDIT_TRANSACTION_HEADER", "Editar Transa\347\343o"
        }, {
            "CREATE_TRANSACTION_HEADER", "Criar Transa\347\343o"
        }, {
            "EM_TITLE", "Oracle Enterprise Manager"
        }, {
            "ERROR_TEXT", "Erro"
        }, {
            "TXN_WIZ_NAME_LABEL", "Nome"
        }, {
            "TXN_WIZ_DESC_LABEL", "Descri\347\343o"
        }, {
            "TXN_WIZ_FAILURESTRING_LABEL", "Strings de Falha"
        }, {
            "TXN_WIZ_REP_LABEL", "\311 Transa\347\343o de Disponibilidade"
        }, {
            "TXN_RES_URL_COL", "URL"
        }, {
            "TXN_WIZ_COLL_SETTING_LABEL", "Defini\347\365es da Coleta"
        }, {
            "TXN_WIZ_DEF_INTERVAL_LABEL", "Intervalo (Minutos)"
        }, {
            "TXN_WIZ_DEF_WARN_THRESH_LABEL", "Limite de Advert\352ncia (Segundos)"
        }, {
            "TXN_WIZ_DEF_CRIT_THRESH_LABEL", "Limite Cr\355tico (Segundos)"
        }, {
            "TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL", "Resposta M\351dia de P\341gina - Limite de Advert\352ncias (Segundos)"
        }, {
            "TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL", "Resposta M\351dia de P\341gina - Limite Cr\355tico (Segundos)"
        }, {
            "TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL", "Resposta Mais Lenta de P\341gina - Limite de Advert\352ncia (Segundos)"
        }, {
            "TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL", "Resposta Mais Lenta de P\341gina - Limite Cr\355tico (Segundos)"
        }, {
            "TXN_WIZ_FAILURE_STRING_LABEL", "String de Falha"
        }, {
            "TXN_WIZ_AVG_THRESH_HEADER", "M\351dia de Resposta de P\341gina"
        }, {
            "TXN_WIZ_MAX_THRESH_HEADER", "Resposta Mais Lenta de P\341gina"
        }, {
            "TXN_WIZ_BASIC_AUTH_CREDS_HEADER", "Credenciais B\341sicas da Autentica\347\343o"
        }, {
            "TXN_WIZ_BASIC_AUTH_REALM_LABEL", "Realm"
        }, {
            "TXN_WIZ_BASIC_AUTH_USER_LABEL", "Nome do usu\341rio"
        }, {
            "TXN_WIZ_BASIC_AUTH_PASSWD_LABEL", "Senha"
        }, {
            "TXN_SUMMARY_PROPERTY_COL", "Propriedade"
        }, {
            "ADVANCED_PROPERTIES", "Propriedades Avan\347adas"
        }, {
            "TXN_SUMMARY_VALUE_COL", "Valor"
        }, {
            "YES", "Sim"
        }, {
            "NO", "N\343o"
        }, {
            "NAME_COL", "Nome"
        }, {
            "COLUMN_NAME_COL", "Nome da Coluna"
        }, {
            "INSERT_AFTER", "Inserir Ap\363s"
        }, {
            "INSERT_BEFORE", "Inserir Antes"
        }, {
            "MOVE_UP", "Mover para Cima"
        }, {
            "MOVE_DOWN", "Mover para Baixo"
        }, {
            "NEXT_USER_ACTION", "Criar Outra Etapa"
        }, {
            "GET", "GET"
        }, {
            "POST", "POST"
        }, {
            "HEAD", "HEAD"
        }, {
            "HTTP_HEADER", "Cabe\347alho HTTP"
        }, {
            "POST_DATA", "Lan\347ar Dados"
        }, {
            "WARNING_THRESH_NAME_COL", "Limite de Advert\352ncia (Segundos)"
        }, {
            "CRITICAL_THRESH_NAME_COL", "Limite Cr\355tico (Segundos)"
        }, {
            "COLL_INTERVAL_COL", "Intervalo de Coleta (Minutos)"
        }, {
            "TXN_RECORDER_TITLE", "Gravador de Transa\347\365es"
        }, {
            "TXN_VIEW_PAGE_HEADER", "Detalhes da Transa\347\343o"
        }, {
            "STEP_NAME_COL", "Nome da Etapa"
        }, {
            "REQUEST_NUMBER_COL", "N\372mero da Solicita\347\343o"
        }, {
            "REQUEST_COL", "Solicita\347\343o"
        }, {
            "STATUS_COL", "Status"
        }, {
            "ERROR_MESSAGE_COL", "Mensagem de Erro"
        }, {
            "MONITORING_STATE", "Monitoramento"
        }, {
            "NOT_MONITORING_STATE", "N\343o Monitorando"
        }, {
            "STOPPING_STATE", "Interrup\347\343o Pendente"
        }, {
            "DELETING_STATE", "Dele\347\343o Pendente"
        }, {
            "MNG_TRANS_NAME", "Nome"
        }, {
            "MNG_TRANS_DESCRIPTION", "Descri\347\343o"
        }, {
            "MNG_TRANS_MONITORED", "Monitorado"
        }, {
            "MNG_TRANS_STATUS", "Status"
        }, {
            "TRANSACTION_STATUS", "Status da Transa\347\343o"
        }, {
            "MNG_TRANS_REPRESENTATIVE", "Representativo"
        }, {
            "MNG_TRANS_SYNC_STATE", "\311 Sinc"
        }, {
            "MNG_TRANS_CREATE", "Criar"
        }, {
            "MNG_TRANS_EDIT", "Editar"
        }, {
            "MNG_TRANS_VIEW", "Exibir"
        }, {
            "MNG_TRANS_REMOVE", "Deletar"
        }, {
            "MNG_TRANS_START_MNTR", "Iniciar"
        }, {
            "MNG_TRANS_STOP_MNTR", "Interromper"
        }, {
            "PLAY_TXT", "Executar"
        }, {
            "PLAY_WITH_TRC_TXT", "Executar com Rastreamento"
        }, {
            "MANAGE_TXN_TEXT", "Gerenciar Transa\347\365es"
        }, {
            "MNG_TRANS_SYNC", "Sincronizar"
        }, {
            "MNG_TRANS_SET_REP", "Definir Como Disponibilidade"
        }, {
            "ALL_TXN_PERF_DET_TEXT", "Todas as Transa\347\365es"
        }, {
            "REP_TXN_PERF_HEADER", "Transa\347\343o Representativa"
        }, {
            "RETURN_TO_MANAGE_TXN_TEXT", "Voltar a Gerenciar Transa\347\365es"
        }, {
            "START_MONITORING_TRANSACTION", "Iniciar Monitoramento da Transa\347\343o"
        }, {
            "STOP_MONITORING_TRANSACTION", "Interromper Monitoramento da Transa\347\343o"
        }, {
            "DELETE_TRANSACTION", "Deletar Transa\347\343o"
        }, {
            "SYNCHRONIZE_TRANSACTION", "Sincronizar Transa\347\343o"
        }, {
            "MNG_TRANS_PERFORMANCE", "Desempenho"
        }, {
            "VIEW_TRANSACTION", "Exibir Transa\347\343o"
        }, {
            "AVG_RESPONSE_TIME", "M\351dia de Resposta de P\341gina (ms)"
        }, {
            "MAX_RESPONSE_TIME", "P\341gina Mais Lenta (ms)"
        }, {
            "TOTAL_RESPONSE_TIME", "Tempo Total de Transa\347\343o (ms)"
        }, {
            "PERFORMANCE_HEADER", "Desempenho"
        }, {
            "BEACONS_HEADER", "Beacons"
        }, {
            "LOCAL_HEADER", "Local"
        }, {
            "END_USER_HEADER", "Tempo de Resposta do Usu\341rio Final"
        }, {
            "METRICS_HEADER", "Drill-downs"
        }, {
            "AVAIL_TXN_HEADER", "Resposta da Transa\347\343o de Disponibilidade: "
        }, {
            "NETWORK_LATENCY", "Lat\352ncia da Rede (ms)"
        }, {
            "NOT_AVAILABLE", "N/A"
        }, {
            "MNG_TRANS_START_STOP", "Iniciar/Interromper"
        }, {
            "REP_TXN_RESP_CHART_TITLE", "Resposta da Transa\347\343o de Disponibilidade"
        }, {
            "REQUEST_SUCCEEDED", "Bem-Sucedido"
        }, {
            "REQUEST_FAILED", "Erro"
        }, {
            "HTTP_ERROR", "Erro de Http "
        }, {
            "HTTP_ERROR_400", "400: A solicita\347\343o n\343o p\364de ser processada pelo servidor porque a sintaxe \351 inv\341lida."
        }, {
            "HTTP_ERROR_401", "401: O recurso solicitado requer autentica\347\343o do usu\341rio."
        }, {
            "HTTP_ERROR_402", "402: No momento, n\343o est\341 implementado no protocolo HTTP."
        }, {
            "HTTP_ERROR_403", "403: O servidor entendeu \340 solicita\347\343o, mas se recusa a atend\352-la."
        }, {
            "HTTP_ERROR_404", "404: O Servidor n\343o encontrou algo que corresponda ao URI (Uniform Resource Identifier) solicitado."
        }, {
            "HTTP_ERROR_405", "405: O verbo HTTP usado n\343o \351 permitido."
        }, {
            "HTTP_ERROR_406", "406: N\343o foram encontradas respostas aceit\341veis para o cliente."
        }, {
            "HTTP_ERROR_407", "407: Autentica\347\343o de proxy obrigat\363ria."
        }, {
            "HTTP_ERROR_408", "408: O servidor sofreu timeout ao aguardar a solicita\347\343o."
        }, {
            "HTTP_ERROR_409", "409: A solicita\347\343o n\343o p\364de ser conclu\355da por causa de um conflito com o estado atual do recurso. O usu\341rio dever\341 ressubmeter a opera\347\343o com mais informa\347\365es."
        }, {
            "HTTP_ERROR_410", "410: O recurso solicitado n\343o continua dispon\355vel no servidor e n\343o h\341 endere\347o de encaminhamento conhecido."
        }, {
            "HTTP_ERROR_411", "411: O servidor se recusa a aceitar a solicita\347\343o sem um tamanho de conte\372do definido."
        }, {
            "HTTP_ERROR_412", "412: A pr\351-condi\347\343o determinada em um ou mais campos do cabe\347alho de solicita\347\343o avaliados como falsos quando foram testados no servidor."
        }, {
            "HTTP_ERROR_413", "413: O servidor recusa-se a processar uma solicita\347\343o porque a entidade de solicita\347\343o \351 maior do que o servidor pode ou deseja processar."
        }, {
            "HTTP_ERROR_414", "414: O servidor se recusa a atender \340 solicita\347\343o porque o URI (Uniform Resource Identifier) de Solicita\347\343o \351 maior do que o servidor deseja interpretar."
        }, {
            "HTTP_ERROR_415", "415: O servidor recusa-se a atender \340 solicita\347\343o porque a entidade da solicita\347\343o est\341 em formato n\343o suportado pelo recurso solicitado para o m\351todo solicitado."
        }, {
            "HTTP_ERROR_449", "449: A solicita\347\343o dever\341 ser repetida ap\363s a a\347\343o apropriada."
        }, {
            "HTTP_ERROR_500", "500: O servidor encontrou uma condi\347\343o inesperada que o impedia de atender \340 solicita\347\343o."
        }, {
            "HTTP_ERROR_501", "501: O servidor n\343o suporta a funcionalidade necess\341ria para atender \340 solicita\347\343o."
        }, {
            "HTTP_ERROR_502", "502: O servidor, enquanto funcionava como um gateway ou proxy, recebeu uma resposta inv\341lida do servidor upstream acessado enquanto tentava atender \340 solicita\347\343o."
        }, {
            "HTTP_ERROR_503", "503: O servi\347o est\341 temporariamente sobrecarregado."
        }, {
            "HTTP_ERROR_504", "504: A solicita\347\343o sofreu timeout ao aguardar o gateway."
        }, {
            "HTTP_ERROR_505", "505: O servidor n\343o suporta ou recusa-se a suportar a vers\343o do protocolo HTTP usada na mensagem de solicita\347\343o."
        }, {
            "BROWSER_ERROR", "Erro do browser: "
        }, {
            "BROWSER_ERROR_1", "O URL n\343o \351 v\341lido."
        }, {
            "BROWSER_ERROR_2", "N\343o foi estabelecida uma sess\343o de Internet."
        }, {
            "BROWSER_ERROR_3", "A tentativa de conex\343o com a Internet falhou."
        }, {
            "BROWSER_ERROR_4", "O servidor ou proxy n\343o foi encontrado."
        }, {
            "BROWSER_ERROR_5", " O objeto n\343o foi encontrado."
        }, {
            "BROWSER_ERROR_6", "Uma conex\343o com a Internet foi estabelecida, mas os dados n\343o puderam ser recuperados."
        }, {
            "BROWSER_ERROR_7", "O download falhou (a conex\343o foi interrompida)."
        }, {
            "BROWSER_ERROR_8", "\311 necess\341ria autentica\347\343o para acessar o objeto."
        }, {
            "BROWSER_ERROR_9", "O objeto n\343o est\341 em um dos tipos de MIME (Multipurpose Internet Mail Extensions) aceitos."
        }, {
            "BROWSER_ERROR_10", "A conex\343o de Internet sofreu timeout."
        }, {
            "BROWSER_ERROR_11", "A solicita\347\343o era inv\341lida."
        }, {
            "BROWSER_ERROR_12", "O protocolo n\343o \351 conhecido e n\343o h\341 correspond\352ncia com os protocolos plug\341veis informados."
        }, {
            "BROWSER_ERROR_13", "Houve um problema de seguran\347a. "
        }, {
            "BROWSER_ERROR_14", "O objeto n\343o p\364de ser carregado. "
        }, {
            "BROWSER_ERROR_15", "N\343o \351 poss\355vel criar uma inst\342ncia do objeto. "
        }, {
            "BROWSER_ERROR_16", "A solicita\347\343o de redirecionamento falhou. "
        }, {
            "BROWSER_ERROR_17", "A solicita\347\343o est\341 sendo redirecionada para um diret\363rio. "
        }, {
            "BROWSER_ERROR_18", "O recurso solicitado n\343o pode ser bloqueado."
        }, {
            "BROWSER_ERROR_19", "Emite a solicita\347\343o novamente com bind estendido. "
        }, {
            "BROWSER_ERROR_20", "Bind encerrado."
        }, {
            "BROWSER_ERROR_21", "O download do componente foi recusado pelo usu\341rio. "
        }, {
            "BROWSER_ERROR_22", "O bind j\341 foi conclu\355do e o resultado foi despachado; portanto, sua chamada para abortar foi cancelada."
        }, {
            "BROWSER_ERROR_23", "A vers\343o exata solicitada pelo download de um componente n\343o p\364de ser encontrada. "
        }, {
            "BROWSER_ERROR_1000", "Erro Desconhecido"
        }, {
            "TXN_FAIL_STR_FOUND", "Uma ou mais das seguintes Strings de Falha de Transa\347\343o foram encontradas:\n"
        }, {
            "STEP_FAIL_STR_FOUND", "Uma ou mais das seguintes Strings de Falha de Etapa foram encontradas:\n"
        }, {
            "TXN_SUC_STR_NOT_FOUND", "Uma ou mais das seguintes Strings de Sucesso de Transa\347\343o n\343o foram encontradas:\n"
        }, {
            "STEP_SUC_STR_NOT_FOUND", "Uma ou mais das seguintes Strings de Sucesso de Etapa n\343o foram encontradas:\n"
        }, {
            "TXN_EMPTY_NAME_ERR_MSG", "O nome n\343o pode ficar vazio. "
        }, {
            "TXN_NO_USER_ACTION_ERR_MSG", "Pelo menos uma etapa com um URL v\341lido \351 necess\341ria. "
        }, {
            "TXN_DUPLICATE_USER_ACTION_ERR_MSG", "Nome de etapa duplicado {0} encontrado."
        }, {
            "TXN_DUPLICATE_USER_ACTION_GROUP_ERR_MSG", "Nome de grupo de etapas duplicado {0} encontrado."
        }, {
            "TXN_EMPTY_USER_ACTION_NAME_ERR_MSG", "Foi encontrada uma etapa sem nome."
        }, {
            "TXN_EMPTY_USER_ACTION_GROUP_NAME_ERR_MSG", "Foi encontrado um grupo de etapas sem nome."
        }, {
            "TXN_NO_USER_ACTION_ERR_MSG", "Pelo menos uma etapa com um URL v\341lido \351 necess\341ria. "
        }, {
            "TXN_EMPTY_URL_ERR_MSG", "O URL n\343o pode ficar vazio. "
        }, {
            "TXN_NO_USER_ACTION_IN_GROUP_ERR_MSG", "Nenhuma etapa adicionada ao grupo. "
        }, {
            "TXN_STEP_IN_USER_ERR_MSG", "A etapa selecionada para dele\347\343o est\341 em uso por um ou mais grupos de etapas. "
        }, {
            "NO_NUMERIC_VALUE_AT_ROW_ERR_MSG", "Valor num\351rico necess\341rio na linha "
        }, {
            "EMPTY_VALUE_AT_ROW_ERR_MSG", "Valor Vazio na linha "
        }, {
            "TXN_FOR_PROPERTY_TEXT", " para a propriedade "
        }, {
            "TXN_SYSTEM_ERR_MSG_PART_1", "Ocorreu um erro de sistema devido a: "
        }, {
            "TXN_SYSTEM_ERR_MSG_PART_2", ". Fa\347a novamente as altera\347\365es."
        }, {
            "TXN_HTTP_METHOD", "M\351todo HTTP"
        }, {
            "TXN_SUMMARY_PROPERTY_NAME", "Nome da Propriedade"
        }, {
            "TRANSACTION", "Transa\347\343o"
        }, {
            "USER_ACTIONS", "Etapas"
        }, {
            "USER_ACTIONS_GROUP", "Grupos de Etapas"
        }, {
            "CONSTITUENT_USER_ACTIONS", "Etapas Constituintes"
        }, {
            "AVAILABLE", "Dispon\355vel"
        }, {
            "SELECTED", "Selecionado"
        }, {
            "URL_SETTINGS_TEXT", "Defini\347\365es do URL"
        }, {
            "RECORD", "Registrar"
        }, {
            "RECORD_AGAIN", "Registrar Novamente"
        }, {
            "OK", "Ok"
        }, {
            "TXN_DUPLICATE_ADV_PROPERTY_ERR_MSG", "Nome de propriedade avan\347ada duplicado na linha "
        }, {
            "TXN_DATA_EMPTY_OBJECT_MSG", "O objeto de dados da transa\347\343o est\341 vazio. Inicie novamente. "
        }, {
            "TXN_NOT_DEFINED_MSG", "A grava\347\343o falhou. Utilize o bot\343o Verificar para verificar se a grava\347\343o foi processada com sucesso antes de continuar. Pressione o bot\343o Iniciar para tentar novamente."
        }, {
            "TXN_EMPTY_COLLECTION_PARAMS_MSG", "Os par\342metros default de coleta devem ser definidos."
        }, {
            "WARN_THRESHOLD_EMPTY", "O Limite de Advert\352ncia n\343o deve estar vazio."
        }, {
            "CRIT_THRESHOLD_EMPTY", "O Limite Cr\355tico n\343o pode estar vazio."
        }, {
            "INVALID_WARN_THRESHOLD_VALUE_MSG", "Valor-limite de advert\352ncia inv\341lido."
        }, {
            "INVALID_CRIT_THRESHOLD_VALUE_MSG", "Valor-limite cr\355tico inv\341lido."
        }, {
            "THRESHOLD_GREATER_THAN_ZERO_MSG", "Os valores-limite devem ser maiores que zero."
        }, {
            "WARN_LESS_THAN_CRIT_MSG", "Os valores-limite de Advert\352ncia devem ser menores que os valores-limite Cr\355ticos."
        }, {
            "POSITIVE_THRESHOLD_VALUES", "Os valores-limite n\343o podem ser menores que zero."
        }, {
            "INVALID_THRESHOLD_VALUES", "Valores-limite inv\341lidos."
        }, {
            "COLL_INTERVAL_VALUE_EMPTY", "O Intervalo de Coleta n\343o pode estar vazio."
        }, {
            "INVALID_COLL_INTERVAL_VALUE_MSG", "Valor inv\341lido de Intervalo de Coleta."
        }, {
            "TXN_NAME_EMPTY_MSG", "O Nome da Transa\347\343o est\341 vazio."
        }, {
            "TXN_WIZ_INIT_ERROR_MSG", "Erro de inicializa\347\343o do Assistente de Transa\347\343o. Inicie novamente o assistente de cria\347\343o/edi\347\343o. "
        }, {
            "TXN_WIZ_GEN_PROPS_TIP", "Selecione Representativa para escolher esta transa\347\343o como transa\347\343o representativa."
        }, {
            "TXN_REC_INVALID_NUM_STEPS", "Argumento inv\341lido: N\372mero de etapas"
        }, {
            "TXN_REC_INVALID_SESSION_ID", "Sess\343o inv\341lida: sessionID"
        }, {
            "TXN_REC_INVALID_SESS_OBJ", "Objeto de Transa\347\343o inv\341lido na sess\343o."
        }, {
            "TXN_REC_STEP_INVALID_URL", "O argumento URL est\341 vazio. etapa: "
        }, {
            "TXN_REC_STEP_INVALID_REQMODE", "O argumento de Modo de Solicita\347\343o est\341 vazio. etapa: "
        }, {
            "INVALID_THRESHOLD_COMBINATIONS", "Combina\347\343o(\365es) de limite inv\341lida(s): ou ambos os limites ou nenhum limite pode ser fornecido para uma m\351trica espec\355fica."
        }, {
            "TXN_WIZ_FAILURE_STR_TIP", "A String de Valida\347\343o \351 usada para validar cada solicita\347\343o da transa\347\343o. Se essa string existir na p\341gina HTML gerada, ent\343o a solicita\347\343o ser\341 considerada uma falha."
        }, {
            "TXN_INSUFFICIENT_DATA_MSG", "Dados insuficientes: O nome, tipo ou ID do Alvo n\343o foi fornecido."
        }, {
            "INVALID_DB_CONNECTION_MSG", "A conex\343o do banco de dados n\343o \351 v\341lida."
        }, {
            "ORACLE_ERROR_MSG", "Erro do Oracle :"
        }, {
            "INVALID_PARAMS_MSG", "Par\342metros Inv\341lidos:"
        }, {
            "DUPLICATE_TXN_MSG", "O nome da transa\347\343o j\341 existe. Escolha outro nome."
        }, {
            "TARGET_NOT_FOUND_MSG", "ID do Alvo Inv\341lida."
        }, {
            "TXN_NOT_FOUND_MSG", "A transa\347\343o n\343o existe."
        }, {
            "INVALID_URL_RECORDER_MSG", "URL inv\341lido para TxnRecorderData"
        }, {
            "INVALID_TXN_ID_MSG", "ID da Transa\347\343o Inv\341lido."
        }, {
            "TXN_RETRIEVE_MSG", "N\343o \351 poss\355vel recuperar detalhes da transa\347\343o."
        }, {
            "TXN_NOT_SELECTED_MSG", "Selecione uma transa\347\343o para efetuar qualquer a\347\343o ou transa\347\343o."
        }, {
            "TARGET_IN_USE_MSG", "A opera\347\343o n\343o pode ser efetuada. Este alvo est\341 em uso."
        }, {
            "INVALID_BEACON_DATA_MSG", "Dados do beacon inv\341lidos. N\343o foi poss\355vel copiar a coleta para o Beacon."
        }, {
            "INVALID_TXN_DATA_MSG", "Dados da transa\347\343o inv\341lidos. N\343o foi poss\355vel copiar a coleta para o Beacon."
        }, {
            "INVALID_COLL_ITEM_MSG", "Item de Coleta Inv\341lido. N\343o foi poss\355vel copiar a coleta para o Beacon."
        }, {
            "INVALID_TARGET_MSG", "Alvo Inv\341lido. N\343o foi poss\355vel copiar a coleta para o Beacon."
        }, {
            "UNKNOWN_ERROR_MSG", "Erro Desconhecido. N\343o foi poss\355vel copiar a coleta para o Beacon."
        }, {
            "BCN_NOT_FOUND_MSG", "Beacon n\343o encontrado."
        }, {
            "REMOVE_KEY_TXN_ERR_MSG", "Voc\352 n\343o pode remover um teste de servi\347o chave."
        }, {
            "REP_TXN_ERR_MSG", "N\343o \351 poss\355vel desativar um teste de servi\347o chave."
        }, {
            "TXN_MONITORING_MSG", "A transa\347\343o selecionada j\341 est\341 no estado de monitoramento."
        }, {
            "TXN_NOT_MONITORING_MSG", "A transa\347\343o selecionada n\343o est\341 no estado de monitoramento."
        }, {
            "TXN_DELETING_MSG", "A transa\347\343o selecionada est\341 sendo deletada."
        }, {
            "INVALID_METRIC_MSG", "Os limites est\343o definidos com base em m\351trica inv\341lida"
        }, {
            "TXN_OUTOF_SYNC_MSG", "A transa\347\343o selecionada est\341 fora de sinc."
        }, {
            "INVALID_TARGET_TYPE_MSG", "Tipo de alvo inv\341lido."
        }, {
            "PUSH_RES_ALT_TEXT_MSG", "A transa\347\343o n\343o \351 copiada para nenhum dos beacons"
        }, {
            "ALL_TXN_AVAIL_TIP", "A transa\347\343o em negrito \351 a transa\347\343o de disponibilidade."
        }, {
            "TXN_WIZ_REC_TXN_URL_TEXT", "Iniciar Grava\347\343o"
        }, {
            "DEFINE_AVAILABILITY", "Definir Disponibilidade"
        }, {
            "DEFINE_AVAILABILITY_INFORMATIVE_TEXT", "Selecione os beacons que ser\343o usados para definir a disponibilidade desta Aplica\347\343o Web."
        }, {
            "DEFINE_TXN_AVAIL_INFORMATIVE_TEXT", "Selecione a transa\347\343o que ser\341 usada para definir a disponibilidade desta Aplica\347\343o Web."
        }, {
            "DEFINE_AVAILABILITY_SUCCESSFULL", "Defini\347\343o de Disponibilidade Bem-Sucedida"
        }, {
            "DEFINE_AVAILABILITY_RESULTS", "Resultados da Defini\347\343o de Disponibilidade"
        }, {
            "SELECT_ONE_BEACON", "Selecione pelo menos um beacon."
        }, {
            "SELECT", "Selecionar"
        }, {
            "TARGET", "Alvo"
        }, {
            "STATE", "Estado"
        }, {
            "SYNC", "Sincronizar"
        }, {
            "MANAGE_TRANSACTION_SETTINGS", "Gerenciar Defini\347\365es da Transa\347\343o"
        }, {
            "MANAGE_SETTINGS", "Defini\347\365es da Coleta"
        }, {
            "TRANSACTION_SETTINGS_INFORMATIVE_TEXT", "Daqui, voc\352 pode alterar as defini\347\365es de limite e intervalo de coleta da transa\347\343o selecionada para qualquer beacon associado com esta Aplica\347\343o Web."
        }, {
            "OPERATION_FAILED", "Falha na opera\347\343o"
        }, {
            "TXN_DATA", "Dados da Transa\347\343o: "
        }, {
            "AVAIL_BEACONS", "Beacons de Disponibilidade"
        }, {
            "ALL_BEACONS", "Todos os Beacons"
        }, {
            "ALL_TXNS", "Todas as Transa\347\365es"
        }, {
            "ALL_METRICS", "Todas as M\351tricas"
        }, {
            "TIME_METRICS", "M\351tricas de Tempo"
        }, {
            "P1_HOUR", "1 Hora"
        }, {
            "P24_HOURS", "24 Horas"
        }, {
            "P7_DAYS", "7 Dias"
        }, {
            "P31_DAYS", "31 Dias"
        }, {
            "DATA", "Dados"
        }, {
            "BCN_DATA", "Dados do Beacon: "
        }, {
            "GO", " Ir "
        }, {
            "APPLY", " Aplicar "
        }, {
            "CURRENT_VAL", "Valores Atuais"
        }, {
            "AVERAGE_VAL", "Valores M\351dios"
        }, {
            "BEACON_NM", "Nome do Beacon"
        }, {
            "TRANSACTION_NM", "Nome da Transa\347\343o"
        }, {
            "METRIC", "M\351trica"
        }, {
            "PERIOD", "Per\355odo"
        }, {
            "MAX_VAL_FILTER", "At\351"
        }, {
            "MIN_VAL_FILTER", "De"
        }, {
            "MAX_DATE_FILTER", "Data M\341xima"
        }, {
            "MIN_DATE_FILTER", "Data M\355nima"
        }, {
            "LOCAL_INST", "Local"
        }, {
            "ZOOM_HEADER", "Zoom de Dados"
        }, {
            "DATE_FORMAT_TIP", "(mm/dd/aaaa hh:mm:ss)"
        }, {
            "USER_ACTION", "A\347\343o do Usu\341rio"
        }, {
            "HTTP_302_REDIRECT", "Redirecionar"
        }, {
            "HTTP_META_EQUIV_REDIRECT", "Redirecionamento de Meta Equiv"
        }, {
            "SCRIPT_REDIRECT", "Redirecionamento de Script"
        }, {
            "ONLOAD_SUBMIT", "Submiss\343o de Onload"
        }, {
            "DEPENDENT_FRAME", "Quadro"
        }, {
            "UNKNOWN_MODE", "Desconhecido"
        }, {
            "REQUEST_MODE", "Modo de Solicita\347\343o"
        }, {
            "CONTENT_TYPE", "Tipo de Conte\372do"
        }, {
            "CONTENT_LENGTH", "Tamanho do Conte\372do (bytes)"
        }, {
            "ALL", "Tudo"
        }, {
            "NAME", "Nome"
        }, {
            "TXN_PB_RES_HEADER", "Resultados da Reprodu\347\343o da Transa\347\343o"
        }, {
            "TXN_PB_RES_TXN_HEADER", "Transa\347\343o: "
        }, {
            "TXN_PB_RES_CHART_TITLE", "Tempo de Resposta por URL"
        }, {
            "INVALID_TXN_DATA_PB_MSG", "Dados da Transa\347\343o inv\341lidos."
        }, {
            "INVALID_PB_PARAMS_MSG", "Dados de Reprodu\347\343o Inv\341lidos."
        }, {
            "EMPTY_PB_DATA_MSG", "N\343o Ser\343o Gerados Dados de Reprodu\347\343o."
        }, {
            "PB_RESP_TIME_NOT_AVAIL_MSG", "Par\342metro de Solicita\347\343o Inv\341lido: Falta o tempo de resposta para um id de solicita\347\343o."
        }, {
            "AVG", "M\351dia"
        }, {
            "ALL_BCN_BY_ALL", "Sele\347\343o inv\341lida! Selecionar [Todos os Beacons x Todas as M\351tricas] n\343o \351 permitido."
        }, {
            "ALL_TXN_BY_ALL", "Sele\347\343o inv\341lida! Selecionar [Tudo x Todas as M\351tricas] n\343o \351 permitido."
        }, {
            "ALL_BCN_BY_TIME", "Sele\347\343o inv\341lida! Selecionar [Todos os Beacons x M\351tricas de Tempo] n\343o \351 permitido."
        }, {
            "ALL_TXN_BY_TIME", "Sele\347\343o inv\341lida! Selecionar [Tudo x M\351tricas de Tempo] n\343o \351 permitido."
        }, {
            "AVAIL_BY_ALL", "Sele\347\343o inv\341lida! Selecionar [Beacons de Disponibilidade x Todas as M\351tricas] n\343o \351 permitido."
        }, {
            "AVAIL_BY_TIME", "Sele\347\343o inv\341lida! Selecionar [Beacons de Disponibilidade x M\351tricas de Tempo] n\343o \351 permitido."
        }, {
            "SLOWEST_URLS", "5 Principais URLs Mais Lentos"
        }, {
            "EDIT_WATCHLIST", "Editar Lista de Controle"
        }, {
            "AVAIL_BCNS", "Beacons de Disponibilidade"
        }, {
            "AVAIL_TXN", "Transa\347\343o de Disponibilidade"
        }, {
            "SHOW_DETAILS_BY", "Mostrar detalhes por"
        }, {
            "TARGET_UNLOCK_HEADER", "Desbloqueio do Alvo"
        }, {
            "TARGET_UNLOCK_CONF_MSG_HEAD", "Confirmar Desbloqueio"
        }, {
            "TARGET_UNLOCK_CONF_MSG", "Prosseguir com o desbloqueio for\347ado deste alvo?"
        }, {
            "TARGET_UNLOCK_DISCLAIMER", "ADVERT\312NCIA: Desbloquear um alvo de forma imposta pode levar a resultados indesejados. S\363 use esse recurso quando tiver certeza de que o processo respons\341vel por bloquear o alvo n\343o est\341 mais sendo executado."
        }, {
            "TARGET_UNLOCK_SUCCESS", "Alvo desbloqueado."
        }, {
            "USE_BCN_PRIV_REQ_MSG", "Privil\351gios Insuficientes: \311 necess\341rio usar o privil\351gio de sistema Qualquer Beacon ou os privil\351gios de operador em todos os beacons que estiverem monitorando o alvo para efetuar esta opera\347\343o"
        }, {
            "USE_BCN_PRIV_REQ_BCN_LIST_MSG", "Privil\351gios Insuficientes: Use o privil\351gio de sistema Qualquer Beacon ou privil\351gios de operador em beacons: {0} s\343o necess\341rios para executar esta opera\347\343o"
        }, {
            "CRT_TGT_FULL_MEM_TGT_PRIV_MSG", "Criar Privil\351gio de Alvo e privil\351gios Totais de alvo em alvos dos membros necess\341rios para criar o alvo da Aplica\347\343o Web."
        }, {
            "OPERATOR_PRIV_REQ_MSG", "Privil\351gios Insuficientes: \311 necess\341rio o privil\351gio de alvo Operador para efetuar esta opera\347\343o"
        }, {
            "VIEW_PRIV_REQ_MSG", "Privil\351gios Insuficientes: \311 necess\341rio o privil\351gio de alvo Exibir para efetuar esta opera\347\343o"
        }, {
            "FULL_TGT_PRIV_REQ_MSG", "Privil\351gios Insuficientes: \311 necess\341rio um Privil\351gio Integral no Alvo para executar esta opera\347\343o"
        }, {
            "VIEW_TMPL_PRIV_REQ_MSG", "Privil\351gios Insuficientes: \311 necess\341rio o privil\351gio de modelo Exibir para executar esta opera\347\343o"
        }, {
            "FULL_TMPL_PRIV_REQ_MSG", "Privil\351gios Insuficientes: \311 necess\341rio o privil\351gio de modelo Integral para executar esta opera\347\343o"
        }, {
            "UNKNOWN_FUNCTION_MSG", "Esta funcionalidade deve implementar o modelo do usu\341rio."
        }, {
            "BCN_IN_AVAIL_MSG", "O(s) beacon(s) pertence(m) \340 disponibilidade desta Aplica\347\343o Web! Remova primeiro da disponibilidade."
        }, {
            "BCN_DELETING_MSG", "Este beacon est\341 no estado de dele\347\343o."
        }, {
            "BCN_OUT_OF_SYNC_MSG", "O beacon est\341 fora de sinc."
        }, {
            "INVALID_REPOS_MSG", "Estado do reposit\363rio inv\341lido."
        }, {
            "INVALID_TXN_MSG", "Transa\347\343o Inv\341lida."
        }, {
            "INVALID_PING_OP_MSG", "Opera\347\343o de Ping Inv\341lida. "
        }, {
            "INVALID_BCN_OP_MSG", "Opera\347\343o de beacon inv\341lida."
        }, {
            "INTERNAL_ERR", "Erro Interno."
        }, {
            "RECORDING_MATCH_NAME", "Status de Reprodu\347\343o."
        }, {
            "MATCH_FOUND_MSG", "OK"
        }, {
            "NEW_ENTRY_FOUND_MSG", "Este URL n\343o est\341 na grava\347\343o original."
        }, {
            "MISSING_ENTRY_FOUND_MSG", "Este URL n\343o \351 reproduzido durante a execu\347\343o."
        }, {
            "UNKNOWN_MATCH_CODE", ""
        }, {
            "TXN_BROWSER_TIP", "Use o IE 5.0 ou vers\343o mais recente para gravar uma transa\347\343o. "
        }, {
            "PB_INTERNAL_ERR_MSG", "Erro Interno: N\343o \351 poss\355vel reproduzir a transa\347\343o. C\363digo de Erro: "
        }, {
            "PB_ALREADY_RECORDING_MSG", "N\343o \351 poss\355vel reproduzir a transa\347\343o. Outra transa\347\343o est\341 sendo gravada no momento. "
        }, {
            "PB_ALREADY_PLAYINGBACK_MSG", "N\343o foi poss\355vel reproduzir a transa\347\343o. Outra transa\347\343o est\341 sendo reproduzida no momento. "
        }, {
            "PB_UNABLE_TO_PB_COMPLETE_TXN", "N\343o \351 poss\355vel reproduzir a transa\347\343o completa. A seguir est\343o os resultados parciais da reprodu\347\343o da transa\347\343o."
        }, {
            "PB_COLOR_TIP_TEXT", "As linhas vermelhas indicam URLs na transa\347\343o que n\343o foram reproduzidos. As linhas azuis indicam URLs que foram reproduzidos, mas n\343o foram encontrados na transa\347\343o."
        }, {
            "PB_CHART_TITLE", "Gr\341fico Responder por URL"
        }, {
            "HOMEPAGE_PROP_NOT_FOUND_MSG", "N\343o foi encontrada a propriedade do alvo da Aplica\347\343o Web do URL da Homepage."
        }, {
            "TXN_ERR_TITLE", "Transa\347\343o"
        }, {
            "PRIV_ERR_TITLE", "Privil\351gios Insuficientes"
        }, {
            "AVAIL_TXN_NOT_FOUND_MSG", "Transa\347\343o de Disponibilidade N\343o Definida."
        }, {
            "VIEW_PRIV_REQ_MSG_2", "Exibir privil\351gio de alvo necess\341rio para efetuar esta opera\347\343o"
        }, {
            "TARGET_NAME_TYPE_FOUND_MSG", "O nome/tipo de alvo n\343o foram encontrados. Alvo Inv\341lido."
        }, {
            "TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG", "Nome do alvo tem mais de {0} caracteres. "
        }, {
            "INVALID_TARGET_NAME_MSG", "O nome do alvo \351 inv\341lido. O Nome do Alvo deve come\347ar com um caractere alfab\351tico e s\363 pode conter caracteres alfanum\351ricos, um espa\347o, '-', '_', '.' ou ':'"
        }, {
            "WARNING", "Advert\352ncia"
        }, {
            "TARGET_DELETE_ERROR_MSG", "N\343o foi poss\355vel deletar o alvo do reposit\363rio e do agente. "
        }, {
            "WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG", "N\343o \351 poss\355vel deletar os beacons associados ao alvo"
        }, {
            "WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG", "N\343o \351 poss\355vel deletar o alvo do Reposit\363rio de Gerenciamento e/ou do Agente. "
        }, {
            "WEBAPP_DELETE_SUC_MSG", "Dele\347\343o da Aplica\347\343o Web bem-sucedida."
        }, {
            "TGT_DELETE_CONF_HEADER", "Remo\347\343o da Aplica\347\343o Web"
        }, {
            "TGT_DELETE_RESULTS_CONF_HEADER", "Resultados da Remo\347\343o da Aplica\347\343o Web"
        }, {
            "WEBSITE_DEL_FAILURE_PROMPT1", "O Alvo da Aplica\347\343o Web"
        }, {
            "WEBSITE_DEL_FAILURE_PROMPT2", " n\343o p\364de ser deletado. "
        }, {
            "WEBSITE_DEL_CONFIRM_PROMPT1", "Voc\352 optou por remover o alvo da Aplica\347\343o Web  "
        }, {
            "WEBSITE_DEL_CONFIRM_PROMPT2", "Deseja prosseguir?"
        }, {
            "WEBSITE_DEL_SUCCESS_TITLE", "Bem-Sucedido"
        }, {
            "AVIAL_DEF_CHANGED", "Defini\347\343o de disponibilidade foi modificada. "
        }, {
            "AVIAL_DEF_CHANGED_TITLE", "Disponibilidade"
        }, {
            "END_USER_APP_RESPONSE_TIME", "Tempo de Resposta da Aplica\347\343o do Usu\341rio Final"
        }, {
            "END_USER_APP_RESPONSE_TIME_DETAILS", "Detalhes do Tempo de Resposta da Aplica\347\343o do Usu\341rio Final"
        }, {
            "MANAGE_WATCHLIST", "Gerenciar Lista de Controle"
        }, {
            "WATCHLIST_DETAIL", "Detalhe da Lista de Controle"
        }, {
            "MANAGE_REGIONS", "Gerenciar Regi\365es"
        }, {
            "REGION_DETAIL", "Detalhes da Regi\343o"
        }, {
            "IE_REQ_INFO_TITLE_TEXT", "\311 Necess\341rio o Microsoft Internet Explorer Para Algumas Opera\347\365es"
        }, {
            "IE_REQ_INFO_MAIN_TEXT", "O Microsoft Internet Explorer 6.0 ou mais recente \351 necess\341rio para executar as seguintes opera\347\365es: (1) Reproduzir uma Transa\347\343o Web e (2) Reproduzir uma Transa\347\343o com Rastreamento. Os bot\365es correspondentes est\343o desativados neste browser."
        }, {
            "IE_REQ_INFO_MAIN_TEXT_2", "O Microsoft Internet Explorer 6.0 ou mais recente \351 necess\341rio para executar as seguintes opera\347\365es: (1) Gravar uma Nova Transa\347\343o Web e (2) Executar uma Transa\347\343o Web. Os bot\365es correspondentes est\343o desativados neste browser."
        }, {
            "IE_REQ_INFO_MAIN_TEXT_3", "O Microsoft Internet Explorer 6.0 ou mais recente \351 necess\341rio para executar as seguintes opera\347\365es: (1) Reproduzir uma Transa\347\343o Web e (2) Reproduzir uma Transa\347\343o com Rastreamento. Os bot\365es correspondentes est\343o desativados neste browser."
        }, {
            "DETAILS", "Detalhes"
        }, {
            "SUCCESSFUL", "Bem-sucedido"
        }, {
            "FAILED", "Falhou"
        }, {
            "TXN_BASIC_AUTH_INFO", "Forne\347a as credenciais se a transa\347\343o utilizar a autentica\347\343o b\341sica."
        }, {
            "TXN_BASIC_AUTH_TIP", "As credenciais s\343o usadas durante a reprodu\347\343o da transa\347\343o a partir de um beacon. Quando a transa\347\343o for reproduzida manualmente a partir do browser, o usu\341rio ser\341 solicitado a inform\341-los novamente."
        }, {
            "TXN_REC_STEP_1_LABEL", "Etapa 1."
        }, {
            "TXN_REC_STEP_2_LABEL", "Etapa 2."
        }, {
            "TXN_REC_STEP_3_LABEL", "Etapa 3."
        }, {
            "TXN_REC_ALL_STEPS", "Todas as Etapas"
        }, {
            "TXN_REC_START_REC_LABEL", "Iniciar grava\347\343o"
        }, {
            "TXN_REC_STOP_REC_LABEL", "Interromper grava\347\343o"
        }, {
            "TXN_REC_VERIFY_REC_LABEL", "Verificar a grava\347\343o"
        }, {
            "TXN_REC_PLAY_REC_LABEL", "Reproduzir a grava\347\343o"
        }, {
            "TXN_REC_START_REC_BUTTON", "Iniciar"
        }, {
            "TXN_REC_STOP_REC_BUTTON", "Interromper"
        }, {
            "TXN_REC_VERIFY_REC_BUTTON", "Verificar"
        }, {
            "TXN_REC_PLAY_REC_BUTTON", "Executar"
        }, {
            "TXN_REC_OVERWRITE_MGS", "A recodifica\347\343o da transa\347\343o sobregravar\341 todas as etapas existentes. Todos os grupos de etapas ser\343o removidos."
        }, {
            "TXN_REC_INST_TITLE", "Gravando uma Transa\347\343o"
        }, {
            "TXN_REC_INST_INTRO", "Para gravar uma Transa\347\343o, fa\347a o seguinte:"
        }, {
            "TXN_REC_INST_STEP_1", "1. Clique em Gravar. Com isso, voc\352 abrir\341 uma janela do browser que \351 usada para gravar a transa\347\343o. As a\347\365es do usu\341rio que utilizam esta janela de browser s\343o capturadas e adicionadas \340 transa\347\343o."
        }, {
            "TXN_REC_INST_STEP_2", "2. Clique em Continuar quando acabar de gravar a transa\347\343o."
        }, {
            "TXN_REC_INST_STEP_3", "3.  Clique em Executar para reproduzir a transa\347\343o."
        }, {
            "TXN_REC_ALERT_0", "Ocorreu um Erro Inesperado. Pressione o bot\343o Iniciar e tente novamente."
        }, {
            "TXN_REC_ALERT_1", "Uma grava\347\343o j\341 foi iniciada. Pressione o bot\343o Interromper para interromp\352-la primeiro."
        }, {
            "TXN_REC_ALERT_2", "Uma grava\347\343o est\341 sendo processada."
        }, {
            "TXN_REC_ALERT_3", "Pressione o bot\343o Iniciar para iniciar a grava\347\343o."
        }, {
            "TXN_REC_ALERT_4", "Pressione o bot\343o Interromper para encerrar a grava\347\343o."
        }, {
            "TXN_REC_ALERT_5", "A grava\347\343o est\341 sendo processada."
        }, {
            "TXN_REC_ALERT_6", "A grava\347\343o falhou com o seguinte erro: "
        }, {
            "TXN_REC_ALERT_7", ".  Iniciando uma nova grava\347\343o."
        }, {
            "TXN_REC_CONFIRM", "Deletar a grava\347\343o existente e iniciar uma nova grava\347\343o?"
        }, {
            "TXN_REC_INVALID_REC", "Grava\347\343o inv\341lida"
        }, {
            "TXN_REC_ERR_1", "Usando uma vers\343o inv\341lida do gravador"
        }, {
            "TXN_REC_ERR_2", "O gravador est\341 ocupado; n\343o \351 poss\355vel tratar a solicita\347\343o"
        }, {
            "TXN_REC_ERR_3", "A grava\347\343o n\343o est\341 sendo executada"
        }, {
            "TXN_REC_ERR_4", "A grava\347\343o n\343o est\341 dispon\355vel"
        }, {
            "TXN_REC_ERR_5", "A grava\347\343o falhou com o seguinte erro: Nenhum URL foi capturado"
        }, {
            "TXN_REC_ERR_6", "A grava\347\343o falhou com o seguinte erro: Falhou ao processar o seguinte URL: "
        }, {
            "TXN_REC_ERR_7", "A grava\347\343o falhou com o seguinte erro: N\343o \351 poss\355vel gravar janelas pop-up."
        }, {
            "TXN_REC_ERR_UNK_STEP", "<n\343o \351 poss\355vel determinar o URL>"
        }, {
            "TXN_REC_ERR_INTERRUPTED", "A grava\347\343o falhou com o seguinte erro: A grava\347\343o foi interrompida enquanto estava sendo processada. "
        }, {
            "TXN_REC_ERR_UNK_ERR", "A grava\347\343o com o seguinte erro: Erro Interno do Gravador"
        }, {
            "NOT_MODIFIED", "N\343o Modificado"
        }, {
            "NO_BCNS_MODIFIED_TEXT", "Nenhum beacon foi modificado."
        }, {
            "NO_TRANSACTIONS_TEXT", "N\343o H\341 Transa\347\365es"
        }, {
            "NO_DATA_TEXT", "N\343o H\341 Dados"
        }, {
            "NO_COLL_PUSHED", "A coleta n\343o foi passada para os beacons."
        }, {
            "NO_PROPS_TEXT", "N\343o h\341 propriedades"
        }, {
            "NO_REG_TARGETS_TEXT", "N\343o H\341 Alvos Registrados"
        }, {
            "WEBAPP_TGT_HEADER", "Aplica\347\343o Web: {0}"
        }, {
            "REMOVE_TXN_WARN_MSG", "Voc\352 optou por remover a Transa\347\343o {0}. Deseja prosseguir?"
        }, {
            "CHANGE_AVAIL_TXN_MSG", "Alterar Transa\347\343o de Disponibilidade"
        }, {
            "BASIC_AUTH_VALID_ERR", "Credenciais B\341sicas da Autentica\347\343o - o Nome do Usu\341rio e o Realm s\343o obrigat\363rios. "
        }, {
            "TXN_CREDENTIALS_SECTION_PAGE_TEXT_1", "Realm \351 o nome da \341rea protegida por senha em um Website."
        }, {
            "TXN_CREDENTIALS_SECTION_TIP_TEXT_1", "As credenciais de autentica\347\343o b\341sica s\343o usadas durante a reprodu\347\343o da transa\347\343o a partir de um beacon. Quando a transa\347\343o for reproduzida manualmente a partir do browser, o usu\341rio ser\341 solicitado a inform\341-los novamente."
        }, {
            "TXN_STEP_SECTION_PAGE_TEXT_1", "Etapa se refere a uma a\347\343o do usu\341rio em uma transa\347\343o."
        }, {
            "TXN_STEP_SECTION_TIP_TEXT_1", "Quando voc\352 clicar em OK para salvar a transa\347\343o, o nome da etapa n\343o poder\341 mais ser alterado."
        }, {
            "TXN_STEPGROUP_SECTION_PAGE_TEXT_1", "Um grupo de Etapas \351 um conjunto de a\347\365es do usu\341rio que pode n\343o ter uma seq\374\352ncia l\363gica."
        }, {
            "TXN_STEPGROUP_SECTION_TIP_TEXT_1", "Quando voc\352 clicar em OK para salvar a transa\347\343o, o nome do grupo de etapas n\343o poder\341 mais ser alterado."
        }, {
            "STEP_CREDENTIALS_SECTION_TIP_TEXT_1", "As credenciais de autentica\347\343o b\341sica em n\355vel de etapa sobrep\365em as definidas em n\355vel de transa\347\343o."
        }, {
            "STEP_ADV_PROPERTIES_SECTION_TIP_TEXT_1", "As propriedades avan\347adas do n\355vel de etapa sobrep\365em as definidas no n\355vel de transa\347\343o."
        }, {
            "TXN_STEP_CANNOT_MOVE_UP_ERR_MSG", "N\343o \351 poss\355vel mover a primeira etapa para cima."
        }, {
            "TXN_STEP_CANNOT_MOVE_DOWN_ERR_MSG", "N\343o \351 poss\355vel mover a \372ltima etapa para baixo."
        }, {
            "NO_STEP_DEFINED", "N\343o H\341 Etapa Definida"
        }, {
            "NO_STEPGROUP_DEFINED", "N\343o H\341 Grupo de Etapas Definido"
        }, {
            "NO_PROPERTY_DEFINED", "Nenhuma Propriedade foi Definida"
        }, {
            "EMPTY_PROPERTY_ERR_MSG", "O valor da propriedade {0} precisa ser informado."
        }, {
            "INSERT_BEFORE_HEADER_CONTEXT", "(Inserir Antes)"
        }, {
            "INSERT_AFTER_HEADER_CONTEXT", "(Inserir Ap\363s)"
        }, {
            "TXN_STEP_INSERT_BEFORE_BTN_DESC", "Insere uma nova etapa antes da etapa selecionada"
        }, {
            "TXN_STEP_INSERT_AFTER_BTN_DESC", "Insere uma nova etapa ap\363s a etapa selecionada"
        }, {
            "TXN_STEP_MOVE_UP_BTN_DESC", "Move a etapa selecionada uma posi\347\343o para cima"
        }, {
            "TXN_STEP_MOVE_DOWN_BTN_DESC", "Move a etapa selecionada uma posi\347\343o para baixo"
        }, {
            "TXN_STEP_EDIT_BTN_DESC", "Edita a etapa selecionada"
        }, {
            "TXN_STEP_DELETE_BTN_DESC", "Deleta a etapa selecionada"
        }, {
            "TXN_STEP_CREATE_BTN_DESC", "Cria uma nova etapa"
        }, {
            "TXN_STEP_RECORD_BTN_DESC", "Grava uma nova transa\347\343o Web"
        }, {
            "TXN_STEP_VERIFY_BTN_DESC", "Verifica a transa\347\343o Web"
        }, {
            "TXN_STEP_PLAY_BTN_DESC", "Executar a transa\347\343o Web"
        }, {
            "TXN_STEPGROUP_EDIT_BTN_DESC", "Edita o grupo de etapas selecionado"
        }, {
            "TXN_STEPGROUP_CREATE_BTN_DESC", "Criar um novo grupo de etapas"
        }, {
            "TXN_STEPGROUP_DELETE_BTN_DESC", "Deleta o grupo de etapas selecionadas"
        }, {
            "TXN_REMOVE_PROP_BTN_DESC", "Remover a propriedade selecionada"
        }, {
            "TXN_ADD_PROP_BTN_DESC", "Adiciona esta propriedade"
        }, {
            "STEP_REMOVE_PROP_BTN_DESC", "Remover a propriedade selecionada"
        }, {
            "STEP_ADD_PROP_BTN_DESC", "Adiciona esta propriedade"
        }, {
            "CONFIRM_CHANGE_TXN_MSG", "Voc\352 est\341 prestes a salvar a transa\347\343o Web. Deseja continuar?"
        }, {
            "CHANGE_TXN_SUCCESS_MSG", "A transa\347\343o Web \"{0}\" foi salva com sucesso."
        }, {
            "STEP_POST_METHOD_SELECTION_ERR_MSG", "O M\351todo HTTP deve ser definido como POST para Publicar Dados."
        }, {
            "WEBAPP_TASKS", "Tarefas da Aplica\347\343o Web"
        }, {
            "STEPGROUP_PAGE_TEXT_1", "Etapas de um grupo de etapas n\343o est\343o ordenadas."
        }, {
            "NO_SUB_STEP_DEFINED", "N\343o h\341 etapa relacionada definida"
        }, {
            "SUB_STEPS", "Etapas Relacionadas"
        }, {
            "HTTP_STEP_REQ_USER_ACTION_DEF_LABEL", "Etapa {0}"
        }, {
            "HTTP_STEP_REQ_302_REDIRECT_DEF_LABEL", "302 Redirecionar {0}"
        }, {
            "HTTP_STEP_REQ_META_EQUIV_REDIRECT_DEF_LABEL", "Redirecionamento de Meta Equiv. {0}"
        }, {
            "HTTP_STEP_REQ_SCRIPT_REDIRECT_DEF_LABEL", "Redirecionamento de JavaScript {0}"
        }, {
            "HTTP_STEP_REQ_ONLOAD_SUBMIT_DEF_LABEL", "Submiss\343o ao Carregar {0}"
        }, {
            "HTTP_STEP_REQ_DEPENDENT_FRAME_DEF_LABEL", "Frame {0}"
        }, {
            "HTTP_STEP_REQ_UNKNOWN_MODE_DEF_LABEL", "Etapa {0}"
        }, {
            "HTTP_STEP_MUST_BE_A_USER_ACTION", "O modo de solicita\347\343o deve ser definido para a a\347\343o do usu\341rio em rela\347\343o a uma etapa de n\355vel superior."
        }, {
            "HTTP_STEP_MUST_NOT_BE_A_USER_ACTION", "O modo de solicita\347\343o n\343o deve ser definido para a a\347\343o do usu\341rio em rela\347\343o a uma etapa relacionada."
        }, {
            "HTTP_STEP_MUST_BE_A_USER_ACTION_IN_CREATE", "O modo de solicita\347\343o deve ser uma a\347\343o do usu\341rio durante a cria\347\343o de uma etapa de n\355vel superior."
        }, {
            "HTTP_STEP_MUST_NOT_BE_A_USER_ACTION_CREATE", "O modo de solicita\347\343o n\343o deve ser uma a\347\343o do usu\341rio durante a cria\347\343o de uma etapa relacionada."
        }, {
            "HTTP_STEP_TO_USER_ACTION_CONFIRM_MSG", "A etapa {0} foi movida para o n\355vel superior."
        }, {
            "HTTP_STEP_TO_NON_USER_ACTION_CONFIRM_MSG", "A etapa {0} foi movida para a etapa {1} como uma etapa relacionada."
        }, {
            "HTTP_STEP_TO_USER_ACTION_TIP", "Alterar o modo de solicita\347\343o para uma a\347\343o do usu\341rio mover\341 esta etapa para o n\355vel superior."
        }, {
            "HTTP_STEP_TO_NON_USER_ACTION_TIP", "Alterar o modo de solicita\347\343o para uma a\347\343o n\343o pertencente ao usu\341rio mover\341 esta etapa para a etapa anterior como uma etapa relacionada."
        }, {
            "HTTP_STEP_NO_FIRST_USER_ACTION_ERR", "N\343o \351 poss\355vel alterar o modo de solicita\347\343o para uma a\347\343o n\343o pertencente ao usu\341rio porque n\343o h\341 etapas anteriores que sejam a\347\365es do usu\341rio."
        }, {
            "HTTP_STEP_FIRST_IS_NOT_USER_ACTION_ERR", "A primeira etapa n\343o \351 uma a\347\343o do usu\341rio."
        }, {
            "HTTP_STEP_TREE_CONTAINS_DUPLICATE_ENTRIES", "A hierarquia de etapas cont\351m etapas duplicadas."
        }, {
            "HTTP_STEP_INCORRECT_PARENT_ERR", "A etapa m\343e n\343o cont\351m esta etapa."
        }, {
            "HTTP_STEP_NO_STEPS_ERR", "A Transa\347\343o Web precisa ter pelo menos uma etapa."
        }, {
            "HTTP_STEP_PARENT_NOT_FOUND_ERR_MSG", "A etapa m\343e n\343o foi encontrada."
        }, {
            "HTTP_STEP_MALFORMED_STEPGROUP_ERR_MSG", "Nem todas as filhas da etapa s\343o membros do grupo de etapas."
        }, {
            "HTTP_STEP_LOOP_FOUND_ERR_MSG", "A hierarquia de etapas cont\351m um loop."
        }, {
            "TXN_DUP_NAME_IN_STEPS_AND_GROUPS_ERR_MSG", "Nome de etapa e nome de grupo de etapas duplicados {0} encontrados."
        }, {
            "RECORD_WEB_TRANSACTION", "Gravar uma Transa\347\343o Web"
        }, {
            "NAME_VALUE_PAIR_NAME_MANDATORY", "O Nome \351 Obrigat\363rio"
        }, {
            "NAME_VALUE_PAIR_NAME_INVALID", "O nome inv\341lido \"{0}\" deve conter somente caracteres alfanum\351ricos ou \"_\""
        }, {
            "NAME_VALUE_PAIR_NAME_INVALID2", "O nome inv\341lido \"{0}\" n\343o deve conter os caracteres a seguir: {1}"
        }, {
            "NAME_VALUE_PAIR_NAME_DUPLICATE", "Nomes Duplicados n\343o s\343o Permitidos"
        }, {
            "MUST_RENTER_NAME_VALUE_PAIR", "\311 preciso informar todos os {0} novamente"
        }, {
            "SENSITIVE_VALUES_TIP1", "Use esta tabela para ocultar informa\347\365es que diferenciam mai\372sculas e min\372sculas no P\363s-Dados."
        }, {
            "SENSITIVE_VALUES_TIP2", "Por exemplo, o P\363s-Dados pode conter uma senha com o valor \"welcome\". Para mascarar esse valor:"
        }, {
            "SENSITIVE_VALUES_TIP2_POINT_1", "1. Clique em Adicionar para adicionar uma entrada nesta tabela."
        }, {
            "SENSITIVE_VALUES_TIP2_POINT_2", "2. Informe \"PASSWORD1\" na coluna do nome."
        }, {
            "SENSITIVE_VALUES_TIP2_POINT_3", "3. Informe \"welcome\" na coluna do valor."
        }, {
            "SENSITIVE_VALUES_TIP2_POINT_4", "4. No campo P\363s-Dados, substitua \"password=welcome\" por \"password=[PASSWORD1].\""
        }, {
            "SENSITIVE_VALUES_TEMPLATE_TIP1", "Os campos que diferenciam mai\372sculas e min\372sculas que est\343o associados \340s vari\341veis do modelo s\343o exibidos aqui. A Oracle recomenda que cada um desses campos deve estar associado a uma vari\341vel do modelo e n\343o deve estar em branco."
        }, {
            "NO_SENSITIVE_VALUES_DEFINED", "N\343o h\341 Valores que Diferenciam Mai\372sculas e Min\372sculas Definidos"
        }, {
            "ADD_SENSITIVE_VALUES_BTN_DESC", "Adicione Valores que Diferenciam Mai\372sculas e Min\372sculas"
        }, {
            "REMOVE_SENSITIVE_VALUES_BTN_DESC", "Remova os Valores que Diferenciam Mai\372sculas e Min\372sculas selecionados"
        }, {
            "MULTIVALUES_EMPTY_VALUE", "Valores vazios n\343o s\343o permitidos"
        }, {
            "TXN_DHTML_ACTIONS", "Script DHTML"
        }, {
            "DHTML_ACTION_TYPE_SELECTION_MSG", "<Selecionar Tipo>"
        }, {
            "DHTML_ACTIONS_EMPTY_ACTION", "N\343o s\343o permitidas a\347\365es vazias"
        }, {
            "DHTML_ACTIONS_MALFORMED_ACTION", "A a\347\343o {0} est\341 malformada"
        }, {
            "DHTML_ACTIONS_MISSING_ATTR", "A a\347\343o {0} n\343o tem o(s) atributo(s) obrigat\363rio(s): {1}"
        }, {
            "DHTML_ACTIONS_INVALID_ATTR_NAME", "O nome de atributo \"{0}\" \351 inv\341lido para a a\347\343o {1}"
        }, {
            "DHTML_ACTIONS_INVALID_ATTR_VALUE", "O valor \"{0}\" do atributo {1} \351 inv\341lido para a a\347\343o {2}"
        }, {
            "TXN_PLAYBACK_MODE", "Modo de Reprodu\347\343o"
        }, {
            "TXN_PLAYBACK_MODE_HTTP_REQUESTS", "Solicitar Simula\347\343o"
        }, {
            "TXN_PLAYBACK_MODE_DHTML_SCRIPT", "Simula\347\343o de Browser"
        }, {
            "TXN_PLAYBACK_MODE_CHANGE", "O modo de reprodu\347\343o n\343o poder\341 ser alterado quando a transa\347\343o for salva."
        }, {
            "TXN_RECORDER_PREINSTALL_WAIT", "Aguarde o download do gravador. Este processo pode demorar alguns segundos para ser conclu\355do."
        }, {
            "TXN_RECORDER_PREINSTALL_WAIT2", "Aguarde o download do mecanismo de reprodu\347\343o. Este processo pode demorar alguns segundos para ser conclu\355do."
        }, {
            "TXN_RECORDER_ACTIVEX_SETTINGS", "Verifique as defini\347\365es do ActiveX."
        }, {
            "TXN_RECORDER_ADDRESS_BAR", "Durante a grava\347\343o, o endere\347o e a barra de menus ficar\343o ocultas ap\363s a inser\347\343o do primeiro URL."
        }, {
            "TXN_RECORDER_BACK_BUTTON", "N\343o clique no bot\343o Voltar do browser durante a grava\347\343o."
        }, {
            "TXN_RECORDER_LOG_OUT", "Caso sua aplica\347\343o Web requeira log-in, n\343o esque\347a de sempre efetuar log-out durante a grava\347\343o."
        }, {
            "TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION_MSG", "Selecione as strings cuja exist\352ncia voc\352 gostaria que o beacon verificasse. Isso garante que o beacon reproduza a transa\347\343o Web corretamente. Voc\352 pode alterar essa op\347\343o posteriormente para cada etapa, em Strings de Sucesso."
        }, {
            "TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION", "Sugest\343o de Strings de Sucesso"
        }, {
            "TXN_RECORDER_COMPATIBLE_MODE", "Compat\355vel com beacons da vers\343o 10.2.0.3 ou mais antigas"
        }, {
            "TXN_RECORDER_LOGGING", "Log"
        }, {
            "TXN_RECORDER_LOGGING_TEXT", "Durante a grava\347\343o, aguarde o carregamento das p\341ginas. Voc\352 ver\341 uma mensagem aqui cada vez que uma p\341gina for totalmente carregada e analisada."
        }, {
            "TXN_RECORDER_PAGE_LOADED", "P\341gina Carregada"
        }, {
            "BEACON_COMPATIBILITY_TEXT1", "Este modo de reprodu\347\343o s\363 pode ser executado por beacons da vers\343o {0} ou mais recente, no Windows."
        }, {
            "BEACON_COMPATIBILITY_TEXT2", "O teste da Transa\347\343o Web faz uso de recursos avan\347ados que n\343o s\343o suportados por beacons da vers\343o 10.2.0.3."
        }, {
            "NO_DHTML_SCRIPT", "Pelo menos uma etapa com um DHTML v\341lido \351 necess\341ria."
        }, {
            "RECOMMENDED_PLAYBACK_MODE", "Com base na an\341lise da grava\347\343o, {0} foi escolhido como o modo de reprodu\347\343o desta transa\347\343o."
        }, {
            "REQUEST_SIMULATION_TEXT", "Reproduza a transa\347\343o Web, enviando uma s\351rie de solicita\347\365es HTTP."
        }, {
            "BROWSER_SIMULATION_TEXT", "Reproduza a transa\347\343o Web, usando um mecanismo baseado em browser que simule cada a\347\343o do teclado ou mouse."
        }, {
            "URL_REGEX_VAR_TEXT", "O URL pode conter Vari\341veis de Express\343o Regular, como  [paramFor....], que s\343o definidas em uma etapa anterior (normalmente a etapa pr\351via)."
        }, {
            "INSTALL_WAIT", "Aguarde"
        }
    };

}
