/*
 * Holds the default table of texts for the JDBC SQL timing test, keyed by the JDBCTestResourceID
 * constants. ResourceBundle.getBundle finds the locale-suffixed classes beside it by name and
 * makes this table their parent, so any key a locale table leaves out falls back to the text here.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it builds its key map on the first lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row must hold a String key and a non-null value, or that first lookup throws.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "JDBC SQL Timing" },
		{JDBCTestResourceID.JDBC_QUERY, "Query" },
		{JDBCTestResourceID.JDBC_STATEMENT, "Statement" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "Statement Type" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL Out Parameter"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "Parameter Position"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "Parameter Type"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "Use Connection Pool" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "Yes" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "No"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"Collection Interval (minutes)"},
		{JDBCTestResourceID.JDBC_DATABASE,"Database Connection" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"Credentials"},
		{JDBCTestResourceID.JDBC_USERNAME,"Username"},
		{JDBCTestResourceID.JDBC_PASSWORD,"Password" },
		{JDBCTestResourceID.JDBC_ROLE, "Role" }


    };
}
