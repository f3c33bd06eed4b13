package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Spanish locale (es) version of the resource bundle.
 */
public class OSTestResource_es extends ListResourceBundle
{   
    /**
     * Creates a new <code>OSTestResource_es</code> object.
     */
    public OSTestResource_es()
    {
    	// Loaded by ResourceBundle for Spanish locales; keys missing here fall back to the parent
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
			{ OSTestResourceID.OS , "Archivo de Comandos Personalizado" },
			{ OSTestResourceID.OS_COMMAND , "L\u00ednea de Comandos" },
			{ OSTestResourceID.OS_USERNAME , "Usuario" },
			{ OSTestResourceID.OS_PASSWORD , "Contrase\u00f1a" },
			{ OSTestResourceID.OS_TIMEOUT , "Timeout (segundos)" },
			{ OSTestResourceID.OS_NUMTRIES , "N\u00famero de Reintentos" },
			{ OSTestResourceID.OS_RETRYINTERVAL , "Intervalo de Reintentos (segundos)" },
			{ OSTestResourceID.OS_COLLECTION_INTERVAL , "Intervalo de Recopilaci\u00f3n (minutos)"},
		// END OF MATERIAL TO LOCALIZE
    };
}
