/*
 * Gives German values for the nine ControlsBundle keys. When ResourceBundle.getBundle resolves the
 * ControlsBundle family for a German locale, it instantiates this class and chains ControlsBundle
 * as its parent.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ControlsBundle_de extends ListResourceBundle {
		public Object[][] getContents() {
			return contents;
		}


	public static final String SEARCH_DEFAULT_PROMPT = "SEARCH_DEFAULT_PROMPT";
	public static final String CUT_ICON = "CUT_ICON";
	public static final String PASTE_ICON = "PASTE_ICON";
	public static final String CUT = "CUT";
	public static final String SELECT_ALL_ICON = "SELECT_ALL_ICON";
	public static final String SELECT_ALL = "SELECT_ALL";
	public static final String PASTE = "PASTE";
	public static final String COPY_ICON = "COPY_ICON";
	public static final String COPY = "COPY";
	/**
	 * The icon rows repeat the base bundle's paths. The four action texts each keep one '&' before
	 * a letter, as the base texts do.
	 */
	static final Object[][] contents = {
		{SEARCH_DEFAULT_PROMPT, "Zu suchender Typ"},
		{CUT_ICON, "/oracle/javatools/icons/images/cut.gif"},
		{PASTE_ICON, "/oracle/javatools/icons/images/paste.gif"},
		{CUT, "Aus&schneiden"},
			{SELECT_ALL_ICON, "/oracle/javatools/icons/images/selectall.gif"},
		{SELECT_ALL, "&Alles w\u00E4hlen"},
		{PASTE, "&Einf\u00FCgen"},
		{COPY_ICON, "/oracle/javatools/icons/images/copy.gif"},
		{COPY, "&Kopieren"},
	};
}
