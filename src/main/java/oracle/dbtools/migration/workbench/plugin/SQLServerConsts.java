/*
 * String keys and labels shared by the SQL Server plugin: two additional-property keys, the TSQL
 * language type, and the names of its procedure subtype and three function subtypes.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServerConsts {
	// Additional property keys
	public final static String ADDITIONAL_PROPERTY_TYPE = "TYPE";
	public final static String ADDITIONAL_PROPERTY_RULE = "RULE";
	
	// TSQL Language
	public final static String TSQL_LANGUAGE_TYPE = "TSQL";
	
	// TSQL subtypes
	public final static String TSQL_LANGUAGE_SUBTYPE_PROCEDURE = "PROCEDURE";
	public final static String TSQL_LANGUAGE_SUBTYPE_SCALAR_FUNCTION = "SCALAR FUNCTION";
	public final static String TSQL_LANGUAGE_SUBTYPE_TABLE_FUNCTION = "TABLE FUNCTION";
	public final static String TSQL_LANGUAGE_SUBTYPE_INLINED_TABLE_FUNCTION = "INLINED T. FUNCTION";

}
