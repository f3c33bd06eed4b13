/*
 * Provides the Brazilian Portuguese text for the help viewer as a ListResourceBundle; for a pt_BR
 * locale, ResourceBundle.getBundle tries this class first, then Generic_pt, then the base bundle.
 * The rows map the same dotted keys used in the other Generic_ bundles to Brazilian wording for
 * navigators, window titles, printing, the link popup, the about box and version stages. Because
 * this class defines a value for each key found in Generic_pt, a pt_BR lookup is answered here and
 * never reaches the European Portuguese wording.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Holds data only; the inherited ListResourceBundle code does every lookup and the fallback along
 * the parent chain.
 */
public class Generic_pt_BR extends ListResourceBundle
{
  /**
   * Accented characters appear literally, so this source must be compiled with the encoding it was
   * saved in. Wording differs from Generic_pt for the same key. For example,
   * navigator.tocNavigator.default_label reads Conteúdo here, but a pt_BR user would see the
   * Generic_pt text if this row were deleted. Keep the %d in foundtopics so that a count can still
   * be substituted.
   */
  private Object[][] _contents =
  {
    
    {"navigator.tocNavigator.default_label", "Conteúdo"},
    {"navigator.keywordNavigator.default_label", "Índice"},    
    {"navigator.keywordNavigator.instruct", "&Digite as primeiras letras de uma palavra"},
    {"navigator.keywordNavigator.select", "&Selecione um tópico e clique em Abrir"},
    {"navigator.keywordNavigator.open", "&Abrir"},
    {"navigator.keywordNavigator.topictitle", "Título do Tópico"},
    {"navigator.keywordNavigator.source", "Origem"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    
    {"navigator.searchNavigator.default_label", "Pesquisar"},    
    {"navigator.searchNavigator.fieldlabel", "&Digite as palavras que você deseja pesquisar"},
    {"navigator.searchNavigator.searchfor", "Procurar"},
    {"navigator.searchNavigator.search", "&Pesquisar"},
    {"navigator.searchNavigator.allwords", "&Todas estas palavras"},
    {"navigator.searchNavigator.anyword", "&Qualquer uma destas palavras"},
    {"navigator.searchNavigator.boolean", "Esta expressão &booleana"},
    {"navigator.searchNavigator.selectinfo", "&Resultados: Selecione um tópico em clique em Abrir"},
    {"navigator.searchNavigator.openbutton", "&Abrir"},
    {"navigator.searchNavigator.casesensitive", "&Distinção entre maiúsculas e minúsculas"},
    {"navigator.searchNavigator.untitledDocument", "Documento sem Título"},
    {"navigator.searchNavigator.rank", "Classificação"},
    {"navigator.searchNavigator.topictitle", "Título do Tópico"}, 
    {"navigator.searchNavigator.source", "Origem"}, 
    {"navigator.searchNavigator.searchfailed", "Não Foram Encontrados Tópicos"},
    {"navigator.searchNavigator.inprogress", "Pesquisa em andamento..."},
    {"navigator.searchNavigator.searching", "Pesquisando..."},
    {"navigator.searchNavigator.stopsearch", "Interromper"},
    {"navigator.searchNavigator.foundtopics", "Localizados %d tópicos"},
    
    {"defaultNavigatorWindow.title", "Navegador da Ajuda"},
    {"defaultTopicWindow.title", "Janela de Tópico da Ajuda"},
    {"topicDisplay.browserTopicPrinter.title", "Imprimindo Tópicos..."},
    {"topicDisplay.browserTopicPrinter.label", "Imprimindo:"},
    {"topicDisplay.browserTopicPrinter.cancel", "&Cancelar"},
    {"topicDisplay.aLinkPopup.title", "Tópicos Localizados"},
    {"topicDisplay.aLinkPopup.prompt", "&Selecione um tópico e clique em Exibir"},
    {"topicDisplay.aLinkPopup.display", "&Exibir"},    
    {"topicDisplay.aLinkPopup.cancel", "&Cancelar"},
    {"topicDisplay.aLinkPopup.notopics", "Não Foram Encontrados Tópicos"},
    
    {"aboutbox.title", "Sobre a Ajuda"},
    {"aboutbox.namestring", "OHJ (Oracle Help for Java)"},
    {"aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle."},
    {"aboutbox.ok", "&OK"},

    {"version.start", "Versão"},
    {"version.development", "Desenvolvimento"},
    {"version.prealpha", "Pré-alfa"},
    {"version.alpha", "Alfa"},
    {"version.beta", "Beta"},
    {"version.limited", "Produção Limitada"},
    {"version.production", "Produção"},
        
    {"helponhelp.title", "Ajuda sobre a Ajuda"},    
    {"cshmanager.popuptext", "Ajuda"},
    
    {"navigator.glossaryNavigator.default_label", "Glossário"},
    {"navigator.favoritesNavigator.default_label", "Favoritos"}

  };

  /**
   * ListResourceBundle calls this to fetch the rows it indexes for key lookup.
   */
  public Object[][] getContents()
  {
    // Hands back the field itself, the same array on every call.
    return _contents;
  }
}
