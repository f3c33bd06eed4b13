/*
 * Italian versions of both web application alert texts, using the same keys and placeholder
 * numbers as the default bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_it extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"WEBSITE_STATUS_DOWN_DETAILS", "{0} da {1} è inattivo. Dettagli: {2}"},
			{"WEBSITE_METRIC_VIOLATED", "{0}/{1} ha superato la soglia. Metrica: {2} Valore raccolto: {3}. Valore della soglia: {4}."}
	};
}
