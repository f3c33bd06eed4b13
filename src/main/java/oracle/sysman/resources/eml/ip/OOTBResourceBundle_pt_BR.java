/*
 * Supplies Brazilian Portuguese text for report column headings, status labels, report
 * descriptions and strings placed inside HTML reports, as a java.util.ListResourceBundle. Key
 * constants hold strings equal to their own names, and the contents table pairs each key with its
 * Portuguese value. ResourceBundle calls getContents when a lookup first needs the table, copies
 * the rows into a map, and serves getString and getObject from it. This bundle declares the same
 * keys as the Korean bundle, so a key added to one has no translation in the other until it is
 * added there too.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * getBundle picks this class for a locale with language pt and country BR by appending _pt_BR to
 * the base name. It is not chosen for a plain pt locale without that country. The public
 * no-argument constructor is required because the class is created by reflection.
 */
public class OOTBResourceBundle_pt_BR extends ListResourceBundle
{

    // Constructor
    public OOTBResourceBundle_pt_BR()
    {
    }

    // Implementation of ListResourceBundle.
    public Object[][] getContents()
    {
        // Hands ListResourceBundle the shared static array, which it reads once per instance into
        // a lookup map. A null key or value in any row makes that load throw NullPointerException,
        // and a key present in two rows ends up with the later row's value.
        return contents;
    }

    // Keys for resources managed by this resource bundle.

    // module keys
    static final String TARGET_NAME_ID   = "TARGET_NAME_ID";
    /**
     * Only the quoted string takes part in lookups. It must equal the key used in the contents
     * rows and in the other locale bundles, while the Java constant name can change without
     * affecting any lookup.
     */
    static final String TARGET_TYPE_ID   = "TARGET_TYPE_ID";
    static final String METRIC_ID        = "METRIC_ID";
    static final String SEVERITY_ID      = "SEVERITY_ID";
    static final String START_TIME_ID    = "START_TIME_ID";
    static final String END_TIME_ID      = "END_TIME_ID";
    static final String MESSAGE_ID       = "MESSAGE_ID";
    static final String POLICY_RULE_ID   = "POLICY_RULE_ID";
    
    // common keys
    static final String OVERALL_AVAILABILITY_PER_ID     = "OVERALL_AVAILABILITY_PER_ID";
    static final String TOTAL_UPTIME_HRS_ID             = "TOTAL_UPTIME_HRS_ID";
    static final String TOTAL_DOWNTIME_HRS_ID           = "TOTAL_DOWNTIME_HRS_ID";
    static final String TOTAL_BLACKOUT_TIME_HRS_ID      = "TOTAL_BLACKOUT_TIME_HRS_ID";
    static final String TOTAL_UNMONITORED_TIME_HRS_ID   = "TOTAL_UNMONITORED_TIME_HRS_ID";
    
