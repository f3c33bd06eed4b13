/*
 * Maps the help viewer's dotted resource keys to Hungarian text through
 * java.util.ListResourceBundle. It covers navigator labels, search options and messages, window
 * titles, printing and link dialogs, the about box and release-stage names.
 * ResourceBundle.getBundle chooses this class for a Hungarian locale by its _hu suffix and
 * consults the parent bundle for any key not present. Letters such as ő and ű lie outside Latin-1
 * and, like the other accented letters, are written as backslash-u escapes that the compiler
 * decodes.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means the class only has to supply the pairs; the base class
 * answers getString and getObject from them.
 */
public class Generic_hu extends ListResourceBundle {

    /**
     * Called by ListResourceBundle to build its lookup map; a row with a null key or value would
     * make that step throw NullPointerException. Every value here is a String, so getString can
     * return it without a ClassCastException.
     */
    public Object[][] getContents() {
        // Returns the field directly; the base class reads it once when building its map, so the
        // array is not consulted again on each lookup.
        return _contents;
    }

    private Object _contents[][] = {

        { "navigator.tocNavigator.default_label", "Tartalom" },

        { "navigator.keywordNavigator.default_label", "T\u00e1rgymutat\u00f3" },
        { "navigator.keywordNavigator.instruct", "&\u00cdrja be egy sz\u00f3 els\u0151 p\u00e1r bet\u0171j\u00e9t." },
        { "navigator.keywordNavigator.select", "&Jel\u00f6lj\u00f6n ki egy t\u00e9mak\u00f6rt, \u00e9s kattintson a Megnyit\u00e1s gombra" },
        { "navigator.keywordNavigator.open", "&Megnyit\u00e1s" },
        { "navigator.keywordNavigator.topictitle", "T\u00e9mak\u00f6r c\u00edme" },
        { "navigator.keywordNavigator.source", "Forr\u00e1s" },
        // Keyword list delimiter for given language.
        { "navigator.keywordNavigator.wordListSeparator", "," },

        { "navigator.searchNavigator.default_label", "Keres\u00e9s" },
        { "navigator.searchNavigator.fieldlabel", "&\u00cdrja be a keresett szavakat" },
        { "navigator.searchNavigator.searchfor", "K\u00f6vetkez\u0151 keres\u00e9se" },
        { "navigator.searchNavigator.search", "&Keres\u00e9s" },
        { "navigator.searchNavigator.allwords", "&Minden sz\u00f3" },
        { "navigator.searchNavigator.anyword", "&B\u00e1rmely sz\u00f3" },
        { "navigator.searchNavigator.boolean", "&Logikai kifejez\u00e9s" },
        { "navigator.searchNavigator.selectinfo", "&Tal\u00e1latok: V\u00e1lasszon t\u00e9mak\u00f6rt, \u00e9s kattintson a Megnyit\u00e1s gombra" },
        { "navigator.searchNavigator.openbutton", "&Megnyit\u00e1s" },
        { "navigator.searchNavigator.casesensitive", "&Kis- \u00e9s nagybet\u0171 megk\u00fcl\u00f6nb\u00f6ztet\u00e9se" },
        { "navigator.searchNavigator.untitledDocument", "N\u00e9vtelen dokumentum" },
        { "navigator.searchNavigator.rank", "Rangsor" },
        { "navigator.searchNavigator.topictitle", "T\u00e9mak\u00f6r c\u00edme" },
        { "navigator.searchNavigator.source", "Forr\u00e1s" },
        { "navigator.searchNavigator.searchfailed", "Nincs megfelel\u0151 t\u00e9mak\u00f6r" },
        { "navigator.searchNavigator.inprogress", "Keres\u00e9s folyamatban .." },
        { "navigator.searchNavigator.searching", "Keres\u00e9s..." },
        { "navigator.searchNavigator.stopsearch", "Le\u00e1ll\u00edt\u00e1s" },
        { "navigator.searchNavigator.foundtopics", "%d t\u00e9mak\u00f6r felelt meg a keres\u00e9snek" },

        { "defaultNavigatorWindow.title", "S\u00fag\u00f3 navig\u00e1tora" },
        { "defaultTopicWindow.title", "S\u00fag\u00f3t\u00e9mak\u00f6r ablaka" },
        { "topicDisplay.browserTopicPrinter.title", "T\u00e9mak\u00f6r\u00f6k nyomtat\u00e1sa..." },
        { "topicDisplay.browserTopicPrinter.label", "Nyomtat\u00e1s:  " },
        { "topicDisplay.browserTopicPrinter.cancel", "&M\u00e9gse" },
        { "topicDisplay.aLinkPopup.title", "Tal\u00e1lt t\u00e9mak\u00f6r\u00f6k" },
        { "topicDisplay.aLinkPopup.prompt", "&V\u00e1lasszon t\u00e9mak\u00f6rt, majd kattintson a Megjelen\u00edt\u00e9s gombra" },
        { "topicDisplay.aLinkPopup.display", "&Megjelen\u00edt\u00e9s" },
        { "topicDisplay.aLinkPopup.cancel", "&M\u00e9gse" },
        { "topicDisplay.aLinkPopup.notopics", "Nincs megfelel\u0151 t\u00e9mak\u00f6r" },
        { "aboutbox.title", "S\u00fag\u00f3 n\u00e9vjegye" },
        { "aboutbox.namestring", "Oracle Java s\u00fag\u00f3" },
        { "aboutbox.copyright", "Copyright (c) 1997-2008, Oracle." },
        { "aboutbox.ok", "&OK" },

        { "version.start", "Verzi\u00f3" },
        { "version.development", "Fejleszt\u00e9s alatt" },
        { "version.prealpha", "Pre-alfa" },
        { "version.alpha", "Alfa" },
        { "version.beta", "B\u00e9ta" },
        { "version.limited", "Korl\u00e1tozottan haszn\u00e1lhat\u00f3 term\u00e9k" },
        { "version.production", "Term\u00e9k" },

        { "helponhelp.title", "S\u00fag\u00f3seg\u00e9dlet" },
        { "cshmanager.popuptext", "S\u00fag\u00f3" },

        { "navigator.glossaryNavigator.default_label", "Fogalmak" },
        { "navigator.favoritesNavigator.default_label", "Kedvencek" }

    };

}
