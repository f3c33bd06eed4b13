/*
 * Brazilian Portuguese versions of both web application alert texts, sharing the default bundle's
 * keys and placeholder numbers.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_pt_BR extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{"WEBSITE_STATUS_DOWN_DETAILS", "{0} de {1} está inativo; Detalhes: {2}"},
		{"WEBSITE_METRIC_VIOLATED", "{0}/{1} violou o limite! Métrica: {2} Valor coletado: {3}; Valor limite: {4}"}
	};
}
