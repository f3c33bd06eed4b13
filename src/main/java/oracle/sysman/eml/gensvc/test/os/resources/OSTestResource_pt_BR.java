package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese locale (pt_BR) version of the resource bundle.
 */
public class OSTestResource_pt_BR extends ListResourceBundle
{      
    /**
     * Default Constructor for <code>OSTestResource_pt_BR</code> class.
     */
    public OSTestResource_pt_BR()
    {
    	// Chosen only for the pt_BR locale; plain pt falls back to the base bundle because no
    	// pt-only bundle exists.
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

		{ OSTestResourceID.OS , "Script Personalizado" },
		{ OSTestResourceID.OS_COMMAND , "Linha de Comandos" },
		{ OSTestResourceID.OS_USERNAME , "Nome do usu\u00e1rio" },
		{ OSTestResourceID.OS_PASSWORD , "Senha" },
		{ OSTestResourceID.OS_TIMEOUT , "Timeout (segundos)" },
		{ OSTestResourceID.OS_NUMTRIES , "N\u00famero de Repeti\u00e7\u00f5es" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "Intervalo de Repeti\u00e7\u00e3o (segundos)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "Intervalo de Coleta (minutos)"},	
		// END OF MATERIAL TO LOCALIZE
    };
}
