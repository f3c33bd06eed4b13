/*
 * Gives the Italian text for the eight progress page keys. ResourceBundle.getBundle picks it
 * through the _it suffix and chains it to the unsuffixed bundle. Accented letters appear
 * unescaped, so the compiler's source encoding has to match the file.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_it extends ListResourceBundle
{
	/**
	 * Returns the shared static table, which ListResourceBundle reads into its own lookup map on
	 * first use.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The apostrophe in CANCELING_MESSAGE prints as written only if the text is shown unformatted,
	 * since MessageFormat would treat it as a quote mark. PAGE_HEADER is the one value whose {0}
	 * slot needs filling. PAGE_EXPIRED is joined from two pieces at compile time.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP,  	"Impossibile annullare questa operazione. Continuerà anche se si chiude la finestra del browser."},                  
	      { ProgressPageResourceBundleID.PAGE_HEADER,        "Elaborazione: {0}" },                                
	      { ProgressPageResourceBundleID.CANCELING_MESSAGE,  "L'elaborazione verrà annullata dopo il completamento del passo corrente." },                                 
	      { ProgressPageResourceBundleID.RETURN_BUTTON,      "Ritorna" },                                 
	      { ProgressPageResourceBundleID.RETURN_TIP,         "Impossibile annullare questa operazione. Continuerà anche se si chiude la finestra del browser o si fa clic sul pulsante Ritorna." },
	      { ProgressPageResourceBundleID.PAGE_EXPIRED,       "Questa pagina è scaduta. È possibile che si sia raggiunta questa pagina facendo clic sul pulsante "
	    		  												+ "Indietro del browser in uso."},                  
	      { ProgressPageResourceBundleID.FINISHED,           "Elaborazione già completata." },
	      { ProgressPageResourceBundleID.CANCELED,           "Elaborazione annullata." },
			
       
	};
}
