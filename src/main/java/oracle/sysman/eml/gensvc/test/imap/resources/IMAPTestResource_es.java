package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_es extends ListResourceBundle
{
	/**
	 * Hands the table to ListResourceBundle, which builds its key map from it on the first lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Holds one row for each of the 22 keys. Any key dropped from here resolves to the base
	 * English text rather than failing.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"STRAY"},
		{IMAPTestResourceID.IMAP_HOST,							"Host IMAP"},
		{IMAPTestResourceID.IMAP_PORT,							"Puerto IMAP"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"Identificador de Correo Electr\u00f3nico de Prueba"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"Contrase\u00f1a de Prueba"},
		{IMAPTestResourceID.IMAP_STATUS,						"Estado de IMAP"},
		{IMAPTestResourceID.IMAP_TIMING,						"Temporizaci\u00f3n de IMAP"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"Tiempo de Conexi\u00f3n (ms)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"Tiempo Total (ms)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"Tiempo de Conexi\u00f3n (ms)"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"Tiempo de Lectura de Correo Electr\u00f3nico (ms)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"Tiempo de Visualizaci\u00f3n de Carpetas (ms)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"Intervalo de Recopilaci\u00f3n (minutos)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"N\u00famero de Reintentos"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"Intervalo de Tiempo de Reintento"}
	};
}
