package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_de extends ListResourceBundle
{
	/**
	 * Returns the static table itself; ListResourceBundle reads it once, on the first lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Lists all 22 keys of the base table in the same order, so the German bundle answers each key
	 * without falling back. Keys must match the IMAPTestResourceID values exactly, or that entry
	 * resolves to the base text.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"Stray"},
		{IMAPTestResourceID.IMAP_HOST,							"IMAP-Host"},
		{IMAPTestResourceID.IMAP_PORT,							"IMAP-Port"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"ID von Test-E-Mail"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"Kennwort testen"},
		{IMAPTestResourceID.IMAP_STATUS,						"IMAP-Status"},
		{IMAPTestResourceID.IMAP_TIMING,						"IMAP Timing"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"Verbindungsdauer (ms)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"Gesamtzeit (ms)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"Anmeldezeit (ms)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"Zeit f\u00fcr Lesen von E-Mail (ms)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"Zeit f\u00fcr Auflisten von Ordnern (ms)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"Erfassungsintervall (Minuten)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"Anzahl Wiederholungsversuche"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"Wiederholungszeitintervall"}
	};
}
