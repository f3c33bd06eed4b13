/*
 * Supplies German display strings for the same fifteen keys as WEBDAVTestResource, and
 * ResourceBundle.getBundle selects it by its _de suffix. The test name, group name, URL and the
 * three description keys keep their untranslated values.
 */
package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_de extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * Keys here must match the base bundle's. Any key left out is answered from the base bundle
     * through the parent chain rather than failing.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
 		 { "WEBDAV_URL", "WEBDAV URL" },
 		 { "WEBDAV_USER_NAME", "WEBDAV-Benutzername" },
 		 { "WEBDAV_PASSWORD", "WEBDAV-Kennwort" },
 		 { "WEBDAV_STATUS", "WEBDAV-Status"},
 		 { "WEBDAV_RETRY_INTERVAL", "Wiederholungsintervall (Min.)"},
 		 { "WEBDAV_NUMRETRIES", "Gesamtanzahl von Wiederholungsversuchen"},
 		 { "WEBDAV_TIMEOUT", "Verbindungs-Timeout"},
 		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
 		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
 		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"},
 		 { "WEBDAV_COLLECTION_INTERVAL", "Erfassungsintervall (Minuten)"},
 		 { "WEBDAV_COPY_FILE", "Zu kopierende WEBDAV-Datei"},
 		 { "WEBDAV_TARGET_DIRECTORY", "WEBDAV-Zielverzeichnis"}
    };
}