    /**
     * Being compile-time constants, these strings are copied into every class that refers to them
     * at compile time, so an edited value reaches those classes only after they are rebuilt.
     */
    static final String AVAILABILITY_STATE_ID   = "AVAILABILITY_STATE_ID";
    static final String COMMENTS_ID             = "COMMENTS_ID";
    static final String NOTIFICATIONS_ID        = "NOTIFICATIONS_ID";
    static final String TOTAL_MEMBERS_ID        = "TOTAL_MEMBERS_ID";
    static final String CRITICAL_ALERTS_ID      = "CRITICAL_ALERTS_ID";
    static final String WARNING_ALERTS_ID       = "WARNING_ALERTS_ID";
    static final String METRIC_ERRORS_ID        = "METRIC_ERRORS_ID";
    static final String TARGET_ID               = "TARGET_ID";
    static final String TYPE_ID                 = "TYPE_ID";
    static final String STATUS_ID               = "STATUS_ID";
    static final String NEW_ID                  = "NEW_ID";
    static final String CURRENT_ID              = "CURRENT_ID";
    static final String CLEARED_ID              = "CLEARED_ID";
    static final String CATEGORY_ID             = "CATEGORY_ID";
    static final String OBJECTS_ID              = "OBJECTS_ID";
    static final String DURATION_ID             = "DURATION_ID";
    /**
     * ANNOTATION_ID and COMMENTS_ID, like NOTIF_MSG_ID and NOTIFICATIONS_ID, get the singular and
     * plural of the same Portuguese word here. The Korean bundle uses one identical word for each
     * pair.
     */
    static final String ANNOTATION_ID           = "ANNOTATION_ID";
    static final String NOTIF_MSG_ID            = "NOTIF_MSG_ID";
    static final String COUNT_ID                = "COUNT_ID";
    static final String MEMBER_TARGETS_AFFECTED_PER_ID       = "MEMBER_TARGETS_AFFECTED_PER_ID";
    static final String MEMBER_TARGETS_AFFECTED_ID           = "MEMBER_TARGETS_AFFECTED_ID";
    static final String ALERT_TYPE_ID           = "ALERT_TYPE_ID";
    static final String CRITICAL_ID             = "CRITICAL_ID";
    static final String WARNING_ID              = "WARNING_ID";
    static final String INFORMATIONAL_ID        = "INFORMATIONAL_ID";
    static final String ERRORS_ID               = "ERRORS_ID";
    /**
     * TARGETS_AFFECTED_ID has two rows in the contents table, and their values differ only in the
     * capital letter of the second word. ListResourceBundle keeps the later row for a repeated
     * key, so lookups return the capitalised form, and editing the earlier row alone changes
     * nothing that is displayed.
     */
    static final String TARGETS_AFFECTED_ID     = "TARGETS_AFFECTED_ID";
    static final String OPEN_SINCE_ID           = "OPEN_SINCE_ID";
    static final String DATE_SUPPRESSED_ID      = "DATE_SUPPRESSED_ID";
    static final String SUPPRESSED_BY_ID        = "SUPPRESSED_BY_ID";
    static final String SUPPRESS_UNTIL_ID       = "SUPPRESS_UNTIL_ID";
    static final String COMPLIANCE_SCORE_ID     = "COMPLIANCE_SCORE_ID";
    /**
     * The row key must match the spelling of REL_TAR_AFFFECT_PER_ID exactly, or getString for it
     * throws MissingResourceException.
     */
    static final String REL_TAR_AFFFECT_PER_ID             = "REL_TAR_AFFFECT_PER_ID";
    
    // messages
    static final String AVAILABILITY_FORMULA_ID=     "AVAILABILITY_FORMULA_ID";
    /**
     * The formula text divides uptime by uptime plus agent downtime plus target downtime: 700
     * hours up, 14 hours of agent downtime and 6 hours of target downtime give 700/720, about
     * 97.2%. The disclaimer writes its threshold as 0,1% with a decimal comma. Over a 168-hour
     * week, states shorter than 0.168 hours (about 10 minutes) are left out of the pie chart.
     */
    static final String CHART_DISCLAIMER_ID=     "CHART_DISCLAIMER_ID";
    static final String ALRT_VIO_HIST_DESC=     "ALRT_VIO_HIST_DESC";
    static final String ALRT_VIO_HIST_GRP_DESC=     "ALRT_VIO_HIST_GRP_DESC";
    static final String ALRT_VIO_HIST_TGT_DESC=     "ALRT_VIO_HIST_TGT_DESC";
    /**
     * The escaped double quotes in these two descriptions become literal quote marks in the
     * displayed text. Both describe reports that list the 20 most common alerts and violations.
     */
    static final String COMM_ALRT_VIO_DESC=     "COMM_ALRT_VIO_DESC";
    static final String COMM_ALRT_VIO_TGT_DESC=     "COMM_ALRT_VIO_TGT_DESC";
    static final String OUTST_ALRT_VIO_DESC=     "OUTST_ALRT_VIO_DESC";
    static final String OUTST_ALRT_VIO_GRP_DESC=     "OUTST_ALRT_VIO_GRP_DESC";
    static final String OUTST_ALRT_VIO_TGT_DESC=     "OUTST_ALRT_VIO_TGT_DESC";
    /**
     * The three availability descriptions cover a group, a redundancy group and a single target.
     * The group text mentions only the history, while the other two mention a summary, a chart and
     * details.
     */
    static final String AVAIL_HIST_GRP_DESC=     "AVAIL_HIST_GRP_DESC";
    static final String AVAIL_HIST_REDUN_GRP_DESC=     "AVAIL_HIST_REDUN_GRP_DESC";
    static final String AVAIL_HIST_TGT_DESC=     "AVAIL_HIST_TGT_DESC";
    
