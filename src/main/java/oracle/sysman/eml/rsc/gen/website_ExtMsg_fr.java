/*
 * French versions of both web application alert texts; placeholder numbers match the default
 * bundle, and the spaces before colons follow French typography.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_fr extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents = {
		{"WEBSITE_STATUS_DOWN_DETAILS", "{0} sur {1} est arrêté(e) ; Détails : {2}"},
		{"WEBSITE_METRIC_VIOLATED", "{0}/{1} a dépassé le seuil autorisé. Mesure : {2} Valeur collectée : {3} ; Valeur de seuil : {4}"}
	};
}
