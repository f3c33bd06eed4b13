/*
 * Holds the String keys that every IMAP test bundle table and its callers share, each value
 * spelled exactly like its constant's name. These are compile-time constants, so the literal is
 * copied into each class that uses them. Changing a value therefore needs those classes rebuilt,
 * or their lookups miss.
 */
package oracle.sysman.eml.gensvc.test.imap.resources;

/**
 * Externalizes the resource IDs used in the IMAPTest bundle
 *
 */
public class IMAPTestResourceID
{
	/**
	 * Keys for the test type's own name and its group name.
	 */
	public static final String    IMAP_TEST_NAME                    = "IMAP_TEST_NAME";
	public static final String    IMAP_TEST_GROUP_NAME              = "IMAP_TEST_GROUP_NAME";
	
	/**
	 * Keys for the connection-setting labels: host, port, login ID and password.
	 */
	public static final String    IMAP_HOST                         = "IMAP_HOST";
	public static final String    IMAP_PORT                         = "IMAP_PORT";
	public static final String    IMAP_USER_NAME                    = "IMAP_USER_NAME";
	public static final String    IMAP_PASSWORD                     = "IMAP_PASSWORD";

	
	/**
	 * Keys for the headings of the status and timing groups.
	 */
	public static final String    IMAP_STATUS                       = "IMAP_STATUS";
	public static final String    IMAP_TIMING                       = "IMAP_TIMING";

	/**
	 * Keys for the timing labels; in the base table each of these labels ends in (ms).
	 */
	public static final String    IMAP_CONNECT_TIME                 = "IMAP_CONNECT_TIME";
	public static final String    IMAP_RESPONSE_TIME                = "IMAP_RESPONSE_TIME";
	public static final String    IMAP_LOGIN_TIME                   = "IMAP_LOGIN_TIME";
	public static final String    IMAP_READ_EMAIL_TIME              = "IMAP_READ_EMAIL_TIME";
	public static final String    IMAP_LIST_FOLDERS_TIME            = "IMAP_LIST_FOLDERS_TIME";

	/**
	 * Description keys. In every table shown, each value is the key text itself, so looking up
	 * IMAP_STATUS_DESC returns "IMAP_STATUS_DESC".
	 */
	public static final String    IMAP_STATUS_DESC                  = "IMAP_STATUS_DESC";
	public static final String    IMAP_TIMING_DESC                  = "IMAP_TIMING_DESC";
	public static final String    IMAP_CONNECT_TIME_DESC            = "IMAP_CONNECT_TIME_DESC";
	public static final String    IMAP_LOGIN_TIME_DESC              = "IMAP_LOGIN_TIME_DESC";
	public static final String    IMAP_READ_EMAIL_TIME_DESC         = "IMAP_READ_EMAIL_TIME_DESC";
	public static final String    IMAP_LIST_FOLDERS_TIME_DESC       = "IMAP_LIST_FOLDERS_TIME_DESC";
	
	
	/**
	 * Keys for the scheduling settings; the base table labels the collection interval in minutes.
	 */
	public static final String    IMAP_COLLECTION_INTERVAL          = "IMAP_COLLECTION_INTERVAL";
	public static final String    IMAP_NUMRETRIES                   = "IMAP_NUMRETRIES";
	public static final String    IMAP_RETRY_INTERVAL               = "IMAP_RETRY_INTERVAL";

}
