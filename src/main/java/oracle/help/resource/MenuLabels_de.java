/*
 * German menu labels under the same menu.* keys. getBundle selects this class for the de language,
 * and the default MenuLabels supplies any key not listed.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_de extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Mnemonic characters come from the German words. As a result, "&SSchließen" for Close in the
     * File menu and "&SSuchen" for Find in the Tools menu share a character across different
     * menus.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&DDatei"},
	{ "menu.Display", "&ZAnzeigen"},
	{ "menu.Display_New", "&IIn neuem Fenster anzeigen"},
	{ "menu.PrintTree", "&BBaumstruktur drucken"},
	{ "menu.PrintTopic", "&HThema drucken"},
	{ "menu.PrintTopics", "&TThemen drucken"},
	{ "menu.Close", "&SSchließen"},
	{ "menu.Exit", "&BBeenden"},

	// View menu
	{ "menu.View", "&AAnsicht"},
	
	// Go menu
	{ "menu.Go", "&GGehe"},
	{ "menu.Back", "&ZZurück"},
	{ "menu.Forward", "&WWeiter"},

	// Tools menu
	{ "menu.Tools", "&XExtras"},
	{ "menu.Find", "&SSuchen"},
	{ "menu.Dock", "&VVerankern"},
	{ "menu.Undock", "&LLoslösen"},
	{ "menu.Navigator", "&NNavigator"},
	{ "menu.Preferences", "Voreinstellungen..."},

	// Help menu
	{ "menu.Help", "&??"},
	{ "menu.HelpOnHelp", "Über Hilfe..."},
	{ "menu.About", "Info..."},

    };
}
