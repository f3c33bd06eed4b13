package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Carries no logic of its own: ListResourceBundle calls getContents and serves each getString
 * request from the map it builds.
 */
public class Generic_no extends ListResourceBundle
{
  /**
   * Key order is free, since lookup is by key. Characters such as the Norwegian vowels are given
   * as Unicode escapes, so the source stays plain ASCII. Values like the one for wordListSeparator
   * are punctuation rather than words, but they are still looked up per locale, so a translation
   * can change them. The %d in foundtopics stays in the string for the reader to fill with a
   * count, even though the words around it are reordered.
   */
  private Object[][] _contents =
  {
    
    {"navigator.tocNavigator.default_label", "Innhold"},
    {"navigator.keywordNavigator.default_label", "Indeks"},    
    {"navigator.keywordNavigator.instruct", "&Skriv inn de f\u00F8rste bokstavene i et ord"},
    {"navigator.keywordNavigator.select", "&Velg et emne og klikk p\u00E5 \u00C5pne"},
    {"navigator.keywordNavigator.open", "\u00C5&pne"},
    {"navigator.keywordNavigator.topictitle", "Emnetittel"},
    {"navigator.keywordNavigator.source", "Kilde"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    
    {"navigator.searchNavigator.default_label", "S\u00F8k"},    
    {"navigator.searchNavigator.fieldlabel", "&Skriv inn ordene du vil s\u00F8ke etter"},
    {"navigator.searchNavigator.searchfor", "S\u00F8k etter"},
    {"navigator.searchNavigator.search", "&S\u00F8k"},
    {"navigator.searchNavigator.allwords", "&Alle disse ordene"},
    {"navigator.searchNavigator.anyword", "&Noen av disse ordene"},
    {"navigator.searchNavigator.boolean", "Dette &boolske uttrykket"},
    {"navigator.searchNavigator.selectinfo", "&Resultat: Velg et emne og klikk p\u00E5 \u00C5pne"},
    {"navigator.searchNavigator.openbutton", "\u00C5&pne"},
    {"navigator.searchNavigator.casesensitive", "&Skill mellom store og sm\u00E5 bokstaver"},
    {"navigator.searchNavigator.untitledDocument", "Dokument uten navn"},
    {"navigator.searchNavigator.rank", "Rangering"},
    {"navigator.searchNavigator.topictitle", "Emnetittel"}, 
    {"navigator.searchNavigator.source", "Kilde"}, 
    {"navigator.searchNavigator.searchfailed", "Finner ingen emner"},
    {"navigator.searchNavigator.inprogress", "S\u00F8k p\u00E5g\u00E5r ..."},
    {"navigator.searchNavigator.searching", "S\u00F8ker ..."},
    {"navigator.searchNavigator.stopsearch", "Stopp"},
    {"navigator.searchNavigator.foundtopics", "Fant %d emner"},
    
    {"defaultNavigatorWindow.title", "Hjelpnavigator"},
    {"defaultTopicWindow.title", "Hjelpeemnevindu"},
    {"topicDisplay.browserTopicPrinter.title", "Skriver ut emner ..."},
    {"topicDisplay.browserTopicPrinter.label", "Skriver ut:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "&Avbryt"},
    {"topicDisplay.aLinkPopup.title", "Emner funnet"},
    {"topicDisplay.aLinkPopup.prompt", "&Velg et emne, og klikk deretter p\u00E5 Vis"},
    {"topicDisplay.aLinkPopup.display", "Vi&s:"},
    {"topicDisplay.aLinkPopup.cancel", "&Avbryt" },
    {"topicDisplay.aLinkPopup.notopics", "Finner ingen emner" },
    {"aboutbox.title", "Om Hjelp"},
    {"aboutbox.namestring", "Oracle-hjelp for Java"},
    {"aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle."},
    {"aboutbox.ok", "&OK"},
    {"version.start", "Versjon"},
    {"version.development", "Utvikling"},
    {"version.prealpha", "F\u00F8r alfa"},
    {"version.alpha", "Alfa"},
    {"version.beta", "Beta"},
    {"version.limited", "Begrenset produksjon"},
    {"version.production", "Produksjon"},      
    {"helponhelp.title", "Hjelp til Hjelp"},    
    {"cshmanager.popuptext", "Hjelp"},
    
    {"navigator.glossaryNavigator.default_label", "Ordliste"},
    {"navigator.favoritesNavigator.default_label", "Favoritter"}
  };

  // Implement getContents from ListResourceBundle
  public Object[][] getContents()
  {
    // The same array object is returned on every call.
    return _contents;
  }
}
