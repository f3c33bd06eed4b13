/*
 * Supplies Italian display text for the SQLT test metric labels under the same keys as the base
 * bundle. Standard ResourceBundle lookup picks it for Italian locales. Some values, such as Query,
 * Host and Password, match the base wording.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_it extends ListResourceBundle
{

	/**
	 * Keep the keys identical to SQLTTestResourceID. A misspelt key here would show the base text
	 * rather than fail.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Oracle SQL Timing"},
			{ "SQLT_QUERY", "Query"},
			{ "SQLT_STATEMENT", "Istruzione"},
			{ "SQLT_STATEMENTTYPE", "Tipo di istruzione"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "Parametro PL/SQL OUT"},
			{ "SQLT_SQLOUTPARAMPOS", "Posizione parametro"},
			{ "SQLT_SQLOUTPARAMTYPE", "Tipo di parametro"},
			{ "SQLT_USECONNPOOL", "Usa connection pool"},
			{ "SQLT_USECONNPOOL_TRUE", "Sì"},
			{ "SQLT_USECONNPOOL_FALSE", "No"},
			{ "SQLT_COLLECTION_INTERVAL", "Intervallo di raccolta (minuti)"},
			{ "SQLT_DATABASE", "Connessione al database"},
			{ "SQLT_MACHINENAME", "Host"},
			{ "SQLT_PORT", "Porta"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "Credenziali"},
			{ "SQLT_USERNAME", "Nome utente"},
			{ "SQLT_PASSWORD", "Password"},
			{ "SQLT_ROLE", "Ruolo"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table backing this locale's lookup.
		return contents;
	}


}
