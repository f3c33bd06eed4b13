package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * French locale (fr) version of the resource bundle.
 */
public class OSTestResource_fr extends ListResourceBundle
{      
    /**
     * Default Constructor for <code>OSTestResource_fr</code> class.
     */
    public OSTestResource_fr()
    {
    	// Loaded by ResourceBundle for French locales; keys missing here fall back to the parent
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
	return contents;
    }
    
    /**
     * The static final contents array.
     */
    static final Object[][] contents = {
		// LOCALIZE THIS
   		{ OSTestResourceID.OS , "Script personnalis\u00e9" },
		{ OSTestResourceID.OS_COMMAND , "Ligne de commande" },
		{ OSTestResourceID.OS_USERNAME , "Nom utilisateur" },
		{ OSTestResourceID.OS_PASSWORD , "Mot de passe" },
		{ OSTestResourceID.OS_TIMEOUT , "Temporisation (secondes)" },
		{ OSTestResourceID.OS_NUMTRIES , "Nombre de tentatives" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "Intervalle entre les tentatives (secondes)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "Intervalle de collecte (minutes)"},	
			
		// END OF MATERIAL TO LOCALIZE
    };
}
