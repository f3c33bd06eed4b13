package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_ja extends ListResourceBundle
{
	/**
	 * Returns the shared table; ListResourceBundle reads it once and answers later getString calls
	 * from its own map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Holds one row for each of the 22 keys, in the base table's order. Only the value column is
	 * localized; the keys stay the IMAPTestResourceID strings, and the test-name value stays plain
	 * IMAP.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"\u30b9\u30c8\u30ec\u30a4"},
		{IMAPTestResourceID.IMAP_HOST,							"IMAP\u30db\u30b9\u30c8"},
		{IMAPTestResourceID.IMAP_PORT,							"IMAP\u30dd\u30fc\u30c8"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"\u30c6\u30b9\u30c8\u96fb\u5b50\u30e1\u30fc\u30ebID"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"\u30c6\u30b9\u30c8\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9"},
		{IMAPTestResourceID.IMAP_STATUS,						"IMAP\u30b9\u30c6\u30fc\u30bf\u30b9"},
		{IMAPTestResourceID.IMAP_TIMING,						"IMAP\u30bf\u30a4\u30df\u30f3\u30b0"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"\u63a5\u7d9a\u6642\u9593(\u30df\u30ea\u79d2)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"\u5408\u8a08\u6642\u9593(\u30df\u30ea\u79d2)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"\u30ed\u30b0\u30a4\u30f3\u6642\u9593(\u30df\u30ea\u79d2)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"\u96fb\u5b50\u30e1\u30fc\u30eb\u306e\u8aad\u53d6\u308a\u6642\u9593(\u30df\u30ea\u79d2)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"\u30d5\u30a9\u30eb\u30c0\u306e\u30ea\u30b9\u30c8\u6642\u9593(\u30df\u30ea\u79d2)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"\u53ce\u96c6\u9593\u9694(\u5206)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"\u518d\u8a66\u884c\u56de\u6570"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"\u518d\u8a66\u884c\u6642\u9593\u9593\u9694"}
	};
}
