/*
 * Gives the German text for the eight progress page keys. ResourceBundle.getBundle picks it
 * through the _de suffix and chains it to the unsuffixed bundle. The umlauts are written directly
 * rather than as Unicode escapes, so the source encoding the compiler uses must match the file.
 * Otherwise these strings would turn garbled.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_de extends ListResourceBundle
{
	/**
	 * Returns the static table, which ListResourceBundle reads once and caches in its own map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys come from ProgressPageResourceBundleID, so a renamed constant follows here
	 * automatically. PAGE_HEADER keeps its {0} slot for the caller to fill, and the two RETURN_TIP
	 * pieces are joined at compile time.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP, "Dieser Vorgang kann nicht abgebrochen werden. Er wird fortgesetzt, selbst wenn das Browserfenster geschlossen wird."},  
       { ProgressPageResourceBundleID.PAGE_HEADER,        "Verarbeitung von: {0}" },
       { ProgressPageResourceBundleID.CANCELING_MESSAGE,  "Die Verarbeitung wird nach Abschluss des aktuellen Schritts abgebrochen." },
       { ProgressPageResourceBundleID.RETURN_BUTTON,      "Zurück" },
       { ProgressPageResourceBundleID.RETURN_TIP,         "Dieser Vorgang kann nicht abgebrochen werden. Er wird fortgesetzt, selbst wenn das Browserfenster geschlossen "
    						  										+ "oder die Eingabetaste gedrückt wird." },
       { ProgressPageResourceBundleID.PAGE_EXPIRED,       "Diese Seite ist abgelaufen. Wahrscheinlich haben Sie die Zurück-Schaltfläche des Browsers gedrückt, um zu dieser Seite zu gehen."},
       { ProgressPageResourceBundleID.FINISHED,           "Die Verarbeitung ist bereits abgeschlossen." },
       { ProgressPageResourceBundleID.CANCELED,           "Die Verarbeitung wurde abgebrochen." },
			
       
	};
}
