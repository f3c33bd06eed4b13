/*
 * Supplies Brazilian Portuguese text for the aggregate-service screens as a table of key and
 * message pairs. The text covers creating and editing a service, picking subservices and their
 * metrics, validation errors, charts and alert history. Java's resource bundle lookup finds the
 * class by its locale suffix, asks it once for its table through getContents, and then answers
 * string lookups by key. Keys missing here are looked up in the parent bundle of the same base
 * name, if one exists. There is no mutable instance state, so a single instance can serve any
 * number of lookups.
 */
package oracle.sysman.eml.target.svc;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies the lookup logic, and this subclass only provides the data. The
 * class name is the base name plus the suffix for language pt and country BR. That suffix is what
 * lets ResourceBundle.getBundle choose it when the requested locale is Brazilian Portuguese.
 */
public class AggSvcMsg_pt_BR extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection, so this constructor must stay
     * public and take no arguments. Without it, loading fails and the lookup falls back to a less
     * specific locale or throws MissingResourceException.
     */
    public AggSvcMsg_pt_BR() {
    }

    /**
     * ListResourceBundle calls this method to build its key map. Each row it returns must be a
     * two-element array holding a String key and a non-null value. A null key or value leads to a
     * NullPointerException when the map is built.
     */
    public Object[][] getContents() {
        // The shared static array itself is returned, with no copy made. Every instance of this
        // bundle therefore hands out the same rows, and the array should be treated as read-only.
        return contents;
    }

    static final Object[][] contents =
    {
        {"SUBSERVICES","Subservi\u00E7os"},
        {"SUBSERVICE","Subservi\u00E7o"},
        {"SERVICE","Servi\u00E7o"},
        {"PERFORMANCE","Desempenho"},
        {"PERFORMANCE_L","desempenho"},
        {"USAGE","Uso"},
        {"USAGE_L","uso"},
        {"BUSINESS","Neg\u00F3cios"},
        {"ACCESS", "Acessar"},
        {"TOPOLOGY","Topologia"},
        {"ALERT_HIST_FOR","Hist\u00F3rico de Alertas para {0}"},
        
        {"EDIT_SVC_DEFN","Editar Servi\u00E7o"},
        {"EDIT_AGG_SVC","Editar Servi\u00E7o"},
        {"EDIT_AGG_SVC_AND_METRIC","Editar Servi\u00E7o: {0}"},
        {"EDIT_AGG_SVC_WITH_TYPE","Editar {0} : {1}"},
        
        {"CREATE_AGG_SVC","Adicionar Servi\u00E7o"},
        {"CREATE_AGG_SVC_AND_METRIC","Adicionar Servi\u00E7o: {0}"},
        {"CREATE_AGG_SVC_WITH_TYPE","Adicionar {0}"},
        {"CREATE_SUBSVCS_INSTR","Selecione os subservi\u00E7os dos quais derivar disponibilidade, desempenho e uso."},
        {"CREATE_AVAIL_INSTR","A disponibilidade deste servi\u00E7o ser\u00E1 calculada com base na disponibilidade de seus subservi\u00E7os."},
        {"CREATE_AVAIL_INSTR2","Especifique como a disponibilidade deve ser calculada:"},
        {"CREATE_AVAIL_RADIO1","Este servi\u00E7o est\u00E1 ATIVO se TODOS os subservi\u00E7os estiverem ATIVOS (AND l\u00F3gico)"},
        {"CREATE_AVAIL_RADIO2","Este servi\u00E7o est\u00E1 ATIVO se pelo menos um subservi\u00E7o estiver ATIVO (OR l\u00F3gico)"},
        {"CREATE_PERF_INSTR", "O desempenho deste servi\u00E7o se baseia no desempenho de seus servi\u00E7os. Utilize esta p\u00E1gina para adicionar e definir m\u00E9tricas de desempenho para o seu servi\u00E7o. Voc\u00EA pode editar os valores de limite default para alertas de advert\u00EAncia e cr\u00EDticos. Voc\u00EA tamb\u00E9m pode selecionar a m\u00E9trica para o gr\u00E1fico default exibido na Home page deste servi\u00E7o."},
        {"CREATE_USAGE_INSTR", "As m\u00E9tricas de uso medem a demanda do usu\u00E1rio. Utilize esta p\u00E1gina para adicionar e definir m\u00E9tricas de desempenho para o seu servi\u00E7o. Voc\u00EA pode editar os valores de limite default para alertas de advert\u00EAncia e cr\u00EDticos. Voc\u00EA tamb\u00E9m pode selecionar a m\u00E9trica para o gr\u00E1fico default exibido na Home page deste servi\u00E7o."},

        {"SHOW_IN_HOME_PAGE","Gr\u00E1fico Default Mostrado na Home Page"},
        {"SHOW_IN_HOME_PAGE_TIP","Selecione a m\u00E9trica de desempenho cujo gr\u00E1fico ser\u00E1 mostrado na home page de servi\u00E7os."},
        {"SHOW_IN_HOME_PAGE_TIP1","Selecione a m\u00E9trica de uso cujo gr\u00E1fico ser\u00E1 mostrado na home page de servi\u00E7os."},

        {"ADD_PERF_METRIC","Adicionar M\u00E9trica de Desempenho"},
        {"ADD_USAGE_METRIC","Adicionar M\u00E9trica de Uso"},
        {"ADD_BUSINESS_METRIC", "Adicionar M\u00E9trica dos Neg\u00F3cios"},
        {"EDIT_PERF_METRIC","Editar M\u00E9trica de Desempenho"},
        {"EDIT_USAGE_METRIC","Editar M\u00E9trica de Uso"},
        {"EDIT_BUSINESS_METRIC", "Editar M\u00E9trica dos Neg\u00F3cios"},
        {"SELECT_METRIC","Selecionar M\u00E9trica"},

        {"SELECT_METRIC_INSTR", "Defina a m\u00E9trica usada para medir {0} para este servi\u00E7o escolhendo uma m\u00E9trica dispon\u00EDvel em um subservi\u00E7o ou agregando m\u00E9tricas de v\u00E1rios subservi\u00E7os com uma function."},
        {"ADD_METRIC_RADIO1","Com base na m\u00E9trica de componente de um \u00FAnico subservi\u00E7o"},
        {"ADD_METRIC_RADIO2","Com base na agrega\u00E7\u00E3o estat\u00EDstica de v\u00E1rios servi\u00E7os"},

        {"AVAILABLE_METRICS","M\u00E9tricas Dispon\u00EDveis"},
        {"ADD_METRIC_PERF_INSTR","Selecione a m\u00E9trica de desempenho de um subservi\u00E7o que tamb\u00E9m ser\u00E1 usada para representar o desempenho deste servi\u00E7o."},
        {"ADD_METRIC_PERF_INSTR1","Defina uma m\u00E9trica de desempenho para este servi\u00E7o combinando estatisticamente qualquer conjunto de m\u00E9tricas de subservi\u00E7os."},
        {"ADD_METRIC_USAGE_INSTR","Selecione a m\u00E9trica de uso de um subservi\u00E7o que tamb\u00E9m ser\u00E1 usada para representar o desempenho deste servi\u00E7o."},
        {"ADD_METRIC_USAGE_INSTR1","Defina uma m\u00E9trica de uso para este servi\u00E7o combinando estatisticamente qualquer conjunto de m\u00E9tricas de subservi\u00E7os."},
        {"ADD_METRIC_BUSINESS_INSTR","Selecione a m\u00E9trica de neg\u00F3cios de um subservi\u00E7o que tamb\u00E9m ser\u00E1 usada para representar o desempenho deste servi\u00E7o."},
        {"ADD_METRIC_BUSINESS_INSTR1","Defina uma m\u00E9trica de neg\u00F3cios para este servi\u00E7o combinando estatisticamente qualquer conjunto de m\u00E9tricas de subservi\u00E7os."},

        {"FUNCTION","Fun\u00E7\u00E3o"},
        {"MAX","M\u00E1ximo"},
        {"MIN", "M\u00EDnimo"},
        {"AVG","M\u00E9dia"},
        {"SUM","Soma"},
        {"STD","Mediano"},
        {"FUNCTION_TIP","A fun\u00E7\u00E3o estat\u00EDstica selecionada ser\u00E1 aplicada a todas as m\u00E9tricas acima."},
        
        {"SERVICE_NAME","Nome do Servi\u00E7o"},
        {"SERVICE_NAME_INVALID","O nome do servi\u00E7o \u00E9 inv\u00E1lido."},
        {"SUBSVCS_EMPTY","A lista de subservi\u00E7os selecionados est\u00E1 vazia."},
        {"SUBSVCS_EMPTY_INLINE","Pelo menos um subservi\u00E7o deve ser selecionado."},
        {"METRIC_NAME_INVALID","O nome da m\u00E9trica \u00E9 inv\u00E1lido. "},
        {"METRIC_NAME_PROMPT","O nome da m\u00E9trica deve ter entre 1 e 64 caracteres."},
        {"METRIC_THRESHOLD_INVALID","{0} em {1} n\u00E3o \u00E9 um n\u00FAmero."},
        {"METRIC_THRESHOLD_PROMPT", "O limite da m\u00E9trica deve ser um n\u00FAmero."},
        {"METRIC_SEL_INVALID", "Pelo menos duas m\u00E9tricas devem ser selecionadas para aplicar a fun\u00E7\u00E3o"},
        {"METRIC_DUP_INVALID","Cada nome de m\u00E9trica deve ser exclusivo. Nomes de m\u00E9tricas duplicadas:{0}"},
        {"METRIC_DUP_PROMPT", "O nome da m\u00E9trica deve ser exclusivo para este servi\u00E7o."},
        {"TARGET_TYPE_INVALID","O tipo de alvo \u00E9 inv\u00E1lido."},
        {"TIME_ZONE_INVALID", "Fuso hor\u00E1rio \u00E9 inv\u00E1lido."},
        {"TIME_ZONE_PROMPT","Deve ser especificado um fuso hor\u00E1rio."},
        {"NAME_ERR_PROMPT","O Nome deve come\u00E7ar com um caractere alfab\u00E9tico e s\u00F3 pode conter caracteres alfanum\u00E9ricos, um espa\u00E7o, '-', '_', '.' ou ':'."},

        {"ACTUAL_SERVICE_LEVEL","N\u00EDvel Real de Servi\u00E7o"},
        {"EXPECTED_SERVICE_LEVEL","N\u00EDvel Esperado de Servi\u00E7o"},
        {"HOMEPAGE_CHART_TITLE","{0} e {1}"},
        {"CHARTS","Gr\u00E1ficos"},
        {"NO_CHARTS_DEFINED","N\u00E3o h\u00E1 gr\u00E1ficos definidos para este alvo."},

        {"STAT_HISTORY_HEADER1","Hist\u00F3rico de Disponibilidade e Desempenho"},
        {"STAT_HISTORY_INSTR","O gr\u00E1fico mostra o hist\u00F3rico de disponibilidade e desempenho deste servi\u00E7o. Um per\u00EDodo que mostra 'Problema de Desempenho' indica um per\u00EDodo em que houve pelo menos um alerta de desempenho cr\u00EDtico."},
        {"STAT_HISTORY_HEADER3","Hist\u00F3rico de Alerta"},

        {"PERFORMANCE_ALERTS","Alertas de Desempenho"},
        {"USAGE_ALERTS","Alertas de Uso"},
        {"BUSINESS_ALERTS","Alertas de Neg\u00F3cios"},
        {"ALL_SERVICE_ALERTS", "Todos os Alertas de Servi\u00E7os"},
        {"NO_SUBSERVICES_SELECTED", "N\u00E3o foram selecionados subservi\u00E7os"},
        {"METRIC_DEFINITION", "Defini\u00E7\u00E3o de M\u00E9trica"},
        {"METRIC", "M\u00E9trica"},
        {"DETAILS", "Detalhes"},
        {"TARGET_EXIST", "J\u00E1 existe um alvo com o mesmo nome."},
        {"COMMIT_FAILED","Erro ao executar a opera\u00E7\u00E3o no reposit\u00F3rio: {0}"},
        {"LOOP_DETECTED", "Loop detectado. O(s) membro(s) rec\u00E9m-adicionado(s) cont\u00E9m(cont\u00EAm) {0}."},
        {"REMOVE_SUBSVCS_WARNING", "Quando voc\u00EA remove os subservi\u00E7os, as seguintes m\u00E9tricas tamb\u00E9m s\u00E3o removidas."},
        {"NO_METRICS_TO_PROMOTE_WARNING", "N\u00E3o h\u00E1 m\u00E9trica dispon\u00EDvel para o subservi\u00E7o(s) selecionado(s). Voc\u00EA n\u00E3o pode definir uma m\u00E9trica para este servi\u00E7o."}
    };
}
