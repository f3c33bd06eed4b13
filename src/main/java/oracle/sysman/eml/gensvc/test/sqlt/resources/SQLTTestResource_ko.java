/*
 * Supplies Korean display text for the SQLT test metric labels under the same keys as the base
 * bundle. Standard ResourceBundle lookup picks it for Korean locales.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_ko extends ListResourceBundle
{

	/**
	 * Hangul text sits directly in the source, so the compiler's source encoding must match the
	 * file's. SQL, PL/SQL and SID stay untranslated.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Oracle SQL 타이밍"},
			{ "SQLT_QUERY", "질의"},
			{ "SQLT_STATEMENT", "명령문"},
			{ "SQLT_STATEMENTTYPE", "명령문 유형"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "PL/SQL Out 매개변수"},
			{ "SQLT_SQLOUTPARAMPOS", "매개변수 위치"},
			{ "SQLT_SQLOUTPARAMTYPE", "매개변수 유형"},
			{ "SQLT_USECONNPOOL", "접속 풀 사용"},
			{ "SQLT_USECONNPOOL_TRUE", "예"},
			{ "SQLT_USECONNPOOL_FALSE", "아니오"},
			{ "SQLT_COLLECTION_INTERVAL", "수집 간격(분)"},
			{ "SQLT_DATABASE", "데이터베이스 접속"},
			{ "SQLT_MACHINENAME", "호스트"},
			{ "SQLT_PORT", "포트"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "인증서"},
			{ "SQLT_USERNAME", "사용자 이름"},
			{ "SQLT_PASSWORD", "비밀번호"},
			{ "SQLT_ROLE", "롤"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table that ListResourceBundle reads for Korean lookups.
		return contents;
	}
}
