/*
 * Supplies Dutch text for a help viewer as a ListResourceBundle of key/value pairs, with dotted
 * keys grouped by the part of the interface they label: navigators, window titles, topic printing,
 * the link popup, the about box, version stages and a few other titles. ResourceBundle.getBundle
 * picks this class for a Dutch locale by its _nl suffix and reads the pairs through getContents. A
 * key not found here is looked up in the parent bundle that getBundle links in. The keys match
 * those in the sibling Generic_ bundles, so only the values differ between locales.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Holds data only; every lookup behaviour comes from ListResourceBundle, which turns the rows into
 * a map the first time a key is requested.
 */
public class Generic_nl extends ListResourceBundle
{
  /**
   * Each row is a key and its value, and ListResourceBundle throws if either is null when it
   * builds its map. Non-ASCII letters are written as Unicode escapes, so the file compiles the
   * same under any source encoding. Ampersands and the %d marker in foundtopics are kept exactly
   * as stored, because the code that reads them decides what they mean.
   */
  private Object[][] _contents =
  {
    
    {"navigator.tocNavigator.default_label", "Inhoud"},
    {"navigator.keywordNavigator.default_label", "Index"},    
    {"navigator.keywordNavigator.instruct", "&Voer de eerste letters van een woord in"},
    {"navigator.keywordNavigator.select", "&Selecteer een topic en klik op \'Openen\'"},
    {"navigator.keywordNavigator.open", "&Openen"},
    {"navigator.keywordNavigator.topictitle", "Topictitel"},
    {"navigator.keywordNavigator.source", "Bron"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    
    {"navigator.searchNavigator.default_label", "Zoeken"},    
    {"navigator.searchNavigator.fieldlabel", "&Voer de woorden in die u wilt opzoeken"},
    {"navigator.searchNavigator.searchfor", "Zoeken naar"},
    {"navigator.searchNavigator.search", "&Zoeken"},
    {"navigator.searchNavigator.allwords", "&Al deze woorden"},
    {"navigator.searchNavigator.anyword", "&Een van deze woorden"},
    {"navigator.searchNavigator.boolean", "Deze &Boole-uitdrukking"},
    {"navigator.searchNavigator.selectinfo", "&Resultaten: selecteer een topic en klik op \'Openen\'"},
    {"navigator.searchNavigator.openbutton", "&Openen"},
    {"navigator.searchNavigator.casesensitive", "&Hoofdlettergevoelig"},
    {"navigator.searchNavigator.untitledDocument", "Naamloos document"},
    {"navigator.searchNavigator.rank", "Rang"},
    {"navigator.searchNavigator.topictitle", "Topictitel"}, 
    {"navigator.searchNavigator.source", "Bron"}, 
    {"navigator.searchNavigator.searchfailed", "Er zijn geen topics gevonden"},
    {"navigator.searchNavigator.inprogress", "Zoekbewerking wordt uitgevoerd .."},
    {"navigator.searchNavigator.searching", "Bezig met zoeken..."},
    {"navigator.searchNavigator.stopsearch", "Stoppen"},
    {"navigator.searchNavigator.foundtopics", "%d topics gevonden"},
    
    {"defaultNavigatorWindow.title", "Help-navigator"},

    {"defaultTopicWindow.title", "Venster \'Help-topic\'"},

    {"topicDisplay.browserTopicPrinter.title", "Topics worden afgedrukt..."},
    {"topicDisplay.browserTopicPrinter.label", "Bezig met afdrukken van:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "&Annuleren"},

    {"topicDisplay.aLinkPopup.title", "Gevonden topics"},
    {"topicDisplay.aLinkPopup.prompt", "&Selecteer een topic en klik op \'Weergeven\'"},
    {"topicDisplay.aLinkPopup.display", "&Weergeven"},    
    {"topicDisplay.aLinkPopup.cancel", "&Annuleren"},
    {"topicDisplay.aLinkPopup.notopics", "Er zijn geen topics gevonden"},
    
    {"aboutbox.title", "Info over Help"},
    {"aboutbox.namestring", "Oracle Help voor Java"},
    {"aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle."},
    {"aboutbox.ok", "&OK"},

    {"version.start", "Versie"},
    {"version.development", "Ontwikkeling"},
    {"version.prealpha", "Pre-alfa"},
    {"version.alpha", "Alfa"},
    {"version.beta", "B\u00E8ta"},
    {"version.limited", "Beperkte productie"},
    {"version.production", "Productie"},
        
    {"helponhelp.title", "Help over Help"},    
    {"cshmanager.popuptext", "Help"},
    
    {"navigator.glossaryNavigator.default_label", "Woordenlijst"},
    {"navigator.favoritesNavigator.default_label", "Favorieten"}

  };

  /**
   * Returns the field itself rather than a copy, so ListResourceBundle builds its map straight
   * from these rows.
   */
  public Object[][] getContents()
  {
    return _contents;
  }
}
