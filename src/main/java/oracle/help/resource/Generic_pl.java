/*
 * Holds the Polish interface strings for the help viewer as a ListResourceBundle;
 * ResourceBundle.getBundle selects it by the _pl suffix for a Polish locale. The table maps shared
 * dotted keys for the contents, index, search, glossary and favorites navigators, the window
 * titles, printing, the link popup, the about box and the version stages to Polish labels. Only
 * the values differ from the sibling Generic_ bundles. Lookups missing here fall through to the
 * parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Serves as pure data. ListResourceBundle does the key lookup, and it reads the table below only
 * through getContents.
 */
public class Generic_pl extends ListResourceBundle
{
  /**
   * Unlike the escaped bundles, these values contain Polish letters written directly, so the
   * compiler must read this file with a matching source encoding or the labels come out garbled.
   * Embedded double quotes around button names are escaped with a backslash to stay inside the
   * Java string. Each ampersand is part of the stored label. The %d in foundtopics must survive
   * translation so that a count can be put in its place.
   */
  private Object[][] _contents =
  {
   
    {"navigator.tocNavigator.default_label", "Spis treści"},
    {"navigator.keywordNavigator.default_label", "Indeks"},   
    {"navigator.keywordNavigator.instruct", "&Proszę wpisać kilka pierwszych liter wyrazu"},
    {"navigator.keywordNavigator.select", "&Proszę wybrać temat i nacisnąć przycisk \"Otwórz\""},
    {"navigator.keywordNavigator.open", "&Otwórz"},
    {"navigator.keywordNavigator.topictitle", "Tytuł tematu"},
    {"navigator.keywordNavigator.source", "Źródło"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    
    {"navigator.searchNavigator.default_label", "Szukaj"},   
    {"navigator.searchNavigator.fieldlabel", "&Proszę wpisać szukane wyrazy"},
    {"navigator.searchNavigator.searchfor", "Szukaj"},
    {"navigator.searchNavigator.search", "&Szukaj"},
    {"navigator.searchNavigator.allwords", "&Wszystkie z tych wyrazów"},
    {"navigator.searchNavigator.anyword", "Którek&olwiek z tych wyrazów"},
    {"navigator.searchNavigator.boolean", "&To wyrażenie logiczne"},
    {"navigator.searchNavigator.selectinfo", "Wyn&iki: Proszę wybrać temat i nacisnąć przycisk \"Otwórz\""},
    {"navigator.searchNavigator.openbutton", "&Otwórz"},
    {"navigator.searchNavigator.casesensitive", "&Uwzględniaj wielkość liter"},
    {"navigator.searchNavigator.untitledDocument", "Dokument bez tytułu"},
    {"navigator.searchNavigator.rank", "Klasyfikacja"},
    {"navigator.searchNavigator.topictitle", "Tytuł tematu"},
    {"navigator.searchNavigator.source", "Źródło"},
    {"navigator.searchNavigator.searchfailed", "Nie znaleziono żadnego tematu"},
    {"navigator.searchNavigator.inprogress", "Trwa przeszukiwanie..."},
    {"navigator.searchNavigator.searching", "Wyszukiwanie..."},
    {"navigator.searchNavigator.stopsearch", "Zatrzymaj"},
    {"navigator.searchNavigator.foundtopics", "Znaleziono %d tematy(-ów)"},
    
    {"defaultNavigatorWindow.title", "Nawigator po Pomocy"},
    {"defaultTopicWindow.title", "Okno tematu Pomocy"},
    {"topicDisplay.browserTopicPrinter.title", "Drukowanie tematów..."},
    {"topicDisplay.browserTopicPrinter.label", "Drukowanie:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "Anu&luj"},
    {"topicDisplay.aLinkPopup.title", "Znaleziono tematy"},
    {"topicDisplay.aLinkPopup.prompt", "&Proszę wybrać temat i nacisnąć przycisk \"Wyświetl\""},
    {"topicDisplay.aLinkPopup.display", "&Wyświetl"},
    {"topicDisplay.aLinkPopup.cancel", "Anu&luj" },
    {"topicDisplay.aLinkPopup.notopics", "Nie znaleziono żadnego tematu" },
    {"aboutbox.title", "Pomoc - informacje"},
    {"aboutbox.namestring", "Oracle - Pomoc dla Javy"},
    {"aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle."},
    {"aboutbox.ok", "&OK"},
    {"version.start", "Wersja"},
    {"version.development", "Rozwojowa"},
    {"version.prealpha", "Pre-alfa"},
    {"version.alpha", "Alfa"},
    {"version.beta", "Beta"},
    {"version.limited", "Ograniczona produkcyjna"},
    {"version.production", "Produkcyjna"},
    
    {"helponhelp.title", "Jak korzystać z Pomocy"},    
    {"cshmanager.popuptext", "Pomoc"},
    
    {"navigator.glossaryNavigator.default_label", "Słownik"},
    {"navigator.favoritesNavigator.default_label", "Ulubione"}

  };

  // Implement getContents from ListResourceBundle
  public Object[][] getContents()
  {
    // Gives ListResourceBundle the very array held in the field, not a copy.
    return _contents;
  }
}
