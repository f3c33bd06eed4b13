/*
 * Builds a test type's metadata from a properties file and stores it in the repository through
 * TestMetadataUtil, and can also remove a test type with stored procedure calls. The constructor
 * fixes the file path. createCompleteTest loads the file into testInputProps and runs the create
 * methods in a set order. Most of these methods read numbered, comma-separated keys and fill a
 * shared list field, and a single insertTest call then stores all of them. Metric properties and
 * target enablement are written afterwards, in separate calls on the same connection.
 * deleteCompleteTest removes the target type, a response metric and the test, then commits and
 * closes the connection it was given.
 */
package oracle.sysman.eml.test.ocs;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.NUMBER;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestMetric;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyGroup;
import oracle.sysman.util.jdk.Version;

/*
*Creates and inserts the complete Test Meta Data object into the Repository
*for a new Test Meta-Data Object Types.
*The Meta-Data Object includes
*1.Property-Groups and Properties
*2.Stray Properties
*3.Metrics and its Columns
*4.Default Promotions
*5.Default Thresholds
*6.Metric Properties (Query Descriptors) for metrics whose return Type is a SET OF RECORDS.
*7.The list of Target-Types and the versions for which the Test is to be enabled.
* 
* The sub-routine for each of these steps can be edited to include the necessary changes
*/
public class CreateTestType {
  /**
   * Built by createTestMetadataObject and null until then; createDefaultPromotions writes
   * qualifier values into it, so it must exist before promotions are read.
   */
  TestMetadata test = null;
  ArrayList propertyGroups = null;
  ArrayList strayProperties = new ArrayList();
  ArrayList defaultPromotions = null;
  ArrayList defaultThresholds = null;
  ArrayList metrics = null;
  /**
   * Filled by createCompleteTest and read by every create method; Properties.load adds to the
   * existing entries, so a second call keeps any key from the first load that the new file does
   * not overwrite.
   */
  Properties testInputProps = new Properties();
  ArrayList metricProperties = null;
  String oracleHome = null;
  String separator = null;
  String testPropertiesPath = null;

  public CreateTestType(String oracleHome, String propertyFileName) {
    System.out.println("  ********   ORACLE_HOME is " + oracleHome);
    this.separator = System.getProperty("file.separator");
    // For example, oracleHome "/oh" and file "t.properties" give
    // "/oh/sysman/admin/emdrep/prop/t.properties" on a system whose file separator is "/".
    this.testPropertiesPath =
        (oracleHome + separator + "sysman" + separator + "admin" + separator +
         "emdrep" + separator + "prop" + separator + propertyFileName);
    System.out.println("test properties path: " + testPropertiesPath);
  }


