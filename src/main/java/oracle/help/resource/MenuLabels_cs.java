/*
 * Czech menu labels under the same menu.* keys. getBundle chooses this class for the cs language,
 * with the default MenuLabels as parent for missing keys.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_cs extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * The characters after '&' match the default table's, as in "&FSoubor" for menu.File, so they
     * need not be a letter of the Czech label. Rows are {key, value} pairs, read once on the first
     * lookup.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&FSoubor"},
	{ "menu.Display", "&DZobrazit"},
	{ "menu.Display_New", "&WZobrazit v novém okně"},
	{ "menu.PrintTree", "&RVytisknout strom"},
	{ "menu.PrintTopic", "&PVytisknout téma"},
	{ "menu.PrintTopics", "&SVytisknout témata"},
	{ "menu.Close", "&OZavřít"},
	{ "menu.Exit", "&XKonec"},

	// View menu
	{ "menu.View", "&VZobrazit"},
	
	// Go menu
	{ "menu.Go", "&GProvést"},
	{ "menu.Back", "&BZpět"},
	{ "menu.Forward", "&FVpřed"},

	// Tools menu
	{ "menu.Tools", "&TNástroje"},
	{ "menu.Find", "&FNajít"},
	{ "menu.Dock", "&KDokovat"},
	{ "menu.Undock", "&UOddokovat"},
	{ "menu.Navigator", "&NNavigátor"},
	{ "menu.Preferences", "Předvolby..."},

	// Help menu
	{ "menu.Help", "&HNápověda"},
	{ "menu.HelpOnHelp", "Nápověda k nápovědě..."},
	{ "menu.About", "O aplikaci..."},

    };
}
