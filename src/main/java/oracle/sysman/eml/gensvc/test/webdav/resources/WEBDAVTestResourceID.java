/*
 * Holds the lookup keys for the WEBDAV test bundles as constants, so callers can pass a constant
 * to getString instead of a literal. Each value is spelled exactly like its constant name and like
 * the first element of a row in every bundle in this package.
 */
package oracle.sysman.eml.gensvc.test.webdav.resources;

public class WEBDAVTestResourceID {
	//NOTE: These have to match with the keys used in WEBDAVTestResource
	public static final String WEBDAV_TEST_NAME = "WEBDAV_TEST_NAME";
    public static final String WEBDAV_TEST_GROUP_NAME = "WEBDAV_TEST_GROUP_NAME";	
	/**
	 * The compiler does not check these values against the bundle rows. A misspelled value
	 * surfaces only at lookup time, as a MissingResourceException.
	 */
	public static final String WEBDAV_URL = "WEBDAV_URL";
	public static final String WEBDAV_USER_NAME = "WEBDAV_USER_NAME";
	public static final String WEBDAV_PASSWORD = "WEBDAV_PASSWORD";
	public static final String WEBDAV_STATUS = "WEBDAV_STATUS";
	public static final String WEBDAV_RETRY_INTERVAL = "WEBDAV_RETRY_INTERVAL";	
	public static final String WEBDAV_NUMRETRIES = "WEBDAV_NUMRETRIES";
	public static final String WEBDAV_TIMEOUT = "WEBDAV_TIMEOUT";
	public static final String WEBDAV_STATUS_DESC = "WEBDAV_STATUS_DESC";
	public static final String WEBDAV_CONNECT_TIME_DESC = "WEBDAV_CONNECT_TIME_DESC";
	public static final String WEBDAV_COPY_TIME_DESC = "WEBDAV_COPY_TIME_DESC";
	public static final String WEBDAV_COLLECTION_INTERVAL = "WEBDAV_COLLECTION_INTERVAL";
	public static final String WEBDAV_COPY_FILE = "WEBDAV_COPY_FILE";
	public static final String WEBDAV_TARGET_DIRECTORY = "WEBDAV_TARGET_DIRECTORY";
	
}
