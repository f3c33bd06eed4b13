package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_pt_BR extends ListResourceBundle
{
	/**
	 * Returns the static table unchanged; ListResourceBundle loads it into a map on first use.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Holds one row for each of the 22 keys. The blank line before the closing brace does not add
	 * an empty row.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"Perdido"},
		{IMAPTestResourceID.IMAP_HOST,							"Host IMAP"},
		{IMAPTestResourceID.IMAP_PORT,							"Porta IMAP"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"Testar ID de E-mail"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"Testar Senha"},
		{IMAPTestResourceID.IMAP_STATUS,						"Status de IMAP"},
		{IMAPTestResourceID.IMAP_TIMING,						"Sincronia IMAP"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"Tempo de Conex\u00e3o (ms)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"Tempo Total (ms)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"Tempo de Log-in (ms)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"Tempo de Leitura de E-mail (ms)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"Tempo para Listar Pastas (ms)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"Intervalo de Coleta (minutos)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"N\u00famero de Repeti\u00e7\u00f5es"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"Intervalo de Repeti\u00e7\u00e3o"}

	};
}
