/*
 * Spanish menu labels under the same menu.* keys. getBundle chooses this class for the es
 * language, with the default MenuLabels as parent for absent keys.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_es extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * Each marked value is '&', a character from the Spanish label, then the label. In "&LSalir"
     * for Exit, the marked letter is not the first one. Preferences, Help on Help and About carry
     * no '&'.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&AArchivo"},
	{ "menu.Display", "&MMostrar"},
	{ "menu.Display_New", "&NMostrar en Nueva Ventana"},
	{ "menu.PrintTree", "&RImprimir Árbol"},
	{ "menu.PrintTopic", "&PImprimir Tema"},
	{ "menu.PrintTopics", "&SImprimir Temas"},
	{ "menu.Close", "&CCerrar"},
	{ "menu.Exit", "&LSalir"},

	// View menu
	{ "menu.View", "&VVer"},
	
	// Go menu
	{ "menu.Go", "&IIr"},
	{ "menu.Back", "&TAtrás"},
	{ "menu.Forward", "&DAdelante"},

	// Tools menu
	{ "menu.Tools", "&HHerramientas"},
	{ "menu.Find", "&BBuscar"},
	{ "menu.Dock", "&JFijo"},
	{ "menu.Undock", "&TFlotante"},
	{ "menu.Navigator", "&GNavegador"},
	{ "menu.Preferences", "Preferencias..."},

	// Help menu
	{ "menu.Help", "&YAyuda"},
	{ "menu.HelpOnHelp", "Ayuda sobre la Ayuda..."},
	{ "menu.About", "Acerca de..."},

    };
}
