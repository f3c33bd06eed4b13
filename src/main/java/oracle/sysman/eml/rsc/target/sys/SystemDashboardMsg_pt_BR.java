/*
 * Supplies Brazilian Portuguese display text for a system dashboard page, looked up by fixed
 * string keys. The text covers legend headings, target-status and metric-severity descriptions,
 * link labels, table headers and table descriptions. The only behavior is getContents handing the
 * static key/value array to ListResourceBundle, which reads it on first lookup and then answers
 * getString and getObject calls from its own map. Callers reach it through
 * ResourceBundle.getBundle with this class's base name and a pt_BR locale. Each key must be
 * spelled exactly as in the other locale bundles, because a key missing here is resolved through
 * the parent bundle chain instead.
 */
package oracle.sysman.eml.rsc.target.sys;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only by its name, the base name plus the _pt_BR
 * suffix. Renaming or moving it makes lookups for that locale fall back to a less specific bundle,
 * or fail with MissingResourceException if no bundle exists at all. The class also needs a public
 * no-argument constructor, which the implicit default one provides. Adding a constructor that
 * takes parameters, without also keeping a no-argument one, would stop the bundle from being
 * instantiated.
 */
public class SystemDashboardMsg_pt_BR extends ListResourceBundle
{
    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. ListResourceBundle calls this once,
        // lazily, and copies each pair into its lookup map, so edits to the array after first use
        // are not seen. Every row is a two-element pair of String key and value, and a null key or
        // value makes that first load throw NullPointerException. Long values are joined with + at
        // compile time, and each joined piece carries a leading or trailing space so words do not
        // run together. TARGET_HEADER_ADDITION uses java.text.MessageFormat placeholders;
        // formatting it with a type and a name yields " > type name".
        return contents;
    }

    /**
     * Definição dos textos que serão utilizados na composição da página de resumo do sistema.
     */
    static final Object[][] contents = {
        { "LEGEND_HEADER", "Legenda do Painel de Controle" },
        { "INFORMATION", "Informações" },
        { "NO_ALERTS", "Não Há Alertas" },

        { "CRITICAL_VIOLATIONS", "Violações Críticas" },
        { "WARNING_VIOLATIONS", "Violações de Advertência" },
        { "INFORM_VIOLATIONS", "Violações de Informação" },

        { "ALL_ALERTS", "Todos os Alertas" },
        { "SYSTEM_DASHBOARD", "Painel de Controle" },
        { "SYSTEM_MONITORING_DASHBOARD", "Painel de Controle para Monitoramento do Sistema" },

        { "LATEST_COMMENT", "Comentário Mais Recente" },
        { "ALERTS_TIP", "Resumo de todos os alertas atuais deste alvo" },

        /* Mensagens Status-alvo */
        { "TARGET_DOWN_DESC", "Alvo Inativo" },
        { "TARGET_UP_DESC", "Alvo Ativo" },
        { "TARGET_UNREACHABLE", "Inacessível" },
        { "TARGET_UNDER_BLACKOUT_DESC", "O Alvo Está sob Blecaute" },
        { "TARGET_STATUS_UNKNOWN_DESC", "Status de Alvo Desconhecido" },
        { "INVALID_STATUS", "INVALID AVAILABILITY STATUS CODE" },
        { "DOWN_DESC", "Indica que o alvo está inativo." },
        { "UNKNOWN_DESC",
          "Indica que a disponibilidade do alvo não pode ser determinada."
          + " As possíveis causas para status desconhecidos do alvo são:"
          + " problemas de rede entre o Oracle Management Server e o agente"
          + " que está monitorando o alvo (Agente Inacessível),"
          + " problemas com o host, o agente que está monitorando o alvo"
          + " está inativo e o Status do Alvo está pendente." },
        { "UNREACH_DESC",
          "Indica que o status do agente é desconhecido"
          + " porque a rede está inativa, o Agente não está acessível"
          + " ou o Host em que o alvo reside não está disponível." },
        { "BLKOUT_DESC",
          "Indica que o monitoramento desse alvo foi temporariamente suspenso"
          + " porque foi colocado sob blecaute. Em geral, os administradores"
          + " colocam os alvos sob blecaute para realizar uma manutenção programada."
          + " Os períodos de blecaute são excluídos durante o cálculo da disponibilidade"
          + " do alvo (%)." },
        { "UP_DESC", "Indica que o alvo está ativo." },

        /* Mensagens de Status-métrica */
        { "MET_ERR_DESC",
          "Indica que houve problemas durante a avaliação do status do alvo."
          + " As possíveis causas são problemas de ambiente ou de configuração." },
        { "CR_DESC",
          "Indica que a métrica excedeu seu limite de alerta crítico."
          + " Em geral, um alerta crítico precisa ser investigado imediatamente." },
        { "WAR_DESC",
          "Indica que a métrica excedeu seu limite de advertências."
          + " O alerta de advertência informa sobre problemas sérios que poderão ocorrer se"
          + " não forem tratados prontamente." },
        { "UNKNW_DESC",
          "Indica uma destas três condições: O Agente está inacessível,"
          + " o status do host ou do alvo está pendente ou há erros de coleta de métricas." },
        { "COLL_ERR_DESC",
          "Indica que um erro foi encontrado durante a coleta do valor da métrica." },
        { "THRSH_NOT_SET_DESC",
          "Coletando dados mas não há métrica definida." },
        { "CLEAR_DESC",
          "Indica que o valor da métrica está em uma faixa aceitável"
          + " (dentro dos valores-limite). Um status de métrica Limpo se aplica a"
          + " métricas para as quais não foram definidos limites de alertas."
          + " Posicione o ponteiro do mouse sobre o ícone de status para"
          + " exibir informações adicionais que identifiquem qual dessas condições"
          + " se aplica à métrica." },
        { "NO_APPL_DESC",
          "Indica que a métrica não se aplica ao alvo (por exemplo, uma métrica"
          + " de servidor de aplicações não se aplica a um banco de dados)." },

        /* Textos associados aos nossos links. */
        { "CLOSE_LEGEND", "Fechar" },
        { "LAST_KNOWN_VALUE", "Último Valor Conhecido" },

        /* Cabeçalhos da tabela */
        { "TARGET_STATUS", "Status do Alvo" },
        { "METRIC_STATUS", "Severidade Métrica" },
        { "CUSTOMIZE", "Personalizar" },

        /* Adições por tipo de alvo ao cabeçalho do status de métricas. */
        { "TARGET_HEADER_ADDITION", " > {0} {1}" },
        { "METRIC_THRESHOLD_NOT_SET", "Limite de Métrica Não Definido" },

        /* Textos descritivos para tabelas. */
        { "TARGETS_TABLE_DESC",
          "Esta tabela apresenta ao usuário a saúde dos alvos gerenciados no alvo composto."
          + " Uma visão clara de Status, Alertas e Métricas de cada alvo do composto é mostrada"
          + " usando ícones e gráficos intuitivos."
          + " Isso permite ao usuário apontar mudanças recentes e rapidamente identificar e resolver problemas. " },
        { "ROLLUP_TABLE_DESC",
          "Esta tabela exibe informações sobre os alvos com base nos tipos de alvo "
          + "específicos presentes no composto. O status e os alertas exibidos são "
          + "resumidos para os alvos nesse tipo de alvo específico. Os alertas são "
          + "um resumo de alertas associados a alvos que pertencem ao tipo de alvo, "
          + "indicado pela linha. A coluna Status fornece informações de status para "
          + "todos os alvos que pertencem a esse tipo de alvo." },
        { "ALERTS_TABLE_DESC",
          "Esta tabela exibe informações relativa aos alertas Down, Crítico, de "
          + "Advertência (2000 mais recente) para todos os alvos gerenciados no alvo "
          + "composto. Como ele corresponde a qualquer alerta disparado, o tipo "
          + "do alerta é ilustrado usando um ícone intuitivo; são exibidos o alvo "
          + "e a mensagem de alerta para a qual o alerta foi disparado. Se um usuário"
          + " especificar um comentário para qualquer alertar, isso também será mostrado." },
        { "TARGET_LEGEND",
          "Esta tabela descreve os status-alvo, que são mostrados usando ícones"
          + " intuitivos no do Painel de Controle do Sistema." },
        { "METRIC_LEGEND",
          "Esta tabela descreve a severidade de métrica para cada métrica,"
          + " que são mostradas através de ícones intuitivos no Painel de Controle do Sistema." }
    };
}
