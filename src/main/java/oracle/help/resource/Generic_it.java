/*
 * Gives Italian wording for the help viewer's user-visible strings as a
 * java.util.ListResourceBundle keyed by dotted names. ResourceBundle.getBundle resolves it for an
 * Italian locale from the _it suffix, and any key this table lacks is looked up in the parent
 * bundle. Accented characters are backslash-u escapes decoded by the compiler.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * All lookup behaviour comes from ListResourceBundle; this subclass contributes only the pair
 * table returned by getContents.
 */
public class Generic_it extends ListResourceBundle {

    /**
     * ListResourceBundle invokes this lazily, on the first key request, and copies the pairs into
     * a map. Each key must be a String and no value may be null, or that load throws.
     */
    public Object[][] getContents() {
        // Returns the same array object on every call; nothing here copies or changes it.
        return _contents;
    }

    /**
     * Rows are grouped by screen, but lookups ignore their order. The context-sensitive popup text
     * is the single character ?, not a word as in the other bundles. The foundtopics entry keeps
     * one %d, so formatting it with 4 gives Trovati 4 argomenti. Labels keep an & before one
     * letter, as the labels under the same keys in the sibling bundles do.
     */
    private Object _contents[][] = {

        { "navigator.tocNavigator.default_label", "Sommario" },

        { "navigator.keywordNavigator.default_label", "Indice" },
        { "navigator.keywordNavigator.instruct", "&Digitare le prime lettere di una parola" },
        { "navigator.keywordNavigator.select", "&Selezionare un argomento e fare clic su Apri" },
        { "navigator.keywordNavigator.open", "&Apri" },
        { "navigator.keywordNavigator.topictitle", "Titolo argomento" },
        { "navigator.keywordNavigator.source", "Origine" },
        // Keyword list delimiter for given language.
        { "navigator.keywordNavigator.wordListSeparator", "," },

        { "navigator.searchNavigator.default_label", "Cerca" },
        { "navigator.searchNavigator.fieldlabel", "&Digitare le parole che si desidera cercare" },
        { "navigator.searchNavigator.searchfor", "Cerca" },
        { "navigator.searchNavigator.search", "&Cerca" },
        { "navigator.searchNavigator.allwords", "&Tutte queste parole" },
        { "navigator.searchNavigator.anyword", "Q&ualsiasi di queste parole" },
        { "navigator.searchNavigator.boolean", "Questa espressione &booleana" },
        { "navigator.searchNavigator.selectinfo", "&Risultati: selezionare un argomento e fare clic su Apri." },
        { "navigator.searchNavigator.openbutton", "&Apri" },
        { "navigator.searchNavigator.casesensitive", "&Maiuscole/minuscole" },
        { "navigator.searchNavigator.untitledDocument", "Documento senza titolo" },
        { "navigator.searchNavigator.rank", "Classifica" },
        { "navigator.searchNavigator.topictitle", "Titolo argomento" },
        { "navigator.searchNavigator.source", "Origine" },
        { "navigator.searchNavigator.searchfailed", "Nessun argomento trovato" },
        { "navigator.searchNavigator.inprogress", "Ricerca in corso..." },
        { "navigator.searchNavigator.searching", "Ricerca..." },
        { "navigator.searchNavigator.stopsearch", "Interrompi" },
        { "navigator.searchNavigator.foundtopics", "Trovati %d argomenti" },

        { "defaultNavigatorWindow.title", "Navigator Guida" },
        { "defaultTopicWindow.title", "Finestra degli argomenti della Guida" },
        { "topicDisplay.browserTopicPrinter.title", "Stampa degli argomenti in corso..." },
        { "topicDisplay.browserTopicPrinter.label", "Stampa:  " },
        { "topicDisplay.browserTopicPrinter.cancel", "&Annulla" },
        { "topicDisplay.aLinkPopup.title", "Argomenti trovati" },
        { "topicDisplay.aLinkPopup.prompt", "&Selezionare un argomento e fare clic su Visualizza" },
        { "topicDisplay.aLinkPopup.display", "&Visualizza" },
        { "topicDisplay.aLinkPopup.cancel", "&Annulla" },
        { "topicDisplay.aLinkPopup.notopics", "Nessun argomento trovato" },
        { "aboutbox.title", "Informazioni sulla Guida" },
        { "aboutbox.namestring", "Oracle Help for Java" },
        { "aboutbox.copyright", "Copyright \u00a9 1997-2008, Oracle." },
        { "aboutbox.ok", "&OK" },

        { "version.start", "Versione" },
        { "version.development", "Sviluppo" },
        { "version.prealpha", "Pre-alfa" },
        { "version.alpha", "Alfa" },
        { "version.beta", "Beta" },
        { "version.limited", "Produzione limitata" },
        { "version.production", "Produzione" },

        { "helponhelp.title", "Guida sulla Guida" },
        { "cshmanager.popuptext", "?" },

        { "navigator.glossaryNavigator.default_label", "Glossario" },
        { "navigator.favoritesNavigator.default_label", "Preferiti" }

    };

}
