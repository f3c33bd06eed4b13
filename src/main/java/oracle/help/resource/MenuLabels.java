/*
 * Holds the default menu labels for the help window, keyed menu.*. Because the class has no locale
 * suffix, getBundle uses it as the fallback parent for the locale classes beside it and for any
 * key they lack.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Most values are '&', one character, then the label, as in "&FFile". The separator and the
     * three entries ending in "..." carry no '&'.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&FFile"},
	{ "menu.Display", "&DDisplay"},
	{ "menu.Display_New", "&WDisplay in New Window"},
	{ "menu.PrintTree", "&RPrint Tree"},
	{ "menu.PrintTopic", "&PPrint Topic"},
	{ "menu.PrintTopics", "&SPrint Topics"},
	{ "menu.Close", "&OClose"},
	{ "menu.Exit", "&XExit"},
	
	// View menu
	{ "menu.View", "&VView"},
	
	// Go menu
	{ "menu.Go", "&GGo"},
	{ "menu.Back", "&BBack"},
	{ "menu.Forward", "&FForward"},

	// Tools menu
	{ "menu.Tools", "&TTools"},
	{ "menu.Find", "&FFind"},
	{ "menu.Dock", "&KDock"},
	{ "menu.Undock", "&UUndock"},
	{ "menu.Navigator", "&NNavigator"},
	{ "menu.Preferences", "Preferences..."},

	// Help menu
	{ "menu.Help", "&HHelp"},
	{ "menu.HelpOnHelp", "Help on Help..."},
	{ "menu.About", "About..."},

    };
}
