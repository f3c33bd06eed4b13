/*
 * Declares the String keys under which every table in this package stores its texts, so callers
 * and tables share one spelling. Each constant's value equals its own name, so a key seen in a
 * bundle or a log shows which constant it came from.
 */
package oracle.sysman.eml.gensvc.test.jdbc.resources;

public interface JDBCTestResourceID {

	public static final String JDBC = "JDBC";
	public static final String JDBC_QUERY = "JDBC_QUERY";
	public static final String JDBC_STATEMENT = "JDBC_STATEMENT";
	public static final String JDBC_STATEMENTTYPE = "JDBC_STATEMENTTYPE";
	public static final String JDBC_STATEMENTTYPE_SQL = "JDBC_STATEMENTTYPE_SQL";
	public static final String JDBC_STATEMENTTYPE_PLSQL = "JDBC_STATEMENTTYPE_PLSQL";
	public static final String JDBC_PLSQLPARAM = "JDBC_PLSQLPARAM";
	public static final String JDBC_SQLOUTPARAMPOS = "JDBC_SQLOUTPARAMPOS";
	public static final String JDBC_SQLOUTPARAMTYPE = "JDBC_SQLOUTPARAMTYPE";
	public static final String JDBC_USECONNPOOL = "JDBC_USECONNPOOL";
	public static final String JDBC_USECONNPOOL_TRUE = "JDBC_USECONNPOOL_TRUE";
	public static final String JDBC_USECONNPOOL_FALSE = "JDBC_USECONNPOOL_FALSE";
	public static final String JDBC_COLLECTION_INTERVAL = "JDBC_COLLECTION_INTERVAL";
	public static final String JDBC_DATABASE = "JDBC_DATABASE";
	/**
	 * No table shown here has a row for this key or the next, so getString on either throws
	 * MissingResourceException.
	 */
	public static final String JDBC_CONNSTRING = "JDBC_CONNSTRING";
	public static final String JDBC_CLASSSTRING = "JDBC_CLASSSTRING";
	public static final String JDBC_CREDENTIALS = "JDBC_CREDENTIALS";
	public static final String JDBC_USERNAME = "JDBC_USERNAME";
	public static final String JDBC_PASSWORD = "JDBC_PASSWORD";
	public static final String JDBC_ROLE = "JDBC_ROLE";
}
