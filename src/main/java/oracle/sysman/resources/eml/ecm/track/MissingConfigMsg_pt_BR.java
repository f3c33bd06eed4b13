/*
 * Supplies Brazilian Portuguese display text for a screen about hosts that lack configuration
 * data, as a table of key/text pairs. ResourceBundle.getBundle picks this class for the pt_BR
 * locale by matching the class name suffix to the locale. ListResourceBundle calls getContents,
 * loads each row into its lookup map and answers getString by key. A key absent here is looked up
 * in the parent bundle, and a MissingResourceException follows if no bundle in the chain has it.
 * The static array is the only state, and the class only reads it.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle leaves only getContents to write, since lookup, key listing and
 * parent fallback come from the base class. getBundle creates the class by reflection, so it needs
 * a public no-argument constructor, which here is the implicit default one.
 */
public class MissingConfigMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a key/value pair and keys must match the other locale files exactly, including
   * "Cluster Database" with its space and "LBL_TARGET_NAME$". MSG_COLLECTION_OF keeps a leading
   * space and a {0} slot for MessageFormat, e.g. " durante a coleta de host1".
   */
  static final Object[][] contents =
  {
    { "TITLE_COLLECTION_STATUS", "Problemas de Coleta de Configuração do Host" },
    { "HDR_COLLECTION_STATUS", "Problemas de Coleta de Configuração do Host" },
    { "MSG_COLLECTION_STATUS", "As informações sobre configuração serão coletadas uma vez ao dia por default. Clique em Ajuda para obter mais detalhes." },
    { "HDR_MISSING_CONFIGURATION", "Informações de Configuração Não Encontradas" },
    { "MSG_NO_ITEMS_FOUND", "(Não há erros de coleta)" },
    { "BTN_REFRESH_HOST_CONFIGURATION", "Atualizar Host" },
    { "BTN_REFRESH_ALL_HOSTS", "Atualizar Vários Hosts" },
    { "HDR_RELATED_LINKS", "Links Relacionados" },
    { "LNK_LOADER_ERRORS", "Erros do Sistema" },
    { "LNK_METRIC_ERRORS", "Erros de Métrica" },
    { "LBL_FIX_INVENTORY", "Corrigir Estoque" },
    { "LBL_MISSING_INVT_TARGETS", "Executar no host remoto" },
    { "LBL_REMOTE_SCRIPT_HOST", "Processar Script" },
    { "TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - Detalhes do Erro" },
    { "HDR_ERROR_DETAILS", "Detalhes do Erro" },
    { "TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - Detalhes da Advertência" },
    { "HDR_WARNING_DETAILS", "Detalhes da Advertência" },
    { "LBL_NAME", "Host" },
    { "LBL_PROBLEM_TYPE", "Tipo de Problema" },
    { "LBL_TIME", "Coletados" },
    { "LBL_MESSAGE", "Mensagem" },
    { "LBL_PAGE_REFRESHED_AT", "Página Atualizada" },
    { "LBL_DATA_RETRIEVED_AT", "Dados Recuperados"},
    { "MSG_HOST_NOT_FOUND", "Configuração de host não encontrada" },
    { "MSG_ERROR", "Erro" },
    { "MSG_WARNING",  "Advertência" },
    { "MSG_CONFIRMATION",  "Confirmação" },
    { "MSG_COLLECTION_OF", " durante a coleta de {0}" },
    { "MSG_INTERNAL_NAME", "(nome interno)" },
    { "MSG_NOT_AVAILABLE", "N/A" },
    { "MSG_SELECT_ROW", "Selecionar Linha" },
    { "MSG_NO_ITEMS_SELECTED","O host precisa ser selecionado para atualizar a configuração do host." },
    { "MSG_MISSING_CONFIGURATION", "Esta tabela lista todos os hosts da sua empresa que têm informações de configuração incompletas. Você pode selecionar um host e clicar em Atualizar Host para coletar informações de configuração para o host. Observe que a tabela pode não mostrar configurações desatualizadas." },
   
    { "COLLECTION_ERROR_WARNING" , "Informações de Configuração Não Encontradas"},

    {"MISSING_TARGET", "Alvos de Software Sem Inventário"},
    {"LBL_TARGET_NAME","Nome do Alvo"},
    { "ALL", "Tudo" },

    { "MISSING_OS", "Sistema Operacional Não Encontrado" },
    { "MISSING_HARDWARE", "Hardware Não Encontrado" },
    { "MISSING_ORACLESW", "Software Oracle Não Encontrado" },     
    { "ALLHARDWAREPROB", "Todos os Problemas do Hardware" },
    { "ALLOSPROB", "Todos os Problemas com o Sistema Operacional" },
    { "ALLORACLESWPROB", "Todos os Problemas do Software Oracle" },

    { "LBL_SEARCH_CRITERIA", "Pesquisar" },
    { "BTN_SIMPLE", "Botão Simples" },
    { "LBL_GROUP_NAME", "Grupo" },
    { "LBL_VIEW", "Exibir" },
    { "Group", "Grupo" },
    { "Cluster Database", "Banco de Dados do Cluster" },

    { "ALLTARGETS", "Todos os Alvos" },
    { "LBL_COLLECTION_ERROR", "Tipo de Problema" },
    { "LBL_TARGETS", "Alvo" },

    { "LBL_GRP_NAME", "" },
    { "LBL_COMP_PROB_TYPE", "Tipo de Problema" },
    { "LBL_TARGET_NAME$", "Membro de" },
    { "LBL_LIST_GROUPS", "Lista de Grupos" },
    { "COMP_TYPE_COMPARISON", "é" },
    { "LBL_LIST_TARGETS", "Lista de Alvos" },

    {"SUMMARY_MISSINGCONFIGINFO" , "Esta tabela exibe as informações de configuração não encontradas."},

    /* For refreshing configuration of selected hosts
    */
    { "MSG_REFRESH_HOST_SUCCESS",
      "A configuração do host selecionado foi atualizada com sucesso." },

    { "MSG_REFRESH_HOST_ERROR",
       "Erro ao atualizar a configuração de host do host selecionado." },

  };

  /**
   * ListResourceBundle calls this when it builds its lookup map and reads column 0 of each row as
   * the String key and column 1 as the value. A null in either column makes that load fail with a
   * NullPointerException. If a key appeared twice, the later row would replace the earlier one in
   * the map.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so a caller that changed a row would
    // change the text seen by every later lookup that reads this array. The base class reads it
    // when it first needs its map.
    return contents;
  }
}
