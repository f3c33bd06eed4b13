package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_zh_CN extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The _zh_CN suffix ties this table to language zh with country CN. A zh locale with another
     * country does not select it, and it is separate from the _zh_TW table.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
 		 { "WEBDAV_URL", "WEBDAV URL" },
 		 { "WEBDAV_USER_NAME", "WEBDAV \u7528\u6237\u540d" },
 		 { "WEBDAV_PASSWORD", "WEBDAV \u53e3\u4ee4" },
 		 { "WEBDAV_STATUS", "WEBDAV \u72b6\u6001"},
 		 { "WEBDAV_RETRY_INTERVAL", "\u91cd\u8bd5\u65f6\u95f4\u95f4\u9694 (\u5206\u949f)"},
 		 { "WEBDAV_NUMRETRIES", "\u91cd\u8bd5\u603b\u6570"},
 		 { "WEBDAV_TIMEOUT", "\u8fde\u63a5\u8d85\u65f6"},
 		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
 		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
 		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"}, 
 		 { "WEBDAV_COLLECTION_INTERVAL", "\u6536\u96c6\u65f6\u95f4\u95f4\u9694 (\u5206\u949f)"},
 		 { "WEBDAV_COPY_FILE", "\u8981\u590d\u5236\u7684 WEBDAV \u6587\u4ef6"},
 		 { "WEBDAV_TARGET_DIRECTORY", "WEBDAV \u76ee\u6807\u76ee\u5f55"}
    };
}
