/*
 * Supplies the Brazilian Portuguese text for the configuration history pages in the same
 * ListResourceBundle form as the Korean bundle, with the same keys in the same order.
 * ResourceBundle.getBundle selects this class for the pt_BR locale. For any key absent here, the
 * lookup falls through the candidate chain, for example pt_BR to pt to the base bundle, and throws
 * MissingResourceException if no bundle has the key. Adding a key therefore means adding it to
 * each locale file, or relying on that fallback.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * Name    : ConfigHistoryMsg_pt_BR
 * Type    : Resource Bundle
 * Params  : none
 * Function: Brazilian Portuguese resource bundle holding the strings that 
 *            Configuration History uses
 **/

public class ConfigHistoryMsg_pt_BR extends ListResourceBundle
{
    /**
     * ResourceBundle invokes this when the key map is first needed. The returned rows are read
     * once into an internal map, and getString, getObject and getKeys are then served from that
     * map.
     */
    public Object[][] getContents()
    {
        // Returns the static table directly, so callers of getContents share and could alter it.
        // Lookups already loaded are unaffected by such changes.
        return contents;
    }

    /**
     * Rows are put into the lookup map in array order, so a duplicate key would silently take the
     * later value. The placeholders follow positional numbering. In TEXT_HISTORY_RECORD_DETAIL,
     * {0} and {1} are the two ends of the period between which the changes occurred. In
     * TIP_MAXROWSEXCEEDED, {0} is text placed before the note and {1} is the row count that the
     * displayed rows may fall below. TEXT_CONFIGURATION_CHANGES_FOR_DAYS takes the number of days
     * in {0}. For example, an argument of 7 renders the phrase with "7 últimos dias". None of
     * these strings contain an apostrophe, so MessageFormat quoting does not alter them.
     */
    static final Object[][] contents = {
        {"TITLE_CONFIGURATION_HISTORY",""},    
        {"TEXT_CONFIGURATION_HISTORY", "O Enterprise Manager coleta automaticamente informa\u00e7\u00f5es sobre a configura\u00e7\u00e3o de alvos, como hosts e bancos de dados. As altera\u00e7\u00f5es feitas nessas configura\u00e7\u00f5es s\u00e3o registradas e podem ser visualizadas nesta p\u00e1gina."},
        {"TITLE_HISTORY_RECORD_DETAIL", "Detalhes do Registro do Hist\u00f3rico"},
        {"TEXT_HISTORY_RECORD_DETAIL", "As altera\u00e7\u00f5es a seguir ocorreram entre {0} e {1}."},
        {"TITLE_MAX_ROWS_EXCEEDED", "M\u00e1ximo de Linhas Excedido"},
        {"TITLE_PROCESSING_SEARCH", "Processando: Pesquisar Hist\u00f3rico de Configura\u00e7\u00e3o"},
        {"TEXT_PROCESSING_SEARCH", "Pesquisa em Andamento"},
        {"TEXT_PROCESSING_INFO", "Aguarde enquanto a sua pesquisa est\u00e1 sendo realizada. Voc\u00ea pode usar o bot\u00e3o Cancelar para cancelar esta opera\u00e7\u00e3o de pesquisa."},
        {"MSG_PROCESS_IN_PROGRESS","Executando Pesquisa"},

        {"HDR_PARENT_SUMMARY","{0} (Resumo)"},    
        {"LBL_SEARCH_CRITERIA","Pesquisar"},    
        {"LBL_SIMPLE_SEARCH_CRITERIA","Excluir Filtros Espec\u00edficos \u00e0 Categoria"},    
        {"LBL_ADVANCED_SEARCH_CRITERIA","Incluir Filtros Espec\u00edficos \u00e0 Categoria"},    
        {"LBL_ADVANCED_GROUP_HEADER","Filtros Espec\u00edficos \u00e0 Categoria"},    
        {"LBL_GHOST_GROUP_HEADER","\u00a0"},
        {"LBL_DELTAGUID","GUID de Entrada"},    
        {"LBL_TIMEZONE","Fuso Hor\u00e1rio"},      
        {"LBL_DELTATIME","Altera\u00e7\u00e3o Descoberta"},    
        {"LBL_TARGETNAME","Nome do Alvo"},    
        {"LBL_TARGETPROP","Propriedade do Alvo"},    
        {"LBL_TARGETTYPE","Tipo de Alvo"},    
        {"LBL_HOSTNAME","No Host"},    
        {"LBL_TARGETNAME$","Membro de"},    
        {"LBL_OPERATION","Tipo de Altera\u00e7\u00e3o"},    
        {"LBL_CHANGETYPE","Tipo de Altera\u00e7\u00e3o"},    
        {"LBL_CHANGES","Registros do Hist\u00f3rico"},    
        {"LBL_ENTRIES","Entradas do Hist\u00f3rico"},    
        {"LBL_DESCRIPTOR","Descritor"},    
        {"LBL_NAME","Nome"},    
        {"LBL_VALUE","Valor"},    
        {"LBL_KEY","Chave"},    
        {"LBL_KEY1","Chave 1"},    
        {"LBL_KEY2","Chave 2"},    
        {"LBL_KEY3","Chave 3"},    
        {"LBL_KEY4","Chave 4"},    
        {"LBL_KEY5","Chave 5"},    
        {"LBL_KEY6","Chave 6"},    
        {"LBL_ATTRIBUTE","Atributo"},    
        {"LBL_NEWVALUE","Novo Valor"},    
        {"LBL_OLDVALUE","Valor Antigo"},    
        {"LBL_DETAIL","Detalhes"},
        {"LBL_DETAIL_DESC","Mostrar Registro de Detalhes do Hist\u00f3rico"},
        {"LBL_CATEGORY","Categoria"},
        {"LBL_STARTDATE","Altera\u00e7\u00e3o Descoberta"},
        {"LBL_ENDDATE","Altera\u00e7\u00e3o Descoberta"},
        {"LBL_GHOST_FILTER","\u00a0"},
        {"LBL_LISTTARGETNAME","Lista de Nomes de Alvos"},
        {"LBL_LISTHOSTNAME","Lista de Nomes de Hosts"},
        {"LBL_LISTGROUPNAME","Lista de Nomes de Grupos"},
        {"LBL_GROUPBY","Exibir Registros do Hist\u00f3rico"},
        {"LBL_GROUPBY_NONE","Mostrar Tudo"},
        {"LBL_GROUPBY_CATEGORY","Agrupado"},    
        {"GROUPBY_TYPES","Selecionar na lista de tipos Exibir Registros do Hist\u00f3rico"},
        {"CATEGORY_TYPES","Selecionar na lista de tipos de Categoria"},
        {"LBL_ALL","Tudo"},    
        {"LBL_ANY","Qualquer um"},    
        {"LBL_SQL","Instru\u00e7\u00e3o SQL"},
        {"BTN_SEARCHSQL","Pesquisar Usando SQL"},  
        {"BTN_SAVETOFILE","Salvar em Arquivo"},
        {"BTN_CANCEL","Cancelar"},
        {"BTN_OK","OK"},
        {"NEW_OPTION","Novo {0}"},    
        {"OLD_OPTION","Antigo {0}"},    
        {"ATTR_OPTION","({0} atributos...)"},
        {"MSG_EMPTYSEARCH","(Nenhum hist\u00f3rico encontrado)"},
        {"MSG_PRESSSEARCH","(Nenhuma pesquisa conduzida)"},
        {"TBLSUM_RESULTSTABLE","Tabela de resultados da pesquisa."},
        {"MSG_SEARCHABORTED","A pesquisa foi cancelada."},
        {"MSG_NONFOUND","Nenhum resultado da pesquisa correspondente aos crit\u00e9rios especificados foi encontrado."},
        {"MSG_NOCHANGES","N\u00e3o h\u00e1 resultados da pesquisa para salvar."},
        {"MSG_DATEINVALID","\"Altera\u00e7\u00e3o Descoberta: {0}\" - faixa de datas \u00e9 inv\u00e1lida."},
        {"MSG_CHANGES","altera\u00e7\u00f5es"},
        {"SQL_ERROR","Erro SQL"},
        {"SQL_TOOLONG","Tamanho de Par\u00e2metro Excedido"},
        {"TIP_CATEGORYUSAGE","A altera\u00e7\u00e3o da categoria limpa os resultados existentes."},
        {"TIP_DATEUSAGE","A exibi\u00e7\u00e3o do hist\u00f3rico de mais de 7 dias pode demorar um pouco, dependendo dos outros filtros."},
        {"TIP_MAXROWSEXCEEDED","{0} Observe que uma \u00fanica linha na tabela de resultados pode resumir v\u00e1rias altera\u00e7\u00f5es; ent\u00e3o, o n\u00famero de linhas pode ser inferior a {1}."},
        {"OPR_IS","\u00e9"},
        {"LBL_ALL_TARGET_TYPES","Todos os Tipos de Alvo"},
        {"LBL_CHANGES_COUNT","Altera\u00e7\u00f5es"},
        {"TEXT_CONFIGURATION_CHANGES_FOR_DAYS", "Altera\u00e7\u00f5es de configura\u00e7\u00e3o detectadas nos {0} \u00faltimos dias"},
        {"TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE", "Amostra de Integra\u00e7\u00e3o de Segmentos de P\u00e1ginas de Hist\u00f3rico de Configura\u00e7\u00e3o"},
        {"TITLE_CONFIGURATION_CHANGES", "Altera\u00e7\u00f5es na Configura\u00e7\u00e3o"}
    };
}
