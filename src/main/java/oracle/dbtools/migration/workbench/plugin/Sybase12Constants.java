/*
 * Holds shared string keys and labels for the Sybase plugin: the names of two additional
 * properties, type and rule, the TSQL language type, and labels for four stored-program subtypes,
 * one of which is abbreviated as INLINED T. FUNCTION.
 */
package oracle.dbtools.migration.workbench.plugin;

public class Sybase12Constants {

	/**
	 * Property keys for storing Sybase-specific stuff
	 */	
	public static final String ADDITIONAL_PROPERTY_TYPE = "TYPE";
	public static final String ADDITIONAL_PROPERTY_RULE = "RULE";

	//STSQL_LANGUAGE_TYPEs
	public static final String STSQL_LANGUAGE_TYPE = "TSQL";
	
	//STSQL_LANGUAGE_SUBTYPEs
	public static final String STSQL_LANGUAGE_SUBTYPE_PROCEDURE = "PROCEDURE";
	public static final String STSQL_LANGUAGE_SUBTYPE_SCALAR_FUNCTION = "SCALAR FUNCTION";
	public static final String STSQL_LANGUAGE_SUBTYPE_TABLE_FUNCTION = "TABLE FUNCTION";
	public static final String STSQL_LANGUAGE_SUBTYPE_INLINED_TABLE_FUNCTION = "INLINED T. FUNCTION";

}
