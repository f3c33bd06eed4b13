package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 *  resource bundle class for the IMAP test type
 *
 */
public class IMAPTestResource_fr extends ListResourceBundle
{
	/**
	 * Returns the static array; ListResourceBundle copies its rows into a map the first time any
	 * key is requested.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row pairs an IMAPTestResourceID constant with its French text. A null in either column
	 * makes the first lookup throw NullPointerException.
	 */
	static final Object[][] contents =
	{
		{IMAPTestResourceID.IMAP_TEST_NAME,						"IMAP"},
		{IMAPTestResourceID.IMAP_TEST_GROUP_NAME,				"Parasite"},
		{IMAPTestResourceID.IMAP_HOST,							"H\u00f4te IMAP"},
		{IMAPTestResourceID.IMAP_PORT,							"Port IMAP"},
		{IMAPTestResourceID.IMAP_USER_NAME,						"Adresse \u00e9lectronique de test"},
		{IMAPTestResourceID.IMAP_PASSWORD,						"Mot de passe de test"},
		{IMAPTestResourceID.IMAP_STATUS,						"Statut IMAP"},
		{IMAPTestResourceID.IMAP_TIMING,						"Gestion du temps IMAP"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME,					"Temps de connexion (ms)"},
		{IMAPTestResourceID.IMAP_RESPONSE_TIME,					"Temps total (ms)"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME,					"Temps d'ouverture de session (ms)"},				
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME,				"Temps de lecture de courrier \u00e9lectronique (ms)"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME,				"Temps de cr\u00e9ation de la liste des dossiers (ms)"},
		{IMAPTestResourceID.IMAP_STATUS_DESC,					"IMAP_STATUS_DESC"},
		{IMAPTestResourceID.IMAP_TIMING_DESC,					"IMAP_TIMING_DESC"},
		{IMAPTestResourceID.IMAP_CONNECT_TIME_DESC,				"IMAP_CONNECT_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LOGIN_TIME_DESC,				"IMAP_LOGIN_TIME_DESC"},
		{IMAPTestResourceID.IMAP_READ_EMAIL_TIME_DESC,			"IMAP_READ_EMAIL_TIME_DESC"},
		{IMAPTestResourceID.IMAP_LIST_FOLDERS_TIME_DESC,		"IMAP_LIST_FOLDERS_TIME_DESC"},
		{IMAPTestResourceID.IMAP_COLLECTION_INTERVAL,			"Intervalle de collecte (minutes)"},
		{IMAPTestResourceID.IMAP_NUMRETRIES,					"Nombre de tentatives"},
		{IMAPTestResourceID.IMAP_RETRY_INTERVAL,				"Intervalle entre les tentatives"}
	};
}
