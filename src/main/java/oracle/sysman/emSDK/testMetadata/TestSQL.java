/*
 * Holds the text of the anonymous PL/SQL blocks that call the test metadata edit and read
 * packages, plus the schema-qualified database type names those calls exchange. Each call string
 * is a single BEGIN ... END; block with one positional "?" marker per bind parameter, so a
 * statement built from it needs exactly that many binds, for example 13 for the complete-test
 * insert, 11 for enabling a test for a target and 3 for delete or deprecate. The call strings are
 * package-private, so only code in this package can build statements from them. The type name
 * constants are public.
 */
package oracle.sysman.emSDK.testMetadata;

/**
 * This class is used as a convinience to simplify query building and control 
 * strings in the tests test.
 */
public class TestSQL
{
	/**
	 * Call the insert stored procedure
	 */
	static final String INSERT_PROCEDURE =
		"BEGIN " +
		"  MGMT_TEST_METADATA_EDIT.INSERT_COMPLETE_TEST " +
		" (?,?,?,?,?,?,?,?,?,?,?,?,?); END;";
		
	/**
	 * Call the insert stored procedure
	 */
	static final String INSERT_METRIC_PROPERTIES =
		"BEGIN " +
		"  MGMT_TEST_METADATA_EDIT.INSERT_PROPERTIES " +
		" (?,?,?); END;";
	
	/**
	 * Call the stored procedure to enable a test for a target
	 */
	static final String ENABLE_TEST_TARGET = "BEGIN "                                 +
		"  MGMT_TEST_METADATA_EDIT.ENABLE_TEST_FOR_TARGET "                           +
		" (?,?,?,?,?,?,?,?,?,?,?); END;";
	
	/**
	 * Delete test stored procedure
	 */
	static final String DELETE_TEST ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_EDIT.DELETE_TEST "                                 +
		" (?,?,?); END;";
	
	/**
	 * Deprecate test stored procedure
	 */
	static final String DEPRECATE_TEST ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_EDIT.DEPRECATE_TEST "                       +
		" (?,?,?); END;";
	
	/**
	 * Read test list
	 */
	static final String READ_TEST_LIST ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_READ.READ_TEST_LIST "             +
		" (?,?,?,?,?,?,?,?,?,?); END;";
	
	/**
	 * Read test properties
	 */
	static final String READ_PROPERTIES ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_READ.READ_TEST_PROPERTIES_ALL "                                 +
		" (?,?,?,?,?,?,?,?,?,?); END;";
	
	/**
	 * Read test metric columns
	 */
	static final String READ_TEST_METRIC_COLUMNS ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_READ.READ_TEST_METRIC_COLUMNS "                                 +
		" (?,?,?,?,?,?,?,?,?,?,?); END;";
	
	/**
	 * Read default promotions
	 */
	static final String READ_DEFAULT_PROMOTIONS ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_READ.READ_DEFAULT_PROMOTIONS "                                 +
		" (?,?,?,?); END;";
	/**
	 * Read default thresholds
	 */
	static final String READ_DEFAULT_THRESHOLDS ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_READ.READ_DEFAULT_THRESHOLDS "                                 +
		" (?,?,?,?); END;";
	
	/**
	 * Read collection metadata
	 */
	static final String READ_COLLECTION_METADATA ="BEGIN "                                         +
		"  MGMT_TEST_METADATA_READ.READ_COLLECTION_METADATA "                                 +
		" (?,?,?,?,?,?,?,?); END;";
	/**
	 * Database type names used for the JDBC types.
	 */
	public static final String TEST_METADATA_DISPLAY_OBJ  = "SYSMAN.MGMT_TEST_DISPLAY_OBJ";
	/**
	 * Each type name is a literal SYSMAN.<type> string with no lookup or normalising here, so its
	 * spelling and case must match the database type exactly.
	 */
	public static final String TEST_METADATA_DISPLAY_ARR  = "SYSMAN.MGMT_TEST_DISPLAY_ARR";
	
	/**
	 * Most names come in _OBJ and _ARR pairs that share a stem. A type renamed in the schema needs
	 * both constants of its pair checked.
	 */
	public static final String DEFAULT_PROMOTION_OBJ  = "SYSMAN.MGMT_TEST_PROMOTION_OBJ";
	public static final String DEFAULT_PROMOTION_ARR  = "SYSMAN.MGMT_TEST_PROMOTION_ARR";
	
