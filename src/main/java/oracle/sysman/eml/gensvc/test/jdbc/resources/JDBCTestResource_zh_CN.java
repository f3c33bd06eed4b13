/*
 * Provides the texts for the zh_CN locale of the JDBC SQL timing test, keyed by
 * JDBCTestResourceID.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

/**
 * For zh_CN, ResourceBundle.getBundle tries this class before any zh bundle and the default table,
 * and it shares no class with zh_TW.
 */
public class JDBCTestResource_zh_CN extends ListResourceBundle {

    /**
     * Called once by ListResourceBundle, on the first lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Its eighteen rows match the default table key for key.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "JDBC/SQL 计时" },
		{JDBCTestResourceID.JDBC_QUERY, "查询" },
		{JDBCTestResourceID.JDBC_STATEMENT, "语句" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "语句类型" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL 输出参数"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "参数位置"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "参数类型"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "使用连接池"},
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "是"},
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "否"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"收集时间间隔 (分钟)"},
		{JDBCTestResourceID.JDBC_DATABASE,"数据库连接" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"身份证明"},
		{JDBCTestResourceID.JDBC_USERNAME,"用户名"},
		{JDBCTestResourceID.JDBC_PASSWORD,"口令" },
		{JDBCTestResourceID.JDBC_ROLE, "角色" }

    };
}
