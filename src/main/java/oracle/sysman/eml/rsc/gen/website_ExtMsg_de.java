/*
 * German versions of the two web application alert texts; placeholders {0} to {4} keep the same
 * meaning as in the default English bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_de extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents = {
		{"WEBSITE_STATUS_DOWN_DETAILS", "{0} von {1} ist heruntergefahren; Details: {2}"},
		{"WEBSITE_METRIC_VIOLATED", "{0}/{1} hat den Schwellenwert verletzt. Metrik: {2} Erfasster Wert: {3}; Schwellenwert: {4}"}
	};
}
