/*
 * Finnish menu labels under the same menu.* keys. getBundle picks this class for the fi language
 * and falls back to the default MenuLabels for any missing key.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_fi extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * The character after '&' comes from the Finnish words. In "&ATulosta aihe" for Print Topic,
     * it is a letter of the second word rather than the first. Rows are {key, value} pairs loaded
     * once on the first lookup.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&TTiedosto"},
	{ "menu.Display", "&NNäytä"},
	{ "menu.Display_New", "&INäytä uudessa ikkunassa"},
	{ "menu.PrintTree", "&UTulosta puu"},
	{ "menu.PrintTopic", "&ATulosta aihe"},
	{ "menu.PrintTopics", "&HTulosta aiheet"},
	{ "menu.Close", "&SSulje"},
	{ "menu.Exit", "&LLopeta"},

	// View menu
	{ "menu.View", "&NNäytä"},
	
	// Go menu
	{ "menu.Go", "&SSiirry"},
	{ "menu.Back", "&EEdellinen"},
	{ "menu.Forward", "&SSeuraava"},

	// Tools menu
	{ "menu.Tools", "&TTyökalut"},
	{ "menu.Find", "&EEtsi"},
	{ "menu.Dock", "&KKiinnitä"},
	{ "menu.Undock", "&VVapauta"},
	{ "menu.Navigator", "&NNavigator"},
	{ "menu.Preferences", "Määritykset..."},

	// Help menu
	{ "menu.Help", "&OOhje"},
	{ "menu.HelpOnHelp", "Ohjeen ohje..."},
	{ "menu.About", "Tietoja..."},

    };
}
