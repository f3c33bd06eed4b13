/*
 * Danish menu labels under the same menu.* keys. getBundle picks this class for the da language
 * and looks up absent keys in the default MenuLabels.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_da extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Unlike the Czech table, the character after '&' is mostly taken from the Danish label, as in
     * "&LLuk" for Close and "&ÆOphæv forankring" for Undock. So it can be a non-ASCII letter.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&FFil"},
	{ "menu.Display", "&VVis"},
	{ "menu.Display_New", "&YVis i nyt vindue"},
	{ "menu.PrintTree", "&UUdskriv træ"},
	{ "menu.PrintTopic", "&DUdskriv emne"},
	{ "menu.PrintTopics", "&SUdskriv emner"},
	{ "menu.Close", "&LLuk"},
	{ "menu.Exit", "&AAfslut"},

	// View menu
	{ "menu.View", "&IVis"},
	
	// Go menu
	{ "menu.Go", "&RStart"},
	{ "menu.Back", "&BTilbage"},
	{ "menu.Forward", "&MFremad"},

	// Tools menu
	{ "menu.Tools", "&TVærktøjer"},
	{ "menu.Find", "&FFind"},
	{ "menu.Dock", "&OOpret forankring"},
	{ "menu.Undock", "&ÆOphæv forankring"},
	{ "menu.Navigator", "&NNavigator"},
	{ "menu.Preferences", "Præferencer..."},

	// Help menu
	{ "menu.Help", "&HHjælp"},
	{ "menu.HelpOnHelp", "Hjælp om Hjælp..."},
	{ "menu.About", "Om..."},

    };
}
