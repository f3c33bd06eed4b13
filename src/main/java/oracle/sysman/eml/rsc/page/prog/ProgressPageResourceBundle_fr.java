/*
 * Gives the French text for the eight progress page keys. ResourceBundle.getBundle selects it by
 * the _fr suffix and falls back to the unsuffixed bundle. The accents are written directly, so
 * compiling with a mismatched source encoding would corrupt them.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_fr extends ListResourceBundle
{
	/**
	 * Returns the static table that ListResourceBundle loads into its map once per instance.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * If any of these values goes through MessageFormat, as PAGE_HEADER with {0} would, an
	 * apostrophe there is read as a quote character and drops out. The apostrophes in CANCEL_TIP,
	 * CANCELING_MESSAGE and PAGE_EXPIRED therefore only print as written when shown unformatted.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP, "Impossible d'annuler cette opération. Elle continuera même si vous fermez la fenêtre du navigateur."}, 
       { ProgressPageResourceBundleID.PAGE_HEADER,        "Traitement : {0}" },
       { ProgressPageResourceBundleID.CANCELING_MESSAGE,  "Le traitement sera annulé une fois l'étape en cours terminée." },
       { ProgressPageResourceBundleID.RETURN_BUTTON,      "Retour" },
       { ProgressPageResourceBundleID.RETURN_TIP,         "Impossible d'annuler cette opération. Elle continuera même si vous fermez la fenêtre du navigateur Web ou que vous utilisez le bouton Retour." },
       { ProgressPageResourceBundleID.PAGE_EXPIRED,       "Cette page est arrivée à expiration. Vous l'avez peut-être atteinte en cliquant sur le bouton Précédente du navigateur Web." },
       { ProgressPageResourceBundleID.FINISHED,           "Le traitement est déjà terminé." },
       { ProgressPageResourceBundleID.CANCELED,           "Le traitement a été annulé." },
			
       
	};
}
