/*
 * Provides the texts for the zh_TW locale of the JDBC SQL timing test under the JDBCTestResourceID
 * keys. ResourceBundle.getBundle links the default table as parent for any key missing here.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

import java.util.ListResourceBundle;

public class JDBCTestResource_zh_TW extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Some values match the zh_CN table character for character, but the classes are separate, so
     * a change in one does not reach the other.
     */
    static final Object[][] contents = {

		{JDBCTestResourceID.JDBC, "JDBC SQL 計時" },
		{JDBCTestResourceID.JDBC_QUERY, "查詢" },
		{JDBCTestResourceID.JDBC_STATEMENT, "敘述句" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE, "敘述句類型" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_SQL, "SQL" },
		{JDBCTestResourceID.JDBC_STATEMENTTYPE_PLSQL, "PL/SQL" },
		{JDBCTestResourceID.JDBC_PLSQLPARAM, "PL/SQL 輸出參數"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMPOS, "參數位置"},
		{JDBCTestResourceID.JDBC_SQLOUTPARAMTYPE, "參數類型"},
		{JDBCTestResourceID.JDBC_USECONNPOOL, "使用連線集區"},
		{JDBCTestResourceID.JDBC_USECONNPOOL_TRUE, "是"},
		{JDBCTestResourceID.JDBC_USECONNPOOL_FALSE, "否"},
		{JDBCTestResourceID.JDBC_COLLECTION_INTERVAL,"收集間隔 (分鐘)"},
		{JDBCTestResourceID.JDBC_DATABASE,"資料庫連線" },
		{JDBCTestResourceID.JDBC_CREDENTIALS,"證明資料"},
		{JDBCTestResourceID.JDBC_USERNAME,"使用者名稱"},
		{JDBCTestResourceID.JDBC_PASSWORD,"密碼" },
		{JDBCTestResourceID.JDBC_ROLE, "角色" }

    };
}
