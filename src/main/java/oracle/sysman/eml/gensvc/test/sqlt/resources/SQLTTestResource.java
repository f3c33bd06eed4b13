/*
 * Supplies the default display text for the SQLT test metric labels as key and text pairs.
 * ListResourceBundle builds its lookup from the array that getContents returns. Under standard
 * ResourceBundle lookup, this class is the fallback when no locale-specific sibling matches. The
 * _en subclass inherits the table unchanged.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

/** ListResourceBundle for SQLT metric hierarchy for tests.
 */
public
class SQLTTestResource extends ListResourceBundle
{
	/**
	 * Each row is {key, display text}. The 21 keys match the SQLTTestResourceID constants one for
	 * one.
	 */
	static final Object[][] contents =
	{
			{"SQLT", "Oracle SQL Timing"},
			{"SQLT_QUERY", "Query"},
			{"SQLT_STATEMENT", "Statement"},
			{"SQLT_STATEMENTTYPE", "Statement Type"},
			{"SQLT_STATEMENTTYPE_SQL", "SQL"},
			{"SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{"SQLT_PLSQLPARAM", "PL/SQL Out Parameter"},
			{"SQLT_SQLOUTPARAMPOS", "Parameter Position"},
			{"SQLT_SQLOUTPARAMTYPE", "Parameter Type"},
			{"SQLT_USECONNPOOL", "Use Connection Pool"},
			{"SQLT_USECONNPOOL_TRUE", "Yes"},
			{"SQLT_USECONNPOOL_FALSE", "No"},
			{"SQLT_COLLECTION_INTERVAL", "Collection Interval (minutes)"},
			{"SQLT_DATABASE", "Database Connection"},
			{"SQLT_MACHINENAME", "Host"},
			{"SQLT_PORT", "Port"},
			{"SQLT_SID", "SID"},
			{"SQLT_CREDENTIALS", "Credentials"},
			{"SQLT_USERNAME", "Username"},
			{"SQLT_PASSWORD", "Password"},
			{"SQLT_ROLE", "Role"}
	};

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The same static array backs every instance of this class and of the _en subclass, which
		// does not override this method.
		return contents;
	}

}
