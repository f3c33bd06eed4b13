package oracle.sysman.emSDK.testMetadata;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

/**
 * This class is responsible for all reading and writing of Metadata
 * objects to and from the database.  
 *
 */
public class TestMetadataUtil {
	private static final Category m_log =
		Category.getInstance("TestMetadataUtil");

	//Timeout is 30min.
	private final static long CACHE_TIMEOUT = 30 * 60 * 1000L;

	//Cache object to hold the cached objects
	private static CacheManager cache = new CacheManager();

	/**
	 * Flush out all objects in the cache.
	 * 
	 */
	public synchronized static void flushCache()
	{
		// Destroying and replacing the manager drops every cached entry at once; callers holding
		// arrays already returned keep them, but later reads go back to the database.
		cache.destroy();
		cache = new CacheManager();
	}

	/**
	 * Writes a complete Test definition into the database.
	 * 
	 * @param test A complete definition of a Test.
	 * 
	 * @param defaultPromotions a list of DefaultPromotions to
	 *        insert into the database.
	 * 
	 * @param defaultThresholds a list of DefaultThresholds to
	 *        insert into the database.
	 * 
	 * @param conn an open OracleConnection to the Repository.
	 * 
	 * @throws SQLException
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static void insertTest(
		TestMetadata test,
		List propertyGroups,
		List strayProperties,
		List defaultPromotions,
		List defaultThresholds,
		List metrics,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		//Prepare properties and property groups
		ArrayList allProperties = new ArrayList(strayProperties);
	    
	    // These lists start empty and are filled as side effects of the TestProperty and
	    // TestMetric pack calls further down.
	    ArrayList metricColumns = new ArrayList();
	    ArrayList metricLevels = new ArrayList();

		//Prepare Qualifiers
		ArrayList testQualifiers = new ArrayList();
		ArrayList propertyQualifiers = new ArrayList();

		//The required STRUCT objects
		STRUCT test_OBJ =
			test.pack(testQualifiers, conn);

		//The required ARRAY objects
		ARRAY testQual_ARR = TestQualifier.pack(testQualifiers, conn);
		// The pack calls fill the lists passed to them, so the order matters: test.pack fills
		// testQualifiers before its array is built, groups add to allProperties before properties
		// are packed, and property and metric packing fill choices, levels, qualifiers and columns
		// before those arrays are built.
		ARRAY groups_ARR = TestPropertyGroup.pack(propertyGroups,allProperties, conn);
	    ArrayList choices = new ArrayList();
		ARRAY props_ARR = TestProperty.pack(
		        allProperties,
		        choices,
		        metricLevels,
		        propertyQualifiers,
		        conn);
	    		ARRAY propQual_ARR =
					TestPropertyQualifier.pack(propertyQualifiers, conn);
		ARRAY choices_ARR = TestPropertyChoice.pack(choices, conn);
		ARRAY levels_ARR = TestPropertyLevel.pack(metricLevels, conn);
		ARRAY metrics_ARR = TestMetric.pack(metrics, metricColumns, conn);
		ARRAY columns_ARR = MetricColumnIn.pack(metricColumns, conn);
		ARRAY promo_ARR = DefaultPromotion.pack(defaultPromotions, conn);
		ARRAY thresh_ARR = DefaultThreshold.pack(defaultThresholds, conn);
	
		//The return value
		int result = 0;
		String err_desc = null;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_EDIT.INSERT_COMPLETE_TEST  "
					+ "(?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?); "
					+ "END;";
			// Thirteen placeholders: one STRUCT, ten arrays in the order bound below, then the
			// integer status and the error text as outs.
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the objects
			stmt.setSTRUCT(iBind++, test_OBJ);
			// A null ARRAY is bound as a typed SQL NULL, so an absent collection still satisfies
			// the procedure signature.
			bindArray(stmt, testQual_ARR, iBind++, "SYSMAN.MGMT_TEST_QUALIFIER_ARR");
			bindArray(stmt, groups_ARR, iBind++, "SYSMAN.MGMT_TEST_PROP_GROUP_ARR");
			bindArray(stmt, props_ARR, iBind++, "SYSMAN.MGMT_TEST_PROP_ARR");
			bindArray(stmt, propQual_ARR, iBind++, "SYSMAN.MGMT_TEST_PROP_QUALIFIER_ARR");
			bindArray(stmt, levels_ARR, iBind++, "SYSMAN.MGMT_TEST_PROP_LEVEL_ARR");
			bindArray(stmt, choices_ARR, iBind++, "SYSMAN.MGMT_TEST_CHOICE_ARR");
			bindArray(stmt, metrics_ARR, iBind++, "SYSMAN.MGMT_TEST_METRIC_ARR");
			bindArray(stmt, columns_ARR, iBind++, "SYSMAN.MGMT_TEST_MCOLUMN_IN_ARR");
			bindArray(stmt, promo_ARR, iBind++, "SYSMAN.MGMT_TEST_PROMOTION_ARR");
			bindArray(stmt, thresh_ARR, iBind++, "SYSMAN.MGMT_TEST_THRESHOLDS_ARR");

			//Bind the outs
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			stmt.execute();

			//Read results
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
		} finally {
			// The statement is closed even when execute throws; the status check comes after so
			// the exception it raises does not skip the close.
			JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(err_desc);
		}

		return;
	}

	/**
	 * Inserts metric properties into the database
	 * 
	 * 
	 * @param metricProperties A list of MetricProperty objects to add.
	 * 
	 * @param conn an open OracleConnection to the Repository.
	 * 
	 * @throws SQLException
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static void insertMetricProperties(
		List metricProperties,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		//Prepare properties

		ARRAY props_ARR = MetricProperty.pack(metricProperties, conn);

		//The return value
		int result = 0;
		String err_desc = null;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_EDIT.INSERT_PROPERTIES  "
					+ "(?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the objects
			bindArray(stmt, props_ARR, iBind++, "SYSMAN.MGMT_TEST_MPROP_VER_ARR");

			//Bind the outs
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			stmt.execute();

			//Read results
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
		} finally {
			JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(err_desc);
		}

		return;
	}
	/**
	 * Delete a Test Type and all associated Metadata.
	 * 
	 * @param testType the Test Type name.
	 * 
	 * @param conn an open OracleConnection to the Repository.
	 * 
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static void deleteTest(String testType, OracleConnection conn)
		throws SQLException, TestMetadataException {

		String err_desc = null;
		// Starts at -1 so a failure before the status is read would still count as an error; here
		// an SQLException escapes first anyway.
		int result = -1;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_EDIT.DELETE_TEST  "
					+ "(?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);

			//Bind the outs
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			//Execute and read results
			stmt.execute();
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(err_desc);
		}
	}

	/**
	 * Deprecate a Test Type.
	 * 
	 * @param testType the Test Type name.
	 * 
	 * @param conn an open OracleConnection to the Repository.
	 * 
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static void deprecateTest(String testType, OracleConnection conn)
		throws SQLException, TestMetadataException {

		String err_desc = null;
		int result = -1;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_EDIT.DEPRECATE_TEST  "
					+ "(?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);

			//Bind the outs
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			//Execute and read results
			stmt.execute();
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(err_desc);
		}
	}

	/**
		 * Enables a Test Type for a Target Type and version.
		 * 
		 * @param testType
		 *            the Test Type name.
		 * 
		 * @param targetType
		 *            the Target Type name.
		 * 
		 * @param targetVersion
		 *            the Target Type version, may be null.
		 * 
		 * @param conn
		 *            an open OracleConnection to the Repository.
		 * 
		 * @throws TestMetadataException
		 *             if the operation returns an error.
		 */
	public static void enableTestForTarget(
		String testType,
		String targetType,
		Version targetVersion,
		String catProp1,
		String catProp2,
		String catProp3,
		String catProp4,
		String catProp5,
		OracleConnection conn)
		throws TestMetadataException, SQLException {

		// Null or empty category properties are sent as a single space, so "" and null map to the
		// same value on the database side.
		catProp1 = makeEmptyString(catProp1);
		catProp2 = makeEmptyString(catProp2);
		catProp3 = makeEmptyString(catProp3);
		catProp4 = makeEmptyString(catProp4);
		catProp5 = makeEmptyString(catProp5);

		int result = 0;
		String err_desc = null;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			stmt =
				(OracleCallableStatement) conn.prepareCall(
					"BEGIN "
						+ "  MGMT_TEST_METADATA_EDIT.ENABLE_TEST_FOR_TARGET  "
						+ "(?,?,?,?,?,?,?,?,?,?,?); "
						+ "END;");

			stmt.clearParameters();

			//Bind the objects
			stmt.setString(iBind++, testType);
			stmt.setString(iBind++, targetType);
			// A missing version is bound as a typed VARCHAR NULL rather than a string.
			if (targetVersion == null) {
				stmt.setNull(iBind++, Types.VARCHAR);
			} else {
				stmt.setString(iBind++, targetVersion.toString());
			}
			stmt.setString(iBind++, catProp1);
			stmt.setString(iBind++, catProp2);
			stmt.setString(iBind++, catProp3);
			stmt.setString(iBind++, catProp4);
			stmt.setString(iBind++, catProp5);
			// The tenth input is fixed; callers cannot choose it.
			stmt.setString(iBind++, "oracle_beacon");

			//Bind the outs
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			stmt.execute();

			//Read results
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
		} finally {
			JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(err_desc);
		}

