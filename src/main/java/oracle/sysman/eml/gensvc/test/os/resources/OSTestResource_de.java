package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * German locale (de) version of the resource bundle.
 */
public class OSTestResource_de extends ListResourceBundle
{   
    /**
     * Default Constructor for <code>OSTestResource_de</code> class.
     */
    public OSTestResource_de()
    {
        // Loaded by ResourceBundle for German locales; any key missing here falls back to the
        // parent bundle.
        super();
    }
    /**
     * Returns the contents.
     * 
     * @return Object[][] Contents.
     */
    @Override
	public Object[][] getContents()
    {
		// Keys must match the set in the base bundle, otherwise lookups fall back to the parent
		// bundle or fail.
		return contents;
    }
    
    /**
     * The static final contents array.
     */
	static final Object[][] contents = {

		// LOCALIZE THIS
		{ OSTestResourceID.OS , "Benutzerdefiniertes Skript" },
		{ OSTestResourceID.OS_COMMAND , "Befehlszeile" },
		{ OSTestResourceID.OS_USERNAME , "Benutzername" },
		{ OSTestResourceID.OS_PASSWORD , "Kennwort" },
		{ OSTestResourceID.OS_TIMEOUT , "Timeout (Sekunden)" },
		{ OSTestResourceID.OS_NUMTRIES , "Anzahl Wiederholungsversuche" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "Wiederholungsintervall (Sekunden)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "Erfassungsintervall (Minuten)"},	
		// END OF MATERIAL TO LOCALIZE
    };
}