    // Text in HTML reports.
    static final String NEXT_POLICY_EVAL_TXT_ID = "NEXT_POLICY_EVAL_TXT_ID";
    /**
     * Accented letters in the values are written as Unicode escapes, which keeps this file plain
     * ASCII so it compiles the same under any source encoding. javac turns these escapes into
     * characters before parsing anything, comments included. Anywhere in the file, a backslash
     * followed by the letter u must therefore be followed by four hex digits, or compilation
     * fails.
     */
    static final String MANUALLY_REMOVED_TXT_ID = "MANUALLY_REMOVED_TXT_ID";
    static final String SUPP_POLICY_VIO_TXT_ID = "SUPP_POLICY_VIO_TXT_ID";
    static final String NON_SUPP_POLICY_VIO_TXT_ID = "NON_SUPP_POLICY_VIO_TXT_ID";
    static final String METRIC_ALERTS_TXT_ID = "METRIC_ALERTS_TXT_ID";
    static final String SINCE_TXT_ID = "SINCE_TXT_ID";
    /**
     * Here the value is the abbreviation itself, whereas the Korean bundle spells the phrase out.
     */
    static final String NA_TXT_ID = "NA_TXT_ID";              // Not Applicable, also N/A
    static final String DOWN_TIME_TXT_ID = "DOWN_TIME_TXT_ID";
    static final String UP_TIME_TXT_ID = "UP_TIME_TXT_ID";
    static final String SYS_ERR_TIME_TXT_ID = "SYS_ERR_TIME_TXT_ID";
    static final String AGENT_DOWN_TIME_TXT_ID = "AGENT_DOWN_TIME_TXT_ID";
    static final String BLACKOUT_TIME_TXT_ID = "BLACKOUT_TIME_TXT_ID";
    static final String STATUS_PEND_TIME_TXT_ID = "STATUS_PEND_TIME_TXT_ID";
    /**
     * Each key constant has a row in the contents table. If a key is added without a row and is
     * not present in a parent bundle, getString throws MissingResourceException for it.
     */
    static final String UNREACHABLE_TXT_ID = "UNREACHABLE_TXT_ID";            // Unreachable
    // Key-value pairs.
    
