/*
 * Supplies Simplified Chinese display text, selected for the China country code, for the same keys
 * as the base SQLT test bundle. Standard ResourceBundle lookup picks it for zh_CN locales before
 * the base class.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_zh_CN extends ListResourceBundle
{

	/**
	 * The values use Simplified characters. The Traditional set lives in the zh_TW bundle.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Oracle SQL 计时"},
			{ "SQLT_QUERY", "查询"},
			{ "SQLT_STATEMENT", "语句"},
			{ "SQLT_STATEMENTTYPE", "语句类型"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "PL/SQL 输出参数"},
			{ "SQLT_SQLOUTPARAMPOS", "参数位置"},
			{ "SQLT_SQLOUTPARAMTYPE", "参数类型"},
			{ "SQLT_USECONNPOOL", "使用连接池"},
			{ "SQLT_USECONNPOOL_TRUE", "是"},
			{ "SQLT_USECONNPOOL_FALSE", "否"},
			{ "SQLT_COLLECTION_INTERVAL", "收集时间间隔 (分钟)"},
			{ "SQLT_DATABASE", "数据库连接"},
			{ "SQLT_MACHINENAME", "主机"},
			{ "SQLT_PORT", "端口"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "身份证明"},
			{ "SQLT_USERNAME", "用户名"},
			{ "SQLT_PASSWORD", "口令"},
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
