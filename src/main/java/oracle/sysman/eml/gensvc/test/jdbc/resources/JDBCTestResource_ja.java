/*
 * Provides the Japanese texts for the JDBC SQL timing test, keyed by the JDBCTestResourceID
 * constants and loaded by ResourceBundle.getBundle for Japanese locales.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource_ja extends ListResourceBundle {

    /**
     * Called by ListResourceBundle on the first lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Values are Java string literals, so the source encoding used at compile time must match the
     * file, or the non-ASCII texts come out garbled.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "JDBC SQLタイミング" },
		{JDBCTestResourceID.JDBC_QUERY, "問合せ" },
		{JDBCTestResourceID.JDBC_STATEMENT, "文" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "文の種類" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL OUTパラメータ"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "パラメータの位置"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "パラメータ・タイプ"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "接続プールの使用" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "はい" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "いいえ"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"収集間隔(分)"},
		{JDBCTestResourceID.JDBC_DATABASE,"データベース接続" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"資格証明"},
		{JDBCTestResourceID.JDBC_USERNAME,"ユーザー名"},
		{JDBCTestResourceID.JDBC_PASSWORD,"パスワード" },
		{JDBCTestResourceID.JDBC_ROLE, "ロール" }

    };
}
