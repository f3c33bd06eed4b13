package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_ko extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The ASCII parts of each value, such as the WEBDAV prefix, sit beside the escapes within a
     * single literal.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
 		 { "WEBDAV_URL", "WEBDAV URL" },
 		 { "WEBDAV_USER_NAME", "WEBDAV \uc0ac\uc6a9\uc790 \uc774\ub984" },
 		 { "WEBDAV_PASSWORD", "WEBDAV \ube44\ubc00\ubc88\ud638" },
 		 { "WEBDAV_STATUS", "WEBDAV \uc0c1\ud0dc"},
 		 { "WEBDAV_RETRY_INTERVAL", "\uc7ac\uc2dc\ub3c4 \uac04\uaca9(\ubd84)"},
 		 { "WEBDAV_NUMRETRIES", "\ucd1d \uc7ac\uc2dc\ub3c4 \ud69f\uc218"},
 		 { "WEBDAV_TIMEOUT", "\uc811\uc18d \uc2dc\uac04 \ucd08\uacfc"},
 		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
 		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
 		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"},
 		 { "WEBDAV_COLLECTION_INTERVAL", "\uc218\uc9d1 \uac04\uaca9(\ubd84)"},
 		 { "WEBDAV_COPY_FILE", "\ubcf5\uc0ac\ud560 WEBDAV \ud30c\uc77c"},
 		 { "WEBDAV_TARGET_DIRECTORY", "WEBDAV \ub300\uc0c1 \ub514\ub809\ud1a0\ub9ac"}
    };
}
