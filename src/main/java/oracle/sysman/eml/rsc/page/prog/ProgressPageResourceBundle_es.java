/*
 * Gives the Spanish text for the eight progress page keys. ResourceBundle.getBundle selects it by
 * the _es suffix, with the unsuffixed bundle as parent for anything missing. The accented letters
 * sit in the source unescaped, so the file must be compiled with the encoding it was saved in.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_es extends ListResourceBundle
{
	/**
	 * Returns the shared static table, which ListResourceBundle copies into its lookup map on
	 * first access.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * All eight keys are present. RETURN_TIP and PAGE_EXPIRED are each split with + and folded
	 * into single constants by the compiler, and the {0} in PAGE_HEADER is left for the caller.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP, "Esta operación no se puede cancelar. Continuará aunque se cierre la ventana del explorador."},
       { ProgressPageResourceBundleID.PAGE_HEADER,        "Procesando: {0}" },
       { ProgressPageResourceBundleID.CANCELING_MESSAGE,  "Este proceso se cancelará cuando termine el paso actual." },
       { ProgressPageResourceBundleID.RETURN_BUTTON,      "Volver" },
       { ProgressPageResourceBundleID.RETURN_TIP,         "Esta operación no se puede cancelar. Continuará aunque se cierre la ventana del explorador "
    						  										+ "o se pulse el botón Volver."},
       { ProgressPageResourceBundleID.PAGE_EXPIRED,       "Esta página ha vencido. Probablemente ha llegado hasta esta página después de hacer clic en el "
    						  										+ "botón Atrás del explorador."},
       { ProgressPageResourceBundleID.FINISHED,           "El proceso ya ha terminado." },
       { ProgressPageResourceBundleID.CANCELED,           "El proceso se ha cancelado." },
			
       
	};
}
