package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Italian locale (it) version of the resource bundle.
 */
public class OSTestResource_it extends ListResourceBundle
{   
    /**
     * Creates a new <code>OSTestResource_it</code> object.
     */
    public OSTestResource_it()
    {
    	// Loaded by ResourceBundle for Italian locales; keys missing here fall back to the parent
    	// bundle.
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
	// Every key should match the base bundle, otherwise lookup falls back to the parent bundle or
	// throws for an absent key.
	return contents;
    }
    
    /**
     * The static final contents array.
     */
	static final Object[][] contents = {
		// LOCALIZE THIS
		
		{ OSTestResourceID.OS , "Script personalizzato" },
		{ OSTestResourceID.OS_COMMAND , "Riga di comando" },
		{ OSTestResourceID.OS_USERNAME , "Nome utente" },
		{ OSTestResourceID.OS_PASSWORD , "Password" },
		{ OSTestResourceID.OS_TIMEOUT , "Timeout (secondi)" },
		{ OSTestResourceID.OS_NUMTRIES , "Numero di nuovi tentativi" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "Intervallo tra nuovi tentativi (secondi)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "Intervallo di raccolta (minuti)"},
		// END OF MATERIAL TO LOCALIZE
    };
}
