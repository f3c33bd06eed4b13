/*
 * Provides the Brazilian Portuguese strings for the missing-target and host configuration
 * collection pages as a ListResourceBundle backed by a single static table. For a locale with
 * language pt and country BR, ResourceBundle.getBundle tries this class first, then a _pt class,
 * then the base name, and links whichever of those exist as parents. A key missing here is
 * therefore sought in those parents before any MissingResourceException is thrown.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix must match the locale's language and country codes exactly; a plain pt locale
 * skips this class and never sees these translations.
 */
public class MissingTargetMsg_pt_BR extends ListResourceBundle
{

  /** 
   * Returns the contents of this <code>ResourceBundle</code>.
   * @return an array where each item in this array is a pair of keys and values.
   * The keys are of type <code>String</code> and the values
   * can be of any type.
   */
  @Override
  public Object[][] getContents()
  {
    // Called once by ListResourceBundle to fill its internal key map; handleGetObject then answers
    // lookups from that map, not from this array.
    return contents;
  }
/**
 * Values are found by key only, so row order does not matter; for example, getString with the key
 * ALL returns the value beside it here, Tudo.
 */
static final Object[][] contents =
{
  {"TITLE_COLLECTION_STATUS", "Problemas de Coleta de Configuração do Host"},
  {"HDR_COLLECTION_STATUS", "Problemas de Coleta de Configuração do Host"},
  {"MSG_COLLECTION_STATUS", "As informações sobre configuração serão coletadas uma vez ao dia por default. Clique em Ajuda para obter mais detalhes."},
  {"HDR_MISSING_TARGET", "Alvos de Software Sem Inventário"},
  {"MSG1_MISSING_TARGET", "Esta tabela lista todos os alvos de software que têm informações de inventário ausentes."},
  {"MSG2_MISSING_TARGET", "Os alvos serão mostrados na tabela se:"},
  {"MSG3_MISSING_TARGET", " - O Enterprise Manager não puder coletar o Inventário de Software Oracle."},
  {"MSG4_MISSING_TARGET", " - O Enterprise Manager não puder estabelecer uma correspondência entre o Oracle home do alvo e o Oracle home do inventário de software Oracle coletado como parte da configuração do host."},
  {"MSG_NO_ITEMS_FOUND", "(Não há alvos ausentes)"},
  {"MISSING_TARGET_TIP", "Para investigar o problema com mais profundidade para qualquer alvo da tabela, você poderá seguir o link do host até a home page do host e, em seguida, fazer drill-down até a subtab Configuração para ver o Inventário de Software Oracle coletada e verificar se houve problemas com a coleta."},
  {"LBL_TARGET_NAME", "Nome do Alvo"},
  {"LBL_TARGET_TYPE", "Tipo de Alvo"},
  {"LBL_HOST_NAME", "Host"},
  {"LBL_DIAGNOSTIC", "Diagnóstico"},
  {"LBL_ORACLE_HOME", "Oracle Home"},
  {"LBL_PAGE_REFRESHED_AT", "Página Atualizada"},
  {"LBL_DATA_RETRIEVED_AT", "Dados Recuperados"},
  {"MSG_ERROR", "Erro"},
  {"MSG_WARNING", "Advertência"},
  {"MSG_NOT_AVAILABLE", "N/A"},
  {"HDR_RELATED_LINKS", "Links Relacionados"},
  {"LNK_LOADER_ERRORS", "Erros do Sistema"},
  {"LNK_METRIC_ERRORS", "Erros de Métrica"},
  {"COLLECTION_ERROR_WARNING", "Informações de Configuração Não Encontradas"},
  {"ALL", "Tudo"},
  {"DATABASE", "Banco de Dados"},
  {"APPSERVER", "Servidor de Aplicações"},
  {"Group", "Grupo"},
  {"Cluster Database", "Banco de Dados do Cluster"},
  {"LBL_SEARCH_CRITERIA", "Pesquisar"},
  {"BTN_SIMPLE", "Botão Simples"},
  {"LBL_GROUP_NAME", "Grupo"},
  {"LBL_TARGET_TYPE_DISPLAY_NAME", "Nome para Exibição do Tipo"},
  {"LBL_SW_TYPE", "Tipo de Software"},
  {"LBL_TARGETS", "Alvo"},
  {"LBL_GRP_NAME", ""},
  {"ALLTARGETS", "Todos os Alvos"},
  {"LBL_TARGET_NAME$", "Membro de"},
  {"LBL_LIST_GROUPS", "Lista de Grupos"},
  {"LBL_LIST_TARGETS", "Lista de Alvos"},
  {"SUMMARY_MISSINGTARGETINFO", "Esta tabela exibe as informações não encontradas sobre o alvo."}
};
}
