/*
 * Provides the Brazilian Portuguese texts for the JDBC SQL timing test, keyed by
 * JDBCTestResourceID.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches this class only for language pt with country BR; a plain pt
 * locale does not match it, and its lookup moves on to the default table.
 */
public class JDBCTestResource_pt_BR extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Holds all eighteen default keys, so no text for a pt_BR locale comes from a parent.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "Tempo de SQL JDBC" },
		{JDBCTestResourceID.JDBC_QUERY, "Consulta" },
		{JDBCTestResourceID.JDBC_STATEMENT, "Instrução" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "Tipo de Instrução" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "Parâmetro de Saída PL/SQL"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "Posição de Parâmetro"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "Tipo de Parâmetro"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "Usar Pool de Conexões" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "Sim" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "Não"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"Intervalo de Coleta (minutos)"},
		{JDBCTestResourceID.JDBC_DATABASE,"Conexão do Banco de Dados" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"Credenciais"},
		{JDBCTestResourceID.JDBC_USERNAME,"Nome do usuário"},
		{JDBCTestResourceID.JDBC_PASSWORD,"Senha" },
		{JDBCTestResourceID.JDBC_ROLE, "Atribuição" }
    };
}
