/*
 * Supplies German display text for the same 21 keys as the base SQLT test bundle. Standard
 * ResourceBundle lookup picks this class for German locales before falling back to the base class.
 * Several entries, such as the title, Host, Port, SID, SQL and PL/SQL, keep the base wording.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_de extends ListResourceBundle
{

	/**
	 * The blank lines between rows have no effect. A key missing here would resolve from the
	 * parent base bundle.
	 */
	static final Object[][] contents = 
	{

			{ "SQLT", "Oracle SQL Timing"}, 

			{ "SQLT_QUERY", "Abfrage"}, 

			{ "SQLT_STATEMENT", "Anweisung"}, 

			{ "SQLT_STATEMENTTYPE", "Anweisungstyp"}, 

			{ "SQLT_STATEMENTTYPE_SQL", "SQL"}, 

			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"}, 

			{ "SQLT_PLSQLPARAM", "PL/SQL Out-Parameter"}, 

			{ "SQLT_SQLOUTPARAMPOS", "Parameterposition"}, 

			{ "SQLT_SQLOUTPARAMTYPE", "Parametertyp"}, 

			{ "SQLT_USECONNPOOL", "Connection Pool verwenden"}, 

			{ "SQLT_USECONNPOOL_TRUE", "Ja"}, 

			{ "SQLT_USECONNPOOL_FALSE", "Nein"}, 

			{ "SQLT_COLLECTION_INTERVAL", "Erfassungsintervall (Minuten)"}, 

			{ "SQLT_DATABASE", "Datenbankanmeldung"}, 

			{ "SQLT_MACHINENAME", "Host"}, 

			{ "SQLT_PORT", "Port"}, 

			{ "SQLT_SID", "SID"}, 

			{ "SQLT_CREDENTIALS", "Zugangsdaten"}, 

			{ "SQLT_USERNAME", "Benutzername"}, 

			{ "SQLT_PASSWORD", "Kennwort"}, 

			{ "SQLT_ROLE", "Rolle"} 

	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table that ListResourceBundle turns into this locale's key lookup.
		return contents;
	}
}
