/*
 * Supplies the pt_BR (Portuguese, Brazil) texts for the saved-configuration pages as a
 * ListResourceBundle keyed by fixed string IDs. ResourceBundle.getBundle picks this class by the
 * _pt_BR suffix on its name. ListResourceBundle then calls getContents to build its key lookup,
 * after which getString returns the value paired with a key. A key not listed here is looked up in
 * the bundle's parent chain. The same 42 keys appear in the same order in the zh_CN and zh_TW
 * bundles, so a key added or renamed here needs the same change there for every locale to resolve
 * it alike.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * This is the saved configurations resource bundle Class. This
 * bundle class is for Portuguese Brazilian locale
 */

public class SavedConfigMsg_pt_BR extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the key/value table it indexes. The same static array is returned on
   * every call, so no per-instance table is built and every instance of this class reads identical
   * texts.
   */
  public Object[][] getContents()
  {
    // Lookups match keys exactly and case-sensitively. Asking for "hdr_search" does not find the
    // HDR_SEARCH row, and getString throws MissingResourceException unless a parent bundle holds
    // that spelling.
    return contents;
  }

  
  static final Object[][] contents = {

    {"TITLE_SAVED_CONFIG" , "Oracle Enterprise Manager - Configura" + "\u00E7\u00F5es Salvas"},
    {"HDR_SEARCH" , "Pesquisar"},
    {"HDR_SAVED_CONFIG" , "Configura" + "\u00E7\u00F5es Salvas"},
    {"MSG_NOT_AVAILABLE" , "N/A"},
    {"MSG_ERROR" , "Erro"},
    {"MSG_WARNING" , "Advert" + "\u00EA\u006E\u0063\u0069\u0061"},
    {"MSG_SELECT_ROW", "Selecionar Linha"},
    {"MSG_NO_ITEMS_FOUND" , "(Nenhuma configura" + "\u00E7\u00E3o salva encontrada)"},
    {"LBL_COLLECTED_TIME" ,  "Coletados"},
    {"LBL_NAME" , "Nome do Alvo"},
    {"LBL_TYPE" , "Tipo de Alvo"},
    {"LBL_SAVED_TIME" , "Salvo no Reposit" + "\u00F3\u0072\u0069\u006F"},
    {"LBL_DESC" , "Descri" + "\u00E7\u00E3o"},
    {"LBL_OWNER" , "Propriet" + "\u00E1\u0072\u0069\u006F"},
    {"LBL_REMOVE" , "Remover"},
    {"BTN_GO_SEARCH" , "Ir"},
    {"BTN_EXPORT_CONFIG", "Exportar"},
    {"BTN_IMPORT_CONFIG", "Importar"},
    {"BTN_MULTIPLE_DELETE_CONFIG", "V" + "\u00E1\u0072\u0069\u0061\u0073" + " D" + "\u0065\u006C\u0065\u00E7\u00F5\u0065\u0073"},
    {"BTN_VIEW_SAVED_CONFIG" , "Exibir"},
    {"BTN_COMPARE_CONFIG", "Comparar"},
    {"BTN_COMPARE_MULTIPLE_CONFIG", "Comparar" + " com V" + "\u00E1\u0072\u0069\u0061\u0073"},
    {"ERROR_MSG_TITLE" , "Erro"},
    {"WARNING_MSG_TITLE" , "Advert" + "\u00EA\u006E\u0063\u0069\u0061"},
    {"INFO_MSG_TITLE" , "Informa" + "\u00E7\u00F5es"},
    {"CONFIRM_MSG_TITLE" , "Confirma" + "\u00E7\u00E3o"},
    {"MSG_SAVE_SINGLE_SUCCESS" , "A configura" + "\u00E7\u00E3o para o alvo {0} foi salva com sucesso."},
    {"MSG_COMPARISON_OFF" , "O recurso de compara" + "\u00E7\u00E3o de configura" + "\u00E7\u00E3o n\u00E3o est\u00E1 ativado para snapshot do tipo {0} para o alvo {1} selecionado."},
    {"MSG_VIEW_URL_NOT_FOUND" , "N" + "\u00E3\u006F\u0020\u00E9\u0020\u0070\u006F\u0073\u0073\u00ED\u0076\u0065\u006C\u0020\u0065\u006E\u0063\u006F\u006E\u0074\u0072\u0061\u0072\u0020\u0061\u0020\u0050\u00E1\u0067\u0069\u006E\u0061\u0020\u0064\u0065\u0020\u0043\u006F\u006E\u0066\u0069\u0067\u0075\u0072\u0061" + "\u00E7\u00E3\u006F\u0020\u0064\u0061\u0020\u0063\u006F\u006E\u0066\u0069\u0067\u0075\u0072\u0061" + "\u00E7\u00E3\u006F\u0020\u007B\u0030\u007D\u002E"},
    {"CONFIG_DELETION_MESSAGE" , "Tem certeza de que deseja deletar a configura" + "\u00E7\u00E3o salva para {0} {1} coletada em {2}?"},
    {"CONFIG_MULTIPLE_DELETION_MESSAGE" , "Tem certeza de que deseja deletar as configura" + "\u00E7\u00F5es salvas selecionadas {0}?"},
    {"HDR_NO_CONFIG_TO_DELETE" , "Nenhuma configura" + "\u00E7\u00E3o selecionada"},
    {"MSG_NO_CONFIG_TO_DELETE" , "Nenhuma configura" + "\u00E7\u00E3o selecionada. Selecione pelo menos uma configura" + "\u00E7\u00E3o para deletar ou cancelar para retornar \u00E0 p\u00E1gina Configura" + "\u00E7\u00F5es Salvas."},
    {"BTN_DELETE_CONFIG", "Deletar"},
    {"MSG_SAVED_CONFIG" , "O Enterprise Manager mant" + "\u00E9\u006D" + " automaticamente informa" + "\u00E7\u00F5es" + " sobre configura" + "\u00E7\u00E3o" + " de alvos, como hosts, bancos de dados e servidores de aplica" + "\u00E7\u00F5es" + ". Voc" + "\u00EA" + " pode salvar uma configura" + "\u00E7\u00E3o" + " opcionalmente como registro de hist" + "\u00F3\u0072\u0069\u0063\u006F" + " pontual para uso posterior. Todas as configura" + "\u00E7\u00F5es" + " salvas podem ser exibidas nesta p" + "\u00E1\u0067\u0069\u006E\u0061" + "."},
    {"MSG_SAVE_PROGRESS_ERR" , "N" + "\u00E3\u006F\u0020\u0066\u006F\u0069\u0020\u0070\u006F\u0073\u0073\u00ED\u0076\u0065\u006C\u0020\u0073\u0061\u006C\u0076\u0061\u0072\u0020\u0063\u006F\u006E\u0066\u0069\u0067\u0075\u0072\u0061" + "\u00E7\u00E3\u006F\u002E" + "\u0020\u004F\u0063\u006F\u0072\u0072\u0065\u0075\u0020\u0075\u006D\u0020\u0065\u0072\u0072\u006F\u0020\u0061\u006F\u0020\u0073\u0061\u006C\u0076\u0061\u0072\u0020\u0061\u0020\u0063\u006F\u006E\u0066\u0069\u0067\u0075\u0072\u0061" + "\u00E7\u00E3\u006F\u002E\u0020\u007B\u0030\u007D"},
    {"SAVED_CONFIG_DELETE_SUCCESS", "A Configura" + "\u00E7\u00E3o Salva selecionada foi deletada."},
    {"SAVED_CONFIG_MULTI_DELETE_SUCCESS", "A(s) Configura" + "\u00E7\u00E3o(\u00F5\u0065\u0073) Salva(s) selecionada(s) foi(ram) deletada(s)."},
    {"TITLE_MULTIDELETE_SAVED_CONFIG" , "Oracle Enterprise Manager - Deletar V" + "\u00E1\u0072\u0069\u0061\u0073" + " Configura" + "\u00E7\u00F5es Salvas"},
    {"HDR_MULTIDELETE_SAVED_CONFIG" , "Deletar V" + "\u00E1\u0072\u0069\u0061\u0073" + " Configura" + "\u00E7\u00F5es Salvas"},
    {"SUMMARY_SAVEDCONFIG" , "Esta tabela exibe configura" + "\u00E7\u00F5es" + " salvas."},
    {"ROW_SELECT_DATA_NOT_FOUND" , "N" + "\u00E3\u006F\u0020\u00E9\u0020\u0070\u006F\u0073\u0073\u00ED\u0076\u0065\u006C\u0020\u006C\u006F\u0063\u0061\u006C\u0069\u007A\u0061\u0072\u0020\u006F\u0073\u0020\u0064\u0061\u0064\u006F\u0073\u0020\u0064\u0061\u0020\u006C\u0069\u006E\u0068\u0061\u0020\u0073\u0065\u006C\u0065\u0063\u0069\u006F\u006E\u0061\u0064\u0061\u002E\u0020\u0041\u0020\u0073\u0065\u0073\u0073\u00E3\u006F\u0020\u0070\u006F\u0064\u0065\u0020\u0074\u0065\u0072\u0020\u0065\u0078\u0070\u0069\u0072\u0061\u0064\u006F\u0020\u006F\u0075\u0020\u006F\u0073\u0020\u0072\u0065\u0073\u0075\u006C\u0074\u0061\u0064\u006F\u0073\u0020\u0064\u0061\u0020\u0070\u0065\u0073\u0071\u0075\u0069\u0073\u0061\u0020\u006E\u00E3\u006F\u0020\u0073\u00E3\u006F\u0020\u006D\u0061\u0069\u0073\u0020\u0076\u00E1\u006C\u0069\u0064\u006F\u0073\u002E\u0020\u0045\u0078\u0065\u0063\u0075\u0074\u0065\u0020\u0061\u0020\u0070\u0065\u0073\u0071\u0075\u0069\u0073\u0061\u0020\u006E\u006F\u0076\u0061\u006D\u0065\u006E\u0074\u0065\u0020\u0070\u0061\u0072\u0061\u0020\u0063\u006F\u006E\u0074\u0069\u006E\u0075\u0061\u0072\u002E"}
  };
}
