package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_it extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first needs a key and keeps the result in its own
	 * lookup map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Covers the same 22 keys as the base table. The description keys map to their own names, as
	 * in every other table.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,					"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,			"Stray"},
		{IMAPTestResourceID.IMAP_HOST,						"Host IMAP"},
		{IMAPTestResourceID.IMAP_PORT,						"Porta IMAP"},
		{IMAPTestResourceID.IMAP_USER_NAME,					"ID posta elettronica di test"},
		{IMAPTestResourceID.IMAP_PASSWORD,					"Password di test"},
		{IMAPTestResourceID.IMAP_STATUS,					"Stato IMAP"},
		{IMAPTestResourceID.IMAP_TIMING,					"Tempificazione IMAP"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,				"Tempo di connessione (ms)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,				"Tempo totale (ms)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,				"Tempo di login (ms)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,			"Tempo di lettura posta elettronica (ms)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,			"Tempo di lista cartelle (ms)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,				"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,				"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,			"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,			"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,		"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,	"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,		"Intervallo di raccolta (minuti)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,				"Numero di nuovi tentativi"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,			"Intervallo tra nuovi tentativi"}
	};
}
