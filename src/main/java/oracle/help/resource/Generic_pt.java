/*
 * Supplies the Portuguese interface text for the help viewer as a ListResourceBundle, chosen by
 * ResourceBundle.getBundle for a Portuguese locale via the _pt suffix. Dotted keys shared with the
 * other Generic_ bundles map to Portuguese labels for navigators, window titles, printing, the
 * link popup, the about box and version names. When getBundle loads Generic_pt_BR, it links this
 * class in as that bundle's parent, so any key that the Brazilian bundle lacks is answered from
 * here.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Adds nothing to ListResourceBundle but the table, which the superclass reads once through
 * getContents to answer lookups.
 */
public class Generic_pt extends ListResourceBundle
{
  /**
   * Accented letters are typed directly rather than escaped, so compiling with a different source
   * encoding would change the text shown. Rows may appear in any order because lookup is by key. A
   * row with a null key or value makes ListResourceBundle throw when it builds its map. The %d in
   * foundtopics is kept so the caller can place a topic count in the sentence.
   */
  private Object[][] _contents =
  {
    
    {"navigator.tocNavigator.default_label", "Índice de Matérias"},
    {"navigator.keywordNavigator.default_label", "Índice"},    
    {"navigator.keywordNavigator.instruct", "Escreva as primeiras le&tras de uma palavra"},
    {"navigator.keywordNavigator.select", "&Seleccione um tópico e seleccione Abrir"},
    {"navigator.keywordNavigator.open", "A&brir"},
    {"navigator.keywordNavigator.topictitle", "Título do Tópico"},
    {"navigator.keywordNavigator.source", "Origem"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    
    {"navigator.searchNavigator.default_label", "Pesquisar"},    
    {"navigator.searchNavigator.fieldlabel", "Escreva as palavras que pre&tende pesquisar"},
    {"navigator.searchNavigator.searchfor", "Pesquisar"},
    {"navigator.searchNavigator.search", "Pe&squisar"},
    {"navigator.searchNavigator.allwords", "Todas &as palavras"},
    {"navigator.searchNavigator.anyword", "&Qualquer palavra"},
    {"navigator.searchNavigator.boolean", "Expressão &booleana"},
    {"navigator.searchNavigator.selectinfo", "&Resultado: Seleccione um tópico e seleccione Abrir"},
    {"navigator.searchNavigator.openbutton", "A&brir"},
    {"navigator.searchNavigator.casesensitive", "Sensível a maiús&culas/minúsculas"},
    {"navigator.searchNavigator.untitledDocument", "Documento sem Título"},
    {"navigator.searchNavigator.rank", "Classificação"},
    {"navigator.searchNavigator.topictitle", "Título do Tópico"}, 
    {"navigator.searchNavigator.source", "Origem"}, 
    {"navigator.searchNavigator.searchfailed", "Não Foram Encontrados Tópicos"},
    {"navigator.searchNavigator.inprogress", "Pesquisa a decorrer..."},
    {"navigator.searchNavigator.searching", "A pesquisar..."},
    {"navigator.searchNavigator.stopsearch", "Parar"},
    {"navigator.searchNavigator.foundtopics", "Foram encontrados %d tópicos"},
    
    {"defaultNavigatorWindow.title", "Navegador do Auxílio"},
    {"defaultTopicWindow.title", "Janela do Tópico do Auxílio"},
    {"topicDisplay.browserTopicPrinter.title", "A Imprimir Tópicos..."},
    {"topicDisplay.browserTopicPrinter.label", "A Imprimir:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "&Cancelar"},
    {"topicDisplay.aLinkPopup.title", "Foram Encontrados Tópicos"},
    {"topicDisplay.aLinkPopup.prompt", "&Seleccione um tópico e, em seguida, seleccione Apresentar"},
    {"topicDisplay.aLinkPopup.display", "&Apresentar"},    
    {"topicDisplay.aLinkPopup.cancel", "&Cancelar"},
    {"topicDisplay.aLinkPopup.notopics", "Não Foram Encontrados Tópicos"},
    
    {"aboutbox.title", "Acerca do Auxílio"},
    {"aboutbox.namestring", "Oracle Help for Java"},
    {"aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle."},
    {"aboutbox.ok", "&OK"},

    {"version.start", "Versão"},
    {"version.development", "Desenvolvimento"},
    {"version.prealpha", "Pré-Alfa"},
    {"version.alpha", "Alfa"},
    {"version.beta", "Beta"},
    {"version.limited", "Produção Limitada"},
    {"version.production", "Produção"},
        
    {"helponhelp.title", "Auxílio do Auxílio"},    
    {"cshmanager.popuptext", "Auxílio"},
    
    {"navigator.glossaryNavigator.default_label", "Glossário"},
    {"navigator.favoritesNavigator.default_label", "Favoritos"}

  };

  /**
   * Called by ListResourceBundle to get the key/value rows it indexes.
   */
  public Object[][] getContents()
  {
    // Returns the shared field, not a fresh copy, so each call yields the same rows.
    return _contents;
  }
}
