/*
 * Supplies Traditional Chinese display text, selected for the Taiwan country code, for the same
 * keys as the base SQLT test bundle. Standard ResourceBundle lookup picks it for zh_TW locales
 * before the base class.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_zh_TW extends ListResourceBundle
{

	/**
	 * The values use Traditional characters. Several terms, such as port and credentials, differ
	 * in wording from zh_CN.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Oracle SQL 計時"},
			{ "SQLT_QUERY", "查詢"},
			{ "SQLT_STATEMENT", "敘述句"},
			{ "SQLT_STATEMENTTYPE", "敘述句類型"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "PL/SQL 輸出參數"},
			{ "SQLT_SQLOUTPARAMPOS", "參數位置"},
			{ "SQLT_SQLOUTPARAMTYPE", "參數類型"},
			{ "SQLT_USECONNPOOL", "使用連線集區"},
			{ "SQLT_USECONNPOOL_TRUE", "是"},
			{ "SQLT_USECONNPOOL_FALSE", "否"},
			{ "SQLT_COLLECTION_INTERVAL", "收集間隔 (分鐘)"},
			{ "SQLT_DATABASE", "資料庫連線"},
			{ "SQLT_MACHINENAME", "主機"},
			{ "SQLT_PORT", "連接埠"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "證明資料"},
			{ "SQLT_USERNAME", "使用者名稱"},
			{ "SQLT_PASSWORD", "密碼"},
			{ "SQLT_ROLE", "角色"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table that ListResourceBundle reads for this locale.
		return contents;
	}
}
