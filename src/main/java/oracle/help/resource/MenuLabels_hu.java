/*
 * Hungarian menu labels under the same menu.* keys. getBundle selects this class for the hu
 * language, with the default MenuLabels as parent for any absent key.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_hu extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Mnemonic characters come from the Hungarian labels, as in "&ZBezárás" for Close. The Forward
     * value spells one letter as a Unicode escape, which the compiler replaces before parsing, so
     * the runtime string matches one typed literally.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&FFájl"},
	{ "menu.Display", "&MMegjelenítés"},
	{ "menu.Display_New", "&BMegjelenítés új ablakban"},
	{ "menu.PrintTree", "&AFa nyomtatása"},
	{ "menu.PrintTopic", "&TTémakör nyomtatása"},
	{ "menu.PrintTopics", "&KTémakörök nyomtatása"},
	{ "menu.Close", "&ZBezárás"},
	{ "menu.Exit", "&LKilépés"},

	// View menu
	{ "menu.View", "&NNézet"},
	
	// Go menu
	{ "menu.Go", "&IIndítás"},
	{ "menu.Back", "&VVissza"},
	{ "menu.Forward", "&LEl\u0151re"},

	// Tools menu
	{ "menu.Tools", "&EEszközök"},
	{ "menu.Find", "&KKeresés"},
	{ "menu.Dock", "&ÖÖsszevonás"},
	{ "menu.Undock", "&SSzétválasztás"},
	{ "menu.Navigator", "&RNavigátor"},
	{ "menu.Preferences", "Tulajdonságok..."},

	// Help menu
	{ "menu.Help", "&GSúgó"},
	{ "menu.HelpOnHelp", "Súgósegédlet..."},
	{ "menu.About", "Névjegy..."},

    };
}
