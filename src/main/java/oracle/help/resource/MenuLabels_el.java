/*
 * Greek menu labels under the same menu.* keys. getBundle selects this class for the el language
 * and uses the default MenuLabels for any key it lacks.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_el extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Mnemonic characters are Greek capitals. The Undock value is written with Unicode escape
     * sequences, which the compiler turns into characters before parsing. It therefore yields the
     * same kind of string as the literal Greek rows around it.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&ΑΑρχείο"},
	{ "menu.Display", "&ΕΕμφάνιση"},
	{ "menu.Display_New", "&ΜΕμφάνιση σε νέο παράθυρο"},
	{ "menu.PrintTree", "&ΩΕκτύπωση δενδρικής δομής"},
	{ "menu.PrintTopic", "&ΘΕκτύπωση θέματος"},
	{ "menu.PrintTopics", "&ΗΕκτύπωση θεμάτων"},
	{ "menu.Close", "&ΛΚλείσιμο"},
	{ "menu.Exit", "&ΞΈξοδος"},

	// View menu
	{ "menu.View", "&ΟΠροβολή"},
	
	// Go menu
	{ "menu.Go", "&ΜΜετάβαση"},
	{ "menu.Back", "&ΠΠίσω"},
	{ "menu.Forward", "&ΜΕμπρός"},

	// Tools menu
	{ "menu.Tools", "&ΓΕργαλεία"},
	{ "menu.Find", "&ΣΕύρεση"},
	{ "menu.Dock", "&ΔΔέσμευση"},
	{ "menu.Undock", "&\u03a5\u0391\u03c0o\u03b4\u03ad\u03c3\u03bc\u03b5\u03c5\u03c3\u03b7"},
	{ "menu.Navigator", "&ΙΔιαχείριση"},
	{ "menu.Preferences", "Προτιμήσειs..."},

	// Help menu
	{ "menu.Help", "&ΒΒοήθεια"},
	{ "menu.HelpOnHelp", "Βοήθεια για τη βοήθεια..."},
	{ "menu.About", "Πληροφορίες για..."},

    };
}
