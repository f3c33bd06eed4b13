/*
 * Provides the French strings for the help viewer's navigators, windows, print and link dialogs,
 * about box and release-stage names, packaged as a java.util.ListResourceBundle.
 * ResourceBundle.getBundle loads it when the locale's language is French, because the class name
 * ends in _fr, and keys left out fall back to the parent bundle. Accented letters appear as
 * backslash-u escapes so the source stays ASCII.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The only member with data is the table; lookups, key enumeration and parent fallback are all
 * inherited from ListResourceBundle.
 */
public class Generic_fr extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it first needs a key and turns the returned pairs into
     * its own map, so values are read from the array once rather than on each lookup.
     */
    public Object[][] getContents() {
        // Returns the instance's own array, so editing the rows below is the way to change what
        // this bundle yields.
        return _contents;
    }

    /**
     * A key spelled differently from the other language bundles is simply another entry, and
     * lookups of the intended key then fall through to the parent. The foundtopics text has a
     * single %d and writes rubrique(s) trouvée(s), so one string covers every count: formatted
     * with 1 it reads 1 rubrique(s) trouvée(s), and with 12 it reads 12 rubrique(s) trouvée(s).
     */
    private Object _contents[][] = {

        { "navigator.tocNavigator.default_label", "Sommaire" },

        { "navigator.keywordNavigator.default_label", "Index" },
        { "navigator.keywordNavigator.instruct", "&Entrez les premi\u00e8res lettres d'un mot" },
        { "navigator.keywordNavigator.select", "&S\u00e9lectionnez une rubrique et cliquez sur Ouvrir" },
        { "navigator.keywordNavigator.open", "&Ouvrir" },
        { "navigator.keywordNavigator.topictitle", "Titre de rubrique" },
        { "navigator.keywordNavigator.source", "Source" },
        // Keyword list delimiter for given language.
        { "navigator.keywordNavigator.wordListSeparator", "," },

        { "navigator.searchNavigator.default_label", "Rechercher" },
        { "navigator.searchNavigator.fieldlabel", "E&ntrez les mots que vous souhaitez rechercher" },
        { "navigator.searchNavigator.searchfor", "Rechercher" },
        { "navigator.searchNavigator.search", "&Rechercher" },
        { "navigator.searchNavigator.allwords", "&Tous les mots" },
        { "navigator.searchNavigator.anyword", "&L'un de ces mots" },
        { "navigator.searchNavigator.boolean", "Cette expression &bool\u00e9enne" },
        { "navigator.searchNavigator.selectinfo", "R\u00e9&sultats : s\u00e9lectionnez une rubrique et cliquez sur Ouvrir" },
        { "navigator.searchNavigator.openbutton", "&Ouvrir" },
        { "navigator.searchNavigator.casesensitive", "R&espect maj/min" },
        { "navigator.searchNavigator.untitledDocument", "Document sans titre" },
        { "navigator.searchNavigator.rank", "Rang" },
        { "navigator.searchNavigator.topictitle", "Titre de rubrique" },
        { "navigator.searchNavigator.source", "Source" },
        { "navigator.searchNavigator.searchfailed", "Aucune rubrique trouv\u00e9e" },
        { "navigator.searchNavigator.inprogress", "Recherche en cours..." },
        { "navigator.searchNavigator.searching", "Recherche..." },
        { "navigator.searchNavigator.stopsearch", "Arr\u00eater" },
        { "navigator.searchNavigator.foundtopics", "%d rubrique(s) trouv\u00e9e(s)" },
        
        { "defaultNavigatorWindow.title", "Navigateur de l'aide" },
        { "defaultTopicWindow.title", "Fen\u00eatre Rubriques d'aide" },
        { "topicDisplay.browserTopicPrinter.title", "Impression des rubriques..." },
        { "topicDisplay.browserTopicPrinter.label", "Impression :  " },
        { "topicDisplay.browserTopicPrinter.cancel", "&Annuler" },
        
        { "topicDisplay.aLinkPopup.title", "Rubriques trouv\u00e9es" },
        { "topicDisplay.aLinkPopup.prompt", "&S\u00e9lectionnez une rubrique et cliquez sur Afficher" },
        { "topicDisplay.aLinkPopup.display", "&Afficher" },
        { "topicDisplay.aLinkPopup.cancel", "&Annuler" },
        { "topicDisplay.aLinkPopup.notopics", "Aucune rubrique trouv\u00e9e" },
        { "aboutbox.title", "A propos de l'aide" },
        { "aboutbox.namestring", "Aide Oracle pour Java" },
        { "aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle." },
        { "aboutbox.ok", "&OK" },

        { "version.start", "Version" },
        { "version.development", "D\u00e9veloppement" },
        { "version.prealpha", "Pr\u00e9-Alpha" },
        { "version.alpha", "Alpha" },
        { "version.beta", "B\u00eata" },
        { "version.limited", "Production limit\u00e9e" },
        { "version.production", "Production" },
    
        { "helponhelp.title", "Aide sur l'aide" },
        { "cshmanager.popuptext", "Aide" },

        { "navigator.glossaryNavigator.default_label", "Glossaire" },
        { "navigator.favoritesNavigator.default_label", "Favoris" }
    };

}
