/*
 * French menu labels under the same menu.* keys. getBundle uses this class for the fr language and
 * the default MenuLabels for any key it does not define.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_fr extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Mnemonic characters are the same as in the default table, as in "&XQuitter" for Exit, so the
     * marked letter need not occur in the French label. Apostrophes, as in "l'arborescence", need
     * no escaping inside a Java string literal.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&FFichier"},
	{ "menu.Display", "&DAfficher"},
	{ "menu.Display_New", "&WAfficher dans une nouvelle fenêtre"},
	{ "menu.PrintTree", "&RImprimer l'arborescence"},
	{ "menu.PrintTopic", "&PImprimer la rubrique"},
	{ "menu.PrintTopics", "&SImprimer les rubriques"},
	{ "menu.Close", "&OFermer"},
	{ "menu.Exit", "&XQuitter"},

	// View menu
	{ "menu.View", "&VVue"},
	
	// Go menu
	{ "menu.Go", "&GExécuter"},
	{ "menu.Back", "&BPrécédent"},
	{ "menu.Forward", "&FSuivant"},

	// Tools menu
	{ "menu.Tools", "&TOutils"},
	{ "menu.Find", "&FRechercher"},
	{ "menu.Dock", "&KAncrer"},
	{ "menu.Undock", "&USupprimer l'ancrage"},
	{ "menu.Navigator", "&NNavigateur"},
	{ "menu.Preferences", "Préférences..."},

	// Help menu
	{ "menu.Help", "&HAide"},
	{ "menu.HelpOnHelp", "Aide sur l'aide..."},
	{ "menu.About", "A propos de..."},

    };
}
