/*
 * Supplies the Brazilian Portuguese text for a compare-configurations wizard as a Java resource
 * bundle that maps string keys to display strings. It covers page headers, window titles, labels,
 * buttons, table summaries and messages. ResourceBundle.getBundle picks this class when the
 * requested locale is pt_BR for the matching base name. The inherited ListResourceBundle machinery
 * calls getContents, which hands back the static contents table, and later lookups by key read
 * from the map built from that table.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied; the superclass turns the
 * returned pairs into its lookup map on first use. If a key is not found here, the standard
 * ResourceBundle parent chain is searched next, for example a pt bundle and then the base-name
 * bundle, if they exist. Each key must match the name the calling code asks for, or the lookup
 * fails with MissingResourceException.
 */
public class CompareConfigWizMsg_pt_BR extends ListResourceBundle
{
  /**
   * The superclass calls this when it first needs a key or the key set, not on every lookup. Each
   * row must be a two-element pair of a String key and a non-null value. ListResourceBundle
   * rejects a null key or value with NullPointerException while it builds its map. If a key
   * appeared twice, the later row would replace the earlier one in that map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so whatever the superclass reads
    // is exactly the table below.
    return contents;
  }
  /**
   * Rows are key and translated text. Several keys intentionally share the same text, such as the
   * name and type labels that appear in more than one column set. Texts with {0} or {1} hold
   * positional slots that the caller fills in. For example, COMPARE_JOBDESC with arguments A and B
   * would read "Comparar configurações: A to B" once formatted. Rows are grouped only for
   * readability; their order has no effect on lookup.
   */
  static final Object[][] contents = {
    { "COMPARE_CONFIGURATIONS_HDR", "Comparar Configurações" },
    { "COMPARE_FIRST_CONFIG_HDR", "Comparar Configurações: Primeira Configuração" },
    { "COMPARE_SECOND_CONFIG_HDR", "Comparar Configurações: Segunda Configuração" },
    { "ADDMORE_CONFIGS_HDR", "Comparar Configurações: Adicionar Configurações" },
    { "TITLE_COMPARE_FIRST_CONFIG", "Oracle Enterprise Manager - Comparar Configurações: Primeira Configuração" },
    { "TITLE_COMPARE_SECOND_CONFIG", "Oracle Enterprise Manager - Comparar Configurações: Segunda Configuração" },
    { "TITLE_ADDMORE_CONFIGS", "Oracle Enterprise Manager - Comparar Configurações: Adicionar Configurações" },
    { "COMPARE_WIZ_FIRSTCONFIG", "Primeira Configuração" },
    { "COMPARE_WIZ_COMPARISONCONFIGS", "Configurações para Comparação"  },
    { "COMPARE_WIZ_SCHEDULE", "Programação" },
    { "COMPARE_WIZ_REVIEW", "Verificar" },
    { "CTX_FIRST_CONFIG_TARGET_LBL", "Primeiro Alvo de Configuração" },
    { "CTX_FIRST_CONFIG_TARGET_TYPE_LBL", "Tipo do Primeiro Alvo de Configuração" },
    { "CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "Coletados"  },
    { "SEARCH_NO_LBL", "" },
    { "SEARCH_CONFIG_LBL", "Pesquisar" },
    { "SEARCH_LATEST_CONFIG_LBL", "Configurações Mais Recentes" },
    { "SEARCH_SAVED_CONFIG_LBL", "Configurações Salvas" },
    { "BTN_COMPARE_CONFIGURATION", "Comparar Configuração" },
    { "BTN_COMPARE_CONFIGURATION_JOB", "Comparar com Várias Configurações (Job)" },
    { "BTN_GO_SEARCH", "Ir" },
    { "BTN_ADD_CONFIGURATIONS", "Adicionar Configurações" },
    { "BTN_IMPORT_CONFIG", "Importar" },
    { "MSG_NO_ITEMS_FOUND", "(Sem configuração)" },
    { "MSG_SELECT_ROW", "Selecionar Linha" },
    { "MSG_NOT_AVAILABLE", "n/d" },
    { "MSG_ERROR", "Erro" },
    { "MSG_WARNING", "Advertência" },
    { "MSG_NOSELECT", "Selecione pelo menos uma configuração para comparação para continuar." },
    { "MSGHDR_NOSELECT", "Nenhuma Configuração para Comparação Selecionada" },
    { "MSG_NOSELECT_SINGLE", "Selecione uma configuração para comparação para comparar." },
    { "MSG_SCHEDULE_PAST", "Uma programação de tempo deste job está no passado. Selecione outro tempo de programação." },
    { "MSGHDR_SCHEDULE_PAST", "O tempo de programação do job está no passado" },
    { "MSG_COMPARE_JOB_CONFIRM", "O job para comparação de configuração \"{0}\" foi submetido com sucesso. Clique em OK para continuar e exibir os resultados do job." },

    { "LBL_CONFIG_GUID", "Guid de Configuração" },
    { "LBL_SNAPSHOT_TYPE", "Tipo de Snapshot" },
    { "LBL_DISPLAY_TARGET_NAME", "Nome do Alvo" },
    { "LBL_DISPLAY_TARGET_TYPE", "Tipo de Alvo"  },
    { "LBL_TARGET_NAME", "Nome do Alvo" },
    { "LBL_TARGET_TYPE", "Tipo de Alvo"  },
    { "LBL_COLLECTED_TIME", "Coletados"  },
    { "LBL_NAME", "Nome do Alvo" },
    { "LBL_TYPE", "Tipo de Alvo"  },
    { "LBL_SAVED_TIME", "Salvo no Repositório" },
    { "LBL_DESC", "Descrição" },
    { "LBL_OWNER", "Proprietário"  },
    { "LBL_SCHEDULE", "Programado" },
    { "LBL_JOBNAME", "Nome do Job" },
    { "LBL_COLLECTED_BEFORE", "Coletado Antes" },
    { "LBL_COLLECTED_AFTER", "Coletado Após" },
    { "LBL_LIST_TARGETS", "Lista de Alvos" },
    { "LBL_COLL_TIME_LATEST", "Configuração Mais Recente" },
    { "LBL_COLL_TIME_UNAVAILABLE", "Não disponível" },

    { "TXT_MULTIPLE_CONFIGS", "<várias configurações>" },

    { "HDR_TARGET_SEL", "Selecionar Alvos" },
    { "COMPARED_CONFIGURATION_LABEL", "Configuração Comparada" },
    { "COMPARISON_RESULT_COLUMN_HDR", "Resultado da Comparação" },
    { "CONFIGURATION_FOR_COLUMN_HDR", "Configuração para" },
    { "MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR", "Resumo da Comparação de Configurações Programadas" },
    { "ALL_TARGETS", "Todos os Alvos" },
    { "HOST_TARGET", "Host" },
    { "DATABASE_TARGET", "Banco de Dados" },
    { "IAS_TARGET", "Servidor de Aplicações" },
    { "COMPARE_JOBNAME", "Job de Comparação de Configuração {0}" },
    { "COMPARE_JOBDESC", "Comparar configurações: {0} to {1}" },
    { "FIRST_CONFIG_PAGE_INFO", "Selecionar a Primeira Configuração para comparar." },
    { "SECOND_CONFIG_PAGE_INFO", "Selecionar a Segunda Configuração para comparar com a Primeira Configuração." },
    { "COMPARISON_CONFIGS_PAGE_INFO", "As configurações a seguir serão comparadas com o Alvo da Primeira Configuração. Clique em Adicionar Configurações para preencher a lista." },
    { "ADDMORE_CONFIGS_PAGE_INFO", "Pesquise e selecione uma ou mais configurações para serem comparadas com a Primeira Configuração." },
    { "COMPARISON_CONFIGS_REVIEW_PAGE_INFO", "A Primeira Configuração será programada para ser comparada com as Configurações a seguir." },
    { "MSG_NO_JOB_RESULT", "O Job de comparação foi programado. Atualize para exibir um resumo dos resultados do job de comparação." },
    { "MSG_COMPARE_URL_NOT_FOUND", "A comparação de {0} configurações foi concluída com sucesso, mas a Página de Resultados de Comparação não foi encontrada." },
    { "ERROR_MSG_TITLE", "Erro" },
    { "WARNING_MSG_TITLE", "Advertência" },
    { "INFO_MSG_TITLE", "Informações" },
    { "TITLE_VIEW_URL_MISSING", "Página de Exibição de Config Não Encontrada" },
    { "TITLE_COMPARE_URL_MISSING", "Página de Resultados de Comparação Não Encontrada" },
    { "MSG_VIEW_URL_MISSING", "Não é possível localizar a página de detalhes da configuração de {0}" },
    { "MSG_COMPARE_URL_MISSING", "Não é possível localizar detalhes de comparação de configuração de {0}" },
    { "MSG_FIRST_CONFIG_INFO_ERROR_HDR", "Erro ao localizar a primeira configuração no repositório:" },
    { "MSG_FIRST_CONFIG_INFO_ERROR", "Não é possível carregar dados da primeira configuração. A sessão pode ter expirado ou a primeira configuração selecionada pode ter sido atualizada ou deletada do repositório. Selecione novamente a primeira configuração ou pressione Cancelar para sair do assistente de comparação." },
    { "MSG_FIRST_CONFIG_NOSELECT", "Nenhuma configuração foi selecionada. Selecione a primeira configuração para continuar com a comparação." },
    { "SUMMARY_SELECTCONFIGITEM", "Esta tabela exibe uma lista de configurações em que você pode selecionar para comparar." },
    { "SUMMARY_SELECTEDCONFIGITEMS", "Esta tabela exibe uma lista das configurações de comparação selecionadas." },
    { "MSG_REMOVE_ERROR", "A linha selecionada não é mais válida." },
    { "REMOVE_ERROR", "Erro ao remover." }
  };
}
