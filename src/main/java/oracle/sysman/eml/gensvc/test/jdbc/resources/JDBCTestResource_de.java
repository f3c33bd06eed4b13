/*
 * Provides the German texts for the JDBC SQL timing test, looked up under the JDBCTestResourceID
 * keys.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

/**
 * It extends ListResourceBundle directly rather than JDBCTestResource, so fallback to the default
 * table comes from the parent link that ResourceBundle.getBundle sets by name, not from
 * inheritance.
 */
public class JDBCTestResource_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * It holds the same eighteen keys as the default table, so no lookup here needs the parent.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "JDBC SQL Timing" },
		{JDBCTestResourceID.JDBC_QUERY, "Abfrage" },
		{JDBCTestResourceID.JDBC_STATEMENT, "Anweisung" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "Anweisungstyp" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL Out-Parameter"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "Parameterposition"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "Parametertyp"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "Connection Pool verwenden" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "Ja" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "Nein"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"},
		{JDBCTestResourceID.JDBC_DATABASE,"Datenbankanmeldung" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"Zugangsdaten"},
		{JDBCTestResourceID.JDBC_USERNAME,"Benutzername"},
		{JDBCTestResourceID.JDBC_PASSWORD,"Kennwort" },
		{JDBCTestResourceID.JDBC_ROLE, "Rolle" }

    };
}
