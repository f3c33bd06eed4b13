/*
 * Provides the Korean texts for the JDBC SQL timing test under the JDBCTestResourceID keys. Any
 * key it lacked would fall back to JDBCTestResource through the parent chain set by
 * ResourceBundle.getBundle.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource_ko extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Covers the same eighteen keys as the default table; the two keys the ID interface declares
     * beyond these have no row here either.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "JDBC SQL 타이밍" },
		{JDBCTestResourceID.JDBC_QUERY, "질의" },
		{JDBCTestResourceID.JDBC_STATEMENT, "명령문" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "명령문 유형" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL Out 매개변수"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "매개변수 위치"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "매개변수 유형"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "접속 풀 사용" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "예" },
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "아니오"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"수집 간격(분)"},
		{JDBCTestResourceID.JDBC_DATABASE,"데이터베이스 접속" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"인증서"},
		{JDBCTestResourceID.JDBC_USERNAME,"사용자 이름"},
		{JDBCTestResourceID.JDBC_PASSWORD,"비밀번호" },
		{JDBCTestResourceID.JDBC_ROLE, "롤" }

    };
}
