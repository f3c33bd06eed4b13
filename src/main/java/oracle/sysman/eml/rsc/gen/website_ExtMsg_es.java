/*
 * Spanish versions of both web application alert texts, keeping the default bundle's keys and
 * placeholder numbering unchanged.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_es extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents = {
		{"WEBSITE_STATUS_DOWN_DETAILS", "{0} de {1} está caído; Detalles: {2}"},
		{"WEBSITE_METRIC_VIOLATED", "{0}/{1} ha violado el umbral. Métrica: {2} Valor recopilado: {3}; Valor de umbral: {4}"}
	};
}