    // module resources.
    static final Object[][] contents = {

        {TARGET_NAME_ID, "Nome do Alvo"},
        {TARGET_TYPE_ID, "Tipo de Alvo"},
        {METRIC_ID, "M\u00e9trica"},
        {SEVERITY_ID, "Severidade"},
        {START_TIME_ID, "Hor\u00e1rio de In\u00edcio"},
        {END_TIME_ID, "Hor\u00e1rio de T\u00e9rmino"},
        {MESSAGE_ID, "Mensagem"},
        {POLICY_RULE_ID, "Regra da Pol\u00edtica"},
        
        // text messages
        {OVERALL_AVAILABILITY_PER_ID, "Disponibilidade Geral (%)"},
        {TOTAL_UPTIME_HRS_ID, "Tempo Total de Disponibilidade (horas)"},
        {TOTAL_DOWNTIME_HRS_ID, "Tempo Total de Indisponibilidade (horas)"},
        {TOTAL_BLACKOUT_TIME_HRS_ID, "Tempo Total de Blecaute (horas)"},
        {TOTAL_UNMONITORED_TIME_HRS_ID, "Tempo Total N\u00e3o Monitorado (horas)"},
        {AVAILABILITY_STATE_ID, "Estado de Disponibilidade"},
        {COMMENTS_ID, "Coment\u00e1rios"},
        {NOTIFICATIONS_ID, "Notifica\u00e7\u00f5es"},
        {TOTAL_MEMBERS_ID, "Total de Membros"},
        {CRITICAL_ALERTS_ID, "Alertas Cr\u00edticos"},
        {WARNING_ALERTS_ID, "Alertas de Advert\u00eancia"},
        {METRIC_ERRORS_ID, "Erros de M\u00e9trica"},
        {TARGET_ID, "Alvo"},
        {TYPE_ID, "Tipo"},
        {STATUS_ID, "Status"},
        {NEW_ID, "Novo"},
        {CURRENT_ID, "Atual"},
        {CLEARED_ID, "Removido"},
        {CATEGORY_ID, "Categoria"},
        {OBJECTS_ID, "Objetos"},
        {DURATION_ID, "Dura\u00e7\u00e3o"},
        {ANNOTATION_ID, "Coment\u00e1rio"},
        {NOTIF_MSG_ID, "Notifica\u00e7\u00e3o"},
        {COUNT_ID, "Contagem"},
        {MEMBER_TARGETS_AFFECTED_PER_ID, "Alvos dos membros afetados (%)"},
        {MEMBER_TARGETS_AFFECTED_ID, "Alvos dos membros afetados"},
        {ALERT_TYPE_ID, "Tipo de Alerta"},
        {CRITICAL_ID, "Cr\u00edtico"},
        {WARNING_ID, "Advert\u00eancia"},
        {INFORMATIONAL_ID, "Informativo"},
        {ERRORS_ID, "Erros"},
        {TARGETS_AFFECTED_ID, "Alvos afetados"},
        {OPEN_SINCE_ID, "Aberto Desde"},
        {DATE_SUPPRESSED_ID, "Data Suprimida"},
        {SUPPRESSED_BY_ID, "Suprimido Por"},
        {SUPPRESS_UNTIL_ID, "Suprimir At\u00e9"},
        {COMPLIANCE_SCORE_ID, "Pontua\u00e7\u00e3o de Conformidade"},
        {TARGETS_AFFECTED_ID, "Alvos Afetados"},
        {REL_TAR_AFFFECT_PER_ID, "Alvos Relevantes Afetados (%)"},

        {AVAILABILITY_FORMULA_ID, "Disponibilidade (%) = Tempo de Disponibilidade/(Tempo de Disponibilidade + Tempo de Indisponibilidade do Agente + Tempo de Indisponibilidade do Alvo)"},
        {CHART_DISCLAIMER_ID, "Estados de alvo com dura\u00e7\u00e3o menor que 0,1% n\u00e3o ser\u00e3o exibidos no gr\u00e1fico de setores circulares acima."},
        {ALRT_VIO_HIST_DESC, "Este relat\u00f3rio mostra todas as contagens de alertas e viola\u00e7\u00f5es em gr\u00e1ficos (incluindo alertas e viola\u00e7\u00f5es passadas ainda abertas) e detalhes em listas em um per\u00edodo espec\u00edfico."},
        {ALRT_VIO_HIST_GRP_DESC, "Este relat\u00f3rio mostra todas as contagens de alertas e viola\u00e7\u00f5es em gr\u00e1ficos (incluindo alertas e viola\u00e7\u00f5es passadas ainda abertas) e detalhes em listas em um per\u00edodo espec\u00edfico do grupo selecionado."},
        {ALRT_VIO_HIST_TGT_DESC, "Este relat\u00f3rio mostra todas as contagens de alertas e viola\u00e7\u00f5es em gr\u00e1ficos (incluindo alertas e viola\u00e7\u00f5es passados ainda abertos) e detalhes em listas em um per\u00edodo espec\u00edfico do alvo selecionado."},
        {COMM_ALRT_VIO_DESC, "Este relat\u00f3rio mostra os 20 principais alertas (m\u00e9tricas) e viola\u00e7\u00f5es mais comuns. \"New\" mostra a contagem de alertas ou viola\u00e7\u00f5es ocorridas no per\u00edodo selecionado."},
        {COMM_ALRT_VIO_TGT_DESC, "Este relat\u00f3rio mostra os 20 principais alertas (m\u00e9tricas) e viola\u00e7\u00f5es mais comuns para o alvo selecionado.\"New\" mostra a contagem de alertas ou viola\u00e7\u00f5es ocorridas no per\u00edodo selecionado."},
        {OUTST_ALRT_VIO_DESC, "Este relat\u00f3rio mostra o resumo e os detalhes de alertas de m\u00e9tricas pendentes, viola\u00e7\u00f5es n\u00e3o suprimidas e viola\u00e7\u00f5es suprimidas."},
        {OUTST_ALRT_VIO_GRP_DESC, "Este relat\u00f3rio mostra o resumo e os detalhes de alertas de m\u00e9tricas pendentes, viola\u00e7\u00f5es n\u00e3o suprimidas e viola\u00e7\u00f5es suprimidas do grupo selecionado."},
        {OUTST_ALRT_VIO_TGT_DESC, "Este relat\u00f3rio mostra o resumo e os detalhes de alertas de m\u00e9tricas pendentes, viola\u00e7\u00f5es n\u00e3o suprimidas e viola\u00e7\u00f5es suprimidas do alvo selecionado."},
        {AVAIL_HIST_GRP_DESC, "Este relat\u00f3rio mostra o hist\u00f3rico de disponibilidade do grupo selecionado."},
        {AVAIL_HIST_REDUN_GRP_DESC, "Este relat\u00f3rio mostra o resumo, o gr\u00e1fico e os detalhes de disponibilidade do grupo de redund\u00e2ncias selecionado."},
        {AVAIL_HIST_TGT_DESC, "Isso mostra o resumo, o gr\u00e1fico e os detalhes de disponibilidade do alvo selecionado."},

        // text strings inside HTML report.
        {NEXT_POLICY_EVAL_TXT_ID, "Pr\u00f3xima avalia\u00e7\u00e3o de pol\u00edtica"},
        {MANUALLY_REMOVED_TXT_ID, "Removido manualmente"},
        {SUPP_POLICY_VIO_TXT_ID, "Viola\u00e7\u00f5es \u00e0 Pol\u00edtica Suprimidas"},
        {NON_SUPP_POLICY_VIO_TXT_ID, "Viola\u00e7\u00f5es \u00e0 Pol\u00edtica N\u00e3o Suprimidas"},
        {METRIC_ALERTS_TXT_ID, "Alertas de M\u00e9trica"},
        {SINCE_TXT_ID, "desde"},
        {NA_TXT_ID, "N/A"},             // Not Applicable, also N/A
        {DOWN_TIME_TXT_ID, "Per\u00edodo de Indisponibilidade"},
        {UP_TIME_TXT_ID, "Per\u00edodo de Disponibilidade"},
        {SYS_ERR_TIME_TXT_ID, "Hor\u00e1rio do Erro no Sistema"},
        {AGENT_DOWN_TIME_TXT_ID, "Per\u00edodo de Indisponibilidade do Agente"},
        {BLACKOUT_TIME_TXT_ID, "Tempo de Blecaute"},
        {STATUS_PEND_TIME_TXT_ID, "Status - Tempo Pendente"},
        {UNREACHABLE_TXT_ID, "Inacess\u00edvel"}            // Unreachable
    };
}
