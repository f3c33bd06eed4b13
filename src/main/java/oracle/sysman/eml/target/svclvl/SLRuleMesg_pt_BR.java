/*
 * Supplies the Brazilian Portuguese text for a screen that edits service level rules, as a Java
 * ListResourceBundle. ResourceBundle.getBundle selects this class when the requested locale is
 * pt_BR and the base name matches the class name without its _pt_BR suffix. The bundle calls
 * getContents when a key is first asked for, copies the table into its own lookup map, and answers
 * getString calls from that map. A key not found here is passed on to the parent bundle, if
 * getBundle linked one. The keys, such as SL_START or SL_ERR_PARAM3, are the same in the zh_CN and
 * zh_TW bundles, and only the right-hand strings change from locale to locale.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * The getContents method returns the Object array of contents. Each row has
 * two parts - the first part is the Key and the second part is the value.
 */
public class SLRuleMesg_pt_BR extends ListResourceBundle {

    /**
     * Gives the bundle machinery the raw table from which it builds its key lookup map. Because
     * the rows are copied into a map, the position of a row in the table has no effect on which
     * value a key returns.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself and builds nothing new, so every call yields the same
        // object. The field is filled during class initialisation, before any instance method can
        // run, so this never returns null or a half-built table.
        return contents;
    }

    /**
     * Holds 48 key and value rows, with the keys in the same order as the zh_CN and zh_TW tables.
     * A row with a null key or a null value makes ListResourceBundle throw NullPointerException
     * while it loads the table. If a key appeared twice, the later row would replace the earlier
     * one in the lookup map. Keys are matched exactly, including case, so a lookup for "sl_start"
     * would not find SL_START. SL_SERVICE_BREADCRUMB_TEXT holds two MessageFormat-style slots that
     * are filled in order: formatting it with "Serviço A" and "Regras" gives "Serviço A: Regras".
     * SL_COLON keeps the spaces around its colon, and they are returned as written.
     */
    static final Object[][] contents = {
            {"SL_TITLE_HEADER",
             "Editar Regra de Nível de Serviço"},
            {"SL_SPECIFY_MESSAGE",
             "O Nível de Serviço é uma medida da qualidade do serviço. O Nível de Serviço é calculado como o percentual de tempo durante o horário comercial que um serviço atende a critérios específicos de disponibilidade e desempenho. O Nível de Serviço real será calculado para diferentes períodos de tempo, mas os mesmos critérios serão aplicados a todos esses períodos de tempo."},
            {"SL_SAVE_RULE_TEXT",
            "OK"},
            {"SL_SERVICE_BREADCRUMB_TEXT",
             "{0}: {1}"},
            {"SL_BUSINESS_HRS",
             "Horário Comercial"},
            {"SL_START",
             "Horário de Início"},
             {"SL_END",
             "Horário de Término"},
             {"SL_TIMES",
             "Tempos"},
             {"SL_SLA_TEXT",
             "O Nível de Serviço é calculado com base na Disponibilidade do Serviço e, opcionalmente, no Tempo de Resposta do Serviço."},
             {"SL_AVAIL_TEXT",
             "Para cálculos de Níveis de Serviço, especifique os estados de disponibilidade durante os quais o Serviço será considerado ATIVO."},
             {"SL_UP_TIME_TEXT",
             "Ativo"},
             {"SL_BLACKOUT_TEXT",
             "Sob Blecaute"},
             {"SL_UNKNOWN_TEXT",
             "Desconhecido (Pendente, Agente Não Acessível, Erro de Métrica)"},     
             {"SL_PERFORMANCE_METRIC_TEXT",
             "Opcionalmente, selecione métricas de desempenho que serão avaliadas quando o Nível de Serviço for calculado. Um alerta crítico em qualquer métrica selecionada será considerado uma violação do Nível de Serviço."},
             {"SL_EXPECTED_SL_HEADER",
             "Nível Esperado de Serviço"},
             {"SL_EXPECTED_SL_TEXT",
             "Especifique o percentual de tempo durante o horário comercial que você espera que seu serviço atenda aos critérios de disponibilidade e desempenho descritos abaixo."},
             {"SL_CANCEL_TEXT",
             "Cancelar"},
             {"SL_SUN",
             "Domingo"},
             {"SL_MON",
             "Segunda-feira"},
             {"SL_TUE",
             "Terça-feira"},
             {"SL_WED",
             "Quarta-feira"},
             {"SL_THURS",
             "Quinta-feira"},
             {"SL_FRI",  
             "Sexta-feira"},
             {"SL_SAT",
             "Sábado"},
             {"SL_CRITERIA_TEXT",
             "Critérios"},
             {"SL_AVAILABILITY_TEXT",
             "Critérios de Disponibilidade"},
             {"SL_PERFORMANCE_TEXT",
             "Critérios de Desempenho"},
             {"SL_RES_TEXT",
             "Incluir Tempo de Resposta nos Cálculos de Concordância"},
             {"SL_ERR_AUTH",
             "O Usuário não está autorizado a executar esta Operação"},
             {"SL_ERR_PARAM1",
             "Os parâmetros necessários svcName ou targetType não estão lá"},
             {"SL_ERR_PARAM2",
             "Os parâmetros necessários não estão lá"},
             {"SL_ERR_PARAM3",
             "O Nível Esperado de Serviço deve ser um número de 0 a 100"},
             {"SL_ERR_PARAM4",
             "availIncl deve ser um inteiro de 1 a 4"},
             {"SL_ERR_PARAM5",
              "O horário inicial e final deve estar no formato hhmm"},
             {"SL_ERR_PARAM6",
              "O horário inicial deve ser anterior ao horário final"},
             {"SL_ERR_PARAM7",
              "O minuto final deve ser 00 para horário final de 24 horas"},
             {"SL_ERR_PARAM8",
              "Pelo menos um dia deve ser escolhido como dia útil"},                                                                      
             {"SL_SERVICE_LEVEL",
              "Nível Real de Serviço"},   
             {"SL_DAYS",
              "Dias"},      
             {"SL_TIMEZONE",
              "Fuso Horário do Serviço"},        
             {"SL_COLON",
              " : "},  
             {"SL_SHUTTLE_LEADING",
              "Métricas de Desempenho Disponíveis"},        
             {"SL_SHUTTLE_TRAILING",
              "Métricas de Desempenho Selecionadas"},        
             {"SL_BUS_CRIT_HEADER",
              "Critérios de Negócios"},         
             {"SL_BUS_CRIT_METRIC_TEXT",
              "Critérios de Negócios"},        
             {"SL_BUS_CRIT_TEXT",
              "Opcionalmente, selecione métricas de negócios que serão avaliadas quando o Nível de Serviço for calculado. Um alerta crítico em qualquer métrica selecionada será considerado uma violação do Nível de Serviço."},
             {"SL_AVAIL_BUS_MET_TEXT",
              "Métricas de Negócios Disponíveis"},        
             {"SL_SEL_BUS_MET_TEXT",
              "Métricas de Negócios Selecionadas"}                         
            };
}
