/*
 * Supplies Japanese display text for the SQLT test metric labels, keyed the same as the base
 * bundle. Standard ResourceBundle lookup picks it for Japanese locales.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_ja extends ListResourceBundle
{

	/**
	 * The non-ASCII text is written directly in the source, so the compiler's source encoding must
	 * match the file's.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Oracle SQLタイミング"},
			{ "SQLT_QUERY", "問合せ"},
			{ "SQLT_STATEMENT", "文"},
			{ "SQLT_STATEMENTTYPE", "文の種類"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "PL/SQL OUTパラメータ"},
			{ "SQLT_SQLOUTPARAMPOS", "パラメータの位置"},
			{ "SQLT_SQLOUTPARAMTYPE", "パラメータ・タイプ"},
			{ "SQLT_USECONNPOOL", "接続プールの使用"},
			{ "SQLT_USECONNPOOL_TRUE", "はい"},
			{ "SQLT_USECONNPOOL_FALSE", "いいえ"},
			{ "SQLT_COLLECTION_INTERVAL", "収集間隔(分)"},
			{ "SQLT_DATABASE", "データベース接続"},
			{ "SQLT_MACHINENAME", "ホスト"},
			{ "SQLT_PORT", "ポート"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "資格証明"},
			{ "SQLT_USERNAME", "ユーザー名"},
			{ "SQLT_PASSWORD", "パスワード"},
			{ "SQLT_ROLE", "ロール"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table that ListResourceBundle reads for Japanese lookups.
		return contents;
	}
}
