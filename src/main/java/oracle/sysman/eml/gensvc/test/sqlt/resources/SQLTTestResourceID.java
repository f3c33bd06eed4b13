/*
 * Names each key of the SQLT test bundles as a compile-time constant, so code can look up text
 * through a checked identifier instead of a repeated literal. Each constant's value equals its own
 * name. Each value is also a key present in every bundle shown here.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written below add
 * nothing, and any class in the package can read them.
 */
public interface SQLTTestResourceID
{

	static final String SQLT             = "SQLT";
	static final String SQLT_QUERY       = "SQLT_QUERY";
	static final String SQLT_STATEMENT   = "SQLT_STATEMENT";
	static final String SQLT_STATEMENTTYPE = "SQLT_STATEMENTTYPE";
	static final String SQLT_STATEMENTTYPE_SQL = "SQLT_STATEMENTTYPE_SQL";
	static final String SQLT_STATEMENTTYPE_PLSQL = "SQLT_STATEMENTTYPE_PLSQL";
	static final String SQLT_PLSQLPARAM  = "SQLT_PLSQLPARAM";
	static final String SQLT_SQLOUTPARAMPOS = "SQLT_SQLOUTPARAMPOS";
	static final String SQLT_SQLOUTPARAMTYPE = "SQLT_SQLOUTPARAMTYPE";
	/**
	 * SQLT_USECONNPOOL labels a choice, and the _TRUE and _FALSE keys label its two answers.
	 * SQLT_STATEMENTTYPE pairs with its _SQL and _PLSQL options in the same way.
	 */
	static final String SQLT_USECONNPOOL = "SQLT_USECONNPOOL";
	static final String SQLT_USECONNPOOL_TRUE = "SQLT_USECONNPOOL_TRUE";
	static final String SQLT_USECONNPOOL_FALSE = "SQLT_USECONNPOOL_FALSE";
	static final String SQLT_COLLECTION_INTERVAL = "SQLT_COLLECTION_INTERVAL";
	static final String SQLT_DATABASE = "SQLT_DATABASE";
	static final String SQLT_MACHINENAME = "SQLT_MACHINENAME";
	static final String SQLT_PORT        = "SQLT_PORT";
	static final String SQLT_SID         = "SQLT_SID";
	/**
	 * These keys name field labels only; every bundle maps them to captions, not to credential
	 * values.
	 */
	static final String SQLT_CREDENTIALS = "SQLT_CREDENTIALS";
	static final String SQLT_USERNAME    = "SQLT_USERNAME";
	static final String SQLT_PASSWORD    = "SQLT_PASSWORD";
	static final String SQLT_ROLE        = "SQLT_ROLE";
}
