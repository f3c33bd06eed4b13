package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_ja extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * Edit these values as escapes, not pasted characters, to keep the file independent of the
     * compiler's source encoding. The keys must stay identical to WEBDAVTestResourceID.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
 		 { "WEBDAV_URL", "WEBDAV URL" },
 		 { "WEBDAV_USER_NAME", "WEBDAV\u30e6\u30fc\u30b6\u30fc\u540d" },
 		 { "WEBDAV_PASSWORD", "WEBDAV\u30d1\u30b9\u30ef\u30fc\u30c9" },
 		 { "WEBDAV_STATUS", "WEBDAV\u30b9\u30c6\u30fc\u30bf\u30b9"},
 		 { "WEBDAV_RETRY_INTERVAL", "\u518d\u8a66\u884c\u9593\u9694(\u5206)"},
 		 { "WEBDAV_NUMRETRIES", "\u518d\u8a66\u884c\u56de\u6570\u5408\u8a08"},
 		 { "WEBDAV_TIMEOUT", "\u63a5\u7d9a\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8"},
 		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
 		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
 		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"}, 
 		 { "WEBDAV_COLLECTION_INTERVAL", "\u53ce\u96c6\u9593\u9694(\u5206)"},
 		 { "WEBDAV_COPY_FILE", "WEBDAV\u30b3\u30d4\u30fc\u5bfe\u8c61\u30d5\u30a1\u30a4\u30eb"},
 		 { "WEBDAV_TARGET_DIRECTORY", "WEBDAV\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea"}
    };
}
