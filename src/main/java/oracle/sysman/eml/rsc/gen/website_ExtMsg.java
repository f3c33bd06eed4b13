/*
 * Default English alert texts for a web application that is down or has crossed a threshold, keyed
 * for ListResourceBundle lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{"WEBSITE_STATUS_DOWN_DETAILS", "{0} from {1} is down; Details: {2}"},
		{"WEBSITE_METRIC_VIOLATED", "{0}/{1} violated the threshold! Metric: {2} Collected value: {3}; Threshold value: {4}"}
	};
}