  /**
   * Reads the file, builds every metadata part into the fields, inserts them with one call, then
   * adds metric properties and enables the test for each enable_testN entry; it does not commit or
   * close conn.
   */
  public void createCompleteTest(OracleConnection conn) throws Exception {
    try {
      // Properties.load reads the file as ISO 8859-1 with backslash escapes. The stream is closed
      // once loading ends, whether or not it succeeded.
      FileInputStream propsIn = new FileInputStream(this.testPropertiesPath);
      try {
        testInputProps.load(propsIn);
      } finally {
        propsIn.close();
      }

      // createTestMetadataObject must come first: it throws when test_metadata is missing, and
      // createDefaultPromotions dereferences test when a promotion is marked as the default chart.
      createTestMetadataObject();
      createPropertyGroups();
      createStrayProperties();
      createDefaultPromotions();
      createDefaultThresholds();
      createMetrics4TestType();

      // All six parts go to the repository together here, so each list must already be built;
      // metric properties and enablement depend on this insert and follow it.
      TestMetadataUtil.insertTest(test, propertyGroups, strayProperties,
                                  defaultPromotions, defaultThresholds,
                                  metrics, conn);

      //Takes care of Metric Properties ( QueryDescriptor )
      createQueryDescriptor(conn);
      //Enables the above test meta data object for a list of target-types
      String enableTestInf = new String();
      int enableTestCount = 1;
      // Keys are read from enable_test1 upward and stop at the first missing number, so with
      // enable_test1 and enable_test3 but no enable_test2 only the first is used.
      while ((enableTestInf =
              testInputProps.getProperty("enable_test" + enableTestCount)) !=
             null) {
        // StringTokenizer treats consecutive commas as one delimiter, so an empty field cannot be
        // written and later fields shift left; the first three fields are test type, target type
        // and version, and a line with fewer throws NoSuchElementException.
        StringTokenizer testInfToken = new StringTokenizer(enableTestInf, ",");
        String testType = (String)testInfToken.nextElement();
        String targetType = (String)testInfToken.nextElement();
        Version targetVersion =
            new Version((String)testInfToken.nextElement());
        // Up to five optional category values follow and default to an empty string;
        // "t,host,1.0,a" gives catProp1 "a" and empty strings for the other four, and any tokens
        // after the fifth are ignored.
        String catProp1 = ((testInfToken.hasMoreElements()) ?
                           (String)testInfToken.nextElement() : "");
        String catProp2 = ((testInfToken.hasMoreElements()) ?
                           (String)testInfToken.nextElement() : "");
        String catProp3 = ((testInfToken.hasMoreElements()) ?
                           (String)testInfToken.nextElement() : "");
        String catProp4 = ((testInfToken.hasMoreElements()) ?
                           (String)testInfToken.nextElement() : "");
        String catProp5 = ((testInfToken.hasMoreElements()) ?
                           (String)testInfToken.nextElement() : "");

        TestMetadataUtil.enableTestForTarget(testType, targetType,
                                             targetVersion, catProp1,
                                             catProp2, catProp3,
                                             catProp4, catProp5, conn);
        enableTestCount++;
        System.out.println("Enabled test for: " + testType + " " + targetType +
                           " " + targetVersion);
      }

    } catch (IOException ioe) {
      ioe.printStackTrace();
      throw ioe;
    } catch (TestMetadataException tmde) {
      tmde.printStackTrace();
      throw tmde;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
      throw sqle;
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
    // Reached only when no exception was thrown above.
    System.out.println("CreateTestType:createCompleteTest: END");
  }

  /**
   * Derives both names from testName: "web" deletes target type "web_test", metric "web_response"
   * of target type "oracle_beacon", and test "web_test". Errors are printed rather than thrown,
   * and conn is committed and closed whatever happens.
   */
  public void deleteCompleteTest(String testName, OracleConnection conn) {
    OracleCallableStatement stmt = null;
    try {
      String target_type = testName + "_test";
      // The first call removes the target type; its statement is closed before stmt is reused for
      // the metric call.
      stmt =
          (OracleCallableStatement)conn.prepareCall("{call MGMT_TARGET.delete_target_type(?)}");
      stmt.setString(1, new String(target_type));
      stmt.execute();
      stmt.clearParameters();
      stmt.close();
      //Deleting Metric for Target
      stmt =
          (OracleCallableStatement)conn.prepareCall("{call mgmt_metric.delete_metric( ?,?,?,?)}");
      // The metric is addressed by target type, metric name and the fixed type version "3.0", plus
      // a valid-if array as the fourth argument.
      stmt.setString(1, new String("oracle_beacon"));
      stmt.setString(2, new String(testName + "_response"));
      stmt.setString(3, new String("3.0"));
      ArrayDescriptor arrayDesc =
        ArrayDescriptor.createDescriptor("MGMT_VALIDIF_ARRAY", conn);
      Object nvObj[][] = new Object[][] { { " ", " " } };
      // One row of five nulls, wrapped as a MGMT_VALIDIF_ARRAY for the fourth parameter.
      Object validIfObjArr[][] =
          new Object[][] { { null, null, null, null, null } };
      ARRAY nvArray = new ARRAY(arrayDesc, conn, validIfObjArr);
      stmt.setARRAY(4, nvArray);
      stmt.execute();
      stmt.clearParameters();

      // Runs last, after both stored procedure calls have succeeded; a failure in either call
      // skips it.
      TestMetadataUtil.deleteTest(testName + "_test", conn);
      System.out.println("CreateTestType:deleteCompleteTest: Successfully deleted =" +
                         testName);

    } catch (TestMetadataException tmde) {
      // A failure is logged and the transaction is rolled back, but the method returns normally,
      // so callers cannot tell success from failure by return or exception.
      System.out.println("CreateTestType:deleteCompleteTest:Test Meta Data Exception " +
                         tmde.getMessage());
      tmde.printStackTrace();
      try {
        if (conn != null)
          conn.rollback();
      } catch (SQLException sqlExp) {
        System.out.println("CreateTestType:deleteCompleteTest:SQL Exception " +
                           sqlExp.getMessage());
        sqlExp.printStackTrace();
      }
    } catch (SQLException sqle) {
      System.out.println("CreateTestType:deleteCompleteTest:SQL Exception " +
                         sqle.getMessage());
      sqle.printStackTrace();
      try {
        if (conn != null)
          conn.rollback();
      } catch (SQLException sqlExp) {
        System.out.println("CreateTestType:deleteCompleteTest:SQL Exception " +
                           sqlExp.getMessage());
        sqlExp.printStackTrace();
      }
    } finally {
      // The finally block commits even after a rollback, then closes stmt and conn; conn cannot be
      // used by the caller after this method returns.
      try {
        if (conn != null) {
          conn.commit();
          // stmt is null when prepareCall itself failed, and then only conn is closed.
          if (stmt != null)
            stmt.close();
          conn.close();
        }
      } catch (SQLException sqlExp) {
        System.out.println("CreateTestType:deleteCompleteTest:SQL Exception in finally block " +
                           sqlExp.getMessage());
        sqlExp.printStackTrace();
      }
    }
    System.out.println("CreateTestType:deleteCompleteTest: END");
    System.out.println("CreateTestType:deleteCompleteTest: END");
  }


  /**
   * Reads test_metric_propN lines as target type, version, metric name, property name, scope,
   * optional flag and an optional encrypt flag, and inserts them in one call.
   */
  private void createQueryDescriptor(OracleConnection conn) throws SQLException,
                                                                   TestMetadataException {
    // This local list is the one passed to insertMetricProperties; it is rebuilt on each call.
    ArrayList metricProperties = new ArrayList();

    String metricPropInf = new String();
    int metricPropCount = 1;
    while ((metricPropInf =
            testInputProps.getProperty("test_metric_prop" + metricPropCount)) !=
           null) {
      StringTokenizer testInfToken = new StringTokenizer(metricPropInf, ",");
      MetricProperty metricProperty = new MetricProperty();
      metricProperty.setTargetType((String)testInfToken.nextElement());
      metricProperty.setTypeMetaVer(new Version((String)testInfToken.nextElement()));
      metricProperty.setMetricName((String)testInfToken.nextElement());
      metricProperty.setPropertyName((String)testInfToken.nextElement());
      metricProperty.setScope((String)testInfToken.nextElement());
      String isOptional = (String)testInfToken.nextElement();
      // Only "Y" in any letter case sets optional; every other value clears it.
      if (isOptional.equalsIgnoreCase("Y"))
        metricProperty.setOptional(true);
      else
        metricProperty.setOptional(false);
      // The encrypt field may be left off, and then setEncrypt is not called at all.
      if (testInfToken.hasMoreElements()) {
        String isEncrypted = (String)testInfToken.nextElement();
        if (isEncrypted.equalsIgnoreCase("Y"))
          metricProperty.setEncrypt(true);
        else
          metricProperty.setEncrypt(false);
      }
      metricProperties.add(metricProperty);
      metricPropCount++;
    }
    // Runs with an empty list when test_metric_prop1 is absent.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);
  }

  /**
   * Builds one 27-parameter mgmt_metric.create_metric call for target type "oracle_beacon" from
   * Beacon_Metric and Beacon_Metric_ColN; Beacon_Metric holds the metric name, the column count
   * and the value for parameter 14.
   */
  private void insertMetrics4Beacon(OracleConnection conn) throws SQLException {

    OracleCallableStatement stmt = null;


    try {
      stmt =
          (OracleCallableStatement)conn.prepareCall("{call mgmt_metric.create_metric( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
      stmt.clearParameters();
      stmt.setString(1, new String("oracle_beacon"));
      String beaconmetricInf = testInputProps.getProperty("Beacon_Metric");
      StringTokenizer testInfToken =
        new StringTokenizer(beaconmetricInf, ",");
      stmt.setString(2, testInfToken.nextToken());
      // The count must match the number of Beacon_Metric_ColN keys: more keys overrun columnObj
      // with ArrayIndexOutOfBoundsException, and fewer leave rows of nulls at the end.
      int columCount =
          Integer.parseInt(testInfToken.nextToken()); //keeping track of number of columns
      stmt.setString(3, new String("3.0"));
      ArrayDescriptor arrayDesc =
        ArrayDescriptor.createDescriptor("MGMT_VALIDIF_ARRAY", conn);
      // One row of two single spaces, used below for both the snapshot and the category arrays.
      Object nvObj[][] = new Object[][] { { " ", " " } };
      Object validIfObjArr[][] =
          new Object[][] { { null, null, null, null, null } };
      ARRAY nvArray = new ARRAY(arrayDesc, conn, validIfObjArr);
      stmt.setARRAY(4, nvArray);
      // Parameters 5 to 13 and 15 to 19 are fixed values; only parameters 2 and 14 and the column
      // array come from the properties file.
      stmt.setInt(5, 5);
      stmt.setInt(6, 0);
      stmt.setString(7, new String(""));
      stmt.setString(8, new String(""));
      stmt.setString(9, new String(""));
      stmt.setString(10, new String(""));
      stmt.setString(11, new String(""));
      stmt.setString(12, new String(""));
      stmt.setString(13, new String(""));
      stmt.setString(14, testInfToken.nextToken());
      stmt.setNUMBER(15, new NUMBER(0));
      stmt.setString(16, new String("ORACLE"));
      stmt.setNUMBER(17, new NUMBER(2));
      stmt.setString(18, new String("MGMT_ADMIN_DATA.EVALUATE_MGMT_METRICS"));
      stmt.setNUMBER(19, new NUMBER(0));
      arrayDesc =
          ArrayDescriptor.createDescriptor("MGMT_SNAPSHOT_ARRAY", conn);
      ARRAY snapshotArray = new ARRAY(arrayDesc, conn, nvObj);
      stmt.setARRAY(20, snapshotArray);
      arrayDesc =
          ArrayDescriptor.createDescriptor("MGMT_CATEGORY_ARRAY", conn);
      ARRAY categoryArray = new ARRAY(arrayDesc, conn, nvObj);
      stmt.setARRAY(21, categoryArray);
      arrayDesc =
          ArrayDescriptor.createDescriptor("MGMT_METRIC_COLUMN_ARRAY", conn);
      // One row per column, each with 16 positions in the order the MGMT_METRIC_COLUMN_ARRAY
      // elements are filled below.
      Object[][] columnObj = new Object[columCount][16];
      String beaconmetricColInf = new String();
      int beaconmetricColCount = 1;
      while ((beaconmetricColInf =
              testInputProps.getProperty("Beacon_Metric_Col" +
                                         beaconmetricColCount)) != null) {
        testInfToken = new StringTokenizer(beaconmetricColInf, ",");
        // Key number N fills row N-1; each column line takes five tokens, which go into positions
        // 0, 3, 4, 5 and 6, and the remaining positions get fixed values.
        columnObj[beaconmetricColCount - 1][0] = testInfToken.nextToken();
        columnObj[beaconmetricColCount - 1][1] = new NUMBER(1);
        columnObj[beaconmetricColCount - 1][2] = new NUMBER(0);
        columnObj[beaconmetricColCount - 1][3] = testInfToken.nextToken();
        columnObj[beaconmetricColCount - 1][4] = testInfToken.nextToken();
        columnObj[beaconmetricColCount - 1][5] = testInfToken.nextToken();
        columnObj[beaconmetricColCount - 1][6] = testInfToken.nextToken();
        columnObj[beaconmetricColCount - 1][7] = " ";
        columnObj[beaconmetricColCount - 1][8] = "";
        columnObj[beaconmetricColCount - 1][9] = "";
        columnObj[beaconmetricColCount - 1][10] = "";
        columnObj[beaconmetricColCount - 1][11] = new NUMBER(0);
        columnObj[beaconmetricColCount - 1][12] = new NUMBER(0);
        columnObj[beaconmetricColCount - 1][13] = new NUMBER(0);
        columnObj[beaconmetricColCount - 1][14] = "";
        columnObj[beaconmetricColCount - 1][15] = null;

        beaconmetricColCount++;
      }
      ARRAY columnArray = new ARRAY(arrayDesc, conn, columnObj);
      stmt.setARRAY(22, columnArray);
      stmt.setNUMBER(23, new NUMBER(0));
      stmt.setNUMBER(24, new NUMBER(0));
      stmt.setNUMBER(25, new NUMBER(0));
      stmt.setNUMBER(26, new NUMBER(0));
      stmt.setNUMBER(27, new NUMBER(0));

      // Every parameter bound above must be set before this call; the ARRAY values are built
      // against conn, so the same connection is needed throughout.
      stmt.execute();

    } catch (SQLException sqex) {
      // The error is printed and rethrown; the finally block still closes the statement.
      sqex.printStackTrace();
      throw sqex;
    }

    finally {
      try {
        if (stmt != null)
          stmt.close();
      } catch (SQLException ex) {
        ex.printStackTrace();
      }

    }
  }


  /**
   * Each test_metricN line gives name, order, level and an interactive flag; its columns come from
   * test_metricN_columnM, each with a name and an integer.
   */
  private void createMetrics4TestType() throws TestMetadataException {
    metrics = new ArrayList();
    String metricInf = new String();
    int metricCount = 1;
    while ((metricInf =
            testInputProps.getProperty("test_metric" + metricCount)) != null) {
      TestMetric testMetric = new TestMetric();
      StringTokenizer testInfToken = new StringTokenizer(metricInf, ",");
      testMetric.setMetricName((String)testInfToken.nextElement());
      testMetric.setOrder(Integer.parseInt((String)testInfToken.nextElement()));
      testMetric.setLevel((String)testInfToken.nextElement());
      // This comparison is case-sensitive: only an exact "N" makes the metric non-interactive, so
      // "n" counts as interactive.
      if (((String)testInfToken.nextElement()).equals("N"))
        testMetric.setIsInteractive(false);
      else
        testMetric.setIsInteractive(true);

      String metricColumnInf = new String();
      int metricColumnCount = 1;
      // Column numbering restarts at 1 for each metric, as in test_metric2_column1, and stops at
      // the first missing number.
      while ((metricColumnInf =
              testInputProps.getProperty("test_metric" + metricCount +
                                         "_column" + metricColumnCount)) !=
             null) {

        testInfToken = new StringTokenizer(metricColumnInf, ",");
        testMetric.addMetricColumn((String)testInfToken.nextElement(),
                                   Integer.parseInt((String)testInfToken.nextElement()));
        metricColumnCount++;
      }
      metrics.add(testMetric);

      metricCount++;
    }
  }

  /**
   * Each test_promotionN line has ten fields: source metric, column and key, evaluation function,
   * critical and warning values, destination metric, column and key, and a default-chart flag.
   */
  private void createDefaultPromotions() throws TestMetadataException {
    defaultPromotions = new ArrayList();
    String promotionInf = new String();

    int promotionCount = 1;
    while ((promotionInf =
            testInputProps.getProperty("test_promotion" + promotionCount)) !=
           null) {
      DefaultPromotion defaultPromotion = new DefaultPromotion();


      StringTokenizer testInfToken = new StringTokenizer(promotionInf, ",");
      String metricName = (String)testInfToken.nextElement();
      String metricColumnName = (String)testInfToken.nextElement();
      defaultPromotion.setSrcMetric(metricName);
      defaultPromotion.setSrcMetricColumn(metricColumnName);
      // Each key holds exactly one value, the single token read for it.
      String[] metricKey = new String[1];
      metricKey[0] = (String)testInfToken.nextElement();
      defaultPromotion.setSrcMetricKey(metricKey);
      defaultPromotion.setEvalFunc((String)testInfToken.nextElement());
      // Critical and warning are parsed as doubles, so "90" and "90.5" are both accepted.
      defaultPromotion.setCritical(Double.parseDouble((String)testInfToken.nextElement()));
      defaultPromotion.setWarning(Double.parseDouble((String)testInfToken.nextElement()));
      defaultPromotion.setDestMetric((String)testInfToken.nextElement());
      defaultPromotion.setDestMetricColumn((String)testInfToken.nextElement());
      metricKey[0] = (String)testInfToken.nextElement();
      defaultPromotion.setDestMetricKey(metricKey);
      // Exact, case-sensitive "N" marks the promotion as not the default chart; any other value
      // marks it as the default chart and sets the representative metric qualifiers from its
      // source metric and column.
      if (((String)testInfToken.nextElement()).equals("N"))
        defaultPromotion.setIsDefaultChart(false);
      else {
        defaultPromotion.setIsDefaultChart(true);
        //If this is the default chart , set the representative metric and metriccolumn level
        test.setQualifierValue("RepresentativeMetric", metricName);
        test.setQualifierValue("RepresentativeMetricColumn",
                               metricColumnName);
      }

      defaultPromotions.add(defaultPromotion);
      promotionCount++;
    }
  }

  /**
   * Each test_default_thresholdN line gives metric name, column, key, critical and warning
   * integers, and an optional operator.
   */
  private void createDefaultThresholds() throws TestMetadataException {
    defaultThresholds = new ArrayList();
    String thresholdInf = new String();
    int thresholdCount = 1;
    while ((thresholdInf =
            testInputProps.getProperty("test_default_threshold" +
                                       thresholdCount)) != null) {
      DefaultThreshold defaultThreshold = new DefaultThreshold();
      StringTokenizer testInfToken = new StringTokenizer(thresholdInf, ",");
      defaultThreshold.setMetricName((String)testInfToken.nextElement());
      defaultThreshold.setMetricColumn((String)testInfToken.nextElement());
      String[] metricKey = new String[1];
      metricKey[0] = (String)testInfToken.nextElement();
      defaultThreshold.setMetricKey(metricKey);
      // new Integer accepts only whole numbers, so a value such as "1.5" throws
      // NumberFormatException.
      defaultThreshold.setCritical(new Integer((String)testInfToken.nextElement()));
      defaultThreshold.setWarning(new Integer((String)testInfToken.nextElement()));
      // The operator is set only when a sixth field is present.
      if (testInfToken.hasMoreElements()) {
        String operator = (String)testInfToken.nextElement();
        defaultThreshold.setOperator(operator);
      }
      defaultThresholds.add(defaultThreshold);
      thresholdCount++;
    }
  }

  /**
   * Reads test_groupN and test_groupN_propM. Each group gets its own TestPropertyGroup instance,
   * and every group read is added to the list.
   */
  private void createPropertyGroups() throws TestMetadataException {
    String groupInf = new String();
    String propInf = new String();
    propertyGroups = new ArrayList();
    TestProperty testProp;
    TestPropertyGroup testPropertyGroup;
    int groupCount = 1;
    while ((groupInf =
            testInputProps.getProperty("test_group" + groupCount)) != null) {
      // A group line holds name, display order, display name and display ID.
      StringTokenizer testInfToken = new StringTokenizer(groupInf, ",");
      testPropertyGroup = new TestPropertyGroup();

      testPropertyGroup.setGroupName((String)testInfToken.nextElement());
      testPropertyGroup.setDisplayOrder(Integer.parseInt((String)testInfToken.nextElement()));
      testPropertyGroup.setDisplayName((String)testInfToken.nextElement());
      testPropertyGroup.setDisplayID((String)testInfToken.nextElement());
      int propCount = 1;
      while ((propInf =
              testInputProps.getProperty("test_group" + groupCount + "_prop" +
                                         propCount)) != null) {
        testProp = new TestProperty();
        // A property line holds name, order, display name, display ID, type, TXN flag,
        // varies-per-beacon, password, encrypt, default and minimum, for example
        // "p,1,Port,ID,1,Y,N,N,N,30,5".
        testInfToken = new StringTokenizer(propInf, ",");
        testProp.setPropertyName((String)testInfToken.nextElement());
        testProp.setDisplayOrder(Integer.parseInt((String)testInfToken.nextElement()));
        testProp.setDisplayName((String)testInfToken.nextElement());
        testProp.setDisplayID((String)testInfToken.nextElement());
        testProp.setPropertyType(Integer.parseInt((String)testInfToken.nextElement()));
        String level = (String)testInfToken.nextElement();
        // The TXN level is recorded either way: "Y" in any case sets it to true, anything else to
        // false.
        if (level.equalsIgnoreCase("Y"))
          testProp.addLevel("TXN", true);
        else
          testProp.addLevel("TXN", false);
        String variesPerBeacon = (String)testInfToken.nextElement();
        // Only "N" in any case turns varies-per-beacon off, so a blank-free typo such as "X"
        // leaves it on.
        if (variesPerBeacon.equalsIgnoreCase("N"))
          testProp.setVariesPerBeacon(false);
        else
          testProp.setVariesPerBeacon(true);

        String isPassword = (String)testInfToken.nextElement();
        if (isPassword.equalsIgnoreCase("Y"))
          testProp.setIsPassword(true);
        else
          testProp.setIsPassword(false);

        String encrypted = (String)testInfToken.nextElement();
        if (encrypted.equalsIgnoreCase("Y"))
          testProp.setEncrypt(true);
        else
          testProp.setEncrypt(false);

        // Both numeric fields are required and must parse even when the type ignores them.
        int defaultIntValue = Integer.parseInt((String)testInfToken.nextElement());
        Number defaultMinValue = new Integer((String)testInfToken.nextElement());


        // Default and minimum are stored only for type 1; with the example line above the property
        // gets default 30 and minimum 5.
        if (testProp.getPropertyType() == 1) {
          testProp.setDefaultIntValue(defaultIntValue);
          testProp.setMinimumValue(defaultMinValue);
        }
        testPropertyGroup.addProperty(testProp);
        propCount++;
      }
      // For the first group only, a second loop continues from the key number where the first loop
      // stopped and stores defaults for type 2 instead of type 1; both branches add the group and
      // move to the next number.
      if (groupCount == 1) {
        while ((propInf =
                testInputProps.getProperty("test_group" + groupCount +
                                           "_prop" + propCount)) != null) {
          testProp = new TestProperty();
          testInfToken = new StringTokenizer(propInf, ",");
          testProp.setPropertyName((String)testInfToken.nextElement());
          testProp.setDisplayOrder(Integer.parseInt((String)testInfToken.nextElement()));
          testProp.setDisplayName((String)testInfToken.nextElement());
          testProp.setDisplayID((String)testInfToken.nextElement());
          testProp.setPropertyType(Integer.parseInt((String)testInfToken.nextElement()));
          String level = (String)testInfToken.nextElement();
          if (level.equalsIgnoreCase("Y"))
            testProp.addLevel("TXN", true);
          else
            testProp.addLevel("TXN", false);
          String variesPerBeacon = (String)testInfToken.nextElement();
          if (variesPerBeacon.equalsIgnoreCase("N"))
            testProp.setVariesPerBeacon(false);
          else
            testProp.setVariesPerBeacon(true);
          String isPassword = (String)testInfToken.nextElement();
          if (isPassword.equalsIgnoreCase("Y"))
            testProp.setIsPassword(true);
          else
            testProp.setIsPassword(false);

          String encrypted = (String)testInfToken.nextElement();
          if (encrypted.equalsIgnoreCase("Y"))
            testProp.setEncrypt(true);
          else
            testProp.setEncrypt(false);

          int defaultIntValue = Integer.parseInt((String)testInfToken.nextElement());
          Number defaultMinValue = new Integer((String)testInfToken.nextElement());


          if (testProp.getPropertyType() == 2) {
            testProp.setDefaultIntValue(defaultIntValue);
            testProp.setMinimumValue(defaultMinValue);

          }
          testPropertyGroup.addProperty(testProp);

          propCount++;
        }


        propertyGroups.add(testPropertyGroup);
        groupCount++;
      } else {
        propertyGroups.add(testPropertyGroup);
        groupCount++;
      }
    }
  }

  /**
   * Reads stray_propN lines in the same format as group properties, with an optional twelfth
   * hidden flag, and replaces strayProperties with a new list.
   */
  private void createStrayProperties() throws TestMetadataException {
    TestProperty strayProp;
    String strayInf = new String();
    strayProperties = new ArrayList();

    int propCount = 1;
    while ((strayInf =
            testInputProps.getProperty("stray_prop" + propCount)) != null) {
      strayProp = new TestProperty();
      StringTokenizer testInfToken = new StringTokenizer(strayInf, ",");
      strayProp.setPropertyName((String)testInfToken.nextElement());
      strayProp.setDisplayOrder(Integer.parseInt((String)testInfToken.nextElement()));
      strayProp.setDisplayName((String)testInfToken.nextElement());
      strayProp.setDisplayID((String)testInfToken.nextElement());
      strayProp.setPropertyType(Integer.parseInt((String)testInfToken.nextElement()));
      String level = (String)testInfToken.nextElement();
      if (level.equalsIgnoreCase("Y"))
        strayProp.addLevel("TXN", true);
      else
        strayProp.addLevel("TXN", false);
      String variesPerBeacon = (String)testInfToken.nextElement();
      if (variesPerBeacon.equalsIgnoreCase("N"))
        strayProp.setVariesPerBeacon(false);
      else
        strayProp.setVariesPerBeacon(true);
      String isPassword = (String)testInfToken.nextElement();
      if (isPassword.equalsIgnoreCase("Y"))
        strayProp.setIsPassword(true);
      else
        strayProp.setIsPassword(false);

      String encrypted = (String)testInfToken.nextElement();
      if (encrypted.equalsIgnoreCase("Y"))
        strayProp.setEncrypt(true);
      else
        strayProp.setEncrypt(false);

      int defaultIntValue = Integer.parseInt((String)testInfToken.nextElement());
      Number defaultMinValue = new Integer((String)testInfToken.nextElement());


      // Unlike group properties, stray properties store default and minimum only for type 2.
      if (strayProp.getPropertyType() == 2) {

        strayProp.setDefaultIntValue(defaultIntValue);
        strayProp.setMinimumValue(defaultMinValue);

      }
      // Hidden is set only on "Y" in any case; an absent field or any other value leaves setHidden
      // uncalled.
      if (testInfToken.hasMoreElements()) {
        String hidden = (String)testInfToken.nextElement();
        if (hidden.equalsIgnoreCase("Y")) {
          strayProp.setHidden(true);
        }
      }
      strayProperties.add(strayProp);
      propCount++;
    }
  }


  /**
   * Parses the single test_metadata line of ten fields: type, display name, display ID, resource
   * bundle, collection generator, minimum beacon version, test version, deprecated flag,
   * availability metric and its column.
   */
  private void createTestMetadataObject() throws TestMetadataException {
    System.out.println("CreateTestType:createTestMetadataObject: BEGIN");
    String testInf = testInputProps.getProperty("test_metadata");
    if (testInf != null) {
      StringTokenizer testInfToken = new StringTokenizer(testInf, ",");
      test = new TestMetadata();
      test.setTestType((String)testInfToken.nextElement());
      test.setDisplayName((String)testInfToken.nextElement());
      test.setDisplayID((String)testInfToken.nextElement());
      test.setResourceBundle((String)testInfToken.nextElement());
      test.setCollectionGenerator((String)testInfToken.nextElement());
      test.setMinBeaconVersion((String)testInfToken.nextElement());
      test.setTestVersion((String)testInfToken.nextElement());
      String deprecated = (String)testInfToken.nextElement();
      if (deprecated.equalsIgnoreCase("Y"))
        test.setIsDeprecated(true);
      else
        test.setIsDeprecated(false);
      test.setAvailMetric((String)testInfToken.nextElement());
      test.setAvailMetricColumn((String)testInfToken.nextElement());
    } else {
      // Without test_metadata no metadata object can be built, so the whole createCompleteTest run
      // stops here with this exception.
      throw new TestMetadataException("CreateTestType:createTestMetadataObject:Invalid Test Type Information...");
    }
  }
}
