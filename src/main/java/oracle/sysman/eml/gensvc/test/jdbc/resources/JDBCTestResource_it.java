/*
 * Provides the Italian texts for the JDBC SQL timing test under the JDBCTestResourceID keys,
 * chosen by ResourceBundle.getBundle for Italian locales.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource_it extends ListResourceBundle {

    /**
     * Returns the static array directly; it is built once, when the class is initialized.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * If a key appeared twice, the later row would win when ListResourceBundle fills its map, so
     * each key is listed once, matching the eighteen of the default table.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "Tempificazione di JDBC SQL" },
		{JDBCTestResourceID.JDBC_QUERY, "Query" },
		{JDBCTestResourceID.JDBC_STATEMENT, "Istruzione" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "Tipo di istruzione" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "Parametro PL/SQL OUT"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "Posizione parametro"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "Tipo di parametro"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "Usa connection pool" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "Sì" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "No"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"Intervallo di raccolta (minuti)"},
		{JDBCTestResourceID.JDBC_DATABASE,"Connessione al database" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"Credenziali"},
		{JDBCTestResourceID.JDBC_USERNAME,"Nome utente"},
		{JDBCTestResourceID.JDBC_PASSWORD,"Password" },
		{JDBCTestResourceID.JDBC_ROLE, "Ruolo" }

    };
}
