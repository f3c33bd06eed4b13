/*
 * Supplies Italian display strings for the same fifteen keys as the base bundle, which
 * ResourceBundle.getBundle picks by the _it suffix. Every value is plain ASCII, so no escapes are
 * needed.
 */
package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_it extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * A key missing from this table is resolved through the parent chain, so the base bundle's
     * text would appear instead of an exception.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
 		 { "WEBDAV_URL", "WEBDAV URL" },
 		 { "WEBDAV_USER_NAME", "Nome utente WEBDAV" },
 		 { "WEBDAV_PASSWORD", "Password WEBDAV" },
 		 { "WEBDAV_STATUS", "Stato WEBDAV"},
 		 { "WEBDAV_RETRY_INTERVAL", "Intervallo tra nuovi tentativi (min)"},
 		 { "WEBDAV_NUMRETRIES", "Numero totale di nuovi tentativi"},
 		 { "WEBDAV_TIMEOUT", "Timeout connessione"},
 		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
 		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
 		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"},
 		 { "WEBDAV_COLLECTION_INTERVAL", "Intervallo di raccolta (minuti)"},
 		 { "WEBDAV_COPY_FILE", "File WEBDAV da copiare"},
 		 { "WEBDAV_TARGET_DIRECTORY", "Directory di destinazione WEBDAV"}
    };
}
