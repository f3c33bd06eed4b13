/*
 * Looks up localized strings by key in the package's messages resource bundle.
 */
package oracle.dbtools.raptor.snippet;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final String BUNDLE_NAME = "oracle.dbtools.raptor.snippet.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in '!', e.g. "!SaxHandler.0!", instead of an
			// exception.
			return '!' + key + '!';
		}
	}
}
