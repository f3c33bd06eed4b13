package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_ko extends ListResourceBundle
{
	/**
	 * ListResourceBundle invokes this on the first key lookup and caches the rows in its own map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Lists the full set of 22 keys. The test-name and group-name values are kept in Latin
	 * letters.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"Stray"},
		{IMAPTestResourceID.IMAP_HOST,							"IMAP \ud638\uc2a4\ud2b8"},
		{IMAPTestResourceID.IMAP_PORT,							"IMAP \ud3ec\ud2b8"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"\ud14c\uc2a4\ud2b8 \uc804\uc790 \uba54\uc77c ID"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"\ud14c\uc2a4\ud2b8 \ube44\ubc00\ubc88\ud638"},	
		{IMAPTestResourceID.IMAP_STATUS,						"IMAP \uc0c1\ud0dc"},
		{IMAPTestResourceID.IMAP_TIMING,						"IMAP \ud0c0\uc774\ubc0d"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"\uc811\uc18d \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"\ucd1d \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"\ub85c\uadf8\uc778 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"\uc804\uc790 \uba54\uc77c \uc77d\uae30 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"\ud3f4\ub354 \ub098\uc5f4 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"\uc218\uc9d1 \uac04\uaca9(\ubd84)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"\uc7ac\uc2dc\ub3c4 \ud69f\uc218"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"\uc7ac\uc2dc\ub3c4 \uc2dc\uac04 \uac04\uaca9"}
	};
}
