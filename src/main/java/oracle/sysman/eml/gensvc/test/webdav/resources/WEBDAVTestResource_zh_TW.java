package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_zh_TW extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The _zh_TW suffix ties this table to language zh with country TW. A lookup for zh_CN
     * resolves to the separate _zh_CN bundle instead.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
		 { "WEBDAV_URL", "WEBDAV URL" },
		 { "WEBDAV_USER_NAME", "WEBDAV \u4f7f\u7528\u8005\u540d\u7a31" },
		 { "WEBDAV_PASSWORD", "WEBDAV \u5bc6\u78bc" },
		 { "WEBDAV_STATUS", "WEBDAV \u72c0\u614b"},
		 { "WEBDAV_RETRY_INTERVAL", "\u91cd\u8a66\u9593\u9694 (\u5206\u9418)"},
		 { "WEBDAV_NUMRETRIES", "\u91cd\u8a66\u7e3d\u6578"},
		 { "WEBDAV_TIMEOUT", "\u9023\u7dda\u903e\u6642"},
		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"}, 
		 { "WEBDAV_COLLECTION_INTERVAL", "\u6536\u96c6\u9593\u9694 (\u5206\u9418)"},
		 { "WEBDAV_COPY_FILE", "\u8981\u8907\u88fd\u7684 WEBDAV \u6a94\u6848"},
		 { "WEBDAV_TARGET_DIRECTORY", "WEBDAV \u76ee\u6a19\u76ee\u9304"}
    };
}
