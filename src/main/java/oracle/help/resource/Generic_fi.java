/*
 * Supplies Finnish text for the help viewer's navigator labels, window titles, prompts and status
 * messages through java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for a
 * Finnish locale by its _fi suffix, and a key missing here is resolved through the parent bundle
 * chain. Letters outside ASCII are written as backslash-u escapes, which the compiler turns into
 * the real characters.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the table; ListResourceBundle implements the key lookups and builds its
 * map from getContents when a key is first requested.
 */
public class Generic_fi extends ListResourceBundle {

    /**
     * Each returned row is a pair: column 0 is the String key and column 1 is the value;
     * ListResourceBundle throws NullPointerException if either one is null.
     */
    public Object[][] getContents() {
        // Returns the field itself, not a copy, so the base class sees exactly the rows declared
        // below.
        return _contents;
    }

    /**
     * Row order has no effect on lookup. The foundtopics value keeps one %d; if it is formatted
     * with String.format and the count 3, it reads Löytyi 3 aihetta, and the word form stays the
     * same for any count. The & characters in labels sit before one letter, as in the labels under
     * the same keys in the other language bundles.
     */
    private Object _contents[][] = {

        { "navigator.tocNavigator.default_label", "Sis\u00e4llys" },

        { "navigator.keywordNavigator.default_label", "Hakemisto" },
        { "navigator.keywordNavigator.instruct", "Kirjoita sanan alusta &muutama kirjain" },
        { "navigator.keywordNavigator.select", "Valitse ai&he ja valitse sitten Avaa" },
        { "navigator.keywordNavigator.open", "&Avaa" },
        { "navigator.keywordNavigator.topictitle", "Aiheen otsikko" },
        { "navigator.keywordNavigator.source", "L\u00e4hde" },
        // Keyword list delimiter for given language.
        { "navigator.keywordNavigator.wordListSeparator", "," },

        { "navigator.searchNavigator.default_label", "Haku" },
        { "navigator.searchNavigator.fieldlabel", "Kirjoita etsitt\u00e4v\u00e4t sa&nat" },
        { "navigator.searchNavigator.searchfor", "Haku:" },
        { "navigator.searchNavigator.search", "&Hae" },
        { "navigator.searchNavigator.allwords", "K&aikki n\u00e4m\u00e4 sanat" },
        { "navigator.searchNavigator.anyword", "&Mik\u00e4 tahansa n\u00e4ist\u00e4 sanoista" },
        { "navigator.searchNavigator.boolean", "T\u00e4m\u00e4 t&otuusarvolauseke" },
        { "navigator.searchNavigator.selectinfo", "T&ulokset: Valitse aihe ja valitse sitten Avaa" },
        { "navigator.searchNavigator.openbutton", "&Avaa" },
        { "navigator.searchNavigator.casesensitive", "Sa&ma kirjainkoko" },
        { "navigator.searchNavigator.untitledDocument", "Nimet\u00f6n asiakirja" },
        { "navigator.searchNavigator.rank", "J\u00e4rjestys" },
        { "navigator.searchNavigator.topictitle", "Aiheen otsikko" },
        { "navigator.searchNavigator.source", "L\u00e4hde" },
        { "navigator.searchNavigator.searchfailed", "Aiheita ei l\u00f6ytynyt" },
        { "navigator.searchNavigator.inprogress", "Haku k\u00e4ynniss\u00e4..." },
        { "navigator.searchNavigator.searching", "Haetaan..." },
        { "navigator.searchNavigator.stopsearch", "Pys\u00e4yt\u00e4" },
        { "navigator.searchNavigator.foundtopics", "L\u00f6ytyi %d aihetta" },
        
        { "defaultNavigatorWindow.title", "Ohjeen navigointi" },
        { "defaultTopicWindow.title", "Ohjeaiheen ikkuna" },
        { "topicDisplay.browserTopicPrinter.title", "Aiheita tulostetaan..." },
        { "topicDisplay.browserTopicPrinter.label", "Tulostus:  " },
        { "topicDisplay.browserTopicPrinter.cancel", "&Peruuta" },
        
        { "topicDisplay.aLinkPopup.title", "Aiheita l\u00f6ytyi" },
        { "topicDisplay.aLinkPopup.prompt", "V&alitse aihe ja valitse sitten N\u00e4yt\u00e4" },
        { "topicDisplay.aLinkPopup.display", "&N\u00e4yt\u00e4" },
        { "topicDisplay.aLinkPopup.cancel", "&Peruuta" },
        { "topicDisplay.aLinkPopup.notopics", "Aiheita ei l\u00f6ytynyt" },
        { "aboutbox.title", "Tietoja ohjeesta" },
        { "aboutbox.namestring", "Oracle Help for Java" },
        { "aboutbox.copyright", "Copyright \u00a9 1997-2008 Oracle." },
        { "aboutbox.ok", "&OK" },

        { "version.start", "Versio" },
        { "version.development", "Development" },
        { "version.prealpha", "Pre-Alpha" },
        { "version.alpha", "Alpha" },
        { "version.beta", "Beta" },
        { "version.limited", "Limited Production" },
        { "version.production", "Production" },

        { "helponhelp.title", "Ohjeen ohje" },
        { "cshmanager.popuptext", "Ohje" },
        { "navigator.glossaryNavigator.default_label", "Sanasto" },
        { "navigator.favoritesNavigator.default_label", "Suosikit" }
    };

}