	public static final String DEFAULT_THRESHOLD_OBJ  = "SYSMAN.MGMT_TEST_THRESHOLDS_OBJ";
	public static final String DEFAULT_THRESHOLD_ARR  = "SYSMAN.MGMT_TEST_THRESHOLDS_ARR";
	
	/**
	 * The metric column types come in IN and OUT forms, giving two separate pairs, and the two
	 * forms are not interchangeable.
	 */
	public static final String METRIC_COLUMN_IN_OBJ = "SYSMAN.MGMT_TEST_MCOLUMN_IN_OBJ";
	public static final String METRIC_COLUMN_IN_ARR = "SYSMAN.MGMT_TEST_MCOLUMN_IN_ARR";
	
	public static final String METRIC_COLUMN_OUT_OBJ = "SYSMAN.MGMT_TEST_MCOLUMN_OUT_OBJ";
	public static final String METRIC_COLUMN_OUT_ARR = "SYSMAN.MGMT_TEST_MCOLUMN_OUT_ARR";

	/**
	 * TEST_METADATA_OBJ is the only name here with no _ARR partner. TEST_METRIC_OBJ's partner is
	 * TEST_METRIC_ARR, declared two lines below it.
	 */
	public static final String TEST_METADATA_OBJ   = "SYSMAN.MGMT_TEST_METADATA_OBJ";
	public static final String TEST_METRIC_OBJ     = "SYSMAN.MGMT_TEST_METRIC_OBJ";
	
	public static final String TEST_METRIC_ARR     = "SYSMAN.MGMT_TEST_METRIC_ARR";
	
	public static final String METRIC_OUT_OBJ = "SYSMAN.MGMT_TEST_METRIC_OUT_OBJ";
	public static final String METRIC_OUT_ARR = "SYSMAN.MGMT_TEST_METRIC_OUT_ARR";
	
	/**
	 * The property types form four pairs: the property itself, its choices, its groups and its
	 * levels.
	 */
	public static final String TEST_PROPERTY_OBJ    = "SYSMAN.MGMT_TEST_PROP_OBJ";
	public static final String TEST_PROPERTY_ARR    = "SYSMAN.MGMT_TEST_PROP_ARR";
	public static final String TEST_PROPERTY_CHOICE_OBJ = "SYSMAN.MGMT_TEST_CHOICE_OBJ";
	public static final String TEST_PROPERTY_CHOICE_ARR = "SYSMAN.MGMT_TEST_CHOICE_ARR";
	public static final String TEST_PROPERTY_GROUP_OBJ = "SYSMAN.MGMT_TEST_PROP_GROUP_OBJ";
	public static final String TEST_PROPERTY_GROUP_ARR = "SYSMAN.MGMT_TEST_PROP_GROUP_ARR";
	public static final String TEST_PROPERTY_LEVEL_OBJ = "SYSMAN.MGMT_TEST_PROP_LEVEL_OBJ";
	public static final String TEST_PROPERTY_LEVEL_ARR = "SYSMAN.MGMT_TEST_PROP_LEVEL_ARR";
	
	/**
	 * The VER pairs cover metric properties and metric columns; the separate METRIC_COLUMN_IN and
	 * METRIC_COLUMN_OUT pairs use different type names.
	 */
	public static final String METRIC_PROPERTY_VER_OBJ = "SYSMAN.MGMT_TEST_MPROP_VER_OBJ";
	public static final String METRIC_PROPERTY_VER_ARR = "SYSMAN.MGMT_TEST_MPROP_VER_ARR";
	
	public static final String METRIC_COLUMN_VER_OBJ = "SYSMAN.MGMT_TEST_MCOLUMN_VER_OBJ";
	public static final String METRIC_COLUMN_VER_ARR = "SYSMAN.MGMT_TEST_MCOLUMN_VER_ARR";
	
	public static final String TEST_QUALIFIER_OBJ = "SYSMAN.MGMT_TEST_QUALIFIER_OBJ";
	public static final String TEST_QUALIFIER_ARR = "SYSMAN.MGMT_TEST_QUALIFIER_ARR";

	/**
	 * Unlike the others, the property qualifier pair uses a name without the TEST_ prefix, while
	 * its database names still follow the MGMT_TEST_ pattern.
	 */
	public static final String PROP_QUALIFIER_OBJ = "SYSMAN.MGMT_TEST_PROP_QUALIFIER_OBJ";
	public static final String PROP_QUALIFIER_ARR = "SYSMAN.MGMT_TEST_PROP_QUALIFIER_ARR";
	
}
