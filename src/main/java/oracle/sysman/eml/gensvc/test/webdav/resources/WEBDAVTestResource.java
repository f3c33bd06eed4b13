/*
 * Supplies the default table of WEBDAV test labels, which ResourceBundle lookups fall back to when
 * no locale-specific bundle matches or when a locale bundle lacks a key. Each row pairs a key from
 * WEBDAVTestResourceID with its display string.
 */
package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource extends ListResourceBundle{
	/**
	 * ListResourceBundle reads these pairs on the first lookup and caches them in its own map, so
	 * getContents is not consulted per key.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },	
		 { "WEBDAV_URL", "WEBDAV URL" },
		 { "WEBDAV_USER_NAME", "WEBDAV User Name" },
		 { "WEBDAV_PASSWORD", "WEBDAV Password" },
		 { "WEBDAV_STATUS", "WEBDAV Status"},
		 { "WEBDAV_RETRY_INTERVAL", "Retry Interval (mins)"},
		 { "WEBDAV_NUMRETRIES", "Total Number of Retries"},
		 { "WEBDAV_TIMEOUT", "Connection Timeout"},
		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"}, 
		 { "WEBDAV_COLLECTION_INTERVAL", "Collection Interval (minutes)"},
		 { "WEBDAV_COPY_FILE", "WEBDAV File To Copy"},
		 { "WEBDAV_TARGET_DIRECTORY", "WEBDAV Target Directory"}
    };
}