		return;
	}

	/**
	 * Binds arr at the given position, or a NULL of the named collection type when arr is null,
	 * because a typed NULL needs the SQL type name.
	 */
	private static void bindArray(
		OracleCallableStatement stmt,
		ARRAY arr,
		int bind,
		String bindType)
		throws SQLException {
		if (arr != null) {
			stmt.setARRAY(bind, arr);
		} else {
			stmt.setNull(bind, Types.ARRAY, bindType);
		}
	}

	/**
	 * Rejects an array whose SQL type name differs from the expected one, before its rows are
	 * unpacked. A null array throws NullPointerException here, not a TestMetadataException.
	 */
	private static void checkARRAY(ARRAY obj, String type)
		throws SQLException, TestMetadataException {
		String sqlType = obj.getSQLTypeName();
		if (!type.equals(sqlType)) {
			throw new TestMetadataException(
				"ARRAY type mismatch. Expected: "
					+ type
					+ " Received: "
					+ sqlType);
		}
	}

	/**
	 * Same check for a single STRUCT out parameter.
	 */
	private static void checkSTRUCT(STRUCT obj, String type)
		throws SQLException, TestMetadataException {
		String sqlType = obj.getSQLTypeName();
		if (!type.equals(sqlType)) {
			throw new TestMetadataException(
				"STRUCT type mismatch. Expected: "
					+ type
					+ " Received: "
					+ sqlType);
		}
	}
	
	/**
	 * Maps null and "" to " ", and returns anything else as it is, including strings that are
	 * already blank.
	 */
	private static String makeEmptyString( String val )
	{
	    if ((val == null) || val.equals(""))
	    {
	        return " ";
	    }
	    else 
	    {
	        return val;
	    }
	}
	
	/**
	 * Builds a cache key by joining each part with a leading underscore; a null part becomes
	 * "_null". For example {"DefaultPromotion[]", "http", null} gives
	 * "_DefaultPromotion[]_http_null". A part whose text is "null" collides with a real null, and
	 * parts containing "_" can collide with differently split parts.
	 */
	private static String assembleCacheName( Object[] obj )
	{
	    StringBuffer sb = new StringBuffer();
	    for (int i = 0; i < obj.length; i++)
	    {
	        // Uses toString, so the key depends on how Version and the other parts print.
	        if (obj[i] != null)
	        {
	            sb.append("_");
	            sb.append(obj[i].toString());
	        }
	        else
	        {
	            sb.append("_null");
	        }
	    }
	    return sb.toString();
	}

	/**
	 * Reads a list of Test Types. Tests will be returned in a
	 * basic 'display' form, filtered by Target Type, Version and
	 * category properties.
	 * @param targetType the Target Type name.
	 * @param version the Target Type version.
	 * @param ctx the servlet context used to obtain a connection.
	 * @param req the request used to obtain a connection.
	 * @return an array of TestMetadata objects.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized TestMetadata[] readTestList(
		String targetType,
		Version version,
		String catProp1,
		String catProp2,
		String catProp3,
		String catProp4,
		String catProp5,
		ServletContext ctx,
		HttpServletRequest req)
		throws SQLException, TestMetadataException 
	    {
		// A request-scoped connection cannot be obtained without both, so the call fails before
		// touching the cache.
		if (ctx == null || req == null) {
		    m_log.error("ctx == null || req == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] =
			new Object[] { "TestMetadata[]", targetType, version, catProp1, catProp2, catProp3, catProp4, catProp5 };
		String cacheName = assembleCacheName(nameArr);
		TestMetadata[] metadata =
			(TestMetadata[]) cache.getCachedObject(cacheName);

		// Cache hits return the same array instance to every caller; the entries were frozen with
		// setMutability(false) before caching.
		if (metadata != null) {
			return metadata;
		}

		//connect and fetch data
		OracleConnection conn = null;
		try {
			//connect to db through the controller
			conn = ControllerUtil.getConnection(ctx, req);
			metadata =
				_readTestList(targetType, version, catProp1, catProp2, catProp3, catProp4, catProp5, conn);
		} finally {
			// The connection is opened just for this read and closed even when the read throws.
			JDBCUtil.close(conn);
		}

		// Null results are not cached, so a later call retries the database.
		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}
		
	/**
	 * Reads a list of Test Types. Tests will be returned in a
	 * basic 'display' form, filtered by Target Type, Version and
	 * category properties.
	 * @param targetType the Target Type name.
	 * @param version the Target Type version.
	 * @param conn an open OracleConnection to the Repository.
	 * @return an array of TestMetadata objects.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized TestMetadata[] readTestList(
		String targetType,
		Version version,
		String catProp1,
		String catProp2,
		String catProp3,
		String catProp4,
		String catProp5,
		OracleConnection conn)
		throws SQLException, TestMetadataException 
	    {

		// This overload uses the caller's connection and never closes it; it shares cache keys
		// with the servlet overload, so either one can serve the other's cached result.
		if (conn == null) {
		    m_log.error("conn == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] =
			new Object[] { "TestMetadata[]", targetType, version, catProp1, catProp2, catProp3, catProp4, catProp5 };
		String cacheName = assembleCacheName(nameArr);
		TestMetadata[] metadata =
			(TestMetadata[]) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//fetch data using the given connection
		metadata =
			_readTestList(targetType, version, catProp1, catProp2, catProp3, catProp4, catProp5, conn);

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}


	private static TestMetadata[] _readTestList(
		String targetType,
		Version version,
		String catProp1,
		String catProp2,
		String catProp3,
		String catProp4,
		String catProp5,
		OracleConnection conn) throws SQLException, TestMetadataException 
	    {
		// Checked before any database work because the procedure requires a target type.
		if (targetType == null) {
			throw new TestMetadataException("Target type is null");
		}

		//Operation variables
		OracleCallableStatement stmt = null;

		String err_desc = null;
		int result = -1;
		ARRAY testARR = null;

		//Replace null or empty category properties with a single space
		catProp1 = makeEmptyString(catProp1);
		catProp2 = makeEmptyString(catProp2);
		catProp3 = makeEmptyString(catProp3);
		catProp4 = makeEmptyString(catProp4);
		catProp5 = makeEmptyString(catProp5);
		
		try {
		
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_READ.READ_TEST_LIST  "
					+ "(?,?,?,?,?,?,?,?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, targetType);

			if (version == null)
				stmt.setNull(iBind++, Types.VARCHAR);
			else
				stmt.setString(iBind++, version.toString());
				
			stmt.setString(iBind++,catProp1);
			stmt.setString(iBind++,catProp2);
			stmt.setString(iBind++,catProp3);
			stmt.setString(iBind++,catProp4);
			stmt.setString(iBind++,catProp5);

			//Bind the outs
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_DISPLAY_ARR");
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			//Execute and read results
			stmt.execute();
			// Outs come back in reverse: error text, status, then the display array.
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
			iBind--;
			testARR = stmt.getARRAY(iBind);
		} finally {
			JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(
				"Unable to test list: " + err_desc);
		}

		//Read the array
		TestMetadata[] results = readTestList(testARR);
		for( int i = 0; i < results.length; i++ )
		{
		    // Frozen before the array can reach the shared cache, so no caller can change an entry
		    // that others will receive.
		    results[i].setMutability(false);//freeze these now
		}
		return results;
	}

	//Helper method to READ the TestMetadata display objects
	private static TestMetadata[] readTestList(ARRAY results)
		throws SQLException, TestMetadataException 
	    {
		// Throws NullPointerException if the procedure returned a null array.
		checkARRAY(results, "SYSMAN.MGMT_TEST_DISPLAY_ARR");

		ArrayList list = new ArrayList();
		OracleResultSet rslt = null;
		try {
			rslt = (OracleResultSet) results.getResultSet();
			while (rslt.next()) {
                TestMetadata display = new TestMetadata();
				// Column 2 of an ARRAY result set holds the element value; column 1 holds its
				// index.
				display.unpackDisplay((oracle.sql.STRUCT)rslt.getSTRUCT(2));
				list.add(display);
			}
		} finally {
			if (rslt != null)
				rslt.close();
		}

		//Return the result
		return (TestMetadata[]) list.toArray(new TestMetadata[list.size()]);
	}


	/**
	 * Reads a test definition.
	 * @param testType the Test Type name.
	 * @param ctx the servlet context used to obtain a connection.
	 * @param req the request used to obtain a connection.
	 * @return a TestPropertyReader object representing the test.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized TestPropertyReader readProperties(
		String testType,
		ServletContext ctx,
		HttpServletRequest req)
		throws SQLException, TestMetadataException
	    {
		if (ctx == null || req == null) {
			m_log.error("ctx == null || req == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object objArr[] = new Object[]{"TestPropertyReader", testType};
		String cacheName = assembleCacheName(objArr);
		TestPropertyReader metadata =
			(TestPropertyReader) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//fetch data with an open connection
		OracleConnection conn = null;
		try {
			//connect to db through the controller
			conn = ControllerUtil.getConnection(ctx, req);
			metadata = _readProperties(testType, conn);
		} finally {
			JDBCUtil.close(conn);
		}

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}
	
	/**
	 * Reads a test definition.
	 * @param testType the Test Type name.
	 * @param conn an open OracleConnection to the Repository.
	 * @return a TestPropertyReader object representing the test.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized TestPropertyReader readProperties(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException 
	    {
		if (conn == null) {
			m_log.error("conn == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object objArr[] = new Object[]{"TestPropertyReader", testType};
		String cacheName = assembleCacheName(objArr);
		TestPropertyReader metadata =
			(TestPropertyReader) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//fetch data with an open connection
		metadata = _readProperties(testType, conn);

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}
	
	/**
	 * Reads the whole property definition in one call: the test object, then six arrays, then
	 * status and error text.
	 */
	private static TestPropertyReader _readProperties(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		//Output variables - available after execution
		String err_desc = null;
		int result = -1;

		//Create the ARRAY objects to store the results
		ARRAY levels = null;
		ARRAY choices = null;
		ARRAY propQuals = null;
		ARRAY properties = null;
		ARRAY groups = null;
		ARRAY testQuals = null;
		STRUCT metadata = null;

		OracleCallableStatement stmt = null;
		TestPropertyReader reader = new TestPropertyReader();

		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_READ.READ_TEST_PROPERTIES_ALL  "
					+ "(?,?,?,?,?,?,?,?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);

			//Bind the outs
			stmt.registerOutParameter(
				iBind++,
				Types.STRUCT,
				"SYSMAN.MGMT_TEST_METADATA_OBJ");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_QUALIFIER_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_PROP_GROUP_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_PROP_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_PROP_QUALIFIER_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_CHOICE_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_PROP_LEVEL_ARR");
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);
			//Execute and read results
			stmt.execute();
			// Reads go in reverse bind order: error, status, levels, choices, property qualifiers,
			// properties, groups, test qualifiers, then the test STRUCT. The array registrations
			// above must keep the same order.
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
			iBind--;
			levels = stmt.getARRAY(iBind);
			iBind--;
			choices = stmt.getARRAY(iBind);
			iBind--;
			propQuals = stmt.getARRAY(iBind);
			iBind--;
			properties = stmt.getARRAY(iBind);
			iBind--;
			groups = stmt.getARRAY(iBind);
			iBind--;
			testQuals = stmt.getARRAY(iBind);
			iBind--;
			metadata = stmt.getSTRUCT(iBind);

			//Check to make sure the operation returned no errors.
			if (result != 0) {
				throw new TestMetadataException(
					"Unable to read properties: " + err_desc);
			} 
			else {
			    reader.unpack(metadata);
			}
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		//Return the data to the servlet
	    reader.setTestType(testType);
		addQualifiersToTest(testQuals, reader);
	    readPropertiesWithGroups(groups, properties, propQuals, choices, levels, reader);
	    // Frozen last, after qualifiers and properties are attached, because a frozen reader is
	    // what the callers cache.
	    reader.setMutability(false);
		return reader;
	}
    
	/**
	 * Attaches each test-level qualifier in array order; used for TestPropertyReader,
	 * TestTargetMetrics and CollectionDescriptor.
	 */
	private static void addQualifiersToTest(
		ARRAY testQuals,
		TestMetadata metadata)
		throws SQLException, TestMetadataException 
	    {
		checkARRAY(testQuals, "SYSMAN.MGMT_TEST_QUALIFIER_ARR");

		OracleResultSet qualRslt = null;
		try {
			qualRslt = (OracleResultSet) testQuals.getResultSet();
			while (qualRslt.next()) {
                TestQualifier qual = new TestQualifier();
				qual.unpack(qualRslt.getSTRUCT(2));
				metadata.addQualifier(qual);
			}
		} finally {
			if (qualRslt != null)
				qualRslt.close();
		}
	}
    
    private static void readPropertiesWithGroups(
        ARRAY groups,
        ARRAY properties,
        ARRAY propQuals,
        ARRAY choices,
        ARRAY levels,
        TestPropertyReader reader)
        throws SQLException, TestMetadataException 
    {

        checkARRAY(groups, "SYSMAN.MGMT_TEST_PROP_GROUP_ARR");
        checkARRAY(properties, "SYSMAN.MGMT_TEST_PROP_ARR");
        checkARRAY(choices, "SYSMAN.MGMT_TEST_CHOICE_ARR");
        checkARRAY(levels, "SYSMAN.MGMT_TEST_PROP_LEVEL_ARR");
        checkARRAY(propQuals, "SYSMAN.MGMT_TEST_PROP_QUALIFIER_ARR");

        OracleResultSet groupRslt = null;
        // Groups are keyed by name; a repeated group name keeps the last one read.
        HashMap groupHash = new HashMap();
        try {
            groupRslt = (OracleResultSet) groups.getResultSet();
            while (groupRslt.next()) {
                TestPropertyGroup group = new TestPropertyGroup();
                group.unpack(groupRslt.getSTRUCT(2));
                groupHash.put(group.getGroupName(), group);
            }
        } finally {
            if (groupRslt != null)
                groupRslt.close();
        }

        // Properties are read separately from groups; how a property belongs to a group is settled
        // by setElements, not here.
        HashMap propMap = readPropertiesNoGroups(properties, propQuals, choices, levels );
        reader.setElements(groupHash,propMap);
    }
	
	private static HashMap readPropertiesNoGroups(
	        ARRAY properties,
	        ARRAY propQuals,
	        ARRAY choices,
			ARRAY levels)
		throws SQLException, TestMetadataException 
	    {

		checkARRAY(properties, "SYSMAN.MGMT_TEST_PROP_ARR");
		checkARRAY(choices, "SYSMAN.MGMT_TEST_CHOICE_ARR");
		checkARRAY(levels, "SYSMAN.MGMT_TEST_PROP_LEVEL_ARR");
		checkARRAY(propQuals, "SYSMAN.MGMT_TEST_PROP_QUALIFIER_ARR");

		//Read out the results into more usable objects.
		OracleResultSet propertyRslt = null;
		// Keyed by property name; a duplicate name replaces the earlier property, and choices,
		// levels and qualifiers then attach to the survivor.
		HashMap propertyHash = new HashMap();
		try {
			propertyRslt = (OracleResultSet) properties.getResultSet();
			while (propertyRslt.next()) {
                TestProperty prop = new TestProperty();
				prop.unpack(propertyRslt.getSTRUCT(2));
				propertyHash.put(prop.getPropertyName(), prop);
			}
		} finally {
			if (propertyRslt != null)
				propertyRslt.close();
		}

		//Process choice information
		OracleResultSet choiceRslt = null;
		try {
			choiceRslt = (OracleResultSet) choices.getResultSet();
			while (choiceRslt.next()) {
				TestPropertyChoice choice = new TestPropertyChoice();
				choice.unpack(choiceRslt.getSTRUCT(2));
				TestProperty prop = (TestProperty) propertyHash.get(choice.getPropertyName());
				// An orphan choice is logged and dropped rather than failing the whole read.
				if (prop != null)
					prop.addChoice(choice);
				else 
				{
					m_log.error(
						"Property for Choice not found. Property: "
							+ choice.getPropertyName()
							+ " Choice: "
							+ choice.getChoiceValue());
				}
			}
		} finally {
			if (choiceRslt != null)
				choiceRslt.close();
		}

		//Process Level information
		OracleResultSet levelRslt = null;
		try {
			levelRslt = (OracleResultSet) levels.getResultSet();
			while (levelRslt.next()) {
				TestPropertyLevel level = new TestPropertyLevel();
				level.unpack(levelRslt.getSTRUCT(2));
				// Orphan levels are logged and skipped, in the same way as choices.
				TestProperty prop = (TestProperty) propertyHash.get(level.getProperty());
				if (prop != null)
					prop.addLevel(level);
				else
				{
					m_log.error(
						"Property for Level not found. Property: "
							+ level.getProperty()
							+ " Level: "
							+ level.getLevel());
				}

			}
		} finally {
			if (levelRslt != null)
				levelRslt.close();
		}

		//Process qualifier information
		OracleResultSet qualRslt = null;
		try {
			qualRslt = (OracleResultSet) propQuals.getResultSet();
			while (qualRslt.next()) {
				TestPropertyQualifier qual = new TestPropertyQualifier();
				qual.unpack(qualRslt.getSTRUCT(2));
				// Orphan qualifiers are logged and skipped.
				TestProperty prop = (TestProperty) propertyHash.get(qual.getPropertyName());
				if (prop != null)
					prop.addQualifier(qual);
				else
				{
					m_log.error(
						"Property for Qualifier not found. Property: "
							+ qual.getPropertyName()
							+ " Qualifier: "
							+ qual.getName());
				}
			}
		} finally {
			if (qualRslt != null)
				qualRslt.close();
		}

		//Returns a map of properties by name.
		return propertyHash;
	}

	/**
	 * Reads a test definition from a specific Target perspective.
	 * @param testType the Test Type name.
	 * @param targetType the Target Type name.
	 * @param targetVersion the Target Version.
	 * @param ctx the servlet context used to obtain a connection.
	 * @param req the request used to obtain a connection.
	 * @return the TestTargetMetrics.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized TestTargetMetrics readMetricColumns(
		String testType,
		String targetType,
		Version targetVersion,
		ServletContext ctx,
		HttpServletRequest req)
		throws TestMetadataException, SQLException 
	{
		if (ctx == null || req == null) {
			m_log.error("ctx == null || req == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] =
			new Object[] { "TestTargetMetrics", testType, targetType, targetVersion };
		String cacheName = assembleCacheName(nameArr);
		TestTargetMetrics metadata =
			(TestTargetMetrics) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		OracleConnection conn = null;
		try {
			//connect to db through the controller
			conn = ControllerUtil.getConnection(ctx, req);
			metadata =
				_readMetricColumns(testType, targetType, targetVersion, conn);
		} finally {
			JDBCUtil.close(conn);
		}

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}

	/**
	 * Reads a test definition from a specific Target perspective.
	 * @param testType the Test Type name.
	 * @param targetType the Target Type name.
	 * @param targetVersion the Target Version.
	 * @param conn an open OracleConnection to the Repository.
	 * @return the TestTargetMetrics.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized TestTargetMetrics readMetricColumns(
		String testType,
		String targetType,
		Version targetVersion,
		OracleConnection conn)
		throws TestMetadataException, SQLException 
	{

		if (conn == null) {
		    m_log.error("conn == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "TestTargetMetrics", testType, targetType, targetVersion };
		String cacheName = assembleCacheName(nameArr);
		TestTargetMetrics metadata =
			(TestTargetMetrics) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//read the data using an existing connection
		metadata =
			_readMetricColumns(testType, targetType, targetVersion, conn);

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}
	private static TestTargetMetrics _readMetricColumns(
		String testType,
		String targetType,
		Version targetVersion,
		OracleConnection conn)
		throws TestMetadataException, SQLException {

		//Output variables - available after execution
		String err_desc = null;
		int result = -1;

		//Create the ARRAY objects to store the results
		ARRAY columns = null;
		ARRAY metrics = null;
		ARRAY testQuals = null;
		ARRAY promos = null;
		STRUCT test = null;

		OracleCallableStatement stmt = null;

		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_READ.READ_TEST_METRIC_COLUMNS  "
					+ "(?,?,?,?,?,?,?,?,?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);
			stmt.setString(iBind++, targetType);
			if (targetVersion == null)
				stmt.setNull(iBind++, Types.VARCHAR);
			else
				stmt.setString(iBind++, targetVersion.toString());
			// The fourth input is always bound as NULL.
			stmt.setNull(
				iBind++,
				Types.VARCHAR);

			//Bind the outs
			stmt.registerOutParameter(
				iBind++,
				Types.STRUCT,
				"SYSMAN.MGMT_TEST_METADATA_OBJ");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_QUALIFIER_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_METRIC_OUT_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_MCOLUMN_OUT_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_PROMOTION_ARR");
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);

			//Execute and read results
			stmt.execute();
			// Read back in reverse from the error text down to the test STRUCT.
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
			iBind--;
			promos = stmt.getARRAY(iBind);
			iBind--;
			columns = stmt.getARRAY(iBind);
			iBind--;
			metrics = stmt.getARRAY(iBind);
			iBind--;
			testQuals = stmt.getARRAY(iBind);
			iBind--;
			test = stmt.getSTRUCT(iBind);
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		//Check to make sure the operation returned no errors.
		if (result != 0) {
			throw new TestMetadataException(
				"Unable to read metrics: " + err_desc);
		}

		//Pack the structures up into new and completed objects.
		TestTargetMetrics resultObj = new TestTargetMetrics();

		//Create the base metadata
		resultObj.unpack(test);
		resultObj.setTargetType(targetType);
		// Target fields are set from the arguments, since the procedure does not return them.
		resultObj.setTargetVersion(targetVersion);

		//Add metric columns to the metadata
		resultObj.setMetrics(readMetricColumns(metrics, columns));

		//Add qualifiers
		addQualifiersToTest(testQuals, resultObj);

		//Add promotions
		DefaultPromotion[] arrayPromos = readDefaultPromotions( promos );
		resultObj.setDefaultPromotions(arrayPromos);
		for( int i = 0; i < arrayPromos.length; i++ )
		{
		    // Promotions are frozen one by one before the whole result is frozen and cached.
		    arrayPromos[i].setMutability(false);
		}

		//Return the data to the servlet
		resultObj.setMutability(false, true);
		return resultObj;
	}

	private static MetricOut[] readMetricColumns(
		ARRAY metrics,
		ARRAY columns)
		throws SQLException, TestMetadataException {
		checkARRAY(metrics, "SYSMAN.MGMT_TEST_METRIC_OUT_ARR");
		checkARRAY(columns, "SYSMAN.MGMT_TEST_MCOLUMN_OUT_ARR");

		OracleResultSet metricsRslt = null;
		OracleResultSet columnsRslt = null;
		// metricList keeps the database order for the result, and metricMap allows lookup by name;
		// both hold the same objects.
		ArrayList metricList = new ArrayList(4);
		HashMap metricMap = new HashMap();

		MetricOut currentMetric = null;
		try {
			metricsRslt = (OracleResultSet) metrics.getResultSet();
			while (metricsRslt.next()) {
			    STRUCT struct = (STRUCT)metricsRslt.getSTRUCT(2);
				currentMetric = new MetricOut();
				currentMetric.unpack(struct);
				metricList.add(currentMetric);
				metricMap.put(currentMetric.getMetricName(), currentMetric);
			}
		} finally {
			if (metricsRslt != null)
				metricsRslt.close();
		}

		try {
			columnsRslt = (OracleResultSet) columns.getResultSet();
			while (columnsRslt.next()) {
			    STRUCT struct = (STRUCT)columnsRslt.getSTRUCT(2);
				MetricColumnOut column = new MetricColumnOut();
				column.unpack(struct);

				MetricOut thisMetric = null;
				String metricName = column.getMetricName();

				// Shortcut for columns that arrive grouped by metric: when the name matches the
				// last metric held, the map lookup is skipped. currentMetric is never updated in
				// this loop, so after the metrics pass it is always the last metric read. A column
				// with a null metric name throws NullPointerException here.
				if (currentMetric != null
					&& metricName.equals(currentMetric.getMetricName())) {
					thisMetric = currentMetric;
				} else {
					thisMetric = (MetricOut) metricMap.get(metricName);
				}

				if (thisMetric != null) {
					thisMetric.addMetricColumn(column);
				} 
				else {
					// A column whose metric is missing is logged and skipped.
					m_log.error("Metric is null : " + column.getMetricName());
				}
			}
		} finally {
			if (columnsRslt != null)
				columnsRslt.close();
		}

		return (MetricOut[]) metricList.toArray(new MetricOut[metricList.size()]);
	}

	/**
	 * Reads the default promotions for a test.
	 * @param testType the Test Type name.
	 * @param ctx the servlet context used to obtain a connection.
	 * @param req the request used to obtain a connection.
	 * @return an array of DefaultPromotion objects.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized DefaultPromotion[] readDefaultPromotions(
		String testType,
		ServletContext ctx,
		HttpServletRequest req)
		throws SQLException, TestMetadataException 
	    {

		if (ctx == null || req == null) {
		    m_log.error("ctx == null || req == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "DefaultPromotion[]", testType };
		String cacheName = assembleCacheName(nameArr);
		DefaultPromotion[] metadata =
			(DefaultPromotion[]) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//open conn and read data
		OracleConnection conn = null;
		try {
			//connect to db through the controller
			conn = ControllerUtil.getConnection(ctx, req);
			metadata = _readDefaultPromotions(testType, conn);
		} finally {
			JDBCUtil.close(conn);
		}

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}
	
	/**
	 * Reads the default promotions for a test.
	 * @param testType the Test Type name.
	 * @param conn an open OracleConnection to the Repository.
	 * @return an array of DefaultPromotion objects.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized DefaultPromotion[] readDefaultPromotions(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException 
	    {

		if (conn == null) {
		    m_log.error("conn == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "DefaultPromotion[]", testType };
		String cacheName = assembleCacheName(nameArr);
		DefaultPromotion[] metadata =
			(DefaultPromotion[]) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//use existing connection to read data
		metadata = _readDefaultPromotions(testType, conn);

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}

	private static DefaultPromotion[] _readDefaultPromotions(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		//Output variables - available after execution
		String err_desc = null;
		int result = -1;

		//Create the ARRAY objects to store the results
		ARRAY promos = null;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_READ.READ_DEFAULT_PROMOTIONS  "
					+ "(?,?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);

			//Bind the outs
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_PROMOTION_ARR");
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);
			//Execute and read results
			stmt.execute();
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
			iBind--;
			promos = stmt.getARRAY(iBind);
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		// A nonzero status throws before the promotions array is touched.
		if (result != 0)
			throw new TestMetadataException("Cannot Read Data. " + err_desc);

		//Read out the results
		DefaultPromotion[] arrayPromos = readDefaultPromotions(promos);
		for( int i = 0; i < arrayPromos.length; i++ )
		{
		    // Frozen here because the caller caches this array.
		    arrayPromos[i].setMutability(false);
		}
		return arrayPromos;
	}

	private static DefaultPromotion[] readDefaultPromotions(ARRAY promotions)
		throws SQLException, TestMetadataException {
		checkARRAY(promotions, "SYSMAN.MGMT_TEST_PROMOTION_ARR");

		OracleResultSet promotionRslt = null;
		// The initial capacity is only a sizing hint; any number of rows is accepted.
		ArrayList list = new ArrayList(16);
		try {
			promotionRslt = (OracleResultSet) promotions.getResultSet();
			while (promotionRslt.next()) {
				STRUCT struct = promotionRslt.getSTRUCT(2);
				DefaultPromotion promo = new DefaultPromotion();
				promo.unpack(struct);
				list.add(promo);
			}
		} finally {
			if (promotionRslt != null)
				promotionRslt.close();
		}

		return (DefaultPromotion[]) list.toArray(
			new DefaultPromotion[list.size()]);
	}

	/**
	 * Reads the default thresholds for a test.
	 * @param testType the Test Type name.
	 * @param ctx the servlet context used to obtain a connection.
	 * @param req the request used to obtain a connection.
	 * @return an array of DefaultThreshold objects.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized DefaultThreshold[] readDefaultThresholds(
		String testType,
		ServletContext ctx,
		HttpServletRequest req)
		throws SQLException, TestMetadataException 
	    {

		if (ctx == null || req == null) {
		    m_log.error("ctx == null || req == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "DefaultThreshold[]", testType };
		String cacheName = assembleCacheName(nameArr);
		DefaultThreshold[] metadata =
			(DefaultThreshold[]) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//open conn and read data
		OracleConnection conn = null;
		try {
			//connect to db through the controller
			conn = ControllerUtil.getConnection(ctx, req);
			metadata = _readDefaultThresholds(testType, conn);
		} finally {
			JDBCUtil.close(conn);
		}

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}

	/**
		 * Reads the default thresholds for a test.
		 * @param testType the Test Type name.
		 * @param conn an open OracleConnection to the Repository.
		 * @return an array of DefaultThreshold objects.
		 * @throws TestMetadataException if the operation returns an error.
		 */
	public static synchronized DefaultThreshold[] readDefaultThresholds(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException 
	{

		if (conn == null) {
		    m_log.error("conn == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "DefaultThreshold[]", testType };
		String cacheName = assembleCacheName(nameArr);
		DefaultThreshold[] metadata =
			(DefaultThreshold[]) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//read data using existing connection
		metadata = _readDefaultThresholds(testType, conn);

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}

	private static DefaultThreshold[] _readDefaultThresholds(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		//Output variables - available after execution
		String err_desc = null;
		int result = -1;

		//Create the ARRAY objects to store the results
		ARRAY thresh = null;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_READ.READ_DEFAULT_THRESHOLDS  "
					+ "(?,?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);

			//Bind the outs
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_THRESHOLDS_ARR");
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);
			//Execute and read results
			stmt.execute();
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
			iBind--;
			thresh = stmt.getARRAY(iBind);
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		if (result != 0)
			throw new TestMetadataException("Cannot Read Data. " + err_desc);

		//return the final output
		DefaultThreshold[] array = readDefaultThresholds(thresh);
		for( int i = 0; i < array.length; i++ )
		{
		    // Each threshold is frozen before the array is cached.
		    array[i].setMutability(false);
		}
		return array;
	}

	private static DefaultThreshold[] readDefaultThresholds(ARRAY thresholds)
		throws SQLException, TestMetadataException {
		checkARRAY(thresholds, "SYSMAN.MGMT_TEST_THRESHOLDS_ARR");

		OracleResultSet thresholdRslt = null;
		ArrayList list = new ArrayList(16);
		try {
			thresholdRslt = (OracleResultSet) thresholds.getResultSet();
			while (thresholdRslt.next()) {
				STRUCT struct = thresholdRslt.getSTRUCT(2);
				DefaultThreshold thresh = new DefaultThreshold();
				thresh.unpack(struct);
				list.add(thresh);
			}
		} finally {
			if (thresholdRslt != null)
				thresholdRslt.close();
		}

		return (DefaultThreshold[]) list.toArray(
			new DefaultThreshold[list.size()]);
	}

	/**
	 * Reads a test definition for configuring the execution of the collection.
	 * 
	 * @param testType the Test Type name.
	 * @param ctx the servlet context used to obtain a connection.
	 * @param req the request used to obtain a connection.
	 * @return the CollectionDescriptor for the collection.
	 * @throws TestMetadataException if the operation returns an error.
	 */
	public static synchronized CollectionDescriptor readCollectionDescriptor(
		String testType,
		ServletContext ctx,
		HttpServletRequest req)
		throws SQLException, TestMetadataException {

		if (ctx == null || req == null) {
		    m_log.error("ctx == null || req == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "CollectionDescriptor", testType };
		String cacheName = assembleCacheName(nameArr);
		CollectionDescriptor metadata =
			(CollectionDescriptor) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//fetch then close conn
		OracleConnection conn = null;
		try {
			//connect to db through the controller
			conn = ControllerUtil.getConnection(ctx, req);
			metadata = _readCollectionDescriptor(testType, conn);
		} finally {
			JDBCUtil.close(conn);
		}

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}

	/**
		 * Reads a test definition for configuring the execution of the collection.
		 * 
		 * @param testType the Test Type name.
		 * @param conn an open OracleConnection to the Repository.
		 * @return the CollectionDescriptor for the collection.
		 * @throws TestMetadataException if the operation returns an error.
		 */
	public static synchronized CollectionDescriptor readCollectionDescriptor(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		if (conn == null) {
		    m_log.error("conn == null");
			throw new TestMetadataException("Unable to fetch data");
		}

		//check cache
		Object nameArr[] = new Object[] { "CollectionDescriptor", testType };
		String cacheName = assembleCacheName(nameArr);
		CollectionDescriptor metadata =
			(CollectionDescriptor) cache.getCachedObject(cacheName);

		if (metadata != null) {
			return metadata;
		}

		//fetch data using the given connection
		metadata = _readCollectionDescriptor(testType, conn);

		if (metadata != null) {
			cache.setCachedObject(
				cacheName,
				metadata,
				CACHE_TIMEOUT,
				1);
		}

		return metadata;
	}

	private static CollectionDescriptor _readCollectionDescriptor(
		String testType,
		OracleConnection conn)
		throws SQLException, TestMetadataException {

		//Output variables - available after execution
		String err_desc = null;
		int result = -1;

		//Create the ARRAY objects to store the results
		STRUCT test = null;
		ARRAY testQuals = null;
		ARRAY metrics = null;
		ARRAY columns = null;
		ARRAY properties = null;

		OracleCallableStatement stmt = null;
		try {
			int iBind = 1;
			String call =
				"BEGIN "
					+ "  MGMT_TEST_METADATA_READ.READ_COLLECTION_METADATA  "
					+ "(?,?,?,?,?,?,?,?); "
					+ "END;";
			stmt = (OracleCallableStatement) conn.prepareCall(call);

			stmt.clearParameters();

			//Bind the inputs
			stmt.setString(iBind++, testType);

			//Bind the outs
			stmt.registerOutParameter(
				iBind++,
				Types.STRUCT,
				"SYSMAN.MGMT_TEST_METADATA_OBJ");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_QUALIFIER_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_METRIC_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_MCOLUMN_VER_ARR");
			stmt.registerOutParameter(
				iBind++,
				Types.ARRAY,
				"SYSMAN.MGMT_TEST_MPROP_VER_ARR");
			stmt.registerOutParameter(iBind++, Types.INTEGER);
			stmt.registerOutParameter(iBind++, Types.VARCHAR);
			//Execute and pull the outs
			stmt.execute();
			// Reverse read order: error, status, properties, columns, metrics, qualifiers, then
			// the test STRUCT.
			iBind--;
			err_desc = stmt.getString(iBind);
			iBind--;
			result = stmt.getInt(iBind);
			iBind--;
			properties = stmt.getARRAY(iBind);
			iBind--;
			columns = stmt.getARRAY(iBind);
			iBind--;
			metrics = stmt.getARRAY(iBind);
			iBind--;
			testQuals = stmt.getARRAY(iBind);
			iBind--;
			test = stmt.getSTRUCT(iBind);
		} finally {
			if (stmt != null)
				JDBCUtil.close(stmt);
		}

		if (result != 0)
			throw new TestMetadataException("Cannot Read Data. " + err_desc);

		//Return the result object
		CollectionDescriptor collectionDescriptor =
			readCollectionDescriptor(test, testQuals, metrics, columns, properties);
		return collectionDescriptor;
	}

	private static CollectionDescriptor readCollectionDescriptor(
		STRUCT testMetadata,
		ARRAY testQuals,
		ARRAY metrics,
		ARRAY valid_columns,
		ARRAY valid_props)
		throws SQLException, TestMetadataException 
	{
		// The STRUCT and all four arrays are checked before any unpacking; a null out value throws
		// NullPointerException.
		checkSTRUCT(testMetadata, "SYSMAN.MGMT_TEST_METADATA_OBJ");
		checkARRAY(metrics, "SYSMAN.MGMT_TEST_METRIC_ARR");
		checkARRAY(valid_columns, "SYSMAN.MGMT_TEST_MCOLUMN_VER_ARR");
		checkARRAY(valid_props, "SYSMAN.MGMT_TEST_MPROP_VER_ARR");
		checkARRAY(testQuals, "SYSMAN.MGMT_TEST_QUALIFIER_ARR");

		CollectionDescriptor descriptor = new CollectionDescriptor();
		descriptor.unpack(testMetadata);

		// This result set is never opened here; properties are read inside readVersionedMetrics.
		OracleResultSet propsRslt = null;

		ArrayList metricList = readVersionedMetrics( metrics, valid_columns, valid_props );
		Iterator it = metricList.iterator();
		while( it.hasNext() )
		{
		    CollectionMetric metric = ((CollectionMetric)it.next());
			descriptor.addMetric(metric);
		}
		addQualifiersToTest( testQuals, descriptor );
		// The descriptor is frozen only after every metric and qualifier has been added.
		descriptor.setMutability(false,true );
		return descriptor;
	}
	
	/**
	 * Returns the metrics in database order, each carrying its versioned columns and properties.
	 */
	private static ArrayList readVersionedMetrics( 
		ARRAY metrics,
		ARRAY valid_columns,
		ARRAY valid_props )
        throws SQLException, TestMetadataException
	{
	    OracleResultSet metricsRslt = null;
		OracleResultSet validColumnsRslt = null;
		OracleResultSet validPropsRslt = null;
		
		ArrayList metricList = new ArrayList(4);
		CollectionMetric currentMetric = null;
		HashMap metricMap = new HashMap();
		try {
			metricsRslt = (OracleResultSet) metrics.getResultSet();
			while (metricsRslt.next()) {
				currentMetric = new CollectionMetric();
				currentMetric.unpack(metricsRslt.getSTRUCT(2));
				metricMap.put(currentMetric.getMetricName(), currentMetric);
				metricList.add( currentMetric );
			}
		} finally {
			if (metricsRslt != null)
				metricsRslt.close();
		}

		//set the valid columns on each version	
		try {
			validColumnsRslt = (OracleResultSet) valid_columns.getResultSet();
			while (validColumnsRslt.next()) {
			    STRUCT struct = (STRUCT)validColumnsRslt.getSTRUCT(2);
				// Attribute positions are fixed by the MGMT_TEST_MCOLUMN_VER_ARR element type:
				// metric name, column name, then version text.
				Object[] obj = struct.getAttributes();

				String metricName = (String) obj[0];
				String columnName = (String) obj[1];
				Version version = null;
				// A null version is passed on as null, in place of a parsed Version.
				if( obj[2] != null )
				{
				    version = new Version((String) obj[2]);
				}

				CollectionMetric thisMetric = null;
				// Rows for the same metric usually come together, so the last matched metric is
				// tried before the map.
				if (currentMetric != null
					&& metricName.equals(currentMetric.getMetricName())) {
					thisMetric = currentMetric;
				} else {
					thisMetric = (CollectionMetric) metricMap.get(metricName);
				}

				if (thisMetric != null) {
					// Remembers the match so the next row for the same metric skips the map
					// lookup.
					currentMetric = thisMetric;
					thisMetric.addMetricColumn(version,columnName);
				} else {
					m_log.error(
						"TestMetadataUtil.readVersionedMetrics : thisMetric is null : " + metricName);
				}
			}
		} finally {
			if (validColumnsRslt != null)
				validColumnsRslt.close();
		}

		try
		{
			validPropsRslt = (OracleResultSet)valid_props.getResultSet();
			while (validPropsRslt.next()) 
			{
				STRUCT struct = (STRUCT)validPropsRslt.getSTRUCT(2);
				MetricProperty property = new MetricProperty();
				property.unpack(struct);
				
				String metricName = property.getMetricName();
				CollectionMetric thisMetric = null;
				if( currentMetric != null && 
				        metricName.equals(currentMetric.getMetricName())) 
				{
				    thisMetric = currentMetric;
				}
				else
				{
				    thisMetric = (CollectionMetric) metricMap.get(metricName);
				}
				if (thisMetric != null) {
				    // currentMetric carries over from the column pass, so a property for the
				    // metric last seen there skips the lookup.
				    currentMetric = thisMetric;
				    thisMetric.addProperty(property);
				} else {
					// Properties for unknown metrics are logged and dropped, as unmatched columns
					// are.
					m_log.error(
						"TestMetadataUtil.readVersionedMetrics : thisMetric is null : " + metricName);
				}
			}
		} finally {
			if (validPropsRslt != null)
				validPropsRslt.close();
		}
		return metricList;
	}
}
