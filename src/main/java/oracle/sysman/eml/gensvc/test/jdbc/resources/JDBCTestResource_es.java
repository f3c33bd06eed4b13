/*
 * Provides the Spanish texts for the JDBC SQL timing test under the JDBCTestResourceID keys, with
 * JDBCTestResource as parent when loaded through ResourceBundle.getBundle.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource_es extends ListResourceBundle {

    /**
     * ListResourceBundle calls this once per bundle instance, when the first key is looked up.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The SQL and PL/SQL rows carry the same text as in every other table, and the eighteen keys
     * match the default table, so the parent is never consulted for them.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "Temporización de SQL de JDBC" },
		{JDBCTestResourceID.JDBC_QUERY, "Consulta" },
		{JDBCTestResourceID.JDBC_STATEMENT, "Sentencia" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "Tipo de Sentencia" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "Parámetro de Salida PL/SQL"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "Posición del Parámetro"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "Tipo de Parámetro"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "Usar Pool de Conexiones" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "Sí" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "No"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"Intervalo de Recopilación (minutos)"},
		{JDBCTestResourceID.JDBC_DATABASE,"Conexión a Base de Datos" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"Credenciales"},
		{JDBCTestResourceID.JDBC_USERNAME,"Usuario"},
		{JDBCTestResourceID.JDBC_PASSWORD,"Contraseña" },
		{JDBCTestResourceID.JDBC_ROLE, "Rol" }

    };
}
