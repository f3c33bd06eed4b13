/*
 * Gives pt_BR strings for the shared 19 keys as a ListResourceBundle. ResourceBundle.getBundle
 * loads it from the class name, and getContents supplies the key/value rows that become the
 * bundle's lookup table.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * The suffix names both language and country, so a pt_BR locale selects this class, while a plain
 * pt locale never reaches it.
 */
public class PrefMsg_pt_BR extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * "Hosts" maps to identical text but still needs its row, because an absent key would be sent to
   * the parent bundle instead. Only accented letters need escapes.
   */
  static final Object[][] contents = {
    { "All Targets",
      "Todos os Alvos" },

    { "Groups",
      "Grupos" },

    { "Hosts",
      "Hosts" },

    { "Databases",
      "Bancos de Dados" },

    { "Web Applications",
      "Aplica\u00e7\u00f5es Web" },

    { "Services",
      "Servi\u00e7os" },

    { "SYSTEM",
      "Sistema" },

    { "CUSTOMIZE_TARGETS_TAB",
      "Personalizar Tab Alvos" },

    { "AVAILABLE_FOLDERS",
      "Subtabs de Alvo Dispon\u00edveis" },

    { "SELECTED_FOLDERS",
      "Subtabs de Alvo Selecionadas" },

    { "FOLDER_DESC",
      "As subtabs de Alvo permitem personalizar as categorias que aparecem dentro da tab Alvos." },

    { "NO_FOLDERS_SELECTED",
      "Nenhuma subtab-alvo selecionada" },

    { "FOLDERS_SHOULD_SELECTED",
      "Pelo menos uma subtab de alvo deve ser selecionada" },

    { "ERROR_SAVE_DATA",
      "Erro ao salvar dados no reposit\u00f3rio" },

    { "TRY_AGAIN",
      "Tente novamente mais tarde" },

    { "ALL_TARGETS_FOLDER_NOT_SELECTED",
      "A subtab Todos os Alvos n\u00e3o est\u00e1 selecionada" },

    { "ALL_TARGETS_FOLDER_SELECTED",
      "A subtab Todos os Alvos deve sempre ser selecionada" },

    { "CUSTOMIZE_COLUMNS_DESC",
      "Os usu\u00e1rios podem configurar as colunas que desejam ver nas subtabs do Enterprise Manager. Essas colunas podem incluir m\u00e9tricas, propriedades e severidades. Voc\u00ea pode selecionar e ordenar essas colunas a seguir." },

    { "CUSTOMIZE_COLUMNS_TIP",
      "Selecione uma pasta cujas colunas voc\u00ea deseja personalizar." }

  };
}
