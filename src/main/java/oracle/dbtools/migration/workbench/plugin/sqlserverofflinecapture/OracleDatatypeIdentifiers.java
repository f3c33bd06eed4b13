/*
 * Numeric string codes for Oracle column types. GeneratePreparedStatement matches each field type
 * against them, ignoring case, to pick a placeholder such as HEXTORAW(?) for RAW and the setter
 * that binds the value.
 */
package oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture;

/**
 * Interface for the basic contants
 * 
 * 
 *
 */
public interface OracleDatatypeIdentifiers {
	
	public static final String ORACLE_VARCHAR2 = "1";
	public static final String ORACLE_NVARCHAR2 = "2";
	public static final String ORACLE_NUMBER = "3";
	public static final String ORACLE_LONG = "4";
	public static final String ORACLE_DATE = "5";
	public static final String ORACLE_RAW = "6";
	public static final String ORACLE_LONG_RAW = "7";
	public static final String ORACLE_CHAR = "8";
	public static final String ORACLE_NCHAR = "9";
	public static final String ORACLE_CLOB = "10";
	public static final String ORACLE_BLOB = "11";

	
}
