/*
 * Supplies the default label text for the IMAP test's keys as a ListResourceBundle whose rows come
 * from one static table. A ResourceBundle lookup ends here when no bundle for the requested locale
 * holds the key. Every key a caller asks for therefore needs a row in this table, or getString
 * throws MissingResourceException.
 */
package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this on the first lookup and loads the rows into its own map, so
	 * later lookups do not call it again.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row must be a String key and a non-null value. A repeated key leaves only the later
	 * row's value in effect.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"Stray"},
		{IMAPTestResourceID.IMAP_HOST,							"IMAP Host"},
		{IMAPTestResourceID.IMAP_PORT,							"IMAP Port"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"Test Email ID"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"Test Password"},
		{IMAPTestResourceID.IMAP_STATUS,						"IMAP Status"},
		{IMAPTestResourceID.IMAP_TIMING,						"IMAP Timing"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"Connect Time (ms)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"Total Time (ms)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"Login Time (ms)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"Time to Read Email (ms)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"Time to List Folders (ms)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"Collection Interval (minutes)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"Number of Retries"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"Retry Time Interval"}
	};
}
