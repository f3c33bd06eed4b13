/*
 * Provides the French texts for the JDBC SQL timing test, keyed by JDBCTestResourceID.
 * ResourceBundle.getBundle picks it for French locales and links JDBCTestResource as its parent
 * for any missing key.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource_fr extends ListResourceBundle {
    /**
     * Hands ListResourceBundle the key and value rows; the first getString call turns them into a
     * map, and later calls only read that map.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Values must stay non-null; a null here makes that first lookup throw NullPointerException.
     */
    static final Object[][] contents = {
        { JDBCTestResourceID.JDBC, "Gestion du temps SQL JDBC" },
        { JDBCTestResourceID.JDBC_QUERY, "Interrogation" },
        { JDBCTestResourceID.JDBC_STATEMENT, "Instruction" },
        { JDBCTestResourceID.JDBC_STATEMENTTYPE, "Type d'instruction" },
        { JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
        { JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
        { JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL - Paramètre OUT" },
        { JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "Position du paramètre" },
        { JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "Type de paramètre" },
        { JDBCTestResourceID.JDBC_USECONNPOOL, "Utiliser le pool de connexions" },
        { JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "Oui" },
        { JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "Non" },
        { JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"Intervalle de collecte (minutes)" },
        { JDBCTestResourceID.JDBC_DATABASE, "Connexion de base de données" },
        { JDBCTestResourceID.JDBC_CREDENTIALS, "Informations d'identification et de connexion" },
        { JDBCTestResourceID.JDBC_USERNAME, "Nom utilisateur" },
        { JDBCTestResourceID.JDBC_PASSWORD, "Mot de passe" },
        { JDBCTestResourceID.JDBC_ROLE, "Rôle" }
    };
}
