/*
 * Returns texts from the same shared messages bundle for the SQL Server 2005 plugin classes; the
 * bundle is loaded once, at class initialization.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SQLServer2005Messages {

	private static final String BUNDLE_NAME = "oracle.dbtools.migration.workbench.plugin.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private SQLServer2005Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// Returns the key wrapped in '!' when it is missing, so nothing is thrown to the
			// caller.
			return '!' + key + '!';
		}
	}
}
